/*
 * Exposes one process-wide repository that queries a device's network status and triggers a router
 * speed test through W3InfoRemoteDataSource. Each static factory returns a lazy DataRequest:
 * nothing is sent until one of its methods runs, and each such call builds a fresh data source
 * bound to the singleton. Synchronous methods block the caller and throw VideoGoNetSDKException.
 * Async methods run the call on the inherited mExecutor and post the result or that exception to
 * the UI thread through runOnUiThread. Listener registration goes through the same singleton, so
 * every request and listener shares one repository instance.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.W3InfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

public class W3InfoRepository extends BaseRepository {

    /**
     * Volatile so that a thread passing getInstance's unlocked null check sees a fully constructed
     * instance once another thread has assigned it.
     */
    public static volatile W3InfoRepository mInstance;

    public static W3InfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (W3InfoRepository.class) {
                // Double-checked locking: the outer check skips the lock once the instance exists,
                // and this inner check under the class lock stops two threads that both saw null
                // from each creating an instance.
                if (mInstance == null) {
                    mInstance = new W3InfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored; otherwise it is added on the singleton under the given class,
     * which creates the singleton on first use.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirrors registerListener: null is a no-op, otherwise removeListener runs on the singleton
     * with the same class key.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * 远程查询网络状态，异步回调在 UI 线程执行
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getNetStatus(String userId, String subSerial) {
        // The returned object captures userId and subSerial, and every method re-issues the remote
        // query, so calling get twice makes two separate requests.
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<Integer, VideoGoNetSDKException> listener) {
                // The query runs on the executor thread, and only the listener callback is moved
                // to the UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The Integer from the data source is unboxed into an int so the inner
                            // Runnable can capture it, then passed through wrap before onResult.
                            int finalRemoteData = rawRemote(null);
                            // A null listener still makes the remote call; only the callback is
                            // skipped.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                            return;
                        } catch (VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException reaches onError; any other exception
                            // thrown by the call ends this Runnable on the executor with no
                            // callback at all.
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike asyncGet, this goes through remote(), which defers to the
                            // BaseDataRequest implementation, and its value reaches onResult
                            // without wrap.
                            int data = remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final void asyncGet(AsyncFlowListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener gets exactly one callback per request
                                        // here: onRemote on success or onError on failure.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final Integer get() throws VideoGoNetSDKException {
                // There is no cache step: get goes straight to localRemote, which here is only the
                // remote query.
                return localRemote();
            }

            @Override
            public final Integer localRemote() throws VideoGoNetSDKException {
                // Local data plays no part: rawRemote is called with null, and its result is
                // unboxed and passed through wrap, the same path remoteLocal takes.
                return wrap(rawRemote(null).intValue());
            }

            @Override
            public final Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                // The data argument is unused; a new W3InfoRemoteDataSource is built on every call
                // and handed the singleton repository.
                return new W3InfoRemoteDataSource(W3InfoRepository.getInstance()).getNetStatus(userId, subSerial);
            }

            @Override
            public final Integer remote() throws VideoGoNetSDKException {
                // Defers to BaseDataRequest; asyncRemote above reaches the data source through
                // this method.
                return super.remote();
            }

            @Override
            public final Integer remoteLocal() throws VideoGoNetSDKException {
                // Identical to localRemote, because with no local source both orders reduce to the
                // single remote call.
                return wrap(rawRemote(null).intValue());
            }
        };
    }

    /**
     * 远程请求路由测速，异步回调在 UI 线程执行
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> speedRouter(String userId, String subSerial) {
        // Same structure as getNetStatus, but the speed test's own result is not passed on.
        // Success is reported as true, and failure appears only as a thrown or forwarded
        // VideoGoNetSDKException.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is discarded. Reaching the next line means the
                            // request did not throw, and the true reported below carries only
                            // that.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A true here means only that rawRemote returned without
                                        // throwing VideoGoNetSDKException.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value of remote() is not read; only whether it throws decides
                            // between onResult and onError.
                            remote();
                            if (listener != null) {
                                Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is reported as true here, as in asyncGet and the
                                        // flow variant.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the listener variant of asyncGet, the flow listener gets true
                            // from onRemote once the call returns without throwing.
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
                        } catch (VideoGoNetSDKException e) {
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
            public final Boolean get() throws VideoGoNetSDKException {
                // Blocks until the speed-test request returns, then yields true; it never returns
                // false, because a failure throws instead.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // The true from rawRemote is ignored and a literal true is returned, which gives
                // the same result.
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // userId and subSerial come from the enclosing speedRouter call, and whatever the
                // data source returns is dropped.
                new W3InfoRemoteDataSource(W3InfoRepository.getInstance()).speedRouter(userId, subSerial);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Defers to BaseDataRequest; asyncRemote ignores this value and reports true.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Same as localRemote: one remote call, then true.
                rawRemote(null);
                return true;
            }
        };
    }

}
