/*
 * Local database side of the personal-data source. It opens sessions on the Realm store chosen by
 * RealmManager, and its personal-info operations do no work here: the void ones return at once and
 * getUserTagInfo returns null.
 */
package com.videogo.personalinfo.http.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.http.bean.UserTagInfo;
import com.videogo.personalinfo.http.data.PersonalDataSource;

public class PersonalRealmDataSource extends DbDataSource implements PersonalDataSource {

    public PersonalRealmDataSource(BaseRepository repo) {
        super(repo);
    }

    @Override
    public DbSession newSession() {
        // getRealmName(false) picks which Realm database this source's sessions open; the meaning
        // of the flag is set by RealmManager.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @Unimplemented
    public void changePhoneNumber(String newPhone, String oldPhoneCheckcode, String newPhoneCheckcode, int msgType) throws VideoGoNetSDKException {
        return;
    }

    @Override
    @Unimplemented
    public void checkCode(String account, String checkCode, String bizType) throws VideoGoNetSDKException {
        return;
    }

    @Override
    @Unimplemented
    public void modPassword(String oldPass, String newPass) throws VideoGoNetSDKException {
        return;
    }

    @Override
    @Unimplemented
    public UserTagInfo getUserTagInfo() throws VideoGoNetSDKException {
        // Callers get null here, not an empty UserTagInfo, so any result from this source must be
        // null-checked.
        return null;
    }

    @Override
    @Unimplemented
    public void updateUserInfo(String nickName) throws VideoGoNetSDKException {
        return;
    }
}
