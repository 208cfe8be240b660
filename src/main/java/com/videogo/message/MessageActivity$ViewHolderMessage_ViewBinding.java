/*
 * Binds the five view fields of MessageActivity.ViewHolderMessage from one row view by id; unbind
 * sets them back to null.
 */
package com.videogo.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageActivity$ViewHolderMessage_ViewBinding implements Unbinder {
    public MessageActivity.ViewHolderMessage target;

    @UiThread
    public MessageActivity$ViewHolderMessage_ViewBinding(MessageActivity.ViewHolderMessage viewHolderMessage, View view) {
        this.target = viewHolderMessage;
        // Each lookup throws if the id is absent or the view is not of the requested type, so a
        // layout missing any of these ids fails here.
        viewHolderMessage.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        viewHolderMessage.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolderMessage.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        // The unread field comes from the unread_number id, not from an id named unread.
        viewHolderMessage.unread = Utils.findRequiredViewAsType(view, R.id.unread_number, "field 'unread'", TextView.class);
        // notice is kept as a plain View, with no type cast.
        viewHolderMessage.notice = Utils.findRequiredView(view, R.id.notice, "field 'notice'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity.ViewHolderMessage viewHolderMessage = this.target;
        if (viewHolderMessage != null) {
            this.target = null;
            viewHolderMessage.icon = null;
            viewHolderMessage.title = null;
            viewHolderMessage.content = null;
            viewHolderMessage.unread = null;
            viewHolderMessage.notice = null;
            return;
        }
        // Throws if unbind runs twice on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
