/*
 * Connects a video list row's holder to the views in its row layout and later releases them. The
 * constructor keeps the holder as target and fills ten of its fields, each found by id in source
 * and checked against the expected view class. unbind clears those same fields and the target, so
 * the holder stops referring to the row's views. The constructor runs first, and unbind can run
 * only once for each binding.
 */
package com.videogo.playbackcomponent.ui.recordData.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class VideosAdapter$VideosHolder_ViewBinding implements Unbinder {
  public VideosAdapter.VideosHolder target;

  @UiThread
  public VideosAdapter$VideosHolder_ViewBinding(VideosAdapter.VideosHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message carries the quoted field name if the layout
    // lacks the id or holds a different view class. A layout change therefore fails at bind time
    // rather than as a null later.
    target.mVideoCoverLayout = Utils.findRequiredViewAsType(source, R.id.video_cover_layout, "field 'mVideoCoverLayout'", ViewGroup.class);
    target.mVideoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'mVideoCoverIv'", ImageView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mVideoDetectionLayout = Utils.findRequiredViewAsType(source, R.id.video_detection_layout, "field 'mVideoDetectionLayout'", LinearLayout.class);
    target.mVideoRightLayout = Utils.findRequiredViewAsType(source, R.id.video_right_layout, "field 'mVideoRightLayout'", LinearLayout.class);
    target.mFaceImg = Utils.findRequiredViewAsType(source, R.id.video_type_face_img, "field 'mFaceImg'", ImageView.class);
    target.mPersonImg = Utils.findRequiredViewAsType(source, R.id.video_type_person_img, "field 'mPersonImg'", ImageView.class);
    target.mCarImg = Utils.findRequiredViewAsType(source, R.id.video_type_car_img, "field 'mCarImg'", ImageView.class);
    target.mPetsImg = Utils.findRequiredViewAsType(source, R.id.video_type_pets_img, "field 'mPetsImg'", ImageView.class);
    target.mDetectionTv = Utils.findRequiredViewAsType(source, R.id.video_detection_info_tv, "field 'mDetectionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosAdapter.VideosHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above catches any further unbind.
    this.target = null;

    target.mVideoCoverLayout = null;
    target.mVideoCoverIv = null;
    target.mDuration = null;
    target.mVideoDetectionLayout = null;
    target.mVideoRightLayout = null;
    target.mFaceImg = null;
    target.mPersonImg = null;
    target.mCarImg = null;
    target.mPetsImg = null;
    target.mDetectionTv = null;
  }
}
