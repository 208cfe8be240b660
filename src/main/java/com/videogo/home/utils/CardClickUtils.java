/*
 * Handles a tap on a camera or AI resource card and decides whether to open that resource's detail
 * page. It pulls the serial, local index, resource identifier, channel and device from either card
 * type, then applies three checks in order: the power switch for listed device types, a
 * native-panel package, and a minimum app version. A check that fails returns early, in two cases
 * with a toast. If a check cannot read its data, the exception is caught and the click continues.
 * When every check passes, the click is reported and logged, a flag is set on the BLE state
 * manager, and Ysmp navigates to the detail page.
 */
package com.videogo.home.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.videogo.constant.Config;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.homepage.utils.HomePageBleStateManager;
import com.videogo.homepage.R;
import com.videogo.log.home.HomeCardLogManager;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.logtool.logInfo.HomeLocalLogInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class CardClickUtils {

    public static final int TYPE_HOME = 1; //首页
    public static final int TYPE_SEARCH = 2; //搜索
    /**
     * Device types matched against DeviceInfo.getDeviceType() to decide whether the power-switch
     * check can block the click.
     */
    public static final String[] BJ_DEVICE_TYPE = {"GD7E3E09C90B049A58D2E2", "GD7E3E09C90B049A58D2E1",
            "G6BB67F6243FC45BB98F25", "G58BB784A7876447A8C536", "G4F4D443627A3439CB3C69"};


    /**
     * Any object other than a CameraResourceInfo or AiResourceInfo is ignored, and so is a card
     * without a DeviceInfo.
     */
    public static void onCardClickUtils(Object object, int type){
        if(object == null){
            return;
        }
        String deviceSerial = null;
        String localIndex = null;
        DeviceInfo deviceInfo = null;
        String resource = null;
        int channelNo = 0;
        if(object instanceof CameraResourceInfo){
            CameraResourceInfo cameraResourceInfo = (CameraResourceInfo) object;
            deviceSerial = cameraResourceInfo.getDeviceSerial();
            localIndex = cameraResourceInfo.getLocalIndex();
            resource = cameraResourceInfo.getResourceIdentifier();
            channelNo = cameraResourceInfo.getChannelNo();
            deviceInfo = cameraResourceInfo.getDevice();
        }else if(object instanceof AiResourceInfo){
            AiResourceInfo aiResourceInfo = (AiResourceInfo) object;
            deviceSerial = aiResourceInfo.getDeviceSerial();
            localIndex = aiResourceInfo.getLocalIndex();
            resource = aiResourceInfo.getResourceIdentifier();
            channelNo = aiResourceInfo.getChannelNo();
            deviceInfo = aiResourceInfo.getDevice();
        }else {
            return;
        }

        if(deviceInfo == null){
            return;
        }

        try {
            //北极设备需开启电源开关才能继续，否则不处理点击
            String deviceSupport = deviceInfo.getFeatureModel().getFeature(resource + "#PowerMgr#PowerSwitch", localIndex).getRawData().optBoolean("value", false) ? "1" : "0";
            boolean beijiDevice = Arrays.asList(BJ_DEVICE_TYPE).contains(deviceInfo.getDeviceType());
            if (deviceSupport.equals("0") && beijiDevice) {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //原生面板跳转
        try {
            // getRnPackage() is parsed as JSON, and an rn_name of "nativePanel" shows a message
            // instead of navigating. Bad JSON or a missing rn_name is caught, and the click goes
            // on.
            JSONObject jsonObject = new JSONObject(deviceInfo.getRnPackage());
            String packageName = jsonObject.getString("rn_name");
            if(packageName.equals("nativePanel")){
                CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.homePage_native_panel_message);
                return;
            }
        }catch (Exception e){
           e.printStackTrace();
        }

        // Fetched once, before the version check, because both the blocked report (-1) and the
        // success report (0) use it.
        String localDeviceInfo = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial);
        //App版本低于设备要求的最低版本时提示升级
        try {
            String deviceMiniVersion = parseMinVersion(deviceSerial);
            // A null or empty minimum version skips the version check.
            if (!TextUtils.isEmpty(deviceMiniVersion)) {
                String appVersion = Config.PUBLIC_VERSION_NAME;
                String[] appArray = appVersion.split("\\.");
                String[] deviceArray = deviceMiniVersion.split("\\.");
                // Either version must have at least three dot-separated parts, or the check is
                // skipped. A part that is not an integer throws NumberFormatException, which is
                // caught, so the click proceeds.
                if (appArray.length > 2 && deviceArray.length > 2) {
                    // Compares major, minor and patch in that order. For example, app 6.1.5
                    // against minimum 6.2.0 is lower at the minor part, so it
                    // blocks the click.
                    int cmp = 0;
                    for (int i = 0; i < 3 && cmp == 0; i++) {
                        cmp = Integer.compare(Integer.parseInt(appArray[i]), Integer.parseInt(deviceArray[i]));
                    }
                    if (cmp < 0) {
                        CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.homePage_needUpdateAppDialog_message);

                        HomeCardLogManager.report(localDeviceInfo, -1, true);
                        return;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        HomeCardLogManager.report(localDeviceInfo, 0, true);
        EzLocalLogWrapper.log(new HomeLocalLogInfo("首页卡片点击deviceInfo："+new Gson().toJson(localDeviceInfo)));

        // The flag is set before navigateToDetail so the BLE state manager already sees the click
        // when navigation starts.
        HomePageBleStateManager.INSTANCE.setMiniClick(true);
        Ysmp.navigateToDetail(deviceSerial, localIndex, resource, channelNo, bundle);
    }

    /**
     * Reads the locally cached device with its product info and takes the "config" string from the
     * product's rnPackage JSON. That string is itself JSON, so it is parsed a second time. Returns
     * null if either parse or the "config" lookup throws JSONException. Other exceptions reach the
     * caller's catch.
     */
    public static String parseMinVersion(String deviceSerial) {
        DeviceInfo device = DeviceRepository.getDevice(deviceSerial,
                new DeviceDataSource.DeviceFilter[]{DeviceDataSource.DeviceFilter.PRODUCTS_INFO}).local();
        ProductInfo productInfo = device.getProductInfo();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(productInfo.getRnPackage());
            String config = jsonObject.getString("config");
            JSONObject configObject = new JSONObject(config);
            // isNull is true both when "miniVersion" is absent and when it is JSON null.
            if (configObject.isNull("miniVersion")) {
                return null;
            }
            return configObject.optString("miniVersion");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
