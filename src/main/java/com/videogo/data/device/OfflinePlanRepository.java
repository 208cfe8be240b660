/*
 * Serves offline plan records for devices, reading and writing them through a Realm-backed local
 * source and a remote source, and returns results either directly or through listeners. Each
 * static factory returns a new BaseDataRequest whose rawLocal and rawRemote bind the captured
 * arguments to one data-source call, while get, localRemote, remoteLocal and the async methods
 * decide the order of those two calls. Reads of one or many serials try the local store first. The
 * write sends the plan remotely and then hands the remote answer to the local store, and the two
 * save requests only touch the local store. Async variants queue the work on mExecutor and post
 * every listener callback through runOnUiThread, turning a caught exception into onError, while
 * each data source is built per call around the single shared repository instance that also holds
 * registered listeners.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.OfflinePlanRealmDataSource;
import com.videogo.data.device.impl.OfflinePlanRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.OfflinePlanInfo;

import java.util.List;
import java.util.Map;

/**
 * Every static factory and listener helper routes through getInstance, so callers never construct
 * or pass an instance themselves.
 */
public class OfflinePlanRepository extends BaseRepository {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads; it stays null until the first getInstance call.
     */
    public static volatile OfflinePlanRepository mInstance;

    /**
     * Double-checked locking: the unsynchronised read skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from each creating one.
     */
    public static OfflinePlanRepository getInstance(){
        if(mInstance == null){
            synchronized (OfflinePlanRepository.class){
                if(mInstance == null){
                    mInstance = new OfflinePlanRepository();
                }
            }
        }
        // Later calls return this same object, so listeners added through registerListener and the
        // repository handed to each data source are shared.
        return mInstance;
    }

    /**
     * A null listener is ignored rather than passed on; otherwise it is added under clazz on the
     * shared instance, the same instance that unregisterListener later targets.
     */
    public static <T> void registerListener(final Class<T> clazz, final T repositoryListener) {
        if (repositoryListener != null) {
            getInstance().addListener(clazz, repositoryListener);
        }
    }

    /**
     * Mirrors registerListener: a null listener is a no-op.
     */
    public static <T> void unregisterListener(final Class<T> clazz, final T repositoryListener) {
        if (repositoryListener != null) {
            getInstance().removeListener(clazz, repositoryListener);
        }
    }

