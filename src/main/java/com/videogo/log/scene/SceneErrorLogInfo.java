/*
 * Error event for a business scene, created with app_error_info passed to CommonEvent and sent by
 * SceneLogManager.sceneError. Instances come from SceneErrorBuilder, which merges device details
 * from DeviceInfo objects and explicit strings and takes the operation type and id mode from a
 * SceneInfo. sceneError then fills missing ids, network type, IP, category and businessId before
 * logging it.
 */
package com.videogo.log.scene;

import android.text.TextUtils;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

public class SceneErrorLogInfo extends CommonEvent {

    /**
     * 操作id
     */
    @SerializedName("oid")
    public String operateId;

    /**
     * 业务流程id
     */
    @SerializedName("tid")
    public String traceId;

    /**
     * 用户id
     */
    @SerializedName("uid")
    public String userId;

    /**
     * 操作类型
     */
    @SerializedName("otype")
    public String operateType;

    /**
     * 错误分类
     */
    @SerializedName("ecat")
    public String errorCategory;

    /**
     * 错误码
     */
    @SerializedName("ecode")
    public String errorCode;

    /**
     * 错误描述
     */
    @SerializedName("edesc")
    public String errorDesc;

    /**
     * 错误发生时间
     */
    @SerializedName("ot")
    public long operateTime;

    /**
     * 业务id
     */
    @SerializedName("bid")
    public String businessId;

    /**
     * 设备序列号
     */
    @SerializedName("did")
    public String deviceSerial;

    /**
     * 设备型号
     */
    @SerializedName("dm")
    public String deviceModel;

    /**
     * 设备版本
     */
    @SerializedName("dv")
    public String deviceVersion;

    /**
     * 父设备序列号
     */
    @SerializedName("sudid")
    public String superDeviceSerial;

    /**
     * 父设备型号
     */
    @SerializedName("sudm")
    public String superDeviceModel;

    /**
     * 父设备版本
     */
    @SerializedName("sudv")
    public String superDeviceVersion;

    /**
     * 网络类型:1:wifi  2:4G 3:2G/3G  4:其他  5:无网络类型
     */
    @SerializedName("nettype")
    public int netType;


    /**
     * IP地址
     */
    @SerializedName("ip")
    public String ip;

    /**
     * Copied from SceneInfo.isAutoGenerateId; when true, sceneError fills a null operateId or
     * traceId. Being transient, Gson leaves it out of the serialized event.
     */
    public transient boolean auto;


    public static SceneErrorBuilder builder() {
        return new SceneErrorBuilder();
    }

    /**
     * Stamps the creation time and the current user ID, so the error time is when build runs, not
     * when the event is sent.
     */
    public SceneErrorLogInfo() {
        super("app_error_info");
        this.operateTime = System.currentTimeMillis();
        this.userId = LocalInfo.getInstance().getUserID();
    }

    /**
     * Query-string style summary written to the log by build and sceneError.
     */
    @Override
    public String toString() {
        return "ErrorLog:" +
                "errorCategory=" + errorCategory +
                "&operateId=" + operateId +
                "&traceId=" + traceId +
                "&operateType=" + operateType +
                "&errorCode=" + errorCode +
                "&errorDesc=" + errorDesc;
    }


    /**
     * Collects values through chained setters; nothing is checked until build, and each setter
     * overwrites the earlier value.
     */
    public static class SceneErrorBuilder {


        public String operateId;

        public String traceId;

        /**
         * Supplies serial, type and version in build; the separate string fields take precedence
         * when non-empty.
         */
        public DeviceInfo deviceInfo;

        public String deviceSerial;

        public String deviceModel;

        public String deviceVersion;

        public DeviceInfo superDeviceInfo;

        public String superDeviceSerial;

        public String superDeviceModel;

        public String superDeviceVersion;

        public SceneInfo sceneInfo;

        public String errorCode;

        public String errorDesc;


        public SceneErrorBuilder traceId(String traceId) {
            this.traceId = traceId;

            return this;
        }

        public SceneErrorBuilder operateId(String operateId) {
            this.operateId = operateId;

            return this;
        }

