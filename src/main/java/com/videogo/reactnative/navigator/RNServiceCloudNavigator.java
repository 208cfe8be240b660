/*
 * Routes cloud-storage screens to either React Native pages or web pages. The open and create
 * helpers build explicit Intents for one activity, and its "biz" and "entry" extras pick the page.
 * The start methods read a locally cached gray-config switch on a background thread, then on the
 * main thread. They launch the React Native page when the switch is on, and a web page when it is
 * off or the lookup fails. sendCloudBuyEvent takes a purchase or renewal result, rewrites the
 * cloud status in each affected camera's cached resource JSON through updateResourceCloudInfo, and
 * posts a change event per device on the default EventBus.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.mixedevent.DeviceCloudInfoChangedEvent;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;
import com.videogo.util.WebUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RNServiceCloudNavigator {

    /**
     * 打开私有云
     * @param context
     * @param subSerial
     * @param isFAQ
     */
    public static void openPrivateCloudPage(Context context, String subSerial, boolean isFAQ) {
        // Only biz, entry, subSerial and anchor are passed; anchor is the string "faq" when isFAQ
        // is true and "normal" otherwise, so the page receives a text value rather than a boolean.
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "ServicePrivateCloud");
        mIntent.putExtra("entry", "Main");
        mIntent.putExtra("subSerial", subSerial);
        mIntent.putExtra("anchor", isFAQ ? "faq" : "normal");
        context.startActivity(mIntent);
    }

    public static void openCloudSpacePage(Context context, String deviceSerial, int channelNumber) {
        // Unlike the private cloud page, this one also receives the channel number as an int and a
        // fixed "type" of "rn"; the serial still goes under the "subSerial" key.
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "ServiceNetdisc");
        mIntent.putExtra("entry", "index");
        mIntent.putExtra("subSerial", deviceSerial);
        mIntent.putExtra("channelNo", channelNumber);
        mIntent.putExtra("type", "rn");
        context.startActivity(mIntent);
    }

    /**
     * Returns the Intent without starting it; startRnServiceCloudIndex wraps it with
     * startActivity. The cf int is sent as a string prefixed with "android", e.g. cf 3 becomes
     * "android3".
     */
    public static Intent creatRnServiceCloudIndexIntent(Context context, String subSerial, int channelNo, int cf, int fromKey) {
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "ServiceCloud");
        mIntent.putExtra("entry", "main");
        mIntent.putExtra("subSerial", subSerial);
        mIntent.putExtra("channelNo", channelNo);
        mIntent.putExtra("fromKey", fromKey);
        mIntent.putExtra("cf", "android" + cf);
        return mIntent;
    }

    public static void startRnServiceCloudIndex(Context context, String subSerial, int channelNo, int cf, int fromKey) {
        Intent mIntent = creatRnServiceCloudIndexIntent(context, subSerial, channelNo, cf, fromKey);
        context.startActivity(mIntent);
    }

    public static void startServiceCloudIndex(final Context context, final DeviceInfo deviceInfo, final CameraInfo cameraInfo, final int cf, final int fromKey) {
        // The cached config is read on the io scheduler and the result is delivered on the main
        // thread, because both startActivity and the web fallback run inside onNext and onError.
        // deviceInfo and cameraInfo are dereferenced only there, so they must be non-null by then.
        GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_STORAGE_RN)
                .rxLocal()
                .map(new Function<GrayConfigInfo, Boolean>() {
                    @Override
                    public Boolean apply(GrayConfigInfo grayConfigInfo) throws Exception {
                        // The switch counts as on only when a config exists and its status int is
                        // exactly 1; a missing config or any other status, such as 0, yields false
                        // and so the web page.
                        return grayConfigInfo != null && grayConfigInfo.getSwitchStatusInt() == 1;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            // The Disposable is not kept, so callers have no handle to cancel the lookup.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean s) {
                if (s) {
                    startRnServiceCloudIndex(context, deviceInfo.getDeviceSerial(), cameraInfo.getChannelNo(), cf, fromKey);
                } else {
                    WebUtil.openCloudPage(deviceInfo, cameraInfo, context, cf);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any error while reading or mapping the config falls back to the same web page as
                // a switched-off flag.
                WebUtil.openCloudPage(deviceInfo, cameraInfo, context, cf);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same decision as startServiceCloudIndex but takes plain serial and channel values; only the
     * web fallback uses supportCloudVersion, and the React Native path ignores it.
     */
    public static void startServiceCloudIndexEx(final Context context, final int supportCloudVersion, final String deviceSerial, final int channelNo, final int cf, final int fromKey) {
        GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_STORAGE_RN)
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
                    startRnServiceCloudIndex(context, deviceSerial, channelNo, cf, fromKey);
                } else {
                    WebUtil.openCloudPageEx(supportCloudVersion, deviceSerial, channelNo, context, cf);
                }

            }

            @Override
            public void onError(Throwable e) {
                WebUtil.openCloudPageEx(supportCloudVersion, deviceSerial, channelNo, context, cf);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public static void startRnServiceCloudManage(Context context, int cf, int fromKey) {
        // The manage page gets no device serial, but it gets the current session ID and server
        // address, read from LocalInfo at launch time.
        Intent mIntent = new Intent(context, EZReactBizActivity.class);
        mIntent.putExtra("biz", "ServiceCloud");
        mIntent.putExtra("entry", "manage");
        mIntent.putExtra("fromKey", fromKey);
        mIntent.putExtra("cf", "android" + cf);
        mIntent.putExtra("sessionId", LocalInfo.getInstance().getSessionID());
        mIntent.putExtra("host", LocalInfo.getInstance().getServAddr());
        context.startActivity(mIntent);
    }

    public static void startServiceCloudManage(final Context context, final int cf, final int fromKey) {
        // Uses the CLOUD_MANAGE_RN switch rather than CLOUD_STORAGE_RN; when off or on error it
        // opens WebUtil.oPenCloudPage with only the context.
        GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_MANAGE_RN)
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
                    startRnServiceCloudManage(context, cf, fromKey);
                } else {
                    WebUtil.oPenCloudPage(context);
                }

            }

            @Override
            public void onError(Throwable e) {
                WebUtil.oPenCloudPage(context);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 升级/续费后更改缓存中的云存储状态
     *
     * @param deviceSerial
     * @param channelNo
     * @param status
     */
    public static void updateResourceCloudInfo(String deviceSerial, int channelNo, int status) {
        // Reads only the locally cached resource; when nothing is cached for this serial and
        // channel the method does nothing.
        CameraResourceInfo cameraResourceInfo  = DeviceRepository.getCameraResources(deviceSerial, channelNo).local();
        if (cameraResourceInfo != null) {
            try {
                String extInfoJson = cameraResourceInfo.getExtInfoJson();
                // A malformed ext JSON throws JSONException, which is caught and printed, leaving
                // the cache unchanged.
                JSONObject extInfoObj = new JSONObject(extInfoJson);
                JSONObject cloudInfoObj = extInfoObj.optJSONObject(DeviceDataSource.DeviceFilter.CLOUD_INFO.name());
                // Only an existing CLOUD_INFO entry is updated, and other fields inside it are
                // kept; if the ext JSON lacks that object nothing is added or saved. E.g.
                // {"CLOUD_INFO":{"status":0}} with status 2 becomes {"CLOUD_INFO":{"status":2}}.
                if (cloudInfoObj != null) {
                    cloudInfoObj.put("status", status);
                    extInfoObj.put(DeviceDataSource.DeviceFilter.CLOUD_INFO.name(), new JSONObject(JsonUtils.toJson(cloudInfoObj)));
                    // The rewritten JSON goes back into the same resource object, which is then
                    // saved through the repository's local path.
                    cameraResourceInfo.setExtInfoJson(extInfoObj.toString());
                    DeviceRepository.saveCameraResource(cameraResourceInfo).local();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void startServiceCloudManage(final Context context, final int cf, final int fromKey, final String url) {
        // Same CLOUD_MANAGE_RN check as the overload above, but the lookup runs on ThreadManager's
        // long-task pool instead of the io scheduler, and the fallback opens the given url in the
        // common web activity.
        GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_MANAGE_RN)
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
                    startRnServiceCloudManage(context, cf, fromKey);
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
     * Handles results from the purchase flow; only the action "updateCloudInfo" is acted on and
     * every other action is ignored.
     */
    public static void sendCloudBuyEvent(String action, JSONObject endObj) {
        // The hash compare is a cheap pre-check; equals makes the final decision, so a hash match
        // alone never triggers the update.
        if (action.hashCode() == 779046330 && action.equals("updateCloudInfo")) {
            JSONArray cloudSerials = endObj.optJSONArray("cloudSerials");
            for (int index = 0; index < cloudSerials.length(); index++) {
                JSONObject serialObj = cloudSerials.optJSONObject(index);
                // Entries without a status key are skipped; a missing channelNo defaults to 1 and
                // a non-numeric status becomes -1. E.g. {"deviceSerial":"X","status":1} updates
                // channel 1 of X to status 1.
                if (serialObj != null && serialObj.has("status")) {
                    String deviceSerial = serialObj.optString("deviceSerial");
                    int channelNo = serialObj.optInt("channelNo", 1);
                    int status = serialObj.optInt("status", -1);

                    // Empty serials are skipped; for each valid entry the cache write runs before
                    // the event is posted.
                    if (!TextUtils.isEmpty(deviceSerial)) {
                        updateResourceCloudInfo(deviceSerial, channelNo, status);
                        DeviceCloudInfoChangedEvent event = new DeviceCloudInfoChangedEvent(deviceSerial, channelNo, status, 0);
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }
    }
}
