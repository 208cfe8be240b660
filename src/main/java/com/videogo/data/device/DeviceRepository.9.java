package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import java.util.List;

/**
 * Every factory here returns a new request object that holds only its captured key. No data source
 * is touched until one of the request's get, localRemote, remoteLocal or async methods is called.
 */
public class DeviceRepository extends BaseRepository {

    /**
     * Builds a request for one gather entry, keyed by gatherId. The plain get paths prefer local
     * data, remoteLocal prefers remote, and the flow listener receives both.
     */
    public static DataRequest<AiGatherInfo, Exception> getAiGather(String gatherId) {
        return new BaseDataRequest<AiGatherInfo, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<AiGatherInfo, Exception> listener) {
                // The lookup runs on mExecutor, off the calling thread, and every outcome is
                // posted back through runOnUiThread. With a null listener the sources are still
                // queried and the result is simply dropped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local data wins when present; otherwise the remote result is delivered, even if null.
                            AiGatherInfo finalLocalData = rawLocal(null);
                            // A non-null local value ends the request, and the remote source is
                            // not queried at all.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    // The result is held in an effectively final local so the
                                    // posted Runnable can capture it. The callback runs later on
                                    // the UI thread, independently of this worker.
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
                            AiGatherInfo finalRemoteData = rawRemote(null);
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
                            // Reached only when both sources returned null. The null result is
                            // reported through onResult tagged REMOTE, not through onError.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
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
            public final void asyncRemote(AsyncListener<AiGatherInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote hands the value from remote() to the listener as-is,
                            // without the wrap step that every asyncGet path applies.
                            AiGatherInfo data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(AsyncFlowListener<AiGatherInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted even when the local source returned null, so a
                            // flow listener must accept an empty local step before the remote one.
                            AiGatherInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // The remote fetch runs whether or not the local source returned
                            // anything. If it throws, onLocal has already been posted, so a flow
                            // listener can receive onLocal followed by onError instead of
                            // onRemote.
                            AiGatherInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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

            // Synchronous get has the same local-first precedence as asyncGet with a plain
            // AsyncListener.
            @Override
            public final AiGatherInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public final AiGatherInfo localRemote() throws Exception {
                AiGatherInfo info = rawLocal(null);
                if (info != null) {
                    return wrap(info);
                }
                // A local hit never touches the remote source. A local miss followed by a remote
                // exception makes localRemote throw rather than return null.
                AiGatherInfo info1 = rawRemote(null);
                if (info1 != null) {
                    return wrap(info1);
                }
                return wrap(info1);
            }

            @Override
            public final AiGatherInfo rawLocal(AiGatherInfo item) {
                // The item argument is ignored and callers pass null. A new local data source is
                // built on every call from the current repository instance, keyed by the gatherId
                // captured when the request was created.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAiGather(gatherId);
            }

            @Override
            public final AiGatherInfo rawRemote(AiGatherInfo item) throws Exception {
                // The item argument is ignored. Each call builds a new remote data source, and the
                // lookup uses the captured gatherId.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getAiGather(gatherId);
            }

            @Override
            public final AiGatherInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public final AiGatherInfo remoteLocal() throws Exception {
                // If rawRemote throws, the exception leaves remoteLocal at once. The local source
                // is consulted only when the remote call returns null, not when it fails.
                AiGatherInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                AiGatherInfo info1 = rawLocal(null);
                if (info1 != null) {
                    return wrap(info1);
                }
                // When both sources return null, wrap(null) is returned instead of an exception
                // being raised.
                return wrap(info1);
            }
        };
    }

    /**
     * Builds a local-only request for the resources of one device, keyed by serial. Every read
     * path returns the local list.
     */
    public static DataRequest<List<AiResourceInfo>, Exception> getAiResources(String serial) {
        return new BaseDataRequest<List<AiResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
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
                            // This path posts the same local value, tagged LOCAL, as the non-empty
                            // path above. A null or empty local result therefore reaches the
                            // listener as a normal result, not as an error.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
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
            public final void asyncRemote(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<AiResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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

            // This request defines no rawRemote. A flow listener therefore only ever gets onLocal
            // or onError, never onRemote.
            @Override
            public final void asyncGet(AsyncFlowListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted whatever the local source returned, including null
                            // or an empty list.
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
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

            // Synchronous get returns whatever the local source holds, wrapped, with no remote
            // fallback.
            @Override
            public final List<AiResourceInfo> get() throws Exception {
                return localRemote();
            }

            // Only a local source exists for this request.
            @Override
            public final List<AiResourceInfo> localRemote() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<AiResourceInfo> rawLocal(List<AiResourceInfo> item) {
                // The item argument is ignored. A new local data source is built per call and
                // queried with the captured serial.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAiResources(serial);
            }

            @Override
            public final List<AiResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Although named remoteLocal, this reads only the local source and yields the same
            // result as localRemote.
            @Override
            public final List<AiResourceInfo> remoteLocal() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Builds a local-only request for all resources under one familyId. Null and empty results are
     * returned, not treated as failures.
     */
    public static DataRequest<List<AiResourceInfo>, Exception> getAllAiResources(Long familyId) {
        return new BaseDataRequest<List<AiResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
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
                            // A null or empty local list is still delivered through onResult with
                            // From.LOCAL, exactly like a non-empty one.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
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
            public final void asyncRemote(AsyncListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<AiResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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

            // No remote source is defined here, so flow listeners receive onLocal or onError and
            // nothing else.
            @Override
            public final void asyncGet(AsyncFlowListener<List<AiResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<AiResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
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
            public final List<AiResourceInfo> get() throws Exception {
                return localRemote();
            }

            // Only a local source exists for this request.
            @Override
            public final List<AiResourceInfo> localRemote() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<AiResourceInfo> rawLocal(List<AiResourceInfo> item) {
                // The item argument is ignored. The familyId captured at creation is passed
                // through unchanged, including when it is null.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAllAiResources(familyId);
            }

            @Override
            public final List<AiResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Reads only the local source, the same as localRemote.
            @Override
            public final List<AiResourceInfo> remoteLocal() throws Exception {
                List<AiResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Builds a local-only request for the camera resources of one device, keyed by serial.
     */
    public static DataRequest<List<CameraResourceInfo>, Exception> getCameraResources(String serial) {
        return new BaseDataRequest<List<CameraResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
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
                            // Reached with a null or empty local list, which is delivered as an
                            // ordinary LOCAL result.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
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
            public final void asyncRemote(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<CameraResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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

            // Only the local source is read. onRemote is never called on a flow listener for this
            // request.
            @Override
            public final void asyncGet(AsyncFlowListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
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
            public final List<CameraResourceInfo> get() throws Exception {
                return localRemote();
            }

            // Only a local source exists for this request.
            @Override
            public final List<CameraResourceInfo> localRemote() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            @Override
            public final List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> item) {
                // The item argument is ignored. A new local data source is built per call and
                // queried with the captured serial.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getCameraResources(serial);
            }

            @Override
            public final List<CameraResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Reads only the local source, the same as localRemote.
            @Override
            public final List<CameraResourceInfo> remoteLocal() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Builds a request for all camera resources under one familyId with both sources. An empty
     * list is treated as a miss when choosing which source wins.
     */
    public static DataRequest<List<CameraResourceInfo>, Exception> getAllCameraResources(Long familyId) {
        return new BaseDataRequest<List<CameraResourceInfo>, Exception>() {
            @Override
            public final void asyncGet(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Non-empty local data wins; otherwise the remote result is delivered, even if empty.
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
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
                            List<CameraResourceInfo> finalRemoteData = rawRemote(null);
                            // There is no further fallback after the remote source, so an empty
                            // remote list is delivered just as a null one would be.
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
                            // Reached with a null or empty remote list. It is still delivered as a
                            // normal REMOTE result, so the listener cannot tell an empty remote
                            // answer from an empty cache except through the From tag.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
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
            public final void asyncRemote(AsyncListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and always tagged
                            // REMOTE.
                            List<CameraResourceInfo> data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(AsyncFlowListener<List<CameraResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted for a null, empty or full local list alike. The
                            // local step never short-circuits the remote fetch.
                            List<CameraResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // The remote source is queried even when the local list was non-empty.
                            // A remote exception here arrives after onLocal was posted, so the
                            // flow listener sees onLocal then onError.
                            List<CameraResourceInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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

            // Synchronous get has the same local-first, non-empty-wins precedence as asyncGet with
            // a plain AsyncListener.
            @Override
            public final List<CameraResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public final List<CameraResourceInfo> localRemote() throws Exception {
                List<CameraResourceInfo> list = rawLocal(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                // An empty local list counts as a miss, so an empty cache still triggers a remote
                // fetch. For example, local [] with remote [A, B] returns [A, B]. Local [] with
                // remote [] returns the empty remote list.
                List<CameraResourceInfo> list1 = rawRemote(null);
                if (list1 != null && list1.size() > 0) {
                    return wrap(list1);
                }
                return wrap(list1);
            }

            @Override
            public final List<CameraResourceInfo> rawLocal(List<CameraResourceInfo> item) {
                // The item argument is ignored. A new local data source is created on every call
                // and queried with the captured familyId.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getAllCameraResources(familyId);
            }

            @Override
            public final List<CameraResourceInfo> rawRemote(List<CameraResourceInfo> item) throws Exception {
                // The item argument is ignored. A new remote data source is created on every call
                // and queried with the captured familyId.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getAllCameraResources(familyId);
            }

            @Override
            public final List<CameraResourceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public final List<CameraResourceInfo> remoteLocal() throws Exception {
                // An exception from the remote source skips the local fallback entirely. Only a
                // null or empty remote list leads on to rawLocal.
                List<CameraResourceInfo> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                List<CameraResourceInfo> list1 = rawLocal(null);
                if (list1 != null && list1.size() > 0) {
                    return wrap(list1);
                }
                // When both sources come back null or empty, the local value is returned. The
                // result can therefore be null or an empty list, and callers must handle both.
                return wrap(list1);
            }
        };
    }

}
