/*
 * Streams raw 16 kHz mono 16-bit PCM from a file path or an app asset to an AudioTrack, 1024 bytes
 * at a time, and can hand each chunk to a Callback as little-endian shorts. Both play methods
 * block the calling thread until the data ends, an error occurs, or another thread calls stopPlay,
 * which clears the volatile isPlaying flag checked on each loop pass. Errors are logged, not
 * thrown, and the finally block stops and releases the track and resets isPlaying.
 */
package com.oblatix.rhythm.record;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.oblatix.rhythm.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PlayerTools {

    public static final String TAG = "PlayerTools";

    public volatile boolean isPlaying = false;

    /**
     * Two bytes become one sample, low byte first, so bytes 0x34, 0x12 give 0x1234; an odd
     * trailing byte is dropped, so 5 bytes give 2 shorts.
     */
    public static short[] toShortArray(byte[] data) {
        if (data == null) return null;
        short[] shorts = new short[data.length / 2];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        return shorts;
    }

    /**
     * Swallows close errors so that cleanup in a finally block cannot replace the outcome of
     * playback.
     */
    private static void closeQuietly(InputStream in) {
        if (null == in) return;
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    public void playRecord(String fileName, Callback callback) {
        final File file = new File(fileName);
        AudioTrack audioTrack = null;
        FileInputStream fileInputStream = null;
        try {
            // Read the file
            fileInputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);
            // Minimum cache size
            int minBufferSize = 1024;
            // MODE_STREAM takes data through write() as it is read; the 1024-byte track buffer
            // matches the size of tempBuffer.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    16000,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
            audioTrack.play();
            byte[] tempBuffer = new byte[minBufferSize];
            isPlaying = true;
            int readSize;
            // The read runs before isPlaying is tested, so after stopPlay one more chunk is read
            // and then dropped without being written.
            while (-1 != (readSize = bufferedInputStream.read(tempBuffer)) && isPlaying) {
                audioTrack.write(tempBuffer, 0, readSize);
                if (null != callback) {
                    // The callback receives the whole 1024-byte tempBuffer as 512 shorts, with
                    // length 512.
                    callback.onReceive(toShortArray(tempBuffer), tempBuffer.length / 2);
                }
            }
            dataInputStream.close();
            LogUtil.d(TAG, "播放结束");
        } catch (Throwable t) {
            LogUtil.e(TAG, "播放失败", t);
        } finally {
            // Closing the underlying stream here also covers the paths that leave the try block
            // before dataInputStream.close() runs.
            closeQuietly(fileInputStream);
            if (null != audioTrack) {
                audioTrack.stop();
                audioTrack.release();
            }
            isPlaying = false;
        }
    }

    /**
     * Same flow as playRecord, but the bytes come from the app's assets through the context's
     * AssetManager instead of the file system.
     */
    public void playRecordFromAssets(String fileName, Context context, Callback callback) {
        AudioTrack audioTrack = null;
        InputStream inputStream = null;
        try {
            // Read the file
            inputStream = context.getResources().getAssets().open(fileName);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);
            // Minimum cache size
            int minBufferSize = 1024;
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    16000,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
            audioTrack.play();
            byte[] tempBuffer = new byte[minBufferSize];
            isPlaying = true;
            int readSize;
            while (-1 != (readSize = bufferedInputStream.read(tempBuffer)) && isPlaying) {
                audioTrack.write(tempBuffer, 0, readSize);
                if (null != callback) {
                    callback.onReceive(toShortArray(tempBuffer), tempBuffer.length / 2);
                }
            }
            dataInputStream.close();
            LogUtil.d(TAG, "播放结束");
        } catch (Throwable t) {
            LogUtil.e(TAG, "播放失败", t);
        } finally {
            closeQuietly(inputStream);
            if (null != audioTrack) {
                audioTrack.stop();
                audioTrack.release();
            }
            isPlaying = false;
        }
    }

    /**
     * Only asks for a stop; the playing thread sees the flag on its next loop check and does the
     * cleanup itself.
     */
    public void stopPlay() {
        isPlaying = false;
    }

    /**
     * Called on the playing thread for each chunk, after that chunk has been written to the track.
     */
    public interface Callback {
        void onReceive(short[] data, int length);
    }
}
