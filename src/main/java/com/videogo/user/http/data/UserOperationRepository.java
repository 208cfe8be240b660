/*
 * Builds one DataRequest per user-account operation, and each request forwards its captured
 * arguments to a remote data source. checkSmsCode, getSmsCode and resetV2 also run a step against
 * a local data source, in an order each of them fixes. Every static factory returns an anonymous
 * BaseDataRequest with a synchronous get, an asyncGet for a plain listener, an asyncRemote, and an
 * asyncGet for a flow listener, and all of them funnel into the same rawRemote and, where present,
 * rawLocal. The async forms run on the inherited mExecutor and post each listener callback through
 * runOnUiThread, so heavy work and listener code never share a thread. The requests keep no
 * mutable fields; what they share is the lazily created repository singleton, which is handed to
 * every data source they build. Nothing is sent until a get or async method is invoked on the
 * returned request, and each invocation repeats the underlying call.
 */
package com.videogo.user.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.user.http.data.impl.UserOperationRealmDataSource;
import com.videogo.user.http.data.impl.UserOperationRemoteDataSource;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.user.http.model.RegisterSessionInfo;
import com.videogo.user.http.model.ThirdBindInfo;
import com.videogo.user.http.model.UnLoginGetVerifySmsCodeData;

import java.util.List;

/**
 * description： 用户相关操作
 **/
public class UserOperationRepository extends BaseRepository {
    /**
     * The repository object handed to every data source built in this class. It is volatile so
     * that a thread reading it outside the lock in getInstance sees a fully constructed object
     * once another thread has published it. Being public and non-final, it is also open to direct
     * reads and writes from other classes.
     */
    public static volatile UserOperationRepository mInstance;

