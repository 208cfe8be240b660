/*
 * Builds one-shot data requests that add, delete, set, save and read voice entries, backed by a
 * remote data source and a Realm-backed local data source. Each static factory captures its
 * arguments in an anonymous BaseDataRequest whose rawRemote and rawLocal each build a fresh data
 * source around the shared singleton, and whose composite methods call those two in a fixed order.
 * Synchronous methods throw failures to the caller. Asynchronous methods run the same steps on
 * mExecutor and post each result or error back through runOnUiThread. Saves touch only the local
 * store, and reads check the local store before the remote one by default.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.VoiceInfoRealmDataSource;
import com.videogo.data.device.impl.VoiceInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.VoiceInfo;

import java.util.List;

/**
 * Repository singleton; the factories hand the same instance to every data source they build, and
 * it also holds the listener registrations managed below.
 */
public class VoiceInfoRepository extends BaseRepository {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object rather than a partly published one.
     */
    public static volatile VoiceInfoRepository mInstance;

    /**
     * Lazily creates the shared instance with double-checked locking; every call after the first
     * returns the same object without taking the lock.
     */
    public static VoiceInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (VoiceInfoRepository.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the unlocked check and acquiring the monitor; without it two
                // instances could be built.
                if (mInstance == null) {
                    mInstance = new VoiceInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Registers a listener of the given type on the shared instance; a null listener is ignored
     * rather than passed to the inherited addListener.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null)
            getInstance().addListener(clazz, listener);
    }

