package com.videogo.user.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.client.RefreshSessionUtil;
import com.videogo.hybrid.WebUtils;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.user.UserBaseActivity;
import com.videogo.user.common.UserTmpInfoKeyEnum;
import com.videogo.user.http.data.UserMessageRepository;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.utils.ShortcutUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.service.LoginService;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * The log-in service behind route /login/LoginService: log-in with account and password (the
 * password goes out as its MD5), silent log-in with the stored refresh session, log-out, and the
 * tasks that follow a log-in.
 */
@Route(path = ServiceNavigator._LoginService)
public class LoginCtrl implements LoginService {
    public static final String TAG = "LoginCtrl";

    public Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Logs in and returns the new session id; a refused log-in throws the server's error.
     *
     * @param verifyCode the picture code asked for after code 101015, or null
     */
    @Override
    public String login(String userName, String pwd, String verifyCode) throws VideoGoNetSDKException {
        return login(userName, pwd, verifyCode, null);
    }

    /**
     * The log-in of a terminal to verify: smsCode is the code sent to the account (after code 106002).
     */
    @Override
    public String login(String userName, String pwd, String verifyCode, String smsCode) throws VideoGoNetSDKException {
        LocalInfo localInfo = LocalInfo.getInstance();
        UserOperationRepository.login(userName, MD5Util.md5Crypto(pwd), smsCode, verifyCode).remote();
        String sessionId = localInfo.getSessionID();
        int userType = 0;
        try {
            UserInfo userInfo = UserRepository.getUserInfo().remote();
            if (userInfo != null) {
                userType = userInfo.getUserType();
            }
        } catch (VideoGoNetSDKException e) {
            LogUtil.w(TAG, e);
        }
        localInfo.setLoginInfo(sessionId, userName, pwd, userType);
        // the main tab (and what else follows log-ins) runs its log-in tasks on this event
        HermesEventBus.getDefault().post(new LoginEvent(0));
        return sessionId;
    }

    /**
     * Logs in again with the stored refresh session (blocking). A refused refresh session is cleared
     * by RefreshSessionUtil; silent log-ins show nothing, others also go to the log-in page.
     */
    @Override
    public boolean login(boolean bSilence) {
        LocalInfo localInfo = LocalInfo.getInstance();
        if (TextUtils.isEmpty(localInfo.getRfSessionID())) {
            return false;
        }
        int result;
        try {
            result = RefreshSessionUtil.refreshSessionInfo(localInfo.getRfSessionID());
        } catch (Exception e) {
            LogUtil.w(TAG, e);
            result = RefreshSessionUtil.REFRESH_SESSION_FAIL;
        }
        if (result == RefreshSessionUtil.REFRESH_SESSION_SUCCESS) {
            taskWhenLogin();
            return true;
        }
        if (result == RefreshSessionUtil.REFRESH_SESSION_ERROR_TO_LOGIN) {
            localInfo.setSessionID("");
            if (!bSilence) {
                RefreshSessionUtil.handleRefreshSessionFail();
            }
        }
        return false;
    }

