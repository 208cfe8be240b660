/*
 * Connects the quality list row's holder to its single text view. The constructor finds speed_tv
 * in source, checks that it is a TextView and stores it in the holder's speedTv. unbind clears
 * that field and the target, and throws when called again because target is then null.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class YsPlaybackQualityDialog$YsPlaybackQualityAdapter$Holder_ViewBinding implements Unbinder {
  public YsPlaybackQualityDialog.YsPlaybackQualityAdapter.Holder target;

  @UiThread
  public YsPlaybackQualityDialog$YsPlaybackQualityAdapter$Holder_ViewBinding(YsPlaybackQualityDialog.YsPlaybackQualityAdapter.Holder target,
      View source) {
    this.target = target;

    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YsPlaybackQualityDialog.YsPlaybackQualityAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedTv = null;
  }
}
