/*
 * Declares the Realm accessor pairs for three string fields: alarmId, desc and type.
 */
package io.realm;

public interface com_videogo_model_v3_message_AlarmExtensionInfoRealmProxyInterface {
    public String realmGet$alarmId();
    public String realmGet$desc();
    public String realmGet$type();
    public void realmSet$alarmId(String value);
    public void realmSet$desc(String value);
    public void realmSet$type(String value);
}
