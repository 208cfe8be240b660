/*
 * Serves system, client, notice, SMS link, P2P and device upgrade configuration through one lazily
 * created repository singleton, and each static factory returns a fresh anonymous BaseDataRequest.
 * Every read request defines rawRemote, and most also define rawLocal, by building a new
 * SystemConfigRemoteDataSource or SystemConfigRealmDataSource around the singleton. The policy
 * methods chain those two reads in local-first or remote-first order and pass the outcome through
 * wrap. The async methods run the same steps as tasks on the inherited mExecutor and give each
 * result or exception to the listener through runOnUiThread, tagged From.LOCAL or From.REMOTE.
 * Save requests write only through SystemConfigRealmDataSource, and the two static methods at the
 * end add or remove listeners on the singleton.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.configuration.impl.SystemConfigRealmDataSource;
import com.videogo.data.configuration.impl.SystemConfigRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.ClientConfigInfo;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.configuration.NoticeConfigInfo;
import com.videogo.model.v3.configuration.P2PConfigInfo;
import com.videogo.model.v3.configuration.SmsLinkInfo;
import com.videogo.model.v3.configuration.SystemConfigInfo;

import java.util.List;

/**
 * The class keeps no state of its own besides the singleton field. Each data source built below
 * receives the instance returned by getInstance. The listener methods at the end call addListener
 * and removeListener, which are inherited and not defined in this class.
 */
public class SystemConfigRepository extends BaseRepository{

    /**
     * This is the one shared instance, and getInstance creates it on first use. It is volatile so
     * that a thread passing the unlocked null check in getInstance sees a fully constructed
     * object. The field is public and not final, so other code can assign it; getInstance builds a
     * replacement only when it finds null.
     */
    public static volatile SystemConfigRepository mInstance;

    /**
     * The method uses double-checked locking. After the first creation, calls return without
     * taking the class lock. Until then, racing callers go through the lock one at a time.
     */
    public static SystemConfigRepository getInstance(){
        // This is the fast path. Once the field is non-null, no synchronization happens, so
        // repeated calls from the data sources and factory methods stay cheap.
        if (mInstance == null) {
            // Only one thread at a time can get past this point while the field is still null. The
            // monitor is the class object of the repository.
            synchronized (SystemConfigRepository.class) {
                // The field is checked again because another thread may have created the instance
                // while this one waited for the lock. Without this second check, two threads that
                // both saw null outside the lock would each construct an instance, and the first
                // would be overwritten.
                if (mInstance == null) {
                    mInstance = new SystemConfigRepository();
                }
            }
        }

        // The return reads the volatile field once more, so callers get whatever instance the
        // field holds at this moment.
        return mInstance;
    }

//    ======================================[[getUpdateConfigInfo]]=====================================

