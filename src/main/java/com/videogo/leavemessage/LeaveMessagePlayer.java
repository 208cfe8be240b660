/*
 * Abstract base for playing leave messages through a shared player library, either from a local
 * file or from a stream fed with an initial header buffer. All methods share one
 * LeaveMessageExecute, installed by setLeaveMessageInfo; it holds the port, surface, handler,
 * password and the mExcuting flag. Starting a playback takes a port, opens the source, binds the
 * surface and reports to the handler. startVideoPlay then blocks until a stop method or the
 * play-end callback clears mExcuting, and then releases the port. The getters return -1 while no
 * port is held.
 */
package com.videogo.leavemessage;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.ez.stream.SystemTransformSim;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.main.AppManager;
import com.videogo.player.StreamClientManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.PlayUtils;

import java.io.File;
import java.util.Calendar;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

/**
 * Subclasses supply the cloud playback, pause, resume, download and upload methods; this class
 * holds the port handling, the callbacks and the position and size queries they can rely on.
 */
public abstract class LeaveMessagePlayer implements ILeaveMediaPlayer {
    public static final String TAG = "LeaveMessagePlayer";
    /**
     * Fetched once in the constructor from StreamClientManager, so every instance uses the player
     * that manager hands out.
     */
    public Player mPlaySDK = null;
    public Context mContext = null;
    public AppManager mAppManager = null;
    public LocalInfo mLocalInfo = null;
    /**
     * Registered on a port only when a stream is opened; closePlayer clears it again when it
     * closes a stream.
     */
    public PlayerCallBack.PlayerDisplayCB mPlayerDisplayCB = null;

    /**
     * SDK播放结束回调
     */
    public PlayerCallBack.PlayerPlayEndCB mPlayerPlayEndCB = null;

    // 播放镜头状态信息传递
    public LeaveMessageExecute mLeaveMessageExecute = null;

    /* 2097152 = 1024 * 1024 * 2*/
    public static final int PLAYBUF_SIZE = 2097152;

    /**
     * Cached and reused across calls so getOSDTime can still return the last known time when the
     * player cannot report one; null until the first successful read.
     */
    public Calendar mOSDTime = null;

    /**
     * Both SDK init steps run here, so mPlaySDK and the callbacks are ready before any start
     * method; mLeaveMessageExecute is still null until setLeaveMessageInfo is called.
     */
    public LeaveMessagePlayer(Context context) {
        this.mContext = context;
        mAppManager = AppManager.getInstance();
        mLocalInfo = LocalInfo.getInstance();
        initSDKInstance();
        initSDKCallback();
    }

    /**
     * 关闭播放
     *
     * @param colseFlag true 关闭文件，false 关闭流
     */
    private void closePlayer(boolean colseFlag) {
        if (mLeaveMessageExecute != null && mLeaveMessageExecute.leaveMessageItem != null)
            LogUtil.infoLog(TAG, "closePlayer: " + mLeaveMessageExecute.leaveMessageItem.getLeaveMessage().getMessageId());
        // Does nothing without a live port, so it is safe to call twice; the port is set back to
        // -1 at the end of the first call.
        if (mLeaveMessageExecute != null && mLeaveMessageExecute.playPort != -1 && mPlaySDK != null) {
            LogUtil.infoLog(TAG, "closePlayer start:" + colseFlag + ", playSurface:"
                    + mLeaveMessageExecute.playSurface);
            // The display callback is only removed when closing a stream, matching
            // openPlayerStream, which is where it is installed.
            if(!colseFlag){
                mPlaySDK.setDisplayCB(mLeaveMessageExecute.playPort, null);
            }
            // A failed stop is only logged; closing and freeing the port still run so the port is
            // not left allocated.
            if (!mPlaySDK.stop(mLeaveMessageExecute.playPort)) {
                LogUtil.debugLog(TAG, "closePlayer stop fail:" + 320000 + mPlaySDK.getLastError(mLeaveMessageExecute.playPort));
            }
            if (colseFlag) {
                mPlaySDK.closeFile(mLeaveMessageExecute.playPort);
            } else {
                mPlaySDK.closeStream(mLeaveMessageExecute.playPort);
            }

            if (!mPlaySDK.freePort(mLeaveMessageExecute.playPort)) {
                LogUtil.debugLog(TAG, "closePlayer freePort fail:" + 320000 + mPlaySDK.getLastError(mLeaveMessageExecute.playPort));
            }
            // Marking the port as -1 makes setPlaySurface and the getters treat the player as
            // closed.
            mLeaveMessageExecute.playPort = -1;
        }
    }

