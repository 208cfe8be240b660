/*
 * Builds a checkable list row from one inflated layout: a name label, an optional description
 * label and a checkbox. The constructor reads styled attributes and applies them through the
 * public setters. A tap on the row logs the click through LogInject, toggles the checkbox and then
 * calls the listener stored by setOnClickListener. Checked state is held only by the checkbox,
 * which isChecked, setChecked and toggle use directly.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EZSingleSelectItem extends FrameLayout implements View.OnClickListener {
    public CheckBox        mCheckBox;
    public TextView        mName;
    public TextView        mDesc;
    /**
     * Outer click callback, run after the toggle; null means none.
     */
    public OnClickListener mOnClickListener;
    /**
     * Only the constructor turns this into the description's visibility; assigning it later does
     * not update the view.
     */
    public boolean         mShowDesc;

    public EZSingleSelectItem(Context context) {
        this(context, null);
    }

    public EZSingleSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZSingleSelectItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oblatix_single_select_item, this, false);
        super.addView(view);

        // Must run before the attributes are applied, since the setters write into the views it
        // finds.
        findViews(view);

        // Attributes absent from the XML come from the R.style.EZSingleSelectItem default style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZSingleSelectItem,
                0, R.style.EZSingleSelectItem);
        String nameText = a.getString(R.styleable.EZSingleSelectItem_nameText);
        ColorStateList nameTextColor = a.getColorStateList(R.styleable.EZSingleSelectItem_nameTextColor);
        int nameTextSize = a.getDimensionPixelSize(R.styleable.EZSingleSelectItem_nameTextSize, 0);
        String descText = a.getString(R.styleable.EZSingleSelectItem_descText);
        ColorStateList descTextColor = a.getColorStateList(R.styleable.EZSingleSelectItem_descTextColor);
        int descTextSize = a.getDimensionPixelSize(R.styleable.EZSingleSelectItem_descTextSize, 0);
        // Defaults to false, so the description stays gone unless the XML or the style turns it
        // on.
        mShowDesc = a.getBoolean(R.styleable.EZSingleSelectItem_showDesc, false);
        boolean checked = a.getBoolean(R.styleable.EZSingleSelectItem_checked, false);

        // Recycled after every value is read; the array must not be used afterwards.
        a.recycle();

        mName.setTextColor(nameTextColor);
        // Pixel units because getDimensionPixelSize has already converted the value; an unset size
        // arrives as 0.
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        setNameText(nameText);
        mDesc.setVisibility(mShowDesc ? VISIBLE : GONE);
        // Color, size and text are applied even while hidden, so making mDesc visible later needs
        // no further setup.
        mDesc.setTextColor(descTextColor);
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
        setDescText(descText);
        setChecked(checked);
    }

    private void findViews(View parent) {
        mName = (TextView) parent.findViewById(R.id.name);
        mDesc = (TextView) parent.findViewById(R.id.desc);
        mCheckBox = (CheckBox) parent.findViewById(R.id.checkbox);

        // Makes this row the real click handler through super, since the overriding
        // setOnClickListener only stores the caller's listener.
        super.setOnClickListener(this);
    }

    public CharSequence getDescText() {
        return mDesc.getText();
    }

    public CharSequence getNameText() {
        return mName.getText();
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    // Static join point describing onClick, used for click logging
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        // Runs once at class load, so the join point is ready before the first click.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("EZSingleSelectItem.java", EZSingleSelectItem.class);
        // Describes onClick as a public void method execution with one View parameter named v,
        // shared by all instances.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.widget.oblatix.list.EZSingleSelectItem", "android.view.View", "v", "", "void"), 87);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        LogInject.aspectOf().injectClick(joinPoint);
        // Toggled before the outer listener runs, so that listener sees the new checked state.
        mCheckBox.toggle();

        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public void setDescText(int resId) {
        // Resolves the resource through the view's context, keeping any text styling.
        setDescText(getContext().getText(resId));
    }

    public void setDescText(CharSequence text) {
        mDesc.setText(text);
    }

    public void setNameText(int resId) {
        setNameText(getContext().getText(resId));
    }

    public void setNameText(CharSequence text) {
        mName.setText(text);
    }

    /**
     * Fires on each real change of checked state, from taps, toggle or setChecked alike.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Deliberately skips super so the row keeps handling taps; l is called from onClick, and null
     * clears it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Changes state without onClick, so nothing is logged and the outer listener does not run.
     */
    public void toggle() {
        mCheckBox.toggle();
    }
}
