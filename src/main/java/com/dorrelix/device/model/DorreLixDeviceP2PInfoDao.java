/*
 * Realm DAO for DorreLixDeviceP2PInfo, keyed by the String device serial and bound to a DbSession.
 * newModelHolder describes each persisted field by name, together with a getter/setter pair that
 * goes through the model's realm accessors. It marks deviceSerial as the key field and supplies
 * copy, which makes a new unmanaged instance from a source.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * Description :设备p2p信息访问接口
 */
public class DorreLixDeviceP2PInfoDao extends RealmDao<DorreLixDeviceP2PInfo, String> {
    /**
     * Passes the model class with the session so the base RealmDao knows which Realm type it
     * manages.
     */
    public DorreLixDeviceP2PInfoDao(DbSession session) {
        super(DorreLixDeviceP2PInfo.class, session);
    }

    @Override
    public ModelHolder<DorreLixDeviceP2PInfo, String> newModelHolder() {
        return new ModelHolder<DorreLixDeviceP2PInfo, String>() {
            {
                // The string "deviceSerial" is both the field's name and the map key it is
                // registered under in fields.
                ModelField<DorreLixDeviceP2PInfo, String> deviceSerialField = new ModelField<DorreLixDeviceP2PInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(DorreLixDeviceP2PInfo modelObj) {
                        return modelObj.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceP2PInfo modelObj, String value) {
                        modelObj.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // Makes the serial the key accessor, matching @PrimaryKey on the model and the
                // String id type of this DAO.
                keyField = deviceSerialField;

                // The list field is registered for name lookup like the serial, but it is not a
                // key.
                ModelField<DorreLixDeviceP2PInfo, RealmList<EZIoTP2PServerInfo>> serverInfosField = new ModelField<DorreLixDeviceP2PInfo, RealmList<EZIoTP2PServerInfo>>("serverInfos") {

                    @Override
                    public RealmList<EZIoTP2PServerInfo> getFieldValue(DorreLixDeviceP2PInfo modelObj) {
                        return modelObj.realmGet$serverInfos();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceP2PInfo modelObj, RealmList<EZIoTP2PServerInfo> value) {
                        modelObj.realmSet$serverInfos(value);
                    }
                };
                fields.put(serverInfosField.getFieldName(), serverInfosField);
            }

            @Override
            public DorreLixDeviceP2PInfo copy(DorreLixDeviceP2PInfo source) {
                // Builds a new unmanaged instance. The serial string and the RealmList reference
                // are assigned as they are, so the copy shares the source's list object rather
                // than getting its own list.
                DorreLixDeviceP2PInfo copy = new DorreLixDeviceP2PInfo();
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$serverInfos(source.realmGet$serverInfos());
                return copy;
            }
        };
    }
}
