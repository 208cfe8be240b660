/*
 * Declares accessors for a device upgrade entry keyed by device serial and type. It holds the
 * package version, url and MD5 string, an int fullPackSize, the ints supportYsUpgrade and tipType,
 * and the upgadeDesc and upgadeTip strings. Ten getters pair with ten setters of the same type.
 */
package io.realm;

public interface com_videogo_model_v3_configuration_DeviceUpgradeConfigRealmProxyInterface {
    public String realmGet$deviceSerial();
    public String realmGet$deviceType();
    public int realmGet$fullPackSize();
    public String realmGet$packageMd5();
    public String realmGet$packageUrl();
    public String realmGet$packageVersion();
    public int realmGet$supportYsUpgrade();
    public int realmGet$tipType();
    /**
     * The spellings upgadeDesc and upgadeTip are part of the method names, so callers and
     * implementers must use them exactly as written.
     */
    public String realmGet$upgadeDesc();
    public String realmGet$upgadeTip();
    public void realmSet$deviceSerial(String value);
    public void realmSet$deviceType(String value);
    public void realmSet$fullPackSize(int value);
    public void realmSet$packageMd5(String value);
    public void realmSet$packageUrl(String value);
    public void realmSet$packageVersion(String value);
    public void realmSet$supportYsUpgrade(int value);
    public void realmSet$tipType(int value);
    public void realmSet$upgadeDesc(String value);
    public void realmSet$upgadeTip(String value);
}
