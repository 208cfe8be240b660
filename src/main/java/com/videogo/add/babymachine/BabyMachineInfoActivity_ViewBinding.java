/*
 * Connects BabyMachineInfoActivity to its layout in the ButterKnife generated pattern. The
 * constructor looks up five view fields on the activity and sends clicks from five row and button
 * views to its single onViewClicked method, which branches on view id. It keeps references to the
 * clicked views so that unbind can detach their listeners and clear every field; after that the
 * binding cannot be used again.
 */
package com.videogo.add.babymachine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.TitleBar;

public class BabyMachineInfoActivity_ViewBinding implements Unbinder {
  public BabyMachineInfoActivity target;

  public View viewAvatarLayout;

  public View viewBirthLayout;

  public View viewSexLayout;

  public View viewNickLayout;

  public View viewBtnFinish;

  @UiThread
  public BabyMachineInfoActivity_ViewBinding(BabyMachineInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyMachineInfoActivity_ViewBinding(final BabyMachineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatarImage'", ImageViewCircle.class);
    target.mNickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'mNickText'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onViewClicked'");
    viewAvatarLayout = view;
    // The debouncing listener ignores a click that arrives right after one it has already handled,
    // so a rapid double tap does not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'onViewClicked'");
    viewBirthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClicked'");
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_layout, "method 'onViewClicked'");
    viewNickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyMachineInfoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAvatarImage = null;
    target.mNickText = null;
    target.mBirthday = null;
    target.mSex = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners, which capture target.
    viewAvatarLayout.setOnClickListener(null);
    viewAvatarLayout = null;
    viewBirthLayout.setOnClickListener(null);
    viewBirthLayout = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewNickLayout.setOnClickListener(null);
    viewNickLayout = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
