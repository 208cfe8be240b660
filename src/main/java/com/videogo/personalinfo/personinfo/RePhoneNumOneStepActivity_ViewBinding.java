/*
 * Binds the two views of RePhoneNumOneStepActivity. The one-argument constructor looks them up in
 * the activity's decor view, and the two-argument one assigns mTitleBar and mContainerView by id,
 * failing if either is missing or of the wrong type. unbind clears both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.videogo.personalinfo.personinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.personalinfo.R;
import com.videogo.widget.TitleBar;

public class RePhoneNumOneStepActivity_ViewBinding implements Unbinder {
    public RePhoneNumOneStepActivity target;

    @UiThread
    public RePhoneNumOneStepActivity_ViewBinding(RePhoneNumOneStepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RePhoneNumOneStepActivity_ViewBinding(RePhoneNumOneStepActivity target, View source) {
        this.target = target;


        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.oblatix_user_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.oblatix_user_container_view, "field 'mContainerView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RePhoneNumOneStepActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, which lets a repeated unbind be detected by the null check
        // above.
        this.target = null;
        target.mTitleBar = null;
        target.mContainerView = null;
    }
}
