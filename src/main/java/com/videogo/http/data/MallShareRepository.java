/*
 * Wraps the mall-share report in a request object that callers run either blocking or on a
 * background executor. The blocking paths (get, localRemote, remoteLocal) and both asyncGet
 * variants call rawRemote. rawRemote builds a fresh MallShareRemoteDataSource tied to the
 * process-wide singleton and sends the report. Success is always reported as true, and failure
 * only through a thrown VideoGoNetSDKException. The async variants do the network work on
 * mExecutor and hand the result or error to the listener on the UI thread. Listener registration
 * goes through the same lazily created singleton.
 */
package com.videogo.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.data.impl.MallShareRemoteDataSource;

public class MallShareRepository extends BaseRepository {

    /**
     * Lazily created shared instance; volatile so a thread that sees it non-null in getInstance's
     * unlocked check also sees it fully constructed.
     */
    public static volatile MallShareRepository mInstance;

    /**
     * Double-checked locking: the outer check skips the class lock once the instance exists, and
     * the inner one stops two threads that both saw null from building two instances.
     */
    public static MallShareRepository getInstance() {
        if (mInstance == null) {
            synchronized (MallShareRepository.class) {
                if (mInstance == null) {
                    mInstance = new MallShareRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is silently ignored; anything else is handed to the singleton's addListener
     * under the given type.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            MallShareRepository.getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirror of registerListener: null is a no-op, anything else is removed from the singleton
     * under the same type key.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            MallShareRepository.getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * The arguments are captured by the anonymous request and only read when one of its methods
     * runs, so building the request sends nothing.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> reportMallShare(final String shareUrl, final String shareType, final long shareTime) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Nothing is cached locally for this write, so the local-then-remote path goes
                // straight to the network.
                return rawRemote(null);
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Blocking: the network call runs on the calling thread.
                return localRemote();
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The report is sent even when listener is null; the null checks only skip the
                // callback, which is posted to the UI thread with From.REMOTE as the source.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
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
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                // Same flow as the AsyncListener form, but success is signalled only through
                // onRemote(true); no local stage is ever delivered.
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
            public Boolean rawRemote(Boolean input) throws VideoGoNetSDKException {
                // A new data source, and with it a new API proxy, is built on every call; input is
                // ignored and true comes back whenever reportMallShare returns without throwing.
                MallShareDataSource mallShareDataSource = new MallShareRemoteDataSource(MallShareRepository.getInstance());
                mallShareDataSource.reportMallShare(shareUrl, shareType, shareTime);
                return true;
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Goes through the base class's remote() instead of rawRemote, and on success
                // passes true to the listener.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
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
            public Boolean remote() throws VideoGoNetSDKException {
                // Delegates unchanged to BaseDataRequest.remote().
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // Same as localRemote: with no local copy, both orderings reduce to a single
                // remote send.
                return rawRemote(null);
            }
        };
    }
}
