/*
 * Describes CameraGroup to a RealmDao whose key type is Integer, the boxed form of the model's int
 * id. newModelHolder returns a holder whose initializer registers one ModelField per property
 * under its field name, with callbacks through the model's getters and setters, and sets the id
 * field as the key. Primitive properties are boxed on the way out and unboxed on the way in.
 * Passing null to any int, long or boolean set callback therefore throws NullPointerException.
 * copy returns an unmanaged instance with all eleven properties copied across.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class CameraGroupDao extends RealmDao<CameraGroup, Integer> {
    /**
     * Binds the DAO to the CameraGroup class and the session it is given.
     */
    public CameraGroupDao(DbSession dbSession) {
        super(CameraGroup.class, dbSession);
    }


    @Override
    public ModelHolder<CameraGroup, Integer> newModelHolder() {
        // Each call returns a fresh holder. The initializer block below runs when the holder is
        // constructed, and it fills the inherited fields map and keyField.
        return new ModelHolder<CameraGroup, Integer>() {

            {

                // The name strings match the model's field names, including isChecked rather than
                // checked.
                ModelField<CameraGroup, Integer> idField = new ModelField<CameraGroup, Integer>("id") {
                    @Override
                    public Integer getFieldValue(CameraGroup object) {
                        // The int id is boxed to Integer here, so an unset id reads as 0, never
                        // null.
                        return object.getId();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, Integer value) {
                        // Unboxing a null Integer throws NullPointerException before setId runs.
                        object.setId(value);
                    }
                };
                fields.put(idField.getFieldName(), idField);

                // The id field is the key, in line with the Integer key type and the model's
                // @PrimaryKey.
                keyField = idField;

                ModelField<CameraGroup, String> nameField = new ModelField<CameraGroup, String>("name") {
                    @Override
                    public String getFieldValue(CameraGroup object) {
                        return object.getName();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, String value) {
                        object.setName(value);
                    }
                };
                fields.put(nameField.getFieldName(), nameField);

                // index is a long in the model, so this field is typed Long rather than Integer.
                ModelField<CameraGroup, Long> indexField = new ModelField<CameraGroup, Long>("index") {
                    @Override
                    public Long getFieldValue(CameraGroup object) {
                        return object.getIndex();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, Long value) {
                        // A null Long throws on unboxing, as with the other primitive setters.
                        object.setIndex(value);
                    }
                };
                fields.put(indexField.getFieldName(), indexField);

                ModelField<CameraGroup, String> userIdField = new ModelField<CameraGroup, String>("userId") {
                    @Override
                    public String getFieldValue(CameraGroup object) {
                        return object.getUserId();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, String value) {
                        object.setUserId(value);
                    }
                };
                fields.put(userIdField.getFieldName(), userIdField);

                ModelField<CameraGroup, String> createTimeField = new ModelField<CameraGroup, String>("createTime") {
                    @Override
                    public String getFieldValue(CameraGroup object) {
                        return object.getCreateTime();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, String value) {
                        object.setCreateTime(value);
                    }
                };
                fields.put(createTimeField.getFieldName(), createTimeField);

                ModelField<CameraGroup, String> updateTimeField = new ModelField<CameraGroup, String>("updateTime") {
                    @Override
                    public String getFieldValue(CameraGroup object) {
                        return object.getUpdateTime();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, String value) {
                        object.setUpdateTime(value);
                    }
                };
                fields.put(updateTimeField.getFieldName(), updateTimeField);

                // defenceStatus is an int in the model and is boxed to Integer like the id.
                ModelField<CameraGroup, Integer> defenceStatusField = new ModelField<CameraGroup, Integer>("defenceStatus") {
                    @Override
                    public Integer getFieldValue(CameraGroup object) {
                        return object.getDefenceStatus();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, Integer value) {
                        object.setDefenceStatus(value);
                    }
                };
                fields.put(defenceStatusField.getFieldName(), defenceStatusField);

                // Registered as isChecked, but it reads through isChecked() and writes through
                // setChecked().
                ModelField<CameraGroup, Boolean> isCheckedField = new ModelField<CameraGroup, Boolean>("isChecked") {
                    @Override
                    public Boolean getFieldValue(CameraGroup object) {
                        return object.isChecked();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, Boolean value) {
                        // A null Boolean throws NullPointerException when unboxed for setChecked.
                        object.setChecked(value);
                    }
                };
                fields.put(isCheckedField.getFieldName(), isCheckedField);

                ModelField<CameraGroup, String> backgroundField = new ModelField<CameraGroup, String>("background") {
                    @Override
                    public String getFieldValue(CameraGroup object) {
                        return object.getBackground();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, String value) {
                        object.setBackground(value);
                    }
                };
                fields.put(backgroundField.getFieldName(), backgroundField);

                ModelField<CameraGroup, String> iconField = new ModelField<CameraGroup, String>("icon") {
                    @Override
                    public String getFieldValue(CameraGroup object) {
                        return object.getIcon();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, String value) {
                        object.setIcon(value);
                    }
                };
                fields.put(iconField.getFieldName(), iconField);

                // defaultGroup maps to isDefaultGroup and setDefaultGroup, and it is a primitive
                // boolean like isChecked.
                ModelField<CameraGroup, Boolean> defaultGroupField = new ModelField<CameraGroup, Boolean>("defaultGroup") {
                    @Override
                    public Boolean getFieldValue(CameraGroup object) {
                        return object.isDefaultGroup();
                    }

                    @Override
                    public void setFieldValue(CameraGroup object, Boolean value) {
                        object.setDefaultGroup(value);
                    }
                };
                fields.put(defaultGroupField.getFieldName(), defaultGroupField);

            }

            @Override
            public CameraGroup copy(CameraGroup obj) {
                // new CameraGroup() is the exact class, not a Realm proxy, so the result is
                // unmanaged. Values are read from obj through its getters, which go through any
                // proxy override on a managed source.
                CameraGroup cameraGroup = new CameraGroup();
                // Each of the eleven properties is copied here. A property added to the model but
                // not here would stay at its default in the copy, for example 0 or null.
                cameraGroup.setId(obj.getId());
                cameraGroup.setName(obj.getName());
                cameraGroup.setIndex(obj.getIndex());
                cameraGroup.setUserId(obj.getUserId());
                cameraGroup.setCreateTime(obj.getCreateTime());
                cameraGroup.setUpdateTime(obj.getUpdateTime());
                cameraGroup.setDefenceStatus(obj.getDefenceStatus());
                cameraGroup.setChecked(obj.isChecked());
                cameraGroup.setBackground(obj.getBackground());
                cameraGroup.setIcon(obj.getIcon());
                cameraGroup.setDefaultGroup(obj.isDefaultGroup());
                return cameraGroup;
            }

        };
    }
}
