/*
 * Turns a view's incoming measure specs into EXACTLY specs that hold a width:height ratio. The
 * ratio and the given side come from the layout attributes or from setRatio. The host view calls
 * onMeasure first and then passes getWidthMeasureSpec and getHeightMeasureSpec to its superclass,
 * so the two spec fields carry the result between those calls. When either ratio is zero or
 * negative, or the mode is null, the incoming specs are handed back as they came.
 */
package com.videogo.widget.ratioview;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.oblatix.library.view.R;

/**
 * Works out the measure specs that keep a view at a width:height ratio, the ratio read from the
 * layout (datumRatio, widthRatio, heightRatio) or set in code. Without a ratio the specs pass
 * unchanged.
 */
public class RatioLayoutDelegate<T extends View & RatioMeasureDelegate> {
    public final T mView;
    public RatioDatumMode mDatumMode;
    public float mWidthRatio;
    public float mHeightRatio;
    public int mWidthMeasureSpec;
    public int mHeightMeasureSpec;

    private RatioLayoutDelegate(T view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RatioLayout, defStyleAttr, defStyleRes);
        // A datumRatio value of 1 selects DATUM_HEIGHT; 0, which is also the default when the
        // attribute is absent, or any other value selects DATUM_WIDTH.
        mDatumMode = a.getInt(R.styleable.RatioLayout_datumRatio, 0) == 1 ? RatioDatumMode.DATUM_HEIGHT : RatioDatumMode.DATUM_WIDTH;
        // Both ratios default to 0, which leaves measuring unchanged until both are set above
        // zero.
        mWidthRatio = a.getFloat(R.styleable.RatioLayout_widthRatio, 0);
        mHeightRatio = a.getFloat(R.styleable.RatioLayout_heightRatio, 0);
        a.recycle();
    }

    public static <T extends View & RatioMeasureDelegate> RatioLayoutDelegate<T> obtain(T view, AttributeSet attrs) {
        return obtain(view, attrs, 0, 0);
    }

    public static <T extends View & RatioMeasureDelegate> RatioLayoutDelegate<T> obtain(T view, AttributeSet attrs, int defStyleAttr) {
        return obtain(view, attrs, defStyleAttr, 0);
    }

    public static <T extends View & RatioMeasureDelegate> RatioLayoutDelegate<T> obtain(T view, AttributeSet attrs,
                                                                                      int defStyleAttr, int defStyleRes) {
        return new RatioLayoutDelegate<>(view, attrs, defStyleAttr, defStyleRes);
    }

    public void setRatio(RatioDatumMode datumMode, float widthRatio, float heightRatio) {
        mDatumMode = datumMode;
        mWidthRatio = widthRatio;
        mHeightRatio = heightRatio;
        // requestLayout makes the new ratio take effect at the next measure pass.
        mView.requestLayout();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are stored first, so the getters return them unchanged when the guard
        // below returns early.
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        if (mWidthRatio <= 0 || mHeightRatio <= 0 || mDatumMode == null) {
            return;
        }
        if (mDatumMode == RatioDatumMode.DATUM_WIDTH) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: a given width of 300 with widthRatio 16 and heightRatio 9 gives round(300 *
            // 9 / 16) = round(168.75) = 169.
            int height = Math.round(width * mHeightRatio / mWidthRatio);
            mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            int width = Math.round(height * mWidthRatio / mHeightRatio);
            mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
    }

    public int getWidthMeasureSpec() {
        return mWidthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return mHeightMeasureSpec;
    }
}