    /**
     * Without account and password: the ones the log-in pages kept for the terminal to verify; vault is its SMS code.
     * Logged in, the main tab opens and the asking page finishes; refused, the log-in page shows the server's refusal.
     */
    @Override
    public void loginWithUi(final Context context, final String userName, final String userPwd, String vault) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    login(userName != null ? userName : UserBaseActivity.Companion.getTmpInfo(UserTmpInfoKeyEnum.KEY_LOGIN_ACCOUNT),
                            userPwd != null ? userPwd : UserBaseActivity.Companion.getTmpInfo(UserTmpInfoKeyEnum.KEY_LOGIN_PASSWORD), null, vault);
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtil.goToMainTab(context);
                                ((Activity) context).finish();
                            }
                        });
                    }
                } catch (VideoGoNetSDKException e) {
                    LogUtil.w(TAG, e);
                    if (context instanceof Activity) {
                        ActivityUtils.goToLogin((Activity) context);
                        CommonUtils.showToast(context, e.getResultDes());
                    }
                }
            }
        });
    }

    /** After every log-in (the main tab calls it on the log-in event and when it opens signed in): the user's info and the mall's tabs. */
    @Override
    public void taskWhenLogin() {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UserRepository.getUserInfo().remote();
                } catch (VideoGoNetSDKException e) {
                    LogUtil.w(TAG, e);
                }
            }
        });
        updateMallNativeTabConfigInfo();
    }

    @Override
    public void startInvatePhoneTask(Activity selfActivity) {
        new LoginTask(selfActivity).startInvatePhoneTask();
    }

    /** No server error of this build marks the app as expired: the caller handles the error itself. */
    @Override
    public boolean showAppExpiredDialog(int errorCode) {
        return false;
    }

    @Override
    public void getAreaInfos() {
        UserOperationRepository.getAreaInfos().asyncRemote(null);
    }

    @Override
    public void getNoticeInfos() {
    }

    /** The picture code of an account, from the code address the server names. */
    @Override
    public Drawable loadImageCodeV3(String url, String code) {
        try (InputStream in = new URL(url + "/v3/users/imageCode?account=" + URLEncoder.encode(code, "UTF-8")).openStream()) {
            return Drawable.createFromStream(in, "imageCode");
        } catch (Exception e) {
            LogUtil.w(TAG, e);
            return null;
        }
    }

    @Override
    public void updateUserMicroportalShortcut() {
        ShortcutUtils.updateUserMicroportalShortcut();
    }

    @Override
    public void getMyAds() {
    }

    @Override
    public void getTabConfig() {
    }

    @Override
    public void getMallMsgCount() {
        UserMessageRepository.getMallMsgCount().asyncRemote(null);
    }

    @Override
    public void updateMallNativeTabConfigInfo() {
        WebUtils.getNewMallConfig();
    }

    @Override
    public void updateMallTitleSetting() {
    }

    @Override
    public void getInviteInfoTask() {
    }

    @Override
    public void getSystemConfig() {
        SystemConfigRepository.getSystemConfig().asyncRemote(null);
    }

    @Override
    public void clearDevSaveInfo(Context context) {
        ActivityUtils.clearCacheData(true);
    }

    @Override
    public void logout(Context context, boolean isDeleteCache) {
        logout(context, isDeleteCache, false);
    }

    /**
     * Ends the session on the server (in the background), forgets both session ids and, with
     * isDeleteCache, the cached user data. isAutoLogin keeps the stored password for the next log-in.
     */
    @Override
    public void logout(Context context, boolean isDeleteCache, boolean isAutoLogin) {
        final LocalInfo localInfo = LocalInfo.getInstance();
        if (!TextUtils.isEmpty(localInfo.getSessionID())) {
            final String endedSessionId = localInfo.getSessionID();
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        UserOperationRepository.logout().remote();
                    } catch (VideoGoNetSDKException e) {
                        LogUtil.w(TAG, e);
                    }
                    // the request carries the session: it is forgotten once the server has ended it,
                    // unless a new log-in has replaced it meanwhile
                    if (endedSessionId.equals(localInfo.getSessionID())) {
                        localInfo.setSessionID("");
                        localInfo.setRfSessionID("");
                    }
                }
            });
        } else {
            localInfo.setRfSessionID("");
        }
        if (!isAutoLogin) {
            localInfo.setAccountInfo(localInfo.getUserName(), "", "");
        }
        if (isDeleteCache) {
            clearDevSaveInfo(context);
        }
        HermesEventBus.getDefault().post(new LogoutEvent());
    }

    /** Logs out and opens the log-in page. */
    @Override
    public void loginOff(Context context) {
        logout(context, true);
        if (context instanceof Activity) {
            ActivityUtils.goToLogin((Activity) context);
        }
    }
}