    /**
     * Creates the repository lazily with double-checked locking. The unlocked null test keeps
     * every call after the first cheap, and only the earliest callers ever contend for the class
     * lock.
     */
    public static UserOperationRepository getInstance() {
        if (mInstance == null) {
            // Locks on the class object, so two threads that both saw null in the first test are
            // serialised at this point.
            synchronized (UserOperationRepository.class) {
                // This second test is what prevents a double construction. If thread A builds the
                // instance while thread B waits on the lock, B re-reads the volatile field after
                // entering, finds it set, and skips construction.
                if (mInstance == null) {
                    mInstance = new UserOperationRepository();
                }
            }
        }
        // Returns the published instance, so after the first call every caller, including each
        // data source built below, works with the same repository object.
        return mInstance;
    }
    /**
     * 校验第三方账户绑定
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkOauthBind(final String oAuth,
                                                                              final String oAuthId,
                                                                              final String oAuthToken,
                                                                              final String account,
                                                                              final String checkcode) {
        // Captures the five arguments in a request object, and nothing is sent until one of its
        // methods runs. Each run issues a fresh remote bind check with the same captured values,
        // so calling get twice sends two requests.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Queues the work on the inherited executor so the caller returns at once. The
                // listener is touched only inside runnables posted through runOnUiThread, never on
                // the executor thread itself.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote ignores its response argument, so null is passed. Reaching
                            // the next statement means the remote call finished without throwing,
                            // which is the only success signal this request has.
                            rawRemote(null);
                            // With a null listener the call becomes fire-and-forget: the remote
                            // check still runs and only the notification is skipped.
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delivered value is the constant true, because
                                        // rawRemote returns true whenever it returns at all. A
                                        // rejected bind reaches the listener only through the
                                        // exception branch below.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // The caught exception is final so that the posted runnable can still
                            // reference it after this executor thread has moved on.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // asyncRemote goes through the inherited remote() instead of calling rawRemote
                // directly, and the value remote() returns is not used.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Here the listener receives null rather than true.
                                        // Callers that use asyncRemote therefore see success as a
                                        // null result tagged From.REMOTE, not as a Boolean.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                // Flow-listener variant: this request has no local step, so success produces
                // exactly one onRemote(true) and never an onLocal callback.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Runs on the caller's thread and returns only after the remote call completes. A
                // failure propagates to the caller as VideoGoNetSDKException instead of being
                // delivered to a listener.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A new remote data source is constructed on each call and given the shared
                // repository singleton, so no data-source state carries over from one request to
                // the next.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Any value this call returns is dropped; only whether it throws decides between
                // true and an exception.
                mRemoteSource.checkOauthBind(oAuth, oAuthId, oAuthToken, account, checkcode);
                return true;
            }
        };
    }

    /**
     * 第三方账号查询第三方帐号
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkOauthBindThird(final String oAuth,
                                                                                   final String oAuthId,
                                                                                   final String oAuthToken) {
        // Same request shape as checkOauthBind, but it captures only the three OAuth values and
        // has no account or check code to forward.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success is simply the absence of an exception from the remote
                            // lookup; no looked-up data is kept or passed on.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener always sees true with From.REMOTE on
                                        // success, whatever the remote side reported, since
                                        // rawRemote never returns anything else.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // The null check mirrors the success path, so an error with no
                            // listener attached is silently dropped after the executor task ends.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote() and ignores its value; the listener is then
                            // told null, not true, for a successful lookup.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null result here still means the remote call
                                        // completed, because the failure path posts onError
                                        // instead.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form has no local step for this request, so a single
                            // onRemote(true) follows the remote lookup.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous lookup on the caller's thread. It returns true after the data source
                // call, or throws what the data source threw.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // lookup.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Only the three captured OAuth values are forwarded, in the order oAuth, oAuthId,
                // oAuthToken.
                mRemoteSource.checkOauthBindThird(oAuth, oAuthId, oAuthToken);
                return true;
            }
        };
    }

    /**
     * 短信验证码验证
     *
     * @param from from
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkSmsCode(final String from) {
        // Runs a local step and a remote step, both keyed by the captured from value. Unlike the
        // purely remote Boolean requests, the order of the two steps matters here.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local source runs first. rawLocal declares no checked exception,
                            // so only the following remote call can send control to the catch
                            // block.
                            rawLocal(null);
                            // If this remote call throws, the local step has already executed and
                            // is not reversed. The listener then receives only onError, never a
                            // success.
                            rawRemote(null);

                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.REMOTE because the remote step is the last
                                        // one to finish before the listener is told.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote reaches the data through remote() alone, and the
                            // listener gets null on success, so whether the local step is involved
                            // depends on the inherited remote(), not on code here.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant reports progress in two stages, and onLocal(true)
                            // is queued as soon as the local step returns, before the network call
                            // starts.
                            rawLocal(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The value is the constant true, since rawLocal never
                                        // reports failure through its return value.
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                            // Runs after onLocal has already been queued, so a failure here yields
                            // onLocal(true) followed by onError(e), with no onRemote at all. On
                            // success the order is onLocal(true), then onRemote(true).
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Same local-then-remote order as the async forms, but executed on the caller's
                // thread. An exception from the remote step leaves the local step already done.
                rawLocal(null);
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawLocal(Boolean response) {
                // A fresh local data source is built for each call and given the shared repository
                // singleton.
                UserOperationRealmDataSource mLocalSource = new UserOperationRealmDataSource(UserOperationRepository.getInstance());
                // Whatever the local source returns is ignored, and rawLocal reports true
                // unconditionally.
                mLocalSource.checkSmsCode(from);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The same from value is forwarded to the remote source as was given to the local
                // one, which keeps the two steps consistent.
                mRemoteSource.checkSmsCode(from);

                return true;
            }
        };
    }

    /**
     * 查询区域信息
     */
    @SuppressWarnings("unchecked")
    public static DataRequest<List<AreaInfo>, VideoGoNetSDKException> getAreaInfos() {
        // Read-only request for a list of AreaInfo entries. It has no local step, so every path
        // goes to the network.
        return new BaseDataRequest<List<AreaInfo>, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<List<AreaInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Declared final so that the runnable posted to the UI thread can
                            // capture the list after this executor thread continues.
                            final List<AreaInfo> finalRemoteData = rawRemote(null);
                            // Both branches post the same wrapped value with From.REMOTE, so a
                            // null or empty list reaches onResult exactly like a populated one.
                            // For example, an empty list from the server arrives as
                            // onResult(wrap(emptyList), REMOTE), not as onError.
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {

                                if (listener != null) {

                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is inherited, and the listener receives its
                                            // output rather than the raw list returned by the data
                                            // source.
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<List<AreaInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // In this path the value from remote() is posted as it is, without
                            // going through wrap as asyncGet does.
                            List<AreaInfo> resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // resultData is effectively final, which is what lets the
                                        // posted anonymous runnable read it.
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<AreaInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form does no size or null check before notifying the
                            // listener.
                            final List<AreaInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Whatever rawRemote returned, null included, is passed
                                        // through wrap and on to onRemote.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public List<AreaInfo> get() throws VideoGoNetSDKException {
                // Synchronous fetch on the caller's thread; a VideoGoNetSDKException from the data
                // source propagates unchanged.
                List<AreaInfo> finalRemoteData = rawRemote(null);
                // null, empty and populated lists all end in the same wrapped return, so callers
                // of get() must handle a null or empty result themselves.
                if (finalRemoteData != null && finalRemoteData.size() > 0) {

                    return wrap(finalRemoteData);
                } else {

                    return wrap(finalRemoteData);
                }
            }

            @Override
            public List<AreaInfo> rawRemote(List<AreaInfo> response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each fetch.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The list returned by the data source is handed back directly, and wrapping
                // happens only in the callers above.
                return mRemoteSource.getAreaInfos();
            }
        };
    }

