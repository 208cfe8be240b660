/*
 * Fills VideoLeaveMessageActivity's fourteen view fields from its layout by resource id and clears
 * them again on unbind. It attaches no listeners, so unbind has only fields to null. Here play_sv
 * is bound as a SurfaceView and surplus_time_tv as a SeekBar, matching the field types the
 * activity declares.
 */
package com.videogo.message.leavemsgdetail;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.message.R;

public class VideoLeaveMessageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  public VideoLeaveMessageActivity target;

  @UiThread
  public VideoLeaveMessageActivity_ViewBinding(VideoLeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLeaveMessageActivity_ViewBinding(VideoLeaveMessageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing under source or the found view is not an
    // instance of the given class. A throw partway through leaves the earlier fields already
    // assigned.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mPlaySv = Utils.findRequiredViewAsType(source, R.id.play_sv, "field 'mPlaySv'", SurfaceView.class);
    target.mWattingPb = Utils.findRequiredViewAsType(source, R.id.watting_pb, "field 'mWattingPb'", ProgressBar.class);
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    target.mPortraitMoreLl = Utils.findRequiredViewAsType(source, R.id.portrait_more_layout, "field 'mPortraitMoreLl'", LinearLayout.class);
    target.mdownTv = Utils.findRequiredViewAsType(source, R.id.imagedetail_download_btn, "field 'mdownTv'", TextView.class);
    target.mDeteltTv = Utils.findRequiredViewAsType(source, R.id.imagedetail_delete_btn, "field 'mDeteltTv'", TextView.class);
    target.mControlLl = Utils.findRequiredViewAsType(source, R.id.control_ll, "field 'mControlLl'", LinearLayout.class);
    target.mPlayImage = Utils.findRequiredViewAsType(source, R.id.play_image, "field 'mPlayImage'", ImageView.class);
    target.mPlayingTimeTv = Utils.findRequiredViewAsType(source, R.id.playing_time_tv, "field 'mPlayingTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mSurplusTimeTv = Utils.findRequiredViewAsType(source, R.id.surplus_time_tv, "field 'mSurplusTimeTv'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLeaveMessageActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy once the binding
    // ends.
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
  }
}
