/*
 * ImageView that clips its drawing to a rounded rectangle with its own radius per corner, read
 * from styled attributes. onLayout stores the view size and bounds, and onDraw builds the clip
 * path from them on each draw, skipping the clip when either side is 20 or less.
 */
package com.videogo.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.videogo.homepage.R;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public Path path;
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    public float[] rids;
    public float round = 20;// 宽高都大于此值时才裁剪圆角
    public RectF rectF;
    public float width;
    public float height;
    /**
     * Default for any corner attribute that is not set; getDimension returns pixels, so this means
     * 10 px, not 10 dp.
     */
    public final float commonRadius = 10;

    public RoundImageView(Context context) {
        this(context, null);

    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clipping to a path on a hardware-accelerated canvas needs API 18, so older versions draw
        // this view in software.
        if (Build.VERSION.SDK_INT < 18)
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        float topLeft = ta.getDimension(R.styleable.RoundImageView_top_left_radius, commonRadius);
        float topRight = ta.getDimension(R.styleable.RoundImageView_top_right_radius, commonRadius);
        float bottomLeft = ta.getDimension(R.styleable.RoundImageView_bottom_left_radius, commonRadius);
        float bottomRight = ta.getDimension(R.styleable.RoundImageView_bottom_right_radius, commonRadius);
        ta.recycle();
        path = new Path();
        rids = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Before the first layout, width and height are 0, so no clip is tried and the still-null
        // rectF is never used; a 15 by 100 view is also drawn unclipped.
        if (width > round && height > round) {
            path.reset();
            path.addRoundRect(rectF, rids, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        rectF = new RectF(0, 0, width, height);
    }
}
