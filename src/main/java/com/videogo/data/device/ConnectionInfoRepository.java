/*
 * Serves device connection info through DataRequest objects that read it for one serial or for a
 * list of serials, and save one record or a list of them. Each read request has two sources:
 * rawLocal asks ConnectionInfoLocal-style storage through ConnectionInfoRealmDataSource, and
 * rawRemote asks ConnectionInfoRemoteDataSource; both build a fresh source bound to the shared
 * singleton repository on every call. The synchronous getters choose the order of those two reads.
 * The async variants run the same reads as a task on mExecutor and hand each result or exception
 * to runOnUiThread for delivery, skipping delivery when no listener is given. Save requests only
 * write through the local source and report true.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.ConnectionInfoRealmDataSource;
import com.videogo.data.device.impl.ConnectionInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceConnectionInfo;

import java.util.List;
import java.util.Map;

/**
 * Singleton repository whose one instance is passed to every data source constructor below and
 * also holds the listeners added through registerListener.
 */
public class ConnectionInfoRepository extends BaseRepository {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, which double-checked locking depends on.
     */
    public static volatile ConnectionInfoRepository mInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static ConnectionInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (ConnectionInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new ConnectionInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listeners are ignored; otherwise the class and listener go to addListener on the
     * singleton, creating it first if needed.
     */
    public static <T> void  registerListener(Class<T> clazz, T t) {
        if(t != null) {
            ConnectionInfoRepository.getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirror of registerListener: a null listener is a no-op, anything else goes to removeListener
     * on the singleton.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if(t != null) {
            ConnectionInfoRepository.getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Builds a read request that captures deviceSerial; no data is read until a method is called
     * on the returned request, and each call reads again.
     */
    public static DataRequest<DeviceConnectionInfo, VideoGoNetSDKException> getConnectionInfo(final String deviceSerial) {

        return new BaseDataRequest<DeviceConnectionInfo, VideoGoNetSDKException>() {

            // Local-first read with one callback per call: a cached record is reported as LOCAL
            // and the remote source is never asked; otherwise the remote result is reported as
            // REMOTE, or a VideoGoNetSDKException is reported through onError.
            @Override
            public final void asyncGet(final AsyncListener<DeviceConnectionInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The argument to rawLocal is ignored by this request's override, so
                            // null is passed.
                            final DeviceConnectionInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                // 有缓存数据，直接回调
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // 仅仅在读取缓存数据，并不需要等到数据刷新后再返回新数据，避免回调两次
                                return;
                            }
                            // 刷新数据
                            final DeviceConnectionInfo finalRemoteData = rawRemote(null);

                            // A non-null remote record and a null one both end in onResult tagged
                            // REMOTE; this branch returns early only so the null case below is not
                            // reached twice.
                            if (finalRemoteData != null) {
                                // 在读取新数据后，需要回调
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

                            // 远程数据为空，仍按远程结果回调
                            if (l != null) {
                                // Reached only when both sources gave null, so the listener gets
                                // onResult with wrap(null) tagged REMOTE instead of an error.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // 读取失败
                            if(l != null) {
                                // Only VideoGoNetSDKException, the one checked exception rawRemote
                                // declares, is caught and forwarded here.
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

            // Fetches through the base class remote() instead of rawRemote, and passes the result
            // on as is, without the wrap call the other paths use.
            @Override
            public final void asyncRemote(final AsyncListener<DeviceConnectionInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceConnectionInfo data = remote();
                            if(l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if(l != null) {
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

            // Flow variant that always reports twice: onLocal with the cached value, even when it
            // is null, then onRemote after a remote fetch that runs regardless of the cache. If
            // the remote fetch throws, the listener sees onLocal followed by onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceConnectionInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceConnectionInfo finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // 刷新数据
                            final DeviceConnectionInfo finalRemoteData = rawRemote(null);
                            // Posted only after rawRemote returns, so onRemote always comes after
                            // onLocal in the order the two tasks were handed to runOnUiThread.
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // 读取失败
                            if(l != null) {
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

            // Synchronous get uses the cache-first order of localRemote.
            @Override
            public final DeviceConnectionInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Runs on the caller's thread. Example: with a stored record the call returns
            // wrap(record) and never touches the network; with none it calls rawRemote, whose
            // exception propagates to the caller.
            @Override
            public final DeviceConnectionInfo localRemote() throws VideoGoNetSDKException {
                DeviceConnectionInfo finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    finalLocalData = wrap(finalLocalData);
                    return finalLocalData;
                }
                // 刷新数据
                DeviceConnectionInfo finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    finalRemoteData = wrap(finalRemoteData);
                    return finalRemoteData;
                }

                // Reached only when the remote result is null, so this returns wrap(null).
                return wrap(finalRemoteData);
            }

            // Network-first order: the cache is read only when rawRemote returns null; an
            // exception from rawRemote propagates and the cache is not consulted.
            @Override
            public final DeviceConnectionInfo remoteLocal() throws VideoGoNetSDKException {
                // 刷新数据
                DeviceConnectionInfo finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    finalRemoteData = wrap(finalRemoteData);
                    return finalRemoteData;
                }

                DeviceConnectionInfo finalLocalData = rawLocal(null);

                if (finalLocalData != null) {
                    finalLocalData = wrap(finalLocalData);
                    return finalLocalData;
                }
                // Both sources returned null, so this returns wrap(null).
                return wrap(finalRemoteData);
            }

            // Creates a new local source for every read, bound to the singleton; the localData
            // parameter is not used.
            @Override
            public final DeviceConnectionInfo rawLocal(DeviceConnectionInfo localData) {
                return new ConnectionInfoRealmDataSource(ConnectionInfoRepository.getInstance()).getConnectionInfo(deviceSerial);
            }

            // Creates a new remote source for every fetch; the remoteData parameter is not used.
            @Override
            public final DeviceConnectionInfo rawRemote(DeviceConnectionInfo remoteData) throws VideoGoNetSDKException {
                // 刷新数据
                return new ConnectionInfoRemoteDataSource(ConnectionInfoRepository.getInstance()).getConnectionInfo(deviceSerial);
            }
        };
    }

    /**
     * Builds a request that stores one connection record through the local source; nothing is
     * written until a method on the returned request runs.
     */
    public static DataRequest<Boolean, Exception> saveConnectionInfo(final DeviceConnectionInfo connectionInfo) {

        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The write happens here; rawLocal always returns true, so success is
                            // reported as true tagged LOCAL, and any Exception thrown while saving
                            // goes to onError.
                            rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if(l != null) {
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

            // Runs the base class remote() and, on success, reports null rather than true, tagged
            // REMOTE; this request defines no remote write of its own.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if(l != null) {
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

            // Unlike the read request's flow variant, this calls onLocal(true) once and never
            // calls onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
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
                        } catch (final Exception t) {
                            // 读取失败
                            if(l != null) {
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

            // get, localRemote and remoteLocal all perform the same local write and return true,
            // so choosing among them does not change the outcome.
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
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Creates a new local source per save and hands it the captured record; the localData
            // parameter is not used.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                new ConnectionInfoRealmDataSource(ConnectionInfoRepository.getInstance()).saveConnectionInfo(connectionInfo);
                return true;
            }

        };
    }

    /**
     * List form of the single-serial read: the same local-first, flow and synchronous orders
     * apply, with the whole list passed to each source in one call and the result returned as a
     * map.
     */
    public static DataRequest<Map<String, DeviceConnectionInfo>, VideoGoNetSDKException> getConnectionInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DeviceConnectionInfo>, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Map<String, DeviceConnectionInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-null map from the local source, even an empty one, counts as a
                            // cache hit and ends the call without a remote fetch.
                            final Map<String, DeviceConnectionInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                // 有缓存数据，直接回调
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // 仅仅在读取缓存数据，并不需要等到数据刷新后再返回新数据，避免回调两次
                                return;
                            }
                            // 刷新数据
                            final Map<String, DeviceConnectionInfo> finalRemoteData = rawRemote(null);

                            if (finalRemoteData != null) {
                                // 在读取新数据后，需要回调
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

                            // 远程数据为空，仍按远程结果回调
                            if (l != null) {
                                // Reached only when both sources gave null, so the listener
                                // receives onResult with wrap(null) tagged REMOTE.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // 读取失败
                            if(l != null) {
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

            // Goes through the base class remote() and hands its map on without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceConnectionInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceConnectionInfo> data = remote();
                            if(l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if(l != null) {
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

            // Reports onLocal with the local map, null included, then fetches remotely and reports
            // onRemote; a remote exception after onLocal is delivered through onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DeviceConnectionInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceConnectionInfo> finalLocalData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // 刷新数据
                            final Map<String, DeviceConnectionInfo> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // 读取失败
                            if(l != null) {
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

            // Synchronous get is cache-first, the same as localRemote.
            @Override
            public final Map<String, DeviceConnectionInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: if the local source returns a map for the requested serials, it is returned
            // wrapped and rawRemote is never called, even when the map lacks some of the serials.
            @Override
            public final Map<String, DeviceConnectionInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceConnectionInfo> finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    finalLocalData = wrap(finalLocalData);
                    return finalLocalData;
                }
                // 刷新数据
                Map<String, DeviceConnectionInfo> finalRemoteData = rawRemote(null);

                if (finalRemoteData != null) {
                    finalRemoteData = wrap(finalRemoteData);
                    return finalRemoteData;
                }

                return wrap(finalRemoteData);
            }

            // The cache is read only when rawRemote returns null; a thrown exception skips the
            // cache and reaches the caller.
            @Override
            public final Map<String, DeviceConnectionInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceConnectionInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    finalRemoteData = wrap(finalRemoteData);
                    return finalRemoteData;
                }

                Map<String, DeviceConnectionInfo> finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    finalLocalData = wrap(finalLocalData);
                    return finalLocalData;
                }

                return wrap(finalRemoteData);
            }

            // The whole serial list goes to one call on a new local source; the localData
            // parameter is not used.
            @Override
            public final Map<String, DeviceConnectionInfo> rawLocal(Map<String, DeviceConnectionInfo> localData) {
                return new ConnectionInfoRealmDataSource(ConnectionInfoRepository.getInstance()).getConnectionInfo(deviceSerials);
            }

            // The whole serial list goes to one call on a new remote source; the remoteData
            // parameter is not used.
            @Override
            public final Map<String, DeviceConnectionInfo> rawRemote(Map<String, DeviceConnectionInfo> remoteData) throws VideoGoNetSDKException {
                // 刷新数据
                return new ConnectionInfoRemoteDataSource(ConnectionInfoRepository.getInstance()).getConnectionInfo(deviceSerials);
            }
        };
    }

    /**
     * Batch form of the single-record save: every path writes the whole list through the local
     * source in one call and reports true.
     */
    public static DataRequest<Boolean, Exception> saveConnectionInfo(final List<DeviceConnectionInfo> connectionInfos) {

        return new BaseDataRequest<Boolean, Exception>() {
            // Reports true tagged LOCAL after the write, or forwards any Exception thrown while
            // saving through onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if(l != null) {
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

            // On success the listener receives null tagged REMOTE, as in the single-record save.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if(l != null) {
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

            // Calls onLocal(true) once after the write; onRemote is never called.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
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
                        } catch (final Exception t) {
                            // 读取失败
                            if(l != null) {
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

            // Delegates to remoteLocal, which performs the same local write as localRemote.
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
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Passes the captured list to a new local source in a single save call and returns
            // true.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                new ConnectionInfoRealmDataSource(ConnectionInfoRepository.getInstance()).saveConnectionInfo(connectionInfos);
                return true;
            }

        };
    }
}
