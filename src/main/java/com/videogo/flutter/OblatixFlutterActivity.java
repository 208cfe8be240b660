/*
 * Hosts Flutter pages. createIntent stores a route path and optional JSON params as extras, and
 * getInitialRoute joins them into the route Flutter opens. configureFlutterEngine registers three
 * plugins and publishes the push plugin through FlutterContextManager; onResume publishes it again
 * so the foreground instance receives events. Night-mode changes and HermesEventBus notification
 * events are passed on to Flutter through the plugins. The bus registration made in onCreate is
 * removed in onDestroy.
 */
package com.videogo.flutter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.videogo.common.ActivityStack;
import com.videogo.eventbus.pushuievent.NotificationEvent;
import com.videogo.flutter.models.PushParams;
import com.videogo.flutter.plugins.OblatixFlutterFamilyManagerPlugin;
import com.videogo.flutter.plugins.OblatixFlutterPlugin;
import com.videogo.flutter.plugins.OblatixFlutterPushPlugin;
import com.videogo.util.CollectionUtil;
import com.videogo.util.JsonUtils;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class OblatixFlutterActivity extends FlutterActivity {
    public OblatixFlutterPlugin mOblatixFlutterPlugin;
    public OblatixFlutterPushPlugin mOblatixFlutterPushPlugin;
    /**
     * Masked UI_MODE_NIGHT bits last seen; seeded in onCreate and compared in
     * onConfigurationChanged.
     */
    private int mNightMode;

    public static Intent createIntent(Context context, String router, Map<String, Object> params) {
        Intent intent = new Intent(context, OblatixFlutterActivity.class);
        intent.putExtra("router", router);
        // With empty params no "params" extra is written, so getInitialRoute returns the bare
        // path.
        if (!CollectionUtil.isEmpty(params)) {
            intent.putExtra("params", JsonUtils.toJson(params));
        }
        return intent;
    }

    public static void launchFlutter(Context context, String router, Map<String, Object> params) {
        context.startActivity(createIntent(context, router, params));
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        DefaultFlutterInitHandler flutterInitHandler = new DefaultFlutterInitHandler(getActivity());
        mOblatixFlutterPlugin = new OblatixFlutterPlugin();
        mOblatixFlutterPlugin.setMessageHandler(flutterInitHandler);
        getFlutterEngine().getPlugins().add(mOblatixFlutterPlugin);
        mOblatixFlutterPushPlugin = new OblatixFlutterPushPlugin();
        getFlutterEngine().getPlugins().add(mOblatixFlutterPushPlugin);

        getFlutterEngine().getPlugins().add(new OblatixFlutterFamilyManagerPlugin());
        FlutterContextManager.init(mOblatixFlutterPushPlugin);
    }


    @NonNull
    @Override
    public String getInitialRoute() {
        Bundle extras = getIntent().getExtras();
        // Without any extras the activity falls back to FlutterActivity's default initial route.
        if (extras == null) {
            return super.getInitialRoute();
        }
        String router = extras.getString("router");
        // Extras without a router finish the activity and give Flutter an empty route.
        if (router == null) {
            this.finish();
            return "";
        }

        String params = extras.getString("params");
        // Example: router "/user/mine_page" with params {"a":1} becomes user/mine_page?{"a":1};
        // without params it becomes user/mine_page.
        if (router.startsWith("/")) {
            router = router.substring(1);
        }
        return params == null || params.length() <= 0 ? router : router + "?" + params;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to explicit night on or off switches the app default, recreates the activity
        // and notifies Flutter; UI_MODE_NIGHT_UNDEFINED changes nothing.
        int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == mNightMode) {
            return;
        }
        // Stored before recreate so the same value arriving again is ignored.
        mNightMode = nightMode;
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                recreate();
                mOblatixFlutterPlugin.notifyFlutterThemeChanged(AppCompatDelegate.MODE_NIGHT_NO);
                break;

            case Configuration.UI_MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                recreate();
                mOblatixFlutterPlugin.notifyFlutterThemeChanged(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HermesEventBus.getDefault().register(this);
        ActivityStack.getInstance().addActivity(this);
        mNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With several of these activities stacked, re-publishing here keeps FlutterContextManager
        // pointing at the visible one's push plugin rather than the last one configured.
        FlutterContextManager.init(mOblatixFlutterPushPlugin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering events
        // to a destroyed activity.
        HermesEventBus.getDefault().unregister(this);
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public @Nullable
    SplashScreen provideSplashScreen() {
        // OblatixSplashScreen is used only when the embedding supplies no splash screen of its own.
        SplashScreen splashScreen = super.provideSplashScreen();
        if (splashScreen == null) {
            return new OblatixSplashScreen();
        }
        return splashScreen;
    }


    /**
     * Delivered on the main thread; each notification is converted by PushParams.newBuilder and
     * sent to Flutter through this activity's push plugin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationMsg(NotificationEvent event) {
        mOblatixFlutterPushPlugin.sendPushMessage(PushParams.newBuilder(event));
    }
}
