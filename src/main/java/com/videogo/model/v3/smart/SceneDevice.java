/*
 * Stores one device entry of a scene as a Realm object, which Parceler also serializes through its
 * accessors. Its primary key is derived: setDes, setSubSerial and setChannelNo each rebuild key
 * from those three values. setDevType, setName and setKey leave the other fields alone. Any code
 * that sets key directly has to run after those three setters, or its value is overwritten.
 */
package com.videogo.model.v3.smart;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_smart_SceneDeviceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class SceneDevice implements RealmModel, com_videogo_model_v3_smart_SceneDeviceRealmProxyInterface {
    /**
     * After any of the three key-building setters this holds subSerial|channelNo|des, so two
     * entries sharing all three parts get the same primary key.
     */
    @PrimaryKey
    public String key;
    public String des;
    public String subSerial;
    public String devType;
    /**
     * An int, so a channel that was never set appears as 0 inside the key.
     */
    public int channelNo;
    public String name;

    public SceneDevice() {
        // Realm-managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDes() {
        return realmGet$des();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setDes(String des) {
        realmSet$des(des);
        generateKey();
    }

    public String getSubSerial() {
        return realmGet$subSerial();
    }

    public void setSubSerial(String subSerial) {
        realmSet$subSerial(subSerial);
        generateKey();
    }

    public String getDevType() {
        return realmGet$devType();
    }

    public void setDevType(String devType) {
        realmSet$devType(devType);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
        generateKey();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    // Primary key is built from subSerial, channelNo and des
    private void generateKey() {
        // String concatenation turns a null part into the text null. For subSerial "A1", channelNo
        // 2 and des null, the key is "A1|2|null".
        realmSet$key(realmGet$subSerial() + "|" + realmGet$channelNo() + "|" + realmGet$des());
    }

    /**
     * These accessors give generateKey the same raw values a proxy would persist, so key and its
     * parts stay in step for managed objects too.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$des() {
        return des;
    }

    @Override
    public String realmGet$devType() {
        return devType;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$subSerial() {
        return subSerial;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$des(String des) {
        this.des = des;
    }

    @Override
    public void realmSet$devType(String devType) {
        this.devType = devType;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$subSerial(String subSerial) {
        this.subSerial = subSerial;
    }
}
