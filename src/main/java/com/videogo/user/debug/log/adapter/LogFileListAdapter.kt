/*
 * Lists LogFileListInfo entries, with each row showing the file name and a size string from
 * FileSizeUtil, and shares the row's file when tapped. Data enters through setData, which swaps in
 * the new list and redraws. Binding then reads that list by position.
 */
package com.videogo.user.debug.log.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrelix.tools.log.core.LogFileListInfo
import com.videogo.logtool.EzLocalLogWrapper
import com.videogo.user.R
import com.videogo.util.FileSizeUtil

class LogFileListAdapter(val context: Context) : RecyclerView.Adapter<LogFileListAdapter.ViewHolder>() {

    var logItemInfoList: List<LogFileListInfo>? = ArrayList()

    /**
     * Keeps the caller's list by reference rather than copying it, so changes the caller makes
     * later reach the adapter without any notify.
     */
    fun setData(logItemInfoList: List<LogFileListInfo>) {
        this.logItemInfoList = logItemInfoList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logItemInfo = logItemInfoList!![position]
        holder.nameTv?.text = logItemInfo.file.name
        holder.sizeTv?.text = FileSizeUtil.getAutoFileOrFilesSize(logItemInfo.file)

        // A new listener is set on every bind, so a recycled row always shares the entry it now
        // shows. Directories go through shareZip and plain files through share.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (logItemInfo.file.isDirectory) {
                    EzLocalLogWrapper.shareZip(context, logItemInfo.file.path)
                } else {
                    EzLocalLogWrapper.share(context, logItemInfo.file.path)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.log_file_list_item, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return logItemInfoList!!.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameTv: TextView? = null
        var sizeTv: TextView? = null

        init {
            nameTv = view.findViewById(R.id.name)
            sizeTv = view.findViewById(R.id.size)
        }
    }


}
