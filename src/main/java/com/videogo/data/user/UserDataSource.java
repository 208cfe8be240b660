/*
 * Declares the user-account operations shared by a Realm-backed local store and an HTTP-backed
 * remote service, with @DataSource naming one implementation class for each side. Each method
 * carries @Method, plain for reads and MethodType.WRITE for writes. The repository built on it is
 * reached through calls such as UserRepository.getUserInfo().local(). Only user info and
 * auto-upgrade info are stored locally; the other operations are network calls that may throw
 * VideoGoNetSDKException.
 */
package com.videogo.data.user;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.user.impl.UserRealmDataSource;
import com.videogo.data.user.impl.UserRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.model.v3.user.EncryptedUserInfo;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;

import java.util.List;

/**
 * UserRealmDataSource serves the local side and UserRemoteDataSource the remote side; the remote
 * user-info reads call back into the local side to cache what they fetch.
 */
@DataSource(local = UserRealmDataSource.class,
        remote = UserRemoteDataSource.class)
public interface UserDataSource {

    /**
     * Remotely this sends the same user-info request as getUserInfo and returns only the
     * auto-upgrade part; locally it is looked up by the current user id.
     */
    @Method
    AutoUpgradeInfo getAutoUpgradeInfo() throws VideoGoNetSDKException;

    @Method
    UserInfo getUserInfo() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveUserInfo(UserInfo userInfo);

    /**
     * Writes both records together; the remote getters use this overload to cache a fetched
     * response in one step.
     */
    @Method(MethodType.WRITE)
    void saveUserInfo(UserInfo userInfo, AutoUpgradeInfo autoUpgradeInfo);

    @Method(MethodType.WRITE)
    void saveAutoUpgradeInfo(AutoUpgradeInfo info);

    @Method(MethodType.WRITE)
    void bindTerminal(String tempUserId, String hardwareCode, String hardwareName) throws VideoGoNetSDKException;

    @Method
    void checkEmailAuthentication(String isReal) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void deleteTerminal(List<String> deletedTerminals) throws VideoGoNetSDKException;

    @Method
    void sendSmsVerifyCode(int operateType, String smsToken) throws VideoGoNetSDKException;

    /**
     * Unlike the one-argument form, the remote side also sends the stored temp user id and
     * hardware name, the second argument and a fixed TERMINAL_DELETE type.
     */
    @Method(MethodType.WRITE)
    void deleteTerminal(List<String> token, String verifyCodeId) throws VideoGoNetSDKException;

    /**
     * Both this and getTerminalStatus publish their result to UserVariable.TERMINAL_STATUS
     * remotely, but they query through different API versions.
     */
    @Method
    TerminalStatus obtainTerminalStatus() throws VideoGoNetSDKException;

    @Method
    EncryptedUserInfo getEncryptedUserInfo(String userId) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    String getCheckCode(String areaCode, int verifyCodeType, String token, String areaId) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void getCheckCodeByEcho(String smsToken, int styleId, String areaId) throws VideoGoNetSDKException;

    @Method
    OneKeyRegisterMobileInfo getMobile(String accessToken) throws VideoGoNetSDKException;

    @Method
    int getSpServices(String spCode) throws VideoGoNetSDKException;

    @Method
    TerminalStatus getTerminalStatus() throws VideoGoNetSDKException;

    @Method
    List<Terminal> getTerminals(Integer pageStart, Integer pageSize) throws VideoGoNetSDKException;

    @Method
    int getUserDeviceSpStatus(String deviceSerial, String spCode) throws VideoGoNetSDKException;

    @Method
    int isAgreePrivacyPolicy() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void modPassword(String originalPassword, String newPassword) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void changePhoneNumber(String account, String mobile, String verifyCode, int sourceType) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void updateTerminalStatus(String signType, Integer sign) throws VideoGoNetSDKException;

    @Method
    void sendCheckCode(String token, Integer verifyCodeType, String type, String verifyCode) throws VideoGoNetSDKException;

    @Method
    void sendEmailVerifySms(String smsToken) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void updateUserInfo(String userJson) throws VideoGoNetSDKException;

}
