/*
 * Keeps a process-wide cache of cloud storage state for each device channel and feeds it to screen
 * listeners. The static mMap holds one CloudStateHolder per serial#channel key. getHolder creates
 * a holder on first use and seeds it from locally cached cloud info. GetCloudDeviceInfoTask or an
 * Rx subscription fetches remote info and writes it back through setCloudInfo, which notifies
 * every listener attached to that holder. Each helper instance keeps its own listeners in
 * mListeners: onResume attaches them to the shared holders, onPause detaches them, and
 * refreshCloudState replays the current state and reloads when it is stale. The class also opens
 * the cloud purchase web page and applies status and valid-day updates that arrive as strings,
 * saving them and posting an event.
 */
package com.videogo.devicemgt;

import android.app.Activity;
import android.text.TextUtils;

import com.videogo.common.HikAsyncTask;
import com.videogo.constant.UrlManager;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.CloudInfoRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.R;
import com.videogo.eventbus.mixedevent.DeviceCloudInfoChangedEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 云存储服务信息
 * @class CloudStateHelper
 */
public class CloudStateHelper {
    /**
     * Entrance codes; when one is given to openCloudPage as entrance, a positive value becomes the
     * cf parameter, e.g. CLOUD_TYPE_STORAGE adds "&cf=android4".
     */
    public static final int CLOUD_TYPE_MAIN_LIST = 1;
    public static final int CLOUD_TYPE_MAIN_MORE =2 ;
    public static final int CLOUD_TYPE_CLOUD_SETTING = 3;
    public static final int CLOUD_TYPE_STORAGE = 4;
    @Deprecated
    public static final int CLOUD_TYPE_MESSAGE = 5;
    @Deprecated
    public static final int CLOUD_TYPE_REALPLAY = 6;
    @Deprecated
    public static final int CLOUD_TYPE_PLAYBACK = 7;
    public static final int CLOUD_TYPE_PLAY_AD = 8;
    @Deprecated
    public static final int CLOUD_TYPE_PLAYBACK_TIMELINE = 9;
    public static final int CLOUD_TYPE_CLOUD_SPACE = 10;
    @Deprecated
    public static final int CLOUD_TYPE_SHIELD = 11;
    public static final int CLOUD_MAIN_PAGE = 12; // 云存储主页
    public static final int CLOUD_MAIN_CLOUD_VIDEO_LIST = 13;// 云存储视频列表
    public static final int CLOUD_TYPE_REALPLAY_VAS = 16;// 实况页面增值服务
    public static final int CLOUD_TYPE_SPACE = 17;
    // 云存储回放
    public static final int CLOUD_TYPE_CLOUD_PLAYBACK = 18;
    public static final int CLOUD_TYPE_DEVICE_VIDEO_EMPTY = 20;
    public static final int CLOUD_TYPE_DEVICE_VIDEO_SUCCESS = 21;

    /**
     * 公交视频回放弹窗
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int PLAYBACK_BUS_POPUP = 31;

    /**
     * Shared by every helper instance and every static method. Entries are created lazily by
     * getHolder and stay until removeCloudState or clearCloudInfo removes them.
     */
    public static Map<String, CloudStateHolder> mMap = new HashMap<>();

    /**
     * onLoading and onResult come from a holder's setState and also directly from the refresh
     * methods; onUnsupport comes only from refreshCloudState and refreshCloudStateAsync.
     */
    public interface CloudStateListener {
        /**
         * 正在加载
         */
        void onLoading();

        /**
         * 加载云存储信息成功
         *
         * @param cloudInfo {@linkplain DeviceCloudInfo}
         */
        void onResult(DeviceCloudInfo cloudInfo);

        /**
         * 设备不支持云存储
         */
        void onUnsupport();
    }

    public Activity mActivity;

    public CloudStateHelper() {
        mListeners = new HashMap<>();
    }

    public CloudStateHelper(Activity activity) {
        mActivity = activity;
        mListeners = new HashMap<>();
    }


    /**
     * Holds one listener per key for this helper, so a second setStateListener for the same key
     * replaces the first. A listener here gets holder notifications only after onResume copies it
     * into the holder's list.
     */
    public Map<String, CloudStateListener> mListeners;

    /**
     * 存储每个设备当前云存储状态的holder
     *
     * @class CloudStateHolder
     */
    public static class CloudStateHolder {
        /**
         * Starts at STATE_INIT, becomes STATE_LOADING when a load begins, and becomes STATE_RESULT
         * on every setCloudInfo, even a null one.
         */
        public int state = STATE_INIT;
        /**
         * Filled by onResume and emptied of that helper's listeners by onPause; every entry is
         * called on each loading or result change.
         */
        public List<CloudStateListener> listeners = new ArrayList<>();
        public DeviceCloudInfo deviceCloudInfo;
        /**
         * Stamped on each setCloudInfo, including the seed from the local cache and failed loads
         * that reuse old info. While it is still zero, postLoadCloudState always treats the holder
         * as stale.
         */
        public long lastLoadTime;

