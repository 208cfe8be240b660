/*
 * Registers the three stored properties of DeviceGroupRelation with the generic Realm DAO layer
 * and names key as the primary key field. The holder's accessors go through realmSet$ rather than
 * the public setters. As a result, setting groupId or deviceSerial through a ModelField does not
 * rebuild key, and key is read and written as its own field. copy makes a new DeviceGroupRelation
 * from the no-arg constructor and carries the stored key over unchanged instead of regenerating
 * it.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceGroupRelationDao extends RealmDao<DeviceGroupRelation, String> {

    public DeviceGroupRelationDao(DbSession session) {
        super(DeviceGroupRelation.class, session);
    }

    @Override
    public ModelHolder<DeviceGroupRelation, String> newModelHolder() {
        return new ModelHolder<DeviceGroupRelation, String>() {
            {

                ModelField keyField = new ModelField<DeviceGroupRelation, String>("key") {

                    @Override
                    public String getFieldValue(DeviceGroupRelation deviceGroupRelation) {
                        return deviceGroupRelation.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(DeviceGroupRelation deviceGroupRelation, String key) {
                        deviceGroupRelation.realmSet$key(key);
                    }
                };
                fields.put(keyField.getFieldName() , keyField);

                // this.keyField is needed because the local variable keyField shadows the
                // inherited field of the same name; the composite key string is what the DAO uses
                // to identify a relation.
                this.keyField = keyField;

                ModelField groupIdField = new ModelField<DeviceGroupRelation, Integer>("groupId") {

                    @Override
                    public Integer getFieldValue(DeviceGroupRelation deviceGroupRelation) {
                        return deviceGroupRelation.realmGet$groupId();
                    }

                    @Override
                    public void setFieldValue(DeviceGroupRelation deviceGroupRelation, Integer groupId) {
                        // groupId is a primitive int on the model, so a null Integer here fails
                        // with a NullPointerException when unboxed.
                        deviceGroupRelation.realmSet$groupId(groupId);
                    }
                };

                fields.put(groupIdField.getFieldName() , groupIdField);

                ModelField deviceSerialField = new ModelField<DeviceGroupRelation, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(DeviceGroupRelation deviceGroupRelation) {
                        return deviceGroupRelation.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceGroupRelation deviceGroupRelation, String deviceSerial) {
                        deviceGroupRelation.realmSet$deviceSerial(deviceSerial);
                    }
                };

                fields.put(deviceSerialField.getFieldName() , deviceSerialField);

            }

            @Override
            public DeviceGroupRelation copy(DeviceGroupRelation from) {
                // The no-arg constructor leaves key null, so key has to be copied explicitly
                // below; calling setGroupId here instead would regenerate the key from the two
                // values.
                DeviceGroupRelation relation = new DeviceGroupRelation();

                relation.realmSet$key(from.realmGet$key());
                relation.realmSet$groupId(from.realmGet$groupId());
                relation.realmSet$deviceSerial(from.realmGet$deviceSerial());

                return relation;
            }
        };
    }
}
