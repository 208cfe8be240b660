/*
 * Lists the playback speeds a user can pick. Each pairs a float multiplier for the app, an int
 * code for the player and a label for display, and the enum reports speed choices as statistics
 * events.
 */
package com.videogo.remoteplayback;

import android.content.Context;

import com.videogo.stat.HikStat;

public enum PlaybackSpeedEnum {
    /**
     * Player codes interleave: slower rates get odd codes (1/2 is 3, 1/16 is 9), faster rates get
     * even codes (2 is 2, 32 is 10), and normal speed is 1.
     */
    PLAY_RATE_1_16(1.0f / 16, 9, "1/16"),
    PLAY_RATE_1_8(1.0f / 8, 7, "1/8"),
    PLAY_RATE_1_4(1.0f / 4, 5, "1/4"),
    PLAY_RATE_1_2(1.0f / 2, 3, "1/2"),
    PLAY_RATE_0(1, 1, "1"),
    PLAY_RATE_2(2, 2, "2"),
    PLAY_RATE_4(4, 4, "4"),
    PLAY_RATE_8(8, 6, "8"),
    PLAY_RATE_16(16, 8, "16"),
    PLAY_RATE_32(32, 10, "32");

    public float mAppPlayRate;
    public int mEzPlayRate;
    public String mPlayRateStr;

    PlaybackSpeedEnum(float appPlayRate, int ezPlayRate, String playRateStr) {
        this.mAppPlayRate = appPlayRate;
        this.mEzPlayRate = ezPlayRate;
        this.mPlayRateStr = playRateStr;
    }

    /**
     * Compares player codes, not multipliers, so the result follows code order: PLAY_RATE_8 (6)
     * against PLAY_RATE_4 (4) gives true, and equal rates give false.
     */
    public boolean compareSpeedTo(PlaybackSpeedEnum otherRate) {
        return this.getEzPlayRate() > otherRate.getEzPlayRate();
    }


    public float getAppPlayRate() {
        return mAppPlayRate;
    }

    public int getEzPlayRate() {
        return mEzPlayRate;
    }

    public String getPlayRateStr() {
        return mPlayRateStr;
    }

    // Reports a statistics event for the rate, chosen by tap (selected) or by slide
    public void setPlayRateDclog(Context context, boolean selected) {
        // Only six rates send an event. PLAY_RATE_32 sends only when selected and PLAY_RATE_1_8
        // only when not selected, while 1/16, 1/4, 1/2 and 2 send nothing.
        switch (this) {
            case PLAY_RATE_0:
                if (selected) {
                    HikStat.onEvent(context, 13098, null);
                } else {
                    HikStat.onEvent(context, 13105, null);
                }
                break;
            case PLAY_RATE_4:
                if (selected) {
                    HikStat.onEvent(context, 13099, null);
                } else {
                    HikStat.onEvent(context, 13106, null);
                }
                break;
            case PLAY_RATE_8:
                if (selected) {
                    HikStat.onEvent(context, 13100, null);
                } else {
                    HikStat.onEvent(context, 13107, null);
                }
                break;
            case PLAY_RATE_16:
                if (selected) {
                    HikStat.onEvent(context, 13101, null);
                } else {
                    HikStat.onEvent(context, 13108, null);
                }
                break;
            case PLAY_RATE_32:
                if (selected) {
                    HikStat.onEvent(context, 13102, null);
                }
                break;
            case PLAY_RATE_1_8:
                if (!selected) {
                    HikStat.onEvent(context, 13104, null);
                }
                break;
        }
    }
}
