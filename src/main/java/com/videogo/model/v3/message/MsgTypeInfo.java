/*
 * Holds one message category: its key type, name, icon URLs, service URLs, order, timestamps,
 * unread count and selection state. The class is stored by Realm and parceled field by field with
 * Parceler. Each persisted field is read and written through a realmGet$/realmSet$ pair, and the
 * public getters and setters for those fields go through the pairs rather than the fields. Three
 * fields are marked @Ignore and live only in memory: visibility, the parsed newest message and the
 * sub-type list. The newest message exists twice, as JSON text in newestMsgStr and as a parsed
 * MsgInfo, and its accessors bring the two into step on demand.
 */
package com.videogo.model.v3.message;

import android.text.TextUtils;

import com.evvazo.multiitem.item.ItemData;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_message_MsgTypeInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * 消息类型Model
 */

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class MsgTypeInfo implements ItemData, RealmModel, com_videogo_model_v3_message_MsgTypeInfoRealmProxyInterface {

    /**
     * Primary key: two objects with the same type value refer to the same stored record.
     */
    @PrimaryKey
    public int type;

    // 描述URL
    public String describeUrl;
    // 消息分组索引顺序
    public int index;
    // 消息列表URL
    public String listUrl;
    // 消息类型名称
    public String name;
    // 列表更新时间
    public long listTime;
    public long selectListTime;
    public boolean selected;
    // 图标URL
    public String pic2x;
    // 图标URL
    public String pic3x;
    // 发送消息URL
    public String postUrl;
    // 摘要URL
    public String summaryUrl;
    // 是否不支持获取消息列表
    public boolean noMessageAbility;
    // 此消息分组是否可见
    @Ignore
    public int visibility = 0;

    // 最新一条消息
    public String newestMsgStr;

    /**
     * Parsed form of newestMsgStr, filled lazily by getNewestMsgInfo; Realm does not store it, so
     * after loading only the JSON string is present.
     */
    @Ignore
    public MsgInfo newestMsgInfo;
    // 总未读消息
    public int unread;

    // 时间戳
    public long time;

    // 子分组列表
    @Ignore
    public List<MsgSubTypeInfo> items;

    /**
     * For a plain MsgTypeInfo the instanceof test is false and construction does nothing else;
     * only a subclass implementing RealmObjectProxy runs the injection.
     */
    public MsgTypeInfo() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getDescribeUrl() {
        return realmGet$describeUrl();
    }

    public int getIndex() {
        return realmGet$index();
    }

    /**
     * Returns the in-memory list as it is, possibly null; the list is not persisted, so only
     * setItems or unparceling fills it.
     */
    public List<MsgSubTypeInfo> getItems() {
        return items;
    }

    public long getListTime() {
        return realmGet$listTime();
    }

    public String getListUrl() {
        return realmGet$listUrl();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Parses newestMsgStr only when nothing is cached and the string is non-empty, then caches the
     * result; a parse failure is logged and leaves null, so the next call parses again.
     */
    public MsgInfo getNewestMsgInfo() {
        if (newestMsgInfo == null && !TextUtils.isEmpty(realmGet$newestMsgStr())) {
            try {
                newestMsgInfo = JsonUtils.fromJson(realmGet$newestMsgStr(), MsgInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newestMsgInfo;
    }

    /**
     * Fills the string from newestMsgInfo only while the string is empty, so a non-empty string is
     * never replaced here.
     */
    public String getNewestMsgStr() {
        if (newestMsgInfo != null && TextUtils.isEmpty(realmGet$newestMsgStr())) {
            realmSet$newestMsgStr(JsonUtils.toJson(newestMsgInfo));
        }
        return realmGet$newestMsgStr();
    }

    /**
     * Prefers pic2x and falls back to pic3x when pic2x is null or empty; setPic writes only pic2x.
     */
    public String getPic() {
        return !TextUtils.isEmpty(realmGet$pic2x()) ? realmGet$pic2x() : realmGet$pic3x();
    }

    public String getPostUrl() {
        return realmGet$postUrl();
    }

    public long getSelectListTime() {
        return realmGet$selectListTime();
    }

    public String getSummaryUrl() {
        return realmGet$summaryUrl();
    }

    public long getTime() {
        return realmGet$time();
    }

    public int getType() {
        return realmGet$type();
    }

    public int getUnread() {
        return realmGet$unread();
    }

    public boolean isNoMessageAbility() {
        return realmGet$noMessageAbility();
    }

    public boolean isSelected() {
        return realmGet$selected();
    }

    public void setDescribeUrl(String describeUrl) {
        realmSet$describeUrl(describeUrl);
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public void setItems(List<MsgSubTypeInfo> items) {
        this.items = items;
    }

    public void setListTime(long listTime) {
        realmSet$listTime(listTime);
    }

    public void setListUrl(String listUrl) {
        realmSet$listUrl(listUrl);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Keeps both forms in step: a non-null value is turned into JSON at once and null clears the
     * string, so getNewestMsgStr and getNewestMsgInfo agree afterwards.
     */
    public void setNewestMsgInfo(MsgInfo newestMsgInfo) {
        this.newestMsgInfo = newestMsgInfo;

        if (newestMsgInfo != null) {
            realmSet$newestMsgStr(JsonUtils.toJson(newestMsgInfo));
        } else {
            realmSet$newestMsgStr(null);
        }
    }

    public void setNoMessageAbility(boolean noMessageAbility) {
        realmSet$noMessageAbility(noMessageAbility);
    }

    public void setPic(String pic) {
        realmSet$pic2x(pic);
    }

    public void setPostUrl(String postUrl) {
        realmSet$postUrl(postUrl);
    }

    public void setSelectListTime(long selectListTime) {
        realmSet$selectListTime(selectListTime);
    }

    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    public void setSummaryUrl(String summaryUrl) {
        realmSet$summaryUrl(summaryUrl);
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setUnread(int unread) {
        realmSet$unread(unread);
    }

    /**
     * Implements the interface's visibility accessor from the in-memory field, which starts at 0
     * and is not stored by Realm.
     */
    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Joins the six descriptive string fields in a fixed order, and string concatenation writes a
     * null field as "null". Example: name "Alarm", pic2x null and the other four empty gives
     * "Alarmnull".
     */
    @Transient
    public String getAllFields() {
        return realmGet$name() + realmGet$pic2x() + realmGet$pic3x() + realmGet$listUrl() + realmGet$postUrl() + realmGet$describeUrl();
    }

    /**
     * Copies exactly the six fields that getAllFields reads and leaves the key, counters,
     * timestamps, selection and newest message untouched; other must not be null.
     */
    @Transient
    public void setAllFields(MsgTypeInfo other) {
        realmSet$name(other.realmGet$name()) ;
        realmSet$pic2x(other.realmGet$pic2x());
        realmSet$pic3x(other.realmGet$pic3x()) ;
        realmSet$listUrl(other.realmGet$listUrl());
        realmSet$postUrl(other.realmGet$postUrl());
        realmSet$describeUrl(other.realmGet$describeUrl());
    }

    /**
     * These accessors satisfy the Realm proxy interface, and a managed proxy subclass can override
     * them, which is why the public accessors call them rather than the fields.
     */
    @Override
    public String realmGet$describeUrl() {
        return describeUrl;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public long realmGet$listTime() {
        return listTime;
    }

    @Override
    public String realmGet$listUrl() {
        return listUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$newestMsgStr() {
        return newestMsgStr;
    }

    @Override
    public boolean realmGet$noMessageAbility() {
        return noMessageAbility;
    }

    @Override
    public String realmGet$pic2x() {
        return pic2x;
    }

    @Override
    public String realmGet$pic3x() {
        return pic3x;
    }

    @Override
    public String realmGet$postUrl() {
        return postUrl;
    }

    @Override
    public long realmGet$selectListTime() {
        return selectListTime;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public String realmGet$summaryUrl() {
        return summaryUrl;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$unread() {
        return unread;
    }

    @Override
    public void realmSet$describeUrl(String value) {
        describeUrl = value;
    }

    @Override
    public void realmSet$index(int value) {
        index = value;
    }

    @Override
    public void realmSet$listTime(long value) {
        listTime= value;
    }

    @Override
    public void realmSet$listUrl(String value) {
        listUrl = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$newestMsgStr(String value) {
        newestMsgStr = value;
    }

    @Override
    public void realmSet$noMessageAbility(boolean value) {
        noMessageAbility = value;
    }

    @Override
    public void realmSet$pic2x(String value) {
        pic2x = value;
    }

    @Override
    public void realmSet$pic3x(String value) {
        pic3x = value;
    }

    @Override
    public void realmSet$postUrl(String value) {
        postUrl = value;
    }

    @Override
    public void realmSet$selectListTime(long value) {
        selectListTime = value;
    }

    @Override
    public void realmSet$selected(boolean value) {
        selected = value;
    }

    @Override
    public void realmSet$summaryUrl(String value) {
        summaryUrl = value;
    }

    @Override
    public void realmSet$time(long value) {
        time = value;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    @Override
    public void realmSet$unread(int value) {
        unread = value;
    }
}
