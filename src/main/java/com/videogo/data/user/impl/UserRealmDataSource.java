/*
 * Keeps the current user's profile and auto-upgrade settings in a Realm database so they can be
 * read without a network call. Reads run through execute and writes through executeTransaction,
 * each handing a DbProcess callback the DbSession that newSession opens on the user_data realm.
 * Both lookups key on the user id held in LocalInfo, so a record is found only if it was saved
 * with that id, which the remote getters set before saving. Only the two getters and the save
 * methods use a session.
 */
package com.videogo.data.user.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.UserRealmModule;
import com.videogo.data.db.RealmManager;
import com.videogo.data.user.UserDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.model.v3.user.AutoUpgradeInfoDao;
import com.videogo.model.v3.user.EncryptedUserInfo;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.model.v3.user.UserInfoDao;
import com.videogo.util.LocalInfo;

import java.util.List;

/**
 * Extends DbDataSource, which supplies execute, executeTransaction and the DbProcess callback type
 * used below.
 */
public class UserRealmDataSource extends DbDataSource implements UserDataSource {

    public UserRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public AutoUpgradeInfo getAutoUpgradeInfo() {
        // Returns whatever selectOne yields for the current user id; a record exists only after
        // saveAutoUpgradeInfo or the two-argument saveUserInfo has stored one with that id.
        return execute(new DbProcess<AutoUpgradeInfo>() {
            @Override
            public AutoUpgradeInfo process(DbSession session) {
                // The id is read inside the callback, so each call uses whichever user LocalInfo
                // holds at that moment.
                String userID = LocalInfo.getInstance().getUserID();
                AutoUpgradeInfoDao infoDao = new AutoUpgradeInfoDao(session);
                return infoDao.selectOne(new Query().equalTo("userId", userID));
            }
        });
    }


    @Override
    public UserInfo getUserInfo() {
        // Same lookup as getAutoUpgradeInfo but over UserInfoDao; the remote changePhoneNumber
        // reads the cached profile through this before editing it.
        return execute(new DbProcess<UserInfo>() {
            @Override
            public UserInfo process(DbSession session) {
                String userID = LocalInfo.getInstance().getUserID();
                UserInfoDao infoDao = new UserInfoDao(session);
                return infoDao.selectOne(new Query().equalTo("userId", userID));
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Every execute and executeTransaction call here works on the realm that RealmManager
        // names for user_data, with UserRealmModule defining which model classes it holds.
        return new RealmSession(RealmManager.getRealmName(false, "user_data"), new UserRealmModule());
    }

    @Override
    public void saveAutoUpgradeInfo(final AutoUpgradeInfo info) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                AutoUpgradeInfoDao infoDao = new AutoUpgradeInfoDao(session);
                infoDao.insertOrUpdate(info);
                return null;
            }
        });
    }

    @Override
    public void saveUserInfo(final UserInfo userInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                UserInfoDao userInfoDao = new UserInfoDao(session);
                userInfoDao.insertOrUpdate(userInfo);
                return null;
            }
        });
    }

    @Override
    public void saveUserInfo(final UserInfo userInfo, final AutoUpgradeInfo autoUpgradeInfo) {
        // Both records are written inside one executeTransaction callback, so they are committed
        // together; the remote getters call this through the repository after each user-info
        // fetch.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Uses session.dao(...) rather than constructing UserInfoDao and
                // AutoUpgradeInfoDao as the other methods do.
                session.dao(UserInfo.class).insertOrUpdate(userInfo);

                session.dao(AutoUpgradeInfo.class).insertOrUpdate(autoUpgradeInfo);
                return null;
            }
        });
    }

    // 以下为未实现接口

    @Unimplemented
    @Override
    public void bindTerminal(String tempUserId, String hardwareCode, String hardwareName) throws VideoGoNetSDKException {
    }

    @Unimplemented
    @Override
    public void changePhoneNumber(String account, String mobile, String tempUserId, int smsToken) throws VideoGoNetSDKException {
    }

    @Unimplemented
    @Override
    public void checkEmailAuthentication(String isReal) {
    }

    @Unimplemented
    @Override
    public void deleteTerminal(List<String> ids) {
    }

    @Unimplemented
    @Override
    public void deleteTerminal(List<String> ids, String tempUserId) {
    }

    @Unimplemented
    @Override
    public String getCheckCode(String token, int verifyCodeType, String type, String verifyCode) {
        return null;
    }


    @Unimplemented
    @Override
    public void getCheckCodeByEcho(String areaCode, int verifyCodeType, String type) {
    }

    @Unimplemented
    @Override
    public EncryptedUserInfo getEncryptedUserInfo(String userId) {
        return null;
    }

    @Unimplemented
    @Override
    public OneKeyRegisterMobileInfo getMobile(String accessToken) throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public int getSpServices(String spCode) throws VideoGoNetSDKException {
        return 0;
    }

    @Unimplemented
    @Override
    public TerminalStatus getTerminalStatus() {
        return null;
    }

    @Unimplemented
    @Override
    public List<Terminal> getTerminals(Integer pageStart, Integer pageSize) throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public int getUserDeviceSpStatus(String deviceSerial, String spCode) throws VideoGoNetSDKException {
        return 0;
    }

    @Unimplemented
    @Override
    public int isAgreePrivacyPolicy() throws VideoGoNetSDKException {
        return 0;
    }

    @Unimplemented
    @Override
    public void modPassword(String originalPassword, String newPassword) throws VideoGoNetSDKException {
    }

    @Unimplemented
    @Override
    public TerminalStatus obtainTerminalStatus() throws VideoGoNetSDKException {
        return null;
    }

    @Unimplemented
    @Override
    public void sendCheckCode(String token, Integer verifyCodeType, String type, String verifyCode) throws VideoGoNetSDKException {
    }

    @Unimplemented
    @Override
    public void sendEmailVerifySms(String token) throws VideoGoNetSDKException {
    }

    @Unimplemented
    @Override
    public void sendSmsVerifyCode(int smsToken, String areaCode) {
    }

    @Unimplemented
    @Override
    public void updateTerminalStatus(String signType, Integer sign) throws VideoGoNetSDKException {
    }

    @Unimplemented
    @Override
    public void updateUserInfo(String userInfoJson) throws VideoGoNetSDKException {
    }
}
