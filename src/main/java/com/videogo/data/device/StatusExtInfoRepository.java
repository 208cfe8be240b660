/*
 * Serves a device's extended status info through request objects that read it from a local data
 * source, a remote data source or both, and that save it or switch an offline-notify setting. Each
 * static factory returns an anonymous BaseDataRequest whose rawLocal and rawRemote build a fresh
 * data source around the shared singleton repository; its other methods only decide the order of
 * those two calls and how results are reported. Asynchronous variants do the work on mExecutor and
 * post every callback through runOnUiThread, so listeners get results on the UI thread in the
 * order they were posted. Listener registration goes to the same singleton that both data sources
 * are constructed with.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.StatusExtInfoRealmDataSource;
import com.videogo.data.device.impl.StatusExtInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceStatusExtInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own; every request object reaches it through getInstance, and it
 * is the argument given to each data source it creates.
 */
public class StatusExtInfoRepository extends BaseRepository {

    /**
     * Lazily created singleton. It is volatile so that the unlocked first check in getInstance
     * reads a fully constructed object published by another thread.
     */
    public static volatile StatusExtInfoRepository mInstance;

    /**
     * Double-checked locking: the outer check avoids taking the class lock once the instance
     * exists, and the inner check under the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static StatusExtInfoRepository getInstance() {
        if (null == mInstance) {
            synchronized (StatusExtInfoRepository.class) {
                if (null == mInstance) {
                    mInstance = new StatusExtInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than passed on, so callers can pass a possibly-null field
     * without checking it. The key class types the listener, so a listener is registered under the
     * type it implements.
     */
    public static <T> void registerListener(Class<T> key, T listener) {
        if (listener != null) {
            StatusExtInfoRepository.getInstance().addListener(key, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and the same key class must be given as at
     * registration for the matching removeListener call.
     */
    public static <T> void unregisterListener(Class<T> key, T listener) {
        if (listener != null) {
            StatusExtInfoRepository.getInstance().removeListener(key, listener);
        }
    }

    /**
     * Nothing is fetched here; the request object only captures deviceSerial, and a data source is
     * contacted when one of its methods is called.
     */
    public static DataRequest<DeviceStatusExtInfo, VideoGoNetSDKException> getStatusExtInfo(
            final String deviceSerial) {
        return new BaseDataRequest<DeviceStatusExtInfo, VideoGoNetSDKException>() {
            @Override
            public final DeviceStatusExtInfo rawLocal(DeviceStatusExtInfo data) {
                return new StatusExtInfoRealmDataSource(StatusExtInfoRepository.getInstance())
                        .getStatusExtInfo(deviceSerial);
            }

            @Override
            public final DeviceStatusExtInfo rawRemote(DeviceStatusExtInfo data) throws VideoGoNetSDKException {
                return new StatusExtInfoRemoteDataSource(StatusExtInfoRepository.getInstance())
                        .getStatusExtInfo(deviceSerial);
            }

            // Local first; falls back to remote when nothing is cached
            @Override
            public final void asyncGet(final AsyncListener<DeviceStatusExtInfo, VideoGoNetSDKException> listener) {
                // All work below runs on the executor thread, never the caller's, so the caller
                // returns at once and learns the outcome only through the listener.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceStatusExtInfo localData = rawLocal(null);
                            // Only null counts as a miss here; any non-null cached object is
                            // reported as the result and the remote source is not contacted.
                            if (localData != null) {
                                if (listener != null) {
                                    // Results are posted to the UI thread rather than called
                                    // directly, because this code runs on the executor thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Without this return the remote fetch would also run and the
                                // listener would receive a second onResult.
                                return;
                            }
                            // Reached only on a local miss. A null remote result is still
                            // reported, passed through wrap, with From.REMOTE.
                            final DeviceStatusExtInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is routed to onError; rawLocal declares
                            // no checked exception, and a null listener means errors are dropped
                            // silently.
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

            // Skips the local source entirely. The value is passed to onResult exactly as remote()
            // returns it, without a wrap call in this method.
            @Override
            public final void asyncRemote(final AsyncListener<DeviceStatusExtInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() here resolves to the override below, which defers to the
                            // base class implementation.
                            final DeviceStatusExtInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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

            // Unlike the AsyncListener variant, this reports both sources: onLocal first, even
            // when the local value is null, and then onRemote after a remote fetch that always
            // runs.
            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceStatusExtInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceStatusExtInfo localData = rawLocal(null);
                            // onLocal is posted before the remote fetch starts, so the listener
                            // can show cached data while the network call is still in progress.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // If this throws, onLocal has already been posted, so the listener
                            // gets onLocal followed by onError and never onRemote.
                            final DeviceStatusExtInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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

            // The synchronous default is local-first, matching asyncGet with an AsyncListener, and
            // it runs on the calling thread.
            @Override
            public final DeviceStatusExtInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Synchronous form of the local-first rule: a non-null local value is returned and the
            // remote call is skipped. For example, with nothing cached, rawLocal returns null and
            // the result is wrap of the remote value.
            @Override
            public final DeviceStatusExtInfo localRemote() throws VideoGoNetSDKException {
                DeviceStatusExtInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(rawRemote(null));
            }

            // Defers to the base class behaviour; it is listed here only to restate the method as
            // final.
            @Override
            public final DeviceStatusExtInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote-first: the local value is used only when the remote call returns null. A
            // thrown VideoGoNetSDKException propagates and the local source is not tried.
            @Override
            public final DeviceStatusExtInfo remoteLocal() throws VideoGoNetSDKException {
                DeviceStatusExtInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(rawLocal(null));
            }
        };
    }

    /**
     * Batch form of the single-device request. The data sources receive the whole serial list in
     * one call and return one map, so every rule below applies to the map as a whole rather than
     * per device.
     */
    public static DataRequest<Map<String, DeviceStatusExtInfo>, VideoGoNetSDKException> getStatusExtInfo(
            final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DeviceStatusExtInfo>, VideoGoNetSDKException>() {
            @Override
            public final Map<String, DeviceStatusExtInfo> rawLocal(Map<String, DeviceStatusExtInfo> data) {
                return new StatusExtInfoRealmDataSource(StatusExtInfoRepository.getInstance())
                        .getStatusExtInfo(deviceSerials);
            }

            @Override
            public final Map<String, DeviceStatusExtInfo> rawRemote(Map<String, DeviceStatusExtInfo>
                                                                         data) throws VideoGoNetSDKException {
                return new StatusExtInfoRemoteDataSource(StatusExtInfoRepository.getInstance())
                        .getStatusExtInfo(deviceSerials);
            }

            // Local first; falls back to remote when nothing is cached
            @Override
            public final void asyncGet(
                    final AsyncListener<Map<String, DeviceStatusExtInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceStatusExtInfo> localData = rawLocal(null);
                            // Only a null map is a miss. A non-null empty map is reported as a
                            // LOCAL result and no remote fetch happens, so any cached map, even
                            // one lacking some requested serials, ends the lookup.
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Runs only when rawLocal returned null; the remote map, null or not,
                            // goes to the listener through wrap.
                            final Map<String, DeviceStatusExtInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Errors from the batch remote call are posted to the UI thread, and
                            // only when a listener was given.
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
            public final void asyncRemote(
                    final AsyncListener<Map<String, DeviceStatusExtInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Bypasses local data; the map is delivered exactly as remote()
                            // returns it.
                            final Map<String, DeviceStatusExtInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(
                    final AsyncFlowListener<Map<String, DeviceStatusExtInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Fetched and posted before the remote call so the listener can render
                            // cached entries early; a null map is still posted through wrap.
                            final Map<String, DeviceStatusExtInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // Always runs after onLocal is posted. If it throws, onLocal was
                            // already posted and onError follows.
                            final Map<String, DeviceStatusExtInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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

            // Batch get is local-first too: for example, a cached empty map is returned and the
            // server is not asked.
            @Override
            public final Map<String, DeviceStatusExtInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns the wrapped local map when it is non-null; otherwise the wrapped remote map,
            // which may itself be null.
            @Override
            public final Map<String, DeviceStatusExtInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceStatusExtInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public final Map<String, DeviceStatusExtInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Map<String, DeviceStatusExtInfo> remoteLocal() throws VideoGoNetSDKException {
                // The server map wins whenever it is non-null; the local map is used only when the
                // remote call returns null without throwing.
                Map<String, DeviceStatusExtInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(rawLocal(null));
            }
        };
    }

    /**
     * Writes a list of status records locally. No rawRemote is overridden, so every path reachable
     * from this object either writes locally or defers to the base remote behaviour.
     */
    public static DataRequest<Boolean, Exception> saveStatusExtInfo(
            final List<DeviceStatusExtInfo> statusExtInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean rawLocal(Boolean data) {
                // The write is done by a new local data source on each call; true is returned
                // after it finishes, and any runtime exception from it reaches the caller.
                new StatusExtInfoRealmDataSource(StatusExtInfoRepository.getInstance())
                        .saveStatusExtInfo(statusExtInfos);
                return true;
            }

            // Reports true with From.LOCAL once the local write returns. Because the catch takes
            // Exception, runtime failures during the write are also posted to onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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

            // Calls the base remote behaviour and, when it does not throw, reports null rather
            // than a Boolean, with From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Only onLocal is ever called here; this request has no remote step, so onRemote never
            // fires.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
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

            // Despite delegating to remoteLocal, the save touches only the local source, since
            // remoteLocal below just writes locally.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // localRemote and remoteLocal are the same single local write, so the call order they
            // name has no effect for this request.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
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

    /**
     * Single-record form of the list save above, with the same reporting rules: local write only,
     * true on success.
     */
    public static DataRequest<Boolean, Exception> saveStatusExtInfo(
            final DeviceStatusExtInfo statusExtInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean rawLocal(Boolean data) {
                new StatusExtInfoRealmDataSource(StatusExtInfoRepository.getInstance())
                        .saveStatusExtInfo(statusExtInfo);
                return true;
            }

            // Catches Exception, so both checked and runtime failures in the local write reach
            // onError on the UI thread.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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

            // Reports null with From.REMOTE after the base remote behaviour returns; no local
            // write happens on this path.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Only the local write runs, followed by onLocal(true); onRemote is never called.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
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

            // Resolves to remoteLocal, which for this request is just the local write.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Same body as remoteLocal: one local write returning true.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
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

    /**
     * Changes the offline-notify setting on the server and in local storage. offineStatus is
     * passed unchanged to both data sources, and the order of the two writes differs between the
     * methods below.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> switchOfflineNotify(
            final String deviceSerial, final int offineStatus) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            // Sends the change to the server; true is returned once the call returns, and a
            // VideoGoNetSDKException propagates to the caller.
            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new StatusExtInfoRemoteDataSource(StatusExtInfoRepository.getInstance())
                        .switchOfflineNotify(deviceSerial, offineStatus);
                return true;
            }

            // Applies the same change to the local store, so local data matches what was sent to
            // the server.
            @Override
            public final Boolean rawLocal(Boolean data) {
                new StatusExtInfoRealmDataSource(StatusExtInfoRepository.getInstance())
                        .switchOfflineNotify(deviceSerial, offineStatus);
                return true;
            }

            // Remote first, then mirrors the change locally
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Because the server call comes first, a thrown exception skips
                            // rawLocal, leaving the local value unchanged when the server rejects
                            // the change.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reported as From.LOCAL because the local write is the
                                        // last step to finish, though both writes have succeeded
                                        // by then.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught, so it comes from rawRemote
                            // here; the local store has not been touched at this point.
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

            // Server-only path: the base remote behaviour runs, the local store is not updated,
            // and the listener gets null with From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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

            // Reports each step as it completes: onRemote after the server accepts the change,
            // then onLocal after the local store is updated.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A failure here posts onError only; neither onRemote nor onLocal is
                            // sent and local data stays as it was.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                            // Runs only after the server call succeeded and onRemote was posted,
                            // so the listener always sees onRemote before onLocal.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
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

            // The synchronous default is server first, then local, matching asyncGet, on the
            // calling thread.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // The local write runs first, so if rawRemote then throws, the local change stays in
            // place while the exception reaches the caller.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Defers to the base remote behaviour; it does not call rawLocal.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // If rawRemote throws, rawLocal is skipped and nothing is written locally; on success
            // both sources hold the new setting and true is returned.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

}
