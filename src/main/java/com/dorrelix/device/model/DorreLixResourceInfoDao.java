/*
 * Builds a table of named accessors for DorreLixResourceInfo properties: 24 ModelField objects,
 * each pairing a property name with a getter and a setter, with resourceId marked as the key
 * field. Each call to newModelHolder creates a fresh holder. The holder's instance initializer
 * fills the fields map and sets keyField before the holder is returned. The holder's copy method
 * then duplicates a record property by property. A new property needs both a ModelField registered
 * in the initializer and a line in copy; without the copy line, the copy keeps whatever a new
 * DorreLixResourceInfo starts with.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * Data access for DorreLixResourceInfo records, keyed by the String resource id (see keyField below).
 */
public class DorreLixResourceInfoDao extends RealmDao<DorreLixResourceInfo, String> {

    /**
     * Passes the model class and the session straight to RealmDao; this subclass adds no state of
     * its own.
     */
    public DorreLixResourceInfoDao(DbSession dbSession) {
        super(DorreLixResourceInfo.class, dbSession);
    }


    /**
     * Nothing is cached, so every call allocates a new holder and 24 new ModelField objects.
     */
    @Override
    public ModelHolder<DorreLixResourceInfo, String>  newModelHolder() {
        // The double-brace block below is an instance initializer, so fields and keyField are
        // filled while the anonymous holder is being constructed, before newModelHolder can return
        // it.
        final ModelHolder<DorreLixResourceInfo, String> modelHolder = new ModelHolder<DorreLixResourceInfo, String>() {

            {

                // Each ModelField gets its property name from the constructor string. The put that
                // follows uses getFieldName(), so the map key comes from the field object itself,
                // not from the local variable's name.
                ModelField<DorreLixResourceInfo, String> category = new ModelField<DorreLixResourceInfo, String>("category") {

                    // Reads straight from the record's getter with no conversion, so a null stored
                    // on the record comes back as null.
                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getCategory();
                    }

                    // Writes the given value unchanged through the record's setter; no check or
                    // trimming is done at this level.
                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setCategory(s);
                    }

                };
                // Registering under getFieldName() keeps the map key and the field's own name
                // identical, so renaming a property only means changing its constructor string.
                fields.put(category.getFieldName(), category);

                // category, deviceCategory and resourceCategory are three separate properties;
                // each ModelField reaches only its own getter and setter pair.
                ModelField<DorreLixResourceInfo, String> deviceCategory = new ModelField<DorreLixResourceInfo, String>("deviceCategory") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getDeviceCategory();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setDeviceCategory(s);
                    }

                };
                fields.put(deviceCategory.getFieldName(), deviceCategory);

                // Integer-typed fields box the record's value on read. If the record's setter
                // takes a primitive int, passing null to setFieldValue fails with a
                // NullPointerException during unboxing.
                ModelField<DorreLixResourceInfo, Integer> channelNo = new ModelField<DorreLixResourceInfo, Integer>("channelNo") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setChannelNo(s);
                    }

                };
                fields.put(channelNo.getFieldName(), channelNo);

                // deviceSerial is an ordinary String field here and is not the key; only
                // resourceId is assigned to keyField.
                ModelField<DorreLixResourceInfo, String> deviceSerial = new ModelField<DorreLixResourceInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setDeviceSerial(s);
                    }

                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);

                // isShared, isCamera and conceal are typed as Integer rather than Boolean, so
                // callers set them with numbers, not with true or false.
                ModelField<DorreLixResourceInfo, Integer> isShared = new ModelField<DorreLixResourceInfo, Integer>("isShared") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getIsShared();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setIsShared(s);
                    }

                };
                fields.put(isShared.getFieldName(), isShared);

                ModelField<DorreLixResourceInfo, String> name = new ModelField<DorreLixResourceInfo, String>("name") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getName();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setName(s);
                    }

                };
                fields.put(name.getFieldName(), name);

                // permission is passed through as a plain Integer; no range or set of allowed
                // values is enforced by this accessor.
                ModelField<DorreLixResourceInfo, Integer> permission = new ModelField<DorreLixResourceInfo, Integer>("permission") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getPermission();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setPermission(s);
                    }

                };
                fields.put(permission.getFieldName(), permission);

                // resourceId is String-typed to match the String key type in
                // RealmDao<DorreLixResourceInfo, String>.
                ModelField<DorreLixResourceInfo, String> resourceId = new ModelField<DorreLixResourceInfo, String>("resourceId") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getResourceId();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setResourceId(s);
                    }

                };
                fields.put(resourceId.getFieldName(), resourceId);
                // keyField is assigned only after resourceId has been built and registered, so it
                // refers to the same ModelField instance stored in the map. Reading the key of a
                // record whose resourceId is null yields null.
                keyField = resourceId;

                // groupId holds the Integer identifier, while groupName further down holds a
                // separate String. Neither field derives the other here, and copy transfers both.
                ModelField<DorreLixResourceInfo, Integer> groupId = new ModelField<DorreLixResourceInfo, Integer>("groupId") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getGroupId();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setGroupId(s);
                    }

                };
                fields.put(groupId.getFieldName(), groupId);

                // extInfo is a different entry from extInfoJson, which is registered at the end of
                // this block; each reaches only its own getter and setter.
                ModelField<DorreLixResourceInfo, String> extInfo = new ModelField<DorreLixResourceInfo, String>("extInfo") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getExtInfo();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setExtInfo(s);
                    }

                };
                fields.put(extInfo.getFieldName(), extInfo);

                ModelField<DorreLixResourceInfo, Integer> isCamera = new ModelField<DorreLixResourceInfo, Integer>("isCamera") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getIsCamera();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setIsCamera(s);
                    }

                };
                fields.put(isCamera.getFieldName(), isCamera);

                ModelField<DorreLixResourceInfo, Integer> resourceType = new ModelField<DorreLixResourceInfo, Integer>("resourceType") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getResourceType();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setResourceType(s);
                    }

                };
                fields.put(resourceType.getFieldName(), resourceType);

                // The property is named setTag, so its accessors read as getSetTag and setSetTag;
                // setTagName further down follows the same pattern.
                ModelField<DorreLixResourceInfo, String> setTag = new ModelField<DorreLixResourceInfo, String>("setTag") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getSetTag();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setSetTag(s);
                    }

                };
                fields.put(setTag.getFieldName(), setTag);

                ModelField<DorreLixResourceInfo, Integer> conceal = new ModelField<DorreLixResourceInfo, Integer>("conceal") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getConceal();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setConceal(s);
                    }

                };
                fields.put(conceal.getFieldName(), conceal);

                ModelField<DorreLixResourceInfo, String> localIndex = new ModelField<DorreLixResourceInfo, String>("localIndex") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getLocalIndex();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setLocalIndex(s);
                    }

                };
                fields.put(localIndex.getFieldName(), localIndex);

                // resourceIdentifier is an ordinary field distinct from resourceId and plays no
                // part in the key.
                ModelField<DorreLixResourceInfo, String> resourceIdentifier = new ModelField<DorreLixResourceInfo, String>("resourceIdentifier") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getResourceIdentifier();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setResourceIdentifier(s);
                    }

                };
                fields.put(resourceIdentifier.getFieldName(), resourceIdentifier);

                ModelField<DorreLixResourceInfo, String> resourceCategory = new ModelField<DorreLixResourceInfo, String>("resourceCategory") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getResourceCategory();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setResourceCategory(s);
                    }

                };
                fields.put(resourceCategory.getFieldName(), resourceCategory);

                ModelField<DorreLixResourceInfo, String> groupName = new ModelField<DorreLixResourceInfo, String>("groupName") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getGroupName();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setGroupName(s);
                    }

                };
                fields.put(groupName.getFieldName(), groupName);

                // This is the record's own videoLevel; each DorreLixVideoQualityInfo in
                // videoQualityInfos carries its own videoLevel as well.
                ModelField<DorreLixResourceInfo, Integer> videoLevel = new ModelField<DorreLixResourceInfo, Integer>("videoLevel") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getVideoLevel();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setVideoLevel(s);
                    }

                };
                fields.put(videoLevel.getFieldName(), videoLevel);

                // Unlike the other fields, this one goes through the realmGet$ and realmSet$
                // accessors and holds a RealmList of DorreLixVideoQualityInfo rather than a
                // scalar.
                ModelField<DorreLixResourceInfo, RealmList<DorreLixVideoQualityInfo>> videoQualityInfos = new ModelField<DorreLixResourceInfo, RealmList<DorreLixVideoQualityInfo>>("videoQualityInfos") {

                    @Override
                    public RealmList<DorreLixVideoQualityInfo> getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.realmGet$videoQualityInfos();
                    }

                    // Replaces the record's list reference as a whole with the given one; no
                    // merging of individual elements happens here.
                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, RealmList<DorreLixVideoQualityInfo> videoQualityInfo) {
                        dorreLixResourceInfo.realmSet$videoQualityInfos(videoQualityInfo);
                    }

                };
                fields.put(videoQualityInfos.getFieldName(), videoQualityInfos);

                ModelField<DorreLixResourceInfo, String> setTagName = new ModelField<DorreLixResourceInfo, String>("setTagName") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getSetTagName();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setSetTagName(s);
                    }

                };
                fields.put(setTagName.getFieldName(), setTagName);

                // streamBizUrl is held as a plain String; no URL parsing or validation happens in
                // this accessor.
                ModelField<DorreLixResourceInfo, String> streamBizUrl = new ModelField<DorreLixResourceInfo, String>("streamBizUrl") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getStreamBizUrl();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setStreamBizUrl(s);
                    }

                };
                fields.put(streamBizUrl.getFieldName(), streamBizUrl);

                // globalStatus is another Integer field; a null argument to setFieldValue meets
                // the same unboxing rule noted for channelNo.
                ModelField<DorreLixResourceInfo, Integer> globalStatus = new ModelField<DorreLixResourceInfo, Integer>("globalStatus") {

                    @Override
                    public Integer getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getGlobalStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, Integer s) {
                        dorreLixResourceInfo.setGlobalStatus(s);
                    }

                };
                fields.put(globalStatus.getFieldName(), globalStatus);

                ModelField<DorreLixResourceInfo, String> extInfoJson = new ModelField<DorreLixResourceInfo, String>("extInfoJson") {

                    @Override
                    public String getFieldValue(DorreLixResourceInfo dorreLixResourceInfo) {
                        return dorreLixResourceInfo.getExtInfoJson();
                    }

                    @Override
                    public void setFieldValue(DorreLixResourceInfo dorreLixResourceInfo, String s) {
                        dorreLixResourceInfo.setExtInfoJson(s);
                    }

                };
                // This is the last of the 24 registrations. A new property's ModelField must be
                // added inside this block so it is present when the holder is returned.
                fields.put(extInfoJson.getFieldName(), extInfoJson);

            }

            // Builds a new DorreLixResourceInfo with `new` and copies every property one by one. The
            // result is a separate object from `original`, except for the list field noted below.
            @Override
            public DorreLixResourceInfo copy(DorreLixResourceInfo original) {

                // The copy starts as a new object, so any property not set below keeps the value
                // the DorreLixResourceInfo constructor gives it.
                DorreLixResourceInfo copy = new DorreLixResourceInfo();

                // original must not be null; this first getter call would throw a
                // NullPointerException before anything is returned.
                copy.setCategory(original.getCategory());
                copy.setDeviceCategory(original.getDeviceCategory());
                copy.setChannelNo(original.getChannelNo());
                copy.setDeviceSerial(original.getDeviceSerial());
                copy.setIsShared(original.getIsShared());
                copy.setName(original.getName());
                copy.setPermission(original.getPermission());
                // Because resourceId is copied, keyField reads the same key from the copy as from
                // the original, so the two match by key.
                copy.setResourceId(original.getResourceId());
                copy.setGroupId(original.getGroupId());
                copy.setExtInfo(original.getExtInfo());
                copy.setIsCamera(original.getIsCamera());
                copy.setResourceType(original.getResourceType());
                copy.setSetTag(original.getSetTag());
                copy.setConceal(original.getConceal());
                copy.setLocalIndex(original.getLocalIndex());
                copy.setResourceIdentifier(original.getResourceIdentifier());
                copy.setResourceCategory(original.getResourceCategory());
                copy.setGroupName(original.getGroupName());
                // This copies the record-level videoLevel; the per-entry levels travel inside the
                // list handed over on the next statement.
                copy.setVideoLevel(original.getVideoLevel());
                // The list object from the original is handed to the copy without copying its
                // elements. The DorreLixVideoQualityInfo entries may therefore be reachable from both
                // objects.
                copy.realmSet$videoQualityInfos(original.realmGet$videoQualityInfos());
                // The remaining four properties follow the list, in the same order as their
                // registration above.
                copy.setSetTagName(original.getSetTagName());
                copy.setStreamBizUrl(original.getStreamBizUrl());
                copy.setGlobalStatus(original.getGlobalStatus());
                copy.setExtInfoJson(original.getExtInfoJson());
                // The copy is returned without being stored or attached anywhere by this method.
                return copy;

            }
        };

        // By this point the initializer has run, so the returned holder already has all 24 fields
        // and its key field set.
        return modelHolder;


    }

}
