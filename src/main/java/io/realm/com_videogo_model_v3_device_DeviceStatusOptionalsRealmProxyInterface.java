/*
 * Declares the Realm accessors for DeviceStatusOptionals, the object type that DeviceStatusInfo
 * links to through its optionals field. Most fields are Strings, with some int fields mixed in.
 * The int fields cannot hold null, while a String field may read as null unless the model requires
 * a value.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxyInterface {
    public String realmGet$temperatureRemindWay();
    public void realmSet$temperatureRemindWay(String value);
    public String realmGet$airStatus();
    public void realmSet$airStatus(String value);
    public String realmGet$autoNightVision();
    public void realmSet$autoNightVision(String value);
    public String realmGet$alarmDetectHumanCar();
    public void realmSet$alarmDetectHumanCar(String value);
    public String realmGet$dlLock();
    public void realmSet$dlLock(String value);
    public String realmGet$dlDoor();
    public void realmSet$dlDoor(String value);
    public String realmGet$dlSignal();
    public void realmSet$dlSignal(String value);
    public String realmGet$nightVision();
    public void realmSet$nightVision(String value);
    public String realmGet$operationInfo();
    public void realmSet$operationInfo(String value);
    public String realmGet$sweepConsumables();
    public void realmSet$sweepConsumables(String value);
    public String realmGet$sweepOverview();
    public void realmSet$sweepOverview(String value);
    public String realmGet$talkMode();
    public void realmSet$talkMode(String value);
    public String realmGet$sweepError();
    public void realmSet$sweepError(String value);
    public String realmGet$sweepElectricity();
    public void realmSet$sweepElectricity(String value);
    /**
     * globalChannelList is a single String, not a RealmList like the lists in other models, so any
     * list structure inside it is left to the caller.
     */
    public String realmGet$globalChannelList();
    public void realmSet$globalChannelList(String value);
    public String realmGet$alarmLight();
    public void realmSet$alarmLight(String value);
    public String realmGet$deviceBellSetting();
    public void realmSet$deviceBellSetting(String value);
    public String realmGet$deviceScreenOvertime();
    public void realmSet$deviceScreenOvertime(String value);
    public String realmGet$deviceBellLight();
    public void realmSet$deviceBellLight(String value);
    public String realmGet$deviceScreenLightness();
    public void realmSet$deviceScreenLightness(String value);
    /**
     * PRelStatus, PRelChannelNo and PRelSerial keep their capitalised names. The accessor names
     * must match the model fields exactly, so renaming one here without the model class breaks the
     * contract.
     */
    public String realmGet$PRelStatus();
    public void realmSet$PRelStatus(String value);
    /**
     * PRelChannelNo is a String, whereas superDeviceChannelNo on DeviceStatusInfo is an int, so
     * comparing the two needs a conversion.
     */
    public String realmGet$PRelChannelNo();
    public void realmSet$PRelChannelNo(String value);
    public String realmGet$PRelSerial();
    public void realmSet$PRelSerial(String value);
    public String realmGet$multiPower();
    public void realmSet$multiPower(String value);
    public String realmGet$powerType();
    public void realmSet$powerType(String value);
    /**
     * IntelligencePir, ChimeMusic and BodyDetectTimeInterval also start with a capital letter;
     * IntelligencePir and BodyDetectTimeInterval are int, while ChimeMusic is a String.
     */
    public int realmGet$IntelligencePir();
    public void realmSet$IntelligencePir(int value);
    public String realmGet$ChimeMusic();
    public void realmSet$ChimeMusic(String value);
    public int realmGet$BodyDetectTimeInterval();
    public void realmSet$BodyDetectTimeInterval(int value);
    public String realmGet$deviceVideoTime();
    public void realmSet$deviceVideoTime(String value);
    public String realmGet$dbChimeConnInfo();
    public void realmSet$dbChimeConnInfo(String value);
    public String realmGet$recordMode();
    public void realmSet$recordMode(String value);
    public String realmGet$deviceWifiMode();
    public void realmSet$deviceWifiMode(String value);
    /**
     * osd also exists on DeviceStatusInfo as a String; the two are separate columns in separate
     * objects, so writing one does not update the other.
     */
    public String realmGet$osd();
    public void realmSet$osd(String value);
    public String realmGet$deviceAutoRouse();
    public void realmSet$deviceAutoRouse(String value);
    public String realmGet$deviceStaticDNS();
    public void realmSet$deviceStaticDNS(String value);
    /**
     * From doorBellTone on, int and String fields alternate with no fixed pattern. Check each
     * accessor's type before writing, since an int setter cannot take null.
     */
    public int realmGet$doorBellTone();
    public void realmSet$doorBellTone(int value);
    public int realmGet$storyVideoMode();
    public void realmSet$storyVideoMode(int value);
    public int realmGet$holeSensitivity();
    public void realmSet$holeSensitivity(int value);
    public int realmGet$curtainType();
    public void realmSet$curtainType(int value);
    public String realmGet$diskHealth();
    public void realmSet$diskHealth(String value);
    public int realmGet$icrStatus();
    public void realmSet$icrStatus(int value);
    public int realmGet$doorFingerStore();
    public void realmSet$doorFingerStore(int value);
    public String realmGet$deviceIcrDss();
    public void realmSet$deviceIcrDss(String value);
    public int realmGet$storyMaxVol();
    public void realmSet$storyMaxVol(int value);
    public String realmGet$customVoiceName();
    public void realmSet$customVoiceName(String value);
    public int realmGet$doorPromptTone();
    public void realmSet$doorPromptTone(int value);
    /**
     * temperatureThreshold and temperatureAlarmInterval are Strings, so any numeric comparison
     * requires the caller to parse them first.
     */
    public String realmGet$temperatureThreshold();
    public void realmSet$temperatureThreshold(String value);
    public String realmGet$temperatureAlarmInterval();
    public void realmSet$temperatureAlarmInterval(String value);
    public int realmGet$storyBreLight();
    public void realmSet$storyBreLight(int value);
    public String realmGet$storyCurrentState();
    public void realmSet$storyCurrentState(String value);
}
