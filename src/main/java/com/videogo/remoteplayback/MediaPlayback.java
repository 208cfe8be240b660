/*
 * Plays back recorded video from device storage, cloud files or cloud-space files through a native
 * media player, and turns player events into numbered messages on a caller-supplied Handler. The
 * expected order is setCameraInfo, setFileInfo, setHandler and a surface setter, then startPlay.
 * startPlay builds stream parameters (a direct LAN login or stream-service parameters), checks the
 * secret key, waits for a valid surface, then creates and starts the player. The player's error,
 * info and completion callbacks lead to retries, token or ticket refresh, restarts, or moving to
 * the next file in mFileList or mCloudFileList, which replaces mRemotePlayBackFile. The
 * mStopStatus flag, set by setAbort, is checked by nearly every method and background task, so one
 * abort stops all further work on the instance.
 */
package com.videogo.remoteplayback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bumptech.glide.Glide;
import com.ez.player.EZFECMediaPlayer;
import com.ez.player.EZMediaPlayer;
import com.ez.stream.EZGetPercentInfo;
import com.ez.stream.InitParam;
import com.ez.stream.SystemTransformSim;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.camera.CameraInfoEx;
import com.videogo.constant.Config;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.data.datasource.PlayerDeviceRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.EZStreamClientException;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.local.DatabaseUtil;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.TicketInfo;
import com.videogo.model.v3.device.VTMInfo;
import com.videogo.player.PlayerTokenHelper;
import com.videogo.player.StreamClientManager;
import com.videogo.report.playback.PlayBackReportInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.util.FileUtil;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.MediaScanner;
import com.videogo.util.PlayUtils;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 负责管理播放操作和相关数据
 */
public class MediaPlayback implements IMediaPlayback
{
     public static final String                   TAG                                   = "MediaPlayback";
     /**
      * Name of the single-thread pool that writes debug stream bytes, so chunks reach the dump
      * file in the order the callbacks delivered them.
      */
     public static final String                   SINGLE_POOL_NAME_SAVE_STREAM_DATA     = "SINGLE_POOL_NAME_SAVE_STREAM_DATA";
     /**
      * Name of the single-thread pool that openSound and closeSound use, so playSound and
      * stopSound calls run one at a time in the order they were queued.
      */
     public static final String                   SINGLE_POOL_NAME_SET_SOUND            = "SINGLE_POOL_NAME_SET_SOUND";
     public static final String                   SINGLE_POOL_NAME_SET_VIDEO_WINDOW     = "SINGLE_POOL_NAME_SET_VIDEO_WINDOW";

     // 回放模式
     public int                                   mPlayBackMode                         = 0;
     /**
      * Used for Glide bitmap loads and for DatabaseUtil.deleteImage when a recording is thrown
      * away.
      */
     public Context                               mContext                              = null;
     // 回放文件列表
     public List<RemoteFileInfo>                  mFileList                             = null;
     // 回放文件列表
     public List<CloudFile>                       mCloudFileList                        = null;
     // 设备信息
     public DeviceInfoEx                          mDeviceInfoEx                         = null;
     // 设备对应的摄像头信息
     public CameraInfoEx                          mCameraInfoEx                         = null;
     // 被点击的回放文件
     public RemotePlayBackFile                    mRemotePlayBackFile                   = null;
     // 下级设备信息
     public DeviceInfoEx                          mSubordinateDeviceInfoEx              = null;

     // 该通道号与mCameraInfoEx.getChannelNo()不同时，是代表需要传入通道号，而不是去取mCameraInfoEx.getChannelNo()
     public int                                   mChannelNo                            = -1;
     /**
      * Held singleton; getStreamInitParm reads the session ID through VideoGoNetSDK.getInstance()
      * rather than through this field.
      */
     public VideoGoNetSDK                         mVideoGoNetSDK                        = null;
     /**
      * Supplies the hardware code that getStreamInitParm writes into locally built stream
      * parameters.
      */
     public LocalInfo                             mLocalInfo                            = null;

     /**
      * Receives every outgoing message; when null, the sendMessage overloads only log the message
      * code and drop it.
      */
     public Handler                               mHandler                              = null;
     /**
      * Collects report data for one playback: startPlay and setStartTime set the start time,
      * failure and finish paths set the stop time, and getPlayStatistics appends the player
      * statistics before release.
      */
     public PlayBackReportInfo                    mPlayBackReportInfo                   = null;

     // 本次回放操作发生的错误码
     public int                                   mReportErrorCode                      = -2;
     /**
      * A non-null value means a session was created; startPlay refuses to run while it is set, so
      * restartPlay and playNextFile set it to null after stopPlay.
      */
     public EZMediaPlayer                         mEZMediaPlayer                        = null;
     /**
      * Debug dump file; setPlayerCallback opens it only when Config.LOGGING and
      * DEBUG_SAVE_STREAM_DATA are both true, and stopPlay closes it.
      */
     public FileOutputStream                      mStreamDataOut                        = null;
     // 回放窗口
     public Object                                mPlaySurface                          = null;
     public Object                                mPlayingSurface                       = null;
     // 是否终止所有操作
     public boolean                               mStopStatus                           = false;
     // 是否已开始语音
     public boolean                               mIsSoundOpen                          = true;
     // 是否已开始播放语音
     public boolean                               mIsPlaySound                          = false;
     // 回放时间
     public Calendar                              mOSDTime                              = null;
     // 视频加密密码。
     public String                                mSecretKey                            = null;
     /**
      * Stream-service parameters from createEZMediaPlayer; stays null on the direct LAN path,
      * which fills mEZHCNetStreamParam instead, so key checks and isPlayingCloud only act on this
      * path.
      */
     public InitParam                             mInitParam                            = null;
     // 海康SDK回放参数
     public InitParam                             mEZHCNetStreamParam                   = null;
     /**
      * Set once setTokens has dispatched a refresh; after that, setTokens only reports the given
      * error, so a token refresh happens at most once per instance.
      */
     public boolean                               mSetTokened                           = false;
     // 是否设置过设备tiket
     public boolean                               mSetTicketed                          = false;
     // 是否已设置窗口
     public boolean                               mIsDisplay                            = false;
     // 是否已本地登录
     public boolean                               mLogined                              = false;

     /**
      * Same pool object that the stream data listener looks up again by name.
      */
     public final ThreadManager.ThreadPoolProxy  mSingleExecutorService;
     /**
      * Runs playSound and stopSound off the calling thread in queue order.
      */
     public final ThreadManager.ThreadPoolProxy  mSoundExecutorService;

     /**
      * Optional wrapper; when set, startPlay builds an EZFECMediaPlayer and registers it here, and
      * setAbort, the surface setters and setSurfaceSize are forwarded to it.
      */
     public IFecMediaPlayer                       mFECMediaPlayer                       = null;
     /**
      * Saved by startPlay so restartPlay and playNextFile can start again with the same stream
      * type.
      */
     public int                                   mStreamType;

     /**
      * Set to true when playNextFile begins; isOSDTimeFinish clears it again when the OSD time
      * still lies inside the current file.
      */
     public boolean                               mCompleted                            = false;
     /**
      * Allows one move to the next file for the first group of error codes in handlePlayFail;
      * handlePlaySuccess resets it so the next failure can try again.
      */
     public boolean                               mRetryed                              = false;
     // 局域网是否重试
     public boolean                               mLanRetryed                           = false;
     // 局域网回放通道不可用时，是否改用IP通道号重试
     public boolean                               mIsIPChan                             = false;

     /**
      * Computed by covertPlayBackType at each successful start; 6 or 7 marks the direct LAN path,
      * other values come from the player's client type.
      */
     public int                                   mPlaybackType;

     /**
      * Set after loginPlayDevice succeeds in createEZMediaPlayer, so stopPlay logs this instance
      * out of the device.
      */
     public boolean                               isLoginPlayDevice                     = false;

     // 回放速度
     public PlaybackSpeedEnum                     mPlaybackSpeed                        = PlaybackSpeedEnum.PLAY_RATE_0;

     /**
      * Last non-zero video width reported at playback start; setVideSize keeps the previous value
      * when the player reports 0.
      */
     public int                                   mVideoWidth;
     /**
      * Last non-zero video height, kept in the same way as mVideoWidth.
      */
     public int                                   mVideoHeight;

     /**
      * Debug switch that has effect only together with Config.LOGGING; it enables both the dump
      * file and the stream data listener.
      */
     public static boolean                        DEBUG_SAVE_STREAM_DATA;

     /**
      * Thumbnail captured by startRecord, deleted by stopRecord when the recording is dropped.
      */
     public String mThumbnailPath                                                       = null;
     /**
      * Raw recording path from startRecord; stopRecord converts it to mp4 and clears this field.
      */
     public String mRecordFilePath                                                      = null;
     /**
      * Decides whether a completion callback continues with the next file or sends the finish
      * message.
      */
     public boolean                               mPlayNextWhenComplete;
     /**
      * -1 means the mode-driven overloads started playback; other values are an explicit playback
      * type. getSubordinateDeviceInfoEx also reads it to choose between the main and the
      * subordinate device.
      */
     public int mPlayType                                                               = -1;
     /**
      * Remembered so restarts pass the same video type back into startPlay.
      */
     public int                   mVideoType;
     /**
      * Counts VTM refresh attempts; refreshVTMInfoPlay gives up once three have been made.
      */
     public int retryVTMCount = 0;
     //画中画温度
     public boolean  temperaturePipStatus = false;
     /**
      * Remembered so handlePlaySuccess can apply the alarm overlay again after each new start.
      */
     public boolean  highTemperatureAlarmStatus = false;

     /**
      * Continues with the next file on completion by default.
      */
     public MediaPlayback(Context context, int playBackMode) {
          this(context, playBackMode, true);
     }


     /**
      * Executor pools are fetched once here, and initPlayerCallback builds the listener objects
      * now so they exist before any startPlay attaches them to a player.
      */
     public MediaPlayback(Context context, int playBackMode, boolean playNextWhenComplete)
     {
          mContext = context;
          mPlayBackMode = playBackMode;
          mVideoGoNetSDK = VideoGoNetSDK.getInstance();
          mLocalInfo = LocalInfo.getInstance();
          mSingleExecutorService = ThreadManager.getSinglePool(SINGLE_POOL_NAME_SAVE_STREAM_DATA);
          mSoundExecutorService = ThreadManager.getSinglePool(SINGLE_POOL_NAME_SET_SOUND);
          mPlayBackReportInfo = new PlayBackReportInfo();
          this.mPlayNextWhenComplete = playNextWhenComplete;
          initPlayerCallback();
     }

     /**
      * Both the device and the camera are required; if either is null the call is ignored. Report
      * fields are filled now, using the device that getSubordinateDeviceInfoEx selects for the
      * current mPlayType (mDeviceInfoEx while it is -1).
      */
     @Override
     public void setCameraInfo(DeviceInfoEx deviceInfo, CameraInfoEx cameraInfoEx, int channelNo, DeviceInfoEx subordinateDeviceInfo)
     {
          if (deviceInfo == null || cameraInfoEx == null)
          {
               return;
          }
          mDeviceInfoEx = deviceInfo;
          mCameraInfoEx = cameraInfoEx;
          mChannelNo = channelNo;
          mSubordinateDeviceInfoEx = subordinateDeviceInfo;
          mPlayBackReportInfo.deviceNatType = getSubordinateDeviceInfoEx().getNetType();
          mPlayBackReportInfo.deviceSN = mCameraInfoEx.getDeviceID();
          mPlayBackReportInfo.deviceChannel = getChannelNo();
     }

     /**
      * 获取设备对象
      *
      */
     private DeviceInfoEx getDeviceInfoEx()
     {
          // Returns mDeviceInfoEx while the current file is a device or cloud file; otherwise, for
          // example with a cloud-space file or no file, it defers to getSubordinateDeviceInfoEx,
          // which may return the subordinate device.
          if (mRemotePlayBackFile != null && (mRemotePlayBackFile.getRemoteFileInfo() != null || mRemotePlayBackFile.getCloudFile() != null))
          {
               return mDeviceInfoEx;
          }
          return getSubordinateDeviceInfoEx();
     }

