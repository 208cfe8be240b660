/*
 * Adapter base that also supplies two bitmaps for the item at a position.
 */
package com.videogo.widget.sort;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

public abstract class DragSortAdapter extends BaseAdapter {
    public abstract Bitmap getSelectedView(int p);
    public abstract Bitmap getDisplayView(int p);
}
