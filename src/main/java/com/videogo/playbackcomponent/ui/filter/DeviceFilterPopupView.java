/*
 * Builds a bottom popup for filtering a device's recordings by person and car, and for persons by
 * gender, clothing color and trousers color. The constructor turns an incoming DeviceFilterInfo
 * into mutable selection lists: FilterData rows for the main list and FeatureData rows for three
 * feature pages. The RecyclerView and ViewPager adapters flip the selected flags in those lists
 * directly. Opening the person page swaps the main view out of mMainLayout, and going back
 * rebuilds filterPersionInfo from the flags and refreshes the main row summary. onClick closes the
 * popup and hands the listener a DeviceFilterInfo built from the flags, while show dims the host
 * activity until the popup closes.
 */
package com.videogo.playbackcomponent.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterInfo;
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterPersionInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设备录像列表筛选弹窗
 */
public class DeviceFilterPopupView  {

    /**
     * Container inside mLayout whose single child is switched between mainView and personSubView;
     * ButterKnife.bind fills it in the constructor.
     */
    public FrameLayout mMainLayout;

    public View mainView;

    /**
     * Maps a color tag from 1 to 14, the same codes given to the clothes and trousers rows, to its
     * display name for the person row summary.
     */
    public final SparseArray<String> spColor = new SparseArray<>();

    public Context context;

    public ViewGroup mLayout;

    /**
     * Null until show is called, which is why dismiss checks it.
     */
    public PopupWindow popupWindow = null;

    public DeviceFilterPopupViewInterface mListener = null;

    /**
     * 主列表数据
     */
    public List<FilterData> filterList = null;

    /**
     * 主列表显示对象
     */
    public FilterAdapter filterAdapter = new FilterAdapter();

    /**
     * 人类特征页面
     */
    public ArrayList<View> featurePageList = new ArrayList<View>();

    /**
     * The person feature view, inflated again each time the feature page is opened.
     */
    public View personSubView;

    public FeatureViewPagerAdapter featureAdapter = new FeatureViewPagerAdapter();

    /**
     * These selection lists are handed to the feature page adapters, so flags toggled there
     * persist across visits and feed buildFeaturePersonInfo.
     */
    public List<FeatureData> sexFeatureList = null;

    public List<FeatureData> closhesFeatureList = null;

    public List<FeatureData> trousersFeatureList = null;

    /**
     * 人类特征
     */
    public DeviceFilterPersionInfo filterPersionInfo = new DeviceFilterPersionInfo();

    /**
     * 接口回调
     */
    public interface DeviceFilterPopupViewInterface {
        /**
         * 回调筛选数据，如果没有可用的过滤条件则回调null
         */
        void onFilter(@Nullable DeviceFilterInfo filterInfo);

        /**
         * 当弹窗被关闭
         */
        void onDismiss();
    }

