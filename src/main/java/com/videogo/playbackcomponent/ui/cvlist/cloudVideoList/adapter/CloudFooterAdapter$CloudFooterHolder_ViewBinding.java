/*
 * Binding for CloudFooterHolder. The constructor finds the tip_text_info TextView in the source
 * view and stores it in the holder's mTipTextInfo, and unbind sets that field back to null.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudFooterAdapter$CloudFooterHolder_ViewBinding implements Unbinder {
    public CloudFooterAdapter.CloudFooterHolder target;

    @UiThread
    public CloudFooterAdapter$CloudFooterHolder_ViewBinding(CloudFooterAdapter.CloudFooterHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or not a TextView, and the quoted
        // field name appears in the error message.
        target.mTipTextInfo = Utils.findRequiredViewAsType(source, R.id.tip_text_info, "field 'mTipTextInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudFooterAdapter.CloudFooterHolder target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipTextInfo = null;
    }
}
