package com.videogo.message.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.common.NoticeInfoManager;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.LeaveMessageListActivity;
import com.videogo.message.NoticeMessageActivity;
import com.videogo.message.OfflineMessageListActivity;
import com.videogo.message.R;
import com.videogo.message.SquareMessageActivity;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description :消息-通知中心
 */
public class NoticeCenterActivity extends BaseActivity<NoticeCenterContract.Presenter> implements NoticeCenterContract.View, View.OnClickListener {

    public static final String TAG = NoticeCenterActivity.class.getSimpleName();

    public TitleBar mTitleBar;
    public PullToRefreshListView mMessageList;

    public LocalInfo mLocalInfo;
    public ArrayList<MessageInfo> mMessageInfos;
    public MessageAdapter mAdapter;
    public NoticeInfoManager mNoticeInfoManager;


    /**
     * Order matters: binding fills mTitleBar and mMessageList before initTitleBar uses them, and
     * initData creates mLocalInfo and mMessageInfos before initViews builds the adapter and calls
     * refreshData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_nocice_center_page);
        ButterKnife.bind(this);
        setPresenter(new NoticeCenterPresenter(this, this));
        initTitleBar();
        initData();
        initViews();
    }

    /**
     * No view registers this listener in the code shown, so clicks are never routed here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on every return to the screen. Each of these requests ends in its own success callback,
     * which calls refreshData, so the list can be rebuilt up to five times.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getLastLeaveMessage("");
        getPresenter().getLastOfflineMessage();
        getPresenter().getSquareLastMessage();
        getPresenter().getNoticeLastMessage();
        // The YSPai request is sent only for shop accounts, which matches the check in
        // refreshData.
        if (mLocalInfo.isOsShopAccount()) {
            getPresenter().getNewestYSPaiMsg();
        }
    }

    /**
     * Only the first item is kept. A null or empty list clears the cached message and resets the
     * stored time to 0. The presenter passes null when nothing was returned.
     */
    @Override
    public void onGetLastLeveMessageSuccess(List<LeaveMessageItem> leaveMessageItemList) {
        if (leaveMessageItemList != null && leaveMessageItemList.size() > 0) {
            NoticeInfoManager.getInstance().setLastLeaveMessage(leaveMessageItemList.get(0));
        } else {
            NoticeInfoManager.getInstance().setLastLeaveMessage(null);
            LocalInfo.getInstance().setLastLeaveMessgeTime(0);
        }

        refreshData();
    }

    /**
     * Failures leave the cached message and the list unchanged.
     */
    @Override
    public void onGetLastLeveMessageFailed(int errorCode, String msg) {

    }

    @Override
    public void onGetLastOfflineMessageSuccess(List<PushMessage> messageList) {
        if (messageList != null && messageList.size() > 0) {
            NoticeInfoManager.getInstance().setOfflineMessage(messageList.get(0));
        } else {
            NoticeInfoManager.getInstance().setOfflineMessage(null);
            LocalInfo.getInstance().setLastOfflineMessageTime(0);
        }
        refreshData();
    }

    @Override
    public void onGetLastOfflineMessageFailed(int errorCode, String msg) {

    }

    @Override
    public void onGetSquareLastMessageSuccess(List<SquareMessage> squareMessageList) {
        if (squareMessageList != null && squareMessageList.size() > 0) {
            NoticeInfoManager.getInstance().setLastLiveMessage(squareMessageList.get(0));
        } else {
            NoticeInfoManager.getInstance().setLastLiveMessage(null);
            LocalInfo.getInstance().setLastLiveMessageTime(0);
        }
        refreshData();
    }

    @Override
    public void onGetSquareLastMessageFailed(int errorCode, String msg) {

    }

    /**
     * Uses the instances captured in initData rather than calling getInstance each time. Otherwise
     * it follows the same first-item-or-reset rule.
     */
    @Override
    public void onGetNoticeLastMessageSuccess(List<PushMessage> messageList) {
        if (messageList != null && messageList.size() > 0) {
            mNoticeInfoManager.setLastNoticeMessage(messageList.get(0));
        } else {
            mNoticeInfoManager.setLastNoticeMessage(null);
            mLocalInfo.setLastNoticeTime(0);
        }

        refreshData();
    }

    @Override
    public void onGetNoticeLastMessageFailed(int errorCode, String msg) {

    }

    /**
     * A null result resets the stored time and also stores null, so the YSPai row disappears on
     * refresh.
     */
    @Override
    public void onGetNewestYSPaiMsg(YSPaiNewsInfo ysPaiNewsInfo) {
        if (ysPaiNewsInfo == null) {
            LocalInfo.getInstance().setLastYSPaiNewsInfo(0);
        }
        NoticeInfoManager.getInstance().setYsPaiNewsInfo(ysPaiNewsInfo);
        refreshData();

    }

    @Override
    public void onGetNewestYSPaiMsgFailed(int errorCode, String msg) {

    }

