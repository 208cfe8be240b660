/*
 * Shows a list of section titles and tool entries in a RecyclerView, choosing each row's layout by
 * the runtime class of its element. getItemViewType maps the element to a type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the same position. Taps on tool
 * rows go to the listener passed in.
 */
package com.dorrelix.tools.log.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrelix.tools.R
import com.dorrelix.tools.log.bean.DebugKitItem
import com.dorrelix.tools.log.bean.DebugTitleItem

class DebugMainAdapter(
    private var datas: MutableList<Any>,
    private var dikItemClickListener: DikItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TITLE_TYPE = 0
        const val KIT_TYPE = 1
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: [DebugTitleItem, DebugKitItem] gives types 0 and 1; elements of any other class
        // fall back to TITLE_TYPE.
        return when (datas[position]) {
            is DebugTitleItem -> TITLE_TYPE
            is DebugKitItem -> KIT_TYPE
            else -> TITLE_TYPE
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder class; the casts below rely on getItemViewType having chosen this
        // holder for the element at this position.
        if (holder is DebugTitleViewHolder) {
            val debugTitleItem = datas[position] as DebugTitleItem
            holder.title.text = debugTitleItem.title
        } else if (holder is DebugItemViewHolder) {
            val debugKitItem = datas[position] as DebugKitItem
            holder.kitName.text = debugKitItem.name
            holder.icon.setImageResource(debugKitItem.icon)
            // Set on each bind, so a recycled row reports the item now bound to it.
            holder.parentLayout.setOnClickListener {
                dikItemClickListener.diskItemClick(debugKitItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TITLE_TYPE gets a tool row.
        return if (viewType == TITLE_TYPE) {
            val debugTitleView = LayoutInflater.from(parent.context)
                .inflate(R.layout.dk_item_group_title, null)
            DebugTitleViewHolder(debugTitleView)
        } else {
            val kitView = LayoutInflater.from(parent.context).inflate(R.layout.dk_item_kit, null)
            DebugItemViewHolder(kitView)
        }
    }

    class DebugTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.titleNameTv)
    }

    class DebugItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val kitName: TextView = itemView.findViewById(R.id.kitNameTv)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val parentLayout: ViewGroup = itemView.findViewById(R.id.ll_toolpanel_item)
    }


    /**
     * Receives the tapped item; distinct from DebugKitItem.DikItemClickListener, which takes no
     * argument.
     */
    interface DikItemClickListener {
        fun diskItemClick(debugKitItem: DebugKitItem)
    }
}
