/*
 * Binds ReactBusView's ysPlaybackBusViewPage field to the child with id bus_view_page, typed as
 * ScrollControlViewPage, and clears that field again on unbind.
 */
package com.videogo.playbackcomponent.rn.bus;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public final class ReactBusView_ViewBinding implements Unbinder {
    public ReactBusView target;

    @UiThread
    public ReactBusView_ViewBinding(ReactBusView target) {
        // With one argument the target view itself is the source searched for the child.
        this(target, target);
    }

    @UiThread
    public ReactBusView_ViewBinding(ReactBusView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not a ScrollControlViewPage.
        target.ysPlaybackBusViewPage = Utils.findRequiredViewAsType(source, R.id.bus_view_page, "field 'ysPlaybackBusViewPage'", ScrollControlViewPage.class);
    }

    @Override
    public void unbind() {
        ReactBusView target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ysPlaybackBusViewPage = null;
    }
}
