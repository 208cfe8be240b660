/*
 * Maps search-list row models to view-holder type constants, and those constants back to view
 * holders, for the shared BaseRecyclerViewAdapter.
 */
package com.videogo.home.search;

import android.view.View;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory;
import com.videogo.home.search.vh.LineVH;
import com.videogo.home.search.vh.SearchResourceListItemVH;
import com.videogo.home.search.vh.TextTitleVH;
import com.videogo.home.search.vm.LineVM;
import com.videogo.home.search.vm.SearchResourceListItemVM;
import com.videogo.home.search.vm.TextTitleVM;

public class SearchResourceListItemViewTypeFactoryImpl implements ItemViewTypeFactory {

    /**
     * Also the span count of the search grid set up by SearchResourceBindingAdapter.
     */
    public final static int MAX_COLUMNS = 6;


    /**
     * An unknown type yields null, so only the three row kinds that type() reports can be created.
     */
    @Override
    public BaseViewHolder createViewHolder(int type, View view) {
        if (type == TextTitleVH.TEXT_TITLE_VH) {
            return new TextTitleVH(view);
        } else if (type == SearchResourceListItemVH.SEARCH_RESOURCE_LIST_ITEM_VH) {
            return new SearchResourceListItemVH(view);
        } else if (type == LineVH.LINE_VH) {
            return new LineVH(view);
        }

        return null;
    }

    /**
     * Models of any other class map to 0.
     */
    @Override
    public int type(ItemViewType itemViewType) {

        if (itemViewType instanceof TextTitleVM) {
            return TextTitleVH.TEXT_TITLE_VH;
        } else if (itemViewType instanceof SearchResourceListItemVM) {
            return SearchResourceListItemVH.SEARCH_RESOURCE_LIST_ITEM_VH;
        } else if (itemViewType instanceof LineVM) {
            return LineVH.LINE_VH;
        }

        return 0;
    }

    /**
     * Every row reports MAX_COLUMNS, the grid's full span count, whatever its kind.
     */
    @Override
    public int columns(ItemViewType itemViewType) {

        return MAX_COLUMNS;
    }
}
