/*
 * Shows a list of strings in a RecyclerView, one inflated row per string, and forwards row taps to
 * an optional listener. setData replaces the backing list and clearData empties it, and each then
 * refreshes every row. A tap reports the row's position and string as they were when the row was
 * bound.
 */
package com.dorrelix.tools.log.floatingview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrelix.tools.R

class FloatLogAdapter(val context: Context) :
    RecyclerView.Adapter<FloatLogAdapter.ViewHolder>() {
    var logItemInfoList = ArrayList<String>()
    var onClickListener: OnItemClickListener? = null

    /**
     * Keeps the caller's list by reference, so later outside edits show only after another notify.
     */
    fun setData(logItemInfoList: ArrayList<String>) {
        this.logItemInfoList = logItemInfoList
        this.notifyDataSetChanged()
    }

    /**
     * Clears the current list in place, which also empties any list passed to setData.
     */
    fun clearData() {
        logItemInfoList.clear()
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemView = LayoutInflater.from(context).inflate(R.layout.log_float_list_item, null)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return logItemInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logItemInfo = logItemInfoList.get(position)
        holder.nameTv?.text = logItemInfo
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (onClickListener != null) {
                    onClickListener!!.onItemClick(position, logItemInfo, holder.itemView)
                }

            }

        })

    }


    fun setItemClickListener(onClickListener: OnItemClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, data: String, view: View)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView? = null

        init {
            // Looked up once per holder, so binding avoids repeated view searches.
            nameTv = itemView.findViewById(R.id.name)
        }
    }
}
