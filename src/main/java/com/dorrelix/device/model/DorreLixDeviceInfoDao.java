/*
 * Describes how DorreLixDeviceInfo objects map to named, typed properties so the generic RealmDao
 * machinery can read and write them without knowing the class. The constructor hands the class
 * token and session to the superclass. newModelHolder builds a fresh holder whose instance
 * initializer registers one ModelField per property, each a getter and setter pair delegating to
 * the bean, and marks deviceSerial as the key. The holder's copy method duplicates an object
 * property by property, using the same accessors the field entries use, so the two lists must be
 * kept in step when a property is added.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Data-access object for DorreLixDeviceInfo rows keyed by a String. The key type here must match the
 * type of whichever field is set as keyField in newModelHolder, which is deviceSerial.
 */
public class DorreLixDeviceInfoDao extends RealmDao<DorreLixDeviceInfo, String> {

    /**
     * The session is passed through unchanged; this class stores nothing itself, so all database
     * state lives in the superclass and the session.
     */
    public DorreLixDeviceInfoDao(DbSession session) {
        // The class token and the String key type together tell the superclass which rows this DAO
        // handles and how they are keyed.
        super(DorreLixDeviceInfo.class, session);
    }

    /**
     * Each call builds a brand-new anonymous holder, and its initializer block runs before the
     * holder is returned. The holder is therefore fully populated by the time a caller sees it,
     * and two calls never share one fields collection.
     */
    @Override
    public ModelHolder<DorreLixDeviceInfo, String> newModelHolder() {
        return new ModelHolder<DorreLixDeviceInfo, String>() {
            {
                // Each entry follows the same pattern: an anonymous ModelField subclass whose
                // constructor argument is the property name, whose getFieldValue reads the bean,
                // and whose setFieldValue writes it. The second type argument (String here) must
                // match the accessor's type, or the overrides will not compile.
                ModelField<DorreLixDeviceInfo, String> field_0 = new ModelField<DorreLixDeviceInfo, String>("name") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        // Returns whatever the bean holds with no conversion or default, so a null
                        // name comes back as null.
                        return data.getName();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        // Writes straight through to the bean; nothing is validated here, so any
                        // checks on the value must live in setName itself.
                        data.setName(value);
                    }
                };
                // The entry is stored under its own getFieldName() value, so lookups by name must
                // use the exact, case-sensitive string given to the constructor, here "name".
                fields.put(field_0.getFieldName(), field_0);

                // This is the entry later chosen as the key. Its value type String is what ties it
                // to the String key parameter of RealmDao and ModelHolder.
                ModelField<DorreLixDeviceInfo, String> field_1 = new ModelField<DorreLixDeviceInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        // Because deviceSerial is the key, calling this setter on an existing
                        // object changes which key that object carries. The field entry itself
                        // does nothing to prevent that.
                        data.setDeviceSerial(value);
                    }
                };
                // The key entry is registered in fields like every other property, so it can still
                // be read and written by name, not only through keyField.
                fields.put(field_1.getFieldName(), field_1);
                // keyField points at the same object just registered, not at a copy. Name-based
                // and key-based access therefore use identical accessors. Pointing keyField at a
                // non-String entry would not compile against ModelHolder<DorreLixDeviceInfo,
                // String>.
                keyField = field_1;

                // A plain String entry, kept separate from the key: only deviceSerial is set as
                // keyField, so fullSerial plays no part in keying.
                ModelField<DorreLixDeviceInfo, String> field_2 = new ModelField<DorreLixDeviceInfo, String>("fullSerial") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getFullSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setFullSerial(value);
                    }
                };
                fields.put(field_2.getFieldName(), field_2);

                // Like the other String entries, the value passes through as-is; a malformed or
                // empty URL is stored and returned unchanged.
                ModelField<DorreLixDeviceInfo, String> field_3 = new ModelField<DorreLixDeviceInfo, String>("deviceCoverUrl") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getDeviceCoverUrl();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setDeviceCoverUrl(value);
                    }
                };
                fields.put(field_3.getFieldName(), field_3);

                ModelField<DorreLixDeviceInfo, String> field_4 = new ModelField<DorreLixDeviceInfo, String>("version") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getVersion();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setVersion(value);
                    }
                };
                fields.put(field_4.getFieldName(), field_4);

                // The string "supportExtShort" is both the lookup name and the constructor
                // argument, so renaming the bean property without changing this literal would
                // leave name-based lookups on the old name.
                ModelField<DorreLixDeviceInfo, String> field_5 = new ModelField<DorreLixDeviceInfo, String>("supportExtShort") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getSupportExtShort();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setSupportExtShort(value);
                    }
                };
                fields.put(field_5.getFieldName(), field_5);

                // This is the first entry typed Integer rather than String. Values move as boxed
                // Integer objects, so a null read from the bean reaches the caller as null. A null
                // passed in is forwarded to setStatus, and whether it is accepted depends on that
                // setter's parameter type.
                ModelField<DorreLixDeviceInfo, Integer> field_6 = new ModelField<DorreLixDeviceInfo, Integer>("status") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.getStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.setStatus(value);
                    }
                };
                fields.put(field_6.getFieldName(), field_6);

                // Although the property is named like a time, it is typed String here, so no date
                // parsing or formatting happens in this layer.
                ModelField<DorreLixDeviceInfo, String> field_7 = new ModelField<DorreLixDeviceInfo, String>("userDeviceCreateTime") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getUserDeviceCreateTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setUserDeviceCreateTime(value);
                    }
                };
                fields.put(field_7.getFieldName(), field_7);

                // Unlike most entries, casIp goes through the realmGet$casIp and realmSet$casIp
                // pair instead of a getX/setX pair. The copy method below uses the same pair, so a
                // change to how casIp is accessed has to be made in both places.
                ModelField<DorreLixDeviceInfo, String> field_8 = new ModelField<DorreLixDeviceInfo, String>("casIp") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.realmGet$casIp();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.realmSet$casIp(value);
                    }
                };
                fields.put(field_8.getFieldName(), field_8);

                // casPort is an Integer entry that also uses the realmGet$/realmSet$ accessors, so
                // the same rule applies: keep this entry and the matching copy line in step.
                ModelField<DorreLixDeviceInfo, Integer> field_9 = new ModelField<DorreLixDeviceInfo, Integer>("casPort") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.realmGet$casPort();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.realmSet$casPort(value);
                    }
                };
                fields.put(field_9.getFieldName(), field_9);

                ModelField<DorreLixDeviceInfo, String> field_10 = new ModelField<DorreLixDeviceInfo, String>("deviceType") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getDeviceType();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setDeviceType(value);
                    }
                };
                fields.put(field_10.getFieldName(), field_10);

                ModelField<DorreLixDeviceInfo, String> field_11 = new ModelField<DorreLixDeviceInfo, String>("customType") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getCustomType();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setCustomType(value);
                    }
                };
                fields.put(field_11.getFieldName(), field_11);

                // An Integer entry; this layer applies no range check, so zero, negative or null
                // channel counts are stored exactly as given.
                ModelField<DorreLixDeviceInfo, Integer> field_12 = new ModelField<DorreLixDeviceInfo, Integer>("channelNumber") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.getChannelNumber();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.setChannelNumber(value);
                    }
                };
                fields.put(field_12.getFieldName(), field_12);

                // The lookup name keeps the "is" prefix ("isExperience"), while the setter drops
                // it (setExperience). The name string and the accessors are chosen independently,
                // so code that looks the property up by name must use "isExperience".
                ModelField<DorreLixDeviceInfo, Boolean> field_13 = new ModelField<DorreLixDeviceInfo, Boolean>("isExperience") {

                    @Override
                    public Boolean getFieldValue(DorreLixDeviceInfo data) {
                        return data.isExperience();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Boolean value) {
                        data.setExperience(value);
                    }
                };
                fields.put(field_13.getFieldName(), field_13);

                ModelField<DorreLixDeviceInfo, String> field_14 = new ModelField<DorreLixDeviceInfo, String>("configuredPermission") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getConfiguredPermission();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setConfiguredPermission(value);
                    }
                };
                fields.put(field_14.getFieldName(), field_14);

                ModelField<DorreLixDeviceInfo, String> field_15 = new ModelField<DorreLixDeviceInfo, String>("devicePicPrefix") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getDevicePicPrefix();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setDevicePicPrefix(value);
                    }
                };
                fields.put(field_15.getFieldName(), field_15);

                // A Boolean entry using the isX/setX accessor style; a null Boolean is forwarded
                // to setForceUpgrade unchanged.
                ModelField<DorreLixDeviceInfo, Boolean> field_16 = new ModelField<DorreLixDeviceInfo, Boolean>("isForceUpgrade") {

                    @Override
                    public Boolean getFieldValue(DorreLixDeviceInfo data) {
                        return data.isForceUpgrade();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Boolean value) {
                        data.setForceUpgrade(value);
                    }
                };
                fields.put(field_16.getFieldName(), field_16);

                // Despite the "is" prefix, this entry is typed Integer, unlike the Boolean entries
                // such as isExperience. Callers working by name must supply and expect Integer
                // values.
                ModelField<DorreLixDeviceInfo, Integer> field_17 = new ModelField<DorreLixDeviceInfo, Integer>("isRelated") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.getIsRelated();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.setIsRelated(value);
                    }
                };
                fields.put(field_17.getFieldName(), field_17);

                ModelField<DorreLixDeviceInfo, String> field_18 = new ModelField<DorreLixDeviceInfo, String>("userId") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getUserId();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setUserId(value);
                    }
                };
                fields.put(field_18.getFieldName(), field_18);

                ModelField<DorreLixDeviceInfo, String> field_19 = new ModelField<DorreLixDeviceInfo, String>("ezDeviceCapability") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getEzDeviceCapability();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setEzDeviceCapability(value);
                    }
                };
                fields.put(field_19.getFieldName(), field_19);

                ModelField<DorreLixDeviceInfo, String> field_20 = new ModelField<DorreLixDeviceInfo, String>("offlineTime") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getOfflineTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setOfflineTime(value);
                    }
                };
                fields.put(field_20.getFieldName(), field_20);

                // Another "is"-prefixed property that is typed Integer, read through
                // getIsSupportDetector, so it follows the same Integer rule as isRelated.
                ModelField<DorreLixDeviceInfo, Integer> field_21 = new ModelField<DorreLixDeviceInfo, Integer>("isSupportDetector") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.getIsSupportDetector();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.setIsSupportDetector(value);
                    }
                };
                fields.put(field_21.getFieldName(), field_21);

                ModelField<DorreLixDeviceInfo, String> field_22 = new ModelField<DorreLixDeviceInfo, String>("deviceCategory") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getDeviceCategory();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setDeviceCategory(value);
                    }
                };
                fields.put(field_22.getFieldName(), field_22);

                ModelField<DorreLixDeviceInfo, String> field_23 = new ModelField<DorreLixDeviceInfo, String>("firmwareCode") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getFirmwareCode();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setFirmwareCode(value);
                    }
                };
                fields.put(field_23.getFieldName(), field_23);

                // An Integer entry. Its value is passed through as-is, so any meaning given to
                // particular numbers is decided outside this DAO.
                ModelField<DorreLixDeviceInfo, Integer> field_24 = new ModelField<DorreLixDeviceInfo, Integer>("classify") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.getClassify();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.setClassify(value);
                    }
                };
                fields.put(field_24.getFieldName(), field_24);

                ModelField<DorreLixDeviceInfo, String> field_25 = new ModelField<DorreLixDeviceInfo, String>("category") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getCategory();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setCategory(value);
                    }
                };
                fields.put(field_25.getFieldName(), field_25);

                ModelField<DorreLixDeviceInfo, String> field_26 = new ModelField<DorreLixDeviceInfo, String>("feature") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getFeature();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setFeature(value);
                    }
                };
                fields.put(field_26.getFieldName(), field_26);

                ModelField<DorreLixDeviceInfo, String> field_27 = new ModelField<DorreLixDeviceInfo, String>("catId") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getCatId();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setCatId(value);
                    }
                };
                fields.put(field_27.getFieldName(), field_27);

                ModelField<DorreLixDeviceInfo, String> field_28 = new ModelField<DorreLixDeviceInfo, String>("rnPackage") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getRnPackage();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setRnPackage(value);
                    }
                };
                fields.put(field_28.getFieldName(), field_28);

                // familyId is the only Long entry, so it is the one place where a value outside
                // the Integer range can be held. Passing an Integer to it by name would not match
                // the declared type.
                ModelField<DorreLixDeviceInfo, Long> field_29 = new ModelField<DorreLixDeviceInfo, Long>("familyId") {

                    @Override
                    public Long getFieldValue(DorreLixDeviceInfo data) {
                        return data.getFamilyId();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Long value) {
                        data.setFamilyId(value);
                    }
                };
                fields.put(field_29.getFieldName(), field_29);

                // Typed Integer like isRelated and isSupportDetector, even though the name reads
                // as a flag.
                ModelField<DorreLixDeviceInfo, Integer> field_30 = new ModelField<DorreLixDeviceInfo, Integer>("isGroupDisable") {

                    @Override
                    public Integer getFieldValue(DorreLixDeviceInfo data) {
                        return data.getIsGroupDisable();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Integer value) {
                        data.setIsGroupDisable(value);
                    }
                };
                fields.put(field_30.getFieldName(), field_30);

                // Boolean entry; as with isExperience, the name string keeps "is" while the
                // accessors are isChild and setChild.
                ModelField<DorreLixDeviceInfo, Boolean> field_31 = new ModelField<DorreLixDeviceInfo, Boolean>("isChild") {

                    @Override
                    public Boolean getFieldValue(DorreLixDeviceInfo data) {
                        return data.isChild();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Boolean value) {
                        data.setChild(value);
                    }
                };
                fields.put(field_31.getFieldName(), field_31);

                ModelField<DorreLixDeviceInfo, String> field_32 = new ModelField<DorreLixDeviceInfo, String>("instructionBook") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getInstructionBook();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setInstructionBook(value);
                    }
                };
                fields.put(field_32.getFieldName(), field_32);

                // Here the naming runs the other way: the lookup name "bleOnline" has no prefix,
                // but the getter is isBleOnline. Lookups by name must use "bleOnline".
                ModelField<DorreLixDeviceInfo, Boolean> field_33 = new ModelField<DorreLixDeviceInfo, Boolean>("bleOnline") {

                    @Override
                    public Boolean getFieldValue(DorreLixDeviceInfo data) {
                        return data.isBleOnline();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Boolean value) {
                        data.setBleOnline(value);
                    }
                };
                fields.put(field_33.getFieldName(), field_33);

                ModelField<DorreLixDeviceInfo, String> field_34 = new ModelField<DorreLixDeviceInfo, String>("configVersions") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getConfigVersions();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setConfigVersions(value);
                    }
                };
                fields.put(field_34.getFieldName(), field_34);

                // A String entry that holds a second serial value. Only deviceSerial is the key,
                // so this field is not used for keying here.
                ModelField<DorreLixDeviceInfo, String> field_35 = new ModelField<DorreLixDeviceInfo, String>("superDeviceSerial") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getSuperDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setSuperDeviceSerial(value);
                    }
                };
                fields.put(field_35.getFieldName(), field_35);

                ModelField<DorreLixDeviceInfo, String> field_36 = new ModelField<DorreLixDeviceInfo, String>("deviceShortSerial") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getDeviceShortSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setDeviceShortSerial(value);
                    }
                };
                fields.put(field_36.getFieldName(), field_36);

                ModelField<DorreLixDeviceInfo, String> field_37 = new ModelField<DorreLixDeviceInfo, String>("featureValues") {

                    @Override
                    public String getFieldValue(DorreLixDeviceInfo data) {
                        return data.getFeatureValues();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, String value) {
                        data.setFeatureValues(value);
                    }
                };
                fields.put(field_37.getFieldName(), field_37);

                // isMP and isV3 (below) are the Boolean entries that use realmGet$/realmSet$
                // accessors. Like casIp and casPort, they must be kept consistent with the
                // realmGet$/realmSet$ calls in copy.
                ModelField<DorreLixDeviceInfo, Boolean> field_38 = new ModelField<DorreLixDeviceInfo, Boolean>("isMP") {

                    @Override
                    public Boolean getFieldValue(DorreLixDeviceInfo data) {
                        return data.realmGet$isMP();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Boolean value) {
                        data.realmSet$isMP(value);
                    }
                };
                fields.put(field_38.getFieldName(), field_38);

                ModelField<DorreLixDeviceInfo, Boolean> field_39 = new ModelField<DorreLixDeviceInfo, Boolean>("isV3") {

                    @Override
                    public Boolean getFieldValue(DorreLixDeviceInfo data) {
                        return data.realmGet$isV3();
                    }

                    @Override
                    public void setFieldValue(DorreLixDeviceInfo data, Boolean value) {
                        data.realmSet$isV3(value);
                    }
                };
                // This is the last registration; the holder now has forty entries (field_0 to
                // field_39). All the names are distinct, so no put replaces an earlier entry. A
                // new property needs both an entry here and a line in copy.
                fields.put(field_39.getFieldName(), field_39);
            }

            // Builds a fresh object by copying each mapped property one accessor pair at a time.
            // Calling it with a null argument throws NullPointerException at the first read,
            // data.getName().
            @Override
            public DorreLixDeviceInfo copy(DorreLixDeviceInfo data) {
                // Needs a public no-argument constructor on DorreLixDeviceInfo. The copy starts with
                // its defaults, and then every mapped field is overwritten below.
                DorreLixDeviceInfo copy_data = new DorreLixDeviceInfo();
                // The copy calls run in the same order as the registrations above, which makes a
                // missing property easy to spot when comparing the two lists.
                copy_data.setName(data.getName());
                // The key is copied too. A copy of an object whose deviceSerial is "ABC" also
                // carries "ABC", so the copy has the same key value as its source.
                copy_data.setDeviceSerial(data.getDeviceSerial());
                copy_data.setFullSerial(data.getFullSerial());
                copy_data.setDeviceCoverUrl(data.getDeviceCoverUrl());
                copy_data.setVersion(data.getVersion());
                copy_data.setSupportExtShort(data.getSupportExtShort());
                // The Integer reference is copied, not rebuilt. Since Integer, Long, Boolean and
                // String are immutable, sharing these references cannot let a change to one object
                // show up in the other.
                copy_data.setStatus(data.getStatus());
                copy_data.setUserDeviceCreateTime(data.getUserDeviceCreateTime());
                // Uses realmSet$/realmGet$ to match the casIp field entry; a plain setter here
                // would break the rule that copy and field entries use the same accessors.
                copy_data.realmSet$casIp(data.realmGet$casIp());
                copy_data.realmSet$casPort(data.realmGet$casPort());
                copy_data.setDeviceType(data.getDeviceType());
                copy_data.setCustomType(data.getCustomType());
                copy_data.setChannelNumber(data.getChannelNumber());
                // The Boolean getter here is isExperience, not getExperience, matching the
                // accessor pair used by the isExperience field entry.
                copy_data.setExperience(data.isExperience());
                copy_data.setConfiguredPermission(data.getConfiguredPermission());
                copy_data.setDevicePicPrefix(data.getDevicePicPrefix());
                copy_data.setForceUpgrade(data.isForceUpgrade());
                copy_data.setIsRelated(data.getIsRelated());
                copy_data.setUserId(data.getUserId());
                copy_data.setEzDeviceCapability(data.getEzDeviceCapability());
                copy_data.setOfflineTime(data.getOfflineTime());
                copy_data.setIsSupportDetector(data.getIsSupportDetector());
                copy_data.setDeviceCategory(data.getDeviceCategory());
                copy_data.setFirmwareCode(data.getFirmwareCode());
                copy_data.setClassify(data.getClassify());
                copy_data.setCategory(data.getCategory());
                copy_data.setFeature(data.getFeature());
                copy_data.setCatId(data.getCatId());
                copy_data.setRnPackage(data.getRnPackage());
                // The Long value moves unchanged, so a family id larger than any int keeps its
                // full value in the copy.
                copy_data.setFamilyId(data.getFamilyId());
                copy_data.setIsGroupDisable(data.getIsGroupDisable());
                copy_data.setChild(data.isChild());
                copy_data.setInstructionBook(data.getInstructionBook());
                copy_data.setBleOnline(data.isBleOnline());
                copy_data.setConfigVersions(data.getConfigVersions());
                copy_data.setSuperDeviceSerial(data.getSuperDeviceSerial());
                copy_data.setDeviceShortSerial(data.getDeviceShortSerial());
                copy_data.setFeatureValues(data.getFeatureValues());
                // Both isMP and isV3 go through realmSet$/realmGet$, mirroring field_38 and
                // field_39; leaving either out would let the copy keep the default from new
                // DorreLixDeviceInfo() instead of the source value.
                copy_data.realmSet$isMP(data.realmGet$isMP());
                copy_data.realmSet$isV3(data.realmGet$isV3());
                // Returns a new object, never the argument, so changing the returned object later
                // does not touch the source.
                return copy_data;
            }
        };
    }

}
