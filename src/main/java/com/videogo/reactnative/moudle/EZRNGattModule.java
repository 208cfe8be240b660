/*
 * Bridges Bluetooth peripheral control and firmware file download to React Native under the name
 * EZRNGattModule. Each BLE method asks XRouter for a DeviceSettingNavigator, takes its GATT
 * service and forwards the call; only startBleScan reports a result back. downLoadUrl stores an
 * upgrade file in the app's external Downloads directory, reusing an existing file of the same
 * name. It answers through the callback with a result flag and, except after a failed download,
 * the file name.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.videogo.util.DownloadUtils;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public class EZRNGattModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public static final String TAG = "EZRNGattModule";
    public ReactApplicationContext reactContext;
    public Handler mHandler;

    public static EZRNGattModule INSTANCE;
    /**
     * Returns the single stored instance, creating it under the class lock only when none exists
     * yet.
     */
    public static EZRNGattModule getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNGattModule.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNGattModule(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    public EZRNGattModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * @param deviceId 设备序列号
     */
    @ReactMethod
    public void connectBlePeripheral(String deviceId) {
        // The navigator and its GATT service are looked up anew on each call rather than cached in
        // this module.
        XRouter.getRouter().create(DeviceSettingNavigator.class).getGattService().connectBlePeripheral(deviceId);
    }

    /**
     * 断开蓝牙外设连接
     */
    @ReactMethod
    public void disconnectPeripheral() {
        XRouter.getRouter().create(DeviceSettingNavigator.class).getGattService().disconnectPeripheral();
    }

    /**
     * 开始蓝牙外设的OTA升级
     */
    @ReactMethod
    public void startBlePeripheralOTA(String deviceId) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).getGattService().startBlePeripheralOTA(deviceId);
    }

    @ReactMethod
    public void startBleScan(Callback callBack) {
        // Wraps the service's boolean in a map under "result" and answers synchronously on the
        // calling thread.
        boolean res = XRouter.getRouter().create(DeviceSettingNavigator.class).getGattService().startBleScan();
        WritableMap map = Arguments.createMap();
        map.putBoolean("result", res);
        callBack.invoke(map);
    }

    @ReactMethod
    public void stopBleScan() {
        XRouter.getRouter().create(DeviceSettingNavigator.class).getGattService().stopBleScan();
    }

    @ReactMethod
    public void quiteBlePeripheralOTA() {
        XRouter.getRouter().create(DeviceSettingNavigator.class).getGattService().quiteBlePeripheralOTA();
    }

    /**
     * 开始下载升级文件
     * @param urlFile 下载链接
     */
    @ReactMethod
    public void downLoadUrl(String urlFile, String deviceSerial, String module, Callback callback) {
        // Builds the target path from the serial and module: serial ABC and module wifi give
        // <Downloads>/ABC_wifi.
        String sdcardPath = getReactApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String fileName = deviceSerial + "_" + module;
        String path = sdcardPath + "/" + fileName;
        File file = new File(path);
        // Takes the URL's last three characters, so urlFile needs at least three characters or
        // substring throws. "fw.bin" yields "bin" and passes; "fw.zip" yields "zip" and is
        // rejected.
        String suffix = urlFile.substring(urlFile.length()-3);
        // Rejects a path that resolves outside the Downloads directory, such as a module
        // containing "../", and a URL that does not end in dav or bin. This failure reply still
        // includes the file name.
        if (!isInsideDirectory(new File(sdcardPath), file) || (!suffix.contains("dav") && !suffix.contains("bin"))) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putBoolean("result", false);
            writableMap.putString("fileName", fileName);
            callback.invoke(writableMap);
        } else {
            // Any existing file with this name counts as success and is not downloaded again.
            if (file.exists()) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putBoolean("result", true);
                writableMap.putString("fileName", fileName);
                callback.invoke(writableMap);
            } else {
                // The download callbacks reply once each way: onFinish with result true and the
                // file name, onFail with result false and no file name. Start and progress events
                // are ignored.
                DownloadUtils.download(urlFile, path, new DownloadUtils.DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFinish(@Nullable String file) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putBoolean("result", true);
                        writableMap.putString("fileName", fileName);
                        callback.invoke(writableMap);
                    }

                    @Override
                    public void onFail(@Nullable String errorInfo) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putBoolean("result", false);
                        callback.invoke(writableMap);
                    }
                });
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. Appending
     * the separator stops a sibling such as Downloads2 from matching Downloads, and it rejects the
     * base directory itself. If resolving either path throws IOException, the file counts as
     * outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
