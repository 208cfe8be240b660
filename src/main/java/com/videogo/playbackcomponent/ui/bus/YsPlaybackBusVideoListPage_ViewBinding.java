/*
 * Binds the views of YsPlaybackBusVideoListPage from an inflated layout. Each required view is
 * looked up by id, cast to its declared type and stored in the page. The OSD time layout also gets
 * a debouncing click listener that forwards to the page's onClick. unbind clears the page fields
 * and that listener, and throws if it is called twice.
 */
package com.videogo.playbackcomponent.ui.bus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;
import com.videogo.playbackcomponent.widget.YsZoomRecyclerView;

public final class YsPlaybackBusVideoListPage_ViewBinding implements Unbinder {
  public YsPlaybackBusVideoListPage target;

  /**
   * Kept only so unbind can detach the OSD time layout's listener after the page field has been
   * nulled.
   */
  public View osdTimeLayoutView;

  @UiThread
  public YsPlaybackBusVideoListPage_ViewBinding(final YsPlaybackBusVideoListPage target,
      View source) {
    this.target = target;

    // Each lookup is required, so the source layout must contain all of these ids with matching
    // view types or construction throws.
    target.mVideoListLayout = Utils.findRequiredViewAsType(source, R.id.video_list_layout, "field 'mVideoListLayout'", FrameLayout.class);
    target.mCloudLayout = Utils.findRequiredViewAsType(source, R.id.cloud_bus_layout, "field 'mCloudLayout'", FrameLayout.class);
    target.mCloudZoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_zoom_recycler_view, "field 'mCloudZoomRecyclerView'", YsZoomRecyclerView.class);
    target.mCloudTipsLayout = Utils.findRequiredViewAsType(source, R.id.cloud_tips_layout, "field 'mCloudTipsLayout'", FrameLayout.class);
    target.mRnLayout = Utils.findRequiredViewAsType(source, R.id.cloud_rn_layout, "field 'mRnLayout'", FrameLayout.class);
        View view;
    // Found uncast first, so the same View can be cast into the page field and also kept in
    // osdTimeLayoutView.
    view = Utils.findRequiredView(source, R.id.playback_osdtime_layout, "field 'mOsdTimeLayout' and method 'onClick'");
    target.mOsdTimeLayout = Utils.castView(view, R.id.playback_osdtime_layout, "field 'mOsdTimeLayout'", LinearLayout.class);
    osdTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mPlaybackTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.playback_time_arrow, "field 'mPlaybackTimeArrowIv'", ImageView.class);
    target.mOsdTextView = Utils.findRequiredViewAsType(source, R.id.playback_time_text, "field 'mOsdTextView'", TextView.class);
    // mOsdLine is bound as a plain View, so no type check applies to it.
    target.mOsdLine = Utils.findRequiredView(source, R.id.osd_line, "field 'mOsdLine'");
    target.mFulldayView = Utils.findRequiredViewAsType(source, R.id.playback_fullday_view, "field 'mFulldayView'", YsRecordFullDayView.class);
  }

  @Override
  public void unbind() {
    final YsPlaybackBusVideoListPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoListLayout = null;
    target.mCloudLayout = null;
    target.mCloudZoomRecyclerView = null;
    target.mCloudTipsLayout = null;
    target.mRnLayout = null;
    target.mOsdTimeLayout = null;
    target.mPlaybackTimeArrowIv = null;
    target.mOsdTextView = null;
    target.mOsdLine = null;
    target.mFulldayView = null;

    // Removing the listener drops the reference to the page that the view held through the
    // anonymous listener class.
    osdTimeLayoutView.setOnClickListener(null);
    osdTimeLayoutView = null;
  }
}
