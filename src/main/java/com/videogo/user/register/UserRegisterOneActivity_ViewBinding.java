/*
 * Connects the view fields of UserRegisterOneActivity to the views of its layout and routes clicks
 * on seven of them to the activity's onClick. The constructor looks up each view by id and stores
 * it in the activity. It also keeps the clickable views, so that unbind can later detach their
 * listeners and null every field it set. A binding can be released once: after unbind clears the
 * target, a second call throws.
 */
package com.videogo.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.user.R;
import com.videogo.widget.TitleBar;

public class UserRegisterOneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserRegisterOneActivity target;

  /**
   * Clickable views are held here only so that unbind can remove the listeners installed by the
   * constructor.
   */
  private View areaView;
  private View areaArrowView;
  private View clearRegisterAccountView;
  private View registerBtnView;
  private View registerTypeView;
  private View agreementView;
  private View privacyView;

  @UiThread
  public UserRegisterOneActivity_ViewBinding(UserRegisterOneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterOneActivity_ViewBinding(final UserRegisterOneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout, naming the field in
    // the message; the cast variants also check the view type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'mArea' and method 'onClick'");
    target.mArea = Utils.castView(view, R.id.area, "field 'mArea'", TextView.class);
    areaView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_arrow, "field 'mAreaArrow' and method 'onClick'");
    target.mAreaArrow = Utils.castView(view, R.id.area_arrow, "field 'mAreaArrow'", ImageView.class);
    areaArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAreaCodeAddImg = Utils.findRequiredViewAsType(source, R.id.area_code_add_img, "field 'mAreaCodeAddImg'", ImageView.class);
    target.mAreaCode = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'mAreaCode'", EditText.class);
    // A plain View is enough for the divider because only its visibility is changed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mRegisterAccount = Utils.findRequiredViewAsType(source, R.id.register_account, "field 'mRegisterAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_register_account, "field 'mClearRegisterAccount' and method 'onClick'");
    target.mClearRegisterAccount = Utils.castView(view, R.id.clear_register_account, "field 'mClearRegisterAccount'", ImageView.class);
    clearRegisterAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type, "field 'mRegisterType' and method 'onClick'");
    target.mRegisterType = Utils.castView(view, R.id.register_type, "field 'mRegisterType'", TextView.class);
    registerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement' and method 'onClick'");
    target.mAgreement = Utils.castView(view, R.id.agreement, "field 'mAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'mPrivacy' and method 'onClick'");
    target.mPrivacy = Utils.castView(view, R.id.privacy, "field 'mPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterOneActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mTitleBar = null;
    target.mArea = null;
    target.mAreaArrow = null;
    target.mAreaCodeAddImg = null;
    target.mAreaCode = null;
    target.mLine = null;
    target.mRegisterAccount = null;
    target.mClearRegisterAccount = null;
    target.mRegisterBtn = null;
    target.mRegisterType = null;
    target.mAgreement = null;
    target.mPrivacy = null;

    // Each stored view loses its click listener, which held a reference to the activity.
    areaView.setOnClickListener(null);
    areaView = null;
    areaArrowView.setOnClickListener(null);
    areaArrowView = null;
    clearRegisterAccountView.setOnClickListener(null);
    clearRegisterAccountView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    registerTypeView.setOnClickListener(null);
    registerTypeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
