/*
 * Provides lazily built data requests that read, save and toggle extended device status, each
 * combining a local cache source and a remote server source. Each public static method returns an
 * anonymous BaseDataRequest whose rawLocal and rawRemote build a fresh
 * StatusExtInfoRealmDataSource or StatusExtInfoRemoteDataSource on every call, passing both the
 * one shared repository singleton. The request's strategy methods (localRemote, remoteLocal, get)
 * chain those two raw calls synchronously, while the async variants run the same chain on
 * mExecutor and post every listener callback through runOnUiThread. The read requests stop at the
 * first non-null source; the save requests touch only the cache; the offline-notify switch writes
 * both. registerListener and unregisterListener attach observers to that same singleton.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.StatusExtInfoRealmDataSource;
import com.dorrelix.device.data.impl.StatusExtInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;

import java.util.List;
import java.util.Map;

/**
 * Not instantiable from outside; all access goes through the static factory methods, which obtain
 * the single instance through getInstance and hand it to each data source they create.
 */
public class StatusExtInfoRepository extends BaseRepository {
    /**
     * Volatile so that a thread reading a non-null reference outside the synchronized block also
     * sees the fully constructed object, which double-checked locking in getInstance relies on.
     */
    private static volatile StatusExtInfoRepository mInstance;
    /**
     * Private so getInstance is the only way to create the repository, keeping one shared object
     * for data sources and listener registration.
     */
    private StatusExtInfoRepository() {

    }

