/*
 * DAO for PlayerTokenDataInfo on top of RealmDao, with the token string as key type.
 * newModelHolder describes the model to the base DAO: each field is a ModelField under its field
 * name, whose getter and setter go through the model's realm accessors, and token is also stored
 * as the key field. copy builds a new, unmanaged instance with the same three values.
 */
package com.videogo.data.bean;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class PlayerTokenDataInfoDao extends RealmDao<PlayerTokenDataInfo, String> {

    public PlayerTokenDataInfoDao(DbSession dbSession) {
        super(PlayerTokenDataInfo.class,dbSession);
    }

    @Override
    public ModelHolder<PlayerTokenDataInfo, String> newModelHolder() {
        return new ModelHolder<PlayerTokenDataInfo, String>(){
            {
                // The name "token" must match the model's field name, because the holder registers
                // it under this name and Realm queries use it.
                ModelField<PlayerTokenDataInfo,String> keyField = new ModelField<PlayerTokenDataInfo,String>("token"){

                    @Override
                    public String getFieldValue(PlayerTokenDataInfo model) {
                        return model.realmGet$token();
                    }

                    @Override
                    public void setFieldValue(PlayerTokenDataInfo model, String value) {
                        model.realmSet$token(value);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);
                // Setting the key field tells the base DAO which field holds the primary key that
                // matches the String key type.
                this.keyField = keyField;

                // The same raw variable is reused for each non-key field. The Long value types are
                // boxed and unboxed against the model's long accessors, so a null value passed to
                // a setter would fail when unboxed.
                ModelField field = new ModelField<PlayerTokenDataInfo,Long>("expireTime") {

                    @Override
                    public Long getFieldValue(PlayerTokenDataInfo model) {
                        return model.realmGet$expireTime();
                    }

                    @Override
                    public void setFieldValue(PlayerTokenDataInfo model, Long value) {
                        model.realmSet$expireTime(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                field = new ModelField<PlayerTokenDataInfo,Long>("updateTime") {
                    @Override
                    public Long getFieldValue(PlayerTokenDataInfo model) {
                        return model.realmGet$updateTime();
                    }

                    @Override
                    public void setFieldValue(PlayerTokenDataInfo model, Long value) {
                        model.realmSet$updateTime(value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            // Copies field by field into a fresh instance made with new, so the result is not a
            // RealmObjectProxy and is kept apart from the source object.
            @Override
            public PlayerTokenDataInfo copy(PlayerTokenDataInfo model) {
                PlayerTokenDataInfo newInstance = new PlayerTokenDataInfo();
                newInstance.realmSet$token(model.realmGet$token());
                newInstance.realmSet$expireTime(model.realmGet$expireTime());
                newInstance.realmSet$updateTime(model.realmGet$updateTime());
                return newInstance;
            }
        };
    }
}
