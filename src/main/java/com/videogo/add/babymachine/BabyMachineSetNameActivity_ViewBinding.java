/*
 * Connects the name-setting screen's views to its activity. The constructor looks up the title bar
 * and the name field by id and stores them in the activity, and routes clicks on the name_del view
 * to onViewClicked. unbind may be called only once after binding, and it clears those fields and
 * the click listener.
 */
package com.videogo.add.babymachine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class BabyMachineSetNameActivity_ViewBinding implements Unbinder {
  public BabyMachineSetNameActivity target;

  public View nameDelView;

  @UiThread
  public BabyMachineSetNameActivity_ViewBinding(BabyMachineSetNameActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyMachineSetNameActivity_ViewBinding(final BabyMachineSetNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_del, "method 'onViewClicked'");
    nameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyMachineSetNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNameText = null;

    // nameDelView is kept only so this listener can be detached here; the activity holds no field
    // for that view.
    nameDelView.setOnClickListener(null);
    nameDelView = null;
  }
}
