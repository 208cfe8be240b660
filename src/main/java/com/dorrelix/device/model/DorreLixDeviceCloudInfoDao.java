/*
 * Maps DorreLixDeviceCloudInfo rows for a String-keyed RealmDao. newModelHolder returns a holder
 * whose instance initializer builds one ModelField per column and stores each in the inherited
 * fields map under its name. Each ModelField reads and writes the model through its realmGet$ and
 * realmSet$ methods. The holder's copy method builds a new, separate instance by moving every
 * column across one at a time. The column list is kept in two places, the field blocks and copy,
 * so adding a column means editing both.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Data access for DorreLixDeviceCloudInfo rows, keyed by a String. The key field is cameraId, not
 * deviceSerial, so lookups by key take a camera id.
 */
public class DorreLixDeviceCloudInfoDao extends RealmDao<DorreLixDeviceCloudInfo, String> {
    public DorreLixDeviceCloudInfoDao(DbSession dbSession) {
        // Binds this DAO to the DorreLixDeviceCloudInfo class and the given session. The holder below
        // tells it how to read and write each column.
        super(DorreLixDeviceCloudInfo.class, dbSession);
    }

    /**
     * Nothing in this class keeps the returned holder, so each call builds a new anonymous holder
     * and runs the whole registration again.
     */
    @Override
    public ModelHolder<DorreLixDeviceCloudInfo, String> newModelHolder() {
        // The inner brace block is an instance initializer. It runs once while the holder is
        // constructed, so fields and keyField are filled before the holder is handed back.
        return new ModelHolder<DorreLixDeviceCloudInfo, String>() {
            {
                // cameraId
                {
                    // Each ModelField is an anonymous subclass that binds one column name, given
                    // as the constructor string, to a getter and a setter on the model.
                    ModelField<DorreLixDeviceCloudInfo, String> field = new ModelField<DorreLixDeviceCloudInfo, String>("cameraId") {
                        @Override
                        public String getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$cameraId();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, String fieldValue) {
                            model.realmSet$cameraId(fieldValue);
                        }
                    };

                    // Every block ends by putting its field into fields under getFieldName(). A
                    // block that skipped this step would leave its column unknown to the holder.
                    fields.put(field.getFieldName(), field);

                    // Only this block assigns keyField. A later block that also assigned it would
                    // replace this key, because the last assignment wins.
                    keyField = field;
                }
                // deviceSerial
                {
                    // deviceSerial is registered here as an ordinary column and not as the key,
                    // although the connection-info model in this package keys on it.
                    ModelField<DorreLixDeviceCloudInfo, String> field = new ModelField<DorreLixDeviceCloudInfo, String>("deviceSerial") {
                        @Override
                        public String getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$deviceSerial();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, String fieldValue) {
                            model.realmSet$deviceSerial(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // channelNo
                {
                    // channelNo and the count columns after it are registered as Integer fields,
                    // so their values cross the ModelField interface boxed.
                    ModelField<DorreLixDeviceCloudInfo, Integer> field = new ModelField<DorreLixDeviceCloudInfo, Integer>("channelNo") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$channelNo();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, Integer fieldValue) {
                            model.realmSet$channelNo(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // status
                {
                    ModelField<DorreLixDeviceCloudInfo, Integer> field = new ModelField<DorreLixDeviceCloudInfo, Integer>("status") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$status();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, Integer fieldValue) {
                            model.realmSet$status(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // validDays
                {
                    ModelField<DorreLixDeviceCloudInfo, Integer> field = new ModelField<DorreLixDeviceCloudInfo, Integer>("validDays") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$validDays();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, Integer fieldValue) {
                            model.realmSet$validDays(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // totalDays
                {
                    ModelField<DorreLixDeviceCloudInfo, Integer> field = new ModelField<DorreLixDeviceCloudInfo, Integer>("totalDays") {
                        @Override
                        public Integer getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$totalDays();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, Integer fieldValue) {
                            model.realmSet$totalDays(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // promotionLogo
                {
                    // The three logo columns and cloudClickUrl below are String columns, handled
                    // the same way as deviceSerial.
                    ModelField<DorreLixDeviceCloudInfo, String> field = new ModelField<DorreLixDeviceCloudInfo, String>("promotionLogo") {
                        @Override
                        public String getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$promotionLogo();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, String fieldValue) {
                            model.realmSet$promotionLogo(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // timerLogo
                {
                    ModelField<DorreLixDeviceCloudInfo, String> field = new ModelField<DorreLixDeviceCloudInfo, String>("timerLogo") {
                        @Override
                        public String getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$timerLogo();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, String fieldValue) {
                            model.realmSet$timerLogo(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // expiredLogo
                {
                    ModelField<DorreLixDeviceCloudInfo, String> field = new ModelField<DorreLixDeviceCloudInfo, String>("expiredLogo") {
                        @Override
                        public String getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$expiredLogo();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, String fieldValue) {
                            model.realmSet$expiredLogo(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
                // cloudClickUrl
                {
                    ModelField<DorreLixDeviceCloudInfo, String> field = new ModelField<DorreLixDeviceCloudInfo, String>("cloudClickUrl") {
                        @Override
                        public String getFieldValue(DorreLixDeviceCloudInfo model) {
                            return model.realmGet$cloudClickUrl();
                        }

                        @Override
                        public void setFieldValue(DorreLixDeviceCloudInfo model, String fieldValue) {
                            model.realmSet$cloudClickUrl(fieldValue);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }
            }

            // The result is made with plain new, so in Realm terms it is unmanaged and editing it
            // changes no stored row. String values are shared rather than duplicated, which is
            // harmless because String is immutable.
            @Override
            public DorreLixDeviceCloudInfo copy(DorreLixDeviceCloudInfo model) {
                DorreLixDeviceCloudInfo dorrelixDeviceCloudInfo = new DorreLixDeviceCloudInfo();

                // Every registered column is copied, key first. A column left out here would keep
                // its Java default in the copy.
                dorrelixDeviceCloudInfo.realmSet$cameraId(model.realmGet$cameraId());
                dorrelixDeviceCloudInfo.realmSet$deviceSerial(model.realmGet$deviceSerial());
                dorrelixDeviceCloudInfo.realmSet$channelNo(model.realmGet$channelNo());
                dorrelixDeviceCloudInfo.realmSet$status(model.realmGet$status());
                dorrelixDeviceCloudInfo.realmSet$validDays(model.realmGet$validDays());
                dorrelixDeviceCloudInfo.realmSet$totalDays(model.realmGet$totalDays());
                dorrelixDeviceCloudInfo.realmSet$promotionLogo(model.realmGet$promotionLogo());
                dorrelixDeviceCloudInfo.realmSet$timerLogo(model.realmGet$timerLogo());
                dorrelixDeviceCloudInfo.realmSet$expiredLogo(model.realmGet$expiredLogo());
                dorrelixDeviceCloudInfo.realmSet$cloudClickUrl(model.realmGet$cloudClickUrl());

                return dorrelixDeviceCloudInfo;
            }
        };
    }
}
