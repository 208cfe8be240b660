/*
 * Builds a settings row with a name, an optional description, and an on/off switch that a progress
 * bar can replace. The constructor inflates the layout, reads styled attributes and applies them
 * through the same setters callers use. The switch state lives only in the check box, so isOn,
 * setOn and toggle all act on it. Change events reach callers through setOnSwitchListener, and raw
 * taps through setOnSwitchClickListener.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oblatix.library.view.R;
import com.videogo.widget.EZCheckBox;

public class EZListSwitchItem extends FrameLayout {

    public TextView mName;
    public TextView mDesc;
    public EZCheckBox mCheckBox;
    public ProgressBar mProgressBar;

    /**
     * mShowDesc is read only at construction; no setter changes the description's visibility
     * later.
     */
    public boolean mShowDesc;
    public boolean mShowProgress;


    public EZListSwitchItem(Context context) {
        this(context, null);
    }

    public EZListSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZListSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oblatix_list_switch_item, this, false);
        super.addView(view);

        findViews(view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZListSwitchItem, 0, R.style.EZListSwitchItem);
        String nameText = a.getString(R.styleable.EZListSwitchItem_nameText);
        ColorStateList nameTextColor = a.getColorStateList(R.styleable.EZListSwitchItem_nameTextColor);
        int nameTextSize = a.getDimensionPixelSize(R.styleable.EZListSwitchItem_nameTextSize, 0);
        String descText = a.getString(R.styleable.EZListSwitchItem_descText);
        ColorStateList descTextColor = a.getColorStateList(R.styleable.EZListSwitchItem_descTextColor);
        int descTextSize = a.getDimensionPixelSize(R.styleable.EZListSwitchItem_descTextSize, 0);
        mShowDesc = a.getBoolean(R.styleable.EZListSwitchItem_showDesc, false);
        boolean isOn = a.getBoolean(R.styleable.EZListSwitchItem_on, false);
        // Switches are toggleable unless the attribute says otherwise, while the other flags
        // default to false.
        boolean isToggleable = a.getBoolean(R.styleable.EZListSwitchItem_toggleable, true);
        boolean showProgress = a.getBoolean(R.styleable.EZListSwitchItem_showProgress,false);
        a.recycle();

        mName.setTextColor(nameTextColor);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        setNameText(nameText);
        mDesc.setVisibility(mShowDesc ? VISIBLE : GONE);
        mDesc.setTextColor(descTextColor);
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
        setDescText(descText);
        // No OnSwitchListener can be attached yet at this point, so the initial state reaches no
        // caller listener.
        setOn(isOn);
        setToggleable(isToggleable);
        showProgress(showProgress);
    }

    private void findViews(View view) {
        mName = (TextView) view.findViewById(R.id.name);
        mDesc = (TextView) view.findViewById(R.id.desc);
        mCheckBox = (EZCheckBox) view.findViewById(R.id.checkbox);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
    }

    public CharSequence getDescText() {
        return mDesc.getText();
    }

    public CharSequence getNameText() {
        return mName.getText();
    }

    public boolean isOn() {
        return mCheckBox.isChecked();
    }

    public void setDescText(CharSequence text) {
        mDesc.setText(text);
    }

    public void setDescText(int resId) {
        setDescText(getContext().getText(resId));
    }

    public void setNameText(CharSequence text) {
        mName.setText(text);
    }

    public void setNameText(int resId) {
        setNameText(getContext().getText(resId));
    }

    public void setOn(boolean isOn) {
        mCheckBox.setChecked(isOn);
    }

    /**
     * Fires on taps on the check box and replaces any earlier click listener; null is accepted and
     * clears it.
     */
    public void setOnSwitchClickListener(@Nullable View.OnClickListener listener) {
        mCheckBox.setOnClickListener(listener);
    }

    /**
     * Each call replaces the previous listener. A null listener is wrapped too, leaving the check
     * box with a listener that does nothing.
     */
    public void setOnSwitchListener(final OnSwitchListener listener) {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onSwitch(buttonView, isChecked);
                }
            }
        });
    }

    public void setToggleable(boolean toggleable) {
        mCheckBox.setToggleable(toggleable);
    }

    /**
     * The check box becomes INVISIBLE rather than GONE, so it keeps its place in the layout while
     * the progress bar shows; the progress bar itself becomes GONE when hidden.
     */
    public void showProgress(boolean showProgress) {
        mShowProgress = showProgress;
        mCheckBox.setVisibility(mShowProgress ? INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(mShowProgress ? View.VISIBLE : GONE);
    }

    public void toggle() {
        mCheckBox.toggle();
    }

    /**
     * Callback for check-state changes, given the check box as the view and its new state.
     */
    public interface OnSwitchListener {

        void onSwitch(View view, boolean isOn);
    }
}
