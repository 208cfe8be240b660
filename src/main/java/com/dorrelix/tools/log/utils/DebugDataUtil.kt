/*
 * Builds and edits the shared list behind the debug page, in which section titles (DebugTitleItem)
 * and clickable entries (DebugKitItem) are mixed. initData must run first, because it clears the
 * list and lays down the sections. The add helpers then find a section by its title text and
 * insert entries right after it. refreshLogInfo rebuilds the log-file section from the current log
 * directory. Each entry's listener starts an activity or calls EzLocalLog, using the Application
 * context.
 */
package com.dorrelix.tools.log.utils

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dorrelix.tools.R
import com.dorrelix.tools.log.EzLocalLog
import com.dorrelix.tools.log.activity.DeviceInfoActivity
import com.dorrelix.tools.log.activity.LogFileListActivity
import com.dorrelix.tools.log.bean.DebugKitItem
import com.dorrelix.tools.log.bean.DebugTitleItem
import java.io.File

object DebugDataUtil {
    /**
     * The list is read in order: a DebugTitleItem starts a section, and the DebugKitItem entries
     * after it, up to the next title, belong to that section. Every method here reads or changes
     * this one list.
     */
    var debugPageData: MutableList<Any> = ArrayList()

    /**
     * Inserts right after the "基本信息" title, so the new entries come before that section's existing
     * ones. If no such title exists, for example before initData has run, nothing is added.
     */
    fun addBaseInfoItem(item: List<DebugKitItem>) {
        val length = debugPageData.size
        for (i in 0 until length) {
            val pageItem = debugPageData[i]
            if (pageItem is DebugTitleItem) {
                if ("基本信息" == pageItem.title) {
                    debugPageData.addAll(i + 1, item)
                    break
                }
            }
        }
    }

    /**
     * Appends at the very end, so the entries fall under whatever title is last, which is "其他"
     * right after initData.
     */
    fun addCustomItemInLast(item: List<DebugKitItem>) {
        debugPageData.addAll(debugPageData.size, item)
    }

    /**
     * index counts titles from 1, and a new title plus the entries go in before the index-th
     * existing title. Example after initData with no log files: titles sit at 0, 4 and 7, so index
     * 2 puts the new title at 4 and its entries from 5 on, pushing "分享与上传" down. An index of 0 or
     * less, or one past the number of titles, adds nothing.
     */
    fun addCustomItem(item: List<DebugKitItem>, title: String, index: Int) {
        val length = debugPageData.size
        var titleIndex = 0
        for (i in 0 until length) {
            val pageItem = debugPageData[i]
            if (pageItem is DebugTitleItem) {
                if (++titleIndex != index) continue
                debugPageData.add(i, DebugTitleItem(title))
                debugPageData.addAll(i + 1, item)
                break
            }
        }
    }

    /**
     * Writes a "日志信息" title at index, with one entry per file in the log directory below it.
     * Nothing at all is written unless the path is a directory whose length is not 0.
     */
    private fun addLogInfoFileItem(index: Int, application: Application) {
        // 添加日志信息到调试界面
        val dir = EzLocalLog.core.logFilePath
        val file = File(dir)
        if (file.isDirectory && file.length() != 0L) {
            debugPageData.add(index, DebugTitleItem("日志信息"))
            // listFiles may return null, in which case only the title is added.
            file.listFiles()?.forEach {
                var name = it.name
                // The display name comes from fileNameMap when it has a mapping, but the click
                // handler still passes the real file name it.name to openLogActivity.
                if (EzLocalLog.fileNameMap.containsKey(name)) {
                    name = EzLocalLog.fileNameMap[name] as String
                }
                // Each file is inserted at index + 1, right under the title, so the files show in
                // reverse of listFiles order: A, B, C end up as C, B, A.
                debugPageData.add(
                    index + 1,
                    DebugKitItem(
                        name,
                        R.mipmap.dk_file_explorer,
                        true,
                        object : DebugKitItem.DikItemClickListener {
                            override fun itemClick() {
                                EzLocalLog.openLogActivity(
                                    application,
                                    it.name
                                )
                            }
                        })
                )
            }
        }
    }

    /**
     * Rebuilds the log-file section in place. It removes the old file entries, records where the
     * title was, removes the title, then re-adds the title and files at that spot, or at the end
     * when no title was found. It does nothing unless debugActivityShowLog is set.
     */
    fun refreshLogInfo(application: Application) {
        if (EzLocalLog.debugActivityShowLog) {
            // 先将日志信息移除
            debugPageData.removeAll {
                // DebugKitItem: 日志信息
                it is DebugKitItem && it.isFileLog
            }
            // -1 marks that no "日志信息" title was found.
            var i: Int = -1
            // Walks backward from the end, so the last "日志信息" title wins. The search runs after
            // the file entries are gone, so removing that single title shifts nothing before it,
            // and i still marks where the section began.
            val listIterator = debugPageData.listIterator(debugPageData.size)
            while (listIterator.hasPrevious()) {
                val previous = listIterator.previous()
                if (previous is DebugTitleItem) {
                    // After previous(), nextIndex() equals the position of the element just
                    // returned.
                    if (previous.title == "日志信息") {
                        //找到并设置索引后立即退出
                        i = listIterator.nextIndex()
                        break
                    }
                }
            }
            // 再移除日志信息标题
            debugPageData.removeAll {
                // DebugTitleItem: 日志信息
                it is DebugTitleItem && it.title == "日志信息"
            }
            // 添加日志信息到调试界面
            addLogInfoFileItem(if (i == -1) debugPageData.size else i, application)
        }
    }

