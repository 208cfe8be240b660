/*
 * Supplies the generic Realm DAO layer with field-level access to DeviceFaceInfo records, keyed by
 * device serial string. newModelHolder returns an anonymous ModelHolder whose instance initializer
 * registers one ModelField per stored property in the inherited fields map. The same initializer
 * marks the deviceSerial field as keyField, so the DAO identifies records through deviceSerial.
 * Each ModelField reads and writes only through the realmGet$/realmSet$ accessors, and copy builds
 * a fresh DeviceFaceInfo from those same accessors.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;
import com.videogo.model.v3.cateye.FaceImageInfo;

import io.realm.RealmList;

/**
 * The String type argument is the key type, which matches the deviceSerial field chosen as
 * keyField below.
 */
public class DeviceFaceInfoDao extends RealmDao<DeviceFaceInfo, String> {


    public DeviceFaceInfoDao(DbSession session) {
        super(DeviceFaceInfo.class, session);
    }

    @Override
    public ModelHolder<DeviceFaceInfo, String> newModelHolder() {
        // Each call builds a new holder, and the double-brace initializer runs once per holder, so
        // the field map is filled before the holder is returned.
        return new ModelHolder<DeviceFaceInfo, String>() {
            {
                ModelField deviceSerialField = new ModelField<DeviceFaceInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceFaceInfo deviceFaceInfo) {
                        return deviceFaceInfo.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceFaceInfo deviceFaceInfo , String deviceSerial) {
                        deviceFaceInfo.realmSet$deviceSerial(deviceSerial);
                    }
                };
                // The map is keyed by each field's own name, so a field registered later under the
                // same name would replace an earlier one; the six names registered here all
                // differ.
                fields.put(deviceSerialField.getFieldName(),deviceSerialField);

                // deviceSerial is both an ordinary entry in fields and the key field, so the DAO
                // identifies each DeviceFaceInfo by its device serial, in line with the String key
                // type.
                keyField = deviceSerialField;

                // Stranger face images are held as a RealmList of FaceImageInfo; the getter and
                // setter pass that list object through as it is.
                ModelField strangerFaceInfoField = new ModelField<DeviceFaceInfo, RealmList<FaceImageInfo>>("strangerFaceInfo") {
                    @Override
                    public RealmList<FaceImageInfo> getFieldValue(DeviceFaceInfo deviceFaceInfo) {
                        return deviceFaceInfo.realmGet$strangerFaceInfo();
                    }

                    @Override
                    public void setFieldValue(DeviceFaceInfo deviceFaceInfo, RealmList<FaceImageInfo> strangerFaceInfo) {
                        deviceFaceInfo.realmSet$strangerFaceInfo(strangerFaceInfo);
                    }
                };
                fields.put(strangerFaceInfoField.getFieldName() , strangerFaceInfoField );

                // This field and the two after it are exposed to the DAO as Integer values rather
                // than primitives.
                ModelField strangerDynamicField = new ModelField<DeviceFaceInfo, Integer>("strangerDynamic") {
                    @Override
                    public Integer getFieldValue(DeviceFaceInfo deviceFaceInfo) {
                        return deviceFaceInfo.realmGet$strangerDynamic();
                    }

                    @Override
                    public void setFieldValue(DeviceFaceInfo deviceFaceInfo, Integer strangerDynamic) {
                        deviceFaceInfo.realmSet$strangerDynamic(strangerDynamic);
                    }
                };
                fields.put(strangerDynamicField.getFieldName() , strangerDynamicField );

                ModelField faceServiceStatusField = new ModelField<DeviceFaceInfo, Integer>("faceServiceStatus") {
                    @Override
                    public Integer getFieldValue(DeviceFaceInfo deviceFaceInfo) {
                        return deviceFaceInfo.realmGet$faceServiceStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceFaceInfo deviceFaceInfo, Integer faceServiceStatus) {
                        deviceFaceInfo.realmSet$faceServiceStatus(faceServiceStatus);
                    }
                };
                fields.put(faceServiceStatusField.getFieldName() , faceServiceStatusField);

                ModelField missedDoorbellField = new ModelField<DeviceFaceInfo, Integer>("missedDoorbell") {
                    @Override
                    public Integer getFieldValue(DeviceFaceInfo deviceFaceInfo) {
                        return deviceFaceInfo.realmGet$missedDoorbell();
                    }

                    @Override
                    public void setFieldValue(DeviceFaceInfo deviceFaceInfo, Integer missedDoorbell) {
                        deviceFaceInfo.realmSet$missedDoorbell(missedDoorbell);
                    }
                };
                fields.put(missedDoorbellField.getFieldName(),missedDoorbellField);

                ModelField doorBellCoverUrlField = new ModelField<DeviceFaceInfo, String>("doorBellCoverUrl") {


                    @Override
                    public String getFieldValue(DeviceFaceInfo deviceFaceInfo) {
                        return deviceFaceInfo.realmGet$doorBellCoverUrl();
                    }

                    @Override
                    public void setFieldValue(DeviceFaceInfo deviceFaceInfo, String doorBellCoverUrl) {
                        deviceFaceInfo.realmSet$doorBellCoverUrl(doorBellCoverUrl);

                    }
                };
                fields.put(doorBellCoverUrlField.getFieldName() , doorBellCoverUrlField );

            }

            @Override
            public DeviceFaceInfo copy(DeviceFaceInfo from ) {
             // Builds a new DeviceFaceInfo with the plain constructor and fills every registered
             // property through realmSet$, so the result is a separate object from the source; the
             // strangerFaceInfo list is handed over as the getter returns it, with no
             // element-by-element copy made here.
             DeviceFaceInfo deviceFaceInfo = new DeviceFaceInfo() ;
                deviceFaceInfo.realmSet$deviceSerial(from.realmGet$deviceSerial());
                deviceFaceInfo.realmSet$strangerFaceInfo( from.realmGet$strangerFaceInfo());
                deviceFaceInfo.realmSet$strangerDynamic( from.realmGet$strangerDynamic());
                deviceFaceInfo.realmSet$faceServiceStatus( from.realmGet$faceServiceStatus());
                deviceFaceInfo.realmSet$missedDoorbell( from.realmGet$missedDoorbell());
                deviceFaceInfo.realmSet$doorBellCoverUrl( from.realmGet$doorBellCoverUrl());
                return deviceFaceInfo;
            }


        };
    }
}
