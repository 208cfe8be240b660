/*
 * Builds DataRequest objects that read and write device defence schedules, for one device or a
 * list of devices, in two models: DefenceScheduleInfo and DeviceDefenceScheduleV2. Each static
 * factory returns an anonymous BaseDataRequest. Its rawLocal and rawRemote build a new
 * DefenceScheduleRealmDataSource or DefenceScheduleRemoteDataSource, handing it the shared
 * repository singleton, and its other methods only set the order of those two calls: local then
 * remote, remote then local, or one alone. The async forms run this work on mExecutor and hand
 * every listener callback, result or error, to runOnUiThread. Reads try the local store first,
 * setDefenceSchedule passes the server result into the local write, and the single-item
 * saveDefenceScheduleV2 writes remote before local.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DefenceScheduleRealmDataSource;
import com.videogo.data.device.impl.DefenceScheduleRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DefenceScheduleInfo;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;

import java.util.List;
import java.util.Map;

/**
 * Singleton that owns listener registration and is handed to every data source this class creates.
 * The static factories keep no shared state of their own: each request captures only its final
 * parameters, so separate requests do not affect one another.
 */
public class DefenceScheduleRepository extends BaseRepository {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads. In this class it is assigned only inside getInstance.
     */
    public static volatile DefenceScheduleRepository mInstance;

