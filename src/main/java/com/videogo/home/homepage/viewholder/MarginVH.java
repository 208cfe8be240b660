/*
 * Holds the blank spacer row at the bottom of the home page content; its look comes entirely from
 * its layout, so binding sets no data and only returns the binding made in the constructor.
 */
package com.videogo.home.homepage.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.homepage.R;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * 主页内容底部留白
 */
public class MarginVH extends BaseViewHolder {

    public static final int HOME_PAGE_MARGIN_VH = R.layout.home_page_margin_vh;

    public final ViewDataBinding viewDataBinding;

    public MarginVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
    }

    @Nonnull
    @Override
    public ViewDataBinding bindViewData(@Nonnull List<ItemViewType> viewTypes, int position) {
        return viewDataBinding;
    }
}
