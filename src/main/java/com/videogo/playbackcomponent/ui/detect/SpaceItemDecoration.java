/*
 * Adds mSpace pixels to the left, right and bottom of every item, and to the top of adapter
 * position 0 only.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int mSpace;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0) {
            // For example, with mSpace 8 a vertical list gets 8px above its first item and 8px
            // between later items.
            outRect.top = mSpace;
        }
    }
}
