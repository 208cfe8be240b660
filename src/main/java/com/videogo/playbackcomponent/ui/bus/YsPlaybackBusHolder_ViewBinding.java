/*
 * Binds the views of YsPlaybackBusHolder from an inflated layout and wires their clicks, in the
 * ButterKnife style. The constructor looks up each view by resource id, casts it to the declared
 * type and stores it in the holder. For eight of those views it also attaches a debouncing
 * listener that forwards to the holder's single onClick, and it keeps the view in a field of this
 * binding. unbind reverses both steps and may be called only once per binding.
 */
package com.videogo.playbackcomponent.ui.bus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;
import com.videogo.playbackcomponent.widget.YsPlaybackBusLayout;

public final class YsPlaybackBusHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the binding as
   * released.
   */
  public YsPlaybackBusHolder target;

  /**
   * These fields keep clickable views only so unbind can remove their listeners. The holder fields
   * can't serve that purpose because unbind nulls them first.
   */
  public View cloudRecordTitleView;
  public View cloudCalendarButtonView;
  public View localRecordTitleView;
  public View videosSelectorView;
  public View filterButtonView;
  public View cloudListButtonView;
  public View livePlayButtonView;
  public View buttonView;

  @UiThread
  public YsPlaybackBusHolder_ViewBinding(final YsPlaybackBusHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the source layout must contain all of these ids. A missing id
    // or a view of another type makes the Utils call throw instead of leaving the field null.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", YsPlaybackBusLayout.class);
    target.mCloudTitleLayout = Utils.findRequiredViewAsType(source, R.id.cloud_title_layout, "field 'mCloudTitleLayout'", ConstraintLayout.class);
    View view;
    // Clickable views are found as a plain View first and cast separately, so the uncast reference
    // can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.cloud_records_title, "field 'mCloudRecordTitle' and method 'onClick'");
    target.mCloudRecordTitle = Utils.castView(view, R.id.cloud_records_title, "field 'mCloudRecordTitle'", TextView.class);
    cloudRecordTitleView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it,
    // then passes the view to target.onClick. All eight listeners share that one method, so it has
    // to tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.cloud_calendar_button, "field 'mCloudCalendarButton' and method 'onClick'");
    target.mCloudCalendarButton = Utils.castView(view, R.id.cloud_calendar_button, "field 'mCloudCalendarButton'", ImageButton.class);
    cloudCalendarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCloudVideosInfoTextView = Utils.findRequiredViewAsType(source, R.id.cloud_videos_info_text, "field 'mCloudVideosInfoTextView'", TextView.class);
    target.mLocalTitleLayout = Utils.findRequiredViewAsType(source, R.id.local_title_layout, "field 'mLocalTitleLayout'", ConstraintLayout.class);
    target.mLocalVideosInfoTextView = Utils.findRequiredViewAsType(source, R.id.local_videos_info_text, "field 'mLocalVideosInfoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.local_records_title, "field 'mLocalRecordTitle' and method 'onClick'");
    target.mLocalRecordTitle = Utils.castView(view, R.id.local_records_title, "field 'mLocalRecordTitle'", TextView.class);
    localRecordTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.videos_selector, "field 'mVideosSelector' and method 'onClick'");
    target.mVideosSelector = Utils.castView(view, R.id.videos_selector, "field 'mVideosSelector'", ImageButton.class);
    videosSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The red dot indicators are bound as plain View with no cast, so any view type under these
    // ids is accepted.
    target.mCloudReddot = Utils.findRequiredView(source, R.id.cloud_reddot, "field 'mCloudReddot'");
    target.mLocalReddot = Utils.findRequiredView(source, R.id.local_reddot, "field 'mLocalReddot'");
    target.mPopupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'mPopupLayout'", LinearLayout.class);
    target.mVideoListViewPager = Utils.findRequiredViewAsType(source, R.id.video_list_viewpager, "field 'mVideoListViewPager'", ViewPager.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.bus_tips_layout, "field 'mTipsLayout'", FrameLayout.class);
    target.mSupernatantLayout = Utils.findRequiredViewAsType(source, R.id.playback_bus_supernatant_layout, "field 'mSupernatantLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'mFilterBtn' and method 'onClick'");
    target.mFilterBtn = Utils.castView(view, R.id.filter_button, "field 'mFilterBtn'", ImageView.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_list_button, "field 'mCloudListBtn' and method 'onClick'");
    target.mCloudListBtn = Utils.castView(view, R.id.cloud_list_button, "field 'mCloudListBtn'", ImageView.class);
    cloudListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.liveplay_button, "field 'mLivePlayBtn' and method 'onClick'");
    target.mLivePlayBtn = Utils.castView(view, R.id.liveplay_button, "field 'mLivePlayBtn'", TextView.class);
    livePlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBusFragmentLayout = Utils.findRequiredViewAsType(source, R.id.playback_bus_fragment_layout, "field 'mBusFragmentLayout'", FrameLayout.class);
    // cloud_title_content gets a click handler but no holder field. buttonView is its only
    // reference, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.cloud_title_content, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    final YsPlaybackBusHolder target = this.target;
    // A second unbind on the same binding throws here rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, while the local copy still lets the
    // following lines reach the holder.
    this.target = null;

    // After these assignments the holder no longer references any bound view, so it must not use
    // these fields until it is bound again.
    target.mMainLayout = null;
    target.mCloudTitleLayout = null;
    target.mCloudRecordTitle = null;
    target.mCloudCalendarButton = null;
    target.mCloudVideosInfoTextView = null;
    target.mLocalTitleLayout = null;
    target.mLocalVideosInfoTextView = null;
    target.mLocalRecordTitle = null;
    target.mVideosSelector = null;
    target.mCloudReddot = null;
    target.mLocalReddot = null;
    target.mPopupLayout = null;
    target.mVideoListViewPager = null;
    target.mTipsLayout = null;
    target.mSupernatantLayout = null;
    target.mFilterBtn = null;
    target.mCloudListBtn = null;
    target.mLivePlayBtn = null;
    target.mBusFragmentLayout = null;

    // Each listener captures target, so leaving it attached would keep the holder reachable from
    // the view. The listeners are removed through this binding's own fields because the holder
    // fields are already null here.
    cloudRecordTitleView.setOnClickListener(null);
    cloudRecordTitleView = null;
    cloudCalendarButtonView.setOnClickListener(null);
    cloudCalendarButtonView = null;
    localRecordTitleView.setOnClickListener(null);
    localRecordTitleView = null;
    videosSelectorView.setOnClickListener(null);
    videosSelectorView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    cloudListButtonView.setOnClickListener(null);
    cloudListButtonView = null;
    livePlayButtonView.setOnClickListener(null);
    livePlayButtonView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
