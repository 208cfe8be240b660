/*
 * Builds request objects that fetch, save or delete camera records and fetch tickets, each backed
 * by a local store (CameraRealmDataSource), a remote source (CameraRemoteDataSource), or both.
 * Every static factory returns an anonymous BaseDataRequest that captures its arguments and does
 * nothing until a method is called on it. The overridden rawLocal and rawRemote do the real reads
 * and writes, each building a new data source around the getInstance singleton. The sync methods
 * localRemote and remoteLocal, and the async asyncGet and asyncRemote, decide which source is
 * consulted first and what counts as a miss. Async work runs on mExecutor, and listener callbacks,
 * errors included, are posted through runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.CameraRealmDataSource;
import com.videogo.data.device.impl.CameraRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.TicketInfo;

import java.util.List;
import java.util.Map;

/**
 * 摄像头仓库
 */
public class CameraRepository extends BaseRepository {

    /**
     * Assigned in this file only by getInstance. It is volatile so that the unlocked first check
     * in getInstance never sees a reference to a partly constructed repository.
     */
    public static volatile CameraRepository mInstance;

    /**
     * 获取 摄像头仓库单例
     */
    public static CameraRepository getInstance() {
        // Fast path: once the instance exists, callers return without taking the class lock.
        if (mInstance == null) {
            synchronized (CameraRepository.class) {
                // Second check under the lock: two threads can both pass the first null check, and
                // this re-check makes the later one reuse the instance the earlier one created
                // instead of replacing it.
                if (mInstance == null) {
                    mInstance = new CameraRepository();
                }
            }
        }
        // The same instance is handed to every data source built below, so they all share this
        // repository's listeners.
        return mInstance;
    }

