/*
 * Launch screen that chooses and opens the next screen. onCreate posts work that starts a remote
 * privacy-version fetch and then runs launcherAction. launcherAction asks handleLauncher for an
 * Action based on the stored privacy version, the activity stack, a push-click intent and
 * fingerprint settings. It then either opens the privacy screen for a result and reruns
 * afterwards, or secures forced permissions before handlePermissionGranted dispatches the Action.
 * The START_LOADING path auto-logins on a worker thread when a refresh session id exists, and
 * MyHandler turns the outcome into navigation to the main tab, the login screen or a privacy
 * prompt.
 */
package com.videogo.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.xrouter.XRouter;
import com.videogo.R;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.alarm.AnalyzePushMessageManager;
import com.videogo.common.ActivityStack;
import com.videogo.common.FingerprintHelper;
import com.videogo.common.HikHandler;
import com.videogo.constant.Config;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.httpdns.HttpDnsRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.event.MainTabResumEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.CustomApplication;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.permission.PermissionHelper;
import com.videogo.push.IotPushReceiverInfo;
import com.videogo.push.PushUtils;
import com.videogo.pushui.androidpn.PushUiUtil;
import com.videogo.reactnative.navigator.RNBusinessNavigator;
import com.videogo.user.common.PrivacyActivityGroup;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.user.utils.ShortcutUtils;
import com.videogo.util.StatusBarUtil;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.navigator.ServiceNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * mAction and mStateLogin are the shared state that the launcher logic, permission callbacks,
 * handler and navigation methods read to pick the next screen.
 */
@Route(path = "/main/LoadingActivity", extras = 5)
public class LoadingActivity extends RootActivity
{

    /**
     * Used as a layout anchor: its global-layout listener in initView records the window's visible
     * frame top.
     */
    public TextView loading_page_reserved_tv;
    /**
     * Set in startLoading just before auto-login begins and passed through autoLogin to
     * sendMessage.
     */
    public long mStartTime;
    /**
     * Codes posted from the worker thread in autoLogin and handled by MyHandler on the handler's
     * thread.
     */
    public static final int MSG_AUTO_LOGIN_SUCCESS = 0;
    public static final int MSG_AUTO_LOGIN_FAIL = 1;

    /**
     * Filled in initData only when LocalInfo.getInstance() returns non-null.
     */
    public String mUserName = null;
    /**
     * Created in initData, which runs before the posted launcherAction, so handlePermissionGranted
     * and sendMessage have a handler to post to; removed in onDestroy.
     */
    public MyHandler mMsgHandler = null;
    public LocalInfo mLocalInfo = null;

    public static final String TAG = "LoadingActivity";

    /**
     * 消息处理Handler类
     *
     */
    public class MyHandler extends HikHandler {

        public MyHandler(Context context) {
            super(context);
        }

        /**
         * Routes auto-login results to the success or failure handlers; unknown codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            // Auto-login finishes on another thread and may report after this screen has closed,
            // so late messages are dropped.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_AUTO_LOGIN_SUCCESS: // 自动登录成功
                    LogUtil.debugLog("TimeTest", "LoginSuccess");
                    handleAutoLoginSuccess();
                    break;
                case MSG_AUTO_LOGIN_FAIL: // 自动登录失败
                    handleAutoLoginFail();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * LOADING is set when auto-login starts, SUCCESS or FAILED by the handler; toMainActivity
     * opens a push detail only after SUCCESS.
     */
    public State mStateLogin = State.NOSTATE;
    public enum State {
        LOADING, SUCCESS, FAILED, NOSTATE
    }

    /**
     * Starts as START_LOADING and is recomputed by handleLauncher on every launcherAction call.
     */
    public Action mAction = Action.START_LOADING;

    public enum Action {
        START_LOADING, END_LOADING, GOTO_MAIN, GOTO_FINGERPRINTLOGIN,GO_TO_MESSAGE, GO_TO_PRIVACY_POLICY;
    }

