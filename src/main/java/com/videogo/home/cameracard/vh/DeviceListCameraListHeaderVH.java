/*
 * View holder for the header row of the camera list. On each bind it sets the header model on the
 * layout and reports an exposure event for the row view.
 */
package com.videogo.home.cameracard.vh;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListCameraListHeaderBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceListCameraListHeaderVH extends BaseViewHolder {

    public static final int DEVICE_LIST_CAMERA_LIST_HEADER = R.layout.home_page_device_list_camera_list_header;
    public final HomePageDeviceListCameraListHeaderBinding viewDataBinding;

    public DeviceListCameraListHeaderVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
    }


    @NotNull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> data, int position) {
        ItemViewType itemViewType = data.get(position);
        // Any other item type is skipped: no variable is set and no exposure is reported.
        if (itemViewType instanceof DeviceListCameraListHeaderVM) {
            viewDataBinding.setVariable(BR.cameraListHeader, itemViewType);
            // Exposure is reported on every bind, including rebinds after scrolling back. Any
            // Throwable is printed and swallowed so that a failed report cannot break list
            // binding.
            try {
                ((DeviceListCameraListHeaderVM) itemViewType).onExposureEvent(itemView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return viewDataBinding;
    }
}
