/*
 * View holder for the view-more row under the camera list: it binds its view model and a click
 * presenter into the data-binding layout, then sizes and spaces the row itself. Heights and
 * margins are converted from dp to pixels once per holder in the constructor and reused on every
 * bind. Both whether the row is shown and which margin set it uses come from the bound view model.
 */
package com.videogo.home.homepage.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.vewModel.ClickViewMoreVM;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageClickViewMoreItemBinding;
import com.videogo.util.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 查看更多
 */
public class ClickViewMoreVH extends BaseViewHolder {

    /**
     * The layout resource id doubles as this row's view type id.
     */
    public static final int DEVICE_LIST_CAMERA_CLICK_VIEW_MORE = R.layout.home_page_click_view_more_item;

    public final HomePageClickViewMoreItemBinding viewDataBinding;
    /**
     * One presenter per holder, handed to the binding again on each bind.
     */
    public final HomePageClickPresenter presenter = new HomePageClickPresenter();

    public ClickViewMoreVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
        Context context = itemView.getContext();
        // Two margin sets: area 1 uses 15dp sides, any other area 10dp; both use a 5dp top, 15dp
        // bottom and 50dp row height.
        topMargin1 = CommonUtils.dip2px(context,5);
        topMargin2 = CommonUtils.dip2px(context,5);
        bottomMargin = CommonUtils.dip2px(context,15);
        leftMargin1 = CommonUtils.dip2px(context,15);
        rightMargi1 = CommonUtils.dip2px(context,15);
        leftMargin2 = CommonUtils.dip2px(context,10);
        rightMargi2 = CommonUtils.dip2px(context,10);
        height = CommonUtils.dip2px(context,50);
    }
    public final int topMargin1;
    public final int topMargin2;
    public final int bottomMargin;
    public final int leftMargin1;
    public final int rightMargi1;
    public final int leftMargin2;
    public final int rightMargi2;
    public final int height;
    /**
     * A shown row gets the 50dp height, full width and the margins chosen by areaId; a hidden row
     * goes GONE with zero size and zero vertical margins so it takes no space. The cast needs the
     * view to be laid out as a RecyclerView child, and a null isShow throws when unboxed.
     */
    private void setLayoutParm(int areaId, Boolean isShow) {
        RecyclerView.LayoutParams lpview = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isShow) {
            lpview.height = height;
            lpview.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (areaId == 1) {
                lpview.topMargin = topMargin1;
                lpview.leftMargin = leftMargin1;
                lpview.rightMargin = rightMargi1;
            } else {
                lpview.topMargin = topMargin2;
                lpview.leftMargin = leftMargin2;
                lpview.rightMargin = rightMargi2;
            }
            lpview.bottomMargin = bottomMargin;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            lpview.height = 0;
            lpview.width = 0;
            lpview.topMargin = 0;
            lpview.bottomMargin = 0;
        }
        // Setting the params back makes the new size and margins take effect on the next layout.
        itemView.setLayoutParams(lpview);
    }

    @NotNull
    @Override
    public ViewDataBinding bindViewData(@NotNull List<ItemViewType> viewTypes, int position) {
        // The item at position must be a ClickViewMoreVM or this cast throws.
        ClickViewMoreVM clickViewMoreVm = (ClickViewMoreVM) viewTypes.get(position);
        viewDataBinding.setClickViewMoreVm(clickViewMoreVm);
        viewDataBinding.setClickPresenter(presenter);
        // The camera list schema picks the margin set: 1 gives 15dp sides, while any other value,
        // such as 2, gives 10dp.
        setLayoutParm(clickViewMoreVm.getCameraListSchema(), clickViewMoreVm.getIsShow());
        return viewDataBinding;
    }
}
