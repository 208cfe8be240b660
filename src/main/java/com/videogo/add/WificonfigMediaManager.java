package com.videogo.add;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.videogo.util.LogUtil;

/**
 * Plays the spoken guide of a device-adding step: a guide whose address the device configuration
 * gives (streamed, played once prepared) or a prompt packed with the app. Only one sound plays
 * at a time; a new one stops the previous, and stopPlayVoice releases the player.
 */
public class WificonfigMediaManager {

    private static final String TAG = "WificonfigMediaManager";

    private MediaPlayer mMediaPlayer;

    /**
     * Streams the guide at url; an empty url plays nothing.
     */
    public void playVoiceGuide(String url) {
        stopPlayVoice();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            final MediaPlayer player = new MediaPlayer();
            mMediaPlayer = player;
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mMediaPlayer == mp) {
                        mp.start();
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "playVoiceGuide fail: " + url, e);
            stopPlayVoice();
        }
    }

    /**
     * Plays the raw resource resId of the app.
     */
    public void playVoiceLocal(Context context, int resId) {
        stopPlayVoice();
        try {
            mMediaPlayer = MediaPlayer.create(context, resId);
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "playVoiceLocal fail", e);
            stopPlayVoice();
        }
    }

    public void stopPlayVoice() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
