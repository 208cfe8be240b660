/*
 * Shows the home-page guide screen on the shared React Native host and closes it when a
 * CloseHomePageGuideEvent arrives. The pause, resume and destroy callbacks pass this activity to
 * the shared React instance manager so the host follows its lifecycle. On the novice-guide close
 * event it may chain into the card guide. That needs two things: the card guide is not yet marked
 * in the HOME_PAGE_GUIDE cache, and the current camera group has at least five cameras or five AI
 * gather entries. Every close event then finishes the activity with a fade.
 */
package com.videogo.reactnative.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.eventbus.CloseHomePageGuideEvent;
import com.videogo.reactnative.navigator.RNHomePageGuideNavigator;
import com.videogo.util.CollectionUtil;
import com.videogo.util.HomePageCatch;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页引导
 */
public class HomePageGuideReactBizActivity extends EZReactBizActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the shared React instance manager that this host activity is gone, after the base
        // class has torn down.
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
    }

    /**
     * Delivered on the main thread, because the handler may start an activity and always finishes
     * this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseHomePageGuideEvent event) {
        if(TextUtils.equals(event.type,RNHomePageGuideNavigator.TITLE_NOVICE_GUIDE)){
            // A missing status map counts as empty, so the card guide is treated as never shown;
            // the new map stays local and is not stored back in the cache.
            HashMap<String, Boolean> drawGuideStatus = HomePageCatch.HOME_PAGE_GUIDE.get();
            if(drawGuideStatus == null){
                drawGuideStatus = new HashMap<>();
            }
            Boolean b = drawGuideStatus.get(RNHomePageGuideNavigator.CARD_NOVICE_GUIDE);
            // True when the card guide flag is absent or false: null gives true, FALSE gives true,
            // TRUE gives false.
            boolean isCanGainTip1 = b == null || !b;

            CameraGroupHelper cameraGroupHelper = CameraGroupHelper.INSTANCE;
            boolean isCanGainTip2 = false;
            // With no group for the current id, isCanGainTip2 stays false and no card guide is
            // started.
            CameraGroupWrapper cameraGroup = cameraGroupHelper.getCameraGroupById(cameraGroupHelper.getCurrentGroupId());
            if(cameraGroup != null){
                List<CameraResourceInfo> list = cameraGroup.getCameraResourceInfoList();
                List<AiGatherInfo> aiGatherList = cameraGroup.getAiGatherInfoList();
                // Either list reaching five is enough: 4 cameras and 6 AI gather entries gives
                // true, 4 and 4 gives false; size() is only read after the isEmpty check.
                isCanGainTip2 = (!CollectionUtil.isEmpty(list) && list.size() >= 5) || (!CollectionUtil.isEmpty(aiGatherList) && aiGatherList.size() >= 5);
                if(isCanGainTip1 && isCanGainTip2){
                    RNHomePageGuideNavigator.startRnHomePageGuide(this,RNHomePageGuideNavigator.CARD_NOVICE_GUIDE);
                }
            }
        }
        // Reached for every event type, not only the novice guide, so any close event dismisses
        // this screen with a fade instead of the default transition.
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this);
    }
}
