/*
 * Gives RealmDao the field accessors and a copier for EZIoTP2PServerInfo. Its two fields, ip and
 * port, are read and written through the model's realmGet$ and realmSet$ methods. No keyField is
 * assigned, and the key type parameter is Void.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class EZIoTP2PServerInfoDao extends RealmDao<EZIoTP2PServerInfo, Void> {
    public EZIoTP2PServerInfoDao(DbSession session) {
        super(EZIoTP2PServerInfo.class, session);
    }

    @Override
    public ModelHolder<EZIoTP2PServerInfo, Void> newModelHolder() {
        return new ModelHolder<EZIoTP2PServerInfo, Void>() {
            {
                ModelField<EZIoTP2PServerInfo, String> ip = new ModelField<EZIoTP2PServerInfo, String>("ip") {
                    @Override
                    public String getFieldValue(EZIoTP2PServerInfo model) {
                        return model.realmGet$ip();
                    }

                    @Override
                    public void setFieldValue(EZIoTP2PServerInfo model, String value) {
                        model.realmSet$ip(value);
                    }
                };
                fields.put(ip.getFieldName(), ip);

                // port is registered with Integer over an int property, so setFieldValue unboxes
                // its argument and a null value throws NullPointerException.
                ModelField<EZIoTP2PServerInfo, Integer> port = new ModelField<EZIoTP2PServerInfo, Integer>("port") {
                    @Override
                    public Integer getFieldValue(EZIoTP2PServerInfo model) {
                        return model.realmGet$port();
                    }

                    @Override
                    public void setFieldValue(EZIoTP2PServerInfo model, Integer value) {
                        model.realmSet$port(value);
                    }
                };
                fields.put(port.getFieldName(), port);
            }

            @Override
            public EZIoTP2PServerInfo copy(EZIoTP2PServerInfo info) {
                // The copy reads the raw stored ip through realmGet$ip rather than getIp, so a
                // stored host name stays a host name in the copy instead of being resolved.
                EZIoTP2PServerInfo copy = new EZIoTP2PServerInfo();
                copy.realmSet$ip(info.realmGet$ip());
                copy.realmSet$port(info.realmGet$port());
                return copy;
            }
        };
    }
}
