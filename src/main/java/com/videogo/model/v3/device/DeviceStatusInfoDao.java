/*
 * Maps each stored property of DeviceStatusInfo to a named getter/setter adapter so that the
 * generic RealmDao base class can read and write instances through those adapters. The constructor
 * hands the model class and a DbSession to RealmDao. Each call to newModelHolder builds a fresh
 * holder whose instance initializer registers twenty-seven ModelField adapters into the inherited
 * fields collection, keyed by field name, and marks the deviceSerial adapter as the key field. The
 * same holder supplies copy, which builds a detached DeviceStatusInfo by calling every accessor
 * directly. The adapter list and copy are kept by hand and must be edited together whenever
 * DeviceStatusInfo gains or loses a property.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument, String, is the DAO's key type. It has to agree with the value type of
 * the adapter installed as keyField in the holder below, which is the String deviceSerial adapter.
 */
public class DeviceStatusInfoDao extends RealmDao<DeviceStatusInfo, String> {
    /**
     * The session goes straight to the base class together with the model class. This constructor
     * keeps no state of its own, so everything the DAO needs about the model comes from the holder
     * built in newModelHolder.
     */
    public DeviceStatusInfoDao(DbSession realm) {
        super(DeviceStatusInfo.class, realm);
    }

    /**
     * Returns a new holder on every call rather than a cached one. Each holder runs the
     * initializer block again and builds its own set of 27 adapter objects, so callers that need
     * the holder repeatedly pay that cost each time.
     */
    @Override
    public ModelHolder<DeviceStatusInfo, String> newModelHolder() {
        // An anonymous subclass whose instance initializer block fills the inherited fields and
        // keyField members. The block runs during construction, so both are populated before the
        // holder is returned to the caller.
        return new ModelHolder<DeviceStatusInfo, String>() {
            {
                // Each adapter pairs a string name with one getter and one setter on
                // DeviceStatusInfo. The string is the only link between the name and the
                // accessors, so renaming a property means changing the literal and both calls
                // together.
                ModelField<DeviceStatusInfo, String> f0 = new ModelField<DeviceStatusInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String deviceSerial) {
                        obj.setDeviceSerial(deviceSerial);
                    }
                };
                // Registration uses getFieldName() instead of repeating the literal, so the
                // registered key always equals the name passed to the ModelField constructor just
                // above.
                fields.put(f0.getFieldName(), f0);
                // Only f0 is assigned to keyField, and the other 26 adapters are ordinary fields.
                // The String value type of this adapter matches the String key type declared on
                // the DAO.
                keyField = f0;

                // Value types differ from adapter to adapter: Integer, String, one Boolean, and
                // one nested DeviceStatusOptionals. The second type argument is what getFieldValue
                // returns and what setFieldValue accepts for that one property.
                ModelField<DeviceStatusInfo, Integer> f1 = new ModelField<DeviceStatusInfo, Integer>("diskNum") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getDiskNum();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer diskNum) {
                        obj.setDiskNum(diskNum);
                    }
                };
                // Each put follows its adapter immediately. An adapter that was built but never
                // put would be missing from fields, while copy would still carry the property's
                // value.
                fields.put(f1.getFieldName(), f1);


                ModelField<DeviceStatusInfo, String> f2 = new ModelField<DeviceStatusInfo, String>("diskState") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getDiskState();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String diskState) {
                        obj.setDiskState(diskState);
                    }
                };
                fields.put(f2.getFieldName(), f2);


                ModelField<DeviceStatusInfo, String> f3 = new ModelField<DeviceStatusInfo, String>("diskStatus") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getDiskStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String diskStatus) {
                        obj.setDiskStatus(diskStatus);
                    }
                };
                fields.put(f3.getFieldName(), f3);


                ModelField<DeviceStatusInfo, Integer> f4 = new ModelField<DeviceStatusInfo, Integer>("globalStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getGlobalStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer globalStatus) {
                        obj.setGlobalStatus(globalStatus);
                    }
                };
                fields.put(f4.getFieldName(), f4);


                ModelField<DeviceStatusInfo, Integer> f5 = new ModelField<DeviceStatusInfo, Integer>("privacyStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getPrivacyStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer privacyStatus) {
                        obj.setPrivacyStatus(privacyStatus);
                    }
                };
                fields.put(f5.getFieldName(), f5);


                ModelField<DeviceStatusInfo, Integer> f6 = new ModelField<DeviceStatusInfo, Integer>("pirStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getPirStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer pirStatus) {
                        obj.setPirStatus(pirStatus);
                    }
                };
                fields.put(f6.getFieldName(), f6);


                // The registered name keeps the "is" prefix and maps to getIsEncrypt and
                // setIsEncrypt. It holds an Integer, not a Boolean, so this pair follows the plain
                // get/set pattern.
                ModelField<DeviceStatusInfo, Integer> f7 = new ModelField<DeviceStatusInfo, Integer>("isEncrypt") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getIsEncrypt();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer isEncrypt) {
                        obj.setIsEncrypt(isEncrypt);
                    }
                };
                fields.put(f7.getFieldName(), f7);


                ModelField<DeviceStatusInfo, String> f8 = new ModelField<DeviceStatusInfo, String>("encryptPwd") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getEncryptPwd();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String encryptPwd) {
                        obj.setEncryptPwd(encryptPwd);
                    }
                };
                fields.put(f8.getFieldName(), f8);


                // updateProcess and updateStatus (next adapter) are two separate Integer
                // properties, each with its own adapter and its own line in copy.
                ModelField<DeviceStatusInfo, Integer> f9 = new ModelField<DeviceStatusInfo, Integer>("updateProcess") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getUpdateProcess();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer updateProcess) {
                        obj.setUpdateProcess(updateProcess);
                    }
                };
                fields.put(f9.getFieldName(), f9);


                ModelField<DeviceStatusInfo, Integer> f10 = new ModelField<DeviceStatusInfo, Integer>("updateStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getUpdateStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer updateStatus) {
                        obj.setUpdateStatus(updateStatus);
                    }
                };
                fields.put(f10.getFieldName(), f10);


                ModelField<DeviceStatusInfo, Integer> f11 = new ModelField<DeviceStatusInfo, Integer>("alarmSoundMode") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getAlarmSoundMode();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer alarmSoundMode) {
                        obj.setAlarmSoundMode(alarmSoundMode);
                    }
                };
                fields.put(f11.getFieldName(), f11);


                ModelField<DeviceStatusInfo, Integer> f12 = new ModelField<DeviceStatusInfo, Integer>("voiceId") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getVoiceId();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer voiceId) {
                        obj.setVoiceId(voiceId);
                    }
                };
                fields.put(f12.getFieldName(), f12);


                ModelField<DeviceStatusInfo, Integer> f13 = new ModelField<DeviceStatusInfo, Integer>("cloudType") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getCloudType();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer cloudType) {
                        obj.setCloudType(cloudType);
                    }
                };
                fields.put(f13.getFieldName(), f13);


                ModelField<DeviceStatusInfo, Integer> f14 = new ModelField<DeviceStatusInfo, Integer>("batteryStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getBatteryStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer batteryStatus) {
                        obj.setBatteryStatus(batteryStatus);
                    }
                };
                fields.put(f14.getFieldName(), f14);


                ModelField<DeviceStatusInfo, String> f15 = new ModelField<DeviceStatusInfo, String>("levelPicUrl") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getLevelPicUrl();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String levelPicUrl) {
                        obj.setLevelPicUrl(levelPicUrl);
                    }
                };
                fields.put(f15.getFieldName(), f15);


                // superDeviceSerial is a plain String field, not a second key; only deviceSerial
                // is installed as keyField. Its companion superDeviceChannelNo below is an
                // Integer.
                ModelField<DeviceStatusInfo, String> f16 = new ModelField<DeviceStatusInfo, String>("superDeviceSerial") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getSuperDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String superDeviceSerial) {
                        obj.setSuperDeviceSerial(superDeviceSerial);
                    }
                };
                fields.put(f16.getFieldName(), f16);


                ModelField<DeviceStatusInfo, Integer> f17 = new ModelField<DeviceStatusInfo, Integer>("superDeviceChannelNo") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getSuperDeviceChannelNo();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer superDeviceChannelNo) {
                        obj.setSuperDeviceChannelNo(superDeviceChannelNo);
                    }
                };
                fields.put(f17.getFieldName(), f17);


                ModelField<DeviceStatusInfo, Integer> f18 = new ModelField<DeviceStatusInfo, Integer>("isManualConfig") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getIsManualConfig();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer isManualConfig) {
                        obj.setIsManualConfig(isManualConfig);
                    }
                };
                fields.put(f18.getFieldName(), f18);


                // Both commandPort and streamPort (next adapter) are typed String, not Integer.
                // Any numeric handling of these values has to happen outside these adapters.
                ModelField<DeviceStatusInfo, String> f19 = new ModelField<DeviceStatusInfo, String>("commandPort") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getCommandPort();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String commandPort) {
                        obj.setCommandPort(commandPort);
                    }
                };
                fields.put(f19.getFieldName(), f19);


                ModelField<DeviceStatusInfo, String> f20 = new ModelField<DeviceStatusInfo, String>("streamPort") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getStreamPort();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String streamPort) {
                        obj.setStreamPort(streamPort);
                    }
                };
                fields.put(f20.getFieldName(), f20);


                ModelField<DeviceStatusInfo, Integer> f21 = new ModelField<DeviceStatusInfo, Integer>("workTime") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getWorkTime();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer workTime) {
                        obj.setWorkTime(workTime);
                    }
                };
                fields.put(f21.getFieldName(), f21);


                ModelField<DeviceStatusInfo, Integer> f22 = new ModelField<DeviceStatusInfo, Integer>("keepAliveTime") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getKeepAliveTime();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer keepAliveTime) {
                        obj.setKeepAliveTime(keepAliveTime);
                    }
                };
                fields.put(f22.getFieldName(), f22);


                // This property is a nested DeviceStatusOptionals object rather than a scalar. The
                // adapter passes the getter's result through and hands the setter's argument on
                // unchanged.
                ModelField<DeviceStatusInfo, DeviceStatusOptionals> f23 = new ModelField<DeviceStatusInfo, DeviceStatusOptionals>("optionals") {
                    @Override
                    public DeviceStatusOptionals getFieldValue(DeviceStatusInfo obj) {
                        return obj.getOptionals();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, DeviceStatusOptionals optionals) {
                        obj.setOptionals(optionals);
                    }
                };
                fields.put(f23.getFieldName(), f23);


                ModelField<DeviceStatusInfo, String> f24 = new ModelField<DeviceStatusInfo, String>("osd") {
                    @Override
                    public String getFieldValue(DeviceStatusInfo obj) {
                        return obj.getOsd();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, String osd) {
                        obj.setOsd(osd);
                    }
                };
                fields.put(f24.getFieldName(), f24);


                // Here the registered name has no "is" prefix while the getter is
                // isFaceMarkerEnable. The adapter bridges the two, so the string stays
                // "faceMarkerEnable" even though the accessor name differs.
                ModelField<DeviceStatusInfo, Boolean> f25 = new ModelField<DeviceStatusInfo, Boolean>("faceMarkerEnable") {
                    @Override
                    public Boolean getFieldValue(DeviceStatusInfo obj) {
                        return obj.isFaceMarkerEnable();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Boolean faceMarkerEnable) {
                        obj.setFaceMarkerEnable(faceMarkerEnable);
                    }
                };
                fields.put(f25.getFieldName(), f25);


                // extendedNotice is the last adapter, f26. Counting from f0, that makes 27
                // registered properties, which matches the 27 setter calls in copy.
                ModelField<DeviceStatusInfo, Integer> f26 = new ModelField<DeviceStatusInfo, Integer>("extendedNotice") {
                    @Override
                    public Integer getFieldValue(DeviceStatusInfo obj) {
                        return obj.getExtendedNotice();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusInfo obj, Integer extendedNotice) {
                        obj.setExtendedNotice(extendedNotice);
                    }
                };
                // After this put the initializer ends. fields then holds 27 entries, provided no
                // two adapters share a name.
                fields.put(f26.getFieldName(), f26);

            }

            // Builds a new DeviceStatusInfo with the no-argument constructor and sets the same 27
            // properties the adapters register, in the same order. It calls accessors directly
            // instead of looping over fields, so a property added to the adapters but not here
            // would be silently dropped from copies. A null source throws NullPointerException at
            // the first getter call.
            public DeviceStatusInfo copy(DeviceStatusInfo source) {
                DeviceStatusInfo target = new DeviceStatusInfo();
                // The key is copied first. The target therefore carries the same deviceSerial as
                // the source, and it does so before any other property is set.
                target.setDeviceSerial(source.getDeviceSerial());
                target.setDiskNum(source.getDiskNum());
                target.setDiskState(source.getDiskState());
                target.setDiskStatus(source.getDiskStatus());
                target.setGlobalStatus(source.getGlobalStatus());
                target.setPrivacyStatus(source.getPrivacyStatus());
                target.setPirStatus(source.getPirStatus());
                target.setIsEncrypt(source.getIsEncrypt());
                target.setEncryptPwd(source.getEncryptPwd());
                target.setUpdateProcess(source.getUpdateProcess());
                target.setUpdateStatus(source.getUpdateStatus());
                target.setAlarmSoundMode(source.getAlarmSoundMode());
                target.setVoiceId(source.getVoiceId());
                target.setCloudType(source.getCloudType());
                target.setBatteryStatus(source.getBatteryStatus());
                target.setLevelPicUrl(source.getLevelPicUrl());
                target.setSuperDeviceSerial(source.getSuperDeviceSerial());
                target.setSuperDeviceChannelNo(source.getSuperDeviceChannelNo());
                target.setIsManualConfig(source.getIsManualConfig());
                target.setCommandPort(source.getCommandPort());
                target.setStreamPort(source.getStreamPort());
                target.setWorkTime(source.getWorkTime());
                target.setKeepAliveTime(source.getKeepAliveTime());
                // optionals receives whatever getOptionals returns, and no new
                // DeviceStatusOptionals is built here. Whether the target and the source end up
                // sharing one nested object therefore depends on those two accessors.
                target.setOptionals(source.getOptionals());
                target.setOsd(source.getOsd());
                // Uses the is-style getter for this Boolean property, the same accessor that
                // adapter f25 reads.
                target.setFaceMarkerEnable(source.isFaceMarkerEnable());
                target.setExtendedNotice(source.getExtendedNotice());

                // The target comes from a plain constructor call rather than from the DbSession
                // that was passed to the DAO. Each of its properties holds exactly what the
                // source's getters returned at the time of the call.
                return target;
            }
        };
    }
}
