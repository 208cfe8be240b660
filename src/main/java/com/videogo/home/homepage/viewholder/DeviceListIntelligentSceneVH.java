/*
 * View holder for the intelligent scene block of the home device list, binding the item at the
 * given position into its data-binding layout.
 */
package com.videogo.home.homepage.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListIntelligentSceneBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 智能场景View
 */
public class DeviceListIntelligentSceneVH extends BaseViewHolder {

    public static final int DEVICE_LIST_INTELLIGENT_SCENE = R.layout.home_page_device_list_intelligent_scene;


    public DeviceListIntelligentSceneVM deviceListIntelligentSceneVM;
    public HomePageDeviceListIntelligentSceneBinding viewDataBinding;


    public DeviceListIntelligentSceneVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
    }

    @NotNull
    @Override
    public ViewDataBinding bindViewData(@NotNull List<ItemViewType> viewTypes, int position) {
        ItemViewType itemViewType = viewTypes.get(position);
        // The item is set as the layout's intelligentScene variable before any type check, so an
        // item of any type reaches the binding.
        viewDataBinding.setVariable(BR.intelligentScene, itemViewType);
        if (itemViewType instanceof DeviceListIntelligentSceneVM) {
            // Keeps the last bound scene model on the holder; binding an item of another type
            // leaves the previous model in place.
            deviceListIntelligentSceneVM = (DeviceListIntelligentSceneVM) itemViewType;
            viewDataBinding.intelligentSceneFl.getChildAt(0);
        }
        return viewDataBinding;
    }

}
