/*
 * Binds a search-result row by putting the item model and a presenter on the generated binding,
 * then filling a cover container with a card view taken from the shared AiRNCardViewCatch
 * instance. Each holder creates one SearchResourcePresenter and reuses it for every item it binds.
 * It also keeps the item view's Context to pass to the card cache. For resource type 4 the
 * container is only emptied. Otherwise the kind of card is chosen by the runtime class of the
 * item's resource.
 */
package com.videogo.home.search.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.data.AiRNCardViewCatch;
import com.videogo.home.search.presenter.SearchResourcePresenter;
import com.videogo.home.search.vm.SearchResourceListItemVM;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageItemSearchResourceListBinding;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchResourceListItemVH extends BaseViewHolder {
    public static final int SEARCH_RESOURCE_LIST_ITEM_VH = R.layout.home_page_item_search_resource_list;
    public final HomePageItemSearchResourceListBinding viewDataBind;
    public final SearchResourcePresenter searchResourcePresenter;

    public final Context context;

    public SearchResourceListItemVH(View itemView) {
        super(itemView);
        viewDataBind = DataBindingUtil.bind(itemView);
        searchResourcePresenter = new SearchResourcePresenter();
        this.context = itemView.getContext();
    }

    @NotNull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> list, int position) {
        ItemViewType viewType = list.get(position);
        // Items of any other type are not bound, but the binding is still returned holding
        // whatever it had before.
        if (viewType instanceof SearchResourceListItemVM) {
            SearchResourceListItemVM searchResourceItem = (SearchResourceListItemVM) viewType;
            viewDataBind.setSearchResourceItem(searchResourceItem);
            viewDataBind.setPresenter(searchResourcePresenter);
            // Type 4 rows get no card view, and clearing here removes any card a recycled holder
            // still shows from an earlier item.
            if (searchResourceItem.getSearchResourceType() == 4) {
                viewDataBind.searchCoverFlRn.removeAllViews();
            } else {
                Object obj = searchResourceItem.getResource();
                if (obj instanceof AiResourceInfo) {
                    AiResourceInfo resourceInfo = (AiResourceInfo) obj;
                    viewDataBind.searchCoverFlRn.removeAllViews();
                    final FrameLayout layout = AiRNCardViewCatch.getInstance().reloadSingleRnCardView(context,
                            resourceInfo, true, resourceInfo.getGroupId());
                    // The cached card view may still be attached to a LinearLayout from an earlier
                    // bind. Emptying that parent detaches it, because Android's addView rejects a
                    // child that already has a parent.
                    final ViewParent parent = layout.getParent();
                    if (parent instanceof LinearLayout) {
                        ((LinearLayout) parent).removeAllViews();
                    }
                    viewDataBind.searchCoverFlRn.addView(layout);
                }
                // This is a separate check, not an else branch, so a resource of neither class
                // never clears the container and any earlier card stays visible.
                if (obj instanceof CameraResourceInfo) {
                    CameraResourceInfo resourceInfo = (CameraResourceInfo) obj;
                    viewDataBind.searchCoverFlRn.removeAllViews();
                    final FrameLayout layout = AiRNCardViewCatch.getInstance().reloadSingleCameraRnCardView(context,
                            resourceInfo, true, resourceInfo.getGroupId());
                    final ViewParent parent = layout.getParent();
                    if (parent instanceof LinearLayout) {
                        ((LinearLayout) parent).removeAllViews();
                    }
                    viewDataBind.searchCoverFlRn.addView(layout);
                }
            }
        }
        return viewDataBind;
    }
}
