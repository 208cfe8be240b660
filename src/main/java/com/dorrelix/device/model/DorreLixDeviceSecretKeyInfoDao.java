/*
 * Realm DAO for DorreLixDeviceSecretKeyInfo, keyed by the String device serial and opened on a
 * DbSession. newModelHolder registers three named field accessors in the holder's fields map, each
 * going through the model's realm accessors, and marks the serial as the key field. Its copy
 * method builds an unmanaged duplicate by copying each field value.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Description :设备秘钥信息接口
 */
public class DorreLixDeviceSecretKeyInfoDao extends RealmDao<DorreLixDeviceSecretKeyInfo, String> {
    /**
     * Hands the model class and the session to RealmDao, which uses them for the Realm type it
     * manages.
     */
    public DorreLixDeviceSecretKeyInfoDao(DbSession session) {
        super(DorreLixDeviceSecretKeyInfo.class, session);
    }

    @Override
    public ModelHolder<DorreLixDeviceSecretKeyInfo, String> newModelHolder() {
        return new ModelHolder<DorreLixDeviceSecretKeyInfo, String>() {
            {
                // The name "deviceSerial" is both the field name and the key for this accessor in
                // fields.
                ModelField<DorreLixDeviceSecretKeyInfo, String> deviceSerialField = new ModelField<DorreLixDeviceSecretKeyInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(DorreLixDeviceSecretKeyInfo modelObj) {
                        return modelObj.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceSecretKeyInfo modelObj, String value) {
                        modelObj.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // The serial accessor becomes keyField, in line with @PrimaryKey on the model and
                // the String id type.
                keyField = deviceSerialField;

                // The secret key accessor is registered for name lookup only and is not part of
                // the key.
                ModelField<DorreLixDeviceSecretKeyInfo, String> secretKeyField = new ModelField<DorreLixDeviceSecretKeyInfo, String>("secretKey") {

                    @Override
                    public String getFieldValue(DorreLixDeviceSecretKeyInfo modelObj) {
                        return modelObj.realmGet$secretKey();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceSecretKeyInfo modelObj, String value) {
                        modelObj.realmSet$secretKey(value);
                    }
                };
                fields.put(secretKeyField.getFieldName(), secretKeyField);

                // The version accessor is registered the same way. Three field names in total are
                // mapped for this model.
                ModelField<DorreLixDeviceSecretKeyInfo, String> versionField = new ModelField<DorreLixDeviceSecretKeyInfo, String>("version") {

                    @Override
                    public String getFieldValue(DorreLixDeviceSecretKeyInfo modelObj) {
                        return modelObj.realmGet$version();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceSecretKeyInfo modelObj, String value) {
                        modelObj.realmSet$version(value);
                    }
                };
                fields.put(versionField.getFieldName(), versionField);
            }

            @Override
            public DorreLixDeviceSecretKeyInfo copy(DorreLixDeviceSecretKeyInfo source) {
                // Creates an unmanaged instance and copies all three String values one by one.
                // Strings are immutable, so the copy shares nothing that can change under the
                // source.
                DorreLixDeviceSecretKeyInfo copy = new DorreLixDeviceSecretKeyInfo();
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$secretKey(source.realmGet$secretKey());
                copy.realmSet$version(source.realmGet$version());
                return copy;
            }
        };
    }
}
