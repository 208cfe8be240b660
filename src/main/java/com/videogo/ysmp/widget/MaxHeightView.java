/*
 * A FrameLayout that caps its own height. The cap is computed once, in the constructor, from a
 * ratio of the screen height and an optional fixed dimension, both of which can be set as XML
 * attributes. Constructors read the attributes first, then init turns them into mMaxHeight.
 * onMeasure clamps the incoming height size against that cap and keeps the measure mode. Changing
 * mMaxRatio later has no effect, because only mMaxHeight is read during measuring.
 */
package com.videogo.ysmp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.videogo.ysmp.R;

public class MaxHeightView extends FrameLayout{

    public static final float DEFAULT_MAX_RATIO = 0.8f;

    public static final float DEFAULT_MAX_HEIGHT = 0.0f;

    /**
     * 最大高度比例
     */
    public float mMaxRatio = DEFAULT_MAX_RATIO;

    /**
     * 最大高度
     */
    public float mMaxHeight = DEFAULT_MAX_HEIGHT;

    /**
     * Returns 0 if the lookup throws, which makes the computed cap 0.
     */
    private int getScreenHeight(Context context) {
        int height = 0;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            height = wm.getDefaultDisplay().getHeight();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    private void init() {
        // Without a dimension, the ratio alone applies; with one, the smaller value wins. For
        // example, a 2000 px screen at ratio 0.8 gives 1600, and a 1000 px dimension then gives
        // min(1000, 1600) = 1000.
        if (mMaxHeight <= 0) {
            mMaxHeight = getScreenHeight(getContext()) * mMaxRatio;
        }else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YsmpMaxHeightView);
        // Only attributes actually set in XML are visited, so unset ones keep the field defaults.
        int count = typedArray.getIndexCount();
        for (int i=0; i<count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr==R.styleable.YsmpMaxHeightView_ysmp_mhv_HeightRatio) {
                mMaxRatio = typedArray.getFloat(attr, DEFAULT_MAX_RATIO);
            }else if (attr==R.styleable.YsmpMaxHeightView_ysmp_mhv_HeightDimen) {
                mMaxHeight = typedArray.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // All three modes are treated alike: a size above the cap is cut to it. An UNSPECIFIED
        // spec with size 0 passes through unchanged.
        if (specMode==MeasureSpec.EXACTLY && !(specSize<=mMaxHeight)) {
            specSize = (int) mMaxHeight;
        }

        if (specMode==MeasureSpec.UNSPECIFIED && !(specSize<=mMaxHeight)) {
            specSize = (int) mMaxHeight;
        }

        if (specMode==MeasureSpec.AT_MOST && !(specSize<=mMaxHeight)) {
            specSize = (int) mMaxHeight;
        }

        // Because the mode is kept, a clamped EXACTLY spec makes the view exactly as tall as the
        // cap. The (int) cast drops fractions, so 1600.8 becomes 1600.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(specSize, specMode));
    }

    public MaxHeightView(Context context) {
        super(context);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }
}
