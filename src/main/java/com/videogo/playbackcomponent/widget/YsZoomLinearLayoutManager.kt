/*
 * Extends LinearLayoutManager so the RecyclerView is measured to the full width it is offered and
 * to the height of its adapter's last item alone. onMeasure reaches the adapter through the
 * RecyclerView kept from the constructor.
 */
package com.videogo.playbackcomponent.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.videogo.util.CommonUtils

class YsZoomLinearLayoutManager(
    recyclerView: RecyclerView,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    private var mRecycleView: RecyclerView? = null
    private var zoom = 1.0f
    private var mContext: Context? = null
    var topHeight: Int =
        CommonUtils.dip2px(context, 68f)

    /**
     * Measures to the full width spec and to the height of the adapter's last item.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State,
        widthSpec: Int, heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        // With no adapter or no items, the size from super.onMeasure stands.
        if (null == mRecycleView!!.adapter || mRecycleView!!.adapter!!.itemCount == 0) {
            return
        }
        val mFooterItem = recycler.getViewForPosition(
            mRecycleView!!.adapter!!.itemCount - 1
        )
        // The last item is fetched from the recycler and measured with the parent's own specs.
        measureChild(mFooterItem, widthSpec, heightSpec)
        val measuredHeight: Int = mFooterItem.measuredHeight
        // The width is the size in widthSpec, whatever its mode.
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthSpec),
            measuredHeight
        )
    }

    init {
        mContext = context
        mRecycleView = recyclerView
    }
}
