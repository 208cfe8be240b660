/*
 * Clips the image view's normal rendering to a mask, chosen by the shape attribute: an oval, a
 * rectangle rounded by mRadius, or a template drawable. onMeasure creates two offscreen bitmaps
 * and, when the fixed attribute is set, resizes the view to the drawable's aspect ratio. onDraw
 * renders the image into the first bitmap and the mask into the second, merges them with SRC_IN
 * and copies the result to the screen. onDraw relies on onMeasure having created the bitmaps
 * first.
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.oblatix.library.view.R;

public class ExImageView extends ImageView {
    /**
     * SRC_IN keeps image pixels only where the mask already has coverage.
     */
    public PorterDuffXfermode mPorterDuffXfermode;
    /**
     * 0 is an oval, 1 a rounded rectangle and 2 the template drawable; any other value draws no
     * mask, so the image does not show.
     */
    public int mShape;
    public float mRadius;
    /**
     * Also forces FIT_XY scaling, so the image fills the aspect-corrected bounds.
     */
    public boolean mFixed;
    public Drawable mTemplate;
    /**
     * Content area inside the padding; it is the mask's bounds and also the source and destination
     * rect when merging.
     */
    public Rect mRect;
    public RectF mRectF;
    public Paint mPaint;
    public Canvas mTempCanvas1;
    public Bitmap mTempBitmap1;
    public Canvas mTempCanvas2;
    public Bitmap mTempBitmap2;

    public ExImageView(final Context context) {
        this(context, null);
    }

    public ExImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExImageView, defStyle, 0);
        mShape = typedArray.getInt(R.styleable.ExImageView_shape, 0);
        mRadius = typedArray.getDimension(R.styleable.ExImageView_radius, 0);
        mFixed = typedArray.getBoolean(R.styleable.ExImageView_fixed, false);
        // The template drawable is read only for shape 2.
        if (mShape == 2) {
            mTemplate = typedArray.getDrawable(R.styleable.ExImageView_template);
        }
        typedArray.recycle();

        if (mFixed) {
            setScaleType(ScaleType.FIT_XY);
        }

        mRect = new Rect();
        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mTempCanvas1 = new Canvas();
        mTempCanvas2 = new Canvas();

        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Both offscreen canvases are reused from frame to frame, so they are cleared on every
        // draw.
        mTempCanvas1.drawColor(0, PorterDuff.Mode.CLEAR);
        super.onDraw(mTempCanvas1);

        // The paint still holds SRC_IN from the previous frame, and the mask has to be drawn in
        // normal mode.
        mPaint.setXfermode(null);

        mTempCanvas2.drawColor(0, PorterDuff.Mode.CLEAR);
        if (mShape == 0) {
            mTempCanvas2.drawOval(mRectF, mPaint);
        }
        else if (mShape == 1) {
            mTempCanvas2.drawRoundRect(mRectF, mRadius, mRadius, mPaint);
        }
        else if (mShape == 2) {
            mTemplate.setBounds(mRect);
            mTemplate.draw(mTempCanvas2);
        }

        mPaint.setXfermode(mPorterDuffXfermode);
        // Keeps image pixels inside mRect only where the mask has coverage.
        mTempCanvas2.drawBitmap(mTempBitmap1, mRect, mRect, mPaint);

        canvas.drawBitmap(mTempBitmap2, 0, 0, null);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Size from the previous pass, compared below so the bitmaps are not reallocated
        // needlessly.
        final int oldWidth = getMeasuredWidth();
        final int oldHeight = getMeasuredHeight();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With a fixed aspect, the drawable's longer side drives the other one. For a 400x200
        // drawable in a 300 px wide view, ratio is 0.5 and the height 150. If 150 is not above the
        // suggested minimum height, say 200, the height becomes 200 and the width 400, capped by
        // getMaxWidth() above SDK 15.
        if (mFixed && getDrawable() != null) {
            final Drawable drawable = getDrawable();
            if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
                final float ratio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                final int targetHeight = (int) (ratio * (Build.VERSION.SDK_INT > 15 ? Math.min(getMeasuredWidth(), getMaxWidth()) : getMeasuredWidth()));
                if (targetHeight > getSuggestedMinimumHeight()) {
                    setMeasuredDimension(getMeasuredWidth(), targetHeight);
                } else {
                    final int targetWidth = (int) (getSuggestedMinimumHeight() / ratio);
                    setMeasuredDimension(Build.VERSION.SDK_INT > 15 ? Math.min(targetWidth, getMaxWidth()) : targetWidth, getSuggestedMinimumHeight());
                }
            } else {
                final float ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                final int targetWidth = (int) (ratio * (Build.VERSION.SDK_INT > 15 ? Math.min(getMeasuredHeight(), getMaxHeight()) : getMeasuredHeight()));
                if (targetWidth > getSuggestedMinimumWidth()) {
                    setMeasuredDimension(targetWidth, getMeasuredHeight());
                } else {
                    final int targetHeight = (int) (getSuggestedMinimumWidth() / ratio);
                    setMeasuredDimension(getSuggestedMinimumWidth(), Build.VERSION.SDK_INT > 15 ? Math.min(targetHeight, getMaxHeight()) : targetHeight);
                }
            }
        }

        mRect.set(getPaddingLeft(),
                  getPaddingTop(),
                  getMeasuredWidth() - getPaddingRight(),
                  getMeasuredHeight() - getPaddingBottom());
        mRectF.set(mRect);

        // The bitmaps are capped at the display size, so anything beyond it is cut off; zero sizes
        // are skipped because Bitmap.createBitmap rejects them.
        final int fullWidth = Math.min(getMeasuredWidth(), getResources().getDisplayMetrics().widthPixels);
        final int fullHeight = Math.min(getMeasuredHeight(), getResources().getDisplayMetrics().heightPixels);
        if (oldWidth == fullWidth && oldHeight == fullHeight || fullWidth == 0 || fullHeight == 0) {
            return;
        }

        mTempBitmap1 = Bitmap.createBitmap(fullWidth, fullHeight, Bitmap.Config.ARGB_8888);
        mTempBitmap2 = Bitmap.createBitmap(fullWidth, fullHeight, Bitmap.Config.ARGB_8888);
        mTempCanvas1.setBitmap(mTempBitmap1);
        mTempCanvas2.setBitmap(mTempBitmap2);
    }
}
