/*
 * Declares the Realm accessor pairs for two string fields, type and md5; each getter is placed
 * next to its setter.
 */
package io.realm;

public interface com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$md5();
    public void realmSet$md5(String value);
}
