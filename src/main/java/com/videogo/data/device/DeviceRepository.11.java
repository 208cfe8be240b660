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
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import java.util.List;

/**
 * Description : 设备信息仓库
 */
public class DeviceRepository extends BaseRepository {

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
}
