/*
 * A spinner drawn as a faint full circle with a blue 90-degree arc turning over it once a second.
 * The first draw fixes mStartTime, so the arc's angle counts from then. Each draw schedules the
 * next while the view is visible and attached, and becoming visible again restarts the loop with
 * an invalidate. It asks for 32 dp square unless the parent's spec decides otherwise.
 */
package com.videogo.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinner: an arc that turns while the view is shown.
 */
public class LoadingView extends View {
    private static final long TURN_MS = 1000;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private long mStartTime = -1;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(0x33999999);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFF1B7FE8);
    }

    /**
     * The angle the arc has turned to at the given time.
     */
    public float getSweepStart(long now) {
        // The first call sets the origin, so the arc starts at 0 degrees; 1250 ms later it is at
        // (250 * 360 / 1000) = 90 degrees.
        if (mStartTime < 0) {
            mStartTime = now;
        }
        return ((now - mStartTime) % TURN_MS) * 360f / TURN_MS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mArcPaint.getStrokeWidth();
        // The ring fills the smaller side inside the padding and is centred along the longer one.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mOval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(mOval, mTrackPaint);
        canvas.drawArc(mOval, getSweepStart(getDrawingTime()), 90, false, mArcPaint);
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onDraw stops scheduling frames while the view is hidden, so this draw restarts the
        // animation when it is shown again.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
