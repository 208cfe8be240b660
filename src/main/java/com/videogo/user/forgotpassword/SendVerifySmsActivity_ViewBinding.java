/*
 * Binds the six views of SendVerifySmsActivity's layout into its public fields by id, and sets
 * them back to null on unbind. ButterKnife.bind in the activity's onCreate creates this binding
 * before any of those fields are used.
 */
package com.videogo.user.forgotpassword;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.user.R;
import com.videogo.widget.TitleBar;

public class SendVerifySmsActivity_ViewBinding implements Unbinder {
    public SendVerifySmsActivity target;

    @UiThread
    public SendVerifySmsActivity_ViewBinding(SendVerifySmsActivity target) {
        // The single-argument form searches the activity's decor view, so the ids are found
        // anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendVerifySmsActivity_ViewBinding(SendVerifySmsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
        target.mSmsContent = Utils.findRequiredViewAsType(source, R.id.sms_content, "field 'mSmsContent'", TextView.class);
        target.mSendPhoneNum = Utils.findRequiredViewAsType(source, R.id.send_phonenum, "field 'mSendPhoneNum'", TextView.class);
        target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", Button.class);
        target.mNotHavePhone = Utils.findRequiredViewAsType(source, R.id.not_have_phone, "field 'mNotHavePhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendVerifySmsActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mUserPhone = null;
        target.mSmsContent = null;
        target.mSendPhoneNum = null;
        target.mSend = null;
        target.mNotHavePhone = null;
    }
}
