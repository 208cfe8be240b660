/*
 * Scrolls a sound-wave bitmap leftwards inside a frame inset 6 dp from each edge, redrawing itself
 * continuously. The bitmap is decoded once in the constructor. onMeasure records the view size
 * that onDraw relies on, and onDraw both paints the current offset and advances it.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.oblatix.library.view.R;

public class WaveAnimation extends View {
    public static final String TAG = WaveAnimation.class.getName();
    public Bitmap mbitmap;
    /**
     * Source image width
     */
    public int mBitmapWith;
    /**
     * Image source height
     */
    public int mHeight;
    /**
     * Length already scrolled off on the left
     */
    public int mStartL;

    /**
     * Measured width, set in onMeasure alongside mViewHeight; both are zero until the first
     * measure pass.
     */
    public int mViewWith;

    public int mViewHeight;

    public final int mPading;

    public WaveAnimation(Context context) {
        this(context, null);
    }

    public WaveAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mbitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.image_sound_wave_2x);
        mHeight = mbitmap.getHeight();
        mBitmapWith = mbitmap.getWidth();
        mStartL = 0;
        mPading = (int) (getResources().getDisplayMetrics().density * 6);
        Log.d(TAG, "bitmap:" + mHeight + "," + mBitmapWith);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // block to draw
        canvas.save();
        canvas.clipRect(mPading, mPading, mViewWith - mPading, mViewHeight - mPading);
        // Shifting the bitmap left by mStartL scrolls it; it is centred vertically, and only the
        // clipped inner rectangle shows.
        canvas.drawBitmap(mbitmap, -mStartL, (mViewHeight - mbitmap.getHeight()) / 2, null);
        canvas.restore();

        int wit = mViewWith - mPading * 2;
        mStartL += 15;
        // Once the offset runs past the bitmap's right end, it jumps back. For a 1000 px bitmap, a
        // 300 px view and density 2, padding is 12 and wit is 276, so beyond 724 it resets to 500
        // - 276 = 224.
        if (mStartL > mBitmapWith - wit) {
            mStartL = mBitmapWith / 2 - wit;
        }
        // Requesting another draw from inside onDraw keeps the animation running, moving 15 px per
        // frame.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthData = MeasureSpec.getSize(widthMeasureSpec);
        int heightData = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthData, widthMode),
                MeasureSpec.makeMeasureSpec(heightData, heightMode));
        mViewWith = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        Log.d(TAG, getMeasuredWidth() + "," + getMeasuredHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }
}
