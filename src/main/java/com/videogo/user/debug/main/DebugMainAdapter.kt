/*
 * Shows a mixed list of section headers and tool entries in a RecyclerView, and passes taps on
 * tool entries to a listener supplied by the caller. getItemViewType maps each element's class to
 * one of two view types. onCreateViewHolder inflates the layout for that type. onBindViewHolder
 * checks the holder's class to decide which cast to apply and which views to fill. The
 * constructor's list is the only data source, so the item count and positions come straight from
 * it.
 */
package com.videogo.user.debug.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.videogo.user.R

class DebugMainAdapter(private var datas: List<Any>, private var dikItemClickListener: DikItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TITLE_TYPE = 0
        const val KIT_TYPE = 1
    }

    /**
     * Chooses the type by the element's class: a DebugKitItem yields KIT_TYPE (1), while a
     * DebugTitleItem or any other object yields TITLE_TYPE (0).
     */
    override fun getItemViewType(position: Int): Int {
        val obj = datas[position]
        return if (obj is DebugTitleItem) {
            TITLE_TYPE
        } else if (obj is DebugKitItem) {
            KIT_TYPE
        } else {
            TITLE_TYPE
        }
    }

    /**
     * Branches on the holder class created in onCreateViewHolder, so each cast below matches the
     * type that getItemViewType picked for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DebugTitleViewHolder) {
            val debugTitleItem = datas[position] as DebugTitleItem
            holder.title.text = debugTitleItem.title
        } else if (holder is DebugItemViewHolder) {
            val debugKitItem = datas[position] as DebugKitItem
            holder.kitName.text = debugKitItem.name
            holder.icon.setImageResource(debugKitItem.icon)
            // The listener is set again on every bind, replacing the one from the row's previous
            // item, so a recycled row reports the item it now shows.
            holder.parentLayout.setOnClickListener {
                dikItemClickListener.diskItemClick(debugKitItem)
            }
        }
    }

    /**
     * Any viewType other than TITLE_TYPE gets the kit layout, so only two holder classes are ever
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TITLE_TYPE) {
            DebugTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.dk_item_group_title, null)
            )
        } else {
            DebugItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.dk_item_kit, null)
            )
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Implemented by the adapter's owner and called once per tap, with the item bound to the
     * tapped row.
     */
    interface DikItemClickListener {
        fun diskItemClick(debugKitItem: DebugKitItem)
    }


    class DebugTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.titleNameTv)
    }

    class DebugItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val kitName: TextView = itemView.findViewById(R.id.kitNameTv)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val parentLayout: ViewGroup = itemView.findViewById(R.id.ll_toolpanel_item)
    }


}
