/*
 * Declares the personal account operations as a data source annotated with a local Realm-backed
 * implementation and a remote implementation. The method names and parameters match those of
 * PersonalApi. Each method is tagged as a read or a write, or is left untagged, and every method
 * may throw VideoGoNetSDKException.
 */
package com.videogo.personalinfo.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.http.bean.UserTagInfo;
import com.videogo.personalinfo.http.data.impl.PersonalRealmDataSource;
import com.videogo.personalinfo.http.data.impl.PersonalRemoteDataSource;

/**
 * 个人中心数据源
 */
@DataSource(local = PersonalRealmDataSource.class, remote = PersonalRemoteDataSource.class)
public interface PersonalDataSource {

    /**
     * Tagged READ and returns nothing, so success is signalled only by not throwing.
     */
    @Method(MethodType.READ)
    void checkCode(String account, String checkCode, String bizType) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void updateUserInfo(String nickName) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void modPassword(String oldPass, String newPass) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void changePhoneNumber(String newPhone, String oldPhoneCheckcode, String newPhoneCheckcode, int msgType) throws VideoGoNetSDKException;

    @Method
    UserTagInfo getUserTagInfo() throws VideoGoNetSDKException;
}
