/*
 * Shows a list of leave messages in one of three modes picked from the launch intent: all messages
 * loaded from the server page by page, one camera's messages built from its push notifications, or
 * messages built from pushes after a notification tap. Creation runs findViews, initData,
 * initTitleBar, initViews and setListner in that order, because each step uses views or fields set
 * by the one before. Three background tasks load, mark read and delete messages, and each updates
 * the shared mMessageList, the adapter and the layout visibility when it finishes. A local
 * broadcast receiver keeps the list in step with read and delete actions done on the detail
 * screen.
 */
package com.videogo.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.leavemessage.LeaveMessageManager;
import com.videogo.main.RootActivity;
import com.videogo.message.leavemessage.LeaveMessageActivity;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.ExceptionView;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.parceler.Parcels;

@Route(path = "/message/LeaveMessageListActivity2", extras = 5)
public class LeaveMessageListActivity extends RootActivity {

    /**
     * Stored in mRequestCode when a detail screen is opened, so the next onResume knows to re-sync
     * the adapter and title.
     */
    public static final int REQUEST_CODE_LEAVE = 1;
    public int mDataType = 1; // 1: All, 2: Device-Specified, 3: Push
    public String mDeviceSerial;
    public int mChannelNo;
    /**
     * Backing list for the adapter; in all-messages mode it is the list returned by the
     * LeaveMessageManager singleton, in the other modes a list built from push data.
     */
    public List<LeaveMessageItem> mMessageList;
    public MessageListAdapter mAdapter;
    public PullToRefreshPinnedSectionListView mMessageListView;
    public Button mNoMessageButton;
    public TextView mNoMessageTextView;
    public ViewGroup mNoMessageLayout;
    public ExceptionView mRetryView;
    public TextView mDeleteButton;
    public TextView mReadButton;
    public TitleBar mTitleBar;
    public ViewGroup mCheckModeBottomLayout;
    public View mCheckModeBottomDivider;
    /**
     * Footer telling the user there are no older messages; it is attached only after a footer load
     * returns the empty-list error code while items are already shown.
     */
    public View mNoMoreView;
    /**
     * Position recorded on long-press, read later by onContextItemSelected to find the item the
     * menu was opened for.
     */
    public int mMenuPosition;
    public ViewGroup mMainLayout;
    public LeaveMessageManager mLeaveMessageManager;
    /**
     * Time in milliseconds of the last successful load; it starts at 0, so the first onResume in
     * all-messages mode always triggers a refresh.
     */
    public long mLastLoadTime;
    public AlarmLogInfoManager mAlarmLogInfoManager;
    public CheckTextButton mCheckModeButton;
    public Button mTitleCheckAllBtn;
    /**
     * True while multi-select editing is on; setCheckMode changes it only when the requested value
     * differs.
     */
    public boolean mCheckMode;
    /**
     * Set only when a detail screen is started and reset to 0 at the end of each onResume.
     */
    public int mRequestCode;
    public Button mBackButton;
    /**
     * Local camera record, present only when a device serial came in and the repository has it;
     * when set, the title shows its name and no edit or select-all buttons are created.
     */
    public CameraInfo camera;
    public MessageCtrl mMessageCtrl;
    public ViewGroup mNoLeaveDeviceLayout;
    public Button mNoLeaveDeviceButton;

    public BroadcastReceiver mReceiver;

