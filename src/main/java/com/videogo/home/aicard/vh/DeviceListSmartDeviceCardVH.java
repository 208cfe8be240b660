/*
 * Binds a smart-device card row: sets the card view model and the shared click presenter on the
 * data binding, then fetches an RN card view from AiRNCardViewCatch and places it in the
 * homeRnAiCard container. Camera resources get a single camera card; AI resources get a gathered
 * card when there are several, or a single card otherwise. Items of another type leave the binding
 * unchanged.
 */
package com.videogo.home.aicard.vh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.aicard.presenter.HomePageMiniprogramSmartCardPresenter;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.data.AiRNCardViewCatch;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListSmartDeviceCardBinding;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.CollectionUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceListSmartDeviceCardVH extends BaseViewHolder {
    public static final String TAG = "DeviceListSmartDeviceCardVH";
    public static final int DEVICE_LIST_SMART_DEVICE_CARD = R.layout.home_page_device_list_smart_device_card;

    public final HomePageDeviceListSmartDeviceCardBinding viewDataBinding;
    public final Context context;

    public DeviceListSmartDeviceCardVH(View itemView) {
        super(itemView);
        // The binding is created once per view holder from the inflated item view and reused for
        // every bind.
        viewDataBinding = DataBindingUtil.bind(itemView);
        context = itemView.getContext();

    }

    @NotNull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewDataBinding bindViewData(List<ItemViewType> data, int position) {
        ItemViewType itemViewInfo = data.get(position);
        if(itemViewInfo instanceof DeviceListSmartDeviceCardVM) {
            DeviceListSmartDeviceCardVM smartDeviceVM = (DeviceListSmartDeviceCardVM)itemViewInfo;
            viewDataBinding.setSmartDevice(smartDeviceVM);
            viewDataBinding.setClickPresenter(HomePageMiniprogramSmartCardPresenter.INSTANCE);
            // The container is emptied on every bind so a recycled holder never keeps the card of
            // its previous item; when no card applies, rnView stays null and the container stays
            // empty.
            FrameLayout rnView = null;
            // 加载RN小程序
            viewDataBinding.homeRnAiCard.removeAllViews();
            // 相机小程序卡片
            if(smartDeviceVM.aiGatherInfo.isCameraResource()) {
                CameraResourceInfo cameraResourceInfo = smartDeviceVM.aiGatherInfo.getCameraResourceInfo();
                DeviceInfo deviceInfo;
                // A camera card loads only when the resource and its device both exist and the
                // device's isMP is false.
                if(cameraResourceInfo != null && (deviceInfo = cameraResourceInfo.getDevice()) != null) {
                    if(!deviceInfo.isMP()) {
                        rnView = AiRNCardViewCatch.getInstance().reloadSingleCameraRnCardView(context, cameraResourceInfo, false, smartDeviceVM.groupId);
                    }
                }

            }else {
                // 智能设备小程序卡片
                viewDataBinding.homeRnAiCard.setVisibility(View.VISIBLE);
                List<AiResourceInfo> aiList = smartDeviceVM.aiGatherInfo.getAiResourceInfoList();
                if (!CollectionUtil.isEmpty(aiList)) {
                    // Example: three AI resources load one gathered card whatever isMp says; a
                    // single resource loads only when the view model's isMp is false, otherwise
                    // the container stays empty.
                    boolean isGatherAiResourceInfo = aiList.size() > 1;
                    AiResourceInfo aiResourceInfo = aiList.get(0);
                    if (isGatherAiResourceInfo || !smartDeviceVM.isMp()) {
                        rnView = isGatherAiResourceInfo ? AiRNCardViewCatch.getInstance().reloadGatherCardView(context, aiList) : AiRNCardViewCatch.getInstance().reloadSingleRnCardView(context, aiResourceInfo, false, smartDeviceVM.groupId);
                    }
                }
            }
            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so a cached card still held by a CardView is detached by clearing that CardView
            // first.
            if(rnView != null) {
                ViewParent parent = rnView.getParent();
                if (parent instanceof CardView) {
                    CardView cardView = (CardView) parent;
                    cardView.removeAllViews();
                }
                viewDataBinding.homeRnAiCard.addView(rnView);
            }
        }
        return viewDataBinding;
    }

}
