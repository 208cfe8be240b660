/*
 * Registers this app's debug panel entries with the shared tool library and gives its log files
 * readable names. initLogItemName fills EzLocalLog.fileNameMap, which is keyed by log file
 * identifiers, with display names. setDebugData builds four groups of DebugKitItem, each made of a
 * label, a drawable and a click callback, and passes each group to the matching ToolsDebugDataUtil
 * add method. Most callbacks open a screen through startActivity, which launches it from the
 * Application context.
 */
package com.videogo.user.debug.utils

import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.dorrelix.tools.log.EzLocalLog
import com.dorrelix.tools.log.FloatBirdManager
import com.dorrelix.tools.log.activity.DeviceLogGetActivity
import com.dorrelix.tools.log.bean.DebugKitItem
import com.dorrelix.tools.log.utils.DebugDataUtil as ToolsDebugDataUtil
import com.videogo.logtool.EzLocalLogWrapper
import com.videogo.reactnative.activity.RnBundleActivity
import com.videogo.user.R
import com.videogo.user.debug.ConfigAppIdActivity
import com.videogo.user.debug.DebugRnChangeActivity
import com.videogo.user.debug.EzPlayerVersionInfoActivity
import com.videogo.user.debug.HomeScanActivity
import com.videogo.user.debug.MiniRnModeActivity
import com.videogo.user.debug.RnDebugSettingActivity
import com.videogo.user.login.CustomServerUrlActivity
import com.videogo.user.mine.play.PlaySettingDeviceActivity
import com.videogo.util.Config
import com.videogo.util.GlobalVariable
import com.videogo.ysmp.api.Ysmp

import java.util.ArrayList

/**
 * Debug工具项配置类
 */
object DebugDataUtil {

    /**
     * 初始化日志文件名
     */
    fun initLogItemName() {
        // The map is shared state inside EzLocalLog, and each call writes the same twelve keys
        // with the same values, so running it again changes nothing.
        val ezLocalLog = EzLocalLog
        ezLocalLog.fileNameMap["crashLogFile"] = "原生崩溃"
        ezLocalLog.fileNameMap["pushLogFile"] = "长链接"
        ezLocalLog.fileNameMap["networkLogFile"] = "网络请求"
        ezLocalLog.fileNameMap["fastApLogFile"] = "接触式配网"
        ezLocalLog.fileNameMap["homeLogFile"] = "首页"
        ezLocalLog.fileNameMap["JSLocalPath"] = "RN通用"
        ezLocalLog.fileNameMap["controlDeviceLogFile"] = "小程序"
        ezLocalLog.fileNameMap["ReactNetworkLogFile"] = "RN网络请求"
        ezLocalLog.fileNameMap["BleLocalPath"] = "蓝牙添加日志"
        ezLocalLog.fileNameMap["bleSDKLogFile"] = "蓝牙SDK日志"
        ezLocalLog.fileNameMap["preRealPlayLogFile"] = "预览日志"
        ezLocalLog.fileNameMap["scanFile"] = "首页扫描"
    }


