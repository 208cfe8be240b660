/*
 * Drives live viewing of one camera through a platform media player, passing most calls straight
 * on to it. The constructors build that player from a play type and, when the FEC flag is set, a
 * second FEC player attached to it; surface and size changes then go to both players.
 * setCameraInfo must supply camera and device info before capture, record or getPlayInfo can do
 * their work, since those check for null or read the device. Picture capture and recording build
 * output paths, create the files, ask the player to write them, delete the files if anything
 * fails, and register the result in the local database. setStreamFlow folds the player's stream
 * byte count into running totals kept in LocalInfo, and the volatile stop flag and play state let
 * other threads see the latest value.
 */
package com.videogo.realplay;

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
import com.videogo.main.AppManager;
import com.videogo.player.PlayState;
import com.videogo.report.realplay.RealPlayReportInfo;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class RealPlayerManager implements IRealPlayerManager{

    /**
     * TAG
     */
    public final static String TAG = "RealPlayerManager";
    
    /**
	 * camera obj
	 */
	public CameraInfoEx mCameraInfoEx = null;

	/**
	 * media player
	 */
	public IMediaPlayer mMediaPlayer = null;
	
	/**
	 * fec media player
	 */
	public IFecMediaPlayer mFECMediaPlayer = null;

	/**
	 * AppManager
	 */
	public AppManager mAppManager = null;

	/**
	 * device obj
	 */
	public DeviceInfoEx mDeviceInfoEx = null;

	/**
	 * context
	 */
	public Context mContext = null;

	/**
	 * stop status
	 */
	public volatile boolean mStopStatus = false;

	/**
	 * UI handler
	 */
	public Handler mHandler = null;

	/**
	 * real play state
	 */
	public volatile PlayState mRealPlayState = PlayState.INIT_STAGE;

	/**
	 * 用以统计本地流量
	 */
	public LocalInfo mLocalInfo = null;
	
	/**
	 * 是否为全景camera
	 */
	public boolean mIsFEC = false;
	
	/**
	 * 预览模式
	 */
	public int mRealPlayMode = 0;
	
	/**
	* RealPlayerManager constructor
	*
	*/
	public RealPlayerManager(Context context){
	    // Chains through the two-argument constructor, so the play type is 0 and the FEC flag is
	    // false.
	    this(context, 0);
	}
	      
	/**
	* RealPlayerManager constructor
	*/
	public RealPlayerManager(Context context, boolean isFEC){
        // Play type 0, with the given FEC flag.
        this(context, 0, isFEC);

    }
	
	/**
	 * RealPlayerManager constructor
	 *
	 * @param context
	 * @param type    预览类型
	 */
	public RealPlayerManager(Context context, int type, boolean isFEC) {

		// The application context is kept because it is later passed to DatabaseUtil when captures
		// and recordings are registered.
		mContext = context.getApplicationContext();

		this.mAppManager = AppManager.getInstance();
		mIsFEC = isFEC;
		mRealPlayMode = type;
		// The main player always exists, so every delegating method below can call it without a
		// null check.
		mMediaPlayer = new MediaPlayer(type);

		if (mIsFEC){
		    mFECMediaPlayer = new FecMediaPlayer();
		    // The FEC player is attached to the main player and also kept here, so surface calls
		    // can reach it directly.
		    mMediaPlayer.setFecMediaPlayer(mFECMediaPlayer);
		    
		    // The infrared setting is turned off only for FEC players; other players keep their
		    // default.
		    mMediaPlayer.configInfraredSetting(false);
		}

		mLocalInfo = LocalInfo.getInstance();

	}
	
	public RealPlayerManager(Context context, int type){
		this(context, type, false);	
	}

	/**
	 * set player scene, in or out
	 */
	public void setPlayerScene(boolean in, int scene) {
		// The flag alone picks which report field is written, so the same number can stand for an
		// entry scene or an exit scene.
		if (in) {
			mMediaPlayer.getRealPlayReportInfo().in = scene;
		} else {
			mMediaPlayer.getRealPlayReportInfo().out = scene;
		}
	}

	/**
	 * set cameraId and device info
	 *
	 * @param cameraInfo
	 * @param deviceInfo
	 */
	public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo) {
		this.mCameraInfoEx = cameraInfo;
		this.mDeviceInfoEx = deviceInfo;
		// The player takes device info first and camera info second, the reverse of this method's
		// order.
		this.mMediaPlayer.setCameraInfo(this.mDeviceInfoEx, this.mCameraInfoEx);
		
		// Arc is switched on only when an FEC player exists and bit 5 (value 32) is set in either
		// the wall or ceiling mask. For example, wallType 33 enables it, while wallType 16 with
		// ceilType 0 leaves it as it was, because this method never switches it off.
		if (mFECMediaPlayer != null && null != deviceInfo){
		    int wallType = deviceInfo.getSupportFecWallCorrectType();
		    int ceilType = deviceInfo.getSupportFecCeilingCorrectType();
		    if (((wallType & (1<<5)) == (1<<5)) || ((ceilType & (1<<5)) == (1<<5))){ // 支持墙装、顶装矫正
                mFECMediaPlayer.setArcEnable(true);
		    }
        }
 
	}
	
	@Override
    public void setAbort() {
	    // The flag is set before the player is told to abort, so anyone polling getStopStatus
	    // already sees true while the abort runs.
	    this.mStopStatus = true;
	    this.mMediaPlayer.setAbort();
	}
	
	public void setHandler(Handler handler) {
		this.mHandler = handler;
		mMediaPlayer.setHandler(mHandler);
	}

    @Override
    public void setSurfaceSize(int width, int height) {
        this.mMediaPlayer.setSurfaceSize(width, height);
        if (mFECMediaPlayer != null){
            mFECMediaPlayer.setSurfaceSize(width, height);
        }
    }
    
    @Override
    public void setBizType(int type) {
        this.mMediaPlayer.setPlayBizType(type);
    }

	@Override
	public String getPlayInfo() {
		// Returns an empty string until setCameraInfo has supplied both objects. Otherwise it
		// builds five lines: device ID and channel, the client and device network types, the
		// stream method, the video width and height, and the link encryption flag.
		if (mDeviceInfoEx != null && mCameraInfoEx != null) {
			return mDeviceInfoEx.getDeviceID() + "/" +
					mCameraInfoEx.getChannelNo() + "\n" +
					"客户端和设备网络类型：" + mAppManager.getNetType() + "|" + mDeviceInfoEx.getNetType() + "\n" +
					"取流方式：" + getPlayType() + "\n" +
					mMediaPlayer.getVideoWidth() + "/" + mMediaPlayer.getVideoHeight() + "\n" +
					"是否是全链路加密 ： " + mMediaPlayer.isLinkV2();
		}
		return "";
	}

	/**
	 * get platform media player
	 *
	 * @return MediaPlayer
	 */
	public IMediaPlayer getMediaPlayer() {
		return this.mMediaPlayer;
	}
	
	public int getPlayMode() {
	    return this.mRealPlayMode;
	}

	public void setPlayModeAndWindow(int playMode, int screenIndex) {
		mMediaPlayer.setPlayModeAndWindow(playMode, screenIndex);
	}
	
	public IFecMediaPlayer getFECMediaPlayer() {
	    return this.mFECMediaPlayer;
	}

	/**
	 * get CameraInfo
	 *
	 * @return CameraInfo
	 */
	public CameraInfoEx getCameraInfoEx() {
		return this.mCameraInfoEx;
	}
	
	public DeviceInfoEx getDeviceInfoEx() {
		return this.mDeviceInfoEx;
	}

	/**
	 * get real play report info
	 *
	 * @return RealPlayReportInfo
	 */
	public RealPlayReportInfo getRealPlayReportInfo() {
		return this.mMediaPlayer.getRealPlayReportInfo();
	}

	/**
	 * get handler
	 *
	 * @return Handler
	 */
	public Handler getHandler() {
		return this.mHandler;
	}

	@Override
	public PlayState getRealPlayState() {
		return this.mRealPlayState;
	}

	/**
	 * set RealPlay state
	 *
	 * @param realPlayState
	 */
	public void setRealPlayState(PlayState realPlayState) {
		this.mRealPlayState = realPlayState;
	}

	/**
	 * set force stream type
	 * @param streamType
	 */
	public void setForceStreamType(int streamType) {
		this.mMediaPlayer.setStreamType(streamType);
	}

	/**
	 * get play type
	 *
	 * @return String
	 */
	public String getPlayType() {
	    String playType = "";
	    // In pre-real-play mode the type comes from the device, which must be non-null here. For
	    // example, a device type of 3 becomes getPlayType(0, 3). Otherwise the player reports its
	    // own type.
	    if (getMediaPlayer().isPreRealPlay()) {
	        // a device play type of 0 is reported as type 5
	        int realPlayType = mDeviceInfoEx.getRealPlayType() == 0 ? 5 : mDeviceInfoEx.getRealPlayType();
	        playType = MediaPlayer.getPlayType(0, realPlayType);
	    } else {
	        playType = this.mMediaPlayer.getPlayType();
	    }
	    return playType;

	}

	/**
	 * get play surface
	 *
	 * @return play surface
	 */
	public Object getPlaySurface() {
		return mMediaPlayer.getPlaySurface();
	}

	/**
	 * get assistant play surface
	 *
	 * @param channel
	 * @return assistant play surface
	 */
	public Object getAssistantDisplayEx(int channel) {
		return mMediaPlayer.getAssistantPlaySurface(channel);
	}

	/**
	 * get stream flow
	 *
	 * @return long
	 */
	public long getStreamFlow() {
		return this.mMediaPlayer.getStreamFlow();
	}
	
	/**
	 * 设置流量信息
	 * 
	 * record stream flow
	 */
	public void setStreamFlow() {
	    
        // The player's flow count is read once, so every total below grows by the same amount.
        long curFlow = getStreamFlow();
	    
	    String date = mLocalInfo.getDate();
	    
	    Calendar cal = Calendar.getInstance();
	    
	    // Builds an eight-character key made of the four-digit year, the Calendar.MONTH value and
	    // the day of the month, each zero-padded.
	    String dataNow = String.format(Locale.getDefault(), "%04d%02d%02d",cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
	    
	    // The overall total is never reset; it only grows.
	    long totleFlow = mLocalInfo.getTotleFlow();  
        mLocalInfo.setTotleFlow(totleFlow + curFlow);
        mLocalInfo.setCurFlow(curFlow);
        
        // The first six characters are year and month. The stored date must have at least six
        // characters, or substring throws. If they match, this session's flow is added to the
        // monthly total; otherwise the monthly total restarts from it.
        if (date.substring(0, 6).equalsIgnoreCase(dataNow.substring(0, 6))) {
            long monthFlow = mLocalInfo.getMonthFlow();
            mLocalInfo.setMonthFlow(monthFlow + curFlow);          
        } else {
            mLocalInfo.setMonthFlow(curFlow);
        }
        
        // For example, if today's total is 500 and curFlow is 200, the same key gives 700, while a
        // new day resets the total to 200.
        if (date.equalsIgnoreCase(dataNow)) {           
            long todayFlow = mLocalInfo.getTodayFlow();
            mLocalInfo.setTodayFlow(todayFlow + curFlow);           
        } else {
            mLocalInfo.setTodayFlow(curFlow);
        }
        // The new key is saved last, so the next call compares against today and both checks above
        // use the value from the previous call.
        mLocalInfo.setDate(dataNow);  
	}

	public boolean getStopStatus() {
		return this.mStopStatus;
	}

    /**
     * set report error code
     *
     * @param errorCode
     */
    public void setReportErrorCode(int errorCode, int extra) {
        this.mMediaPlayer.setReportErrorCode(errorCode);
    }

	public void startSquarePlay(String action) throws BaseException {
		this.mMediaPlayer.startPlay(action);
	}



	@Override
	public boolean capturePicture(String picturePath) throws BaseException {

		// No thumbnail, resources or database entry, and channel 0, unlike the four-argument
		// overload.
		return mMediaPlayer.capturePicture(picturePath, null, null, 0);

	}
	
	@Override
    public boolean setDisplayRegion(int channel, boolean enable, RectF rect, RectF pos) throws BaseException {
        return mMediaPlayer.setDisplayRegion(channel, enable, rect, pos);
    }
	@Override
	public boolean setDisplayRegion(boolean enable, RectF rect, RectF pos) throws BaseException{
	    return mMediaPlayer.setDisplayRegion(enable, rect, pos);
	}

	@Override
	public String capturePicture(String rootPath, Resources res, int channel, String myWaterMarkString) throws BaseException {

		// The checks run in order: missing input or info (400001), then the player's isHard limit
		// (400037), then an empty root path (400002).
		if (rootPath == null || mCameraInfoEx == null || mDeviceInfoEx == null) {
			throw new InnerException("obj == null", 400001);
		}

		if (mMediaPlayer.isHard()) {
			throw new InnerException("player hard limit", 400037);
		}

		if (rootPath.equalsIgnoreCase("")) {
			throw new InnerException("root path error", 400002);
		}

		// The device's record-file key is passed only for FEC cameras; otherwise it is null.
		String createPicPath = GenerateFilePath.generateFilePath(rootPath,
				mCameraInfoEx.getCameraID(),
				mDeviceInfoEx.getDeviceID(),
                mIsFEC ? mDeviceInfoEx.getRecordFileKey() : null,
				mDeviceInfoEx.getSupportResolution());
		if (createPicPath == null) {

			throw new InnerException("generate file path == null", 400001);

		}

		// The thumbnail path comes from the picture path before either one gets its ".jpg" suffix.
		String createThumbPath = GenerateFilePath.generateThumbnailPath(createPicPath);

		if (createThumbPath == null) {

			throw new InnerException("generate thumbnail file path == null", 400001);

		}

		createPicPath = createPicPath + ".jpg";

		createThumbPath = createThumbPath + ".jpg";

		// Only the picture file is created ahead of time; the thumbnail file is left for the
		// player to write.
		boolean ioSuccess = true;
		File pictureFile = new File(createPicPath);
		if (!pictureFile.exists()) {
			try {
				pictureFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				ioSuccess = false;
			}
		}
		File thumbFile = new File(createThumbPath);
		// If the picture file could not be created, both files are removed and an InnerException
		// is thrown. A failed delete is only logged.
		if (!ioSuccess) {
			if (!pictureFile.delete()) {
			    LogUtil.errorLog(TAG, "pictureFile.delete fail");
			}
			if (!thumbFile.delete()) {
			    LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
			}
			throw new InnerException("IOException create file fail");
		}
		try {
			// On failure both files are removed and the player's own exception is rethrown
			// unchanged.
			mMediaPlayer.capturePicture(createPicPath, createThumbPath, res, channel);
		} catch (BaseException e) {
			if (!pictureFile.delete()) {
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
			if (!thumbFile.delete()) {
			    LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
			throw e;
		}
		// The database row uses type 0 and the player's OSD time. The insert result is only
		// logged, so a failed insert does not fail the capture.
		LogUtil.debugLog(TAG, "capturePicture insertImageDatabase:" + 
						DatabaseUtil.insertImageDatabase(mContext, 
								mCameraInfoEx.getCameraID(),
								mDeviceInfoEx.getDeviceID(),
								getOSDTime(),
								createPicPath,
								createThumbPath,
								0));

		return createPicPath;
	}

        /**
     * start record
     * @param rootPath
     * @param res
     * @param channel
     * @return Record file path and thumbnail path
     */
   public String[] startRecord(String rootPath, Resources res, int channel) throws BaseException
    {
        LogUtil.debugLog(TAG, "startRecord");
        // Same checks as picture capture, except that there is no isHard limit.
        if (rootPath == null || mCameraInfoEx == null || mDeviceInfoEx == null) {
            throw new InnerException("obj == null", 400001);
        }

        if (rootPath.equalsIgnoreCase("")) {
            throw new InnerException("root path error", 400002);
        }

        String createFilePath = GenerateFilePath.generateFilePath(rootPath,
                mCameraInfoEx.getCameraID(),
                mDeviceInfoEx.getDeviceID(),
                mIsFEC ? mDeviceInfoEx.getRecordFileKey() : null,
                mDeviceInfoEx.getSupportResolution());
        if (createFilePath == null) {

            throw new InnerException("file path == null", 400001);

        }

        String createThumbPath = GenerateFilePath.generateThumbnailPath(createFilePath);

        if (createThumbPath == null) {

            throw new InnerException("thumbnail path == null", 400001);

        }

        // Only the thumbnail gets an extension (".jpeg"); the recording path is used exactly as
        // generated.
        createThumbPath = createThumbPath + ".jpeg";
        boolean ioSuccess = true;
        File file = new File(createFilePath);
        // Both files are created ahead of time, and a failure on either one marks the whole step
        // failed.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                ioSuccess = false;

            }
        }

        File thumbnailFile = new File(createThumbPath);
        if (!thumbnailFile.exists()) {
            try {
                thumbnailFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                ioSuccess = false;

            }
        }
        if (!ioSuccess) {
            if (!file.delete()){
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnailFile.delete()){
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
            throw new InnerException("IO Exception");
        }

        try {
            // If the player fails to start, the two empty files are deleted so no leftover entries
            // remain on disk.
            mMediaPlayer.startRecord(createFilePath, createThumbPath, res, channel);
        } catch (BaseException e) {
            if (!file.delete()){
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnailFile.delete()){
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
            throw e;
        }
        // Type 1 marks the row as a recording, where picture capture uses 0.
        LogUtil.debugLog(TAG, "startRecord insertImageDatabase:" + 
        						DatabaseUtil.insertImageDatabase(mContext, 
        								mCameraInfoEx.getCameraID(),
        								mDeviceInfoEx.getDeviceID(),
        								getOSDTime(),
        								createFilePath,
        								createThumbPath,
        								1));
        // Index 0 holds the recording path and index 1 holds the thumbnail path.
        return new String[]{createFilePath,createThumbPath};
    }

    /**
     * stop record
     */
    public void stopRecord() {
        LogUtil.debugLog(TAG, "stopRecord");
        this.mMediaPlayer.stopRecord();
    }

    @Override
    public Bitmap getPicture() throws BaseException {
        return this.mMediaPlayer.getPicture();
    }



	@Override
	public int getRealPlayType() {
		return mMediaPlayer.getRealPlayType();
	}

    @Override
    public void setHumanDetectStatus(boolean status){
        mMediaPlayer.setHumanDetectStatus(status);
    }

    @Override
    public void setTemperatureMonitorStatus(boolean isTemperatureMonitor, boolean isHighTemperatureAlarm) {
        // The monitor and high-temperature alarm flags are sent to the player as two separate
        // calls.
        mMediaPlayer.setTemperaturePip(isTemperatureMonitor);
        mMediaPlayer.setHighTemperatureAlarm(isHighTemperatureAlarm);
    }

	@Override
	public Calendar getOSDTime() {
		return mMediaPlayer.getOsdTime();
	}

	@Override
	public void setPlaySurfaceEx(SurfaceTexture playSurface) {
		// The surface also goes to the FEC player, so both players draw to the same texture.
		mMediaPlayer.setPlaySurfaceEx(playSurface);
		if (null != mFECMediaPlayer){
		    mFECMediaPlayer.setPlaySurface(playSurface);
		}
	}


	@Override
	public void setAssistantDisplayEx(SurfaceTexture playSurface, int channel) {

		// Only the main player gets assistant surfaces; the FEC player is not involved.
		mMediaPlayer.setAssistantDisplayEx(playSurface, channel);

	}

    @Override
    public void setEnableSuperEyeEffect(boolean enableSuperEye, int type, boolean require) {
        mMediaPlayer.setEnableSuperEyeEffect(enableSuperEye, type, require);

    }


    @Override
    public void setAssistantSurfaceSize(int surfaceIndex, int width, int height) {
        mMediaPlayer.setAssistantSurfaceSize(surfaceIndex, width, height);
    }

	@Override
	public boolean isSurfaceValid() {
		return mMediaPlayer.isSurfaceValid();
	}

	@Override
	public boolean closeSound() {
		return mMediaPlayer.closeSound();
	}

	@Override
	public boolean openSound() {
		return mMediaPlayer.openSound();
	}

	@Override
	public boolean isSoundOpen() {
		return mMediaPlayer.isSoundOpen();
	}

	@Override
	public void setSoundOpen(boolean soundOpen) {
		mMediaPlayer.setSoundOpen(soundOpen);
	}

    @Override
    public void setPlaySurface(SurfaceHolder playSurface) {
        // Like the SurfaceTexture overload, this also passes the holder to the FEC player when one
        // exists.
        mMediaPlayer.setPlaySurface(playSurface);
        if (null != mFECMediaPlayer){
            mFECMediaPlayer.setPlaySurface(playSurface);
        }
    }

}
