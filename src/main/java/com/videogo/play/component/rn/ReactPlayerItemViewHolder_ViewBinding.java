/*
 * Binds seven views found under a given root into the fields of a ReactPlayerItemViewHolder and
 * releases them in unbind(). The only constructor takes a source view, so the caller must pass the
 * root view that holds all seven ids. After one unbind() the binding holds no target and cannot be
 * used again.
 */
package com.videogo.play.component.rn;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.play.component.R;
import com.videogo.play.component.widget.PlayComponentStatusView;

/** ButterKnife's binding of ReactPlayerItemViewHolder's @BindView fields (generated form). */
public class ReactPlayerItemViewHolder_ViewBinding implements Unbinder {
  private ReactPlayerItemViewHolder target;

  @UiThread
  public ReactPlayerItemViewHolder_ViewBinding(ReactPlayerItemViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id or wrong view class throws. Fields
    // assigned before that point stay set, and the later fields are left unset.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_ry, "field 'textureView'", TextureView.class);
    target.scaleInfo = Utils.findRequiredViewAsType(source, R.id.scale_info, "field 'scaleInfo'", TextView.class);
    target.talkingTv = Utils.findRequiredViewAsType(source, R.id.talking_tv, "field 'talkingTv'", ImageButton.class);
    target.recordStatus = Utils.findRequiredViewAsType(source, R.id.record_status, "field 'recordStatus'", TextView.class);
    // The status view is cast to the app's own PlayComponentStatusView class rather than a
    // platform widget.
    target.playStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'playStatusView'", PlayComponentStatusView.class);
    target.debugInfo = Utils.findRequiredViewAsType(source, R.id.debug_info, "field 'debugInfo'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReactPlayerItemViewHolder target = this.target;
    // unbind() works only once: the reference is dropped on the next line, so a repeat call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.scaleInfo = null;
    target.talkingTv = null;
    target.recordStatus = null;
    target.playStatusView = null;
    target.debugInfo = null;
    target.cover = null;
  }
}
