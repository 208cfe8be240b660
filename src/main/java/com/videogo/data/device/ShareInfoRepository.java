/*
 * Turns each ShareInfoDataSource method into a static factory that returns an anonymous
 * BaseDataRequest. The request's raw steps build a fresh local or remote source around the lazily
 * created singleton, which also holds listener registration through BaseRepository. Single-camera
 * reads count only null as a miss, while map reads also count an empty map. Asynchronous variants
 * run on mExecutor and hand every callback to runOnUiThread. The three save requests override only
 * the local step, so get, localRemote and remoteLocal on a save request all write locally and
 * return true.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.ShareInfoLocalDataSource;
import com.videogo.data.device.impl.ShareInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.share.ShareCameraInfo;

import java.util.List;
import java.util.Map;

/**
 * Requests of ShareInfoDataSource, as the data-source compiler writes them: each method builds a request whose
 * local and remote steps call a new ShareInfoLocalDataSource and ShareInfoRemoteDataSource bound to the shared
 * instance. Reads try local first and fall back to remote when local has no data; writes go
 * remote first and hand the result to the local step.
 */
public class ShareInfoRepository extends BaseRepository {

    /**
     * Volatile, so the unlocked null check in getInstance sees either null or a fully constructed
     * repository.
     */
    public static volatile ShareInfoRepository mInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing first callers from creating two
     * repositories.
     */
    public static ShareInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (ShareInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new ShareInfoRepository();
                }
            }
        }
        // The same object is returned on every later call, since this class never sets the field
        // back to null.
        return mInstance;
    }

    /**
     * A null listener is ignored; otherwise it is added under clazz on the singleton, which is
     * created first if needed.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirror of registerListener; a null listener is ignored rather than passed to removeListener.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Request for one camera's share info by serial and channel. Each raw call builds a new data
     * source around the singleton, so no source object is reused between calls.
     */
    public static DataRequest<CameraShareInfo, VideoGoNetSDKException> getShareInfo(final String deviceSerials, final int channelNo) {
        return new BaseDataRequest<CameraShareInfo, VideoGoNetSDKException>() {
            @Override
            public CameraShareInfo rawLocal(CameraShareInfo data) {
                // The data argument is ignored; every caller in this request passes null.
                return new ShareInfoLocalDataSource(getInstance()).getShareInfo(deviceSerials, channelNo);
            }

            @Override
            public CameraShareInfo rawRemote(CameraShareInfo data) throws VideoGoNetSDKException {
                // Can throw VideoGoNetSDKException. localRemote and remoteLocal let it propagate,
                // and the async bodies route it to onError.
                return new ShareInfoRemoteDataSource(getInstance()).getShareInfo(deviceSerials, channelNo);
            }

            @Override
            public CameraShareInfo remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest; asyncRemote relies on this method rather than
                // calling rawRemote directly.
                return super.remote();
            }

            @Override
            public CameraShareInfo get() throws VideoGoNetSDKException {
                // The synchronous get uses the local-first order.
                return localRemote();
            }

            @Override
            public CameraShareInfo localRemote() throws VideoGoNetSDKException {
                // Only null counts as a miss here, so any non-null object, however empty its
                // fields, is returned without touching the remote source.
                CameraShareInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                // Reached when local returned null. A remote exception propagates from here to the
                // caller, and a null remote result is still wrapped and returned.
                return wrap(rawRemote(null));
            }

            @Override
            public CameraShareInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote-first order: a remote exception propagates at once, without local being
                // tried, and only a null remote result falls back to the local source.
                CameraShareInfo rawRemoteData = rawRemote(null);
                if (null != rawRemoteData) {
                    return wrap(rawRemoteData);
                }
                // Reached only when remote returned null; the local answer is final, null
                // included.
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<CameraShareInfo, VideoGoNetSDKException> l) {
                // The work runs on mExecutor, so the caller's thread only queues it and returns.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final CameraShareInfo rawLocalData = rawLocal(null);
                            // A local hit ends the task, so the remote source is never called. The
                            // fetch still runs when l is null; only the callback is skipped.
                            if (null != rawLocalData) {
                                if (null != l) {
                                    // Callbacks are handed to runOnUiThread rather than invoked
                                    // directly on the executor thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is called inside the posted runnable, not
                                            // before posting.
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only on a local miss; the remote value is delivered even if
                            // it is null, tagged From.REMOTE.
                            final CameraShareInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught, and rawRemote is the step
                            // that declares it; the error goes through runOnUiThread just as a
                            // result would.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<CameraShareInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() goes to the listener as it is, with no wrap
                            // call in this method, and is tagged From.REMOTE.
                            final CameraShareInfo remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A failure of remote() is posted to onError in place of a result.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<CameraShareInfo, VideoGoNetSDKException> l) {
                // Flow variant: unlike the AsyncListener version, a local hit does not stop the
                // remote call, and each answer gets its own callback.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // There is no null check, so onLocal receives the wrapped local value
                            // even when it is null.
                            final CameraShareInfo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // Remote is fetched after the onLocal runnable has been handed to
                            // runOnUiThread; if this throws, onLocal has already been handed over
                            // and onError follows instead of onRemote.
                            final CameraShareInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // rawRemote is the only step in this body that declares
                            // VideoGoNetSDKException.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Map request for a single serials string. Unlike the channel request, an empty map counts as
     * a miss, just as null does.
     */
    public static DataRequest<Map<String, CameraShareInfo>, VideoGoNetSDKException> getShareInfo(final String deviceSerials) {
        return new BaseDataRequest<Map<String, CameraShareInfo>, VideoGoNetSDKException>() {
            @Override
            public Map<String, CameraShareInfo> rawLocal(Map<String, CameraShareInfo> data) {
                // The String is passed to the local source as it is, with no splitting in this
                // request.
                return new ShareInfoLocalDataSource(getInstance()).getShareInfo(deviceSerials);
            }

            @Override
            public Map<String, CameraShareInfo> rawRemote(Map<String, CameraShareInfo> data) throws VideoGoNetSDKException {
                // The remote counterpart also gets the String unchanged and may throw
                // VideoGoNetSDKException.
                return new ShareInfoRemoteDataSource(getInstance()).getShareInfo(deviceSerials);
            }

            @Override
            public Map<String, CameraShareInfo> remote() throws VideoGoNetSDKException {
                // Only delegates to BaseDataRequest, as in the channel request.
                return super.remote();
            }

            @Override
            public Map<String, CameraShareInfo> get() throws VideoGoNetSDKException {
                // Local first, as in every read request of this class.
                return localRemote();
            }

            @Override
            public Map<String, CameraShareInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, CameraShareInfo> rawLocalData = rawLocal(null);
                // Example: local returns an empty map, size() is 0, so rawRemote is called and its
                // map, empty or not, is wrapped and returned.
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public Map<String, CameraShareInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, CameraShareInfo> rawRemoteData = rawRemote(null);
                // An empty remote map also falls back to local, so remoteLocal may end with an
                // empty or null local map.
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Map<String, CameraShareInfo>, VideoGoNetSDKException> l) {
                // Same early-return shape as the channel request, but the hit test also requires
                // size() > 0.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, CameraShareInfo> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Delivered without a size check, so the listener can receive an empty
                            // or null map tagged From.REMOTE.
                            final Map<String, CameraShareInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Handed to runOnUiThread like the results, so all of this listener's
                            // callbacks go through the same path.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Map<String, CameraShareInfo>, VideoGoNetSDKException> l) {
                // Runs remote() on the executor; its result is not checked for emptiness before
                // onResult.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, CameraShareInfo> remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A remote failure is routed to onError instead of onResult.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Map<String, CameraShareInfo>, VideoGoNetSDKException> l) {
                // Flow variant for the map request; neither value is checked for emptiness before
                // its callback.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, CameraShareInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty local map still reaches onLocal, and the remote
                                        // fetch below happens regardless.
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // Fetched even when local had entries, so a listener gets both
                            // snapshots.
                            final Map<String, CameraShareInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // An exception here means onRemote is never sent.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * List overload; its steps match the String-serials request, except that the list is passed to
     * both sources.
     */
    public static DataRequest<Map<String, CameraShareInfo>, VideoGoNetSDKException> getShareInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, CameraShareInfo>, VideoGoNetSDKException>() {
            @Override
            public Map<String, CameraShareInfo> rawLocal(Map<String, CameraShareInfo> data) {
                // The list is handed on as given; this request does not check it for null or
                // emptiness.
                return new ShareInfoLocalDataSource(getInstance()).getShareInfo(deviceSerials);
            }

            @Override
            public Map<String, CameraShareInfo> rawRemote(Map<String, CameraShareInfo> data) throws VideoGoNetSDKException {
                // May throw VideoGoNetSDKException, which surfaces through get, localRemote,
                // remoteLocal or onError.
                return new ShareInfoRemoteDataSource(getInstance()).getShareInfo(deviceSerials);
            }

            @Override
            public Map<String, CameraShareInfo> remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest; asyncRemote below calls this.
                return super.remote();
            }

            @Override
            public Map<String, CameraShareInfo> get() throws VideoGoNetSDKException {
                // Same local-first order as the other reads.
                return localRemote();
            }

            @Override
            public Map<String, CameraShareInfo> localRemote() throws VideoGoNetSDKException {
                Map<String, CameraShareInfo> rawLocalData = rawLocal(null);
                // Null and empty maps both count as a local miss. Example: if the local source
                // returns an empty map for a two-serial list, size() is 0 and rawRemote is called.
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public Map<String, CameraShareInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, CameraShareInfo> rawRemoteData = rawRemote(null);
                // A remote miss is a null or empty map; only then is the local map returned in its
                // place.
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Map<String, CameraShareInfo>, VideoGoNetSDKException> l) {
                // Executor task with the local-first order and an early return on a non-empty
                // local map.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, CameraShareInfo> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Skips the remote call once a local hit has been handed to the
                                // listener or, with no listener, simply found.
                                return;
                            }
                            // Remote runs only when local was null or empty.
                            final Map<String, CameraShareInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A remote failure goes to onError through runOnUiThread.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Map<String, CameraShareInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote() result passes straight to onResult, tagged From.REMOTE.
                            final Map<String, CameraShareInfo> remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // onError receives the exception thrown by remote().
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Map<String, CameraShareInfo>, VideoGoNetSDKException> l) {
                // Flow variant: local, then remote, each reported on its own.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, CameraShareInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onLocal is posted for null or empty local maps too.
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // The remote source is queried even after a non-empty local map.
                            final Map<String, CameraShareInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A remote failure ends the flow with onError instead of onRemote.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Save request for one CameraShareInfo; only rawLocal is overridden, and it writes and then
     * reports the constant true.
     */
    public static DataRequest<Boolean, Exception> saveShareInfo(final CameraShareInfo cameraShareInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // Each call writes again through a new local source, so running the request twice
                // saves twice.
                new ShareInfoLocalDataSource(getInstance()).saveShareInfo(cameraShareInfo);
                // The value true is constant and only says that saveShareInfo returned without
                // throwing.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Only delegates, so what asyncRemote yields for a save depends on
                // BaseDataRequest.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // get runs the local save through localRemote.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // No remote step: the local save is the whole of localRemote.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // remoteLocal also writes only locally, so both orders give the same result.
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // Asynchronous save on mExecutor, reporting From.LOCAL on success.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Catching Exception also catches runtime exceptions from the local
                            // save, which then reach onError.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                // asyncRemote reports whatever remote() returns, tagged From.REMOTE, or passes its
                // exception to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                // For a save, the flow listener gets only onLocal or onError; onRemote is never
                // called.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * List form of the save; same shape as the single-object request, with the whole list passed
     * to one saveShareInfo call.
     */
    public static DataRequest<Boolean, Exception> saveShareInfo(final List<CameraShareInfo> cameraShareInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // The list goes to the local source in a single call, and this request does not
                // check it for null or emptiness.
                new ShareInfoLocalDataSource(getInstance()).saveShareInfo(cameraShareInfos);
                // Returns true whenever the call above returns.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Plain delegation, as in the single-object save.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Both orders run only the local save.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // Same executor and runOnUiThread handoff as the other asynchronous saves.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Any Exception from the list save is posted to onError.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped.
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                // Flow save: one local write, then onLocal; no remote step follows.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Local save failures arrive here.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Save request for a ShareCameraInfo, the type from the share package, taking the same
     * local-only path as the other saves.
     */
    public static DataRequest<Boolean, Exception> saveShareInfo(final ShareCameraInfo shareCameraInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // Calls the ShareCameraInfo overload of saveShareInfo on a new local source.
                new ShareInfoLocalDataSource(getInstance()).saveShareInfo(shareCameraInfo);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Delegates to BaseDataRequest unchanged.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // Same local-only write as localRemote.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Identical to localRemote, since this request overrides no rawRemote.
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // Queued on mExecutor; the caller gets no result until the posted callback runs.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Exceptions from the local save, checked or not, go to onError.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whatever remote() yields is reported as From.REMOTE.
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Failures of remote() reach onError.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                // Flow variant of the save; only onLocal or onError can follow.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // A failed save posts onError, and onLocal is not sent.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }
}
