/*
 * Exposes two location helpers to React Native JavaScript, each answering through a single
 * Callback with a map whose "code" is 200 on success. getLatAndLong forward-geocodes a place name
 * with the Baidu GeoCoder and returns its coordinates. getLocalCity asks for fine location
 * permission and then takes one fix from a Baidu LocationClient to report the current city. Its
 * four answer paths (denial, a 3-second timeout, the location result and an exception) share one
 * flag, so only the first of them to run reaches the callback. The module is built once through
 * getInstance.
 */
package com.videogo.reactnative.moudle;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.videogo.main.AppManager;
import com.videogo.permission.PermissionWrapper;
import com.videogo.reactnative.R;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.util.PermissionUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class EZRNSmartUIModule extends ReactContextBaseJavaModule {
    private static final String TAG = "EZRNSmartUIModule";

    /**
     * Created on the first getInstance call; every later call returns this same object and ignores
     * the context passed to it.
     */
    private static EZRNSmartUIModule INSTANCE = null;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private EZRNSmartUIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public static EZRNSmartUIModule getInstance(ReactApplicationContext reactContext) {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building an instance.
        if (INSTANCE == null) {
            synchronized (EZRNSmartUIModule.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNSmartUIModule(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The province and detail strings are joined with no separator and sent as both city and
     * address. For example, "Zhejiang" and "Hangzhou Road 1" become "ZhejiangHangzhou Road 1". The
     * answer arrives asynchronously in the listener below.
     */
    @ReactMethod
    public void getLatAndLong(String province, String detail, Callback callback) {
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(LocalInfo.getInstance().getApplication());

        // 实例化 GeoCoder
        GeoCoder geoCoder = GeoCoder.newInstance();

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                WritableMap result = Arguments.createMap();
                // The null checks come first, so a missing result answers -1 before its error
                // field is read.
                if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                    result.putInt("code", -1);
                } else {
                    if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        // On a search error, the SDK's numeric status is passed back as the code
                        // instead of -1.
                        result.putInt("code", geoCodeResult.status);
                    } else {
                        double latitude = geoCodeResult.getLocation().latitude;
                        double longitude = geoCodeResult.getLocation().longitude;
                        result.putInt("code", 200);
                        // Coordinates are sent as strings here, while getLocalCity sends them as
                        // doubles.
                        result.putString("latitude", "" + latitude);
                        result.putString("longitude", "" + longitude);
                    }
                }

                callback.invoke(result);
                // The GeoCoder is destroyed only after answering. Each call creates its own
                // GeoCoder, which is released here.
                geoCoder.destroy();

            }

            // Only forward geocoding is requested, so this callback has nothing to handle.
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });


        geoCoder.geocode(new GeoCodeOption()
                .city(province + detail)
                .address(province + detail));
    }


    @NonNull
    @Override
    public String getName() {
        // JavaScript finds the module under this name.
        return TAG;
    }

    /**
     * Answers with city, country, province, citycode, longitude and latitude, plus code 200. It
     * answers code -1 on denial, on timeout, on an empty city or on an exception.
     */
    @ReactMethod
    public void getLocalCity(Callback callback) {
        // The map SDK is initialised here only when the global flag shows it has not been set up
        // yet.
        if(!GlobalVariable.BAIDU_MAP_SDK_INIT.get()){
            AppManager.initBaiduMapSdk(LocalInfo.getInstance().getApplication());
        }
        // A React Native Callback may be invoked only once. Each path checks this flag and then
        // sets it, so a later answer is dropped.
        AtomicBoolean isCallback = new AtomicBoolean(false);


        PermissionWrapper.requestPermissionYsmp(getCurrentActivity(), Manifest.permission.ACCESS_FINE_LOCATION, R.string.add_open_location_service, new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onDenied() {
                // Denial answers -1 unless another path has already answered.
                if (!isCallback.get()) {
                    WritableMap result = Arguments.createMap();
                    result.putInt("code", -1);
                    isCallback.set(true);
                    callback.invoke(result);
                }
            }

            @Override
            public void onGranted() {
                try {
                    // 初始化定位
                    final LocationClient finalLocationClient;
                    // The timeout is posted before the listener is registered and the client
                    // started; if anything here throws, the catch below answers with code -1.
                    LocationClient locationClient = new LocationClient(LocalInfo.getInstance().getApplication());
                    // The location listener stops the client through this reference after the
                    // first fix.
                    finalLocationClient = locationClient;
                    LocationClientOption locationOption = new LocationClientOption();
                    // Address data is needed because getCity is what decides success below.
                    locationOption.setIsNeedAddress(true);
                    locationOption.setOpenGps(true);
                    // 超时未定位则回调失败
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This runs 3000 ms after posting. If no fix or error has answered by
                            // then, JavaScript gets -1. The client is not stopped here.
                            if (!isCallback.get()) {
                                WritableMap result = Arguments.createMap();
                                result.putInt("code", -1);
                                isCallback.set(true);
                                callback.invoke(result);
                            }
                        }
                    }, 3000);
                    // 设置定位监听
                    locationClient.registerLocationListener(new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            // 定位结束后，回调此方法
                            final String address;
                            WritableMap result = Arguments.createMap();
                            // The client is stopped on the first fix, which makes this a one-shot
                            // lookup.
                            finalLocationClient.stop();
                            address = bdLocation.getCity();
                            // A null or empty city counts as failure even when coordinates are
                            // present.
                            if (!TextUtils.isEmpty(address)) {
                                result.putString("city", bdLocation.getCity());
                                result.putString("country", bdLocation.getCountry());
                                result.putString("province", bdLocation.getProvince());
                                result.putString("citycode", bdLocation.getCityCode());
                                result.putDouble("longitude", bdLocation.getLongitude());
                                result.putDouble("latitude", bdLocation.getLatitude());
                                result.putInt("code", 200);
                            } else {
                                result.putInt("code", -1);
                            }

                            // A fix that arrives after the timeout has answered still stops the
                            // client, but its result is discarded.
                            if (!isCallback.get()) {
                                isCallback.set(true);
                                callback.invoke(result);
                            }

                        }

                        @Override
                        public void onLocDiagnosticMessage(int type, int diagnosticType, String messageInfo) {
                            super.onLocDiagnosticMessage(type, diagnosticType, messageInfo);
                            // Diagnostic messages are only logged and never answer the callback.
                            Log.i(TAG, "onLocDiagnosticMessage: type " + type + " diagnosticType : " + diagnosticType + " messageInfo : " + messageInfo);
                        }
                    });
                    // 设置定位参数
                    locationClient.setLocOption(locationOption);
                    // The options and listener are in place before start, so the first fix carries
                    // address fields and reaches the listener.
                    locationClient.start();
                } catch (Exception ex) {

                    ex.printStackTrace();
                    // An exception during setup answers -1 unless the callback has already been
                    // used.
                    if (!isCallback.get()) {
                        WritableMap result = Arguments.createMap();
                        result.putInt("code", -1);
                        isCallback.set(true);
                        callback.invoke(result);
                    }
                }
            }

            /**
             * 申请权限前的回调
             * @param permissionExecutor 执行该Runnable，执行权限申请
             */
            @Override
            public void onPreRequest(Runnable permissionExecutor) {
                // Keeps the interface's default pre-request behaviour unchanged.
                PermissionUtil.OnPermissionCallback.super.onPreRequest(permissionExecutor);
            }
        });


    }
}
