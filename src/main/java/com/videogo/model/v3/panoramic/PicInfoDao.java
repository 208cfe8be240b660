/*
 * Data-access object for PicInfo, whose model holder registers index and picUrl as named
 * ModelFields and copies instances field by field. The key type is Void and no keyField is set,
 * which matches PicInfo having no primary key.
 */
package com.videogo.model.v3.panoramic;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class PicInfoDao extends RealmDao<PicInfo, Void>{

    public PicInfoDao(DbSession session) {
        super(PicInfo.class, session);
    }

    @Override
    public ModelHolder<PicInfo, Void> newModelHolder() {
        return new ModelHolder<PicInfo, Void>() {

            {
                // setFieldValue unboxes the Integer into setIndex, so a null value throws
                // NullPointerException.
                ModelField indexField = new ModelField<PicInfo, Integer>("index") {

                    @Override
                    public Integer getFieldValue(PicInfo instance) {
                        return instance.getIndex();
                    }

                    @Override
                    public void setFieldValue(PicInfo instance, Integer val) {
                        instance.setIndex(val);
                    }
                };
                fields.put(indexField.getFieldName(), indexField);

                ModelField picUrlField = new ModelField<PicInfo, String>("picUrl") {

                    @Override
                    public String getFieldValue(PicInfo instance) {
                        return instance.getPicUrl();
                    }

                    @Override
                    public void setFieldValue(PicInfo instance, String val) {
                        instance.setPicUrl(val);
                    }
                };
                fields.put(picUrlField.getFieldName(), picUrlField);
            }

            @Override
            public PicInfo copy(PicInfo oldVal) {
                // Both fields are an int and a String, which are immutable values, so this copy
                // shares no mutable state with oldVal.
                PicInfo newVal = new PicInfo();
                newVal.setIndex(oldVal.getIndex());
                newVal.setPicUrl(oldVal.getPicUrl());
                return  newVal;
            }
        };
    }
}
