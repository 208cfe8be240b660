/*
 * Builds and reshapes the home page's device list, an observable list of card view models for one
 * camera group, and keeps the stored order of a group's resources in line with what the user sees.
 * A group is first drawn from the in-memory group data in CameraGroupHelper and HomePageDataUtils.
 * If it is still loading, the group data is put into the cache on a background pool and the list
 * is drawn again. User actions then change the same list in place: switching large and small
 * camera cards, expanding the hidden cards behind the view-more card, drag sorting, and merging
 * one smart-device card into another. Each action ends by calling the listener that was passed in.
 */
package com.videogo.home.homepage.presenter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.listener.OnChangeCameraListSchemaListener;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.data.HomePageDataUtils;
import com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM;
import com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM;
import com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM;
import com.videogo.home.homepage.event.CameraListSchemaEvent;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.home.homepage.vewModel.ClickViewMoreVM;
import com.videogo.home.homepage.vewModel.HomePageDeviceListVM;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.navigator.RNHomePageGuideNavigator;
import com.videogo.resources.airesoureces.AiResourceGatherSortHelper;
import com.videogo.resources.airesoureces.AiResourceSortHelper;
import com.videogo.resources.cameraresources.CameraResourceSortHelper;
import com.videogo.ui.BasePresenter;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CollectionUtil;
import com.videogo.util.HomePageCatch;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class HomePagePresenter extends BasePresenter {
    public List<ItemViewType> deviceList;

    /**
     * Set when the background group load subscribes. getDeviceListByGroup disposes it when a later
     * call finds the group no longer loading, so an earlier pending load does not draw the list
     * again.
     */
    public Disposable getDeviceListByGroupDisposable;

    /**
     * True only for two large camera cards or two small ones; a large card and a small card give
     * false, so a drag between the two kinds is not sorted. Both positions must be valid indices,
     * or get throws.
     */
    private boolean isCameraResource(ObservableArrayList<ItemViewType> itemViewTypes, int fromPosition, int toPosition) {
        ItemViewType source = itemViewTypes.get(fromPosition);
        ItemViewType target = itemViewTypes.get(toPosition);
        return (source instanceof DeviceListCameraCardVM) && (target instanceof DeviceListCameraCardVM)
                || (source instanceof DeviceListSmallCameraCardVM) && (target instanceof DeviceListSmallCameraCardVM);
    }

    /**
     * True only when both items are smart-device cards; a null item gives false because instanceof
     * is false for null.
     */
    private boolean isAiResource(ItemViewType source, ItemViewType target) {
        return (source instanceof DeviceListSmartDeviceCardVM) && (target instanceof DeviceListSmartDeviceCardVM);
    }

    /**
     * Runs only while the home page is resumed and the main tab activity is in the activity stack.
     * The novice guide wins when its stored flag is not true and the group has both AI gathers and
     * cameras; otherwise the card guide opens when either list has five or more entries. Example:
     * flag already true, 6 cameras and no AI gathers gives the card guide; flag unset, 2 cameras
     * and no AI gathers opens nothing.
     */
    public void startHomePageGuide(CameraGroupWrapper cameraGroupWrapper) {
        boolean showView = CameraGroupHelper.INSTANCE.isHomePageOnResume();
        if (showView && cameraGroupWrapper != null) {
            Activity mainTabActivity = ActivityStack.getInstance().getSingleActivities().get(ActivityUtil.getMainTabActivityClassName());
            if (mainTabActivity == null) {
                return;
            }
            HashMap<String, Boolean> homePageGuimap = HomePageCatch.HOME_PAGE_GUIDE.get();
            // A missing map counts as empty, so the novice flag reads as unset and the novice
            // guide may still open; the new map is local and is not stored.
            if (homePageGuimap == null) {
                homePageGuimap = new HashMap<>();
            }
            Boolean noviceGuideFlag = homePageGuimap.get(RNHomePageGuideNavigator.TITLE_NOVICE_GUIDE);
            boolean showNoviceGuide;
            if (noviceGuideFlag != null && noviceGuideFlag) {
                showNoviceGuide = false;
            } else {
                showNoviceGuide = true;
            }
            List<AiGatherInfo> aiGatherInfoList = cameraGroupWrapper.getAiGatherInfoList();
            List<CameraResourceInfo> cameraInfoList = cameraGroupWrapper.getCameraResourceInfoList();
            if (showNoviceGuide && !CollectionUtil.isEmpty(aiGatherInfoList) && !CollectionUtil.isEmpty(cameraInfoList)) {
                RNHomePageGuideNavigator.startRnHomePageGuide(mainTabActivity,
                        RNHomePageGuideNavigator.TITLE_NOVICE_GUIDE);
            } else if (!CollectionUtil.isEmpty(cameraInfoList) && cameraInfoList.size() >= 5
                    || !CollectionUtil.isEmpty(aiGatherInfoList) && aiGatherInfoList.size() >= 5) {
                RNHomePageGuideNavigator.startRnHomePageGuide(mainTabActivity,
                        RNHomePageGuideNavigator.CARD_NOVICE_GUIDE);
            }
        }
    }

    /**
     * Re-reads the card's device from the local repository and refreshes the card with it.
     * Observable.defer delays the lookup until subscribeAsync subscribes. If the lookup returns
     * null, Observable.just rejects it and the error goes to the empty onError, so the card is
     * left as it was.
     */
    public void updateSmartCardByDevice(final DeviceListSmartDeviceCardVM deviceListSmartDeviceCardVM) {
        if (deviceListSmartDeviceCardVM == null || deviceListSmartDeviceCardVM.deviceInfo == null) {
            return;
        }

        subscribeAsync(Observable.defer(new Callable<ObservableSource<DeviceInfo>>() {
            @Override
            public ObservableSource<DeviceInfo> call() throws Exception {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceListSmartDeviceCardVM.deviceInfo.getDeviceSerial(),
                        DeviceDataSource.DeviceFilter.PRODUCTS_INFO).local();
                return Observable.just(deviceInfo);
            }
        }), new Observer<DeviceInfo>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeviceInfo deviceInfo) {
                if (deviceInfo != null) {
                    deviceListSmartDeviceCardVM.deviceInfo = deviceInfo;
                    // Only camera-backed gathers take their offline state from the device; other
                    // smart cards keep the flag they had.
                    if (deviceListSmartDeviceCardVM.aiGatherInfo.isCameraResource()) {
                        deviceListSmartDeviceCardVM.setOffline(!deviceInfo.isOnline());
                    }
                    deviceListSmartDeviceCardVM.refreshData();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void setDeviceList(List<ItemViewType> deviceList) {
        this.deviceList = deviceList;
    }


    /**
     * 点击查看更多，展示分组设备列表全部资源
     */
    public void onClickViewMore(final int groupId, HomePageDeviceListVM homePageDeviceListVM, OnClickViewMoreListener onClickViewMoreListener) {
        try {
            long startThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
            if (cameraGroupWrapper == null) {
                return;
            }
            ObservableArrayList<ItemViewType> deviceList = homePageDeviceListVM.deviceList;
            List<DeviceListCameraCardVM> deviceListCameraCardVMList =
                    HomePageDataUtils.getInstance().getDeviceListCameraCardVMArrayByGroupId(cameraGroupWrapper.getId());
            int setCameraListSchema = cameraGroupWrapper.getCameraListSchema();

            ClickViewMoreVM viewMoreVM = null;
            ArrayList<DeviceListCameraCardVM> moveList = new ArrayList<>();
            // Stays 0 when the list has no view-more card, so the new cards then go at the head of
            // the list.
            int index = 0;
            for (int i = 0; i < deviceList.size(); i++) {
                ItemViewType item = deviceList.get(i);
                if (item instanceof ClickViewMoreVM) {
                    viewMoreVM = (ClickViewMoreVM) item;
                    index = i;

                }
                if (item instanceof DeviceListCameraCardVM) {
                    // Small cards are turned into large card models here so that both kinds can be
                    // matched against the group list by resource id.
                    moveList.add(moveList.size(), (DeviceListCameraCardVM) item);
                }
                if (item instanceof DeviceListSmallCameraCardVM) {
                    moveList.add(moveList.size(), ((DeviceListSmallCameraCardVM) item).toDeviceListCameraCardVM());
                }
            }
            // The loop below walks this copy and removes from the group list, so removing while
            // looping does not throw ConcurrentModificationException. The removals change the list
            // HomePageDataUtils returned, not a private copy.
            ArrayList<DeviceListCameraCardVM> localGroupList = new ArrayList<DeviceListCameraCardVM>(deviceListCameraCardVMList);
            // Shown cards are filtered out only when fewer cards are shown than the group holds.
            if (moveList.size() < deviceListCameraCardVMList.size()) {
                for (DeviceListCameraCardVM item : moveList) {
                    for (DeviceListCameraCardVM deviceListCameraCardVM : localGroupList) {
                        if (TextUtils.equals(item.getCameraResourceInfo().getResourceId(), deviceListCameraCardVM.getCameraResourceInfo().getResourceId())) {
                            deviceListCameraCardVMList.remove(deviceListCameraCardVM);
                        }
                    }

                }
            }
            // 1: 大卡片模式，2: 小卡片模式
            if (setCameraListSchema == 1) {
                // One addAll at the view-more card's index keeps the cards in group order, just
                // ahead of that card.
                deviceList.addAll(index, deviceListCameraCardVMList);
            }
            if (setCameraListSchema == 2) {
                for (DeviceListCameraCardVM deviceListCameraCardVM : deviceListCameraCardVMList) {
                    DeviceListSmallCameraCardVM deviceListSmallCameraCardVM = deviceListCameraCardVM.getDeviceListSmallCameraCardVM();
                    if (deviceListSmallCameraCardVM != null) {
                        // Index moves on after each insert so the cards keep their group order;
                        // cards with no small model are skipped.
                        deviceList.add(index, deviceListSmallCameraCardVM);
                        index++;
                    }

                }
            }
            // 移除ClickViewMoreVM
            if (viewMoreVM != null) {
                // Removed by reference, because the inserts above moved the card away from its
                // recorded index.
                deviceList.remove(viewMoreVM);
            }

            //标记已点击展示更多
            cameraGroupWrapper.setShowClickViewMore(false);
            LogUtil.d("onClickViewMore", "onClickViewMore耗时:" + (SystemClock.currentThreadTimeMillis() - startThreadTimeMillis));
            if (onClickViewMoreListener != null) {
                onClickViewMoreListener.onClickViewMore();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the group's camera cards to the chosen schema, 1 for large and 2 for small. The old
     * kind is removed, the new kind is inserted where the old cards were, and the view-more card
     * is shown or hidden to match. While the group is collapsed, only the first 3 large or the
     * first 10 small cards are inserted.
     */
    public void changeCameraListSchema(CameraListSchemaEvent cameraListSchemaEvent, HomePageDeviceListVM homePageDeviceListVM, OnChangeCameraListSchemaListener onChangeCameraListSchemaListener) {
        try {
            long start = SystemClock.currentThreadTimeMillis();
            ObservableArrayList<ItemViewType> deviceList = homePageDeviceListVM.deviceList;
            // If no group has this id, the lines below throw before the list changes, and the
            // catch swallows the error.
            CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(cameraListSchemaEvent.groupId);
            Boolean isShowClickViewMore = cameraGroupWrapper.isShowClickViewMore;
            List<DeviceListCameraCardVM> deviceListCameraCardVMList = HomePageDataUtils.getInstance().getDeviceListCameraCardVMArrayByGroupId(cameraGroupWrapper.getId());
            int deviceListCameraCardVMArraySize = deviceListCameraCardVMList.size();
            ClickViewMoreVM clickViewMoreVM = null;
            int index = 0;
            // 1: 大卡片模式，2: 小卡片模式
            for (int i = deviceList.size() - 1; i > 0; i--) {
                ItemViewType item = deviceList.get(i);
                if ((item instanceof DeviceListCameraCardVM) && cameraListSchemaEvent.cameraListSchema == 2) {
                    deviceList.remove(i);
                    index = i;
                }
                if ((item instanceof DeviceListSmallCameraCardVM) && cameraListSchemaEvent.cameraListSchema == 1) {
                    deviceList.remove(i);
                    index = i;
                }

                if (item instanceof ClickViewMoreVM) {
                    clickViewMoreVM = (ClickViewMoreVM) item;
                }
            }
            ArrayList<DeviceListSmallCameraCardVM> smallCameraCardList = new ArrayList<DeviceListSmallCameraCardVM>();
            if (cameraListSchemaEvent.cameraListSchema == 2) {
                // Reads the group's cards from the start until 10 small cards are collected or the
                // list runs out. Cards with no small model are skipped, so more than 10 may be
                // read. The do-while always reads once, which holds here because the size is above
                // 10.
                if (isShowClickViewMore && deviceListCameraCardVMArraySize > 10) {
                    int position = 0;
                    do {
                        int size = smallCameraCardList.size();
                        DeviceListCameraCardVM deviceListCameraCardVM = deviceListCameraCardVMList.get(position++);
                        DeviceListSmallCameraCardVM item = deviceListCameraCardVM.getDeviceListSmallCameraCardVM();
                        if (item != null) {
                            smallCameraCardList.add(size, item);
                        }
                    } while (smallCameraCardList.size() < 10 && position < deviceListCameraCardVMArraySize);
                } else {
                    for (DeviceListCameraCardVM deviceListCameraCardVM : deviceListCameraCardVMList) {
                        DeviceListSmallCameraCardVM item = deviceListCameraCardVM.getDeviceListSmallCameraCardVM();
                        if (item != null) {
                            smallCameraCardList.add(smallCameraCardList.size(), item);
                        }
                    }
                }
                deviceList.addAll(index, smallCameraCardList);
            }
            ArrayList<DeviceListCameraCardVM> cameraCardList = new ArrayList<DeviceListCameraCardVM>();
            if (cameraListSchemaEvent.cameraListSchema == 1) {
                if (isShowClickViewMore && deviceListCameraCardVMArraySize > 3) {
                    do {
                        int size = cameraCardList.size();
                        // The running size is also the read index, so this copies exactly the
                        // first 3 cards; the size check above makes all three reads valid.
                        DeviceListCameraCardVM item = deviceListCameraCardVMList.get(size);
                        cameraCardList.add(size, item);
                    } while (cameraCardList.size() < 3);
                } else {
                    cameraCardList.addAll(deviceListCameraCardVMList);
                }
                deviceList.addAll(index, cameraCardList);
            }
            //判断“查看更多”卡片显隐
            if (isShowClickViewMore && clickViewMoreVM != null) {
                // The limits match the insert limits above. Example: with 5 cameras, large mode
                // shows the card because 5 is above 3, and small mode hides it because 5 is not
                // above 10.
                if ((cameraListSchemaEvent.cameraListSchema == 1 && deviceListCameraCardVMArraySize > 3)
                        || (cameraListSchemaEvent.cameraListSchema == 2 && deviceListCameraCardVMArraySize > 10)) {
                    clickViewMoreVM.setShow(true);
                } else {
                    clickViewMoreVM.setShow(false);
                }
            }
            // Stores the schema on the group and marks that a schema has been set, so the group
            // keeps this choice.
            cameraGroupWrapper.setCameraListSchema(cameraListSchemaEvent.cameraListSchema);
            if (!cameraGroupWrapper.isSetCameraCardSchema()) {
                cameraGroupWrapper.setSetCameraCardSchema(true);
            }
            LogUtil.d("changeCameraListSchema", "changeCameraListSchema耗时:" + (SystemClock.currentThreadTimeMillis() - start));
            if (onChangeCameraListSchemaListener != null) {
                onChangeCameraListSchemaListener.onChangeCameraListSchema();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 将拖动的智能设备卡片聚合到目标卡片
     */
    public int gatherAiDevice(ObservableArrayList<ItemViewType> observableArrayList, int currentPosition, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder viewHolder1) {
        int sourceAdapterPosition = sourceViewHolder.getLayoutPosition();
        int targetAdapterPosition = viewHolder1.getLayoutPosition();
        final ItemViewType sourceBean = observableArrayList.get(sourceAdapterPosition);
        final ItemViewType targetBean = observableArrayList.get(targetAdapterPosition);
        observableArrayList.remove(sourceBean);
        if (!isAiResource(sourceBean, targetBean)) {
            return sourceAdapterPosition;
        }
        DeviceListSmartDeviceCardVM sourceDeviceItemViewType = (DeviceListSmartDeviceCardVM) sourceBean;
        DeviceListSmartDeviceCardVM targetDeviceItemViewType = (DeviceListSmartDeviceCardVM) targetBean;

        //删除原有的聚合信息
        DeviceRepository.deleteAiGather(targetDeviceItemViewType.aiGatherInfo).local();
        DeviceRepository.deleteAiGather(sourceDeviceItemViewType.aiGatherInfo).local();

        // A single-resource gather has its one resource updated through updateResourceGatherInfo
        // before it joins the merged gather.
        if (sourceDeviceItemViewType.aiGatherInfo.getAiResourceInfoList().size() == 1) {
            AiResourceInfo aiResourceInfo = sourceDeviceItemViewType.aiGatherInfo.getAiResourceInfoList().get(0);
            HomePageDataUtils.getInstance().updateResourceGatherInfo(aiResourceInfo, true);
        }
        if (targetDeviceItemViewType.aiGatherInfo.getAiResourceInfoList().size() == 1) {
            AiResourceInfo aiResourceInfo = targetDeviceItemViewType.aiGatherInfo.getAiResourceInfoList().get(0);

            //单体从聚合集合中移除，更新集合顺序
            HomePageDataUtils.getInstance().updateResourceGatherInfo(aiResourceInfo, true);
            AiResourceSortHelper.getInstance().genertGatherUpdateSort(targetDeviceItemViewType.aiGatherInfo);
        }
        AiResourceInfo aiResourceInfo = targetDeviceItemViewType.aiGatherInfo.getAiResourceInfoList().get(0);
        // The id comes from the target's first resource before the source's resources are put in
        // front, so the merged gather takes its id from the target.
        String gatherId = aiResourceInfo.getSetTag() + aiResourceInfo.getGroupId();
        targetDeviceItemViewType.aiGatherInfo.setGatherId(gatherId);
        List<AiResourceInfo> aiInfoGatherList = targetDeviceItemViewType.aiGatherInfo.getAiResourceInfoList();
        // The source's resources go ahead of the target's in the target's own list; the setter
        // then stores that same list.
        aiInfoGatherList.addAll(0, sourceDeviceItemViewType.aiGatherInfo.getAiResourceInfoList());
        targetDeviceItemViewType.aiGatherInfo.setAiResourceInfoList(aiInfoGatherList);
        AiResourceGatherSortHelper.getInstance().saveAiInfoGatherList(aiInfoGatherList, gatherId);
        DeviceRepository.saveAiGather(targetDeviceItemViewType.aiGatherInfo, false).local();
        if (sourceAdapterPosition <= targetAdapterPosition) {
            currentPosition = targetAdapterPosition - 1;
        } else {
            currentPosition = targetAdapterPosition;
        }
        return currentPosition;
    }

    /**
     * 设备列表拖动排序
     */
    public void sortDeviceList(ObservableArrayList<ItemViewType> observableArrayList, int groupId, int sourceAdapterPosition, int targetAdapterPosition, OnSortResourceListListener onSortResourceListListener) {
        if (!CollectionUtil.isEmpty(observableArrayList) && observableArrayList.size() > 2) {
            if (isCameraResource(observableArrayList, sourceAdapterPosition, targetAdapterPosition)) {
                HomePageUtils.itemMoved(observableArrayList, sourceAdapterPosition, targetAdapterPosition);
                // The new order of all camera resources on screen, large and small cards alike.
                List<CameraResourceInfo> cameraResourceInfoSortList = new ArrayList<>();
                ClickViewMoreVM viewMoreVM = null;
                for (ItemViewType itemViewType : observableArrayList) {
                    if (itemViewType instanceof DeviceListCameraCardVM) {
                        DeviceListCameraCardVM deviceListCameraCardVM = (DeviceListCameraCardVM) itemViewType;
                        if (deviceListCameraCardVM.getCameraResourceInfo() != null) {
                            cameraResourceInfoSortList.add(cameraResourceInfoSortList.size(), deviceListCameraCardVM.getCameraResourceInfo());
                        }
                    } else if (itemViewType instanceof DeviceListSmallCameraCardVM) {
                        DeviceListSmallCameraCardVM deviceListSmallCameraCardVM = (DeviceListSmallCameraCardVM) itemViewType;
                        if (deviceListSmallCameraCardVM.getCameraResourceInfo() != null) {
                            cameraResourceInfoSortList.add(cameraResourceInfoSortList.size(), deviceListSmallCameraCardVM.getCameraResourceInfo());
                        }
                    }
                    if (itemViewType instanceof ClickViewMoreVM) {
                        viewMoreVM = (ClickViewMoreVM) itemViewType;
                    }
                }
                CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);

                if (cameraGroupWrapper != null) {
                    List<CameraResourceInfo> cameraResourceInfos = cameraGroupWrapper.getCameraResourceInfoList();
                    // A shown view-more card means only part of the group is on screen. Each
                    // visible resource is removed from the full group list and put back at its
                    // visible index, and hidden ones stay after it. Example: full A,B,C,D,E shown
                    // as B,A,C becomes B,A,C,D,E.
                    if (viewMoreVM != null && viewMoreVM.getIsShow()) {
                        for (int i = 0; i < cameraResourceInfoSortList.size(); i++) {
                            CameraResourceInfo cameraResourceInfo = cameraResourceInfoSortList.get(i);
                            if (cameraResourceInfo != null && cameraResourceInfos.remove(cameraResourceInfo)) {
                                cameraResourceInfos.add(i, cameraResourceInfo);
                            }
                        }
                        CameraResourceSortHelper.getInstance().saveDeviceInfoList(cameraResourceInfos, groupId, true);
                    } else {
                        // Without a shown view-more card the screen holds the whole group, so the
                        // visible order is saved as the full order.
                        CameraResourceSortHelper.getInstance().saveDeviceInfoList(cameraResourceInfoSortList, groupId, false);
                    }
                    try {
                        // Both branches pass the group's own list here. A failure is only printed,
                        // so the order saved above still stands.
                        HomePageDataUtils.getInstance().sortCameraResourceList(groupId, cameraResourceInfos, true, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Checked against the list after any camera move above, at the same two positions.
            if (isAiResource(observableArrayList.get(sourceAdapterPosition), observableArrayList.get(targetAdapterPosition))) {
                HomePageUtils.itemMoved(observableArrayList, sourceAdapterPosition, targetAdapterPosition);
                // Gathers in on-screen order, skipping cards that have none, then passed to
                // sortAiGatherInfoList.
                List<AiGatherInfo> resultList = new ArrayList<>();
                for (ItemViewType itemViewType : observableArrayList) {
                    if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                        DeviceListSmartDeviceCardVM deviceListSmartDeviceCardVM = (DeviceListSmartDeviceCardVM) itemViewType;
                        if (deviceListSmartDeviceCardVM.aiGatherInfo != null) {
                            resultList.add(deviceListSmartDeviceCardVM.aiGatherInfo);
                        }
                    }
                }
                HomePageDataUtils.getInstance().sortAiGatherInfoList(groupId, resultList, true, false);
            }
        }
        if (onSortResourceListListener != null) {
            onSortResourceListListener.onSort(sourceAdapterPosition, targetAdapterPosition);
        }
    }

    /**
     * Rebuilds the status list with at most one item. Empty wins over loading, and loading wins
     * over error; with no flag set the list stays empty. The listener is called after a rebuild,
     * but not when the status model is null.
     */
    public void updateErrorOrEmptyData(HomePageDevieListStatusVM homePageDevieListStatusVM, HomePageDeviceListStatusUpdateListener homePageDeviceListStatusUpdateListener) {
        if (homePageDevieListStatusVM != null) {
            // Cleared first so an earlier status item never stays next to the new one.
            homePageDevieListStatusVM.errorOrEmptyList.clear();
            if (homePageDevieListStatusVM.isShowEmpty) {
                DeviceListEmptyVM deviceListEmptyVM = new DeviceListEmptyVM();
                homePageDevieListStatusVM.errorOrEmptyList.add(deviceListEmptyVM);
            } else if (homePageDevieListStatusVM.isShowLoading) {
                DeviceListLoadingVM deviceListLoadingVM = new DeviceListLoadingVM();
                homePageDevieListStatusVM.errorOrEmptyList.add(deviceListLoadingVM);
            } else if (homePageDevieListStatusVM.isShowError) {
                DeviceListErrorVM deviceListLoadingVM = new DeviceListErrorVM();
                // Only the error item gets the status model.
                deviceListLoadingVM.setHomePageDevieListStatusVM(homePageDevieListStatusVM);
                homePageDevieListStatusVM.errorOrEmptyList.add(deviceListLoadingVM);
            }
            if (homePageDeviceListStatusUpdateListener != null) {
                homePageDeviceListStatusUpdateListener.onDeviceListStatusUpdate();
            }

        }
    }

    /**
     * Told when updateErrorOrEmptyData has rebuilt the status list.
     */
    public interface HomePageDeviceListStatusUpdateListener {

        void onDeviceListStatusUpdate();
    }

    public void getDeviceListByGroup(int groupId, HomePageDeviceListVM homePageDeviceListVM, HomePageDevieListStatusVM homePageDevieListStatusVM, GetDeviceListByGroupInterface getDeviceListByGroupInterface) {
        // Draws at once from memory; that pass also sets isShowLoading, which decides below
        // whether a background load is needed.
        getDeviceListByGroupByMemory(groupId, homePageDeviceListVM, homePageDevieListStatusVM, getDeviceListByGroupInterface);

        if (homePageDevieListStatusVM != null && homePageDevieListStatusVM.isShowLoading) {
            //异步加载分组数据到内存缓存后刷新列表
            subscribeAsync(Observable.defer(new Callable<ObservableSource<CameraGroupWrapper>>() {
                @Override
                public ObservableSource<CameraGroupWrapper> call() throws Exception {
                    // Runs on the long thread pool. It fills the memory cache for the group, and
                    // the list is then drawn again from it.
                    HomePageDataUtils.getInstance().setHomePageDataToMemoryCache(groupId, true, false);
                    CameraGroupWrapper cameraGroupWrapper =
                            CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
                    return Observable.just(cameraGroupWrapper);
                }
            }), new Observer<CameraGroupWrapper>() {
                @Override
                public void onSubscribe(Disposable d) {
                    getDeviceListByGroupDisposable = d;
                }

                @Override
                public void onNext(CameraGroupWrapper cameraGroupWrapper) {
                    getDeviceListByGroupByMemory(groupId, homePageDeviceListVM, homePageDevieListStatusVM, getDeviceListByGroupInterface);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load still redraws from memory, so the status view moves on from
                    // loading, most often to error or empty.
                    getDeviceListByGroupByMemory(groupId, homePageDeviceListVM, homePageDevieListStatusVM, getDeviceListByGroupInterface);
                }

                @Override
                public void onComplete() {

                }
            }, ThreadManager.getLongPool().getThreadPool());
        } else {
            if (getDeviceListByGroupDisposable != null && !getDeviceListByGroupDisposable.isDisposed()) {
                getDeviceListByGroupDisposable.dispose();
            }
        }
    }

    /**
     * Draws the group from memory in two passes. First it sets a provisional status: the list view
     * only when cards are already shown and the group is not loading, otherwise loading. It then
     * rebuilds the cards from the group and picks the final status: list if any card now exists,
     * else the group's error, empty or loading flag in that order, else empty. Example: an unknown
     * group id shows loading, then empty. A null status model throws, and the catch skips the
     * callback.
     */
    private void getDeviceListByGroupByMemory(int groupId, HomePageDeviceListVM homePageDeviceListVM, HomePageDevieListStatusVM homePageDevieListStatusVM, GetDeviceListByGroupInterface getDeviceListByGroupInterface) {
        try {
            CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
            if (cameraGroupWrapper != null) {
                boolean isHaveResource = isHasResource(homePageDeviceListVM);
                if (isHaveResource) {
                    if (cameraGroupWrapper.isShowLoadingPage()) {
                        homePageDevieListStatusVM.showLoadingView();
                    } else {
                        homePageDevieListStatusVM.showListView();
                    }
                } else {
                    homePageDevieListStatusVM.showLoadingView();
                }
            } else {
                homePageDevieListStatusVM.showLoadingView();
            }


            if (cameraGroupWrapper != null) {
                homePageDeviceListVM.toHomePageDeviceListVM(cameraGroupWrapper, groupId, homePageDevieListStatusVM);
            }

            // Checked again because toHomePageDeviceListVM may have added or removed cards.
            boolean isHaveResource = isHasResource(homePageDeviceListVM);
            if (isHaveResource) {
                homePageDevieListStatusVM.showListView();
            } else if (cameraGroupWrapper != null && cameraGroupWrapper.isShowErrorPage()) {
                homePageDevieListStatusVM.showErrorView();
            } else if (cameraGroupWrapper != null && cameraGroupWrapper.isShowEmptyPage()) {
                homePageDevieListStatusVM.showEmptyView();
            } else if (cameraGroupWrapper != null && cameraGroupWrapper.isShowLoadingPage()) {

                homePageDevieListStatusVM.showLoadingView();
            } else {
                homePageDevieListStatusVM.showEmptyView();
            }

            if (getDeviceListByGroupInterface != null) {
                getDeviceListByGroupInterface.getDeviceListByGroupSuccess();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True on the first camera card of either size or smart-device card; other items such as the
     * view-more card do not count, and an empty list gives false.
     */
    private boolean isHasResource(HomePageDeviceListVM homePageDeviceListVM) {
        List<ItemViewType> deviceList = homePageDeviceListVM.deviceList;
        boolean isHaveResource = false;
        for (ItemViewType itemViewType : deviceList) {
            if (itemViewType instanceof DeviceListCameraCardVM ||
                    itemViewType instanceof DeviceListSmallCameraCardVM ||
                    itemViewType instanceof DeviceListSmartDeviceCardVM) {
                isHaveResource = true;
                break;
            }
        }
        return isHaveResource;
    }
}
