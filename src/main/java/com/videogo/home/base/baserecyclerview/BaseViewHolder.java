/*
 * Abstract holder whose subclasses bind the item at a position from the full list and return the
 * binding they used, or null.
 */
package com.videogo.home.base.baserecyclerview;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract ViewDataBinding bindViewData(List<ItemViewType> items, int position);
}
