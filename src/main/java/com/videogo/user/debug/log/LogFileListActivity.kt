/*
 * Shows the log files returned by EzLocalLogWrapper.readDir in a vertical list, where tapping a
 * row shares that file. onCreate must set the layout before initData runs, because initData looks
 * up the title bar and RecyclerView by id.
 */
package com.videogo.user.debug.log

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.videogo.logtool.EzLocalLogWrapper
import com.videogo.main.RootActivity
import com.videogo.user.R
import com.videogo.user.debug.log.adapter.LogFileListAdapter
import com.videogo.widget.TitleBar

class LogFileListActivity : RootActivity() {

    var logAdapter: LogFileListAdapter? = null

    fun initData() {
        findViewById<TitleBar>(R.id.title_bar).addBackButtonFinish()

        logAdapter = LogFileListAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.adapter = logAdapter
            it.layoutManager = LinearLayoutManager(this)
        }
        // The adapter is attached before any data arrives, and setData then notifies the
        // RecyclerView, so the list fills on this first load.
        logAdapter?.setData(EzLocalLogWrapper.readDir(""))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.log_file_list_activity)
        initData()
    }

}
