/*
 * Caps a RecyclerView's measured width and height at sizes read from the mdp_maxWidth and
 * mdp_maxHeight layout attributes. The constructor stores the caps, and onMeasure rewrites the
 * parent's measure specs through limit before the normal RecyclerView measurement runs.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;

/**
 * 可限制最大宽高的 RecyclerView
 *
 */

public class AtMostRecyclerView extends RecyclerView {

    /**
     * Pixel cap on height. -1, or any value of zero or below, leaves the parent's height spec
     * untouched.
     */
    public int maxHeight = -1;
    public int maxWidth = -1;

    public AtMostRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AtMostRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtMostRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the XML keep the -1 defaults, so a view with neither attribute
        // measures like a plain RecyclerView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mdpAtMostRecyclerView, defStyleAttr, 0);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.mdpAtMostRecyclerView_mdp_maxHeight, maxHeight);
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.mdpAtMostRecyclerView_mdp_maxWidth, maxWidth);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // A positive max replaces the parent's spec with AT_MOST the smaller of max and the parent's
        // own limit. For example, maxHeight 300px under an EXACTLY 500px spec measures at most 300px.
        int finalWidthSpec = maxWidth > 0 ? View.MeasureSpec.makeMeasureSpec(limit(maxWidth, widthSpec), View.MeasureSpec.AT_MOST) : widthSpec;
        int finalHeightSpec = maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(limit(maxHeight, heightSpec), View.MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(finalWidthSpec, finalHeightSpec);
    }

    /**
     * Picks the size for the AT_MOST spec. Under an UNSPECIFIED parent the max is used alone, for
     * example 300px. Under AT_MOST 200px it yields min(300, 200) = 200.
     */
    private static int limit(int max, int spec) {
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.UNSPECIFIED
                ? max : Math.min(max, View.MeasureSpec.getSize(spec));
    }
}