    public DeviceFilterPopupView(LayoutInflater inflater, DeviceFilterInfo filterInfo) {
        // context is later cast to Activity in show, so the inflater must come from an activity.
        context = inflater.getContext();
        // Runs before any view exists because it fills filterList and the feature lists, which the
        // adapters read once the list is laid out.
        initData(filterInfo);
        //mLayout中包含FrameLayout mMainLayout
        mLayout = (ViewGroup) inflater.inflate(R.layout.playback_device_filter_popup_layout, null);
        // Binding must happen before mMainLayout is used below.
        ButterKnife.bind(this, mLayout);
        //主视图，添加到FrameLayout中
        mainView = inflater.inflate(R.layout.playback_device_filter_main_layout, mMainLayout, false);
        // mainView is kept so the back button on the person page can put it back.
        mMainLayout.addView(mainView);
        //退出按钮
        ImageButton mainCloseBtn = mainView.findViewById(R.id.filter_main_close_btn);
        mainCloseBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //列表视图
        RecyclerView recyclerView = mainView.findViewById(R.id.filter_main_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads filterList and filterPersionInfo, both already set by initData.
        recyclerView.setAdapter(filterAdapter);
    }

    /**
     * 弹窗的具体数据，比如有哪些类型的过滤规则等
     */
    private void initData(DeviceFilterInfo filterInfo) {
        spColor.put(1, "白色");
        spColor.put(2, "黑色");
        spColor.put(3, "灰色");
        spColor.put(4, "红色");
        spColor.put(5, "橙色");
        spColor.put(6, "黄色");
        spColor.put(7, "绿色");
        spColor.put(8, "青色");
        spColor.put(9, "蓝色");
        spColor.put(10, "紫色");
        spColor.put(11, "棕色");
        spColor.put(12, "粉红色");
        spColor.put(13, "卡其色");
        spColor.put(14, "条纹混色");

        // The person row (type 1) starts checked when person info was passed in; the car row (type
        // 2) starts checked only when filterCarInfo is 1.
        FilterData[] filterDatas = new FilterData[2];
        filterDatas[0] = new FilterData(context.getString(R.string.playback_filter_persion),
                filterInfo == null || filterInfo.filterPersionInfo == null ? false : true, 1);
        filterDatas[1] = new FilterData(context.getString(R.string.playback_filter_car),
                filterInfo != null && filterInfo.filterCarInfo == 1, 2);
        List<FilterData> filterList = Arrays.asList(filterDatas);
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array.
        this.filterList = new ArrayList<>(filterList);

        //构建人的特征列表数据
        boolean selectSex = filterInfo != null && filterInfo.filterPersionInfo != null
                && filterInfo.filterPersionInfo.genders != null ? true : false;
        // The male row carries tag 2 and the female row tag 1. That tag is written to genders, and
        // the main summary maps it back (2 shows male). This list has no select-all row, so row 0
        // has a nonzero tag and toggles like any other row.
        FeatureData[] sexDatas = new FeatureData[2];
        sexDatas[0] = new FeatureData(1, "男性", selectSex
                && filterInfo.filterPersionInfo.genders.indexOf(2) >= 0, 2);
        sexDatas[1] = new FeatureData(1, "女性", selectSex
                && filterInfo.filterPersionInfo.genders.indexOf(1) >= 0, 1);
        List<FeatureData> sexList = Arrays.asList(sexDatas);
        this.sexFeatureList = new ArrayList<>(sexList);

        // selectSex is reused here as the flag that a clothes list was passed in.
        selectSex = filterInfo != null && filterInfo.filterPersionInfo != null
                && filterInfo.filterPersionInfo.cloths != null ? true : false;
        // Row 0 is a select-all row with tag 0 and type 2, so it shows no swatch and is never
        // written to cloths; rows 1 to 14 carry tags 1 to 14.
        FeatureData[] closhesDatas = new FeatureData[15];
        closhesDatas[0] = new FeatureData(2, "全选");
        // The value 0xFFFFFFFE makes setColor draw a bordered swatch, and color 0 on the last row
        // selects the gradient swatch.
        closhesDatas[1] = new FeatureData(0, 0xFFFFFFFE, "白色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(1) >= 0, 1);
        closhesDatas[2] = new FeatureData(0, 0xFF333333, "黑色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(2) >= 0, 2);
        closhesDatas[3] = new FeatureData(0, 0xFFCCCCCC, "灰色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(3) >= 0, 3);
        closhesDatas[4] = new FeatureData(0, 0xFFFF6666, "红色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(4) >= 0, 4);
        closhesDatas[5] = new FeatureData(0, 0xFFFFAA41, "橙色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(5) >= 0, 5);
        closhesDatas[6] = new FeatureData(0, 0xFFFFEC54, "黄色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(6) >= 0, 6);
        closhesDatas[7] = new FeatureData(0, 0xFF8FE67A, "绿色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(7) >= 0, 7);
        closhesDatas[8] = new FeatureData(0, 0xFF045A6F, "青色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(8) >= 0, 8);
        closhesDatas[9] = new FeatureData(0, 0xFF79B1FF, "蓝色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(9) >= 0, 9);
        closhesDatas[10] = new FeatureData(0, 0xFFC8A7FF, "紫色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(10) >= 0, 10);
        closhesDatas[11] = new FeatureData(0, 0xFF804000, "棕色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(11) >= 0, 11);
        closhesDatas[12] = new FeatureData(0, 0xFFFFA8B5, "粉红色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(12) >= 0, 12);
        closhesDatas[13] = new FeatureData(0, 0xFFC3B091, "卡其色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(13) >= 0, 13);
        closhesDatas[14] = new FeatureData(0, 0, "条纹混色",
                selectSex && filterInfo.filterPersionInfo.cloths.indexOf(14) >= 0, 14);
        List<FeatureData> closhesList = Arrays.asList(closhesDatas);
        this.closhesFeatureList = new ArrayList<>(closhesList);

        selectSex = filterInfo != null && filterInfo.filterPersionInfo != null
                && filterInfo.filterPersionInfo.pants != null ? true : false;
        // Trousers offer seven colors but keep the clothes tags 1, 2, 3, 6, 9, 11 and 14, so
        // spColor names them the same way; row 0 is again a tag-0 select-all row.
        FeatureData[] trousersDatas = new FeatureData[8];
        trousersDatas[0] = new FeatureData(1, "全选");
        trousersDatas[1] = new FeatureData(0, 0xFFFFFFFE, "白色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(1) >= 0, 1);
        trousersDatas[2] = new FeatureData(0, 0xFF333333, "黑色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(2) >= 0, 2);
        trousersDatas[3] = new FeatureData(0, 0xFFCCCCCC, "灰色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(3) >= 0, 3);
        trousersDatas[4] = new FeatureData(0, 0xFFFFEC54, "黄色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(6) >= 0, 6);
        trousersDatas[5] = new FeatureData(0, 0xFF79B1FF, "蓝色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(9) >= 0, 9);
        trousersDatas[6] = new FeatureData(0, 0xFF804000, "棕色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(11) >= 0, 11);
        trousersDatas[7] = new FeatureData(0, 0, "条纹混色",
                selectSex && filterInfo.filterPersionInfo.pants.indexOf(14) >= 0, 14);
        List<FeatureData> trousersDatasList = Arrays.asList(trousersDatas);
        this.trousersFeatureList = new ArrayList<>(trousersDatasList);

        // Derived from the restored flags so the person row summary reflects them on its first
        // bind.
        this.filterPersionInfo = buildFeaturePersonInfo();
    }

    /**
     * 初始化人的特征选项视图和特征列表的各个子视图对象
     */
    private void initFeatureView() {
        // Rebuilds the three page views over the same FeatureData lists, so earlier selections
        // show again. It must run before setAdapter so getCount sees three pages.
        initFeatureData();
        //这个视图对象替换主视图显示在mMainLayout中
        personSubView = LayoutInflater.from(context).inflate(R.layout.playback_device_filter_person_layout,
                mLayout, false);
        // The feature view replaces the main view rather than stacking on top of it.
        mMainLayout.removeAllViews();
        mMainLayout.addView(personSubView);
        //1、返回主视图
        ImageButton backBtn = personSubView.findViewById(R.id.filter_persion_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMainLayout.removeAllViews();
                mMainLayout.addView(mainView);
                // Recomputed from the flags before notifying, so the person row summary shows what
                // was just picked.
                filterPersionInfo = buildFeaturePersonInfo();
                filterAdapter.notifyDataSetChanged();
            }
        });
        //2、特征切换标签
        TextView sexTv = personSubView.findViewById(R.id.filter_persion_sex_tab);
        TextView chothes = personSubView.findViewById(R.id.filter_persion_clothes_tab);
        TextView trousers  = personSubView.findViewById(R.id.filter_persion_trousers_tab);
        //3、特征列表ViewPager
        ViewPager viewPager = personSubView.findViewById(R.id.filter_persion_feature_viewpager);
        // The ViewPager is inflated anew on each visit, so the adapter and listeners below are
        // attached once per inflated view.
        viewPager.setAdapter(featureAdapter);
        //4、设置点击标签处理
        sexTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Page indices follow the order in which initFeatureData adds pages: 0 sex, 1
                // clothes, 2 trousers.
                viewPager.setCurrentItem(0);
            }
        });
        chothes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        trousers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        //5、设置ViewPager切换页面标签高亮显示
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab label is enlarged to 22 and the other two are set to 16, in
                // setTextSize's default scaled-pixel unit.
                switch (position) {
                    case 0:
                        sexTv.setTextSize(22);
                        chothes.setTextSize(16);
                        trousers.setTextSize(16);
                        break;
                    case 1:
                        sexTv.setTextSize(16);
                        chothes.setTextSize(22);
                        trousers.setTextSize(16);
                        break;
                    case 2:
                        sexTv.setTextSize(16);
                        chothes.setTextSize(16);
                        trousers.setTextSize(22);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化具体page内的特征数据，在设置adapter前调用
     */
    private void initFeatureData() {
        // Cleared first so repeated visits do not stack extra pages.
        featurePageList.clear();
        // mMainLayout only supplies layout parameters here; the page is not attached until
        // FeatureViewPagerAdapter.instantiateItem adds it.
        DeviceFeaturePage sexPage = new DeviceFeaturePage(sexFeatureList, LayoutInflater.from(context),
                mMainLayout);
        featurePageList.add(sexPage.getView());
        DeviceFeaturePage clotheshPage = new DeviceFeaturePage(closhesFeatureList, LayoutInflater.from(context),
                mMainLayout);
        featurePageList.add(clotheshPage.getView());
        DeviceFeaturePage trousersPage = new DeviceFeaturePage(trousersFeatureList, LayoutInflater.from(context),
                mMainLayout);
        featurePageList.add(trousersPage.getView());
    }

    /**
     * 根据各特征列表的选项构建DeviceFilterPersionInfo
     */
    private DeviceFilterPersionInfo buildFeaturePersonInfo() {
        // Each list in the result stays null unless at least one row of that kind is selected, so
        // an empty choice comes out as null rather than an empty list.
        DeviceFilterPersionInfo featureInfo = new DeviceFilterPersionInfo();
        for (FeatureData data : sexFeatureList) {
            if (data.selected) {
                if (featureInfo.genders == null) {
                    featureInfo.genders = new ArrayList<>();
                }
                featureInfo.genders.add(data.tag);
            }
        }
        for (FeatureData data : closhesFeatureList) {
            // Tag 0 marks a select-all row and is skipped, so only color codes are sent; for
            // example, checking select-all on clothes checks every row and yields cloths = [1,
            // ..., 14].
            if (data.selected && data.tag != 0) {
                if (featureInfo.cloths == null) {
                    featureInfo.cloths = new ArrayList<>();
                }
                featureInfo.cloths.add(data.tag);
            }
        }
        for (FeatureData data : trousersFeatureList) {
            if (data.selected && data.tag != 0) {
                if (featureInfo.pants == null) {
                    featureInfo.pants = new ArrayList<>();
                }
                featureInfo.pants.add(data.tag);
            }
        }
        return featureInfo;
    }

    public void show(View view) {
        // Full width, 350dp tall and not focusable, shown at the bottom of the window that holds
        // view.
        popupWindow = new PopupWindow(mLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dip2px(context, 350), false);
        popupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        Activity act = (Activity) context;
        final WindowManager.LayoutParams params = act.getWindow().getAttributes();
        // Dims the activity window while the popup is up; the dismiss listener below restores
        // alpha 1.0 and clears FLAG_DIM_BEHIND.
        params.alpha = 0.4f;
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs whenever the popup closes, whether from the close button, the confirm path
                // or otherwise, and then reports onDismiss to the listener.
                Activity act = (Activity) context;
                WindowManager.LayoutParams params = act.getWindow().getAttributes();
                params.alpha = 1.0f;
                act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                act.getWindow().setAttributes(params);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * Confirms the selection: closes the popup, then, if a listener is set, refreshes
     * filterPersionInfo from the feature flags and delivers buildFilterInfo's result, which can be
     * null.
     */
    public void onClick(View view) {
        dismiss();
        if (mListener == null) {
            return;
        }
        // Rebuilt here as well because the user can change features and confirm without pressing
        // the back button that also rebuilds it.
        filterPersionInfo = buildFeaturePersonInfo();
        mListener.onFilter(buildFilterInfo());
    }

    /**
     * 根据filterList列表的选项构建DeviceFilterInfo
     */
    private DeviceFilterInfo buildFilterInfo() {
        // A selected type-2 entry creates the result; the car flag stores 1 or 0 whenever a result
        // exists. Person info is attached only when the person row is selected. The result stays
        // null when neither the person row nor a type-2 entry is selected.
        DeviceFilterInfo filterInfo = null;
        // filterList holds the person row before the car row, so a checked person row creates the
        // object the car branch then updates. Example: person checked and car unchecked gives a
        // result with person info and filterCarInfo 0.
        for (FilterData data : filterList) {
            if (data.filterType == 1) {
                if (data.selected) {
                    if (filterInfo == null) {
                        filterInfo = new DeviceFilterInfo();
                    }
                    filterInfo.filterPersionInfo = filterPersionInfo;
                }
            } else if (data.filterType == 2) {
                if (filterInfo == null && data.selected) {
                    filterInfo = new DeviceFilterInfo();
                }
                if (filterInfo != null) {
                    filterInfo.filterCarInfo = data.selected ? 1 : 0;
                }
            }
        }
        return filterInfo;
    }

    private void dismiss() {
        // popupWindow is null if show was never called.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setListener(DeviceFilterPopupViewInterface listener) {
        this.mListener = listener;
    }

    /**
     * One row of the main list: display text, whether it is checked, and filterType 1 for person
     * or 2 for car, on which buildFilterInfo and onBindViewHolder branch.
     */
    public class FilterData {
        public String filter = "";
        public boolean selected = false;
        public int filterType = 1;
        public FilterData (String filter, boolean selected, int filterType) {
            this.filter = filter;
            this.selected = selected;
            this.filterType = filterType;
        }
    }

    /**
     * One row of a feature page. type 0 shows a swatch in color and other types show only the
     * label. tag is the code written to genders, cloths or pants, and 0 marks a select-all row.
     */
    public class FeatureData {
        public int type = 0;
        public int color = 0x00FFFFFF;
        public String strColor = "";
        public boolean selected = false;
        public int tag = 0;

        /**
         * Used for the select-all rows: tag stays 0 and selected stays false, so they start
         * unchecked even when every color was restored.
         */
        public FeatureData(int type, String undefineStr) { //未定义颜色
            this.type = type;
            this.strColor = undefineStr;
        }

        public FeatureData(int type, String undefineStr, boolean select, int tag) { //未定义颜色
            this.type = type;
            this.strColor = undefineStr;
            this.selected = select;
            this.tag = tag;
        }

        public FeatureData(int type, int color, String colorStr, boolean selected, int tag) {
            this.type = type;
            this.color = color;
            this.strColor = colorStr;
            this.selected = selected;
            this.tag = tag;
        }
    }

    public static class FilterItemVH extends RecyclerView.ViewHolder {

        public View itemSelecter;

        public TextView itemLeft;

        public LinearLayout itemRight;

        public TextView itemRightTv;

        public FilterItemVHListener mListener = null;
        public interface FilterItemVHListener {
            void onItemClick(int position);
            void toFeatureView();
        }

        public FilterItemVH(View view, int itemHeight) {
            super(view);
            ButterKnife.bind(this, view);
            // A positive itemHeight overrides the layout's row height; FilterAdapter passes 60dp.
            if (itemHeight > 0) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = itemHeight;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the checkbox view itself, then reports the position stored in the
                    // item view's tag by onBindViewHolder. The adapter flips the data flag to
                    // match, so no rebind is needed.
                    setSelecter(!itemSelecter.isSelected());
                    if (mListener != null) {
                        mListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }

        public void setLeft(String text) {
            itemLeft.setText(text);
        }

        public void setRightText(String text) {
            itemRightTv.setText(text);
        }

        public void setSelecter(boolean select) {
            itemSelecter.setSelected(select);
        }

        public void setFilterItemVHListener(FilterItemVHListener listener) {
            this.mListener = listener;
        }

        public void showRight(boolean visable) {
            itemRight.setVisibility(visable ? View.VISIBLE : View.GONE);
        }

        /**
         * Reached from the feature text and feature button clicks set up by the view binding, and
         * opens the person feature page through the adapter.
         */
        public void onClick(View v) {
            if (mListener != null) {
                mListener.toFeatureView();
            }
        }
    }

    public class FilterAdapter extends RecyclerView.Adapter<FilterItemVH> implements
            FilterItemVH.FilterItemVHListener {

        @Override
        public int getItemCount() {
            return filterList.size();
        }

        @Override
        public FilterItemVH onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.playback_device_filter_item_layout,
                    parent, false);
            FilterItemVH item = new FilterItemVH(view, CommonUtils.dip2px(context, 60));
            return item;
        }

        @Override
        public void onBindViewHolder(FilterItemVH itemVH, int position) {
            // Positions outside filterList are ignored rather than throwing.
            if (position >= filterList.size()) {
                return;
            }
            FilterData data = filterList.get(position);
            itemVH.setLeft(data.filter);
            if (data.filterType == 1) {
                itemVH.showRight(true);
                // Later checks overwrite the text, so the name shown comes from genders if any,
                // else cloths, else pants, while selectTips counts every selected code. Example:
                // pants [9], cloths [2, 4] and no genders gives 蓝色裤子, then 黑色衣服, then 黑色衣服等3个特征.
                String rightStr = "可选特征";
                int selectTips = 0;
                if (filterPersionInfo.pants != null && filterPersionInfo.pants.size() > 0) {
                    rightStr = spColor.get(filterPersionInfo.pants.get(0)) + "裤子";
                    selectTips += filterPersionInfo.pants.size();
                }
                if (filterPersionInfo.cloths != null && filterPersionInfo.cloths.size() > 0) {
                    rightStr = spColor.get(filterPersionInfo.cloths.get(0)) + "衣服";
                    selectTips += filterPersionInfo.cloths.size();
                }
                if (filterPersionInfo.genders != null && filterPersionInfo.genders.size() > 0) {
                    rightStr = (filterPersionInfo.genders.get(0) == 2 ? "男性" : "女性");
                    selectTips += filterPersionInfo.genders.size();
                }
                if (selectTips > 1) {
                    rightStr += "等" + selectTips + "个特征";
                }
                itemVH.setRightText(rightStr);
            } else {
                itemVH.showRight(false);
            }
            itemVH.setSelecter(data.selected);
            // Each bind reattaches this adapter as listener and stores the position in the tag
            // that the holder's click handler reads.
            itemVH.setFilterItemVHListener(this);
            itemVH.itemView.setTag(position);
        }

        @Override
        public void onItemClick(int position) {
            // Only the data flag changes; the holder has already toggled its own view.
            if (position >= 0 && position < filterList.size()) {
                filterList.get(position).selected = !filterList.get(position).selected;
            }
        }

        @Override
        public void toFeatureView() {
            // Swaps the main view for a freshly built feature view.
            initFeatureView();
        }
    }

    /**
     * Serves the prebuilt page views from featurePageList; the view itself is the page key, which
     * isViewFromObject compares by identity.
     */
    public class FeatureViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return featurePageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(featurePageList.get(position));
        }

        @Override
        public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = featurePageList.get(position);
            // A page view may still sit in an earlier container, and a view can have only one
            // parent, so it is detached before addView.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * One feature page: a RecyclerView over a FeatureData list whose selected flags its adapter
     * edits in place. The inner classes are non-static so they can read the page's colorBgRadius.
     */
    public static class DeviceFeaturePage {

        public interface FeatureItemVHListener {
            void onItemClick(int position);
        }

        public class FeatureItemVH extends RecyclerView.ViewHolder {

            public View itemSelecter;

            public View itemColorView;

            public TextView itemTv;

            public FeatureItemVHListener mListener = null;

            public FeatureItemVH(View view, int itemHeight) {
                super(view);
                ButterKnife.bind(this, view);
                if (itemHeight > 0) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.height = itemHeight;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the checkbox view first; the adapter's onItemClick then updates
                        // the data and decides whether other rows must rebind.
                        setSelecter(!itemSelecter.isSelected());
                        if (mListener != null) {
                            mListener.onItemClick((Integer) v.getTag());
                        }
                    }
                });
            }

            public void setLeft(String text) {
                itemTv.setText(text);
            }

            public void setSelecter(boolean select) {
                itemSelecter.setSelected(select);
            }

            public void setListener(FeatureItemVHListener listener) {
                this.mListener = listener;
            }

            public void showColorView(boolean visable) {
                itemColorView.setVisibility(visable ? View.VISIBLE : View.GONE);
            }

            public void setColor(int color) {
                // A new rounded drawable is built per bind, with radius colorBgRadius (16dp) taken
                // from the enclosing page.
                GradientDrawable colorDrawable = new GradientDrawable();
                colorDrawable.setCornerRadius(colorBgRadius);
                // Color 0 draws a five-stop, left-to-right gradient instead of a solid fill.
                if (color == 0) { //特殊处理，条纹混色
                    LogUtil.d("DeviceFilter", "color 0 view " + this);
                    colorDrawable.setStroke(0, 0x00FFFFFF);
                    //初始化一个颜色数组用来存放颜色值
                    int[] mColor = new int[]{0x00F08368, 0x38E2AF5C,
                            0x8C85DA7C, 0xC274A2DA, 0xFFAF88E3};
                    colorDrawable.setColors(mColor);
                    colorDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else if (color == 0xFFFFFFFE) { //特殊处理，白色底色
                    LogUtil.d("DeviceFilter", "color white view " + this);
                    // 0xFFFFFFFE gets a 3-pixel border in a dark color around its fill; other
                    // colors get a zero-width stroke.
                    colorDrawable.setStroke(3, 0xFF333333);
                    colorDrawable.setColor(color);
                } else {
                    LogUtil.d("DeviceFilter", "color ohter " + color + " view " + this);
                    colorDrawable.setStroke(0, color);
                    colorDrawable.setColor(color);
                }
                itemColorView.setBackground(colorDrawable);
            }

            public void setTvMerginLeft(int left) {
                // The cast requires itemTv's parent in the row layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemTv.getLayoutParams();
                layoutParams.setMarginStart(left);
                itemTv.setLayoutParams(layoutParams);
            }
        }

        /**
         * Adapter for one feature page, holding the same list object the popup owns.
         */
        public class FeatureAdapter extends RecyclerView.Adapter<FeatureItemVH> implements
                FeatureItemVHListener {

            public List<FeatureData> mDataList;

            public Context context;

            public FeatureAdapter(Context context, List<FeatureData> list) {
                this.mDataList = list;
                this.context = context;
            }

            @Override
            public int getItemCount() {
                return mDataList.size();
            }

            @Override
            public FeatureItemVH onCreateViewHolder(ViewGroup parent, int i) {
                View view = LayoutInflater.from(context).inflate(R.layout.playback_device_filter_feature_item_layout,
                        parent, false);
                FeatureItemVH item = new FeatureItemVH(view, CommonUtils.dip2px(context, 60));
                // The listener is set once at creation, unlike FilterAdapter, which sets it on
                // each bind.
                item.setListener(this);
                return item;
            }

            @Override
            public void onBindViewHolder(FeatureItemVH itemVH, int position) {
                if (position >= mDataList.size()) {
                    return;
                }
                FeatureData data = mDataList.get(position);
                itemVH.setLeft(data.strColor);

                LogUtil.debugLog("DeviceFilter", "type " + data.type + ", color " + data.color +
                        ", " + data.strColor + ", tag " + data.tag);

                // type 0 rows show the swatch with a 5dp label margin; select-all and sex rows
                // hide it and use 15dp.
                if (data.type == 0) {
                    itemVH.showColorView(true);
                    itemVH.setTvMerginLeft(CommonUtils.dip2px(context, 5));
                    itemVH.setColor(data.color);
                } else {
                    itemVH.showColorView(false);
                    itemVH.setTvMerginLeft(CommonUtils.dip2px(context, 15));
                }
                itemVH.setSelecter(data.selected);
                itemVH.itemView.setTag(position);
            }

            @Override
            public void onItemClick(int position) {
                if (position >= 0 && position < mDataList.size()) {
                    // The holder has already flipped its own checkbox, so select is the new state
                    // for the tapped row.
                    boolean select = !mDataList.get(position).selected;
                    // Select-all applies only when row 0 has tag 0; the sex list's row 0 has tag 2
                    // and falls to the single-row branch. Every row, row 0 included, takes the new
                    // state, so tapping an unchecked select-all checks them all.
                    if (position == 0 && mDataList.get(0).tag == 0) { //全选
                        for (int i=0; i< mDataList.size(); i++) {
                            mDataList.get(i).selected = select;
                            notifyDataSetChanged();
                        }
                    } else { //单选
                        mDataList.get(position).selected = select;
                        // Unchecking any color while select-all is checked also unchecks
                        // select-all and rebinds every row so its checkbox updates. Checking a row
                        // needs no rebind because its holder already shows the change.
                        if (select == false && mDataList.get(0).tag == 0
                                && mDataList.get(0).selected) {
                            mDataList.get(0).selected = false;
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        /**
         * Swatch corner radius in pixels, set from 16dp in the constructor.
         */
        public float colorBgRadius = 0;

        public View rootView;

        public RecyclerView recyclerView;

        public DeviceFeaturePage(List<FeatureData> mDataList, LayoutInflater inflater,
                                 ViewGroup root) {
            // Converted once per page and shared by every row's setColor.
            colorBgRadius = CommonUtils.dip2px(inflater.getContext(), 16);
            rootView = inflater.inflate(R.layout.playback_filter_feature_pageview_layout,
                    root, false);
            recyclerView = rootView.findViewById(R.id.feature_recycleview);
            recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // The adapter stores the given list itself, so flag changes reach the popup's
            // selection lists.
            FeatureAdapter adapter = new FeatureAdapter(inflater.getContext(), mDataList);
            recyclerView.setAdapter(adapter);
        }

        public View getView() {
            return rootView;
        }
    }
}
