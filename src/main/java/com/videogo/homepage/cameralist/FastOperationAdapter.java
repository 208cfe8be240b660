/*
 * Builds the cells of a quick-operation dialog for one device and camera, where each
 * FastOperationInfo's type code picks a cell's icon, label, enabled state, badge and click action.
 * Callers build it with the dialog, the list and a CloudStateHelper, then call setDeviceInfo,
 * setCameraInfo and setOnFastItemClickListener before cells are bound or clicked, because getView
 * and the click handlers read those fields directly. Most clicks are passed to
 * OnFastItemClickListener together with the dialog and, for some cells, the icon, spinner and
 * badge views it may update. The duty-service cell instead navigates by itself and closes the
 * dialog, and the cloud badge text comes from setCloundStatus.
 */
package com.videogo.homepage.cameralist;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraUtil;
import com.videogo.cameralist.FastOperationInfo;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.CloudInfoRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.homepage.R;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.navigator.RNBusinessNavigator;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import java.util.List;

public class FastOperationAdapter extends BaseAdapter {

    /**
     * Created in the constructor from the dialog's context and used to inflate each new cell.
     */
    public LayoutInflater layoutInflator;

    /**
     * Set only through setDeviceInfo; the detection, cover, settings, cloud and upgrade cells call
     * methods on it while binding.
     */
    public DeviceInfoEx deviceInfoEx;

    public CameraInfoEx cameraInfo;

    /**
     * The DeviceInfo taken from deviceInfoEx in setDeviceInfo; it supplies the supports, status,
     * privacy and sleep flags that decide whether a cell is enabled.
     */
    public DeviceInfo deviceInfo;

    /**
     * Receives the clicks of every cell type except duty service; it must be set before any cell
     * is clicked.
     */
    public OnFastItemClickListener onFastItemClickListener;

    /**
     * One entry per cell, in display order; getCount treats null as empty, but getItem and getView
     * index it directly.
     */
    public List<FastOperationInfo> data;

    /**
     * Passed back to every listener callback so the handler can close it; the duty-service cell
     * closes it itself.
     */
    public Dialog dialog;

    public Context context;

