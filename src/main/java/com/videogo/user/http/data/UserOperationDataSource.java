/*
 * Declares account operations, among them SMS code checks, area lists, third-party binding, login,
 * registration, logout and reset calls, each throwing VideoGoNetSDKException on failure. Its
 * @DataSource annotation names both a local class and a remote class, whereas the other data
 * source interfaces name a remote class only. Methods are split between plain @Method and
 * @Method(MethodType.WRITE).
 */
package com.videogo.user.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.user.http.data.impl.UserOperationRealmDataSource;
import com.videogo.user.http.data.impl.UserOperationRemoteDataSource;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.RegisterSessionInfo;
import com.videogo.user.http.model.ThirdBindInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;

import java.util.List;

@DataSource(
        local = UserOperationRealmDataSource.class,
        remote = UserOperationRemoteDataSource.class
)
public interface UserOperationDataSource {
    /**
     * Void methods return nothing, so a caller learns of success only when no
     * VideoGoNetSDKException is thrown.
     */
    @Method
    void checkSmsCode(String api) throws VideoGoNetSDKException;

    @Method
    List<AreaInfo> getAreaInfos() throws VideoGoNetSDKException;

    @Method
    UnLoginGetVerifySmsCodeData getSmsCode(String smsType) throws VideoGoNetSDKException;

    @Method
    void getDomaimInfo() throws VideoGoNetSDKException;

    @Method
    List<ThirdBindInfo> getThirdBind() throws VideoGoNetSDKException;

    @Method
    void checkOauthBindThird(String clientId, String realmName, String mobile) throws VideoGoNetSDKException;

    @Method
    void unbindThirdAccount(String clientId, String realmName) throws VideoGoNetSDKException;

    @Method
    void checkOauthBind(String mobile, String password, String email, String clientId, String realmName) throws VideoGoNetSDKException;

    @Method
    void oAuthBind(String mobile, String password, String email, String clientId, String realmName) throws VideoGoNetSDKException;

    @Method
    void verifyReferrers(String referrerMobile) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void logout() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void initWeakest(String appConfigEncryptFlag, String sessionToken, String keepalive, String keepaliveFields) throws VideoGoNetSDKException;

    /**
     * Takes twelve arguments in a fixed order; areaId and registType are boxed Integer, so the
     * signature admits null for them, unlike the int appId of reset.
     */
    @Method(MethodType.WRITE)
    RegisterSessionInfo register(String registID, String registCode, String registPswd, String verifyCode, String deviceSerial,
            Integer areaId, Integer registType, String domain, String supportCloudVideo, String referrerMobile,
            String clientId, String realmName) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    String oauthLogin(String clientId, String mobile, String password, String realmName) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    String login(String account, String password, String isTimeOut, String realmName) throws VideoGoNetSDKException;

    /**
     * Returns a RedirectInfo rather than void, unlike initWeakest and initWeakUser, which take
     * similar config and keepalive string arguments.
     */
    @Method
    RedirectInfo initAreaInfo(String appConfigEncryptFlag, String areaInfo, String keepalive, String keepaliveFields, String initResult) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    String quickLogin(String mobile, String smsCode) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void initWeakUser(String appConfigEncryptFlag, String sessionToken, String keepalive, String keepaliveFields, String areaId, String initResult) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void resetV2(String resetType, String verifyCode) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void reset(int appId, String registId, String password, String token) throws VideoGoNetSDKException;

    @Method
    ConfusedInfo getConfusedInfo(String userAuth) throws VideoGoNetSDKException;
}
