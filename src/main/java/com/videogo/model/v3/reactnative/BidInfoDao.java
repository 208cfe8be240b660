/*
 * Tells the shared RealmDao base how to handle BidInfo records keyed by their String bid.
 * newModelHolder returns a holder that can make a detached copy of a model. Its instance
 * initializer registers one ModelField per persisted field in the holder's fields map, and the bid
 * field is also stored as keyField. Each ModelField reads and writes through the realmGet$ and
 * realmSet$ accessors. A field added to BidInfo must be added both to copy and to the
 * registrations here, or the base class will not see it.
 */
package com.videogo.model.v3.reactnative;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class BidInfoDao extends RealmDao<BidInfo, String> {
    public BidInfoDao(DbSession session) {
        // Gives the base the model class and the session it will work through.
        super(BidInfo.class, session);
    }

    @Override
    public ModelHolder<BidInfo, String> newModelHolder() {
        // Anonymous holder subclass; the initializer block below runs once for each holder this
        // method returns, filling that holder's keyField and fields.
        return new ModelHolder<BidInfo, String>() {
            @Override
            public BidInfo copy(BidInfo oldModel) {
                // Built with the plain constructor, so the copy is a standalone object. Its values
                // are read through the source's accessors, so a managed source yields its stored
                // values.
                BidInfo newModel = new BidInfo();
                newModel.realmSet$bid(oldModel.realmGet$bid());
                newModel.realmSet$flag(oldModel.realmGet$flag());
                newModel.realmSet$version(oldModel.realmGet$version());
                newModel.realmSet$downloadUrl(oldModel.realmGet$downloadUrl());
                newModel.realmSet$fileName(oldModel.realmGet$fileName());
                newModel.realmSet$fileHash(oldModel.realmGet$fileHash());
                newModel.realmSet$desc(oldModel.realmGet$desc());
                newModel.realmSet$expireTime(oldModel.realmGet$expireTime());
                return newModel;
            }

            {
                // The name string given here is what getFieldName returns and so becomes the map
                // key; it must match the BidInfo field name.
                keyField = new ModelField<BidInfo, String>("bid") {
                    @Override
                    public void setFieldValue(BidInfo model, String fieldValue) {
                        model.realmSet$bid(fieldValue);
                    }

                    @Override
                    public String getFieldValue(BidInfo model) {
                        return model.realmGet$bid();
                    }
                };
                // The key field is also put into fields, so it can be looked up by name like any
                // other field.
                fields.put(keyField.getFieldName(), keyField);
                // flag is boxed as Integer. setFieldValue unboxes it, so passing null throws a
                // NullPointerException.
                ModelField<BidInfo, Integer> flagField = new ModelField<BidInfo, Integer>("flag") {
                    @Override
                    public void setFieldValue(BidInfo model, Integer fieldValue) {
                        model.realmSet$flag(fieldValue);
                    }

                    @Override
                    public Integer getFieldValue(BidInfo model) {
                        return model.realmGet$flag();
                    }
                };
                // A repeated name in fields would replace the earlier entry, so each name must be
                // unique.
                fields.put(flagField.getFieldName(), flagField);
                ModelField<BidInfo, String> versionField = new ModelField<BidInfo, String>("version") {
                    @Override
                    public void setFieldValue(BidInfo model, String fieldValue) {
                        model.realmSet$version(fieldValue);
                    }

                    @Override
                    public String getFieldValue(BidInfo model) {
                        return model.realmGet$version();
                    }
                };
                fields.put(versionField.getFieldName(), versionField);
                // The entry is registered as "downloadUrl", matching the BidInfo field, whatever
                // the local variable is called.
                ModelField<BidInfo, String> downLoadUrlField = new ModelField<BidInfo, String>("downloadUrl") {
                    @Override
                    public void setFieldValue(BidInfo model, String fieldValue) {
                        model.realmSet$downloadUrl(fieldValue);
                    }

                    @Override
                    public String getFieldValue(BidInfo model) {
                        return model.realmGet$downloadUrl();
                    }
                };
                fields.put(downLoadUrlField.getFieldName(), downLoadUrlField);
                ModelField<BidInfo, String> fileNameField = new ModelField<BidInfo, String>("fileName") {
                    @Override
                    public void setFieldValue(BidInfo model, String fieldValue) {
                        model.realmSet$fileName(fieldValue);
                    }

                    @Override
                    public String getFieldValue(BidInfo model) {
                        return model.realmGet$fileName();
                    }
                };
                fields.put(fileNameField.getFieldName(), fileNameField);
                ModelField<BidInfo, String> fileHashField = new ModelField<BidInfo, String>("fileHash") {
                    @Override
                    public void setFieldValue(BidInfo model, String fieldValue) {
                        model.realmSet$fileHash(fieldValue);
                    }

                    @Override
                    public String getFieldValue(BidInfo model) {
                        return model.realmGet$fileHash();
                    }
                };
                fields.put(fileHashField.getFieldName(), fileHashField);
                ModelField<BidInfo, String> descField = new ModelField<BidInfo, String>("desc") {
                    @Override
                    public void setFieldValue(BidInfo model, String fieldValue) {
                        model.realmSet$desc(fieldValue);
                    }

                    @Override
                    public String getFieldValue(BidInfo model) {
                        return model.realmGet$desc();
                    }
                };
                fields.put(descField.getFieldName(), descField);
                // Boxed as Long; setFieldValue unboxes, so a null value throws a
                // NullPointerException.
                ModelField<BidInfo, Long> expireTimeField  = new ModelField<BidInfo, Long>("expireTime") {
                    @Override
                    public void setFieldValue(BidInfo model, Long fieldValue) {
                        model.realmSet$expireTime(fieldValue);
                    }

                    @Override
                    public Long getFieldValue(BidInfo model) {
                        return model.realmGet$expireTime();
                    }
                };
                // Eight entries in all, one per BidInfo field, including the key.
                fields.put(expireTimeField.getFieldName(),expireTimeField);
            }
        };
    }
}
