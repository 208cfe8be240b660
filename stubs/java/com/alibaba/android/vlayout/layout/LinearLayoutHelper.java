// Stand-in for vlayout's LinearLayoutHelper: one item per row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private final int dividerHeight;

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public int getItemsPerRow() {
        return 1;
    }
}
