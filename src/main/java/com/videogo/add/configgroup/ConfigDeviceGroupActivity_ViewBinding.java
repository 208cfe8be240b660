/*
 * Connects the activity's title bar, list and Next button from the layout to its fields, and wires
 * Next to onViewClicked through ButterKnife's debouncing click listener, which ignores rapid
 * repeat taps. The one-argument constructor binds against the window's decor view. unbind clears
 * the fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.videogo.add.configgroup;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class ConfigDeviceGroupActivity_ViewBinding implements Unbinder {
    public ConfigDeviceGroupActivity target;

    public View nextView;

    @UiThread
    public ConfigDeviceGroupActivity_ViewBinding(ConfigDeviceGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigDeviceGroupActivity_ViewBinding(ConfigDeviceGroupActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        // findRequiredView fails if the layout lacks this id, and the description string names the
        // field and method in that error.
        View nextView = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(nextView, R.id.next, "field 'mNext'", Button.class);
        // Kept so that unbind can detach the click listener after the activity's fields are
        // cleared.
        this.nextView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigDeviceGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mListView = null;
        target.mNext = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
