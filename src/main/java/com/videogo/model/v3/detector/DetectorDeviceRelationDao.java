/*
 * Realm data-access object for DetectorDeviceRelation rows keyed by String. It hands the base DAO
 * a ModelHolder that describes three named fields, the key and the two serials, each as a
 * getter/setter pair. The holder also supplies a copy routine that builds a detached instance from
 * a managed one. The base class is expected to read and write rows through these field objects
 * instead of touching the model directly.
 */
package com.videogo.model.v3.detector;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DetectorDeviceRelationDao extends RealmDao<DetectorDeviceRelation, String> {
    public DetectorDeviceRelationDao(DbSession dbSession) {
        super(DetectorDeviceRelation.class, dbSession);
    }

    @Override
    public ModelHolder<DetectorDeviceRelation, String> newModelHolder() {
        // The instance-initializer block runs when the holder is created. It fills the holder's
        // inherited fields map and sets keyField before the DAO can use the holder.
        return new ModelHolder<DetectorDeviceRelation, String>() {
            {
                ModelField<DetectorDeviceRelation, String> fieldSerial = new ModelField<DetectorDeviceRelation, String>("key") {
                    @Override
                    public String getFieldValue(DetectorDeviceRelation obj) {
                        return obj.getKey();
                    }

                    @Override
                    public void setFieldValue(DetectorDeviceRelation obj, String newValue) {
                        // The key is assigned directly rather than through a setter, so the given
                        // value is stored as is and not rebuilt from the serials.
                        obj.key = newValue;
                    }
                };
                fields.put(fieldSerial.getFieldName(), fieldSerial);
                // Marks "key" as the field the base DAO treats as the primary key.
                keyField = fieldSerial;
                ModelField<DetectorDeviceRelation, String> fieldDetectorSubSerial = new ModelField<DetectorDeviceRelation, String>("detectorSubSerial") {
                    @Override
                    public String getFieldValue(DetectorDeviceRelation obj) {
                        return obj.getDetectorSubSerial();
                    }

                    @Override
                    public void setFieldValue(DetectorDeviceRelation obj, String newValue) {
                        // Setting either serial through this field calls the model setter. That
                        // setter rebuilds the key and overwrites any value written earlier through
                        // the "key" field.
                        obj.setDetectorSubSerial(newValue);
                    }
                };
                fields.put(fieldDetectorSubSerial.getFieldName(), fieldDetectorSubSerial);
                ModelField<DetectorDeviceRelation, String> fieldDeviceSerial = new ModelField<DetectorDeviceRelation, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DetectorDeviceRelation obj) {
                        return obj.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DetectorDeviceRelation obj, String newValue) {
                        obj.setDeviceSerial(newValue);
                    }
                };
                fields.put(fieldDeviceSerial.getFieldName(), fieldDeviceSerial);
            }

            @Override
            public DetectorDeviceRelation copy(DetectorDeviceRelation couple) {
                DetectorDeviceRelation c = new DetectorDeviceRelation();
                // The copied key does not survive this routine. The first setter changes it to,
                // say, "D1|null", and the second to "D1|S9", so the copy's key ends up derived
                // from its serials.
                c.key = couple.getKey();
                c.setDetectorSubSerial(couple.getDetectorSubSerial());
                c.setDeviceSerial(couple.getDeviceSerial());
                return c;
            }
        };
    }
}