        /**
         * Stores the state first and then notifies listeners on the calling thread: LOADING calls
         * onLoading, RESULT calls onResult with the current info, and any other state notifies
         * nobody.
         */
        private void setState(int state) {
            this.state = state;

            for (CloudStateListener listener : listeners) {
                switch (state) {
                    case STATE_LOADING:
                        listener.onLoading();
                        break;
                    case STATE_RESULT:
                        listener.onResult(deviceCloudInfo);
                        break;
                    default:
                        break;
                }
            }
        }

        public DeviceCloudInfo getCloudInfo() {
            return deviceCloudInfo;
        }

        /**
         * The time is stamped before the info is stored. The state moves to RESULT even when the
         * info is null, so listeners can receive onResult(null).
         */
        public void setCloudInfo(DeviceCloudInfo deviceCloudInfo) {
            lastLoadTime = System.currentTimeMillis();
            this.deviceCloudInfo = deviceCloudInfo;

            setState(STATE_RESULT);
        }
    }

    public static final String TAG = CloudStateHelper.class.getSimpleName();

    public static final int STATE_INIT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_RESULT = 2;

    public static final int REQUEST_CODE_CLOUD = 999;

    /**
     * 生成key值
     */
    public static String generateKey(String deviceSerial, int channelNo) {
        // For example, "ABC123" and channel 2 give "ABC123#2". onPause and onResume split on '#'
        // to recover the pair, so the key relies on the serial containing no '#'.
        return deviceSerial + "#" + channelNo;
    }

    public static CloudStateHolder getHolder(String deviceSerial) {
        return getHolder(deviceSerial, getChannelNo(deviceSerial));
    }

    /**
     * Reads only the local camera cache and takes the channel of the first camera; with no cameras
     * or a null list it returns 1.
     */
    public static int getChannelNo(String deviceSerial) {
        List<CameraInfo> cameras = CameraRepository.getCamera(deviceSerial).local();
        int channelNo = 1;
        if (cameras != null && cameras.size() > 0) {
            channelNo = cameras.get(0).getChannelNo();
        }
        return channelNo;
    }

    /**
     * On a miss it builds a new holder and stores it even if it is empty. When local info exists,
     * setCloudInfo makes the holder RESULT with lastLoadTime set to now, so postLoadCloudState
     * won't reload it for RELOAD_INTERVAL. With no local info the holder stays INIT.
     */
    public static CloudStateHolder getHolder(String deviceSerial, int channelNo) {
        CloudStateHolder holder = mMap.get(generateKey(deviceSerial, channelNo));

        if (holder == null) {
            holder = new CloudStateHolder();
            DeviceCloudInfo deviceCloudInfo = CloudInfoRepository.getCloudInfo(deviceSerial, channelNo).local();
            // 获取本地缓存的云存储状态
            if (deviceCloudInfo != null) {
                holder.setCloudInfo(deviceCloudInfo);
            }
            mMap.put(generateKey(deviceSerial, channelNo), holder);
        }

        return holder;
    }

    /**
     * Listeners attached to the dropped holders get no further updates until onResume attaches
     * them to the new holders that getHolder creates.
     */
    public static void clearCloudInfo(){
        mMap.clear();
    }

    /**
     * 获取缓存的云存储信息，无缓存且未在加载时发起异步加载
     */
    public static DeviceCloudInfo getCloudInfoBySerial(String deviceSerial, int channelNo) {
        // Returns at once with whatever is cached, so the first call returns null while the load
        // runs.
        CloudStateHolder holder = getHolder(deviceSerial, channelNo);
        DeviceCloudInfo deviceCloudInfo = holder.deviceCloudInfo;
        // The LOADING check keeps a second task from starting while one is running. A holder in
        // RESULT with null info starts a new task on each call.
        if (deviceCloudInfo == null && holder.state != STATE_LOADING) {
            new GetCloudDeviceInfoTask(deviceSerial, channelNo).execute();
        }
        return deviceCloudInfo;
    }

    /**
     * 返回本地缓存的云存储活动信息，并异步从服务端更新
     */
    public static CloudActivityInfo loadCloudActivityInfo(String deviceSerial, int channelNo) {
        // The return value is the cached info from before this refresh, because the task's result
        // is never handed back here.
        CloudActivityInfo cloudActivityInfo = CloudRepository.getCloudActivity(deviceSerial, channelNo).local();
        new GetCloudActivityInfoTask(channelNo).execute(deviceSerial);
        return cloudActivityInfo;
    }

