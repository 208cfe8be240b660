/*
 * Describes MulLanInfo's four properties to a Realm-backed DAO keyed by String, with version as
 * the key field to match its @PrimaryKey annotation. The holder's initializer registers one
 * ModelField per property, and each reads and writes through the realmGet$/realmSet$ accessors.
 * The holder's copy method builds a new MulLanInfo that carries the same four values.
 */
package com.videogo.model.v3.file;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class MulLanInfoDao extends RealmDao<MulLanInfo, String> {

    public MulLanInfoDao(DbSession session) {
        super(MulLanInfo.class, session);
    }

    @Override
    public ModelHolder<MulLanInfo, String> newModelHolder() {
        return new ModelHolder<MulLanInfo, String>() {
            {
                // Registration order here is version, downloadUrl, fileMd5, updateType. This
                // differs from the Parcel order in MulLanInfo$$Parcelable, and the two are
                // independent of each other.
                ModelField<MulLanInfo, String> field;

                field = new ModelField<MulLanInfo, String>("version") {
                    @Override
                    public String getFieldValue(MulLanInfo obj) {
                        return obj.realmGet$version();
                    }

                    @Override
                    public void setFieldValue(MulLanInfo obj, String val) {
                        obj.realmSet$version(val);
                    }
                };
                fields.put(field.getFieldName(), field);
                // The key field has to be version, because it carries the DAO's String key type
                // and is MulLanInfo's primary key. Making downloadUrl or fileMd5 the key would key
                // the DAO on a column that Realm does not treat as unique.
                keyField = field;

                ModelField<MulLanInfo, String> field2;

                field2 = new ModelField<MulLanInfo, String>("downloadUrl") {
                    @Override
                    public String getFieldValue(MulLanInfo obj) {
                        return obj.realmGet$downloadUrl();
                    }

                    @Override
                    public void setFieldValue(MulLanInfo obj, String val) {
                        obj.realmSet$downloadUrl(val);
                    }
                };
                fields.put(field2.getFieldName(), field2);

                ModelField<MulLanInfo, String> field3;

                field3 = new ModelField<MulLanInfo, String>("fileMd5") {
                    @Override
                    public String getFieldValue(MulLanInfo obj) {
                        return obj.realmGet$fileMd5();
                    }

                    @Override
                    public void setFieldValue(MulLanInfo obj, String val) {
                        obj.realmSet$fileMd5(val);
                    }
                };
                fields.put(field3.getFieldName(), field3);

                ModelField<MulLanInfo, Integer> field4;

                // updateType is registered as Integer while the model stores an int. getFieldValue
                // boxes the value, for example 2 becomes Integer 2. setFieldValue unboxes val, so
                // passing null throws NullPointerException before the model is touched.
                field4 = new ModelField<MulLanInfo, Integer>("updateType") {
                    @Override
                    public Integer getFieldValue(MulLanInfo obj) {
                        return obj.realmGet$updateType();
                    }

                    @Override
                    public void setFieldValue(MulLanInfo obj, Integer val) {
                        obj.realmSet$updateType(val);
                    }
                };
                fields.put(field4.getFieldName(), field4);
            }

            @Override
            public MulLanInfo copy(MulLanInfo obj) {
                // Copies all four registered properties in registration order onto a plain
                // MulLanInfo, which is never a RealmObjectProxy. A property added above has to be
                // added here too, or the copy will not carry it.
                MulLanInfo result = new MulLanInfo();
                result.realmSet$version(obj.realmGet$version());
                result.realmSet$downloadUrl(obj.realmGet$downloadUrl());
                result.realmSet$fileMd5(obj.realmGet$fileMd5());
                result.realmSet$updateType(obj.realmGet$updateType());
                return result;
            }
        };
    }
}
