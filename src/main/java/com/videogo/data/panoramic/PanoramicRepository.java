/*
 * Builds one DataRequest per panoramic-device operation and routes each of its sync and async
 * entry points to a remote data source or a Realm data source. A lazily created singleton
 * repository is shared: the static listener helpers register through it, and every request builds
 * a fresh data source bound to it on each call. The async methods hand their work to mExecutor and
 * pass every listener callback through runOnUiThread, so the data source call finishes before the
 * listener hears of it. The collect, mark and operate requests report true once the remote call
 * returns without throwing, and savePanoramicInfo writes only locally. getPanoramicInfo reads
 * local then remote, and uploadPanoramicPic returns the PicInfo from the remote upload.
 */
package com.videogo.data.panoramic;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.panoramic.impl.PanoramicRealmDataSource;
import com.videogo.data.panoramic.impl.PanoramicRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.panoramic.PanoramicInfo;
import com.videogo.model.v3.panoramic.PicInfo;

import java.io.File;

/**
 * Holds no state of its own beyond the singleton reference; the executor, UI-thread hand-off, wrap
 * and listener storage all come from BaseRepository.
 */
public class PanoramicRepository extends BaseRepository {
    /**
     * Volatile so that a thread reading the reference outside the lock in getInstance sees a fully
     * constructed repository, not one whose construction is still in flight on another thread.
     */
    public static volatile PanoramicRepository mInstance;

