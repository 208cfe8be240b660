/*
 * Shows one log file, named by the logFileName intent extra, together with its path. The file is
 * read on a worker thread and the text is set back on the UI thread. The button handlers scroll to
 * the end, share, reload, clear or browse the log folder.
 */
package com.dorrelix.tools.log.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.dorrelix.tools.R
import com.dorrelix.tools.log.EzLocalLog
import java.io.File

class LogInfoActivity : Activity() {
    var logFileName: String? = ""
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.log_info_activity)
        // May be null when the extra is missing; it is passed to EzLocalLog as is.
        logFileName = getIntent().getStringExtra("logFileName")
        findViewById<TextView>(R.id.file_path_tv).setText(EzLocalLog.getFilePath(logFileName))
        readFile()
    }

    private fun readFile() {
        findViewById<TextView>(R.id.loading_tv).setVisibility(View.VISIBLE)
        val thread: Thread = object : Thread() {
            override fun run() {
                val s = EzLocalLog.readFile(logFileName)
                // Views may only be touched on the main thread, hence the hop back before hiding
                // the loading text.
                runOnUiThread(object : Runnable {
                    public override fun run() {
                        findViewById<TextView>(R.id.loading_tv).setVisibility(View.GONE)
                        findViewById<TextView>(R.id.log_info_tv).setText(s)
                    }
                })
            }
        }
        thread.start()
    }

    fun onClickGoBottom(view: View) {
        findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
    }

    fun onClickShare(view: View) {
        EzLocalLog.share(this, logFileName, true)
    }

    fun onClickRefresh(view: View) {
        readFile()
    }

    fun onClickDelete(view: View) {
        EzLocalLog.clear(logFileName)
        // Unlike readFile(), this re-read runs on the calling UI thread.
        findViewById<TextView>(R.id.log_info_tv).setText(EzLocalLog.readFile(logFileName))
    }

    fun onClickGoFilePath(view: View) {
        val logDir = "${getExternalFilesDir("")}/log"
        val file = File(logDir)
        // Nothing happens when the log folder has not been created yet.
        if(!file.exists()){
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(Uri.fromFile(file), "file/*")
        startActivity(intent)
    }

}
