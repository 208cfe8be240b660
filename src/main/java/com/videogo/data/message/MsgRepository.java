/*
 * Serves message data as DataRequest objects whose reads and writes go through a local data source
 * (MsgRealmDataSource) and a remote one (MsgRemoteDataSource). Both are built fresh on each raw
 * call around the singleton from getInstance(). Each static factory returns an anonymous
 * BaseDataRequest that captures its arguments and overrides rawLocal, rawRemote or both. The
 * synchronous get, localRemote and remoteLocal decide the order in which those sources are tried,
 * and the async variants run the same steps on mExecutor and pass results or errors to listeners
 * through runOnUiThread. Lookups with two sources fall back to the second when the first yields
 * null (or, for lists, null or empty), and local-only lookups return the wrapped local result even
 * when it is null.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.MsgRealmDataSource;
import com.videogo.data.message.impl.MsgRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgSpInfo;
import com.videogo.model.v3.message.MsgSpInfoUpdate;

import java.util.List;

/**
 * describe : 消息管理器
 */
public class MsgRepository extends BaseRepository {

    /**
     * Holds the lazily created repository. It is volatile so that a thread reading it outside the
     * lock in getInstance sees the reference only after construction has finished. Every
     * MsgRealmDataSource and MsgRemoteDataSource created in this file is given this instance as
     * its constructor argument.
     */
    public static volatile MsgRepository mInstance;


