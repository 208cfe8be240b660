/*
 * Hosts the home page: it inflates the home page layout into this frame, binds it through data
 * binding, and places a prompt-area fragment and an intelligent-area fragment into two header
 * containers. A ViewPager of camera groups is linked to a scrolling group-tab strip. Selecting a
 * page records that group's id in CameraGroupHelper, posts an OnPageSelectedEvent on the default
 * EventBus and notifies the page listener. updateGroupList rebuilds the tabs and pages from new
 * group data and keeps the previously current group selected. Only the one-argument constructor
 * runs init, so the other two leave the binding and adapters null.
 */
package com.videogo.home.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.family.FamilyRepository;
import com.videogo.home.homepage.event.OnPageSelectedEvent;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.intelligent.IntelligentAreaFragment;
import com.videogo.home.promptarea.HomePageHeaderVM;
import com.videogo.home.promptarea.PromptAreaFragment;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageActivityBinding;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab及ViewPage
 */
public class HomePageCoordinatorLayout extends FrameLayout {
    public static final String TAG = HomePageCoordinatorLayout.class.getSimpleName();
    public PromptAreaFragment promptAreaFragment;
    public IntelligentAreaFragment intelligentAreaFragment;
    public Context context;
    public Activity fActivity;
    public OnPageSelectListener onPageSelectListener;
    public OnAppBarLayoutChangeListener onAppBarLayoutChangeListener;
    public int appBarLayoutHeight;
    public HomePageViewPagerAdapter viewPagerAdapter;
    public HomePageGroupTabAdapter groupTabAdapter;
    public HomePageActivityBinding viewDataBinding;
    /**
     * Latest AppBarLayout offset. It is 0 when fully expanded and grows more negative as the bar
     * scrolls up.
     */
    public int mVerticalOffset = 0;

    public HomePageCoordinatorLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        // fActivity is set only for an Activity context, and the background colour, fragment
        // transactions and pager adapter below all read it.
        if (context instanceof Activity) {
            fActivity = (Activity) context;
        }

        this.setBackgroundColor(fActivity.getResources().getColor(R.color.transparent));

