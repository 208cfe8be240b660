/*
 * A text view drawn over a white arc that turns continuously. Each draw places a 270-degree arc by
 * the current drawing time and schedules the next frame while the view is visible and attached.
 * Measuring asks for a square of at least 48 dp, so the centred text sits inside the ring.
 */
package com.videogo.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A turning ring with a short text (such as the loaded percentage) in its middle.
 */
public class LoadingTextView extends AppCompatTextView {
    private static final long TURN_MS = 1000;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = (int) (48 * getResources().getDisplayMetrics().density);
        // Asks for a square of the larger measured side, never under 48 dp; the parent's spec can
        // still cap either side.
        int size = Math.max(min, Math.max(getMeasuredWidth(), getMeasuredHeight()));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the round-capped stroke inside the square.
        float inset = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mOval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // One full turn per second: a drawing time 250 ms past a whole second gives a start of 90
        // degrees.
        float start = (getDrawingTime() % TURN_MS) * 360f / TURN_MS;
        canvas.drawArc(mOval, start, 270, false, mArcPaint);
        super.onDraw(canvas);
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
