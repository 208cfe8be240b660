/*
 * Registers the React Native view managers the device mini-program uses. It supplies no native
 * modules. The view list always holds five managers built directly, plus up to three created by
 * class name, each added only when its class loads and instantiates.
 */
package com.videogo.reactnative.miniprogram;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.reactnative.view.NativeExpressADViewManager;
import com.videogo.reactnative.view.NativeMsgImageViewManager;
import com.videogo.reactnative.view.RNDeviceGroupCoverViewManager;
import com.videogo.reactnative.view.YSRNFaceServiceImageView;
import com.videogo.ysmp.widget.NativePickerViewManager;

import java.util.ArrayList;
import java.util.List;

public class OblatixDeviceMpPackage implements ReactPackage {

    public static final String PLAY_RN_COMPONENT = "com.videogo.play.component.rn.ReactLivePlayManager";
    public static final String PTZ_RN_COMPONENT = "com.videogo.play.component.rn.RNPtzViewManager";
    public static final String BABY_PTZ_RN_COMPONENT = "com.videogo.play.component.rn.RNOblatixBabyPtzViewManager";

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Returns an empty list, since this package contributes views only.
        return new ArrayList<>(1);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Managers keep this order: the five fixed ones, then play, PTZ and baby PTZ.
        List<ViewManager> list = new ArrayList<>();
        list.add(new NativeExpressADViewManager(reactApplicationContext));
        list.add(new NativeMsgImageViewManager(reactApplicationContext));
        list.add(new RNDeviceGroupCoverViewManager(reactApplicationContext));
        list.add(new NativePickerViewManager(reactApplicationContext));
        list.add(new YSRNFaceServiceImageView(reactApplicationContext));
        // Optional components loaded by reflection; skipped if they cannot be created
        try {
            // Needs a public no-argument constructor. A missing class or any construction error is
            // caught and printed, and the list goes on without this manager.
            ViewManager lps = (ViewManager) Class.forName(PLAY_RN_COMPONENT).newInstance();
            if (null != lps) {
                list.add(lps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the same pattern; each reflective manager is tried on its own, so any one can
            // be absent while the others load.
            ViewManager vp = (ViewManager) Class.forName(PTZ_RN_COMPONENT).newInstance();
            if (null != vp) {
                list.add(vp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ViewManager vp = (ViewManager) Class.forName(BABY_PTZ_RN_COMPONENT).newInstance();
            if (null != vp) {
                list.add(vp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
