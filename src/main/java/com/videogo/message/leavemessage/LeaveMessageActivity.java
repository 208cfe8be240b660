/*
 * Shows one device's leave-message box: a pull-to-refresh list of voice, text and video messages
 * that can be played, paused, deleted, saved, resent and downloaded, with press-and-hold voice
 * recording and quick text replies beside it. onCreate sets up the views, then initOther creates
 * mHandler and the shared LeaveMessageHelper, and getData fills LeaveMessageAdapter and picks a
 * screen mode from the device category, mInteractiveMode and the watch check. Nearly every helper
 * call reports back as a Message to handleMessage, which moves each LeaveMessageItem through
 * numeric item and play statuses and redraws the adapter. mSelectedLeaveMessageItem is the item
 * being played, and most paths stop it before acting on another one. Two Timers run off the main
 * thread: one re-fetches the list every 20 seconds while the page is visible, and the other polls
 * video play time once a second during playback.
 */
package com.videogo.message.leavemessage;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.xrouter.XRouter;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.common.HikHandler;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageHelper;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.leavemessage.LeaveMessageManager;
import com.videogo.leavemessage.LeaveMessageMsg;
import com.videogo.main.RootActivity;
import com.videogo.message.ActivityUtils;
import com.videogo.message.MessageCtrl;
import com.videogo.message.MessageUtil;
import com.videogo.message.MessageUtils;
import com.videogo.message.R;
import com.videogo.message.leavemsgdetail.DownLoadTaskBean;
import com.videogo.message.leavemsgdetail.LeaveDownloadListener;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.EZToast;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;
import com.videogo.xrouter.navigator.ShareNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

/**
 * LeaveMessageActivity: 留言箱页面
 */