    /**
     * Creates the instance lazily. The outer null check skips locking once the instance exists.
     * The inner check, made under the class lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static DefenceScheduleRepository getInstance() {
        if (mInstance == null) {
            synchronized (DefenceScheduleRepository.class) {
                if (mInstance == null) {
                    mInstance = new DefenceScheduleRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Read request for one device, with deviceSerial captured by the anonymous class. get and the
     * AsyncListener form of asyncGet prefer the local copy, and remoteLocal prefers the server.
     * rawLocal and rawRemote ignore their argument and always query by the captured serial.
     */
    public static DataRequest<DefenceScheduleInfo, VideoGoNetSDKException>
    getDefenceSchedule(final String deviceSerial) {
        return new BaseDataRequest<DefenceScheduleInfo, VideoGoNetSDKException>() {
            // Single-answer async read. The lookup runs as a task on mExecutor, so this method
            // returns at once, and the listener is reached only through tasks posted with
            // runOnUiThread, not from the executor task itself.
            @Override
            public final void asyncGet(final AsyncListener<DefenceScheduleInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local cache first; fall back to the server when nothing is cached
                            final DefenceScheduleInfo finalLocalData = rawLocal(null);
                            // A non-null local value ends the task here. The result is tagged
                            // From.LOCAL and the remote source is never built.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // Reached only when the local source returned null. If the remote call
                            // throws VideoGoNetSDKException, everything after it is skipped and
                            // control goes straight to the catch block below.
                            final DefenceScheduleInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // Both sources returned null. The listener still gets one onResult,
                            // with wrap applied to the null remote value and tagged From.REMOTE,
                            // so the caller is called back in this case too and does not wait
                            // forever.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Leaves the fetch to remote(), which this request hands on to BaseDataRequest. The
            // value reaches onResult as returned, without wrap, and is always tagged From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<DefenceScheduleInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DefenceScheduleInfo data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Flow form that reports both sources instead of stopping at the first hit. onLocal is
            // posted with the local value whether or not it is null, and only after that does the
            // remote fetch start. Example: a cached schedule followed by a server failure produces
            // onLocal(cached) and then onError, with no onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<DefenceScheduleInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DefenceScheduleInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            // Runs even when the local value was non-null, unlike the
                            // AsyncListener form above, so a caller can show cached data first and
                            // then the server copy.
                            final DefenceScheduleInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Synchronous read on the calling thread, with the same local-first preference as the
            // AsyncListener asyncGet.
            @Override
            public final DefenceScheduleInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns the first non-null value from local, then remote. If both are null the
            // result is wrap of null. A remote exception goes straight to the caller, and the
            // local value has already been found null by then.
            @Override
            public final DefenceScheduleInfo localRemote() throws VideoGoNetSDKException {
                DefenceScheduleInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DefenceScheduleInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Queries the remote source by the captured deviceSerial. The parameter exists to
            // satisfy the BaseDataRequest signature and is not read.
            @Override
            public final DefenceScheduleInfo rawRemote(
                    DefenceScheduleInfo defenceScheduleInfo) throws VideoGoNetSDKException {
                return new DefenceScheduleRemoteDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceSchedule(deviceSerial);
            }

            // Local lookup by the captured serial. It declares no checked exception, so in this
            // request only the remote step can raise VideoGoNetSDKException.
            @Override
            public final DefenceScheduleInfo rawLocal(
                    DefenceScheduleInfo defenceScheduleInfo) {
                return new DefenceScheduleRealmDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceSchedule(deviceSerial);
            }

            // Left to BaseDataRequest. In this request only asyncRemote calls it.
            @Override
            public final DefenceScheduleInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Mirror of localRemote with the server tried first. The local store is read only when
            // the remote source returns null, and a remote exception ends the call before any
            // local read.
            @Override
            public final DefenceScheduleInfo remoteLocal() throws VideoGoNetSDKException {
                DefenceScheduleInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DefenceScheduleInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Same local-first read as getDefenceSchedule(String), but for the DeviceDefenceScheduleV2
     * model: both sources are asked through their getDefenceScheduleV2 method with the captured
     * serial.
     */
    public static DataRequest<DeviceDefenceScheduleV2, VideoGoNetSDKException>
    getDefenceScheduleV2(final String deviceSerial) {
        return new BaseDataRequest<DeviceDefenceScheduleV2, VideoGoNetSDKException>() {
            // Stops at the first non-null value: local, then remote, then a final onResult
            // carrying wrap of null when both miss.
            @Override
            public final void asyncGet(final AsyncListener<DeviceDefenceScheduleV2, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceDefenceScheduleV2 finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                // Without this return, a local hit would still go on to contact
                                // the server and post a second onResult.
                                return;
                            }
                            final DeviceDefenceScheduleV2 finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // Reached only when the local and remote values are both null. The
                            // From.REMOTE tag is kept even though neither source produced data.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Success passes the unwrapped remote() value to onResult. A thrown
            // VideoGoNetSDKException skips onResult and posts onError instead.
            @Override
            public final void asyncRemote(final AsyncListener<DeviceDefenceScheduleV2, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceDefenceScheduleV2 data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Posts onLocal before the remote fetch starts and onRemote after it. A remote failure
            // leaves the listener with onLocal followed by onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceDefenceScheduleV2, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceDefenceScheduleV2 finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            // The remote fetch happens whatever the local value was, so this path
                            // always costs one server call unless the local read throws.
                            final DeviceDefenceScheduleV2 finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public final DeviceDefenceScheduleV2 get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: a null local value and a non-null server value V give wrap(V). If the local
            // value is non-null, rawRemote is never called.
            @Override
            public final DeviceDefenceScheduleV2 localRemote() throws VideoGoNetSDKException {
                DeviceDefenceScheduleV2 localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DeviceDefenceScheduleV2 remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Remote V2 lookup for the captured serial. The parameter, named after the older
            // model, is not read.
            @Override
            public final DeviceDefenceScheduleV2 rawRemote(
                    DeviceDefenceScheduleV2 defenceScheduleInfo) throws VideoGoNetSDKException {
                return new DefenceScheduleRemoteDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceScheduleV2(deviceSerial);
            }

            // Local V2 lookup. Like the other rawLocal methods in this class, it takes no part in
            // the VideoGoNetSDKException handling.
            @Override
            public final DeviceDefenceScheduleV2 rawLocal(
                    DeviceDefenceScheduleV2 defenceScheduleInfo) {
                return new DefenceScheduleRealmDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceScheduleV2(deviceSerial);
            }

            @Override
            public final DeviceDefenceScheduleV2 remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first, falling back to the local store only on a null remote result. Any
            // remote exception propagates before the local read.
            @Override
            public final DeviceDefenceScheduleV2 remoteLocal() throws VideoGoNetSDKException {
                DeviceDefenceScheduleV2 remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DeviceDefenceScheduleV2 localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Write-only request that stores one DefenceScheduleInfo in the local source. No method here
     * builds a DefenceScheduleRemoteDataSource, and once the local save returns, every result is
     * the constant true. The error type is Exception, so the catch blocks take any Exception.
     */
    public static DataRequest<Boolean, Exception> saveDefenceSchedule(
            final DefenceScheduleInfo defenceScheduleInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Performs the local save on mExecutor and reports true tagged From.LOCAL.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is ignored: getting to the next line is what counts
                            // as success, so the listener receives true whenever the save does not
                            // throw.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Calls remote(), left to BaseDataRequest, and reports success with a null value
            // rather than true, tagged From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // The flow form here posts only onLocal(true) after the save, or onError. This request
            // never calls onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Routes to remoteLocal, which in this request does the same single local save as
            // localRemote.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Saves the captured defenceScheduleInfo through the local source. The Boolean
            // argument is ignored and the result is always true.
            @Override
            public final Boolean rawLocal(Boolean localSaveEntitys) {
                new DefenceScheduleRealmDataSource(DefenceScheduleRepository.getInstance())
                        .saveDefenceSchedule(defenceScheduleInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Despite its name, performs only the local save, so get, localRemote and remoteLocal
            // all have the same effect in this request.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Writes one DeviceDefenceScheduleV2 to the server and to the local store. Unlike the list
     * overload below, its error type is VideoGoNetSDKException, which only rawRemote declares.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> saveDefenceScheduleV2(
            final DeviceDefenceScheduleV2 defenceScheduleInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote write comes first. If it throws, rawLocal is skipped, so
                            // the local copy changes only after the server call has succeeded. The
                            // single result is tagged From.LOCAL because the local write is the
                            // last step.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Reports success from remote(), left to BaseDataRequest, with a null value tagged
            // From.REMOTE, the same as the other save requests.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Posts onRemote(true) after the server write and onLocal(true) after the local write,
            // in that order. A server failure produces only onError, and the local write does not
            // happen.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Synchronous form using remoteLocal, the same server-then-local order as both
            // asyncGet forms.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Local first, then remote, the reverse of remoteLocal and of both asyncGet forms. In
            // this order a server failure is thrown after the local copy has already been written.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Ignores its argument and returns true once saveDefenceScheduleV2 on the remote
            // source returns without throwing.
            @Override
            public final Boolean rawRemote(Boolean remoteSaveEntitys) throws VideoGoNetSDKException {
                new DefenceScheduleRemoteDataSource(DefenceScheduleRepository.getInstance())
                        .saveDefenceScheduleV2(defenceScheduleInfo);
                return true;
            }

            // Local V2 save of the captured object. Its result is the constant true, not anything
            // the local source reports.
            @Override
            public final Boolean rawLocal(Boolean localSaveEntitys) {
                new DefenceScheduleRealmDataSource(DefenceScheduleRepository.getInstance())
                        .saveDefenceScheduleV2(defenceScheduleInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server then local, each result dropped in favour of true. A remote exception stops
            // the call before the local write.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Write request that sends new plan settings (startTime, endTime, defencePeriod, enablePlan)
     * for deviceSerial. rawRemote and rawLocal both pass their DefenceScheduleInfo argument, plus
     * all the captured settings, to setDefenceSchedule on their source, so each step can build on
     * the other's result. The strings are passed through as given, with no parsing here.
     */
    public static DataRequest<DefenceScheduleInfo, VideoGoNetSDKException>
    setDefenceSchedule(final String deviceSerial, final String startTime,
                       final String endTime, final String defencePeriod, final int enablePlan) {
        return new BaseDataRequest<DefenceScheduleInfo, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<DefenceScheduleInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The server result is handed to the local store
                            DefenceScheduleInfo remoteData = rawRemote(null);
                            // The listener gets the local source's return value, not the server's,
                            // tagged From.LOCAL. If the remote source returned null, rawLocal is
                            // called with null.
                            final DefenceScheduleInfo finalData = rawLocal(remoteData);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Hands the work to remote(), left to BaseDataRequest, and passes its value unwrapped
            // to onResult tagged From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<DefenceScheduleInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DefenceScheduleInfo data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Two-stage flow. onRemote is posted with the server result before the local write
            // starts, then onLocal with whatever the local source returns for that result. If the
            // server call throws, neither stage is reported and the local store is not touched.
            @Override
            public final void asyncGet(final AsyncFlowListener<DefenceScheduleInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DefenceScheduleInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            final DefenceScheduleInfo finalLocalData = rawLocal(finalRemoteData);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // get uses remoteLocal, the same server-then-local chain as both asyncGet forms.
            @Override
            public final DefenceScheduleInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Reverse chain: the local source runs first with null, and its return value becomes
            // the argument to the remote call. Only the remote result is wrapped and returned.
            // Example: rawLocal(null) gives L, rawRemote(L) gives R, and the caller receives
            // wrap(R).
            @Override
            public final DefenceScheduleInfo localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(rawLocal(null)));
            }

            // Passes the given DefenceScheduleInfo, possibly null, together with every captured
            // setting to the remote source. This is the only step in this request that can throw
            // VideoGoNetSDKException.
            @Override
            public final DefenceScheduleInfo rawRemote(
                    DefenceScheduleInfo defenceScheduleInfo) throws VideoGoNetSDKException {
                return new DefenceScheduleRemoteDataSource(
                        DefenceScheduleRepository.getInstance())
                        .setDefenceSchedule(defenceScheduleInfo, deviceSerial,
                                startTime, endTime, defencePeriod, enablePlan);
            }

            // Local counterpart, taking the same arguments in the same order. Its return value is
            // what asyncGet and remoteLocal finally deliver.
            @Override
            public final DefenceScheduleInfo rawLocal(
                    DefenceScheduleInfo defenceScheduleInfo) {
                return new DefenceScheduleRealmDataSource(
                        DefenceScheduleRepository.getInstance())
                        .setDefenceSchedule(defenceScheduleInfo, deviceSerial,
                                startTime, endTime, defencePeriod, enablePlan);
            }

            @Override
            public final DefenceScheduleInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server first, its result fed to the local source, and the local result wrapped.
            // rawRemote(null) gives R, rawLocal(R) gives L, and the caller receives wrap(L).
            @Override
            public final DefenceScheduleInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawLocal(rawRemote(null)));
            }
        };
    }

    /**
     * Batch read that returns a Map from String keys to DefenceScheduleInfo. Both sources receive
     * the whole deviceSerials list in one call. The fallback rules match the single-device
     * getDefenceSchedule, but a hit is judged on the map as a whole, so any non-null map, even an
     * empty one, stops the fallback.
     */
    public static DataRequest<Map<String, DefenceScheduleInfo>, VideoGoNetSDKException>
    getDefenceSchedule(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DefenceScheduleInfo>, VideoGoNetSDKException>() {
            // Delivers one onResult: the local map if non-null, otherwise the remote map,
            // otherwise wrap of null tagged From.REMOTE.
            @Override
            public final void asyncGet(final AsyncListener<Map<String, DefenceScheduleInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DefenceScheduleInfo> finalLocalData = rawLocal(null);
                            // A non-null local map counts as a hit even if it lacks entries for
                            // some of the requested serials. No per-key merge with the server is
                            // done here.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            final Map<String, DefenceScheduleInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // Both maps were null. The listener still receives a single
                            // REMOTE-tagged onResult.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Unwrapped remote() map, tagged From.REMOTE. A VideoGoNetSDKException skips onResult
            // and posts onError.
            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DefenceScheduleInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DefenceScheduleInfo> data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Posts the local map, null or not, to onLocal, then fetches and posts the remote map
            // to onRemote. Both fetches use the full serial list.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DefenceScheduleInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DefenceScheduleInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            final Map<String, DefenceScheduleInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Synchronous batch read with local-first preference, matching the AsyncListener
            // asyncGet above.
            @Override
            public final Map<String, DefenceScheduleInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: with serials A and B requested and a local map holding only A, that local
            // map is returned and the server is never asked for B.
            @Override
            public final Map<String, DefenceScheduleInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DefenceScheduleInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, DefenceScheduleInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Sends the captured list to the remote source in one call. The map parameter is not
            // read.
            @Override
            public final Map<String, DefenceScheduleInfo> rawRemote(
                    Map<String, DefenceScheduleInfo> defenceScheduleInfo) throws VideoGoNetSDKException {
                return new DefenceScheduleRemoteDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceSchedule(deviceSerials);
            }

            // Batch local lookup using the same captured list as rawRemote, so both sources are
            // always asked about the same set of serials.
            @Override
            public final Map<String, DefenceScheduleInfo> rawLocal(
                    Map<String, DefenceScheduleInfo> defenceScheduleInfo) {
                return new DefenceScheduleRealmDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceSchedule(deviceSerials);
            }

            @Override
            public final Map<String, DefenceScheduleInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Server map first, local map only when the server returns null. A remote exception
            // stops the call before the local read.
            @Override
            public final Map<String, DefenceScheduleInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DefenceScheduleInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, DefenceScheduleInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Batch read for the DeviceDefenceScheduleV2 model, with the same whole-map hit rule as
     * getDefenceSchedule(List): any non-null map, even an empty one, ends the fallback.
     */
    public static DataRequest<Map<String, DeviceDefenceScheduleV2>, VideoGoNetSDKException>
    getDefenceScheduleV2(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, DeviceDefenceScheduleV2>, VideoGoNetSDKException>() {
            // Local map first, then remote, and a final REMOTE-tagged onResult with wrap of null
            // when both are null.
            @Override
            public final void asyncGet(final AsyncListener<Map<String, DeviceDefenceScheduleV2>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceDefenceScheduleV2> finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            final Map<String, DeviceDefenceScheduleV2> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                                return;
                            }
                            // Neither source produced a map. The listener is still called so the
                            // caller gets an answer.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Passes the remote() value through unwrapped. Errors of type VideoGoNetSDKException
            // become onError posted through runOnUiThread.
            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceDefenceScheduleV2>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceDefenceScheduleV2> data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Reports both sources in order, local then remote. A remote failure after onLocal has
            // been posted produces onError instead of onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DeviceDefenceScheduleV2>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceDefenceScheduleV2> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            final Map<String, DeviceDefenceScheduleV2> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Synchronous batch read with local-first preference, matching the AsyncListener
            // asyncGet above.
            @Override
            public final Map<String, DeviceDefenceScheduleV2> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns the first non-null of the local and remote maps, or wrap of null when both
            // are null.
            @Override
            public final Map<String, DeviceDefenceScheduleV2> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceDefenceScheduleV2> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, DeviceDefenceScheduleV2> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Remote V2 batch lookup by the captured list. The map argument is ignored.
            @Override
            public final Map<String, DeviceDefenceScheduleV2> rawRemote(
                    Map<String, DeviceDefenceScheduleV2> defenceScheduleInfo)
                    throws VideoGoNetSDKException {
                return new DefenceScheduleRemoteDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceScheduleV2(deviceSerials);
            }

            // Local V2 batch lookup. It declares no checked exception, so it cannot trigger the
            // VideoGoNetSDKException catch blocks above.
            @Override
            public final Map<String, DeviceDefenceScheduleV2> rawLocal(
                    Map<String, DeviceDefenceScheduleV2> defenceScheduleInfo) {
                return new DefenceScheduleRealmDataSource(
                        DefenceScheduleRepository.getInstance())
                        .getDefenceScheduleV2(deviceSerials);
            }

            @Override
            public final Map<String, DeviceDefenceScheduleV2> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote-first batch read. The local map is consulted only when the remote source
            // returns null.
            @Override
            public final Map<String, DeviceDefenceScheduleV2> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceDefenceScheduleV2> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, DeviceDefenceScheduleV2> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * List form of saveDefenceSchedule: the whole list goes to the local source in a single save
     * call, and every successful path reports true. The list is passed as given, with no copying
     * or filtering here.
     */
    public static DataRequest<Boolean, Exception> saveDefenceSchedule(
            final List<DefenceScheduleInfo> defenceScheduleInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is not used. Success is reaching the next line
                            // without an exception.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Success from remote(), left to BaseDataRequest, is reported as a null value tagged
            // From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Flow form reports only onLocal(true) or onError. This request has no remote step to
            // report.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Through remoteLocal this performs only the local list save.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Saves the captured list through the local source and returns the constant true. The
            // Boolean parameter is ignored.
            @Override
            public final Boolean rawLocal(Boolean localSaveEntitys) {
                new DefenceScheduleRealmDataSource(DefenceScheduleRepository.getInstance())
                        .saveDefenceSchedule(defenceScheduleInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Same single local save as localRemote. Neither method contacts a remote source.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Local-only save of a list of DeviceDefenceScheduleV2. The single-item saveDefenceScheduleV2
     * also writes to the server; this one does not. The error type is Exception, so any failure in
     * the local save reaches onError.
     */
    public static DataRequest<Boolean, Exception> saveDefenceScheduleV2(
            final List<DeviceDefenceScheduleV2> defenceScheduleInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Runs the list save on mExecutor and posts true tagged From.LOCAL when it returns
            // without throwing.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Calls remote(), left to BaseDataRequest, and posts null tagged From.REMOTE on
            // success.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Only onLocal(true) or onError is posted. There is no remote stage in this request.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Uses remoteLocal, which in this request is the same local list save as localRemote.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Saves the captured list through saveDefenceScheduleV2 on the local source. The
            // result is always true, and the argument is not read.
            @Override
            public final Boolean rawLocal(Boolean localSaveEntitys) {
                new DefenceScheduleRealmDataSource(DefenceScheduleRepository.getInstance())
                        .saveDefenceScheduleV2(defenceScheduleInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Local save only, despite the name. The result is the constant true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Adds listener to the singleton under the clazz key. A null listener is ignored and
     * getInstance is not called for it.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (null != listener) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Removes the listener under the same clazz key it was registered with, so a caller should
     * pass the same class and object it gave registerListener. Null is ignored.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (null != listener) {
            getInstance().removeListener(clazz, listener);
        }
    }
}
