/*
 * Holds the extension data of a chat message, mostly alarm, device and sender details, as public
 * fields that the parcel helper copies directly without going through accessors. Most accessors
 * get or set one field, but several derive a result. getTime and getAlarmStartTime prefer a
 * non-empty formatted string over the stored long, getCrypt falls back to isEncrypt, and
 * getTextMessage falls back from text. getExtendInfoAnalysis and getAnalysisData lazily decode
 * Base64 JSON strings into cached fields. Those caches are ordinary fields, so they are parceled
 * alongside the strings they came from.
 */
package com.videogo.model.v3.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.videogo.alarm.AnalysisData;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.Base64;
import com.videogo.util.EZDateFormat;
import com.videogo.util.JsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * 轻聊模块MessageInfo对象中的ext字段对象
 * <p/>
 * crypt字段为空的时候使用isEncrypt字段
 */
@Parcel(Parcel.Serialization.FIELD)
public class MsgExtInfo {

    public String avatar; //用户头像URL地址信息
    public String memberName; // 家庭中的用户名字
    public int status;
    public String senderName; // 消息发送者的用户名
    public String senderId; // 发送方ID
    public String from;
    public long time; // 消息时间
    public int type; //消息类别
    public int msgDirection; //消息方向
    public String title; //消息标题
    public String alarmTitle;
    public int contentType; //消息内容类型
    /**
     * Gson maps this field to the JSON key s_recUrl; the Java name is what the parcel helper and
     * getsRecUrl use.
     */
    @SerializedName("s_recUrl")
    public String sRecUrl;
    @SerializedName("s_picUrl")
    public String sPicUrl;//缩略图地址
    public String pic;
    public String picUrl; //缩略图URL地址信息
    public String recUrl;//视频文件URL地址信息
    public String text; //消息内容
    public String textMessage; // text为空时使用的消息内容

    public int hasFeedBack; //是否有由我发出的回复
    public String jsonString;//报警描述JSON
    public String cloudServerUrl; //云存储服务地址
    public String openKey;
    public String ticket;

    //////设备相关

    public String deviceSerial; //设备序列号
    public int channelNo; //通道号
    public int channel;
    public int channelType;//设备通道类型
    public String deviceName; //设备名称
    public String strRev;

    //////消息相关

    public String checkSum;
    public long alarmStartTime;//报警开始时间
    public String alarmStartTimeStr; // 如果存在该字段，表示报警开始时间，需要转换为时间戳
    public int isDeviceDel;
    public String alarmName;//报警发生的位置
    public String alarmMessage;
    public int intRev;
    /**
     * Decoded cache of smartTagInfo's humanResult, mapping each string key to a list of face
     * rectangles. Null means either not decoded yet or nothing to decode, and
     * getExtendInfoAnalysis fills it on demand.
     */
    public Map<String, List<FaceRect>> extendInfoAnalysis;
    public String analysisResult; //人面识别数据
    public String faceToken;
    public String smartTagInfo;//狗眼信息
    public String faceTagInfo; //猫眼tag信息，与smartTagInfo不同的是解析的json结构不同
    public String showInfo;//卡片展示的json串
    /**
     * A single face rectangle, held as given and parceled through its own helper; no getter here
     * derives it from a string.
     */
    public FaceRect faceRect;
    public int isListPageShowTagInfo;// 轻聊列表page狗眼tag信息显示状态
    public int isDetailPageShowTagInfo;// 轻聊详情page狗眼tag信息显示状态
    public int isCheck;
    public String alarmTitleColor;
    public String alarmTypeDesc;//报警描述
    public int preTime;

    public String customerInfo;
    public String alarmFileId;

    public int recState;
    public String userId;
    public String relationId;
    public String customerType;
    public int cotactType;
    /**
     * Read through getCrypt, which treats zero or negative as unset and falls back to isEncrypt.
     */
    public int crypt;
    public int isEncrypt; // crypt字段为空的时候使用

