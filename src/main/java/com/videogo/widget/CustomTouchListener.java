/*
 * Turns the raw touch stream of a view into tap, double tap, one-axis drag and pinch-zoom
 * callbacks. A GestureDetector, made on the first event, reports taps, while onTouch itself
 * follows down, move and up to tell a drag from a pinch. The scale and the shown part
 * (mCurrentRect inside mOriginalRect) are kept here and set from outside by setSacaleRect. Pinches
 * change the scale, and while it is above 1 a one-finger move pans instead of dragging. Every
 * event is consumed.
 */
package com.videogo.widget;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of a playing video: a tap, a double tap, a one-finger drag (left, right, up,
 * down: DRAG_LEFT..DRAG_DOWN, with the distance moved since the last call), and a two-finger
 * pinch that zooms between 1 and the maximum scale. While zoomed in, a one-finger drag moves the
 * shown part (curRect) inside the whole picture (oRect) instead.
 */
public abstract class CustomTouchListener implements View.OnTouchListener {
    public static final int DRAG_LEFT = 1;
    public static final int DRAG_RIGHT = 2;
    public static final int DRAG_UP = 3;
    public static final int DRAG_DOWN = 4;

    /**
     * Made lazily because the listener has no View to take a Context from until the first event.
     */
    private GestureDetector mGestureDetector;
    private float mMaxScale = 4f;
    private float mScale = 1f;
    private final RectF mOriginalRect = new RectF();
    private final RectF mCurrentRect = new RectF();

    /**
     * 0 while no drag direction is chosen yet; otherwise one of the DRAG_ constants.
     */
    private int mDragType = 0;
    private float mLastX, mLastY;
    private float mDownX, mDownY;
    private boolean mZooming;
    /**
     * Finger distance and scale when the second finger went down; each pinch step scales from
     * these, not from the step before.
     */
    private float mStartSpan;
    private float mStartScale;

    public abstract boolean canDrag(int type);

    public abstract void onDown(View v, MotionEvent event);

    /**
     * offsetX/offsetY: how far the finger moved since the last call (never negative).
     */
    public abstract void onDrag(int type, float offsetX, float offsetY);

    public abstract void onMove(View v, MotionEvent event);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(MotionEvent event);

    public abstract void onEnd(int type);

    public abstract boolean canZoom(float scale);

    /**
     * Each step of a pinch: the new scale and the one before.
     */
    public abstract void onZoom(View v, float scale, float lastScale);

    /**
     * The pinch ended at this scale.
     */
    public abstract void onZoom(float scale);

    /**
     * The shown part changed: oRect is the whole picture, curRect the part shown at this scale.
     */
    public abstract void onZoomChange(float scale, RectF oRect, RectF curRect);

    /**
     * The picture's bounds and the current scale (1: whole picture).
     */
    public void setSacaleRect(float maxScale, int left, int top, int right, int bottom, float scale) {
        mMaxScale = maxScale;
        mOriginalRect.set(left, top, right, bottom);
        mScale = scale;
        updateCurrentRect(mOriginalRect.centerX(), mOriginalRect.centerY());
    }

    public float getScale() {
        return mScale;
    }

    private void updateCurrentRect(float centerX, float centerY) {
        // The shown part is the whole picture divided by the scale, centred on the given point but
        // pushed back inside the picture: with 800 by 400 at scale 2 and centre (100, 100) it
        // becomes (0, 0, 400, 200).
        float w = mOriginalRect.width() / mScale;
        float h = mOriginalRect.height() / mScale;
        float left = Math.max(mOriginalRect.left, Math.min(centerX - w / 2, mOriginalRect.right - w));
        float top = Math.max(mOriginalRect.top, Math.min(centerY - h / 2, mOriginalRect.bottom - h));
        mCurrentRect.set(left, top, left + w, top + h);
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onSingleClick();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onDoubleClick(e);
                    return true;
                }
            });
        }
        // The detector's result is ignored; the switch below runs for every event as well.
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragType = 0;
                // A new gesture clears the drag direction and any pinch left from the last one.
                mZooming = false;
                onDown(v, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third does not reset its start values.
                if (event.getPointerCount() == 2) {
                    mZooming = true;
                    mStartSpan = span(event);
                    mStartScale = mScale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(v, event);
                // Once a pinch has started, moves with one finger left do nothing until all
                // fingers lift, since neither branch runs.
                if (mZooming && event.getPointerCount() >= 2) {
                    float spanNow = span(event);
                    // Two fingers at the same point give a span of 0; skipping then avoids
                    // dividing by zero.
                    if (mStartSpan > 0) {
                        // Example: start scale 1 and a span going from 100 to 250 give 2.5; with a
                        // maximum of 4, a span of 500 would give 5 and is clamped to 4.
                        float scale = Math.max(1f, Math.min(mMaxScale, mStartScale * spanNow / mStartSpan));
                        if (scale != mScale && canZoom(scale)) {
                            float last = mScale;
                            mScale = scale;
                            // The shown part is centred on the midpoint of the two fingers.
                            updateCurrentRect((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                            onZoom(v, scale, last);
                            onZoomChange(mScale, mOriginalRect, mCurrentRect);
                        }
                    }
                } else if (!mZooming) {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    mLastX = event.getX();
                    mLastY = event.getY();
                    // Panning at scale 2, a 40-pixel move right shifts the centre 20 pixels left
                    // in picture units.
                    if (mScale > 1f) {
                        // Zoomed in: the finger moves the shown part the other way.
                        updateCurrentRect(mCurrentRect.centerX() - dx / mScale, mCurrentRect.centerY() - dy / mScale);
                        onZoomChange(mScale, mOriginalRect, mCurrentRect);
                    } else {
                        if (mDragType == 0) {
                            float totalX = event.getX() - mDownX;
                            float totalY = event.getY() - mDownY;
                            // Moves within 10 pixels of the down point on both axes are not a drag
                            // yet.
                            if (Math.abs(totalX) < 10 && Math.abs(totalY) < 10) {
                                break;
                            }
                            // The larger total movement picks the axis, with ties going
                            // horizontal; if canDrag refuses, the next move decides again.
                            int type = Math.abs(totalX) >= Math.abs(totalY)
                                    ? (totalX < 0 ? DRAG_LEFT : DRAG_RIGHT)
                                    : (totalY < 0 ? DRAG_UP : DRAG_DOWN);
                            if (!canDrag(type)) {
                                break;
                            }
                            mDragType = type;
                            // The first onDrag after the direction is chosen gets the whole
                            // distance since the finger went down, not just this step.
                            dx = totalX;
                            dy = totalY;
                        }
                        if (mDragType == DRAG_LEFT || mDragType == DRAG_RIGHT) {
                            // After the axis is locked, the direction may flip each step with the
                            // sign of the move, if canDrag allows it.
                            int type = dx < 0 ? DRAG_LEFT : DRAG_RIGHT;
                            if (dx != 0 && canDrag(type)) {
                                mDragType = type;
                                onDrag(type, Math.abs(dx), Math.abs(dy));
                            }
                        } else {
                            int type = dy < 0 ? DRAG_UP : DRAG_DOWN;
                            if (dy != 0 && canDrag(type)) {
                                mDragType = type;
                                onDrag(type, Math.abs(dx), Math.abs(dy));
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mZooming) {
                    onZoom(mScale);
                }
                // onEnd gets 0 when no drag direction was chosen, as after a plain tap.
                onEnd(mDragType);
                mDragType = 0;
                mZooming = false;
                break;
            default:
                break;
        }
        return true;
    }
}
