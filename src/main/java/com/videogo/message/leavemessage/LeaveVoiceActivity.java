/*
 * Screen that records, lists, plays, uploads, saves and deletes voice leave messages for one
 * device, found by the serial passed in the intent. User actions call into the shared
 * LeaveMessageHelper singleton and pass it mHandler. These actions are holding the control button,
 * row actions the adapter routes to mHandler, and context menu choices. The helper reports results
 * back as Messages to handleMessage, which updates each LeaveMessageItem's item or play status and
 * refreshes the adapter. The media receiver is registered in onStart and unregistered in onStop,
 * and it keeps mUnmounted in step with external storage.
 */
package com.videogo.message.leavemessage;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.videogo.common.HikHandler;
import com.videogo.data.device.DeviceDataSource;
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
import com.videogo.permission.PermissionHelper;
import com.videogo.util.LogUtil;
import com.videogo.widget.VolumePanel;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.oblatix.EZToast;

import java.util.Calendar;

/**
 * Acts as its own Handler.Callback, so helper results and adapter row actions all arrive through
 * handleMessage.
 */
public class LeaveVoiceActivity extends RootActivity implements View.OnClickListener, Handler.Callback {
	public static final String TAG = "LeaveVoiceActivity";

	public ListView mListView = null;
	public WaitDialog mWaitDlg = null;
	public LeaveMessageListViewAdapter mAdapter = null;

	public ImageButton mBackBtn = null;
	public Button mControlBtn = null;
	public VolumePanel mVolumePanel = null;
	public ImageView mVolumePanelFg = null;
	public ProgressBar mProgressBar = null;

	public DeviceInfo mDeviceInfo = null;
	/**
	 * The same handler is given to the adapter and to every helper call, so every result comes
	 * back to handleMessage.
	 */
	public HikHandler mHandler = null;
	public LeaveMessageHelper mLeaveMessageHelper = null;
	public Context mContext = null;
	public BroadcastReceiver mReceiver;
	/**
	 * True when external storage was not mounted at the last check in onStart or the last media
	 * broadcast.
	 */
	public boolean mUnmounted;

	/**
	 * Set each time a row's context menu is built and never cleared here. onContextItemSelected
	 * and onStop act on whichever item was picked last.
	 */
	public LeaveMessageItem mSelectedLeaveMessageItem = null;

