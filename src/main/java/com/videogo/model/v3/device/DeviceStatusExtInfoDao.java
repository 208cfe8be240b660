/*
 * Persists DeviceStatusExtInfo records through the shared RealmDao base, keyed by device serial.
 * newModelHolder describes the model as four named ModelField accessors. Each accessor reads and
 * writes one property of an instance and is registered in the holder's fields map under its name.
 * The serial accessor is also set as the key field. The holder's copy builds a new instance that
 * carries those same four values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * String is the key type, matching the serial accessor that is installed as keyField below.
 */
public class DeviceStatusExtInfoDao extends RealmDao<DeviceStatusExtInfo, String> {

    public DeviceStatusExtInfoDao(DbSession session) {
        super(DeviceStatusExtInfo.class, session);
    }

    @Override
    public ModelHolder<DeviceStatusExtInfo, String> newModelHolder() {
        // Each call returns a new holder. Its instance initializer fills fields and keyField while
        // the holder is being constructed, so both are ready before any caller uses it.
        return new ModelHolder<DeviceStatusExtInfo, String>() {
            {
                ModelField<DeviceStatusExtInfo, String> serialModelField = new ModelField<DeviceStatusExtInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(DeviceStatusExtInfo info) {
                        return info.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusExtInfo info, String fieldValue) {
                        info.setDeviceSerial(fieldValue);
                    }
                };
                // Registered under the name passed to its constructor, so a lookup by
                // "deviceSerial" finds this accessor.
                fields.put(serialModelField.getFieldName(), serialModelField);
                // The same accessor also serves as the key, so the key value of any record is its
                // serial string.
                keyField = serialModelField;

                ModelField<DeviceStatusExtInfo, Integer> upgradeModelField = new ModelField<DeviceStatusExtInfo, Integer>("upgradeAvailable") {
                    @Override
                    public Integer getFieldValue(DeviceStatusExtInfo info) {
                        return info.getUpgradeAvailable();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusExtInfo info, Integer fieldValue) {
                        info.setUpgradeAvailable(fieldValue);
                    }
                };
                // The three Integer accessors are registered the same way, and none of them is a
                // key.
                fields.put(upgradeModelField.getFieldName(), upgradeModelField);

                ModelField<DeviceStatusExtInfo, Integer> unnormalModelField = new ModelField<DeviceStatusExtInfo, Integer>("unnormalStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusExtInfo info) {
                        return info.getUnnormalStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusExtInfo info, Integer fieldValue) {
                        info.setUnnormalStatus(fieldValue);
                    }
                };
                fields.put(unnormalModelField.getFieldName(), unnormalModelField);

                ModelField<DeviceStatusExtInfo, Integer> offlineModelField = new ModelField<DeviceStatusExtInfo, Integer>("offlineNotify") {
                    @Override
                    public Integer getFieldValue(DeviceStatusExtInfo info) {
                        return info.getOfflineNotify();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusExtInfo info, Integer fieldValue) {
                        info.setOfflineNotify(fieldValue);
                    }
                };
                fields.put(offlineModelField.getFieldName(), offlineModelField);
            }

            @Override
            public DeviceStatusExtInfo copy(DeviceStatusExtInfo source) {
                DeviceStatusExtInfo extInfo = new DeviceStatusExtInfo();
                extInfo.setDeviceSerial(source.getDeviceSerial());
                extInfo.setUpgradeAvailable(source.getUpgradeAvailable());
                extInfo.setUnnormalStatus(source.getUnnormalStatus());
                extInfo.setOfflineNotify(source.getOfflineNotify());
                return extInfo;
            }
        };
    }
}
