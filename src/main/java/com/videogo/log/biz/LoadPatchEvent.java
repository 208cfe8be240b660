/*
 * Records the outcome of loading a patch as an "app_load_patch" event, which Gson writes under the
 * short key on each field. Both constructors take the app version, hardware code and user phone
 * from the LocalInfo singleton when the event is built. The full constructor also fills in the
 * patch details. The no-arg form leaves them for the caller to assign one field at a time. Neither
 * constructor sets downloadTime.
 */
package com.videogo.log.biz;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

/**
 * 补丁加载事件
 */
public class LoadPatchEvent extends CommonEvent {

    // 补丁类型
    @SerializedName("type")
    public int patchType;
    // app版本
    @SerializedName("v")
    public String version;
    // 加载结果，true补丁，false表示未加载补丁
    @SerializedName("pr")
    public boolean patchResult;
    // 耗时
    @SerializedName("ct")
    public long costTime;
    // 补丁版本
    @SerializedName("pv")
    public String patchVersion;
    // 补丁key
    @SerializedName("key")
    public int key;
    // 设备硬件码
    @SerializedName("did")
    public String device;
    // 错误或其他信息
    @SerializedName("msg")
    public String message;
    // 用户手机号
    @SerializedName("phone")
    public String phone;

    // 补丁下载耗时
    @SerializedName("dt")
    public long downloadTime;

    public LoadPatchEvent(int patchType, boolean patchResult, long costTime, String patchVersion, int key, String message) {
        super("app_load_patch");
        this.patchType = patchType;
        LocalInfo localInfo = LocalInfo.getInstance();
        this.version = localInfo.getVersionName(true);
        this.patchResult = patchResult;
        this.costTime = costTime;
        this.patchVersion = patchVersion;
        this.key = key;
        this.device = localInfo.getHardwareCode();
        this.message = message;
        this.phone = localInfo.getUserPhone();
    }

    /**
     * After this constructor, patchType, key, costTime and downloadTime are 0, patchResult is
     * false, and patchVersion and message are null until assigned.
     */
    public LoadPatchEvent() {
        super("app_load_patch");
        LocalInfo localInfo = LocalInfo.getInstance();
        this.version = localInfo.getVersionName(true);
        this.device = localInfo.getHardwareCode();
        this.phone = localInfo.getUserPhone();
    }
}
