/*
 * Shows a paged list of news items with pull-to-refresh at both ends, and opens an item's detail
 * URL when it is tapped. A pull on either end runs GetNewsTask with the current page number. On
 * success, onGetNewsInfoSucceed appends the items to NewsAdapter, advances mPage and updates the
 * empty-state view; on failure a toast appears and the page stays unchanged. A header pull resets
 * mPage to 1 and the adapter is cleared before the new items arrive, so the list restarts. The
 * task also records the newest item and its time in LocalInfo and NoticeInfoManager, while
 * MessageInfo, ViewHolderMessage and refreshMessage render category message rows apart from the
 * news flow.
 */
package com.videogo.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.NoticeInfoManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.data.MessageInformationRepository;
import com.videogo.model.v3.mall.Information;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.ProgressBarHaveText;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/message/NewsActivity", extras = 5)
public class NewsActivity extends BaseActivity<NewsContract.Presenter> implements NewsContract.View {
    public static final String TAG = NewsActivity.class.getName();

    public TitleBar mTitleBar;
    public PullToRefreshListView mNewsList;
    /**
     * Container shown when the adapter holds no items; each pull hides it and refreshEmpertyView
     * sets it again after every successful load.
     */
    public ViewGroup mEmpertyView;

    public NewsAdapter mAdapter;
    /**
     * Next page to request: it starts at 1, a header pull resets it to 1, and it grows by one only
     * after a non-empty successful page. Example: after pages 1 and 2 return items it is 3, so the
     * next footer pull asks for page 3.
     */
    public int mPage = 1;
    public boolean pageDone = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        // Binding must come before initTitleBar and initViews, which use mTitleBar and mNewsList;
        // without it those fields are null.
        ButterKnife.bind(this);
        setPresenter(new NewsPresenter(this, this));
        initTitleBar();
        initViews();
        // Runs last, once the refresh listener and adapter from initViews are in place.
        mNewsList.setRefreshing();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.oblatix_news);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        // The creator supplies a header layout when asked for the header end and a footer layout
        // otherwise.
        mNewsList.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(context);
                } else {
                    return new PullToRefreshFooter(context);
                }
            }
        });
        // BOTH allows pulling from the top to reload and from the bottom to request the next page.
        mNewsList.setMode(IPullToRefresh.Mode.BOTH);
        // 设置刷新监听事件
        mNewsList.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView, boolean headerOrFooter) {
                // The empty view is hidden while loading; after a failure it stays hidden, because
                // only a successful load re-evaluates it.
                mEmpertyView.setVisibility(View.GONE);
                // headerOrFooter is true for a header pull, which restarts at page 1; a footer
                // pull keeps mPage so the next unseen page is requested.
                if (headerOrFooter) {
                    mPage = 1;
                }
                new GetNewsTask(headerOrFooter).execute(mPage);
            }
        });
        mAdapter = new NewsAdapter(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's own list, the same value getView captured when it
                // built the row.
                Information information = mAdapter.getData().get(position);
                WebUtil.openNews(NewsActivity.this, information.getDetailUrl());
            }
        });
        mNewsList.setAdapter(mAdapter);
    }

    private void refreshEmpertyView() {
        // A null list and an empty list both count as empty.
        if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
            mEmpertyView.setVisibility(View.VISIBLE);
        } else {
            mEmpertyView.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches one page of news by number and hands the outcome back to the activity. headOrFoot
     * records whether a header pull started the task, so that the adapter is cleared only for a
     * reload.
     */
    public class GetNewsTask extends HikAsyncTask<Integer, Void, List<Information>> {
        public final boolean headOrFoot;
        /**
         * onPostExecute treats 100000 as success. doInBackground overwrites it with 99991 when no
         * network is available, or with the exception's code when the request fails.
         */
        public int mErrorCode = 100000;

        public GetNewsTask(boolean mode) {
            this.headOrFoot = mode;
        }

        @Override
        public List<Information> doInBackground(Integer... params) {
            // The network check runs before any request, so an offline device fails at once with
            // 99991 and a null result.
            if (!NetworkUtil.isNetworkAvailable(NewsActivity.this)) {
                mErrorCode = 99991;
                return null;
            }
            try {
                // params[0] is the page number the refresh listener passed to execute.
                return MessageInformationRepository.getInformationList(params[0]).remote();
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                mErrorCode = e.getErrorCode();
                return null;
            }
        }

        @Override
        public void onPostExecute(List<Information> result) {
            super.onPostExecute(result);
            // Success is decided by the error code, not by the result, so a successful empty or
            // null page still reaches onGetNewsInfoSucceed.
            if (100000 == mErrorCode) {
                if (headOrFoot) {
                    // Clearing here, before the newest-item scan, means a header reload only
                    // considers the freshly fetched items.
                    mAdapter.clearData();
                }
                if (result != null && result.size() > 0) {
                    // Finds the item with the largest time across the new page and the items
                    // already listed, which do not yet include this page. Example: new times 5 and
                    // 9 with an existing 7 pick the item with 9, but an existing 12 would win
                    // instead.
                    long maxTime = 0;
                    Information lastMessage = null;
                    for (Information tmp : result) {
                        if (tmp.getTime() > maxTime) {
                            maxTime = tmp.getTime();
                            lastMessage = tmp;
                        }
                    }
                    if (null != mAdapter.getData()) {
                        for (Information tmp : mAdapter.getData()) {
                            if (tmp.getTime() > maxTime) {
                                maxTime = tmp.getTime();
                                lastMessage = tmp;
                            }
                        }
                    }
                    // The newest time and item are written into the LocalInfo and
                    // NoticeInfoManager singletons, outside this screen.
                    LocalInfo.getInstance().setLastNewsInfoTime(lastMessage.getTime());
                    NoticeInfoManager.getInstance().setLastNewsInfoMessage(lastMessage);
                }
                onGetNewsInfoSucceed(result);
            } else {
                onGetNewsInfoFailed(mErrorCode);
            }

        }
    }

    @Override
    public void onGetNewsInfoFailed(int errorCode) {
        showToast(R.string.get_news_failed_tip, errorCode);
        // The refresh indicator is stopped even on failure. mPage and the listed items stay as
        // they were, so the next pull retries the same page.
        mNewsList.onRefreshComplete();
    }

    @Override
    public void onGetNewsInfoSucceed(List<Information> newsList) {
        mNewsList.onRefreshComplete();
        // A non-empty page advances mPage and is appended, and the adapter must then be told to
        // redraw.
        if (newsList != null && newsList.size() > 0) {
            mPage = mPage + 1;
            mAdapter.appendData(newsList);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty or null page is read as the end of the list, and the calls below leave
            // footer pulls switched off.
            pageDone = true;
            mNewsList.setFooterRefreshEnabled(true);
            mNewsList.setFooterRefreshEnabled(false);
        }
        // Runs after every successful load, so a reload that returns nothing shows the empty view.
        refreshEmpertyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public static interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Each category pairs an icon and a title resource with an order value; refreshMessage falls
     * back to that icon and title when a message has no image or title of its own.
     */
    public enum MessageCategory {
        NOTICE_MESSAGE(R.drawable.list_icon_system_notice_2x, R.string.notice_message, 0),
        LIVE_MESSAGE(R.drawable.list_icon_live_2x, R.string.video_square, 1),
        NEWS_MESSAGE(R.drawable.list_icon_system_info_2x, R.string.oblatix_news, 6);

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
     * Holds the views of one category message row; the constructor binds them through ButterKnife
     * into the fields below.
     */
    public class ViewHolderMessage {
        public View contentView;
        public ImageView icon;

        public TextView title;

        public TextView content;

        public TextView unread;

        public View notice;

        public ViewHolderMessage(View view) {
            this.contentView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills a category message row from a MessageInfo, using the category's icon and title
     * whenever the message lacks its own. An image URL is loaded through Glide with the category
     * icon as placeholder, and empty content hides the content line.
     */
    public void refreshMessage(ViewHolderMessage viewHolder, MessageInfo message) {
        if (TextUtils.isEmpty(message.getImageUrl())) {
            viewHolder.icon.setImageResource(message.category.getIconResId());
        } else {
            Glide.with(this).load(message.getImageUrl())
                    .apply(new RequestOptions().placeholder(message.category.getIconResId()))
                    .into(viewHolder.icon);
        }
        if (TextUtils.isEmpty(message.newlyTitle)) {
            viewHolder.title.setText(message.category.getTitleResId());
        } else {
            viewHolder.title.setText(message.newlyTitle);
        }
        if (TextUtils.isEmpty(message.getDisplayContent())) {
            viewHolder.content.setText("");
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(message.getDisplayContent());
        }
        // The badge is shown only for positive counts, but its text is set either way.
        if (message.unreadCount > 0) {
            viewHolder.unread.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unread.setVisibility(View.GONE);
        }
        // Counts above 99 are capped to a label in a smaller font. Example: 150 shows 99+ at 10sp,
        // while 7 shows 7 at 12sp.
        if (message.unreadCount > 99) {
            viewHolder.unread.setText("99+");
            viewHolder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            viewHolder.unread.setText(String.valueOf(message.unreadCount));
            viewHolder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // an unread count of -1 marks a message that still needs attention
        viewHolder.notice.setVisibility(message.unreadCount == -1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Data for one category message row: the category, its unread count, and the newest title,
     * content, time and image.
     */
    public class MessageInfo {

        public MessageCategory category;
        public int unreadCount;

        public String newlyTitle;
        public String newlyContent;
        public Calendar newlyTime;
        public String imageUrl;

        public MessageInfo(MessageCategory category, int unreadCount, String newlyTitle, String
                newlyContent, Calendar newlyTime, String imageUrl) {
            super();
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

        /**
         * Returns null when there is no time. A time on today's date gives hour and minute on a
         * 24-hour clock, and any other day gives a two-digit-year date. Example: 9:30 today gives
         * 09:30.
         */
        public String getDisplayTime() {
            if (newlyTime == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            // Year, month and day must all match, so the same day of the month in another month or
            // year uses the date form.
            if (calendar.get(Calendar.YEAR) == newlyTime.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == newlyTime.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == newlyTime.get(Calendar.DAY_OF_MONTH)) {
                return DateFormat.format("kk:mm", newlyTime).toString();
            }
            return DateFormat.format("yy-MM-dd", newlyTime).toString();
        }

        public String getImageUrl() {
            return imageUrl;
        }

    }

    /**
     * Backs the news list with a growing list of Information items. getView builds each row,
     * choosing a small or big layout by the item's compose value.
     */
    public class NewsAdapter extends BaseAdapter {
        public Context mContext;
        /**
         * Starts as an empty list; appendData and clearData change it, and getData returns this
         * same list rather than a copy.
         */
        public List<Information> infomations = new ArrayList<Information>();
        /**
         * Built once with centre-crop and the same drawable as placeholder and error image, then
         * reused by loadImage for every row.
         */
        public RequestBuilder<Drawable> mImageRequestBuilder;
        public OnItemClickListener onItemClickListener;

        public NewsAdapter(Context context) {
            mContext = context;
            mImageRequestBuilder = Glide.with(mContext).asDrawable().apply(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.c8)
                    .error(R.drawable.c8));
        }

        public class ViewHolder {
            public View contentView;
            public ImageView image;
            public ProgressBarHaveText imageProgress;
            public TextView newsTitle;
            public TextView goodCount;
            public TextView viewCount;
            @Nullable
            public TextView tag;
            @Nullable
            public LinearLayout tagsLayout;
            @Nullable
            public View lineTpo;
            @Nullable
            public View lineBotton;

            public ViewHolder(View contentView) {
                this.contentView = contentView;
                ButterKnife.bind(this, contentView);
            }

        }

        public void appendData(List<Information> list) {
            // Rebuilds the list if it has been set to null, so adding never meets a missing list.
            if (infomations == null) {
                infomations = new ArrayList<Information>();
            }
            infomations.addAll(list);
        }

        public void clearData() {
            infomations.clear();
        }

        public List<Information> getData() {
            return infomations;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return infomations != null ? infomations.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return infomations.get(position);
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder;
            // Compose 0 picks the small row layout and any other value the big one; a fresh view
            // is inflated on each call instead of reusing the one passed in.
            int itemViewType = infomations.get(position).getCompose();
            if (itemViewType == 0) {
                view = getLayoutInflater().inflate(R.layout.news_info_list_item, arg2, false);
            } else {
                view = getLayoutInflater().inflate(R.layout.news_info_list_big_item, arg2, false);
            }
            holder = new ViewHolder(view);
            view.setTag(holder);
            loadImage(holder, infomations.get(position).getImage());
            holder.newsTitle.setText(infomations.get(position).getTitle());
            holder.viewCount.setText(String.valueOf(infomations.get(position).getView()));
            holder.goodCount.setText(String.valueOf(infomations.get(position).getGood()));
            // The listener captures position and reads onItemClickListener at tap time, so a
            // listener set later still takes effect.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // Compose 1 rows show each tag as its own view in tagsLayout; other rows join the tags
            // into one text.
            if (infomations.get(position).getCompose() == 1) {
                addTags(holder.tagsLayout, infomations.get(position).getTag());
                boolean showLine = false;
                if (infomations.get(position).getCompose() == 1) {
                    // The top line is shown only when the previous row has compose 0, marking the
                    // switch from small rows to big ones. Example: rows of compose 0 then 1 show
                    // the line on row 1, and the first row never shows it.
                    if (position - 1 >= 0) {
                        if (infomations.get(position - 1).getCompose() == 0) {
                            showLine = true;
                        }
                    }
                    holder.lineTpo.setVisibility(showLine ? View.VISIBLE : View.GONE);
                } else {
                    holder.lineTpo.setVisibility(View.GONE);
                }
            } else {
                String[] tags = infomations.get(position).getTag();
                StringBuilder sBuilder = new StringBuilder();
                // Tags are joined with slashes, and a null array gives empty text. Example: a, b
                // and c become a/b/c.
                if (tags != null) {
                    for (int i = 0; i < tags.length; i++) {
                        sBuilder.append(tags[i]);
                        if (i < tags.length - 1) {
                            sBuilder.append("/");
                        }
                    }
                }
                // tag is optional in the binding, so it is null in a layout without it.
                if (holder.tag != null)
                    holder.tag.setText(sBuilder.toString());
            }
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            int type = infomations.get(position).getCompose();
            return type;
        }

        private void loadImage(ViewHolder viewHolder, String path) {
            // Shows the placeholder first, then starts loading path into the same view through the
            // shared request builder.
            viewHolder.image.setImageResource(R.drawable.c8);
            mImageRequestBuilder.load(path).into(viewHolder.image);
        }

        private void addTags(LinearLayout tagsLayout, String[] tags) {
            // Old tag views are removed first, so repeated calls do not stack tags.
            tagsLayout.removeAllViews();
            if (tags != null) {
                for (int i = 0; i < tags.length; i++) {
                    TextView text = (TextView) LayoutInflater.from(mContext).inflate(R.layout.news_info_tag, null);
                    text.setText(tags[i]);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only tags after the first get a 10dp left margin, which spaces them apart
                    // without indenting the first.
                    if (i > 0)
                        layoutParams.setMargins(CommonUtils.dip2px(mContext, 10), 0, 0, 0);
                    text.setLayoutParams(layoutParams);
                    tagsLayout.addView(text);
                }
            }
        }
    }

}
