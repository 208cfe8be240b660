/*
 * Maps DeviceInfo objects onto the RealmDao machinery. newModelHolder builds a holder whose table
 * registers 41 ModelField descriptors, each under its own field name, and each reading and writing
 * one property of a DeviceInfo. deviceSerial is also installed as the key field, which lines up
 * with the DAO's String key type. The holder's copy method builds a new DeviceInfo and moves the
 * same 41 properties across, using the same accessors the descriptors use. The table is filled in
 * an instance initializer, so it is complete before newModelHolder returns, and every call yields
 * a fresh holder with fresh descriptors.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Everything specific to DeviceInfo lives in the holder returned by newModelHolder; the String
 * type argument is the type of the deviceSerial descriptor used as the key.
 */
public class DeviceInfoDao extends RealmDao<DeviceInfo, String> {
    /**
     * Hands DeviceInfo.class to the base class along with the session, so the base class knows
     * which model it serves; no other state is kept here.
     */
    public DeviceInfoDao(DbSession dbSession) {
        super(DeviceInfo.class, dbSession);
    }

    /**
     * Nothing is cached: two calls give two independent holders, each with its own set of
     * descriptor objects.
     */
    @Override
    public ModelHolder<DeviceInfo, String> newModelHolder() {
        // The braces that open the anonymous subclass body form an instance initializer, which
        // runs during construction and fills fields and keyField before the holder reaches the
        // caller.
        return new ModelHolder<DeviceInfo, String>() {
            {
                // Each descriptor pairs a name string with a getter and a setter on DeviceInfo,
                // and the name passed here is the key it is stored under, so lookups must use
                // "name" exactly.
                ModelField<DeviceInfo, String> name = new ModelField<DeviceInfo, String>("name") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getName();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setName(value);
                    }
                };
                // The entry is registered under getFieldName() rather than a repeated literal, so
                // the table key always matches the name the descriptor was built with.
                fields.put(name.getFieldName(), name);

                // The String type of this descriptor is why the DAO is declared
                // RealmDao<DeviceInfo, String>.
                ModelField<DeviceInfo, String> deviceSerial = new ModelField<DeviceInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setDeviceSerial(value);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                // This is the only key assignment in the table. For an object whose serial is
                // "D1", the key read through this descriptor is "D1". Other serial-like
                // properties, such as fullSerial, superDeviceSerial and deviceShortSerial, stay
                // plain attributes.
                keyField = deviceSerial;

                // fullSerial is registered as an ordinary entry, not as the key, even though it
                // also holds a serial string.
                ModelField<DeviceInfo, String> fullSerial = new ModelField<DeviceInfo, String>("fullSerial") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getFullSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setFullSerial(value);
                    }
                };
                fields.put(fullSerial.getFieldName(), fullSerial);

                // This URL is held as a plain String, and nothing in the descriptor checks its
                // format.
                ModelField<DeviceInfo, String> deviceCoverUrl = new ModelField<DeviceInfo, String>("deviceCoverUrl") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getDeviceCoverUrl();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setDeviceCoverUrl(value);
                    }
                };
                fields.put(deviceCoverUrl.getFieldName(), deviceCoverUrl);

                // version is carried as text, so any ordering of versions has to be done by
                // whoever reads it.
                ModelField<DeviceInfo, String> version = new ModelField<DeviceInfo, String>("version") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getVersion();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setVersion(value);
                    }
                };
                fields.put(version.getFieldName(), version);

                ModelField<DeviceInfo, String> supportExtShort = new ModelField<DeviceInfo, String>("supportExtShort") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getSupportExtShort();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setSupportExtShort(value);
                    }
                };
                fields.put(supportExtShort.getFieldName(), supportExtShort);

                // This is the first Integer descriptor. The getter's result reaches callers boxed,
                // and the setter passes the Integer straight to setStatus. If that setter takes a
                // primitive int, a null value fails with NullPointerException at this call.
                ModelField<DeviceInfo, Integer> status = new ModelField<DeviceInfo, Integer>("status") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.getStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.setStatus(value);
                    }
                };
                fields.put(status.getFieldName(), status);

                // The creation time is typed String, so it travels through the table as text
                // rather than as a number.
                ModelField<DeviceInfo, String> userDeviceCreateTime = new ModelField<DeviceInfo, String>("userDeviceCreateTime") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getUserDeviceCreateTime();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setUserDeviceCreateTime(value);
                    }
                };
                fields.put(userDeviceCreateTime.getFieldName(), userDeviceCreateTime);

                // casIp uses the realmGet$casIp/realmSet$casIp pair rather than get/set-style
                // accessors, and copy below uses the same pair, so both paths touch the same
                // storage.
                ModelField<DeviceInfo, String> casIp = new ModelField<DeviceInfo, String>("casIp") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.realmGet$casIp();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.realmSet$casIp(value);
                    }
                };
                fields.put(casIp.getFieldName(), casIp);

                // casPort is an Integer and also goes through the realmGet$/realmSet$ pair. It is
                // boxed on read, like the other Integer entries.
                ModelField<DeviceInfo, Integer> casPort = new ModelField<DeviceInfo, Integer>("casPort") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.realmGet$casPort();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.realmSet$casPort(value);
                    }
                };
                fields.put(casPort.getFieldName(), casPort);

                // deviceType and the customType entry that follows are separate String properties,
                // and neither one is derived from the other here.
                ModelField<DeviceInfo, String> deviceType = new ModelField<DeviceInfo, String>("deviceType") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getDeviceType();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setDeviceType(value);
                    }
                };
                fields.put(deviceType.getFieldName(), deviceType);

                ModelField<DeviceInfo, String> customType = new ModelField<DeviceInfo, String>("customType") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getCustomType();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setCustomType(value);
                    }
                };
                fields.put(customType.getFieldName(), customType);

                // channelNumber is an Integer, so the same null caveat as status applies when it
                // is written through setFieldValue.
                ModelField<DeviceInfo, Integer> channelNumber = new ModelField<DeviceInfo, Integer>("channelNumber") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.getChannelNumber();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.setChannelNumber(value);
                    }
                };
                fields.put(channelNumber.getFieldName(), channelNumber);

                // The entry is registered as "isExperience" while the setter is setExperience, so
                // lookups by name need the "is" prefix, not "experience".
                ModelField<DeviceInfo, Boolean> isExperience = new ModelField<DeviceInfo, Boolean>("isExperience") {
                    @Override
                    public Boolean getFieldValue(DeviceInfo i) {
                        return i.isExperience();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Boolean value) {
                        i.setExperience(value);
                    }
                };
                fields.put(isExperience.getFieldName(), isExperience);

                // buyLink is a plain String entry that is read and written as is.
                ModelField<DeviceInfo, String> buyLink = new ModelField<DeviceInfo, String>("buyLink") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getBuyLink();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setBuyLink(value);
                    }
                };
                fields.put(buyLink.getFieldName(), buyLink);

                // The permission is carried as a String, so any parsing of it happens outside this
                // table.
                ModelField<DeviceInfo, String> configuredPermission = new ModelField<DeviceInfo, String>("configuredPermission") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getConfiguredPermission();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setConfiguredPermission(value);
                    }
                };
                fields.put(configuredPermission.getFieldName(), configuredPermission);

                ModelField<DeviceInfo, String> devicePicPrefix = new ModelField<DeviceInfo, String>("devicePicPrefix") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getDevicePicPrefix();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setDevicePicPrefix(value);
                    }
                };
                fields.put(devicePicPrefix.getFieldName(), devicePicPrefix);

                // This follows the same naming pattern as isExperience: the key is
                // "isForceUpgrade" and the setter is setForceUpgrade.
                ModelField<DeviceInfo, Boolean> isForceUpgrade = new ModelField<DeviceInfo, Boolean>("isForceUpgrade") {
                    @Override
                    public Boolean getFieldValue(DeviceInfo i) {
                        return i.isForceUpgrade();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Boolean value) {
                        i.setForceUpgrade(value);
                    }
                };
                fields.put(isForceUpgrade.getFieldName(), isForceUpgrade);

                // Despite the "is" prefix, isRelated is typed Integer, so values passed through
                // this descriptor are numbers, not true/false. The setter keeps the prefix, as
                // setIsRelated.
                ModelField<DeviceInfo, Integer> isRelated = new ModelField<DeviceInfo, Integer>("isRelated") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.getIsRelated();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.setIsRelated(value);
                    }
                };
                fields.put(isRelated.getFieldName(), isRelated);

                // userId is a plain String attribute. It is not part of the key, so two objects
                // that share a userId are still told apart by deviceSerial.
                ModelField<DeviceInfo, String> userId = new ModelField<DeviceInfo, String>("userId") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getUserId();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setUserId(value);
                    }
                };
                fields.put(userId.getFieldName(), userId);

                // The capability value is carried as a single String.
                ModelField<DeviceInfo, String> ezDeviceCapability = new ModelField<DeviceInfo, String>("ezDeviceCapability") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getEzDeviceCapability();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setEzDeviceCapability(value);
                    }
                };
                fields.put(ezDeviceCapability.getFieldName(), ezDeviceCapability);

                // offlineTime is text, like userDeviceCreateTime.
                ModelField<DeviceInfo, String> offlineTime = new ModelField<DeviceInfo, String>("offlineTime") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getOfflineTime();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setOfflineTime(value);
                    }
                };
                fields.put(offlineTime.getFieldName(), offlineTime);

                // isSupportDetector is typed Integer, like isRelated, so callers write numbers
                // here.
                ModelField<DeviceInfo, Integer> isSupportDetector = new ModelField<DeviceInfo, Integer>("isSupportDetector") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.getIsSupportDetector();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.setIsSupportDetector(value);
                    }
                };
                fields.put(isSupportDetector.getFieldName(), isSupportDetector);

                // deviceCategory and the later "category" entry are two distinct String keys. A
                // lookup by one never reaches the other.
                ModelField<DeviceInfo, String> deviceCategory = new ModelField<DeviceInfo, String>("deviceCategory") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getDeviceCategory();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setDeviceCategory(value);
                    }
                };
                fields.put(deviceCategory.getFieldName(), deviceCategory);

                ModelField<DeviceInfo, String> firmwareCode = new ModelField<DeviceInfo, String>("firmwareCode") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getFirmwareCode();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setFirmwareCode(value);
                    }
                };
                fields.put(firmwareCode.getFieldName(), firmwareCode);

                // classify is an Integer, which sets it apart from the String-typed category
                // entries nearby.
                ModelField<DeviceInfo, Integer> classify = new ModelField<DeviceInfo, Integer>("classify") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.getClassify();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.setClassify(value);
                    }
                };
                fields.put(classify.getFieldName(), classify);

                ModelField<DeviceInfo, String> category = new ModelField<DeviceInfo, String>("category") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getCategory();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setCategory(value);
                    }
                };
                fields.put(category.getFieldName(), category);

                // The entry is registered under the uppercase name "V3" and accessed as a Boolean
                // through realmGet$V3/realmSet$V3.
                ModelField<DeviceInfo, Boolean> V3 = new ModelField<DeviceInfo, Boolean>("V3") {
                    @Override
                    public Boolean getFieldValue(DeviceInfo i) {
                        return i.realmGet$V3();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Boolean value) {
                        i.realmSet$V3(value);
                    }
                };
                fields.put(V3.getFieldName(), V3);

                // isGroupDisable is typed Integer, following the same numeric "is" pattern as
                // isRelated and isSupportDetector.
                ModelField<DeviceInfo, Integer> isGroupDisable = new ModelField<DeviceInfo, Integer>("isGroupDisable") {
                    @Override
                    public Integer getFieldValue(DeviceInfo i) {
                        return i.getIsGroupDisable();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Integer value) {
                        i.setIsGroupDisable(value);
                    }
                };
                fields.put(isGroupDisable.getFieldName(), isGroupDisable);

                // The key is "isChild" while the setter is setChild, the same naming split as
                // isExperience.
                ModelField<DeviceInfo, Boolean> isChild = new ModelField<DeviceInfo, Boolean>("isChild") {
                    @Override
                    public Boolean getFieldValue(DeviceInfo i) {
                        return i.isChild();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Boolean value) {
                        i.setChild(value);
                    }
                };
                fields.put(isChild.getFieldName(), isChild);

                // instructionBook and the entries that follow are ordinary String attributes with
                // no conversion in either direction.
                ModelField<DeviceInfo, String> instructionBook = new ModelField<DeviceInfo, String>("instructionBook") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getInstructionBook();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setInstructionBook(value);
                    }
                };
                fields.put(instructionBook.getFieldName(), instructionBook);

                ModelField<DeviceInfo, String> feature = new ModelField<DeviceInfo, String>("feature") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getFeature();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setFeature(value);
                    }
                };
                fields.put(feature.getFieldName(), feature);

                ModelField<DeviceInfo, String> catId = new ModelField<DeviceInfo, String>("catId") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getCatId();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setCatId(value);
                    }
                };
                fields.put(catId.getFieldName(), catId);

                ModelField<DeviceInfo, String> rnPackage = new ModelField<DeviceInfo, String>("rnPackage") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getRnPackage();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setRnPackage(value);
                    }
                };
                fields.put(rnPackage.getFieldName(), rnPackage);

                ModelField<DeviceInfo, String> levelPicUrl = new ModelField<DeviceInfo, String>("levelPicUrl") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getLevelPicUrl();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setLevelPicUrl(value);
                    }
                };
                fields.put(levelPicUrl.getFieldName(), levelPicUrl);

                // This entry breaks the pattern: the key is "faceMarkerUnable" with no "is"
                // prefix, even though the getter is isFaceMarkerUnable.
                ModelField<DeviceInfo, Boolean> faceMarkerUnable = new ModelField<DeviceInfo, Boolean>("faceMarkerUnable") {
                    @Override
                    public Boolean getFieldValue(DeviceInfo i) {
                        return i.isFaceMarkerUnable();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Boolean value) {
                        i.setFaceMarkerUnable(value);
                    }
                };
                fields.put(faceMarkerUnable.getFieldName(), faceMarkerUnable);

                ModelField<DeviceInfo, String> configVersions = new ModelField<DeviceInfo, String>("configVersions") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getConfigVersions();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setConfigVersions(value);
                    }
                };
                fields.put(configVersions.getFieldName(), configVersions);

                // superDeviceSerial is a plain attribute and is not linked to keyField, so it
                // plays no part in identifying the object.
                ModelField<DeviceInfo, String> superDeviceSerial = new ModelField<DeviceInfo, String>("superDeviceSerial") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getSuperDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setSuperDeviceSerial(value);
                    }
                };
                fields.put(superDeviceSerial.getFieldName(), superDeviceSerial);

                ModelField<DeviceInfo, String> deviceShortSerial = new ModelField<DeviceInfo, String>("deviceShortSerial") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getDeviceShortSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setDeviceShortSerial(value);
                    }
                };
                fields.put(deviceShortSerial.getFieldName(), deviceShortSerial);

                ModelField<DeviceInfo, String> featureValues = new ModelField<DeviceInfo, String>("featureValues") {
                    @Override
                    public String getFieldValue(DeviceInfo i) {
                        return i.getFeatureValues();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, String value) {
                        i.setFeatureValues(value);
                    }
                };
                fields.put(featureValues.getFieldName(), featureValues);

                // isMP is the last descriptor. Like casIp, casPort and V3, it goes through the
                // realmGet$/realmSet$ pair, here as a Boolean.
                ModelField<DeviceInfo, Boolean> isMP = new ModelField<DeviceInfo, Boolean>("isMP") {
                    @Override
                    public Boolean getFieldValue(DeviceInfo i) {
                        return i.realmGet$isMP();
                    }

                    @Override
                    public void setFieldValue(DeviceInfo i, Boolean value) {
                        i.realmSet$isMP(value);
                    }
                };
                // After this put the table holds 41 entries. Any property added here also needs a
                // matching line in copy, or copies will leave it at the constructor's default.
                fields.put(isMP.getFieldName(), isMP);

            }

            // copy creates a new DeviceInfo with the no-arg constructor, then makes 41 setter
            // calls that mirror the descriptors, in the same order. A null i throws
            // NullPointerException at the first getter. Every value moved is a String, Integer,
            // Boolean or primitive, so the copy shares no mutable value with i.
            @Override
            public DeviceInfo copy(DeviceInfo i) {
                DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setName(i.getName());
                    deviceInfo.setDeviceSerial(i.getDeviceSerial());
                    deviceInfo.setFullSerial(i.getFullSerial());
                    deviceInfo.setDeviceCoverUrl(i.getDeviceCoverUrl());
                    deviceInfo.setVersion(i.getVersion());
                    deviceInfo.setSupportExtShort(i.getSupportExtShort());
                    deviceInfo.setStatus(i.getStatus());
                    deviceInfo.setUserDeviceCreateTime(i.getUserDeviceCreateTime());
                    // casIp and casPort are copied through the same realmGet$/realmSet$ pair their
                    // descriptors use.
                    deviceInfo.realmSet$casIp(i.realmGet$casIp());
                    deviceInfo.realmSet$casPort(i.realmGet$casPort());
                    deviceInfo.setDeviceType(i.getDeviceType());
                    deviceInfo.setCustomType(i.getCustomType());
                    deviceInfo.setChannelNumber(i.getChannelNumber());
                    deviceInfo.setExperience(i.isExperience());
                    deviceInfo.setBuyLink(i.getBuyLink());
                    deviceInfo.setConfiguredPermission(i.getConfiguredPermission());
                    deviceInfo.setDevicePicPrefix(i.getDevicePicPrefix());
                    deviceInfo.setForceUpgrade(i.isForceUpgrade());
                    deviceInfo.setIsRelated(i.getIsRelated());
                    deviceInfo.setUserId(i.getUserId());
                    deviceInfo.setEzDeviceCapability(i.getEzDeviceCapability());
                    deviceInfo.setOfflineTime(i.getOfflineTime());
                    deviceInfo.setIsSupportDetector(i.getIsSupportDetector());
                    deviceInfo.setDeviceCategory(i.getDeviceCategory());
                    deviceInfo.setFirmwareCode(i.getFirmwareCode());
                    deviceInfo.setClassify(i.getClassify());
                    deviceInfo.setCategory(i.getCategory());
                    // V3 is also copied through its realmGet$/realmSet$ pair, as its descriptor
                    // does.
                    deviceInfo.realmSet$V3(i.realmGet$V3());
                    deviceInfo.setIsGroupDisable(i.getIsGroupDisable());
                    deviceInfo.setChild(i.isChild());
                    deviceInfo.setInstructionBook(i.getInstructionBook());
                    deviceInfo.setFeature(i.getFeature());
                    deviceInfo.setCatId(i.getCatId());
                    deviceInfo.setRnPackage(i.getRnPackage());
                    deviceInfo.setLevelPicUrl(i.getLevelPicUrl());
                    deviceInfo.setFaceMarkerUnable(i.isFaceMarkerUnable());
                    deviceInfo.setConfigVersions(i.getConfigVersions());
                    deviceInfo.setSuperDeviceSerial(i.getSuperDeviceSerial());
                    deviceInfo.setDeviceShortSerial(i.getDeviceShortSerial());
                    deviceInfo.setFeatureValues(i.getFeatureValues());
                    // Because the copy order matches the registration order, the two lists can be
                    // checked against each other line by line.
                    deviceInfo.realmSet$isMP(i.realmGet$isMP());
                // The result is always the newly built object, never i itself.
                return deviceInfo;
            }
        };
    }
}
