/*
 * Binds the CloudVideo model to the RealmDao base by describing, for each property, how to read
 * and write it on an entity. newModelHolder builds a ModelHolder whose instance initializer
 * registers one ModelField per property in the holder's inherited fields collection, keyed by each
 * field's getFieldName(). It also marks the seqId field as the key, which matches the Long type
 * argument given to RealmDao. The holder's copy method rebuilds an entity property by property
 * through the same realmGet$/realmSet$ accessors. Every property therefore appears in two places,
 * the registration list and copy, and a property added to CloudVideo needs an entry in both to be
 * reachable by name and to survive a copy.
 */
package com.videogo.model.v3.cloud;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * 云录制视频DAO
 */
public class CloudVideoDao extends RealmDao<CloudVideo, Long> {

    /**
     * Hands the model class and the caller's DbSession to RealmDao; this class stores no reference
     * of its own to either, so the session's lifetime is the caller's business.
     */
    public CloudVideoDao(DbSession session) {
        super(CloudVideo.class, session);
    }

    /**
     * Builds a new holder on every call, with fresh ModelField instances, so holders from separate
     * calls share no objects; nothing in this class caches the result, and each call repeats all
     * registrations.
     */
    @Override
    public ModelHolder<CloudVideo, Long> newModelHolder() {
        // The anonymous subclass does its setup in an instance initializer block, which Java runs
        // after ModelHolder's constructor has finished, so the inherited fields collection and
        // keyField slot are used only once the superclass is fully constructed.
        return new ModelHolder<CloudVideo, Long>() {
            {
                // seqId is the identity property: its accessor pair is registered like every other
                // one and additionally stored in keyField below, so the key is reachable both by
                // name through fields and directly through keyField, both pointing at this one
                // ModelField instance.
                ModelField<CloudVideo, Long> keyField = new ModelField<CloudVideo, Long>("seqId") {
                    @Override
                    public Long getFieldValue(CloudVideo source) {
                        // Every getFieldValue in this holder returns what the entity's realmGet$
                        // accessor gives, and every setFieldValue forwards its argument to the
                        // matching realmSet$ accessor, with no checks, defaults or formatting
                        // added on the way in either direction.
                        return source.realmGet$seqId();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Long value) {
                        // Writing through this setter changes the value that keyField reports for
                        // the entity; nothing in this holder updates any other property to match.
                        source.realmSet$seqId(value);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);
                this.keyField = keyField;

                // String properties such as deviceSerial are passed by reference; strings are
                // immutable, so the entity and the caller can share the same instance without
                // either being able to change it for the other.
                ModelField<CloudVideo, String> deviceSerialField = new ModelField<CloudVideo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                // ModelField's value type must be a reference type, so integer properties
                // (channelNo, fileType, cloudType, locked, crypt) are declared here as Integer,
                // long ones as Long and flags as Boolean, with Java boxing and unboxing at the
                // accessor boundary.
                ModelField<CloudVideo, Integer> channelNoField = new ModelField<CloudVideo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CloudVideo source) {
                        return source.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Integer value) {
                        source.realmSet$channelNo(value);
                    }
                };
                fields.put(channelNoField.getFieldName(), channelNoField);

                ModelField<CloudVideo, Integer> fileTypeField = new ModelField<CloudVideo, Integer>("fileType") {
                    @Override
                    public Integer getFieldValue(CloudVideo source) {
                        return source.realmGet$fileType();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Integer value) {
                        source.realmSet$fileType(value);
                    }
                };
                fields.put(fileTypeField.getFieldName(), fileTypeField);

                ModelField<CloudVideo, String> fileNameField = new ModelField<CloudVideo, String>("fileName") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$fileName();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$fileName(value);
                    }
                };
                fields.put(fileNameField.getFieldName(), fileNameField);

                // startTime and startTimeStr are separate properties with separate accessors;
                // nothing in this holder derives one from the other, so writing one through
                // setFieldValue leaves the other as it was. The same holds for stopTime with
                // stopTimeStr and createTime with createTimeStr, and copy carries each member of a
                // pair independently.
                ModelField<CloudVideo, Long> startTimeField = new ModelField<CloudVideo, Long>("startTime") {
                    @Override
                    public Long getFieldValue(CloudVideo source) {
                        return source.realmGet$startTime();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Long value) {
                        source.realmSet$startTime(value);
                    }
                };
                fields.put(startTimeField.getFieldName(), startTimeField);

