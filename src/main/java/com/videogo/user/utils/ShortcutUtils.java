/*
 * Keeps one dynamic launcher shortcut in step with the login state held by LocalInfo. When logged
 * out it removes the shortcut; otherwise it builds one that starts the app's launch activity,
 * labelled with the app name and showing the icon resource the user service returns.
 */
package com.videogo.user.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.oblatix.xrouter.XRouter;
import com.videogo.R;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.UserNavigator;

import java.util.Collections;

/**
 * The launcher shortcut of the user's portal: while logged in it opens the app with the user's
 * portal logo (the user module's UserService); after log-out it is removed.
 */
public class ShortcutUtils {
    /**
     * One fixed id, so each push replaces the same shortcut and the removal after log-out finds
     * it.
     */
    public static final String SHORTCUT_ID = "user_microportal";

    public static void updateUserMicroportalShortcut() {
        LocalInfo localInfo = LocalInfo.getInstance();
        Context context = localInfo.getContext();
        if (!localInfo.getIsLogin()) {
            ShortcutManagerCompat.removeDynamicShortcuts(context, Collections.singletonList(SHORTCUT_ID));
            return;
        }
        // With no launch activity for this package, no shortcut is built and nothing is pushed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        int logo = XRouter.getRouter().create(UserNavigator.class).getUserService()
                .getUserMicroportalLogo(R.drawable.logo);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                .setShortLabel(context.getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(context, logo))
                .setIntent(intent.setAction(Intent.ACTION_MAIN))
                .build();
        // Adds the shortcut, or updates the existing one that has this id.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut);
    }
}