    /**
     * Stops the converter before releasing it, then drops the reference so openStreamConvert will
     * create a fresh one next time.
     */
    private void closeStreamConvert() {
        if (null != mLeaveMessageExecute.systemTransform) {
            mLeaveMessageExecute.systemTransform.stop();
            mLeaveMessageExecute.systemTransform.release();
            mLeaveMessageExecute.systemTransform = null;
        }
    }

    /**
     * 初始化SDK播放回调
     */
    private void initSDKCallback() {
        // Fires for every decoded frame, but the displayed flag limits the handler to one
        // MSG_PLAY_STREAM_DISPLAY per playback, sent on the first frame only while the playback is
        // still executing.
        mPlayerDisplayCB = new PlayerCallBack.PlayerDisplayCB() {

            @Override
            public void onDisplay(int arg0, byte[] arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7) {
                if (mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting) {
                    if (!mLeaveMessageExecute.displayed) {
                        mLeaveMessageExecute.displayed = true;
                        sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_STREAM_DISPLAY, 0, mLeaveMessageExecute.leaveMessageItem);
                    }
                }
            }
        };

        // Clearing mExcuting here is what lets the wait loop in startVideoPlay end when a file
        // reaches its end; it only happens while a handler is set.
        mPlayerPlayEndCB = new PlayerCallBack.PlayerPlayEndCB() {

            @Override
            public void onPlayEnd(int arg0) {
                if (mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting) {
                    if (null != mLeaveMessageExecute.handler) {
                        mLeaveMessageExecute.mExcuting = false;
                    }
                }
            }
        };
    }

    /**
     * 初始化SDK
     */
    private void initSDKInstance() {
        mPlaySDK = StreamClientManager.getInstance().getPlayer();
    }

    /**
     * 开始播放本地文件
     *
     * @throws BaseException
     */
    @Override
    public void startVideoPlay(String fileName) throws BaseException {
        String tag = "startVideoPlay";
        LogUtil.infoLog(TAG, tag);
        // setLeaveMessageInfo must have been called first, otherwise nothing can be started.
        if (mLeaveMessageExecute == null) {
            throw new InnerException("LeaveMessageExecute is null", 400001);
        }
        // 播放库获取数据端口
        int port = mPlaySDK.getPort();
        // 错误信息
        int errorCode = 0;
        // A port of -1 means the player has none free; the executing flag is reset so callers do
        // not wait on a playback that never began.
        if (-1 == port) {
            mLeaveMessageExecute.mExcuting = false;
            throw new PlaySDKException("getPort fail", 329998);
        }
        // 记录播放端口
        mLeaveMessageExecute.playPort = port;

        // The short-circuit order matters: the end callback is set before the file opens, and play
        // only runs if openFile succeeded; the first failure skips the rest.
        if (!mPlaySDK.setFileEndCB(mLeaveMessageExecute.playPort, mPlayerPlayEndCB) || !mPlaySDK.openFile(mLeaveMessageExecute.playPort, fileName)
                || !play(mLeaveMessageExecute.playPort, mLeaveMessageExecute.playSurface)) {
            // On any start failure the local file is deleted, so a broken file is not replayed; a
            // failed delete is only logged.
            File file = new File(fileName);
            if (!file.delete()) {
                LogUtil.infoLog(TAG, "startPlayLeaveVideo: delete file fail");
            }
            mLeaveMessageExecute.leaveMessageItem.setItemStatus(4);
            // 启动播放失败，重置是否播放标志
            mLeaveMessageExecute.mExcuting = false;
            // The player's last error is offset into this class's range, e.g. a library error of 5
            // becomes 320005. The error is read before closePlayer frees the port.
            errorCode = 320000 + mPlaySDK.getLastError(mLeaveMessageExecute.playPort);
            closePlayer(true);
            throw new PlaySDKException("openFile fail", errorCode);
        } else {
            // A sound failure is not fatal; the video keeps playing and only the error is logged.
            if (!mPlaySDK.playSound(mLeaveMessageExecute.playPort)) {
                errorCode = mPlaySDK.getLastError(mLeaveMessageExecute.playPort);
                LogUtil.infoLog(TAG, "startPlayLeaveVideo: playSound fail:" + errorCode);
            }
        }

        sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_FILE_START, 0, mLeaveMessageExecute.leaveMessageItem);

        // 循环等待，主要为了等待是否停止播放
        while (mLeaveMessageExecute.mExcuting) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The port is released by the thread that started playback, after the loop ends, not by
        // the stop call.
        closePlayer(true);
    }

    /**
     * 停止当前播放
     */
    @Override
    public void stopVideoPlay() {
        String tag = "stopVideoPlay";
        LogUtil.infoLog(TAG, tag);
        if (mLeaveMessageExecute != null) {
            // Only clears the flag; the actual stop and port release happen in startVideoPlay once
            // its wait loop sees it.
            mLeaveMessageExecute.mExcuting = false;
            if (mPlaySDK != null) {
                if (!mPlaySDK.stopSound()) {
                    int errorCode = mPlaySDK.getLastError(mLeaveMessageExecute.playPort);
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo: playSound fail:" + errorCode);
                }
            }
        }
        // Passing null to setPlaySurface detaches the video window from the port while the port is
        // still open.
        LogUtil.infoLog(TAG, "stopVideoPlay: setVideoWindow start");
        // 关闭显示
        setPlaySurface(null);
    }


    /**
     * 设置播放界面
     *
     * @param playSurface
     */
    @Override
    public void setPlaySurface(SurfaceHolder playSurface) {
        // Without an open port there is nothing to bind, so the call is ignored rather than
        // failing.
        if (mPlaySDK == null || mLeaveMessageExecute == null
                || mLeaveMessageExecute.playPort == -1) {
            return;
        }
        if (!mPlaySDK.setVideoWindow(mLeaveMessageExecute.playPort, 0, playSurface)) {
            LogUtil.infoLog(TAG, "stopAllPlayLeave: setVideoWindow fail");
        }
    }

    @Override
    public void setPlaySurfaceEx(SurfaceTexture surfaceTexture) {
        if (mPlaySDK == null || mLeaveMessageExecute == null
                || mLeaveMessageExecute.playPort == -1) {
            return;
        }
        // Same as setPlaySurface but for a SurfaceTexture, using the player's Ex variant.
        if (!mPlaySDK.setVideoWindowEx(mLeaveMessageExecute.playPort, 0, surfaceTexture)) {
            LogUtil.infoLog(TAG, "stopAllPlayLeave: setVideoWindow fail");
        }
    }

    private boolean openStreamConvert(byte[] buffer, int size) {
        // Needs mounted external storage; the output file is the leave message folder plus the
        // message id.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return false;
        }
        String leaveMessageFolderName = LeaveMessageManager.getLeaveMessageFolderName();
        String leaveMessageFile = leaveMessageFolderName + "/"
                + mLeaveMessageExecute.leaveMessageItem.getLeaveMessage().getMessageId();
        // A converter already present is reused, so only the first buffer creates one from the
        // header built out of the buffer.
        if (null == mLeaveMessageExecute.systemTransform) {
            // 创建与headData对应的的视频转换Header
            byte[] head = PlayUtils.getHeaderForRecording(2, buffer);
            mLeaveMessageExecute.systemTransform = SystemTransformSim.create(head,size,
                    2, leaveMessageFile);
            if (null == mLeaveMessageExecute.systemTransform) {
                LogUtil.debugLog(TAG, "StreamConvert Create failed!");
                return false;
            }
            String password = mLeaveMessageExecute.password;
            if(password == null){
                password = null;
            }
            // A nonzero start result counts as failure: the converter is released and cleared, and
            // any partial output file is removed so a later call starts over.
            if (0 != mLeaveMessageExecute.systemTransform.start(password)) {
                mLeaveMessageExecute.systemTransform.release();
                mLeaveMessageExecute.systemTransform = null;
                LogUtil.debugLog(TAG, "StreamConvert start failed");
                File file = new File(leaveMessageFile);
                if(file.exists()){
                    if (!file.delete()) {
                        LogUtil.infoLog(TAG, "deleteLeaveMessage: delete file fail");
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the player in stream mode, with the given buffer as the initial data and a source
     * buffer of PLAYBUF_SIZE.
     */
    private boolean openPlayerStream(byte[] buffer, int size) {
        String tag = "downloadAndPlayLeaveVideo";
        // 错误信息
        int errorCode = 0;
        if (mPlaySDK == null || mLeaveMessageExecute.playSurface == null) {
            return false;
        }
        // 播放库获取数据端口
        int port = mPlaySDK.getPort();
        if (-1 == port) {
            return false;
        }
        // 记录播放端口
        mLeaveMessageExecute.playPort = port;
        // The key length is given in bits, so an 8-byte password passes 64.
        if (mLeaveMessageExecute.password != null) {
            byte[] pwd = mLeaveMessageExecute.password.getBytes();
            LogUtil.debugLog(TAG, tag + " PlaySDK.setSecretKey");
            if (!mPlaySDK.setSecretKey(mLeaveMessageExecute.playPort, 1, pwd, pwd.length * 8)) {
                closePlayer(true);
                return false;
            }
        }

        // Each step runs only if the one before it succeeded; any failure frees the port and
        // returns false without sending a message.
        if (!mPlaySDK.setStreamOpenMode(mLeaveMessageExecute.playPort, 1)
                || !mPlaySDK.openStream(mLeaveMessageExecute.playPort, buffer, size, PLAYBUF_SIZE)
                || !mPlaySDK.setDisplayCB(mLeaveMessageExecute.playPort, mPlayerDisplayCB)
                || !play(mLeaveMessageExecute.playPort, mLeaveMessageExecute.playSurface)) {
            closePlayer(true);
            return false;
        } else {
            if (!mPlaySDK.playSound(mLeaveMessageExecute.playPort)) {
                errorCode = mPlaySDK.getLastError(mLeaveMessageExecute.playPort);
                LogUtil.infoLog(TAG, tag + ": playSound fail:" + errorCode);
            }
        }
        // MSG_PLAY_STREAM_START is sent only after play succeeded; the first decoded frame later
        // triggers MSG_PLAY_STREAM_DISPLAY.
        sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_STREAM_START, 0, mLeaveMessageExecute.leaveMessageItem);
        return true;
    }

    /**
     * Same sequence as the overload above, but it reads the port, surface, password and handler
     * from the given execute object instead of the field.
     */
    private boolean openPlayerStream(LeaveMessageExecute leaveMessageExecute, byte buffer[], int size) {
        String tag = "downloadAndPlayLeaveVideo";
        // 错误信息
        int errorCode = 0;
        if (mPlaySDK == null || leaveMessageExecute.playSurface == null) {
            return false;
        }
        // 播放库获取数据端口
        int port = mPlaySDK.getPort();
        if (-1 == port) {
            return false;
        }
        // 记录播放端口
        leaveMessageExecute.playPort = port;
        if (leaveMessageExecute.password != null) {
            byte[] pwd = leaveMessageExecute.password.getBytes();
            LogUtil.debugLog(TAG, tag + " PlaySDK.setSecretKey");
            if (!mPlaySDK.setSecretKey(leaveMessageExecute.playPort, 1, pwd, pwd.length * 8)) {
                closePlayer(true);
                return false;
            }
        }
        if (!mPlaySDK.setStreamOpenMode(leaveMessageExecute.playPort, 1)
                || !mPlaySDK.openStream(leaveMessageExecute.playPort, buffer, size, PLAYBUF_SIZE)
                || !mPlaySDK.setDisplayCB(leaveMessageExecute.playPort, mPlayerDisplayCB)
                || !play(leaveMessageExecute.playPort, leaveMessageExecute.playSurface)) {
            closePlayer(true);
            return false;
        } else {
            if (!mPlaySDK.playSound(leaveMessageExecute.playPort)) {
                errorCode = mPlaySDK.getLastError(leaveMessageExecute.playPort);
                LogUtil.infoLog(TAG, tag + ": playSound fail:" + errorCode);
            }
        }
        sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_STREAM_START, 0, leaveMessageExecute.leaveMessageItem);
        return true;
    }

    /**
     * Chooses playEx or play by the surface's runtime type; any other object, null included,
     * leaves result false, and the callers treat that as a start failure.
     */
    private boolean play(int port, Object playSurface) {
        boolean result = false;
        if (playSurface instanceof SurfaceTexture) {
            result = mPlaySDK.playEx(port, (SurfaceTexture) playSurface);
        } else if (playSurface instanceof SurfaceHolder) {
            result = mPlaySDK.play(port, (SurfaceHolder) playSurface);
        }
        return result;
    }

    @Override
    public abstract void startCloudVideoPlay() throws BaseException;

    /**
     * Unlike stopVideoPlay, sound is stopped only while a playback is executing, but the video
     * window is detached in every case.
     */
    @Override
    public void stopCloudVideoPlay() {
        if (mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting) {
            mLeaveMessageExecute.mExcuting = false;
            if (mPlaySDK != null) {
                if (!mPlaySDK.stopSound()) {
                    int errorCode = mPlaySDK.getLastError(mLeaveMessageExecute.playPort);
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo: playSound fail:" + errorCode);
                }
            }
        }
        LogUtil.infoLog(TAG, "stopCloudVideoPlay: setVideoWindow start");
        // 关闭显示
        setPlaySurface(null);
    }

    @Override
    public abstract void pausePlay() throws BaseException;

    @Override
    public abstract void resumePlay() throws BaseException;


    @Override
    public int getSourceBufferRemain() {
        int ret = -1;
        // Returns -1 when no port is open, so callers can tell that apart from an empty buffer.
        if (mPlaySDK == null || mLeaveMessageExecute == null || mLeaveMessageExecute.playPort < 0) {
            return ret;
        }
        return mPlaySDK.getSourceBufferRemain(mLeaveMessageExecute.playPort);

    }

    /**
     * Ratio is height over width: a 1280 by 720 picture gives 0.5625. If the size cannot be read,
     * 0.75 is returned; -1 means no port.
     */
    @Override
    public double getVideoRatio() {
        double ret = -1;
        if (mPlaySDK == null || mLeaveMessageExecute == null || mLeaveMessageExecute.playPort < 0) {
            return ret;
        }
        Player.MPInteger width = new Player.MPInteger();
        Player.MPInteger height = new Player.MPInteger();
        if (!mPlaySDK.getPictureSize(mLeaveMessageExecute.playPort, width, height)) {
            int errorCode = mPlaySDK.getLastError(mLeaveMessageExecute.playPort) + 320000;
            LogUtil.infoLog(TAG, "play sdk get Video Ratio, error code:" + errorCode);
            return 0.75;
        }
        ret = (double) height.value / width.value;
        return ret;
    }

    /**
     * These overloads fill arg2 with 0 and the bundle with null, then all end in the six-argument
     * form.
     */
    private void sendMessage(Handler handler, int what, int arg1, Object obj) {
        sendMessage(handler, what, arg1, 0, obj);
    }

    private void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
        sendMessage(handler, what, arg1, arg2, obj, null);
    }

    private void sendMessage(Handler handler, int what, int arg1, Object obj, Bundle bundle) {
        sendMessage(handler, what, arg1, 0, obj, bundle);
    }

    private void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj, Bundle bundle) {
        // A null handler silently drops the event, so playback works without a listener.
        if (handler == null) {
            return;
        }

        Message msg = handler.obtainMessage();

        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        msg.setData(bundle);

        handler.sendMessage(msg);
    }


    @Override
    public Calendar getOSDTime() {
        // Reads the stream time from the player into the cached Calendar. The library month is
        // one-based while Calendar's is zero-based, so a reported month of 3 is stored as 2
        // (March).
        if (mPlaySDK != null && mLeaveMessageExecute != null && mLeaveMessageExecute.playPort >= 0) {
            Player.MPSystemTime mpstime = new Player.MPSystemTime();
            boolean returnValue = mPlaySDK.getSystemTime(mLeaveMessageExecute.playPort, mpstime);
            if (!returnValue) {
                // On a failed read, or without a port, the last cached time is returned, which is
                // null if none was ever read.
                return mOSDTime;
            }
            if (mOSDTime == null) {
                mOSDTime = Calendar.getInstance();
            }
            mOSDTime.set(mpstime.year, mpstime.month - 1, mpstime.day, mpstime.hour,
                    mpstime.min, mpstime.sec);
            return mOSDTime;
        } else {
            return mOSDTime;
        }
    }

    @Override
    public abstract void startDownloadCloud(File file) throws BaseException;

    /**
     * The stop methods for download, upload and voice only clear mExcuting; any work that checks
     * that flag is what actually stops.
     */
    @Override
    public void stopDownloadCloud() {
        if (mLeaveMessageExecute != null) {
            mLeaveMessageExecute.mExcuting = false;
        }
    }

    @Override
    public abstract void startUploadCloud(File file) throws BaseException;

    @Override
    public void stopUploadCloud() {
        if (mLeaveMessageExecute != null) {
            mLeaveMessageExecute.mExcuting = false;
        }
    }

    @Override
    public abstract void startCloudVoicePlay() throws BaseException;

    @Override
    public void stopCloudVoicePlay() {
        if (mLeaveMessageExecute != null) {
            mLeaveMessageExecute.mExcuting = false;
        }
    }

    /**
     * Played time from the player, or -1 when no port is open.
     */
    @Override
    public int getPlayTime() {
        if (mPlaySDK != null && mLeaveMessageExecute!= null && mLeaveMessageExecute.playPort >= 0) {
            return mPlaySDK.getPlayedTime(mLeaveMessageExecute.playPort);
        }
        return -1;
    }

    /**
     * File length as reported by the player for the open port, or -1 when no port is open.
     */
    @Override
    public long getFileTime() {
        if (mPlaySDK != null && mLeaveMessageExecute!= null && mLeaveMessageExecute.playPort >= 0) {
            return mPlaySDK.getFileTime(mLeaveMessageExecute.playPort);
        }
        return -1;
    }

    /**
     * Replaces the shared state every other method reads; it has to be set before any start method
     * and is not reset here.
     */
    @Override
    public void setLeaveMessageInfo(LeaveMessageExecute leaveMessageExecute) {
        this.mLeaveMessageExecute = leaveMessageExecute;
    }
}
