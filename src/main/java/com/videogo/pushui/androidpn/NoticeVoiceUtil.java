/*
 * Holds at most one MediaPlayer in a static field, and every sound goes through start, which stops
 * and releases the previous player first. A ringtone loops until stop; a resource sound plays once
 * and releases itself on completion. The public methods lock the class, and so does the completion
 * listener.
 */
package com.videogo.pushui.androidpn;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.videogo.util.LogUtil;

/**
 * 提示音播放：同一时间只播放一个声音，新的播放先停止旧的
 */
public class NoticeVoiceUtil {
    private static final String TAG = "NoticeVoiceUtil";

    private static MediaPlayer sPlayer;

    /** 正在响铃的房间，同一房间重复通知不重新开始 */
    private static String sRoomId;

    /**
     * 来电（房间）响铃：循环播放系统铃声，直到 stop
     */
    public static synchronized void play(Context context, String roomId) {
        // A repeat notice for the room that is already ringing keeps the ring going rather than
        // restarting it.
        if (sPlayer != null && roomId != null && roomId.equals(sRoomId)) {
            return;
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        start(uri == null ? null : MediaPlayer.create(context, uri), true);
        // The room is kept only if a player started, so after a failed create the same room can
        // try again.
        sRoomId = sPlayer == null ? null : roomId;
    }

    /**
     * 播放一次资源中的声音
     */
    public static synchronized void play(Context context, int resource) {
        start(MediaPlayer.create(context, resource), false);
        sRoomId = null;
    }

    public static synchronized void stop() {
        sRoomId = null;
        if (sPlayer != null) {
            try {
                sPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtil.e(TAG, "stop", e);
            }
            sPlayer.release();
            sPlayer = null;
        }
    }

    private static void start(MediaPlayer player, boolean looping) {
        stop();
        if (player == null) {
            LogUtil.d(TAG, "no sound to play");
            return;
        }
        sPlayer = player;
        player.setLooping(looping);
        if (!looping) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (NoticeVoiceUtil.class) {
                        // Clears the field only if it still holds this player, so a newer sound
                        // started in the meantime is not lost.
                        if (sPlayer == mp) {
                            sPlayer = null;
                        }
                    }
                    mp.release();
                }
            });
        }
        player.start();
    }
}
