/*
 * Sends a delay-sleep command for a battery-powered device channel and lets callers listen for
 * repository changes. A lazily created singleton serves as the repository for each remote call and
 * as the owner of registered listeners. sendDelaySleep returns a request object whose synchronous
 * methods block the caller, and whose asynchronous methods do the work on the base class's
 * executor. Those asynchronous methods deliver the result or the error back on the UI thread.
 * Every path yields true on success and reports failure only as a VideoGoNetSDKException.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.BatteryManageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

public class BatteryManageRepository extends BaseRepository {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object; it stays null until the first getInstance call.
     */
    public static volatile BatteryManageRepository mInstance;

    public static BatteryManageRepository getInstance() {
        // The unlocked check is the fast path once the instance exists, and the second check
        // inside the lock keeps two racing threads from each creating one.
        if(mInstance == null) {
            synchronized (BatteryManageRepository.class) {
                if(mInstance == null) {
                    mInstance = new BatteryManageRepository();
                }
            }
        }
        return mInstance;
    }

        /**
         * Only builds the request, and nothing is sent until one of its methods runs; the serial,
         * channel number and type are passed through unchanged to the remote data source.
         */
        public static DataRequest<Boolean, VideoGoNetSDKException> sendDelaySleep(String deviceSerial, int channelNo, int type) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A fresh remote data source is built on every call and given the singleton
                // repository; the data argument is ignored.
                BatteryManageRemoteDataSource remote = new BatteryManageRemoteDataSource(getInstance());
                remote.sendDelaySleep(deviceSerial, channelNo, type);
                // The value is a constant, so success means only that no exception was thrown.
                return true;
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The caller returns at once; the listener is never called on the executor thread,
                // only through runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the two asyncGet variants, this path goes through remote(),
                            // which defers to the base class instead of calling rawRemote
                            // directly.
                            remote();
                            // With a null listener the command is still sent, but its outcome is
                            // dropped.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Local-first and remote-first orders behave the same here, because every path
                // ends in the single remote call.
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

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
                                        // A flow listener receives only the remote callback, since
                                        // this request produces no local result.
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
                                    }
                                });
                            }
                        }
                    }
                });
            }



            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Blocks the calling thread for the whole network call, so callers on the UI
                // thread should use an async variant.
                return localRemote();
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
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
                        } catch (final VideoGoNetSDKException exception) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(exception);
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
     * 监听api接口的变化
     */
    public static <T> void registerListener(Class<T> listenerClz, T listener) {
        // A null listener is ignored, which makes registering null a no-op and not an error.
        if (listener != null) {
            getInstance().addListener(listenerClz, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> listenerClz, T listener) {
        // Mirrors registerListener, so removal needs the same class key that the listener was
        // added under.
        if (listener != null) {
            getInstance().removeListener(listenerClz, listener);
        }
    }
}
