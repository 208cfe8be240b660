/*
 * Shows a picker for message filters and returns the chosen alarm tags, devices and days to the
 * caller as an activity result. The caller passes its current choices in the launch intent, and
 * initData copies them into the mSelected lists. The presenter later supplies all options through
 * displayFilterList, which builds a FilterAdapter. Rows read and change the shared mSelected lists
 * through checkSelected, addSelected and removeSelected. confirm writes the choices back in the
 * same form used at launch.
 */
package com.videogo.message.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.videogo.message.R;
import com.videogo.message.event.DeviceMessageFiterEvent;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.EZLoadingView;
import com.videogo.widget.oblatix.list.EZListItem;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * 过滤页面
 *
 */
public class MessageFilterActivity extends BaseActivity<MessageFilterContract.Presenter> implements MessageFilterContract.View {

    /**
     * Request code for the device picker opened from the summary row; onActivityResult only
     * accepts results that carry this code.
     */
    public static final int REQUEST_CODE_DEVICE = 1;

    /**
     * The same keys are used for the launch intent built in luncahActivityForResult and for the
     * result built in confirm.
     */
    private static final String EXTRA_ALARM_TAG_LIST = "com.oblatix.smart.EXTRA_ALARM_TAG_LIST";
    private static final String EXTRA_DEVICE_LIST = "com.oblatix.smart.EXTRA_DEVICE_LIST";
    private static final String EXTRA_DAYS_LIST = "com.oblatix.smart.EXTRA_DAYS_LIST";

    // 当日是否单选(要求最近七天)
    public static final boolean DAY_SINGLE_SELECT = true;
    // 标签选项是否单选
    public static final boolean TAG_SINGLE_SELECT = false;

    /**
     * Every option the presenter returned, set in displayFilterList; these feed the adapter, while
     * the mSelected lists below hold the current choices.
     */
    public List<AlarmTagInfo> mAlarmTagInfos;
    public List<DeviceCameraPair> mDeviceCameras;
    public List<Calendar> mDays;

    public TitleBar mTitleBar;
    public RecyclerView mFilterListView;
    public ViewGroup mRootLayout;
    public EZLoadingView mLoadingView;

    public FilterAdapter mFilterAdapter;

    /**
     * Current choices, filled from the launch intent in initData; rows compare against these
     * through checkSelected, and confirm sends them back.
     */
    public List<AlarmTagInfo> mSelectedAlarmTagInfos;
    public List<DeviceCameraPair> mSelectedDeviceCameras;
    public List<Calendar> mSelectedDays;
    /**
     * Midnight of the day the page was created; it sets the seven-day cutoff in initData and the
     * today label on day rows.
     */
    public Calendar mToday;

