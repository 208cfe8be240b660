/*
 * View holder for the small camera card. The constructor binds the layout and sends taps on the
 * name to the shared cover-click handler. bindViewData sets the small-camera model and the click
 * presenter through the binding's typed setters.
 */
package com.videogo.home.cameracard.vh;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.presenter.CameraCardPresenter;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListSmallCameraCardBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceListSmallCameraCardVH extends BaseViewHolder {

    public static final int DEVICE_LIST_SMALL_CAMERA_CARD = R.layout.home_page_device_list_small_camera_card;
    public final HomePageDeviceListSmallCameraCardBinding viewDataBinding;
    public final HomePageClickPresenter clickPresenter;

    public DeviceListSmallCameraCardVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
        // Each holder creates its own click presenter, which is attached to the layout on every
        // bind.
        clickPresenter = new HomePageClickPresenter();
        if (viewDataBinding != null) {
            viewDataBinding.cameraNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Passes cameraCoverFl as the clicked view, together with the model bound at
                    // tap time. Before the first bind, that model may not be set.
                    CameraCardPresenter.INSTANCE.onVideoCoverClick(viewDataBinding.cameraCoverFl, viewDataBinding.getSmallCamera());
                }
            });
        }
    }


    @NotNull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> data, int position) {
        // There is no type check here. The adapter must route only DeviceListSmallCameraCardVM
        // items to this holder, because any other type throws ClassCastException at the cast.
        DeviceListSmallCameraCardVM smallCamera = (DeviceListSmallCameraCardVM) data.get(position);
        viewDataBinding.setSmallCamera(smallCamera);
        viewDataBinding.setClickPresenter(clickPresenter);
        return viewDataBinding;
    }
}
