/*
 * One step of a business scene, created with app_operation_info passed to CommonEvent, queued by
 * SceneLogManager.sceneLog and sent by report. SceneOperationBuilder collects the scene, ids,
 * status and text, and build copies them onto a fresh instance. businessId and businessType stay
 * unset until report fills them.
 */
package com.videogo.log.scene;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

public class SceneOperationLogInfo extends CommonEvent {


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
    public String operationType;


    /**
     * 业务类型
     */
    @SerializedName("btype")
    public String businessType;

    /**
     * 操作时间戳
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
     * 操作阶段
     */
    @SerializedName("ostatus")
    public String operationStatus;

    /**
     * 扩展字段
     */
    @SerializedName("oextra")
    public String extra;

    /**
     * 描述
     */
    @SerializedName("odesc")
    public String desc;

    /**
     * Copied from SceneInfo.isAutoGenerateId; when true, sceneLog generates missing ids. Gson
     * skips it because it is transient.
     */
    public transient boolean auto;


    public static SceneOperationBuilder builder() {
        return new SceneOperationBuilder();
    }

    /**
     * The step time is the creation time in build, not the send time, since report sends queued
     * steps later.
     */
    public SceneOperationLogInfo() {
        super("app_operation_info");
        this.operateTime = System.currentTimeMillis();
        this.userId = LocalInfo.getInstance().getUserID();
    }

    @Override
    public String toString() {
        return "OperationLog:" +
                "operateId=" + operateId +
                "&traceId=" + traceId +
                "&operateType=" + operationType +
                "&operateStatus=" + operationStatus +
                "&extra=" + extra +
                "&desc=" + desc;
    }


    public static class SceneOperationBuilder {

        public SceneInfo sceneInfo;

        public String operateId;

        public String traceId;

        public String operationStatus;

        public String extra;

        public String desc;

        public SceneOperationBuilder traceId(String traceId) {
            this.traceId = traceId;


            return this;
        }

        public SceneOperationBuilder operateId(String operateId) {
            this.operateId = operateId;

            return this;
        }


        public SceneOperationBuilder sceneInfo(SceneInfo sceneInfo) {
            this.sceneInfo = sceneInfo;

            return this;
        }

        /**
         * Stores the enum's operate string, which sceneLog compares against START and COMMAND; a
         * null argument throws NullPointerException.
         */
        public SceneOperationBuilder operationStatus(SceneOperate sceneOperation) {
            this.operationStatus = sceneOperation.operate;
            return this;
        }

        public SceneOperationBuilder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public SceneOperationBuilder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public SceneOperationLogInfo build() {

            SceneOperationLogInfo operationLogInfo = new SceneOperationLogInfo();

            // Ids are copied as given; sceneLog fills null ones only for auto scenes.
            operationLogInfo.traceId = traceId;
            operationLogInfo.operateId = operateId;

            // Without a SceneInfo, operationType stays null and sceneLog ignores the step; auto
            // stays false.
            if (sceneInfo != null) {
                operationLogInfo.operationType = sceneInfo.getSceneName();
                operationLogInfo.auto = sceneInfo.isAutoGenerateId();
            }

            operationLogInfo.operationStatus = operationStatus;

            operationLogInfo.extra = extra;

            operationLogInfo.desc = desc;

            // Each built step is written to the error log even if it is never sent.
            LogUtil.errorLog("SceneOperationLogInfo", operationLogInfo.toString());

            return operationLogInfo;
        }
    }
}
