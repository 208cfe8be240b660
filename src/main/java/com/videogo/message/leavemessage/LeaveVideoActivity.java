/*
 * Plays one leave-message video. onCreate looks up the item by the message id in the launching
 * intent, checks for a complete local file, and starts playback either from that file or by
 * download-and-play through the shared helper. Results from the helper come back as messages to
 * handleMessage, which switches the buttons, the spinner, the wait dialog and the time bar, while
 * a 500 ms timer polls the play position. mIsFinished and mPauseFlag are shared by every path:
 * each stop path sets mIsFinished before calling handlePlayFileFinished, so teardown runs once per
 * playback, and startPlayback clears it. The page also pauses on stop or screen off, tracks
 * storage mounts, moves the playback surface on rotation, deletes the message and asks again for
 * an encryption password.
 */
package com.videogo.message.leavemessage;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.videogo.common.ActivityStack;
import com.videogo.common.HikHandler;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.leavemessage.LeaveMessageHelper;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.leavemessage.LeaveMessageManager;
import com.videogo.leavemessage.LeaveMessageMsg;
import com.videogo.main.RootActivity;
import com.videogo.message.ActivityUtils;
import com.videogo.message.R;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.SingleEditText;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener, surface callback and handler callback, so view events,
 * surface lifecycle and helper results all land in methods of this one class and share its fields.
 */
