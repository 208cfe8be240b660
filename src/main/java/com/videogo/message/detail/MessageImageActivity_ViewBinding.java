/*
 * Connects MessageImageActivity to its layout the ButterKnife way. The constructor looks up each
 * view by id, writes it into the page's field and hangs a click forwarder on six of them. unbind
 * reverses all of this and may run only once. The page must not touch these fields after unbind,
 * because they are null by then.
 */
package com.videogo.message.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.message.R;

/**
 * Binds the alarm picture page's cat-eye, detection and tag views (the views its code does not find
 * itself) and sends the cat-eye and feedback clicks to target.onClick.
 */
public class MessageImageActivity_ViewBinding implements Unbinder {
  public MessageImageActivity target;

  public View[] clickViews;

  @UiThread
  public MessageImageActivity_ViewBinding(MessageImageActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole page,
    // title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageImageActivity_ViewBinding(final MessageImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change breaks at bind time rather than later on a null or miscast field.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mCatEyeLayout = Utils.findRequiredViewAsType(source, R.id.cat_eye_layout, "field 'mCatEyeLayout'", LinearLayout.class);
    target.mCatEyeHead = Utils.findRequiredViewAsType(source, R.id.message_cat_eye_head, "field 'mCatEyeHead'", ImageView.class);
    target.mCatEyeTitle = Utils.findRequiredViewAsType(source, R.id.message_cat_eye_title, "field 'mCatEyeTitle'", TextView.class);
    target.mCatEyeWhoAmI = Utils.findRequiredViewAsType(source, R.id.cat_eye_who_am_i, "field 'mCatEyeWhoAmI'", TextView.class);
    target.mCatEyeTip = Utils.findRequiredViewAsType(source, R.id.cat_eye_tip, "field 'mCatEyeTip'", TextView.class);
    target.mHumanDetectionLayout = Utils.findRequiredViewAsType(source, R.id.human_detection_layout, "field 'mHumanDetectionLayout'", LinearLayout.class);
    target.mHumanDetectionTv = Utils.findRequiredViewAsType(source, R.id.human_detection_tv, "field 'mHumanDetectionTv'", TextView.class);
    target.mHumanDetectionButton = Utils.findRequiredViewAsType(source, R.id.human_detection_button, "field 'mHumanDetectionButton'", LinearLayout.class);
    target.mDetectorLinkIpcTv = Utils.findRequiredViewAsType(source, R.id.detector_link_ipc_tv, "field 'mDetectorLinkIpcTv'", TextView.class);
    target.mMessageTag = Utils.findRequiredViewAsType(source, R.id.message_tag, "field 'mMessageTag'", TextView.class);
    target.mHumanDetectionTitle = Utils.findRequiredViewAsType(source, R.id.human_detection_title, "field 'mHumanDetectionTitle'", TextView.class);
    target.mCarDetectionTitle = Utils.findRequiredViewAsType(source, R.id.car_detection_title, "field 'mCarDetectionTitle'", TextView.class);
    target.mPetDetectionTitle = Utils.findRequiredViewAsType(source, R.id.pet_detection_title, "field 'mPetDetectionTitle'", TextView.class);
    // Looked up as a plain View because the field needs no narrower type.
    target.mExraView = Utils.findRequiredView(source, R.id.exra_view, "field 'mExraView'");
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);

    // All six ids share one onClick on the page, which has to tell them apart by the clicked
    // view's id. The order here only sets their place in clickViews.
    int[] ids = {R.id.cat_eye_tip, R.id.cat_eye_who_am_i, R.id.accuracy_button, R.id.inaccurate_button,
        R.id.message_cat_eye_title, R.id.message_cat_eye_head};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener drops a repeat click that arrives before the first one has been
      // handled, so a quick double tap opens things once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mCatEyeLayout = null;
    target.mCatEyeHead = null;
    target.mCatEyeTitle = null;
    target.mCatEyeWhoAmI = null;
    target.mCatEyeTip = null;
    target.mHumanDetectionLayout = null;
    target.mHumanDetectionTv = null;
    target.mHumanDetectionButton = null;
    target.mDetectorLinkIpcTv = null;
    target.mMessageTag = null;
    target.mHumanDetectionTitle = null;
    target.mCarDetectionTitle = null;
    target.mPetDetectionTitle = null;
    target.mExraView = null;
    target.mControlLayout = null;

    // Removing the listeners means the views no longer hold the anonymous forwarders, and with
    // them the page, once unbind returns.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
