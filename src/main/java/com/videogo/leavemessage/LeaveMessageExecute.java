package com.videogo.leavemessage;

import android.os.Handler;

import com.ez.stream.SystemTransformSim;
import com.mediaplayer.audio.AudioEngine;

import java.io.FileOutputStream;

/**
 * The state of one running job on a leave message (play, record, upload, download, save, delete):
 * LeaveMessageHelper keeps one per message id while the job runs, and its player writes into it.
 */
public class LeaveMessageExecute {

    /** The message the job works on. */
    public LeaveMessageItem leaveMessageItem;

    /** Where the job reports its results; null once the job is cancelled. */
    public Handler handler;

    /** True while the job runs; the job stops when it is set false. */
    public boolean mExcuting;

    /** The player's decoding port, -1 while none is open. */
    public int playPort = -1;

    /** The talk engine of a voice job. */
    public AudioEngine audioEngine;

    /** The player that plays, uploads or downloads the message. */
    public ILeaveMediaPlayer leaveMessagePlayer;

    /** The view that shows a video (a SurfaceHolder or a SurfaceTexture). */
    public Object playSurface;

    /** Turns the downloaded stream into a file. */
    public SystemTransformSim systemTransform;

    /** The file a download is written to. */
    public FileOutputStream outLeaveMessageFile;

    /** The device's password for an encrypted message. */
    public String password;

    /** Bytes received by the running download. */
    public int flowSize;

    /** Number of reads of the running download. */
    public int readCount;

    /** True once the download has ended. */
    public boolean downloadOver;

    /** True once the first picture of the video was shown. */
    public boolean displayed;

    /** True while the received stream is also saved as a file. */
    public boolean saveLeaveMessage;

    /** True when a local file is played rather than the cloud stream. */
    public boolean isPlayFile;
}
