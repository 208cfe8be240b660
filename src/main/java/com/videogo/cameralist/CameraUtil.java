/*
 * Static helpers for the camera list: they compare time strings, count the devices of a group, map
 * a device model to a display-order bucket, and check from the model what a device supports
 * (network, WiFi, capture). Two methods share the static map mapC6PrivacyOprate to throttle
 * privacy commands. isOperatePrivicyTooFast only reads the time of the last operation, and
 * refreshOperatePrivicyLastTime must be called with the same key after the command is sent, or the
 * throttle window never starts.
 */
package com.videogo.cameralist;

import android.text.TextUtils;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceModel;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.MD5Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 设备相关工具类
 */
public class CameraUtil {

    /**
     * Pattern that dateCompare expects for both strings, with 24-hour time and seconds.
     */
    public final static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 默认操作间隔为10s
     */
    public static long OPERATE_PRIVICY_DELAY = 10 * 1000;

    /**
     * HashMap<设备序列号_通道，上次操作的时间>,记录每台C6隐私指令的操作<br>
     * 行为<br>
     * 不做进SharedPreferences中
     */
    public static HashMap<String, Long> mapC6PrivacyOprate = new HashMap<String, Long>();

    /**
     * 非多通道设备,高清IPC
     */
    public static final int DEVICE_TYPE_IPC = 1;
    /**
     * 包括单通道、多通道的DVR
     */
    public static final int DEVICE_TYPE_D = 2;

    /**
     * 视频盒,包括VideoBox,ABox等一体机
     */
    public static final int DEVICE_TYPE_A_R = 3;

    /**
     * 单、多通道流媒体
     */
    public static final int DEVICE_TYPE_N = 4;

    /**
     * wifi路由器
     */
    public static final int DEVICE_TYPE_ROUTER = 5;

    /**
     * 智能插座
     */
    public static final int DEVICE_TYPE_PLUG = 6;

    /**
     * 智能门锁
     */
    public static final int DEVICE_TYPE_DOOR_LOCK = 7;

    /**
     * 未知设备
     */
    public static final int DEVICE_TYPE_UNKNOWN = 8;

