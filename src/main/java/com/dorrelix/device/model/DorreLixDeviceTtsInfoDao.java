/*
 * Describes each stored property of a DorreLixDeviceTtsInfo to the RealmDao base. newModelHolder
 * returns a ModelHolder whose instance initializer puts one named ModelField per property into the
 * inherited fields map and marks deviceSerial as keyField. Every ModelField reads and writes
 * through the model's realmGet$ and realmSet$ methods. The holder's copy method builds a new
 * instance from an existing one with those same accessors. The field registrations and the copy
 * lines cover the same nine properties, so a change to one list needs the same change to the
 * other.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * DAO for DorreLixDeviceTtsInfo records, keyed by the String deviceSerial. The field map is built
 * fresh each time newModelHolder runs.
 */
public class DorreLixDeviceTtsInfoDao extends RealmDao<DorreLixDeviceTtsInfo, String> {
    /**
     * The session and the model class go straight to RealmDao; the DAO keeps no state of its own.
     */
    public DorreLixDeviceTtsInfoDao(DbSession session) {
        super(DorreLixDeviceTtsInfo.class, session);
    }

    /**
     * The field registrations sit in an anonymous-class instance initializer, so they all run
     * while the holder is being constructed and are complete before this method returns it.
     */
    @Override
    public ModelHolder<DorreLixDeviceTtsInfo, String> newModelHolder() {
        return new ModelHolder<DorreLixDeviceTtsInfo, String>() {
            {
                // The name given to the ModelField constructor is what getFieldName returns, and
                // the put below uses it as this field's key in fields; the getter and setter call
                // the model's realmGet$ and realmSet$ methods directly.
                ModelField<DorreLixDeviceTtsInfo, String> deviceSerial = new ModelField<DorreLixDeviceTtsInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, String value) {
                        model.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                // deviceSerial is the only field assigned to keyField, and it is also kept in
                // fields, so it can be read and written by name like the others; its String type
                // matches the key type given to RealmDao.
                keyField = deviceSerial;

                ModelField<DorreLixDeviceTtsInfo, String> domain = new ModelField<DorreLixDeviceTtsInfo, String>("domain") {
                    @Override
                    public String getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$domain();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, String value) {
                        model.realmSet$domain(value);
                    }
                };
                fields.put(domain.getFieldName(), domain);

                ModelField<DorreLixDeviceTtsInfo, String> externalIp = new ModelField<DorreLixDeviceTtsInfo, String>("externalIp") {
                    @Override
                    public String getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$externalIp();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, String value) {
                        model.realmSet$externalIp(value);
                    }
                };
                fields.put(externalIp.getFieldName(), externalIp);

                ModelField<DorreLixDeviceTtsInfo, String> internalIp = new ModelField<DorreLixDeviceTtsInfo, String>("internalIp") {
                    @Override
                    public String getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$internalIp();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, String value) {
                        model.realmSet$internalIp(value);
                    }
                };
                fields.put(internalIp.getFieldName(), internalIp);

                // port is the first of three properties registered with Integer as the value type,
                // along with forceStreamType and isBackup; the other six are String.
                ModelField<DorreLixDeviceTtsInfo, Integer> port = new ModelField<DorreLixDeviceTtsInfo, Integer>("port") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$port();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, Integer value) {
                        model.realmSet$port(value);
                    }
                };
                fields.put(port.getFieldName(), port);

                ModelField<DorreLixDeviceTtsInfo, String> memo = new ModelField<DorreLixDeviceTtsInfo, String>("memo") {
                    @Override
                    public String getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$memo();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, String value) {
                        model.realmSet$memo(value);
                    }
                };
                fields.put(memo.getFieldName(), memo);

                ModelField<DorreLixDeviceTtsInfo, Integer> forceStreamType = new ModelField<DorreLixDeviceTtsInfo, Integer>("forceStreamType") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$forceStreamType();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, Integer value) {
                        model.realmSet$forceStreamType(value);
                    }
                };
                fields.put(forceStreamType.getFieldName(), forceStreamType);

                ModelField<DorreLixDeviceTtsInfo, Integer> isBackup = new ModelField<DorreLixDeviceTtsInfo, Integer>("isBackup") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$isBackup();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, Integer value) {
                        model.realmSet$isBackup(value);
                    }
                };
                fields.put(isBackup.getFieldName(), isBackup);

                // idcType is the last registration; a property added to the model needs a
                // ModelField here and a matching line in copy below.
                ModelField<DorreLixDeviceTtsInfo, String> idcType = new ModelField<DorreLixDeviceTtsInfo, String>("idcType") {
                    @Override
                    public String getFieldValue(DorreLixDeviceTtsInfo model) {
                        return model.realmGet$idcType();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceTtsInfo model, String value) {
                        model.realmSet$idcType(value);
                    }
                };
                fields.put(idcType.getFieldName(), idcType);
            }

            // Builds a new instance with the no-argument constructor and sets each of the nine
            // registered properties from the source, the key included; values are assigned as
            // references, so String values are shared between source and result.
            @Override
            public DorreLixDeviceTtsInfo copy(DorreLixDeviceTtsInfo info) {
                DorreLixDeviceTtsInfo copy = new DorreLixDeviceTtsInfo();
                // Because deviceSerial is copied as well, the result holds the same key value as
                // the source.
                copy.realmSet$deviceSerial(info.realmGet$deviceSerial());
                copy.realmSet$domain(info.realmGet$domain());
                copy.realmSet$externalIp(info.realmGet$externalIp());
                copy.realmSet$internalIp(info.realmGet$internalIp());
                copy.realmSet$port(info.realmGet$port());
                copy.realmSet$memo(info.realmGet$memo());
                copy.realmSet$forceStreamType(info.realmGet$forceStreamType());
                copy.realmSet$isBackup(info.realmGet$isBackup());
                copy.realmSet$idcType(info.realmGet$idcType());
                return copy;
            }
        };
    }
}