    public static DataRequest<NoticeConfigInfo,VideoGoNetSDKException> getUpdateConfigInfo(){

        // This request has no local source. Only rawRemote is overridden, so every path that
        // produces data calls the server-side data source, and listeners only ever get From.REMOTE
        // or onRemote. Nothing is cached between calls: each rawRemote builds a new
        // SystemConfigRemoteDataSource.
        return new BaseDataRequest<NoticeConfigInfo, VideoGoNetSDKException>() {

            // Both branches return wrap(result), so a null answer and a non-null answer leave the
            // method the same way. There is no local fallback to try, and a VideoGoNetSDKException
            // from the data source propagates to the caller unchanged.
            @Override
            public final NoticeConfigInfo remoteLocal() throws VideoGoNetSDKException {
                NoticeConfigInfo result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // With no local source defined, the local-first order reduces to a single rawRemote
            // call. The method therefore behaves exactly like remoteLocal.
            @Override
            public final NoticeConfigInfo localRemote() throws VideoGoNetSDKException {
                NoticeConfigInfo result = rawRemote(null);
                return wrap(result);
            }

            // The parameter is ignored. A new SystemConfigRemoteDataSource is constructed around
            // the repository singleton on every call, so this request object holds nothing between
            // calls.
            @Override
            public final NoticeConfigInfo rawRemote(NoticeConfigInfo noticeConfigInfo) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .getUpdateConfigInfo();
            }

            // The method only makes the base remote() final. The value comes from BaseDataRequest,
            // not directly from rawRemote in this block, and asyncRemote below reports exactly
            // that value.
            @Override
            public final NoticeConfigInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The synchronous default is remoteLocal. The read therefore runs on the calling
            // thread, and the caller handles any VideoGoNetSDKException.
            @Override
            public final NoticeConfigInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }



            // Runs rawRemote as a task on mExecutor and always reports From.REMOTE. When the
            // server returned null, the listener still receives onResult with wrap(null) rather
            // than an error.
            @Override
            public final void asyncGet(final AsyncListener<NoticeConfigInfo, VideoGoNetSDKException> listener) {
                // Only the submitted task does the data-source work, so asyncGet returns as soon
                // as the task is handed to the executor.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The fetch runs even when listener is null; the result is then
                            // dropped with no callback.
                            NoticeConfigInfo finalData = rawRemote(null);
                            if (listener != null) {
                                // Holds a final copy for the inner Runnable to capture. wrap is
                                // applied only when that Runnable runs, not on the executor
                                // thread.
                                final NoticeConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                // The listener call is packed into a Runnable and given to
                                // runOnUiThread instead of being made directly on this executor
                                // thread.
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is caught, and it is declared final so
                            // the Runnable can capture it. An unchecked exception from the task is
                            // not turned into an onError call here.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Uses the base remote() rather than rawRemote and passes its value to onResult with
            // no wrap call on this path. The result is always tagged REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<NoticeConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // finalData is final because the Runnable below reads it. If remote()
                            // throws, no onResult is queued and control moves straight to the
                            // catch.
                            final NoticeConfigInfo finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // In the flow variant, onRemote is sent exactly once with wrap(data). onLocal is never
            // sent because this request has no local stage.
            @Override
            public final void asyncGet(final AsyncFlowListener<NoticeConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // A null from the server is not filtered out, so onRemote can receive
                            // wrap(null).
                            NoticeConfigInfo finalData = rawRemote(null);
                            if (listener != null) {
                                final NoticeConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap runs inside the Runnable, so it executes wherever
                                        // runOnUiThread runs the task.
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[getSystemConfig]]=====================================

    public static DataRequest<SystemConfigInfo,VideoGoNetSDKException> getSystemConfig(){

        // This request is backed by both sources: rawLocal reads through
        // SystemConfigRealmDataSource and rawRemote through SystemConfigRemoteDataSource. get()
        // and the AsyncListener asyncGet prefer the stored copy and go to the server only when the
        // store yields null.
        return new BaseDataRequest<SystemConfigInfo, VideoGoNetSDKException>() {
            // Local first. Example: rawLocal returns a stored config, so it is wrapped and
            // returned and rawRemote is never called. If rawLocal returns null, rawRemote is
            // tried. If that also returns null, the final line returns wrap(null).
            @Override
            public final SystemConfigInfo localRemote() throws VideoGoNetSDKException {
                SystemConfigInfo result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                // Reached only when the store had nothing. A VideoGoNetSDKException here
                // propagates to the caller.
                result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // Server first, store as fallback. A VideoGoNetSDKException from rawRemote ends the
            // method before rawLocal runs, so the fallback covers only a null answer from the
            // server, not a failed call.
            @Override
            public final SystemConfigInfo remoteLocal() throws VideoGoNetSDKException {
                SystemConfigInfo result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // The argument is ignored. The method declares no checked exception, so anything the
            // Realm data source throws here is unchecked and escapes the VideoGoNetSDKException
            // handlers in the async methods.
            @Override
            public final SystemConfigInfo rawLocal(SystemConfigInfo systemConfigInfo) {
                return new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .getSystemConfig();
            }

            // Builds a new SystemConfigRemoteDataSource per call with the singleton. The ignored
            // parameter exists only to match the overridden signature.
            @Override
            public final SystemConfigInfo rawRemote(SystemConfigInfo systemConfigInfo) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .getSystemConfig();
            }

            // Made final only. The base implementation decides how the value is obtained, and
            // asyncRemote reports it unwrapped.
            @Override
            public final SystemConfigInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get() returns the stored config whenever one exists and reaches the server only when
            // rawLocal gives null.
            @Override
            public final SystemConfigInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }



            // Mirrors localRemote on mExecutor but also reports the source that answered. The tag
            // is LOCAL when the store had a config and REMOTE otherwise, including when both reads
            // gave null.
            @Override
            public final void asyncGet(final AsyncListener<SystemConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The local read also runs on the executor thread, so even a store hit
                            // does not block the caller of asyncGet.
                            SystemConfigInfo finalData = rawLocal(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final SystemConfigInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // This return ends the task after a local hit. The server is not
                                // contacted, and the listener receives exactly one onResult.
                                return;
                            }
                            // Reached only after rawLocal returned null.
                            finalData = rawRemote(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final SystemConfigInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // This return keeps the shared fallback call below from sending a
                                // second onResult for the same request.
                                return;
                            }
                            // Both sources returned null, so data is null. The listener still gets
                            // onResult with wrap(null) and From.REMOTE instead of onError.
                            if (listener != null) {
                                final SystemConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports the base remote() value tagged REMOTE with no wrap call. It never consults
            // rawLocal directly.
            @Override
            public final void asyncRemote(final AsyncListener<SystemConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            final SystemConfigInfo finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Emits two stages in order: onLocal with the stored value, then onRemote with the
            // server value. Unlike the AsyncListener version, it does not stop after a local hit
            // and does not skip null values. For example, an empty store produces
            // onLocal(wrap(null)) followed by onRemote with the server's config.
            @Override
            public final void asyncGet(final AsyncFlowListener<SystemConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            SystemConfigInfo finalData = rawLocal(null);
                            // The local result is queued before rawRemote starts, so the first
                            // callback does not wait for the server.
                            if (listener != null) {
                                final SystemConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                            // If rawRemote throws, onLocal has already been queued and onError
                            // follows it, and onRemote is never sent. Callers of this variant can
                            // therefore see a local value and then an error.
                            finalData = rawRemote(null);
                            if (listener != null) {
                                final SystemConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[saveSystemConfig]]=====================================

    public static DataRequest<Boolean, Exception> saveSystemConfig(final SystemConfigInfo systemConfigInfo){

        // This request only writes. Every path that does work ends in rawLocal, which passes the
        // captured systemConfigInfo to SystemConfigRealmDataSource.saveSystemConfig. Nothing in
        // this block sends it to the server.
        return new BaseDataRequest<Boolean, Exception>() {

            // Both orderings perform the same single local write and return true. The Boolean
            // never signals failure; a failing save can only surface as a thrown exception.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Identical to remoteLocal because the request has no remote read to order against.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // The argument is ignored, and true is returned after saveSystemConfig returns,
            // whatever that call did with the captured object, null included.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .saveSystemConfig(systemConfigInfo);
                return true;
            }

            // Only made final. asyncRemote below calls this and discards its value.
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // The synchronous save path: one rawLocal call on the calling thread, then true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }



            // Saves on mExecutor and then reports the constant true tagged LOCAL. Neither value is
            // read from rawLocal's return.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The save happens even when listener is null. Only the callback is
                            // skipped.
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

                        } catch (final Exception t) {
                            // The catch type here is Exception, the request's error type.
                            // Unchecked exceptions from the save are therefore reported through
                            // onError as well, unlike the VideoGoNetSDKException-only handlers in
                            // the read requests.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Calls the base remote() and reports null, not true, tagged REMOTE. Callers on this
            // path should not rely on the Boolean value.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The return value of remote() is discarded, and only a thrown
                            // exception changes what the listener receives.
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

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant of a save has a single stage: onLocal(true) after the write, and
            // onRemote is never sent.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[getClientConfigInfo]]=====================================

    public static DataRequest<ClientConfigInfo,VideoGoNetSDKException> getClientConfigInfo(String cnCode){

        // Remote-only like getUpdateConfigInfo, but parameterized. cnCode is captured by the
        // anonymous request and passed unchanged to every rawRemote call, so the parameter must
        // stay effectively final for this class to compile.
        return new BaseDataRequest<ClientConfigInfo, VideoGoNetSDKException>() {

            // Both branches return wrap(result), so this is a plain server read. A null answer
            // reaches the caller through wrap and does not become an exception.
            @Override
            public final ClientConfigInfo remoteLocal() throws VideoGoNetSDKException {
                ClientConfigInfo result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // With no local source, the local-first order is the same single server read as
            // remoteLocal.
            @Override
            public final ClientConfigInfo localRemote() throws VideoGoNetSDKException {
                ClientConfigInfo result = rawRemote(null);
                return wrap(result);
            }

            // Each call builds a new SystemConfigRemoteDataSource and asks it for the config
            // matching the captured cnCode. The parameter of this method is ignored.
            @Override
            public final ClientConfigInfo rawRemote(ClientConfigInfo clientConfigInfo) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .getClientConfigInfo(cnCode);
            }

            // Made final only, and asyncRemote reports its value unwrapped.
            @Override
            public final ClientConfigInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // This request's synchronous default is localRemote, while getUpdateConfigInfo uses
            // remoteLocal. Both reduce to the same single rawRemote call here.
            @Override
            public final ClientConfigInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }



            // Both branches report wrap(data) tagged REMOTE. The non-null branch returns early,
            // and the null branch falls through to the same call, so the listener sees one
            // onResult either way.
            @Override
            public final void asyncGet(final AsyncListener<ClientConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            ClientConfigInfo finalData = rawRemote(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final ClientConfigInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Without this return the code below would send a second onResult
                                // for the same answer.
                                return;
                            }
                            // Reached only when the server returned null, so data is null here.
                            if (listener != null) {
                                final ClientConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException reaches onError. Any other exception
                            // ends the task without a callback.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports the base remote() value tagged REMOTE without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<ClientConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            final ClientConfigInfo finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant sends onRemote once, null included, and never sends onLocal.
            @Override
            public final void asyncGet(final AsyncFlowListener<ClientConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            ClientConfigInfo finalData = rawRemote(null);
                            if (listener != null) {
                                final ClientConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[getSmsLinkInfo]]=====================================

    public static DataRequest<SmsLinkInfo,VideoGoNetSDKException> getSmsLinkInfo(final int type){

        // The same type value is passed to both SystemConfigRealmDataSource and
        // SystemConfigRemoteDataSource, so the local and server reads are made with the same
        // argument. It is final because the anonymous request captures it.
        return new BaseDataRequest<SmsLinkInfo, VideoGoNetSDKException>() {

            // Server first, store second. Example: rawRemote returns null, so rawLocal is called,
            // and a stored entry is returned through wrap. If rawRemote throws instead, the store
            // is never consulted.
            @Override
            public final SmsLinkInfo remoteLocal() throws VideoGoNetSDKException {
                SmsLinkInfo result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // Local first. A non-null stored entry ends the method without contacting the server.
            // If both reads give null, the caller receives wrap(null).
            @Override
            public final SmsLinkInfo localRemote() throws VideoGoNetSDKException {
                SmsLinkInfo result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // The parameter is ignored. Like every rawLocal here, it constructs a new Realm data
            // source on each call and declares no checked exception.
            @Override
            public final SmsLinkInfo rawLocal(SmsLinkInfo smsLinkInfo) {
                return new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .getSmsLinkInfo(type);
            }

            // Each call asks a new SystemConfigRemoteDataSource for the link of the captured type,
            // and VideoGoNetSDKException propagates to the policy method that called it.
            @Override
            public final SmsLinkInfo rawRemote(SmsLinkInfo smsLinkInfo) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .getSmsLinkInfo(type);
            }

            // Only made final, and asyncRemote reports this value without wrap.
            @Override
            public final SmsLinkInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get() uses the local-first chain, so a stored entry for this type is returned
            // without any server call.
            @Override
            public final SmsLinkInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }



            // Same decision order as localRemote, run on mExecutor: a local hit reports LOCAL and
            // stops. Otherwise the server answer is reported as REMOTE, even when it is null.
            @Override
            public final void asyncGet(final AsyncListener<SmsLinkInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            SmsLinkInfo finalData = rawLocal(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final SmsLinkInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Stops the task so that a local hit produces exactly one onResult
                                // and no server call.
                                return;
                            }
                            // Runs only after the store returned null for this type.
                            finalData = rawRemote(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final SmsLinkInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Both reads returned null; the listener still gets onResult with
                            // wrap(null) tagged REMOTE.
                            if (listener != null) {
                                final SmsLinkInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            // Only the declared VideoGoNetSDKException is routed to onError,
                            // through runOnUiThread like the results.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Bypasses rawLocal and the null checks and reports whatever the base remote()
            // returns, tagged REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<SmsLinkInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            final SmsLinkInfo finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Two callbacks in order, onLocal then onRemote, each receiving wrap of its read even
            // when that read is null. The stored value does not suppress the server call.
            @Override
            public final void asyncGet(final AsyncFlowListener<SmsLinkInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            SmsLinkInfo finalData = rawLocal(null);
                            if (listener != null) {
                                final SmsLinkInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                            // Runs after onLocal has been queued. A failure here yields onError
                            // after onLocal, and no onRemote.
                            finalData = rawRemote(null);
                            if (listener != null) {
                                final SmsLinkInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[saveSmsLinkInfo]]=====================================

    public static DataRequest<Boolean,Exception> saveSmsLinkInfo(final SmsLinkInfo smsLinkInfo){

        // A write-only request. rawLocal passes the captured smsLinkInfo to
        // SystemConfigRealmDataSource.saveSmsLinkInfo and returns true, and the policy methods
        // call nothing else.
        return new BaseDataRequest<Boolean, Exception>() {

            // remoteLocal and localRemote each perform the same single local write and return true
            // regardless of order.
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

            // The parameter is ignored, and true does not depend on what the save call did.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .saveSmsLinkInfo(smsLinkInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // The synchronous save goes through remoteLocal, which makes one rawLocal call.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }



            // Saves on mExecutor and reports the fixed pair true and From.LOCAL; only an exception
            // produces onError instead.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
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

                        } catch (final Exception t) {
                            // Catching Exception covers unchecked failures from the save as well,
                            // so any throw during the write is reported to the listener.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // After remote() completes, the listener gets null rather than true, tagged REMOTE.
            // The save itself is not called on this path.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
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

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant reports a single onLocal(true) after the write and sends no
            // onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[checkClientConfigVersion]]=====================================

    public static DataRequest<ClientVersionInfo,VideoGoNetSDKException> checkClientConfigVersion(){

        // Pairs a stored ClientVersionInfo with the server's copy. get() and the AsyncListener
        // asyncGet use the stored value whenever it is non-null, so the server is reached only
        // when nothing is stored, or through remoteLocal, asyncRemote or the flow variant.
        return new BaseDataRequest<ClientVersionInfo, VideoGoNetSDKException>() {
            // Local first. Example: the store returns null, rawRemote returns a version info, and
            // that value comes back wrapped. When both return null, wrap(null) is returned rather
            // than an exception.
            @Override
            public final ClientVersionInfo localRemote() throws VideoGoNetSDKException {
                ClientVersionInfo result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // Server first. A thrown VideoGoNetSDKException skips the local fallback, which only
            // covers a null server answer.
            @Override
            public final ClientVersionInfo remoteLocal() throws VideoGoNetSDKException {
                ClientVersionInfo result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // The parameter is ignored, and the stored version info is read through a new
            // SystemConfigRealmDataSource.
            @Override
            public final ClientVersionInfo rawLocal(ClientVersionInfo clientVersionInfo) {
                return new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .checkClientConfigVersion();
            }

            // Each call builds a new SystemConfigRemoteDataSource with the singleton and returns
            // its answer as is; wrapping happens in the callers.
            @Override
            public final ClientVersionInfo rawRemote(ClientVersionInfo clientVersionInfo) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .checkClientConfigVersion();
            }

            // Only made final, and asyncRemote reports this value unwrapped.
            @Override
            public final ClientVersionInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The synchronous default is local-first, so a stored version info is returned without
            // a server check.
            @Override
            public final ClientVersionInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Runs the localRemote order on mExecutor and tags the source. LOCAL means the store
            // had a value, and REMOTE covers both a server hit and the case where both reads were
            // null.
            @Override
            public final void asyncGet(final AsyncListener<ClientVersionInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            ClientVersionInfo finalData = rawLocal(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final ClientVersionInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Ends the task after a local hit, so at most one onResult is sent
                                // per call.
                                return;
                            }
                            finalData = rawRemote(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final ClientVersionInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Reached only when both reads returned null; data is null and still
                            // delivered through onResult.
                            if (listener != null) {
                                final ClientVersionInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Uses the base remote() path and reports its value as REMOTE with no wrap call.
            @Override
            public final void asyncRemote(final AsyncListener<ClientVersionInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            final ClientVersionInfo finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Sends onLocal with the stored value and then onRemote with the server value, each
            // possibly wrap(null). An exception between the two leaves the listener with onLocal
            // followed by onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<ClientVersionInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            ClientVersionInfo finalData = rawLocal(null);
                            if (listener != null) {
                                final ClientVersionInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                            // The server read always happens in this variant, even when the store
                            // already held a version info.
                            finalData = rawRemote(null);
                            if (listener != null) {
                                final ClientVersionInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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


//    ======================================[[saveClientVersionInfo]]=====================================

    public static DataRequest<Boolean,Exception> saveClientVersionInfo(final ClientVersionInfo versionInfo){

        // A write-only request. rawLocal passes the captured versionInfo to
        // SystemConfigRealmDataSource.saveClientVersionInfo and returns true, and every path that
        // writes goes through it.
        return new BaseDataRequest<Boolean, Exception>() {

            // Both orders reduce to one local write and a constant true.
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

            // The ignored parameter only matches the overridden signature, and true is fixed.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .saveClientVersionInfo(versionInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // The synchronous save runs on the calling thread through remoteLocal.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }



            // Saves on mExecutor, then reports true tagged LOCAL. These are constants, not values
            // read back from the save.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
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

                        } catch (final Exception t) {
                            // Exception is the request's error type, so unchecked failures during
                            // the save also reach onError.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // After the base remote() returns, the listener receives null tagged REMOTE. No local
            // save is done on this path.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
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

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Only the local stage exists for a save, so the flow listener receives onLocal(true)
            // and never onRemote.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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


//    ======================================[[getDeviceUpgradeInfos]]=====================================

    public static DataRequest<List<DeviceUpgradeConfig>,VideoGoNetSDKException> getDeviceUpgradeInfos(){

        // A list counts as missing when it is null or empty: every fallback is guarded by result
        // != null && result.size()>0, so an empty stored list leads to a server read. Example:
        // rawLocal returns an empty list and rawRemote returns three configs, so localRemote
        // returns wrap of those three.
        return new BaseDataRequest<List<DeviceUpgradeConfig>, VideoGoNetSDKException>() {

            // Server first, and an empty server list also falls back to the store. A thrown
            // VideoGoNetSDKException skips the fallback entirely.
            @Override
            public final List<DeviceUpgradeConfig> remoteLocal() throws VideoGoNetSDKException {
                List<DeviceUpgradeConfig> result = rawRemote(null);
                if (result != null && result.size()>0) {
                    return wrap(result);
                }
                result = rawLocal(null);
                if (result != null && result.size()>0) {
                    return wrap(result);
                }
                // Reached when both reads gave null or empty. result holds rawLocal's value here,
                // so a null from the store yields wrap(null) even if the server had returned an
                // empty list.
                return wrap(result);
            }

            // Local first, with empty treated like null. If both reads are empty or null, the
            // returned value is whatever rawRemote produced.
            @Override
            public final List<DeviceUpgradeConfig> localRemote() throws VideoGoNetSDKException {
                List<DeviceUpgradeConfig> result = rawLocal(null);
                if (result != null && result.size()>0) {
                    return wrap(result);
                }
                result = rawRemote(null);
                if (result != null && result.size()>0) {
                    return wrap(result);
                }
                // result holds rawRemote's value here. An empty server list comes back as wrap of
                // that empty list, and a null comes back as wrap(null).
                return wrap(result);
            }

            // The parameter is ignored, and the stored list is read through a new
            // SystemConfigRealmDataSource.
            @Override
            public final List<DeviceUpgradeConfig> rawLocal(List<DeviceUpgradeConfig> deviceUpgradeConfigList) {
                return new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .getDeviceUpgradeInfos();
            }

            // Each call builds a new SystemConfigRemoteDataSource around the singleton and returns
            // its list unchanged.
            @Override
            public final List<DeviceUpgradeConfig> rawRemote(List<DeviceUpgradeConfig> deviceUpgradeConfigList) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .getDeviceUpgradeInfos();
            }

            // Only made final. asyncRemote passes this value to the listener without any emptiness
            // check or wrap.
            @Override
            public final List<DeviceUpgradeConfig> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The synchronous default is local-first, so a non-empty stored list is returned
            // without contacting the server.
            @Override
            public final List<DeviceUpgradeConfig> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Runs the localRemote order on mExecutor with the same emptiness rule. A non-empty
            // stored list is reported as LOCAL, and anything else, including an empty or null
            // server list, is reported as REMOTE.
            @Override
            public final void asyncGet(final AsyncListener<List<DeviceUpgradeConfig>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            List<DeviceUpgradeConfig> finalData = rawLocal(null);
                            // An empty stored list does not count as a hit, so the task goes on to
                            // the server.
                            if (finalData != null && finalData.size()>0) {
                                if (listener != null) {
                                    final List<DeviceUpgradeConfig> data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Stops after a non-empty local list, so the server is not queried
                                // and only one onResult is sent.
                                return;
                            }
                            finalData = rawRemote(null);
                            if (finalData != null && finalData.size()>0) {
                                if (listener != null) {
                                    final List<DeviceUpgradeConfig> data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Both reads were null or empty; data is the server's value and is
                            // delivered as onResult tagged REMOTE.
                            if (listener != null) {
                                final List<DeviceUpgradeConfig> data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports the base remote() list as REMOTE. No emptiness check or wrap is applied on
            // this path.
            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceUpgradeConfig>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            final List<DeviceUpgradeConfig> finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant has no emptiness checks. onLocal receives wrap of the stored list,
            // even if it is empty or null, and onRemote receives wrap of the server list.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceUpgradeConfig>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            List<DeviceUpgradeConfig> finalData = rawLocal(null);
                            if (listener != null) {
                                final List<DeviceUpgradeConfig> data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                            // The server read always follows the local stage. A failure here
                            // results in onError after the already queued onLocal.
                            finalData = rawRemote(null);
                            if (listener != null) {
                                final List<DeviceUpgradeConfig> data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[saveDeviceUpgradeInfos]]=====================================

    public static DataRequest<Boolean, Exception> saveDeviceUpgradeInfos(final List<DeviceUpgradeConfig> deviceUpgradeConfigs){

        // A write-only request. rawLocal passes the captured deviceUpgradeConfigs list to
        // SystemConfigRealmDataSource.saveDeviceUpgradeInfos and returns true. Whether an empty or
        // null list is accepted is up to that data source.
        return new BaseDataRequest<Boolean, Exception>() {

            // Both orders perform one local write and return a constant true.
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

            // The ignored parameter matches the overridden signature, and true is returned after
            // the save call completes.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .saveDeviceUpgradeInfos(deviceUpgradeConfigs);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // The synchronous save runs on the caller's thread through remoteLocal.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }



            // Saves on mExecutor and then reports true tagged LOCAL; a thrown exception replaces
            // that with onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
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

                        } catch (final Exception t) {
                            // The catch takes Exception, so unchecked failures from the write are
                            // reported as well.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports null tagged REMOTE once the base remote() returns. The list is not saved on
            // this path.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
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

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant sends only onLocal(true) after the write.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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


//    ======================================[[getP2PConfigInfo]]=====================================

    public static DataRequest<P2PConfigInfo,VideoGoNetSDKException> getP2PConfigInfo(){

        // Pairs stored and server P2PConfigInfo. get() and the AsyncListener asyncGet return a
        // non-null stored value without a server call, and the flow variant always reads both
        // sources.
        return new BaseDataRequest<P2PConfigInfo, VideoGoNetSDKException>() {
            // Local first. Example: the store returns null, the server returns a config, and the
            // method returns wrap of the server config. When both are null, wrap(null) is
            // returned.
            @Override
            public final P2PConfigInfo localRemote() throws VideoGoNetSDKException {
                P2PConfigInfo result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // Server first. Only a null answer, not a thrown VideoGoNetSDKException, leads on to
            // the stored config.
            @Override
            public final P2PConfigInfo remoteLocal() throws VideoGoNetSDKException {
                P2PConfigInfo result = rawRemote(null);
                if (result != null) {
                    return wrap(result);
                }
                result = rawLocal(null);
                if (result != null) {
                    return wrap(result);
                }
                return wrap(result);
            }

            // The parameter is ignored, and a new SystemConfigRealmDataSource is built per call.
            @Override
            public final P2PConfigInfo rawLocal(P2PConfigInfo p2pConfigInfo) {
                return new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .getP2PConfigInfo();
            }

            // Each call builds a new SystemConfigRemoteDataSource with the singleton, and its
            // exception propagates to the caller.
            @Override
            public final P2PConfigInfo rawRemote(P2PConfigInfo p2pConfigInfo) throws VideoGoNetSDKException {
                return new SystemConfigRemoteDataSource(SystemConfigRepository.getInstance())
                        .getP2PConfigInfo();
            }

            // Only made final, and asyncRemote reports this value unwrapped.
            @Override
            public final P2PConfigInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // The synchronous default is local-first, so a stored P2P config is preferred over the
            // server copy.
            @Override
            public final P2PConfigInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Same order as localRemote, run on mExecutor. A local hit is reported as LOCAL and
            // ends the task; otherwise the server value, possibly null, is reported as REMOTE.
            @Override
            public final void asyncGet(final AsyncListener<P2PConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            P2PConfigInfo finalData = rawLocal(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final P2PConfigInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // This return keeps a local hit from also triggering the server
                                // read and a second onResult.
                                return;
                            }
                            finalData = rawRemote(null);
                            if (finalData != null) {
                                if (listener != null) {
                                    final P2PConfigInfo data = finalData;
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(data), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Both reads were null; data is null and still goes to onResult tagged
                            // REMOTE.
                            if (listener != null) {
                                final P2PConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports the base remote() value tagged REMOTE, with no wrap call on this path.
            @Override
            public final void asyncRemote(final AsyncListener<P2PConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            final P2PConfigInfo finalData = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Two callbacks, onLocal then onRemote, each with wrap of its read and with no null
            // filtering. A server failure after the local stage produces onError after onLocal.
            @Override
            public final void asyncGet(final AsyncFlowListener<P2PConfigInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            P2PConfigInfo finalData = rawLocal(null);
                            if (listener != null) {
                                final P2PConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                            finalData = rawRemote(null);
                            if (listener != null) {
                                final P2PConfigInfo data = finalData;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[saveP2PConfigInfo]]=====================================

    public static DataRequest<Boolean, Exception> saveP2PConfigInfo(final P2PConfigInfo p2PConfigInfo){

        // A write-only request. rawLocal passes the captured p2PConfigInfo to
        // SystemConfigRealmDataSource.saveP2PConfigInfo and returns true, and no path here sends
        // it to the server.
        return new BaseDataRequest<Boolean, Exception>() {

            // Both orders do the same single local write and return true.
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

            // The ignored parameter only matches the signature, and the returned true does not
            // depend on the save call.
            @Override
            public final Boolean rawLocal(Boolean aBoolean) {
                new SystemConfigRealmDataSource(SystemConfigRepository.getInstance())
                        .saveP2PConfigInfo(p2PConfigInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // The synchronous save runs on the calling thread through remoteLocal.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }



            // Saves on mExecutor and reports the constants true and From.LOCAL, or onError if the
            // save throws.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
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

                        } catch (final Exception t) {
                            // Catching Exception means unchecked failures from the save are
                            // reported to the listener too.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // After the base remote() returns, the listener receives null tagged REMOTE. This path
            // does not perform the local save.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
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

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant sends only onLocal(true) for a save.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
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

//    ======================================[[observable]]=====================================

    public static <T> void registerListener(Class<T> clazz, T listener){
        // A null listener is ignored. Otherwise it is added under the given class on the
        // singleton, which getInstance creates if it does not exist yet.
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and removal goes to the same singleton instance
     * and class key that registration used.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener){
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

}
