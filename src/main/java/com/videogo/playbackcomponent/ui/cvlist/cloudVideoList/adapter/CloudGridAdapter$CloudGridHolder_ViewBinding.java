/*
 * Binding for CloudGridHolder. The constructor fills five view fields from the source view by id:
 * time text, cover image, selection checkbox, duration text and the today container. unbind clears
 * the same five fields and can run only once. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudGridAdapter$CloudGridHolder_ViewBinding implements Unbinder {
    public CloudGridAdapter.CloudGridHolder target;

    @UiThread
    public CloudGridAdapter$CloudGridHolder_ViewBinding(CloudGridAdapter.CloudGridHolder target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
        target.selectCheck = Utils.findRequiredViewAsType(source, R.id.check_cloud, "field 'selectCheck'", CheckBox.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        // Typed as ViewGroup, so any container layout class at cloud_today_layout satisfies it.
        target.cloudTodayLayout = Utils.findRequiredViewAsType(source, R.id.cloud_today_layout, "field 'cloudTodayLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudGridAdapter.CloudGridHolder target = this.target;
        // After the first unbind target is null, so a repeated call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.coverImage = null;
        target.selectCheck = null;
        target.duration = null;
        target.cloudTodayLayout = null;
    }
}
