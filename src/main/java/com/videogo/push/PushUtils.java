/*
 * Connects the app to a push client obtained through XRouter: creates that client lazily,
 * initializes it with session, user and server options, turns push on and off, and forwards each
 * received message to the notification handler. Initialization may first delete three long-link
 * files on an IO thread, then always runs on the main thread. Messages from the client listener or
 * from raw JSON become a NOTIFICATION_RECEIVED_ACTION intent, handed straight to the notification
 * service in the main process and broadcast from any other process.
 */
package com.videogo.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.videogo.constant.Constant;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.BroadcastUtil;
import com.videogo.util.Config;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.NewPushNavigator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class PushUtils {

    public static String TAG = "EzPush_PushUtils";
    /**
     * Cached client, null until getEzPushClient first runs; nothing in this class sets it back to
     * null.
     */
    public static IIotPushClient iIotPushClient;
    public static boolean enterFlutterDetail = false;
    public static boolean hasOutSideMessage = false;//暂时标记有外部来的推送消息

    /**
     * Deletes dev_masterkey, dev_info and dev_id under LocalInfo.getFilePath(); a missing file
     * counts as deleted, so the result is false only if some existing file could not be removed.
     */
    public static boolean deleteLongLinkFile() {
        File mFileMasterKey = new File(LocalInfo.getFilePath() + "/dev_masterkey");
        boolean isDeletedSuccess = mFileMasterKey.exists() ? mFileMasterKey.delete() : true;
        File mFileMasterInfo = new File(LocalInfo.getFilePath() + "/dev_info");
        // The delete sits left of the &&, so it runs even when an earlier delete failed.
        isDeletedSuccess = (mFileMasterInfo.exists() ? mFileMasterInfo.delete() : true) && isDeletedSuccess;
        File mFileMasterId = new File(LocalInfo.getFilePath() + "/dev_id");
        isDeletedSuccess = (mFileMasterId.exists() ? mFileMasterId.delete() : true) && isDeletedSuccess;
        return isDeletedSuccess;
    }

    public static IIotPushClient getEzPushClient() {
        if (iIotPushClient == null) {
            // The international flag picks the client variant only on first creation; a later flag
            // change keeps the cached one.
            if (Config.INSTANCE.getIntl())
               {
                iIotPushClient = XRouter.getRouter().create(NewPushNavigator.class).getEzPushClientIntl();
             }
            else{
                iIotPushClient = XRouter.getRouter().create(NewPushNavigator.class).getEzPushClient();
            }
        }

        return iIotPushClient;
    }

    public static String getRegisterTokenJson() {
        // Creates the client if needed and logs the JSON before returning it.
        String registerTokenJson = getEzPushClient().getRegisterTokenJson();
        LogUtil.i(TAG, "getRegisterTokenJson : " + registerTokenJson);
        return registerTokenJson;
    }

    public static void initPushServer(Context context) {
        LogUtil.d(TAG, "initPushServer");

        // When set, deletion runs off the main thread and init follows on the main thread on both
        // success and error.
        if (GlobalVariable.IS_DELETE_LONGLINK_KEY.get()) {


            Observable.defer(new Callable<ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> call() throws Exception {
                    return Observable.just(deleteLongLinkFile());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //:do nothing
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // The flag stays set only if some deletion failed, so the next
                            // initPushServer call tries again.
                            GlobalVariable.IS_DELETE_LONGLINK_KEY.set(!aBoolean);
                            initPushServerInternal(context);
                        }

                        @Override
                        public void onError(Throwable e) {
                            //:初始化
                            initPushServerInternal(context);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            //:初始化
            initPushServerInternal(context);
        }
    }

    public static void initPushServerInternal(Context context) {
        getEzPushClient().init(context, new IIotPushOptions() {

            @NotNull
            @Override
            public String getConfigPath() {
                // External app files directory with a slash appended.
                return context.getExternalFilesDir(null)+"/";
            }

            @NotNull
            @Override
            public String getAppType() {
                return CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
            }

            @NotNull
            @Override
            public String getSession() {
                // The client gets the MD5 string of the session id, not the id itself.
                return MD5Util.getMD5String(VideoGoNetSDK.getInstance().getSessionID());
            }

            @NotNull
            @Override
            public String getUserId() {
                return LocalInfo.getInstance().getUserID();
            }

            @NotNull
            @Override
            public String getPhoneId() {
                return LocalInfo.getInstance().getHardwareCode();
            }

            @Override
            public int getServerPort() {
               SystemConfigInfo systemConfigInfo= SystemConfigRepository.getSystemConfig().local();
               // Without a locally cached system config, port 8666 and, below, an empty address
               // are used.
               return systemConfigInfo==null?8666: systemConfigInfo.getPushDasPort();
            }

            @NotNull
            @Override
            public String getServerAddress() {
                SystemConfigInfo systemConfigInfo = SystemConfigRepository.getSystemConfig().local();
                return systemConfigInfo == null?"": systemConfigInfo.getPushDasDomain();

            }


        }, new IotMsgReceiverListener() {
            // The client's alert is forwarded as the message, username is dropped, and protocol
            // type is passed as 0.
            @Override
            public void onMsgReceiver(@NotNull String id, @NotNull String ext, @NotNull String alert, @NotNull String username, long pushTime) {
                //:转发推送
                transmitNotification(context, id, alert, ext, pushTime, 0);
            }
        });
    }

    public static IotPushReceiverInfo parseIntentFromClick(Intent intent) {
        return getEzPushClient().parseIntentFromClick(intent);
    }

    public static void startPushServer(Context context) {
        // Nothing is turned on while logged out; stopPushServer has no such check.
        if (LocalInfo.getInstance().isLogout()) {
            return;
        }
        LogUtil.d(TAG, "startPushServer");
        getEzPushClient().turnOnPush();
    }

    public static void stopPushServer(Context context) {
        LogUtil.d(TAG, "stopPushServer");
        getEzPushClient().turnOffPush();
    }


    /**
     * 转发下发推送消息
     *
     * @param content 原始消息内容
     */
    public static void transmitNotification(Context context, String content, int protoType) {
        // Empty content is logged and dropped. The JSON must carry id, ext and message or nothing
        // is sent, and a missing t becomes -1, so {"id":"a","ext":"e","message":"m"} forwards with
        // t -1.
        if (TextUtils.isEmpty(content)) {
            LogUtil.infoLog(TAG, "transmitNotification content empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("id") && jsonObject.has("ext") && jsonObject.has("message")) {
                transmitNotification(context, jsonObject.getString("id"), jsonObject.getString("message"), jsonObject.getString("ext"), jsonObject.optLong("t", -1), protoType);
            }
        } catch (Exception e) {
            // Malformed JSON only prints a stack trace; the caller sees no failure.
            e.printStackTrace();
        }

    }

    /**
     * 转发下发推送消息
     */
    public static void transmitNotification(Context context, String id, String message, String ext, long t, int protoType) {
        // All five extras are attached whether or not they are empty, including a t of -1.
        Intent transmitIntent = new Intent(PushConsts.NOTIFICATION_RECEIVED_ACTION);
        transmitIntent.putExtra(PushConsts.NOTIFICATION_ID, id);
        transmitIntent.putExtra(PushConsts.NOTIFICATION_MESSAGE, message);
        transmitIntent.putExtra(PushConsts.NOTIFICATION_EXT, ext);
        transmitIntent.putExtra(PushConsts.NOTIFICATION_T, t);
        transmitIntent.putExtra(PushConsts.PROTO_TYPE, protoType);
        // In the main process the intent goes directly to the notification service with no
        // broadcast; other processes send it through BroadcastUtil with the AndroidpnReceiver
        // string.
        if (TextUtils.equals(LocalInfo.getInstance().getRunningProcessName(), Constant.PROCESS_NAME_MAIN)) {
            XRouter.getRouter().create(MainNavigator.class).getPushNotificationService().receiveNotification(context, transmitIntent);
        } else {
            BroadcastUtil.sendBroadcast(context, transmitIntent, "com.videogo.androidpn.AndroidpnReceiver");
        }
    }
}
