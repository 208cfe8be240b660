/*
 * Connects LeaveMessageDetailActivity's view fields to the views of its inflated layout and sends
 * clicks on six of those views to the activity's onClick. The two-argument constructor looks up
 * each view by resource id, casts it to the field's type and assigns it directly on the activity.
 * It also keeps each clickable view in this binder's own fields. unbind reverses that work: it
 * nulls every activity field, removes the six click listeners and drops the activity reference,
 * and may run only once per binding.
 */
package com.videogo.message.leavemsgdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.message.R;

public class LeaveMessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public LeaveMessageDetailActivity target;

  /**
   * Each of the six view fields holds a clicked view, so unbind can remove its listener after the
   * activity's own field has been cleared.
   */
  public View viewPlayIv;

  public View viewCloseIv;

  public View viewMoreIv;

  public View viewDownloadBtn;

  public View viewDeleteBtn;

  public View viewPlayImage;

  /**
   * Binds against the window's decor view, so the content view must already be set before this
   * runs or the required lookups fail.
   */
  @UiThread
  public LeaveMessageDetailActivity_ViewBinding(LeaveMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageDetailActivity_ViewBinding(final LeaveMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: ButterKnife throws if the id is missing under source or the
    // view is not of the requested class, and the description string names the field in that
    // error.
    target.mVideoContentLy = Utils.findRequiredViewAsType(source, R.id.video_content_ly, "field 'mVideoContentLy'", RelativeLayout.class);
    target.mLeaveMessageDetailCl = Utils.findRequiredViewAsType(source, R.id.leave_message_detail_cl, "field 'mLeaveMessageDetailCl'", ConstraintLayout.class );
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mPlaySv = Utils.findRequiredViewAsType(source, R.id.play_sv, "field 'mPlaySv'", VideoView.class);
    target.mWattingPb = Utils.findRequiredViewAsType(source, R.id.watting_pb, "field 'mWattingPb'", ProgressBar.class);
    // Clickable views are found untyped first, so the same reference can be cast into the activity
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'mPlayIv' and method 'onClick'");
    target.mPlayIv = Utils.castView(view, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    viewPlayIv = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // handled the previous one. All six listeners forward the clicked view to the single onClick,
    // which receives that view and can tell the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'mMoreIv' and method 'onClick'");
    target.mMoreIv = Utils.castView(view, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    viewMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPortraitMoreLl = Utils.findRequiredViewAsType(source, R.id.portrait_more_layout, "field 'mPortraitMoreLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imagedetail_download_btn, "field 'mdownTv' and method 'onClick'");
    target.mdownTv = Utils.castView(view, R.id.imagedetail_download_btn, "field 'mdownTv'", TextView.class);
    viewDownloadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagedetail_delete_btn, "field 'mDeteltTv' and method 'onClick'");
    target.mDeteltTv = Utils.castView(view, R.id.imagedetail_delete_btn, "field 'mDeteltTv'", TextView.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mControlLl = Utils.findRequiredViewAsType(source, R.id.control_ll, "field 'mControlLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play_image, "field 'mPlayImage' and method 'onClick'");
    target.mPlayImage = Utils.castView(view, R.id.play_image, "field 'mPlayImage'", ImageView.class);
    viewPlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPlayingTimeTv = Utils.findRequiredViewAsType(source, R.id.playing_time_tv, "field 'mPlayingTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mSurplusTimeTv = Utils.findRequiredViewAsType(source, R.id.surplus_time_tv, "field 'mSurplusTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageDetailActivity target = this.target;
    // Clearing target first makes any later call stop here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContentLy = null;
    target.mLeaveMessageDetailCl = null;
    target.mPicIv = null;
    target.mPlaySv = null;
    target.mWattingPb = null;
    target.mPlayIv = null;
    target.mCloseIv = null;
    target.mMoreIv = null;
    target.mPortraitMoreLl = null;
    target.mdownTv = null;
    target.mDeteltTv = null;
    target.mControlLl = null;
    target.mPlayImage = null;
    target.mPlayingTimeTv = null;
    target.mSeekBar = null;
    target.mSurplusTimeTv = null;

    // Listeners are detached so these views no longer hold callbacks that reference the activity.
    viewPlayIv.setOnClickListener(null);
    viewPlayIv = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
    viewMoreIv.setOnClickListener(null);
    viewMoreIv = null;
    viewDownloadBtn.setOnClickListener(null);
    viewDownloadBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewPlayImage.setOnClickListener(null);
    viewPlayImage = null;
  }
}