    /**
     * 混淆查询 获取用户混淆信息
     */
    public static DataRequest<ConfusedInfo, VideoGoNetSDKException> getConfusedInfo(final String account) {
        // Request for a single ConfusedInfo tied to the captured account, fetched remotely only.
        return new BaseDataRequest<ConfusedInfo, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<ConfusedInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can read it after the executor
                            // thread moves on.
                            final ConfusedInfo finalRemoteData = rawRemote(null);
                            // Both outcomes post the wrapped value with From.REMOTE, so a null
                            // ConfusedInfo is delivered as a result rather than as an error.
                            if (finalRemoteData != null) {

                                if (listener != null) {

                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            // The listener receives wrap's output for the non-null
                                            // case, the same as in the null case below.
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<ConfusedInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote delivers the value from remote() without applying wrap.
                            ConfusedInfo resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<ConfusedInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant skips the null test entirely.
                            final ConfusedInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote receives wrap applied to the possibly null
                                        // result.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public ConfusedInfo get() throws VideoGoNetSDKException {
                // Runs the fetch on the caller's thread and returns wrap of the result.
                ConfusedInfo finalRemoteData = rawRemote(null);
                // Both branches return the same wrapped value, so a null from the data source
                // comes back through wrap instead of as an exception.
                if (finalRemoteData != null) {

                    return wrap(finalRemoteData);
                } else {

                    return wrap(finalRemoteData);
                }
            }

            @Override
            public ConfusedInfo rawRemote(ConfusedInfo response) throws VideoGoNetSDKException {
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The captured account goes to the data source unchanged; nothing here checks it
                // for null or emptiness.
                return mRemoteSource.getConfusedInfo(account);
            }
        };
    }

