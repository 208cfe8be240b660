package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.http.bean.v3.device.SubDeviceListRsp;
import java.util.List;
import com.oblatix.dranevo.db.Query;
import com.videogo.data.device.DeviceDataSource.GroupDeviceException;
import com.videogo.http.bean.device.ProcessResp;
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.http.bean.v3.device.ValueAddInfoResp;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.LinkedCamera;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.model.v3.device.ResourceGatherInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.model.v3.device.UpgradePackageInfo;
import java.io.File;

/**
 * Static factories for device data requests. Each call returns a new BaseDataRequest that reads
 * through DeviceRepository.getInstance(). The async variants run the fetch on mExecutor and post
 * every callback through runOnUiThread.
 */
public class DeviceRepository extends BaseRepository {

    /********************* Requests ***********************/

    /**
     * 获取所有的设备列表，
     * 只从设备本地Realm数据库里取出来
     *
     * @param filters 过滤条件
     * @return 设备列表
     */
    public static DataRequest<List<DeviceInfo>, Exception> getAllDevice(DeviceDataSource.DeviceFilter... filters) {
        // This request reads only from Realm, using the captured filters. rawRemote is not
        // overridden here, so every path below returns the local result.
        return new BaseDataRequest<List<DeviceInfo>, Exception>() {

            @Override
            public final void asyncGet(AsyncListener<List<DeviceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    // Any exception from the Realm read is caught and passed to onError on the UI
                    // thread. With a null listener the read still runs and the result is dropped.
                    try {
                        List<DeviceInfo> localData = rawLocal(null);
                        // A null or empty local list takes the same path as a filled one. The
                        // listener still gets it tagged From.LOCAL, and no remote fetch follows.
                        if (localData != null && localData.size() > 0) {
                            if (l != null) {
                                // wrap is called inside the posted lambda, so it runs on the UI
                                // thread, not on the executor thread.
                                runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<DeviceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        List<DeviceInfo> data = remote();
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(data, From.REMOTE));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<DeviceInfo>, Exception> l) {
                // The flow variant calls onLocal only; onRemote is never called for this request.
                mExecutor.execute(() -> {
                    try {
                        List<DeviceInfo> localData = rawLocal(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onLocal(wrap(localData)));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final List<DeviceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public final List<DeviceInfo> localRemote() throws Exception {
                // Both branches return wrap(list), so null or empty local data is returned as it
                // is and no remote lookup starts.
                List<DeviceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<DeviceInfo> rawLocal(List<DeviceInfo> cache) {
                // A new data source is built on every call and the cache argument is ignored, so
                // each read goes to the Realm store again.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAllDevice(filters);
            }

            @Override
            public final List<DeviceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public final List<DeviceInfo> remoteLocal() throws Exception {
                // This is the same as localRemote, so "remote first" still reads only local data
                // here.
                List<DeviceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * 获取所有的摄像头资源列表，
     * 首先去设备管理模块本地数据里取出来，
     * 然后去设备管理模块远程数据取出来
     *
     * @return 摄像头资源列表
     */
    public static DataRequest<List<CameraResourceInfo>, Exception> getAllCameraResources() {
        // Local first, with a remote fallback. The remote source is asked only when the local list
        // is null or empty.
        return new BaseDataRequest<List<CameraResourceInfo>, Exception>() {

            @Override
            public final void asyncGet(AsyncListener<List<CameraResourceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        List<CameraResourceInfo> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (l != null) {
                                runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        // This is reached only when the local list is null or empty. For example,
                        // a local list of size 0 leads to exactly one rawRemote call.
                        List<CameraResourceInfo> remoteData = rawRemote(null);
                        if (remoteData != null && remoteData.size() > 0) {
                            if (l != null) {
                                runOnUiThread(() -> l.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        // This is reached when remote also gave null or an empty list. That value
                        // is still delivered, tagged From.REMOTE, so the listener gets exactly one
                        // onResult or one onError.
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<CameraResourceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        List<CameraResourceInfo> data = remote();
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(data, From.REMOTE));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<CameraResourceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        // The flow variant always reads both sources. onLocal is posted before the
                        // remote call starts, so local data can be shown while remote is pending.
                        List<CameraResourceInfo> localData = rawLocal(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onLocal(wrap(localData)));
                        }
                        // The remote fetch runs even when local data is present. If rawRemote
                        // throws, the listener has already had onLocal and then gets onError
                        // instead of onRemote.
                        List<CameraResourceInfo> remoteData = rawRemote(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onRemote(wrap(remoteData)));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final List<CameraResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public final List<CameraResourceInfo> localRemote() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                // The fallback order matches asyncGet: remote is read only when the local list is
                // null or empty, and its result is returned even when empty.
                List<CameraResourceInfo> remoteList = rawRemote(null);
                if (remoteList != null && remoteList.size() > 0) {
                    return wrap(remoteList);
                }
                return wrap(remoteList);
            }

            @Override
            public final List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> cache) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAllCameraResources();
            }

            @Override
            public final List<CameraResourceInfo> rawRemote(List<CameraResourceInfo> cache) throws Exception {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getAllCameraResources();
            }

            @Override
            public final List<CameraResourceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public final List<CameraResourceInfo> remoteLocal() throws Exception {
                // Remote is read first. An exception from rawRemote propagates and skips the local
                // lookup, so local data is used only when remote returns null or an empty list.
                List<CameraResourceInfo> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                List<CameraResourceInfo> localList = rawLocal(null);
                if (localList != null && localList.size() > 0) {
                    return wrap(localList);
                }
                return wrap(localList);
            }
        };
    }

    /**
     * 根据Id获取摄像头资源，
     * 只从设备本地Realm数据库里取出来
     *
     * @param resourceId 资源Id
     * @return 摄像头资源
     */
    public static DataRequest<CameraResourceInfo, Exception> getCameraResourceInfo(String resourceId) {
        // Looks up a single resource by resourceId, from Realm only. Only null counts as a miss,
        // since there is no size to check.
        return new BaseDataRequest<CameraResourceInfo, Exception>() {

            @Override
            public final void asyncGet(AsyncListener<CameraResourceInfo, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        CameraResourceInfo localData = rawLocal(null);
                        // A missing resource (null) still reaches the listener as a LOCAL result,
                        // not as an error.
                        if (localData != null) {
                            if (l != null) {
                                runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<CameraResourceInfo, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        CameraResourceInfo data = remote();
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(data, From.REMOTE));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<CameraResourceInfo, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        // The flow variant calls onLocal only, with a possibly null value.
                        CameraResourceInfo localData = rawLocal(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onLocal(wrap(localData)));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final CameraResourceInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public final CameraResourceInfo localRemote() throws Exception {
                // Both branches return wrap(info), so a null result is returned rather than looked
                // up remotely.
                CameraResourceInfo info = rawLocal(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }

            @Override
            public final CameraResourceInfo rawLocal(CameraResourceInfo cache) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getCameraResourceInfo(resourceId);
            }

            @Override
            public final CameraResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public final CameraResourceInfo remoteLocal() throws Exception {
                CameraResourceInfo info = rawLocal(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }
        };
    }

    /**
     * 根据分组和家庭获取摄像头资源列表，
     * 只从设备本地Realm数据库里取出来
     *
     * @param groupId  分组Id
     * @param familyId 家庭Id
     * @return 摄像头资源列表
     */
    public static DataRequest<List<CameraResourceInfo>, Exception> getCameraResourceInfos(int groupId, Long familyId) {
        // groupId and familyId are captured and passed unchanged to the Realm query on every read.
        // The behaviour otherwise matches getAllDevice: local only, and an empty list is still a
        // LOCAL result.
        return new BaseDataRequest<List<CameraResourceInfo>, Exception>() {

            @Override
            public final void asyncGet(AsyncListener<List<CameraResourceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        List<CameraResourceInfo> localData = rawLocal(null);
                        // An empty list is delivered tagged From.LOCAL, the same as a filled one.
                        if (localData != null && localData.size() > 0) {
                            if (l != null) {
                                runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<CameraResourceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        List<CameraResourceInfo> data = remote();
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(data, From.REMOTE));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<CameraResourceInfo>, Exception> l) {
                mExecutor.execute(() -> {
                    try {
                        // Only onLocal is posted; onRemote is not called for this request.
                        List<CameraResourceInfo> localData = rawLocal(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onLocal(wrap(localData)));
                        }
                    } catch (Exception t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final List<CameraResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public final List<CameraResourceInfo> localRemote() throws Exception {
                // Null and empty local lists are returned as they are; no remote source is used.
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> cache) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getCameraResourceInfos(groupId, familyId);
            }

            @Override
            public final List<CameraResourceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public final List<CameraResourceInfo> remoteLocal() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * 获取某一个设备宝宝机详细信息，
     * 首先去设备管理模块本地数据里取出来，
     * 然后去设备管理模块远程数据取出来
     *
     * @param deviceSerial 设备序列号
     * @return 设备宝宝机信息
     */
    public static DataRequest<BabyMachineInfo, VideoGoNetSDKException> getBabyMachineInfo(String deviceSerial) {
        // Local first, then remote, keyed by deviceSerial. Errors are typed as
        // VideoGoNetSDKException, so only that type reaches onError.
        return new BaseDataRequest<BabyMachineInfo, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(AsyncListener<BabyMachineInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(() -> {
                    // Only VideoGoNetSDKException is caught, which matches the error type the
                    // listener accepts.
                    try {
                        BabyMachineInfo localData = rawLocal(null);
                        // Only null counts as a miss, so any non-null local record stops the
                        // lookup before the remote call.
                        if (localData != null) {
                            if (l != null) {
                                runOnUiThread(() -> l.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        BabyMachineInfo remoteData = rawRemote(null);
                        if (remoteData != null) {
                            if (l != null) {
                                runOnUiThread(() -> l.onResult(wrap(remoteData), From.REMOTE));
                            }
                            return;
                        }
                        // This is reached when remote also returned null. The null is still
                        // delivered, tagged From.REMOTE.
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<BabyMachineInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(() -> {
                    try {
                        BabyMachineInfo data = remote();
                        if (l != null) {
                            runOnUiThread(() -> l.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<BabyMachineInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(() -> {
                    try {
                        // Both sources are always read. onLocal is posted before the remote call,
                        // and a remote failure after that produces onError in place of onRemote.
                        BabyMachineInfo localData = rawLocal(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onLocal(wrap(localData)));
                        }
                        BabyMachineInfo remoteData = rawRemote(null);
                        if (l != null) {
                            runOnUiThread(() -> l.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException t) {
                        if (l != null) {
                            runOnUiThread(() -> l.onError(t));
                        }
                    }
                });
            }

            @Override
            public final BabyMachineInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final BabyMachineInfo localRemote() throws VideoGoNetSDKException {
                // The local record wins whenever it is non-null. The remote source is called only
                // on a local miss, and its result is returned even when null.
                BabyMachineInfo info = rawLocal(null);
                if (info != null) {
                    return wrap(info);
                }
                BabyMachineInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                return wrap(remoteInfo);
            }

            @Override
            public final BabyMachineInfo rawLocal(BabyMachineInfo cache) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getBabyMachineInfo(deviceSerial);
            }

            @Override
            public final BabyMachineInfo rawRemote(BabyMachineInfo cache) throws VideoGoNetSDKException {
                // Unlike rawLocal, this can throw VideoGoNetSDKException, which the callers above
                // pass on to the listener or to the caller.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getBabyMachineInfo(deviceSerial);
            }

            @Override
            public final BabyMachineInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final BabyMachineInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote is read first. A thrown VideoGoNetSDKException propagates without falling
                // back to local; local is read only when remote returns null.
                BabyMachineInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                BabyMachineInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                return wrap(localInfo);
            }
        };
    }
    public static volatile DeviceRepository mInstance;

    /**
     * Lazily creates the single repository that every data source below is bound to. The second
     * null check inside the class lock stops two threads that both passed the first check from
     * building two instances.
     */
    public static DeviceRepository getInstance() {
        if (mInstance == null) {
            synchronized (DeviceRepository.class) {
                if (mInstance == null) {
                    mInstance = new DeviceRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取设备属性
     */
    public static DataRequest<DeviceListResp, VideoGoNetSDKException> getFeatureInfo(String deviceSerial) {
        return new BaseDataRequest<DeviceListResp, VideoGoNetSDKException>() {
            @Override
            public DeviceListResp rawLocal(final DeviceListResp localData) {
                // The localData argument is ignored and every caller passes null. Each call builds
                // a new DeviceRealmDataSource bound to the shared repository.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getFeatureInfo(deviceSerial);
            }

            @Override
            public DeviceListResp rawRemote(DeviceListResp localData) throws VideoGoNetSDKException {
                // Builds a new DeviceRemoteDataSource on each call. Any VideoGoNetSDKException it
                // throws is left to the caller.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getFeatureInfo(deviceSerial);
            }

            @Override
            public void asyncGet(final AsyncListener<DeviceListResp, VideoGoNetSDKException> listener) {
                // mExecutor runs the lookups off the calling thread, and each callback is posted
                // back through runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Cache first. A non-null local entry ends the request with no network
                            // call, and no freshness check is made here.
                            final DeviceListResp finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                // A null listener does not cancel the work. The lookups still run
                                // and only delivery is skipped.
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            // A synchronous remote call made on the executor thread. It is reached
                            // only when the cache had nothing.
                            final DeviceListResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }

                                return;
                            }

                            // Reached only when both sources returned null. The listener still
                            // gets onResult, tagged REMOTE and built from the null remote value,
                            // rather than onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<DeviceListResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the cache entirely. The value from remote() is handed over as
                            // it is, without the wrap() applied on the asyncGet paths.
                            final DeviceListResp data = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<DeviceListResp, VideoGoNetSDKException> listener) {
                // Streams both sources: onLocal is posted even when the cache returned null, and
                // the remote is then fetched whatever the local result was. If the remote call
                // throws, the listener has already been given onLocal and then gets onError, so a
                // flow listener must expect both in one run.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceListResp finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }

                            // Fetched even when the local result was non-null, so a flow listener
                            // hears from both sources.
                            final DeviceListResp finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public DeviceListResp get() throws VideoGoNetSDKException {
                // The blocking get() prefers the cache, matching asyncGet: the network is used
                // only when the local lookup returns null.
                return localRemote();
            }

            @Override
            public DeviceListResp localRemote() throws VideoGoNetSDKException {
                // rawLocal declares no checked exception, so only the remote step can throw out of
                // this method.
                DeviceListResp localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DeviceListResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null. The wrapped null remote value is returned instead of
                // an exception, so callers must handle that result.
                return wrap(remoteData);
            }

            @Override
            public DeviceListResp remote() throws VideoGoNetSDKException {
                // Defers to the base class. asyncRemote goes through this method rather than
                // calling rawRemote directly.
                return super.remote();
            }

            @Override
            public DeviceListResp remoteLocal() throws VideoGoNetSDKException {
                // Network first. The cache is read only when the remote returns null; a
                // VideoGoNetSDKException from the remote propagates at once and the cache is not
                // tried.
                DeviceListResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DeviceListResp localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null. The wrapped null local value is returned, so callers
                // must handle that result.
                return wrap(localData);
            }
        };
    }

    /**
     * 获取推荐设备名称
     */
    public static DataRequest<DeviceNamesResp, VideoGoNetSDKException> getRecommendDeviceNames(String deviceType) {
        // There is no rawLocal override, so every path goes to the remote source. get(),
        // localRemote() and remoteLocal() all make the same single network call.
        return new BaseDataRequest<DeviceNamesResp, VideoGoNetSDKException>() {
            @Override
            public DeviceNamesResp rawRemote(DeviceNamesResp localData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getRecommendDeviceNames(deviceType);
            }

            @Override
            public void asyncGet(final AsyncListener<DeviceNamesResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceNamesResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            // Reached only when the remote returned null; the listener still
                            // receives a REMOTE result instead of onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<DeviceNamesResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() goes to the listener as it is, without
                            // wrap().
                            final DeviceNamesResp data = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<DeviceNamesResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow listeners of this request get onRemote only, never onLocal.
                            final DeviceNamesResp finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public DeviceNamesResp get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Only a remote source exists for this request
            @Override
            public DeviceNamesResp localRemote() throws VideoGoNetSDKException {
                DeviceNamesResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // The remote returned null, and its wrapped value is still returned rather than an
                // exception.
                return wrap(remoteData);
            }

            @Override
            public DeviceNamesResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public DeviceNamesResp remoteLocal() throws VideoGoNetSDKException {
                DeviceNamesResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Same single remote call as localRemote(), because no local source is defined.
                return wrap(remoteData);
            }
        };
    }

    /**
     * 获取通道资源信息
     */
    public static DataRequest<ResourceInfo, Exception> getResource(String deviceSerial, int channelNo) {
        // Unlike the other requests, the error type here is Exception, so onError can receive any
        // exception from either data source, unchecked ones included.
        return new BaseDataRequest<ResourceInfo, Exception>() {
            @Override
            public ResourceInfo rawLocal(final ResourceInfo localData) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResource(deviceSerial, channelNo);
            }

            @Override
            public ResourceInfo rawRemote(ResourceInfo localData) throws Exception {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getResource(deviceSerial, channelNo);
            }

            @Override
            public void asyncGet(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }

                                return;
                            }

                            // Reached only when both sources returned null. The listener still
                            // gets a REMOTE result instead of onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final Exception error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the cache, and the remote value is passed on without wrap().
                            final ResourceInfo finalRemoteData = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final Exception error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }

                            // Fetched even when the local result was non-null, so a flow listener
                            // hears from both sources.
                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final Exception error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public ResourceInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public ResourceInfo localRemote() throws Exception {
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null, so the wrapped null remote value is returned.
                return wrap(remoteData);
            }

            @Override
            public ResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public ResourceInfo remoteLocal() throws Exception {
                // Network first. The cache is read only when the remote returns null, and any
                // Exception from the remote propagates without trying the cache.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null, so the wrapped null local value is returned.
                return wrap(localData);
            }
        };
    }

    /**
     * 获取产品配置信息
     *
     * @param productId 产品ID
     * @param version   版本
     */
    public static DataRequest<ProductConfig, VideoGoNetSDKException> getProductConfig(final String productId, final String version, final String type) {
        return new BaseDataRequest<ProductConfig, VideoGoNetSDKException>() {
            @Override
            public ProductConfig rawLocal(final ProductConfig localData) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getProductConfig(productId, version, type);
            }

            @Override
            public ProductConfig rawRemote(ProductConfig localData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getProductConfig(productId, version, type);
            }

            @Override
            public void asyncGet(final AsyncListener<ProductConfig, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ProductConfig finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            final ProductConfig finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }

                                return;
                            }

                            // Reached only when both sources returned null. The listener still
                            // gets a REMOTE result instead of onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<ProductConfig, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the cache, and the value from remote() goes to the listener
                            // without wrap().
                            final ProductConfig data = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            // Streams both sources: onLocal fires even for a null cache entry, and the remote is
            // always fetched after it. A remote failure then arrives as onError after onLocal.
            @Override
            public void asyncGet(AsyncFlowListener<ProductConfig, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ProductConfig finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }

                            final ProductConfig finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public ProductConfig get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public ProductConfig localRemote() throws VideoGoNetSDKException {
                ProductConfig localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                ProductConfig remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null, so the wrapped null remote value is returned.
                return wrap(remoteData);
            }

            @Override
            public ProductConfig remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public ProductConfig remoteLocal() throws VideoGoNetSDKException {
                // Network first. The cache is read only when the remote returns null, and a remote
                // exception propagates without trying the cache.
                ProductConfig remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                ProductConfig localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null, so the wrapped null local value is returned.
                return wrap(localData);
            }
        };
    }


    /**
     * Cached resources for one device serial. There is no remote source here, so every path reads
     * only DeviceRealmDataSource.
     */
    public static DataRequest<List<ResourceInfo>, Exception> getResourceListBySerial(String deviceSerial){
        return new BaseDataRequest<List<ResourceInfo>, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                // The local read runs on mExecutor. Only the listener sees the result, never the
                // caller of asyncGet.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // A null or empty local list is still delivered with From.LOCAL. This
                            // request has no remote source to fall back to.
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }

                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote() rather than rawRemote. The result is handed to
                            // the listener without wrap(), unlike the local and raw remote paths.
                            final List<ResourceInfo> data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty or null local list is still passed to onLocal. No onRemote
                            // follows, because this request has no remote source.
                            final List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });

                            }
                        }
                    }
                });
            }

            @Override
            public List<ResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<ResourceInfo> localRemote() throws Exception {
                // Local only. A null or empty result is wrapped and returned as is and is never
                // retried remotely.
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public List<ResourceInfo> rawLocal(List<ResourceInfo> localData) {
                // Builds a new DeviceRealmDataSource on each call; the localData argument is
                // ignored.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResourceListBySerial(deviceSerial);
            }

            // rawRemote is not overridden for this request. This defers to BaseDataRequest's
            // remote(), and asyncRemote passes its result straight through.
            @Override
            public List<ResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Only a local source exists for this request
            @Override
            public List<ResourceInfo> remoteLocal() throws Exception {
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

        };
    }

    /**
     * Resources of a group, cache first. The Realm copy wins whenever it holds at least one entry;
     * otherwise the remote source is asked.
     */
    public static DataRequest<List<ResourceInfo>, Exception> getResources(final int groupId){
        return new BaseDataRequest<List<ResourceInfo>, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Remote is fetched only when the local list is null or empty. A cache
                            // with at least one entry is returned as is, with no network call to
                            // refresh it.
                            List<ResourceInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both sources were null or empty. The remote value is still
                            // delivered, tagged From.REMOTE, so the listener must accept null or
                            // an empty list.
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }

                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ResourceInfo> data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                            // onLocal has already been posted before this remote fetch starts. If
                            // rawRemote throws, the listener gets onLocal and then onError, and
                            // never onRemote. If rawLocal threw earlier, this fetch never happens,
                            // so a local read error also suppresses the remote result.
                            final List<ResourceInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });

                            }
                        }
                    }
                });
            }

            // Synchronous get is cache-first. Use remoteLocal to prefer the server copy.
            @Override
            public List<ResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<ResourceInfo> localRemote() throws Exception {
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                // Reached only when the cached list is null or empty. An exception here reaches
                // the caller even though the local read succeeded.
                List<ResourceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                // Both sources gave nothing. The remote result, which may be null or an empty
                // list, is what gets wrapped and returned.
                return wrap(remoteData);
            }

            @Override
            public List<ResourceInfo> rawLocal(List<ResourceInfo> localData) {
                // Both raw methods ignore their list argument and build a new data source per
                // call, keyed only by groupId.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResources(groupId);
            }

            @Override
            public List<ResourceInfo> rawRemote(List<ResourceInfo> remoteData) throws Exception {
                // Runs on whatever thread calls it. The async paths reach it only from mExecutor,
                // never from the UI thread.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getResources(groupId);
            }

            @Override
            public List<ResourceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public List<ResourceInfo> remoteLocal() throws Exception {
                // Remote is tried first. The local cache is a fallback only for a null or empty
                // remote list. An exception from rawRemote propagates before the cache is read.
                List<ResourceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }


    /**
     * A single resource by id. A miss is null here rather than an empty list, so any non-null
     * cached object ends the lookup.
     */
    public static DataRequest<ResourceInfo, Exception> getResourceById(final String resourceId){
        return new BaseDataRequest<ResourceInfo, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ResourceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when the cache returned null.
                            ResourceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both lookups returned null. onResult still fires with the wrapped
                            // null and From.REMOTE, so null is the normal "not found" outcome for
                            // the listener.
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }

                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is sent even when the remote object is null.
                                        // The listener has to recognise "not found" by the value
                                        // itself.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });

                            }
                        }
                    }
                });
            }

            // Cache first, as in localRemote. A non-null Realm object is returned without
            // contacting the server.
            @Override
            public ResourceInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public ResourceInfo localRemote() throws Exception {
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public ResourceInfo rawLocal(ResourceInfo localData) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResourceById(resourceId);
            }

            @Override
            public ResourceInfo rawRemote(ResourceInfo remoteData) throws Exception {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getResourceById(resourceId);
            }

            @Override
            public ResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public ResourceInfo remoteLocal() throws Exception {
                // Remote first. Only a null remote object falls through to the cache; a thrown
                // exception skips the cache.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * One device by serial and channel number. filters is a varargs array, possibly empty. It is
     * passed unchanged to both sources, so the cache and the server apply the same filters.
     */
    public static DataRequest<DeviceInfo, VideoGoNetSDKException> getSubDevice(final String deviceSerial, final int channelNo, final DeviceDataSource.DeviceFilter... filters){
        return new BaseDataRequest<DeviceInfo, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DeviceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Remote lookup happens only when Realm has no matching device.
                            DeviceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Neither source found the device. The listener still gets
                                        // onResult, with the wrapped null value tagged
                                        // From.REMOTE.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }

                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceInfo data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                            // Same order as the other flow paths. If rawLocal throws, the remote
                            // fetch is skipped. If rawRemote throws, onError follows an onLocal
                            // that was already posted.
                            final DeviceInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });

                            }
                        }
                    }
                });
            }

            @Override
            public DeviceInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public DeviceInfo localRemote() throws VideoGoNetSDKException {
                DeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DeviceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public DeviceInfo rawLocal(DeviceInfo localData) {
                // Same arguments as rawRemote, so a local hit and a remote hit answer the same
                // query.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getSubDevice(deviceSerial, channelNo, filters);
            }

            @Override
            public DeviceInfo rawRemote(DeviceInfo remoteData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getSubDevice(deviceSerial, channelNo, filters);
            }

            @Override
            public DeviceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public DeviceInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote first. Only a null answer falls back to Realm; a VideoGoNetSDKException
                // from rawRemote propagates without reading the cache.
                DeviceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Unread count, remote only. There is no local source, so get, localRemote and remoteLocal all
     * make the same remote call and nothing is cached here.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getStoryUnReadCount(final String deviceSerial, final int interactiveMode){
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote returns an Integer, which is unboxed into an int here. A
                            // null count throws NullPointerException, and the catch below only
                            // covers VideoGoNetSDKException. The exception then escapes the
                            // runnable on the executor thread, and the listener gets neither
                            // onResult nor onError.
                            int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }

                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is unboxed into an int. A null from it would throw
                            // NullPointerException, which this catch does not handle, so no
                            // callback would be posted.
                            final int data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener only ever receives onRemote from this request,
                            // never onLocal.
                            final int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });

                            }
                        }
                    }
                });
            }

            @Override
            public Integer get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                // Unboxes the Integer from rawRemote. A null count throws NullPointerException
                // here, not VideoGoNetSDKException, so callers catching only the declared type
                // will not see it.
                int remoteData = rawRemote(null);
                return wrap(remoteData);
            }


            @Override
            public Integer rawRemote(Integer remoteData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getStoryUnReadCount(deviceSerial, interactiveMode);
            }

            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                // Identical to localRemote, since the remote source is the only one.
                int remoteData = rawRemote(null);
                return wrap(remoteData);
            }
        };
    }

    /**
     * Builds a request that sends the hub link call for a detector. It has no local side: every
     * path, sync or async, ends in one call on a remote data source. Success always reads as TRUE,
     * and a failure arrives only as a VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> hubLinkNormalDetector(String detectorSerial, String deviceSerial, String detectorType, String code, String detectorSubType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // This is left to the base request. Only asyncRemote goes through it; the other
                // paths call rawRemote directly.
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws VideoGoNetSDKException {
                // A new remote data source is built on every call, so nothing is kept between
                // requests.
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                src.hubLinkNormalDetector(detectorSerial, deviceSerial, detectorType, code, detectorSubType);
                // The data source result is not used. Reaching this line is what counts as
                // success, and any failure has already been thrown.
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // The rawLocalData argument is ignored, so passing null is fine.
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // This does the same as remoteLocal because there is no local step to put before
                // or after the remote one.
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Runs on the calling thread. The async variants move the same work onto
                // mExecutor.
                return this.localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The work runs on the executor, and each listener callback is posted back through
                // runOnUiThread.
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is dropped. On success the listener gets
                            // null, unlike asyncGet, which reports true.
                            remote();

                            // With a null listener the call is still made and its outcome is
                            // discarded.
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This goes straight to rawRemote and skips remote(), so it can behave
                            // differently from asyncRemote.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reports true with From.REMOTE because the only source
                                        // touched is remote.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A flow listener receives onRemote or onError here and never onLocal.
                            rawRemote(null);

                            if (null != listener) {

                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that sends one ipcBind call with the arguments unchanged. There is no local
     * step. Success always reads as TRUE, and failures come out as VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> ipcBind(String deviceSerial, String channelNoList, String detectorSerial, String ipcSubSerial, int operation) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws VideoGoNetSDKException {
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                // The arguments, including operation, go to the data source as given; nothing here
                // checks them.
                src.ipcBind(deviceSerial, channelNoList, detectorSerial, ipcSubSerial, operation);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Unlike the sibling requests, get() uses remoteLocal. The result is the same here
                // because both methods only call rawRemote.
                return this.remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is dropped. The listener gets null on
                            // success, not TRUE.
                            remote();

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This skips remote() and calls rawRemote directly, so a success is
                            // reported as true.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onRemote or onError is sent; onLocal is never called for this
                            // request.
                            rawRemote(null);

                            if (null != listener) {

                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Whether the local store holds a device of one of the given types; only the local store answers.
     */
    public static DataRequest<Boolean, Exception> hasNewDevice(String[] deviceTypes) {
        return new LocalRequest<Boolean>() {
            @Override
            public Boolean rawLocal(Boolean cache) {
                return realm().hasNewDevice(deviceTypes);
            }
        };
    }

    /**
     * Builds a request answered only by the Realm data source; no path makes a network call apart
     * from what the base remote() does. deviceTypes may be an empty array when none are given.
     */
    public static DataRequest<Boolean, Exception> isNewDevice(String deviceSerial, String... deviceTypes) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean remoteData) {
                DeviceRealmDataSource src = new DeviceRealmDataSource(DeviceRepository.getInstance());
                // The data source value is returned as-is. The callers below unbox it, so a null
                // here turns into a NullPointerException there.
                return src.isNewDevice(deviceSerial, deviceTypes);
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // Resolves through localRemote, which for this request reads only the local store.
                return this.localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // booleanValue() throws NullPointerException if rawLocal returns null. The
                // exception reaches the caller of get() unchanged.
                return wrap(rawLocal(null).booleanValue());
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // This is the same as localRemote. With one source there is no order to choose.
                return wrap(rawLocal(null).booleanValue());
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result is unboxed into a primitive. A null from remote() throws
                            // NullPointerException, and the catch below reports it through onError
                            // because it is caught as Exception.
                            final boolean data = remote();
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The primitive is boxed again here, so the listener never
                                        // sees null on success.
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The same unboxing rule applies: a null from the Realm lookup ends in
                            // onError, not onResult.
                            final boolean finalLocalData = rawLocal(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // This is tagged From.LOCAL, unlike the other requests
                                        // here, because the answer came from the Realm store.
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null lookup result throws at this unboxing, and the listener gets
                            // onError without any onLocal.
                            final boolean finalLocalData = rawLocal(null);
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only onLocal is sent on success; onRemote is never
                                        // called for this request.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that fetches the cameras linked to a detector from the remote data source.
     * Nothing is read from or written to local storage on any path.
     */
    public static DataRequest<List<LinkedCamera>, VideoGoNetSDKException> linkedCameras(String deviceSerial, String detectorDeviceSerial) {
        return new BaseDataRequest<List<LinkedCamera>, VideoGoNetSDKException>() {
            @Override
            public List<LinkedCamera> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public List<LinkedCamera> rawRemote(List<LinkedCamera> rawLocalData) throws VideoGoNetSDKException {
                DeviceRemoteDataSource deviceRemoteDataSource = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                // The list is passed through untouched and may be null or empty.
                return deviceRemoteDataSource.linkedCameras(deviceSerial, detectorDeviceSerial);
            }

            @Override
            public List<LinkedCamera> get() throws VideoGoNetSDKException {
                return this.localRemote();
            }

            @Override
            public List<LinkedCamera> localRemote() throws VideoGoNetSDKException {
                List<LinkedCamera> finalRemoteData = rawRemote(null);
                // Both branches wrap the same value. A null or empty remote list is returned like
                // a full one, with no local fallback.
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                } else {
                    return wrap(finalRemoteData);
                }
            }

            @Override
            public List<LinkedCamera> remoteLocal() throws VideoGoNetSDKException {
                List<LinkedCamera> finalRemoteData = rawRemote(null);
                // This is the same as localRemote: an empty result is not treated as a failure.
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                } else {
                    return wrap(finalRemoteData);
                }
            }

            @Override
            public void asyncRemote(final AsyncListener<List<LinkedCamera>, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list goes to onResult exactly as remote() returned it, without
                            // wrap().
                            final List<LinkedCamera> data = remote();
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<List<LinkedCamera>, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<LinkedCamera> finalRemoteData = rawRemote(null);
                            // Both branches post the same callback, so a null or empty list still
                            // reaches onResult tagged From.REMOTE.
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != listener) {
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(o);
                                }
                            } else {
                                if (null != listener) {
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(o);
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<LinkedCamera>, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Nothing is checked before onRemote; a null or empty list is passed
                            // through wrap() to the listener.
                            final List<LinkedCamera> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Adds a listener of the given type to the repository instance. A null listener is ignored
     * without error. Nothing here checks whether the same listener was already added.
     */
    public static <T> void registerListener(Class<T> cls, T listener) {
        if (listener != null) {
            DeviceRepository.getInstance().addListener(cls, listener);
        }
    }

    /**
     * Builds a request that sends a single curtain direction reversal call for the device. There
     * is no local step. Success always reads as TRUE, and a failure comes out as
     * VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> reversalCurtainDirection(String deviceSerial) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws VideoGoNetSDKException {
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                // Each run of the request sends the call again. Running get() twice sends it
                // twice.
                src.reversalCurtainDirection(deviceSerial);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return this.localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is dropped. On success the listener gets
                            // null, while asyncGet reports true.
                            remote();

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This skips remote() and calls rawRemote directly.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A flow listener gets only onRemote or onError here.
                            rawRemote(null);

                            if (null != listener) {

                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that writes the same groupId and hasNext to the Realm data source and to
     * the remote data source. The order of the two writes depends on the path taken, so a partial
     * failure leaves different state on each path.
     */
    public static DataRequest<Boolean, Exception> saveAiGahterInfos(int groupId, boolean hasNext) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean remoteData) {
                DeviceRealmDataSource src = new DeviceRealmDataSource(DeviceRepository.getInstance());
                src.saveAiGahterInfos(groupId, hasNext);
                // Reaching this line means the local write did not throw. There is no other result
                // to report.
                return Boolean.TRUE;
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws Exception {
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                src.saveAiGahterInfos(groupId, hasNext);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // get() writes locally first, then remotely.
                return this.localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Local write first. If it throws, the remote call is never made. If the remote
                // call then fails, the local write stays in place.
                this.rawLocal(null);
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Remote write first. If it throws, nothing is written locally. If the local write
                // fails afterwards, the remote side has already been updated.
                this.rawRemote(null);
                this.rawLocal(null);
                return Boolean.TRUE;
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path runs only remote() and does not call rawLocal or rawRemote
                            // itself. On success the listener gets null.
                            remote();

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This uses the same local-then-remote order as localRemote. A single
                            // onResult tagged From.REMOTE is posted only after both writes
                            // succeed.
                            rawLocal(null);
                            // If this throws, the local write from the line above is not undone,
                            // and the listener gets only onError.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow path reports each stage separately. onLocal is posted as
                            // soon as the local write returns, before the remote call starts.
                            rawLocal(null);

                            if(null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                            // A failure here comes after onLocal has already been posted, so the
                            // listener sees onLocal followed by onError and no onRemote.
                            rawRemote(null);
                            if(null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is posted only when both writes have succeeded.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }

                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveAiGather(final AiGatherInfo aiGatherInfo, final boolean isClear){
        // The request is lazy: nothing is saved until one of its get or async methods runs. The
        // arguments are captured when the factory is called, so later changes to aiGatherInfo's
        // fields are seen at execution time.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // The saves run on mExecutor, off the calling thread. Every listener callback is
                // posted back with runOnUiThread. A null listener still performs the writes; only
                // the notifications are skipped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            // The local store is written first. If the remote save then throws,
                            // the local change stays in place and the listener only gets onError,
                            // so the two stores can differ after a failure.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is always true and tagged REMOTE, because
                                        // both stores have been written by now. A failure in
                                        // either store reaches the listener only through onError.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // The exception is final so the posted runnable can capture it. Any
                            // Exception from either store ends up here, including runtime ones
                            // from rawLocal, which declares none.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onError is posted rather than called directly, so the
                                        // listener runs on the UI thread. It may run after further
                                        // work has been queued on mExecutor.
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener always receives null here, not the value
                                        // remote() returned. Callers of asyncRemote must not read
                                        // the result.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // onLocal is posted before the remote write starts. If rawRemote then
                            // throws, the listener sees onLocal followed by onError, and the local
                            // write is not undone.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // get() is the synchronous path and runs on the caller's thread, not on mExecutor.
                // It follows localRemote, so the local store is written before the remote one.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote store goes first here. If rawRemote throws, rawLocal is never reached
                // and the local store is left unchanged. This is the reverse of localRemote, where
                // a remote failure leaves the local write behind.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // A new realm data source is built on every call, so each get or async call writes
                // again. Calling get() twice saves twice.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveAiGather(aiGatherInfo, isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                // The remote save receives the same aiGatherInfo and isClear as the local one. Any
                // exception it throws passes straight out to the caller or the async catch block.
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveAiGather(aiGatherInfo, isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // This defers to BaseDataRequest.remote() rather than calling rawRemote above.
                // Within this file, rawRemote is called directly only from get, localRemote,
                // remoteLocal and the two asyncGet methods.
                return super.remote();
            }
        };
    }

    /**
     * This is the same two-store pattern as saveAiGather, for a single AiResourceInfo. The local
     * write comes first on every path except remoteLocal.
     */
    public static DataRequest<Boolean, Exception> saveAiResource(final AiResourceInfo aiResourceInfo, final boolean isClear){
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is true and tagged REMOTE only after both the
                                        // local and the remote save have returned.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // A remote failure here arrives after onLocal has already been posted,
                            // and the local save is not reverted.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote save runs first. If it throws, the local store is not written.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // A new data source is created for every write, and repeating the request repeats
                // the save.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveAiResource(aiResourceInfo,isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveAiResource(aiResourceInfo,isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * Both lists and isClear are passed unchanged to both stores. This method does not compare or
     * merge localAiResourceInfos with aiResourceInfoList itself.
     */
    public static DataRequest<Boolean,Exception> saveAiResources(final int aiGroupId, final List<AiResourceInfo> localAiResourceInfos, final List<AiResourceInfo> aiResourceInfoList, final boolean isClear){
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This is reached only after both stores accepted the
                                        // lists. Any failure goes to onError instead.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // The remote save starts only after onLocal has been posted. An
                            // exception here still leaves the local lists saved.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote side goes first on this path, so a remote failure leaves the local
                // store untouched.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // The local store receives the same four arguments as the remote one, including
                // localAiResourceInfos.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveAiResources(aiGroupId,localAiResourceInfos,aiResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveAiResources(aiGroupId,localAiResourceInfos,aiResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * This saves babyMachineInfo to the realm store only. No rawRemote is overridden, so the
     * remote store is never written by the paths shown here.
     */
    public static DataRequest<Boolean,Exception> saveBabyMachineInfo(final BabyMachineInfo babyMachineInfo){
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL because only the local store
                                        // was written. The two-store saves tag theirs REMOTE.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This request overrides no rawRemote, so remote() runs
                                        // only what the base class provides. The listener still
                                        // gets a null result tagged REMOTE.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only onLocal is ever delivered on success. This request
                                        // has no remote step, so onRemote is never called.
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // The name suggests otherwise, but remoteLocal here only writes to the local
                // store. get() therefore never touches the remote side for this request.
                return remoteLocal();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // This only writes locally, so remoteLocal and localRemote behave the same here.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // A new realm data source is created per call, so every invocation saves again.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveBabyMachineInfo(babyMachineInfo);

                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * This is the two-store save for a camera resource group. groupId, the list and isClear go
     * unchanged to both the realm and the remote source.
     */
    public static DataRequest<Boolean,Exception> saveCameraResources(final int groupId, final List<CameraResourceInfo> cameraResourceInfoList, final boolean isClear){
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged REMOTE, and is delivered only after
                                        // the local and remote saves have both completed.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // If this remote save throws, the listener has already received
                            // onLocal, and the local save stands.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote side is written first. A failure here skips the local save entirely.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // The list reference captured at factory time is passed as is, so changes made to
                // the list before execution are included.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveCameraResources(groupId,cameraResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveCameraResources(groupId,cameraResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * This saves a single camera resource to the realm store only. Unlike saveCameraResources,
     * there is no remote write in the shown paths.
     */
    public static DataRequest<Boolean,Exception> saveCameraResource(final CameraResourceInfo cameraResourceInfo){
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL, since only the realm store
                                        // was written.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives null here, and no rawRemote exists
                                        // on this request.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is never posted by this request, because the
                                        // flow stops after the local save.
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // This goes through localRemote, which only writes locally, so get() never
                // contacts the remote store.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveCameraResource(cameraResourceInfo);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }


    /**
     * 同步数据库
     */
    public static DataRequest<Boolean, Exception> saveDevice(final DeviceInfo deviceInfo, final DeviceDataSource.DeviceFilter... filters) {
        // The request saves only to the local realm store, despite offering asyncRemote. filters
        // is an empty array when the caller passes none, and it is handed to the realm source
        // unchanged.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL, because only the realm store
                                        // is touched.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This path returns null to the listener and does not
                                        // reach rawLocal, so the device is not saved by it.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener gets only onLocal, never onRemote.
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // The name suggests otherwise, but remoteLocal only performs the local save here,
                // so get() does not contact the remote store.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // The filters array is passed through as given and is not inspected here. Each
                // call builds a new realm data source and saves deviceInfo again.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveDevice(deviceInfo, filters);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    public static DataRequest<Boolean, VideoGoNetSDKException> setCustomVoiceVolume(final String deviceSerial,
                                                                                    final int channelNo,
                                                                                    final int volume) {

        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                            rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).setCustomVoiceVolume(deviceSerial,
                        channelNo,
                        volume);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean source) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setCustomVoiceVolume(deviceSerial, channelNo, volume);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

        };
    }


    public static DataRequest<Boolean, Exception> saveDeviceBatchStatus(final List<DeviceChannelStatus> DeviceChannelStatusList) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveDeviceBatchStatus(DeviceChannelStatusList);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveProductConfig(final ProductConfig productConfig) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveProductConfig(productConfig);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveResources(final int groupId, final List<ResourceInfo> resourceInfoList, final boolean isClear) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                            rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveResources(groupId, resourceInfoList, isClear);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean source) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveResources(groupId, resourceInfoList, isClear);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveUpgradePackageInfo(final UpgradePackageInfo upgradePackageInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveUpgradePackageInfo(upgradePackageInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }


    public static DataRequest<SearchDeviceInfo, VideoGoNetSDKException> searchDevice(final String deviceSerial) {
        return new BaseDataRequest<SearchDeviceInfo, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<SearchDeviceInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SearchDeviceInfo finalRemoteData = rawRemote(null);
                            if(finalRemoteData != null){
                                if(l != null){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<SearchDeviceInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SearchDeviceInfo finalRemoteData = remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<SearchDeviceInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SearchDeviceInfo finalRemoteData = rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final SearchDeviceInfo get() throws VideoGoNetSDKException {
                SearchDeviceInfo finalData;
                finalData = localRemote();
                return finalData;
            }

            @Override
            public final SearchDeviceInfo localRemote() throws VideoGoNetSDKException {
                SearchDeviceInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }

            @Override
            public final SearchDeviceInfo rawRemote(SearchDeviceInfo source) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).searchDevice(deviceSerial);
            }

            @Override
            public final SearchDeviceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final SearchDeviceInfo remoteLocal() throws VideoGoNetSDKException {
                SearchDeviceInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }
        };
    }

    public static DataRequest<Boolean, VideoGoNetSDKException> setBabyMachineSongVol(final String deviceSerial,
                                                                                     final int vol) {

        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean source) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setBabyMachineSongVol(deviceSerial,
                        vol);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Sets the defence state on the server only; nothing is stored locally.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setDeviceDefence(String subSerial, int channelNo) {
        // Every read path ends in rawRemote, so get, localRemote and remoteLocal all make the same
        // single server call.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // A null listener does not stop the work. The server call still runs, and only the
                // callback is skipped.
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        // Success is known only because rawRemote returned without throwing. The
                        // true reported here is not a value read back from the server.
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException is caught. Any other exception from the data
                        // source ends the executor task without reaching the listener.
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        // This path goes through the inherited remote() and always hands the
                        // listener a null result, not true.
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        // The flow listener gets only onRemote. onLocal is never called because
                        // nothing is written locally.
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // get() goes through remoteLocal here but through localRemote in the other
                // remote-only factories. Both end in the same rawRemote call, so the result is the
                // same.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                // A new remote data source is built for each call, bound to the shared repository
                // instance. The returned true does not depend on the server's reply.
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setDeviceDefence(subSerial, channelNo);
                return true;
            }
        };
    }

    /**
     * Sets the story machine light on the server only; nothing is stored locally.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setStoryMachineLight(String deviceSerial, int value) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setStoryMachineLight(deviceSerial, value);
                return true;
            }
        };
    }

    /**
     * Sets the story video mode both in the local cache and on the server.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setStoryVideoMode(String deviceSerial, int channelNo, int value) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The local cache is written before the server call. If rawRemote throws,
                        // the cached value stays changed and the listener receives onError.
                        rawLocal(null);
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // onLocal(true) is posted before the server call starts. A flow listener
                        // can therefore see onLocal followed by onError, with no onRemote.
                        rawLocal(null);
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // get() takes the local-first order, so the cache is updated even when the server
                // call then fails.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // If this rawLocal throws, the server is never contacted.
                rawLocal(null);
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // This is the server-first order. The local cache is written only if the server
                // call returns without an exception.
                rawRemote(null);
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).setStoryVideoMode(deviceSerial, channelNo, value);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setStoryVideoMode(deviceSerial, channelNo, value);
                return true;
            }
        };
    }

    /**
     * Sets the video record mode both in the local cache and on the server.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setVideoRecordMode(String deviceSerial, int channelNo, int value) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // This follows the same order as setStoryVideoMode. The cache is changed
                        // first and kept even if the server call then throws.
                        rawLocal(null);
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // onLocal is posted before rawRemote runs, so onLocal can be followed by
                        // onError.
                        rawLocal(null);
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // The record mode is cached only after the server call succeeds.
                rawRemote(null);
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).setVideoRecordMode(deviceSerial, channelNo, value);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setVideoRecordMode(deviceSerial, channelNo, value);
                return true;
            }
        };
    }

    public static <T> void unregisterListener(Class<T> c, T o) {
        // A null listener is ignored, so callers can unregister without checking whether they ever
        // registered one.
        if (o != null) getInstance().removeListener(c, o);
    }

    /**
     * Updates the baby machine info on the server only; nothing is stored locally.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateBabyMachineInfo(String deviceSerial, String babyName, String avatarPath, String birthday, String gender) {
        // Only the server is updated. get, localRemote and remoteLocal all make the same single
        // rawRemote call.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                // All five values go to the remote data source unchanged. No check on empty or
                // null strings happens here.
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).updateBabyMachineInfo(deviceSerial, babyName, avatarPath, birthday, gender);
                return true;
            }
        };
    }

    /**
     * Updates the camera resource group id in the local cache only.
     */
    public static DataRequest<Boolean, Exception> updateCameraResourceGroupIdByFamily(int groupId, String resourceId, Long familyId) {
        // This request touches only the local cache. The Exception type lets any failure from the
        // Realm source reach the listener.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        // The result is tagged LOCAL, unlike the other requests, because no server
                        // call happens on this path.
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                    } catch (Exception e) {
                        // Exception is caught here, so runtime failures also reach onError, unlike
                        // in the VideoGoNetSDKException requests.
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        // The flow listener gets only onLocal. onRemote is never called.
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // All three read paths end in rawLocal, so the call order does not matter here.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                // familyId is a boxed Long and is passed through without a null check.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).updateCameraResourceGroupIdByFamily(groupId, resourceId, familyId);
                return true;
            }
        };
    }

    /**
     * Updates the AI resource group id in the local cache only.
     */
    public static DataRequest<Boolean, Exception> updateAiResourceGroupIdByFamily(int groupId, String resourceId, Long familyId) {
        // This has the same local-only shape as updateCameraResourceGroupIdByFamily, but writes
        // the AI resource group instead.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        // The result is tagged LOCAL because this request never contacts the
                        // server.
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).updateAiResourceGroupIdByFamily(groupId, resourceId, familyId);
                return true;
            }
        };
    }
	//修改视频设备子设备信息
	public static DataRequest<Boolean, VideoGoNetSDKException> updateHubChildDevName(final String deviceSerial, final String name) {
		// Every path here writes locally before calling the server, and nothing rolls back. A
		// failing remote call leaves the new name already stored locally.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawLocal(Boolean data) {
				// The incoming data argument is ignored. Every caller in this class passes null.
				new DeviceRealmDataSource(DeviceRepository.getInstance()).updateHubChildDevName(deviceSerial, name);
				return true;
			}

			@Override
			public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).updateHubChildDevName(deviceSerial, name);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				// The work runs on mExecutor and every callback is posted back with runOnUiThread.
				// A null listener still performs both writes; only the notifications are skipped.
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(true);
									}
								});
							}
							// If this throws, onLocal(true) may already have been delivered. A
							// flow listener can therefore see onLocal followed by onError.
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged REMOTE because the remote call is
										// the last step to succeed.
										l.onResult(true, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// The listener always receives null here, not true, even when the call
							// succeeds.
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawLocal(null);
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				// get keeps the same local-first order as the async paths.
				return localRemote();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}

	public static DataRequest<ProcessResp, VideoGoNetSDKException> updateProcess(final String subSerial) {
		return new BaseDataRequest<ProcessResp, VideoGoNetSDKException>() {
			@Override
			public final ProcessResp rawLocal(ProcessResp data) {
				// This value decides whether the server is asked at all; see localRemote.
				return new DeviceRealmDataSource(DeviceRepository.getInstance()).updateProcess(subSerial);
			}

			@Override
			public final ProcessResp rawRemote(ProcessResp data) throws VideoGoNetSDKException {
				return new DeviceRemoteDataSource(DeviceRepository.getInstance()).updateProcess(subSerial);
			}

			@Override
			public final void asyncGet(AsyncFlowListener<ProcessResp, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// Unlike the single-result listener below, this path always queries
							// both sources. Null results are still forwarded through wrap.
							final ProcessResp localData = rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(wrap(localData));
									}
								});
							}
							final ProcessResp remoteData = rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(wrap(remoteData));
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(AsyncListener<ProcessResp, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final ProcessResp finalLocalData = rawLocal(null);
							// A non-null local result ends the request without any network call.
							if (finalLocalData != null) {
								if (l != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											l.onResult(wrap(finalLocalData), From.LOCAL);
										}
									});
								}
								return;
							}
							final ProcessResp finalRemoteData = rawRemote(null);
							if (finalRemoteData != null) {
								if (l != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											l.onResult(wrap(finalRemoteData), From.REMOTE);
										}
									});
								}
								return;
							}
							// This is reached only when both sources returned null. The listener
							// then gets wrap(null) tagged REMOTE.
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(wrap(finalRemoteData), From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(AsyncListener<ProcessResp, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							final ProcessResp data = remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(data, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final ProcessResp localRemote() throws VideoGoNetSDKException {
				// If local returns a record, remote is never called. If local returns null and
				// remote returns null, the result is wrap(null).
				final ProcessResp localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				final ProcessResp remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				return wrap(remoteData);
			}

			@Override
			public final ProcessResp remoteLocal() throws VideoGoNetSDKException {
				// The priority is reversed here: remote first, with local consulted only if remote
				// returns null.
				final ProcessResp remoteData = rawRemote(null);
				if (remoteData != null) {
					return wrap(remoteData);
				}
				final ProcessResp localData = rawLocal(null);
				if (localData != null) {
					return wrap(localData);
				}
				return wrap(localData);
			}

			@Override
			public final ProcessResp get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final ProcessResp remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}
	//更新本地资源采集信息
	public static DataRequest<Boolean, Exception> updateResourceGatherInfo(final ResourceGatherInfo resourceGatherInfo) {
		// This request is local-only and has no rawRemote override, so localRemote and remoteLocal
		// perform the same single write.
		return new BaseDataRequest<Boolean, Exception>() {
			@Override
			public final Boolean rawLocal(Boolean data) {
				new DeviceRealmDataSource(DeviceRepository.getInstance()).updateResourceGatherInfo(resourceGatherInfo);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
				// Because the error type is Exception, runtime exceptions from the local write
				// also reach onError instead of escaping on the executor thread.
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(true);
									}
								});
							}
						} catch (Exception t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(AsyncListener<Boolean, Exception> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged LOCAL because the local write is
										// the only step performed.
										l.onResult(true, From.LOCAL);
									}
								});
							}
						} catch (Exception t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(AsyncListener<Boolean, Exception> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (Exception t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final Boolean localRemote() throws Exception {
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws Exception {
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean get() throws Exception {
				return localRemote();
			}

			@Override
			public final Boolean remote() throws Exception {
				return super.remote();
			}
		};
	}
	//上传宝宝机的头像
	public static DataRequest<Boolean, VideoGoNetSDKException> uploadBabyMachineAvatar(final String deviceSerial, final File file) {
		// This request is remote-only and nothing is stored locally. localRemote, remoteLocal and
		// get all reduce to one upload.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
				// deviceSerial and file are passed on unchanged; neither is read or checked in
				// this class.
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).uploadBabyMachineAvatar(deviceSerial, file);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged REMOTE because the upload is the
										// only step.
										l.onResult(true, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}

	public static DataRequest<Boolean, VideoGoNetSDKException> uploadLeXinData(final String deviceSerial, final String business, final String subBusiness, final String data) {
		// This has the same remote-only shape as the avatar upload: no local write, and get
		// performs one remote call.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawRemote(Boolean b) throws VideoGoNetSDKException {
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).uploadLeXinData(deviceSerial, business, subBusiness, data);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(true, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final Boolean localRemote() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				return localRemote();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}
	//删除视频设备
	public static DataRequest<Boolean, VideoGoNetSDKException> deleteDevice(final String deviceSerial) {
		// get and both async paths delete on the server first and locally second. The local record
		// is removed only after the server call succeeded, and a remote failure keeps the local
		// copy.
		return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
			@Override
			public final Boolean rawLocal(Boolean data) {
				new DeviceRealmDataSource(DeviceRepository.getInstance()).deleteDevice(deviceSerial);
				return true;
			}

			@Override
			public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
				new DeviceRemoteDataSource(DeviceRepository.getInstance()).deleteDevice(deviceSerial);
				return true;
			}

			@Override
			public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// If this throws, neither onRemote nor onLocal is delivered and the
							// local record stays.
							rawRemote(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onRemote(true);
									}
								});
							}
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onLocal(true);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							rawRemote(null);
							rawLocal(null);
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is tagged LOCAL because the local delete is
										// the last step.
										l.onResult(true, From.LOCAL);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
				mExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							remote();
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onResult(null, From.REMOTE);
									}
								});
							}
						} catch (VideoGoNetSDKException t) {
							if (l != null) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										l.onError(t);
									}
								});
							}
						}
					}
				});
			}

			@Override
			public final Boolean localRemote() throws VideoGoNetSDKException {
				// This method deletes locally before calling the server, the reverse of get and
				// the async paths. A remote failure here leaves the device already gone locally.
				rawLocal(null);
				rawRemote(null);
				return true;
			}

			@Override
			public final Boolean remoteLocal() throws VideoGoNetSDKException {
				rawRemote(null);
				rawLocal(null);
				return true;
			}

			@Override
			public final Boolean get() throws VideoGoNetSDKException {
				// Unlike the other requests in this class, get uses remoteLocal here, so the
				// server decides before the local delete happens.
				return remoteLocal();
			}

			@Override
			public final Boolean remote() throws VideoGoNetSDKException {
				return super.remote();
			}
		};
	}

    /**
     * Builds a request for one gather entry, keyed by gatherId. The plain get paths prefer local
     * data, remoteLocal prefers remote, and the flow listener receives both.
     */
    public static DataRequest<AiGatherInfo, Exception> getAiGather(String gatherId) {
        return new BaseDataRequest<AiGatherInfo, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<AiGatherInfo, Exception> listener) {
                // The lookup runs on mExecutor, off the calling thread, and every outcome is
                // posted back through runOnUiThread. With a null listener the sources are still
                // queried and the result is simply dropped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local data wins when present; otherwise the remote result is delivered, even if null.
                            AiGatherInfo finalLocalData = rawLocal(null);
                            // A non-null local value ends the request, and the remote source is
                            // not queried at all.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    // The result is held in an effectively final local so the
                                    // posted Runnable can capture it. The callback runs later on
                                    // the UI thread, independently of this worker.
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            AiGatherInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Reached only when both sources returned null. The null result is
                            // reported through onResult tagged REMOTE, not through onError.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<AiGatherInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote hands the value from remote() to the listener as-is,
                            // without the wrap step that every asyncGet path applies.
                            AiGatherInfo data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<AiGatherInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted even when the local source returned null, so a
                            // flow listener must accept an empty local step before the remote one.
                            AiGatherInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // The remote fetch runs whether or not the local source returned
                            // anything. If it throws, onLocal has already been posted, so a flow
                            // listener can receive onLocal followed by onError instead of
                            // onRemote.
                            AiGatherInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous get has the same local-first precedence as asyncGet with a plain
            // AsyncListener.
            @Override
            public final AiGatherInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public final AiGatherInfo localRemote() throws Exception {
                AiGatherInfo info = rawLocal(null);
                if (info != null) {
                    return wrap(info);
                }
                // A local hit never touches the remote source. A local miss followed by a remote
                // exception makes localRemote throw rather than return null.
                AiGatherInfo info1 = rawRemote(null);
                if (info1 != null) {
                    return wrap(info1);
                }
                return wrap(info1);
            }

            @Override
            public final AiGatherInfo rawLocal(AiGatherInfo item) {
                // The item argument is ignored and callers pass null. A new local data source is
                // built on every call from the current repository instance, keyed by the gatherId
                // captured when the request was created.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAiGather(gatherId);
            }

            @Override
            public final AiGatherInfo rawRemote(AiGatherInfo item) throws Exception {
                // The item argument is ignored. Each call builds a new remote data source, and the
                // lookup uses the captured gatherId.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getAiGather(gatherId);
            }

            @Override
            public final AiGatherInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public final AiGatherInfo remoteLocal() throws Exception {
                // If rawRemote throws, the exception leaves remoteLocal at once. The local source
                // is consulted only when the remote call returns null, not when it fails.
                AiGatherInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                AiGatherInfo info1 = rawLocal(null);
                if (info1 != null) {
                    return wrap(info1);
                }
                // When both sources return null, wrap(null) is returned instead of an exception
                // being raised.
                return wrap(info1);
            }
        };
    }

    /**
     * Builds a local-only request for the resources of one device, keyed by serial. Every read
     * path returns the local list.
     */
    public static DataRequest<List<AiResourceInfo>, Exception> getAiResources(String serial) {
        return new BaseDataRequest<List<AiResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // This path posts the same local value, tagged LOCAL, as the non-empty
                            // path above. A null or empty local result therefore reaches the
                            // listener as a normal result, not as an error.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<AiResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // This request defines no rawRemote. A flow listener therefore only ever gets onLocal
            // or onError, never onRemote.
            @Override
            public final void asyncGet(AsyncFlowListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted whatever the local source returned, including null
                            // or an empty list.
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous get returns whatever the local source holds, wrapped, with no remote
            // fallback.
            @Override
            public final List<AiResourceInfo> get() throws Exception {
                return localRemote();
            }

            // Only a local source exists for this request.
            @Override
            public final List<AiResourceInfo> localRemote() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<AiResourceInfo> rawLocal(List<AiResourceInfo> item) {
                // The item argument is ignored. A new local data source is built per call and
                // queried with the captured serial.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAiResources(serial);
            }

            @Override
            public final List<AiResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Although named remoteLocal, this reads only the local source and yields the same
            // result as localRemote.
            @Override
            public final List<AiResourceInfo> remoteLocal() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Builds a local-only request for all resources under one familyId. Null and empty results are
     * returned, not treated as failures.
     */
    public static DataRequest<List<AiResourceInfo>, Exception> getAllAiResources(Long familyId) {
        return new BaseDataRequest<List<AiResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // A null or empty local list is still delivered through onResult with
                            // From.LOCAL, exactly like a non-empty one.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<AiResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // No remote source is defined here, so flow listeners receive onLocal or onError and
            // nothing else.
            @Override
            public final void asyncGet(AsyncFlowListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final List<AiResourceInfo> get() throws Exception {
                return localRemote();
            }

            // Only a local source exists for this request.
            @Override
            public final List<AiResourceInfo> localRemote() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<AiResourceInfo> rawLocal(List<AiResourceInfo> item) {
                // The item argument is ignored. The familyId captured at creation is passed
                // through unchanged, including when it is null.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAllAiResources(familyId);
            }

            @Override
            public final List<AiResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Reads only the local source, the same as localRemote.
            @Override
            public final List<AiResourceInfo> remoteLocal() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Builds a local-only request for the camera resources of one device, keyed by serial.
     */
    public static DataRequest<List<CameraResourceInfo>, Exception> getCameraResources(String serial) {
        return new BaseDataRequest<List<CameraResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Reached with a null or empty local list, which is delivered as an
                            // ordinary LOCAL result.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<CameraResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Only the local source is read. onRemote is never called on a flow listener for this
            // request.
            @Override
            public final void asyncGet(AsyncFlowListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final List<CameraResourceInfo> get() throws Exception {
                return localRemote();
            }

            // Only a local source exists for this request.
            @Override
            public final List<CameraResourceInfo> localRemote() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> item) {
                // The item argument is ignored. A new local data source is built per call and
                // queried with the captured serial.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getCameraResources(serial);
            }

            @Override
            public final List<CameraResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Reads only the local source, the same as localRemote.
            @Override
            public final List<CameraResourceInfo> remoteLocal() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Builds a request for all camera resources under one familyId with both sources. An empty
     * list is treated as a miss when choosing which source wins.
     */
    public static DataRequest<List<CameraResourceInfo>, Exception> getAllCameraResources(Long familyId) {
        return new BaseDataRequest<List<CameraResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Non-empty local data wins; otherwise the remote result is delivered, even if empty.
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            List<CameraResourceInfo> finalRemoteData = rawRemote(null);
                            // There is no further fallback after the remote source, so an empty
                            // remote list is delivered just as a null one would be.
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Reached with a null or empty remote list. It is still delivered as a
                            // normal REMOTE result, so the listener cannot tell an empty remote
                            // answer from an empty cache except through the From tag.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<CameraResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted for a null, empty or full local list alike. The
                            // local step never short-circuits the remote fetch.
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // The remote source is queried even when the local list was non-empty.
                            // A remote exception here arrives after onLocal was posted, so the
                            // flow listener sees onLocal then onError.
                            List<CameraResourceInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous get has the same local-first, non-empty-wins precedence as asyncGet with
            // a plain AsyncListener.
            @Override
            public final List<CameraResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public final List<CameraResourceInfo> localRemote() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                // An empty local list counts as a miss, so an empty cache still triggers a remote
                // fetch. For example, local [] with remote [A, B] returns [A, B]. Local [] with
                // remote [] returns the empty remote list.
                List<CameraResourceInfo> list1 = rawRemote(null);
                if (list1 != null && list1.size() > 0) {
                    return wrap(list1);
                }
                return wrap(list1);
            }

            @Override
            public final List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> item) {
                // The item argument is ignored. A new local data source is created on every call
                // and queried with the captured familyId.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAllCameraResources(familyId);
            }

            @Override
            public final List<CameraResourceInfo> rawRemote(List<CameraResourceInfo> item) throws Exception {
                // The item argument is ignored. A new remote data source is created on every call
                // and queried with the captured familyId.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getAllCameraResources(familyId);
            }

            @Override
            public final List<CameraResourceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public final List<CameraResourceInfo> remoteLocal() throws Exception {
                // An exception from the remote source skips the local fallback entirely. Only a
                // null or empty remote list leads on to rawLocal.
                List<CameraResourceInfo> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                List<CameraResourceInfo> list1 = rawLocal(null);
                if (list1 != null && list1.size() > 0) {
                    return wrap(list1);
                }
                // When both sources come back null or empty, the local value is returned. The
                // result can therefore be null or an empty list, and callers must handle both.
                return wrap(list1);
            }
        };
    }

    // 获取分组下设备列表
    public static DataRequest<List<DeviceInfo>, GroupDeviceException> getDevice(
            final int groupId,
            final DeviceDataSource.DeviceFilter... filters) {

        // Returns a request that has not started yet. No data is read until one of its methods is
        // called. Every call reads again, because the request object keeps no fields and builds
        // new sources each time.
        return new BaseDataRequest<List<DeviceInfo>, GroupDeviceException>() {

            // 本地存储优先
            @Override
            public final List<DeviceInfo> localRemote() throws GroupDeviceException {
                // An empty local list counts as a miss, the same as null. A group with no cached
                // devices therefore always leads to a remote call.
                List<DeviceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                // Exceptions from the remote source propagate out of this method. The local read
                // above cannot throw GroupDeviceException, because rawLocal declares none.
                List<DeviceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                // This line is reached when the remote source gave null or an empty list. That
                // value is passed through wrap, so callers must handle both cases.
                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final List<DeviceInfo> remoteLocal() throws GroupDeviceException {
                // Only a null or empty remote result falls back to local. If rawRemote throws, the
                // exception escapes and the local store is never read.
                List<DeviceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                List<DeviceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                // When both sources are empty, the local value is returned, which is the reverse
                // of localRemote.
                return wrap(localData);
            }

            @Override
            public final List<DeviceInfo> remote() throws GroupDeviceException {
                return super.remote();
            }

            @Override
            public final List<DeviceInfo> rawLocal(List<DeviceInfo> data) {
                // A new Realm-backed source is built on every call. The data argument is ignored,
                // and groupId and filters come from the enclosing method's final parameters.
                DeviceRealmDataSource source = new DeviceRealmDataSource(DeviceRepository.getInstance());
                return source.getDevice(groupId, filters);
            }

            @Override
            public final List<DeviceInfo> rawRemote(List<DeviceInfo> data) throws GroupDeviceException {
                // A new remote source is built on each call. The data argument is ignored here as
                // well.
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getDevice(groupId, filters);
            }

            @Override
            public final List<DeviceInfo> get() throws GroupDeviceException {
                // The synchronous read takes the cache-first path, so a non-empty local list never
                // causes a remote call.
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceInfo>, GroupDeviceException> l) {
                // The lookup runs on mExecutor. The listener is only ever called from runnables
                // handed to runOnUiThread, never directly on the executor thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This is declared final so the anonymous Runnable below can capture
                            // it.
                            final List<DeviceInfo> finalLocalData = rawLocal(null);
                            // The selection matches localRemote: an empty local list is skipped.
                            // With a null listener the reads still run, and only delivery is
                            // skipped.
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is applied inside the posted runnable, not on
                                            // the executor thread.
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here keeps the remote source from being queried and
                                // ensures the listener gets exactly one onResult.
                                return;
                            }

                            final List<DeviceInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here stops the fallback delivery below from sending a
                                // second onResult.
                                return;
                            }

                            // When both sources are empty, the remote value is delivered, null or
                            // empty, and it is tagged From.REMOTE rather than LOCAL.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final GroupDeviceException t) {
                            // Only GroupDeviceException reaches onError. Any other exception
                            // thrown by the sources ends the executor task with no callback.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceInfo>, GroupDeviceException> l) {
                // This flow variant always delivers both results in order, onLocal then onRemote.
                // There is no emptiness check, so either call may receive null or an empty list.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local result is posted before the remote fetch begins, so cached
                            // data can be shown while the network call runs.
                            final List<DeviceInfo> finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                            // If this throws, onLocal has already been posted and onError follows;
                            // onRemote is not called in that case.
                            final List<DeviceInfo> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final GroupDeviceException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceInfo>, GroupDeviceException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This goes through remote(), which defers to the base class. Its
                            // result is passed on without wrap, unlike in the asyncGet variants.
                            final List<DeviceInfo> data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is always tagged From.REMOTE, even if it is
                                        // null or empty.
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final GroupDeviceException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }
        };
    }

    // 设备批量状态
    public static DataRequest<List<DeviceChannelStatus>, VideoGoNetSDKException> getDeviceBatchStatus(
            final String deviceSerial) {

        // The rules match getDevice: an empty list is a miss, get and asyncGet read local first,
        // and remoteLocal reads remote first. The lookup is keyed by deviceSerial alone.
        return new BaseDataRequest<List<DeviceChannelStatus>, VideoGoNetSDKException>() {

            // 本地存储优先
            @Override
            public final List<DeviceChannelStatus> localRemote() throws VideoGoNetSDKException {
                // An empty status list falls through to the remote source, just like null.
                List<DeviceChannelStatus> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                List<DeviceChannelStatus> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final List<DeviceChannelStatus> remoteLocal() throws VideoGoNetSDKException {
                // If rawRemote throws, the local statuses are not consulted.
                List<DeviceChannelStatus> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                List<DeviceChannelStatus> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                return wrap(localData);
            }

            @Override
            public final List<DeviceChannelStatus> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<DeviceChannelStatus> rawLocal(List<DeviceChannelStatus> data) {
                // A new source is built per call, and the data argument is ignored.
                DeviceRealmDataSource source = new DeviceRealmDataSource(DeviceRepository.getInstance());
                return source.getDeviceBatchStatus(deviceSerial);
            }

            @Override
            public final List<DeviceChannelStatus> rawRemote(List<DeviceChannelStatus> data) throws VideoGoNetSDKException {
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getDeviceBatchStatus(deviceSerial);
            }

            @Override
            public final List<DeviceChannelStatus> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceChannelStatus>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This value is final because the runnables posted below capture it.
                            final List<DeviceChannelStatus> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here prevents a remote fetch and a second callback
                                // once local statuses exist.
                                return;
                            }

                            final List<DeviceChannelStatus> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                return;
                            }

                            // When both sources are empty, the remote value is delivered and
                            // tagged From.REMOTE.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is forwarded. Other exceptions from the
                            // sources produce no callback.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceChannelStatus>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted before the remote fetch starts, even when the
                            // local list is null or empty.
                            final List<DeviceChannelStatus> finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                            // If this throws, the listener has already had onLocal and then
                            // receives onError without onRemote.
                            final List<DeviceChannelStatus> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceChannelStatus>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped.
                            final List<DeviceChannelStatus> data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }
        };
    }

    // 获取设备增值信息
    public static DataRequest<ValueAddInfoResp, VideoGoNetSDKException> getDeviceValueAddInfo(
            final String deviceSerial, final int channelNo, final String exposeInfo) {

        // Value-add info has no local source, and no rawLocal is defined. Every read path
        // therefore fetches remotely, and the result may be null.
        return new BaseDataRequest<ValueAddInfoResp, VideoGoNetSDKException>() {

            @Override
            public final ValueAddInfoResp localRemote() throws VideoGoNetSDKException {
                ValueAddInfoResp remoteData = rawRemote(null);
                // This null check does not change the outcome, because both branches return
                // wrap(remoteData).
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // A null remote result is passed through wrap to the caller.
                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final ValueAddInfoResp remoteLocal() throws VideoGoNetSDKException {
                // The remote-first path behaves the same as localRemote here, since there is
                // nothing local to fall back on.
                ValueAddInfoResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            @Override
            public final ValueAddInfoResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final ValueAddInfoResp rawRemote(ValueAddInfoResp data) throws VideoGoNetSDKException {
                // A new remote source is built per call. The three enclosing parameters are
                // forwarded unchanged, and the data argument is ignored.
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getDeviceValueAddInfo(deviceSerial, channelNo, exposeInfo);
            }

            @Override
            public final ValueAddInfoResp get() throws VideoGoNetSDKException {
                // Even the cache-first entry point goes to the network for this request.
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<ValueAddInfoResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // There is only one remote read. Whether it is null or not, the
                            // listener gets a single onResult tagged From.REMOTE.
                            final ValueAddInfoResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here stops the second delivery below from running.
                                return;
                            }

                            // This is reached only when the remote result is null, and it delivers
                            // that null.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is forwarded to onError.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<ValueAddInfoResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives onRemote only. onLocal is never called
                            // for this request.
                            final ValueAddInfoResp finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<ValueAddInfoResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and may be null.
                            final ValueAddInfoResp data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }

                    }
                });
            }
        };
    }

    // 获取设备资源信息
    public static DataRequest<ResourceInfo, Exception> getResource(final String deviceSerial, final String localIndex) {

        // A resource is a single object, so only null counts as a miss and there is no size test.
        // The checked exception type is Exception, so any failure from either source can
        // propagate.
        return new BaseDataRequest<ResourceInfo, Exception>() {

            // 本地存储优先
            @Override
            public final ResourceInfo localRemote() throws Exception {
                // A non-null cached resource is returned without any remote call, whatever its
                // contents.
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                // This is reached only when nothing is stored locally for this serial and
                // localIndex.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // When both sources give null, wrap(null) is returned.
                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final ResourceInfo remoteLocal() throws Exception {
                // If rawRemote throws, the exception escapes before the local store is read.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                // When both are null, the local null is returned.
                return wrap(localData);
            }

            @Override
            public final ResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public final ResourceInfo rawLocal(ResourceInfo data) {
                // A new Realm-backed source is built per call. It looks up by deviceSerial and
                // localIndex and ignores the data argument.
                DeviceRealmDataSource source = new DeviceRealmDataSource(DeviceRepository.getInstance());
                return source.getResource(deviceSerial, localIndex);
            }

            @Override
            public final ResourceInfo rawRemote(ResourceInfo data) throws Exception {
                // A new remote source is built per call with the same two keys.
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getResource(deviceSerial, localIndex);
            }

            @Override
            public final ResourceInfo get() throws Exception {
                // The synchronous read takes the cache-first path.
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<ResourceInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This value is final because the runnables posted below capture it.
                            final ResourceInfo finalLocalData = rawLocal(null);
                            // Any non-null local resource is delivered and tagged From.LOCAL.
                            if (finalLocalData != null) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here prevents a remote read and a second onResult.
                                return;
                            }

                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here prevents the fallback delivery below.
                                return;
                            }

                            // When both sources give null, null is delivered and tagged
                            // From.REMOTE.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final Exception t) {
                            // The catch type is Exception, so unlike the other requests, runtime
                            // failures from either source also reach onError.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<ResourceInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted even when nothing is stored locally, and in that
                            // case it carries wrap(null).
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                            // If this throws, onLocal has already been posted and onError follows
                            // instead of onRemote.
                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            // Every exception from either source, checked or not, is forwarded
                            // here.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<ResourceInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and tagged
                            // From.REMOTE.
                            final ResourceInfo data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final Exception t) {
                            // Any exception from remote() reaches onError, because the catch type
                            // is Exception.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * 设备保存操作（仅本地）
     *
     * @param devices     devices
     * @param groupId     groupId
     * @param isUpdateAll 是否清除分组内原有设备
     * @param filters     设备信息过滤器
     */
    public static DataRequest<Boolean, Exception> saveDevice(final List<DeviceInfo> devices,
                                                             final int groupId,
                                                             final boolean isUpdateAll,
                                                             final DeviceDataSource.DeviceFilter... filters) {
        // Builds a request in which every path ends in the local Realm save; async callbacks run
        // on the executor and are posted back to the UI thread.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // This overload defines no rawRemote, so remoteLocal, localRemote and get all
                // perform the same local-only save.
                rawLocal(null);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                // This path runs the base remote() rather than rawLocal, and always reports a null
                // result instead of whatever remote() returns.
                mExecutor.execute(() -> {
                    try {
                        remote();
                        // A null listener is allowed; the save still runs and only the callback is
                        // skipped.
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(null, From.REMOTE);
                            runOnUiThread(action);
                        }
                    } catch (final Exception e) {
                        // The handler catches Exception, so unchecked failures from the Realm save
                        // also reach onError.
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(final Boolean local) {
                // A new Realm data source is built on every call, so no state is kept between
                // requests; isUpdateAll and the filters are passed through unchanged.
                new DeviceRealmDataSource(DeviceRepository.getInstance())
                        .saveDevice(devices, groupId, isUpdateAll, filters);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(true, From.LOCAL);
                            runOnUiThread(action);
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            // Only onLocal is ever posted here; onRemote is never called for this local-only save.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onLocal(true);
                            runOnUiThread(action);
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // Runs the save synchronously on the caller's thread; only the async methods use
                // the executor.
                return remoteLocal();
            }
        };
    }

    /**
     * 设备保存操作~批量操作
     *
     * @param deviceInfos deviceInfos
     * @param resources   resources
     * @param groupId     groupId
     * @param isUpdateAll 是否清除分组内原有设备
     * @param filters     设备信息过滤器
     */
    public static DataRequest<Boolean, Exception> saveDevice(final List<DeviceInfo> deviceInfos,
                                                             final List<ResourceInfo> resources,
                                                             final int groupId,
                                                             final boolean isUpdateAll,
                                                             final DeviceDataSource.DeviceFilter... filters) {
        // Batch save of devices and their resources to both the remote source and Realm; which
        // write happens first depends on the entry point used.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // The remote save runs before the local one; if it throws, the local save is
                // skipped and nothing is written to Realm.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(null, From.REMOTE);
                            runOnUiThread(action);
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Here Realm is written first, so a failing remote save still leaves the new
                // devices and resources stored locally.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean rawLocal(final Boolean local) {
                new DeviceRealmDataSource(DeviceRepository.getInstance())
                        .saveDevice(deviceInfos, resources, groupId, isUpdateAll, filters);
                return true;
            }

            @Override
            public Boolean rawRemote(final Boolean remote) throws Exception {
                // Receives the same filters and isUpdateAll flag as the Realm save, so both
                // sources are asked for the same change.
                new DeviceRemoteDataSource(DeviceRepository.getInstance())
                        .saveDevice(deviceInfos, resources, groupId, isUpdateAll, filters);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both writes finish before the single callback, which reports From.LOCAL
                        // even though the remote source was written too.
                        rawRemote(null);
                        rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(true, From.LOCAL);
                            runOnUiThread(action);
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // onRemote is posted before the local write starts, so if the Realm save
                        // then throws, the listener receives onRemote followed by onError.
                        rawRemote(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onRemote(true);
                            runOnUiThread(action);
                        }
                        rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onLocal(true);
                            runOnUiThread(action);
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // Synchronous and remote-first, so the caller's thread waits for the remote save
                // before Realm is touched.
                return remoteLocal();
            }
        };
    }


    /**
     * 获取单个设备信息（不限分组）
     *
     * @param serial  设备序列号
     * @param filters 设备信息过滤器
     */
    public static DataRequest<DeviceInfo, VideoGoNetSDKException> getDevice(final String serial,
                                                                            final DeviceDataSource.DeviceFilter... filters) {
        // As the lookup below, keyed by serial alone.
        return new BaseDataRequest<DeviceInfo, VideoGoNetSDKException>() {
            @Override
            public DeviceInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final DeviceInfo localRemote() throws VideoGoNetSDKException {
                DeviceInfo localDevice = rawLocal(null);
                if (null != localDevice) {
                    return wrap(localDevice);
                } else {
                    DeviceInfo remoteDevice = rawRemote(null);
                    if (null != remoteDevice) {
                        return wrap(remoteDevice);
                    } else {
                        return wrap(remoteDevice);
                    }
                }
            }

            @Override
            public final DeviceInfo remoteLocal() throws VideoGoNetSDKException {
                DeviceInfo remoteDevice = rawRemote(null);
                if (null != remoteDevice) {
                    return wrap(remoteDevice);
                } else {
                    DeviceInfo localDevice = rawLocal(null);
                    if (null != localDevice) {
                        return wrap(localDevice);
                    } else {
                        return wrap(localDevice);
                    }
                }
            }

            @Override
            public DeviceInfo rawLocal(final DeviceInfo local) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getDevice(serial, filters);
            }

            @Override
            public DeviceInfo rawRemote(final DeviceInfo remote) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getDevice(serial, filters);
            }

            @Override
            public DeviceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final DeviceInfo tempLocal = rawLocal(null);
                        if (tempLocal != null) {
                            if (listener != null) {
                                Runnable action = () -> listener.onResult(wrap(tempLocal), From.LOCAL);
                                runOnUiThread(action);
                            }
                        } else {
                            final DeviceInfo tempRemote = rawRemote(null);
                            if (null != tempRemote) {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            }
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final DeviceInfo deviceInfo = remote();
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(deviceInfo, From.REMOTE);
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final DeviceInfo local = rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onLocal(wrap(local));
                            runOnUiThread(action);
                        }
                        final DeviceInfo remote = rawRemote(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onRemote(wrap(remote));
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取单个设备信息
     *
     * @param serial  设备序列号
     * @param filters 设备信息过滤器
     */
    public static DataRequest<DeviceInfo, VideoGoNetSDKException> getDevice(final String serial,
                                                                            final int groupId,
                                                                            final DeviceDataSource.DeviceFilter... filters) {
        // Single-device lookup keyed by serial and groupId; get() prefers the cached copy and
        // falls back to the remote source.
        return new BaseDataRequest<DeviceInfo, VideoGoNetSDKException>() {
            @Override
            public DeviceInfo get() throws VideoGoNetSDKException {
                // Synchronous: both lookups run on the caller's thread and block it.
                return localRemote();
            }

            @Override
            public final DeviceInfo localRemote() throws VideoGoNetSDKException {
                DeviceInfo localDevice = rawLocal(null);
                // A local hit wins; the remote source is asked only when Realm has no match for
                // this serial and group.
                if (null != localDevice) {
                    return wrap(localDevice);
                } else {
                    // Reached only on a local miss; if the remote source also has nothing, wrap
                    // receives null.
                    DeviceInfo remoteDevice = rawRemote(null);
                    if (null != remoteDevice) {
                        return wrap(remoteDevice);
                    } else {
                        return wrap(remoteDevice);
                    }
                }
            }

            @Override
            public final DeviceInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote is tried first, but Realm is read only when the remote call returns null;
                // if rawRemote throws, the exception propagates and the cached device is never
                // consulted.
                DeviceInfo remoteDevice = rawRemote(null);
                if (null != remoteDevice) {
                    return wrap(remoteDevice);
                } else {
                    DeviceInfo localDevice = rawLocal(null);
                    if (null != localDevice) {
                        return wrap(localDevice);
                    } else {
                        return wrap(localDevice);
                    }
                }
            }

            @Override
            public DeviceInfo rawLocal(final DeviceInfo local) {
                // Filters are applied by the data source; this request does no filtering of its
                // own.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getDevice(serial, groupId, filters);
            }

            @Override
            public DeviceInfo rawRemote(final DeviceInfo remote) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getDevice(serial, groupId, filters);
            }

            @Override
            public DeviceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    // Only VideoGoNetSDKException reaches the handler below; any other exception
                    // from either source ends the task with no listener callback.
                    try {
                        final DeviceInfo tempLocal = rawLocal(null);
                        if (tempLocal != null) {
                            if (listener != null) {
                                Runnable action = () -> listener.onResult(wrap(tempLocal), From.LOCAL);
                                runOnUiThread(action);
                            }
                        } else {
                            final DeviceInfo tempRemote = rawRemote(null);
                            if (null != tempRemote) {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            }
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The value from remote() is handed over directly, while the other lookup
                        // paths pass their results through wrap.
                        final DeviceInfo deviceInfo = remote();
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(deviceInfo, From.REMOTE);
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both sources are always queried, and onLocal is posted even when the
                        // local lookup returns null, so a remote failure arrives as onError after
                        // onLocal.
                        final DeviceInfo local = rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onLocal(wrap(local));
                            runOnUiThread(action);
                        }
                        final DeviceInfo remote = rawRemote(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onRemote(wrap(remote));
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }
        };
    }

    /**
     * 获取设备信息~批量
     *
     * @param serials serials
     * @param filters 设备信息过滤器
     */
    public static DataRequest<List<DeviceInfo>, VideoGoNetSDKException> getDevice(final List<String> serials, final DeviceDataSource.DeviceFilter... filters) {
        // Batch lookup without a group; same fallback order as the single lookup, except that an
        // empty list also counts as a miss.
        return new BaseDataRequest<List<DeviceInfo>, VideoGoNetSDKException>() {

            @Override
            public List<DeviceInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<DeviceInfo> remoteLocal() throws VideoGoNetSDKException {
                List<DeviceInfo> remote = rawRemote(null);
                // Same empty-as-miss rule in remote-first order: an empty remote list falls back
                // to Realm, but a thrown exception skips Realm entirely.
                if (null != remote && remote.size() > 0) {
                    return wrap(remote);
                } else {
                    List<DeviceInfo> local = rawLocal(null);
                    if (null != local && local.size() > 0) {
                        return wrap(local);
                    } else {
                        return wrap(local);
                    }
                }
            }

            @Override
            public List<DeviceInfo> localRemote() throws VideoGoNetSDKException {
                List<DeviceInfo> local = rawLocal(null);
                if (null != local && local.size() > 0) {
                    return wrap(local);
                } else {
                    List<DeviceInfo> remote = rawRemote(null);
                    if (null != remote && remote.size() > 0) {
                        return wrap(remote);
                    } else {
                        return wrap(remote);
                    }
                }
            }

            @Override
            public List<DeviceInfo> rawLocal(final List<DeviceInfo> local) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getDevice(serials, filters);
            }

            @Override
            public List<DeviceInfo> rawRemote(final List<DeviceInfo> remote) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getDevice(serials, filters);
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<DeviceInfo> tempLocal = rawLocal(null);
                        // An empty list counts as a miss just like null; for example, a Realm
                        // query that finds zero devices still triggers the remote fetch.
                        if (tempLocal != null && tempLocal.size() > 0) {
                            if (listener != null) {
                                Runnable action = () -> listener.onResult(wrap(tempLocal), From.LOCAL);
                                runOnUiThread(action);
                            }
                        } else {
                            final List<DeviceInfo> tempRemote = rawRemote(null);
                            if (null != tempRemote && tempRemote.size() > 0) {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            } else {
                                // When both sources come back null or empty, the remote result is
                                // delivered as is, still tagged From.REMOTE.
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            }
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            // Skips both rawLocal and rawRemote; only the base remote() is called, and its result
            // is delivered without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<DeviceInfo> data = remote();
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(data, From.REMOTE);
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            // onLocal and onRemote are each posted exactly once on success, either of them
            // possibly carrying null or an empty list.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<DeviceInfo> local = rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onLocal(wrap(local));
                            runOnUiThread(action);
                        }
                        final List<DeviceInfo> remote = rawRemote(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onRemote(wrap(remote));
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public List<DeviceInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

        };
    }

    /**
     * 获取设备信息列表
     *
     * @param serials 设备序列号列表
     * @param groupId 分组ID
     * @param filters {@link DeviceDataSource.DeviceFilter}
     * @return {@link BaseDataRequest}
     */
    public static DataRequest<List<DeviceInfo>, VideoGoNetSDKException> getDevice(final List<String> serials,
                                                                                  final int groupId,
                                                                                  final DeviceDataSource.DeviceFilter... filters) {
        // Same rules as the ungrouped batch lookup, with both sources also narrowed by groupId.
        return new BaseDataRequest<List<DeviceInfo>, VideoGoNetSDKException>() {

            @Override
            public List<DeviceInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<DeviceInfo> remoteLocal() throws VideoGoNetSDKException {
                List<DeviceInfo> remote = rawRemote(null);
                if (null != remote && remote.size() > 0) {
                    return wrap(remote);
                } else {
                    List<DeviceInfo> local = rawLocal(null);
                    if (null != local && local.size() > 0) {
                        return wrap(local);
                    } else {
                        return wrap(local);
                    }
                }
            }

            @Override
            public List<DeviceInfo> localRemote() throws VideoGoNetSDKException {
                // Local first: Realm is read before any remote call, and the remote result is
                // returned even if it is also null or empty.
                List<DeviceInfo> local = rawLocal(null);
                if (null != local && local.size() > 0) {
                    return wrap(local);
                } else {
                    List<DeviceInfo> remote = rawRemote(null);
                    if (null != remote && remote.size() > 0) {
                        return wrap(remote);
                    } else {
                        return wrap(remote);
                    }
                }
            }

            @Override
            public List<DeviceInfo> rawLocal(final List<DeviceInfo> local) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getDevice(serials, groupId, filters);
            }

            @Override
            public List<DeviceInfo> rawRemote(final List<DeviceInfo> remote) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getDevice(serials, groupId, filters);
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<DeviceInfo> tempLocal = rawLocal(null);
                        if (tempLocal != null && tempLocal.size() > 0) {
                            if (listener != null) {
                                Runnable action = () -> listener.onResult(wrap(tempLocal), From.LOCAL);
                                runOnUiThread(action);
                            }
                        } else {
                            final List<DeviceInfo> tempRemote = rawRemote(null);
                            if (null != tempRemote && tempRemote.size() > 0) {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable action = () -> listener.onResult(wrap(tempRemote), From.REMOTE);
                                    runOnUiThread(action);
                                }
                            }
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<DeviceInfo> data = remote();
                        if (listener != null) {
                            Runnable action = () -> listener.onResult(data, From.REMOTE);
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            // As in the ungrouped lookup, a remote failure after onLocal is delivered as onError,
            // with no onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<DeviceInfo> local = rawLocal(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onLocal(wrap(local));
                            runOnUiThread(action);
                        }
                        final List<DeviceInfo> remote = rawRemote(null);
                        if (listener != null) {
                            Runnable action = () -> listener.onRemote(wrap(remote));
                            runOnUiThread(action);
                        }
                    } catch (final VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable action = () -> listener.onError(e);
                            runOnUiThread(action);
                        }
                    }
                });
            }

            @Override
            public List<DeviceInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

        };
    }


    /**
     * A request that only the local store answers; every path reads rawLocal.
     */
    private abstract static class LocalRequest<R> extends BaseDataRequest<R, Exception> {

        @Override
        public R get() {
            return localRemote();
        }

        @Override
        public R localRemote() {
            return wrap(rawLocal(null));
        }

        @Override
        public void asyncRemote(AsyncListener<R, Exception> l) {
            asyncGet(l);
        }

        @Override
        public void asyncGet(AsyncListener<R, Exception> l) {
            mExecutor.execute(() -> {
                try {
                    R data = localRemote();
                    if (l != null) {
                        runOnUiThread(() -> l.onResult(data, From.LOCAL));
                    }
                } catch (Exception e) {
                    if (l != null) {
                        runOnUiThread(() -> l.onError(e));
                    }
                }
            });
        }

        @Override
        public void asyncGet(AsyncFlowListener<R, Exception> l) {
            mExecutor.execute(() -> {
                try {
                    R data = localRemote();
                    if (l != null) {
                        runOnUiThread(() -> l.onLocal(data));
                    }
                } catch (Exception e) {
                    if (l != null) {
                        runOnUiThread(() -> l.onError(e));
                    }
                }
            });
        }
    }

    /**
     * A local write: it runs the data source call and answers true.
     */
    private static DataRequest<Boolean, Exception> localAction(Runnable action) {
        return new LocalRequest<Boolean>() {
            @Override
            public Boolean rawLocal(Boolean cache) {
                action.run();
                return true;
            }
        };
    }

    /**
     * A request answered by the server (the remote data source saves what it gets); get() and
     * remoteLocal() fall back on the local store when the server gives nothing, localRemote() asks
     * the server only when the local store has nothing (both as BaseDataRequest gives them).
     */
    private abstract static class RemoteRequest<R, E extends Exception> extends BaseDataRequest<R, E> {

        @Override
        public R get() throws E {
            return remoteLocal();
        }

        @Override
        public void asyncRemote(AsyncListener<R, E> l) {
            mExecutor.execute(() -> {
                try {
                    R data = remote();
                    if (l != null) {
                        runOnUiThread(() -> l.onResult(data, From.REMOTE));
                    }
                } catch (Exception e) {
                    if (l != null) {
                        runOnUiThread(() -> l.onError((E) e));
                    }
                }
            });
        }

        @Override
        public void asyncGet(AsyncListener<R, E> l) {
            mExecutor.execute(() -> {
                try {
                    R data = get();
                    if (l != null) {
                        runOnUiThread(() -> l.onResult(data, From.REMOTE));
                    }
                } catch (Exception e) {
                    if (l != null) {
                        runOnUiThread(() -> l.onError((E) e));
                    }
                }
            });
        }

        @Override
        public void asyncGet(AsyncFlowListener<R, E> l) {
            mExecutor.execute(() -> {
                try {
                    R local = wrap(rawLocal(null));
                    if (l != null && local != null) {
                        runOnUiThread(() -> l.onLocal(local));
                    }
                    R data = remote();
                    if (l != null) {
                        runOnUiThread(() -> l.onRemote(data));
                    }
                } catch (Exception e) {
                    if (l != null) {
                        runOnUiThread(() -> l.onError((E) e));
                    }
                }
            });
        }
    }

    private static DeviceRealmDataSource realm() {
        return new DeviceRealmDataSource(DeviceRepository.getInstance());
    }

    private static DeviceRemoteDataSource server() {
        return new DeviceRemoteDataSource(DeviceRepository.getInstance());
    }

    /**
     * The adding configuration of a device model and version, from the server only.
     */
    public static DataRequest<DeviceConfigInfo, VideoGoNetSDKException> devicesConfiguration(String deviceType, String version) {
        return new RemoteRequest<DeviceConfigInfo, VideoGoNetSDKException>() {
            @Override
            public DeviceConfigInfo rawRemote(DeviceConfigInfo cache) throws VideoGoNetSDKException {
                return server().devicesConfiguration(deviceType, version);
            }
        };
    }

    /**
     * Adds a device on the server to a family and room; the remote data source saves it locally.
     */
    public static DataRequest<DeviceInfo, VideoGoNetSDKException> addDevice(String deviceSerial, String validateCode, String familyId, String roomId) {
        return new RemoteRequest<DeviceInfo, VideoGoNetSDKException>() {
            @Override
            public DeviceInfo rawRemote(DeviceInfo cache) throws VideoGoNetSDKException {
                return server().addDevice(deviceSerial, validateCode, familyId, roomId);
            }
        };
    }

    /**
     * Binds a virtual device of a product to a family; answers the new device serial.
     */
    public static DataRequest<String, VideoGoNetSDKException> bindVirtualDevice(String productId, String version, String familyId) {
        return new RemoteRequest<String, VideoGoNetSDKException>() {
            @Override
            public String rawRemote(String cache) throws VideoGoNetSDKException {
                return server().bindVirtualDevice(productId, version, familyId);
            }
        };
    }

    /**
     * Asks the server whether the serial may be added; answers true once it is accepted.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deviceWhitelist(String deviceSerial) {
        return new RemoteRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean rawRemote(Boolean cache) throws VideoGoNetSDKException {
                server().deviceWhitelist(deviceSerial);
                return true;
            }
        };
    }

    /**
     * The sub devices of the given gateways; the remote data source saves them under the group.
     */
    public static DataRequest<SubDeviceListRsp, VideoGoNetSDKException> getSubdeviceListInfos(List<String> gateways, String groupId) {
        return new RemoteRequest<SubDeviceListRsp, VideoGoNetSDKException>() {
            @Override
            public SubDeviceListRsp rawRemote(SubDeviceListRsp cache) throws VideoGoNetSDKException {
                return server().getSubdeviceListInfos(gateways, groupId);
            }
        };
    }

    /**
     * The upgrade package of a firmware: the saved one locally, the server's (saved on arrival) remotely.
     */
    public static DataRequest<UpgradePackageInfo, VideoGoNetSDKException> getUpgradePackageInfo(String firmwareCode, String deviceSerial) {
        return new RemoteRequest<UpgradePackageInfo, VideoGoNetSDKException>() {
            @Override
            public UpgradePackageInfo rawLocal(UpgradePackageInfo cache) {
                return realm().getUpgradePackageInfo(firmwareCode, deviceSerial);
            }

            @Override
            public UpgradePackageInfo rawRemote(UpgradePackageInfo cache) throws VideoGoNetSDKException {
                return server().getUpgradePackageInfo(firmwareCode, deviceSerial);
            }
        };
    }

    public static DataRequest<List<DeviceInfo>, Exception> getCorrelationSubDevice(String deviceSerial, DeviceDataSource.DeviceFilter... filters) {
        return new LocalRequest<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> rawLocal(List<DeviceInfo> cache) {
                return realm().getCorrelationSubDevice(deviceSerial, filters);
            }
        };
    }

    /**
     * A device of one family's group, from the local store only (the rooms of the React Native group
     * module).
     */
    public static DataRequest<DeviceInfo, Exception> getDevice(Long familyId, String deviceSerial, int groupId, DeviceDataSource.DeviceFilter... filters) {
        return new LocalRequest<DeviceInfo>() {
            @Override
            public DeviceInfo rawLocal(DeviceInfo cache) {
                return realm().getDevice(familyId, deviceSerial, groupId, filters);
            }
        };
    }

    /**
     * Every stored resource of a device (its channels), from the local store only.
     */
    public static DataRequest<List<ResourceInfo>, Exception> getAllResourceByDeviceSerial(String deviceSerial) {
        return new LocalRequest<List<ResourceInfo>>() {
            @Override
            public List<ResourceInfo> rawLocal(List<ResourceInfo> cache) {
                return realm().getResourceListBySerial(deviceSerial);
            }
        };
    }

    public static DataRequest<AiResourceInfo, Exception> getAiResourceById(String resourceId) {
        return new LocalRequest<AiResourceInfo>() {
            @Override
            public AiResourceInfo rawLocal(AiResourceInfo cache) {
                return realm().getAiResourceById(resourceId);
            }
        };
    }

    public static DataRequest<AiResourceInfo, Exception> getAiResource(String deviceSerial, int channelNo) {
        return new LocalRequest<AiResourceInfo>() {
            @Override
            public AiResourceInfo rawLocal(AiResourceInfo cache) {
                return realm().getAiResource(deviceSerial, channelNo);
            }
        };
    }

    public static DataRequest<List<AiGatherInfo>, Exception> getAllAiGatherByAllGroup() {
        return new LocalRequest<List<AiGatherInfo>>() {
            @Override
            public List<AiGatherInfo> rawLocal(List<AiGatherInfo> cache) {
                return realm().getAllAiGatherByAllGroup();
            }
        };
    }

    public static DataRequest<List<DeviceGroupRelation>, Exception> getDeviceGroupRelations(String deviceSerial) {
        return new LocalRequest<List<DeviceGroupRelation>>() {
            @Override
            public List<DeviceGroupRelation> rawLocal(List<DeviceGroupRelation> cache) {
                return realm().getDeviceGroupRelations(deviceSerial);
            }
        };
    }

    /**
     * Whether the local store holds a device that can leave messages; only the local store answers.
     */
    public static DataRequest<Boolean, Exception> hasLeaveMessageDevice() {
        return new LocalRequest<Boolean>() {
            @Override
            public Boolean rawLocal(Boolean cache) {
                return realm().hasLeaveMessageDevice();
            }
        };
    }

    public static DataRequest<Boolean, Exception> deleteAiGather(AiGatherInfo aiGatherInfo) {
        return localAction(() -> realm().deleteAiGather(aiGatherInfo));
    }

    public static DataRequest<Boolean, Exception> deleteAiResources(List<AiResourceInfo> aiResourceInfos) {
        return localAction(() -> realm().deleteAiResources(aiResourceInfos));
    }

    public static DataRequest<Boolean, Exception> deleteCameraResources(List<CameraResourceInfo> cameraResourceInfos) {
        return localAction(() -> realm().deleteCameraResources(cameraResourceInfos));
    }

    public static DataRequest<Boolean, Exception> clearDeviceAndCameraByGroupId(int groupId) {
        return localAction(() -> realm().clearDeviceAndCameraByGroupId(groupId));
    }

    public static DataRequest<Boolean, Exception> clearDirtyDevice() {
        return localAction(() -> realm().clearDirtyDevice());
    }

    public static DataRequest<Boolean, Exception> clearExperienceDevice() {
        return localAction(() -> realm().clearExperienceDevice());
    }

    public static DataRequest<Boolean, Exception> clearSubDevice(String deviceSerial) {
        return localAction(() -> realm().clearSubDevice(deviceSerial));
    }


    /**
     * A page of a group's devices from the offset: the saved ones locally, the server's remotely.
     */
    public static DataRequest<List<DeviceInfo>, GroupDeviceException> getDevice(int groupId, int offset, DeviceDataSource.DeviceFilter... filters) {
        return new RemoteRequest<List<DeviceInfo>, GroupDeviceException>() {
            @Override
            public List<DeviceInfo> rawLocal(List<DeviceInfo> cache) {
                return realm().getDevice(groupId, offset, filters);
            }

            @Override
            public List<DeviceInfo> rawRemote(List<DeviceInfo> cache) throws GroupDeviceException {
                return server().getDevice(groupId, offset, filters);
            }
        };
    }

    /**
     * The sub devices of a device: the saved ones locally, the server's (saved on arrival) remotely.
     */
    public static DataRequest<List<DeviceInfo>, VideoGoNetSDKException> getSubDevice(String deviceSerial, DeviceDataSource.DeviceFilter... filters) {
        return new RemoteRequest<List<DeviceInfo>, VideoGoNetSDKException>() {
            @Override
            public List<DeviceInfo> rawLocal(List<DeviceInfo> cache) {
                return realm().getSubDevice(deviceSerial, filters);
            }

            @Override
            public List<DeviceInfo> rawRemote(List<DeviceInfo> cache) throws VideoGoNetSDKException {
                return server().getSubDevice(deviceSerial, filters);
            }
        };
    }

    public static DataRequest<List<DeviceInfo>, Exception> getDevice(Query query, DeviceDataSource.DeviceFilter... filters) {
        return new LocalRequest<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> rawLocal(List<DeviceInfo> cache) {
                return realm().getDevice(query, filters);
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveDevice(List<DeviceInfo> deviceInfos, DeviceDataSource.DeviceFilter... filters) {
        return localAction(() -> realm().saveDevice(deviceInfos, filters));
    }

    public static DataRequest<List<AiResourceInfo>, Exception> getAllAiResources() {
        return new LocalRequest<List<AiResourceInfo>>() {
            @Override
            public List<AiResourceInfo> rawLocal(List<AiResourceInfo> cache) {
                return realm().getAllAiResources();
            }
        };
    }

    public static DataRequest<List<AiResourceInfo>, Exception> getAiResources(int groupId) {
        return new LocalRequest<List<AiResourceInfo>>() {
            @Override
            public List<AiResourceInfo> rawLocal(List<AiResourceInfo> cache) {
                return realm().getAiResources(groupId);
            }
        };
    }

    public static DataRequest<List<AiGatherInfo>, Exception> getAiGather(int groupId) {
        return new LocalRequest<List<AiGatherInfo>>() {
            @Override
            public List<AiGatherInfo> rawLocal(List<AiGatherInfo> cache) {
                return realm().getAiGather(groupId);
            }
        };
    }

    public static DataRequest<List<CameraResourceInfo>, Exception> getCameraResources(int groupId) {
        return new LocalRequest<List<CameraResourceInfo>>() {
            @Override
            public List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> cache) {
                return realm().getCameraResources(groupId);
            }
        };
    }

    public static DataRequest<CameraResourceInfo, Exception> getCameraResources(String deviceSerial, int channelNo) {
        return new LocalRequest<CameraResourceInfo>() {
            @Override
            public CameraResourceInfo rawLocal(CameraResourceInfo cache) {
                return realm().getCameraResources(deviceSerial, channelNo);
            }
        };
    }

    public static DataRequest<List<ResourceInfo>, Exception> getResources(int groupId, Long familyId) {
        return new LocalRequest<List<ResourceInfo>>() {
            @Override
            public List<ResourceInfo> rawLocal(List<ResourceInfo> cache) {
                return realm().getResources(groupId, familyId);
            }
        };
    }
}