    /**
     * Every click callback captures application, so all screens open from the Application context
     * rather than from the panel's Activity.
     */
    fun setDebugData(application: Application) {

        //基础信息
        val baseInfoList = ArrayList<DebugKitItem>()
        // This icon is reused for the base-info group and for three of the four entries in the
        // last group.
        val commonResId = R.drawable.dk_sys_info
        baseInfoList.add(DebugKitItem("RN版本", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, RnBundleActivity::class.java)
            }
        }))
        baseInfoList.add(DebugKitItem("通用库版本", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, EzPlayerVersionInfoActivity::class.java)
            }
        }))
        baseInfoList.add(DebugKitItem("取流场景", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, PlaySettingDeviceActivity::class.java)
            }
        }))
        baseInfoList.add(DebugKitItem("面板组件demo", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                // This entry opens the mini-program container through Ysmp with a Bundle that
                // carries a biz identifier and an entry page, not through an Activity class.
                val param = Bundle().apply {
                    putString("biz", "com-ezvizlife-iotapp-device-panel-components-demo")
                    putString("entry", "Main")
                }
                Ysmp.navigateTo(param)
            }
        }))
        // Unlike addCustomItem below, this group is registered without a title or any extra
        // argument.
        ToolsDebugDataUtil.addBaseInfoItem(baseInfoList)


        //自定义
        val customList = ArrayList<DebugKitItem>()
        val commonResId1 = R.drawable.dk_icon_file_manager
        customList.add(DebugKitItem("配置AppId", commonResId1, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, ConfigAppIdActivity::class.java)

            }
        }))
        customList.add(DebugKitItem("小程序RN切换", commonResId1, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, MiniRnModeActivity::class.java)
            }
        }))
        customList.add(DebugKitItem("调试开关", commonResId1, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, RnDebugSettingActivity::class.java)
            }
        }))
        customList.add(DebugKitItem("RN热更新地址切换", commonResId1, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, DebugRnChangeActivity::class.java)
            }
        }))
        // The server-switch entry is added only when Config.LOGGING is true, so this group holds
        // six items with logging on and five with it off.
        if (Config.LOGGING) {
            customList.add(DebugKitItem("平台切换", commonResId1, object : DebugKitItem.DikItemClickListener {
                override fun itemClick() {
                    startActivity(application, CustomServerUrlActivity::class.java)
                }
            }))
        }

        customList.add(DebugKitItem("首页扫描开关", commonResId1, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, HomeScanActivity::class.java)
            }
        }))
        // Only this group is registered with an explicit title and an extra integer argument.
        ToolsDebugDataUtil.addCustomItem(customList, "功能配置", 2)

        //日志上传
        val customList2 = ArrayList<DebugKitItem>()
        val commonResId2 = R.drawable.dk_file_explorer
        customList2.add(DebugKitItem("上传全部日志", commonResId2, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                // Both upload entries hand the work to EzLocalLogWrapper and open no screen.
                EzLocalLogWrapper.uploadAll()
            }
        }))
        customList2.add(DebugKitItem("上传XLog日志", commonResId2, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                EzLocalLogWrapper.uploadXLog(true)
            }
        }))
        ToolsDebugDataUtil.addShareAndUploadItem(customList2)

        //其他
        val otherList = ArrayList<DebugKitItem>()
        otherList.add(DebugKitItem("小程序测试", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                // Uses the two-string navigateTo form, with a module name and a page, instead of
                // the Bundle form used in the base-info group.
                Ysmp.navigateTo("ModuleTest", "index")
            }
        }))
        otherList.add(DebugKitItem("长链接状态", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {

            }
        }))

        otherList.add(DebugKitItem("开启/关闭悬浮窗", commonResId, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                // ACTIVITY_FLOAT_SERVICE holds the visibility flag as an untyped value, so it is
                // cast to Boolean; true means the floating view is showing and will now be hidden.
                val isShowFloatingBird = GlobalVariable.ACTIVITY_FLOAT_SERVICE.get() as Boolean
                if (isShowFloatingBird) {
                    FloatBirdManager.hideFloatingBird()
                } else {
                    FloatBirdManager.showFloatingBird(application)
                }
                // The flag is read again and inverted after the show or hide call, so the stored
                // value matches the action just taken; for example, false becomes true after
                // showFloatingBird.
                GlobalVariable.ACTIVITY_FLOAT_SERVICE.set(!(GlobalVariable.ACTIVITY_FLOAT_SERVICE.get() as Boolean))
            }
        }))

        // This entry uses the file-explorer icon from the upload group, although it sits in the
        // last group.
        otherList.add(DebugKitItem("设备日志", commonResId2, object : DebugKitItem.DikItemClickListener {
            override fun itemClick() {
                startActivity(application, DeviceLogGetActivity::class.java)
            }
        }))
        ToolsDebugDataUtil.addOtherItem(otherList)
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is added because an Application context has no task of its own, and
     * Android requires this flag when starting an Activity from a non-Activity context.
     */
    fun startActivity(application: Application, clazz: Class<*>) {
        val intent = Intent(application, clazz).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }
}