    public String msgPicUrl;
    public String picUrlGroup;
    public String picChecksum;
    public String msgId;
    public int interactiveMode;
    public int callingStatus;
    public String groupId;//群id
    public String member; //主账号对应的子账号ID
    public String memberId;
    public int senderType;
    public String remark;//发送者设置的设备备注名
    public String timeStr; // 如果存在该字段，表示消息时间，需要在此字段转换为时间戳时间

    public String headUrl; //头像的URL
    public long updateTime;
    public long createTime;
    public int delayTime;
    public int picCrypt;
    public int currentNum;
    public int analysisType;
    public int withTinyVideo;// 0表示消息没有小视频，1表示有小视频
    public String picDisplayData;// 需要叠加的图片信息，可为空
    public int duration;
    public String startTime;
    public int shareStatus;

    /**
     * Entries are MsgExtInfo themselves, so parceling recurses, and an entry shared within one
     * parcel is written in full once.
     */
    public List<MsgExtInfo> relationAlarm;//多个联动报警信息
    public List<AlarmExtensionInfo> extensionResult;//多个扩展报警信息
    /**
     * Decoded cache filled by getAnalysisData from analysisResult or faceTagInfo; it is parceled
     * as is, so a decoded value survives a round trip.
     */
    public AnalysisData analysisData; //人脸识别信息

    public int getIntRev() {
        return intRev;
    }

    /**
     * Returns the parsed alarmStartTimeStr whenever that string is non-empty, otherwise the stored
     * long. A value set through setAlarmStartTime is therefore hidden while the string is set.
     * With alarmStartTimeStr null or "", alarmStartTime is returned unchanged.
     */
    public long getAlarmStartTime() {
        if (!TextUtils.isEmpty(alarmStartTimeStr)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", alarmStartTimeStr);
        }
        return alarmStartTime;
    }

