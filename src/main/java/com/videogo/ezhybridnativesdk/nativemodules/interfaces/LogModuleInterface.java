package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

/**
 * The app's logging, called for the statistics, scene and crash logs that JS reports.
 */
public interface LogModuleInterface {
    void dclogJSON(String logJson);

    void dclogAction(int actionCode);

    void actionDclog(int actionCode, int type);

    void jsonDclog(String logJson, int type);

    void sceneErrorLog(String lsc, String enumName, int code, String msg);

    void xlogAction(int level, String message);

    void crashReport(String bizName, String bizVer, String bizProps, String error, String errorStack);
}
