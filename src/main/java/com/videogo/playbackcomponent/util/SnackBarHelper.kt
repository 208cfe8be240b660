/*
 * Counts one play of a cloud-storage file once it has played long enough without a change of file.
 * updateSnackbar takes the current file and play time on each call and ignores a null file. A new
 * key resets the start time and counted flag and cancels the snackbar. Once play time has advanced
 * by the threshold, the file's playCount rises by one, is saved locally and is reported. The
 * snackbar callback fires only when the count equals repeatPlay, and the debug callback fires on
 * every count. clearSnackbar forgets the file.
 */
package com.videogo.playbackcomponent.util

import com.videogo.data.cloud.CloudRepository
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.util.LogUtil

/**
 * SnackBar计次工具
 */
class SnackBarHelper(
    private val repeatPlay: Int,
    continuousPlay: Int,
    private val mSnackbarListener: OnShowSnackbarListener?
) {
    private var mSelectFile: CloudFile? = null
    private var mPlayTime: Long = 0
    private var isCount = false
    /**
     * Scaled by 1000 before comparison; for example, 10 becomes 10000 play-time units.
     */
    private val continuousPlay: Int = continuousPlay * 1000

    init {
        LogUtil.d("mSnackBarHelper init", "repeatPlay:$repeatPlay,continuousPlay:$continuousPlay")
    }

    /**
     * 清除已播放的文件和时间
     */
    fun clearSnackbar() {
        mSelectFile = null
        mPlayTime = 0
    }

    /**
     * 根据连续播放时间解锁次数
     */
    fun updateSnackbar(mCurrentFile: CloudFile?, playTime: Long) {
        // A null file leaves all state untouched, so the tracked file and start time survive it.
        mCurrentFile ?: return
        LogUtil.d(
            TAG,
            mCurrentFile.key + " playTime:" + playTime + ",mPlayTime:" + mPlayTime + ",repeatPlay:" + repeatPlay + ",continuousPlay:" + continuousPlay
        )
        // Files are matched by key, so the same key counts as the same file even when a new object
        // is passed.
        if (mSelectFile == null || mSelectFile!!.key != mCurrentFile.key) {
            //新的文件，刷新数据
            mSelectFile = mCurrentFile
            mPlayTime = playTime
            isCount = false
            LogUtil.d(TAG, "SnackbarListener cancelSnackbar")
            mSnackbarListener?.cancelSnackbar()
            return
        }
        if (isCount) {
            return
        }
        //播放时长
        if (playTime - mPlayTime < continuousPlay) {
            // With start 5000 and threshold 10000, counting happens on the first update at 15000
            // or later.
            return
        }

        //更新数据
        mPlayTime = playTime
        isCount = true
        //播放次数
        val playCount: Int = mSelectFile?.playCount?.plus(1) ?: 1

        // mSelectFile is non-null here, since a null value sends the call into the new-file
        // branch, so playCount is the stored count plus one.
        LogUtil.d(TAG, "playCount:$playCount")
        this.mSelectFile?.playCount = playCount
        val cloudFileList = ArrayList<CloudFile>()
        cloudFileList.add(this.mSelectFile!!)
        CloudRepository.saveCloudFile(cloudFileList).local()
        // Exact equality: with repeatPlay 3, only the step from 2 to 3 shows the snackbar.
        if (playCount > 0 && playCount == repeatPlay) {
            LogUtil.d(TAG, "onShowSnackbarListener")
            mSnackbarListener?.onShowSnackbarListener(mSelectFile, playCount)
        }

        LogUtil.d(TAG, "onDebugSnackbarPlayCountListener")
        mSnackbarListener?.onDebugSnackbarPlayCountListener(playCount)
    }

    interface OnShowSnackbarListener {
        fun onDebugSnackbarPlayCountListener(frc: Int)
        fun onShowSnackbarListener(selectFile: CloudFile?, frc: Int)
        fun cancelSnackbar()
    }

    companion object {
        /**
         * Log tag for the calls in updateSnackbar; init logs under its own literal tag.
         */
        const val TAG = "SnackBarHelper"
        const val SHOW_SNACKBAR_PLAY_COUNT = 3
        const val MAX_EFFECTIVE_TIME = 10
    }
}
