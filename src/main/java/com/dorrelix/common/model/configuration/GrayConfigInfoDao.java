/*
 * Data-access object for GrayConfigInfo with Integer keys, built on RealmDao. newModelHolder
 * returns a holder that maps each model field name to a pair of getter and setter accessors and
 * marks grayType as the key field. The holder also has a copy method that clones a model field by
 * field.
 */
package com.dorrelix.common.model.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class GrayConfigInfoDao extends RealmDao<GrayConfigInfo,Integer> {
    public GrayConfigInfoDao(DbSession dbSession) {
        super(GrayConfigInfo.class, dbSession);
    }

    @Override
    public ModelHolder<GrayConfigInfo, Integer> newModelHolder() {
        // A new holder is built on every call; its instance initializer registers the three fields
        // in order when it is constructed.
        return new ModelHolder<GrayConfigInfo, Integer>() {
            private void addGrayType() {
                // The name strings match the fields declared in GrayConfigInfo. setGrayType takes
                // an int, so a null Integer value passed to setFieldValue throws
                // NullPointerException on unboxing.
                ModelField<GrayConfigInfo, Integer> key = new ModelField<GrayConfigInfo, Integer>("grayType") {
                    @Override
                    public Integer getFieldValue(GrayConfigInfo grayConfigInfo) {
                        return grayConfigInfo.getGrayType();
                    }

                    @Override
                    public void setFieldValue(GrayConfigInfo grayConfigInfo, Integer value) {
                        grayConfigInfo.setGrayType(value);
                    }
                };
                this.fields.put(key.getFieldName(),key);
                // Only grayType is assigned as keyField, matching the @PrimaryKey field of the
                // model.
                this.keyField = key;
            }
            private void addSwitchStatus() {
                ModelField<GrayConfigInfo, String> key = new ModelField<GrayConfigInfo, String>("switchStatus") {
                    @Override
                    public String getFieldValue(GrayConfigInfo grayConfigInfo) {
                        return grayConfigInfo.getSwitchStatus();
                    }

                    @Override
                    public void setFieldValue(GrayConfigInfo grayConfigInfo, String value) {
                        grayConfigInfo.setSwitchStatus(value);
                    }
                };
                this.fields.put(key.getFieldName(),key);
            }
            private void addDesc() {
                ModelField<GrayConfigInfo, String> key = new ModelField<GrayConfigInfo, String>("desc") {
                    @Override
                    public String getFieldValue(GrayConfigInfo grayConfigInfo) {
                        return grayConfigInfo.getDesc();
                    }

                    @Override
                    public void setFieldValue(GrayConfigInfo grayConfigInfo, String value) {
                        grayConfigInfo.setDesc(value);
                    }
                };
                this.fields.put(key.getFieldName(),key);
            }

            {
                // Java runs this block after the ModelHolder constructor has finished, so the add
                // methods work on the fields and keyField inherited from an already constructed
                // ModelHolder.
                addGrayType();
                addSwitchStatus();
                addDesc();
            }
            @Override
            public GrayConfigInfo copy(GrayConfigInfo model) {
                // The copy is created with new, so it is a plain object not attached to any Realm,
                // and its three fields can still be read after the source object's Realm is
                // closed.
                GrayConfigInfo entity = new GrayConfigInfo();
                entity.setGrayType(model.getGrayType());
                entity.setSwitchStatus(model.getSwitchStatus());
                entity.setDesc(model.getDesc());
                return entity;
            }
        };
    }
}
