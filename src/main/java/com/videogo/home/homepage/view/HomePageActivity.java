/*
 * Hosts the home page: a pull-to-refresh wrapper around HomePageCoordinatorLayout, bound to a
 * HomePageVM that HomePageGetGroupListPresenter fills. onCreate binds the view model and
 * presenter, registers with EventBus, sets up pull-to-refresh, loads the family list, attaches
 * property callbacks and listens for connectivity broadcasts; onDestroy undoes each of these. The
 * activity watches currentGroupPos and isCompleteRefresh on the view model to move the coordinator
 * layout and to end the refresh animation. EventBus events about devices, groups and families are
 * sent to the presenter's refresh methods; a family change rebuilds the presenter and reloads
 * after a short delay. Resume, pause and destroy are also passed to the React Native instance
 * manager.
 */
package com.videogo.home.homepage.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;

import com.oblatix.dranevo.db.DbManager;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.eventbus.homepage.CurrentFamilyChangeEvent;
import com.videogo.eventbus.homepage.RefreshAllGroupEvent;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.eventbus.mixedevent.DeviceCloudInfoChangedEvent;
import com.videogo.eventbus.videogoevent.DeviceStatusChangedEvent;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.home.homepage.event.UpDateGroupListEvent;
import com.videogo.home.homepage.presenter.HomePageGetGroupListPresenter;
import com.videogo.home.homepage.presenter.HomePagePresenter;
import com.videogo.home.homepage.vewModel.HomePageVM;
import com.videogo.home.promptarea.family.InitCurrentFamilyEvent;
import com.videogo.home.widget.HomePageCoordinatorLayout;
import com.videogo.home.widget.SecondFloorPullToRefreshHeader;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.ModuleHomePageActivityBinding;
import com.videogo.homepage.event.GroupProtectPagerEvent;
import com.videogo.log.LogInject;
import com.videogo.profiler.PerformanceProfiler;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */

