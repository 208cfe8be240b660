/*
 * Serves device status lookups, status saves and an encryption update as request objects, each an
 * anonymous BaseDataRequest built per call that pairs a StatusInfoRealmDataSource for local work
 * with a StatusInfoRemoteDataSource for network work. Every data source is created fresh inside
 * the request method that uses it and is given the shared repository singleton, which also holds
 * the listeners added through the static register helpers. A status lookup's get() reads local
 * storage and goes to the remote source only when that yields null, while the encryption update
 * runs the remote source first and hands its String to the local source. Every async method does
 * its work on mExecutor and passes each listener call, errors included, to runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.StatusInfoRealmDataSource;
import com.videogo.data.device.impl.StatusInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields of its own; every request factory is static and reaches the repository
 * only through getInstance().
 */
public class StatusInfoRepository extends BaseRepository {

    /**
     * volatile guarantees that a thread reading this in the unsynchronized first check of
     * getInstance() sees the fully constructed object written inside the synchronized block, not a
     * partly built one.
     */
    public static volatile StatusInfoRepository mInstance;

    /**
     * Lazily creates the one repository with double-checked locking: the outer null test skips the
     * lock once the instance exists, and the inner test stops two threads that both saw null from
     * each constructing one.
     */
    public static StatusInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (StatusInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new StatusInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Adds a subscriber for a message type on the singleton; a null subscriber is ignored instead
     * of being passed to addListener.
     */
    public static <T> void registerListener(Class<T> messageTypeClass, T subscriber) {
        if (subscriber != null) {
            getInstance().addListener(messageTypeClass, subscriber);
        }
    }

    /**
     * Removes a subscriber for a message type from the singleton; null is ignored in the same way
     * as in registerListener.
     */
    public static <T> void unregisterListener(Class<T> messageTypeClass, T subscriber) {
        if (subscriber != null) {
            getInstance().removeListener(messageTypeClass, subscriber);
        }
    }

    /**
     * Returns a request for one device's status without touching any data source; work starts only
     * when the caller invokes get, remote or an async method, and deviceSerial is captured for all
     * of them.
     */
    public static DataRequest<DeviceStatusInfo, VideoGoNetSDKException> getStatusInfo(final String deviceSerial) {

        return new BaseDataRequest<DeviceStatusInfo, VideoGoNetSDKException>() {

            @Override
            public final DeviceStatusInfo localRemote() throws VideoGoNetSDKException {
                // Local-first: the remote source is queried only when the local lookup returns
                // null, for example for a serial that was never stored; if both return null, that
                // null is what goes through wrap.
                DeviceStatusInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                } else {
                    DeviceStatusInfo remoteData = rawRemote(null);
                    if (remoteData != null) {
                        return wrap(remoteData);
                    } else {
                        return wrap(remoteData);
                    }
                }
            }

            @Override
            public final DeviceStatusInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote-first mirror of localRemote: local storage is read only when the remote
                // call returns null, and an exception from rawRemote propagates to the caller
                // instead of falling back to local.
                DeviceStatusInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                } else {
                    DeviceStatusInfo localData = rawLocal(null);
                    if (localData != null) {
                        return wrap(localData);
                    } else {
                        return wrap(localData);
                    }
                }
            }

            @Override
            public final DeviceStatusInfo rawLocal(final DeviceStatusInfo localData) {
                // The argument is unused; each call builds a new local data source around the
                // singleton and looks up the captured serial.
                return new StatusInfoRealmDataSource(StatusInfoRepository.getInstance()).getStatusInfo(deviceSerial);
            }

            @Override
            public final DeviceStatusInfo rawRemote(DeviceStatusInfo localData) throws VideoGoNetSDKException {
                // Network lookup for the captured serial; the argument is ignored and a
                // VideoGoNetSDKException from the remote source reaches the caller unchanged.
                return new StatusInfoRemoteDataSource(StatusInfoRepository.getInstance()).getStatusInfo(deviceSerial);
            }

