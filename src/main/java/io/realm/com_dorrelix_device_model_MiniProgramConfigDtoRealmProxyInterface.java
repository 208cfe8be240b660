/*
 * Declares the Realm accessor pairs for two string fields, md5 and type.
 */
package io.realm;

public interface com_dorrelix_device_model_MiniProgramConfigDtoRealmProxyInterface {
    public String realmGet$md5();
    public String realmGet$type();
    public void realmSet$md5(String value);
    public void realmSet$type(String value);
}