        public SceneErrorBuilder deviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;

            return this;
        }

        public SceneErrorBuilder deviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;

            return this;
        }

        public SceneErrorBuilder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;

            return this;
        }

        public SceneErrorBuilder deviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;

            return this;
        }

        public SceneErrorBuilder superDeviceInfo(DeviceInfo superDeviceInfo) {
            this.superDeviceInfo = superDeviceInfo;

            return this;
        }

        public SceneErrorBuilder superDeviceSerial(String superDeviceSerial) {
            this.superDeviceSerial = superDeviceSerial;

            return this;
        }

        public SceneErrorBuilder superDeviceModel(String superDeviceModel) {
            this.superDeviceModel = superDeviceModel;

            return this;
        }

        public SceneErrorBuilder superDeviceVersion(String superDeviceVersion) {
            this.superDeviceVersion = superDeviceVersion;

            return this;
        }

        public SceneErrorBuilder sceneInfo(SceneInfo sceneInfo) {
            this.sceneInfo = sceneInfo;

            return this;
        }


        /**
         * Stored as decimal text, e.g. 404 becomes "404"; if never called the error code stays
         * null.
         */
        public SceneErrorBuilder errorCode(int errorCode) {
            this.errorCode = errorCode + "";

            return this;
        }

        public SceneErrorBuilder errorDesc(String errorDesc) {
            this.errorDesc = errorDesc;

            return this;
        }

        public SceneErrorLogInfo build() {

            // A fresh event on each call, so one builder can produce several events that share its
            // values but have their own time stamps.
            SceneErrorLogInfo errorLogInfo = new SceneErrorLogInfo();
            if (deviceInfo != null) {
                errorLogInfo.deviceSerial = deviceInfo.getDeviceSerial();
                errorLogInfo.deviceModel = deviceInfo.getDeviceType();
                errorLogInfo.deviceVersion = deviceInfo.getVersion();
            }

            // Explicit values win over DeviceInfo only when non-empty: with a DeviceInfo serial S1
            // and deviceSerial("S2") the event gets S2, while a null deviceSerial keeps S1.
            if (!TextUtils.isEmpty(deviceSerial)) {
                errorLogInfo.deviceSerial = deviceSerial;
            }

            if (!TextUtils.isEmpty(deviceModel)) {
                errorLogInfo.deviceModel = deviceModel;
            }

            if (!TextUtils.isEmpty(deviceVersion)) {
                errorLogInfo.deviceVersion = deviceVersion;
            }

            // Parent device fields follow the same order: DeviceInfo first, then non-empty
            // strings.
            if (superDeviceInfo != null) {
                errorLogInfo.superDeviceSerial = superDeviceInfo.getDeviceSerial();
                errorLogInfo.superDeviceModel = superDeviceInfo.getDeviceType();
                errorLogInfo.superDeviceVersion = superDeviceInfo.getVersion();
            }

            if (!TextUtils.isEmpty(superDeviceSerial)) {
                errorLogInfo.superDeviceSerial = superDeviceSerial;
            }

            if (!TextUtils.isEmpty(superDeviceModel)) {
                errorLogInfo.superDeviceModel = superDeviceModel;
            }

            if (!TextUtils.isEmpty(superDeviceVersion)) {
                errorLogInfo.superDeviceVersion = superDeviceVersion;
            }

            // Ids are copied as given, possibly null; sceneError fills null ones only for auto
            // scenes.
            errorLogInfo.operateId = operateId;
            errorLogInfo.traceId = traceId;
            errorLogInfo.errorCode = errorCode;
            errorLogInfo.errorDesc = errorDesc;
            // Without a SceneInfo the operation type stays null and sceneError discards the event.
            if (sceneInfo != null) {
                errorLogInfo.operateType = sceneInfo.getSceneName();
                errorLogInfo.auto = sceneInfo.isAutoGenerateId();
            }
            // Every built event is written to the error log, whether or not it is later reported.
            LogUtil.errorLog("SceneErrorLogInfo", errorLogInfo.toString());
            return errorLogInfo;
        }
    }

}
