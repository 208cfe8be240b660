/*
 * Maps the stored CameraInfo model onto the generic RealmDao machinery by supplying a ModelHolder
 * that knows each column by name. The holder's instance initializer builds one ModelField accessor
 * per column. Each accessor reads and writes a CameraInfo through its accessor methods. The
 * initializer registers every accessor in the fields table and marks the cameraId accessor as the
 * key. The copy method rebuilds a CameraInfo from the same properties, in the same order. Apart
 * from supplying the model class and session to RealmDao, the DAO's only job is to provide this
 * holder.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * The second type argument, String, is the key type; it lines up with the String cameraId accessor
 * chosen as keyField below, so keys handled through this DAO are camera id strings.
 */
public class CameraInfoDao extends RealmDao<CameraInfo, String> {

    /**
     * The session goes straight to RealmDao together with CameraInfo.class; this class keeps no
     * reference of its own to either.
     */
    public CameraInfoDao(DbSession realm) {
        super(CameraInfo.class, realm);
    }

    /**
     * Builds a new holder on every call rather than caching one, so each caller gets its own
     * fields table, filled by the initializer below.
     */
    @Override
    public ModelHolder<CameraInfo, String> newModelHolder() {
        // The instance initializer in this anonymous subclass runs once per holder, right after
        // ModelHolder's constructor. That means fields and keyField are already set when
        // newModelHolder returns.
        return new ModelHolder<CameraInfo, String>() {

            {
                // Each ModelField pairs a column name string with a getter and setter for one
                // property. The put calls below use that name, through getFieldName, as the
                // entry's key in fields, so a typo in a name string changes the key the accessor
                // is stored under.
                ModelField<CameraInfo, String> field = new ModelField<CameraInfo, String>("cameraId") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getCameraId();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setCameraId(fieldValue);
                    }
                };
                // Registering the key accessor in fields before assigning keyField keeps it
                // reachable by name like every other column.
                fields.put(field.getFieldName(), field);
                // Only this accessor is marked as the key. For example, a CameraInfo whose
                // cameraId is "c1" is keyed by "c1".
                keyField = field;
                // A plain String column; unlike cameraId it is only registered in fields and not
                // made the key.
                ModelField<CameraInfo, String> field1 = new ModelField<CameraInfo, String>("cameraName") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getCameraName();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setCameraName(fieldValue);
                    }
                };
                fields.put(field1.getFieldName(), field1);
                // Numeric columns declare Integer as the ModelField value type, so values pass
                // through the accessor in boxed form. Whether null is accepted depends on the
                // CameraInfo getter and setter signatures.
                ModelField<CameraInfo, Integer> field2 = new ModelField<CameraInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setChannelNo(fieldValue);
                    }
                };
                fields.put(field2.getFieldName(), field2);
                ModelField<CameraInfo, Integer> field3 = new ModelField<CameraInfo, Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getGroupId();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setGroupId(fieldValue);
                    }
                };
                fields.put(field3.getFieldName(), field3);
                ModelField<CameraInfo, String> field4 = new ModelField<CameraInfo, String>("cameraCover") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getCameraCover();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setCameraCover(fieldValue);
                    }
                };
                fields.put(field4.getFieldName(), field4);
                ModelField<CameraInfo, String> field5 = new ModelField<CameraInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setDeviceSerial(fieldValue);
                    }
                };
                fields.put(field5.getFieldName(), field5);
                // The name string is "isShow" and the accessors are getIsShow and setIsShow, so
                // here the column name and the accessor names agree.
                ModelField<CameraInfo, Integer> field6 = new ModelField<CameraInfo, Integer>("isShow") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getIsShow();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setIsShow(fieldValue);
                    }
                };
                fields.put(field6.getFieldName(), field6);
                ModelField<CameraInfo, Integer> field7 = new ModelField<CameraInfo, Integer>("videoLevel") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getVideoLevel();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setVideoLevel(fieldValue);
                    }
                };
                fields.put(field7.getFieldName(), field7);
                // This list column goes through realmGet$videoQualityInfos and
                // realmSet$videoQualityInfos rather than get/set named accessors like the other
                // columns. The value handled is the RealmList object itself; no list is built
                // here.
                ModelField<CameraInfo, RealmList<VideoQualityInfo>> field8 = new ModelField<CameraInfo, RealmList<VideoQualityInfo>>("videoQualityInfos") {
                    @Override
                    public RealmList<VideoQualityInfo> getFieldValue(CameraInfo item) {
                        return item.realmGet$videoQualityInfos();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, RealmList<VideoQualityInfo> fieldValue) {
                        item.realmSet$videoQualityInfos(fieldValue);
                    }
                };
                fields.put(field8.getFieldName(), field8);
                // permission, isShared and signalStatus are Integer columns handled the same way
                // as channelNo: the boxed value is moved as is, with no range check in this code.
                ModelField<CameraInfo, Integer> field9 = new ModelField<CameraInfo, Integer>("permission") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getPermission();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setPermission(fieldValue);
                    }
                };
                fields.put(field9.getFieldName(), field9);
                ModelField<CameraInfo, Integer> field10 = new ModelField<CameraInfo, Integer>("isShared") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getIsShared();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setIsShared(fieldValue);
                    }
                };
                fields.put(field10.getFieldName(), field10);
                ModelField<CameraInfo, Integer> field11 = new ModelField<CameraInfo, Integer>("signalStatus") {
                    @Override
                    public Integer getFieldValue(CameraInfo item) {
                        return item.getSignalStatus();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Integer fieldValue) {
                        item.setSignalStatus(fieldValue);
                    }
                };
                fields.put(field11.getFieldName(), field11);
                ModelField<CameraInfo, String> field12 = new ModelField<CameraInfo, String>("inviterName") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getInviterName();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setInviterName(fieldValue);
                    }
                };
                fields.put(field12.getFieldName(), field12);

                // The name string sits on its own line, but it is still the key this accessor is
                // stored under in fields.
                ModelField<CameraInfo, String> field13 = new ModelField<CameraInfo, String>(
                        "streamBizUrl") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getStreamBizUrl();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setStreamBizUrl(fieldValue);
                    }
                };
                fields.put(field13.getFieldName(), field13);

                // vtmInfo holds another model object rather than a plain value; the accessor
                // returns and stores that object reference unchanged.
                ModelField<CameraInfo, VTMInfo> field14 = new ModelField<CameraInfo, VTMInfo>("vtmInfo") {
                    @Override
                    public VTMInfo getFieldValue(CameraInfo item) {
                        return item.getVtmInfo();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, VTMInfo fieldValue) {
                        item.setVtmInfo(fieldValue);
                    }
                };
                fields.put(field14.getFieldName(), field14);

                // The column name is "isExperience" while the accessors are isExperience and
                // setExperience, so the key cannot be read off the setter name and is written out
                // here.
                ModelField<CameraInfo, Boolean> field15 = new ModelField<CameraInfo, Boolean>("isExperience") {

                    @Override
                    public Boolean getFieldValue(CameraInfo item) {
                        return item.isExperience();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Boolean fieldValue) {
                        item.setExperience(fieldValue);
                    }
                };
                fields.put(field15.getFieldName(), field15);
                ModelField<CameraInfo, String> field16 = new ModelField<CameraInfo, String>("devType") {
                    @Override
                    public String getFieldValue(CameraInfo item) {
                        return item.getDevType();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, String fieldValue) {
                        item.setDevType(fieldValue);
                    }
                };
                fields.put(field16.getFieldName(), field16);
                // createTime and updateTime are Long columns; the accessors move the boxed value
                // as is, without any unit conversion.
                ModelField<CameraInfo, Long> field17 = new ModelField<CameraInfo, Long>("createTime") {
                    @Override
                    public Long getFieldValue(CameraInfo item) {
                        return item.getCreateTime();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Long fieldValue) {
                        item.setCreateTime(fieldValue);
                    }
                };
                fields.put(field17.getFieldName(), field17);
                ModelField<CameraInfo, Long> field18 = new ModelField<CameraInfo, Long>("updateTime") {
                    @Override
                    public Long getFieldValue(CameraInfo item) {
                        return item.getUpdateTime();
                    }

                    @Override
                    public void setFieldValue(CameraInfo item, Long fieldValue) {
                        item.setUpdateTime(fieldValue);
                    }
                };
                fields.put(field18.getFieldName(), field18);
            }

            // Rebuilds a CameraInfo by calling, for each column registered above, the matching
            // setter, in the same order as the field table. Adding a column means adding both a
            // ModelField above and a line here. Otherwise the copy keeps that property at whatever
            // the no-argument constructor gives.
            @Override
            public CameraInfo copy(CameraInfo item) {
                // A fresh instance from the no-argument constructor; every registered property is
                // then overwritten from item.
                CameraInfo copy = new CameraInfo();
                copy.setCameraId(item.getCameraId());
                copy.setCameraName(item.getCameraName());
                copy.setChannelNo(item.getChannelNo());
                copy.setGroupId(item.getGroupId());
                copy.setCameraCover(item.getCameraCover());
                copy.setDeviceSerial(item.getDeviceSerial());
                copy.setIsShow(item.getIsShow());
                copy.setVideoLevel(item.getVideoLevel());
                // Only the reference returned by realmGet$videoQualityInfos is passed on; no new
                // RealmList is made here. The copy and the source therefore share the same list
                // object unless the setter itself copies it.
                copy.realmSet$videoQualityInfos(item.realmGet$videoQualityInfos());
                copy.setPermission(item.getPermission());
                copy.setIsShared(item.getIsShared());
                copy.setSignalStatus(item.getSignalStatus());
                copy.setInviterName(item.getInviterName());
                copy.setStreamBizUrl(item.getStreamBizUrl());
                // As with the list, the same VTMInfo reference is handed over; no new VTMInfo is
                // created in this method.
                copy.setVtmInfo(item.getVtmInfo());
                // The boolean property uses isExperience and setExperience, matching the accessor
                // pair registered under "isExperience" above.
                copy.setExperience(item.isExperience());
                copy.setDevType(item.getDevType());
                copy.setCreateTime(item.getCreateTime());
                copy.setUpdateTime(item.getUpdateTime());
                // The result carries every registered property of item. For example, an item with
                // channelNo 1, isShared 0 and cameraId "c1" yields a copy with channelNo 1,
                // isShared 0 and cameraId "c1". Because item's getters are called without a check,
                // item must not be null.
                return copy;
            }
        };
    }
}
