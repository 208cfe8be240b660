/*
 * Connects a FecSelectFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields, and it routes clicks on ten of those
 * views to the fragment's single operationClick handler. Those ten views are also kept in this
 * object so that unbind can remove their listeners later. Binding runs once on the UI thread after
 * the layout exists, and unbind may run only once afterwards.
 */
package com.videogo.playbackcomponent.ui.fec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

/**
 * Holds the fragment and every view that received a click listener, so the constructor's work can
 * be reversed in unbind. Each instance serves one fragment for one bind and unbind cycle.
 */
public final class FecSelectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public FecSelectFragment target;

  /**
   * Kept apart from the fragment's fecTop field because unbind clears that field before it removes
   * the listener from this view.
   */
  public View fecTopClickView;

  public View fecWallClickView;

  public View fecNormalLayoutClickView;

  public View fec180LayoutClickView;

  public View fec360LayoutClickView;

  public View fec4ptzLayoutClickView;

  public View fecLatLayoutClickView;

  public View fecVerticalArcLayoutClickView;

  public View fecHorizontalArcLayoutClickView;

  /**
   * Holds the fec_close view. The fragment keeps no reference to it, so this is the only handle
   * unbind has for removing its listener.
   */
  public View operationButtonClickView;

  /**
   * Binds against source, the root of the fragment's layout. Each required lookup throws
   * IllegalStateException when its id is absent, with the description string in the message.
   * castView throws the same way when the view is not of the expected class. A layout that lacks
   * any of these ids therefore fails here, not later with a null.
   */
  @UiThread
  public FecSelectFragment_ViewBinding(final FecSelectFragment target, View source) {
    this.target = target;

    target.fecPlaceLayout = Utils.findRequiredViewAsType(source, R.id.fec_place_layout, "field 'fecPlaceLayout'", LinearLayout.class);
    // Reused for each clickable view. Each one is found once, cast into the fragment field, stored
    // as a click view and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fec_top, "field 'fecTop' and method 'operationClick'");
    target.fecTop = Utils.castView(view, R.id.fec_top, "field 'fecTop'", TextView.class);
    fecTopClickView = view;
    // The listener captures target, so the view holds a reference to the fragment until unbind
    // removes the listener. DebouncingOnClickListener drops any click that arrives before the main
    // thread re-enables clicks after the previous one, so a quick double tap reaches
    // operationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler serves all ten views. The clicked view is passed through so the
        // fragment can tell which one fired.
        target.operationClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fec_wall, "field 'fecWall' and method 'operationClick'");
    target.fecWall = Utils.castView(view, R.id.fec_wall, "field 'fecWall'", TextView.class);
    fecWallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fec_normal_layout, "field 'fecNormalLayout' and method 'operationClick'");
    target.fecNormalLayout = Utils.castView(view, R.id.fec_normal_layout, "field 'fecNormalLayout'", LinearLayout.class);
    fecNormalLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    // The icon and label inside each option are bound as fields only, with no listener of their
    // own. Unbind nulls them but has nothing to detach for them.
    target.fecNormalIv = Utils.findRequiredViewAsType(source, R.id.fec_normal_iv, "field 'fecNormalIv'", ImageView.class);
    target.fecNormalTv = Utils.findRequiredViewAsType(source, R.id.fec_normal_tv, "field 'fecNormalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fec_180_layout, "field 'fec180Layout' and method 'operationClick'");
    target.fec180Layout = Utils.castView(view, R.id.fec_180_layout, "field 'fec180Layout'", LinearLayout.class);
    fec180LayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    target.fec180Iv = Utils.findRequiredViewAsType(source, R.id.fec_180_iv, "field 'fec180Iv'", ImageView.class);
    target.fec180Tv = Utils.findRequiredViewAsType(source, R.id.fec_180_tv, "field 'fec180Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fec_360_layout, "field 'fec360Layout' and method 'operationClick'");
    target.fec360Layout = Utils.castView(view, R.id.fec_360_layout, "field 'fec360Layout'", LinearLayout.class);
    fec360LayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    target.fec360Iv = Utils.findRequiredViewAsType(source, R.id.fec_360_iv, "field 'fec360Iv'", ImageView.class);
    target.fec360Tv = Utils.findRequiredViewAsType(source, R.id.fec_360_tv, "field 'fec360Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fec_4ptz_layout, "field 'fec4ptzLayout' and method 'operationClick'");
    target.fec4ptzLayout = Utils.castView(view, R.id.fec_4ptz_layout, "field 'fec4ptzLayout'", LinearLayout.class);
    fec4ptzLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    target.fec4ptzIv = Utils.findRequiredViewAsType(source, R.id.fec_4ptz_iv, "field 'fec4ptzIv'", ImageView.class);
    target.fec4ptzTv = Utils.findRequiredViewAsType(source, R.id.fec_4ptz_tv, "field 'fec4ptzTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fec_lat_layout, "field 'fecLatLayout' and method 'operationClick'");
    target.fecLatLayout = Utils.castView(view, R.id.fec_lat_layout, "field 'fecLatLayout'", LinearLayout.class);
    fecLatLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    target.fecLatIv = Utils.findRequiredViewAsType(source, R.id.fec_lat_iv, "field 'fecLatIv'", ImageView.class);
    target.fecLatTv = Utils.findRequiredViewAsType(source, R.id.fec_lat_tv, "field 'fecLatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fec_vertical_arc_layout, "field 'fecVerticalArcLayout' and method 'operationClick'");
    target.fecVerticalArcLayout = Utils.castView(view, R.id.fec_vertical_arc_layout, "field 'fecVerticalArcLayout'", LinearLayout.class);
    fecVerticalArcLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    target.fecVerticalArcIv = Utils.findRequiredViewAsType(source, R.id.fec_vertical_arc_iv, "field 'fecVerticalArcIv'", ImageView.class);
    target.fecVerticalArcTv = Utils.findRequiredViewAsType(source, R.id.fec_vertical_arc_tv, "field 'fecVerticalArcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fec_horizontal_arc_layout, "field 'fecHorizontalArcLayout' and method 'operationClick'");
    target.fecHorizontalArcLayout = Utils.castView(view, R.id.fec_horizontal_arc_layout, "field 'fecHorizontalArcLayout'", LinearLayout.class);
    fecHorizontalArcLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
    target.fecHorizontalArcIv = Utils.findRequiredViewAsType(source, R.id.fec_horizontal_arc_iv, "field 'fecHorizontalArcIv'", ImageView.class);
    target.fecHorizontalArcTv = Utils.findRequiredViewAsType(source, R.id.fec_horizontal_arc_tv, "field 'fecHorizontalArcTv'", TextView.class);
    // fec_close has no field on the fragment and is bound only for its click, so unbind has
    // no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.fec_close, "method 'operationClick'");
    operationButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.operationClick(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the fragment's view fields first, then removes each
   * listener through the stored click views and drops those views.
   */
  @Override
  public void unbind() {
    FecSelectFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even if a later step throws.
    this.target = null;

    // After this block the fragment's view fields are null, so any fragment code that reads them
    // must run before unbind or check for null.
    target.fecPlaceLayout = null;
    target.fecTop = null;
    target.fecWall = null;
    target.fecNormalLayout = null;
    target.fecNormalIv = null;
    target.fecNormalTv = null;
    target.fec180Layout = null;
    target.fec180Iv = null;
    target.fec180Tv = null;
    target.fec360Layout = null;
    target.fec360Iv = null;
    target.fec360Tv = null;
    target.fec4ptzLayout = null;
    target.fec4ptzIv = null;
    target.fec4ptzTv = null;
    target.fecLatLayout = null;
    target.fecLatIv = null;
    target.fecLatTv = null;
    target.fecVerticalArcLayout = null;
    target.fecVerticalArcIv = null;
    target.fecVerticalArcTv = null;
    target.fecHorizontalArcLayout = null;
    target.fecHorizontalArcIv = null;
    target.fecHorizontalArcTv = null;

    // Listeners are removed through the stored views, because the fragment fields were just
    // cleared. Removing them stops a late click from calling operationClick on a fragment whose
    // fields are already null.
    fecTopClickView.setOnClickListener(null);
    fecTopClickView = null;
    fecWallClickView.setOnClickListener(null);
    fecWallClickView = null;
    fecNormalLayoutClickView.setOnClickListener(null);
    fecNormalLayoutClickView = null;
    fec180LayoutClickView.setOnClickListener(null);
    fec180LayoutClickView = null;
    fec360LayoutClickView.setOnClickListener(null);
    fec360LayoutClickView = null;
    fec4ptzLayoutClickView.setOnClickListener(null);
    fec4ptzLayoutClickView = null;
    fecLatLayoutClickView.setOnClickListener(null);
    fecLatLayoutClickView = null;
    fecVerticalArcLayoutClickView.setOnClickListener(null);
    fecVerticalArcLayoutClickView = null;
    fecHorizontalArcLayoutClickView.setOnClickListener(null);
    fecHorizontalArcLayoutClickView = null;
    // Detached last, after the nine views that the fragment also holds as fields.
    operationButtonClickView.setOnClickListener(null);
    operationButtonClickView = null;
  }
}
