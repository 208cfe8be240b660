/*
 * Binds the views of a playback view holder's layout to that holder's fields and sends taps on
 * four of those views to the holder's onClick. The constructor looks up each view in source by id,
 * casts it to the field's type and assigns it. Four views also get a debounced click listener, and
 * the binding keeps references to those four so it can detach them later. unbind clears every
 * field on the holder, then removes the four listeners, and fails if it is called a second time.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;
import com.videogo.playbackcomponent.widget.YsPlaybackView;

/**
 * Butter Knife view binding: creating it performs the binding, and unbind undoes it.
 */
public final class YsPlaybackViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, and a later unbind call uses that null to
   * detect that bindings were already cleared.
   */
  public YsPlaybackViewHolder target;

  /**
   * The four *ClickView fields hold the raw views that received click listeners, so unbind can
   * still reach them after it has nulled the matching holder fields.
   */
  public View recordTimeLayoutClickView;

  public View norecordWhyClickView;

  public View liveplayButtonClickView;

  public View mainLayoutClickView;

  @UiThread
  public YsPlaybackViewHolder_ViewBinding(final YsPlaybackViewHolder target, View source) {
    this.target = target;

    target.playbackHolder = Utils.findRequiredViewAsType(source, R.id.playback_holder, "field 'playbackHolder'", YsPlaybackView.class);
    target.ctrlViewHolder = Utils.findRequiredViewAsType(source, R.id.playback_ctrl_viewholder, "field 'ctrlViewHolder'", FrameLayout.class);
    View view;
    // Clickable views use a two-step pattern: find the raw view, cast it for the typed field, and
    // keep the raw view for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.record_time_layout, "field 'recordTimeLayout' and method 'onClick'");
    target.recordTimeLayout = Utils.castView(view, R.id.record_time_layout, "field 'recordTimeLayout'", FrameLayout.class);
    recordTimeLayoutClickView = view;
    // The debouncing listener drops a rapid second click before it forwards the tap. All four
    // clickable views share target.onClick, so the holder tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.recordTimeText = Utils.findRequiredViewAsType(source, R.id.record_time_text, "field 'recordTimeText'", TextView.class);
    target.scaleTv = Utils.findRequiredViewAsType(source, R.id.playview_scale_tv, "field 'scaleTv'", TextView.class);
    target.playback_view_tips_layout = Utils.findRequiredViewAsType(source, R.id.playback_view_tips_layout, "field 'playback_view_tips_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.playback_view_norecord_why_btn, "field 'playback_view_norecord_why' and method 'onClick'");
    target.playback_view_norecord_why = Utils.castView(view, R.id.playback_view_norecord_why_btn, "field 'playback_view_norecord_why'", TextView.class);
    norecordWhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.playback_view_drag_layout = Utils.findRequiredViewAsType(source, R.id.playback_view_drag_layout, "field 'playback_view_drag_layout'", LinearLayout.class);
    target.playback_view_drag_time_tv = Utils.findRequiredViewAsType(source, R.id.playback_view_drag_time_tv, "field 'playback_view_drag_time_tv'", TextView.class);
    target.playback_view_drag_progressbar = Utils.findRequiredViewAsType(source, R.id.playback_view_drag_progressbar, "field 'playback_view_drag_progressbar'", ProgressBar.class);
    target.playback_view_limit_layout = Utils.findRequiredViewAsType(source, R.id.playback_view_limit_layout, "field 'playback_view_limit_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.liveplay_button, "field 'liveplay_button' and method 'onClick'");
    target.liveplay_button = Utils.castView(view, R.id.liveplay_button, "field 'liveplay_button'", TextView.class);
    liveplayButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // These two backgrounds, and captureAnim below, are bound as plain View because their fields
    // need no narrower type.
    target.playback_view_gaussian_bg = Utils.findRequiredView(source, R.id.playback_view_gaussian_bg, "field 'playback_view_gaussian_bg'");
    target.playback_view_transparent_bg = Utils.findRequiredView(source, R.id.playback_view_transparent_bg, "field 'playback_view_transparent_bg'");
    target.playback_debuginfo_tv = Utils.findRequiredViewAsType(source, R.id.playback_debuginfo_tv, "field 'playback_debuginfo_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playback_main_layout, "field 'playback_main_layout' and method 'onClick'");
    // The main layout is cast only to ViewGroup, so any container type in the layout satisfies the
    // binding.
    target.playback_main_layout = Utils.castView(view, R.id.playback_main_layout, "field 'playback_main_layout'", ViewGroup.class);
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.captureAnim = Utils.findRequiredView(source, R.id.playback_capture_anim, "field 'captureAnim'");
    target.mAntTipsLayout = Utils.findRequiredViewAsType(source, R.id.ant_tips_layout, "field 'mAntTipsLayout'", LinearLayout.class);
    target.mAntTipsSettingBtn = Utils.findRequiredViewAsType(source, R.id.ant_setting_btn, "field 'mAntTipsSettingBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YsPlaybackViewHolder target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the click-view fields
    // that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields so that this binding marks itself unbound
    // first.
    this.target = null;

    target.playbackHolder = null;
    target.ctrlViewHolder = null;
    target.recordTimeLayout = null;
    target.recordTimeText = null;
    target.scaleTv = null;
    target.playback_view_tips_layout = null;
    target.playback_view_norecord_why = null;
    target.playback_view_drag_layout = null;
    target.playback_view_drag_time_tv = null;
    target.playback_view_drag_progressbar = null;
    target.playback_view_limit_layout = null;
    target.liveplay_button = null;
    target.playback_view_gaussian_bg = null;
    target.playback_view_transparent_bg = null;
    target.playback_debuginfo_tv = null;
    target.playback_main_layout = null;
    target.captureAnim = null;
    target.mAntTipsLayout = null;
    target.mAntTipsSettingBtn = null;

    // Listeners are detached through the kept references, because the holder's own fields for
    // these views were nulled above.
    recordTimeLayoutClickView.setOnClickListener(null);
    recordTimeLayoutClickView = null;
    norecordWhyClickView.setOnClickListener(null);
    norecordWhyClickView = null;
    liveplayButtonClickView.setOnClickListener(null);
    liveplayButtonClickView = null;
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
  }
}
