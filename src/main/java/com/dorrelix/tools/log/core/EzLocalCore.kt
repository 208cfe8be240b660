package com.dorrelix.tools.log.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dorrelix.tools.log.utils.LogFileUtil
import com.videogo.logtool.core.LogSchedule
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes, reads, zips and shares the plain-text local log files kept in one directory
 * (by default "log" under the app's external files area).
 *
 * An entry is written when the core is in debug mode, when release writing is on
 * (releaseNeedWrite), or when its file is on the white list. A short entry (isShort) replaces
 * its file with its logInfo alone; any other entry appends "time   tag   info".
 */
class EzLocalCore(application: Application, path: String?, private var isDebug: Boolean) {

    constructor(application: Application, debugMode: Boolean) : this(application, null, debugMode)

    val context: Context = application.applicationContext
    val logFilePath: String =
        path ?: (context.getExternalFilesDir("")?.path ?: context.filesDir.path) + "/log"
    private val schedule = LogSchedule()
    private val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
    private val whiteList = HashSet<String>()
    private var releaseWrite = false

    init {
        File(logFilePath).mkdirs()
        LocalLogUtils.logPath = logFilePath
    }

    val happenTime: String
        get() = format.format(Date())

    fun debug(open: Boolean) {
        isDebug = open
    }

    fun releaseNeedWrite(needWrite: Boolean) {
        releaseWrite = needWrite
    }

    fun needLog(): Boolean = isDebug || releaseWrite

    fun whiteList(info: DefaultEzLocalLogInfo?) {
        info?.fileName?.let { whiteList.add(it) }
    }

    fun log(info: DefaultEzLocalLogInfo) {
        if (!needLog() && !whiteList.contains(info.fileName)) {
            return
        }
        // Time and values are taken now; the write runs later on the log thread, in call order.
        val time = happenTime
        val file = File(logFilePath, info.fileName)
        val short = info.isShort
        val tag = info.tag
        val logInfo = info.logInfo
        schedule.sechdule(Runnable {
            try {
                file.parentFile?.mkdirs()
                FileWriter(file, !short).use {
                    it.write(if (short) logInfo ?: "" else "$time   $tag   $logInfo\n")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    fun getFilePath(fileName: String?): String = "$logFilePath/$fileName"

    /**
     * The file's lines, each ending in "\n"; empty when the file is missing. Waits for the
     * entries queued before the call.
     */
    fun readFile(fileName: String?): String {
        flush()
        val file = File(logFilePath, fileName ?: "")
        if (!file.isFile) {
            return ""
        }
        val sb = StringBuilder()
        file.forEachLine { sb.append(it).append("\n") }
        return sb.toString()
    }

    fun readDir(fileName: String?): List<LogFileListInfo> {
        val dir = if (fileName.isNullOrEmpty()) File(logFilePath) else File(logFilePath, fileName)
        return dir.listFiles()?.sortedBy { it.name }?.map { LogFileListInfo(it, it.name) } ?: emptyList()
    }

    /** Deletes every file of the log directory. */
    fun clear() {
        flush()
        File(logFilePath).listFiles()?.forEach { it.deleteRecursively() }
    }

    fun clear(fileName: String?) {
        clear(logFilePath, fileName)
    }

    fun clear(parentPath: String?, fileName: String?) {
        flush()
        if (fileName.isNullOrEmpty()) {
            return
        }
        File(parentPath, fileName).delete()
    }

    /** fileName is a full path, as the wrapper passes it. */
    fun share(context: Context?, fileName: String?) {
        share(context, fileName, false)
    }

    /** With needParent the name is resolved under the log directory. */
    fun share(context: Context?, fileName: String?, needParent: Boolean) {
        if (context == null || fileName == null) {
            return
        }
        val file = if (needParent) File(logFilePath, fileName) else File(fileName)
        shareFile(context, file, "text/plain")
    }

    fun shareText(context: Context?, text: String?) {
        if (context == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Zips the file or folder (fileName.zip beside it) and shares the zip. */
    fun shareZip(context: Context?, fileName: String?) {
        if (context == null || fileName == null) {
            return
        }
        flush()
        LogFileUtil.zipFolder(fileName, fileName)
        shareFile(context, File("$fileName.zip"), "application/zip")
    }

    fun shareAll(context: Context?) {
        shareZip(context, logFilePath)
    }

    /** Zips the log directory into log_yyyyMMdd.zip beside it. */
    fun zipTodayLog() {
        flush()
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        LogFileUtil.zipFolder(logFilePath, File(File(logFilePath).parentFile, "log_$day").path)
    }

    private fun flush() {
        try {
            schedule.service.submit {}.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareFile(context: Context, file: File, type: String) {
        if (!file.exists()) {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show()
            return
        }
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