    public void setAlarmStartTime(long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public String getAlarmStartTimeStr() {
        return alarmStartTimeStr;
    }

    /**
     * A non-empty string set here changes what getAlarmStartTime returns; the long field is left
     * untouched.
     */
    public void setAlarmStartTimeStr(String alarmStartTimeStr) {
        this.alarmStartTimeStr = alarmStartTimeStr;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in
     * anything parceled later.
     */
    public List<MsgExtInfo> getRelationAlarm() {
        return relationAlarm;
    }

    public List<AlarmExtensionInfo> getExtensionResult() {
        return extensionResult;
    }

    /**
     * Null and an empty list stay distinct through parceling, written as size -1 versus 0.
     */
    public void setExtensionResult(List<AlarmExtensionInfo> extensionResult) {
        this.extensionResult = extensionResult;
    }

    public void setIntRev(int intRev) {
        this.intRev = intRev;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getJsonString() {
        return jsonString;
    }

    public int getPreTime() {
        return preTime;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public void setRecUrl(String recUrl) {
        this.recUrl = recUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Accessor names keep the field's lowercase s prefix, as getsRecUrl rather than getSRecUrl.
     */
    public String getsRecUrl() {
        return sRecUrl;
    }

    public void setsRecUrl(String sRecUrl) {
        this.sRecUrl = sRecUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getRecState() {
        return recState;
    }

    public void setRecState(int recState) {
        this.recState = recState;
    }

    public String getUserId() {
        return userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * A non-empty timeStr takes priority in getTime; setting it to null or "" makes getTime return
     * the time field again.
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    public void setFaceRect(FaceRect faceRect) {
        this.faceRect = faceRect;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getIsDeviceDel() {
        return isDeviceDel;
    }

    public void setIsDeviceDel(int isDeviceDel) {
        this.isDeviceDel = isDeviceDel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    /**
     * Same rule as getAlarmStartTime: a non-empty timeStr is parsed with the pattern and wins over
     * time. When timeStr is null or empty, the long is returned.
     */
    public long getTime() {
        if (!TextUtils.isEmpty(timeStr)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", timeStr);
        }
        return time;
    }

    /**
     * Only visible through getTime while timeStr is null or empty.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc;
    }

    public void setAlarmTypeDesc(String alarmTypeDesc) {
        this.alarmTypeDesc = alarmTypeDesc;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * Declared between accessors but parceled like any other field, right after userId in the
     * stream.
     */
    public int alarmType;//报警类型

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public String getAlarmFileId() {
        return alarmFileId;
    }

    public void setAlarmFileId(String alarmFileId) {
        this.alarmFileId = alarmFileId;
    }

    /**
     * Also declared among methods; the parcel helper writes it between alarmFileId and alarmName.
     */
    public int isCloud;

    public int getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public String getCloudServerUrl() {
        return cloudServerUrl;
    }

    public void setCloudServerUrl(String cloudServerUrl) {
        this.cloudServerUrl = cloudServerUrl;
    }


    public int getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }

    public int getWithTinyVideo() {
        return withTinyVideo;
    }

    public void setWithTinyVideo(int withTinyVideo) {
        this.withTinyVideo = withTinyVideo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * The parcel helper writes this right after strRev.
     */
    public int isVideo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAlarmTitleColor() {
        return alarmTitleColor;
    }

    public void setAlarmTitleColor(String alarmTitleColor) {
        this.alarmTitleColor = alarmTitleColor;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    /**
     * Returns the raw Base64 string, not the decoded map; getExtendInfoAnalysis gives the map.
     */
    public String getSmartTagInfo() {
        return smartTagInfo;
    }

    /**
     * Raw Base64 string; getAnalysisData decodes it only when analysisResult is empty.
     */
    public String getFaceTagInfo() {
        return faceTagInfo;
    }

    public void setFaceTagInfo(String faceTagInfo) {
        this.faceTagInfo = faceTagInfo;
    }

    /**
     * @param smartTagInfo Base64编码过的json串，其中humanResult字段为分析数据
     */
    public void setSmartTagInfo(String smartTagInfo) {
        // The string must be assigned before the getter call below, because the getter decodes
        // whatever smartTagInfo holds at that moment.
        this.smartTagInfo = smartTagInfo;

        //每次set都重新解析并缓存分析数据
        extendInfoAnalysis = null;
        // Decodes eagerly. If the new string is null or empty, lacks humanResult, or fails to
        // decode, the cache stays null.
        getExtendInfoAnalysis();
    }

    /**
     * Decodes only while the cache is null and smartTagInfo is non-empty. It Base64-decodes the
     * string, parses it as JSON, takes humanResult, and has Gson turn that into the map. optString
     * yields "" for a missing key, so in that case nothing is cached and the next call decodes
     * again.
     */
    public Map<String, List<FaceRect>> getExtendInfoAnalysis() {
        if (extendInfoAnalysis == null && !TextUtils.isEmpty(smartTagInfo)) {
            try {
                // new String(bytes) turns the decoded bytes into text using the platform default
                // charset.
                JSONObject smartTagInfoJson = new JSONObject(new String(Base64.decode(smartTagInfo)));
                String humanResult = smartTagInfoJson.optString("humanResult");
                if (!TextUtils.isEmpty(humanResult)) {
                    extendInfoAnalysis = JsonUtils.fromJson(humanResult, new TypeToken<Map<String, List<FaceRect>>>() {
                    }.getType());
                }
            } catch (Exception e) {
                // Failures are only printed; callers get null rather than an exception.
                e.printStackTrace();
            }
        }
        //常规狗眼分析数据
        return extendInfoAnalysis;
    }

    /**
     * A non-null map set here is returned by getExtendInfoAnalysis as is, without consulting
     * smartTagInfo; setting null lets the next getter call decode again.
     */
    public void setExtendInfoAnalysis(Map<String, List<FaceRect>> extendInfoAnalysis) {
        this.extendInfoAnalysis = extendInfoAnalysis;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public String sampleName;


    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHasFeedBack(int hasFeedBack) {
        this.hasFeedBack = hasFeedBack;
    }

    public int getHasFeedBack() {
        return hasFeedBack;
    }

    public String getStrRev() {
        return strRev;
    }

    public void setStrRev(String strRev) {
        this.strRev = strRev;
    }

    /**
     * Decodes lazily and only once: analysisResult wins when non-empty, otherwise faceTagInfo is
     * used. Both are Base64 JSON that Gson parses into AnalysisData. The result is cached, so
     * later changes to either string are not seen until setAnalysisData(null) clears the cache. On
     * any exception the trace is printed and the current value, possibly null, is returned.
     */
    public AnalysisData getAnalysisData() {
        try {
            if (analysisData == null) {
                if (!TextUtils.isEmpty(this.analysisResult)) {
                    this.analysisData = JsonUtils.fromJson(new String(Base64.decode(this.analysisResult)), AnalysisData.class);
                } else if (!TextUtils.isEmpty(this.faceTagInfo)) {
                    this.analysisData = JsonUtils.fromJson(new String(Base64.decode(this.faceTagInfo)), AnalysisData.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return analysisData;
    }

    public void setAnalysisData(AnalysisData analysisData) {
        this.analysisData = analysisData;
    }

    public String getAnalysisResult() {
        return analysisResult;
    }

    /**
     * Does not reset analysisData, so a value decoded earlier keeps being returned by
     * getAnalysisData.
     */
    public void setAnalysisResult(String analysisResult) {
        this.analysisResult = analysisResult;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public int getCotactType() {
        return cotactType;
    }

    public void setCotactType(int cotactType) {
        this.cotactType = cotactType;
    }

    /**
     * Zero or below counts as unset. For example, crypt 0 with isEncrypt 1 gives 1, crypt 2 gives
     * 2 whatever isEncrypt is, and crypt -1 with isEncrypt 0 gives 0.
     */
    public int getCrypt() {
        return crypt <= 0 ? isEncrypt : crypt;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    /**
     * Raw field, without getCrypt's fallback.
     */
    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getPicUrlGroup() {
        return picUrlGroup;
    }

    public void setPicUrlGroup(String picUrlGroup) {
        this.picUrlGroup = picUrlGroup;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getPicChecksum() {
        return picChecksum;
    }

    public void setPicChecksum(String picChecksum) {
        this.picChecksum = picChecksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * A field separate from checkSum despite the similar name; each is parceled on its own.
     */
    public String checksum;

    public int getPicCrypt() {
        return picCrypt;
    }

    public void setPicCrypt(int picCrypt) {
        this.picCrypt = picCrypt;
    }

    /**
     * Returns text when it is non-empty and textMessage only otherwise. For example, text "" with
     * textMessage "hi" gives "hi", and text "a" gives "a" whatever setTextMessage stored.
     */
    public String getTextMessage() {
        return TextUtils.isEmpty(text) ? textMessage : text;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * Stored by reference; each entry is later parceled recursively as a full MsgExtInfo.
     */
    public void setRelationAlarm(List<MsgExtInfo> relationAlarm) {
        this.relationAlarm = relationAlarm;
    }

    public String getPicDisplayData() {
        return picDisplayData;
    }

    public void setPicDisplayData(String picDisplayData) {
        this.picDisplayData = picDisplayData;
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    public void setInteractiveMode(int interactiveMode) {
        this.interactiveMode = interactiveMode;
    }

    public int getIsDetailPageShowTagInfo() {
        return isDetailPageShowTagInfo;
    }

    public void setIsDetailPageShowTagInfo(int isDetailPageShowTagInfo) {
        this.isDetailPageShowTagInfo = isDetailPageShowTagInfo;
    }

    public int getIsListPageShowTagInfo() {
        return isListPageShowTagInfo;
    }

    public void setIsListPageShowTagInfo(int isListPageShowTagInfo) {
        this.isListPageShowTagInfo = isListPageShowTagInfo;
    }

    public String getMsgPicUrl() {
        return msgPicUrl;
    }

    public void setMsgPicUrl(String msgPicUrl) {
        this.msgPicUrl = msgPicUrl;
    }

    public String getsPicUrl() {
        return sPicUrl;
    }

    public void setsPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public int getCallingStatus() {
        return callingStatus;
    }

    public void setCallingStatus(int callingStatus) {
        this.callingStatus = callingStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returned as the raw string; unlike timeStr, no getter here parses it.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }
}
