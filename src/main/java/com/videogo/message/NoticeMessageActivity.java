/*
 * Shows a pull-to-refresh list of notice push messages, which an inner background task loads page
 * by page. onCreate runs view lookup, data setup, title bar, list setup and listeners in that
 * order, and onResume starts a refresh when five minutes or more have passed since the last load.
 * A header pull asks for offset zero and, on success, replaces the list; a footer pull asks from
 * the current list size and appends. Each first page also updates the latest-notice record in
 * LocalInfo and NoticeInfoManager and posts a NoticeMsgUpdateEvent. Error codes decide whether the
 * screen shows the empty layout, the retry view, a no-more footer or a toast.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class NoticeMessageActivity extends RootActivity {

    /**
     * onActivityResult handles both codes: the single-detail code finishes this screen, and the
     * multi-detail code takes back an updated list and load time.
     */
    public static final int REQUEST_CODE_SINGLE_DETAIL = 1;
    public static final int REQUEST_CODE_MULTI_DETAIL  = 2;

    public TitleBar mTitleBar;
    /**
     * Shared with mAdapter: the task clears and appends to this list, and its size is the offset
     * for the next footer load.
     */
    public List<PushMessage> mMessageList;
    public MessageListAdapter mAdapter;
    public LocalInfo mLocalInfo;
    public NoticeInfoManager mNoticeInfoManager;
    public PullToRefreshPinnedSectionListView mMessageListView;
    public ViewGroup mNoMessageLayout;
    public ExceptionView mRetryView;

    /**
     * Set after a load that returns a non-null result, or from a detail screen's result. It starts
     * at zero, so the first onResume always triggers a refresh.
     */
    public long mLastLoadTime;
    public VideoGoNetSDK mNetSDK;

    //自定义的没有更多的footer
    public View                mNoMoreView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notice_message_page);

        // Order matters: initData creates mAdapter, which initViews attaches to the list and
        // setListner registers a click listener on.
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
        mRetryView = (ExceptionView) findViewById(R.id.retry_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With items already loaded, the retry view and empty layout stay hidden behind the list.
        if(mAdapter.getCount() > 0)
        {
            setRefreshLayoutVisibility(false);
            setNoMessageLayoutVisibility(false);
        }
        // 距上次加载超过5分钟则刷新
        if (System.currentTimeMillis() - mLastLoadTime >= 1000 * 60 * 5) {
            refreshButtonClicked();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With true, this runs the task at once. With false, it only calls setRefreshing on the list
     * view, and loading goes through the OnRefreshListener set in initViews, which always passes
     * true.
     */
    private void getNoticeMessageList(boolean headerOrFooter, boolean refresh) {
        if (headerOrFooter) {
            Integer[] params = new Integer[1];
            if(refresh)
            {
                // A header refresh reloads from offset zero; a footer load continues after the
                // shown items, e.g. 20 items give offset 20.
                params[0] = 0;
            }
            else
            {
                params[0] = mMessageList.size();
            }
            // The refresh flag becomes the task's mHeaderOrFooter, so inside the task true means a
            // header refresh.
            new GetNoticeMessageTask(refresh).execute(params);
        } else {
            mMessageListView.setRefreshing();
        }
    }

    private void initData() {
        mLocalInfo = LocalInfo.getInstance();
        mNoticeInfoManager = NoticeInfoManager.getInstance();
        mNetSDK = VideoGoNetSDK.getInstance();
        mMessageList = new ArrayList<PushMessage>();
        mAdapter = new MessageListAdapter(this, mMessageList);
        mAdapter.setNoMenu(true);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.system_message);
        mTitleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NoticeMessageActivity.this.onBackPressed();
            }
        });
    }

    private void initViews() {

        mNoMoreView = this.getLayoutInflater().inflate(R.layout.no_more_footer, null);
        ((TextView) mNoMoreView.findViewById(R.id.no_more_hint)).setVisibility(View.GONE);

        mMessageListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean header, PullToRefreshBase.Orientation orientation) {
                if(header)
                {
                    return new PullToRefreshHeader(context);
                }
                else
                {
                    // Footers use the EMPTY_NO_MORE style, while the end-of-list hint comes from
                    // mNoMoreView.
                    return new PullToRefreshFooter(context, PullToRefreshFooter.Style.EMPTY_NO_MORE);
                }
            }
        });
        // BOTH enables the header pull (refresh) and the footer pull (load more).
        mMessageListView.setMode(IPullToRefresh.Mode.BOTH);

        mMessageListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<PinnedSectionListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView,
                    boolean headerOrFooter) {
                // The list view's header/footer flag is passed on as the refresh flag.
                getNoticeMessageList(true, headerOrFooter);
            }
        });

        // On older Android versions, a ListView footer view can only be added later if one existed
        // when setAdapter ran. Adding and then removing mNoMoreView here lets onError add it
        // afterwards.
        mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
        mMessageListView.setAdapter(mAdapter);
        mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
    }

    private void setListner() {
        View.OnClickListener layoutClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.no_message_layout:
                    refreshButtonClicked();
                    break;
                case R.id.no_message_button:
                    WebUtil.openYsStore(NoticeMessageActivity.this,null);
                    break;
                }
            }
        };

        // Only the empty layout gets this listener; a tap on it retries the load.
        mNoMessageLayout.setOnClickListener(layoutClickListener);

        mRetryView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the failed-refresh stat before retrying.
                HikStat.onEvent(NoticeMessageActivity.this,
                    HikAction.EM_failRefresh);
                refreshButtonClicked();
            }
        });
        mAdapter.setOnClickListener(new MessageListAdapter.OnClickListener() {

            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                PushMessage msg = (PushMessage) baseAdapter.getItem(position);
                // A message with a URL opens in a web view with auth; otherwise its detail screen
                // gets it wrapped by Parceler under the key that NoticeMessageContentActivity
                // reads.
                if(!TextUtils.isEmpty(msg.getUrl()))//有链接，打开链接，否则打开详情页
                {
                    WebUtil.openUrlWithAuth(NoticeMessageActivity.this, msg.getUrl());
                }
                else
                {
                    Intent intent4 = new Intent(NoticeMessageActivity.this,
                            NoticeMessageContentActivity.class);
                    intent4.putExtra("com.oblatix.smart.EXTRA_MESSAGE", Parcels.wrap(msg));
                    startActivity(intent4);
                }
                // Stats per sub-type: 2 and 3 share the cloud event, and sub-types not listed
                // record nothing.
                switch (msg.getMsgSubType()) {
                case 1:
                    HikStat.onEvent(NoticeMessageActivity.this, HikAction.ACTION_message_system_info_notice_service);
                    break;
                case 2:
                case 3:
                    HikStat.onEvent(NoticeMessageActivity.this, HikAction.ACTION_message_system_info_notice_cloud);
                    break;
                case 4:
                    HikStat.onEvent(NoticeMessageActivity.this, HikAction.ACTION_message_system_info_notice_devdaily);
                    break;
                }
            }

            @Override
            public void onMaxChecked(BaseAdapter baseAdapter) {

            }

            @Override
            public void onCheckClick(BaseAdapter baseAdapter, View view, int position, boolean isChecked) {

            }

            @Override
            public void onItemLongClick(BaseAdapter baseAdapter, View view, int position) {

            }
        });
    }

    /**
     * Both overlays are hidden first, so only the list's refresh progress is visible while
     * loading.
     */
    private void refreshButtonClicked() {
        setRefreshLayoutVisibility(false);
        setNoMessageLayoutVisibility(false);
        getNoticeMessageList(false, true);
    }

    private void setNoMessageLayoutVisibility(boolean visible) {
        mNoMessageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setRefreshLayoutVisibility(boolean visible) {
        mRetryView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * params[0] is the offset. mErrorCode stays 100000 on success; 99998 marks the end of the
     * list, whether a short page or the server said so.
     */
    public class GetNoticeMessageTask extends HikAsyncTask<Integer, Void, List<PushMessage>> {
        /**
         * A result shorter than this counts as the last page, e.g. 7 items set 99998.
         */
        public int     LIMIT       = 10;
        // 100000 表示成功
        public int     mErrorCode  = 100000;
        public String  mResultDes;
        /**
         * True for a header refresh from offset zero, false for a footer load.
         */
        public boolean mHeaderOrFooter;

        public GetNoticeMessageTask(boolean headerOrFooter) {
            mHeaderOrFooter = headerOrFooter;
        }

        @Override
        public void onPostExecute(List<PushMessage> result) {
            super.onPostExecute(result);
            // Stops the header or footer progress whatever the outcome.
            mMessageListView.onRefreshComplete();
            // Only a header refresh that succeeded or reached the end resets the screen: it stamps
            // the refresh time, re-enables footer loading, drops the no-more footer and clears the
            // list so the new page replaces it. On other errors the old items stay.
            if (mHeaderOrFooter && (mErrorCode == 100000 || mErrorCode == 99998)) {
                CharSequence str = DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date());
                // The creator in initViews returns a PullToRefreshHeader for every header, which
                // is what this raw cast relies on.
                for(PullToRefreshHeader instance : (HashSet<PullToRefreshHeader>) (HashSet) mMessageListView.getLoadingLayoutProxy(true, false).getLayouts())
                {
                    instance.setLastRefreshTime(":" + str);
                }
                mMessageListView.setFooterRefreshEnabled(true);
                mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
                mMessageList.clear();

            }
            if (result != null) {
                // An empty list here means this result is the first page. Its first item is
                // recorded as the latest notice, while an empty page resets the record to null and
                // zero; either way listeners are told through EventBus.
                if(mMessageList.size() == 0 && result!=null)
                {
                    if(result.size() > 0)
                    {
                        mLocalInfo.setLastNoticeTime(result.get(0).getPushTime());
                        mNoticeInfoManager.setLastNoticeMessage(result.get(0));
                    }
                    else
                    {
                        mNoticeInfoManager.setLastNoticeMessage(null);
                        mLocalInfo.setLastNoticeTime(0);
                    }
                    EventBus.getDefault().post(new NoticeMsgUpdateEvent());
                }
                if(result.size() > 0)
                {
                    mMessageList.addAll(result);

                    mAdapter.setList(mMessageList);
                    mAdapter.notifyDataSetChanged();
                }
                // Not updated when the result is null (no network or a failed request), so the
                // next onResume tries again.
                mLastLoadTime = System.currentTimeMillis();
            }
            if (mMessageList.size() > 0) {
                setNoMessageLayoutVisibility(false);
            }
            // Every non-success code, 99998 included, is handled after the list has been updated.
            if (mErrorCode != 100000) {
                onError(mErrorCode, mResultDes);
            }

        }

        public void onError(int errorCode, String resultdes) {
            switch (errorCode) {
            case 99998: // 没有更多消息
                // End of list with nothing loaded shows the empty layout. With items present,
                // footer pulls are disabled and the no-more footer is appended.
                if (mMessageList.size() == 0) {
                    setRefreshLayoutVisibility(false);
                    setNoMessageLayoutVisibility(true);
                    mMessageListView.getRefreshableView().removeFooterView(mNoMoreView);
                }
                else {
                    setRefreshLayoutVisibility(false);
                    mMessageListView.setFooterRefreshEnabled(false);
                    mMessageListView.getRefreshableView().addFooterView(mNoMoreView);
                }
                break;

            case 99997: // 会话异常
                ActivityUtils.handleSessionException(NoticeMessageActivity.this);
                break;

            case 106002: // 硬件错误
                ActivityUtils.handleHardwareError(NoticeMessageActivity.this);
                break;

            default:
                // Covers 99991 (no network) and any server code not handled above.
                showError(resultdes, errorCode, R.string.get_notice_message_fail, true);
                break;
            }
        }

        private void showError(String resultdesdes, int status, int idsError, boolean header) {
            // The retry view only replaces the screen when a header refresh leaves the list empty.
            // Otherwise a toast shows and the loaded items stay visible.
            if (mHeaderOrFooter && mMessageList.size() == 0) {
                mRetryView.setExceptionText(NoticeMessageActivity.this.getText(idsError));
                setRefreshLayoutVisibility(true);
            } else {
                showToast(resultdesdes, status, idsError, header);
            }
        }

        @Override
        public List<PushMessage> doInBackground(Integer... params) {
            if (mHeaderOrFooter) {
                HikStat.onEvent(NoticeMessageActivity.this, HikAction.EM_pullRefresh);
            } else {
                HikStat.onEvent(NoticeMessageActivity.this, HikAction.EM_loadMore);
            }
            // Returning null leaves the list and mLastLoadTime as they were, and onError then
            // shows the failure.
            if (!NetworkUtil.isNetworkAvailable(NoticeMessageActivity.this)) {
                // 无网络
                mErrorCode = 99991;
                return null;
            }

            try {
                List<PushMessage> resultList = MessageRepository.getPushMessage(params[0],4,null)
                        .remote();
                if (resultList.size() < LIMIT) {
                    mErrorCode = 99998;
                }
                return resultList;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                // A server-side 99998 becomes an empty page, so onPostExecute handles it like a
                // short result; other exceptions fall through and return null.
                if (mErrorCode == 99998) {
                    return new ArrayList<PushMessage>();
                }
            }
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode)
        {
            case REQUEST_CODE_SINGLE_DETAIL:
                finish();
                break;
            case REQUEST_CODE_MULTI_DETAIL:
            {
                if (resultCode == RESULT_OK)
                {
                    if (data.hasExtra("com.oblatix.smart.EXTRA_ALARM_LIST"))
                    {
                        // Replaces the list reference itself, so later task results append to the
                        // list the detail screen returned.
                        mMessageList = Parcels.unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_LIST"));
                    }
                    mAdapter.setList(mMessageList);
                    mAdapter.notifyDataSetChanged();
                }

                if(data!=null)
                {
                    // Only a positive time is taken, so a detail screen can delay the five-minute
                    // refresh in onResume.
                    long time = data.getLongExtra("com.oblatix.smart.EXTRA_LAST_LOAD_TIME", 0);
                    if(time>0)
                    {
                        mLastLoadTime = time;
                    }
                }
                break;
            }

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // When this activity runs embedded in a parent, the request goes through the parent
        // activity.
        if(getParent() == null)
            super.startActivityForResult(intent,requestCode);
        else
            getParent().startActivityForResult(intent,requestCode);
    }

}
