/*
 * Describes BabyMachineInfo to a RealmDao whose key is the String device serial. newModelHolder
 * returns a holder whose initializer registers one ModelField per property under the model's field
 * name. Each ModelField pairs a get callback and a set callback that go through the model's
 * accessors, and the deviceSerial field is marked as the key. The holder's copy builds a detached
 * instance property by property.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class BabyMachineInfoDao extends RealmDao<BabyMachineInfo, String> {

    /**
     * Binds this DAO to the BabyMachineInfo class and the session it is given.
     */
    public BabyMachineInfoDao(DbSession dbSession) {
        super(BabyMachineInfo.class, dbSession);
    }


    @Override
    public ModelHolder<BabyMachineInfo, String> newModelHolder() {
        // Each call builds a new holder. Its instance initializer fills the inherited fields map
        // and keyField while the holder is being constructed.
        return new ModelHolder<BabyMachineInfo, String>() {

            {
                // The name string is the key the field is registered under and matches the model's
                // deviceSerial field.
                ModelField<BabyMachineInfo, String> deviceSerialField = new ModelField<BabyMachineInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(BabyMachineInfo object) {
                        return object.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(BabyMachineInfo object, String value) {
                        object.setDeviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                // Marks the serial as the key field, in line with the String key type and the
                // model's @PrimaryKey.
                keyField = deviceSerialField;

                // The remaining properties follow the same pattern: the get callback reads through
                // the model's getter and the set callback writes through its setter.
                ModelField<BabyMachineInfo, String> ageField = new ModelField<BabyMachineInfo, String>("age") {
                    @Override
                    public String getFieldValue(BabyMachineInfo object) {
                        return object.getAge();
                    }

                    @Override
                    public void setFieldValue(BabyMachineInfo object, String value) {
                        object.setAge(value);
                    }
                };
                fields.put(ageField.getFieldName(), ageField);

                ModelField<BabyMachineInfo, String> avatarPathField = new ModelField<BabyMachineInfo, String>("avatarPath") {
                    @Override
                    public String getFieldValue(BabyMachineInfo object) {
                        return object.getAvatarPath();
                    }

                    @Override
                    public void setFieldValue(BabyMachineInfo object, String value) {
                        object.setAvatarPath(value);
                    }
                };
                fields.put(avatarPathField.getFieldName(), avatarPathField);

                ModelField<BabyMachineInfo, String> babyNameField = new ModelField<BabyMachineInfo, String>("babyName") {
                    @Override
                    public String getFieldValue(BabyMachineInfo object) {
                        return object.getBabyName();
                    }

                    @Override
                    public void setFieldValue(BabyMachineInfo object, String value) {
                        object.setBabyName(value);
                    }
                };
                fields.put(babyNameField.getFieldName(), babyNameField);

                ModelField<BabyMachineInfo, String> birthdayField = new ModelField<BabyMachineInfo, String>("birthday") {
                    @Override
                    public String getFieldValue(BabyMachineInfo object) {
                        return object.getBirthday();
                    }

                    @Override
                    public void setFieldValue(BabyMachineInfo object, String value) {
                        object.setBirthday(value);
                    }
                };
                fields.put(birthdayField.getFieldName(), birthdayField);

                ModelField<BabyMachineInfo, String> genderField = new ModelField<BabyMachineInfo, String>("gender") {
                    @Override
                    public String getFieldValue(BabyMachineInfo object) {
                        return object.getGender();
                    }

                    @Override
                    public void setFieldValue(BabyMachineInfo object, String value) {
                        object.setGender(value);
                    }
                };
                fields.put(genderField.getFieldName(), genderField);

            }

            @Override
            public BabyMachineInfo copy(BabyMachineInfo obj) {
                // A new BabyMachineInfo is of the exact class, not a Realm proxy, so the copy is
                // an unmanaged object. Values are read from obj through its getters, and because
                // the values are strings, later setter calls on either object leave the other
                // unchanged.
                BabyMachineInfo copyObj = new BabyMachineInfo();
                copyObj.setDeviceSerial(obj.getDeviceSerial());
                copyObj.setAge(obj.getAge());
                copyObj.setAvatarPath(obj.getAvatarPath());
                copyObj.setBabyName(obj.getBabyName());
                copyObj.setBirthday(obj.getBirthday());
                copyObj.setGender(obj.getGender());
                return copyObj;
            }
        };
    }

}