    /**
     * 获取云存储信息服务
     */
    public static class GetCloudDeviceInfoTask extends HikAsyncTask<Void, Void, DeviceCloudInfo> {
        public String mDeviceSerial;
        public int mChannelNo;

        /**
         * Resolved in onPreExecute, and both later steps write to this same holder.
         */
        public CloudStateHolder mHolder;

        public GetCloudDeviceInfoTask(String deviceSerial, int channelNo) {
            mDeviceSerial = deviceSerial;
            mChannelNo = channelNo;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mHolder = getHolder(mDeviceSerial, mChannelNo);
            // Notifies attached listeners with onLoading and marks the load as running for
            // getCloudInfoBySerial and postLoadCloudState.
            mHolder.setState(STATE_LOADING);
        }

        @Override
        public DeviceCloudInfo doInBackground(Void... params) {
            //1、之前的服务是否已失效
            boolean previousExpired = (mHolder.getCloudInfo() != null && mHolder.getCloudInfo().getStatus() == -1);

            //2、更新服务信息
            DeviceCloudInfo deviceCloudInfo = null;
            // previousExpired is read before the fetch and treats status -1 as expired. Only
            // VideoGoNetSDKException is caught.
            try {
                deviceCloudInfo = CloudInfoRepository.getCloudInfo(mDeviceSerial, mChannelNo).remote();
            } catch (VideoGoNetSDKException vage) {
                vage.printStackTrace();
                // Falling back to the previous info lets onPostExecute still move the holder out
                // of LOADING, so listeners get the old data instead of waiting.
                deviceCloudInfo = mHolder.getCloudInfo();
            }

            //3、服务由失效恢复后重新获取云存储活动信息
            if (previousExpired && deviceCloudInfo != null && deviceCloudInfo.getStatus() != -1) {
                // Runs only when the status changes from -1 to something else, e.g. from -1 to 1.
                // Its result is discarded and any failure is only printed.
                try {
                    CloudRepository.getCloudActivity(mDeviceSerial, mChannelNo).remote();
                } catch (VideoGoNetSDKException vage) {
                    vage.printStackTrace();
                }
            }

            return deviceCloudInfo;
        }

        @Override
        public void onPostExecute(DeviceCloudInfo result) {
            super.onPostExecute(result);

            // The result may be null when the remote call returned nothing and nothing was cached
            // before; listeners then get onResult(null).
            mHolder.setCloudInfo(result);
        }
    }

    public void setStateListener(String deviceSerial, CloudStateListener listener) {
        // The channel comes from the local camera cache at registration time, so a later change to
        // the cache does not move this key.
        mListeners.put(generateKey(deviceSerial, getChannelNo(deviceSerial)), listener);
    }

    public void setStateListener(String deviceSerial, int channelNo, CloudStateListener listener) {
        mListeners.put(generateKey(deviceSerial, channelNo), listener);
    }

    /**
     * Rebuilds serial and channel from each key and detaches the listener. getHolder may create a
     * holder from the local cache as a side effect.
     */
    public void onPause() {
        for (Map.Entry<String, CloudStateListener> entry : mListeners.entrySet()) {
            String[] keys = entry.getKey().split("\\#");

            CloudStateHolder holder = getHolder(keys[0], Integer.parseInt(keys[1]));
            CloudStateListener listener = entry.getValue();
            if (holder != null) {
                holder.listeners.remove(listener);
            }
        }
    }

    /**
     * Attaching alone does not replay the current state to the listener; refreshCloudState does
     * that.
     */
    public void onResume() {
        for (Map.Entry<String, CloudStateListener> entry : mListeners.entrySet()) {
            String[] keys = entry.getKey().split("\\#");

            CloudStateHolder holder = getHolder(keys[0], Integer.parseInt(keys[1]));
            CloudStateListener listener = entry.getValue();
            if (holder != null) {
                holder.listeners.add(listener);
            }
        }
    }


    /**
     * In milliseconds, because it is compared with differences of System.currentTimeMillis():
     * 300000 ms is five minutes.
     */
    public static final long RELOAD_INTERVAL = 300000L;

