/*
 * Binding for CloudHourHolder. The constructor finds the hour_of_day TextView and stores it in
 * mHourOfDay, and unbind sets the field back to null. A second unbind throws
 * IllegalStateException.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudHourAdapter$CloudHourHolder_ViewBinding implements Unbinder {
    public CloudHourAdapter.CloudHourHolder target;

    @UiThread
    public CloudHourAdapter$CloudHourHolder_ViewBinding(CloudHourAdapter.CloudHourHolder target, View source) {
        this.target = target;

        // Throws if hour_of_day is missing or is not a TextView.
        target.mHourOfDay = Utils.findRequiredViewAsType(source, R.id.hour_of_day, "field 'mHourOfDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudHourAdapter.CloudHourHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHourOfDay = null;
    }
}