    /**
     * Mirror of registerListener: removes the listener from the shared instance, and a null
     * listener is a no-op.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null)
            getInstance().removeListener(clazz, listener);
    }

    /**
     * Creates a request that adds one voice entry both remotely and in Realm; the entry is
     * captured when the request is built, so every run of the request sends that same object.
     */
    public static DataRequest<VoiceInfo, VideoGoNetSDKException> addVoiceInfo(
            final VoiceInfo voiceInfo) {
        return new BaseDataRequest<VoiceInfo, VideoGoNetSDKException>() {

            // Runs remote() on the executor and hands its value to the listener tagged as remote;
            // a null listener still lets the work run, but nothing is posted back.
            @Override
            public final void asyncRemote(
                    AsyncListener<VoiceInfo, VideoGoNetSDKException> listener) {
                final AsyncListener<VoiceInfo, VideoGoNetSDKException> finalListener = listener;
                // The blocking work runs on the executor thread, while each listener callback is
                // wrapped in a Runnable and posted to the UI thread.
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            // Assigned to a final local so the UI-thread Runnable can capture it;
                            // remote() here defers to the base class implementation.
                            final VoiceInfo data = remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught; the error is posted to the UI
                            // thread the same way as a result.
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Ignores the localData argument and always sends the captured voiceInfo through a new
            // remote data source, returning what the server side reports back.
            @Override
            public final VoiceInfo rawRemote(VoiceInfo localData)
                    throws VideoGoNetSDKException {
                return new VoiceInfoRemoteDataSource(getInstance()).addVoiceInfo(voiceInfo);
            }

            // Flow variant: adds remotely and reports onRemote, then adds locally and reports
            // onLocal. If the remote add throws, the catch posts onError and the local add never
            // runs, so Realm is not updated for a failed remote add.
            @Override
            public final void asyncGet(final AsyncFlowListener<VoiceInfo, VideoGoNetSDKException> listener) {
                final AsyncFlowListener<VoiceInfo, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            final VoiceInfo finalRemoteData = rawRemote(null);
                            // listener and finalListener hold the same reference, so this check
                            // and the ones below test the same value.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // Runs after the onRemote Runnable has been posted, not after it has
                            // executed, so the local add may finish before the UI sees the remote
                            // callback.
                            final VoiceInfo finalLocalData = rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous entry point; uses the remote-then-local order.
            @Override
            public final VoiceInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // The remote result is discarded; the returned value is the wrapped result of the
            // Realm add. A remote exception propagates before Realm is touched.
            @Override
            public final VoiceInfo remoteLocal()
                    throws VideoGoNetSDKException {
                rawRemote(null);
                return wrap(rawLocal(null));
            }

            // Overridden only to make it final; the behaviour is the base class's.
            @Override
            public final VoiceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Single-callback variant: performs the remote add and then the local add, and reports
            // only the local value, tagged LOCAL. Either failure path goes to onError.
            @Override
            public final void asyncGet(AsyncListener<VoiceInfo, VideoGoNetSDKException> listener) {
                final AsyncListener<VoiceInfo, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawRemote(null);
                            VoiceInfo localData = rawLocal(null);
                            // The result is posted only when both adds have returned without a
                            // VideoGoNetSDKException.
                            if (finalListener != null) {
                                final VoiceInfo finalLocalData = localData;
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Ignores remoteData and adds the captured voiceInfo to Realm through a new local data
            // source; it declares no checked exception, so only runtime errors can escape it.
            @Override
            public final VoiceInfo rawLocal(VoiceInfo remoteData) {
                return new VoiceInfoRealmDataSource(getInstance()).addVoiceInfo(voiceInfo);
            }

            // Reverse order of remoteLocal: Realm is written first, so if the remote add then
            // throws, the local copy has already been added and is not rolled back here.
            @Override
            public final VoiceInfo localRemote()
                    throws VideoGoNetSDKException {
                rawLocal(null);
                return wrap(rawRemote(null));
            }
        };
    }

    /**
     * Creates a request that deletes one voice entry remotely and from Realm; every Boolean it
     * yields is the constant true, and failure is signalled only by an exception.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteVoiceInfo(
            final VoiceInfo voiceInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            // Runs remote() in the background, but the listener always receives null tagged REMOTE
            // on success, not the value remote() returned.
            @Override
            public final void asyncRemote(
                    AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                final AsyncListener<Boolean, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Deletes remotely and returns true once the call returns; any failure surfaces as the
            // thrown VideoGoNetSDKException rather than false.
            @Override
            public final Boolean rawRemote(Boolean localData)
                    throws VideoGoNetSDKException {
                new VoiceInfoRemoteDataSource(getInstance()).deleteVoiceInfo(voiceInfo);
                return true;
            }

            // Flow variant: deletes remotely and reports onRemote(true), then deletes from Realm
            // and reports onLocal(true). A remote failure posts onError and skips the local
            // delete.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                final AsyncFlowListener<Boolean, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // Reached only after the remote delete succeeded, so the Realm entry
                            // is never removed while the server copy is kept by this flow.
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous entry point; deletes remote first, then local.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Ordering rule: the remote delete must succeed before the Realm delete runs. For
            // example, a network error from rawRemote propagates and Realm keeps its entry.
            @Override
            public final Boolean remoteLocal()
                    throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Single-callback variant: remote delete then local delete, reporting true tagged
            // LOCAL only when both returned normally.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                final AsyncListener<Boolean, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Removes the captured entry from Realm and returns true; the remoteData argument is
            // ignored.
            @Override
            public final Boolean rawLocal(Boolean remoteData) {
                new VoiceInfoRealmDataSource(getInstance()).deleteVoiceInfo(voiceInfo);
                return true;
            }

            // Local delete first, then remote; if the remote call throws, the entry is already
            // gone from Realm and stays gone.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Creates a request that saves one entry into Realm only; its error type is the broad
     * Exception, so callers must handle any exception rather than just the network one.
     */
    public static DataRequest<Boolean, Exception> saveVoiceInfo(final VoiceInfo voiceInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncRemote(
                    AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            // rawRemote is not overridden in this request, so what remote() does
                            // is decided entirely by the base class; the listener still receives
                            // null tagged REMOTE on success.
                            remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Only the local save runs, and the listener gets onLocal(true); onRemote is never
            // called for this request.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                //不支持远程加载后再本地存
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous entry point; in this request it reduces to a single local save.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Despite the name no remote step runs; both remoteLocal and localRemote just save to
            // Realm and return true.
            @Override
            public final Boolean remoteLocal()
                    throws Exception {
                rawLocal(null);
                return true;
            }

            // Overridden only to make it final; because rawRemote is inherited here, its result
            // depends on the base class.
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Saves locally and reports rawLocal's value, which is always true, tagged LOCAL.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                //不支持远程加载后再本地存
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            Boolean localData = rawLocal(null);
                            if (finalListener != null) {
                                final Boolean finalLocalData = localData;
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(finalLocalData, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Saves the captured entry through a new Realm data source and returns true; the
            // remoteData argument is not used.
            @Override
            public final Boolean rawLocal(Boolean remoteData) {
                new VoiceInfoRealmDataSource(getInstance()).saveVoiceInfo(voiceInfo);
                return true;
            }

            // Same single local save as remoteLocal, so both orders behave identically for this
            // request.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * List overload of the single-entry save: same local-only flow, but the whole captured list
     * goes to the Realm data source in one call.
     */
    public static DataRequest<Boolean, Exception> saveVoiceInfo(final List<VoiceInfo> voiceInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncRemote(
                    AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Flow variant: saves the list to Realm and reports onLocal(true); no remote callback
            // is ever posted.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                //不支持远程加载后再本地存
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous entry point; one Realm save of the list, returning true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // No remote step: the list is saved to Realm once and true is returned.
            @Override
            public final Boolean remoteLocal()
                    throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Single-callback variant: saves the list and reports true tagged LOCAL, or posts
            // onError if the save throws.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                //不支持远程加载后再本地存
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            Boolean localData = rawLocal(null);
                            if (finalListener != null) {
                                final Boolean finalLocalData = localData;
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(finalLocalData, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Passes the captured list reference to the Realm data source; changes the caller
            // makes to the list before the request runs are seen by the save.
            @Override
            public final Boolean rawLocal(Boolean remoteData) {
                new VoiceInfoRealmDataSource(getInstance()).saveVoiceInfo(voiceInfos);
                return true;
            }

            // Same single local save as remoteLocal.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Overload that also captures a device serial and passes it with the list to the Realm data
     * source; otherwise identical to the list-only save.
     */
    public static DataRequest<Boolean, Exception> saveVoiceInfo(final String deviceSerial, final List<VoiceInfo> voiceInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncRemote(
                    AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Flow variant: one local save keyed by the device serial, then onLocal(true).
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                //不支持远程加载后再本地存
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // No remote step: saves the list for the device serial and returns true.
            @Override
            public final Boolean remoteLocal()
                    throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Single-callback variant: reports rawLocal's constant true tagged LOCAL on success.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                //不支持远程加载后再本地存
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            Boolean localData = rawLocal(null);
                            if (finalListener != null) {
                                final Boolean finalLocalData = localData;
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(finalLocalData, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Hands both the serial and the list to the Realm data source in one call and returns
            // true.
            @Override
            public final Boolean rawLocal(Boolean remoteData) {
                new VoiceInfoRealmDataSource(getInstance()).saveVoiceInfo(deviceSerial, voiceInfos);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Creates a request that updates one voice entry remotely and in Realm; it has the same shape
     * and ordering rules as the delete request, with every Boolean result the constant true.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setVoiceInfo(
            final VoiceInfo voiceInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncRemote(
                    AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                final AsyncListener<Boolean, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            // The listener receives null tagged REMOTE on success, whatever
                            // remote() returned.
                            remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Sends the update to the server and returns true; a failure arrives only as the
            // thrown exception.
            @Override
            public final Boolean rawRemote(Boolean localData)
                    throws VideoGoNetSDKException {
                new VoiceInfoRemoteDataSource(getInstance()).setVoiceInfo(voiceInfo);
                return true;
            }

            // Flow variant: remote update and onRemote(true), then local update and onLocal(true);
            // a remote failure skips the local update and posts onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                final AsyncFlowListener<Boolean, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // The remote update must succeed before Realm is changed, which keeps Realm from
            // holding an update the server rejected.
            @Override
            public final Boolean remoteLocal()
                    throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Single-callback variant: remote update then local update, reporting true tagged
            // LOCAL only when both returned.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                final AsyncListener<Boolean, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Applies the captured entry to Realm and returns true; remoteData is ignored.
            @Override
            public final Boolean rawLocal(Boolean remoteData) {
                new VoiceInfoRealmDataSource(getInstance()).setVoiceInfo(voiceInfo);
                return true;
            }

            // Local first, then remote; a remote failure leaves the Realm update in place.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Creates a read request for the voice entries of one device serial, backed by the remote list
     * and the Realm list for that serial; by default it prefers the local list.
     */
    public static DataRequest<List<VoiceInfo>, VideoGoNetSDKException> getVoiceInfo(final String deviceSerial) {
        return new BaseDataRequest<List<VoiceInfo>, VideoGoNetSDKException>() {

            @Override
            public final void asyncRemote(
                    AsyncListener<List<VoiceInfo>, VideoGoNetSDKException> listener) {
                final AsyncListener<List<VoiceInfo>, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            // Returns the base-class remote() result directly to the listener
                            // tagged REMOTE, without the wrap applied by the other read paths.
                            final List<VoiceInfo> data = remote();
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Fetches the device's list from the server through a new remote data source; the
            // localData argument is ignored.
            @Override
            public final List<VoiceInfo> rawRemote(List<VoiceInfo> localData)
                    throws VideoGoNetSDKException {
                return new VoiceInfoRemoteDataSource(getInstance()).getVoiceInfo(deviceSerial);
            }

            // Flow variant in local-then-remote order: reports the Realm list via onLocal, then
            // fetches and reports the remote list via onRemote. A remote failure arrives as
            // onError after onLocal has already been posted.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<VoiceInfo>, VideoGoNetSDKException> listener) {
                final AsyncFlowListener<List<VoiceInfo>, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            // Nothing on this path checks for an empty or null local list;
                            // whatever Realm returns is wrapped and reported before the remote
                            // fetch starts.
                            final List<VoiceInfo> finalLocalData = rawLocal(null);
                            // Tests listener, the same reference as finalListener used inside the
                            // Runnable.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // This method does not itself store the fetched remote list in Realm;
                            // it only reports it.
                            final List<VoiceInfo> finalRemoteData = rawRemote(null);
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous read is cache-first: the local list is used when it has entries, and the
            // server is asked only otherwise.
            @Override
            public final List<VoiceInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Server-first read. A non-empty remote list is returned wrapped; otherwise the Realm
            // list is returned wrapped, whether or not it has entries.
            @Override
            public final List<VoiceInfo> remoteLocal()
                    throws VideoGoNetSDKException {
                List<VoiceInfo> remoteData = rawRemote(null);
                // Non-empty means non-null with size above zero. For example, a remote result of
                // an empty list has size 0, so the code falls through to Realm.
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                } else {
                    // Both branches below return wrap(localData), so the size check does not
                    // change the result; an empty or null local list is passed to wrap as is.
                    List<VoiceInfo> localData = rawLocal(null);
                    if (localData != null && localData.size() > 0) {
                        return wrap(localData);
                    } else {
                        return wrap(localData);
                    }
                }
            }

            @Override
            public final List<VoiceInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Single-callback read with a fallback chain: a non-empty local list is reported as
            // LOCAL, otherwise a non-empty remote list as REMOTE, otherwise the remote value is
            // still reported as REMOTE. Exactly one onResult or onError is posted per run.
            @Override
            public final void asyncGet(AsyncListener<List<VoiceInfo>, VideoGoNetSDKException> listener) {
                final AsyncListener<List<VoiceInfo>, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            // Realm is read first, so a device that already has cached entries is
                            // answered without any network call.
                            final List<VoiceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (finalListener != null) {
                                    Runnable runnable = new Runnable() {
                                        public void run() {
                                            finalListener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Returning from run() stops the remote fetch; without it a second
                                // onResult would follow the local one.
                                return;
                            }
                            // Reached only when the local list was null or empty, for example a
                            // device whose entries were never saved to Realm.
                            final List<VoiceInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (finalListener != null) {
                                    Runnable runnable = new Runnable() {
                                        public void run() {
                                            finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Ends the run after the remote result so the fallback callback
                                // below is not also posted.
                                return;
                            }
                            // Both lists were null or empty; the remote value, which may itself be
                            // null or empty, is reported tagged REMOTE so the caller always gets a
                            // callback.
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reads the device's list from Realm through a new local data source; remoteData is
            // ignored and no checked exception is declared.
            @Override
            public final List<VoiceInfo> rawLocal(List<VoiceInfo> remoteData) {
                return new VoiceInfoRealmDataSource(getInstance()).getVoiceInfo(deviceSerial);
            }

            // Cache-first read used by get(). For example, if Realm holds three entries they are
            // returned wrapped and the server is never called; if Realm returns an empty list, the
            // remote list is fetched and returned wrapped even when it is empty.
            @Override
            public final List<VoiceInfo> localRemote() throws VideoGoNetSDKException {
                List<VoiceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                } else {
                    // A network failure here propagates to the caller, even though the empty local
                    // list was already read.
                    List<VoiceInfo> remoteData = rawRemote(null);
                    if (remoteData != null && remoteData.size() > 0) {
                        return wrap(remoteData);
                    } else {
                        // Same result as the branch above: an empty or null remote list is wrapped
                        // and returned rather than treated as an error.
                        return wrap(remoteData);
                    }
                }
            }
        };
    }
}
