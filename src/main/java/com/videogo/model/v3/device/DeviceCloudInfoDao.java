/*
 * Data access object for DeviceCloudInfo records keyed by the String cameraId. newModelHolder
 * builds a holder that names all ten fields and registers them in the holder's fields map by name.
 * Each is a ModelField whose getter reads through the public getter and whose setter writes
 * through realmSet$. copy then yields a new instance with every value transferred.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceCloudInfoDao extends RealmDao<DeviceCloudInfo, String> {


    public DeviceCloudInfoDao(DbSession dbSession) {
        // Hands the model class and the session to RealmDao; this class adds only the field table
        // and copy.
        super(DeviceCloudInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceCloudInfo, String> newModelHolder() {

        // Each call builds a new anonymous holder. Its instance initializer fills the field table
        // as it is constructed, one nested block per field, and each block scopes its own local
        // named field.
        return new ModelHolder<DeviceCloudInfo, String>() {

            {
                {
                    ModelField<DeviceCloudInfo, String> field = new ModelField<DeviceCloudInfo, String>("cameraId") {

                        @Override
                        public String getFieldValue(DeviceCloudInfo o) {
                            return o.getCameraId();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, String value) {
                            // The key is written as given, and no check ties it to deviceSerial or
                            // channelNo, unlike the composite key of DeviceChannelStatus.
                            o.realmSet$cameraId(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                    // cameraId is the only field set as keyField, matching its @PrimaryKey.
                    keyField = field;
                }

                {

                    ModelField<DeviceCloudInfo, String> field = new ModelField<DeviceCloudInfo, String>("deviceSerial") {

                        @Override
                        public String getFieldValue(DeviceCloudInfo o) {
                            return o.getDeviceSerial();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, String value) {
                            // Setters go through realmSet$, the same path the parcel reader uses.
                            // No other field changes as a side effect, because this model derives
                            // nothing.
                            o.realmSet$deviceSerial(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceCloudInfo, Integer> field = new ModelField<DeviceCloudInfo, Integer>("channelNo") {

                        @Override
                        public Integer getFieldValue(DeviceCloudInfo o) {
                            // Boxes the int into an Integer, so the value coming out is never
                            // null.
                            return o.getChannelNo();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, Integer value) {
                            // Auto-unboxing means that passing a null Integer to this setter, or
                            // to any Integer setter below, throws NullPointerException before
                            // anything is assigned.
                            o.realmSet$channelNo(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }


                {
                    // status, validDays and totalDays follow the same Integer pattern as
                    // channelNo. The parcel order is fixed separately in
                    // DeviceCloudInfo$$Parcelable and does not follow this registration order.
                    ModelField<DeviceCloudInfo, Integer> field = new ModelField<DeviceCloudInfo, Integer>("status") {

                        @Override
                        public Integer getFieldValue(DeviceCloudInfo o) {
                            return o.getStatus();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, Integer value) {
                            o.realmSet$status(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceCloudInfo, Integer> field = new ModelField<DeviceCloudInfo, Integer>("validDays") {

                        @Override
                        public Integer getFieldValue(DeviceCloudInfo o) {
                            // validDays and totalDays pass through unchanged; neither the getter
                            // nor the setter compares or clamps them.
                            return o.getValidDays();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, Integer value) {
                            o.realmSet$validDays(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceCloudInfo, Integer> field = new ModelField<DeviceCloudInfo, Integer>("totalDays") {

                        @Override
                        public Integer getFieldValue(DeviceCloudInfo o) {
                            return o.getTotalDays();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, Integer value) {
                            o.realmSet$totalDays(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    // The four string fields accept null from setFieldValue and return null when
                    // unset, because the model fields start as null.
                    ModelField<DeviceCloudInfo, String> field = new ModelField<DeviceCloudInfo, String>("promotionLogo") {

                        @Override
                        public String getFieldValue(DeviceCloudInfo o) {
                            return o.getPromotionLogo();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, String value) {
                            o.realmSet$promotionLogo(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceCloudInfo, String> field = new ModelField<DeviceCloudInfo, String>("timerLogo") {

                        @Override
                        public String getFieldValue(DeviceCloudInfo o) {
                            return o.getTimerLogo();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, String value) {
                            o.realmSet$timerLogo(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceCloudInfo, String> field = new ModelField<DeviceCloudInfo, String>("expiredLogo") {

                        @Override
                        public String getFieldValue(DeviceCloudInfo o) {
                            return o.getExpiredLogo();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, String value) {
                            o.realmSet$expiredLogo(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }


                {
                    // cloudClickUrl is stored and returned as a plain string; nothing here parses
                    // or validates it.
                    ModelField<DeviceCloudInfo, String> field = new ModelField<DeviceCloudInfo, String>("cloudClickUrl") {

                        @Override
                        public String getFieldValue(DeviceCloudInfo o) {
                            return o.getCloudClickUrl();
                        }

                        @Override
                        public void setFieldValue(DeviceCloudInfo o, String value) {
                            o.realmSet$cloudClickUrl(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

            }

            @Override
            public DeviceCloudInfo copy(DeviceCloudInfo value) {
                // Built with new, so the constructor's proxy branch is not taken and the copy is a
                // plain object.
                DeviceCloudInfo result = new DeviceCloudInfo();
                // All ten values are transferred, the key included, so the copy carries the same
                // cameraId as its source. Every value is an int or a String, so unlike the
                // DeviceChannelStatus copy no mutable object is shared with the source.
                result.realmSet$cameraId(value.realmGet$cameraId());
                result.realmSet$deviceSerial(value.realmGet$deviceSerial());
                result.realmSet$channelNo(value.realmGet$channelNo());
                result.realmSet$status(value.realmGet$status());
                result.realmSet$validDays(value.realmGet$validDays());
                result.realmSet$totalDays(value.realmGet$totalDays());
                result.realmSet$promotionLogo(value.realmGet$promotionLogo());
                result.realmSet$timerLogo(value.realmGet$timerLogo());
                result.realmSet$expiredLogo(value.realmGet$expiredLogo());
                result.realmSet$cloudClickUrl(value.realmGet$cloudClickUrl());
                return result;
            }
        };
    }
}
