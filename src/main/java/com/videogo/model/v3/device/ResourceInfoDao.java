/*
 * Registers a named getter and setter pair for every persisted property of ResourceInfo, so that a
 * generic Realm-backed data access layer can read and write those properties by name, with
 * resourceId marked as the key. newModelHolder builds an anonymous ModelHolder. Its instance
 * initializer fills the inherited fields collection with one ModelField per property and then sets
 * keyField. The holder's copy method builds a detached ResourceInfo by passing each getter result
 * to the matching setter. The DAO itself only hands the model class and the session to its
 * superclass.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * Data access object for ResourceInfo rows. It is parameterised on String because the property
 * chosen as key in newModelHolder, resourceId, is declared with String as its value type, so a
 * change of key property or key type has to change both places.
 */
public class ResourceInfoDao extends RealmDao<ResourceInfo, String> {


    /**
     * Passes the model class and the session to the superclass; this class keeps no reference to
     * either of its own.
     */
    public ResourceInfoDao(DbSession dbSession) {
        super(ResourceInfo.class, dbSession);
    }

    @Override
    public ModelHolder<ResourceInfo, String> newModelHolder() {
        return new ModelHolder<ResourceInfo, String>() {
            {
                // Instance initializer of the anonymous holder: it runs while the holder is
                // constructed, so every property is registered before newModelHolder returns. One
                // raw-typed variable is reused for every property so that String, Integer and list
                // fields can all be held in turn. Each value is handed to fields.put before the
                // variable is overwritten.
                ModelField modelField;
                // Each ModelField carries a property name and forwards getFieldValue and
                // setFieldValue to the model's own accessor for that property. The entry is
                // registered under the name the field reports through getFieldName.
                modelField = new ModelField<ResourceInfo, String>("category") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getCategory();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setCategory(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("deviceCategory") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getDeviceCategory();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setDeviceCategory(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                // Numeric properties are declared with Integer as the value type, so getFieldValue
                // hands out boxed values and setFieldValue receives boxed values.
                modelField = new ModelField<ResourceInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setChannelNo(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setDeviceSerial(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, Integer>("isShared") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getIsShared();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setIsShared(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("name") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getName();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setName(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, Integer>("permission") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getPermission();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setPermission(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("resourceId") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getResourceId();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setResourceId(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                // keyField is assigned right after the resourceId entry, while modelField still
                // refers to it. Moving this line below the next assignment would make groupId the
                // key field instead, and groupId is declared with Integer rather than the String
                // key type of the DAO.
                keyField = modelField;
                modelField = new ModelField<ResourceInfo, Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getGroupId();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setGroupId(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("extInfo") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getExtInfo();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setExtInfo(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, Integer>("isCamera") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getIsCamera();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setIsCamera(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, Integer>("resourceType") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getResourceType();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setResourceType(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("setTag") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getSetTag();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setSetTag(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, Integer>("conceal") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getConceal();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setConceal(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("localIndex") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getLocalIndex();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setLocalIndex(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("resourceIdentifier") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getResourceIdentifier();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setResourceIdentifier(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("resourceCategory") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getResourceCategory();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setResourceCategory(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("groupName") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getGroupName();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setGroupName(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, Integer>("videoLevel") {
                    @Override
                    public Integer getFieldValue(ResourceInfo model) {
                        return model.getVideoLevel();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, Integer value) {
                        model.setVideoLevel(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                // The list property is handled like the scalar ones: getFieldValue returns the
                // model's list object as the getter gives it, and setFieldValue hands whatever
                // list the caller passes to the setter.
                modelField = new ModelField<ResourceInfo, RealmList<VideoQualityInfo>>("videoQualityInfos") {
                    @Override
                    public RealmList<VideoQualityInfo> getFieldValue(ResourceInfo model) {
                        return model.getVideoQualityInfos();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, RealmList<VideoQualityInfo> value) {
                        model.setVideoQualityInfos(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
                modelField = new ModelField<ResourceInfo, String>("streamBizUrl") {
                    @Override
                    public String getFieldValue(ResourceInfo model) {
                        return model.getStreamBizUrl();
                    }

                    @Override
                    public void setFieldValue(ResourceInfo model, String value) {
                        model.setStreamBizUrl(value);
                    }
                };
                fields.put(modelField.getFieldName(), modelField);
            }

            @Override
            public ResourceInfo copy(ResourceInfo originModel) {
                ResourceInfo model = new ResourceInfo();
                model.setCategory(originModel.getCategory());
                model.setDeviceCategory(originModel.getDeviceCategory());
                model.setChannelNo(originModel.getChannelNo());
                model.setDeviceSerial(originModel.getDeviceSerial());
                model.setIsShared(originModel.getIsShared());
                model.setName(originModel.getName());
                model.setPermission(originModel.getPermission());
                model.setResourceId(originModel.getResourceId());
                model.setGroupId(originModel.getGroupId());
                model.setExtInfo(originModel.getExtInfo());
                model.setIsCamera(originModel.getIsCamera());
                model.setResourceType(originModel.getResourceType());
                model.setSetTag(originModel.getSetTag());
                model.setConceal(originModel.getConceal());
                model.setLocalIndex(originModel.getLocalIndex());
                model.setResourceIdentifier(originModel.getResourceIdentifier());
                model.setResourceCategory(originModel.getResourceCategory());
                model.setGroupName(originModel.getGroupName());
                model.setVideoLevel(originModel.getVideoLevel());
                // The list from the source's getter goes straight to the new model's setter and no
                // new list is built here, so the copy and the source can end up sharing the same
                // list object.
                model.setVideoQualityInfos(originModel.getVideoQualityInfos());
                model.setStreamBizUrl(originModel.getStreamBizUrl());
                // Returns the new instance; originModel is only read, never modified, by this
                // method.
                return model;
            }
        };
    }
}
