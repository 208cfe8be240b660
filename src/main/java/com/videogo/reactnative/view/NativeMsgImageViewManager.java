/*
 * Backs a React Native native view that shows a message picture. JS sends named commands that
 * receiveCommand runs against the ViewHolder stored in the view tag. showMsgImage then chooses one
 * of three paths: a round 40dp head cut from the face rectangle or taken from the avatar, a full
 * picture loaded by Glide with decryption extras, or a video-frame picture loaded by
 * AlertImageLoader. Load paths show a placeholder, write download progress and send ReactEvents
 * back to JS on success, failure or encryption. Failures other than decryption retry at most
 * twice, 200 ms apart. EventBus handlers act on mViewHolder, the holder that last received a
 * command, so face edits and corrections made elsewhere redraw that view.
 */
package com.videogo.reactnative.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.videogo.alarm.AnalysisData;
import com.videogo.common.ActivityStack;
import com.videogo.common.MsgSubType;
import com.videogo.data.cateye.CatEyeRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.eventbus.cateyeevent.CorrectDetecterRecordDoneEvent;
import com.videogo.eventbus.reactnative.WriteParamsEvent;
import com.videogo.exception.GlideExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptFileOpener;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.progress.ProgressTarget;
import com.videogo.glide.transformation.DynamicImagTransform;
import com.videogo.glide.transformation.FactRectTransformation;
import com.videogo.glide.transformation.GlideCircleTransformation;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.log.event.AlarmCoverLoadEvent;
import com.videogo.message.AlertImageLoader;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.eventbus.RNDevPwdEvent;
import com.videogo.reactnative.moudle.EZRNMessaageMoudle;
import com.videogo.util.BitmapUtil;
import com.videogo.util.BitmapUtils;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.FileUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.Utils;
import com.videogo.widget.AlertImageView;
import com.videogo.widget.EZPasswordUtils;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.loading.LoadingTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表图片
 */
public class NativeMsgImageViewManager extends SimpleViewManager<View> {

    /**
     * 消息列表图片
     * @param context
     */
    public NativeMsgImageViewManager(ReactApplicationContext context) {
        // The application context inflates layouts and supplies strings and drawables. It also
        // holds the lifecycle listener and sends JS events, so it is used for every view this
        // manager creates.
        this.mContext = context;
    }

    public static final String TAG = "NativeMsgImageViewManager";
    /**
     * getName returns this string, and JS looks up the native component by it.
     */
    public static final String REACT_CLASS = "RNMessageImageView";

    public ReactApplicationContext mContext;

    public ViewHolder mViewHolder;

    //指令
    public static final int SHOW_IMAGE_VIEW = 1;
    public static final int SHOW_IMAGE_PASSWORD = 2;
    public static final int UPDATE_FACE_INFO = 3;
    public static final int CLEAR_FACE_INFO = 4;
    public static final int REQUEST_LAYOUT = 5;

    /**
     * Per-view state, created in createViewInstance and stored as the view tag. The command, event
     * and load methods all read and write the same holder, so they share state for that view.
     */
    public class ViewHolder {
        public ContainerCardView layout;
        public AlertImageView image;
        public LoadingTextView progress;
        public ImageViewCircle head;

        /**
         * Keeps the last message that parsed. A later showImageView whose JSON fails to parse
         * leaves this value as it was.
         */
        public MsgInfo msgInfo;
        /**
         * When true, showMsgImage shows the round head thumbnail instead of the full picture.
         */
        public boolean needCutWithRect;

        /**
         * Only the value 1, together with msgInfo.isSupportVideoImage(), sends loading down the
         * video-frame path and its password check.
         */
        public int isVideoMode;
        /**
         * Filled by onDecryptFail on the video-frame path. checkSafePassword compares the entered
         * password against it while video mode is on.
         */
        public String passwordMd5;
        /**
         * Only the URL overload of loadImage reads or writes this field. The MsgInfo overload and
         * the head path leave it unchanged.
         */
        public int loadPictureState = 0;    //1表示loadPicture,2表示加载成功,3表是加载失败

        /**
         * Holders are only created by createViewInstance.
         */
        private ViewHolder() {
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        // Records the activity at creation. getCurrentActivity falls back to it when the React
        // context has none, and onHostDestroy compares against it.
        mActivity = reactContext.getCurrentActivity();
        // The inflated root is cast to ContainerCardView, so the layout's root element must be
        // that type. The image, progress and head views are looked up by id under it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_image_detail_layout, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.layout = (ContainerCardView) view;
        viewHolder.image = (AlertImageView) view.findViewById(R.id.image);
        viewHolder.progress = (LoadingTextView) view.findViewById(R.id.progress);
        viewHolder.head = (ImageViewCircle) view.findViewById(R.id.head);
        // The same listener object is passed each time a view is created.
        mContext.addLifecycleEventListener(mLifecycleEventListener);
        // receiveCommand reads this tag back and ignores commands for views without a holder.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // Maps the command names JS dispatches to the integer ids switched on in receiveCommand.
        return MapBuilder.of(
                "showImageView", SHOW_IMAGE_VIEW,
                "showPasswordAlertViewController", SHOW_IMAGE_PASSWORD,
                "updateFaceInfo", UPDATE_FACE_INFO,
                "clickNotThisManUpdateFaceInfo", CLEAR_FACE_INFO,
                "requestLayout", REQUEST_LAYOUT
        );
    }

