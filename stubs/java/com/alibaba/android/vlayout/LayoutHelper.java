// Stand-in for vlayout's LayoutHelper (vlayout is not served): how one section of a VirtualLayoutManager is laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    /** Items of this section side by side in one row. */
    public abstract int getItemsPerRow();
}
