/*
 * Declares the contract for one playback engine that renders recorded video onto an Android
 * surface and controls it. A caller attaches a SurfaceHolder or SurfaceTexture, supplies device,
 * camera and file details, starts playback through one of three startPlay overloads, and then
 * steers it with pause, resume, seek, speed and sound calls. Capture, recording, display-region
 * and reporting methods sit alongside these. Most control calls throw BaseException on failure.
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
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.report.playback.PlayBackReportInfo;

import java.util.Calendar;
import java.util.List;

public interface IMediaPlayback {
    public void setPlaySurface(SurfaceHolder sh);

    public void setPlaySurfaceEx(SurfaceTexture surfaceTexture);

    public void setSurfaceSize(int width, int height);

    public boolean isSurfaceValid();

    /**
     * Typed as Object rather than either surface class, so a caller must check the runtime type
     * before using it.
     */
    public Object getPlaySurface();

    public int getPlayBackType();

    public void setTraceId(String traceId);

    /**
     * Takes both a main and a subordinate DeviceInfoEx plus an explicit channel number, unlike the
     * manager's two-argument setCameraInfo.
     */
    public void setCameraInfo(DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx, int channelNo, DeviceInfoEx subordinateDeviceInfoEx);

    public void setFileInfo(RemotePlayBackFile fileInfo, List<RemoteFileInfo> videoLevelList, List<CloudFile> rangeList);

    public PlayBackReportInfo getPlayBackReportInfo();

    public Bitmap getPicture() throws BaseException;

    public String getPlayInfo();

    public void setHandler(Handler handler);

    public void refreshPlay();

    public boolean setDisplayRegion(boolean enable, RectF section, RectF window) throws BaseException;

    public void pausePlay() throws BaseException;

    public void resumePlay() throws BaseException;

    /**
     * The three overloads differ by source: an int start time, a cloud download URL with a start
     * offset, or a source address with int address type, stream type and video level.
     */
    public void startPlay(int startTime) throws BaseException;

    public void startPlay(String cloudDownloadUrl, int startTimeOffset) throws BaseException;

    public void startPlay(String srcAddress, int addrType, int streamType, int videoLevel) throws BaseException;

    public int searchCloudFileInfo(CloudFile cloudFileInfo, String url, int protocol);

    public void seekCloudPlayback(Calendar calendar) throws BaseException;

    public void stopPlay();

    public boolean capturePicture(String filePath) throws BaseException;

    public boolean capturePicture(String deviceSerial, String cameraName, Resources resources, int netType) throws BaseException;

    public void startRecord(String deviceSerial, String cameraName, Resources resources, int netType) throws BaseException;

    public void stopRecord();

    /**
     * Returns nothing, while adjustPlaySpeed below reports its outcome as a boolean.
     */
    public void setPlaybackSpeed(PlaybackSpeedEnum playRate);

    public boolean adjustPlaySpeed(PlaybackSpeedEnum playRate);

    public void setSoundOpen(boolean opened);

    public boolean isSoundOpen();

    public boolean openSound();

    public boolean closeSound();

    public Calendar getOSDTime();

    public int getStopTimeOffset();

    public int getStartTimeOffset();

    public void setFECMediaPlayer(IFecMediaPlayer player);

    long getStreamFlow();

    void setStartTime();

    void setReportErrorCode(int module, int code);

    int getStatus();

    boolean switchToHard(boolean transHard);

    /**
     * These two take boxed Boolean, so a caller can pass null as well as true or false.
     */
    void setHighTemperatureAlarm(Boolean enable);

    void setTemperaturePip(Boolean enable);

    void setAbort();

}
