/*
 * Connects a news row holder to the views inside its inflated row layout, and later disconnects
 * them. The constructor looks up each view under source by id and writes it into the holder's
 * fields; unbind then nulls those same fields and drops the holder. Image, progress, title and
 * both counts are required, so a row layout lacking any of them makes the constructor fail. The
 * tag text, tags layout and the two lines may be absent and are then left null, so the adapter has
 * to allow for that.
 */
package com.videogo.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.widget.ProgressBarHaveText;

public class NewsActivity$NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewsActivity.NewsAdapter.ViewHolder target;

    @UiThread
    public NewsActivity$NewsAdapter$ViewHolder_ViewBinding(NewsActivity.NewsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", ImageView.class);
        target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field \'imageProgress\'", ProgressBarHaveText.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field \'newsTitle\'", TextView.class);
        target.goodCount = Utils.findRequiredViewAsType(source, R.id.good_count, "field \'goodCount\'", TextView.class);
        target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field \'viewCount\'", TextView.class);
        target.tag = Utils.findOptionalViewAsType(source, R.id.tag, "field \'tag\'", TextView.class);
        target.tagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field \'tagsLayout\'", LinearLayout.class);
        target.lineTpo = source.findViewById(R.id.line_top);
        target.lineBotton = source.findViewById(R.id.line_botton);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity.NewsAdapter.ViewHolder target = this.target;
        // Clearing target before nulling the fields means a second unbind call lands here and
        // throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.imageProgress = null;
        target.newsTitle = null;
        target.goodCount = null;
        target.viewCount = null;
        target.tag = null;
        target.tagsLayout = null;
        target.lineTpo = null;
        target.lineBotton = null;
    }
}
