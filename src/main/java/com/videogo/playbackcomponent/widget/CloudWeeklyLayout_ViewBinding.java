/*
 * ButterKnife binding that finds the three child views of CloudWeeklyLayout by id and assigns them
 * to its public fields; unbind nulls them.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudWeeklyLayout_ViewBinding implements Unbinder {
  public CloudWeeklyLayout target;

  @UiThread
  public CloudWeeklyLayout_ViewBinding(CloudWeeklyLayout target) {
    // The layout itself serves as the source, since its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public CloudWeeklyLayout_ViewBinding(CloudWeeklyLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.mCloudSpaceTv = Utils.findRequiredViewAsType(source, R.id.cloud_weekly_tv, "field 'mCloudSpaceTv'", TextView.class);
    target.mCloudSpaceLayout = Utils.findRequiredViewAsType(source, R.id.cloud_weekly_layout, "field 'mCloudSpaceLayout'", ViewGroup.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'mTitleImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudWeeklyLayout target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudSpaceTv = null;
    target.mCloudSpaceLayout = null;
    target.mTitleImage = null;
  }
}
