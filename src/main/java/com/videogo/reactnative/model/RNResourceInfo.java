/*
 * Holds one resource's identity, owning device and channel, category, group, permission and status
 * values as a plain mutable object for the React Native layer. Fields are public and can also be
 * reached through matching getters and setters. copy fills the object from a ResourceInfo by
 * calling the setters, so a caller typically creates an instance, calls copy, then reads it back.
 * copy leaves isOnline and deviceType alone, so those two change only through their own setters or
 * direct field writes.
 */
package com.videogo.reactnative.model;

import com.videogo.model.v3.device.ResourceInfo;

import io.realm.annotations.PrimaryKey;

/**
 * 资源
 */
public class RNResourceInfo {
    @PrimaryKey
    public String resourceId;  /*资源id*/
    /**
     * Kept as an int flag rather than a boolean, as are isCamera and conceal; copy stores whatever
     * value ResourceInfo returns without checking its range.
     */
    public int isShared;     /*是否为分享*/
    public String name;     /*资源别名*/
    public String deviceSerial;     /*设备序列号*/
    public String resourceCategory;     /*资源大类*/
    public String category;     /*资源分类*/
    public String deviceCategory;     /*资源所属设备分类*/
    public int channelNo;     /*通道号*/
    public int permission;     /*资源权限*/
    public int groupId;     /*相关组id*/
    public String groupName;     /*相关组名称*/
    public int isCamera;     /*isCamera*/
    public String extInfo;     /*扩展信息*/
    public int resourceType;     /*资源类型*/
    public String setTag;     /*setTag*/
    public int conceal;     /*涉密设置*/
    public String localIndex;     /*本地索引*/
    /**
     * Not set by copy; it stays false on a new instance until setOnline is called or the field is
     * written.
     */
    public boolean isOnline;     /*是否在线*/
    public String resourceIdentifier; /*资源类型标识符*/
    /**
     * Also not set by copy, so it stays null on a new instance unless set through setDeviceType or
     * the field.
     */
    public String deviceType;/*设备类型*/

    /**
     * Copies eighteen values one by one through this class's setters. Each setter writes a
     * distinct field, so their order does not matter. Existing values of isOnline and deviceType
     * survive the call. A null resourceInfo throws NullPointerException at the first getter,
     * before any field changes. String fields end up referring to the same String objects the
     * source returned.
     */
    public void copy(ResourceInfo resourceInfo) {
        this.setCategory(resourceInfo.getCategory());
        this.setDeviceCategory(resourceInfo.getDeviceCategory());
        this.setChannelNo(resourceInfo.getChannelNo());
        this.setDeviceSerial(resourceInfo.getDeviceSerial());
        this.setIsShared(resourceInfo.getIsShared());
        this.setName(resourceInfo.getName());
        this.setPermission(resourceInfo.getPermission());
        this.setResourceId(resourceInfo.getResourceId());
        this.setGroupId(resourceInfo.getGroupId());
        this.setExtInfo(resourceInfo.getExtInfo());
        this.setIsCamera(resourceInfo.getIsCamera());
        this.setResourceType(resourceInfo.getResourceType());
        this.setSetTag(resourceInfo.getSetTag());
        this.setConceal(resourceInfo.getConceal());
        this.setLocalIndex(resourceInfo.getLocalIndex());
        this.setResourceIdentifier(resourceInfo.getResourceIdentifier());
        this.setResourceCategory(resourceInfo.getResourceCategory());
        this.setGroupName(resourceInfo.getGroupName());
    }

    public String getCategory() {
        return category;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getConceal() {
        return conceal;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsCamera() {
        return isCamera;
    }

    public int getIsShared() {
        return isShared;
    }

    public String getLocalIndex() {
        return localIndex;
    }

    public String getName() {
        return name;
    }

    public int getPermission() {
        return permission;
    }

    public String getResourceCategory() {
        return resourceCategory;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceIdentifier() {
        return resourceIdentifier;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getSetTag() {
        return setTag;
    }

    /**
     * Getter for the isOnline field; this boolean getter takes the field's own name, and its
     * setter is setOnline.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setConceal(int conceal) {
        this.conceal = conceal;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsCamera(int isCamera) {
        this.isCamera = isCamera;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setLocalIndex(String localIndex) {
        this.localIndex = localIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setter paired with isOnline(); it assigns without this. because the parameter name online
     * does not shadow the field.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setResourceCategory(String resourceCategory) {
        this.resourceCategory = resourceCategory;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceIdentifier(String resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSetTag(String setTag) {
        this.setTag = setTag;
    }
}
