/*
 * Plain Realm model for one entry of the my-page configuration, identified by its unique name;
 * every getter and setter reads or writes its public field directly, with no realmGet$/realmSet$
 * indirection.
 */
package com.videogo.model.v3.configuration;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

/**
 * @desc 我的页面配置文件实体类
 */
public class MyTabConfiguration implements RealmModel {
    /**
     * 名称唯一
     */
    @PrimaryKey
    public String name;
    /**
     * 名称key
     */
    public int key;
    public int size;
    /**
     * 是否未读状态
     */
    public int newTip;
    /**
     * 图片链接
     */
    public String picUrl;
    /**
     * 点击跳转
     */
    public String clickUrl;

    public String um_key; //友盟统计key

    public String getClickUrl() {
        return clickUrl;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getNewTip() {
        return newTip;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSize() {
        return size;
    }

    public String getUm_key() {
        return um_key;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewTip(int newTip) {
        this.newTip = newTip;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUm_key(String um_key) {
        this.um_key = um_key;
    }
}
