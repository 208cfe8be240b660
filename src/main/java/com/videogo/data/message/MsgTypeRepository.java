/*
 * Builds DataRequest objects that route message-type reads and updates between
 * MsgTypeRealmDataSource and MsgTypeRemoteDataSource, behind a lazily created singleton that also
 * holds listener registrations. Every public factory returns a new anonymous BaseDataRequest, and
 * its rawLocal or rawRemote step constructs a fresh data source bound to getInstance() on each
 * call, so no source object outlives one step. Only getMsgTypeInfos, deleteMsgSubTypes and
 * readMsgSubTypes use both sources, getMsgTypeNews uses only the remote one, and the rest touch
 * only the local one. get, localRemote and remoteLocal run on the caller's thread; the async forms
 * run on mExecutor and post every listener callback through runOnUiThread.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.MsgTypeRealmDataSource;
import com.videogo.data.message.impl.MsgTypeRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.model.v3.message.MsgTypeInfo;

import java.util.List;

/**
 * Requests of MsgTypeDataSource, as the data-source compiler writes them: each method builds a request whose
 * local and remote steps call a new MsgTypeRealmDataSource and MsgTypeRemoteDataSource bound to the shared
 * instance. Reads try local first and fall back to remote when local has no data; writes go
 * remote first and hand the result to the local step.
 */
public class MsgTypeRepository extends BaseRepository {

    /**
     * The singleton holder is volatile so that a thread reading it as non-null outside the lock
     * also sees a fully constructed repository, which the double-checked getInstance relies on.
     */
    public static volatile MsgTypeRepository mInstance;

    /**
     * Creates the repository on first use with double-checked locking: the outer null test skips
     * the lock once the instance exists, and the inner test stops a thread that waited on the lock
     * from making a second one. Example: threads A and B both see null; A takes the lock and
     * creates the instance, B then takes it, finds A's instance and returns that same object.
     */
    public static MsgTypeRepository getInstance() {
        if (mInstance == null) {
            synchronized (MsgTypeRepository.class) {
                if (mInstance == null) {
                    mInstance = new MsgTypeRepository();
                }
            }
        }
        // Every factory below reaches its sources through this method, so they all share this one
        // repository.
        return mInstance;
    }

