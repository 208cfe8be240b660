/*
 * Holds one message record that Realm stores under key and that Parceler passes between
 * components. Persisted fields are read and written through realmGet$/realmSet$ accessors, which a
 * Realm-managed proxy overrides, so the class goes through them rather than the fields. Extension
 * data lives in two forms: ext is the parsed MsgExtInfo that Realm ignores, and extStr is its JSON
 * text that Realm stores. getExt and getExtStr each fill one form from the other, and the setters
 * clear whichever side would go stale. When the first related alarm inside ext has type
 * DETECTOR_IPC_LINK, many getters answer from that related alarm instead of from this record.
 */
package com.videogo.model.v3.message;

import android.text.TextUtils;

import com.videogo.alarm.AlarmType;
import com.videogo.util.EZDateFormat;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_message_MsgInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * 消息基本信息 
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class MsgInfo implements RealmModel, com_videogo_model_v3_message_MsgInfoRealmProxyInterface {

    public String pic;                     //告警图片(消息图)     可选    string
    /**
     * Realm never stores this field; extStr carries the same data in the database, and getExt
     * rebuilds it from there.
     */
    @Ignore
    public MsgExtInfo ext;                 //扩展信息      可选    MsgExtInfo 见MsgExtInfo定义
    public String tag1;                    //lable名称     可选    string
    public int picCrypt;                   //消息图是否加密
    public int channel;                    //告警通道号       可选    int

    public String timeStr;                 //消息时间       可选    string
    public String title;                   //标题     可选    string
    public String tag2;                    //标签     可选    string
    public String deviceSerial;            //设备序列号     可选    string
    public String picChecksum;             //图片checksum 可选 string
    public String from;                    //图片来源
    public String defaultPic;              //app侧提供默认图
    public String linkType;                //关联消息类型
    public String extStr;                  //扩展信息 JSON 字符串

    // 消息类型 需从 ext 解析，见 getEnumAlarmType()
    @Ignore
    @Transient
    public AlarmType enumAlarmType;

    public int subType;                    //子消息类型

    public long time;                      //消息时间，如果 timeStr 不存在再拿 time   可选    long
    public String detail;                  //消息详细信息内容   可选    string
    public int state;                      //是否读取   可选    int
    public String detailLink;              //消息内容链接    可选    string

    public String msgId;                   //消息ID    可选    string

    /**
     * setMsgInfo leaves this untouched, so copying another message's content never changes the
     * row's identity.
     */
    @PrimaryKey
    public String key;                     //消息类型+消息ID 作为主键

    /**
     * Kept only in memory: neither Realm nor Parceler saves it, so each loaded or unparcelled copy
     * starts at 0.
     */
    @Ignore
    @Transient
    public int retry;                     //图片加载重试次数
    
    public MsgInfo() {
        // A Realm proxy needs its object context injected at construction; a plain instance skips
        // this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 获取图片
     * @return
     */
    public String getPic() {
        // For a detector-linked message, the picture comes from the first related alarm, not this
        // record; the setter below still writes this record's own field.
        if(isDetectorIpcLink()) {
            return getRelationAlarm().pic;
        }
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    /**
     * 获取加密类型
     * @return
     */
    public int getPicCrypt() {
        if(isDetectorIpcLink()) {
            return getRelationAlarm().picCrypt;
        }
        return realmGet$picCrypt();
    }

    public void setPicCrypt(int picCrypt) {
        realmSet$picCrypt(picCrypt);
    }

    /**
     * 获取通道号
     * @return
     */
    public int getChannel() {
        if(isDetectorIpcLink()) {
            return getRelationAlarm().channel;
        }
        return realmGet$channel();
    }

    public void setChannel(int channel) {
        realmSet$channel(channel);
    }

    /**
     * 消息时间   (数据库字段)
     * @return
     */
    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    /**
     * 是否关联告警
     * @return
     */
    public boolean isDetectorIpcLink() {
        // This test decides the redirect used by getPic, getPicCrypt, getChannel, getAlarmName,
        // getAlarmId, getAlarmStartTime, getDeviceSerial, getPicChecksum and getExtInfo. Those
        // getters call getRelationAlarm again without a null check, which is covered because this
        // test returns true only when that call is non-null. ext is re-read on each call, so
        // replacing ext changes their answers at once.
        MsgExtInfo relationAlarm = getRelationAlarm();
        return relationAlarm != null && AlarmType.getAlarmTypeById(relationAlarm.getAlarmType()) == AlarmType.DETECTOR_IPC_LINK;
    }

    /**
     * 是否云存储
     * @return
     */
    public boolean getAlarmCloud() {
        // Looks for a marker inside the picture URL, using the same redirect as getPic; a null
        // picture gives false.
        return getPic() != null && getPic().contains("isCloudStored=1");
    }

    /**
     * 是否支持视频图
     * @return
     */
    public boolean isSupportVideoImage(){
        return getPic() != null && getPic().contains("isDevVideo=1");
    }

    /**
     * 如果支持视频图，增加参数，获取
     * @return
     */
    public String getVideoImageUrl(){
        // Appends three '&'-joined parameters to getPic's result, so a detector-linked message
        // uses the related alarm's picture.
        return getPic()+"&isAppVideo=1&isNewVersion=2&from=app";
    }

    /**
     * 告警名称
     * @return
     */
    public String getAlarmName() {
        if(isDetectorIpcLink()) {
            return getRelationAlarm().title;
        }
        return realmGet$title();
    }

    /**
     * 告警ID
     * @return
     */
    public String getAlarmId() {
        if(isDetectorIpcLink()) {
            return getRelationAlarm().msgId;
        }
        return realmGet$msgId();
    }

    /**
     * 告警时间
     * @return
     */
    public long getAlarmStartTime() {
        // Precedence runs from the related alarm's time, to a non-empty timeStr parsed with this
        // pattern, to the raw time field. A non-empty timeStr therefore wins even when time is
        // also set.
        if(isDetectorIpcLink()) {
            return getRelationAlarm().getTime();
        }
        if(!TextUtils.isEmpty(realmGet$timeStr())) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", realmGet$timeStr());
        }
        return realmGet$time();
    }

    /**
     * 获取设备序列号
     * @return
     */
    public String getDeviceSerial() {
        if(isDetectorIpcLink()) {
            return getRelationAlarm().deviceSerial;
        }
        return realmGet$deviceSerial();
    }

    public MsgExtInfo getExtInfo() {
        // Mirrors setExtInfo: a linked message exposes and replaces only the first related alarm,
        // and any other message uses the whole ext.
        if(isDetectorIpcLink()) {
            return getRelationAlarm();
        }
        return getExt();
    }

    public void setExtInfo(MsgExtInfo extInfo) {
        if(isDetectorIpcLink()) {
            setRelationAlarm(extInfo);
        } else {
            setExt(extInfo);
        }
    }

    /**
     * 获取关联告警
     * @return 返回关联告警消息体
     */
    public MsgExtInfo getRelationAlarm() {
        // Only the first entry of ext's related-alarm list counts. The result is null when ext,
        // the list or its entries are missing.
        if(getExt() != null && getExt().getRelationAlarm() != null && getExt().getRelationAlarm().size() > 0) {
            return getExt().getRelationAlarm().get(0);
        }
        return null;
    }

    public void setRelationAlarm(MsgExtInfo relationInfo) {
        // Does nothing when there is no first entry to replace, so it never adds an alarm to an
        // empty list.
        if(getExt() != null && getExt().getRelationAlarm() != null && getExt().getRelationAlarm().size() > 0) {
            getExt().getRelationAlarm().remove(0);
            getExt().getRelationAlarm().add(0, relationInfo);
            // Passing the same ext back through setExt clears extStr and the cached type, then
            // re-serialises, so the stored JSON picks up the replaced entry.
            setExt(getExt());
        }
    }

    /**
     * 图片的校验码     string
     * @return
     */
    public String getPicChecksum() {
        if(isDetectorIpcLink()) {
            return getRelationAlarm().picChecksum;
        }
        return realmGet$picChecksum();
    }

    public void setPicChecksum(String picChecksum) {
        realmSet$picChecksum(picChecksum);
    }

    /**
     * 获取图片来源
     * @return
     */
    public String getFrom() {
        return realmGet$from();
    }

    public void setFrom(String from) {
        realmSet$from(from);
    }

    /**
     * app侧提供默认图
     * @return
     */
    public String getDefaultPic() {
        return realmGet$defaultPic();
    }

    public void setDefaultPic(String defaultPic) {
        realmSet$defaultPic(defaultPic);
    }

    /**
     * 关联消息类型
     * @return
     */
    public String getLinkType() {
        return realmGet$linkType();
    }

    public void setLinkType(String linkType) {
        realmSet$linkType(linkType);
    }

    /**
     * 扩展信息 JSON 字符串
     * @return
     */
    public String getExtStr() {
        // JSON is built only when ext exists and extStr is empty. An existing extStr is returned
        // unchanged even if ext was edited since, which is why setExt clears extStr first.
        if(ext != null && TextUtils.isEmpty(realmGet$extStr())) {
            realmSet$extStr(JsonUtils.toJson(ext));
        }
        return realmGet$extStr();
    }

    /**
     * Dropping ext and the cached type before calling getExt forces a fresh parse of the new text.
     * If the parse fails, ext stays null while extStr keeps the text.
     */
    public void setExtStr(String extStr) {
        realmSet$extStr(extStr);
        this.ext = null;
        this.enumAlarmType = null;
        getExt();
    }

    public MsgExtInfo getExt() {
        // A parse error is printed and swallowed, leaving ext null, so each later call tries the
        // parse again.
        if(ext == null && !TextUtils.isEmpty(realmGet$extStr())) {
            try {
                ext = JsonUtils.fromJson(realmGet$extStr(), MsgExtInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ext;
    }

    /**
     * extStr must be nulled before getExtStr runs, or the old JSON would be kept. A null ext
     * leaves extStr null.
     */
    public void setExt(MsgExtInfo ext) {
        this.ext = ext;
        this.enumAlarmType = null;
        realmSet$extStr(null);
        getExtStr();
    }

    /**
     * 子消息类型
     * @return
     */
    public int getSubType() {
        return realmGet$subType();
    }

    public void setSubType(int subType) {
        realmSet$subType(subType);
    }

    /**
     * 消息详细信息内容
     * @return
     */
    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    /**
     * 获取阅读状态
     * @return
     */
    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    /**
     * 消息内容链接
     * @return
     */
    public String getDetailLink() {
        return realmGet$detailLink();
    }

    public void setDetailLink(String detailLink) {
        realmSet$detailLink(detailLink);
    }

    /**
     * 消息ID
     * @return
     */
    public String getMsgId() {
        return realmGet$msgId();
    }

    public void setMsgId(String msgId) {
        realmSet$msgId(msgId);
    }

    /**
     * 消息时间
     * @return
     */
    public String getTimeStr() {
        return realmGet$timeStr();
    }

    public void setTimeStr(String timeStr) {
        realmSet$timeStr(timeStr);
    }

    /**
     * label名称
     * @return
     */
    public String getTag1() {
        return realmGet$tag1();
    }

    public void setTag1(String tag1) {
        realmSet$tag1(tag1);
    }

    /**
     * 标题
     * @return
     */
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * 标签
     * @return
     */
    public String getTag2() {
        return realmGet$tag2();
    }

    public void setTag2(String tag2) {
        realmSet$tag2(tag2);
    }

    /**
     * 获取设备序列号
     * @return
     */
    public String getSerial() {
        return realmGet$deviceSerial();
    }

    /**
     * 获取主键
     * @return
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * 生成key
     */
    public static String generateKey(int msgType, String msgId) {
        // '|' 为 char，按数值与 msgType 相加
        return msgType + '|' + msgId;
    }

    /**
     * 生成key
     */
    public void generateKey(int msgType) {
        // Uses the current msgId, so it should be set first. For msgType 3 and msgId "A1", the key
        // is "127A1", because 3 + 124 is computed before the string join; a null msgId appends the
        // text "null".
        realmSet$key(generateKey(msgType, realmGet$msgId()));
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public AlarmType getEnumAlarmType() {
        // Only a non-null result is cached; the cache is reset when ext or extStr are replaced.
        if(enumAlarmType == null && getExtInfo() != null) {  // 缓存解析结果
            // Reads alarmType through getExtInfo, so a detector-linked message reports the related
            // alarm's type. A null lookup result is not cached and is recomputed on the next call.
            enumAlarmType = AlarmType.getAlarmTypeById(getExtInfo().alarmType);
        }
        return enumAlarmType;
    }

    public JSONObject getRNJSONObject() {
        // Treats detailLink as JSON text. Null returns null directly; malformed text also returns
        // null after printing the stack trace.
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
     * 复制消息信息（不含 msgId 与 key）
     */
    public void setMsgInfo(MsgInfo info) {
        // The MsgExtInfo object is shared with info rather than copied, so later edits through
        // either message show in both.
        ext = info.ext;
        // Cleared so the next getEnumAlarmType call derives the type from the newly shared ext.
        enumAlarmType = null;
        realmSet$tag1(info.realmGet$tag1());
        realmSet$picCrypt(info.realmGet$picCrypt());
        realmSet$channel(info.realmGet$channel());
        realmSet$timeStr(info.realmGet$timeStr());
        realmSet$pic(info.realmGet$pic());
        realmSet$title(info.realmGet$title());
        realmSet$tag2(info.realmGet$tag2());
        realmSet$deviceSerial(info.realmGet$deviceSerial());
        realmSet$picChecksum(info.realmGet$picChecksum());
        realmSet$from(info.realmGet$from());
        realmSet$defaultPic(info.realmGet$defaultPic());
        realmSet$linkType(info.realmGet$linkType());
        // extStr is copied as raw text along with ext, so the two forms stay as consistent as they
        // were in info.
        realmSet$extStr(info.realmGet$extStr());
        realmSet$subType(info.realmGet$subType());
        realmSet$time(info.realmGet$time());
        realmSet$detail(info.realmGet$detail());
        realmSet$state(info.realmGet$state());
        realmSet$detailLink(info.realmGet$detailLink());
    }

    /**
     * Plain field access here. The rest of the class reads persisted fields only through these
     * accessors, so a managed proxy's overrides take effect.
     */
    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public int realmGet$picCrypt() {
        return picCrypt;
    }

    @Override
    public void realmSet$picCrypt(int picCrypt) {
        this.picCrypt = picCrypt;
    }

    @Override
    public int realmGet$channel() {
        return channel;
    }

    @Override
    public void realmSet$channel(int channel) {
        this.channel = channel;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public String realmGet$timeStr() {
        return timeStr;
    }

    @Override
    public void realmSet$timeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$tag2() {
        return tag2;
    }

    @Override
    public void realmSet$tag2(String tag2) {
        this.tag2 = tag2;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public String realmGet$picChecksum() {
        return picChecksum;
    }

    @Override
    public void realmSet$picChecksum(String picChecksum) {
        this.picChecksum = picChecksum;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public String realmGet$defaultPic() {
        return defaultPic;
    }

    @Override
    public void realmSet$defaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    @Override
    public String realmGet$linkType() {
        return linkType;
    }

    @Override
    public void realmSet$linkType(String linkType) {
        this.linkType = linkType;
    }

    @Override
    public String realmGet$extStr() {
        return extStr;
    }

    @Override
    public void realmSet$extStr(String extStr) {
        this.extStr = extStr;
    }

    @Override
    public int realmGet$subType() {
        return subType;
    }

    @Override
    public void realmSet$subType(int subType) {
        this.subType = subType;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public String realmGet$detailLink() {
        return detailLink;
    }

    @Override
    public void realmSet$detailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    @Override
    public String realmGet$msgId() {
        return msgId;
    }

    @Override
    public void realmSet$msgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$tag1() {
        return tag1;
    }

    @Override
    public void realmSet$tag1(String tag1) {
        this.tag1 = tag1;
    }
}
