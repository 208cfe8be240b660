/*
 * Provides mini-app debug tooling through the React Native developer menu. init starts the React
 * context in the background, adds a settings item and a bundle-info item, and wraps the shake
 * listener so that a shake with no React activity in front launches this activity. Started with
 * fixed biz and entry extras, the activity opens the developer options dialog on resume and
 * finishes when it is dismissed; onDestroy restarts the shake detector. Private fields of
 * DevSupportManagerImpl and ShakeDetector are reached by reflection, so this code depends on their
 * internal field names.
 */
package com.videogo.ysmp.core;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.ShakeDetector;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.interfaces.DevOptionHandler;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;

import java.lang.reflect.Field;

public class YsmpDebugSupportManager extends YsmpReactActivity {

    /**
     * Returns at once outside debug mode. Otherwise it replaces the shake listener with a wrapper:
     * with no current React context or no current activity, a shake starts this activity to host
     * the dialog, and otherwise the original listener runs. Any reflection failure is printed and
     * leaves the original listener in place.
     */
    static public void enableShowDevOptionsDialogOverlayMainProcessActivity(DevSupportManager manager) {
        boolean isDebug = YsmpConfig.getInstance().isDebug();
        if (!isDebug) return;

        try {
            Field detectorField = DevSupportManagerImpl.class.getDeclaredField("mShakeDetector");
            detectorField.setAccessible(true);
            // The original listener is captured here before being replaced, so the wrapper can
            // still delegate to it.
            final ShakeDetector detector = (ShakeDetector) detectorField.get(manager);

            Field listenerField = ShakeDetector.class.getDeclaredField("mShakeListener");
            listenerField.setAccessible(true);
            final ShakeDetector.ShakeListener listener = (ShakeDetector.ShakeListener) listenerField.get(detector);

            listenerField.set(detector, new ShakeDetector.ShakeListener() {
                @Override
                public void onShake() {
                    ReactContext reactContext = YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
                    if (reactContext == null || reactContext.getCurrentActivity() == null) {
                        start();
                    } else {
                        listener.onShake();
                    }
                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * YsmpConfig must already hold the Application. The React context starts loading here, before
     * any screen asks for it.
     */
    static public void init(YsmpReactNativeHost ysmpBridge) {
        final Application application = YsmpConfig.getInstance().getApplication();
        final ReactInstanceManager reactInstanceManager = ysmpBridge.getReactInstanceManager();
        reactInstanceManager.createReactContextInBackground();

        // The dev support manager is read from the singleton host rather than from ysmpBridge.
        DevSupportManager devSupportManager = YsmpReactNativeHost.getInstance().getReactInstanceManager().getDevSupportManager();
        devSupportManager.addCustomDevOption(application.getString(R.string.catalyst_settings), new DevOptionHandler() {
            @Override
            public void onOptionSelected() {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // Application context, not from an activity.
                Intent intent = new Intent(application, YsmpDevSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        });

        devSupportManager.addCustomDevOption("查看小程序包", new DevOptionHandler() {
            @Override
            public void onOptionSelected() {

                // The current React activity is cast to YsmpReactActivity; its mini-app biz
                // selects which bundle the info screen shows.
                YsmpReactActivity activity = (YsmpReactActivity) reactInstanceManager.getCurrentReactContext().getCurrentActivity();
                Intent intent = new Intent(application, YsmpBundleInfoActivity.class);
                intent.putExtra("biz", activity.getMiniAppInfo().biz);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                application.startActivity(intent);
            }
        });

        enableShowDevOptionsDialogOverlayMainProcessActivity(devSupportManager);
    }

    /**
     * Opens this activity from the Application context with a fixed test module and entry, which
     * is why FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void start() {

        Application application = YsmpConfig.getInstance().getApplication();
        Intent intent = new Intent(application, YsmpDebugSupportManager.class);
        intent.putExtra("biz", "ModuleTest");
        intent.putExtra("entry", "Debug");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Enables developer support and opens the options dialog, then reads its private dialog field
     * so that dismissing the dialog finishes this host activity. If the field is missing or null,
     * the activity stays open.
     */
    private void trySetDismissListenerOnDevOptionDialog() {
        final ReactInstanceManager reactInstanceManager = YsmpReactNativeHost.getInstance().getReactInstanceManager();
        DevSupportManager managerImpl = reactInstanceManager.getDevSupportManager();
        managerImpl.setDevSupportEnabled(true);
        managerImpl.showDevOptionsDialog();


        try {
            final Field fieldMDevOptionsDialog = DevSupportManagerImpl.class.getDeclaredField("mDevOptionsDialog");
            fieldMDevOptionsDialog.setAccessible(true);
            Dialog dialog = (Dialog) fieldMDevOptionsDialog.get(managerImpl);
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        YsmpDebugSupportManager.this.finish();
                    }
                });
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restarts shake detection with the system SensorManager once this activity is destroyed, so
     * later shakes are detected again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            DevSupportManager managerImpl = YsmpReactNativeHost.getInstance().getReactInstanceManager().getDevSupportManager();
            Field detectorField = DevSupportManagerImpl.class.getDeclaredField("mShakeDetector");
            detectorField.setAccessible(true);
            ShakeDetector detector = (ShakeDetector) detectorField.get(managerImpl);
            detector.start((SensorManager) this.getSystemService(Context.SENSOR_SERVICE));

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume, so returning to this activity opens the options dialog again.
     */
    @Override
    public void onResume() {
        super.onResume();
        trySetDismissListenerOnDevOptionDialog();
    }
}
