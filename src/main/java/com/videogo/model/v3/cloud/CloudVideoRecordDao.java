/*
 * Describes CloudVideoRecord to the RealmDao base. newModelHolder registers one ModelField per
 * property in the holder's fields collection, and also stores the String key field in keyField.
 * The key accessor uses realmGet$key/realmSet$key directly, while the deviceSerial, channelNo and
 * date accessors go through the record's public setters, so writing any of these three by name
 * also rebuilds key. copy depends on that same behaviour and on the order of its calls.
 */
package com.videogo.model.v3.cloud;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The String type argument matches the type of the key property registered first below.
 */
public class CloudVideoRecordDao extends RealmDao<CloudVideoRecord, String> {
    public CloudVideoRecordDao(DbSession session) {
        super(CloudVideoRecord.class, session);
    }

    @Override
    public ModelHolder<CloudVideoRecord, String> newModelHolder() {
        return new ModelHolder<CloudVideoRecord, String>() {
            {
                ModelField<CloudVideoRecord, String> keyField = new ModelField<CloudVideoRecord, String>("key") {
                    @Override
                    public String getFieldValue(CloudVideoRecord source) {
                        return source.realmGet$key();
                    }

                    // Stores key exactly as given; a later write of deviceSerial, channelNo or
                    // date through this holder replaces it with the generated form.
                    @Override
                    public void setFieldValue(CloudVideoRecord source, String value) {
                        source.realmSet$key(value);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);
                this.keyField = keyField;

                ModelField<CloudVideoRecord, String> deviceSerialField = new ModelField<CloudVideoRecord, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CloudVideoRecord source) {
                        return source.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(CloudVideoRecord source, String value) {
                        source.setDeviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                ModelField<CloudVideoRecord, Integer> channelNoField = new ModelField<CloudVideoRecord, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CloudVideoRecord source) {
                        return source.getChannelNo();
                    }

                    // Takes a boxed Integer but setChannelNo expects an int, so a null value
                    // throws NullPointerException on unboxing before the record changes.
                    @Override
                    public void setFieldValue(CloudVideoRecord source, Integer value) {
                        source.setChannelNo(value);
                    }
                };
                fields.put(channelNoField.getFieldName(), channelNoField);

                ModelField<CloudVideoRecord, String> dateField = new ModelField<CloudVideoRecord, String>("date") {
                    @Override
                    public String getFieldValue(CloudVideoRecord source) {
                        return source.getDate();
                    }

                    @Override
                    public void setFieldValue(CloudVideoRecord source, String value) {
                        source.setDate(value);
                    }
                };
                fields.put(dateField.getFieldName(), dateField);

                ModelField<CloudVideoRecord, String> maxCreateTimeField = new ModelField<CloudVideoRecord, String>("maxCreateTime") {
                    @Override
                    public String getFieldValue(CloudVideoRecord source) {
                        return source.getMaxCreateTime();
                    }

                    @Override
                    public void setFieldValue(CloudVideoRecord source, String value) {
                        source.setMaxCreateTime(value);
                    }
                };
                fields.put(maxCreateTimeField.getFieldName(), maxCreateTimeField);

                ModelField<CloudVideoRecord, Integer> delListHashField = new ModelField<CloudVideoRecord, Integer>("delListHash") {
                    @Override
                    public Integer getFieldValue(CloudVideoRecord source) {
                        return source.getDelListHash();
                    }

                    // delListHash, like maxCreateTime, goes through a setter that does not touch
                    // key.
                    @Override
                    public void setFieldValue(CloudVideoRecord source, Integer value) {
                        source.setDelListHash(value);
                    }
                };
                fields.put(delListHashField.getFieldName(), delListHashField);
            }

            @Override
            public CloudVideoRecord copy(CloudVideoRecord source) {
                // Starts from the no-argument constructor, so maxCreateTime is first "" and
                // delListHash 0 until overwritten below.
                CloudVideoRecord entity = new CloudVideoRecord();
                // Trace for a source with parts "S1", 2, "D" and key "S1|2|D": this line copies
                // the key, setDeviceSerial then rewrites it to "S1|0|null", setChannelNo to
                // "S1|2|null" and setDate to "S1|2|D". The copied key is thus always replaced by
                // one built from the source's parts, equal to the source key only when that key
                // was itself generated from them.
                entity.realmSet$key(source.realmGet$key());
                entity.setDeviceSerial(source.getDeviceSerial());
                entity.setChannelNo(source.getChannelNo());
                entity.setDate(source.getDate());
                entity.setMaxCreateTime(source.getMaxCreateTime());
                entity.setDelListHash(source.getDelListHash());
                // A null source throws NullPointerException at its first getter call.
                return entity;
            }
        };
    }
}
