/*
 * ButterKnife binder that finds pwd_status_btn, stores it in the activity's pwdStatusBtn and
 * routes its clicks to onViewClicked. unbind reverses both steps and can run only once.
 */
package com.videogo.add.confwifi;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class GatherWifiInfoActivity_ViewBinding implements Unbinder {
    public GatherWifiInfoActivity target;

    public View pwdStatusBtnView;

    @UiThread
    public GatherWifiInfoActivity_ViewBinding(GatherWifiInfoActivity target) {
        // Searches from the window's decor view, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GatherWifiInfoActivity_ViewBinding(final GatherWifiInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no pwd_status_btn; the string only feeds the error message.
        view = Utils.findRequiredView(source, R.id.pwd_status_btn, "field 'pwdStatusBtn' and method 'onViewClicked'");
        target.pwdStatusBtn = Utils.castView(view, R.id.pwd_status_btn, "field 'pwdStatusBtn'", Button.class);
        pwdStatusBtnView = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GatherWifiInfoActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwdStatusBtn = null;

        pwdStatusBtnView.setOnClickListener(null);
        pwdStatusBtnView = null;
    }
}
