/*
 * Builds and shows a grid menu of debug tools, grouped into titled sections, and routes each
 * tapped tool to a screen, a log viewer, a mini-program page or a toggle. getDebugData produces
 * one flat list that mixes DebugTitleItem headers with DebugKitItem entries. onCreate hands that
 * same list to both the grid's span lookup and DebugMainAdapter, so both see identical positions.
 * Taps come back through DikItemClickListener, and a single when on the item's DebugItemType picks
 * the action. Toggle actions keep no state in this class; they read and flip flags held by
 * GlobalVariable and EzLocalLog.
 */
package com.videogo.user.debug.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.Settings

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrelix.tools.log.EzLocalLog
import com.dorrelix.tools.log.FloatBirdManager
import com.dorrelix.tools.log.activity.DeviceLogGetActivity
import com.videogo.logtool.EzLocalLogWrapper
import com.videogo.main.RootActivity
import com.videogo.reactnative.activity.RnBundleActivity
import com.videogo.user.R
import com.videogo.user.debug.BaiduInfoActivity
import com.videogo.user.debug.ConfigAppIdActivity
import com.videogo.user.debug.DebugRnChangeActivity
import com.videogo.user.debug.DeviceInfoActivity
import com.videogo.user.debug.EzPlayerVersionInfoActivity
import com.videogo.user.debug.HomeScanActivity
import com.videogo.user.debug.MiniRnModeActivity
import com.videogo.user.debug.RnDebugSettingActivity
import com.videogo.user.debug.log.LogFileListActivity
import com.videogo.user.login.CustomServerUrlActivity
import com.videogo.user.mine.play.PlaySettingDeviceActivity
import com.videogo.util.Config
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalVariable
import com.videogo.widget.TitleBar
import com.videogo.ysmp.api.Ysmp

/**
 * Registered with ARouter under this path, so other modules can open the screen by path without
 * importing the class.
 */
@Route(path = "/user/DebugMainActivity", extras = 5)
class DebugMainActivity : RootActivity(){

    /**
     * Refreshed from Config.LOGGING on each getDebugData call and read only there, to decide
     * whether the platform switch entry is listed.
     */
    private var isDebug = false

    /**
     * Returns headers and entries in display order, with each DebugTitleItem followed by the
     * entries of its section; the grid relies on this order so that each header starts a new full
     * row. With logging off the list holds 5 headers and 31 entries (36 items); with logging on
     * the platform switch adds one entry, giving 37.
     */
    private fun getDebugData(): List<Any> {
        isDebug = Config.LOGGING
        val debugData: MutableList<Any> = ArrayList()
        // Four drawables are shared across all entries, so the icon marks only the kind of entry
        // and several entries use the same one.
        val mockIcon: Int = com.videogo.user.R.drawable.dk_sys_info
        val debugLogIcon: Int = com.videogo.user.R.drawable.dk_file_explorer
        val debugOtherIcon: Int = com.videogo.user.R.drawable.dk_icon_file_manager
        val debugCrashIcon: Int = com.videogo.user.R.drawable.dk_crash_catch

        //基本信息
        debugData.add(DebugTitleItem("基本信息"))
        debugData.add(DebugKitItem(DebugItemType.RN_VERSION, "RN版本", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.PLAYER_VERSION, "通用库版本", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.ENVIRONMENT_VERSION, "环境信息", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.DEVICE_INFO, "应用详情", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.RN_COMPONENT_DEMO, "面板组件demo", mockIcon))

        //功能配置
        debugData.add(DebugTitleItem("功能配置"))
        debugData.add(DebugKitItem(DebugItemType.CONFIG_APPID, "配置AppId", debugOtherIcon))
        debugData.add(DebugKitItem(DebugItemType.PLAY_SCENE, "取流场景", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.MINI_RN_CHANGE, "小程序RN切换", debugOtherIcon))
        debugData.add(DebugKitItem(DebugItemType.RN_DEBUG, "调试开关", debugOtherIcon))
        debugData.add(DebugKitItem(DebugItemType.RN_PLATFORM_CHANGE, "RN热更新地址切换", debugOtherIcon))
        // Gated by the flag just read, so when Config.LOGGING is false no entry of type
        // PLATFORM_CHANGE is in the list and its branch below cannot be reached from this menu.
        if (isDebug) {
            debugData.add(DebugKitItem(DebugItemType.PLATFORM_CHANGE, "平台切换", debugOtherIcon))
        }
        debugData.add(DebugKitItem(DebugItemType.HOME_SCAN, "首页扫描开关", debugOtherIcon))

        //日志信息
        debugData.add(DebugTitleItem("日志信息"))
        debugData.add(DebugKitItem(DebugItemType.CRASH_LOG, "原生崩溃", debugCrashIcon))
        debugData.add(DebugKitItem(DebugItemType.LONG_LINK_LOG, "长链接", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.NET_WORK_LOG, "网络请求", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.FAST_AP_LOG, "接触式配网", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.MAIN_PAGE_LOG, "首页", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.RN_COMMON_LOG, "RN通用", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.MINI_NETWORK_LOG, "小程序", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.RN_NETWORK_LOG, "RN网络请求", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.BLE_LOG, "蓝牙添加日志", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.DEVICE_LOG, "设备日志", debugLogIcon))

        //分享与上传
        debugData.add(DebugTitleItem("分享与上传"))
        debugData.add(DebugKitItem(DebugItemType.SHARE_LOG, "日志导出及分享", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.SHARE_ALL_LOG, "分享全部日志", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.UPLOAD_ALL_LOG, "上传全部日志", debugLogIcon))
        debugData.add(DebugKitItem(DebugItemType.UPLOAD_X_LOG, "上传XLog日志", debugLogIcon))

        //其他
        debugData.add(DebugTitleItem("其他"))
        debugData.add(DebugKitItem(DebugItemType.MINI_TEST, "小程序测试", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.LONG_LINK_STATUS, "长链接状态", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.FLOAT_WINDOW, "开启/关闭悬浮窗", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.LOG_WINDOW, "日志悬浮窗", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.OPEN_MDP, "打开MDP工具", mockIcon))
        debugData.add(DebugKitItem(DebugItemType.MDP_SHOW, "显示/隐藏MDP首页", mockIcon))
        return debugData
    }



