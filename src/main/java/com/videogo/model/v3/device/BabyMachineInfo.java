/*
 * Holds six nullable string properties keyed by device serial, as a Realm model that Parceler
 * serialises through its bean accessors. Every public getter and setter goes through the matching
 * realmGet$ or realmSet$ method rather than the field. A Realm proxy subclass that overrides those
 * methods can therefore redirect access to managed storage, while a plain instance just uses its
 * fields.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_BabyMachineInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class BabyMachineInfo implements RealmModel, com_videogo_model_v3_device_BabyMachineInfoRealmProxyInterface {

    /**
     * Realm primary key, so no two stored objects share a serial. BabyMachineInfoDao also
     * registers it as its key field.
     */
    @PrimaryKey
    public String deviceSerial;

    public String age;

    public String avatarPath;

    public String babyName;

    public String birthday;

    public String gender;

    /**
     * Parceler's read and the DAO copy both start from this constructor, which leaves every
     * property null.
     */
    public BabyMachineInfo() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The key is set through realmSet$ after the context is injected, so a proxy receives it
     * through its own override.
     */
    public BabyMachineInfo(String deviceSerial) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * Reads through realmGet$ instead of the field so that a proxy's override is honoured. The
     * other getters and setters below follow the same rule.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getAge() {
        return realmGet$age();
    }

    public void setAge(String age) {
        realmSet$age(age);
    }

    public String getAvatarPath() {
        return realmGet$avatarPath();
    }

    public void setAvatarPath(String avatarPath) {
        realmSet$avatarPath(avatarPath);
    }

    public String getBabyName() {
        return realmGet$babyName();
    }

    public void setBabyName(String babyName) {
        realmSet$babyName(babyName);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    /**
     * These plain-field implementations of the Realm proxy interface serve unmanaged objects; they
     * are the methods a proxy subclass overrides.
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
    public String realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(String age) {
        this.age = age;
    }

    @Override
    public String realmGet$avatarPath() {
        return avatarPath;
    }

    @Override
    public void realmSet$avatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    @Override
    public String realmGet$babyName() {
        return babyName;
    }

    @Override
    public void realmSet$babyName(String babyName) {
        this.babyName = babyName;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }
}
