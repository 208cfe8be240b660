// Stand-in for vlayout's GridLayoutHelper: a fixed number of items per row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Margin and auto-expand are stored but ignored here, unlike vlayout.
 */
public class GridLayoutHelper extends LayoutHelper {
    private final int spanCount;
    private boolean autoExpand = true;
    private int marginBottom;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    @Override
    public int getItemsPerRow() {
        return spanCount;
    }
}