    /**
     * 注册 摄像头仓库的回调
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        // A null listener is silently ignored rather than registered. Calling this also creates
        // the singleton if it does not exist yet. Registration goes through the inherited
        // addListener, keyed by clazz.
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * 反注册 摄像头仓库的回调
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        // Mirrors registerListener: a null listener makes this a no-op, and removal goes through
        // the inherited removeListener with the same class key.
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * 精简获取 摄像头的请求
     */
    public static DataRequest<List<CameraInfo>, VideoGoNetSDKException> getCamera(String deviceSerial) {
        // The request captures deviceSerial and touches no source until one of its methods runs.
        // For this request, a local miss means null or an empty list, so the remote source is
        // consulted when the cache holds no cameras for the serial.
        return new BaseDataRequest<List<CameraInfo>, VideoGoNetSDKException>() {
            @Override
            public List<CameraInfo> get() throws VideoGoNetSDKException {
                // The default read is cache-first.
                return localRemote();
            }

            @Override
            public List<CameraInfo> localRemote() throws VideoGoNetSDKException {
                // rawLocal ignores its argument, so null is passed. Example: if the local store
                // returns an empty list, the size check fails and execution falls through to the
                // remote query.
                List<CameraInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                // The remote result is wrapped and returned even if it is null or empty. A
                // VideoGoNetSDKException from the remote call propagates to the caller.
                List<CameraInfo> remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public List<CameraInfo> remoteLocal() throws VideoGoNetSDKException {
                // Reverse order: the remote source is queried first. If it throws, the exception
                // propagates and the local store is never tried, because nothing here catches it.
                List<CameraInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                // Reached only when the remote returned null or an empty list. The local result is
                // returned as-is, empty or not.
                List<CameraInfo> localData = rawLocal(null);
                return wrap(localData);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<CameraInfo>, VideoGoNetSDKException> listener) {
                // Flow variant: both sources are reported, in order. onLocal is posted with
                // whatever the cache held, even null or empty, and only then is the remote fetched
                // and posted through onRemote.
                mExecutor.execute(() -> {
                    try {
                        List<CameraInfo> localData = rawLocal(null);
                        // With a null listener, the queries still run, but their results are
                        // dropped.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(wrap(localData));
                            });
                        }
                        // If this remote call throws, onLocal has already been posted, so the
                        // listener sees a local result followed by onError.
                        List<CameraInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onRemote(wrap(remoteData));
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException is caught. An unchecked exception from
                        // either source ends the executor task without any listener callback.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<List<CameraInfo>, VideoGoNetSDKException> listener) {
                // Single-result variant: exactly one onResult is posted on success. It carries
                // From.LOCAL when the cache held at least one camera; otherwise the remote result
                // is posted with From.REMOTE.
                mExecutor.execute(() -> {
                    try {
                        List<CameraInfo> localData = rawLocal(null);
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> {
                                    listener.onResult(wrap(localData), From.LOCAL);
                                });
                            }
                            // Returning here skips the remote fetch entirely when the cache hit.
                            return;
                        }

                        // Reached on a null or empty cache. The remote result is posted even if it
                        // too is empty.
                        List<CameraInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(remoteData), From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<List<CameraInfo>, VideoGoNetSDKException> listener) {
                // Unlike asyncGet, this goes through the inherited remote() rather than rawRemote,
                // and posts its result without calling wrap.
                mExecutor.execute(() -> {
                    try {
                        List<CameraInfo> remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public List<CameraInfo> rawLocal(List<CameraInfo> cachedObject) {
                // A new local data source is built on every call, around the repository singleton.
                // cachedObject is unused.
                return new CameraRealmDataSource(getInstance()).getCamera(deviceSerial);
            }

            @Override
            public List<CameraInfo> rawRemote(List<CameraInfo> cachedObject) throws VideoGoNetSDKException {
                // A new remote data source is built on each call, so nothing from an earlier call
                // is reused at this level.
                return new CameraRemoteDataSource(getInstance()).getCamera(deviceSerial);
            }
        };
    }

    /**
     * 精简获取 通道
     */
    public static DataRequest<CameraInfo, VideoGoNetSDKException> getCamera(String deviceSerial, int channelNo) {
        // Single-channel variant keyed by deviceSerial and channelNo. Here only null counts as a
        // miss, since there is no collection size to check.
        return new BaseDataRequest<CameraInfo, VideoGoNetSDKException>() {

            @Override
            public CameraInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public CameraInfo localRemote() throws VideoGoNetSDKException {
                CameraInfo localData = rawLocal(null);
                // Any non-null CameraInfo from the cache is treated as a hit, regardless of its
                // contents.
                if (localData != null) {
                    return wrap(localData);
                }

                // Reached only on a null cache result. The remote answer is returned even if it is
                // also null.
                CameraInfo remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public CameraInfo remoteLocal() throws VideoGoNetSDKException {
                CameraInfo remoteData = rawRemote(null);
                // Remote-first: a non-null remote camera wins. A null remote result falls back to
                // the cache, and a thrown exception does not.
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // The cached camera, or null, is wrapped and returned as the last resort.
                CameraInfo localData = rawLocal(null);
                return wrap(localData);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<CameraInfo, VideoGoNetSDKException> listener) {
                // Posts onLocal with the cached value, which may be null, and then onRemote with
                // the fetched value, in that order.
                mExecutor.execute(() -> {
                    try {
                        CameraInfo localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(wrap(localData));
                            });
                        }

                        // A remote failure here arrives after onLocal has already been posted.
                        CameraInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onRemote(wrap(remoteData));
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        // As in the list variant, only VideoGoNetSDKException reaches onError.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<CameraInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        CameraInfo localData = rawLocal(null);
                        // A non-null cached channel ends the task with From.LOCAL. A null one
                        // leads to the remote fetch below.
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> {
                                    listener.onResult(wrap(localData), From.LOCAL);
                                });
                            }
                            return;
                        }

                        // Posted as From.REMOTE even if the remote source also returned null.
                        CameraInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(remoteData), From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<CameraInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Uses the inherited remote(), and the result is passed to the listener
                        // without wrap.
                        CameraInfo remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public CameraInfo rawLocal(CameraInfo cachedObject) {
                // Looks up one channel of the device in the local store, using a fresh data
                // source.
                return new CameraRealmDataSource(getInstance()).getCamera(deviceSerial, channelNo);
            }

            @Override
            public CameraInfo rawRemote(CameraInfo cachedObject) throws VideoGoNetSDKException {
                // Fetches one channel remotely, using a fresh data source.
                return new CameraRemoteDataSource(getInstance()).getCamera(deviceSerial, channelNo);
            }
        };
    }

    /**
     * 精简获取 按设备序列号分组的摄像头的请求
     */
    public static DataRequest<Map<String, List<CameraInfo>>, VideoGoNetSDKException> getCamera(int groupId, List<String> deviceSerials) {
        // Grouped variant: cameras for several serials under one groupId, keyed by device serial.
        // A miss is only a null map, so an empty map from the cache counts as a hit.
        return new BaseDataRequest<Map<String, List<CameraInfo>>, VideoGoNetSDKException>() {
            @Override
            public Map<String, List<CameraInfo>> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Map<String, List<CameraInfo>> localRemote() throws VideoGoNetSDKException {
                Map<String, List<CameraInfo>> localData = rawLocal(null);
                // Example: the cache returns an empty map. The check passes because the map is not
                // null, so the empty map is wrapped and returned and the remote source is not
                // called.
                if (localData != null) {
                    return wrap(localData);
                }

                // Reached only when the local store returned null.
                Map<String, List<CameraInfo>> remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public Map<String, List<CameraInfo>> remoteLocal() throws VideoGoNetSDKException {
                // Remote-first. Like the local path, only null triggers the fallback, so an empty
                // remote map is returned as-is.
                Map<String, List<CameraInfo>> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                Map<String, List<CameraInfo>> localData = rawLocal(null);
                return wrap(localData);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Map<String, List<CameraInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both the cached map and then the remote map are posted, in that order,
                        // whatever their contents.
                        Map<String, List<CameraInfo>> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(wrap(localData));
                            });
                        }

                        // A failure here follows an already-posted onLocal, so the listener gets
                        // onError after it.
                        Map<String, List<CameraInfo>> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onRemote(wrap(remoteData));
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Map<String, List<CameraInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        Map<String, List<CameraInfo>> localData = rawLocal(null);
                        // The same null-only test as localRemote: an empty cached map is posted as
                        // From.LOCAL and ends the task.
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> {
                                    listener.onResult(wrap(localData), From.LOCAL);
                                });
                            }
                            return;
                        }

                        // Remote fetch runs only when the cache returned null.
                        Map<String, List<CameraInfo>> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(remoteData), From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Map<String, List<CameraInfo>>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Uses the inherited remote(). Its result is not passed through wrap.
                        Map<String, List<CameraInfo>> remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public Map<String, List<CameraInfo>> rawLocal(Map<String, List<CameraInfo>> cachedObject) {
                // The groupId and the full serial list are handed to the local store in one call,
                // on a fresh data source.
                return new CameraRealmDataSource(getInstance()).getCamera(groupId, deviceSerials);
            }

            @Override
            public Map<String, List<CameraInfo>> rawRemote(Map<String, List<CameraInfo>> cachedObject) throws VideoGoNetSDKException {
                // One remote call covers every serial in the list.
                return new CameraRemoteDataSource(getInstance()).getCamera(groupId, deviceSerials);
            }
        };
    }

