/*
 * ButterKnife binding that fills fourteen view fields of YsPlaybackView: the texture surface,
 * cover, failure, encryption, loading and debug views, a ViewStub and a background view. Every
 * lookup is by a required id, so a missing view or wrong type makes the constructor throw before
 * the later fields are set. One click handler is attached, on the encryption layout, and it
 * forwards to the view's OnClick. unbind nulls all fourteen fields, then removes that handler and
 * drops the stored view.
 */
package com.videogo.playbackcomponent.widget;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public final class YsPlaybackView_ViewBinding implements Unbinder {
  public YsPlaybackView target;

  public View encryptLayoutView;

  @UiThread
  public YsPlaybackView_ViewBinding(YsPlaybackView target) {
    // The playback view is its own source, since these children are inside it.
    this(target, target);
  }

  @UiThread
  public YsPlaybackView_ViewBinding(final YsPlaybackView target, View source) {
    this.target = target;

    View view;
    // The video surface is bound as a TextureView; a different type at this id throws.
    target.playbackView = Utils.findRequiredViewAsType(source, R.id.playback_view, "field 'playbackView'", TextureView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", FrameLayout.class);
    target.failtureLayout = Utils.findRequiredViewAsType(source, R.id.failture_layout, "field 'failtureLayout'", LinearLayout.class);
    target.failureText = Utils.findRequiredViewAsType(source, R.id.failure_text, "field 'failureText'", TextView.class);
    target.failureIv = Utils.findRequiredViewAsType(source, R.id.failure_iv, "field 'failureIv'", ImageView.class);
    target.failtureRetry = Utils.findRequiredViewAsType(source, R.id.failture_retry_btn, "field 'failtureRetry'", TextView.class);
    // The encryption layout is found once and used both for the field and for the debounced click
    // that calls OnClick.
    view = Utils.findRequiredView(source, R.id.playview_encrypt_layout, "field 'encryptLayout' and method 'OnClick'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.encryptLayout = Utils.castView(view,R.id.playview_encrypt_layout, "field 'encryptLayout'", LinearLayout.class);
    // Stored separately so unbind can still reach the view after the target's fields are nulled.
    encryptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.debugInfo = Utils.findRequiredViewAsType(source, R.id.debug_info, "field 'debugInfo'", TextView.class);
    // The stub is bound as a ViewStub and is not inflated here; any inflation is left to the
    // target.
    target.fecStub = Utils.findRequiredViewAsType(source, R.id.fec_texture_vs, "field 'fecStub'", ViewStub.class);
    // Bound as a plain View, with no type check beyond presence.
    target.gaussianBg = Utils.findRequiredView(source, R.id.playback_gaussian_bg, "field 'gaussianBg'");
  }

  @Override
  public void unbind() {
    YsPlaybackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws IllegalStateException before any field is
    // touched.
    this.target = null;

    target.playbackView = null;
    target.cover = null;
    target.coverLayout = null;
    target.failtureLayout = null;
    target.failureText = null;
    target.failureIv = null;
    target.failtureRetry = null;
    target.encryptLayout = null;
    target.loadingText = null;
    target.loadingView = null;
    target.loadingLayout = null;
    target.debugInfo = null;
    target.fecStub = null;
    target.gaussianBg = null;

    // Removing the listener after the fields are nulled stops clicks on the encryption layout from
    // reaching the unbound view.
    encryptLayoutView.setOnClickListener(null);
    encryptLayoutView = null;
  }
}
