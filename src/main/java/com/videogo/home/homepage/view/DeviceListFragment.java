/*
 * Shows one group's devices on the home page as a six-span grid of camera, small camera and smart
 * cards, with a second list for loading, error or empty states. HomePagePresenter fills
 * HomePageDeviceListVM and HomePageDevieListStatusVM for the current groupId and calls back
 * getDeviceListByGroupSuccess, which refreshes both lists. Drag gestures go through
 * HomePageDeviceSortHelper and an ItemTouchHelper into onMoved, onSort, onGether and
 * onSelectedChanged; the isDragIng and isGatherIng flags hold back full refreshes meanwhile.
 * EventBus events, each filtered by groupId or by device serial, trigger reloads or single-card
 * updates. groupId is kept in the arguments and in saved state so a recreated fragment reloads the
 * same group.
 */
package com.videogo.home.homepage.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.homepage.RefreshAllGroupEvent;
import com.videogo.eventbus.videogoevent.DeviceDeleteEvent;
import com.videogo.eventbus.videogoevent.DeviceInfoChangeEvent;
import com.videogo.eventbus.videogoevent.FeatureInfoChangeEvent;
import com.videogo.home.aicard.vh.DeviceListSmartDeviceCardVH;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.listener.OnChangeCameraListSchemaListener;
import com.videogo.home.cameracard.vh.DeviceListCameraCardVH;
import com.videogo.home.cameracard.vh.DeviceListSmallCameraCardVH;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.deviceListError.DeviceListErrorOrEmptyItemFactoryImpl;
import com.videogo.home.homepage.event.CameraListSchemaEvent;
import com.videogo.home.homepage.event.ClickViewMoreVMEvent;
import com.videogo.home.homepage.event.DeviceListLoadingEvent;
import com.videogo.home.homepage.event.OnDeviceListFragmentRefresh;
import com.videogo.home.homepage.event.OnPageSelectedEvent;
import com.videogo.home.homepage.presenter.GetDeviceListByGroupInterface;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.presenter.HomePageGetGroupListPresenter;
import com.videogo.home.homepage.presenter.HomePagePresenter;
import com.videogo.home.homepage.presenter.OnClickViewMoreListener;
import com.videogo.home.homepage.presenter.OnSortResourceListListener;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.home.homepage.vewModel.HomePageDeviceListVM;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.home.widget.HomePageDeviceSortHelper;
import com.videogo.home.widget.HomePageGridLayoutManager;
import com.videogo.home.widget.HomePageResourceListItemDecoration;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageFragmentDeviceListBinding;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseFragment;
import com.videogo.util.CollectionUtil;
import com.videogo.util.LogUtil;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 首页-列表
public class DeviceListFragment extends BaseFragment implements HomePageDeviceSortHelper.HomePageDeviceListSortListener, GetDeviceListByGroupInterface, OnClickViewMoreListener,
        OnChangeCameraListSchemaListener, OnSortResourceListListener, HomePagePresenter.HomePageDeviceListStatusUpdateListener {

    public static final String TAG = DeviceListFragment.class.getSimpleName();

    /**
     * Inflated once and kept across view recreation, so decorations, listeners and touch helpers
     * attached to its RecyclerViews must not be added twice.
     */
    public HomePageFragmentDeviceListBinding deviceListBinding;
    /**
     * Wraps homePageDeviceListVM.deviceList. It is set to null on every onCreateView and rebuilt
     * in initRecyclerView over the new view model's list.
     */
    public BaseRecyclerViewAdapter adapter;
    /**
     * Wraps homePageDevieListStatusVM.errorOrEmptyList. It is reset and rebuilt alongside adapter.
     */
    public BaseRecyclerViewAdapter errorOrEmptyAdapter;

    /**
     * Set to true only once initData gets past its guards. onResume calls initData only while this
     * is still false.
     */
    public boolean initData = false;
    public View view;
    public Activity activity;
    /**
     * Read from the arguments in onCreate, or from saved state when there are no arguments. The
     * default 0 stops initData from loading anything.
     */
    public int groupId;
    /**
     * Built once in onCreate. It compares the adapter's current items (old list) with the view
     * model's device list (new list).
     */
    public DiffUtil.Callback callback;
    // 首页-列表的ViewModel
    public HomePageDeviceListVM homePageDeviceListVM;
    // 首页-页面内设备列表状态的ViewModel
    public HomePageDevieListStatusVM homePageDevieListStatusVM;
    // 列表拖拽相关presenter
    public HomePagePresenter homePagePresenter;
    // 获取分组数据的presenter
    public HomePageGetGroupListPresenter homePageGetGroupListPresenter;
    // 列表
    public LinearLayoutManager layoutManager;
    // Drag helper attached to the device list; detached before a new one is attached.
    private ItemTouchHelper itemTouchHelper;
    // 移动时 不做数据的重新刷新
    public volatile boolean isDragIng = false;

    // arguments key
    public static final String GROUP_ID = "groupId";

    // 智能卡片正在聚合中，此时不做数据刷新
    public volatile boolean isGatherIng = false;

    /**
     * 初始化RecyclerView的数据源
     */
    private void initData() {
        // With groupId 0 or no presenter yet (before onCreateView), nothing is requested and
        // initData stays false, so the next onResume tries again.
        if (groupId == 0 || homePagePresenter == null) {
            return;
        }

        // Marked before the request so that onResume does not issue a second load for the same
        // view.
        initData = true;

        LogUtil.d(TAG, "initData getDeviceListByGroup " + groupId);
        // The status view model gets the group first, so the error or empty data the presenter
        // builds refers to this group.
        homePageDevieListStatusVM.setGroupId(groupId);
        // The presenter fills both view models and reports back through this fragment's
        // getDeviceListByGroupSuccess and onDeviceListStatusUpdate.
        homePagePresenter.getDeviceListByGroup(groupId, homePageDeviceListVM, homePageDevieListStatusVM, this);
    }

    /**
     * 初始化DiffUtilCallBack
     */
    private void initDiffUtilCallback() {
        callback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                // Before any adapter exists, the old list counts as empty, so every new item is
                // treated as inserted.
                return adapter == null ? 0 : adapter.getItemCount();
            }
            @Override
            public int getNewListSize() {
                return homePageDeviceListVM == null || homePageDeviceListVM.deviceList == null ? 0 : homePageDeviceListVM.deviceList.size();
            }
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                ItemViewType oldItem = null;
                if (adapter != null && adapter.data != null) {
                    oldItem = adapter.data.get(oldItemPosition);
                }
                ItemViewType newItem = null;
                if (homePageDeviceListVM != null && homePageDeviceListVM.deviceList != null) {
                    newItem = homePageDeviceListVM.deviceList.get(newItemPosition);
                }
                // Items match only when they are the same object instance. A new view model with
                // an equal key still counts as a different item.
                return newItem == oldItem;
            }
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                ItemViewType oldItem = null;
                if (adapter != null && adapter.data != null) {
                    oldItem = adapter.data.get(oldItemPosition);
                }
                ItemViewType newItem = null;
                if (homePageDeviceListVM != null && homePageDeviceListVM.deviceList != null) {
                    newItem = homePageDeviceListVM.deviceList.get(newItemPosition);
                }
                // When either side is missing, the item is treated as changed and is rebound.
                if (oldItem == null || newItem == null) {
                    return false;
                }
                // Contents count as unchanged when the key strings are equal. For example, the
                // same instance whose key stays the same is not rebound.
                return TextUtils.equals(oldItem.key(), newItem.key());
            }
        };
    }

    /**
     * 初始化报错列表view
     */
    private void initErrorOrEmptyView() {
        // The field is created only once per fragment and is reused for the error list each time
        // the view is recreated.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        deviceListBinding.deviceListErrorRecyclerView.setLayoutManager(layoutManager);
        deviceListBinding.deviceListErrorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) deviceListBinding.deviceListErrorRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The binding is reused across onCreateView calls, so the decoration is added only when
        // none is present; otherwise its spacing would pile up.
        if (deviceListBinding.deviceListErrorRecyclerView.getItemDecorationCount() == 0) {
            deviceListBinding.deviceListErrorRecyclerView.addItemDecoration(new HomePageResourceListItemDecoration());
        }

        // After onCreateView clears it, the adapter is rebuilt over the new status view model. If
        // that model is null, the adapter stays null and the list gets no adapter.
        if (errorOrEmptyAdapter == null) {
            if (homePageDevieListStatusVM != null) {
                errorOrEmptyAdapter = new BaseRecyclerViewAdapter(homePageDevieListStatusVM.errorOrEmptyList, new DeviceListErrorOrEmptyItemFactoryImpl());
            }
        }

        deviceListBinding.deviceListErrorRecyclerView.setAdapter(errorOrEmptyAdapter);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // A local six-span grid manager, separate from the layoutManager field that the error list
        // uses.
        HomePageGridLayoutManager layoutManager = new HomePageGridLayoutManager(activity, 6);
        deviceListBinding.deviceListRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        ItemViewTypeFactoryImpl factory = new ItemViewTypeFactoryImpl();
        if (adapter == null) {
            // The adapter is created when missing. onCreateView clears it so it follows the
            // current view model list.
            adapter = new BaseRecyclerViewAdapter(homePageDeviceListVM.deviceList, factory);
        }
        // The RecyclerView survives view recreation, so the helper from an earlier call is
        // detached first. Its sort helper still holds the previous device list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        deviceListBinding.deviceListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) deviceListBinding.deviceListRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (deviceListBinding.deviceListRecyclerView.getItemDecorationCount() == 0) {
            deviceListBinding.deviceListRecyclerView.addItemDecoration(new HomePageResourceListItemDecoration());
        }
        // Keeps up to 20 off-screen item views ready, so scrolling back to them does not rebind.
        deviceListBinding.deviceListRecyclerView.setItemViewCacheSize(20);
        deviceListBinding.deviceListRecyclerView.setDrawingCacheEnabled(true);
        deviceListBinding.deviceListRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        deviceListBinding.deviceListRecyclerView.setAdapter(adapter);
        // drag and drop
        HomePageDeviceSortHelper helper = new HomePageDeviceSortHelper(homePageDeviceListVM.deviceList);
        helper.setHomePageDeviceListSortListener(this);
        itemTouchHelper = new ItemTouchHelper(helper);
        itemTouchHelper.attachToRecyclerView(deviceListBinding.deviceListRecyclerView);

        // Cleared before adding, because the reused RecyclerView would otherwise gather one
        // listener per onCreateView.
        deviceListBinding.deviceListRecyclerView.clearOnScrollListeners();
        deviceListBinding.deviceListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A shared scroll flag is set while the list moves. When scrolling reaches idle,
                // the flag is cleared and the visible camera cards are rebound.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    HomePageUtils.getInstance().setDeviceListScroll(false);
                    // 滚动完毕后，将进入滚动时没刷新的cameraCard重新刷新
                    updateVisibleView(recyclerView);
                } else {
                    HomePageUtils.getInstance().setDeviceListScroll(true);
                }
            }
        });
    }

    private void initView() {
        initRecyclerView();
        initErrorOrEmptyView();
    }

    /**
     * 创建DeviceListFragment对象的快捷方法
     *
     * @param groupId groupId
     * @return DeviceListFragment
     */
    @NonNull
    public static DeviceListFragment newInstance(int groupId) {
        // groupId travels in the arguments so that a fragment recreated by the system reads it
        // back in onCreate.
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        fragment.setArguments(args);
        LogUtil.d(TAG,  "-----------newInstance-----groupId------" + groupId);
        return fragment;
    }

    private void onResumeRefresh() {
        // Runs only when CameraGroupHelper flags a local refresh. It looks for the card whose key
        // equals the current resource id and updates it in place.
        if (CameraGroupHelper.INSTANCE.isNeedToRefreshCurrentCardByLocal()) {
            ItemViewType existItem = null;
            String currentResourceId = CameraGroupHelper.INSTANCE.getCurrentResourceId();
            List<ItemViewType> deviceList = homePageDeviceListVM.deviceList;
            // The first card with a matching key is used, and the search stops there.
            for (ItemViewType itemViewType : deviceList) {
                if (TextUtils.equals(currentResourceId, itemViewType.key())) {
                    existItem = itemViewType;
                    break;
                }
            }
            if (existItem != null) {
                if (existItem instanceof DeviceListCameraCardVM) {
                    updateCameraCard((DeviceListCameraCardVM) existItem);
                }
                if (existItem instanceof DeviceListSmallCameraCardVM) {
                    updateSmallCameraCard((DeviceListSmallCameraCardVM) existItem);
                }
            }
            // The flag is reset whether or not a matching card was found, so later resumes do not
            // repeat the search.
            CameraGroupHelper.INSTANCE.resetCardRefreshFlag();
        }
        LogUtil.d(TAG, "-----------onResumeRefresh-----groupId------" + groupId);
    }

    /**
     * Stores the new group in the field and the arguments, then requests that group's device list
     * again into the same view models.
     */
    private void updateArguments(int groupId) {
        // arguments同步
        updateGroupId(groupId);
        // 数据刷新
        if (homePagePresenter != null) {
            LogUtil.d(TAG, "updateArguments getDeviceListByGroup " + groupId);
            homePageDevieListStatusVM.setGroupId(groupId);
            homePagePresenter.getDeviceListByGroup(groupId, homePageDeviceListVM, homePageDevieListStatusVM, this);
        }
    }

    /**
     * Returns true when the card belongs to the current resource and to this group, even when no
     * cached camera exists and nothing is redrawn. Returns false otherwise.
     */
    private boolean updateCameraCard(DeviceListCameraCardVM item) {
        LogUtil.d(TAG,"-----------updateCameraCard-----groupId------" + groupId);
        String resourceId = item.getCameraResourceInfo().getResourceId();
        // 全局的 resourceId 有更新， 则列表的相应的 cardVm 也需要更新
        if (TextUtils.equals(CameraGroupHelper.INSTANCE.getCurrentResourceId(), resourceId)) {
            // 需要注意，resourceInfo & cameraInfo & deviceInfo & 之间的关系，以及他们是否在当前fragment中存在的最新数据
            CameraResourceInfo cameraResourceInfo = item.getCameraResourceInfo();
            if (cameraResourceInfo != null && cameraResourceInfo.getGroupId() == groupId) {
                // The position is taken before the card is refilled, so it is rebound in place.
                int index = homePageDeviceListVM.deviceList.indexOf(item);
                // 获取当前的camera和device并且更新下cardVM
                CameraInfo cameraInfo = CameraRepository.getCamera(cameraResourceInfo.getDeviceSerial(), cameraResourceInfo.getChannelNo()).local();
                DeviceInfo deviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                if (cameraInfo != null) {
                    item.toDeviceListCameraCardVM(cameraResourceInfo, cameraInfo, deviceInfo);
                    adapter.notifyItemChanged(index);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 拖动到C端，需要活着cardvm的存活时间
     *
     * @param isDrag 是否拖动中
     */
    private void updateCameraCardDragStatus(boolean isDrag) {
        // Sets the drag state on every large camera card. Other card types are left alone.
        List<ItemViewType> datas = adapter.getData();
        for (ItemViewType itemViewType : datas) {
            if (itemViewType instanceof DeviceListCameraCardVM) {
                ((DeviceListCameraCardVM) itemViewType).setActionStateDrag(isDrag);
            }
        }
    }

    /**
     * 更新errorOrEmpty 相关的UI
     */
    private void updateErrorOrEmptyUi() {
        // Does nothing until the view exists. Otherwise it sets the status model's group and asks
        // the presenter to rebuild the error or empty rows, which comes back through
        // onDeviceListStatusUpdate.
        if (homePageDevieListStatusVM != null && deviceListBinding != null) {
            homePageDevieListStatusVM.setGroupId(groupId);
            if (homePagePresenter != null) {
                homePagePresenter.updateErrorOrEmptyData(homePageDevieListStatusVM, this);
            }
        }
    }

    /**
     * Keeps the field and the arguments bundle in step. With no arguments, only the field changes.
     */
    private void updateGroupId(int groupId) {
        this.groupId = groupId;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt(GROUP_ID, groupId);
        }
    }

    /**
     * Same flow as updateCameraCard, applied to a small camera card.
     */
    private boolean updateSmallCameraCard(DeviceListSmallCameraCardVM item) {
        LogUtil.d(TAG,"-----------updateSmallCameraCard-----groupId------" + groupId);
        String resourceId = item.getCameraResourceInfo().getResourceId();
        // 全局的 resourceId 有更新， 则列表的相应的 cardVm 也需要更新
        if (TextUtils.equals(CameraGroupHelper.INSTANCE.getCurrentResourceId(), resourceId)) {
            // 需要注意，resourceInfo & cameraInfo & deviceInfo & 之间的关系，以及他们是否在当前fragment中存在的最新数据
            CameraResourceInfo cameraResourceInfo = item.getCameraResourceInfo();
            if (cameraResourceInfo != null && cameraResourceInfo.getGroupId() == groupId) {
                int index = homePageDeviceListVM.deviceList.indexOf(item);
                // 获取当前的camera和device并且更新下cardVM
                CameraInfo cameraInfo = CameraRepository.getCamera(cameraResourceInfo.getDeviceSerial(), cameraResourceInfo.getChannelNo()).local();
                DeviceInfo deviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                if (cameraInfo != null) {
                    item.toDeviceListSmallCameraCardVM(cameraResourceInfo, cameraInfo, deviceInfo);
                    adapter.notifyItemChanged(index);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A camera-resource card whose isMp() is false posts RefreshAllGroupEvent(false) when its
     * device serial matches. Every other smart card whose device serial matches is handed to the
     * presenter to refresh.
     */
    private void updateSmartCardByDevice(DeviceListSmartDeviceCardVM item, String deviceSerial) {
        final boolean itemIsCamera = item.aiGatherInfo.isCameraResource();
        final boolean isMpCard = item.isMp();
        if (itemIsCamera && !isMpCard) {
            // 摄像机卡片：设备信息变化时直接刷新全部分组
            CameraResourceInfo cameraResourceInfo = item.aiGatherInfo.getCameraResourceInfo();
            DeviceInfo deviceInfo = cameraResourceInfo.getDevice();
            // A camera resource with no device attached is ignored.
            if (deviceInfo == null) {
                return;
            }
            if (TextUtils.equals(deviceInfo.getDeviceSerial(), deviceSerial)) {
                EventBus.getDefault().post(new RefreshAllGroupEvent(false));
            }
            return;
        }

        // 如果是AI卡片，刷新全部数据
        if (TextUtils.equals(item.deviceInfo.getDeviceSerial(), deviceSerial)) {
            if (homePagePresenter != null) {
                homePagePresenter.updateSmartCardByDevice(item);
            }
        }
    }

    /**
     * ai能力项更新
     */
    private void updateSmartCardByFeature(DeviceListSmartDeviceCardVM item, String deviceSerial, String localIndex) {
        // Takes the serial and local index from the camera resource when isCamera is set, and from
        // the AI resource otherwise.
        String itemCardDeviceSerial;
        String itemCardLocalIndex;
        if (item.isCamera) {
            CameraResourceInfo cameraResourceInfo = item.aiGatherInfo.getCameraResourceInfo();
            itemCardDeviceSerial = cameraResourceInfo.getDeviceSerial();
            itemCardLocalIndex = cameraResourceInfo.getLocalIndex();
        } else {
            AiResourceInfo aiResourceInfo = item.getAiResourceInfo();
            itemCardDeviceSerial = aiResourceInfo.getDeviceSerial();
            itemCardLocalIndex = aiResourceInfo.getLocalIndex();
        }
        // Both values must match. For example, the same device with a different local index leaves
        // the card untouched.
        if (!TextUtils.equals(itemCardDeviceSerial, deviceSerial) ||
                !TextUtils.equals(itemCardLocalIndex, localIndex)) {
            return;
        }

        if (homePagePresenter != null) {
            homePagePresenter.updateSmartCardByDevice(item);
        }
    }

    /**
     * 判断是否为当前资源对应的智能设备卡片
     *
     * @param itemViewType 需要判断的item
     * @return 是否匹配当前资源
     */
    private boolean updateSmartDevice(ItemViewType itemViewType) {
        // True only for a smart card whose gather id equals the current resource id.
        String currentResourceId = CameraGroupHelper.INSTANCE.getCurrentResourceId();

        return itemViewType instanceof DeviceListSmartDeviceCardVM &&
                TextUtils.equals(currentResourceId, ((DeviceListSmartDeviceCardVM) itemViewType).aiGatherInfo.getGatherId());
    }

    private void updateVisibleView(RecyclerView recyclerView) {
        if (adapter != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Walks the visible positions, first to last inclusive, and rebinds only the large
            // camera card holders found there.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                // 可见的摄像机卡片刷新
                if (viewHolder instanceof DeviceListCameraCardVH) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void getDeviceListByGroupSuccess() {
        // The error or empty rows are refreshed on every success.
        updateErrorOrEmptyUi();
        // A full refresh is skipped while an item is being dragged or merged, so the list is not
        // reset under the user's finger.
        if (adapter != null && !isDragIng && !isGatherIng) {
            adapter.notifyDataSetChanged(null);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is kept for building layout managers.
        activity = getActivity();
        LogUtil.d(TAG, "onAttach");
    }

    @Override
    public void onChangeCameraListSchema() {
        if (adapter != null) {
            // The presenter has already rearranged the view model list, so the whole grid is
            // redrawn.
            adapter.notifyDataSetChanged(null);
        }
    }

    @Override
    public void onClickViewMore() {
        if (adapter != null) {
            adapter.notifyDataSetChanged(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The subscription runs from onCreate to onDestroy, which is longer than the view's
        // lifetime.
        EventBus.getDefault().register(this);

        activity = getActivity();

        Bundle args = getArguments();
        // Arguments take priority, and saved state is read only when there are none. A missing key
        // gives 0.
        if (args != null) {
            // 获取 groupId 参数
            groupId = args.getInt(GROUP_ID, 0);
        } else {
            if (savedInstanceState != null) {
                groupId = savedInstanceState.getInt(GROUP_ID);
            }
        }

        // The diff callback is built once per fragment, not once per view.
        initDiffUtilCallback();
        LogUtil.d(TAG, "-----------onCreate-----groupId---- " + groupId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding and root view are inflated once and reused when the view is recreated. The
        // view models and presenters below are rebuilt on every call, and the adapters with them.
        if (view == null || deviceListBinding == null) {
            deviceListBinding =
                    DataBindingUtil.inflate(inflater, R.layout.home_page_fragment_device_list, container, false);
            view = deviceListBinding.getRoot();
        }

        // initViewModels
        homePageDeviceListVM = new HomePageDeviceListVM();
        // Fresh view models on every view creation, so the presenters and adapters below are bound
        // to the new lists.
        homePageDevieListStatusVM = new HomePageDevieListStatusVM();
        adapter = null;
        errorOrEmptyAdapter = null;
        HomePageClickPresenter homePageClickPresenter = new HomePageClickPresenter();
        if (homePagePresenter != null) {
            // The old presenter is released before it is replaced.
            homePagePresenter.release();
        }
        homePagePresenter = new HomePagePresenter();
        // A shared instance, released in onDestroy.
        homePageGetGroupListPresenter = HomePageGetGroupListPresenter.getInstance();

        // bindingModel
        deviceListBinding.setStatus(homePageDevieListStatusVM);
        deviceListBinding.setClickPresenter(homePageClickPresenter);

        // The load is requested before initView builds the adapter. If the success callback
        // arrives first, it skips the notify because adapter is null, and the adapter built next
        // reads the same list.
        initData();
        initView();

        LogUtil.d(TAG, "-----------onCreateView-----groupId---- " + groupId);

        return view;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

        if (homePagePresenter != null) {
            homePagePresenter.release();
        }

        if (homePageGetGroupListPresenter != null) {
            // Releases the shared group-list presenter.
            homePageGetGroupListPresenter.release();
        }
    }

    @Override
    public void onDeviceListStatusUpdate() {
        // The error list is shown only while it has rows.
        if (errorOrEmptyAdapter != null && deviceListBinding != null && homePageDevieListStatusVM != null) {
            if (homePageDevieListStatusVM.errorOrEmptyList.isEmpty()) {
                deviceListBinding.deviceListErrorRecyclerView.setVisibility(View.GONE);
            } else {
                deviceListBinding.deviceListErrorRecyclerView.setVisibility(View.VISIBLE);
            }
            // Redraws the error or empty rows.
            errorOrEmptyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听C端的列表排序
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraListSchemaEvent event) {
        // Every group's fragment receives the event, so only the one whose groupId matches reacts.
        if (groupId == event.groupId) {
            if (homePagePresenter != null) {
                homePagePresenter.changeCameraListSchema(event, homePageDeviceListVM, this);
            }
        }
    }

    @Override
    public void onGether(final RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
        if (adapter != null) {
            // Held only during the synchronous notify calls below. It is cleared before the
            // delayed view reset runs.
            isGatherIng = true;
            // The dragged item is removed from its layout position before the presenter merges it
            // into the target card.
            adapter.notifyItemRemoved(fromViewHolder.getLayoutPosition());
            // The presenter returns where the merge starts, and the start is moved back by up to
            // three positions. For example, 5 becomes 2, 2 becomes 0, 1 becomes 0, and 0 stays 0.
            int positionStart = homePagePresenter.gatherAiDevice(homePageDeviceListVM.deviceList, groupId, fromViewHolder, toViewHolder);
            if (positionStart > 2) {
                positionStart -= 3;
            } else if (positionStart > 1) {
                positionStart -= 2;
            } else if (positionStart > 0) {
                positionStart -= 1;
            }
            // Rebinds from that start to the end of the list. For example, with 10 items and a
            // start of 2, 8 items are rebound.
            adapter.notifyItemRangeChanged(positionStart, homePageDeviceListVM.deviceList.size() - positionStart);

            // After 10 ms on the main thread, the dragged view's alpha, scale and translation go
            // back to their defaults, so the view is not reused with drag transforms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fromViewHolder.itemView != null) {
                        fromViewHolder.itemView.setAlpha(1);
                        fromViewHolder.itemView.setScaleX(1);
                        fromViewHolder.itemView.setScaleY(1);
                        fromViewHolder.itemView.setTranslationX(0);
                        fromViewHolder.itemView.setTranslationY(0);
                    }
                }
            }, 10);
            isGatherIng = false;
        }
    }

    @Override
    public void onMoved(final int fromPosition, final int toPosition) {
        if (adapter != null) {
            // The presenter reorders the shared device list for this group and reports back
            // through this fragment.
            homePagePresenter.sortDeviceList(homePageDeviceListVM.deviceList, groupId, fromPosition, toPosition, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Retries the load if initData was skipped earlier because groupId or the presenter was
        // missing.
        if (!initData) {
            initData();
        }

        onResumeRefresh();

        LogUtil.d(TAG, "-----------onResume-----groupId------" + groupId);
    }

    /**
     * 设置 outState GROUP_ID
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Logs whatever value outState holds before this fragment writes its own.
        LogUtil.d(TAG, "onSaveInstanceState :  GROUP_ID : " + outState.getInt(GROUP_ID));
        // Lets onCreate recover the group when the fragment comes back without arguments.
        outState.putInt(GROUP_ID, groupId);
    }

    /**
     * 拖动的时候需要回调
     *
     * @param viewHolder  viewHolder
     * @param actionState actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than drag, such as a swipe, clears isDragIng.
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_IDLE:
                isDragIng = false;
                break;
            case ItemTouchHelper.ACTION_STATE_DRAG:
                isDragIng = true;
                if (viewHolder instanceof DeviceListCameraCardVH || viewHolder instanceof DeviceListSmallCameraCardVH) {
                    // 主次排序聚合-拖动排序
                    HikStat.onEvent(16384);
                }
                if (viewHolder instanceof DeviceListSmartDeviceCardVH) {
                    // 主次排序聚合-拖动聚合
                    HikStat.onEvent(16385);
                }
                break;
            default:
                isDragIng = false;
                break;
        }

        // B端云录、事件、配置开关
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_SERVICE_B).local();
        // With the switch off or no cached config, dragging leaves the cloud flag and card drag
        // state untouched. Only large camera card holders set them; returning to idle clears them.
        if (grayConfigInfo != null && grayConfigInfo.getSwitchStatusInt() != 0) {
            // Only a large camera card starting a drag sets the cloud flag off. A return to idle
            // from any holder sets the flag back on and clears the card drag state.
            if (viewHolder instanceof DeviceListCameraCardVH || actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                switch (actionState) {
                    case ItemTouchHelper.ACTION_STATE_IDLE:
                        CameraGroupHelper.INSTANCE.setShowCameraCloudB(true);
                        updateCameraCardDragStatus(false);
                        break;
                    case ItemTouchHelper.ACTION_STATE_DRAG:
                        CameraGroupHelper.INSTANCE.setShowCameraCloudB(false);
                        updateCameraCardDragStatus(true);
                        break;
                }
            }
        }
    }

    @Override
    public void onSort(int fromPosition, int toPosition) {
        if (adapter != null) {
            // Only tells the adapter about the move, because the list itself has already been
            // reordered by the time this is called.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    public void setGroupId(int groupId) {
        LogUtil.d(TAG, "setGroupId " + groupId);
        // Acts only when the group differs and the view exists. Before onCreateView, the call
        // leaves groupId unchanged.
        if (this.groupId != groupId) {
            if (deviceListBinding != null) {
                updateArguments(groupId);
            }
        }
    }

    /**
     * 获取更多设备
     *
     * @param clickViewMoreVMEvent ClickViewMoreVMEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickViewMoreVMEvent clickViewMoreVMEvent) {
        if (groupId == clickViewMoreVMEvent.groupId) {
            if (homePagePresenter != null) {
                // The presenter adds more devices to the same view model and then calls
                // onClickViewMore.
                homePagePresenter.onClickViewMore(clickViewMoreVMEvent.groupId, homePageDeviceListVM, this);
            }
        }
    }

    /**
     * 监听全局刷新事件
     *
     * @param event OnDeviceListFragmentRefresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnDeviceListFragmentRefresh event) {
        if (groupId == event.groupId) {
            // Reloads the same group from scratch.
            updateArguments(event.groupId);
        }
    }

    /**
     * 分组页面选中时同步 groupId
     *
     * @param onPageSelectedEvent OnPageSelectedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnPageSelectedEvent onPageSelectedEvent) {
        if (groupId == onPageSelectedEvent.currentGroupId) {
            // The id equals the current one, so this only rewrites it into the arguments.
            updateGroupId(onPageSelectedEvent.currentGroupId);
        }
    }

    /**
     * 加载中
     *
     * @param event DeviceListLoadingEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceListLoadingEvent event) {
        if (groupId == event.getGroupId()) {
            // 必须更新arguments
            updateGroupId(event.getGroupId());
            // Rebuilds the error or empty rows to show the loading state.
            updateErrorOrEmptyUi();
        }
    }

    /**
     * 设备信息变化
     *
     * @param event DeviceInfoChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@Nullable DeviceInfoChangeEvent event) {
        if (event != null) {
            // Only smart cards react to device changes.
            for (ItemViewType itemViewType : adapter.getData()) {
                if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                    updateSmartCardByDevice((DeviceListSmartDeviceCardVM) itemViewType, event.getDeviceSerial());
                }
                // 暂时没有普通卡片的更新
            }
        }
    }

    /**
     * feature 信息变化
     *
     * @param event FeatureInfoChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@Nullable FeatureInfoChangeEvent event) {
        if (event != null) {
            // Each smart card is checked against the changed device and local index.
            for (ItemViewType itemViewType : adapter.getData()) {
                if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                    updateSmartCardByFeature((DeviceListSmartDeviceCardVM) itemViewType, event.getDeviceSerial(), event.getLocalIndex());
                }
            }
        }
    }

    /**
     * 设备删除成功
     *
     * @param event DeviceDeleteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@Nullable DeviceDeleteEvent event) {
        if (event != null) {
            // Iterates with an explicit iterator so cards can be removed from the adapter's list
            // during the walk.
            Iterator<ItemViewType> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                ItemViewType itemViewType = iterator.next();
                if (itemViewType instanceof DeviceListSmartDeviceCardVM) {
                    AiGatherInfo aiGatherInfo = ((DeviceListSmartDeviceCardVM) itemViewType).aiGatherInfo;
                    String deviceSerial = "";
                    if (aiGatherInfo != null) {
                        // A camera resource gives its own device serial. Otherwise the serial of
                        // the first AI resource in the list is used.
                        if (aiGatherInfo.isCameraResource()) {
                            deviceSerial = aiGatherInfo.getCameraResourceInfo() != null ? aiGatherInfo.getCameraResourceInfo().getDeviceSerial() : "";
                        } else {
                            List<AiResourceInfo> aiResourceInfoList = aiGatherInfo.getAiResourceInfoList();
                            deviceSerial = !CollectionUtil.isEmpty(aiResourceInfoList) && aiResourceInfoList.get(0) != null ? aiResourceInfoList.get(0).getDeviceSerial() : "";
                        }
                    }
                    if (TextUtils.equals(deviceSerial, event.getDeviceSerial())) {
                        // 删除设备
                        iterator.remove();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
