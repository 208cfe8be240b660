package com.oblatix.xrouter.navigator.impl;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * One navigation, ready to go: opens the route's page or gets the route's service.
 */
public class Navigator {
    private final NavigatorBuilder builder;

    Navigator(NavigatorBuilder builder) {
        this.builder = builder;
    }

    private Postcard postcard() {
        Postcard postcard = ARouter.getInstance().build(builder.uri).with(builder.extras);
        if (builder.flags != 0) {
            postcard.withFlags(builder.flags);
        }
        if (builder.greenChannel) {
            postcard.greenChannel();
        }
        return postcard;
    }

    /**
     * Opens the page from the top activity (for a result when a request code is set), or from the
     * application context as a new task when no activity is running.
     */
    public void startActivity() {
        ActivityManager activityManager = builder.router.getActivityManager();
        Activity top = activityManager.getTopActivity();
        Postcard postcard = postcard();
        if (top != null && builder.requestCode >= 0) {
            activityManager.addPendingResult(top, builder.requestCode, postcard.getPath());
            postcard.navigation(top, builder.requestCode);
        } else {
            postcard.navigation(top);
        }
    }

    /**
     * The route's service (an ARouter provider), or null when the route is unknown.
     */
    public Object navigation() {
        return postcard().navigation();
    }
}