    public void postLoadCloudState(String deviceSerial, int channelNo) {
        // Uses mMap directly rather than getHolder, so a holder for this key must already exist
        // before this is called.
        CloudStateHolder holder = mMap.get(generateKey(deviceSerial, channelNo));

        // Example: a result stored at time t is not reloaded at t+200000 ms but is reloaded at
        // t+300001 ms. Nothing reloads while a load is running.
        if (holder.state != STATE_LOADING
                && System.currentTimeMillis() - holder.lastLoadTime > RELOAD_INTERVAL) {
            loadCloudState(deviceSerial, channelNo);
        }
    }

    public void loadCloudState(String deviceSerial, int channelNo) {
        // Keys that were never registered with setStateListener on this helper are ignored without
        // any callback.
        if (!mListeners.containsKey(generateKey(deviceSerial, channelNo))) return;

        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, new DeviceDataSource.DeviceFilter[0]).local();
        // A device missing from the local cache is still fetched. A cached device whose
        // supportCloudVersion is 0 gets a null result without any network call.
        if (deviceInfo == null || deviceInfo.getSupports().getSupportCloudVersion() != 0) {
            new GetCloudDeviceInfoTask(deviceSerial, channelNo).execute();
        } else {
            CloudStateHolder holder = getHolder(deviceSerial, channelNo);
            holder.setCloudInfo(null);
        }
    }

    /**
     * Looks up the holder, which creates it if needed, before checking for a listener. With no
     * registered listener it returns silently.
     */
    public void refreshCloudStateAsync(DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        if (deviceInfo == null || cameraInfo == null) {
            return;
        }
        CloudStateHolder holder = getHolder(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo());
        CloudStateListener listener = mListeners.get(generateKey(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo()));
        if (listener == null) return;
        // Uses the supportCloud flag, while loadCloudState and openCloudPage check
        // supportCloudVersion.
        if (deviceInfo == null || deviceInfo.getSupports().getSupportCloud() == 0) {
            listener.onUnsupport();
        } else {
            switch (holder.state) {
                case STATE_INIT:
                    // Only INIT starts a fetch, on the io scheduler with delivery on the main
                    // thread. Once the holder is in RESULT, this method replays the stored info
                    // and never reloads it.
                    holder.setState(STATE_LOADING);
                    CloudInfoRepository.getCloudInfo(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo())
                            .rxRemote()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DeviceCloudInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DeviceCloudInfo deviceCloudInfo) {
                                    holder.setCloudInfo(deviceCloudInfo);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Storing the existing info again moves the holder out of
                                    // LOADING, so listeners get the old info, or null, instead of
                                    // waiting forever.
                                    holder.setCloudInfo(holder.getCloudInfo());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                case STATE_LOADING:
                    // Calls the registered listener directly, so it is notified even if onResume
                    // has not attached it to the holder.
                    listener.onLoading();
                    break;
                case STATE_RESULT:
                    listener.onResult(holder.getCloudInfo());
                    break;
                default:
                    break;
            }
        }
    }

    public void refreshCloudState(String deviceSerial) {
        refreshCloudState(deviceSerial, getChannelNo(deviceSerial));
    }

    /**
     * An unknown device gets onUnsupport here, while loadCloudState still fetches for one.
     */
    public void refreshCloudState(String deviceSerial, int channelNo) {
        CloudStateListener listener = mListeners.get(generateKey(deviceSerial, channelNo));
        if (listener == null) return;

        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, new DeviceDataSource.DeviceFilter[0]).local();
        if (deviceInfo == null || deviceInfo.getSupports().getSupportCloud() == 0) {
            listener.onUnsupport();
        } else {
            CloudStateHolder holder = getHolder(deviceSerial, channelNo);
            switch (holder.state) {
                case STATE_INIT:
                    // getHolder has just created the holder, so postLoadCloudState finds it. With
                    // lastLoadTime still zero it counts as stale and goes on to loadCloudState.
                    postLoadCloudState(deviceSerial, channelNo);
                    break;
                case STATE_LOADING:
                    listener.onLoading();
                    break;
                case STATE_RESULT:
                    listener.onResult(holder.getCloudInfo());
                    // Shows the cached result first and reloads only when it is older than
                    // RELOAD_INTERVAL. Results from the reload reach this listener only if
                    // onResume attached it.
                    postLoadCloudState(deviceSerial, channelNo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes the shared holder for every helper instance. The next getHolder rebuilds it from the
     * local cache.
     */
    public void removeCloudState(String deviceSerial, int channelNo) {
        mMap.remove(generateKey(deviceSerial, channelNo));
    }

    public void removeCloudState(String deviceSerial) {
        removeCloudState(deviceSerial, getChannelNo(deviceSerial));
    }

    public static class GetCloudActivityInfoTask extends HikAsyncTask<String, Void, CloudActivityInfo> {
        public int channelNo;

        /**
         * The serial is passed through execute, while the channel is set here.
         */
        public GetCloudActivityInfoTask(int channelNo) {
            this.channelNo = channelNo;
        }

        @Override
        public CloudActivityInfo doInBackground(String... deviceSerial) {
            // With no serial argument it returns null without a network call. Network errors are
            // printed and give null.
            if (deviceSerial.length == 0) {
                return null;
            }
            CloudActivityInfo cloudActivityInfo = null;
            try {
                cloudActivityInfo = CloudRepository.getCloudActivity(deviceSerial[0], channelNo).remote();
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
            }
            return cloudActivityInfo;
        }

        /**
         * The result is not used, so the task runs only for the remote call itself.
         */
        @Override
        public void onPostExecute(CloudActivityInfo result) {
        }
    }

    public static boolean openCloudPage(DeviceInfo deviceInfo, Activity activity, int entrance) {
        // With no camera, the page URL carries no channelNo parameter.
        return openCloudPage(deviceInfo, null, activity, entrance);
    }

    public static boolean openCloudPage(DeviceInfo deviceInfo, CameraInfo cameraInfo, Activity activity, int entrance, String... mUrls) {
        // A null device, or a device whose supportCloudVersion is 0, gets the update toast and
        // false, and no page opens.
        if (deviceInfo != null && deviceInfo.getSupports().getSupportCloudVersion() != 0) {
            // For example, entrance 4 gives "&cf=android4"; zero or a negative value adds nothing.
            String cf = entrance > 0 ? "&cf=android" + entrance : "";  //来源客户端标记
            // A non-null first extra URL replaces the default page, and any further entries are
            // ignored.
            String uri = mUrls != null && mUrls.length > 0 && mUrls[0] != null ? mUrls[0] : LocalInfo.getInstance().getServAddr() + "/api/cloudpay/index";
            int channelNo = -1;
            if(cameraInfo != null) {
                channelNo = cameraInfo.getChannelNo();
            }

            // Example: uri?sessionId=S&serial=X&channelNo=2 followed by PARAM_FROM and cf. Values
            // are appended as they are, with no URL encoding, and channelNo is left out when it is
            // not positive.
            String url = uri
                    + "?sessionId="
                    + VideoGoNetSDK.getInstance().getSessionID()
                    + "&serial=" + deviceInfo.getDeviceSerial()
                    + (channelNo > 0 ? "&channelNo=" + channelNo : "")
                    + UrlManager.PARAM_FROM + cf;

            WebUtil.openUrlByCommonWebActivity(activity, url);

            return true;
        } else {
            CommonUtils.showToast(activity, R.string.need_update_to_open_cloud);
            return false;
        }
    }

    public static void updateCloudSatate(String deviceSerial, int channelNo, String statusStr, String validDaysStr) {
        // Changes the cached object itself, or a new one when none is cached.
        DeviceCloudInfo deviceCloudInfo = getHolder(deviceSerial, channelNo).getCloudInfo();
        //若云存储信息为空则新建
        if (deviceCloudInfo == null) {
            deviceCloudInfo = new DeviceCloudInfo();
        }
        try {
            // isDigitsOnly("") is true, so an empty string reaches parseInt and throws. That
            // error, and any overflow, is logged and leaves the field unchanged, as does a
            // non-digit or null string.
            if (statusStr != null && TextUtils.isDigitsOnly(statusStr)) {
                deviceCloudInfo.setStatus(Integer.parseInt(statusStr));
            }
        } catch (Exception ex) {
            LogUtil.errorLog(TAG, ex.getMessage(), ex);
        }
        try {
            if (validDaysStr != null && TextUtils.isDigitsOnly(validDaysStr)) {
                deviceCloudInfo.setValidDays(Integer.parseInt(validDaysStr));
            }
        } catch (Exception ex) {
            LogUtil.errorLog(TAG, ex.getMessage(), ex);
        }
        // The update is saved locally before the holder is updated, and setCloudInfo then sends
        // onResult to the attached listeners.
        CloudInfoRepository.saveCloudInfo(deviceCloudInfo).local();
        getHolder(deviceSerial, channelNo).setCloudInfo(deviceCloudInfo);

        // 发送更新消息
        try {
            // The event is posted only when both strings parse. For status "1" and validDays
            // "abc", the status is saved and listeners are notified, but no event is posted.
            int status = Integer.parseInt(statusStr);
            int validDays = Integer.parseInt(validDaysStr);
            DeviceCloudInfoChangedEvent deviceCloudInfoChangedEvent = new DeviceCloudInfoChangedEvent(deviceSerial, channelNo, status, validDays);
            EventBus.getDefault().post(deviceCloudInfoChangedEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
