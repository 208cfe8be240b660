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
import java.util.List;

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

}