            @Override
            public final DeviceStatusInfo get() throws VideoGoNetSDKException {
                // Uses the local-first order, so stored data is returned instead of remote data
                // whenever the local lookup gives a non-null value.
                return localRemote();
            }

            @Override
            public final DeviceStatusInfo remote() throws VideoGoNetSDKException {
                // Left to BaseDataRequest; asyncRemote below goes through this method rather than
                // through rawRemote.
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceStatusInfo, VideoGoNetSDKException> listener) {
                // Runs both lookups on the executor thread; each listener call is handed to
                // runOnUiThread rather than made directly from the executor thread.
                mExecutor.execute(() -> {
                    try {
                        // Unlike the AsyncListener variant, this always reports local and then
                        // remote, even when local data exists, so a flow listener can get two
                        // results; a null local result is still delivered to onLocal.
                        final DeviceStatusInfo finalLocalData = rawLocal(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onLocal(wrap(finalLocalData));
                            runOnUiThread(runnable);
                        }
                        // If this remote call throws, onLocal has already been posted and onError
                        // follows, so onRemote is never called for that run.
                        final DeviceStatusInfo finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onRemote(wrap(finalRemoteData));
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<DeviceStatusInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Goes through remote(), the inherited path, and passes its value to the
                        // listener without wrap, tagged From.REMOTE.
                        final DeviceStatusInfo remoteData = remote();
                        if (listener != null) {
                            Runnable runnable = () -> listener.onResult(remoteData, From.REMOTE);
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener<DeviceStatusInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final DeviceStatusInfo finalLocalData = rawLocal(null);
                        // Single-result variant: local data is reported as From.LOCAL when
                        // non-null; otherwise the remote source is asked and whatever it returns,
                        // null included, is reported as From.REMOTE.
                        if (finalLocalData != null) {
                            if (listener != null) {
                                Runnable runnable = () -> listener.onResult(wrap(finalLocalData), From.LOCAL);
                                runOnUiThread(runnable);
                            }
                        } else {
                            final DeviceStatusInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable runnable = () -> listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    runOnUiThread(runnable);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable runnable = () -> listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    runOnUiThread(runnable);
                                }
                            }
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }
        };
    }

    /**
     * 保存设备状态信息
     */
    public static DataRequest<Boolean, Exception> saveStatusInfo(final DeviceStatusInfo deviceStatusInfoList) {
        // Wraps a save of one DeviceStatusInfo; both sync orders only perform the local save and
        // return true, so the Boolean is fixed rather than read back from storage.
        return new BaseDataRequest<Boolean, Exception>() {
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
            public Boolean rawLocal(final Boolean localData) {
                // Writes through a new local data source on every call, so invoking several
                // methods on the same request object repeats the save each time.
                new StatusInfoRealmDataSource(StatusInfoRepository.getInstance()).saveStatusInfo(deviceStatusInfoList);
                return true;
            }

            @Override
            public Boolean get() throws Exception {
                // get() reaches rawLocal through remoteLocal, so no remote call is made for a
                // save.
                return remoteLocal();
            }

            @Override
            public Boolean remote() throws Exception {
                // Left to BaseDataRequest; it is reached only through asyncRemote and is the one
                // path here that does not go through rawLocal.
                return super.remote();
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // The flow variant posts only onLocal(true) after the save; onRemote is never
                // posted.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onLocal(true);
                            runOnUiThread(runnable);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The value from remote() is discarded, and on success the listener
                        // receives null, not true, tagged From.REMOTE.
                        remote();
                        if (listener != null) {
                            Runnable runnable = () -> listener.onResult(null, From.REMOTE);
                            runOnUiThread(runnable);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            // Reports true as a From.LOCAL result once the save returns; an
                            // exception thrown by the save is routed to onError instead.
                            Runnable runnable = () -> listener.onResult(true, From.LOCAL);
                            runOnUiThread(runnable);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }
        };
    }

    /**
     * 保存设备状态信息列表
     */
    public static DataRequest<Boolean, Exception> saveStatusInfo(final List<DeviceStatusInfo> deviceStatusInfoList) {
        // Same request shape as the single-object save, but the captured list is passed whole to
        // the local source's list overload.
        return new BaseDataRequest<Boolean, Exception>() {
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
            public Boolean rawLocal(final Boolean localData) {
                new StatusInfoRealmDataSource(StatusInfoRepository.getInstance()).saveStatusInfo(deviceStatusInfoList);
                return true;
            }

            @Override
            public Boolean get() throws Exception {
                // As with the single save, get() performs only the local write and yields true.
                return remoteLocal();
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onLocal(true);
                            runOnUiThread(runnable);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // Success here is reported as null rather than true, so asyncRemote
                            // callers cannot rely on the Boolean value.
                            Runnable runnable = () -> listener.onResult(null, From.REMOTE);
                            runOnUiThread(runnable);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            // Reported as From.LOCAL because the list save in rawLocal is the only
                            // work done on this path.
                            Runnable runnable = () -> listener.onResult(true, From.LOCAL);
                            runOnUiThread(runnable);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }
        };
    }

    /**
     * 设备加密或解密
     */
    public static DataRequest<String, VideoGoNetSDKException> updateEncryptInfo(final String deviceSerial, final int isEncrypt, final String oldPassword, final String password, final String checkCode) {
        // Captures the serial, isEncrypt value, old and new passwords and checkCode; the two
        // sources are chained, each raw method taking the other side's String result as its first
        // argument.
        return new BaseDataRequest<String, VideoGoNetSDKException>() {
            @Override
            public String localRemote() throws VideoGoNetSDKException {
                String localData = rawLocal(null);
                // rawLocal(null) runs first and its String becomes rawRemote's first argument;
                // only the remote source's answer is returned.
                return wrap(rawRemote(localData));
            }

            @Override
            public String remoteLocal() throws VideoGoNetSDKException {
                String remoteData = rawRemote(null);
                // Order used by get(): the remote update runs first and its String is handed to
                // the local source, whose return value is the result; if the remote call throws,
                // the local source is never called.
                return wrap(rawLocal(remoteData));
            }

            @Override
            public String rawLocal(final String remoteData) {
                // The parameter carries the remote source's result in remoteLocal and both
                // asyncGet methods; localRemote passes null here instead.
                return new StatusInfoRealmDataSource(StatusInfoRepository.getInstance()).updateEncryptInfo(remoteData, deviceSerial, isEncrypt, oldPassword, password, checkCode);
            }

            @Override
            public String rawRemote(final String localData) throws VideoGoNetSDKException {
                // Receives the local source's String only through localRemote; every other path in
                // this request passes null.
                return new StatusInfoRemoteDataSource(StatusInfoRepository.getInstance()).updateEncryptInfo(localData, deviceSerial, isEncrypt, oldPassword, password, checkCode);
            }

            @Override
            public String get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public String remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(final AsyncFlowListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Remote first, then local with the remote String, so onRemote is posted
                        // before onLocal; a remote exception skips the local step and only onError
                        // is posted.
                        final String finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onRemote(wrap(finalRemoteData));
                            runOnUiThread(runnable);
                        }
                        final String finalLocalData = rawLocal(finalRemoteData);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onLocal(wrap(finalLocalData));
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Uses the inherited remote() path rather than rawRemote and delivers its
                        // String unwrapped, tagged From.REMOTE.
                        final String remoteData = remote();
                        if (listener != null) {
                            Runnable runnable = () -> listener.onResult(remoteData, From.REMOTE);
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Same chain as remoteLocal, yet only the local source's String is
                        // reported, tagged From.LOCAL, even though the remote call ran first.
                        final String remoteData = rawRemote(null);
                        final String finalLocalData = rawLocal(remoteData);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onResult(wrap(finalLocalData), From.LOCAL);
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }
        };
    }

    /**
     * 根据设备序列号获取对应设备状态信息
     *
     * @param deviceSerials 设备序列号
     * @return Map
     */
    public static DataRequest<Map<String, DeviceStatusInfo>, VideoGoNetSDKException> getStatusInfo(final List<String> deviceSerials) {
        // Batch counterpart of the single-serial lookup, keyed by serial; the whole map is treated
        // as one value, so any non-null local map, even an empty one or one missing some requested
        // serials, stops the remote lookup.
        return new BaseDataRequest<Map<String, DeviceStatusInfo>, VideoGoNetSDKException>() {
            @Override
            public final Map<String, DeviceStatusInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceStatusInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                } else {
                    Map<String, DeviceStatusInfo> remoteData = rawRemote(null);
                    if (remoteData != null) {
                        return wrap(remoteData);
                    } else {
                        return wrap(remoteData);
                    }
                }
            }

            @Override
            public final Map<String, DeviceStatusInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceStatusInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                } else {
                    Map<String, DeviceStatusInfo> localData = rawLocal(null);
                    if (localData != null) {
                        return wrap(localData);
                    } else {
                        return wrap(localData);
                    }
                }
            }

