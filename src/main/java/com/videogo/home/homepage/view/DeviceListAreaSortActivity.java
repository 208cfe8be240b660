/*
 * Lets the user reorder the home page areas of one group by dragging rows in a one-column grid,
 * then saves that order. initData reads the group id from the intent and loads that group's order
 * list from the HomePageCatch map, or builds a two-entry default when none is stored. MyAdapter
 * draws rows from the same list and reorders it in place on each drag move, so sortInfoList is the
 * state shared by the adapter and the save step. The complete button writes the list back into the
 * cache under groupId, posts OnDeviceListFragmentRefresh for that group and closes with a fade.
 * initData has to run before initView, because the adapter reads sortInfoList as soon as it is
 * attached.
 */
package com.videogo.home.homepage.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;

import com.videogo.home.homepage.event.OnDeviceListFragmentRefresh;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.home.widget.DragAdapter;
import com.videogo.home.widget.DragSortGridView;
import com.videogo.homepage.R;
import com.videogo.log.LogInject;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.HomePageCatch;
import com.videogo.util.LocalVariable;
import com.videogo.util.LogUtil;
import com.videogo.util.StatusBarUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 区域排序
 */
public class DeviceListAreaSortActivity extends BaseActivity implements View.OnClickListener, DragSortGridView.OnDragSelectListener {

    public static final String TAG = DeviceListAreaSortActivity.class.getSimpleName();

    public TextView titleTv;
    public ImageView areaSortBg;
    public DragSortGridView dragSortGridView;
    public FrameLayout dragBg;

    /**
     * Group whose order is edited, and the key into the cache map; it is -2 when the intent lacks
     * the extra.
     */
    public int groupId;
    /**
     * Area type codes in display order; the adapter reorders this list in place and onClick saves
     * it.
     */
    public ArrayList<Integer> sortInfoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moudle_home_page_activity_device_list_area_sort);
        initData();
        initView();
        setStatusBar();
    }

    private void findView() {
        dragSortGridView = (DragSortGridView) findViewById(R.id.drag_sort_grid_view);
        Button sortCompleteButton = (Button) findViewById(R.id.sort_complete_btn);
        titleTv = (TextView) findViewById(R.id.title_tv);
        areaSortBg = (ImageView) findViewById(R.id.area_sort_bg);
        dragBg = (FrameLayout) findViewById(R.id.drag_bg);
        // The activity itself handles this button in onClick.
        sortCompleteButton.setOnClickListener(this);
    }

    private void initData() {
        groupId = getIntent().getIntExtra("com.oblatix.smart.EXTRA_GROUP_ID", -2);
        // The lookup may give null or an empty list for a group with no saved order; the check
        // below handles both.
        sortInfoList = HomePageCatch.DEVICE_LIST_AREA_SORT.get().get(groupId);
        if (CollectionUtil.isEmpty(sortInfoList)) {
            // default order: 1 = video area, 2 = device area
            sortInfoList = new ArrayList<>();
            sortInfoList.add(1);
            sortInfoList.add(2);
        }
    }

    private void initView() {
        findView();
        initBg();
        initDragSortGridView();
    }

    private void initBg() {
        HomePageUtils.setMainTabBlurryBg(areaSortBg);
    }

    private void initDragSortGridView() {
        // With one column the grid stacks the areas vertically.
        dragSortGridView.setNumColumns(1);
        dragSortGridView.setAnimFrame(dragBg);
        dragSortGridView.setOnDragSelectListener(this);
        dragSortGridView.setAdapter(new MyAdapter(this));
    }

    @Override
    public void setStatusBar() {
        // Does nothing until findView has assigned titleTv.
        if (titleTv != null) {
            StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
            StatusBarUtil.setLightMode(this);
        }
    }

    public class MyAdapter extends DragAdapter {

        public final LayoutInflater layoutInflater;
        public final Context context;

        public MyAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public void onDataModelMove(int originModelPosition, int targetModelPosition) {
            // remove(int) removes by index and returns the code, which is then inserted at the
            // target index. Example: [1, 2] moved from 0 to 1 gives 1 and leaves [2]; inserting at
            // 1 gives [2, 1]. An index out of range throws IndexOutOfBoundsException.
            int movedData = sortInfoList.remove(originModelPosition);
            sortInfoList.add(targetModelPosition, movedData);
        }

        @Override
        public int getCount() {
            return sortInfoList.size();
        }

        @Override
        public Integer getItem(int position) {
            return sortInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids follow the row position, not the area code.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            int type = getItem(position);
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.home_page_activity_device_list_area_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                // Padding of 10dp, converted to pixels, is set only when a row is inflated;
                // recycled rows keep it.
                int padding = CommonUtils.dip2px(context, 10.0f);
                convertView.setPadding(padding, padding, padding, padding);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Only codes 1 and 2 have labels; any other code leaves the recycled row's earlier
            // text unchanged.
            switch (type) {
                case 1:
                    viewHolder.areaNameTv.setText(R.string.homePage_sectionOrderChange_video_title);
                    break;
                case 2:
                    viewHolder.areaNameTv.setText(R.string.homePage_sectionOrderChange_device_title);
                    break;
                default:
                    break;
            }
            // Stored under the drag_item_data key, separate from the ViewHolder tag, so that
            // onPutDown can read the area code.
            convertView.setTag(R.id.drag_item_data, type);
            return convertView;
        }

        public class ViewHolder {
            public final TextView areaNameTv;

            public ViewHolder(View view) {
                areaNameTv = (TextView) view.findViewById(R.id.area_name_tv);
            }
        }
    }

    @Override
    public void onPutDown(View originView, View targetView) {
        // Restores the 1.1 scale that onDragSelect applied when the drag began.
        originView.setScaleX(1);
        originView.setScaleY(1);
        // getView sets this tag on every row, so the cast to Integer finds a value.
        int dataTag = (Integer) originView.getTag(R.id.drag_item_data);
        LogUtil.d(TAG, "item data : " + dataTag);
    }

    @Override
    public void onMove(View currentView, float dx, float dy) {

    }

    @Override
    public void onDragSelect(View originView) {
        originView.setScaleX(1.1f);
        originView.setScaleY(1.1f);
        // Reports a statistics event with a fixed id each time a drag starts.
        HikStat.onEvent(16386);
    }

    /**
     * Static join point for onClick, built once by ajc$preClinit when the class is initialised.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        // Builds a join point for this call and passes it to LogInject before the click is
        // handled.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        LogInject.aspectOf().injectClick(makeJP);
        if (v.getId() == R.id.sort_complete_btn) {
            // Puts the edited list into the map under groupId, then sets the map back on the
            // cache.
            SimpleArrayMap<Integer, ArrayList<Integer>> deviceListAreaSortCatchMap = HomePageCatch.DEVICE_LIST_AREA_SORT.get();
            deviceListAreaSortCatchMap.put(groupId, sortInfoList);
            ((LocalVariable) HomePageCatch.DEVICE_LIST_AREA_SORT).set(deviceListAreaSortCatchMap);
            // Subscribers refresh the device list of this group only.
            EventBus.getDefault().post(new OnDeviceListFragmentRefresh(groupId));
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("SourceFile", DeviceListAreaSortActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.home.homepage.view.DeviceListAreaSortActivity", "android.view.View", "arg0", "", "void"), 0);
    }
}