    /**
     * 查询域名信息
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> getDomaimInfo() {
        // Takes no arguments, so every request built here is equivalent, and each invocation
        // repeats the same remote call.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is ignored; completion without an exception is what
                            // counts as success.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is reported as the constant true tagged
                                        // From.REMOTE.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is used instead of rawRemote, and the listener is then
                            // given null on success.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // No local step exists, so the flow listener gets only onRemote(true)
                            // or onError.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Blocks the caller until the remote call returns, then yields true.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Any data this call returns is not surfaced through this request; only an
                // exception changes the outcome.
                mRemoteSource.getDomaimInfo();
                return true;
            }
        };
    }

    /**
     * 获取短信验证码
     */
    public static DataRequest<UnLoginGetVerifySmsCodeData, VideoGoNetSDKException> getSmsCode(final String from) {
        // Local-first request. asyncGet and get consult the local source and go to the network
        // only when it returns null, while the flow form always does both steps.
        return new BaseDataRequest<UnLoginGetVerifySmsCodeData, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<UnLoginGetVerifySmsCodeData, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal cannot throw VideoGoNetSDKException according to its
                            // signature, so the catch below only ever handles the remote fallback.
                            final UnLoginGetVerifySmsCodeData finalLocalData = rawLocal(null);
                            // A non-null local value short-circuits the request: the listener gets
                            // onResult(wrap(local), From.LOCAL), and rawRemote is never called on
                            // this branch.
                            if (finalLocalData != null) {

                                if (listener != null) {

                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Tagged From.LOCAL so the listener can tell a locally
                                            // held value from a freshly fetched one.
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            } else {
                                // Reached only when the local source returned null, so here the
                                // network result decides the reply.
                                final UnLoginGetVerifySmsCodeData finalRemoteData = rawRemote(null);
                                // Both outcomes post the remote value tagged From.REMOTE. A null
                                // remote value is delivered through wrap rather than turned into
                                // an error.
                                if (finalRemoteData != null) {

                                    if (listener != null) {

                                        Runnable task = new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        };
                                        runOnUiThread(task);
                                    }
                                } else {
                                    if (listener != null) {
                                        Runnable task = new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        };
                                        runOnUiThread(task);
                                    }
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<UnLoginGetVerifySmsCodeData, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote bypasses the local check in this method and calls
                            // remote() directly, and its value is posted without wrap.
                            final UnLoginGetVerifySmsCodeData resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<UnLoginGetVerifySmsCodeData, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form does not short-circuit, so the remote call that
                            // follows runs even when the local source returns data.
                            final UnLoginGetVerifySmsCodeData finalLocalData = rawLocal(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onLocal receives wrap of the local value even when that
                                        // value is null.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                            // Runs whatever the local result was. For example, local value D and
                            // remote value R give onLocal(wrap(D)) then onRemote(wrap(R)); local D
                            // followed by a remote failure gives onLocal(wrap(D)) then onError(e).
                            final UnLoginGetVerifySmsCodeData finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public UnLoginGetVerifySmsCodeData get() throws VideoGoNetSDKException {
                // The synchronous twin of asyncGet's decision. Local D returns wrap(D) with no
                // network call; local null with remote R returns wrap(R).
                UnLoginGetVerifySmsCodeData finalLocalData = rawLocal(null);
                if (finalLocalData != null) {

                    return wrap(finalLocalData);
                } else {
                    UnLoginGetVerifySmsCodeData finalRemoteData = rawRemote(null);
                    // Both branches return the wrapped remote value, so a null from both sources
                    // comes back as wrap(null) instead of an exception.
                    if (finalRemoteData != null) {

                        return wrap(finalRemoteData);
                    } else {

                        return wrap(finalRemoteData);
                    }
                }
            }

            @Override
            public UnLoginGetVerifySmsCodeData rawLocal(UnLoginGetVerifySmsCodeData response) {
                // A fresh local data source bound to the repository singleton is created for each
                // lookup.
                UserOperationRealmDataSource mLocalSource = new UserOperationRealmDataSource(UserOperationRepository.getInstance());
                // The captured from value keys the local lookup, and the same value is used for
                // the remote fallback.
                return mLocalSource.getSmsCode(from);
            }

            @Override
            public UnLoginGetVerifySmsCodeData rawRemote(UnLoginGetVerifySmsCodeData response) throws VideoGoNetSDKException {
                // A new remote source is built only when a remote step is actually reached.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Returns the data source's value unchanged; wrap is applied by the callers.
                return mRemoteSource.getSmsCode(from);
            }
        };
    }

    /**
     * 获取所有第三方账户绑定信息
     */
    @SuppressWarnings("unchecked")
    public static DataRequest<List<ThirdBindInfo>, VideoGoNetSDKException> getThirdBind() {
        // Read-only remote request for the list of ThirdBindInfo entries; it takes no arguments
        // and has no local step.
        return new BaseDataRequest<List<ThirdBindInfo>, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<List<ThirdBindInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can capture the list.
                            final List<ThirdBindInfo> finalRemoteData = rawRemote(null);
                            // The branches are identical, so an account with no bindings, whether
                            // that comes back as null or as an empty list, still reaches onResult
                            // with From.REMOTE and not onError.
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {

                                if (listener != null) {

                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            // The listener receives wrap's output rather than the
                                            // list object returned by the data source.
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<List<ThirdBindInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote posts the value from remote() directly, without wrap.
                            List<ThirdBindInfo> resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<ThirdBindInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form skips the emptiness test and passes the wrapped result
                            // straight to onRemote.
                            final List<ThirdBindInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null list still becomes onRemote(wrap(null)), so flow
                                        // listeners must expect it.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public List<ThirdBindInfo> get() throws VideoGoNetSDKException {
                // Synchronous fetch on the caller's thread; exceptions propagate unchanged.
                List<ThirdBindInfo> finalRemoteData = rawRemote(null);
                // Empty, null and populated lists all return wrap of the result, so the check
                // changes nothing about the return value.
                if (finalRemoteData != null && finalRemoteData.size() > 0) {

                    return wrap(finalRemoteData);
                } else {

                    return wrap(finalRemoteData);
                }
            }

            @Override
            public List<ThirdBindInfo> rawRemote(List<ThirdBindInfo> response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each fetch.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Returns the data source list directly to the callers above, which apply wrap
                // themselves.
                return mRemoteSource.getThirdBind();
            }
        };
    }

    /**
     * 初始化区域信息
     */
    public static DataRequest<RedirectInfo, VideoGoNetSDKException> initAreaInfo(final String account,
                                                                                 final String password,
                                                                                 final String oAuth,
                                                                                 final String oAuthId,
                                                                                 final String oAuthToken) {
        // Captures account, password and the three OAuth values, and returns a RedirectInfo
        // fetched remotely.
        return new BaseDataRequest<RedirectInfo, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<RedirectInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can read it after the executor
                            // thread continues.
                            final RedirectInfo finalRemoteData = rawRemote(null);
                            // A null RedirectInfo takes the identical path, so the listener gets
                            // onResult(wrap(null), REMOTE) rather than an error.
                            if (finalRemoteData != null) {

                                if (listener != null) {

                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<RedirectInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote delivers the value from remote() unwrapped.
                            RedirectInfo resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<RedirectInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant does no null test.
                            final RedirectInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote receives wrap of whatever came back, null
                                        // included.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public RedirectInfo get() throws VideoGoNetSDKException {
                // Runs on the caller's thread; a VideoGoNetSDKException from the data source
                // reaches the caller directly.
                RedirectInfo finalRemoteData = rawRemote(null);
                // Both branches return the same wrapped value, so get() never converts a null
                // result into an exception.
                if (finalRemoteData != null) {

                    return wrap(finalRemoteData);
                } else {

                    return wrap(finalRemoteData);
                }
            }

            @Override
            public RedirectInfo rawRemote(RedirectInfo response) throws VideoGoNetSDKException {
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // All five captured values are forwarded in declaration order, and any of them may
                // be null here because nothing checks them first.
                return mRemoteSource.initAreaInfo(account, password, oAuth, oAuthId, oAuthToken);
            }
        };
    }

    /**
     * 初始化弱用户信息
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> initWeakUser(final String phone,
                                                                            final String password,
                                                                            final String oAuth,
                                                                            final String oAuthId,
                                                                            final String oAuthToken,
                                                                            final String checkCode) {
        // Captures six values, including phone and checkCode, and reports only success or failure.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The data source's return value is not kept; success is simply that
                            // no exception was thrown.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener sees true with From.REMOTE on success,
                                        // independent of any payload the server sent.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() replaces rawRemote in this path, and its return value is
                            // dropped.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener is given null rather than true, so
                                        // asyncRemote callers must treat a null result as success.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // There is no local step, so onRemote(true) is the only progress
                            // callback the flow listener receives.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous form: blocks until the remote call returns, then yields true, or
                // throws.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The six captured values are passed positionally, so swapping arguments in the
                // factory signature would silently change what is sent.
                mRemoteSource.initWeakUser(phone, password, oAuth, oAuthId, oAuthToken, checkCode);
                return true;
            }
        };
    }

    /**
     * 初始化弱弱用户信息
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> initWeakest(final String phone,
                                                                           final String password,
                                                                           final String checkCode,
                                                                           final String tempId) {
        // Captures phone, password, checkCode and tempId, and reports only success or failure.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success is judged only by the absence of a VideoGoNetSDKException.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A constant true is delivered, since rawRemote always
                                        // returns true when it returns.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Routed through remote(), and the listener is then told null rather
                            // than true.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A single onRemote(true) is the whole success path for the flow
                            // listener.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Runs on the caller's thread and returns true once the remote call completes
                // without an exception.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The four captured values are passed in order, and none of them is checked for
                // null here.
                mRemoteSource.initWeakest(phone, password, checkCode, tempId);
                return true;
            }
        };
    }

    /**
     * 用户登录
     */
    public static DataRequest<String, VideoGoNetSDKException> login(final String account,
                                                                    final String password,
                                                                    final String smsCode,
                                                                    final String imageCode) {
        // Captures account, password, smsCode and imageCode, and yields the String returned by the
        // remote login call.
        return new BaseDataRequest<String, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can capture the returned String.
                            final String finalRemoteData = rawRemote(null);
                            // Unlike the query requests, there is no null branch at all: a null
                            // String from the data source is still wrapped and delivered as a
                            // result.
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives wrap's output with From.REMOTE,
                                        // never a raw value.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote posts the value from remote() directly, without wrap.
                            String resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives onRemote(wrap(value)) or onError, and
                            // there is no onLocal for a login.
                            final String finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public String get() throws VideoGoNetSDKException {
                // Synchronous login on the caller's thread, returning wrap of the remote String;
                // exceptions from the data source propagate unchanged.
                return wrap(rawRemote(null));
            }

            @Override
            public String rawRemote(String response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // attempt.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // All four captured values are forwarded; an absent smsCode or imageCode is passed
                // through as given.
                return mRemoteSource.login(account, password, smsCode, imageCode);
            }
        };
    }

