/*
 * Exposes React Native package data as DataRequest objects: bid info per version (single and
 * batch), package update configurations per account, and saving bid info locally. Each static
 * factory returns an anonymous BaseDataRequest that captures its argument; its raw methods build a
 * fresh local (database session) or remote data source bound to the lazily created singleton, and
 * its mode methods combine them. Bid lookups try local first and then remote, configurations come
 * from the remote source only, and saves write locally inside one transaction. The asynchronous
 * variants hand work to mExecutor and deliver each result or caught exception to the listener
 * through runOnUiThread. A null listener means the work still runs but nothing is reported.
 */
package com.videogo.data.reactnative;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.reactnative.impl.ReactNativeLocalDataSource;
import com.videogo.data.reactnative.impl.ReactNativeRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.reactnative.BidInfo;
import com.videogo.model.v3.reactnative.BidVersion;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;

import java.util.List;

/**
 * reactnative数据仓库
 */
public class ReactNativeRepository extends BaseRepository {

    /**
     * Shared repository created on first use by getInstance. Every data source built below is
     * bound to it. It is volatile so that a thread reading it outside the lock sees a fully
     * constructed object and not a half-published reference.
     */
    public static volatile ReactNativeRepository mInstance;

    /**
     * 获得该ReactNativeRepository对象
     *
     * @return ReactNativeRepository对象
     */
    public static ReactNativeRepository getInstance() {
        // Double-checked locking: the outer null test skips the lock once the instance exists. The
        // inner test stops two threads that both saw null from each building a repository, so only
        // one instance is ever assigned.
        if (mInstance == null) {
            synchronized (ReactNativeRepository.class) {
                if (mInstance == null) {
                    mInstance = new ReactNativeRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册监听
     *
     * @param clazz    类对象
     * @param listener 监听对象
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        // A null listener is dropped here instead of reaching addListener. Calling this also
        // creates the singleton if it does not exist yet, because getInstance runs first.
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * 取消注册监听
     *
     * @param clazz    类对象
     * @param listener 监听对象
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        // Mirrors registerListener: a null listener is skipped, so unregistering with null does
        // nothing beyond creating the singleton on first use.
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }


    /**
     * 获取RN zip包bid信息
     *
     * @param bidVersion
     * @return 请求对象
     */
    public static DataRequest<BidInfo, VideoGoNetSDKException> getRNBidInfo(final BidVersion bidVersion) {
        // The returned request captures bidVersion and reads nothing until an entry method runs.
        // Both get and asyncGet prefer the stored local record and contact the remote source only
        // when the local lookup returns null.
        return new BaseDataRequest<BidInfo, VideoGoNetSDKException>() {

                   /*<editor-fold desc="入口方法区">*/
                   /*************************************** 入口方法区 BEGIN *************************************/
            // 1、同步
            @Override
            public BidInfo get() throws VideoGoNetSDKException {
                // Blocks the caller through the whole local-then-remote sequence of localRemote. A
                // VideoGoNetSDKException from the remote step reaches the caller directly.
                return localRemote();
            }

            // 2、异步(本地优先)
            @Override
            public void asyncGet(final AsyncListener<BidInfo, VideoGoNetSDKException> listener) {
                // The lookup runs as one task on mExecutor. Each outcome is wrapped in its own
                // Runnable and posted with runOnUiThread, so the listener is only invoked from
                // those posted runnables.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-null local record ends the task after posting one result
                            // tagged From.LOCAL. The remote source is not contacted in that case.
                            final BidInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is evaluated inside the posted Runnable, so the
                                            // wrapping happens when that runnable executes, not in
                                            // the executor task.
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                // Returning here guarantees the listener gets a single callback
                                // per asyncGet call.
                                return;
                            }
                            // Reached only when the local lookup gave null. For example, with no
                            // local row but a remote answer R, the listener gets exactly one
                            // onResult(wrap(R), From.REMOTE).
                            final BidInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Both sources returned null, yet the listener still receives one
                            // onResult, carrying wrap applied to null and tagged From.REMOTE,
                            // rather than onError.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught, and in this request only
                            // rawRemote declares it. The exception is final so the posted Runnable
                            // can hand it to onError.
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
                   /*<editor-fold desc="MODE方法组合区">*/
                   /*************************************** MODE方法组合区 BEGIN *************************************/
            // 1、远程优先方案
            @Override
            public BidInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote-first order: the remote source is asked before the local one, so a remote
                // exception leaves this method before the local copy is read.
                BidInfo finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    return wrap(finalRemoteData);
                }
                // The local copy is consulted only after the remote source returned null.
                BidInfo finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    return wrap(finalLocalData);
                }
                // Both lookups returned null, so wrap is applied to null here, as in the last
                // branch of localRemote.
                return wrap(finalLocalData);
            }

            // 2、本地优先方案
            @Override
            public BidInfo localRemote() throws VideoGoNetSDKException {
                // Local-first order, used by get(): a stored record avoids any remote call.
                BidInfo finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    return wrap(finalLocalData);
                }
                // Reached on a local miss. Example: local null and remote R gives wrap(R).
                BidInfo finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    return wrap(finalRemoteData);
                }
                // Local null and remote null end here with wrap(null).
                return wrap(finalRemoteData);
            }
                    /*<editor-fold desc="数据源同步方法区">*/
                    /*************************************** 数据源同步方法区 BEGIN *************************************/
            // 1、本地
            @Override
            public BidInfo rawLocal(BidInfo finalLocalData) {
                // A new local data source is made per call and bound to the singleton. Its DB
                // session must be opened with initDbSession before the query.
                ReactNativeLocalDataSource s = new ReactNativeLocalDataSource(ReactNativeRepository.getInstance());
                s.initDbSession();
                try {
                    return s.getRNBidInfo(bidVersion);
                } finally {
                    // Runs whether the query returns or throws, so the session opened above is
                    // released before this method exits.
                    s.getDbSession().release();
                }
            }

