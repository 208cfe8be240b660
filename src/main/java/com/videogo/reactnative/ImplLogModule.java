/*
 * Implements the hybrid SDK's logging interface by forwarding calls from React Native code to the
 * app's logging and statistics tools. Action codes go to both the app action log and the
 * business-flow manager, and JSON logs go out as normal or instant entries. Debug text goes to
 * LogUtil under the "RN" tag, and crash reports become caught exceptions posted to statistics.
 */
package com.videogo.reactnative;

import android.content.Context;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.ezvizlog.LogType;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterface;
import com.videogo.log.control.AppActionEvent;
import com.videogo.log.flow.biz.BizFlowManager;
import com.videogo.log.scene.OblatixSceneLog;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.reactnative.eventemitter.RnUpdateScene;
import com.videogo.thirdparty.statistics.SmartStatisticsUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

public class ImplLogModule implements LogModuleInterface {

    @Override
    public void dclogJSON(String logJson) {
        // Passes type 0, which jsonDclog sends as a normal rather than instant log.
        this.jsonDclog(logJson, 0);
    }

    @Override
    public void dclogAction(int actionCode) {
        this.actionDclog(actionCode, 0);
    }

    @Override
    public void actionDclog(int actionCode, int type) {
        OblatixLog.log(new AppActionEvent(actionCode));
        BizFlowManager.getInstance().log(actionCode);
    }

    @Override
    public void jsonDclog(String logJson, int type) {
        // Type 0 maps to NORMAL and any other value to INSTANT.
        OblatixLog.log(new String[]{logJson}, type == 0 ? LogType.NORMAL : LogType.INSTANT);
    }

    @Override
    public void sceneErrorLog(String lsc, String enumName, int code, String msg) {
        switch (lsc) {
            case "RNHotUpdate":
                RnUpdateScene scene = RnUpdateScene.valueOf(enumName);
                OblatixSceneLog.with(lsc).sceneError(SceneErrorLogInfo.builder().sceneInfo(scene).errorCode(code).errorDesc(msg).build());
                break;
            default:
        }
    }

    @Override
    public void xlogAction(int level, String message) {
        // Levels 1 to 3 map to debug, warn and error; 0 and any other value log as info.
        switch (level) {
            case 1:
                LogUtil.d("RN", message);
                break;
            case 2:
                LogUtil.w("RN", message);
                break;
            case 3:
                LogUtil.e("RN", message);
                break;
            case 0:
            default:
                LogUtil.i("RN", message);
        }
    }

    @Override
    public void crashReport(String bizName, String bizVer, String bizProps, String error, String errorStack) {
        Context context = LocalInfo.getInstance().getContext();
        SmartStatisticsUtils.putUserData(context, "bizName", bizName);
        SmartStatisticsUtils.putUserData(context, "bizVer", bizVer);
        SmartStatisticsUtils.putUserData(context, "bizProps", bizProps);
        SmartStatisticsUtils.putUserData(context, "errorMessage", error);
        SmartStatisticsUtils.putUserData(context, "errorStack", errorStack);
        try {
            Throwable exception = new Throwable();
            StackTraceElement traceElement = new StackTraceElement(bizName, bizVer, bizProps, 0);
            exception.setStackTrace(new StackTraceElement[]{traceElement});
            SmartStatisticsUtils.postCatchedException(new Exception("Error:" + error + "\nStack:" + errorStack, exception));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
