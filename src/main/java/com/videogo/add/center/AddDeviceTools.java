/*
 * Adds a camera to the current family on a background pool thread and reports the outcome through
 * OnDeviceAddListener. It makes up to ADD_CAMERA_TIMES attempts, with a 3000 ms pause between
 * them, and each attempt records its number in DeviceAddReport and writes add_fail and add_end
 * scene logs. If the add succeeds, or fails with code 105000 and the device is then read back from
 * the remote source, addSuccess saves the verification code as the device password, posts a group
 * list refresh and calls onSuccess. Otherwise onFailed receives the last error code and message.
 */
package com.videogo.add.center;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceTools {
    public final static String TAG = AddDeviceTools.class.getName();
    /**
     * Public and non-final, so a change alters the attempt count of every later AddDevice call. A
     * value of 0 or less skips the loop, and then neither listener method is called.
     */
    public static int ADD_CAMERA_TIMES = 3;

    public interface OnDeviceAddListener {
        void onSuccess(DeviceInfo deviceInfo);

        void onFailed(int errorCode, String msg);
    }

    /**
     * Returns at once; both listener callbacks run on the pool thread, not on the caller's thread.
     */
    public static void AddDevice(final Context context, final String cameraId, final String valideCode, final OnDeviceAddListener onDeviceAddListener) {

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                int i = ADD_CAMERA_TIMES;
                DeviceInfo device = null;
                while (i > 0) {
                    int errorCode;
                    String msg;
                    try {
                        // Attempt number counted from 1: with the default of 3, i goes 3, 2, 1 and
                        // the reported values are 1, 2, 3.
                        DeviceAddReport.getInstance().setAC(ADD_CAMERA_TIMES - i + 1);
                        Long id = FamilyRepository.getCurrentFamilyVo().local().getId();
                        device = DeviceRepository.addDevice(cameraId, valideCode, id + "", "" + CameraGroup.DEFAULT_GROUP).get();
                        addSuccess(device);
                        return;
                    } catch (VideoGoNetSDKException e) {
                        i--;
                        errorCode = e.getErrorCode();
                        msg = e.getMessage();
                        AddOblatixSceneLog.sceneLog("config_center-add_fail", errorCode);
                        LogUtil.errorLog(TAG, "add camera:" + cameraId + " failed errorCode = " + e.getErrorCode());
                    } finally {
                        AddOblatixSceneLog.sceneLog("config_center-add_end");
                    }

                    // This code ends the retries and the device is fetched instead; if the fetch
                    // throws, success is still reported, with a null device.
                    if (errorCode == 105000) {
                        try {
                            device = DeviceRepository.getDevice(cameraId, DeviceDataSource.ALL_FILTER).remote();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        addSuccess(device);
                        return;
                    }

                    // Example with 3 attempts: the first two failures leave i at 2 and 1 and sleep
                    // each time, and the third leaves 0 and is reported, so at most about 6 s of
                    // pauses pass. A code listed in isDoorLockErrorCode is reported at once.
                    if (i > 0 && !isDoorLockErrorCode(errorCode)) {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // out of retries or a door lock error: report the failure
                        addFailed(errorCode, msg);
                        return;
                    }
                }
            }

            private void addFailed(int errorCode, String msg) {
                onDeviceAddListener.onFailed(errorCode, msg);
            }

            private void addSuccess(DeviceInfo deviceInfo) {

                // The password is stored only when a code was given and a device object exists.
                if (!TextUtils.isEmpty(valideCode) && deviceInfo != null) {
                    DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                    deviceInfoEx.setPassword(valideCode);
                    DevPwdUtil.savePwd(context, deviceInfo.getDeviceSerial(), valideCode, deviceInfo.getSupports().getSupportChangeSafePasswd());
                }
                if (deviceInfo != null) {
                    DeviceAddReport.getInstance().setDevVersion(deviceInfo.getVersion());
                }

                List<Integer> groupIds = new ArrayList<Integer>();
                groupIds.add(-1);

                EventBus.getDefault().post(new RefreshGroupListEvent(groupIds, true));
                onDeviceAddListener.onSuccess(deviceInfo);
            }

        });
    }

    /**
     * True for the six codes listed, which AddDevice reports without retrying.
     */
    public static boolean isDoorLockErrorCode(int errorCode) {
        switch (errorCode) {
            case 1572865:
            case 1572866:
            case 1572867:
            case 1572868:
            case 1572869:
            case 1572870:
                return true;
            default:
                return false;
        }
    }
}
