/*
 * Builds the column mapping that lets a RealmDao store and load DorreLixDeviceStatusInfo records,
 * with the device serial as the String key. The constructor passes the model class and session up
 * to RealmDao. newModelHolder builds a new holder whose instance initializer creates one
 * ModelField per column, registers it by name and marks the serial field as the key. The holder's
 * copy method rebuilds a record property by property, so any column added to the initializer must
 * also be added to copy.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Persistence mapping for DorreLixDeviceStatusInfo, keyed by the String device serial. Each column is
 * a ModelField that reads and writes one property through the model's own getter and setter.
 */
public class DorreLixDeviceStatusInfoDao extends RealmDao<DorreLixDeviceStatusInfo, String> {
    /**
     * The session goes straight to RealmDao together with the model class; this class keeps no
     * state of its own.
     */
    public DorreLixDeviceStatusInfoDao(DbSession dbSession) {
        super(DorreLixDeviceStatusInfo.class, dbSession);
    }

    /**
     * Nothing is cached: every call returns a new anonymous holder, and the block below runs as
     * that holder's instance initializer, so each holder gets its own new set of ModelField
     * objects.
     */
    @Override
    public ModelHolder<DorreLixDeviceStatusInfo, String> newModelHolder() {
        return new ModelHolder<DorreLixDeviceStatusInfo, String>() {
            {
                // tmpField, tmpField1, tmpField2 and tmpField3 are only scratch variables; each
                // ModelField is put into fields before its variable is reassigned, so reusing a
                // variable leaves earlier entries untouched.
                ModelField<DorreLixDeviceStatusInfo, String> tmpField;
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, String s) {
                        dorrelixDeviceStatusInfo.setDeviceSerial(s);
                    }
                };
                // Each field is registered under its getFieldName() value, so no two columns below
                // may share a name without one entry replacing the other.
                fields.put(tmpField.getFieldName(), tmpField);
                // keyField takes a reference to this deviceSerial field object. Later
                // reassignments of tmpField only change the local variable, so keyField keeps
                // pointing at the serial. Moving this line after the next tmpField assignment
                // would make diskState the key instead.
                keyField = tmpField;

                // The Integer columns pass boxed values both ways. If a model setter takes a
                // primitive int, a null passed to setFieldValue would throw NullPointerException
                // when it is unboxed.
                ModelField<DorreLixDeviceStatusInfo, Integer> tmpField1;
                // The ModelField type argument has to match the accessor types; diskNum is
                // Integer, while diskState and diskStatus below are String.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("diskNum") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getDiskNum();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setDiskNum(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);

                // diskState and diskStatus are two distinct columns, each with its own accessor
                // pair, so mapping one does not cover the other.
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("diskState") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getDiskState();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, String s) {
                        dorrelixDeviceStatusInfo.setDiskState(s);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);

                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("diskStatus") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getDiskStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, String s) {
                        dorrelixDeviceStatusInfo.setDiskStatus(s);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);

                // globalStatus, privacyStatus, pirStatus and isEncrypt are all stored as Integer,
                // isEncrypt included even though its name reads like a flag. Values pass through
                // unchanged, so their meaning is set by the model and its callers, not here.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("globalStatus") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getGlobalStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setGlobalStatus(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);

                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("privacyStatus") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getPrivacyStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setPrivacyStatus(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);

                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("pirStatus") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getPirStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setPirStatus(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);

                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("isEncrypt") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getIsEncrypt();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setIsEncrypt(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);

                // encryptPwd is an ordinary String column: read from the getter and handed to the
                // setter as is, like every other column.
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("encryptPwd") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getEncryptPwd();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, String value) {
                        object.setEncryptPwd(value);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);
                // This mapping does no validation or range checking. Whatever integer the model
                // holds is what getFieldValue returns, and whatever setFieldValue receives is set
                // back as is.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("updateProcess") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getUpdateProcess();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setUpdateProcess(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("updateStatus") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getUpdateStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setUpdateStatus(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                // alarmSoundMode, voiceId and cloudType follow the same pattern; their setters get
                // exactly the value passed to setFieldValue, with no default put in its place
                // here.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("alarmSoundMode") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getAlarmSoundMode();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setAlarmSoundMode(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("voiceId") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getVoiceId();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setVoiceId(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("cloudType") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getCloudType();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setCloudType(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);

                // Registration order here follows the order of the copy calls below
                // (batteryStatus, then levelPicUrl, and so on), which makes it easy to check that
                // both lists hold the same columns.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("batteryStatus") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getBatteryStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setBatteryStatus(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("levelPicUrl") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getLevelPicUrl();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, String value) {
                        object.setLevelPicUrl(value);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);

                // superDeviceSerial and superDeviceChannelNo form a String and Integer pair. This
                // mapping treats them as plain columns and enforces no link to the key field or to
                // any other record.
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("superDeviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getSuperDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, String s) {
                        dorrelixDeviceStatusInfo.setSuperDeviceSerial(s);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("superDeviceChannelNo") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getSuperDeviceChannelNo();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setSuperDeviceChannelNo(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);


                // isManualConfig is an Integer column like the status values above and is stored
                // without conversion.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("isManualConfig") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                        return dorrelixDeviceStatusInfo.getIsManualConfig();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo, Integer i) {
                        dorrelixDeviceStatusInfo.setIsManualConfig(i);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                // commandPort and streamPort are String columns even though their names suggest
                // numbers. No parsing happens here, so a value such as "8000" is stored and
                // returned as that text.
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("commandPort") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getCommandPort();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, String value) {
                        object.setCommandPort(value);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("streamPort") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getStreamPort();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, String value) {
                        object.setStreamPort(value);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);
                // workTime and keepAliveTime are stored as whole Integer values; this mapping
                // applies no unit conversion.
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("workTime") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getWorkTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setWorkTime(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                tmpField1 = new ModelField<DorreLixDeviceStatusInfo, Integer>("keepAliveTime") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getKeepAliveTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setKeepAliveTime(value);
                    }
                };
                fields.put(tmpField1.getFieldName(), tmpField1);
                // osd is a plain String column, passed through unchanged.
                tmpField = new ModelField<DorreLixDeviceStatusInfo, String>("osd") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getOsd();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, String value) {
                        object.setOsd(value);
                    }
                };
                fields.put(tmpField.getFieldName(), tmpField);
                // faceMarkerEnable is the only Boolean column, and its getter uses the is prefix.
                // If the model's setter takes a primitive boolean, a null Boolean would throw when
                // unboxed.
                ModelField<DorreLixDeviceStatusInfo, Boolean> tmpField2 = new ModelField<DorreLixDeviceStatusInfo, Boolean>("faceMarkerEnable") {
                    @Override
                    public Boolean getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.isFaceMarkerEnable();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Boolean value) {
                        object.setFaceMarkerEnable(value);
                    }
                };
                fields.put(tmpField2.getFieldName(), tmpField2);
                // extendedNotice has its own variable, tmpField3, but is registered exactly like
                // the other Integer columns. As the last column, it must also be the last one
                // handled in copy.
                ModelField<DorreLixDeviceStatusInfo, Integer> tmpField3 = new ModelField<DorreLixDeviceStatusInfo, Integer>("extendedNotice") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusInfo object) {
                        return object.getExtendedNotice();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusInfo object, Integer value) {
                        object.setExtendedNotice(value);
                    }
                };
                fields.put(tmpField3.getFieldName(), tmpField3);

            }

            // Returns a new DorreLixDeviceStatusInfo with each registered column copied one by one.
            // This list must be kept in step with the fields registered above. A column that is
            // registered but not copied here keeps whatever the no-argument constructor leaves in
            // the copy.
            @Override
            public DorreLixDeviceStatusInfo copy(DorreLixDeviceStatusInfo dorrelixDeviceStatusInfo) {
                // The copy is a separate object from the argument. All values copied are Strings,
                // numbers or booleans, so changing a property on one object later does not change
                // the other.
                DorreLixDeviceStatusInfo newObject = new DorreLixDeviceStatusInfo();
                // The key is copied first. A null argument fails here with NullPointerException
                // before any other property is read.
                newObject.setDeviceSerial(dorrelixDeviceStatusInfo.getDeviceSerial());
                newObject.setDiskNum(dorrelixDeviceStatusInfo.getDiskNum());
                newObject.setDiskState(dorrelixDeviceStatusInfo.getDiskState());
                newObject.setDiskStatus(dorrelixDeviceStatusInfo.getDiskStatus());
                newObject.setGlobalStatus(dorrelixDeviceStatusInfo.getGlobalStatus());
                newObject.setPrivacyStatus(dorrelixDeviceStatusInfo.getPrivacyStatus());
                newObject.setPirStatus(dorrelixDeviceStatusInfo.getPirStatus());
                newObject.setIsEncrypt(dorrelixDeviceStatusInfo.getIsEncrypt());
                newObject.setEncryptPwd(dorrelixDeviceStatusInfo.getEncryptPwd());
                newObject.setUpdateProcess(dorrelixDeviceStatusInfo.getUpdateProcess());
                newObject.setUpdateStatus(dorrelixDeviceStatusInfo.getUpdateStatus());
                newObject.setAlarmSoundMode(dorrelixDeviceStatusInfo.getAlarmSoundMode());
                newObject.setVoiceId(dorrelixDeviceStatusInfo.getVoiceId());
                newObject.setCloudType(dorrelixDeviceStatusInfo.getCloudType());
                newObject.setBatteryStatus(dorrelixDeviceStatusInfo.getBatteryStatus());
                newObject.setLevelPicUrl(dorrelixDeviceStatusInfo.getLevelPicUrl());

                newObject.setSuperDeviceSerial(dorrelixDeviceStatusInfo.getSuperDeviceSerial());
                newObject.setSuperDeviceChannelNo(dorrelixDeviceStatusInfo.getSuperDeviceChannelNo());
                newObject.setIsManualConfig(dorrelixDeviceStatusInfo.getIsManualConfig());
                newObject.setCommandPort(dorrelixDeviceStatusInfo.getCommandPort());
                newObject.setStreamPort(dorrelixDeviceStatusInfo.getStreamPort());
                newObject.setWorkTime(dorrelixDeviceStatusInfo.getWorkTime());
                newObject.setKeepAliveTime(dorrelixDeviceStatusInfo.getKeepAliveTime());
                newObject.setOsd(dorrelixDeviceStatusInfo.getOsd());
                // faceMarkerEnable is read through isFaceMarkerEnable, the same getter the field
                // mapping uses.
                newObject.setFaceMarkerEnable(dorrelixDeviceStatusInfo.isFaceMarkerEnable());
                newObject.setExtendedNotice(dorrelixDeviceStatusInfo.getExtendedNotice());
                // The result carries the same 26 columns that the initializer registers.
                return newObject;
            }
        };
    }
}
