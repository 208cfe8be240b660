package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * A text (or background-only) button that keeps a checked state: each click toggles it and tells
 * the OnCheckedChangeListener; the checked look comes from a state-list background or text colour.
 */
public class CheckTextButton extends CompoundButton {

    public CheckTextButton(Context context) {
        this(context, null);
    }

    public CheckTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setButtonDrawable(null);
        // a CompoundButton without a button style is not clickable: a tap would not toggle it
        setClickable(true);
        if (attrs == null) {
            setGravity(Gravity.CENTER);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckTextButton.class.getName();
    }
}
