/*
 * Describes one recording search on a device as an "app_device_record_search" event. It covers the
 * time window, device identity, API called, return code and duration. Each setter returns this, so
 * calls chain, e.g. new
 * DeviceRecordSearchEvent().setDeviceSerial(s).setChannelNo(1).setRetCode(0). The constructor
 * presets the client type, a search count of 1 and the app version. toString prints all fifteen
 * fields as comma-separated name:value pairs.
 */
package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

public class DeviceRecordSearchEvent extends CommonEvent {

    // 录像搜索开始时间，秒数
    @SerializedName("shst")
    public long shst;
    // 录像搜索结束时间，秒数
    @SerializedName("shet")
    public long shet;
    // 通道号
    @SerializedName("cn")
    public int cn;
    //子设备序列号，触发录像事件的设备序列号
    @SerializedName("sdid")
    public String subdid;
    //设备硬件版本号
    @SerializedName("dv")
    public String dver;
    //设备类型编号
    @SerializedName("dt")
    public String dtype;
    //调用接口名（返回码的来源）
    @SerializedName("api")
    public String api;
    //设备序列号
    @SerializedName("did")
    public String did;
    //客户端类型
    @SerializedName("clt")
    public int clt;
    //客户端版本
    @SerializedName("clv")
    public String clv;
    //retcount
    @SerializedName("retc")
    public int retcount;
    //回放播放uiStatCode说明
    @SerializedName("br")
    public int retcode;
    //耗时
    @SerializedName("ct")
    public long ct;
    //同一页面上录像搜索次数
    @SerializedName("sc")
    public int sc;
    //行为时间戳（精确到毫秒）
    @SerializedName("ts")
    public long ts;

    public DeviceRecordSearchEvent() {
        super("app_device_record_search");
        // The client type is fixed at 3 here, as in AlarmVideoSearchEvent and TokenGetEvent.
        this.clt = 3;
        // The search count starts at 1, so a single search needs no setSearchCount call. Repeated
        // searches on the same page overwrite this value.
        this.sc = 1;
        // The version name is read once, at construction, from the context held by the LocalInfo
        // singleton.
        this.clv = CommonUtils.getVersionName(LocalInfo.getInstance().getContext());
    }

    /**
     * The field's note gives this in seconds. The value is stored as given, with no check against
     * the end time.
     */
    public DeviceRecordSearchEvent setShStartTime(long shst) {
        this.shst = shst;
        return this;
    }

    public DeviceRecordSearchEvent setShEndTime(long shet) {
        this.shet = shet;
        return this;
    }

    public DeviceRecordSearchEvent setChannelNo(int cn) {
        this.cn = cn;
        return this;
    }

    /**
     * The field's note describes this as the sub-device that triggered the recording event,
     * separate from the serial set by setDeviceSerial.
     */
    public DeviceRecordSearchEvent setSubDeviceSerial(String subdid) {
        this.subdid = subdid;
        return this;
    }

    public DeviceRecordSearchEvent setDeviceVersion(String dver) {
        this.dver = dver;
        return this;
    }

    public DeviceRecordSearchEvent setDeviceType(String dtype) {
        this.dtype = dtype;
        return this;
    }

    public DeviceRecordSearchEvent setApi(String api) {
        this.api = api;
        return this;
    }

    public DeviceRecordSearchEvent setDeviceSerial(String did) {
        this.did = did;
        return this;
    }

    public DeviceRecordSearchEvent setRetCount(int retcount) {
        this.retcount = retcount;
        return this;

    }

    /**
     * Serialized under "br", not under a key named after the return code.
     */
    public DeviceRecordSearchEvent setRetCode(int retcode) {
        this.retcode = retcode;
        return this;
    }

    /**
     * Sets ct, which toString prints first.
     */
    public DeviceRecordSearchEvent setConsumeTime(long ct) {
        this.ct = ct;
        return this;
    }

    /**
     * The field's note gives this timestamp in milliseconds, unlike the search window, which is in
     * seconds.
     */
    public DeviceRecordSearchEvent setTimesTamp(long ts) {
        this.ts = ts;
        return this;
    }

    public DeviceRecordSearchEvent setSearchCount(int sc) {
        this.sc = sc;
        return this;
    }

    @Override
    public String toString() {
        // The "ct" label is followed by a space and the others are not, e.g. "ct:
        // 120,did:X,cn:1,...". Null strings print as "null".
        return "ct: " + ct + ",did:" + did + ",cn:" + cn + ",subdid:" + subdid + ",dver:" + dver + ",dtype:" +dtype
                + ",api:" + api + ",shst:" + shst + ",shet:" + shet + ",retcount:" + retcount + ",retcode:" + retcode
                + ",ts:" + ts + ",clt:" + clt + ",clv:" + clv + ",sc:" + sc;
    }
}
