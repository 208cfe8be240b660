package com.videogo.home.widget;

import android.widget.BaseAdapter;

/**
 * Adapter of a DragSortGridView: besides the rows, it moves its data when an item is dropped on
 * another position.
 */
public abstract class DragAdapter extends BaseAdapter {

    /**
     * The item at originModelPosition was dropped at targetModelPosition; move it in the data.
     */
    public abstract void onDataModelMove(int originModelPosition, int targetModelPosition);
}
