/*
 * Builds one-shot data requests for car DVR records. Each static factory returns an anonymous
 * BaseDataRequest whose rawRemote and rawLocal call a freshly created CarDvrRemoteDataSource or
 * CarDvrRealmDataSource. The methods remoteLocal, localRemote and get decide which source runs
 * first and whether the second runs at all, and the async variants run the same steps on mExecutor
 * and post listener callbacks through runOnUiThread. The lazily created singleton is the only
 * shared state: every data source receives it, and it also keeps the listeners registered by
 * class. Reads fall back from one source to the other when the first yields nothing;
 * modifyCarDvrName and removeCarDvr touch both sources in turn, saveCarDvrInfo writes only locally
 * and addCarDvr only remotely.
 */
package com.videogo.data.cardvr;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.cardvr.impl.CarDvrRealmDataSource;
import com.videogo.data.cardvr.impl.CarDvrRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cardvr.CarDvrInfo;

import java.util.List;

/**
 * Not instantiated by callers: the factories create no per-request repository, and every data
 * source built inside a request is passed the one instance from getInstance.
 */
public class CarDvrRepository extends BaseRepository {
    /**
     * Must stay volatile, because the double-checked locking in getInstance relies on it so that a
     * thread seeing a non-null value also sees a fully constructed object.
     */
    public static volatile CarDvrRepository mInstance;

