/*
 * Describes the group-device relation model to the RealmDao framework, which looks it up by its
 * String key. newModelHolder builds a holder that registers accessors for the key, groupId and
 * deviceSerial columns in its fields map under their column names, marks the key accessor as
 * keyField, and supplies copy for making new instances.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DorreLixDeviceGroupRelationDao extends RealmDao<DorreLixDeviceGroupRelation, String> {
    public DorreLixDeviceGroupRelationDao(DbSession session) {
        super(DorreLixDeviceGroupRelation.class, session);
    }

    @Override
    public ModelHolder<DorreLixDeviceGroupRelation, String> newModelHolder() {
        // A new holder with fresh accessor objects is built on each call; the instance initializer
        // below fills it.
        return new ModelHolder<DorreLixDeviceGroupRelation, String>() {
            {
                keyField = new ModelField<DorreLixDeviceGroupRelation, String>("key") {
                    @Override
                    public String getFieldValue(DorreLixDeviceGroupRelation model) {
                        return model.getKey();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceGroupRelation model, String value) {
                        // Writes the field directly instead of calling a setter, so nothing else
                        // on the model is recomputed.
                        model.key = value;
                    }
                };
                fields.put(keyField.getFieldName(), keyField);

                ModelField groupIdModelField = new ModelField<DorreLixDeviceGroupRelation, Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceGroupRelation model) {
                        return model.getGroupId();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceGroupRelation model, Integer value) {
                        // Assigning the boxed Integer to the int field unboxes it, so a null value
                        // throws NullPointerException.
                        model.groupId = value;
                    }
                };
                fields.put(groupIdModelField.getFieldName(), groupIdModelField);

                ModelField deviceSerialModelField = new ModelField<DorreLixDeviceGroupRelation, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixDeviceGroupRelation model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceGroupRelation model, String value) {
                        // As with groupId, the stored key is left unchanged when the serial is
                        // written here.
                        model.deviceSerial = value;
                    }
                };
                fields.put(deviceSerialModelField.getFieldName(), deviceSerialModelField);
            }

            @Override
            public DorreLixDeviceGroupRelation copy(DorreLixDeviceGroupRelation from) {
                DorreLixDeviceGroupRelation copy = new DorreLixDeviceGroupRelation();
                // The key is carried over as read rather than rebuilt from groupId and
                // deviceSerial, so the copy matches the source field for field.
                copy.key = from.getKey();
                copy.groupId = from.getGroupId();
                copy.deviceSerial = from.getDeviceSerial();
                return copy;
            }
        };
    }
}
