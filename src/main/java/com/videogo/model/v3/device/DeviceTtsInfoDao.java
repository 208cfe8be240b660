/*
 * Describes DeviceTtsInfo to the RealmDao base class: its String primary key and a named accessor
 * for each of its nine fields. newModelHolder returns a holder whose fields map links each name to
 * a ModelField that reads and writes through realmGet$/realmSet$. The holder's copy method builds
 * a standalone duplicate. Because these accessors bypass getDomain, the DAO always sees the stored
 * domain text and never a resolved address.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceTtsInfoDao extends RealmDao<DeviceTtsInfo, String> {


    public DeviceTtsInfoDao(DbSession dbSession) {
        super(DeviceTtsInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceTtsInfo, String> newModelHolder() {
        // Registration runs in the instance initializer, so each new holder has its map and
        // keyField filled before any caller sees it.
        return new ModelHolder<DeviceTtsInfo, String>() {

            {
                // Each name string matches the model's Java field name. The key field is
                // registered first and is also kept as keyField.
                ModelField<DeviceTtsInfo, String> deviceSerialField = new ModelField<DeviceTtsInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo obj, String value) {
                        obj.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // deviceSerial carries @PrimaryKey on the model, so it serves as the DAO's String
                // key.
                this.keyField = deviceSerialField;
                // The domain goes through realmGet$domain rather than getDomain, so reads return
                // the raw stored text and writes store the given text unchanged.
                ModelField<DeviceTtsInfo, String> domainField = new ModelField<DeviceTtsInfo, String>("domain") {
                    @Override
                    public String getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$domain();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, String s) {
                        deviceTtsInfo.realmSet$domain(s);
                    }
                };
                fields.put(domainField.getFieldName(), domainField);
                ModelField<DeviceTtsInfo, String> externalIpField = new ModelField<DeviceTtsInfo, String>("externalIp") {
                    @Override
                    public String getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$externalIp();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, String s) {
                        deviceTtsInfo.realmSet$externalIp(s);
                    }
                };
                fields.put(externalIpField.getFieldName(), externalIpField);
                ModelField<DeviceTtsInfo, String> internalIpField = new ModelField<DeviceTtsInfo, String>("internalIp") {
                    @Override
                    public String getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$internalIp();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, String s) {
                        deviceTtsInfo.realmSet$internalIp(s);
                    }
                };
                fields.put(internalIpField.getFieldName(), internalIpField);
                // port, forceStreamType and isBackup are int on the model but boxed here. Passing
                // a null Integer to their setFieldValue throws NullPointerException when the value
                // is unboxed.
                ModelField<DeviceTtsInfo, Integer> portField = new ModelField<DeviceTtsInfo, Integer>("port") {
                    @Override
                    public Integer getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$port();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, Integer integer) {
                        deviceTtsInfo.realmSet$port(integer);
                    }
                };
                fields.put(portField.getFieldName(), portField);
                ModelField<DeviceTtsInfo, String> memoField = new ModelField<DeviceTtsInfo, String>("memo") {
                    @Override
                    public String getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$memo();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, String s) {
                        deviceTtsInfo.realmSet$memo(s);
                    }
                };
                fields.put(memoField.getFieldName(), memoField);
                ModelField<DeviceTtsInfo, Integer> forceStreamTypeField = new ModelField<DeviceTtsInfo, Integer>("forceStreamType") {
                    @Override
                    public Integer getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$forceStreamType();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, Integer integer) {
                        // This setter unboxes the value the same way as the port setter, so the
                        // same null rule applies.
                        deviceTtsInfo.realmSet$forceStreamType(integer);
                    }
                };
                fields.put(forceStreamTypeField.getFieldName(), forceStreamTypeField);
                ModelField<DeviceTtsInfo, Integer> isBackupField = new ModelField<DeviceTtsInfo, Integer>("isBackup") {
                    @Override
                    public Integer getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$isBackup();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, Integer integer) {
                        // This setter also unboxes, so isBackup cannot be set to null through this
                        // field.
                        deviceTtsInfo.realmSet$isBackup(integer);
                    }
                };
                fields.put(isBackupField.getFieldName(), isBackupField);
                ModelField<DeviceTtsInfo, String> idcTypeField = new ModelField<DeviceTtsInfo, String>("idcType") {
                    @Override
                    public String getFieldValue(DeviceTtsInfo deviceTtsInfo) {
                        return deviceTtsInfo.realmGet$idcType();
                    }

                    @Override
                    public void setFieldValue(DeviceTtsInfo deviceTtsInfo, String s) {
                        deviceTtsInfo.realmSet$idcType(s);
                    }
                };
                fields.put(idcTypeField.getFieldName(), idcTypeField);
            }

            @Override
            public DeviceTtsInfo copy(DeviceTtsInfo deviceTtsInfo) {
                DeviceTtsInfo newDeviceTtsInfo = new DeviceTtsInfo();
                newDeviceTtsInfo.realmSet$deviceSerial(deviceTtsInfo.realmGet$deviceSerial());
                newDeviceTtsInfo.realmSet$domain(deviceTtsInfo.realmGet$domain());
                newDeviceTtsInfo.realmSet$externalIp(deviceTtsInfo.realmGet$externalIp());
                newDeviceTtsInfo.realmSet$internalIp(deviceTtsInfo.realmGet$internalIp());
                newDeviceTtsInfo.realmSet$port(deviceTtsInfo.realmGet$port());
                newDeviceTtsInfo.realmSet$memo(deviceTtsInfo.realmGet$memo());
                newDeviceTtsInfo.realmSet$forceStreamType(deviceTtsInfo.realmGet$forceStreamType());
                newDeviceTtsInfo.realmSet$isBackup(deviceTtsInfo.realmGet$isBackup());
                newDeviceTtsInfo.realmSet$idcType(deviceTtsInfo.realmGet$idcType());
                return newDeviceTtsInfo;
            }
        };
    }

}
