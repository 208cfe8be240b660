/*
 * Holds a row built from home_page_item_line that is bound once in the constructor and never given
 * item data, so each bind returns the same binding object.
 */
package com.videogo.home.search.vh;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.homepage.R;

import java.util.List;

import javax.annotation.Nonnull;

public class LineVH extends BaseViewHolder {
    public static final int LINE_VH = R.layout.home_page_item_line;
    public final ViewDataBinding viewDataBinding;

    public LineVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
    }

    @Nonnull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> list, int position) {
        return viewDataBinding;
    }
}
