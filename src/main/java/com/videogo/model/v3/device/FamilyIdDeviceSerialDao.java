/*
 * Describes FamilyIdDeviceSerial to the generic RealmDao base. Its holder registers getter and
 * setter pairs by name for familyIdDeviceSerialInfo, deviceSerial and familyId, and makes
 * familyIdDeviceSerialInfo the key field. On request the holder copies all three values into a new
 * object. The DAO's String key type matches that key field, not deviceSerial.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class FamilyIdDeviceSerialDao extends RealmDao<FamilyIdDeviceSerial, String> {
    public FamilyIdDeviceSerialDao(DbSession session) {
        super(FamilyIdDeviceSerial.class, session);
    }

    @Override
    public ModelHolder<FamilyIdDeviceSerial, String> newModelHolder() {
        return new ModelHolder<FamilyIdDeviceSerial, String>() {
            {
                // The field name string must match the one callers pass to the base when looking
                // this field up.
                ModelField<FamilyIdDeviceSerial, String> familyIdDeviceSerialInfo = new ModelField<FamilyIdDeviceSerial, String>("familyIdDeviceSerialInfo") {
                    @Override
                    public String getFieldValue(FamilyIdDeviceSerial model) {
                        return model.getFamilyIdDeviceSerialInfo();
                    }

                    @Override
                    public void setFieldValue(FamilyIdDeviceSerial model, String newValue) {
                        model.setFamilyIdDeviceSerialInfo(newValue);
                    }
                };
                fields.put(familyIdDeviceSerialInfo.getFieldName(), familyIdDeviceSerialInfo);
                // Records are identified by familyIdDeviceSerialInfo rather than by deviceSerial
                // or familyId.
                keyField = familyIdDeviceSerialInfo;

                ModelField<FamilyIdDeviceSerial, String> deviceSerial = new ModelField<FamilyIdDeviceSerial, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(FamilyIdDeviceSerial model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(FamilyIdDeviceSerial model, String newValue) {
                        model.setDeviceSerial(newValue);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);

                // Typed Long because a generic type argument must be an object type; the value
                // passes between the base and the model's accessors as that object.
                ModelField<FamilyIdDeviceSerial, Long> familyId = new ModelField<FamilyIdDeviceSerial, Long>("familyId") {
                    @Override
                    public Long getFieldValue(FamilyIdDeviceSerial model) {
                        return model.getFamilyId();
                    }

                    @Override
                    public void setFieldValue(FamilyIdDeviceSerial model, Long newValue) {
                        model.setFamilyId(newValue);
                    }
                };
                fields.put(familyId.getFieldName(), familyId);
            }

            @Override
            public FamilyIdDeviceSerial copy(FamilyIdDeviceSerial old) {
                // Copies all three fields, the key included, into a new instance distinct from the
                // one passed in.
                FamilyIdDeviceSerial infoFile = new FamilyIdDeviceSerial();
                infoFile.setFamilyIdDeviceSerialInfo(old.getFamilyIdDeviceSerialInfo());
                infoFile.setDeviceSerial(old.getDeviceSerial());
                infoFile.setFamilyId(old.getFamilyId());
                return infoFile;
            }
        };
    }
}