            // 2、远程
            @Override
            public BidInfo rawRemote(BidInfo finalRemoteData) throws VideoGoNetSDKException {
                // The argument is not read; every caller here passes null. A fresh remote source
                // is built per call, and its VideoGoNetSDKException is left for the caller.
                ReactNativeRemoteDataSource s = new ReactNativeRemoteDataSource(ReactNativeRepository.getInstance());
                return s.getRNBidInfo(bidVersion);
            }

            // 3、远程请求
            @Override
            public BidInfo remote() throws VideoGoNetSDKException {
                // Returns what the inherited BaseDataRequest.remote() produces; asyncRemote below
                // reaches remote data only through this method.
                return super.remote();
            }
                     /*************************************** 数据源同步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** 数据源异步方法区 BEGIN *************************************/
            // 2、远程
            @Override
            public void asyncRemote(final AsyncListener<BidInfo, VideoGoNetSDKException> remoteListener) {
                // Unlike asyncGet, there is no local step, and the result of remote() is passed to
                // onResult as is, without wrap, tagged From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any VideoGoNetSDKException from remote() skips the result post and
                            // goes to the catch, which posts onError instead.
                            final BidInfo data = remote();
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // 3、本地+远程(本地优先)
            @Override
            public void asyncGet(final AsyncFlowListener<BidInfo, VideoGoNetSDKException> listener) {
                // Flow variant: the listener can get two callbacks, onLocal then onRemote, because
                // the remote query runs even when a local record was found.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the local read throws an unchecked error, this task ends without
                            // posting anything, since only VideoGoNetSDKException is caught.
                            final BidInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onLocal is posted even when the local lookup returned
                                        // null, carrying wrap applied to that null.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // Runs after onLocal has been queued, so the local answer can reach
                            // the listener while the remote one is still pending. If this call
                            // throws, the listener sees onLocal followed by onError and never
                            // onRemote.
                            final BidInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The remote value is wrapped and posted whether or not it
                                        // is null.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Errors are also delivered through runOnUiThread, keeping every
                            // listener call on the same posting path.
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
                    /*************************************** 数据源异步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** MODE方法组合区 END *************************************/
                    /*</editor-fold>*/
                    /*************************************** 入口方法区 END *************************************/
                    /*</editor-fold>*/


        };
    }


