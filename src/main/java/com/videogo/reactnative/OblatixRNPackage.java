/*
 * Registers the app's native modules and view managers with React Native. Native modules come from
 * each module's getInstance factory given the React context, some through a Kotlin companion
 * object. Some view managers are built directly with the context, and others are created by
 * reflection from fully qualified class names. A reflective class that cannot be loaded is left
 * out while the rest still register, and both lists keep the order in which items are added.
 */
package com.videogo.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.reactnative.moudle.EZMPUtilMoudle;
import com.videogo.reactnative.moudle.EZRNAddedValueMoudle;
import com.videogo.reactnative.moudle.EZRNBleModule;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceDataMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceUIMoudle;
import com.videogo.reactnative.moudle.EZRNGroupMoudle;
import com.videogo.reactnative.moudle.EZRNMessaageMoudle;
import com.videogo.reactnative.moudle.EZRNMusicMoudle;
import com.videogo.reactnative.moudle.EZRNSmartUIModule;
import com.videogo.reactnative.moudle.EZRNUserMoudle;
import com.videogo.reactnative.moudle.EZRNUtilMoudle;
import com.videogo.reactnative.moudle.EzRNDeviceFeatureProtocolModule;
import com.videogo.reactnative.moudle.PermissionHelperMoudle;
import com.videogo.reactnative.syncdb.EzRnSyncDBData;
import com.videogo.reactnative.view.NativeExpressADViewManager;
import com.videogo.reactnative.view.NativeMsgImageViewManager;
import com.videogo.reactnative.view.RNDeviceGroupCoverViewManager;
import com.videogo.reactnative.view.YSRNFaceServiceImageView;
import com.videogo.ysmp.widget.NativePickerViewManager;

import java.util.ArrayList;
import java.util.List;

public class OblatixRNPackage implements ReactPackage {

    /**
     * Fully qualified names of the view managers created by reflection in createViewManagers. Each
     * class needs a callable no-argument constructor and must extend ViewManager, or it is left
     * out.
     */
    public static final String PLAY_RN_COMPONENT = "com.videogo.play.component.rn.ReactLivePlayManager";
    public static final String PTZ_PANORAMA_CONTAINER_VIEW = "com.videogo.play.component.rn.panorama.RNPTZPanoramaContainerView";
    public static final String PLAY_BACK_RN_COMPONENT = "com.videogo.playbackcomponent.rn.play.ReactPlaybackManager";
    public static final String PLAY_BACK_BUS_RN_COMPONENT = "com.videogo.playbackcomponent.rn.bus.ReactBusManager";
    public static final String SETTING_AREA_SELECT_COMPONENT = "com.videogo.devicesetting.area.ReactAlarmAreaSelectViewManager";


    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh list is built on every call. The modules themselves come from getInstance
        // factories, so whether an instance is reused is up to each module.
        List<NativeModule> moduleList = new ArrayList<>();
        moduleList.add(OblatixRNManager.getInstance(reactContext));
        moduleList.add(EZRNCommonMoudle.getInstance(reactContext));
        moduleList.add(EZRNAddedValueMoudle.getInstance(reactContext));
        moduleList.add(EZRNBusinessMoudle.getInstance(reactContext));
        moduleList.add(EZRNDeviceAddMoudle.getInstance(reactContext));
        moduleList.add(EZRNDeviceDataMoudle.getInstance(reactContext));
        moduleList.add(EZRNDeviceUIMoudle.getInstance(reactContext));
        moduleList.add(EZRNMessaageMoudle.getInstance(reactContext));
        moduleList.add(EZRNUtilMoudle.getInstance(reactContext));
        moduleList.add(EZMPUtilMoudle.getInstance(reactContext));
        moduleList.add(EZRNUserMoudle.getInstance(reactContext));
        moduleList.add(EZRNBleModule.getInstance(reactContext));
        moduleList.add(EZRNSmartUIModule.getInstance(reactContext));
        moduleList.add(EZRNMusicMoudle.Companion.getInstance(reactContext));
        moduleList.add(EZRNGroupMoudle.Companion.getInstance(reactContext));
        moduleList.add(EzRnSyncDBData.Companion.getInstance(reactContext));
        moduleList.add(PermissionHelperMoudle.Companion.getInstance(reactContext));
        moduleList.add(EzRNDeviceFeatureProtocolModule.Companion.getInstance(reactContext));

        return moduleList;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagerList = new ArrayList<>();
        // These managers receive the React context; the reflective ones below are created without
        // it.
        viewManagerList.add(new NativeExpressADViewManager(reactContext));
        viewManagerList.add(new NativeMsgImageViewManager(reactContext));
        viewManagerList.add(new RNDeviceGroupCoverViewManager(reactContext));
        viewManagerList.add(new NativePickerViewManager(reactContext));
        viewManagerList.add(new YSRNFaceServiceImageView(reactContext));

        try {
            // Each lookup is attempted on its own. If a class cannot be found or created, it is
            // skipped and the remaining ones are still added, and the package still
            // returns its list.
            ViewManager videoPlayViewManager = createViewManager(PLAY_RN_COMPONENT);
            if (videoPlayViewManager != null) {
                viewManagerList.add(videoPlayViewManager);
            }

            ViewManager ptzPanoramaViewManager = createViewManager(PTZ_PANORAMA_CONTAINER_VIEW);
            if (ptzPanoramaViewManager != null) {
                viewManagerList.add(ptzPanoramaViewManager);
            }

            ViewManager playBackViewManager = createViewManager(PLAY_BACK_RN_COMPONENT);
            if (playBackViewManager != null) {
                viewManagerList.add(playBackViewManager);
            }

            ViewManager busRnViewManager = createViewManager(PLAY_BACK_BUS_RN_COMPONENT);
            if (busRnViewManager != null) {
                viewManagerList.add(busRnViewManager);
            }

            ViewManager settingAreaSelectViewManger = createViewManager(SETTING_AREA_SELECT_COMPONENT);
            if (settingAreaSelectViewManger != null) {
                viewManagerList.add(settingAreaSelectViewManger);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When every reflective lookup fails, the list still holds the five directly built
        // managers.
        return viewManagerList;
    }

    /**
     * Class.forName loads and initialises the class, newInstance calls its no-argument
     * constructor, and the cast checks that it is a ViewManager. A failure at any of these steps
     * that is an Exception, such as ClassNotFoundException, an uncallable constructor or
     * ClassCastException, is printed and turned into null, which callers treat as absent.
     */
    private static ViewManager createViewManager(String className) {
        try {
            return (ViewManager) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
