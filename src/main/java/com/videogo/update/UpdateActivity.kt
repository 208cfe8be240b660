/*
 * Screen that asks UpdatePresenter for the latest app version, then shows one of three panels
 * (checking, already latest, new version) and lets the user download or install the package. The
 * presenter reports back through onCheckVersion. Download progress flows from a ContentObserver on
 * the downloads provider, to polling on a single-thread executor, to DownloadManager queries, to
 * downLoadHandler on the main thread, and finally to onDownloadProgress. mPresenter is set in
 * onCreate before any check runs, and the observer registered there is removed in onDestroy, which
 * also stops polling. A forced update makes both back actions call exitApp.
 */
package com.videogo.update

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.videogo.common.ActivityStack
import com.videogo.model.v3.configuration.IClientVersionInfo
import com.videogo.ui.BaseActivity
import com.videogo.util.GlobalVariable
import com.videogo.util.Utils
import com.videogo.widget.TitleBar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@Route(path = "/update/UpdateActivity", extras = 5)
class UpdateActivity : BaseActivity<UpdateContract.Presenter>(), UpdateContract.View {

    /**
     * Runs progressRunnable off the main thread; shut down only in close().
     */
    private val mScheduledExecutorService: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /**
     * Set by onCheckVersion for results 1 and 2; initNewVersionView dereferences it with !!, so
     * that method must only run after it is set.
     */
    private var version: IClientVersionInfo? = null
    private var isForce = false //是否强制用户更新
    /**
     * Decides whether the download button starts a download or installs the existing package.
     */
    private var mIsApkExist = false
    private var mPackageSize:Long = 0

