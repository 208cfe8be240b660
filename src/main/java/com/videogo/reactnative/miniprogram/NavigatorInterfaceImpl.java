/*
 * Turns mini-program navigation requests into app screens. Web URLs open in the common web
 * activity, main-page requests go through the XRouter main navigator, and React Native entries
 * start EZReactBizActivity.
 */
package com.videogo.reactnative.miniprogram;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.oblatix.xrouter.XRouter;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.ysmp.api.NavigatorInterface;
import com.videogo.ysmp.api.YsmpConfig;

public class NavigatorInterfaceImpl implements NavigatorInterface {

    @Override
    public boolean navigateTo(String url) {
        // Any URL starting with "http", https included, opens in-app; anything else returns false
        // so the caller handles it.
        if (url.startsWith("http")) {
            WebUtil.openUrlByCommonWebActivity(YsmpConfig.getInstance().getApplication(), url);
            return true;
        }
        return false;
    }

    @Override
    public void navigateToMainPage() {
        XRouter.getRouter().create(MainNavigator.class).toMainTabActivity();
    }


    @Override
    public boolean navigateToRn(String biz, String entry, Bundle paramsBundle) {
        Application application = YsmpConfig.getInstance().getApplication();
        Intent intent = new Intent(application, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        // The bundle's extras are added after biz and entry, so same-named keys in the bundle
        // replace them.
        intent.putExtras(paramsBundle);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        return true;
    }
}
