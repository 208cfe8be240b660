/*
 * Holds one message-center message as a Realm model that Parceler can also serialize field by
 * field. Every public getter and setter goes through the realmGet$ and realmSet$ pair for its
 * field, so the same calls work on a plain instance and on a Realm proxy that overrides those
 * pairs. The extension data lives in two linked forms: extStr, the persisted JSON text, and ext, a
 * parsed object that Realm ignores. getExt and getExtStr fill whichever side is missing from the
 * other. setExt and setExtStr clear the opposite side before rebuilding it.
 */
package com.dorrelix.message.model;

import android.text.TextUtils;

import com.dorrelix.common.utils.EZDateFormat;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_message_model_DorreLixMsgInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * 消息中心消息的Model
 */

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class DorreLixMsgInfo implements RealmModel, com_dorrelix_message_model_DorreLixMsgInfoRealmProxyInterface {

    /**
     * msgId is the Realm primary key and also the key field of DorreLixMsgInfoDao, so two messages
     * with the same msgId are one record. The separate key field below does not identify records.
     */
    @PrimaryKey
    public String msgId;

    /**
     * Filled by generateKey from a list index and msgId; see generateKey for how the string is
     * built.
     */
    public String key;

    public String title;

    public String from;
    public String pic;
    public String defaultPic;
    public int picCrypt;
    public String picChecksum;

    public String deviceSerial;
    public int channel;
    public String detailLink;

    public String linkType;

    /**
     * JSON text of ext, and the form of the extension data that Realm stores.
     */
    public String extStr;
    /**
     * Not persisted by Realm, so on a loaded record it is null until getExt parses extStr.
     */
    @Ignore
    public DorreLixMsgExtInfo ext;


    /**
     * Used by getAlarmStartTime only when timeStr is null or empty.
     */
    public long time;//上报告警消息的发生时间戳

    public String timeStr;//上报消息体的上报时间

    public int subType;

    public String detail;

    //消息的状态
    public int state;
    /**
     * Kept as a string; nothing in this class parses it.
     */
    public String expireTime;

    /**
     * DorreLixMsgInfo$$Parcelable.read and the DAO's copy both build instances with this
     * constructor. On a plain instance the instanceof test is false and nothing else runs.
     */
    public DorreLixMsgInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 获取告警详情链接
     * @return
     */
    public String getDetailLink() {
        return realmGet$detailLink();
    }

    /**
     * 获取消息id
     * @return
     */
    public String getMsgId() {
        return realmGet$msgId();
    }

    /**
     * 获取消息标题
     * @return
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * 获取事件来源
     * @return
     */
    public String getFrom() {
        return realmGet$from();
    }

    /**
     * 获取事件截图
     * @return
     */
    public String getPic() {
        return realmGet$pic();
    }

    /**
     * 获取默认截图
     * @return
     */
    public String getDefaultPic() {
        return realmGet$defaultPic();
    }

    /**
     * 获取截图是否加密
     * @return
     */
    public int getPicCrypt() {
        return realmGet$picCrypt();
    }

    /**
     * 获取截图MD5校验码
     * @return
     */
    public String getPicChecksum() {
        return realmGet$picChecksum();
    }

    /**
     * 获取推送设备的序列号
     * @return
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    /**
     * 获取推送设备的通道号
     * @return
     */
    public int getChannel() {
        return realmGet$channel();
    }

    /**
     * 获取link类型
     * @return
     */
    public String getLinkType() {
        return realmGet$linkType();
    }

    /**
     * 获取扩展json字符串
     * @return
     */
    public String getExtStr() {
        // Serializes ext only when ext is set and extStr is null or empty, then stores the text so
        // later calls return it without serializing again. A non-empty extStr is returned as it
        // is, even if ext has been changed directly since.
        if(ext != null && TextUtils.isEmpty(realmGet$extStr())) {
            realmSet$extStr(JsonUtils.toJson(ext));
        }
        return realmGet$extStr();
    }

    /**
     * 获取事件上报类型
     * @return
     */
    public int getSubType() {
        return realmGet$subType();
    }

    /**
     * 取得事件发生时间戳
     * @return 时间戳
     */
    public long getTime() {
        return realmGet$time();
    }

    /**
     * 取得经过格式化后的时间
     * @return 格式化时间
     */
    public String getTimeStr() {
        return realmGet$timeStr();
    }

    /**
     * 获取详情
     * @return
     */
    public String getDetail() {
        return realmGet$detail();
    }

    /**
     * 获取消息状态
     * @return
     */
    public int getState() {
        return realmGet$state();
    }

    /**
     * 获取过期时间
     * @return
     */
    public String getExpireTime() {
        return realmGet$expireTime();
    }

    /**
     * Parses detailLink as a JSON object. Returns null when detailLink is null or is not JSON
     * object text, such as an empty string; in the second case it prints the stack trace first.
     */
    public JSONObject getRNJSONObject() {
        if (realmGet$detailLink() == null) {
            return null;
        }
        try {
            return new JSONObject(realmGet$detailLink());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Alias of getExt, with the same lazy parse of extStr.
     */
    public DorreLixMsgExtInfo getExtInfo() {
        return getExt();
    }

    /**
     * Alias of setExt, with the same rebuild of extStr.
     */
    public void setExtInfo(DorreLixMsgExtInfo extInfo) {
        setExt(extInfo);
    }

    /**
     * getSerial, getAlarmId, getAlarmStartTime and getAlarmName expose deviceSerial, msgId, the
     * start time and title under alarm names.
     */
    public String getSerial(){
        return realmGet$deviceSerial();
    }
    public String getAlarmId(){
        return realmGet$msgId();
    }
    public long getAlarmStartTime(){
        // Prefers parsing timeStr with the pattern yyyy-MM-dd HH:mm:ss. When timeStr is null or
        // empty it falls back to the time field, so a message with only time set still yields a
        // value.
        return !TextUtils.isEmpty(realmGet$timeStr())?EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", realmGet$timeStr()):realmGet$time();
    }
    public String getAlarmName(){
        return realmGet$title();
    }

    public DorreLixMsgExtInfo getExt() {
        // Parses only when ext is missing and extStr has text. A failed parse prints the stack
        // trace and leaves ext null, so each later call tries the parse again.
        if (ext == null && !TextUtils.isEmpty(realmGet$extStr())) {
            try {
                ext = JsonUtils.fromJson(realmGet$extStr(), DorreLixMsgExtInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ext;
    }
    /**
     * ext is cleared before getExt runs so it is rebuilt from the new text. With an empty or
     * unparsable s, ext ends up null.
     */
    public void setExtStr(String s){
        realmSet$extStr(s);
        ext = null;
        getExt();
    }
    /**
     * extStr must be cleared before getExtStr runs, because getExtStr serializes only when extStr
     * is empty; otherwise the old text would be kept. Passing null leaves both ext and extStr
     * null.
     */
    public void setExt(DorreLixMsgExtInfo ext) {
        this.ext = ext;
        realmSet$extStr(null);
        getExtStr();
    }


    public String getKey() {
        return realmGet$key();
    }
    public void setKey(String k){
        realmSet$key(k);
    }
    public void generateKey(int index){
        realmSet$key(generateKey(index, realmGet$msgId()));
    }
    /**
     * Java evaluates left to right, so index + 124 is integer addition before the string
     * concatenation. Index 3 with id "abc" gives 127, then "127abc". A null id gives "127null".
     */
    public static String generateKey(int index, String id){
        return index + 124 + id;
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setFrom(String from) {
        realmSet$from(from);
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setDefaultPic(String defaultPic) {
        realmSet$defaultPic(defaultPic);
    }

    public void setPicCrypt(int picCrypt) {
        realmSet$picCrypt(picCrypt);
    }

    public void setPicChecksum(String picChecksum) {
        realmSet$picChecksum(picChecksum);
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setChannel(int channel) {
        realmSet$channel(channel);
    }

    public void setDetailLink(String detailLink) {
        realmSet$detailLink(detailLink);
    }

    public void setLinkType(String linkType) {
        realmSet$linkType(linkType);
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public void setTimeStr(String timeStr) {
        realmSet$timeStr(timeStr);
    }

    public void setSubType(int subType) {
        realmSet$subType(subType);
    }

    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public void setExpireTime(String expireTime) {
        realmSet$expireTime(expireTime);
    }

    public void setMsgId(String msgId) {
        realmSet$msgId(msgId);
    }

    /**
     * The realmGet$ and realmSet$ pairs read and write the Java fields directly. A Realm proxy
     * replaces these accessors, which is why the public methods above call them instead of
     * touching the fields.
     */
    public String realmGet$defaultPic() {
        return defaultPic;
    }

    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    public String realmGet$detail() {
        return detail;
    }

    public String realmGet$timeStr() {
        return timeStr;
    }

    public void realmSet$timeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String realmGet$expireTime() {
        return expireTime;
    }

    public String realmGet$detailLink() {
        return detailLink;
    }

    public String realmGet$linkType() {
        return linkType;
    }

    public String realmGet$pic() {
        return pic;
    }

    public long realmGet$time() {
        return time;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$from() {
        return from;
    }

    public int realmGet$picCrypt() {
        return picCrypt;
    }

    public int realmGet$channel() {
        return channel;
    }

    public String realmGet$extStr() {
        return extStr;
    }

    public String realmGet$picChecksum() {
        return picChecksum;
    }

    public String realmGet$msgId() {
        return msgId;
    }

    public String realmGet$key() {
        return key;
    }

    /**
     * Written by setKey, by generateKey and by the DAO's key field entry.
     */
    public void realmSet$key(String key) {
         this.key = key;
    }

    public int realmGet$state() {
        return state;
    }

    public int realmGet$subType() {
        return subType;
    }

    public void realmSet$msgId(String msgId) {
        this.msgId = msgId;
    }

    public void realmSet$picChecksum(String picChecksum) {
        this.picChecksum = picChecksum;
    }

    /**
     * Unlike setExtStr, this leaves ext untouched, so ext and extStr can disagree after a direct
     * call. The parcel reader, the DAO field entry and the DAO copy all write extStr this way.
     */
    public void realmSet$extStr(String extStr) {
        this.extStr = extStr;
    }

    public void realmSet$channel(int channel) {
        this.channel = channel;
    }

    public void realmSet$picCrypt(int picCrypt) {
        this.picCrypt = picCrypt;
    }

    public void realmSet$from(String from) {
        this.from = from;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    public void realmSet$linkType(String linkType) {
        this.linkType = linkType;
    }

    public void realmSet$detailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public void realmSet$expireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void realmSet$time(long time) {
        this.time = time;
    }

    public void realmSet$state(int state) {
        this.state = state;
    }

    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void realmSet$subType(int subType) {
        this.subType = subType;
    }

    /**
     * Last of the pairs. Each of the 19 persisted fields has one realmGet$ and one realmSet$; ext,
     * which Realm ignores, has neither.
     */
    public void realmSet$defaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }
}
