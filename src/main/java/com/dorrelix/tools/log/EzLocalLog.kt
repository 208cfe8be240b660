/*
 * A single facade over local file logging and the DevOps xlog SDK. init must run first: it stores
 * the Application, builds the EzLocalCore that most methods delegate to, and sets up encrypted
 * xlog only when a public key is given. Each log call writes through core and then, if xlog setup
 * succeeded, mirrors the entry to YLog. Other methods share, read or clear log files, or open
 * debug screens, floating windows and the DevOps panel.
 */
package com.dorrelix.tools.log

import android.app.Application
import android.content.Context
import android.content.Intent

import com.dorrelix.tools.log.activity.DebugMainActivity
import com.dorrelix.tools.log.activity.LogInfoActivity
import com.dorrelix.tools.log.core.EzLocalCore
import com.dorrelix.tools.log.core.LocalLogUtils
import com.dorrelix.tools.log.core.LogFileListInfo
import com.dorrelix.tools.log.core.LogLevel
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo
import com.dorrelix.tools.log.utils.DebugDataUtil
import com.ys7.sdk.devops.DevOps
import com.ys7.sdk.devops.DevOpsConfig
import com.ys7.sdk.devops.log.YLog
import com.ys7.sdk.devops.log.display.LogConsoleActivity
import com.ys7.sdk.devops.util.MdpIconLauncherUtil

import java.io.File

object EzLocalLog {

    /**
     * Assigned only by init; calling any method that delegates to core before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var core: EzLocalCore
        private set
    /**
     * Set by init and read by openDebugActivity and DevOps.init, so it must be assigned before
     * initDevOps runs.
     */
    private var application: Application? = null
    val fileNameMap = hashMapOf<String, String>()
    /**
     * Becomes true only after DevOps setup and init both finish without throwing, with a non-null
     * key; until then ysLog does nothing and log writes through core alone.
     */
    private var needXlog = false

    var debugActivityShowLog = true

    @JvmStatic
    fun init(application: Application, isDebug: Boolean, xLogPubKey: String?) {
        init(application, null, isDebug, xLogPubKey)
    }

    /**
     * Puts the xlog directory under LocalLogUtils.logPath; mkdir creates only the last level, so
     * it is created only if logPath itself already exists.
     */
    private fun initDevOps(debugMode: Boolean, xLogPubKey: String?) {
        val xlogFile = File(LocalLogUtils.logPath + "/ysXLog")
        if (!xlogFile.isDirectory) {
            xlogFile.mkdir()
        }
        initDevOps(debugMode, xLogPubKey, xlogFile.path)
    }

    @JvmStatic
    fun log(defaultEzLocalLogInfo: DefaultEzLocalLogInfo) {
        log(defaultEzLocalLogInfo, true)
    }

    @JvmStatic
    fun log(defaultEzLocalLogInfo: DefaultEzLocalLogInfo, needShow: Boolean) {
        // The local core write happens first, so it still runs when xlog is off or YLog fails.
        core.log(defaultEzLocalLogInfo)
        ysLog(defaultEzLocalLogInfo)
    }

    @JvmStatic
    fun openDebugActivity() {
        val intent = Intent(application, DebugMainActivity::class.java)
        // Needed because the activity is started from the Application context rather than from an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application?.startActivity(intent)
    }

