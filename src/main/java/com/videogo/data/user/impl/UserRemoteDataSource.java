/*
 * Implements the user operations against the account server through two Retrofit-built API
 * interfaces: a v3 one used by most calls and an older one used only by getTerminalStatus. Most
 * methods make one blocking execute() call, let its VideoGoNetSDKException reach the caller and
 * unwrap a field from the response bean. The user-info getters also update shared state in
 * UserVariable, GlobalVariable and LocalInfo, post a GetUserInfoDoneEvent and cache the response
 * through the local side of UserRepository. Several calls read device identity from LocalInfo or
 * store SMS tokens there. The three save methods carry @Unimplemented; persisting is left to the
 * local side.
 */
package com.videogo.data.user.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.UserVariable;
import com.videogo.data.user.UserDataSource;
import com.videogo.data.user.UserRepository;
import com.videogo.eventbus.GetUserInfoDoneEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.UserApi;
import com.videogo.http.bean.user.TerminalStatusResp;
import com.videogo.http.bean.v3.user.EncryptedUserInfoResp;
import com.videogo.http.bean.v3.user.GetSpServicesResp;
import com.videogo.http.bean.v3.user.GetUserDeviceSpStatusResp;
import com.videogo.http.bean.v3.user.MobileInfoResp;
import com.videogo.http.bean.v3.user.PrivacyPolicyAgreeResp;
import com.videogo.http.bean.v3.user.SendCheckCodeByMtUnloginResp;
import com.videogo.http.bean.v3.user.TerminalsResp;
import com.videogo.http.bean.v3.user.UnLoginVerifyCodeResp;
import com.videogo.http.bean.v3.user.UserInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.model.v3.user.EncryptedUserInfo;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class UserRemoteDataSource extends BaseDataSource implements UserDataSource {

    public static final String TAG = "UserRemoteDataSource";

    /**
     * Built from RetrofitFactory.createV3(); every call except getTerminalStatus goes through it.
     */
    public UserApi mUserApi = RetrofitFactory.createV3().create(UserApi.class);

    /**
     * Interface from the non-v3 package; its getTerminalStatus returns a different response type
     * that is wrapped in a new TerminalStatus.
     */
    public com.videogo.http.api.UserApi mUserApiV2 = RetrofitFactory.create().create(com.videogo.http.api.UserApi.class);

    /**
     * Source of the hardware code, hardware name and temp user id sent with terminal requests.
     */
    public LocalInfo mLocalInfo = LocalInfo.getInstance();

    public UserRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public AutoUpgradeInfo getAutoUpgradeInfo() throws VideoGoNetSDKException {
        // Same request and side effects as getUserInfo; only the returned part differs, so calling
        // either refreshes both cached records.
        final String userID = LocalInfo.getInstance().getUserID();
        UserInfoResp userInfo = mUserApi.getUserInfo().execute();

        if (userInfo.userInfo != null) {
            // The response object is given the locally stored user id so that the local getters,
            // which query by userId, find it once it is saved.
            userInfo.userInfo.setUserId(userID);
            UserVariable.USER_INFO.set(userInfo.userInfo);

            GlobalVariable.USER_AVATAR_PATH.set(userInfo.userInfo.getAvatarPath());

            LocalInfo.getInstance().setUserPhone(userInfo.userInfo.getPhone());
            LocalInfo.getInstance().setUserReferral(userInfo.userInfo.getReferral());

            // Posted after the global variables and LocalInfo are updated, so subscribers reading
            // them see the new values.
            EventBus.getDefault().post(new GetUserInfoDoneEvent());
        }

        if (userInfo.userAutoUpgradeInfo != null) {
            userInfo.userAutoUpgradeInfo.setUserId(userID);
        }

        // Runs whether or not either part was present, handing the local two-argument saveUserInfo
        // whatever the response held.
        UserRepository.saveUserInfo(userInfo.userInfo, userInfo.userAutoUpgradeInfo).local();

        return userInfo.userAutoUpgradeInfo;
    }

    @Override
    public UserInfo getUserInfo() throws VideoGoNetSDKException {
        final String userID = LocalInfo.getInstance().getUserID();
        // A failed request throws from execute() before any shared state or local cache is
        // touched.
        UserInfoResp userInfo = mUserApi.getUserInfo().execute();

        if (userInfo.userInfo != null) {
            userInfo.userInfo.setUserId(userID);
            UserVariable.USER_INFO.set(userInfo.userInfo);

            GlobalVariable.USER_AVATAR_PATH.set(userInfo.userInfo.getAvatarPath());

            LocalInfo.getInstance().setUserPhone(userInfo.userInfo.getPhone());
            LocalInfo.getInstance().setUserReferral(userInfo.userInfo.getReferral());

            EventBus.getDefault().post(new GetUserInfoDoneEvent());
        }

        if (userInfo.userAutoUpgradeInfo != null) {
            userInfo.userAutoUpgradeInfo.setUserId(userID);
        }

        UserRepository.saveUserInfo(userInfo.userInfo, userInfo.userAutoUpgradeInfo).local();

        return userInfo.userInfo;
    }

    @Unimplemented
    @Override
    public void saveUserInfo(UserInfo userInfo) {
    }

    @Unimplemented
    @Override
    public void saveUserInfo(UserInfo userInfo, AutoUpgradeInfo autoUpgradeInfo) {
    }

    @Unimplemented
    @Override
    public void saveAutoUpgradeInfo(AutoUpgradeInfo info) {
    }

    @Override
    public void bindTerminal(String tempUserId, String hardwareCode, String hardwareName) throws VideoGoNetSDKException {
        mUserApi.bindTerminal(tempUserId, hardwareCode, hardwareName, "TERMINAL_BIND").execute();
    }

    @Override
    public void changePhoneNumber(String account, String mobile, String verifyCode, int sourceType) throws VideoGoNetSDKException {
        try {
            // Local data changes only after the server call returns; if it throws, the catch below
            // rethrows and the cached profile stays as it was.
            mUserApi.changePhoneNumber(account, mobile, verifyCode, sourceType).execute();

            // 同步修改本地保存的用户信息
            UserInfo userinfo = UserRepository.getUserInfo().local();
            // The cached profile's phone is set from account, then written back through the local
            // single-record saveUserInfo.
            userinfo.setPhone(account);
            UserRepository.saveUserInfo(userinfo).local();
        } catch (VideoGoNetSDKException e) {
            throw e;
        }
    }

    @Override
    public void checkEmailAuthentication(String isReal) throws VideoGoNetSDKException {
        // A fresh random int, possibly negative such as -1834, sent as a decimal string nonce with
        // each request.
        String nonce = String.valueOf(new Random().nextInt());
        mUserApi.checkEmailAuthentication(isReal, nonce).execute();
    }

    @Override
    public void deleteTerminal(List<String> ids) throws VideoGoNetSDKException {
        // Ids are comma-joined, e.g. ["a1", "b2"] becomes "a1,b2"; an empty list yields an empty
        // string.
        String joinIds = TextUtils.join(",", ids);
        mUserApi.deleteTerminal(mLocalInfo.getHardwareCode(), joinIds).execute();
    }

    @Override
    public void deleteTerminal(List<String> ids, String tempUserId) throws VideoGoNetSDKException {
        String joinIds = TextUtils.join(",", ids);
        // Besides the joined ids, sends the stored temp user id, hardware code and hardware name,
        // the caller's tempUserId argument and the fixed operation type TERMINAL_DELETE.
        mUserApi.deleteTerminal(mLocalInfo.getTempUserId(),
                mLocalInfo.getHardwareCode(), mLocalInfo.getHardwareName(), tempUserId, "TERMINAL_DELETE", joinIds)
                .execute();
    }

    @Override
    public String getCheckCode(String token, int verifyCodeType, String type, String verifyCode) throws VideoGoNetSDKException {
        // On a non-null response its smsToken is saved in LocalInfo and its phone returned; a null
        // response yields an empty string instead of null.
        UnLoginVerifyCodeResp resp = mUserApi.getCheckCode(token, verifyCodeType, type, verifyCode).execute();
        if (resp != null) {
            LocalInfo.getInstance().setSmsToken(resp.smsToken);
        }
        return resp != null ? resp.phone : "";
    }

    @Override
    public void getCheckCodeByEcho(String areaCode, int verifyCodeType, String type) throws VideoGoNetSDKException {
        mUserApi.getCheckCodeByEcho(areaCode, verifyCodeType, type).execute();
    }

    @Override
    public EncryptedUserInfo getEncryptedUserInfo(String userId) throws VideoGoNetSDKException {
        EncryptedUserInfoResp resp = mUserApi.getEncryptedUserInfo(userId).execute();
        return resp.encryptedUserInfo;
    }

    @Override
    public OneKeyRegisterMobileInfo getMobile(String accessToken) throws VideoGoNetSDKException {
        MobileInfoResp resp = mUserApi.getMobile(accessToken, "aliyun").execute();
        return resp.mobileInfo;
    }

    @Override
    public int getSpServices(String spCode) throws VideoGoNetSDKException {
        GetSpServicesResp resp = mUserApi.getSpServices(spCode).execute();
        return resp.spStatus;
    }

    @Override
    public TerminalStatus getTerminalStatus() throws VideoGoNetSDKException {
        TerminalStatusResp resp = mUserApiV2.getTerminalStatus(mLocalInfo.getHardwareCode()).execute();
        // The older API's field is converted into a model TerminalStatus by its constructor,
        // whereas obtainTerminalStatus uses the v3 response's object as is.
        TerminalStatus terminalStatus = new TerminalStatus(resp.terminalStatus);
        // set static variable
        UserVariable.TERMINAL_STATUS.set(terminalStatus);
        return terminalStatus;
    }

    @Override
    public List<Terminal> getTerminals(Integer pageStart, Integer pageSize) throws VideoGoNetSDKException {
        TerminalsResp resp = mUserApi.getTerminals(pageStart, pageSize).execute();
        List<Terminal> terminals = resp.terminals;
        // Sorted in place, so the list held by the response bean is the one reordered and
        // returned; a null list is returned untouched.
        sortTerminalList(terminals);
        return terminals;
    }

    /**
     * Orders terminals in three passes: Bind entries first, then by last modify time among entries
     * of the same sign type, then the entry for this device moved to the very front.
     */
    private void sortTerminalList(List<Terminal> terminals) {
        if (terminals == null) {
            return;
        }

        Collections.sort(terminals, new Comparator<Terminal>() {
            @Override
            public int compare(Terminal lhs, Terminal rhs) {
                // Collections.sort is stable, so this pass only splits the list: [Unbind A, Bind
                // B, Unbind C] becomes [Bind B, Unbind A, Unbind C]. A null sign type counts as
                // not Bind because the literal is the receiver of equals.
                boolean lhsBind = "Bind".equals(lhs.getSignType());
                boolean rhsBind = "Bind".equals(rhs.getSignType());
                if (lhsBind == rhsBind) {
                    return 0;
                }
                return lhsBind ? -1 : 1;
            }
        });

        Collections.sort(terminals, new Comparator<Terminal>() {
            @Override
            public int compare(Terminal lhs, Terminal rhs) {
                // Terminals with matching sign types are ordered by CommonUtils.dateCompare on
                // their last modify times; pairs with differing types report 0.
                if (TextUtils.equals(lhs.getSignType(), rhs.getSignType())) {
                    return CommonUtils.dateCompare(lhs.getLastModifytime(), rhs.getLastModifytime());
                }
                return 0;
            }
        });

        // The terminal whose sign equals this device's hardware code is moved to index 0. The
        // break right after the remove and add stops the for-each from continuing over a list it
        // has just modified, which for standard lists fails with ConcurrentModificationException.
        String hardwareCode = LocalInfo.getInstance().getHardwareCode();
        for (Terminal terminal : terminals) {
            if (TextUtils.equals(hardwareCode, terminal.getSign())) {
                terminals.remove(terminal);
                terminals.add(0, terminal);
                break;
            }
        }
    }

    @Override
    public int getUserDeviceSpStatus(String deviceSerial, String spCode) throws VideoGoNetSDKException {
        GetUserDeviceSpStatusResp resp = mUserApi.getUserDeviceSpStatus(deviceSerial, spCode).execute();
        return resp.deviceSpStatus;
    }

    @Override
    public int isAgreePrivacyPolicy() throws VideoGoNetSDKException {
        PrivacyPolicyAgreeResp resp = mUserApi.isAgreePrivacyPolicy().execute();
        return resp.agreeLabel;
    }

    @Override
    public void modPassword(String originalPassword, String newPassword) throws VideoGoNetSDKException {
        // Both passwords are sent as MD5 digests from MD5Util, not as the strings passed in.
        mUserApi.modPassword(MD5Util.getMD5String(originalPassword), MD5Util.getMD5String(newPassword)).execute();
    }

    @Override
    public TerminalStatus obtainTerminalStatus() throws VideoGoNetSDKException {
        com.videogo.http.bean.v3.user.TerminalStatusResp resp = mUserApi.getTerminalStatus(mLocalInfo.getHardwareCode()).execute();
        TerminalStatus status = resp.terminalStatus;
        UserVariable.TERMINAL_STATUS.set(status);
        return status;
    }

    @Override
    public void updateTerminalStatus(String signType, Integer sign) throws VideoGoNetSDKException {
        mUserApi.updateTerminalStatus(signType, sign).execute();
    }

    @Override
    public void sendCheckCode(String token, Integer verifyCodeType, String type, String verifyCode) throws VideoGoNetSDKException {
        SendCheckCodeByMtUnloginResp resp = mUserApi.sendCheckCode(token, verifyCodeType, type, verifyCode).execute();
        // Like getCheckCode, keeps the returned smsToken in LocalInfo when a response comes back;
        // nothing is returned to the caller.
        if (resp != null) {
            LocalInfo.getInstance().setSmsToken(resp.smsToken);
        }
    }

    @Override
    public void sendSmsVerifyCode(int smsToken, String areaCode) throws VideoGoNetSDKException {
        mUserApi.sendSmsVerifyCode(smsToken, areaCode).execute();
    }

    @Override
    public void sendEmailVerifySms(String token) throws VideoGoNetSDKException {
        mUserApi.sendEmailVerifySms(token).execute();
    }

    @Override
    public void updateUserInfo(String userInfoJson) throws VideoGoNetSDKException {
        // The JSON string goes to the server as given; the cached UserInfo is not refreshed here,
        // so a later getUserInfo call is what updates it.
        mUserApi.updateUserInfo(userInfoJson).execute();
    }
}
