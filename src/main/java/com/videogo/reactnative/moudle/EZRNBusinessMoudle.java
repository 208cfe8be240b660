/*
 * Bridges React Native screens to native business features: each @ReactMethod reads local
 * repository or config data and answers through a Callback, posts an EventBus event for native
 * screens, or opens a native screen through XRouter navigators, ActivityUtil or WebUtil. Work that
 * touches views, dialogs or several repository calls is posted to mHandler on the main looper.
 * Slower work runs on a background thread (bell playback, the download pool, a HikAsyncTask for
 * logout) and hands its result back through mHandler or onPostExecute. The module keeps a lazily
 * created MediaPlayer guarded by its own monitor, and relies on the shared common module to pop
 * native navigation before returning to the main tab. Many entry points return early when there is
 * no current activity.
 */
package com.videogo.reactnative.moudle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.velrenix.appkillermanager.managers.DevicesManager;
import com.velrenix.appkillermanager.managers.KillerManager;
import com.videogo.bluetooth.BeanUtilWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.constant.Config;
import com.videogo.constant.UrlManager;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.SensitivityInfoRepository;
import com.videogo.data.device.ShareInfoRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceModel;
import com.videogo.device.YSDeviceCategory;
import com.videogo.eventbus.mixedevent.CloseNetdiscCollectionSucessModalEvent;
import com.videogo.eventbus.mixedevent.CloudAdvertiseClosedEvent;
import com.videogo.eventbus.mixedevent.PersonalInfoDialogDismissEvent;
import com.videogo.eventbus.mixedevent.ShareEvent;
import com.videogo.eventbus.mixedevent.ValueAddPopupDismissEvent;
import com.videogo.eventbus.reactnative.CloseAdReasonEvent;
import com.videogo.eventbus.reactnative.RefreshMainPageAdEvent;
import com.videogo.eventbus.reactnative.UpdateShareInfoEvent;
import com.videogo.eventbus.userevent.QuitShareDeviceEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.ShakeHelper;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.SensitivityInfo;
import com.videogo.push.PushCache;
import com.videogo.reactnative.R;
import com.videogo.reactnative.eventemitter.RNUserEventEmitter;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.reactnative.navigator.RNDeviceStoryNavigator;
import com.videogo.reactnative.navigator.RNServiceTelNavigator;
import com.videogo.reactnative.util.BitmapUtils;
import com.videogo.restful.bean.resp.ShareInfo;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CollectionUtil;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.util.WebUtil;
import com.videogo.widget.ShareDialog;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.AccountNavigator;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.DeviceDetectNavigator;
import com.videogo.xrouter.navigator.DeviceMediaNavigator;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.DownloadNavigator;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.PersonInfoNavigator;
import com.videogo.xrouter.navigator.PersonalManageNavigator;
import com.videogo.xrouter.navigator.PlayerManagerNavigator;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.ShareNavigator;
import com.videogo.xrouter.navigator.SquareNavigator;
import com.videogo.xrouter.navigator.TerminalMagNavigator;
import com.videogo.xrouter.navigator.UserNavigator;
import com.videogo.xrouter.navigator.VideoTalkNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class EZRNBusinessMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Also returned by getName, so JavaScript finds this module under exactly this string;
     * changing it changes the name the JS side must use.
     */
    public static final String TAG = "EZRNBusinessMoudle";

    /**
     * 微信好友分享
     */
    public static final int SHARE_TYPE_WEIXIN = 3;
    /**
     * Shared common-module instance; redirectMainPage and popToDevicesList call its
     * popNativeNavigation before opening the main tab.
     */
    public EZRNCommonMoudle mEZRNCommonMoudle;

    public ShareDialog shareDialog = null;
    /**
     * Created on the first playDeviceBellFile call and reused for later bells; every access is
     * made while holding this module's monitor, so a new bell cannot interleave with a playback
     * still being prepared.
     */
    public MediaPlayer mediaPlayer = null;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; used for dialogs,
     * navigation and repository work that must not run on the React Native bridge thread.
     */
    public Handler mHandler;

    /**
     * Registers this module for activity events (both callbacks are empty) and fetches the
     * common-module singleton with the same context.
     */
    public EZRNBusinessMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
        mEZRNCommonMoudle = EZRNCommonMoudle.getInstance(reactContext);
    }

    /**
     * Process-wide instance filled in by getInstance; once set, later calls return it no matter
     * which context they pass.
     */
    public static EZRNBusinessMoudle INSTANCE;

    /**
     * Double-checked creation: the unsynchronized check skips locking once the instance exists,
     * and the second check inside the lock keeps two racing callers from each building a module.
     */
    public static EZRNBusinessMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNBusinessMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNBusinessMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public String getName() {
        return TAG;
    }

    /**
     * The result is true only when (the locally cached SYSTEM_PERMISSION_SETTING gray config has
     * switch status 1, or Config.LOGGING is on) and the device helper reports this phone as
     * supported. Example: no cached config and logging off gives false even on a supported phone.
     * Only the local cache is read; no network request is made here.
     */
    @ReactMethod
    public void isGrayConfigInfoValid(Callback successCallback) {
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.SYSTEM_PERMISSION_SETTING).local();

        boolean isDebug = com.videogo.constant.Config.LOGGING;
        boolean support = ((grayConfigInfo != null && grayConfigInfo.getSwitchStatusInt() == 1) || isDebug) && DevicesManager.isSupportDevice();
        successCallback.invoke(support);
    }

    /**
     * Only selectedFriend is forwarded; native subscribers to ShareEvent receive it, and
     * deviceSerial and extra are not read.
     */
    @ReactMethod
    public void didResureSelectedFriends(String deviceSerial, String extra, String selectedFriend) {
        EventBus.getDefault().post(new ShareEvent(selectedFriend));
    }

    /**
     * 跳转到日历云存储回放界面
     *
     * @param deviceSerial
     * @param channelNo
     */
    @ReactMethod
    public void cloudListViewController(final String deviceSerial, final int channelNo) {
        // No current-activity check here, unlike the two playback entry points below; the launch
        // is left entirely to ActivityUtil.
        ActivityUtil.goToCalendarVideoListActivity(deviceSerial, channelNo);
    }


    /**
     * 跳转到日历云存储回放界面
     *
     * @param deviceSerial
     * @param channelNo
     * @param dateInfo
     */
    @ReactMethod
    public void cloudPlaybackViewController(final String deviceSerial, final int channelNo, final ReadableMap dateInfo) {
        // Returns before touching dateInfo when no activity is in the foreground, so nothing is
        // opened from the background.
        if (getCurrentActivity() == null) {
            return;
        }
        // startTime must use the pattern yyyy-MM-dd HH:mm:ss; it is converted to a long timestamp
        // that positions the playback screen. An empty value opens nothing and reports nothing
        // back to JS.
        String timeStr = dateInfo.getString("startTime");

        if (!TextUtils.isEmpty(timeStr)) {
            long date = EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", timeStr);
            ActivityUtil.goToPlaybackActivity(deviceSerial, channelNo, date);
        }
    }

    /**
     * 跳转到日历云存储回放界面单路
     *
     * @param deviceSerial
     * @param channelNo
     * @param dateInfo
     */
    @ReactMethod
    public void cloudPlaybackViewControllerSingle(final String deviceSerial, final int channelNo, final ReadableMap dateInfo) {
        // Same guard and time handling as cloudPlaybackViewController, but the single-channel
        // playback screen is opened instead.
        if (getCurrentActivity() == null) {
            return;
        }

        String timeStr = dateInfo.getString("startTime");

        if (!TextUtils.isEmpty(timeStr)) {
            long date = EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", timeStr);
            ActivityUtil.goToSinglePlaybackActivity(deviceSerial, channelNo, date);
        }
    }

    @ReactMethod
    public void diskPlaybackViewController(final String deviceSerial, final int channelNo) {
        // Guarded like the cloud variants; opens the local (device storage) playback screen
        // through ActivityUtil.
        if (getCurrentActivity() == null) {
            return;
        }
        ActivityUtil.goToLocalPlayback(deviceSerial, channelNo, 0);

    }

    @ReactMethod
    public void getCloudPassword(String deviceSerial, Callback callback) {
        // Looks the device up in the local repository only. The password comes from the
        // DeviceInfoEx wrapper; when that is empty, DevPwdUtil is asked for the stored password of
        // this serial, and whatever it returns, possibly empty, goes to JS.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        String devicePwd = DeviceInfoEx.getInstance(deviceInfo).getPassword();
        if (TextUtils.isEmpty(devicePwd)) {
            devicePwd = DevPwdUtil.getPwd(LocalInfo.getInstance().getApplication(), deviceSerial, 1);
        }
        callback.invoke(devicePwd);
    }


    @ReactMethod
    public void myModuleGetUUID(Callback callback) {
        String uuid = GlobalVariable.APP_UUID.get();
        callback.invoke(uuid);
    }

    @ReactMethod
    public void myModuleGetIsSavedPwd(Callback callback) {
        // Reports the locally stored flag that myModuleUpdateIsSavedPwd below writes.
        boolean isSaverPwd = LocalInfo.getInstance().getIsSaveDevInfo();
        callback.invoke(isSaverPwd);
    }

    @ReactMethod
    public void myModuleGetPushUrl(Callback callback) {
        // Hands JS the push leader host currently held in PushCache.
        String url = PushCache.getLeaderHost();
        callback.invoke(url);
    }

    @ReactMethod
    public void myModuleUpdateIsSavedPwd(boolean isSave) {
        LocalInfo.getInstance().setIsSaveDevInfo(isSave, true);
    }

    @ReactMethod
    public void getDetectAreaByAreaInfoDic(String detectAreaStr, Callback callback) {
        // The JSON is parsed into an area object and decoded before isPartAreaSelect is asked; JS
        // receives the localized "part" or "all" label. When parsing yields null the callback is
        // never invoked, so the JS side gets no answer.
        AlarmMotionDetectAreaInfo areaInfo = JsonUtils.fromJson(detectAreaStr, AlarmMotionDetectAreaInfo.class);
        if (areaInfo != null) {
            areaInfo.decodeDataToArea();
            boolean isSelected = areaInfo.isPartAreaSelect();
            if (isSelected) {
                callback.invoke(LocalInfo.getInstance().getContext().getString(R.string.area_part));
            } else {
                callback.invoke(LocalInfo.getInstance().getContext().getString(R.string.area_all));
            }
        }
    }

    public void getDetectAreaByAreaInfoDicV3(String detectAreaStr, Callback callback) {
        AlarmMotionDetectAreaInfo areaInfo = JsonUtils.fromJson(detectAreaStr, AlarmMotionDetectAreaInfo.class);
        if (areaInfo != null) {
            areaInfo.newDecodeDataToArea();
            boolean isSelected = areaInfo.isPartAreaSelect();
            if (isSelected) {
                callback.invoke(LocalInfo.getInstance().getContext().getString(R.string.area_part));
            } else {
                callback.invoke(LocalInfo.getInstance().getContext().getString(R.string.area_all));
            }
        }
    }

    @ReactMethod
    public void DetectArea(final String deviceSerial, final String areaInfoStr) {

        // Parsing and navigation run on the main thread. The decoded area is wrapped with Parcels
        // so it can travel to the area-setting screen as a parcelable extra; a null parse result
        // opens nothing.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AlarmMotionDetectAreaInfo areaInfo = JsonUtils.fromJson(areaInfoStr, AlarmMotionDetectAreaInfo.class);
                if (areaInfo != null) {
                    areaInfo.decodeDataToArea();
                    XRouter.getRouter().create(DeviceDetectNavigator.class).
                            toAlarmDetectAreaSettingActivity(deviceSerial, Parcels.wrap(areaInfo));
                }
            }
        });
    }

    @ReactMethod
    public void playDeviceBellFile(int bellIndex) {
        if (getCurrentActivity() == null) {
            return;
        }
        // Valid indexes are 1 to 3 and map to files[bellIndex - 1]; for example 3 selects
        // "ring_3.aac". Values such as 0 or 4 return silently with no sound.
        if (bellIndex < 1 || bellIndex > 3) {
            return;
        }
        // Stopping and resetting happen at once on the calling thread, so a bell that is already
        // playing goes quiet before the new one is loaded.
        synchronized (this) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
        // The AssetManager is taken now, while an activity is known to exist, because the worker
        // thread may run after the current activity has changed.
        AssetManager am = getCurrentActivity().getAssets();
        final String[] files = new String[]{"ring_1.aac", "ring_2.aac", "ring_3.aac"};
        // MediaPlayer.prepare() is synchronous and blocks until the file is ready, so loading and
        // starting happen on a new thread rather than on the bridge thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor as the reset block above, so overlapping calls take turns
                // and one call cannot reset the player while another is preparing it.
                synchronized (EZRNBusinessMoudle.this) {
                    try {
                        // AssetManager.openFd only works on assets stored uncompressed in the
                        // package; a failure raises IOException and is handled below.
                        AssetFileDescriptor afd = am.openFd(files[bellIndex - 1]);
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        } finally {
                            // The asset descriptor is closed whether or not setDataSource
                            // succeeds.
                            afd.close();
                        }
                        mediaPlayer.setLooping(false);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 云台控制
     *
     * @param deviceSerial
     * @param isStop
     * @param command
     * @param step
     */
    @SuppressLint("HandlerLeak")
    @ReactMethod
    public void setPtzCommand(String deviceSerial, boolean isStop, int command, int step, final Callback callback) {
        // The anonymous Handler binds to the looper of the thread making this call; the real-play
        // service reports the PTZ result through a Message, and its arg2 is forwarded to JS as the
        // result.
        XRouter.getRouter().create(PlayerManagerNavigator.class).getRealPlayService().setPtzCommand(deviceSerial, isStop, command, step, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                callback.invoke(msg.arg2);
            }
        });
    }

    @ReactMethod
    public void openLivePlayer(String deviceSerial, int channelNo) {
        ActivityUtil.goToLivePlayerActivity(deviceSerial, channelNo, false);
    }

    @ReactMethod
    public void logoutAction() {
        // Logout is skipped when no activity is present, because logout() later uses
        // getCurrentActivity() both in the background step and afterwards.
        if (getCurrentActivity() == null) {
            return;
        }
        logout();
    }


    @ReactMethod
    public void openSquare() {
        XRouter.getRouter().create(SquareNavigator.class).toSquareActivity();
    }

    @ReactMethod
    public void openSquareVideo(String itemDic) {
        // itemDic is a JSON object. With videoType 1, "&f=app" is appended to playUrl and the page
        // is opened with authentication; for example "…?id=9" becomes "…?id=9&f=app". With
        // videoType 2 a SquareVideoInfo is built and its RTSP URL is played natively. Any other
        // type does nothing.
        if (TextUtils.isEmpty(itemDic)) {
            return;
        }
        Activity activity = getCurrentActivity();
        try {
            // Malformed JSON is caught below and only logged.
            JSONObject item = new JSONObject(itemDic);
            if (item.optInt("videoType") == 1) {
                String playUrl = item.optString("playUrl");
                playUrl += "&f=app";
                WebUtil.openUrlWithAuth(activity, playUrl);
            } else if (item.optInt("videoType") == 2) {
                // JSON keys are copied onto differently named fields: viewCount to statPlay,
                // coverUrl to videoCoverUrl, playUrl to ysProtoUrl and deviceStatus to
                // videoStatus; getSquareRtspUrl then builds the stream URL from this object.
                SquareVideoInfo info = new SquareVideoInfo();
                info.videoId = item.optString("videoId");
                info.videoType = item.optInt("videoType");
                info.title = item.optString("title");
                info.statPlay = item.optInt("viewCount");
                info.videoCoverUrl = item.optString("coverUrl");
                info.ysProtoUrl = item.optString("playUrl");
                info.videoStatus = item.optString("deviceStatus");
                info.deviceIsOpenSound = item.optInt("deviceIsOpenSound");
                info.prevue = item.optBoolean("prevue");
                info.startDate = item.optLong("startDate");
                info.endDate = item.optLong("endDate");
                ActivityUtil.gotoSquareRealPlayActivity(activity, info.getSquareRtspUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转到消息列表界面
     */
    @ReactMethod
    public void openNews() {
        ActivityUtil.goToNewsActivity();
    }


    @ReactMethod
    public void openBuyProlongService(String shopUrl) {
        // shopUrl is appended to the store base URL from UrlManager, so it should be a path
        // relative to that base; an empty value opens nothing.
        if (TextUtils.isEmpty(shopUrl)) {
            return;
        }
        String buyService = UrlManager.getInstance().getUrl(UrlManager.URL_STORE) + shopUrl;
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(buyService);
    }

    @ReactMethod
    public void redirectMainPage() {
        // Native navigation is popped first so the main tab is reached without the current stack
        // left underneath it.
        mEZRNCommonMoudle.popNativeNavigation();
        XRouter.getRouter().create(MainNavigator.class).toMainTabActivity();
    }

    @ReactMethod
    public void openSystemPermissionSettingDialog() {
        if (getCurrentActivity() == null) {
            return;
        }
        // Same gate as isGrayConfigInfoValid (switch status 1 or logging on), except that device
        // support is checked further down through the manager's device profile.
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.SYSTEM_PERMISSION_SETTING).local();
        boolean isDebug = com.videogo.constant.Config.LOGGING;
        if (!((grayConfigInfo != null && grayConfigInfo.getSwitchStatusInt() == 1) || isDebug)) {
            return;
        }
        // The manager must be initialised before getDevice is asked; a null device means this
        // phone has no known profile, and no dialog is shown.
        KillerManager.init(LocalInfo.getInstance().getContext());
        if (KillerManager.getDevice() == null) {
            return;
        }
        // The dialog appears only while DETECT_ALERT_NOTICE_DIALOG is true and at least one check
        // fails. The checks are evaluated left to right: the auto-start action is reached only
        // when notifications are enabled and the doze action is not needed.
        if (GlobalVariable.DETECT_ALERT_NOTICE_DIALOG.get() && (!KillerManager.getDevice().isNotificationEnabled(LocalInfo.getInstance().getContext()) ||
                !KillerManager.getDevice().isActionDozeModeNotNecessary(LocalInfo.getInstance().getContext()) ||
                !KillerManager.doActionAutoStart(LocalInfo.getInstance().getContext()))) {
            // Shown 1500 ms after the post. The activity is looked up again when the runnable
            // runs, so the dialog attaches to whatever activity is current at that moment.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View customerView = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.system_permission_setting_content, null);
                    CheckBox customerCheckBox = customerView.findViewById(R.id.system_permission_setting_radio);
                    customerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Ticking the box sets the flag to false; because the gate above
                            // requires it to be true, the dialog is not shown again until the flag
                            // is set back.
                            GlobalVariable.DETECT_ALERT_NOTICE_DIALOG.set(!isChecked);
                        }

                    });
                    // Cancel only dismisses the dialog; the positive button opens the native
                    // system-permission setting screen.
                    new EZDialog.Builder(getCurrentActivity())
                            .setTitle(R.string.system_permission_setting_title)
                            .setView(customerView)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.look_for_more, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    XRouter.getRouter().create(UserNavigator.class).toSystemPermissionSettingActivity();
                                }
                            })
                            .create()
                            .show();
                }
            }, 1500);
        }
    }

    @ReactMethod
    public void openFriendShare(String deviceSerial, int channelNo) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // For an A1 or A1C device owned by this user (not a shared one), sharing always opens on
        // channel 0 with the stored serial. Every other device, or one missing from the local
        // repository, opens on the channel passed in.
        if (deviceInfo != null && (deviceInfo.getEnumModel() == DeviceModel.A1 || deviceInfo.getEnumModel() == DeviceModel.A1C)
                && !deviceInfo.isShare()) {
            XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceInfo.getDeviceSerial(), 0);
            return;
        }
        XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceSerial, channelNo);
    }


    @ReactMethod
    public void openFriendShareWithCamera(String deviceSerial, int channelNo, ReadableMap cameraInfo) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo != null && (deviceInfo.getEnumModel() == DeviceModel.A1 || deviceInfo.getEnumModel() == DeviceModel.A1C)
                && !deviceInfo.isShare()) {
            XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceInfo.getDeviceSerial(), 0);
            return;
        }
        // When the local repository lacks this camera but JS supplied its fields, the map is
        // converted into a CameraInfo and saved locally before the share screen opens.
        CameraInfo cameraInfo1 = CameraRepository.getCamera(deviceSerial, channelNo).local();
        if (cameraInfo1 == null && cameraInfo != null) {
            cameraInfo1 = new BeanUtilWrapper<CameraInfo>().mapToObject(cameraInfo.toHashMap(), CameraInfo.class);
            if (cameraInfo1 != null) {
                CameraRepository.saveCamera(cameraInfo1).local();
            }
        }

        XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceSerial, channelNo);
    }

    /**
     * Required by ActivityEventListener; this module does not act on activity results.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Required by ActivityEventListener; new intents are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 调转至系统权限
     */
    @ReactMethod
    public void openPermissionsHelp() {
        // Skips silently when no activity is available to host the help page.
        if (getCurrentActivity() != null) {
            WebUtil.openSystemPermissionSettingHelp(getCurrentActivity());
        }
    }

    // 微信分享
    @ReactMethod
    public void openWechatShare(final String deviceSerial, final int channelNo) {
        // Runs on the main thread because it shows a wait dialog and later a menu. Share info is
        // fetched from the server; when none exists, its share end time has passed, or the fetch
        // fails, a two-item menu lets the user pick friends (type 1) or comments (type 2); a
        // still-valid share opens the share detail screen.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Utils.showWaitDialog(getCurrentActivity());
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                // The wrapper is created once here and captured by both listener branches, which
                // read the device ID from it when a menu item is chosen.
                DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                // asyncRemote always asks the server instead of using any cached share info, so
                // the expiry check below sees current data.
                ShareInfoRepository.getShareInfo(deviceSerial, channelNo).asyncRemote(new AsyncListener<CameraShareInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // A failed request falls back to the same menu as an absent or expired
                        // share, so the user can still share.
                        super.onError(e);
                        Utils.dismissWaitDialog();
                        List<String> extraDatas = new ArrayList<>();
                        extraDatas.add(getCurrentActivity().getResources().getString(R.string.share_to_friends));
                        extraDatas.add(getCurrentActivity().getResources().getString(R.string.share_to_comments));
                        String[] items = new String[extraDatas.size()];
                        extraDatas.toArray(items);
                        new SelectMenuDialog(getCurrentActivity(), items, new SelectMenuDialog.OnSelectListener() {
                            @Override
                            public void onSelect(SelectMenuDialog dialog, int position) {
                                // Position 0 (friends) records a stat event and shares with type
                                // 1; returning here keeps the position-1 branch from also running.
                                if (position == 0) {
                                    HikStat.onEvent(18080);
                                    XRouter.getRouter().create(ShareNavigator.class).getShareService().shareToWechat(getCurrentActivity(), deviceInfoEx.getDeviceID(), channelNo, 1);
                                    return;
                                }
                                if (position == 1) {
                                    HikStat.onEvent(18081);
                                    XRouter.getRouter().create(ShareNavigator.class).getShareService().shareToWechat(getCurrentActivity(), deviceInfoEx.getDeviceID(), channelNo, 2);
                                }
                            }
                        }).show();
                    }

                    @Override
                    public void onResult(CameraShareInfo cameraShareInfo, From from) {
                        Utils.dismissWaitDialog();
                        // Remaining time is the share end time minus now; for example an end time
                        // equal to the current millisecond gives 0, which counts as expired and
                        // shows the menu.
                        if (cameraShareInfo == null || (cameraShareInfo.getWeixinShareEndTime() - System.currentTimeMillis()) <= 0) {
                            List<String> extraDatas = new ArrayList<>();
                            extraDatas.add(getCurrentActivity().getResources().getString(R.string.share_to_friends));
                            extraDatas.add(getCurrentActivity().getResources().getString(R.string.share_to_comments));
                            String[] items = new String[extraDatas.size()];
                            extraDatas.toArray(items);
                            new SelectMenuDialog(getCurrentActivity(), items, new SelectMenuDialog.OnSelectListener() {
                                @Override
                                public void onSelect(SelectMenuDialog dialog, int position) {
                                    if (position == 0) {
                                        HikStat.onEvent(18080);
                                        XRouter.getRouter().create(ShareNavigator.class).getShareService().shareToWechat(getCurrentActivity(), deviceInfoEx.getDeviceID(), channelNo, 1);
                                        return;
                                    }
                                    if (position == 1) {
                                        HikStat.onEvent(18081);
                                        XRouter.getRouter().create(ShareNavigator.class).getShareService().shareToWechat(getCurrentActivity(), deviceInfoEx.getDeviceID(), channelNo, 2);
                                    }
                                }
                            }).show();
                            return;
                        }
                        // Only the serial and channel are filled in, and the same object is passed
                        // for both share-info parameters of the detail screen.
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.setDeviceSerial(deviceSerial);
                        shareInfo.setChannelNo(channelNo);
                        XRouter.getRouter().create(ShareNavigator.class).toShareDetailActivity(SHARE_TYPE_WEIXIN, shareInfo, shareInfo);
                    }
                });
            }
        });
    }

    // 微信关联
    @ReactMethod
    public void openWeiXinAssociate(final String deviceSerial) {

    }

    @ReactMethod
    public void openWishPage() {
        XRouter.getRouter().create(UserNavigator.class).toWishListActivity();
    }

    @ReactMethod
    public void pushTelephoneAlarmService(String deviceID) {
        if (getCurrentActivity() == null) {
            return;
        }
        // A local flag chooses between the React Native telephone-alarm screen (started with 1005)
        // and the web page at the detection telephone-alarm path.
        if (LocalInfo.getInstance().isTelephoneAlarmRN()) {
            RNServiceTelNavigator.startRnServiceTel(getCurrentActivity(), 1005);
        } else {
            WebUtil.openTelAramService(getCurrentActivity(), UrlManager.PATH_DETECTION_TEL_ALARM_SERVICE);
        }
    }

    @ReactMethod
    public void pushDefencePlanSetting(String deviceID) {
        XRouter.getRouter().create(DeviceDetectNavigator.class).toDefenceScheduleActivity(deviceID);
    }

    @ReactMethod
    public void pushHACDefencePlanSetting(String deviceID) {
        // Needs the device in the local repository: its V2 defence schedule is wrapped with
        // Parcels and sent with the true flag; an unknown serial opens nothing.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceID, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo != null) {
            XRouter.getRouter().create(DeviceDetectNavigator.class).toDefenceScheduleActivity(deviceID, true, Parcels.wrap(deviceInfo.getDefenceScheduleV2()));
        }
    }

    @ReactMethod
    public void openMsgPlayBackVC(String deviceId, String imgUrl) {
        // Only closes the current activity; no playback screen is opened here.
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void openAddShareVC(String deviceId) {
        //跳转到添加设备子账号之家
        XRouter.getRouter().create(AddDeviceNavigator.class).toShareDeviceActivity(deviceId);
        // The current activity is finished after the navigation call, so the new screen replaces
        // it.
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void refreshMainPageAd() {
        // Native listeners for RefreshMainPageAdEvent reload the main-page advert; nothing is
        // returned to JS.
        EventBus.getDefault().post(new RefreshMainPageAdEvent());
    }

    /**
     * 关闭RN网盘收藏成功弹窗
     */
    @ReactMethod
    public void closeRNCollectionModal() {
        EventBus.getDefault().post(new CloseNetdiscCollectionSucessModalEvent());
    }

    @ReactMethod
    public void checkClientConfigVersion(Callback callback) {
        // Reads only the locally cached client version info and reports true solely when its
        // update type equals 2; a missing record reports false.
        ClientVersionInfo clientVersionInfo = SystemConfigRepository.checkClientConfigVersion().local();
        callback.invoke(clientVersionInfo != null && clientVersionInfo.getUpdateType() == 2);
    }

    @ReactMethod
    public void closeNetdiscOperation() {
        // Lets native subscribers know the netdisc advert was closed from the React Native side.
        EventBus.getDefault().post(new CloudAdvertiseClosedEvent());
    }

    @ReactMethod
    public void getImageByPoint(String deviceSerial, String imageUrl, int imageWidth, int imageHeight, int containerWidth, int containerHeight, Callback callback) {
        LogUtil.debugLog(TAG, deviceSerial + imageUrl + imageWidth + imageHeight + containerWidth + containerHeight);
    }


    @ReactMethod
    public void loadSdcardRedPointFlag(final String deviceSeries, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSeries, DeviceDataSource.ALL_FILTER).local();
            }
        });
    }

    @ReactMethod
    public void removeSdcardRedPointFlag(final String deviceSeries) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSeries, DeviceDataSource.ALL_FILTER).local();
            }
        });
    }

    @ReactMethod
    public void getCameraInfoBySerial(final String deviceSerial, final int channelNo, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraInfo info = CameraRepository.getCamera(deviceSerial, channelNo).local();
                if (info != null) {
                    // The camera is serialised to JSON; when it is not found the callback is never
                    // invoked, unlike getNewCameraInfoBySerial below, which answers with an empty
                    // string.
                    callback.invoke(JsonUtils.toJson(info));
                }
            }
        });
    }

    @ReactMethod
    public void getNewCameraInfoBySerial(final String deviceSerial, final int channelNo, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraInfo info = CameraRepository.getCamera(deviceSerial, channelNo).local();
                if (info != null) {
                    // Always answers exactly once: the camera as JSON, or "" when the local
                    // repository has no match for this serial and channel.
                    callback.invoke(JsonUtils.toJson(info));
                } else {
                    callback.invoke("");
                }
            }
        });
    }


    @ReactMethod
    public void onValueAddPopupClose() {
        // Notifies native subscribers that the value-add popup was dismissed.
        EventBus.getDefault().post(new ValueAddPopupDismissEvent());
    }

    @ReactMethod
    public void showAboutViewController() {
        // The next several show* methods only route to native screens through XRouter navigators,
        // with no activity check or parameters.
        XRouter.getRouter().create(PersonalManageNavigator.class).toPersonalAboutActivity();
    }

    @ReactMethod
    public void showAccountSettingViewController() {
        XRouter.getRouter().create(PersonInfoNavigator.class).toPersonInfoActivity();
    }

    @ReactMethod
    public void showAlbumModuleViewController() {
        XRouter.getRouter().create(AccountNavigator.class).toImagesManagerActivity();
    }

    @ReactMethod
    public void showWishListViewController() {
        XRouter.getRouter().create(UserNavigator.class).toWishListActivity();
    }

    @ReactMethod
    public void showToolsViewController() {
        XRouter.getRouter().create(AccountNavigator.class).toPersonalToolsActivity();
    }

    @ReactMethod
    public void showSafeSettingViewController() {
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountSecurityActivity();
    }

    @ReactMethod
    public void showIspController() {
        XRouter.getRouter().create(PersonalManageNavigator.class).toIspSettingActivity();
    }

    @ReactMethod
    public void showServiceCenterViewController() {
        if (getCurrentActivity() == null) {
            return;
        }
        // The help-service URL is opened in the common web activity, which needs a current
        // activity to start from.
        String path = UrlManager.getInstance().getUrl(UrlManager.URL_HELP_SERVICE);
        com.videogo.util.WebUtil.openUrlByCommonWebActivity(getCurrentActivity(), path);
    }

    @ReactMethod
    public void showHelpCenterViewController() {
        XRouter.getRouter().create(WebNavigator.class).toCustomerServiceActivity("Androidmessage");
    }

    @ReactMethod
    public void showDebugServicesSetViewController() {
    }

    @ReactMethod
    public void showDeviceStoryDetail(final String deviceSerial) {
        // Channel 1 is fixed; both the device and its channel-1 camera must be in the local
        // repository, otherwise nothing opens.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        CameraInfo camera = CameraRepository.getCamera(deviceSerial, 1).local();
        if (deviceInfo == null || camera == null) {
            return;
        } else {
            RNDeviceStoryNavigator.startRnDeviceStory(getCurrentActivity(), deviceSerial, 1, deviceInfo.getName(), deviceInfo, camera);
        }
    }

    @ReactMethod
    public void onDeviceStoryShareImage(final String filePath) {
        // The bitmap is loaded on the download pool; only the failure toast is shown, on the main
        // thread, and a successful load shows nothing.
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.getBitMBitmap(filePath);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            ToastUtils.showShort(R.string.rn_load_failed_unable_to_save);
                        }
                    }
                });
            }
        });
    }

    @ReactMethod
    public void onDeviceStoryDownloadImage(final String deviceSerial, final String imageUrl) {
        if (getCurrentActivity() == null) {
            return;
        }
        // The image is fetched off the main thread, then checks, file writing and toasts happen on
        // the main thread through mHandler.
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.getBitMBitmap(imageUrl);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            ToastUtils.showShort(R.string.rn_save_failure);
                        } else {
                            // Both storage checks show the same save-failure toast so JS does not
                            // need to tell the causes apart.
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtils.showShort(R.string.rn_save_failure);
                                return;
                            }
                            // 至少需要 10MB 剩余空间
                            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                                ToastUtils.showShort(R.string.rn_save_failure);
                                return;
                            }
                            LocalInfo.getInstance();
                            // The device's supported resolution feeds the generated file name; an
                            // unknown device uses an empty string.
                            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                            String resolution = deviceInfo == null ? "" : deviceInfo.getSupports().getSupportResolution();
                            // A null path from the generator aborts quietly with no toast.
                            String pictureUrl = GenerateFilePath.generateFilePath(LocalInfo.getFilePath(), "", deviceSerial, resolution);
                            if (pictureUrl == null) {
                                return;
                            }
                            // The thumbnail path is derived from the picture path before ".jpg" is
                            // added, so both names then receive the extension separately.
                            String thumbnailUrl = GenerateFilePath.generateThumbnailPath(pictureUrl);
                            if (thumbnailUrl == null) {
                                return;
                            }
                            pictureUrl += ".jpg";
                            thumbnailUrl += ".jpg";
                            // A failed write of either file ends the flow without a toast or
                            // database entry.
                            if (!GenerateFilePath.saveBitmap2file(bitmap, pictureUrl, thumbnailUrl)) {
                                return;
                            }
                            // Asks the media scanner to index the new thumbnail file so it appears
                            // in gallery apps.
                            getCurrentActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(thumbnailUrl))));
                            // Records the saved picture and thumbnail in the download service's
                            // image database for this device.
                            XRouter.getRouter().create(DownloadNavigator.class).getDownloadService().insertImageDatabase(getCurrentActivity(), deviceSerial, pictureUrl, thumbnailUrl);
                            ToastUtils.showShort(R.string.rn_save_success);
                        }
                    }
                });
            }
        });
    }

    @ReactMethod
    public void onDeviceStorySharePress(String deviceSerial) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        ShareNavigator shareNavigator = XRouter.getRouter().create(ShareNavigator.class);
        // The channel comes from the stored device record, not from the caller.
        shareNavigator.toFriendShareActivity(deviceSerial, deviceInfo.getChannelNumber());
    }

    @ReactMethod
    public void onRnDialogClosed(String key, String id) {
        // Only the key "ServiceIntegralSystem" is forwarded as a close-reason event; every other
        // key is ignored.
        if (key.equals("ServiceIntegralSystem")) {
            EventBus.getDefault().post(new CloseAdReasonEvent(key, id));
        }
    }

    @ReactMethod
    public void onPersonalInfoModifyDialogClose() {
        EventBus.getDefault().post(new PersonalInfoDialogDismissEvent());
    }

    @ReactMethod
    public void invokeNativeQuitSharing(final String deviceSeris, final int chanelNo) {
        // Runs on the main thread: removes the local camera, its camera resources and its AI
        // resources, updates AI gather state per group, refreshes all camera groups and then
        // leaves the screen. The order matters because refreshAllGroup should see the data after
        // the deletions.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraRepository.deleteCamera(deviceSeris, chanelNo).local();
                List<AiResourceInfo> aiResourceInfos = DeviceRepository.getAiResources(deviceSeris).local();
                List<CameraResourceInfo> cameraResourceInfos = DeviceRepository.getCameraResources(deviceSeris).local();
                if (!CollectionUtil.isEmpty(cameraResourceInfos)) {
                    DeviceRepository.deleteCameraResources(cameraResourceInfos).local();
                }
                if (!CollectionUtil.isEmpty(aiResourceInfos)) {
                    DeviceRepository.deleteAiResources(aiResourceInfos).local();
                    // The set removes duplicate group IDs; for example resources in groups 5, 5
                    // and 7 lead to one save for 5 and one for 7.
                    Set<Integer> set = new HashSet<Integer>();
                    for (AiResourceInfo aiResourceInfo : aiResourceInfos) {
                        if (aiResourceInfo != null) {
                            set.add(aiResourceInfo.getGroupId());
                        }
                    }
                    if (!CollectionUtil.isEmpty(set)) {
                        // Every affected group gets false through saveAiGahterInfos.
                        boolean isNotApply = false;
                        for (Integer integer : set) {
                            if (integer != null) {
                                DeviceRepository.saveAiGahterInfos(integer, isNotApply).local();
                            }
                        }
                    }

                }
                CameraGroupHelper.INSTANCE.refreshAllGroup();

                Activity activity = ActivityStack.getInstance().getLastActivity();
                // The top activity is matched by its fully qualified class name. On that screen
                // the quit event lets it update its list while the current activity closes; from
                // anywhere else the user is sent to the main tab instead.
                if (activity != null && "com.videogo.videoshare.myshare.MyShareActivity".equals(activity.getClass().getName())) {
                    EventBus.getDefault().post(new QuitShareDeviceEvent(deviceSeris, chanelNo));
                    getCurrentActivity().finish();
                } else {
                    getCurrentActivity().finish();
                    XRouter.getRouter().create(MainNavigator.class).toMainTabActivity();
                }
            }
        });

    }

    @ReactMethod
    public void startPermissionSettingPage(String actionStr) {
        // An empty action falls back to the app-details settings screen. Any exception, such as no
        // activity to handle the action or no current activity, is caught and only logged.
        if (TextUtils.isEmpty(actionStr)) {
            actionStr = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        }
        try {
            getCurrentActivity().startActivity(new Intent(actionStr));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @ReactMethod
    public void startNotificationLinstenerSetting() {
        if (getCurrentActivity() == null) {
            return;
        }
        // Opens the system notification-listener settings; the guard above keeps this from running
        // without an activity.
        getCurrentActivity().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }


    @ReactMethod
    public void moveDetectViewController(final String deviceSerial, float deviceHeight) {
        // Needs the device locally. Sensitivity data is fetched asynchronously, stored on the
        // device record and saved before navigating; support value 2 selects the C31 sensitivity
        // screen, any other value the general detection-sensitivity screen.
        final DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo != null) {
            SensitivityInfoRepository.getSensitivityInfo(deviceSerial, deviceInfo.getChannelNumber())
                    .asyncGet(new AsyncListener<List<SensitivityInfo>, VideoGoNetSDKException>() {
                        @Override
                        public void onResult(List<SensitivityInfo> sensitivityInfoList, From from) {
                            deviceInfo.setSensitivityInfos(sensitivityInfoList);
                            DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
                            if (deviceInfo.getSupports().getSupportSensibilityAdjust() == 2) {
                                XRouter.getRouter().create(DeviceDetectNavigator.class).toC31AlertSensibilityActivity(deviceSerial);
                            } else {
                                XRouter.getRouter().create(DeviceDetectNavigator.class).toDetectionSensitivityActivity(deviceSerial);
                            }
                        }
                    });
        }
    }

    @ReactMethod
    public void toBrightAdjustPage(String deviceSerial, int channelNo) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).toBrightAdjustActivity(deviceSerial, channelNo);
    }


    @ReactMethod
    public void startRemoteCare(ReadableMap careInfo) {
        String deviceSerial = careInfo.getString("deviceSerial");
        // Remote care always opens channel 1, whatever the care info holds.
        int channelNo = 1;
        ActivityUtil.goToWatchPlayerActivity(deviceSerial, channelNo);
    }

    @ReactMethod
    public void startVideoTalk(ReadableMap wechatVideoInfo) {
        int isVodEncrypt = 0;
        String babyName = wechatVideoInfo.getString("babyName");
        String imgPath = wechatVideoInfo.getString("avatarPath");
        String deviceSerial = wechatVideoInfo.getString("deviceSerial");
        String videoToken = wechatVideoInfo.getString("token");
        String svrIpStr = wechatVideoInfo.getString("serverAddr");
        String svrPortStr = wechatVideoInfo.getString("serverPort");
        // The server port arrives as a string; a value such as "8000" becomes 8000, while a
        // non-numeric value throws NumberFormatException and no call screen opens. isVodEncrypt is
        // always passed as 0.
        int svrPort = Integer.parseInt(svrPortStr);
        XRouter.getRouter().create(VideoTalkNavigator.class).toVideoTalk(isVodEncrypt, babyName, imgPath, deviceSerial, videoToken, svrIpStr, svrPort);
    }

    @ReactMethod
    public void showMyShareViewController() {
        XRouter.getRouter().create(ShareNavigator.class).toMyShareActivity();
    }

    @ReactMethod
    public void acquirePanormaicImage(Activity activity, String imageUrl) {
    }

    @ReactMethod
    public void voicePlanToAudioVoice(int bellIndex, String deviceSeries) {
        // bellIndex is passed for both index parameters, with an empty Parcels wrapper and the
        // true flag.
        XRouter.getRouter().create(DeviceMediaNavigator.class).toNewRemindVoiceActivity(deviceSeries, bellIndex, bellIndex, Parcels.wrap(null), true);
    }

    @ReactMethod
    public void updateSharemng() {
        LogUtil.d("updateSharemng", "updateSharemng");
        // Native share-management screens listening for UpdateShareInfoEvent reload their data.
        EventBus.getDefault().post(new UpdateShareInfoEvent());
    }

    @ReactMethod
    public void PIRSetting(String deviceSerial, int channelNO) {
        // Needs the device locally. Doorbells open the "DoorRingAreaSetting" module and security
        // lamps the "LighterAreaSetting" module, both with the stored channel number; other
        // categories open nothing.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo == null) {
            return;
        }
        if (deviceInfo.getYsDeviceCategory() == YSDeviceCategory.DoorBell) {
            RNDeviceSettingNavigator.startRnModulePIRSetting(getCurrentActivity(), deviceInfo.getDeviceSerial(), deviceInfo.getChannelNumber(), "DoorRingAreaSetting", false);
        } else if (deviceInfo.getYsDeviceCategory() == YSDeviceCategory.SecurityLamp) {
            RNDeviceSettingNavigator.startRnModulePIRSetting(getCurrentActivity(), deviceInfo.getDeviceSerial(), deviceInfo.getChannelNumber(), "LighterAreaSetting", false);
        }
    }

    @ReactMethod
    public void popToDevicesList() {
        // Same sequence as redirectMainPage: pop native navigation, then show the main tab.
        mEZRNCommonMoudle.popNativeNavigation();
        XRouter.getRouter().create(MainNavigator.class).toMainTabActivity();
    }

    @ReactMethod
    public void releasePtzControl(String deviceSerials) {
        // Releases PTZ control for the given serial through the real-play service used by
        // setPtzCommand.
        XRouter.getRouter().create(PlayerManagerNavigator.class).getRealPlayService().releasePtzControl(deviceSerials);
    }


    /**
     * RN 分享
     *
     * @param shareInfoJson
     */
    @ReactMethod
    public void share(String shareInfoJson) {
        // The whole flow sits in one try block, so JSON errors and failures in capture or
        // navigation are only logged.
        try {
            Activity activity = getCurrentActivity();
            if (TextUtils.isEmpty(shareInfoJson)) {
                return;
            }

            JSONObject jsObj = new JSONObject(shareInfoJson);
            // With type "screenCapture" the current screen is captured as bytes and passed with
            // the JSON; a null capture opens no share screen. Any other type passes the JSON
            // alone.
            if ("screenCapture".equals(jsObj.optString("type"))) {
                byte[] snapBitmap = ShakeHelper.getInstance(activity).screenCapture(activity);
                if (snapBitmap != null) {
                    XRouter.getRouter().create(WebNavigator.class).toShareActivity("share", shareInfoJson, snapBitmap);
                }
            } else {
                XRouter.getRouter().create(WebNavigator.class).toShareActivity("share", shareInfoJson);
            }
            // The fade transition is applied after the share screen is launched so it replaces the
            // default animation; it is skipped without an activity.
            if (activity != null) {
                activity.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logout runs in a HikAsyncTask. doInBackground reads the first parameter into isLogout, logs
     * out through the login service and clears VIDEO_LEVEL_TIP. onPostExecute then either tells
     * React Native the user is logged out, or closes the single activities, moves the task back,
     * finishes and kills the process. Since execute(true) is used, isLogout becomes true on this
     * path.
     */
    private void logout() {
        new HikAsyncTask<Boolean, Void, Void>() {
            // Written by doInBackground and read in onPostExecute; it holds the flag passed to
            // execute.
            public boolean isLogout = false;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Boolean... params) {
                if (params != null && params.length > 0) {
                    isLogout = params[0];
                }
                XRouter.getRouter().create(ServiceNavigator.class).getLoginService().logout(getCurrentActivity(), isLogout);
                GlobalVariable.VIDEO_LEVEL_TIP.set(false);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                if (isLogout) {
                    // Sends a login event with code 0 plus the current global user name and
                    // session ID so the JS side can update its login state.
                    RNUserEventEmitter.sendRNLoginEvent(0, LocalInfo.getInstance().getGlobalUserName(), LocalInfo.getInstance().getSessionID());
                } else {
                    ActivityStack.getInstance().finishAllSingleActivitys();
                    getCurrentActivity().moveTaskToBack(true);
                    getCurrentActivity().finish();
                    // Ends the whole app process after the task is moved back and the activity is
                    // finished.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }

        }.execute(true);
    }


}
