/*
 * Builds a centred row of progress bar and text, and switches the text and the bar's visibility
 * among the pull, release and refreshing states; subclasses change only the three texts.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header of the log list: "pull to refresh", "release to refresh", "refreshing".
 */
public class YPullToRefreshHeader extends YLoadingLayout {

    protected final TextView textView;
    protected final ProgressBar progressBar;

    public YPullToRefreshHeader(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        // 20 dp in pixels; it sizes the progress bar square and, halved, the gap before the text.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        row.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(size / 2, 0, 0, 0);
        row.addView(textView);
        // The row is trigger size tall and pinned to the bottom, so while the parent gives it less
        // height its top is cut off and its lower part shows.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, getTriggerSize(), Gravity.BOTTOM));
        // Starts in the pull state so the text is set before the first pull.
        reset();
    }

    protected String pullText() {
        return "下拉刷新";
    }

    protected String releaseText() {
        return "释放立即刷新";
    }

    protected String refreshingText() {
        return "正在刷新...";
    }

    @Override
    public void pullToRefresh() {
        progressBar.setVisibility(View.GONE);
        textView.setText(pullText());
    }

    @Override
    public void releaseToRefresh() {
        progressBar.setVisibility(View.GONE);
        textView.setText(releaseText());
    }

    @Override
    public void refreshing() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(refreshingText());
    }

    @Override
    public void reset() {
        // Reset is the pull state: bar hidden, pull text shown.
        pullToRefresh();
    }
}