    /**
     * Tags and devices travel as Parceler-wrapped lists and days as yyyy-MM-dd strings, the format
     * initData parses; the result comes back to the caller's onActivityResult under requestCode.
     */
    public static void luncahActivityForResult(Activity context, List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> deviceList, ArrayList<String> days, int requestCode) {
        Intent intent = new Intent(context, MessageFilterActivity.class);
        intent.putExtra(EXTRA_ALARM_TAG_LIST, Parcels.wrap(alarmTagInfos));
        intent.putExtra(EXTRA_DEVICE_LIST, Parcels.wrap(deviceList));
        intent.putStringArrayListExtra(EXTRA_DAYS_LIST, days);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initTitle uses mTitleBar and before displayFilterList touches
        // mFilterListView.
        setContentView(R.layout.message_filter_page);
        ButterKnife.bind(this);

        setPresenter(new MessageFilterPresenter(this));

        initTitle();
        // initData runs before loadFilterList so the selection lists exist by the time the adapter
        // binds rows and calls checkSelected.
        initData();

        loadFilterList();

        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DEVICE && resultCode == RESULT_OK) {
            // Replaces the whole device selection with the returned list, then refreshes every row
            // so the checkboxes and the summary text match it.
            mSelectedDeviceCameras = Parcels.unwrap(data.getParcelableExtra(EXTRA_DEVICE_LIST));
            mFilterAdapter.notifyDataSetChanged();

            onCheckedChanged();
        }
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.message);
        mTitleBar.addRightButton(R.drawable.common_title_cancel_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void initData() {
        // When unwrapping yields null, an empty list is used instead, so later add, clear and size
        // calls always have a list to work on.
        mSelectedAlarmTagInfos = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_ALARM_TAG_LIST));
        if (mSelectedAlarmTagInfos == null) {
            mSelectedAlarmTagInfos = new ArrayList<>();
        }

        mSelectedDeviceCameras = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_DEVICE_LIST));
        if (mSelectedDeviceCameras == null) {
            mSelectedDeviceCameras = new ArrayList<>();
        }

        List<String> selectedDays = getIntent().getStringArrayListExtra(EXTRA_DAYS_LIST);

        // Clearing the time fields makes mToday the start of the current day, so the cutoff and
        // same-date checks do not depend on the time of launch.
        mToday = Calendar.getInstance();
        mToday.set(Calendar.HOUR_OF_DAY, 0);
        mToday.set(Calendar.MINUTE, 0);
        mToday.set(Calendar.SECOND, 0);
        mToday.set(Calendar.MILLISECOND, 0);

        mSelectedDays = new ArrayList<>();
        if (selectedDays != null) {
            for (String date : selectedDays) {
                Calendar calendar = Calendar.getInstance();
                // The test below is strict. If a date parses to midnight and lies six days back,
                // the difference is 518,400,000 ms, under the 604,800,000 ms week, so it is kept.
                // A date exactly seven days back is dropped. Later dates give a negative
                // difference and are kept.
                calendar.setTimeInMillis(EZDateFormat.parse("yyyy-MM-dd", date));

                // 只处理最近7天以内的
                if (mToday.getTimeInMillis() - calendar.getTimeInMillis() < DateUtils.WEEK_IN_MILLIS) {
                    mSelectedDays.add(calendar);
                }
            }
        }
    }

    @Override
    public void displayFilterList(List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> deviceList, List<Calendar> days) {
        if (mFilterListView == null)
            return;

        mAlarmTagInfos = alarmTagInfos;
        mDeviceCameras = deviceList;
        mDays = days;

        dismissLoadingRetryView();
        initViews();
    }

    /**
     * Sets up a vertical list with header-aware dividers and a new FilterAdapter over the stored
     * option lists.
     */
    private void initViews() {
        mFilterListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFilterListView.addItemDecoration(new DividerItemDecoration());
        mFilterListView.setItemAnimator(new DefaultItemAnimator());

        mFilterAdapter = new FilterAdapter(mAlarmTagInfos, mDeviceCameras, mDays);
        mFilterListView.setAdapter(mFilterAdapter);
    }

    /**
     * Shows the loading view, then asks the presenter for the option lists; getFilterListFailed
     * also uses this method as its retry action.
     */
    private void loadFilterList() {
        showLoadingView();
        getPresenter().getFilterList();
    }

    @Override
    public void getFilterListFailed() {
        showRetryView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFilterList();
            }
        });
    }

    private void close() {
        onBackPressed();
    }

    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.reset_button) {
            // Reset clears the three choice lists in place, then refreshes every row so all
            // checkboxes uncheck and the device row goes back to its all-devices text.
            mSelectedAlarmTagInfos.clear();
            mSelectedDeviceCameras.clear();
            mSelectedDays.clear();

            mFilterAdapter.notifyDataSetChanged();
            onCheckedChanged();
        } else if (id == R.id.confirm_button) {
            confirm();
        }
    }

    private void confirm() {
        HikStat.onEvent(17041);
        Intent intent = new Intent();

        // Days are returned as yyyy-MM-dd strings, the same format initData parses, so the result
        // can be passed straight into the next launch.
        ArrayList<String> daysString = new ArrayList<>();
        for (Calendar calendar : mSelectedDays) {
            daysString.add(EZDateFormat.format("yyyy-MM-dd", calendar));
        }
        intent.putExtra(EXTRA_ALARM_TAG_LIST, Parcels.wrap(mSelectedAlarmTagInfos));
        intent.putExtra(EXTRA_DEVICE_LIST, Parcels.wrap(mSelectedDeviceCameras));
        intent.putStringArrayListExtra(EXTRA_DAYS_LIST, daysString);

        setResult(RESULT_OK, intent);

        close();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so no DeviceMessageFiterEvent reaches this
        // page while it is being destroyed.
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    private void onCheckedChanged() {
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly; the event's device
     * list replaces the current device choices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceMessageFiterEvent deviceMessageFiterEvent) {
        mSelectedDeviceCameras = deviceMessageFiterEvent.mSelectedDeviceCameras;

        mFilterAdapter.notifyDataSetChanged();

        onCheckedChanged();
    }

    /**
     * Shows the options as one flat list, with a header for each non-empty group in the order
     * tags, devices, days. When there are more than five devices, they are collapsed into a single
     * summary row.
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * VIEW_TYPE_ITEM is a checkable option, VIEW_TYPE_SECTION is a group header, and
         * VIEW_TYPE_DEVICE is the summary row that opens the device picker.
         */
        public static final int VIEW_TYPE_ITEM = 0;
        public static final int VIEW_TYPE_SECTION = 1;
        public static final int VIEW_TYPE_DEVICE = 2;

        /**
         * A mixed list of FiterTitle headers and AlarmTagInfo, DeviceCameraPair and Calendar
         * options, plus a null entry for the device summary row.
         */
        public List<Object> mObjects;

        public FilterAdapter(List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> deviceList, List<Calendar> days) {
            setList(alarmTagInfos, deviceList, days);
        }

        /**
         * Example: 2 tags, 7 devices and 3 days give [title, tag, tag, title, null, title, day,
         * day, day], nine rows. With 3 devices instead, each device gets its own row and the list
         * has eleven rows.
         */
        public void setList(List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> deviceList, List<Calendar> days) {
            List<Object> objects = new ArrayList<>();
            if (alarmTagInfos != null && alarmTagInfos.size() > 0) {
                objects.add(new FiterTitle(getString(R.string.message_select), null));
                objects.addAll(alarmTagInfos);
            }

            if (deviceList != null && deviceList.size() > 0) {
                objects.add(new FiterTitle(getString(R.string.device_select), null));
                if (deviceList.size() > 5) {
                    objects.add(null);
                } else {
                    objects.addAll(deviceList);
                }
            }

            if (days != null && days.size() > 0) {
                objects.add(new FiterTitle(getString(R.string.time_select), getString(R.string.message_search_day_tip)));
                objects.addAll(days);
            }

            mObjects = objects;

            notifyDataSetChanged();
        }

        public Object getItem(int pos) {
            return mObjects.get(pos);
        }

        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        /**
         * Headers are recognised by their type and the summary row by its null entry; any other
         * object is treated as an ordinary checkable row.
         */
        @Override
        public int getItemViewType(int position) {
            Object o = getItem(position);
            if (o instanceof FiterTitle) {
                return VIEW_TYPE_SECTION;
            }

            if (o == null) {
                return VIEW_TYPE_DEVICE;
            }

            return VIEW_TYPE_ITEM;
        }

        /**
         * Each view type inflates its own layout, and an unknown type falls through to the summary
         * row layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_ITEM:
                    return new FilterViewHolder(LayoutInflater.from(MessageFilterActivity.this)
                            .inflate(R.layout.message_filter_item, parent, false));
                case VIEW_TYPE_SECTION:
                    return new FilterSectionViewHolder(LayoutInflater.from(MessageFilterActivity.this)
                            .inflate(R.layout.message_filter_section, parent, false));
                case VIEW_TYPE_DEVICE:
                default:
                    return new FilterAllDeviceViewHolder(LayoutInflater.from(MessageFilterActivity.this)
                            .inflate(R.layout.message_filter_all_device_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);

            switch (viewType) {
                case VIEW_TYPE_ITEM: {
                    FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

                    Object o = getItem(position);

                    // The checked state matches the selection lists, so if setChecked triggers the
                    // holder's listener, the listener finds nothing to add or remove.
                    filterViewHolder.filterItem.setChecked(checkSelected(o) > -1);
                    // The multiple-select checkbox is set again on every bind, because a recycled
                    // holder may have been a day row with the single-select drawable set below.
                    filterViewHolder.filterItem.setCheckBoxSelector(R.drawable.oblatix_multiple_select_checkbox);

                    if (o instanceof DeviceCameraPair) {
                        DeviceCameraPair p = (DeviceCameraPair) o;
                        filterViewHolder.filterItem.setNameText(p.getName());
                    } else if (o instanceof Calendar) {
                        Calendar calendar = (Calendar) o;
                        // The day label is the today string or a month-day date, followed by a
                        // weekday name. DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1
                        // gives indices 0 to 6 into weekdays_xq.
                        filterViewHolder.filterItem.setNameText((DateTimeUtil.isSameDate(mToday, calendar) ? getString(R.string.today) : EZDateFormat.format(getString(R.string.chinese_Md), calendar))
                                + " " + getResources().getStringArray(R.array.weekdays_xq)[calendar.get(Calendar.DAY_OF_WEEK) - 1]);

                        filterViewHolder.filterItem.setCheckBoxSelector(R.drawable.oblatix_single_select_checkbox);
                    } else if (o instanceof AlarmTagInfo) {
                        AlarmTagInfo messageTagInfo = (AlarmTagInfo) o;
                        filterViewHolder.filterItem.setNameText(messageTagInfo.getShowInfo());
                    }
                }
                break;
                case VIEW_TYPE_DEVICE:
                default:
                    // The summary row lists the chosen device names in selection order, or shows
                    // the all-devices text when none are chosen.
                    FilterAllDeviceViewHolder filterAllDeviceViewHolder = (FilterAllDeviceViewHolder) holder;
                    if (mSelectedDeviceCameras.size() > 0) {
                        StringBuilder ret = new StringBuilder();
                        for (DeviceCameraPair p : mSelectedDeviceCameras) {
                            ret.append(p.getName())
                                    .append('、');
                        }

                        // Both the colour and the text are set on every bind, because holders are
                        // reused between the two states.
                        filterAllDeviceViewHolder.filterItem.setNameTextColor(getResources().getColor(R.color.c1));
                        // Drops the trailing separator: names A and B build A、B、, and the
                        // substring leaves A、B.
                        filterAllDeviceViewHolder.filterItem.setNameText(ret.substring(0, ret.length() - 1));
                    } else {
                        filterAllDeviceViewHolder.filterItem.setNameTextColor(getResources().getColorStateList(R.color.oblatix_item_name_text));
                        filterAllDeviceViewHolder.filterItem.setNameText(R.string.all_device);
                    }
                    break;
                case VIEW_TYPE_SECTION: {
                    FilterSectionViewHolder filterSectionViewHolder = (FilterSectionViewHolder) holder;
                    FiterTitle fiterTitle = (FiterTitle) getItem(position);
                    filterSectionViewHolder.titleView.setText(fiterTitle.getTitle());
                    if (!TextUtils.isEmpty(fiterTitle.getSubTitle())) {
                        filterSectionViewHolder.subTitleView.setText(fiterTitle.getSubTitle());
                    } else {
                        filterSectionViewHolder.subTitleView.setText("");
                    }
                    break;
                }
            }
        }
    }

    /**
     * A checkable option row; toggling it updates the shared selection lists through
     * checkSelected, addSelected and removeSelected.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public EZMultipleSelectItem filterItem;

        private FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            filterItem.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The layout position finds this row's object in mObjects; checkSelected returns its
            // index in the matching selection list, or -1.
            int pos = getLayoutPosition();

            Object obj = mFilterAdapter.getItem(pos);
            int index = checkSelected(obj);

            if (isChecked) {
                if (index == -1) {
                    addSelected(obj);

                    // Every row is refreshed after an add, because choosing a day clears the day
                    // chosen before, and that row must then uncheck.
                    mFilterAdapter.notifyDataSetChanged();
                }
            } else {
                if (index > -1) {
                    removeSelected(obj, index);
                }
            }
        }
    }

    /**
     * 检查是否已经被选中
     *
     * @return -1 未选中 其他 已选中 标识索引
     */
    private int checkSelected(Object obj) {
        int ret = -1;
        if (obj instanceof DeviceCameraPair) {
            DeviceCameraPair p = (DeviceCameraPair) obj;

            for (int i = 0; i < mSelectedDeviceCameras.size(); i++) {
                DeviceCameraPair selectedPair = mSelectedDeviceCameras.get(i);

                // Devices match on device serial first. Then both cameras must be present with
                // equal channel numbers, or both must be null; a camera-level pair never matches a
                // device-level one.
                if (p.getDevice()
                        .getDeviceSerial()
                        .equals(selectedPair.getDevice()
                                .getDeviceSerial())) {
                    if (p.getCamera() != null && selectedPair.getCamera() != null && p.getCamera()
                            .getChannelNo() == selectedPair.getCamera()
                            .getChannelNo()) {
                        ret = i;
                        break;
                    } else if (p.getCamera() == null && selectedPair.getCamera() == null) {
                        ret = i;
                        break;
                    }
                }
            }
        } else if (obj instanceof Calendar) {
            Calendar calendar = (Calendar) obj;

            for (int i = 0; i < mSelectedDays.size(); i++) {
                Calendar c = mSelectedDays.get(i);

                if (DateTimeUtil.isSameDate(calendar, c)) {
                    ret = i;
                    break;
                }
            }
        } else if (obj instanceof AlarmTagInfo) {
            AlarmTagInfo p = (AlarmTagInfo) obj;

            for (int i = 0; i < mSelectedAlarmTagInfos.size(); i++) {
                AlarmTagInfo ti = mSelectedAlarmTagInfos.get(i);

                // Tags match only when both the tag codes and the show texts are equal; a selected
                // tag whose show text is null never matches.
                if (ti.getTagCode()
                        .equals(p.getTagCode()) && ti.getShowInfo() != null && ti.getShowInfo()
                        .equals(p.getShowInfo())) {
                    ret = i;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Adds the object to its own selection list. A Calendar replaces any chosen day, so exactly
     * one day is selected after an add.
     */
    private void addSelected(Object obj) {
        if (obj instanceof DeviceCameraPair) {
            mSelectedDeviceCameras.add((DeviceCameraPair) obj);
        } else if (obj instanceof Calendar) {
            mSelectedDays.clear();
            mSelectedDays.add((Calendar) obj);
        } else if (obj instanceof AlarmTagInfo) {
            HikStat.onEvent(17039);
            mSelectedAlarmTagInfos.add((AlarmTagInfo) obj);
        }

        onCheckedChanged();
    }

    private void removeSelected(Object obj, int index) {
        if (obj instanceof DeviceCameraPair) {
            mSelectedDeviceCameras.remove(index);
        } else if (obj instanceof Calendar) {
            mSelectedDays.remove(index);
        } else if (obj instanceof AlarmTagInfo) {
            mSelectedAlarmTagInfos.remove(index);
        }

        onCheckedChanged();
    }

    public class FilterSectionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subTitleView;

        private FilterSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The summary row shown when there are more than five devices; clicks arrive through the
     * listener set in its view binding.
     */
    public class FilterAllDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public EZListItem filterItem;

        private FilterAllDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Opens the device picker with the current device choices; its result comes back to
            // onActivityResult under REQUEST_CODE_DEVICE.
            startActivityForResult(SelectDeviceActivity.createIntent(MessageFilterActivity.this, mSelectedDeviceCameras)
                    , REQUEST_CODE_DEVICE);
        }
    }

    /**
     * Draws thin dividers under option rows. getItemOffsets decides for each row and stores the
     * answer in the view's tag_key_flag tag, and onDraw reads that tag.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        public int mDividerHeight;
        public int mDividerLeftPadding;
        public Paint mPaint;

        public DividerItemDecoration() {

            // The divider is 0.5 dp high and starts 15 dp from the left edge, converted to pixels
            // for the current screen.
            mDividerHeight = CommonUtils.dip2px(MessageFilterActivity.this, 0.5f);
            mDividerLeftPadding = CommonUtils.dip2px(MessageFilterActivity.this, 15f);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(getResources().getColor(R.color.c9));
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                Boolean needDraw = (Boolean) view.getTag(R.id.tag_key_flag);

                // Each divider fills the gap reserved by getItemOffsets, from the left inset to
                // the row's right edge, just below its bottom.
                if (needDraw) {
                    c.drawRect(mDividerLeftPadding, view.getBottom(), view.getRight(), view.getBottom() + mDividerHeight, mPaint);
                }
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        }

        /**
         * No divider goes under a header, under the last row, or under a row followed directly by
         * a header. For [title, tag, tag, title, null], only the first tag gets one.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            boolean needDraw = true;

            if (holder.getItemViewType() == FilterAdapter.VIEW_TYPE_SECTION) {
                needDraw = false;
            } else {
                int currentPosition = holder.getAdapterPosition();

                if (currentPosition >= mFilterAdapter.getItemCount() - 1) { // 末尾
                    needDraw = false;
                } else if (mFilterAdapter.getItemViewType(currentPosition + 1) == FilterAdapter.VIEW_TYPE_SECTION) { // 分隔处
                    needDraw = false;
                }
            }

            view.setTag(R.id.tag_key_flag, needDraw);
            outRect.set(0, 0, 0, needDraw ? mDividerHeight : 0);

        }
    }
}
