/*
 * Describes DeviceNoremindInfo records to the Realm-backed DAO layer. The constructor hands the
 * model class and the session to RealmDao. newModelHolder builds a ModelHolder whose instance
 * initializer registers one named accessor per persisted field, marks the serial as the key, and
 * supplies a field-by-field copy. Each accessor reads and writes through the model's
 * realmGet$/realmSet$ methods, so the holder can move a value by field name without touching the
 * model's fields itself.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * The String type argument is the key type; it has to agree with the deviceSerial accessor chosen
 * as keyField below.
 */
public class DeviceNoremindInfoDao extends RealmDao<DeviceNoremindInfo , String>{
    public DeviceNoremindInfoDao(DbSession dbSession) {
        super(DeviceNoremindInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceNoremindInfo, String> newModelHolder() {
        // The double-brace initializer runs while the anonymous holder is being constructed, so
        // fields and keyField are already filled when it is returned. Each call builds a new
        // holder with new accessor objects.
        return new ModelHolder<DeviceNoremindInfo,String> (){{
            ModelField<DeviceNoremindInfo,String> deviceSerial = new ModelField<DeviceNoremindInfo,String>("deviceSerial") {
                @Override
                public String getFieldValue(DeviceNoremindInfo genericInstance) {
                    return genericInstance.realmGet$deviceSerial();
                }

                @Override
                public void setFieldValue(DeviceNoremindInfo genericInstance, String value) {
                    genericInstance.realmSet$deviceSerial(value);
                }
            };
            fields.put(deviceSerial.getFieldName(),deviceSerial);
            // Only the serial is the key; deviceDefenceBasicInfos and enable are registered as
            // ordinary fields.
            keyField = deviceSerial;

            ModelField<DeviceNoremindInfo,RealmList<DeviceDefenceBasic>> deviceDefenceBasicInfos =
                    new ModelField<DeviceNoremindInfo,RealmList<DeviceDefenceBasic>>("deviceDefenceBasicInfos") {
                @Override
                public RealmList<DeviceDefenceBasic> getFieldValue(DeviceNoremindInfo genericInstance) {
                    return genericInstance.realmGet$deviceDefenceBasicInfos();
                }

                @Override
                public void setFieldValue(DeviceNoremindInfo genericInstance, RealmList<DeviceDefenceBasic> value) {
                    genericInstance.realmSet$deviceDefenceBasicInfos(value);
                }
            };
            fields.put(deviceDefenceBasicInfos.getFieldName(),deviceDefenceBasicInfos);

            ModelField<DeviceNoremindInfo,Integer> enable =
                    new ModelField<DeviceNoremindInfo,Integer>("enable") {
                        @Override
                        public Integer getFieldValue(DeviceNoremindInfo genericInstance) {
                            return genericInstance.realmGet$enable();
                        }

                        @Override
                        public void setFieldValue(DeviceNoremindInfo genericInstance, Integer value) {
                            genericInstance.realmSet$enable(value);
                        }
                    };
            fields.put(enable.getFieldName(),enable);

        }

            @Override
            public DeviceNoremindInfo copy(DeviceNoremindInfo source) {
                DeviceNoremindInfo deviceNoremindInfo = new DeviceNoremindInfo();
                // The copy is a new instance holding the list that source's getter returns, not a
                // rebuilt one, so both objects refer to the same list object.
                deviceNoremindInfo.realmSet$deviceSerial(source.realmGet$deviceSerial());
                deviceNoremindInfo.realmSet$deviceDefenceBasicInfos(source.realmGet$deviceDefenceBasicInfos());
                deviceNoremindInfo.realmSet$enable(source.realmGet$enable());
                return deviceNoremindInfo;
            }
        };
    }

}
