/*
 * Data-access object for AlarmValueAddedInfo rows keyed by their String primary key. The RealmDao
 * base takes the model class and a DbSession. newModelHolder supplies a ModelHolder that lists
 * each stored column as a named ModelField with a getter and setter, marks key as the key field,
 * and can copy an instance field by field. All of these accessors go through the
 * realmGet$/realmSet$ methods, so none of them regenerate the composite key.
 */
package com.videogo.model.v3.alarm;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class AlarmValueAddedInfoDao extends RealmDao<AlarmValueAddedInfo, String> {

    public AlarmValueAddedInfoDao(DbSession dbSession) {
        // The String type argument matches the @PrimaryKey field key.
        super(AlarmValueAddedInfo.class, dbSession);
    }

    @Override
    public ModelHolder<AlarmValueAddedInfo, String> newModelHolder() {
        // The instance initializer below fills the holder's fields map and keyField each time a
        // holder is created.
        return new ModelHolder<AlarmValueAddedInfo, String>() {
            {
                // Setting through this field writes the key as given; it is not checked against
                // deviceSerial, channelNo or valueAddedTypeCode.
                ModelField<AlarmValueAddedInfo, String> keyField =
                        new ModelField<AlarmValueAddedInfo, String>("key") {
                            @Override
                            public String getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$key();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, String fieldValue) {
                                alarmValueAddedInfo.realmSet$key(fieldValue);
                            }
                        };
                // Each accessor is stored in fields under its field name, so a second put with the
                // same name would replace the first.
                fields.put(keyField.getFieldName(), keyField);
                // Only the key accessor is also assigned to keyField.
                this.keyField = keyField;

                // realmSet$deviceSerial changes the serial without calling generateKey, unlike
                // setDeviceSerial, so the stored key keeps its old value until it is set
                // separately.
                ModelField<AlarmValueAddedInfo, String> deviceSerialField =
                        new ModelField<AlarmValueAddedInfo, String>("deviceSerial") {
                            @Override
                            public String getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$deviceSerial();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, String fieldValue) {
                                alarmValueAddedInfo.realmSet$deviceSerial(fieldValue);
                            }
                        };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                // Read boxes the int channelNo into an Integer; write unboxes fieldValue, so a
                // null value throws NullPointerException.
                ModelField<AlarmValueAddedInfo, Integer> channelNoField =
                        new ModelField<AlarmValueAddedInfo, Integer>("channelNo") {
                            @Override
                            public Integer getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$channelNo();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, Integer fieldValue) {
                                alarmValueAddedInfo.realmSet$channelNo(fieldValue);
                            }
                        };
                fields.put(channelNoField.getFieldName(), channelNoField);

                // Third part of the composite key, likewise set here without updating key.
                ModelField<AlarmValueAddedInfo, String> valueAddedTypeCodeField =
                        new ModelField<AlarmValueAddedInfo, String>("valueAddedTypeCode") {
                            @Override
                            public String getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$valueAddedTypeCode();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, String fieldValue) {
                                alarmValueAddedInfo.realmSet$valueAddedTypeCode(fieldValue);
                            }
                        };
                fields.put(valueAddedTypeCodeField.getFieldName(), valueAddedTypeCodeField);

                // Boxed the same way as channelNo, so a null status cannot be set.
                ModelField<AlarmValueAddedInfo, Integer> statusField =
                        new ModelField<AlarmValueAddedInfo, Integer>("status") {
                            @Override
                            public Integer getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$status();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, Integer fieldValue) {
                                alarmValueAddedInfo.realmSet$status(fieldValue);
                            }
                        };
                fields.put(statusField.getFieldName(), statusField);

                ModelField<AlarmValueAddedInfo, String> statusDescField =
                        new ModelField<AlarmValueAddedInfo, String>("statusDesc") {
                            @Override
                            public String getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$statusDesc();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, String fieldValue) {
                                alarmValueAddedInfo.realmSet$statusDesc(fieldValue);
                            }
                        };
                fields.put(statusDescField.getFieldName(), statusDescField);

                // expireDate is kept as the text received, with no date parsing here.
                ModelField<AlarmValueAddedInfo, String> expireDateField =
                        new ModelField<AlarmValueAddedInfo, String>("expireDate") {
                            @Override
                            public String getFieldValue(AlarmValueAddedInfo alarmValueAddedInfo) {
                                return alarmValueAddedInfo.realmGet$expireDate();
                            }

                            @Override
                            public void setFieldValue(AlarmValueAddedInfo alarmValueAddedInfo, String fieldValue) {
                                alarmValueAddedInfo.realmSet$expireDate(fieldValue);
                            }
                        };
                fields.put(expireDateField.getFieldName(), expireDateField);
            }


            // Builds a new, non-proxy AlarmValueAddedInfo from the seven registered fields, read
            // through the source's accessors. The key is copied verbatim rather than regenerated,
            // so the copy keeps whatever key the source had even if it no longer matches the other
            // three fields.
            @Override
            public AlarmValueAddedInfo copy(AlarmValueAddedInfo srcValueAddedInfo) {
                AlarmValueAddedInfo repo = new AlarmValueAddedInfo();
                repo.realmSet$key(srcValueAddedInfo.realmGet$key());
                repo.realmSet$deviceSerial(srcValueAddedInfo.realmGet$deviceSerial());
                repo.realmSet$channelNo(srcValueAddedInfo.realmGet$channelNo());
                repo.realmSet$valueAddedTypeCode(srcValueAddedInfo.realmGet$valueAddedTypeCode());
                repo.realmSet$status(srcValueAddedInfo.realmGet$status());
                repo.realmSet$statusDesc(srcValueAddedInfo.realmGet$statusDesc());
                repo.realmSet$expireDate(srcValueAddedInfo.realmGet$expireDate());
                return repo;
            }
        };
    }
}
