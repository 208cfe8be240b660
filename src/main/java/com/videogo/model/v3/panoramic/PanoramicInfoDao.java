/*
 * Data-access object for PanoramicInfo with String keys, built on RealmDao. Its model holder lists
 * each persisted field as a named ModelField with a getter and a setter, marks deviceSerial as the
 * key field, and supplies copy for making a new instance from an old one. The names used as keys
 * in the fields map are the same as the model's field names.
 */
package com.videogo.model.v3.panoramic;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

public class PanoramicInfoDao extends RealmDao<PanoramicInfo, String> {

    public PanoramicInfoDao(DbSession session) {
        super(PanoramicInfo.class, session);
    }

    @Override
    public ModelHolder<PanoramicInfo, String> newModelHolder() {
        return new ModelHolder<PanoramicInfo, String>() {

            {
                // deviceSerial is both registered in fields and set as keyField, matching the
                // @PrimaryKey on the model.
                ModelField deviceSerialField = new ModelField<PanoramicInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(PanoramicInfo instance) {
                        return instance.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(PanoramicInfo instance, String val) {
                        instance.setDeviceSerial(val);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                keyField = deviceSerialField;

                // The type is a boxed Integer, and setFieldValue unboxes it into setProgress, so
                // passing null throws NullPointerException.
                ModelField progressField = new ModelField<PanoramicInfo, Integer>("progress") {

                    @Override
                    public Integer getFieldValue(PanoramicInfo instance) {
                        return instance.getProgress();
                    }

                    @Override
                    public void setFieldValue(PanoramicInfo instance, Integer val) {
                        instance.setProgress(val);
                    }
                };
                fields.put(progressField.getFieldName(), progressField);

                ModelField levelPicsField = new ModelField<PanoramicInfo, RealmList<PicInfo>>("levelPics") {

                    @Override
                    public RealmList<PicInfo> getFieldValue(PanoramicInfo instance) {
                        // The list fields use the realmGet$/realmSet$ accessors directly rather
                        // than the List-typed getters, which keeps the value typed as RealmList.
                        return instance.realmGet$levelPics();
                    }

                    @Override
                    public void setFieldValue(PanoramicInfo instance, RealmList<PicInfo> val) {
                        instance.realmSet$levelPics(val);
                    }
                };
                fields.put(levelPicsField.getFieldName(), levelPicsField);

                ModelField lookupPicsField = new ModelField<PanoramicInfo, RealmList<PicInfo>>("lookupPics") {

                    @Override
                    public RealmList<PicInfo> getFieldValue(PanoramicInfo instance) {
                        return instance.realmGet$lookupPics();
                    }

                    @Override
                    public void setFieldValue(PanoramicInfo instance, RealmList<PicInfo> val) {
                        instance.realmSet$lookupPics(val);
                    }
                };
                fields.put(lookupPicsField.getFieldName(), lookupPicsField);
            }

            @Override
            public PanoramicInfo copy(PanoramicInfo oldVal) {
                // The copy is its own PanoramicInfo but takes the very same list objects as
                // oldVal, replacing the empty lists the constructor made, so adding to newVal's
                // lists also changes oldVal's.
                PanoramicInfo newVal = new PanoramicInfo();
                newVal.setDeviceSerial(oldVal.getDeviceSerial());
                newVal.setProgress(oldVal.getProgress());
                newVal.realmSet$levelPics(oldVal.realmGet$levelPics());
                newVal.realmSet$lookupPics(oldVal.realmGet$lookupPics());
                return newVal;
            }
        };
    }
}