    /**
     * 判断两个时间的先后顺序
     *
     * @param first  第一个时间
     * @param second 第二个时间
     * @return int {@code 1} the first time is earlier than the second time<br/>
     * {@code -1} the first time is later than the second time<br/>
     * {@code 0} the first time is same to the second time, or a time is empty or unparsable<br/>
     */
    public static int dateCompare(String first, String second) {
        // An empty or null string is reported as "same time" (0), so callers cannot tell a missing
        // value from an equal one.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return 0;
        }
        // A new formatter is built on every call, so no formatter state is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        try {
            Date firstDate = sdf.parse(first);
            Date secondDate = sdf.parse(second);
            if (firstDate.getTime() == secondDate.getTime()) {
                return 0;
            } else {
                // The sign is the reverse of compareTo. If first parses to 1000 ms before second,
                // the result is 1; if it is 1000 ms after, the result is -1.
                return firstDate.getTime() < secondDate.getTime() ? 1 : -1;
            }
        } catch (ParseException e) {
            // A string that does not match TIME_FORMAT ends up here, and the method falls through
            // to return 0 after printing the trace.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 统计分组下的设备数，多通道设备的非0通道另计
     *
     * @param groupId 分组
     * @return
     */
    public static int getDeviceCount(CameraGroupWrapper groupId) {
        // A null group counts as zero devices instead of throwing.
        if (null == groupId) {
            return 0;
        }
        int count = 0;
        // Reads the list stored locally for this group id. A null list leaves count at 0.
        List<DeviceInfo> deviceList = DeviceRepository.getDevice(groupId.getId()).local();
        if (null != deviceList) {
            for (DeviceInfo deviceInfo : deviceList) {
                // Every device counts once, whatever its channel count.
                ++count;
                // Only devices reporting more than one channel add extra entries. For example, a
                // device with 3 channels whose cameras are on channels 0, 1 and 2 adds 1 + 2 = 3
                // to the count.
                if (deviceInfo.getChannelNumber() > 1) {
                    // 多通道摄像机
                    List<CameraInfo> cameraList = deviceInfo.getCameraInfos();
                    if (cameraList != null) {
                        for (CameraInfo cameraInfo : cameraList) {
                            if (cameraInfo.getChannelNo() != 0) {
                                ++count;
                            }
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * 获取设备展示的排序字段
     *
     * @param deviceInfoEx
     * @return
     */
    public static int getOrder(DeviceInfoEx deviceInfoEx) {
        // Null sorts into the same bucket as an unrecognised model.
        if (null == deviceInfoEx) {
            return DEVICE_TYPE_UNKNOWN;
        }

        DeviceModel deviceModel = deviceInfoEx.getEnumModel();

        // This test runs before the category checks, so a camera model whose first key starts with
        // "CS-" is always bucketed as IPC, even if its category is one of the later ones. Only the
        // first entry of getKey() is examined.
        if ((deviceModel.isCamera() && deviceModel.getKey()[0].startsWith("CS-"))
                || deviceModel == DeviceModel.IPC) {
            // CS-开头为高清IPC
            return DEVICE_TYPE_IPC;
        } else if (deviceModel.getCategory() == DeviceCategory.DIGITAL_VIDEO_RECORDER) {
            // DVR
            return DEVICE_TYPE_D;
        } else if (deviceModel.getCategory() == DeviceCategory.VIDEO_BOX
                || deviceModel.getCategory() == DeviceCategory.ALARM_BOX) {
            // VideoBox,ABox
            return DEVICE_TYPE_A_R;
        } else if (deviceModel.getCategory() == DeviceCategory.NETWORK_VIDEO_RECORDER) {
            // NVR
            return DEVICE_TYPE_N;
        } else if (deviceModel.getCategory() == DeviceCategory.ROUTER) {
            // 路由器设备
            return DEVICE_TYPE_ROUTER;
        } else if (deviceModel.getCategory() == DeviceCategory.PLUG) {
            // 智能插座
            return DEVICE_TYPE_PLUG;
        } else if (deviceModel.getCategory() == DeviceCategory.DOORLOCK) {
            // 智能门锁
            return DEVICE_TYPE_DOOR_LOCK;
        } else {
            // 未知设备
            return DEVICE_TYPE_UNKNOWN;
        }
    }

    /**
     * 判断是否是多通道设备
     *
     * @param deviceInfoEx
     * @return
     */
    public static boolean isMultiDevice(DeviceInfoEx deviceInfoEx) {
        // A device reporting 0 or 1 channel is treated as single-channel.
        if (deviceInfoEx.getDeviceInfo().getChannelNumber() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 该设备是否能截图<br/>
     * 快捷键截图校验加密是否有变更，是否需要输密码
     *
     * @param device 设备
     * @return true：能截图
     */
    public static boolean isSupportCapture(DeviceInfoEx device) {
        // Devices that are not encrypted (getIsEncrypt() other than 1) can always capture.
        boolean isSupportCapture = true;
        // 加密的设备是否支持截图
        if (device.getIsEncrypt() == 1) {
            // The check needs a locally stored password. The MD5 is computed twice and compared
            // with the device's stored encrypted password, so capture is allowed only when the
            // local password is present and still matches.
            String password = device.getPassword();
            // 本地密码为空
            if (TextUtils.isEmpty(password)
                    // 密码不符
                    || !TextUtils.equals(device.getEncryptPwd(), MD5Util.getTwiceMD5String(password))) {
                isSupportCapture = false;
            }
        }
        return isSupportCapture;
    }

    /**
     * 该设备是否支持联网操作
     *
     * @param model 设备型号
     * @return
     */
    public static boolean isSupportNetWork(String model) {
        // Null or empty model strings never support network operations.
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        // 只有CS-开头的型号才可能支持
        if (!model.startsWith("CS-")) {
            // Models without the "CS-" prefix are rejected before any DeviceModel lookup is made.
            return false;
        }

        DeviceModel deviceModel = DeviceModel.getDeviceModel(model);
        return isSupportNetWork(deviceModel);
    }

    /**
     * Works as a deny list. Null and the listed models return false, and any other DeviceModel,
     * including ones not named here, returns true.
     */
    public static boolean isSupportNetWork(DeviceModel deviceModel) {
        // 部分摄像不支持联网操作
        if (deviceModel != null
                && deviceModel != DeviceModel.OTHER
                && deviceModel != DeviceModel.IPC
                && deviceModel != DeviceModel.DVR
                && deviceModel != DeviceModel.A1
                && deviceModel != DeviceModel.F1
                && deviceModel != DeviceModel.MINI
                && deviceModel != DeviceModel.C2_MINI
                && deviceModel != DeviceModel.A1C
                && deviceModel != DeviceModel.C2C
                && deviceModel != DeviceModel.H2C
                && deviceModel != DeviceModel.C2C_ALL
                && deviceModel != DeviceModel.DL
                && deviceModel != DeviceModel.LT
                && deviceModel != DeviceModel.T30
                && deviceModel != DeviceModel.T50
                && deviceModel != DeviceModel.DH1
                && deviceModel != DeviceModel.KW1S) {
            return true;
        }
        return false;

    }

    /**
     * 隐私指令是否操作过于频繁
     *
     * @param deviceSerial
     * @return
     */
    public static boolean isOperatePrivicyTooFast(String deviceSerial) {
        // Recreates the map if it was nulled, so the lookup below never reads a null map.
        if (mapC6PrivacyOprate == null) {
            mapC6PrivacyOprate = new HashMap<String, Long>();
        }
        Long lastOperateTime = mapC6PrivacyOprate.get(deviceSerial);

        // A key that has never been refreshed counts as last operated at time 0, so the elapsed
        // time is huge and the call is never "too fast".
        if (lastOperateTime == null) {
            lastOperateTime = 0l;
        }
        long currentTime = System.currentTimeMillis();
        // Too fast while less than OPERATE_PRIVICY_DELAY ms (10000 by default) has passed. After a
        // refresh at time t, a check at t+4000 returns true and a check at t+10000 returns false.
        if (currentTime - lastOperateTime < OPERATE_PRIVICY_DELAY) {
            // 时间未过
            return true;
        }
        return false;
    }

    /**
     * 刷新指定设备10s防连点最近一次操作时间
     *
     * @param deviceSerial
     */
    public static void refreshOperatePrivicyLastTime(String deviceSerial) {
        // Starts a new throttle window for this key. The key must be the same string later passed
        // to isOperatePrivicyTooFast.
        mapC6PrivacyOprate.put(deviceSerial, System.currentTimeMillis());
    }

    /**
     * 是否支持WiFi设置
     *
     * @param model
     * @return
     */
    public static boolean isSupportWifi(String model) {
        // Null or empty models never support WiFi.
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        DeviceModel deviceModel = DeviceModel.getDeviceModel(model);
        // The known whitelist is tried first. A model string that does not resolve, or resolves to
        // a model not in the list, still gets the name-based fallback below.
        if (deviceModel != null && isSupportWifi(deviceModel)) {
            return true;
        }
        // Fallback on the model name: it needs at least three '-' separated parts, and the third
        // part must contain an upper-case "W". "AB-CD-1W" passes, "AB-CD" fails on the part count,
        // and "AB-CD-1w" fails because contains is case-sensitive.
        String[] group = model.split("-");
        if (group.length < 3) {
            return false;
        }
        // 型号第三段含W即视为支持WiFi
        if (false == group[2].contains("W")) {
            return false;
        }
        return true;
    }

    /**
     * 是否支持WiFi设置
     *
     * @param deviceModel
     * @return
     */
    public static boolean isSupportWifi(DeviceModel deviceModel) {
        // A fixed whitelist. Null matches none of the entries, so it returns false. Several models
        // here are also on the deny list of isSupportNetWork, because the two checks are
        // independent.
        return deviceModel == DeviceModel.C1
                || deviceModel == DeviceModel.C2
                || deviceModel == DeviceModel.C2S
                || deviceModel == DeviceModel.C2_2
                || deviceModel == DeviceModel.C2_MINI
                || deviceModel == DeviceModel.C2C
                || deviceModel == DeviceModel.H2C
                || deviceModel == DeviceModel.C2S_BD
                || deviceModel == DeviceModel.C2W
                || deviceModel == DeviceModel.CO2
                || deviceModel == DeviceModel.H2S
                || deviceModel == DeviceModel.C6
                || deviceModel == DeviceModel.A1
                || deviceModel == DeviceModel.A1C
                || deviceModel == DeviceModel.F1
                || deviceModel == DeviceModel.C2_ALL
                || deviceModel == DeviceModel.C2C_ALL
                || deviceModel == DeviceModel.C3S_WIFI
                || deviceModel == DeviceModel.C3C
                || deviceModel == DeviceModel.C3_WIFI
                || deviceModel == DeviceModel.C4S_WIFI
                || deviceModel == DeviceModel.C4_WIFI
                || deviceModel == DeviceModel.MINI
                || deviceModel == DeviceModel.C1S
                || deviceModel == DeviceModel.C6T
                || deviceModel == DeviceModel.T30
                || deviceModel == DeviceModel.DH1
                || deviceModel == DeviceModel.DL
                || deviceModel == DeviceModel.LT
                || deviceModel == DeviceModel.T50;
    }

    /**
     * Null-tolerant check that the model's category is ROUTER.
     */
    public static boolean isRouter(DeviceModel deviceModel) {
        return deviceModel != null && deviceModel.getCategory() == DeviceCategory.ROUTER;
    }
}
