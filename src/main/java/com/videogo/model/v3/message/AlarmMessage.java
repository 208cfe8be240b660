/*
 * Holds one alarm message as public fields filled from JSON through Gson names, stored by Realm
 * keyed on alarmId, and carried between Android components by the Parceler wrapper. Most accessors
 * read or write a field unchanged. getAlarmStartTime parses one of two time strings into a number,
 * getCrypt falls back to isEncrypt, and getAnalysisData decodes the analysis data on first use and
 * caches it. The two nested converters move the Realm-ignored lists through a Parcel one item at a
 * time.
 */
package com.videogo.model.v3.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.alarm.AnalysisData;
import com.videogo.util.Base64;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;
import org.parceler.Parcels;
import org.parceler.converter.ArrayListParcelConverter;

/**
 * 终端报警消息
 */

@Parcel(Parcel.Serialization.FIELD)
public class AlarmMessage{

    /**
     * @field alarmMessage   报警信息
     */
    public String alarmMessage;

    /**
     * @field alarmId 	消息id
     */
    @PrimaryKey
    public String alarmId = "";//消息id

    /**
     * @field alarmStartTime 报警事件发生时间
     */
    public String alarmStartTime;//报警事件发生时间

    /**
     * @field alarmStartTimeStr 报警事件发生时间
     */
    public String alarmStartTimeStr;

    /**
     * @field alarmTitle  	报警标题
     */
    public String alarmTitle;//报警标题

    /**
     * @field picUrl 	报警图片链接地址
     */
    public String picUrl;

    /**
     * @field recUrl 	报警视频链接地址
     */
    public String recUrl;//报警视频链接地址

    /**
     * @field picUrlGroup    图片信息
     */
    public String picUrlGroup;


    /**
     * @field customerInfo    客户资料
     */
    public String customerInfo;

    /**
     * @field customerType    客户描述
     */
    public String customerType;

    /**
     * @field userId       父账号
     */
    public String userId;

    /**
     * @field alarmFileId    消息文件ID
     */
    public String alarmFileId;

    /**
     * @field analysisResult    Base64 编码的设备智能分析数据
     */
    public String analysisResult;

    /**
     * @field sampleName   样本名称
     */
    public String sampleName;

    /**
     * @field alarmName   报警名称
     */
    public String alarmName;

    /**
     * @field sPicUrl    原始图片链接地址
     */
    @SerializedName("s_picUrl")
    public String sPicUrl;

    /**
     * @field sRecUrl    原始视频链接地址
     */
    @SerializedName("s_recUrl")
    public String sRecUrl;

    /**
     * Separate from alarmStartTime and alarmStartTimeStr; getAlarmStartTime never reads this
     * field.
     */
    public String startTime;

    /**
     * @field delayTime  	分享有效期
     */
    public int delayTime;

    /**
     * @field isCloud    点播
     */
    public int isCloud;

    /**
     * @field preTime   报警事件提前时间
     */
    public int preTime; //报警事件提前时间

    /**
     * @field analysisType   设备智能类型
     */
    public int analysisType;

    /**
     * @field channelType   通道类型
     */
    public int channelType;

    /**
     * @field channelNo   通道号
     */
    public int channelNo;

    /**
     * @field recState 	取证结果
     */
    public int recState;

    /**
     * @field isCheck    检查是否报警共享
     */
    public int isCheck;

    /**
     * @field isVideo    是否有视频
     */
    public int isVideo;

    /**
     * @field type  消息类型
     */
    public int type;

    /**
     * @field isEncrypt    是否加密
     */
    public int isEncrypt;

    /**
     * @field alarmType 		   报警类型
     */
    public int alarmType;

    /**
     * @field alarmTypeDesc   告警类型描述
     */
    public String alarmTypeDesc;

    /**
     * @field withTinyVideo   是否包含微录像
     */
    public int withTinyVideo;

    /**
     * @field checkSum    微录像校验值
     */
    public String checkSum;

    /**
     * @field alarmTitleColor    标题颜色
     */
    public String alarmTitleColor;

    /**
     * @field remark    备注
     */
    public String remark;

    /**
     * @field isListPageShowTagInfo    是否在列表页显示标签信息
     */
    public int isListPageShowTagInfo;

    /**
     * @field isDetailPageShowTagInfo    是否在详情页显示标签信息
     */
    public int isDetailPageShowTagInfo;


    /**
     * @field crypt 加密标识，未设置（<=0）时取 isEncrypt
     */
    public int crypt;

