/*
 * Realm-backed local counterpart of UserOperationDataSource that opens a database session but
 * performs no user operation itself. newSession returns a RealmSession on the realm named by
 * RealmManager.getRealmName(false). Value-returning operations return null, except register, which
 * returns a new empty RegisterSessionInfo. Void operations have empty bodies, so login,
 * registration, binding and reset requests have no effect through this source. Most methods carry
 * @Unimplemented; getSmsCode, checkSmsCode and resetV2 do not.
 */
package com.videogo.user.http.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.user.http.data.UserOperationDataSource;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.RegisterSessionInfo;
import com.videogo.user.http.model.ThirdBindInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;

import java.util.List;

/**
 * <p>用户操作本地库</p>
 */
public class UserOperationRealmDataSource extends DbDataSource implements UserOperationDataSource {

    /**
     * Passes the repository to DbDataSource; the class keeps no state of its own.
     */
    public UserOperationRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Each call creates a new session object, on the realm name RealmManager gives for the
        // flag false.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public UnLoginGetVerifySmsCodeData getSmsCode(String areaCode) {
        // Returns null, so callers reading SMS-code data from this source must handle a null
        // result.
        return null;
    }

    @Override
    @Unimplemented
    public ConfusedInfo getConfusedInfo(String account) throws VideoGoNetSDKException {
        return null;
    }

    @Override
    public void checkSmsCode(String msg) {

    }

    @Override
    @Unimplemented
    public RegisterSessionInfo register(String sessionId, String account, String password, String smsCode, String areaCode, Integer accountType, Integer referrerId, String referrerName, String token, String sig, String nickName, String salt) {
        // Unlike the other value-returning methods, this gives a non-null but empty
        // RegisterSessionInfo, so callers can read its fields without a null check and get their
        // default values.
        return new RegisterSessionInfo();
    }

    @Override
    @Unimplemented
    public RedirectInfo initAreaInfo(String sessionId, String sig, String token, String userName, String password) throws VideoGoNetSDKException {
        return null;
    }

    @Override
    @Unimplemented
    public void initWeakUser(String token, String userName, String areaCode, String sessionId, String passwordActive, String salt) {

    }

    @Override
    @Unimplemented
    public void initWeakest(String token, String sessionId, String userName, String password) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public List<AreaInfo> getAreaInfos() throws VideoGoNetSDKException {
        // Returns null, not an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    @Unimplemented
    public void reset(int accountType, String areaCode, String userName, String smsCode) {

    }

    @Override
    public void resetV2(String userName ,String password) {

    }

    @Override
    @Unimplemented
    public void getDomaimInfo() throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public String quickLogin(String token, String userName) {
        // Returns a null string regardless of its arguments, as login and oauthLogin below also
        // do.
        return null;
    }


    @Override
    @Unimplemented
    public String login(String areaCode, String password, String sessionId, String userName) {
        return null;
    }

    @Override
    @Unimplemented
    public String oauthLogin(String areaCode, String openId, String accessToken, String type) {
        return null;
    }

    @Override
    @Unimplemented
    public void oAuthBind(String openId, String accessToken, String bindUserName, String areaCode, String type) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public List<ThirdBindInfo> getThirdBind() throws VideoGoNetSDKException {
        return null;
    }

    @Override
    @Unimplemented
    public void unbindThirdAccount(String accessToken, String typeId) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public void checkOauthBindThird(String areaCode, String openId, String accessToken) throws VideoGoNetSDKException {

    }

    /**
     * Returns without touching the session or the repository.
     */
    @Override
    @Unimplemented
    public void logout() throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public void verifyReferrers(String userName) {

    }

    /**
     * Like the other void operations here, this ignores all five arguments and returns normally
     * without throwing.
     */
    @Override
    @Unimplemented
    public void checkOauthBind(String openId, String accessToken, String areaCode, String clientType, String sessionId) throws VideoGoNetSDKException {

    }

}
