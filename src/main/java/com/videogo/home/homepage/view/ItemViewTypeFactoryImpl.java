/*
 * Maps home-page device-list view models to integer view types, builds the matching view holder
 * for a view type, and gives each type a column span. The integers are the layout resource ids
 * held as constants on each view holder class, so type() and createViewHolder() must stay paired:
 * a model class added to type() needs a branch in createViewHolder() that returns the holder whose
 * constant it reports. columns() asks the item itself for its id, so spans follow whatever id the
 * item reports rather than its class.
 */
package com.videogo.home.homepage.view;

import android.view.View;

import com.videogo.home.aicard.vh.DeviceListSmartDeviceCardVH;
import com.videogo.home.aicard.vh.DeviceListSmartDeviceListHeaderVH;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM;
import com.videogo.home.base.baserecyclerview.BaseViewHolder;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory;
import com.videogo.home.cameracard.vh.DeviceListCameraCardVH;
import com.videogo.home.cameracard.vh.DeviceListCameraListHeaderVH;
import com.videogo.home.cameracard.vh.DeviceListSmallCameraCardVH;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.vewModel.ClickViewMoreVM;
import com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM;
import com.videogo.home.homepage.vewModel.MarginVM;
import com.videogo.home.homepage.viewholder.ClickViewMoreVH;
import com.videogo.home.homepage.viewholder.DeviceListIntelligentSceneVH;
import com.videogo.home.homepage.viewholder.MarginVH;

public class ItemViewTypeFactoryImpl implements ItemViewTypeFactory {

    /**
     * Column count of a full-width row; every span returned by columns() is measured against it.
     */
    public static final int MAX_COLUMNS = 6;

    @Override
    public int columns(ItemViewType type) {
        // Asks the item for its view type id, handing it this factory; the result is compared
        // against the same holder constants that type() returns.
        int viewTypeLiving = type.type(this);
        if (viewTypeLiving == DeviceListIntelligentSceneVH.DEVICE_LIST_INTELLIGENT_SCENE
                || viewTypeLiving == DeviceListCameraListHeaderVH.DEVICE_LIST_CAMERA_LIST_HEADER
                || viewTypeLiving == DeviceListCameraCardVH.DEVICE_LIST_CAMERA_CARD) {
            return MAX_COLUMNS;
        } else if (viewTypeLiving == DeviceListSmallCameraCardVH.DEVICE_LIST_SMALL_CAMERA_CARD) {
            // Small camera cards take half of MAX_COLUMNS, 6 / 2 = 3, the only span below full
            // width.
            return MAX_COLUMNS / 2;
        } else if (viewTypeLiving == ClickViewMoreVH.DEVICE_LIST_CAMERA_CLICK_VIEW_MORE
                || viewTypeLiving == DeviceListSmartDeviceListHeaderVH.DEVICE_LIST_SMART_DEVICE_LIST_HEADER
                || viewTypeLiving == DeviceListSmartDeviceCardVH.DEVICE_LIST_SMART_DEVICE_CARD) {
            return MAX_COLUMNS;
        }
        // Unmatched ids, including the margin row and the 0 that type() returns for unknown
        // models, also get all 6 columns, so the branches above differ from this default only for
        // small camera cards.
        return MAX_COLUMNS;
    }

    /**
     * Returns the holder whose layout constant equals viewType, wrapping the given item view.
     */
    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        if (viewType == DeviceListIntelligentSceneVH.DEVICE_LIST_INTELLIGENT_SCENE) {
            return new DeviceListIntelligentSceneVH(itemView);
        }
        // 相机列表Header
        else if (viewType == DeviceListCameraListHeaderVH.DEVICE_LIST_CAMERA_LIST_HEADER) {
            return new DeviceListCameraListHeaderVH(itemView);
        }
        //大相机卡片
        else if (viewType == DeviceListCameraCardVH.DEVICE_LIST_CAMERA_CARD) {
            return new DeviceListCameraCardVH(itemView);
        }
        //小相机卡片
        else if (viewType == DeviceListSmallCameraCardVH.DEVICE_LIST_SMALL_CAMERA_CARD) {
            return new DeviceListSmallCameraCardVH(itemView);
        }
        //查看更多
        else if (viewType == ClickViewMoreVH.DEVICE_LIST_CAMERA_CLICK_VIEW_MORE) {
            return new ClickViewMoreVH(itemView);
        }
        // 智能设备列表Header
        else if (viewType == DeviceListSmartDeviceListHeaderVH.DEVICE_LIST_SMART_DEVICE_LIST_HEADER) {
            return new DeviceListSmartDeviceListHeaderVH(itemView);
        }
        //智能家居设备卡片
        else if (viewType == DeviceListSmartDeviceCardVH.DEVICE_LIST_SMART_DEVICE_CARD) {
            return new DeviceListSmartDeviceCardVH(itemView);
        }
        //设备列表底部留白
        else if (viewType == MarginVH.HOME_PAGE_MARGIN_VH) {
            return new MarginVH(itemView);
        }
        // Any id without a branch above, such as 0 from type(), yields null.
        return null;
    }

    /**
     * Resolves a view model to its view type by instanceof checks in order, so a subclass of a
     * listed model gets that model's type.
     */
    @Override
    public int type(ItemViewType type) {
        if (type instanceof DeviceListIntelligentSceneVM) {
            return DeviceListIntelligentSceneVH.DEVICE_LIST_INTELLIGENT_SCENE;
        }
        // 相机列表Header
        else if (type instanceof DeviceListCameraListHeaderVM) {
            return DeviceListCameraListHeaderVH.DEVICE_LIST_CAMERA_LIST_HEADER;
        }
        //大相机卡片
        else if (type instanceof DeviceListCameraCardVM) {
            return DeviceListCameraCardVH.DEVICE_LIST_CAMERA_CARD;
        }
        //小相机卡片
        else if (type instanceof DeviceListSmallCameraCardVM) {
            return DeviceListSmallCameraCardVH.DEVICE_LIST_SMALL_CAMERA_CARD;
        }
        //查看更多
        else if (type instanceof ClickViewMoreVM) {
            return ClickViewMoreVH.DEVICE_LIST_CAMERA_CLICK_VIEW_MORE;
        }
        // 智能设备列表Header
        else if (type instanceof DeviceListSmartDeviceListHeaderVM) {
            return DeviceListSmartDeviceListHeaderVH.DEVICE_LIST_SMART_DEVICE_LIST_HEADER;
        }
        //智能家居设备卡片
        else if (type instanceof DeviceListSmartDeviceCardVM) {
            return DeviceListSmartDeviceCardVH.DEVICE_LIST_SMART_DEVICE_CARD;
        }
        //设备列表底部留白
        else if (type instanceof MarginVM) {
            return MarginVH.HOME_PAGE_MARGIN_VH;
        }
        // 0 stands for any other model and has no matching branch in createViewHolder().
        return 0;
    }
}