    public PanoramicRepository() {
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps the common already-created path
     * lock-free, and the lock is taken only while the instance is still null.
     */
    public static PanoramicRepository getInstance() {
        if (mInstance == null) {
            synchronized (PanoramicRepository.class) {
                // Re-checked under the lock because two threads can both pass the outer null
                // check; without this check the second thread would replace the instance the first
                // one just published.
                if (mInstance == null) {
                    mInstance = new PanoramicRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than forwarded, so callers can pass an optional listener
     * without checking it first; registration always goes to the singleton, creating it if needed.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            PanoramicRepository.getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and removal targets the same singleton, so a
     * listener must be unregistered with the same Class key it was registered under.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            PanoramicRepository.getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * Only the remote side is implemented, and the Boolean result carries no server data: true
     * means the remote call returned, while failure arrives as a VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> collectPanoramicPic(final String deviceSerial) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The remote call runs on the executor, not on the caller's thread; asyncGet
                // itself returns immediately, before the request has even started.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The argument passed to rawRemote is ignored by this request, so null
                            // is passed; the returned true is discarded here because the callback
                            // below reports true on its own.
                            rawRemote(null);
                            if (listener != null) {
                                // The listener is checked for null only around the callback, so
                                // the remote call still happens when nobody listens for the
                                // outcome.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // The exception is declared final so the posted Runnable can capture
                            // it; with a null listener the failure is dropped without any report.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Goes through remote(), which is delegated to the base class, instead of through
            // rawRemote like asyncGet does.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whatever remote() returns is ignored; the listener below is always
                            // handed null, not the Boolean, and the source is tagged REMOTE.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow-listener variant: this operation has no local step, so only onRemote or onError
            // fires, each at most once.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same single remote call as the plain asyncGet; the flow listener
                            // receives true only after it has returned without throwing.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous entry point that blocks the calling thread on the remote call, so it
            // should not be called on the thread runOnUiThread posts to.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Despite the local-first name there is no local read for this operation; the order
            // collapses to the single remote call, exactly as remoteLocal does.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Builds a new PanoramicRemoteDataSource on every call, bound to the shared
            // repository; the true it returns is fixed and is reached only when
            // collectPanoramicPic did not throw.
            @Override
            public final Boolean rawRemote(Boolean param) throws VideoGoNetSDKException {
                PanoramicRemoteDataSource remoteDataSource = new PanoramicRemoteDataSource(PanoramicRepository.getInstance());
                remoteDataSource.collectPanoramicPic(deviceSerial);
                return true;
            }

            // Left to BaseRepository's BaseDataRequest; asyncRemote reaches the remote through
            // this path rather than through rawRemote.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Returns true after a successful remote call; there is no local fallback, so any
            // exception from rawRemote reaches the caller of get().
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Same remote-only shape as collectPanoramicPic; x and y are passed through as strings and
     * markType as an int, with no checking or conversion here.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> markCoordinate(final String deviceSerial,
                                                                              final String detectorSubSerial,
                                                                              final String x, final String y,
                                                                              final int markType) {
        // Each call to markCoordinate returns a new request that captures these arguments; it does
        // nothing until one of its get or async methods is invoked.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean param) throws VideoGoNetSDKException {
                PanoramicRemoteDataSource remoteDataSource = new PanoramicRemoteDataSource(PanoramicRepository.getInstance());
                // The only line that depends on the arguments; every sync and async path of this
                // request funnels into this single remote call.
                remoteDataSource.markCoordinate(deviceSerial, detectorSubSerial, x, y, markType);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * The one local-only request: every get path writes through the Realm data source, and errors
     * are typed as plain Exception rather than VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, Exception> savePanoramicInfo(final PanoramicInfo panoramicInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal declares no checked exception, so this catch of Exception
                            // only sees runtime failures raised by the Realm write.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged LOCAL, unlike the remote-backed requests, because
                                        // the save path never touches the network.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Any runtime exception from the save, whatever its type, goes to
                            // onError instead of escaping the executor thread.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            // Unlike the other paths of this request, asyncRemote calls the
                            // base-class remote() and not the Realm write, then reports null with
                            // a REMOTE tag.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The flow listener gets onLocal(true) after the write; onRemote is never called by
            // this request.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // get() goes through remoteLocal, which here performs just the local save, so a
            // synchronous save blocks the caller until Realm returns.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Both ordering methods reduce to the same single local write, because this request
            // has no remote step of its own.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // A new PanoramicRealmDataSource is made per call; the parameter is ignored and the
            // panoramicInfo captured from the factory argument is what gets saved.
            @Override
            public final Boolean rawLocal(Boolean param) {
                PanoramicRealmDataSource realmDataSource = new PanoramicRealmDataSource(PanoramicRepository.getInstance());
                realmDataSource.savePanoramicInfo(panoramicInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * The only read with two real sources: the Realm copy and the server copy of a device's
     * PanoramicInfo, looked up by deviceSerial, with each entry point choosing its own order.
     */
    public static DataRequest<PanoramicInfo, VideoGoNetSDKException> getPanoramicInfo(final String deviceSerial) {
        return new BaseDataRequest<PanoramicInfo, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<PanoramicInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local is tried first; rawLocal declares no checked exception, so
                            // only the remote call below can reach this catch block.
                            final PanoramicInfo localInfo = rawLocal(null);
                            // A non-null local result ends the request here, and the server is not
                            // contacted; the listener therefore sees Realm data, tagged LOCAL.
                            if (localInfo != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localInfo), From.LOCAL);
                                        }
                                    });
                                }
                                // This return is what stops the remote lookup; without it a local
                                // hit would also fetch remotely and send a second onResult.
                                return;
                            }
                            // Reached only on a local miss; an exception here skips both result
                            // callbacks and jumps to onError.
                            final PanoramicInfo remoteInfo = rawRemote(null);
                            if (remoteInfo != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteInfo), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached when both lookups returned null: the listener still gets one
                            // onResult, with wrap applied to the null remote value and a REMOTE
                            // tag, so callers must handle that case.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteInfo), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<PanoramicInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Here the value returned by the base-class remote() is passed
                            // straight through, unwrapped, unlike the asyncGet paths, which wrap
                            // what they pass.
                            final PanoramicInfo result = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<PanoramicInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow order is local then remote with no early exit: onLocal fires
                            // even when the Realm lookup returns null, and the remote fetch always
                            // follows it.
                            final PanoramicInfo localInfo = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted before the remote call starts, so the listener
                                        // can show cached data while the network request is still
                                        // running.
                                        listener.onLocal(wrap(localInfo));
                                    }
                                });
                            }
                            // If this remote call throws, the listener has already received
                            // onLocal and then receives onError, never onRemote.
                            final PanoramicInfo remoteInfo = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteInfo));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Synchronous reads prefer the cache: get() follows localRemote, so a Realm hit means
            // no network call at all.
            @Override
            public final PanoramicInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Example: local returns an info, so it is wrapped and returned at once; local returns
            // null and remote an info, so the remote one is wrapped; both null, so wrap is given
            // the null remote value.
            @Override
            public final PanoramicInfo localRemote() throws VideoGoNetSDKException {
                PanoramicInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                PanoramicInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                // Only reached with remoteInfo null, so this is the same wrap of null that the
                // non-null branch would skip.
                return wrap(remoteInfo);
            }

            // No checked exception is declared, so callers can query Realm without a try block; a
            // missing record comes back as whatever getPanoramicInfo of the Realm source returns.
            @Override
            public final PanoramicInfo rawLocal(PanoramicInfo param) {
                PanoramicRealmDataSource realmDataSource = new PanoramicRealmDataSource(PanoramicRepository.getInstance());
                return realmDataSource.getPanoramicInfo(deviceSerial);
            }

            // Unlike the write requests, the remote result is returned and not replaced by a fixed
            // true; a VideoGoNetSDKException from the data source passes straight up.
            @Override
            public final PanoramicInfo rawRemote(PanoramicInfo param) throws VideoGoNetSDKException {
                PanoramicRemoteDataSource remoteDataSource = new PanoramicRemoteDataSource(PanoramicRepository.getInstance());
                return remoteDataSource.getPanoramicInfo(deviceSerial);
            }

            @Override
            public final PanoramicInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Reverse of localRemote: a non-null server result wins, and Realm is read only when
            // the server returns null; an exception from rawRemote means Realm is never consulted.
            @Override
            public final PanoramicInfo remoteLocal() throws VideoGoNetSDKException {
                PanoramicInfo remoteInfo = rawRemote(null);
                if (remoteInfo != null) {
                    return wrap(remoteInfo);
                }
                PanoramicInfo localInfo = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                }
                // Reached only with both lookups null, so wrap is given null here too, mirroring
                // the end of localRemote.
                return wrap(localInfo);
            }
        };
    }

    /**
     * Same remote-only pattern as markCoordinate but without a sub-serial or mark type; x and y
     * travel as strings straight to the data source.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> operatePanoramic(final String deviceSerial,
                                                                                final String x, final String y) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean param) throws VideoGoNetSDKException {
                PanoramicRemoteDataSource remoteDataSource = new PanoramicRemoteDataSource(PanoramicRepository.getInstance());
                // The single network call behind every entry point of this request; true is
                // returned only after it completes without an exception.
                remoteDataSource.operatePanoramic(deviceSerial, x, y);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Remote-only request that sends the given file for deviceSerial and yields the PicInfo the
     * remote source returns for it; there is no local step.
     */
    public static DataRequest<PicInfo, VideoGoNetSDKException> uploadPanoramicPic(final String deviceSerial,
                                                                                  final File file) {
        return new BaseDataRequest<PicInfo, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<PicInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs the upload on the executor thread; the listener receives the
                            // wrapped result tagged REMOTE, or onError if the upload throws.
                            final PicInfo picInfo = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is applied to the upload result before it reaches
                                        // the listener, just as the synchronous paths apply it
                                        // below.
                                        listener.onResult(wrap(picInfo), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<PicInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path alone skips rawRemote and wrap, handing the listener the
                            // base-class remote() result unchanged.
                            final PicInfo result = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<PicInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final PicInfo picInfo = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(picInfo));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final PicInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Both orderings perform the same single upload and wrap its result, since nothing is
            // kept locally for a picture upload.
            @Override
            public final PicInfo localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public final PicInfo rawRemote(PicInfo param) throws VideoGoNetSDKException {
                PanoramicRemoteDataSource remoteDataSource = new PanoramicRemoteDataSource(PanoramicRepository.getInstance());
                return remoteDataSource.uploadPanoramicPic(deviceSerial, file);
            }

            @Override
            public final PicInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get() ends up here; each call uploads the file again, so repeated synchronous calls
            // mean repeated uploads.
            @Override
            public final PicInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }
        };
    }
}