    /**
     * 获取RN zip包需要更新的信息
     *
     * @param account
     * @return 请求对象
     */
    public static DataRequest<List<YSRNModulePakageInfo>, VideoGoNetSDKException> getRnPakageConfigration(final String account) {
        // Package configurations are resolved from the remote source only; no entry point of this
        // request reads local data. account is captured and sent with every remote query.
        return new BaseDataRequest<List<YSRNModulePakageInfo>, VideoGoNetSDKException>() {

                   /*<editor-fold desc="入口方法区">*/
                   /*************************************** 入口方法区 BEGIN *************************************/
            // 1、同步
            @Override
            public List<YSRNModulePakageInfo> get() throws VideoGoNetSDKException {
                // Goes through localRemote, which for this request performs the same remote-only
                // lookup as remoteLocal.
                return localRemote();
            }

            // 2、异步(仅远程)
            @Override
            public void asyncGet(final AsyncListener<List<YSRNModulePakageInfo>, VideoGoNetSDKException> listener) {
                // One remote query per asyncGet call. The listener gets exactly one callback:
                // onResult tagged From.REMOTE, or onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A non-empty list posts its result and returns early.
                            final List<YSRNModulePakageInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Reached when the list is null or has size 0. The listener still
                            // receives onResult with wrap of that value, not onError, so an empty
                            // configuration is reported as a normal remote result.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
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
                   /*<editor-fold desc="MODE方法组合区">*/
                   /*************************************** MODE方法组合区 BEGIN *************************************/
            // 1、远程优先方案
            @Override
            public List<YSRNModulePakageInfo> remoteLocal() throws VideoGoNetSDKException {
                // Both branches return wrap of the same list, so a null or empty remote answer
                // comes back wrapped instead of raising an error. There is no local fallback in
                // this request.
                List<YSRNModulePakageInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            // 2、本地优先方案
            @Override
            public List<YSRNModulePakageInfo> localRemote() throws VideoGoNetSDKException {
                // Queries only the remote source, so for the same account its result matches
                // remoteLocal.
                List<YSRNModulePakageInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }
                    /*<editor-fold desc="数据源同步方法区">*/
                    /*************************************** 数据源同步方法区 BEGIN *************************************/


            // 2、远程
            @Override
            public List<YSRNModulePakageInfo> rawRemote(List<YSRNModulePakageInfo> finalRemoteData) throws VideoGoNetSDKException {
                // The argument is not read. A new remote data source bound to the singleton is
                // built per call and asked for the configurations of account.
                ReactNativeRemoteDataSource s = new ReactNativeRemoteDataSource(ReactNativeRepository.getInstance());
                return s.getRnPakageConfigration(account);
            }

            // 3、远程请求
            @Override
            public List<YSRNModulePakageInfo> remote() throws VideoGoNetSDKException {
                // Defers to the inherited remote(), as in the other requests in this class.
                return super.remote();
            }
                     /*************************************** 数据源同步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** 数据源异步方法区 BEGIN *************************************/


            // 2、远程
            @Override
            public void asyncRemote(final AsyncListener<List<YSRNModulePakageInfo>, VideoGoNetSDKException> remoteListener) {
                // Hands remote() to mExecutor and posts either its raw result, without wrap, or
                // its VideoGoNetSDKException through runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<YSRNModulePakageInfo> data = remote();
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // 3、远程（远程优先）
            @Override
            public void asyncGet(final AsyncFlowListener<List<YSRNModulePakageInfo>, VideoGoNetSDKException> listener) {
                // Flow variant with no local phase: onLocal is never called. Only onRemote with
                // the wrapped remote list, or onError, is posted.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // The list is posted whether it is null, empty or filled; no size
                            // check is applied on this path.
                            final List<YSRNModulePakageInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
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
                    /*************************************** 数据源异步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** MODE方法组合区 END *************************************/
                    /*</editor-fold>*/
                    /*************************************** 入口方法区 END *************************************/
                    /*</editor-fold>*/


        };
    }


    /**
     * 保存RN zip包本地bid信息
     *
     * @param bidInfos
     * @return 请求对象
     */
    public static DataRequest<Boolean, Exception> saveRNBidInfo(final List<BidInfo> bidInfos) {
        // Write request for a batch of bid records. Every entry point except asyncRemote stores
        // bidInfos locally inside one DB transaction and reports true. asyncRemote goes through
        // the inherited remote() instead.
        return new BaseDataRequest<Boolean, Exception>() {

                   /*<editor-fold desc="入口方法区">*/
                   /*************************************** 入口方法区 BEGIN *************************************/
            // 1、同步
            @Override
            public Boolean get() throws Exception {
                // Runs the save synchronously via remoteLocal and returns true once it commits.
                // Any failure from the save propagates to the caller instead of returning false.
                return remoteLocal();
            }

            // 2、异步(仅本地)
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // The save runs on mExecutor, and exactly one callback is posted: onResult(true)
                // after commit, or onError with the caught Exception.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value returned by rawLocal is ignored. Success is reported as a
                            // literal true once the transaction has committed.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.LOCAL because the only work done is the
                                        // local write.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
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
                   /*<editor-fold desc="MODE方法组合区">*/
                   /*************************************** MODE方法组合区 BEGIN *************************************/
            // 1、远程优先方案
            @Override
            public Boolean remoteLocal() throws Exception {
                // Both mode methods perform the same transactional local write and return true, so
                // choosing remote-first or local-first changes nothing for this request.
                rawLocal(null);
                return true;
            }

            // 2、本地优先方案
            @Override
            public Boolean localRemote() throws Exception {
                // Identical to remoteLocal: one local write, then true.
                rawLocal(null);
                return true;
            }
                    /*<editor-fold desc="数据源同步方法区">*/
                    /*************************************** 数据源同步方法区 BEGIN *************************************/
            // 1、本地
            @Override
            public Boolean rawLocal(Boolean finalLocalData) {
                // A fresh local source and DB session are created for each save and bound to the
                // singleton.
                ReactNativeLocalDataSource s = new ReactNativeLocalDataSource(ReactNativeRepository.getInstance());
                s.initDbSession();
                // The transaction begins before the try block, so both the save and the commit
                // fall inside the failure handling below.
                s.getDbSession().beginTransaction();
                try {
                    // If saving any record in the batch throws, the commit is skipped and control
                    // moves to the rollback path.
                    s.saveRNBidInfo(bidInfos);
                    s.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        // Rolling back is attempted first, before the session is released, because
                        // release on the failure paths happens only after rollback has been tried.
                        s.getDbSession().rollback();
                    } catch (Throwable e1) {
                        // When rollback itself throws, the session is still released, and the
                        // rollback's throwable is thrown in place of the original save error.
                        s.getDbSession().release();
                        throw e1;
                    }
                    // After a successful rollback, the session is released and the original save
                    // or commit failure is rethrown to the caller.
                    s.getDbSession().release();
                    throw e;
                }
                // Every path that leaves this method releases the session exactly once. A failed
                // save or rollback is released above, and a commit is released here.
                s.getDbSession().release();
                // Reached only after commit and release. A failed save never yields false; it
                // surfaces as a thrown error.
                return true;
            }

            // 2、远程请求
            @Override
            public Boolean remote() throws Exception {
                // Uses the inherited remote(); this request defines no remote data source of its
                // own.
                return super.remote();
            }
                     /*************************************** 数据源同步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** 数据源异步方法区 BEGIN *************************************/
            // 2、远程
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> remoteListener) {
                // Calls remote() on mExecutor and reports success with a null value tagged
                // From.REMOTE. Any thrown Exception is posted to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value of remote() is discarded; only whether it throws
                            // decides which callback is posted.
                            remote();
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result value is null here, not true as in asyncGet,
                                        // so a listener shared between the two paths must not rely
                                        // on the value.
                                        remoteListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // 3、本地
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // Flow variant of the save: a single onLocal(true) after the commit, or onError.
                // onRemote is never called.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A failure inside rawLocal has already rolled back and released the
                            // session before it reaches the catch below.
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The posted value is a literal true, independent of what
                                        // rawLocal returned.
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception e) {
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
                    /*************************************** 数据源异步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** MODE方法组合区 END *************************************/
                    /*</editor-fold>*/
                    /*************************************** 入口方法区 END *************************************/
                    /*</editor-fold>*/


        };
    }


    /**
     * 保存RN zip包本地bid信息
     *
     * @param bidInfo
     * @return 请求对象
     */
    public static DataRequest<Boolean, Exception> saveRNBidInfo(final BidInfo bidInfo) {
        // Single-record counterpart of the batch saveRNBidInfo. It performs the same transactional
        // local write with bidInfo in place of a list and reports results the same way.
        return new BaseDataRequest<Boolean, Exception>() {

                   /*<editor-fold desc="入口方法区">*/
                   /*************************************** 入口方法区 BEGIN *************************************/
            // 1、同步
            @Override
            public Boolean get() throws Exception {
                // Synchronous save via remoteLocal; returns true or throws.
                return remoteLocal();
            }

            // 2、异步(仅本地)
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // One task on mExecutor, posting exactly one callback to the listener: onResult or
                // onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Posts onResult(true, From.LOCAL) after a committed write; the value
                            // returned by rawLocal is not used.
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
                        } catch (final Exception e) {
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
                   /*<editor-fold desc="MODE方法组合区">*/
                   /*************************************** MODE方法组合区 BEGIN *************************************/
            // 1、远程优先方案
            @Override
            public Boolean remoteLocal() throws Exception {
                // Writes locally and returns true; localRemote below does the same.
                rawLocal(null);
                return true;
            }

            // 2、本地优先方案
            @Override
            public Boolean localRemote() throws Exception {
                // Same single local write as remoteLocal; the choice of mode method does not
                // change behavior for this request.
                rawLocal(null);
                return true;
            }
                    /*<editor-fold desc="数据源同步方法区">*/
                    /*************************************** 数据源同步方法区 BEGIN *************************************/
            // 1、本地
            @Override
            public Boolean rawLocal(Boolean finalLocalData) {
                // One local source and session are created per call and bound to the singleton.
                ReactNativeLocalDataSource s = new ReactNativeLocalDataSource(ReactNativeRepository.getInstance());
                s.initDbSession();
                // beginTransaction is called before the try, so everything from saveRNBidInfo
                // onward is covered by the rollback path.
                s.getDbSession().beginTransaction();
                try {
                    // A failure in the save or in the commit skips the commit step and goes to
                    // rollback.
                    s.saveRNBidInfo(bidInfo);
                    s.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        // Rollback is attempted before release on every failure path.
                        s.getDbSession().rollback();
                    } catch (Throwable e1) {
                        // If rollback also throws, the session is released first, then the
                        // rollback's throwable replaces the original one.
                        s.getDbSession().release();
                        throw e1;
                    }
                    // After a successful rollback, the session is released before the original
                    // failure is rethrown.
                    s.getDbSession().release();
                    throw e;
                }
                // Every path that leaves this method releases the session exactly once. A failed
                // save or rollback is released above, and a commit is released here.
                s.getDbSession().release();
                // Reached only after commit and release; failures surface as thrown errors, never
                // as false.
                return true;
            }

            // 2、远程请求
            @Override
            public Boolean remote() throws Exception {
                // Defers to the inherited remote(); asyncRemote is the only caller in this
                // request.
                return super.remote();
            }
                     /*************************************** 数据源同步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** 数据源异步方法区 BEGIN *************************************/
            // 2、远程
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> remoteListener) {
                // Reports success as onResult(null, From.REMOTE) after the inherited remote()
                // returns. This path does not perform the local write.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // null is posted even on success, unlike the true posted
                                        // by asyncGet.
                                        remoteListener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final Exception e) {
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // 3、本地
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // Flow variant: onLocal(true) after a committed write, or onError; there is no
                // remote phase.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted only after rawLocal returned normally, which
                                        // means the commit succeeded and the session was released.
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }

                        } catch (final Exception e) {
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
                    /*************************************** 数据源异步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** MODE方法组合区 END *************************************/
                    /*</editor-fold>*/
                    /*************************************** 入口方法区 END *************************************/
                    /*</editor-fold>*/


        };
    }


    /**
     * 获取rn 不同版本对应的bid信息
     *
     * @param bidVersions 版本信息
     * @return List<BidInfo>
     */
    public static DataRequest<List<BidInfo>, VideoGoNetSDKException> getRNBidInfo(final List<BidVersion> bidVersions) {
        // Batch form of getRNBidInfo: the list of versions is captured and passed whole to each
        // source. Here an empty list counts as a miss, so an empty local result leads to a remote
        // query just as null does.
        return new BaseDataRequest<List<BidInfo>, VideoGoNetSDKException>() {

                   /*<editor-fold desc="入口方法区">*/
                   /*************************************** 入口方法区 BEGIN *************************************/
            // 1、同步
            @Override
            public List<BidInfo> get() throws VideoGoNetSDKException {
                // Synchronous local-first lookup via localRemote.
                return localRemote();
            }

            // 2、异步(本地优先)
            @Override
            public void asyncGet(final AsyncListener<List<BidInfo>, VideoGoNetSDKException> listener) {
                // Runs the local-then-remote lookup on mExecutor and posts exactly one onResult or
                // one onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A local hit needs at least one element. For example, a local list of
                            // size 0 fails size() > 0, and the task goes on to rawRemote instead
                            // of posting it.
                            final List<BidInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // The same rule applies to the remote list: only a non-empty list
                            // returns early, tagged From.REMOTE.
                            final List<BidInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            // Both lists were null or empty. One onResult tagged From.REMOTE still
                            // follows, carrying wrap of the remote value.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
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
                   /*<editor-fold desc="MODE方法组合区">*/
                   /*************************************** MODE方法组合区 BEGIN *************************************/
            // 1、远程优先方案
            @Override
            public List<BidInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote-first: a non-empty remote list wins, and a null or empty one falls
                // through to the local lookup.
                List<BidInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                // Read only after the remote list came back null or empty.
                List<BidInfo> finalLocalData = rawLocal(null);
                if (finalLocalData != null && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }
                // When both lists are empty or null, the local value, not the remote one, is
                // wrapped and returned.
                return wrap(finalLocalData);
            }

            // 2、本地优先方案
            @Override
            public List<BidInfo> localRemote() throws VideoGoNetSDKException {
                // Local-first, used by get(). Example: local [] and remote [a, b] returns wrap([a,
                // b]).
                List<BidInfo> finalLocalData = rawLocal(null);
                if (finalLocalData != null && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }
                // Queried only on a local miss, so a non-empty local list means no remote call.
                List<BidInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                // Local [] and remote [] end here, returning wrap of the empty remote list.
                return wrap(finalRemoteData);
            }
                    /*<editor-fold desc="数据源同步方法区">*/
                    /*************************************** 数据源同步方法区 BEGIN *************************************/
            // 1、本地
            @Override
            public List<BidInfo> rawLocal(List<BidInfo> finalLocalData) {
                // Each call opens a new local source and session for the batch lookup.
                ReactNativeLocalDataSource s = new ReactNativeLocalDataSource(ReactNativeRepository.getInstance());
                s.initDbSession();
                try {
                    return s.getRNBidInfo(bidVersions);
                } finally {
                    // Releases the session whether the lookup returns or throws, so none is left
                    // open.
                    s.getDbSession().release();
                }
            }

            // 2、远程
            @Override
            public List<BidInfo> rawRemote(List<BidInfo> finalRemoteData) throws VideoGoNetSDKException {
                // The argument is unused. The whole bidVersions list goes to one remote call on a
                // fresh remote source.
                ReactNativeRemoteDataSource s = new ReactNativeRemoteDataSource(ReactNativeRepository.getInstance());
                return s.getRNBidInfo(bidVersions);
            }

            // 3、远程请求
            @Override
            public List<BidInfo> remote() throws VideoGoNetSDKException {
                // Returns what the inherited remote() produces; only asyncRemote calls it here.
                return super.remote();
            }
                     /*************************************** 数据源同步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** 数据源异步方法区 BEGIN *************************************/
            // 2、远程
            @Override
            public void asyncRemote(final AsyncListener<List<BidInfo>, VideoGoNetSDKException> remoteListener) {
                // Passes the result of the inherited remote() to onResult unwrapped and tagged
                // From.REMOTE, with no local step and no emptiness check.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An exception here skips the result post, and only onError is
                            // delivered.
                            final List<BidInfo> data = remote();
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (remoteListener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteListener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // 3、本地+远程(本地优先)
            @Override
            public void asyncGet(final AsyncFlowListener<List<BidInfo>, VideoGoNetSDKException> listener) {
                // Flow variant: onLocal carries the wrapped local list and is posted before the
                // remote query starts. onRemote follows with the wrapped remote list.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Empty or null local lists are not filtered here; unlike asyncGet,
                            // the flow path does not apply size() > 0.
                            final List<BidInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted even when the local list is null or empty.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                            // A remote failure here comes after onLocal was already posted, so the
                            // listener sees onLocal then onError, and never onRemote.
                            final List<BidInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The remote list is wrapped and posted whether or not it
                                        // is empty.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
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
                    /*************************************** 数据源异步方法区 END *************************************/
                    /*</editor-fold>*/
                     /*************************************** MODE方法组合区 END *************************************/
                    /*</editor-fold>*/
                    /*************************************** 入口方法区 END *************************************/
                    /*</editor-fold>*/


        };
    }


}
