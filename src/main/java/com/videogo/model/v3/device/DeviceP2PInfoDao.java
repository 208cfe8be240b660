/*
 * Tells the Realm-backed DAO layer how to handle DeviceP2PInfo. The constructor passes the model
 * class and the session to RealmDao. newModelHolder returns a holder whose initializer registers
 * named accessors for deviceSerial, marked as the key, and for serverInfos, plus a copy method.
 * Unlike the noremind DAO, these accessors go through the model's public getters and setters,
 * except the list read, which uses realmGet$serverInfos so that it returns the RealmList type the
 * field expects.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

public class DeviceP2PInfoDao extends RealmDao<DeviceP2PInfo , String>{

    public DeviceP2PInfoDao(DbSession dbSession) {
        super(DeviceP2PInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceP2PInfo, String> newModelHolder() {
        return new ModelHolder<DeviceP2PInfo,String> (){{
            ModelField<DeviceP2PInfo,String> deviceSerial = new ModelField<DeviceP2PInfo,String>("deviceSerial") {
                @Override
                public String getFieldValue(DeviceP2PInfo genericInstance) {
                    return genericInstance.getDeviceSerial();
                }

                @Override
                public void setFieldValue(DeviceP2PInfo genericInstance, String value) {
                    genericInstance.setDeviceSerial(value);
                }
            };
            fields.put(deviceSerial.getFieldName(),deviceSerial);
            keyField = deviceSerial;

            ModelField<DeviceP2PInfo,RealmList<P2PServerInfo>> serverInfos =
                    new ModelField<DeviceP2PInfo,RealmList<P2PServerInfo>>("serverInfos") {
                @Override
                public RealmList<P2PServerInfo> getFieldValue(DeviceP2PInfo genericInstance) {
                    return genericInstance.realmGet$serverInfos();
                }

                @Override
                public void setFieldValue(DeviceP2PInfo genericInstance, RealmList<P2PServerInfo> value) {
                    // value has the static type RealmList, so the RealmList overload of
                    // setServerInfos is chosen. The list is stored as is, and null clears the
                    // field rather than being ignored as in the List overload.
                    genericInstance.setServerInfos(value);
                }
            };
            fields.put(serverInfos.getFieldName(),serverInfos);
        }

            @Override
            public DeviceP2PInfo copy(DeviceP2PInfo source) {
                DeviceP2PInfo deviceP2PInfo = new DeviceP2PInfo();
                deviceP2PInfo.setDeviceSerial(source.getDeviceSerial());
                // The same overload applies here, so the copy holds the very list that source
                // returns instead of a new RealmList.
                deviceP2PInfo.setServerInfos(source.realmGet$serverInfos());
                return deviceP2PInfo;
            }
        };
    }

}
