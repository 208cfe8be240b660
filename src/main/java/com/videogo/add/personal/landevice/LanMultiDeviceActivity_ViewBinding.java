/*
 * Connects LanMultiDeviceActivity's RecyclerView field to the recycler_view layout view and clears
 * it on unbind; the one-argument constructor searches the window's decor view.
 */
package com.videogo.add.personal.landevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class LanMultiDeviceActivity_ViewBinding implements Unbinder {
    public LanMultiDeviceActivity target;

    @UiThread
    public LanMultiDeviceActivity_ViewBinding(LanMultiDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanMultiDeviceActivity_ViewBinding(LanMultiDeviceActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanMultiDeviceActivity target = this.target;
        // Unbinding twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