    /**
     * 精简获取 摄像头的请求
     */
    public static DataRequest<List<CameraInfo>, VideoGoNetSDKException> getCamera(int groupId, String deviceSerial) {
        // Same list semantics as getCamera(String), but scoped by groupId. A null or empty list is
        // a miss, and local-first is the default.
        return new BaseDataRequest<List<CameraInfo>, VideoGoNetSDKException>() {
            @Override
            public List<CameraInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public List<CameraInfo> localRemote() throws VideoGoNetSDKException {
                List<CameraInfo> localData = rawLocal(null);
                // Example: a cached list of two cameras passes the size check and is returned. A
                // cached list of zero cameras falls through to the remote query.
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                // The remote result is wrapped even when null or empty, and remote exceptions
                // propagate.
                List<CameraInfo> remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public List<CameraInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote-first. Only a non-empty remote list is returned here; otherwise the cache
                // is read.
                List<CameraInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                // The cached list is returned whatever its size. This is reached only when the
                // remote returned nothing and did not throw.
                List<CameraInfo> localData = rawLocal(null);
                return wrap(localData);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<CameraInfo>, VideoGoNetSDKException> listener) {
                // Posts onLocal and then onRemote unconditionally, in that order, each wrapped.
                mExecutor.execute(() -> {
                    try {
                        List<CameraInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(wrap(localData));
                            });
                        }
                        List<CameraInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onRemote(wrap(remoteData));
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException leads to onError in this request.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<List<CameraInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<CameraInfo> localData = rawLocal(null);
                        // A non-empty cached list is posted as From.LOCAL and ends the task before
                        // any network call.
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> {
                                    listener.onResult(wrap(localData), From.LOCAL);
                                });
                            }
                            return;
                        }