    /**
     * Alarm parsed from a push-click intent, kept here so the delayed runnable in toMainActivity
     * and toMessageDetail can use it.
     */
    public AlarmLogInfoEx alarmLogInfoEx;
    /**
     * Request code for the privacy screen, matched in onActivityResult.
     */
    private static final int MESSAGE_GO_TO_PRIVACY = 0;
    /**
     * A stored version of -1 means none has been recorded; this is evaluated once when the
     * activity is constructed.
     */
    public boolean mIsNeedToPrivate =  GlobalVariable.PRIVACY_POLICY_VERSION.get() == -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MESSAGE_GO_TO_PRIVACY) {
            // Moving -1 to 0 stops the first-run gate from reopening, while getPrivacyVersion can
            // still overwrite a 0 with the remote version.
            if(GlobalVariable.PRIVACY_POLICY_VERSION.get() == -1){
                GlobalVariable.PRIVACY_POLICY_VERSION.set(0);
            }
            mIsNeedToPrivate = false;
            // A cancelled privacy screen clears both session ids, so startLoading finds no refresh
            // id and goes straight to toMainActivity without auto-login.
            if(resultCode == RESULT_CANCELED){
                mLocalInfo.setRfSessionID("");
                mLocalInfo.setSessionID("");
            }
            // Reruns the launcher decision now that mIsNeedToPrivate is false.
            launcherAction();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityUtil.setLoadingActivityClassName(LoadingActivity.class.getName());
        super.onCreate(savedInstanceState);
        // handleLauncher later compares the ActivityStack size with 1 to tell a lone launch from
        // one with other activities present.
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        // Registered so a MainTabResumEvent can close this screen; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        setContentView(R.layout.loading_page);
        findViews();
        initData();
        // A zero delay still defers the work until after onCreate returns. The remote fetch is
        // asynchronous, so launcherAction decides with the locally cached privacy config.
        new Handler(getMainLooper()).postDelayed(()->{
            getPrivacyVersion();
            launcherAction();
        }  , 0);
    }

    private void findViews() {
        loading_page_reserved_tv = findViewById(R.id.loading_page_reserved_tv);
    }

    private void getPrivacyVersion(){
        GrayConfigRepository.getGrayConfig(GrayConfigType.PRIVACY_POLICY).asyncRemote(new AsyncListener<GrayConfigInfo, VideoGoNetSDKException>(){
            @Override
            public void onResult(GrayConfigInfo result, From from) {
                // The remote value is stored only when the stored version is -1 or 0; for example
                // stored 0 and remote 3 gives 3, while a stored 2 is left for handleLauncher to
                // compare.
                if (result != null &&
                        (GlobalVariable.PRIVACY_POLICY_VERSION.get() == -1 ||
                                GlobalVariable.PRIVACY_POLICY_VERSION.get() == 0) ) {
                    GlobalVariable.PRIVACY_POLICY_VERSION.set(result.getSwitchStatusInt());
                }
            }
        });
    }

    /**
     * Order matters: handleLauncher sets mAction first, initView runs only for START_LOADING, and
     * the privacy branch returns before any permission request.
     */
    private void launcherAction() {
        handleLauncher();
        if (mAction == Action.START_LOADING) {
            initView();
        }
        if(mAction == Action.GO_TO_PRIVACY_POLICY){
            startActivityForResult(new Intent(this, PrivacyActivityGroup.class),MESSAGE_GO_TO_PRIVACY);
            return;
        }
        if (mAction != Action.END_LOADING) {
            // Runtime permissions exist from API 23; on older systems the action is dispatched
            // directly.
            boolean isRequested = Build.VERSION.SDK_INT >= 23;
            if (isRequested && !PermissionHelper.isForcePermissionsGranted(this)) {
                PermissionHelper.requestForcePermissions(this, mPermissionRequestListener);
            } else {
                handlePermissionGranted();
            }
        }
    }

    private void initData() {
        mMsgHandler = new MyHandler(this);
        mLocalInfo = LocalInfo.getInstance();
        if (mLocalInfo != null) {
            mUserName = mLocalInfo.getUserName();
        }
    }

    /**
     * Maps each permission callback to handlePermission(denied, settingUpDate); the rationale
     * callback does nothing.
     */
    public PermissionHelper.PermissionListener mPermissionRequestListener = new PermissionHelper.PermissionListener() {
        @Override
        public void permissionSetting(int requestCode) {
            //从设置页面返回后需要再次请求权限(极端权限显示出来，用户在设置页选择拒绝时需要返回app时再次请求)
            handlePermission(false, true);
        }

        @Override
        public void permissionRationale(int requestCode) {}

        @Override
        public void permissionGranted(int requestCode) {
            handlePermission(false, false);
        }

        @Override
        public void permissionDenied(int requestCode) {
            //在权限请求被拒绝时结束引导页面
            handlePermission(true, false);
        }

        @Override
        public void permissionCancel(int requestCode) {
            handlePermission(true, false);
        }
    };

