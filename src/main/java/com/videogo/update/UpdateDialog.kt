/*
 * Shows a non-cancelable dialog offering an app update, filled from a ClientVersionInfo with its
 * version title and a numbered change log. Tapping the update button closes the dialog, sends a
 * local broadcast, and then either installs an APK that already exists or starts the update. How
 * the update starts depends on slienceUpdate: it either downloads through UpdateUtils with a toast
 * for the result, or routes to the update page. Installing first checks external storage and the
 * permission to install packages.
 */
package com.videogo.update

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.oblatix.xrouter.XRouter
import com.videogo.model.v3.configuration.ClientVersionInfo
import com.videogo.permission.PermissionHelper
import com.videogo.ui.BaseContract
import com.videogo.ui.BaseDialog
import com.videogo.util.CommonUtils
import com.videogo.widget.oblatix.EZToast
import com.videogo.xrouter.navigator.UpdateNavigator

/**
 * 显示一个是否更新的窗口
 */
class UpdateDialog(var activity: Activity, var version: ClientVersionInfo, var isApkExist: Boolean) :
        BaseDialog<BaseContract.Presenter>(activity) {

    init{
        // The layout must be set before initView, because initView's findViewById lookups need the
        // inflated views.
        setContentView(R.layout.update_dialog)
        initView()
    }

    private fun downloadOrInstall() {
        // Installs straight away only when the APK exists and the host is an UpdateActivity;
        // otherwise it downloads or navigates.
        if (isApkExist && activity is UpdateActivity) {
            installApk()
        } else {
            // Only slienceUpdate values 2 or 3 download in place; any other value opens the update
            // page through the router.
            if (version.slienceUpdate == 2 || version.slienceUpdate == 3) {
                // 下载APK
                val res = UpdateUtils.download(activity, activity.resources.getString(R.string.app_name), version)
                // 根据下载结果码提示
                when (res) {
                    0 -> {
                        EZToast.make(activity, R.string.download_start).show()
                    }
                    4 -> {
                        EZToast.make(activity, R.string.download_pause).show()
                    }
                    3 -> {
                        EZToast.make(activity, R.string.download_completed).show()
                    }
                    2 -> {
                        EZToast.make(activity, R.string.download_already).show()
                    }
                    1 -> {
                        EZToast.make(activity, R.string.system_download_component_disable).show()
                    }
                    else -> {
                        // Any download result outside 0 to 4 ends here.
                        EZToast.make(activity, R.string.download_error).show()
                    }
                }
            } else {
                // 跳转到更新页面更新
                XRouter.getRouter().create(UpdateNavigator::class.java).toUpdateActivity()
            }
        }
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.titleIv).text = version.latestVersion
        val context = version.changeLog
        // The regex matches newline characters, and trailing empty pieces are dropped, so "a\nb\n"
        // gives ["a","b"] while empty lines in the middle stay.
        val result = context.split("\\n".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val sb = StringBuffer()
        for (i in result.indices) {
            // A separator goes only between items, so "1.a\n2.b" has no trailing newline.
            if (i > 0) {
                sb.append("\n")
            }
            sb.append((i + 1).toString()).append(".").append(result[i])
        }

        findViewById<TextView>(R.id.contextTv).text = sb.toString()
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            closePage()
        }

        findViewById<LinearLayout>(R.id.updateBtn).setOnClickListener {
            // The dialog closes and the broadcast goes out before the download or install starts.
            closePage()
            val intent = Intent()
            intent.action = "com.videogo.action.VERSION_UPDATE_BROADCAST_ACTION"
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            downloadOrInstall()
        }
    }

    fun installApk() {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            CommonUtils.showToast(activity, R.string.images_manager_no_SDCard)
        } else if (!PermissionHelper.canRequestPackageInstalls(activity)){
            // Installation starts only once permission is granted; the other four callbacks do
            // nothing.
            PermissionHelper.requestInstall(activity, object : PermissionHelper.PermissionListener {
                override fun permissionGranted(requestCode: Int) {
                    UpdateUtils.startInstall(activity)
                }

                override fun permissionDenied(requestCode: Int) {
                }

                override fun permissionRationale(requestCode: Int) {
                }

                override fun permissionSetting(requestCode: Int) {
                }

                override fun permissionCancel(requestCode: Int) {
                }

            })
        } else {
            UpdateUtils.startInstall(activity)
        }
    }

}
