/*
 * Network implementation of the personal-info operations. Each method builds one V3 request
 * through a PersonalApi proxy made by Retrofit and runs it with execute(), and failures reach the
 * caller through the declared VideoGoNetSDKException. A phone change also updates the locally
 * stored user record, and password changes send MD5 digests.
 */
package com.videogo.personalinfo.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.personalinfo.http.api.PersonalApi;
import com.videogo.personalinfo.http.bean.UserTagInfo;
import com.videogo.personalinfo.http.data.PersonalDataSource;
import com.videogo.personalinfo.http.resp.UserTagInfoResp;
import com.videogo.util.MD5Util;

public class PersonalRemoteDataSource extends BaseDataSource implements PersonalDataSource {

    public PersonalApi mPersonalApi;

    public PersonalRemoteDataSource(BaseRepository repo) {
        super(repo);
        // The API proxy is built once per data source from the V3 Retrofit factory and reused by
        // every method.
        mPersonalApi = RetrofitFactory.createV3().create(PersonalApi.class);
    }

    @Override
    public void changePhoneNumber(String newPhone, String oldPhoneCheckcode, String newPhoneCheckcode, int msgType) throws VideoGoNetSDKException {
        try {
            // The local record is only updated after this call returns without throwing, so a
            // rejected change leaves the cached phone untouched.
            mPersonalApi.changePhoneNumber(newPhone, oldPhoneCheckcode, newPhoneCheckcode, msgType).execute();
            UserInfo userInfo = UserRepository.getUserInfo().local();
            userInfo.setPhone(newPhone);
            UserRepository.saveUserInfo(userInfo).local();
        } catch (VideoGoNetSDKException e) {
            // Rethrown unchanged, so the caller sees the same failure as it would without the try.
            throw e;
        }
    }

    @Override
    public void checkCode(String account, String checkCode, String bizType) throws VideoGoNetSDKException {
        mPersonalApi.checkCode(account, checkCode, bizType).execute();
    }

    @Override
    public void modPassword(String oldPass, String newPass) throws VideoGoNetSDKException {
        // Both passwords pass through MD5Util first, so the request carries digests rather than
        // the raw strings.
        mPersonalApi.modPassword(MD5Util.getMD5String(oldPass), MD5Util.getMD5String(newPass)).execute();
    }

    @Override
    public UserTagInfo getUserTagInfo() throws VideoGoNetSDKException {
        // Unwraps the response envelope; the result is whatever completedUserTagInfo the response
        // holds, which may be null.
        return mPersonalApi.getUserTagInfo().execute().getCompletedUserTagInfo();
    }

    @Override
    public void updateUserInfo(String nickName) throws VideoGoNetSDKException {
        mPersonalApi.updateUserInfo(nickName).execute();
    }
}
