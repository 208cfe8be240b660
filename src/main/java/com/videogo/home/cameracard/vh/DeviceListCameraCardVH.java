/*
 * Drives the large camera card in the device list. The constructor binds the card layout and
 * attaches three click handlers, but only when the binding is non-null. Each handler reads the
 * camera model bound at the moment of the click. bindViewData pushes the item into the binding and
 * shows or hides the card. It also requests cloud-video info unless the list is scrolling, and
 * drops any result that arrives while the list is scrolling.
 */
package com.videogo.home.cameracard.vh;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.presenter.CameraCardPresenter;
import com.videogo.home.cameracard.presenter.HomePageCloudVideoPresenter;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListCameraCardBinding;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceListCameraCardVH extends BaseViewHolder {

    /**
     * Layout resource id for this card, kept static so it can be read without an instance.
     */
    public static final int DEVICE_LIST_CAMERA_CARD = R.layout.home_page_device_list_camera_card;
    public final HomePageDeviceListCameraCardBinding viewDataBinding;
    public final HomePageClickPresenter clickPresenter;
    /**
     * Obtained through getInstance, so every card holder that calls it here gets whatever instance
     * that method returns, instead of creating its own.
     */
    public final HomePageCloudVideoPresenter homePageCloudVideoPresenter;

    public DeviceListCameraCardVH(View itemView) {
        super(itemView);
        viewDataBinding = DataBindingUtil.bind(itemView);
        clickPresenter = new HomePageClickPresenter();
        homePageCloudVideoPresenter = HomePageCloudVideoPresenter.getInstance();
        if (viewDataBinding != null) {
            // The pack-up icon toggles only when the card has more than one function; with zero or
            // one function, a tap does nothing.
            viewDataBinding.videoFunLy.packUpFuncIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Reads the camera model at click time, so a recycled holder acts on the item
                    // it was last bound to; the expanded flag is set before collapse or expand
                    // runs.
                    DeviceListCameraCardVM deviceListCameraCardVM = viewDataBinding.getCamera();
                    if (deviceListCameraCardVM.getFuncs().size() > 1) {
                        if (deviceListCameraCardVM.isExpanded()) {
                            deviceListCameraCardVM.setExpanded(false);
                            viewDataBinding.videoFunLy.cameraCardFuncs.collapse();
                        } else {
                            deviceListCameraCardVM.setExpanded(true);
                            viewDataBinding.videoFunLy.cameraCardFuncs.expand();
                        }
                    }
                }
            });

            // Unlike the pack-up icon, tapping the function area toggles no matter how many
            // functions there are.
            viewDataBinding.videoFunLy.cameraCardFuncs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    DeviceListCameraCardVM deviceListCameraCardVM = viewDataBinding.getCamera();
                    if (deviceListCameraCardVM.isExpanded()) {
                        deviceListCameraCardVM.setExpanded(false);
                        viewDataBinding.videoFunLy.cameraCardFuncs.collapse();
                    } else {
                        deviceListCameraCardVM.setExpanded(true);
                        viewDataBinding.videoFunLy.cameraCardFuncs.expand();
                    }
                }
            });

            viewDataBinding.cameraNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // A tap on the name goes through the same cover-click handler as the picture
                    // and passes cameraPic as the view.
                    CameraCardPresenter.INSTANCE.onVideoCoverClick(viewDataBinding.cameraPic, viewDataBinding.getCamera());
                }
            });
        }
    }


    @NotNull
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> data, int position) {
        ItemViewType itemViewType = data.get(position);
        // Items of any other type leave the binding as it was, and it is still returned.
        if (itemViewType instanceof DeviceListCameraCardVM) {
            DeviceListCameraCardVM deviceListCameraCardVM = (DeviceListCameraCardVM) itemViewType;
            viewDataBinding.setVariable(BR.camera, itemViewType);
            viewDataBinding.setVariable(BR.clickPresenter, clickPresenter);
            // The included function layout has its own binding, so the camera must also be set on
            // it directly.
            viewDataBinding.videoFunLy.setCamera(deviceListCameraCardVM);
            // 更新卡片显示状态
            viewDataBinding.getRoot().setVisibility(deviceListCameraCardVM.isShow() ? View.VISIBLE : View.GONE);
            // 更新查询云录像信息，滑动列表的过程中不去请求云录像
            if (deviceListCameraCardVM.isShowCameraCardCloudVideo() && !HomePageUtils.getInstance().getDeviceListScroll()) {
                // 刷新云录像数据
                homePageCloudVideoPresenter.getHomePageCloudVideoInfo(deviceListCameraCardVM.getCameraInfo(), 3, new HomePageCloudVideoPresenter.OnGetHomePageCloudVideoListener() {
                    // The listener captures the model the request was made for, so a late result
                    // updates that model even if this holder has since been rebound to another
                    // item.
                    @Override
                    public void onError() {
                        // The scroll state is checked again because the reply comes later. If
                        // scrolling started in the meantime, the error is not handled and the card
                        // waits for its next bind.
                        if (!HomePageUtils.getInstance().getDeviceListScroll()) {
                            homePageCloudVideoPresenter.handleGetCameraCardCloudVideoInfoError(deviceListCameraCardVM);
                        }
                    }

                    @Override
                    public void onResult(List<CloudFile> date) {
                        // A success received while the list is scrolling is dropped the same way.
                        if (!HomePageUtils.getInstance().getDeviceListScroll()) {
                            homePageCloudVideoPresenter.handleGetCameraCardCloudVideoInfoSuccess(date, deviceListCameraCardVM);
                        }
                    }
                });
            }
        }
        return viewDataBinding;
    }
}
