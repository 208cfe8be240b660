/*
 * Turns device and camera models into the state that home-page camera cards display: status
 * overlays, warning-badge icon lists, cloud-storage labels, quick-operation grids and red-dot
 * flags. It also provides view helpers for cover images, scaled card text, list reordering and a
 * blurred screenshot background. Most methods are static and read DeviceInfo/CameraInfo directly
 * or through their Ex wrappers. The cloud methods share one lookup rule: the camera's own cloud
 * info, falling back to the DeviceExtraInfoManager cache. They also share the CLOUD_SERVICE_B gray
 * switch, which chooses between showing a cloud status label and loading card video. The instance
 * reached through getInstance holds the list-scroll flag and the capture manager that setCameraBg
 * drives.
 */
package com.videogo.home.homepage.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraImageLoader;
import com.videogo.cameralist.CameraUtil;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.cameralist.DeviceExtraInfoManager;
import com.videogo.cameralist.FastOperationInfo;
import com.videogo.common.ActivityStack;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.data.CameraCardCloudVideoInfo;
import com.videogo.home.cameracard.data.CameraCloudStatus;
import com.videogo.home.cameracard.data.CameraStatus;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.data.BitMapBlurConfig;
import com.videogo.homepage.R;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CollectionUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

/**
 * Process-wide helper; the static methods need no instance, while setCameraBg,
 * getFastOperationInfoList and the text and gray helpers go through the lazily created singleton.
 */
public class HomePageUtils {
    public static final String TAG = "HomePageUtils";
    /**
     * Shared capture singleton that setCameraBg uses to fetch live captures and offline pictures
     * for cover images.
     */
    public final CaptureManagerV3 mCaptureManager = CaptureManagerV3.getInstance();
    /**
     * Set by the device list while it scrolls and read back through getDeviceListScroll; nothing
     * in this class acts on it.
     */
    public boolean isScrolling;
    public static HomePageUtils homePageUtils;

    /**
     * Lazy creation with a second null check inside the class lock, so two threads racing on first
     * use still end up with one instance.
     */
    public static HomePageUtils getInstance() {
        if (homePageUtils == null)
            synchronized (HomePageUtils.class) {
                if (homePageUtils == null)
                    homePageUtils = new HomePageUtils();
            }
        return homePageUtils;
    }
    public void setDeviceListScroll(boolean b) {
        isScrolling = b;
    }

    public boolean getDeviceListScroll() {
        return isScrolling;
    }

    /**
     * Picks the single most urgent badge for a card, in priority order: temperature alarm, then
     * charging child robot, then low battery, then weak wireless signal. The result is 0 when none
     * applies or when either model is null. Unlike getVideoFuncs, the charging check here runs
     * before the low-battery check.
     */
    public static int getSingleVideoFunc(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        if (deviceInfo == null || cameraInfo == null) {
            return 0;
        }
        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
        if (deviceInfo.getSupports().getSupportHighTemperatureAlarm() == 1
                && deviceInfo.getTemperatureAlarmStatus() == 1) {
            return R.drawable.home_video_sigh_unfold_wendu;
        }
        if (isSupportBatteryChildRobot(deviceInfo)) {
            return R.drawable.home_video_sigh_unfold_charging;
        }
        if (isShowLowpower(deviceInfo)) {
            return R.drawable.home_video_sigh_unfold_lowpower;
        }

        DeviceWifiInfo wifiInfo = deviceInfo.getWifiInfo();
        // Low signal needs the device online on a wireless link with signal at or below 70; wired
        // or offline devices never get this badge.
        if (deviceInfo.isOnline() && wifiInfo != null && "wireless".equals(wifiInfo.getNetType()) && wifiInfo.getSignal() <= 70) {
            return R.drawable.home_video_sigh_unfold_lowsignal;
        }

        return 0;

    }

    /**
     * Returns five badge slots in fixed order (temperature, power, signal, motion detection,
     * share), with 0 in each slot that does not apply, so callers can index by position. When more
     * than one badge applies, a summary icon for the highest-priority active badge is inserted at
     * index 0, making six entries. Example: temperature alarm plus a share gives [sigh_wendu,
     * unfold_wendu, 0, 0, 0, unfold_share].
     */
    public static ArrayList<Integer> getVideoFuncs(DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        ArrayList<Integer> integers = new ArrayList<>();
        if (deviceInfo == null || cameraInfo == null) {
            return integers;
        }
        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);

        int tem = 0;
        int lowpower = 0;
        int lowsignal = 0;
        int move = 0;
        int share = 0;
        int count = 0;
        if (deviceInfo.getSupports().getSupportHighTemperatureAlarm() == 1
                && deviceInfo.getTemperatureAlarmStatus() == 1) {
            tem = R.drawable.home_video_sigh_unfold_wendu;
            count++;
        }

