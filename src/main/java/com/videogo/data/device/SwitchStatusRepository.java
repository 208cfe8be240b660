/*
 * Wraps device switch-status reads and writes as DataRequest objects that pick between a local
 * data source (SwitchStatusRealmDataSource) and a remote one (SwitchStatusRemoteDataSource). Each
 * static factory returns an anonymous BaseDataRequest: rawLocal and rawRemote build a fresh data
 * source around the repository singleton, and get, localRemote and remoteLocal fix the order of
 * those two calls. The async variants run the same order on mExecutor and post the result, or the
 * caught exception, to the listener through runOnUiThread. Reads of one or many devices go local
 * first and use remote as the fallback, switchStatus goes remote first, and both saves touch only
 * the local source.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.SwitchStatusRealmDataSource;
import com.videogo.data.device.impl.SwitchStatusRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no request state of its own; its single instance is what every data source in this file is
 * built with and what the static listener methods register on.
 */
public class SwitchStatusRepository extends BaseRepository {

    /**
     * Created lazily by getInstance. Being volatile lets a thread that sees a non-null value also
     * see the fully constructed object, which the double-checked locking below depends on.
     */
    public static volatile SwitchStatusRepository mInstance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, so only
     * the first callers ever synchronize on the class object.
     */
    public static SwitchStatusRepository getInstance() {
        if (mInstance == null) {
            synchronized (SwitchStatusRepository.class) {
                // Rechecked under the lock because two threads can both pass the outer test;
                // without this the second one would replace the instance the first had already
                // returned.
                if (mInstance == null) {
                    mInstance = new SwitchStatusRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than registered. Registration goes to the singleton, the
     * same object passed to each data source created below.
     */
    public static <T> void registerListener(Class<T> interfaze, T listener) {
        if (listener != null) {
            getInstance().addListener(interfaze, listener);
        }
    }

    /**
     * Mirror of registerListener and takes the same class and listener pair; a null listener is
     * ignored.
     */
    public static <T> void unregisterListener(Class<T> interfaze, T listener) {
        if (listener != null) {
            getInstance().removeListener(interfaze, listener);
        }
    }

    /**
     * Nothing runs when this is called; the returned request captures the four arguments and
     * passes them unchanged to both data sources each time one of its methods runs.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> switchStatus(final String deviceSerial
            , final int channelNo, final int enable, final int type) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Delegates to the base class; this request adds no remote-only logic of its own.
                return super.remote();
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                // The argument is ignored, and a new data source is created on every call, so no
                // data-source state carries over between calls.
                return new SwitchStatusRealmDataSource(SwitchStatusRepository
                        .getInstance()).switchStatus(deviceSerial, channelNo, enable, type);
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // Any VideoGoNetSDKException from the remote source propagates unchanged to the
                // caller of this method.
                return new SwitchStatusRemoteDataSource(SwitchStatusRepository.getInstance())
                        .switchStatus(deviceSerial, channelNo, enable, type);
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // The synchronous default is remoteLocal, so the remote call always runs before
                // the local step.
                return remoteLocal();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Runs first; if it throws, the exception leaves the method and rawLocal is never
                // reached, so the local step only happens after a remote call that returned
                // normally.
                boolean isOk = rawRemote(null);
                boolean result = rawLocal(null);
                // The value handed back is the local source's result, passed through wrap.
                return wrap(result);
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // Local step first: if the following remote call throws, the local step has
                // already run and is not undone. The value returned here is the remote result.
                boolean result = rawLocal(null);
                boolean isOk = rawRemote(null);
                return wrap(isOk);
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Same remote-then-local order as remoteLocal, run on mExecutor so the caller's
                // thread is not blocked; the caller gets no return value and must rely on the
                // listener.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean isOk = rawRemote(null);
                            final boolean data = rawLocal(null);
                            // With a null listener the remote and local calls still run, but
                            // nothing is reported.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reported with From.LOCAL, because the value delivered is
                                        // the one from rawLocal.
                                        listener.onResult(wrap(data), From.LOCAL);
                                    }
                                };
                                // The callback is posted through runOnUiThread instead of being
                                // called on the executor thread, and it reads the final copy taken
                                // before posting.
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                // Copied into a final local because the anonymous Runnable below
                                // may only capture final (or effectively final) variables.
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Assigning to a primitive boolean unboxes the result, so a null from
                            // remote() would raise a NullPointerException, which this catch clause
                            // does not handle.
                            final boolean data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.REMOTE, unlike asyncGet above, which tags
                                        // its result LOCAL.
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final boolean data1 = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted before the local step begins, so the listener can
                                        // receive onRemote while rawLocal is still running on the
                                        // executor thread.
                                        listener.onRemote(wrap(data1));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // Reached only after rawRemote returned normally; a failure here after
                            // onRemote was posted produces onRemote followed by onError.
                            final boolean data2 = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data2));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
     * Reads the switch-status list of one device. Null and empty lists are both treated as no data
     * in the fallback logic below.
     */
    public static DataRequest<List<DeviceSwitchStatusInfo>, VideoGoNetSDKException> getSwitchStatus(final String deviceSerial) {
        return new BaseDataRequest<List<DeviceSwitchStatusInfo>, VideoGoNetSDKException>() {
            @Override
            public final List<DeviceSwitchStatusInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<DeviceSwitchStatusInfo> rawLocal(List<DeviceSwitchStatusInfo> data) {
                return new SwitchStatusRealmDataSource(SwitchStatusRepository
                        .getInstance()).getSwitchStatus(deviceSerial);
            }

            @Override
            public final List<DeviceSwitchStatusInfo> rawRemote(List<DeviceSwitchStatusInfo> data) throws VideoGoNetSDKException {
                return new SwitchStatusRemoteDataSource(SwitchStatusRepository.getInstance())
                        .getSwitchStatus(deviceSerial);
            }

            @Override
            public final List<DeviceSwitchStatusInfo> get() throws VideoGoNetSDKException {
                // The default is cache-first: the local list is used when it has entries, and the
                // remote source is only called otherwise.
                return localRemote();
            }

            @Override
            public final List<DeviceSwitchStatusInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote first. Example: the remote source returns an empty list and the local
                // source returns three entries, so the three local entries are returned. If
                // rawRemote throws, the local source is never read.
                List<DeviceSwitchStatusInfo> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                // Reached only when the remote list is null or has no entries.
                list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                // Both sources had nothing: the local value, null or an empty list, is returned as
                // is through wrap.
                return wrap(list);
            }

            @Override
            public final List<DeviceSwitchStatusInfo> localRemote() throws VideoGoNetSDKException {
                // Example: the local source returns an empty list, so rawRemote is called; if that
                // yields two entries, those two are returned. If both are empty, the remote value
                // is returned.
                List<DeviceSwitchStatusInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceSwitchStatusInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local read first, on the executor thread; a non-empty list is
                            // reported as From.LOCAL and the remote source is never called.
                            final List<DeviceSwitchStatusInfo> data = rawLocal(null);
                            if (data != null && data.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Stops here so the listener gets exactly one onResult and no
                                // remote request is made once local data was found.
                                return;
                            }
                            // Reached only when the local list was null or empty; a
                            // VideoGoNetSDKException thrown here goes to onError.
                            final List<DeviceSwitchStatusInfo> finalRemoteData = rawRemote(null);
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
                            // Both sources were empty: the remote value, null or an empty list, is
                            // still reported as From.REMOTE, so a non-null listener gets one
                            // callback on every path that doesn't throw an unchecked exception.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceSwitchStatusInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes straight to the base remote() and skips the local lookup; the
                            // value is reported unwrapped with From.REMOTE.
                            final List<DeviceSwitchStatusInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Unlike the AsyncListener variant, there is no emptiness check here: onLocal fires
            // with whatever rawLocal returned, including null or empty, and the remote read always
            // follows. Its order, local then remote, is the reverse of the switchStatus flow
            // variant.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceSwitchStatusInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<DeviceSwitchStatusInfo> data1 = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted before the remote call starts, so the listener
                                        // can show the local data while the network request is
                                        // still running.
                                        listener.onLocal(wrap(data1));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // If this throws, the listener has already received onLocal and then
                            // receives onError instead of onRemote.
                            final List<DeviceSwitchStatusInfo> data2 = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data2));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
     * Reads statuses for several devices as a map of status lists keyed by a String. Here only
     * null counts as no data: an empty map is accepted as a result.
     */
    public static DataRequest<Map<String, List<DeviceSwitchStatusInfo>>, VideoGoNetSDKException> getSwitchStatus(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, List<DeviceSwitchStatusInfo>>, VideoGoNetSDKException>() {
            @Override
            public final Map<String, List<DeviceSwitchStatusInfo>> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Map<String, List<DeviceSwitchStatusInfo>> rawLocal(Map<String, List<DeviceSwitchStatusInfo>> data) {
                return new SwitchStatusRealmDataSource(SwitchStatusRepository
                        .getInstance()).getSwitchStatus(deviceSerials);
            }

            @Override
            public final Map<String, List<DeviceSwitchStatusInfo>> rawRemote(Map<String, List<DeviceSwitchStatusInfo>> data) throws VideoGoNetSDKException {
                return new SwitchStatusRemoteDataSource(SwitchStatusRepository.getInstance())
                        .getSwitchStatus(deviceSerials);
            }

            @Override
            public final Map<String, List<DeviceSwitchStatusInfo>> get() throws VideoGoNetSDKException {
                // Cache-first default, like the single-device read.
                return localRemote();
            }

            @Override
            public final Map<String, List<DeviceSwitchStatusInfo>> remoteLocal() throws VideoGoNetSDKException {
                // Example: the remote source returns an empty map, which is non-null, so it is
                // returned and the local source is not read.
                Map<String, List<DeviceSwitchStatusInfo>> map = rawRemote(null);
                if (map != null) {
                    return wrap(map);
                }
                map = rawLocal(null);
                if (map != null) {
                    return wrap(map);
                }
                // Reached only when both sources returned null, so null is what gets passed
                // through wrap.
                return wrap(map);
            }

            @Override
            public final Map<String, List<DeviceSwitchStatusInfo>> localRemote() throws VideoGoNetSDKException {
                // Any non-null local map, even an empty one, is returned without calling the
                // remote source.
                Map<String, List<DeviceSwitchStatusInfo>> map = rawLocal(null);
                if (map != null) {
                    return wrap(map);
                }
                map = rawRemote(null);
                if (map != null) {
                    return wrap(map);
                }
                return wrap(map);
            }

            @Override
            public final void asyncGet(final AsyncListener<Map<String, List<DeviceSwitchStatusInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, List<DeviceSwitchStatusInfo>> data = rawLocal(null);
                            // Only null falls through to the remote source; an empty local map is
                            // reported as From.LOCAL.
                            if (data != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Returns so the remote source is not called and the listener gets
                                // a single onResult.
                                return;
                            }
                            // Reached only when the local map was null.
                            final Map<String, List<DeviceSwitchStatusInfo>> finalRemoteData = rawRemote(null);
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
                            // Both sources returned null; the listener still receives onResult
                            // tagged REMOTE with the wrapped null value.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Map<String, List<DeviceSwitchStatusInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the base remote() and reports its value unwrapped as
                            // From.REMOTE; no local lookup happens.
                            final Map<String, List<DeviceSwitchStatusInfo>> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Posts onLocal with the local map and then onRemote with the remote map, whether or
            // not either is null or empty.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, List<DeviceSwitchStatusInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, List<DeviceSwitchStatusInfo>> data1 = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data1));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // Runs only after onLocal was posted; a VideoGoNetSDKException here
                            // turns the sequence into onLocal followed by onError.
                            final Map<String, List<DeviceSwitchStatusInfo>> data2 = rawRemote(null);

                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data2));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (listener != null) {
                                final VideoGoNetSDKException error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
     * Stores one status object through the local data source only; this request does not override
     * rawRemote, so remote() falls back to the base class behavior.
     */
    public static DataRequest<Boolean, Exception> saveSwitchStatus(final DeviceSwitchStatusInfo status) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                new SwitchStatusRealmDataSource(SwitchStatusRepository.getInstance())
                        .saveSwitchStatus(status);
                // Returns true once the save call returns; a failed save can only show up as an
                // exception thrown from saveSwitchStatus.
                return true;
            }

            @Override
            public final Boolean get() throws Exception {
                // get, remoteLocal and localRemote all perform the same single local save, so the
                // ordering methods make no difference here.
                return remoteLocal();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Catches Exception, broader than the read requests, so unchecked
                        // exceptions from the save also reach onError.
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reports a fixed true with From.LOCAL, matching the value
                                        // rawLocal returns.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                final Exception error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is discarded; the listener gets null with
                            // From.REMOTE, or onError if remote() throws.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                final Exception error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Flow variant with only a local step: the listener receives onLocal(true) or onError,
            // and onRemote is never called.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                final Exception error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
     * List form of the single-object save above, with the same structure; the whole list goes to
     * the data source in one call.
     */
    public static DataRequest<Boolean, Exception> saveSwitchStatus(final List<DeviceSwitchStatusInfo> status) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                new SwitchStatusRealmDataSource(SwitchStatusRepository.getInstance())
                        .saveSwitchStatus(status);
                // Returns true once the save call returns, however many entries the list held.
                return true;
            }

            @Override
            public final Boolean get() throws Exception {
                // As in the single-object save, get and both ordering methods do the same single
                // local save.
                return remoteLocal();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on mExecutor; a thrown Exception of any kind is delivered to
                            // onError through runOnUiThread.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                final Exception error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the single-object save, the result of remote() is discarded
                            // and the listener receives null tagged REMOTE.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                final Exception error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only a local save happens, so a successful run ends with
                            // onLocal(true) and no onRemote call.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                final Exception error = e;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
}
