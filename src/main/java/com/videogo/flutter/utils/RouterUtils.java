/*
 * Dispatches navigation using the "router" entry of a parameter map; only the album path is
 * handled, and it opens the image manager screen through XRouter.
 */
package com.videogo.flutter.utils;

import android.app.Activity;

import com.oblatix.xrouter.XRouter;
import com.videogo.xrouter.navigator.AccountNavigator;

import java.util.Map;

public class RouterUtils {
    public static void handleRouter(Activity activity, Map<String, String> params) {
        String routerPath = params.get("router");
        // A missing "router" key gives null here, and switching on a null String throws
        // NullPointerException; any unknown path falls through and does nothing.
        switch (routerPath) {
            case "/device/album":
                XRouter.getRouter()
                        .create(AccountNavigator.class)
                        .toImagesManagerActivity();
                break;
        }
    }
}
