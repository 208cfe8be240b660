/*
 * Gives the generic Realm DAO base class a typed description of DeviceConnectionInfo, keyed by its
 * String serial. newModelHolder returns an anonymous ModelHolder whose instance initializer fills
 * the inherited fields map with one ModelField per stored value. Each ModelField pairs a name with
 * a getter and a setter on the model, and the serial field is also set as keyField. The holder's
 * copy method builds a standalone instance from another one.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceConnectionInfoDao extends RealmDao<DeviceConnectionInfo, String> {
    /**
     * Hands the model class and the database session to RealmDao.
     */
    public DeviceConnectionInfoDao(DbSession session) {
        super(DeviceConnectionInfo.class, session);
    }

    @Override
    public ModelHolder<DeviceConnectionInfo, String> newModelHolder() {
        return new ModelHolder<DeviceConnectionInfo, String>() {
            {
                // Each ModelField is registered under the string it was built with, via
                // getFieldName. These strings match the field names declared in
                // DeviceConnectionInfo, including isUpnp rather than upnp.
                ModelField<DeviceConnectionInfo, String> deviceSerial = new ModelField<DeviceConnectionInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceConnectionInfo object) {
                        // Reads through the model's getter rather than the field, so a proxy's
                        // stored value is returned.
                        return object.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, String value) {
                        object.setDeviceSerial(value);
                    }
                };
                // fields and keyField are inherited from ModelHolder and are filled while the
                // holder is being constructed.
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                // Only the serial becomes keyField, which matches the model's @PrimaryKey and this
                // DAO's String key type.
                keyField = deviceSerial;

                // String fields pass values straight through the model's getters and setters, so a
                // null value is stored as null.
                ModelField<DeviceConnectionInfo, String> localIp = new ModelField<DeviceConnectionInfo, String>("localIp") {
                    @Override
                    public String getFieldValue(DeviceConnectionInfo object) {
                        return object.getLocalIp();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, String value) {
                        object.setLocalIp(value);
                    }
                };
                fields.put(localIp.getFieldName(), localIp);

                ModelField<DeviceConnectionInfo, String> natIp = new ModelField<DeviceConnectionInfo, String>("natIp") {
                    @Override
                    public String getFieldValue(DeviceConnectionInfo object) {
                        return object.getNatIp();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, String value) {
                        object.setNatIp(value);
                    }
                };
                fields.put(natIp.getFieldName(), natIp);

                ModelField<DeviceConnectionInfo, String> wanIp = new ModelField<DeviceConnectionInfo, String>("wanIp") {
                    @Override
                    public String getFieldValue(DeviceConnectionInfo object) {
                        return object.getWanIp();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, String value) {
                        object.setWanIp(value);
                    }
                };
                fields.put(wanIp.getFieldName(), wanIp);

                // Integer fields box on read and unbox on write. Calling setFieldValue with a null
                // Integer throws NullPointerException before the model is touched.
                ModelField<DeviceConnectionInfo, Integer> localRtspPort = new ModelField<DeviceConnectionInfo, Integer>("localRtspPort") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getLocalRtspPort();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setLocalRtspPort(value);
                    }
                };
                fields.put(localRtspPort.getFieldName(), localRtspPort);

                ModelField<DeviceConnectionInfo, Integer> natRtspPort = new ModelField<DeviceConnectionInfo, Integer>("natRtspPort") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getNatRtspPort();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setNatRtspPort(value);
                    }
                };
                fields.put(natRtspPort.getFieldName(), natRtspPort);

                ModelField<DeviceConnectionInfo, Integer> localCmdPort = new ModelField<DeviceConnectionInfo, Integer>("localCmdPort") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getLocalCmdPort();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setLocalCmdPort(value);
                    }
                };
                fields.put(localCmdPort.getFieldName(), localCmdPort);

                ModelField<DeviceConnectionInfo, Integer> natCmdPort = new ModelField<DeviceConnectionInfo, Integer>("natCmdPort") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getNatCmdPort();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setNatCmdPort(value);
                    }
                };
                fields.put(natCmdPort.getFieldName(), natCmdPort);

                ModelField<DeviceConnectionInfo, Integer> localStreamPort = new ModelField<DeviceConnectionInfo, Integer>("localStreamPort") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getLocalStreamPort();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setLocalStreamPort(value);
                    }
                };
                fields.put(localStreamPort.getFieldName(), localStreamPort);

                ModelField<DeviceConnectionInfo, Integer> natStreamPort = new ModelField<DeviceConnectionInfo, Integer>("natStreamPort") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getNatStreamPort();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setNatStreamPort(value);
                    }
                };
                fields.put(natStreamPort.getFieldName(), natStreamPort);

                ModelField<DeviceConnectionInfo, Integer> natType = new ModelField<DeviceConnectionInfo, Integer>("natType") {
                    @Override
                    public Integer getFieldValue(DeviceConnectionInfo object) {
                        return object.getNatType();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Integer value) {
                        object.setNatType(value);
                    }
                };
                fields.put(natType.getFieldName(), natType);

                // The Boolean field follows the same unboxing rule: passing null to setFieldValue
                // throws NullPointerException.
                ModelField<DeviceConnectionInfo, Boolean> isUpnp = new ModelField<DeviceConnectionInfo, Boolean>("isUpnp") {
                    @Override
                    public Boolean getFieldValue(DeviceConnectionInfo object) {
                        return object.isUpnp();
                    }

                    @Override
                    public void setFieldValue(DeviceConnectionInfo object, Boolean value) {
                        object.setUpnp(value);
                    }
                };
                fields.put(isUpnp.getFieldName(), isUpnp);
            }

            // Produces a new plain DeviceConnectionInfo with all twelve values read through
            // getters. A managed source therefore yields a copy whose fields can be changed
            // without going through the source's accessors.
            @Override
            public DeviceConnectionInfo copy(DeviceConnectionInfo object) {
                DeviceConnectionInfo result = new DeviceConnectionInfo();
                // The fields copied here must stay in step with the ModelFields above and with the
                // model. A field added to the model but not copied here keeps its default in the
                // copy, for example 0 for a port or null for an address.
                result.setDeviceSerial(object.getDeviceSerial());
                result.setLocalIp(object.getLocalIp());
                result.setNatIp(object.getNatIp());
                result.setWanIp(object.getWanIp());
                result.setLocalRtspPort(object.getLocalRtspPort());
                result.setNatRtspPort(object.getNatRtspPort());
                result.setLocalCmdPort(object.getLocalCmdPort());
                result.setNatCmdPort(object.getNatCmdPort());
                result.setLocalStreamPort(object.getLocalStreamPort());
                result.setNatStreamPort(object.getNatStreamPort());
                result.setNatType(object.getNatType());
                result.setUpnp(object.isUpnp());
                return result;
            }
        };
    }
}
