/*
 * Declares the Realm accessor pairs for a deviceSerial, an int enablePlan and three string fields.
 */
package io.realm;

public interface com_videogo_model_v3_device_OfflinePlanInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public int realmGet$enablePlan();
    /**
     * onlineBeginTime, onlineEndTime and onlineWeek are all strings, so their format is not
     * checked by these accessors.
     */
    public String realmGet$onlineBeginTime();
    public String realmGet$onlineEndTime();
    public String realmGet$onlineWeek();
    public void realmSet$deviceSerial(String value);
    public void realmSet$enablePlan(int value);
    public void realmSet$onlineBeginTime(String value);
    public void realmSet$onlineEndTime(String value);
    public void realmSet$onlineWeek(String value);
}
