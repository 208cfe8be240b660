/*
 * Declares cloud-storage operations shared by a Realm-backed local source and a remote source
 * named in @DataSource. These cover activity queries, video file lists, labels, faces and
 * deletions. Plain @Method entries are reads, while MethodType.WRITE entries delete or save cloud
 * files, video records and activity infos. Three reads and one delete take a first parameter
 * marked @PreResult alongside their own inputs.
 */
package com.videogo.data.cloud;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.cloud.impl.CloudRealmDataSource;
import com.videogo.data.cloud.impl.CloudRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudActivateInfo;
import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.cloud.CloudFace;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudLabel;
import com.videogo.model.v3.cloud.CloudVideoRecord;

import java.util.List;
import java.util.Map;

@DataSource(local = CloudRealmDataSource.class, remote = CloudRemoteDataSource.class)
public interface CloudDataSource {

    /**
     * There are three getCloudActivity overloads. One takes a single serial and one takes a list
     * of serials, each returning a map. The third takes a serial and a cloudType and returns a
     * single CloudActivityInfo.
     */
    @Method
    Map<String, CloudActivityInfo> getCloudActivity(String deviceSerial) throws
            VideoGoNetSDKException;

    @Method
    Map<String, CloudActivityInfo> getCloudActivity(List<String> deviceSerial) throws
            VideoGoNetSDKException;

    @Method
    CloudActivityInfo getCloudActivity(String deviceSerial, int cloudType) throws
            VideoGoNetSDKException;

    @Method
    CloudActivateInfo getCloudActivityActivate(String deviceSerial,int status,int cloudVersion,String timeTamp)
        throws VideoGoNetSDKException;

    @Method
    List<CloudFile> getCloudVideo(@PreResult List<CloudFile> cloudFiles, String deviceSerial,
                                  int cloudType, int cloudVersion, String startTime) throws
            VideoGoNetSDKException;

    @Method
    List<CloudFile> getCloudVideoList(String deviceSerial, int cloudType, int timeInterval) throws
            VideoGoNetSDKException;

    /**
     * The only read here that declares no VideoGoNetSDKException.
     */
    @Method
    CloudVideoRecord getCloudVideoRecord(String deviceSerial, int cloudType, String timeTamp);

    /**
     * There are two deleteCloudFile overloads. This one takes file ids as one String, and the
     * other takes expired and deleted CloudFile lists.
     */
    @Method(MethodType.WRITE)
    List<CloudFile> deleteCloudFile(String fileIds, String deviceSerial, int
            cloudType) throws VideoGoNetSDKException;

    @Method
    List<CloudFile> getCloudVideoDetail(@PreResult List<CloudFile> cloudFiles, String deviceSerial,
                                        int cloudType, List<CloudFile> cloudFiles1) throws
            VideoGoNetSDKException;

    /**
     * Among the write methods, this one and the four save methods declare no exception.
     */
    @Method(MethodType.WRITE)
    void deleteExpiredCloudFile(String deviceSerial, int cloudType, List<String>
            cloudFileStringList);

    @Method
    List<CloudLabel> getCloudLabelInfo(String deviceSerial, int cloudType, String encrypt, int
            labelCount) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    List<CloudFile> deleteCloudFile(@PreResult List<CloudFile> expiredFiles, List<CloudFile> deletedFiles,
                                    String deviceSerial, int cloudType) throws
            VideoGoNetSDKException;

    @Method
    List<CloudFile> getCloudLabelVideoList(@PreResult List<CloudFile> cloudFiles, String
            deviceSerial, int cloudType, int videoCount, String encrypt) throws
            VideoGoNetSDKException;

    @Method
    List<CloudFace> getCloudFaceInfo(String deviceSerial, int cloudType, String encrypt) throws
            VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    List<CloudFile> deleteAllCloudFile(String deviceSerial, int cloudType) throws
            VideoGoNetSDKException;

    /**
     * Each save method is a write that returns nothing and declares no exception.
     */
    @Method(MethodType.WRITE)
    void saveCloudVideoRecord(CloudVideoRecord cloudVideoRecord);

    @Method(MethodType.WRITE)
    void saveCloudFile(List<CloudFile> cloudFiles);

    /**
     * saveCloudActivity takes either a list or a single CloudActivityInfo, and the parameter name
     * is plural in both.
     */
    @Method(MethodType.WRITE)
    void saveCloudActivity(List<CloudActivityInfo> cloudActivityInfos);

    @Method(MethodType.WRITE)
    void saveCloudActivity(CloudActivityInfo cloudActivityInfos);

}
