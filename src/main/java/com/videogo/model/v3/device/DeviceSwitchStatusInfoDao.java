/*
 * Gives the RealmDao base class what it needs to read, write and copy DeviceSwitchStatusInfo
 * records keyed by a String. The constructor passes the model class and the session up to
 * RealmDao. newModelHolder returns a holder whose fields map ties each field name to a getter and
 * setter built on the realmGet$/realmSet$ accessors. The "key" field is registered first and also
 * stored as keyField, so the DAO's String key is that field rather than deviceSerial.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceSwitchStatusInfoDao extends RealmDao<DeviceSwitchStatusInfo, String> {
    public DeviceSwitchStatusInfoDao(DbSession dbSession) {
        super(DeviceSwitchStatusInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceSwitchStatusInfo, String> newModelHolder() {
        return new ModelHolder<DeviceSwitchStatusInfo, String>() {
            {
                ModelField<DeviceSwitchStatusInfo, String> keyFieldModel = new ModelField<DeviceSwitchStatusInfo, String>("key") {
                    @Override
                    public String getFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo) {
                        return deviceSwitchStatusInfo.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo, String value) {
                        deviceSwitchStatusInfo.realmSet$key(value);
                    }
                };
                fields.put(keyFieldModel.getFieldName(),keyFieldModel);
                // The primary key is "key", not deviceSerial, and its String type matches the
                // DAO's second type parameter.
                this.keyField = keyFieldModel;
                ModelField<DeviceSwitchStatusInfo, String> deviceSerialField = new ModelField<DeviceSwitchStatusInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo) {
                        return deviceSwitchStatusInfo.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceSwitchStatusInfo obj, String value) {
                        obj.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // The type and enable fields are declared with boxed Integer and Boolean because a
                // Java generic type argument must be a reference type.
                ModelField<DeviceSwitchStatusInfo, Integer> type = new ModelField<DeviceSwitchStatusInfo, Integer>("type") {
                    @Override
                    public Integer getFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo) {
                        return deviceSwitchStatusInfo.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo, Integer value) {
                        deviceSwitchStatusInfo.realmSet$type(value);
                    }
                };
                fields.put(type.getFieldName(), type);
                ModelField<DeviceSwitchStatusInfo, Boolean> enable = new ModelField<DeviceSwitchStatusInfo, Boolean>("enable") {
                    @Override
                    public Boolean getFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo) {
                        return deviceSwitchStatusInfo.realmGet$enable();
                    }

                    @Override
                    public void setFieldValue(DeviceSwitchStatusInfo deviceSwitchStatusInfo, Boolean value) {
                        deviceSwitchStatusInfo.realmSet$enable(value);
                    }
                };
                this.fields.put(enable.getFieldName(), enable);
            }

            @Override
            public DeviceSwitchStatusInfo copy(DeviceSwitchStatusInfo deviceSwitchStatusInfo) {
                DeviceSwitchStatusInfo copy = new DeviceSwitchStatusInfo();
                copy.realmSet$key(deviceSwitchStatusInfo.realmGet$key());
                copy.realmSet$deviceSerial(deviceSwitchStatusInfo.realmGet$deviceSerial());
                copy.realmSet$type(deviceSwitchStatusInfo.realmGet$type());
                copy.realmSet$enable(deviceSwitchStatusInfo.realmGet$enable());
                return copy;
            }
        };
    }
}