                        // The fallback remote result is posted with From.REMOTE.
                        List<CameraInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(remoteData), From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<List<CameraInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Uses the inherited remote(), not rawRemote. The result is not wrapped.
                        List<CameraInfo> remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public List<CameraInfo> rawLocal(List<CameraInfo> cachedObject) {
                // Local lookup scoped by groupId and deviceSerial, on a fresh data source.
                return new CameraRealmDataSource(getInstance()).getCamera(groupId, deviceSerial);
            }

            @Override
            public List<CameraInfo> rawRemote(List<CameraInfo> cachedObject) throws VideoGoNetSDKException {
                // Remote lookup with the same scope, on a fresh data source.
                return new CameraRemoteDataSource(getInstance()).getCamera(groupId, deviceSerial);
            }
        };
    }

    /**
     * 精简获取 摄像头详情的请求
     */
    public static DataRequest<CameraInfo, Exception> getCameraById(String cameraId) {
        // Local-only request with Exception as its error type. rawRemote is not overridden here,
        // so no method below except asyncRemote goes beyond the cache.
        return new BaseDataRequest<CameraInfo, Exception>() {
            @Override
            public CameraInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public CameraInfo localRemote() throws Exception {
                CameraInfo localData = rawLocal(null);
                if (localData != null) {
                    // Both branches return the wrapped cached result, so a miss returns wrap(null)
                    // rather than falling through to a remote query.
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public CameraInfo remoteLocal() throws Exception {
                // Despite its name, this reads the same local store as localRemote and returns the
                // same value.
                CameraInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<CameraInfo, Exception> listener) {
                // Only onLocal is posted. There is no remote step, so onRemote is never called by
                // this request.
                mExecutor.execute(() -> {
                    try {
                        CameraInfo localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(wrap(localData));
                            });
                        }
                    } catch (Exception e) {
                        // Catches Exception, so unchecked exceptions from the local lookup also
                        // reach onError.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<CameraInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        CameraInfo localData = rawLocal(null);
                        // A found camera and a miss produce the same callback shape: both are
                        // posted with From.LOCAL, the miss carrying wrap(null).
                        if (localData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> {
                                    listener.onResult(wrap(localData), From.LOCAL);
                                });
                            }
                            return;
                        }

                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(localData), From.LOCAL);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<CameraInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // rawRemote is not overridden in this request, so what remote() yields
                        // comes from BaseDataRequest alone.
                        CameraInfo remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public CameraInfo rawLocal(CameraInfo cachedObject) {
                // Looks the camera up by cameraId in the local store, on a fresh data source.
                return new CameraRealmDataSource(getInstance()).getCameraById(cameraId);
            }
        };
    }

    /**
     * 精简保存 摄像头
     *
     * @return 是否成功
     */
    public static DataRequest<Boolean, Exception> saveCamera(CameraInfo cameraInfo) {
        // Save request: every path that writes uses only the local store. rawRemote is not
        // overridden, and the Boolean result carries no status beyond the absence of an exception.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                // get routes through remoteLocal, which here performs the same local save as
                // localRemote.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {

                // rawLocal's return value is discarded and true is returned. A failed save can
                // only surface as an exception thrown by the data source.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {

                // Identical to localRemote: one local save, then true.
                rawLocal(null);
                return true;
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {

                // Posts onLocal(true) after the save. No onRemote is ever posted.
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(true);
                            });
                        }
                    } catch (Exception e) {
                        // Any Exception from the save is routed to onError instead of onLocal.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // The listener receives true tagged From.LOCAL once saveCamera returns
                        // without throwing.
                        rawLocal(null);
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(true, From.LOCAL);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // Only the inherited remote() is invoked here, not rawLocal. The listener
                        // then receives null, not true, tagged From.REMOTE.
                        remote();
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(null, From.REMOTE);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public Boolean rawLocal(Boolean cachedObject) {

                // Each call builds a fresh data source and saves the one captured cameraInfo. The
                // true that follows does not depend on anything the save reports.
                new CameraRealmDataSource(getInstance()).saveCamera(cameraInfo);
                return true;
            }
        };
    }

    /**
     * 精简保存 摄像头(批量)
     *
     * @return 是否成功
     */
    public static DataRequest<Boolean, Exception> saveCamera(List<CameraInfo> cameraInfos) {
        // Batch version of saveCamera with identical control flow. Only the list handed to the
        // local store differs.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {

                // The local batch save runs, and true is returned if it did not throw.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {

                // Same local batch save as localRemote.
                rawLocal(null);
                return true;
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // The batch save runs on the executor, and then onLocal(true) is posted.
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(true);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // true tagged From.LOCAL is posted only after the whole batch call
                        // returns.
                        rawLocal(null);
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(true, From.LOCAL);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // Calls only the inherited remote(). The listener is handed null tagged
                        // From.REMOTE.
                        remote();
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(null, From.REMOTE);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public Boolean rawLocal(Boolean cachedObject) {

                // The captured list is passed to the local store in one call. Whatever it does
                // with an empty or null list is left to CameraRealmDataSource.
                new CameraRealmDataSource(getInstance()).saveCamera(cameraInfos);
                return true;
            }
        };
    }

    /**
     * 精简删除 摄像头
     *
     * @return 是否成功
     */
    public static DataRequest<Boolean, Exception> deleteCamera(String deviceSerial, int channelNo) {
        // Deletes one channel's camera from the local store. Unlike the other writers here,
        // rawLocal manages its own transaction, so a failed delete is rolled back before the error
        // surfaces.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                // get goes through remoteLocal, which here is the same local delete as
                // localRemote.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {

                // true is returned only when rawLocal completes. A rolled-back delete arrives here
                // as the RuntimeException thrown inside rawLocal.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {

                rawLocal(null);
                return true;
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // A delete failure wrapped in RuntimeException is an Exception, so it
                        // reaches onError below.
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(true);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // true tagged From.LOCAL is posted only after the transaction has
                        // committed.
                        rawLocal(null);
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(true, From.LOCAL);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // The inherited remote() is called, and the listener gets null tagged
                        // From.REMOTE. rawLocal is not run on this path.
                        remote();
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(null, From.REMOTE);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });

            }

            @Override
            public Boolean rawLocal(Boolean cachedObject) {

                // The session is set up explicitly on this data source instance, so the delete,
                // commit, rollback and release below all act on the same session.
                CameraRealmDataSource dataSource = new CameraRealmDataSource(getInstance());
                // initDbSession is called before any getDbSession call. beginTransaction sits
                // outside the try, so if it throws, release in the finally block is never reached.
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    // 在事务中删除，失败时回滚
                    try {
                        // The delete and the commit share the inner try, so a failure in either
                        // one triggers the rollback.
                        dataSource.deleteCamera(deviceSerial, channelNo);
                        dataSource.getDbSession().commit();
                    } catch (Throwable e) {
                        // Catching Throwable means errors as well as exceptions undo the partial
                        // delete. The caught Throwable is rethrown after the rollback.
                        dataSource.getDbSession().rollback();
                        // The caught Throwable becomes the cause of a new RuntimeException, which
                        // is thrown after rollback. Callers must inspect getCause to see the
                        // original error.
                        throw new RuntimeException(e);
                    }
                } finally {
                    // Runs after a commit and after a rollback alike, so the session is released
                    // on both paths.
                    dataSource.getDbSession().release();
                }
                // Reached only when the commit succeeded. Every failure path throws before this
                // line.
                return true;
            }
        };
    }

    /**
     * 精简 批量删除摄像头
     *
     * @return 是否成功
     */
    public static DataRequest<Boolean, Exception> deleteCameraList(List<CameraInfo> cameraInfos) {
        // Batch delete through the local store. Unlike deleteCamera, no transaction is opened
        // here, so any atomicity rests with CameraRealmDataSource.deleteCameraList.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                // get uses localRemote here, whereas the single delete uses remoteLocal. Both
                // reach the same rawLocal call.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {

                // The batch delete runs, and true is returned if it did not throw.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {

                // Identical to localRemote: one local batch delete, then true.
                rawLocal(null);
                return true;
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // onLocal(true) is posted after the batch delete returns.
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(true);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // true tagged From.LOCAL follows a batch delete that did not throw.
                        rawLocal(null);
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(true, From.LOCAL);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {

                mExecutor.execute(() -> {
                    try {
                        // Calls the inherited remote() and posts null tagged From.REMOTE. The
                        // local batch delete is not run on this path.
                        remote();
                        if (listener != null) {

                            runOnUiThread(() -> {
                                listener.onResult(null, From.REMOTE);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public Boolean rawLocal(Boolean cachedObject) {

                // Each call hands the full captured list to a fresh data source in one call.
                new CameraRealmDataSource(getInstance()).deleteCameraList(cameraInfos);
                return true;
            }
        };
    }

    /**
     * 精简获取 摄像头列表
     */
    public static DataRequest<List<CameraInfo>, Exception> getCamera(boolean includeShare, boolean includeExperience) {
        // Local-only camera list filtered by the two flags. rawRemote is not overridden, so none
        // of the read paths below contacts the remote source except asyncRemote.
        return new BaseDataRequest<List<CameraInfo>, Exception>() {
            @Override
            public List<CameraInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<CameraInfo> localRemote() throws Exception {

                // Both branches return wrap(cache), so an empty or null cached list is returned
                // as-is rather than triggering a remote query.
                List<CameraInfo> cache = rawLocal(null);
                if (cache != null && cache.size() > 0) {
                    return wrap(cache);
                }
                return wrap(cache);
            }

            @Override
            public List<CameraInfo> remoteLocal() throws Exception {

                // Identical to localRemote: the cache is the only source, despite the remote-first
                // name.
                List<CameraInfo> cache = rawLocal(null);
                if (cache != null && cache.size() > 0) {
                    return wrap(cache);
                }
                return wrap(cache);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<CameraInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Only onLocal is posted. An empty cache is delivered as an empty or null
                        // wrapped value, not as an error.
                        List<CameraInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onLocal(wrap(localData));
                            });
                        }
                    } catch (Exception e) {
                        // Any Exception, checked or unchecked, from the cache read reaches
                        // onError.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<List<CameraInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<CameraInfo> localData = rawLocal(null);
                        // A hit and a miss post the same callback: both carry From.LOCAL, so
                        // listeners cannot rely on the tag to detect an empty cache.
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> {
                                    listener.onResult(wrap(localData), From.LOCAL);
                                });
                            }
                            return;
                        }

                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(localData), From.LOCAL);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<List<CameraInfo>, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // rawRemote is not overridden in this request, so remote() here behaves as
                        // BaseDataRequest defines it. The result is not wrapped.
                        List<CameraInfo> remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public List<CameraInfo> rawLocal(List<CameraInfo> cachedObject) {
                // Both flags are forwarded unchanged to the local query, on a fresh data source.
                return new CameraRealmDataSource(getInstance()).getCamera(includeShare, includeExperience);
            }

        };
    }

    /**
     * 精简获取 票据
     */
    public static DataRequest<TicketInfo, VideoGoNetSDKException> getTicketInfo(String deviceSerial, int channelNo) {
        // Remote-only request: rawLocal is not overridden, and every method below goes to the
        // network through rawRemote or remote(). Nothing is read from or written to the local
        // store.
        return new BaseDataRequest<TicketInfo, VideoGoNetSDKException>() {

            @Override
            public TicketInfo get() throws VideoGoNetSDKException {
                // get resolves to localRemote, which here performs only the remote fetch.
                return localRemote();
            }

            @Override
            public TicketInfo localRemote() throws VideoGoNetSDKException {

                // There is no local step: the fetched ticket is wrapped and returned, and any
                // VideoGoNetSDKException propagates.
                TicketInfo remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public TicketInfo remoteLocal() throws VideoGoNetSDKException {

                // Same remote-only fetch as localRemote.
                TicketInfo remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<TicketInfo, VideoGoNetSDKException> listener) {

                mExecutor.execute(() -> {
                    try {
                        // Only onRemote is posted. onLocal is never called by this request because
                        // there is no cached ticket to report.
                        TicketInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onRemote(wrap(remoteData));
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException is caught, so unchecked exceptions end the
                        // task without a callback.
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<TicketInfo, VideoGoNetSDKException> listener) {

                mExecutor.execute(() -> {
                    try {
                        // The single result is tagged From.REMOTE, since no local lookup exists.
                        TicketInfo remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(wrap(remoteData), From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<TicketInfo, VideoGoNetSDKException> listener) {

                mExecutor.execute(() -> {
                    try {
                        // Goes through the inherited remote(), whereas the other two async paths
                        // call rawRemote directly. The result is not wrapped.
                        TicketInfo remoteObject = remote();
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onResult(remoteObject, From.REMOTE);
                            });
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> {
                                listener.onError(e);
                            });
                        }
                    }
                });
            }

            @Override
            public TicketInfo rawRemote(TicketInfo cachedObject) throws VideoGoNetSDKException {

                // Each call builds a new remote data source and fetches the ticket for this serial
                // and channel. This request neither caches nor stores the result.
                return new CameraRemoteDataSource(getInstance()).getTicketInfo(deviceSerial, channelNo);
            }
        };
    }
}
