/*
 * Gives RealmDao the accessors for DeviceWeixinInfo: deviceSerial as the String key and
 * weixinQrcode as the other field. These ModelFields call the public getters and setters, which
 * forward to the same realmGet$/realmSet$ accessors the other DAOs use directly.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DeviceWeixinInfoDao extends RealmDao<DeviceWeixinInfo, String> {


    public DeviceWeixinInfoDao(DbSession dbSession) {
        super(DeviceWeixinInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DeviceWeixinInfo, String> newModelHolder() {
        return new ModelHolder<DeviceWeixinInfo, String>() {

            {
                ModelField<DeviceWeixinInfo, String> deviceSerialField = new ModelField<DeviceWeixinInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceWeixinInfo deviceWeixinInfo) {
                        return deviceWeixinInfo.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceWeixinInfo deviceWeixinInfo, String deviceSerial) {
                        deviceWeixinInfo.setDeviceSerial(deviceSerial);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // keyField must point at deviceSerial, the model's @PrimaryKey, to match the DAO's
                // String key type.
                this.keyField = deviceSerialField;
                ModelField<DeviceWeixinInfo, String> weixinQRCodeField = new ModelField<DeviceWeixinInfo, String>("weixinQrcode") {
                    @Override
                    public String getFieldValue(DeviceWeixinInfo deviceWeixinInfo) {
                        return deviceWeixinInfo.getWeixinQrcode();
                    }

                    @Override
                    public void setFieldValue(DeviceWeixinInfo deviceWeixinInfo, String weixinQrcode) {
                        deviceWeixinInfo.setWeixinQrcode(weixinQrcode);
                    }
                };
                fields.put(weixinQRCodeField.getFieldName(), weixinQRCodeField);
            }

            @Override
            public DeviceWeixinInfo copy(DeviceWeixinInfo deviceWeixinInfo) {
                // Uses the no-argument constructor and copies both fields, so the result is a
                // separate instance with the same key and weixinQrcode.
                DeviceWeixinInfo newDeviceWeixinInfo = new DeviceWeixinInfo();
                newDeviceWeixinInfo.setDeviceSerial(deviceWeixinInfo.getDeviceSerial());
                newDeviceWeixinInfo.setWeixinQrcode(deviceWeixinInfo.getWeixinQrcode());
                return newDeviceWeixinInfo;
            }
        };
    }

}
