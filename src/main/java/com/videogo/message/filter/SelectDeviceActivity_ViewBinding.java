/*
 * Binds the device picker activity's title bar, camera list, list footer, search header, search
 * input and app bar to its fields, and sends taps on the search header to its onClick. Unbind
 * clears those fields and the listener again.
 */
package com.videogo.message.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.videogo.message.R;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.list.EZListSearchInputHeader;

/**
 * ButterKnife's binding of the filter's device picker: title, camera list and its footer, the app
 * bar with the search entry (its click goes to onClick) and the search input.
 */
public class SelectDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private SelectDeviceActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view_search_header;

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceActivity_ViewBinding(final SelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted text names the member in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'mDeviceListView'", RecyclerView.class);
    target.mListFooter = Utils.findRequiredView(source, R.id.list_footer, "field 'mListFooter'");
    view = Utils.findRequiredView(source, R.id.search_header, "field 'mSearchHeader' and method 'onClick'");
    target.mSearchHeader = view;
    view_search_header = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchInputHeader = Utils.findRequiredViewAsType(source, R.id.search_input_header, "field 'mSearchInputHeader'", EZListSearchInputHeader.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDeviceListView = null;
    target.mListFooter = null;
    target.mSearchHeader = null;
    target.mSearchInputHeader = null;
    target.mAppBarLayout = null;

    // Dropping the listener also drops the anonymous class's reference to the activity.
    view_search_header.setOnClickListener(null);
    view_search_header = null;
  }
}
