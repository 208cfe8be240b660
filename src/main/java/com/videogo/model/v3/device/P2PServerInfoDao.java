/*
 * Describes P2PServerInfo to a RealmDao with a Void key type and no keyField, listing its ip and
 * port columns and copying both values into a new object.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class P2PServerInfoDao extends RealmDao<P2PServerInfo, Void> {
    public P2PServerInfoDao(DbSession session) {
        super(P2PServerInfo.class, session);
    }
    @Override
    public ModelHolder<P2PServerInfo, Void> newModelHolder() {
        return new ModelHolder<P2PServerInfo, Void>() {
            {
                    ModelField<P2PServerInfo,String> field_ip =new ModelField<P2PServerInfo,String>("ip"){

                @Override
                public String getFieldValue(P2PServerInfo m) {
                    // realmGet$ip is used rather than getIp, so the column value is the stored
                    // string and no host name lookup runs.
                    return m.realmGet$ip();
                }

                @Override
                public void setFieldValue(P2PServerInfo m, String value) {
                        m.setIp(value);
                }
                };

                fields.put(field_ip.getFieldName(),field_ip);
                    // The port is boxed as an Integer; a null passed to setFieldValue fails on
                    // unboxing into setPort's int.
                    ModelField<P2PServerInfo,Integer> field_port =new ModelField<P2PServerInfo,Integer>("port"){

                @Override
                public Integer getFieldValue(P2PServerInfo m) {
                    return m.getPort();
                }

                @Override
                public void setFieldValue(P2PServerInfo m, Integer value) {
                        m.setPort(value);
                }
                };

                fields.put(field_port.getFieldName(),field_port);
            }
            @Override
            public P2PServerInfo copy(P2PServerInfo m) {
                P2PServerInfo r = new P2PServerInfo();
        // The same raw read is used here, so the copy keeps a host name as it was stored instead
        // of its resolved address.
        r.setIp(m.realmGet$ip());
        r.setPort(m.getPort());
                return r;
            }
        };
    }
}