@Route(path = "/message/DeviceLeaveMessageActivity", extras = 5)
public class LeaveMessageActivity extends RootActivity implements View.OnClickListener, Handler.Callback,
        View.OnTouchListener, View.OnCreateContextMenuListener, LeaveDownloadListener {
    public static final String TAG = "LeaveMessageActivity";

    /** 上滑取消录音的最小距离 */
    public static final int FLING_MIN_DISTANCE = 50;

    /**
     * Context-menu item ids that onCreateContextMenu adds and onContextItemSelected dispatches on.
     */
    public static final int MENU_DEL_ID = 2;
    public static final int MENU_PLAY_ID = 3;
    public static final int MENU_STOP_ID = 4;
    public static final int MENU_DOWN_ID = 5;

    // 主页面
    /** 标题 */
    public TitleBar mTitleBar = null;
    /** 刷新列表 */
    public com.videogo.widget.pulltorefresh.PullToRefreshListView mListView = null;
    /** 设备信息 */
    public DeviceInfo mDeviceInfo = null;
    /** 留言列表适配器 */
    public LeaveMessageAdapter mAdapter = null;
    /** 留言帮助类 */
    public LeaveMessageHelper mLeaveMessageHelper = null;
    /** 消息句柄,此句柄不要设置为静态 */
    public HikHandler mHandler = null;

    /** 正在刷新标记,true为正在刷新,false为无效 */
    public boolean mMessageIsRefresh = false;

    /** 更新播放时间消息 */
    public static final int MSG_UPDATE_PLAY_TIME = 1000;
    /** 上下文对象 */
    public Context mContext = null;
    /** 本地信息对象 */
    public LocalInfo mLocalInfo = null;
    /** 等待对话框 */
    public WaitDialog mWaitDlg = null;

    /** 按住说话界面触摸坐标 */
    public float mLeaveMessageSpeakY = 0;
    /** 按住说话界面 */
    public LinearLayout mLeaveMessageSpeakLy = null;
    /** 按住说话提示 */
    public TextView mLeaveMessageSpeakTv = null;
    /** 按住说话图片 */
    public ImageView mLeaveMessageSpeakIv = null;
    /** 按住说话剩余时间提示界面 */
    public LinearLayout mLeaveMessageRemainLy = null;
    /** 按住说话剩余时间提示 */
    public TextView mLeaveMessageRemainTv = null;
    /** 按住说话剩余时间提示 */
    public TextView mLeaveMessageWaitTv = null;

    /** 按住说话按钮界面 */
    public LinearLayout mLeaveMessageBtnLy = null;
    /** 按住说话按钮文字 */
    public TextView mLeaveMessageBtnTv = null;


    /**
     * Send controls for micro-chat and watch devices. In those modes getData shows this row
     * instead of mLeaveMessageBtnLy, and setWaitUIDisplay and setCompleteUIDisplay disable and
     * re-enable these two buttons.
     */
    public LinearLayout mMicrochatBtnLy = null;
    public CompoundButton mVoiceButton = null;
    public Button mTextButton = null;

    /**
     * Quick-reply panel. The text button opens it, and the close button or choosing a reply hides
     * it.
     */
    public FrameLayout mMicroChatQuickReplyLayout = null;
    public RecyclerView mQuickReplyList = null;
    public QuickReplyListAdapter mQuickReplyListAdapter = null;

    public Button mCloseButton = null;


    /** 选中的留言 */
    public LeaveMessageItem mSelectedLeaveMessageItem = null;

    /** 刷新提示页面 */
    public RelativeLayout mRefreshMessageLayout = null;
    /** 刷新按钮 */
    public Button mRefreshBtn = null;

    /** 当前activity是否已停止 */
    public boolean mIsOnStop = false;

    /** 设备序列号 */
    public String mDeviceSerial = null;
    /** 通道号 */
    public int mChannelNo = 1;
    /**
     * Interaction mode read from the intent, default 1. With a story-machine device, 2 selects the
     * baby Q&A screen and 1 selects micro-chat. Mode 2 also keeps startRefreshTimer from
     * scheduling anything, and getData turns 1 into 0 for watch devices. The value is passed to
     * every list request.
     */
    public int mInteractiveMode = 1;
    /** 报警管理类 */
    public AlarmLogInfoManager mAlarmLogInfoManager = null;
    /**
     * mReceiver handles screen-off and connectivity changes, and mLocalReceiver handles the
     * leave-message display action. initOther creates both and onDestroy unregisters them.
     */
    public BroadcastReceiver mReceiver = null;
    public BroadcastReceiver mLocalReceiver = null;

    /**
     * 留言列表刷新Timer
     */
    public Timer mRefreshTimer = null;
    /**
     * 留言列表刷新Task
     */
    public TimerTask mRefreshTimerTask = null;

    /**
     * Length bookkeeping for the selected video. mDuration comes from the message, mFileTime comes
     * from the helper for local files (-1 until known), and mPlayFile tells which of the two
     * applies. startPlayVideo resets the first two before each start.
     */
    public long mFileTime = -1;
    public int mDuration = 0;
    public boolean mPlayFile = false;
    /**
     * Password accepted in the encrypt-password dialog. Later video downloads and plays on this
     * page reuse it.
     */
    public String mPassword = null;
    /**
     * Once-per-second poll of the video play time, created by startUpdatePlayTime and cancelled by
     * stopUpdatePlayTime.
     */
    public Timer mUpdatePlayTimer = null;
    public TimerTask mUpdatePlayTimerTask = null;

    /** 播放视频是否显示网络提示 */
    public boolean mShowNetworkTip = true;

    /**
     * Empty-state view, shown only in micro-chat mode when the list has no rows.
     */
    public ConstraintLayout storyMachineLeaveMsgEmptyCl;
    public RelativeLayout mLeaveMessageRl;

    /**
     * The order of these steps matters. The views must exist before initOther and getData touch
     * them. initOther must create mHandler, mLeaveMessageHelper and mAlarmLogInfoManager before
     * getData builds the adapter with mHandler and reads the push list. The page key is set before
     * super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.setPageKey(3300);
        super.onCreate(icicle);
        setContentView(R.layout.leavemessage_page);
        checkData();
        requestAudio();
        initView();
        initOther();
        getData();
    }

    /**
     * Looks up the intent's device serial in the local device repository and closes the page with
     * a toast when the device is unknown. The lookup result is a local variable used only for this
     * check; the mDeviceInfo field is filled later in getData. finish() only schedules closing, so
     * the remaining onCreate steps still run.
     */
    private void checkData() {
        try {
            String deviceSerial = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
            DeviceInfo mDeviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
            if (mDeviceInfo == null) {
                ToastUtils.showShort(R.string.device_is_not_exist);
                finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the permission result in a shared flag that onTouch and message MSG_RECORD_START read;
     * permissionSetting leaves the flag unchanged.
     */
    private void requestAudio() {

        PermissionHelper.requestAudio(this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                MessageUtils.setIsRequestAudioSuccess(true);
            }

            @Override
            public void permissionCancel(int requestCode) {
                MessageUtils.setIsRequestAudioSuccess(false);
            }

            @Override
            public void permissionDenied(int requestCode) {
                MessageUtils.setIsRequestAudioSuccess(false);
            }

            @Override
            public void permissionSetting(int requestCode) {

            }

            @Override
            public void permissionRationale(int requestCode) {
                MessageUtils.setIsRequestAudioSuccess(false);
            }
        });
    }

    /**
     * Permission request used when recording starts without the granted flag. On grant it records
     * the flag and starts recording at once. On denial or rationale it shows a toast, and cancel
     * and settings results change nothing.
     */
    private void requestAudioToSatrtRecordLeaveVoice() {
        PermissionHelper.requestAudio(this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionDenied(int requestCode) {
                EZToast.make(LeaveMessageActivity.this, "\u5f55\u97f3\u6743\u9650\u7533\u8bf7\u5931\u8d25", 1).show();
            }

            @Override
            public void permissionGranted(int requestCode) {
                MessageUtils.setIsRequestAudioSuccess(true);
                EZToast.make(LeaveMessageActivity.this, "\u5f55\u97f3\u6743\u9650\u7533\u8bf7\u6210\u529f", 1).show();
                startRecordLeaveVoice();
            }

            @Override
            public void permissionRationale(int requestCode) {
                EZToast.make(LeaveMessageActivity.this, "\u8bf7\u6253\u5f00\u5f55\u97f3\u6743\u9650", 1).show();
            }

            @Override
            public void permissionCancel(int requestCode) {

            }

            @Override
            public void permissionSetting(int requestCode) {

            }
        });
    }

    /**
     * isRecording is set after the helper call; message MSG_RECORD_CREATE_SUCCESS shows the
     * recording UI only while this flag is true.
     */
    private void startRecordLeaveVoice() {
        // mHandler is passed so recording progress, failures and the finished item come back to
        // handleMessage.
        mLeaveMessageHelper.startRecordLeaveVoice(this, DeviceInfoEx.getInstance(mDeviceInfo), false, mHandler);
        isRecording = true;
    }

    /**
     * Single dispatcher for adapter clicks, helper callbacks, timer ticks and the delayed record
     * start. It does nothing once mHandler.isFinishing() is true, and it returns false on every
     * path, so the Handler's own handleMessage still runs afterwards. Most branches accept msg.obj
     * only when it is a LeaveMessageItem, set a numeric item or play status on it, and call
     * notifyDataSetChanged so the row redraws.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (mHandler.isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case MSG_UPDATE_PLAY_TIME:
                handleUpdatePlayTime(msg.arg1);
                break;
            case LeaveMessageAdapter.MSG_PLAY_LEAVE_MESSAGE:
                // 点击播放
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // A different item that is still selected is stopped before the new one
                    // starts, so this path never leaves two items playing.
                    if (mSelectedLeaveMessageItem != null && mSelectedLeaveMessageItem != item) {
                        onStopPlayClick(mSelectedLeaveMessageItem);
                    }
                    onStartPlayClick(item);
                }
                break;
            case LeaveMessageAdapter.MSG_SEND_LEAVE_MESSAGE:
                // 重发
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    onResendClick((LeaveMessageItem) msg.obj);
                }
                break;
            // Mark-as-read request; MSG_SET_READ_SUCCESS and MSG_SET_READ_FAIL below handle its
            // outcome.
            case LeaveMessageAdapter.MSG_READ_LEAVE_MESSAGE:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    mLeaveMessageHelper.setLeaveMessageAlreadyRead(item, mHandler);
                }
                break;
            // Status 9 is shown while the save runs; MSG_SAVE_MESSAGE_FAIL moves it to 10 on
            // failure and MSG_SAVE_MESSAGE_SUCCESS to 3 on success.
            case LeaveMessageAdapter.MSG_SAVE_LEAVE_MESSAGE:
                // 保存留言
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    item.setItemStatus(9);
                    mAdapter.notifyDataSetChanged();
                    mLeaveMessageHelper.saveLeaveMessage(item, mHandler);
                }
                break;
            case LeaveMessageAdapter.MSG_STOP_LEAVE_MESSAGE:
                // 暂停或停止
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    if (item.getLeaveMessage().getContentType() == 1) {
                        onStopPlayClick(item);
                    } else {
                        onPauseBtnClick(item);
                    }
                }
                break;
            case LeaveMessageAdapter.MSG_PLAY_LEAVE_VIDEO_MESSAGE:
                // 打开视频播放页面
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // An unread message (status 0) is marked read before the play page opens.
                    // Request code 100 ties the page's result back to onActivityResult.
                    if (item != null && item.getLeaveMessage().getStatus() == 0) {
                        mLeaveMessageHelper.setLeaveMessageAlreadyRead(item, mHandler);
                    }
                    ActivityUtils.toLeaveVideoPlayActivity(this, item, 100);
                }
                break;
            // Both ids deliver a list; MSG_GET_LIST_NO_DATA additionally disables pull-to-refresh
            // once the list has loaded.
            case LeaveMessageMsg.MSG_GET_LIST_SUCCESS:
            case LeaveMessageMsg.MSG_GET_LIST_NO_DATA:
                // 留言列表获取成功
                int oldCount = mAdapter.getCount();

                List<LeaveMessageItem> timingItemList = null;
                if (msg.obj != null && msg.obj instanceof List<?>) {
                    timingItemList = (List<LeaveMessageItem>) msg.obj;
                    if (timingItemList.size() > 0) {
                        // arg2 == 1 merges through the refresh path, which skips items older than
                        // the current last row and duplicate ids, then inserts the rest by
                        // creation time. Any other arg2 prepends each item at index 0.
                        if (msg.arg2 == 1) {
                            addLeaveMessageList(timingItemList, false, true);
                        } else {
                            addLeaveMessageList(timingItemList, true, false);
                        }

                    }
                }

                // Only arg2 == 0 ends a pull refresh. It clears mMessageIsRefresh, re-enables the
                // send controls and, on a first load, scrolls to the last row. An empty list still
                // reaches this point and completes the UI. The no-data variant also turns off
                // header pulling.
                if (msg.arg2 == 0) {
                    mMessageIsRefresh = false;
                    if (oldCount == 0) {
                        mListView.getRefreshableView().setSelection(mAdapter.getCount() - 1);
                    }
                    setCompleteUIDisplay(0);
                    if (msg.what == LeaveMessageMsg.MSG_GET_LIST_NO_DATA) {
                        mListView.setHeaderRefreshEnabled(false);
                    }
                }
                break;
            // Only failures with arg2 == 0 are reported and end the refresh; failures with any
            // other arg2 are dropped.
            case LeaveMessageMsg.MSG_GET_LIST_FAIL:
                // 留言列表获取失败
                if (msg.arg2 == 0)
                    handleGetListFail(msg.arg1, (String) msg.obj);
                break;
            case LeaveMessageMsg.MSG_UPLOAD_FAIL:
                // 发送失败
                showToast(R.string.voice_mail_send_fail);
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    ((LeaveMessageItem) msg.obj).setItemStatus(2);
                    mAdapter.notifyDataSetChanged();
                }
                LeaveMessageHelper
                        .reportDeviceOperationInfo(DeviceInfoEx.getInstance(mDeviceInfo), 14, msg.arg1);
                break;
            case LeaveMessageMsg.MSG_UPLOADING:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    ((LeaveMessageItem) msg.obj).setItemStatus(1);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_UPLOAD_SUCCESS:
                // 发送成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // After a successful upload the item gets status 3, and its update time
                    // becomes the current time.
                    item.setItemStatus(3);
                    item.getLeaveMessage().setUpdateTime(System.currentTimeMillis());
                    mAdapter.notifyDataSetChanged();
                }
                LeaveMessageHelper.reportDeviceOperationInfo(DeviceInfoEx.getInstance(mDeviceInfo), 14, 0);
                break;
            case LeaveMessageMsg.MSG_DOWNLOAD_FAIL:
                // 下载失败
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    if (item.getLeaveMessage().getContentType() == 1)
                        showToast(R.string.leave_audio_download_fail);
                    else
                        showToast(R.string.leave_video_download_fail);
                    // Status 6 makes onPlayVoiceClick try the download again on the next tap.
                    item.setItemStatus(6);
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_DOWNLOADING:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Status 5 is set during download, and only voice rows are redrawn for each
                    // progress message.
                    item.setItemStatus(5);
                    if (item.getLeaveMessage().getContentType() == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_DOWNLOAD_SUCCESS:
                // 下载成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Voice: the item gets status 7. If the page is still visible (mIsOnStop
                    // false), this thread pauses for 500 ms and then plays the downloaded file.
                    // Otherwise the row is only redrawn.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        item.setItemStatus(7);
                        if (!mIsOnStop && item.getLeaveMessage().getContentType() == 1) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            onStartPlayClick(item);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Video: the length is mFileTime for local playback or mDuration for
                        // streams. startPlayVideo set them to -1 and 0, so unless
                        // startUpdatePlayTime has filled them in since, the length is not
                        // positive. In that case playback stops with an open-failure toast.
                        item.setItemStatus(7);
                        int length = mPlayFile ? (int) mFileTime : mDuration;
                        if (length <= 0) {
                            showToast(R.string.leave_video_open_file_fail);
                            onStopPlayClick(item);
                        }
                    }
                }
                break;
            case LeaveMessageMsg.MSG_SET_READ_FAIL:
                // 设置已读失败
                int setReadResultCode = msg.arg1;
                if (setReadResultCode != 99997) {
                    if (setReadResultCode != 106002) {
                        showToast(msg.getData().getString("resultDes"), msg.arg1,
                                R.string.leave_video_set_read_fail, true);
                    } else {
                        ActivityUtils.handleHardwareError(this);
                    }
                } else {
                    ActivityUtils.handleSessionException(this);
                }
                break;
            case LeaveMessageMsg.MSG_SET_READ_SUCCESS:
                // 设置已读成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Setting the message's own status (not the item status) to 1 marks it read;
                    // onPlayVideoClick and the video-page branch check for 0.
                    item.getLeaveMessage().setStatus(1);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_SAVE_MESSAGE_FAIL:
                // 保存失败
                int saveResultCode = msg.arg1;
                if (saveResultCode != 99997) {
                    if (saveResultCode != 106002) {
                        showToast(msg.getData().getString("resultDes"), msg.arg1, R.string.voice_mail_save_fail, true);
                    } else {
                        ActivityUtils.handleHardwareError(this);
                    }
                } else {
                    ActivityUtils.handleSessionException(this);
                }
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    ((LeaveMessageItem) msg.obj).setItemStatus(10);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_SAVE_MESSAGE_SUCCESS:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    ((LeaveMessageItem) msg.obj).setItemStatus(3);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_DELETE_MESSAGE_FAIL:
                // 删除失败
                try {
                    // The wait dialog was shown by the delete menu action. Dismissing it sits
                    // inside a try, so a dismissal error does not stop the failure handling that
                    // follows.
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int delResultCode = msg.arg1;
                if (delResultCode != 99997) {
                    if (delResultCode != 106002) {
                        showToast(msg.getData().getString("resultDes"), msg.arg1,
                                R.string.leave_message_delete_fail, true);

                    } else {
                        ActivityUtils.handleHardwareError(this);
                    }
                } else {
                    ActivityUtils.handleSessionException(this);
                }
                break;
            case LeaveMessageMsg.MSG_DELETE_MESSAGE_SUCCESS:
                // 删除成功
                try {
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // For micro-chat video messages, the downloaded local copy is deleted as well
                    // before the row is removed.
                    if (isMicroChat() && item.getLeaveMessage().getContentType() == 2) {
                        MessageUtil.deleteLocalLeaveVideo(item);
                    }

                    if (mAdapter != null) {
                        mAdapter.removeItem(item);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_NOT_EXIST:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Voice and video messages get different toasts; both then go through
                    // onStopPlayClick, which resets the play status and the selection.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        showToast(R.string.voice_mail_file_not_exist);
                    } else {
                        showToast(R.string.leave_video_open_file_fail);
                    }
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_OPEN_FAIL:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    if (item.getLeaveMessage().getContentType() == 1) {
                        showToast(R.string.voice_mail_file_open_fail);
                    } else {
                        showToast(R.string.leave_video_open_file_fail);
                    }
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_READ_FAIL:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Only voice messages get a toast here; video read failures just stop.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        showToast(R.string.voice_mail_file_read_fail);
                    }
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_DONE:
                // 播放完成
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Voice ends by resetting the play status to 0 in place. Video goes through
                    // onStopPlayClick, which also stops the play-time poll.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        item.setPlayStatus(0);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        onStopPlayClick(item);
                    }
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_START:
            case LeaveMessageMsg.MSG_PLAY_STREAM_START:
            case LeaveMessageMsg.MSG_PLAY_STREAM_DISPLAY:
                // 开始播放
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Voice rows reset the volume meter height, and video rows start the
                    // once-per-second time poll. In both cases play status 2 marks the item as
                    // playing, which the context menu, the scroll listener and the connectivity
                    // receiver read.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        item.setVolumeHeight(0);
                    } else {
                        startUpdatePlayTime();
                    }
                    item.setPlayStatus(2);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_UNMOUNTED_FAIL:
                // SD卡不可用
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    if (item.getLeaveMessage().getContentType() == 1)
                        showToast(R.string.images_manager_no_SDCard);
                    else
                        showToast(R.string.images_playback_sdcard_unusable);
                    item.setItemStatus(6);
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_NO_NETWORK_FAIL:
                // 网络不可用
                try {
                    // The wait dialog may be up from a delete, so it is closed before the offline
                    // toast.
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showToast(R.string.offline_warn_text);
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // For voice, arg1 == 1 gives status 2, the same as an upload failure; any
                    // other value gives 6, the same as a download failure. Video always gets 6.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        if (msg.arg1 == 1)
                            item.setItemStatus(2);
                        else
                            item.setItemStatus(6);
                    } else {
                        item.setItemStatus(6);
                    }
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_OPEN_PLAYER_FAIL:
                showToast(R.string.leave_video_open_player_fail);
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_OPEN_STREAM_FAIL:
                showToast(R.string.leave_video_open_file_fail);
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_STREAM_DONE:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // A finished voice stream gets status 4, which onPlayVoiceClick treats like 6,
                    // so the next tap downloads it again. A video still at status 5 is moved to 4
                    // before it stops.
                    if (item.getLeaveMessage().getContentType() == 1) {
                        item.setItemStatus(4);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (item.getItemStatus() == 5) {
                            item.setItemStatus(4);
                        }
                        onStopPlayClick(item);
                    }
                }
                break;
            case LeaveMessageMsg.MSG_GET_MESSAGE_INFO_FAIL:
                // 获取视频信息失败
                int infoResultCode = msg.arg1;
                if (infoResultCode != 99997) {
                    if (infoResultCode != 106002) {
                        showToast(msg.getData().getString("resultDes"), msg.arg1,
                                R.string.leave_video_get_info_fail, true);
                    } else {
                        ActivityUtils.handleHardwareError(this);
                    }
                } else {
                    ActivityUtils.handleSessionException(this);
                }
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_MESSAGE_EXECUTING:
                try {
                    // The wait dialog is closed before the toast that says the operation is still
                    // in progress.
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showToast(R.string.leave_video_executing);
                break;
            case LeaveMessageMsg.MSG_PLAY_PAUSE_SUCCESS:
                // 暂停成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // onPlayVideoClick checks for play status 3 to resume playback instead of
                    // restarting it.
                    item.setPlayStatus(3);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_PAUSE_FAIL:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    showToast(R.string.leave_video_pause_fail);
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_RESUME_SUCCESS:
                // 恢复播放成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Resuming restarts the time poll that onPauseBtnClick stopped.
                    startUpdatePlayTime();
                    item.setPlayStatus(2);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_RESUME_FAIL:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    showToast(R.string.leave_video_resume_fail);
                    onStopPlayClick(item);
                }
                break;
            case LeaveMessageMsg.MSG_ENCRYPT_PASSWORD_ERROR:
                // 密码错误
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    // Playback stops first, then the password dialog opens in play mode, and a
                    // correct password plays the item again.
                    onStopPlayClick(item);
                    handleEncryptPasswordError(item);
                }
                break;
            case LeaveMessageMsg.MSG_RECORD_TIME_TOO_SHORT:
                // Each recording failure hides the recording overlay and sets mLeaveMessageSpeakY
                // back to 0.
                showToast(R.string.voice_mail_record_too_short);
                setStopRecordLeaveVoiceUI();
                break;
            case LeaveMessageMsg.MSG_RECORD_FILE_CREATE_FAIL:
                showToast(R.string.voice_mail_create_file_fail);
                setStopRecordLeaveVoiceUI();
                break;
            case LeaveMessageMsg.MSG_RECORD_FILE_WRITE_FAIL:
                showToast(R.string.voice_mail_write_file_fail);
                setStopRecordLeaveVoiceUI();
                break;
            // The finished recording is appended at the bottom, shown, and uploaded; failures
            // arrive later as MSG_UPLOAD_FAIL.
            case LeaveMessageMsg.MSG_RECORD_VOICE_DONE:
                // 录音结束，上传留言
                setStopRecordLeaveVoiceUI();
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    mAdapter.addItem(item);
                    mAdapter.notifyDataSetChanged();
                    // Scrolling to the new last row shows the message just appended, because the
                    // list keeps the newest messages at the bottom.
                    mListView.getRefreshableView().setSelection(mAdapter.getCount() - 1);
                    mListView.invalidate();

                    mLeaveMessageHelper.uploadLeaveMessage(item, mHandler);
                }

                setCompleteUIDisplay(0);
                break;
            case LeaveMessageMsg.MSG_RECORD_START_FAIL:
                showToast(R.string.voice_mail_record_start_fail);
                setStopRecordLeaveVoiceUI();
                break;
            case LeaveMessageMsg.MSG_RECORD_UPDATE_REMAIN:
                // 录音倒计时
                if (mLeaveMessageSpeakY > 0) {
                    // The countdown replaces the speak overlay only while the recording UI is
                    // active (mLeaveMessageSpeakY > 0). arg1 is the remaining count, shown in both
                    // text views.
                    mLeaveMessageSpeakLy.setVisibility(View.GONE);
                    mLeaveMessageRemainLy.setVisibility(View.VISIBLE);

                    mLeaveMessageRemainTv.setText(String.valueOf(msg.arg1));
                    mLeaveMessageWaitTv.setText(getString(R.string.countdown, msg.arg1));
                }
                break;
            case LeaveMessageMsg.MSG_CREATE_TEXT_DONE:
                // Quick-reply text messages follow the same append, scroll and upload path as
                // finished voice recordings, without the recording UI reset.
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) msg.obj;
                    mAdapter.addItem(item);
                    mAdapter.notifyDataSetChanged();
                    mListView.getRefreshableView().setSelection(mAdapter.getCount() - 1);
                    mListView.invalidate();

                    mLeaveMessageHelper.uploadLeaveMessage(item, mHandler);
                }

                setCompleteUIDisplay(0);
                break;

            case LeaveMessageMsg.MSG_RECORD_CREATE_SUCCESS:
                if (isRecording) {
                    setStartRecordVoiceUI();
                }
                break;

            case LeaveMessageMsg.MSG_RECORD_START:
                // 长按后开始录音
                HikStat.onEvent(this, HikAction.LMD_voicemail_reply);
                // Any playing message is stopped before recording begins. Without the permission
                // flag, the request path starts recording itself once permission is granted.
                onStopPlayClick(mSelectedLeaveMessageItem);
                if (MessageUtils.isIsRequestAudioSuccess()) {
                    startRecordLeaveVoice();
                } else {
                    requestAudioToSatrtRecordLeaveVoice();
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the video play page opened in message
        // MSG_PLAY_LEAVE_VIDEO_MESSAGE; result 200 removes the item stored in ActivityUtils.
        if (requestCode == 100 && resultCode == 200) {
            if (ActivityUtils.leaveMessageItem != null) {
                mAdapter.removeItem(ActivityUtils.leaveMessageItem);
            }
        }
    }

    /**
     * Stops the selected message and closes the page; the title bar's back button also calls this
     * method.
     */
    @Override
    public void onBackPressed() {
        onStopPlayClick(mSelectedLeaveMessageItem);
        finish();
    }

    /**
     * The refresh button shows the retry layout again with code 400012 when offline, or shows the
     * refreshing state when online. The text button opens the quick-reply panel unless the device
     * is offline. The voice button is unchecked again on click, because setStartRecordVoiceUI and
     * setStopRecordVoiceUI drive its checked state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message_refresh_btn) {
            // 设置刷新UI显示
            if (!NetworkUtil.isNetworkAvailable(this)) {
                showToast(R.string.offline_warn_text);
                setCompleteUIDisplay(400012);
            } else {
                setWaitUIDisplay();
            }

        } else if (id == R.id.text_button) {
            HikStat.onEvent(15505);
            if (babyNotOnLine()) {
                return;
            }
            mMicroChatQuickReplyLayout.setVisibility(View.VISIBLE);

        } else if (id == R.id.close_btn) {
            mMicroChatQuickReplyLayout.setVisibility(View.GONE);

        } else if (id == R.id.leavemessage_button_ly) {
            if (babyNotOnLine()) return;


        } else if (id == R.id.voice_button) {
            HikStat.onEvent(15504);
            mVoiceButton.setChecked(false);
            if (babyNotOnLine()) return;

        }
    }

    /**
     * Acts on mSelectedLeaveMessageItem, which onCreateContextMenu set when the menu opened. With
     * no selection the event goes to the superclass unchanged.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (mSelectedLeaveMessageItem == null) {
            return super.onContextItemSelected(item);
        }
        switch (item.getItemId()) {
            case MENU_DEL_ID:
                HikStat.onEvent(LeaveMessageActivity.this, HikAction.LMD_voicemail_delete);
                mWaitDlg.show();
                // Playback is stopped after the delete request; the row is removed only when
                // MSG_DELETE_MESSAGE_SUCCESS confirms it.
                mLeaveMessageHelper.deleteLeaveMessage(mSelectedLeaveMessageItem, mHandler);
                onStopPlayClick(mSelectedLeaveMessageItem);
                break;
            case MENU_PLAY_ID:
                HikStat.onEvent(this, HikAction.LM_voicemail_play);
                onStartPlayClick(mSelectedLeaveMessageItem);
                break;
            case MENU_STOP_ID:
                onStopPlayClick(mSelectedLeaveMessageItem);
                break;
            case MENU_DOWN_ID:
                // With no local copy, the video is downloaded using the password from
                // MessageUtil.checkVideoPassword. An empty password opens the password dialog in
                // download mode, and an existing copy only shows a toast. Progress comes back
                // through the LeaveDownloadListener methods at the end of this class.
                String password = MessageUtil.checkVideoPassword(mSelectedLeaveMessageItem, mPassword);
                if (!MessageUtil.isHasLocalLeaveVideo(mSelectedLeaveMessageItem)) {
                    if (!TextUtils.isEmpty(password)) {
                        MessageUtil.downLoadVideoLeaveMessage(mSelectedLeaveMessageItem, password, this);
                    } else {
                        handleEncryptPasswordError(mSelectedLeaveMessageItem, true);
                    }
                } else {
                    ToastUtils.show(this, "已下载", 0);
                }
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * The row view's tag holds its adapter position. Opening the menu on a different row stops the
     * current item and makes this row the selection. Delete is always offered. Play or stop is
     * added only for voice without text, and never for content type 3 or for micro-chat videos.
     * Play status 1 or 2 offers stop; any other status offers play.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int viewTag = (Integer) v.getTag();
        LeaveMessageItem messageItem = mAdapter.getItem(viewTag);
        if (messageItem == null) {
            return;
        }

        if (messageItem != mSelectedLeaveMessageItem) {
            onStopPlayClick(mSelectedLeaveMessageItem);
        }

        mSelectedLeaveMessageItem = messageItem;
        menu.add(0, MENU_DEL_ID, 0, mContext.getString(R.string.delete));

        // 带文字的语音留言不能播放
        if (mSelectedLeaveMessageItem.getLeaveMessage() != null
                && mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 1
                && !TextUtils.isEmpty(mSelectedLeaveMessageItem.getLeaveMessage().getTextMessage())) {
            return;
        }

        if (mSelectedLeaveMessageItem.getLeaveMessage() != null
                && mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 3) {
            return;
        }

        if (isMicroChat() && mSelectedLeaveMessageItem.getLeaveMessage() != null
                && mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 2) {
            return;
        }

        if (mSelectedLeaveMessageItem.getPlayStatus() == 1
                || mSelectedLeaveMessageItem.getPlayStatus() == 2) {
            menu.add(0, MENU_STOP_ID, 0, mContext.getString(R.string.stop_tv));
        } else {
            menu.add(0, MENU_PLAY_ID, 0, mContext.getString(R.string.play_tv));
        }
    }

    /**
     * Stops all playback and disables the helper's messages, empties the three leave-message
     * folders, and clears this page's alarm and push info. initOther registered mLocalReceiver
     * both with the context and with LocalBroadcastManager, so both registrations are removed
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clearPlayStatus();
        }
        if (mLeaveMessageHelper != null) {
            mLeaveMessageHelper.stopAllPlayLeave(0);
            mLeaveMessageHelper.disableAllLeaveMessage();
            mLeaveMessageHelper.clearFolder(LeaveMessageManager.getLeaveMessageFolderName());
            mLeaveMessageHelper.clearFolder(LeaveMessageManager.getLeaveVoiceFolderName());
            mLeaveMessageHelper.clearFolder(LeaveMessageManager.getLeaveVoiceFolderName(mContext));
        }
        if (mAlarmLogInfoManager != null) {
            mAlarmLogInfoManager.clearLeaveMessageCameraPushInfo();
            mAlarmLogInfoManager.clearAlarmListFromNotifier();
            mAlarmLogInfoManager.clearDeviceOfflineAlarmList();
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        if (mLocalReceiver != null) {
            unregisterReceiver(mLocalReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalReceiver);
        }
    }

    /**
     * The back key is consumed here by returning true, so onBackPressed does not run for it. This
     * path also stops the refresh timer before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopRefreshTimer();
            onStopPlayClick(mSelectedLeaveMessageItem);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clears mIsOnStop, redraws the rows and restarts the 20-second list refresh; onStop undoes
     * the flag and the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsOnStop = false;
        mAdapter.notifyDataSetChanged();
        startRefreshTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the page hidden so a finished voice download (MSG_DOWNLOAD_SUCCESS) is not played
        // automatically.
        mIsOnStop = true;
        stopRefreshTimer();
        onStopPlayClick(mSelectedLeaveMessageItem);
    }


    /**
     * isRecording is true from startRecordLeaveVoice until the finger lifts. actionDownTime holds
     * the ACTION_DOWN timestamp that separates a tap from a hold.
     */
    public boolean isRecording = false;
    public long actionDownTime = 0;

    /**
     * Touch handler shared by the hold-to-talk row and the voice button. A touch on an offline
     * device is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mDeviceInfo.isOnline()) {
            return false;
        }
        int action = event.getAction();

        if (MessageUtils.isWatchDevice(mDeviceSerial)) {
            HikStat.onEvent(19133);
        }

        // Without the permission flag the touch is not consumed and permission is requested again,
        // so the user has to press again once it is granted.
        if (!MessageUtils.isIsRequestAudioSuccess()) {
            requestAudio();
            return false;
        }
        switch (action) {
            // Returns true so the later MOVE/UP events of this gesture reach here; only the
            // delayed message MSG_RECORD_START starts recording.
            case MotionEvent.ACTION_DOWN:
                // 按住超过500ms才开始录音
                actionDownTime = System.currentTimeMillis();
                mLeaveMessageSpeakY = event.getY();
                mHandler.sendMessageDelayed(Message.obtain(mHandler, LeaveMessageMsg.MSG_RECORD_START), 500);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving up more than FLING_MIN_DISTANCE pixels from the press point switches to
                // the release-to-cancel hint; less than that restores the animated slide hint. For
                // example, pressed at y = 300 and now at y = 240 gives 60 > 50, so releasing there
                // cancels.
                if (isRecording && mLeaveMessageSpeakY > 0) {
                    if (mLeaveMessageSpeakY - event.getY() > FLING_MIN_DISTANCE) {
                        mLeaveMessageSpeakTv.setText(R.string.release_to_cancel);
                        mLeaveMessageSpeakIv.setImageResource(R.drawable.message_delete);
                        mLeaveMessageSpeakIv.setBackgroundDrawable(null);

                    } else {
                        mLeaveMessageSpeakTv.setText(R.string.slide_to_cancel);
                        mLeaveMessageSpeakIv.setBackgroundResource(R.anim.leavemessage_speak_anim);
                        mLeaveMessageSpeakIv.setImageDrawable(null);

                        startLeaveMessageSpeakAnim();
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within 500 ms of the press removes the pending MSG_RECORD_START, so
                // nothing is recorded. Otherwise the recording is stopped or cancelled according
                // to the release position. For example, down at t = 1000 and up at t = 1300 is a
                // tap, while up at t = 1600 stops recording. If the clock has not moved past
                // actionDownTime, the stop path runs.
                long now = System.currentTimeMillis();
                if (now > actionDownTime && now - actionDownTime < 500) {
                    mHandler.removeMessages(LeaveMessageMsg.MSG_RECORD_START);
                } else {
                    setStopRecordVoiceUI(event.getY());
                }
                isRecording = false;
                return true;
        }

        return false;
    }

    // - private method

    private boolean babyNotOnLine() {
        // Returns true and shows a toast when the device is offline, so callers abandon the send
        // action.
        if (!mDeviceInfo.isOnline()) {
            ToastUtils.showShort(R.string.device_is_not_online_unable_send_msg);
            return true;
        }
        return false;
    }

    /**
     * Makes item the selection, then branches on content type: 1 takes the voice path and every
     * other type takes the video path.
     */
    private void onStartPlayClick(LeaveMessageItem item) {
        if (item == null) {
            return;
        }

        mSelectedLeaveMessageItem = item;

        if (item.getLeaveMessage().getContentType() == 1) {
            onPlayVoiceClick(item);
        } else {
            onPlayVideoClick(item);
        }
    }

    /**
     * 播放语音留言：本地已有文件时直接播放，否则先下载
     *
     * @param item
     *            要播放的留言
     */
    private void onPlayVoiceClick(LeaveMessageItem item) {
        if (item == null) {
            return;
        }

        // Statuses 2, 3, 7 and 10 play what is already on hand, while 4 and 6 set status 5 and
        // fetch the file. Any other status does nothing, for example 1 while uploading, 5 while
        // downloading or 9 while saving.
        switch (item.getItemStatus()) {
            case 2:
            case 3:
            case 7:
            case 10:
                mLeaveMessageHelper.startPlayLeaveVoice(item, mHandler);
                break;
            case 4:
            case 6:
                item.setItemStatus(5);
                mAdapter.notifyDataSetChanged();
                // When hasEnoughFreeSpaceOnSd returns false, the helper downloads and plays in one
                // call. When it returns true, the helper only downloads, and MSG_DOWNLOAD_SUCCESS
                // starts playback later.
                if (!mLeaveMessageHelper
                        .hasEnoughFreeSpaceOnSd(LeaveMessageManager.getLeaveMessageFolderName())) {
                    mLeaveMessageHelper.downloadAndPlayLeaveVoice(item, mHandler);
                } else {
                    mLeaveMessageHelper.downloadLeaveMessage(item, mHandler);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 播放视频留言：未读时先设为已读，暂停中则恢复播放，否则开始播放
     *
     * @param item
     *            要播放的留言
     */
    private void onPlayVideoClick(LeaveMessageItem item) {
        if (item == null) {
            return;
        }
        if (item.getLeaveMessage().getStatus() == 0) {
            mLeaveMessageHelper.setLeaveMessageAlreadyRead(item, mHandler);
        }
        int playState = item.getPlayStatus();
        LogUtil.infoLog(TAG, "onPlayBtnClick: playState " + playState);
        // Play status 1 or 2 ignores the tap, 3 resumes the paused stream by message id, and
        // anything else starts playback through startPlayVideo.
        switch (playState) {
            case 1:
            case 2:
                break;

            case 3:
                mLeaveMessageHelper.resumeLeaveVideo(item.getLeaveMessage().getMessageId());
                break;

            default:
                startPlayVideo(item);
                break;
        }
    }

    /**
     * 防误操作：停止播放录音，停止播放或下载视频
     *
     * @param item
     *            播放的回调函数中传进来的item
     */
    private void onStopPlayClick(LeaveMessageItem item) {
        if (item == null) {
            return;
        }

        // Both branches clear the selection only when item is the selected one, and the video
        // branch also cancels the play-time poll, which reads the selection. Either way the play
        // status goes back to 0 and the rows redraw.
        if (item.getLeaveMessage().getContentType() == 1) {
            if (mSelectedLeaveMessageItem == item) {
                mSelectedLeaveMessageItem = null;
            }
            mLeaveMessageHelper.stopPlayLeave(item.getLeaveMessage().getMessageId());
        } else {
            if (mSelectedLeaveMessageItem == item) {
                stopUpdatePlayTime();
                mSelectedLeaveMessageItem = null;
            }
            mLeaveMessageHelper.stopPlayLeave(item.getLeaveMessage().getMessageId());
        }

        item.setPlayStatus(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 播放暂停按钮触发事件：加载中则停止，播放中则暂停视频
     *
     * @param item
     *            播放的回调函数中传进来的item
     */
    private void onPauseBtnClick(LeaveMessageItem item) {
        if (item == null) {
            return;
        }

        // Only play statuses 1 and 2 act. The pause itself is confirmed later by
        // MSG_PLAY_PAUSE_SUCCESS, which sets status 3.
        int playState = item.getPlayStatus();
        if (playState == 1) {
            onStopPlayClick(item);
            return;
        }
        if (playState == 2) {
            if (mSelectedLeaveMessageItem == item) {
                stopUpdatePlayTime();
            }
            mLeaveMessageHelper.pauseLeaveVideo(item.getLeaveMessage().getMessageId());
        }
    }

    /**
     * 重发留言：弹出确认对话框，点击“发送”重新上传留言
     *
     * @param item
     *            重发留言
     */
    private void onResendClick(final LeaveMessageItem item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.voice_mail_send_retry);

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Only the positive button uploads again; cancel just closes the dialog. The upload
        // reports back through mHandler like a first send.
        builder.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (item != null) {
                    mLeaveMessageHelper.uploadLeaveMessage(item, mHandler);
                }
            }
        });
        builder.show();
    }

    /**
     * Sends what and arg1 to mHandler. The play-time TimerTask calls this from its own thread, so
     * handleUpdatePlayTime runs on the handler's thread. It does nothing until initOther has
     * created the handler.
     */
    private void sendMessage(int what, int arg1) {
        if (mHandler == null) {
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    /**
     * Marks every message of this device read on the long-running thread pool, keeping the network
     * call off the main thread; a failure is only printed.
     */
    private void setAllLeaveMessageReaded() {
        ThreadManager.getLongPool().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageCtrl.getInstance().setAllLeaveMessageChecked(1, mDeviceSerial);
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the handler with this activity as its Handler.Callback, the shared helper and the
     * alarm manager, then creates and registers both broadcast receivers.
     */
    private void initOther() {
        mContext = this;
        mLocalInfo = LocalInfo.getInstance();
        mLeaveMessageHelper = LeaveMessageHelper.getInstance(getApplication());
        mAlarmLogInfoManager = AlarmLogInfoManager.getInstance();
        mHandler = new HikHandler(this);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.debugLog(TAG, "onReceive:" + intent.getAction());
                // When the screen turns off, playback stops. If the recording overlay is active
                // (mLeaveMessageSpeakY > 0), it is hidden and the recording is discarded.
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    onStopPlayClick(mSelectedLeaveMessageItem);
                    if (mLeaveMessageSpeakY > 0) {
                        setStopRecordLeaveVoiceUI();
                        mLeaveMessageHelper.cancelRecordLeaveVoice();
                    }
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    // A connectivity change while an item is playing (play status 2) shows the
                    // network tip now and suppresses it for the next start. Otherwise the tip is
                    // re-armed, so startPlayVideo shows it.
                    if (mSelectedLeaveMessageItem != null
                            && mSelectedLeaveMessageItem.getPlayStatus() == 2) {
                        Utils.showNetworkTip(LeaveMessageActivity.this);
                        mShowNetworkTip = false;
                    } else {
                        mShowNetworkTip = true;
                    }
                }
            }
        };

        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.debugLog(TAG, "onReceive:" + intent.getAction());
                if (intent.getAction().equals("com.videogo.action.LEAVE_MESSAGE_DISPLAY_ACTION")) {
                    //刷新留言箱
                    mAlarmLogInfoManager.getPushListFromNotifierByCamera(LeaveMessageActivity.this, mDeviceSerial, mChannelNo,
                            2);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // 注册广播，监听锁屏和网络变化
        registerReceiver(mReceiver, filter);

        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("com.videogo.action.LEAVE_MESSAGE_DISPLAY_ACTION");
        // The same receiver is registered both with the context and with LocalBroadcastManager, so
        // the action arrives from either kind of broadcast.
        registerReceiver(mLocalReceiver, localFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalReceiver, localFilter);

    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mLeaveMessageRl = (RelativeLayout) findViewById(R.id.leave_message_rl);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mListView = (PullToRefreshListView) findViewById(R.id.leavemessage_listview);
        mListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean fromHeader,
                    PullToRefreshBase.Orientation pullToRefreshScrollDirection) {
                // Only the header gets a loading layout, which matches the PULL_FROM_START mode
                // set below.
                if (fromHeader) {
                    return new PullToRefreshHeader(context, PullToRefreshHeader.Style.NORMAL);
                }
                return null;
            }
        });
        mListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView, boolean fromHeader) {
                // When offline, the failure is posted to the list's queue and handled as code
                // 400012, which shows the offline toast and ends the refresh.
                if (!NetworkUtil.isNetworkAvailable(LeaveMessageActivity.this)) {
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            handleGetListFail(400012);
                        }
                    });
                } else {
                    String groupId = getGroupId();

                    // mMessageIsRefresh blocks overlapping requests; it is cleared by message
                    // MSG_GET_LIST_SUCCESS/MSG_GET_LIST_NO_DATA with arg2 == 0 or by
                    // handleGetListFail.
                    if (!mMessageIsRefresh) {
                        // The top row's creation time, formatted by DateTimeUtil, bounds the
                        // request. If formatting returns null, nothing is sent and the flag stays
                        // clear. An empty list requests with an empty time string.
                        if (mAdapter.getCount() > 0) {
                            long createTime = mAdapter.getItem(0).getLeaveMessage().getCreateTime();
                            String formatCreateTime = DateTimeUtil.formatTimeToYMDHMS(createTime);
                            if (formatCreateTime != null) {
                                mLeaveMessageHelper.getLeaveMessageListBySerial(mDeviceSerial, formatCreateTime, 0, mInteractiveMode,
                                        groupId, false, mHandler);
                                mMessageIsRefresh = true;
                            }
                        } else {
                            mLeaveMessageHelper.getLeaveMessageListBySerial(mDeviceSerial, "", 0, mInteractiveMode,
                                    groupId, false, mHandler);
                            mMessageIsRefresh = true;
                        }
                    }
                }
            }
        });
        mListView.getRefreshableView().setSelected(true);
        mListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

            public int listViewScrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                listViewScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 正在播放的留言滑出屏幕时停止播放
                if (mSelectedLeaveMessageItem != null) {
                    if (mSelectedLeaveMessageItem.getPlayStatus() != 0) {
                        // Stops the playing selection once it scrolls out of view. The adapter
                        // position is shifted by one before the comparison. For example, a row at
                        // position 4 becomes index 5; it stops when firstVisibleItem is 6, or when
                        // the first item is 0 and the visible count is 4, because 0 + 4 < 5.
                        int index = mAdapter.getItemPosition(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId()) + 1;
                        if (firstVisibleItem > index || firstVisibleItem + visibleItemCount < index) {
                            onStopPlayClick(mSelectedLeaveMessageItem);
                        }
                    }
                }

            }
        });

        // Refresh is pulled only from the top, and the header is the only loading layout created
        // above.
        mListView.setMode(IPullToRefresh.Mode.PULL_FROM_START);

        mRefreshMessageLayout = (RelativeLayout) findViewById(R.id.message_refresh_rl);

        mRefreshBtn = (Button) findViewById(R.id.message_refresh_btn);
        mRefreshBtn.setOnClickListener(this);

        // Not cancellable, so it stays until MSG_DELETE_MESSAGE_FAIL, MSG_DELETE_MESSAGE_SUCCESS,
        // MSG_NO_NETWORK_FAIL or MSG_MESSAGE_EXECUTING dismisses it.
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);


        mLeaveMessageSpeakLy = (LinearLayout) findViewById(R.id.leavemessage_speak_ly);
        mLeaveMessageSpeakTv = (TextView) findViewById(R.id.leavemessage_speak_tv);
        mLeaveMessageSpeakIv = (ImageView) findViewById(R.id.leavemessage_speak_iv);
        mLeaveMessageRemainLy = (LinearLayout) findViewById(R.id.leavemessage_remain_ly);
        mLeaveMessageRemainTv = (TextView) findViewById(R.id.leavemessage_remain_tv);
        mLeaveMessageWaitTv = (TextView) findViewById(R.id.leavemessage_wait_tv);
        mLeaveMessageBtnLy = (LinearLayout) findViewById(R.id.leavemessage_button_ly);
        // The hold-to-talk row receives both touch events (recording) and click events (the online
        // check).
        mLeaveMessageBtnLy.setOnTouchListener(this);
        mLeaveMessageBtnLy.setOnClickListener(this);


        mLeaveMessageBtnTv = (TextView) findViewById(R.id.leavemessage_button_tv);

        initMicrochatView();
    }

    private void initMicrochatView() {
        mMicrochatBtnLy = (LinearLayout) findViewById(R.id.microchat_button_ly);
        mVoiceButton = (CheckTextButton) findViewById(R.id.voice_button);
        mTextButton = (Button) findViewById(R.id.text_button);

        // The label follows the checked state: checked shows the release-to-finish text and
        // unchecked shows the press-to-speak text. An offline device leaves the label unchanged.
        mVoiceButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (babyNotOnLine()) return;
                buttonView.setText(isChecked ? R.string.chat_release_to_finish : R.string.chat_press_to_speek);
            }
        });
        mVoiceButton.setOnTouchListener(this);
        mVoiceButton.setOnClickListener(this);
        mTextButton.setOnClickListener(this);

        mMicroChatQuickReplyLayout = (FrameLayout) findViewById(R.id.micro_chat_quick_reply_layout);
        mCloseButton = (Button) findViewById(R.id.close_btn);
        mCloseButton.setOnClickListener(this);
        mQuickReplyList = (RecyclerView) findViewById(R.id.quick_reply_list);
        mQuickReplyList.setLayoutManager(new LinearLayoutManager(this));
        mQuickReplyList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mQuickReplyListAdapter = new QuickReplyListAdapter(this, new QuickReplyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String msg) {
                // Choosing a reply closes the panel and sends the text through the helper, with
                // mHandler for the result.
                mMicroChatQuickReplyLayout.setVisibility(View.GONE);
                mLeaveMessageHelper.sendVoiceMessage(DeviceInfoEx.getInstance(mDeviceInfo), msg, mHandler);
            }
        });
        mQuickReplyList.setAdapter(mQuickReplyListAdapter);

        storyMachineLeaveMsgEmptyCl = findViewById(R.id.story_machine_leave_msg_empty_cl);
        isHideStoryEmptyView();
    }

    private void isHideStoryEmptyView() {
        // Hides the micro-chat empty view and restores the common background; showStoryEmptyView
        // reverses both.
        storyMachineLeaveMsgEmptyCl.setVisibility(View.GONE);
        mLeaveMessageRl.setBackgroundColor(getResources().getColor(R.color.common_bg));
    }

    private void getData() {

        //设备序列号
        Intent intent = getIntent();
        mDeviceSerial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        mChannelNo = intent.getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", 1);
        mInteractiveMode = intent.getIntExtra("com.oblatix.smart.EXTRA_INTERACTIVE_MODE", 1);
        // The message list extra is unwrapped with Parceler. It may be null, and then the
        // manager's cached list for this device and channel is used instead.
        final ArrayList<LeaveMessageItem> list = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_MESSAGE_LIST"));
        final String messageId = intent.getStringExtra("com.oblatix.smart.EXTRA_MSSAGE_ID");
        mShowNetworkTip = intent.getBooleanExtra("com.oblatix.smart.EXTRA_NETWORK_TIP", false);

        // The adapter needs mHandler, so initOther must have run before this point.
        mAdapter = new LeaveMessageAdapter(this, mDeviceSerial, mHandler);

        mListView.setAdapter(mAdapter);

        // With a message id, the list is built locally and that message is played automatically.
        // Without one, the page shows the refreshing state, or the offline retry layout when there
        // is no network.
        if (!TextUtils.isEmpty(messageId)) {
            if (intent.getBooleanExtra("com.oblatix.smart.EXTRA_IS_FROM_PUSH", false)) {
                List<LeaveMessageItem> pushList =
                        LeaveMessageManager.getLeaveMessageListFromPushList(mContext.getString(R.string.push_event_message),
                                mAlarmLogInfoManager.getPushListFromNotifierByCamera(LeaveMessageActivity.this, mDeviceSerial, mChannelNo,
                                        2));

                // Push items are placed by creation time through caculateInsertOrder. Intent or
                // cached items are each inserted at index 0, so their order is reversed: [a, b, c]
                // shows as c, b, a.
                addLeaveMessageList(pushList, false, false);
            } else {
                if (list != null) {
                    addLeaveMessageList(list, true, false);
                } else {
                    List<LeaveMessageItem> newList = LeaveMessageManager.getInstance().getLeaveMessageList(mDeviceSerial, mChannelNo);
                    addLeaveMessageList(newList, true, false);
                }
            }

            // mDeviceInfo is taken from the first row's device serial. With no rows it stays null,
            // so isBabyQA and isMicroChat return false below.
            LeaveMessageItem messageItem = mAdapter.getItem(0);
            if (messageItem != null) {
                mDeviceInfo = DeviceRepository
                        .getDevice(messageItem.getLeaveMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER)
                        .local();
            }
            setCompleteUIDisplay(0);
            int position = mAdapter.getItemPosition(messageId);
            // The list scrolls to the requested message's position, and the item at that position
            // is played.
            mListView.getRefreshableView().setSelection(position);
            onStartPlayClick(mAdapter.getItem(position));
        } else {
            mAlarmLogInfoManager.getPushListFromNotifierByCamera(LeaveMessageActivity.this, mDeviceSerial, mChannelNo,
                    2);

            if (!NetworkUtil.isNetworkAvailable(this)) {
                showToast(R.string.offline_warn_text);
                setCompleteUIDisplay(400012);
            } else {
                setWaitUIDisplay();
            }
            mDeviceInfo = DeviceRepository.getDevice(mDeviceSerial, DeviceDataSource.ALL_FILTER).local();
        }

        // The screen mode is chosen in this order: baby Q&A, micro-chat, watch, named device,
        // generic. The first two need mDeviceInfo, which is why it is set above. Each mode shows
        // one of the two send rows or neither.
        if (isBabyQA()) {
            mTitleBar.setTitle(getString(R.string.baby_qa));
            mMicrochatBtnLy.setVisibility(View.GONE);
            mLeaveMessageBtnLy.setVisibility(View.GONE);
        } else if (isMicroChat()) {
            mTitleBar.setTitle(getString(R.string.micro_chat));
            mTitleBar.addRightButton(R.drawable.micro_chat_detail, CommonUtils.dip2px(this, 20), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HikStat.onEvent(15503);
                    XRouter.getRouter().create(ShareNavigator.class).getShareService().toLeaveMessageDetailActivity(LeaveMessageActivity.this, mDeviceSerial, 1);
                }
            });
            mMicrochatBtnLy.setVisibility(View.VISIBLE);
            mLeaveMessageBtnLy.setVisibility(View.GONE);
        } else if (MessageUtils.isWatchDevice(mDeviceSerial)) {
            setAllLeaveMessageReaded();
            // For watch devices, mode 1 is switched to 0 for later list requests and the refresh
            // timer, and the text button is hidden.
            if (mInteractiveMode == 1) {
                mInteractiveMode = 0;
            }

            mTitleBar.setTitle(getString(R.string.family_message));
            mMicrochatBtnLy.setVisibility(View.VISIBLE);
            mLeaveMessageBtnLy.setVisibility(View.GONE);
            mTextButton.setVisibility(View.GONE);
        } else if (mDeviceInfo != null) {
            String name = mDeviceInfo.getName();

            mTitleBar.setTitle(name);
            mMicrochatBtnLy.setVisibility(View.GONE);
            mLeaveMessageBtnLy.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setTitle(getString(R.string.comments_message));
            mMicrochatBtnLy.setVisibility(View.GONE);
            mLeaveMessageBtnLy.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the periodic list fetch. Nothing is scheduled in mode 2. Any previous timer is
     * cancelled first, then the task runs at once and every 20000 ms (1000 * 20) on the Timer's
     * thread. Each run fetches only when the list already has rows and the network is up, passing
     * true where pull-to-refresh passes false, and the results return through mHandler.
     */
    private void startRefreshTimer() {
        if (mInteractiveMode == 2) {
            return;
        }

        stopRefreshTimer();

        mRefreshTimer = new Timer();
        mRefreshTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mAdapter.getCount() > 0) {
                    if (!NetworkUtil.isNetworkAvailable(LeaveMessageActivity.this)) {
                        return;
                    }
                    String groupId = getGroupId();

                    mLeaveMessageHelper.getLeaveMessageListBySerial(mDeviceSerial, "", 0, mInteractiveMode, groupId,
                            true, mHandler);
                }
            }
        };
        mRefreshTimer.schedule(mRefreshTimerTask, 0, 1000 * 20);
    }

    private void stopRefreshTimer() {
        // Cancels the timer and the task and sets both to null, so startRefreshTimer can create
        // fresh ones; a call with nothing scheduled does nothing.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }

        if (mRefreshTimerTask != null) {
            mRefreshTimerTask.cancel();
            mRefreshTimerTask = null;
        }
    }

    private String getGroupId() {

        // Watch and micro-chat lists are requested with the device serial as the group id; other
        // devices use an empty string.
        String groupId = "";
        if (MessageUtils.isWatchDevice(mDeviceSerial) || isMicroChat()) {
            groupId = mDeviceSerial;
        }
        return groupId;
    }

    /**
     * 添加留言列表
     *
     * @param list
     */
    private void addLeaveMessageList(List<LeaveMessageItem> list, boolean isFront, boolean isRefresh) {
        if (list == null) {
            return;
        }
        // In refresh mode, time holds the creation time of the current last row. Incoming items
        // older than that, or whose message id is already listed (compared ignoring case), are
        // skipped. For example, with the last row at 500, an item at 400 is dropped, and one at
        // 600 is kept unless its id is already present.
        long time = 0;

        if (isRefresh && mAdapter.getCount() > 0) {
            LeaveMessageItem item = mAdapter.getItem(mAdapter.getCount() - 1);
            LogUtil.infoLog(TAG, "addLeaveMessageList lastCreateTime:" + item.getLeaveMessage().getCreateTime());
            time = item.getLeaveMessage().getCreateTime();
        }

        boolean isNew = false;
        int order;
        int size = list.size();

        for (int index = 0; index < size; index++) {
            LeaveMessageItem item = list.get(index);
            if (isRefresh) {
                LogUtil.infoLog(TAG, "addLeaveMessageList createTime:" + item.getLeaveMessage().getCreateTime());
                long createTime = item.getLeaveMessage().getCreateTime();
                if (time > createTime) {
                    continue;
                }

                if (isLeaveMessageExist(item)) {
                    continue;
                }
            }
            // Each kept item gets its local file path set before it is shown, so the play paths
            // can test whether the file is already downloaded.
            LeaveMessageManager.setLeaveMessageLocalFilePath(item);

            if (isFront) {
                mAdapter.insertItem(0, item);
            } else {
                order = caculateInsertOrder(item);
                mAdapter.insertItem(order, item);
            }
            isNew = true;
        }

        // One notify after the loop covers every insertion; nothing redraws when all items were
        // skipped or the list was empty.
        if (isNew) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断留言是否存在
     *
     * @param leaveMessageItem
     * @return true：存在
     */
    private boolean isLeaveMessageExist(LeaveMessageItem leaveMessageItem) {
        int count = mAdapter.getCount();
        LeaveMessageItem item;
        // Linear scan by message id, so each refresh check costs one pass over the adapter for
        // every incoming item.
        for (int i = 0; i < count; i++) {
            item = mAdapter.getItem(i);
            if (leaveMessageItem.getLeaveMessage().getMessageId()
                    .equalsIgnoreCase(item.getLeaveMessage().getMessageId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算列表插入位置（按留言时间升序）
     *
     * @param leaveMessageItem
     * @return 位置
     */
    private int caculateInsertOrder(LeaveMessageItem leaveMessageItem) {
        int order = 0;
        int count = mAdapter.getCount();

        // Scans from the last row upward and returns the slot after the first row that is strictly
        // older. For example, with rows at times 10, 20 and 30 and a new item at 25, row 30 fails
        // and row 20 passes, so the slot is 2. An item at 5 matches nothing and goes to 0, and one
        // at 20 lands after 10 and before the existing 20.
        if (count <= 0) {
            return order;
        }

        for (int i = count - 1; i >= 0; i--) {
            LeaveMessageItem item = mAdapter.getItem(i);
            if (leaveMessageItem.getLeaveMessage().getCreateTime() > item.getLeaveMessage().getCreateTime()) {
                order = i + 1;
                break;
            }
        }
        return order;
    }

    private void setWaitUIDisplay() {
        // Shows the list in its refreshing state, hides the retry layout, and disables this mode's
        // send control until setCompleteUIDisplay enables it again.
        if (mListView.getVisibility() != View.VISIBLE) {
            mListView.setVisibility(View.VISIBLE);
        }

        mListView.setRefreshing();
        refreshing();

        if (isMicroChat() || MessageUtils.isWatchDevice(mDeviceSerial)) {
            mVoiceButton.setEnabled(false);
            mTextButton.setEnabled(false);
        } else {
            mLeaveMessageBtnLy.setEnabled(false);
        }
    }

    private void setCompleteUIDisplay(int errorCode) {
        // Ends the refresh animation and re-enables the send controls. refreshComplete then
        // chooses between the list, the retry layout and the empty view from the row count and
        // errorCode.
        mListView.onRefreshComplete();
        if (isMicroChat() || MessageUtils.isWatchDevice(mDeviceSerial)) {
            mVoiceButton.setEnabled(true);
            mTextButton.setEnabled(true);
        } else {
            mLeaveMessageBtnLy.setEnabled(true);
        }
        refreshComplete(errorCode);
    }

    private void refreshing() {
        if (isMicroChat()) {
            isHideStoryEmptyView();
        }
        mRefreshMessageLayout.setVisibility(View.GONE);
    }

    private void refreshComplete(int errorCode) {
        // With no rows, a positive errorCode shows the retry layout (for example 400012 from an
        // offline refresh), and 0 hides it and shows the micro-chat empty view in that mode. With
        // rows, the list is shown and the retry layout hidden.
        if (mAdapter.getCount() == 0) {
            mListView.setVisibility(View.GONE);

            if (errorCode > 0) {
                mRefreshMessageLayout.setVisibility(View.VISIBLE);
            } else {
                mRefreshMessageLayout.setVisibility(View.GONE);
                if (isMicroChat()) {
                    showStoryEmptyView();
                }
            }
        } else {
            mListView.setVisibility(View.VISIBLE);
            mRefreshMessageLayout.setVisibility(View.GONE);
            if (isMicroChat()) {
                isHideStoryEmptyView();
            }
        }
    }

    private void showStoryEmptyView() {
        storyMachineLeaveMsgEmptyCl.setVisibility(View.VISIBLE);
        mLeaveMessageRl.setBackgroundColor(getResources().getColor(R.color.colorPlayerWhite));
    }

    private void setStartRecordVoiceUI() {
        // Shows the animated speak overlay and hides the countdown. Micro-chat and watch modes
        // check the voice button, and other modes change the hold button's text.
        mLeaveMessageSpeakTv.setText(R.string.slide_to_cancel);
        mLeaveMessageSpeakIv.setBackgroundResource(R.anim.leavemessage_speak_anim);
        mLeaveMessageSpeakIv.setImageDrawable(null);
        mLeaveMessageSpeakLy.setVisibility(View.VISIBLE);
        startLeaveMessageSpeakAnim();

        mLeaveMessageRemainLy.setVisibility(View.GONE);

        if (isMicroChat() || MessageUtils.isWatchDevice(mDeviceSerial)) {
            mVoiceButton.setChecked(true);
        } else {
            mLeaveMessageBtnTv.setText(R.string.unpress_to_send);
        }
    }

    /**
     * Resetting mLeaveMessageSpeakY to 0 marks the recording UI inactive for onTouch,
     * MSG_RECORD_UPDATE_REMAIN and the screen-off receiver.
     */
    private void setStopRecordLeaveVoiceUI() {
        mLeaveMessageSpeakLy.setVisibility(View.GONE);
        mLeaveMessageRemainLy.setVisibility(View.GONE);
        mLeaveMessageSpeakY = 0;
    }

    private void setStopRecordVoiceUI(float mLastMotionY) {
        // Moving up by more than FLING_MIN_DISTANCE cancels; anything less stops and keeps the
        // recording (MSG_RECORD_VOICE_DONE follows).
        if (0 < mLeaveMessageSpeakY && mLeaveMessageSpeakY - mLastMotionY > FLING_MIN_DISTANCE) {
            mLeaveMessageHelper.cancelRecordLeaveVoice();
        } else {
            mLeaveMessageHelper.stopRecordLeaveVoice();
        }

        setStopRecordLeaveVoiceUI();

        // Restores the idle control: the voice button is unchecked in micro-chat and watch modes,
        // and the hold button shows press-to-talk otherwise.
        if (isMicroChat() || MessageUtils.isWatchDevice(mDeviceSerial)) {
            mVoiceButton.setChecked(false);
        } else {
            mLeaveMessageBtnTv.setText(R.string.press_to_talk);
        }
        mLeaveMessageSpeakY = 0;
    }

    private boolean isBabyQA() {
        // True only for a story-machine device in interaction mode 2; false while mDeviceInfo is
        // null.
        if (mDeviceInfo != null
                && mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE
                && mInteractiveMode == 2) {
            return true;
        }
        return false;
    }

    private boolean isMicroChat() {
        // True only for a story-machine device in interaction mode 1; false while mDeviceInfo is
        // null.
        if (mDeviceInfo != null
                && mDeviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE
                && mInteractiveMode == 1) {
            return true;
        }
        return false;
    }

    private void startLeaveMessageSpeakAnim() {
        // Casts the image view's background to AnimationDrawable, so callers must set
        // R.anim.leavemessage_speak_anim as the background first. A null background means nothing
        // is started, and start() is posted to the view's queue.
        final AnimationDrawable animDrawable = (AnimationDrawable) mLeaveMessageSpeakIv.getBackground();
        if (animDrawable != null) {
            mLeaveMessageSpeakIv.post(new Runnable() {
                @Override
                public void run() {
                    animDrawable.start();
                }
            });
        }
    }

    private void startPlayVideo(LeaveMessageItem item) {
        if (item == null) {
            return;
        }
        // Shows the network tip once when it is armed. The local file is played directly only when
        // external storage is mounted, the item has status 7 and the file at its local path
        // exists. Otherwise the item is downloaded and played with mPassword, and mPlayFile
        // records which branch ran for the later time checks.
        if (mShowNetworkTip) {
            Utils.showNetworkTip(LeaveMessageActivity.this);
            mShowNetworkTip = false;
        }
        String localFilePath = item.getLocalFilePath();
        File file = null;
        if (localFilePath != null) {
            file = new File(localFilePath);
        }

        // Resets lengths so MSG_DOWNLOAD_SUCCESS and handleUpdatePlayTime don't use the previous
        // item's values.
        mDuration = 0;
        mFileTime = -1;
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)
                && item.getItemStatus() == 7
                && file != null && file.exists()) {
            mLeaveMessageHelper.startPlayLeaveVideo(item, mHandler);
            mPlayFile = true;
        } else {
            mLeaveMessageHelper.downloadAndPlayLeaveVideo(item, mPassword, mHandler);
            mPlayFile = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void startUpdatePlayTime() {
        LogUtil.infoLog(TAG, "startUpdatePlayTime");
        // Stops any earlier poll first and needs a selection. mFileTime falls back to the message
        // duration when the helper returns -1. The task runs at once and then every 1000 ms,
        // forwarding only positive play times.
        stopUpdatePlayTime();

        if (mSelectedLeaveMessageItem == null) {
            return;
        }

        mDuration = mSelectedLeaveMessageItem.getLeaveMessage().getDuration();
        if (mPlayFile) {
            mFileTime = mLeaveMessageHelper.getFileTime(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
            if (mFileTime == -1) {
                mFileTime = mDuration;
            }
        }

        mUpdatePlayTimer = new Timer();
        mUpdatePlayTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mSelectedLeaveMessageItem != null) {
                    int time = mLeaveMessageHelper.getPlayTime(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
                    LogUtil.infoLog(TAG, "startUpdatePlayTime:" + time);
                    if (time > 0) {
                        sendMessage(MSG_UPDATE_PLAY_TIME, time);
                    }
                }
            }
        };

        mUpdatePlayTimer.schedule(mUpdatePlayTimerTask, 0, 1000);
    }

    private void stopUpdatePlayTime() {
        LogUtil.infoLog(TAG, "stopUpdatePlayTime");
        if (mUpdatePlayTimer != null) {
            mUpdatePlayTimer.cancel();
            mUpdatePlayTimer = null;
        }
        if (mUpdatePlayTimerTask != null) {
            mUpdatePlayTimerTask.cancel();
            mUpdatePlayTimerTask = null;
        }
    }

    private void handleUpdatePlayTime(int time) {
        // Auto-stop check, applied only to items at status 7. A local file stops when the time
        // reaches its length, so mFileTime 15 stops at time 15. A stream stops when the helper
        // reports no buffered source left (remain <= 0).
        if (mSelectedLeaveMessageItem == null) {
            return;
        }

        int duration = mPlayFile ? (int) mFileTime : mDuration;
        if (mSelectedLeaveMessageItem.getItemStatus() == 7) {
            if (mPlayFile) {
                if (time >= duration) {
                    onStopPlayClick(mSelectedLeaveMessageItem);
                }
            } else {
                int remain = mLeaveMessageHelper.getSourceBufferRemain(mSelectedLeaveMessageItem.getLeaveMessage()
                        .getMessageId());
                LogUtil.infoLog(TAG, "handleUpdatePlayTime: time = " + time + ", sourceBufferRemain = " + remain);
                if (remain <= 0) {
                    onStopPlayClick(mSelectedLeaveMessageItem);
                }
            }
        }
    }

    private void handleGetListFail(int errorCode) {
        handleGetListFail(errorCode, null);
    }

    private void handleGetListFail(int errorCode, String message) {
        // Routes the code like the handler's failure cases, with 400012 mapped to the offline
        // toast. On every path it then clears mMessageIsRefresh and completes the UI with the
        // code, so an empty list shows the retry layout.
        switch (errorCode) {
            case 99997:
                ActivityUtils.handleSessionException(LeaveMessageActivity.this);
                break;
            case 106002:
                ActivityUtils.handleHardwareError(LeaveMessageActivity.this);
                break;
            case 400012:
                showToast(R.string.offline_warn_text);
                break;
            default:
                showToast(message, errorCode, R.string.leave_message_get_list_fail, true);
                break;
        }
        mMessageIsRefresh = false;
        setCompleteUIDisplay(errorCode);
    }

    private void handleEncryptPasswordError(final LeaveMessageItem item) {
        handleEncryptPasswordError(item, false);
    }

    private void handleEncryptPasswordError(final LeaveMessageItem item, final boolean download) {
        View layout = LayoutInflater.from(this).inflate(R.layout.password_error_layout, null);
        final SingleEditText editText = (SingleEditText) layout.findViewById(R.id.new_password);
        // Entry is limited to 16 characters, and the dialog is rebuilt from the layout on every
        // call.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        TextView message1Tv = (TextView) layout.findViewById(R.id.message1);
        TextView message2Tv = (TextView) layout.findViewById(R.id.message2);
        message1Tv.setText(R.string.realplay_encrypt_password_error_message);
        message2Tv.setVisibility(View.GONE);
        final EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setTitle(R.string.realplay_encrypt_password_error_title);
        builder.setView(layout);
        // The cancel label is on the positive button and does nothing, while the confirm label on
        // the negative button runs the check.
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (item == null) {
                    return;
                }
                String newPassword = editText.getText().toString();
                // The entry is accepted when the message's getStrRev value equals the MD5 of the
                // MD5 of the entry.
                if (TextUtils.equals(item.getLeaveMessage().getStrRev(), MD5Util.getMD5String(MD5Util.getMD5String(newPassword)))) {
                    if (mDeviceInfo != null) {
                        // The device password is replaced and saved only when the device has no
                        // encrypt password or its stored value matches MD5Util.getTwiceMD5String
                        // of the entry. The cloud safe-mode password is set whenever mDeviceInfo
                        // exists.
                        if (mDeviceInfo.getStatusInfo() != null &&
                                (TextUtils.isEmpty(mDeviceInfo.getStatusInfo().getEncryptPwd()) || TextUtils
                                        .equals(mDeviceInfo.getStatusInfo().getEncryptPwd(), MD5Util.getTwiceMD5String(newPassword)))) {
                            DeviceInfoEx.getInstance(mDeviceInfo).setPassword(newPassword);
                            DevPwdUtil.savePwd(LeaveMessageActivity.this, mDeviceInfo.getDeviceSerial(), newPassword,
                                    mDeviceInfo.getSupports().getSupportChangeSafePasswd());
                        }
                        DeviceInfoEx.getInstance(mDeviceInfo).setCloudSafeModePasswd(newPassword);
                    }
                    // mPassword keeps the accepted entry for later downloads and plays, and then
                    // the action that opened the dialog is retried.
                    mPassword = newPassword;
                    if (download) {
                        MessageUtil.downLoadVideoLeaveMessage(item, mPassword, LeaveMessageActivity.this);
                    } else {
                        onStartPlayClick(item);
                    }
                } else {
                    // A wrong entry shows a toast and reopens the dialog in play mode, whichever
                    // mode it was first opened in.
                    showToast(R.string.common_passwd_error);
                    handleEncryptPasswordError(item);
                }
            }
        });
        builder.show();
    }

    @Override
    public void started(final DownLoadTaskBean item) {
        // UI changes from download callbacks go through runOnUiThread. Play status 1 marks the row
        // as busy during the download, which onPauseBtnClick and the context menu read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                item.getLeaveMessage().setPlayStatus(1);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void resumed(final DownLoadTaskBean item) {

    }


    @Override
    public void error(final DownLoadTaskBean item, final int status) {
        // Deletes the message's video file before the UI resets the play status to 0 and shows the
        // failure toast.
        MessageUtil.deleteVideoFile(item.getLeaveMessage());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                item.getLeaveMessage().setPlayStatus(0);
                ToastUtils.show(LeaveMessageActivity.this, "下载失败", 0);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void finished(final DownLoadTaskBean item) {
        // Saves the message's local video path before the UI resets the play status to 0 and shows
        // the done toast.
        MessageUtil.saveLeaveVideoLocalPath(item.getLeaveMessage());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                item.getLeaveMessage().setPlayStatus(0);
                mAdapter.notifyDataSetChanged();
                ToastUtils.show(LeaveMessageActivity.this, "下载完成", 0);

            }
        });

    }

    @Override
    public void canceled(DownLoadTaskBean item) {

    }

    @Override
    public void paused(DownLoadTaskBean item) {

    }

    @Override
    public void ready(DownLoadTaskBean item) {

    }

    @Override
    public void onCoverDownloadFinished(DownLoadTaskBean item) {

    }

    @Override
    public void onProgressChanged(DownLoadTaskBean task, long lastSize, long totalSize) {

    }
}
