/*
 * Supplies RealmDao with field metadata for DorreLixMsgCategoryInfo, keyed by an Integer.
 * newModelHolder returns an anonymous ModelHolder whose instance initializer registers get/set
 * accessors for type, name, pic2x and pic3x in fields, each under its field name, and makes type
 * the keyField. copy builds a detached instance holding those same four values. items is neither
 * registered nor copied, so a copy always has null items.
 */
package com.dorrelix.message.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DorreLixMsgCategoryInfoDao extends RealmDao<DorreLixMsgCategoryInfo, Integer> {

    /**
     * The session is passed to RealmDao together with the model class that this DAO manages.
     */
    public DorreLixMsgCategoryInfoDao(DbSession dbSession) {
        super(DorreLixMsgCategoryInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DorreLixMsgCategoryInfo, Integer> newModelHolder() {
        // The initializer block runs for every holder created, so each holder builds its own set
        // of ModelField objects.
        return new ModelHolder<DorreLixMsgCategoryInfo, Integer>() {
            {
                // getFieldValue boxes the int type, and setFieldValue unboxes the value, so
                // passing a null Integer throws NullPointerException.
                ModelField typeField = new ModelField<DorreLixMsgCategoryInfo, Integer>("type") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgCategoryInfo modelObj) {
                        return modelObj.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgCategoryInfo modelObj, Integer value) {
                        modelObj.realmSet$type(value);
                    }
                };
                fields.put(typeField.getFieldName(), typeField);
                // type is the only key field, matching both the DAO's Integer key type and the
                // @PrimaryKey on the model.
                keyField = typeField;

                ModelField nameField = new ModelField<DorreLixMsgCategoryInfo, String>("name") {
                    @Override
                    public String getFieldValue(DorreLixMsgCategoryInfo modelObj) {
                        return modelObj.realmGet$name();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgCategoryInfo modelObj, String value) {
                        modelObj.realmSet$name(value);
                    }
                };
                fields.put(nameField.getFieldName(), nameField);

                // Both image variants are stored separately, and getPic on the model chooses
                // between them when the image is read.
                ModelField pic2xField = new ModelField<DorreLixMsgCategoryInfo, String>("pic2x") {
                    @Override
                    public String getFieldValue(DorreLixMsgCategoryInfo modelObj) {
                        return modelObj.realmGet$pic2x();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgCategoryInfo modelObj, String value) {
                        modelObj.realmSet$pic2x(value);
                    }
                };
                fields.put(pic2xField.getFieldName(), pic2xField);

                ModelField pic3xField = new ModelField<DorreLixMsgCategoryInfo, String>("pic3x") {
                    @Override
                    public String getFieldValue(DorreLixMsgCategoryInfo modelObj) {
                        return modelObj.realmGet$pic3x();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgCategoryInfo modelObj, String value) {
                        modelObj.realmSet$pic3x(value);
                    }
                };
                fields.put(pic3xField.getFieldName(), pic3xField);

            }

            // copy reads and writes through the realm accessors rather than the getters; for
            // example, getPic would return only one of pic2x and pic3x.
            @Override
            public DorreLixMsgCategoryInfo copy(DorreLixMsgCategoryInfo source) {
                // A plain new instance is not a RealmObjectProxy, so its constructor skips context
                // injection and the copy stays unmanaged.
                DorreLixMsgCategoryInfo target = new DorreLixMsgCategoryInfo();
                target.realmSet$type(source.realmGet$type());
                target.realmSet$name(source.realmGet$name());
                target.realmSet$pic2x(source.realmGet$pic2x());
                target.realmSet$pic3x(source.realmGet$pic3x());
                return target;
            }
        };
    }
}
