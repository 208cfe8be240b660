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
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @Unimplemented
    public void changePhoneNumber(String phoneNumber, String checkCode, String areaCode, int codeType) throws VideoGoNetSDKException {
        return;
    }

    @Override
    @Unimplemented
    public void checkCode(String phoneNumber, String checkCode, String operateCode) throws VideoGoNetSDKException {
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
        return null;
    }

    @Override
    @Unimplemented
    public void updateUserInfo(String param) throws VideoGoNetSDKException {
        return;
    }
}
