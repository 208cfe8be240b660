/*
 * Maps P2PConfigInfo rows for RealmDao under the Integer key named key. newModelHolder builds a
 * ModelHolder that registers accessors for five properties: key, refreshTime, expireTime, ticket
 * and secret. It sets the key accessor as keyField and defines copy to rebuild an instance from
 * those same five values. Accessors use the model's public getters and setters, which forward to
 * realmGet$/realmSet$. A new property on P2PConfigInfo needs both a new registration and a new
 * line in copy.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;
import com.videogo.model.v3.device.P2PSecret;

/**
 * Integer here must match the value type of the ModelField assigned to keyField, which wraps the
 * int key.
 */
public class P2PConfigInfoDao extends RealmDao<P2PConfigInfo, Integer> {

    public P2PConfigInfoDao(DbSession dbSession) {
        super(P2PConfigInfo.class, dbSession);
    }

    @Override
    public ModelHolder<P2PConfigInfo, Integer> newModelHolder() {
        return new ModelHolder<P2PConfigInfo, Integer>() {
            {
                // Reads box the int key into an Integer; a null value passed to setFieldValue
                // would throw NullPointerException when unboxed for setKey.
                ModelField<P2PConfigInfo, Integer> keyModelField = new ModelField<P2PConfigInfo, Integer>("key") {
                    @Override
                    public Integer getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getKey();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, Integer value) {
                        p2PConfigInfo.setKey(value);
                    }
                };
                fields.put(keyModelField.getFieldName(), keyModelField);
                keyField = keyModelField;

                // Both time fields are exposed as Long while setRefreshTime and setExpireTime take
                // long, so the same null rule applies; no unit or range check is made here.
                ModelField<P2PConfigInfo, Long> refreshTimeModelField = new ModelField<P2PConfigInfo, Long>("refreshTime") {
                    @Override
                    public Long getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getRefreshTime();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, Long value) {
                        p2PConfigInfo.setRefreshTime(value);
                    }
                };
                fields.put(refreshTimeModelField.getFieldName(), refreshTimeModelField);

                ModelField<P2PConfigInfo, Long> expireTimeModelField = new ModelField<P2PConfigInfo, Long>("expireTime") {
                    @Override
                    public Long getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getExpireTime();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, Long value) {
                        p2PConfigInfo.setExpireTime(value);
                    }
                };
                fields.put(expireTimeModelField.getFieldName(), expireTimeModelField);

                ModelField<P2PConfigInfo, String> ticketModelField = new ModelField<P2PConfigInfo, String>("ticket") {
                    @Override
                    public String getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getTicket();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, String value) {
                        p2PConfigInfo.setTicket(value);
                    }
                };
                fields.put(ticketModelField.getFieldName(), ticketModelField);

                // secret is registered like the scalar fields, so the holder gets and sets the
                // P2PSecret object as a whole rather than its inner values.
                ModelField<P2PConfigInfo, P2PSecret> secretModelField = new ModelField<P2PConfigInfo, P2PSecret>("secret") {
                    @Override
                    public P2PSecret getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getSecret();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, P2PSecret value) {
                        p2PConfigInfo.setSecret(value);
                    }
                };
                fields.put(secretModelField.getFieldName(), secretModelField);
            }

            // The copy is made with new and filled through the setters. secret is passed on as the
            // object getSecret returns, without copying its contents here.
            @Override
            public P2PConfigInfo copy(P2PConfigInfo p2PConfigInfo) {
                P2PConfigInfo p2PConfigInfoCopy = new P2PConfigInfo();
                p2PConfigInfoCopy.setKey(p2PConfigInfo.getKey());
                p2PConfigInfoCopy.setRefreshTime(p2PConfigInfo.getRefreshTime());
                p2PConfigInfoCopy.setExpireTime(p2PConfigInfo.getExpireTime());
                p2PConfigInfoCopy.setTicket(p2PConfigInfo.getTicket());
                p2PConfigInfoCopy.setSecret(p2PConfigInfo.getSecret());
                return p2PConfigInfoCopy;
            }
        };
    }
}
