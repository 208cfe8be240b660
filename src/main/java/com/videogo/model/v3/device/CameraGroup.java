/*
 * Stores one camera group as a Realm model keyed by an int id, which Parceler can also serialise
 * through its bean accessors. Each public getter and setter delegates to the realmGet$ or
 * realmSet$ method of the same property. On an unmanaged object those methods read and write the
 * plain fields, and a Realm proxy subclass can override them to reach managed storage. The static
 * constants are negative group id values.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_CameraGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 设备分组关系
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class CameraGroup implements RealmModel, com_videogo_model_v3_device_CameraGroupRealmProxyInterface {


    public static int DEFAULT_GROUP = -1;
    /**
     * 未分组
     */
    public final static int UNGROUP = -2;
    /**
     * 体验相机分组
     */
    public static final int EXPERIENCE_GROUP = -3;

    /**
     * Realm primary key, unique among stored groups. CameraGroupDao exposes it boxed as an Integer
     * key.
     */
    @PrimaryKey
    public int id;
    public String name;
    /**
     * Stored as a long. The parcel wrapper writes it with writeLong, and the DAO types its field
     * as Long.
     */
    public long index;
    public String userId;
    public String createTime;
    public String updateTime;
    public int defenceStatus;
    /**
     * The field keeps the is prefix while the setter is setChecked. The DAO registers it under the
     * field name isChecked.
     */
    public boolean isChecked;
    public String background;
    public String icon;
    /**
     * Carried as 1 or 0 in a parcel.
     */
    public boolean defaultGroup;

    /**
     * Leaves ints at 0, booleans false and strings null. Parceler's read and the DAO copy start
     * from this state.
     */
    public CameraGroup() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegates to realmGet$id so that a proxy override takes effect. Every accessor down to
     * setDefaultGroup follows the same rule.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public long getIndex() {
        return realmGet$index();
    }

    public void setIndex(long index) {
        realmSet$index(index);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    public int getDefenceStatus() {
        return realmGet$defenceStatus();
    }

    public void setDefenceStatus(int defenceStatus) {
        realmSet$defenceStatus(defenceStatus);
    }

    /**
     * isChecked and setChecked are the bean pair that the parcel wrapper and the DAO call.
     */
    public boolean isChecked() {
        return realmGet$isChecked();
    }

    public void setChecked(boolean checked) {
        realmSet$isChecked(checked);
    }

    public String getBackground() {
        return realmGet$background();
    }

    public void setBackground(String background) {
        realmSet$background(background);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public boolean isDefaultGroup() {
        return realmGet$defaultGroup();
    }

    public void setDefaultGroup(boolean defaultGroup) {
        realmSet$defaultGroup(defaultGroup);
    }

    /**
     * Plain-field implementations of the proxy interface, used when the object is unmanaged and
     * overridden by a proxy.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$index(long index) {
        this.index = index;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int realmGet$defenceStatus() {
        return defenceStatus;
    }

    @Override
    public void realmSet$defenceStatus(int defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String realmGet$background() {
        return background;
    }

    @Override
    public void realmSet$background(String background) {
        this.background = background;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean realmGet$defaultGroup() {
        return defaultGroup;
    }

    @Override
    public void realmSet$defaultGroup(boolean defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

}
