/*
 * Binds the DeviceStatusOptionals model to a DbSession through the RealmDao base class and
 * describes all 37 of its properties so that generic data-layer code can reach them by name.
 * newModelHolder returns a new holder whose instance initializer creates one anonymous ModelField
 * per property, each wrapping the model's getter and setter, and puts it into the inherited fields
 * collection. The same holder supplies copy, which rebuilds a model object property by property.
 * The field list and the setter calls in copy name the same properties in the same order, and both
 * must change together when the model changes.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The first type argument fixes the model type to DeviceStatusOptionals. The second is Void, so
 * any value of that type passed through the base class can only be null.
 */
public class DeviceStatusOptionalsDao extends RealmDao<DeviceStatusOptionals, Void> {
    /**
     * This class declares no fields of its own. Everything the DAO needs at construction is the
     * session, and that is handed straight to the superclass.
     */
    public DeviceStatusOptionalsDao(DbSession dbSession) {
        // The class literal tells RealmDao which model type this DAO works on. It has to match the
        // first type argument above, or the base class would be told about one type while being
        // typed for another.
        super(DeviceStatusOptionals.class, dbSession);
    }

    /**
     * Each call builds a brand-new holder and 37 new field objects, and nothing here caches the
     * result. Code that calls this often should keep the returned holder rather than asking again.
     */
    @Override
    public ModelHolder<DeviceStatusOptionals, Void> newModelHolder() {
        // The anonymous subclass fills the inherited fields collection in an instance initializer.
        // Java runs that initializer after ModelHolder's constructor, so fields must already exist
        // by then; otherwise the first put would throw a NullPointerException.
        return new ModelHolder<DeviceStatusOptionals, Void>() {
            {
                // Each ModelField pairs a name string with one getter and one setter on the model.
                // Nothing checks that the string and the accessor pair belong together. A name
                // given the wrong pair would silently read and write a different property.
                ModelField<DeviceStatusOptionals, Integer> holeSensitivity = new ModelField<DeviceStatusOptionals, Integer>("holeSensitivity") {

                    // Reads straight from the model with no conversion or default. If the model's
                    // getter yields null, null is what the caller gets.
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getHoleSensitivity();
                    }

                    // The value arrives as a boxed Integer, so a caller may pass null. What
                    // happens to a null is decided by DeviceStatusOptionals, not here.
                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer holeSensitivity) {
                        deviceStatusOptionals.setHoleSensitivity(holeSensitivity);
                    }
                };

                // The key comes from the field object's own getFieldName rather than a second copy
                // of the literal, so the key and the field's name cannot be mistyped independently
                // of each other.
                fields.put(holeSensitivity.getFieldName(), holeSensitivity);

                // This follows the same shape as holeSensitivity: an Integer-typed property with
                // its own accessor pair and its own registration line below.
                ModelField<DeviceStatusOptionals, Integer> storyMaxVol = new ModelField<DeviceStatusOptionals, Integer>("storyMaxVol") {

                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getStoryMaxVol();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer storyMaxVol) {
                        deviceStatusOptionals.setStoryMaxVol(storyMaxVol);
                    }
                };

                // The put calls run in the same order as the setter calls in copy. That makes it
                // easy to check line by line that both lists cover the same properties.
                fields.put(storyMaxVol.getFieldName(), storyMaxVol);