    /**
     * Adds t under the key clazz on the shared instance. A null t is ignored, and calling this
     * creates the singleton if it does not exist yet.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Removes t under clazz from the shared instance; like registerListener, it ignores a null t.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Builds the request for the whole message-type list. This is the one read here with both a
     * local and a remote step. The blocking get and the single-callback asyncGet stop at the local
     * list once it has an entry, while the flow asyncGet always reports both sides. None of these
     * paths passes a remote list to the local source for saving.
     */
    public static DataRequest<List<MsgTypeInfo>, VideoGoNetSDKException> getMsgTypeInfos() {
        return new BaseDataRequest<List<MsgTypeInfo>, VideoGoNetSDKException>() {
            @Override
            public List<MsgTypeInfo> rawLocal(List<MsgTypeInfo> data) {
                // Builds a new local source for each call, bound to the shared repository; the
                // data argument is ignored, which is why the callers below pass null.
                return new MsgTypeRealmDataSource(getInstance()).getMsgTypeInfos();
            }

            @Override
            public List<MsgTypeInfo> rawRemote(List<MsgTypeInfo> data) throws VideoGoNetSDKException {
                // Builds a new remote source for each call in the same way; a
                // VideoGoNetSDKException from it propagates unchanged to whichever path called
                // rawRemote.
                return new MsgTypeRemoteDataSource(getInstance()).getMsgTypeInfos();
            }

            @Override
            public List<MsgTypeInfo> remote() throws VideoGoNetSDKException {
                // Pure delegation: whatever the remote-only path does with rawRemote is decided in
                // BaseDataRequest, not here.
                return super.remote();
            }

            @Override
            public List<MsgTypeInfo> get() throws VideoGoNetSDKException {
                // A blocking get takes the local-first route of localRemote, with both possible
                // steps running on the caller's thread.
                return localRemote();
            }

            @Override
            public List<MsgTypeInfo> localRemote() throws VideoGoNetSDKException {
                List<MsgTypeInfo> rawLocalData = rawLocal(null);
                // Null and empty both count as no local data. Example: local holds 3 types, so 3 >
                // 0 and those 3 go back through wrap without touching the remote source; if local
                // returns an empty list, size 0 fails the test and rawRemote runs instead.
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                // Whatever rawRemote returns, null or empty included, goes through wrap back to
                // the caller; it is not handed to rawLocal or any save step.
                return wrap(rawRemote(null));
            }

            @Override
            public List<MsgTypeInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote first: a VideoGoNetSDKException here ends the call before local is read,
                // so this path falls back to local only when the remote source answers with null
                // or an empty list, never when it fails.
                List<MsgTypeInfo> rawRemoteData = rawRemote(null);
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                // The local list is returned as read, possibly empty, when the remote list had no
                // entries.
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<List<MsgTypeInfo>, VideoGoNetSDKException> l) {
                // Queues the lookup on mExecutor and returns at once; the listener learns the
                // outcome only through callbacks posted with runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Values used inside a posted Runnable are held in final locals,
                            // because Java lets an anonymous class capture only final or
                            // effectively final locals.
                            final List<MsgTypeInfo> rawLocalData = rawLocal(null);
                            // This is the same non-empty test as localRemote, so the async and
                            // blocking reads pick the same source for the same stored data.
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                // With a null listener the local read still runs, and so does the
                                // remote read if local is empty; the results are then dropped.
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Ends the job after posting the local result, so the listener
                                // gets exactly one onResult and the remote source is not called.
                                return;
                            }
                            // Reached only when local was null or empty; the remote list is
                            // reported tagged From.REMOTE even if it is empty too.
                            final List<MsgTypeInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException becomes onError; a runtime exception
                            // from either source leaves run() uncaught and no callback follows.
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
            public void asyncRemote(final AsyncListener<List<MsgTypeInfo>, VideoGoNetSDKException> l) {
                // The asynchronous form of remote(): the base-class result is posted to onResult
                // tagged From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike asyncGet, this result is delivered without first going
                            // through wrap.
                            final List<MsgTypeInfo> remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A failure here is reported once, through onError, and no onResult
                            // follows.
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
            public void asyncGet(final AsyncFlowListener<List<MsgTypeInfo>, VideoGoNetSDKException> l) {
                // Flow form: onLocal receives the local list even when it is null or empty, and
                // the remote fetch always follows, so a successful run gives onLocal and then
                // onRemote.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // There is no non-empty test on this path, unlike the single-callback
                            // asyncGet above.
                            final List<MsgTypeInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // Starts after onLocal has been posted. If it throws, the listener has
                            // already had onLocal and then gets onError, with no onRemote.
                            final List<MsgTypeInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // The same narrow catch as the other paths: only
                            // VideoGoNetSDKException is turned into onError.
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
     * Builds a request for the one message type that matches msgType, answered only from local
     * storage. The request defines rawLocal but no rawRemote, so get, localRemote, remoteLocal and
     * both asyncGet forms all read locally, and a type missing from local storage is never looked
     * up through MsgTypeRemoteDataSource by this class.
     */
    public static DataRequest<MsgTypeInfo, Exception> getMsgTypeInfo(final int msgType) {
        return new BaseDataRequest<MsgTypeInfo, Exception>() {
            @Override
            public MsgTypeInfo rawLocal(MsgTypeInfo data) {
                // msgType is the captured factory argument. Each call builds a new local source,
                // and whatever it returns, null included, is passed on.
                return new MsgTypeRealmDataSource(getInstance()).getMsgTypeInfo(msgType);
            }

            @Override
            public MsgTypeInfo remote() throws Exception {
                // With no rawRemote in this request, the result of this path comes entirely from
                // BaseDataRequest.
                return super.remote();
            }

            @Override
            public MsgTypeInfo get() throws Exception {
                // A blocking get comes down to the single local read of localRemote.
                return localRemote();
            }

            @Override
            public MsgTypeInfo localRemote() throws Exception {
                // Both orderings collapse to one local read, because there is no remote step to
                // put before or after it.
                return wrap(rawLocal(null));
            }

            @Override
            public MsgTypeInfo remoteLocal() throws Exception {
                // Gives the same answer as localRemote.
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<MsgTypeInfo, Exception> l) {
                // Posts the local value tagged From.LOCAL, whatever it is; unlike getMsgTypeInfos,
                // there is no empty test and no fallback.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgTypeInfo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // The catch is on Exception, and rawLocal declares no checked
                            // exception, so runtime failures from the local source reach onError
                            // instead of escaping the executor task.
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
            public void asyncRemote(final AsyncListener<MsgTypeInfo, Exception> l) {
                // Runs the base-class remote path on mExecutor and tags any result From.REMOTE;
                // this request supplies no remote lookup of its own.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgTypeInfo remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<MsgTypeInfo, Exception> l) {
                // The flow form stops after onLocal: onRemote is never called for this request, so
                // onLocal or onError is the last callback the listener receives.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgTypeInfo rawLocalData = rawLocal(null);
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
     * Builds a request for every stored message subtype, with no filter, read only from local
     * storage. It has the same shape as getMsgTypeInfo: one local step, no remote step and no
     * empty check, so an empty list is a normal result rather than a cue to look elsewhere.
     */
    public static DataRequest<List<MsgSubTypeInfo>, Exception> getMsgSubTypeInfos() {
        return new BaseDataRequest<List<MsgSubTypeInfo>, Exception>() {
            @Override
            public List<MsgSubTypeInfo> rawLocal(List<MsgSubTypeInfo> data) {
                // Asks the local source for all subtypes; the msgType overload below narrows the
                // same lookup.
                return new MsgTypeRealmDataSource(getInstance()).getMsgSubTypeInfos();
            }

            @Override
            public List<MsgSubTypeInfo> remote() throws Exception {
                // Left to BaseDataRequest; no subtype list in this class is read from
                // MsgTypeRemoteDataSource.
                return super.remote();
            }

            @Override
            public List<MsgSubTypeInfo> get() throws Exception {
                // A blocking get is one local read on the caller's thread.
                return localRemote();
            }

            @Override
            public List<MsgSubTypeInfo> localRemote() throws Exception {
                // One local read, identical to remoteLocal below.
                return wrap(rawLocal(null));
            }

            @Override
            public List<MsgSubTypeInfo> remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<List<MsgSubTypeInfo>, Exception> l) {
                // One callback, tagged From.LOCAL, carries the list as read, empty or not.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Errors from the local source, runtime ones included, are posted to
                            // onError on the UI thread instead of being lost in the executor.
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
            public void asyncRemote(final AsyncListener<List<MsgSubTypeInfo>, Exception> l) {
                // Base-class remote path only; a result is tagged From.REMOTE and any exception
                // goes to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<List<MsgSubTypeInfo>, Exception> l) {
                // The flow form delivers either onLocal or onError, never onRemote.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> rawLocalData = rawLocal(null);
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
     * Overload that limits the local subtype lookup to one msgType. It builds its own request
     * object, so it shares nothing with the no-argument form except the singleton that both bind
     * their sources to; it still has no remote step.
     */
    public static DataRequest<List<MsgSubTypeInfo>, Exception> getMsgSubTypeInfos(final int msgType) {
        return new BaseDataRequest<List<MsgSubTypeInfo>, Exception>() {
            @Override
            public List<MsgSubTypeInfo> rawLocal(List<MsgSubTypeInfo> data) {
                // msgType goes to the local source unchanged; this class makes no range check, so
                // any int, zero or negative included, is passed through.
                return new MsgTypeRealmDataSource(getInstance()).getMsgSubTypeInfos(msgType);
            }

            @Override
            public List<MsgSubTypeInfo> remote() throws Exception {
                // Delegates to BaseDataRequest, as the other local-only reads do.
                return super.remote();
            }

            @Override
            public List<MsgSubTypeInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<MsgSubTypeInfo> localRemote() throws Exception {
                // Example: a msgType with nothing stored reaches the caller as whatever the local
                // source returns for it, with no second attempt anywhere else.
                return wrap(rawLocal(null));
            }

            @Override
            public List<MsgSubTypeInfo> remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<List<MsgSubTypeInfo>, Exception> l) {
                // The single success callback is onResult tagged From.LOCAL; with a null listener
                // the read still runs and its result is dropped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Any Exception from the local read is reported here and nothing else
                            // is posted.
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
            public void asyncRemote(final AsyncListener<List<MsgSubTypeInfo>, Exception> l) {
                // Only the base-class remote path runs here; this class adds no remote subtype
                // lookup for a msgType.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<List<MsgSubTypeInfo>, Exception> l) {
                // Flow form: one local read, then onLocal or onError; onRemote never fires.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> rawLocalData = rawLocal(null);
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
     * Builds a request for a single subtype keyed by msgSubType, the subtype's own code, rather
     * than by the msgType the list requests around it take. Local storage answers every path.
     */
    public static DataRequest<MsgSubTypeInfo, Exception> getMsgSubTypeInfo(final int msgSubType) {
        return new BaseDataRequest<MsgSubTypeInfo, Exception>() {
            @Override
            public MsgSubTypeInfo rawLocal(MsgSubTypeInfo data) {
                // Passes msgSubType straight to the local lookup; a code with no stored entry
                // yields whatever that source returns, null included.
                return new MsgTypeRealmDataSource(getInstance()).getMsgSubTypeInfo(msgSubType);
            }

            @Override
            public MsgSubTypeInfo remote() throws Exception {
                // No rawRemote is defined, so the remote path is whatever BaseDataRequest
                // provides.
                return super.remote();
            }

            @Override
            public MsgSubTypeInfo get() throws Exception {
                // A blocking get reads local once on the caller's thread.
                return localRemote();
            }

            @Override
            public MsgSubTypeInfo localRemote() throws Exception {
                // localRemote and remoteLocal are the same single local read.
                return wrap(rawLocal(null));
            }

            @Override
            public MsgSubTypeInfo remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<MsgSubTypeInfo, Exception> l) {
                // The result is posted tagged From.LOCAL with no check on its value, so a null
                // subtype reaches onResult as null.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgSubTypeInfo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // A failure in the local lookup, including a runtime one, becomes
                            // onError and nothing else.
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
            public void asyncRemote(final AsyncListener<MsgSubTypeInfo, Exception> l) {
                // Delegates to the base-class remote path; the outcome is tagged From.REMOTE or
                // reported through onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgSubTypeInfo remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<MsgSubTypeInfo, Exception> l) {
                // The flow form reports only the local step.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgSubTypeInfo rawLocalData = rawLocal(null);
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
     * Builds a request for the subtype codes of one message type as a boxed Integer array, read
     * locally. Because this class never unboxes the array or its entries, a null array or a null
     * entry reaches the caller or listener without a NullPointerException here.
     */
    public static DataRequest<Integer[], Exception> getMsgTypeSubTypes(final int msgType) {
        return new BaseDataRequest<Integer[], Exception>() {
            @Override
            public Integer[] rawLocal(Integer[] data) {
                // A local lookup by msgType; getMsgTypeSubTypeInfos below returns full subtype
                // records for the same msgType instead of bare codes.
                return new MsgTypeRealmDataSource(getInstance()).getMsgTypeSubTypes(msgType);
            }

            @Override
            public Integer[] remote() throws Exception {
                // No remote subtype-code source is wired in, so this path belongs entirely to
                // BaseDataRequest.
                return super.remote();
            }

            @Override
            public Integer[] get() throws Exception {
                // A blocking get returns the local array through localRemote.
                return localRemote();
            }

            @Override
            public Integer[] localRemote() throws Exception {
                // There is no remote step to consult, so both orderings return the local array.
                return wrap(rawLocal(null));
            }

            @Override
            public Integer[] remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Integer[], Exception> l) {
                // The array is posted tagged From.LOCAL as read; callers cannot tell from this
                // class whether an empty array means no subtypes or no stored type.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer[] rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Local-source exceptions, checked or not, end up in onError.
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
            public void asyncRemote(final AsyncListener<Integer[], Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote result from the base class is posted without wrap, while
                            // the local paths above do use wrap.
                            final Integer[] remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<Integer[], Exception> l) {
                // The flow form ends with onLocal; no remote fetch follows.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer[] rawLocalData = rawLocal(null);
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
     * Builds a request for the subtype records that belong to one msgType, read locally. It is the
     * record counterpart of getMsgTypeSubTypes and, like it, has no remote step.
     */
    public static DataRequest<List<MsgSubTypeInfo>, Exception> getMsgTypeSubTypeInfos(final int msgType) {
        return new BaseDataRequest<List<MsgSubTypeInfo>, Exception>() {
            @Override
            public List<MsgSubTypeInfo> rawLocal(List<MsgSubTypeInfo> data) {
                // The local source does the msgType filtering; this class passes the value through
                // without checking it.
                return new MsgTypeRealmDataSource(getInstance()).getMsgTypeSubTypeInfos(msgType);
            }

            @Override
            public List<MsgSubTypeInfo> remote() throws Exception {
                // Nothing here supplies remote subtype records, so this result comes only from
                // BaseDataRequest.
                return super.remote();
            }

            @Override
            public List<MsgSubTypeInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<MsgSubTypeInfo> localRemote() throws Exception {
                // A single local read, the same as remoteLocal.
                return wrap(rawLocal(null));
            }

            @Override
            public List<MsgSubTypeInfo> remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<List<MsgSubTypeInfo>, Exception> l) {
                // Posts the local list tagged From.LOCAL; an empty list is not treated as missing
                // data.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // As in the other local-only reads, catching Exception routes runtime
                            // failures to onError.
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
            public void asyncRemote(final AsyncListener<List<MsgSubTypeInfo>, Exception> l) {
                // Runs the base-class remote path on mExecutor and posts its result tagged
                // From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<List<MsgSubTypeInfo>, Exception> l) {
                // The flow listener hears onLocal once and nothing after it.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgSubTypeInfo> rawLocalData = rawLocal(null);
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
     * Builds a request for the list of strings that the local source keeps for one msgType. It
     * follows the same one-step local pattern, so callers get the stored list as is and nothing is
     * fetched through MsgTypeRemoteDataSource.
     */
    public static DataRequest<List<String>, Exception> getMsgTypeSummaryUrls(final int msgType) {
        return new BaseDataRequest<List<String>, Exception>() {
            @Override
            public List<String> rawLocal(List<String> data) {
                // A new local source per call, as elsewhere; msgType is passed through unchecked.
                return new MsgTypeRealmDataSource(getInstance()).getMsgTypeSummaryUrls(msgType);
            }

            @Override
            public List<String> remote() throws Exception {
                // Delegates to BaseDataRequest; this class has no remote source for these strings.
                return super.remote();
            }

            @Override
            public List<String> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<String> localRemote() throws Exception {
                // The blocking paths return the stored list through wrap, empty or null included.
                return wrap(rawLocal(null));
            }

            @Override
            public List<String> remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<List<String>, Exception> l) {
                // Posts the list tagged From.LOCAL; the strings are not inspected or filtered
                // here.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<String> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Exceptions from the local read are posted to onError on the UI
                            // thread.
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
            public void asyncRemote(final AsyncListener<List<String>, Exception> l) {
                // Base-class remote path only, tagged From.REMOTE on success.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<String> remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<List<String>, Exception> l) {
                // The flow form reports the local list once through onLocal, and never onRemote.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<String> rawLocalData = rawLocal(null);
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
     * Builds a request for a single Integer from the local source, with no arguments. The boxed
     * result can be null, and this class passes it on without unboxing, so any code that later
     * unboxes it has to allow for null.
     */
    public static DataRequest<Integer, Exception> getMsgTypeUnreads() {
        return new BaseDataRequest<Integer, Exception>() {
            @Override
            public Integer rawLocal(Integer data) {
                // A new local source per call; unlike most reads here, no key is passed.
                return new MsgTypeRealmDataSource(getInstance()).getMsgTypeUnreads();
            }

            @Override
            public Integer remote() throws Exception {
                // No remote count source is defined here, so this path is purely
                // BaseDataRequest's.
                return super.remote();
            }

            @Override
            public Integer get() throws Exception {
                return localRemote();
            }

            @Override
            public Integer localRemote() throws Exception {
                // Both orderings return the one local value through wrap.
                return wrap(rawLocal(null));
            }

            @Override
            public Integer remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Integer, Exception> l) {
                // The value, null included, is posted tagged From.LOCAL.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // A failure in the local count becomes onError; no fallback value is
                            // posted.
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
            public void asyncRemote(final AsyncListener<Integer, Exception> l) {
                // Delegates to the base-class remote path and posts its outcome.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer remoteData = remote();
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
            public void asyncGet(final AsyncFlowListener<Integer, Exception> l) {
                // The flow listener receives onLocal or onError only.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer rawLocalData = rawLocal(null);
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
     * Builds a remote-only request that sends newsIds through MsgTypeRemoteDataSource and reports
     * true when the call returns. No rawLocal is defined, so nothing is read from or written to
     * local storage, and every path here goes through the remote source.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> getMsgTypeNews(final List<String> newsIds) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // The remote call's own return value is discarded; success shows only as reaching
                // return true, and failure only as the exception.
                new MsgTypeRemoteDataSource(getInstance()).getMsgTypeNews(newsIds);
                // true is returned on every normal completion, so a Boolean false never comes out
                // of this request's own code.
                return true;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest, like every request here.
                return super.remote();
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // get takes remoteLocal, as the two-source update requests do; with only a remote
                // step, localRemote and remoteLocal below both make the same single remote call.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step exists, so this is just the remote call passed through wrap.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                // The remote call runs on mExecutor; the result is tagged From.REMOTE, since there
                // is no local step to report.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // newsIds is passed to the remote source exactly as given; this class
                            // does no null or empty check on it.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught; a runtime exception from the
                            // remote source leaves run() without any callback.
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
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The base-class remote result is posted as is, without wrap.
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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

            // The flow form for a remote-only request fires onRemote and never onLocal.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
     * Builds a request that deletes one message type from local storage and answers true. No
     * remote step is defined, so MsgTypeRemoteDataSource is never called for this delete.
     */
    public static DataRequest<Boolean, Exception> deleteMsgType(final MsgTypeInfo info) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // info goes to the local source as given; a null info is not checked here.
                new MsgTypeRealmDataSource(getInstance()).deleteMsgType(info);
                // true means only that the local call returned without throwing.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Left to BaseDataRequest; this request has no remote delete of its own.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // get uses localRemote here, while deleteMsgSubTypes goes remote first.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Both orderings perform the same single local delete.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Posts true tagged From.LOCAL once the delete returns; any exception, including a
            // runtime one from the local store, goes to onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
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

            // Only the base-class remote path runs; info is referenced only by rawLocal, which
            // this path does not call directly.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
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

            // The flow form reports the local delete through onLocal and ends there.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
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
     * Builds a request that deletes every subtype of msgType both remotely and locally. rawLocal
     * ignores the value it is handed, so chaining the steps only fixes their order; get and both
     * asyncGet forms run the remote delete first.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteMsgSubTypes(final int msgType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // Deletes the local subtypes for msgType; the data argument, the remote step's
                // true, is not used.
                new MsgTypeRealmDataSource(getInstance()).deleteMsgSubTypes(msgType);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A network failure throws VideoGoNetSDKException; on the remote-first paths this
                // happens before the local step, so the local subtypes are left in place.
                new MsgTypeRemoteDataSource(getInstance()).deleteMsgSubTypes(msgType);
                return true;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest; whether that calls rawRemote is decided there.
                return super.remote();
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // A blocking get runs remoteLocal, so the local delete happens only after the
                // remote delete has returned.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Opposite order: the local subtypes are deleted before the remote call, so if
                // rawRemote then throws, the local delete has already happened and is not undone.
                final Boolean rawLocalData = rawLocal(null);
                final Boolean rawRemoteData = rawRemote(rawLocalData);
                // Returns true directly, without wrap, on every normal completion.
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // The remote delete runs first; its true is handed to rawLocal only to order the
                // two calls.
                final Boolean rawRemoteData = rawRemote(null);
                final Boolean rawLocalData = rawLocal(rawRemoteData);
                return true;
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs both deletes before a single callback. The result is tagged
                            // From.LOCAL although the remote delete also ran, and a remote failure
                            // posts onError with the local subtypes untouched.
                            final Boolean rawRemoteData = rawRemote(null);
                            final Boolean rawLocalData = rawLocal(rawRemoteData);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // On failure the listener gets onError only; it cannot tell from this
                            // callback whether the local step was reached.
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
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The base-class remote path only; this may or may not include the
                            // local delete, depending on BaseDataRequest.
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form reports each stage as it completes: onRemote(true)
                            // once the remote delete returns, then onLocal(true) after the local
                            // delete; if the remote step throws, onError is posted and neither
                            // stage callback is.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            // Runs only after the remote delete has returned and onRemote has been
                            // posted.
                            final Boolean rawLocalData = rawLocal(rawRemoteData);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A VideoGoNetSDKException from the remote step is the only error
                            // reported; runtime failures in either step are not caught.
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
     * Builds a request that marks the subtypes of msgType as read, remotely and then locally, with
     * the same step order, return values and callback shape as deleteMsgSubTypes.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> readMsgSubTypes(final int msgType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // Updates the local read state for msgType; the argument handed in is ignored.
                new MsgTypeRealmDataSource(getInstance()).readMsgSubTypes(msgType);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // Marks them read through the remote source; a VideoGoNetSDKException from it
                // stops any local step that would follow.
                new MsgTypeRemoteDataSource(getInstance()).readMsgSubTypes(msgType);
                return true;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest, as the other requests do.
                return super.remote();
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // A blocking get goes remote first through remoteLocal.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Local-first order: the local read state changes before the network call, and it
                // is kept if rawRemote then throws.
                final Boolean rawLocalData = rawLocal(null);
                final Boolean rawRemoteData = rawRemote(rawLocalData);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // Remote-first order: the local change happens only after the remote call
                // succeeds.
                final Boolean rawRemoteData = rawRemote(null);
                final Boolean rawLocalData = rawLocal(rawRemoteData);
                return true;
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both steps run before one onResult(true, From.LOCAL); a remote
                            // failure posts onError before any local change.
                            final Boolean rawRemoteData = rawRemote(null);
                            final Boolean rawLocalData = rawLocal(rawRemoteData);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the base-class remote path; its result is posted tagged
                            // From.REMOTE.
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onRemote(true) is posted once the remote step returns, then
                            // onLocal(true) once the local step finishes, so the listener can
                            // track the two stages separately.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            // Runs only if the remote call returned normally.
                            final Boolean rawLocalData = rawLocal(rawRemoteData);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
     * Builds a request that stores a list of message types locally and answers true. Together with
     * saveMsgTypeInfo, this is the only way in this class to put message types into local storage,
     * since the remote fallback of getMsgTypeInfos does not save what it fetches.
     */
    public static DataRequest<Boolean, Exception> saveMsgTypeInfos(final List<MsgTypeInfo> infos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // The list goes to the local source as given; this class does not filter null or
                // empty lists.
                new MsgTypeRealmDataSource(getInstance()).saveMsgTypeInfos(infos);
                // true means only that the local save returned without throwing.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // No remote save is defined here, so this path belongs to BaseDataRequest alone.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // A blocking get runs the single local save on the caller's thread.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Both orderings are the same local save.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // The save runs on mExecutor, and true is then posted tagged From.LOCAL.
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
                            // A save failure, checked or runtime, becomes onError.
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
                            // Runs the base-class remote path; infos is referenced only in
                            // rawLocal.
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
                // The flow form reports the local save through onLocal and nothing more.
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
     * Builds a request that stores a single message type locally, the one-item counterpart of
     * saveMsgTypeInfos, with the same local-only steps and true result.
     */
    public static DataRequest<Boolean, Exception> saveMsgTypeInfo(final MsgTypeInfo info) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // info is passed through unchecked, so a null reaches the local source as is.
                new MsgTypeRealmDataSource(getInstance()).saveMsgTypeInfo(info);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Delegates to BaseDataRequest; there is no remote save here.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // get runs localRemote, which is just the local save.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // Saves on mExecutor and posts true tagged From.LOCAL.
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
                            // Errors from the save are posted through onError on the UI thread.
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
                            // The base-class remote result is posted without wrap, tagged
                            // From.REMOTE.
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
                // The flow form ends after onLocal or onError.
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
     * Builds a request that stores a list of subtypes locally and answers true. This and
     * saveMsgSubTypeInfo are the only local subtype saves in this class, while deleteMsgSubTypes
     * and readMsgSubTypes change stored subtypes after a remote call.
     */
    public static DataRequest<Boolean, Exception> saveMsgSubTypeInfos(final List<MsgSubTypeInfo> infos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // The list is handed over as given, with no check for null, empty or duplicate
                // entries here.
                new MsgTypeRealmDataSource(getInstance()).saveMsgSubTypeInfos(infos);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // No remote step is wired in for saving subtypes.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // A blocking get performs the one local save.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Same local save as remoteLocal.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // Saves on mExecutor, then posts true tagged From.LOCAL.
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
                            // Any Exception from the save is posted to onError.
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
                            // Base-class remote path only.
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
                // The flow listener receives onLocal(true) after the save, or onError.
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
     * Builds a request that stores a single subtype locally, the one-item counterpart of
     * saveMsgSubTypeInfos, with a local-only save and a true result.
     */
    public static DataRequest<Boolean, Exception> saveMsgSubTypeInfo(final MsgSubTypeInfo info) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // info goes to the local source unchanged; a null is not caught here.
                new MsgTypeRealmDataSource(getInstance()).saveMsgSubTypeInfo(info);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Delegates to BaseDataRequest, with no remote save defined.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // get resolves to the local save through localRemote.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Both orderings perform the same single local save.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // The save runs on mExecutor, and the listener gets true tagged From.LOCAL.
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
                            // A failed save reaches the listener only through onError.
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
                            // Runs the base-class remote path; info is used only by rawLocal.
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
                // The flow form reports the local save through onLocal and never calls onRemote.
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
}
