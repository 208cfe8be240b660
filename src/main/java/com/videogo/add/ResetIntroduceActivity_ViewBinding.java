/*
 * Binds ResetIntroduceActivity's title bar, tip text, device image and next button from a view
 * tree. Next-button clicks go through a DebouncingOnClickListener to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears
 * those fields and the click listener and works only once; a second call throws
 * IllegalStateException.
 */
package com.videogo.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

public class ResetIntroduceActivity_ViewBinding implements Unbinder {
    public ResetIntroduceActivity target;
    /**
     * Kept so unbind can remove the click listener after the target fields are cleared.
     */
    public View btnNextView;

    @UiThread
    public ResetIntroduceActivity_ViewBinding(ResetIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetIntroduceActivity_ViewBinding(final ResetIntroduceActivity target, View source) {
        this.target = target;


        // Each required lookup fails, using the given description in its message, when the id is
        // missing or has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.topTip, "field 'topTip'", TextView.class);
        target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
        View view =  Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked is not started twice
        // for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ResetIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later unbind call reaches the exception
        // above.
        this.target = null;

        target.mTitleBar = null;
        target.topTip = null;
        target.deviceImage = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
