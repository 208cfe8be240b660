/*
 * Data access for VoiceInfo rows with String keys, built on RealmDao and a DbSession.
 * newModelHolder describes the model field by field. Each of the eight persisted fields becomes a
 * ModelField with a name and a get/set pair routed through the realmGet$ and realmSet$ accessors,
 * registered in the holder's fields under that name. The "key" field is also set as keyField. copy
 * builds a new VoiceInfo carrying all eight values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class VoiceInfoDao extends RealmDao<VoiceInfo, String> {

    /**
     * The base class gets the model class together with the session it works through.
     */
    public VoiceInfoDao(DbSession dbSession) {
        super(VoiceInfo.class, dbSession);
    }

    @Override
    public ModelHolder<VoiceInfo, String> newModelHolder() {
        // The holder is an anonymous subclass whose instance initializer fills the inherited
        // fields map and keyField before it is returned.
        return new ModelHolder<VoiceInfo, String>() {
            {
                // Each ModelField name matches the VoiceInfo field it reads and writes.
                ModelField<VoiceInfo, ?> field = new ModelField<VoiceInfo, String>("key") {
                    @Override
                    public String getFieldValue(VoiceInfo object) {
                        return object.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, String value) {
                        object.realmSet$key(value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // The cast narrows the wildcard-typed local to the String key type the DAO is
                // declared with. This makes "key" the holder's key field.
                keyField = (ModelField<VoiceInfo, String>) field;

                // For Integer, Long and Boolean fields, the getter boxes the primitive and the
                // setter unboxes it. A null value passed to any of these setters throws
                // NullPointerException.
                field = new ModelField<VoiceInfo, Integer>("voiceId") {
                    @Override
                    public Integer getFieldValue(VoiceInfo object) {
                        return object.realmGet$voiceId();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, Integer value) {
                        object.realmSet$voiceId(value);
                    }
                };
                // Each field is registered under the name it was built with, read back through
                // getFieldName.
                fields.put(field.getFieldName(), field);

                field = new ModelField<VoiceInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(VoiceInfo object) {
                        return object.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, String value) {
                        object.realmSet$deviceSerial(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                field = new ModelField<VoiceInfo, String>("voiceName") {
                    @Override
                    public String getFieldValue(VoiceInfo object) {
                        return object.realmGet$voiceName();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, String value) {
                        object.realmSet$voiceName(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                field = new ModelField<VoiceInfo, String>("voiceUrl") {
                    @Override
                    public String getFieldValue(VoiceInfo object) {
                        return object.realmGet$voiceUrl();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, String value) {
                        object.realmSet$voiceUrl(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                // status is a plain int with no range check here.
                field = new ModelField<VoiceInfo, Integer>("status") {
                    @Override
                    public Integer getFieldValue(VoiceInfo object) {
                        return object.realmGet$status();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, Integer value) {
                        object.realmSet$status(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                field = new ModelField<VoiceInfo, Long>("time") {
                    @Override
                    public Long getFieldValue(VoiceInfo object) {
                        return object.realmGet$time();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, Long value) {
                        object.realmSet$time(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                // The field name "isChecked" is the same as the Java field name.
                field = new ModelField<VoiceInfo, Boolean>("isChecked") {
                    @Override
                    public Boolean getFieldValue(VoiceInfo object) {
                        return object.realmGet$isChecked();
                    }

                    @Override
                    public void setFieldValue(VoiceInfo object, Boolean value) {
                        object.realmSet$isChecked(value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            // Builds a new VoiceInfo, which is not a RealmObjectProxy, so its constructor skips
            // context injection. All values are read through the source's accessors, so the copy
            // holds whatever those return.
            @Override
            public VoiceInfo copy(VoiceInfo object) {
                VoiceInfo copy = new VoiceInfo();
                // The key is copied through realmSet$key rather than rebuilt by the setters. The
                // copy keeps the source's key exactly, even if it differs from serial "|" voiceId.
                copy.realmSet$key(object.realmGet$key());
                copy.realmSet$voiceId(object.realmGet$voiceId());
                copy.realmSet$deviceSerial(object.realmGet$deviceSerial());
                copy.realmSet$voiceName(object.realmGet$voiceName());
                copy.realmSet$voiceUrl(object.realmGet$voiceUrl());
                copy.realmSet$status(object.realmGet$status());
                copy.realmSet$time(object.realmGet$time());
                copy.realmSet$isChecked(object.realmGet$isChecked());

                return copy;
            }
        };
    }
}
