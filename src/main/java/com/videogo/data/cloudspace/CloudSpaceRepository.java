/*
 * Serves cloud-space data through one lazily created repository: space info, pages of recording
 * files, weekly reports per device channel, and advertisements. Each static factory returns a new
 * anonymous BaseDataRequest that captures the call's arguments. Each request reads through
 * CloudSpaceRealmDataSource in rawLocal, CloudSpaceRemoteDataSource in rawRemote, or both, and
 * every data source is built around the instance from getInstance(). Where both sources exist,
 * get() and the asynchronous methods try local first and fall back to remote. The asynchronous
 * methods run the lookups inside a task on mExecutor and post each result, tagged LOCAL or REMOTE,
 * or a caught exception through runOnUiThread.
 */
package com.videogo.data.cloudspace;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.cloudspace.impl.CloudSpaceRealmDataSource;
import com.videogo.data.cloudspace.impl.CloudSpaceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;

import java.util.List;

/**
 * 云空间数据仓库，用于统一管理云空间数据
 */
public class CloudSpaceRepository extends BaseRepository {

    /**
     * Set only by getInstance(). It is declared volatile so the double-checked locking there hands
     * a fully constructed object to threads that read the field without taking the lock.
     */
    public static volatile CloudSpaceRepository mInstance;

    //云空间信息
    public static DataRequest<CloudSpaceInfo, VideoGoNetSDKException> getCloudSpaceInfo() {
        // Anonymous request with both sources. rawLocal reads stored info and rawRemote queries
        // the network. get and the three async methods decide the order in which the two are
        // consulted and how a missing value is reported.
        return new BaseDataRequest<CloudSpaceInfo, VideoGoNetSDKException>() {
            // The localData argument is ignored, and every call in this request passes null. A
            // null return from the data source is what get and asyncGet treat as a local miss.
            @Override
            public final CloudSpaceInfo rawLocal(CloudSpaceInfo localData) {
                // A new data source is built on each call and given the singleton repository; the
                // request itself keeps no data between calls.
                CloudSpaceRealmDataSource dataSource = new CloudSpaceRealmDataSource(CloudSpaceRepository.getInstance());
                return dataSource.getCloudSpaceInfo();
            }

            // rawRemote is the call in this request that declares VideoGoNetSDKException, so it is
            // where the errors caught and routed to onError below are expected to come from.
            @Override
            public final CloudSpaceInfo rawRemote(CloudSpaceInfo localData) throws VideoGoNetSDKException {
                CloudSpaceRemoteDataSource dataSource = new CloudSpaceRemoteDataSource(CloudSpaceRepository.getInstance());
                return dataSource.getCloudSpaceInfo();
            }

            // Forwards to the inherited remote(). asyncRemote calls this method rather than
            // rawRemote, and hands its value to the listener without passing it through wrap.
            @Override
            public final CloudSpaceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            //同步方法实现
            @Override
            public final CloudSpaceInfo get() throws VideoGoNetSDKException {
                // Local-first lookup. A non-null stored value returns at once and the network is
                // not contacted at all.
                CloudSpaceInfo localData = rawLocal(null);
                // Only a null local value counts as a miss; any non-null object, however old, is
                // returned as is.
                if (null != localData) {
                    return wrap(localData);
                }

                //本地数据无效，尝试从网络获取
                CloudSpaceInfo remoteData = rawRemote(null);
                // Reached only after a local miss. A VideoGoNetSDKException from rawRemote leaves
                // get uncaught and goes to the caller.
                if (null != remoteData) {
                    // A non-null remote value is wrapped and returned, and nothing here writes it
                    // back to local storage.
                    return wrap(remoteData);
                }

                //远程数据也无效
                return wrap(remoteData);
            }

            //异步方法实现
            @Override
            public final void asyncGet(final AsyncListener<CloudSpaceInfo, VideoGoNetSDKException> listener) {
                // The whole lookup runs as one task on mExecutor, and the listener is only ever
                // called from runnables passed to runOnUiThread. With a null listener the lookups
                // still run but nothing is reported.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same local-then-remote order as get. Exactly one callback is posted
                            // per run: onResult tagged From.LOCAL when the stored value is
                            // non-null, otherwise onResult tagged From.REMOTE, or onError.
                            final CloudSpaceInfo finalLocalData = rawLocal(null);
                            if (null != finalLocalData) {
                                if (null != listener) {
                                    // Anonymous Runnable classes may capture only final or
                                    // effectively final locals, which is why each fetched value is
                                    // held in a final variable before it is posted.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                // The network is contacted only on a local miss, so a stored value
                                // keeps this path from ever seeing fresh remote data.
                                final CloudSpaceInfo finalRemoteData = rawRemote(null);
                                if (null != finalRemoteData) {
                                    if (null != listener) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    // Both sources gave null. This is still reported through
                                    // onResult with wrap(null) tagged REMOTE, not through onError,
                                    // so a listener must handle a result built from null.
                                    if (null != listener) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            // Covers a VideoGoNetSDKException from rawRemote. onError is posted
                            // instead of onResult, so the listener gets one of the two and never
                            // both.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<CloudSpaceInfo, VideoGoNetSDKException> listener) {
                // Skips local storage entirely: the value from remote() is posted unwrapped and
                // tagged From.REMOTE, even when it is null.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CloudSpaceInfo finalData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            // Network failures from remote() reach the listener here, also by way
                            // of runOnUiThread.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<CloudSpaceInfo, VideoGoNetSDKException> listener) {
                // Flow variant that reports both sources in turn. onLocal is posted with the
                // wrapped local value even when it is null, and the remote lookup then runs
                // whatever local returned.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the AsyncListener version, a local hit does not stop the
                            // network call; it only decides what onLocal receives.
                            final CloudSpaceInfo finalLocalData = rawLocal(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Runs after onLocal has been posted. If rawRemote throws, the
                            // listener sees onLocal followed by onError and never onRemote.
                            final CloudSpaceInfo finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote receives wrap of the remote value, which may be
                                        // null; a null remote value is not turned into onError.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            // Only VideoGoNetSDKException is caught. rawLocal declares no checked
                            // exception, so this branch is expected to fire for the remote step.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    //云空间信息存储
    public static DataRequest<Boolean, Exception> saveCloudSpaceInfo(final CloudSpaceInfo cloudSpaceInfo) {
        // Write-only request. It has no rawRemote override, rawLocal performs the save, and the
        // Boolean results are constants set by this code rather than values read back from
        // storage.
        return new BaseDataRequest<Boolean, Exception>() {

            // Stores the cloudSpaceInfo captured from the factory argument and ignores localData.
            // It returns true whenever saveCloudSpaceInfo returns without throwing.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                // As with the reads, a new data source around the singleton is built for each
                // save.
                CloudSpaceRealmDataSource dataSource = new CloudSpaceRealmDataSource(CloudSpaceRepository.getInstance());
                dataSource.saveCloudSpaceInfo(cloudSpaceInfo);
                return true;
            }

            // Performs the save on the calling thread and returns true; anything thrown by the
            // save goes straight to the caller.
            @Override
            public final Boolean get() throws Exception {
                rawLocal(null);
                return true;
            }

            // Forwards to the inherited remote(). This request defines no rawRemote, so
            // asyncRemote below depends only on what the base class does here.
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // The save runs on mExecutor. The catch below takes any Exception, so unchecked
                // failures from the save are also posted to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            //通知上层业务
                            if (null != listener) {
                                // onResult gets the constant true tagged LOCAL; rawLocal has no
                                // path that returns false.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            // A failed save is reported only through onError, never as
                            // onResult(false).
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                // On success the value of remote() is discarded, and onResult(null, From.REMOTE)
                // is posted whatever remote() returned.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            //通知上层业务
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            // Failures from remote() arrive here as plain Exception, matching the
                            // request's declared error type.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // The flow listener gets either onLocal(true) or onError; onRemote is never called
                // for a save.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //此次调用不存在远程数据
                            rawLocal(null);
                            //通知上层业务
                            if (null != listener) {
                                // Posted only after the save has finished on the executor thread,
                                // so the listener never sees onLocal(true) for a save still in
                                // progress.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }

                    }
                });
            }
        };
    }

    //云空间录像文件列表
    public static DataRequest<List<CloudSpaceFile>, VideoGoNetSDKException> getCloudSpaceFile(final int offset, final int limit) {
        // Network-only list request. There is no rawLocal override, so get and every async path
        // here consult only rawRemote with the offset and limit captured from the factory call.
        return new BaseDataRequest<List<CloudSpaceFile>, VideoGoNetSDKException>() {
            @Override
            public final List<CloudSpaceFile> rawRemote(List<CloudSpaceFile> localData) throws VideoGoNetSDKException {
                CloudSpaceRemoteDataSource dataSource = new CloudSpaceRemoteDataSource(CloudSpaceRepository.getInstance());
                return dataSource.getCloudSpaceFile(offset, limit);
            }

            // Forwards to the inherited remote(); asyncRemote below uses this and skips wrap.
            @Override
            public final List<CloudSpaceFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            //同步方法实现，仅从网络获取
            @Override
            public final List<CloudSpaceFile> get() throws VideoGoNetSDKException {
                // Fetches on the calling thread; a VideoGoNetSDKException goes straight to the
                // caller.
                List<CloudSpaceFile> remoteData = rawRemote(null);
                // Whether the list is null, empty or has entries, the result is wrap(remoteData);
                // there is no local fallback for an empty page.
                if (null != remoteData && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                //远程数据无效
                return wrap(remoteData);
            }

            @Override
            public final void asyncGet(final AsyncListener<List<CloudSpaceFile>, VideoGoNetSDKException> listener) {
                // The fetch runs on mExecutor and results are posted with runOnUiThread, as in the
                // other requests.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<CloudSpaceFile> finalRemoteData = rawRemote(null);
                            // Every successful fetch ends in a single onResult tagged From.REMOTE,
                            // empty and null lists included; From.LOCAL is never reported by this
                            // request.
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            // A network failure posts onError instead of any onResult.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<CloudSpaceFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Value from remote() goes to the listener unwrapped and tagged
                            // REMOTE.
                            final List<CloudSpaceFile> finalData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<CloudSpaceFile>, VideoGoNetSDKException> listener) {
                // Flow variant for a remote-only list: onLocal is never posted, only onRemote with
                // the wrapped list or onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The same offset and limit are sent on every run, so calling asyncGet
                            // twice on one request fetches the same page twice.
                            final List<CloudSpaceFile> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    //云空间周报
    public static DataRequest<CloudWeeklyReports, VideoGoNetSDKException> getCloudWeeklyReports(final String deviceSerial, final int channelNo) {
        // Same local-first structure as getCloudSpaceInfo, but both data sources are keyed by the
        // deviceSerial and channelNo captured here, so each request serves one device channel.
        return new BaseDataRequest<CloudWeeklyReports, VideoGoNetSDKException>() {
            @Override
            public final CloudWeeklyReports rawLocal(CloudWeeklyReports localData) {
                CloudSpaceRealmDataSource dataSource = new CloudSpaceRealmDataSource(CloudSpaceRepository.getInstance());
                // For example, a call with channel 1 reads the stored report for channel 1 of that
                // serial; a null return is treated as a local miss.
                return dataSource.getCloudWeeklyReports(deviceSerial, channelNo);
            }

            @Override
            public final CloudWeeklyReports rawRemote(CloudWeeklyReports localData) throws VideoGoNetSDKException {
                CloudSpaceRemoteDataSource dataSource = new CloudSpaceRemoteDataSource(CloudSpaceRepository.getInstance());
                // Uses the same serial and channel as rawLocal, so a miss is fetched for the same
                // channel that was looked up locally.
                return dataSource.getCloudWeeklyReports(deviceSerial, channelNo);
            }

            @Override
            public final CloudWeeklyReports remote() throws VideoGoNetSDKException {
                // Forwards to the inherited remote(); asyncRemote depends on it and posts its
                // value without wrap.
                return super.remote();
            }

            //同步方法实现
            @Override
            public final CloudWeeklyReports get() throws VideoGoNetSDKException {
                // A stored report returns at once without a network call.
                CloudWeeklyReports localData = rawLocal(null);
                if (null != localData) {
                    return wrap(localData);
                }

                //本地数据无效，尝试从网络获取
                CloudWeeklyReports remoteData = rawRemote(null);
                // Reached only on a local miss. Null from the network is still returned as
                // wrap(null) and not thrown as an error.
                if (null != remoteData) {
                    return wrap(remoteData);
                }

                //远程数据也无效
                return wrap(remoteData);
            }

            //异步方法实现
            @Override
            public final void asyncGet(final AsyncListener<CloudWeeklyReports, VideoGoNetSDKException> listener) {
                // Runs the same local-then-remote fallback as get, inside a task on mExecutor.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One onResult is posted per run: LOCAL for a stored report, otherwise
                            // REMOTE, including when the network also returns null.
                            final CloudWeeklyReports finalLocalData = rawLocal(null);
                            if (null != finalLocalData) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                // A VideoGoNetSDKException thrown here skips every onResult below
                                // and goes to the catch.
                                final CloudWeeklyReports finalRemoteData = rawRemote(null);
                                if (null != finalRemoteData) {
                                    if (null != listener) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    // Both sources empty: the listener still gets onResult with
                                    // wrap(null) tagged REMOTE.
                                    if (null != listener) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            // Reached only for the declared network exception, and posts onError.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<CloudWeeklyReports, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote-only path: local storage is not read and the value is posted
                            // unwrapped.
                            final CloudWeeklyReports finalData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<CloudWeeklyReports, VideoGoNetSDKException> listener) {
                // Flow variant: onLocal with the wrapped stored report is posted first, even when
                // it is null, and then the network is always queried for the same channel.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CloudWeeklyReports finalLocalData = rawLocal(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // If this throws, onLocal has already been posted, so the listener
                            // gets onLocal then onError.
                            final CloudWeeklyReports finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote receives wrap of the network value, which may
                                        // be null.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    //云空间广告，仅从网络获取
    public static DataRequest<CloudSpaceAdvertising, VideoGoNetSDKException> getCloudSpaceAdvertisement(final int adId) {
        // Advertisement looked up by adId alone from the network. This overload has no rawLocal,
        // so stored advertisements are never read.
        return new BaseDataRequest<CloudSpaceAdvertising, VideoGoNetSDKException>() {
            @Override
            public final CloudSpaceAdvertising rawRemote(CloudSpaceAdvertising localData) throws VideoGoNetSDKException {
                CloudSpaceRemoteDataSource dataSource = new CloudSpaceRemoteDataSource(CloudSpaceRepository.getInstance());
                // The localData parameter is ignored and adId is passed through unchanged.
                return dataSource.getCloudSpaceAdvertisement(adId);
            }

            @Override
            public final CloudSpaceAdvertising remote() throws VideoGoNetSDKException {
                // Forwards to the inherited remote(); asyncRemote below posts its value unwrapped.
                return super.remote();
            }

            //同步方法实现
            @Override
            public final CloudSpaceAdvertising get() throws VideoGoNetSDKException {
                // Both branches return wrap(remoteData), so null and non-null results are handled
                // alike; network errors go to the caller.
                CloudSpaceAdvertising remoteData = rawRemote(null);
                if (null != remoteData) {
                    return wrap(remoteData);
                }

                //远程数据无效
                return wrap(remoteData);
            }

            //异步方法实现
            @Override
            public final void asyncGet(final AsyncListener<CloudSpaceAdvertising, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One onResult tagged From.REMOTE is posted per successful fetch, null
                            // included; From.LOCAL never appears for this overload.
                            final CloudSpaceAdvertising finalRemoteData = rawRemote(null);
                            if (null != finalRemoteData) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            // A network failure is reported only through onError.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<CloudSpaceAdvertising, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike asyncGet, this path hands the raw value of remote() to the
                            // listener without wrap.
                            final CloudSpaceAdvertising finalData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<CloudSpaceAdvertising, VideoGoNetSDKException> listener) {
                // Flow variant: onLocal is never called here, only onRemote or onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CloudSpaceAdvertising finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    //云空间广告
    public static DataRequest<CloudSpaceAdvertising, VideoGoNetSDKException> getCloudSpaceAdvertisement(final int adId, final String deviceSerial, final int channelNo) {
        // Overload keyed by adId plus deviceSerial and channelNo. Unlike the adId-only overload it
        // checks CloudSpaceRealmDataSource before the network.
        return new BaseDataRequest<CloudSpaceAdvertising, VideoGoNetSDKException>() {
            @Override
            public final CloudSpaceAdvertising rawLocal(CloudSpaceAdvertising localData) {
                CloudSpaceRealmDataSource dataSource = new CloudSpaceRealmDataSource(CloudSpaceRepository.getInstance());
                // All three captured values select the stored advertisement, and null counts as a
                // miss.
                return dataSource.getCloudSpaceAdvertisement(adId, deviceSerial, channelNo);
            }

            @Override
            public final CloudSpaceAdvertising rawRemote(CloudSpaceAdvertising localData) throws VideoGoNetSDKException {
                CloudSpaceRemoteDataSource dataSource = new CloudSpaceRemoteDataSource(CloudSpaceRepository.getInstance());
                // Asks the network with the same three keys used for the local lookup.
                return dataSource.getCloudSpaceAdvertisement(adId, deviceSerial, channelNo);
            }

            @Override
            public final CloudSpaceAdvertising remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            //同步方法实现
            @Override
            public final CloudSpaceAdvertising get() throws VideoGoNetSDKException {
                // A non-null stored advertisement is returned without any network call, so
                // whatever is stored keeps being returned as long as it is there.
                CloudSpaceAdvertising localData = rawLocal(null);

                //本地数据有效，直接返回
                if (null != localData) {
                    return wrap(localData);
                }

                //本地数据无效，尝试从网络获取
                CloudSpaceAdvertising remoteData = rawRemote(null);
                // Reached only on a local miss. Both branches return wrap(remoteData), and a
                // VideoGoNetSDKException from rawRemote goes to the caller.
                if (null != remoteData) {
                    return wrap(remoteData);
                }

                //远程数据也无效
                return wrap(remoteData);
            }

            //异步方法实现
            @Override
            public final void asyncGet(final AsyncListener<CloudSpaceAdvertising, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Posts exactly one onResult per successful run, tagged LOCAL for a
                            // stored hit and REMOTE otherwise, or onError on a network failure.
                            final CloudSpaceAdvertising finalLocalData = rawLocal(null);
                            if (null != finalLocalData) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                // The network is queried only when nothing is stored for this
                                // adId, serial and channel.
                                final CloudSpaceAdvertising finalRemoteData = rawRemote(null);
                                if (null != finalRemoteData) {
                                    if (null != listener) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    // No advertisement from either source: the listener still gets
                                    // onResult with wrap(null) tagged REMOTE.
                                    if (null != listener) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<CloudSpaceAdvertising, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote-only path for the three-key lookup; the value from remote()
                            // is posted unwrapped.
                            final CloudSpaceAdvertising finalData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<CloudSpaceAdvertising, VideoGoNetSDKException> listener) {
                // Flow variant that queries both sources: onLocal first, even for null, and then
                // onRemote, or onError if the network call throws after onLocal was posted.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CloudSpaceAdvertising finalLocalData = rawLocal(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Runs even when a stored advertisement was found, so the listener may
                            // receive two advertisements in a row.
                            final CloudSpaceAdvertising finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    //注册监听
    public static <T> void registerListener(Class<T> clazz, T listener) {
        // A null listener is ignored instead of being handed to addListener. A non-null one is
        // added to the singleton under clazz.
        if (null != listener) {
            CloudSpaceRepository.getInstance().addListener(clazz, listener);
        }
    }

    //移除监听
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        // Mirrors registerListener: null is ignored and the removal goes to the same singleton
        // that holds the registration.
        if (null != listener) {
            CloudSpaceRepository.getInstance().removeListener(clazz, listener);
        }
    }

    //单例模式实现
    public static CloudSpaceRepository getInstance() {
        // Double-checked locking. The first check, made without the lock, keeps later calls
        // lock-free. The second check, inside the lock, stops two threads that both saw null from
        // each creating an instance.
        if (null == mInstance) {
            synchronized (CloudSpaceRepository.class) {
                if (null == mInstance) {
                    mInstance = new CloudSpaceRepository();
                }
            }
        }

        // After first creation every caller, including each data source built by the requests
        // above, receives this same object.
        return mInstance;
    }
}