            @Override
            public final Map<String, DeviceStatusInfo> rawLocal(final Map<String, DeviceStatusInfo> localData) {
                // Passes the whole serial list to the local source's batch overload; the argument
                // is unused.
                return new StatusInfoRealmDataSource(StatusInfoRepository.getInstance()).getStatusInfo(deviceSerials);
            }

            @Override
            public final Map<String, DeviceStatusInfo> rawRemote(final Map<String, DeviceStatusInfo> localData) throws VideoGoNetSDKException {
                // Asks the remote source for all captured serials in one call; the argument is
                // ignored and its exception propagates.
                return new StatusInfoRemoteDataSource(StatusInfoRepository.getInstance()).getStatusInfo(deviceSerials);
            }

            @Override
            public final Map<String, DeviceStatusInfo> get() throws VideoGoNetSDKException {
                // Local-first, the same order as the single-serial get().
                return localRemote();
            }

            @Override
            public final Map<String, DeviceStatusInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DeviceStatusInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both maps are always reported, local then remote, each through wrap even
                        // when null.
                        final Map<String, DeviceStatusInfo> finalLocalData = rawLocal(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onLocal(wrap(finalLocalData));
                            runOnUiThread(runnable);
                        }
                        final Map<String, DeviceStatusInfo> finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            Runnable runnable = () -> listener.onRemote(wrap(finalRemoteData));
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceStatusInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Inherited remote() path; the map is delivered unwrapped as From.REMOTE.
                        final Map<String, DeviceStatusInfo> remoteData = remote();
                        if (listener != null) {
                            Runnable runnable = () -> listener.onResult(remoteData, From.REMOTE);
                            runOnUiThread(runnable);
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener<Map<String, DeviceStatusInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Example: two serials are requested and local storage returns an empty
                        // map; it is non-null, so it is reported as From.LOCAL and rawRemote is
                        // never called.
                        final Map<String, DeviceStatusInfo> finalLocalData = rawLocal(null);
                        if (finalLocalData != null) {
                            if (listener != null) {
                                Runnable runnable = () -> listener.onResult(wrap(finalLocalData), From.LOCAL);
                                runOnUiThread(runnable);
                            }
                        } else {
                            // Reached only when the local map is null; the remote map, null or
                            // not, is reported as From.REMOTE.
                            final Map<String, DeviceStatusInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable runnable = () -> listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    runOnUiThread(runnable);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable runnable = () -> listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    runOnUiThread(runnable);
                                }
                            }
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            Runnable runnable = () -> listener.onError(e);
                            runOnUiThread(runnable);
                        }
                    }
                });
            }
        };
    }
}
