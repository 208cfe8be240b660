/*
 * Exposes cloud-storage queries, deletions and saves as static factories, each returning a one-off
 * BaseDataRequest that combines a CloudRealmDataSource (local side) and a CloudRemoteDataSource
 * (remote side) in a fixed order per operation. The shared CloudRepository singleton is handed to
 * every data source these requests create, and it also holds registered listeners. Synchronous
 * get() runs on the caller's thread. Each async method submits the same steps to mExecutor and
 * delivers results or errors through runOnUiThread. The order differs per operation: local-first
 * fallback, local fed into remote, remote then local, local only, or remote only.
 */
package com.videogo.data.cloud;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.cloud.impl.CloudRealmDataSource;
import com.videogo.data.cloud.impl.CloudRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudActivateInfo;
import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.cloud.CloudFace;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudLabel;
import com.videogo.model.v3.cloud.CloudVideoRecord;

import java.util.List;
import java.util.Map;

/**
 * Every public operation is a static factory that builds a new anonymous BaseDataRequest, so
 * request objects are never shared or reused between calls. The only state declared here is the
 * singleton reference. mExecutor, runOnUiThread and wrap are supplied by the base types rather
 * than declared in this class.
 */
public class CloudRepository extends BaseRepository {
    /**
     * Declared volatile so the double-checked assignment in getInstance publishes a fully
     * constructed repository to other threads. It stays null until the first getInstance call.
     * Because it is public and non-final, outside code can also read or replace it directly.
     */
    public static volatile CloudRepository mInstance;

