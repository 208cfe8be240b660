/*
 * Bridges native code and the React Native layer: it is registered with the router as the
 * ReactNativeProvider service, sets up the React context manager with its packages and native
 * module implementations, and launches React Native screens by copying JSON parameters into intent
 * extras. init must run first, since every instance method reads the stored mContext. Static
 * helpers convert camera, detector and JSON data into WritableMap, Bundle or intent extras,
 * recursing into nested JSON objects and flattening JSON arrays to lists of strings. Most launch
 * helpers go through createReactNaiveIntent, which picks the target activity class and adds
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.videogo.reactnative;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beefe.picker.PickerViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.github.yamill.orientation.OrientationPackage;
import com.horcrux.svg.SvgPackage;
import com.ninty.system.setting.SystemSettingPackage;
import com.reactcommunity.rnlocalize.RNLocalizePackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.rt2zz.reactnativecontacts.ReactNativeContacts;
import com.swmansion.reanimated.ReanimatedPackage;
import com.videogo.camera.CameraInfoEx;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceModel;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.events.EZHybridRefreshEvent;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.model.v3.configuration.PersonalConfigInfo;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.activity.EZReactViewCacheActivity;
import com.videogo.reactnative.activity.EZTransReactBizActivity;
import com.videogo.reactnative.miniprogram.YsmpInit;
import com.videogo.reactnative.util.DetectorUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.service.ReactNativeProvider;
import com.videogo.ysmp.api.Ysmp;
import com.zmxv.RNSound.RNSoundPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

@Route(path = "/reactnative/ReactNativeProvider", extras = 9)
public class RNActivityUtils implements ReactNativeProvider {
    /**
     * Set only by init; the instance methods below pass it on or read its application context, so
     * they need init to have run.
     */
    public Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void initReactContextManager() {
        // The React context manager, its native module implementations and the bundle info are set
        // up only outside the Ysmp process, while the mini-program SDK is initialized in every
        // process.
        if (!Ysmp.isYsmpProcess(mContext)) {
            List<ReactPackage> mReactPackages = new ArrayList<>();
            mReactPackages.add(new OblatixRNPackage());
            mReactPackages.add(new SvgPackage());
            mReactPackages.add(new ReactVideoPackage());
            mReactPackages.add(new PickerViewPackage());
            mReactPackages.add(new LinearGradientPackage());
            mReactPackages.add(new SystemSettingPackage());
            mReactPackages.add(new OrientationPackage());
            mReactPackages.add(new RNSoundPackage());
            mReactPackages.add(new RNFSPackage());
            mReactPackages.add(new LottiePackage());
            mReactPackages.add(new ReanimatedPackage());
            mReactPackages.add(new ReactNativeContacts());
            mReactPackages.add(new RNLocalizePackage());
            mReactPackages.add(new RNCWebViewPackage());
            mReactPackages.add(new NetInfoPackage());
            mReactPackages.add(new ARTPackage());
            // Passes the application context, so the cast assumes getApplicationContext returns an
            // Application.
            EZReactContextManager.init((Application) mContext.getApplicationContext(), false, new BundlePathInterfaceDef(), mReactPackages, new ImplPubParams());
            EZReactContextManager.setLogModule(new ImplLogModule());
            EZReactContextManager.setUtilModule(new ImplUtilModule());
            EZReactContextManager.setNotificationModuleInterface(new ImplNotificationModule());
            EZReactContextManager.setUIControllerModule(new ImplUIControllerModule());
            String rnBundleCheckUrlPath = RN_BUNDLE_CHECK_URL_PATH;
            // Registers bundle info with the relative path RN_BUNDLE_CHECK_URL_PATH; the start,
            // stop and check methods below then delegate to BundleManager.
            BundleManager.initBundleInfo(mContext, rnBundleCheckUrlPath);
        }
        YsmpInit.initMiniprogramSdk((Application) mContext.getApplicationContext());
    }

    @Override
    public void startReactNaive(JSONObject map) {
        // Delegates to the static overload with the stored context, so the screen opens in
        // EZReactBizActivity with FLAG_ACTIVITY_NEW_TASK.
        startReactNaive(mContext, map);
    }

    @Override
    public void startCheckBundleInfo() {
        BundleManager.startCheckBundleInfo(mContext);
    }

    @Override
    public void startRNMallActivity(JSONObject map, boolean clearTop) {
        startRNMallActivity(mContext, map, clearTop);
    }

    @Override
    public void stopCheckBundleInfo() {
        BundleManager.stopCheckBundleInfo();
    }

    @Override
    public void checkBundleInfo() {
        BundleManager.checkBundleInfo(mContext);
    }

    public static final String RN_BUNDLE_CHECK_URL_PATH = "nodeupdate/iot/v2/rn/check";

    public static Intent createReactNaiveIntent(Context mContext, JSONObject map) {
        // The default target is EZReactBizActivity; startTransReactNaive and startRNMallActivity
        // choose other classes through the three-argument overload.
        return createReactNaiveIntent(mContext, map, EZReactBizActivity.class);
    }

    public static WritableMap getCameraCapabilitiesWritebleMap(CameraInfo mCameraInfo, DeviceInfo deviceInfo) {
        // Without a device no capability map is built and null is returned.
        if (deviceInfo == null) {
            return null;
        }
        WritableMap mapCapabilities = new WritableNativeMap();
        // Support values are compared with 1, so getSupportCloud() == 1 gives supportCloudService
        // true and any other value gives false; cameraCoverView is false only for the F3 and DH1
        // models, and hideCameraView is always true.
        mapCapabilities.putBoolean("supportCloudService", deviceInfo.getSupports().getSupportCloud() == 1);
        mapCapabilities.putBoolean("osdWatermarkView", deviceInfo.getSupports().getSupportOsd() == 1);
        mapCapabilities.putBoolean("cameraCoverView", deviceInfo.getEnumModel() != DeviceModel.F3 && deviceInfo.getEnumModel() != DeviceModel.DH1);
        mapCapabilities.putBoolean("hideCameraView", true);
        return mapCapabilities;
    }

    /**
     * cid通道实体转为RN的map
     */
    public static WritableMap getCameraWritableMap(CameraInfo mCameraInfo, DeviceInfo deviceInfo, String groupName) {
        // Both camera and device must be non-null, since fields of each are read directly; the
        // result merges channel fields, device state and the linked sub-device looked up in the
        // local repository by serial and channel number.
        WritableMap mapCamera = new WritableNativeMap();
        mapCamera.putInt("groupId", mCameraInfo.getGroupId()); //分组id
        mapCamera.putString("groupName", groupName); //分组名字
        mapCamera.putString("name", mCameraInfo.getCameraName()); //获取通道名称
        mapCamera.putString("cameraId", mCameraInfo.getCameraId()); //获取通道ID
        mapCamera.putString("deviceSerial", mCameraInfo.getDeviceSerial()); //获取设备序列号。
        mapCamera.putInt("channelNo", mCameraInfo.getChannelNo()); //通道号

        // 能力集
        mapCamera.putMap("capabilities", getCameraCapabilitiesWritebleMap(mCameraInfo, deviceInfo));

        mapCamera.putBoolean("online", deviceInfo.isOnline());
        mapCamera.putBoolean("isMine", !mCameraInfo.isSharedCamera());
        DeviceInfo subDevice = DeviceRepository.getSubDevice(deviceInfo.getDeviceSerial(), mCameraInfo.getChannelNo()).local();
        // Three cases: a linked sub-device that is online gives its name, a linked but offline one
        // gives the offline string, and no linked sub-device gives the unrelated string along with
        // an empty slaveDeviceSerial.
        String slaveDeviceName = subDevice != null ?
                (subDevice.isOnline() ?
                        subDevice.getName()
                        : LocalInfo.getInstance().getContext().getString(R.string.offline))
                : LocalInfo.getInstance().getContext().getString(R.string.unrelated); //关联设备名称
        mapCamera.putString("slaveDeviceName", slaveDeviceName);
        mapCamera.putString("slaveDeviceSerial", subDevice != null ? subDevice.getDeviceSerial() : "");
        // 通道云服务状态，无云服务信息时为-1
        mapCamera.putInt("cloudServiceStatus", mCameraInfo.getCloudInfo() != null ? mCameraInfo.getCloudInfo().getStatus() : -1);
        //string 设备上Osd显示信息
        mapCamera.putString("osd", deviceInfo.getStatusInfo() != null ? deviceInfo.getStatusInfo().getOsd() : "");
        //通道是否被遮挡
        mapCamera.putInt("cameraCover", CameraInfoEx.getInstance(mCameraInfo).getCoverMode());
        //是否隐藏通道
        mapCamera.putInt("hideCamera", mCameraInfo.getIsShow());

        mapCamera.putString("devType", mCameraInfo.getDevType());
        mapCamera.putDouble("createTime", mCameraInfo.getCreateTime()); //添加时间
        mapCamera.putDouble("updateTime", mCameraInfo.getUpdateTime()); //更新时间
        return mapCamera;
    }

    /**
     * 检测器实体转为RN的map
     */
    public static WritableMap getDetectorWritableMap(DetectorInfo detectorInfo) {
        WritableMap mapDetector = new WritableNativeMap();
        mapDetector.putString("name", detectorInfo.getDisplayName());
        mapDetector.putString("detectorSerial", detectorInfo.getDetectorSubSerial());
        // An olStatus of 0 means online here; any other value, such as 1, gives false.
        mapDetector.putBoolean("online", detectorInfo.getOlStatus() == 0);
        mapDetector.putString("statusStr", DetectorUtil.getDetectorStatus(detectorInfo));
        // The image URL is the prefix plus /1.png, so a prefix of pics/d gives pics/d/1.png.
        mapDetector.putString("imageUrl", detectorInfo.getDevicePicPrefix()+"/1.png");
        mapDetector.putString("detectorType",detectorInfo.getDetectorType());
        return mapDetector;
    }

    /**
     * 向各RN模块发送会话ID刷新事件
     */
    public static void sendRNSessionEvent(String sessionId) {
        // The same params map object is posted in all three events.
        WritableMap params = new WritableNativeMap();
        params.putString("sessionId", sessionId);
        HermesEventBus.getDefault().post(new EZHybridRefreshEvent("ModuleDiscover", params));
        HermesEventBus.getDefault().post(new EZHybridRefreshEvent("ModuleMy", params));
        HermesEventBus.getDefault().post(new EZHybridRefreshEvent("EzMallEntrance", params));
    }

    /**
     * 启动React-Native，无biz时打开网页
     */
    public static void startReactNative(Context mContext, PersonalConfigInfo info) {
        if (TextUtils.isEmpty(info.getBiz())) {
            WebUtil.openUrlByCommonWebActivity(mContext, info.getClickUrl());
            return;
        }
        Intent mIntent = new Intent();
        mIntent.putExtra("biz", info.getBiz());
        mIntent.putExtra("entry", info.getEntry());
        // Only String, Integer and Boolean values become extras; a Double or nested map, for
        // example, is dropped, and a null params map would throw here.
        Iterator<Map.Entry<String, Object>> iterator = info.getParams().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if (entry.getValue() instanceof String) {
                mIntent.putExtra(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                mIntent.putExtra(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                mIntent.putExtra(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        // Unlike createReactNaiveIntent, no FLAG_ACTIVITY_NEW_TASK is added, so the caller's
        // context is used as is for startActivity.
        mIntent.setClass(mContext, EZReactBizActivity.class);
        mContext.startActivity(mIntent);
    }

    public static void startReactNaive(Context mContext, JSONObject map) {
        mContext.startActivity(createReactNaiveIntent(mContext, map));
    }

    /**
     * Same flow as startReactNaive, but the target is EZTransReactBizActivity.
     */
    public static void startTransReactNaive(Context mContext, JSONObject map) {
        mContext.startActivity(createReactNaiveIntent(mContext, map, EZTransReactBizActivity.class));
    }

    public static void startYsmpReactNative(Context mContext, JSONObject map) {
        // A null map does nothing.
        if (map != null) {
            String subSerial = map.optString("subSerial", "");
            int is = 0;
            //channel可能是数字或字符串，分别处理
            if (map.opt("channel") instanceof Integer) {
                is = map.optInt("channel", 0);
            }
            // A string channel is parsed only when it is all digits: "3" gives 3, while "-1", ""
            // or "abc" leave 0; a Long or Double value also leaves 0, and a digit string beyond
            // int range makes parseInt throw NumberFormatException.
            if (map.opt("channel") instanceof String) {
                String channel = map.optString("channel", "0");
                if (!TextUtils.isEmpty(channel) && TextUtils.isDigitsOnly(channel)) {
                    is = Integer.parseInt(channel);
                }
            }
            int channel = is;
            // Navigation happens only when the local repository has a resource for this serial and
            // channel, otherwise the call returns without effect; the whole map becomes a Bundle
            // and the resource fields are added to it, overwriting keys of the same name.
            ResourceInfo resource = DeviceRepository.getResource(subSerial, channel).local();
            Bundle parms = toBundle(map);
            if (resource != null) {
                parms.putString("deviceSerial", subSerial);
                parms.putString("localIndex", resource.getLocalIndex());
                parms.putString("resourceIdentifier", resource.getResourceIdentifier());
                parms.putString("deviceCategory", resource.getDeviceCategory());
                Ysmp.navigateTo(parms);
            }
        }
    }

    /**
     * Converts each value by runtime type, recursing into nested JSONObject values as child
     * Bundles; values of any other type, such as JSONObject.NULL, are left out. Boolean is checked
     * on its own, but it matches none of the later branches, so it is stored once.
     */
    public static Bundle toBundle(JSONObject map) {
        Bundle bundle = new Bundle();
        Iterator<String> iterator = map.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = map.opt(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
            if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else if (value instanceof JSONArray) {
                // Arrays become string lists whatever their element types: [1, true, "a"] becomes
                // ["1", "true", "a"]; a JSON null element is JSONObject.NULL and becomes "null",
                // and nested elements are not converted further.
                ArrayList<String> list = new ArrayList<>();
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    Object item = null;
                    try {
                        // An element that get cannot return stays null and is skipped, so the list
                        // can be shorter than the array.
                        item = array.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (item != null) {
                        if (item instanceof String) {
                            list.add(((String) item));
                        } else {
                            list.add(String.valueOf(item));
                        }
                    }
                }
                bundle.putStringArrayList(key, list);
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for React Native maps but handles fewer types: Boolean, String, Integer and
     * Double keep their types, so a Long value, for example a number too large for int, is
     * dropped.
     */
    public static WritableMap toWritableMap(JSONObject map) {
        WritableMap writableMap = Arguments.createMap();
        Iterator<String> iterator = map.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = map.opt(key);
            if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                writableMap.putString(key, (String) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                writableMap.putDouble(key, (Double) value);
            } else if (value instanceof JSONObject) {
                writableMap.putMap(key, toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                // Array elements are all pushed as strings, so [2, 3] arrives in JavaScript as
                // ["2", "3"].
                WritableArray list = new WritableNativeArray();
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    Object item = null;
                    try {
                        item = array.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (item != null) {
                        if (item instanceof String) {
                            list.pushString(((String) item));
                        } else {
                            list.pushString(String.valueOf(item));
                        }
                    }
                }
                writableMap.putArray(key, list);
            }
        }
        return writableMap;
    }

    public static Intent createReactNaiveIntent(Context mContext, JSONObject map, Class<?> cls) {
        // FLAG_ACTIVITY_NEW_TASK is always added, which lets the intent be started from a
        // non-activity context such as the one stored by init; a null map yields an intent with
        // only the class and flag set.
        Intent mIntent = new Intent(mContext, cls);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (map != null) {
            createReactNaiveIntent(mIntent, map);
        }
        return mIntent;
    }

    public static void startRNMallActivity(Context mContext, JSONObject map, boolean clearTop) {
        Intent mIntent = createReactNaiveIntent(mContext, map, EZReactViewCacheActivity.class);
        // With clearTop, FLAG_ACTIVITY_CLEAR_TOP is added on top of FLAG_ACTIVITY_NEW_TASK from
        // the intent builder.
        if (clearTop) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        mContext.startActivity(mIntent);
    }

    public static void createReactNaiveIntent(Intent mIntent, JSONObject map) {
        Iterator<String> iterator = map.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = map.opt(key);
            // Boolean is tested in its own if, outside the chain below, which it never matches, so
            // each boolean becomes one extra.
            if (value instanceof Boolean) {
                mIntent.putExtra(key, (Boolean) value);
            }
            if (value instanceof boolean[]) {
                mIntent.putExtra(key, (boolean[]) value);
            } else if (value instanceof String) {
                mIntent.putExtra(key, (String) value);
            } else if (value instanceof String[]) {
                mIntent.putExtra(key, (String[]) value);
            } else if (value instanceof Number) {
                mIntent.putExtra(key, (Number) value);
            } else if (value instanceof Number[]) {
                mIntent.putExtra(key, (Number[]) value);
            } else if (value instanceof JSONObject) {
                // A nested object is copied by reparsing its text, its keys are written onto the
                // same intent by recursion, and it is also stored as a Bundle under its own key.
                // For {"biz":"a","params":{"id":"7"}} the intent gets biz "a", id "7" and params
                // holding a Bundle with id "7"; an inner key equal to an outer one overwrites it
                // or is overwritten, depending on key order.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(value.toString());
                    createReactNaiveIntent(mIntent, jsonObject);
                    Bundle bundle = toBundle(jsonObject);
                    mIntent.putExtra(key, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (value instanceof JSONArray) {
                // As in toBundle, array elements become strings, and elements that get cannot
                // return are skipped.
                ArrayList<String> list = new ArrayList<>();
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    Object item = null;
                    try {
                        item = array.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (item != null) {
                        if (item instanceof String) {
                            list.add(((String) item));
                        } else {
                            list.add(String.valueOf(item));
                        }
                    }
                }
                mIntent.putStringArrayListExtra(key, list);
            }
        }
    }
}
