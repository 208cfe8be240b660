/*
 * Shows offline push messages in a pull-to-refresh list that loads pages in the background with
 * GetNoticeMessageTask. Pulling the header reloads from offset 0, and pulling the footer appends
 * the next page. Each task's result goes into the shared mMessageList, which backs mAdapter. A
 * successful header load clears that list before adding the new page. Whenever the list is empty
 * when a result arrives, the newest message (or none) is stored in LocalInfo and NoticeInfoManager
 * and a NoticeMsgUpdateEvent is posted. onResume reloads once the last load is five minutes old,
 * and onActivityResult can swap in a list and load time returned by a detail screen.
 */
package com.videogo.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.common.HikAsyncTask;
import com.videogo.common.NoticeInfoManager;
import com.videogo.data.message.MessageRepository;
import com.videogo.eventbus.mixedevent.NoticeMsgUpdateEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.ExceptionView;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * 离线消息列表
 */
public class OfflineMessageListActivity extends RootActivity {

    /**
     * onActivityResult finishes this activity for code 1, and for code 2 takes back the message
     * list and load time.
     */
    public static final int REQUEST_CODE_SINGLE_DETAIL = 1;
    public static final int REQUEST_CODE_MULTI_DETAIL = 2;

    public TitleBar mTitleBar;

    public PullToRefreshPinnedSectionListView mMessageListView;

    public MessageListAdapter mAdapter;

    public LocalInfo mLocalInfo;

    public NoticeInfoManager mNoticeInfoManager;

    public List<PushMessage> mMessageList;

    public ViewGroup mNoMessageLayout;

    public ExceptionView mRetryView;

    public View mNoMoreView;

    public VideoGoNetSDK mNetSDK;

