/*
 * Sends a push registration JSON string through a singleton repository whose only request,
 * registerPushToken, has no local source. get, localRemote, remoteLocal and both asyncGet variants
 * end in rawRemote, which builds a PushRemoteDataSource around getInstance() and forwards the
 * string unchanged. rawRemote returns true whenever it does not throw, so failure is signalled
 * only by VideoGoNetSDKException. Async variants run on mExecutor and report via runOnUiThread.
 */
package com.videogo.data.configuration;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.configuration.impl.PushRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

/**
 * Data Repository layer class.
 */
public class PushRepository extends BaseRepository {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed repository.
     */
    public static volatile PushRepository mInstance;

    /**
     * Same lazy pattern as the other repositories: an unlocked check for speed, then a second
     * check under the class lock so that only one instance is built.
     */
    public static PushRepository getInstance() {
        if(mInstance == null) {
            synchronized (PushRepository.class) {
                if(mInstance == null) {
                    mInstance = new PushRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listeners are ignored, and registration lands on the singleton, creating it if needed.
     */
    public static <T> void registerListener(Class<T> tClass, T listener) {
        if (listener != null) {
            getInstance().addListener(tClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> tClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(tClass, listener);
        }
    }

    /**
     * The JSON string is captured and sent as is on every run, so calling get twice on one request
     * performs the registration twice.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> registerPushToken(final String pushRegisterJson) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // localRemote and remoteLocal are identical because there is no local source: each
            // makes one remote call and then returns true.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Ignores its argument. It returns true only after registerPushToken returns normally,
            // so a failed registration surfaces as the thrown exception instead.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new PushRemoteDataSource(getInstance()).registerPushToken(pushRegisterJson);
                return true;
            }

            // The flow listener hears only onRemote(true) or onError; onLocal is never called
            // because nothing is read locally.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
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
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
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
                            // Success means remote() did not throw, and the listener
                            // receives true tagged REMOTE.
                            remote();

                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }

            // rawRemote yields true unless it throws, so on success the listener receives true
            // tagged REMOTE, and otherwise it receives onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    public void run() {
                        try {
                            boolean fr = rawRemote(null);
                            if (fr) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(true, From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null)
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                        }
                    }
                });
            }
        };
    }
}
