/*
 * Draws the bar as a normal horizontal ProgressBar, then writes its progress as a whole percentage
 * centred over it in a small, dark grey, anti-aliased paint; the text is worked out again from
 * getProgress and getMax on every draw.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written in the middle.
 */
public class ProgressBarHaveText extends ProgressBar {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressBarHaveText(Context context) {
        this(context, null);
    }

    public ProgressBarHaveText(Context context, AttributeSet attrs) {
        // Passing the platform's horizontal style attribute as the default makes a bar inflated
        // without a style still draw as a horizontal bar.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ProgressBarHaveText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * "37%" for progress 37 of 100.
     */
    public String getProgressText() {
        int max = getMax();
        // Integer division truncates: progress 2 of 3 gives 200 / 3 = 66, so "66%"; a max of zero
        // or less gives "0%" and never divides.
        return (max <= 0 ? 0 : getProgress() * 100 / max) + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Places the baseline so the middle of the glyphs meets the middle of the view; ascent is
        // negative, so with ascent -11 and descent 3 on a 40px bar, y = 20 - (-8 / 2) = 24.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(getProgressText(), getWidth() / 2f, y, mTextPaint);
    }
}
