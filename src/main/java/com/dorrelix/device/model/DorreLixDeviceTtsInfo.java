/*
 * Realm model for one device's TTS connection details, keyed by device serial, which Parceler
 * serializes straight from its fields. Each public getter and setter goes through a
 * realmGet$/realmSet$ pair. On this plain class that pair reads or writes the field, while a Realm
 * proxy subclass overrides it. getDomain is the one accessor with extra logic: it tries to turn a
 * host name into a public IP address.
 */
package com.dorrelix.device.model;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceTtsInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class DorreLixDeviceTtsInfo implements RealmModel, com_dorrelix_device_model_DorreLixDeviceTtsInfoRealmProxyInterface {
    @PrimaryKey
    /**
     *设备序列号
     */
    public String deviceSerial;
    /**
     *tts对外域名
     */
    public String domain;
    /**
     *外网IP
     */
    public String externalIp;
    public int forceStreamType;
    public String idcType;
    /**
     *内网IP
     */
    public String internalIp;
    public int isBackup;
    public String memo;
    /**
     *端口
     */
    public int port;

    /**
     * Only Realm proxy subclasses have an object context to inject; a plain new instance skips
     * this step.
     */
    public DorreLixDeviceTtsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * Resolves a non-IP domain to a public address; falls back to the stored domain.
     */
    public String getDomain() {
        String strNewDomain = null;
        // Only a domain that CommonUtils.isIp does not accept as an IP is looked up; an IP value
        // is returned unchanged.
        if (!CommonUtils.isIp(realmGet$domain())) {
            try {
               String strIp = ConnectionDetector.getInetAddress(realmGet$domain(), true);
                if (strIp != null && CommonUtils.isIp(strIp) && !CommonUtils.internalIp(strIp) && !strIp.contains("0.0.0.0")) {
                    strNewDomain = strIp;
                }
            } catch (Exception e) {
                // A failed lookup is only printed; the method then falls back to the stored
                // domain. The result is never stored, so every call repeats the lookup.
                e.printStackTrace();
            }
        }
        if (strNewDomain != null) {
            return strNewDomain;
        }
        return realmGet$domain();
    }

    public void setDomain(String domain) {
        realmSet$domain(domain);
    }

    public String getExternalIp() {
        return realmGet$externalIp();
    }

    public void setExternalIp(String externalIp) {
        realmSet$externalIp(externalIp);
    }

    public int getForceStreamType() {
        return realmGet$forceStreamType();
    }

    public void setForceStreamType(int forceStreamType) {
        realmSet$forceStreamType(forceStreamType);
    }

    public String getIdcType() {
        return realmGet$idcType();
    }

    public void setIdcType(String idcType) {
        realmSet$idcType(idcType);
    }

    public String getInternalIp() {
        return realmGet$internalIp();
    }

    public void setInternalIp(String internalIp) {
        realmSet$internalIp(internalIp);
    }

    public int getIsBackup() {
        return realmGet$isBackup();
    }

    public void setIsBackup(int isBackup) {
        realmSet$isBackup(isBackup);
    }

    public String getMemo() {
        return realmGet$memo();
    }

    public void setMemo(String memo) {
        realmSet$memo(memo);
    }

    public int getPort() {
        return realmGet$port();
    }

    public void setPort(int port) {
        realmSet$port(port);
    }

    /**
     * The realmGet$/realmSet$ methods here only read or write the field; the getters and setters
     * above call them so that a Realm proxy can put its own storage access in their place.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public String realmGet$domain() {
        return domain;
    }

    @Override
    public void realmSet$domain(String domain) {
        this.domain = domain;
    }

    @Override
    public String realmGet$externalIp() {
        return externalIp;
    }

    @Override
    public void realmSet$externalIp(String externalIp) {
        this.externalIp = externalIp;
    }

    @Override
    public int realmGet$forceStreamType() {
        return forceStreamType;
    }

    @Override
    public void realmSet$forceStreamType(int forceStreamType) {
        this.forceStreamType = forceStreamType;
    }

    @Override
    public String realmGet$idcType() {
        return idcType;
    }

    @Override
    public void realmSet$idcType(String idcType) {
        this.idcType = idcType;
    }

    @Override
    public String realmGet$internalIp() {
        return internalIp;
    }

    @Override
    public void realmSet$internalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    @Override
    public int realmGet$isBackup() {
        return isBackup;
    }

    @Override
    public void realmSet$isBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public int realmGet$port() {
        return port;
    }

    @Override
    public void realmSet$port(int port) {
        this.port = port;
    }
}
