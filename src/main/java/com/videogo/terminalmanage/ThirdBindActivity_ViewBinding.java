/*
 * Connects ThirdBindActivity's view fields and click methods to the views in its layout. The
 * constructor looks up each required view by id, casts it, stores it in the activity and wires the
 * three bind buttons to the activity's click methods through debouncing listeners. unbind undoes
 * this by clearing the activity's fields and the button listeners, and it may be called only once.
 */
package com.videogo.terminalmanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  private View wechatBindView;

  private View taobaoBindView;

  private View jdBindView;

  @UiThread
  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the string names the field in that error.
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", ViewGroup.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.wechat_bind_btn, "field 'wechatButton' and method 'onWeChatClick'");
    target.wechatButton = Utils.castView(view, R.id.wechat_bind_btn, "field 'wechatButton'", Button.class);
    // The raw view is kept so unbind can remove its click listener later.
    wechatBindView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWeChatClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_bind_btn, "field 'jdButton' and method 'onJDClick'");
    target.jdButton = Utils.castView(view, R.id.jd_bind_btn, "field 'jdButton'", Button.class);
    jdBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJDClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_bind_btn, "field 'taobaoButton' and method 'onTaobaoClick'");
    target.taobaoButton = Utils.castView(view, R.id.taobao_bind_btn, "field 'taobaoButton'", Button.class);
    taobaoBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTaobaoClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatLayout = null;
    target.titleBar = null;
    target.wechatButton = null;
    target.jdButton = null;
    target.taobaoButton = null;

    // Removing the listeners stops later clicks from reaching the activity whose fields were just
    // cleared.
    wechatBindView.setOnClickListener(null);
    wechatBindView = null;
    jdBindView.setOnClickListener(null);
    jdBindView = null;
    taobaoBindView.setOnClickListener(null);
    taobaoBindView = null;
  }
}