                ModelField<DeviceStatusOptionals, Integer> icrStatus = new ModelField<DeviceStatusOptionals, Integer>("icrStatus") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getIcrStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer icrStatus) {
                        deviceStatusOptionals.setIcrStatus(icrStatus);
                    }
                };

                fields.put(icrStatus.getFieldName(), icrStatus);

                // This is the first String-typed field. String and Integer fields differ only in
                // ModelField's second type argument, which sets the type returned by the getter
                // and taken by the setter.
                ModelField<DeviceStatusOptionals, String> talkMode = new ModelField<DeviceStatusOptionals, String>("talkMode") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getTalkMode();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String talkMode) {
                        deviceStatusOptionals.setTalkMode(talkMode);
                    }
                };

                fields.put(talkMode.getFieldName(), talkMode);

                // String and Integer fields are mixed through the list: 11 are Integer and 26 are
                // String. The type of each field has to be read from its declaration, not guessed
                // from its position.
                ModelField<DeviceStatusOptionals, String> diskHealth = new ModelField<DeviceStatusOptionals, String>("diskHealth") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDiskHealth();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String diskHealth) {
                        deviceStatusOptionals.setDiskHealth(diskHealth);
                    }
                };

                fields.put(diskHealth.getFieldName(), diskHealth);

                ModelField<DeviceStatusOptionals, Integer> storyBreLight = new ModelField<DeviceStatusOptionals, Integer>("storyBreLight") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getStoryBreLight();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer storyBreLight) {
                        deviceStatusOptionals.setStoryBreLight(storyBreLight);
                    }
                };

                fields.put(storyBreLight.getFieldName(), storyBreLight);

                // Integer-typed, like its neighbours storyBreLight and doorBellTone. A caller that
                // hands the setter a String through an unchecked path would fail when the value
                // reaches this typed setter.
                ModelField<DeviceStatusOptionals, Integer> curtainType = new ModelField<DeviceStatusOptionals, Integer>("curtainType") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getCurtainType();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer curtainType) {
                        deviceStatusOptionals.setCurtainType(curtainType);
                    }
                };

                fields.put(curtainType.getFieldName(), curtainType);

                ModelField<DeviceStatusOptionals, Integer> doorBellTone = new ModelField<DeviceStatusOptionals, Integer>("doorBellTone") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDoorBellTone();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer doorBellTone) {
                        deviceStatusOptionals.setDoorBellTone(doorBellTone);
                    }
                };

                // Every registration uses the same fields.put call. A property declared as a
                // ModelField but never put would be invisible to anything that looks fields up by
                // name, while copy would still copy it.
                fields.put(doorBellTone.getFieldName(), doorBellTone);

                ModelField<DeviceStatusOptionals, Integer> doorFingerStore = new ModelField<DeviceStatusOptionals, Integer>("doorFingerStore") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDoorFingerStore();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer doorFingerStore) {
                        deviceStatusOptionals.setDoorFingerStore(doorFingerStore);
                    }
                };

                fields.put(doorFingerStore.getFieldName(), doorFingerStore);

                ModelField<DeviceStatusOptionals, Integer> doorPromptTone = new ModelField<DeviceStatusOptionals, Integer>("doorPromptTone") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDoorPromptTone();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer doorPromptTone) {
                        deviceStatusOptionals.setDoorPromptTone(doorPromptTone);
                    }
                };

                fields.put(doorPromptTone.getFieldName(), doorPromptTone);

                // Registered under the lowercase string exactly as written. Lookups by name are
                // case-sensitive string keys, so "OSD" would not find this entry.
                ModelField<DeviceStatusOptionals, String> osd = new ModelField<DeviceStatusOptionals, String>("osd") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getOsd();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String osd) {
                        deviceStatusOptionals.setOsd(osd);
                    }
                };

                fields.put(osd.getFieldName(), osd);

                // The name string starts with an uppercase letter, while the accessor is
                // getIntelligencePir. The string is the key and must be kept exactly as written
                // for anything that finds this field by name.
                ModelField<DeviceStatusOptionals, Integer> IntelligencePir = new ModelField<DeviceStatusOptionals, Integer>("IntelligencePir") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getIntelligencePir();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer IntelligencePir) {
                        deviceStatusOptionals.setIntelligencePir(IntelligencePir);
                    }
                };

                fields.put(IntelligencePir.getFieldName(), IntelligencePir);

                // Another key with a leading capital, like IntelligencePir. A lookup with
                // "chimeMusic" would not match it.
                ModelField<DeviceStatusOptionals, String> ChimeMusic = new ModelField<DeviceStatusOptionals, String>("ChimeMusic") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getChimeMusic();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String ChimeMusic) {
                        deviceStatusOptionals.setChimeMusic(ChimeMusic);
                    }
                };

                fields.put(ChimeMusic.getFieldName(), ChimeMusic);

                // PRelSerial, PRelChannelNo and PRelStatus are three separate String properties
                // with their own keys and accessor pairs. Setting one through its field leaves the
                // other two untouched.
                ModelField<DeviceStatusOptionals, String> PRelSerial = new ModelField<DeviceStatusOptionals, String>("PRelSerial") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getPRelSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String PRelSerial) {
                        deviceStatusOptionals.setPRelSerial(PRelSerial);
                    }
                };

                fields.put(PRelSerial.getFieldName(), PRelSerial);

                ModelField<DeviceStatusOptionals, String> PRelChannelNo = new ModelField<DeviceStatusOptionals, String>("PRelChannelNo") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getPRelChannelNo();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String PRelChannelNo) {
                        deviceStatusOptionals.setPRelChannelNo(PRelChannelNo);
                    }
                };

                // For example, a caller holding the string "PRelChannelNo" gets this object from
                // the fields collection. Its setFieldValue then forwards the given String to
                // setPRelChannelNo on whichever model instance is passed in.
                fields.put(PRelChannelNo.getFieldName(), PRelChannelNo);

                ModelField<DeviceStatusOptionals, String> PRelStatus = new ModelField<DeviceStatusOptionals, String>("PRelStatus") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getPRelStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String PRelStatus) {
                        deviceStatusOptionals.setPRelStatus(PRelStatus);
                    }
                };

                fields.put(PRelStatus.getFieldName(), PRelStatus);

                // The field objects hold no model instance themselves. Each getFieldValue and
                // setFieldValue call acts on the instance passed as its argument, so one holder
                // can serve any number of model objects.
                ModelField<DeviceStatusOptionals, String> customVoiceName = new ModelField<DeviceStatusOptionals, String>("customVoiceName") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getCustomVoiceName();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String customVoiceName) {
                        deviceStatusOptionals.setCustomVoiceName(customVoiceName);
                    }
                };

                fields.put(customVoiceName.getFieldName(), customVoiceName);

                ModelField<DeviceStatusOptionals, String> recordMode = new ModelField<DeviceStatusOptionals, String>("recordMode") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getRecordMode();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String recordMode) {
                        deviceStatusOptionals.setRecordMode(recordMode);
                    }
                };

                // The String fields are stored and returned as opaque text. No parsing, trimming
                // or validation happens in the holder, so any format rules live elsewhere.
                fields.put(recordMode.getFieldName(), recordMode);

                ModelField<DeviceStatusOptionals, String> operationInfo = new ModelField<DeviceStatusOptionals, String>("operationInfo") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getOperationInfo();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String operationInfo) {
                        deviceStatusOptionals.setOperationInfo(operationInfo);
                    }
                };

                fields.put(operationInfo.getFieldName(), operationInfo);

                // Integer-typed even though most of the nearby fields are Strings. It is one of 11
                // Integer properties in the set.
                ModelField<DeviceStatusOptionals, Integer> storyVideoMode = new ModelField<DeviceStatusOptionals, Integer>("storyVideoMode") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getStoryVideoMode();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer storyVideoMode) {
                        deviceStatusOptionals.setStoryVideoMode(storyVideoMode);
                    }
                };

                fields.put(storyVideoMode.getFieldName(), storyVideoMode);

                // The eight device-prefixed properties from here through deviceIcrDss are all
                // String-typed. They are registered one after another in this order.
                ModelField<DeviceStatusOptionals, String> deviceBellSetting = new ModelField<DeviceStatusOptionals, String>("deviceBellSetting") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceBellSetting();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceBellSetting) {
                        deviceStatusOptionals.setDeviceBellSetting(deviceBellSetting);
                    }
                };

                fields.put(deviceBellSetting.getFieldName(), deviceBellSetting);

                ModelField<DeviceStatusOptionals, String> deviceAutoRouse = new ModelField<DeviceStatusOptionals, String>("deviceAutoRouse") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceAutoRouse();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceAutoRouse) {
                        deviceStatusOptionals.setDeviceAutoRouse(deviceAutoRouse);
                    }
                };

                fields.put(deviceAutoRouse.getFieldName(), deviceAutoRouse);

                ModelField<DeviceStatusOptionals, String> deviceScreenLightness = new ModelField<DeviceStatusOptionals, String>("deviceScreenLightness") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceScreenLightness();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceScreenLightness) {
                        deviceStatusOptionals.setDeviceScreenLightness(deviceScreenLightness);
                    }
                };

                fields.put(deviceScreenLightness.getFieldName(), deviceScreenLightness);

                // The name string and the accessor suffix match exactly for this field. This is
                // the case for every field whose name starts in lowercase.
                ModelField<DeviceStatusOptionals, String> deviceScreenOvertime = new ModelField<DeviceStatusOptionals, String>("deviceScreenOvertime") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceScreenOvertime();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceScreenOvertime) {
                        deviceStatusOptionals.setDeviceScreenOvertime(deviceScreenOvertime);
                    }
                };

                fields.put(deviceScreenOvertime.getFieldName(), deviceScreenOvertime);

                ModelField<DeviceStatusOptionals, String> deviceStaticDNS = new ModelField<DeviceStatusOptionals, String>("deviceStaticDNS") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceStaticDNS();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceStaticDNS) {
                        deviceStatusOptionals.setDeviceStaticDNS(deviceStaticDNS);
                    }
                };

                // For example, setting "deviceWifiMode" by name ends in a single call to
                // setDeviceWifiMode. No other property of the model is read or written along the
                // way.
                fields.put(deviceStaticDNS.getFieldName(), deviceStaticDNS);

                ModelField<DeviceStatusOptionals, String> deviceWifiMode = new ModelField<DeviceStatusOptionals, String>("deviceWifiMode") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceWifiMode();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceWifiMode) {
                        deviceStatusOptionals.setDeviceWifiMode(deviceWifiMode);
                    }
                };

                fields.put(deviceWifiMode.getFieldName(), deviceWifiMode);

                ModelField<DeviceStatusOptionals, String> deviceBellLight = new ModelField<DeviceStatusOptionals, String>("deviceBellLight") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceBellLight();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceBellLight) {
                        deviceStatusOptionals.setDeviceBellLight(deviceBellLight);
                    }
                };

                fields.put(deviceBellLight.getFieldName(), deviceBellLight);

                ModelField<DeviceStatusOptionals, String> deviceIcrDss = new ModelField<DeviceStatusOptionals, String>("deviceIcrDss") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getDeviceIcrDss();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String deviceIcrDss) {
                        deviceStatusOptionals.setDeviceIcrDss(deviceIcrDss);
                    }
                };

                fields.put(deviceIcrDss.getFieldName(), deviceIcrDss);

                // Integer-typed and, like ChimeMusic, keyed by a string with a leading capital. It
                // must be looked up as "BodyDetectTimeInterval" exactly.
                ModelField<DeviceStatusOptionals, Integer> BodyDetectTimeInterval = new ModelField<DeviceStatusOptionals, Integer>("BodyDetectTimeInterval") {
                    @Override
                    public Integer getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getBodyDetectTimeInterval();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, Integer BodyDetectTimeInterval) {
                        deviceStatusOptionals.setBodyDetectTimeInterval(BodyDetectTimeInterval);
                    }
                };

                fields.put(BodyDetectTimeInterval.getFieldName(), BodyDetectTimeInterval);

                ModelField<DeviceStatusOptionals, String> alarmDetectHumanCar = new ModelField<DeviceStatusOptionals, String>("alarmDetectHumanCar") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getAlarmDetectHumanCar();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String alarmDetectHumanCar) {
                        deviceStatusOptionals.setAlarmDetectHumanCar(alarmDetectHumanCar);
                    }
                };

                fields.put(alarmDetectHumanCar.getFieldName(), alarmDetectHumanCar);

                // multiPower and airStatus are plain String properties. They follow the same
                // getter/setter forwarding as every other entry.
                ModelField<DeviceStatusOptionals, String> multiPower = new ModelField<DeviceStatusOptionals, String>("multiPower") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getMultiPower();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String multiPower) {
                        deviceStatusOptionals.setMultiPower(multiPower);
                    }
                };

                fields.put(multiPower.getFieldName(), multiPower);

                ModelField<DeviceStatusOptionals, String> airStatus = new ModelField<DeviceStatusOptionals, String>("airStatus") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getAirStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String airStatus) {
                        deviceStatusOptionals.setAirStatus(airStatus);
                    }
                };

                fields.put(airStatus.getFieldName(), airStatus);

                ModelField<DeviceStatusOptionals, String> storyCurrentState = new ModelField<DeviceStatusOptionals, String>("storyCurrentState") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getStoryCurrentState();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String storyCurrentState) {
                        deviceStatusOptionals.setStoryCurrentState(storyCurrentState);
                    }
                };

                fields.put(storyCurrentState.getFieldName(), storyCurrentState);

                // The last four fields, sweepError, sweepOverview, sweepElectricity and
                // sweepConsumables, are all String-typed.
                ModelField<DeviceStatusOptionals, String> sweepError = new ModelField<DeviceStatusOptionals, String>("sweepError") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getSweepError();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String sweepError) {
                        deviceStatusOptionals.setSweepError(sweepError);
                    }
                };

                fields.put(sweepError.getFieldName(), sweepError);

                ModelField<DeviceStatusOptionals, String> sweepOverview = new ModelField<DeviceStatusOptionals, String>("sweepOverview") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getSweepOverview();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String sweepOverview) {
                        deviceStatusOptionals.setSweepOverview(sweepOverview);
                    }
                };

                fields.put(sweepOverview.getFieldName(), sweepOverview);

                ModelField<DeviceStatusOptionals, String> sweepElectricity = new ModelField<DeviceStatusOptionals, String>("sweepElectricity") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getSweepElectricity();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String sweepElectricity) {
                        deviceStatusOptionals.setSweepElectricity(sweepElectricity);
                    }
                };

                fields.put(sweepElectricity.getFieldName(), sweepElectricity);

                ModelField<DeviceStatusOptionals, String> sweepConsumables = new ModelField<DeviceStatusOptionals, String>("sweepConsumables") {
                    @Override
                    public String getFieldValue(DeviceStatusOptionals deviceStatusOptionals) {
                        return deviceStatusOptionals.getSweepConsumables();
                    }

                    @Override
                    public void setFieldValue(DeviceStatusOptionals deviceStatusOptionals, String sweepConsumables) {
                        deviceStatusOptionals.setSweepConsumables(sweepConsumables);
                    }
                };

                // This is the last registration. All 37 name strings in this block are distinct,
                // so none overwrites another, and the collection ends up with one entry per
                // property. A new property needs an entry here and a matching line in copy.
                fields.put(sweepConsumables.getFieldName(), sweepConsumables);
            }

            // Builds a new DeviceStatusOptionals and moves each of the 37 properties across
            // through its getter and setter. It goes in the same order as the fields registered
            // above.
            @Override
            public DeviceStatusOptionals copy(DeviceStatusOptionals oldDeviceStatusOptionals) {
                // The result is a fresh object from the no-argument constructor, so it is never
                // the same object as the source. Any property left out of the lines below keeps
                // whatever default that constructor gives it.
                DeviceStatusOptionals deviceStatusOptionals = new DeviceStatusOptionals();

                // There is no null check on the source. Passing null throws a NullPointerException
                // here, at the first getter call.
                deviceStatusOptionals.setHoleSensitivity(oldDeviceStatusOptionals.getHoleSensitivity());
                deviceStatusOptionals.setStoryMaxVol(oldDeviceStatusOptionals.getStoryMaxVol());
                deviceStatusOptionals.setIcrStatus(oldDeviceStatusOptionals.getIcrStatus());
                deviceStatusOptionals.setTalkMode(oldDeviceStatusOptionals.getTalkMode());
                deviceStatusOptionals.setDiskHealth(oldDeviceStatusOptionals.getDiskHealth());
                deviceStatusOptionals.setStoryBreLight(oldDeviceStatusOptionals.getStoryBreLight());
                deviceStatusOptionals.setCurtainType(oldDeviceStatusOptionals.getCurtainType());
                deviceStatusOptionals.setDoorBellTone(oldDeviceStatusOptionals.getDoorBellTone());
                deviceStatusOptionals.setDoorFingerStore(oldDeviceStatusOptionals.getDoorFingerStore());
                deviceStatusOptionals.setDoorPromptTone(oldDeviceStatusOptionals.getDoorPromptTone());
                // Every value moved is an Integer or a String, and neither can be modified in
                // place. Copying the reference is enough, and the new object needs no deeper copy
                // of these values.
                deviceStatusOptionals.setOsd(oldDeviceStatusOptionals.getOsd());
                deviceStatusOptionals.setIntelligencePir(oldDeviceStatusOptionals.getIntelligencePir());
                deviceStatusOptionals.setChimeMusic(oldDeviceStatusOptionals.getChimeMusic());
                deviceStatusOptionals.setPRelSerial(oldDeviceStatusOptionals.getPRelSerial());
                deviceStatusOptionals.setPRelChannelNo(oldDeviceStatusOptionals.getPRelChannelNo());
                deviceStatusOptionals.setPRelStatus(oldDeviceStatusOptionals.getPRelStatus());
                deviceStatusOptionals.setCustomVoiceName(oldDeviceStatusOptionals.getCustomVoiceName());
                deviceStatusOptionals.setRecordMode(oldDeviceStatusOptionals.getRecordMode());
                deviceStatusOptionals.setOperationInfo(oldDeviceStatusOptionals.getOperationInfo());
                deviceStatusOptionals.setStoryVideoMode(oldDeviceStatusOptionals.getStoryVideoMode());
                deviceStatusOptionals.setDeviceBellSetting(oldDeviceStatusOptionals.getDeviceBellSetting());
                deviceStatusOptionals.setDeviceAutoRouse(oldDeviceStatusOptionals.getDeviceAutoRouse());
                deviceStatusOptionals.setDeviceScreenLightness(oldDeviceStatusOptionals.getDeviceScreenLightness());
                deviceStatusOptionals.setDeviceScreenOvertime(oldDeviceStatusOptionals.getDeviceScreenOvertime());
                deviceStatusOptionals.setDeviceStaticDNS(oldDeviceStatusOptionals.getDeviceStaticDNS());
                deviceStatusOptionals.setDeviceWifiMode(oldDeviceStatusOptionals.getDeviceWifiMode());
                deviceStatusOptionals.setDeviceBellLight(oldDeviceStatusOptionals.getDeviceBellLight());
                deviceStatusOptionals.setDeviceIcrDss(oldDeviceStatusOptionals.getDeviceIcrDss());
                // Copied in the same position it holds in the field list, between deviceIcrDss and
                // alarmDetectHumanCar. This keeps the two lists easy to compare.
                deviceStatusOptionals.setBodyDetectTimeInterval(oldDeviceStatusOptionals.getBodyDetectTimeInterval());
                deviceStatusOptionals.setAlarmDetectHumanCar(oldDeviceStatusOptionals.getAlarmDetectHumanCar());
                deviceStatusOptionals.setMultiPower(oldDeviceStatusOptionals.getMultiPower());
                deviceStatusOptionals.setAirStatus(oldDeviceStatusOptionals.getAirStatus());
                deviceStatusOptionals.setStoryCurrentState(oldDeviceStatusOptionals.getStoryCurrentState());
                deviceStatusOptionals.setSweepError(oldDeviceStatusOptionals.getSweepError());
                deviceStatusOptionals.setSweepOverview(oldDeviceStatusOptionals.getSweepOverview());
                deviceStatusOptionals.setSweepElectricity(oldDeviceStatusOptionals.getSweepElectricity());
                deviceStatusOptionals.setSweepConsumables(oldDeviceStatusOptionals.getSweepConsumables());
                // Returns the new object. The source is only read through its getters and is never
                // written to.
                return deviceStatusOptionals;
            }

        };
    }
}