        // Low battery wins over the charging child-robot state, so the power slot holds at most
        // one of the two icons.
        if (isShowLowpower(deviceInfo)) {
            lowpower = R.drawable.home_video_sigh_unfold_lowpower;
            count++;
        } else if (isSupportBatteryChildRobot(deviceInfo)) {
            lowpower = R.drawable.home_video_sigh_unfold_charging;
            count++;
        }

        DeviceWifiInfo wifiInfo = deviceInfo.getWifiInfo();
        if (deviceInfo.isOnline() && wifiInfo != null && "wireless".equals(wifiInfo.getNetType()) && wifiInfo.getSignal() <= 70) {
            lowsignal = R.drawable.home_video_sigh_unfold_lowsignal;
            count++;
        }

        // Motion detection shows only for owned devices that support defence without protection
        // mode and currently have defence on.
        if (deviceInfoEx.getSupportDefence() != 0 && deviceInfoEx.isDefenceOn() && deviceInfoEx.getSupportProtectionMode() == 0 && !deviceInfoEx.isShared()) {
            move = R.drawable.home_video_sigh_unfold_motiondetection;
            count++;
        }
        CameraShareInfo shareInfo = cameraInfo.getShareInfo();
        if (shareInfo != null && shareInfo.getShareFriendCount() > 0) {
            share = R.drawable.home_video_sigh_unfold_share;
            count++;
        }

        integers.add(tem);
        integers.add(lowpower);
        integers.add(lowsignal);
        integers.add(move);
        integers.add(share);

