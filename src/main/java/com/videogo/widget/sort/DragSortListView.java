package com.videogo.widget.sort;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * The list whose rows are dragged to sort them; the dragged row is shown by a floating view that
 * a FloatViewManager makes, moves and drops.
 */
public class DragSortListView extends ListView {

    /**
     * Makes the floating view of the row being dragged, follows it, and lets it go.
     */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDragFloatView(View floatView, Point floatPoint, Point touchPoint);

        void onDestroyFloatView(View floatView);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
