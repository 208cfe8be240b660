/*
 * Maps DeviceUpgradeConfig records for the RealmDao base class, keyed by the String deviceSerial.
 * newModelHolder builds a ModelHolder whose instance initializer registers one ModelField accessor
 * per persisted property in the inherited fields map and marks deviceSerial as keyField. Each
 * accessor reads and writes through the model's realmGet$/realmSet$ methods. The holder's copy
 * method produces a new DeviceUpgradeConfig carrying the same ten values. The registrations and
 * copy must stay in step: a property added to one but not the other could be read and written by
 * name yet lost when a record is copied, or the reverse.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument, String, is the primary-key type; it must match the value type of the
 * ModelField assigned to keyField below, which wraps deviceSerial.
 */
public class DeviceUpgradeConfigDao extends RealmDao<DeviceUpgradeConfig, String> {

    /**
     * Hands the model class and the given session to RealmDao; this subclass keeps no state of its
     * own.
     */
    public DeviceUpgradeConfigDao(DbSession dbSession) {
        super(DeviceUpgradeConfig.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceUpgradeConfig, String> newModelHolder() {
        return new ModelHolder<DeviceUpgradeConfig, String>() {
            {
                // Each accessor pair binds one property name to the model's realmGet$/realmSet$
                // methods, so the base class can read or set that property given only the accessor
                // and a model instance.
                ModelField<DeviceUpgradeConfig, String> deviceSerialField = new ModelField<DeviceUpgradeConfig, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$deviceSerial(value);
                    }
                };
                // The map key is the accessor's getFieldName(), so a later put under the same name
                // would replace this entry rather than add a second one.
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // Only this accessor is assigned to keyField; every other registration below is an
                // ordinary property.
                keyField = deviceSerialField;

                ModelField<DeviceUpgradeConfig, String> deviceTypeField = new ModelField<DeviceUpgradeConfig, String>("deviceType") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$deviceType();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$deviceType(value);
                    }
                };
                fields.put(deviceTypeField.getFieldName(), deviceTypeField);

                // tipType, supportYsUpgrade and fullPackSize are declared with Integer values
                // here, so their values cross the accessor boxed, while the String properties pass
                // through unchanged.
                ModelField<DeviceUpgradeConfig, Integer> tipTypeField = new ModelField<DeviceUpgradeConfig, Integer>("tipType") {
                    @Override
                    public Integer getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$tipType();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, Integer value) {
                        deviceUpgradeConfig.realmSet$tipType(value);
                    }
                };
                fields.put(tipTypeField.getFieldName(), tipTypeField);

                ModelField<DeviceUpgradeConfig, Integer> supportYsUpgradeField = new ModelField<DeviceUpgradeConfig, Integer>("supportYsUpgrade") {
                    @Override
                    public Integer getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$supportYsUpgrade();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, Integer value) {
                        deviceUpgradeConfig.realmSet$supportYsUpgrade(value);
                    }
                };
                fields.put(supportYsUpgradeField.getFieldName(), supportYsUpgradeField);

                ModelField<DeviceUpgradeConfig, String> packageVersionField = new ModelField<DeviceUpgradeConfig, String>("packageVersion") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$packageVersion();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$packageVersion(value);
                    }
                };
                fields.put(packageVersionField.getFieldName(), packageVersionField);

                ModelField<DeviceUpgradeConfig, String> packageUrlField = new ModelField<DeviceUpgradeConfig, String>("packageUrl") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$packageUrl();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$packageUrl(value);
                    }
                };
                fields.put(packageUrlField.getFieldName(), packageUrlField);

                ModelField<DeviceUpgradeConfig, String> packageMd5Field = new ModelField<DeviceUpgradeConfig, String>("packageMd5") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$packageMd5();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$packageMd5(value);
                    }
                };
                fields.put(packageMd5Field.getFieldName(), packageMd5Field);

                // The name string is spelled upgadeTip, matching the accessor it wraps, and that
                // exact spelling is the key the property is registered under; upgadeDesc below
                // follows the same pattern.
                ModelField<DeviceUpgradeConfig, String> upgadeTipField = new ModelField<DeviceUpgradeConfig, String>("upgadeTip") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$upgadeTip();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$upgadeTip(value);
                    }
                };
                fields.put(upgadeTipField.getFieldName(), upgadeTipField);

                ModelField<DeviceUpgradeConfig, String> upgadeDescField = new ModelField<DeviceUpgradeConfig, String>("upgadeDesc") {
                    @Override
                    public String getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$upgadeDesc();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, String value) {
                        deviceUpgradeConfig.realmSet$upgadeDesc(value);
                    }
                };
                fields.put(upgadeDescField.getFieldName(), upgadeDescField);

                // fullPackSize is the last of the ten registrations; a new persisted property
                // needs its own ModelField here and a matching line in copy below.
                ModelField<DeviceUpgradeConfig, Integer> fullPackSizeField = new ModelField<DeviceUpgradeConfig, Integer>("fullPackSize") {
                    @Override
                    public Integer getFieldValue(DeviceUpgradeConfig deviceUpgradeConfig) {
                        return deviceUpgradeConfig.realmGet$fullPackSize();
                    }

                    @Override
                    public void setFieldValue(DeviceUpgradeConfig deviceUpgradeConfig, Integer value) {
                        deviceUpgradeConfig.realmSet$fullPackSize(value);
                    }
                };
                fields.put(fullPackSizeField.getFieldName(), fullPackSizeField);

            }

            // Builds a separate copy by creating a DeviceUpgradeConfig with the no-argument
            // constructor and transferring all ten properties through realmGet$/realmSet$, in the
            // same order they are registered above.
            @Override
            public DeviceUpgradeConfig copy(DeviceUpgradeConfig deviceUpgradeConfig) {
                // The new object is made with new, so it is independent of the source instance and
                // of whatever session the source came from.
                DeviceUpgradeConfig deviceUpgradeConfig1 = new DeviceUpgradeConfig();
                deviceUpgradeConfig1.realmSet$deviceSerial(deviceUpgradeConfig.realmGet$deviceSerial());
                deviceUpgradeConfig1.realmSet$deviceType(deviceUpgradeConfig.realmGet$deviceType());
                deviceUpgradeConfig1.realmSet$tipType(deviceUpgradeConfig.realmGet$tipType());
                deviceUpgradeConfig1.realmSet$supportYsUpgrade(deviceUpgradeConfig.realmGet$supportYsUpgrade());
                deviceUpgradeConfig1.realmSet$packageVersion(deviceUpgradeConfig.realmGet$packageVersion());
                deviceUpgradeConfig1.realmSet$packageUrl(deviceUpgradeConfig.realmGet$packageUrl());
                // The String values are shared with the source rather than duplicated; because
                // Strings are immutable, neither object can change the other through them.
                deviceUpgradeConfig1.realmSet$packageMd5(deviceUpgradeConfig.realmGet$packageMd5());
                deviceUpgradeConfig1.realmSet$upgadeTip(deviceUpgradeConfig.realmGet$upgadeTip());
                deviceUpgradeConfig1.realmSet$upgadeDesc(deviceUpgradeConfig.realmGet$upgadeDesc());
                deviceUpgradeConfig1.realmSet$fullPackSize(deviceUpgradeConfig.realmGet$fullPackSize());
                // The source is only read, never modified.
                return deviceUpgradeConfig1;
            }
        };
    }
}
