/*
 * View holder for the smart-device list header: the constructor binds the inflated view once, and
 * each bind passes the item at the given position to the layout's smartDeviceListHeader variable.
 */
package com.videogo.home.aicard.vh;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListSmartDeviceListHeaderBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceListSmartDeviceListHeaderVH extends BaseViewHolder {
    public HomePageDeviceListSmartDeviceListHeaderBinding viewDataBinding;
    public static final int DEVICE_LIST_SMART_DEVICE_LIST_HEADER = R.layout.home_page_device_list_smart_device_list_header;

    public DeviceListSmartDeviceListHeaderVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
    }

    @NotNull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> data, int position) {
        ItemViewType itemViewInfo = data.get(position);
        // The item is passed uncast, so matching it to the variable's declared type is left to the
        // generated binding; setVariable returns false if the layout declares no such variable.
        viewDataBinding.setVariable(BR.smartDeviceListHeader, itemViewInfo);
        return viewDataBinding;
    }
}
