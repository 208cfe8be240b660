/*
 * Draws a looping list of strings as a vertical wheel and turns drag and fling gestures into a
 * scroll offset. The gesture detector changes offset directly during a drag and starts the
 * Scroller on a fling; computeScroll copies the Scroller's position into offset on each frame.
 * When a gesture ends with no fling running, or when a fling finishes, settle rounds offset to a
 * whole row and reports the wrapped index. Drawing and getSelectedItem both derive rows from
 * offset and itemHeight and wrap positions into the items array.
 */
package com.videogo.playbackcomponent.widget.loop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A wheel of text items that loops round (after the last item comes the first again). The item
 * in the middle row is the selected one; a drag or fling moves the wheel and it settles on the
 * nearest item, then tells the listener.
 */
public class LoopView extends View {

    /**
     * This is the number of rows the view asks for in height. onDraw paints eight rows around the
     * middle so that the partly visible rows at both edges are filled.
     */
    private static final int VISIBLE_ITEMS = 5;

    private String[] items = new String[0];
    private OnItemSelectedListener listener;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private float itemHeight;
    /** Scroll offset in pixels; offset / itemHeight is the (unwrapped) selected position. */
    private float offset;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        // Each row is twice the text size: 16 sp at a scale of 2 is 32 px of text, a 64 px row and
        // a wanted height of 320 px.
        itemHeight = textSize * 2;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling so the wheel stays under the finger. Returning
                // true makes the detector keep delivering this gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and brings
                // later items into the middle row.
                offset += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated so the fling keeps the direction of the drag, and the
                // very wide limits leave the loop in effect unbounded. The cast drops the
                // fractional part of offset at the start.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(String[] items) {
        // A null array is stored as an empty one so wrap and onDraw never see null. The offset
        // goes back to 0, which centres the first item, and the listener is not told.
        this.items = items == null ? new String[0] : items;
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel to the item at position (without telling the listener). */
    public void setCurrentPosition(int position) {
        scroller.forceFinished(true);
        // The position is not wrapped here. Any integer works, because drawing and selection wrap
        // it.
        offset = position * itemHeight;
        invalidate();
    }

    /** Index of the item in the middle row. */
    public int getSelectedItem() {
        // This rounds the same way settle does, so during a drag it returns the row nearest the
        // middle.
        return wrap(Math.round(offset / itemHeight));
    }

    private int wrap(int position) {
        if (items.length == 0) {
            return 0;
        }
        // Java's remainder keeps the sign of the dividend, so negative positions need the
        // correction: with 12 items, -1 gives -1 and then 11.
        int index = position % items.length;
        return index < 0 ? index + items.length : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the five-row height unless the parent's spec limits or fixes it.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first so that onFling, when this up event ends a fling, has already
        // started the Scroller. The check below then sees it running and leaves settling to
        // computeScroll.
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // The step on which the Scroller reaches its end still returns true with isFinished set,
        // so settle runs once after a fling.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        // With itemHeight 40, an offset of 130 gives 3.25, which rounds to 3 and snaps to 120. An
        // offset of -50 gives -1.25, which rounds to -1 and with 12 items reports index 11.
        int position = Math.round(offset / itemHeight);
        offset = position * itemHeight;
        invalidate();
        if (listener != null && items.length > 0) {
            listener.onItemSelected(this, wrap(position));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.length == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Drawing starts three rows above the row at or above the middle and runs through four
        // rows below it. This covers the half rows at the top and bottom of a five-row view.
        int first = (int) Math.floor(offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int position = first; position <= first + VISIBLE_ITEMS + 2; position++) {
            float y = centerY + position * itemHeight - offset;
            // Only the row within half a row of the middle uses the dark paint; the others use
            // grey.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down and centres the glyphs on y.
            canvas.drawText(items[wrap(position)], centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two lines mark the band of the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }
}
