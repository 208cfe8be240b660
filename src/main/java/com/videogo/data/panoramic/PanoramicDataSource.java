/*
 * Declares panoramic-view operations for one device and binds them through @DataSource to a local
 * class and a remote class. Every call is keyed by deviceSerial except savePanoramicInfo, which
 * takes a whole PanoramicInfo and is the only one that declares no VideoGoNetSDKException.
 */
package com.videogo.data.panoramic;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.panoramic.impl.PanoramicRealmDataSource;
import com.videogo.data.panoramic.impl.PanoramicRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.panoramic.PanoramicInfo;
import com.videogo.model.v3.panoramic.PicInfo;

import java.io.File;

@DataSource(local = PanoramicRealmDataSource.class,
        remote = PanoramicRemoteDataSource.class)
public interface PanoramicDataSource {

    @Method
    PanoramicInfo getPanoramicInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    void operatePanoramic(String deviceSerial, String head, String direction) throws VideoGoNetSDKException;

    /**
     * Tagged WRITE, yet it returns the PicInfo for the uploaded file, so write methods here are
     * not limited to void results.
     */
    @Method(MethodType.WRITE)
    PicInfo uploadPanoramicPic(String deviceSerial, File panoramicPicFile) throws VideoGoNetSDKException;

    /**
     * Coordinates arrive as strings, and iGroupId is the only numeric argument; the signature puts
     * no range on any of them.
     */
    @Method(MethodType.WRITE)
    void markCoordinate(String deviceSerial, String picCode, String pointX, String pointY, int iGroupId) throws VideoGoNetSDKException;

    @Method
    void collectPanoramicPic(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void savePanoramicInfo(PanoramicInfo panoramicInfo);
}
