/*
 * Exposes native UI widgets and mini-program navigation to React Native JavaScript under the
 * module name EZMPUtilMoudle. Each @ReactMethod is a thin pass-through that hands its ReadableMap
 * and Callback to YsmpUi or Ysmp, together with the current activity or the application context.
 * The widget shows its UI and reports back through the callback. The module keeps no state of its
 * own beyond the context, and its activity event handlers do nothing.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.widget.YsmpUi;

/**
 * 为RN提供RN UI能力的 Module
 */
public class EZMPUtilMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    public static final String TAG = "EZMPUtilMoudle";
    public ReactApplicationContext reactContext;
    /**
     * Set on the first getInstance call and then returned by every later call, whatever context
     * those calls pass.
     */
    public static EZMPUtilMoudle INSTANCE;
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. The public
     * constructor still allows instances to be made outside this path.
     */
    public static EZMPUtilMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZMPUtilMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZMPUtilMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }
    public EZMPUtilMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Registers for activity results and new intents; both handlers below are empty.
        reactContext.addActivityEventListener(this);

    }

    @Override
    public String getName() {
        // JavaScript finds this module by the string returned here.
        return TAG;
    }

    /**
     * 显示城市选择窗口
     * @param selectCity:城市选择器的配置
     * @param callback:选择结果的回调
     */
    @ReactMethod
    public void showCityModal(ReadableMap selectCity,Callback callback){
        YsmpUi.showCityPicker(this.getReactApplicationContext().getCurrentActivity(), selectCity, callback);
    }

    /**
     *  显示公用提示窗口（选择列表）
     * @param item:需要展示的选择列表
     * @param callback 发生点击事件时的回调
     */
    @ReactMethod
    public void showCommonModal(ReadableMap item,Callback callback){
        YsmpUi.showActionSheet(this.getCurrentActivity(),item,callback);
    }

    /**
     * 显示公用提示窗口(可选择)
     * @param content:弹窗的配置
     * @param callback  发生点击事件时的回调函数
     */
    @ReactMethod
    public void showCommonDialog(ReadableMap content,Callback callback){
        YsmpUi.showAlert(this.getCurrentActivity(),content,callback);
    }



    /**
     * 显示公用加载窗口
     * @param item:配置的属性
     */
    @ReactMethod
    public void showCommonLoading(ReadableMap item){
        YsmpUi.showLoading(this.getCurrentActivity(),item);
    }

    /**
     * 隐藏加载提示框
     */
    @ReactMethod
    public void hideCommonLoading(){
        YsmpUi.hideLoading();
    }

    /**
     * 显示公用信息提示窗口
     * @param item:配置的属性
     */
    @ReactMethod
    public void showCommonToast(ReadableMap item){
        // Unlike the dialog methods, the toast receives the application context rather than an
        // activity.
        YsmpUi.showToast(this.getReactApplicationContext(),item);
    }

    @ReactMethod
    public void showInputDialog(ReadableMap item,Callback callback){
        YsmpUi.showInputDialog(this.getCurrentActivity(),item,callback);
    }

    /**
     * 显示选择框
     * @param item:配置的属性
     */
    @ReactMethod
    public void showPickModel(ReadableMap item,Callback callback){
        YsmpUi.showPicker(this.getCurrentActivity(),item,callback);
    }
    /**
     * 显示日期选择框
     * @param item:配置的属性
     */
    @ReactMethod
    public void showDatePicker(ReadableMap item,Callback callback){
        YsmpUi.showDatePicker(this.getReactApplicationContext().getCurrentActivity(),item,callback);
    }
    /**
     * 显示时间选择框
     * @param item:配置的属性
     */
    @ReactMethod
    public void showTimePicker(ReadableMap item,Callback callback){
        YsmpUi.showTimePicker(this.getReactApplicationContext().getCurrentActivity(),item,callback);
    }

    /**
     * RN调用原生小程序
     * @param params: 跳转小程序的参数
     */
    @ReactMethod
    public void openMiniProgram(ReadableMap params){
        // Forwards the whole map unchanged; the navigation target and arguments are whatever keys
        // the JavaScript side supplies.
        Ysmp.navigateTo(params);
    }

    /**
     * RN调用原生小程序
     * @param resourceId: 资源id，从本地根据资源id获取资源信息
     */
    @ReactMethod
    public void openMiniProgramByResourceId(String resourceId){
        // Reads the resource from the local store only, with no network call, then uses its device
        // serial twice. First it fetches a device info string from the configured device interface
        // and places it in extras under "deviceInfo". Then it passes the serial, local index,
        // resource identifier and channel number to open the detail mini-program.
        ResourceInfo info = DeviceRepository.getResourceById(resourceId).local();
        Bundle extras = new Bundle();
        String deviceInfo = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(info.getDeviceSerial());
        extras.putString("deviceInfo",deviceInfo);
        Ysmp.navigateToDetail(info.getDeviceSerial(),info.getLocalIndex(),info.getResourceIdentifier(),info.getChannelNo(),extras);
    }

    /**
     * Required by ActivityEventListener; left empty, so results and new intents are ignored.
     */
    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
