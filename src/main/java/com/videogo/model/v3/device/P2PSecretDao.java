/*
 * Describes P2PSecret to a RealmDao with a Void key type. It lists four columns, version, salt
 * index, expiry time and data, each as a ModelField with a getter and setter. No keyField is
 * assigned, which fits a model without a primary key, and copy returns a new instance holding the
 * same four values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class P2PSecretDao extends RealmDao<P2PSecret, Void> {
    public P2PSecretDao(DbSession session) {
        super(P2PSecret.class, session);
    }
    @Override
    public ModelHolder<P2PSecret, Void> newModelHolder() {
        return new ModelHolder<P2PSecret, Void>() {
            {
                    // version and saltIndex travel as boxed Integer values; a null passed to
                    // setFieldValue fails when it is unboxed into the int setters.
                    ModelField<P2PSecret,Integer> field_version =new ModelField<P2PSecret,Integer>("version"){

                @Override
                public Integer getFieldValue(P2PSecret m) {
                    return m.getVersion();
                }

                @Override
                public void setFieldValue(P2PSecret m, Integer value) {
                        m.setVersion(value);
                }
                };

                fields.put(field_version.getFieldName(),field_version);
                    ModelField<P2PSecret,Integer> field_saltIndex =new ModelField<P2PSecret,Integer>("saltIndex"){

                @Override
                public Integer getFieldValue(P2PSecret m) {
                    return m.getSaltIndex();
                }

                @Override
                public void setFieldValue(P2PSecret m, Integer value) {
                        m.setSaltIndex(value);
                }
                };

                fields.put(field_saltIndex.getFieldName(),field_saltIndex);
                    // The same rule holds for this Long, which is unboxed into the long parameter
                    // of setExpireTime.
                    ModelField<P2PSecret,Long> field_expireTime =new ModelField<P2PSecret,Long>("expireTime"){

                @Override
                public Long getFieldValue(P2PSecret m) {
                    return m.getExpireTime();
                }

                @Override
                public void setFieldValue(P2PSecret m, Long value) {
                        m.setExpireTime(value);
                }
                };

                fields.put(field_expireTime.getFieldName(),field_expireTime);
                    ModelField<P2PSecret,String> field_data =new ModelField<P2PSecret,String>("data"){

                @Override
                public String getFieldValue(P2PSecret m) {
                    return m.getData();
                }

                @Override
                public void setFieldValue(P2PSecret m, String value) {
                        m.setData(value);
                }
                };

                fields.put(field_data.getFieldName(),field_data);
            }
            // The bean getters read through realmGet$, so the values a proxy returns land in a
            // plain new object.
            @Override
            public P2PSecret copy(P2PSecret m) {
                P2PSecret r = new P2PSecret();
        r.setVersion(m.getVersion());
        r.setSaltIndex(m.getSaltIndex());
        r.setExpireTime(m.getExpireTime());
        r.setData(m.getData());
                return r;
            }
        };
    }
}
