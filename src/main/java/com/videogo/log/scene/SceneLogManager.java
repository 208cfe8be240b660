/*
 * Queues the steps of one business scene and sends them only after that scene reports an error.
 * sceneLog fills operateId and traceId per operation type and queues the step. sceneError records
 * a FAIL step through sceneLog, then in a task on mSingleExecutorService resolves the report
 * switch, sends the completed error event and calls report to flush the queue with this manager's
 * businessId and category. Both entry points drop calls until init sets a category.
 */
package com.videogo.log.scene;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.constant.Config;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.main.AppManager;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 业务日志管理
 */

public class SceneLogManager {

    /**
     * Set only by the task that sceneError submits.
     */
    public boolean hasError = false;

    public String category = "";

    /**
     * Copy-on-write keeps iteration safe; sceneLog() and report() are serialised on this manager
     * when called from other threads.
     */
    public List<SceneOperationLogInfo> operationLogInfoList = new CopyOnWriteArrayList<>();


    /**
     * key :operateType
     * value: operateId
     */
    public Map<String, String> operateIdMap = new ArrayMap<>();

    /**
     * key :operateType
     * value: traceId
     */
    public Map<String, String> traceIdMap = new ArrayMap<>();

    /**
     * Fixed per manager and stamped on its error and flushed steps.
     */
    public String businessId = getUuid();

    public String getBusinessId() {
        return businessId;
    }

    public ThreadManager.ThreadPoolProxy mSingleExecutorService;

    /**
     * 1:开启上报  0:关闭  -1:未读取灰度配置
     */
    public int sceneReportEnable;

    public static final String TAG = "SCENE_LOG_TAG";

    public SceneLogManager() {
        mSingleExecutorService = ThreadManager.getSinglePool("LOG_REPORT_SERVICE");
        // With Config.LOGGING reporting is on at once; otherwise the switch stays -1 until the
        // first sceneError task reads the USER_SCENE_LOG gray config.
        sceneReportEnable = Config.LOGGING ? 1 : -1;
    }

    public void init(String category) {

        this.category = category;

    }
    public synchronized void report() {
        // Nothing is sent unless the switch is 1 and an error has occurred; until then steps stay
        // queued.
        if (sceneReportEnable!=1){
            return;
        }
        if (hasError) {
            // Each step gets businessId and the category as businessType just before it is sent.
            for (SceneOperationLogInfo operationLogInfo : operationLogInfoList) {
                operationLogInfo.businessId = businessId;
                operationLogInfo.businessType = category;
                OblatixLog.log(operationLogInfo);

            }
            operationLogInfoList.clear();
        }
    }


