/*
 * Gets the device's position and hands it to a Callback, optionally turning it into an address
 * through the Baidu reverse-geocoding API. getLocation asks for location permission first, then
 * uses a recent cached fix or requests one fresh update. geoLocation either queries the service
 * over OkHttp or wraps the bare coordinates. Results and failures are delivered on the main
 * thread, either through post or through the main-looper listener.
 */
package com.videogo.ysmp.util.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.common.SystemClock;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.Gson;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.PermissionUtil;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LocationUtil {
    /**
     * Kept as an alias that forwards every argument unchanged.
     */
    @Deprecated
    public static void getLoaction(boolean getAddress,String tag, Context context, Callback callback) {
        getLocation(getAddress, tag, context, callback);
    }

    /**
     * Returns at once; the outcome arrives later through callback, and possibly not at all if no
     * update is ever delivered.
     */
    public static void getLocation(final boolean getAddress, String tag, final Context context, final Callback callback) {


        // Requests both fine and coarse location, and passes tag to PermissionUtil as it is.
        PermissionUtil.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, tag , new PermissionUtil.OnPermissionsCallback() {
            @Override
            public void onGranted() {
                // 1. 获取位置管理器
                final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // 2. 获取位置提供者
                final String provider = getValidProvider(locationManager);
                try {
                    // Null when the chosen provider has no cached fix.
                    Location location = locationManager.getLastKnownLocation(provider);
                    /*5分钟内的定位视为最新,直接拿上次*/
                    if (location == null||SystemClock.currentTimeMillis()-location.getTime()>=300000.0){
                        // The listener runs on the main looper, so onLocationChanged and the
                        // callback it leads to run on the main thread.
                        locationManager.requestSingleUpdate(provider, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                geoLocation(getAddress, location,callback);
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {

                            }

                            @Override
                            public void onProviderEnabled(String provider) {

                            }

                            @Override
                            public void onProviderDisabled(String provider) {

                            }
                        }, Looper.getMainLooper());
                    }else {
                        geoLocation(getAddress,location,callback);
                    }

                } catch (SecurityException e) {
                    // A SecurityException from either location call is reported as a failure
                    // instead of being thrown.
                    callback.onFail("用户授权异常，");
                }
            }

            @Override
            public void onDenied(@Nullable List<String> notGrantedPermissions) {
                // Any refusal, partial or full, is reported through onFail.
                callback.onFail("用户拒绝授权位置信息");
            }
        });

    }

    /**
     * If getAddress is true, the method makes a network request. If it is false, it returns only
     * the coordinates. Location must not be null.
     */
    public static void geoLocation(boolean getAddress,Location location,Callback callback) {
        if (getAddress) {
            // The device's WGS84 coordinates are sent in latitude-then-longitude order.
            String str = "https://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_MAP_AK&output=json&coordtype=wgs84ll&ret_coordtype=bd09ll&location=" + location.getLatitude() + "," + location.getLongitude();
            Request request = new Request.Builder().get().addHeader("Referer","app.example").url(str).build();
            // OkHttp runs these callbacks on a background thread, so each outcome is re-posted to
            // the main thread.
            OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    post(() -> callback.onFail(e.getMessage()));
                    // The failure is posted before the exception is handled, so the callback does
                    // not wait on the handler.
                    ExceptionHandler.handleException(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        LogUtil.i(s);
                        LocationResult c = new Gson().fromJson(s, LocationResult.class);
                        // A reply that parses to null or has no result counts as a failure, and
                        // the raw body becomes the message.
                        if (c == null || c.result == null) {
                            post(() -> callback.onFail(s));
                            return;
                        }
                        post(() -> callback.onSuccess(c.result));
                    } catch (Exception e) {
                        // Covers failures while reading the body or parsing the JSON.
                        ExceptionHandler.handleException(e);
                        post(() -> callback.onFail(e.getMessage()));
                    }
                }
            });
        } else {
            // No request is made on this path, so no address fields are set.
            LocationResult.ResultBean resultBean = new LocationResult.ResultBean();
            resultBean.location = new LocationResult.ResultBean.LocationBean();
            resultBean.location.lat = location.getLatitude();
            resultBean.location.lng = location.getLongitude();
            post(() -> callback.onSuccess(resultBean));
        }
    }
    /**
     * Always queues the task, even from the main thread, so it runs after the current message
     * finishes.
     */
    public static  void post (Runnable callback){
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @Nullable
    public static String getValidProvider(LocationManager locationManager) {
        String provider;
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            provider = LocationManager.PASSIVE_PROVIDER;
        }
        return provider;
    }
}
