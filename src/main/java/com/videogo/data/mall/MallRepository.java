/*
 * Loads three kinds of mall data from a remote data source: the store configuration, coupon
 * information and a native configuration. A lazily created shared repository instance is passed to
 * each MallRemoteDataSource and also keeps registered listeners. Each static getter returns a
 * fresh BaseDataRequest whose synchronous entry points, except remote, funnel into rawRemote, so
 * each call performs one new remote fetch. Asynchronous variants run that fetch on the inherited
 * executor and post results or VideoGoNetSDKException errors back via runOnUiThread. No local
 * cache is consulted in the code here, and each onResult call labels its value From.REMOTE.
 */
package com.videogo.data.mall;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.mall.impl.MallRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.model.v3.mall.MallCouponInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo;

/**
 * MallRepository
 */
public class MallRepository extends BaseRepository {

    /**
     * Shared instance set once by getInstance; volatile makes the constructed object visible to
     * every thread that reads a non-null reference.
     */
    public static volatile MallRepository mInstance;

    public MallRepository() {
    }

    /**
     * Double-checked locking on the class object. For example, two threads both seeing null race
     * into the block, the first creates the instance, and the second sees it on the inner check.
     * Both return the same object.
     */
    public static MallRepository getInstance() {
        if (mInstance == null) {
            synchronized (MallRepository.class) {
                // The inner check under the lock stops a second thread that passed the outer check
                // from replacing an instance already created by another thread.
                if (mInstance == null) {
                    mInstance = new MallRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取商城配置
     *
     * @return DataRequest<MallConfigInfo, VideoGoNetSDKException>
     */
    public static DataRequest<MallConfigInfo, VideoGoNetSDKException> getMallConfig() {
        // The request object is created per call and holds no cached value, so two calls to
        // getMallConfig produce independent fetches.
        return new BaseDataRequest<MallConfigInfo, VideoGoNetSDKException>() {

            @Override
            public MallConfigInfo rawRemote(MallConfigInfo data) throws VideoGoNetSDKException {
                // Ignores the data argument and builds a new MallRemoteDataSource on every call.
                // Its result may be null, and a VideoGoNetSDKException passes straight to the
                // caller.
                return new MallRemoteDataSource(MallRepository.getInstance()).getMallConfig();
            }

            @Override
            public MallConfigInfo remote() throws VideoGoNetSDKException {
                // Uses the BaseDataRequest behaviour; asyncRemote relies on this path rather than
                // rawRemote.
                return super.remote();
            }

            @Override
            public MallConfigInfo get() throws VideoGoNetSDKException {
                // Synchronous read delegates to localRemote, which here means a single remote
                // fetch.
                return localRemote();
            }

            @Override
            public MallConfigInfo localRemote() throws VideoGoNetSDKException {
                // Null and non-null fetch results both go through wrap, so a missing config
                // becomes wrap(null) rather than an error.
                MallConfigInfo data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public MallConfigInfo remoteLocal() throws VideoGoNetSDKException {
                // Same steps as localRemote: fetch once, then wrap. There is no local fallback in
                // either order.
                MallConfigInfo data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public void asyncGet(final AsyncListener<MallConfigInfo,
                    VideoGoNetSDKException> listener) {
                // Runs the fetch on the executor so the caller is not blocked. The listener null
                // check happens only after the fetch, so a null listener still costs a network
                // call.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MallConfigInfo mallConfigInfo = rawRemote(null);

                            // check whether null
                            if (mallConfigInfo != null) {
                                // NOT flow, just notify the result only.
                                if (listener != null) {
                                    // Posting through runOnUiThread moves the callback off the
                                    // executor thread. The local is final so the anonymous
                                    // Runnable can read it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(mallConfigInfo),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    // The null path posts the same onResult(wrap(value),
                                    // From.REMOTE) as the non-null path, so callers see a wrapped
                                    // null, not an error.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(mallConfigInfo),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                // A failed fetch posts only onError; onResult is skipped because
                                // the exception leaves the try block before any result is posted.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<MallConfigInfo, VideoGoNetSDKException> listener) {
                // Unlike asyncGet, the value comes from remote() and is passed to onResult without
                // wrap.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // try the remote method
                            final MallConfigInfo mallConfigInfo = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(
                                                mallConfigInfo,
                                                From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<MallConfigInfo, VideoGoNetSDKException> listener) {
                // Flow listener variant: a single onRemote call with the wrapped fetch result, or
                // a single onError. No local-stage callback is ever made.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MallConfigInfo mallConfigInfo = rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(mallConfigInfo));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
     * 获取优惠券
     */
    public static DataRequest<MallCouponInfo,VideoGoNetSDKException> getMallCoupon() {
        // Coupon request built fresh on each call, following the same fetch, wrap and callback
        // pattern as the config request.
        return new BaseDataRequest<MallCouponInfo, VideoGoNetSDKException>() {

            @Override
            public MallCouponInfo rawRemote(MallCouponInfo data) throws VideoGoNetSDKException {
                // The data parameter is unused. Each call creates a new MallRemoteDataSource
                // around the shared repository and asks it for coupons; null results are returned
                // as is.
                return new MallRemoteDataSource(MallRepository.getInstance()).getMallCoupon();
            }

            @Override
            public MallCouponInfo remote() throws VideoGoNetSDKException {
                // Delegates to the base class; the result reaches asyncRemote callers as returned.
                return super.remote();
            }

            @Override
            public MallCouponInfo get() throws VideoGoNetSDKException {
                // Goes through localRemote, so a synchronous get is one remote coupon fetch.
                return localRemote();
            }

            @Override
            public MallCouponInfo localRemote() throws VideoGoNetSDKException {
                // The fetched value is wrapped whether or not it is null; only a
                // VideoGoNetSDKException stops the method.
                MallCouponInfo data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public MallCouponInfo remoteLocal() throws VideoGoNetSDKException {
                // Identical path to localRemote: remote fetch, then wrap, with no local read in
                // either order.
                MallCouponInfo data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public void asyncGet(final AsyncListener<MallCouponInfo,
                    VideoGoNetSDKException> listener) {
                // The coupon fetch runs on the executor thread. With a null listener the fetch
                // still runs and its result is dropped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MallCouponInfo data = rawRemote(null);

                            // check whether null
                            if (data != null) {
                                // NOT flow, just notify the result only.
                                if (listener != null) {
                                    // The final local data lets the UI-thread Runnable capture the
                                    // fetched coupons.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(data),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    // A null coupon result is still reported through onResult as
                                    // wrap(data) with From.REMOTE.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(data),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                // Fetch errors are forwarded to onError on the UI thread; no
                                // result callback follows.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<MallCouponInfo, VideoGoNetSDKException> listener) {
                // Gets coupons through remote() and posts them unwrapped, unlike asyncGet, which
                // applies wrap.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // try the remote method
                            final MallCouponInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(
                                                data,
                                                From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<MallCouponInfo, VideoGoNetSDKException> listener) {
                // One onRemote call with the wrapped coupons, or one onError; null data is still
                // delivered through onRemote.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MallCouponInfo data = rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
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
     * 获取 商城native 配置
     *
     * @return DataRequest<MallNativeConfigInfo, VideoGoNetSDKException>
     */
    public static DataRequest<MallNativeConfigInfo, VideoGoNetSDKException> getNativeConfig() {
        // Native configuration request, created per call and structured like the config and coupon
        // requests.
        return new BaseDataRequest<MallNativeConfigInfo, VideoGoNetSDKException>() {

            @Override
            public MallNativeConfigInfo rawRemote(MallNativeConfigInfo data) throws VideoGoNetSDKException {
                // Ignores its argument. A new MallRemoteDataSource fetches the native
                // configuration, and null passes through unchanged.
                return new MallRemoteDataSource(MallRepository.getInstance()).getNativeConfig();
            }

            @Override
            public MallNativeConfigInfo remote() throws VideoGoNetSDKException {
                // Base implementation; its return value is what asyncRemote hands to the listener.
                return super.remote();
            }

            @Override
            public MallNativeConfigInfo get() throws VideoGoNetSDKException {
                // Synchronous access resolves to localRemote, and so to a single remote fetch.
                return localRemote();
            }

            @Override
            public MallNativeConfigInfo localRemote() throws VideoGoNetSDKException {
                // Wraps the fetched value regardless of null, so callers get wrap(null) when
                // nothing was returned.
                MallNativeConfigInfo data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public MallNativeConfigInfo remoteLocal() throws VideoGoNetSDKException {
                // Same fetch-then-wrap sequence as localRemote; the order name does not change
                // behaviour here.
                MallNativeConfigInfo data = rawRemote(null);

                if (null == data) {
                    return wrap(null);
                } else {
                    return wrap(data);
                }
            }

            @Override
            public void asyncGet(final AsyncListener<MallNativeConfigInfo,
                    VideoGoNetSDKException> listener) {
                // The network call happens on the executor. The listener is checked only
                // afterwards, so the fetch occurs even when no one listens.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MallNativeConfigInfo data = rawRemote(null);

                            // check whether null
                            if (data != null) {
                                // NOT flow, just notify the result only.
                                if (listener != null) {
                                    // The fetched value is captured as a final local and delivered
                                    // on the UI thread via runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(data),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    // The null case still yields onResult(wrap(null),
                                    // From.REMOTE), matching the non-null case.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(
                                                    wrap(data),
                                                    From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                // Any VideoGoNetSDKException from the fetch is reported once
                                // through onError on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<MallNativeConfigInfo, VideoGoNetSDKException> listener) {
                // Uses remote() rather than rawRemote, and the listener receives the value without
                // wrap.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // try the remote method
                            final MallNativeConfigInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(
                                                data,
                                                From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<MallNativeConfigInfo, VideoGoNetSDKException> listener) {
                // Flow variant: exactly one onRemote with the wrapped result, or one onError, both
                // posted to the UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MallNativeConfigInfo data = rawRemote(null);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(data));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }

    public static <T> void registerListener(Class<T> type, T t) {
        // Null listeners are skipped. Otherwise the listener is added to the shared instance under
        // its type, and that instance is created if needed.
        if (t != null) {
            getInstance().addListener(type, t);
        }
    }

    public static <T> void unregisterListener(Class<T> type, T t) {
        // Null listeners are skipped. Otherwise removal goes through the same shared instance, so
        // it must use the same type key given at registration.
        if (t != null) {
            getInstance().removeListener(type, t);
        }
    }
}