    /**
     * 调试工具Init
     */
    fun initData(application: Application) {
        // Starts from an empty list, so entries added earlier by the helpers are dropped; call the
        // helpers after this. The resulting layout is "基本信息" with three entries, the optional log
        // section, "分享与上传" with two entries and "其他" with four.
        debugPageData.clear()
        debugPageData.add(DebugTitleItem("基本信息"))
        debugPageData.add(DebugKitItem(
            "环境信息",
            R.mipmap.dk_sys_info,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    Intent(application, DeviceInfoActivity::class.java).apply {
                        // Starting an activity from the Application context rather than an
                        // Activity requires FLAG_ACTIVITY_NEW_TASK, and each startActivity call in
                        // this file sets it.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(this)
                    }
                }
            }
        ))
        debugPageData.add(DebugKitItem(
            "应用详情",
            R.mipmap.dk_sys_info,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    // Opens the system app-details screen for this app, addressed by a package URI
                    // built from packageName.
                    Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", application.packageName, null))
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            application.startActivity(this)
                        }
                }
            }
        ))
        debugPageData.add(DebugKitItem(
            "开发者选项",
            R.mipmap.dk_sys_info,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    // Tries three ways to open developer options in turn. Each catch falls through
                    // to the next attempt, and if the last one also throws, the click does
                    // nothing.
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        application.startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            val cn = ComponentName(
                                "com.android.settings",
                                "com.android.settings.DevelopmentSettings"
                            )
                            val intent = Intent()
                            intent.component = cn
                            intent.action = "android.intent.action.View"
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            application.startActivity(intent)
                        } catch (e1: Exception) {
                            try {
                                val intent = Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS").apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                application.startActivity(intent)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }
        ))
        // The log section sits between "基本信息" and "分享与上传" only when debugActivityShowLog is set.
        // refreshLogInfo later finds it by its title.
        if (EzLocalLog.debugActivityShowLog) {
            addLogInfoFileItem(debugPageData.size, application)
        }

        // 添加分享选项
        debugPageData.add(DebugTitleItem("分享与上传"))
        debugPageData.add(DebugKitItem(
            "日志导出及分享",
            R.mipmap.dk_file_explorer,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    Intent(application, LogFileListActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(this)
                    }
                }
            }
        ))
        debugPageData.add(DebugKitItem(
            "分享全部日志",
            R.mipmap.dk_file_explorer,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    EzLocalLog.shareAll(application)
                }
            }
        ))

        // 添加其他选项
        debugPageData.add(DebugTitleItem("其他"))
        debugPageData.add(DebugKitItem(
            "日志悬浮窗",
            R.mipmap.dk_file_explorer,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    EzLocalLog.showLogWindow()
                }
            }
        ))
        debugPageData.add(DebugKitItem(
            "日志控制台",
            R.mipmap.dk_file_explorer,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    EzLocalLog.openLogConsole()
                }
            }
        ))
        debugPageData.add(DebugKitItem(
            "打开MDP工具",
            R.mipmap.dk_file_explorer,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    EzLocalLog.openMDP()
                }
            }
        ))
        debugPageData.add(DebugKitItem(
            "显示/隐藏MDP首页",
            R.mipmap.dk_file_explorer,
            object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    // Each click flips the current state.
                    EzLocalLog.setMdpIconEnabled(!EzLocalLog.isMdpIconEnabled())
                }
            }
        ))
    }

    /**
     * 添加日志信息到调试界面
     */
    fun addLogInfoItem(item: List<DebugKitItem>) {
        // Unlike the other section helpers, this one appends a new "日志信息" title at the end when
        // none exists, so the items are always added.
        val length = debugPageData.size
        // 标志位
        var isAdded = false
        for (i in 0 until length) {
            val pageItem = debugPageData[i]
            if (pageItem is DebugTitleItem) {
                if ("日志信息" == pageItem.title) {
                    debugPageData.addAll(i + 1, item)
                    isAdded = true
                    break
                }
            }
        }
        if (!isAdded) {
            debugPageData.add(DebugTitleItem("日志信息"))
            debugPageData.addAll(debugPageData.size, item)
        }
    }

    /**
     * 添加分享与上传到调试界面
     */
    fun addShareAndUploadItem(item: List<DebugKitItem>) {
        // Inserts right after the "分享与上传" title, ahead of that section's existing entries. Without
        // that title nothing is added.
        val length = debugPageData.size
        for (i in 0 until length) {
            val pageItem = debugPageData[i]
            if (pageItem is DebugTitleItem) {
                if ("分享与上传" == pageItem.title) {
                    debugPageData.addAll(i + 1, item)
                    break
                }
            }
        }
    }

    /**
     * 添加其他到调试界面
     */
    fun addOtherItem(item: List<DebugKitItem>) {
        // Same lookup for the "其他" title; without it nothing is added.
        val length = debugPageData.size
        for (i in 0 until length) {
            val pageItem = debugPageData[i]
            if (pageItem is DebugTitleItem) {
                if ("其他" == pageItem.title) {
                    debugPageData.addAll(i + 1, item)
                    break
                }
            }
        }
    }
}
