/*
 * Looks up the title bar by its id and stores it in the activity's mTitleBar field; unbind later
 * clears that field and drops the stored activity.
 */
package com.videogo.user.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.user.R;
import com.videogo.widget.TitleBar;

public class UserRegisterTwoActivity_ViewBinding implements Unbinder {
    public UserRegisterTwoActivity target;

    @UiThread
    public UserRegisterTwoActivity_ViewBinding(UserRegisterTwoActivity target) {
        // Uses the window's decor view as the root, so the lookup searches the whole content of
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegisterTwoActivity_ViewBinding(UserRegisterTwoActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.oblatix_user_title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterTwoActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
    }
}
