/*
 * Supplies the floating view shown while a list row is dragged. It asks the adapter for that row's
 * selected bitmap, wraps it in a TiltView as wide as the row, and recycles its own bitmap copy
 * when the float view is destroyed. Drag movement updates are ignored.
 */
package com.videogo.widget.sort;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class TiltFloatViewManager implements DragSortListView.FloatViewManager {
    public Bitmap mFloatBitmap;
    public TiltView mImageView;
    public ListView mListView;

    public TiltFloatViewManager(ListView listView) {
        mListView = listView;
    }

    @Override
    public View onCreateFloatView(int position) {
        // Converts the adapter position to a visible child index; e.g. position 5 with 1 header
        // and first visible 3 gives child 3.
        View sourceView = mListView.getChildAt(position + mListView.getHeaderViewsCount()
                - mListView.getFirstVisiblePosition());
        // The cast requires the list's adapter to be a DragSortAdapter.
        Bitmap bitmap = ((DragSortAdapter) mListView.getAdapter()).getSelectedView(position);
        if (bitmap != null) {
            // Kept separately so onDestroyFloatView can recycle it.
            mFloatBitmap = Bitmap.createBitmap(bitmap);
            mImageView = new TiltView(mListView.getContext(), bitmap);
            mImageView.setBackgroundColor(Color.TRANSPARENT);
            mImageView.setPadding(0, 0, 0, 0);
            // keep the bitmap's aspect ratio at the row's width
            int mItemHeight = (bitmap.getHeight() * sourceView.getWidth() /
                    bitmap.getWidth());
            // E.g. a 200x50 bitmap on a 400-wide row gives a 100-high view.
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(sourceView.getWidth(), mItemHeight));
            return mImageView;
        }

        // No float view is shown when the adapter has no bitmap.
        return null;
    }

    @Override
    public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {

    }

    @Override
    public void onDestroyFloatView(View floatView) {
        // Releases the copy made in onCreateFloatView.
        mFloatBitmap.recycle();
        mFloatBitmap = null;
    }

}
