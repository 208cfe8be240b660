/*
 * Declares the Realm accessor pairs for six string fields; each getter is placed next to its
 * setter.
 */
package io.realm;

public interface com_videogo_model_v3_cardvr_CarDvrInfoRealmProxyInterface {
    public String realmGet$devicePicPrefix();
    public void realmSet$devicePicPrefix(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$ssid();
    public void realmSet$ssid(String value);
    /**
     * verificationCode is held as a string like the other five fields, so no numeric check applies
     * to it here.
     */
    public String realmGet$verificationCode();
    public void realmSet$verificationCode(String value);
}
