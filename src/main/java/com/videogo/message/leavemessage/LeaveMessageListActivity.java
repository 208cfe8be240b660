/*
 * Lists recorded leave messages (audio or video) and drives their download, playback, read marking
 * and deletion. getData picks one of three modes from the launch extras: pushed messages of one
 * device, messages from an outside notification, or the full list fetched page by page with
 * pull-to-refresh. Helper requests report back as Message objects on mHandler, and handleMessage
 * updates item statuses, the adapter and which of the list, empty and retry layouts is visible.
 * mSelectedLeaveMessageItem is shared by row taps, the context menu and onPause. A local broadcast
 * receiver, registered in initOther and removed in onDestroy, adds newly pushed items and drops
 * deleted ones.
 */
package com.videogo.message.leavemessage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.common.HikHandler;
import com.videogo.constant.Config;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.leavemessage.LeaveMessageHelper;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.leavemessage.LeaveMessageManager;
import com.videogo.leavemessage.LeaveMessageMsg;
import com.videogo.main.RootActivity;
import com.videogo.message.ActivityUtils;
import com.videogo.message.MessageUtils;
import com.videogo.message.R;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * @Description: 留言消息列表页面
 */
@Route(path = "/message/LeaveMessageListActivity", extras = 5)
public class LeaveMessageListActivity extends RootActivity implements View.OnClickListener, Handler.Callback {
    public static final String TAG = "LeaveMessageListActivity";
    /**
     * 最近一条留言消息时间
     */
    public String mLastTime = "";

    /**
     * 是否刷新消息
     */
    public boolean mMessageIsRefresh = false;

    /**
     * title bar
     */
    public TitleBar mTitleBar;

    /**
     * list view
     */
    public PullToRefreshListView mListView;

    /**
     * list view adapter
     */
    public LeaveMessageListViewAdapter mAdapter;

    /**
     * 留言管理对象
     */
    public LeaveMessageHelper mLeaveMessageHelper;

    /**
     * handler对象
     */
    public HikHandler mHandler;

    /**
     * Supplies the locally cached first page in full-list mode. Set in initOther, so it is null
     * until onCreate has run initOther.
     */
    public LeaveMessageManager mLeaveMessageManager;

    public LinearLayout mWaittingLlt;

    public Context mContext;

    public WaitDialog mWaitDlg;