    private lateinit var mPresenter: UpdatePresenter
    private lateinit var mObserver: ContentObserver
    private var titleBackBtn: Button? = null
    /**
     * True only for a forced update whose package is not yet present; onBackPressed then exits the
     * app.
     */
    private var shouldExit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().addSingleActivity(localClassName,this)
        setContentView(R.layout.activity_update)
        // Must be assigned before checkVersion and before any finish(), since both use the
        // lateinit presenter.
        mPresenter = UpdatePresenter(this)
        initViews()
        checkVersion()
        // unregisterContentObserver in onDestroy relies on this having run, because mObserver is
        // lateinit.
        registerContentObserver()
    }

    private fun checkVersion() {
        mPresenter.checkVersion()
    }

    override fun onCheckVersion(
            resultType: Int,
            version: IClientVersionInfo?,
            isApkExist: Boolean
    ) {
        // 0 and 1000 show the latest panel, 1 shows a forced update, 2 an optional one, while -1
        // and 100 show a toast and close; any other code leaves the checking panel visible.
        when (resultType) {
            0, 1000 -> {
                showToast(R.string.about_page_version_no_update)
                findViewById<LinearLayout>(R.id.is_checking_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.is_latest_view).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.has_new_version_view).visibility = View.GONE
            }
            2 -> {
                val ifs = Intent()
                // The local broadcast is sent only for the optional result 2, not for the forced
                // result 1.
                ifs.action = "com.videogo.action.VERSION_UPDATE_BROADCAST_ACTION"
                LocalBroadcastManager.getInstance(this).sendBroadcast(ifs)
                this.version = version
                isForce = false
                mIsApkExist = isApkExist
                findViewById<LinearLayout>(R.id.is_checking_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.is_latest_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.has_new_version_view).visibility = View.VISIBLE
                initNewVersionView()
            }
            1 -> {
                this.version = version
                isForce = true
                mIsApkExist = isApkExist
                findViewById<LinearLayout>(R.id.is_checking_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.is_latest_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.has_new_version_view).visibility = View.VISIBLE
                initNewVersionView()
            }
            -1 -> {
                showToast(R.string.version_check_fail)
                finish()
            }
            100 -> {
                showToast(R.string.offline_warn_text)
                finish()
            }
        }
    }

    private fun initNewVersionView() {
        mPackageSize = version!!.updatePackageSize
        findViewById<TextView>(R.id.tv_version).text = version!!.latestVersion
        findViewById<TextView>(R.id.tv_package_size).text = Utils.bytes2MB(mPackageSize)
        // Example: a changelog of "Fix A\nFix B\n" splits into ["Fix A","Fix B",""]; the trailing
        // empty entry is dropped, and the text becomes "1.Fix A" and "2.Fix B" on separate lines.
        val features = version!!.changeLog.split("\\n".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val sb = StringBuffer()
        for (i in features.indices) {
            if (i > 0) {
                sb.append("\n")
            }
            sb.append(i + 1).append(".").append(features[i])
        }
        findViewById<TextView>(R.id.version_feature_tv).text = sb.toString()
        // Matches the 0..100 percentage that downLoadHandler computes.
        findViewById<DownloadProgressButton>(R.id.download_button).maxProgress = 100
        if (mIsApkExist) {
            findViewById<DownloadProgressButton>(R.id.download_button)
                    .setCurrentText(resources.getString(R.string.install_now))
        } else {
            if (isForce) {
                shouldExit = true
                findViewById<DownloadProgressButton>(R.id.download_button)
                        .setCurrentText(resources.getString(R.string.force_download))
                // Replaces the title bar listener that initViews set to finish().
                titleBackBtn?.setOnClickListener {
                    mPresenter.exitApp() //强制更新，直接退出应用
                }
            } else {
                findViewById<DownloadProgressButton>(R.id.download_button)
                        .setCurrentText(resources.getString(R.string.update_download_now))
                // A download the presenter reports as paused is cancelled and its status set to 3,
                // the same reset that finish() performs.
                if (mPresenter.downLoadStatus == DownloadManager.STATUS_PAUSED) {
                    mPresenter.cancelUpdate()
                    mPresenter.downLoadStatus = 3
                }
            }
        }

        // Attached in every branch, so the button always either downloads or installs.
        findViewById<DownloadProgressButton>(R.id.download_button).setOnClickListener {
            downloadOrInstall()
        }
    }

    private fun downloadOrInstall() {
        if (!mIsApkExist) {
            mPresenter.startDownload()
            findViewById<DownloadProgressButton>(R.id.download_button)
                    .state = 0
        } else {
            mPresenter.installApk()
        }
    }

    private fun initViews() {
        findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.check_new_version)
        titleBackBtn = findViewById<TitleBar>(R.id.title_bar).addBackButton(View.OnClickListener { finish() })
        findViewById<LinearLayout>(R.id.is_checking_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.is_latest_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.has_new_version_view).visibility = View.GONE
    }

    /**
     * Disables the button on the first progress update; nothing in this class enables it again.
     */
    override fun onDownloadProgress(progress: Long) {
        if (findViewById<DownloadProgressButton>(R.id.download_button).isEnabled) {
            findViewById<DownloadProgressButton>(R.id.download_button).isEnabled = false
        }

        if (findViewById<DownloadProgressButton>(R.id.download_button).state != 1) {
            findViewById<DownloadProgressButton>(R.id.download_button)
                    .state = 1
        }

        // Clamps the progress text to 100 when the computed percentage overshoots.
        if (progress > 100) {
            findViewById<DownloadProgressButton>(R.id.download_button).setProgressText(100)
        } else{
            findViewById<DownloadProgressButton>(R.id.download_button).setProgressText(progress)
        }
    }

    private fun registerContentObserver() {
        mObserver = DownloadChangeObserver()
        // With notifyForDescendants set to true, a change to any row under this URI triggers
        // onChange.
        contentResolver.registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true,
                mObserver
        )
    }

    private fun unregisterContentObserver() {
        contentResolver.unregisterContentObserver(mObserver)
    }

    private fun updateProgress() {
        val downLoadId = GlobalVariable.UPDATE_DOWNLOAD_ID.get()
        //向downloadmanager查询下载的字节数和总字节数
        val bytesAndStatus = getBytesAndStatus(downLoadId)
        // When no row is found, both values are -1, so the message is still posted; the handler
        // then drops it because arg2 is not positive. If downloaded bytes exceed the total,
        // pending messages are cleared instead.
        if (bytesAndStatus[0] <= bytesAndStatus[1]) {
            // arg1 carries the downloaded bytes, arg2 the total, and obj the status; the handler
            // reads only arg1 and arg2.
            downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]))
        } else {
            downLoadHandler.removeCallbacksAndMessages(null)
        }
    }

    inner class DownloadChangeObserver : ContentObserver(downLoadHandler) {
        override fun onChange(selfChange: Boolean) {
            // Each change notification schedules another task that repeats every 10 ms on the
            // single executor thread; that task reaches the UI only through downLoadHandler.
            mScheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 10, TimeUnit.MILLISECONDS)
        }
    }

    private val progressRunnable = Runnable { updateProgress() }

    /**
     * 下载状态和下载字节数结果对象，0: 下载进度; 1: 下载进度总和; 2:下载状态（失败,暂停，成功或等待）
     */
    private fun getBytesAndStatus(downloadId: Long): IntArray {
        // These defaults are returned unchanged when the query yields no row.
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = FileDownloadManager.getInstance().getDM(this).query(query)
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            // Runs even if a column lookup throws.
            cursor?.close()
        }
        return bytesAndStatus
    }

    private fun close() {
        if (!mScheduledExecutorService.isShutdown) {
            // After shutdown, the executor accepts no new tasks, and its scheduled periodic
            // polling does not run again.
            mScheduledExecutorService.shutdown()
        }
        // Discards progress messages that were already posted, so none reach the views after
        // destroy.
        downLoadHandler.removeCallbacksAndMessages(null)
    }

    val HANDLE_DOWNLOAD = 1

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there.
     */
    var downLoadHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_DOWNLOAD ->
                    if (msg.arg1 >= 0
                            && msg.arg2 > 0
                    ) {
                        // The 100L makes the arithmetic Long, so large byte counts cannot overflow
                        // Int. Example: 5242880 of 10485760 bytes gives 524288000 / 10485760 = 50.
                        onDownloadProgress(msg.arg1 * 100L / msg.arg2)
                    }
            }
        }
    }

    override fun finish() {
        setResult(Activity.RESULT_OK)
        // Leaving while the download is paused cancels it and resets the status, mirroring
        // initNewVersionView.
        if (mPresenter.downLoadStatus == DownloadManager.STATUS_PAUSED) {
            mPresenter.cancelUpdate()
            mPresenter.downLoadStatus = 3
            findViewById<DownloadProgressButton>(R.id.download_button)
                    .state = 2
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops change notifications first, then the polling and any queued messages.
        unregisterContentObserver()
        close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When request 4096 returns RESULT_OK, installation is attempted again.
        if (requestCode == 4096 && resultCode == Activity.RESULT_OK) {
            mPresenter.installApk()
        }
    }

    override fun onBackPressed() {
        if (shouldExit) {
            // exitApp is called, but super.onBackPressed still runs afterwards.
            mPresenter.exitApp() //强制更新，直接退出应用
        }
        super.onBackPressed()
    }
}
