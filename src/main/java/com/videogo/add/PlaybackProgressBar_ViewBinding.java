/*
 * Binds PlaybackProgressBar's fields to views found by id in the source view, and makes the sound,
 * play and fullscreen buttons forward clicks to the bar's onClick. unbind undoes all of this and
 * may run only once per binding.
 */
package com.videogo.add;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.CheckTextButton;

public class PlaybackProgressBar_ViewBinding implements Unbinder {
  public PlaybackProgressBar target;

  /**
   * These button references are kept so unbind can remove each click listener after the target's
   * fields have been cleared.
   */
  public View soundBtnView;

  public View playBtnView;

  public View fullscreenButtonView;

  @UiThread
  public PlaybackProgressBar_ViewBinding(PlaybackProgressBar target) {
    // Uses the bar itself as the search root, which only works when the bound views are already
    // its descendants.
    this(target, target);
  }

  @UiThread
  public PlaybackProgressBar_ViewBinding(final PlaybackProgressBar target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails at bind time rather than later in a setter.
    target.mBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'mBeginTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    target.mProgressSeekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'mProgressSeekbar'", SeekBar.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ViewGroup.class);
    target.mLeftControlLayout = Utils.findRequiredViewAsType(source, R.id.left_control_layout, "field 'mLeftControlLayout'", ViewGroup.class);
    target.mRightControlLayout = Utils.findRequiredViewAsType(source, R.id.right_control_layout, "field 'mRightControlLayout'", ViewGroup.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mPlaybackProgressLayout = Utils.findRequiredViewAsType(source, R.id.playback_progress_layout, "field 'mPlaybackProgressLayout'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sound_btn, "field 'mSoundBtn' and method 'onClick'");
    target.mSoundBtn = Utils.castView(view, R.id.sound_btn, "field 'mSoundBtn'", ImageView.class);
    soundBtnView = view;
    // DebouncingOnClickListener drops a click that follows too closely on one still being handled,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onClick'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_button, "field 'mFullscreenButton' and method 'onClick'");
    target.mFullscreenButton = Utils.castView(view, R.id.fullscreen_button, "field 'mFullscreenButton'", CheckTextButton.class);
    fullscreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first; a second call then finds null and throws.
    PlaybackProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeginTimeTv = null;
    target.mEndTimeTv = null;
    target.mProgressSeekbar = null;
    target.mProgressLayout = null;
    target.mLeftControlLayout = null;
    target.mRightControlLayout = null;
    target.mProgressBar = null;
    target.mPlaybackProgressLayout = null;
    target.mSoundBtn = null;
    target.mPlayBtn = null;
    target.mFullscreenButton = null;

    // Listeners are removed from the views themselves because they hold the target and would keep
    // it reachable for as long as the views live.
    soundBtnView.setOnClickListener(null);
    soundBtnView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    fullscreenButtonView.setOnClickListener(null);
    fullscreenButtonView = null;
  }
}
