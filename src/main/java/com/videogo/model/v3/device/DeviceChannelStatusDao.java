/*
 * Data access object for DeviceChannelStatus records keyed by a String. newModelHolder describes
 * the model as four named fields, each a ModelField with a getter and a setter, and registers them
 * in the holder's fields map by name, with key marked as the key field. copy produces a second
 * instance that carries the same values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

public class DeviceChannelStatusDao extends RealmDao<DeviceChannelStatus, String> {


    public DeviceChannelStatusDao(DbSession dbSession) {
        super(DeviceChannelStatus.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceChannelStatus, String> newModelHolder() {

        // Each call builds a new anonymous holder whose instance initializer fills the field table
        // as it is constructed, one nested block per field.
        return new ModelHolder<DeviceChannelStatus, String>() {

            {
                {
                    ModelField<DeviceChannelStatus, String> field = new ModelField<DeviceChannelStatus, String>("key") {

                        @Override
                        public String getFieldValue(DeviceChannelStatus o) {
                            return o.getKey();
                        }

                        @Override
                        public void setFieldValue(DeviceChannelStatus o, String value) {
                            // The key is written as given and is not checked against deviceSerial
                            // and channelNo, so a value that disagrees with them is stored
                            // unchanged.
                            o.realmSet$key(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                    // Only this field is assigned to keyField, matching the @PrimaryKey on key.
                    keyField = field;
                }

                {

                    ModelField<DeviceChannelStatus, String> field = new ModelField<DeviceChannelStatus, String>("deviceSerial") {

                        @Override
                        public String getFieldValue(DeviceChannelStatus o) {
                            return o.getDeviceSerial();
                        }

                        @Override
                        public void setFieldValue(DeviceChannelStatus o, String value) {
                            // This goes through realmSet$ rather than setDeviceSerial, so the key
                            // is not regenerated. After serial or channel is set through these
                            // fields, the key must be set as well.
                            o.realmSet$deviceSerial(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceChannelStatus, Integer> field = new ModelField<DeviceChannelStatus, Integer>("channelNo") {

                        @Override
                        public Integer getFieldValue(DeviceChannelStatus o) {
                            return o.getChannelNo();
                        }

                        @Override
                        public void setFieldValue(DeviceChannelStatus o, Integer value) {
                            // The Integer is auto-unboxed into the int field, so a null value
                            // throws NullPointerException.
                            o.realmSet$channelNo(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField<DeviceChannelStatus, RealmList<ChannelStatus>> field = new ModelField<DeviceChannelStatus, RealmList<ChannelStatus>>("status") {

                        @Override
                        public RealmList<ChannelStatus> getFieldValue(DeviceChannelStatus o) {
                            return o.realmGet$status();
                        }

                        @Override
                        public void setFieldValue(DeviceChannelStatus o, RealmList<ChannelStatus> value) {
                            o.realmSet$status(value);
                        }
                    };
                    fields.put(field.getFieldName(), field);
                }
            }

            @Override
            public DeviceChannelStatus copy(DeviceChannelStatus value) {
                DeviceChannelStatus result = new DeviceChannelStatus();
                result.realmSet$key(value.realmGet$key());
                result.realmSet$deviceSerial(value.realmGet$deviceSerial());
                result.realmSet$channelNo(value.realmGet$channelNo());
                // The status list is shared, not duplicated: both instances reference the same
                // RealmList, so adding to one shows in the other.
                result.realmSet$status(value.realmGet$status());
                return result;
            }
        };
    }
}
