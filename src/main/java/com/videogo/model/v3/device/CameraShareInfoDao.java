/*
 * Maps the CameraShareInfo model onto the RealmDao layer by describing each of its eleven fields
 * as a named getter/setter pair. The constructor passes the model class and session up to
 * RealmDao. newModelHolder builds a holder whose instance initializer fills the inherited fields
 * map, keyed by each field's name, and marks the key field as the String key. The holder's copy
 * method rebuilds an instance field by field through the same realmGet$/realmSet$ accessors, so
 * the field list and copy must change together when the model gains or loses a field.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The String type argument matches the String key descriptor that the holder stores as keyField.
 * ChannelStatusDao has no key field and uses Void instead.
 */
public class CameraShareInfoDao extends RealmDao<CameraShareInfo, String> {
    public CameraShareInfoDao(DbSession session) {
        super(CameraShareInfo.class, session);
    }

    @Override
    public ModelHolder<CameraShareInfo, String> newModelHolder() {
        // Each call creates a new anonymous holder with new ModelField descriptor objects,
        // registered again by the initializer block.
        return new ModelHolder<CameraShareInfo, String>() {
            {
                // The chained assignment stores this descriptor as the holder's keyField and also
                // keeps a local reference so it can be registered in the map. That makes "key" the
                // only field marked as the key.
                ModelField<CameraShareInfo, ?> field$key = keyField = new ModelField<CameraShareInfo, String>("key") {
                    @Override
                    public String getFieldValue(CameraShareInfo object) {
                        return object.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, String value) {
                        object.realmSet$key(value);
                    }
                };
                // Entries are keyed by getFieldName(), so the string given to each ModelField
                // constructor is the name used to look the field up.
                fields.put(field$key.getFieldName(), field$key);
                ModelField<CameraShareInfo, ?> field$deviceSerial = new ModelField<CameraShareInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CameraShareInfo object) {
                        return object.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, String value) {
                        object.realmSet$deviceSerial(value);
                    }
                };
                fields.put(field$deviceSerial.getFieldName(), field$deviceSerial);
                // Numeric and boolean descriptors use the wrapper classes Integer, Long and
                // Boolean because a generic type argument cannot be a primitive.
                ModelField<CameraShareInfo, ?> field$channelNo = new ModelField<CameraShareInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CameraShareInfo object) {
                        return object.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Integer value) {
                        object.realmSet$channelNo(value);
                    }
                };
                fields.put(field$channelNo.getFieldName(), field$channelNo);
                ModelField<CameraShareInfo, ?> field$limitCount = new ModelField<CameraShareInfo, Integer>("limitCount") {
                    @Override
                    public Integer getFieldValue(CameraShareInfo object) {
                        return object.realmGet$limitCount();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Integer value) {
                        object.realmSet$limitCount(value);
                    }
                };
                fields.put(field$limitCount.getFieldName(), field$limitCount);
                // The count, limit and service values are registered as independent fields. No
                // relation between them, such as a count staying under a limit, is enforced here.
                ModelField<CameraShareInfo, ?> field$shareFriendCount = new ModelField<CameraShareInfo, Integer>("shareFriendCount") {
                    @Override
                    public Integer getFieldValue(CameraShareInfo object) {
                        return object.realmGet$shareFriendCount();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Integer value) {
                        object.realmSet$shareFriendCount(value);
                    }
                };
                fields.put(field$shareFriendCount.getFieldName(), field$shareFriendCount);
                // The begin and end times are two separate Long fields, and nothing here checks
                // that the begin value precedes the end value.
                ModelField<CameraShareInfo, ?> field$weixinShareBeginTime = new ModelField<CameraShareInfo, Long>("weixinShareBeginTime") {
                    @Override
                    public Long getFieldValue(CameraShareInfo object) {
                        return object.realmGet$weixinShareBeginTime();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Long value) {
                        object.realmSet$weixinShareBeginTime(value);
                    }
                };
                fields.put(field$weixinShareBeginTime.getFieldName(), field$weixinShareBeginTime);
                ModelField<CameraShareInfo, ?> field$weixinShareEndTime = new ModelField<CameraShareInfo, Long>("weixinShareEndTime") {
                    @Override
                    public Long getFieldValue(CameraShareInfo object) {
                        return object.realmGet$weixinShareEndTime();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Long value) {
                        object.realmSet$weixinShareEndTime(value);
                    }
                };
                fields.put(field$weixinShareEndTime.getFieldName(), field$weixinShareEndTime);
                ModelField<CameraShareInfo, ?> field$owner = new ModelField<CameraShareInfo, Boolean>("owner") {
                    @Override
                    public Boolean getFieldValue(CameraShareInfo object) {
                        return object.realmGet$owner();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Boolean value) {
                        object.realmSet$owner(value);
                    }
                };
                fields.put(field$owner.getFieldName(), field$owner);
                // The ciphertext value is stored and copied as an opaque String. This holder
                // neither produces nor interprets it.
                ModelField<CameraShareInfo, ?> field$ciphertext = new ModelField<CameraShareInfo, String>("ciphertext") {
                    @Override
                    public String getFieldValue(CameraShareInfo object) {
                        return object.realmGet$ciphertext();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, String value) {
                        object.realmSet$ciphertext(value);
                    }
                };
                fields.put(field$ciphertext.getFieldName(), field$ciphertext);
                ModelField<CameraShareInfo, ?> field$shareFriendLimit = new ModelField<CameraShareInfo, Integer>("shareFriendLimit") {
                    @Override
                    public Integer getFieldValue(CameraShareInfo object) {
                        return object.realmGet$shareFriendLimit();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Integer value) {
                        object.realmSet$shareFriendLimit(value);
                    }
                };
                fields.put(field$shareFriendLimit.getFieldName(), field$shareFriendLimit);
                ModelField<CameraShareInfo, ?> field$serviceCount = new ModelField<CameraShareInfo, Integer>("serviceCount") {
                    @Override
                    public Integer getFieldValue(CameraShareInfo object) {
                        return object.realmGet$serviceCount();
                    }

                    @Override
                    public void setFieldValue(CameraShareInfo object, Integer value) {
                        object.realmSet$serviceCount(value);
                    }
                };
                fields.put(field$serviceCount.getFieldName(), field$serviceCount);
            }

            // copy builds a distinct CameraShareInfo with the no-argument constructor and
            // transfers all eleven values one by one. Any field left out of this list would keep
            // the constructor's default in the copy.
            @Override
            public CameraShareInfo copy(CameraShareInfo other) {
                CameraShareInfo obj = new CameraShareInfo();
                obj.realmSet$key(other.realmGet$key());
                obj.realmSet$deviceSerial(other.realmGet$deviceSerial());
                obj.realmSet$channelNo(other.realmGet$channelNo());
                obj.realmSet$limitCount(other.realmGet$limitCount());
                obj.realmSet$shareFriendCount(other.realmGet$shareFriendCount());
                obj.realmSet$weixinShareBeginTime(other.realmGet$weixinShareBeginTime());
                obj.realmSet$weixinShareEndTime(other.realmGet$weixinShareEndTime());
                obj.realmSet$owner(other.realmGet$owner());
                obj.realmSet$ciphertext(other.realmGet$ciphertext());
                obj.realmSet$shareFriendLimit(other.realmGet$shareFriendLimit());
                obj.realmSet$serviceCount(other.realmGet$serviceCount());
                return obj;
            }
        };
    }
}
