/*
 * Exposes dialog, picker and overlay commands to JavaScript under the module name "UI". Each
 * method forwards the script's data and callback unchanged to a matching static YsmpUi call.
 * Methods that show something first fetch reactContext's current activity and pass it in as the
 * host. hideFullScreen and hideLoading pass no context at all, and toast passes the
 * ReactApplicationContext instead of an activity. This class never calls the callback itself; any
 * reply is left to YsmpUi.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.widget.YsmpUi;

import javax.annotation.Nullable;

public class YsmpUiModule extends BaseJavaModule {

    public ReactApplicationContext reactContext;

    public YsmpUiModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "UI";
    }


    public void actionSheet(ReadableMap data, Callback callback) {

        ReactApplicationContext rc = reactContext;
        // Read at call time, so the sheet is hosted by whichever activity is in front when the
        // script asks.
        Activity currentActivity = rc.getCurrentActivity();
        YsmpUi.showActionSheet(currentActivity,data,callback);

    }

    public void alert(ReadableMap data, Callback callback) {

        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        YsmpUi.showAlert(currentActivity,data,callback);
    }


    public void cityPicker(ReadableMap data, Callback callback){
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        // Same pattern as the other pickers: the current activity becomes the host and the raw
        // request map goes through untouched.
        YsmpUi.showCityPicker(currentActivity,data,callback);
    }
    public void datePicker(ReadableMap data, Callback callback){
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        YsmpUi.showDatePicker(currentActivity,data,callback);
    }

    public void hideFullScreen(ReadableMap data, Callback callback) {
        // Unlike showFullScreen, no activity is fetched; only the data and callback reach YsmpUi.
        YsmpUi.hideFullScreen(data,callback);
    }

    public void hideLoading(@Nullable ReadableMap data, @Nullable Callback callback) {
        YsmpUi.hideLoading(data,callback);
    }


    public void input(ReadableMap data, Callback callback) {
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        YsmpUi.showInputDialog(currentActivity, data, callback);
    }

    public void picker(ReadableMap data, Callback callback){
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        YsmpUi.showPicker(currentActivity, data, callback);
    }


    public void showFullScreen(ReadableMap data, Callback callback) {
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        // The activity fetched here is the one passed to YsmpUi for the full-screen view.
        YsmpUi.showFullScreen(currentActivity,data,callback);
    }

    public void showLoading(ReadableMap data, Callback callback){
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        // The current activity hosts the loading indicator, which hideLoading later clears without
        // an activity argument.
        YsmpUi.showLoading(currentActivity,data,callback);
    }


    public void timePicker(ReadableMap data, Callback callback){
        ReactApplicationContext rc = reactContext;
        Activity currentActivity = rc.getCurrentActivity();
        YsmpUi.showTimePicker(currentActivity,data,callback);
    }



    public void toast(ReadableMap data, Callback callback) {
        ReactApplicationContext rc = reactContext;
        // Passes the ReactApplicationContext itself rather than fetching the current activity as
        // the other show methods do.
        YsmpUi.showToast(rc,data,callback);
    }





}
