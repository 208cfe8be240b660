/*
 * Opens the telephone-alarm service as either a React Native page or a web page.
 * createRnServiceTel builds the Intent whose "biz" and "entry" extras select the page, and
 * startRnServiceTel launches it. Both start methods first read the TELEPHONE_ALARM_RN gray switch
 * from the local cache off the main thread. Then, on the main thread, they open the React Native
 * page when the switch status is exactly 1, and otherwise a web page.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.ThreadManager;
import com.videogo.util.WebUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RNServiceTelNavigator {

    /**
     * Only fromKey is passed as page data; no device or channel is sent, so both start methods
     * open the same page regardless of which device they were called for.
     */
    public static Intent createRnServiceTel(Context context, int fromKey) {
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "ServiceTel");
        mIntent.putExtra("entry", "index");
        mIntent.putExtra("fromKey", fromKey);
        return mIntent;
    }

    public static void startRnServiceTel(Context context, int fromKey) {
        Intent mIntent = createRnServiceTel(context, fromKey);
        context.startActivity(mIntent);
    }

    /**
     * The lookup runs on ThreadManager's long pool; a switch that is off and a failed lookup both
     * open url in the common web activity.
     */
    public static void startServiceTel(final Context context, final int fromKey, final String url) {
        GrayConfigRepository.getGrayConfig(GrayConfigType.TELEPHONE_ALARM_RN)
                .rxLocal()
                .map(new Function<GrayConfigInfo, Boolean>() {
                    @Override
                    public Boolean apply(GrayConfigInfo grayConfigInfo) throws Exception {
                        return grayConfigInfo != null && grayConfigInfo.getSwitchStatusInt() == 1;
                    }
                }).subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean s) {
                if (s) {
                    startRnServiceTel(context, fromKey);
                } else {
                    WebUtil.openUrlByCommonWebActivity(context, url);
                }

            }

            @Override
            public void onError(Throwable e) {
                WebUtil.openUrlByCommonWebActivity(context, url);
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * On the switch-off path the page URL is built from url by appending "&cf=android" and cf,
     * e.g. cf 5 gives url + "&cf=android5"; deviceInfo and cameraInfo are read only on the error
     * path.
     */
    public static void startServiceTelephoneAlarmIndex(final Context context, final DeviceInfo deviceInfo, final CameraInfo cameraInfo, final String url, final int cf, final int fromKey) {
        GrayConfigRepository.getGrayConfig(GrayConfigType.TELEPHONE_ALARM_RN)
                .rxLocal()
                .map(new Function<GrayConfigInfo, Boolean>() {
                    @Override
                    public Boolean apply(GrayConfigInfo grayConfigInfo) throws Exception {
                        return grayConfigInfo != null && grayConfigInfo.getSwitchStatusInt() == 1;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean s) {
                if (s) {
                    startRnServiceTel(context, fromKey);
                } else {
                    // The header argument carries the current session ID taken from VideoGoNetSDK
                    // at the moment the flag arrives, together with a cf value.
                    WebUtil.openUrlWithHeaderByCommonWebActivity(context, url + "&cf=android" + cf,"sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&cf=android16", true, null);
                }

            }

            @Override
            public void onError(Throwable e) {
                WebUtil.openCloudPage(deviceInfo, cameraInfo, context, cf);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
