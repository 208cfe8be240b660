/*
 * Draws a column of section labels (by default # then A to Z) and turns touches on it into a
 * section. On a touch down or move, the y becomes an index; when the index changes, it is stored,
 * the filter gets the y, index and label, and the view redraws with that label highlighted.
 * Lifting or cancelling clears the highlight. Hit-testing and drawing both split the padded height
 * into equal cells, one per label.
 */
package com.videogo.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter column beside a sorted list: touching or sliding over a letter tells the filter
 * which section to jump to.
 */
public class IndexBar extends View {
    public static final String[] INDEX_SORT = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface IIndexBarFilter {
        /**
         * value: the touch's y; index and section: the letter under it.
         */
        void filterList(float value, int index, String section);
    }

    public String[] mSections = INDEX_SORT;
    public IIndexBarFilter mIndexBarFilter;
    public int mCurrentIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF666666);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setSections(String[] sections) {
        mSections = sections;
        invalidate();
    }

    public void setIndexBarFilter(IIndexBarFilter filter) {
        mIndexBarFilter = filter;
    }

    /**
     * The letter at the y, clamped to the first and last.
     */
    public int getSectionIndex(float y) {
        if (mSections == null || mSections.length == 0 || getHeight() <= 0) {
            return -1;
        }
        // Each label owns an equal slice of the height inside the padding: 27 labels in 540 px
        // give 20 px cells, so y = 95 with 10 px top padding is (85 / 20) = 4, the label D; values
        // outside are clamped below.
        int index = (int) ((y - getPaddingTop()) / ((getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mSections.length));
        return Math.max(0, Math.min(mSections.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = getSectionIndex(event.getY());
                // Only a change of label calls the filter, so sliding within one cell doesn't fire
                // it again; -1 (no labels or no height) is ignored, but the gesture is still
                // consumed.
                if (index >= 0 && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mIndexBarFilter != null) {
                        mIndexBarFilter.filterList(event.getY(), index, mSections[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 matches no label, so the next draw paints every label grey and the next touch
                // always counts as a change.
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSections == null || mSections.length == 0) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mSections.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mSections.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? 0xFF1B7FE8 : 0xFF666666);
            // Centres the text in its cell: ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline down until the glyphs sit midway.
            float y = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mSections[i], x, y, mPaint);
        }
    }
}
