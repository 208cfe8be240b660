/*
 * Realm DAO for SystemConfigInfo whose model holder exposes two named accessors: key, which is the
 * primary key, and pushAddr. Each accessor goes through the entity's getter and setter and is
 * stored in the holder's fields map by name. copy rebuilds an entity from both properties, so a
 * new property needs an accessor and a line in copy.
 */
package com.dorrelix.common.model.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Realm DAO for SystemConfigInfo, keyed by the Integer key.
 */
public class SystemConfigInfoDao extends RealmDao<SystemConfigInfo, Integer> {
    public SystemConfigInfoDao(DbSession dbSession) {
        super(SystemConfigInfo.class, dbSession);
    }

    @Override
    public ModelHolder<SystemConfigInfo, Integer> newModelHolder() {
        return new ModelHolder<SystemConfigInfo, Integer>() {
            private void addKey() {
                ModelField<SystemConfigInfo, Integer> key = new ModelField<SystemConfigInfo, Integer>("key") {
                    @Override
                    public Integer getFieldValue(SystemConfigInfo systemConfigInfo) {
                        return systemConfigInfo.getKey();
                    }

                    @Override
                    public void setFieldValue(SystemConfigInfo systemConfigInfo, Integer value) {
                        // setKey takes an int, so a null value here fails with a
                        // NullPointerException when it is unboxed.
                        systemConfigInfo.setKey(value);
                    }
                };
                this.fields.put(key.getFieldName(), key);
                // key is the only field set as keyField, in line with the @PrimaryKey on
                // SystemConfigInfo and the Integer key of the DAO.
                this.keyField = key;
            }

            private void addPushAddr() {
                ModelField<SystemConfigInfo, String> key = new ModelField<SystemConfigInfo, String>("pushAddr") {
                    @Override
                    public String getFieldValue(SystemConfigInfo systemConfigInfo) {
                        return systemConfigInfo.getPushAddr();
                    }

                    @Override
                    public void setFieldValue(SystemConfigInfo systemConfigInfo, String value) {
                        systemConfigInfo.setPushAddr(value);
                    }
                };
                this.fields.put(key.getFieldName(), key);
            }

            {
                // Fills the fields map and keyField as the holder is created, before
                // newModelHolder returns it.
                addKey();
                addPushAddr();
            }

            @Override
            public SystemConfigInfo copy(SystemConfigInfo model) {
                // Carries over both key and pushAddr, the same properties the holder registers.
                SystemConfigInfo entity = new SystemConfigInfo();
                entity.setKey(model.getKey());
                entity.setPushAddr(model.getPushAddr());
                return entity;
            }
        };
    }
}
