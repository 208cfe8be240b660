/*
 * After a long press, dispatchTouchEvent takes every event itself: it moves the pressed child by
 * the finger's offset from the down point, and on release or cancel it resets the child, hides the
 * anim frame, has the adapter move the data when the finger ended over another item, and tells the
 * listener.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * A grid whose items can be picked up with a long press and dropped on another position: the
 * picked item follows the finger, and on release the adapter moves its data
 * (DragAdapter.onDataModelMove) and the grid redraws. The listener hears the pick-up, each move
 * and the drop.
 */
public class DragSortGridView extends GridView {

    /**
     * Callbacks in drag order: onDragSelect once at pick-up, onMove for each move event, onPutDown
     * once at release or cancel.
     */
    public interface OnDragSelectListener {
        void onDragSelect(View originView);

        void onMove(View currentView, float dx, float dy);

        /**
         * targetView is null when the finger is not over an item or the gesture was cancelled.
         */
        void onPutDown(View originView, View targetView);
    }

    private DragAdapter dragAdapter;
    private OnDragSelectListener onDragSelectListener;
    /** The frame the page shows behind the grid while an item is dragged. */
    private FrameLayout animFrame;
    /** How the page reacts to drags (1 on the gather page, where an item can leave the grid). */
    private int dragModel;

    /**
     * Non-null exactly while a drag is in progress; dispatchTouchEvent uses it to decide whether
     * to take events from the grid.
     */
    private View dragView;
    private int dragPosition = INVALID_POSITION;
    /**
     * Set on every down event, before any drag starts, so offsets are measured from where the
     * press began.
     */
    private float downX;
    private float downY;

    public DragSortGridView(Context context) {
        this(context, null);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                startDrag(view, position);
                return true;
            }
        });
    }

    /**
     * Only an adapter set through this overload receives onDataModelMove.
     */
    public void setAdapter(DragAdapter adapter) {
        dragAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void setOnDragSelectListener(OnDragSelectListener listener) {
        onDragSelectListener = listener;
    }

    public void setAnimFrame(FrameLayout animFrame) {
        this.animFrame = animFrame;
    }

    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    private void startDrag(View view, int position) {
        dragView = view;
        dragPosition = position;
        if (animFrame != null) {
            animFrame.setVisibility(VISIBLE);
        }
        if (onDragSelectListener != null) {
            onDragSelectListener.onDragSelect(view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // Without a drag the grid behaves normally, including the long-press detection that starts
        // one.
        if (dragView == null) {
            return super.dispatchTouchEvent(ev);
        }
        // Offsets are from the down point, not the last move, so the translation keeps the child
        // under the finger: down at (10,10) and a move to (40,25) give (30,15).
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationX(dx);
                dragView.setTranslationY(dy);
                if (onDragSelectListener != null) {
                    onDragSelectListener.onMove(dragView, dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View origin = dragView;
                int from = dragPosition;
                origin.setTranslationX(0);
                origin.setTranslationY(0);
                dragView = null;
                dragPosition = INVALID_POSITION;
                if (animFrame != null) {
                    animFrame.setVisibility(GONE);
                }
                // A cancelled gesture never counts as a drop, so no data moves.
                int to = ev.getAction() == MotionEvent.ACTION_UP
                        ? pointToPosition((int) ev.getX(), (int) ev.getY()) : INVALID_POSITION;
                // pointToPosition gives an adapter position; subtracting the first visible
                // position turns it into a child index, e.g. position 12 with 8 first visible is
                // child 4.
                View target = to == INVALID_POSITION ? null : getChildAt(to - getFirstVisiblePosition());
                if (to != INVALID_POSITION && to != from && dragAdapter != null) {
                    dragAdapter.onDataModelMove(from, to);
                    // The grid redraws from the moved data; the dragged child's translation was
                    // already cleared above.
                    dragAdapter.notifyDataSetChanged();
                }
                if (onDragSelectListener != null) {
                    onDragSelectListener.onPutDown(origin, target);
                }
                return true;
            default:
                return true;
        }
    }
}
