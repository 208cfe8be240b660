/*
 * Builds the flat, ordered item list the home page shows for one device group.
 * toHomePageDeviceListVM is the entry point. It fetches camera and smart-device card models by
 * group id, picks a big- or small-cover camera layout and trims it to a maximum, and appends the
 * sections in the cached area order. It then prepends a scene header when enabled and ends with a
 * margin item. The card lists and clickViewMoreVM are fields reused across calls, so they reflect
 * the last group built. The result is registered in groupDeviceList under the group's id.
 */
package com.videogo.home.homepage.vewModel;

import android.os.SystemClock;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.data.HomePageDataUtils;
import com.videogo.homepage.R;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.HomePageCatch;
import com.videogo.util.HomePageConfig;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

// 首页设备列表的vm
public class HomePageDeviceListVM {

    /**
     * Observable item list for the adapter. It is cleared and rebuilt on every
     * toHomePageDeviceListVM call.
     */
    public ObservableArrayList<ItemViewType> deviceList;
    public ArrayList<DeviceListCameraCardVM> cameraCardVMS;

    /**
     * Small-cover cards for the current group. They are shown instead of cameraCardVMS when the
     * group's schema is 2.
     */
    public ArrayList<DeviceListSmallCameraCardVM> smallCameraCardVMS;
    public ArrayList<DeviceListSmartDeviceCardVM> deviceCardVMS;

    /**
     * Set to null at the start of each camera build that has cards. It is recreated only when the
     * group allows a view-more row.
     */
    public ClickViewMoreVM clickViewMoreVM;


    // 大封面最多显示3个，小封面最多显示10个
    public final static int bigCameraMaxCount = 3;
    /**
     * Schema 2 keeps at most this many small cards. An unset schema becomes 2 when there are more
     * big cards than bigCameraMaxCount.
     */
    public final static int smallCameraMaxCount = 10;

    /**
     * Maps a group id to its item list. The stored value is the deviceList instance itself.
     */
    public ObservableArrayMap<Integer, ArrayList<ItemViewType>> groupDeviceList;

    public HomePageDeviceListVM() {
        cameraCardVMS = new ArrayList<DeviceListCameraCardVM>();
        smallCameraCardVMS = new ArrayList<DeviceListSmallCameraCardVM>();

        groupDeviceList = new ObservableArrayMap<Integer, ArrayList<ItemViewType>>();
        deviceList = new ObservableArrayList<ItemViewType>();
    }

    // 填充摄像头大卡片的布局
    public void setCameraResourceList(CameraGroupWrapper groups, DeviceListCameraListHeaderVM headerVM, boolean showDeviceListSectionHeader) {
        // Cleared first so that a group without cameras, or camera support being off, leaves no
        // cards from the previous group.
        cameraCardVMS.clear();
        if (HomePageConfig.isSupportCamera){
            if (!CollectionUtil.isEmpty(groups.getCameraResourceInfoList())) {
                // currentThreadTimeMillis measures this thread's CPU time, not wall-clock time, so
                // time spent blocked is not in the logged figure.
                long start = SystemClock.currentThreadTimeMillis();
                cameraCardVMS.addAll(HomePageDataUtils.getInstance().getDeviceListCameraCardVMArrayByGroupId(groups.getId()));

                long end = SystemClock.currentThreadTimeMillis();
                LogUtil.d("elapsed time", "setCameraResourceList  ---- " + (end - start));

                // Schema selection and trimming run only when the group reported camera resources.
                setCameraResourceListVm(groups ,headerVM , showDeviceListSectionHeader);
            }
        }

    }

