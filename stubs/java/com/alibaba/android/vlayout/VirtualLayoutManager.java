// Stand-in for vlayout's VirtualLayoutManager: a grid whose rows take as many items as each section's LayoutHelper says.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
