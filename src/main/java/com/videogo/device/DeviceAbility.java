/*
 * Holds one device's capability data: playback transcoding resolutions, ability-fetch flags,
 * timing support, compression info, preview limit, SD card and hard disk counts and PTZ support.
 * Most fields are plain public values read and written through getters and setters with no
 * locking. Only the playback resolution array is guarded, by mConvertLock, and its getter hands
 * out a copy of the array rather than the stored one.
 */
package com.videogo.device;

import com.videogo.deviceability.ConvertDeviceCompress;
import com.videogo.deviceability.ConvertResolution;

/**
 * Fields default to false, null or 0 until a caller fills them in.
 */
public class DeviceAbility {

    /**
     * 回放ability获取标志位
     */
    public boolean mIsGetPlaybackAbilitySuccess = false;
    /**
     * 回放转码信息
     */
    public ConvertResolution[] mPlaybackConvertResolution = null;

    /**
     * 回放转码锁
     */
    public final Object mConvertLock = new Object();

    /**
     *硬件信息获取标志位
     */
    public boolean mIsGetSoftHardWareAbilitySuccess = false;
    /**
     * 是否支持定时.
     */
    public boolean mIsSupportTiming = false;
    /**
     * 可压缩设备
     */
    public final ConvertDeviceCompress mConvertDeviceCompress = new ConvertDeviceCompress();
    /**
     * 最大预览数
     */
    public int mMaxPreviewNum = 0;
    /**
     * SD卡数量.
     */
    public int mSDNum = 0;
    /**
     * 硬盘数量
     */
    public int mHardDiskNum = 0;
    /**
     * 云台支持.
     */
    public int mPtzSupport = 0;

    public boolean isGetPlaybackAbilitySuccess() {
        return mIsGetPlaybackAbilitySuccess;
    }

    public void setGetPlaybackAbilitySuccess(boolean isGetPlaybackAbilitySuccess) {
        this.mIsGetPlaybackAbilitySuccess = isGetPlaybackAbilitySuccess;
    }

    public ConvertResolution[] getPlaybackConvertResolution() {
        // Reading under the lock keeps the null check and the clone consistent with a concurrent
        // setter.
        synchronized(mConvertLock) {
            if(null == mPlaybackConvertResolution) {
                return null;
            }
            // clone() copies only the array: its ConvertResolution elements are shared with the
            // stored array.
            return mPlaybackConvertResolution.clone();
        }
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it are seen by
     * readers.
     */
    public void setPlaybackConvertResolution(ConvertResolution[] playbackConvertResolution) {
        synchronized(mConvertLock) {
            this.mPlaybackConvertResolution = playbackConvertResolution;
        }
    }

    public boolean isGetSoftHardWareAbilitySuccess() {
        return mIsGetSoftHardWareAbilitySuccess;
    }

    public void setGetSoftHardWareAbilitySuccess(boolean isGetSoftHardWareAbilitySuccess) {
        this.mIsGetSoftHardWareAbilitySuccess = isGetSoftHardWareAbilitySuccess;
    }

    public boolean isSupportTiming() {
        return mIsSupportTiming;
    }

    public void setIsSupportTiming(boolean isSupportTiming) {
        this.mIsSupportTiming = isSupportTiming;
    }

    public ConvertDeviceCompress getConvertDeviceCompress() {
        return mConvertDeviceCompress;
    }

    public int getMaxPreviewNum() {
        return mMaxPreviewNum;
    }

    public void setMaxPreviewNum(int maxPreviewNum) {
        this.mMaxPreviewNum = maxPreviewNum;
    }

    public int getSDNum() {
        return mSDNum;
    }

    public void setSDNum(int sdNum) {
        this.mSDNum = sdNum;
    }

    public int getHardDiskNum() {
        return mHardDiskNum;
    }

    public void setHardDiskNum(int hardDiskNum) {
        this.mHardDiskNum = hardDiskNum;
    }

    public int getPtzSupport() {
        return mPtzSupport;
    }

    /**
     * Stored as given; 0 is the default before any ability data is set.
     */
    public void setPtzSupport(int ptzSupport) {
        this.mPtzSupport = ptzSupport;
    }

}