    // 填充大卡片摄像头列表，超过 3 个仅显示前 3 个摄像头，并多一个“点击查看更多”
    private void setCameraResourceListVm(CameraGroupWrapper groups ,DeviceListCameraListHeaderVM headerVM , boolean showSectionHeader) {
        // With no big cards this block is skipped, and insertCameraData then adds no camera
        // section.
        if (!CollectionUtil.isEmpty(cameraCardVMS)) {
            long start = SystemClock.currentThreadTimeMillis();


            smallCameraCardVMS.clear();
            clickViewMoreVM = null;
            smallCameraCardVMS.addAll(HomePageDataUtils.getInstance().getDeviceListSmallCameraCardVMArrayByGroupId(groups.getId()));

            int int_CAMERA_LIST_SCHEMA = groups.getCameraListSchema();
            boolean isSetCameraCardSchema = groups.isSetCameraCardSchema();

            // 优先上一次刷新的状态，状态不理想才优化展示形式
            if (int_CAMERA_LIST_SCHEMA == 0 || !isSetCameraCardSchema) {
                if (cameraCardVMS.size() > bigCameraMaxCount) {  // 设备列表大封面最多显示3个，超过3个的话改为小封面
                    groups.setCameraListSchema(2);
                } else {
                    // 设备列表默认显示大封面
                    groups.setCameraListSchema(1);
                }
            } else {
                // 只有一个设备时，小封面改回大封面
                if (!groups.isLoadResourceInfoList() && int_CAMERA_LIST_SCHEMA == 2 && cameraCardVMS.size() == 1) {
                    groups.setCameraListSchema(1);
                }
            }

            // Read back after the possible update, so the header, the view-more row and the
            // trimming below all use the same final schema.
            int mergedSchema = groups.getCameraListSchema();
            if (headerVM != null) {
                headerVM.setCameraCardVMS(cameraCardVMS, groups.getCameraListSchema(), showSectionHeader);
            }

            // The row is created hidden and is still added to the list. It becomes visible only if
            // a list is trimmed below.
            if (groups.isShowClickViewMore()) {
                clickViewMoreVM = new ClickViewMoreVM();
                clickViewMoreVM.setClickViewMoreVm(false, mergedSchema, groups.getId());
                // 设置大小封面的 点击查看更多
                if (mergedSchema == 2) {
                    // Cards are removed from the end, so the first ten stay. For example, 12 small
                    // cards lose the last 2 and the row is shown, while 10 or fewer leave it
                    // hidden.
                    if (smallCameraCardVMS.size() > smallCameraMaxCount) {
                        do {
                            smallCameraCardVMS.remove(smallCameraCardVMS.size() - 1);
                        } while (smallCameraCardVMS.size() > smallCameraMaxCount);
                        clickViewMoreVM.setClickViewMoreVm(true, mergedSchema, groups.getId());
                    }

                }
                if (mergedSchema == 1) {
                    // 仅仅显示最多3个大封面
                    if (cameraCardVMS.size() > bigCameraMaxCount) {
                        do {
                            // Removals act on this object's own ArrayList of references, filled by
                            // addAll. The list returned by HomePageDataUtils is not shortened.
                            cameraCardVMS.remove(cameraCardVMS.size() - 1);
                        } while (cameraCardVMS.size() > bigCameraMaxCount);
                        clickViewMoreVM.setClickViewMoreVm(true, mergedSchema, groups.getId());
                    }
                }
            }

            long end = SystemClock.currentThreadTimeMillis();
            LogUtil.d("elapsed time", "setCameraResourceListVm  ---- " + (end - start));
        }
    }

    // 填充物联网设备列表
    private void setAiResourceList(CameraGroupWrapper groups, DeviceListSmartDeviceListHeaderVM headerVM, List<DeviceListSmartDeviceCardVM> deviceCardVM, boolean showDeviceListSectionHeader) {
        // Header and cards are filled only when the group has smart-device data. Otherwise the
        // card list stays empty and insertAiData adds nothing.
        if (!CollectionUtil.isEmpty(groups.getAiGatherInfoList())) {
            headerVM.setTitle(LocalInfo.getInstance().getContext().getString(R.string.homePage_devicelist_deviceSectionTitle));
            // Long click on the header is enabled only when both the camera and smart-device
            // sections exist.
            headerVM.setLongClickAble(showDeviceListSectionHeader);
            headerVM.setGroupId(groups.getId());
            deviceCardVM.addAll(HomePageDataUtils.getInstance().getDeviceListSmartDeviceCardVMArrayByGroupId(groups.getId()));
        }
    }

    // 按排序插入摄像头区域和物联网设备区域
    private void sortDeviceListArea(ArrayList<Integer> sortArray, DeviceListCameraListHeaderVM listHeaderVM, List<DeviceListCameraCardVM> deviceCardVM,
                            DeviceListSmartDeviceListHeaderVM aiHeaderVM, List<DeviceListSmartDeviceCardVM> aiCardVM, CameraGroupWrapper groups) {

        // A null or empty order falls back to cameras first, then smart devices. Otherwise each 1
        // adds the camera section and each 2 the smart-device section; for example, [2, 1] puts
        // smart devices on top. Other values are ignored, and a repeated value adds that section
        // again.
        if (CollectionUtil.isEmpty(sortArray)) {
            insertCameraData(listHeaderVM, deviceCardVM,groups);
            insertAiData(aiHeaderVM, aiCardVM);
        } else {
            for (int type : sortArray) {
                if (type == 1) {
                    insertCameraData(listHeaderVM, deviceCardVM,groups);
                }
                if (type == 2) {
                    insertAiData(aiHeaderVM, aiCardVM);
                }
            }
        }
    }