    @JvmStatic
    fun openLogActivity(context: Context, logFileName: String?) {
        val intent = Intent(context, LogInfoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("logFileName", logFileName)
        context.startActivity(intent)
    }

    @JvmStatic
    fun setMdpIconEnabled(enable: Boolean) {
        if (enable) {
            MdpIconLauncherUtil.setMdpIconEnabled()
        } else MdpIconLauncherUtil.setMdpIconDisabled()
    }

    @JvmStatic
    fun share(context: Context?, fileName: String?) {
        core.share(context, fileName)
    }

    @JvmStatic
    fun showLogWindow() {
        // Toggles: a showing floating window is hidden, otherwise it is shown.
        this.showLogWindow(!DevOps.logFloatingShowing())
    }

    @JvmStatic
    fun uploadXLog(phoneOrUid: String, authType: String): Boolean {
        return DevOps.uploadXlogFilesSync(phoneOrUid, authType)
    }

    @JvmStatic
    fun ysLog(defaultEzLocalLogInfo: DefaultEzLocalLogInfo) {
        if (needXlog) {
            try {
                // ERROR maps to YLog.e, WARN to YLog.w, and every other level falls through to
                // YLog.i.
                if (defaultEzLocalLogInfo.logLevel == LogLevel.ERROR) {
                    YLog.e(defaultEzLocalLogInfo.fileName, defaultEzLocalLogInfo.tag, defaultEzLocalLogInfo.logInfo)
                } else if (defaultEzLocalLogInfo.logLevel == LogLevel.WARN) {
                    YLog.w(defaultEzLocalLogInfo.fileName, defaultEzLocalLogInfo.tag, defaultEzLocalLogInfo.logInfo)
                } else {
                    YLog.i(defaultEzLocalLogInfo.fileName, defaultEzLocalLogInfo.tag, defaultEzLocalLogInfo.logInfo)
                }
            } catch (_: Exception) {

            }
        }
    }

    @JvmStatic
    fun clear(fileName: String?) {
        core.clear(fileName)
    }

    @JvmStatic
    fun init(application: Application, path: String?, debugMode: Boolean, xLogPubKey: String?) {
        EzLocalLog.application = application
        // A null path selects core's default-location constructor; otherwise logs go under the
        // given path.
        core = if (path == null) EzLocalCore(application, debugMode)
        else EzLocalCore(application, path, debugMode)
        initDevOps(debugMode, xLogPubKey)
        DebugDataUtil.initData(application)
    }

    @JvmStatic
    fun share(context: Context?, fileName: String?, needParent: Boolean) {
        core.share(context, fileName, needParent)
    }

    @JvmStatic
    fun showLogWindow(show: Boolean) {
        if (show) DevOps.showLogFloatingWindow()
        else DevOps.hideLogFloatingWindow()
    }

    @JvmStatic
    fun uploadXLog(uploadUrl: String, phoneOrUid: String, authType: String): Boolean {
        return DevOps.uploadXlogFilesSync(uploadUrl, phoneOrUid, authType)
    }

    @JvmStatic
    fun clear(parentPath: String?, fileName: String?) {
        core.clear(parentPath, fileName)
    }

    // The encrypted xlog is only set up when a public key is given
    private fun initDevOps(
        debugMode: Boolean,
        xLogPubKey: String?,
        ysLogFilePath: String
    ) {
        // Any exception during setup leaves needXlog false, because the flag is set only after
        // DevOps.init returns.
        try {
            if (xLogPubKey != null) {
                DevOps.setupConfig(
                    DevOpsConfig.Builder()
                        .setLogEncryptPubKey(xLogPubKey)
                        .setDebugMode(debugMode)
                        .setJavaCrashCapture(true)
                        .setHttpLogEnable(true)
                        .setXlogFilesDirPath(ysLogFilePath)
                        .setXlogFilePrefix("abc-")
                        .setMaxXlogFileSize(10 * 1024 * 1024)
                        .setXLogAliveDays(15)
                        .setDatabaseAliveDays(3)
                        .setAutoPreload(false)
                        .build()
                )
                DevOps.init(application)
                needXlog = true
            }
        } catch (_: Exception) {

        }
    }

    @JvmStatic
    fun addWhiteList(info: DefaultEzLocalLogInfo?) {
        core.whiteList(info)
    }

    @JvmStatic
    fun debug(open: Boolean) {
        core.debug(open)
    }

    @JvmStatic
    fun getFilePath(fileName: String?): String {
        return core.getFilePath(fileName)
    }

    @JvmStatic
    val happenTime: String get() = core.happenTime

    @JvmStatic
    val logFilePath: String get() = core.logFilePath

    /**
     * Reads the directory from the DevOps config, which setupConfig fills in only when a key was
     * given to init.
     */
    @JvmStatic
    fun getXLogPath(): String = DevOps.getConfig().xlogFilesDirPath

    @JvmStatic
    fun isMdpIconEnabled(): Boolean = MdpIconLauncherUtil.isMdpIconEnabled()

    @JvmStatic
    fun needLog(): Boolean {
        return core.needLog()
    }

    @JvmStatic
    fun openLogConsole() {
        LogConsoleActivity.open()
    }

    @JvmStatic
    fun openMDP() {
        DevOps.openDevOpsPanel()
    }

    @JvmStatic
    fun readDir(fileName: String?): List<LogFileListInfo> {
        return core.readDir(fileName)
    }

    @JvmStatic
    fun readFile(fileName: String?): String {
        return core.readFile(fileName)
    }

    @JvmStatic
    fun releaseNeedWrite(needWrite: Boolean) {
        core.releaseNeedWrite(needWrite)
    }

    @JvmStatic
    fun shareAll(context: Context?) {
        core.shareAll(context)
    }

    @JvmStatic
    fun shareText(context: Context?, text: String?) {
        core.shareText(context, text)
    }

    @JvmStatic
    fun shareZip(context: Context?, fileName: String?) {
        core.shareZip(context, fileName)
    }

    @JvmStatic
    fun zipTodayLog() {
        core.zipTodayLog()
    }

    @JvmStatic
    fun clear() {
        core.clear()
    }
}
