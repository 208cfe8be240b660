/*
 * Connects MessageFilterActivity to its layout the ButterKnife way. The constructor looks up three
 * views by id into the page's fields and points the reset and confirm buttons at onViewClicked;
 * unbind undoes all of it. The two button views are kept in fields so unbind can take their
 * listeners off again.
 */
package com.videogo.message.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.message.R;
import com.videogo.widget.TitleBar;

/**
 * ButterKnife's binding of the message filter page: its title, list and root views, and the
 * reset/confirm buttons' clicks (onViewClicked).
 */
public class MessageFilterActivity_ViewBinding implements Unbinder {
  private MessageFilterActivity target;

  private View view_reset;

  private View view_confirm;

  @UiThread
  public MessageFilterActivity_ViewBinding(MessageFilterActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole page.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageFilterActivity_ViewBinding(final MessageFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mFilterListView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'mFilterListView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ViewGroup.class);
    // findRequiredView throws when the id is missing from the layout, so a renamed id fails at
    // bind time, not on a later click.
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'onViewClicked'");
    view_reset = view;
    // Both buttons share onViewClicked, which tells them apart by the clicked view's id. The
    // debouncing listener drops a repeat click that comes before the first was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    view_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFilterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mFilterListView = null;
    target.mRootLayout = null;

    view_reset.setOnClickListener(null);
    view_reset = null;
    view_confirm.setOnClickListener(null);
    view_confirm = null;
  }
}
