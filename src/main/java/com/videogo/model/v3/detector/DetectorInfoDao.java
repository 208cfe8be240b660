/*
 * Describes DetectorInfo to the Realm-backed DAO layer. The constructor passes the model class and
 * a DbSession to RealmDao. newModelHolder builds a ModelHolder whose instance initializer
 * registers one ModelField accessor per property in the inherited fields map, keyed by the name
 * string given to each ModelField. The detectorSubSerial accessor is also stored as keyField,
 * matching the String key type declared on RealmDao. Each accessor only forwards to the matching
 * DetectorInfo getter or setter, so the holder can read and write properties by name. copy builds
 * a new DetectorInfo by copying the same nineteen properties one setter at a time.
 */
package com.videogo.model.v3.detector;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument, String, is the key type and matches the String-typed accessor assigned
 * to keyField below for detectorSubSerial.
 */
public class DetectorInfoDao extends RealmDao<DetectorInfo, String>{

    /**
     * The session goes straight to RealmDao together with the class literal, and this DAO keeps no
     * state of its own.
     */
    public DetectorInfoDao(DbSession session) {
        super(DetectorInfo.class, session);
    }

    /**
     * Returns a new holder on each call, so callers share no accessor instances between holders.
     */
    @Override
    public ModelHolder<DetectorInfo, String> newModelHolder() {
        // This instance initializer runs while the anonymous holder is being constructed, so every
        // holder already carries all nineteen accessors and its keyField when newModelHolder
        // returns it.
        return new ModelHolder<DetectorInfo, String>() {
            {
                // The string passed to ModelField is what getFieldName returns and what the fields
                // map is keyed by, so lookups by name must use it, not the Java variable name.
                final ModelField<DetectorInfo, String> detectorSubSerialField = new ModelField<DetectorInfo, String>("detectorSubSerial") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getDetectorSubSerial();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setDetectorSubSerial(value);
                    }
                };
                fields.put(detectorSubSerialField.getFieldName(), detectorSubSerialField);
                // Marks detectorSubSerial as the key accessor; it is the same instance as the map
                // entry just added, so key access and name-based access go through one object.
                keyField = detectorSubSerialField;

                final ModelField<DetectorInfo, String> detectorTypeField = new ModelField<DetectorInfo, String>("detectorType") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getDetectorType();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setDetectorType(value);
                    }
                };
                fields.put(detectorTypeField.getFieldName(), detectorTypeField);

                final ModelField<DetectorInfo, String> detectorTypeZhField = new ModelField<DetectorInfo, String>("detectorTypeZh") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getDetectorTypeZh();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setDetectorTypeZh(value);
                    }
                };
                fields.put(detectorTypeZhField.getFieldName(), detectorTypeZhField);

                // Integer accessors box whatever getDetectorStatus returns and pass the Integer
                // straight to setDetectorStatus; if that setter takes an int, a null value throws
                // NullPointerException on unboxing.
                final ModelField<DetectorInfo, Integer> detectorStatusField = new ModelField<DetectorInfo, Integer>("detectorStatus") {
                    @Override
                    public Integer getFieldValue(DetectorInfo object) {
                        return object.getDetectorStatus();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Integer value) {
                        object.setDetectorStatus(value);
                    }
                };
                fields.put(detectorStatusField.getFieldName(), detectorStatusField);

                final ModelField<DetectorInfo, String> ptzPosField = new ModelField<DetectorInfo, String>("ptzPos") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getPtzPos();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setPtzPos(value);
                    }
                };
                fields.put(ptzPosField.getFieldName(), ptzPosField);

                final ModelField<DetectorInfo, String> locationField = new ModelField<DetectorInfo, String>("location") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getLocation();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setLocation(value);
                    }
                };
                fields.put(locationField.getFieldName(), locationField);

                final ModelField<DetectorInfo, String> detectorPicPathField = new ModelField<DetectorInfo, String>("detectorPicPath") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getDetectorPicPath();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setDetectorPicPath(value);
                    }
                };
                fields.put(detectorPicPathField.getFieldName(), detectorPicPathField);

                // zfStatus, uvStatus, iwcStatus and olStatus are registered as Integer accessors
                // in the same way as detectorStatus, so the same unboxing rule applies to each of
                // them.
                final ModelField<DetectorInfo, Integer> zfStatusField = new ModelField<DetectorInfo, Integer>("zfStatus") {
                    @Override
                    public Integer getFieldValue(DetectorInfo object) {
                        return object.getZfStatus();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Integer value) {
                        object.setZfStatus(value);
                    }
                };
                fields.put(zfStatusField.getFieldName(), zfStatusField);

                final ModelField<DetectorInfo, Integer> uvStatusField = new ModelField<DetectorInfo, Integer>("uvStatus") {
                    @Override
                    public Integer getFieldValue(DetectorInfo object) {
                        return object.getUvStatus();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Integer value) {
                        object.setUvStatus(value);
                    }
                };
                fields.put(uvStatusField.getFieldName(), uvStatusField);

                final ModelField<DetectorInfo, Integer> iwcStatusField = new ModelField<DetectorInfo, Integer>("iwcStatus") {
                    @Override
                    public Integer getFieldValue(DetectorInfo object) {
                        return object.getIwcStatus();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Integer value) {
                        object.setIwcStatus(value);
                    }
                };
                fields.put(iwcStatusField.getFieldName(), iwcStatusField);

                final ModelField<DetectorInfo, Integer> olStatusField = new ModelField<DetectorInfo, Integer>("olStatus") {
                    @Override
                    public Integer getFieldValue(DetectorInfo object) {
                        return object.getOlStatus();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Integer value) {
                        object.setOlStatus(value);
                    }
                };
                fields.put(olStatusField.getFieldName(), olStatusField);

                // alarmEnableStatus is a String accessor, unlike the Integer status accessors
                // above, so its value passes through with no numeric conversion.
                final ModelField<DetectorInfo, String> alarmEnableStatusField = new ModelField<DetectorInfo, String>("alarmEnableStatus") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getAlarmEnableStatus();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setAlarmEnableStatus(value);
                    }
                };
                fields.put(alarmEnableStatusField.getFieldName(), alarmEnableStatusField);

                // The registered name is atHomeEnable while the getter is isAtHomeEnable, so the
                // boolean is exposed under the name without the is prefix; outDoorEnable,
                // sleepEnable and supportInterconnectivity follow the same pattern.
                final ModelField<DetectorInfo, Boolean> isAtHomeEnableSetField = new ModelField<DetectorInfo, Boolean>("atHomeEnable") {
                    @Override
                    public Boolean getFieldValue(DetectorInfo object) {
                        return object.isAtHomeEnable();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Boolean value) {
                        object.setAtHomeEnable(value);
                    }
                };
                fields.put(isAtHomeEnableSetField.getFieldName(), isAtHomeEnableSetField);

                final ModelField<DetectorInfo, Boolean> isOutDoorEnableSetField = new ModelField<DetectorInfo, Boolean>("outDoorEnable") {
                    @Override
                    public Boolean getFieldValue(DetectorInfo object) {
                        return object.isOutDoorEnable();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Boolean value) {
                        object.setOutDoorEnable(value);
                    }
                };
                fields.put(isOutDoorEnableSetField.getFieldName(), isOutDoorEnableSetField);

                final ModelField<DetectorInfo, Boolean> isSleepEnableSetField = new ModelField<DetectorInfo, Boolean>("sleepEnable") {
                    @Override
                    public Boolean getFieldValue(DetectorInfo object) {
                        return object.isSleepEnable();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Boolean value) {
                        object.setSleepEnable(value);
                    }
                };
                fields.put(isSleepEnableSetField.getFieldName(), isSleepEnableSetField);

                final ModelField<DetectorInfo, String> devicePicPrefixField = new ModelField<DetectorInfo, String>("devicePicPrefix") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getDevicePicPrefix();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setDevicePicPrefix(value);
                    }
                };
                fields.put(devicePicPrefixField.getFieldName(), devicePicPrefixField);

                final ModelField<DetectorInfo, String> alarmEventNameField = new ModelField<DetectorInfo, String>("alarmEventName") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getAlarmEventName();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setAlarmEventName(value);
                    }
                };
                fields.put(alarmEventNameField.getFieldName(), alarmEventNameField);

                final ModelField<DetectorInfo, String> alarmTimeField = new ModelField<DetectorInfo, String>("alarmTime") {
                    @Override
                    public String getFieldValue(DetectorInfo object) {
                        return object.getAlarmTime();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, String value) {
                        object.setAlarmTime(value);
                    }
                };
                fields.put(alarmTimeField.getFieldName(), alarmTimeField);

                // This is the last accessor registered. copy below lists the same nineteen
                // properties, so adding a property means adding both an accessor here and a line
                // in copy.
                final ModelField<DetectorInfo, Boolean> supportInterconnectivity = new ModelField<DetectorInfo, Boolean>("supportInterconnectivity") {
                    @Override
                    public Boolean getFieldValue(DetectorInfo object) {
                        return object.isSupportInterconnectivity();
                    }

                    @Override
                    public void setFieldValue(DetectorInfo object, Boolean value) {
                        object.setSupportInterconnectivity(value);
                    }
                };
                fields.put(supportInterconnectivity.getFieldName(), supportInterconnectivity);
            }

            // Creates the copy with the no-argument constructor and moves each value from getter
            // to setter in registration order. A null copyTarget throws NullPointerException at
            // the first getter call.
            @Override
            public DetectorInfo copy(DetectorInfo copyTarget) {
                DetectorInfo copy = new DetectorInfo();
                // Copied first, so the copy carries the same detectorSubSerial key value as the
                // source.
                copy.setDetectorSubSerial(copyTarget.getDetectorSubSerial());
                copy.setDetectorType(copyTarget.getDetectorType());
                copy.setDetectorTypeZh(copyTarget.getDetectorTypeZh());
                copy.setDetectorStatus(copyTarget.getDetectorStatus());
                copy.setPtzPos(copyTarget.getPtzPos());
                copy.setLocation(copyTarget.getLocation());
                copy.setDetectorPicPath(copyTarget.getDetectorPicPath());
                copy.setZfStatus(copyTarget.getZfStatus());
                copy.setUvStatus(copyTarget.getUvStatus());
                copy.setIwcStatus(copyTarget.getIwcStatus());
                copy.setOlStatus(copyTarget.getOlStatus());
                copy.setAlarmEnableStatus(copyTarget.getAlarmEnableStatus());
                // Boolean properties are read through the is-prefixed getters, matching the
                // accessors registered for atHomeEnable, outDoorEnable, sleepEnable and
                // supportInterconnectivity.
                copy.setAtHomeEnable(copyTarget.isAtHomeEnable());
                copy.setOutDoorEnable(copyTarget.isOutDoorEnable());
                copy.setSleepEnable(copyTarget.isSleepEnable());
                copy.setDevicePicPrefix(copyTarget.getDevicePicPrefix());
                copy.setAlarmEventName(copyTarget.getAlarmEventName());
                copy.setAlarmTime(copyTarget.getAlarmTime());
                copy.setSupportInterconnectivity(copyTarget.isSupportInterconnectivity());
                return copy;
            }
        };
    }
}
