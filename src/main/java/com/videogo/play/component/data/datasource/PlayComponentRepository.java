/*
 * Singleton repository that builds deferred device-configuration requests for the play component.
 * Each static factory returns a BaseDataRequest whose fetch methods, all except remote, call
 * rawRemote. rawRemote creates a remote data source bound to the singleton and sends the captured
 * arguments. Nothing is cached locally, so the synchronous methods return true on success and
 * otherwise throw VideoGoNetSDKException. The async variants run on mExecutor and post the outcome
 * to the listener on the UI thread via runOnUiThread, and listeners are registered separately on
 * the singleton by class.
 */
package com.videogo.play.component.data.datasource;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;

public class PlayComponentRepository extends BaseRepository {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    public static volatile PlayComponentRepository mInstance;

    /**
     * Checks once without the lock for speed, then again inside it, so two racing threads create
     * only one instance.
     */
    public static PlayComponentRepository getInstance() {
        if (mInstance == null) {
            // The class-level lock is held only during first creation.
            synchronized (PlayComponentRepository.class) {
                if (mInstance == null) {
                    mInstance = new PlayComponentRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listeners are ignored; otherwise this delegates to the singleton's addListener with the
     * class.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, otherwise removeListener is called on the
     * singleton.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    // -------------------------- 设备接口 --------------------------
    public static DataRequest<Boolean, VideoGoNetSDKException> configDeviceTalkMode(final String deviceSerial, final int channelNo, final boolean duplex) {
        // No request is sent when the factory is called; the returned object sends the talk-mode
        // setting for deviceSerial and channelNo each time one of its fetch methods runs.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Runs the send off the caller's thread, and both success and failure are
                // marshalled back with runOnUiThread; a null listener makes this fire and forget.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote does not use its data argument, so null is passed.
                            rawRemote(null);
                            if (listener != null) {
                                // The listener is final and null-checked before posting, so the
                                // runnable never calls a null listener.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught; e is final so the UI-thread
                            // runnable can capture it.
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
                            // Goes through remote, which defers to the base class, and reports a
                            // null result instead of true.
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

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                // Flow-listener variant: success is reported once through onRemote(true), never
                // through a local callback.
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
                // get, localRemote and remoteLocal all reduce to a single remote send because
                // nothing is cached locally; each returns true or throws.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // localRemote and remoteLocal are identical here: one send, then true; a thrown
                // exception propagates to the caller.
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Not routed to rawRemote here; its behaviour comes from BaseDataRequest.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A fresh data source is built on every call, bound to the singleton repository.
                PlayComponentRemoteDataSource dataSource = new PlayComponentRemoteDataSource(PlayComponentRepository.getInstance());
                // Any VideoGoNetSDKException thrown here propagates unchanged to whichever method
                // called rawRemote.
                dataSource.configDeviceTalkMode(deviceSerial, channelNo, duplex);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, VideoGoNetSDKException> configDeviceRoiInfo(final String deviceSerial, final int channelNo,
                                                                                   final float xRatio, final float yRatio, final float widthRatio, final float heightRatio) {
        // Same structure as configDeviceTalkMode; the four ratio floats are captured and passed
        // unchanged to the data source on every send, with no range check here.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Executes on mExecutor and reports true or the exception to the listener on the
                // UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The same deferred send as for talk mode, carrying the ROI ratios
                            // instead of the duplex flag.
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
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result comes from the base remote, and success is reported with
                            // a null value.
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

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                // Success goes only to onRemote(true); a failure goes to onError.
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
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // Returns the literal true rather than any value from the data source, whose
                // result is not read.
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                PlayComponentRemoteDataSource dataSource = new PlayComponentRemoteDataSource(PlayComponentRepository.getInstance());
                // Example: xRatio 0.25, yRatio 0.25, widthRatio 0.5 and heightRatio 0.5 reach
                // configDeviceRoiInfo as they are, after deviceSerial and channelNo.
                dataSource.configDeviceRoiInfo(deviceSerial, channelNo, xRatio, yRatio, widthRatio, heightRatio);
                return true;
            }
        };
    }

}
