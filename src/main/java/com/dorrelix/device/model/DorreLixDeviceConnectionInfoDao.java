/*
 * Describes DorreLixDeviceConnectionInfo to a String-keyed RealmDao. newModelHolder returns a
 * holder whose initializer registers twelve ModelField accessors, one per model field, in the
 * inherited fields map. It also sets keyField to the deviceSerial field, which matches the model's
 * @PrimaryKey. Unlike the cloud-info DAO, these accessors call the model's public getters and
 * setters, which then pass through realmGet$ and realmSet$. The holder's copy method rebuilds a
 * new instance from all twelve values, so a new model field must be added to both the initializer
 * and copy.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The key type is String because the key column, deviceSerial, is a String.
 */
public class DorreLixDeviceConnectionInfoDao extends RealmDao<DorreLixDeviceConnectionInfo, String> {
    /**
     * Binds the DAO to the model class and the session. Column access comes from newModelHolder.
     */
    public DorreLixDeviceConnectionInfoDao(DbSession dbSession) {
        super(DorreLixDeviceConnectionInfo.class, dbSession);
    }

    /**
     * Each call builds a fresh holder and repeats the registration, and this class keeps no
     * reference to it.
     */
    @Override
    public ModelHolder<DorreLixDeviceConnectionInfo, String> newModelHolder() {
        // The inner brace block is an instance initializer that runs while the holder is
        // constructed, so fields and keyField are filled before the holder is returned.
        return new ModelHolder<DorreLixDeviceConnectionInfo, String>() {
            {
                // deviceSerial
                {
                    ModelField<DorreLixDeviceConnectionInfo, String> field = new ModelField<DorreLixDeviceConnectionInfo, String>("deviceSerial") {
                        @Override
                        public String getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getDeviceSerial();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, String fieldValue) {
                            model.setDeviceSerial(fieldValue);
                        }
                    };

                    // Each block finishes by storing its field in fields under getFieldName().
                    // Leaving this step out drops the column from the holder.
                    fields.put(field.getFieldName(), field);

                    // Only the deviceSerial block assigns keyField, which agrees with the
                    // @PrimaryKey on the model. Setting it in another block would replace this
                    // key, since the last assignment wins.
                    keyField = field;
                }
                // localIp
                {
                    // String columns pass values straight through, null included, because the
                    // model's setters take String.
                    ModelField<DorreLixDeviceConnectionInfo, String> field = new ModelField<DorreLixDeviceConnectionInfo, String>("localIp") {
                        @Override
                        public String getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getLocalIp();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, String fieldValue) {
                            model.setLocalIp(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // natIp
                {
                    ModelField<DorreLixDeviceConnectionInfo, String> field = new ModelField<DorreLixDeviceConnectionInfo, String>("natIp") {
                        @Override
                        public String getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getNatIp();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, String fieldValue) {
                            model.setNatIp(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // wanIp
                {
                    ModelField<DorreLixDeviceConnectionInfo, String> field = new ModelField<DorreLixDeviceConnectionInfo, String>("wanIp") {
                        @Override
                        public String getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getWanIp();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, String fieldValue) {
                            model.setWanIp(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // localRtspPort
                {
                    // Integer columns box the int getters on read. On write the Integer is unboxed
                    // for the int setter.
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("localRtspPort") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getLocalRtspPort();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            // The unboxing happens on this call. A fieldValue of 5 stores 5, but a
                            // null fieldValue throws NullPointerException instead of storing 0.
                            model.setLocalRtspPort(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // natRtspPort
                {
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("natRtspPort") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getNatRtspPort();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            model.setNatRtspPort(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // localCmdPort
                {
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("localCmdPort") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getLocalCmdPort();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            model.setLocalCmdPort(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // natCmdPort
                {
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("natCmdPort") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getNatCmdPort();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            model.setNatCmdPort(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // localStreamPort
                {
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("localStreamPort") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getLocalStreamPort();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            model.setLocalStreamPort(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // natStreamPort
                {
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("natStreamPort") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getNatStreamPort();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            model.setNatStreamPort(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // natType
                {
                    // natType is an Integer column like the ports, and the same null rule applies
                    // on write.
                    ModelField<DorreLixDeviceConnectionInfo, Integer> field = new ModelField<DorreLixDeviceConnectionInfo, Integer>("natType") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.getNatType();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Integer fieldValue) {
                            model.setNatType(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // isUpnp
                {
                    // The registered name is isUpnp, the model's field name, while the accessors
                    // called are isUpnp() and setUpnp().
                    ModelField<DorreLixDeviceConnectionInfo, Boolean> field = new ModelField<DorreLixDeviceConnectionInfo, Boolean>("isUpnp") {
                        @Override
                        public Boolean getFieldValue(DorreLixDeviceConnectionInfo model) {
                            return model.isUpnp();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceConnectionInfo model, Boolean fieldValue) {
                            // The Boolean is unboxed for setUpnp(boolean), so a null fieldValue
                            // throws NullPointerException.
                            model.setUpnp(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
            }

            // The result is made with plain new, so it is unmanaged and editing it changes no
            // stored row. Values are copied one at a time and Strings are shared, which is
            // harmless because they are immutable.
            @Override
            public DorreLixDeviceConnectionInfo copy(DorreLixDeviceConnectionInfo model) {
                DorreLixDeviceConnectionInfo dorrelixDeviceConnectionInfo = new DorreLixDeviceConnectionInfo();

                // All twelve fields are copied, key first. A field left out here would come back
                // as null, 0 or false in the copy.
                dorrelixDeviceConnectionInfo.setDeviceSerial(model.getDeviceSerial());
                dorrelixDeviceConnectionInfo.setLocalIp(model.getLocalIp());
                dorrelixDeviceConnectionInfo.setNatIp(model.getNatIp());
                dorrelixDeviceConnectionInfo.setWanIp(model.getWanIp());
                dorrelixDeviceConnectionInfo.setLocalRtspPort(model.getLocalRtspPort());
                dorrelixDeviceConnectionInfo.setNatRtspPort(model.getNatRtspPort());
                dorrelixDeviceConnectionInfo.setLocalCmdPort(model.getLocalCmdPort());
                dorrelixDeviceConnectionInfo.setNatCmdPort(model.getNatCmdPort());
                dorrelixDeviceConnectionInfo.setLocalStreamPort(model.getLocalStreamPort());
                dorrelixDeviceConnectionInfo.setNatStreamPort(model.getNatStreamPort());
                dorrelixDeviceConnectionInfo.setNatType(model.getNatType());
                // The flag is copied through the bean-named pair isUpnp() and setUpnp().
                dorrelixDeviceConnectionInfo.setUpnp(model.isUpnp());

                return dorrelixDeviceConnectionInfo;
            }
        };
    }
}