    /**
     * The order matters: initData must build mAdapter and camera before initTitleBar reads camera
     * and setListner attaches listeners to the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_page);

        findViews();
        initData();
        initTitleBar();
        initViews();
        setListner();
    }

    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mMessageListView = (PullToRefreshPinnedSectionListView) findViewById(R.id.message_list);
        mNoMessageLayout = (ViewGroup) findViewById(R.id.no_message_layout);
        mNoMessageTextView = (TextView) findViewById(R.id.no_message_text);
        mNoMessageButton = (Button) findViewById(R.id.no_message_button);
        mRetryView = (ExceptionView) findViewById(R.id.retry_view);
        mMainLayout = (ViewGroup) findViewById(R.id.main_layout);
        mNoLeaveDeviceLayout = (ViewGroup) findViewById(R.id.no_leave_device_layout);
        mNoLeaveDeviceButton = (Button) findViewById(R.id.no_leave_device_button);
        mCheckModeBottomLayout = (ViewGroup) findViewById(R.id.check_mode_bottom);
        mCheckModeBottomDivider = findViewById(R.id.check_mode_bottom_divider);
        mDeleteButton = (TextView) findViewById(R.id.del_button);
        mReadButton = (TextView) findViewById(R.id.read_button);
    }

    /**
     * Picks the data mode and initial list from the intent extras and creates the adapter; the row
     * menu is turned off in every mode except all-messages.
     */
    private void initData() {
        mLeaveMessageManager = LeaveMessageManager.getInstance();
        mAlarmLogInfoManager = AlarmLogInfoManager.getInstance();
        mMessageCtrl = MessageCtrl.getInstance();

        // Device mode: the channel defaults to 1 when no channel extra is given, and the list
        // comes from stored push notifications for that serial and channel.
        if (getIntent().hasExtra("deviceSerial")) {
            mDeviceSerial = getIntent().getStringExtra("deviceSerial");
            mChannelNo = getIntent().getIntExtra("channelno", 1);
            mDataType = 2;
            mMessageList = LeaveMessageManager.getLeaveMessageListFromPushList(getString(R.string.push_event_message),
                    mAlarmLogInfoManager.getPushListFromNotifierByCamera(this, mDeviceSerial, mChannelNo, 2));
        } else if (getIntent().hasExtra("NOTIFICATION_EXT")) {
            // Expects at least four comma-separated fields, taking field 2 as the serial and field
            // 3 as the channel; for example "a,b,S1,2" gives serial S1 and channel 2. With fewer
            // fields both stay unset, and a non-numeric channel leaves mChannelNo at 0.
            String pushExt = getIntent().getStringExtra("NOTIFICATION_EXT");
            mDataType = 3;
            String[] ds = pushExt.split(",");
            if (ds.length > 3) {
                mDeviceSerial = ds[2];
                if (ds[3] != null && !ds[3].isEmpty()) {
                    try {
                        mChannelNo = Integer.parseInt(ds[3]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            mMessageList = LeaveMessageManager.getLeaveMessageListFromPushList(getString(R.string.push_event_message),
                    mAlarmLogInfoManager.getAllOutsideAlarmList(2));
            // The outside alarm list is cleared right after it is converted, so a later read of it
            // starts from whatever arrives next.
            mAlarmLogInfoManager.clearAllOutsideAlarmList();
        } else {
            mMessageList = mLeaveMessageManager.getReceivedLeaveMessageList();
        }

        // The camera lookup runs only when a serial was found, so in all-messages mode camera
        // stays null.
        if (!TextUtils.isEmpty(mDeviceSerial)) {
            camera = CameraRepository.getCamera(mDeviceSerial, mChannelNo).local();
        }
        mAdapter = new MessageListAdapter(this, mMessageList);
        mAdapter.setNoMenu(mDataType != 1);
    }

    /**
     * With no camera, creates the edit toggle and the select-all button, both hidden until needed;
     * with a camera, only the title changes and mCheckModeButton stays null, which is why several
     * later methods test it for null.
     */
    private void initTitleBar() {
        if (null == camera) {
            mTitleBar.setTitle(R.string.video_leave_message);
            // Checking this toggle is the single entry point to check mode; the context menu's
            // edit item also goes through it by calling setChecked.
            mCheckModeButton = mTitleBar.addRightCheckedText(getText(R.string.edit_txt), getText(R.string.cancel),
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                HikStat.onEvent(LeaveMessageListActivity.this, HikAction.ACTION_voicemail_edit);
                            }
                            setCheckMode(isChecked);
                        }
                    });
            mCheckModeButton.setVisibility(View.GONE);

            mTitleCheckAllBtn = mTitleBar.addLeftTextButton(getString(R.string.select_all), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's selected state serves as the select-all flag: it is flipped
                    // first, then read back to decide between checkAll and uncheckAll, and the
                    // title and bottom buttons are then refreshed to the new count.
                    mTitleCheckAllBtn.setSelected(!mTitleCheckAllBtn.isSelected());
                    boolean checked = mTitleCheckAllBtn.isSelected();
                    if (checked) {
                        HikStat.onEvent(17045);
                    }
                    if (checked) {
                        mAdapter.checkAll();
                    } else {
                        mAdapter.uncheckAll();
                    }
                    setupCheckModeLayout(false);
                }
            });
            mTitleCheckAllBtn.setVisibility(View.GONE);
        }else{
            mTitleBar.setTitle(getString(R.string.device_new_leave_message,camera.getCameraName()));
        }

