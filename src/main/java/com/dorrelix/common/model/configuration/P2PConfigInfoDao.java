/*
 * Realm DAO whose model holder describes P2PConfigInfo one property at a time. Each ModelField
 * reads and writes a single property through the entity's getter and setter and is registered in
 * the holder's fields map by name. key is also marked as the key field, matching the Integer key
 * type of the DAO. copy rebuilds an entity from the same five properties, so the field list and
 * copy must change together.
 */
package com.dorrelix.common.model.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Realm DAO for P2PConfigInfo, keyed by the Integer key.
 */
public class P2PConfigInfoDao extends RealmDao<P2PConfigInfo, Integer> {
    /**
     * Hands the model class and the given DbSession to RealmDao.
     */
    public P2PConfigInfoDao(DbSession dbSession) {
        super(P2PConfigInfo.class, dbSession);
    }

    @Override
    public ModelHolder<P2PConfigInfo, Integer> newModelHolder() {
        // Each call returns a new holder whose fields map and keyField are filled by the
        // initializer block below.
        return new ModelHolder<P2PConfigInfo, Integer>() {
            private void addKey() {
                ModelField<P2PConfigInfo, Integer> key = new ModelField<P2PConfigInfo, Integer>("key") {
                    @Override
                    public Integer getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getKey();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, Integer value) {
                        p2PConfigInfo.setKey(value);
                    }
                };
                // The field is registered under the name passed to its constructor, so lookups by
                // name must use that exact string.
                this.fields.put(key.getFieldName(), key);
                // Only addKey assigns keyField, so key is the one property the holder treats as a
                // row's identity.
                this.keyField = key;
            }

            // ticket, expireTime, refreshTime and secret are registered for lookup by name but are
            // never set as keyField.
            private void addTicket() {
                ModelField<P2PConfigInfo, String> key = new ModelField<P2PConfigInfo, String>("ticket") {
                    @Override
                    public String getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getTicket();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, String value) {
                        p2PConfigInfo.setTicket(value);
                    }
                };
                this.fields.put(key.getFieldName(), key);
            }

            private void addSecret() {
                // Unlike the scalar fields, this accessor carries the nested P2PSecret object.
                ModelField<P2PConfigInfo, P2PSecret> key = new ModelField<P2PConfigInfo, P2PSecret>("secret") {
                    @Override
                    public P2PSecret getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getSecret();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, P2PSecret value) {
                        p2PConfigInfo.setSecret(value);
                    }
                };
                this.fields.put(key.getFieldName(), key);
            }

            private void addExpireTime() {
                ModelField<P2PConfigInfo, Long> key = new ModelField<P2PConfigInfo, Long>("expireTime") {
                    @Override
                    public Long getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getExpireTime();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, Long value) {
                        p2PConfigInfo.setExpireTime(value);
                    }
                };
                this.fields.put(key.getFieldName(), key);
            }

            private void addRefreshTime() {
                ModelField<P2PConfigInfo, Long> key = new ModelField<P2PConfigInfo, Long>("refreshTime") {
                    @Override
                    public Long getFieldValue(P2PConfigInfo p2PConfigInfo) {
                        return p2PConfigInfo.getRefreshTime();
                    }

                    @Override
                    public void setFieldValue(P2PConfigInfo p2PConfigInfo, Long value) {
                        p2PConfigInfo.setRefreshTime(value);
                    }
                };
                this.fields.put(key.getFieldName(), key);
            }

            {
                // Runs when the holder is created, so every field is registered and keyField is
                // set before newModelHolder returns the holder; addKey must stay in this block or
                // the holder has no key field.
                addKey();
                addTicket();
                addSecret();
                addExpireTime();
                addRefreshTime();
            }

            @Override
            public P2PConfigInfo copy(P2PConfigInfo model) {
                // Copies exactly the five properties registered above; a property added to the
                // holder but not here would be missing from copies.
                P2PConfigInfo entity = new P2PConfigInfo();
                entity.setKey(model.getKey());
                entity.setTicket(model.getTicket());
                entity.setSecret(model.getSecret());
                entity.setExpireTime(model.getExpireTime());
                entity.setRefreshTime(model.getRefreshTime());
                return entity;
            }
        };
    }
}