    public synchronized void sceneError(SceneErrorLogInfo errorLogInfo) {
        if (errorLogInfo == null || errorLogInfo.operateType == null) {
            return;
        }
        if (sceneReportEnable==0){
            LogUtil.debugLog(TAG, "GrayConfig for scene log is close");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            LogUtil.debugLog(TAG, "scene log manager is not init");
            return;
        }

        // 如果是埋点方自动生成将自动生成id
        if (errorLogInfo.auto && errorLogInfo.operateId == null) {
            if (operateIdMap.get(errorLogInfo.operateType) != null) {
                errorLogInfo.operateId = operateIdMap.get(errorLogInfo.operateType);
            } else {
                errorLogInfo.operateId = getUuid();
            }
        }
        if (errorLogInfo.auto && errorLogInfo.traceId == null) {
            if (traceIdMap.get(errorLogInfo.operateType) != null) {
                errorLogInfo.traceId = traceIdMap.get(errorLogInfo.operateType);
            } else {
                errorLogInfo.traceId = getUuid();
            }
        }
        LogUtil.debugLog(TAG, errorLogInfo.toString());
        SceneOperationLogInfo operationLogInfo = new SceneOperationLogInfo();
        operationLogInfo.operateId = errorLogInfo.operateId;
        operationLogInfo.traceId = errorLogInfo.traceId;
        operationLogInfo.operationStatus = SceneOperate.FAIL.operate;
        operationLogInfo.operationType = errorLogInfo.operateType;
        sceneLog(operationLogInfo);

        // The switch lookup, network queries and sending run as a task on mSingleExecutorService
        // rather than in the caller.
        mSingleExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if (sceneReportEnable==-1){
                    GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.USER_SCENE_LOG).local();
                    // A missing gray config counts as 0, after which sceneError returns early and
                    // sceneLog stops queueing.
                    sceneReportEnable = grayConfigInfo != null ? grayConfigInfo.getSwitchStatusInt() : 0;
                }
                if (sceneReportEnable != 1) {
                    return;
                }
                hasError = true;
                errorLogInfo.ip = AppManager.getInstance().getNetIP();
                errorLogInfo.errorCategory = category;
                int NetType = CommonUtils.getNetworkMode();
                // getNetworkMode results map to the codes listed on netType; any other mode leaves
                // 0, and no available network gives 5.
                if (NetworkUtil.isNetworkAvailable(LocalInfo.getInstance().getContext())) {
                    if (NetType == 13) {
                        errorLogInfo.netType = 1;
                    } else if (NetType == 12) {
                        errorLogInfo.netType = 2;
                    } else if (NetType == 11) {
                        errorLogInfo.netType = 3;
                    } else if (NetType == 10) {
                        errorLogInfo.netType = 4;
                    }
                } else {
                    errorLogInfo.netType = 5;
                }
                errorLogInfo.businessId = businessId;
                OblatixLog.log(errorLogInfo);
                // Flushes under the manager's lock, including the FAIL step queued above.
                report();
            }
        });

    }

    public synchronized void sceneLog(SceneOperationLogInfo operationLogInfo) {
        if (operationLogInfo == null || operationLogInfo.operationType == null) {
            return;
        }
        if (TextUtils.isEmpty(category)) {
            LogUtil.debugLog(TAG, "scene log manager is not init");
            return;
        }
        LogUtil.debugLog(TAG, operationLogInfo.toString());
        // A null operate id on an auto step: the first step of a type and every START or COMMAND
        // step get a new UUID, and other steps reuse the stored one. Example: START gives a, FAIL
        // reuses a, another START gives b.
        if (operationLogInfo.auto && operationLogInfo.operateId == null) {
            if (operateIdMap.get(operationLogInfo.operationType) == null) {
                operationLogInfo.operateId = getUuid();
                operateIdMap.put(operationLogInfo.operationType, operationLogInfo.operateId);
            } else {
                if (TextUtils.equals(operationLogInfo.operationStatus, SceneOperate.START.operate) || TextUtils.equals(operationLogInfo.operationStatus, SceneOperate.COMMAND.operate)) {
                    operationLogInfo.operateId = getUuid();
                    operateIdMap.put(operationLogInfo.operationType, operationLogInfo.operateId);
                } else {
                    operationLogInfo.operateId = operateIdMap.get(operationLogInfo.operationType);
                }

            }
        } else {
            // Non-auto or preset ids replace the stored one, even when null.
            operateIdMap.put(operationLogInfo.operationType, operationLogInfo.operateId);
        }


        // An auto step without a traceId always gets a new one; only sceneError reuses the stored
        // traceId.
        if (operationLogInfo.auto && operationLogInfo.traceId == null) {
            operationLogInfo.traceId = getUuid();
            traceIdMap.put(operationLogInfo.operationType, operationLogInfo.traceId);
        } else {
            traceIdMap.put(operationLogInfo.operationType, operationLogInfo.traceId);
        }

        // Steps are queued while the switch is 1 or still unknown (-1).
        if (sceneReportEnable != 0) {
            operationLogInfoList.add(operationLogInfo);
        }
    }

    private String getUuid() {
        String uuid = UUID.randomUUID().toString();
        if (uuid != null) {
            uuid = uuid.replace("-", "");
            if (uuid.length() > 32) {
                uuid = uuid.substring(0, 32);
            }
        }
        return uuid;
    }

}
