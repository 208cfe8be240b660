/*
 * After a device has been added, this screen lets the user pick which camera group it goes into
 * and then moves it there. onCreate loads the device by the id in the intent extra and loads the
 * common group list. It then preselects a group in the adapter, and it leaves the screen if the
 * device is not stored locally. Tapping a row stores the chosen group in the adapter's
 * mSelectedCameraGroup, which the Next handler and AddDeviceTask later read; a group created
 * through AddNewGroupActivity is put at the top of the list and selected. On success the task
 * refreshes the groups, makes the chosen group current and opens a follow-up page chosen by device
 * category.
 */
package com.videogo.add.configgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.xrouter.XRouter;
import com.videogo.add.R;
import com.videogo.add.scan.CaptureActivity;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.camera.CameraInfo;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.reactnative.middleware.YSRNDeviceAccessConfig;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.reactnative.navigator.RNDeviceChimeNavigator;
import com.videogo.reactnative.navigator.RNDeviceStoryNavigator;
import com.videogo.reactnative.navigator.RNDeviceWatchNavigator;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.widget.TitleBar;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：设备添加完成之后，用于选择设备分组页面
 **/

public class ConfigDeviceGroupActivity extends BaseActivity<ConfigDeviceGroupContract.Presenter>
        implements ConfigDeviceGroupContract.View {

    public TitleBar mTitleBar;

    public ListView mListView;

    public Button mNext;

    public GroupAdapter mAdapter;

    /**
     * Passed to the adapter by reference through setData, so the insert in onActivityResult also
     * changes the adapter's rows.
     */
    public List<CameraGroupWrapper> mListGroup;
    public String mDeviceId;

    /**
     * Read only from local storage; it is null when no stored device matches the id, and onCreate
     * then closes the screen.
     */
    public DeviceInfo mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_device_group_page);
        ButterKnife.bind(this);

        initTitle();
        initData();
        initView();

        // This check runs after the views are set up, so a missing device sends the user to the
        // main tab instead of leaving an empty selection page.
        if(mDevice == null) {
            closeActivity();
        }
    }

    /**
     * Goes to the main tab through ActivityUtil and finishes this page; used when the device is
     * missing and as the last fallback after grouping.
     */
    private void closeActivity() {
        ActivityUtil.goToMainTab(this, true);
        finish();
    }

    private void initData() {
        // The key must match the one the launching page puts into the intent; with no such extra,
        // mDeviceId is null.
        mDeviceId = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        mDevice = DeviceRepository.getDevice(mDeviceId, DeviceDataSource.ALL_FILTER).local();
        mListGroup = CameraGroupHelper.INSTANCE.getCommonCameraGroupList();
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.add_page_device_group);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitleBar.addRightTextButton(getString(R.string.group_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks to pick up the newly created
                // group.
                startActivityForResult(new Intent(ConfigDeviceGroupActivity.this, AddNewGroupActivity.class),100);
            }
        });
    }

    /**
     *  初始化UI
     */
    private void initView() {
        mAdapter = new GroupAdapter(this);
        mListView.setAdapter(mAdapter);

        // When the current group is the car DVR or experiment group, the default group is
        // preselected; otherwise the entry whose id equals the current group id is preselected,
        // and none is if no id matches.
        int groupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
        if (groupId == CameraGroupWrapper.CAR_DVR_GROUP_ID
                || groupId == CameraGroupWrapper.EXPERIMENT_GROUP_ID) {
            mAdapter.mSelectedCameraGroup = CameraGroupHelper.INSTANCE.getCameraGroupById(CameraGroupWrapper.DEFAULT_GROUP_ID).getCameraGroup();
        } else if(mListGroup != null) {
            for (CameraGroupWrapper cameraGroup : mListGroup) {
                if (cameraGroup.getId()
                        == CameraGroupHelper.INSTANCE.getCurrentGroupId()) {
                    // getView compares groups with ==, so the check mark only shows when the
                    // selection is the same object held by the list entry.
                    mAdapter.mSelectedCameraGroup = cameraGroup.getCameraGroup();
                    break;
                }
            }
        }

        mAdapter.setData(mListGroup);
        // The adapter has already stored the tapped group before this runs; redrawing moves the
        // check mark, and Next becomes usable once a group is picked.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(CameraGroupWrapper cameraGroup) {
                mAdapter.notifyDataSetChanged();
                mNext.setEnabled(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The new group is read back through the helper's current group id, then placed at index 0
        // and selected.
        if (resultCode == RESULT_OK && requestCode == 100) {
            CameraGroup group = CameraGroupRepository.getCameraGroup(CameraGroupHelper.INSTANCE.getCurrentGroupId()).local();
            mListGroup.add(0, new CameraGroupWrapper(group));
            mAdapter.mSelectedCameraGroup = group;
            mNext.setEnabled(true);

            mAdapter.setData(mListGroup);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a comma-separated list of serial:channel pairs for AddDeviceTask. With no camera list
     * the device is sent as channel 0, with one camera channel 1 is used, and with several each
     * camera's own channel number is used. For serial ABC with channels 1 and 2 the loop gives
     * ABC:1,ABC:2, and then the trailing comma is cut off.
     */
    public void onViewClicked() {
        List<CameraInfoEx> cameraInfoList = DeviceInfoEx.getInstance(mDevice).getCameraList();
        String SerialNoChanls = "";
        if (cameraInfoList == null || cameraInfoList.isEmpty()) {
            // 只有一个设备
            SerialNoChanls = mDevice.getDeviceSerial()
                    + ":0,";
        } else if (cameraInfoList.size() > 1) {
            for (CameraInfo cameraInfo : cameraInfoList) {
                SerialNoChanls = SerialNoChanls + mDevice.getDeviceSerial() + ":" + cameraInfo.getChannelNo() + ",";
            }
        } else {
            SerialNoChanls = mDevice.getDeviceSerial()
                    + ":1,";
        }
        // Every branch ends each pair with a comma, so the last character is always the trailing
        // separator.
        if(SerialNoChanls.length() > 0){
            SerialNoChanls = SerialNoChanls.substring(0, SerialNoChanls.length() -1);
        }
        new AddDeviceTask(SerialNoChanls).execute();
    }

    /**
     * Shows a wait dialog and resolves the pairs into cameras or devices in doInBackground. It
     * then moves them into the selected group. onPostExecute dismisses the dialog and then either
     * opens the next page or shows a failure toast.
     */
    public class AddDeviceTask extends HikAsyncTask<Void, Void, Boolean> {

        public String serialChannelNos;

        public AddDeviceTask(String serialChannelNos) {
            this.serialChannelNos = serialChannelNos;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        public Boolean doInBackground(Void... voids) {

            try {
                // 添加设备

                List<com.videogo.model.v3.device.CameraInfo> cameras = new ArrayList<>();
                List<DeviceInfo> devices = new ArrayList<>();
                // Each pair is split on the colon, and entries without exactly two parts are
                // skipped; a non-numeric channel throws, and the catch turns that into a false
                // result.
                String[] serialChannels = this.serialChannelNos.split(",");
                for(String serialChannel : serialChannels) {
                    String[] params = serialChannel.split(":");
                    if (params.length == 2) {
                        // A pair with no stored camera falls back to the whole device looked up by
                        // serial; pairs that match neither are dropped.
                        com.videogo.model.v3.device.CameraInfo camera = CameraRepository.getCamera(params[0], Integer.valueOf(params[1])).local();
                        if (camera != null) {
                            cameras.add(camera);
                        } else {
                            DeviceInfo device = DeviceRepository.getDevice(params[0]).local();
                            if (device != null) {
                                devices.add(device);
                            }
                        }
                    }
                }
                // get() waits for the move to finish, so a failure comes out here as an exception
                // and the task returns false.
                CameraGroupRepository.moveCameraGroup(mAdapter.mSelectedCameraGroup.getId(), cameras, devices).get();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            dismissWaitDialog();
            if (result) {
                // The cached groups are refreshed and the chosen group is made current before any
                // navigation.
                CameraGroupHelper.INSTANCE.refreshAllGroup();
                CameraGroupHelper.INSTANCE.setCurrentGroupId(mAdapter.mSelectedCameraGroup.getId());
                // The branches are tried in order. A guide page from the device access config wins
                // over every category page, and the single-channel case is checked before
                // ICurtain, so a single-channel curtain device stays on this page.
                YSRNModulePakageInfo guideInfo = YSRNDeviceAccessConfig.addGuidePageViewController(mDevice);

                if (guideInfo != null) {
                    RNDeviceAddNavigator.openAddGuidePage(ConfigDeviceGroupActivity.this, guideInfo, mDevice);
                } else if (mDevice.getYsDeviceCategory() == YSDeviceCategory.Watch) {
                    RNDeviceWatchNavigator.startRnDeviceWatchPerfectBabyInfoPage(ConfigDeviceGroupActivity.this,mDevice);
                } else if (mDevice.getYsDeviceCategory() == YSDeviceCategory.PetFeeder) {
                    RNDeviceAddNavigator.startRnDevicePet(ConfigDeviceGroupActivity.this,mDeviceId);
                } else if (mDevice.getYsDeviceCategory() == YSDeviceCategory.DoorBell) {
                    RNDeviceChimeNavigator.startRnRelevanceChime(ConfigDeviceGroupActivity.this, mDeviceId);
                    // The serial search and scan pages are also taken off the activity stack, so
                    // back navigation does not land in the add flow again.
                    ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
                    ActivityStack.getInstance().finishActivity(SeriesNumSearchActivity.class);
                    ActivityStack.getInstance().finishActivity(CaptureActivity.class);
                } else if (mDevice.getYsDeviceCategory() == YSDeviceCategory.Chime) {
                    RNDeviceChimeNavigator.startRnRelevanceDoorBellPage(ConfigDeviceGroupActivity.this, mDeviceId);
                    ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
                    ActivityStack.getInstance().finishActivity(SeriesNumSearchActivity.class);
                    ActivityStack.getInstance().finishActivity(CaptureActivity.class);
                } else if (mDevice.getYsDeviceCategory() == YSDeviceCategory.ChildRobot) {
                    RNDeviceStoryNavigator.startRnStoryInitSetting(ConfigDeviceGroupActivity.this, mDevice.getDeviceSerial(), 1);
                } else if (mDevice.getCameraInfos() != null && mDevice.getCameraInfos().size() == 1
                        && DeviceInfoEx.getInstance(mDevice).getSupportChannelNum() == 1
                        && mDevice.getYsDeviceCategory() != YSDeviceCategory.CatEye) {
                    // 单通道设备不跳转
                } else if (mDevice.getYsDeviceCategory() == YSDeviceCategory.ICurtain) {
                    XRouter.getRouter().create(DeviceSettingNavigator.class).toCurtainSelectTypeActivity(mDeviceId, false);
                }else {
                    // Any device not matched above goes to the main tab.
                    closeActivity();
                }
            } else {
                // The page stays open on failure, so Next can be pressed again.
                showToast(R.string.auto_wifi_add_device_failed2);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(CameraGroupWrapper cameraGroup);
    }

    /**
     * Draws one row per group with a check mark on the selected group. The adapter holds the
     * selection itself, and the activity reads mSelectedCameraGroup when it moves the device.
     */
    public class GroupAdapter extends BaseAdapter {
        public List<CameraGroupWrapper> data = null;
        public Context mContext;
        public OnItemClickListener onItemClickListener = null;
        public ViewHolder mHodler;

        public CameraGroup mSelectedCameraGroup = null;

        public GroupAdapter(Context context) {
            mContext = context;
        }

        public void setData(List<CameraGroupWrapper> data) {
            this.data = data;
        }

        @Override
        public int getCount() {

            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int pos) {

            // With no data, the position itself is returned as the item.
            return data == null ? pos : data.get(pos);
        }

        @Override
        public long getItemId(int pos) {

            return pos;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(
                OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row gets a ViewHolder stored as its tag, and a reused row
            // takes its holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.select_config_group_item,
                        null);
                mHodler = new ViewHolder(convertView);
                convertView.setTag(mHodler);
            } else {
                mHodler = (ViewHolder) convertView.getTag();
            }
            // The position is kept under its own key so the one shared click listener can tell
            // which row was tapped. It is rewritten on every bind because recycled rows change
            // position.
            convertView.setTag(R.id.tag_key_position, position);
            if (mSelectedCameraGroup == data.get(position).getCameraGroup()) {
                mHodler.ringSelectImg.setVisibility(View.VISIBLE);
            } else {
                mHodler.ringSelectImg.setVisibility(View.GONE);
            }

            mHodler.ringName.setText(data.get(position).getName());
            convertView.setOnClickListener(onClickListener);
            return convertView;
        }

        /**
         * The selection is updated before the callback runs, so the activity's listener already
         * sees the new group when it redraws.
         */
        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag(R.id.tag_key_position);
                mSelectedCameraGroup = data.get(pos).getCameraGroup();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(data.get(pos));
                }
            }
        };

        public class ViewHolder {
            public TextView ringName;
            public ImageView ringSelectImg;

            public ViewHolder(View target) {
                ringName = (TextView) target.findViewById(R.id.ring_name);
                ringSelectImg = (ImageView) target.findViewById(R.id.ring_select_img);
            }

        }
    }

}
