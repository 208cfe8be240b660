/*
 * Declares the Realm accessor pairs for six string fields; each getter is placed next to its
 * setter.
 */
package io.realm;

public interface com_videogo_model_v3_device_BabyMachineInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    /**
     * age and birthday are both strings, so any date or number handling happens outside these
     * accessors.
     */
    public String realmGet$age();
    public void realmSet$age(String value);
    public String realmGet$avatarPath();
    public void realmSet$avatarPath(String value);
    public String realmGet$babyName();
    public void realmSet$babyName(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
}
