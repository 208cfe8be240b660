/*
 * Gives each home-page device card its spacing in a RecyclerView by copying offsets from the
 * card's view model. Offsets are set only when the RecyclerView's adapter is a
 * BaseRecyclerViewAdapter. On every call, that adapter's data is split by card type into large
 * camera cards, small camera cards and smart device cards, and a card's position within its own
 * type's list decides which margins it gets. Only the first large camera card gets a top offset.
 * Small camera cards alternate between the extra left margin and the extra right margin, and smart
 * device cards get both.
 */
package com.videogo.home.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter;
import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageResourceListItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Appends each item to the list for its type, keeping adapter order within each list; items of
     * any other type are skipped.
     */
    private void getItemTypeList(List<DeviceListCameraCardVM> deviceListCameraCardVMList,
                                 List<DeviceListSmallCameraCardVM> deviceListSmallCameraCardVMList,
                                 List<DeviceListSmartDeviceCardVM> deviceListSmartDeviceCardVMList,
                                 List<ItemViewType> viewModelList) {
        for (ItemViewType itemViewType : viewModelList) {
            if (itemViewType instanceof DeviceListCameraCardVM) {
                deviceListCameraCardVMList.add(deviceListCameraCardVMList.size(), (DeviceListCameraCardVM) itemViewType);
            }
            if (itemViewType instanceof DeviceListSmallCameraCardVM) {
                deviceListSmallCameraCardVMList.add(deviceListSmallCameraCardVMList.size(), (DeviceListSmallCameraCardVM) itemViewType);
            }
            if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                deviceListSmartDeviceCardVMList.add(deviceListSmartDeviceCardVMList.size(), (DeviceListSmartDeviceCardVM) itemViewType);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof BaseRecyclerViewAdapter) {
            List<DeviceListCameraCardVM> cameraCardVMList = new ArrayList<>();//大卡片列表
            List<DeviceListSmallCameraCardVM> smallCameraCardVMList = new ArrayList<>();//小卡片列表
            ArrayList<DeviceListSmartDeviceCardVM> deviceCardVMS = new ArrayList<>();
            BaseRecyclerViewAdapter adapter1 = (BaseRecyclerViewAdapter) adapter;
            List<ItemViewType> itemViewTypeList = adapter1.getData();
            // The lists are rebuilt for each view that is decorated, so the offsets always follow
            // the adapter's current data.
            getItemTypeList(cameraCardVMList, smallCameraCardVMList, deviceCardVMS, itemViewTypeList);
            // the view may have no adapter position while it is being removed
            if (position < 0 || position >= itemViewTypeList.size()) {
                return;
            }
            ItemViewType itemViewType = itemViewTypeList.get(position);
            if (!CollectionUtil.isEmpty(cameraCardVMList)) {
                if (itemViewType instanceof DeviceListCameraCardVM) {
                    HomePageViewModel viewModel = (DeviceListCameraCardVM)itemViewType;
                    // indexOf gives the card's rank among large camera cards only. Rank 0 gets the
                    // view model's top offset, and later cards get no top value from this branch.
                    if (cameraCardVMList.indexOf(viewModel) == 0) {
                        outRect.top = viewModel.getTop();
                    }
                    outRect.left = viewModel.getLeft();
                    outRect.right = viewModel.getRight();
                    outRect.bottom = viewModel.getBottom();
                }
            }
            if (!CollectionUtil.isEmpty(smallCameraCardVMList)) {
                if (itemViewType instanceof DeviceListSmallCameraCardVM) {
                    HomePageViewModel viewModel = (DeviceListSmallCameraCardVM) itemViewType;
                    // Parity counts small camera cards only, not adapter positions. Example: small
                    // cards at adapter positions 3, 5 and 6, with a large card at 4, have ranks 0,
                    // 1 and 2. Positions 3 and 6 add getLeftMargin on the left, and position 5
                    // adds getRightMargin on the right.
                    if (smallCameraCardVMList.indexOf(viewModel) % 2 == 0) {
                        outRect.left = viewModel.getLeft() + viewModel.getLeftMargin();
                        outRect.top = viewModel.getTop();
                        outRect.bottom = viewModel.getBottom();
                        outRect.right = viewModel.getRight();
                    } else {
                        outRect.left = viewModel.getLeft();
                        outRect.top = viewModel.getTop();
                        outRect.bottom = viewModel.getBottom();
                        outRect.right = viewModel.getRight() + viewModel.getRightMargin();
                    }
                }
            }
            if (!CollectionUtil.isEmpty(deviceCardVMS)) {
                if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                    HomePageViewModel viewModel = (DeviceListSmartDeviceCardVM) itemViewType;
                    // Each smart device card gets both the extra left margin and the extra right
                    // margin, whatever its rank.
                    outRect.left = viewModel.getLeft() + viewModel.getLeftMargin();
                    outRect.top = viewModel.getTop();
                    outRect.bottom = viewModel.getBottom();
                    outRect.right = viewModel.getRight() + viewModel.getRightMargin();
                }
            }
        }
    }
}