    /**
     * The cloud cell resumes this helper each time it is bound, and asks it to refresh when a
     * camera is set.
     */
    public CloudStateHelper mCloudStateHelper;

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView is never reached before data exists.
        return null == data? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow list order and change if entries move.
        return position;
    }

    public FastOperationAdapter(Dialog dialog, List<FastOperationInfo> data, CloudStateHelper mCloudStateHelper) {
        super();
        this.dialog = dialog;
        // Kept for the statistics events and the duty-service navigation started from click
        // handlers.
        context = dialog.getContext();
        this.mCloudStateHelper = mCloudStateHelper;
        layoutInflator = LayoutInflater.from(dialog.getContext());
        this.data = data;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so every property any branch may change is reset
        // below before the type-specific setup.
        View view = convertView;
        if (view == null) {
            view = layoutInflator.inflate(R.layout.my_fast_operation_item, null);
        }

        final View progressBar = view.findViewById(R.id.progress);
        final View image = view.findViewById(R.id.image);
        final TextView name = view.findViewById(R.id.name);
        View dotView = view.findViewById(R.id.dot);//红点
        final TextView dotServerView=view.findViewById(R.id.clound_status);
        // Clears the listener from an earlier bind; a cell that gets no listener below stays
        // unclickable.
        view.setOnClickListener(null);
        image.setVisibility(View.VISIBLE);
        name.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        dotView.setVisibility(View.GONE);
        dotServerView.setVisibility(View.GONE);

        image.setEnabled(true);
        // setImageViewGray is called after each change to the icon's enabled flag throughout this
        // method.
        HomePageUtils.getInstance().setImageViewGray((ImageView) image);
        name.setEnabled(true);
        view.setEnabled(true);
        image.setTag(null);
        // Returning false leaves the touch unconsumed so the cell's click still fires; it also
        // replaces any touch listener from an earlier bind.
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        if (0 == data.get(position).getTypeOperation())
        { // 移动侦测
            // The tag holds the device for this cell only; it was cleared to null above so other
            // cell types carry none.
            image.setTag(deviceInfoEx);
            image.setBackgroundResource(R.drawable.defence_switch_selector);
            // Devices with smart defence show the icon as selected when intelligencePir is above
            // zero, and other devices when defence is on. For example, supportSmartDefence 1 with
            // intelligencePir 0 shows it unselected even if defence is on.
            if (null != deviceInfo && deviceInfo.getSupports().getSupportSmartDefence() > 0) {
                // 智能布防：根据智能人体检测开关而定
                if (null != deviceInfo && null != deviceInfo.getStatusInfo() && null != deviceInfo.getStatusInfo().getOptionals()
                        && deviceInfo.getStatusInfo().getOptionals().getIntelligencePir() > 0) {
                    image.setSelected(true);
                } else {
                    image.setSelected(false);
                }
            } else {
                // 移动侦测：根据是否开启布防而定
                if (deviceInfoEx.isDefenceOn()) {
                    image.setSelected(true);
                } else {
                    image.setSelected(false);
                }
            }
            // While the camera reports a detection change in progress, the spinner takes the
            // icon's place.
            if (null != cameraInfo && cameraInfo.isOperatiingEventDetection()) {
                progressBar.setVisibility(View.VISIBLE);
                image.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
            }

            // Later setText calls win, so the smart-defence label beats the PIR label, which beats
            // the default. A device with supportDefenceShowPir 1 and supportSmartDefence 2 shows
            // the smart-defence label.
            name.setText(R.string.fastOperateDialog_fast_op_detect);
            if (deviceInfo.getSupports().getSupportDefenceShowPir() == 1) {
                name.setText("智能人体检测");
            }
            if (deviceInfo != null && deviceInfo.getSupports().getSupportSmartDefence() > 0) {
                name.setText("智能侦测提醒");
            }

            // Only an online device gets a click handler; an offline cell is disabled and keeps
            // the null listener set during the reset.
            if (deviceInfoEx.isOnline()) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        HikStat.onEvent(context, HikAction.ACTION_MY_quick_defence);
                        onFastItemClickListener.onEventDetectionClick(dialog, deviceInfoEx, cameraInfo, image, progressBar);
                    }
                });
            } else {
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }

            // These checks run after the handler is attached; they disable the cell, and a
            // disabled view does not deliver clicks. A privacy change in progress, privacyStatus
            // 1, or sleep status 1 each disables it.
            if ((null != cameraInfo && cameraInfo.isOperatiingPrivacy()) || deviceInfo.getPrivacyStatus() == 1) {
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }

            if(null!=deviceInfo&&deviceInfo.getDeviceSleepStatus() == 1){
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }

        } else if (1 == data.get(position).getTypeOperation())
        { // 刷新封面
            image.setBackgroundResource(R.drawable.home_video_popup_refresh_selector);
            name.setText(R.string.fastOperateDialog_refresh_cover);
            // Cover refresh needs the device online, its DeviceInfo present and not asleep (sleep
            // status 1); otherwise no handler is attached.
            if (deviceInfoEx.isOnline()&&deviceInfo!=null&&deviceInfo.getDeviceSleepStatus() != 1) {
                // 刷新封面
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        HikStat.onEvent(context, HikAction.ACTION_MY_quick_refresh_pic);
                        onFastItemClickListener.onRefreshCoverClick(dialog, deviceInfoEx, cameraInfo);
                    }
                });
            } else {
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }
            // The cell is disabled even with a handler attached when privacy is changing or on,
            // the camera's coverMode is 1, or CameraUtil reports no capture support.
            if ((null != cameraInfo && cameraInfo.isOperatiingPrivacy())
                    || deviceInfo.getPrivacyStatus() == 1 || (null != cameraInfo && cameraInfo.getCoverMode() == 1)
                    || !CameraUtil.isSupportCapture(deviceInfoEx)) {
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }
        }
        else if (2 == data.get(position).getTypeOperation())
        { // 好友分享
            // Sharing starts disabled if either the device or the camera is missing.
            if (null == deviceInfoEx || null == cameraInfo) {
                view.setEnabled(false);
                image.setEnabled(false);
                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            } else {
                view.setEnabled(true);
                image.setEnabled(true);
                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(true);
            }
            // An AlarmBox device that is not itself shared is enabled anyway, even with no camera.
            // The handler below is attached in every case.
            if(deviceInfo.getYsDeviceCategory() == YSDeviceCategory.AlarmBox&&!deviceInfo.isShare()){
                view.setEnabled(true);
                image.setEnabled(true);
                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(true);
            }

            image.setBackgroundResource(R.drawable.home_video_popup_share_selector);
            name.setText(R.string.fastOperateDialog_friend_share);
            // 好友分享
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    onFastItemClickListener.onShareClick(dialog, deviceInfoEx, cameraInfo);
                }
            });
        } else if (4 == data.get(position).getTypeOperation())
        { // 设置
            image.setBackgroundResource(R.drawable.home_video_popup_set_selector);
            name.setText(R.string.setting);
            // 设置
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    HikStat.onEvent(context, HikAction.ACTION_MY_quick_setting);
                    onFastItemClickListener.onSettingClick(dialog, deviceInfoEx);
                }
            });


            // 设置小红点
            DeviceCloudInfo info = null;
            if (null != cameraInfo) {
                // Read from the local cache for this camera's channel; it feeds the cloud
                // condition of the red-dot test below.
                info = CloudInfoRepository.getCloudInfo(deviceInfoEx.getDeviceID(), cameraInfo.getChannelNo()).local();
            }

            // This local DeviceInfo, read from the repository with ALL_FILTER, hides the field of
            // the same name for the rest of this branch.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceInfoEx.getDeviceID(), DeviceDataSource.ALL_FILTER).local();

            // 其他类型通道未读品牌信息
            boolean isNetCasLinkSmartSwitch = false;
            // 硬盘异常
            boolean isDiskAbnormal = false;

            // A null DeviceInfo or status info gives a null state, and the test below then skips
            // the disk check.
            String state = deviceInfo==null||deviceInfo.getStatusInfo()==null?null:deviceInfo.getStatusInfo().getDiskState();
            // The disk counts as abnormal when the state string contains neither "0" nor "9". For
            // example "1" is abnormal, while "0" or "19" is not.
            if (null!=deviceInfo&&null != deviceInfo.getStatusInfo()&& !state.contains("0") && !state.contains("9")) {
                isDiskAbnormal = true;

            }

            // A channel whose type is "other", whose brand page has not been opened, and that was
            // created less than 24 hours ago (86,400,000 ms) raises the dot.
            if (null != deviceInfo && null != cameraInfo && null != cameraInfo.getCameraInfo() && "other".equals(cameraInfo.getCameraInfo().getDevType())) {
                // 其他类型通道显示小点
                // 如果点开过品牌定义页面，则不显示小红点
                if (!LocalInfo.getInstance().isNVRBrandInfoReadStatusClicked(deviceInfo.getDeviceSerial(), cameraInfo.getChannelNo())) {
                    // 只提示一天
                    if (System.currentTimeMillis() < cameraInfo.getCameraInfo().getCreateTime() + 24L * 60 * 60 * 1000) {
                        isNetCasLinkSmartSwitch = true;
                    }
                }
            }

            // The dot shows only for an online device and when any one reason holds: the
            // auto-clicked flag, a pending upgrade, an abnormal disk, a cloud service that is
            // shown, supported (supportCloud 1) and at status 2, the prolong-service flag, or a
            // new "other" channel.
            if (deviceInfoEx.isOnline() && ((null != deviceInfo && deviceInfo.getAutoClicked()) || deviceInfoEx.hasUpgrade() || isDiskAbnormal
                    || (LocalInfo.getInstance().isCloudServiceShow(deviceInfoEx.getDeviceID()) && deviceInfoEx.getSupportCloud() == 1
                    && null != info && info.getStatus() == 2) || (null != deviceInfo && deviceInfo.getProlongServiceShow()) || isNetCasLinkSmartSwitch)) {
                // A shared camera never shows the settings dot, whatever the reasons above.
                if(cameraInfo == null || !cameraInfo.isSharedCamera()){
                    dotView.setVisibility(View.VISIBLE);
                }
            }
        } else if (6 == data.get(position).getTypeOperation()) {
            image.setBackgroundResource(R.drawable.home_video_popup_cloud_selector);
            name.setText(R.string.fastOperateDialog_cloud);

            // Resumed on every bind of this cell, so each time the list redraws the helper is
            // resumed again.
            mCloudStateHelper.onResume();
            if(cameraInfo!=null) {
                mCloudStateHelper.refreshCloudState(deviceInfoEx.getDeviceID(), cameraInfo.getChannelNo());
            }
            // The camera is looked up in the local store by its ID; failing that, channel 1 of the
            // device's serial is used.
            CameraInfo dbCameraInfo = null;
            if (null != cameraInfo) {
                dbCameraInfo = CameraRepository.getCameraById(cameraInfo.getCameraID()).local();
            }
            if (null == dbCameraInfo && null != deviceInfo) {
                dbCameraInfo = CameraRepository.getCamera(deviceInfo.getDeviceSerial(), 1).local();
            }
            DeviceCloudInfo dbDeviceCloudInfo = null;
            // The status badge appears only when a cached camera has cloud info; otherwise it
            // stays hidden from the reset.
            if (null != dbCameraInfo) {
                dbDeviceCloudInfo = dbCameraInfo.getCloudInfo();
                if (null != dbDeviceCloudInfo) {
                    image.setVisibility(View.VISIBLE);
                    dotServerView.setVisibility(View.VISIBLE);
                    setCloundStatus(dotServerView, dbDeviceCloudInfo);
                }

            }
            // 云服务
            view.setOnClickListener(new View.OnClickListener() {

                // The handler is always attached; the icon, spinner and badge views are passed so
                // the listener can update them.
                @Override
                public void onClick(View arg0) {
                    HikStat.onEvent(context, HikAction.ACTION_MY_quick_cloud);
                    onFastItemClickListener.onCloudClick(dialog, deviceInfoEx, cameraInfo, image, progressBar, dotServerView);

                }
            });

            //隐私模式处理
            if ((null != cameraInfo && cameraInfo.isOperatiingPrivacy())) {
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }
        }
        else if (8 == data.get(position).getTypeOperation())
        { // 设备升级
            image.setBackgroundResource(R.drawable.home_video_popup_update_selector);
            name.setText("设备升级");
            // Upgrade uses the same online, non-null and not-asleep test as cover refresh, and
            // sets the enabled flags explicitly both ways.
            if (deviceInfoEx.isOnline()&&deviceInfo!=null&&deviceInfo.getDeviceSleepStatus() != 1) {
                // 设备升级
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        HikStat.onEvent(16164);
                        onFastItemClickListener.onUpgradeClick(dialog, deviceInfoEx);
                    }
                });
                view.setEnabled(true);
                image.setEnabled(true);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(true);

            } else {
                view.setEnabled(false);
                image.setEnabled(false);

                HomePageUtils.getInstance().setImageViewGray((ImageView) image);
                name.setEnabled(false);
            }
        }
        else if (10 == data.get(position).getTypeOperation()){
            // 值守服务
            image.setBackgroundResource(R.drawable.home_video_busniessduty_select);
            name.setText("值守服务");
            // The badge follows the global value: -1, 0 and 2 use the plain background and 1 the
            // normal one. Any other value leaves the badge hidden from the reset.
            if(GlobalVariable.ALARM_TRUSTEE_SHIP.get().intValue()==-1){
                dotServerView.setVisibility(View.VISIBLE);
                dotServerView.setBackgroundResource(R.drawable.service_status_bg);
                dotServerView.setText("未开通");
            }else if(GlobalVariable.ALARM_TRUSTEE_SHIP.get().intValue()==0){

                dotServerView.setVisibility(View.VISIBLE);
                dotServerView.setBackgroundResource(R.drawable.service_status_bg);
                dotServerView.setText("已暂停");
            }else if(GlobalVariable.ALARM_TRUSTEE_SHIP.get().intValue()==1){
                dotServerView.setVisibility(View.VISIBLE);
                dotServerView.setBackgroundResource(R.drawable.service_status_normal_bg);
                dotServerView.setText("使用中");
            }else if(GlobalVariable.ALARM_TRUSTEE_SHIP.get().intValue()==2){

                dotServerView.setVisibility(View.VISIBLE);
                dotServerView.setBackgroundResource(R.drawable.service_status_bg);
                dotServerView.setText("已过期");
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation starts before the dialog closes, and closing is skipped when the
                    // dialog is null or no longer showing.
                    RNBusinessNavigator.startHomeDuty(context,0);
                    if(null!=dialog&&dialog.isShowing()){
                        dialog.dismiss();
                    }

                }
            });

        }
        else
        {
            // Unhandled type codes (such as 3, 5, 7, 9 or above 10) keep their place in the grid
            // but show nothing and have no handler.
            image.setVisibility(View.INVISIBLE);
            name.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    /**
     * <p>修改服务状态</p>
     * */
    private void setCloundStatus(TextView clound_status,DeviceCloudInfo info){
        // Null info maps to -1, the not-opened label. Status 3 shows the remaining days, so
        // validDays 5 gives "剩5天". Any other status leaves the badge's background and text
        // unchanged.
        int status = null == info?-1:info.getStatus();

        switch (status){
            case 0:
                clound_status.setBackgroundResource(R.drawable.service_status_bg);
                clound_status.setText("已暂停");
                break;
            case 1:
                clound_status.setBackgroundResource(R.drawable.service_status_normal_bg);
                clound_status.setText("使用中");
                break;
            case 2:
                clound_status.setBackgroundResource(R.drawable.service_status_bg);
                clound_status.setText("已过期");
                break;
            case 3:
                clound_status.setBackgroundResource(R.drawable.service_status_bg);
                clound_status.setText("剩"+info.getValidDays()+"天");
                break;
            case -1:
                clound_status.setBackgroundResource(R.drawable.service_status_bg);
                clound_status.setText("未开通");
                break;
            default:
                break;
        }
    }

    public CameraInfoEx getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfoEx cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * Stores both the wrapper and the DeviceInfo it holds; because getDeviceInfo is called on the
     * argument, passing null throws a NullPointerException.
     */
    public void setDeviceInfo(DeviceInfoEx deviceInfo) {
        deviceInfoEx = deviceInfo;
        this.deviceInfo = deviceInfo.getDeviceInfo();
    }

    /**
     * Callbacks that receive the open dialog and the device, plus camera or views where a cell
     * passes them; the icon and spinner views let an implementer show progress in place.
     */
    public interface OnFastItemClickListener {

        boolean onEventDetectionClick(Dialog dlg, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx, View image, View progressBar);

        void onRefreshCoverClick(Dialog dlg, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx);

        void onShareClick(Dialog dlg, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx);

        void onCloudClick(Dialog dlg, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx, View image, View progressBar, View dotServerView);

        void onLeaveMessageClick(Dialog dlg, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx);

        void onPrivacyClick(Dialog dlg, DeviceInfoEx deviceInfo, CameraInfoEx cameraInfoEx, View image, View progressBar);

        void onUpgradeClick(Dialog dlg, DeviceInfoEx deviceInfoEx);

        void onOneKeyAlarm(Dialog dlg, DeviceInfoEx deviceInfoEx);

        void onSwitchDoorReminderStatus(Dialog dlg, DeviceInfoEx deviceInfoEx, int status, View image, View progressBar);

        void onSettingClick(Dialog dlg, DeviceInfoEx deviceInfoEx);
    }

    public OnFastItemClickListener getOnFastItemClickListener() {
        return onFastItemClickListener;
    }

    /**
     * Must be set before the user taps a cell, since the click handlers call it without a null
     * check.
     */
    public void setOnFastItemClickListener(OnFastItemClickListener onFastItemClickListener) {
        this.onFastItemClickListener = onFastItemClickListener;
    }
}
