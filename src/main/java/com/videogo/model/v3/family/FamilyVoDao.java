/*
 * Describes each persisted FamilyVo property to a Realm-backed DAO whose key is a Long id.
 * newModelHolder returns a holder whose instance initializer registers one ModelField per
 * property. Each ModelField pairs the property's name with a getter and setter that call
 * FamilyVo's public accessors, and the id field is marked as keyField. The holder's copy method
 * builds a separate FamilyVo that carries the same eight values as its argument. The constructor
 * only hands FamilyVo.class and the session to RealmDao.
 */
package com.videogo.model.v3.family;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The type arguments fix the entity to FamilyVo and the key to Long, and the key type has to match
 * the ModelField assigned to keyField below.
 */
public class FamilyVoDao extends RealmDao<FamilyVo, Long> {

    public FamilyVoDao(DbSession session) {
        super(FamilyVo.class, session);
    }

    @Override
    public ModelHolder<FamilyVo, Long> newModelHolder() {
        // Each call returns a new holder, so the initializer block below runs its registrations
        // again for every holder created.
        return new ModelHolder<FamilyVo, Long>() {
            {
                ModelField<FamilyVo, Long> field;

                // The string passed to ModelField is the name the field is registered under in
                // fields, so it has to stay in step with the FamilyVo property that the getter and
                // setter touch.
                field = new ModelField<FamilyVo, Long>("id") {
                    @Override
                    public Long getFieldValue(FamilyVo obj) {
                        return obj.getId();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, Long val) {
                        obj.setId(val);
                    }
                };
                fields.put(field.getFieldName(), field);
                // Only the id field is assigned to keyField, which matches the Long key type of
                // the DAO; every later field is registered in fields only.
                keyField = field;

                // Each property gets a ModelField with its own value type (String, Integer or
                // Boolean), so getFieldValue and setFieldValue stay typed instead of working on
                // Object.
                ModelField<FamilyVo, String> fieldStr;

                fieldStr = new ModelField<FamilyVo, String>("familyName") {
                    @Override
                    public String getFieldValue(FamilyVo obj) {
                        return obj.getFamilyName();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, String val) {
                        obj.setFamilyName(val);
                    }
                };
                fields.put(fieldStr.getFieldName(), fieldStr);

                ModelField<FamilyVo, Integer> field4;

                field4 = new ModelField<FamilyVo, Integer>("deviceNum") {
                    @Override
                    public Integer getFieldValue(FamilyVo obj) {
                        return obj.getDeviceNum();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, Integer val) {
                        obj.setDeviceNum(val);
                    }
                };
                fields.put(field4.getFieldName(), field4);

                ModelField<FamilyVo, Integer> field5;

                field5 = new ModelField<FamilyVo, Integer>("roomNum") {
                    @Override
                    public Integer getFieldValue(FamilyVo obj) {
                        return obj.getRoomNum();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, Integer val) {
                        obj.setRoomNum(val);
                    }
                };
                fields.put(field5.getFieldName(), field5);

                ModelField<FamilyVo, String> field8;

                field8 = new ModelField<FamilyVo, String>("creator") {
                    @Override
                    public String getFieldValue(FamilyVo obj) {
                        return obj.getCreator();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, String val) {
                        obj.setCreator(val);
                    }
                };
                fields.put(field8.getFieldName(), field8);

                ModelField<FamilyVo, Boolean> field9;

                // Boolean-typed fields such as currentFamily and owner go through
                // getCurrentFamily/getOwner and setCurrentFamily/setOwner, not through is-style
                // accessors.
                field9 = new ModelField<FamilyVo, Boolean>("currentFamily") {
                    @Override
                    public Boolean getFieldValue(FamilyVo obj) {
                        return obj.getCurrentFamily();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, Boolean val) {
                        obj.setCurrentFamily(val);
                    }
                };
                fields.put(field9.getFieldName(), field9);

                ModelField<FamilyVo, Integer> field10;

                // The registered name is "index" even though the variable is field10, so look a
                // field up by its string, not by the variable name.
                field10 = new ModelField<FamilyVo, Integer>("index") {
                    @Override
                    public Integer getFieldValue(FamilyVo obj) {
                        return obj.getIndex();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, Integer val) {
                        obj.setIndex(val);
                    }
                };
                fields.put(field10.getFieldName(), field10);

                ModelField<FamilyVo, Boolean> field11;

                field11 = new ModelField<FamilyVo, Boolean>("owner") {
                    @Override
                    public Boolean getFieldValue(FamilyVo obj) {
                        return obj.getOwner();
                    }

                    @Override
                    public void setFieldValue(FamilyVo obj, Boolean val) {
                        obj.setOwner(val);
                    }
                };
                fields.put(field11.getFieldName(), field11);
            }

            @Override
            public FamilyVo copy(FamilyVo obj) {
                // Copies the same eight properties that are registered above: id, familyName,
                // deviceNum, roomNum, creator, currentFamily, index and owner. A property added to
                // the registration block also has to be added here, or the copy will not carry it.
                FamilyVo result = new FamilyVo();
                result.setId(obj.getId());
                result.setFamilyName(obj.getFamilyName());
                result.setDeviceNum(obj.getDeviceNum());
                result.setRoomNum(obj.getRoomNum());
                result.setCreator(obj.getCreator());
                result.setCurrentFamily(obj.getCurrentFamily());
                result.setIndex(obj.getIndex());
                result.setOwner(obj.getOwner());
                // The result is a new object, distinct from obj, but reference-typed values such
                // as the String properties are the same instances in both.
                return result;
            }
        };
    }
}
