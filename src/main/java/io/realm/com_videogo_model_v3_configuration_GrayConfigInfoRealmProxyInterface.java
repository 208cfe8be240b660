package io.realm;

/**
 * Declares accessors for a gray config entry: an int grayType plus the desc and switchStatus
 * strings, where switchStatus is a String rather than a number or flag.
 */
public interface com_videogo_model_v3_configuration_GrayConfigInfoRealmProxyInterface {
    public String realmGet$desc();
    public int realmGet$grayType();
    public String realmGet$switchStatus();
    public void realmSet$desc(String value);
    public void realmSet$grayType(int value);
    public void realmSet$switchStatus(String value);
}