public class HomePageActivity extends BaseActivity
        implements IPullToRefresh.OnRefreshListener<HomePageCoordinatorLayout> {

    public static final String TAG = HomePageActivity.class.getSimpleName();

    public boolean isDarkMode = false;

    /**
     * Created in onCreate before anything else; every other view reference comes from it.
     */
    public ModuleHomePageActivityBinding viewDataBinding;
    /**
     * Obtained through getInstance in bindData and fetched again when the current family changes.
     */
    public HomePageGetGroupListPresenter homePageGetGroupListPresenter;
    public HomePageVM homePageVM;
    public HomePageCoordinatorLayout coordinatorLayout;
    /**
     * Kept so that onDestroy can unregister the same receiver.
     */
    public BroadcastReceiver netChangeReceiver;
    /**
     * Both callbacks are kept so that onDestroy can remove them from the view model's observables.
     */
    public Observable.OnPropertyChangedCallback currentGroupPosChangedCallback;
    public Observable.OnPropertyChangedCallback onRefreshCompleteCallback;

    private void initNetListener() {
        netChangeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // On each connectivity change the presenter refreshes the connection info shown in
                // the coordinator layout.
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    homePageGetGroupListPresenter.refreshConnectionInfo(HomePageActivity.this, coordinatorLayout);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(netChangeReceiver, intentFilter);
    }


    private void initPullToRefreshView() {
        // Must be assigned before loadData attaches callbacks that call methods on
        // coordinatorLayout.
        coordinatorLayout = viewDataBinding.pullToRefreshViewCl.getRefreshableView();
        viewDataBinding.pullToRefreshViewCl.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // The header uses SecondFloorPullToRefreshHeader and the footer a normal
                // PullToRefreshFooter.
                if (headerOrFooter) {
                    return new SecondFloorPullToRefreshHeader(HomePageActivity.this, null);
                } else {
                    return new PullToRefreshFooter(HomePageActivity.this, PullToRefreshFooter.Style.NORMAL);
                }
            }
        });
        // Only a pull from the top starts a refresh, which onRefresh then handles.
        viewDataBinding.pullToRefreshViewCl.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        viewDataBinding.pullToRefreshViewCl.setOnRefreshListener(this);
    }

    private void initView() {
        initPullToRefreshView();
    }

    /**
     * The view model is created first and given both to the binding and to the presenter; the
     * presenter's DB listener registered here is unregistered in onDestroy and when the family
     * changes.
     */
    public void bindData() {
        homePageVM = new HomePageVM();

        viewDataBinding.setHomepageVm(homePageVM);
        viewDataBinding.setPresenter(new HomePagePresenter());

        homePageGetGroupListPresenter = HomePageGetGroupListPresenter.getInstance();
        homePageGetGroupListPresenter.setHomePageVM(homePageVM);
        homePageGetGroupListPresenter.registerDBListener();
    }

    private void loadData() {
        // 初始化家庭列表
        homePageGetGroupListPresenter.initFamilyList(homePageVM);

        // Moves the coordinator layout to whatever group position the view model reports.
        currentGroupPosChangedCallback = new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setCurrentGroupPos(homePageVM.currentGroupPos.get());
            }
        };
        homePageVM.currentGroupPos.addOnPropertyChangedCallback(currentGroupPosChangedCallback);
        // Collapses the refresh header only when isCompleteRefresh turns true; a false value is
        // ignored.
        onRefreshCompleteCallback = new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onRefreshComplete(homePageVM.isCompleteRefresh.get());
            }
        };
        homePageVM.isCompleteRefresh.addOnPropertyChangedCallback(onRefreshCompleteCallback);
        // Retry on the error or empty view reloads all camera groups through the three-argument
        // refreshAllCameraGroup.
        viewDataBinding.errorOrEmptyTryTv.setOnClickListener(new View.OnClickListener() {
            // Each listener instance builds its own join point, which onClick passes to LogInject.
            private final Factory factory = new Factory("SourceFile", getClass());
            private final JoinPoint.StaticPart ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.videogo.home.homepage.view.HomePageActivity$4",
                            "android.view.View", "arg0", "", "void"), 0);

            @Override
            public void onClick(View v) {
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
                LogInject.aspectOf().injectClick(makeJP);
                homePageGetGroupListPresenter.refreshAllCameraGroup(false,homePageVM, true);
            }
        });
    }

    private void onRefreshComplete(boolean result) {
        if (result) {
            viewDataBinding.pullToRefreshViewCl.onRefreshComplete();
        }
    }

    private void setCurrentGroupPos(int currentGroupPos) {
        coordinatorLayout.setCurrentGroupPos(currentGroupPos);
    }

    /**
     * Null check needed because a sticky UpDateGroupListEvent is delivered during EventBus
     * registration in onCreate, before initView has set coordinatorLayout.
     */
    private void updateGroupListView(ObservableArrayList<CameraGroupWrapper> cameraGroupWrapperList) {
        if (coordinatorLayout != null) {
            coordinatorLayout.updateGroupList(cameraGroupWrapperList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before bindData sets its view model and presenter.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.module_home_page_activity);
        bindData();
        ActivityStack.getInstance().addSingleActivity(HomePageActivity.class.getName(), this);
        // Registering before initView means sticky events arrive while coordinatorLayout is still
        // null.
        EventBus.getDefault().register(this);
        initView();
        loadData();
        initNetListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the React instance manager that this host activity is destroyed.
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
        EventBus.getDefault().unregister(this);
        // Pairs with registerReceiver in initNetListener.
        this.unregisterReceiver(netChangeReceiver);
        if (coordinatorLayout != null) {
            coordinatorLayout.onDestroy();
        }
        if (homePageVM != null && currentGroupPosChangedCallback != null) {
            homePageVM.currentGroupPos.removeOnPropertyChangedCallback(currentGroupPosChangedCallback);
        }
        if (homePageVM != null && onRefreshCompleteCallback != null) {
            homePageVM.isCompleteRefresh.removeOnPropertyChangedCallback(onRefreshCompleteCallback);
        }
        // Unregisters the DB listener and releases the presenter.
        if (homePageGetGroupListPresenter != null) {
            homePageGetGroupListPresenter.unRegisterDBListener();
            homePageGetGroupListPresenter.release();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpDateGroupListEvent event) {
        // Builds a new observable list from CameraGroupHelper's groups, replaces
        // homePageVM.groupInfos with it and pushes it to the coordinator layout.
        List<CameraGroupWrapper> groupList = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        ObservableArrayList<CameraGroupWrapper> cameraGroupWrapperArrayList = new ObservableArrayList<>();
        cameraGroupWrapperArrayList.addAll(groupList);
        homePageVM.groupInfos = cameraGroupWrapperArrayList;
        updateGroupListView(homePageVM.groupInfos);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onHostPause");
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
        // Tells CameraGroupHelper the home page is no longer in the foreground; onResume sets it
        // back to true.
        CameraGroupHelper.INSTANCE.setHomePageOnResume(false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<HomePageCoordinatorLayout> refreshView, boolean isPullingStart) {
        // Records a statistics event, looks up the current group by id and asks the presenter to
        // refresh that one group.
        if (isPullingStart) {
            HikStat.onEvent(16245);
            int currentGroupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
            CameraGroupWrapper currentGroup = CameraGroupHelper.INSTANCE.getCameraGroupById(currentGroupId);
            homePageGetGroupListPresenter.onRefresh(currentGroup, homePageVM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HikStat.onEvent(7);
        LogUtil.d(TAG, "onHostResume");
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this, null);
        CameraGroupHelper.INSTANCE.setHomePageOnResume(true);
        homePageGetGroupListPresenter.onResumeRefresh(homePageVM);

        // Moves the pager only when the saved index is inside the adapter's page count. Example:
        // index 2 with 3 pages scrolls smoothly to page 2; index 3 is skipped. setOnTabClick(true)
        // is called on the tab scroll view before the pager moves.
        if (CameraGroupHelper.INSTANCE.getCurrentIndex() < coordinatorLayout.viewPagerAdapter.getCount()) {
            if (coordinatorLayout != null
                    && coordinatorLayout.viewDataBinding != null
                    && coordinatorLayout.viewDataBinding.homePageGroupTabScrollView != null) {
                coordinatorLayout.viewDataBinding.homePageGroupTabScrollView.setOnTabClick(true);
                coordinatorLayout.viewDataBinding.viewPager.setCurrentItem(CameraGroupHelper.INSTANCE.getCurrentIndex(), true);
            }
        }

        if (coordinatorLayout != null
                && coordinatorLayout.viewPagerAdapter != null) {
            // Calls onResume on the current DeviceListFragment only.
            DeviceListFragment deviceListFragment = coordinatorLayout.viewPagerAdapter.getCurrentFragment();
            if (deviceListFragment != null) {
                deviceListFragment.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Profiling starts in onStart and stops in onStop, covering the time the page is visible.
        PerformanceProfiler.INSTANCE.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        PerformanceProfiler.INSTANCE.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceStatusChangedEvent event) {
        // Refreshes from local data only while the main app is running and the presenter exists.
        if (CommonUtils.isMainAppRunning(HomePageActivity.this) && homePageGetGroupListPresenter != null) {
            homePageGetGroupListPresenter.refreshLocalCameraGroup(homePageVM);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceCloudInfoChangedEvent event) {
        // A change to device cloud info reloads all camera groups, passing false as the first
        // argument.
        homePageGetGroupListPresenter.refreshAllCameraGroup(false,homePageVM);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupProtectPagerEvent event) {
        // Refreshes the single group given by event.id; any Throwable is caught and its stack
        // trace printed.
        try {
            List<Integer> groupIds = new ArrayList<>();
            groupIds.add(event.id);
            homePageGetGroupListPresenter.refreshGroupList(false, groupIds);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGroupListEvent event) {
        List<Integer> groups = event.groupList;
        // A null or empty group list falls back to the current group id. The first argument is the
        // inverse of isRemote, so a remote event passes false.
        if (!CollectionUtil.isEmpty(groups)) {
            homePageGetGroupListPresenter.refreshGroupList(!event.isRemote, groups);
        } else {
            List<Integer> groupList = new ArrayList<>();
            groupList.add(CameraGroupHelper.INSTANCE.getCurrentGroupId());
            homePageGetGroupListPresenter.refreshGroupList(!event.isRemote, groupList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllGroupEvent event) {
        // A remote event reloads all groups through the presenter; otherwise the groups are
        // refreshed from local data.
        if (event.isRemote) {
            homePageGetGroupListPresenter.refreshAllCameraGroup(false,homePageVM);
        } else {
            homePageGetGroupListPresenter.refreshLocalCameraGroup(homePageVM);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrentFamilyChangeEvent event) {
        if (homePageGetGroupListPresenter != null) {
            // Unregisters and releases the old presenter, clears the DB cache, then fetches the
            // presenter again, gives it the view model and registers its DB listener.
            homePageGetGroupListPresenter.unRegisterDBListener();
            homePageGetGroupListPresenter.release();
            DbManager.clearCache();
            homePageGetGroupListPresenter = HomePageGetGroupListPresenter.getInstance();
            homePageGetGroupListPresenter.setHomePageVM(homePageVM);
            homePageGetGroupListPresenter.registerDBListener();
            Handler handler = new Handler(getMainLooper());
            // After 50 ms, on the main thread, the coordinator layout is shown the new family and
            // the family list is reloaded through the presenter that is current when the runnable
            // runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    coordinatorLayout.updateCurrentFamily(event.getFamilyVo());
                    homePageGetGroupListPresenter.initFamilyList(homePageVM);
                }
            }, 50);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitCurrentFamilyEvent event) {
        // Only updates the family shown in the coordinator layout; no data is reloaded.
        coordinatorLayout.updateCurrentFamily(event.getFamilyVo());
    }
}