    /**
     * Grants are rechecked first, so any callback moves forward once all forced permissions are
     * held. Otherwise a denial finishes and kills the process, a return from settings asks again,
     * and a grant callback with permissions still missing does nothing.
     */
    private void handlePermission(boolean denied, boolean settingUpDate) {
        LogUtil.d(TAG, "handlePermission finish:" + denied + ", restart:"
                + settingUpDate);
        if (PermissionHelper.isForcePermissionsGranted(this)) {
            // Notifies the application object before dispatching the launch action.
            CustomApplication.INSTANCE.onPermissionsGranted();
            handlePermissionGranted();
        } else if (denied) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (settingUpDate) {
            PermissionHelper.requestForcePermissions(this, mPermissionRequestListener);
        }
    }

    private void handlePermissionGranted() {
        // Posting runs the dispatch on the handler after the current callback returns; any action
        // without a case, such as END_LOADING, just finishes the screen.
        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (mAction) {
                    case START_LOADING:
                        startLoading();
                        break;
                    case GOTO_MAIN:
                        toMainActivity();
                        break;
                    case GOTO_FINGERPRINTLOGIN:
                        toFingerprintLogin();
                        break;
                    case GO_TO_MESSAGE:
                        toMessageDetail();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Records screen size and navigation bar height in LocalInfo and resets the current flow value
     * to 0.
     */
    private void initView() {

        // A failure to read display metrics is printed and ignored so loading still continues.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener stays attached, so the height is rewritten on every layout pass.
        loading_page_reserved_tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                try {
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    mLocalInfo.setNavigationBarHeight(r.top);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mLocalInfo.setCurFlow(0L);
    }

    private void startLoading() {
        // Both config requests are started without waiting; the launch path does not depend on
        // them.
        GrayConfigRepository.getGrayConfig(GrayConfigType.DCLOG_UNLOGIN_ENABLE).asyncRemote(new AsyncListener<GrayConfigInfo, VideoGoNetSDKException>(){
            @Override
            public void onResult(GrayConfigInfo result, From from) {
                if (result != null) {
                    // A switch status of exactly 1 enables logging, any other value disables it.
                    LocalInfo.getInstance().setDCLogEnable(result.getSwitchStatusInt() == 1);
                    OblatixLog.enable(result.getSwitchStatusInt() == 1);
                }
            }
        });
        HttpDnsRepository.getHttpDnsConfig().asyncRemote(null);

        // With Config.MONKEY set, login is skipped entirely.
        if (Config.MONKEY) {
            toMainActivity();
            return;
        }

        mStartTime = System.currentTimeMillis();
        // Auto-login is tried only when a refresh session id is stored; without one toMainActivity
        // picks the login or main screen.
        if (!TextUtils.isEmpty(mLocalInfo.getRfSessionID())) {
            mStateLogin = State.LOADING;
            // autoLogin waits on the login call and a remote fetch, so it runs on the long thread
            // pool instead of the main thread.
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    autoLogin(mStartTime);
                }
            });
        } else {
            toMainActivity();
        }

    }

    public void getLoadingAdvertisement() {


    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent over the loading layout.
        StatusBarUtil.setTransparent(this);
    }

