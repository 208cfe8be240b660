/*
 * Supplies RealmDao with field accessors and a copier for DorreLixDeviceWifiInfo. newModelHolder
 * builds a ModelHolder whose initializer puts eight named ModelField objects into the inherited
 * fields map and sets deviceSerial as keyField. These accessors use the model's public bean
 * getters and setters, which forward to the realmGet$ and realmSet$ methods. copy covers the same
 * eight properties, so a property added to the model needs an entry in both places.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * DAO for DorreLixDeviceWifiInfo records, keyed by the String deviceSerial.
 */
public class DorreLixDeviceWifiInfoDao extends RealmDao<DorreLixDeviceWifiInfo, String> {
    /**
     * Only the session and the model class go to the base; the DAO has no fields.
     */
    public DorreLixDeviceWifiInfoDao(DbSession session) {
        super(DorreLixDeviceWifiInfo.class, session);
    }

    @Override
    public ModelHolder<DorreLixDeviceWifiInfo, String> newModelHolder() {
        // Each call constructs a new anonymous holder, and its registrations run during that
        // construction.
        return new ModelHolder<DorreLixDeviceWifiInfo, String>() {
            {
                // The name string is what getFieldName returns, and so it is this field's key in
                // the put below.
                ModelField<DorreLixDeviceWifiInfo, String> deviceSerial = new ModelField<DorreLixDeviceWifiInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setDeviceSerial(value);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                // deviceSerial stays in the general field map and also becomes the key accessor,
                // whose String type matches the key type given to RealmDao.
                keyField = deviceSerial;

                ModelField<DorreLixDeviceWifiInfo, String> netName = new ModelField<DorreLixDeviceWifiInfo, String>("netName") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getNetName();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setNetName(value);
                    }
                };
                fields.put(netName.getFieldName(), netName);

                ModelField<DorreLixDeviceWifiInfo, String> netType = new ModelField<DorreLixDeviceWifiInfo, String>("netType") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getNetType();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setNetType(value);
                    }
                };
                fields.put(netType.getFieldName(), netType);

                ModelField<DorreLixDeviceWifiInfo, String> addr = new ModelField<DorreLixDeviceWifiInfo, String>("addr") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getAddr();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setAddr(value);
                    }
                };
                fields.put(addr.getFieldName(), addr);

                ModelField<DorreLixDeviceWifiInfo, String> mask = new ModelField<DorreLixDeviceWifiInfo, String>("mask") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getMask();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setMask(value);
                    }
                };
                fields.put(mask.getFieldName(), mask);

                ModelField<DorreLixDeviceWifiInfo, String> gateway = new ModelField<DorreLixDeviceWifiInfo, String>("gateway") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getGateway();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setGateway(value);
                    }
                };
                fields.put(gateway.getFieldName(), gateway);

                // signal is registered with Integer over a primitive int: getFieldValue autoboxes
                // the value, and setFieldValue unboxes its argument, so a null value throws
                // NullPointerException.
                ModelField<DorreLixDeviceWifiInfo, Integer> signal = new ModelField<DorreLixDeviceWifiInfo, Integer>("signal") {
                    @Override
                    public Integer getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getSignal();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, Integer value) {
                        model.setSignal(value);
                    }
                };
                fields.put(signal.getFieldName(), signal);

                ModelField<DorreLixDeviceWifiInfo, String> ssid = new ModelField<DorreLixDeviceWifiInfo, String>("ssid") {
                    @Override
                    public String getFieldValue(DorreLixDeviceWifiInfo model) {
                        return model.getSsid();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceWifiInfo model, String value) {
                        model.setSsid(value);
                    }
                };
                fields.put(ssid.getFieldName(), ssid);

            }

            // Starts from the no-argument constructor and sets all eight properties, the key
            // included; String references are assigned directly, so source and copy share them.
            @Override
            public DorreLixDeviceWifiInfo copy(DorreLixDeviceWifiInfo info) {
                DorreLixDeviceWifiInfo copy = new DorreLixDeviceWifiInfo();
                copy.setDeviceSerial(info.getDeviceSerial());
                copy.setNetName(info.getNetName());
                copy.setNetType(info.getNetType());
                copy.setAddr(info.getAddr());
                copy.setMask(info.getMask());
                copy.setGateway(info.getGateway());
                // signal is copied as an int, so the result holds 0 only when the source did.
                copy.setSignal(info.getSignal());
                copy.setSsid(info.getSsid());
                return copy;
            }
        };
    }
}
