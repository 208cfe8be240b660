/*
 * Connects WifiConfigPrepareActivity to its layout for ButterKnife.bind. The constructor looks up
 * the title bar and the next button under the given root view, and debounces clicks on the button
 * before calling onViewClicked. unbind clears the field and the listener. It nulls target first,
 * so a second call throws.
 */
package com.videogo.add.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class WifiConfigPrepareActivity_ViewBinding implements Unbinder {
  public WifiConfigPrepareActivity target;

  public View btnNextView;

  @UiThread
  public WifiConfigPrepareActivity_ViewBinding(WifiConfigPrepareActivity target) {
    // With no root given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConfigPrepareActivity_ViewBinding(final WifiConfigPrepareActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Throws with this description if R.id.btnNext is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConfigPrepareActivity target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;

    // The button reference is kept only so its listener can be removed here.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