    /**
     * Double-checked locking: the unlocked null test keeps later calls lock-free. The second test
     * inside the class-level lock stops two threads that both saw null from each creating an
     * instance. Creation is lazy, and the requests below trigger it the first time one of them
     * builds a data source or a listener is registered.
     */
    public static CloudRepository getInstance() {
        if (mInstance == null) {
            synchronized (CloudRepository.class) {
                if (mInstance == null) {
                    mInstance = new CloudRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null callbacker is skipped silently, so nothing reaches addListener and no exception is
     * raised. A non-null callbacker is passed with its class token to the addListener inherited by
     * the singleton, and this call creates the singleton if it does not exist yet.
     */
    public static <T> void registerListener(Class<T> clazz, T callbacker) {
        if (callbacker != null) {
            getInstance().addListener(clazz, callbacker);
        }
    }


    /**
     * Counterpart of registerListener with the same null guard. For a non-null callbacker, the
     * clazz and callbacker pair goes unchanged to the inherited removeListener. The singleton is
     * created if needed, even when there may be nothing to remove.
     */
    public static <T> void unregisterListener(Class<T> clazz, T callbacker) {
        if (callbacker != null) {
            getInstance().removeListener(clazz, callbacker);
        }
    }


    /**
     * 获取云存储卡券信息-远程控制
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @return {@link CloudActivityInfo}
     */
    public static DataRequest<CloudActivityInfo, VideoGoNetSDKException> getCloudActivity(
            final String deviceSerial, final int channelNo) {
        // Local-first lookup for one device channel: the value from CloudRealmDataSource is used
        // whenever it is non-null, and CloudRemoteDataSource is asked only on a local miss.
        // Nothing in this request writes the remote answer back to the local side.
        return new BaseDataRequest<CloudActivityInfo, VideoGoNetSDKException>() {
            @Override
            public CloudActivityInfo get() throws VideoGoNetSDKException {
                // A non-null local value returns at once, so no remote call is made and the caller
                // gets the cached object without any comparison against the remote side.
                CloudActivityInfo local = rawLocal(null);
                if (local != null) {
                    return wrap(local);
                }
                // Reached only on a local miss. The null test and the fall-through both return
                // wrap(remote). When the remote source also yields null, wrap is given null, and
                // its handling of null decides what the caller receives.
                CloudActivityInfo remote = rawRemote(null);
                if (remote != null) {
                    return wrap(remote);
                }
                return wrap(remote);
            }

            @Override
            public CloudActivityInfo rawLocal(CloudActivityInfo cloudActivityInfo) {
                // The incoming argument is ignored. Each call builds a new CloudRealmDataSource
                // bound to the singleton and queries with the deviceSerial and channelNo captured
                // from the factory call, so repeated get() calls repeat the lookup instead of
                // reusing an earlier result.
                return new CloudRealmDataSource(CloudRepository.getInstance()).getCloudActivity(deviceSerial, channelNo);
            }

            @Override
            public CloudActivityInfo rawRemote(CloudActivityInfo cloudActivityInfo) throws VideoGoNetSDKException {
                // Also ignores its argument and builds a new CloudRemoteDataSource per call. A
                // VideoGoNetSDKException from the remote query passes straight through to get() or
                // to the catch block of the async variants.
                return new CloudRemoteDataSource(CloudRepository.getInstance()).getCloudActivity(deviceSerial, channelNo);
            }

            @Override
            public void asyncGet(AsyncListener<CloudActivityInfo, VideoGoNetSDKException> listener) {
                // Runs the same local-then-remote decision as get() on mExecutor and sends exactly
                // one outcome. That is onResult tagged From.LOCAL for a local hit, onResult tagged
                // From.REMOTE for any remote answer including null, or onError when the remote
                // query throws. With a null listener the work still runs and its result is
                // dropped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Not declared final, yet the Runnable below captures it, so it must
                            // stay effectively final; a second assignment would stop the inner
                            // class from compiling. The same holds for remote and for every
                            // captured local in the async methods of this file.
                            CloudActivityInfo local = rawLocal(null);
                            if (local != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(local), From.LOCAL);
                                        }
                                    };
                                    // The callback is packaged as a Runnable and passed to
                                    // runOnUiThread rather than invoked on the executor thread.
                                    // wrap(local) is evaluated only when that Runnable runs, not
                                    // at this point.
                                    runOnUiThread(runnable);
                                }
                                // Ends the task after a local hit so the remote source is not
                                // queried. Without this return the task would go on to the remote
                                // call and send a second onResult.
                                return;
                            }
                            CloudActivityInfo remote = rawRemote(null);
                            if (remote != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // The remote side answered null. The listener still receives onResult
                            // with wrap(null) tagged From.REMOTE rather than onError, so a
                            // listener has to handle this as a normal, empty result.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<CloudActivityInfo, VideoGoNetSDKException> listener) {
                // Bypasses the local-first order: the value from remote() goes to onResult exactly
                // as returned, without wrap, tagged From.REMOTE. Failures take the same onError
                // route as asyncGet.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CloudActivityInfo remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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

            // Only delegates to super.remote(). Any change to how asyncRemote fetches data for
            // this request belongs in this override.
            @Override
            public CloudActivityInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Two-stage variant: onLocal is sent with the local value, null included, then
            // rawRemote runs regardless of that value and onRemote follows. There is no
            // short-circuit on a local hit, so the remote source is always queried here, unlike
            // get() and the other asyncGet.
            @Override
            public void asyncGet(AsyncFlowListener<CloudActivityInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CloudActivityInfo local = rawLocal(null);
                            // onLocal is handed to runOnUiThread before rawRemote starts, so a
                            // slow remote call does not hold back the local callback. If rawRemote
                            // then throws, the listener sees onLocal followed by onError and never
                            // onRemote.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            final CloudActivityInfo remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * Chained query: the list returned by CloudRealmDataSource becomes the data argument of
     * CloudRemoteDataSource.getCloudLabelVideoList. The remote side is therefore queried on every
     * call and receives the cached list. Callers get the remote call's return value; the bare
     * local list reaches them only through onLocal in the flow variant.
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> getCloudLabelVideoList(
            final String deviceSerial, final int channelNo, final int videoType, final String searchDate) {
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // rawLocal(null) is evaluated first and its result, null included, is passed in.
                // If the remote call throws, the exception leaves get() and the local list is
                // dropped.
                List<CloudFile> cloudFiles = rawRemote(rawLocal(null));
                return wrap(cloudFiles);
            }

            @Override
            public List<CloudFile> rawLocal(List<CloudFile> data) {
                // Unlike the getCloudActivity requests, the data argument is not ignored. It is
                // forwarded to the data source together with deviceSerial, channelNo, videoType
                // and searchDate. Within this request it is always null, since every path calls
                // rawLocal(null).
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .getCloudLabelVideoList(data, deviceSerial, channelNo, videoType, searchDate);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                // Receives the local list as data in every path of this request. What the returned
                // list contains relative to the cached one is decided by CloudRemoteDataSource;
                // this method only passes the five values through.
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .getCloudLabelVideoList(data, deviceSerial, channelNo, videoType, searchDate);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> local = rawLocal(null);
                            // No early exit on a local hit: the remote call always follows. Only
                            // its result is reported, tagged From.REMOTE, even though it was built
                            // with the local list as input.
                            List<CloudFile> remote = rawRemote(local);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote() instead of the rawLocal-then-rawRemote chain
                            // used by get(), so this path passes no local list in explicitly. The
                            // returned value reaches onResult unwrapped.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local list wrapped for onLocal is the same list object then
                            // passed into rawRemote. Example: local returns 2 files and the remote
                            // call returns 5. The listener gets onLocal with wrap of the 2-file
                            // list, then onRemote with wrap of the 5-file list.
                            final List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // If this throws, onLocal has already been posted, so the listener
                            // sees onLocal and then onError.
                            final List<CloudFile> remote = rawRemote(local);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * Local-only cleanup for one device channel and a list of search dates; no remote source is
     * involved in any path of this request. Success is a constant true once
     * CloudRealmDataSource.deleteExpiredCloudFile returns without throwing.
     */
    public static DataRequest<Boolean, Exception> deleteExpiredCloudFile(final String deviceSerial, final int channelNo,
                                                                         final List<String> searchDates) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                // The Boolean from rawLocal is ignored and true is returned as a constant, so a
                // false result never occurs. Failure shows only as an exception escaping get().
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                // searchDates is passed by reference exactly as captured, and how an empty or null
                // list is handled is up to CloudRealmDataSource. This method answers true every
                // time the call returns.
                new CloudRealmDataSource(CloudRepository.getInstance())
                        .deleteExpiredCloudFile(deviceSerial, channelNo, searchDates);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                // Errors are caught as Exception, not VideoGoNetSDKException, so unchecked
                // failures from the local delete also reach onError instead of escaping the
                // executor task.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives the literal true tagged
                                        // From.LOCAL, not the value rawLocal returned; in this
                                        // code both are true.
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

            // rawRemote is not overridden in this request. The value of remote() is discarded, and
            // when remote() returns normally onResult always gets null tagged From.REMOTE.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Called only for its completion or exception; any value it returns is
                            // not passed on.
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Only onLocal is ever called, with the Boolean from rawLocal (always true) and
            // without wrap; onRemote is never sent for this request.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(local);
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
        };
    }

    /**
     * Remote-then-local delete for one search date. The remote deletion runs first and its
     * returned list is discarded, then the local deletion runs and its list is what callers
     * receive. searchDate comes first; a List<CloudFile> first argument selects the other
     * deleteCloudFile overload. A bare null first argument is ambiguous between the two and will
     * not compile without a cast.
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> deleteCloudFile(
            final String searchDate, final String deviceSerial, final int channelNo) {
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // Order matters: if the remote delete throws, rawLocal is never reached. The
                // cached files for that date stay as they were and the exception leaves get().
                rawRemote(null);
                List<CloudFile> local = rawLocal(null);
                return wrap(local);
            }

            @Override
            public List<CloudFile> rawLocal(List<CloudFile> data) {
                // The data argument is ignored. The local delete uses only searchDate,
                // deviceSerial and channelNo, so it does not depend on what the remote delete
                // returned.
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .deleteCloudFile(searchDate, deviceSerial, channelNo);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance()).deleteCloudFile(
                        searchDate, deviceSerial, channelNo);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same order as get(): remote delete first, then local. The listener
                            // gets the local list tagged From.LOCAL, even though a remote call has
                            // also succeeded.
                            rawRemote(null);
                            List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(local), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Delivers whatever remote() yields for this request, unwrapped;
                            // nothing in this method touches the local data.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Order is the reverse of the read requests: onRemote comes first,
                            // then onLocal. An exception from rawRemote means neither is sent and
                            // the listener gets only onError. An unchecked exception from rawLocal
                            // after onRemote produces no further callback.
                            List<CloudFile> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }


    /**
     * Same remote-then-local shape as deleteCloudFile by date, but with no date filter. Only
     * deviceSerial and channelNo reach the two sources, and the list returned by the local delete
     * is the result.
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> deleteAllCloudFile(final String deviceSerial, final int channelNo) {
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // The remote result is discarded. A remote failure throws before the local delete,
                // so local data is kept whenever the remote step fails.
                rawRemote(null);
                List<CloudFile> local = rawLocal(null);
                return wrap(local);
            }

            @Override
            public List<CloudFile> rawLocal(List<CloudFile> data) {
                // Each call creates a new CloudRealmDataSource, and the returned list comes
                // straight from its deleteAllCloudFile.
                return new CloudRealmDataSource(CloudRepository.getInstance()).deleteAllCloudFile(deviceSerial, channelNo);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance()).deleteAllCloudFile(deviceSerial, channelNo);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The listener sees only the local list tagged From.LOCAL; the remote
                            // list is never passed on in this variant.
                            rawRemote(null);
                            List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(local), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The unwrapped remote() result goes to onResult tagged From.REMOTE;
                            // no local delete is performed in this method.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onRemote then onLocal, each posted as soon as its step finishes. A
                            // remote failure skips the local delete and sends only onError.
                            List<CloudFile> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * Local-first like getCloudActivity, but a local hit needs a non-null and non-empty list. An
     * empty cached list counts as a miss and sends the query to CloudRemoteDataSource. The
     * parameter order puts searchDay before videoType, the reverse of the video-list requests.
     */
    public static DataRequest<List<CloudLabel>, VideoGoNetSDKException> getCloudLabelInfo(
            final String deviceSerial, final int channelNo, final String searchDay, final int videoType) {
        return new BaseDataRequest<List<CloudLabel>, VideoGoNetSDKException>() {
            @Override
            public List<CloudLabel> get() throws VideoGoNetSDKException {
                List<CloudLabel> label = rawLocal(null);
                // Example: local returns an empty list, size 0, so it falls through; remote
                // returns 3 labels and get() returns wrap of those 3. If remote also returns an
                // empty list or null, that value is still wrapped and returned rather than treated
                // as an error.
                if (label != null && label.size() > 0) {
                    return wrap(label);
                }
                // label is reused for the remote answer. That is allowed here because no inner
                // class captures it, whereas the async variants need separate effectively final
                // locals.
                label = rawRemote(null);
                if (label != null && label.size() > 0) {
                    return wrap(label);
                }
                return wrap(label);
            }

            @Override
            public List<CloudLabel> rawLocal(List<CloudLabel> data) {
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .getCloudLabelInfo(deviceSerial, channelNo, searchDay, videoType);
            }

            @Override
            public List<CloudLabel> rawRemote(List<CloudLabel> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .getCloudLabelInfo(deviceSerial, channelNo, searchDay, videoType);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudLabel>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudLabel> local = rawLocal(null);
                            // Same emptiness test as get(): a null or empty local list falls
                            // through to the remote query, so an empty cache never reaches the
                            // listener tagged From.LOCAL.
                            if (local != null && local.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(local), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            List<CloudLabel> remote = rawRemote(null);
                            if (remote != null && remote.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Remote gave null or an empty list; it is still reported through
                            // onResult tagged From.REMOTE, not as an error.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudLabel>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Fetches via remote() and hands the value over unwrapped; the
                            // non-empty rule used by get() does not apply on this path.
                            List<CloudLabel> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudLabel> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudLabel>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // No emptiness check in this variant: onLocal fires with whatever the
                            // cache holds, empty or null. The remote query always runs afterwards,
                            // followed by onRemote.
                            final List<CloudLabel> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            final List<CloudLabel> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 获取云存储录像文件列表-回放
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param videoType    录像文件类型
     * @param searchDate   查询时间
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> getCloudVideo(
            final String deviceSerial, final int channelNo, final int videoType, final String searchDate) {
        // Same chained shape as getCloudLabelVideoList with the same four query values. The local
        // list is passed into the remote call, and the remote call's return value is the result in
        // get(), asyncGet and onRemote.
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // The nesting fixes the order: the local query completes before the remote one
                // starts. If the local query returns null, the remote source receives null as its
                // data argument.
                List<CloudFile> cloudFiles = rawRemote(rawLocal(null));
                return wrap(cloudFiles);
            }

            @Override
            public List<CloudFile> rawLocal(List<CloudFile> data) {
                // Forwards data along with the query values. In this request data is always null
                // for rawLocal, because each path calls rawLocal(null).
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .getCloudVideo(data, deviceSerial, channelNo, videoType, searchDate);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .getCloudVideo(data, deviceSerial, channelNo, videoType, searchDate);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> local = rawLocal(null);
                            // The remote call is unconditional and its result is reported as
                            // From.REMOTE. A remote exception discards the local list and produces
                            // only onError.
                            List<CloudFile> remote = rawRemote(local);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is used here instead of the rawLocal-to-rawRemote chain,
                            // and its return value reaches the listener without wrap.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted before the remote call. If the remote call then
                            // throws VideoGoNetSDKException, onLocal has already been sent and
                            // onError follows.
                            final List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // The same local list object just posted to onLocal is the data
                            // argument here, so the remote query sees exactly what the listener
                            // was shown.
                            final List<CloudFile> remote = rawRemote(local);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 获取云存储录像文件详情-回放
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param seqIds       获取详情参数列表
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> getCloudVideoDetail(
            final String deviceSerial, final int channelNo, final List<CloudFile> seqIds) {
        // Chained like getCloudVideo. seqIds is captured by reference and passed unchanged to both
        // data sources, and the request keeps no copy. Changes the caller makes to that list
        // before an async task runs on mExecutor are therefore seen by both queries.
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // Local detail lookup first, then the remote detail call with the local list as
                // data; the remote return value is the result.
                List<CloudFile> cloudFiles = rawRemote(rawLocal(null));
                return wrap(cloudFiles);
            }

            @Override
            public List<CloudFile> rawLocal(List<CloudFile> data) {
                // Both the data slot and seqIds are forwarded. Within this request data is always
                // null here, since each path calls rawLocal(null).
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .getCloudVideoDetail(data, deviceSerial, channelNo, seqIds);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .getCloudVideoDetail(data, deviceSerial, channelNo, seqIds);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> local = rawLocal(null);
                            // The remote call always follows the local one; there is no early
                            // return when the local lookup already has an answer.
                            List<CloudFile> remote = rawRemote(local);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote() and delivers its value unwrapped, tagged
                            // From.REMOTE; the local detail list is not passed in explicitly on
                            // this path.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant reports the local details first, then the remote
                            // details built from them. A remote failure after onLocal gives
                            // onLocal followed by onError.
                            final List<CloudFile> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            final List<CloudFile> remote = rawRemote(local);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 获取云存储人脸信息
     *
     * @param devId      设备序列号
     * @param channelNo  通道号
     * @param searchDate 查询的日期
     */
    public static DataRequest<List<CloudFace>, VideoGoNetSDKException> getCloudFaceInfo(
            final String devId, final int channelNo, final String searchDate) {
        // Local-first face lookup using the same non-empty hit rule as getCloudLabelInfo. The
        // device parameter is named devId here but reaches both sources the same way deviceSerial
        // does in the other requests.
        return new BaseDataRequest<List<CloudFace>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFace> get() throws VideoGoNetSDKException {
                // Example: the cache holds 4 faces, so they return from the first branch and no
                // remote call occurs. If the cache holds 0, the remote list is returned whatever
                // its size, null included.
                List<CloudFace> cloudFaces = rawLocal(null);
                if (cloudFaces != null && cloudFaces.size() > 0) {
                    return wrap(cloudFaces);
                }
                cloudFaces = rawRemote(null);
                if (cloudFaces != null && cloudFaces.size() > 0) {
                    return wrap(cloudFaces);
                }
                return wrap(cloudFaces);
            }

            @Override
            public List<CloudFace> rawLocal(List<CloudFace> data) {
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .getCloudFaceInfo(devId, channelNo, searchDate);
            }

            @Override
            public List<CloudFace> rawRemote(List<CloudFace> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .getCloudFaceInfo(devId, channelNo, searchDate);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFace>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A local list of size 0 is treated like null, so the listener never
                            // receives an empty list tagged From.LOCAL.
                            List<CloudFace> local = rawLocal(null);
                            if (local != null && local.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(local), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            List<CloudFace> remote = rawRemote(null);
                            if (remote != null && remote.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Reached when remote is null or empty; the listener still gets
                            // onResult tagged From.REMOTE.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFace>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Delivers the unwrapped remote() value; the size checks of asyncGet
                            // are not applied here.
                            List<CloudFace> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFace> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFace>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reports both sources in turn without any emptiness test, so the
                            // local and the remote query both run on every call.
                            final List<CloudFace> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            final List<CloudFace> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 获取云存储录像文件列表
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param pageSize     分页大小
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> getCloudVideoList(
            final String deviceSerial, final int channelNo, final int pageSize) {
        // Remote-only: rawLocal is not overridden, so no path in this request reads the local
        // side. pageSize goes unchanged to CloudRemoteDataSource.getCloudVideoList, and nothing
        // here stores the fetched list locally.
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // Both branches return wrap(cloudFiles), so null, empty and non-empty lists all
                // come back the same way; the size test does not change the outcome.
                List<CloudFile> cloudFiles = rawRemote(null);
                if (cloudFiles != null && cloudFiles.size() > 0) {
                    return wrap(cloudFiles);
                }
                return wrap(cloudFiles);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .getCloudVideoList(deviceSerial, channelNo, pageSize);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whatever the remote list holds, exactly one onResult tagged
                            // From.REMOTE is posted, or onError if the query throws.
                            List<CloudFile> remote = rawRemote(null);
                            if (remote != null && remote.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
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
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses remote() rather than rawRemote(null) and passes the value on
                            // unwrapped.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onRemote is sent; onLocal never fires for this request because
                            // it has no local query.
                            final List<CloudFile> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * Local-only save of the given list through CloudRealmDataSource.saveCloudFile. The result is
     * the constant true, and failure shows only as an exception.
     */
    public static DataRequest<Boolean, Exception> saveCloudFile(
            final List<CloudFile> cloudFiles) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                // rawLocal's value is ignored, and true is returned once the save call returns.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                // cloudFiles is captured by reference when the request is built. A list the caller
                // changes before an async save runs on mExecutor is saved in its changed state.
                new CloudRealmDataSource(CloudRepository.getInstance())
                        .saveCloudFile(cloudFiles);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Catching Exception means even unchecked errors from the save reach
                            // onError.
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
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A normal return from remote() yields onResult with null, not true,
                            // tagged From.REMOTE; the remote value itself is not passed on.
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sends the Boolean rawLocal returned, always true, to
                                        // onLocal; onRemote is never sent.
                                        listener.onLocal(local);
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
        };
    }

    /**
     * Single-object save through CloudRealmDataSource.saveCloudActivity, which the list overload
     * below mirrors with a List argument. A bare null argument is ambiguous between the two
     * overloads and needs a cast to compile.
     */
    public static DataRequest<Boolean, Exception> saveCloudActivity(
            final CloudActivityInfo cloudActivityInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                // Constant true once rawLocal returns; a failing save surfaces only as an
                // exception.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                new CloudRealmDataSource(CloudRepository.getInstance())
                        .saveCloudActivity(cloudActivityInfo);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The save runs on mExecutor, and the listener gets the literal true
                            // tagged From.LOCAL only after it has returned.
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
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is discarded, and success is reported as null
                            // tagged From.REMOTE.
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The only callback on success is onLocal with true; no remote stage
                            // exists in this variant.
                            final Boolean local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(local);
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
        };
    }

    /**
     * Batch counterpart: the whole cloudActivityInfos list goes to CloudRealmDataSource in one
     * call, and the request reports true once that call returns, however many elements the list
     * holds.
     */
    public static DataRequest<Boolean, Exception> saveCloudActivity(
            final List<CloudActivityInfo> cloudActivityInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                new CloudRealmDataSource(CloudRepository.getInstance())
                        .saveCloudActivity(cloudActivityInfos);
                // true is returned regardless of the list's size once saveCloudActivity returns;
                // only an exception signals failure.
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success yields onResult(null, From.REMOTE) even though this request
                            // saves locally in its other paths.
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(local);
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
        };
    }

    /**
     * Local-only save of one CloudVideoRecord. It follows the same constant-true result,
     * Exception-based error path and null remote result as the other save requests.
     * getCloudVideoRecord reads through the same CloudRealmDataSource type.
     */
    public static DataRequest<Boolean, Exception> saveCloudVideoRecord(
            final CloudVideoRecord cloudVideoRecord) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean get() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean data) {
                // A new CloudRealmDataSource is built for this single call, bound to the
                // repository singleton like every other source in this file.
                new CloudRealmDataSource(CloudRepository.getInstance())
                        .saveCloudVideoRecord(cloudVideoRecord);
                return true;
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote() result is discarded; success is reported as null tagged
                            // From.REMOTE.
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
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal receives the rawLocal value, always true, unwrapped;
                            // onRemote is never sent.
                            final Boolean local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(local);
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
        };
    }


    /**
     * Remote-only request that passes activityId and serviceJson unchanged to
     * CloudRemoteDataSource.getCloudActivityActivate. Nothing here reads or updates local activity
     * data, so a cached CloudActivityInfo returned by getCloudActivity is not changed by this
     * call.
     */
    public static DataRequest<CloudActivateInfo, VideoGoNetSDKException> getCloudActivityActivate(
            final String deviceSerial, final int channelNo, final int activityId, final String serviceJson) {
        return new BaseDataRequest<CloudActivateInfo, VideoGoNetSDKException>() {
            @Override
            public CloudActivateInfo get() throws VideoGoNetSDKException {
                // Both branches return wrap(remote), so a null answer comes back as wrap(null)
                // rather than as an exception.
                CloudActivateInfo remote = rawRemote(null);
                if (remote != null) {
                    return wrap(remote);
                }
                return wrap(remote);
            }

            @Override
            public CloudActivateInfo rawRemote(CloudActivateInfo cloudActivateInfo) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance()).getCloudActivityActivate(deviceSerial, channelNo, activityId, serviceJson);
            }

            @Override
            public void asyncGet(AsyncListener<CloudActivateInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null remote answer is still reported through onResult tagged
                            // From.REMOTE; only a thrown VideoGoNetSDKException becomes onError.
                            CloudActivateInfo remote = rawRemote(null);
                            if (remote != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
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
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<CloudActivateInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value of remote() is delivered unwrapped, tagged From.REMOTE.
                            CloudActivateInfo remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public CloudActivateInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<CloudActivateInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onRemote is sent; this request has no local stage.
                            final CloudActivateInfo remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 获取设备的所有的云存储卡券信息和云存储状态信息 远程控制
     *
     * @param deviceSerial 设备序列号
     */
    public static DataRequest<Map<String, CloudActivityInfo>, VideoGoNetSDKException> getCloudActivity(
            final String deviceSerial) {
        // Map form for one device serial. A non-null local map counts as a hit even when it is
        // empty, because only null is tested, unlike the list-returning label and face requests. A
        // bare null argument is ambiguous between this overload and the List<String> one.
        return new BaseDataRequest<Map<String, CloudActivityInfo>, VideoGoNetSDKException>() {
            @Override
            public Map<String, CloudActivityInfo> get() throws VideoGoNetSDKException {
                // Example: the local source returns an empty map. It is non-null, so get() returns
                // wrap of that empty map and CloudRemoteDataSource is never called.
                Map<String, CloudActivityInfo> local = rawLocal(null);
                if (local != null) {
                    return wrap(local);
                }
                Map<String, CloudActivityInfo> remote = rawRemote(null);
                if (remote != null) {
                    return wrap(remote);
                }
                return wrap(remote);
            }

            @Override
            public Map<String, CloudActivityInfo> rawLocal(Map<String, CloudActivityInfo> data) {
                return new CloudRealmDataSource(CloudRepository.getInstance()).getCloudActivity(deviceSerial);
            }

            @Override
            public Map<String, CloudActivityInfo> rawRemote(Map<String, CloudActivityInfo> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance()).getCloudActivity(deviceSerial);
            }

            @Override
            public void asyncGet(AsyncListener<Map<String, CloudActivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same null-only test: an empty local map is reported as From.LOCAL
                            // and ends the task.
                            Map<String, CloudActivityInfo> local = rawLocal(null);
                            if (local != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(local), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            Map<String, CloudActivityInfo> remote = rawRemote(null);
                            if (remote != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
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
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<Map<String, CloudActivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the local map entirely and delivers the unwrapped remote()
                            // value.
                            Map<String, CloudActivityInfo> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public Map<String, CloudActivityInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Map<String, CloudActivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal fires with the local map, null or not, and the remote map
                            // always follows through onRemote.
                            final Map<String, CloudActivityInfo> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            final Map<String, CloudActivityInfo> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 获取设备的所有的云存储卡券信息和云存储状态信息 远程控制
     *
     * @param deviceSerials 设备序列号
     */
    public static DataRequest<Map<String, CloudActivityInfo>, VideoGoNetSDKException> getCloudActivity(
            final List<String> deviceSerials) {
        // Batch form: the whole deviceSerials list goes to each source in one call. Under the
        // null-only hit rule, a non-null local map is returned even if it covers only some of the
        // serials, and the remote source is then not asked.
        return new BaseDataRequest<Map<String, CloudActivityInfo>, VideoGoNetSDKException>() {
            @Override
            public Map<String, CloudActivityInfo> get() throws VideoGoNetSDKException {
                // One local query covers all serials; only a null map makes the remote query run.
                Map<String, CloudActivityInfo> local = rawLocal(null);
                if (local != null) {
                    return wrap(local);
                }
                Map<String, CloudActivityInfo> remote = rawRemote(null);
                if (remote != null) {
                    return wrap(remote);
                }
                return wrap(remote);
            }

            @Override
            public Map<String, CloudActivityInfo> rawLocal(Map<String, CloudActivityInfo> data) {
                // deviceSerials is captured by reference and read when rawLocal runs, which for
                // the async methods happens later on mExecutor.
                return new CloudRealmDataSource(CloudRepository.getInstance()).getCloudActivity(deviceSerials);
            }

            @Override
            public Map<String, CloudActivityInfo> rawRemote(Map<String, CloudActivityInfo> data) throws VideoGoNetSDKException {
                return new CloudRemoteDataSource(CloudRepository.getInstance()).getCloudActivity(deviceSerials);
            }

            @Override
            public void asyncGet(AsyncListener<Map<String, CloudActivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, CloudActivityInfo> local = rawLocal(null);
                            if (local != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(local), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            Map<String, CloudActivityInfo> remote = rawRemote(null);
                            if (remote != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remote), From.REMOTE);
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
                                        listener.onResult(wrap(remote), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<Map<String, CloudActivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Delivers the remote() value for the whole serial list unwrapped,
                            // tagged From.REMOTE.
                            Map<String, CloudActivityInfo> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public Map<String, CloudActivityInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<Map<String, CloudActivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both maps are reported in turn, and the remote query is made for the
                            // full list regardless of how many serials the local map covers.
                            final Map<String, CloudActivityInfo> local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            final Map<String, CloudActivityInfo> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }

    /**
     * 删除指定的云存储文件,先删除远程再同步删除本地
     *
     * @param cloudFileIds 要删除的云存储文件
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     */
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> deleteCloudFile(
            final List<CloudFile> cloudFileIds, final String deviceSerial, final int channelNo) {
        // Remote result feeds the local delete: rawRemote(null) runs first, and its list becomes
        // the data argument of CloudRealmDataSource.deleteCloudFile together with cloudFileIds.
        // The local call's return value is the result.
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public List<CloudFile> get() throws VideoGoNetSDKException {
                // The nesting fixes the order: the remote delete completes before the local one
                // starts. A remote exception means nothing is deleted locally.
                List<CloudFile> local = rawLocal(rawRemote(null));
                return wrap(local);
            }

            @Override
            public List<CloudFile> rawLocal(List<CloudFile> data) {
                // Unlike the date-based deleteCloudFile, data is forwarded here. In every path of
                // this request it holds the list rawRemote just returned, null included.
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .deleteCloudFile(data, cloudFileIds, deviceSerial, channelNo);
            }

            @Override
            public List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                // Always called with null in this request; cloudFileIds, deviceSerial and
                // channelNo go through unchanged.
                return new CloudRemoteDataSource(CloudRepository.getInstance())
                        .deleteCloudFile(data, cloudFileIds, deviceSerial, channelNo);
            }

            @Override
            public void asyncGet(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> remote = rawRemote(null);
                            // The remote list is handed to the local delete, and only the local
                            // result reaches the listener, tagged From.LOCAL.
                            List<CloudFile> local = rawLocal(remote);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(local), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public void asyncRemote(AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses remote() alone; no local delete runs in this method, and the
                            // value is delivered unwrapped.
                            List<CloudFile> remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onRemote is posted before the local delete runs. A failure in the
                            // remote step skips both the local delete and onLocal.
                            List<CloudFile> remote = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remote));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // Receives the same remote list object that was just posted to
                            // onRemote, so the local delete works from exactly what the listener
                            // was shown.
                            List<CloudFile> local = rawLocal(remote);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (VideoGoNetSDKException e) {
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
        };
    }


    /**
     * Local-only read: rawRemote is not overridden, so get() and asyncGet(AsyncListener) never
     * leave the local side. A miss is returned or reported as wrap(null), tagged From.LOCAL,
     * instead of falling back to a remote query.
     */
    public static DataRequest<CloudVideoRecord, Exception> getCloudVideoRecord(
            final String deviceSerial, final int channelNo, final String date) {
        return new BaseDataRequest<CloudVideoRecord, Exception>() {
            @Override
            public CloudVideoRecord get() throws Exception {
                // Both branches return wrap(local), so the null test does not change the outcome.
                CloudVideoRecord local = rawLocal(null);
                if (local != null) {
                    return wrap(local);
                }
                return wrap(local);
            }

            @Override
            public CloudVideoRecord rawLocal(CloudVideoRecord data) {
                return new CloudRealmDataSource(CloudRepository.getInstance())
                        .getCloudVideoRecord(deviceSerial, channelNo, date);
            }

            @Override
            public void asyncGet(AsyncListener<CloudVideoRecord, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CloudVideoRecord local = rawLocal(null);
                            if (local != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(local), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Local miss: the listener still receives onResult tagged From.LOCAL,
                            // with wrap applied to null.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(local), From.LOCAL);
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
            public void asyncRemote(AsyncListener<CloudVideoRecord, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote is not overridden in this request. Whatever remote()
                            // returns or throws comes from the base class and is delivered
                            // unwrapped.
                            CloudVideoRecord remote = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remote, From.REMOTE);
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
            public CloudVideoRecord remote() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncGet(AsyncFlowListener<CloudVideoRecord, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onLocal is sent, and no remote stage follows in this request.
                            final CloudVideoRecord local = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(local));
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
        };
    }
}
