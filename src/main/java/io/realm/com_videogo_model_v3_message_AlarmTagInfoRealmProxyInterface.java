/*
 * Accessors for a tag attached to an alarm: an alarmId String, display text and a color as
 * Strings, a type, and two int fields.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_message_AlarmTagInfoRealmProxyInterface {
    public String realmGet$alarmId();
    public String realmGet$detailPageShowColor();
    public String realmGet$detailPageShowInfo();
    public String realmGet$extendInfo();
    public int realmGet$feedBackMessageShowType();
    /**
     * isSubmit is an int rather than a boolean, and extendInfo above is one opaque String, so
     * callers must do any flag comparison or parsing themselves.
     */
    public int realmGet$isSubmit();
    public String realmGet$showInfo();
    public String realmGet$tagCode();
    public String realmGet$type();
    public void realmSet$alarmId(String value);
    public void realmSet$detailPageShowColor(String value);
    public void realmSet$detailPageShowInfo(String value);
    public void realmSet$extendInfo(String value);
    public void realmSet$feedBackMessageShowType(int value);
    public void realmSet$isSubmit(int value);
    public void realmSet$showInfo(String value);
    public void realmSet$tagCode(String value);
    public void realmSet$type(String value);
}
