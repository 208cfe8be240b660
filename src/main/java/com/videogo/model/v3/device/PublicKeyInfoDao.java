/*
 * Describes PublicKeyInfo to the Realm-backed DAO. The holder registers accessor pairs for key and
 * version and a copy routine, and sets no key field, which matches the Void key type.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class PublicKeyInfoDao extends RealmDao<PublicKeyInfo, Void> {

    public PublicKeyInfoDao(DbSession dbSession) {
        super(PublicKeyInfo.class, dbSession);
    }

    @Override
    public ModelHolder<PublicKeyInfo, Void> newModelHolder() {
        // Fields are registered in the instance initializer, so they exist as soon as
        // newModelHolder returns the holder.
        return new ModelHolder<PublicKeyInfo, Void>() {
            {
                ModelField field = new ModelField<PublicKeyInfo, String>("key") {
                    @Override
                    public String getFieldValue(PublicKeyInfo elem) {
                        return elem.getKey();
                    }

                    @Override
                    public void setFieldValue(PublicKeyInfo elem, String value) {
                        elem.setKey(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                // version is stored as an int, so values pass through Integer here. A null Integer
                // given to setFieldValue would throw on unboxing.
                field = new ModelField<PublicKeyInfo, Integer>("version") {
                    @Override
                    public Integer getFieldValue(PublicKeyInfo devCap) {
                        return devCap.getVersion();
                    }

                    @Override
                    public void setFieldValue(PublicKeyInfo elem, Integer value) {
                        elem.setVersion(value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            @Override
            public PublicKeyInfo copy(PublicKeyInfo publicKeyInfo) {
                // The copy goes through setKey, so the key passes through the same Base64 decode
                // call as any other assignment.
                PublicKeyInfo copy = new PublicKeyInfo();
                copy.setKey(publicKeyInfo.getKey());
                copy.setVersion(publicKeyInfo.getVersion());
                return copy;
            }
        };
    }
}