    /**
     * Double-checked lazy creation. The unsynchronized first check keeps the common path lock-free
     * once the instance exists, and the lock is taken only while it is still null.
     */
    public static CarDvrRepository getInstance() {
        if (mInstance == null) {
            synchronized (CarDvrRepository.class) {
                // Re-checked under the class lock because two threads can both pass the outer
                // check. Only the first to enter creates the instance, and the second finds it set
                // and reuses it.
                if (mInstance == null) {
                    mInstance = new CarDvrRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is silently ignored rather than passed on. Otherwise the listener is added
     * on the singleton under the given class key, which forces the singleton into existence if it
     * was not created yet.
     */
    public static <T> void registerListener(Class<T> clz, T listener) {
        if (listener != null) {
            getInstance().addListener(clz, listener);
        }
    }

    /**
     * Mirrors registerListener: a null listener is a no-op, and removal is keyed by the same class
     * object used to register, so a different key will not remove it.
     */
    public static <T> void unregisterListener(Class<T> clz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clz, listener);
        }
    }

    /**
     * Rename request that writes through to both the server and the local store. deviceId and
     * deviceName are captured by the anonymous request and reused by every path, so the request
     * can be run more than once with the same values.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> modifyCarDvrName(final String deviceId, final String deviceName) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Left to the base class; only rawRemote and rawLocal are overridden here, so what
                // remote() does is decided by BaseDataRequest.
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // Server first, then local. If rawRemote throws, rawLocal is never reached, so the
                // local name changes only after the server call returned without an exception.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Reverse order: the local name is changed before the server call, so a failing
                // rawRemote leaves the local store already renamed while the exception still
                // reaches the caller.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // The synchronous default is server-first, so the local copy is not changed when
                // the server rejects the rename.
                return remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The work runs on mExecutor and never on the calling thread. Each listener
                // callback is wrapped in its own Runnable and handed to runOnUiThread.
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
                                        // remote() returned, tagged as REMOTE.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught. An unchecked exception thrown
                            // inside run escapes to the executor and no listener callback is made.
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
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Two-stage callback. onRemote(true) is posted once the server rename
                            // returns, then the local rename runs. If the server call throws, only
                            // onError is posted and the local store is left untouched.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                            // Reached only after rawRemote returned, so onLocal is never posted
                            // without an earlier onRemote.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both writes complete before the single callback. It reports true
                            // tagged LOCAL even though the server was also written, and a server
                            // failure skips the local write and yields only onError.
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
                        } catch (VideoGoNetSDKException e) {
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
            public Boolean rawRemote(Boolean remoteObject) throws VideoGoNetSDKException {
                // A new remote data source is built for each call. The method returns true
                // whenever no exception is thrown; the source's own return value, if any, is not
                // used.
                new CarDvrRemoteDataSource(CarDvrRepository.getInstance()).modifyCarDvrName(deviceId, deviceName);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean localObject) {
                // Declares no checked exception, so the callers above can call it after rawRemote
                // without extra handling; a failure here would surface only as an unchecked
                // exception.
                new CarDvrRealmDataSource(CarDvrRepository.getInstance()).modifyCarDvrName(deviceId, deviceName);
                return true;
            }
        };
    }

    /**
     * Local-only save of a list of records. rawRemote is not overridden, so no path in this
     * request calls the remote source directly.
     */
    public static DataRequest<Boolean, Exception> saveCarDvrInfo(List<CarDvrInfo> carDvrInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean remote() throws Exception {
                // Delegates to the base class; with rawRemote not overridden here, the outcome of
                // remote() comes entirely from BaseDataRequest.
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Both order variants collapse to the same single local write, so remoteLocal and
                // localRemote behave identically for this request.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean get() throws Exception {
                // Same as remoteLocal, which here is just the local write returning true.
                return remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike every other path in this request, asyncRemote calls the base
                            // remote() instead of rawLocal, and the listener then gets null tagged
                            // REMOTE.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Catches every Exception, so unchecked exceptions from the local
                            // write also reach onError here, unlike the
                            // VideoGoNetSDKException-only catches of the rename and remove
                            // requests.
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
                            // The flow listener gets onLocal(true) and nothing else; onRemote is
                            // never posted by this request.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (Exception e) {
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
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The plain listener receives true tagged LOCAL once the local write
                            // has finished on the executor thread.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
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
            public Boolean rawLocal(Boolean localObject) {
                // carDvrInfo is captured by reference. If the caller mutates the list before the
                // executor runs an async path, the mutated contents are what gets saved.
                new CarDvrRealmDataSource(CarDvrRepository.getInstance()).saveCarDvrInfo(carDvrInfo);
                return true;
            }
        };
    }

    /**
     * Single-record overload with the same local-only shape as the list version. Every path except
     * remote and asyncRemote ends in one local save.
     */
    public static DataRequest<Boolean, Exception> saveCarDvrInfo(CarDvrInfo carDvrInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // As in the list overload, both order variants perform just the local write and
                // return true.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls the base remote() rather than rawLocal, then reports null
                            // tagged REMOTE.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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
                            // Only onLocal(true) is posted on success; a thrown Exception produces
                            // only onError.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (Exception e) {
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
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Single callback after the local save, reported as true tagged LOCAL.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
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
            public Boolean rawLocal(Boolean localObject) {
                // A new Realm data source is created per call, and true is returned whenever the
                // save does not throw.
                new CarDvrRealmDataSource(CarDvrRepository.getInstance()).saveCarDvrInfo(carDvrInfo);
                return true;
            }
        };
    }

    /**
     * Reads all car DVR records. A source counts as having data only when it returns a non-null,
     * non-empty list; otherwise the other source is queried.
     */
    public static DataRequest<List<CarDvrInfo>, VideoGoNetSDKException> getCarDvr() {
        return new BaseDataRequest<List<CarDvrInfo>, VideoGoNetSDKException>() {
            @Override
            public List<CarDvrInfo> remote() throws VideoGoNetSDKException {
                // Delegates to the base class; asyncRemote hands whatever this returns to the
                // listener without passing it through wrap.
                return super.remote();
            }

            @Override
            public List<CarDvrInfo> remoteLocal() throws VideoGoNetSDKException {
                // Server first. For example, if rawRemote returns 2 records they are wrapped and
                // returned, and the local store is never read.
                List<CarDvrInfo> result = rawRemote(null);
                if (result != null && result.size() > 0) {
                    return wrap(result);
                } else {
                    // Reached when the server list is null or empty. The inner branches return the
                    // same expression, so the local result is wrapped and returned whether it has
                    // records, is empty or is null.
                    result = rawLocal(null);
                    if (result != null && result.size() > 0) {
                        return wrap(result);
                    } else {
                        return wrap(result);
                    }
                }
            }

            @Override
            public List<CarDvrInfo> localRemote() throws VideoGoNetSDKException {
                // Cache first. For example, a local list of 3 is wrapped and returned without a
                // server call; an empty local list leads to rawRemote, whose result is wrapped and
                // returned whatever its size.
                List<CarDvrInfo> result = rawLocal(null);
                if (result != null && result.size() > 0) {
                    return wrap(result);
                } else {
                    result = rawRemote(null);
                    if (result != null && result.size() > 0) {
                        return wrap(result);
                    } else {
                        return wrap(result);
                    }
                }
            }

            @Override
            public List<CarDvrInfo> get() throws VideoGoNetSDKException {
                // The synchronous default is local-first, so callers get stored records without a
                // server call whenever the local store has at least one.
                return localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<List<CarDvrInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote() result goes to the listener as is, without wrap, tagged
                            // REMOTE.
                            final List<CarDvrInfo> finalRemoteData = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<List<CarDvrInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local list is posted through onLocal even when it is null or
                            // empty, before the server is asked.
                            final List<CarDvrInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // Runs after onLocal was already posted, so a server failure yields
                            // onLocal followed by onError, never onRemote.
                            final List<CarDvrInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncListener<List<CarDvrInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-empty local list ends the run with a LOCAL result, and the
                            // server is not queried.
                            List<CarDvrInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                // Reached when the local list is null or empty; only then is the
                                // server called.
                                final List<CarDvrInfo> finalRemoteData = rawRemote(null);
                                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    // A null or empty server list is still delivered, tagged
                                    // REMOTE, so the listener always gets exactly one onResult
                                    // unless an exception is thrown.
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CarDvrInfo> rawRemote(List<CarDvrInfo> remoteObject) throws VideoGoNetSDKException {
                // Builds a remote source around the singleton and returns its list unchanged; any
                // wrapping happens in the callers.
                return new CarDvrRemoteDataSource(CarDvrRepository.getInstance()).getCarDvr();
            }

            @Override
            public List<CarDvrInfo> rawLocal(List<CarDvrInfo> localObject) {
                // Local counterpart; declares no checked exception, so the local-first paths can
                // read it before the server is contacted.
                return new CarDvrRealmDataSource(CarDvrRepository.getInstance()).getCarDvr();
            }
        };
    }

    /**
     * Reads one record by deviceId. Here a source counts as having data only when it returns
     * non-null, since there is no size to check.
     */
    public static DataRequest<CarDvrInfo, Exception> getCarDvr(final String deviceId) {
        return new BaseDataRequest<CarDvrInfo, Exception>() {
            @Override
            public CarDvrInfo localRemote() throws Exception {
                // Cache first. A stored record is wrapped and returned; if it is null the server
                // is asked, and its result is wrapped and returned even when null.
                CarDvrInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                } else {
                    CarDvrInfo remoteData = rawRemote(null);
                    if (remoteData != null) {
                        return wrap(remoteData);
                    } else {
                        return wrap(remoteData);
                    }
                }
            }

            @Override
            public CarDvrInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public CarDvrInfo remoteLocal() throws Exception {
                // Despite its name, localData holds the rawRemote result here and remoteData holds
                // the rawLocal result; the order is server first, then local when the server
                // returns null.
                CarDvrInfo localData = rawRemote(null);
                if (localData != null) {
                    return wrap(localData);
                } else {
                    CarDvrInfo remoteData = rawLocal(null);
                    if (remoteData != null) {
                        return wrap(remoteData);
                    } else {
                        return wrap(remoteData);
                    }
                }
            }

            @Override
            public CarDvrInfo get() throws Exception {
                // The synchronous default is local-first, the same as the list read.
                return localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<CarDvrInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Passed to the listener without wrap, tagged REMOTE.
                            final CarDvrInfo finalRemoteData = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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
            public void asyncGet(final AsyncFlowListener<CarDvrInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local record, possibly null, is posted through onLocal before
                            // the server call starts.
                            final CarDvrInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // A server exception after this point follows the already posted
                            // onLocal with onError.
                            final CarDvrInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (Exception e) {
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
            public void asyncGet(final AsyncListener<CarDvrInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-null local record ends the run with a LOCAL result and no
                            // server call.
                            CarDvrInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                // Only a null local record leads here, and the server result is
                                // then what the listener receives.
                                final CarDvrInfo finalRemoteData = rawRemote(null);
                                if (finalRemoteData != null) {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    // A null server result is still delivered, tagged REMOTE, so a
                                    // missing record is reported through onResult rather than
                                    // onError.
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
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
            public CarDvrInfo rawRemote(CarDvrInfo remoteObject) throws Exception {
                // Queries the server for this deviceId through a newly built remote source.
                return new CarDvrRemoteDataSource(CarDvrRepository.getInstance()).getCarDvr(deviceId);
            }

            @Override
            public CarDvrInfo rawLocal(CarDvrInfo localObject) {
                // Queries the local store for this deviceId and may return null, which the callers
                // treat as no local data.
                return new CarDvrRealmDataSource(CarDvrRepository.getInstance()).getCarDvr(deviceId);
            }
        };
    }

    /**
     * Deletion from both the server and the local store, with the same ordering rules and
     * callbacks as modifyCarDvrName.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> removeCarDvr(final String deviceId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Local first: a server failure here leaves the record already removed locally
                // while the exception still reaches the caller.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // Server first: if rawRemote throws, the local record stays in place.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // The synchronous default is server-first, so nothing is removed locally unless
                // the server call returns.
                return remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The server delete runs first and onRemote(true) is posted before the
                            // local delete starts; a server exception skips the local step.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                            // Runs only after the server delete returned, so onLocal always
                            // follows onRemote.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both deletes complete before a single true result tagged LOCAL is
                            // posted.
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
                        } catch (VideoGoNetSDKException e) {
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
            public Boolean rawRemote(Boolean remoteObject) throws VideoGoNetSDKException {
                // A new remote source per call; returns true whenever removeCarDvr does not throw.
                new CarDvrRemoteDataSource(CarDvrRepository.getInstance()).removeCarDvr(deviceId);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean localObject) {
                // Removes the local copy for deviceId; no checked exception is declared.
                new CarDvrRealmDataSource(CarDvrRepository.getInstance()).removeCarDvr(deviceId);
                return true;
            }
        };
    }

    /**
     * Server-only registration of a new car DVR. rawLocal is not overridden, so no path here
     * writes to the local store.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> addCarDvr(final String deviceSerial, final String model,
                                                                         final String ssid, final String name, final String verificationCode) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // With no local step, localRemote and remoteLocal both reduce to the one server
                // call returning true.
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Same as remoteLocal: a single server call.
                return remoteLocal();
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener gets only onRemote(true) on success, never
                            // onLocal.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reports null tagged REMOTE after the base remote()
                                        // returns.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unlike the other write requests, the plain listener
                                        // result is tagged REMOTE, since only the server was
                                        // called.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public Boolean rawRemote(Boolean remoteObject) throws VideoGoNetSDKException {
                // All five captured arguments go to the remote source in this order, and true is
                // returned whenever the call does not throw.
                new CarDvrRemoteDataSource(CarDvrRepository.getInstance()).addCarDvr(deviceSerial, model,
                        ssid, name, verificationCode);
                return true;
            }
        };
    }
}
