/*
 * Compares two snapshots of message type rows for DiffUtil. A row keeps its identity only while
 * its type and its newest message id stay the same, so a new newest message counts as a different
 * item, not a change. Contents are equal when allFields and the unread count match. For changed
 * rows, the payload Bundle holds only the differing name, pic and unread values.
 */
package com.videogo.message.type

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.videogo.model.v3.message.MsgInfo
import com.videogo.model.v3.message.MsgTypeInfo

/**
 * 对比消息类型的diff Callback
 */
class MsgTypeDiffCallBack(
    var mOldDatas: List<MsgTypeInfo>,
    var mNewDatas: List<MsgTypeInfo>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return (mOldDatas[oldItemPosition].type == mNewDatas[newItemPosition].type
                && areMsgInfosTheSame(
            mOldDatas[oldItemPosition].newestMsgInfo,
            mNewDatas[newItemPosition].newestMsgInfo
        ))
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return (mOldDatas[oldItemPosition].allFields == mNewDatas[newItemPosition].allFields
                && mOldDatas[oldItemPosition].unread == mNewDatas[newItemPosition].unread)
    }

    /**
     * For example, if only unread goes from 3 to 5, the Bundle holds just unread=5. If only other
     * allFields differ, the Bundle is empty.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldData = mOldDatas[oldItemPosition]
        val newData = mNewDatas[newItemPosition]
        val payload: Bundle = Bundle()
        if (!TextUtils.equals(oldData.name, newData.name)) {
            payload.putString("name", newData.name)
        }
        if (!TextUtils.equals(oldData.pic, newData.pic)) {
            payload.putString("pic", newData.pic)
        }
        if (oldData.unread != newData.unread) {
            payload.putInt("unread", newData.unread)
        }
        return payload
    }

    override fun getOldListSize(): Int {
        return mOldDatas.size
    }

    override fun getNewListSize(): Int {
        return mNewDatas.size
    }

    companion object {

        /**
         * True when both are null, or when both are non-null with equal msgId, where two null ids
         * also count as equal; a null on one side only gives false.
         */
        fun areMsgInfosTheSame(oldMsgInfo: MsgInfo?, newMsgInfo: MsgInfo?): Boolean {
            return (oldMsgInfo == null || newMsgInfo != null)
                    && (oldMsgInfo != null || newMsgInfo == null)
                    && (oldMsgInfo == null
                    || newMsgInfo == null
                    || TextUtils.equals(oldMsgInfo.msgId, newMsgInfo.msgId))
        }
    }
}
