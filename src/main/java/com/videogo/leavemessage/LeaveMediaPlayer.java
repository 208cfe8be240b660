/*
 * Plays, downloads and uploads leave messages, either through an EZMediaPlayer for video or
 * through a CAS stream client for voice play, download and upload. Each start method sets up its
 * work and then blocks the caller, checking every 200 ms until the shared LeaveMessageExecute's
 * mExcuting flag goes false. That flag is cleared by a stop method, a stream or player callback,
 * or an error path, and the start method then tears down on its own thread. Progress and results
 * go to the execute's Handler as LeaveMessageMsg codes, with an error code in arg1 and the item in
 * obj. setLeaveMessageInfo must be called before any start method.
 */
package com.videogo.leavemessage;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.ez.player.EZMediaPlayer;
import com.ez.stream.DownloadCloudParam;
import com.ez.stream.EZStreamCallback;
import com.ez.stream.EZStreamClient;
import com.ez.stream.UploadVoiceParam;
import com.videogo.exception.BaseException;
import com.videogo.exception.EZStreamClientException;
import com.videogo.exception.InnerException;
import com.videogo.main.AppManager;
import com.videogo.player.StreamClientManager;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class LeaveMediaPlayer extends LeaveMessagePlayer{
    public static final String TAG = "LeaveMediaPlayer";
    
    public Context mContext = null;
    
    public AppManager mAppManager 	= null;
    
    /**
     * Per-operation state shared with the callbacks. It is null until setLeaveMessageInfo is
     * called, and each start method throws InnerException 400001 while it is null.
     */
    public LeaveMessageExecute mLeaveMessageExecute = null;
    /**
     * Only one client reference is kept. Voice play, download and upload each create it at start,
     * then destroy it and set it back to null at the end.
     */
    public EZStreamClient		mEZStreamClient	= null;
	/**
	 * Built once in the constructor and shared by every stream-client operation. What it does with
	 * incoming data depends on which of audioEngine and outLeaveMessageFile the execute holds.
	 */
	public EZStreamCallback	mEZStreamCallback = null;
	/**
	 * These three listeners are built once and attached by setPlayerCallback to each new
	 * EZMediaPlayer.
	 */
	public EZMediaPlayer.OnErrorListener		mOnErrorListener = null;
	public EZMediaPlayer.OnInfoListener		mOnOnInfoListener = null;
	public EZMediaPlayer.OnCompletionListener	mOnCompletionListener = null;
	
	/**
	 * 源码库播放器
	 */
	public EZMediaPlayer			mEZMediaPlayer = null;
	
	/** 播放窗口 */
    public volatile Object mPlaySurface = null;
    
    /**
     * One reused Calendar. Callers holding the returned instance see later updates to it.
     */
    public Calendar mOSDTime = null;
    
    public LeaveMediaPlayer(Context context) {
        super(context);
        mContext = context;
        
        mAppManager = AppManager.getInstance();
        
        // The listeners are created here, so they exist before any player or client can use them.
        initClientCallBack();
    }

    @Override
	public void setLeaveMessageInfo(LeaveMessageExecute leaveMessageExecute) {
		super.setLeaveMessageInfo(leaveMessageExecute);
		mLeaveMessageExecute = leaveMessageExecute;
	}
    
    @Override
	public void setPlaySurface(final SurfaceHolder playSurface) {
    	// This is stored before the task is posted, so a startCloudVideoPlay that runs later picks
    	// up the surface even when the posted task finds no player.
    	mPlaySurface = playSurface;
    	
    	ThreadManager.getLongPool().execute(new Runnable() {
			public void run() {
				// This task waits for the monitor held by startCloudVideoPlay (given up while it
				// waits for the playback to end) and stopCloudVideoPlay; if no player exists yet,
				// a surface posts itself again until one does while its play runs, else it is done
				// (a stop's null, or a play that ended or never started; a later start takes
				// mPlaySurface itself).
				synchronized (LeaveMediaPlayer.this) {
					if(mEZMediaPlayer != null) {
						mEZMediaPlayer.setDisplay(playSurface);
					}
					else if(playSurface != null && mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting) {
						//播放器尚未创建，重新投递
						setPlaySurface(playSurface);
					}
				}
			}
    	});
	}
    
    @Override
	public void setPlaySurfaceEx(final SurfaceTexture playSurface) {
    	// Shares mPlaySurface with setPlaySurface, so whichever surface type was set last is the
    	// one a later play uses.
    	mPlaySurface = playSurface;
    	
    	ThreadManager.getLongPool().execute(new Runnable() {
			public void run() {
				synchronized (LeaveMediaPlayer.this) {
					if(mEZMediaPlayer != null) {
						mEZMediaPlayer.setDisplayEx(playSurface);
					}
					else if(playSurface != null && mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting) {
						//播放器尚未创建，重新投递
						setPlaySurfaceEx(playSurface);
					}
				}
			}
    	});
	}

	@Override
	public synchronized void startCloudVideoPlay() throws BaseException{
		if(mLeaveMessageExecute == null || mPlaySurface == null || mEZMediaPlayer != null) {
			if(mLeaveMessageExecute != null) {
				mLeaveMessageExecute.mExcuting = false;
			}
			throw new InnerException("player is null", 400001);
		}
		
		DownloadCloudParam param = mLeaveMessageExecute.leaveMessageItem.createDownloadCloudParam();
	    
		// The player is built on the process-wide stream client manager with the item's own
		// download parameters.
		mEZMediaPlayer = new EZMediaPlayer(StreamClientManager.getInstance().getEZStreamClientManager(), param);
		
		//设置播放器回调
		setPlayerCallback();
		
		//设置视频密码
		mEZMediaPlayer.setSecretKey(mLeaveMessageExecute.password);
	
		// Handles either surface type stored in mPlaySurface.
		setDisplay(mPlaySurface);
		
		mEZMediaPlayer.start();
		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_DOWNLOADING, 0, mLeaveMessageExecute.leaveMessageItem);

		// Blocks the calling thread, polling every 200 ms, until another thread clears mExcuting.
		// Waiting gives up the monitor, so stopCloudVideoPlay and the surface tasks can run meanwhile.
		// The caller must set mExcuting to true beforehand; otherwise the loop ends at once and
		// the player is stopped straight away.
		while(mLeaveMessageExecute.mExcuting) {
			try {
				wait(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		LogUtil.infoLog(TAG, "startCloudVideoPlay end");

		// Teardown runs on this thread, unless a stopCloudVideoPlay call during the wait has
		// already done it; this call then returns at once.
		stopCloudVideoPlay();
	}

	@Override
	public synchronized void stopCloudVideoPlay() {
		if(mEZMediaPlayer == null) {
			return;
		}
		
		LogUtil.infoLog(TAG, "stopCloudVideoPlay");
		
		if(mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting) {
			mLeaveMessageExecute.mExcuting = false;
			mEZMediaPlayer.stopSound();
		}
		
		// The main effect is clearing mPlaySurface. The posted task gets the monitor only after
		// this method returns, finds no player and a null surface, and does nothing. A later
		// startCloudVideoPlay then throws until a new surface is set.
		setPlaySurface(null);
		
		// Recording is started by the info listener when the video size changes, and it is ended
		// here before the player is stopped and released.
		if(mEZMediaPlayer.isRecording()) {
			mEZMediaPlayer.stopRecordingEx();
		}
		mEZMediaPlayer.stop();
		mEZMediaPlayer.release();
		mEZMediaPlayer = null;
	}

	@Override
	public void startCloudVoicePlay() throws BaseException{
		if(mLeaveMessageExecute == null) {
			throw new InnerException("LeaveMessageExecute is null", 400001);
		}
		
		int errorCode = 0;
		int what = 0;
		
		LogUtil.infoLog(TAG, "startCloudVoicePlay");
		
		mLeaveMessageExecute.mExcuting = true;
		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_DOWNLOADING, 0, mLeaveMessageExecute.leaveMessageItem);
		
		createCASClient();
		
		if(mEZStreamClient == null) {
			mLeaveMessageExecute.mExcuting = false;
			throw new InnerException("createCASClient fail", 400001);
		}
		
		// Another thread may clear the flag between the set above and this check. In that case
		// everything is skipped, what stays 0, and MSG_PLAY_STREAM_DONE is reported.
		if(mLeaveMessageExecute.mExcuting) {
			mLeaveMessageExecute.flowSize = 0;
			//设置回调
			int ret = mEZStreamClient.setCallback(mEZStreamCallback);
			
			DownloadCloudParam param = mLeaveMessageExecute.leaveMessageItem.createDownloadCloudParam();
			
			LogUtil.infoLog(TAG, "startDownloadFromCloud:" + JsonUtils.toJson(param));
			
			// ret carries the first failure, so the download starts only when setCallback returned
			// 0.
			if(ret == 0) {
				ret = mEZStreamClient.startDownloadFromCloud(param);
			}
			
			// The audio engine is started even when the download failed. A non-zero result from
			// either step reports MSG_DOWNLOAD_FAIL with 400016.
			int playResult = mLeaveMessageExecute.audioEngine.startPlay();
			
			if(ret == 0 && playResult == 0) {
				what = LeaveMessageMsg.MSG_PLAY_STREAM_START;
				sendMessage(mLeaveMessageExecute.handler, what, 0, mLeaveMessageExecute.leaveMessageItem);
				mLeaveMessageExecute.readCount = 0;
				while(mLeaveMessageExecute.mExcuting) {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				// Resetting what makes the final message MSG_PLAY_STREAM_DONE with error 0.
				what = 0;
				errorCode = 0;
			}
			else {
				what = LeaveMessageMsg.MSG_DOWNLOAD_FAIL;
				errorCode = 400016;
				mLeaveMessageExecute.mExcuting = false;
				
				LogUtil.infoLog(TAG, "startDownloadFromCloud fail:" + errorCode);
			}
			
			// The download is stopped only if it was started. Its converted error code is logged,
			// and on the success path it is replaced by 0 below.
			if(ret == 0) {
				errorCode = mEZStreamClient.stopDownloadFromCloud();
				if(errorCode != 0) {
					errorCode = EZStreamClientException.convertErrorCode(errorCode);
					LogUtil.infoLog(TAG, "stopDownloadFromCloud fail:" + errorCode);
				}
			}
		}
		
		// A what of 0 covers both a finished play and a flag cleared before the download began.
		if(what == 0) {
			what = LeaveMessageMsg.MSG_PLAY_STREAM_DONE;
			errorCode = 0;
		}
		sendMessage(mLeaveMessageExecute.handler, what, errorCode, mLeaveMessageExecute.leaveMessageItem);
		// The client is destroyed only after the final message has been posted.
		destroyCASClient();
	}

	@Override
	public void stopCloudVoicePlay() {
		if(mLeaveMessageExecute != null) {
			mLeaveMessageExecute.mExcuting = false;
		}
	}

	@Override
	public void startDownloadCloud(File file) throws BaseException {
		if(mLeaveMessageExecute == null) {
			throw new InnerException("LeaveMessageExecute is null", 400001);
		}
		
		LogUtil.infoLog(TAG, "startDownloadCloud");
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		if(fos == null) {
			throw new InnerException("voicemailFile open fail", 400017);
		}
		
		int errorCode = 0;
		int what = 0;
		
		mLeaveMessageExecute.outLeaveMessageFile = fos;
		mLeaveMessageExecute.mExcuting = true;
		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_DOWNLOADING, 0, mLeaveMessageExecute.leaveMessageItem);
		
		createCASClient();
		
		if(mEZStreamClient != null) {
			if(mLeaveMessageExecute.mExcuting) {
				mLeaveMessageExecute.flowSize = 0;
				//设置回调
				errorCode = mEZStreamClient.setCallback(mEZStreamCallback);
				
				DownloadCloudParam param = mLeaveMessageExecute.leaveMessageItem.createDownloadCloudParam();
				    
				LogUtil.infoLog(TAG, "startDownloadFromCloud:" + JsonUtils.toJson(param));
				
				if(errorCode == 0) {
					errorCode = mEZStreamClient.startDownloadFromCloud(param);
				}
				
				if(errorCode == 0) {
					// The loop ends when the type-100 callback arrives after data (which also
					// posts MSG_DOWNLOAD_SUCCESS), on a failure callback, or when
					// stopDownloadCloud is called.
					while(mLeaveMessageExecute.mExcuting) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
					// A failure to stop is only logged here and is not sent to the handler.
					errorCode =  mEZStreamClient.stopDownloadFromCloud();
					if(errorCode != 0) {
						errorCode = EZStreamClientException.convertErrorCode(errorCode);
						LogUtil.infoLog(TAG, "stopDownloadFromCloud fail:" + errorCode);
					}
				}
				else {
					// When start fails, the converted code is posted as MSG_DOWNLOAD_FAIL and the
					// flag is cleared, so no wait happens.
					what = LeaveMessageMsg.MSG_DOWNLOAD_FAIL;
					errorCode = EZStreamClientException.convertErrorCode(errorCode);
					
					LogUtil.infoLog(TAG, "startDownloadFromCloud fail:" + errorCode);
					
					mLeaveMessageExecute.mExcuting = false;
					sendMessage(mLeaveMessageExecute.handler, what, errorCode, mLeaveMessageExecute.leaveMessageItem);
				}
			}
			
			try {
				// The file is closed on every path once a client exists, including when the flag
				// was already cleared before the download began.
				mLeaveMessageExecute.outLeaveMessageFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			destroyCASClient();
		}
		else {
			// The stream is closed before throwing, so a client creation failure does not leave
			// the file open.
			try {
				mLeaveMessageExecute.outLeaveMessageFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			mLeaveMessageExecute.mExcuting = false;
			throw new InnerException("createCASClient fail", 400001);
		}
	}

	@Override
	public void stopDownloadCloud() {
		if(mLeaveMessageExecute != null) {
			mLeaveMessageExecute.mExcuting = false;
		}
	}

	@Override
	public void startUploadCloud(File file) throws BaseException {
		if(mLeaveMessageExecute == null) {
			throw new InnerException("LeaveMessageExecute is null", 400001);
		}
		
		LogUtil.infoLog(TAG, "startUploadCloud");
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		if(fis == null) {
			throw new InnerException("voicemailFile open fail", 400017);
		}
		
		int errorCode = 0;
		int what = 0;
		
		mLeaveMessageExecute.mExcuting = true;
		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_UPLOADING, 0, mLeaveMessageExecute.leaveMessageItem);
		
		createCASClient();
		
		if(mEZStreamClient != null) {
			// Reset at the start, so an upload that is stopped or fails leaves saveLeaveMessage
			// false.
			mLeaveMessageExecute.saveLeaveMessage = false;
			if(mLeaveMessageExecute.mExcuting) {
				byte[] data = new byte[4096];
				int readSize = 0;
				
				UploadVoiceParam param = mLeaveMessageExecute.leaveMessageItem.createUploadVoiceParam();
				    
				LogUtil.infoLog(TAG, "startUpload2Cloud:" + JsonUtils.toJson(param));
				
				errorCode = mEZStreamClient.startUpload2Cloud(param);
				
				if(errorCode == 0) {
					while(mLeaveMessageExecute.mExcuting) {
						try {
							readSize = fis.read(data, 0, data.length);
							if(readSize > 0) {
								errorCode =  mEZStreamClient.inputData2Cloud(data, readSize);
								if(errorCode != 0) {
									errorCode = EZStreamClientException.convertErrorCode(errorCode);
									LogUtil.infoLog(TAG, "inputData2Cloud fail:" + errorCode);
									
									mLeaveMessageExecute.mExcuting = false;
									sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_UPLOAD_FAIL, errorCode, mLeaveMessageExecute.leaveMessageItem);
								}
							}
							else {
								mLeaveMessageExecute.mExcuting = false;
								mLeaveMessageExecute.saveLeaveMessage = true;
							}
						} catch (IOException e) {
							mLeaveMessageExecute.mExcuting = false;
							what = LeaveMessageMsg.MSG_UPLOAD_FAIL;
							errorCode = 400018;
							sendMessage(mLeaveMessageExecute.handler, what, errorCode, mLeaveMessageExecute.leaveMessageItem);
							
							e.printStackTrace();
						}
						
					}
					
					LogUtil.infoLog(TAG, "stopUpload2Cloud");
					
					// Called whenever the upload started, even after an error or a stop. A failure
					// here also clears saveLeaveMessage.
					errorCode =  mEZStreamClient.stopUpload2Cloud();
					if(errorCode != 0) {
						errorCode = EZStreamClientException.convertErrorCode(errorCode);
						LogUtil.infoLog(TAG, "stopUpload2Cloud fail:" + errorCode);
						
						what = LeaveMessageMsg.MSG_UPLOAD_FAIL;
						sendMessage(mLeaveMessageExecute.handler, what, errorCode, mLeaveMessageExecute.leaveMessageItem);

						mLeaveMessageExecute.saveLeaveMessage = false;
					}
				}
				else {
					errorCode = EZStreamClientException.convertErrorCode(errorCode);
					LogUtil.infoLog(TAG, "startUpload2Cloud fail:" + errorCode);
					
					mLeaveMessageExecute.mExcuting = false;
					
					what = LeaveMessageMsg.MSG_UPLOAD_FAIL;
					sendMessage(mLeaveMessageExecute.handler, what, errorCode, mLeaveMessageExecute.leaveMessageItem);
				}
			}
			
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			destroyCASClient();
		}
		else {
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mLeaveMessageExecute.mExcuting = false;
			throw new InnerException("createCASClient fail", 400001);
		}
	}

	@Override
	public void stopUploadCloud() {
		if(mLeaveMessageExecute != null) {
			mLeaveMessageExecute.mExcuting = false;
		}
	}
	
	@Override
	public Calendar getOSDTime() {
		if(mEZMediaPlayer != null) {
			EZMediaPlayer.EZOSDTime ezOSDTime = mEZMediaPlayer.getOSDTime();
			if(ezOSDTime == null) {
				return mOSDTime;
			}
			
			if(mOSDTime == null) {
				mOSDTime = Calendar.getInstance();
			}
			
			mOSDTime.set(ezOSDTime.year, ezOSDTime.month - 1, ezOSDTime.day, 
					ezOSDTime.hour, ezOSDTime.min, ezOSDTime.sec);
			
			return mOSDTime;
		}
		return super.getOSDTime();
	}

	@Override
	public int getPlayTime() {
		if(mEZMediaPlayer != null) {
			return mEZMediaPlayer.getPlayTime();
		}
		return super.getPlayTime();
	}
	
	@Override
	public int getSourceBufferRemain() {
		if(mEZMediaPlayer != null) {
			return mEZMediaPlayer.getSourceBufferRemain();
		}
		return super.getSourceBufferRemain();
	}
	
	@Override
	public void pausePlay() throws BaseException {
		LogUtil.infoLog(TAG, "pausePlay");
		if(mEZMediaPlayer != null) {
			mEZMediaPlayer.pausePlayback();
		}
	}
	
	@Override
	public void resumePlay() throws BaseException {
		LogUtil.infoLog(TAG, "resumePlay");
		if(mEZMediaPlayer != null) {
			mEZMediaPlayer.resumePlayback();
		}
	}
	
	@Override
	public double getVideoRatio() {
		if(mEZMediaPlayer != null) {
			return mEZMediaPlayer.getVideoHeight() / (double)mEZMediaPlayer.getVideoWidth();
		}
		return super.getVideoRatio();
	}
	
    /**
     * The client may come back null, and each caller checks for that before using it.
     */
    private void createCASClient() {
    	mEZStreamClient = StreamClientManager.getInstance().getEZStreamClientManager().createCASClient();
	}
    
    /**
     * Returns when there is no client, so repeated calls do nothing.
     */
    private void destroyCASClient() {
    	if(mEZStreamClient == null) {
    		return;
    	}
    	
    	StreamClientManager.getInstance().getEZStreamClientManager().destroyClient(mEZStreamClient);
    	mEZStreamClient = null;
    }
    
    private void initClientCallBack() {
    	mEZStreamCallback = new EZStreamCallback() {
			
			@Override
			public void onStatisticsCallBack(int type, String strInfo) {
			
			}
			
			@Override
			public void onMessageCallBack(int msg, int state) {
				LogUtil.debugLog(TAG, "onMessageCallBack msg:" + msg + ", result:" + state);
				if(msg == 1) {
					handleDownloadFail(EZStreamClientException.convertErrorCode(state));
				}
				
			}
			
			@Override
			public void onDataCallBack(final int dataType, byte[] data, int len) {	
				LogUtil.debugLog(TAG, "onDataCallBack datatype:" + dataType + ", len:" + len);
				// Data arriving after a stop or failure is dropped.
				if(mLeaveMessageExecute == null || !mLeaveMessageExecute.mExcuting) {
					return;
				}
				
				// A type-100 end that arrives before any bytes is ignored, so the start method
				// keeps waiting for data, a failure, or a stop. After data has arrived, clearing
				// the flag ends the wait. The success message is posted only when a file is being
				// written.
				if(dataType == 100) {//读流结束
					if(mLeaveMessageExecute.flowSize == 0) {//没有数据
						LogUtil.infoLog(TAG, mLeaveMessageExecute.leaveMessageItem.getLeaveMessage().getMessageId() + " wait STREAM_TYPE_END");
						return;
					}
					
					mLeaveMessageExecute.mExcuting = false;
					if(mLeaveMessageExecute.outLeaveMessageFile != null) {
						handleDownloadSuccess();	
					}
					return;
				}
				
				if(data == null || len == 0) {
					LogUtil.debugLog(TAG, "onDataCallBack data null");
					return;
				}

				// This running byte count is what the end-of-stream check above relies on.
				mLeaveMessageExecute.flowSize += len;
				
				// In voice play, each chunk goes to the audio engine and readCount counts those
				// chunks. Download also feeds the engine if one is set.
				if(mLeaveMessageExecute.audioEngine != null) {
					int ret = mLeaveMessageExecute.audioEngine.inputData(data, len);
					if(ret != 0) {
						LogUtil.infoLog(TAG, "startPlayLeaveVoice processRemoteVoiceData fail");
					}
					
					mLeaveMessageExecute.readCount++;
				}
				
				if(mLeaveMessageExecute.outLeaveMessageFile != null) {
					// Each chunk is flushed right away while holding the stream's lock.
					synchronized (mLeaveMessageExecute.outLeaveMessageFile) {
						try {
							mLeaveMessageExecute.outLeaveMessageFile.write(data, 0, len);
							mLeaveMessageExecute.outLeaveMessageFile.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		
		mOnErrorListener = new EZMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(EZMediaPlayer media, EZMediaPlayer.MediaError id, int extra) {
				switch(id) {
				case MEDIA_ERROR_UNKNOWN:
					handleDownloadFail(EZStreamClientException.convertErrorCode(extra));
					break;
				case MEDIA_ERROR_OUTOF_MEMORY://内存不足
					handleDownloadFail(269999);
					break;
				case MEDIA_ERROR_TIMEOUT://超时
					handleDownloadFail(260015);
					break;
				case MEDIA_ERROR_SECRET_KEY:
				case MEDIA_ERROR_INVALID_TOKEN:	//密钥错误
					handleErrorSecretKey(260021);
					break;
				}
					
				return true;
			}
		};
		
		mOnOnInfoListener = new EZMediaPlayer.OnInfoListener() {
			
			@Override
			public boolean onInfo(EZMediaPlayer media, EZMediaPlayer.MediaInfo id) {
				switch(id) {
				case MEDIA_INFO_VIDEO_SIZE_CHANGED:
					if(mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting 
							&& !mLeaveMessageExecute.displayed) {
						mLeaveMessageExecute.displayed = true;
						sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_STREAM_DISPLAY, 0, mLeaveMessageExecute.leaveMessageItem);
					}
					
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					if(mLeaveMessageExecute != null && mLeaveMessageExecute.mExcuting && mEZMediaPlayer != null) {
						String leaveMessageFolder = LeaveMessageManager.getLeaveMessageFolderName();
						String path = leaveMessageFolder + "/" + mLeaveMessageExecute.leaveMessageItem.getLeaveMessage().getMessageId();
						mEZMediaPlayer.startRecordingEx(path);
					}
					break;
				// Sound is turned on only while the play is still running.
				case MEDIA_INFO_PLAY_PREPARED:
					if (mLeaveMessageExecute != null 
							&& mLeaveMessageExecute.mExcuting
							&& mEZMediaPlayer != null) {
						mEZMediaPlayer.playSound();
					}
					break;
				}
				
				return true;
			}
		};
		
		mOnCompletionListener = new EZMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(EZMediaPlayer media) {
				LogUtil.debugLog(TAG, "onCompletion");
				
				handleDownloadSuccess();
				
				if(mLeaveMessageExecute != null) {
					sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_STREAM_DONE, 0, mLeaveMessageExecute.leaveMessageItem);
				}
			}
		};
    }
    
    /**
     * Clears the flag so that the blocked start method ends within about 200 ms, then reports the
     * code.
     */
    private void handleDownloadFail(int errorCode) {
    	LogUtil.debugLog(TAG, "handleDownloadFail:" + errorCode);
    	if(mLeaveMessageExecute != null) {
    		mLeaveMessageExecute.mExcuting = false;
    		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, errorCode, mLeaveMessageExecute.leaveMessageItem);
    	}
    }
    
    /**
     * Sets downloadOver but leaves mExcuting unchanged. Its callers decide whether the run should
     * end.
     */
    private void handleDownloadSuccess() {
    	if(mLeaveMessageExecute != null) {
    		mLeaveMessageExecute.downloadOver = true;
    		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_DOWNLOAD_SUCCESS, 0, mLeaveMessageExecute.leaveMessageItem);
    	}
    }
    
    /**
     * Works like handleDownloadFail but posts MSG_ENCRYPT_PASSWORD_ERROR, so the caller can ask
     * for a new password.
     */
    private void handleErrorSecretKey(int errorCode) {
    	LogUtil.debugLog(TAG, "handleDownloadFail:" + errorCode);
    	if(mLeaveMessageExecute != null) {
    		mLeaveMessageExecute.mExcuting = false;
    		sendMessage(mLeaveMessageExecute.handler, LeaveMessageMsg.MSG_ENCRYPT_PASSWORD_ERROR, errorCode, mLeaveMessageExecute.leaveMessageItem);
    	}
    }
    
    /**
     * 发送Message
     * 
     * @param handler
     * @param what
     * @param arg1
     * @param obj
     */
    private void sendMessage(Handler handler, int what, int arg1, Object obj) {
    	// arg2 defaults to 0 and the bundle to null.
    	sendMessage(handler, what, arg1, 0, obj);
    }
    
    private void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
    	sendMessage(handler, what, arg1, arg2, obj, null);
    }
    
    private void sendMessage(Handler handler, int what, int arg1, Object obj, Bundle bundle) {
    	sendMessage(handler, what, arg1, 0, obj, bundle);
    }
    
    /**
     * Messages are silently dropped when the execute has no Handler. Otherwise one is taken from
     * the handler's pool and queued, so delivery happens later on the handler's thread.
     */
    private void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj, Bundle bundle){
		if(handler == null) {
			return;
		}
		Message message = handler.obtainMessage();
		message.what = what;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = obj;
		message.setData(bundle);
		
		handler.sendMessage(message);
	}
    
    /**
     * Called right after the player is constructed and before start.
     */
    private void setPlayerCallback() {
    	mEZMediaPlayer.setOnErrorListener(mOnErrorListener);
		mEZMediaPlayer.setOnInfoListener(mOnOnInfoListener);
		mEZMediaPlayer.setCompletionListener(mOnCompletionListener);
    }
    
    /**
     * A null surface clears the display. A non-null object that is neither a SurfaceHolder nor a
     * SurfaceTexture is ignored.
     */
    private void setDisplay(Object playSurface) {
    	if(mEZMediaPlayer == null) {
    		return;
    	}
    	if(playSurface != null) {
    		if(playSurface instanceof SurfaceHolder) {
    			mEZMediaPlayer.setDisplay((SurfaceHolder)playSurface);
    		}
    		else if(playSurface instanceof SurfaceTexture) {
    			mEZMediaPlayer.setDisplayEx((SurfaceTexture)playSurface);
    		}
    	}
    	else {
    		mEZMediaPlayer.setDisplay(null);
    	}
    }
}