public class LeaveVideoActivity extends RootActivity implements
		View.OnClickListener, SurfaceHolder.Callback, Handler.Callback  {
	public static final String TAG = "LeaveVideoActivity";
	
	//消息常量定义
    public static final int MSG_FILE_TOTLE_TIME = 100;
    /**
     * MSG_UPDATE_PLAY_TIME carries the polled position in arg1 from the timer thread, and
     * MSG_FILE_TOTLE_TIME carries the total in arg1, so both are applied to views inside
     * handleMessage.
     */
    public static final int MSG_UPDATE_PLAY_TIME = 101;
    /**
     * These local codes go through mMessageHandler next to the helper's LeaveMessageMsg codes.
     * PLAYBACK_ENCRYPT_PASSWORD_IS_NULL reopens the password dialog, and MSG_START_PLAYBACK_AGAIN
     * polls until the helper no longer runs a task for this message.
     */
    public static final int PLAYBACK_ENCRYPT_PASSWORD_IS_NULL = 102;
    public static final int MSG_START_PLAYBACK_AGAIN = 103;
    
    public ImageButton mBackBtn;			// 面板上的返回按钮
 	public Button  mDeleteBtn;				// 删除按钮 
	public RelativeLayout  mTitleBar;		// 最上面的按钮条
    /**
     * Storage-state receiver, built in initMemberParam, registered in onStart and unregistered in
     * onStop, so it only listens while the page is started.
     */
    public BroadcastReceiver mReceiver;
	
    // 我的留言页面
	public RelativeLayout mNameLayout;      // 名字
	public RelativeLayout mReplyLayout;     // 回复按钮
	
    public RelativeLayout mPlaybackWndLayout = null;	// 视频显示窗口
 	public SurfaceView mPlaybackSurfaceView = null;	// 视频显示SurfaceView
	public ImageButton mPlaybackPlayBtn = null;		// 视频窗口中间的播放按钮
	public SurfaceHolder mSurfaceHolder = null;
	public RelativeLayout mPlaybackTimeCtrlBar = null;	// 下面的进度条区域
	public TextView mPlaybackPlayTimeTv = null;		// 播放时间
	public TextView mPlaybackTotleTimeTv = null;		// 总长时间
	public TextView mDeviceNameTv = null;            	// 设备名称
	public SeekBar  mPlaybackTimeBar = null;           // 播放进度条	
	public ImageButton mPlayBtn = null;    			// 底部的播放按钮
	public ImageButton mPauseBtn = null;  				// 底部的暂停按钮
	public RelativeLayout mReplyBtnRl = null;       	// 底部的回复按钮 
	
	//参数定义
    public int  mScreenHeight = 0;						// 屏幕的 高度
    public int  mScreenWidth = 0;						// 屏幕的宽度
    /**
     * Toggled by taps on the surface; onLandControl also reads it to keep the bars hidden after
     * rotating.
     */
    public boolean mIsHide = false;					// 进度条是否隐藏
	
 	public Timer  mTimer = null;						// 更新进度条定时器
	public TimerTask  mTimerTask = null;				// 更新进度条任务
	/**
	 * -1 means not known. startPlayback resets it, and handleFilePlaySuccessMsg fills it only for
	 * local-file playback, using mDuration when the helper also returns -1.
	 */
	public long mFileTime = -1;						// 录像文件播放时间
	/**
	 * Duration taken from the message item, used as the total when the video is not played from a
	 * local file.
	 */
	public int mDuration = 0;							// 服务器给的设备录像时间
	public HikHandler mMessageHandler = null;    		// 消息处理器
	/**
	 * True only between a successful pause and the next resume or stop; onPlayBtnClick uses it to
	 * choose a resume over a fresh start.
	 */
	public boolean mPauseFlag = false;					// 暂停标志
	/**
	 * Guard that makes handlePlayFileFinished run once per playback. Every stop path checks and
	 * sets it first, and startPlayback sets it back to false.
	 */
	public boolean mIsFinished = false;				// 播放已经停止
	public LeaveMessageItem mLeaveMessageItem = null;	// 留言信息项
	/**
	 * Chosen in startPlayback: true when the local file is played. This switches both the total
	 * and the end-of-play test in handleUpdatePlayTime.
	 */
	public boolean mPlayFile = false;					// 播放文件标志
	public LeaveMessageManager mLeaveMessageManager = null;// 留言信息管理对象
	public LeaveMessageHelper mLeaveMessageHelper = null;	// 留言播放操作对象
	
	// 加载框
	public WaitDialog mWaitDlg = null;								// 加载进度框
	public ProgressBar mWattingPb = null;							// 加载进度条
    /**
     * Set in onStart and afterwards changed only through rebake; while it is true, startPlayback
     * always takes the download path.
     */
    public boolean mUnmounted;										// SD卡是否被卸载
	
    /**
     * Registered in initMemberParam and unregistered in onDestroy, so it spans the whole page
     * life, unlike mReceiver, which follows onStart and onStop.
     */
    public ScreenBroadcastReceiver screenBroadcastReceiver;		// 锁屏广播接收器
    
    public DeviceInfo mDeviceInfo = null;							// 设备信息
    /**
     * Password typed into the encryption dialog. It stays null until that dialog accepts one and
     * is passed to downloadAndPlayLeaveVideo.
     */
    public String mPassword = null;								// 设备密码
   
    /**
     * Builds the page and starts or schedules playback. initMemberParam must run before initViews,
     * because the playback window height is computed from mScreenWidth, and before the helper
     * check below, because it creates mLeaveMessageHelper.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);

	    setContentView(R.layout.leave_video_page);
	 	// Locked to portrait until playback starts; handleFilePlaySuccessMsg unlocks rotation and
	 	// handlePlayFileFinished locks portrait again.
	 	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	 	
        String messageId = null;
        Intent i = getIntent();
        if(null != i) {
                // Without this extra, messageId stays null and is passed on to getLeaveMessage and
                // to the placeholder item below.
                messageId = i.getStringExtra("com.oblatix.smart.EXTRA_MSSAGE_ID");
        }
        mLeaveMessageManager = LeaveMessageManager.getInstance();
        mLeaveMessageItem = mLeaveMessageManager.getLeaveMessage(messageId);
	 	
        initMemberParam();
	 	initViews();
	 	
	 	if( null != mLeaveMessageItem ) {
	 		String fileName = LeaveMessageManager.getLeaveMessageFolderName();
	 		// Only a file whose name has '#' before the message id counts as complete. Status 7
	 		// together with the local path is what startPlayback needs to play from disk instead
	 		// of downloading.
	 		fileName = fileName+"/#"+mLeaveMessageItem.getLeaveMessage().getMessageId();
	 		File file = new File(fileName);
	 		if(file.exists()) {
	 			// 本地文件已存在
	 			mLeaveMessageItem.setItemStatus(7);
	 			mLeaveMessageItem.setLocalFilePath(fileName);
	 		}
	 		else {
	 			// No complete file, so status 4 is set, which sends startPlayback down the
	 			// download path.
	 			mLeaveMessageItem.setItemStatus(4);
	 		}
	 		// May be null when the device is unknown locally; the reply button then shows the
	 		// device-not-found toast.
	 		mDeviceInfo = DeviceRepository.getDevice(mLeaveMessageItem.getLeaveMessage().getDeviceSerial()).local();
	 		
		 	if((mDeviceNameTv != null) && (mDeviceInfo != null)) {
		 		mDeviceNameTv.setText(mDeviceInfo.getName());
		 	}
		 	
	 	}
	 	else {
	 		// Unknown id: an empty item carrying only the id and status 8 keeps later code from
	 		// dereferencing null. mDeviceInfo stays null on this path.
	 		mLeaveMessageItem = new LeaveMessageItem();
	 		mLeaveMessageItem.getLeaveMessage().setMessageId( messageId );
	 		mLeaveMessageItem.setItemStatus(8);
	 	}
	 	
	 	// Content type is set to 2 for every item, found or new, before any playback call.
	 	mLeaveMessageItem.getLeaveMessage().setContentType(2);

        // 判断播放任务是否存在
        if(mLeaveMessageHelper.messageIsInExecuteItemMap(messageId)) {
        	// The helper still holds a task for this message, so the page resets the time display,
        	// shows the spinner and posts MSG_START_PLAYBACK_AGAIN after 2000 ms. handleMessage
        	// repeats that every 2000 ms until the task is gone, then calls onPlayBtnClick.
        	LogUtil.infoLog(TAG, "onCreate: messageIsInExecuteItemMap is true ");
        	//进度条等清零
        	mIsFinished = false;

    	 	// 隐藏或显示进度条
    	 	if(mTitleBar.getVisibility() == View.VISIBLE) {
    	 		mPlaybackTimeCtrlBar.setVisibility(View.VISIBLE);
    	 	}
    	 	else {
    	 		mPlaybackTimeCtrlBar.setVisibility(View.INVISIBLE);
    	 	}
        	
    	 	//更新信息
        	mPlaybackPlayTimeTv.setText(R.string.leave_init_time);
        	mPlaybackTotleTimeTv.setText(R.string.leave_init_time);
        	mPlaybackTimeBar.setProgress(0); 	
        	
    	 	//更换按钮
        	mPlaybackPlayBtn.setVisibility(View.INVISIBLE);   	
         	mWattingPb.setVisibility(View.VISIBLE);
         	
         	sendMessageDelayed(MSG_START_PLAYBACK_AGAIN, 0, 2000);
        }
        else {
        	// No pending task, so playback starts at once; onPlayBtnClick does nothing if the play
        	// status is 1, or 3 without a recorded pause.
        	onPlayBtnClick();
        }       
    
	}	
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops playback if no earlier path did. After onBackKeyPress or a finished playback,
		// mIsFinished is already true and this is skipped.
		if(!mIsFinished) {
			mIsFinished = true;
			mPauseFlag = false;
			handlePlayFileFinished();      
	    }
		
	    if( null != screenBroadcastReceiver ) {
	    	unregisterReceiver(screenBroadcastReceiver);
	    }
		
		//删除未下载完成的临时文件
		if(null != mLeaveMessageItem) {
			// Any status other than 7 means no complete local copy, so the partial file is
			// removed. Its path is folder/id, while the complete file checked in onCreate is
			// folder/#id.
			if( mLeaveMessageItem.getItemStatus() != 7 ) {
		 		String fileName = LeaveMessageManager.getLeaveMessageFolderName();
		 		fileName = fileName+"/"+mLeaveMessageItem.getLeaveMessage().getMessageId();
		 		File file = new File(fileName);
		 		if(file.exists()) {
		 			if( !file.delete() ) {
		 				LogUtil.infoLog(TAG, "onDestroy: delete file fail");
		 			}
		 		}
			}	
		}
		
	}
	
    /**
     * Registers the storage receiver each time the page starts. The file data scheme is required
     * because media broadcasts carry a file URI, and a filter without a scheme would match none of
     * them.
     */
    @Override
    public void onStart() {
            super.onStart();
            // 注册广播接收器
    		IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_REMOVED);
            filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addDataScheme("file");
            registerReceiver(mReceiver, filter);
            
            // Initial storage state; later changes arrive through onReceiveMediaBroadcast and
            // rebake.
            mUnmounted = !Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED);
            
            LogUtil.infoLog(TAG, "onStart mUnmounted:" + mUnmounted);
            if (mUnmounted) {
                    showToast(R.string.images_manager_no_SDCard);
            }
    }

    @Override
    public void onStop() {
            super.onStop();
            LogUtil.infoLog(TAG, "onStop");
            
            // Paired with registerReceiver in onStart. The pause call then either pauses from
            // status 2 or stops from status 1, as the pause button would.
            unregisterReceiver(mReceiver);
        	//停止播放
			onPauseBtnClick();
    }
	    
	/**
	 * Creates the helper, the handler, the wait dialog and both receivers, and reads the screen
	 * size; everything else in the page depends on these.
	 */
	private void initMemberParam() {
		// 创建功能类 对象
		mLeaveMessageHelper = LeaveMessageHelper.getInstance(getApplication());
		
		//加载框对象初始化
		mMessageHandler = new HikHandler(this);
    	// Not cancelable, so the only way it closes is a dismiss in one of the result cases of
    	// handleMessage.
    	mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar );
		mWaitDlg.setCancelable(false);
 	    
		// If reading the display throws, both sizes stay 0 and the portrait playback window is
		// laid out with zero size.
		try {
 	    	WindowManager wm = this.getWindowManager();
 	    	mScreenWidth = wm.getDefaultDisplay().getWidth();
 	    	mScreenHeight = wm.getDefaultDisplay().getHeight();
 	    } catch (Exception e) {
 	    	e.printStackTrace();
 	    }
 	    
 	    LogUtil.debugLog(TAG, "initMemberParam mScreenWidth:" + mScreenWidth + ", mScreenHeight:" + mScreenHeight);
 	    
     	//关于是否锁屏的广播接收器
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
 	    IntentFilter filter = new IntentFilter();
 	    filter.addAction(Intent.ACTION_SCREEN_OFF);
 	    registerReceiver(screenBroadcastReceiver, filter);
	 	
        //SD卡广播消息相关
    	mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                    onReceiveMediaBroadcast(intent);
            }
    	};
	}
	
	private void initViews() {
		initTitleBar();
		initPlaybackView();
	}
	
	private void initTitleBar() {	
	 	    mTitleBar = (RelativeLayout)this.findViewById(R.id.leavevideo_title_bar);
	 	    mTitleBar.setOnClickListener(this);
	 	    
	     	mBackBtn = (ImageButton)this.findViewById(R.id.leavevideo_back_btn);
	     	mBackBtn.setOnClickListener(this);
	     	
	     	mDeleteBtn = (Button)this.findViewById(R.id.leavevideo_delete_btn);
	     	mDeleteBtn.setOnClickListener(this);
			
	}
	
	private void initPlaybackView() {
			
		mNameLayout = (RelativeLayout)this.findViewById(R.id.leavevideo_name_layout);
		mReplyLayout = (RelativeLayout)this.findViewById(R.id.leavevideo_reply_layout);
		
	    //初始化播放surfaceview
		mPlaybackWndLayout = (RelativeLayout)this.findViewById(R.id.leavevideo_playback_wnd_layout);
	 	mPlaybackSurfaceView = (SurfaceView)this.findViewById(R.id.leavevideo_playback_wnd_sv);
	 	mPlaybackPlayBtn = (ImageButton) this.findViewById(R.id.leavevideo_playback_play_btn);
             		
        //监听播放按钮事件
	    mPlaybackPlayBtn.setOnClickListener(this);
        
 		// The activity receives surface create and destroy events, which attach the holder to the
 		// helper or detach it.
 		mPlaybackSurfaceView.getHolder().addCallback(this);
 		mPlaybackSurfaceView.setOnClickListener(this);
     
 		//设置宽高比为16:9(默认以宽度为基准来计算)
 		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
 	    		mScreenWidth, (int) (mScreenWidth*0.5625f));
 		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
 		
 		//将布局参数赋值
 		mPlaybackWndLayout.setLayoutParams(params);
 		  		
		mPlayBtn = (ImageButton)this.findViewById(R.id.leavevideo_play_btn); 
		mPlayBtn.setOnClickListener(this);
		     	
		mPauseBtn = (ImageButton)this.findViewById(R.id.leavevideo_pause_btn); 
		mPauseBtn.setOnClickListener(this);
		     	
     	mWattingPb = (ProgressBar)this.findViewById(R.id.leavevideo_watting_pb); 
     	mDeviceNameTv = (TextView)this.findViewById(R.id.leavevideo_name_tv); 
     	mPlaybackTimeCtrlBar = (RelativeLayout)this.findViewById(R.id.leavevideo_playtime_control_bar);
     	mPlaybackPlayTimeTv = (TextView)this.findViewById(R.id.leavevideo_start_time_tv); 
     	mPlaybackTotleTimeTv = (TextView)this.findViewById(R.id.leavevideo_end_time_tv); 
     	mPlaybackTimeBar = (SeekBar)this.findViewById(R.id.leavevideo_play_time_sb);
     	
     	// Consumes every touch so the bar cannot be dragged; progress only changes through
     	// handleUpdatePlayTime and the max through handleFileTotltTimeMsg.
     	mPlaybackTimeBar.setOnTouchListener(new View.OnTouchListener()
        {
              @Override
              public boolean onTouch(View v, MotionEvent event)
              {
                      return true;
              }
        });
     		
     	// Hidden until startPlayback decides to show it from the title bar's visibility.
     	mPlaybackTimeCtrlBar.setVisibility(View.INVISIBLE);
     		
     	mReplyBtnRl = (RelativeLayout)this.findViewById(R.id.leavevideo_reply_btn_rl); 
     	mReplyBtnRl.setOnClickListener(this);

	}
	
	
	/**
	 * Dispatches on view id; the central and bottom play buttons both go to onPlayBtnClick.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.leavevideo_back_btn) {
			onBackKeyPress();
		} 
		else if (v.getId() == R.id.leavevideo_delete_btn) {
			onDeleteBtnClick();
		} 	
		else if (v.getId() == R.id.leavevideo_playback_wnd_sv) {
			onSurfaceViewClick();		
 		}
		else if ((v.getId() == R.id.leavevideo_playback_play_btn)
 				||  (v.getId() == R.id.leavevideo_play_btn)) {
			onPlayBtnClick();
        }
		else if (v.getId() == R.id.leavevideo_pause_btn) {
			onPauseBtnClick();
        }
		else if (v.getId() == R.id.leavevideo_reply_btn_rl) {
			// Replying needs a known device that is not marked deleted in the message, and that is
			// online; only then is LeaveVoiceActivity opened with the message's device serial.
			if((mDeviceInfo == null) || (mLeaveMessageItem.getLeaveMessage().getIsDeviceDel() != 0)) {
				showToast(R.string.leave_video_device_not_found);
			}		
			else if( (mDeviceInfo != null) && (mDeviceInfo.isOnline()) ) {
				Intent intent = new Intent(LeaveVideoActivity.this, LeaveVoiceActivity.class);
				intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", mLeaveMessageItem.getLeaveMessage().getDeviceSerial());
				startActivity(intent);			
			}
			else if(mDeviceInfo != null) {
				showToast(R.string.leave_video_device_not_online);
			}
			else {
				showToast(R.string.leave_video_device_not_found);
			}
		}
     		
	}
	
    /**
     * Handles rotation in place: reads the new screen size, switches the fullscreen flags and
     * relays out the playback window. The base class is called last, after the layout work.
     */
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Both flags come from the current resources, not newConfig; when neither orientation
		// matches, only the stored size is refreshed.
		boolean isLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

		LogUtil.infoLog(TAG, "onConfigurationChanged isLandscape:" + isLandScape + ", isPortrait:" + isPortrait);

		try {
			WindowManager wm = this.getWindowManager();
			mScreenWidth = wm.getDefaultDisplay().getWidth();
			mScreenHeight = wm.getDefaultDisplay().getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (isLandScape) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                     
			onLandControl();  		
		} 
		else if (isPortrait) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                     
			onPortraitControl();  	    	
		}
   		
		super.onConfigurationChanged(newConfig);
	}

	//旋转屏幕到横屏时进行的控制
	private void onLandControl(){
				     
		// In landscape the title and time bars stay hidden if the user hid them; otherwise they
		// keep their current visibility.
		if( mIsHide ) {
			mTitleBar.setVisibility(View.INVISIBLE);
			mPlaybackTimeCtrlBar.setVisibility(View.INVISIBLE);
 		}
     					
		// The surface is detached before the layout change and attached again after it, so the
		// helper gets the holder of the resized window; onPortraitControl uses the same order.
		mLeaveMessageHelper.setPlaySurface(mLeaveMessageItem.getLeaveMessage().getMessageId(),null);	
     		     		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		// A rule value of 0 clears BELOW and ABOVE, so the window fills the parent instead of
		// sitting between the name and reply layouts.
		params.addRule(RelativeLayout.BELOW,0);
		params.addRule(RelativeLayout.ABOVE,0);
		mPlaybackWndLayout.setLayoutParams(params);
		
		mLeaveMessageHelper.setPlaySurface(mLeaveMessageItem.getLeaveMessage().getMessageId(),
				mPlaybackSurfaceView.getHolder());
				     		
		mNameLayout.setVisibility(View.GONE);
		mReplyLayout.setVisibility(View.GONE);
				     		
   }
	
	//旋转屏幕到竖屏时进行的控制
	private void onPortraitControl(){
		
		// Unlike landscape, the title bar is always shown again; the time bar keeps its
		// visibility.
		mTitleBar.setVisibility(View.VISIBLE);
		mLeaveMessageHelper.setPlaySurface(mLeaveMessageItem.getLeaveMessage().getMessageId(),null);	
     		     		
		// Back to the 16:9 box computed from the new width and placed between the name and reply
		// layouts.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mScreenWidth, (int)(mScreenWidth*0.5625f));
		params.addRule(RelativeLayout.BELOW, R.id.leavevideo_name_layout);
		params.addRule(RelativeLayout.ABOVE, R.id.leavevideo_reply_layout);
		mPlaybackWndLayout.setLayoutParams(params);
     				     							
		mLeaveMessageHelper.setPlaySurface(mLeaveMessageItem.getLeaveMessage().getMessageId(),
				mPlaybackSurfaceView.getHolder());
     		
		mNameLayout.setVisibility(View.VISIBLE);
		mReplyLayout.setVisibility(View.VISIBLE);
		
	}

	
	/**
	 * Stops playback once, then closes the page; onDestroy's stop is then skipped because
	 * mIsFinished is already true.
	 */
	private void onBackKeyPress() {
 		
		if(!mIsFinished) {
        	mIsFinished = true;
        	mPauseFlag = false;
        	handlePlayFileFinished();         
        }
  		
		finish();
	}
	
	private void onDeleteBtnClick() {		
		
		//对话框程序处理
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
		builder.setTitle(R.string.images_view_delete_dialog_title);
		builder.setMessage(R.string.leave_message_delete_ask);		
			
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int which) {
	    	}
		});
	
		// Playback is stopped before the delete request. The wait dialog is closed by a later
		// result message, and MSG_DELETE_MESSAGE_SUCCESS closes the page.
		builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int which) {		
	    		if(!mIsFinished) {
		    		mIsFinished = true;
		        	mPauseFlag = false;
		        	handlePlayFileFinished();         
		        }
	    		
	    		  // A dialog cannot be shown on a finishing activity's window, so the wait dialog
	    		  // is only shown while the page is still alive.
	    		  if(  (isFinishing()) == false  ) {
	   	   			mWaitDlg.show();
	    		  }
	    	    
	    		  // The MSG_DELETE_MESSAGE_SUCCESS, MSG_DELETE_MESSAGE_FAIL and
	    		  // MSG_MESSAGE_EXECUTING cases in handleMessage dismiss the wait dialog; only the
	    		  // success case closes the page.
	    		  mLeaveMessageHelper.deleteLeaveMessage(mLeaveMessageItem,mMessageHandler);	
	    	}
		});
					
		builder.show();

	}
	
	/**
	 * Status 1 ends playback outright. Status 2 pauses in the helper, sets status 3, stops the
	 * timer and records mPauseFlag so the next play click resumes. Any other status is ignored, so
	 * a repeated pause does nothing.
	 */
	private void onPauseBtnClick() {
			
		int playState = mLeaveMessageItem.getPlayStatus();
		
		if ( playState == 1 )	{
    		//播放文件结束时的处理
			 if(!mIsFinished) {
	        	mIsFinished = true;
	        	mPauseFlag = false;
	        	handlePlayFileFinished();  	              
	         }
    		
		}
		else if ( playState == 2 ) {
			// 正在播放时暂停
			mLeaveMessageHelper.pauseLeaveVideo(mLeaveMessageItem.getLeaveMessage().getMessageId());
			mLeaveMessageItem.setPlayStatus(3);	
			stopUpdatePlayTime();
                    
			mPauseFlag = true;
                    
			mWattingPb.setVisibility(View.INVISIBLE);
			mPauseBtn.setVisibility(View.INVISIBLE);  
			mPlayBtn.setVisibility(View.VISIBLE);					
			mPlaybackPlayBtn.setVisibility(View.VISIBLE);	
                      
		}
           
	}
	
	/**
	 * Returns early for status 1, and for status 3 when no pause is recorded. Otherwise it starts
	 * a fresh playback unless mPauseFlag is set, in which case the helper resumes, the status
	 * becomes 2 and polling restarts.
	 */
	private void onPlayBtnClick() { 
       	int playState = mLeaveMessageItem.getPlayStatus();
       	LogUtil.infoLog(TAG, "onPlayBtnClick: playState " + playState + ", mPauseFlag " + mPauseFlag);
 		
       	if( (playState == 1)
       			|| ((playState == 3) && !mPauseFlag) ) {
       		return;
       	}
       	
		if(mPauseFlag == false) {
 			startPlayback(); 				 			
        }
        else {
        	mLeaveMessageHelper.resumeLeaveVideo(mLeaveMessageItem.getLeaveMessage().getMessageId());
        	mLeaveMessageItem.setPlayStatus(2);        			
     		startUpdatePlayTime();
     		
    		mPlayBtn.setVisibility(View.INVISIBLE);  
       		mPauseBtn.setVisibility(View.VISIBLE);					
     		mPlaybackPlayBtn.setVisibility(View.INVISIBLE);		   
                
     		mPauseFlag = false;
        }
      
	}
	
	/**
	 * Toggles the overlays on each tap and records the new state in mIsHide.
	 */
	private void onSurfaceViewClick() {
		if( mIsHide ) {
			showView(); 
			mIsHide = false;
		}
		else {
			hideView();
			mIsHide = true;
		}
	 }
	
	
    /**
     * The mounted action maps to rebake(false); any of the four removal actions maps to
     * rebake(true).
     */
    private void onReceiveMediaBroadcast(Intent intent)
    {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_MEDIA_MOUNTED))
            {
            	rebake(false);
            }
            else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)
                            || action.equals(Intent.ACTION_MEDIA_REMOVED)
                            || action.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)
                            || action.equals(Intent.ACTION_MEDIA_EJECT))
            {
            	LogUtil.infoLog(TAG, "onReceiveMediaBroadcast action:" + action);
		 	
                rebake(true);
            }
    }
    
    /**
     * Acts only when the state changes, so repeated broadcasts of one kind show a single toast. A
     * remount clears mUnmounted without a toast, which lets the next startPlayback use the local
     * file again.
     */
    private void rebake(boolean unmounted) 
    {

            if (unmounted == mUnmounted)
            {
                    return;
            }

            mUnmounted = unmounted;
            
            LogUtil.infoLog(TAG, "rebake mUnmounted:" + mUnmounted);

            
            if(mUnmounted) { 
            	showToast(R.string.images_manager_no_SDCard);
            }
     }
    
	/**
	 * Used from the timer's background thread to hand values to the handler; it does nothing
	 * before initMemberParam creates the handler.
	 */
	private void sendMessage(final int what, final int arg1, final int arg2) {
		if (mMessageHandler == null)
			return;
		Message msg = mMessageHandler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		mMessageHandler.sendMessage(msg);
	}	
	
	/**
	 * Same as sendMessage but delayed and without arg2; used for the 2000 ms retry of
	 * MSG_START_PLAYBACK_AGAIN.
	 */
	private void sendMessageDelayed(final int what, final int arg1,
            final long delayMillis) {
        if (mMessageHandler == null)
                return;
        Message msg = mMessageHandler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        mMessageHandler.sendMessageDelayed(msg, delayMillis);
	}

    /**
     * The title bar is hidden only in landscape, so portrait keeps the back and delete buttons
     * visible.
     */
    private void hideView() {
    	if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
    		mTitleBar.setVisibility(View.INVISIBLE);
    	}
    	mPlaybackTimeCtrlBar.setVisibility(View.INVISIBLE);
    }
    
    private void showView(){
    	mTitleBar.setVisibility(View.VISIBLE);
    	mPlaybackTimeCtrlBar.setVisibility(View.VISIBLE);
           
    }
	
	/**
	 * Resets the display and the timing state, then picks the source and hands the item to the
	 * helper.
	 */
	private void startPlayback() {  		
		
        mIsFinished = false;
        
        // 隐藏或显示进度条
        if(mTitleBar.getVisibility() == View.VISIBLE) {
        	// The time bar follows the title bar, so overlays the user hid stay hidden when a new
        	// playback starts.
        	mPlaybackTimeCtrlBar.setVisibility(View.VISIBLE);
        }
        else {
        	mPlaybackTimeCtrlBar.setVisibility(View.INVISIBLE);
        }
        
        //更新信息
        mPlaybackPlayTimeTv.setText(R.string.leave_init_time);
        mPlaybackTotleTimeTv.setText(R.string.leave_init_time);
        mPlaybackTimeBar.setProgress(0); 	
        
        //更换按钮
        mPlaybackPlayBtn.setVisibility(View.INVISIBLE);   	
        mWattingPb.setVisibility(View.VISIBLE);
        
        File file = null;
        String fileName = mLeaveMessageItem.getLocalFilePath();
        if( fileName != null ) {
        	file = new File(fileName);
        }
        // Both totals are reset so that values from a previous run are not used before the success
        // message fills them again.
        mDuration = 0;
        mFileTime = -1;
        // 本地文件不可用时下载播放，否则直接播放本地文件
        if(    (mUnmounted)
        	|| (mLeaveMessageItem.getItemStatus() != 7)
        	|| (file == null)
        	|| (!file.exists())  ) {
        	// Download path: taken when storage is unmounted, the item status is not 7, or the
        	// file path is missing or gone. mPassword is still null here unless the password
        	// dialog has set it.
        	mLeaveMessageHelper.downloadAndPlayLeaveVideo(mLeaveMessageItem,mPassword,mMessageHandler);
        	mPlayFile = false;
        }
        else {
        	mLeaveMessageHelper.startPlayLeaveVideo(mLeaveMessageItem,mMessageHandler);

        	// True makes handleUpdatePlayTime end playback by position, and makes the file time
        	// the total.
        	mPlayFile = true;
        }
    
 	 		
 	}
	
	/**
	 * Stops any earlier timer first, so at most one polling task exists, then polls the helper
	 * every 500 ms starting immediately.
	 */
	private void startUpdatePlayTime() {
        	
		LogUtil.infoLog(TAG, "startUpdatePlayTime");
	 	
 	 	stopUpdatePlayTime();
       	mTimer = new Timer();
        mTimerTask = new TimerTask() {
           	@Override
           	public void run() {	
           		
           		// Runs on the timer thread, so it only reads the play time and posts it; views are
           		// changed in handleMessage.
           		int timeParam = mLeaveMessageHelper.getPlayTime(mLeaveMessageItem.getLeaveMessage().getMessageId());
           		LogUtil.infoLog(TAG, "startUpdatePlayTime:"+timeParam);
           		
           		// Zero or negative readings are dropped, so the display keeps its last value while
           		// the helper reports none.
           		if(timeParam > 0) {
           			sendMessage(LeaveVideoActivity.MSG_UPDATE_PLAY_TIME, timeParam, 0);
           		}
            }
        };
        
        mTimer.schedule(mTimerTask, 0, 500);
		 	 		
	}
	    
	/**
	 * Cancelling the Timer ends its thread. Both fields are nulled so a later start builds new
	 * ones, and a second call does nothing.
	 */
	private void stopUpdatePlayTime() {

 		LogUtil.infoLog(TAG, "stopUpdatePlayTime");
 		
 	 	if(mTimer != null) {
 	 		mTimer.cancel();
 	 		mTimer = null;
 	 	}

 	 	if(mTimerTask != null) {
 	 		mTimerTask.cancel();
 	 		mTimerTask = null;
 	 	}
		 	 		
	}
	
	/**
	 * Runs for both start messages. It fixes the total, switches to the pause button, resets the
	 * time display and starts polling.
	 */
	private void handleFilePlaySuccessMsg() {      
        
    	mDuration = mLeaveMessageItem.getLeaveMessage().getDuration();
    	
    	if(mPlayFile) {
    		// -1 from the helper means no file time, so the item's duration is used instead; a
    		// duration of 30 gives a total of 30.
    		mFileTime = mLeaveMessageHelper.getFileTime(mLeaveMessageItem.getLeaveMessage().getMessageId());
    		if(mFileTime == -1) {
    			mFileTime = mDuration;
    		}
    	}
    	
    	// The total goes through the handler, so setMax runs later in handleMessage rather than
    	// inline.
    	sendMessage(MSG_FILE_TOTLE_TIME,(mPlayFile?(int)mFileTime:mDuration),0);
	 		
		mPlayBtn.setVisibility(View.INVISIBLE);
		mPauseBtn.setVisibility(View.VISIBLE); 	
		mPlaybackPlayBtn.setVisibility(View.INVISIBLE);
		mWattingPb.setVisibility(View.INVISIBLE);
        
		mPlaybackPlayTimeTv.setText(R.string.leave_init_time);		
		mPlaybackTimeBar.setProgress(0); 	        
        
		startUpdatePlayTime();
     
	    // Rotation is allowed only while playing; handlePlayFileFinished returns to a portrait
	    // lock.
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	 		
 	}
    
    /**
     * Formats the total as mm:ss after dropping whole hours: 125 gives 02:05, and 3725 also gives
     * 02:05. The bar's max takes the raw value, in the same unit that handleUpdatePlayTime uses
     * for progress.
     */
    private void handleFileTotltTimeMsg(int timeParam ){

        long    totleTime = timeParam;
     
        long    totleSecond = totleTime%3600;
         	
        long    totleMinute = totleSecond/60;
        long    totleSeconds = totleSecond%60;
        String  totleTimeStr = String.format("%02d:%02d", totleMinute, totleSeconds );
 
        mPlaybackTotleTimeTv.setText(totleTimeStr);
        mPlaybackTimeBar.setMax(timeParam);
	 	
    }
    
    /**
     * Clamps the polled time to the total: with a total of 30 and a reading of 32 it shows 00:30
     * and sets the progress to 30.
     */
    private void handleUpdatePlayTime(int timeParam) {
    	
        int total = mPlayFile?((int)mFileTime):mDuration;
        int time = (timeParam > total) ? (total) : timeParam;
        int totleSecond = time%3600;
        int minute = totleSecond/60;
        int second = totleSecond%60;
        String timeStr = String.format("%02d:%02d", minute, second );
  	 		
        mPlaybackPlayTimeTv.setText(timeStr);
        mPlaybackTimeBar.setProgress(time); 	
  	 		
    	// Ending by position or by buffer only happens for an item with status 7; for others only
    	// the display is updated.
    	if(mLeaveMessageItem.getItemStatus() != 7) {
    		return;
    	}
  	 		
		if(mPlayFile) {
			// File playback ends once the clamped time reaches the total, so any reading at or
			// past it ends playback.
			if( (time >= total) && (!mIsFinished) ) {
		        mIsFinished = true;
		        mPauseFlag = false;
		        handlePlayFileFinished();
		  	 }
		}
		else {	
	  	 	int bufferNumber = mLeaveMessageHelper.getSourceBufferRemain(mLeaveMessageItem.getLeaveMessage().getMessageId());
			 
	  	 	LogUtil.infoLog(TAG, "handleUpdatePlayTime: time = "+time+", mIsFinished = "+mIsFinished+", sourceBufferRemain = "+bufferNumber);

		   	// Stream playback ends when the helper reports no remaining source buffer for this
		   	// message.
		   	if( (bufferNumber <= 0) && (!mIsFinished)   ) {
		        mIsFinished = true;
		        mPauseFlag = false;
		        handlePlayFileFinished();          	        	
		   	 }
		}
     
    }
    
    /**
     * Shared teardown for every stop path: the helper stops, polling stops, the play buttons
     * return and portrait is locked again. Callers set mIsFinished first; this method does not
     * check it.
     */
    private void handlePlayFileFinished() {
    	
    	//停止留言播放
    	LogUtil.infoLog(TAG,"handlePlayFileFinished");
    	mLeaveMessageHelper.stopPlayLeave(mLeaveMessageItem.getLeaveMessage().getMessageId());
    	
    	stopUpdatePlayTime();

	 	// Title bar shown and time bar hidden regardless of mIsHide.
	 	mTitleBar.setVisibility(View.VISIBLE);
		mPlaybackTimeCtrlBar.setVisibility(View.INVISIBLE); 
		
	 	mPlayBtn.setVisibility(View.VISIBLE);
	 	mPlaybackPlayBtn.setVisibility(View.VISIBLE);
	 	mPauseBtn.setVisibility(View.INVISIBLE);
	 	mWattingPb.setVisibility(View.INVISIBLE);
	     
 	    
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
 			
 	}
    
	/**
	 * Handles results from the helper and this page's own messages; it returns false in every
	 * case.
	 */
	@Override
	public boolean handleMessage(Message msg) {
    	// Messages that arrive after the handler reports finishing are ignored.
    	if(mMessageHandler.isFinishing() == true)
        {
        	return false;
        }
		
    	switch(msg.what)
		{	
 			case MSG_UPDATE_PLAY_TIME:
 				
 				handleUpdatePlayTime(msg.arg1);
  				
			break;
			
			case MSG_START_PLAYBACK_AGAIN:
				
  				// Keeps waiting while the helper still runs a task for this message, checking
  				// every 2000 ms, then starts playback.
  				if(mLeaveMessageHelper.messageIsInExecuteItemMap(mLeaveMessageItem.getLeaveMessage().getMessageId())) {
  					sendMessageDelayed(MSG_START_PLAYBACK_AGAIN, 0, 2000);	
  				}
  				else {
  					onPlayBtnClick();
  				}
  				
 		   	break;
			
			case MSG_FILE_TOTLE_TIME:
	    		
				handleFileTotltTimeMsg(msg.arg1);
   			
	    	break;
	 		
 			// Download failure shows a toast and stops playback once.
 			case LeaveMessageMsg.MSG_DOWNLOAD_FAIL:
 				// 下载失败
 				showToast(R.string.leave_video_download_fail);    		

        		if(!mIsFinished) {
        			mIsFinished = true;
        			mPauseFlag = false;
        			handlePlayFileFinished();
        		}        			
		   	break;
	 		
			// Either start message means playback began, whether from a file or a stream.
			case LeaveMessageMsg.MSG_PLAY_FILE_START:
			case LeaveMessageMsg.MSG_PLAY_STREAM_DISPLAY:
				// 开始播放成功
        	    handleFilePlaySuccessMsg();			
			break;	
		 		
			// Every open failure for a file or stream shows the same toast and stops playback
			// once.
			case LeaveMessageMsg.MSG_PLAY_FILE_NOT_EXIST:
			case LeaveMessageMsg.MSG_PLAY_FILE_OPEN_FAIL:
			case LeaveMessageMsg.MSG_PLAY_OPEN_STREAM_FAIL:
				// 打开文件失败
				showToast(R.string.leave_video_open_file_fail);    	 		

        		if(!mIsFinished) {
        			mIsFinished = true;
        			mPauseFlag = false;
        			handlePlayFileFinished();
        		}

			break;
        	
			// A password error from the helper opens the password dialog, the same as the local
			// retry code below.
			case LeaveMessageMsg.MSG_ENCRYPT_PASSWORD_ERROR:
				handleEncryptPasswordError();
        		
			break;
			
			case LeaveMessageMsg.MSG_UNMOUNTED_FAIL:
				// SD卡不可用
				showToast(R.string.images_playback_sdcard_unusable);    		

        		if(!mIsFinished) {
        			mIsFinished = true;
        			mPauseFlag = false;
        			handlePlayFileFinished();
        		}        			
		   	break;
        	
			// Closes the wait dialog if it is open, then shows the offline toast and stops
			// playback.
			case LeaveMessageMsg.MSG_NO_NETWORK_FAIL:
	     		// 设备不在线
      			try {
	 	  			if (mWaitDlg != null && mWaitDlg.isShowing())        
	 						mWaitDlg.dismiss();         	
 	 	  		} catch (Exception e) {
 					e.printStackTrace();
 				}	
      			
      			showToast(R.string.offline_warn_text);    		

        		if(!mIsFinished) {
        			mIsFinished = true;
        			mPauseFlag = false;
        			handlePlayFileFinished();
        		}
        		
        	break;
        	
			case LeaveMessageMsg.MSG_OPEN_PLAYER_FAIL:	
	     		// 打开播放器失败
      			showToast(R.string.leave_video_open_player_fail);    		

        		if(!mIsFinished) {
        			mIsFinished = true;
        			mPauseFlag = false;
        			handlePlayFileFinished();
        		}
			break;
	 		
			case PLAYBACK_ENCRYPT_PASSWORD_IS_NULL: 
				handleEncryptPasswordError();
				
			break;
			

			case LeaveMessageMsg.MSG_DELETE_MESSAGE_FAIL: 
				// 删除留言失败
   	    		try {
		  			if (mWaitDlg != null && mWaitDlg.isShowing())        
		 						mWaitDlg.dismiss();         	
	 	  		} catch (Exception e) {
					e.printStackTrace();
				}	
    	      	
    	    	// Two specific codes go to shared ActivityUtils handlers; any other code shows the
    	    	// resultDes string from the message's data bundle with the code and a fallback
    	    	// text.
    	    	switch(msg.arg1){
    	    	         
    	    	case 106002:
    	    		ActivityUtils.handleHardwareError(LeaveVideoActivity.this);
    	               break;
    	    	case 99997: 
    	    		ActivityUtils.handleSessionException(LeaveVideoActivity.this);
    	              break;
    	    	         
    	    	default:
    	    		Bundle bundle = msg.getData();	 			
    	 			showToast( bundle.getString("resultDes"), msg.arg1, R.string.leave_message_delete_fail, true);
    	  			break;
    	    	 }	

			break;
	  		
			case LeaveMessageMsg.MSG_MESSAGE_EXECUTING: 
				// 留言任务正在执行
 	  			try {
	 	  			if (mWaitDlg != null && mWaitDlg.isShowing())        
	 						mWaitDlg.dismiss();         	
 	 	  		} catch (Exception e) {
 					e.printStackTrace();
 				}	
    	      	
  				showToast(R.string.leave_video_executing);

			break;
	 		
			case LeaveMessageMsg.MSG_DELETE_MESSAGE_SUCCESS: 
				// 删除留言成功
  	  			try {
	 	  			if (mWaitDlg != null && mWaitDlg.isShowing())        
	 						mWaitDlg.dismiss();         	
 	 	  		} catch (Exception e) {
 					e.printStackTrace();
 				}	
    	      	
  	  			// Deleting succeeded, so the page closes; playback was already stopped before the
  	  			// request.
  	  			finish();
 	  		
	  		break;
			
			case LeaveMessageMsg.MSG_GET_MESSAGE_INFO_FAIL: 
				// 获取文件信息失败
				switch(msg.arg1) {
		    	         
    	    	case 106002:
    	    		// Same code handling as the delete failure, followed here by a stop of
    	    		// playback.
    	    		ActivityUtils.handleHardwareError(LeaveVideoActivity.this);
    	               break;
    	    	case 99997: 
    	    		ActivityUtils.handleSessionException(LeaveVideoActivity.this);
    	              break;
    	    	         
    	    	default:
    	    		Bundle bundle = msg.getData();	 			
    	 			showToast( bundle.getString("resultDes"), msg.arg1, R.string.leave_video_get_info_fail, true);
    	  			break;
		    	 }	
				
         		if(!mIsFinished) {
         			mIsFinished = true;
         			mPauseFlag = false;
         			handlePlayFileFinished();
         		}
	  			
			break;
			
			case LeaveMessageMsg.MSG_PLAY_FILE_DONE:
			case LeaveMessageMsg.MSG_PLAY_STREAM_DONE:
				// 播放结束
		        if(!mIsFinished) {
		        	mIsFinished = true;
		        	mPauseFlag = false;
		        	handlePlayFileFinished();         	   
		         }		
	 		
			break;
 		
 			// The item carried in the message is marked status 7. If the current total, file time
 			// or duration, is 0 or less, playback stops with the open-failure toast.
 			case LeaveMessageMsg.MSG_DOWNLOAD_SUCCESS:		
 				// 文件下载完成
 			if(msg.obj instanceof LeaveMessageItem) {
 				((LeaveMessageItem) msg.obj).setItemStatus(7);
 				int duration = mPlayFile?((int)mFileTime):mDuration;
 				if(duration <= 0) {
 					showToast(R.string.leave_video_open_file_fail);

 					if(!mIsFinished) {
		        		mIsFinished = true;
		        		mPauseFlag = false;
		        		handlePlayFileFinished();         	   
		         	}
				}
 			}
				
			break;
			
			case LeaveMessageMsg.MSG_GET_MESSAGE_INFO_SUCCESS: 	
				// 设备信息获取成功
				mDeviceInfo = DeviceRepository.getDevice(mLeaveMessageItem.getLeaveMessage().getDeviceSerial()).local();
		 		
			 	if((mDeviceNameTv != null) && (mDeviceInfo != null)) {
			 		mDeviceNameTv.setText(mDeviceInfo.getName());
			 	}
		 		
			break;
			
			// A pause failure stops playback, but only when the message carries an item.
			case LeaveMessageMsg.MSG_PLAY_PAUSE_FAIL: 
				// 暂停失败
				if(msg.obj instanceof LeaveMessageItem) {
	        		showToast(R.string.leave_video_pause_fail);	 
			        if(!mIsFinished) {
			        	mIsFinished = true;
			        	mPauseFlag = false;
			        	handlePlayFileFinished();         	   
			         }
				}
 		
			break;
 		
			// A resume failure likewise stops playback only when the message carries an item.
			case LeaveMessageMsg.MSG_PLAY_RESUME_FAIL: 
				// 恢复播放失败
				if(msg.obj instanceof LeaveMessageItem) {
					showToast(R.string.leave_video_resume_fail);
					
			        if(!mIsFinished) {
			        	mIsFinished = true;
			        	mPauseFlag = false;
			        	handlePlayFileFinished();         	   
			         }
				}
 		
			break;
 		
			// Download progress updates need no action here.
			case LeaveMessageMsg.MSG_DOWNLOADING: 

			break;
			
			default:
				break;
		}
    	
		return false;
	}
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
	   LogUtil.errorLog(TAG, "surfaceChanged holder:"+holder);	
	}

	/**
	 * Hands each new holder to the helper for this message; a null holder is ignored.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		LogUtil.errorLog(TAG, "surfaceCreated holder:"+holder);
		
        if( null == holder )
        {
        	return;
        }
        
        mSurfaceHolder = holder;
        
    	mLeaveMessageHelper.setPlaySurface(mLeaveMessageItem.getLeaveMessage().getMessageId(),mSurfaceHolder);	
 	}

	/**
	 * Passes null to the helper when the surface goes away, as the orientation handlers also do
	 * before a relayout.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder)
	{
		LogUtil.errorLog(TAG, "surfaceDestroyed");	
        
		mSurfaceHolder = null;
		mLeaveMessageHelper.setPlaySurface(mLeaveMessageItem.getLeaveMessage().getMessageId(),null);	
	}
	
	/**
	 * Asks the user for the encryption password. A correct entry is stored and playback restarts;
	 * a wrong one reopens the dialog; cancelling stops playback.
	 */
	private void handleEncryptPasswordError() {
		
		// 密码错误，密码不能为空
		LayoutInflater factory = LayoutInflater.from(LeaveVideoActivity.this);
		final View viewLayout = factory.inflate(R.layout.password_error_layout, null);
		final SingleEditText newPassword = (SingleEditText) viewLayout.findViewById(R.id.new_password);
		// Input is limited to 16 characters.
		newPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		TextView message1Tv = (TextView) viewLayout.findViewById(R.id.message1);
		TextView message2Tv = (TextView) viewLayout.findViewById(R.id.message2);
		message1Tv.setText(R.string.realplay_encrypt_password_error_message);
		message2Tv.setVisibility(View.GONE);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(LeaveVideoActivity.this);
		builder.setTitle(R.string.realplay_encrypt_password_error_title);
		builder.setView(viewLayout);
		// The button labelled cancel stops playback; the one labelled confirm checks the entry.
		builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int which) {
	        	if(!mIsFinished) {
		        	mIsFinished = true;
		        	mPauseFlag = false;
		        	handlePlayFileFinished();         	   
		         }
	        }
		});
		
		builder.setNegativeButton(R.string.confirm,  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String newPwd = newPassword.getText().toString();
				String saveMd5PasswordString = mLeaveMessageItem.getLeaveMessage().getStrRev();
				// The entry is hashed twice with getMD5String and compared with the message's
				// getStrRev value; only a match saves or uses the password.
				String nowMd5PasswordString = MD5Util.getMD5String(MD5Util.getMD5String(newPwd));
				if (null != nowMd5PasswordString && saveMd5PasswordString.equals(nowMd5PasswordString)){

					// 需判断是否二次md5
					// 设备开通了安全模式，而且密码不为空才验证，其他情况直接替换密码
					if (mDeviceInfo != null) 
					{	
						// The device password is saved only when status info exists and its
						// encrypt password is empty or equals getTwiceMD5String of the entry; the
						// cloud safe-mode password is set whenever the device is known.
						if ((mDeviceInfo.getStatusInfo() != null) && (TextUtils.isEmpty(mDeviceInfo.getStatusInfo().getEncryptPwd()) || TextUtils.equals(mDeviceInfo.getStatusInfo().getEncryptPwd(), MD5Util.getTwiceMD5String(newPwd)))) {
							DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(mDeviceInfo);
							deviceInfoEx.setPassword(newPwd);
							DevPwdUtil.savePwd(LeaveVideoActivity.this, mDeviceInfo.getDeviceSerial(),newPwd, mDeviceInfo.getSupports().getSupportChangeSafePasswd());
						}
						DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(mDeviceInfo);
						deviceInfoEx.setCloudSafeModePasswd(newPwd);
					}
					mPassword = newPwd;
					// With mPassword set, a restart on the download path passes it to
					// downloadAndPlayLeaveVideo.
					onPlayBtnClick();
				}
				else{
					showToast(R.string.common_passwd_error);
					// A wrong entry reopens the dialog through PLAYBACK_ENCRYPT_PASSWORD_IS_NULL,
					// so it repeats until the entry matches or the user cancels.
					sendMessage(PLAYBACK_ENCRYPT_PASSWORD_IS_NULL, 0, 0);
				}
			}
		});
                    
        builder.show();

        
	}
	
    /**
     * Pauses playback when the screen turns off unless a pause is already recorded; action keeps
     * the last action received.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver
    {
            public String action = null;
            /**
             * Private constructor, so only this activity creates the receiver, in initMemberParam.
             */
            private ScreenBroadcastReceiver()
            {

            }
            @Override
            public void onReceive(Context context, Intent intent)
            {
                    action = intent.getAction();
                    if (Intent.ACTION_SCREEN_OFF.equals(action))
                    {
            			if(!mPauseFlag) {
        					onPauseBtnClick();
    					}
                    }
            }
    }
	
}
