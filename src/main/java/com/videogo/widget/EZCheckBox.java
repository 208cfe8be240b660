/*
 * A check box whose toggling can be turned off, while setChecked still works.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.oblatix.library.view.R;

public class EZCheckBox extends AppCompatCheckBox {

    /**
     * When false, toggle() does nothing, so clicks stop changing the check state.
     */
    public boolean mToggleable = true;

    public EZCheckBox(Context context) {
        this(context, null);
    }

    public EZCheckBox(Context context, AttributeSet attrs) {
        // Uses the checkboxStyle theme attribute as the default style.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public EZCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return EZCheckBox.class.getName();
    }

    public void setToggleable(boolean toggle) {
        mToggleable = toggle;
    }

    @Override
    public void toggle() {
        if (mToggleable) {
            super.toggle();
        }
    }
}
