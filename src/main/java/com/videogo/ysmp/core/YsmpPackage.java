/*
 * Supplies the React Native modules and view managers for mini apps. createNativeModules makes one
 * YsmpBridgeModule, gives it the native modules of every extension package from YsmpConfig, and
 * adds three delegate modules. Extension modules are not registered directly, so JavaScript
 * reaches them only through the bridge module's callMethod. createViewManagers returns the two
 * built-in view managers followed by those of the extension packages.
 */
package com.videogo.ysmp.core;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.widget.NativePickerViewManager;
import com.videogo.ysmp.widget.RNCardViewManager;

import java.util.ArrayList;
import java.util.List;

public class YsmpPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        YsmpBridgeModule module = new YsmpBridgeModule(reactContext);
        ReactPackage[] reactPackages = YsmpConfig.getInstance().getExtendReactPackages();
        // With no extension packages, the bridge module keeps its empty default extra list.
        if (reactPackages != null) {
            ArrayList<NativeModule> extraModules = new ArrayList<>(reactPackages.length);
            for (int i = 0; i < reactPackages.length; i++) {
                List<NativeModule> subList = reactPackages[i].createNativeModules(reactContext);
                extraModules.addAll(subList);
            }
            module.setExtraModules(extraModules);
        }
        modules.add(module);

        modules.add(new BundleModuleDelegate(reactContext));
        modules.add(new UIControllerModuleDelegate(reactContext));
        modules.add(new UtilModuleDelegate(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new NativePickerViewManager(reactContext));
        viewManagers.add(new RNCardViewManager());

        ReactPackage[] views = YsmpConfig.getInstance().getExtendReactPackages();
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                // Extension view managers are registered directly, unlike their native modules,
                // which stay behind the bridge module.
                List<ViewManager> viewManagerList = views[i].createViewManagers(reactContext);
                viewManagers.addAll(viewManagerList);
            }
        }
        return viewManagers;
    }
}
