/*
 * Binds ClientVersionInfo to the RealmDao base class, keyed by its int key, and supplies a
 * ModelHolder that names each persisted field. The holder builds eight ModelField adapters, each
 * reading and writing one property through the model's realmGet$/realmSet$ accessors. It stores
 * them by name in its fields map, marks the key adapter as keyField, and provides copy for making
 * a detached duplicate. The name strings equal the Java field names in ClientVersionInfo, so
 * renaming a field there means changing its string here too.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class ClientVersionInfoDao extends RealmDao<ClientVersionInfo, Integer>{
    /**
     * The session is handed to the base class together with the model class it serves.
     */
    public ClientVersionInfoDao(DbSession session) {
        super(ClientVersionInfo.class, session);
    }

    @Override
    public ModelHolder<ClientVersionInfo, Integer> newModelHolder() {
        return new ModelHolder<ClientVersionInfo, Integer>(){{
            // Integer matches the DAO's key type; setFieldValue unboxes its argument, so passing
            // null throws NullPointerException.
            ModelField<ClientVersionInfo,Integer> filed = new ModelField<ClientVersionInfo, Integer>("key") {
                @Override
                public Integer getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$key();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, Integer value) {
                    model.realmSet$key(value);
                }
            };
            fields.put(filed.getFieldName(), filed);
            // keyField must point at the adapter for the primary key field, and only this adapter
            // is assigned to it.
            keyField=filed;
            ModelField<ClientVersionInfo,String> f2 = new ModelField<ClientVersionInfo, String>("changeLog") {
                @Override
                public String getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$changeLog();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, String value) {
                    model.realmSet$changeLog(value);
                }
            };
            fields.put(f2.getFieldName(), f2);


            // Same unboxing rule as the key: a null value here throws NullPointerException.
            ModelField<ClientVersionInfo,Integer> f3 = new ModelField<ClientVersionInfo, Integer>("slienceUpdate") {
                @Override
                public Integer getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$slienceUpdate();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, Integer value) {
                    model.realmSet$slienceUpdate(value);
                }
            };
            fields.put(f3.getFieldName(), f3);

            ModelField<ClientVersionInfo,String> f4 = new ModelField<ClientVersionInfo, String>("latestVersion") {
                @Override
                public String getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$latestVersion();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, String value) {
                    model.realmSet$latestVersion(value);
                }
            };
            fields.put(f4.getFieldName(), f4);

            ModelField<ClientVersionInfo,String> f5 = new ModelField<ClientVersionInfo, String>("updatePackageMd5") {
                @Override
                public String getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$updatePackageMd5();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, String value) {
                    model.realmSet$updatePackageMd5(value);
                }
            };
            fields.put(f5.getFieldName(), f5);

            // Boxed as Long to match the long field; a null argument also fails on unboxing.
            ModelField<ClientVersionInfo,Long> f6 = new ModelField<ClientVersionInfo, Long>("updatePackageSize") {
                @Override
                public Long getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$updatePackageSize();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, Long value) {
                    model.realmSet$updatePackageSize(value);
                }
            };
            fields.put(f6.getFieldName(), f6);

            ModelField<ClientVersionInfo,String> f7 = new ModelField<ClientVersionInfo, String>("updatePackageUrl") {
                @Override
                public String getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$updatePackageUrl();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, String value) {
                    model.realmSet$updatePackageUrl(value);
                }
            };
            fields.put(f7.getFieldName(), f7);

            ModelField<ClientVersionInfo,Integer> f8 = new ModelField<ClientVersionInfo, Integer>("updateType") {
                @Override
                public Integer getFieldValue(ClientVersionInfo model) {
                    return model.realmGet$updateType();
                }

                @Override
                public void setFieldValue(ClientVersionInfo model, Integer value) {
                    model.realmSet$updateType(value);
                }
            };
            fields.put(f8.getFieldName(), f8);
        }

            // Builds a new unmanaged instance and copies all eight persisted values through the
            // accessors, so a managed source yields its stored values and the copy stays usable
            // without a Realm.
            @Override
            public ClientVersionInfo copy(ClientVersionInfo model) {
                ClientVersionInfo newModel= new ClientVersionInfo();
                newModel.realmSet$key(model.realmGet$key());
                newModel.realmSet$changeLog(model.realmGet$changeLog());
                newModel.realmSet$slienceUpdate(model.realmGet$slienceUpdate());
                newModel.realmSet$latestVersion(model.realmGet$latestVersion());
                newModel.realmSet$updatePackageMd5(model.realmGet$updatePackageMd5());
                newModel.realmSet$updatePackageSize(model.realmGet$updatePackageSize());
                newModel.realmSet$updatePackageUrl(model.realmGet$updatePackageUrl());
                newModel.realmSet$updateType(model.realmGet$updateType());
                return newModel;
            }
        };
    }
}