    private fun startStrictMode() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStrictMode()
        setContentView(R.layout.debug_main_custom_activity)
        val titleBar = findViewById<TitleBar>(com.videogo.user.R.id.title_bar)
        // The back button finishes this activity, returning to whichever screen opened the route.
        titleBar.addBackButtonFinish()
        // Built once per creation; the span lookup and the adapter below both close over this same
        // list, so changing one without the other would misalign span sizes with the rows actually
        // shown.
        val debugData = getDebugData()
        // Four columns: each tool entry takes one cell and each header takes all four, as
        // getSpanSize decides.
        val layoutManager = GridLayoutManager(this, 4)
        // Title items fill the whole row, kit items take one of four columns
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: position 0 is the first header, span 4, filling a row; positions 1 to 5
                // are the five basic-info entries, span 1 each, so four share one row and the
                // fifth sits alone; position 6 is the next header, and because 4 cells do not fit
                // beside that fifth entry it starts a fresh row.
                return if (debugData[position] is DebugKitItem) 1 else 4
            }
        })
        findViewById<RecyclerView>(com.videogo.user.R.id.debug_rv).apply {
            setLayoutManager(layoutManager)
            // The callback receives the DebugKitItem that was tapped; only kit entries carry a
            // DebugItemType to dispatch on.
            setAdapter(DebugMainAdapter(debugData,object : DebugMainAdapter.DikItemClickListener {
                override fun diskItemClick(debugKitItem: DebugKitItem) {
                    // One branch per type; any type without a branch falls into the empty else at
                    // the end, so a tap on it has no effect.
                    when (debugKitItem.debugItemType) {
                        DebugItemType.RN_VERSION -> {
                            val intent = Intent(this@DebugMainActivity, RnBundleActivity::class.java)
                            startActivity(intent)
                        }

                        DebugItemType.PLAYER_VERSION -> {
                            startActivity(
                                Intent(
                                    this@DebugMainActivity,
                                    EzPlayerVersionInfoActivity::class.java
                                )
                            )
                        }


                        DebugItemType.PLATFORM_CHANGE -> {
                            startActivity(
                                Intent(
                                    this@DebugMainActivity,
                                    CustomServerUrlActivity::class.java
                                )
                            )
                        }

                        DebugItemType.ENVIRONMENT_VERSION -> {
                            val intent = Intent(this@DebugMainActivity, DeviceInfoActivity::class.java)
                            startActivity(intent)
                        }

                        DebugItemType.BAIDU_KEY -> {
                            val intent = Intent(this@DebugMainActivity, BaiduInfoActivity::class.java)
                            startActivity(intent)
                        }

                        DebugItemType.DEVICE_INFO -> {
                            // Opens the system app-details settings page for this app: the action
                            // selects that page, and the package URI built from the running
                            // package name selects which app it shows.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri = Uri.fromParts("package", application.packageName, null)
                            intent.setData(uri)
                            startActivity(intent)
                        }


                        // 配置APPId
                        DebugItemType.CONFIG_APPID -> {
                            startActivity(
                                Intent(this@DebugMainActivity, ConfigAppIdActivity::class.java)
                            )
                        }

                        // 面板组件demo
                        DebugItemType.RN_COMPONENT_DEMO -> {
                            // Navigates by Bundle rather than by Intent, so the target is named by
                            // the biz and entry string extras that Ysmp.navigateTo reads.
                            val bundle = Bundle()
                            bundle.putString("biz", "com-ezvizlife-iotapp-device-panel-components-demo")
                            bundle.putString("entry", "Main")
                            Ysmp.navigateTo(bundle)
                        }
                        // 取流场景
                        DebugItemType.PLAY_SCENE -> {
                            startActivity(
                                Intent(
                                    this@DebugMainActivity,
                                    PlaySettingDeviceActivity::class.java
                                )
                            )
                        }

                        DebugItemType.MINI_RN_CHANGE -> {
                            startActivity(
                                Intent(this@DebugMainActivity, MiniRnModeActivity::class.java)
                            )
                        }

                        DebugItemType.HOME_SCAN -> {
                            startActivity(
                                Intent(this@DebugMainActivity, HomeScanActivity::class.java)
                            )
                        }

                        DebugItemType.RN_DEBUG -> {
                            startActivity(
                                Intent(this@DebugMainActivity, RnDebugSettingActivity::class.java)
                            )
                        }
                        /** 原生相关日志 */
                        DebugItemType.CRASH_LOG -> {
                            // Each native log branch opens EzLocalLog's log activity with its own
                            // key string; the branches differ only in that string, so a new log
                            // type needs a new menu entry in getDebugData, a branch here and its
                            // key.
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "crashLogFile"
                            )
                        }
                        DebugItemType.LONG_LINK_LOG -> {
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "pushLogFile"
                            )
                        }
                        DebugItemType.NET_WORK_LOG -> {
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "networkLogFile"
                            )
                        }
                        DebugItemType.FAST_AP_LOG -> {
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "fastApLogFile"
                            )
                        }

                        DebugItemType.MAIN_PAGE_LOG -> {
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "homeLogFile"
                            )
                        }

                        /** react native日志 */
                        DebugItemType.RN_COMMON_LOG -> {
                            // The JS-side logs use the same openLogActivity call as the native
                            // ones above; only the key string changes.
                            EzLocalLog.openLogActivity(this@DebugMainActivity, "JSLocalPath")
                        }
                        DebugItemType.MINI_NETWORK_LOG -> {
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "controlDeviceLogFile"
                            )
                        }
                        DebugItemType.RN_NETWORK_LOG ->{
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "ReactNetworkLogFile"
                            )
                        }
                        DebugItemType.BLE_LOG -> {
                            EzLocalLog.openLogActivity(
                                this@DebugMainActivity,
                                "BleLocalPath"
                            )
                        }
                        /** 日志上传及分享 */
                        DebugItemType.DEVICE_LOG -> {
                            // Device logs, and the export list in the next branch, open dedicated
                            // activities instead of the shared log viewer.
                            val intent = Intent(this@DebugMainActivity, DeviceLogGetActivity::class.java)
                            startActivity(intent)
                        }
                        DebugItemType.SHARE_LOG -> {
                            val intent = Intent(this@DebugMainActivity, LogFileListActivity::class.java)
                            startActivity(intent)
                        }
                        DebugItemType.SHARE_ALL_LOG -> {
                            // The share and upload actions go straight to EzLocalLogWrapper from
                            // the tap and start no activity from this class.
                            EzLocalLogWrapper.shareAll(this@DebugMainActivity)
                        }
                        DebugItemType.UPLOAD_ALL_LOG -> {
                            EzLocalLogWrapper.uploadAll()
                        }
                        DebugItemType.UPLOAD_X_LOG -> {
                            EzLocalLogWrapper.uploadXLog(true)
                        }

                        DebugItemType.MINI_TEST -> {
                            // Uses the two-string form of navigateTo, a page name plus an entry,
                            // unlike the Bundle form used for the component demo.
                            Ysmp.navigateTo("ModuleTest", "index")
                        }

                        DebugItemType.FLOAT_WINDOW -> {
                            // The float window state lives in a global LocalVariable rather than
                            // in this activity, so any other code that reads
                            // ACTIVITY_FLOAT_SERVICE sees the same value this branch flips.
                            val floatServiceStatus: LocalVariable<Boolean?> =
                                GlobalVariable.ACTIVITY_FLOAT_SERVICE
                            // Example: a stored false means the bird is hidden, so this branch
                            // shows it and the line below stores true; the next tap hides it and
                            // stores false.
                            if (floatServiceStatus.get() as Boolean) {
                                FloatBirdManager.hideFloatingBird()
                            } else {
                                FloatBirdManager.showFloatingBird(applicationContext)
                            }
                            // Written only after the show or hide call, so the stored flag matches
                            // what this tap just did.
                            floatServiceStatus.set(!(floatServiceStatus.get() as Boolean))
                        }

                        DebugItemType.OPEN_MDP -> {
                            EzLocalLogWrapper.openMDP()
                        }

                        DebugItemType.MDP_SHOW -> {
                            // Flips the MDP icon flag held by EzLocalLog, so each tap reverses the
                            // previous one.
                            EzLocalLog.setMdpIconEnabled(!EzLocalLog.isMdpIconEnabled())
                        }

                        DebugItemType.RN_PLATFORM_CHANGE -> {
                            startActivity(
                                Intent(
                                    this@DebugMainActivity,
                                    DebugRnChangeActivity::class.java
                                )
                            )
                        }

                        DebugItemType.LOG_WINDOW -> {
                            // Opens the log window with no argument; unlike FLOAT_WINDOW, this
                            // branch reads and stores no show/hide state.
                            EzLocalLog.showLogWindow()
                        }

                        else -> {}
                    }
                }

            }))
        }
    }
}
