/*
 * Plays one sound at a time from a raw resource or a URL through the MediaPlayer held in the
 * field. Each play call first stops and releases the current player, then assigns a new one. URL
 * players start themselves once they are asynchronously prepared, while resource players are
 * started directly, and failures are only logged.
 */
package com.videogo.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.videogo.util.LogUtil;

public class PlaySoundImpl {
    public static final String TAG = "PlaySoundImpl";
    public MediaPlayer mediaPlayer;

    public PlaySoundImpl() {
        // Created eagerly so the field is non-null before the first play call, which releases this
        // player unused.
        mediaPlayer = newUrlPlayer();
    }

    /**
     * Builds a music-stream player whose prepared listener starts playback, so callers only set a
     * source and call prepareAsync.
     */
    private static MediaPlayer newUrlPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.d(TAG, "onPrepared");
                mp.start();
            }
        });
        return mediaPlayer;
    }

    public void playVoiceLocal(Context context, int resId) {
        stopPlayVoice();
        //初始化
        mediaPlayer = MediaPlayer.create(context, resId);
        // MediaPlayer.create hands back an already prepared player, or null on failure. A null
        // makes the next line throw, and the catch below logs that instead of propagating it.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
            mediaPlayer.start();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "播放器设置声音失败：" + e.getMessage());
        }
    }

    public void playVoiceUrl(String url) {
        LogUtil.d(TAG, "");
        // An empty or null url returns before stopPlayVoice, so a sound already playing keeps
        // going.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        stopPlayVoice();
        try {
            mediaPlayer = newUrlPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "播放器设置声音失败：" + e.getMessage());
        }
    }

    /**
     * 停止播放音频
     */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // Release runs whether or not the player was playing. The field is not cleared, so
                // each play method assigns a fresh player after calling this.
                mediaPlayer.release();
            } catch (Throwable e) {
                LogUtil.errorLog(TAG, "播放器设置声音失败：", e);
            }
        }
    }
}
