/*
 * Describes AutoUpgradeInfo to the RealmDao base class as a set of named ModelField accessors.
 * newModelHolder returns a holder whose initializer fills the fields map, keyed by field name,
 * with one entry per stored property. It also marks userId as the key field. The holder's copy
 * method makes a new standalone instance from an existing one.
 */
package com.videogo.model.v3.user;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class AutoUpgradeInfoDao extends RealmDao<AutoUpgradeInfo, String> {

    public AutoUpgradeInfoDao(DbSession dbSession) {
        super(AutoUpgradeInfo.class, dbSession);
    }

    @Override
    public ModelHolder<AutoUpgradeInfo, String> newModelHolder() {
        return new ModelHolder<AutoUpgradeInfo, String>() {
            {

                // The String key type matches the DAO's second type parameter and the @PrimaryKey
                // userId field.
                ModelField<AutoUpgradeInfo, String> keyField = new ModelField<AutoUpgradeInfo, String>("userId") {
                    @Override
                    public String getFieldValue(AutoUpgradeInfo entity) {
                        return entity.getUserId();
                    }

                    @Override
                    public void setFieldValue(AutoUpgradeInfo entity, String value) {
                        entity.setUserId(value);
                    }
                };
                // The key field goes into the general fields map as well as keyField, so it is
                // listed alongside the other properties.
                fields.put(keyField.getFieldName(), keyField);
                this.keyField = keyField;

                // Values pass through Integer, so autoboxing links them to the int getters and
                // setters. Passing a null value to setFieldValue would throw on unboxing.
                ModelField<AutoUpgradeInfo, Integer> autoUpdateField = new ModelField<AutoUpgradeInfo, Integer>("autoUpgrade") {
                    @Override
                    public Integer getFieldValue(AutoUpgradeInfo entity) {
                        return entity.getAutoUpgrade();
                    }

                    @Override
                    public void setFieldValue(AutoUpgradeInfo entity, Integer value) {
                        entity.setAutoUpgrade(value);
                    }
                };
                fields.put(autoUpdateField.getFieldName(), autoUpdateField);

                ModelField<AutoUpgradeInfo, Integer> timeTypeField = new ModelField<AutoUpgradeInfo, Integer>("timeType") {
                    @Override
                    public Integer getFieldValue(AutoUpgradeInfo entity) {
                        return entity.getTimeType();
                    }

                    @Override
                    public void setFieldValue(AutoUpgradeInfo entity, Integer value) {
                        entity.setTimeType(value);
                    }
                };
                fields.put(timeTypeField.getFieldName(), timeTypeField);

            }

            // Unlike AutoUpgradeInfo.copy, this also copies userId and returns a new object,
            // leaving oldEntity unchanged. oldEntity must not be null.
            @Override
            public AutoUpgradeInfo copy(AutoUpgradeInfo oldEntity) {
                AutoUpgradeInfo user = new AutoUpgradeInfo();
                user.setUserId(oldEntity.getUserId());
                user.setAutoUpgrade(oldEntity.getAutoUpgrade());
                user.setTimeType(oldEntity.getTimeType());
                return user;
            }
        };
    }
}
