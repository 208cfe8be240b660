/*
 * A device voice record that Realm persists and Parceler serializes by field. Its primary key is
 * derived from the other fields: setDeviceSerial and setVoiceId both rebuild it as deviceSerial,
 * "|" and voiceId. Every getter and setter goes through the realmGet$ and realmSet$ accessors,
 * which here read and write the plain fields. Because those accessors are public and overridable,
 * a RealmObjectProxy subclass can supply its own storage.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_VoiceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class VoiceInfo implements RealmModel, com_videogo_model_v3_device_VoiceInfoRealmProxyInterface {
    /**
     * No public setter exists for the primary key. Only generateKey sets it through the setters,
     * while realmSet$key writes it as given.
     */
    @PrimaryKey
    public String key;

    public int voiceId;
    public String deviceSerial;
    public String voiceName;
    public String voiceUrl;
    public int status;
    public long time;
    public boolean isChecked;

    /**
     * Only an instance that is a RealmObjectProxy has its object context injected. A plain new
     * VoiceInfo skips the call.
     */
    public VoiceInfo() {
        // managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    /**
     * Rebuilds the key from the current voiceId. For example, serial "A1" with voiceId 0 gives
     * "A1|0", and a later setVoiceId(5) turns it into "A1|5".
     */
    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        generateKey();
    }

    public int getVoiceId() {
        return realmGet$voiceId();
    }

    /**
     * Like setDeviceSerial, this regenerates the key, so the order of the two calls does not
     * change the final key.
     */
    public void setVoiceId(int voiceId) {
        realmSet$voiceId(voiceId);
        generateKey();
    }

    public String getVoiceName() {
        return realmGet$voiceName();
    }

    /**
     * The name, URL, status, time and checked setters leave the key untouched.
     */
    public void setVoiceName(String voiceName) {
        realmSet$voiceName(voiceName);
    }

    public String getVoiceUrl() {
        return realmGet$voiceUrl();
    }

    public void setVoiceUrl(String voiceUrl) {
        realmSet$voiceUrl(voiceUrl);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public boolean isChecked() {
        return realmGet$isChecked();
    }

    public void setChecked(boolean checked) {
        realmSet$isChecked(checked);
    }

    public String getKey() {
        return realmGet$key();
    }

    /**
     * String concatenation turns a null serial into "null". Setting voiceId 5 before any serial
     * therefore stores "null|5" until setDeviceSerial runs.
     */
    private void generateKey() {
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$voiceId());
    }

    @Override
    public String toString() {
        // time and isChecked are not included in this text.
        return "VoiceInfo{" +
                "key='" + realmGet$key() + '\'' +
                ", voiceId=" + realmGet$voiceId() +
                ", deviceSerial='" + realmGet$deviceSerial() + '\'' +
                ", voiceName='" + realmGet$voiceName() + '\'' +
                ", voiceUrl='" + realmGet$voiceUrl() + '\'' +
                ", status=" + realmGet$status() +
                '}';
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$voiceId() {
        return voiceId;
    }

    @Override
    public String realmGet$voiceName() {
        return voiceName;
    }

    @Override
    public String realmGet$voiceUrl() {
        return voiceUrl;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Writes the key directly. Only the public setters for serial and voiceId derive it.
     */
    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$voiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    @Override
    public void realmSet$voiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    @Override
    public void realmSet$voiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
