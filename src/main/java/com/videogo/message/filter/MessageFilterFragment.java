/*
 * Shows a message filter page where the user picks alarm tags, devices or cameras, and a day, and
 * reports the picks to the hosting activity through Callback. Initial selections come from
 * fragment arguments, and the presenter supplies the options through displayFilterList, which
 * builds a FilterAdapter that flattens section headers and options into one list. Every check
 * change goes through checkSelected, addSelected and removeSelected on the shared mSelected lists,
 * after which onCheckedChanged pushes the new state to the host and confirm sends the final one.
 * When there are more than five devices, they are chosen in SelectDeviceActivity, and the result
 * comes back through onActivityResult or a DeviceMessageFiterEvent.
 */
package com.videogo.message.filter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.videogo.message.R;
import com.videogo.message.event.DeviceMessageFiterEvent;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseFragment;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;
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

public class MessageFilterFragment extends BaseFragment<MessageFilterContract.Presenter>
        implements MessageFilterContract.View, View.OnClickListener {

    public static final boolean TAG_SINGLE_SELECT = true;
    public static final boolean DAY_SINGLE_SELECT = true;

    /**
     * Request code for the device picker started from the all-devices row; onActivityResult acts
     * only on results with this code.
     */
    public static final int REQUEST_CODE_DEVICE = 1;

    public RecyclerView mFilterListView;
    public ViewGroup mRootLayout;

    public EZLoadingView mLoadingView;

    public FilterAdapter mFilterAdapter;

    /**
     * Available options as last passed to displayFilterList; the adapter rows are built from
     * these.
     */
    public List<AlarmTagInfo> mAlarmTagInfos;
    public List<DeviceCameraPair> mDeviceCameras;
    public List<Calendar> mDays;

    /**
     * Current choices, seeded from the arguments in initData, edited in place by add, remove and
     * reset, and replaced whole by device picker results; checkSelected reads them, so they must
     * be non-null once initData has run.
     */
    public List<AlarmTagInfo> mSelectedAlarmTagInfos;
    public List<DeviceCameraPair> mSelectedDeviceCameras;
    public List<Calendar> mSelectedDays;

    /**
     * Midnight of the current day, used as the reference for the seven-day limit and to label
     * today's row.
     */
    public Calendar mToday;
    public Unbinder mUnbinder;

    /**
     * Packs the initial selection into arguments, wrapping the lists with Parceler and passing
     * days as yyyy-MM-dd strings, the same pattern initData parses them with.
     */
    public MessageFilterFragment(
            List<AlarmTagInfo> alarmTagInfos
            , List<DeviceCameraPair> deviceCameraPairs
            , ArrayList<String> days) {
        this();

        Bundle args = new Bundle();
        args.putParcelable("com.oblatix.smart.EXTRA_ALARM_TAG_LIST", Parcels.wrap(alarmTagInfos));
        args.putParcelable("com.oblatix.smart.EXTRA_DEVICE_LIST", Parcels.wrap(deviceCameraPairs));
        args.putStringArrayList("com.oblatix.smart.EXTRA_DAYS_LIST", days);

        setArguments(args);
    }

    /**
     * Kept public and empty because the framework re-creates fragments through the no-argument
     * constructor and then restores their arguments.
     */
    public MessageFilterFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_filter_page, container, false);
        // Views are bound before the presenter is set and loading starts, because showLoadingView
        // attaches to mRootLayout and displayFilterList reads mFilterListView; initData must also
        // run first so the selections exist when rows are bound.
        mUnbinder = ButterKnife.bind(this, view);

        setPresenter(new MessageFilterPresenter(this));
        initData();
        loadFilterList();
        // Paired with the unregister in onDestroyView, so events arrive only while this view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceMessageFiterEvent event) {
        mSelectedDeviceCameras = event.mSelectedDeviceCameras;
        mFilterAdapter.notifyDataSetChanged();
        onCheckedChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingRetryView();
        // Dropping the reference makes the next view build a new loading view against its own root
        // layout.
        mLoadingView = null;
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each selection falls back to an empty list when arguments or their entries are missing,
     * since the reset button and checkSelected use the lists without null checks.
     */
    private void initData() {
        if (getArguments() != null) {
            mSelectedAlarmTagInfos = Parcels.unwrap(getArguments().getParcelable("com.oblatix.smart.EXTRA_ALARM_TAG_LIST"));
        }
        if (mSelectedAlarmTagInfos == null) {
            mSelectedAlarmTagInfos = new ArrayList<>();
        }
        if (getArguments() != null) {
            mSelectedDeviceCameras = Parcels.unwrap(getArguments().getParcelable("com.oblatix.smart.EXTRA_DEVICE_LIST"));
        }
        if (mSelectedDeviceCameras == null) {
            mSelectedDeviceCameras = new ArrayList<>();
        }
        mToday = Calendar.getInstance();
        mToday.set(Calendar.HOUR_OF_DAY, 0);
        mToday.set(Calendar.MINUTE, 0);
        mToday.set(Calendar.SECOND, 0);
        mToday.set(Calendar.MILLISECOND, 0);

        List<String> daysList = null;
        if (getArguments() != null) {
            daysList = getArguments().getStringArrayList("com.oblatix.smart.EXTRA_DAYS_LIST");
        }
        mSelectedDays = new ArrayList<>();
        if (daysList != null) {
            for (String str : daysList) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(EZDateFormat.parse("yyyy-MM-dd", str));
                // only days within the last week can be selected
                if (mToday.getTimeInMillis() - calendar.getTimeInMillis() < 7 * 86400000) {
                    // Example: with today at midnight, a day six days back differs by 518400000 ms
                    // and is kept, while a day seven days back differs by exactly 604800000 ms and
                    // is dropped because the test is strict.
                    mSelectedDays.add(calendar);
                }
            }
        }

    }

    /**
     * Shows the loading state and asks the presenter for the options; the retry button set up in
     * getFilterListFailed calls this again.
     */
    private void loadFilterList() {
        showLoadingView();
        getPresenter().getFilterList();
    }

    @Override
    public void getFilterListFailed() {
        // On failure the loading view switches to a retry state whose click starts a full reload.
        showRetryView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFilterList();
            }
        });
    }

    @Override
    public void showRetryView(View.OnClickListener onClickListener) {
        // Created lazily once per view and shared by the loading, retry and dismissed states.
        if (mLoadingView == null) {
            mLoadingView = new EZLoadingView.Builder(getActivity())
                    .setParent(mRootLayout)
                    .create();
        }
        mLoadingView.retry(onClickListener);
    }

    @Override
    public void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = new EZLoadingView.Builder(getActivity())
                    .setParent(mRootLayout)
                    .create();
        }
        mLoadingView.loading();
    }

    @Override
    public void dismissLoadingRetryView() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }

    @Override
    public void displayFilterList(List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> cameraPairs, List<Calendar> days) {
        // If the list view field is null, the result is dropped and no state changes.
        if (mFilterListView == null) {
            return;
        }
        mAlarmTagInfos = alarmTagInfos;
        mDeviceCameras = cameraPairs;
        mDays = days;

        dismissLoadingRetryView();
        initViews();
    }

    /**
     * Sets up a vertical list with dividers and a new adapter over the loaded options;
     * mFilterAdapter must be assigned before any check, event or result handler runs, because they
     * all call notifyDataSetChanged on it.
     */
    private void initViews() {
        mFilterListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mFilterListView.addItemDecoration(new DividerItemDecoration());
        mFilterListView.setItemAnimator(new DefaultItemAnimator());
        mFilterListView.setAdapter(mFilterAdapter = new FilterAdapter(mAlarmTagInfos, mDeviceCameras, mDays));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Reset empties all three selections in place, redraws, and reports the empty filter to
        // the host; confirm hands the current filter over.
        if (viewId == R.id.reset_button) {
            mSelectedAlarmTagInfos.clear();
            mSelectedDeviceCameras.clear();
            mSelectedDays.clear();

            mFilterAdapter.notifyDataSetChanged();
            onCheckedChanged();
        } else if (viewId == R.id.confirm_button) {
            confirm();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DEVICE) {
            // Only RESULT_OK from the device picker replaces the device selection; a cancelled
            // picker leaves it as it was.
            if (resultCode == Activity.RESULT_OK) {
                mSelectedDeviceCameras = Parcels.unwrap(data.getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_LIST"));
                mFilterAdapter.notifyDataSetChanged();
                onCheckedChanged();
            }
        }
    }

    /**
     * Does nothing unless the hosting activity implements Callback; days are turned back into
     * yyyy-MM-dd strings so the host receives the same form the constructor takes.
     */
    private void confirm() {
        if (getActivity() instanceof Callback) {
            HikStat.onEvent(17041);
            ArrayList<String> daysList = new ArrayList<>();
            for (Calendar calendar : mSelectedDays) {
                daysList.add(EZDateFormat.format("yyyy-MM-dd", calendar));
            }

            Callback callback = (Callback) getActivity();
            callback.onComplete(this, mSelectedAlarmTagInfos, mSelectedDeviceCameras, daysList);
        }
    }

    /**
     * Lets the host trigger the same path as the confirm button.
     */
    public void performConfirmClick() {
        confirm();
    }

    /**
     * Reports each intermediate edit to the host with the same payload shape as confirm, so the
     * host can react live, and is skipped when the activity does not implement Callback.
     */
    private void onCheckedChanged() {
        if (getActivity() instanceof Callback) {
            ArrayList<String> daysList = new ArrayList<>();
            for (Calendar calendar : mSelectedDays) {
                daysList.add(EZDateFormat.format("yyyy-MM-dd", calendar));
            }

            Callback callback = (Callback) getActivity();
            callback.onFilterChanged(this, mSelectedAlarmTagInfos, mSelectedDeviceCameras, daysList);
        }
    }

    /**
     * Returns the index of the matching entry in the selection list for the object's type, or -1
     * when there is none or the object is none of the three types. Devices match by serial and
     * then either by equal channel numbers when both have a camera or by both lacking one, so a
     * whole device never matches one of its cameras. Days match by calendar date and tags by tag
     * code.
     */
    private int checkSelected(Object object) {
        int position = -1;
        if (object instanceof DeviceCameraPair) {
            DeviceCameraPair deviceCameraPair = (DeviceCameraPair) object;
            for (int i = 0; i < mSelectedDeviceCameras.size(); i++) {
                DeviceCameraPair selectedDeviceCameraPair = mSelectedDeviceCameras.get(i);

                if (deviceCameraPair.getDevice().getDeviceSerial().equals(
                        selectedDeviceCameraPair.getDevice().getDeviceSerial())) {
                    if (deviceCameraPair.getCamera() != null && selectedDeviceCameraPair.getCamera() != null
                            && deviceCameraPair.getCamera().getChannelNo() == selectedDeviceCameraPair.getCamera().getChannelNo()) {
                        return i;
                    } else if (deviceCameraPair.getCamera() == null && selectedDeviceCameraPair.getCamera() == null) {
                        return i;
                    }
                }
            }
        } else if (object instanceof Calendar) {
            Calendar calendar = (Calendar) object;
            for (int i = 0; i < mSelectedDays.size(); i++) {
                Calendar selectedCalendar = mSelectedDays.get(i);
                if (DateTimeUtil.isSameDate(calendar, selectedCalendar)) {
                    return i;
                }
            }
        } else if (object instanceof AlarmTagInfo) {
            AlarmTagInfo alarmTagInfo = (AlarmTagInfo) object;
            for (int i = 0; i < mSelectedAlarmTagInfos.size(); i++) {
                AlarmTagInfo selectedAlarmTagInfo = mSelectedAlarmTagInfos.get(i);
                if (selectedAlarmTagInfo.getTagCode().equals(alarmTagInfo.getTagCode())) {
                    return i;
                }
            }
        }
        return position;
    }

    /**
     * Devices accumulate, but a day or a tag replaces the previous choice, which makes those two
     * sections single-choice; callers check with checkSelected first so a device is not added
     * twice.
     */
    private void addSelected(Object object) {
        if (object instanceof DeviceCameraPair) {
            mSelectedDeviceCameras.add((DeviceCameraPair) object);
        } else if (object instanceof Calendar) {
            mSelectedDays.clear();
            mSelectedDays.add((Calendar) object);
        } else if (object instanceof AlarmTagInfo) {
            mSelectedAlarmTagInfos.clear();
            HikStat.onEvent(17039);
            mSelectedAlarmTagInfos.add((AlarmTagInfo) object);
        }
        onCheckedChanged();
    }

    /**
     * position must be the index checkSelected returned for this object in its selection list, not
     * the adapter position.
     */
    private void removeSelected(Object object, int position) {
        if (object instanceof DeviceCameraPair) {
            mSelectedDeviceCameras.remove(position);
        } else if (object instanceof Calendar) {
            mSelectedDays.remove(position);
        } else if (object instanceof AlarmTagInfo) {
            mSelectedAlarmTagInfos.remove(position);
        }
        onCheckedChanged();
    }

    /**
     * Implemented by the hosting activity, which receives days as yyyy-MM-dd strings;
     * onFilterChanged follows each edit and onComplete follows confirmation.
     */
    public interface Callback {
        void onFilterChanged(Fragment fragment, List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> devices, ArrayList<String> days);
        void onComplete(Fragment fragment, List<AlarmTagInfo> alarmTagInfos, List<DeviceCameraPair> devices, ArrayList<String> days);
        void onFilterCancel(Fragment fragment);
    }

    /**
     * Shows one flat list in which each non-empty option group is preceded by a FiterTitle header,
     * in the order tags, devices, days.
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int VIEW_TYPE_ITEM = 0;
        public static final int VIEW_TYPE_SECTION = 1;
        public static final int VIEW_TYPE_DEVICE = 2;

        /**
         * Mixed list of FiterTitle headers, option objects and at most one null placeholder; the
         * element's type decides the row type.
         */
        public List<Object> mObjects;

        public FilterAdapter(
                List<AlarmTagInfo> alarmTagInfos
                , List<DeviceCameraPair> deviceCameraPairs
                , List<Calendar> days) {
            setList(alarmTagInfos, deviceCameraPairs, days);
        }

        public void setList(
                List<AlarmTagInfo> alarmTagInfos
                , List<DeviceCameraPair> deviceCameraPairs
                , List<Calendar> days) {
            List<Object> objects = new ArrayList<>();
            if (alarmTagInfos != null && alarmTagInfos.size() > 0) {
                objects.add(new FiterTitle(getStringEx(R.string.message_select), null));
                objects.addAll(alarmTagInfos);
            }
            if (deviceCameraPairs != null && deviceCameraPairs.size() > 0) {
                objects.add(new FiterTitle(getStringEx(R.string.device_select), null));
                // Example: six device pairs give a header plus one null row, so devices are then
                // chosen in SelectDeviceActivity, while five or fewer are listed one per row.
                if (deviceCameraPairs.size() > 5) {
                    // a null entry stands for the single "all devices" row
                    objects.add(null);
                } else {
                    objects.addAll(deviceCameraPairs);
                }
            }
            if (days != null && days.size() > 0) {
                objects.add(new FiterTitle(getStringEx(R.string.time_select), getStringEx(R.string.message_search_day_tip)));
                objects.addAll(days);
            }
            mObjects = objects;
            // The whole list is replaced, so a full data set change is the fitting notification.
            notifyDataSetChanged();
        }

        public Object getItem(int position) {
            return mObjects.get(position);
        }

        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object object = getItem(position);
            // A null entry is the all-devices placeholder; any other non-header object is an
            // ordinary checkable row.
            return object instanceof FiterTitle ? VIEW_TYPE_SECTION : (object == null ? VIEW_TYPE_DEVICE : VIEW_TYPE_ITEM);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case VIEW_TYPE_ITEM:
                    FilterViewHolder viewHolder = (FilterViewHolder) holder;
                    Object object = getItem(position);

                    // Checked state comes from the shared selections rather than the holder. If
                    // this setChecked fires the holder's listener, that listener makes no change,
                    // because checkSelected already agrees with the new state.
                    viewHolder.filterItem.setChecked(checkSelected(object) > -1);
                    // The multiple-choice checkbox is the default, and day rows switch to the
                    // single-choice one below; it is reset here because holders are reused.
                    viewHolder.filterItem.setCheckBoxSelector(R.drawable.oblatix_multiple_select_checkbox);

                    if (object instanceof DeviceCameraPair) {
                        DeviceCameraPair deviceCameraPair = (DeviceCameraPair) object;
                        viewHolder.filterItem
                                .setNameText(deviceCameraPair.getName());
                    } else if (object instanceof Calendar) {
                        Calendar calendar = (Calendar) object;
                        // Today's date gets the today label; any other day is formatted with the
                        // month-day pattern from resources.
                        String time = DateTimeUtil.isSameDate(mToday, calendar) ? getStringEx(R.string.today) : EZDateFormat.format(getStringEx(R.string.chinese_Md), calendar);
                        viewHolder.filterItem
                                .setNameText(time + " " + getResourcesEx().getStringArray(R.array.weekdays_xq)[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                        viewHolder.filterItem
                                .setCheckBoxSelector(R.drawable.oblatix_single_select_checkbox);
                    } else if (object instanceof AlarmTagInfo) {
                        AlarmTagInfo alarmTagInfos = (AlarmTagInfo) object;
                        viewHolder.filterItem
                                .setNameText(alarmTagInfos.getShowInfo());
                    }
                    break;
                case VIEW_TYPE_SECTION:
                    FilterSectionViewHolder viewHolder1 = (FilterSectionViewHolder) holder;
                    FiterTitle filterTitle = (FiterTitle) getItem(position);
                    viewHolder1.titleView.setText(filterTitle.getTitle());
                    if (!TextUtils.isEmpty(filterTitle.getSubTitle())) {
                        viewHolder1.subTitleView.setText(filterTitle.getSubTitle());
                    } else {
                        // Cleared explicitly because a reused holder may still show an earlier
                        // header's subtitle.
                        viewHolder1.subTitleView.setText("");
                    }
                    break;
                case VIEW_TYPE_DEVICE:
                    FilterAllDeviceViewHolder viewHolder2 = (FilterAllDeviceViewHolder) holder;
                    // When devices are chosen, the row lists their names joined by '、' in the
                    // highlight color; names A and B build A、B、, and the substring drops the final
                    // separator to give A、B. With none chosen, it shows the all-devices label.
                    if (mSelectedDeviceCameras.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (DeviceCameraPair deviceCameraPair : mSelectedDeviceCameras) {
                            builder.append(deviceCameraPair.getName()).append('、');
                        }
                        viewHolder2.filterItem.setNameTextColor(getResourcesEx().getColor(R.color.c1));
                        viewHolder2.filterItem.setNameText(builder.substring(0, builder.length() - 1));
                    } else {
                        viewHolder2.filterItem.setNameTextColor(getResourcesEx().getColorStateList(R.color.oblatix_item_name_text));
                        viewHolder2.filterItem.setNameText(R.string.all_device);
                    }
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_ITEM:
                    return new FilterViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.message_filter_item, parent, false));

                case VIEW_TYPE_SECTION:
                    return new FilterSectionViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.message_filter_section, parent, false));

                // Any other view type, which getItemViewType yields only for VIEW_TYPE_DEVICE,
                // gets the all-devices row.
                default:
                    return new FilterAllDeviceViewHolder(
                            LayoutInflater.from(getActivity()).inflate(R.layout.message_filter_all_device_item, parent, false));
            }
        }
    }

    /**
     * Row for one tag, device or day; it listens to its own checkbox and turns check changes into
     * selection edits.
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
            int position = getLayoutPosition();
            Object object = mFilterAdapter.getItem(position);
            int selected = checkSelected(object);
            // Edits happen only when the checkbox and the selection disagree. After an add, the
            // whole list is redrawn because choosing a day or tag unchecks the one chosen before,
            // while a removal changes only this row.
            if (isChecked) {
                if (selected == -1) {
                    addSelected(object);
                    mFilterAdapter.notifyDataSetChanged();
                }
            } else if (selected > -1) {
                removeSelected(object, selected);
            }
        }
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
     * Summary row used when devices are collapsed; its bound click opens SelectDeviceActivity with
     * the current device selection, and the result returns in onActivityResult.
     */
    public class FilterAllDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public EZListItem filterItem;

        private FilterAllDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            startActivityForResult(SelectDeviceActivity.createIntent(getActivity(), mSelectedDeviceCameras), REQUEST_CODE_DEVICE);
        }
    }

    /**
     * Draws a thin line under rows, inset from the left, by reserving space in getItemOffsets and
     * painting it in onDraw. The per-row decision is stored as a view tag in getItemOffsets and
     * read back in onDraw, so every child must have been laid out before drawing.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        public int mDividerHeight;
        public int mDividerLeftPadding;
        public Paint mPaint;

        public DividerItemDecoration() {
            // Sizes are 0.5 dp high and a 15 dp inset, converted to pixels for this screen.
            mDividerHeight = CommonUtils.dip2px(getActivity(), 0.5f);
            mDividerLeftPadding = CommonUtils.dip2px(getActivity(), 15);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(getResourcesEx().getColor(R.color.c9));
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // no divider after a section header, before a section header or after the last item
            boolean needDraw = false;
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int viewType = holder.getItemViewType();
            // Example: for header, tag, tag, header, day, only the first tag gets a divider, since
            // the second tag sits above a header and the day is last.
            if (viewType != FilterAdapter.VIEW_TYPE_SECTION) {
                int position = holder.getAdapterPosition();
                if (position < mFilterAdapter.getItemCount() - 1) {
                    if (mFilterAdapter.getItemViewType(position + 1) != FilterAdapter.VIEW_TYPE_SECTION) {
                        needDraw = true;
                    }
                }
            }
            view.setTag(R.id.tag_key_flag, needDraw);
            // The divider height is added as a bottom offset, so the line is drawn in space below
            // the row rather than over its content.
            outRect.set(0, 0, 0, needDraw ? mDividerHeight : 0);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                boolean needDraw = (boolean) child.getTag(R.id.tag_key_flag);
                if (needDraw) {
                    // The rectangle starts at the left inset and fills the bottom offset band
                    // reserved for this row.
                    canvas.drawRect(mDividerLeftPadding, child.getBottom(), child.getRight(), child.getBottom() + mDividerHeight, mPaint);
                }
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        }
    }
}
