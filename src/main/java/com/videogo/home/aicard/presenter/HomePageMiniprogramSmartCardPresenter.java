/*
 * Handles clicks on smart-device cards of the home page through one shared instance. An
 * action-button click either sends the PetFoodCatapult Catapult action through FeatureApi and
 * toasts the result, or, when the device model has no such action, hands the click to
 * EibCardManager and saves the changed feature locally. A card click compares the app version with
 * the minimum version in the device's product RN package config and shows an update toast instead
 * of opening the mini-program detail page when the app is older. Both paths take their identifiers
 * from the camera resource for camera cards, otherwise from the AI resource.
 */
package com.videogo.home.aicard.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.homepage.R;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.reactnative.miniprogram.IpcHelper;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.FeatureApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.card.CardAdapter;
import com.videogo.ysmp.eib.card.EibCardManager;
import com.videogo.ysmp.widget.EzToast;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageMiniprogramSmartCardPresenter {

    public static final HomePageMiniprogramSmartCardPresenter INSTANCE = new HomePageMiniprogramSmartCardPresenter();

    public void onActionBtnClick(View view, DeviceListSmartDeviceCardVM smartDeviceInfo) {
        String deviceSerial;
        String localIndex;
        String resourceIdentifier;
        DeviceInfo deviceInfo = smartDeviceInfo.getDeviceInfo();

        // Camera cards take serial, local index and resource identifier from the gathered camera
        // resource; other cards take them from the AI resource.
        if(smartDeviceInfo.isCamera) {
            CameraResourceInfo cameraResourceInfo = smartDeviceInfo.aiGatherInfo.getCameraResourceInfo();
            resourceIdentifier = cameraResourceInfo.getResourceIdentifier();
            deviceSerial = cameraResourceInfo.getDeviceSerial();
            localIndex = cameraResourceInfo.getLocalIndex();
        }else {
            AiResourceInfo aiResourceInfo = smartDeviceInfo.getAiResourceInfo();
            resourceIdentifier = aiResourceInfo.getResourceIdentifier();
            deviceSerial = aiResourceInfo.getDeviceSerial();
            localIndex = aiResourceInfo.getLocalIndex();
        }
        // A non-empty raw action for "<resourceIdentifier>#PetFoodCatapult#Catapult" on this local
        // index sends the catapult action directly; otherwise the generic card button path runs.
        int hasRN = smartDeviceInfo.getDeviceInfo().getFeatureModel()
                .getAction(resourceIdentifier+"#PetFoodCatapult#Catapult", localIndex).getRawData().length();
        if (hasRN > 0) {
            FeatureApi.setAction(deviceSerial, resourceIdentifier, localIndex, "PetFoodCatapult", "Catapult", 1,
                    new Callback<DataWrapper>() {
                        @Override
                        public void onSuccess(DataWrapper data) {
                            String tips = view.getResources().getString(R.string.common_operate_fail);
                            // The result arrives in data.data as a Double: 0 shows success, 1
                            // shows the feed-blocked message, and any other value or a non-number
                            // keeps the failure text.
                            if (data.data instanceof Double) {
                                int resultId = ((Double) data.data).intValue();
                                if (resultId == 0) {
                                    tips = view.getResources().getString(R.string.common_operate_success);
                                } else if (resultId == 1) {
                                    tips = view.getResources().getString(R.string.homePage_EIBCard_feedStatus_block);
                                }
                            }
                            EzToast.show(view.getContext(), tips, 1000);
                        }

                        @Override
                        public void onFail(DataWrapper data) {
                            String result = view.getResources().getString(R.string.common_operate_fail);
                            // The server's message is preferred; the generic failure text is used
                            // when meta or its message is missing or empty.
                            String tips = data.meta == null || TextUtils.isEmpty(data.meta.message) ? result : data.meta.message;
                            EzToast.show(view.getContext(), tips, 1000);
                        }
                    });
        } else {
            // When the device lists the global light_music_mode feature on index "0", its music
            // state is closed before the card button action runs.
            if(deviceInfo.getFeatureModel().getFeature("global#global#light_music_mode", "0").getRawData().length() > 0) {
                IpcHelper.closeMusicState(LocalInfo.getInstance().getContext(), deviceInfo.getDeviceSerial());
            }

            EibCardManager.performBtnClick(view, smartDeviceInfo.getCardInfo(), new CardAdapter(){
                // The new value is written into the device's feature data, only the feature info
                // is saved to the local repository, and the card view model is refreshed to show
                // it.
                @Override
                public void onSuccess(FeatureItem item, Object value) {
                    DeviceInfo deviceInfo = smartDeviceInfo.getDeviceInfo();
                    deviceInfo.setFeature(item.getKey(), item.getLocalIndex(), value);
                    DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.DeviceFilter.FEATURE_INFO).local();
                    smartDeviceInfo.refreshData();
                }

                @Override
                public void onFail() {

                }

                // Loading is switched on at request start and off at request end, so the card's
                // loading state does not depend on onFail, which does nothing.
                @Override
                public void onStartRequest() {
                    smartDeviceInfo.setLoading(true);
                }

                @Override
                public void onEndRequest() {
                    smartDeviceInfo.setLoading(false);
                }
            });
        }
    }

    /**
     * Reads the locally stored product info, parses its RN package JSON, parses the "config" field
     * again as a JSON string and returns its miniVersion; null when that key is absent or JSON
     * null, or when parsing throws JSONException.
     */
    private String parseMinVersion(String deviceSerial) {
        ProductInfo productInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.DeviceFilter.PRODUCTS_INFO).local().getProductInfo();

        try {
            JSONObject jsonObject = new JSONObject(productInfo.getRnPackage());
            JSONObject config = new JSONObject(jsonObject.getString("config"));
            if (!config.isNull("miniVersion")) {
                return config.optString("miniVersion");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 关联智能设备小程序卡片点击
    public void onMiniprogramCardClick(DeviceListSmartDeviceCardVM smartDeviceInfo) {
        String deviceSerial;
        String localIndex;
        String resourceIdentifier;
        int channelNo;
        if(smartDeviceInfo.isCamera) {
            CameraResourceInfo cameraResourceInfo = smartDeviceInfo.aiGatherInfo.getCameraResourceInfo();
            deviceSerial = cameraResourceInfo.getDeviceSerial();
            localIndex = cameraResourceInfo.getLocalIndex();
            resourceIdentifier = cameraResourceInfo.getResourceIdentifier();
            channelNo = cameraResourceInfo.getChannelNo();
        }else {
            AiResourceInfo aiResourceInfo = smartDeviceInfo.getAiResourceInfo();
            deviceSerial = aiResourceInfo.getDeviceSerial();
            localIndex = aiResourceInfo.getLocalIndex();
            resourceIdentifier = aiResourceInfo.getResourceIdentifier();
            channelNo = aiResourceInfo.getChannelNo();
        }

        // 检查本地app升级
        try {
            // Any exception here, such as parseInt failing on a version part like "0-beta", is
            // caught below, and the detail page still opens.
            String miniVer = parseMinVersion(deviceSerial);
            if (!TextUtils.isEmpty(miniVer)) {
                String localVer = CommonUtils.getVersionName(LocalInfo.getInstance().getContext());
                String[] localVerArr = localVer.split("\\.");
                String[] minVerVerArr = miniVer.split("\\.");
                // Only the first three dot-separated parts are compared, one part at a time from
                // the left. If either version has fewer than three parts, the check is skipped.
                if (localVerArr.length > 2 && minVerVerArr.length > 2) {
                    int cmp = 0;
                    for (int i = 0; i < 3; i++) {
                        int c = Integer.compare(Integer.parseInt(localVerArr[i]), Integer.parseInt(minVerVerArr[i]));
                        // Only the first non-zero part difference is kept: local 5.2.0 against
                        // minimum 5.10.1 gives 0, then -1 at the middle part, and the last part no
                        // longer counts, so cmp is -1 and the update toast shows.
                        if (cmp == 0) {
                            cmp = c;
                        }
                    }
                    if (cmp < 0) {
                        CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.homePage_needUpdateAppDialog_message);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bundle carries the device info read from the local store, under "deviceInfo", to the
        // detail page.
        Bundle bundle = new Bundle();
        bundle.putString("deviceInfo", YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial));
        Ysmp.navigateToDetail(deviceSerial, localIndex, resourceIdentifier, channelNo, bundle);
    }
}