        mBackButton = mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only all-messages mode gets pull-to-refresh in both directions, since the other modes show a
     * fixed list built from pushes and have no server paging.
     */
    private void initViews() {
        if (mDataType == 1) {
            mNoMoreView = getLayoutInflater().inflate(R.layout.no_more_footer, null);
            ((TextView) mNoMoreView.findViewById(R.id.no_more_hint)).setText(R.string.no_more_leave_tip);

            mMessageListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
                @Override
                public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                    // Header pulls get a header layout that can show the last refresh time; footer
                    // pulls get a footer in its empty no-more style.
                    if (headerOrFooter) {
                        return new PullToRefreshHeader(context);
                    }
                    return new PullToRefreshFooter(context, PullToRefreshFooter.Style.EMPTY_NO_MORE);
                }
            });
            mMessageListView.setMode(IPullToRefresh.Mode.BOTH);
            mMessageListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<PinnedSectionListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView, boolean headerOrFooter) {
                    // headerOrFooter is true for a pull from the top, which reloads from the
                    // newest message, and false for a pull from the bottom, which loads older
                    // messages.
                    getLeaveMessageList(true, headerOrFooter);
                }
            });
            // The footer is added before setAdapter and removed right after; on older Android
            // versions a ListView only wraps its adapter for footer support if a footer is present
            // when setAdapter runs, and this lets onError add the no-more footer later.
            mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
            mMessageListView.setAdapter(mAdapter);
            mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
        } else {
            mMessageListView.setAdapter(mAdapter);
        }

        mNoMessageTextView.setVisibility(View.GONE);
        mNoMessageButton.setVisibility(View.GONE);
    }

    /**
     * One click listener handles four controls by view id; the retry view and the adapter get
     * their own listeners, and the broadcast receiver is registered here and unregistered in
     * onDestroy.
     */
    private void setListner() {
        View.OnClickListener readMessageOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.no_message_layout) {
                    refreshButtonClicked();
                } else if (id == R.id.del_button) {
                    HikStat.onEvent(LeaveMessageListActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete);
                    // Batch delete passes the adapter's list of checked message ids, which
                    // DeleteLeaveMessageTask handles through its List branch.
                    deleteMessage(mAdapter.getCheckedIds());
                } else if (id == R.id.read_button) {
                    HikStat.onEvent(LeaveMessageListActivity.this, HikAction.EM_msgReadAll);
                    // Read-all runs the check task with checkAll set, which shows a blocking wait
                    // dialog and marks every message read on the server.
                    new CheckLeaveMessageTask(true).execute();
                } else if (id == R.id.no_leave_device_button) {
                    WebUtil.openYsStore(LeaveMessageListActivity.this, "/item/6.html");
                }
            }

        };
        mNoMessageLayout.setOnClickListener(readMessageOnClickListener);
        mDeleteButton.setOnClickListener(readMessageOnClickListener);
        mReadButton.setOnClickListener(readMessageOnClickListener);
        mNoLeaveDeviceButton.setOnClickListener(readMessageOnClickListener);
        mRetryView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HikStat.onEvent(LeaveMessageListActivity.this, HikAction.EM_failRefresh);
                refreshButtonClicked();
            }
        });

        mAdapter.setOnClickListener(new MessageListAdapter.OnClickListener() {

            @Override
            public void onItemLongClick(BaseAdapter adapter, View view, int position) {
                mMenuPosition = position;
            }

            @Override
            public void onCheckClick(BaseAdapter adapter, View view, int position, boolean isChecked) {
                setupCheckModeLayout(false);
            }

            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // Marks the item read if it is still unread, then opens the detail screen keyed by
                // serial, channel and message id.
                LeaveMessageItem item = (LeaveMessageItem) adapter.getItem(position);
                // set leave message status to checked
                setLeaveMessageChecked(item);
                Intent intent = new Intent(LeaveMessageListActivity.this, LeaveMessageActivity.class);
                intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", item.getLeaveMessage()
                    .getDeviceSerial());
                intent.putExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", item.getChannelNo());
                intent.putExtra("com.oblatix.smart.EXTRA_MSSAGE_ID", item.getLeaveMessage().getMessageId());
                intent.putExtra("com.oblatix.smart.EXTRA_NETWORK_TIP", true);
                // Outside all-messages mode the detail screen also gets every message of the same
                // device and channel, wrapped with Parcels so the list can travel in the intent.
                if (mDataType != 1) {
                    intent.putExtra("com.oblatix.smart.EXTRA_MESSAGE_LIST",
                            Parcels.wrap(getSelectedLeaveMessagelist(item.getLeaveMessage()
                            .getDeviceSerial(), item.getChannelNo())));
                }
                mRequestCode = REQUEST_CODE_LEAVE;
                startActivity(intent);

            }

            @Override
            public void onMaxChecked(BaseAdapter adapter) {
            }
        });

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The display action matters only in device mode, where new pushes for this camera
                // are put at the front of the list.
                if (action.equals("com.videogo.action.LEAVE_MESSAGE_DISPLAY_ACTION")) {
                    if (mDataType == 2) {
                        getPushLeaveMessageList();
                    }
                } else if (action.equals("com.videogo.action.LEAVE_MESSAGE_DELETE_ACTION")) {
                    // Delete and read broadcasts carry the affected message id; they are ignored
                    // when the id is missing or the adapter has not been built.
                    String strId = intent.getStringExtra("com.oblatix.smart.EXTRA_MSSAGE_ID");
                    if (strId != null && mAdapter != null) {
                        removeDeletedMessage(strId);
                    }
                } else if (action.equals("com.videogo.action.LEAVE_MESSAGE_READ_ACTION")) {
                    String strId = intent.getStringExtra("com.oblatix.smart.EXTRA_MSSAGE_ID");
                    if (strId != null && mAdapter != null) {
                        setMessageRead(strId);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.videogo.action.LEAVE_MESSAGE_DISPLAY_ACTION");
        intentFilter.addAction("com.videogo.action.LEAVE_MESSAGE_DELETE_ACTION");
        intentFilter.addAction("com.videogo.action.LEAVE_MESSAGE_READ_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Only a status of 0 sends the mark-read request, so opening a message that is already read
     * causes no network call and no change to the unread count.
     */
    private void setLeaveMessageChecked(LeaveMessageItem item) {
        if (item.getLeaveMessage().getStatus() == 0) {
            new CheckLeaveMessageTask(false).execute(item);
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification, the main tab is opened first so that
        // going back does not leave the user with no screen behind this one.
        if (mDataType == 3) {
            ActivityUtils.goToMainTab(this);
        }
        // Any exception thrown by the default back handling falls back to finish, so the screen
        // still closes.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Hides the back button and shows the select-all button and the bottom action bar while
     * editing, and does the reverse on leaving. The layout is refreshed once before the adapter
     * switches modes and again after, so the title and buttons match the adapter's checked state.
     */
    public void setCheckMode(boolean isCheckMode) {
        if (mCheckMode != isCheckMode) {
            mCheckMode = isCheckMode;
            mBackButton.setVisibility(mCheckMode ? View.GONE : View.VISIBLE);
            mTitleCheckAllBtn.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
            mCheckModeBottomLayout.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
            mCheckModeBottomDivider.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);

            if (mCheckMode) {
                setupCheckModeLayout(true);
            }
            mAdapter.setCheckMode(mCheckMode);
            setupCheckModeLayout(false);
        }
    }

    /**
     * In check mode the title shows the checked count, and only one of delete and read-all is
     * enabled at a time: with 0 checked, delete is off and read-all is on; with 3 checked, the
     * title reads the checked-count text with "3", delete is on and read-all is off. Outside check
     * mode the select-all state is cleared and the normal title comes back.
     */
    private void setupCheckModeLayout(boolean tilte) {
        if (mCheckMode) {
            List<String> checkedIds = new ArrayList<String>();
            checkedIds.addAll(mAdapter.getCheckedIds());
            boolean isCheckAll = mAdapter.isCheckAll();
            mTitleCheckAllBtn.setSelected(isCheckAll);
            if (checkedIds.size() == 0) {
                mTitleBar.setTitle(R.string.video_leave_message);
                mDeleteButton.setText(R.string.delete);
                mDeleteButton.setEnabled(false);
                mReadButton.setEnabled(true);
            } else {
                mTitleBar.setTitle(getString(R.string.checked_tip, String.valueOf(checkedIds.size())));
                mDeleteButton.setEnabled(true);
                mReadButton.setEnabled(false);
            }
            mTitleCheckAllBtn.setText(isCheckAll ? R.string.cancel_all : R.string.select_all);
        } else {
            if (mTitleCheckAllBtn != null) {
                mTitleCheckAllBtn.setSelected(false);
            }
            if(null != camera){
                mTitleBar.setTitle(getString(R.string.device_new_leave_message,camera.getCameraName()));
            }else{
                mTitleBar.setTitle(R.string.video_leave_message);
            }
        }
    }

    /**
     * Hides the retry and empty layouts before reloading so that neither stays on screen while the
     * refresh runs.
     */
    private void refreshButtonClicked() {
        setRefreshLayoutVisibility(false);
        setNoMessageLayoutVisibility(false);
        getLeaveMessageList(false, true);
    }

    /**
     * Accepts either a single LeaveMessageItem from the context menu or a list of ids from batch
     * delete, and passes it unchanged to the task. The positive button is labelled cancel and only
     * records a statistic; the negative button, labelled delete, starts the deletion.
     */
    private void deleteMessage(final Object obj) {
        // When this activity is hosted inside a parent activity, the dialog is built on the
        // parent.
        Activity parent = getParent() == null ? this : getParent();
        new AlertDialog.Builder(parent).setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(LeaveMessageListActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete_cancel);
                    }
                }).setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(LeaveMessageListActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete_confirm);
                        new DeleteLeaveMessageTask().execute(obj);
                    }
                }).show();
    }

    /**
     * Loads one page of messages; the only parameter is the start time, where an empty string
     * means the newest page and a formatted time means messages older than it.
     */
    public class GetLeaveMessageTask extends HikAsyncTask<String, Void, List<LeaveMessageItem>> {

        public boolean mHeaderOrFooter;
        /**
         * 100000 is the starting value, and onPostExecute calls onError only when the code has
         * been changed from it.
         */
        public int mErrorCode = 100000;
        public String mResultDes;

        public GetLeaveMessageTask(boolean headerOrFooter) {
            mHeaderOrFooter = headerOrFooter;
        }

        // If it is refreshing, show exception view
        private void showError(String des, int errorCode, int id, boolean openSessionError) {
            // The full-screen retry view is used only for a top refresh with nothing to show; in
            // every other case a toast is enough because existing items stay visible.
            if (mHeaderOrFooter && mMessageList.size() == 0) {
                mRetryView.setExceptionText(getText(id));
                setRefreshLayoutVisibility(true);
            } else {
                showToast(des, errorCode, id, openSessionError);
            }
        }

        @Override
        public List<LeaveMessageItem> doInBackground(String... params) {
            if (mHeaderOrFooter) {
                HikStat.onEvent(LeaveMessageListActivity.this, HikAction.EM_pullRefresh);
            }

            // Without a network the task returns null at once with code 99991, so the list is left
            // as it is and onError picks the network message.
            if (!NetworkUtil.isNetworkAvailable(LeaveMessageListActivity.this)) {
                mErrorCode = 99991;
                return null;
            }

            try {
                String deviceSerial = "";
                // The server query is limited to mDeviceSerial only when
                // MessageUtils.isWatchDevice or isStoryMachine accepts it; otherwise an empty
                // serial asks for messages from all devices.
                if (MessageUtils.isWatchDevice(mDeviceSerial) || MessageUtils.isStoryMachine(mDeviceSerial)) {
                    deviceSerial = mDeviceSerial;
                }
                List<LeaveMessageItem> leaveMessageList = mMessageCtrl.getLeaveMessageList(params[0], 1, 1, deviceSerial);
                // A failure to refresh the unread count is printed and ignored so that it cannot
                // discard a page that has already loaded.
                try {
                    mMessageCtrl.fetchUnreadMsgCount();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
                // An empty page is returned as a list but marked 99998, which onError uses to
                // decide between the empty layout and the no-more footer.
                if (leaveMessageList.size() == 0) {
                    mErrorCode = 99998;
                }
                return leaveMessageList;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                // 99998 from the server is treated the same as an empty page: it returns an empty
                // list instead of null, so the state is updated as for an empty result.
                if (mErrorCode == 99998) {
                    try {
                        mMessageCtrl.fetchUnreadMsgCount();
                    } catch (VideoGoNetSDKException e1) {
                        e1.printStackTrace();
                    }
                    return new ArrayList<LeaveMessageItem>();
                } else {
                    return null;
                }

            }
        }

        @Override
        public void onPostExecute(List<LeaveMessageItem> result) {
            super.onPostExecute(result);

            // The pull indicator is stopped first, whatever the outcome, so it never stays
            // spinning after an error.
            mMessageListView.onRefreshComplete();

            // If headerOrFooter refresh or load more
            if (mHeaderOrFooter) {
                // After a successful or empty top refresh, the header shows the refresh time,
                // loading more is enabled again, the no-more footer is removed and the manager's
                // old list is cleared, so the fresh first page replaces it instead of being merged
                // into it.
                if (mErrorCode == 100000
                        || mErrorCode == 99998) {
                    CharSequence date = DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date());
                    HashSet<PullToRefreshHeader> headerTransformerSet = (HashSet<PullToRefreshHeader>) (HashSet) mMessageListView.getLoadingLayoutProxy(
                            true, false).getLayouts();
                    for (PullToRefreshHeader pullToRefreshHeader : headerTransformerSet) {
                        pullToRefreshHeader.setLastRefreshTime(":" + date);
                    }
                    mMessageListView.setFooterRefreshEnabled(true);
                    mMessageListView.getRefreshableView()
                            .removeFooterView(mNoMoreView);
                    mLeaveMessageManager.clearLeaveMessageList();
                }
            }

            // On any non-null result the page goes into the manager, the adapter is pointed at
            // mMessageList again, check mode is left and the load time is stored for the
            // five-minute check in onResume.
            if (result != null) {
                mLeaveMessageManager.insertLeaveMessageList(result);
                mAdapter.setList(mMessageList);
                mCheckModeButton.setChecked(false);
                mAdapter.notifyDataSetChanged();
                mLastLoadTime = System.currentTimeMillis();
            }

            if (mMessageList.size() > 0) {
                setNoMessageLayoutVisibility(false);
            }

            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

        /**
         * Maps the error code to a reaction: 99998 toggles the end-of-list state, 99997 goes to
         * the session handler, 106002 goes to the hardware-error handler, 99991 and 99999 show
         * fixed messages, and any other code shows the service message with the session-error flag
         * passed on.
         */
        public void onError(int errorCode, String des) {
            switch (errorCode) {
                case 99998:
                    // With no items the empty layout is shown; with items, loading more is turned
                    // off and the no-more footer is attached because the server had nothing older.
                    if (mMessageList.size() == 0) {
                        setRefreshLayoutVisibility(false);
                        setNoMessageLayoutVisibility(true);
                        mMessageListView.getRefreshableView()
                                .removeFooterView(mNoMoreView);
                    } else {
                        setRefreshLayoutVisibility(false);
                        mMessageListView.setFooterRefreshEnabled(false);
                        mMessageListView.getRefreshableView()
                                .addFooterView(mNoMoreView);
                    }
                    break;

                case 99997:
                    ActivityUtils.handleSessionException(LeaveMessageListActivity.this);
                    break;

                case 99991:
                    showError(des, errorCode, R.string.leavemessage_refresh_fail_network_exception, false);
                    break;

                case 99999:
                    showError(des, errorCode, R.string.leavemessage_refresh_fail_server_exception, false);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(LeaveMessageListActivity.this);
                    break;

                default:
                    showError(des, errorCode, R.string.get_leavemessage_fail_service_exception, true);
                    break;
            }
        }
    }

    /**
     * For a page turn, a top pull or an empty list starts from the newest message; a bottom pull
     * starts from the creation time of the last item shown. Without a page turn it only puts the
     * widget into its refreshing state and leaves loading to the refresh listener set in
     * initViews.
     */
    private void getLeaveMessageList(boolean isTurnPage, boolean headerOrFooter) {
        String startTime = "";
        if (isTurnPage) {
            if (headerOrFooter || mMessageList == null || mMessageList.size() <= 0) {
                startTime = "";
            } else {
                startTime = DateTimeUtil.formatTimeToYMDHMS(mMessageList.get(mMessageList.size() - 1)
                        .getLeaveMessage().getCreateTime());
            }
            new GetLeaveMessageTask(headerOrFooter).execute(startTime);
        } else {
            mMessageListView.setRefreshing();
        }
    }

    /**
     * Marks messages read on the server: a single item when checkAll is false, or every message
     * (limited to one device by the same serial rule used when loading) when it is true.
     */
    public class CheckLeaveMessageTask extends HikAsyncTask<LeaveMessageItem, Void, Boolean> {

        public int mErrorCode = 100000;
        public String mResultDes;
        public boolean mCheckAll;
        public Dialog mWaitDialog;

        public CheckLeaveMessageTask(boolean checkAll) {
            mCheckAll = checkAll;
        }

        @Override
        public Boolean doInBackground(LeaveMessageItem... params) {
            if (!NetworkUtil.isNetworkAvailable(LeaveMessageListActivity.this)) {
                mErrorCode = 99991;
                return false;
            }

            try {
                if (mCheckAll) {
                    String deviceSerial = "";
                    if (MessageUtils.isWatchDevice(mDeviceSerial) || MessageUtils.isStoryMachine(mDeviceSerial)) {
                        deviceSerial = mDeviceSerial;
                    }
                    mMessageCtrl.setAllLeaveMessageChecked(1, deviceSerial);
                } else {
                    LeaveMessageItem item = params[0];
                    mMessageCtrl.setLeaveMessageChecked(item.getLeaveMessage().getMessageId());
                    // The local status becomes 1 only after the server call returns without an
                    // exception, so a failed request leaves the item shown as unread.
                    item.getLeaveMessage().setStatus(1); // If successful,
                }
                return true;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return false;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The wait dialog is shown only for read-all and cannot be cancelled; onPostExecute
            // dismisses it under the same checkAll condition.
            if (mCheckAll) {
                mWaitDialog = new WaitDialog(LeaveMessageListActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                mWaitDialog.setCancelable(false);
                mWaitDialog.show();
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (mCheckAll) {
                // Cancel dialog
                mWaitDialog.dismiss();
            }

            // On read-all success the manager marks all items read, system notifications and
            // stored notifier messages are cleared, the unread counter is reset and check mode is
            // left; a single success lowers the unread count by one.
            if (result) {
                if (mCheckAll) {
                    mLeaveMessageManager.checkAll();
                    CommonUtils.clearAllNotification(LeaveMessageListActivity.this);
                    mAlarmLogInfoManager.clearNotifierMessageList(2);
                    mMessageCtrl.checkAllUnReadLeaveMessage(LeaveMessageListActivity.this);
                    showToast(getText(R.string.alarm_message_check_success));
                    mCheckModeButton.setChecked(false);
                } else {
                    mMessageCtrl.decreaseUnreadLeaveMessageCount(LeaveMessageListActivity.this);
                }
                mAdapter.notifyDataSetChanged();
            }

            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

        public void onError(int errorCode, String des) {
            switch (errorCode) {
                case 99991:
                    showToast(des, errorCode, R.string.alarm_message_check_fail_network_exception);
                    break;

                case 99997:
                    ActivityUtils.handleSessionException(LeaveMessageListActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(LeaveMessageListActivity.this);
                    break;

                case 99999:
                    showToast(des, errorCode, R.string.alarm_message_check_fail);
                    break;
                default:
                    showToast(des, errorCode, R.string.alarm_message_check_fail, true);
                    break;
            }
        }

    }

    /**
     * Deletes messages on the server and returns its argument as the success marker, so
     * onPostExecute knows which local items to remove; null means the request failed.
     */
    public class DeleteLeaveMessageTask extends HikAsyncTask<Object, Void, Object> {
        public int mErrorCode = 100000;
        public String mResultDes;
        public Dialog mWaitDialog;

        private DeleteLeaveMessageTask() {
        }

        @Override
        public Object doInBackground(Object... params) {
            if (!NetworkUtil.isNetworkAvailable(LeaveMessageListActivity.this)) {
                mErrorCode = 99991;
                return null;
            }

            try {
                if (params[0] instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) params[0];
                    mMessageCtrl.deleteLeaveMessage(item.getLeaveMessage().getMessageId());
                } else if (params[0] instanceof List<?>) {
                    List<String> idList = (List<String>) params[0];
                    // An empty id list skips the server call but still returns the list, so
                    // onPostExecute treats it as a success and shows the success toast.
                    if (idList != null && idList.size() > 0) {
                        mMessageCtrl.deleteLeaveMessage(idList);
                    }
                }
                return params[0];
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(LeaveMessageListActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            mWaitDialog.dismiss();
            // Each removed item that was still unread (status 0) lowers the unread count by one,
            // so deleting two unread messages and one read one lowers it by two.
            if (result != null) {
                if (result instanceof LeaveMessageItem) {
                    LeaveMessageItem item = (LeaveMessageItem) result;
                    mLeaveMessageManager.removeLeaveMessage(item.getLeaveMessage().getMessageId());
                    if (item.getLeaveMessage().getStatus() == 0) {
                        mMessageCtrl.decreaseUnreadLeaveMessageCount(LeaveMessageListActivity.this);
                    }
                } else if (result instanceof List<?>) {
                    List<String> idList = (List<String>) result;
                    for (String messageId : idList) {
                        LeaveMessageItem item = mLeaveMessageManager.removeLeaveMessage(messageId);
                        if (item.getLeaveMessage().getStatus() == 0) {
                            mMessageCtrl.decreaseUnreadLeaveMessageCount(LeaveMessageListActivity.this);
                        }
                    }
                }
                // In all-messages mode an emptied list shows the empty layout and starts a reload,
                // which may bring in messages older than the deleted page.
                if (mDataType == 1 && mMessageList.size() == 0) {
                    setNoMessageLayoutVisibility(true);
                    refreshButtonClicked();
                }
                mAdapter.setList(mMessageList);
                mAdapter.notifyDataSetChanged();
                showToast(getText(R.string.alarm_message_del_success_txt));
                mCheckModeButton.setChecked(false);
            }

            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

        public void onError(int errorCode, String des) {
            switch (errorCode) {
                case 99991:
                    showToast(des, errorCode, R.string.alarm_message_del_fail_network_exception);
                    break;

                case 99999:
                    showToast(des, errorCode, R.string.alarm_message_del_fail_txt);
                    break;

                case 99997:
                    ActivityUtils.handleSessionException(LeaveMessageListActivity.this);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(LeaveMessageListActivity.this);
                    break;

                default:
                    showToast(des, errorCode, R.string.alarm_message_del_fail_txt, true);
                    break;
            }
        }

    }

    /**
     * The empty-state layout depends on whether any local device supports leave messages: if one
     * does, only the no-message layout is toggled; if none does and the list is empty, the main
     * layout is hidden and the no-device layout with its store button is shown instead.
     */
    private void setNoMessageLayoutVisibility(boolean hasNoMessage) {
        if (DeviceRepository.hasLeaveMessageDevice().local()) {
            if (mCheckModeButton != null)
                mCheckModeButton.setVisibility(hasNoMessage ? View.GONE : View.VISIBLE);
            mNoMessageLayout.setVisibility(hasNoMessage ? View.VISIBLE : View.GONE);
            mMainLayout.setVisibility(View.VISIBLE);
            mNoLeaveDeviceLayout.setVisibility(View.GONE);
        } else {
            if (hasNoMessage) {
                if (mCheckModeButton != null)
                    mCheckModeButton.setVisibility(View.GONE);
                mNoMessageLayout.setVisibility(View.GONE);
                mMainLayout.setVisibility(View.GONE);
                mNoLeaveDeviceLayout.setVisibility(View.VISIBLE);
            } else {
                if (mCheckModeButton != null)
                    mCheckModeButton.setVisibility(View.VISIBLE);
                mNoMessageLayout.setVisibility(View.GONE);
                mMainLayout.setVisibility(View.VISIBLE);
                mNoLeaveDeviceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The edit toggle is hidden while the retry view is shown so that check mode cannot be entered
     * with no list on screen.
     */
    private void setRefreshLayoutVisibility(boolean bVisibility) {
        if (mCheckModeButton != null)
            mCheckModeButton.setVisibility(bVisibility ? View.GONE : View.VISIBLE);
        mRetryView.setVisibility(bVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With items already in the adapter, any leftover retry or empty layout from an earlier
        // failure is cleared.
        if (mAdapter.getCount() > 0) {
            setRefreshLayoutVisibility(false);
            setNoMessageLayoutVisibility(false);
        }

        // In device mode, each resume pulls in pushes that arrived while the screen was in the
        // background.
        if (mDataType == 2) {
            getPushLeaveMessageList();
        }
        // All-messages mode reloads at most once every five minutes (1000 * 60 * 5 = 300000 ms); a
        // resume four minutes after a load keeps the current list.
        if (mDataType == 1 && System.currentTimeMillis() - mLastLoadTime >= 1000 * 60 * 5) {
            refreshButtonClicked();
        }

        // Returning from a detail screen, the adapter is pointed at mMessageList again and the
        // title is restored, because the detail screen may have read or deleted messages.
        if (mRequestCode == REQUEST_CODE_LEAVE) {
            mAdapter.setList(mMessageList);
            setupCheckModeLayout(false);
        }

        mAdapter.notifyDataSetChanged();
        mRequestCode = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mReceiver);
    }

    /**
     * Item id 2 deletes the long-pressed message after confirmation; item id 3 enters check mode
     * by checking the title toggle, which runs the same listener as a tap on it.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        LeaveMessageItem leaveMessageItem = (LeaveMessageItem) mAdapter.getItem(mMenuPosition);

        switch (item.getItemId()) {
        case 2:
            deleteMessage(leaveMessageItem);
            break;
        case 3:
            mCheckModeButton.setChecked(true);
            break;
        default:
            break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * New push items are inserted at the front of the list and are not compared with the items
     * already there.
     */
    private void getPushLeaveMessageList() {
        mMessageList.addAll(0, LeaveMessageManager.getLeaveMessageListFromPushList(getString(
                R.string.push_event_message), mAlarmLogInfoManager.getPushListFromNotifierByCamera(this,
                mDeviceSerial, mChannelNo, 2)));
        mAdapter.setList(mMessageList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Collects every message with the same serial and channel, setting each one's item status to 8
     * on the shared item itself. Each match is inserted at index 0, so the result is in reverse
     * list order: matches at positions 1 and 4 come out as [item 4, item 1].
     */
    private ArrayList<LeaveMessageItem> getSelectedLeaveMessagelist(String deviceSerial, int channelNo) {
        ArrayList<LeaveMessageItem> msgList = new ArrayList<LeaveMessageItem>();
        for (int i = 0; i < mMessageList.size(); i++) {
            LeaveMessageItem item = mMessageList.get(i);
            if (TextUtils.equals(item.getLeaveMessage().getDeviceSerial(),
                    deviceSerial) && item.getChannelNo() == channelNo) {
                item.setItemStatus(8);
                msgList.add(0, item);
            }

        }
        return msgList;
    }

    /**
     * Removes only the first item with a matching id and refreshes the adapter even when nothing
     * matched.
     */
    private void removeDeletedMessage(String messageId) {
        for (int i = 0; i < mMessageList.size(); i++) {
            if (TextUtils.equals(messageId, mMessageList.get(i).getLeaveMessage().getMessageId())) {
                mMessageList.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the first matching item's status to 1, the same value the check task uses after a
     * successful mark-read, so the row shows as read.
     */
    private void setMessageRead(String messageId) {
        for (int i = 0; i < mMessageList.size(); i++) {
            LeaveMessageItem item = mMessageList.get(i);
            if (TextUtils.equals(messageId, item.getLeaveMessage().getMessageId())) {
                item.getLeaveMessage().setStatus(1);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