    /**
     * 获取 MsgRepository 单例对象
     *
     * @return 返回 MsgRepository 单例对象
     */
    public static MsgRepository getInstance() {
        // Double-checked locking: the outer null test lets callers skip the monitor once the
        // instance exists. The inner test, made while holding the class lock, stops two threads
        // that both saw null from each constructing a repository.
        if (mInstance == null) {
            synchronized (MsgRepository.class) {
                if (mInstance == null) {
                    mInstance = new MsgRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册回调
     *
     * @param c 数据回调类
     * @param t 回调监听
     */
    public static <T> void registerListener(Class<T> c, T t) {
        // A null listener is silently ignored instead of being handed to addListener, so callers
        // can pass an optional listener without checking it first. A non-null one is registered on
        // the singleton under class key c, and calling this creates the singleton if it does not
        // exist yet.
        if (t != null) {
            getInstance().addListener(c, t);
        }
    }

    /**
     * 取消回调
     *
     * @param c 数据回调类
     * @param t 回调监听
     */
    public static <T> void unregisterListener(Class<T> c, T t) {
        // Mirrors registerListener: a null listener is a no-op, and otherwise removeListener runs
        // on the singleton with the same class key c that was used at registration.
        if (t != null) {
            getInstance().removeListener(c, t);
        }
    }

    /**
     * 获取消息Sp配置信息
     */
    public static DataRequest<MsgSpInfo, VideoGoNetSDKException> getMsgSpInfo(int deviceAppType) {
        // The returned request is lazy: no source is read until one of its get or async methods
        // runs. Each run queries the sources again with the captured deviceAppType, so the same
        // request object yields fresh reads when it is invoked again.
        return new BaseDataRequest<MsgSpInfo, VideoGoNetSDKException>() {

            // Local-first lookup run on mExecutor that sends at most one callback. It sends
            // onResult tagged LOCAL if the local source has a value, or onResult tagged REMOTE
            // with whatever the remote source returned. It sends onError if a
            // VideoGoNetSDKException is thrown.
            @Override
            public void asyncGet(final AsyncListener<MsgSpInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal ignores its argument, so null is passed. The local source
                            // is read on the executor thread before the remote source is touched.
                            final MsgSpInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here means the remote source is not queried when a
                                // local copy exists, so this method does not refresh a stored
                                // MsgSpInfo. asyncRemote or the AsyncFlowListener overload reach
                                // the remote source instead.
                                return;
                            }
                            // Reached only when the local read gave null. A VideoGoNetSDKException
                            // from the remote read jumps to the catch below, so no onResult is
                            // posted in that case.
                            final MsgSpInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both sources gave null, yet the listener still gets onResult, with
                            // wrap applied to null and tagged REMOTE. For example, no stored
                            // settings and a remote read that returns null give
                            // onResult(wrap(null), From.REMOTE), not onError.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught, and rawRemote is the one call
                            // here declared to throw it. An unchecked exception from either source
                            // leaves the runnable without any callback being posted.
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

            // Skips the local source and passes the listener the value of the inherited remote(),
            // tagged REMOTE. Unlike asyncGet, this path does not call wrap on the value here, so
            // whatever remote() returns, null included, reaches onResult as is.
            @Override
            public void asyncRemote(final AsyncListener<MsgSpInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgSpInfo data = remote();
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

            // Two-phase delivery: onLocal is posted first with the wrapped local value, even when
            // that value is null. The remote source is then read and onRemote is posted, so a
            // listener can show the stored value before the remote one arrives. If the remote read
            // throws, onError follows the onLocal that was already posted.
            @Override
            public void asyncGet(final AsyncFlowListener<MsgSpInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgSpInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // Unlike the AsyncListener overload, the remote read happens whether
                            // or not local data was found.
                            final MsgSpInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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


            // The synchronous get uses the local-first order and runs both reads on the calling
            // thread.
            @Override
            public MsgSpInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns wrapped local data when present, otherwise wrapped remote data. The final
            // return is reached only when both are null and gives wrap(null).
            @Override
            public MsgSpInfo localRemote() throws VideoGoNetSDKException {
                MsgSpInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                MsgSpInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Remote-first order. A VideoGoNetSDKException from rawRemote propagates straight
            // away, so the local copy is used as a fallback only for a null remote response, not
            // for a failed request.
            @Override
            public MsgSpInfo remoteLocal() throws VideoGoNetSDKException {
                MsgSpInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                MsgSpInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            // Builds a new MsgRealmDataSource bound to the singleton on each call. The data
            // argument is not used, and the lookup is keyed only by deviceAppType.
            @Override
            public MsgSpInfo rawLocal(MsgSpInfo data) {
                return new MsgRealmDataSource(getInstance()).getMsgSpInfo(deviceAppType);
            }

            // Builds a new MsgRemoteDataSource on each call and queries it with the captured
            // deviceAppType. Its VideoGoNetSDKException is what the async catch blocks above
            // handle.
            @Override
            public MsgSpInfo rawRemote(MsgSpInfo data) throws VideoGoNetSDKException {
                return new MsgRemoteDataSource(getInstance()).getMsgSpInfo(deviceAppType);
            }
        };
    }

    /**
     * 保存消息Sp配置信息
     */
    public static DataRequest<Boolean, Exception> saveMsgSpInfo(final MsgSpInfo msgSpInfo) {
        // Write request whose only overridden source is rawLocal, which stores the captured
        // msgSpInfo. Every synchronous path and the async local paths report true once the store
        // call returns, so failure is signalled only by an exception.
        return new BaseDataRequest<Boolean, Exception>() {

            // Runs the local save on mExecutor and posts onResult(true, LOCAL) when it returns.
            // The catch takes any Exception, including unchecked ones, so a failing save becomes
            // onError instead of escaping the executor thread.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean finalSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalSuccess, From.LOCAL);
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

            // Calls the inherited remote() and, if it returns, posts onResult(null, REMOTE).
            // Whatever remote() returns is discarded, so this path tells the listener only whether
            // the call threw.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Only onLocal is posted, carrying rawLocal's true. No onRemote call is made on this
            // path, so a flow listener gets a single data callback or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean finalSdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalSdcardSuccess);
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


            // get delegates to remoteLocal, which in this request performs only the local save.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // rawLocal's result is stored in a local variable but not used. The return is the
            // literal true, so a caller sees a failed save only as an exception.
            @Override
            public Boolean localRemote() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Same steps as localRemote: this request has no remote step, so both orders reduce to
            // the single local save.
            @Override
            public Boolean remoteLocal() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }


            // Stores the captured msgSpInfo through a fresh local data source. The data argument
            // is ignored, and true is returned whenever saveMsgSpInfo returns without throwing.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).saveMsgSpInfo(msgSpInfo);
                return true;
            }
        };
    }

    /**
     * 更新消息Sp配置信息
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateMsgSpInfo(final MsgSpInfoUpdate msgSpInfoUpdate) {
        // Remote-only write: rawRemote sends the captured msgSpInfoUpdate through
        // MsgRemoteDataSource. Nothing in this request touches the local source, so a locally
        // stored MsgSpInfo is not changed by it.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            // Runs the remote update on mExecutor. The result is tagged From.REMOTE and is true
            // whenever updateMsgSpInfo returns; a VideoGoNetSDKException becomes onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unboxing into a primitive cannot meet null here, because rawRemote
                            // returns the literal true.
                            boolean finalSuccess = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalSuccess, From.REMOTE);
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

            // Goes through the inherited remote() rather than calling rawRemote directly. It posts
            // null as the result value, so the listener learns only success or failure.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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

            // Only onRemote is posted, matching the remote-only source of this request; no onLocal
            // call is made.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean finalSdcardSuccess = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(finalSdcardSuccess);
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


            // get uses remoteLocal, which here performs just the remote update.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // rawRemote's Boolean is kept in an unused variable, and the method returns true once
            // the remote call returns.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                Boolean remoteSuccess = rawRemote(null);
                return true;
            }

            // Identical to localRemote, since the request has only a remote step to order.
            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                Boolean remoteSuccess = rawRemote(null);
                return true;
            }

            // Sends the captured update through a new MsgRemoteDataSource. The data argument is
            // unused, and true is returned whenever updateMsgSpInfo returns without throwing.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new MsgRemoteDataSource(getInstance()).updateMsgSpInfo(msgSpInfoUpdate);
                return true;
            }
        };
    }

    /**
     * 获取最新的告警信息
     */
    public static DataRequest<MsgInfo, Exception> getNewestMsgInfo(final int deviceAppType) {
        // Local-only lookup of the newest message for deviceAppType: rawLocal is the only
        // overridden source. Every path except asyncRemote reads
        // MsgRealmDataSource.getNewestMsgInfo.
        return new BaseDataRequest<MsgInfo, Exception>() {
            // Posts the wrapped local result tagged LOCAL in both branches, so an absent record
            // arrives as onResult(wrap(null), From.LOCAL) and not as an error. The early return
            // only prevents a second post.
            @Override
            public void asyncGet(final AsyncListener<MsgInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when the local result is null. No remote fallback
                            // exists here, so the listener receives wrap applied to null with the
                            // LOCAL tag.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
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

            // Uses the inherited remote(). This request overrides no rawRemote, so what comes back
            // is decided by BaseDataRequest, and the value goes to onResult without wrap being
            // called here.
            @Override
            public void asyncRemote(final AsyncListener<MsgInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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

            // Posts only onLocal, with the wrapped local value, null included; no onRemote
            // follows.
            @Override
            public void asyncGet(final AsyncFlowListener<MsgInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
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


            // get is local-first and so reads only the local source.
            @Override
            public MsgInfo get() throws Exception {
                return localRemote();
            }

            // Returns wrapped local data. When that data is null, the method wraps a null variable
            // instead of querying anything else.
            @Override
            public MsgInfo localRemote() throws Exception {
                MsgInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // remoteData is a literal null, not the result of a read, so this return equals
                // wrap(null).
                MsgInfo remoteData = null;
                return wrap(remoteData);
            }

            // Reads only the local source, with the same steps and result as localRemote.
            @Override
            public MsgInfo remoteLocal() throws Exception {
                MsgInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                MsgInfo remoteData = null;
                return wrap(remoteData);
            }

            // Queries a fresh MsgRealmDataSource for the newest entry of the captured
            // deviceAppType; the data argument is unused.
            @Override
            public MsgInfo rawLocal(MsgInfo data) {
                return new MsgRealmDataSource(getInstance()).getNewestMsgInfo(deviceAppType);
            }
        };
    }

    /**
     * 保存指定的告警信息
     */
    public static DataRequest<Boolean, Exception> saveSelectMsgInfo(final int deviceAppType, final MsgInfo msgInfo) {
        // Local write of one MsgInfo under deviceAppType, built like saveMsgSpInfo: rawLocal is
        // the only overridden source, and the result is true whenever the store returns.
        return new BaseDataRequest<Boolean, Exception>() {
            // Stores the message on mExecutor and posts onResult(true, LOCAL). Any Exception from
            // the store, checked or not, is forwarded to onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean finalSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalSuccess, From.LOCAL);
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

            // Calls the inherited remote() and posts null with the REMOTE tag, so only success or
            // failure reaches the listener.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Only onLocal is posted, carrying the true from rawLocal; a failure produces onError
            // instead.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean finalSdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalSdcardSuccess);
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


            // get goes through remoteLocal, which here is just the local save.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // The stored rawLocal result is unused; the literal true is returned once the save
            // returns.
            @Override
            public Boolean localRemote() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Same single local save as localRemote, because no remote step exists.
            @Override
            public Boolean remoteLocal() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }


            // Saves the captured msgInfo under deviceAppType through a new MsgRealmDataSource,
            // ignoring the data argument, and returns true whenever the call returns.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).saveSelectMsgInfo(deviceAppType, msgInfo);
                return true;
            }
        };
    }

    /**
     * 保存指定的告警信息
     */
    public static DataRequest<Boolean, Exception> saveSelectMsgInfos(final int deviceAppType, final List<MsgInfo> msgInfos) {
        // List counterpart of saveSelectMsgInfo: the whole msgInfos list is passed in one call.
        // The list reference is captured, not copied here, so the list contents at the moment
        // rawLocal runs are what reach the store.
        return new BaseDataRequest<Boolean, Exception>() {
            // Performs the batch save on mExecutor and posts onResult(true, LOCAL) when it
            // returns, or onError with any Exception it throws.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean finalSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalSuccess, From.LOCAL);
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

            // Inherited remote() with a null result value tagged REMOTE; whatever remote() returns
            // is discarded.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Posts just onLocal with rawLocal's true; a failing save yields onError instead.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean finalSdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalSdcardSuccess);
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


            // get resolves to remoteLocal, which in this request performs only the local batch
            // save.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // The batch save runs once and the literal true is returned; the stored Boolean is not
            // read.
            @Override
            public Boolean localRemote() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Same steps as localRemote, since the request has no remote part.
            @Override
            public Boolean remoteLocal() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }


            // Hands the captured list and deviceAppType to a new MsgRealmDataSource, ignoring the
            // data argument, and returns true whenever saveSelectMsgInfos returns.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).saveSelectMsgInfos(deviceAppType, msgInfos);
                return true;
            }
        };
    }

    /**
     * 获取指定的告警信息
     */
    public static DataRequest<MsgInfo, Exception> getSelectMsgInfo(final int deviceAppType, final String objectID) {
        // Local-only lookup of one message keyed by objectID and deviceAppType. Delivery follows
        // getNewestMsgInfo: a missing record is reported as wrap(null) tagged LOCAL, with no
        // remote fallback.
        return new BaseDataRequest<MsgInfo, Exception>() {
            // Posts the wrapped local value with the LOCAL tag whether or not it is null; the
            // early return only keeps the second post from running.
            @Override
            public void asyncGet(final AsyncListener<MsgInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Only reached for a null local result, which is still delivered as
                            // onResult(wrap(null), From.LOCAL).
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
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

            // Uses the inherited remote() and passes its value unwrapped to onResult with the
            // REMOTE tag, because this request defines no rawRemote of its own.
            @Override
            public void asyncRemote(final AsyncListener<MsgInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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

            // Posts only onLocal, with the wrapped local value, null included.
            @Override
            public void asyncGet(final AsyncFlowListener<MsgInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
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


            // get is local-first, which here means only the local read.
            @Override
            public MsgInfo get() throws Exception {
                return localRemote();
            }

            // Wraps the local value if present; otherwise wraps a literal null, since there is no
            // remote query in this request.
            @Override
            public MsgInfo localRemote() throws Exception {
                MsgInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                MsgInfo remoteData = null;
                return wrap(remoteData);
            }

            // Performs the same local-only read as localRemote and returns the same result.
            @Override
            public MsgInfo remoteLocal() throws Exception {
                MsgInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                MsgInfo remoteData = null;
                return wrap(remoteData);
            }

            // Looks up objectID for deviceAppType in a fresh MsgRealmDataSource; the data argument
            // is unused.
            @Override
            public MsgInfo rawLocal(MsgInfo data) {
                return new MsgRealmDataSource(getInstance()).getSelectMsgInfo(deviceAppType, objectID);
            }
        };
    }


    /**
     * 获取指定的告警信息
     */
    public static DataRequest<MsgInfo, VideoGoNetSDKException> getMsgInfo(final int deviceAppType, final String msgID) {
        // Lookup of one message by msgID with both sources, built like getMsgSpInfo. asyncGet and
        // get are local-first, the flow variant reads both, and a null from both ends in
        // wrap(null) rather than an error.
        return new BaseDataRequest<MsgInfo, VideoGoNetSDKException>() {

            // Sends a single onResult: the local value tagged LOCAL if non-null, else the remote
            // value tagged REMOTE. A VideoGoNetSDKException from the remote read is sent as
            // onError instead.
            @Override
            public void asyncGet(final AsyncListener<MsgInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // A message found locally is returned without contacting the
                                // remote source, so this path does not refresh a stored copy.
                                return;
                            }
                            // Only reached when the local read gave null. A remote exception skips
                            // the remaining posts and goes to the catch.
                            final MsgInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Neither source had the message: the listener receives wrap(null)
                            // tagged REMOTE, not an error.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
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

            // Bypasses the local source and posts the inherited remote() value, unwrapped, with
            // the REMOTE tag.
            @Override
            public void asyncRemote(final AsyncListener<MsgInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo data = remote();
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

            // Posts onLocal with the wrapped local message, then reads the remote source and posts
            // onRemote. A remote failure after onLocal results in onError as the second callback.
            @Override
            public void asyncGet(final AsyncFlowListener<MsgInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MsgInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            final MsgInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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


            // get is local-first and runs both reads, when needed, on the calling thread.
            @Override
            public MsgInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Local value if non-null, else remote value, else wrap(null). A
            // VideoGoNetSDKException can come only from the remote step, after the local read has
            // already given null.
            @Override
            public MsgInfo localRemote() throws VideoGoNetSDKException {
                MsgInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                MsgInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Remote-first: a null remote answer falls back to local, but a remote exception
            // propagates without consulting the local copy.
            @Override
            public MsgInfo remoteLocal() throws VideoGoNetSDKException {
                MsgInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                MsgInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            // Reads msgID under deviceAppType from a new MsgRealmDataSource; the data argument is
            // ignored.
            @Override
            public MsgInfo rawLocal(MsgInfo data) {
                return new MsgRealmDataSource(getInstance()).getMsgInfo(deviceAppType, msgID);
            }

            // Fetches msgID under deviceAppType from a new MsgRemoteDataSource; it may throw
            // VideoGoNetSDKException, which each caller here either propagates or turns into
            // onError.
            @Override
            public MsgInfo rawRemote(MsgInfo data) throws VideoGoNetSDKException {
                return new MsgRemoteDataSource(getInstance()).getMsgInfo(deviceAppType, msgID);
            }
        };
    }

    /**
     * 获取指定的告警信息
     */
    public static DataRequest<List<MsgInfo>, VideoGoNetSDKException> getMsgInfos(final int deviceAppType, final String msgID, final String msgType,
                                                                                 final long beforeTime, final int pageSize) {
        // Paged list lookup. msgID, msgType, beforeTime and pageSize are passed unchanged to both
        // sources, so the paging rules are defined by those sources. Unlike the single-item
        // lookups, a source counts as having data only when its list is non-null and non-empty.
        return new BaseDataRequest<List<MsgInfo>, VideoGoNetSDKException>() {


            // Local-first async lookup with the emptiness test applied to each source. It posts at
            // most one onResult, or onError for a VideoGoNetSDKException.
            @Override
            public void asyncGet(final AsyncListener<List<MsgInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgInfo> finalLocalData = rawLocal(null);
                            // Any non-empty local page is returned, even if shorter than pageSize.
                            // For example, with pageSize 20 and 5 stored items, the 5 are
                            // delivered as LOCAL and the remote source is not asked.
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // An empty or null local page falls through to here. For example, an
                            // empty local list and 20 remote items give onResult(wrap of those 20,
                            // From.REMOTE).
                            final List<MsgInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both pages are null or empty: the remote value, null or an empty
                            // list, is wrapped and delivered tagged REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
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

            // Calls the inherited remote() and posts its list unwrapped with the REMOTE tag,
            // without checking for emptiness.
            @Override
            public void asyncRemote(final AsyncListener<List<MsgInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgInfo> data = remote();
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

            // onLocal receives the wrapped local page even when it is empty or null. The remote
            // page is then fetched and posted to onRemote regardless of the local size.
            @Override
            public void asyncGet(final AsyncFlowListener<List<MsgInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<MsgInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            final List<MsgInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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


            // get uses the local-first order with the same non-empty test as asyncGet.
            @Override
            public List<MsgInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns the local page if it has at least one item, otherwise the remote page if it
            // has at least one. When both fail the test, it returns wrap of the remote value,
            // which is null or empty.
            @Override
            public List<MsgInfo> localRemote() throws VideoGoNetSDKException {
                List<MsgInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                List<MsgInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            // Remote-first: an empty or null remote page falls back to local. If both are empty,
            // wrap of the local value is returned, and a remote exception propagates before the
            // local read.
            @Override
            public List<MsgInfo> remoteLocal() throws VideoGoNetSDKException {
                List<MsgInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                List<MsgInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            // Queries a new MsgRealmDataSource with all five captured parameters; the data
            // argument is unused.
            @Override
            public List<MsgInfo> rawLocal(List<MsgInfo> data) {
                return new MsgRealmDataSource(getInstance()).getMsgInfos(deviceAppType, msgID, msgType, beforeTime, pageSize);
            }

            // Queries a new MsgRemoteDataSource with the same five parameters used for the local
            // read, so both sources are asked for the same page.
            @Override
            public List<MsgInfo> rawRemote(List<MsgInfo> data) throws VideoGoNetSDKException {
                return new MsgRemoteDataSource(getInstance()).getMsgInfos(deviceAppType, msgID, msgType, beforeTime, pageSize);

            }
        };
    }

    /**
     * 保存指定的告警信息
     *
     * @param msgInfo 指定的告警信息
     */
    public static DataRequest<Boolean, Exception> saveMsgInfo(final int deviceAppType, final MsgInfo msgInfo) {
        // Local write of one MsgInfo under deviceAppType. rawLocal is the only overridden source,
        // and every synchronous path returns true once the store returns.
        return new BaseDataRequest<Boolean, Exception>() {
            // Stores the message on mExecutor and posts onResult(true, LOCAL). Any Exception,
            // unchecked ones included, becomes onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean finalSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalSuccess, From.LOCAL);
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

            // Inherited remote(); the listener receives null with the REMOTE tag, so only success
            // or failure is conveyed.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Posts only onLocal with rawLocal's true, or onError if the save throws.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean finalSdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalSdcardSuccess);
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


            // get goes through remoteLocal, which here is the local save alone.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // The save runs and its stored Boolean is not read; the literal true is returned.
            @Override
            public Boolean localRemote() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Same single local save as localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }


            // Saves the captured msgInfo through a new MsgRealmDataSource, ignoring the data
            // argument, and returns true whenever saveMsgInfo returns.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).saveMsgInfo(deviceAppType, msgInfo);
                return true;
            }
        };
    }

    /**
     * 保存指定的告警信息
     *
     * @param msgInfos 指定的告警信息集合资源
     */
    public static DataRequest<Boolean, Exception> saveMsgInfos(final int deviceAppType, final List<MsgInfo> msgInfos) {
        // Batch local write of msgInfos under deviceAppType. The captured list reference is what
        // reaches the store when rawLocal runs.
        return new BaseDataRequest<Boolean, Exception>() {
            // Runs the batch save on mExecutor and posts onResult(true, LOCAL), or onError with
            // any Exception the save throws.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final boolean finalSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalSuccess, From.LOCAL);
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

            // Calls the inherited remote() and reports null with the REMOTE tag; the value from
            // remote() is discarded.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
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

            // Posts only onLocal, carrying true from rawLocal, or onError if the save throws.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean finalSdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalSdcardSuccess);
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


            // get uses remoteLocal, which in this request is just the local batch save.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // The local save runs and the literal true is returned; the stored result is unused.
            @Override
            public Boolean localRemote() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Same single local save as localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }


            // Passes the captured list and deviceAppType to a new MsgRealmDataSource, ignoring the
            // data argument, and returns true whenever saveMsgInfos returns.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).saveMsgInfos(deviceAppType, msgInfos);
                return true;
            }
        };
    }

    /**
     * 已读指定的告警信息
     *
     * @param msgInfos 指定的告警信息集合资源
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> readMsgInfos(final int deviceAppType, final List<MsgInfo> msgInfos) {
        // Marks the given messages read in both places: rawRemote calls
        // MsgRemoteDataSource.readMsgInfos and rawLocal calls MsgRealmDataSource.readMsgInfos. The
        // order of the two calls differs by path, and that order decides which side is changed
        // when the remote call fails.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote first: if rawRemote throws, rawLocal never runs, so the local
                            // records are left unchanged whenever the remote update fails. Once
                            // both return, the result is reported as true tagged LOCAL.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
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

            // Calls only the inherited remote() and reports null with the REMOTE tag.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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

            // Posts onRemote before onLocal, the reverse of the lookups' flow order, each carrying
            // the true returned by the matching raw call. A remote failure leads to onError, and
            // the local step is skipped.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteSuccess = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(remoteSuccess);
                                    }
                                });
                            }

                            // Reached only after the remote call returned, so the local change
                            // follows a completed remote update.
                            final Boolean sdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(sdcardSuccess);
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


            // get uses remoteLocal, so the synchronous default applies the remote change first.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Local first: the local records are changed before the remote call, so a
            // VideoGoNetSDKException from rawRemote leaves the local side updated while the remote
            // side is not. Returns true once both calls return.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                Boolean sdcardSuccess = rawLocal(null);
                Boolean remoteSuccess = rawRemote(null);
                return true;
            }

            // Remote first, as used by get: a remote exception stops before the local change, and
            // true is returned once both calls return.
            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                Boolean remoteSuccess = rawRemote(null);
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Applies the read mark to the captured list through a new MsgRealmDataSource and
            // returns true whenever readMsgInfos returns.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).readMsgInfos(deviceAppType, msgInfos);
                return true;
            }

            // Sends the captured list to MsgRemoteDataSource.readMsgInfos and returns true unless
            // that call throws VideoGoNetSDKException.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new MsgRemoteDataSource(getInstance()).readMsgInfos(deviceAppType, msgInfos);
                return true;
            }
        };
    }

    /**
     * 删除指定的告警信息
     *
     * @param msgInfos 指定的告警信息集合资源
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteMsgInfos(final int deviceAppType, final List<MsgInfo> msgInfos) {
        // Deletes the given messages from both the remote and the local source. It has the same
        // layout and ordering rules as readMsgInfos, so the path chosen decides which side is
        // changed when the remote call fails.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote deletion runs first; if it throws, the local delete is
                            // skipped and onError is posted. Otherwise both run and onResult(true,
                            // LOCAL) follows.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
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

            // Only the inherited remote() is called here, and the listener receives null with the
            // REMOTE tag.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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

            // Posts onRemote after the remote delete and then onLocal after the local one. A
            // remote failure produces onError and no local deletion.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteSuccess = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(remoteSuccess);
                                    }
                                });
                            }

                            // Runs only after a successful remote delete, so the local records are
                            // removed only once the remote side has accepted the deletion on this
                            // path.
                            final Boolean sdcardSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(sdcardSuccess);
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


            // get uses remoteLocal, so the synchronous default deletes remotely before locally.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Local deletion happens first, so if rawRemote then throws, the messages are already
            // gone locally while the remote side still has them.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                Boolean sdcardSuccess = rawLocal(null);
                Boolean remoteSuccess = rawRemote(null);
                return true;
            }

            // Remote first, as used by get: a remote exception leaves the local records untouched,
            // and true is returned once both calls return.
            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                Boolean remoteSuccess = rawRemote(null);
                Boolean sdcardSuccess = rawLocal(null);
                return true;
            }

            // Deletes the captured list under deviceAppType through a new MsgRealmDataSource,
            // ignoring the data argument, and returns true whenever deleteMsgInfos returns.
            @Override
            public Boolean rawLocal(Boolean data) {
                new MsgRealmDataSource(getInstance()).deleteMsgInfos(deviceAppType, msgInfos);
                return true;
            }

            // Sends the captured list to MsgRemoteDataSource.deleteMsgInfos and returns true
            // unless that call throws VideoGoNetSDKException.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new MsgRemoteDataSource(getInstance()).deleteMsgInfos(deviceAppType, msgInfos);
                return true;
            }
        };
    }
}
