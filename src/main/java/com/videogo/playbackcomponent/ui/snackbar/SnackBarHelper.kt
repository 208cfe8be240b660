/*
 * Counts one play of a cloud-storage file once it has played long enough without a change of file,
 * and tells a listener when that count reaches a target. Callers pass the current file and its
 * play time to updateSnackbar again and again. The first call for a new file key records the start
 * time, clears the counted flag and cancels the snackbar. A later call counts at most once for
 * that file, saving the raised playCount locally and reporting it. clearSnackbar forgets the file,
 * so the next update starts over.
 */
package com.videogo.playbackcomponent.ui.snackbar

import com.videogo.data.cloud.CloudRepository
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.util.LogUtil

/**
 * Desc: SnackBar计次工具，处理云存储计次的逻辑控制
 */
class SnackBarHelper(
    private val repeatPlay: Int,
    continuousPlay: Int,
    private val mSnackbarListener: OnShowSnackbarListener?
) {
    private var mSelectFile: CloudFile? = null
    private var mPlayTime: Long = 0
    private var isCount = false

    private val TAG = "Playback_SnackBarHelper"

    /**
     * The threshold is the constructor value times 1000, measured against differences of playTime;
     * for example, 10 gives 10000.
     */
    private val continuousPlay: Int = continuousPlay * 1000

    init {
        LogUtil.d(TAG, "repeatPlay:$repeatPlay,continuousPlay:$continuousPlay")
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
     *
     * @param mCurrentFile 当前播放的文件
     * @param playTime     当前文件的播放时间
     */
    fun updateSnackbar(mCurrentFile: CloudFile, playTime: Long) {
        LogUtil.d(
            TAG,
            (mCurrentFile.key
                    + " playTime:" + playTime + ",mPlayTime:" + mPlayTime
                    + ",repeatPlay:" + repeatPlay
                    + ",continuousPlay:" + continuousPlay)
        )
        if (mSelectFile == null || mSelectFile!!.key != mCurrentFile.key) {
            //新的文件，刷新数据
            mSelectFile = mCurrentFile
            mPlayTime = playTime
            isCount = false
            LogUtil.d(TAG, "SnackbarListener cancelSnackbar")
            mSnackbarListener?.let {
                it.cancelSnackbar()
            }
            return
        }

        //是否计次
        if (isCount) {
            // Once this file has been counted, further updates for the same key do nothing until a
            // different key arrives.
            return
        }

        //播放时长
        if (playTime - mPlayTime < continuousPlay) {
            return
        }

        //更新数据
        mPlayTime = playTime
        isCount = true

        //播放次数
        val playCount: Int = mSelectFile!!.playCount + 1
        LogUtil.d(TAG, "playCount:$playCount")
        this.mSelectFile?.playCount = playCount
        val cloudFileList = ArrayList<CloudFile>()
        cloudFileList.add(this.mSelectFile!!)
        CloudRepository.saveCloudFile(cloudFileList).local()
        // The match is exact: with repeatPlay 3, a stored count of 2 becoming 3 shows the
        // snackbar, while 3 becoming 4 does not; a repeatPlay of zero or less never shows it.
        if (playCount > 0 && playCount == repeatPlay) {
            LogUtil.d(TAG, "onShowSnackbarListener")
            mSnackbarListener?.onShowSnackbarListener(mSelectFile!!, playCount)
        }

        LogUtil.d(TAG, "onDebugSnackbarPlayCountListener")
        mSnackbarListener?.onDebugSnackbarPlayCountListener(playCount)
    }

    interface OnShowSnackbarListener {
        fun onDebugSnackbarPlayCountListener(frc: Int)
        fun onShowSnackbarListener(selectFile: CloudFile, frc: Int)
        fun cancelSnackbar()
    }
}
