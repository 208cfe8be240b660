/*
 * Describes DeviceWifiInfo to the generic RealmDao base so that records can be read and written by
 * field name. newModelHolder returns a holder whose instance initializer registers one ModelField
 * per stored property, keyed by the property name in the fields map. Each ModelField is a pair of
 * getter and setter calls. deviceSerial is marked as the key field, which matches the DAO's String
 * key type. The holder's copy builds a separate object with the same eight values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument is the key type, String, which matches deviceSerial.
 */
public class DeviceWifiInfoDao extends RealmDao<DeviceWifiInfo, String> {
    /**
     * The session goes to the base class unchanged, together with the model class.
     */
    public DeviceWifiInfoDao(DbSession session) {
        super(DeviceWifiInfo.class, session);
    }

    @Override
    public ModelHolder<DeviceWifiInfo, String> newModelHolder() {
        // The double-brace block runs once per holder, so every call to newModelHolder builds a
        // new set of field descriptors.
        return new ModelHolder<DeviceWifiInfo, String>() {
            {
                // The name string is the model's Java field name, and both overrides go through
                // the accessors rather than touching the field directly.
                ModelField<DeviceWifiInfo, String> deviceSerial = new ModelField<DeviceWifiInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setDeviceSerial(newValue);
                    }
                };
                // Registered under its name string, so callers must look it up by that exact name;
                // keyField tells the base which field identifies a record.
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                keyField = deviceSerial;

                ModelField<DeviceWifiInfo, String> netName = new ModelField<DeviceWifiInfo, String>("netName") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getNetName();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setNetName(newValue);
                    }
                };
                fields.put(netName.getFieldName(), netName);

                ModelField<DeviceWifiInfo, String> netType = new ModelField<DeviceWifiInfo, String>("netType") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getNetType();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setNetType(newValue);
                    }
                };
                fields.put(netType.getFieldName(), netType);

                ModelField<DeviceWifiInfo, String> addr = new ModelField<DeviceWifiInfo, String>("addr") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getAddr();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setAddr(newValue);
                    }
                };
                fields.put(addr.getFieldName(), addr);

                // mask and gateway are registered like the other strings; only their names and
                // accessors differ.
                ModelField<DeviceWifiInfo, String> mask = new ModelField<DeviceWifiInfo, String>("mask") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getMask();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setMask(newValue);
                    }
                };
                fields.put(mask.getFieldName(), mask);

                ModelField<DeviceWifiInfo, String> gateway = new ModelField<DeviceWifiInfo, String>("gateway") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getGateway();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setGateway(newValue);
                    }
                };
                fields.put(gateway.getFieldName(), gateway);

                // Declared as Integer because a generic type argument must be an object type;
                // getFieldValue boxes the int, and setFieldValue unboxes newValue, so newValue
                // must not be null.
                ModelField<DeviceWifiInfo, Integer> signal = new ModelField<DeviceWifiInfo, Integer>("signal") {
                    @Override
                    public Integer getFieldValue(DeviceWifiInfo model) {
                        return model.getSignal();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, Integer newValue) {
                        model.setSignal(newValue);
                    }
                };
                fields.put(signal.getFieldName(), signal);

                // Last of the eight registrations, so the holder covers every property that copy
                // also carries over.
                ModelField<DeviceWifiInfo, String> ssid = new ModelField<DeviceWifiInfo, String>("ssid") {
                    @Override
                    public String getFieldValue(DeviceWifiInfo model) {
                        return model.getSsid();
                    }

                    @Override
                    public void setFieldValue(DeviceWifiInfo model, String newValue) {
                        model.setSsid(newValue);
                    }
                };
                fields.put(ssid.getFieldName(), ssid);
            }

            // Copies all eight values through getters and setters into a new instance, so later
            // changes to the copy leave old untouched; string references are shared, and Java
            // strings cannot change.
            @Override
            public DeviceWifiInfo copy(DeviceWifiInfo old) {
                DeviceWifiInfo deviceWifiInfo = new DeviceWifiInfo();
                deviceWifiInfo.setDeviceSerial(old.getDeviceSerial());
                deviceWifiInfo.setNetName(old.getNetName());
                deviceWifiInfo.setNetType(old.getNetType());
                deviceWifiInfo.setAddr(old.getAddr());
                deviceWifiInfo.setMask(old.getMask());
                deviceWifiInfo.setGateway(old.getGateway());
                deviceWifiInfo.setSignal(old.getSignal());
                deviceWifiInfo.setSsid(old.getSsid());
                return deviceWifiInfo;
            }
        };
    }
}