     /**
      * 获取cas SDK对应的通道号
      *
      * @return 视频通道号
      */
     private int getChannelNo()
     {
          // The caller-supplied mChannelNo wins only for a CloudFile that is not in the cloud; for
          // example, isCloud() false with mChannelNo 3 and camera channel 1 gives 3. Otherwise the
          // camera channel is used, then the file's own channel, and finally 0.
          if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudFile() != null && !mRemotePlayBackFile.getCloudFile().isCloud())
          {
               // 单通道特殊处理
               return mChannelNo;
          }
          if (mCameraInfoEx != null)
          {
               return mCameraInfoEx.getChannelNo();
          }
          else if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudFile() != null)
          {
               return mRemotePlayBackFile.getCloudFile().getChannelNo();
          }
          else if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudSpaceFile() != null)
          {
               return mRemotePlayBackFile.getCloudSpaceFile().getChannelNo();
          }
          return 0;
     }

     /**
      * 获取设备id
      *
      */
     private String getDeviceID()
     {
          // Prefers the serial of the selected device, then the cloud file serial, then the
          // cloud-space file ID; returns an empty string when none of these is available.
          if (getSubordinateDeviceInfoEx() != null)
          {
               return getSubordinateDeviceInfoEx().getDeviceID();
          }
          else if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudFile() != null)
          {
               return mRemotePlayBackFile.getCloudFile().getDeviceSerial();
          }
          else if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudSpaceFile() != null)
          {
               return mRemotePlayBackFile.getCloudSpaceFile().getDevId();
          }
          return "";
     }

     /**
      * 获取云文件id
      *
      * @return String 云文件id
      */
     private String getCloudFileId()
     {
          // Only list playback (mode 1) yields an ID, taken from the cloud file sequence number or
          // the cloud-space file ID; startPlay stores the result in szFileID, and null leaves it
          // unset.
          if (mPlayBackMode == 1 && mRemotePlayBackFile.getCloudFile() != null)
          {
               return String.valueOf(mRemotePlayBackFile.getCloudFile().getSeqId());
          }
          else if (mPlayBackMode == 1 && mRemotePlayBackFile.getCloudSpaceFile() != null)
          {
               return mRemotePlayBackFile.getCloudSpaceFile().getFileId();
          }

          return null;
     }

     @Override
     public int getPlayBackType() {
          return mPlaybackType;
     }

     @Override
     public String getPlayInfo()
     {
          // Diagnostic text of the form serial/channel|netType followed by the access label; empty
          // when the device or camera is missing.
          if (getSubordinateDeviceInfoEx() != null && mCameraInfoEx != null)
          {
               return mCameraInfoEx.getDeviceID() + "/" + getChannelNo() + "|" + getSubordinateDeviceInfoEx().getNetType() + " 取流方式：" + getPlayType();
          }
          return "";
     }

     private String getPlayType()
     {
          return getPlayType(mPlaybackType);
     }

     /**
      * Prefixes the constant's name for the type with a label for the playback mode; modes 0 to 4
      * have labels and any other mode is labelled unknown.
      */
     private String getPlayType(int playbackType)
     {
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " getPlayType:" + playbackType);
          String mode;
          switch (mPlayBackMode)
          {
          case 0:
               mode = "时间轴回放->";
               break;
          case 1:
               mode = "列表回放->";
               break;
          case 2:
               mode = "消息回放->";
               break;
          case 3:
               mode = "局域网列表回放->";
               break;
          case 4:
               mode = "HC回放->";
               break;
          default:
               mode = "未知->";
               break;
          }
          return mode + RemotePlayBackConstant.getPlayBackType(playbackType);
     }

     @Override
     public void setHandler(Handler handler)
     {
          mHandler = handler;
     }

     /**
      * Each listener first checks mStopStatus, so callbacks that arrive after setAbort change
      * nothing.
      */
     private void initPlayerCallback() {
          mOnErrorListener = new EZMediaPlayer.OnErrorListener() {
               @Override
               public boolean onError(EZMediaPlayer ezMediaPlayer, EZMediaPlayer.MediaError mediaError, int arg2)
               {
                    if (mStopStatus)
                    {
                         return false;
                    }
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " onError error:" + mediaError + ", detailErrorCode:" + arg2);
                    switch (mediaError)
                    {
                    case MEDIA_ERROR_NO_SURFACE:
                         // A missing surface is not reported at once: setSurfacePlay waits for a
                         // surface on the play pool and restarts, and the converted code is used
                         // only if none appears.
                         setSurfacePlay(EZStreamClientException.convertErrorCode(arg2));
                         break;
                    case MEDIA_ERROR_OUTOF_MEMORY:
                         // These two fixed codes go straight to sendPlayFailMsg and skip the retry
                         // rules in handlePlayFail.
                         sendPlayFailMsg(269999);
                         break;
                    case MEDIA_ERROR_TIMEOUT:
                         sendPlayFailMsg(260015);
                         break;
                    case MEDIA_ERROR_INVALID_TOKEN:
                         // Refreshes tokens with the cache cleared and restarts; 260007 is
                         // reported if a refresh was already made or this one fails.
                         setTokens(true, true, 260007);
                         break;
                    case MEDIA_ERROR_SECRET_KEY:
                         // The arg1 of message 207 carries the converted code, and the player is
                         // stopped on the pool thread but not released.
                         sendMessage(207, EZStreamClientException.convertErrorCode(arg2));
                         stopMediaPlayer();
                         break;
                    default:
                         // All other errors are converted and go through the retry rules in
                         // handlePlayFail.
                         handlePlayFail(EZStreamClientException.convertErrorCode(arg2));
                         break;
                    }
                    return true;
               }
          };

          mOnOnInfoListener = new EZMediaPlayer.OnInfoListener() {
               @Override
               public boolean onInfo(EZMediaPlayer ezMediaPlayer, EZMediaPlayer.MediaInfo mediaInfo)
               {
                    if (mStopStatus)
                    {
                         return false;
                    }
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " onInfo info:" + mediaInfo);
                    switch (mediaInfo)
                    {
                    case MEDIA_INFO_NEED_TOKENS:
                         // The player asked for tokens while running: they are set without a
                         // restart, and errorCode 0 means no failure message is sent even if the
                         // refresh fails.
                         setTokens(false, false, 0);
                         break;
                    case MEDIA_INFO_START_PLAYING:
                         LogUtil.d("MediaPlayback video_size_changed",ezMediaPlayer.getVideoWidth()+"*"+ezMediaPlayer.getVideoHeight());
                         // Playback has started, so sizes, the access type and overlays are
                         // handled in handlePlaySuccess.
                         handlePlaySuccess(ezMediaPlayer, mediaInfo);
                         break;
                    case MEDIA_INFO_PLAY_PREPARED:
                         // Sound is opened automatically only while the user's sound flag is on,
                         // which setSoundOpen or closeSound may have changed.
                         if(mIsSoundOpen){
                              openSound();
                         }
                         break;
                    case MEDIA_INFO_CLOUD_IFRAME_CHANGE:
                         // Forwards a cloud I-frame change as message 231 with no payload.
                         sendMessage(231);
                         break;

                    }
                    return true;
               }
          };
          mOnCompletionListener = new EZMediaPlayer.OnCompletionListener() {
               @Override
               public void onCompletion(EZMediaPlayer ezMediaPlayer)
               {
                    if (mStopStatus)
                    {
                         return;
                    }
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " onCompletion : "
                            + EZDateFormat.format("yyyy-MM-dd HH:mm:ss", getOSDTime()));
                    // With auto-continue on, error code 0 lets sendPlayFinishMsg report plain
                    // completion (201) when no next file exists.
                    if (mPlayNextWhenComplete) {
                         playNextFile(0);
                    } else {
                         sendPlayFinishMsg(0);
                    }
               }
          };

          mOnStreamDataListener = new EZMediaPlayer.OnStreamDataListener() {
               @Override
               public void onDataCallBack(int dataType, final byte[] data, final int len)
               {
                    if (mStopStatus)
                    {
                         return;
                    }
                    // 只保存视频帧和音频帧
                    if (dataType != 1 && dataType != 2)
                    {
                         return;
                    }
                    // The write is queued on the single-thread pool so chunks keep callback order;
                    // mStreamDataOut and mStopStatus are checked again there because stopPlay may
                    // close the stream between queueing and running.
                    ThreadManager.getSinglePool(SINGLE_POOL_NAME_SAVE_STREAM_DATA).execute(new Runnable() {
                         @Override
                         public void run()
                         {
                              if (mStreamDataOut != null && !mStopStatus)
                              {
                                   try
                                   {
                                        mStreamDataOut.write(data, 0, len);
                                        // Flushed after every chunk so the dump file is usable up
                                        // to the last chunk written.
                                        mStreamDataOut.flush();
                                   }
                                   catch (IOException e)
                                   {
                                        e.printStackTrace();
                                   }
                              }
                         }
                    });
               }
          };
     }

     /**
      * Closes the dump stream when dumping is enabled; the listeners stay attached to the player
      * object.
      */
     private void clearPlayerCallback()
     {
          if (Config.LOGGING && DEBUG_SAVE_STREAM_DATA)
          {
               if (mStreamDataOut != null)
               {
                    try
                    {
                         mStreamDataOut.close();
                    }
                    catch (IOException e)
                    {
                         e.printStackTrace();
                    }
               }
          }
     }

     /**
      * Holds the instance lock across stop and start so this cannot interleave with playNextFile
      * or another restart, and does nothing once aborted.
      */
     private void restartPlay()
     {
          synchronized (this)
          {
               if (mStopStatus)
               {
                    return;
               }
               stopPlay();
               try
               {
                    // Required because startPlay throws 400001 while a player is still assigned;
                    // stopPlay releases it but leaves the field set.
                    mEZMediaPlayer = null;
                    if (mPlayType == -1) {
                         startPlay(mStreamType);
                    }else {
                         // Uses the same overload as the original start, so an explicit playback
                         // type and video type survive the restart.
                         startPlay(null, mStreamType, mPlayType, mVideoType);
                    }
               }
               catch (BaseException e)
               {
                    // A start failure goes back through handlePlayFail, which may schedule a
                    // further retry or report the error.
                    handlePlayFail(e.getErrorCode());
                    return;
               }
          }
     }

     @Override
     public Calendar getOSDTime()
     {
          // With no player the method returns null even when a cached time exists.
          if (mEZMediaPlayer == null)
          {
               return null;
          }
          EZMediaPlayer.EZOSDTime ezosdTime = mEZMediaPlayer.getOSDTime();
          if (ezosdTime == null && mOSDTime == null)
          {
               return null;
          }

          // The cache is kept between calls so that a frame without OSD data returns the last
          // known or seeded time, for example the file start set by setOSDTime.
          if (mOSDTime == null)
          {
               mOSDTime = Calendar.getInstance();
          }
          if (ezosdTime != null)
          {
               // The player's month is 1-based while Calendar's is 0-based, so month 3 becomes
               // index 2, which is March.
               mOSDTime.set(ezosdTime.year, ezosdTime.month - 1, ezosdTime.day, ezosdTime.hour, ezosdTime.min, ezosdTime.sec);
          }
          // Returns a copy so callers cannot change the cached mOSDTime.
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(mOSDTime.getTimeInMillis());
          return calendar;
     }

     /**
      * 设置osd时间
      *
      */
     private void setOSDTime(Calendar calendar)
     {
          if (calendar == null)
          {
               return;
          }
          if (mOSDTime == null)
          {
               mOSDTime = Calendar.getInstance();
          }
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " setOSDTime:" + calendar.toString());
          mOSDTime.setTimeInMillis(calendar.getTimeInMillis());
     }

     @Override
     public void setFECMediaPlayer(IFecMediaPlayer fecMediaPlayer)
     {
          mFECMediaPlayer = fecMediaPlayer;
     }

     @Override
     public void setAbort()
     {
          // No method here sets this back to false, so once aborted the instance starts nothing
          // more, and every queued task that checks the flag quits.
          mStopStatus = true;
          if (mFECMediaPlayer != null)
          {
               mFECMediaPlayer.setAbort();
          }
     }

     @Override
     public void setFileInfo(RemotePlayBackFile remotePlayBackFile, List<RemoteFileInfo> fileList, List<CloudFile> cloudFileList)
     {
          // The lists are kept by reference; the next-file search and setCloudServerInfo read them
          // later.
          mRemotePlayBackFile = remotePlayBackFile;
          mFileList = fileList;
          mCloudFileList = cloudFileList;
     }

     @Override
     // 起播
     public synchronized void startPlay(int streamType) throws BaseException
     {
          startPlay(null, streamType);
     }

     // 起播
     @Override
     public synchronized void startPlay(String key, int streamType) throws BaseException
     {
          startPlay(key, streamType, -1, -1);
     }

     @Override
     public synchronized void startPlay(String key, int streamType, int playbackType, int videoType) throws BaseException {
          LogUtil.debugLog(TAG, "startPlay. streamType " + streamType + ", playbackType " + playbackType + ", videoType " + videoType);
          // Saved before any check so restarts reuse these values even if this start stops early.
          mStreamType = streamType;
          mPlayType = playbackType;
          mVideoType = videoType;
          // Needs a selected file and no live player; the restart paths set the player field to
          // null first.
          if (mRemotePlayBackFile == null || mEZMediaPlayer != null)
          {
               throw new InnerException("player is null", 400001);
          }
          if (mStopStatus)
          {
               LogUtil.debugLog(TAG, "startPlay. mStopStatus is true");
               return;
          }
          mPlayBackReportInfo.setStartTime(System.currentTimeMillis());
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " startPlay start time:" + DateTimeUtil.getNowTime("HH:mm:ss:SSS"));

          String startTime;
          String endTime;
          // Message 215 goes out before parameters are built, so the receiver learns a start is
          // under way even if it later fails.
          sendMessage(215);
          // An explicit type skips the LAN login; type 0 selects stream source 3 and any other
          // type selects source 2.
          if (playbackType == -1) {
               LogUtil.debugLog(TAG, "startPlay. createEZMediaPlayer");
               createEZMediaPlayer();
          }else{
               LogUtil.debugLog(TAG, "startPlay. createEZMediaPlayer playbackType " + playbackType);
               createEZMediaPlayer(playbackType);
          }

          // setCloudServerInfo needs mInitParam, so it must run after createEZMediaPlayer. It also
          // writes iVideoType from the cloud file, and the next line then replaces that with the
          // caller's videoType unless it is -1, which the shorter overloads pass, for a cloud file.
          setCloudServerInfo();
          if (mInitParam != null && (videoType != -1 || mRemotePlayBackFile.getCloudFile() == null
                  || !mRemotePlayBackFile.getCloudFile().isCloud())) {
               mInitParam.iVideoType = videoType;
          }
          // The key is checked against the device when one is known, otherwise against the
          // caller's key. The mode path uses the subordinate-aware device and the explicit path
          // uses getDeviceInfoEx. A null mInitParam (direct LAN) skips the check.
          if (playbackType == -1){
               if (mInitParam != null && (getSubordinateDeviceInfoEx() != null ? !setPlayerSecretKey(getSubordinateDeviceInfoEx()) : !setPlayerSecretKey(key)))
               {
                    LogUtil.debugLog(TAG, "startPlay. param error");
                    return;
               }
          }else {
               if (mInitParam != null && (getDeviceInfoEx() != null ? !setPlayerSecretKey(getDeviceInfoEx()) : !setPlayerSecretKey(key)))
               {
                    LogUtil.debugLog(TAG, "startPlay. param error");
                    return;
               }
          }


          // waitSurfacePlay polls for up to about ten seconds; if the surface is still invalid
          // after that, error 400041 is thrown to the caller.
          if (!isSurfaceValid())
          {
               waitSurfacePlay();
               if (!isSurfaceValid())
               {
                    throw new InnerException("surface is null", 400041);
               }
          }
          // Checked again because the surface wait can take seconds, during which setAbort may
          // run.
          if (mStopStatus)
          {
               LogUtil.debugLog(TAG, "startPlay. mStopStatus is true");
               return;
          }

          startTime = RemoteListUtil.converTime(mRemotePlayBackFile.getStartTime());
          // Type 1 ends at the file's own stop time; the device file's stop is used when a LAN
          // session plays a device file. Other types end at the stop of the file that covers the
          // start time, found by getSelectedPlayBackFile with cloud files preferred.
          if (playbackType == 1) {
               if (mEZHCNetStreamParam != null && mRemotePlayBackFile.getRemoteFileInfo() != null) {
                    endTime = RemoteListUtil.converTime(mRemotePlayBackFile.getRemoteFileInfo().getStopTime());
               } else {
                    endTime = RemoteListUtil.converTime(mRemotePlayBackFile.getStopTime());
               }
          } else {
               RemotePlayBackFile recentFile = getSelectedPlayBackFile(true,mRemotePlayBackFile.getStartTime());
               endTime = RemoteListUtil.converTime(recentFile.getCloudFile() == null ? recentFile.getStopTime() : DateTimeUtil
                       .timestampCalendar(recentFile.getCloudFile().getStopTime()));
          }

          // LAN parameters take only the time window; stream-service parameters also take the
          // cloud file ID and the requested stream type, which replaces the 1 set by
          // getStreamInitParm.
          if (mEZHCNetStreamParam != null)
          {
               mEZHCNetStreamParam.szStartTime = startTime;
               mEZHCNetStreamParam.szStopTime = endTime;
               LogUtil.debugLog(TAG, this + ":setDataSource:" + JsonUtils.toJson(mEZHCNetStreamParam));
          }
          else if (mInitParam != null)
          {
               mInitParam.szStartTime = startTime;
               mInitParam.szStopTime = endTime;
               mInitParam.szFileID = getCloudFileId();
               mInitParam.iStreamType = streamType;
               LogUtil.d("MediaPlayback","iStreamType:"+streamType);
               // 取流参数含会话和密钥，不整体输出
               LogUtil.debugLog(TAG, this + ":setDataSource:" + mInitParam.szDevSerial + "/" + mInitParam.iChannelNumber + ", streamSource:" + mInitParam.iStreamSource);
          }
          LogUtil.debugLog(TAG, this + ":startTime:" + startTime + ", stopTime:" + endTime);

          // Seeds the OSD cache with the file start so getOSDTime and the next-file logic have a
          // time before the first frame arrives.
          setOSDTime(mRemotePlayBackFile.getStartTime());

          if (mStopStatus)
          {
               return;
          }

          // The FEC wrapper receives the new player it must drive; both branches pass the LAN
          // parameters when present, otherwise the stream-service parameters.
          if (mFECMediaPlayer != null)
          {
               EZFECMediaPlayer fecPlayer = new EZFECMediaPlayer(StreamClientManager.getInstance().getEZStreamClientManager(), mEZHCNetStreamParam == null ? mInitParam : mEZHCNetStreamParam);
               mEZMediaPlayer = fecPlayer;
               mFECMediaPlayer.setFecMediaPlayer(fecPlayer, 2);
          }
          else
          {
               mEZMediaPlayer = new EZMediaPlayer(StreamClientManager.getInstance().getEZStreamClientManager(), mEZHCNetStreamParam == null ? mInitParam : mEZHCNetStreamParam);
          }

          // The key found by setPlayerSecretKey takes precedence over the caller's key; when both
          // are empty, no key is set.
          if (!TextUtils.isEmpty(mSecretKey)){
               mEZMediaPlayer.setSecretKey(mSecretKey);
          }else if (!TextUtils.isEmpty(key)){
               mEZMediaPlayer.setSecretKey(key);
          }
          // The surface and listeners are attached before start(), so events raised while starting
          // reach the handlers here.
          setDisplay(getPlaySurface());
          setPlayerCallback();
          LogUtil.debugLog(TAG, "startPlay. start begin");
          mEZMediaPlayer.start();
          LogUtil.debugLog(TAG, "startPlay. start end");
          // Queued after start; it acts only on the direct LAN path.
          setMakeKeyFrame();
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " startPlay done");
     }

     /**
      * SurfaceTexture goes through setDisplayEx and SurfaceHolder through setDisplay; any other
      * object type attaches nothing, and null detaches the current surface.
      */
     private void setDisplay(final Object playSurface){
          if (mEZMediaPlayer == null){
               return;
          }
          LogUtil.debugLog(TAG, "setDisplay. this " + this +", EZMediaPlayer " + mEZMediaPlayer +" synchronized" );
          if (playSurface != null) {
               LogUtil.debugLog(TAG, "setDisplay. this " + this + ", EZMediaPlayer " + mEZMediaPlayer +" playSurface " + playSurface);
               if(playSurface instanceof SurfaceTexture){
                    mEZMediaPlayer.setDisplayEx((SurfaceTexture)playSurface);
               }else if(playSurface instanceof SurfaceHolder){
                    mEZMediaPlayer.setDisplay((SurfaceHolder)playSurface);
               }
          } else {
               LogUtil.debugLog(TAG, "setDisplay. this " + this +", EZMediaPlayer " + mEZMediaPlayer + " playSurface null");
               mEZMediaPlayer.setDisplay(null);
          }
     }

     /**
      * Called by stopPlay before release, while the player can still return its statistics. When
      * the root statistics are null, nothing is added to the report and the report's stop time is
      * left as it was.
      */
     private void getPlayStatistics() {
          String rootStaticJson = "";
          if (mEZMediaPlayer.getRootStatistics() == null){
               return;
          }
          mPlayBackReportInfo.playBackPath = mPlayBackMode;
          mPlayBackReportInfo.setStopTime();
          rootStaticJson = mEZMediaPlayer.getRootStatistics();
          LogUtil.e(TAG, "rootStaticJson:" + rootStaticJson);
          mPlayBackReportInfo.setRootStaticJson(rootStaticJson);
          String[] list = mEZMediaPlayer.getSubStatistics();
          for (String itemStaticsticJson:list) {
               LogUtil.e(TAG,"allSubStatisticeJson:" + itemStaticsticJson);
          }

          // The sub statistics join the report, and every JSON string built from the report is
          // logged and then handed to OblatixLog.group as one batch.
          mPlayBackReportInfo.addPlayBackInfo(list);
          String[] time = mPlayBackReportInfo.getAllJSONString();
          int length = time.length;
          for (int i = 0; i < length; i++) {
               LogUtil.e(TAG + " PlayBackReportInfo:" + i, time[i]);
          }

          OblatixLog.group(mPlayBackReportInfo.getAllJSONString());
     }

     @Override
     public synchronized void stopPlay()
     {
          if (mEZMediaPlayer == null)
          {
               return;
          }
          Calendar calendar = getOSDTime();
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " stopPlay:" + (calendar != null ? calendar.toString() : "end"));
          if (mStreamDataOut != null)
          {
               try
               {
                    mStreamDataOut.close();
               }
               catch (IOException e)
               {
                    e.printStackTrace();
               }
          }

          clearPlayerCallback();

          // stopRecord runs its mp4 conversion on this thread, so with a recording active stopPlay
          // can block for up to ten minutes.
          stopRecord();

          mEZMediaPlayer.stop();

          // Logs out only if this instance logged in during createEZMediaPlayer.
          if (isLoginPlayDevice && getDeviceInfoEx() != null && mCameraInfoEx != null)
          {
               getDeviceInfoEx().logoutPlayDevice(this);
          }
          getPlayStatistics();
          mEZMediaPlayer.release();
          // Cleared so the temperature setters do nothing until the next successful start sets it
          // again.
          mIsDisplay = false;
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " stopPlay release");
     }

     @Override
     public void setStartTime()
     {
          // Lets the caller restart the report's timing without starting a new session.
          mPlayBackReportInfo.setStartTime(System.currentTimeMillis());
     }

     @Override
     public void refreshPlay()
     {
          // Does nothing when no player exists.
          if (mEZMediaPlayer != null){
               mEZMediaPlayer.refreshPlay();
          }
     }

     /**
      * 获取设备信息
      *
      */
     private DeviceInfoEx getSubordinateDeviceInfoEx()
     {
          if (mPlayType == 0) {
               return mDeviceInfoEx;
          } else if (mPlayType == -1) {
               return mDeviceInfoEx;
          } else {
               if (mSubordinateDeviceInfoEx == null) {
                    return mDeviceInfoEx;
               } else {
                    return mSubordinateDeviceInfoEx;
               }
          }
     }

     /**
      * Resets the sound state and both parameter objects, then fills exactly one of them. Because
      * && binds tighter than ||, the direct path is taken for every mode-3 device file, but for
      * mode 4 only until mLanRetryed is set.
      */
     private void createEZMediaPlayer() throws BaseException
     {
          DeviceInfoEx device = getSubordinateDeviceInfoEx();
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " createEZMediaPlayer mPlayBackMode:" + mPlayBackMode + ", mLanRetryed:" + mLanRetryed
                  + (device != null ? ", LastLoginStatus:" + device.getLastLoginStatus() : ""));

          mIsPlaySound = false;
          mEZHCNetStreamParam = null;
          mInitParam = null;

          // 局域网回放(3)或HC回放(4)且未重试过时，尝试登录设备直连取流
          if (mRemotePlayBackFile.getRemoteFileInfo() != null && (mPlayBackMode == 3 || mPlayBackMode == 4 && !mLanRetryed))
          {
               if (device != null && mCameraInfoEx != null)
               {
                    int loginId = -1;
                    // Mode 3 always logs in; mode 4 logs in only when the last login succeeded,
                    // and otherwise starts a background login check and falls back to
                    // stream-service parameters for this start.
                    if (mPlayBackMode == 3 || (mPlayBackMode == 4 && device.getLastLoginStatus()))
                    {
                         try
                         {
                              // The second argument is true only in mode 4.
                              loginId = device.loginPlayDevice(this, mPlayBackMode == 4 ? true : false);
                              isLoginPlayDevice = true;
                         }
                         catch (HCNetSDKException e)
                         {
                              e.printStackTrace();
                              // A login failure ends the start in mode 3, but in mode 4 it leaves
                              // loginId at -1 so the code below builds stream-service parameters
                              // instead.
                              if (mPlayBackMode == 3)
                              {
                                   throw e;
                              }
                         }
                    }
                    else if (mPlayBackMode == 4)
                    {
                         checkLoginDevice();
                    }
                    if (mPlayBackMode == 4 && loginId == -1)
                    {
                         // A device file is always present in this branch, so the source is 2;
                         // mode 2 cannot reach here, so the timeout is 30 seconds.
                         mInitParam = PlayUtils.getStreamInitParam(device, mCameraInfoEx, mRemotePlayBackFile.getRemoteFileInfo() != null ? 2 : 3, mPlayBackMode == 2 ? 10 : 30);
                         mInitParam.iChannelNumber = getChannelNo();
                    }
                    else
                    {
                         // 走局域网模式
                         mEZHCNetStreamParam = new InitParam();
                         // 设置参数
                         mEZHCNetStreamParam.iNetSDKUserId = loginId;
                         // Video level 2 selects stream type 1 and any other level selects 2;
                         // setMakeKeyFrame reads the value back to choose the key-frame call.
                         mEZHCNetStreamParam.iStreamType = mCameraInfoEx.getVideoLevel() == 2 ? 1 : 2;
                         mEZHCNetStreamParam.iStreamTimeOut = 5000;
                         // Takes the channel through getLanChannelNo, which switches to the IP
                         // channel once handlePlayFail has set mIsIPChan.
                         mEZHCNetStreamParam.iNetSDKChannelNumber = getLanChannelNo();
                         mEZHCNetStreamParam.iStreamSource = 2;
                    }
               }
          }
          else
          {
               if (device != null && mCameraInfoEx != null)
               {
                    // Device files use source 2 and everything else source 3; message playback
                    // (mode 2) uses a 10-second timeout and the other modes 30 seconds. The
                    // channel is then replaced by getChannelNo so the single-channel override
                    // applies.
                    mInitParam = PlayUtils.getStreamInitParam(device, mCameraInfoEx, mRemotePlayBackFile.getRemoteFileInfo() != null ? 2 : 3,
                            mPlayBackMode == 2 ? 10 : 30);
                    mInitParam.iChannelNumber = getChannelNo();
               }
               else
               {
                    // With no device or camera, the parameters are built from the session and the
                    // file's own serial and channel.
                    mInitParam = getStreamInitParm(mRemotePlayBackFile.getRemoteFileInfo() != null ? 2 : 3,
                            mPlayBackMode == 2 ? 10 : 30);
               }
          }
          if (mInitParam != null){
               // The speed goes only into stream-service parameters, so a restart keeps the last
               // speed stored by adjustPlaySpeed or setPlaybackSpeed; LAN parameters carry no
               // speed.
               mInitParam.iPlaybackSpeed = mPlaybackSpeed.getEzPlayRate();
               LogUtil.d(TAG ,"iPlaybackSpeed" + mPlaybackSpeed.getEzPlayRate());
          }
     }

     /**
      * Explicit-type variant with no LAN login: type 0 gets source 3 and any other type source 2,
      * with the same timeout rule as the mode-based variant.
      */
     private void createEZMediaPlayer(int playType) throws BaseException{
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " createEZMediaPlayer mPlayBackMode:" + mPlayBackMode + ", mLanRetryed:" + mLanRetryed
                  + (getDeviceInfoEx() != null ? ", LastLoginStatus:" + getDeviceInfoEx().getLastLoginStatus() : ""));

          mIsPlaySound = false;
          mEZHCNetStreamParam = null;
          mInitParam = null;
          DeviceInfoEx device = getSubordinateDeviceInfoEx();

          if (device != null && mCameraInfoEx != null) {
               mInitParam = PlayUtils.getStreamInitParam(getSubordinateDeviceInfoEx(), mCameraInfoEx, playType != 0 ? 2 : 3,
                          mPlayBackMode == 2 ? 10 : 30);
               mInitParam.iChannelNumber = getChannelNo();
          } else {
               mInitParam = getStreamInitParm(playType != 0 ? 2 : 3,
                          mPlayBackMode == 2 ? 10 : 30);
          }
          if (mInitParam != null){
               mInitParam.iPlaybackSpeed = mPlaybackSpeed.getEzPlayRate();
               LogUtil.d(TAG ,"iPlaybackSpeed" + mPlaybackSpeed.getEzPlayRate());
          }
     }

     /**
      * 检测登录设备
      */
     private void checkLoginDevice()
     {
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    if (getDeviceInfoEx() != null && !mStopStatus)
                    {
                         getDeviceInfoEx().checkLoginDevice();
                    }
               }
          });
     }

     /**
      * 取流服务参数
      *
      * @param iStreamSource 取流方式
      * @param timeout 取流超时(秒)
      * @return InitParam 取流参数
      */
     private InitParam getStreamInitParm(int iStreamSource, int timeout)
     {
          String sessionID = VideoGoNetSDK.getInstance().getSessionID();
          String session = TextUtils.isEmpty(sessionID) ? "NULL" : sessionID;
          InitParam initParam = new InitParam();
          initParam.iStreamInhibit = 0;
          initParam.iStreamTimeOut = timeout * 1000;
          initParam.szHardwareCode = mLocalInfo.getHardwareCode();
          initParam.iStreamSource = iStreamSource;
          initParam.iStreamType = 1;
          initParam.iChannelNumber = getChannelNo();
          initParam.szDevSerial = getDeviceID();
          initParam.szClientSession = session;
          initParam.iClnType = 3;
          if (getSubordinateDeviceInfoEx() != null)
          {
               initParam.iChannelCount = getSubordinateDeviceInfoEx().getSupportChannelNum();
          }

          // Keeps the report's serial and channel consistent with what was actually requested.
          mPlayBackReportInfo.deviceSN = initParam.szDevSerial;
          mPlayBackReportInfo.deviceChannel = initParam.iChannelNumber;
          return initParam;
     }

     @Override
     public int getStartTimeOffset(){
          return 0;
     }

     @Override
     public int getStopTimeOffset(){
          int timeOffset = 10000;
          switch (mPlayBackMode) { //过滤偏差时间
               case 1:
                    timeOffset = 500;
                    break;
               case 5:
                    timeOffset = 500;
                    break;
               case 2:
                    timeOffset = 2000;
                    break;
          }
          return timeOffset;
     }

     /**
      * Null OSD counts as not finished. Otherwise it is finished when the OSD is before the file
      * start or beyond stop plus offset; in mode 1 with stop at 10:00:00, an OSD of 10:00:00.600
      * is 600 ms past, more than 500, so it returns true.
      */
     private boolean isOSDTimeFinish(EZMediaPlayer.EZOSDTime ezosdTime){
          if (ezosdTime==null) {
               return false;
          }
          Calendar osdTime = Calendar.getInstance();
          osdTime.set(ezosdTime.year, ezosdTime.month - 1, ezosdTime.day, ezosdTime.hour, ezosdTime.min, ezosdTime.sec);
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish osdTime:" + EZDateFormat.format("yyyy-MM-dd HH:mm:ss", osdTime.getTime()));
          if (mRemotePlayBackFile != null && mRemotePlayBackFile.getStartTime() != null) {
               LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish getStartTime:" + EZDateFormat.format("yyyy-MM-dd HH:mm:ss", mRemotePlayBackFile.getStartTime()));
               if ((mRemotePlayBackFile.getStartTime().getTimeInMillis()) > (osdTime.getTimeInMillis() + getStartTimeOffset()) ) {
                    return true;
               }
          }
          if (mRemotePlayBackFile != null && mRemotePlayBackFile.getStopTime() != null) {
               LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish getStopTime:" + EZDateFormat.format("yyyy-MM-dd HH:mm:ss", mRemotePlayBackFile.getStopTime()));
               if ((mRemotePlayBackFile.getStopTime().getTimeInMillis() + getStopTimeOffset()) < osdTime.getTimeInMillis()) {
                    return true;
               }
          }
          return false;
     }

     /**
      * With no OSD and a Handler present, it returns false now and checks again two seconds later
      * on the Handler: a finished time sends the finish message, otherwise mCompleted is cleared.
      */
     private boolean isOSDTimeFinish(){
          if (mEZMediaPlayer == null){
               return false;
          }
          EZMediaPlayer.EZOSDTime ezosdTime = mEZMediaPlayer.getOSDTime();
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish:" + ezosdTime);
          if (ezosdTime == null) {
               //当前osdtime为空 说明播放黑屏等情况，我们重新检测一遍播放状态
               if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                         @Override
                         public void run() {
                              if (mEZMediaPlayer == null || mStopStatus) return;
                              EZMediaPlayer.EZOSDTime ezosdTime = mEZMediaPlayer.getOSDTime();
                              LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish:" + ezosdTime);
                              if (isOSDTimeFinish(ezosdTime)) {
                                   sendPlayFinishMsg(0);
                              } else {
                                   mCompleted = false;
                              }
                         }
                    }, 2000);
                    return false;
               }
          }

          // Also reached with a null OSD when no Handler is set; that case clears mCompleted and
          // returns false.
          if (ezosdTime == null || !isOSDTimeFinish(ezosdTime)){
               mCompleted = false;
               return false;
          }

          return true;

     }

     /**
      * Marks the session completed and does the switch on the play pool under the instance lock,
      * which the synchronized start and stop methods share. A zero code means normal completion; a
      * non-zero code comes from handlePlayFail and later decides which finish message is sent.
      */
     private void playNextFile(final int errorCode)
     {
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " playNextFile:" + errorCode);
          mCompleted = true;
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    if (mStopStatus)
                    {
                         return;
                    }
                    synchronized (MediaPlayback.this)
                    {
                         // checkPlayNextFile may replace mRemotePlayBackFile, so the restart below
                         // plays the new file from its new start time.
                         if (checkPlayNextFile(errorCode))
                         {
                              try
                              {
                                   stopPlay();
                                   mEZMediaPlayer = null;
                                   if (mPlayType == -1) {
                                        startPlay(mStreamType);
                                   }else{
                                        startPlay(null, mStreamType, mPlayType,mVideoType);
                                   }
                              }
                              catch (BaseException e)
                              {
                                   handlePlayFail(e.getErrorCode());
                              }
                         }
                    }
               }
          });
     }

     /**
      * Returns true only after the next file has been stored as current; every false path has
      * already sent a finish message. The current file's kind decides which list is searched, and
      * a cloud file is checked before a device file.
      */
     private boolean checkPlayNextFile(int errorCode)
     {
          // 检查时间戳
          RemotePlayBackFile file = null;
          CloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
          RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
          int index = 0;
          if (cloudFile != null)
          {
               file = getNextPlayBackFile(true);
               if (file == null)
               {
                    // Falls back to the next list entry by index: with index 2 and three entries,
                    // 2 >= 2 means there is nothing after it, so playback finishes.
                    index = mRemotePlayBackFile.getIndex();
                    if (mCloudFileList == null || mCloudFileList.size() == 0 || index >= mCloudFileList.size() - 1)
                    {
                         LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile CloudFileList null");
                         sendPlayFinishMsg(errorCode);
                         return false;
                    }
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile cloud index:" + (index + 1));
                    file = new RemotePlayBackFile();
                    cloudFile = mCloudFileList.get(index + 1);
                    file.setCloudFile(cloudFile);
                    file.setIndex(index + 1);
                    file.setStartTime(DateTimeUtil.timestampCalendar(cloudFile.getStartTime()));
                    // The next entry keeps the overall stop time of the current selection, not the
                    // entry's own stop time.
                    file.setStopTime(mRemotePlayBackFile.getStopTime());
               }
               else
               {
                    // A match of the other kind, such as a device file while playing cloud, ends
                    // playback instead of switching kinds.
                    if (file.getCloudFile() == null)
                    {
                         LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile CloudFile null");
                         sendPlayFinishMsg(errorCode);
                         return false;
                    }
               }
               return checkNextPlayFileTime(file);
          }
          else if (remoteFileInfo != null)
          {
               file = getNextPlayBackFile(false);
               if (file == null)
               {
                    index = mRemotePlayBackFile.getIndex();
                    if (mFileList == null || mFileList.size() == 0 || index >= mFileList.size() - 1)
                    {
                         LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile FileList null");
                         sendPlayFinishMsg(errorCode);
                         return false;
                    }
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile file index:" + (index + 1));
                    file = new RemotePlayBackFile();
                    remoteFileInfo = mFileList.get(index + 1);
                    file.setRemoteFileInfo(remoteFileInfo);
                    file.setStartTime(remoteFileInfo.getStartTime());
                    file.setIndex(index + 1);
                    file.setStopTime(mRemotePlayBackFile.getStopTime());
               }
               else
               {
                    if (file.getRemoteFileInfo() == null)
                    {
                         LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile RemoteFileInfo null");
                         sendPlayFinishMsg(errorCode);
                         return false;
                    }

               }
               return checkNextPlayFileTime(file);
          }
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile File null");
          sendPlayFinishMsg(errorCode);
          return false;

     }

     /**
      * 获取下一个当前文件后的非重叠的回放文件
      */
     private RemotePlayBackFile getNextPlayBackFile(boolean isCloud)
     {
          Calendar startTime = getNextPlayTime();
          if (startTime == null)
          {
               return null;
          }

          CloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
          RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
          Calendar stopTime = mRemotePlayBackFile.getStopTime();
          RemotePlayBackFile playBackFile;
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " getNextPlayBackFile startTime:" + startTime.toString());
          if (remoteFileInfo != null && remoteFileInfo.getStopTime().getTimeInMillis() > startTime.getTimeInMillis())
          {
               playBackFile = new RemotePlayBackFile();
               playBackFile.setStartTime(startTime);
               playBackFile.setRemoteFileInfo(remoteFileInfo);
               playBackFile.setStopTime(stopTime);
               playBackFile.setIndex(mRemotePlayBackFile.getIndex());
               return playBackFile;
          }
          else if (cloudFile != null && cloudFile.getStopTime() > startTime.getTimeInMillis() && cloudFile.getStartTime() <= startTime.getTimeInMillis())
          {
               playBackFile = new RemotePlayBackFile();
               playBackFile.setStartTime(startTime);
               playBackFile.setStopTime(stopTime);
               playBackFile.setCloudFile(cloudFile);
               playBackFile.setIndex(mRemotePlayBackFile.getIndex());
               return playBackFile;
          }
          playBackFile = getSelectedPlayBackFile(isCloud,startTime);
          if (playBackFile == null)
          {
               playBackFile = getRecentPlayBackFile(isCloud,startTime);
          }
          return playBackFile;
     }

     /**
      * 获取下次播放的时间
      */
     private Calendar getNextPlayTime()
     {
          Calendar startTime = null;
          if (mOSDTime != null)
          {
               startTime = Calendar.getInstance();
               startTime.setTimeInMillis(mOSDTime.getTimeInMillis());
          }
          else
          {
               startTime = getOSDTime();
          }
          if (startTime != null) {
               startTime.add(Calendar.MILLISECOND, getStopTimeOffset());
          }
          return startTime;
     }

     /**
      * 按该时间查找一个能够进行播放的文件
      */
     private RemotePlayBackFile getSelectedPlayBackFile(boolean isCloud ,Calendar calendar)
     {
          Calendar stopTime = mRemotePlayBackFile.getStopTime();
          RemoteFileInfo remoteFileInfo;
          RemotePlayBackFile playBackFile;
          RemotePlayBackFile returnPlayBackFile = null;
          if (mFileList != null && mFileList.size() > 0)
          {
               for (int i = 0; i < mFileList.size(); i++)
               {
                    remoteFileInfo = mFileList.get(i);
                    if (remoteFileInfo.getStartTime().getTimeInMillis() <= calendar.getTimeInMillis() &&
                            calendar.getTimeInMillis() < remoteFileInfo.getStopTime().getTimeInMillis())
                    {

                         playBackFile = new RemotePlayBackFile();
                         playBackFile.setStartTime(calendar);
                         playBackFile.setRemoteFileInfo(remoteFileInfo);
                         playBackFile.setStopTime(stopTime);
                         playBackFile.setIndex(i);
                         returnPlayBackFile = playBackFile;
                         if (isCloud){
                              break;
                         }else {
                              return returnPlayBackFile;
                         }
                    }
               }
          }
          if (mCloudFileList != null && mCloudFileList.size() > 0)
          {
               for (int i = 0; i < mCloudFileList.size(); i++)
               {
                    CloudFile cloudFile = mCloudFileList.get(i);
                    if (DateTimeUtil.timestampCalendar(cloudFile.getStartTime()).getTimeInMillis() <= calendar.getTimeInMillis()
                            && calendar.getTimeInMillis() < DateTimeUtil.timestampCalendar(cloudFile.getStopTime()).getTimeInMillis())
                    {
                         playBackFile = new RemotePlayBackFile();
                         playBackFile.setStartTime(calendar);
                         playBackFile.setStopTime(stopTime);
                         playBackFile.setCloudFile(cloudFile);
                         playBackFile.setIndex(i);
                         returnPlayBackFile = playBackFile;
                         if (isCloud){
                              return returnPlayBackFile;
                         }else {
                              break;
                         }
                    }
               }
          }
          return returnPlayBackFile;
     }

     /**
      * 按该时间查找一个最近的能够进行播放的文件
      */
     private RemotePlayBackFile getRecentPlayBackFile(boolean isCloud,Calendar calendar)
     {
          Calendar stopTime = mRemotePlayBackFile.getStopTime();
          RemoteFileInfo remoteFileInfo;
          RemotePlayBackFile playBackFile;
          RemotePlayBackFile remotePlayBackFile = null;
          RemotePlayBackFile cloudPlayBackFile = null;
          boolean needRemote = false;
          boolean needCloud = false;
          if (mCloudFileList != null && mCloudFileList.size() > 0)
          {
               Calendar cloudStartTime = RemoteFileSearch.getCloudStartTime(mCloudFileList);
               Calendar cloudStopTime = RemoteFileSearch.getCloudStopTime(mCloudFileList);
               if (cloudStartTime.getTimeInMillis() <= calendar.getTimeInMillis() && cloudStopTime.getTimeInMillis() > calendar.getTimeInMillis())
               {
                    needCloud = true;
               }
          }
          if (mFileList != null && mFileList.size() > 0)
          {
               Calendar remoteStartTime = mFileList.get(0).getStartTime();
               Calendar remoteStopTime = RemoteFileSearch.getRemoteStopTime(mFileList);
               if (remoteStartTime.getTimeInMillis() <= calendar.getTimeInMillis() && remoteStopTime.getTimeInMillis() > calendar.getTimeInMillis())
               {
                    needRemote = true;
               }
          }
          if (needRemote)
          {
               for (int i = 0; i < mFileList.size(); i++)
               {
                    remoteFileInfo = mFileList.get(i);
                    if (calendar.getTimeInMillis() <= remoteFileInfo.getStartTime().getTimeInMillis())
                    {
                         playBackFile = new RemotePlayBackFile();
                         playBackFile.setStartTime(remoteFileInfo.getStartTime());
                         playBackFile.setRemoteFileInfo(remoteFileInfo);
                         playBackFile.setStopTime(stopTime);
                         playBackFile.setIndex(i);
                         remotePlayBackFile = playBackFile;
                         break;
                    }
               }
          }
          if (needCloud)
          {
               for (int i = 0; i < mCloudFileList.size(); i++)
               {
                    CloudFile cloudFile = mCloudFileList.get(i);
                    Calendar startTime = DateTimeUtil.timestampCalendar(cloudFile.getStartTime());
                    if (calendar.getTimeInMillis() <= startTime.getTimeInMillis())
                    {
                         playBackFile = new RemotePlayBackFile();
                         playBackFile.setStartTime(startTime);
                         playBackFile.setCloudFile(cloudFile);
                         playBackFile.setStopTime(stopTime);
                         playBackFile.setIndex(i);
                         cloudPlayBackFile = playBackFile;
                         break;
                    }
               }
          }

          // A null from both searches falls through to the last branch and returns null.
          if (remotePlayBackFile != null && cloudPlayBackFile != null)
          {
               if (remotePlayBackFile.getStartTime().getTimeInMillis() == cloudPlayBackFile.getStartTime().getTimeInMillis())
               {
                    if (isCloud){
                         return cloudPlayBackFile;
                    }else {
                         return remotePlayBackFile;
                    }
               }
               else if (remotePlayBackFile.getStartTime().getTimeInMillis() <= cloudPlayBackFile.getStartTime().getTimeInMillis())
               {
                    return remotePlayBackFile;
               }
               else
               {
                    return cloudPlayBackFile;
               }
          }
          else if (cloudPlayBackFile != null)
          {
               return cloudPlayBackFile;
          }
          else
          {
               return remotePlayBackFile;
          }
     }

     /**
      * 检查下次可播放是否符合条件
      *
      */
     private boolean checkNextPlayFileTime(RemotePlayBackFile remotePlayBackFile)
     {
          if (remotePlayBackFile == null || remotePlayBackFile.getCloudFile() == null && remotePlayBackFile.getRemoteFileInfo() == null)
          {
               LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime File null");
               sendMessage(201);// 没有下一个时间提示播放完成
               return false;
          }
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime old start time:" + mRemotePlayBackFile.getStartTime().toString());
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime start time:" + remotePlayBackFile.getStartTime().toString());
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime stop time:" + remotePlayBackFile.getStopTime().toString());
          if (mRemotePlayBackFile.getStartTime().getTimeInMillis() < remotePlayBackFile.getStartTime().getTimeInMillis()
                  && remotePlayBackFile.getStartTime().getTimeInMillis() <= remotePlayBackFile.getStopTime().getTimeInMillis())
          {
               mRemotePlayBackFile = remotePlayBackFile;
               return true;
          }
          else
          {
               LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime time error");
          }
          mRemotePlayBackFile = remotePlayBackFile;
          sendMessage(201);
          return false;
     }

     /**
      * Clears the stored login ID on the main device and restarts on the play pool, so the restart
      * logs in again.
      */
     private void loginLanDevicePlay()
     {
          if (mDeviceInfoEx != null && !mStopStatus)
          {
               mDeviceInfoEx.setLoginID(-1);
               ThreadManager.getPlayPool().execute(new Runnable() {
                    @Override
                    public void run()
                    {
                         restartPlay();
                    }
               });
          }
     }

     @Override
     public int getStatus()
     {
          // 0停止 1播放 2暂停
          if (mEZMediaPlayer == null)
          {
               return 0;
          }
          else if (mEZMediaPlayer.isPlaybackPaused())
          {
               return 2;
          }
          else if (mEZMediaPlayer.isPlaying())
          {
               return 1;
          }
          else
          {
               return 0;
          }
     }

     @Override
     public void setPlaySurface(SurfaceHolder surfaceHolder)
     {
          if (mFECMediaPlayer != null)
          {
               mFECMediaPlayer.setPlaySurface(surfaceHolder);
          }
          mPlaySurface = surfaceHolder;
          if (mEZMediaPlayer == null)
          {
               // 未开始播放，正常
               return;
          }
          setDisplay(mStopStatus ? null : surfaceHolder);
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " setPlaySurface done");
     }

     /**
      * Same as setPlaySurface for a SurfaceTexture, which setDisplay attaches through
      * setDisplayEx.
      */
     @Override
     public void setPlaySurfaceEx(SurfaceTexture surfaceTexture) {
          if (mFECMediaPlayer != null) {
               mFECMediaPlayer.setPlaySurface(surfaceTexture);
          }
          mPlaySurface = surfaceTexture;
          if (mEZMediaPlayer == null) {
               return;
          }
          setDisplay(mStopStatus ? null : surfaceTexture);
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " setPlaySurface done");
     }

     /**
      * Runs on the play pool because waitSurfacePlay sleeps; if the surface is still invalid after
      * the wait, the error is reported, otherwise playback restarts.
      */
     private void setSurfacePlay(final int errorCode)
     {
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    waitSurfacePlay();
                    if (mStopStatus)
                    {
                         return;
                    }
                    if (!isSurfaceValid())
                    {
                         sendPlayFailMsg(errorCode);
                    }
                    else
                    {
                         restartPlay();
                    }
               }
          });
     }

     @Override
     public Object getPlaySurface()
     {
          return mPlaySurface;
     }

     @Override
     public synchronized void pausePlay() throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("player is null", 400001);
          }
          synchronized (this)
          {
               if (mStopStatus)
               {
                    return;
               }
               Calendar calendar = getOSDTime();
               if (isPlayingCloud())
               {
                    LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " pauseCloudPlayback:" + (calendar != null ? calendar.toString() : "end"));
                    int ret = mEZMediaPlayer.pauseCloudPlayback();
                    if (ret != 0)
                    {
                         throw new EZStreamClientException("pauseCloudPlayback fail", EZStreamClientException.convertErrorCode(ret));
                    }
               }
               else
               {
                    LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " pausePlay:" + (calendar != null ? calendar.toString() : "end"));
                    mEZMediaPlayer.pausePlayback();
               }
          }
     }

     @Override
     public synchronized void resumePlay() throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("player is null", 400001);
          }
          synchronized (this)
          {
               if (mStopStatus)
               {
                    return;
               }

               if (isPlayingCloud())
               {
                    LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " resumeCloudPlayback");
                    int ret = mEZMediaPlayer.resumeCloudPlayback();
                    if (ret != 0)
                    {
                         throw new EZStreamClientException("resumeCloudPlayback fail", EZStreamClientException.convertErrorCode(ret));
                    }
               }
               else
               {
                    LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " resumePlay");
                    mEZMediaPlayer.resumePlayback();
               }
          }
     }

     /**
      * Source 3 is the cloud source chosen in createEZMediaPlayer; LAN sessions have no mInitParam
      * and count as not cloud.
      */
     private boolean isPlayingCloud()
     {
          return mInitParam != null && mInitParam.iStreamSource == 3;
     }

     @Override
     public void seekCloudPlayback(Calendar calendar) throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("player is null", 400001);
          }
          if (mStopStatus)
          {
               return;
          }
          int ret = mEZMediaPlayer.seekCloudPlayback(RemoteListUtil.converTime(calendar));
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " seekCloudPlayback:" + calendar + ",ret:" + ret);
          if (ret != 0)
          {
               throw new EZStreamClientException("seekCloudPlayback fail", EZStreamClientException.convertErrorCode(ret));
          }
          setOSDTime(calendar);
     }

     /**
      * Polls every 100 ms for up to 100 rounds, about ten seconds, and stops early on abort; it
      * blocks its thread, so callers run it from startPlay or the play pool.
      */
     private void waitSurfacePlay()
     {
          int count = 0;
          while (!isSurfaceValid() && !mStopStatus && count < 100)
          {
               LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " waitting for surfaceview " + (getPlaySurface() == null ? "not create," : "is playing,") + "waitCount:"
                       + count + ",mStopStatus:" + mStopStatus);
               try
               {
                    Thread.sleep(100);
               }
               catch (InterruptedException e)
               {
                    e.printStackTrace();
               }
               count++;
          }
     }

     @Override
     public boolean isSurfaceValid()
     {
          Object currPlaySurface = getPlaySurface();
          if (currPlaySurface == null )
          {
               return false;
          }else{
               Surface surface = null;
               if (currPlaySurface instanceof SurfaceTexture) {
                    surface = new Surface((SurfaceTexture) currPlaySurface);
               } else if(currPlaySurface instanceof SurfaceHolder) {
                    surface = ((SurfaceHolder) currPlaySurface).getSurface();
               }
               boolean valid = surface != null && surface.isValid();
               if (surface != null && currPlaySurface instanceof SurfaceTexture) {
                    surface.release();
               }
               if (valid) {
                    return true;
               }else {
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " is not valid");
                    return false;
               }
          }
     }

     @Override
     public boolean capturePicture(String strPicPath,String strThumbnailPath,Resources resources, int resId) throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("player is null", 400001);
          }
          try
          {
               File file = new File(strPicPath);
               int ret = mEZMediaPlayer.capture(strPicPath);
               if (ret != 0)
               {
                    throw new InnerException("capture fail", 400001);
               }
               Bitmap bitmap = Glide.with(mContext).asBitmap().load(file).submit().get();
               return true;
          }
          catch (Exception e)
          {
               e.printStackTrace();
               throw new InnerException("capture fail", 400001);
          }
     }

     @Override
     public boolean capturePicture(String strPicPath) throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("player is null", 400001);
          }
          try
          {
               int ret = mEZMediaPlayer.capture(strPicPath);
               LogUtil.d("MediaPlaybackcapturePicture",strPicPath+"   "+ret);
               if (ret != 0)
               {
                    return false;
               }
          }
          catch (Exception e)
          {
               e.printStackTrace();
               return false;
          }
          return true;
     }

     @Override
     public Bitmap getPicture() throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("player is null", 400001);
          }
          Bitmap bitmap = null;
          String strTempPicFile = LocalInfo.getFilePath() + "/Capture/Temp";
          File file = new File(strTempPicFile);
          int ret = mEZMediaPlayer.capture(strTempPicFile);
          if (ret != 0)
          {
               return null;
          }
          try
          {
               bitmap = Glide.with(mContext).asBitmap().load(file).submit().get();
          }
          catch (Exception e)
          {
               e.printStackTrace();
               bitmap = null;
          }
          return bitmap;
     }

     @Override
     public synchronized void startRecord(String strRecordPath, String thumnailPath, Resources resources, int resId) throws BaseException
     {
          if (mEZMediaPlayer == null)
          {
               throw new InnerException("param is null", 400001);
          }
          else if (mEZMediaPlayer.isRecording())
          {
               throw new InnerException("is recording", 400050);
          }
          synchronized (this)
          {
               if (mStopStatus)
               {
                    return;
               }
               capturePicture(thumnailPath,null,resources,resId);
               mEZMediaPlayer.startRecordingEx(strRecordPath);

               mThumbnailPath = thumnailPath;
               mRecordFilePath = strRecordPath;
          }
     }

     @Override
     public synchronized void stopRecord()
     {
          if (mEZMediaPlayer == null || !mEZMediaPlayer.isRecording())
          {
               return;
          }
          mEZMediaPlayer.stopRecordingEx();

          boolean result = false;
          String newRecordPath = "";
          try {
               String fileName = mRecordFilePath.substring(mRecordFilePath.lastIndexOf('/'));
               newRecordPath = LocalInfo.getFilePath() + "/" + fileName + ".mp4";
               File file = new File(newRecordPath);
               if (!file.exists()) {
                    File parentDir = file.getParentFile();
                    if (!parentDir.exists()) {
                         parentDir.mkdirs();
                    }
                    file.createNewFile();
               }

               // 录像转封装为mp4
               SystemTransformSim trans = SystemTransformSim.create(5, mRecordFilePath, newRecordPath);
               int ret = 0;
               if ((ret = trans.start(null)) == 0) {
                    long waitTime = 0;
                    while (true) {
                         EZGetPercentInfo percentInfo = trans.getPercent();
                         LogUtil.d(TAG,"Systransform ret:" + percentInfo.ret + " percent:" + percentInfo.percent);
                         // A return status of 4096 or progress reaching 100 counts as success,
                         // while negative progress counts as failure.
                         if (percentInfo.ret == 4096) {
                              result = true;
                              trans.stop();
                              trans.release();
                              break;
                         }
                         // 循环直到转换完成
                         if (percentInfo.percent >= 100) {
                              result = true;
                              trans.stop();
                              trans.release();
                              break;
                         }
                         if (percentInfo.percent < 0) { // 表示转换失败
                              trans.stop();
                              trans.release();
                              break;
                         }

                         Thread.sleep(20);// 休眠20ms
                         waitTime += 20;
                         // 10 * 60 * 1000 is 600000 ms; leaving on timeout keeps result false, so
                         // the files are deleted below.
                         if (waitTime >= 10 * 60 * 1000) { // 超时强制退出
                              break;
                         }
                    }
               } else
                    trans.release();
          } catch (Exception e) {
               result = false;
               e.printStackTrace();
               LogUtil.errorLog(TAG, "transform video failed");
          }

          // An empty raw file or a failed conversion deletes the recording, its thumbnail and its
          // database image entry. Otherwise the mp4 is added to the media scanner and message 232
          // carries the raw path as obj.
          if (FileUtil.isFileEmpty(mRecordFilePath) || !result) {
               //停止录像时删除录像和预览图
               DatabaseUtil.deleteImage(mContext, mRecordFilePath);
               FileUtil.deleteFile(mRecordFilePath);
               FileUtil.deleteFile(mThumbnailPath);
          } else {
               new MediaScanner(LocalInfo.getInstance().getContext()).scanFile(newRecordPath, "video/mp4");
               sendMessage(232, 0, mRecordFilePath);
          }
          // Cleared so a later stopRecord without a new recording works on no stale paths.
          mThumbnailPath = null;
          mRecordFilePath = null;
     }

     @Override
     public boolean setDisplayRegion(boolean isDigitalZoom, RectF displayRect, RectF newDisplayRect) throws BaseException
     {
          if (mEZMediaPlayer == null || !mEZMediaPlayer.isPlaying())
          {
               return false;
          }
          if (!isDigitalZoom)
          {
               // Turning zoom off sends -1 for all four edges.
               return mEZMediaPlayer.setDisplayRegion(-1, -1, -1, -1);
          }

          if (displayRect == null || newDisplayRect == null)
          {
               throw new InnerException("original/current is null", 400001);
          }
          int streamWidth = mEZMediaPlayer.getVideoWidth();
          int streamHeight = mEZMediaPlayer.getVideoHeight();
          float scaleW = (float) (displayRect.width() * 1.0 / newDisplayRect.width());
          float scaleH = (float) (displayRect.height() * 1.0 / newDisplayRect.height());

          float offsetX = (float) (streamWidth * Math.abs(newDisplayRect.left - displayRect.left) * 1.0 / newDisplayRect.width());
          float offsetY = (float) (streamHeight * Math.abs(newDisplayRect.top - displayRect.top) * 1.0 / newDisplayRect.height());
          // 这样计算是为了精确到像素，不然结果误差很大。
          Rect displayRegion = new Rect();
          displayRegion.left = 0;
          displayRegion.top = 0;
          displayRegion.right = streamWidth;
          displayRegion.bottom = streamHeight;

          Rect safeRegion = new Rect();
          safeRegion.left = (int) offsetX;
          safeRegion.top = (int) offsetY;
          safeRegion.right = (int) (scaleW * streamWidth + offsetX);
          safeRegion.bottom = (int) (scaleH * streamHeight + offsetY);
          PlayUtils.judgeRect(displayRegion, safeRegion);
          return mEZMediaPlayer.setDisplayRegion(safeRegion.left, safeRegion.top, safeRegion.right, safeRegion.bottom);
     }

     @Override
     public boolean adjustPlaySpeed(final PlaybackSpeedEnum playbackSpeed)
     {
          if (mEZMediaPlayer == null || mStopStatus)
          {
               return false;
          }
          LogUtil.debugLog(TAG, "adjustPlaySpeed start:" + playbackSpeed.getPlayRateStr());

          int ezPlayRate = playbackSpeed.getEzPlayRate();
          boolean isSuccess = mEZMediaPlayer.setPlaybackRate(ezPlayRate);
          if (isSuccess)
          {
               this.mPlaybackSpeed = playbackSpeed;
               LogUtil.debugLog(TAG, "adjustPlaySpeed success:" + playbackSpeed.getPlayRateStr());
               sendMessage(217, playbackSpeed);
               return true;

          }else {
               this.mPlaybackSpeed = PlaybackSpeedEnum.PLAY_RATE_0;

               LogUtil.debugLog(TAG, "adjustPlaySpeed fail:" + playbackSpeed.getPlayRateStr());
               sendMessage(217, PlaybackSpeedEnum.PLAY_RATE_0);
               sendMessage(218, Boolean.valueOf(false));
          }
          return false;

     }

     /**
      * Runs on the play pool and acts only on the direct LAN path, calling the main or the sub
      * key-frame request according to the stream type set in createEZMediaPlayer.
      */
     private void setMakeKeyFrame()
     {
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    if (mEZHCNetStreamParam != null && !mStopStatus)
                    {
                         // 1主码流 2子码流
                         if (mEZHCNetStreamParam.iStreamType == 1)
                         {
                              StreamClientManager.getInstance().getHcNetSDK().NET_DVR_MakeKeyFrame(mEZHCNetStreamParam.iNetSDKUserId, mEZHCNetStreamParam.iNetSDKChannelNumber);
                         }
                         else if (mEZHCNetStreamParam.iStreamType == 2)
                         {
                              StreamClientManager.getInstance().getHcNetSDK().NET_DVR_MakeKeyFrameSub(mEZHCNetStreamParam.iNetSDKUserId, mEZHCNetStreamParam.iNetSDKChannelNumber);
                         }
                    }
               }
          });
     }

     /**
      * The device maps the logical channel to its LAN channel, using the IP-channel variant once
      * mIsIPChan is set; without a device, the logical channel is used unchanged.
      */
     public int getLanChannelNo()
     {
          if (getDeviceInfoEx() != null)
          {
               return getDeviceInfoEx().getLanChannelNo(getChannelNo(), mIsIPChan);
          }
          else
          {
               return getChannelNo();
          }
     }

     /**
      * For a cloud file, an empty stream URL is first loaded through searchCloudFileInfo, which
      * copies details into the same object. Only a two-part host:port value is used: a host that
      * is not an IP address is resolved, and a non-numeric port is skipped.
      */
     private void setCloudServerInfo()
     {
          if (mRemotePlayBackFile == null || mInitParam == null)
          {
               return;
          }
          CloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
          CloudSpaceFile cloudSpaceFile = mRemotePlayBackFile.getCloudSpaceFile();
          if (cloudFile != null && cloudFile.isCloud()){
               String cloudServerInfo = cloudFile.getStreamUrl();
               if (TextUtils.isEmpty(cloudServerInfo))
               {
                    if (searchCloudFileInfo(cloudFile, getDeviceID(), getChannelNo()) == 0)
                    {
                         cloudServerInfo = cloudFile.getStreamUrl();
                    }

               }

               // 设置云服务器信息
               if (!TextUtils.isEmpty(cloudServerInfo))
               {
                    String[] array = cloudServerInfo.split(":");
                    if (array.length == 2)
                    {
                         if (!CommonUtils.isIp(array[0]))
                         {
                              mInitParam.szCloudServerIP = ConnectionDetector.getInetAddress(array[0]);
                         }
                         else
                         {
                              mInitParam.szCloudServerIP = array[0];
                         }
                         if (CommonUtils.isNumeric(array[1]))
                         {
                              mInitParam.iCloudServerPort = Integer.parseInt(array[1]);
                         }
                    }
               }
               // One entry gives its own storage version; with several, the first is used when it
               // equals the last and 0 otherwise, so versions 2, 3, 2 give 2 because entries in
               // the middle are not compared.
               if(mCloudFileList.size() == 1){
                    mInitParam.iStorageVersion = mCloudFileList.get(0).getStorageVersion();
               }else {
                    int storageVersion = mCloudFileList.get(0).getStorageVersion();
                    if (storageVersion == mCloudFileList.get(mCloudFileList.size() - 1).getStorageVersion()) {
                         mInitParam.iStorageVersion = mCloudFileList.get(0).getStorageVersion();
                    } else {
                         mInitParam.iStorageVersion = 0;
                    }
               }
               int videoType = cloudFile.getVideoType() ;
               // startPlay may replace this video type with the caller's value afterwards.
               mInitParam.iVideoType = videoType;
          }else if (cloudSpaceFile != null){
               // Cloud-space files take only the server address and port from their file URL.
               String cloudServerInfo =  cloudSpaceFile.getFileUrl();
               if (!TextUtils.isEmpty(cloudServerInfo))
               {
                    String[] array = cloudServerInfo.split(":");
                    if (array.length == 2)
                    {
                         if (!CommonUtils.isIp(array[0]))
                         {
                              mInitParam.szCloudServerIP = ConnectionDetector.getInetAddress(array[0]);
                         }
                         else
                         {
                              mInitParam.szCloudServerIP = array[0];
                         }
                         if (CommonUtils.isNumeric(array[1]))
                         {
                              mInitParam.iCloudServerPort = Integer.parseInt(array[1]);
                         }
                    }
               }

          }
     }

     /**
      * 检测并设置密钥
      * 此处因为前端设备可加密，云未加密，接入时密钥，云未加密时，密钥为设备的加密码，云加密时，密钥为cas返回的密钥
      *
      * @param deviceInfoEx 设备对象
      * @return 是否成功
      */
     private boolean setPlayerSecretKey(DeviceInfoEx deviceInfoEx) {
          if (deviceInfoEx == null || mRemotePlayBackFile == null || mInitParam == null) {
               return false;
          }
          mSecretKey = null;
          mInitParam.szPermanetkey = null;// 局域网回放高清解码需要

          CloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
          RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
          CloudSpaceFile cloudSpaceFile = mRemotePlayBackFile.getCloudSpaceFile();

          // A cloud file with an empty checksum plays with no key.
          if (cloudFile != null && cloudFile.isCloud()) {
               if (TextUtils.isEmpty(cloudFile.getChecksum())) {
                    // 云没有设置密码
               } else {
                    String password = deviceInfoEx.getPassword();
                    String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
                    String safeModePassWord = deviceInfoEx.getCloudSafeModePasswd(cloudFile.getChecksum());
                    String safeModePasswordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(safeModePassWord));
                    if (!TextUtils.isEmpty(password) && passwordmd5.equalsIgnoreCase(cloudFile.getChecksum())) {
                         // 设备登陆密码正确
                         mInitParam.szPermanetkey = cloudFile.getChecksum();
                         mSecretKey = password;
                    } else if(!TextUtils.isEmpty(safeModePassWord) && safeModePasswordmd5.equalsIgnoreCase(cloudFile.getChecksum())){
                         // 设备锁屏密码正确
                         mInitParam.szPermanetkey = cloudFile.getChecksum();
                         mSecretKey = safeModePassWord;
                    }else{
                         sendMessage(207, cloudFile);
                         return false;
                    }
               }
          } else if (cloudFile != null && !cloudFile.isCloud() && deviceInfoEx.getIsEncrypt() == 1){
               String password = deviceInfoEx.getPassword();
               String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
               String safeModePassWord = deviceInfoEx.getLocalSafeModePasswd();
               String safeModePasswordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(safeModePassWord));
               if (!TextUtils.isEmpty(password) && passwordmd5.equalsIgnoreCase(deviceInfoEx.getEncryptPwd())) {
                    // 设备登陆密码正确
                    mInitParam.szPermanetkey = deviceInfoEx.getEncryptPwd();
                    mSecretKey = password;
               } else if(!TextUtils.isEmpty(safeModePassWord) && safeModePasswordmd5.equalsIgnoreCase(deviceInfoEx.getEncryptPwd())){
                    // 设备锁屏密码正确
                    mInitParam.szPermanetkey = deviceInfoEx.getEncryptPwd();
                    mSecretKey = safeModePassWord;
               } else {
                    sendMessage(207, cloudFile);
                    return false;
               }
          } else if (remoteFileInfo != null) {
               if (remoteFileInfo.getIsCrypt() == 0 || TextUtils.isEmpty(remoteFileInfo.getCheckSum())) {
                    // 设备没有设置前端加密并且设备没有登陆密码设置叠加, 则密钥为"",若登陆密码设置叠加,密钥设置为设备登陆密码
                    if (remoteFileInfo.getIsCrypt() == 0 && isDeviceEncrypt(deviceInfoEx)) {
                         mSecretKey = deviceInfoEx.getPassword();
                         if (TextUtils.isEmpty(deviceInfoEx.getEncryptPwd())){
                              mInitParam.szPermanetkey = MD5Util.getTwiceMD5String(mSecretKey);
                         }else {
                              mInitParam.szPermanetkey = deviceInfoEx.getEncryptPwd();
                         }
                    }
               } else {
                    String password = deviceInfoEx.getPassword();
                    String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
                    String safeModePassWord = deviceInfoEx.getLocalSafeModePasswd();
                    String safeModePasswordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(safeModePassWord));
                    if (!TextUtils.isEmpty(password) && passwordmd5.equalsIgnoreCase(remoteFileInfo.getCheckSum())) {
                         // 设备登陆密码正确
                         mInitParam.szPermanetkey = remoteFileInfo.getCheckSum();
                         mSecretKey = password;
                    } else if(!TextUtils.isEmpty(safeModePassWord) && safeModePasswordmd5.equalsIgnoreCase(remoteFileInfo.getCheckSum())){
                         // 设备锁屏密码正确
                         mInitParam.szPermanetkey = remoteFileInfo.getCheckSum();
                         mSecretKey = safeModePassWord;
                    } else {
                         sendMessage(207, remoteFileInfo);
                         return false;
                    }
               }

          } else if (cloudSpaceFile != null) {
               // Cloud-space files follow the cloud-file rule but also skip the check when their
               // crypt flag is 0.
               if (cloudSpaceFile.getCrypt() == 0 || TextUtils.isEmpty(cloudSpaceFile.getCheckSum())) {
                    // 云没有设置密码
               } else {
                    String password = deviceInfoEx.getPassword();
                    String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
                    String safeModePassWord = deviceInfoEx.getCloudSafeModePasswd(cloudSpaceFile.getCheckSum());
                    String safeModePasswordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(safeModePassWord));
                    if (!TextUtils.isEmpty(password) && passwordmd5.equalsIgnoreCase(cloudSpaceFile.getCheckSum())) {
                         // 设备登陆密码正确
                         mInitParam.szPermanetkey = cloudSpaceFile.getCheckSum();
                         mSecretKey = password;
                    } else if(!TextUtils.isEmpty(safeModePassWord) && safeModePasswordmd5.equalsIgnoreCase(cloudSpaceFile.getCheckSum())){
                         // 设备锁屏密码正确
                         mInitParam.szPermanetkey = cloudSpaceFile.getCheckSum();
                         mSecretKey = safeModePassWord;
                    }else {
                         sendMessage(207, cloudSpaceFile);
                         return false;
                    }
               }
          }

          return true;
     }

     /**
      * A non-zero encrypt flag always gives true. For example, flag 0 with no encrypt password and
      * login password x gives true, and flag 0 with an encrypt password gives false.
      */
     private boolean isDeviceEncrypt(DeviceInfoEx deviceInfoEx) {
          boolean flag = true;
          if (deviceInfoEx.getIsEncrypt() == 0 && TextUtils.isEmpty(deviceInfoEx.getEncryptPwd())) {
               // 没有设叠加密码，且不是新10位加密算法，如果登陆密码设置了就为原来5位加密算法，算法密钥为登陆密码，没有登陆密码是不加密
               flag = !TextUtils.isEmpty(deviceInfoEx.getPassword());
          } else if (deviceInfoEx.getIsEncrypt() == 0) {
               // 没有叠加密码且是新加密算法
               flag = false;
          } else {
               // 设备叠加密码且是新加密算法
          }
          return (flag);
     }

     /**
      * 设置密钥
      *
      * @param password 密钥
      *
      * @return 是否成功
      */
     private boolean setPlayerSecretKey(String password)
     {
          if (mRemotePlayBackFile == null || mInitParam == null)
          {
               return false;
          }

          mSecretKey = null;
          mInitParam.szPermanetkey = null;// 局域网回放高清解码需要

          CloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
          RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
          CloudSpaceFile cloudSpaceFile = mRemotePlayBackFile.getCloudSpaceFile();

          // An empty or wrong key fails only when the file is marked encrypted and carries a
          // checksum; otherwise true is returned with no key set.
          if (cloudFile != null)
          {
               if (cloudFile.getCrypt() == 0 || TextUtils.isEmpty(cloudFile.getChecksum()))
               {

               }
               else
               {
                    String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
                    if (TextUtils.isEmpty(password) || !passwordmd5.equalsIgnoreCase(cloudFile.getChecksum()))
                    {
                         sendMessage(207, cloudFile);
                         return false;
                    }
                    else
                    {
                         mInitParam.szPermanetkey = cloudFile.getChecksum();
                         mSecretKey = password;
                    }
               }
          }else if (remoteFileInfo != null)
          {
               if (remoteFileInfo.getIsCrypt() == 0 || TextUtils.isEmpty(remoteFileInfo.getCheckSum()))
               {
               }
               else
               {
                    String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
                    if (TextUtils.isEmpty(password) || !passwordmd5.equalsIgnoreCase(remoteFileInfo.getCheckSum()))
                    {
                         sendMessage(207, remoteFileInfo);
                         return false;
                    }
                    else
                    {
                         mInitParam.szPermanetkey = remoteFileInfo.getCheckSum();
                         mSecretKey = password;
                    }
               }
          }else if (cloudSpaceFile != null)
          {
               if (cloudSpaceFile.getCrypt() == 0 || TextUtils.isEmpty(cloudSpaceFile.getCheckSum()))
               {

               }
               else
               {
                    String passwordmd5 = MD5Util.getMD5String(MD5Util.getMD5String(password));
                    if (TextUtils.isEmpty(password) || !passwordmd5.equalsIgnoreCase(cloudSpaceFile.getCheckSum()))
                    {
                         sendMessage(207, cloudSpaceFile);
                         return false;
                    }
                    else
                    {
                         mInitParam.szPermanetkey = cloudSpaceFile.getCheckSum();
                         mSecretKey = password;
                    }
               }
          }

          return true;
     }

     /**
      * Only the first call starts a refresh; later calls just report a non-zero errorCode. The
      * refresh runs on the play pool and restarts only when it succeeds and a restart was
      * requested, otherwise a non-zero errorCode is reported.
      */
     private void setTokens(final boolean needRestart, final boolean clearCache, final int errorCode)
     {
          if (mSetTokened)
          {
               if (errorCode != 0){
                    sendPlayFailMsg(errorCode);
               }
               return;
          }
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    if (mStopStatus)
                    {
                         return;
                    }
                    if (PlayerTokenHelper.getInstance().setToken(clearCache) && needRestart)
                    {
                         restartPlay();
                    }else{
                         if (errorCode != 0){
                              sendPlayFailMsg(errorCode);
                         }
                    }
               }
          });
          // Set on the calling thread right after queueing, so a second error arriving while the
          // refresh runs is reported instead of queueing another refresh.
          mSetTokened = true;
     }

     /**
      * A zero from the player keeps the previous value, so a partial report does not wipe a known
      * size.
      */
     private void setVideSize(int width, int height)
     {
          if (width != 0)
          {
               mVideoWidth = width;
          }
          if (height != 0)
          {
               mVideoHeight = height;
          }
     }

     @Override
     public boolean openSound()
     {
          if (mEZMediaPlayer == null || !mEZMediaPlayer.isPlaying() || mStopStatus)
          {
               return false;
          }
          mSoundExecutorService.execute(new Runnable() {
               @Override
               public void run()
               {
                    mEZMediaPlayer.playSound();
                    LogUtil.d(TAG,"openSound");
               }
          });
          mIsPlaySound = true;
          LogUtil.debugLog(TAG, "openSound playSound:");
          mIsSoundOpen = true;
          return true;
     }

     @Override
     public boolean closeSound()
     {
          if (mEZMediaPlayer == null || !mEZMediaPlayer.isPlaying())
          {
               return false;
          }
          LogUtil.debugLog(TAG, "stopSound");
          if (mIsPlaySound)
          {
               mSoundExecutorService.execute(new Runnable() {
                    @Override
                    public void run()
                    {
                         mEZMediaPlayer.stopSound();
                    }
               });
               mIsPlaySound = false;
          }
          mIsSoundOpen = false;
          return true;
     }

     @Override
     public boolean isSoundOpen()
     {
          return mIsSoundOpen;
     }

     @Override
     public boolean switchToHard(boolean isHard)
     {
          return false;
     }

     @Override
     public int searchCloudFileInfo(CloudFile cloudFile, String deviceSN, int channelNo)
     {
          LogUtil.d(TAG+"  searchCloudFileInfo", deviceSN + "/" + channelNo);
          List<CloudFile> fileList = null;
          for (int i = 0; i < 2; i++)
          {
               if (mStopStatus)
               {
                    return -1;
               }
               try
               {
                    List<CloudFile> list = new ArrayList<CloudFile>();
                    list.add(cloudFile);
                    fileList = CloudRepository.getCloudVideoDetail(deviceSN, channelNo, list).get();
                    break;
               }
               catch (VideoGoNetSDKException e)
               {
                    e.printStackTrace();
                    LogUtil.d(TAG+"  searchCloudFileInfo", e.getResultDes() + "  " + e.getErrorCode());
                    continue;
               }

          }
          if (fileList != null && fileList.size() > 0)
          {
               cloudFile.copy(fileList.get(0));
               return 0;
          }
          return -1;
     }

     @Override
     public long getStreamFlow()
     {
          if (mEZMediaPlayer != null){
               return mEZMediaPlayer.getStreamFlow();
          }else{
               return 0L;
          }
     }

     @Override
     public void setReportErrorCode(int errorCode, int subErrorCode)
     {
          mReportErrorCode = errorCode;
     }

     @Override
     public PlayBackReportInfo getPlayBackReportInfo()
     {
          return mPlayBackReportInfo;
     }

     @Override
     public void setPlaybackSpeed(PlaybackSpeedEnum playbackSpeed)
     {
          mPlaybackSpeed = playbackSpeed;
     }

     @Override
     public void setSoundOpen(boolean soundOpen)
     {
          mIsSoundOpen = soundOpen;
     }

     @Override
     public void setSurfaceSize(int width, int height)
     {
          if (mFECMediaPlayer != null)
          {
               mFECMediaPlayer.setSurfaceSize(width, height);
          }
     }

     @Override
     public void setTraceId(String traceId)
     {
          mPlayBackReportInfo.traceId = traceId == null ? "" : traceId;
     }

     /**
      * The Handler is read into a local once so a concurrent setHandler(null) cannot clear it
      * between the null check and use. An int second argument, such as an error code, binds to the
      * int overload and lands in arg1, while object arguments land in obj.
      */
     private void sendMessage(int what, Object obj)
     {
          Handler handler = mHandler;
          if (handler == null)
          {
               LogUtil.errorLog(TAG, "sendMessage mHandler is null:" + what);
               return;
          }
          Message msg = handler.obtainMessage();
          msg.what = what;
          msg.obj = obj;
          handler.sendMessage(msg);

     }

     private void sendMessage(int what)
     {
          // The literal 0 binds to the int overload without boxing, so this sends arg1 0 and arg2
          // 0 with no obj.
          sendMessage(what, 0);
     }

     private void sendMessage(int what, int arg1)
     {
          sendMessage(what, arg1, 0);
     }

     private void sendMessage(int what, int arg1, int arg2)
     {
          // Used by handlePlaySuccess to send the video width in arg1 and the height in arg2.
          Handler handler = mHandler;
          if (handler == null)
          {
               LogUtil.errorLog(TAG, "sendMessage mHandler is null:" + what);
               return;
          }
          Message msg = handler.obtainMessage();
          msg.what = what;
          msg.arg1 = arg1;
          msg.arg2 = arg2;
          handler.sendMessage(msg);
     }

     private void sendMessage(int what, int arg1, Object obj)
     {
          // Used by stopRecord to send the raw recording path as obj with arg1 0.
          sendMessage(what, arg1, 0, obj);
     }

     private void sendMessage(int what, int arg1, int arg2, Object obj)
     {
          Handler handler = mHandler;
          if (handler == null)
          {
               LogUtil.errorLog(TAG, "sendMessage mHandler is null:" + what);
               return;
          }
          Message msg = handler.obtainMessage();
          msg.what = what;
          msg.arg1 = arg1;
          msg.arg2 = arg2;
          msg.obj = obj;
          handler.sendMessage(msg);
     }

     /**
      * 播放失败处理
      *
      */
     private void handlePlayFail(int errorCode)
     {
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlayFail:" + errorCode);
          switch (errorCode)
          {
          case 240029:
          case 245402:
          case 245454:
          case 380355:
          case 380356:
          case 380357:
               // 尝试播放下一个文件
               if (!mRetryed)
               {
                    playNextFile(errorCode);
                    // Set right after queueing; the switch itself runs later on the play pool.
                    mRetryed = true;
                    return;
               }
               break;
          case 241006:
          case 241007:
          case 241008:
          case 241009:
          case 245530:
               // 刷新VTM信息后重试
               refreshVTMInfoPlay(errorCode);
               return;
          case 245411:
          case 260007:
               // 245411 and 260007 refresh tokens with the cache cleared, 260008 without clearing
               // it.
               setTokens(true, true, errorCode);
               return;
          case 260008:
               setTokens(true, false, errorCode);
               return;
          case 260021:
               // Message 207 carries the code in arg1, as for a secret-key error from the player.
               sendMessage(207, errorCode);
               stopMediaPlayer();
               return;
          case 330004:
               // 改用IP通道号重试
               if (!mIsIPChan && !mStopStatus)
               {
                    // Makes getLanChannelNo ask for the IP channel on the restarted session.
                    mIsIPChan = true;
                    ThreadManager.getPlayPool().execute(new Runnable() {
                         @Override
                         public void run()
                         {
                              restartPlay();
                         }
                    });
                    return;
               }
               break;
          case 380422:
               if (!mSetTicketed)
               {
                    setTicket(errorCode);
                    mSetTicketed = true;
                    return;
               }
               break;

          case 330102:
          case 330154:
               // 重新登录局域网设备
               if (!mLogined)
               {
                    loginLanDevicePlay();
                    mLogined = true;
                    return;
               }
               break;
          default:
               break;
          }
          sendPlayFailMsg(errorCode);
     }

     /**
      * Fetches a ticket on the play pool and restarts with it when the ticket is non-empty;
      * otherwise it reports the fetch's own error code, or the original code when the fetch
      * returned nothing.
      */
     private void setTicket(final int errCode)
     {
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    TicketInfo ticketInfo = null;
                    int errorCode = errCode;
                    try
                    {
                         ticketInfo = CameraRepository.getTicketInfo(mCameraInfoEx.getDeviceID(), mCameraInfoEx.getChannelNo()).get();
                    }
                    catch (BaseException e)
                    {
                         e.printStackTrace();
                         errorCode = e.getErrorCode();
                    }
                    if (ticketInfo != null && !TextUtils.isEmpty(ticketInfo.getTicket()))
                    {
                         mCameraInfoEx.setTicket(ticketInfo.getTicket());
                         restartPlay();
                    }
                    else
                    {
                         sendPlayFailMsg(errorCode);
                    }
               }
          });
     }

     /**
      * Gives up straight away for a missing device or camera, an experience device, or after three
      * attempts. For example, the third failure raises the count from 2 to 3 and fetches, while
      * the fourth fails at once. The fetch is asynchronous and restarts only if the VTM address or
      * port changed.
      */
     private void refreshVTMInfoPlay(final int errorCode)
     {
          if (getSubordinateDeviceInfoEx() == null || getSubordinateDeviceInfoEx().isExperience() || mCameraInfoEx == null || this.retryVTMCount >=3 )
          {
               this.sendPlayFailMsg(errorCode);
               return;
          }

          retryVTMCount++;
          LogUtil.debugLog(TAG, this + ":" + this.getDeviceID() + "/" + this.getChannelNo() + " refreshVTMInfoPlay:" + this.retryVTMCount);
          PlayerDeviceRepository.getVTMInfo(this.mCameraInfoEx.getDeviceID(), this.mCameraInfoEx.getChannelNo())
                  .asyncRemote(new AsyncListener<VTMInfo, VideoGoNetSDKException>() {
                       @Override
                       public void onResult(VTMInfo vtmInfo, From from) {
                            if (vtmInfo != null){
                                 MediaPlayback.this.mCameraInfoEx.setVTMInfo(vtmInfo);
                                 if (!TextUtils.equals(MediaPlayback.this.mCameraInfoEx.getVtmIp(), MediaPlayback.this.mInitParam.szVtmIP) || MediaPlayback.this.mCameraInfoEx.getVtmPort() != MediaPlayback.this.mInitParam.iVtmPort) {
                                      MediaPlayback.this.restartPlay();
                                      return;
                                 }
                            }
                           // Unchanged VTM details, or none returned, report the original error.
                           MediaPlayback.this.sendPlayFailMsg(errorCode);
                       }

                       @Override
                       public void onError(VideoGoNetSDKException e) {
                            MediaPlayback.this.sendPlayFailMsg(e.getErrorCode());

                       }
          });
          return;

     }


     /**
      * 发送播放失败消息
      */
     private void sendPlayFailMsg(int errorCode)
     {
          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " mPlayBackMode:" + mPlayBackMode + ", mLanRetryed:" + mLanRetryed);
          if (mPlayBackMode == 4 && !mLanRetryed)
          {// HC回放局域网取流失败，重试一次
               mLanRetryed = true;
               restartPlay();
               return;
          }
          setAbort();
          mPlayBackReportInfo.setStopTime();
          sendMessage(205, errorCode);

          LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " sendPlayFailMsg:" + errorCode);
     }

     /**
      * Stops on the play pool under the instance lock without releasing, so the player stays
      * assigned until stopPlay runs.
      */
     private void stopMediaPlayer()
     {
          if (mEZMediaPlayer != null && !mStopStatus)
          {
               ThreadManager.getPlayPool().execute(new Runnable() {
                    @Override
                    public void run()
                    {
                         synchronized (MediaPlayback.this)
                         {
                              if (mEZMediaPlayer != null && !mStopStatus)
                              {
                                   mEZMediaPlayer.stop();
                              }
                         }
                    }
               });
          }
     }

     /**
      * 发送所有文件播放完成消息
      */
     private void sendPlayFinishMsg(int errorCode)
     {
          int what = 0;
          if (errorCode != 0)
          {
               Calendar startTime = getNextPlayTime();
               if (startTime == null || startTime.getTimeInMillis() < mRemotePlayBackFile.getStopTime().getTimeInMillis())
               {
                    what = 205;
               }
               else
               {
                    what = 201;
               }
          }
          else
          {
               what = 201;
          }
          setAbort();
          mPlayBackReportInfo.setStopTime();
          sendMessage(what, errorCode);

          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " sendPlayFinishMsg:" + what);
     }

     /**
      * 设置温度数据
      *
      * @param highTemperatureAlarmIsEnable   是否显示高温报警功能
      */
     @Override
     public void setHighTemperatureAlarm(Boolean highTemperatureAlarmIsEnable) {
          highTemperatureAlarmStatus = highTemperatureAlarmIsEnable;
          if (mEZMediaPlayer == null || mStopStatus || !highTemperatureAlarmIsEnable || !mIsDisplay){
               return;
          }
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    if (mEZMediaPlayer != null && !mStopStatus) {
                         mEZMediaPlayer.setSubText(1);
                         mEZMediaPlayer.setIntelData(1);
                    }
               }
          });
     }

     @Override
     public void setTemperaturePip(Boolean temperaturePipIsEnable) {
          temperaturePipStatus = temperaturePipIsEnable;
          if (mEZMediaPlayer == null || mStopStatus || !temperaturePipIsEnable || !mIsDisplay){
               return;
          }
          ThreadManager.getPlayPool().execute(new Runnable() {
               @Override
               public void run()
               {
                    if (mEZMediaPlayer != null && !mStopStatus) {
                         mEZMediaPlayer.setSubWindow(temperaturePipStatus ? 1 : 0);
                    }
               }
          });
     }

     /**
      * 处理成功消息
      *
      */
     private void handlePlaySuccess(EZMediaPlayer ezMediaPlayer, EZMediaPlayer.MediaInfo info) {
          if (mFECMediaPlayer != null) {
               mFECMediaPlayer.setActive();
          }
          ThreadManager.getPlayPool().execute(new Runnable() {
               @SuppressLint("WrongConstant")
               @Override
               public void run() {
                    try {
                         DeviceDataSource.DeviceFilter[] deviceFilter = new DeviceDataSource.DeviceFilter[0];
                         DeviceInfo deviceInfo = DeviceRepository.getDevice(mDeviceInfoEx.getDeviceID(), deviceFilter).local();
                         // Detection is switched on only for devices whose detect-mode feature is
                         // 1 or 4 or whose switch_302 feature is true, and then only when the
                         // device does not report face markers as unable; any throwable is caught
                         // and printed.
                         if (deviceInfo != null && (deviceInfo.getEnumStringFeature("alarm_detect_mode").equals("1") || deviceInfo.getEnumStringFeature("alarm_detect_mode").equals("4") || deviceInfo.getBooleanFeature("switch_302"))) {
                                   if (deviceInfo.isFaceMarkerUnable()) {
                                        mEZMediaPlayer.openHumanDetect(0);
                                   } else {
                                        mEZMediaPlayer.openHumanDetect(1);
                                   }
                              } else {
                                   mEZMediaPlayer.openHumanDetect(0);
                              }
                    } catch (Throwable throwable) {
                         throwable.printStackTrace();
                    }
               }
          });
          mRetryed = false;
          // Computed after the start so the real access path is known; it is also stored on the
          // device.
          mPlaybackType = covertPlayBackType();
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlaySuccess client type:" + getPlayType(mPlaybackType) + ", mCompleted:" + mCompleted
                  + ", mIsDisplay:" + mIsDisplay);
          if (getSubordinateDeviceInfoEx() != null) {
               getSubordinateDeviceInfoEx().setRealPlayType(mPlaybackType);
          }
          mReportErrorCode = 0;

          setVideSize(ezMediaPlayer.getVideoWidth(),ezMediaPlayer.getVideoHeight());
          sendMessage(info == EZMediaPlayer.MediaInfo.MEDIA_INFO_START_PLAYING ? 204
                          : 206, mVideoWidth, mVideoHeight);
          mIsDisplay = true;
          Calendar calendar = getOSDTime();
          LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlaySuccess:" + (calendar != null ? calendar.toString() : "start"));
          setTemperaturePip(temperaturePipStatus);
          setHighTemperatureAlarm(highTemperatureAlarmStatus);
     }

     /**
      * LAN sessions report 6 when the device login used a local IP and 7 otherwise; all others
      * convert the player's client type, or 0 without a player.
      */
     private int covertPlayBackType() {
          if (mEZHCNetStreamParam != null)
          {
               return getDeviceInfoEx() != null && getDeviceInfoEx().isLoginLocalIp() ? 6 : 7;
          }
          return RemotePlayBackConstant.covertPlayBackType(mEZMediaPlayer != null ? mEZMediaPlayer.getClientType() : 0);
     }

     /**
      * Attaches the listeners built in the constructor to the current player; the dump file name
      * combines serial, channel and the current time in milliseconds, so each start writes a new
      * file.
      */
     private void setPlayerCallback()
     {
          // 播放出错回调
          mEZMediaPlayer.setOnErrorListener(mOnErrorListener);

          // 播放信息回调
          mEZMediaPlayer.setOnInfoListener(mOnOnInfoListener);

          // 播放完成回调
          mEZMediaPlayer.setCompletionListener(mOnCompletionListener);

          if (Config.LOGGING){
               if (DEBUG_SAVE_STREAM_DATA) {
                    File file = new File(LocalInfo.getFilePath() + "/Temp/PlayBackStreamData_" + getDeviceID() + "_" + getChannelNo() + "_" + System.currentTimeMillis());
                    if (!file.getParentFile().exists()) {
                         File parentDir = file.getParentFile();
                         parentDir.mkdirs();
                    }
                    try {
                         mStreamDataOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                         e.printStackTrace();
                    }
                    mEZMediaPlayer.setOnStreamDataListener(mOnStreamDataListener);
               }
          }


     }
     /**
      * Listener instances are created once by initPlayerCallback and attached to every player this
      * instance creates.
      */
     public EZMediaPlayer.OnStreamDataListener mOnStreamDataListener;
     public EZMediaPlayer.OnCompletionListener       mOnCompletionListener;
     public EZMediaPlayer.OnErrorListener            mOnErrorListener;
     public EZMediaPlayer.OnInfoListener mOnOnInfoListener;
}
