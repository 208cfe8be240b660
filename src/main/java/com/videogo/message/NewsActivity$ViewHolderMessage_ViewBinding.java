/*
 * Fills a message row holder's fields with the views found by id under a given row; unbind later
 * nulls them and drops the holder. All five views are required, so the constructor fails if the
 * row layout lacks any of them, and refreshMessage relies on every field being set.
 */
package com.videogo.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsActivity$ViewHolderMessage_ViewBinding implements Unbinder {
    public NewsActivity.ViewHolderMessage target;

    @UiThread
    public NewsActivity$ViewHolderMessage_ViewBinding(NewsActivity.ViewHolderMessage target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field \'icon\'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field \'content\'", TextView.class);
        target.unread = Utils.findRequiredViewAsType(source, R.id.unread_number, "field \'unread\'", TextView.class);
        target.notice = Utils.findRequiredView(source, R.id.notice, "field \'notice\'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity.ViewHolderMessage target = this.target;
        // A repeated unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.content = null;
        target.unread = null;
        target.notice = null;
    }
}
