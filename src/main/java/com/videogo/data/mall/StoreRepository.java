/*
 * Exposes two store queries, the newest YSPai message and the account type, as DataRequest objects
 * tied to a lazily created singleton repository. Every path, blocking or async, ends in rawRemote,
 * which builds a StoreRemoteDataSource and fetches fresh data; no local copy is read, so async
 * results are reported as From.REMOTE or through onRemote. The async variants run the fetch on
 * mExecutor and pass the result or a VideoGoNetSDKException to the listener through runOnUiThread.
 * The static register and unregister helpers attach listeners to the same singleton that each data
 * source is constructed with.
 */
package com.videogo.data.mall;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.mall.impl.StoreRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.YSPaiNewsInfo;

public class StoreRepository extends BaseRepository {

    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getInstance sees
     * a fully constructed repository.
     */
    public static volatile StoreRepository mInstance;

    /**
     * Double-checked locking: the unlocked first check avoids synchronizing once the instance
     * exists, and the lock is only taken on the first calls.
     */
    public static StoreRepository getInstance() {
        if (mInstance == null) {
            synchronized (StoreRepository.class) {
                // Rechecked under the lock because two threads can both pass the outer null check;
                // without this, the second would replace the first thread's instance.
                if (mInstance == null) {
                    mInstance = new StoreRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is silently ignored; a non-null one also forces creation of the singleton if
     * it does not exist yet.
     */
    public static <T> void registerListener(Class<T> listenerClass, T listener) {
        if (listener != null) getInstance().addListener(listenerClass, listener);
    }

    public static <T> void unregisterListener(Class<T> listenerClass, T listener) {
        if (listener != null) getInstance().removeListener(listenerClass, listener);
    }

    /**
     * Each call returns a new anonymous request and does no work until one of its methods runs;
     * the network call happens on every invocation.
     */
    public static DataRequest<YSPaiNewsInfo, VideoGoNetSDKException> getNewestYSPaiMsg() {
        return new BaseDataRequest<YSPaiNewsInfo, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<YSPaiNewsInfo, VideoGoNetSDKException> listener) {
                // The fetch runs on the executor thread, and callbacks are posted back through
                // runOnUiThread. Only VideoGoNetSDKException is routed to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote ignores its argument, so null is passed.
                            final YSPaiNewsInfo data = rawRemote(null);
                            // Both branches deliver the same wrap(data) with From.REMOTE, so a
                            // null result reaches onResult just like a non-null one.
                            if (data == null) {
                                // With no listener, the fetched result is discarded and nothing is
                                // posted.
                                if (listener == null) {
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                                return;
                            } else if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // The exception is captured as final so the posted Runnable can hand
                            // it to onError on the UI side.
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
            public final void asyncRemote(final AsyncListener<YSPaiNewsInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is inherited from BaseDataRequest rather than overridden
                            // here, and its result is passed to the listener without wrap.
                            final YSPaiNewsInfo data = remote();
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
            public final void asyncGet(final AsyncFlowListener<YSPaiNewsInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final YSPaiNewsInfo data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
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
            public final YSPaiNewsInfo get() throws VideoGoNetSDKException {
                // Blocking read that delegates to localRemote, so it runs a network fetch on the
                // calling thread.
                return localRemote();
            }

            @Override
            public final YSPaiNewsInfo localRemote() throws VideoGoNetSDKException {
                YSPaiNewsInfo data = rawRemote(null);
                // Both branches return wrap(data), so the result does not depend on this null
                // check.
                if (data != null) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public final YSPaiNewsInfo remoteLocal() throws VideoGoNetSDKException {
                // Behaves exactly like localRemote: one remote fetch, then wrap.
                YSPaiNewsInfo data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                } else {
                    return wrap(data);
                }

            }

            @Override
            public final YSPaiNewsInfo rawRemote(YSPaiNewsInfo data) throws VideoGoNetSDKException {
                // A new data source is created per fetch and bound to the singleton repository.
                return new StoreRemoteDataSource(StoreRepository.getInstance()).getNewestYSPaiMsg();
            }
        };
    }

    /**
     * Yields true only when the server reports account_type 1; see
     * StoreRemoteDataSource.getAccountType.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> getAccountType() {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote boxes the primitive returned by the data source, so the
                            // value unboxed here is never null.
                            final boolean data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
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
                            // Unlike asyncGet, this goes through the inherited remote() and sends
                            // the value to onResult without wrap.
                            final boolean data = remote();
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
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final boolean data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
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
                // Unboxes localRemote's result into a primitive and reboxes it on return.
                boolean localData = localRemote();
                return localData;
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // One network fetch per call; the boolean is then boxed for wrap.
                boolean data = rawRemote(null);
                return wrap(data);
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                boolean data = rawRemote(null);
                return wrap(data);

            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // StoreRemoteDataSource returns a primitive, which is autoboxed to satisfy the
                // Boolean return type.
                return new StoreRemoteDataSource(StoreRepository.getInstance()).getAccountType();
            }
        };
    }
}