    /**
     * Starts as an empty string, so getDeviceSerial returns null only after setDeviceSerial(null).
     */
    public String deviceSerial = "";

    /**
     * @field relationId 前后报警关联uuid
     */
    public String relationId;

    /**
     * @field picDisplayData 前后拼图id对应信息
     */
    public String picDisplayData;

    /**
     * @field relationAlarm    前后报警
     */
    public AlarmMessage relationAlarm;

    public int cotactType;

    /**
     * @field analysisData 	设备智能对应的json数据
     */
    public AnalysisData analysisData;

    /**
     * 闪点数据类型
     */
    @ParcelPropertyConverter(AlarmMessage.ItemAlarmExtensionInfoConverter.class)
    @Ignore
    public List<AlarmExtensionInfo> extensionResult;

    /**
     * 价值标签
     */
    @ParcelPropertyConverter(AlarmMessage.ItemAlarmTagInfoConverter.class)
    @Ignore
    public List<AlarmTagInfo> valueAddedTagInfos;

    public String getAlarmFileId() {
        return alarmFileId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public String getAlarmName() {
        return alarmName;
    }

    /**
     * Prefers alarmStartTimeStr and falls back to alarmStartTime, parsing either with the same
     * pattern; both must have the form yyyy-MM-dd HH:mm:ss.
     */
    public long getAlarmStartTime() {
        // A non-empty alarmStartTimeStr wins even if setAlarmStartTime has since changed
        // alarmStartTime.
        if (!TextUtils.isEmpty(alarmStartTimeStr)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", alarmStartTimeStr);
        } else if (!TextUtils.isEmpty(alarmStartTime)) {
            return EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", alarmStartTime);
        }
        // Both strings null or empty gives 0, not the current time.
        return 0;
    }

    public String getAlarmStartTimeStr() {
        return alarmStartTimeStr;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public String getAlarmTitleColor() {
        return alarmTitleColor;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc;
    }

    /**
     * Returns the cached analysisData if present; otherwise decodes it from analysisResult or,
     * failing that, from the first value-added tag, and caches the result.
     */
    public AnalysisData getAnalysisData() {
        if (analysisData != null) {
            return analysisData;
        } else {
            try {
                // analysisResult is Base64 text of JSON; when it is non-empty it is the only
                // source tried, even if decoding fails.
                if (!TextUtils.isEmpty(analysisResult)) {
                    analysisData = JsonUtils.fromJson(new String(Base64.decode(analysisResult)), AnalysisData.class);
                    return analysisData;
                }
                AlarmTagInfo analysisTagInfo = null;
                // Only the first tag in the list is checked; a null or empty list leaves
                // analysisTagInfo null.
                if(getValueAddedTagInfos()!=null && getValueAddedTagInfos().size()>0){
                    analysisTagInfo = getValueAddedTagInfos().get(0);
                }
                // The literal is placed first in equals so that a tag with a null code simply
                // fails the test. The extended info must also be non-empty Base64 JSON.
                if (analysisTagInfo != null && "100002".equals(analysisTagInfo.getTagCode()) && !TextUtils.isEmpty(analysisTagInfo.getExtendInfoOrigin())) {
                    analysisData = JsonUtils.fromJson(new String(Base64.decode(analysisTagInfo.getExtendInfoOrigin())),AnalysisData.class);
                }
            } catch (Exception e) {
                // A Base64 or JSON failure is logged and swallowed, so the method returns null and
                // a later call tries decoding again.
                LogUtil.errorLog("alarmMessage", e.toString());
            }
            // Still null when no source matched, so each later call repeats the search.
            return analysisData;
        }
    }

    public String getAnalysisResult() {
        return analysisResult;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public int getCotactType() {
        return cotactType;
    }

    /**
     * Any crypt value of zero or below counts as unset; for example crypt 0 with isEncrypt 1
     * returns 1, while crypt 2 returns 2 whatever isEncrypt holds.
     */
    public int getCrypt() {
        return crypt <= 0 ? isEncrypt : crypt;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public List<AlarmExtensionInfo> getExtensionResult() {
        return extensionResult;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsCloud() {
        return isCloud;
    }

    public int getIsDetailPageShowTagInfo() {
        return isDetailPageShowTagInfo;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getIsListPageShowTagInfo() {
        return isListPageShowTagInfo;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getPicDisplayData() {
        return picDisplayData;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlGroup() {
        return picUrlGroup;
    }

    public int getPreTime() {
        return preTime;
    }

    public int getRecState() {
        return recState;
    }

    public String getRecUrl() {
        return recUrl;
    }

    /**
     * May point to another full AlarmMessage; the parcel wrapper keeps shared or cyclic links as
     * one instance.
     */
    public AlarmMessage getRelationAlarm() {
        return relationAlarm;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSampleName() {
        return sampleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Also read by getAnalysisData as a fallback source; like extensionResult it is not stored by
     * Realm.
     */
    public List<AlarmTagInfo> getValueAddedTagInfos() {
        return valueAddedTagInfos;
    }

    public int getWithTinyVideo() {
        return withTinyVideo;
    }

    public String getsPicUrl() {
        return sPicUrl;
    }

    public String getsRecUrl() {
        return sRecUrl;
    }

    public void setAlarmFileId(String alarmFileId) {
        this.alarmFileId = alarmFileId;
    }

    /**
     * alarmId is the Realm primary key, so changing it on a stored object changes which record it
     * matches.
     */
    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * Formats the epoch value into alarmStartTime only; alarmStartTimeStr is left alone and still
     * takes priority in getAlarmStartTime.
     */
    public void setAlarmStartTime(long startTime) {
        this.alarmStartTime = DateTimeUtil.formatTimeToYMDHMS(startTime);
    }

    public void setAlarmStartTimeStr(String alarmStartTimeStr) {
        this.alarmStartTimeStr = alarmStartTimeStr;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public void setAlarmTitleColor(String alarmTitleColor) {
        this.alarmTitleColor = alarmTitleColor;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeDesc(String alarmTypeDesc) {
        this.alarmTypeDesc = alarmTypeDesc;
    }

    /**
     * Sets the cache directly; getAnalysisData then returns this value without looking at
     * analysisResult.
     */
    public void setAnalysisData(AnalysisData analysisData) {
        this.analysisData = analysisData;
    }

    /**
     * Does not clear a cached analysisData, so getAnalysisData keeps returning the old object
     * after this call.
     */
    public void setAnalysisResult(String analysisResult) {
        this.analysisResult = analysisResult;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setCotactType(int cotactType) {
        this.cotactType = cotactType;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public void setIsDetailPageShowTagInfo(int isDetailPageShowTagInfo) {
        this.isDetailPageShowTagInfo = isDetailPageShowTagInfo;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setIsListPageShowTagInfo(int isListPageShowTagInfo) {
        this.isListPageShowTagInfo = isListPageShowTagInfo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setPicDisplayData(String picDisplayData) {
        this.picDisplayData = picDisplayData;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrlGroup(String picUrlGroup) {
        this.picUrlGroup = picUrlGroup;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }

    public void setRecState(int recState) {
        this.recState = recState;
    }

    public void setRecUrl(String recUrl) {
        this.recUrl = recUrl;
    }

    public void setRelationAlarm(AlarmMessage relationAlarm) {
        this.relationAlarm = relationAlarm;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWithTinyVideo(int withTinyVideo) {
        this.withTinyVideo = withTinyVideo;
    }

    public void setsPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public void setsRecUrl(String sRecUrl) {
        this.sRecUrl = sRecUrl;
    }

    /**
     * Writes each extension item as its own Parcelable wrapper; the list framing comes from
     * ArrayListParcelConverter.
     */
    public static class ItemAlarmExtensionInfoConverter extends ArrayListParcelConverter<AlarmExtensionInfo> {
        @Override
        public void itemToParcel(AlarmExtensionInfo input, android.os.Parcel parcel) {
            // Parcels.wrap finds the Parceler wrapper for the item's type; the flags are 0, as for
            // a plain write.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public AlarmExtensionInfo itemFromParcel(android.os.Parcel parcel) {
            // The item class's loader is passed so the wrapper class can be found when the parcel
            // is read in another component.
            return Parcels.unwrap(parcel.readParcelable(AlarmExtensionInfo.class.getClassLoader()));
        }
    }

    /**
     * Same scheme as the extension converter, applied to the value-added tag list.
     */
    public static class ItemAlarmTagInfoConverter extends ArrayListParcelConverter<AlarmTagInfo> {
        @Override
        public void itemToParcel(AlarmTagInfo input, android.os.Parcel parcel) {
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public AlarmTagInfo itemFromParcel(android.os.Parcel parcel) {
            // Reads must match itemToParcel one for one, since the parcel holds only the wrapped
            // items in sequence.
            return Parcels.unwrap(parcel.readParcelable(AlarmTagInfo.class.getClassLoader()));
        }
    }
}
