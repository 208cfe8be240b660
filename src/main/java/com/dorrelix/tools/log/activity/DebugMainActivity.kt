/*
 * Debug home screen: it refreshes log info, then shows the debug page data in a four-column grid
 * in which tool items take one cell and any other entry takes a full row; tapping a tool runs that
 * item's own click listener.
 */
package com.dorrelix.tools.log.activity

import android.os.Bundle
import android.os.StrictMode
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelix.tools.R
import com.dorrelix.tools.log.adapter.DebugMainAdapter
import com.dorrelix.tools.log.bean.DebugKitItem
import com.dorrelix.tools.log.utils.DebugDataUtil

class DebugMainActivity : BaseActivity() {
    // Installs a VM policy built before file URI exposure detection is requested
    private fun startStrictMode() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.startStrictMode()
        setContentView(R.layout.debug_main_activity)
        // Refreshed first so that debugPageData reflects current log info when the list is read
        // below.
        DebugDataUtil.refreshLogInfo(getApplication())
        val debugPageData: MutableList<Any> = DebugDataUtil.debugPageData
        val layoutManager: GridLayoutManager = GridLayoutManager(this, 4)

        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: a DebugKitItem takes 1 of the 4 spans, so four tools share a row; any
                // other type returns 4 and sits alone on its row.
                if (debugPageData.get(position) is DebugKitItem) {
                    return 1
                } else {
                    return 4
                }
            }
        })

        findViewById<RecyclerView>(R.id.debug_rv).setLayoutManager(layoutManager)
        findViewById<RecyclerView>(R.id.debug_rv).setAdapter(DebugMainAdapter(debugPageData, object : DebugMainAdapter.DikItemClickListener {
            override fun diskItemClick(debugKitItem: DebugKitItem) {
                // The adapter only reports which item was tapped; the action itself lives on the
                // item.
                debugKitItem.itemClickListener.itemClick()
            }
        }))
    }
}