    /**
     * Double-checked lazy creation: the unsynchronized null test skips locking once the instance
     * exists, and the lock is taken only on the first calls.
     */
    private static StatusExtInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (StatusExtInfoRepository.class) {
                // Re-checked under the lock because two threads can both pass the outer test;
                // without this the second would overwrite the first instance and listeners added
                // to it would be lost.
                if (mInstance == null) {
                    mInstance = new StatusExtInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 请求设备状态扩展信息
     * @param familyId 设备家庭ID
     * @param deviceSerial 设备序列号
     * @return 设备状态扩展信息
     */
    public static DataRequest<DorreLixDeviceStatusExtInfo, DorreLixException> getStatusExtInfo(final long familyId, final String deviceSerial) {
        // Single-device read: get() is cache-first, remoteLocal is server-first, and every path
        // checks only for null, never for content.
        return new BaseDataRequest<DorreLixDeviceStatusExtInfo, DorreLixException>() {

            @Override
            public final DorreLixDeviceStatusExtInfo rawLocal(DorreLixDeviceStatusExtInfo value) {
                // The value argument is ignored; a new realm data source is built per call, so
                // nothing is cached in this request object between calls.
                return new StatusExtInfoRealmDataSource(getInstance()).getStatusExtInfo(familyId, deviceSerial);
            }

            @Override
            public final DorreLixDeviceStatusExtInfo rawRemote(DorreLixDeviceStatusExtInfo value) throws DorreLixException {
                // Throws DorreLixException from the remote source, which every caller in this
                // request either propagates or routes to the listener's onError.
                return new StatusExtInfoRemoteDataSource(getInstance()).getStatusExtInfo(familyId, deviceSerial);
            }

            @Override
            public final void asyncRemote(final AsyncListener<DorreLixDeviceStatusExtInfo, DorreLixException> listener) {
                // Work runs on mExecutor so the caller's thread is not blocked; each listener
                // callback is wrapped in a Runnable and handed to runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls the remote() override below, which defers to the base class;
                            // the result reaches onResult as returned, without the wrap applied
                            // elsewhere in this request.
                            final DorreLixDeviceStatusExtInfo data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final DorreLixDeviceStatusExtInfo localRemote() throws DorreLixException {
                // Cache-first: a non-null cached object is returned without contacting the server
                // at all.
                DorreLixDeviceStatusExtInfo localData;
                localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DorreLixDeviceStatusExtInfo remoteData;
                // Reached only on a cache miss; a DorreLixException here propagates to the caller
                // of localRemote and get.
                remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Reached only when both sources return null, so the caller receives wrap applied
                // to null.
                return wrap(remoteData);
            }

            // Server first, falling back to the cache only when the server returns null. An
            // DorreLixException from the server propagates and the cache is not read.
            @Override
            public final DorreLixDeviceStatusExtInfo remoteLocal() throws DorreLixException {
                DorreLixDeviceStatusExtInfo remoteData;
                remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DorreLixDeviceStatusExtInfo localData;
                localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Reached only when the server and the cache both return null, so the result is
                // wrap applied to null.
                return wrap(localData);
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<DorreLixDeviceStatusExtInfo, DorreLixException> listener) {
                // Two-phase delivery: onLocal is posted with whatever the cache holds, then the
                // server is queried and onRemote is posted, so a listener can show cached data
                // first and refresh it.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceStatusExtInfo localData;
                            // Unlike the single-result asyncGet, a null cache result does not skip
                            // anything; onLocal is still posted with wrap of null.
                            localData = rawLocal(null);
                            final DorreLixDeviceStatusExtInfo finalLocalData = localData;
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            DorreLixDeviceStatusExtInfo remoteData;
                            // The server call runs after onLocal has been posted, so a
                            // DorreLixException here produces onError after the local callback,
                            // never instead of it.
                            remoteData = rawRemote(null);
                            final DorreLixDeviceStatusExtInfo finalRemoteData = remoteData;
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted even when the server returns null, in which case
                                        // the listener receives wrap of null.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final void asyncGet(final AsyncListener<DorreLixDeviceStatusExtInfo, DorreLixException> listener) {
                // Single-result delivery with cache-first order, mirroring localRemote but
                // reporting which source answered through the From tag.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorreLixDeviceStatusExtInfo localData;
                            localData = rawLocal(null);
                            final DorreLixDeviceStatusExtInfo finalLocalData = localData;
                            // Example: a cached object for the serial leads to one onResult tagged
                            // LOCAL and the server is never called; a null cache falls through to
                            // rawRemote.
                            if (localData != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Returning here keeps the server from being queried once the
                                // cache has answered.
                                return;
                            }
                            DorreLixDeviceStatusExtInfo remoteData;
                            remoteData = rawRemote(null);
                            final DorreLixDeviceStatusExtInfo finalRemoteData = remoteData;
                            // A non-null server result is reported with From.REMOTE and ends the
                            // run.
                            if (remoteData != null) {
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
                            // Both sources returned null; the listener still gets exactly one
                            // onResult, tagged REMOTE, carrying wrap of null.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final DorreLixDeviceStatusExtInfo remote() throws DorreLixException {
                // Declared only to narrow the return and exception types; the behaviour is
                // whatever the base class's remote() does.
                return super.remote();
            }

            @Override
            public final DorreLixDeviceStatusExtInfo get() throws DorreLixException {
                // The default read for this request is cache-first, unlike the save requests whose
                // get() is remoteLocal.
                return localRemote();
            }
        };
    }

    /**
     * 请求多个设备状态扩展信息
     * @param familyId 设备家庭ID
     * @param deviceSerials 设备序列号合集
     * @return 设备状态扩展信息Map
     */
    public static DataRequest<Map<String, DorreLixDeviceStatusExtInfo>, DorreLixException> getStatusExtInfo(final long familyId, final List<String> deviceSerials) {
        // Multi-device read with the same flow as the single-device request; the Map is whatever
        // the data source returns for the given serial list.
        return new BaseDataRequest<Map<String, DorreLixDeviceStatusExtInfo>, DorreLixException>() {
            @Override
            public final Map<String, DorreLixDeviceStatusExtInfo> rawLocal(Map<String, DorreLixDeviceStatusExtInfo> value) {
                // The list is passed through unchanged, so an empty or null list is left to the
                // realm data source to handle.
                return new StatusExtInfoRealmDataSource(getInstance()).getStatusExtInfo(familyId, deviceSerials);
            }

            @Override
            public final Map<String, DorreLixDeviceStatusExtInfo> rawRemote(Map<String, DorreLixDeviceStatusExtInfo> value) throws DorreLixException {
                return new StatusExtInfoRemoteDataSource(getInstance()).getStatusExtInfo(familyId, deviceSerials);
            }

            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DorreLixDeviceStatusExtInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the remote() override below; the map reaches onResult as
                            // returned, not wrapped.
                            final Map<String, DorreLixDeviceStatusExtInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final Map<String, DorreLixDeviceStatusExtInfo> localRemote() throws DorreLixException {
                Map<String, DorreLixDeviceStatusExtInfo> localData;
                localData = rawLocal(null);
                // Any non-null map, including an empty one, counts as a cache hit, so the server
                // is skipped even if the map holds entries for only some of the serials.
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, DorreLixDeviceStatusExtInfo> remoteData;
                // Reached only when the cache returned null; a DorreLixException propagates.
                remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null, so the result is wrap applied to null.
                return wrap(remoteData);
            }

            @Override
            public final Map<String, DorreLixDeviceStatusExtInfo> remoteLocal() throws DorreLixException {
                Map<String, DorreLixDeviceStatusExtInfo> remoteData;
                remoteData = rawRemote(null);
                // A non-null map from the server, even an empty one, is returned without
                // consulting the cache.
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, DorreLixDeviceStatusExtInfo> localData;
                localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null, so the result is wrap applied to null.
                return wrap(localData);
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DorreLixDeviceStatusExtInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, DorreLixDeviceStatusExtInfo> localData;
                            // The cached map is posted through onLocal whether or not it is null.
                            localData = rawLocal(null);
                            final Map<String, DorreLixDeviceStatusExtInfo> finalLocalData = localData;
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            Map<String, DorreLixDeviceStatusExtInfo> remoteData;
                            // Runs after onLocal was posted; a DorreLixException from the server
                            // leads to onError following that local callback.
                            remoteData = rawRemote(null);
                            final Map<String, DorreLixDeviceStatusExtInfo> finalRemoteData = remoteData;
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted even for a null server map, giving the listener
                                        // wrap of null.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final void asyncGet(final AsyncListener<Map<String, DorreLixDeviceStatusExtInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, DorreLixDeviceStatusExtInfo> localData;
                            // Cache-first single result; a non-null map, even empty, ends the run
                            // with a LOCAL-tagged result.
                            localData = rawLocal(null);
                            final Map<String, DorreLixDeviceStatusExtInfo> finalLocalData = localData;
                            if (localData != null) {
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
                            Map<String, DorreLixDeviceStatusExtInfo> remoteData;
                            // Only reached on a null cache map.
                            remoteData = rawRemote(null);
                            final Map<String, DorreLixDeviceStatusExtInfo> finalRemoteData = remoteData;
                            if (remoteData != null) {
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
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both sources returned null; one REMOTE-tagged onResult
                                        // carrying wrap of null is still posted.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final Map<String, DorreLixDeviceStatusExtInfo> remote() throws DorreLixException {
                // Narrows types only; behaviour comes from the base class.
                return super.remote();
            }

            @Override
            public final Map<String, DorreLixDeviceStatusExtInfo> get() throws DorreLixException {
                // Default read is cache-first, matching the single-device request.
                return localRemote();
            }
        };
    }

    /**
     * 保存设备状态扩展信息
     * @param familyId 设备家庭ID
     * @param statusExtInfo 设备状态扩展信息
     * @return 是否保存成功 true 成功
     */
    public static DataRequest<Boolean, Exception> saveStatusExtInfo(final long familyId, final DorreLixDeviceStatusExtInfo statusExtInfo) {
        // Single-object save: only rawLocal is overridden with a write, so every strategy here
        // stores to the cache and no server write happens in the code shown.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final Boolean rawLocal(Boolean value) {
                // Returns true unconditionally; a failed write surfaces only as an exception from
                // the realm data source, never as false.
                new StatusExtInfoRealmDataSource(getInstance()).saveStatusExtInfo(familyId, statusExtInfo);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls the remote() override below, which defers to the base class
                            // since this request defines no rawRemote of its own.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is signalled with a null value rather than true;
                                        // only the From.REMOTE tag and the absence of onError mark
                                        // the outcome.
                                        listener.onResult(null, From.REMOTE);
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
            public final Boolean localRemote() throws Exception {
                // Both orderings collapse to one cache write because there is no remote step;
                // localRemote and remoteLocal behave identically.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Same single cache write as localRemote; the return is always true when no
                // exception is thrown.
                rawLocal(null);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow listener for a save: only the local phase exists, so
                            // onLocal(true) is posted and onRemote is never called.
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
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Single-result save: the cache write is reported as one
                            // onResult(true) tagged LOCAL.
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
            public final Boolean remote() throws Exception {
                // Narrows types only; behaviour comes from the base class.
                return super.remote();
            }

            @Override
            public final Boolean get() throws Exception {
                // get() goes through remoteLocal, which here amounts to the cache write alone.
                return remoteLocal();
            }
        };
    }

    /**
     * 保存设备状态扩展信息
     * @param familyId        设备家庭ID
     * @param statusExtInfos  设备状态扩展信息
     * @return 是否保存成功 true 成功
     */
    public static DataRequest<Boolean, Exception> saveStatusExtInfo(final long familyId, final List<DorreLixDeviceStatusExtInfo> statusExtInfos) {
        // Batch save with the same behaviour as the single-object save, passing the whole list to
        // the realm source in one call.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final Boolean rawLocal(Boolean value) {
                // The list is handed over unchanged; true is returned whenever the call does not
                // throw, whatever the list's size.
                new StatusExtInfoRealmDataSource(getInstance()).saveStatusExtInfo(familyId, statusExtInfos);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Defers to the base class remote(), as in the single-object save.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is signalled with a null value tagged REMOTE.
                                        listener.onResult(null, From.REMOTE);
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
            public final Boolean localRemote() throws Exception {
                // Only a cache write; there is no remote step to order.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Identical to localRemote for this request.
                rawLocal(null);
                return true;
            }


            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onLocal(true) is posted; onRemote is never called.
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
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One cache write reported as onResult(true) tagged LOCAL.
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
            public final Boolean remote() throws Exception {
                // Narrows types only; behaviour comes from the base class.
                return super.remote();
            }

            @Override
            public final Boolean get() throws Exception {
                // Resolves to the single cache write through remoteLocal.
                return remoteLocal();
            }
        };
    }
    /**
     * 切换设备离线提醒
     * @param familyId      设备家庭ID
     * @param deviceSerial  设备序列号
     * @param status        变更状态
     * @return 是否保存成功 true 成功
     */
    public static DataRequest<Boolean, DorreLixException> switchOfflineNotify(final long familyId, final String deviceSerial, final int status) {
        // Offline-notification toggle: writes the new status to both the server and the cache, and
        // the order of the two writes differs between methods.
        return new BaseDataRequest<Boolean, DorreLixException>() {

            @Override
            public final Boolean rawLocal(Boolean value) {
                // status is passed through as given; the returned true means only that no
                // exception was thrown.
                new StatusExtInfoRealmDataSource(getInstance()).switchOfflineNotify(familyId, deviceSerial, status);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean value) throws DorreLixException {
                // The remote source may throw DorreLixException; otherwise true is returned
                // regardless of what the server call did.
                new StatusExtInfoRemoteDataSource(getInstance()).switchOfflineNotify(familyId, deviceSerial, status);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Defers to the base class remote(); success is reported as a null
                            // value tagged REMOTE.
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
                        } catch (DorreLixException e) {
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
            public final Boolean localRemote() throws DorreLixException {
                // Cache first: if the server write then throws, the cache already holds the new
                // status and the exception still propagates.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean remoteLocal() throws DorreLixException {
                // Server first: a DorreLixException stops the method before rawLocal, so the cache
                // keeps its previous status.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The server write runs first and onRemote(true) is posted before the
                            // cache is touched.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // The cache write follows the posted onRemote; if the server call
                            // threw, execution jumps to the catch and neither onRemote nor onLocal
                            // is posted.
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
                        } catch (DorreLixException e) {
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

            // Both writes run before one callback; example: server succeeds, cache write finishes,
            // then onResult(true, LOCAL) is posted.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Server first, so a DorreLixException leaves the cache untouched and
                            // reports only onError.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged LOCAL because the cache write is the last step,
                                        // even though the server was written too.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (DorreLixException e) {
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
            public final Boolean remote() throws DorreLixException {
                // Narrows types only; behaviour comes from the base class.
                return super.remote();
            }

            // Server first, then cache: an DorreLixException from the server is thrown before
            // rawLocal runs, so the cached offline-notify state is left as it was.
            @Override
            public final Boolean get() throws DorreLixException {
                return remoteLocal();
            }
        };
    }

    /**
     * 注册监听
     * @param type  监听类型
     * @param proxy 监听对象
     * @param <T> 监听类型
     */
    public static <T> void registerListener(Class<T> type, T proxy) {
        // A null proxy is ignored without error; otherwise the first call here can create the
        // singleton through getInstance.
        if (proxy != null) {
            getInstance().addListener(type, proxy);
        }
    }

    /**
     * 解注册监听
     * @param type  监听类型
     * @param proxy 监听对象
     * @param <T> 监听类型
     */
    public static <T> void unregisterListener(Class<T> type, T proxy) {
        // Null is ignored; removal acts on the same singleton that registerListener and the data
        // sources use.
        if (proxy != null) {
            getInstance().removeListener(type, proxy);
        }
    }
}
