/*
 * Provides the database access object for MsgSpInfo, keyed by its Integer type. newModelHolder
 * registers five ModelFields, one per property, in the holder's inherited fields map and marks
 * type as keyField. Those fields and copy go through MsgSpInfo's public getters and setters, which
 * delegate to the realmGet$/realmSet$ pair. Keep the registration and copy in step whenever
 * MsgSpInfo gains or loses a property.
 */
package com.videogo.model.v3.message;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Integer here matches both the key field's type argument and the int primary key declared on
 * MsgSpInfo.
 */
public class MsgSpInfoDao extends RealmDao<MsgSpInfo,Integer> {

    public MsgSpInfoDao(DbSession dbSession) {
        super(MsgSpInfo.class, dbSession);
    }

    @Override
    public ModelHolder<MsgSpInfo, Integer> newModelHolder() {
        return new ModelHolder<MsgSpInfo, Integer>(){
            {
                // This field handles the property named type, even though the variable is called
                // keyField. It is registered in the map and also stored as this.keyField.
                ModelField<MsgSpInfo, Integer> keyField = new ModelField<MsgSpInfo, Integer>("type") {
                    @Override
                    public Integer getFieldValue(MsgSpInfo entity) {
                        return entity.getType();
                    }

                    // setType takes an int, so passing a null Integer throws NullPointerException
                    // during unboxing.
                    @Override
                    public void setFieldValue(MsgSpInfo entity, Integer value) {
                        entity.setType(value);
                    }
                };
                fields.put(keyField.getFieldName(),keyField);
                this.keyField = keyField;

                // Registration order differs from MsgSpInfo's declaration order, and nothing in
                // this holder depends on that order.
                ModelField<MsgSpInfo, Boolean> displayField = new ModelField<MsgSpInfo, Boolean>("display") {
                    @Override
                    public Boolean getFieldValue(MsgSpInfo entity) {
                        return entity.isDisplay();
                    }

                    // setDisplay takes a boolean, so a null Boolean throws NullPointerException
                    // when it is unboxed.
                    @Override
                    public void setFieldValue(MsgSpInfo entity, Boolean value) {
                        entity.setDisplay(value);
                    }
                };
                fields.put(displayField.getFieldName(),displayField);

                ModelField<MsgSpInfo, String> serviceCodeField = new ModelField<MsgSpInfo, String>("serviceCode") {
                    @Override
                    public String getFieldValue(MsgSpInfo entity) {
                        return entity.getServiceCode();
                    }

                    @Override
                    public void setFieldValue(MsgSpInfo entity, String value) {
                        entity.setServiceCode(value);
                    }
                };
                fields.put(serviceCodeField.getFieldName(),serviceCodeField);

                ModelField<MsgSpInfo, String> linkTipField = new ModelField<MsgSpInfo, String>("linkTip") {
                    @Override
                    public String getFieldValue(MsgSpInfo entity) {
                        return entity.getLinkTip();
                    }

                    @Override
                    public void setFieldValue(MsgSpInfo entity, String value) {
                        entity.setLinkTip(value);
                    }
                };
                fields.put(linkTipField.getFieldName(),linkTipField);

                ModelField<MsgSpInfo, String> linkField = new ModelField<MsgSpInfo, String>("link") {
                    @Override
                    public String getFieldValue(MsgSpInfo entity) {
                        return entity.getLink();
                    }

                    @Override
                    public void setFieldValue(MsgSpInfo entity, String value) {
                        entity.setLink(value);
                    }
                };
                fields.put(linkField.getFieldName(),linkField);
            }

            // Returns a new MsgSpInfo with all five properties copied. Even a proxy source yields
            // a plain copy, because new creates exactly MsgSpInfo and its constructor then skips
            // the context injection. A null entity fails at the first getter call.
            @Override
            public MsgSpInfo copy(MsgSpInfo entity) {
                MsgSpInfo newEntity = new MsgSpInfo();
                newEntity.setType(entity.getType());
                newEntity.setDisplay(entity.isDisplay());
                newEntity.setServiceCode(entity.getServiceCode());
                newEntity.setLinkTip(entity.getLinkTip());
                newEntity.setLink(entity.getLink());
                return newEntity;
            }
        };
    }
}
