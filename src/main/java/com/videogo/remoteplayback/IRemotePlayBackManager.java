/*
 * Declares a playback manager that holds the context for one remote-playback session: the device,
 * any subordinate device, the camera, channel, file and file search, plus the current PlayState
 * and an abort flag. It exposes its engine through getMediaPlayback. Many members repeat
 * IMediaPlayback operations with manager-level signatures. For example, capturePicture returns a
 * String and startRecord returns a String array, and neither takes a camera name. setAbort and
 * isAbort form a pair, so one caller can raise the flag and another can check it.
 */
package com.videogo.remoteplayback;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.player.PlayState;
import com.videogo.report.playback.PlayBackReportInfo;

import java.util.Calendar;
import java.util.List;

public interface IRemotePlayBackManager {
    public void setPlaySurface(SurfaceHolder sh);

    public void setPlaySurfaceEx(SurfaceTexture surfaceTexture);

    public void setSurfaceSize(int width, int height);

    /**
     * Returns Object, as IMediaPlayback.getPlaySurface does, so callers must check the runtime
     * type before using it.
     */
    public Object getPlaySurface();

    /**
     * get DeviceInfoEx
     *
     */
    public DeviceInfoEx getDeviceInfoEx();

    /**
     * get subordinate DeviceInfoEx
     *
     */
    public DeviceInfoEx getSubordinateDeviceInfoEx();

    /**
     * get CameraInfoEx
     *
     */
    public CameraInfoEx getCameraInfoEx();

    /**
     * get ChannelNo
     *
     */
    public int getChannelNo();

    /**
     * get RemotePlayBackFile
     *
     */
    public RemotePlayBackFile getRemotePlayBackFile();

    /**
     * set RemoteFileSearch
     *
     */
    public void setRemoteFileSearch(RemoteFileSearch remoteFileSearch);

    /**
     * get RemoteFileSearch
     *
     */
    public RemoteFileSearch getRemoteFileSearch();

    /**
     * get mode
     *
     */
    public int getPlayBackMode();

    /**
     * set CurrentState
     *
     */
    public void setCurrentState(PlayState currentState);

    /**
     * get CurrentState
     *
     */
    public PlayState getCurrentState();

    /**
     * is Abort
     *
     */
    public boolean isAbort();

    /**
     * set Abort
     *
     */
    public void setAbort();

    /**
     * get MediaPlayback
     *
     */
    public IMediaPlayback getMediaPlayback();

    /**
     * set CameraInfo
     *
     */

    public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo);

    /**
     * Same parameters as IMediaPlayback.setFileInfo: the file, its video-level list and a list of
     * CloudFile ranges.
     */
    public void setFileInfo(RemotePlayBackFile fileInfo, List<RemoteFileInfo> levelList, List<CloudFile> rangeList);

    /**
     * Pairs with setHandler as a getter; IMediaPlayback has only the setter.
     */
    public Handler getHandler();

    /**
     * get PlayBackReportInfo
     *
     */
    public PlayBackReportInfo getPlayBackReportInfo();

    /**
     * get Pictrue
     *
     */
    public Bitmap getPictrue() throws BaseException;

    /**
     * get PlayBackType
     *
     */
    public int getPlayBackType();

    /**
     * get PlayInfo
     *
     */
    public String getPlayInfo();

    /**
     * set Handler
     *
     */
    public void setHandler(Handler handler);

    /**
     * set DisplayRegion
     *
     */
    public boolean setDisplayRegion(boolean flag, RectF section, RectF win) throws BaseException;

    /**
     * capturePicture
     *
     */
    public String capturePicture(String deviceSerial, Resources resources, int netType) throws BaseException;

    /**
     * startRecord
     *
     */
    String[] startRecord(String deviceSerial, Resources resources, int netType) throws BaseException;

    /**
     * stopRecord
     *
     */
    public void stopRecord();

    /**
     * set Playback Speed
     *
     */
    public void setPlaybackSpeed(PlaybackSpeedEnum speed);

    /**
     * set StreamFlow
     *
     */
    public void setStreamFlow();

    /**
     * set Open Sound
     *
     */
    public void setOpenSound(boolean openSound);

    /**
     * is SoundOpen
     *
     */
    public boolean isSoundOpen();

    /**
     * openSound
     *
     */
    public boolean openSound();

    /**
     * closeSound
     *
     */
    public boolean closeSound();

    /**
     * get OSDTime
     *
     */
    public Calendar getOSDTime();

    public boolean isSurfaceValid();

    /**
     * get StreamFlow
     *
     */
    long getStreamFlow();

    /**
     * Takes a module and a code in the same order as IMediaPlayback.setReportErrorCode.
     */
    void setReportErrorCode(int errorModule, int errorCode);

    /**
     * Sets both temperature flags in one call with primitive booleans, whereas IMediaPlayback
     * splits them into setTemperaturePip and setHighTemperatureAlarm, which take boxed Boolean.
     */
    void setTemperatureMonitorStatus(boolean viewDisplay, boolean temperatureAlarm);
}
