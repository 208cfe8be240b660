/*
 * Maps each persisted column of SensitivityInfo to a named getter/setter pair for a Realm DAO
 * keyed by a String. newModelHolder builds a holder whose initializer puts one ModelField per
 * column into its fields map, under the name given to that field, and marks the "key" column as
 * the key field. The holder's copy routine builds a new SensitivityInfo with the same five values.
 * All accessors call the realmGet$ and realmSet$ methods directly.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class SensitivityInfoDao extends RealmDao<SensitivityInfo, String> {

    /**
     * The class literal tells the base DAO which model it serves, and the session is handed to the
     * base constructor.
     */
    public SensitivityInfoDao(DbSession dbSession) {
        super(SensitivityInfo.class, dbSession);
    }

    @Override
    public ModelHolder<SensitivityInfo, String> newModelHolder() {
        return new ModelHolder<SensitivityInfo, String>() {
            {
                ModelField<SensitivityInfo, String> keyField = new ModelField<SensitivityInfo, String>("key") {
                    @Override
                    public String getFieldValue(SensitivityInfo object) {
                        return object.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(SensitivityInfo object, String value) {
                        object.realmSet$key(value);
                    }
                };
                // The map key comes from getFieldName, so this entry is filed under "key", the
                // name passed to the constructor above.
                fields.put(keyField.getFieldName(), keyField);
                // Only this column is assigned to keyField, and its String type matches the second
                // type argument of the DAO.
                this.keyField = keyField;
                ModelField<SensitivityInfo, String> deviceSerialField = new ModelField<SensitivityInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(SensitivityInfo object) {
                        return object.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(SensitivityInfo object, String value) {
                        object.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                ModelField<SensitivityInfo, Integer> channelNoField = new ModelField<SensitivityInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(SensitivityInfo object) {
                        return object.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(SensitivityInfo object, Integer value) {
                        object.realmSet$channelNo(value);
                    }
                };
                fields.put(channelNoField.getFieldName(), channelNoField);
                ModelField<SensitivityInfo, Integer> sensitivityTypeField = new ModelField<SensitivityInfo, Integer>("sensitivityType") {
                    @Override
                    public Integer getFieldValue(SensitivityInfo object) {
                        return object.realmGet$sensitivityType();
                    }

                    @Override
                    public void setFieldValue(SensitivityInfo object, Integer value) {
                        object.realmSet$sensitivityType(value);
                    }
                };
                fields.put(sensitivityTypeField.getFieldName(), sensitivityTypeField);
                // The field is registered under the literal "vlaue", the same spelling the realm
                // accessors use, so a lookup in fields by name has to use that exact string.
                ModelField<SensitivityInfo, Integer> vlaueField = new ModelField<SensitivityInfo, Integer>("vlaue") {
                    @Override
                    public Integer getFieldValue(SensitivityInfo object) {
                        return object.realmGet$vlaue();
                    }

                    @Override
                    public void setFieldValue(SensitivityInfo object, Integer value) {
                        object.realmSet$vlaue(value);
                    }
                };
                fields.put(vlaueField.getFieldName(), vlaueField);
            }

            @Override
            public SensitivityInfo copy(SensitivityInfo object) {
                // Reads each of the five columns from the source and writes it onto a new
                // SensitivityInfo, so the source must be non-null and the result is a separate
                // object.
                SensitivityInfo sensitivityInfo = new SensitivityInfo();
                sensitivityInfo.realmSet$key(object.realmGet$key());
                sensitivityInfo.realmSet$deviceSerial(object.realmGet$deviceSerial());
                sensitivityInfo.realmSet$channelNo(object.realmGet$channelNo());
                sensitivityInfo.realmSet$sensitivityType(object.realmGet$sensitivityType());
                sensitivityInfo.realmSet$vlaue(object.realmGet$vlaue());
                return sensitivityInfo;
            }
        };
    }

}