                ModelField<CloudVideo, String> startTimeStrField = new ModelField<CloudVideo, String>("startTimeStr") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$startTimeStr();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$startTimeStr(value);
                    }
                };
                fields.put(startTimeStrField.getFieldName(), startTimeStrField);

                ModelField<CloudVideo, Long> stopTimeField = new ModelField<CloudVideo, Long>("stopTime") {
                    @Override
                    public Long getFieldValue(CloudVideo source) {
                        return source.realmGet$stopTime();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Long value) {
                        source.realmSet$stopTime(value);
                    }
                };
                fields.put(stopTimeField.getFieldName(), stopTimeField);

                ModelField<CloudVideo, String> stopTimeStrField = new ModelField<CloudVideo, String>("stopTimeStr") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$stopTimeStr();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$stopTimeStr(value);
                    }
                };
                fields.put(stopTimeStrField.getFieldName(), stopTimeStrField);

                ModelField<CloudVideo, Long> fileSizeField = new ModelField<CloudVideo, Long>("fileSize") {
                    @Override
                    public Long getFieldValue(CloudVideo source) {
                        return source.realmGet$fileSize();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Long value) {
                        source.realmSet$fileSize(value);
                    }
                };
                fields.put(fileSizeField.getFieldName(), fileSizeField);

                ModelField<CloudVideo, Long> createTimeField = new ModelField<CloudVideo, Long>("createTime") {
                    @Override
                    public Long getFieldValue(CloudVideo source) {
                        return source.realmGet$createTime();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Long value) {
                        source.realmSet$createTime(value);
                    }
                };
                fields.put(createTimeField.getFieldName(), createTimeField);

                ModelField<CloudVideo, String> createTimeStrField = new ModelField<CloudVideo, String>("createTimeStr") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$createTimeStr();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$createTimeStr(value);
                    }
                };
                fields.put(createTimeStrField.getFieldName(), createTimeStrField);

                ModelField<CloudVideo, Integer> cloudTypeField = new ModelField<CloudVideo, Integer>("cloudType") {
                    @Override
                    public Integer getFieldValue(CloudVideo source) {
                        return source.realmGet$cloudType();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Integer value) {
                        source.realmSet$cloudType(value);
                    }
                };
                fields.put(cloudTypeField.getFieldName(), cloudTypeField);

                ModelField<CloudVideo, String> fileIndexField = new ModelField<CloudVideo, String>("fileIndex") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$fileIndex();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$fileIndex(value);
                    }
                };
                fields.put(fileIndexField.getFieldName(), fileIndexField);

                ModelField<CloudVideo, String> ownerIdField = new ModelField<CloudVideo, String>("ownerId") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$ownerId();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$ownerId(value);
                    }
                };
                fields.put(ownerIdField.getFieldName(), ownerIdField);

                ModelField<CloudVideo, Integer> lockedField = new ModelField<CloudVideo, Integer>("locked") {
                    @Override
                    public Integer getFieldValue(CloudVideo source) {
                        return source.realmGet$locked();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Integer value) {
                        source.realmSet$locked(value);
                    }
                };
                fields.put(lockedField.getFieldName(), lockedField);

                ModelField<CloudVideo, Integer> cryptField = new ModelField<CloudVideo, Integer>("crypt") {
                    @Override
                    public Integer getFieldValue(CloudVideo source) {
                        return source.realmGet$crypt();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Integer value) {
                        source.realmSet$crypt(value);
                    }
                };
                fields.put(cryptField.getFieldName(), cryptField);

                ModelField<CloudVideo, String> checksumField = new ModelField<CloudVideo, String>("checksum") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$checksum();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$checksum(value);
                    }
                };
                fields.put(checksumField.getFieldName(), checksumField);

                ModelField<CloudVideo, Long> videoLongField = new ModelField<CloudVideo, Long>("videoLong") {
                    @Override
                    public Long getFieldValue(CloudVideo source) {
                        return source.realmGet$videoLong();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Long value) {
                        source.realmSet$videoLong(value);
                    }
                };
                fields.put(videoLongField.getFieldName(), videoLongField);

                ModelField<CloudVideo, String> coverPicField = new ModelField<CloudVideo, String>("coverPic") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$coverPic();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$coverPic(value);
                    }
                };
                fields.put(coverPicField.getFieldName(), coverPicField);

                ModelField<CloudVideo, String> streamUrlField = new ModelField<CloudVideo, String>("streamUrl") {
                    @Override
                    public String getFieldValue(CloudVideo source) {
                        return source.realmGet$streamUrl();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, String value) {
                        source.realmSet$streamUrl(value);
                    }
                };
                fields.put(streamUrlField.getFieldName(), streamUrlField);

                // The flags isCloud and isLoad follow the same realmGet$/realmSet$ naming as every
                // other property, not an is-prefixed getter, and are registered under their full
                // names, isCloud and isLoad.
                ModelField<CloudVideo, Boolean> isCloudField = new ModelField<CloudVideo, Boolean>("isCloud") {
                    @Override
                    public Boolean getFieldValue(CloudVideo source) {
                        return source.realmGet$isCloud();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Boolean value) {
                        source.realmSet$isCloud(value);
                    }
                };
                fields.put(isCloudField.getFieldName(), isCloudField);

                ModelField<CloudVideo, Boolean> isLoadField = new ModelField<CloudVideo, Boolean>("isLoad") {
                    @Override
                    public Boolean getFieldValue(CloudVideo source) {
                        return source.realmGet$isLoad();
                    }

                    @Override
                    public void setFieldValue(CloudVideo source, Boolean value) {
                        source.realmSet$isLoad(value);
                    }
                };
                // After this registration the fields collection holds 23 entries, one per
                // property, which is the same set copy transfers below; a property registered but
                // not copied, or copied but not registered, would behave differently through the
                // two routes.
                fields.put(isLoadField.getFieldName(), isLoadField);
            }

            // Produces a separate CloudVideo built with new and filled property by property from
            // source, so later writes to either object do not reach the other. Values are not
            // cloned, but each one is a String or a boxed or primitive number or flag, all
            // immutable, so no shared state can change underneath either object.
            @Override
            public CloudVideo copy(CloudVideo source) {
                // Starts from the no-argument constructor; whatever defaults it sets are
                // overwritten below, since every one of the 23 registered properties is assigned.
                CloudVideo entity = new CloudVideo();
                // seqId is copied too, so keyField.getFieldValue returns equal values for source
                // and copy.
                entity.realmSet$seqId(source.realmGet$seqId());
                entity.realmSet$deviceSerial(source.realmGet$deviceSerial());
                entity.realmSet$channelNo(source.realmGet$channelNo());
                entity.realmSet$fileType(source.realmGet$fileType());
                entity.realmSet$fileName(source.realmGet$fileName());
                entity.realmSet$startTime(source.realmGet$startTime());
                entity.realmSet$startTimeStr(source.realmGet$startTimeStr());
                entity.realmSet$stopTime(source.realmGet$stopTime());
                entity.realmSet$stopTimeStr(source.realmGet$stopTimeStr());
                entity.realmSet$fileSize(source.realmGet$fileSize());
                entity.realmSet$createTime(source.realmGet$createTime());
                entity.realmSet$createTimeStr(source.realmGet$createTimeStr());
                entity.realmSet$cloudType(source.realmGet$cloudType());
                entity.realmSet$fileIndex(source.realmGet$fileIndex());
                entity.realmSet$ownerId(source.realmGet$ownerId());
                entity.realmSet$locked(source.realmGet$locked());
                entity.realmSet$crypt(source.realmGet$crypt());
                entity.realmSet$checksum(source.realmGet$checksum());
                entity.realmSet$videoLong(source.realmGet$videoLong());
                entity.realmSet$coverPic(source.realmGet$coverPic());
                entity.realmSet$streamUrl(source.realmGet$streamUrl());
                entity.realmSet$isCloud(source.realmGet$isCloud());
                entity.realmSet$isLoad(source.realmGet$isLoad());
                // A null source fails with NullPointerException at the first realmGet$ call,
                // before any entity is returned.
                return entity;
            }
        };
    }
}
