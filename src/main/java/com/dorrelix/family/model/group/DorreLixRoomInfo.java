/*
 * Holds one room record as a Realm-persisted bean. Its private fields are reached only through
 * getters and setters, which Parceler's bean serialization, the Parcel wrapper and the DAO all
 * use. id is the primary key.
 */
package com.dorrelix.family.model.group;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DorreLixRoomInfo implements RealmModel {
    public String getBackground() {
        return background;
    }

    /**
     * Timestamps are kept as strings, and this class does not parse or check their format.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /**
     * index is a separate int from id and is not a key, and nothing here keeps it unique.
     */
    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The boolean uses the is-prefixed getter, which the Parcel wrapper and the DAO call as
     * isDefaultGroup.
     */
    public boolean isDefaultGroup() {
        return defaultGroup;
    }

    public void setDefaultGroup(boolean defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    private String background;
    private String createTime;
    private String icon;

    //主键
    @PrimaryKey
    private int id;
    private int index;
    private String name;
    private String updateTime;
    private String userId;
    private boolean defaultGroup;
}
