/*
 * Wires a FilterItemViewHolder to its row layout: the constructor looks up the selector view and
 * the left text view by id and stores them on the holder, and unbind clears both fields again.
 */
package com.videogo.playbackcomponent.ui.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public final class FilterPopupView$FilterItemViewHolder_ViewBinding implements Unbinder {
    public FilterPopupView.FilterItemViewHolder target;

    @UiThread
    public FilterPopupView$FilterItemViewHolder_ViewBinding(FilterPopupView.FilterItemViewHolder target, View view) {
        this.target = target;
        target.itemSelecter = Utils.findRequiredView(view, R.id.filter_main_item_selecter, "field 'itemSelecter'");
        target.itemLeft = Utils.findRequiredViewAsType(view, R.id.filter_main_item_left, "field 'itemLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterPopupView.FilterItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a second unbind call fails the null check above and
        // throws.
        this.target = null;
        target.itemSelecter = null;
        target.itemLeft = null;
    }
}
