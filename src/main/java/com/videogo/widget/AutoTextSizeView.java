/*
 * Shrinks a TextView's text, one pixel at a time, until a single line of it fits the width inside
 * the padding, and never goes below a minimum read from the minTextSize attribute. The size the
 * caller last asked for is kept as the starting point. The shrink is rerun whenever the text
 * changes, the width changes or a new size is set.
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.oblatix.library.view.R;

/**
 * 自适应文本大小的TextView
 */
public class AutoTextSizeView extends TextView {

    /** 文本默认大小 */
    public float mDefaultTextSize;
    /** 文本最小值 */
    public float mMinTextSize;
    /** 辅助计算测量文本画笔 */
    public TextPaint mTempTextPaint;

    public AutoTextSizeView(Context context) {
        this(context, null);
    }

    public AutoTextSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoTextSizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoTextSizeView,
                defStyle, 0);
        // Without the attribute the floor is 0.
        mMinTextSize = a.getDimension(R.styleable.AutoTextSizeView_minTextSize, 0);
        a.recycle();

        mTempTextPaint = new TextPaint();
        // This is read after super has applied any XML textSize, so it is the size each shrink
        // starts from.
        mDefaultTextSize = getTextSize();
    }

    /**
     * 计算文字大小
     */
    private void computeTextSize() {
        final int w = getMeasuredWidth();
        // Before layout the width is 0 and nothing can be measured, so the size is left alone;
        // onSizeChanged runs this again once a width exists.
        if (w == 0) {
            return;
        }
        String text = getText().toString();
        float tempTextSize = mDefaultTextSize;
        mTempTextPaint.set(getPaint());
        mTempTextPaint.setTextSize(tempTextSize);
        final int availableWidth = w - getPaddingLeft() - getPaddingRight();
        // Example: start 40px, minimum 30px, 200px available. If the text measures 230px at 40px
        // and fits at 34px, the loop stops at 34. If it never fits, the loop exits at 29 and the
        // next line raises it to 30.
        while (tempTextSize >= mMinTextSize && availableWidth < mTempTextPaint.measureText(text)) {
            tempTextSize -= 1.0f;
            mTempTextPaint.setTextSize(tempTextSize);
        }
        tempTextSize = Math.max(tempTextSize, mMinTextSize);
        // Calling super skips the override below, so mDefaultTextSize is not overwritten and there
        // is no recursion.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            computeTextSize();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        computeTextSize();
    }

    @Override
    public void setTextSize(int units, float size) {
        super.setTextSize(units, size);
        // getTextSize总是返回TypedValue.COMPLEX_UNIT_PX单位的值
        mDefaultTextSize = getTextSize();
        // The shrink starts again from the newly recorded size, so a larger request can let the
        // text grow back up to it.
        computeTextSize();
    }

}
