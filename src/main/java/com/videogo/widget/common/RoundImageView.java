/*
 * Draws an ImageView clipped to a rounded rectangle whose four corner radii come from XML
 * attributes, each defaulting to 10 pixels. onLayout records the view's size and bounding
 * rectangle. onDraw then rebuilds the clip path from that rectangle and the radii before the image
 * is drawn.
 */
package com.videogo.widget.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.oblatix.library.view.R;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    //默认圆角大小
    public final float commonRadius = 10;
    /**
     * Set by onLayout. Both stay 0 until the first layout, which keeps onDraw from clipping
     * against a null rectF.
     */
    public float width, height;
    /**
     * Size threshold in pixels: clipping happens only when width and height both exceed this
     * value.
     */
    public float round = 20;
    public Path path;
    public RectF rectF;
    public float[] rids;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Path clipping is not supported with hardware acceleration before API 18, so this view is
        // drawn in software on older devices.
        if (Build.VERSION.SDK_INT < 18)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //更新自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // getDimension returns pixels, so an 8dp attribute on a density-2 screen gives a 16-pixel
        // corner.
        float leftTopRadius = typedArray.getDimension(R.styleable.RoundImageView_top_left_radius, commonRadius);
        float rightTopRadius = typedArray.getDimension(R.styleable.RoundImageView_top_right_radius,commonRadius);
        float leftBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_bottom_left_radius,commonRadius);
        float rightBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_bottom_right_radius,commonRadius);
        typedArray.recycle();
        path = new Path();
        // Path.addRoundRect expects radii clockwise: top-left, top-right, bottom-right, bottom-left
        rids = new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius,
                rightBottomRadius, leftBottomRadius, leftBottomRadius};
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A 15 by 15 view is drawn unclipped because 15 is not above 20. The path is rebuilt on
        // every draw from the current rectF.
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