    /**
     * Each category supplies the fallback icon and title that the adapter uses when a row has no
     * icon URL or title of its own.
     */
    public enum MessageCategory {
        LEAVE_MESSAGE(R.drawable.list_icon_video_2x, R.string.video_leave_message,0),
        OFFLINE_MESSAGE(R.drawable.list_icon_offline_2x, R.string.offline_message,1),
        NOTICE_MESSAGE(R.drawable.list_icon_system_notice_2x, R.string.system_message,2),
        LIVE_MESSAGE(R.drawable.list_icon_live_2x, R.string.tab_vod,3),
        YSPai_MESSAGE(R.drawable.list_icon_dpai_message_2x, R.string.friend_message,4);

        public int iconResId;
        public int titleResId;
        public int order;

        MessageCategory(int iconResId, int titleResId, int order) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.order = order;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }

    /**
     * unreadCount convention: -1 means unread without a count (shows the notice dot), 0 means
     * nothing unread, and a value above 0 shows a number badge.
     */
    public class MessageInfo {

        public MessageCategory category;
        public int unreadCount;

        public String newlyTitle;
        public String newlyContent;
        public Calendar newlyTime;

        public String getAlarmImageUrl() {
            return alarmImageUrl;
        }

        public String alarmImageUrl;
        public String iconImageUrl;

        public String getDisplayContent() {
            return newlyContent;
        }

        public String getIconImageUrl() {
            return iconImageUrl;
        }

        public MessageInfo(MessageCategory category, int unreadCount, String newlyTitle, String newlyContent,
                           Calendar newlyTime, String iconImageUrl) {
            this.category = category;
            this.unreadCount = unreadCount;
            this.newlyTitle = newlyTitle;
            this.newlyContent = newlyContent;
            this.newlyTime = newlyTime;
            this.iconImageUrl = iconImageUrl;
        }
    }


    /**
     * Rebuilds the whole list from the cached state in NoticeInfoManager. A row appears only for a
     * category that has a cached latest message, and rows always come in this fixed sequence. The
     * adapter wraps this same list object, so it has to be notified after the list is changed in
     * place.
     */
    private void refreshData() {
        mMessageInfos.clear();

        if (NoticeInfoManager.getInstance().getLastLeaveMessage() != null) {
            mMessageInfos.add(new MessageInfo(MessageCategory.LEAVE_MESSAGE, NoticeInfoManager.getInstance().hasUnreadLeaveMessage() ? -1 : 0,
                    null, null, null, null));
        }

        if (NoticeInfoManager.getInstance().getLastOfflineMessage() != null) {
            mMessageInfos.add(new MessageInfo(MessageCategory.OFFLINE_MESSAGE, NoticeInfoManager.getInstance().hasUnreadOfflineMessage() ? -1 : 0,
                    null, null, null, null));
        }

        if (NoticeInfoManager.getInstance().getLastNoticeMessage() != null) {
            mMessageInfos.add(new MessageInfo(MessageCategory.NOTICE_MESSAGE, NoticeInfoManager.getInstance().hasUnreadNotice() ? -1 : 0,
                    null, null, null, null));

        }

        if (NoticeInfoManager.getInstance().getLastLiveMessage() != null) {
            mMessageInfos.add(new MessageInfo(MessageCategory.LIVE_MESSAGE, NoticeInfoManager.getInstance().hasUnreadLiveMessage() ? -1 : 0,
                    null, null, null, null));
        }

        // The YSPai row needs both a shop account and cached info. Its title string overrides the
        // category title.
        if (mLocalInfo.isOsShopAccount() && NoticeInfoManager.getInstance().getYsPaiNewsInfo() != null) {
            MessageInfo messageInfo = new MessageInfo(MessageCategory.YSPai_MESSAGE, 0, null, null, null, null);
            messageInfo.newlyTitle = getString(R.string.yspai_messgae);
            messageInfo.unreadCount = NoticeInfoManager.getInstance().hasUnreadNewYSPaiMessage() ? -1 : 0;
            mMessageInfos.add(messageInfo);
        }

        mAdapter.notifyDataSetChanged();
    }

