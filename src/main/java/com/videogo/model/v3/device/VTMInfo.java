/*
 * Holds one camera's connection record as a Realm model keyed by camera id, which Parceler can
 * also bundle. The record covers domain, external and internal address, port, stream type, URL,
 * backup flag, refresh time and public key. Every public getter and setter forwards to a realmGet$
 * or realmSet$ method, and only those methods touch the fields. A Realm proxy subclass that
 * overrides them can therefore serve stored values, while a plain instance just uses its fields.
 * VTMInfo$$Parcelable and VTMInfoDao go through the public getters and setters, never the fields.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_VTMInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler move values through the getter and setter pairs, so each
 * property needs both.
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class VTMInfo implements RealmModel, com_videogo_model_v3_device_VTMInfoRealmProxyInterface {
    /**
     * As the Realm primary key, cameraId must be unique among stored VTMInfo rows; VTMInfoDao also
     * registers it as its key field.
     */
    @PrimaryKey
    public String cameraId;            //摄像机id
    public String domain;              //域名
    public String externalIp;          //外网ip
    public String internalIp;          //内网ip
    public int port;                   //端口号
    public int forceStreamType;        //强制码流类型
    public String url;                 //获取到的url
    public String memo;                //备注信息
    public int isBackup;               //是否使用备用通道
    public long refreshTime;           //刷新时间
    /**
     * A linked object, not flattened into this record: parceling writes it through its own
     * wrapper, and VTMInfoDao.copy passes the same reference along.
     */
    public PublicKeyInfo publicKey;    //VTM公钥

    /**
     * Realm model classes need a public no-argument constructor; the proxy check lets a
     * Realm-created subclass attach its object context and does nothing on a plain instance.
     */
    public VTMInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$ rather than the public field, so an overriding proxy supplies the
     * value; reading the field directly would bypass any such override.
     */
    public String getCameraId() {
        return realmGet$cameraId();
    }

    public String getDomain() {
        return realmGet$domain();
    }

    public String getExternalIp() {
        return realmGet$externalIp();
    }

    public int getForceStreamType() {
        return realmGet$forceStreamType();
    }

    public String getInternalIp() {
        return realmGet$internalIp();
    }

    public int getPort() {
        return realmGet$port();
    }

    public PublicKeyInfo getPublicKey() {
        return realmGet$publicKey();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getMemo() {
        return realmGet$memo();
    }

    public int getIsBackup() {
        return realmGet$isBackup();
    }

    public long getRefreshTime() {
        return realmGet$refreshTime();
    }

    public void setCameraId(String cameraId) {
        realmSet$cameraId(cameraId);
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

    public void setInternalIp(String internalIp) {
        realmSet$internalIp(internalIp);
    }

    public void setPort(int port) {
        realmSet$port(port);
    }

    public void setPublicKey(PublicKeyInfo publicKey) {
        realmSet$publicKey(publicKey);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setMemo(String memo) {
        realmSet$memo(memo);
    }

    public void setIsBackup(int isBackup) {
        realmSet$isBackup(isBackup);
    }

    public void setRefreshTime(long refreshTime) {
        realmSet$refreshTime(refreshTime);
    }

    /**
     * The realmGet$ and realmSet$ methods implement the Realm proxy interface, and on this class
     * each one is a plain field read or write.
     */
    @Override
    public String realmGet$cameraId() {
        return cameraId;
    }

    @Override
    public String realmGet$domain() {
        return domain;
    }

    @Override
    public String realmGet$externalIp() {
        return externalIp;
    }

    @Override
    public int realmGet$forceStreamType() {
        return forceStreamType;
    }

    @Override
    public String realmGet$internalIp() {
        return internalIp;
    }

    @Override
    public int realmGet$isBackup() {
        return isBackup;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public int realmGet$port() {
        return port;
    }

    @Override
    public PublicKeyInfo realmGet$publicKey() {
        return publicKey;
    }

    @Override
    public long realmGet$refreshTime() {
        return refreshTime;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$cameraId(String cameraId) {
        this.cameraId = cameraId;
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

    @Override
    public void realmSet$publicKey(PublicKeyInfo publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public void realmSet$refreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