    private void insertAiData(DeviceListSmartDeviceListHeaderVM aiHeaderVM, List<DeviceListSmartDeviceCardVM> aiCardVM) {
        // An empty card list adds neither the header nor the cards, so no empty section appears.
        if (!CollectionUtil.isEmpty(aiCardVM)) {
            deviceList.add(deviceList.size(), aiHeaderVM);
            deviceList.addAll(deviceList.size(), aiCardVM);
        }
    }

    private void insertCameraData(DeviceListCameraListHeaderVM listHeaderVM, List<DeviceListCameraCardVM> deviceCardVM,CameraGroupWrapper groups) {
        if(HomePageConfig.isSupportCamera) {
            if (!CollectionUtil.isEmpty(deviceCardVM)) {
                int cameraListSchema = groups.getCameraListSchema();

                deviceList.add(deviceList.size(), listHeaderVM);
                // Schema 2 takes the small-cover list from the field instead of the passed
                // big-card list.
                if (cameraListSchema == 2) {
                    deviceList.addAll(deviceList.size(), smallCameraCardVMS);
                } else {
                    deviceList.addAll(deviceList.size(), deviceCardVM);
                }


                // The row is appended after the section's cards whenever it exists, whether its
                // isShow flag is true or false.
                if (clickViewMoreVM != null) {
                    deviceList.add(deviceList.size(), clickViewMoreVM);
                }
            }
        }
    }


    // 将大卡片转为小卡片
    private ArrayList<DeviceListSmallCameraCardVM> toSmallCameraVMs(List<DeviceListCameraCardVM>  cards){
        ArrayList<DeviceListSmallCameraCardVM> smallCameraCardArrayList = new ArrayList<DeviceListSmallCameraCardVM>();
        for(DeviceListCameraCardVM card : cards){
            smallCameraCardArrayList.add(card.toDeviceListSmallCameraCardVM());
        }
        return  smallCameraCardArrayList;
    }
    //设备列表vm
    public void toHomePageDeviceListVM(CameraGroupWrapper groups, int groupId, HomePageDevieListStatusVM statusVM) {
        deviceList.clear();
        // The saved area order is looked up by the groupId argument. A null result makes
        // sortDeviceListArea use the default order.
        ArrayList<Integer> sortArray = HomePageCatch.DEVICE_LIST_AREA_SORT.get().get(groupId);

        // 摄像头和物联网设备的列表标题
        DeviceListCameraListHeaderVM deviceListCameraListHeaderVM = new DeviceListCameraListHeaderVM();
        DeviceListSmartDeviceListHeaderVM deviceListSmartDeviceListHeaderVM = new DeviceListSmartDeviceListHeaderVM();
        // A new list is made each time because setAiResourceList appends to it rather than
        // replacing it.
        deviceCardVMS = new ArrayList<DeviceListSmartDeviceCardVM>();

        cameraCardVMS.clear();
        // With a null group the list stays empty and groupDeviceList is not touched.
        if (groups != null) {
            // True only when the group has both camera and smart-device resources. The value is
            // passed to both section headers.
            boolean showDeviceListSectionHeader = !HomePageDataUtils.getInstance().isEmptyCameraResources(groups) && !HomePageDataUtils.getInstance().isEmptyAiResources(groups);
            // 这里放置摄像头卡片的摄像机
            setCameraResourceList(groups, deviceListCameraListHeaderVM, showDeviceListSectionHeader);

            // 这里放置物联网设备卡片
            setAiResourceList(groups, deviceListSmartDeviceListHeaderVM, deviceCardVMS, showDeviceListSectionHeader);
            sortDeviceListArea(sortArray,deviceListCameraListHeaderVM,cameraCardVMS,deviceListSmartDeviceListHeaderVM,deviceCardVMS,groups);

            if (HomePageConfig.isShowIntelligentScene) {
                // 首页加入全屋场景vm
                DeviceListIntelligentSceneVM deviceListIntelligentSceneVM = new DeviceListIntelligentSceneVM();
                deviceListIntelligentSceneVM.setGroupId(groupId);
                deviceListIntelligentSceneVM.setShow(true);
                // Inserted at index 0 after the sections are built, so it comes before all of
                // them.
                deviceList.add(0, deviceListIntelligentSceneVM);
            }

            // 列表底部的10dp空隙
            deviceList.add(deviceList.size(), new MarginVM(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 10f)));
            // The map entry is the same instance that the next call clears and refills.
            groupDeviceList.put(groups.getId(), deviceList);
        }
    }
}
