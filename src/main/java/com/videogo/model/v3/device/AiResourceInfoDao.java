/*
 * Connects AiResourceInfo records to the generic RealmDao under a String key and supplies the
 * per-property metadata the base DAO works with. newModelHolder builds an anonymous ModelHolder
 * whose instance initializer registers one ModelField per property in the inherited fields map.
 * Each ModelField pairs a name with a getter and a setter on the model, and the resourceId field
 * is also stored as keyField. The same holder supplies copy, which builds a separate
 * AiResourceInfo from a given one, property by property. The registrations and the copy body cover
 * the same 24 properties, so a property added to the model needs an entry in both places.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * The second type argument, String, is the key type; it matches the value type of resourceId, the
 * field assigned to keyField in the holder.
 */
public class AiResourceInfoDao extends RealmDao<AiResourceInfo, String> {
    /**
     * Hands the model class and the session to the base class, which tells it which Realm class
     * this DAO serves; this class keeps neither value itself.
     */
    public AiResourceInfoDao(DbSession dbSession) {
        super(AiResourceInfo.class, dbSession);
    }

    /**
     * Nothing is cached in this class, so every call builds a new holder and all 24 ModelField
     * objects again.
     */
    @Override public ModelHolder<AiResourceInfo, String> newModelHolder() {
        // Double-brace initialisation: the outer braces create an anonymous ModelHolder subclass,
        // and the inner braces are its instance initializer. That initializer runs when the holder
        // is constructed and fills the inherited fields map and keyField before the holder is
        // returned.
        return new ModelHolder<AiResourceInfo, String>() {
            {
                {
                    // Each registration sits in its own nested block, so the local name modelField
                    // can be reused for every property without a clash.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("category") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getCategory();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setCategory(fieldValue);
                                }
                            };
                    // The map is keyed by the field's own name, so the 24 name strings in this
                    // initializer have to stay distinct from one another.
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Same String pattern as category, bound to the deviceCategory accessors; the
                    // two are separate properties even though their names overlap.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("deviceCategory") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getDeviceCategory();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setDeviceCategory(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // First Integer-typed field. The value from getChannelNo is returned as an
                    // Integer, and the Integer handed to setFieldValue goes straight to
                    // setChannelNo.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("channelNo") {
                                @Override public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getChannelNo();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setChannelNo(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // deviceSerial is a plain String field here, not the key. Records are keyed by
                    // resourceId, and nothing in this holder makes deviceSerial unique.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("deviceSerial") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getDeviceSerial();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setDeviceSerial(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Despite its name, isShared is registered as an Integer, as is isCamera
                    // further down; isGather is the only Boolean-typed field in this holder.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("isShared") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getIsShared();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setIsShared(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Plain String property with no conversion between the model and the field.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("name") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getName();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setName(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Integer-typed like channelNo; the value passes through unchanged in both
                    // directions.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("permission") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getPermission();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setPermission(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // resourceId is the only field that is also stored as keyField, so its String
                    // value is the key declared by RealmDao<AiResourceInfo, String>.
                    ModelField<AiResourceInfo, String>
                            keyField =
                            new ModelField<AiResourceInfo, String>("resourceId") {
                                @Override
                                public String getFieldValue(AiResourceInfo model) {
                                    return model.getResourceId();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setResourceId(fieldValue);
                                }
                            };
                    // The key field is still added to the map like every other field, so it can
                    // also be read and written by name.
                    fields.put(keyField.getFieldName(), keyField);
                    // Without this assignment the holder would carry resourceId in fields but
                    // would not mark any field as the key.
                    this.keyField = keyField;
                }
                {
                    // groupId is an Integer, unlike the String key resourceId, and is registered
                    // as an ordinary field.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("groupId") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getGroupId();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setGroupId(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Raw String field: no JSON parsing happens in this holder, so whatever text
                    // the model holds passes through as is.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("extInfoJson") {
                                @Override
                                public String getFieldValue(AiResourceInfo model) {
                                    return model.getExtInfoJson();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setExtInfoJson(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Integer-valued flag, handled the same way as isShared.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("isCamera") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getIsCamera();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setIsCamera(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Integer-typed property, passed through unchanged.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("resourceType") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getResourceType();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setResourceType(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // The registered name isGather differs from the accessor pair
                    // isGather()/setGather(). The string, not the accessor names, is what the
                    // field is registered under.
                    ModelField<AiResourceInfo, Boolean>
                            modelField =
                            new ModelField<AiResourceInfo, Boolean>("isGather") {
                                @Override
                                public Boolean getFieldValue(AiResourceInfo model) {
                                    return model.isGather();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Boolean fieldValue) {
                                    model.setGather(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // The property name itself begins with "set", which is why its setter is
                    // spelled setSetTag.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("setTag") {
                                @Override
                                public String getFieldValue(AiResourceInfo model) {
                                    return model.getSetTag();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setSetTag(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Companion String to setTag, with its own accessors; neither field reads or
                    // writes the other.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("setTagName") {
                                @Override
                                public String getFieldValue(AiResourceInfo model) {
                                    return model.getSetTagName();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setSetTagName(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // A second raw-text field, separate from extInfoJson, with its own accessors;
                    // the holder keeps the two apart.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("extInfosStr") {
                                @Override
                                public String getFieldValue(AiResourceInfo model) {
                                    return model.getExtInfosStr();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setExtInfosStr(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Integer-typed property, passed through unchanged.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("conceal") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getConceal();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setConceal(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Integer-typed property, passed through unchanged.
                    ModelField<AiResourceInfo, Integer>
                            modelField =
                            new ModelField<AiResourceInfo, Integer>("videoLevel") {
                                @Override
                                public Integer getFieldValue(AiResourceInfo model) {
                                    return model.getVideoLevel();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, Integer fieldValue) {
                                    model.setVideoLevel(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // This is the only list-valued field. Its getter and setter pass the RealmList
                    // object itself, and this field code neither copies nor wraps it.
                    ModelField<AiResourceInfo, RealmList<VideoQualityInfo>>
                            modelField =
                            new ModelField<AiResourceInfo, RealmList<VideoQualityInfo>>("videoQualityInfos") {
                                @Override
                                public RealmList<VideoQualityInfo> getFieldValue(AiResourceInfo model) {
                                    return model.getVideoQualityInfos();
                                }

                                @Override
                                public void setFieldValue(AiResourceInfo model, RealmList<VideoQualityInfo> fieldValue) {
                                    model.setVideoQualityInfos(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // String field separate from resourceId; it is not the key, so nothing here
                    // requires it to be unique.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("resourceIdentifier") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getResourceIdentifier();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setResourceIdentifier(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // String property, distinct from both category and deviceCategory.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("resourceCategory") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getResourceCategory();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setResourceCategory(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Stored as a String; nothing in this holder checks its format.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("streamBizUrl") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getStreamBizUrl();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setStreamBizUrl(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Despite the name, localIndex is typed String, not a number, so any ordering
                    // or arithmetic on it happens elsewhere.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("localIndex") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getLocalIndex();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setLocalIndex(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    // Raw String like extInfoJson; no parsing happens here.
                    ModelField<AiResourceInfo, String>
                            modelField =
                            new ModelField<AiResourceInfo, String>("deviceInfoJsonStr") {
                                @Override public String getFieldValue(AiResourceInfo model) {
                                    return model.getDeviceInfoJsonStr();
                                }

                                @Override public void setFieldValue(AiResourceInfo model, String fieldValue) {
                                    model.setDeviceInfoJsonStr(fieldValue);
                                }
                            };
                    fields.put(modelField.getFieldName(), modelField);
                }
            }

            // Builds a new AiResourceInfo through the no-arg constructor and sets each of the 24
            // registered properties from item, in registration order. A property left out of this
            // list would keep its default value in the copy.
            @Override public AiResourceInfo copy(AiResourceInfo item) {
                AiResourceInfo copy = new AiResourceInfo();
                copy.setCategory(item.getCategory());
                copy.setDeviceCategory(item.getDeviceCategory());
                copy.setChannelNo(item.getChannelNo());
                copy.setDeviceSerial(item.getDeviceSerial());
                copy.setIsShared(item.getIsShared());
                copy.setName(item.getName());
                copy.setPermission(item.getPermission());
                copy.setResourceId(item.getResourceId());
                copy.setGroupId(item.getGroupId());
                copy.setExtInfoJson(item.getExtInfoJson());
                copy.setIsCamera(item.getIsCamera());
                copy.setResourceType(item.getResourceType());
                // The Boolean property uses isGather/setGather, not a get/set pair like the
                // Integer flags.
                copy.setGather(item.isGather());
                copy.setSetTag(item.getSetTag());
                copy.setSetTagName(item.getSetTagName());
                copy.setExtInfosStr(item.getExtInfosStr());
                copy.setConceal(item.getConceal());
                copy.setVideoLevel(item.getVideoLevel());
                // No new list is built here: whatever getVideoQualityInfos returns is handed to
                // the copy's setter. Whether both objects end up sharing one list depends on that
                // setter.
                copy.setVideoQualityInfos(item.getVideoQualityInfos());
                copy.setResourceIdentifier(item.getResourceIdentifier());
                copy.setResourceCategory(item.getResourceCategory());
                copy.setStreamBizUrl(item.getStreamBizUrl());
                copy.setLocalIndex(item.getLocalIndex());
                copy.setDeviceInfoJsonStr(item.getDeviceInfoJsonStr());
                return copy;
            }
        };
    }
}
