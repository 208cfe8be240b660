/*
 * Serves device cloud-storage info through request objects that callers can run synchronously or
 * asynchronously, reading a local source (CloudInfoRealmDataSource), a remote source
 * (CloudInfoRemoteDataSource), or both in a chosen order. Each static factory returns an anonymous
 * BaseDataRequest whose rawLocal and rawRemote each build a fresh data source bound to the
 * singleton repository; its other methods combine those two reads local-then-remote,
 * remote-then-local, or one after the other. Asynchronous variants do the work on mExecutor and
 * hand every listener callback to runOnUiThread, with caught exceptions delivered as onError. The
 * save factories write to the local source only. Listener registration goes through the same
 * singleton.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.CloudInfoRealmDataSource;
import com.videogo.data.device.impl.CloudInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceCloudInfo;

import java.util.List;
import java.util.Map;

/**
 * 描述:云存储信息仓库
 */
public class CloudInfoRepository extends BaseRepository {

    /**
     * Lazily created shared instance. It is volatile so the unsynchronized first null check in
     * getInstance cannot see a half-built object published by another thread.
     */
    public static volatile CloudInfoRepository mInstance;

    /**
     * Double-checked locking: after the first call, the common path is one volatile read and no
     * lock. Every data source created below receives this instance, so all of them share one
     * repository and its listener set.
     */
    public static CloudInfoRepository getInstance() {
        // Fast path with no lock. A null here only means the instance may still need creating, so
        // the check is repeated under the lock.
        if (mInstance == null) {
            synchronized (CloudInfoRepository.class) {
                // Second check inside the lock. Two threads that both saw null at the first check
                // cannot each construct an instance, because the later one finds the field already
                // set.
                if (mInstance == null) {
                    mInstance = new CloudInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取云存储信息
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @return DataRequest
     */
    public static DataRequest<DeviceCloudInfo, VideoGoNetSDKException> getCloudInfo(
            final String deviceSerial, final int channelNo) {
        // Single-channel lookup. The serial and channel are captured by the anonymous request, and
        // every read below passes that same pair to the data source it creates.
        return new BaseDataRequest<DeviceCloudInfo, VideoGoNetSDKException>() {
            // Local-first asynchronous read, all of it on mExecutor. At most one callback is
            // posted: onResult with LOCAL, onResult with REMOTE, or onError. None is posted when
            // the listener is null, but the reads still run.
            @Override
            public final void asyncGet(final AsyncListener<DeviceCloudInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The argument is ignored by rawLocal; it only fills the signature.
                            // The local read comes first so the remote call can be skipped
                            // whenever a cached record exists.
                            final DeviceCloudInfo finalLocalData = rawLocal(null);
                            // A non-null local record ends the task here. For example, a cached
                            // record for serial "A", channel 1 is delivered as LOCAL, and
                            // rawRemote is never called.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    // Callbacks are posted through runOnUiThread instead of being
                                    // called on the executor thread, so listener code runs
                                    // wherever that base-class method sends it.
                                    runOnUiThread(uiRunnable);
                                }
                                // This return keeps the remote read from running after a local
                                // hit. Removing it would let a second onResult follow the LOCAL
                                // one.
                                return;
                            }

                            // Reached only when the local source returned null. A
                            // VideoGoNetSDKException thrown here jumps to the catch block and
                            // becomes onError.
                            final DeviceCloudInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiRunnable);
                                }
                                // Returns after posting the remote result so the fallback block
                                // below does not post a second one.
                                return;
                            }

                            // Both sources returned null, and finalRemoteData is null at this
                            // point. The listener still receives onResult with wrap(null) tagged
                            // REMOTE, so every path ends in one callback.
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            // Only VideoGoNetSDKException is caught. rawLocal declares no checked
                            // exception, so in this block the caught exception comes from the
                            // remote read.
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Remote-only asynchronous read. It delegates to remote(), which hands straight to the
            // base-class implementation, and posts that result unwrapped with From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<DeviceCloudInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The base-class remote() decides what is fetched here. The local
                            // source is never consulted by this method, whatever remote() returns.
                            final DeviceCloudInfo data = remote();
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Two-stage read for flow listeners. onLocal is always posted first, even when the
            // local record is null, and then the remote read runs regardless of the local result.
            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceCloudInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the AsyncListener variant, a local hit does not
                            // short-circuit. With a cached record X and remote Y, the listener
                            // gets onLocal(wrap(X)) and then onRemote(wrap(Y)).
                            final DeviceCloudInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is applied even to a null local record, so a cache
                                        // miss is still delivered as an onLocal call.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }

                            // The remote read starts only after the onLocal post has been queued.
                            // If it throws, the listener sees onLocal followed by onError, never
                            // onRemote.
                            final DeviceCloudInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Receives wrap(null) if the remote source returned null.
                                        // There is no null check in this variant.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Blocking read that always uses the local-first order. It must not be called where
            // blocking on the remote read is not allowed.
            @Override
            public final DeviceCloudInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Synchronous counterpart of the AsyncListener asyncGet above, with the same order and
            // fallbacks. The result is wrapped, and the source it came from is not reported.
            @Override
            public final DeviceCloudInfo localRemote() throws VideoGoNetSDKException {
                DeviceCloudInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                // Reached only on a local miss. A VideoGoNetSDKException from the remote source
                // propagates to the caller unchanged.
                DeviceCloudInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both reads were null, so this returns wrap(null), matching the asynchronous
                // fallback.
                return wrap(remoteData);
            }

            // The data parameter is ignored. Each call constructs a new data source around the
            // singleton repository, so nothing is held between reads.
            @Override
            public final DeviceCloudInfo rawLocal(DeviceCloudInfo data) {
                return new CloudInfoRealmDataSource(CloudInfoRepository.getInstance())
                        .getCloudInfo(deviceSerial, channelNo);
            }

            // Same construction as rawLocal but for the remote source. This is the only place in
            // this request that can throw the checked VideoGoNetSDKException.
            @Override
            public final DeviceCloudInfo rawRemote(DeviceCloudInfo data) throws VideoGoNetSDKException {
                return new CloudInfoRemoteDataSource(CloudInfoRepository.getInstance())
                        .getCloudInfo(deviceSerial, channelNo);
            }

            // Overridden only to mark it final. It defers entirely to BaseDataRequest.remote and
            // does not call rawRemote directly here.
            @Override
            public final DeviceCloudInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote-first order. The local source acts as a fallback only when the remote read
            // returns null, not when it throws, because an exception leaves before the local read.
            @Override
            public final DeviceCloudInfo remoteLocal() throws VideoGoNetSDKException {
                // If this throws, the method ends with the exception and the local read below
                // never happens.
                DeviceCloudInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // For example, a null remote result with a cached local record X returns wrap(X).
                DeviceCloudInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null, so this returns wrap(null).
                return wrap(localData);
            }
        };
    }

