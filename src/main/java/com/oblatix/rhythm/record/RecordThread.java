/*
 * Captures 16 kHz mono 16-bit microphone audio on its own thread in 1024-byte reads and passes
 * each block as shorts to the current Callback. It can also append the raw bytes to a timestamped
 * .pcm file on external storage. setSavePcm opens that output stream and sets recordPCMFile, which
 * run checks on every block. stopRecord or release end the loop through volatile flags, and run
 * then closes the file and releases the recorder on the recording thread.
 */
package com.oblatix.rhythm.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import com.oblatix.rhythm.BytesUtils;
import com.oblatix.rhythm.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordThread extends Thread {

    public static final String TAG = "RecordThread";

    public static final int frequency = 16000;
    public static final int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
    public static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    public DataOutputStream mDataOutputStream;
    public String mFileName;
    public boolean recordPCMFile = false;

    public volatile boolean isRunning = false;

    public volatile boolean isDestroy = false;

    /**
     * Can be replaced from another thread at any time; run reads it once per block.
     */
    public Callback callback;

    public RecordThread() {
        this(null);
    }

    public RecordThread(Callback cb) {
        super();
        callback = cb;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSavePcm(boolean saveFile) {
        this.recordPCMFile = saveFile;
        if (recordPCMFile) {
            // The name carries the current time in milliseconds, so each call normally makes a new
            // file; a file already at that path is deleted first.
            mFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AudioRecord_" + System.currentTimeMillis() + ".pcm";
            File file = new File(mFileName);
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                mDataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            } catch (IOException e) {
                e.printStackTrace();
                // If the file cannot be opened, saving is switched off so run does not write to a
                // stream that was never created.
                recordPCMFile = false;
            }
        }
    }

    public void release() {
        stopRecord();
        setCallback(null);
    }

    @Override
    public void run() {
        int bufferSize = 1024;
        // 1024 bytes serve as both the recorder buffer and the block per read: 512 samples, or 32
        // ms at 16 kHz.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration, audioEncoding, bufferSize);
        byte[] tempBuffer = new byte[bufferSize];
        audioRecord.startRecording();
        isRunning = true;
        while (isRunning && !isDestroy) {
            audioRecord.read(tempBuffer, 0, bufferSize);
            if (recordPCMFile) {
                // Each byte goes through the buffered stream; an I/O error is logged for that byte
                // and recording goes on.
                for (int i = 0; i < tempBuffer.length; i++) {
                    try {
                        mDataOutputStream.write(tempBuffer[i]);
                    } catch (IOException e) {
                        LogUtil.e(TAG, e.getMessage(), e);
                    }
                }
            }
            short[] shorts = BytesUtils.toShortArray(tempBuffer);
            // Local copy so a concurrent setCallback(null) cannot null it between check and call
            Callback callback = this.callback;
            if (null != callback) {
                callback.onReceive(shorts, shorts.length);
            }
        }
        // Reached only after the loop ends, so closing the file and stopping the recorder happen
        // on this thread.
        try {
            if (mDataOutputStream != null) {
                mDataOutputStream.close();
            }
            audioRecord.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
        audioRecord.release();
    }

    /**
     * The loop exits after its current read; isDestroy is never reset, so this thread cannot
     * resume recording.
     */
    public void stopRecord() {
        isDestroy = true;
        isRunning = false;
    }

    public interface Callback {
        void onReceive(short[] data, int length);
    }
}