    /**
     * Builds a lazy request for one device; nothing is read until a method of the returned object
     * runs, and each run queries the sources anew.
     */
    public static DataRequest<OfflinePlanInfo, VideoGoNetSDKException> getOfflinePlan(final String deviceSerial) {
        return new BaseDataRequest<OfflinePlanInfo, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<OfflinePlanInfo, VideoGoNetSDKException> listener) {
                // The lookup runs on mExecutor, so asyncGet returns at once and the listener is
                // called later, exactly once per run: one result or one error.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local cache first, then remote; the remote result is reported even when null
                            final OfflinePlanInfo localData = rawLocal(null);
                            // A cached plan ends the lookup, so no network call is made and the
                            // remote copy is not consulted.
                            if (localData != null) {
                                if (listener != null) {
                                    // listener and localData are captured by the posted runnable,
                                    // which is why both are declared final.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Without this return the remote fetch would still run and the
                                // listener would get a second result.
                                return;
                            }
                            // Reached only when the local store has nothing for deviceSerial; a
                            // VideoGoNetSDKException thrown here skips every onResult and goes to
                            // onError instead.
                            final OfflinePlanInfo remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // With a null listener a failure is dropped without any callback.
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
            public final void asyncRemote(final AsyncListener<OfflinePlanInfo, VideoGoNetSDKException> listener) {
                // Skips the local store and defers to the base class's remote(); its value reaches
                // the listener without passing through wrap, unlike in asyncGet.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OfflinePlanInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<OfflinePlanInfo, VideoGoNetSDKException> listener) {
                // Flow variant: onLocal is posted first even when the local plan is null, and the
                // remote fetch runs whatever was found locally, so the listener can see two
                // results for one run.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OfflinePlanInfo localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // If this fetch throws, onLocal has already been posted, so the
                            // listener receives onLocal followed by onError and never onRemote.
                            final OfflinePlanInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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
            public final OfflinePlanInfo get() throws VideoGoNetSDKException {
                // Synchronous: blocks the calling thread on the local read and, if that misses, on
                // the network call.
                return localRemote();
            }

            @Override
            public final OfflinePlanInfo localRemote() throws VideoGoNetSDKException {
                // Returns the first non-null of local then remote; when both are null the last
                // line passes the null remote result to wrap, so a double miss produces no
                // exception.
                OfflinePlanInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                OfflinePlanInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final OfflinePlanInfo rawLocal(OfflinePlanInfo input) {
                // The input argument is ignored; a new Realm data source is built on every call
                // around the shared repository and queried by the captured deviceSerial.
                return new OfflinePlanRealmDataSource(getInstance()).getOfflinePlan(deviceSerial);
            }

            @Override
            public final OfflinePlanInfo rawRemote(OfflinePlanInfo input) throws VideoGoNetSDKException {
                // Likewise ignores input; a VideoGoNetSDKException from here is either propagated
                // or turned into onError by the callers above.
                return new OfflinePlanRemoteDataSource(getInstance()).getOfflinePlan(deviceSerial);
            }

            @Override
            public final OfflinePlanInfo remote() throws VideoGoNetSDKException {
                // Only re-declares the base behaviour as final; rawRemote is not called here
                // directly.
                return super.remote();
            }

            @Override
            public final OfflinePlanInfo remoteLocal() throws VideoGoNetSDKException {
                // Reverse priority of localRemote: the network answer wins and the local store is
                // read only when the remote returns null, so a remote exception propagates before
                // any cached data is looked at.
                OfflinePlanInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                OfflinePlanInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Builds a lazy write request; the captured parameters go unchanged to both data sources, so
     * both see the same startTime, endTime, defencePeriod, enablePlan and checkCode, and nothing
     * is sent until a method on the result runs.
     */
    public static DataRequest<OfflinePlanInfo, VideoGoNetSDKException> setOfflinePlan(final String deviceSerial, final String startTime, final String endTime, final String defencePeriod, final int enablePlan, final String checkCode){
        return new BaseDataRequest<OfflinePlanInfo, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<OfflinePlanInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote result is passed on to the local store
                            OfflinePlanInfo remoteData = rawRemote(null);
                            // If rawRemote throws, this line is skipped and the local store is
                            // untouched; the value reported is what the local store returns, hence
                            // From.LOCAL even though a network call was made.
                            final OfflinePlanInfo data = rawLocal(remoteData);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.LOCAL);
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
            public final void asyncRemote(final AsyncListener<OfflinePlanInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As with the read, remote() comes from the base class and its result
                            // is passed on without wrap.
                            final OfflinePlanInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<OfflinePlanInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow variant reverses the read order: onRemote is posted first, then
                            // the remote result is handed to the local store and onLocal reports
                            // what that store returned.
                            final OfflinePlanInfo remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                            // Runs only after rawRemote succeeded, so a failed network write
                            // leaves the local copy as it was and the listener gets onError
                            // without onLocal.
                            final OfflinePlanInfo localData = rawLocal(remoteData);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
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
            public final OfflinePlanInfo get() throws VideoGoNetSDKException {
                // For this request get means remote then local, unlike the reads, where get is
                // local-first.
                return remoteLocal();
            }

            @Override
            public final OfflinePlanInfo localRemote() throws VideoGoNetSDKException {
                // Feeds the local store's result into the remote call: rawLocal(null) runs first
                // with a null input, and its return becomes the input of rawRemote.
                return wrap(rawRemote(rawLocal(null)));
            }

            @Override
            public final OfflinePlanInfo rawLocal(OfflinePlanInfo input) {
                // Unlike the read requests, input is used here: it carries the plan returned by
                // the remote write, or null when called from localRemote.
                return new OfflinePlanRealmDataSource(getInstance()).setOfflinePlan(input, deviceSerial, startTime, endTime, defencePeriod, enablePlan, checkCode);
            }

            @Override
            public final OfflinePlanInfo rawRemote(OfflinePlanInfo input) throws VideoGoNetSDKException {
                // Receives input along with the captured parameters; remoteLocal and both asyncGet
                // methods pass null, while localRemote passes the local result.
                return new OfflinePlanRemoteDataSource(getInstance()).setOfflinePlan(input, deviceSerial, startTime, endTime, defencePeriod, enablePlan, checkCode);
            }

            @Override
            public final OfflinePlanInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final OfflinePlanInfo remoteLocal() throws VideoGoNetSDKException {
                // Same chain as asyncGet without callbacks: a remote exception propagates before
                // the local store is written.
                return wrap(rawLocal(rawRemote(null)));
            }
        };
    }

    /**
     * Batch read keyed by device serial, following the single-device read's local-first rules; any
     * non-null local map, including an empty one, counts as a hit and stops the remote fetch.
     */
    public static DataRequest<Map<String, OfflinePlanInfo>, VideoGoNetSDKException> getOfflinePlan(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String, OfflinePlanInfo>, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Map<String, OfflinePlanInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The decision is made on the whole map: if the local map lacks some
                            // requested serials, those are not fetched remotely, since only a null
                            // map triggers the network.
                            final Map<String, OfflinePlanInfo> localData = rawLocal(null);
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // A failure here reaches onError, and the listener receives nothing
                            // from the earlier local miss.
                            final Map<String, OfflinePlanInfo> remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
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
            public final void asyncRemote(final AsyncListener<Map<String, OfflinePlanInfo>, VideoGoNetSDKException> listener) {
                // Bypasses the local store; remote() comes from BaseDataRequest and its map is
                // passed on without wrap.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, OfflinePlanInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<Map<String, OfflinePlanInfo>, VideoGoNetSDKException> listener) {
                // Both callbacks are posted in order, local then remote, whatever either returned;
                // a remote failure arrives as onError after onLocal.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, OfflinePlanInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            final Map<String, OfflinePlanInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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
            public final Map<String, OfflinePlanInfo> get() throws VideoGoNetSDKException {
                // Local-first, like the single read.
                return localRemote();
            }

            @Override
            public final Map<String, OfflinePlanInfo> localRemote() throws VideoGoNetSDKException {
                // Returns the first non-null map; an empty local map is returned without a network
                // call.
                Map<String, OfflinePlanInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, OfflinePlanInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final Map<String, OfflinePlanInfo> rawLocal(Map<String, OfflinePlanInfo> input) {
                // input is ignored; the deviceSerials list is captured by reference, not copied,
                // so the same list object goes to both sources on every run.
                return new OfflinePlanRealmDataSource(getInstance()).getOfflinePlan(deviceSerials);
            }

            @Override
            public final Map<String, OfflinePlanInfo> rawRemote(Map<String, OfflinePlanInfo> input) throws VideoGoNetSDKException {
                // Batch remote lookup for the same serials; may throw VideoGoNetSDKException.
                return new OfflinePlanRemoteDataSource(getInstance()).getOfflinePlan(deviceSerials);
            }

            @Override
            public final Map<String, OfflinePlanInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Map<String, OfflinePlanInfo> remoteLocal() throws VideoGoNetSDKException {
                // The remote map wins when non-null; the local map is consulted only when the
                // remote call returns null.
                Map<String, OfflinePlanInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, OfflinePlanInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Local save of one plan: rawLocal writes info to the Realm store and always reports true, and
     * rawRemote is not overridden in this request.
     */
    public static DataRequest<Boolean, Exception> saveOfflinePlan(final OfflinePlanInfo info) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The Boolean return is discarded; success is inferred from the
                            // absence of an exception, and any runtime exception from the save is
                            // caught as Exception and reaches onError.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // From.LOCAL matches where the write went, as no remote
                                        // call is made on this path.
                                        listener.onResult(true, From.LOCAL);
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

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The value of remote() is discarded, so on success the
                                        // listener always receives null rather than a Boolean.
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

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant posts only onLocal; this method never calls
                            // onRemote, so a flow listener waiting for a remote step gets none.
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

            @Override
            public final Boolean get() throws Exception {
                // get, remoteLocal and localRemote all reduce to the same local save, so each
                // returns true unless the save throws.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean input) {
                // Returns true once saveOfflinePlan returns; rawLocal declares no checked
                // exception, so only unchecked ones can escape.
                new OfflinePlanRealmDataSource(getInstance()).saveOfflinePlan(info);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                // Only re-declares the base behaviour as final.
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
     * Batch counterpart of the single save: the whole list goes to the Realm source in one
     * saveOfflinePlan call, with the same true-unless-it-throws result.
     */
    public static DataRequest<Boolean, Exception> saveOfflinePlan(final List<OfflinePlanInfo> infos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the single save, the return is ignored and true is reported
                            // with From.LOCAL once no exception was thrown.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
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

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // As in the single save, the remote() result is dropped
                                        // and null is reported.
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

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onLocal fires; no remote step follows.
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

            @Override
            public final Boolean get() throws Exception {
                // Same local-only outcome as localRemote and remoteLocal.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean input) {
                // infos is captured by reference, so the list contents at the moment a method runs
                // are what gets saved, and an empty list still yields true unless the save throws.
                new OfflinePlanRealmDataSource(getInstance()).saveOfflinePlan(infos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Identical to localRemote: the order names make no difference when only the local
                // store is written.
                rawLocal(null);
                return true;
            }
        };
    }
}
