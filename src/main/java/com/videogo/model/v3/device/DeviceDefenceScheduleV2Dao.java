/*
 * Lets the generic RealmDao store and look up DeviceDefenceScheduleV2 records by their String
 * serial. newModelHolder describes the model as three named fields, each with a getter and a
 * setter, and marks deviceSerial as the key field. It also supplies a copy routine that builds a
 * separate instance from any record.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

public class DeviceDefenceScheduleV2Dao extends RealmDao<DeviceDefenceScheduleV2, String> {
    public DeviceDefenceScheduleV2Dao(DbSession dbSession) {
        super(DeviceDefenceScheduleV2.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceDefenceScheduleV2, String> newModelHolder() {
        // The instance initializer fills the inherited fields map and keyField while the holder is
        // built, so each holder is complete as soon as newModelHolder returns it.
        return new ModelHolder<DeviceDefenceScheduleV2, String>() {
            {
                ModelField<DeviceDefenceScheduleV2, String> modelField = new ModelField<DeviceDefenceScheduleV2, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceDefenceScheduleV2 modelObj) {
                        return modelObj.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceDefenceScheduleV2 modelObj, String serial) {
                        modelObj.setDeviceSerial(serial);
                    }
                };
                // The map key is the name passed to the ModelField constructor, so that string
                // must match the model's field name.
                fields.put(modelField.getFieldName(), modelField);
                // Serial is the lookup key, matching the @PrimaryKey on the model.
                keyField = modelField;

                ModelField<DeviceDefenceScheduleV2, RealmList<DeviceDefenceBasic>> modelField2 = new ModelField<DeviceDefenceScheduleV2, RealmList<DeviceDefenceBasic>>("deviceDefenceBasicInfos") {
                    @Override
                    public RealmList<DeviceDefenceBasic> getFieldValue(DeviceDefenceScheduleV2 modelObj) {
                        // Uses the raw accessors rather than the model's getter and setter. The
                        // getter would create and attach an empty list when the field is null, and
                        // the setter would silently ignore a null. These read and write the field
                        // exactly as it is.
                        return modelObj.realmGet$deviceDefenceBasicInfos();
                    }

                    @Override
                    public void setFieldValue(DeviceDefenceScheduleV2 modelObj, RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos) {
                        modelObj.realmSet$deviceDefenceBasicInfos(deviceDefenceBasicInfos);
                    }
                };
                fields.put(modelField2.getFieldName(), modelField2);

                ModelField<DeviceDefenceScheduleV2, Integer> modelField3 = new ModelField<DeviceDefenceScheduleV2, Integer>("enable") {
                    @Override
                    public Integer getFieldValue(DeviceDefenceScheduleV2 modelObj) {
                        return modelObj.getEnable();
                    }

                    @Override
                    public void setFieldValue(DeviceDefenceScheduleV2 modelObj, Integer enable) {
                        // Unboxing to the int setter throws NullPointerException if enable is
                        // null.
                        modelObj.setEnable(enable);
                    }
                };
                fields.put(modelField3.getFieldName(), modelField3);
            }

            @Override
            public DeviceDefenceScheduleV2 copy(DeviceDefenceScheduleV2 modelObj) {
                DeviceDefenceScheduleV2 obj = new DeviceDefenceScheduleV2();
                obj.setDeviceSerial(modelObj.getDeviceSerial());
                // The list is not duplicated: the copy shares the same RealmList instance as the
                // source, so a change to its entries shows in both. Going through realmGet$ also
                // keeps a null list null instead of turning it into an empty one.
                obj.realmSet$deviceDefenceBasicInfos(modelObj.realmGet$deviceDefenceBasicInfos());
                obj.setEnable(modelObj.getEnable());
                return obj;
            }
        };
    }
}
