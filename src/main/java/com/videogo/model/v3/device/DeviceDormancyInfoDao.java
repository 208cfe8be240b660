/*
 * Lets the generic RealmDao store DeviceDormancyInfo records keyed by their String serial.
 * newModelHolder registers three named fields, each with a getter and a setter, marks deviceSerial
 * as the key, and provides a copy routine.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

public class DeviceDormancyInfoDao extends RealmDao<DeviceDormancyInfo, String> {
    public DeviceDormancyInfoDao(DbSession dbSession) {
        super(DeviceDormancyInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceDormancyInfo, String> newModelHolder() {
        // The initializer block fills the inherited fields map and keyField while the holder is
        // being built.
        return new ModelHolder<DeviceDormancyInfo, String>() {
            {
                ModelField<DeviceDormancyInfo, String> modelField = new ModelField<DeviceDormancyInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceDormancyInfo modelObj) {
                        return modelObj.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceDormancyInfo modelObj, String serial) {
                        modelObj.setDeviceSerial(serial);
                    }
                };
                // The map key is the name given to ModelField, so it has to match the model's
                // field name.
                fields.put(modelField.getFieldName(), modelField);
                // Serial is the lookup key, in line with the model's @PrimaryKey.
                keyField = modelField;

                ModelField<DeviceDormancyInfo, RealmList<DeviceDefenceBasic>> modelField2 = new ModelField<DeviceDormancyInfo, RealmList<DeviceDefenceBasic>>("deviceDefenceBasicInfos") {
                    @Override
                    public RealmList<DeviceDefenceBasic> getFieldValue(DeviceDormancyInfo modelObj) {
                        // The public getter and setter are used here; on this model they pass null
                        // straight through, so a null list is read and written as null.
                        return modelObj.getDeviceDefenceBasicInfos();
                    }

                    @Override
                    public void setFieldValue(DeviceDormancyInfo modelObj, RealmList<DeviceDefenceBasic> deviceDefenceBasicInfos) {
                        modelObj.setDeviceDefenceBasicInfos(deviceDefenceBasicInfos);
                    }
                };
                fields.put(modelField2.getFieldName(), modelField2);

                ModelField<DeviceDormancyInfo, Integer> modelField3 = new ModelField<DeviceDormancyInfo, Integer>("enable") {
                    @Override
                    public Integer getFieldValue(DeviceDormancyInfo modelObj) {
                        return modelObj.getEnable();
                    }

                    @Override
                    public void setFieldValue(DeviceDormancyInfo modelObj, Integer enable) {
                        // A null Integer throws NullPointerException when unboxed for setEnable.
                        modelObj.setEnable(enable);
                    }
                };
                fields.put(modelField3.getFieldName(), modelField3);
            }

            @Override
            public DeviceDormancyInfo copy(DeviceDormancyInfo modelObj) {
                DeviceDormancyInfo obj = new DeviceDormancyInfo();
                obj.setDeviceSerial(modelObj.getDeviceSerial());
                // The copy shares the source's RealmList reference, so changing its entries
                // affects both objects.
                obj.setDeviceDefenceBasicInfos(modelObj.getDeviceDefenceBasicInfos());
                obj.setEnable(modelObj.getEnable());
                return obj;
            }
        };
    }
}
