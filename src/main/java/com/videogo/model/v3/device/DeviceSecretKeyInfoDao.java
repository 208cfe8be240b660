/*
 * Tells the Realm-backed DAO layer how to handle DeviceSecretKeyInfo. The constructor passes the
 * model class and the session to RealmDao. newModelHolder returns a holder whose initializer
 * registers a named accessor for each of the three string fields, marks deviceSerial as the key,
 * and defines copy. Every accessor and copy go through the model's public getters and setters, so
 * the names passed to ModelField are the only link to the model's field names and must match them.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument, String, is the key type, matching the deviceSerial accessor set as
 * keyField.
 */
public class DeviceSecretKeyInfoDao extends RealmDao<DeviceSecretKeyInfo , String>{

    public DeviceSecretKeyInfoDao(DbSession dbSession) {
        super(DeviceSecretKeyInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceSecretKeyInfo, String> newModelHolder() {
        return new ModelHolder<DeviceSecretKeyInfo,String> (){{
            ModelField<DeviceSecretKeyInfo,String> deviceSerial = new ModelField<DeviceSecretKeyInfo,String>("deviceSerial") {
                @Override
                public String getFieldValue(DeviceSecretKeyInfo genericInstance) {
                    return genericInstance.getDeviceSerial();
                }

                @Override
                public void setFieldValue(DeviceSecretKeyInfo genericInstance, String value) {
                    genericInstance.setDeviceSerial(value);
                }
            };
            fields.put(deviceSerial.getFieldName(),deviceSerial);
            // Only deviceSerial is the key; secretKey and version are registered as ordinary
            // fields.
            keyField = deviceSerial;

            ModelField<DeviceSecretKeyInfo,String> secretKey = new ModelField<DeviceSecretKeyInfo,String>("secretKey") {
                @Override
                public String getFieldValue(DeviceSecretKeyInfo genericInstance) {
                    return genericInstance.getSecretKey();
                }

                @Override
                public void setFieldValue(DeviceSecretKeyInfo genericInstance, String value) {
                    genericInstance.setSecretKey(value);
                }
            };
            fields.put(secretKey.getFieldName(),secretKey);

            ModelField<DeviceSecretKeyInfo,String> version = new ModelField<DeviceSecretKeyInfo,String>("version") {
                @Override
                public String getFieldValue(DeviceSecretKeyInfo genericInstance) {
                    return genericInstance.getVersion();
                }

                @Override
                public void setFieldValue(DeviceSecretKeyInfo genericInstance, String value) {
                    genericInstance.setVersion(value);
                }
            };
            fields.put(version.getFieldName(),version);
        }

            @Override
            public DeviceSecretKeyInfo copy(DeviceSecretKeyInfo source) {
                // copy builds a new plain instance and moves the three strings across through
                // getters and setters. Since the model holds only Strings, the result shares no
                // mutable state with source.
                DeviceSecretKeyInfo deviceSecretKeyInfo = new DeviceSecretKeyInfo();
                deviceSecretKeyInfo.setDeviceSerial(source.getDeviceSerial());
                deviceSecretKeyInfo.setSecretKey(source.getSecretKey());
                deviceSecretKeyInfo.setVersion(source.getVersion());
                return deviceSecretKeyInfo ;
            }
        };
    }

}