    @Override
    public void receiveCommand(View view, int commandId, @Nullable ReadableArray args) {
        LogUtil.d(TAG, "commandId:" + commandId);
        // The holder comes from the view tag, so every command acts on the view it was sent to.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            return;
        }
        // Recorded before dispatch so the EventBus handlers later target this view.
        mViewHolder = viewHolder;
        switch (commandId) {
            case SHOW_IMAGE_VIEW:
                // Argument 0 is the message as a JSON string, argument 1 is the video-mode flag as
                // a string, and argument 2 is the face-cut boolean.
                LogUtil.d(TAG, "MsgInfo:" + args.getString(0));
                MsgInfo msgInfo = null;
                try {
                    // A parse failure is caught, msgInfo stays null, and the holder's previous
                    // message is used instead.
                    msgInfo = JsonUtils.fromJson(args.getString(0), MsgInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each message that parses replaces the one on the holder, so the password dialog,
                // face updates and corrections act on the message currently shown.
                if (msgInfo != null) {
                    viewHolder.msgInfo = msgInfo;
                }
                // Nothing is shown until at least one message has parsed for this view.
                if (viewHolder.msgInfo == null) {
                    return;
                }

                //是否视频图片模式
                try {
                    LogUtil.d(TAG, "isVideoMode:" + args.getString(1));
                    // The flag arrives as text. For example, "1" parses to 1 and enables video
                    // mode, while a missing or non-numeric value is caught and the previous mode
                    // stays.
                    viewHolder.isVideoMode = Integer.valueOf(args.getString(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //是否按人脸区域裁剪显示
                try {
                    // If the argument is absent or not a boolean, the exception is caught and the
                    // previous cut setting stays.
                    viewHolder.needCutWithRect = args.getBoolean(2);
                    LogUtil.d(TAG, "needCutWithRect:" + viewHolder.needCutWithRect);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showMsgImage(viewHolder, viewHolder.msgInfo);
                break;
            case SHOW_IMAGE_PASSWORD:
                // The password dialog needs a message for the device serial, channel and picture
                // checksum.
                if (viewHolder.msgInfo == null) {
                    return;
                }
                showPasswordDialog(viewHolder, viewHolder.msgInfo);
                break;
            case UPDATE_FACE_INFO:
                // An empty payload is ignored before the JSON is parsed.
                if (TextUtils.isEmpty(args.getString(0))) {
                    return;
                }
                LogUtil.d(TAG, "jsonStr:" + args.getString(0));
                try {
                    // Malformed JSON is caught, and the face info is left as it was.
                    JSONObject jsonObject = new JSONObject(args.getString(0));
                    updateFaceInfo(viewHolder, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CLEAR_FACE_INFO:
                // The correction request needs the face token from the analysis data, so any
                // missing level of the chain ends the command.
                if (viewHolder.msgInfo == null || viewHolder.msgInfo.getExtInfo() == null || viewHolder.msgInfo.getExtInfo().getAnalysisData() == null) {
                    return;
                }
                // The wait dialog is closed in both the error and the result callback, so it does
                // not stay open either way.
                Utils.showWaitDialog(getCurrentActivity(), mContext.getString(R.string.setting_tip));
                CatEyeRepository.correctMemberErrorDetection(viewHolder.msgInfo.getExtInfo().getAnalysisData().getFaceToken())
                        .asyncRemote(new AsyncListener<AnalysisData, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        Utils.dismissWaitDialog();
                        onCorrectMemberErrorDetectionFailed(e);
                    }

                    @Override
                    public void onResult(AnalysisData analysisData, From from) {
                        Utils.dismissWaitDialog();
                        onCorrectMemberErrorDetectionSuccess(viewHolder, analysisData);
                    }
                });
                break;
            case REQUEST_LAYOUT:
                viewHolder.layout.requestLayout();
                break;
            default:
                break;
        }
    }

    //region 聚记
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CorrectDetecterRecordDoneEvent event) {
        LogUtil.d(TAG, "CorrectDetecterRecordDoneEvent");
        // The event reports a correction finished somewhere else. Without a commanded holder or
        // analysis data there is nothing to redraw.
        if (mViewHolder == null || event == null || event.analysisData == null) {
            return;
        }
        // Follows the same update path as a correction started from this view's own command.
        onCorrectMemberErrorDetectionSuccess(mViewHolder, event.analysisData);
    }
    //endregion

    //获取写入的参数并更新人脸信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WriteParamsEvent event) {
        // The params are a JSON string in the same action format that UPDATE_FACE_INFO receives.
        if (event == null || event.params == null) {
            return;
        }
        LogUtil.debugLog(TAG, "WriteParamsEvent:" + event.params);
        try {
            JSONObject jsonObject = new JSONObject(event.params);
            // mViewHolder may still be null here. updateFaceInfo returns early on a null holder.
            updateFaceInfo(mViewHolder, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Activity mActivity;
    /**
     * Only onHostDestroy does any work.
     */
    public LifecycleEventListener mLifecycleEventListener = new LifecycleEventListener() {
        @Override
        public void onHostResume() {
        }

        @Override
        public void onHostPause() {
        }

        @Override
        public void onHostDestroy() {
            // The listener is removed only when the activity being torn down is the one recorded
            // at view creation, judged by the context's current activity.
            if (mActivity == null || mContext.getCurrentActivity() != mActivity) {
                return;
            }
            mContext.removeLifecycleEventListener(mLifecycleEventListener);
        }
    };

    //region
    public enum ReactEvents {
        /**
         * Each constant's name string is used both as the event name sent from native and as the
         * JS registration name.
         */
        IMAGE_SHOW_SUCCESS("onImageShowSuccess"),
        IMAGE_SHOW_FAIL("onImageShowFail"),
        IMAGE_SHOW_ENCRYPT("onImageShowEncrypt"),
        NOT_THIS_EVENT("onClickNotThisManSuccess");

        public String name;

        ReactEvents(String name) {
            this.name = name;
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Registers every ReactEvents constant as a direct event. For example, "onImageShowFail"
        // maps to {registrationName: "onImageShowFail"}, so JS receives it as a prop callback of
        // the same name.
        Map<String, Object> map = new HashMap<>();
        for (ReactEvents item : ReactEvents.values()) {
            map.put(item.name, MapBuilder.of("registrationName", item.name));
        }
        return map;
    }

    /**
     * Sends the named event with an empty payload to the component whose tag is the layout's view
     * id. Bridge exceptions are caught and printed, so the load callbacks that call this keep
     * running.
     */
    private void jsEventEmitter(View layout, String eventName) {
        LogUtil.d(TAG, "jsEventEmitter:" + eventName);
        try {
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(layout.getId(), eventName, Arguments.createMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    private void showMsgImage(ViewHolder viewHolder, MsgInfo msgInfo) {
        // Head mode shrinks the container to a 40dp square and swaps the visible child.
        // Full-picture mode leaves the container size alone.
        if (viewHolder.needCutWithRect) {
            viewHolder.layout.getLayoutParams().width = CommonUtils.dip2px(mContext, 40);
            viewHolder.layout.getLayoutParams().height = CommonUtils.dip2px(mContext, 40);
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.head.setVisibility(View.VISIBLE);
            loadHeadPic(viewHolder, msgInfo);
        } else {
            viewHolder.head.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);
            // The message picture is tried first and the default picture second. The default
            // picture goes through the URL overload with an empty DecryptFileInfo.
            if (!TextUtils.isEmpty(msgInfo.getPic())) {
                loadImage(viewHolder, msgInfo);
            } else if (!TextUtils.isEmpty(msgInfo.getDefaultPic())) {
                loadImage(viewHolder, msgInfo.getDefaultPic(), new DecryptFileInfo());
            } else {
                // With no picture URL at all, the rounded placeholder is shown and JS is told the
                // load failed.
                setImageResource(viewHolder.image, R.drawable.common2_icon_zannweitu2, true);
                viewHolder.layout.requestLayout();
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_FAIL.name);
            }
        }
    }

    //region 更新人形信息
    private void updateFaceInfo(ViewHolder viewHolder, JSONObject jsonObject) {
        // Edits are applied to the message's analysis data in place, so the holder must already
        // hold a message with ext info and analysis data.
        if (viewHolder == null || viewHolder.msgInfo == null || viewHolder.msgInfo.getExtInfo() == null || jsonObject == null) {
            return;
        }
        AnalysisData data = viewHolder.msgInfo.getExtInfo().getAnalysisData();
        if (data == null) {
            return;
        }
        String action = jsonObject.optString("action");
        // For the modify action, name and avatar change only when the payload has non-empty
        // values. The member type is always rewritten, and a missing memberTypeCategory gives 0.
        if ("DeviceCatEye_modInfo".equals(action)) {
            if (!TextUtils.isEmpty(jsonObject.optString("memberNickName"))) {
                data.setMemberName(jsonObject.optString("memberNickName"));
            }
            if (!TextUtils.isEmpty(jsonObject.optString("avatar"))) {
                data.setAvatar(jsonObject.optString("avatar"));
                viewHolder.msgInfo.getExtInfo().setAvatar(data.getAvatar());
            }
            data.setType(jsonObject.optInt("memberTypeCategory", 0));
            // The title is rebuilt from the member name, using the new name if one was sent and
            // the previous one otherwise.
            viewHolder.msgInfo.setTitle(mContext.getString(R.string.human_msg_title, data.getMemberName()));
        } else if ("DeviceCatEye_delInfo".equals(action)) {
            // The delete action clears the avatar in both the analysis data and the ext info,
            // resets the type to 0 and restores the default title.
            data.setAvatar("");
            viewHolder.msgInfo.getExtInfo().setAvatar(data.getAvatar());
            data.setType(0);
            viewHolder.msgInfo.setTitle(mContext.getString(R.string.human_msg_default_title));
        }
        // Sets the ext info back on the message so that whatever the setter does runs after the
        // in-place edits.
        viewHolder.msgInfo.setExtInfo(viewHolder.msgInfo.getExtInfo());

        // Cached temp files are deleted for every action, including actions that are not
        // recognised, before the update is sent to JS and the view redraws.
        FileUtil.deleteFiles(LocalInfo.getFolderName() + "/temprn/");
        EZRNMessaageMoudle.sendRNMsgUpdateEvent(viewHolder.msgInfo);
        // After a delete, an empty avatar sends head mode back to the face-rectangle path in
        // loadHeadPic.
        showMsgImage(viewHolder, viewHolder.msgInfo);
    }

    //聚记纠错点击
    private void onCorrectMemberErrorDetectionFailed(VideoGoNetSDKException e) {
        // The exception is not inspected; the user sees a generic failure toast.
        CommonUtils.showToast(mContext, R.string.set_failed);
    }

    private void onCorrectMemberErrorDetectionSuccess(ViewHolder viewHolder, AnalysisData analysisData) {
        CommonUtils.showToast(mContext, R.string.alarm_time_submit_success);
        // JS is notified before the message is changed, so JS receives the event before the view
        // redraws with the new data.
        jsEventEmitter(viewHolder.layout, ReactEvents.NOT_THIS_EVENT.name);
        LogUtil.d(TAG, "onCorrectMemberErrorDetectionSuccess NOT_THIS_EVENT");
        if (viewHolder.msgInfo != null) {
            // The correction means the face is no longer tied to a member, so the default title
            // comes back.
            viewHolder.msgInfo.setTitle(mContext.getString(R.string.human_msg_default_title));
            if (viewHolder.msgInfo.getExtInfo() != null) {
                // The avatar and analysis data returned by the server replace the old ones.
                // loadHeadPic then uses that avatar, or the face rectangle if the avatar is empty.
                viewHolder.msgInfo.getExtInfo().setAvatar(analysisData.getAvatar());
                viewHolder.msgInfo.getExtInfo().setAnalysisData(analysisData);
                viewHolder.msgInfo.setExtInfo(viewHolder.msgInfo.getExtInfo());
            }
            EZRNMessaageMoudle.sendRNMsgUpdateEvent(viewHolder.msgInfo);
            showMsgImage(viewHolder, viewHolder.msgInfo);
        }
    }
    //endregion

    //region 校验密码
    private void showPasswordDialog(final ViewHolder viewHolder, final MsgInfo msgInfo) {
        // The dialog needs a live activity. A missing or finishing activity means no dialog and no
        // callback.
        final Activity activity = getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The device is read only from local data, and it may be null. In that case cameraInfo
        // stays null and the password is saved with the serial alone.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(msgInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        CameraInfo cameraInfo = null;
        if (deviceInfo != null) {
            cameraInfo = deviceInfo.getCamera(msgInfo.getChannel());
        }
        EZPasswordUtils passwordUtil = new EZPasswordUtils(
                activity,
                deviceInfo,
                cameraInfo,
                GlobalVariable.USER_PHONE.get(),
                new EZPasswordUtils.EZPasswordUtilsListener() {
                    @Override
                    public void onGetPassword(String devPwd, int wrongPwdCount) {
                        // The entered password is stored whether or not it turns out to be
                        // correct. The check below runs after saving.
                        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                        if (deviceInfo != null && deviceInfoEx != null) {
                            // If the device has no stored encrypted password, or the entered one
                            // matches it by twice-MD5, the password is saved with the device's
                            // safe-password support flag. Otherwise it is saved with the serial
                            // only.
                            if (deviceInfo.getStatusInfo() != null && (TextUtils.isEmpty(deviceInfo.getStatusInfo().getEncryptPwd()) || TextUtils.equals(deviceInfo.getStatusInfo().getEncryptPwd(), MD5Util.getTwiceMD5String(devPwd)))) {
                                deviceInfoEx.setPassword(devPwd);
                                DevPwdUtil.savePwd(mContext, deviceInfo.getDeviceSerial(), devPwd, deviceInfo.getSupports().getSupportChangeSafePasswd());
                            } else {
                                DevPwdUtil.savePwd(mContext, msgInfo.getDeviceSerial(), devPwd);
                            }
                            // The same password is also set as the cloud safe-mode and image
                            // password on the extended device info.
                            deviceInfoEx.setCloudSafeModePasswd(devPwd);
                            deviceInfoEx.setImagePwd(devPwd);
                        } else {
                            DevPwdUtil.savePwd(mContext, msgInfo.getDeviceSerial(), devPwd);
                        }
                        // The second branch of checkSafePassword does not receive devPwd, so this
                        // check runs after the saving steps above.
                        if (checkSafePassword(viewHolder, msgInfo, devPwd)) {
                            //发送设备密码事件
                            EventBus.getDefault().post(new RNDevPwdEvent(msgInfo.getDeviceSerial(), devPwd));
                            showMsgImage(viewHolder, msgInfo);
                        } else {
                            try {
                                // On a wrong password, the dialog offers cancel or retry. Retry
                                // reopens the password prompt for the same holder and message.
                                new EZDialog.Builder(activity)
                                        .setMessage(R.string.user_login_loginPage_error_password_tips)
                                        .setPositiveButton(R.string.common_cancel, null)
                                        .setNegativeButton(R.string.retry, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showPasswordDialog(viewHolder, msgInfo);
                                            }
                                        }).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // When the prompt is dismissed, the layout is measured again because the
                        // picture state may have changed.
                        viewHolder.layout.requestLayout();
                    }
                });

        passwordUtil.showPasswordDialog();
    }

    private boolean checkSafePassword(ViewHolder viewHolder, MsgInfo msgInfo, String devPwd) {
        //判断密码是否正确 视频图片模式下有解密失败返回的密码MD5时用它校验
        if (msgInfo.isSupportVideoImage() && viewHolder.isVideoMode == 1 && !TextUtils.isEmpty(viewHolder.passwordMd5)) {
            // In video mode, after a decryption failure has supplied a hash, the check is local.
            // For example, the twice-MD5 of the entered password must equal the hash stored by
            // onDecryptFail.
            return MD5Util.getTwiceMD5String(devPwd).equals(viewHolder.passwordMd5);
        } else {
            // All other cases ask DecryptFileOpener about the serial, checksum and crypt type.
            return DecryptFileOpener.checkSafePassword(msgInfo.getDeviceSerial(), msgInfo.getPicChecksum(), msgInfo.getPicCrypt());
        }
    }

    //endregion

    //region 报警图片
    private void loadImage(ViewHolder viewHolder, String url, DecryptFileInfo extra) {
        // Glide and the drawables need a live activity. Without one, no placeholder is set and no
        // event is sent.
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        //正在加载中或者已经加载成功取消修改
        if (viewHolder.loadPictureState == 2 || viewHolder.loadPictureState == 1) {
            // A load that is running or has succeeded is kept. Only the initial state 0 or a
            // failure (3) lets a new request through.
            return;
        }
        // Any earlier Glide or AlertImageLoader request on this view is cancelled before the new
        // one starts.
        clearImage(viewHolder.image, true);
        // The decryption extra is passed as a Glide option so the file loader can read it. An
        // empty URL loads "", which makes Glide fail and so reach onLoadFailed.
        RequestBuilder builder = Glide.with(activity).asBitmap().apply(new RequestOptions().set(OblatixFileLoader.EXTRA, extra)).load(TextUtils.isEmpty(url) ? "" : new MessageImageUrl(url)).placeholder(R.drawable.common2_icon_zannweitu2);
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                viewHolder.loadPictureState = 3;
                // Tells a decryption error apart from other failures. A decryption error shows the
                // encrypted icon and sends IMAGE_SHOW_ENCRYPT instead of IMAGE_SHOW_FAIL.
                boolean isDecrypt = GlideExtraException.hasExtraError(e);
                setImageResource(viewHolder.image, isDecrypt ? R.drawable.transcript_message_pic_jiami_2x : R.drawable.common2_icon_zannweitu2, false);
                viewHolder.layout.requestLayout();
                jsEventEmitter(viewHolder.layout, isDecrypt ? ReactEvents.IMAGE_SHOW_ENCRYPT.name : ReactEvents.IMAGE_SHOW_FAIL.name);
                // Returning true marks the failure as handled, so the target is not given Glide's
                // error drawable over the icon set here.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Marks success, so later calls to this overload on the same holder do nothing.
                viewHolder.loadPictureState = 2;
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.layout.requestLayout();
                // The decoded bitmap is cached by URL in AlertImageLoader.
                AlertImageLoader.getINSTANCE().setCacheBitmap(url, bitmap);
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_SUCCESS.name);
                // Returning false lets Glide also deliver the bitmap to the ProgressTarget, which
                // displays it.
                return false;
            }
        }).into(new ProgressTarget<Bitmap>(url, viewHolder.image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // State 1 is set before the superclass call, so a second call made during loading
                // returns early.
                viewHolder.loadPictureState = 1;
                super.onLoadStarted(placeholder);
                viewHolder.progress.setText("");
                viewHolder.layout.requestLayout();
            }

            @Override
            public void onProgress(String url, final long bytesRead, final long totalBytes, final boolean isDone, View view) {
                // Whole-number percentage. For example, 512 of 2048 bytes gives 512*100/2048 = 25,
                // shown as "25%", and any fraction is dropped.
                viewHolder.progress.setText(bytesRead * 100 / totalBytes + "%");
            }
        });
    }

    /**
     * Unlike the URL overload, this path does not check loadPictureState, so each call clears the
     * view and starts a new request.
     */
    private void loadImage(final ViewHolder viewHolder, final MsgInfo msgInfo) {
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        clearImage(viewHolder.image, true);

        // The request start time goes into the cover-load log events on failure.
        long requeseTime = System.currentTimeMillis();
        //视频图片模式
        if (msgInfo.isSupportVideoImage() && viewHolder.isVideoMode == 1) {
            // The video-frame path uses AlertImageLoader and its own retry, and the Glide setup
            // below is skipped.
            displayVideoImage(viewHolder, msgInfo, false, requeseTime);
            return;
        }

        //按加密类型选择解密参数
        Object extra;
        // Crypt type 2 uses password-based decryption info from the checksum and message id. Every
        // other value, including unencrypted pictures, uses file decryption info that also carries
        // the device serial.
        if (msgInfo.getPicCrypt() == 2) {
            extra = new DecryptPasswordInfo(msgInfo.getPicChecksum(), msgInfo.getMsgId());
        } else {
            extra = new DecryptFileInfo(msgInfo.getDeviceSerial(), msgInfo.getPicChecksum(), msgInfo.getMsgId());
        }

        // If no valid password is held for this picture, the encrypted icon is shown at once
        // without a network request. The password dialog can later reload it.
        if (!DecryptFileOpener.checkSafePassword(msgInfo.getDeviceSerial(), msgInfo.getPicChecksum(), msgInfo.getPicCrypt())) {
            setImageResource(viewHolder.image, R.drawable.transcript_message_pic_jiami_2x, true);
            viewHolder.layout.requestLayout();
            jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_ENCRYPT.name);
            return;
        }

        // FactRectTransformation is keyed by message id and runs on the decoded bitmap before
        // display.
        RequestBuilder builder = Glide
                .with(activity)
                .asBitmap()
                .apply(new RequestOptions()
                        .set(OblatixFileLoader.EXTRA, extra)
                        .placeholder(R.drawable.common2_icon_zannweitu2)
                        .transform(new FactRectTransformation(mContext, msgInfo.getMsgId())))
                .load(TextUtils.isEmpty(msgInfo.getPic()) ? "" : new MessageImageUrl(msgInfo.getPic()));

        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                boolean isDecrypt = GlideExtraException.hasExtraError(e);
                setImageResource(viewHolder.image, isDecrypt ? R.drawable.transcript_message_pic_jiami_2x : R.drawable.common2_icon_zannweitu2, false);
                viewHolder.layout.requestLayout();
                // Place 0 marks the failure as coming from a Glide load.
                reportAlarmCoverLoadEvent(msgInfo, 0, requeseTime);

                // A decryption failure is not retried, because a new request would fail the same
                // way until the password changes.
                if (isDecrypt) {
                    //图片校验失败
                } else if (msgInfo.getRetry() < 2) {
                    //主动重试
                    viewHolder.image.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The count is checked again when the runnable runs, because another
                            // failure may have raised it during the delay. Starting at 0, this
                            // gives attempts at counts 0, 1 and 2, then stops: three loads in
                            // total.
                            if (msgInfo.getRetry() < 2) {
                                msgInfo.setRetry(msgInfo.getRetry() + 1);
                                LogUtil.d(TAG, msgInfo.getMsgId() + " loadImage retry " + msgInfo.getRetry());
                                loadImage(viewHolder, msgInfo);
                            }
                        }
                    }, 200);
                }
                // JS is told about every failure, including failures that will be retried, so it
                // may see IMAGE_SHOW_FAIL before a later success.
                jsEventEmitter(viewHolder.layout, isDecrypt ? ReactEvents.IMAGE_SHOW_ENCRYPT.name : ReactEvents.IMAGE_SHOW_FAIL.name);
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.layout.requestLayout();
                // The bitmap is cached under the picture URL.
                AlertImageLoader.getINSTANCE().setCacheBitmap(msgInfo.getPic(), bitmap);
                // Success resets the retry count, so a later failure for this message again gets
                // two retries.
                msgInfo.setRetry(0);
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_SUCCESS.name);
                return false;
            }
        }).into(new ProgressTarget<Bitmap>(msgInfo.getPic(), viewHolder.image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                viewHolder.progress.setText("");
                viewHolder.layout.requestLayout();
            }

            @Override
            public void onProgress(String url, final long bytesRead, final long totalBytes, final boolean isDone, View view) {
                viewHolder.progress.setText(bytesRead * 100 / totalBytes + "%");
            }
        });
    }

    /**
     * Shows the round 40dp head. It prefers the member avatar and otherwise cuts the face from the
     * message picture.
     */
    private void loadHeadPic(final ViewHolder viewHolder, final MsgInfo msgInfo) {
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // A round placeholder goes in first, so the head is never blank while loading or after a
        // failure.
        setImageResource(viewHolder.head, R.drawable.head_normal_bg, true, true);
        viewHolder.layout.requestLayout();
        // Without ext info there is neither an avatar nor a face rectangle to show.
        if (msgInfo.getExtInfo() == null) {
            jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_FAIL.name);
            return;
        }

        long requeseTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(msgInfo.getExtInfo().getAvatar())) {
            // The avatar is loaded without decryption extras and cropped to a circle.
            Glide.with(activity)
                    .asBitmap()
                    .apply(new RequestOptions().transform(new GlideCircleTransformation(mContext)))
                    .load(new MessageImageUrl(msgInfo.getExtInfo().getAvatar()))
                    .listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                            msgInfo.setRetry(0);
                            jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_SUCCESS.name);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            //判断图片下载是否加密
                            boolean isDecrypError = GlideExtraException.hasExtraError(e);
                            reportAlarmCoverLoadEvent(msgInfo, 0, requeseTime);
                            // Only non-decryption failures retry. The runnable is posted on the
                            // image view and calls loadHeadPic again under the same two-retry
                            // limit.
                            if (!isDecrypError && msgInfo.getRetry() < 2) { //主动重试
                                viewHolder.image.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (msgInfo.getRetry() < 2) {
                                            msgInfo.setRetry(msgInfo.getRetry() + 1);
                                            LogUtil.d(TAG, msgInfo.getMsgId() + " loadHeadPic retry " + msgInfo.getRetry());
                                            loadHeadPic(viewHolder, msgInfo);
                                        }
                                    }
                                }, 200);

                            }
                            jsEventEmitter(viewHolder.layout, isDecrypError ? ReactEvents.IMAGE_SHOW_ENCRYPT.name : ReactEvents.IMAGE_SHOW_FAIL.name);
                            return true;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The custom target shows the bitmap itself, because the head view is
                            // not bound to Glide directly.
                            viewHolder.head.setImageBitmap(resource);
                            viewHolder.layout.requestLayout();
                        }
                    });
        } else {
            FaceRect faceRect = null;
            // A face rectangle is used only for subtypes other than FACE_DETECTION_BY_DEVICE, and
            // only when its height and width are both greater than 0. For example, a 0x120
            // rectangle is ignored.
            if (msgInfo.getSubType() != MsgSubType.FACE_DETECTION_BY_DEVICE.getSubType() && msgInfo.getExtInfo().getAnalysisData() != null && msgInfo.getExtInfo().getAnalysisData().getFaceRect() != null
                    && msgInfo.getExtInfo().getAnalysisData().getFaceRect().getHeight() > 0 && msgInfo.getExtInfo().getAnalysisData().getFaceRect().getWidth() > 0) {
                faceRect = msgInfo.getExtInfo().getAnalysisData().getFaceRect();
            }
            Object extra;
            // The decryption extra is chosen the same way as for the full picture: type 2 uses the
            // password info, and any other value uses the file info.
            if (msgInfo.getPicCrypt() == 2) {
                extra = new DecryptPasswordInfo(msgInfo.getPicChecksum(), msgInfo.getMsgId());
            } else {
                extra = new DecryptFileInfo(msgInfo.getDeviceSerial(), msgInfo.getPicChecksum(), msgInfo.getMsgId());

            }
            // Without a valid password, the head is not decrypted, and JS receives IMAGE_SHOW_FAIL
            // rather than the encrypt event.
            if (!DecryptFileOpener.checkSafePassword(msgInfo.getDeviceSerial(), msgInfo.getPicChecksum(), msgInfo.getPicCrypt())) {
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_FAIL.name);
                return;
            }
            // Other subtypes need a face rectangle to crop. FACE_DETECTION_BY_DEVICE messages are
            // cropped by message id instead.
            if (msgInfo.getSubType() != MsgSubType.FACE_DETECTION_BY_DEVICE.getSubType() && faceRect == null) {
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_FAIL.name);

            } else {
                // DynamicImagTransform crops with the face rectangle when one exists and by
                // message id otherwise. It is also given the picture URL.
                Glide.with(activity)
                        .asBitmap()
                        .apply(new RequestOptions()
                                .set(OblatixFileLoader.EXTRA, extra)
                                .transform(faceRect != null ? new DynamicImagTransform(mContext, faceRect, msgInfo.getPic(), true, 0)
                                        : new DynamicImagTransform(mContext, msgInfo.getMsgId(), msgInfo.getPic(), true, 0)))
                        .load(TextUtils.isEmpty(msgInfo.getPic()) ? "" : new MessageImageUrl(msgInfo.getPic()))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                boolean isDecrypError = GlideExtraException.hasExtraError(e);
                                reportAlarmCoverLoadEvent(msgInfo, 0, requeseTime);
                                // Same retry rule as the avatar branch: at most two more loads,
                                // 200 ms apart, and none after a decryption error.
                                if (!isDecrypError && msgInfo.getRetry() < 2) { //主动重试
                                    viewHolder.image.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (msgInfo.getRetry() < 2) {
                                                msgInfo.setRetry(msgInfo.getRetry() + 1);
                                                LogUtil.d(TAG, msgInfo.getMsgId() + " loadHeadPic retry " + msgInfo.getRetry());
                                                loadHeadPic(viewHolder, msgInfo);
                                            }
                                        }
                                    }, 200);
                                }

                                jsEventEmitter(viewHolder.layout, isDecrypError ? ReactEvents.IMAGE_SHOW_ENCRYPT.name : ReactEvents.IMAGE_SHOW_FAIL.name);
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                msgInfo.setRetry(0);
                                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_SUCCESS.name);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                viewHolder.head.setImageBitmap(resource);
                                viewHolder.layout.requestLayout();
                            }
                        });
            }
        }
    }

    /**
     * Loads the video-frame picture through AlertImageLoader. The listener turns its three
     * outcomes into view state and JS events.
     */
    private void displayVideoImage(final ViewHolder viewHolder, final MsgInfo msgInfo, final boolean onlyRetrieveFromCache, final long requeseTime) {
        // The placeholder call also clears any earlier Glide or AlertImageLoader request on the
        // image view.
        setImageResource(viewHolder.image, R.drawable.common2_icon_zannweitu2, true);
        viewHolder.progress.setText("");
        viewHolder.layout.requestLayout();
        AlertImageLoader.AlertImageLoaderListener listener = new AlertImageLoader.AlertImageLoaderListener() {
            @Override
            public void onLoadSuccess(AlertImageView imageView, String url, Map<String, Bitmap> bitmaps) {
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.layout.requestLayout();
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_SUCCESS.name);
            }

            @Override
            public void onLoadFail(AlertImageView imageView, String url) {
                setImageResource(viewHolder.image, R.drawable.common2_icon_zannweitu2, true);
                viewHolder.layout.requestLayout();

                // Place 1 marks the failure as coming from the video-frame loader.
                reportAlarmCoverLoadEvent(msgInfo, 1, requeseTime);

                // The retry calls this method again with the original request time and cache flag.
                // It is bounded by the same count-below-2 check, run again when the runnable
                // fires.
                if (msgInfo.getRetry() < 2) { //主动重试
                    viewHolder.image.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (msgInfo.getRetry() < 2) {
                                msgInfo.setRetry(msgInfo.getRetry() + 1);
                                LogUtil.d(TAG, msgInfo.getMsgId() + " displayVideoImage retry " + msgInfo.getRetry());
                                displayVideoImage(viewHolder, msgInfo, onlyRetrieveFromCache, requeseTime);
                            }
                        }
                    }, 200);
                }
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_FAIL.name);
            }

            @Override
            public void onDecryptFail(AlertImageView imageView, String url, String passwordMd5) {
                // A decryption failure resets the retry count and stores the hash for
                // checkSafePassword. JS then gets the encrypt event so it can prompt for a
                // password.
                setImageResource(viewHolder.image, R.drawable.transcript_message_pic_jiami_2x, true);
                viewHolder.layout.requestLayout();
                msgInfo.setRetry(0);
                viewHolder.passwordMd5 = passwordMd5;
                jsEventEmitter(viewHolder.layout, ReactEvents.IMAGE_SHOW_ENCRYPT.name);
            }
        };

        // The intention map from the ext info is passed on to the loader. It stays null when the
        // ext info or its analysis is missing.
        Map<String, List<FaceRect>> msgIntentionMap = null;
        if (msgInfo.getExtInfo() != null && msgInfo.getExtInfo().getExtendInfoAnalysis() != null) {
            msgIntentionMap = msgInfo.getExtInfo().getExtendInfoAnalysis();
        }

        // Any positive crypt type takes the encrypted loader with serial, checksum and crypt type.
        // A value of 0 or less takes the plain loader.
        if (msgInfo.getPicCrypt() > 0) {
            AlertImageLoader.getINSTANCE().loadEncryptImage(viewHolder.image, msgInfo.getVideoImageUrl(),
                    msgInfo.getDeviceSerial(), msgInfo.getPicChecksum(), msgInfo.getPicCrypt(),
                    listener, msgIntentionMap, onlyRetrieveFromCache);
        } else {
            AlertImageLoader.getINSTANCE().loadImage(viewHolder.image, msgInfo.getVideoImageUrl(), listener, msgIntentionMap, onlyRetrieveFromCache);
        }
    }

    private void reportAlarmCoverLoadEvent(MsgInfo msgInfo, int place, long requeseTime) {
        // Defaults to 1 when the message has no ext info, and otherwise comes from the ext info's
        // rec state.
        int isDirectDownload = 1;
        if (msgInfo.getExtInfo() != null) {
            isDirectDownload = msgInfo.getExtInfo().getRecState();
        }
        // Builds the cover-load event from the message fields, the caller's place code and the
        // request start time, then logs it.
        AlarmCoverLoadEvent event = new AlarmCoverLoadEvent(msgInfo.getMsgId(), msgInfo.getTime(), msgInfo.getDeviceSerial(), msgInfo.getChannel(), msgInfo.getPic(), place, msgInfo.getPicCrypt(), isDirectDownload, -1, -1, requeseTime);
        OblatixLog.log(event);
    }

    //endregion

    private Activity getCurrentActivity() {
        //栈顶为EZReactBizActivity时优先使用
        Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
        // An EZReactBizActivity on top of the activity stack comes first, even if the React
        // context reports a different current activity.
        if (topActivity instanceof EZReactBizActivity) {
            return topActivity;
        }
        //否则使用React上下文当前的Activity，为空时使用创建视图时记录的Activity
        Activity contextActivity = mContext.getCurrentActivity();
        // After that, the React context's activity is used, and the activity recorded at view
        // creation is the last fallback. The result can still be null.
        return contextActivity == null ? mActivity : contextActivity;
    }

    //region 工具方法
    private void setImageResource(ImageView imageView, int resourceId, Boolean isClearGlide) {
        setImageResource(imageView, resourceId, isClearGlide, false);
    }

    /**
     * Shows a resource as a bitmap: round when iscircle is true, otherwise with 5dp rounded
     * corners. Nothing changes without a live activity.
     */
    private void setImageResource(ImageView imageView, int resourceId, Boolean isClearGlide, boolean iscircle) {
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (isClearGlide) {
            // Cancels any pending Glide request on the view, so a late result cannot overwrite the
            // placeholder.
            Glide.with(activity).clear(imageView);
        }
        // AlertImageView can also have an AlertImageLoader request and bitmaps of its own, so both
        // are cleared before the placeholder is set.
        if (imageView instanceof AlertImageView) {
            AlertImageView alertImageView = (AlertImageView) imageView;
            AlertImageLoader.getINSTANCE().clear(alertImageView);
            alertImageView.setImageBitmaps(null);
        }
        imageView.setImageBitmap(getImageBitmap(resourceId, iscircle));
    }

    private Bitmap getImageBitmap(int resourceId, boolean isCircle) {
        Drawable drawable = mContext.getDrawable(resourceId);
        // Converts the drawable to a bitmap and then either masks it to a circle or rounds its
        // corners with a 5dp radius.
        return isCircle ? BitmapUtils.getCircleBitmapByShader(BitmapUtil.drawableToBitmap(drawable))
                : BitmapUtils.getRoundBitmapByShader(BitmapUtil.drawableToBitmap(drawable), CommonUtils.dip2px(mContext, 5));
    }

    private Drawable getImageDrawable(int resourceId, boolean isCircle) {
        return BitmapUtil.bitmapToDrawble(mContext, getImageBitmap(resourceId, isCircle));
    }

    /**
     * Empties the view. Unlike setImageResource, the AlertImageLoader cleanup and the null image
     * still happen without a live activity; only the Glide clear needs one.
     */
    private void clearImage(ImageView imageView, Boolean isClearGlide) {
        Activity activity = getCurrentActivity();
        if (isClearGlide && activity != null && !activity.isDestroyed()) {
            Glide.with(activity).clear(imageView);
        }
        if (imageView instanceof AlertImageView) {
            AlertImageView alertImageView = (AlertImageView) imageView;
            AlertImageLoader.getINSTANCE().clear(alertImageView);
            alertImageView.setImageBitmaps(null);
        }
        // Both the drawable and the bitmap are set to null, so the view ends up showing nothing.
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
    }
    //endregion
}
