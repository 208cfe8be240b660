/*
 * Realm DAO for message sub-categories, keyed by subType. newModelHolder describes the model to
 * the RealmDao base: one named accessor per field, the key field and a copy function. All of them
 * read and write through the realmGet$ and realmSet$ accessors.
 */
package com.dorrelix.message.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Keyed by the Integer sub-category type.
 */
public class DorreLixMsgSubCategoryInfoDao extends RealmDao<DorreLixMsgSubCategoryInfo, Integer> {

    public DorreLixMsgSubCategoryInfoDao(DbSession dbSession) {
        super(DorreLixMsgSubCategoryInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DorreLixMsgSubCategoryInfo, Integer> newModelHolder() {
        return new ModelHolder<DorreLixMsgSubCategoryInfo, Integer>() {
            {
                // Boxing to Integer lets the generic field API carry the int, but setting a null
                // value would throw NullPointerException on unboxing.
                ModelField subTypeField = new ModelField<DorreLixMsgSubCategoryInfo, Integer>("subType") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgSubCategoryInfo modelObj) {
                        return modelObj.realmGet$subType();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgSubCategoryInfo modelObj, Integer value) {
                        modelObj.realmSet$subType(value);
                    }
                };
                fields.put(subTypeField.getFieldName(), subTypeField);
                // The key field is subType, matching the model's @PrimaryKey.
                keyField = subTypeField;

                ModelField typeField = new ModelField<DorreLixMsgSubCategoryInfo, Integer>("type") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgSubCategoryInfo modelObj) {
                        return modelObj.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgSubCategoryInfo modelObj, Integer value) {
                        modelObj.realmSet$type(value);
                    }
                };
                fields.put(typeField.getFieldName(), typeField);
            }

            @Override
            public DorreLixMsgSubCategoryInfo copy(DorreLixMsgSubCategoryInfo source) {
                // copy builds a plain object with new rather than a managed one, and reads the
                // source through its accessors. A Realm-backed source therefore yields an
                // unmanaged copy with the same two values.
                DorreLixMsgSubCategoryInfo target = new DorreLixMsgSubCategoryInfo();
                target.realmSet$subType(source.realmGet$subType());
                target.realmSet$type(source.realmGet$type());
                return target;
            }
        };
    }
}
