/*
 * Lists log files in a vertical RecyclerView, filling the adapter once in onCreate with the
 * entries returned by EzLocalLog.readDir.
 */
package com.dorrelix.tools.log.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelix.tools.R
import com.dorrelix.tools.log.EzLocalLog
import com.dorrelix.tools.log.adapter.LogFileListAdapter

class LogFileListActivity : BaseActivity() {
    var logAdapter: LogFileListAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.log_file_list_activity)
        initData()
    }

    fun initData() {
        logAdapter = LogFileListAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).setAdapter(logAdapter)
        findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(this))
        // The list is read only here, so files added later appear only when the activity is
        // created again.
        logAdapter?.setData(EzLocalLog.readDir("").toMutableList())
    }
}
