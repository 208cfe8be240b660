/*
 * Butter Knife binder that fills three view fields of CloudFileDownLoadManager from a source view
 * by id, and whose unbind nulls them again. A second unbind call throws IllegalStateException
 * because target is cleared on the first call.
 */
package com.videogo.playbackcomponent.ui.cvlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudFileDownLoadManager_ViewBinding implements Unbinder {
  public CloudFileDownLoadManager target;

  @UiThread
  public CloudFileDownLoadManager_ViewBinding(CloudFileDownLoadManager target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type.
    target.mCloudVideoDownLayout = Utils.findRequiredViewAsType(source,R.id.cloud_video_down_layout, "field 'mCloudVideoDownLayout'", RelativeLayout.class);
    target.mDownLoading = Utils.findRequiredViewAsType(source,R.id.downloading, "field 'mDownLoading'", ImageView.class);
    target.mDownLoadingNumber = Utils.findRequiredViewAsType(source,R.id.downloading_number, "field 'mDownLoadingNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudFileDownLoadManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudVideoDownLayout = null;
    target.mDownLoading = null;
    target.mDownLoadingNumber = null;
  }
}
