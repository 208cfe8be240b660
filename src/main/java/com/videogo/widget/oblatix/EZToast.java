/*
 * Builds a toast with a custom layout holding one text view, which can carry a check or error
 * drawable to the left of the text. The static make overloads resolve string resources and fill in
 * defaults before calling the constructor. When no icon is given they use NONE, and when neither
 * icon nor duration is given they use Toast.LENGTH_LONG. The constructor sets up the whole Toast,
 * and show only displays it.
 */
package com.videogo.widget.oblatix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.oblatix.library.view.R;

public class EZToast {

    /**
     * Icon Type
     */
    public static enum ToastIcon {
        NONE, MARK, CROSS,
    }

    public Toast mToast;

    public static EZToast make(Context context, ToastIcon icon, @StringRes int res, int duration) {
        EZToast toast = new EZToast(context, icon, context.getText(res), duration);
        return toast;
    }

    public static EZToast make(Context context, ToastIcon icon, CharSequence text, int duration) {
        EZToast toast = new EZToast(context, icon, text, duration);
        return toast;
    }

    public static EZToast make(Context context, @StringRes int res, int duration) {
        EZToast toast = new EZToast(context, ToastIcon.NONE, context.getText(res), duration);
        return toast;
    }

    public static EZToast make(Context context, CharSequence text, int duration) {
        EZToast toast = new EZToast(context, ToastIcon.NONE, text, duration);
        return toast;
    }

    public static EZToast make(Context context, @StringRes int res) {
        EZToast toast = new EZToast(context, ToastIcon.NONE, context.getText(res), Toast.LENGTH_LONG);
        return toast;
    }

    public EZToast(Context context, ToastIcon icon, CharSequence text, int duration) {
        // With a null root, the layout's own root layout parameters are not applied, and the toast
        // takes the view as it is.
        View resource = LayoutInflater.from(context).inflate(R.layout.oblatix_toast_layout, null);
        TextView textView = (TextView) resource.findViewById(R.id.text);

        textView.setText(text);
        // The icon must not be null, because a switch on null throws NullPointerException. Icons
        // go in the left compound-drawable slot at their intrinsic size, and NONE clears all four
        // slots.
        switch (icon) {
            case NONE:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case MARK:
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_toast_select, 0, 0, 0);
                break;
            case CROSS:
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_toast_error, 0, 0, 0);
                break;
        }

        mToast = new Toast(context);
        // The duration is passed on unchanged, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        mToast.setDuration(duration);
        mToast.setView(resource);
    }

    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }
}
