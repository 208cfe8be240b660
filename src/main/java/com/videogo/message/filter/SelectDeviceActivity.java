/*
 * Lets the user pick up to ten cameras from a list loaded by the presenter, and posts the choice
 * as an EventBus event when the title bar's complete button is tapped. The starting selection
 * arrives as a Parceler-wrapped intent extra and is edited in place in mSelectedDeviceCameras by
 * the row checkboxes; each change is trimmed and reflected in the title. DeviceAdapter shows
 * either a grouped list with collapsible headers, whose state lives in mGroupExpandMap, or in
 * search mode a flat list filtered by name. mDeviceAdapter, mDeviceCameras and mCameraGroups stay
 * null until the presenter calls displayDeviceList.
 */
package com.videogo.message.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblatix.ezvizlog.OblatixLog;
import com.google.android.material.appbar.AppBarLayout;
import com.videogo.log.control.AppActionEvent;
import com.videogo.message.R;
import com.videogo.message.event.DeviceMessageFiterEvent;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.EZEmptyView;
import com.videogo.widget.oblatix.list.EZListSearchInputHeader;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;
import com.videogo.widget.recyclerview.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class SelectDeviceActivity extends BaseActivity<SelectDeviceContract.Presenter> implements SelectDeviceContract.View, View.OnClickListener {

    /**
     * Enforced by setupSelectedDevices, which drops the newest extra picks, and passed into the
     * exceed prompt.
     */
    public static final int MAX_SELECT_COUNT = 10;

    public TitleBar          mTitleBar;
    public Button            mAddButton;
    public RecyclerView      mDeviceListView;
    public View              mListFooter;

    public View mSearchHeader;

    public EZListSearchInputHeader mSearchInputHeader;

    public AppBarLayout mAppBarLayout;
    public boolean      mSearchMode;

    public PinnedHeaderItemDecoration mPinnedHeaderItemDecoration;

    /**
     * Group headers are built only when this holds more than one group.
     */
    public List<CameraGroup> mCameraGroups;
    /**
     * Full list from the presenter; the source for filtering and for re-inserting cameras when a
     * group expands.
     */
    public List<DeviceCameraPair> mDeviceCameras;
    /**
     * Matched by device serial and channel through checkSelected, not by equals.
     */
    public List<DeviceCameraPair> mSelectedDeviceCameras;

    /**
     * Group id to expanded flag. A missing id reads as false, but setList stores an entry for each
     * header it emits before any read.
     */
    public SparseBooleanArray mGroupExpandMap = new SparseBooleanArray();

    public DeviceAdapter mDeviceAdapter;

    /**
     * Created on the main thread in initData; it defers the range notifications sent by group
     * expand and collapse.
     */
    public Handler mHandler;

    /**
     * initData reads this list back as the starting selection; the choices themselves come from
     * the presenter.
     */
    public static Intent createIntent(Context context, @NonNull List<DeviceCameraPair> allCameras) {
        return new Intent(context, SelectDeviceActivity.class)
                .putExtra("com.oblatix.smart.EXTRA_DEVICE_LIST", Parcels.wrap(allCameras));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_device_page);
        ButterKnife.bind(this);

        setPresenter(new SelectDevicePresenter(this));

        // initData must run first: setupSelectedDevices, reached from initTitleBar, reads
        // mSelectedDeviceCameras, and the group handlers use mHandler.
        initData();
        initTitleBar();
        initViews();
        loadFilterList();
    }

    private void initData() {
        mHandler = new Handler();
        // A missing extra falls back to an empty selection below.
        mSelectedDeviceCameras = Parcels.unwrap(getIntent().getParcelableExtra(
                "com.oblatix.smart.EXTRA_DEVICE_LIST"));
        if (mSelectedDeviceCameras == null) {
            mSelectedDeviceCameras = new ArrayList<>();
        }
    }

    private void initTitleBar() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAddButton = mTitleBar.addRightTextButton(getText(R.string.complete_txt), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the selection list itself, then closes; it already holds at most
                // MAX_SELECT_COUNT entries.
                EventBus.getDefault().post(new DeviceMessageFiterEvent(mSelectedDeviceCameras));
                finish();
            }
        });
        // Trims an over-long incoming selection and sets the title; the adapter is still null at
        // this point.
        setupSelectedDevices();
    }

    private void initViews() {
        mListFooter.setVisibility(View.GONE);

        mDeviceListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDeviceListView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public int dividerHeight = CommonUtils.dip2px(getApplicationContext(), 0.5f);

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Draws nothing visible, so the divider is just the empty offset gap.
                c.drawColor(Color.TRANSPARENT);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // A gap goes under a camera row only when the next row is also a camera row, so
                // the last camera above a header and the last row get none. E.g. rows [group, cam,
                // cam, group]: only position 1 gets dividerHeight.
                boolean divider = false;
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                if (holder.getItemViewType() == DeviceAdapter.VIEW_TYPE_CAMERA) {
                    int pos = holder.getAdapterPosition();
                    if (pos < mDeviceAdapter.getItemCount() - 1 && mDeviceAdapter.getItemViewType(pos + 1) == DeviceAdapter.VIEW_TYPE_CAMERA) {
                        divider = true;
                    }
                }
                outRect.set(0, 0, 0, divider ? dividerHeight : 0);
            }
        });
        mDeviceListView.setItemAnimator(new DefaultItemAnimator());
        mDeviceListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change while searching closes the keyboard.
                if (mSearchMode) {
                    hideInputMethod();
                }
            }
        });

        // The app bar starts collapsed, without animation.
        mAppBarLayout.setExpanded(false, false);

        mSearchInputHeader.setOnExitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a different action event depending on whether a keyword was entered before
                // leaving search.
                if (TextUtils.isEmpty(mDeviceAdapter.mKeyword)) {
                    OblatixLog.log(new AppActionEvent(17043));
                } else {
                    OblatixLog.log(new AppActionEvent(17044));
                }
                setupSearchMode(false);
            }
        });
    }

    private void loadFilterList() {
        // displayDeviceList dismisses the loading view when the presenter answers.
        showLoadingView();
        getPresenter().getDeviceList();
    }

    /**
     * Header row for a camera group. Its selection checkbox is hidden, so the row only expands or
     * collapses the cameras under it.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        public CheckBox checkbox;
        public TextView name;
        public CheckBox expand;

        private GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            checkbox.setVisibility(View.GONE);

            // A tap anywhere on the row toggles expand, which runs onCheckedChanged below.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expand.toggle();
                }
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int pos = getAdapterPosition();
            CameraGroup group = (CameraGroup) mDeviceAdapter.getItem(pos);
            if (buttonView.getId() == R.id.expand) {
                // A checked expand box means the group is collapsed
                mGroupExpandMap.put(group.getId(), !isChecked);
                int count = 0;
                // Collapsing removes the run of this group's cameras directly after the header and
                // stops at the first other item; i-- keeps the index on the element that shifted
                // into place. E.g. header at 3 with cameras at 4 and 5: both go, count is 2, and
                // rows 4 to 5 are reported removed.
                if (isChecked) {
                    for (int i = pos + 1; i < mDeviceAdapter.getItemCount(); i++) {
                        Object o = mDeviceAdapter.getItem(i);
                        if (o instanceof DeviceCameraPair && ((DeviceCameraPair) o).getGroupId() == group.getId()) {
                            mDeviceAdapter.removeItem(i);
                            count++;
                            i--;
                        } else {
                            break;
                        }
                    }
                    int finalCount = count;
                    // The backing list has already changed, but the removal is reported on a later
                    // main-loop turn; pos and finalCount are captured for it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceAdapter.notifyItemRangeRemoved(pos + 1, finalCount);
                        }
                    });
                } else {
                    // Expanding inserts every camera of this group that is not already listed,
                    // right after the header and in mDeviceCameras order; containsItem relies on
                    // equals.
                    int index = pos;
                    for (DeviceCameraPair pair : mDeviceCameras) {
                        if (pair.getGroupId() == group.getId() && !mDeviceAdapter.containsItem(pair)) {
                            mDeviceAdapter.addItem(++index, pair);
                            count++;
                        }
                    }
                    int finalCount = count;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceAdapter.notifyItemRangeInserted(pos + 1, finalCount);
                        }
                    });
                }
            }
        }

        /**
         * Nothing to do here; the checked change on the expand box drives expand and collapse.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Row for one camera; its checkbox adds the camera to the shared selection or removes it.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public EZMultipleSelectItem cameraItem;

        private DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            cameraItem.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int pos = getLayoutPosition();
            DeviceCameraPair pair = (DeviceCameraPair) mDeviceAdapter.getItem(pos);
            // checkSelected gives the selection index or -1. Adding only when absent and removing
            // only when present keeps duplicates out, and a matching setChecked from bind changes
            // nothing.
            int checkResult = checkSelected(pair);
            if (isChecked) {
                if (checkResult == -1) {
                    mSelectedDeviceCameras.add(pair);
                }
            } else {
                if (checkResult > -1) {
                    mSelectedDeviceCameras.remove(checkResult);
                }
            }
            // Picking an eleventh camera appends it, then setupSelectedDevices removes it again
            // from the end, shows the prompt and rebinds so the box unchecks.
            setupSelectedDevices();
        }
    }

    /**
     * Holds a mixed list of CameraGroup headers and DeviceCameraPair rows. When that list is empty
     * it reports one row, so the empty or no-result view appears.
     */
    public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

        public static final int VIEW_TYPE_CAMERA = 0;
        public static final int VIEW_TYPE_SECTION = 1;
        public static final int VIEW_TYPE_EMPTY = 2;
        public static final int VIEW_TYPE_SEARCH_EMPTY = 3;

        /**
         * The group handlers change this list directly, so each change needs its own matching
         * notify call.
         */
        public List<Object> mObjects;

        public Object getItem(int position) {
            return mObjects.get(position);
        }

        public void addItem(int index, Object o) {
            mObjects.add(index, o);
        }

        public Object removeItem(int index) {
            return mObjects.remove(index);
        }

        public boolean containsItem(Object o) {
            return mObjects.contains(o);
        }

        public int getCount() {
            return mObjects.size();
        }

        /**
         * setList reads mCameraGroups, so the groups must be stored before the adapter is built.
         */
        public DeviceAdapter(List<DeviceCameraPair> pairs) {
            setList(pairs);
        }

        /**
         * With more than one group, a header is emitted whenever the group id differs from the
         * previous pair's, so a group's pairs must be adjacent to share one header. Pairs with id
         * -2, or whose group is missing, are dropped. E.g. groups 1 and 2, pairs [a1, b1, c2],
         * nothing selected: [G1, a, b, G2].
         */
        public void setList(List<DeviceCameraPair> pairs) {
            List<Object> list = new ArrayList<>();
            if (mCameraGroups != null && mCameraGroups.size() > 1) {
                // Starting at -2 works because pairs with that id are skipped, so the first kept
                // pair always opens a header.
                int groupId = -2;
                CameraGroup cameraGroup = null;
                boolean autoExpand = true;
                for (DeviceCameraPair pair : pairs) {
                    if (pair.getGroupId() == -2) {
                        continue;
                    }
                    if (pair.getGroupId() != groupId) {
                        groupId = pair.getGroupId();
                        cameraGroup = null;
                        for (CameraGroup group : mCameraGroups) {
                            if (group.getId() == groupId) {
                                cameraGroup = group;
                                break;
                            }
                        }
                        if (cameraGroup != null) {
                            // The first group keeps its state (expanded by default); the others expand only when they hold a selected camera
                            if (autoExpand) {
                                autoExpand = false;
                                mGroupExpandMap.put(cameraGroup.getId(), mGroupExpandMap.get(cameraGroup.getId(), true));
                            } else {
                                mGroupExpandMap.put(cameraGroup.getId(), hasSelectedChild(cameraGroup.getId()));
                            }
                            list.add(cameraGroup);
                        }
                    }

                    // Cameras follow their header only while that group is expanded.
                    if (cameraGroup != null && mGroupExpandMap.get(cameraGroup.getId())) {
                        list.add(pair);
                    }
                }
            } else {
                list.addAll(pairs);
            }
            mObjects = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // For an empty list, the single row from getItemCount becomes the no-result text in
            // search mode and the empty view otherwise.
            if (getCount() == 0) {
                return mSearchMode ? VIEW_TYPE_SEARCH_EMPTY : VIEW_TYPE_EMPTY;
            }
            return mObjects.get(position) instanceof CameraGroup ? VIEW_TYPE_SECTION : VIEW_TYPE_CAMERA;
        }

        @Override
        public int getItemCount() {
            int count = getCount();
            return count == 0 ? 1 : count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_CAMERA:
                    // Camera and section rows get holders bound by ButterKnife; the default branch
                    // covers VIEW_TYPE_EMPTY.
                    return new DeviceViewHolder(SelectDeviceActivity.this.getLayoutInflater().inflate(R.layout.select_device_simple_item, parent, false));
                case VIEW_TYPE_SECTION:
                    return new GroupViewHolder(SelectDeviceActivity.this.getLayoutInflater().inflate(R.layout.select_device_group_section, parent, false));
                case VIEW_TYPE_SEARCH_EMPTY: {
                    TextView textView = new TextView(SelectDeviceActivity.this);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(getResources().getColor(R.color.c5));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f5));
                    int padding = getResources().getDimensionPixelSize(R.dimen.device_set_padding);
                    textView.setPadding(padding, 0, padding, 0);
                    return new RecyclerView.ViewHolder(textView) {
                    };
                }
                default: {
                    EZEmptyView emptyView = new EZEmptyView(SelectDeviceActivity.this);
                    emptyView.setIcon(R.drawable.image_no_device);
                    emptyView.setText(R.string.not_devices_to_share);
                    return new RecyclerView.ViewHolder(emptyView) {
                    };
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case VIEW_TYPE_CAMERA: {
                    DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
                    DeviceCameraPair pair = (DeviceCameraPair) getItem(position);
                    viewHolder.cameraItem.setNameText(pair.getName());
                    // Checked state comes from the selection, not the holder, because holders are
                    // recycled.
                    viewHolder.cameraItem.setChecked(checkSelected(pair) > -1);
                    break;
                }
                case VIEW_TYPE_SECTION: {
                    GroupViewHolder viewHolder = (GroupViewHolder) holder;
                    CameraGroup group = (CameraGroup) getItem(position);
                    // Written from mGroupExpandMap, so a recycled header shows this group's own
                    // state.
                    viewHolder.expand.setChecked(!mGroupExpandMap.get(group.getId()));
                    viewHolder.name.setText(group.getName());
                    break;
                }
                case VIEW_TYPE_SEARCH_EMPTY: {
                    TextView textView = (TextView) holder.itemView;
                    SpannableString str = new SpannableString(getString(R.string.search_no_result_prompt, mKeyword));
                    // Colours the text from index 4 up to five characters before the end with c1;
                    // for a 20-character prompt that is indices 4 to 14.
                    str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c1)), 4, str.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(str);
                    break;
                }
            }
        }

        /**
         * True as soon as any selected pair carries this group id.
         */
        private boolean hasSelectedChild(int groupId) {
            for (DeviceCameraPair pair : mSelectedDeviceCameras) {
                if (groupId == pair.getGroupId()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isPinnedViewType(int viewType) {
            return false;
        }

        public String mKeyword;

        public void setFilter(@NonNull String filter) {
            filter = filter.trim().toLowerCase();
            // Rebuilds when the keyword changes or the stored one is empty, so setFilter("")
            // always rebuilds the flat list.
            if (!filter.equals(mKeyword) || TextUtils.isEmpty(mKeyword)) {
                mKeyword = filter;
                if (TextUtils.isEmpty(mKeyword)) {
                    List<Object> list = new ArrayList<>();
                    list.addAll(mDeviceCameras);
                    mObjects = list;
                } else {
                    List<Object> list = new ArrayList<>();
                    for (DeviceCameraPair pair : mDeviceCameras) {
                        // Case-insensitive substring match; e.g. input "  Door " becomes "door"
                        // and matches "Front Door".
                        if (pair.getName().toLowerCase().contains(mKeyword)) {
                            list.add(pair);
                        }
                    }
                    mObjects = list;
                }
                // The pinned header decoration is taken off while searching; resetNomalMode puts
                // it back.
                if (mPinnedHeaderItemDecoration != null) {
                    mDeviceListView.removeItemDecoration(mPinnedHeaderItemDecoration);
                    mPinnedHeaderItemDecoration = null;
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Leaves the flat search list: restores the decoration and rebuilds the grouped list from
         * all cameras.
         */
        private void resetNomalMode() {
            if (mPinnedHeaderItemDecoration == null) {
                mDeviceListView.addItemDecoration(mPinnedHeaderItemDecoration = new PinnedHeaderItemDecoration());
            }
            setList(mDeviceCameras);
        }
    }

    @Override
    public void displayDeviceList(List<DeviceCameraPair> cameras, List<CameraGroup> groups) {
        mDeviceCameras = cameras;
        mCameraGroups = groups;

        dismissLoadingRetryView();

        // Groups are stored above first because the adapter constructor calls setList, which reads
        // mCameraGroups.
        mDeviceListView.setAdapter(mDeviceAdapter = new DeviceAdapter(mDeviceCameras));
        mDeviceListView.addItemDecoration(mPinnedHeaderItemDecoration = new PinnedHeaderItemDecoration());

        // The search entry is shown only when there is something to search.
        mSearchHeader.setVisibility(mDeviceCameras.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A tap on the search header enters search mode.
        if (v.getId() == R.id.search_header) {
            OblatixLog.log(new AppActionEvent(17042));
            setupSearchMode(true);
        }
    }

    private void setupSearchMode(boolean searchMode) {
        // A repeated call with the current mode does nothing.
        if (mSearchMode != searchMode) {
            mSearchMode = searchMode;
            mSearchInputHeader.setVisibility(mSearchMode ? View.VISIBLE : View.GONE);
            mTitleBar.setVisibility(mSearchMode ? View.GONE : View.VISIBLE);

            // Rebind, because for an empty list the row type depends on mSearchMode.
            mDeviceAdapter.notifyDataSetChanged();

            if (mSearchMode) {
                showInputMethod(mSearchInputHeader.getInput());

                // The tappable search header leaves the app bar while the input header is shown;
                // on exit it is added back if detached.
                mAppBarLayout.removeView(mSearchHeader);

                // A new watcher is attached on each entry; each text change refilters.
                mSearchInputHeader.getInput().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mDeviceAdapter.setFilter(s.toString());
                    }
                });

                // Shows the flat list at once, before anything is typed.
                mDeviceAdapter.setFilter("");
            } else {
                hideInputMethod();

                if(mSearchHeader.getParent() == null){
                    mAppBarLayout.addView(mSearchHeader);
                }

                // Clearing the input fires the watcher, which calls setFilter("") and shows the
                // flat list; resetNomalMode must come after so the grouped list is what stays.
                mSearchInputHeader.getInput().setText(null);
                mDeviceAdapter.resetNomalMode();
            }
        }
    }

    private void setupSelectedDevices() {
        // E.g. with 12 selected the prompt shows, the last two entries are removed, and rows are
        // rebound to uncheck them.
        if (mSelectedDeviceCameras.size() > MAX_SELECT_COUNT) {
            showToast(getString(R.string.select_device_exceed_prompt, MAX_SELECT_COUNT));
            while (mSelectedDeviceCameras.size() > MAX_SELECT_COUNT) {
                mSelectedDeviceCameras.remove(mSelectedDeviceCameras.size() - 1);
            }
            // The adapter does not exist yet while the title bar is set up in onCreate
            if (mDeviceAdapter != null) {
                mDeviceAdapter.notifyDataSetChanged();
            }
        }
        updateTitle();
    }

    private void updateTitle() {
        // An empty selection shows the plain title; otherwise the title carries the count.
        if (mSelectedDeviceCameras.size() == 0) {
            mTitleBar.setTitle(R.string.select_device);
        } else {
            mTitleBar.setTitle(getResources().getString(R.string.share_device, mSelectedDeviceCameras.size()));
        }
    }

    /**
     * Matches by device serial, then by channel number when both pairs have a camera, or when both
     * lack one; returns the first matching index or -1. A pair with a camera never matches one
     * without.
     */
    private int checkSelected(DeviceCameraPair pair) {
        for (int i = 0; i < mSelectedDeviceCameras.size(); i++) {
            DeviceCameraPair pair1 = mSelectedDeviceCameras.get(i);
            if (pair.getDevice().getDeviceSerial().equals(pair1.getDevice().getDeviceSerial())) {
                if (pair.getCamera() != null && pair1.getCamera() != null && pair.getCamera().getChannelNo() == pair1.getCamera().getChannelNo()) {
                    return i;
                }
                if (pair.getCamera() == null && pair1.getCamera() == null) {
                    return i;
                }
            }
        }
        return -1;
    }

}
