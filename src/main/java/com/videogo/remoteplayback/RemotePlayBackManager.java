/*
 * Holds one remote playback session around a MediaPlayback: the camera, device, channel, file
 * search and chosen file live here, and nearly every call is passed straight to the player.
 * setCameraInfo, setFileInfo and setHandler keep their values and also hand them on, so this class
 * and the player see the same session. Capture and record need setCameraInfo first, because
 * albumPaths builds the album file and thumbnail from the camera and device. The player fills
 * those files, they are deleted when it throws, and an album database row is written when it
 * succeeds. setStreamFlow adds the player's stream flow to the app-wide traffic counters.
 */
package com.videogo.remoteplayback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.fecplay.FecMediaPlayer;
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.local.DatabaseUtil;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.player.PlayState;
import com.videogo.report.playback.PlayBackReportInfo;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One remote (cloud or SD card) playback session: the camera it plays, the searched records and the
 * file being played, around one MediaPlayback (and a FecMediaPlayer for fisheye correction). The
 * RemotePlayBackHelper runs its start, pause, seek and capture tasks off the UI thread; the player
 * reports to the handler.
 */
public class RemotePlayBackManager implements IRemotePlayBackManager {
    /**
     * Log tag used when deleteQuietly cannot remove a file.
     */
    private static final String TAG = "RemotePlayBackManager";

    /**
     * The application context when there is one, so a session that outlives its screen does not
     * keep that screen's context alive; the album database insert gets this context.
     */
    private final Context mContext;
    /**
     * Given to the player at construction and only reported back by getPlayBackMode; this class
     * does not branch on it.
     */
    private final int mPlayBackMode;
    /**
     * The one player of the session, created in the constructor and never replaced, so every
     * forwarded call reaches the same instance.
     */
    private final MediaPlayback mMediaPlayback;
    /** Null unless the session was made with FEC. */
    private IFecMediaPlayer mFecMediaPlayer;
    /**
     * Decides in albumPaths whether the device's record file key goes into the generated file
     * path.
     */
    private final boolean mIsFEC;

    /**
     * Set only together by setCameraInfo; capture and record fail with code 400001 while the
     * camera or device is still null.
     */
    private CameraInfoEx mCameraInfoEx;
    private DeviceInfoEx mDeviceInfoEx;
    private DeviceInfoEx mSubordinateDeviceInfoEx;
    /**
     * The channel given to setCameraInfo, which can differ from the camera's own channel when a
     * subordinate device is set.
     */
    private int mChannelNo;

    /**
     * Only stored and returned here; no search runs in this class.
     */
    private RemoteFileSearch mRemoteFileSearch;
    private RemotePlayBackFile mRemotePlayBackFile;
    /**
     * Written through setCurrentState and read from other threads; volatile makes each write
     * visible, but a read followed by a write is not atomic.
     */
    private volatile PlayState mCurrentState = PlayState.INIT_STAGE;
    /**
     * Set by setAbort and never cleared in this class.
     */
    private volatile boolean mAbort = false;
    private Handler mHandler;

