/*
 * Runs the alarm-message screen: it loads alarm entries through its presenter, lists them under a
 * header of notice icons and looping tips, and lets the user filter, open, delete or mark entries
 * read. getAlarmMessageList asks the presenter for a plain page keyed by the last entry's start
 * time, or for a search page keyed by row offset when filter selections exist. Results come back
 * through the View callbacks into refreshData. The title-bar edit toggle enters check mode, whose
 * bottom bar runs the delete and read actions. Filter selections, mCheckMode and mLastLoadTime
 * decide whether the header, the notice tip and a reload on resume appear.
 */
package com.videogo.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.xrouter.XRouter;
import com.velrenix.appkillermanager.managers.DevicesManager;
import com.velrenix.appkillermanager.managers.KillerManager;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.alarm.AlarmType;
import com.videogo.alarm.MessageCacheManager;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.NoticeInfoManager;
import com.videogo.constant.Config;
import com.videogo.constant.Constant;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.eventbus.pushuievent.UdapteAlarmMessageEvent;
import com.videogo.eventbus.videogoevent.ClearFiterMessageEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.detail.MessageImageActivity;
import com.videogo.message.detail.SearchInfo;
import com.videogo.message.event.ShowMaintabContorlBarEvent;
import com.videogo.message.filter.MessageFilterActivity;
import com.videogo.message.http.bean.LoopMessage;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.message.http.data.MyAlarmMessageRepository;
import com.videogo.message.messagehead.HeadIconAdapter;
import com.videogo.message.messagehead.MessageLooperView;
import com.videogo.message.messagehead.NewHeadViewHolder;
import com.videogo.message.notice.NoticeCenterActivity;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.reactnative.middleware.YSRNDeviceAccessConfig;
import com.videogo.reactnative.navigator.RNDeviceNavigator;
import com.videogo.reactnative.navigator.RNDevicePhoneNavigator;
import com.videogo.reactnative.navigator.RNDeviceWatchNavigator;
import com.videogo.reactnative.navigator.RNMessageNavigator;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView;
import com.videogo.xrouter.navigator.CateEyeNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Registered as a router destination. The activity either runs alone or is hosted inside a parent
 * tab activity, and several methods branch on getParent() for that reason.
 */
@Route(path = "/message/MessageActivity", extras = 0b0101)
public class MessageActivity extends BaseActivity<MessageActivityContract.Presenter> implements MessageActivityContract.View {

    /**
     * Holds what one header row shows: a category supplying the fallback icon and title, an unread
     * count, and the newest title, content, time and image URL. Any of these may be null, as in
     * initData. See refreshMessage for how -1, 0 and counts above 99 are displayed.
     */
    public class MessageInfo {
        public MessageCategory category;
        public int unreadCount;
        public String newlyTitle;
        public String newlyContent;
        public Calendar newlyTime;
        public String imageUrl;

        public MessageInfo(MessageCategory category, int unreadCount,
                           String newlyTitle, String newlyContent,
                           Calendar newlyTime, String imageUrl) {
            this.category = category;
            this.unreadCount = unreadCount;
            this.newlyTitle = newlyTitle;
            this.newlyContent = newlyContent;
            this.newlyTime = newlyTime;
            this.imageUrl = imageUrl;
        }

        public String getDisplayContent() {
            return newlyContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Only one category exists. Each constant pairs an icon drawable with a title string, and
     * refreshMessage falls back to them when a row has no image URL or no title.
     */
    public enum MessageCategory {
        UNREAD_MESSAGE(R.drawable.list_icon_notice_2x, R.string.notice_title);

        public int iconResId;
        public int titleResId;

        MessageCategory(int iconResId, int titleResId) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }

    /**
     * Row views for a header notice entry; getMessageHolder assigns every view field by
     * findViewById after construction.
     */
    public class ViewHolderMessage {
        public View contentView;
        public ImageView icon;
        public TextView title;
        public TextView content;
        public TextView unread;
        public View notice;

        public ViewHolderMessage(View contentView) {
            this.contentView = contentView;
            ButterKnife.bind(this, contentView);
        }
    }

    public static final String SCHEME = "package";
    public static final String TAG = MessageActivity.class.getName();
    /**
     * Request codes told apart in onActivityResult: a single-detail return closes this screen, a
     * multi-detail return may replace the list, and a filter return replaces the filter
     * selections.
     */
    public static final int REQUEST_CODE_SINGLE_DETAIL = 1;
    public static final int REQUEST_CODE_MULTI_DETAIL = 2;
    public static final int REQUEST_CODE_FITER = 3;
    public TitleBar mTitleBar;
    public Button mTitleFilterBtn;
    public Button mTitleBackBtn;
    public Button mTitleCheckAllBtn;
    public CheckTextButton mTitleEditBtn;
    public PullToRefreshPinnedSectionListView mMessageListView;
    public ViewGroup mNoHumanMessageLayout;
    public ViewGroup mCheckModeBottomLayout;
    public View mCheckModeBottomDivider;
    public TextView mDeleteButton;
    public TextView mReadButton;
    public LinearLayout mNoMessageLayout;
    public TextView mEmpertyTip;
    public TextView mHumanDetectionTip;
    public ImageView mEmpertyImage;
    public View mMessageNotOpenLly;
    public TextView mNoticeTip;
    public View mNoticeRightArrow;
    public View mNoticeClose;
    public TextView mOpenHumanMessage;
    /**
     * Header added to the list; refreshHeadNotice detaches and re-attaches it, and
     * showOldEmptyView checks whether it is attached before sizing the empty layout.
     */
    public View mHeadView;
    // 未读公告
    public ViewHolderMessage mUnreadMessgaeHolder;
    /**
     * Created in initData with an unread count of 0 and no title, content, time or image.
     */
    public MessageInfo mUnreadMessage;
    /**
     * While true, the edit toggle stays disabled and isBackConsumed routes back presses to the
     * filter button; onActivityResult resets it to false once a filter result arrives.
     */
    public boolean isChooseMode = false;
    /**
     * 显示的列表
     */
    public List<AlarmLogInfoEx> mMessageList = new ArrayList<AlarmLogInfoEx>();
    // 1-报警消息
    public int mDataType = 1;
    public MessageListAdapter mAdapter;
    public AlarmLogInfoManager mAlarmLogInfoManager;
    public MessageCtrl mMessageCtrl;
    /**
     * Row position recorded by the last long-click, read by onContextItemSelected to find the
     * entry a menu action applies to.
     */
    public int mMenuPosition;
    /**
     * Wall-clock milliseconds of the last load that left rows in the adapter. Zero, as set by the
     * message events, makes the next onResume reload, because any current time minus zero exceeds
     * the five-minute gap.
     */
    public long mLastLoadTime;
    /**
     * True while the list shows checkboxes; changed through setCheckMode, which the edit toggle's
     * listener calls.
     */
    public boolean mCheckMode;
    public View mNoMoreView;
    /**
     * Filter selections from the filter screen. Any non-empty one turns loads into searches and
     * hides the header and notice tip. Only the first day and the first tag's code become search
     * keys, while every tag's type goes into a comma list.
     */
    public List<AlarmTagInfo> mSelectedAlarmTagInfos;
    public List<DeviceCameraPair> mSelectedDeviceCameras;
    public ArrayList<String> mSelectedDays;
    public View adsFrameLayout;
    public View mMainPage;

    public NewHeadViewHolder newHeadViewHolder;
    /**
     * Shown with the retry view when a first-page load fails with no rows; clicking it repeats the
     * full refresh.
     */
    public View.OnClickListener retryClickListerner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            HikStat.onEvent(MessageActivity.this, HikAction.EM_failRefresh);
            dismissLoadingRetryView();
            refreshButtonClicked();
        }
    };
    public boolean autoRefreshing = false;

    /**
     * Set only when hosted by the main tab activity; other instances register with ActivityStack
     * in onCreate instead.
     */
    public static MessageActivity instance = null;

