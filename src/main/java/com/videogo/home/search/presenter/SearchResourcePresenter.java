/*
 * Handles the search screen's button and row clicks and runs resource searches, writing the
 * results into a SearchResourceVM. Each search first disposes any search still running through the
 * shared searchDisposable, so an older result cannot overwrite a newer one. Matching runs inside
 * Observable.defer: it collects camera and AI resources, drops concealed ones, keeps those whose
 * name contains the query ignoring case, and wraps each in a SearchResourceListItemVM with offline
 * state, status text and group name. The observer then switches the screen between the result list
 * and the empty view.
 */
package com.videogo.home.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.utils.HomePageClickUtils;
import com.videogo.home.search.SearchResourceActivity;
import com.videogo.home.search.SearchResourceType;
import com.videogo.home.search.vm.SearchResourceListItemVM;
import com.videogo.home.search.vm.SearchResourceVM;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BasePresenter;
import com.videogo.util.CollectionUtil;
import com.videogo.util.ThreadManager;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class SearchResourcePresenter extends BasePresenter {

    /**
     * Set in onSubscribe of the latest search and disposed by resetSearch.
     */
    public Disposable searchDisposable;

    /**
     * Both button handlers act only when the view's context is the search activity itself; with
     * any other context they do nothing.
     */
    public void onCancelClick(View view) {
        Context context = view.getContext();
        if (context instanceof SearchResourceActivity) {
            ((SearchResourceActivity) context).finish();
        }
    }

    public void onHideClick(View view) {
        Context context = view.getContext();
        if (context instanceof SearchResourceActivity) {
            ((SearchResourceActivity) context).hideInputMethod();
        }
    }

    /**
     * Records a stat event, then opens the clicked resource according to its runtime class. A null
     * row model, or a context that is not the search activity, leaves only the stat event.
     */
    public void onItemClick(View view, SearchResourceListItemVM searchResourceListItemVM) {
        HikStat.onEvent(16380);
        Context context = view.getContext();
        if (context instanceof SearchResourceActivity) {
            if (searchResourceListItemVM != null) {
                SearchResourceActivity activity = (SearchResourceActivity) context;
                Object obj = searchResourceListItemVM.getResource();

                if (obj instanceof CameraGroupWrapper) {
                    CameraGroupWrapper cameraGroupWrapper = (CameraGroupWrapper) obj;
                    // Choosing a group makes it the current group and closes the search screen.
                    CameraGroupHelper.INSTANCE.setCurrentGroupId(cameraGroupWrapper.getId());
                    activity.finish();
                }

                if (obj instanceof CameraResourceInfo) {
                    CameraResourceInfo cameraResourceInfo = (CameraResourceInfo) obj;
                    // Camera rows hand the local device and camera records to the shared
                    // video-card click handler, and the search screen stays open.
                    DeviceInfo deviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                    CameraInfo cameraInfo = CameraRepository.getCamera(cameraResourceInfo.getDeviceSerial(), cameraResourceInfo.getChannelNo()).local();
                    HomePageClickUtils.getInstance().onVideoCardCoverClick(deviceInfo, cameraInfo);

                }

                if (obj instanceof AiResourceInfo) {
                    AiResourceInfo aResourceInfo = (AiResourceInfo) obj;
                    Bundle bundle = new Bundle();
                    // AI rows pass the locally stored device info string under the "deviceInfo"
                    // key, together with the resource's serial, local index, identifier and
                    // channel number.
                    String deviceInfo = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(aResourceInfo.getDeviceSerial());
                    bundle.putString("deviceInfo", deviceInfo);
                    Ysmp.navigateToDetail(aResourceInfo.getDeviceSerial(), aResourceInfo.getLocalIndex(), aResourceInfo.getResourceIdentifier(), aResourceInfo.getChannelNo(), bundle);
                }
            }
        }
    }

    /**
     * Cancels a pending search so its result never reaches the view model; a finished or absent
     * search is left alone.
     */
    public void resetSearch() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * Searches without repository data: isDbData is false, so results come only from the camera
     * groups.
     */
    public void searchResource(final String searchString, final SearchResourceVM searchResourceVM) {
        searchResource(searchString, searchResourceVM, false);
    }

    public void searchResource(final String searchString, final SearchResourceVM searchResourceVM, final boolean isDbData) {
        // Runs first, so even an empty query stops a search still in flight.
        resetSearch();

        // An empty query resets the input and hides both the list and the empty view, instead of
        // reporting no results.
        if (TextUtils.isEmpty(searchString)) {
            searchResourceVM.setInputContent("");
            searchResourceVM.setShowList(false);
            searchResourceVM.setShowEmpty(false);
            return;
        }

        // defer postpones all collecting and matching until subscription, so none of it runs while
        // the Observable is built. The long thread pool passed as the last argument is the
        // executor handed to subscribeAsync.
        subscribeAsync(Observable.defer(new Callable<ObservableSource<? extends List<ItemViewType>>>() {
            @Override
            public ObservableSource<? extends List<ItemViewType>> call() throws Exception {
                List<AiResourceInfo> aResourceInfos = new ArrayList<>();
                List<CameraResourceInfo> mCameraResourceInfo = new ArrayList<>();
                // Repository lists are read only when isDbData is set; otherwise both lists stay
                // empty and the group fallback always runs.
                if (isDbData) {
                    aResourceInfos = DeviceRepository.getAllAiResources().local();
                    mCameraResourceInfo = DeviceRepository.getAllCameraResources().local();
                }
                // Fall back to the resources held by the camera groups
                if (CollectionUtil.isEmpty(aResourceInfos) && CollectionUtil.isEmpty(mCameraResourceInfo)) {
                    // The fallback runs only when both lists are empty; if the repository returns
                    // even one non-empty list, the groups are not read.
                    for (CameraGroupWrapper wrapper : CameraGroupHelper.INSTANCE.getAllCameraGroupList()) {
                        aResourceInfos.addAll(aResourceInfos.size(), wrapper.getAiResourceInfoList());
                        mCameraResourceInfo.addAll(mCameraResourceInfo.size(), wrapper.getCameraResourceInfoList());
                    }
                }
                List<ItemViewType> allSearchList = new ArrayList<>();

                // 通道资源
                List<ItemViewType> cameraResourceInfoList = new ArrayList<>();
                CameraResourceInfo cameraResourceInfoTmp;
                for (int i = 0; i < mCameraResourceInfo.size(); i++) {
                    cameraResourceInfoTmp = mCameraResourceInfo.get(i);
                    // Resources whose conceal flag is 1 are skipped before any matching.
                    if (cameraResourceInfoTmp.getConceal() == 1) {
                        continue;
                    }
                    String CameraResourceInfoName = cameraResourceInfoTmp.getName();
                    // Case-insensitive substring test: the name "Garage Cam" matches the query
                    // "cam". A null name never matches.
                    boolean matchedByPinyin = CameraResourceInfoName != null && CameraResourceInfoName.toUpperCase(Locale.CHINESE).contains(searchString.toUpperCase(Locale.CHINESE));
                    if (matchedByPinyin) {
                        String deviceSerial = cameraResourceInfoTmp.getDeviceSerial();
                        DeviceInfo deviceInfo = CameraGroupHelper.INSTANCE.getDeviceInfo(deviceSerial);
                        // A device the group helper does not know counts as offline.
                        boolean isOffline = deviceInfo == null || !deviceInfo.isOnline();
                        String statusText = "";
                        // The status text is empty when the device is online. It is one fixed
                        // string when the status is 5, and another when the device is offline for
                        // any other reason or is unknown.
                        if (deviceInfo != null) {
                            if (deviceInfo.isOnline()) {
                                statusText = "";
                            } else if (deviceInfo.getStatus() == 5) {
                                statusText = "\u7535\u6c60\u6a21\u5f0f";
                            } else {
                                statusText = "\u4e0d\u5728\u7ebf";
                            }
                        } else {
                            statusText = "\u4e0d\u5728\u7ebf";
                        }
                        String group = "";
                        // Resources in the default all-group get an empty group name; others take
                        // the name of their group.
                        if (cameraResourceInfoTmp.getGroupId() != CameraGroupHelper.DEFAULT_ALL_GROUP_ID) {
                            CameraGroupWrapper cameraGroup = CameraGroupHelper.INSTANCE.getCameraGroupById(cameraResourceInfoTmp.getGroupId());
                            group = cameraGroup.getName();
                        }
                        SearchResourceListItemVM vm = new SearchResourceListItemVM();
                        // The row gets type CAMERA and keeps the raw resource, which later drives
                        // the icon choice and the click handling.
                        vm.toSearchResourceListItemVM(CameraResourceInfoName, group, SearchResourceType.CAMERA, cameraResourceInfoTmp, searchString, isOffline, statusText);
                        cameraResourceInfoList.add(vm);
                    }
                }
                // Camera rows are added before AI rows, so cameras always come first in the
                // results.
                if (cameraResourceInfoList.size() > 0) {
                    allSearchList.addAll(allSearchList.size(), cameraResourceInfoList);
                }

                // AI 设备
                List<ItemViewType> aResourceInfo = new ArrayList<>();

                AiResourceInfo aResourceInfoTmp;
                for (int i = 0; i < aResourceInfos.size(); i++) {
                    aResourceInfoTmp = aResourceInfos.get(i);
                    if (aResourceInfoTmp.getConceal() == 1) {
                        continue;
                    }
                    String AResourceInfoname = aResourceInfoTmp.getName();
                    String deviceSerial = aResourceInfoTmp.getDeviceSerial();
                    // Uses the same matching, status and group rules as the camera channels above.
                    boolean matchedByPinyin = AResourceInfoname != null && AResourceInfoname.toUpperCase(Locale.CHINESE).contains(searchString.toUpperCase(Locale.CHINESE));
                    if (matchedByPinyin) {

                        DeviceInfo deviceInfo = CameraGroupHelper.INSTANCE.getDeviceInfo(deviceSerial);

                        boolean isOffline = deviceInfo == null || !deviceInfo.isOnline();

                        String statusText = "";
                        if (deviceInfo != null) {
                            if (deviceInfo.isOnline()) {
                                statusText = "";
                            } else if (deviceInfo.getStatus() == 5) {
                                statusText = "\u7535\u6c60\u6a21\u5f0f";
                            } else {
                                statusText = "\u4e0d\u5728\u7ebf";
                            }
                        } else {
                            statusText = "\u4e0d\u5728\u7ebf";
                        }

                        String group = "";
                        if (aResourceInfoTmp.getGroupId() != CameraGroupHelper.DEFAULT_ALL_GROUP_ID) {
                            CameraGroupWrapper cameraGroup = CameraGroupHelper.INSTANCE.getCameraGroupById(aResourceInfoTmp.getGroupId());
                            group = cameraGroup.getName();
                        }
                        SearchResourceListItemVM vm = new SearchResourceListItemVM();
                        // The looked-up device, which may be null, is stored on the resource
                        // before it is wrapped.
                        aResourceInfoTmp.setDevice(deviceInfo);
                        // The row type is MP only when the device is known and isMP() is true;
                        // otherwise it is AI.
                        vm.toSearchResourceListItemVM(AResourceInfoname, group, deviceInfo != null && deviceInfo.isMP() ? SearchResourceType.MP : SearchResourceType.AI, aResourceInfoTmp, searchString, isOffline, statusText);
                        aResourceInfo.add(vm);
                    }
                }
                if (aResourceInfo.size() > 0) {
                    allSearchList.addAll(allSearchList.size(), aResourceInfo);
                }

                // Emits the list once; when nothing matched it is empty, and onNext shows the
                // empty view.
                return Observable.just(allSearchList);
            }
        }), new Observer<List<ItemViewType>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that the next searchResource or resetSearch call can cancel this run.
                searchDisposable = d;
            }

            @Override
            public void onNext(List<ItemViewType> searchResourceListItemVMS) {
                // A non-empty result shows the list with the new items. An empty one switches to
                // the empty view without replacing the stored list.
                if (!CollectionUtil.isEmpty(searchResourceListItemVMS)) {
                    searchResourceVM.setShowEmpty(false);
                    searchResourceVM.setShowList(true);
                    searchResourceVM.setSearchResourceList(searchResourceListItemVMS);
                } else {
                    searchResourceVM.setShowEmpty(true);
                    searchResourceVM.setShowList(false);
                }

                if (!TextUtils.isEmpty(searchString)) {
                    // The query that produced these results is written back as the input content.
                    searchResourceVM.setInputContent(searchString);
                } else {
                    searchResourceVM.setInputContent("");
                }
            }

            // An error shows the empty view instead of the previous results.
            @Override
            public void onError(Throwable e) {
                searchResourceVM.setShowEmpty(true);
                searchResourceVM.setShowList(false);
            }

            @Override
            public void onComplete() {
            }
        }, ThreadManager.getLongPool().getThreadPool());
    }

}