    /**
     * The item the next action applies to. It is set when a row's context menu is built and when
     * the adapter posts MSG_PLAY_LEAVE_MESSAGE. It is cleared when a delete broadcast carries its
     * message id.
     */
    public LeaveMessageItem mSelectedLeaveMessageItem;
    /**
     * Item ids of the row context menu. Play and Stop are never offered together: the listener
     * below adds exactly one of them.
     */
    public static final int MENU_DEL_ID = 2;
    public static final int MENU_PLAY_ID = 3;
    public static final int MENU_STOP_ID = 4;
    /**
     * The row view's tag must hold its Integer adapter position, because the cast unboxes it
     * directly. No menu is built when the adapter is not yet created or the position yields no
     * item.
     */
    public final View.OnCreateContextMenuListener mOnCreateContextMenuListener = new View.OnCreateContextMenuListener(){
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) { if(null == mAdapter) { return; }

            int position = (Integer) v.getTag();
            mSelectedLeaveMessageItem = mAdapter.getItem(position);
            if (mSelectedLeaveMessageItem != null) {
                // 边框添加删除按钮
                menu.add(0, MENU_DEL_ID, 0, mContext.getString(R.string.delete));
                //如果还未播放，或者还未播放结束，则边框加播放按钮
                if(mSelectedLeaveMessageItem.getPlayStatus() != 1 && mSelectedLeaveMessageItem.getPlayStatus() != 2 ) {
                    // This runs when the play status is neither 1 nor 2. For example, status 0
                    // after MSG_PLAY_FILE_DONE offers Play, while status 2 from
                    // MSG_PLAY_FILE_START takes the else branch and offers Stop.
                    menu.add(0, MENU_PLAY_ID, 0, mContext.getString(R.string.play_tv));
                }else{
                    menu.add(0, MENU_STOP_ID, 0, mContext.getString(R.string.stop_tv));
                }
            }
        }
    };

    /**
     * Empty-list view. It is clickable and reloads the newest page through onClick.
     */
    public RelativeLayout mNoMessageLayout;

    /**
     * Retry view, shown by handleGetListFail only when a load fails and the adapter holds no rows.
     * The list, this view and mNoMessageLayout are toggled so that one of them is visible.
     */
    public RelativeLayout mRefreshMessageLayout;

    public Button mRefreshBtn;

    public boolean mIsOnPause = false;
    /**
     * 1: push messages of the given camera
     * 2: messages opened from an outside notification
     * 0: full leave message list
     */
    public int mFromFlag;
    /**
     * A non-empty serial selects mode 1. It also makes getLeaveMessageList query only this device.
     */
    public String mDeviceSerial;
    /**
     * Defaults to 1 when the launch intent has no channel extra.
     */
    public int mChannelNo = 1;
    /**
     * Read only for the mode test in getData; both this and mNotificationMessage must be non-null
     * for mode 2.
     */
    public String mNotificationExt;
    public String mNotificationMessage;
    /**
     * Used only for the mode 1 title. It may be null, and then the generic push title is used.
     */
    public CameraInfo mCameraInfo;
    public AlarmLogInfoManager mAlarmLogInfoManager;
    public BroadcastReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setPageKey(3300);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_message_list_page);

        // initView and initOther must both run before getData. getData uses the title bar and list
        // view from initView, and the handler and managers from initOther.
        initView();
        initOther();

        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases leave-message state held by the helper and clears its folder when the page goes
        // away.
        if(mLeaveMessageHelper != null) {
            mLeaveMessageHelper.disableAllLeaveMessage();
            mLeaveMessageHelper.clearFolder(LeaveMessageManager.getLeaveMessageFolderName());
        }
        // Clears the push caches read in getData and in the receiver.
        if(mAlarmLogInfoManager != null) {

            mAlarmLogInfoManager.clearLeaveMessageCameraPushInfo();
            mAlarmLogInfoManager.clearAlarmListFromNotifier();
            mAlarmLogInfoManager.clearDeviceOfflineAlarmList();
        }
        if (mReceiver != null) {
            // Matches the registration in initOther. The null check covers an exit before
            // initOther ran.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }

        // 退出到主页
        if (mFromFlag == 2) {
            // A page opened from an outside notification hands over to the main tab when it
            // closes.
            ActivityUtils.goToMainTab(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        mIsOnPause = true;
        if(mLeaveMessageHelper != null) {
            if(mSelectedLeaveMessageItem != null) {
                // Playback of the selected message is stopped when the page leaves the foreground.
                // mIsOnPause also blocks the auto-play in message MSG_DOWNLOAD_SUCCESS.
                mLeaveMessageHelper.stopPlayLeave(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mIsOnPause = false;

        // Redraws rows so that status changes made while the page was hidden become visible.
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The serial and channel extras decide between the per-device and the notification
            // modes.
            mDeviceSerial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
            mChannelNo = intent.getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO",1);
            // The camera lookup feeds only the mode 1 title. A null result is tolerated there.
            mCameraInfo = CameraRepository.getCamera(mDeviceSerial, mChannelNo).local();
            mNotificationExt = intent.getStringExtra("NOTIFICATION_EXT");
            mNotificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
            // A non-empty serial wins. An intent carrying both a serial and both notification
            // extras gives mode 1; with no serial and only one notification extra, mFromFlag stays
            // 0 and the full list is shown.
            if(!TextUtils.isEmpty(mDeviceSerial)) {
                mFromFlag = 1;
            } else if(mNotificationExt != null && mNotificationMessage != null) {
                mFromFlag = 2;
            }
        }
        // 完整留言列表
        if (mFromFlag == 0) {
            // Full-list mode: cached rows are shown first and pull-to-refresh is enabled in both
            // directions.
            mTitleBar.setTitle(getString(R.string.leave_message));

            mAdapter = new LeaveMessageListViewAdapter(this, mDeviceSerial, mHandler);
            mAdapter.setOnCreateContextMenuListener(mOnCreateContextMenuListener);

            mListView.setAdapter(mAdapter);
            mListView.setMode(IPullToRefresh.Mode.BOTH);

            // 取出最近15条数据
            List<LeaveMessageItem> leaveMessageList = mLeaveMessageManager.getLeaveMessageList(0, 15);
            // If the cache is empty and the network is up, the newest page is requested with
            // mLastTime "". Its result then arrives as MSG_GET_LIST_SUCCESS, MSG_GET_LIST_NO_DATA
            // or MSG_GET_LIST_FAIL.
            addLeaveMessageList(leaveMessageList);

            if (mAdapter.getCount() == 0) {
                if(!NetworkUtil.isNetworkAvailable(this)) {
                    // When offline with no cached rows, only a toast is shown and no request is
                    // made.
                    showToast(R.string.offline_warn_text);
                } else {
                    if(mWaittingLlt != null){
                        mWaittingLlt.setVisibility(View.VISIBLE);
                        mNoMessageLayout.setVisibility(View.INVISIBLE);
                        mListView.setVisibility(View.INVISIBLE);
                        mRefreshMessageLayout.setVisibility(View.INVISIBLE);
                    }
                    mLastTime = "";
                    getLeaveMessageList();
                }
            } else {
                mNoMessageLayout.setVisibility(View.INVISIBLE);
                mListView.setVisibility(View.VISIBLE);
                mRefreshMessageLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // 推送列表
            mAdapter = new LeaveMessageListViewAdapter(this, mDeviceSerial, mHandler);
            mAdapter.setOnCreateContextMenuListener(mOnCreateContextMenuListener);

            mListView.setAdapter(mAdapter);

            if(mFromFlag == 1) {
                // Mode 1 converts the push records stored for this device and channel into items.
                List<LeaveMessageItem> leaveMessageList = LeaveMessageManager.getLeaveMessageListFromPushList(
                        mContext.getString(R.string.push_event_message),
                        mAlarmLogInfoManager.getPushListFromNotifierByCamera(this, mDeviceSerial, mChannelNo, 2));
                addLeaveMessageList(leaveMessageList);
            } else if(mFromFlag == 2) {
                List<LeaveMessageItem> leaveMessageList = LeaveMessageManager.getLeaveMessageListFromPushList(
                        mContext.getString(R.string.push_event_message),
                        mAlarmLogInfoManager.getAllOutsideAlarmList(2));
                // The outside alarm list is cleared right after it is read into the adapter.
                mAlarmLogInfoManager.clearAllOutsideAlarmList();

                addLeaveMessageList(leaveMessageList);
            }

            // Push modes have no retry path, so an empty result shows the empty view directly.
            if(mAdapter.getCount() == 0) {
                mNoMessageLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.INVISIBLE);
                mRefreshMessageLayout.setVisibility(View.INVISIBLE);
            } else {
                mNoMessageLayout.setVisibility(View.INVISIBLE);
                mListView.setVisibility(View.VISIBLE);
                mRefreshMessageLayout.setVisibility(View.INVISIBLE);
            }

            // The device-specific title needs mode 1 and a known camera name. Every other case
            // uses the generic push title.
            if (mFromFlag == 1 && mCameraInfo != null && mCameraInfo.getCameraName() != null) {
                mTitleBar.setTitle(getString(R.string.device_new_leave_message, mCameraInfo.getCameraName()));
            } else {
                mTitleBar.setTitle(getString(R.string.push_out_event_alarm_title));
            }
            mListView.setMode(IPullToRefresh.Mode.DISABLED);
        }
    }

    private void initOther() {
        mContext = this;
        mLeaveMessageHelper = LeaveMessageHelper.getInstance(getApplication());
        mLeaveMessageManager = LeaveMessageManager.getInstance();
        mAlarmLogInfoManager = AlarmLogInfoManager.getInstance();
        // The handler calls back into handleMessage, which ignores messages once the handler
        // reports the page as finishing.
        mHandler = new HikHandler(this);

        // Listens for two local actions: new pushed messages, and messages deleted elsewhere.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.debugLog(LeaveMessageListActivity.TAG, "onReceive:" + intent.getAction());
                if (intent.getAction().equals("com.videogo.action.LEAVE_MESSAGE_DISPLAY_ACTION")) {
                    // 留言显示
                    if (mFromFlag == 1) {
                        // Only mode 1 reacts to new pushes. It re-reads all push records for this
                        // device and channel and adds them.
                        List<LeaveMessageItem> leaveMessageList = LeaveMessageManager.getLeaveMessageListFromPushList(
                                mContext.getString(R.string.push_event_message),
                                mAlarmLogInfoManager.getPushListFromNotifierByCamera(
                                        LeaveMessageListActivity.this, mDeviceSerial, mChannelNo, 2));
                        addLeaveMessageList(leaveMessageList);
                    }
                } else if (intent.getAction().equals("com.videogo.action.LEAVE_MESSAGE_DELETE_ACTION")) {
                    // 留言删除
                    String messageId = intent.getStringExtra("com.oblatix.smart.EXTRA_MSSAGE_ID");
                    if (messageId != null && mAdapter != null) {
                        // In a push mode, removing the last row closes the page. The full list
                        // stays open with the updated adapter.
                        mAdapter.removeItem(messageId);
                        if (mFromFlag != 0 && mAdapter.getCount() == 0) {
                            finish();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Dropping the selection keeps onPause and the context menu from acting on a
                    // message that no longer exists.
                    if (messageId != null && mSelectedLeaveMessageItem != null &&
                            mSelectedLeaveMessageItem.getLeaveMessage().getMessageId().equalsIgnoreCase(messageId)) {
                        mSelectedLeaveMessageItem = null;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.videogo.action.LEAVE_MESSAGE_DISPLAY_ACTION");
        filter.addAction("com.videogo.action.LEAVE_MESSAGE_DELETE_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    /**
     * Adds items in reverse order. For [A, B, C], the adapter receives C, then B, then A. Each
     * item gets its local file path before it is added. The adapter is notified once after the
     * loop. A null list or adapter makes this a no-op.
     */
    private void addLeaveMessageList(List<LeaveMessageItem> leaveMessageList) {
        if (mAdapter != null && leaveMessageList != null) {
            for (int i = leaveMessageList.size() - 1; i >= 0; i--) {
                LeaveMessageItem leaveMessageItem = leaveMessageList.get(i);
                LeaveMessageManager.setLeaveMessageLocalFilePath(leaveMessageItem);
                mAdapter.addItem(leaveMessageItem);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // 标题栏
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // The title bar back button behaves like the system back key.
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveMessageListActivity.this.onBackPressed();
            }
        });

        mListView = (PullToRefreshListView) findViewById(R.id.leavemessage_listview);
        // Pulling down shows the refresh header; pulling up shows the "more" footer.
        mListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(context);
                } else {
                    return new PullToRefreshFooter(context, PullToRefreshFooter.Style.MORE);
                }
            }
        });
        mListView.setMode(IPullToRefresh.Mode.BOTH);
        // headerOrFooter is true for a pull-down refresh (newest page) and false for a pull-up
        // load (older page).
        mListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView, boolean headerOrFooter) {
                if (headerOrFooter) {
                    // 下拉更新(刷新最新)
                    if (!NetworkUtil.isNetworkAvailable(LeaveMessageListActivity.this)) {
                        // Code 400012 is the one handleGetListFail maps to the offline toast. The
                        // call also ends the spinner and resets the refresh state.
                        handleGetListFail(400012);
                        return;
                    }
                    // mMessageIsRefresh lets only one list request run at a time. It is cleared by
                    // message MSG_GET_LIST_NO_DATA and by handleGetListFail; message
                    // MSG_GET_LIST_SUCCESS does not clear it.
                    if (!mMessageIsRefresh) {
                        mMessageIsRefresh = true;
                        if (mListView != null) {
                            // While a pull-down refresh runs, only the header is allowed, so a
                            // footer load cannot start with mLastTime reset to "". The mode goes
                            // back to BOTH when the refresh ends through MSG_GET_LIST_SUCCESS,
                            // MSG_GET_LIST_NO_DATA or handleGetListFail.
                            mListView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
                        }
                        mLastTime = "";
                        getLeaveMessageList();
                    }
                } else {
                    // 上拉加载（获取最后一条之前的数据）
                    if (!NetworkUtil.isNetworkAvailable(LeaveMessageListActivity.this)) {
                        handleGetListFail(400012);
                        return;
                    }
                    // The request asks for messages older than the last row. mLastTime becomes
                    // that row's formatted create time. With an empty adapter it stays "", and the
                    // request behaves like a refresh: MSG_GET_LIST_SUCCESS clears the adapter and
                    // restores both pull modes.
                    if (!mMessageIsRefresh) {
                        mMessageIsRefresh = true;
                        mLastTime = "";
                        if (mAdapter != null && mAdapter.getCount() > 0) {
                            LeaveMessageItem leaveMessageItem = mAdapter.getItem(mAdapter.getCount() - 1);
                            if (leaveMessageItem != null) {
                                mLastTime = DateTimeUtil.formatTimeStamp(leaveMessageItem.getLeaveMessage().getCreateTime());
                            }
                        }
                        getLeaveMessageList();
                    }
                }
            }
        });

        // Both the empty view and the retry button route to onClick.
        mNoMessageLayout = (RelativeLayout) findViewById(R.id.no_message_rlt);
        mNoMessageLayout.setOnClickListener(this);
        mRefreshMessageLayout = (RelativeLayout) findViewById(R.id.message_refresh_rl);
        mRefreshBtn=(Button)findViewById(R.id.message_refresh_btn);
        mRefreshBtn.setOnClickListener(this);

        mWaittingLlt = (LinearLayout)findViewById(R.id.message_waitting_llt);

        // When this page is embedded in a parent activity, the dialog is attached to the parent.
        Activity activity=getParent()==null?this:getParent();
        mWaitDlg = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // The wait dialog cannot be cancelled. It is dismissed by delete results
        // MSG_DELETE_MESSAGE_FAIL and MSG_DELETE_MESSAGE_SUCCESS and by download failure
        // MSG_NO_NETWORK_FAIL.
        mWaitDlg.setCancelable(false);
    }

    /**
     * Requests one page. With a serial, the per-device query is used, and queryDeviceSerial
     * carries the serial only for watch or story-machine devices (otherwise ""). Without a serial,
     * the account-wide list is requested. An empty mLastTime means the newest page. Results come
     * back as MSG_GET_LIST_* messages on mHandler.
     */
    private void getLeaveMessageList() {
        if (!TextUtils.isEmpty(mDeviceSerial)) {
            String queryDeviceSerial = "";
            if (MessageUtils.isWatchDevice(mDeviceSerial) || MessageUtils.isStoryMachine(mDeviceSerial)) {
                queryDeviceSerial = mDeviceSerial;
            }
            mLeaveMessageHelper.getLeaveMessageListBySerial(mDeviceSerial, mLastTime, 0, 1, queryDeviceSerial, false, mHandler);
        } else {
            mLeaveMessageHelper.getLeaveMessageList(mLastTime, 1, mHandler);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(mHandler.isFinishing()) {
            return false;
        }
        switch (msg.what) {
            // Sent by the adapter when a row is tapped.
            case LeaveMessageListViewAdapter.MSG_PLAY_LEAVE_MESSAGE:
                // 点击留言项
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    mSelectedLeaveMessageItem = (LeaveMessageItem) msg.obj;
                    onPlayClick();
                }
                break;
            // Sent by the adapter to mark a row read. The outcome returns as MSG_SET_READ_SUCCESS
            // or MSG_SET_READ_FAIL.
            case LeaveMessageListViewAdapter.MSG_READ_LEAVE_MESSAGE:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    mLeaveMessageHelper.setLeaveMessageAlreadyRead(leaveMessageItem, mHandler);
                }
                break;
            // A page of results arrived. The list spinner is completed only when obj is a List.
            case LeaveMessageMsg.MSG_GET_LIST_SUCCESS:
                if (mWaittingLlt != null) {
                    mWaittingLlt.setVisibility(View.GONE);
                }

                if (msg.obj != null && msg.obj instanceof List) {
                    mListView.onRefreshComplete();
                    List<LeaveMessageItem> leaveMessageList = (List<LeaveMessageItem>) msg.obj;
                    if (leaveMessageList.size() > 0) {
                        // An empty mLastTime means a refresh, so the old rows are replaced and the
                        // helper's message state is reset first. An empty result keeps the rows
                        // already shown.
                        if (mAdapter != null && mLastTime.isEmpty()) {
                            mAdapter.clear();
                            mLeaveMessageHelper.disableAllLeaveMessage();
                        }
                        addLeaveMessageList(leaveMessageList);
                    }
                    //下拉刷新处理
                    if (mLastTime.isEmpty()) {
                        CharSequence charSequence = DateFormat.format("yyyy-MM-dd kk:mm:ss",new Date());
                        for (PullToRefreshHeader header : (HashSet<PullToRefreshHeader>) (HashSet) mListView.getLoadingLayoutProxy(true, false).getLayouts()) {
                            header.setLastRefreshTime(":"+charSequence);
                        }
                        mListView.setMode(IPullToRefresh.Mode.BOTH);
                    }
                    updateDisplay();
                } break;
            // The server had nothing more to return.
            case LeaveMessageMsg.MSG_GET_LIST_NO_DATA:
                // 列表获取结束
                if (mWaittingLlt != null) {
                    mWaittingLlt.setVisibility(View.GONE);
                }
                mMessageIsRefresh = false;
                mListView.onRefreshComplete();
                if (mLastTime.isEmpty()) {
                    CharSequence charSequence = DateFormat.format("yyyy-MM-dd kk:mm:ss",new Date());
                    for (PullToRefreshHeader header : (HashSet<PullToRefreshHeader>) (HashSet) mListView.getLoadingLayoutProxy(true, false).getLayouts()) {
                        header.setLastRefreshTime(":"+charSequence);
                    }
                    mListView.setMode(IPullToRefresh.Mode.BOTH);
                } else {
                    // After a load-more returns nothing, the footer is disabled, so no further
                    // pull-up requests are made.
                    mListView.setFooterRefreshEnabled(false);
                }
                updateDisplay();
                break;
            case LeaveMessageMsg.MSG_GET_LIST_FAIL:
                // The error code arrives in arg1 and the server description in obj.
                handleGetListFail(msg.arg1,(String)msg.obj);
                break;
            // No usable storage: the item gets status 6, the same failed state as a download
            // failure.
            case LeaveMessageMsg.MSG_UNMOUNTED_FAIL:
                showToast(R.string.images_manager_no_SDCard);
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    leaveMessageItem.setItemStatus(6);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_DOWNLOAD_FAIL:
                // 音频留言下载失败
                showToast(R.string.leave_audio_download_fail, msg.arg1);
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    leaveMessageItem.setItemStatus(6);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_DOWNLOADING:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    // Status 5 has no case in onPlayClick, so tapping an item that is downloading
                    // does nothing.
                    leaveMessageItem.setItemStatus(5);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_DOWNLOAD_SUCCESS:
                // 音频留言下载成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;

                    // Status 7 sends later taps straight to playback through onPlayClick.
                    leaveMessageItem.setItemStatus(7);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Auto-play happens only for audio and only while the page is in the
                    // foreground.
                    if (!mIsOnPause) {
                        if (leaveMessageItem.getLeaveMessage().getContentType() == 1) {
                            // 如果音频则开始播放
                            try {
                                // Blocks the thread running this handler for 500 ms. If
                                // interrupted, the stack trace is printed and playback still
                                // starts.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Plays the item carried by the message, not
                            // mSelectedLeaveMessageItem, so the downloaded item plays even if the
                            // selection changed meanwhile.
                            mLeaveMessageHelper.startPlayLeaveVoice((LeaveMessageItem) msg.obj, mHandler);
                        }
                    }
                }
                break;
            // Play status 0 makes the context menu offer Play again.
            case LeaveMessageMsg.MSG_PLAY_FILE_NOT_EXIST:
                // 下载的文件不存在
                showToast(R.string.voice_mail_file_not_exist);

                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    leaveMessageItem.setPlayStatus(0);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_READ_FAIL:
                // Same reset as the file-not-exist case, with a read-failure toast.
                showToast(R.string.voice_mail_file_read_fail);

                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    leaveMessageItem.setPlayStatus(0);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_DONE:
                // 音频留言停止播放
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    // Normal end of file playback: play status 0, so the menu switches back to
                    // Play.
                    leaveMessageItem.setPlayStatus(0);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_OPEN_FAIL:
                // Same reset as the other play failures, with an open-failure toast.
                showToast(R.string.voice_mail_file_open_fail);

                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    leaveMessageItem.setPlayStatus(0);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case LeaveMessageMsg.MSG_PLAY_FILE_START:
            case LeaveMessageMsg.MSG_PLAY_STREAM_START:
            case LeaveMessageMsg.MSG_PLAY_STREAM_DISPLAY:
                // 音频留言开始播放
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;

                    // Messages MSG_PLAY_FILE_START, MSG_PLAY_STREAM_START and
                    // MSG_PLAY_STREAM_DISPLAY all mark the item as playing (status 2), which makes
                    // the context menu offer Stop.
                    leaveMessageItem.setPlayStatus(2);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // After streamed playback ends, item status 4 makes the next tap fetch the content
            // again through onPlayClick.
            case LeaveMessageMsg.MSG_PLAY_STREAM_DONE:
                // 音频留言停止
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;

                    leaveMessageItem.setPlayStatus(0);
                    leaveMessageItem.setItemStatus(4);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // arg1 carries the current level. It is stored on the item only when an adapter exists
            // to redraw it.
            case LeaveMessageMsg.MSG_PLAY_UPDATE_VOLUME:
                // 播放音量
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    if (mAdapter != null) {
                        leaveMessageItem.setVolumeHeight(msg.arg1);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Another leave-message operation is still running; only a toast is shown.
            case LeaveMessageMsg.MSG_MESSAGE_EXECUTING:
                // 留言执行中
                showToast(R.string.leave_video_executing);
                break;
            case LeaveMessageMsg.MSG_SET_READ_SUCCESS:
                // 标记为已读成功
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    // Status 1 on the message marks it read for the row display.
                    leaveMessageItem.getLeaveMessage().setStatus(1);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Codes 99997 and 106002 go to the shared session and hardware handlers, as in
            // handleGetListFail. Other codes show the server description, or the fallback text
            // when none is given.
            case LeaveMessageMsg.MSG_SET_READ_FAIL:
                // 标记为已读失败
                switch (msg.arg1) {
                    case 99997:
                        ActivityUtils.handleSessionException(this);
                        break;
                    case 106002:
                        ActivityUtils.handleHardwareError(this);
                        break;
                    default:
                        showToast(msg.getData().getString("resultDes"), msg.arg1, R.string.leave_video_set_read_fail, true);
                        break;
                }
                break;
            // Sent by the adapter to stop playback of one row's message.
            case LeaveMessageListViewAdapter.MSG_STOP_LEAVE_MESSAGE:
                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    mLeaveMessageHelper.stopPlayLeave(((LeaveMessageItem) msg.obj).getLeaveMessage().getMessageId());
                }
                break;
            // The dismiss is wrapped so that an exception from the dialog cannot abort the status
            // update below.
            case LeaveMessageMsg.MSG_NO_NETWORK_FAIL: {
                try {
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 下载视频留言失败
                showToast(R.string.offline_warn_text);

                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;

                    leaveMessageItem.setItemStatus(6);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }

            // Removes the deleted row. In a push mode, an empty adapter closes the page and
            // returns at once, skipping the notify.
            case LeaveMessageMsg.MSG_DELETE_MESSAGE_SUCCESS:
                try {
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (msg.obj != null && msg.obj instanceof LeaveMessageItem) {
                    LeaveMessageItem leaveMessageItem = (LeaveMessageItem) msg.obj;
                    if(mAdapter != null) {
                        mAdapter.removeItem(leaveMessageItem);
                        if (mFromFlag != 0 && mAdapter.getCount() == 0) {
                            finish();
                            return false;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;

            // The dialog is dismissed, then a toast shows the server description or the
            // delete-failure text.
            case LeaveMessageMsg.MSG_DELETE_MESSAGE_FAIL:
                try {
                    if (mWaitDlg != null && mWaitDlg.isShowing()) {
                        mWaitDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showToast(msg.getData().getString("resultDes"), msg.arg1, R.string.leave_message_delete_fail, true);

            default:
                break;
        }
        return false;
    }

    /**
     * Chooses between the list and the empty view after a load. The retry view is hidden in both
     * cases.
     */
    private void updateDisplay() {
        // 设置显示
        if(mAdapter != null) {
            if (mAdapter.getCount() == 0) {
                mNoMessageLayout.setVisibility(View.VISIBLE);
                // 检查是否有支持语音留言功能的设备
                if (!DeviceRepository.hasLeaveMessageDevice().local()) {
                    findViewById(R.id.no_message_iv).setVisibility(View.GONE);
                    findViewById(R.id.no_device_tip_rlt).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.no_message_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.no_device_tip_rlt).setVisibility(View.GONE);
                }

                // International builds override the choice above and always show the empty image.
                if (Config.IS_INTL) {// 海外版不显示无设备提示
                    findViewById(R.id.no_message_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.no_device_tip_rlt).setVisibility(View.GONE);
                }

                mListView.setVisibility(View.INVISIBLE);
                mRefreshMessageLayout.setVisibility(View.INVISIBLE);
            } else {
                mNoMessageLayout.setVisibility(View.INVISIBLE);
                mListView.setVisibility(View.VISIBLE);
                mRefreshMessageLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Used by the local offline checks, which have no server description.
     */
    private void handleGetListFail(int code) {
        handleGetListFail(code, null);
    }

    /**
     * 刷新数据获取失败时的代码抽离
     *
     * @param code 错误码
     * @param resultDes 接口返回的描述信息
     */
    private void handleGetListFail(int code,String resultDes) {
        // Called for failures reported by the helper and for local offline checks.
        if (mWaittingLlt != null) {
            mWaittingLlt.setVisibility(View.GONE);
        }

        switch (code) {
            case 99997:
                ActivityUtils.handleSessionException(this);
                break;
            case 106002:
                ActivityUtils.handleHardwareError(this);
                break;
            case 400012:
                showToast(R.string.offline_warn_text);
                break;
            default:
                // 提示数据刷新失败
                showToast(resultDes,code, R.string.leave_message_get_list_fail, true);
                break;
        }

        // Rows already shown stay visible after a failure. The retry view appears only when the
        // adapter is empty.
        if(mAdapter != null ) {
            if (mAdapter.getCount() == 0) {
                mRefreshMessageLayout.setVisibility(View.VISIBLE);
                mNoMessageLayout.setVisibility(View.INVISIBLE);
                mListView.setVisibility(View.INVISIBLE);
            } else {
                mNoMessageLayout.setVisibility(View.INVISIBLE);
                mListView.setVisibility(View.VISIBLE);
                mRefreshMessageLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Clearing the busy flag lets the next pull start a request.
        mMessageIsRefresh = false;
        mListView.onRefreshComplete();

        //下拉刷新处理
        if (mLastTime.isEmpty()) {
            // Same refresh-only restore as in the success and no-data cases, so a failed pull-down
            // does not leave pull-up disabled.
            CharSequence charSequence = DateFormat.format("yyyy-MM-dd kk:mm:ss",new Date());
            for (PullToRefreshHeader header : (HashSet<PullToRefreshHeader>) (HashSet) mListView.getLoadingLayoutProxy(true, false).getLayouts()) {
                header.setLastRefreshTime(":"+charSequence);
            }
            mListView.setMode(IPullToRefresh.Mode.BOTH);
        }
    }

    /**
     * The empty view and the retry button both reload the newest page. The waiting layout is shown
     * until a MSG_GET_LIST_* result hides it.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.no_message_rlt || v.getId() == R.id.message_refresh_btn) {
            if(!NetworkUtil.isNetworkAvailable(this)) {
                showToast(R.string.offline_warn_text);
            } else {
                if(mWaittingLlt != null){
                    mWaittingLlt.setVisibility(View.VISIBLE);
                    mNoMessageLayout.setVisibility(View.INVISIBLE);
                    mListView.setVisibility(View.INVISIBLE);
                    mRefreshMessageLayout.setVisibility(View.INVISIBLE);
                }
                mLastTime = "";
                getLeaveMessageList();
            }
        }

    }


    /**
     * Acts on mSelectedLeaveMessageItem, which must be non-null; both callers set or check it
     * first. Audio is fetched or played in place, while video opens LeaveVideoActivity and is
     * marked read here.
     */
    private void onPlayClick() {
        int itemStatus = mSelectedLeaveMessageItem.getItemStatus();

        // On Clicked for different items
        switch (itemStatus) {
            // Status 4 or 6 means the content still has to be fetched. MSG_DOWNLOAD_FAIL,
            // MSG_UNMOUNTED_FAIL and MSG_NO_NETWORK_FAIL set status 6 and MSG_PLAY_STREAM_DONE sets
            // status 4, so tapping again retries. Audio is marked 5 before the request starts.
            case 4:
            case 6:
                // 开始下载
                if (mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 1) {
                    // Marking the item 5 before the request stops further taps from starting a
                    // second download.
                    mSelectedLeaveMessageItem.setItemStatus(5);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // When hasEnoughFreeSpaceOnSd returns false, downloadAndPlayLeaveVoice is used.
                    // Otherwise downloadLeaveMessage stores the file, and message
                    // MSG_DOWNLOAD_SUCCESS starts playback later.
                    if (!mLeaveMessageHelper.hasEnoughFreeSpaceOnSd(LeaveMessageManager.getLeaveMessageFolderName())) {
                        mLeaveMessageHelper.downloadAndPlayLeaveVoice(mSelectedLeaveMessageItem, mHandler);
                    } else {
                        mLeaveMessageHelper.downloadLeaveMessage(mSelectedLeaveMessageItem, mHandler);
                    }
                } else if (mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 2) {
                    // Video content is never downloaded here; the video page receives the message
                    // id.
                    Intent intent = new Intent(LeaveMessageListActivity.this, LeaveVideoActivity.class);
                    intent.putExtra("com.oblatix.smart.EXTRA_MSSAGE_ID", mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
                    startActivity(intent);

                    mLeaveMessageHelper.setLeaveMessageAlreadyRead(mSelectedLeaveMessageItem, mHandler);
                }
                break;
            // Status 7, set by message MSG_DOWNLOAD_SUCCESS, or status 10 means the content is
            // ready, so audio plays directly. Content types other than 1 and 2 do nothing in every
            // branch.
            case 7:
            case 10:
                // 开始播放
                if (mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 1) {
                    mLeaveMessageHelper.startPlayLeaveVoice(mSelectedLeaveMessageItem, mHandler);
                } else if (mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 2) {
                    Intent intent = new Intent(LeaveMessageListActivity.this, LeaveVideoActivity.class);
                    intent.putExtra("com.oblatix.smart.EXTRA_MSSAGE_ID", mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
                    startActivity(intent);

                    mLeaveMessageHelper.setLeaveMessageAlreadyRead(mSelectedLeaveMessageItem, mHandler);
                }
                break;
            // Statuses 2 and 3 take the same play-or-open path as 7 and 10.
            case 2:
            case 3:
                if (mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 1) {
                    mLeaveMessageHelper.startPlayLeaveVoice(mSelectedLeaveMessageItem, mHandler);
                } else if (mSelectedLeaveMessageItem.getLeaveMessage().getContentType() == 2) {
                    Intent intent = new Intent(LeaveMessageListActivity.this, LeaveVideoActivity.class);
                    intent.putExtra("com.oblatix.smart.EXTRA_MSSAGE_ID", mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
                    startActivity(intent);

                    mLeaveMessageHelper.setLeaveMessageAlreadyRead(mSelectedLeaveMessageItem, mHandler);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Handles the menu built by mOnCreateContextMenuListener. Without a selection, the event goes
     * straight to the superclass.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (mSelectedLeaveMessageItem == null) {
            return super.onContextItemSelected(item);
        }
        switch (item.getItemId()) {
            case MENU_DEL_ID:
                // Records a delete event for statistics before the request starts.
                HikStat.onEvent(this, HikAction.LM_delete);
                // The delete result comes back as MSG_DELETE_MESSAGE_FAIL (failure) or
                // MSG_DELETE_MESSAGE_SUCCESS (success), and both dismiss this dialog.
                mWaitDlg.show();
                mLeaveMessageHelper.deleteLeaveMessage(mSelectedLeaveMessageItem, mHandler);
                break;
            case MENU_PLAY_ID:
                // Uses the same status switch as a row tap.
                onPlayClick();
                break;
            case MENU_STOP_ID:
                // Playback stops by message id. The helper is then expected to report the end
                // through a play-done message, which resets the row.
                mLeaveMessageHelper.stopPlayLeave(mSelectedLeaveMessageItem.getLeaveMessage().getMessageId());
                break;

            default:
                break;
        }
        return super.onContextItemSelected(item);
    }
}
