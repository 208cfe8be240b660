/*
 * Resolves a stream parameter's numeric resolution, frame-rate and bitrate codes into the matching
 * entries of a channel's ability lists, for the main stream (id 0) and, when supported, the sub
 * stream (id 1). valued must run first, and the getters then return the cached matches. The
 * setters write new codes straight into the held StreamPara without refreshing those matches, so a
 * later valued call is needed to see them resolved.
 */
package com.videogo.camera;

import com.mobile.streamconfig.Bitrate;
import com.mobile.streamconfig.FrameRate;
import com.mobile.streamconfig.Resolution;
import com.mobile.streamconfig.StreamPara;

public class ChannelCompress {
    /**
     * Parameter object that the setters write into; it is null until valued runs, and the setters
     * do nothing while it is null.
     */
    public StreamPara mCurStreamParam = null;
    public Resolution mSubResolution = null;
    public Resolution mMainResolution = null;
    public FrameRate mSubFrameRate = null;
    public FrameRate mMainFrameRate = null;
    public Bitrate mSubBitrate = null;
    public Bitrate mMainBitrate = null;
    /**
     * Only changed through setGetCompressSucc; valued never touches it.
     */
    public boolean mGetCompressSucc = false;

    /**
     * Resolution is matched first because frame rates and bitrates are looked up only inside the
     * matched resolution's own lists. An unmatched resolution therefore leaves its frame rate
     * null.
     */
    public void valued(StreamPara para, ChannelAbility channelAbility) {
        mCurStreamParam = para;

        int valuecode = 0;
        // When the sub stream is unsupported, the sub fields are not reset here, so they keep
        // whatever an earlier call left in them.
        if (channelAbility.isSupportSubStream()) {
            mSubResolution = null;
            valuecode = para.GetResolution(1);
            for (Resolution resolution : channelAbility.getSubResolution()) {
                if (resolution.getIndex() == valuecode) {
                    mSubResolution = resolution;
                    break;
                }
            }
        }

        mMainResolution = null;
        valuecode = para.GetResolution(0);
        for (Resolution resolution : channelAbility.getMainResolution()) {
            if (resolution.getIndex() == valuecode) {
                mMainResolution = resolution;
                break;
            }
        }

        if (channelAbility.isSupportSubStream()) {
            mSubFrameRate = null;
            valuecode = para.GetFrameRate(1);
            if (mSubResolution != null && mSubResolution.getFrameRates() != null) {
                for (FrameRate frameRate : mSubResolution.getFrameRates()) {
                    if (frameRate.getIndex() == valuecode) {
                        mSubFrameRate = frameRate;
                        break;
                    }
                }
            }
        }

        mMainFrameRate = null;
        valuecode = para.GetFrameRate(0);
        if (mMainResolution != null && mMainResolution.getFrameRates() != null) {
            for (FrameRate frameRate : mMainResolution.getFrameRates()) {
                if (frameRate.getIndex() == valuecode) {
                    mMainFrameRate = frameRate;
                    break;
                }
            }
        }

        if (channelAbility.isSupportSubStream()) {
            mSubBitrate = null;
            valuecode = para.GetBitrate(1);
            if (mSubResolution != null && mSubResolution.getBitrates() != null) {
                for (Bitrate bitrate : mSubResolution.getBitrates()) {
                    if (bitrate.getIndex() == valuecode) {
                        mSubBitrate = bitrate;
                        break;
                    }
                }
            }

            // No listed bitrate matched, so one is built from the raw code: the top bit is masked
            // off and the rest divided by 1024. For example, code 2048 gives value 2 and label
            // "2K", and a code with the top bit set is read as if that bit were clear.
            if (null == mSubBitrate) {
                mSubBitrate = new Bitrate(valuecode, (valuecode & 0x7FFFFFFF) / 1024, (((valuecode & 0x7FFFFFFF) / 1024) + "K"));
            }
        }

        mMainBitrate = null;
        valuecode = para.GetBitrate(0);
        if (mMainResolution != null && mMainResolution.getBitrates() != null) {
            for (Bitrate bitrate : mMainResolution.getBitrates()) {
                if (bitrate.getIndex() == valuecode) {
                    mMainBitrate = bitrate;
                    break;
                }
            }
        }

        // Unlike the frame rate, the main bitrate is never null after valued, because the same
        // fallback as for the sub stream applies.
        if (null == mMainBitrate) {
            mMainBitrate = new Bitrate(valuecode, (valuecode & 0x7FFFFFFF) / 1024, (((valuecode & 0x7FFFFFFF) / 1024) + "K"));
        }
    }

    public StreamPara getParam() {
        return mCurStreamParam;
    }

    /**
     * Any id other than 1 selects the main stream, so 0 and unexpected values alike return the
     * main entry.
     */
    public Resolution getResolution(int streamId) {
        return streamId == 1 ? mSubResolution : mMainResolution;
    }

    public FrameRate getFrameRate(int streamId) {
        return streamId == 1 ? mSubFrameRate : mMainFrameRate;
    }

    public Bitrate getBitrate(int streamId) {
        return streamId == 1 ? mSubBitrate : mMainBitrate;
    }

    public void setResolution(int streamId, int resId) {
        if (mCurStreamParam == null) return;
        mCurStreamParam.SetResolution(streamId, resId);
    }

    public void setFrameRate(int streamId, int frId) {
        if (mCurStreamParam == null) return;
        mCurStreamParam.SetFrameRate(streamId, frId);
    }

    public void setBitrate(int streamId, int bitRate) {
        if (mCurStreamParam == null) return;
        mCurStreamParam.SetBitrate(streamId, bitRate);
    }

    public boolean isGetCompressSucc() {
        return mGetCompressSucc;
    }

    public void setGetCompressSucc(boolean getCompressSucc) {
        this.mGetCompressSucc = getCompressSucc;
    }
}
