/*
 * Provides data access for CloudFileInfo records, keyed by their Long cloudSpaceFileId, on top of
 * a generic Realm DAO bound to a DbSession. newModelHolder builds a holder whose instance
 * initializer registers one named ModelField per property, seventeen in all. Each field reads and
 * writes through CloudFileInfo's getters and setters, and the cloudSpaceFileId field is marked as
 * the key. The holder's copy method builds a new standalone CloudFileInfo carrying all seventeen
 * properties of its source. A property added to CloudFileInfo needs both a ModelField here and a
 * line in copy; otherwise it is missing from the fields map and is not carried over by copy.
 */
package com.videogo.model.v3.cloudspace;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The type arguments bind the model class and Long as its key type, which is the boxed form of the
 * primitive long primary key.
 */
public class CloudFileInfoDao extends RealmDao<CloudFileInfo, Long> {

    /**
     * The class literal and the session are passed to RealmDao, and this class keeps no state of
     * its own.
     */
    public CloudFileInfoDao(DbSession session) {
        super(CloudFileInfo.class, session);
    }

    /**
     * Each call returns a new holder with its own freshly registered fields, because the
     * registrations run in the anonymous class's instance initializer.
     */
    @Override
    public ModelHolder<CloudFileInfo, Long> newModelHolder() {
        return new ModelHolder<CloudFileInfo, Long>() {
            {
                // Each ModelField is registered under the name it reports, which here is the same
                // string as the CloudFileInfo property it reads and writes.
                ModelField<CloudFileInfo, String> userName = new ModelField<CloudFileInfo, String>("userName") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        // String properties are returned as stored, so null is possible here.
                        return cloudFileInfo.getUserName();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setUserName(value);
                    }
                };
                fields.put(userName.getFieldName(),userName);

                // Registered like the other properties and also kept as keyField below.
                ModelField<CloudFileInfo, Long> cloudSpaceFileId = new ModelField<CloudFileInfo, Long>("cloudSpaceFileId") {
                    @Override
                    public Long getFieldValue(CloudFileInfo cloudFileInfo) {
                        // The primitive long is boxed, so this never returns null; an id that was
                        // never set reads as 0L.
                        return cloudFileInfo.getCloudSpaceFileId();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Long value) {
                        // Unboxes value, so passing null throws NullPointerException before the
                        // setter runs.
                        cloudFileInfo.setCloudSpaceFileId(value);
                    }
                };
                fields.put(cloudSpaceFileId.getFieldName(),cloudSpaceFileId);
                // keyField points at the property marked @PrimaryKey in CloudFileInfo, and it is
                // the same ModelField object already placed in the map.
                keyField = cloudSpaceFileId;

                ModelField<CloudFileInfo, String> fileName = new ModelField<CloudFileInfo, String>("fileName") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getFileName();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setFileName(value);
                    }
                };
                fields.put(fileName.getFieldName(),fileName);

                // int properties are exposed as Integer. For example, a fileType of 2 comes back
                // as Integer 2, and a stored 0 comes back as 0, never null.
                ModelField<CloudFileInfo, Integer> fileType = new ModelField<CloudFileInfo, Integer>("fileType") {
                    @Override
                    public Integer getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getFileType();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Integer value) {
                        // Same unboxing rule as the other numeric setters: a null Integer throws
                        // NullPointerException.
                        cloudFileInfo.setFileType(value);
                    }
                };
                fields.put(fileType.getFieldName(),fileType);

                ModelField<CloudFileInfo, Integer> fileChildType = new ModelField<CloudFileInfo, Integer>("fileChildType") {
                    @Override
                    public Integer getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getFileChildType();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Integer value) {
                        cloudFileInfo.setFileChildType(value);
                    }
                };
                fields.put(fileChildType.getFieldName(),fileChildType);

                ModelField<CloudFileInfo, Integer> sourceType = new ModelField<CloudFileInfo, Integer>("sourceType") {
                    @Override
                    public Integer getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getSourceType();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Integer value) {
                        cloudFileInfo.setSourceType(value);
                    }
                };
                fields.put(sourceType.getFieldName(),sourceType);

                ModelField<CloudFileInfo, String> sourceDescription = new ModelField<CloudFileInfo, String>("sourceDescription") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getSourceDescription();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setSourceDescription(value);
                    }
                };
                fields.put(sourceDescription.getFieldName(),sourceDescription);

                // Long-typed like the key: the getter boxes the primitive and the setter unboxes
                // it.
                ModelField<CloudFileInfo, Long> fileStorageTime = new ModelField<CloudFileInfo, Long>("fileStorageTime") {
                    @Override
                    public Long getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getFileStorageTime();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Long value) {
                        cloudFileInfo.setFileStorageTime(value);
                    }
                };
                fields.put(fileStorageTime.getFieldName(),fileStorageTime);

                ModelField<CloudFileInfo, String> fileUrl = new ModelField<CloudFileInfo, String>("fileUrl") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getFileUrl();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setFileUrl(value);
                    }
                };
                fields.put(fileUrl.getFieldName(),fileUrl);


                ModelField<CloudFileInfo, Long> videoStartTime = new ModelField<CloudFileInfo, Long>("videoStartTime") {
                    @Override
                    public Long getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getVideoStartTime();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Long value) {
                        cloudFileInfo.setVideoStartTime(value);
                    }
                };
                fields.put(videoStartTime.getFieldName(),videoStartTime);

                ModelField<CloudFileInfo, Long> videoStopTime = new ModelField<CloudFileInfo, Long>("videoStopTime") {
                    @Override
                    public Long getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getVideoStopTime();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Long value) {
                        cloudFileInfo.setVideoStopTime(value);
                    }
                };
                fields.put(videoStopTime.getFieldName(),videoStopTime);

                ModelField<CloudFileInfo, String> devId = new ModelField<CloudFileInfo, String>("devId") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getDevId();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setDevId(value);
                    }
                };
                fields.put(devId.getFieldName(),devId);

                ModelField<CloudFileInfo, Integer> channelNo = new ModelField<CloudFileInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Integer value) {
                        cloudFileInfo.setChannelNo(value);
                    }
                };
                fields.put(channelNo.getFieldName(),channelNo);

                ModelField<CloudFileInfo, Integer> crypt = new ModelField<CloudFileInfo, Integer>("crypt") {
                    @Override
                    public Integer getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getCrypt();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Integer value) {
                        cloudFileInfo.setCrypt(value);
                    }
                };
                fields.put(crypt.getFieldName(),crypt);

                ModelField<CloudFileInfo, String> checkSum = new ModelField<CloudFileInfo, String>("checkSum") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getCheckSum();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setCheckSum(value);
                    }
                };
                fields.put(checkSum.getFieldName(),checkSum);


                // fileSize is held as an int, so no value above 2147483647 can be represented here
                // or in the model.
                ModelField<CloudFileInfo, Integer> fileSize = new ModelField<CloudFileInfo, Integer>("fileSize") {
                    @Override
                    public Integer getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getFileSize();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, Integer value) {
                        cloudFileInfo.setFileSize(value);
                    }
                };
                fields.put(fileSize.getFieldName(),fileSize);

                // Last registration. The order of registrations has no bearing on copy, which
                // lists its properties separately.
                ModelField<CloudFileInfo, String> videoCoverPicUrl = new ModelField<CloudFileInfo, String>("videoCoverPicUrl") {
                    @Override
                    public String getFieldValue(CloudFileInfo cloudFileInfo) {
                        return cloudFileInfo.getVideoCoverPicUrl();
                    }

                    @Override
                    public void setFieldValue(CloudFileInfo cloudFileInfo, String value) {
                        cloudFileInfo.setVideoCoverPicUrl(value);
                    }
                };
                fields.put(videoCoverPicUrl.getFieldName(),videoCoverPicUrl);
            }

            // Copies each property through the getters and setters, so a source whose realmGet$
            // methods are overridden still yields its values. String values are shared with the
            // source by reference.
            @Override
            public CloudFileInfo copy(CloudFileInfo cloudFileInfo) {
                // Built with new, so the constructor's proxy branch is skipped and the copy has no
                // Realm context.
                CloudFileInfo cloudFileInfo1=new CloudFileInfo();
                cloudFileInfo1.setUserName(cloudFileInfo.getUserName());
                // The key is copied too, so the copy carries the same primary key as its source.
                cloudFileInfo1.setCloudSpaceFileId(cloudFileInfo.getCloudSpaceFileId());
                cloudFileInfo1.setFileName(cloudFileInfo.getFileName());
                cloudFileInfo1.setFileType(cloudFileInfo.getFileType());
                cloudFileInfo1.setFileChildType(cloudFileInfo.getFileChildType());
                cloudFileInfo1.setSourceType(cloudFileInfo.getSourceType());
                cloudFileInfo1.setSourceDescription(cloudFileInfo.getSourceDescription());
                cloudFileInfo1.setFileStorageTime(cloudFileInfo.getFileStorageTime());
                cloudFileInfo1.setFileUrl(cloudFileInfo.getFileUrl());
                cloudFileInfo1.setVideoStartTime(cloudFileInfo.getVideoStartTime());
                cloudFileInfo1.setVideoStopTime(cloudFileInfo.getVideoStopTime());
                cloudFileInfo1.setDevId(cloudFileInfo.getDevId());
                cloudFileInfo1.setChannelNo(cloudFileInfo.getChannelNo());
                cloudFileInfo1.setCrypt(cloudFileInfo.getCrypt());
                cloudFileInfo1.setCheckSum(cloudFileInfo.getCheckSum());
                cloudFileInfo1.setFileSize(cloudFileInfo.getFileSize());
                cloudFileInfo1.setVideoCoverPicUrl(cloudFileInfo.getVideoCoverPicUrl());
                // A null source throws NullPointerException at the first getter call, before
                // anything is returned.
                return cloudFileInfo1;
            }
        };
    }
}