    /**
     * Only set when a task returns a non-null result or a detail screen reports a positive time.
     * Starting at 0 makes the first onResume refresh.
     */
    public long mLastLoadTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notice_message_page);

        findViews();
        initData();
        initTitleBar();
        initViews();
        setListner();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the retry and empty views when the adapter already has rows, so they do not cover
        // a list left from an earlier load.
        if (mAdapter.getCount() > 0) {
            setRefreshLayoutVisibility(false);
            setNoMessageLayoutVisibility(false);
        }

        // 5 * 60 * 1000 = 300000 ms. With mLastLoadTime still 0 after onCreate, the difference is
        // far above this, so the first resume always starts a reload.
        if (System.currentTimeMillis() - mLastLoadTime >= 5 * 60 * 1000) {
            refreshButtonClicked();
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // When this activity is hosted inside a parent activity, the request is started from the
        // parent instead.
        if (getParent() == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            getParent().startActivityForResult(intent, requestCode);
        }
    }

    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mMessageListView = (PullToRefreshPinnedSectionListView) findViewById(R.id.message_list);
        mNoMessageLayout = (ViewGroup) findViewById(R.id.no_message_layout);
        mRetryView = (ExceptionView) findViewById(R.id.retry_view);
    }

    /**
     * A true useCache starts the task at once; false only puts the list view into its refreshing
     * state. mTop picks offset 0 for a header reload or the current list size for a footer load.
     */
    private void getNoticeMessageList(boolean useCache, boolean mTop) {
        if (useCache) {
            // For example, with 20 messages shown a footer pull passes 20, which the task turns
            // into page 20 / 10 = 2.
            new GetNoticeMessageTask(mTop).execute(mTop ? 0 : mMessageList.size());
        } else {
            mMessageListView.setRefreshing();
        }
    }

    /**
     * Fetches one page off the UI thread; doInBackground only records the outcome in mErrorCode
     * and mResultDes, and onPostExecute applies it to the list and views.
     */
    public class GetNoticeMessageTask extends HikAsyncTask<Integer, Void, List<PushMessage>> {

        /**
         * Page size: divides the offset into a page index and marks the last page when fewer
         * messages come back.
         */
        public int LIMIT = 10;

        // 100000: success
        public int mErrorCode = 100000;

        public String mResultDes;

        /**
         * True for a header (pull-down) reload, false for a footer load-more.
         */
        public boolean mHeaderOrFooter;

        public GetNoticeMessageTask(boolean headerOrFooter) {
            super();
            mHeaderOrFooter = headerOrFooter;
        }

        @Override
        public List<PushMessage> doInBackground(Integer... params) {
            if (mHeaderOrFooter) {
                HikStat.onEvent(OfflineMessageListActivity.this, HikAction.EM_pullRefresh);
            } else {
                HikStat.onEvent(OfflineMessageListActivity.this, HikAction.EM_loadMore);
            }

            if (!NetworkUtil.isNetworkAvailable(OfflineMessageListActivity.this)) {
                // 99991: no network
                mErrorCode = 99991;
                return null;
            }

            try {
                // Integer division gives the page index: offset 25 and offset 20 both ask for page
                // 2.
                List<PushMessage> messages = MessageRepository.getPushMessage(params[0] / LIMIT, 3, 1).remote();
                // A short page such as 7 of 10 is flagged as the end but still returned, so its
                // messages are appended.
                if (messages.size() < LIMIT) {
                    // 99998: no more messages
                    mErrorCode = 99998;
                }
                return messages;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                // A server "no more" answer becomes an empty list, so onPostExecute still counts
                // it as a completed load and updates mLastLoadTime.
                if (99998 == mErrorCode) {
                    return new ArrayList<>();
                }
            }

            // Other failures return null, which leaves mMessageList and mLastLoadTime unchanged.
            return null;
        }

        @Override
        public void onPostExecute(List<PushMessage> result) {
            super.onPostExecute(result);

            // The refresh spinner is stopped whatever the outcome.
            mMessageListView.onRefreshComplete();
            if (mHeaderOrFooter) {
                // Only a successful header reload resets the list, so a failed pull-down keeps the
                // old messages. It stamps the header time, re-enables footer loading, drops the
                // no-more footer and clears the list for the fresh first page.
                if (mErrorCode == 100000
                        || mErrorCode == 99998) {
                    CharSequence str = DateFormat.format(
                            "yyyy-MM-dd kk:mm:ss", new Date());
                    PullToRefreshHeader header;
                    // getLoadingLayoutProxy(true, false) yields the header layouts, and the cast
                    // holds because the creator in initViews builds PullToRefreshHeader for that
                    // side.
                    HashSet<LoadingLayout> set = mMessageListView.getLoadingLayoutProxy(
                            true, false).getLayouts();
                    Iterator<LoadingLayout> it = set.iterator();
                    while (it.hasNext()) {
                        header = (PullToRefreshHeader) it.next();
                        header.setLastRefreshTime(":" + str);
                    }
                    mMessageListView.setFooterRefreshEnabled(true);
                    mMessageListView.getRefreshableView()
                            .removeFooterView(mNoMoreView);
                    mMessageList.clear();
                }
            }

            if (result != null) {
                // The list is empty here after a header reload's clear or on a first load. Index 0
                // of that page is stored as the latest offline message; an empty page clears the
                // stored message and resets its time to 0.
                if (mMessageList.size() == 0
                        && result != null) {
                    if (result.size() > 0) {
                        mLocalInfo.setLastOfflineMessageTime(result.get(0).getPushTime());
                        mNoticeInfoManager.setOfflineMessage(result.get(0));
                    } else {
                        mNoticeInfoManager.setOfflineMessage(null);
                        mLocalInfo.setLastOfflineMessageTime(0);
                    }
                    EventBus.getDefault().post(new NoticeMsgUpdateEvent());
                }
                // The adapter is handed the same list object that later loads keep appending to.
                if (result.size() > 0) {
                    mMessageList.addAll(result);
                    mAdapter.setList(mMessageList);
                    mAdapter.notifyDataSetChanged();
                }
                mLastLoadTime = System.currentTimeMillis();
            }
            if (mMessageList.size() > 0) {
                setNoMessageLayoutVisibility(false);
            }

            // Every code other than success, including the end-of-list 99998 and the no-network
            // 99991, goes to onError.
            if (100000 != mErrorCode) {
                onError(mErrorCode, mResultDes);
            }

        }

        /**
         * A failed header load with nothing shown swaps in the retry view with failComment as its
         * text. Otherwise a toast is used so the existing rows stay visible.
         */
        private void showError(String resultDes, int errorCode,
                               int failComment, boolean createErrorDescription) {
            if (mHeaderOrFooter && mMessageList.size() == 0) {
                mRetryView.setExceptionText(getText(failComment));
                setRefreshLayoutVisibility(true);
            } else {
                showToast(resultDes, errorCode, failComment,
                        createErrorDescription);
            }
        }

        /**
         * Hardware and session codes go to ActivityUtils handlers, the end-of-list code adjusts
         * the footer and empty state, and all others report a load failure.
         */
        public void onError(int errorCode, String resultDes) {
            switch (errorCode) {
                // hardware error
                case 106002:
                    ActivityUtils
                            .handleHardwareError(OfflineMessageListActivity.this);
                    break;
                // session error
                case 99997:
                    ActivityUtils
                            .handleSessionException(OfflineMessageListActivity.this);
                    break;
                // no more messages
                case 99998:
                    // An empty list shows the no-message layout. Otherwise footer pulling is
                    // turned off and the no-more footer is shown under the last row.
                    if (mMessageList.size() == 0) {
                        setRefreshLayoutVisibility(false);
                        setNoMessageLayoutVisibility(true);
                        mMessageListView
                                .getRefreshableView()
                                .removeFooterView(mNoMoreView);
                    } else {
                        setRefreshLayoutVisibility(false);
                        mMessageListView.setFooterRefreshEnabled(false);
                        mMessageListView
                                .getRefreshableView().addFooterView(mNoMoreView);
                    }
                    break;
                default:
                    showError(resultDes, errorCode,
                            R.string.get_offline_msg_failed_tip, true);
                    break;
            }
        }
    }

    /**
     * The adapter is built on mMessageList itself, so the list must exist before the adapter.
     */
    private void initData() {
        mLocalInfo = LocalInfo.getInstance();
        mNoticeInfoManager = NoticeInfoManager.getInstance();
        mNetSDK = VideoGoNetSDK.getInstance();

        mMessageList = new ArrayList<>();
        mAdapter = new MessageListAdapter(this, mMessageList);
        mAdapter.setNoMenu(true);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.offline_message);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // The footer's no_more_hint text is hidden, so only the rest of its layout shows.
        mNoMoreView = getLayoutInflater().inflate(R.layout.no_more_footer, null);
        TextView tv = (TextView) mNoMoreView.findViewById(R.id.no_more_hint);
        tv.setVisibility(View.GONE);

        // Headers get PullToRefreshHeader, which onPostExecute casts to when stamping the refresh
        // time; footers get the EMPTY_NO_MORE style.
        mMessageListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {

            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter,
                                        PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(context);
                }
                return new PullToRefreshFooter(context, PullToRefreshFooter.Style.EMPTY_NO_MORE);
            }
        });

        // BOTH enables pulling at both ends. The listener passes headerOrFooter as mTop, so a top
        // pull reloads from offset 0 and a bottom pull appends.
        mMessageListView.setMode(IPullToRefresh.Mode.BOTH);
        mMessageListView
                .setOnRefreshListener(new IPullToRefresh.OnRefreshListener<PinnedSectionListView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<PinnedSectionListView> refreshView, boolean headerOrFooter) {
                        getNoticeMessageList(true, headerOrFooter);
                    }
                });

        // Adding a footer before setAdapter makes ListView wrap the adapter, so footers can be
        // added and removed later. Removing it right away keeps the no-more footer hidden until
        // onError adds it.
        mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
        mMessageListView.setAdapter(mAdapter);
        mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
    }

    /**
     * Hides both overlay views, then triggers a header reload through the list view's refreshing
     * state rather than starting the task directly.
     */
    private void refreshButtonClicked() {
        setRefreshLayoutVisibility(false);
        setNoMessageLayoutVisibility(false);
        getNoticeMessageList(false, true);
    }

    private void setListner() {
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.no_message_layout) {
                    refreshButtonClicked();
                } else if (id == R.id.no_message_button) {
                    WebUtil.openYsStore(OfflineMessageListActivity.this, null);
                }
            }
        };

        mNoMessageLayout.setOnClickListener(listener);

        mRetryView.setOnButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records a statistics event for a retry after a failure before reloading.
                HikStat.onEvent(OfflineMessageListActivity.this, HikAction.EM_failRefresh);
                refreshButtonClicked();
            }
        });

        // Only item clicks do anything; check, long-click and max-checked callbacks are left
        // empty.
        mAdapter.setOnClickListener(new MessageListAdapter.OnClickListener() {
            @Override
            public void onCheckClick(BaseAdapter adapter, View view, int position, boolean isChecked) {

            }

            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                PushMessage msg = (PushMessage)adapter.getItem(position);
                // A message with a URL opens it through WebUtil with auth. Otherwise its content
                // screen is opened with the message wrapped by Parceler.
                if (!TextUtils.isEmpty(msg.getUrl())) {
                    WebUtil.openUrlWithAuth(OfflineMessageListActivity.this, msg.getUrl());
                } else {
                    Intent intent =new Intent(OfflineMessageListActivity.this, NoticeMessageContentActivity.class);
                    intent.putExtra("com.oblatix.smart.EXTRA_MESSAGE", Parcels.wrap(msg));
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseAdapter adapter, View view, int position) {

            }

            @Override
            public void onMaxChecked(BaseAdapter adapter) {

            }
        });
    }

    private void setNoMessageLayoutVisibility(boolean visible) {
        mNoMessageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setRefreshLayoutVisibility(boolean visible) {
        mRetryView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from a single-detail screen, whatever its result code, finishes this activity
        // too.
        if (requestCode == REQUEST_CODE_SINGLE_DETAIL) {
            finish();
        } else if (requestCode == REQUEST_CODE_MULTI_DETAIL) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("com.oblatix.smart.EXTRA_ALARM_LIST")) {
                    // The returned list replaces mMessageList outright, so later page loads append
                    // to it; the adapter is pointed at it next.
                    mMessageList = Parcels
                            .unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_LIST"));
                }

                mAdapter.setList(mMessageList);
                mAdapter.notifyDataSetChanged();
            }

            if (data != null) {
                // A positive load time from the detail screen resets the five-minute refresh clock
                // used in onResume; 0 or a missing extra leaves it alone.
                long lastLoadTime = data.getLongExtra(
                        "com.oblatix.smart.EXTRA_LAST_LOAD_TIME", 0);
                if (lastLoadTime > 0) {
                    mLastLoadTime = lastLoadTime;
                }
            }
        }
    }
}