    /**
     * 获取云存储信息
     *
     * @param deviceSerial 设备序列号
     * @return DataRequest
     */
    public static DataRequest<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> getCloudInfo(
            final String deviceSerial) {
        // Whole-device lookup keyed by serial only. The result is a map from string to
        // DeviceCloudInfo, produced by the data sources; what the keys hold is decided there.
        return new BaseDataRequest<Map<String, DeviceCloudInfo>, VideoGoNetSDKException>() {
            // Same local-first logic as the single-channel request, applied to the map. A non-null
            // local map counts as a hit even if it is empty, so an empty cached map suppresses the
            // remote read.
            @Override
            public final void asyncGet(final AsyncListener<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The null check below is the only test, and map size plays no part in
                            // it. For example, an empty map from the local source is delivered as
                            // LOCAL.
                            final Map<String, DeviceCloudInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiRunnable);
                                }
                                // Stops after the local result so no remote onResult follows.
                                return;
                            }

                            // Reached only when the local source returned null rather than a map.
                            final Map<String, DeviceCloudInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiRunnable);
                                }
                                return;
                            }

                            // Reached with finalRemoteData null. The listener gets wrap(null) as a
                            // REMOTE result rather than no callback.
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            // Remote failures reach the listener here. The onError call is posted
                            // through runOnUiThread like every other callback.
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Remote-only read through the base-class remote(). The map it yields is passed to the
            // listener unwrapped.
            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceCloudInfo> data = remote();
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Flow variant: onLocal and then onRemote, both posted in that order for the same
            // listener, with no early stop on a local hit.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local read first, so a listener can show a cached map before the
                            // network answer arrives.
                            final Map<String, DeviceCloudInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }

                            // Runs even when the local map was non-null. A failure here leaves the
                            // listener with onLocal already delivered and then onError.
                            final Map<String, DeviceCloudInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Blocking get that uses the local-first order of localRemote.
            @Override
            public final Map<String, DeviceCloudInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Local map first, then remote, then wrap(null) when both are null. Remote exceptions
            // propagate.
            @Override
            public final Map<String, DeviceCloudInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceCloudInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                Map<String, DeviceCloudInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Fallback when both maps were null.
                return wrap(remoteData);
            }

            // A new local data source is built per call, queried by serial only. The data argument
            // is unused.
            @Override
            public final Map<String, DeviceCloudInfo> rawLocal(Map<String, DeviceCloudInfo> data) {
                return new CloudInfoRealmDataSource(CloudInfoRepository.getInstance())
                        .getCloudInfo(deviceSerial);
            }

            // Remote source queried by the same serial. Its VideoGoNetSDKException propagates to
            // whichever method called it.
            @Override
            public final Map<String, DeviceCloudInfo> rawRemote(Map<String, DeviceCloudInfo> data) throws VideoGoNetSDKException {
                return new CloudInfoRemoteDataSource(CloudInfoRepository.getInstance())
                        .getCloudInfo(deviceSerial);
            }

            // Kept only to make it final. The behavior is entirely the base class's.
            @Override
            public final Map<String, DeviceCloudInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote map first. The local map is used only on a null remote result; a remote
            // exception skips it.
            @Override
            public final Map<String, DeviceCloudInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceCloudInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // The local fallback, reached only after rawRemote returned null without throwing.
                Map<String, DeviceCloudInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Returns wrap(null) when neither source produced a map.
                return wrap(localData);
            }
        };
    }

    /**
     * 批量获取云存储信息
     *
     * @param deviceSerials 设备序列号集合
     * @return DataRequest
     */
    public static DataRequest<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> getCloudInfo(
            final List<String> deviceSerials) {
        // Batch lookup for several serials at once. The list is captured and passed as-is to both
        // data sources, which decide how the resulting map is keyed and what an empty or null list
        // yields.
        return new BaseDataRequest<Map<String, DeviceCloudInfo>, VideoGoNetSDKException>() {
            // Local-first single answer for the batch. A non-null local map, even one covering
            // fewer serials than requested, ends the task as LOCAL without asking the remote
            // source.
            @Override
            public final void asyncGet(final AsyncListener<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The whole batch goes to the local source in one call, not one call
                            // per serial.
                            final Map<String, DeviceCloudInfo> finalLocalData = rawLocal(null);
                            // For example, asking for serials A and B while the local map holds
                            // only A still delivers that map as LOCAL, because only null triggers
                            // the remote read.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiRunnable);
                                }
                                return;
                            }

                            // Remote batch read, reached only on a null local map.
                            final Map<String, DeviceCloudInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiRunnable);
                                }
                                return;
                            }

                            // Both reads were null. The listener receives wrap(null) as REMOTE.
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            // Remote failure for the batch is reported once through onError, not
                            // per serial.
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Batch read through the base-class remote(), delivered unwrapped as REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DeviceCloudInfo> data = remote();
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Flow variant for the batch: one onLocal for the whole local map and then one
            // onRemote for the whole remote map.
            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DeviceCloudInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local map is posted even when null, through wrap.
                            final Map<String, DeviceCloudInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }

                            // Always attempted after the local post. Its failure produces onError
                            // after onLocal.
                            final Map<String, DeviceCloudInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Synchronous batch read, local first.
            @Override
            public final Map<String, DeviceCloudInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Same order as the other localRemote methods, applied to the batch map.
            @Override
            public final Map<String, DeviceCloudInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, DeviceCloudInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                Map<String, DeviceCloudInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // wrap(null) when neither source returned a map.
                return wrap(remoteData);
            }

            // Batch query to a freshly built local source. The data argument plays no part.
            @Override
            public final Map<String, DeviceCloudInfo> rawLocal(Map<String, DeviceCloudInfo> data) {
                return new CloudInfoRealmDataSource(CloudInfoRepository.getInstance())
                        .getCloudInfo(deviceSerials);
            }

            // Batch query to a freshly built remote source. Checked failures propagate.
            @Override
            public final Map<String, DeviceCloudInfo> rawRemote(Map<String, DeviceCloudInfo> data) throws VideoGoNetSDKException {
                return new CloudInfoRemoteDataSource(CloudInfoRepository.getInstance())
                        .getCloudInfo(deviceSerials);
            }

            // Final pass-through to the base class.
            @Override
            public final Map<String, DeviceCloudInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote-first batch read with local fallback only on a null remote map.
            @Override
            public final Map<String, DeviceCloudInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceCloudInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // Local batch read, reached only after a null remote result.
                Map<String, DeviceCloudInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * 批量保存云存储信息
     *
     * @param cameraInfos 云存储集合
     * @return Request
     */
    public static DataRequest<Boolean, Exception> saveCloudInfo(final List<DeviceCloudInfo> cameraInfos) {
        // Batch save request. Every path that writes calls rawLocal, which stores the list in the
        // local source and reports true. No remote write is made by any method shown here.
        return new BaseDataRequest<Boolean, Exception>() {
            // Asynchronous save on mExecutor. Success posts onResult(true, LOCAL); any exception
            // from the save, including unchecked ones, is caught and posted as onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The Boolean returned by rawLocal is discarded, and true is reported
                            // directly, so the listener learns only that no exception was thrown.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final Exception exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Calls the base-class remote() and then reports a null result with REMOTE, whatever
            // remote() returned. Exceptions from remote() become onError.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value of remote() is not used by this method.
                            remote();
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final Exception exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Flow variant of the save. Only onLocal(true) or onError is posted; onRemote is never
            // called here.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same local write as the AsyncListener variant, on the executor
                            // thread.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final Exception exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Blocking save. remoteLocal here performs only the local write, so get ends up
            // writing locally and returning true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Identical to remoteLocal: one local write, then true. The names do not change the
            // order here, because only the local source is touched.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Performs the actual write. The cameraInfos list captured by the factory is passed
            // unchanged to a new local data source, and the data argument is ignored.
            @Override
            public final Boolean rawLocal(Boolean data) {
                new CloudInfoRealmDataSource(CloudInfoRepository.getInstance()).saveCloudInfo(cameraInfos);
                return true;
            }

            // Final pass-through to the base-class remote().
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Writes locally and returns true, the same as localRemote.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * 保存云存储信息
     *
     * @param cloudInfo 云存储信息
     * @return DataRequest
     */
    public static DataRequest<Boolean, Exception> saveCloudInfo(final DeviceCloudInfo cloudInfo) {
        // Single-record save. It behaves like the batch save, but hands one DeviceCloudInfo to the
        // local source.
        return new BaseDataRequest<Boolean, Exception>() {
            // Asynchronous single save. Success posts onResult(true, LOCAL), and any thrown
            // exception is posted as onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of rawLocal is ignored. Success is inferred from the
                            // absence of an exception.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final Exception exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Runs the base-class remote() and reports null with REMOTE on success. Its result is
            // not passed on.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whatever remote() returns is dropped; only an exception changes what
                            // the listener sees.
                            remote();
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final Exception exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Flow save: onLocal(true) after the write, or onError, with no onRemote call.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        } catch (final Exception exception) {
                            if (listener != null) {
                                Runnable uiRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                };
                                runOnUiThread(uiRunnable);
                            }
                        }
                    }
                });
            }

            // Blocking single save through remoteLocal, which writes locally only.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // One local write, then true. This matches remoteLocal.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Writes the captured cloudInfo through a newly built local data source. The data
            // argument is unused, and true is returned if the call does not throw.
            @Override
            public final Boolean rawLocal(Boolean data) {
                new CloudInfoRealmDataSource(CloudInfoRepository.getInstance()).saveCloudInfo(cloudInfo);
                return true;
            }

            // Kept only to mark it final over the base-class remote().
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Same body as localRemote: a local write and true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Adds a typed listener to the singleton repository, creating the singleton if needed. A null
     * listener is ignored rather than passed on.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        // Guards against registering null. The clazz argument is passed through unchecked.
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Removes a listener previously added under the same class key from the singleton. A null
     * listener is ignored.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        // The null guard matches registerListener, so a null passed to either method is a no-op.
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }
}