        // With count above one, at least one of the first four slots is non-zero, because share
        // counts as only one badge; so this chain always prepends an icon and the share slot never
        // needs a summary of its own.
        if (count > 1) {
            if (tem != 0) {
                integers.add(0, R.drawable.home_video_sigh_wendu);
            } else if (lowpower != 0) {
                if (lowpower == R.drawable.home_video_sigh_unfold_lowpower) {
                    integers.add(0, R.drawable.home_video_sigh_lowpower);
                } else {
                    integers.add(0, R.drawable.home_video_sigh_charging);
                }
            } else if (lowsignal != 0) {
                integers.add(0, R.drawable.home_video_sigh_lowsignal);
            } else if (move != 0) {
                integers.add(0, R.drawable.home_video_sigh_motiondetection);
            }
        }
        return integers;
    }

    /**
     * Wraps getCloudInfo for the card. The description gets the cloud-storage prefix, and the
     * normal icon is swapped for its card variant. isShowLoading comes from isShowCameraCardVideo,
     * so under the gray switch a card shows either the cloud label or the video loading, not both.
     */
    public static CameraCardCloudVideoInfo getHomePageCameraCloudVideoInfo(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        CameraCardCloudVideoInfo homePageCameraCloudVideoInfo = new CameraCardCloudVideoInfo();
        if (cameraInfo == null || deviceInfo == null) {
            return homePageCameraCloudVideoInfo;
        }
        CameraCloudStatus cloudInfo = getCloudInfo(cameraInfo, deviceInfo);
        homePageCameraCloudVideoInfo.cloudStatusDesc = "云存储" + cloudInfo.statusDesc;
        homePageCameraCloudVideoInfo.cloudStatusIcon = cloudInfo.statusIcn;
        if (homePageCameraCloudVideoInfo.cloudStatusIcon == R.drawable.home_video_cloud_nor) {
            homePageCameraCloudVideoInfo.cloudStatusIcon = R.drawable.home_video_cloud_norb;
        }
        homePageCameraCloudVideoInfo.cloudInfo = cloudInfo.cloudInfo;
        homePageCameraCloudVideoInfo.isShowLoading = isShowCameraCardVideo(cameraInfo, deviceInfo);
        return homePageCameraCloudVideoInfo;
    }

    /**
     * Computes whether and how to show the cloud-storage state. Cloud info is read only for owned
     * cameras on devices that report cloud support and a cloud version. Service status codes map
     * to display status, label and icon: 1 becomes in use, 0 paused, 2 expired, 3 days remaining,
     * -1 not activated. A status outside these codes leaves the defaults but still sets isShow to
     * true.
     */
    public static CameraCloudStatus getCloudInfo(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        CameraCloudStatus cloudStatus = new CameraCloudStatus();
        if (cameraInfo == null || deviceInfo == null) {
            return cloudStatus;
        }

        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
        CameraInfoEx cameraInfoEx = CameraInfoEx.getCameraInfoEx(cameraInfo);
        DeviceCloudInfo deviceCloudInfo = null;
        if (cameraInfoEx == null || deviceInfoEx == null ||
                cameraInfoEx.isSharedCamera() || deviceInfoEx.getSupportCloud() == 0 || deviceInfoEx.getSupportCloudVersion() == 0) {
            cloudStatus.isShow = false;
        } else {
            deviceCloudInfo = cameraInfo.getCloudInfo();
            if (deviceCloudInfo == null) {
                deviceCloudInfo = DeviceExtraInfoManager.INSTANCE.getDeviceCloudInfo(cameraInfoEx.getCameraID());
            }
            if (deviceCloudInfo == null) {
                cloudStatus.isShow = false;
            } else {
                cloudStatus.isShow = true;
                cloudStatus.cloudInfo = deviceCloudInfo;
                int validDays = deviceCloudInfo.getValidDays();
                int status = deviceCloudInfo.getStatus();
                switch (status) {
                    case 2:
                        cloudStatus.status = 3;
                        cloudStatus.statusDesc = "已过期";
                        cloudStatus.statusIcn = R.drawable.home_video_cloud_error;
                        break;
                    case 1:
                        cloudStatus.status = 1;
                        cloudStatus.statusDesc = "使用中";
                        cloudStatus.statusIcn = R.drawable.home_video_cloud_nor;
                        break;
                    case 3:
                        cloudStatus.status = 3;
                        cloudStatus.statusDesc = "剩" + deviceCloudInfo.getValidDays() + "天";
                        cloudStatus.statusIcn = R.drawable.home_video_cloud_error;
                        break;
                    case 0:
                        cloudStatus.status = 2;
                        cloudStatus.statusDesc = "已暂停";
                        cloudStatus.statusIcn = R.drawable.home_video_cloud_error;
                        break;
                    case -1:
                        cloudStatus.status = 6;
                        cloudStatus.statusDesc = "未开通";
                        cloudStatus.statusIcn = R.drawable.home_video_cloud_error;
                        break;
                }


            }
        }
        // When the CLOUD_SERVICE_B switch is on, the label is hidden by default and only the cases
        // below bring it back. These are exactly the cases where isShowCameraCardVideo returns
        // false.
        GrayConfigInfo config = GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_SERVICE_B).local();

        if (config != null && config.getSwitchStatusInt() == 1) {
            cloudStatus.isShow = false;
        }
        if (deviceCloudInfo != null) {
            int validDays = deviceCloudInfo.getValidDays();
            int status = deviceCloudInfo.getStatus();
            // Service expired at least 30 days ago (validDays -30 or lower) or never activated:
            // the label shows even with the gray switch on. Example: status 2 with validDays -45
            // shows, while validDays -10 stays hidden.
            if (status == 2 && validDays <= -30) {
                cloudStatus.isShow = true;
            }
            if (status == -1) {
                cloudStatus.isShow = true;
            }
        }

        return cloudStatus;
    }

    /**
     * Same lookup rule as in getCloudInfo, without building a status. Returns null for shared
     * cameras, for devices without cloud support or version, or when neither source has data.
     */
    @Nullable
    public static DeviceCloudInfo getDeviceCloudInfo(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
        CameraInfoEx cameraInfoEx = CameraInfoEx.getCameraInfoEx(cameraInfo);
        DeviceCloudInfo deviceCloudInfo = null;
        if (cameraInfoEx != null && deviceInfoEx != null && !cameraInfoEx.isSharedCamera()
                && deviceInfoEx.getSupportCloud() != 0 && deviceInfoEx.getSupportCloudVersion() != 0) {
            deviceCloudInfo = cameraInfo.getCloudInfo();
            if (deviceCloudInfo == null) {
                deviceCloudInfo = DeviceExtraInfoManager.INSTANCE.getDeviceCloudInfo(cameraInfoEx.getCameraID());
            }
        }
        return deviceCloudInfo;
    }

    /**
     * True only when the gray switch is on and the camera is owned, with cloud info present whose
     * status is not -1. It is also false when the status is 2 and validDays is -30 or lower.
     * Example: status 2 with validDays -10 returns true, while -30 returns false.
     */
    public static boolean isShowCameraCardVideo(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        GrayConfigInfo config = GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_SERVICE_B).local();
        if (config == null || config.getSwitchStatusInt() == 0 || cameraInfo == null || deviceInfo == null) {
            return false;
        }
        if (cameraInfo.isSharedCamera()) {
            return false;
        }
        DeviceCloudInfo deviceCloudInfo = getDeviceCloudInfo(cameraInfo, deviceInfo);
        if (deviceCloudInfo == null || deviceCloudInfo.getStatus() == -1) {
            return false;
        }
        return deviceCloudInfo.getStatus() != 2 || deviceCloudInfo.getValidDays() > -30;
    }

    public static boolean isFisheyeMode(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
        return deviceInfoEx != null && deviceInfoEx.getSupportFisheyeMode() == 1;
    }

    /**
     * Decides whether the card's more-operations entry gets a red dot. Offline devices and shared
     * cameras never get one. Otherwise any one of these is enough: an auto-clicked flag, a pending
     * upgrade, an abnormal disk, an expired cloud service whose reminder is still enabled locally,
     * a prolong-service flag, or an unread NVR brand notice.
     */
    public static boolean isShowMoreOperationRed(DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
        CameraInfoEx cameraInfoEx = CameraInfoEx.getInstance(cameraInfo);
        DeviceCloudInfo deviceCloudInfo = null;
        if (cameraInfoEx != null && deviceInfoEx != null && !cameraInfoEx.isSharedCamera()
                && deviceInfoEx.getSupportCloud() != 0 && deviceInfoEx.getSupportCloudVersion() != 0) {
            deviceCloudInfo = cameraInfo.getCloudInfo();
            if (deviceCloudInfo == null) {
                deviceCloudInfo = DeviceExtraInfoManager.INSTANCE.getDeviceCloudInfo(cameraInfoEx.getCameraID());
            }
        }
        if (deviceInfoEx == null || !deviceInfoEx.isOnline() || (cameraInfoEx != null && cameraInfoEx.isSharedCamera())) {
            return false;
        }
        // Disk state counts as abnormal only when the state string contains neither '0' nor '9'; a
        // null status info counts as normal.
        boolean isDiskAbnormal = deviceInfo.getStatusInfo() != null
                && !deviceInfo.getStatusInfo().getDiskState().contains("0")
                && !deviceInfo.getStatusInfo().getDiskState().contains("9");
        // "other" channel whose NVR brand info has not been read and which was added less than a day ago
        boolean isShowNvrBrandInfo = cameraInfo != null && "other".equals(cameraInfo.getDevType())
                && !LocalInfo.getInstance().isNVRBrandInfoReadStatusClicked(deviceInfo.getDeviceSerial(), cameraInfo.getChannelNo())
                && System.currentTimeMillis() < cameraInfo.getCreateTime() + 86400000L;
        return deviceInfo.getAutoClicked() || deviceInfoEx.hasUpgrade() || isDiskAbnormal
                || (LocalInfo.getInstance().isCloudServiceShow(deviceInfoEx.getDeviceID())
                        && deviceInfoEx.getSupportCloud() == 1 && deviceCloudInfo != null && deviceCloudInfo.getStatus() == 2)
                || deviceInfo.getProlongServiceShow() || isShowNvrBrandInfo;
    }

    /**
     * Builds the card's status overlay. When offline, status 5 is labeled battery mode, and every
     * other offline state becomes status 1 with the trimmed offline time. When online, the checks
     * run in order: privacy (3), sleep (2), then encryption (4). Only the first match applies, and
     * an online device matching none keeps the default status. A null deviceInfo returns the
     * default object before any camera fields are set.
     */
    public static CameraStatus getCameraStatus(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        CameraStatus cameraStatus = new CameraStatus();
        if (deviceInfo == null) {
            return cameraStatus;
        }


        if (!deviceInfo.isOnline()) {
            if (deviceInfo.getStatus() == 5) {
                cameraStatus.setStatus(5);
                cameraStatus.setStatusDesc("电池模式");
                cameraStatus.setStatusDrawable(R.drawable.common_homepage_icon_offline);
            } else {
                cameraStatus.setStatus(1);
                cameraStatus.setStatusDesc(LocalInfo.getInstance().getContext().getString(R.string.homePage_devicelist_cameraCard_offline_tip));
                cameraStatus.setStatusSubDesc("离线时间: " + getOfflineTime(deviceInfo));
                cameraStatus.setStatusDrawable(R.drawable.common_homepage_icon_offline);
            }
        } else {
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
            if (deviceInfo.getPrivacyStatus() == 1) {
                cameraStatus.setStatus(3);
                cameraStatus.setStatusDesc(LocalInfo.getInstance().getContext().getString(R.string.homePage_devicelist_cameraCard_private_tip));
                cameraStatus.setStatusDrawable(R.drawable.common_homepage_icon_invisible);
            } else if (deviceInfo.getDeviceSleepStatus() == 1) {
                cameraStatus.setStatus(2);
                cameraStatus.setStatusDesc(LocalInfo.getInstance().getContext().getString(R.string.homePage_devicelist_cameraCard_sleep_tip));
                cameraStatus.setStatusDrawable(R.drawable.common_homepage_icon_sleeping);
            } else if (deviceInfoEx != null && deviceInfoEx.getIsEncrypt() == 1) {
                String pwd = deviceInfoEx.getPassword();
                // Encrypted status is shown only when the device reports a non-empty encryption
                // digest that differs from the double MD5 of the locally saved password. An empty
                // digest or a match leaves the card unlocked.
                if (!TextUtils.isEmpty(deviceInfoEx.getEncryptPwd()) && !TextUtils.equals(deviceInfoEx.getEncryptPwd(), MD5Util.getTwiceMD5String(pwd))) {
                    cameraStatus.setStatus(4);
                    cameraStatus.setStatusDesc(LocalInfo.getInstance().getContext().getString(R.string.homePage_devicelist_cameraCard_encrypted_tip));
                    cameraStatus.setStatusDrawable(R.drawable.common_homepage_icon_lock);

                }
            }
        }
        cameraStatus.setShared(cameraInfo.isSharedCamera());
        cameraStatus.setDeviceSerial(deviceInfo.getDeviceSerial());
        cameraStatus.setChannelNo(cameraInfo.getChannelNo());
        return cameraStatus;
    }

    /**
     * A 19-character offline time keeps its first 16 characters, dropping the last three. Null,
     * empty and any other length are returned unchanged.
     */
    public static String getOfflineTime(DeviceInfo deviceInfo) {
        String offlineTime = deviceInfo.getOfflineTime();
        if (!TextUtils.isEmpty(offlineTime)) {
            try {
                if (offlineTime.length() == 19) {
                    offlineTime = offlineTime.substring(0, 16);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return offlineTime;
    }

    /**
     * Builds the quick-operation grid for a device, using these type codes: 0 motion detection, 1
     * capture, 2 share, 6 cloud service, 10 shortcut, 8 upgrade, 4 device details (always
     * present), and 100 empty filler. Order in the list is display order.
     */
    public List<FastOperationInfo> getFastOperationInfoList(DeviceInfoEx deviceInfoEx) {
        List<FastOperationInfo> result = new ArrayList<>();
        if (deviceInfoEx == null) {
            return result;
        }
        DeviceInfo deviceInfo = deviceInfoEx.getDeviceInfo();
        if (deviceInfo.getSupports().getSupportDefence() != 0 && deviceInfo.getSupports().getSupportProtectionMode() == 0) {
            FastOperationInfo moveDetected = new FastOperationInfo(0, null);
            result.add(moveDetected);
        }

        if (deviceInfoEx.getSupportCapture() == 1) {
            FastOperationInfo capture = new FastOperationInfo(1, null);
            result.add(capture);
        }
        if (!deviceInfo.isShare()) {
            FastOperationInfo share = new FastOperationInfo(2, null);
            result.add(share);
        }

        if (deviceInfoEx.getSupportCloud() == 1) {
            FastOperationInfo cloudService = new FastOperationInfo(6, null);
            result.add(cloudService);
        }

        YSDeviceCategory deviceCategory = deviceInfo.getYsDeviceCategory();
        // The shortcut entry applies to recorder categories and to unknown devices with channels,
        // and to IPCs with no pending upgrade; all of these still require defence support equal to
        // 1.
        boolean isShowEZTapGo = deviceCategory == YSDeviceCategory.DVR || deviceCategory == YSDeviceCategory.NVR
                || deviceCategory == YSDeviceCategory.DVRWifi
                || (deviceCategory == YSDeviceCategory.UnKnown && deviceInfo.getChannelNumber() > 0);
        boolean isIPCNoUpgrade = deviceInfo.getYsDeviceCategory() == YSDeviceCategory.IPC && !deviceInfo.hasUpgrade();
        if ((isShowEZTapGo || isIPCNoUpgrade)
                && deviceInfoEx.getSupportDefence() == 1 && deviceInfoEx.getSupportDefence() == 1) {
            FastOperationInfo easyGo = new FastOperationInfo(10, null);
            result.add(easyGo);
        }
        if (deviceInfoEx.hasUpgrade()) {
            FastOperationInfo updateVersion = new FastOperationInfo(8, null);
            result.add(updateVersion);
        }
        FastOperationInfo deviceDetail = new FastOperationInfo(4, null);
        result.add(deviceDetail);
        // pad with placeholder items so the list fills complete rows of three
        if (result.size() % 3 != 0) {
            int remindIndex = 3 - result.size() % 3;
            for (int i = 0; i < remindIndex; i++) {
                FastOperationInfo base = new FastOperationInfo(100, null);
                result.add(base);
            }
        }
        return result;
    }

    /**
     * Only battery-style categories, a device in status 5, or a child robot not on the charging
     * path can show low battery. They must also have status info reporting a battery level of 30
     * or below.
     */
    public static boolean isShowLowpower(DeviceInfo deviceInfo) {
        YSDeviceCategory ysDeviceCategory = deviceInfo.getYsDeviceCategory();
        boolean isShowLowpower = deviceInfo.getStatus() == 5
                || ysDeviceCategory == YSDeviceCategory.DoorBell
                || ysDeviceCategory == YSDeviceCategory.CatEye
                || ysDeviceCategory == YSDeviceCategory.DoorLock
                || ysDeviceCategory == YSDeviceCategory.AirDetector
                || ysDeviceCategory == YSDeviceCategory.Watch
                || (!isSupportBatteryChildRobot(deviceInfo) &&
                ysDeviceCategory == YSDeviceCategory.ChildRobot)
                || ysDeviceCategory == YSDeviceCategory.BatteryCamera
                || ysDeviceCategory == YSDeviceCategory.VideoLock;

        return isShowLowpower
                && deviceInfo.getStatusInfo() != null
                && deviceInfo.getStatusInfo().getBatteryStatus() <= 30;
    }

    /**
     * A child robot counts as charging when its optional status reports power status 0. Missing
     * status info or optionals make this false.
     */
    public static boolean isSupportBatteryChildRobot(DeviceInfo deviceInfo) {
        return deviceInfo.getYsDeviceCategory() == YSDeviceCategory.ChildRobot
                && deviceInfo.getStatusInfo() != null
                && deviceInfo.getStatusInfo().getOptionals() != null
                && deviceInfo.getStatusInfo().getOptionals().getPowerStatus() == 0;
    }

    /**
     * Loads a cover image into a possibly recycled view. The CameraInfoEx stored under
     * R.id.myContent detects when the view now shows a different camera. In that case the
     * placeholder is set and earlier loads are cleared, so a stale image cannot land on the new
     * camera. The plain tag is then set to the CameraInfo, and the capture manager may rely on it
     * when delivering results.
     */
    public void setCameraBg(ImageView imageView, CameraInfoEx cameraInfoEx, DeviceInfoEx deviceInfoEx, int placeHolder, CaptureManagerV3.OnCameraCoverLoadListener listener) {

        if (cameraInfoEx == null || deviceInfoEx == null) {
            if (imageView != null) {
                imageView.setImageResource(placeHolder);
            }
            return;
        }
        String cameraId = cameraInfoEx.getCameraID();
        String oldCameraId = "";
        if (imageView.getTag(R.id.myContent) != null) {
            oldCameraId = ((CameraInfoEx) imageView.getTag(R.id.myContent)).getCameraID();
        }

        if (!cameraId.equals(oldCameraId)) {
            imageView.setImageResource(placeHolder);
            imageView.setTag(R.id.myContent, cameraInfoEx);
            CameraImageLoader.INSTANCE.clear(imageView);
        }

        imageView.setTag(cameraInfoEx.getCameraInfo());
        // Cover mode 1 always uses the offline picture and skips live capture.
        if (cameraInfoEx.getCoverMode() == 1) {
            mCaptureManager.getOffLinePic(cameraInfoEx.getCameraInfo(), imageView, placeHolder, false, false, listener);
        } else {
            // Same camera with no new real-play capture: the image already in the view is kept, so
            // the disk file is not reloaded on every bind.
            if (cameraId.equals(oldCameraId) && !cameraInfoEx.isRealPlayCaptured()) {

            } else {
                cameraInfoEx.setRealPlayCaptured(false);
                File file = new File(CaptureManagerV3.getCapturePath(cameraInfoEx.getCameraInfo()));
                if (file.exists() && file.isFile()) {
                    CameraImageLoader.INSTANCE.displayDiskImageAsync(imageView, CaptureManagerV3.getCapturePath(cameraInfoEx.getCameraInfo()), placeHolder, listener);
                }

            }
            // A fresh capture is requested only from an online device that supports capture and
            // has not been captured yet. Otherwise the saved capture file is shown, and if there
            // is none, the offline picture is fetched.
            if (deviceInfoEx.isOnline() && !cameraInfoEx.isCaptured() && CameraUtil.isSupportCapture(deviceInfoEx) && deviceInfoEx.getSupportCapture() == 1) {
                mCaptureManager.getCameraPic(cameraInfoEx.getCameraInfo(), deviceInfoEx.getDeviceInfo(), imageView, false, listener);
            } else {
                File file = new File(CaptureManagerV3.getCapturePath(cameraInfoEx.getCameraInfo()));
                if (file.exists() && file.isFile()) {
                    CameraImageLoader.INSTANCE.displayDiskImageAsync(imageView, CaptureManagerV3.getCapturePath(cameraInfoEx.getCameraInfo()), placeHolder, listener);
                } else {
                    mCaptureManager.getOffLinePic(cameraInfoEx.getCameraInfo(), imageView, placeHolder, false, true, listener);
                }
            }
        }
    }

    /**
     * Key formed by the device ID followed directly by the channel number; an empty string for a
     * null camera.
     */
    public String getCameraCoverShareName(CameraInfoEx cameraEx) {
        if (cameraEx == null) {
            return "";
        }
        return cameraEx.getDeviceID() + cameraEx.getChannelNo();
    }

    /**
     * Looks up a drawable in this app's package by resource name. The result is 0 for an empty
     * name or when no drawable has that name, so callers must treat 0 as no icon.
     */
    public static int getDrableId(final Context mContext, String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;

        }
        return mContext.getResources().getIdentifier(type, "drawable", mContext.getPackageName());
    }


    /**
     * Moves one element by swapping neighbours step by step, which shifts the elements in between
     * by one. Example: moving index 1 to 3 in [a,b,c,d] gives [a,c,d,b]. Equal positions change
     * nothing.
     */
    public static void itemMoved(List<?> list, int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    /**
     * Same adjacent-swap move as the List overload. On an observable list, each swap is a separate
     * change that listeners see.
     */
    public static void itemMoved(ObservableArrayList<ItemViewType> list, int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    /**
     * Area of the intersection of two rectangles, taken from the inner edges on each axis.
     * Example: (0,0,10,10) and (5,5,20,20) give 5 × 5 = 25. Rectangles that only touch or do not
     * overlap give 0.
     */
    public static int getOverRectArea(Rect rect0, Rect rect1) {
        int aleft = rect0.left;
        int abottom = rect0.bottom;
        int aright = rect0.right;
        int atop = rect0.top;
        int bleft = rect1.left;
        int bbottom = rect1.bottom;
        int bright = rect1.right;
        int btop = rect1.top;


        int maxleft = Math.max(aleft, bleft);
        int minright = Math.min(aright, bright);
        int maxtop = Math.max(atop, btop);
        int minbottom = Math.min(abottom, bbottom);

        int width = minright - maxleft;
        int height = minbottom - maxtop;

        if (width > 0 && height > 0) {
            return width * height;
        } else {
            return 0;
        }

    }

    /**
     * Saturation 0 renders the view in grayscale when it is disabled; enabled views get saturation
     * 50.
     */
    public void setImageViewGray(ImageView mCaptureType) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(mCaptureType.isEnabled() ? 50 : 0);
        mCaptureType.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    /**
     * A scale of exactly 1.8 is treated as the big size.
     */
    public void setTextSize(TextView mCameraNameTv, CharSequence s, float scale) {
        setTextSize(mCameraNameTv, s, scale, scale == 1.8f);
    }

    /**
     * Shortens text longer than five characters to its first five plus an ellipsis. It sets the
     * size to 16sp times scale and blends the color linearly from the tertiary label color at
     * scale 1 to the primary color at scale 1.8. Example: at scale 1.4, delt is 0.4, so each
     * channel moves halfway (0.4 / 0.8) between the two colors. Scales outside 1 to 1.8
     * extrapolate past both colors.
     */
    public void setTextSize(TextView textView, CharSequence s, float scale, boolean isBigSize) {

        if (!TextUtils.isEmpty(s) && s.length() > 5) {
            s = s.toString().substring(0, 5) + "...";
        }
        LogUtil.d("setTextSize", "setTextSize:" + s + " ,scale:" + scale);
        int lastAArgb = textView.getContext().getResources().getColor(R.color.primary_label_color);
        int firstAArgb = textView.getContext().getResources().getColor(R.color.tertiary_label_color);

        int lastA = Color.alpha(lastAArgb);
        int lastR = Color.red(lastAArgb);
        int lastG = Color.green(lastAArgb);
        int lastB = Color.blue(lastAArgb);

        int firstA = Color.alpha(firstAArgb);
        int firstR = Color.red(firstAArgb);
        int firstG = Color.green(firstAArgb);
        int firstB = Color.blue(firstAArgb);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * scale);
        float delt = scale - 1;

        int textR = (int) (firstR - (firstR - lastR) / 0.8f * delt);
        int textG = (int) (firstG - (firstG - lastG) / 0.8f * delt);
        int textB = (int) (firstB - (firstB - lastB) / 0.8f * delt);
        int textA = (int) (firstA - (firstA - lastA) / 0.8f * delt);
        if (Build.VERSION.SDK_INT >= 26) {
            textView.setTextColor(Color.rgb(textR, textG, textB));
        }
        textView.setTextColor(Color.argb(textA, textR, textG, textB));
        textView.setText(s);


    }

    /**
     * Height from the default display's metrics, which may exclude system bars, unlike getDpi's
     * real metrics.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Despite its name, this returns the real display height in pixels, read by reflection through
     * Display.getRealMetrics. It returns 0 if the reflective call fails.
     */
    public static int getDpi(Context c) {
        int dpi = 0;
        Display display = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class displayClass = null;
        try {
            displayClass = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * Real height minus usable height, giving the space taken by system decoration, such as a
     * navigation bar. Example: 2340 real and 2200 usable give 140. If getDpi fails and returns 0,
     * the result is negative.
     */
    public static int getBottomStatusHeight(Context context) {
        return getDpi(context) - getScreenHeight(context);
    }

    /**
     * Removes the items at positions start through end (inclusive) from the given list and returns
     * them in order. It iterates a snapshot so that positions refer to the original list. Each
     * removal happens at index start because later items shift down into it. Example: [a,b,c,d,e]
     * with start 1 and end 2 leaves [a,d,e] and returns [b,c]. An end past the last index just
     * stops at the list's end.
     */
    public static List<DeviceListCameraCardVM> subCameraCardVMList(List<DeviceListCameraCardVM> list, int start, int end) {
        List<DeviceListCameraCardVM> tempList = new ArrayList<>();
        List<DeviceListCameraCardVM> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {
            return result;
        }
        tempList.addAll(list);
        for (int i = 0; i < tempList.size(); i++) {
            DeviceListCameraCardVM deviceListCameraCardVM = tempList.get(i);
            if (i >= start && i <= end) {
                list.remove(start);
                result.add(deviceListCameraCardVM);
            }
        }
        return result;
    }


    /**
     * Same in-place extraction as subCameraCardVMList, for small camera cards; the caller's list
     * is modified.
     */
    public static List<DeviceListSmallCameraCardVM> subSmallCameraCardVMList(List<DeviceListSmallCameraCardVM> list, int start, int end) {
        List<DeviceListSmallCameraCardVM> tempList = new ArrayList<>();
        List<DeviceListSmallCameraCardVM> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {
            return result;
        }
        tempList.addAll(list);
        for (int i = 0; i < tempList.size(); i++) {
            DeviceListSmallCameraCardVM deviceListSmallCameraCardVM = tempList.get(i);
            if (i >= start && i <= end) {
                list.remove(start);
                result.add(deviceListSmallCameraCardVM);
            }
        }

        return result;
    }

    /**
     * Screenshots the main tab activity, shrinks it to one eighth, blurs it with radius 5 and sets
     * it on the image view. If the activity is missing or the blur returns null, the view keeps
     * its current image.
     */
    public static void setMainTabBlurryBg(final ImageView imageView) {
        Observable.defer(new Callable<ObservableSource<? extends Bitmap>>() {
            @Override
            public ObservableSource<? extends Bitmap> call() throws Exception {
                // A null returned from this callable reaches RxJava as an error. The empty onError
                // below absorbs it, leaving the image view unchanged. The screenshot draws the
                // window's views, so it runs on the main thread, and the blur with it.
                Activity activity = ActivityStack.getInstance().getSingleActivities().get(ActivityUtil.getMainTabActivityClassName());
                if (activity != null) {
                    Bitmap bitmap = shotActivity(activity);
                    Bitmap bitmap1 = bitmapBlur(new BitMapBlurConfig.Builder().with(activity).bitmap(bitmap).scale(0.125f).radius(5).build());
                    if (bitmap1 == null) {
                        return null;
                    }
                    return Observable.just(bitmap1);
                }
                return null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Copies the decor view's drawing cache, cropped to the visible frame starting at its top
     * offset, so the area above the frame is left out. The height is clamped so the crop never
     * runs past the decor view's bottom. Any failure returns null, which setMainTabBlurryBg
     * absorbs.
     */
    public static Bitmap shotActivity(Activity activity) {
        try {

            View view = activity.getWindow().getDecorView();
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            view.setDrawingCacheEnabled(true);
            // Destroying the cache right after enabling it forces getDrawingCache below to redraw
            // the current content instead of returning an older cached frame.
            view.destroyDrawingCache();
            int height = rect.height();
            int decorHeight = view.getHeight();
            if (decorHeight > 0 && rect.top + height > view.getHeight()) {
                height = decorHeight - rect.top;
            }
            Bitmap fullBitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, rect.top, rect.width(), height);
            return fullBitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap. A view with zero width or
     * height makes createBitmap throw.
     */
    public static Bitmap convertViewToBitmap(View view, Display display) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null for a null source and the source unchanged when there is no context. Otherwise
     * it blurs a downscaled copy with RenderScript's intrinsic blur, which accepts radii above 0
     * up to 25. Example: a 1080×2200 shot at scale 0.125 becomes 135×275 before blurring. The
     * scaled copy itself is returned, so the caller's view stretches the small blurred image back
     * up.
     */
    @TargetApi(17)
    public static Bitmap bitmapBlur(BitMapBlurConfig bitMapBlurConfig) {
        Bitmap original = bitMapBlurConfig.getResource();
        Context context = bitMapBlurConfig.getContext();
        int radius = bitMapBlurConfig.getRadius();
        float scale = bitMapBlurConfig.getScale();

        if (original == null) {
            return null;
        }
        if (context == null) {
            return original;
        }

        Bitmap bitmap = Bitmap.createScaledBitmap(original, Math.round(original.getWidth() * scale),
                Math.round(original.getHeight() * scale), false);
        if (bitmap == null) {
            return original;
        }
        RenderScript rs = RenderScript.create(context);
        LogUtil.d("bitmapBlur", "scale size:" + bitmap.getWidth() + "*" + bitmap.getHeight());
        final Allocation input = Allocation.createFromBitmap(rs, bitmap);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script;
        script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);
        // The blurred pixels are written back into the scaled bitmap. The RenderScript context is
        // destroyed afterwards, so the allocations must not be used after this call.
        output.copyTo(bitmap);
        rs.destroy();
        return bitmap;
    }
}
