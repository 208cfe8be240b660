/*
 * Lists log files and folders by name and size and shares the tapped one. setData replaces the
 * backing list and redraws. Each bound row gets a click that sends a directory's path to
 * EzLocalLog.shareZip and a plain file's path to EzLocalLog.share.
 */
package com.dorrelix.tools.log.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrelix.tools.R
import com.dorrelix.tools.log.EzLocalLog
import com.dorrelix.tools.log.core.LogFileListInfo
import com.videogo.util.FileSizeUtil

class LogFileListAdapter(val context: Context) :
    RecyclerView.Adapter<LogFileListAdapter.ViewHolder>() {

    /**
     * Starts empty, so the item count is zero until setData is called.
     */
    var logItemInfoList: MutableList<LogFileListInfo>? = ArrayList()

    override fun getItemCount(): Int = logItemInfoList!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logItemInfo = logItemInfoList!![position]
        // The views are nullable because findViewById returns null when the id is absent; let
        // skips a missing view.
        holder.nameTv?.let {
            it.text = logItemInfo.file.name
        }
        holder.sizeTv?.let {
            // Recomputed on every bind, so the size matches the file when the row appears.
            val autoFileOrFilesSize = FileSizeUtil.getAutoFileOrFilesSize(logItemInfo.file)
            it.text = autoFileOrFilesSize
        }
        // Captures this bind's entry, so a recycled row shares its current file.
        holder.itemView.setOnClickListener {
            if (logItemInfo.file.isDirectory) {
                EzLocalLog.shareZip(context, logItemInfo.file.path)
            } else {
                EzLocalLog.share(context, logItemInfo.file.path)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val fileItem = LayoutInflater.from(context).inflate(R.layout.log_file_list_item, null)
        return ViewHolder(fileItem)
    }

    fun setData(logItemInfoList: MutableList<LogFileListInfo>) {
        this.logItemInfoList = logItemInfoList
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView? = itemView.findViewById(R.id.name)
        var sizeTv: TextView? = itemView.findViewById(R.id.size)
    }
}
