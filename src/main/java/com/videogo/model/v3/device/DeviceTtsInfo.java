/*
 * Holds server details for one device (domain, internal and external IP, port and related values)
 * as a Realm record keyed by deviceSerial, which Parceler serializes field by field. Each public
 * getter and setter routes through the realmGet$/realmSet$ accessors; on this plain class those
 * just read and write the public fields. The DAO and the Parcelable wrapper call those accessors
 * directly. getDomain is the only getter with logic, and the two conversion methods at the end
 * copy values to and from the device-SDK form.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixDeviceTtsInfo;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DeviceTtsInfo implements RealmModel, com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface {

    /**
     * 设备序列号字段
     */
    @PrimaryKey
    public String deviceSerial;

    /**
     * 域名字段
     */
    public String domain;

    /**
     * 外网ip字段
     */
    public String externalIp;

    /**
     * 强制流类型字段
     */
    public int forceStreamType;

    /**
     * This field is stored and copied as opaque text; nothing in this class reads its content.
     */
    public String idcType;

    /**
     * 内网ip字段
     */
    public String internalIp;

    /**
     * 是否备份字段
     */
    public int isBackup;

    /**
     * 备注字段
     */
    public String memo;

    /**
     * 端口字段
     */
    public int port;

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    /**
     * Resolves the domain to a public IP when possible, otherwise returns the stored domain.
     */
    public String getDomain() {
        if (!CommonUtils.isIp(realmGet$domain())) {
            try {
                String domainIp;
                // The lookup runs again on every call, because nothing caches the result and the
                // stored domain is never overwritten.
                domainIp = ConnectionDetector.getInetAddress(realmGet$domain(), true);
                if (domainIp != null && CommonUtils.isIp(domainIp) && !CommonUtils.internalIp(domainIp) && !domainIp.contains("0.0.0.0")) {
                    return domainIp;
                }
            } catch (Exception e) {
                // The exception is only printed, and the caller still gets the stored domain.
                e.printStackTrace();
            }
        }
        return realmGet$domain();
    }

    public String getExternalIp() {
        return realmGet$externalIp();
    }

    public int getForceStreamType() {
        return realmGet$forceStreamType();
    }

    public String getIdcType() {
        return realmGet$idcType();
    }

    public String getInternalIp() {
        return realmGet$internalIp();
    }

    public int getIsBackup() {
        return realmGet$isBackup();
    }

    public String getMemo() {
        return realmGet$memo();
    }

    public int getPort() {
        return realmGet$port();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setDomain(String domain) {
        realmSet$domain(domain);
    }

    public void setExternalIp(String externalIp) {
        realmSet$externalIp(externalIp);
    }

    public void setForceStreamType(int forceStreamType) {
        realmSet$forceStreamType(forceStreamType);
    }

    public void setIdcType(String idcType) {
        realmSet$idcType(idcType);
    }

    public void setInternalIp(String internalIp) {
        realmSet$internalIp(internalIp);
    }

    public void setIsBackup(int isBackup) {
        realmSet$isBackup(isBackup);
    }

    public void setMemo(String memo) {
        realmSet$memo(memo);
    }

    public void setPort(int port) {
        realmSet$port(port);
    }

    /**
     * The realmGet$/realmSet$ pairs implement the Realm proxy interface, which lets a proxy
     * subclass replace them. That is why the public accessors call these methods instead of
     * touching the fields.
     */
    @Override
    public String realmGet$deviceSerial() {
        return this.deviceSerial;
    }

    @Override
    public String realmGet$domain() {
        return this.domain;
    }

    @Override
    public String realmGet$externalIp() {
        return this.externalIp;
    }

    @Override
    public int realmGet$forceStreamType() {
        return this.forceStreamType;
    }

    @Override
    public String realmGet$idcType() {
        return this.idcType;
    }

    @Override
    public String realmGet$internalIp() {
        return this.internalIp;
    }

    @Override
    public int realmGet$isBackup() {
        return this.isBackup;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }

    @Override
    public int realmGet$port() {
        return this.port;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$domain(String domain) {
        this.domain = domain;
    }

    @Override
    public void realmSet$externalIp(String externalIp) {
        this.externalIp = externalIp;
    }

    @Override
    public void realmSet$forceStreamType(int forceStreamType) {
        this.forceStreamType = forceStreamType;
    }

    @Override
    public void realmSet$idcType(String idcType) {
        this.idcType = idcType;
    }

    @Override
    public void realmSet$internalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    @Override
    public void realmSet$isBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$port(int port) {
        this.port = port;
    }

    /**
     * Both the Parcelable reader and the DAO copy create instances with this constructor. When the
     * instance is a proxy, its object context is injected first.
     */
    public DeviceTtsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toDeviceTtsInfo(DorreLixDeviceTtsInfo info) {
        if (info == null) {
            return;
        }
        // setDomain stores the source's domain text as given, so no address resolution happens on
        // the way in.
        setDeviceSerial(info.getDeviceSerial());
        setDomain(info.getDomain());
        setExternalIp(info.getExternalIp());
        setForceStreamType(info.getForceStreamType());
        setIdcType(info.getIdcType());
        setInternalIp(info.getInternalIp());
        setIsBackup(info.getIsBackup());
        setMemo(info.getMemo());
        setPort(info.getPort());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixDeviceTtsInfo toDorreLixDeviceTtsInfo() {
        DorreLixDeviceTtsInfo info = new DorreLixDeviceTtsInfo();
        info.setDeviceSerial(getDeviceSerial());
        // Because this goes through getDomain, a resolved address may replace the stored domain,
        // so the converted object can differ from this record.
        info.setDomain(getDomain());
        info.setExternalIp(getExternalIp());
        info.setForceStreamType(getForceStreamType());
        info.setIdcType(getIdcType());
        info.setInternalIp(getInternalIp());
        info.setIsBackup(getIsBackup());
        info.setMemo(getMemo());
        info.setPort(getPort());
        return info;
    }
}
