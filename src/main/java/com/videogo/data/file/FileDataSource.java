/*
 * Declares two file upload operations and the read and save operations for app-version-specific
 * multi-language info. The @DataSource annotation pairs a Realm-backed local implementation with a
 * network implementation of this same contract.
 */
package com.videogo.data.file;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.file.impl.FileRealmDataSource;
import com.videogo.data.file.impl.FileRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.model.v3.file.MulLanInfo;

import java.io.File;

@DataSource(local = FileRealmDataSource.class, remote = FileRemoteDataSource.class)
public interface FileDataSource{

    /**
     * description:上传文件
     * param [file]
     * return com.videogo.model.v3.file.FileInfo
     **/
    @Method(MethodType.WRITE)
    FileInfo uploadFile(File file) throws VideoGoNetSDKException;

    /**
     * description:上传文件
     * param [fileBytes]
     * return com.videogo.model.v3.file.FileInfo
     **/
    @Method(MethodType.WRITE)
    FileInfo uploadFile(byte[] fileBytes) throws VideoGoNetSDKException;

    /**
     * description:获取依赖于app版本的多语信息
     * param [packageVersion]
     * return com.videogo.model.v3.file.MulLanInfo
     **/
    @Method
    MulLanInfo getAppMulLan(String packageVersion) throws VideoGoNetSDKException;

    /**
     * description:保存应用多语信息
     * param [mulLanInfo]
     * return void
     **/
    @Method(MethodType.WRITE)
    void saveAppMulLan(MulLanInfo mulLanInfo);
}
