/*
 * Builds a row with a name and a value side by side, where the value can carry a trailing arrow
 * drawable. The constructor inflates the layout and reads styled attributes, then calls
 * setupValueView. Every setter that affects the arrow or the value text calls setupValueView
 * again. That method keeps the value's compound drawable, plus its LinearLayout weight, width and
 * left margin, in step with the arrow flag and with whether the value text is empty.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.oblatix.library.view.R;
import com.videogo.widget.Utils;

/**
 * name和value左右排列；显示箭头且value为空时value为wrap_content并左移MARGIN_LEFT，否则value占满剩余宽度
 */
public class EZListItem extends FrameLayout {

    public TextView mName;
    public TextView mValue;

    public boolean mShowArrow;
    public Drawable mArrow;

    /**
     * Static, so one value is shared by all instances and is recomputed by each constructor from
     * that instance's context.
     */
    public static int MARGIN_LEFT;

    public EZListItem(Context context) {
        this(context, null);
    }

    public EZListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before setupValueView runs at the end of the constructor, which reads it.
        MARGIN_LEFT = Utils.dp2px(getContext(), 27);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oblatix_list_item, this, false);
        super.addView(view);

        findViews(view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZListItem, 0, R.style.EZListItem);
        String nameText = a.getString(R.styleable.EZListItem_nameText);
        ColorStateList nameTextColor = a.getColorStateList(R.styleable.EZListItem_nameTextColor);
        int nameTextSize = a.getDimensionPixelSize(R.styleable.EZListItem_nameTextSize, 0);
        String valueText = a.getString(R.styleable.EZListItem_valueText);
        ColorStateList valueTextColor = a.getColorStateList(R.styleable.EZListItem_valueTextColor);
        int valueTextSize = a.getDimensionPixelSize(R.styleable.EZListItem_valueTextSize, 0);
        mArrow = a.getDrawable(R.styleable.EZListItem_arrow);
        mShowArrow = a.getBoolean(R.styleable.EZListItem_showArrow, false);
        a.recycle();

        mName.setTextColor(nameTextColor);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        setNameText(nameText);
        mValue.setTextColor(valueTextColor);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        // Set directly instead of through setValueText; setupValueView runs once at the end, after
        // the arrow fields have been read.
        mValue.setText(valueText);

        setupValueView();
    }

    private void findViews(View view) {
        mName = (TextView) view.findViewById(R.id.name);
        mValue = (TextView) view.findViewById(R.id.value);
    }

    /**
     * Example: with the arrow shown and empty value text, this applies weight 0, WRAP_CONTENT
     * width and left margin MARGIN_LEFT. With text "On", or with no arrow, it applies weight 1,
     * MATCH_PARENT width and margin 0. The cast requires the value view's parent to be a
     * LinearLayout.
     */
    private void setupValueView() {
        CharSequence valueText = mValue.getText();
        if (mShowArrow) {
            mValue.setCompoundDrawablesWithIntrinsicBounds(null, null, mArrow, null);
        } else {
            mValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        final int weight;
        final int margin;
        if (mShowArrow && TextUtils.isEmpty(valueText)) {
            weight = 0;
            margin = MARGIN_LEFT;
        } else {
            weight = 1;
            margin = 0;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mValue.getLayoutParams();
        // Layout is requested only when weight or margin differ, so repeated calls in an unchanged
        // state do no layout work, and width changes only together with them.
        if (params.weight != weight || params.leftMargin != margin) {
            params.weight = weight;
            params.width = weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            params.leftMargin = margin;
            requestLayout();
        }
    }

    public CharSequence getNameText() {
        return mName.getText();
    }

    public CharSequence getValueText() {
        return mValue.getText();
    }

    public boolean isShowArrow() {
        return mShowArrow;
    }

    public void setArrow(int resId) {
        // Loaded from the context's resources, then the value view is refreshed so a visible arrow
        // changes at once.
        mArrow = getContext().getResources().getDrawable(resId);
        setupValueView();
    }

    public void setArrow(Drawable drawable) {
        mArrow = drawable;
        setupValueView();
    }

    public void setNameText(CharSequence text) {
        mName.setText(text);
    }

    public void setNameText(int resId) {
        setNameText(getContext().getText(resId));
    }

    public void setNameTextColor(@ColorInt int color) {
        mName.setTextColor(color);
    }

    public void setNameTextColor(ColorStateList colorStateList) {
        mName.setTextColor(colorStateList);
    }

    public void setShowArrow(boolean showArrow) {
        mShowArrow = showArrow;
        setupValueView();
    }

    /**
     * Re-running the setup lets the value switch between the arrow-only and full-width layouts as
     * its text becomes empty or non-empty.
     */
    public void setValueText(CharSequence text) {
        mValue.setText(text);
        setupValueView();
    }

    public void setValueText(int resId) {
        setValueText(getContext().getText(resId));
        setupValueView();
    }
}
