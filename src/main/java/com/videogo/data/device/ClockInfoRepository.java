/*
 * Builds lazy request objects for clock entries that belong to a device, reading and writing them
 * through a remote data source and a Realm-backed local data source. Each static factory captures
 * its argument and returns an anonymous BaseDataRequest whose rawRemote and rawLocal create a
 * fresh ClockInfoRemoteDataSource or ClockInfoRealmDataSource bound to the shared singleton. The
 * add, delete and set requests write remote first and then local when called through get(). The
 * read request tries local first and falls back to remote. Async variants run the same steps
 * through mExecutor and post results or errors to the listener via runOnUiThread. The two
 * saveClockInfo overloads touch only the local store.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.ClockInfoRealmDataSource;
import com.videogo.data.device.impl.ClockInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.ClockInfo;

import java.util.List;

/**
 * Singleton repository; every data source built by the request factories receives getInstance(),
 * so all of them share this one instance and the listeners registered on it.
 */
public class ClockInfoRepository extends BaseRepository {

    /**
     * Volatile so that a thread reading a non-null reference outside the lock sees a fully
     * constructed object. It is public, so other code can also read or replace it directly.
     */
    public static volatile ClockInfoRepository mInstance;

    /**
     * Double-checked locking: the unlocked check avoids taking the class lock on every call once
     * the instance exists, and the lock is only contended during first creation.
     */
    public static ClockInfoRepository getInstance() {
        if (null == mInstance) {
            synchronized (ClockInfoRepository.class) {
                // Rechecked inside the lock because two threads can both pass the outer null
                // check. Without this, the second thread would create and publish a second
                // instance, replacing the first.
                if (null == mInstance) {
                    mInstance = new ClockInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listeners are dropped silently. Otherwise the listener is added under the given class
     * key on the shared instance, which this call creates if it does not exist yet.
     */
    public static <T> void registerListener(Class<T> clazz, T l) {
        if (null != l) {
            getInstance().addListener(clazz, l);
        }
    }

    /**
     * Mirrors registerListener. The same class key that was used to register must be passed here
     * for the base repository to find the listener again.
     */
    public static <T> void unregisterListener(Class<T> clazz, T l) {
        if (null != l) {
            getInstance().removeListener(clazz, l);
        }
    }

    /**
     * Nothing runs when this is called. The returned request performs the add only when get(),
     * remoteLocal(), localRemote() or an async method is invoked, and each invocation repeats the
     * whole write.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> addClockInfo(final ClockInfo clockInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            // Delegates to the base class, so what a plain remote() call does for this request is
            // decided there, not by rawRemote below.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The incoming argument is ignored. The result is true whenever addClockInfo returns,
            // and a VideoGoNetSDKException from the data source propagates to the caller instead
            // of producing false.
            @Override
            public final Boolean rawRemote(Boolean remoteData) throws VideoGoNetSDKException {
                ClockInfoRemoteDataSource mClockInfoRemoteDataSource = new ClockInfoRemoteDataSource(getInstance());
                mClockInfoRemoteDataSource.addClockInfo(clockInfo);
                return true;
            }

            // Declares no checked exception, so a failure in the local store can only surface as
            // an unchecked exception. The async paths below do not catch those.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                ClockInfoRealmDataSource mClockInfoRealmDataSource = new ClockInfoRealmDataSource(getInstance());
                mClockInfoRealmDataSource.addClockInfo(clockInfo);
                return true;
            }

            // Order matters: if the remote add throws, rawLocal is never reached. The local store
            // therefore only gains the entry after the remote call has returned.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // The reverse order writes the local entry first. If the remote add then throws, the
            // local store keeps an entry that the remote call did not accept.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Runs remote() on mExecutor. On success the listener receives null, not the Boolean
            // that remote() returned, and the source is tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only VideoGoNetSDKException is caught. Any unchecked exception ends the
                        // task with neither onResult nor onError being posted.
                        try {
                            remote();
                            if (null != mListener) {
                                // Posted through runOnUiThread so the listener runs there rather
                                // than on the executor thread. The listener is optional and every
                                // callback is skipped when it is null.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Inlines the remoteLocal order on mExecutor: remote add, then local add, then one
            // onResult(true) tagged LOCAL. If the remote call throws, the local add is skipped and
            // only onError is posted.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports each stage separately. onRemote is posted after the remote add, and rawLocal
            // then runs without waiting for that callback. A remote failure posts only onError, so
            // neither onRemote nor onLocal fires.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // A synchronous get() uses the remote-then-local order and blocks the calling thread
            // for the whole network call. Exceptions propagate to the caller.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }
        };
    }

    /**
     * Same request shape as addClockInfo, but each stage deletes the captured entry instead of
     * adding it.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteClockInfo(final ClockInfo clockInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean rawRemote(Boolean remoteData) throws VideoGoNetSDKException {
                // A new remote source is created per call, so no connection or state is kept
                // between repeated invocations of this request.
                ClockInfoRemoteDataSource mClockInfoRemoteDataSource = new ClockInfoRemoteDataSource(getInstance());
                mClockInfoRemoteDataSource.deleteClockInfo(clockInfo);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean localData) {
                // The local deletion runs unconditionally when called directly. Whether a missing
                // entry is an error is up to ClockInfoRealmDataSource.
                ClockInfoRealmDataSource mClockInfoRealmDataSource = new ClockInfoRealmDataSource(getInstance());
                mClockInfoRealmDataSource.deleteClockInfo(clockInfo);
                return true;
            }

            // The local copy is removed only after the remote delete returns. A remote failure
            // leaves the local entry in place, so local still matches what the remote side holds.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Local removal happens first. If the remote delete then throws, the entry is gone
            // locally but still present remotely.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // As in addClockInfo, success is reported as onResult(null, REMOTE) whatever remote()
            // returns.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Delegates to the base remote(), not to rawRemote directly.
                            remote();
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote delete, then local delete, then a single onResult(true) tagged LOCAL. A
            // remote exception skips the local delete and posts onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // onRemote(true) is queued before the local delete starts, so a listener can see
            // onRemote while rawLocal is still running on the executor.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous deletes follow remoteLocal, the remote-first order.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }
        };
    }

    /**
     * Read request for all entries of one device. Both lookups are keyed only by deviceSerial, and
     * a non-null, non-empty list is what counts as a hit in every fallback decision below.
     */
    public static DataRequest<List<ClockInfo>, VideoGoNetSDKException> getClockInfo(final String deviceSerial) {
        return new BaseDataRequest<List<ClockInfo>, VideoGoNetSDKException>() {

            @Override
            public final List<ClockInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The parameter is overwritten with the remote result, so whatever the caller passes
            // in is discarded.
            @Override
            public final List<ClockInfo> rawRemote(List<ClockInfo> remoteData) throws VideoGoNetSDKException {
                ClockInfoRemoteDataSource mClockInfoRemoteDataSource = new ClockInfoRemoteDataSource(getInstance());
                remoteData = mClockInfoRemoteDataSource.getClockInfo(deviceSerial);
                return remoteData;
            }

            // Reads the local store for the same serial. The method can return null or an empty
            // list, and the callers below treat both the same.
            @Override
            public final List<ClockInfo> rawLocal(List<ClockInfo> localData) {
                ClockInfoRealmDataSource mClockInfoRealmDataSource = new ClockInfoRealmDataSource(getInstance());
                localData = mClockInfoRealmDataSource.getClockInfo(deviceSerial);
                return localData;
            }

            // Remote first, falling back to local. For example, a remote list of 2 entries is
            // returned at once and local is never read. An empty remote list leads to a local
            // read, and if that yields 3 entries they are returned. If both are empty, the local
            // result is passed to wrap. A remote exception propagates before local is consulted,
            // so there is no fallback on network failure.
            @Override
            public final List<ClockInfo> remoteLocal() throws VideoGoNetSDKException {
                List<ClockInfo> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                List<ClockInfo> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                // Reached only when both lookups gave null or an empty list. The local value is
                // wrapped as-is, so the caller receives whatever wrap makes of null or an empty
                // list.
                return wrap(finalLocalData);
            }

            // Local first, remote only on a miss. With 4 cached entries, the remote source is
            // never contacted. With none, the remote list is returned. A remote exception can only
            // occur when local was empty.
            @Override
            public final List<ClockInfo> localRemote() throws VideoGoNetSDKException {
                List<ClockInfo> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                List<ClockInfo> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                // Both sources came back null or empty. Unlike remoteLocal, the remote value is
                // the one wrapped here.
                return wrap(finalRemoteData);
            }

            // Async form of localRemote. When a listener is set and no unchecked exception occurs,
            // each run posts exactly one callback: onResult from local, onResult from remote, or
            // onError.
            @Override
            public final void asyncGet(AsyncListener<List<ClockInfo>, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Declared final so the posted Runnable can capture it.
                            final List<ClockInfo> finalLocalData = rawLocal(null);
                            if (null != finalLocalData && finalLocalData.size() > 0) {
                                if (null != mListener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mListener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here stops the remote lookup and prevents a second
                                // onResult for the same request.
                                return;
                            }

                            final List<ClockInfo> finalRemoteData = rawRemote(null);
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != mListener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }

                                // Same early exit for the remote hit, so the empty-result branch
                                // below does not post a second result.
                                return;
                            }

                            // Both lookups were null or empty. The remote value is reported tagged
                            // REMOTE, even though the local store was consulted first.
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Unlike the Boolean requests, this passes the list returned by the base remote()
            // through to onResult.
            @Override
            public final void asyncRemote(AsyncListener<List<ClockInfo>, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ClockInfo> data = remote();
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Always performs both lookups, with no early exit. onLocal is posted with the local
            // result even when it is empty, then rawRemote runs. If rawRemote throws, the
            // already-queued onLocal is followed by onError, and onRemote never fires.
            @Override
            public final void asyncGet(AsyncFlowListener<List<ClockInfo>, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ClockInfo> finalLocalData = rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Runs right after onLocal is queued, without waiting for the
                            // listener, so the network read overlaps with the UI callback.
                            final List<ClockInfo> finalRemoteData = rawRemote(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // A synchronous get() on the read request prefers the local store, which is the
            // opposite order from the write requests' get().
            @Override
            public final List<ClockInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }
        };
    }

    /**
     * Same request shape as addClockInfo and deleteClockInfo, but each stage calls setClockInfo
     * with the captured entry.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setClockInfo(final ClockInfo clockInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean rawRemote(Boolean remoteData) throws VideoGoNetSDKException {
                // Any VideoGoNetSDKException from setClockInfo propagates. The true result only
                // means the call returned normally.
                ClockInfoRemoteDataSource mClockInfoRemoteDataSource = new ClockInfoRemoteDataSource(getInstance());
                mClockInfoRemoteDataSource.setClockInfo(clockInfo);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean localData) {
                // Local update with no checked exception. It runs only when invoked directly or
                // after the remote step has succeeded in the remote-first paths.
                ClockInfoRealmDataSource mClockInfoRealmDataSource = new ClockInfoRealmDataSource(getInstance());
                mClockInfoRealmDataSource.setClockInfo(clockInfo);
                return true;
            }

            // Remote update first. The local copy changes only if the remote call returns, so a
            // failed remote update leaves the old local values.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Local update first. A later remote failure leaves local holding values the remote
            // call did not accept.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // The listener receives null tagged REMOTE on success, as in the other Boolean
            // requests.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Remote then local update on mExecutor, followed by one onResult(true, LOCAL).
            // onError is posted instead if the remote update throws.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Staged reporting. onRemote after the remote update and onLocal after the local one.
            // A remote failure suppresses both and posts only onError.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The synchronous path uses the remote-first order.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }
        };
    }

    /**
     * Local-only write of one entry. No rawRemote is overridden, so any remote path falls to the
     * base class. The error type is the broad Exception.
     */
    public static DataRequest<Boolean, Exception> saveClockInfo(final ClockInfo clockInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Persists the captured entry through ClockInfoRealmDataSource.saveClockInfo. What it
            // does with a null entry or an existing one is decided by that data source.
            @Override
            public final Boolean rawLocal(Boolean localData) {
                ClockInfoRealmDataSource mClockInfoRealmDataSource = new ClockInfoRealmDataSource(getInstance());
                mClockInfoRealmDataSource.saveClockInfo(clockInfo);
                return true;
            }

            // remoteLocal and localRemote both do only the local save, so the two orders give the
            // same result here.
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

            // Calls the base remote(), since this request overrides no rawRemote. On return the
            // listener receives null tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Because the catch below is for Exception, any exception thrown here,
                            // checked or unchecked, reaches onError.
                            remote();
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs only the local save on mExecutor, then posts onResult(true, LOCAL). Because
            // Exception is caught, unchecked failures in rawLocal also reach onError, unlike in
            // the VideoGoNetSDKException requests.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // With no remote stage, onRemote is never posted. The listener sees either
            // onLocal(true) or onError.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The synchronous save resolves to remoteLocal, which here is just the local save.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }

    /**
     * List overload of the local-only save. The whole list goes to
     * ClockInfoRealmDataSource.saveClockInfo(List) in one call, and handling of null or empty
     * lists is left to that method.
     */
    public static DataRequest<Boolean, Exception> saveClockInfo(final List<ClockInfo> clockInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean rawLocal(Boolean localData) {
                // A single call for all entries, rather than one save per entry.
                ClockInfoRealmDataSource mClockInfoRealmDataSource = new ClockInfoRealmDataSource(getInstance());
                mClockInfoRealmDataSource.saveClockInfo(clockInfos);
                return true;
            }

            // As in the single-entry overload, both orderings perform only the local save.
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

            // Goes through the base remote(). A successful run reports null tagged REMOTE, and any
            // Exception is reported through onError.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Local save of the list on mExecutor, then onResult(true, LOCAL). Every exception,
            // including unchecked ones, is routed to onError.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Only onLocal or onError can fire. There is no remote stage to report.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> mListener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (null != mListener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The synchronous save runs remoteLocal, which saves the list locally and returns
            // true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }
}
