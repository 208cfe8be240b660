/*
 * Holds optional device status values, mostly as the raw strings given by the @SerializedName JSON
 * keys, and stored through Realm. It also offers int or boolean views decoded from those strings.
 * Every getter and setter outside the realmGet$ and realmSet$ methods goes through those accessors
 * rather than touching a field directly. Several getters parse a stored string as JSON, a number
 * or a comma list, and return a fixed default on empty or bad input instead of throwing. The
 * matching setters rebuild that string from an int with String.format, so a value set through them
 * holds only the keys the format writes. DeviceStatusOptionals$$Parcelable copies this object
 * through the same getters and setters.
 */
package com.videogo.model.v3.device;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * 设备属性类
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DeviceStatusOptionals implements RealmModel,
        com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxyInterface {
    /**
     * Parses nightVision as a JSON object and returns its "luminance" value. optInt gives 0 when
     * that key is absent. An empty or null string gives 100, and unparsable text is caught and
     * also gives 100. For example, '{"graphicType": 2, "luminance": 40}' yields 40, and '{}'
     * yields 0.
     */
    public int getNightLuminance() {
        if (!TextUtils.isEmpty(realmGet$nightVision())) {
            try {
                JSONObject jsonObject = new JSONObject(realmGet$nightVision());
                return jsonObject.optInt("luminance");
            } catch (Exception e) {
                e.printStackTrace();
                return 100;
            }
        }
        return 100;
    }

    /**
     * Parses nightVision the same way as getNightLuminance but reads "graphicType". Empty or bad
     * text falls back to 1, while valid JSON without the key still gives 0 from optInt.
     */
    public int getGraphicType() {
        if (!TextUtils.isEmpty(realmGet$nightVision())) {
            try {
                JSONObject jsonObject = new JSONObject(realmGet$nightVision());
                return jsonObject.optInt("graphicType");
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return 1;
    }

    /**
     * Reads "luminance" from alarmLight, not from nightVision, and returns 1 when alarmLight is
     * empty or not JSON. The parcel wrapper pairs this getter with setLuminance(int).
     */
    public int getLuminance() {
        if (!TextUtils.isEmpty(realmGet$alarmLight())) {
            try {
                JSONObject jsonObject = new JSONObject(realmGet$alarmLight());
                return jsonObject.optInt("luminance");
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return 1;
    }

    /**
     * Replaces all of nightVision with a two-key JSON object that getGraphicType and
     * getNightLuminance read back. For example, (2, 40) stores '{ "graphicType": 2, "luminance":
     * 40 }'.
     */
    public void setLuminance(int graphicType, int luminance) {
        realmSet$nightVision(String.format("{ \"graphicType\": %d, \"luminance\": %d }", graphicType, luminance));
    }

    /**
     * Unlike the two-argument overload, this one rewrites alarmLight, the field getLuminance
     * reads. Any other keys that alarmLight held are dropped.
     */
    public void setLuminance(int luminance) {
        realmSet$alarmLight(String.format("{ \"luminance\": %d }", luminance));
    }

    public String getOsd() {
        return realmGet$osd();
    }

    public void setOsd(String osd) {
        realmSet$osd(osd);
    }

    public String getAlarmDetectHumanCar() {
        return realmGet$alarmDetectHumanCar();
    }

    public void setAlarmDetectHumanCar(String alarmDetectHumanCar) {
        realmSet$alarmDetectHumanCar(alarmDetectHumanCar);
    }

    public String getTalkMode() {
        return realmGet$talkMode();
    }

    /**
     * Returns true only when talkMode parses as a JSON object whose "mode" is 1. Null returns
     * false without parsing. An empty or non-JSON string throws inside the try and also ends as
     * false, and a missing "mode" reads as 0.
     */
    public boolean isOnDuplexTalkMode() {
        try {
            if (getTalkMode() != null) {
                JSONObject json = new JSONObject(getTalkMode());
                return json != null && json.optInt("mode") == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setTalkMode(String talkMode) {
        realmSet$talkMode(talkMode);
    }

    /**
     * Overwrites talkMode with a JSON object whose only key "mode" is 1 for true and 0 for false,
     * the form isOnDuplexTalkMode reads back.
     */
    public void updateTalkMode(boolean onDuplexTalkMode) {
        realmSet$talkMode(String.format("{ " +
                " \"mode\": %d " +
                "}", onDuplexTalkMode ? 1 : 0));
    }

    public String getStoryCurrentState() {
        return realmGet$storyCurrentState();
    }

    public void setStoryCurrentState(String storyCurrentState) {
        realmSet$storyCurrentState(storyCurrentState);
    }

    public int getStoryMaxVol() {
        return realmGet$storyMaxVol();
    }

    public void setStoryMaxVol(int storyMaxVol) {
        realmSet$storyMaxVol(storyMaxVol);
    }

    public int getStoryBreLight() {
        return realmGet$storyBreLight();
    }

    public void setStoryBreLight(int storyBreLight) {
        realmSet$storyBreLight(storyBreLight);
    }

    public int getStoryVideoMode() {
        return realmGet$storyVideoMode();
    }

    public void setStoryVideoMode(int storyVideoMode) {
        realmSet$storyVideoMode(storyVideoMode);
    }

    public String getSweepOverview() {
        return realmGet$sweepOverview();
    }

    public void setSweepOverview(String sweepOverview) {
        realmSet$sweepOverview(sweepOverview);
    }

    public String getSweepConsumables() {
        return realmGet$sweepConsumables();
    }

    public void setSweepConsumables(String sweepConsumables) {
        realmSet$sweepConsumables(sweepConsumables);
    }

    public String getSweepElectricity() {
        return realmGet$sweepElectricity();
    }

    public void setSweepElectricity(String sweepElectricity) {
        realmSet$sweepElectricity(sweepElectricity);
    }

    public String getSweepError() {
        return realmGet$sweepError();
    }

    public void setSweepError(String sweepError) {
        realmSet$sweepError(sweepError);
    }

    public String getOperationInfo() {
        return realmGet$operationInfo();
    }

    public void setOperationInfo(String operationInfo) {
        realmSet$operationInfo(operationInfo);
    }

    /**
     * Treats operationInfo as a JSON array of objects and returns dutyStatus from the first object
     * whose channelNo equals the argument. For example, with '[{"channelNo": 1, "dutyStatus":
     * true}]', channel 1 gives true and channel 2 gives false. Empty text, bad JSON and no match
     * all give false.
     */
    public boolean getOperationInfoByChannel(int channelNo) {
        if (!TextUtils.isEmpty(getOperationInfo())) {
                try {
                    JSONArray jsonArray = new JSONArray(getOperationInfo());
                    // An empty array returns false at once. A non-empty array with no matching
                    // channelNo leaves the loop and reaches the final false.
                    if (0 < jsonArray.length()) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws when an element is not an object, and the catch
                            // turns that into false. optBoolean gives false if the matching object
                            // has no dutyStatus.
                            if (jsonArray.getJSONObject(i).optInt("channelNo") == channelNo) {
                                return  jsonArray.getJSONObject(i).optBoolean("dutyStatus");
                            }
                        }
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        return false;
    }

    public String getDeviceBellSetting() {
        return realmGet$deviceBellSetting();
    }

    public void setDeviceBellSetting(String bellSetting) {
        realmSet$deviceBellSetting(bellSetting);
    }

    public String getDeviceScreenLightness() {
        return realmGet$deviceScreenLightness();
    }

    public void setDeviceScreenLightness(String screenLightness) {
        realmSet$deviceScreenLightness(screenLightness);
    }

    public String getDeviceStaticDNS() {
        return realmGet$deviceStaticDNS();
    }

    public void setDeviceStaticDNS(String deviceStaticDNS) {
        realmSet$deviceStaticDNS(deviceStaticDNS);
    }

    public String getDeviceScreenOvertime() {
        return realmGet$deviceScreenOvertime();
    }

    public void setDeviceScreenOvertime(String screenOvertime) {
        realmSet$deviceScreenOvertime(screenOvertime);
    }

    public String getDeviceBellLight() {
        return realmGet$deviceBellLight();
    }

    public void setDeviceBellLight(String bellLight) {
        realmSet$deviceBellLight(bellLight);
    }

    public String getDeviceWifiMode() {
        return realmGet$deviceWifiMode();
    }

    public void setDeviceWifiMode(String deviceWifiMode) {
        realmSet$deviceWifiMode(deviceWifiMode);
    }

    public String getDeviceIcrDss() {
        return realmGet$deviceIcrDss();
    }

    public void setDeviceIcrDss(String icrDss) {
        realmSet$deviceIcrDss(icrDss);
    }

    public int getCurtainType() {
        return realmGet$curtainType();
    }

    public void setCurtainType(int curtainType) {
        realmSet$curtainType(curtainType);
    }

    public String getDeviceAutoRouse() {
        return realmGet$deviceAutoRouse();
    }

    public void setDeviceAutoRouse(String deviceAutoRouse) {
        realmSet$deviceAutoRouse(deviceAutoRouse);
    }

    public int getIntelligencePir() {
        return realmGet$IntelligencePir();
    }

    public void setIntelligencePir(int intelligencePir) {
        realmSet$IntelligencePir(intelligencePir);
    }

    public String getChimeMusic() {
        return realmGet$ChimeMusic();
    }

    public void setChimeMusic(String chimeMusic) {
        realmSet$ChimeMusic(chimeMusic);
    }

    public int getBodyDetectTimeInterval() {
        return realmGet$BodyDetectTimeInterval();
    }

    public void setBodyDetectTimeInterval(int bodyDetectTimeInterval) {
        realmSet$BodyDetectTimeInterval(bodyDetectTimeInterval);
    }

    public String getRecordMode() {
        return realmGet$recordMode();
    }

    public void setRecordMode(String recordMode) {
        realmSet$recordMode(recordMode);
    }

    /**
     * Unlike the optInt readers above, getInt throws when "mode" is missing or not numeric. That
     * JSONException, like bad JSON, is caught and the result is 0, the same as for an empty
     * recordMode. For example, '{"mode": 2}' yields 2.
     */
    public int getIntRecordMode() {
        if (!TextUtils.isEmpty(getRecordMode())) {
            try {
                JSONObject jobj = new JSONObject(getRecordMode());
                return jobj.getInt("mode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Overwrites recordMode with a one-key object, so getIntRecordMode returns the same int
     * afterwards. Any other keys the previous string had are gone.
     */
    public void setIntRecordMode(int recordMode) {
        realmSet$recordMode(String.format("{ " +
                "\"mode\": %d " +
                "}", recordMode));
    }

    public String getCustomVoiceName() {
        return realmGet$customVoiceName();
    }

    public void setCustomVoiceName(String customVoiceName) {
        realmSet$customVoiceName(customVoiceName);
    }

    /**
     * Reads "volume" from customVoiceName with getInt. It returns 0 when the string is empty, is
     * not JSON, or lacks a numeric "volume"; for example, '{"volume": 7}' gives 7.
     */
    public int getIntCustomVoiceName() {
        if (!TextUtils.isEmpty(getCustomVoiceName())) {
            try {
                JSONObject jobj = new JSONObject(getCustomVoiceName());
                return jobj.getInt("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Replaces customVoiceName with a JSON object holding only "volume", which
     * getIntCustomVoiceName reads back unchanged.
     */
    public void setIntCustomVoiceName(int volume) {
        realmSet$customVoiceName(String.format("{ " +
                "\"volume\": %d }", volume));
    }

    public int getIcrStatus() {
        return realmGet$icrStatus();
    }

    public void setIcrStatus(int icr) {
        realmSet$icrStatus(icr);
    }

    public String getAirStatus() {
        return realmGet$airStatus();
    }

    public void setAirStatus(String airStatus) {
        realmSet$airStatus(airStatus);
    }

    /**
     * dlSignal is kept as text. A string that CommonUtils.isBlankExt reports as blank gives 0.
     * Text that Integer.valueOf cannot parse, such as "3a", is caught and also gives 0, while "3"
     * gives 3.
     */
    public int getSignalStatus() {
        try {
            if (!CommonUtils.isBlankExt(realmGet$dlSignal())) {
                return Integer.valueOf(realmGet$dlSignal());
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Stores the int as its decimal string, so -1 becomes "-1", which getSignalStatus parses back
     * to the same value.
     */
    public void setSignalStatus(int signalStatus) {
        realmSet$dlSignal(String.valueOf(signalStatus));
    }

    /**
     * Parses powerType the same way as getSignalStatus, but blank or unparsable text falls back to
     * 1 rather than 0.
     */
    public int getPowerStatus() {
        try {
            if (!CommonUtils.isBlankExt(realmGet$powerType())) {
                return Integer.valueOf(realmGet$powerType());
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public void setPowerStatus(int powerStatus) {
        realmSet$powerType(String.valueOf(powerStatus));
    }

    /**
     * Parses dlLock the same way, with 0 for blank or unparsable text.
     */
    public int getLockStatus() {
        try {
            if (!CommonUtils.isBlankExt(realmGet$dlLock())) {
                return Integer.valueOf(realmGet$dlLock());
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setLockStatus(int lockStatus) {
        realmSet$dlLock(String.valueOf(lockStatus));
    }

    public int getHoleSensitivity() {
        return realmGet$holeSensitivity();
    }

    public void setHoleSensitivity(int holeSensitivity) {
        realmSet$holeSensitivity(holeSensitivity);
    }

    /**
     * Parses dlDoor like dlLock and defaults to 0.
     */
    public int getDoorStatus() {
        try {
            if (!CommonUtils.isBlankExt(realmGet$dlDoor())) {
                return Integer.valueOf(realmGet$dlDoor());
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setDoorStatus(int doorStatus) {
        realmSet$dlDoor(String.valueOf(doorStatus));
    }

    public int getDoorPromptTone() {
        return realmGet$doorPromptTone();
    }

    public void setDoorPromptTone(int doorPromptTone) {
        realmSet$doorPromptTone(doorPromptTone);
    }

    public int getDoorBellTone() {
        return realmGet$doorBellTone();
    }

    public void setDoorBellTone(int doorBellTone) {
        realmSet$doorBellTone(doorBellTone);
    }

    public int getDoorFingerStore() {
        return realmGet$doorFingerStore();
    }

    public void setDoorFingerStore(int doorFingerStore) {
        realmSet$doorFingerStore(doorFingerStore);
    }

    public String getMultiPower() {
        return realmGet$multiPower();
    }

    public void setMultiPower(String multiPower) {
        realmSet$multiPower(multiPower);
    }

    public String getDiskHealth() {
        return realmGet$diskHealth();
    }

    /**
     * Splits diskHealth on commas and returns the entry at a 1-based position as an int. For
     * example, "1,0,2" with position 2 gives 0. Empty text, a position past the end, and any parse
     * failure give -1.
     */
    public int getDiskHealthIndex(int position) {
        if (!TextUtils.isEmpty(realmGet$diskHealth())) {
            try {
                String[] str = realmGet$diskHealth().split(",");
                // With "1,0,2", position 3 passes this check (3 >= 3) and reads str[2]. Position 0
                // passes too, but str[-1] throws, and the catch logs the raw string, so the result
                // is -1. The same happens for a non-numeric entry such as " 2".
                if (str.length >= position) {
                    return Integer.valueOf(str[position - 1]);
                }
            } catch (Exception e) {
                LogUtil.errorLog("DeviceStatusOptionals", "diskHealth decode error,diskHealth:" + realmGet$diskHealth());
            }
        }
        return -1;
    }

    /**
     * Stored as given. getDiskHealthIndex splits it on commas only when it is read.
     */
    public void setDiskHealth(String diskHealth) {
        realmSet$diskHealth(diskHealth);
    }

    public String getPRelSerial() {
        return realmGet$PRelSerial();
    }

    public void setPRelSerial(String PRelSerial) {
        realmSet$PRelSerial(PRelSerial);
    }

    public String getPRelChannelNo() {
        return realmGet$PRelChannelNo();
    }

    public void setPRelChannelNo(String PRelChannelNo) {
        realmSet$PRelChannelNo(PRelChannelNo);
    }

    public String getPRelStatus() {
        return realmGet$PRelStatus();
    }

    public void setPRelStatus(String PRelStatus) {
        realmSet$PRelStatus(PRelStatus);
    }

    /**
     * Parses PRelStatus as an int. Null or non-numeric text makes Integer.valueOf throw, which is
     * caught and leaves the initial 0.
     */
    public int getPriCloudStatus() {
        int status = 0;
        try {
            status = Integer.valueOf(getPRelStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Same parse for PRelChannelNo, also leaving 0 when the text is null or not a number.
     */
    public int getPriCloudChannelNo() {
        int channelNo = 0;
        try {
            channelNo = Integer.valueOf(getPRelChannelNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelNo;
    }

    /**
     * When the instance is a RealmObjectProxy, the Realm object context is injected first. A plain
     * instance made with new skips this and only holds its own fields.
     */
    public DeviceStatusOptionals() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Raw JSON under "Record_Mode". getIntRecordMode and setIntRecordMode read and write its
     * "mode" key.
     */
    @SerializedName("Record_Mode")
    public String recordMode;
    /**
     * Raw JSON under "Alarm_Light"; getLuminance and setLuminance(int) read and write its
     * "luminance" key.
     */
    @SerializedName("Alarm_Light")
    public String alarmLight;
    /**
     * JSON read by getNightLuminance and getGraphicType and written by the two-argument
     * setLuminance. It is not among the values the parcel wrapper writes.
     */
    @SerializedName("NightVision_Model")
    public String nightVision;
    /**
     * autoNightVision through temperatureRemindWay are reached only through their realmGet$ and
     * realmSet$ pair, and none of them are written by the parcel wrapper.
     */
    @SerializedName("Auto_night_vision")
    public String autoNightVision;
    @SerializedName("Temperature_Threshold")
    public String temperatureThreshold;
    @SerializedName("DB_Chime_ConnInfo")
    public String dbChimeConnInfo;
    @SerializedName("Alarm_Interval")
    public String temperatureAlarmInterval;
    @SerializedName("Remind_Way")
    public String temperatureRemindWay;
    /**
     * JSON text under "CustomVoice_Volume"; getIntCustomVoiceName reads its "volume" key.
     */
    @SerializedName("CustomVoice_Volume")
    public String customVoiceName;
    /**
     * A plain int mapped from "ICR". deviceIcrDss below is a separate string field.
     */
    @SerializedName("ICR")
    public int icrStatus;
    public String dlSignal;
    public String powerType;
    public String dlLock;
    /**
     * JSON text whose "mode" value decides isOnDuplexTalkMode.
     */
    public String talkMode;
    @SerializedName("hole_sensitivity")
    public int holeSensitivity;
    public String dlDoor;
    public int doorPromptTone;
    public int doorBellTone;
    @SerializedName("multiPower")
    public String multiPower;
    public int doorFingerStore;
    /**
     * Comma-separated numbers, read by 1-based position in getDiskHealthIndex.
     */
    public String diskHealth;

    /**
     * Reached only through its realmGet$ and realmSet$ pair and not written by the parcel wrapper.
     */
    @SerializedName("device_video_time")
    public String deviceVideoTime;
    @SerializedName("device_bell")
    public String deviceBellSetting;
    @SerializedName("device_screen_lightness")
    public String deviceScreenLightness;
    @SerializedName("device_static_DNS")
    public String deviceStaticDNS;
    @SerializedName("device_screen_overtime")
    public String deviceScreenOvertime;
    @SerializedName("device_bell_light")
    public String deviceBellLight;
    @SerializedName("device_wifi_mode")
    public String deviceWifiMode;
    @SerializedName("device_ICR_DSS")
    public String deviceIcrDss;
    public String airStatus;
    @SerializedName("device_auto_rouse")
    public String deviceAutoRouse;

    @SerializedName("Alarm_DetectHumanCar")
    public String alarmDetectHumanCar;
    /**
     * Like deviceVideoTime, reached only through its realm accessors and not written by the parcel
     * wrapper.
     */
    public String globalChannelList;
    public int IntelligencePir;
    public int BodyDetectTimeInterval;
    public String ChimeMusic;
    /**
     * PRelChannelNo and PRelStatus are strings that getPriCloudChannelNo and getPriCloudStatus
     * parse to ints, with 0 on failure.
     */
    public String PRelChannelNo;
    public String osd;
    public String PRelStatus;
    public int curtainType;
    public String PRelSerial;

    /**
     * The story values are stored and passed through unchanged; no method here decodes them.
     */
    public String storyCurrentState;
    public int storyMaxVol;
    public int storyBreLight;
    public int storyVideoMode;

    /**
     * A JSON array of objects with channelNo and dutyStatus, searched by
     * getOperationInfoByChannel.
     */
    @SerializedName("operationInfo")
    public String operationInfo;

    /**
     * The four sweep strings are stored and passed through unchanged; no method here parses them.
     */
    @SerializedName("sweep_consumables")
    public String sweepConsumables;
    @SerializedName("sweep_electricity")
    public String sweepElectricity;
    @SerializedName("sweep_error")
    public String sweepError;
    @SerializedName("sweep_overview")
    public String sweepOverview;

    /**
     * The realmGet$ and realmSet$ methods implement the Realm proxy interface with plain field
     * access. Every other accessor in this class calls them rather than the fields, so a managed
     * proxy subclass that overrides them is read and written through the same code paths.
     */
    @Override
    public int realmGet$BodyDetectTimeInterval() {
        return BodyDetectTimeInterval;
    }

    @Override
    public String realmGet$ChimeMusic() {
        return ChimeMusic;
    }

    @Override
    public int realmGet$IntelligencePir() {
        return IntelligencePir;
    }

    @Override
    public String realmGet$PRelChannelNo() {
        return PRelChannelNo;
    }

    @Override
    public String realmGet$PRelSerial() {
        return PRelSerial;
    }

    @Override
    public String realmGet$PRelStatus() {
        return PRelStatus;
    }

    @Override
    public String realmGet$airStatus() {
        return airStatus;
    }

    @Override
    public String realmGet$alarmDetectHumanCar() {
        return alarmDetectHumanCar;
    }

    @Override
    public String realmGet$alarmLight() {
        return alarmLight;
    }

    @Override
    public String realmGet$autoNightVision() {
        return autoNightVision;
    }

    @Override
    public int realmGet$curtainType() {
        return curtainType;
    }

    @Override
    public String realmGet$customVoiceName() {
        return customVoiceName;
    }

    @Override
    public String realmGet$dbChimeConnInfo() {
        return dbChimeConnInfo;
    }

    @Override
    public String realmGet$deviceAutoRouse() {
        return deviceAutoRouse;
    }

    @Override
    public String realmGet$deviceBellLight() {
        return deviceBellLight;
    }

    @Override
    public String realmGet$deviceBellSetting() {
        return deviceBellSetting;
    }

    @Override
    public String realmGet$deviceIcrDss() {
        return deviceIcrDss;
    }

    @Override
    public String realmGet$deviceScreenLightness() {
        return deviceScreenLightness;
    }

    @Override
    public String realmGet$deviceScreenOvertime() {
        return deviceScreenOvertime;
    }

    @Override
    public String realmGet$deviceStaticDNS() {
        return deviceStaticDNS;
    }

    @Override
    public String realmGet$deviceVideoTime() {
        return deviceVideoTime;
    }

    @Override
    public String realmGet$deviceWifiMode() {
        return deviceWifiMode;
    }

    @Override
    public String realmGet$diskHealth() {
        return diskHealth;
    }

    @Override
    public String realmGet$dlDoor() {
        return dlDoor;
    }

    @Override
    public String realmGet$dlLock() {
        return dlLock;
    }

    @Override
    public String realmGet$dlSignal() {
        return dlSignal;
    }

    @Override
    public int realmGet$doorBellTone() {
        return doorBellTone;
    }

    @Override
    public int realmGet$doorFingerStore() {
        return doorFingerStore;
    }

    @Override
    public int realmGet$doorPromptTone() {
        return doorPromptTone;
    }

    @Override
    public String realmGet$globalChannelList() {
        return globalChannelList;
    }

    @Override
    public int realmGet$holeSensitivity() {
        return holeSensitivity;
    }

    @Override
    public int realmGet$icrStatus() {
        return icrStatus;
    }

    @Override
    public String realmGet$multiPower() {
        return multiPower;
    }

    /**
     * Returns null until nightVision is set. getNightLuminance and getGraphicType treat null as
     * empty and answer 100 and 1.
     */
    @Override
    public String realmGet$nightVision() {
        return nightVision;
    }

    @Override
    public String realmGet$operationInfo() {
        return operationInfo;
    }

    @Override
    public String realmGet$osd() {
        return osd;
    }

    @Override
    public String realmGet$powerType() {
        return powerType;
    }

    @Override
    public String realmGet$recordMode() {
        return recordMode;
    }

    @Override
    public int realmGet$storyBreLight() {
        return storyBreLight;
    }

    @Override
    public String realmGet$storyCurrentState() {
        return storyCurrentState;
    }

    @Override
    public int realmGet$storyMaxVol() {
        return storyMaxVol;
    }

    @Override
    public int realmGet$storyVideoMode() {
        return storyVideoMode;
    }

    @Override
    public String realmGet$sweepConsumables() {
        return sweepConsumables;
    }

    @Override
    public String realmGet$sweepElectricity() {
        return sweepElectricity;
    }

    @Override
    public String realmGet$sweepError() {
        return sweepError;
    }

    @Override
    public String realmGet$sweepOverview() {
        return sweepOverview;
    }

    @Override
    public String realmGet$talkMode() {
        return talkMode;
    }

    @Override
    public String realmGet$temperatureAlarmInterval() {
        return temperatureAlarmInterval;
    }

    @Override
    public String realmGet$temperatureRemindWay() {
        return temperatureRemindWay;
    }

    @Override
    public String realmGet$temperatureThreshold() {
        return temperatureThreshold;
    }

    /**
     * Each realmSet$ method stores its argument as is, with no parsing or null check. The format
     * rules live only in the public setters above.
     */
    @Override
    public void realmSet$BodyDetectTimeInterval(int bodyDetectTimeInterval) {
        BodyDetectTimeInterval = bodyDetectTimeInterval;
    }

    @Override
    public void realmSet$ChimeMusic(String chimeMusic) {
        ChimeMusic = chimeMusic;
    }

    @Override
    public void realmSet$IntelligencePir(int intelligencePir) {
        IntelligencePir = intelligencePir;
    }

    @Override
    public void realmSet$PRelChannelNo(String PRelChannelNo) {
        this.PRelChannelNo = PRelChannelNo;
    }

    @Override
    public void realmSet$PRelSerial(String PRelSerial) {
        this.PRelSerial = PRelSerial;
    }

    @Override
    public void realmSet$PRelStatus(String PRelStatus) {
        this.PRelStatus = PRelStatus;
    }

    @Override
    public void realmSet$airStatus(String airStatus) {
        this.airStatus = airStatus;
    }

    @Override
    public void realmSet$alarmDetectHumanCar(String alarmDetectHumanCar) {
        this.alarmDetectHumanCar = alarmDetectHumanCar;
    }

    /**
     * Called by setLuminance(int), so after a parcel read alarmLight always holds a one-key
     * "luminance" object.
     */
    @Override
    public void realmSet$alarmLight(String alarmLight) {
        this.alarmLight = alarmLight;
    }

    @Override
    public void realmSet$autoNightVision(String autoNightVision) {
        this.autoNightVision = autoNightVision;
    }

    @Override
    public void realmSet$curtainType(int curtainType) {
        this.curtainType = curtainType;
    }

    @Override
    public void realmSet$customVoiceName(String customVoiceName) {
        this.customVoiceName = customVoiceName;
    }

    @Override
    public void realmSet$dbChimeConnInfo(String dbChimeConnInfo) {
        this.dbChimeConnInfo = dbChimeConnInfo;
    }

    @Override
    public void realmSet$deviceAutoRouse(String deviceAutoRouse) {
        this.deviceAutoRouse = deviceAutoRouse;
    }

    @Override
    public void realmSet$deviceBellLight(String deviceBellLight) {
        this.deviceBellLight = deviceBellLight;
    }

    @Override
    public void realmSet$deviceBellSetting(String deviceBellSetting) {
        this.deviceBellSetting = deviceBellSetting;
    }

    @Override
    public void realmSet$deviceIcrDss(String deviceIcrDss) {
        this.deviceIcrDss = deviceIcrDss;
    }

    @Override
    public void realmSet$deviceScreenLightness(String deviceScreenLightness) {
        this.deviceScreenLightness = deviceScreenLightness;
    }

    @Override
    public void realmSet$deviceScreenOvertime(String deviceScreenOvertime) {
        this.deviceScreenOvertime = deviceScreenOvertime;
    }

    @Override
    public void realmSet$deviceStaticDNS(String deviceStaticDNS) {
        this.deviceStaticDNS = deviceStaticDNS;
    }

    @Override
    public void realmSet$deviceVideoTime(String deviceVideoTime) {
        this.deviceVideoTime = deviceVideoTime;
    }

    @Override
    public void realmSet$deviceWifiMode(String deviceWifiMode) {
        this.deviceWifiMode = deviceWifiMode;
    }

    @Override
    public void realmSet$diskHealth(String diskHealth) {
        this.diskHealth = diskHealth;
    }

    @Override
    public void realmSet$dlDoor(String dlDoor) {
        this.dlDoor = dlDoor;
    }

    @Override
    public void realmSet$dlLock(String dlLock) {
        this.dlLock = dlLock;
    }

    /**
     * setSignalStatus passes a decimal string, but this setter accepts any text, including null,
     * which getSignalStatus then reports as 0.
     */
    @Override
    public void realmSet$dlSignal(String dlSignal) {
        this.dlSignal = dlSignal;
    }

    @Override
    public void realmSet$doorBellTone(int doorBellTone) {
        this.doorBellTone = doorBellTone;
    }

    @Override
    public void realmSet$doorFingerStore(int doorFingerStore) {
        this.doorFingerStore = doorFingerStore;
    }

    @Override
    public void realmSet$doorPromptTone(int doorPromptTone) {
        this.doorPromptTone = doorPromptTone;
    }

    @Override
    public void realmSet$globalChannelList(String globalChannelList) {
        this.globalChannelList = globalChannelList;
    }

    @Override
    public void realmSet$holeSensitivity(int holeSensitivity) {
        this.holeSensitivity = holeSensitivity;
    }

    @Override
    public void realmSet$icrStatus(int icrStatus) {
        this.icrStatus = icrStatus;
    }

    @Override
    public void realmSet$multiPower(String multiPower) {
        this.multiPower = multiPower;
    }

    @Override
    public void realmSet$nightVision(String nightVision) {
        this.nightVision = nightVision;
    }

    @Override
    public void realmSet$operationInfo(String operationInfo) {
        this.operationInfo = operationInfo;
    }

    @Override
    public void realmSet$osd(String osd) {
        this.osd = osd;
    }

    @Override
    public void realmSet$powerType(String powerType) {
        this.powerType = powerType;
    }

    /**
     * Receives raw text from setRecordMode and the rebuilt one-key JSON from setIntRecordMode.
     * Whichever is called last decides the stored value.
     */
    @Override
    public void realmSet$recordMode(String recordMode) {
        this.recordMode = recordMode;
    }

    @Override
    public void realmSet$storyBreLight(int storyBreLight) {
        this.storyBreLight = storyBreLight;
    }

    @Override
    public void realmSet$storyCurrentState(String storyCurrentState) {
        this.storyCurrentState = storyCurrentState;
    }

    @Override
    public void realmSet$storyMaxVol(int storyMaxVol) {
        this.storyMaxVol = storyMaxVol;
    }

    @Override
    public void realmSet$storyVideoMode(int storyVideoMode) {
        this.storyVideoMode = storyVideoMode;
    }

    @Override
    public void realmSet$sweepConsumables(String sweepConsumables) {
        this.sweepConsumables = sweepConsumables;
    }

    @Override
    public void realmSet$sweepElectricity(String sweepElectricity) {
        this.sweepElectricity = sweepElectricity;
    }

    @Override
    public void realmSet$sweepError(String sweepError) {
        this.sweepError = sweepError;
    }

    @Override
    public void realmSet$sweepOverview(String sweepOverview) {
        this.sweepOverview = sweepOverview;
    }

    /**
     * Shared by setTalkMode, which passes raw text, and updateTalkMode, which passes a rebuilt
     * "mode" object.
     */
    @Override
    public void realmSet$talkMode(String talkMode) {
        this.talkMode = talkMode;
    }

    @Override
    public void realmSet$temperatureAlarmInterval(String temperatureAlarmInterval) {
        this.temperatureAlarmInterval = temperatureAlarmInterval;
    }

    @Override
    public void realmSet$temperatureRemindWay(String temperatureRemindWay) {
        this.temperatureRemindWay = temperatureRemindWay;
    }

    /**
     * Nothing else in this class writes temperatureThreshold, so its value comes only from JSON
     * mapping, Realm, or a direct call to this method.
     */
    @Override
    public void realmSet$temperatureThreshold(String temperatureThreshold) {
        this.temperatureThreshold = temperatureThreshold;
    }

}
