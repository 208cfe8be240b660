/*
 * Describes CameraResourceInfo to the RealmDao base so that shared storage code can read, write
 * and clone its rows without knowing the class. newModelHolder builds a ModelHolder whose instance
 * initializer registers one named ModelField accessor per property in the inherited fields map,
 * and marks resourceId as the key field. The copy method then builds a separate duplicate,
 * property by property. The field list and copy are kept by hand, so a property added to
 * CameraResourceInfo must be added in both places before both paths will carry it.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * CameraResourceInfo数据库操作类
 */
public class CameraResourceInfoDao  extends RealmDao<CameraResourceInfo,String> {


    /**
     * Passes the model class and session up to RealmDao. The String type argument matches the type
     * of resourceId, the accessor later stored as keyField.
     */
    public CameraResourceInfoDao(DbSession dbSession) {
        super(CameraResourceInfo.class, dbSession);
    }

    /**
     * Each call returns a fresh holder. All field registration happens in the anonymous class's
     * instance initializer, which finishes before the holder is returned, so a caller never
     * receives a partly filled fields map.
     */
    @Override
    public ModelHolder<CameraResourceInfo, String> newModelHolder() {
        return new ModelHolder<CameraResourceInfo,String>() {
            {
               // A ModelField pairs a property name with a getter and setter on the model. The
               // name given to the constructor is what getFieldName returns, and it is also the
               // key used in fields, so a lookup by that name reaches this accessor.
               ModelField<CameraResourceInfo,String> categoryField = new ModelField<CameraResourceInfo,String>("category") {
                   @Override
                   public String getFieldValue(CameraResourceInfo model) {
                       return model.getCategory();
                   }

                   @Override
                   public void setFieldValue(CameraResourceInfo model, String value) {
                       model.setCategory(value);
                   }
               };
               // The registrations run in the same order as the assignments in copy below, 22 in
               // each, so a missing entry shows up when the two lists are compared side by side.
               fields.put(categoryField.getFieldName(), categoryField);

                ModelField<CameraResourceInfo,String> deviceCategoryField = new ModelField<CameraResourceInfo,String>("deviceCategory") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getDeviceCategory();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setDeviceCategory(value);
                    }
                };
                fields.put(deviceCategoryField.getFieldName(), deviceCategoryField);

                // Numeric properties are declared as Integer rather than int because a generic
                // type argument of ModelField cannot be a primitive type.
                ModelField<CameraResourceInfo,Integer> channelNoField = new ModelField<CameraResourceInfo,Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setChannelNo(value);
                    }
                };
                fields.put(channelNoField.getFieldName(), channelNoField);

                ModelField<CameraResourceInfo,String> deviceSerialField = new ModelField<CameraResourceInfo,String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setDeviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                ModelField<CameraResourceInfo,Integer> isSharedField = new ModelField<CameraResourceInfo,Integer>("isShared") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getIsShared();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setIsShared(value);
                    }
                };
                fields.put(isSharedField.getFieldName(), isSharedField);

                ModelField<CameraResourceInfo,String> nameField = new ModelField<CameraResourceInfo,String>("name") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getName();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setName(value);
                    }
                };
                fields.put(nameField.getFieldName(), nameField);

                ModelField<CameraResourceInfo,Integer> permissionField = new ModelField<CameraResourceInfo,Integer>("permission") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getPermission();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setPermission(value);
                    }
                };
                fields.put(permissionField.getFieldName(), permissionField);

                ModelField<CameraResourceInfo,String> resourceIdField = new ModelField<CameraResourceInfo,String>("resourceId") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getResourceId();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setResourceId(value);
                    }
                };
                fields.put(resourceIdField.getFieldName(), resourceIdField);
                // Marking resourceId as keyField makes it the holder's key accessor. Changing the
                // key property means changing this line, this ModelField's type argument and the
                // DAO's second type argument together.
                keyField = resourceIdField;

                ModelField<CameraResourceInfo,Integer> groupIdField = new ModelField<CameraResourceInfo,Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getGroupId();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setGroupId(value);
                    }
                };
                fields.put(groupIdField.getFieldName(), groupIdField);

                ModelField<CameraResourceInfo,String> extInfoJsonField = new ModelField<CameraResourceInfo,String>("extInfoJson") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getExtInfoJson();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setExtInfoJson(value);
                    }
                };
                fields.put(extInfoJsonField.getFieldName(), extInfoJsonField);

                ModelField<CameraResourceInfo,Integer> isCameraField = new ModelField<CameraResourceInfo,Integer>("isCamera") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getIsCamera();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setIsCamera(value);
                    }
                };
                fields.put(isCameraField.getFieldName(), isCameraField);

                ModelField<CameraResourceInfo,Integer> resourceTypeField = new ModelField<CameraResourceInfo,Integer>("resourceType") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getResourceType();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setResourceType(value);
                    }
                };
                fields.put(resourceTypeField.getFieldName(), resourceTypeField);

                ModelField<CameraResourceInfo,String> setTagField = new ModelField<CameraResourceInfo,String>("setTag") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getSetTag();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setSetTag(value);
                    }
                };
                fields.put(setTagField.getFieldName(), setTagField);

                ModelField<CameraResourceInfo,String> setTagNameField = new ModelField<CameraResourceInfo,String>("setTagName") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getSetTagName();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setSetTagName(value);
                    }
                };
                fields.put(setTagNameField.getFieldName(), setTagNameField);

                ModelField<CameraResourceInfo,Integer> concealField = new ModelField<CameraResourceInfo,Integer>("conceal") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getConceal();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setConceal(value);
                    }
                };
                fields.put(concealField.getFieldName(), concealField);

                ModelField<CameraResourceInfo,Integer> statusField = new ModelField<CameraResourceInfo,Integer>("status") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getStatus();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setStatus(value);
                    }
                };
                fields.put(statusField.getFieldName(), statusField);

                ModelField<CameraResourceInfo,Integer> videoLevelField = new ModelField<CameraResourceInfo,Integer>("videoLevel") {
                    @Override
                    public Integer getFieldValue(CameraResourceInfo model) {
                        return model.getVideoLevel();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, Integer value) {
                        model.setVideoLevel(value);
                    }
                };
                fields.put(videoLevelField.getFieldName(), videoLevelField);

                // videoQualityInfos is a list relation, and its accessor calls realmGet$ and
                // realmSet$ directly instead of a named getter and setter. The value passed around
                // is the RealmList object itself, not its elements.
                ModelField<CameraResourceInfo,RealmList<VideoQualityInfo>> videoQualityInfosField = new ModelField<CameraResourceInfo,RealmList<VideoQualityInfo>>("videoQualityInfos") {
                    @Override
                    public RealmList<VideoQualityInfo> getFieldValue(CameraResourceInfo model) {
                        return model.realmGet$videoQualityInfos();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, RealmList<VideoQualityInfo> value) {
                        model.realmSet$videoQualityInfos(value);
                    }
                };
                fields.put(videoQualityInfosField.getFieldName(), videoQualityInfosField);
                ModelField<CameraResourceInfo,String> streamBizUrlField = new ModelField<CameraResourceInfo,String>("streamBizUrl") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getStreamBizUrl();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setStreamBizUrl(value);
                    }
                };
                fields.put(streamBizUrlField.getFieldName(), streamBizUrlField);

                ModelField<CameraResourceInfo,String> localIndexField = new ModelField<CameraResourceInfo,String>("localIndex") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getLocalIndex();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setLocalIndex(value);
                    }
                };
                fields.put(localIndexField.getFieldName(), localIndexField);
                ModelField<CameraResourceInfo,String> resourceIdentifierField = new ModelField<CameraResourceInfo,String>("resourceIdentifier") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getResourceIdentifier();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setResourceIdentifier(value);
                    }
                };
                fields.put(resourceIdentifierField.getFieldName(), resourceIdentifierField);
                ModelField<CameraResourceInfo,String> resourceCategoryField = new ModelField<CameraResourceInfo,String>("resourceCategory") {
                    @Override
                    public String getFieldValue(CameraResourceInfo model) {
                        return model.getResourceCategory();
                    }

                    @Override
                    public void setFieldValue(CameraResourceInfo model, String value) {
                        model.setResourceCategory(value);
                    }
                };
                // This is the last registration. A new property's ModelField belongs after it,
                // together with a matching assignment at the end of copy.
                fields.put(resourceCategoryField.getFieldName(), resourceCategoryField);

            }

            // Builds the duplicate by creating a new instance and setting each of the 22
            // properties from model through its accessors. Object values such as strings are
            // assigned by reference, not duplicated.
            @Override
            public CameraResourceInfo copy(CameraResourceInfo model) {
                // The no-argument constructor leaves every property at its default until the
                // assignments below run.
                CameraResourceInfo tmpModel = new CameraResourceInfo();
                tmpModel.setCategory(model.getCategory());
                tmpModel.setDeviceCategory(model.getDeviceCategory());
                tmpModel.setChannelNo(model.getChannelNo());
                tmpModel.setDeviceSerial(model.getDeviceSerial());
                tmpModel.setIsShared(model.getIsShared());
                tmpModel.setName(model.getName());
                tmpModel.setPermission(model.getPermission());
                // resourceId is copied like the rest, so the duplicate carries the same key value
                // as model.
                tmpModel.setResourceId(model.getResourceId());
                tmpModel.setGroupId(model.getGroupId());
                tmpModel.setExtInfoJson(model.getExtInfoJson());
                tmpModel.setIsCamera(model.getIsCamera());
                tmpModel.setResourceType(model.getResourceType());
                tmpModel.setSetTag(model.getSetTag());
                tmpModel.setSetTagName(model.getSetTagName());
                tmpModel.setConceal(model.getConceal());
                tmpModel.setStatus(model.getStatus());
                tmpModel.setVideoLevel(model.getVideoLevel());
                // No new list is built here; tmpModel receives whatever list reference realmGet$
                // returns for model.
                tmpModel.realmSet$videoQualityInfos(model.realmGet$videoQualityInfos());
                tmpModel.setStreamBizUrl(model.getStreamBizUrl());
                tmpModel.setLocalIndex(model.getLocalIndex());
                tmpModel.setResourceIdentifier(model.getResourceIdentifier());
                tmpModel.setResourceCategory(model.getResourceCategory());
                // A null model fails with a NullPointerException at the first getter call, before
                // any instance is returned.
                return tmpModel;
            }
        };
    }

}