    private void autoLogin(long startTime) {

        LogUtil.d("refreshSessionInfo", "refreshSessionInfo------------ 0");

        // Rechecked because onActivityResult on another path may have cleared the id.
        if (!TextUtils.isEmpty(mLocalInfo.getRfSessionID())) {
            boolean isSuccess = XRouter.getRouter().create(ServiceNavigator.class).getLoginService().login(true);
            if (isSuccess) {
                ShortcutUtils.updateUserMicroportalShortcut();
                // Success is posted before fetching terminal status, so the UI moves on without
                // waiting; a fetch error is only printed.
                sendMessage(MSG_AUTO_LOGIN_SUCCESS, startTime);
                try {
                    UserRepository.obtainTerminalStatus().remote();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // Reached when the id is empty or login returns false.
        sendMessage(MSG_AUTO_LOGIN_FAIL, startTime);

    }

    /**
     * Overloads fill arg1 with 0 and obj with null before building the message.
     */
    private void sendMessage(final int what, long startTime) {
        sendMessage(what, 0, startTime);
    }

    private void sendMessage(final int what, final int arg1, long startTime) {
        sendMessage(what, arg1, null, startTime);
    }

    private void sendMessage(final int what, final int arg1, final String obj,
                             long startTime) {
        // Nothing is sent when the handler has not been created.
        if (mMsgHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            mMsgHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler(mMsgHandler);
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Returns null when the launching intent is not a push click.
     */
    private AlarmLogInfoEx parseIntent() {
        Intent intent = getIntent();
        IotPushReceiverInfo receiverInfo = PushUtils.parseIntentFromClick(intent);
        if (receiverInfo != null) {
            return AnalyzePushMessageManager.getAlarmLogInfoFromPushMsg(receiverInfo.getAlert(), receiverInfo.getExt(), receiverInfo.getPushTime());
        }
        return null;
    }

    /**
     * 自动登录成功，处理自动登录成功后的相关动作
     */
    private void handleAutoLoginSuccess() {
        LogUtil.debugLog(TAG, "登录成功");

        mStateLogin = State.SUCCESS;
        // If the main app process is not running, this screen just closes instead of continuing.
        if (!CommonUtils.isMainAppRunning(this)) {
            //主进程内存被回收，不再继续拉起
            finish();
            return;
        }

        isAgreePrivacyPolicy();
    }

    /**
     * 自动登录失败后，处理自动登录失败的相关动作
     */
    private void handleAutoLoginFail() {
        // loginFailed routes through toMainActivity, which sends a user who is not logged in to
        // the login screen.
        LogUtil.debugLog(TAG, "登录失败");

        mStateLogin = State.FAILED;

        loginFailed();
        finish();
    }

    private void handleLauncher() {
        //隐私信息授权
        GrayConfigInfo configInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.PRIVACY_POLICY).local();
        // Shows the privacy screen on first run, or when the stored version is positive and the
        // cached switch is higher; for example stored 2 and cached 3 stores 3 and shows it. A
        // stored 0 never triggers the second case.
        if (mIsNeedToPrivate || (GlobalVariable.PRIVACY_POLICY_VERSION.get() > 0 && configInfo != null && configInfo.getSwitchStatusInt() > GlobalVariable.PRIVACY_POLICY_VERSION.get())) {
            if(configInfo !=null) {
                GlobalVariable.PRIVACY_POLICY_VERSION.set(configInfo.getSwitchStatusInt());
            }
            mAction = Action.GO_TO_PRIVACY_POLICY;
            return;
        }
        
        mAction = Action.START_LOADING;
        // With other activities present, the screen goes to the push detail if the intent carries
        // one, otherwise to the main tab.
        boolean isAlone = ActivityStack.getInstance().getSize() == 1;
        if(!isAlone) {
            alarmLogInfoEx = parseIntent();
            if(alarmLogInfoEx != null){
                mAction = Action.GO_TO_MESSAGE;
            } else {
                mAction = Action.GOTO_MAIN;
            }
        } else {
            // When alone but a main tab class name is recorded, the same push-or-main choice is
            // made.
            String curMainActivityClassName = ActivityUtil.getMainTabActivityClassName();
            if(TextUtils.isEmpty(curMainActivityClassName)) {
                Map<?, ?> fingerprintsEnable = LocalInfo.getInstance().getFingerprintsEnable();
                // The map has no entry for an unknown user, so the null check avoids unboxing a
                // null Boolean.
                Boolean IsEnale = (Boolean) fingerprintsEnable.get(LocalInfo.getInstance().getGlobalUserName());
                // Fingerprint login needs device support, the flag for the global user name and a
                // stored refresh session id; otherwise START_LOADING stays.
                if (FingerprintHelper.isSupport() && IsEnale != null && IsEnale && !TextUtils
                    .isEmpty(mLocalInfo.getRfSessionID())) {
                    mAction = Action.GOTO_FINGERPRINTLOGIN;
                }
            } else {
                LogUtil.infoLog("LoadingActivity","main is running");
                alarmLogInfoEx = parseIntent();
                if(alarmLogInfoEx != null){
                    mAction = Action.GO_TO_MESSAGE;
                } else {
                    mAction = Action.GOTO_MAIN;
                }
            }
        }
    }

    private void loginFailed() {
        toMainActivity();
    }

    /**
     * A non-positive adsTime acts on a settled login state (SUCCESS to the privacy check, FAILED
     * to loginFailed); a positive value takes no action in any state.
     */
    private void handleLoginStateByAdsTime(int adsTime) {
        if (adsTime <= 0) {
            switch (mStateLogin) {
                case SUCCESS:
                    isAgreePrivacyPolicy();
                    break;
                case FAILED:
                    loginFailed();
                    break;
                default:
                    break;
            }
        } else {
            switch (mStateLogin) {
                case SUCCESS:
                case FAILED:
                    break;
                default:
                    /**
                     * LOADING, NOSTATE
                     */
                    break;
            }
        }
    }

    /**
     * SUCCESS goes to the privacy check, FAILED to loginFailed and then finish, while LOADING and
     * NOSTATE wait.
     */
    private void handleLoginState() {
        switch (mStateLogin) {
            case SUCCESS:
                isAgreePrivacyPolicy();
                break;
            case FAILED:
                loginFailed();
                finish();
                break;
            default:
                /**
                 * LOADING, NOSTATE
                 */
                break;
        }
    }

    private void isAgreePrivacyPolicy(){
        // An agreement recorded within the last 24 hours (86,400,000 ms) skips the network; for
        // example 2 hours ago is 7,200,000 ms and opens the main tab. A time not in the past falls
        // through to the remote check.
        if((System.currentTimeMillis() - mLocalInfo.getIsAgreePrivacyPolicyTime()) > 0 && (System.currentTimeMillis() - mLocalInfo.getIsAgreePrivacyPolicyTime()) <= 1000*60*60*24){
            toMainActivity();
        }else {
            UserRepository.isAgreePrivacyPolicy().asyncRemote(new AsyncListener<Integer, VideoGoNetSDKException>(){
                @Override
                public void onError(VideoGoNetSDKException error) {
                    LogUtil.d("isAgreePrivacyPolicy" , "--------"+error.getMessage());
                    super.onError(error);
                    // A failed check still proceeds to the main tab.
                    toMainActivity();
                }

                @Override
                public void onResult(Integer result, From from) {
                    //0-没有确定 1-确认
                    LogUtil.d("isAgreePrivacyPolicy" , "--------"+result);
                    // Only a result of 1 records the time; null or 0 opens the privacy page
                    // instead and closes this screen.
                    if(result != null && result == 1){
                        mLocalInfo.setIsAgreePrivacyPolicyTime(System.currentTimeMillis());
                        toMainActivity();
                    }else{
                        RNBusinessNavigator.startRnModulePrivacyPolicy(LoadingActivity.this);
                        finish();
                    }
                }
            });
        }
    }

    private void handleMessageClick() {
        // Clears the notifier, offline and outside alarm lists before parsing the clicked
        // notification.
        AlarmLogInfoManager.getInstance().clearAlarmListFromNotifier();
        AlarmLogInfoManager.getInstance().clearDeviceOfflineAlarmList();
        AlarmLogInfoManager.getInstance().clearAllOutsideAlarmList();

        Intent intent = getIntent();
        String notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
        String notificationExt = intent.getStringExtra("NOTIFICATION_EXT");
        // -1 is used when the intent has no receive time.
        long receiverTime = intent.getLongExtra("NOTIFICATION_T", -1);

        StringBuffer builder = new StringBuffer();
        builder.append("push recieve message:\n");
        builder.append("notificationExt = ").append(notificationExt)
                .append(";\n");
        builder.append("notificationMessage = ").append(notificationMessage)
                .append("\n");
        LogUtil.debugLog("LoadingActivity",builder.toString());
        AnalyzePushMessageManager.getAlarmLogInfoFromPushMsg(notificationMessage, notificationExt, receiverTime);
    }

    private void toMainActivity() {
        // A logged-in user goes to the main tab, and the push detail is opened only when
        // auto-login succeeded in this run and the intent held a push.
        if(LocalInfo.getInstance().getIsLogin()) {
            ActivityUtil.goToMainTab(LoadingActivity.this);
            alarmLogInfoEx = parseIntent();
            if(mStateLogin == State.SUCCESS && alarmLogInfoEx != null) {
                //启动主activity，关闭引导页展示PushUiUtil.handleMessageClick
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(LocalInfo.getInstance().getIsLogin()) {
                            PushUiUtil.handleMessageClick(LoadingActivity.this , alarmLogInfoEx);
                        }
                    }
                } , 500);
            }
        } else {
            ActivityUtil.goToLogin(LoadingActivity.this);
        }
        // Removes the transition animation for the screen just started.
        overridePendingTransition(0, 0);
        // Guarded because the handler or the event callback may already have started finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 跳转到消息中心
     */
    private void toMessageDetail() {
        // Without a login the user is sent to the login screen instead of the message detail.
        if(LocalInfo.getInstance().getIsLogin()) {
            PushUiUtil.handleMessageClick(LoadingActivity.this , alarmLogInfoEx);
        } else {
            ActivityUtil.goToLogin(LoadingActivity.this);
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 指纹登录
     */
    private void toFingerprintLogin() {
        // Opens fingerprint login and closes this screen.
        ActivityUtil.goToFingerprintLogin(this, false);
        LogUtil.d(TAG, "toFingerprintLogin");
        finish();
    }

    @Override
    public void finish() {
        // Every finish call, including those from the handler paths, closes with no exit
        // animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabResumEvent mainResum) {
        if (!isFinishing()) {
            finish();
        }
    }

}
