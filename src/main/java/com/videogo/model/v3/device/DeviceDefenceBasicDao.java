/*
 * Describes DeviceDefenceBasic to the generic Realm DAO base class. newModelHolder returns a
 * holder whose initializer registers a ModelField for each of the three strings in the inherited
 * fields map. The holder's copy method builds a standalone instance. Unlike
 * DeviceConnectionInfoDao, it assigns no keyField.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceDefenceBasicDao extends RealmDao<DeviceDefenceBasic, Void> {
    public DeviceDefenceBasicDao(DbSession session) {
        super(DeviceDefenceBasic.class, session);
    }

    @Override
    public ModelHolder<DeviceDefenceBasic, Void> newModelHolder() {
        return new ModelHolder<DeviceDefenceBasic, Void>() {
            {
                // These ModelFields call realmGet$/realmSet$ directly rather than the getters and
                // setters. Both paths reach the same fields, and a proxy's overrides still apply.
                ModelField<DeviceDefenceBasic, String> endTime = new ModelField<DeviceDefenceBasic, String>("endTime") {
                    @Override
                    public String getFieldValue(DeviceDefenceBasic object) {
                        return object.realmGet$endTime();
                    }

                    @Override
                    public void setFieldValue(DeviceDefenceBasic object, String value) {
                        object.realmSet$endTime(value);
                    }
                };
                fields.put(endTime.getFieldName(), endTime);

                ModelField<DeviceDefenceBasic, String> startTime = new ModelField<DeviceDefenceBasic, String>("startTime") {
                    @Override
                    public String getFieldValue(DeviceDefenceBasic object) {
                        return object.realmGet$startTime();
                    }

                    @Override
                    public void setFieldValue(DeviceDefenceBasic object, String value) {
                        object.realmSet$startTime(value);
                    }
                };
                fields.put(startTime.getFieldName(), startTime);

                ModelField<DeviceDefenceBasic, String> week = new ModelField<DeviceDefenceBasic, String>("week") {
                    @Override
                    public String getFieldValue(DeviceDefenceBasic object) {
                        return object.realmGet$week();
                    }

                    @Override
                    public void setFieldValue(DeviceDefenceBasic object, String value) {
                        object.realmSet$week(value);
                    }
                };
                // Each name string matches the declared field name in DeviceDefenceBasic, and it
                // is also the map key through getFieldName.
                fields.put(week.getFieldName(), week);
            }

            @Override
            public DeviceDefenceBasic copy(DeviceDefenceBasic object) {
                DeviceDefenceBasic result = new DeviceDefenceBasic();
                result.realmSet$endTime(object.realmGet$endTime());
                result.realmSet$startTime(object.realmGet$startTime());
                result.realmSet$week(object.realmGet$week());
                return result;
            }
        };
    }
}