    /**
     * Latest icon counts from the presenter or the cache. Null keeps the header detached, and a
     * non-empty list makes showAdsFragment prefer the plain empty view over ads.
     */
    public List<NotifyCount> notifyCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A standalone screen, or one hosted by something other than the main tab, registers as a
        // single activity in the stack. The short-circuit keeps isParentIsMaintabActivity from
        // running with a null parent.
        if (getParent() == null || !isParentIsMaintabActivity()) {
            ActivityStack.getInstance().addSingleActivity(MessageActivity.class.getName(), this);
        } else {
            if (isParentIsMaintabActivity()) {
                instance = this;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_page);
        // Clears three lists held by the shared alarm log manager before any view reads from it.
        AlarmLogInfoManager.getInstance().clearAlarmListFromNotifier();
        AlarmLogInfoManager.getInstance().clearDeviceOfflineAlarmList();
        AlarmLogInfoManager.getInstance().clearAllOutsideAlarmList();
        // Order matters here. initTitleBar creates mTitleFilterBtn, which initData may mark
        // selected. initData creates mAdapter, which initViews sets on the list and setListner
        // attaches listeners to. The presenter is set last, but before onResume calls it.
        findViews();

        initTitleBar();

        initData();
        initViews();
        setListner();

        setPresenter(new MessageActivityPresenter(this, this));
        // Registered for the two message events handled below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UdapteAlarmMessageEvent event) {
        // Outside check mode, zeroing mLastLoadTime makes the next onResume reload the list; in
        // check mode the event is ignored.
        if (!mCheckMode) {
            mLastLoadTime = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClearFiterMessageEvent event) {
        // Outside check mode, drops every filter selection and forces a reload on the next
        // onResume.
        if (!mCheckMode) {
            clearChooseParama();
            mLastLoadTime = 0;
        }
    }

    /**
     * 设置按钮及列表监听器
     */
    private void setListner() {
        // One listener dispatching on view id for the bottom bar and the human-detection link.
        // Both bar buttons read the adapter's checked ids, and an empty list means the action
        // applies to all entries, matching the labels setupCheckModeLayout shows.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.del_button) {
                    HikStat.onEvent(MessageActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete);
                    // An empty id list leads deleteMessage to ask about deleting everything and
                    // then call the presenter's delete-all.
                    deleteMessage(mAdapter.getCheckedIds());
                } else if (id == R.id.read_button) {
                    HikStat.onEvent(17046);
                    if (mAdapter.getCheckedIds().size() > 0) {
                        getPresenter().setReadsAlarms(mAdapter.getCheckedIds());
                    } else {
                        // Nothing checked, so every alarm is marked read behind a blocking wait
                        // dialog.
                        new CheckAlarmInfoTask(true).execute();
                    }
                } else if (id == R.id.open_human_message) {
                    WebUtil.openHumanDetectionIntrduce(MessageActivity.this);
                }
            }


        };
        mDeleteButton.setOnClickListener(clickListener);
        mReadButton.setOnClickListener(clickListener);

        mAdapter.setOnClickListener(new MessageListAdapter.OnClickListener() {
            @Override
            public void onItemClick(BaseAdapter parent, View view, int position) {
                HikStat.onEvent(17108);
                // Looks up the device locally; d may be null, and each branch below checks it
                // before use.
                AlarmLogInfoEx alarmInfo = (AlarmLogInfoEx) parent.getItem(position);
                DeviceInfo d = DeviceRepository.getDevice(alarmInfo.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();

                if (alarmInfo.getEnumAlarmType() == AlarmType.BABY_CRY_ALARM) {
                    HikStat.onEvent(17116);
                }
                // The row is marked read in the background whichever screen opens next.
                new CheckAlarmInfoTask(false).execute(alarmInfo);
                // Dispatch order decides the target. A configured detail page for this message
                // wins, then the air-detector page for T50 alarms on that device category, then
                // the phone-sensor page for out-of-zone alarms, then the watch pages, and
                // otherwise the image detail screen.
                YSRNModulePakageInfo info = YSRNDeviceAccessConfig.messageDetailPageViewController(alarmInfo.getAlarmMessage());
                if (info != null) {
                    RNMessageNavigator.openMsgDetailPage(MessageActivity.this, info, alarmInfo.getAlarmMessage());
                } else if (alarmInfo.getEnumAlarmType().isT50() && d != null && d.getYsDeviceCategory() == YSDeviceCategory.AirDetector) {
                    RNDeviceNavigator.startRnDeviceAirDetector(MessageActivity.this, alarmInfo.getAlarmMessage().getDeviceSerial());
                } else if (alarmInfo.getEnumAlarmType() == AlarmType.OUT_DETECTION_ZONE_AREA) {
                    RNDevicePhoneNavigator.startRNPhoneSensor(MessageActivity.this, alarmInfo.getAlarmMessage().getDeviceSerial(), d == null ? "" : d.getName());
                } else if (d != null && d.getYsDeviceCategory() == YSDeviceCategory.Watch) {
                    // 手表的特殊处理
                    if (alarmInfo.getEnumAlarmType() == AlarmType.WATCH_LOW_BATTERY) {
                        XRouter.getRouter().create(CateEyeNavigator.class)
                                .toCateBatteryManagerActivity(d.getDeviceSerial());
                    } else {
                        RNDeviceWatchNavigator.startRnDeviceWatchDetailPage(MessageActivity.this, d, d.getCamera(1));
                    }
                } else {
                    HikStat.onEvent(MessageActivity.this, HikAction.EM_picClick);
                    Intent it = new Intent(MessageActivity.this, MessageImageActivity.class);
                    it.putExtra("com.oblatix.smart.EXTRA_ALARM_INFO", Parcels.wrap(alarmInfo));
                    it.putExtra("com.oblatix.smart.EXTRA_FLAG", mDataType);
                    // With filters active, the detail screen gets the same search keys that
                    // getAlarmMessageList builds: the first day, the first tag's code and every
                    // tag's type. For example, tag types 1 and 3 become the extension "1,3" once
                    // the trailing comma is removed.
                    if (isChooseParamaAvailible()) {
                        SearchInfo searchInfo = new SearchInfo();
                        searchInfo.deviceSerialInfo = getSearchSeriInfo(mSelectedDeviceCameras);
                        if (mSelectedDays != null && mSelectedDays.size() > 0) {
                            searchInfo.alarmDayTime = mSelectedDays.get(0);
                        }
                        if (mSelectedAlarmTagInfos != null && mSelectedAlarmTagInfos.size() > 0) {
                            searchInfo.tagCode = mSelectedAlarmTagInfos.get(0).getTagCode();
                            StringBuilder builder = new StringBuilder();
                            if (mSelectedAlarmTagInfos != null && mSelectedAlarmTagInfos.size() > 0) {
                                for (AlarmTagInfo info2 : mSelectedAlarmTagInfos) {
                                    builder.append(info2.getType());
                                    builder.append(",");
                                }
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            searchInfo.extension = builder.toString();
                        }
                        it.putExtra("com.oblatix.smart.MESSAGE_SEARCH_INFO", Parcels.wrap(searchInfo));
                    }
                    // For data types other than 1 the detail screen also gets the whole shown
                    // list, and onActivityResult may later replace mMessageList with an edited
                    // copy of it.
                    if (mDataType != 1) {
                        it.putExtra("com.oblatix.smart.EXTRA_ALARM_LIST", Parcels.wrap(mMessageList));
                    }
                    // Goes through the overridden startActivityForResult, so a hosted screen
                    // starts the detail from its parent.
                    startActivityForResult(it, REQUEST_CODE_MULTI_DETAIL);
                }
            }

            @Override
            public void onItemLongClick(BaseAdapter parent, View view, int position) {
                // Only records the position; onContextItemSelected uses it when a menu item is
                // chosen.
                mMenuPosition = position;
            }

            @Override
            public void onCheckClick(BaseAdapter parent, View v, int position, boolean isChecked) {
                // Recounts the checked rows to update the title count and the bottom buttons.
                setupCheckModeLayout(false);
            }

            @Override
            public void onMaxChecked(BaseAdapter parent) {
                showToast(R.string.message_edit_max_count_tip);
            }

        });

        mOpenHumanMessage.setOnClickListener(clickListener);
    }

    /**
     * Builds the comma-separated device key list for searches, with each pair written as
     * serial_channel and channel 0 when the pair has no camera. For example, pairs (A, camera
     * channel 1) and (B, no camera) give "A_1,B_0". Null or empty input gives an empty string.
     */
    private String getSearchSeriInfo(List<DeviceCameraPair> selectedDeviceCameras) {
        StringBuilder builder = new StringBuilder();
        if (selectedDeviceCameras != null && selectedDeviceCameras.size() > 0) {
            for (int i = 0; i < selectedDeviceCameras.size(); i++) {
                if (selectedDeviceCameras.get(i).getDevice() != null) {
                    builder.append(selectedDeviceCameras.get(i).getDevice().getDeviceSerial());
                    if (selectedDeviceCameras.get(i).getCamera() != null) {
                        builder.append("_");
                        builder.append(selectedDeviceCameras.get(i).getCamera().getChannelNo());
                    } else {
                        builder.append("_0");
                    }
                }
                if (selectedDeviceCameras.size() - 1 > i) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    // 删除选中或全部消息
    private void deleteMessage(final List<String> ids) {
        // The dialog is built on the parent activity when hosted. A null or non-empty id list gets
        // the selected-items prompt. Only an empty, non-null list gets the delete-all prompt and,
        // on confirm, the presenter's deleteAllAlarm instead of DeleteAlarmMessageTask.
        Activity activity = getParent() == null ? this : getParent();
        String deleteAllTip = getString(R.string.delete_all_tip);
        String deleteSelectedTip = getString(R.string.delete_selected_tip);
        String message = (ids == null || ids.size() > 0) ? deleteSelectedTip : deleteAllTip;
        EZDialog.Builder builder = new EZDialog.Builder(activity).setMessage(message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(MessageActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete_cancel);
                    }
                }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(MessageActivity.this, HikAction.ACTION_MESSAGE_BATCH_delete_confirm);
                        if (ids != null && ids.size() <= 0) {
                            //全部删除
                            getPresenter().deleteAllAlarm();
                        } else {
                            new DeleteAlarmMessageTask().execute(ids);
                        }
                    }
                });

        builder.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // With no rows, or no entry at the long-clicked position, the menu action is consumed
        // without effect.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return true;
        }
        AlarmLogInfoEx alarmInfo = (AlarmLogInfoEx) mAdapter.getItem(mMenuPosition);
        if (alarmInfo == null) {
            return true;
        }
        int itemId = item.getItemId();
        // Item 2 deletes the long-clicked entry after confirmation. Item 3 turns on the edit
        // toggle, whose listener enters check mode.
        if (itemId == 2) {
            HikStat.onEvent(this, HikAction.EM_delete);
            List<String> ids = new ArrayList<>();
            ids.add(alarmInfo.getAlarmMessage().getAlarmId());
            deleteMessage(ids);
        } else if (itemId == 3) {
            mTitleEditBtn.setChecked(true);
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Full first-page reload. Title buttons stay disabled until a result callback calls
     * enableTitleButton, and getAlarmMessageList(false, true) shows the loading view and requests
     * page one.
     */
    private void refreshButtonClicked() {
        disableTitleButton();
        dismissLoadingRetryView();
        showEmpertyView(false);
        mMessageListView.setRefreshing();
        getAlarmMessageList(false, true);
    }

    private void disableTitleButton() {
        mTitleFilterBtn.setEnabled(false);
        mTitleEditBtn.setEnabled(false);
    }

    /**
     * 删除报警消息
     */
    public class DeleteAlarmMessageTask extends HikAsyncTask<Object, Void, Object> {
        /**
         * Blocking, non-cancelable dialog shown for the whole delete and dismissed in
         * onPostExecute.
         */
        public Dialog mWaitDialog;
        // 错误类型
        public int mErrorCode = 100000;
        // 错误信息
        public String mResultDes;

        private DeleteAlarmMessageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(MessageActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        public Object doInBackground(Object... params) {
            // Returns the id list on success and null on failure. mErrorCode is set to 99991 when
            // no network is available, or to the exception's code on a server failure; otherwise
            // it keeps the 100000 value that onPostExecute treats as no error.
            if (!NetworkUtil.isNetworkAvailable(MessageActivity.this)) {
                mErrorCode = 99991;
                return null;
            }

            try {
                List<String> list = (List<String>) params[0];
                // An empty list skips the remote call yet still returns as success.
                if (list.size() > 0) {
                    MyAlarmMessageRepository.deleteAlarmMessage(list).remote();
                }
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return null;
            }

            return params[0];
        }

        @Override
        public void onPostExecute(Object alarmId) {
            super.onPostExecute(alarmId);
            mWaitDialog.dismiss();
            // Non-null means the server delete went through, so local state is updated to match.
            if (alarmId != null) {
                if (alarmId instanceof List<?>) {
                    // Each id is removed from the shared manager. When the manager held an entry,
                    // that entry is removed again by object after its id is blanked. The unread
                    // counter drops by one for an unread entry, and also when no entry was found
                    // for the id.
                    for (String id : (List<String>) alarmId) {
                        AlarmLogInfoEx info = mAlarmLogInfoManager.deleteAlarmLogList(id);
                        if (info != null) {
                            info.getAlarmMessage().setAlarmId("");
                            mAlarmLogInfoManager.deleteAlarmLogList(info);
                        }
                        if (info == null || info.getAlarmMessage().getIsCheck() == 0) {
                            mMessageCtrl.decreaseUnreadCameraMessageCount();
                        }
                    }
                }
                if (mMessageList.size() == 0) {
                    showEmpertyView(true);
                }

                // 直接刷新列表
                refreshButtonClicked();
                // After the reload is requested, the adapter and check-mode title are updated from
                // the current list. Turning the edit toggle off then leaves check mode.
                mAdapter.setList(mMessageList);
                setupCheckModeLayout(false);
                mAdapter.notifyDataSetChanged();
                showToast(getText(R.string.alarm_message_del_success_txt));
                mTitleEditBtn.setChecked(false);
            }

            // Any recorded failure code is reported through onError after the dialog has closed.
            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }

        /**
         * Maps codes to responses: 99991 shows the network failure text, 99997 hands off to
         * session handling and 106002 to hardware-error handling. 99999 and all other codes toast
         * the delete-failure text, and the default case also passes true to showToast.
         */
        public void onError(int errorCode, String resultDes) {
            switch (errorCode) {
                case 99991:
                    showToast(resultDes, errorCode, R.string.alarm_message_del_fail_network_exception);
                    break;
                case 99997:
                    ActivityUtils.handleSessionException(MessageActivity.this);
                    break;
                case 99999:
                    showToast(resultDes, errorCode, R.string.alarm_message_del_fail_txt);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(MessageActivity.this);
                    break;
                default:
                    showToast(resultDes, errorCode, R.string.alarm_message_del_fail_txt, true);
                    break;
            }
        }

    }

    /**
     * 标记报警消息为已读
     */
    public class CheckAlarmInfoTask extends HikAsyncTask<AlarmLogInfoEx, Void, Boolean> {
        /**
         * Created and shown only when marking all entries.
         */
        public Dialog mWaitDialog;
        // 错误类型
        public int mErrorCode = 100000;
        // 错误信息
        public String mResultDes;
        // 为true时标记全部为已读
        public boolean mCheckAll;
        /**
         * Set in doInBackground for a single entry, and read in onPostExecute to drop that entry
         * from the notifier list.
         */
        public AlarmLogInfoEx info;
        /**
         * Read state captured before the entry is set to read, so onPostExecute lowers the unread
         * counter once, and only for an entry that was unread.
         */
        private boolean mWasUnread;

        public CheckAlarmInfoTask(boolean checkAll) {
            mCheckAll = checkAll;
        }

        /**
         * Same code mapping as DeleteAlarmMessageTask.onError, using the mark-read failure texts.
         */
        public void onError(int errorCode, String resultDes) {
            switch (errorCode) {
                case 99991:
                    showToast(resultDes, errorCode, R.string.alarm_message_check_fail_network_exception);
                    break;
                case 99997:
                    ActivityUtils.handleSessionException(MessageActivity.this);
                    break;
                case 99999:
                    showToast(resultDes, errorCode, R.string.alarm_message_check_fail);
                    break;
                case 106002:
                    ActivityUtils.handleHardwareError(MessageActivity.this);
                    break;
                default:
                    showToast(resultDes, errorCode, R.string.alarm_message_check_fail, true);
                    break;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            if (mCheckAll) {
                mWaitDialog = new WaitDialog(MessageActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                mWaitDialog.setCancelable(false);
                mWaitDialog.show();
            }
        }

        @Override
        public Boolean doInBackground(AlarmLogInfoEx... params) {
            if (!NetworkUtil.isNetworkAvailable(MessageActivity.this)) {
                mErrorCode = 99991;
                return false;
            }

            try {
                // Check-all marks everything read on the server. A single entry without an alarm
                // id is marked through MessageCtrl by serial, channel, type and formatted start
                // time; one with an id is marked on the server.
                if (mCheckAll) {
                    MyAlarmMessageRepository.setAllAlarmMessageRead().remote();
                } else {
                    info = params[0];
                    if (TextUtils.isEmpty(info.getAlarmMessage().getAlarmId())) {
                        mMessageCtrl.setAlarmInfoChecked(info.getAlarmMessage().getDeviceSerial(),
                                info.getAlarmMessage().getChannelNo(), info.getAlarmMessage().getAlarmType(),
                                DateTimeUtil.formatTimeToYMDHMS(info.getAlarmMessage().getAlarmStartTime()));
                    } else {
                        MyAlarmMessageRepository.setAlarmMessageRead(info.getAlarmMessage().getAlarmId()).remote();
                    }
                    mWasUnread = info.getAlarmMessage().getIsCheck() == 0;
                    info.getAlarmMessage().setIsCheck(1);
                }
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                return false;
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Dismissed before the result is examined, so a failed check-all also closes the
            // dialog.
            if (mCheckAll) {
                mWaitDialog.dismiss();
            }

            if (result) {
                // Marking all also clears notifications, the type-1 notifier list and the unread
                // camera count, then leaves check mode through the edit toggle.
                if (mCheckAll) {
                    mAlarmLogInfoManager.checkAllAlarmLogInfoList();
                    CommonUtils.clearAllNotification(MessageActivity.this);
                    mAlarmLogInfoManager.clearNotifierMessageList(1);
                    mMessageCtrl.checkAllUnReadCameraMessage(MessageActivity.this);
                    showToast(getText(R.string.alarm_message_check_success));
                    mTitleEditBtn.setChecked(false);
                } else {
                    // A single read alarm leaves the notifier list and, if it was unread, lowers
                    // the unread counter by one.
                    mAlarmLogInfoManager.getAlarmLogInfoFromNotifier().remove(info);
                    if (mWasUnread) {
                        mMessageCtrl.decreaseUnreadCameraMessageCount();
                    }

                }
                mAdapter.notifyDataSetChanged();
            }
            // Title buttons are re-enabled whether or not the call succeeded.
            enableTitleButton();
            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }
        }
    }

    /**
     * Assigns every row view by id after construction, and sets contentView again to the same
     * view.
     */
    private ViewHolderMessage getMessageHolder(View view) {
        ViewHolderMessage holder = new ViewHolderMessage(view);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.content = (TextView) view.findViewById(R.id.content);
        holder.unread = (TextView) view.findViewById(R.id.unread_number);
        holder.notice = view.findViewById(R.id.notice);
        holder.contentView = view;
        return holder;
    }

    /**
     * Fills a header row from a MessageInfo. The category icon is set only when there is no image
     * URL, and the title falls back to the category title. For example, 150 unread shows "99+" at
     * 10sp, 5 shows "5" at 12sp, 0 hides the badge, and -1 hides the badge and shows the notice
     * dot instead.
     */
    public void refreshMessage(ViewHolderMessage holder, MessageInfo info) {
        if (TextUtils.isEmpty(info.getImageUrl())) {
            holder.icon.setImageResource(info.category.getIconResId());
        }
        if (TextUtils.isEmpty(info.newlyTitle)) {
            holder.title.setText(info.category.getTitleResId());
        } else {
            holder.title.setText(info.newlyTitle);
        }
        if (TextUtils.isEmpty(info.getDisplayContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(info.getDisplayContent());
        }
        holder.unread.setVisibility(info.unreadCount > 0 ? View.VISIBLE : View.GONE);
        if (info.unreadCount > 99) {
            holder.unread.setText("99+");
            holder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            holder.unread.setText(String.valueOf(info.unreadCount));
            holder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // -1 表示只显示提示点
        holder.notice.setVisibility(info.unreadCount == -1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the title bar controls: an edit toggle whose state drives setCheckMode, a filter
     * button, and a select-all button hidden until check mode. A back button is added only when
     * the screen is not inside the main tab.
     */
    private void initTitleBar() {
        mTitleBar.setTitle(R.string.message);
        /* 编辑按钮 */
        mTitleEditBtn = mTitleBar.addRightCheckedText(getText(R.string.edit_txt), getText(R.string.cancel),
                new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            HikStat.onEvent(MessageActivity.this, HikAction.ACTION_MESSAGE_EDIT);
                            HikStat.onEvent(17038);
                        }
                        setCheckMode(isChecked);
                    }
                });

        /* 筛选按钮 */
        mTitleFilterBtn = mTitleBar.addRightTextButton(getText(R.string.siftings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HikStat.onEvent(17037);
                // Opens the filter screen with the current selections, and the result returns to
                // onActivityResult under REQUEST_CODE_FITER. The slide transition is applied to
                // the parent when one exists.
                MessageFilterActivity.luncahActivityForResult(MessageActivity.this, mSelectedAlarmTagInfos, mSelectedDeviceCameras, mSelectedDays, REQUEST_CODE_FITER);
                if (getParent() != null) {
                    getParent().overridePendingTransition(R.anim.slide_in_top, R.anim.alpha_fake_fade);
                } else {
                    overridePendingTransition(R.anim.slide_in_top, R.anim.alpha_fake_fade);
                }
            }
        });
        // 全选按钮
        mTitleCheckAllBtn = mTitleBar.addLeftTextButton(getString(R.string.select_all), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the button's own selected state, then checks or unchecks every row. The
                // label afterwards follows the adapter's isCheckAll result rather than the button
                // state.
                mTitleCheckAllBtn.setSelected(!mTitleCheckAllBtn.isSelected());
                boolean selected = mTitleCheckAllBtn.isSelected();
                if (selected) {
                    HikStat.onEvent(17045);
                }
                if (selected) {
                    mAdapter.checkAll();
                } else {
                    mAdapter.uncheckAll();
                }

                mTitleCheckAllBtn.setText(mAdapter.isCheckAll() ? R.string.cancel_all : R.string.select_all);
                setupCheckModeLayout(false);
            }
        });
        mTitleCheckAllBtn.setText(R.string.select_all);
        mTitleCheckAllBtn.setVisibility(View.GONE);
        if (getParent() == null || !isParentIsMaintabActivity()) {
            mTitleBackBtn = mTitleBar.addBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MessageActivity.this.onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Compares the parent's class name with the main tab activity's name. Callers must ensure
     * getParent() is non-null, as the short-circuits in onCreate and initTitleBar do.
     */
    private boolean isParentIsMaintabActivity() {
        return "com.videogo.main.MainTabActivity".equals(getParent().getClass().getName());
    }

    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mMessageListView = (PullToRefreshPinnedSectionListView) findViewById(R.id.message_list);
        mNoMessageLayout = (LinearLayout) findViewById(R.id.no_message_layout);
        mNoHumanMessageLayout = (ViewGroup) findViewById(R.id.no_human_message_layout);
        mHumanDetectionTip = (TextView) findViewById(R.id.human_detection_tip);
        mEmpertyTip = (TextView) findViewById(R.id.emperty_tip);
        mEmpertyImage = (ImageView) findViewById(R.id.emperty_image);
        mOpenHumanMessage = (TextView) findViewById(R.id.open_human_message);
        mCheckModeBottomLayout = (ViewGroup) findViewById(R.id.check_mode_bottom);
        mCheckModeBottomDivider = findViewById(R.id.check_mode_bottom_divider);
        mDeleteButton = (TextView) findViewById(R.id.del_button);
        mReadButton = (TextView) findViewById(R.id.read_button);
        // Returning true consumes every touch on the empty layout, so touches do not reach the
        // views beneath it.
        mNoMessageLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    private void initData() {
        KillerManager.init(LocalInfo.getInstance().getContext());
        mUnreadMessage = new MessageInfo(MessageCategory.UNREAD_MESSAGE, 0, null, null, null, null);
        mAlarmLogInfoManager = AlarmLogInfoManager.getInstance();
        mMessageCtrl = MessageCtrl.getInstance();
        // The shown list is the one the shared alarm log manager returns; the adapter and the
        // later clears and inserts all work on it.
        mMessageList = mAlarmLogInfoManager.getAlarmLogList();

        mHeadView = getHeadView();

        // The header is added before initViews sets the adapter on the list.
        mMessageListView.getRefreshableView().addHeaderView(mHeadView);
        mAdapter = new MessageListAdapter(this, mMessageList);
        mAdapter.setNoMenu(mDataType != 1);
        // A device id extra preselects that device and channel as a filter, with channel 1 when
        // absent, and marks the filter button, so the first load becomes a search. A device not
        // found locally leaves the filters empty.
        String deviceId = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        int channelNo = getIntent().getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", 1);
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceInfo d = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
            if (d != null) {
                mSelectedDeviceCameras = new ArrayList<>();
                DeviceCameraPair pair = new DeviceCameraPair(d, d.getCamera(channelNo));
                mSelectedDeviceCameras.add(pair);

                mTitleFilterBtn.setSelected(true);
            }
        }

        try {
            // When opened with alarm info attached, a push click log is reported; any failure
            // while unwrapping or reporting is only logged.
            AlarmLogInfoEx info = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_INFO"));
            if (info != null) {
                MessageUtils.reportPushClickLog(getIntent(), info);
            }
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage());
        }
    }


    /**
     * Builds the header that is actually placed on the list: a looping tip strip and a four-column
     * icon grid. Both are recorded in newHeadViewHolder for the scroll listener, onGetLoopMessage
     * and refreshHeadNotice.
     */
    private View getNewHeadView() {
        newHeadViewHolder = new NewHeadViewHolder();
        View view = LayoutInflater.from(this).inflate(R.layout.new_message_head_view, null);
        View messageLayout = view.findViewById(R.id.message_head_message_layout);
        MessageLooperView messageLooperView = (MessageLooperView) view.findViewById(R.id.message_head_content);

        messageLooperView.setOnItemClickListener(new MessageLooperView.OnItemClickListener() {
            @Override
            public void onItemClick(LoopMessage item) {
                if (item == null) {
                    return;
                }
                // Each loop-message type opens its own screen; null items and unlisted types do
                // nothing.
                if (item.getType() == 3) {
                    // 离线消息
                    HikStat.onEvent(17075);
                    startActivity(new Intent(MessageActivity.this, OfflineMessageListActivity.class));

                } else if (item.getType() == 4) {
                    // 小区公告
                    HikStat.onEvent(17101);
                    startActivity(new Intent(MessageActivity.this, NoticeCenterActivity.class));

                } else if (item.getType() == 50001) {
                    // 人流统计
                    HikStat.onEvent(17103);
                    RNMessageNavigator.openFlowAnalysisPage(MessageActivity.this);

                } else if (item.getType() == 50002) {
                    // 巡点异常
                    HikStat.onEvent(17102);
                    RNMessageNavigator.openInspectionAbnormalPage(MessageActivity.this);

                } else if (item.getType() == 50003) {
                    // 服务提醒
                    RNMessageNavigator.openServiceReminderPage(MessageActivity.this);

                } else if (item.getType() == 50004) {
                    // 我的留言
                    Intent intent = new Intent(MessageActivity.this, LeaveMessageListActivity.class);
                    startActivity(intent);

                }
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.message_head_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        HeadIconAdapter headIconAdapter = new HeadIconAdapter();
        recyclerView.setAdapter(headIconAdapter);
        headIconAdapter.setOnNoticeClickListener(new HeadIconAdapter.onNoticeClickListener() {
            @Override
            public void onClick(NotifyCount notifyCount) {
                // Each icon click logs its key. An entry with no link opens the notice center, an
                // "rn" link opens an RN page, and an "h5" link opens a web view with its URL and
                // post data, both types matched case-insensitively. Other link types only log.
                HikStat.onEvent(notifyCount.getKey());
                if (notifyCount.getLink() == null) {
                    startActivity(new Intent(MessageActivity.this, NoticeCenterActivity.class));
                } else {
                    if ("rn".equalsIgnoreCase(notifyCount.getLink().getType())) {
                        RNMessageNavigator.openRNNotification(MessageActivity.this, notifyCount.getLink().getBiz(), notifyCount.getLink().getEntry());
                    } else if ("h5".equalsIgnoreCase(notifyCount.getLink().getType())) {
                        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(notifyCount.getLink().getUrl(), notifyCount.getLink().getPostData(), true, null);
                    }
                }
            }
        });
        newHeadViewHolder.looperLayout = messageLayout;
        newHeadViewHolder.headIconAdapter = headIconAdapter;
        newHeadViewHolder.messageLooperView = messageLooperView;
        newHeadViewHolder.headRecyclerView = recyclerView;
        return view;
    }

    private void initViews() {
        mMessageNotOpenLly = findViewById(R.id.warning_view);
        // This listener is replaced later by updateNoPushTip, depending on which tip it shows.
        mMessageNotOpenLly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HikStat.onEvent(MessageActivity.this, HikAction.MORE_funSet);
                ActivityUtils.lunchPersonalSeettingActivity(MessageActivity.this);
            }
        });
        mNoticeTip = (TextView) mMessageNotOpenLly.findViewById(R.id.notice_tip);
        mNoticeRightArrow = mMessageNotOpenLly.findViewById(R.id.notice_arrow_right);
        mNoticeClose = mMessageNotOpenLly.findViewById(R.id.notice_close);

        mNoMoreView = getLayoutInflater().inflate(R.layout.no_more_footer, null);
        TextView tv = (TextView) mNoMoreView.findViewById(R.id.no_more_hint);
        tv.setText(R.string.no_more_alarm_tip);
        // Headers are PullToRefreshHeader objects, which refreshData relies on when it casts the
        // header layouts to set the last refresh time. Footers use the empty no-more style.
        mMessageListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {

            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                return headerOrFooter ? new PullToRefreshHeader(context) : new PullToRefreshFooter(context, PullToRefreshFooter.Style.EMPTY_NO_MORE);
            }
        });
        // Both directions are enabled: a pull from the header reloads page one, and a pull from
        // the footer loads the next page.
        mMessageListView.setMode(IPullToRefresh.Mode.BOTH);
        mMessageListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<PinnedSectionListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView, boolean fromHeader) {
                getAlarmMessageList(true, fromHeader);
            }
        });

        mMessageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Restarts the looper animation once each time the header row scrolls back to the
                // top. looperVisible stops repeated restarts while the header stays visible and is
                // reset when it scrolls away.
                if (newHeadViewHolder != null && mMessageListView.getRefreshableView().getHeaderViewsCount() > 0) {
                    if (firstVisibleItem == 0) {
                        if (!newHeadViewHolder.looperVisible && newHeadViewHolder.messageLooperView != null) {
                            newHeadViewHolder.looperVisible = true;
                            newHeadViewHolder.messageLooperView.restartAnimation();
                        }
                    } else {
                        newHeadViewHolder.looperVisible = false;
                    }
                }
            }
        });

        // Adding a footer before setAdapter and removing it right after makes the ListView wrap
        // the adapter for footers. Older platform versions require this for the later
        // addFooterView calls in refreshData and onError to work.
        mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
        mMessageListView.setAdapter(mAdapter);
        mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);

        // The ads frame and the main page swap visibility in showAdsFragment and showEmpertyView.
        adsFrameLayout = findViewById(R.id.new_no_message_layout);
        mMainPage = findViewById(R.id.main_layout);

    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.videogo.action.ALARM_MESSAGE_DISPLAY_ACTION");
        // Rows already loaded hide the loading and empty views before any refresh starts.
        if (mAdapter.getCount() > 0) {
            dismissLoadingRetryView();
            showEmpertyView(false);
        }
        enableTitleButton();
        // 距离上次加载超过五分钟则刷新
        if (System.currentTimeMillis() - mLastLoadTime >= 5 * 60 * 1000) {
            // More than five minutes (300000 ms) since the last load triggers a refresh. With
            // rows, the pull-to-refresh header is started; without rows, the full reload with
            // loading view runs. A mLastLoadTime of 0 always qualifies.
            if (mAdapter.getCount() > 0) {
                mMessageListView.setRefreshing();
            } else {
                refreshButtonClicked();
            }
        }
        // Header, notice tip and icon counts are refreshed on every resume; the counts arrive
        // later through onGetNotifyCount.
        refreshHeadNotice();
        mAdapter.notifyDataSetChanged();
        updateNoPushTip();
        getPresenter().getNotifyCount();
    }

    private void enableTitleButton() {
        // The filter button stays usable while filters exist even on an empty list, so they can
        // still be changed. Edit needs rows and no filter-screen mode.
        if (!isChooseParamaAvailible() && mAdapter.getCount() <= 0) {
            mTitleFilterBtn.setEnabled(false);
        } else {
            mTitleFilterBtn.setEnabled(true);
        }
        if (!isChooseMode && mAdapter.getCount() > 0) {
            mTitleEditBtn.setEnabled(true);
        } else {
            mTitleEditBtn.setEnabled(false);
        }
    }

    /**
     * Clears all three selections, so isChooseParamaAvailible turns false and loads go back to
     * plain pages.
     */
    private void clearChooseParama() {
        mSelectedAlarmTagInfos = null;
        mSelectedDeviceCameras = null;
        mSelectedDays = null;
        mTitleFilterBtn.setSelected(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Lets a host decide whether back was handled. Filter mode is left via the filter button,
     * check mode via the edit toggle, and false lets the back press proceed.
     */
    public boolean isBackConsumed() {
        if (isChooseMode) {
            // 筛选设置退出
            mTitleFilterBtn.performClick();
            return true;
        } else if (mCheckMode) {
            mTitleEditBtn.setChecked(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when any of the three selections is non-empty; null and empty lists both count as
     * absent.
     */
    private boolean isChooseParamaAvailible() {
        if (mSelectedAlarmTagInfos != null && mSelectedAlarmTagInfos.size() > 0) {
            return true;
        } else if (mSelectedDeviceCameras != null && mSelectedDeviceCameras.size() > 0) {
            return true;
        } else if (mSelectedDays != null && mSelectedDays.size() > 0) {
            return true;
        }
        return false;
    }

    @TargetApi(19)
    private boolean isNotificationEnabled(Context context) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Field opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int op = (Integer) opPostNotification.get(Integer.class);
            return (Integer) checkOpNoThrow.invoke(appOpsManager, op, uid, packageName) == AppOpsManager.MODE_ALLOWED;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a fragment tagged "ads" is present, any returning result triggers a first-page
        // reload.
        if ((getFragmentManager().findFragmentByTag("ads")) != null) {
            getAlarmMessageList(false, true);
        }

        if (requestCode == REQUEST_CODE_SINGLE_DETAIL) {
            // A single-detail return closes this screen as well.
            finish();
        } else if (requestCode == REQUEST_CODE_MULTI_DETAIL) {
            if (resultCode == RESULT_OK) {
                // The detail screen may return an edited list, whose rows then replace the shown list.
                if (data.hasExtra("com.oblatix.smart.EXTRA_ALARM_LIST")) {
                    // The returned list is copied, then mMessageList is refilled in place so the
                    // same list object stays in use.
                    List<AlarmLogInfoEx> editedList = new ArrayList<>((List<AlarmLogInfoEx>) Parcels.unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_LIST")));
                    mMessageList.clear();
                    mMessageList.addAll(editedList);
                }
                mAdapter.setList(mMessageList);
                mAdapter.notifyDataSetChanged();
            } else {
                // On any other result code, the list reloads only when the manager has no entries
                // left.
                if (mAlarmLogInfoManager.getAlarmLogList() == null || mAlarmLogInfoManager.getAlarmLogList().size() <= 0) {
                    getAlarmMessageList(false, true);
                }
            }
            if (data != null) {
                // A positive load time reported by the detail screen replaces mLastLoadTime, which
                // moves the five-minute reload check in onResume.
                long time = data.getLongExtra("com.oblatix.smart.EXTRA_LAST_LOAD_TIME", 0);
                if (time > 0) {
                    mLastLoadTime = time;
                }
            }

        } else if (requestCode == REQUEST_CODE_FITER) {
            if (resultCode == RESULT_OK && data != null) {
                // The three selections are replaced as a whole, and any of them may come back
                // null. The list is reloaded and the manager and shown list are cleared. The
                // filter button, header and notice tip then follow the new selections.
                mSelectedAlarmTagInfos = (List<AlarmTagInfo>) Parcels.unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_TAG_LIST"));
                mSelectedDeviceCameras = (List<DeviceCameraPair>) Parcels.unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_LIST"));
                mSelectedDays = data.getStringArrayListExtra("com.oblatix.smart.EXTRA_DAYS_LIST");
                isChooseMode = false;
                showMainTabControlBar(false);
                refreshButtonClicked();
                MessageActivity.this.mAlarmLogInfoManager.clearAlarmLogList();

                MessageActivity.this.mMessageList.clear();
                MessageActivity.this.mAdapter.notifyDataSetChanged();

                mTitleFilterBtn.setSelected(isChooseParamaAvailible());
                refreshHeadNotice();
                updateNoPushTip();
            }
        }
    }

    /**
     * 获取报警信息列表
     */
    private void getAlarmMessageList(boolean isPullRefresh, boolean isRefresh) {
        // isPullRefresh says whether the list's own pull indicator is running; isRefresh chooses
        // page one over the next page. Searches page by offset: 0 for page one, else the current
        // row count, so 20 loaded rows give 20. Plain loads page by time: empty for page one, else
        // the last row's start time formatted to seconds.
        String time = "";
        if (isPullRefresh) {
            if (isChooseParamaAvailible()) {
                String day = "";
                if (mSelectedDays != null && mSelectedDays.size() > 0) {
                    day = mSelectedDays.get(0);
                }
                int position = 0;
                if (!isRefresh) {
                    position = mMessageList.size();
                }
                StringBuilder builder = new StringBuilder();
                // The first tag's code becomes the tag key, and every tag's type joins the comma
                // list, e.g. types 2 and 5 give "2,5".
                String tag = "";
                if (mSelectedAlarmTagInfos != null && mSelectedAlarmTagInfos.size() > 0) {
                    tag = mSelectedAlarmTagInfos.get(0).getTagCode();
                    for (AlarmTagInfo info : mSelectedAlarmTagInfos) {
                        builder.append(info.getType());
                        builder.append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                }


                getPresenter().searchAlarm(getSearchSeriInfo(mSelectedDeviceCameras), day,
                        -1, position, tag,
                        builder.toString(), isRefresh);
            } else {
                if (!isRefresh) {
                    if (mMessageList != null && mMessageList.size() > 0) {
                        time = DateTimeUtil.formatTimeToYMDHMS(mMessageList.get(mMessageList.size() - 1).getAlarmMessage().getAlarmStartTime());
                    }
                }
                getPresenter().getAlarmMessage(time, isRefresh);
            }
        } else {
            // Only this non-pull path shows the loading view; the request built below matches the
            // pull path's.
            showLoadingView();
            if (isChooseParamaAvailible()) {
                String day = "";
                if (mSelectedDays != null && mSelectedDays.size() > 0) {
                    day = mSelectedDays.get(0);
                }
                int position = 0;
                if (!isRefresh) {
                    position = mMessageList.size();
                }
                StringBuilder builder = new StringBuilder();
                String tag = "";
                if (mSelectedAlarmTagInfos != null && mSelectedAlarmTagInfos.size() > 0) {
                    tag = mSelectedAlarmTagInfos.get(0).getTagCode();
                    for (AlarmTagInfo info : mSelectedAlarmTagInfos) {
                        builder.append(info.getType());
                        builder.append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                }

                getPresenter().searchAlarm(getSearchSeriInfo(mSelectedDeviceCameras), day,
                        -1, position, tag,
                        builder.toString(), isRefresh);
            } else {
                if (!isRefresh) {
                    if (mMessageList != null && mMessageList.size() > 0) {
                        time = DateTimeUtil.formatTimeToYMDHMS(mMessageList.get(mMessageList.size() - 1).getAlarmMessage().getAlarmStartTime());
                    }
                }
                getPresenter().getAlarmMessage(time, isRefresh);
            }
        }
    }

    /**
     * Clears the manager's list and its type-1 notifier list, then the shown list, before a first
     * page is inserted.
     */
    private void clearMessageList() {
        mAlarmLogInfoManager.clearAlarmLogList();
        mAlarmLogInfoManager.clearNotifierMessageList(1);

        mMessageList.clear();
        mAdapter.setList(mMessageList);
    }

    /**
     * Shared by plain and search successes; isGetAlarms tells the manager which kind of result it
     * inserts. A first page replaces everything, enables footer loading only if rows came back,
     * and stamps the header with the current time. An empty next page disables footer loading and
     * shows the no-more footer.
     */
    private void refreshData(List<AlarmLogInfoEx> list, boolean isRefresh, boolean isGetAlarms) {
        mMessageListView.onRefreshComplete();
        dismissLoadingRetryView();
        if (isRefresh) {
            clearMessageList();
            if (list != null && list.size() > 0) {
                mMessageListView.setFooterRefreshEnabled(true);
            } else {
                mMessageListView.setFooterRefreshEnabled(false);
            }
            mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
            CharSequence time = DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date());
            for (PullToRefreshHeader header : (HashSet<PullToRefreshHeader>) (HashSet) mMessageListView.getLoadingLayoutProxy(true, false).getLayouts()) {
                header.setLastRefreshTime(":" + time);
            }
        } else {
            if (list == null || list.size() <= 0) {
                mMessageListView.setFooterRefreshEnabled(false);
                mMessageListView.getRefreshableView().addFooterView(mNoMoreView);

            }
        }


        // Rows enter the shown list through the manager, and mMessageList is then passed to the
        // adapter again.
        mAlarmLogInfoManager.insertAlarmLog(list, isGetAlarms);

        mAdapter.setList(mMessageList);
        // 复选框状态下刷新
        if (mTitleEditBtn.isChecked()) {
            setupCheckModeLayout(false);
        }
        mAdapter.notifyDataSetChanged();
        enableTitleButton();
        if (mMessageList.size() > 0) {
            showEmpertyView(false);
        } else {
            showEmpertyView(true);
        }
        // The load time is stamped only when rows exist, so an empty result leaves the previous
        // time in place for the onResume check.
        if (mAdapter.getCount() > 0) {
            mLastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Hidden under filters or in check mode. Otherwise it is first reset to a hidden tip with the
     * arrow showing, and one of the cases below may then show it.
     */
    private void updateNoPushTip() {
        if (isChooseParamaAvailible() || mCheckMode) {
            mMessageNotOpenLly.setVisibility(View.GONE);
        } else {
            mNoticeClose.setVisibility(View.GONE);
            mNoticeRightArrow.setVisibility(View.VISIBLE);
            mMessageNotOpenLly.setVisibility(View.GONE);

            // With push enabled in local settings, the tip points either to app notification
            // settings, when the system blocks notifications, or to background-run permission
            // settings. With push disabled it points to personal settings.
            if (LocalInfo.getInstance().isMessagePush()) {
                NotificationManagerCompat compat = NotificationManagerCompat.from(this);
                if (!compat.areNotificationsEnabled()) {
                    mNoticeTip.setText(R.string.msg_center_system_alarm_not_open_tip);
                    mMessageNotOpenLly.setVisibility(View.VISIBLE);
                    mMessageNotOpenLly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToSet();
                        }
                    });
                } else {
                    // 后台运行权限提醒
                    GrayConfigInfo info = GrayConfigRepository.getGrayConfig(GrayConfigType.SYSTEM_PERMISSION_SETTING).local();
                    // The background-run tip stays hidden unless the device is supported and
                    // either Config.LOGGING is set or the gray switch reads 1; a missing config
                    // counts as off.
                    if ((!Config.LOGGING && (info == null || info.getSwitchStatusInt() != 1))
                            || !DevicesManager.isSupportDevice()) {
                        mMessageNotOpenLly.setVisibility(View.GONE);
                    } else {
                        // The presenter decides whether the tip is still due. Closing it hides the
                        // tip and reports the close back to the presenter.
                        boolean showTip = getPresenter().shouldNoticeTipShow();
                        if (showTip) {
                            mNoticeTip.setText(R.string.msg_center_alarm_background_run);
                            mMessageNotOpenLly.setVisibility(View.VISIBLE);
                            mMessageNotOpenLly.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityUtils.lunchSystemPermissionSettingActivity();
                                }
                            });
                            mNoticeClose.setVisibility(View.VISIBLE);
                            mNoticeRightArrow.setVisibility(View.GONE);
                            mNoticeClose.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mMessageNotOpenLly.setVisibility(View.GONE);
                                    getPresenter().onNoticeTipClose();
                                }
                            });
                        }
                    }
                }
            } else {
                mNoticeTip.setText(R.string.msg_center_alarm_not_open_tip);
                mMessageNotOpenLly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HikStat.onEvent(MessageActivity.this, HikAction.MORE_funSet);
                        ActivityUtils.lunchPersonalSeettingActivity(MessageActivity.this);
                    }
                });
                mMessageNotOpenLly.setVisibility(View.VISIBLE);

            }
        }
    }


    private void goToSet() {
        // 打开应用详情设置页
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Opens the system app-details page for the package named by the main process name
        // constant, in a new task.
        intent.setData(Uri.fromParts("package", Constant.PROCESS_NAME_MAIN, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * For an empty list, only disables edit and hides the human-detection layout; the empty layout
     * itself is shown by showAdsFragment. For a non-empty list, swaps the ads frame out for the
     * main page if needed and hides the empty layout.
     */
    private void showEmpertyView(boolean isEmpty) {
        if (isEmpty) {
            mTitleEditBtn.setEnabled(false);
        }
        mNoHumanMessageLayout.setVisibility(View.GONE);

        if (!isEmpty) {
            if (adsFrameLayout.getVisibility() == View.VISIBLE) {
                adsFrameLayout.setVisibility(View.GONE);
                mMainPage.setVisibility(View.VISIBLE);
            }
            showOldEmptyView(isEmpty);
        }
    }

    /**
     * Sizes the empty layout to fill the parent below the visible parts: 55dp when the header is
     * attached, plus 40dp when the notice tip shows. With both, the top margin is 95dp, converted
     * to pixels by dip2px.
     */
    private void showOldEmptyView(boolean isEmpty) {
        mNoMessageLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mMainPage.setVisibility(View.VISIBLE);

        if (mNoMessageLayout.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mNoMessageLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            int topMargin = 0;
            if (mHeadView != null && mHeadView.getParent() != null) {
                topMargin = CommonUtils.dip2px(this, 55);
            }
            if (mMessageNotOpenLly.getVisibility() == View.VISIBLE) {
                topMargin += CommonUtils.dip2px(this, 40);
            }
            layoutParams.topMargin = topMargin;
            mNoMessageLayout.setLayoutParams(layoutParams);
        }

        // An empty result under tag filters shows the detection hint and image; every other case
        // shows the plain empty text.
        if (isEmpty && mSelectedAlarmTagInfos != null && mSelectedAlarmTagInfos.size() > 0) {
            mHumanDetectionTip.setVisibility(View.VISIBLE);
            mEmpertyTip.setText(R.string.no_search_message_tip);
            mEmpertyImage.setImageResource(R.drawable.image_face_detection_2x);
        } else {
            mHumanDetectionTip.setVisibility(View.GONE);
            mEmpertyTip.setText(R.string.no_search_message);
            mEmpertyImage.setImageResource(R.drawable.image_news_2x);
        }
    }

    /**
     * The header is detached under filters, in check mode, or when no notify counts have arrived.
     * Otherwise it is attached if the list has no header yet, the first entry's positive count
     * goes to MessageCtrl, and the icon grid receives the counts.
     */
    private void refreshHeadNotice() {
        if (isChooseParamaAvailible() || mCheckMode) {
            mMessageListView.getRefreshableView().removeHeaderView(mHeadView);
        } else {
            if (notifyCount != null) {
                if (mMessageListView.getRefreshableView().getHeaderViewsCount() <= 0) {
                    mMessageListView.getRefreshableView().addHeaderView(mHeadView);
                }

                if (notifyCount != null && notifyCount.size() > 0) {
                    if (notifyCount.get(0).getCount() > 0)
                        mMessageCtrl.updateSystemNotifyMessageCount(notifyCount.get(0).getCount());
                }

                newHeadViewHolder.headIconAdapter.setNotifyCount(notifyCount);
            } else {
                mMessageListView.getRefreshableView().removeHeaderView(mHeadView);
            }
        }
    }

    /**
     * justShow true treats the selection as empty, as when check mode has just started. Under
     * filters the bottom buttons need at least one checked row. Without filters they stay enabled
     * and switch to the all-items labels when nothing is checked, matching the delete-all and
     * mark-all paths in setListner. The title shows the checked count.
     */
    private void setupCheckModeLayout(boolean justShow) {
        if (mCheckMode) {
            List<String> mSelectedCode = new ArrayList<>();
            boolean isCheckAll = false;
            if (!justShow) {
                mSelectedCode.addAll(mAdapter.getCheckedIds());
                isCheckAll = mAdapter.isCheckAll();
            }

            mTitleCheckAllBtn.setSelected(isCheckAll);
            mTitleCheckAllBtn.setText(isCheckAll ? R.string.cancel_all : R.string.select_all);
            if (isChooseParamaAvailible()) {
                if (mSelectedCode.size() > 0) {
                    mDeleteButton.setEnabled(true);
                    mReadButton.setEnabled(true);
                } else {
                    mDeleteButton.setEnabled(false);
                    mReadButton.setEnabled(false);
                }
                mDeleteButton.setText(R.string.delete);
                mReadButton.setText(R.string.set_tag_read);
            } else {
                mDeleteButton.setEnabled(true);
                mReadButton.setEnabled(true);
                if (mSelectedCode.size() > 0) {
                    mDeleteButton.setText(R.string.delete);
                    mReadButton.setText(R.string.set_tag_read);
                } else {
                    mDeleteButton.setText(R.string.delete_all);
                    mReadButton.setText(R.string.check_all_message);
                }
            }

            mTitleBar.setTitle(getString(R.string.checked_tip, String.valueOf(mSelectedCode.size())));
        } else {
            mTitleBar.setTitle(R.string.message);
        }
        // Posted even outside check mode, so the tab bar is shown again when check mode ends.
        showMainTabControlBar(mCheckMode);
    }

    /**
     * Does nothing when the mode is unchanged. mCheckMode is set first because refreshHeadNotice
     * and updateNoPushTip read it to hide the header and tip.
     */
    public void setCheckMode(boolean isCheckMode) {
        if (mCheckMode == isCheckMode) {
            return;
        }
        mCheckMode = isCheckMode;
        mTitleCheckAllBtn.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
        mCheckModeBottomLayout.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
        mCheckModeBottomDivider.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
        mTitleFilterBtn.setVisibility(mCheckMode ? View.GONE : View.VISIBLE);
        if (mTitleBackBtn != null) {
            mTitleBackBtn.setVisibility(mCheckMode ? View.GONE : View.VISIBLE);
        }

        refreshHeadNotice();
        setupCheckModeLayout(mCheckMode);
        mAdapter.setCheckMode(mCheckMode);

        updateNoPushTip();
    }

    /**
     * Only a main-tab host is told, through an event, to show or hide its control bar.
     */
    private void showMainTabControlBar(boolean show) {
        if (getParent() != null) {
            if (isParentIsMaintabActivity()) {
                EventBus.getDefault().post(new ShowMaintabContorlBarEvent(show));
            }
        }
    }

    /**
     * Handles load failures. 99998 is not reported to the user: on a first page the list is
     * cleared; then an empty list shows the empty view, and a non-empty one stops footer loading
     * and shows the no-more footer.
     */
    public void onError(boolean isRefresh, int errorCode, String errorMsg) {
        switch (errorCode) {
            case 99991:
                showError(isRefresh, errorMsg, errorCode, R.string.message_refresh_fail_network_exception, false);
                break;
            case 106002:
                ActivityUtils.handleHardwareError(this);
                break;
            case 99997:
                ActivityUtils.handleSessionException(this);
                break;
            case 99998:
                if (isRefresh) {
                    mMessageList.clear();
                    mAdapter.setList(mMessageList);
                    mAdapter.notifyDataSetChanged();
                }
                if (mMessageList.size() == 0) {
                    dismissLoadingRetryView();
                    showEmpertyView(true);
                    mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
                } else {
                    dismissLoadingRetryView();
                    mMessageListView.setFooterRefreshEnabled(false);
                    mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
                }
                break;
            case 99999:
                showError(isRefresh, errorMsg, errorCode, R.string.message_refresh_fail_server_exception, false);
                break;
            default:
                showError(isRefresh, errorMsg, errorCode, R.string.get_message_fail_service_exception, true);
                break;
        }
    }

    /**
     * A failed first page with no rows shows the retry view. Otherwise the rows stay and the
     * failure becomes a toast, as for a failed next page.
     */
    private void showError(boolean isRefresh, String errorMsg, int errorCode, int showToastErrorMsgID, boolean needShowToastErrorMsg) {
        if (isRefresh && mMessageList.size() == 0) {
            showRetryView(retryClickListerner);
        } else {
            showToast(errorMsg, errorCode, showToastErrorMsgID, needShowToastErrorMsg);
        }
    }

    private void showRetryView(boolean show) {
        if (show) {
            showRetryView(retryClickListerner);
        } else {
            dismissLoadingRetryView();
        }
    }

    /**
     * Binds a notice row from an older head layout, whose click stores the read time and opens the
     * notice center. It then returns the view built by getNewHeadView, which is the one added to
     * the list.
     */
    public View getHeadView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View headView = inflater.inflate(R.layout.news_head_view, null);
        mUnreadMessgaeHolder = getMessageHolder(headView.findViewById(R.id.notice_message));
        mUnreadMessgaeHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalInfo.getInstance().setLastReadNoticeTime(System.currentTimeMillis());
                startActivity(new Intent(MessageActivity.this, NoticeCenterActivity.class));
            }
        });

        return getNewHeadView();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (getParent() == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            getParent().startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onGetNotifyCount(List<NotifyCount> notifyCount) {
        // A non-empty list is stored and cached. An empty or null one is stored as given unless a
        // cached list exists, in which case the cached list replaces it.
        MessageActivity.this.notifyCount = notifyCount;
        if (notifyCount != null && notifyCount.size() > 0) {
            MessageCacheManager.cacheNotifyCount(Parcels.wrap(notifyCount), NotifyCount.class);
        } else {
            Parcelable parcel = MessageCacheManager.getNotifyCount(NotifyCount.class);
            if (parcel != null) {
                // 走取缓存数据
                MessageActivity.this.notifyCount = Parcels.unwrap(parcel);
            }
        }
        // Tests the list from the presenter, not the cache, so cached counts alone leave the ads
        // frame as it is.
        if (notifyCount != null && notifyCount.size() > 0) {
            // 有通知时隐藏广告布局
            adsFrameLayout.setVisibility(View.GONE);
        }

        refreshHeadNotice();
    }

    @Override
    public void onGetLastLeveMessageFailed(int resultCode, String content) {

    }

    @Override
    public void onGetLastOfflineMessageFailed(int resultCode, String content) {

    }

    @Override
    public void onGetNoticeLastMessageFailed(int resultCode, String content) {

    }

    @Override
    public void onGetNewestYSPaiMsgFailed(int resultCode, String content) {

    }

    @Override
    public void onGetSquareLastMessageFailed(int resultCode, String content) {

    }

    @Override
    public void onGetAlarmsSuccess(List<AlarmLogInfoEx> infos, boolean isRefresh) {
        // Plain loads tell the manager the rows are alarm results (true); searches pass false.
        refreshData(infos, isRefresh, true);
    }

    @Override
    public void onGetAlarmsFailed(int resultCode, String content, boolean isRefresh) {
        // Ends the pull indicator and restores the title buttons. With no rows the retry view
        // replaces the list; otherwise the rows stay and only a network toast shows.
        mMessageListView.onRefreshComplete();
        enableTitleButton();
        showToast(R.string.network_error);
        if (mMessageList == null || mMessageList.size() == 0) {
            showRetryView(retryClickListerner);
        } else {
            dismissLoadingRetryView();
        }
        mAdapter.setList(mMessageList);
        mAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onSearchAlarmsSuccess(List<AlarmLogInfoEx> infos, boolean isRefresh) {
        refreshData(infos, isRefresh, false);
    }

    @Override
    public void onSearchAlarmsFailed(int resultCode, String content, boolean isRefresh) {
        // Same handling as onGetAlarmsFailed for searches, using notifyDataSetChanged instead of
        // invalidation.
        mMessageListView.onRefreshComplete();
        showToast(R.string.network_error);
        if (mMessageList == null || mMessageList.size() == 0) {
            showRetryView(retryClickListerner);
        } else {
            dismissLoadingRetryView();
        }
        mAdapter.setList(mMessageList);
        mAdapter.notifyDataSetChanged();
        enableTitleButton();
    }

    @Override
    public void onDeleteAllAlarmSuccess() {
        // Clears the manager's list and cache, resets the unread counter and leaves check mode.
        // When the shown list is empty, the empty view appears and page one is requested again.
        mAlarmLogInfoManager.clearAlarmLogList();
        mAlarmLogInfoManager.clearCacheAlarmLogList();
        mAdapter.setList(mMessageList);
        setupCheckModeLayout(false);
        mAdapter.notifyDataSetChanged();

        mTitleEditBtn.setChecked(false);
        showToast(getText(R.string.alarm_message_del_success_txt));
        mMessageCtrl.clearUnReadMessage();

        if (mDataType == 1 && mMessageList.size() == 0) {
            showEmpertyView(true);
            // 刷新
            refreshButtonClicked();
        }
    }

    @Override
    public void onDeleteAllAlarmFailed(int resultCode, String content) {

    }

    @Override
    public void onGetLastLeveMessageSuccess(List<LeaveMessageItem> leaveMessageItems) {
        // Stores the newest leave message. With none, the stored message is cleared and its stored
        // time reset to 0; the header is refreshed either way.
        if (leaveMessageItems != null && leaveMessageItems.size() > 0) {
            NoticeInfoManager.getInstance().setLastLeaveMessage(leaveMessageItems.get(0));
        } else {
            NoticeInfoManager.getInstance().setLastLeaveMessage(null);
            LocalInfo.getInstance().setLastLeaveMessgeTime(0);
        }
        refreshHeadNotice();
    }

    @Override
    public void onGetLastOfflineMessageSuccess(List<PushMessage> pushMessages) {
        // Same pattern for offline messages: the first is stored, or the message is cleared and
        // its time reset to 0.
        if (pushMessages != null && pushMessages.size() > 0) {
            NoticeInfoManager.getInstance().setOfflineMessage(pushMessages.get(0));
        } else {
            NoticeInfoManager.getInstance().setOfflineMessage(null);
            LocalInfo.getInstance().setLastOfflineMessageTime(0);
        }
        refreshHeadNotice();
    }

    @Override
    public void onGetNoticeLastMessageSuccess(List<PushMessage> pushMessages) {
        // Same pattern for notices: the first is stored, or the notice is cleared and its time
        // reset to 0.
        if (pushMessages != null && pushMessages.size() > 0) {
            NoticeInfoManager.getInstance().setLastNoticeMessage(pushMessages.get(0));
        } else {
            NoticeInfoManager.getInstance().setLastNoticeMessage(null);
            LocalInfo.getInstance().setLastNoticeTime(0);
        }
        refreshHeadNotice();
    }

    @Override
    public void onGetNewestYSPaiMsg(YSPaiNewsInfo newsInfo) {
        // A null news item resets its stored time to 0 and is still stored as null.
        if (newsInfo == null) {
            LocalInfo.getInstance().setLastYSPaiNewsInfo(0);
        }
        NoticeInfoManager.getInstance().setYsPaiNewsInfo(newsInfo);
        refreshHeadNotice();
    }

    @Override
    public void onGetSquareLastMessageSuccess(List<SquareMessage> squareMessageList) {
        // Same pattern for square messages: the first is stored, or the message is cleared and its
        // time reset to 0.
        if (squareMessageList != null && squareMessageList.size() > 0) {
            NoticeInfoManager.getInstance().setLastLiveMessage(squareMessageList.get(0));
        } else {
            NoticeInfoManager.getInstance().setLastLiveMessage(null);
            LocalInfo.getInstance().setLastLiveMessageTime(0);
        }
        refreshHeadNotice();
    }

    @Override
    public void showAdsFragment(List<Advertisement> advertisementList) {
        // Decides what fills an empty list. With notify counts, the plain empty view shows. With
        // ads, the ads frame replaces the main page. With neither, an ads frame already showing
        // stays; otherwise the plain empty view shows.
        if (notifyCount != null && notifyCount.size() > 0) {
            showOldEmptyView(true);
        } else if (advertisementList != null && advertisementList.size() > 0) {
            adsFrameLayout.setVisibility(View.VISIBLE);
            mMainPage.setVisibility(View.GONE);
        } else {
            if (adsFrameLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            showOldEmptyView(true);
        }
    }

    @Override
    public void onSetReadsAlarmsFailed(int resultCode, String content) {

    }

    @Override
    public void onSetReadsAlarmsSuccess(List<String> needReadsIds) {
        // For each read id, finds the first shown row with that alarm id, lowers the unread
        // counter if the row was unread, marks it read and moves on. Ids not in the shown list are
        // skipped. Check mode is left afterwards.
        for (String id : needReadsIds) {
            for (AlarmLogInfoEx alarmLogInfoEx : mMessageList) {
                if (id.equals(alarmLogInfoEx.getAlarmMessage().getAlarmId())) {
                    if (alarmLogInfoEx == null || alarmLogInfoEx.getAlarmMessage().getIsCheck() == 0) {
                        mMessageCtrl.decreaseUnreadCameraMessageCount();
                    }
                    alarmLogInfoEx.getAlarmMessage().setIsCheck(1);
                    break;
                }
            }
        }
        mTitleEditBtn.setChecked(false);
    }

    @Override
    public void onGetLoopMessage(List<LoopMessage> loopMessageList) {
        // Nothing is done before the new header exists. A non-null list, even an empty one, is
        // cached and decides the strip's visibility. Null falls back to the cached list, hiding
        // the strip when that list is missing or empty.
        if (newHeadViewHolder == null) {
            return;
        }
        if (loopMessageList != null) {
            MessageCacheManager.cacheLoopMessage(Parcels.wrap(loopMessageList), LoopMessage.class);
            if (loopMessageList.size() == 0) {
                newHeadViewHolder.looperLayout.setVisibility(View.GONE);
            } else {
                newHeadViewHolder.looperLayout.setVisibility(View.VISIBLE);
                newHeadViewHolder.messageLooperView.setTipList(loopMessageList);
            }
        } else {
            List<LoopMessage> loopMessages = Parcels.unwrap(MessageCacheManager.getLoopMessage(LoopMessage.class));
            if (loopMessages != null && loopMessages.size() > 0) {
                newHeadViewHolder.looperLayout.setVisibility(View.VISIBLE);
                newHeadViewHolder.messageLooperView.setTipList(loopMessages);
            } else {
                newHeadViewHolder.looperLayout.setVisibility(View.GONE);
            }
        }
    }
}
