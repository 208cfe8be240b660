/*
 * Exposes the add-module calls as DataRequest objects built on a lazily created singleton
 * repository. Each static factory returns an anonymous BaseDataRequest whose get, localRemote and
 * remoteLocal all end in rawRemote. rawRemote makes one remote call through a fresh
 * AddRemoteDataSource and reports success as true. The async methods run on mExecutor and hand
 * results or VideoGoNetSDKException back through runOnUiThread. Nothing is read from or written to
 * a local store, so the local-first and remote-first variants behave alike.
 */
package com.videogo.add.http;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.add.http.impl.AddRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

public class AddRepository extends BaseRepository {

    /**
     * The unlocked null test skips the lock once mInstance is set. The second test under the class
     * lock stops two threads that both saw null from each building a repository.
     */
    public static AddRepository getInstance() {
        if (mInstance == null) {
            synchronized (AddRepository.class) {
                if (mInstance == null) {
                    mInstance = new AddRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored. Otherwise the listener is added under clazz on the singleton,
     * and the singleton is created if needed.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirrors registerListener: null is skipped, and the listener is removed under the same clazz
     * key it was added with.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * Shared by getInstance, the listener helpers and every rawRemote call. It is volatile so that
     * the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile AddRepository mInstance;

    /**
     * 设备对接线上流程
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deviceDealerAddOnline(String dealerId, String deviceSN, long regTime, String userName) {
        // Nothing runs until a method of the returned request is called. The four arguments are
        // captured, so every call on the same request sends the same values.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Runs on the base class executor, so asyncGet returns at once, before the request
                // is sent.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote ignores needCache, so null is enough here. A thrown
                            // VideoGoNetSDKException skips the success callback and goes to the
                            // catch below.
                            rawRemote(null);
                            if (listener != null) {
                                // Callbacks are posted to the UI thread. With a null listener the
                                // remote call still happens, but no one is told the result.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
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
                // Same threading as asyncGet, but the work goes through remote(), which defers to
                // the base implementation rather than calling rawRemote directly.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result passed here is null, not true, so asyncRemote
                                        // listeners must not unbox it.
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

            // Flow-listener variant: success is reported only through onRemote(true), with no
            // local stage before it, and failure through onError.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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
                // The local-then-remote path comes down to a single remote call, because there is
                // no local data.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // Any exception from rawRemote reaches the caller. If it returns normally, the
                // result is true.
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean needCache) throws VideoGoNetSDKException {
                // Each call builds a new AddRemoteDataSource bound to the singleton. The call
                // itself returns nothing, so success is shown only by reaching the return below.
                new AddRemoteDataSource(AddRepository.getInstance()).deviceDealerAddOnline(dealerId, deviceSN, regTime, userName);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Left to the BaseDataRequest implementation instead of calling rawRemote, unlike
                // the other synchronous methods.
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

    /**
     * 分流开关接口
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> shuntStitch(String deviceSerial, int channelNo, int enable, int type) {
        // Same request shape as deviceDealerAddOnline. Only rawRemote differs, forwarding
        // deviceSerial, channelNo, enable and type.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On failure the success callback is skipped and the exception is
                            // posted to onError instead.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // asyncGet reports true here, while asyncRemote below
                                        // reports null.
                                        listener.onResult(true, From.REMOTE);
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
                            // Goes through the base remote() rather than rawRemote, as in the
                            // dealer request.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is null here, not true.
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

            // Flow variant: onRemote(true) on success and onError on failure, both posted to the
            // UI thread.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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
                // Comes down to one remote call through localRemote.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean needCache) throws VideoGoNetSDKException {
                // The ints are forwarded with no range check here. For example, channelNo 1,
                // enable 0 and type 2 reach AddRemoteDataSource unchanged.
                new AddRemoteDataSource(AddRepository.getInstance()).shuntStitch(deviceSerial, channelNo, enable, type);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Defers to the base implementation, as in the dealer request.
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