    /**
     * 用户退出登录
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> logout() {
        // Takes no arguments and reports only success or failure of the remote call.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Its return value is ignored; reaching the next statement means the
                            // call completed without a VideoGoNetSDKException.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // On success the listener sees true with From.REMOTE.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is used here and its return value is discarded.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives null instead of true on success.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener gets exactly one success callback, onRemote(true),
                            // because this request has no local step.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous form; a failure surfaces as VideoGoNetSDKException to the caller,
                // and success returns true.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // No value from this call is passed back; rawRemote reports true regardless.
                mRemoteSource.logout();
                return true;
            }
        };
    }

    /**
     * 第三方绑定 - Oauth绑定
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> oAuthBind(final String oAuth,
                                                                          final String oAuthId,
                                                                          final String oAuthToken,
                                                                          final String account,
                                                                          final String password) {
        // Captures the three OAuth values plus account and password, and reports only success or
        // failure of the bind.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The outcome depends solely on whether the remote call throws.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is the constant true tagged From.REMOTE.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses remote() and ignores its value; success is posted as null.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This request has no local step, so onRemote(true) is the single
                            // success callback.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Blocks the caller for the remote bind, then returns true.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // bind.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The argument order is oAuth, oAuthId, oAuthToken, account, password, matching
                // the factory parameters.
                mRemoteSource.oAuthBind(oAuth, oAuthId, oAuthToken, account, password);
                return true;
            }
        };
    }

    /**
     * 第三方登录
     */
    public static DataRequest<String, VideoGoNetSDKException> oauthLogin(final String oAuth,
                                                                         final String oAuthId,
                                                                         final String oAuthToken,
                                                                         final String smsCode) {
        // Captures the three OAuth values and an smsCode, and yields the String returned by the
        // remote OAuth login.
        return new BaseDataRequest<String, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can capture it.
                            final String finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Delivered through wrap with From.REMOTE; a null String
                                        // goes through the same path and is not an error.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote posts the value from remote() without wrap.
                            String resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form runs only the remote step, then calls onRemote with
                            // the wrapped value.
                            final String finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public String get() throws VideoGoNetSDKException {
                // Synchronous form returns wrap of the remote result and lets a
                // VideoGoNetSDKException propagate.
                return wrap(rawRemote(null));
            }

            @Override
            public String rawRemote(String response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The four captured values are forwarded in declaration order, with smsCode last.
                return mRemoteSource.oauthLogin(oAuth, oAuthId, oAuthToken, smsCode);
            }
        };
    }

    /**
     * 快速登录
     */
    public static DataRequest<String, VideoGoNetSDKException> quickLogin(final String account,
                                                                         final String password) {
        // Captures only account and password, and yields the String returned by the remote quick
        // login.
        return new BaseDataRequest<String, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can capture the returned String.
                            final String finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Delivered through wrap with From.REMOTE; there is no
                                        // separate handling of a null String.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is posted as it is, without wrap.
                            String resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<String, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote-only flow: onRemote(wrap(value)) on success or onError on
                            // failure.
                            final String finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public String get() throws VideoGoNetSDKException {
                // Synchronous form on the caller's thread, returning the wrapped remote String.
                return wrap(rawRemote(null));
            }

            @Override
            public String rawRemote(String response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Only the two captured values are passed; there is no SMS or image code on this
                // path.
                return mRemoteSource.quickLogin(account, password);
            }
        };
    }

    /**
     * 账号注册
     */
    public static DataRequest<RegisterSessionInfo, VideoGoNetSDKException> register(final String username,
                                                                                    final String password,
                                                                                    final String phone,
                                                                                    final String email,
                                                                                    final String checkCode,
                                                                                    final Integer areaId,
                                                                                    final Integer regType,
                                                                                    final String refer,
                                                                                    final String oAuth,
                                                                                    final String oAuthId,
                                                                                    final String oAuthAccToken,
                                                                                    final String accessCode) {
        // Captures twelve registration values, including the nullable Integer fields areaId and
        // regType, and yields a RegisterSessionInfo.
        return new BaseDataRequest<RegisterSessionInfo, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<RegisterSessionInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted runnable can capture the session info.
                            final RegisterSessionInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Delivered through wrap with From.REMOTE; a null
                                        // RegisterSessionInfo follows the same path rather than
                                        // becoming an error.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<RegisterSessionInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote delivers the value from remote() unwrapped.
                            RegisterSessionInfo resultData = remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(resultData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<RegisterSessionInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote-only flow: onRemote with the wrapped value, or onError.
                            final RegisterSessionInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public RegisterSessionInfo get() throws VideoGoNetSDKException {
                // Synchronous registration on the caller's thread; the caller receives wrap of the
                // result or the thrown exception.
                return wrap(rawRemote(null));
            }

            @Override
            public RegisterSessionInfo rawRemote(RegisterSessionInfo response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each
                // registration.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Twelve positional arguments are forwarded in the same order as the factory
                // parameters, so reordering either list without the other changes what is sent.
                // The Integer values are passed as objects, so nulls reach the data source as they
                // are.
                return mRemoteSource.register(username, password, phone, email, checkCode, areaId, regType, refer, oAuth, oAuthId, oAuthAccToken, accessCode);
            }
        };
    }

    /**
     * Adds a typed listener to the singleton repository through the inherited addListener, keyed
     * by the given class.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        // A null listener is ignored, so calling this with null neither registers anything nor
        // reaches addListener.
        if (listener != null) {

            // Goes through getInstance, so registering a listener creates the repository if no
            // request has done so yet.
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * 找回密码
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> reset(final int msgType,
                                                                     final String account,
                                                                     final String password,
                                                                     final String checkCode) {
        // Captures a primitive int msgType plus account, password and checkCode, and reports only
        // success or failure.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success is taken from the absence of a VideoGoNetSDKException; the
                            // data source's return value is not used.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener sees the constant true with From.REMOTE.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is used and its value discarded; the listener is then told
                            // null.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // There is no local step, so onRemote(true) is the only success
                            // notification.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Blocks the caller for the remote call, then returns true.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // msgType is an int, so unlike the String arguments it can never be null when
                // forwarded.
                mRemoteSource.reset(msgType, account, password, checkCode);
                return true;
            }
        };
    }

    /**
     * 修改密码
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> resetV2(final String account,
                                                                       final String password) {
        // Pairs a remote step with a local step, both taking account and password. Here the remote
        // step runs first, the reverse of checkSmsCode.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote call runs first; if it throws, control jumps to the catch
                            // block and the local step below never runs.
                            rawRemote(null);
                            // Runs only after the remote step succeeded, so the local side is
                            // updated only once the remote change has gone through.
                            rawLocal(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.LOCAL because the local step is the last one
                                        // to complete before the listener is notified.
                                        listener.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote goes through remote() and reports null, without the
                            // local step written out in this method.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow form follows the same remote-then-local order as asyncGet.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote(true) is queued before the local step starts,
                                        // so the listener learns of remote success even while the
                                        // local update is still pending.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                            // Runs only if the remote step did not throw. The trace is
                            // onRemote(true), then onLocal(true) on success, or onError alone when
                            // the remote call fails.
                            rawLocal(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // rawLocal cannot raise VideoGoNetSDKException, so once
                                        // the remote step has passed, this onLocal is always
                                        // posted when a listener is present.
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous form keeps the same order: a remote failure propagates before the
                // local step is reached.
                rawRemote(null);
                rawLocal(null);

                return true;
            }

            @Override
            public Boolean rawLocal(Boolean response) {
                // A fresh local data source bound to the repository singleton is created for each
                // call.
                UserOperationRealmDataSource mLocalSource = new UserOperationRealmDataSource(UserOperationRepository.getInstance());
                // Its return value is ignored, and rawLocal reports true unconditionally.
                mLocalSource.resetV2(account, password);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A new remote source bound to the repository singleton is created for each call.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The same account and password are sent here as are given to the local source,
                // keeping the two steps aligned.
                mRemoteSource.resetV2(account, password);
                return true;
            }
        };
    }

    /**
     * 解绑第三方账号
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> unbindThirdAccount(final String oauthType,
                                                                                  final String oauthId) {
        // Captures oauthType and oauthId, and reports only success or failure of the remote
        // unbind.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success is simply the absence of a VideoGoNetSDKException from the
                            // unbind.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives the constant true tagged
                                        // From.REMOTE.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() replaces rawRemote here, and the listener is given null on
                            // success.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The request is remote-only, so the flow listener gets onRemote(true)
                            // or onError and nothing else.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Runs on the caller's thread and returns true after the unbind completes.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // unbind.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // Both captured values are forwarded unchanged; neither is checked for null here.
                mRemoteSource.unbindThirdAccount(oauthType, oauthId);
                return true;
            }
        };
    }

    /**
     * Removes a typed listener from the singleton repository through the inherited removeListener,
     * mirroring registerListener.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        // A null listener is ignored, matching registerListener, so a null pair of register and
        // unregister calls does nothing.
        if (listener != null) {

            // getInstance is called here as well, so unregistering before any other use still
            // creates the repository first.
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * 检测推荐人
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> verifyReferrers(final String referrals) {
        // Captures a single referrals value and reports only whether the remote check passed.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The data source's return value is not used; only whether it throws
                            // decides the outcome.
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A passed check is reported as the constant true with
                                        // From.REMOTE.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses remote(), discards its value, and then tells the listener null.
                            remote();
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // No local step exists, so the flow listener receives at most one
                            // onRemote(true).
                            rawRemote(null);
                            if (listener != null) {

                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Synchronous check on the caller's thread; a failed check reaches the caller as a
                // VideoGoNetSDKException.
                rawRemote(null);

                return true;
            }

            @Override
            public Boolean rawRemote(Boolean response) throws VideoGoNetSDKException {
                // A fresh remote source bound to the repository singleton is created for each
                // check.
                UserOperationRemoteDataSource mRemoteSource = new UserOperationRemoteDataSource(UserOperationRepository.getInstance());
                // The captured referrals value is forwarded unchanged, and the call's result does
                // not affect the true returned below.
                mRemoteSource.verifyReferrers(referrals);
                return true;
            }
        };
    }
}
