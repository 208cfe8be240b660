/*
 * Binds the news screen's title bar, pull-to-refresh list and empty-state container to the
 * activity's fields; unbind clears them. The one-argument constructor searches the window's decor
 * view, so it needs the content view set first, as onCreate does before binding.
 */
package com.videogo.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field \'mTitleBar\'", TitleBar.class);
        target.mNewsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field \'mNewsList\'", PullToRefreshListView.class);
        target.mEmpertyView = Utils.findRequiredViewAsType(source, R.id.no_message_layout, "field \'mEmpertyView\'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // Throws on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mNewsList = null;
        target.mEmpertyView = null;
    }
}
