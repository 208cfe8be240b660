/*
 * Binds AddNewGroupActivity's views and clicks, replacing hand-written lookups. The constructor
 * finds the title bar, name field and Complete button by id and stores them in the activity's
 * fields. It also attaches debouncing click listeners to the Complete and clear buttons, and both
 * listeners call onViewClicked. unbind reverses all of this and may run only once.
 */
package com.videogo.add.configgroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class AddNewGroupActivity_ViewBinding implements Unbinder {
  public AddNewGroupActivity target;

  public View completeView;

  public View nameDelView;

  @UiThread
  public AddNewGroupActivity_ViewBinding(AddNewGroupActivity target) {
    // The decor view serves as the root, so the ids are searched across the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewGroupActivity_ViewBinding(final AddNewGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", EditText.class);
    // A single lookup supplies both the mComplete field and the click target, so a missing id
    // fails once with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_del, "method 'onViewClicked'");
    nameDelView = view;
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
    AddNewGroupActivity target = this.target;
    // Because the first call nulls target, a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNameText = null;
    target.mComplete = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    completeView.setOnClickListener(null);
    completeView = null;
    nameDelView.setOnClickListener(null);
    nameDelView = null;
  }
}