    private void initViews() {

        // The adapter is given mMessageInfos itself, so refreshData's clear and add calls are what
        // it displays.
        mAdapter = new MessageAdapter(this, mMessageInfos);
        mMessageList.setAdapter(mAdapter);
        mMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageInfo messageInfo = (MessageInfo) parent.getItemAtPosition(position);
                // A position without a MessageInfo item is ignored.
                if (messageInfo == null) {
                    return;
                }
                switch (messageInfo.category) {
                    case LEAVE_MESSAGE:
                        HikStat.onEvent(NoticeCenterActivity.this, HikAction.ACTION_message_dev_message);
                        Intent leaveMessageIntent = new Intent(NoticeCenterActivity.this, LeaveMessageListActivity.class);
                        startActivity(leaveMessageIntent);

                        // After opening the list, the time of the cached newest message is saved
                        // to LocalInfo. These setters are the same ones that are reset to 0 when a
                        // fetch returns nothing.
                        if (NoticeInfoManager.getInstance().getLastLeaveMessage() != null) {
                            LocalInfo.getInstance().setLastLeaveMessgeTime(NoticeInfoManager.getInstance().getLastLeaveMessage().getLeaveMessage().getCreateTime());
                        }

                        break;
                    case OFFLINE_MESSAGE:
                        HikStat.onEvent(NoticeCenterActivity.this, HikAction.ACTION_message_dev_offline);
                        Intent offlineMessageIntent = new Intent(NoticeCenterActivity.this, OfflineMessageListActivity.class);
                        startActivity(offlineMessageIntent);

                        if (NoticeInfoManager.getInstance().getLastOfflineMessage() != null) {
                            LocalInfo.getInstance().setLastOfflineMessageTime(NoticeInfoManager.getInstance().getLastOfflineMessage().getPushTime());
                        }

                        break;
                    case NOTICE_MESSAGE:
                        HikStat.onEvent(NoticeCenterActivity.this, HikAction.ACTION_message_system_info_notice);
                        Intent noticeIntent = new Intent(NoticeCenterActivity.this, NoticeMessageActivity.class);
                        startActivity(noticeIntent);

                        if (NoticeInfoManager.getInstance().getLastNoticeMessage() != null) {
                            LocalInfo.getInstance().setLastNoticeTime(NoticeInfoManager.getInstance().getLastNoticeMessage().getPushTime());
                        }

                        break;
                    case LIVE_MESSAGE:
                        HikStat.onEvent(NoticeCenterActivity.this, HikAction.ACTION_message_system_info_live);
                        Intent liveIntent = new Intent(NoticeCenterActivity.this, SquareMessageActivity.class);
                        startActivity(liveIntent);

                        if (NoticeInfoManager.getInstance().getLastLiveMessage() != null) {
                            // Live messages carry their time as a string, so it is parsed to a
                            // long before it is stored.
                            LocalInfo.getInstance().setLastLiveMessageTime(DateTimeUtil.formatStringToLong(NoticeInfoManager.getInstance()
                                    .getLastLiveMessage().creatTime));
                        }

                        break;
                    case YSPai_MESSAGE:
                        HikStat.onEvent(17053);
                        ActivityUtil.YSPaiNewsBusiness(NoticeCenterActivity.this);
                        if (NoticeInfoManager.getInstance().getYsPaiNewsInfo() != null) {
                            LocalInfo.getInstance().setLastYSPaiNewsInfo(NoticeInfoManager.getInstance().getYsPaiNewsInfo().getCreate_time());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        refreshData();
    }

    private void initData() {
        mLocalInfo = LocalInfo.getInstance();
        mNoticeInfoManager = NoticeInfoManager.getInstance();
        mMessageInfos = new ArrayList<MessageInfo>();
    }

    /**
     * Resource 0 is passed because getView inflates its own row layout.
     */
    public class MessageAdapter extends ArrayAdapter<MessageInfo> {
        public MessageAdapter(Context context, List<MessageInfo> messages) {
            super(context, 0, messages);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            View view;
            // Rows are recycled. A holder is created and tagged only when a view is inflated.
            // Otherwise it is read back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.message_center_list_item, parent, false);
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.content = (TextView) view.findViewById(R.id.content);
                holder.unread = (TextView) view.findViewById(R.id.unread_number);
                holder.notice = view.findViewById(R.id.notice);
                holder.image = (ImageView) view.findViewById(R.id.image);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            MessageInfo messageInfo = getItem(position);
            // The category icon is set only when there is no icon URL. If there is a URL, the icon
            // view is left as it is.
            if (TextUtils.isEmpty(messageInfo.getIconImageUrl())) {
                holder.icon.setImageResource(messageInfo.category.getIconResId());
            }
            holder.image.setVisibility(View.GONE);

            // A non-empty newlyTitle wins. Otherwise the category title resource is shown.
            if (TextUtils.isEmpty(messageInfo.newlyTitle)) {
                holder.title.setText(messageInfo.category.getTitleResId());
            } else {
                holder.title.setText(messageInfo.newlyTitle);
            }
            holder.content.setText(messageInfo.getDisplayContent());
            // The badge shows only for positive counts. For example, 150 shows "99+" at 9sp, while
            // 99 shows "99" at 12sp. For -1 and 0 the text is still set but the badge stays
            // hidden.
            holder.unread.setVisibility(messageInfo.unreadCount > 0 ? View.VISIBLE : View.GONE);
            if (messageInfo.unreadCount > 99) {
                holder.unread.setText("99+");
                holder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            } else {
                holder.unread.setText(String.valueOf(messageInfo.unreadCount));
                holder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            // -1 marks an entry that has unread messages without a count
            holder.notice.setVisibility(messageInfo.unreadCount == -1 ? View.VISIBLE : View.GONE);

            return view;
        }

        public class ViewHolder {
            public ImageView icon;
            public ImageView image;
            public TextView title;
            public TextView content;
            public TextView unread;
            public View notice;

            private ViewHolder() {
            }
        }
    }

    /**
     * Requires mTitleBar to be bound already. The back button behaves the same as the system back
     * key.
     */
    private void initTitleBar() {
        mTitleBar.setTitle(R.string.notice_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
