/*
 * ButterKnife binding for RnBundleVersionActivity: it sets the activity's titleBar and
 * rnBundleTable fields from the layout by id and nulls them on unbind. A missing or wrongly typed
 * view makes the lookup fail, naming the field in the message.
 */
package com.videogo.reactnative.activity;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.reactnative.R;
import com.videogo.widget.TitleBar;

public class RnBundleVersionActivity_ViewBinding implements Unbinder {
  public RnBundleVersionActivity target;

  @UiThread
  public RnBundleVersionActivity_ViewBinding(RnBundleVersionActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RnBundleVersionActivity_ViewBinding(RnBundleVersionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rnBundleTable = Utils.findRequiredViewAsType(source, R.id.rn_bundle_table, "field 'rnBundleTable'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RnBundleVersionActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rnBundleTable = null;
  }
}
