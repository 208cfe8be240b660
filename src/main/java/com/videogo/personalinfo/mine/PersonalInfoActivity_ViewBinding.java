/*
 * Connects PersonalInfoActivity's view fields to views inside a root view and attaches click
 * listeners that forward to the activity's on...Click methods. unbind undoes both. Each clickable
 * view is also kept in a field of this object so that unbind can remove its listener after the
 * activity's fields are cleared. Every lookup is required, so binding must run after the layout is
 * inflated, and unbind may run only once.
 */
package com.videogo.personalinfo.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.personalinfo.R;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.TitleBar;

/**
 * 视图绑定类，负责控件及点击事件的绑定与解绑
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  public PersonalInfoActivity target;

  /**
   * Views that carry listeners, kept only so unbind can detach them. The sex, birth and scene
   * entries have no matching field on the activity.
   */
  public View avatarLayoutClick;

  public View nickLayoutClick;

  public View phoneLayoutClick;

  public View emailLayoutClick;

  public View fixPhoneLayoutClick;

  public View addrLayoutClick;

  public View modifyPwdLayoutClick;

  public View accountSecurityClick;

  public View sexLayoutClick;

  public View birthLayoutClick;

  public View sceneLayoutClick;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored here
    // and then given a listener.
    View view;
    // The required lookups throw if the id is missing from the source tree, and castView throws if
    // the view has the wrong type. The description string names the field or method in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onAvatarLayoutClick'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", ViewGroup.class);
    avatarLayoutClick = view;
    // The debouncing listener drops a tap that follows too quickly on another, so one quick double
    // tap does not open two screens. doClick passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutClick(v);
      }
    });
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageViewCircle.class);
    view = Utils.findRequiredView(source, R.id.nick_layout, "field 'nickLayout' and method 'onNickLayoutClick'");
    target.nickLayout = Utils.castView(view, R.id.nick_layout, "field 'nickLayout'", ViewGroup.class);
    nickLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNickLayoutClick(v);
      }
    });
    target.nickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'nickText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onPhoneLayoutClick'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", ViewGroup.class);
    phoneLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneLayoutClick(v);
      }
    });
    // The ids differ from the field names here: phoneText is bound to personal_phone and emailText
    // to personal_email.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.personal_phone, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_layout, "field 'emailLayout' and method 'onEmailLayoutClick'");
    target.emailLayout = Utils.castView(view, R.id.email_layout, "field 'emailLayout'", ViewGroup.class);
    emailLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailLayoutClick(v);
      }
    });
    target.emailText = Utils.findRequiredViewAsType(source, R.id.personal_email, "field 'emailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fix_phone_layout, "field 'fixPhoneLayout' and method 'onFixPhoneLayoutClick'");
    target.fixPhoneLayout = Utils.castView(view, R.id.fix_phone_layout, "field 'fixPhoneLayout'", ViewGroup.class);
    fixPhoneLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFixPhoneLayoutClick(v);
      }
    });
    target.fixPhoneText = Utils.findRequiredViewAsType(source, R.id.fix_phone_text, "field 'fixPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_addr_layout, "field 'addrLayout' and method 'onAddrLayoutClick'");
    target.addrLayout = Utils.castView(view, R.id.account_addr_layout, "field 'addrLayout'", ViewGroup.class);
    addrLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddrLayoutClick(v);
      }
    });
    target.addrText = Utils.findRequiredViewAsType(source, R.id.account_addr_text, "field 'addrText'", TextView.class);
    // Text-only views; these get no listener.
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    target.birthText = Utils.findRequiredViewAsType(source, R.id.birth_text, "field 'birthText'", TextView.class);
    target.sceneText = Utils.findRequiredViewAsType(source, R.id.scene_text, "field 'sceneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_layout, "field 'modifyPwdLayout' and method 'onModifyPwdLayoutClick'");
    target.modifyPwdLayout = Utils.castView(view, R.id.modify_pwd_layout, "field 'modifyPwdLayout'", ViewGroup.class);
    modifyPwdLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyPwdLayoutClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security, "field 'accountSecurity' and method 'onAccountSecurityClick'");
    target.accountSecurity = Utils.castView(view, R.id.account_security, "field 'accountSecurity'", ViewGroup.class);
    accountSecurityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountSecurityClick(v);
      }
    });
    // The sex, birth and scene layouts are looked up only to attach listeners, so the message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onAccountSexClick'");
    sexLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountSexClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'onAccountBirthClick'");
    birthLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountBirthClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scene_layout, "method 'onAccountSceneClick'");
    sceneLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountSceneClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws. The target is cleared before anything else so that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so that it holds no views after unbinding.
    target.titleBar = null;
    target.avatarLayout = null;
    target.avatarImage = null;
    target.nickLayout = null;
    target.nickText = null;
    target.phoneLayout = null;
    target.phoneText = null;
    target.emailLayout = null;
    target.emailText = null;
    target.fixPhoneLayout = null;
    target.fixPhoneText = null;
    target.addrLayout = null;
    target.addrText = null;
    target.sexText = null;
    target.birthText = null;
    target.sceneText = null;
    target.modifyPwdLayout = null;
    target.accountSecurity = null;

    // Each stored view has its listener removed before its reference is dropped, so no view keeps
    // a listener that points back to the activity. These fields are used without null checks
    // because the constructor sets every one of them.
    avatarLayoutClick.setOnClickListener(null);
    avatarLayoutClick = null;
    nickLayoutClick.setOnClickListener(null);
    nickLayoutClick = null;
    phoneLayoutClick.setOnClickListener(null);
    phoneLayoutClick = null;
    emailLayoutClick.setOnClickListener(null);
    emailLayoutClick = null;
    fixPhoneLayoutClick.setOnClickListener(null);
    fixPhoneLayoutClick = null;
    addrLayoutClick.setOnClickListener(null);
    addrLayoutClick = null;
    modifyPwdLayoutClick.setOnClickListener(null);
    modifyPwdLayoutClick = null;
    accountSecurityClick.setOnClickListener(null);
    accountSecurityClick = null;
    sexLayoutClick.setOnClickListener(null);
    sexLayoutClick = null;
    birthLayoutClick.setOnClickListener(null);
    birthLayoutClick = null;
    sceneLayoutClick.setOnClickListener(null);
    sceneLayoutClick = null;
  }
}