	public View.OnCreateContextMenuListener mOnCreateContextMenuListener = new View.OnCreateContextMenuListener() {
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
			if (mAdapter != null) {
				// Each row view's tag must hold its Integer position. A missing tag would fail on
				// unboxing here.
				int index = (Integer)v.getTag();
				mSelectedLeaveMessageItem = mAdapter.getItem(index);
				if (mSelectedLeaveMessageItem != null) {
					menu.add(Menu.NONE, MENU_DEL_ID, Menu.NONE, mContext.getString(R.string.delete));
					// Play status 1 or 2 counts as playing, so the menu offers Stop. Any other
					// status offers Play. The same test decides case MSG_PLAY_LEAVE_MESSAGE.
					if (mSelectedLeaveMessageItem.getPlayStatus() == 1
							|| mSelectedLeaveMessageItem.getPlayStatus() == 2) {
						menu.add(Menu.NONE, MENU_STOP_ID, Menu.NONE, mContext.getString(R.string.stop_tv));	
					} else {
						menu.add(Menu.NONE, MENU_PLAY_ID, Menu.NONE, mContext.getString(R.string.play_tv));	
					}
				}
			}
		}
	};
	/**
	 * Menu item ids shared by onCreateContextMenu and onContextItemSelected.
	 */
	public static final int MENU_DEL_ID = 2;
	public static final int MENU_PLAY_ID = 3;
	public static final int MENU_STOP_ID = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.voice_mail_page);
		
		Intent intent = getIntent();
		if (intent != null) {
			String deviceSerial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
			// Only locally cached data is read here, so a device missing from the local store
			// leaves mDeviceInfo null.
			mDeviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
		}
		// Without a device, the activity finishes before initView and initOther run, so no view,
		// handler or adapter is set up.
		if (mDeviceInfo == null) {
			showToast(R.string.leave_video_device_not_found);
			finish();
			return;
		}
		
		initView();
		initOther();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Both voice folders are emptied, the one from the no-argument name and the one from the
		// context-based name, so recorded and downloaded files do not outlive the screen.
		if (mLeaveMessageHelper != null) {
			mLeaveMessageHelper.clearFolder(LeaveMessageManager.getLeaveVoiceFolderName());
			mLeaveMessageHelper.clearFolder(LeaveMessageManager.getLeaveVoiceFolderName(mContext));		
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		filter.addAction(Intent.ACTION_MEDIA_EJECT);
		filter.addDataScheme("file");
		// The receiver is only registered while the activity is started and is unregistered in
		// onStop.
		registerReceiver(mReceiver, filter);
		// State is read fresh here because broadcasts sent while the activity was stopped were not
		// received.
		mUnmounted = !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		LogUtil.infoLog(TAG, "onStart mUnmounted:" + mUnmounted);
	}	
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Stops playback only for the item last picked through the context menu. An item started
		// from a row button is not tracked here.
		if (mLeaveMessageHelper != null && mSelectedLeaveMessageItem != null) {
			mLeaveMessageHelper.stopPlayLeave(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());		
		}
		
		unregisterReceiver(mReceiver);
	}

	private void initOther() {
		// mContext is used by the context menu listener to load its labels, so it must be set
		// before any menu is built.
		mContext = this;
		mLeaveMessageHelper = LeaveMessageHelper.getInstance(getApplication());
		
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				onReceiveMediaBroadcast(intent);
			}
		};

		mHandler = new HikHandler(this);
		// The adapter gets the device serial and the shared handler. Row actions then post
		// MSG_PLAY_LEAVE_MESSAGE, MSG_SAVE_LEAVE_MESSAGE or MSG_SEND_LEAVE_MESSAGE to
		// handleMessage.
		mAdapter = new LeaveMessageListViewAdapter(this, mDeviceInfo.getDeviceSerial(), mHandler);
		mAdapter.setOnCreateContextMenuListener(mOnCreateContextMenuListener);
		mListView.setAdapter(mAdapter);
	}

	private void initView() {
		mBackBtn = (ImageButton) findViewById(R.id.voicemail_back_btn);
		mBackBtn.setOnClickListener(this);

		mControlBtn = (Button) findViewById(R.id.voicemail_control_btn);
		mControlBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Press starts recording and release or cancel stops it. Returning false leaves
				// the button's own touch handling in place.
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					startRecordVoiceMail();
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					stopRecordVoiceMail();
				}
				return false;
			}
		});

		mVolumePanel = (VolumePanel) findViewById(R.id.voicemail_volume_panel);
		mVolumePanelFg = (ImageView) findViewById(R.id.voicemail_volume_panel_fg);
		mProgressBar = (ProgressBar) findViewById(R.id.voicemail_progressbar);
		mListView = (ListView) findViewById(R.id.voicemail_listview);

		// Not cancelable, so the dialog stays up until a delete or network result in handleMessage
		// dismisses it.
		mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDlg.setCancelable(false);
	}
	
	// 媒体挂载广播
	private void onReceiveMediaBroadcast(Intent intent) {
        String action = intent.getAction(); 
        // A mount passes false and any removal-type action passes true. Other actions are ignored.
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {  
        	rebake(false);
        } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)  
        			|| action.equals(Intent.ACTION_MEDIA_REMOVED)  
        			|| action.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)  
        			|| action.equals(Intent.ACTION_MEDIA_EJECT)) {
        	LogUtil.infoLog(TAG, "onReceiveMediaBroadcast action:" + action);
        	rebake(true);
        }
	}

	private void rebake(boolean unmounted) {
		// Repeated broadcasts with the same state change nothing and are not logged.
		if (unmounted == mUnmounted) {
			return;
		}

		mUnmounted = unmounted;
		LogUtil.infoLog(TAG, "rebake mUnmounted:" + mUnmounted);
	}
	
	// 重发留言
	private void onResendClick(final LeaveMessageItem selectedItem) {
		// The cancel button does nothing, so dismissing the dialog leaves the item in its failed
		// state.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.voice_mail_send_retry);
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dlg, int i) {
			}
		});
		builder.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dlg, int i) {
				if (selectedItem != null) {
					// Status 1 is the same "sending" value that case MSG_UPLOADING sets. The list
					// is refreshed before the upload starts.
					selectedItem.setItemStatus(1);
					mAdapter.notifyDataSetChanged();
					mLeaveMessageHelper.uploadLeaveMessage(selectedItem, mHandler);				
				}
			}
		});
		builder.show();
	}
	
	private void startRecordVoiceMail() {
		LogUtil.infoLog(TAG, "startRecordVoiceMail");
		mVolumePanel.setVisibility(View.VISIBLE);
		mVolumePanelFg.setVisibility(View.VISIBLE);
		// Progress is reset on every press so a new recording starts from zero.
		mProgressBar.setProgress(0);

		PermissionHelper.requestAudio(this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int resCode) {
                EZToast.make(LeaveVoiceActivity.this, "录音权限申请成功", 1).show();
                // Recording only starts after the audio permission is granted. Denial or a
                // rationale only shows a toast, and cancel or settings do nothing.
                mLeaveMessageHelper.startRecordLeaveVoice(LeaveVoiceActivity.this,
                        DeviceInfoEx.getInstance(mDeviceInfo), true, mHandler);
            }

            @Override
            public void permissionDenied(int resCode) {
                EZToast.make(LeaveVoiceActivity.this, "录音权限申请失败", 1).show();
            }

            @Override
            public void permissionCancel(int resCode) {

            }

            @Override
            public void permissionRationale(int resCode) {
                EZToast.make(LeaveVoiceActivity.this, "请打开录音权限", 1).show();
            }

            @Override
            public void permissionSetting(int resCode) {

            }

        });

	}

	public void stopRecordVoiceMail() {
		LogUtil.infoLog(TAG, "stopRecordVoiceMail");

		// The button is disabled while the helper stops recording and enabled again right after.
		mControlBtn.setEnabled(false);
		mVolumePanel.setVisibility(View.INVISIBLE);
		mVolumePanelFg.setVisibility(View.INVISIBLE);
		mLeaveMessageHelper.stopRecordLeaveVoice();
		mControlBtn.setEnabled(true);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// When mHandler reports finishing, messages are dropped without touching views.
		if (mHandler.isFinishing()) {
			return false;
		}

		switch (msg.what) {	
		// 点击播放或停止
		case LeaveMessageListViewAdapter.MSG_PLAY_LEAVE_MESSAGE:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Play status 1 or 2 means playing, so the same row button toggles between start
				// and stop.
				if (item.getPlayStatus() != 1 && item.getPlayStatus() != 2) {
					mLeaveMessageHelper.startPlayLeaveVoice(item, mHandler);
				} else {
					mLeaveMessageHelper.stopPlayLeave(item.getLeaveMessage().getMessageId());
				}
			}
			break;
		// 音量
		case LeaveMessageMsg.MSG_PLAY_UPDATE_VOLUME:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				if (mAdapter != null) {
					// The level from arg1 is stored on the item, and the adapter redraws that
					// row's volume bar.
					item.setVolumeHeight(msg.arg1);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
		// 录音完成成功
		case LeaveMessageMsg.MSG_RECORD_VOICE_DONE:	
			// Volume panels are hidden and progress reset whether or not a valid item came with
			// the message.
			mProgressBar.setProgress(0);
			mVolumePanel.setVisibility(View.INVISIBLE);
			mVolumePanelFg.setVisibility(View.INVISIBLE);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				mAdapter.addItem(item);
				mAdapter.notifyDataSetChanged();
				// Scrolls to the new item, which addItem placed at the end, at index getCount() -
				// 1.
				mListView.setSelection(mAdapter.getCount() - 1);
				// Each finished recording is uploaded at once, and the upload reports back through
				// MSG_UPLOADING, MSG_UPLOAD_SUCCESS or MSG_UPLOAD_FAIL.
				mLeaveMessageHelper.uploadLeaveMessage(item, mHandler);
			}
			break;
			
		// 录音时间太短
		case LeaveMessageMsg.MSG_RECORD_TIME_TOO_SHORT:
			mProgressBar.setProgress(0);
			showToast(R.string.voice_mail_record_too_short);
			break;
			
		// 录音进度
		case LeaveMessageMsg.MSG_RECORD_UPDATE_PROGRESS:
			// Integer math scales arg1 against 640000 to a percent. For example, 320000 * 100 /
			// 640000 = 50, and any arg1 below 6400 gives 0.
			int progress = msg.arg1 * 100 / 640000;
			mProgressBar.setProgress(progress);		
			if (mVolumePanel != null) {
				// arg2 drives the live talk panel level while recording.
				mVolumePanel.updateTalkPanel(msg.arg2);
			}
			break;
			
		// 发送中
		case LeaveMessageMsg.MSG_UPLOADING:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setItemStatus(1);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		// 发送成功
		case LeaveMessageMsg.MSG_UPLOAD_SUCCESS:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Status 3 marks the item as sent, and its update time is set to now so the list
				// shows the send time.
				item.setItemStatus(3);
				Calendar tempCalendar = Calendar.getInstance();
				tempCalendar.setTimeInMillis(System.currentTimeMillis());
				item.getLeaveMessage().setUpdateTime(System.currentTimeMillis());
				mAdapter.notifyDataSetChanged();
			}
			// Success reports a result of 0, while failure in case MSG_UPLOAD_FAIL reports the code
			// from arg1.
			LeaveMessageHelper.reportDeviceOperationInfo(DeviceInfoEx.getInstance(mDeviceInfo), 
					14, 0);
			break;

		// 发送失败
		case LeaveMessageMsg.MSG_UPLOAD_FAIL:	
			showToast(R.string.voice_mail_send_fail);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Status 2 marks a failed send, and the row then offers resend, which comes back
				// as MSG_SEND_LEAVE_MESSAGE.
				item.setItemStatus(2);
				mAdapter.notifyDataSetChanged();
			}
			LeaveMessageHelper.reportDeviceOperationInfo(DeviceInfoEx.getInstance(mDeviceInfo), 
					14, msg.arg1);
			break;
			
		// 保存留言
		case LeaveMessageListViewAdapter.MSG_SAVE_LEAVE_MESSAGE:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Status 9 is shown while the save runs, and the result arrives as
				// MSG_SAVE_MESSAGE_SUCCESS or MSG_SAVE_MESSAGE_FAIL.
				item.setItemStatus(9);
				mAdapter.notifyDataSetChanged();
				mLeaveMessageHelper.saveLeaveMessage(item, mHandler);	
			}	
			break;
			
		// 发送失败，点击重新发送
		case LeaveMessageListViewAdapter.MSG_SEND_LEAVE_MESSAGE:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				onResendClick(item);
			}
			break;
			
		// 保存留言失败，弹出提示框
		case LeaveMessageMsg.MSG_SAVE_MESSAGE_FAIL:
			// Codes 99997 and 106002 go to dedicated ActivityUtils handlers. Any other code shows
			// the server's resultDes text with the code, or the default save-failure string.
			if (99997 == msg.arg1) {
				ActivityUtils.handleSessionException(this);
			} else if (106002 == msg.arg1) {
				ActivityUtils.handleHardwareError(this);
			} else {
				showToast(msg.getData().getString("resultDes"), msg.arg1, R.string.voice_mail_save_fail, true);
			}
			
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Status 10 marks the item as not saved. A successful save sets 3 in case
				// MSG_SAVE_MESSAGE_SUCCESS.
				item.setItemStatus(10);
				mAdapter.notifyDataSetChanged();
			}
			break;

		// 保存成功
		case LeaveMessageMsg.MSG_SAVE_MESSAGE_SUCCESS:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setItemStatus(3);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		case LeaveMessageMsg.MSG_UNMOUNTED_FAIL:
			// A missing SD card also marks the item with failed status 2, like a failed upload.
			showToast(R.string.images_manager_no_SDCard);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setItemStatus(2);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		case LeaveMessageMsg.MSG_NO_NETWORK_FAIL:					
			try {
				// The wait dialog is closed here as well, because a delete started from the menu
				// can end with this result.
				if (mWaitDlg != null && mWaitDlg.isShowing()) {
					mWaitDlg.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			showToast(R.string.offline_warn_text);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setItemStatus(2);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		// 播放成功
		case LeaveMessageMsg.MSG_PLAY_FILE_START:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Play status 2 marks the item as playing, and its volume bar starts from zero.
				item.setPlayStatus(2);
				item.setVolumeHeight(0);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		// 播放结束
		case LeaveMessageMsg.MSG_PLAY_FILE_DONE:
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				// Normal end and each file error below return the play status to 0, so the row
				// offers play again.
				item.setPlayStatus(0);
				mAdapter.notifyDataSetChanged();
			}
			break;
	
		case LeaveMessageMsg.MSG_PLAY_FILE_NOT_EXIST:
			showToast(R.string.voice_mail_file_not_exist);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setPlayStatus(0);
				mAdapter.notifyDataSetChanged();
			}
			break;
		
		case LeaveMessageMsg.MSG_PLAY_FILE_OPEN_FAIL:	
			showToast(R.string.voice_mail_file_open_fail);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setPlayStatus(0);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		case LeaveMessageMsg.MSG_PLAY_FILE_READ_FAIL:	
			showToast(R.string.voice_mail_file_read_fail);
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				item.setPlayStatus(0);
				mAdapter.notifyDataSetChanged();
			}
			break;
			
		// 写文件失败
		case LeaveMessageMsg.MSG_RECORD_FILE_WRITE_FAIL:
			showToast(R.string.voice_mail_write_file_fail);
			break;
			
		// 创建文件失败
		case LeaveMessageMsg.MSG_RECORD_FILE_CREATE_FAIL:
			showToast(R.string.voice_mail_create_file_fail);
			break;
			
		// 开始录音失败
		case LeaveMessageMsg.MSG_RECORD_START_FAIL:
			showToast(R.string.voice_mail_record_start_fail);
			break;
		
		// 删除成功
		case LeaveMessageMsg.MSG_DELETE_MESSAGE_SUCCESS:		
			// The wait dialog shown by the delete menu action is closed by whichever result
			// arrives: MSG_DELETE_MESSAGE_SUCCESS, MSG_DELETE_MESSAGE_FAIL, MSG_NO_NETWORK_FAIL or
			// MSG_MESSAGE_EXECUTING.
			try {
				if (mWaitDlg != null && mWaitDlg.isShowing()) {
					mWaitDlg.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (msg.obj != null && (msg.obj instanceof LeaveMessageItem)) {
				LeaveMessageItem item = (LeaveMessageItem) msg.obj;
				if (mAdapter != null) {
					mAdapter.removeItem(item);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
			
		// 删除失败
		case LeaveMessageMsg.MSG_DELETE_MESSAGE_FAIL:	
			try {
				if (mWaitDlg != null && mWaitDlg.isShowing()) {
					mWaitDlg.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Same code routing as a save failure, but with the delete-failure string as the
			// fallback.
			if (99997 == msg.arg1) {
				ActivityUtils.handleSessionException(this);
			} else if (106002 == msg.arg1) {
				ActivityUtils.handleHardwareError(this);
			} else {
				showToast(msg.getData().getString("resultDes"), msg.arg1, R.string.leave_message_delete_fail, true);
			}
			break;
		// Reported when the helper is already busy. The wait dialog is closed and a busy toast is
		// shown.
		case LeaveMessageMsg.MSG_MESSAGE_EXECUTING:
			try {
				if (mWaitDlg != null && mWaitDlg.isShowing()) {
					mWaitDlg.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			showToast(R.string.leave_video_executing);
			break;
		default:
			break;
		}
		// Returns false for every message, including the unhandled ones that the default branch
		// ignores.
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.voicemail_back_btn) {
	        finish();
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Without an item picked from a context menu, the choice goes straight to the superclass.
		if (mSelectedLeaveMessageItem == null) {
			return super.onContextItemSelected(item);
		}

		switch (item.getItemId()) {
	    case MENU_DEL_ID:
	    	// The dialog is shown before the request, and one of the delete or network results
	    	// closes it.
	    	mWaitDlg.show();
	    	mLeaveMessageHelper.deleteLeaveMessage(mSelectedLeaveMessageItem, mHandler);
			break;
	    case MENU_PLAY_ID:
	    	mLeaveMessageHelper.startPlayLeaveVoice(mSelectedLeaveMessageItem, mHandler);
	    	break;
	    case MENU_STOP_ID:
	    	mLeaveMessageHelper.stopPlayLeave(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
	    	break;
		default:
			break;
		}
	    
		// The superclass result is returned after every handled choice as well.
		return super.onContextItemSelected(item);
	}
}