        init(context);
    }

    public HomePageCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // Inflated with a null parent and given MATCH_PARENT params by hand, so the layout fills
        // this frame once added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_page_activity, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);

        ButterKnife.bind(this, view);

        viewDataBinding = DataBindingUtil.bind(view);
        // Without a binding, none of the fragments, pager or tabs are set up.
        if (viewDataBinding == null) return;
        viewDataBinding.setClickPresenter(new HomePageClickPresenter());

        HomePageHeaderVM vc = new HomePageHeaderVM();
        viewDataBinding.setHomePageHeaderVm(vc);

        // Seeds the header with the locally cached current family. updateCurrentFamily replaces it
        // later.
        viewDataBinding.setCurrentFamily(FamilyRepository.getCurrentFamilyVo().local());

        viewDataBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mVerticalOffset = verticalOffset;
                if (onAppBarLayoutChangeListener != null) {
                    // Passes true only when the bar has scrolled its full range. With a range of
                    // 300, an offset of -300 gives true and -120 gives false.
                    onAppBarLayoutChangeListener.onCollapsingToolbarLayoutExpandChange(Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange());
                }
            }
        });

        // Both header fragments go into containers inside the bound layout, so they must be added
        // after the binding exists.
        initPromptArea(fActivity);

        initIntelligentArea(fActivity);

        initView();
    }

    private void initIntelligentArea(Activity fActivity) {
        // The fragment is reused across calls, and the isAdded check keeps it from being added to
        // the same container twice.
        viewDataBinding.homePageHeaderIntelligent.removeAllViews();

        if (intelligentAreaFragment == null) {
            intelligentAreaFragment = new IntelligentAreaFragment();
        }

        if (!intelligentAreaFragment.isAdded()) {
            fActivity.getFragmentManager().beginTransaction().add(R.id.home_page_header_intelligent, intelligentAreaFragment, IntelligentAreaFragment.class.getName())
                    .commit();
        }
    }

    private void initPromptArea(Activity fActivity) {
        viewDataBinding.homePageHeaderFl.removeAllViews();
        // Unlike the intelligent area, a new prompt fragment is created and added on every call.
        promptAreaFragment = new PromptAreaFragment();
        fActivity.getFragmentManager().beginTransaction().add(R.id.home_page_header_fl, promptAreaFragment, PromptAreaFragment.class.getName())
                .commit();
    }

    /**
     * init viewpage
     */
    private void initViewPager() {
        viewPagerAdapter = new HomePageViewPagerAdapter(fActivity.getFragmentManager());
        viewDataBinding.viewPager.setAdapter(viewPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby groups does not recreate their fragments.
        viewDataBinding.viewPager.setOffscreenPageLimit(3);
        viewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<CameraGroup> cameraGroups = CameraGroupHelper.INSTANCE.getAllCameraGroup();
                // Guards against positions that have no matching group. With three groups,
                // position 3 skips the id update and the event, but the listener below is still
                // notified.
                if (position < cameraGroups.size()) {
                    int id = cameraGroups.get(position).getId();
                    CameraGroupHelper.INSTANCE.setCurrentGroupId(id);
                    EventBus.getDefault().post(new OnPageSelectedEvent(id));
                }

                if (onPageSelectListener != null)
                    onPageSelectListener.onPageSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * init tab
     */
    private void initGroupTabView() {
        groupTabAdapter = new HomePageGroupTabAdapter();
        viewDataBinding.homePageGroupTabScrollView.setAdapter(groupTabAdapter);
        // Needs the pager adapter from initViewPager, which is why initView builds the pager
        // first.
        viewDataBinding.homePageGroupTabScrollView.setupWithViewPager(viewDataBinding.viewPager);
        viewDataBinding.homePageGroupTabScrollView.setOnGroupTabClickListener(new HomePageGroupTabScrollView.OnGroupTabClickListener() {
            @Override
            public void onNormalTabClick(int position) {
                // A tab click drives the pager, and the selection then flows back through
                // onPageSelected above.
                viewDataBinding.viewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * 刷新数据
     */
    public void updateGroupList(ArrayList<CameraGroupWrapper> list) {
        if (CollectionUtil.isEmpty(list))
            return;
        // Read before the tabs are rebuilt, so the selection is restored by group id rather than
        // by position. updateSelectGroupTab writes it back and maps it to the group's new index.
        int lastGroupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
        updateGroupTabs(list);
        updateSelectGroupTab(lastGroupId);
    }

    private void updateGroupTabs(ArrayList<CameraGroupWrapper> list) {
        // Tab data is replaced first, then the pager adapter refreshes its pages, then the tab
        // strip redraws.
        groupTabAdapter.setData(list);
        viewPagerAdapter.updataData();
        groupTabAdapter.notifyDataSetChanged();
    }

    private void updateSelectGroupTab(int lastGroupId) {
        CameraGroupHelper.INSTANCE.setCurrentGroupId(lastGroupId);
        // Index of the restored group in the new list. For example, if the selected group moved
        // from index 2 to index 0, the pager and tabs jump to 0.
        int pagerPosition = CameraGroupHelper.INSTANCE.getCurrentIndex();
        int previousPosition = viewDataBinding.viewPager.getCurrentItem();
        viewDataBinding.viewPager.setCurrentItem(pagerPosition, true);
        viewDataBinding.homePageGroupTabScrollView.setOnTabClick(true);
        viewDataBinding.homePageGroupTabScrollView.setSelection(pagerPosition);
        // ViewPager fires no onPageSelected when the item is already current. A refresh that stays
        // on the current page therefore notifies the listener here directly.
        if (pagerPosition == previousPosition) {
            if (onPageSelectListener != null)
                onPageSelectListener.onPageSelected();
        }
    }

    public void clearViewPager() {
        if (viewPagerAdapter != null) {
            // Checked for null because the adapter exists only after init has run.
            viewPagerAdapter.clearData();
        }
    }

    public int getmVerticalOffset() {
        return mVerticalOffset;
    }

    public void initView() {
        initViewPager();
        initGroupTabView();
    }

    public void onDestroy() {
        // Detaching the adapter lets the pager drop its pages before the prompt fragment's
        // onDestroy is called directly.
        viewDataBinding.viewPager.setAdapter(null);
        if (promptAreaFragment != null)
            promptAreaFragment.onDestroy();
    }

    /**
     * @param pos current index
     */
    public void setCurrentGroupPos(int pos) {
        // Scrolls with animation, and the resulting onPageSelected updates the current group id
        // and posts the event.
        viewDataBinding.viewPager.setCurrentItem(pos, true);
    }

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    public interface OnAppBarLayoutChangeListener {
        /**
         * Declared for listeners, but the offset callback above calls only
         * onCollapsingToolbarLayoutExpandChange.
         */
        void onAppBarLayoutChange(int offsetY);

        void onCollapsingToolbarLayoutExpandChange(boolean expand);
    }

    public void setOnAppBarLayoutChangeListener(OnAppBarLayoutChangeListener onAppBarLayoutChangeListener) {
        this.onAppBarLayoutChangeListener = onAppBarLayoutChangeListener;
    }

    public interface OnPageSelectListener {
        void onPageSelected();
    }

    public void updateCurrentFamily(FamilyVo f) {
        // Rebinds the header to the given family, replacing the value seeded in init.
        viewDataBinding.setCurrentFamily(f);
    }
}
