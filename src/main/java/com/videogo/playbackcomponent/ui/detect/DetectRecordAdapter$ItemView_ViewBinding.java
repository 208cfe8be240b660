/*
 * Links a record-cell holder to its layout. The constructor looks up five required views in the
 * source view and stores them in the holder's fields: the background frame, the card, the image
 * and the start-time and duration texts. unbind clears the binding's target and then nulls each
 * field, so the holder stops referencing those views.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class DetectRecordAdapter$ItemView_ViewBinding implements Unbinder {
  public DetectRecordAdapter.ItemView target;

  @UiThread
  public DetectRecordAdapter$ItemView_ViewBinding(DetectRecordAdapter.ItemView target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, and the quoted field name appears in the
    // error message.
    target.faceBackground = Utils.findRequiredViewAsType(source, R.id.face_background, "field 'faceBackground'", FrameLayout.class);
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'faceLayout'", CardView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timelong = Utils.findRequiredViewAsType(source, R.id.timelong, "field 'timelong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectRecordAdapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceBackground = null;
    target.faceLayout = null;
    target.face = null;
    target.time = null;
    target.timelong = null;
  }
}
