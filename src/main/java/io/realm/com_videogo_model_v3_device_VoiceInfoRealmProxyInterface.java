/*
 * Declares the Realm accessor pairs for eight fields of mixed types.
 */
package io.realm;

public interface com_videogo_model_v3_device_VoiceInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    /**
     * isChecked is a boolean and time is a long; status and voiceId are int, and the other four
     * fields are strings.
     */
    public boolean realmGet$isChecked();
    public String realmGet$key();
    public int realmGet$status();
    public long realmGet$time();
    public int realmGet$voiceId();
    public String realmGet$voiceName();
    public String realmGet$voiceUrl();
    /**
     * The setters follow the getters in the same order, each taking its getter's type.
     */
    public void realmSet$deviceSerial(String value);
    public void realmSet$isChecked(boolean value);
    public void realmSet$key(String value);
    public void realmSet$status(int value);
    public void realmSet$time(long value);
    public void realmSet$voiceId(int value);
    public void realmSet$voiceName(String value);
    public void realmSet$voiceUrl(String value);
}
