/*
 * Stores a channel's main and sub stream resolution arrays, whether a sub stream is supported, and
 * whether fetching the ability succeeded. Each array has its own lock, so reads and writes of the
 * main array never wait on the sub array.
 */
package com.videogo.camera;

import com.mobile.streamconfig.Resolution;

public class ChannelAbility {
    //主码流属性
    public Resolution[] mMainResolution = null;
    public final Object mMainLock = new Object();
    //子码流属性
    public Resolution[] mSubResolution = null;
    public final Object mSubLock = new Object();
    //是否支持子流
    public boolean mIsSupportSub = true;
    /**
     * Both flags are read and written without a lock. The defaults are sub stream supported and
     * ability not yet fetched.
     */
    public boolean mIsGetAbilitySuccess = false;

    public Resolution[] getMainResolution() {
        synchronized (mMainLock) {
            // Null means no array has been set. Otherwise a shallow clone is returned, so callers
            // can change the order of their copy but still share the Resolution objects.
            if (null == mMainResolution) {
                return null;
            }
            return mMainResolution.clone();
        }
    }

    public Resolution[] getSubResolution() {
        synchronized (mSubLock) {
            if (null == mSubResolution) {
                return null;
            }
            return mSubResolution.clone();
        }
    }

    public boolean isGetAbilitySuccess() {
        return mIsGetAbilitySuccess;
    }

    public boolean isSupportSubStream() {
        return mIsSupportSub;
    }

    public void setGetAbilitySuccess(boolean isSuccess) {
        mIsGetAbilitySuccess = isSuccess;
    }

    public void setMainResolution(Resolution[] value) {
        synchronized (mMainLock) {
            // The caller's array is stored as given, not copied.
            mMainResolution = value;
        }
    }

    public void setSubResolution(Resolution[] value) {
        synchronized (mSubLock) {
            mSubResolution = value;
        }
    }

    public void setSupportSubStream(boolean value) {
        mIsSupportSub = value;
    }
}
