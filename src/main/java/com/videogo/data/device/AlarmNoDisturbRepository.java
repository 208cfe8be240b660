/*
 * Serves a device's alarm no-disturb settings through request objects that combine a local data
 * source and a remote data source. Each static factory returns a BaseDataRequest whose rawLocal
 * and rawRemote build a fresh data source bound to the shared repository singleton. The other
 * methods of that request decide the order in which those two are consulted. Asynchronous variants
 * do their work on mExecutor and post each listener callback through runOnUiThread. Reads check
 * the cache first in get(), the configuration request writes to the server before the cache, and
 * the save requests write only to the cache.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.AlarmNoDisturbRealmDataSource;
import com.videogo.data.device.impl.AlarmNoDisturbRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own beyond the singleton; listener bookkeeping, the executor and the
 * UI-thread hand-off come from the inherited base types.
 */
public class AlarmNoDisturbRepository extends BaseRepository {

    /**
     * Created lazily by getInstance. It is volatile so that a thread that sees it non-null in the
     * unlocked first check also sees a fully constructed object.
     */
    public static volatile AlarmNoDisturbRepository mInstance;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static AlarmNoDisturbRepository getInstance() {

        if (mInstance == null) {
            synchronized (AlarmNoDisturbRepository.class) {
                if (mInstance == null) {
                    mInstance = new AlarmNoDisturbRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is dropped here instead of being passed to addListener, so callers can hand
     * in an optional listener without checking it. The call creates the singleton if it does not
     * exist yet.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirrors registerListener: a null listener is ignored, and the call also forces creation of
     * the singleton.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * Builds a read request for one device. Nothing is read until a method of the returned object
     * is called, and each call reads again because the request keeps no result. The serial is
     * captured and passed unchanged to both sources.
     */
    public static DataRequest<AlarmNoDisturbInfo, VideoGoNetSDKException> getAlarmNoDisturb(final String deviceSerial) {
        return new BaseDataRequest<AlarmNoDisturbInfo, VideoGoNetSDKException>() {

            // Creates a new local data source on every call and hands it the singleton repository.
            // The info argument is ignored, and each caller in this request passes null.
            @Override
            public final AlarmNoDisturbInfo rawLocal(AlarmNoDisturbInfo info) {
                AlarmNoDisturbRealmDataSource alarmNoDisturbRealmDataSource = new AlarmNoDisturbRealmDataSource(AlarmNoDisturbRepository.getInstance());
                return alarmNoDisturbRealmDataSource.getAlarmNoDisturb(deviceSerial);
            }

            // Same shape as rawLocal but for the remote source. A VideoGoNetSDKException thrown
            // there propagates to whichever method called this one.
            @Override
            public final AlarmNoDisturbInfo rawRemote(AlarmNoDisturbInfo info) throws VideoGoNetSDKException {
                AlarmNoDisturbRemoteDataSource alarmNoDisturbRemoteDataSource = new AlarmNoDisturbRemoteDataSource(AlarmNoDisturbRepository.getInstance());
                return alarmNoDisturbRemoteDataSource.getAlarmNoDisturb(deviceSerial);
            }

            // Local cache first, remote only when nothing is cached
            @Override
            public final void asyncGet(final AsyncListener<AlarmNoDisturbInfo, VideoGoNetSDKException> listener) {
                // The reads run on the executor, off the caller's thread. The listener then
                // receives at most one callback, either onResult or onError, posted through
                // runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlarmNoDisturbInfo localData = rawLocal(null);
                            // Any non-null local value ends the lookup. When the cache has an
                            // entry for the serial, the remote source is never contacted here,
                            // whatever the age of that entry.
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Without this return the code would fall through to the remote
                                // fetch and deliver a second result.
                                return;
                            }
                            final AlarmNoDisturbInfo remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when both sources returned null. The listener still
                            // gets onResult with the wrapped null tagged From.REMOTE, so callers
                            // must handle that case rather than expect onError.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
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
            public final void asyncRemote(final AsyncListener<AlarmNoDisturbInfo, VideoGoNetSDKException> listener) {
                // Delegates to remote(), which forwards to the base class. Unlike asyncGet, the
                // value is handed to onResult here without a wrap call.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlarmNoDisturbInfo data = remote();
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

            // Reports the local data first, then the remote data
            @Override
            public final void asyncGet(final AsyncFlowListener<AlarmNoDisturbInfo, VideoGoNetSDKException> listener) {
                // onLocal is posted before the remote fetch begins, so it is queued ahead of
                // onRemote or onError. A null local value is still reported.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlarmNoDisturbInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // Runs even when local data was found. If it throws, onLocal has
                            // already been posted and onError follows, so the listener can receive
                            // both.
                            final AlarmNoDisturbInfo remoteData = rawRemote(null);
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

            // Blocks the calling thread; the default read order for this request is cache first.
            @Override
            public final AlarmNoDisturbInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: when the cache holds an entry for the serial, it is returned and the remote
            // source is not called. When the cache returns null, the remote value is returned.
            // When that is null too, wrap(null) is the result.
            @Override
            public final AlarmNoDisturbInfo localRemote() throws VideoGoNetSDKException {
                AlarmNoDisturbInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                AlarmNoDisturbInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                return wrap(remoteInfo);
            }

            // Forwards to BaseDataRequest.remote(); asyncRemote relies on this method.
            @Override
            public final AlarmNoDisturbInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first. A remote exception propagates at once and the cache is not used as a
            // fallback; only a null remote result leads to the local read.
            @Override
            public final AlarmNoDisturbInfo remoteLocal() throws VideoGoNetSDKException {
                AlarmNoDisturbInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                AlarmNoDisturbInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                return wrap(localInfo);
            }
        };
    }

    /**
     * Batch form of the single-device read. Both sources receive the whole serial list in one call
     * and return a map from String to info; no request goes out per serial.
     */
    public static DataRequest<Map<String, AlarmNoDisturbInfo>, VideoGoNetSDKException> getAlarmNoDisturb(
            final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, AlarmNoDisturbInfo>, VideoGoNetSDKException>() {
            // A null map means a miss. The map argument is ignored, as in the single-device
            // variant.
            @Override
            public final Map<String, AlarmNoDisturbInfo> rawLocal(Map<String, AlarmNoDisturbInfo> map) {
                AlarmNoDisturbRealmDataSource alarmNoDisturbRealmDataSource = new AlarmNoDisturbRealmDataSource(AlarmNoDisturbRepository.getInstance());
                return alarmNoDisturbRealmDataSource.getAlarmNoDisturb(deviceSerials);
            }

            @Override
            public final Map<String, AlarmNoDisturbInfo> rawRemote(Map<String, AlarmNoDisturbInfo> map)
                    throws VideoGoNetSDKException {
                AlarmNoDisturbRemoteDataSource alarmNoDisturbRemoteDataSource = new AlarmNoDisturbRemoteDataSource(AlarmNoDisturbRepository.getInstance());
                return alarmNoDisturbRemoteDataSource.getAlarmNoDisturb(deviceSerials);
            }

            // Local cache first, remote only when nothing is cached
            @Override
            public final void asyncGet(final AsyncListener<Map<String, AlarmNoDisturbInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, AlarmNoDisturbInfo> localData = rawLocal(null);
                            // A miss is judged on the whole map. A non-null map from the local
                            // source counts as a hit and skips the remote source, even when it is
                            // empty.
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
                            // Reached only when the local call returned null. If the local source
                            // covers only part of the serial list, the remote source is not asked
                            // for the rest.
                            final Map<String, AlarmNoDisturbInfo> remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both sources returned null; a REMOTE-tagged result built from null
                            // is still delivered.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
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
            public final void asyncRemote(final AsyncListener<Map<String, AlarmNoDisturbInfo>, VideoGoNetSDKException> listener) {
                // The result of remote() goes to onResult unwrapped and tagged From.REMOTE. Only
                // VideoGoNetSDKException goes to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, AlarmNoDisturbInfo> data = remote();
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

            // Reports the local data first, then the remote data
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, AlarmNoDisturbInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On success there are two callbacks, local then remote, and either
                            // may be built from a null map.
                            final Map<String, AlarmNoDisturbInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // If the remote batch fails, the listener has already been given the
                            // local map and then receives onError.
                            final Map<String, AlarmNoDisturbInfo> remoteData = rawRemote(null);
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

            // Blocks the caller and reads the cache first, as in the single-device request.
            @Override
            public final Map<String, AlarmNoDisturbInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: for three serials where the cache returns a map holding one entry, that
            // one-entry map is returned and the remote source is not asked for the other two.
            @Override
            public final Map<String, AlarmNoDisturbInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, AlarmNoDisturbInfo> localMap = rawLocal(null);
                if (localMap != null) {
                    return wrap(localMap);
                }
                Map<String, AlarmNoDisturbInfo> remoteMap = rawRemote(null);
                if (remoteMap != null) {
                    return wrap(remoteMap);
                }
                return wrap(remoteMap);
            }

            @Override
            public final Map<String, AlarmNoDisturbInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // A remote exception is not caught, so the local map is read only when the remote
            // source returns null.
            @Override
            public final Map<String, AlarmNoDisturbInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, AlarmNoDisturbInfo> remoteMap = rawRemote(null);
                if (remoteMap != null) {
                    return wrap(remoteMap);
                }
                Map<String, AlarmNoDisturbInfo> localMap = rawLocal(null);
                if (localMap != null) {
                    return wrap(localMap);
                }
                return wrap(localMap);
            }
        };
    }

    /**
     * Builds a write request that sets the no-disturb value of one device. The enable value is
     * passed unchanged to both sources, which decide what values they accept. The Boolean result
     * does not come from the sources: rawLocal and rawRemote return true once their call completes
     * without throwing.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> configAlarmNoDisturb(final String deviceSerial, final int enable) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Writes the value into the local store and returns true unconditionally, so the
            // Boolean only signals that the call finished.
            @Override
            public final Boolean rawLocal(Boolean result) {
                AlarmNoDisturbRealmDataSource alarmNoDisturbRealmDataSource = new AlarmNoDisturbRealmDataSource(AlarmNoDisturbRepository.getInstance());
                alarmNoDisturbRealmDataSource.configAlarmNoDisturb(deviceSerial, enable);
                return true;
            }

            // Sends the value to the remote source. A failure surfaces as VideoGoNetSDKException
            // before true is returned.
            @Override
            public final Boolean rawRemote(Boolean result) throws VideoGoNetSDKException {
                AlarmNoDisturbRemoteDataSource alarmNoDisturbRemoteDataSource = new AlarmNoDisturbRemoteDataSource(AlarmNoDisturbRepository.getInstance());
                alarmNoDisturbRemoteDataSource.configAlarmNoDisturb(deviceSerial, enable);
                return true;
            }

            // Applies the setting on the server, then mirrors it into the local cache
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // A remote exception skips rawLocal, so the cache changes only after the remote
                // call returned normally. Success is reported as true tagged From.LOCAL, the last
                // source written.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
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
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Calls the base remote() and reports null as the result, not the Boolean it
                // returns. onResult here therefore signals completion only.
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

            // The order is the reverse of the read requests. onRemote(true) is posted after the
            // server write and before the cache write, then onLocal(true) follows. If the server
            // call throws, neither is posted, the cache is left as it was, and onError is posted
            // instead.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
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

            // Blocks the caller and goes through remoteLocal, so the server is written before the
            // cache.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Writes the cache first. If the server call then throws, the exception reaches the
            // caller while the local store already holds the new value, unlike remoteLocal.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // A remote failure throws before rawLocal runs, which leaves the cache as it was.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Builds a request that stores an info object in the local store. rawRemote is not overridden
     * here, so what remote() and asyncRemote do comes from BaseDataRequest. The error type is
     * Exception, so each catch below also receives unchecked exceptions from the store.
     */
    public static DataRequest<Boolean, Exception> saveAlarmNoDisturb(final AlarmNoDisturbInfo alarmNoDisturbInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Returns true once the store call completes. The info object, null or not, is passed
            // unchanged to the data source.
            @Override
            public final Boolean rawLocal(Boolean result) {
                AlarmNoDisturbRealmDataSource alarmNoDisturbRealmDataSource = new AlarmNoDisturbRealmDataSource(AlarmNoDisturbRepository.getInstance());
                alarmNoDisturbRealmDataSource.saveAlarmNoDisturb(alarmNoDisturbInfo);
                return true;
            }

            // Runs the local write on the executor and posts true tagged From.LOCAL. Because
            // Exception is caught, any failure of the write, checked or unchecked, reaches
            // onError.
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

            // Delegates to the base remote() and reports null, not a Boolean, on success.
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

            // On success only onLocal is called; with no remote step, a flow listener gets no
            // onRemote from this request.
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

            // get, localRemote and remoteLocal all reduce to the same single local write, so the
            // order named by each method makes no difference for this request.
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
     * Same as the single-object save, but hands the whole list to the local store in one call. An
     * empty list is still passed through and reported as true if the store does not throw.
     */
    public static DataRequest<Boolean, Exception> saveAlarmNoDisturb(final List<AlarmNoDisturbInfo> alarmNoDisturbInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean rawLocal(Boolean result) {
                AlarmNoDisturbRealmDataSource alarmNoDisturbRealmDataSource = new AlarmNoDisturbRealmDataSource(AlarmNoDisturbRepository.getInstance());
                alarmNoDisturbRealmDataSource.saveAlarmNoDisturb(alarmNoDisturbInfos);
                return true;
            }

            // One executor task covers the whole list, so the listener gets a single result
            // instead of one per item.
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

            // As in the single-object save, the value delivered is null and the remote behaviour
            // comes from BaseDataRequest.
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

            // Success produces one onLocal(true) and no onRemote.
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

            // Each synchronous path performs the same local batch write and returns true; a
            // failure reaches the caller as Exception.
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

}
