/*
 * Supplies the RealmDao base with the field metadata for DorreLixDeviceStatusExtInfo.
 * newModelHolder builds a holder whose fields map links each column name to a getter/setter pair,
 * names deviceSerial as the key field, and offers copy to duplicate a model field by field. The
 * four entries are registered in the holder's instance initializer, so they exist as soon as the
 * holder is constructed, before any caller reads fields or keyField.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Data access for DorreLixDeviceStatusExtInfo rows, keyed by the device serial as a String.
 */
public class DorreLixDeviceStatusExtInfoDao extends RealmDao<DorreLixDeviceStatusExtInfo, String> {


    /**
     * Passes the model class together with the session to RealmDao, so the base class knows which
     * model type this DAO serves and through which session it works.
     */
    public DorreLixDeviceStatusExtInfoDao(DbSession dbSession) {
        super(DorreLixDeviceStatusExtInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DorreLixDeviceStatusExtInfo, String> newModelHolder() {
        // A new holder, with newly built field objects, is created on each call; nothing is cached
        // here.
        return new ModelHolder<DorreLixDeviceStatusExtInfo, String>() {

            {
                // 使用内部类的好处是，可以直接获取成员变量
                ModelField<DorreLixDeviceStatusExtInfo, String> deviceSerialField = new ModelField<DorreLixDeviceStatusExtInfo, String>(
                        "deviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixDeviceStatusExtInfo model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusExtInfo model, String fieldValue) {
                        model.setDeviceSerial(fieldValue);
                    }
                };
                // Entries are keyed by the name string given to the ModelField constructor, so a
                // second field registered under the same name would replace the first.
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // The key field's value type is String, matching the id type declared on RealmDao,
                // which makes deviceSerial the identifier of each row.
                keyField = deviceSerialField;

                // The three status fields are Integer-typed, unlike the String key; each accessor
                // forwards straight to the model's matching getter or setter with no conversion.
                ModelField<DorreLixDeviceStatusExtInfo, Integer>upgradeAvailableField =  new ModelField<DorreLixDeviceStatusExtInfo, Integer>("upgradeAvailable") {

                        @Override
                        public Integer getFieldValue(DorreLixDeviceStatusExtInfo model) {
                            return model.getUpgradeAvailable();
                        }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusExtInfo model, Integer  fieldValue) {
                        model.setUpgradeAvailable(fieldValue);
                    }
                };
                fields.put(upgradeAvailableField.getFieldName(),upgradeAvailableField);

                ModelField<DorreLixDeviceStatusExtInfo, Integer>unnormalStatusField = new ModelField<DorreLixDeviceStatusExtInfo, Integer>("unnormalStatus") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusExtInfo model) {
                        return model.getUnnormalStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusExtInfo model, Integer fieldValue) {
                        model.setUnnormalStatus(fieldValue);
                    }
                };
                fields.put(unnormalStatusField.getFieldName(),unnormalStatusField);

                ModelField<DorreLixDeviceStatusExtInfo, Integer>offlineNotifyField = new ModelField<DorreLixDeviceStatusExtInfo, Integer>("offlineNotify") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceStatusExtInfo model) {
                        return model.getOfflineNotify();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceStatusExtInfo model, Integer fieldValue) {
                        model.setOfflineNotify(fieldValue);
                    }
                };
                fields.put(offlineNotifyField.getFieldName(),offlineNotifyField);


            }

            // Builds a fresh instance and copies the key and the three Integer values, so the
            // result carries the same four values that the fields map registers; a new column must
            // be added both here and in the initializer.
            @Override
            public DorreLixDeviceStatusExtInfo copy(DorreLixDeviceStatusExtInfo model) {
                DorreLixDeviceStatusExtInfo copy = new DorreLixDeviceStatusExtInfo();
                copy.setDeviceSerial(model.getDeviceSerial());
                copy.setUpgradeAvailable(model.getUpgradeAvailable());
                copy.setUnnormalStatus(model.getUnnormalStatus());
                copy.setOfflineNotify(model.getOfflineNotify());
                return copy;
            }
        };
    }
}
