/*
 * Exposes a single firmware-version report as a static factory. The request it returns has a
 * rawRemote that forwards six captured strings to a fresh remote data source bound to a lazily
 * created singleton repository. That singleton is also where listeners are registered and removed.
 * Each synchronous path except remote(), which the base class supplies, makes that one call and
 * returns TRUE. The asynchronous paths run it on mExecutor and report through runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.UploadDeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

/**
 * @desc 上传版本后台接口
 */
public class UploadDeviceRepository extends BaseRepository {

    /**
     * Volatile, so the double-checked lock below publishes a fully built instance to other
     * threads.
     */
    private static volatile UploadDeviceRepository mInstance;

    /**
     * Only the static methods here use it. The inner null check under the class lock keeps two
     * racing threads from each creating an instance.
     */
    private static UploadDeviceRepository getInstance() {
        if (mInstance == null) {
            synchronized (UploadDeviceRepository.class) {
                if (mInstance == null) {
                    mInstance = new UploadDeviceRepository();
                }
            }
        }
        return mInstance;
    }

    private UploadDeviceRepository() {}

    /**
     * Null listeners are ignored; any other listener is added to the same singleton that is handed
     * to the remote data source.
     */
    public static <T> void registerListener(Class<T> listenerTypeClass, T listener) {
        if (listener != null) {
            getInstance().addListener(listenerTypeClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> listenerTypeClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(listenerTypeClass, listener);
        }
    }

    /**
     * All six values are captured as given and this code does not check them, so null values are
     * passed on to the remote call.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateMultiFirmwareVersion(final String deviceId, final String localIndex, final String deviceType, final String deviceVersion, final String mcuType, final String mcuVersion) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // localBool is ignored. Returning TRUE means the remote call finished without
            // throwing; a failure shows up only as the exception.
            @Override public final Boolean rawRemote(Boolean localBool) throws VideoGoNetSDKException {
                new UploadDeviceRemoteDataSource(UploadDeviceRepository.getInstance()).updateMultiFirmwareVersion(deviceId, localIndex, deviceType, deviceVersion, mcuType, mcuVersion);
                return Boolean.TRUE;
            }

            // get uses localRemote, which here is just the remote call.
            @Override public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return Boolean.TRUE;
            }

            @Override public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same single call as localRemote; no local value is read or stored.
            @Override public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return Boolean.TRUE;
            }

            // Runs the report on mExecutor and posts onRemote(TRUE) or onError through
            // runOnUiThread. With a null listener the report is still sent.
            @Override public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onRemote(Boolean.TRUE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            rawRemote(null);
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(Boolean.TRUE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Uses the base-class remote() and reports a null value on success, unlike the TRUE
            // delivered by asyncGet.
            @Override public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> outListener) {
                mExecutor.execute(new Runnable() {
                    @Override public void run() {
                        try {
                            remote();
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only the network exception is caught here; an unchecked exception
                            // ends the task without any callback.
                            if (outListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        outListener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }
}
