/*
 * Binds the activity's title bar field to its view. The view is looked up by id under the window's
 * decor view. unbind clears both the field and the target reference.
 */
package com.videogo.add.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class Wifi5gHelpActivity_ViewBinding implements Unbinder {
  public Wifi5gHelpActivity target;

  @UiThread
  public Wifi5gHelpActivity_ViewBinding(Wifi5gHelpActivity target) {
    // The one-argument form searches the whole window, using the decor view as the root for the id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wifi5gHelpActivity_ViewBinding(Wifi5gHelpActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wifi5gHelpActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
