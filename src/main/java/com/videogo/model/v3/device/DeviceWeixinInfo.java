/*
 * Stores the weixinQrcode text for one device as a Realm record with deviceSerial as the primary
 * key. Its accessors route through realmGet$/realmSet$ so that a Realm proxy can stand in for the
 * fields. Both constructors inject the proxy context before doing anything else.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceWeixinInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DeviceWeixinInfo implements RealmModel, com_videogo_model_v3_device_DeviceWeixinInfoRealmProxyInterface {

    /**
     * 设备序列号字段
     */
    @PrimaryKey
    public String deviceSerial;

    /**
     * 微信二维码字段
     */
    public String weixinQrcode;

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getWeixinQrcode() {
        return realmGet$weixinQrcode();
    }

    public void setWeixinQrcode(String weixinQrcode) {
        realmSet$weixinQrcode(weixinQrcode);
    }

    /**
     * The context is injected first so that, on a proxy, realmSet$deviceSerial runs against an
     * injected context.
     */
    public DeviceWeixinInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    @Override
    public String realmGet$deviceSerial() {
        return this.deviceSerial;
    }

    @Override
    public String realmGet$weixinQrcode() {
        return this.weixinQrcode;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$weixinQrcode(String weixinQrcode) {
    	this.weixinQrcode = weixinQrcode;
    }

    /**
     * The Parcelable reader and the DAO copy create instances with this constructor and fill in
     * deviceSerial afterwards.
     */
    public DeviceWeixinInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }
}
