/*
 * Tells the database layer how to read, write and copy CloudFile records whose primary key is the
 * String property key. The DAO hands its entity class and session to RealmDao. newModelHolder
 * builds a ModelHolder whose instance initializer registers one ModelField accessor per stored
 * property, each pairing a name with a call to CloudFile's matching realmGet$ and realmSet$
 * methods. The key accessor is both put in fields and kept as keyField. The holder's copy method
 * builds a new CloudFile by copying the same 25 properties one at a time, so the registrations and
 * copy must always list the same properties.
 */
package com.videogo.model.v3.cloud;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Ties the generic RealmDao to CloudFile entities with String keys; the second type argument has
 * to match the value type of the accessor assigned to keyField below, which is also String.
 */
public class CloudFileDao extends RealmDao<CloudFile, String> {
    /**
     * Passes CloudFile.class so the base DAO is told which entity class it serves; the session
     * goes to the base constructor unchanged and this class keeps no copy of it.
     */
    public CloudFileDao(DbSession dbSession) {
        super(CloudFile.class, dbSession);
    }

    /**
     * Each call returns a fresh holder with its own 25 new ModelField objects, so two holders
     * never share accessor instances, and the cost of building them is paid again on every call.
     */
    @Override
    public ModelHolder<CloudFile, String> newModelHolder() {
        return new ModelHolder<CloudFile, String>() {
            {
                // Instance initializer of the anonymous holder: it runs once, while the holder is
                // constructed, and fills the inherited fields map and keyField before the caller
                // gets the holder, so copy and any lookup by name already see all entries.
                ModelField<CloudFile, String> field;
                // The key property is registered first because the same accessor object is also
                // assigned to keyField right after being stored.
                field = new ModelField<CloudFile, String>("key") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$key(o);
                    }
                };
                // Every accessor is stored under its own name, so each name string must be
                // distinct and must stay in step with the realmGet$/realmSet$ pair it wraps; after
                // the initializer the map holds 25 entries.
                fields.put(field.getFieldName(), field);
                // keyField refers to the very object just stored under "key", so reaching the key
                // through keyField or through the map yields the same accessor for the String
                // primary key.
                keyField = field;
                // mCloudDateString is registered like any ordinary String property; only key is
                // marked as the key field, so this one plays no part in identifying a record.
                ModelField<CloudFile, String> mCloudDateStringField = new ModelField<CloudFile, String>("mCloudDateString") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$mCloudDateString();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$mCloudDateString(o);
                    }
                };
                fields.put(mCloudDateStringField.getFieldName(), mCloudDateStringField);

                // seqId, fileSize and videoLong use Long accessors; the ModelField type argument
                // has to agree with the value type that each realmGet$/realmSet$ pair works with.
                ModelField<CloudFile, Long> tSeqId = new ModelField<CloudFile, Long>("seqId") {
                    @Override
                    public Long getFieldValue(CloudFile s) {
                        return s.realmGet$seqId();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Long o) {
                        s.realmSet$seqId(o);
                    }
                };
                fields.put(tSeqId.getFieldName(), tSeqId);
                // String properties such as deviceSerial follow the common pattern: getFieldValue
                // reads through the realm getter and setFieldValue writes through the realm
                // setter, with no conversion, check or default in between.
                ModelField<CloudFile, String> deviceSerial = new ModelField<CloudFile, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$deviceSerial(o);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                // channelNo is one of eight Integer properties, together with fileType, cloudType,
                // locked, crypt, storageVersion, videoType and playCount.
                ModelField<CloudFile, Integer> channelNo = new ModelField<CloudFile, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$channelNo(o);
                    }
                };
                fields.put(channelNo.getFieldName(), channelNo);
                ModelField<CloudFile, Integer> fileType = new ModelField<CloudFile, Integer>("fileType") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$fileType();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$fileType(o);
                    }
                };
                fields.put(fileType.getFieldName(), fileType);
                // fileName is passed through as a plain String, the same way as deviceSerial and
                // fileIndex.
                ModelField<CloudFile, String> fileName = new ModelField<CloudFile, String>("fileName") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$fileName();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$fileName(o);
                    }
                };
                fields.put(fileName.getFieldName(), fileName);
                // startTimeStr and stopTimeStr are held as strings; these accessors do no parsing,
                // so their format is whatever the setter is given.
                ModelField<CloudFile, String> startTimeStr = new ModelField<CloudFile, String>("startTimeStr") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$startTimeStr();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$startTimeStr(o);
                    }
                };
                fields.put(startTimeStr.getFieldName(), startTimeStr);
                ModelField<CloudFile, String> stopTimeStr = new ModelField<CloudFile, String>("stopTimeStr") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$stopTimeStr();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$stopTimeStr(o);
                    }
                };
                fields.put(stopTimeStr.getFieldName(), stopTimeStr);
                // fileSize is a Long like seqId, so sizes beyond the int range pass through these
                // accessors without truncation.
                ModelField<CloudFile, Long> fileSize = new ModelField<CloudFile, Long>("fileSize") {
                    @Override
                    public Long getFieldValue(CloudFile s) {
                        return s.realmGet$fileSize();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Long o) {
                        s.realmSet$fileSize(o);
                    }
                };
                fields.put(fileSize.getFieldName(), fileSize);
                // createTime is also kept as a String rather than a number, unlike seqId or
                // fileSize.
                ModelField<CloudFile, String> createTime = new ModelField<CloudFile, String>("createTime") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$createTime();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$createTime(o);
                    }
                };
                fields.put(createTime.getFieldName(), createTime);
                ModelField<CloudFile, Integer> cloudType = new ModelField<CloudFile, Integer>("cloudType") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$cloudType();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$cloudType(o);
                    }
                };
                fields.put(cloudType.getFieldName(), cloudType);
                ModelField<CloudFile, String> fileIndex = new ModelField<CloudFile, String>("fileIndex") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$fileIndex();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$fileIndex(o);
                    }
                };
                fields.put(fileIndex.getFieldName(), fileIndex);
                ModelField<CloudFile, String> ownerId = new ModelField<CloudFile, String>("ownerId") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$ownerId();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$ownerId(o);
                    }
                };
                fields.put(ownerId.getFieldName(), ownerId);
                // locked and crypt are stored as Integer rather than Boolean; the accessors hand
                // the numbers through unchanged.
                ModelField<CloudFile, Integer> locked = new ModelField<CloudFile, Integer>("locked") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$locked();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$locked(o);
                    }
                };
                fields.put(locked.getFieldName(), locked);
                ModelField<CloudFile, Integer> crypt = new ModelField<CloudFile, Integer>("crypt") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$crypt();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$crypt(o);
                    }
                };
                fields.put(crypt.getFieldName(), crypt);
                ModelField<CloudFile, String> checksum = new ModelField<CloudFile, String>("checksum") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$checksum();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$checksum(o);
                    }
                };
                fields.put(checksum.getFieldName(), checksum);
                // videoLong is the third and last Long property after seqId and fileSize.
                ModelField<CloudFile, Long> videoLong = new ModelField<CloudFile, Long>("videoLong") {
                    @Override
                    public Long getFieldValue(CloudFile s) {
                        return s.realmGet$videoLong();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Long o) {
                        s.realmSet$videoLong(o);
                    }
                };
                fields.put(videoLong.getFieldName(), videoLong);
                ModelField<CloudFile, String> coverPic = new ModelField<CloudFile, String>("coverPic") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$coverPic();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$coverPic(o);
                    }
                };
                fields.put(coverPic.getFieldName(), coverPic);
                ModelField<CloudFile, String> streamUrl = new ModelField<CloudFile, String>("streamUrl") {
                    @Override
                    public String getFieldValue(CloudFile s) {
                        return s.realmGet$streamUrl();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, String o) {
                        s.realmSet$streamUrl(o);
                    }
                };
                fields.put(streamUrl.getFieldName(), streamUrl);
                // isCloud and isLoad are the only two Boolean properties in the holder.
                ModelField<CloudFile, Boolean> isCloud = new ModelField<CloudFile, Boolean>("isCloud") {
                    @Override
                    public Boolean getFieldValue(CloudFile s) {
                        return s.realmGet$isCloud();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Boolean o) {
                        s.realmSet$isCloud(o);
                    }
                };
                fields.put(isCloud.getFieldName(), isCloud);
                ModelField<CloudFile, Boolean> isLoad = new ModelField<CloudFile, Boolean>("isLoad") {
                    @Override
                    public Boolean getFieldValue(CloudFile s) {
                        return s.realmGet$isLoad();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Boolean o) {
                        s.realmSet$isLoad(o);
                    }
                };
                fields.put(isLoad.getFieldName(), isLoad);
                ModelField<CloudFile, Integer> storageVersion = new ModelField<CloudFile, Integer>("storageVersion") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$storageVersion();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$storageVersion(o);
                    }
                };
                fields.put(storageVersion.getFieldName(), storageVersion);
                ModelField<CloudFile, Integer> videoType = new ModelField<CloudFile, Integer>("videoType") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$videoType();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$videoType(o);
                    }
                };
                fields.put(videoType.getFieldName(), videoType);
                ModelField<CloudFile, Integer> playCount = new ModelField<CloudFile, Integer>("playCount") {
                    @Override
                    public Integer getFieldValue(CloudFile s) {
                        return s.realmGet$playCount();
                    }

                    @Override
                    public void setFieldValue(CloudFile s, Integer o) {
                        s.realmSet$playCount(o);
                    }
                };
                // playCount is the last of the 25 registrations; adding a property to CloudFile
                // means adding an accessor here and a matching line in copy below.
                fields.put(playCount.getFieldName(), playCount);

            }

            // Reads each property of the source through its realmGet$ method and writes it into a
            // new object through realmSet$, in the same order as the registrations above.
            @Override
            public CloudFile copy(CloudFile cloudFile) {
                // Built with the no-argument constructor, so a property left out of the lines
                // below would keep whatever default CloudFile gives it rather than the source's
                // value.
                CloudFile ret = new CloudFile();
                // The key is copied too, so the new object carries the same primary key as the
                // source; for a source with key "a" and playCount 3, the copy reports "a" and 3.
                ret.realmSet$key (cloudFile.realmGet$key());
                ret.realmSet$mCloudDateString (cloudFile.realmGet$mCloudDateString());
                ret.realmSet$seqId (cloudFile.realmGet$seqId());
                ret.realmSet$deviceSerial (cloudFile.realmGet$deviceSerial());
                ret.realmSet$channelNo (cloudFile.realmGet$channelNo());
                ret.realmSet$fileType (cloudFile.realmGet$fileType());
                ret.realmSet$fileName (cloudFile.realmGet$fileName());
                ret.realmSet$startTimeStr (cloudFile.realmGet$startTimeStr());
                ret.realmSet$stopTimeStr (cloudFile.realmGet$stopTimeStr());
                ret.realmSet$fileSize (cloudFile.realmGet$fileSize());
                ret.realmSet$createTime (cloudFile.realmGet$createTime());
                ret.realmSet$cloudType (cloudFile.realmGet$cloudType());
                ret.realmSet$fileIndex (cloudFile.realmGet$fileIndex());
                ret.realmSet$ownerId (cloudFile.realmGet$ownerId());
                ret.realmSet$locked (cloudFile.realmGet$locked());
                ret.realmSet$crypt (cloudFile.realmGet$crypt());
                ret.realmSet$checksum (cloudFile.realmGet$checksum());
                ret.realmSet$videoLong (cloudFile.realmGet$videoLong());
                ret.realmSet$coverPic (cloudFile.realmGet$coverPic());
                ret.realmSet$streamUrl (cloudFile.realmGet$streamUrl());
                ret.realmSet$isCloud (cloudFile.realmGet$isCloud());
                ret.realmSet$isLoad (cloudFile.realmGet$isLoad());
                ret.realmSet$storageVersion (cloudFile.realmGet$storageVersion());
                ret.realmSet$videoType (cloudFile.realmGet$videoType());
                ret.realmSet$playCount (cloudFile.realmGet$playCount());
                // Every copied value is a string, number or boolean, so the result shares no
                // mutable object with the source.
                return ret;
            }
        };
    }
}