    public RemotePlayBackManager(Context context, int playBackMode, boolean isFEC, boolean playNextWhenComplete) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPlayBackMode = playBackMode;
        mIsFEC = isFEC;
        // playNextWhenComplete is only passed on to the player.
        mMediaPlayback = new MediaPlayback(mContext, playBackMode, playNextWhenComplete);
        // Done in the constructor, so the player holds the FEC player before any other call;
        // without FEC, mFecMediaPlayer stays null and getFecMediaPlayer returns null.
        if (isFEC) {
            mFecMediaPlayer = new FecMediaPlayer();
            mMediaPlayback.setFECMediaPlayer(mFecMediaPlayer);
        }
    }

    public IFecMediaPlayer getFecMediaPlayer() {
        return mFecMediaPlayer;
    }

    @Override
    public void setPlaySurface(SurfaceHolder sh) {
        mMediaPlayback.setPlaySurface(sh);
    }

    @Override
    public void setPlaySurfaceEx(SurfaceTexture surfaceTexture) {
        mMediaPlayback.setPlaySurfaceEx(surfaceTexture);
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        mMediaPlayback.setSurfaceSize(width, height);
    }

    @Override
    public Object getPlaySurface() {
        return mMediaPlayback.getPlaySurface();
    }

    @Override
    public DeviceInfoEx getDeviceInfoEx() {
        return mDeviceInfoEx;
    }

    @Override
    public DeviceInfoEx getSubordinateDeviceInfoEx() {
        return mSubordinateDeviceInfoEx;
    }

    @Override
    public CameraInfoEx getCameraInfoEx() {
        return mCameraInfoEx;
    }

    @Override
    public int getChannelNo() {
        return mChannelNo;
    }

    @Override
    public RemotePlayBackFile getRemotePlayBackFile() {
        return mRemotePlayBackFile;
    }

    @Override
    public void setRemoteFileSearch(RemoteFileSearch remoteFileSearch) {
        mRemoteFileSearch = remoteFileSearch;
    }

    @Override
    public RemoteFileSearch getRemoteFileSearch() {
        return mRemoteFileSearch;
    }

    @Override
    public int getPlayBackMode() {
        return mPlayBackMode;
    }

    @Override
    public void setCurrentState(PlayState currentState) {
        mCurrentState = currentState;
    }

    @Override
    public PlayState getCurrentState() {
        return mCurrentState;
    }

    @Override
    public boolean isAbort() {
        return mAbort;
    }

    /** Ends the session: the player drops what it still reports, and the FEC player stops. */
    @Override
    public void setAbort() {
        // The flag is set before the players are told, so code polling isAbort already sees it
        // while they stop.
        mAbort = true;
        mMediaPlayback.setAbort();
        // Null when the session was made without FEC.
        if (mFecMediaPlayer != null) {
            mFecMediaPlayer.setAbort();
        }
    }

    @Override
    public IMediaPlayback getMediaPlayback() {
        return mMediaPlayback;
    }

    @Override
    public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo) {
        // Uses the camera's own channel, or 0 when cameraInfo is null, and no subordinate device.
        setCameraInfo(cameraInfo, deviceInfo, cameraInfo != null ? cameraInfo.getChannelNo() : 0, null);
    }

    /**
     * The camera to play; channelNo is the channel searched (the parent device's channel when the
     * camera hangs off another device, whose info is subordinateDeviceInfo).
     */
    public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo, int channelNo,
                              DeviceInfoEx subordinateDeviceInfo) {
        mCameraInfoEx = cameraInfo;
        mDeviceInfoEx = deviceInfo;
        mChannelNo = channelNo;
        mSubordinateDeviceInfoEx = subordinateDeviceInfo;
        // The player takes the device before the camera, the other way round from this method's
        // parameters.
        mMediaPlayback.setCameraInfo(deviceInfo, cameraInfo, channelNo, subordinateDeviceInfo);
    }

    @Override
    public void setFileInfo(RemotePlayBackFile fileInfo, List<RemoteFileInfo> levelList, List<CloudFile> rangeList) {
        // Only the file is kept here; the level and range lists go to the player alone.
        mRemotePlayBackFile = fileInfo;
        mMediaPlayback.setFileInfo(fileInfo, levelList, rangeList);
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public PlayBackReportInfo getPlayBackReportInfo() {
        return mMediaPlayback.getPlayBackReportInfo();
    }

    @Override
    public Bitmap getPictrue() throws BaseException {
        return mMediaPlayback.getPicture();
    }

    @Override
    public int getPlayBackType() {
        return mMediaPlayback.getPlayBackType();
    }

    @Override
    public String getPlayInfo() {
        return mMediaPlayback.getPlayInfo();
    }

    @Override
    public void setHandler(Handler handler) {
        mHandler = handler;
        // Kept here too, so getHandler returns the handler the player reports to.
        mMediaPlayback.setHandler(handler);
    }

    /** Redraws the current picture, e.g. after the surface changed size. */
    public void refreshPlay() {
        mMediaPlayback.refreshPlay();
    }

    @Override
    public boolean setDisplayRegion(boolean flag, RectF section, RectF win) throws BaseException {
        return mMediaPlayback.setDisplayRegion(flag, section, win);
    }

    /** Captures the picture on screen into filePath; false when the player took none. */
    public boolean capturePicture(String filePath) throws BaseException {
        return mMediaPlayback.capturePicture(filePath);
    }

    /**
     * Captures the picture on screen into the album under rootPath (with its thumbnail, marked by
     * the drawable resId) and lists it in the album database; gives the picture's path.
     */
    @Override
    public String capturePicture(String rootPath, Resources resources, int resId) throws BaseException {
        // The file and thumbnail exist, empty, before the player writes them, so they are removed
        // if the capture throws.
        String[] paths = albumPaths(rootPath, ".jpg");
        try {
            // A false result becomes an exception with code 400001, so the caller gets one failure
            // path either way.
            if (!mMediaPlayback.capturePicture(paths[0], paths[1], resources, resId)) {
                throw new InnerException("capture picture fail", 400001);
            }
        } catch (BaseException e) {
            deleteQuietly(paths);
            throw e;
        }
        // Camera and device are non-null here because albumPaths checked them; the row is stamped
        // with the player's OSD time, and the last argument is 0 for a picture where startRecord
        // passes 1.
        DatabaseUtil.insertImageDatabase(mContext, mCameraInfoEx.getCameraID(), mDeviceInfoEx.getDeviceID(),
                getOSDTime(), paths[0], paths[1], 0);
        return paths[0];
    }

    /**
     * Starts recording into the album under rootPath (the record file and its thumbnail, marked by
     * the drawable resId) and lists it in the album database; gives both paths.
     */
    @Override
    public String[] startRecord(String rootPath, Resources resources, int resId) throws BaseException {
        String[] paths = albumPaths(rootPath, ".mp4");
        try {
            // This only starts recording; the row below is written now, and stopRecord ends the
            // recording.
            mMediaPlayback.startRecord(paths[0], paths[1], resources, resId);
        } catch (BaseException e) {
            deleteQuietly(paths);
            throw e;
        }
        DatabaseUtil.insertImageDatabase(mContext, mCameraInfoEx.getCameraID(), mDeviceInfoEx.getDeviceID(),
                getOSDTime(), paths[0], paths[1], 1);
        return paths;
    }

    /** The file and thumbnail paths of a new album entry of this camera; both files are created. */
    private String[] albumPaths(String rootPath, String suffix) throws BaseException {
        // setCameraInfo must have been called first; a missing root, camera or device gives code
        // 400001.
        if (rootPath == null || mCameraInfoEx == null || mDeviceInfoEx == null) {
            throw new InnerException("obj == null", 400001);
        }
        // An empty root is told apart from a missing one by code 400002.
        if (rootPath.isEmpty()) {
            throw new InnerException("root path error", 400002);
        }
        // The record file key is passed only for FEC sessions, null otherwise.
        String filePath = GenerateFilePath.generateFilePath(rootPath, mCameraInfoEx.getCameraID(),
                mDeviceInfoEx.getDeviceID(), mIsFEC ? mDeviceInfoEx.getRecordFileKey() : null,
                mDeviceInfoEx.getSupportResolution());
        if (filePath == null) {
            throw new InnerException("generate file path == null", 400001);
        }
        String thumbPath = GenerateFilePath.generateThumbnailPath(filePath);
        if (thumbPath == null) {
            throw new InnerException("generate thumbnail file path == null", 400001);
        }
        // Suffixes are added here: with .mp4 the pair is the file path plus .mp4 and the thumbnail
        // path plus .jpg, while a picture gets .jpg on both.
        String[] paths = {filePath + suffix, thumbPath + ".jpg"};
        try {
            for (String path : paths) {
                File file = new File(path);
                File dir = file.getParentFile();
                // Missing parent folders are made first; a file that already exists is kept rather
                // than recreated.
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("mkdirs " + dir);
                }
                if (!file.exists() && !file.createNewFile()) {
                    throw new IOException("create " + file);
                }
            }
        } catch (IOException e) {
            // Both paths are deleted, whichever of them was already created, and the IOException
            // becomes an InnerException.
            deleteQuietly(paths);
            throw new InnerException("IOException create file fail");
        }
        return paths;
    }

    /**
     * Only logs a failure instead of throwing, so the exception being rethrown is the one the
     * caller gets; a path that does not exist logs too, since delete returns false for it.
     */
    private static void deleteQuietly(String[] paths) {
        for (String path : paths) {
            if (!new File(path).delete()) {
                LogUtil.errorLog(TAG, "delete fail " + path);
            }
        }
    }

    @Override
    public void stopRecord() {
        mMediaPlayback.stopRecord();
    }

    @Override
    public void setPlaybackSpeed(PlaybackSpeedEnum speed) {
        mMediaPlayback.setPlaybackSpeed(speed);
    }

    /** Adds the session's stream to the app's traffic counters (total, month and day). */
    @Override
    public void setStreamFlow() {
        // The player's flow is added once per call, so calling twice counts it twice.
        long curFlow = getStreamFlow();
        LocalInfo localInfo = LocalInfo.getInstance();
        String date = localInfo.getDate();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March is written as 02; the date saved below uses the
        // same numbering, so the comparisons match.
        String dataNow = String.format(Locale.getDefault(), "%04d%02d%02d", cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The total only grows, while curFlow is replaced by this session's flow.
        localInfo.setTotleFlow(localInfo.getTotleFlow() + curFlow);
        localInfo.setCurFlow(curFlow);
        // The first six characters are year and month; a missing or shorter stored date counts as
        // a new month.
        boolean sameMonth = date != null && date.length() >= 6 && date.substring(0, 6).equals(dataNow.substring(0, 6));
        // A new month restarts the counter at this session's flow; the day counter below works the
        // same way on the full eight-character date.
        localInfo.setMonthFlow(sameMonth ? localInfo.getMonthFlow() + curFlow : curFlow);
        localInfo.setTodayFlow(dataNow.equals(date) ? localInfo.getTodayFlow() + curFlow : curFlow);
        // Saved last so the comparisons above used the previous date.
        localInfo.setDate(dataNow);
    }

    @Override
    public void setOpenSound(boolean openSound) {
        mMediaPlayback.setSoundOpen(openSound);
    }

    @Override
    public boolean isSoundOpen() {
        return mMediaPlayback.isSoundOpen();
    }

    @Override
    public boolean openSound() {
        return mMediaPlayback.openSound();
    }

    @Override
    public boolean closeSound() {
        return mMediaPlayback.closeSound();
    }

    @Override
    public Calendar getOSDTime() {
        return mMediaPlayback.getOSDTime();
    }

    @Override
    public boolean isSurfaceValid() {
        return mMediaPlayback.isSurfaceValid();
    }

    @Override
    public long getStreamFlow() {
        return mMediaPlayback.getStreamFlow();
    }

    @Override
    public void setReportErrorCode(int errorModule, int errorCode) {
        mMediaPlayback.setReportErrorCode(errorModule, errorCode);
    }

    /** Battery cameras: whether the temperature picture-in-picture shows and the high temperature alarm is on. */
    @Override
    public void setTemperatureMonitorStatus(boolean viewDisplay, boolean temperatureAlarm) {
        mMediaPlayback.setTemperaturePip(viewDisplay);
        mMediaPlayback.setHighTemperatureAlarm(temperatureAlarm);
    }
}
