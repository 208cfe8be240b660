/*
 * Loads what the home page shows: the family list, the camera groups and each group's device list.
 * It reads the local cache first and then the remote repositories, and writes the results into a
 * HomePageVM and into each group's CameraGroupWrapper view state. At startup, initFamilyList
 * chains to initOtherDataAsync, then loadHomePageListByLocal, then refreshAllCameraGroup, which
 * fetches families and groups remotely and then fetches every group's devices through
 * getGroupCameraList. Pull-to-refresh enters through onRefresh and resume through onResumeRefresh;
 * both are throttled by the shared lastRefreshTime and the loading flag in CameraGroupHelper. A
 * GroupResourceListener registered at construction receives paged resource loads and keeps the
 * per-group caches and views in step.
 */
package com.videogo.home.homepage.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.cameralist.DeviceExtraInfoManager;
import com.videogo.cameralist.DeviceSortHelper;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.data.family.FamilyRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.eventbus.HomePageOnRefreshEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.home.cameracard.presenter.HomePageCloudVideoPresenter;
import com.videogo.home.cameralist.GroupCameraListUtil;
import com.videogo.home.homepage.data.HomePageDataUtils;
import com.videogo.home.homepage.event.DeviceListLoadingEvent;
import com.videogo.home.homepage.event.OnDeviceListFragmentRefresh;
import com.videogo.home.homepage.event.UpDateGroupListEvent;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.home.homepage.vewModel.HomePageVM;
import com.videogo.home.promptarea.family.InitCurrentFamilyEvent;
import com.videogo.home.widget.HomePageCoordinatorLayout;
import com.videogo.homepage.cameralist.ViewCachePool;
import com.videogo.http.bean.v3.device.ResourceInfoListResp;
import com.videogo.http.core.adapter.rxjava.RetryWithDelay;
import com.videogo.main.AppManager;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.resources.airesoureces.DeviceListResultWrapper;
import com.videogo.resources.cameraresources.CameraResourceSortHelper;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BasePresenter;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class HomePageGetGroupListPresenter extends BasePresenter {
    public static final String TAG = HomePageGetGroupListPresenter.class.getSimpleName();
    /**
     * Both onRefresh and isRefreshCurrentGroup compare the time since lastRefreshTime against this
     * value in milliseconds.
     */
    public static final int REFRESH_INTERVAL = 300000;// 刷新间隔 5分钟
    /**
     * getInstance creates this lazily and release sets it back to null, so the next getInstance
     * builds a fresh presenter, and that presenter's constructor registers its own listener.
     */
    public static HomePageGetGroupListPresenter homePageGetGroupListPresenter;
    public HomePageVM homePageVM;

    /**
     * Stamped in getGroupCameraList whenever a group other than the current one starts a remote
     * fetch. It starts at 0, so the first comparison against REFRESH_INTERVAL sees a very large
     * gap and never throttles.
     */
    public long lastRefreshTime;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final HomePageDataUtils homePageDataUtils;

    public volatile boolean isOnLoading = false;

    /**
     * Kept because loadHomePageListByLocal subscribes directly rather than through subscribeAsync;
     * release disposes it separately.
     */
    public Disposable loadHomePageListByLocalDisposable;
    /**
     * Non-null exactly while this presenter's listener is registered with DeviceRepository;
     * registerDBListener and unRegisterDBListener keep that pairing.
     */
    public DeviceRemoteDataSource.GroupResourceListener groupResourceListener;

    /**
     * Sort info is prepared before the listener is registered, so resource pages that arrive from
     * the first moment find the sorting data ready.
     */
    public HomePageGetGroupListPresenter(){
        homePageDataUtils = HomePageDataUtils.getInstance();
        homePageDataUtils.initCameraResourceSortInfo();
        registerDBListener();
    }

    /**
     * Fallback for a failed multi-group device fetch, applied to every common group. A wrapper
     * still showing its loading page gets the error view if it has no resources, otherwise its
     * list. A wrapper not on the loading page gets the empty view if it has no resources,
     * otherwise its list. Each group then receives a sticky refresh event so its fragment redraws.
     */
    private void getDeviceListFail(){

        List<CameraGroupWrapper> cameraGroupWrapperList = CameraGroupHelper.INSTANCE.getCommonCameraGroupList();
        Iterator<CameraGroupWrapper> iterator = cameraGroupWrapperList.iterator();
        CameraGroupWrapper cameraGroupWrapper;
        while (iterator.hasNext()) {
            cameraGroupWrapper = iterator.next();
            if (cameraGroupWrapper.isShowLoadingPage()) {
                if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)) {
                    cameraGroupWrapper.showErrorView();
                } else {
                    cameraGroupWrapper.showListView();
                }
            } else {
                if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)){
                    cameraGroupWrapper.showEmptyView();
                }else{
                    cameraGroupWrapper.showListView();
                }
            }
            postOnDeviceListFragmentRefresh(cameraGroupWrapper.getId());
        }
    }

    /**
     * Runs when the remote family or group fetch fails. The page stays usable only if both groups
     * and families are cached locally; if either list is empty, the whole page shows the error
     * view.
     */
    private void getFamilyOrGroupListFail(HomePageVM homePageVM){
        // Completes the pull-to-refresh indicator first, whichever branch follows.
        homePageVM.isCompleteRefresh.set(true);
        List<CameraGroupWrapper> cameraGroupWrapperList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        List<FamilyVo> familyVoList = FamilyRepository.getFamilyList().local();
        if (!CollectionUtil.isEmpty(cameraGroupWrapperList)
                && !CollectionUtil.isEmpty(familyVoList)) {
            homePageVM.showSuccessView();
            updateGroupListByLocal(homePageVM, cameraGroupWrapperList);
        } else {
            homePageVM.showErrorView();
        }
    }

    /**
     * Rebuilds the tab list from memory, then gives each group its list view or, if it has no
     * resources, its error view. It also logs the elapsed milliseconds.
     */
    private void updateGroupListByLocal(HomePageVM homePageVM, List<CameraGroupWrapper> cameraGroupWrapperList) {
        long st = System.currentTimeMillis();

        updateGroupList(homePageVM);
        for (CameraGroupWrapper cameraGroupWrapper : cameraGroupWrapperList) {
            if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)) {
                cameraGroupWrapper.showErrorView();
            } else {
                cameraGroupWrapper.showListView();
            }
            postOnDeviceListFragmentRefresh(cameraGroupWrapper.getId());
        }

        long et = System.currentTimeMillis();

        LogUtil.e(TAG,"updateGroupListByLocal : " + (et - st));
    }

    /**
     * Swaps in a new ObservableArrayList instead of mutating the old one, so bindings see a new
     * groupInfos. The event is posted sticky, so subscribers that register later still get it. If
     * there are no groups, nothing changes and the loading indicator stays as it is.
     */
    private void updateGroupList(HomePageVM homePageVM) {
        List<CameraGroupWrapper> cameraGroupWrapperList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        if (!CollectionUtil.isEmpty(cameraGroupWrapperList)) {
            homePageVM.isShowLoading.set(false);
            ObservableArrayList<CameraGroupWrapper> observableArrayList = new ObservableArrayList<>();
            observableArrayList.addAll(cameraGroupWrapperList);
            homePageVM.groupInfos = observableArrayList;
            EventBus.getDefault().postSticky(new UpDateGroupListEvent());
        }
    }

    /**
     * Starts one remote device fetch per group and merges them. Each success clears that group's
     * loading mark. Defer makes the loop and its side effects (loading marks, lastRefreshTime) run
     * at subscription time, not when this method is called.
     */
    private void getGroupCameraList(final List<CameraGroup> cameraGroupList, boolean isRefresh, final HomePageVM homePageVM, final int currentGroupId) {
        subscribeAsync(Observable.defer(new Callable<Observable<DeviceListResultWrapper>>() {
            @Override
            public Observable<DeviceListResultWrapper> call() {
                List<Observable<DeviceListResultWrapper>> observableList = new ArrayList<>();
                for (final CameraGroup cameraGroup : cameraGroupList) {
                    // On a user refresh made inside the throttle window, other groups are skipped
                    // and only the current one is fetched again; see isRefreshCurrentGroup.
                    if (isRefreshCurrentGroup(cameraGroup.getId(), isRefresh, currentGroupId)) {
                        continue;
                    }
                    // Only fetches of non-current groups move lastRefreshTime. Re-fetching just
                    // the current group leaves the throttle window where it was.
                    if (cameraGroup.getId() != currentGroupId) {
                        lastRefreshTime = System.currentTimeMillis();
                    }
                    // RetryWithDelay resubscribes the failed request before the error reaches the
                    // merge.
                    Observable<List<DeviceInfo>> groupCameraListObservable = DeviceRepository.getDevice(cameraGroup.getId(), 0, DeviceDataSource.ALL_FILTER).rxRemote()
                            .retryWhen(new RetryWithDelay(1, 3));
                    // The group is marked as loading resource info before the request. onNext
                    // below clears the mark, and so does the listener in getGroupResourceListener
                    // once the last page arrives.
                    updateResourceInfoListLoadStatus(cameraGroup.getId(), true);

                    // Only groups with no cached resources switch to the loading view, so a group
                    // that already has data keeps its list on screen during the fetch.
                    resetResourceListLoadingView(cameraGroup);

                    Observable<DeviceListResultWrapper> resultWrapperObservable = groupCameraListObservable.flatMap(new Function<List<DeviceInfo>, Observable<DeviceListResultWrapper>>() {
                        @Override
                        public Observable<DeviceListResultWrapper> apply(List<DeviceInfo> deviceInfoList) {
                            DeviceListResultWrapper deviceListResultWrapper = new DeviceListResultWrapper();
                            deviceListResultWrapper.groupId = cameraGroup.getId();
                            deviceListResultWrapper.result = deviceInfoList;
                            return Observable.just(deviceListResultWrapper);
                        }
                    });
                    observableList.add(resultWrapperObservable);
                }

                // mergeDelayError lets each group's fetch finish even if another fails. The first
                // error is delivered to onError only after all sources end, so one failing group
                // does not cancel the rest.
                return Observable.mergeDelayError(observableList);
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() {
                DeviceRepository.clearDirtyDevice().local();
            }
        }), new Observer<DeviceListResultWrapper>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(DeviceListResultWrapper deviceListResultWrapper) {
                // Set on the first group's result, so the refresh indicator stops as soon as any
                // group answers.
                homePageVM.isCompleteRefresh.set(true);
                if (deviceListResultWrapper == null) {
                    return;
                }

                updateResourceInfoListLoadStatus(deviceListResultWrapper.groupId, false);
            }

            // A failure in any single group applies the fallback views to every common group and
            // clears the loading flag set in refreshAllCameraGroup.
            @Override
            public void onError(Throwable e) {
                LogUtil.debugLog(TAG, "getDeviceListError");
                e.printStackTrace();
                CameraGroupHelper.INSTANCE.setLoadingDevice(false);
                homePageVM.isCompleteRefresh.set(true);
                getDeviceListFail();
            }

            @Override
            public void onComplete() {
                // Clears the loading flag set in refreshAllCameraGroup. onRefresh and
                // isRefreshCurrentGroup read this flag to throttle.
                CameraGroupHelper.INSTANCE.setLoadingDevice(false);
            }
        });
    }

    /**
     * Cold-start path after families are known. On the long pool it derives userTag, prepares the
     * sort helpers and view cache, and reads the cached groups into memory. On the result it shows
     * the first group, then loads the rest through loadHomePageListByLocal.
     */
    public void initOtherDataAsync(final HomePageVM homePageVM) {
        showHomePageLoading(homePageVM);
        //初始化设备列表相关数据接口
        Observable<List<CameraGroup>> observable = Observable.defer(new Callable<ObservableSource<? extends List<CameraGroup>>>() {
            @Override
            public ObservableSource<? extends List<CameraGroup>> call() throws Exception {
                UserInfo userInfo = UserRepository.getUserInfo().local();
                // userTag keys the two sort helpers below. It is the phone when one is set, the
                // user id when the user has no phone, and the global user id when no user is cached.
                String userTag = "";
                if (userInfo != null) {
                    if(!TextUtils.isEmpty(userInfo.getPhone())){
                        userTag = userInfo.getPhone();
                    }else{
                        userTag = String.valueOf(userInfo.getUserId());
                    }
                }else{
                    userTag = GlobalVariable.USER_ID.get();
                }

                // Both sort helpers are initialized before any group list is built, because the
                // group data cached below is sorted through them.
                DeviceSortHelper.getInstance().initDeviceInfoList(LocalInfo.getInstance().getApplication(),userTag);
                CameraResourceSortHelper.getInstance().initCameraResourceList(LocalInfo.getInstance().getApplication(),userTag);
                CaptureManagerV3.getInstance();
                ViewCachePool.INSTANCE.preInflateViews();

                List<CameraGroup> resultList = CameraGroupRepository.getCameraGroup().local();
                // A null cache read becomes an error, which falls through to a remote refresh. An
                // empty list is passed on: onNext skips the first-group step, and
                // loadHomePageListByLocal merges zero sources, which completes at once and also
                // triggers refreshAllCameraGroup.
                if (resultList == null) {
                    return Observable.error(new VideoGoNetSDKException());
                }


                HomePageDataUtils.getInstance().setCameraGroupToMemoryCache(resultList);

                if (!CollectionUtil.isEmpty(resultList)) {
                    // Only the first group's data is cached here, on the worker thread. The
                    // remaining groups are cached one by one in loadHomePageListByLocal.
                    if (resultList.get(0) != null) {
                        homePageDataUtils.setHomePageDataToMemoryCache(resultList.get(0).getId(), true, false);
                    }
                }

                return Observable.just(resultList);
            }
        });

        subscribeAsync(observable, new Observer<List<CameraGroup>>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(List<CameraGroup> cameraGroupList) {
                if (!CollectionUtil.isEmpty(cameraGroupList)) {
                    if (cameraGroupList.get(0) != null) {
                        CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(cameraGroupList.get(0).getId());
                        if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)) {
                            cameraGroupWrapper.showErrorView();
                        } else {
                            cameraGroupWrapper.showListView();
                        }
                        postOnDeviceListFragmentRefresh(cameraGroupWrapper.getId());
                    }
                }
                // Whatever the first group showed, the chain goes on to load every group, the
                // first one included, from local data.
                loadHomePageListByLocal(cameraGroupList,homePageVM);
            }

            @Override
            public void onError(Throwable e) {
                // With no usable cache, the page goes straight to a remote load, families first.
                refreshAllCameraGroup(false, homePageVM, true);
            }

            @Override
            public void onComplete() {
            }
        },ThreadManager.getLongPool().getThreadPool());
    }

    /**
     * 获取家庭数据
     */
    public void initFamilyList(final HomePageVM homePageVM) {
        // The loading view appears only when families or groups are missing from cache; otherwise
        // the cached page stays visible during loading.
        showHomePageLoading(homePageVM);
        Observable<List<FamilyVo>> observable = Observable
                .defer(new Callable<ObservableSource<? extends List<FamilyVo>>>() {
                    @Override
                    public ObservableSource<? extends List<FamilyVo>> call() throws Exception {
                        // 直接显示缓存数据, 再请求网络数据
                        List<FamilyVo> familyVoList = FamilyRepository.getFamilyList().local();
                        // An empty family cache skips local initialization entirely. onError then
                        // starts the remote family-then-group load.
                        if (CollectionUtil.isEmpty(familyVoList)) {
                            return Observable.error(new VideoGoNetSDKException());
                        } else {
                            // Subscribers hear about the current family before the group data is
                            // loaded.
                            HermesEventBus.getDefault().post(new InitCurrentFamilyEvent(FamilyRepository.getCurrentFamilyVo().local()));
                            return Observable.just(familyVoList);
                        }
                    }
                });
        subscribeAsync(observable, new Observer<List<FamilyVo>>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(List<FamilyVo> familyVoList) {
                // Group and device initialization happens only after cached families exist, which
                // gives the fixed order family, then groups, then devices.
                initOtherDataAsync(homePageVM);
            }

            @Override
            public void onError(Throwable e) {
                refreshAllCameraGroup(false, homePageVM, true);
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "从缓存初始化家庭数据结束");
            }
        });
    }

    /**
     * Pull-to-refresh entry. For example, with lastRefreshTime 1,000,000 and now 1,200,000, the
     * gap of 200,000 is under 300,000. If the current group is also still loading resource info
     * and is not the all-devices group, the refresh just completes. Otherwise the group's extra
     * info is dropped, the cloud video presenter is released, and a full refresh runs with
     * isRefresh true.
     */
    public void onRefresh(CameraGroupWrapper currentCameraGroupWrapper, final HomePageVM homePageVM) {
        homePageVM.isCompleteRefresh.set(false);
        // Without a current group there is nothing to refresh, so the indicator is completed and
        // the method returns.
        if (currentCameraGroupWrapper == null) {
            homePageVM.isCompleteRefresh.set(true);
            return;
        }

        // The refresh event is posted even when the throttle below then cancels the reload.
        EventBus.getDefault().post(new HomePageOnRefreshEvent(currentCameraGroupWrapper.getId()));

        if ((CameraGroupHelper.INSTANCE.isLoadingDevice()
                || System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL)
                && currentCameraGroupWrapper.isLoadResourceInfoList()
                && currentCameraGroupWrapper.getId() != CameraGroupHelper.DEFAULT_ALL_GROUP_ID){
            homePageVM.isCompleteRefresh.set(true);
            return;
        }

        HikStat.onEvent(LocalInfo.getInstance().getContext(), HikAction.CL_refresh);
        DeviceExtraInfoManager.INSTANCE.removeGroup(currentCameraGroupWrapper.getId());
        HomePageCloudVideoPresenter.getInstance().release();

        CameraGroupHelper.INSTANCE.initLoadingState(currentCameraGroupWrapper.getId());
        refreshAllCameraGroup(true, homePageVM);
    }

    /**
     * If CameraGroupHelper flagged a need for remote data, a full remote reload runs; otherwise
     * groups are rebuilt from the local store. The flag is reset on both paths, so the next resume
     * is local unless something sets it again.
     */
    public void onResumeRefresh(final HomePageVM homePageVM) {
        if (CameraGroupHelper.INSTANCE.isNeedToRefreshByRemote()) {
            LogUtil.debugLog(TAG, "all resume");
            // 全量刷新
            this.refreshAllCameraGroup(false, homePageVM);
            CameraGroupHelper.INSTANCE.resetRefreshFlag();
        } else {
            // 直接本地刷新
            LogUtil.debugLog(TAG, "local resume");
            refreshLocalCameraGroup(homePageVM);

            CameraGroupHelper.INSTANCE.resetRefreshFlag();
        }

    }

    /**
     * 重新加载相机分组数据
     * 优先展示网络请求结果
     */
    public void refreshAllCameraGroup(boolean isRefresh, final HomePageVM homePageVM) {
        refreshAllCameraGroup(isRefresh, homePageVM, false);
    }

    /**
     * Fetches groups remotely, and first families too when isLocalFirst is true, then fetches
     * every group's devices. A null homePageVM is allowed for the UI steps before the request and
     * in onNext and onComplete, so the method can be used to refresh caches only.
     */
    public void refreshAllCameraGroup(boolean isRefresh, final HomePageVM homePageVM, boolean isLocalFirst) {
        LogUtil.debugLog("TimeTest", "Init Remote");
        CameraGroupHelper.INSTANCE.getCommonCameraGroupList();
        // Set before any request. getGroupCameraList clears it in onComplete and onError, and
        // onRefresh reads it while it is set.
        CameraGroupHelper.INSTANCE.setLoadingDevice(true);

        boolean hasCache = true;

        // 没有分组或家庭缓存数据
        if (CameraGroupHelper.INSTANCE.getCommonCameraGroupList().size() == 0
                || CollectionUtil.isEmpty(FamilyRepository.getFamilyList().local())) {
            hasCache = false;
        }

        // VM 为空时不操作界面，只更新数据缓存
        if (homePageVM != null) {
            if (!hasCache) {
                homePageVM.showLoadinView();
            } else {
                homePageVM.showSuccessView();
            }
        }

        Observable<List<FamilyVo>> familyObservable = FamilyRepository.getFamilyList()
                .rxRemote()
                .doOnNext(new Consumer<List<FamilyVo>>() {
                    @Override
                    public void accept(List<FamilyVo> familyVoList) throws Exception {
                        LogUtil.d(TAG, "从网路获取家庭列表成功" + JsonUtils.toJson(familyVoList));

                        // The current family is read back from the local store after the remote
                        // fetch, so listeners get the stored value.
                        HermesEventBus.getDefault().post(new InitCurrentFamilyEvent(FamilyRepository.getCurrentFamilyVo().local()));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        // An effectively final copy of hasCache is needed because the anonymous Consumer below
        // reads it.
        boolean finalHasCache = hasCache;
        Observable<List<CameraGroup>> groupObservable = CameraGroupRepository.getCameraGroup()
                .rxRemote()
                .doOnNext(new Consumer<List<CameraGroup>>() {
                    @Override
                    public void accept(List<CameraGroup> list) {
                        //网络请求到分组后，初始化分组数据
                        HomePageDataUtils.getInstance().setCameraGroupToMemoryCache(list);
                        if (homePageVM != null) {
                            homePageVM.showSuccessView();
                        }
                        // Loading states for all groups are initialized only when nothing was
                        // cached; cached groups keep their current views.
                        if (!finalHasCache) {
                            //初始化分组加载状态
                            CameraGroupHelper.INSTANCE.initLoadingState();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        Observable<List<CameraGroup>> observable;
        // When isLocalFirst is false, only groups are fetched. When it is true, groups are fetched
        // only after families succeed, and a family failure goes straight to onError without any
        // group request.
        if (!isLocalFirst){
            observable = groupObservable;
        }else{
            observable = familyObservable.flatMap(new Function<List<FamilyVo>, ObservableSource<List<CameraGroup>>>() {
                @Override
                public ObservableSource<List<CameraGroup>> apply(List<FamilyVo> familyVoList) throws Exception {
                    return groupObservable;
                }
            });
        }

        subscribeAsync(observable, new Observer<List<CameraGroup>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<CameraGroup> groupList) {
                if (homePageVM != null) {
                    homePageVM.isCompleteRefresh.set(true);
                }
                if (groupList == null) {
                    return;
                }

                // The current group id is captured before the tab list is rebuilt and passed on,
                // so the skip rule in getGroupCameraList compares against the group selected at
                // this point.
                int currentGroupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
                updateGroupList(homePageVM);
                //遍历所有分组的item的设备列表数据
                getGroupCameraList(groupList, isRefresh, homePageVM, currentGroupId);
            }

            @Override
            public void onError(Throwable e) {
                if (homePageVM != null) {
                    homePageVM.isCompleteRefresh.set(true);
                }

                LogUtil.debugLog(TAG, "refreshAllCameraGroupError");
                e.printStackTrace();
                getFamilyOrGroupListFail(homePageVM);
            }

            @Override
            public void onComplete() {
                if (homePageVM != null) {
                    homePageVM.isCompleteRefresh.set(true);
                }
            }
        });
    }

    /**
     * 刷新本地分组数据
     */
    public void refreshLocalCameraGroup(final HomePageVM homePageVM) {
        // The reload runs on the long pool.
        Observable observable = Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                GroupCameraListUtil.reloadCameraGroup();
                return null;
            }
        });
        // Both onError and onComplete call updateTopMenuAndViewPager, so tabs and pages are
        // redrawn whether or not the reload throws.
        subscribeAsync(observable, new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.debugLog(TAG, "refreshLocalCameraGroupError");
                updateTopMenuAndViewPager(homePageVM);
            }

            @Override
            public void onComplete() {
                updateTopMenuAndViewPager(homePageVM);
            }
        },ThreadManager.getLongPool().getThreadPool());
    }

    /**
     * Redraws tabs and pages from memory after a local reload. Unlike getDeviceListFail, it does
     * not check for a loading page: a group without resources always gets the empty view. The
     * selected tab is then set back to CameraGroupHelper's current index.
     */
    private void updateTopMenuAndViewPager(final HomePageVM homePageVM) {
        List<CameraGroupWrapper> cameraGroupWrapperList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();

        //更新顶部TabLayout
        updateGroupList(homePageVM);

        //更新viewpager的数据显示
        int currentIndex = CameraGroupHelper.INSTANCE.getCurrentIndex();
        for (CameraGroupWrapper cameraGroupWrapper : cameraGroupWrapperList) {
            if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)) {
                cameraGroupWrapper.showEmptyView();
            } else {
                cameraGroupWrapper.showListView();
            }
            postOnDeviceListFragmentRefresh(cameraGroupWrapper.getId());
        }

        homePageVM.currentGroupPos.set(currentIndex);
    }

    /**
     * Returns true when a group's fetch should be skipped. This happens only for a user refresh
     * inside the throttle window (loading flag set or under REFRESH_INTERVAL since
     * lastRefreshTime), for a group other than the current one, and when the current group is not
     * the all-devices group. For example, with isRefresh true, current group 3 and group 7 checked
     * 60,000 ms after the last refresh, the result is true, so group 7 is skipped.
     */
    private boolean isRefreshCurrentGroup(int groupId, boolean isRefresh, int currentGroupId) {
        return isRefresh
                && (CameraGroupHelper.INSTANCE.isLoadingDevice() || System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL )
                && groupId != currentGroupId
                && currentGroupId != CameraGroupHelper.DEFAULT_ALL_GROUP_ID;
    }

    /**
     * The static instance is checked again inside the class lock, so two threads that both see
     * null create it only once.
     */
    public static HomePageGetGroupListPresenter getInstance() {
        if (homePageGetGroupListPresenter == null) {
            synchronized (HomePageGetGroupListPresenter.class) {
                if (homePageGetGroupListPresenter == null) {
                    homePageGetGroupListPresenter = new HomePageGetGroupListPresenter();
                }
            }
        }

        return homePageGetGroupListPresenter;
    }

    public void setHomePageVM(HomePageVM homePageVM) {
        this.homePageVM = homePageVM;
    }

    /**
     * Sets the header's network-error flag from current connectivity, then records the Wi-Fi SSID
     * in AppManager. An active non-Wi-Fi network stores null; a Wi-Fi network, or no active
     * network at all, stores whatever BaseUtil reads. Any exception while reading the SSID is
     * printed and ignored.
     */
    public void refreshConnectionInfo(Activity context, HomePageCoordinatorLayout homePageCoordinatorLayout) {
        // 判断是否有网
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        if (!isNetworkAvailable) {
            homePageCoordinatorLayout.viewDataBinding.getHomePageHeaderVm().setShowNetError(true);
        } else {
            homePageCoordinatorLayout.viewDataBinding.getHomePageHeaderVm().setShowNetError(false);
        }

        // 记录当前 ssid
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
            if (connectivityManager != null) {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            }
            if (activeNetwork != null && activeNetwork.getType() != ConnectivityManager.TYPE_WIFI) {
                AppManager.getInstance().setWifiSsid(null);
            } else {
                String wifiSSID = BaseUtil.getWifiSSID(context);
                AppManager.getInstance().setWifiSsid(wifiSSID);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 刷新单个设备列表
     */
    public void refreshCameraGroup(boolean isLocalFirst, int groupId) {
       refreshCameraGroup(isLocalFirst, groupId, null, null);
    }
    public void refreshCameraGroup(boolean isLocalFirst, int groupId, HomePageDevieListStatusVM homePageDevieListStatusVM) {
        refreshCameraGroup(isLocalFirst, groupId, null, homePageDevieListStatusVM);
    }
    /**
     * Reloads a single group's devices, from local storage when isLocalFirst is true, otherwise
     * from remote. Only the local path writes the group's home data into memory and updates its
     * camera list. Both view models may be null; each UI step checks its own.
     */
    public void refreshCameraGroup(final boolean isLocalFirst, final int groupId, final HomePageVM homePageVM, final HomePageDevieListStatusVM homePageDevieListStatusVM) {
        CameraGroupHelper.INSTANCE.initLoadingState(groupId);

        if (homePageDevieListStatusVM != null){
            homePageDevieListStatusVM.showLoadingView();
            // DeviceListLoadingEvent is posted only together with a status view model, so callers
            // using the two-argument form announce nothing.
            EventBus.getDefault().post(new DeviceListLoadingEvent(groupId));
        }

        // Because of operator precedence, retryWhen is attached only to the remote branch of the
        // conditional; local reads are not retried.
        Observable<List<DeviceInfo>> groupCameraListObservable = isLocalFirst? DeviceRepository.getDevice(groupId, DeviceDataSource.ALL_FILTER).rxLocal(): DeviceRepository.getDevice(groupId, DeviceDataSource.ALL_FILTER).rxRemote()
                .retryWhen(new RetryWithDelay(1, 3));
        subscribeAsync(groupCameraListObservable.doOnNext(new Consumer<List<DeviceInfo>>() {
            @Override
            public void accept(List<DeviceInfo> deviceInfoList) {
                if (isLocalFirst){
                    homePageDataUtils.setHomePageDataToMemoryCache(groupId, true, false);
                }
            }
        })
                , new Observer<List<DeviceInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<DeviceInfo> deviceInfoList) {
                if (homePageVM != null) {
                    homePageVM.isCompleteRefresh.set(true);
                }
                if (homePageDevieListStatusVM != null){
                    homePageDevieListStatusVM.setShowLoading(false);
                }
                if (isLocalFirst){
                    homePageDataUtils.updateGroupCameraList(groupId);
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.debugLog(TAG, "refreshCameraGroupError");
                e.printStackTrace();
                if (null != homePageVM) {
                    homePageVM.isCompleteRefresh.set(true);
                }
                if (homePageDevieListStatusVM != null){
                    homePageDevieListStatusVM.setShowLoading(false);
                }
                // Only this group falls back to its error, empty or list view; other groups are
                // not touched.
                getDeviceListFail(groupId);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Single-group form of getDeviceListFail with the same view rules. It does nothing for an id
     * that CameraGroupHelper does not know.
     */
    private void getDeviceListFail(int groupId) {
        CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
        if (cameraGroupWrapper != null) {
            if (cameraGroupWrapper.isShowLoadingPage()) {
                if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)) {
                    cameraGroupWrapper.showErrorView();
                } else {
                    cameraGroupWrapper.showListView();
                }
            } else {
                if (homePageDataUtils.isEmptyResources(cameraGroupWrapper)){
                    cameraGroupWrapper.showEmptyView();
                }else{
                    cameraGroupWrapper.showListView();
                }
            }
            postOnDeviceListFragmentRefresh(cameraGroupWrapper.getId());
        }
    }

    /**
     * Each id starts its own independent refreshCameraGroup call. A repeated id is fetched twice,
     * and an empty list does nothing.
     */
    public void refreshGroupList(boolean isLocalFirst, List<Integer> groupIdList){
        Iterator<Integer> iterator = groupIdList.iterator();
        while (iterator.hasNext()){
            Integer groupId = iterator.next();
            refreshCameraGroup(isLocalFirst, groupId);
        }
    }

    /**
     * Unknown group ids are ignored, so late results for a removed group change nothing.
     */
    private void updateResourceInfoListLoadStatus(int groupId, boolean isLoading) {
        CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
        if (cameraGroupWrapper != null) {
            cameraGroupWrapper.setLoadResourceInfoList(isLoading);
        }
    }

    /**
     * Sticky, so a group's fragment created after the event still receives its latest refresh.
     */
    private void postOnDeviceListFragmentRefresh(int groupId) {
        EventBus.getDefault().postSticky(new OnDeviceListFragmentRefresh(groupId));
    }

    /**
     * Only groups with no resources switch to the loading view; groups that already show data keep
     * their list during the fetch.
     */
    private void resetResourceListLoadingView(final CameraGroup cameraGroup) {
        CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(cameraGroup.getId());
        if (cameraGroupWrapper != null && HomePageDataUtils.getInstance().isEmptyResources(cameraGroupWrapper)) {
            cameraGroupWrapper.showLoadingView();
        }
    }

    public void registerDBListener(){
        // A listener already made is registered already, so a repeated call neither makes nor
        // registers a second one.
        if(groupResourceListener == null) {
            groupResourceListener = getGroupResourceListener();
            DeviceRepository.registerListener(DeviceRemoteDataSource.GroupResourceListener.class, groupResourceListener);
        }
    }

    @NotNull
    private DeviceRemoteDataSource.GroupResourceListener getGroupResourceListener() {
        return new DeviceRemoteDataSource.GroupResourceListener() {
            @Override
            public void onLoad(final int groupId, final ResourceInfoListResp resourceInfoListResp, final boolean hasNext, boolean isFirstPage) {
                Observable observable = Observable.defer(new Callable<ObservableSource<? extends ResourceLoadInfo>>() {
                    @Override
                    public ObservableSource<? extends ResourceLoadInfo> call() {
                        //数据存在数据库，才进行缓存操作
                        if (!RealmManager.isExistGroup(groupId)) {
                            return null;
                        }

                        ResourceLoadInfo resourceLoadInfo = new ResourceLoadInfo();
                        // A null response emits nothing and completes, so neither the loading mark
                        // nor any list changes for that call.
                        if (resourceInfoListResp != null) {
                            homePageDataUtils.setHomePageDataToMemoryCache(groupId, resourceInfoListResp, hasNext);
                            resourceLoadInfo.hasNext = hasNext;
                            resourceLoadInfo.isFirstPage = isFirstPage;
                            return Observable.just(resourceLoadInfo);
                        } else {
                            return Observable.empty();
                        }
                    }
                });
                subscribeAsync(observable, new Observer<ResourceLoadInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResourceLoadInfo resourceLoadInfo) {
                        // hasNext false means the last page arrived, so the group's loading mark
                        // set in getGroupCameraList is cleared.
                        if (!resourceLoadInfo.hasNext) {
                            //表示本分组数据全部加载完毕，状态重置
                            updateResourceInfoListLoadStatus(groupId, false);
                        }
                        // For example, a group loaded in three pages posts an all-devices refresh
                        // on page one (first page) and on page three (no next page), but not on
                        // page two. For the all-devices group itself, only its first page posts.
                        if (resourceLoadInfo.isFirstPage || (!resourceLoadInfo.hasNext && groupId != CameraGroupHelper.DEFAULT_ALL_GROUP_ID)) {
                            //刷新所有设备分组数据
                            postOnDeviceListFragmentRefresh(CameraGroupHelper.DEFAULT_ALL_GROUP_ID);
                        }
                        // This uses the homePageVM field set through setHomePageVM, not a
                        // parameter, so it stays null until a view model has been set.
                        if(null != homePageVM) {
                            homePageVM.isCompleteRefresh.set(true);
                        }
                        homePageDataUtils.updateGroupCameraList(groupId, hasNext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //出错，状态重置
                        updateResourceInfoListLoadStatus(groupId, false);
                        // On error, the all-devices page is redrawn for any other group so it does
                        // not keep stale entries; the all-devices group itself does not post to
                        // itself.
                        if (groupId != CameraGroupHelper.DEFAULT_ALL_GROUP_ID){
                            //刷新所有设备分组数据
                            postOnDeviceListFragmentRefresh(CameraGroupHelper.DEFAULT_ALL_GROUP_ID);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                },ThreadManager.getLongPool().getThreadPool());
            }
        };
    }

    /**
     * Clearing the field lets a later registerDBListener create and register a new listener.
     */
    public void unRegisterDBListener() {
        DeviceRepository.unregisterListener(DeviceRemoteDataSource.GroupResourceListener.class, groupResourceListener);
        groupResourceListener = null;
    }
    /**
     * Carries a page's two flags from the worker that cached the page to the observer that updates
     * views.
     */
    public class ResourceLoadInfo {
        public boolean hasNext;
        public boolean isFirstPage;
    }

    private void showHomePageLoading(HomePageVM homePageVM) {
        List<FamilyVo> familyVoList = FamilyRepository.getFamilyList().local();
        List<CameraGroupWrapper> cameraGroupWrapperList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        // Loading is shown when either cache is empty; showing the page needs both families and
        // groups.
        boolean isEmpty = (CollectionUtil.isEmpty(familyVoList) || CollectionUtil.isEmpty(cameraGroupWrapperList));
        if (isEmpty && null != homePageVM) {
            homePageVM.showLoadinView();
        }
    }

    /**
     * Caches each group's local data in its own deferred source on the long pool and delivers its
     * id on the main thread, where the group gets its list view or, if still empty, its loading
     * view. Completion and error both lead to refreshAllCameraGroup with families first, so local
     * display is always followed by a remote refresh.
     */
    private void loadHomePageListByLocal(final List<CameraGroup> cameraGroups,final HomePageVM homePageVM) {
        Observable<Integer> observable = Observable.defer(new Callable<ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> call() throws Exception {
                List<Observable<Integer>> observableList = new ArrayList<>();
                for (final CameraGroup cameraGroup : cameraGroups) {
                    Observable<Integer> observable = Observable.defer(new Callable<ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> call() throws Exception {
                            // The try/catch keeps one group's failure (for example an unknown id)
                            // from erroring the merge. The group's id is still emitted, and the
                            // observer redraws it.
                            try {
                                CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(cameraGroup.getId());
                                cameraGroupWrapper.showLoadingView();
                                HomePageDataUtils.getInstance().setHomePageDataToMemoryCache(cameraGroup.getId(), true, false);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                            return Observable.just(cameraGroup.getId());
                        }
                    })
                            .subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                            .observeOn(AndroidSchedulers.mainThread());
                    // Adding at index size() appends, which keeps the sources in group order.
                    observableList.add(observableList.size(), observable);
                }

                // Sources are subscribed together, so groups can finish in any order.
                // mergeDelayError holds back any error until all groups are done.
                return Observable.mergeDelayError(observableList);
            }
        });

        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Saved so release can stop this chain.
                loadHomePageListByLocalDisposable = d;
            }

            @Override
            public void onNext(Integer groupId) {
                if (groupId != null) {
                    CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
                    if (HomePageDataUtils.getInstance().isEmptyResources(cameraGroupWrapper)) {
                        cameraGroupWrapper.showLoadingView();
                    } else {
                        cameraGroupWrapper.showListView();
                    }
                    postOnDeviceListFragmentRefresh(cameraGroupWrapper.getId());
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshAllCameraGroup(false,homePageVM, true);
            }

            @Override
            public void onComplete() {
                refreshAllCameraGroup(false,homePageVM, true);
            }
        };
        // The outer defer that builds the list also runs on the long pool; each inner source
        // chooses its own threads.
        observable.subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void release() {
        super.release();
        compositeDisposable.clear();
        if (loadHomePageListByLocalDisposable != null && !loadHomePageListByLocalDisposable.isDisposed()) {
            loadHomePageListByLocalDisposable.dispose();
        }
        homePageGetGroupListPresenter = null;
    }
}
