/*
 * Exposes each garage-door call as a static factory that returns a request object. In each
 * request, rawRemote builds a fresh remote data source and makes the matching call, and get,
 * localRemote, remoteLocal and the asyncGet variants all reach rawRemote; remote() is left to the
 * base class. A lazily built singleton of this class is passed to every remote data source, and it
 * is also the object that listeners are added to and removed from. The synchronous paths throw the
 * network exception to their caller. The asynchronous paths run on mExecutor and report the result
 * or the exception through runOnUiThread. Write calls yield Boolean.TRUE once the remote call
 * returns without throwing.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.GarageDoorRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.IpcLinkGarageDoorData;
import com.videogo.model.v3.GarageDoor.DarageDoorInfo;
import com.videogo.model.v3.GarageDoor.IPCRelatedGarageDoorInfo;

import java.util.List;

public class GarageDoorRepository extends BaseRepository {
    /**
     * Volatile, so that a thread reading a non-null value outside the lock also sees a fully
     * constructed repository under double-checked locking.
     */
    private static volatile GarageDoorRepository mInstance;

    /**
     * Private, so callers reach the singleton only through the static methods here. The second
     * null check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    private static GarageDoorRepository getInstance() {
        if (mInstance == null) {
            synchronized (GarageDoorRepository.class) {
                if (mInstance == null) {
                    mInstance = new GarageDoorRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A private constructor leaves getInstance as the only way to create the repository.
     */
    private GarageDoorRepository() {}

    /**
     * Adds the listener to the shared singleton under its type key; a null listener is ignored
     * rather than registered. This is the same instance handed to every remote data source created
     * below.
     */
    public static <T> void registerListener(Class<T> listenerTypeClass, T listener) {
        if (listener != null) {
            getInstance().addListener(listenerTypeClass, listener);
        }
    }

    /**
     * Counterpart of registerListener: it goes to the same singleton with the same kind of type
     * key, and a null listener is skipped.
     */
    public static <T> void unregisterListener(Class<T> listenerTypeClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(listenerTypeClass, listener);
        }
    }

    /**
     * Each call builds a new request that captures the category string. The fetch happens only
     * when one of the request's methods is invoked.
     */
    public static DataRequest<List<DarageDoorInfo>, VideoGoNetSDKException> getGarageDoorList(final String deviceCategorys) {
        return new BaseDataRequest<List<DarageDoorInfo>, VideoGoNetSDKException>() {
            // The localData argument is ignored; every caller in this class passes null. Each
            // invocation creates a new remote data source bound to the singleton repository.
            @Override public final List<DarageDoorInfo> rawRemote(List<DarageDoorInfo> localData) throws VideoGoNetSDKException {
                return new GarageDoorRemoteDataSource(GarageDoorRepository.getInstance()).getGarageDoorList(deviceCategorys);
            }

            // The default entry point takes the local-then-remote path, which in this request is a
            // single remote fetch.
            @Override public final List<DarageDoorInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // No local read happens; the list comes straight from rawRemote.
            @Override public final List<DarageDoorInfo> localRemote() throws VideoGoNetSDKException {
                List<DarageDoorInfo> darageDoorInfos = rawRemote(null);
                // Both branches return wrap of the same value. A list of 3 entries takes the first
                // branch, an empty list or null takes the second, and all three reach wrap, so the
                // size check does not change the result.
                if (darageDoorInfos != null && darageDoorInfos.size() > 0) {
                    return wrap(darageDoorInfos);
                }
                return wrap(darageDoorInfos);
            }

            // Delegates entirely to the base class; in this request only asyncRemote calls it.
            @Override public final List<DarageDoorInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same steps as localRemote, so the two orderings give identical results here.
            @Override public final List<DarageDoorInfo> remoteLocal() throws VideoGoNetSDKException {
                List<DarageDoorInfo> darageDoorInfos = rawRemote(null);
                if (darageDoorInfos != null && darageDoorInfos.size() > 0) {
                    return wrap(darageDoorInfos);
                }
                return wrap(darageDoorInfos);
            }

            // Flow-listener variant: it fetches once on mExecutor and reports only through
            // onRemote, with no local callback before it.
            @Override public final void asyncGet(final AsyncFlowListener<List<DarageDoorInfo>, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            // Runs on the executor thread, so a slow network call does not block
                            // the caller of asyncGet.
                            final List<DarageDoorInfo> darageDoorInfos = rawRemote(null);
                            // With a null listener the fetch still happens and its result is
                            // dropped.
                            if (outListener != null) {
                                // Delivered through runOnUiThread rather than on the executor
                                // thread, and the error path below is posted the same way.
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onRemote(wrap(darageDoorInfos));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is caught; an unchecked exception from
                            // rawRemote leaves run() and no callback fires.
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Plain-listener variant: on success it makes one onResult call tagged From.REMOTE, on
            // failure one onError, never both.
            @Override public final void asyncGet(final AsyncListener<List<DarageDoorInfo>, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            final List<DarageDoorInfo> darageDoorInfos = rawRemote(null);
                            // The non-empty branch and the fallback both deliver wrap of the list
                            // with From.REMOTE.
                            if (darageDoorInfos != null && darageDoorInfos.size() > 0) {
                                if (outListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            outListener.onResult(wrap(darageDoorInfos), From.REMOTE);
                                        }
                                    });
                                }
                                // Without this return a non-empty list would be posted a second
                                // time by the block below.
                                return;
                            }
                            // Reached for null or empty results, which are still reported as a
                            // remote result rather than as an error.
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(wrap(darageDoorInfos), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Unlike asyncGet, this path goes through remote(), whose behaviour comes from the
            // base class.
            @Override public final void asyncRemote(final AsyncListener<List<DarageDoorInfo>, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            final List<DarageDoorInfo> darageDoorInfos = remote();
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        // The value from remote() is passed to the listener
                                        // without wrap, unlike the asyncGet paths.
                                        outListener.onResult(darageDoorInfos, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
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
     * Builds a request for the door info of one device serial and local index; both values are
     * captured for rawRemote.
     */
    public static DataRequest<IPCRelatedGarageDoorInfo, VideoGoNetSDKException> getIPCRelatedGarageDoorInfo(final String deviceSerial, final String localIndex) {
        return new BaseDataRequest<IPCRelatedGarageDoorInfo, VideoGoNetSDKException>() {
            // As in the list request, each fetch builds a new remote data source and ignores
            // localData.
            @Override public final IPCRelatedGarageDoorInfo rawRemote(IPCRelatedGarageDoorInfo localData) throws VideoGoNetSDKException {
                return new GarageDoorRemoteDataSource(GarageDoorRepository.getInstance()).getIPCRelatedGarageDoorInfo(deviceSerial, localIndex);
            }

            // get resolves to localRemote, which is one remote fetch.
            @Override public final IPCRelatedGarageDoorInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override public final IPCRelatedGarageDoorInfo localRemote() throws VideoGoNetSDKException {
                IPCRelatedGarageDoorInfo ipcRelatedGarageDoorInfo = rawRemote(null);
                // A null result takes the second return, which also passes it to wrap, so the null
                // check does not change what is returned.
                if (ipcRelatedGarageDoorInfo != null) {
                    return wrap(ipcRelatedGarageDoorInfo);
                }
                return wrap(ipcRelatedGarageDoorInfo);
            }

            // Left to the base class; in this request only asyncRemote calls it.
            @Override public final IPCRelatedGarageDoorInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Identical to localRemote, since there is no cache to consult before or after the
            // fetch.
            @Override public final IPCRelatedGarageDoorInfo remoteLocal() throws VideoGoNetSDKException {
                IPCRelatedGarageDoorInfo ipcRelatedGarageDoorInfo = rawRemote(null);
                if (ipcRelatedGarageDoorInfo != null) {
                    return wrap(ipcRelatedGarageDoorInfo);
                }
                return wrap(ipcRelatedGarageDoorInfo);
            }

            // Reports through onRemote after one fetch, and errors go to onError; both are posted
            // with runOnUiThread.
            @Override public final void asyncGet(final AsyncFlowListener<IPCRelatedGarageDoorInfo, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            // Executed on mExecutor; the value is final so the posted Runnable can
                            // capture it.
                            final IPCRelatedGarageDoorInfo ipcRelatedGarageDoorInfo = rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onRemote(wrap(ipcRelatedGarageDoorInfo));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Delivers exactly one onResult with From.REMOTE whether the info is null or not.
            @Override public final void asyncGet(final AsyncListener<IPCRelatedGarageDoorInfo, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            final IPCRelatedGarageDoorInfo ipcRelatedGarageDoorInfo = rawRemote(null);
                            // Non-null info is posted here and the method returns; null info falls
                            // through to the identical post below.
                            if (ipcRelatedGarageDoorInfo != null) {
                                if (outListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            outListener.onResult(wrap(ipcRelatedGarageDoorInfo), From.REMOTE);
                                        }
                                    });
                                }
                                // Keeps the fallback post below from sending the same result a
                                // second time.
                                return;
                            }
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(wrap(ipcRelatedGarageDoorInfo), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Uses remote() instead of rawRemote and passes its value through without wrap.
            @Override public final void asyncRemote(final AsyncListener<IPCRelatedGarageDoorInfo, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            final IPCRelatedGarageDoorInfo ipcRelatedGarageDoorInfo = remote();
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(ipcRelatedGarageDoorInfo, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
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
     * Request for linking a camera to a garage door; the whole link payload is captured and handed
     * as-is to the remote call.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> ipcLinkGarageDoor(final IpcLinkGarageDoorData ipcLinkGarageDoorData) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Success is signalled by returning TRUE after the remote call. A failure arrives only
            // as the thrown exception, never as FALSE.
            @Override public final Boolean rawRemote(Boolean localData) throws VideoGoNetSDKException {
                new GarageDoorRemoteDataSource(GarageDoorRepository.getInstance()).ipcLinkGarageDoor(ipcLinkGarageDoorData);
                return Boolean.TRUE;
            }

            // For this write, get takes the remote-then-local path, though both paths make the
            // same single call.
            @Override public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Discards rawRemote's value and returns TRUE itself. The outcome is the same, because
            // rawRemote either returns TRUE or throws.
            @Override public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return Boolean.TRUE;
            }

            // Behaviour comes from the base class; asyncRemote below is the caller in this
            // request.
            @Override public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return Boolean.TRUE;
            }

            // Sends the link request off the caller's thread and reports TRUE through onRemote
            // once it returns.
            @Override public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            // The result is ignored, because reaching the next line already means
                            // the call did not throw.
                            rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Posts one onResult(TRUE, From.REMOTE) on success or one onError on failure, each
            // through runOnUiThread.
            @Override public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs remote() on the executor and ignores whatever value it returns.
            @Override public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            remote();
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        // Success on this path is reported with a null value, not
                                        // TRUE. A listener shared with asyncGet therefore sees two
                                        // different success values.
                                        outListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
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
     * Request for removing the link between two resources, identified by the captured source and
     * target ids.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> unlinkGarageDoor(final String srcResourceId, final String targetResourceId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Each call of rawRemote sends its own unlink request, so invoking the request twice
            // makes the network call twice.
            @Override public final Boolean rawRemote(Boolean localData) throws VideoGoNetSDKException {
                new GarageDoorRemoteDataSource(GarageDoorRepository.getInstance()).unlinkGarageDoor(srcResourceId, targetResourceId);
                return Boolean.TRUE;
            }

            // Follows remoteLocal, as the link request does.
            @Override public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return Boolean.TRUE;
            }

            @Override public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Returns TRUE only after rawRemote completes; any exception propagates to the caller.
            @Override public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return Boolean.TRUE;
            }

            // Same flow as the link request: the call runs on the executor, then onRemote(TRUE) or
            // onError is posted through runOnUiThread.
            @Override public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports TRUE tagged From.REMOTE. With a null listener the unlink still runs but no
            // one is notified.
            @Override public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Goes through the base-class remote() and reports a null value on success rather than
            // TRUE.
            @Override public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            remote();
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only the network exception is caught here; an unchecked exception
                            // ends the task without any callback.
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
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
