/*
 * Process-wide repository that hands out DataRequest objects for device battery lists, combining a
 * local and a remote source. Each request fetches through rawLocal and rawRemote, which build a
 * fresh local or remote source bound to this singleton. The order depends on the method:
 * localRemote, get and the listener form of asyncGet prefer local data and fall back to remote
 * when it is null or empty. remoteLocal does the reverse, and the flow form reports both in turn.
 * Asynchronous work runs on mExecutor, and each callback is posted with runOnUiThread.
 */
package com.videogo.data.datasource;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.bean.DeviceBatteryInfo;
import com.videogo.data.datasource.impl.PlayerDeviceBatteryLocalDataSource;
import com.videogo.data.datasource.impl.PlayerDeviceBatteryRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

import java.util.List;

public class PlayerDeviceBatteryRepository extends BaseRepository{

    /**
     * volatile lets getInstance check this field without locking and still see a fully built
     * repository.
     */
    public static volatile PlayerDeviceBatteryRepository mInstance;

    public static PlayerDeviceBatteryRepository getInstance() {
        if (mInstance == null) {
            synchronized (PlayerDeviceBatteryRepository.class) {
                if (mInstance == null) {
                    // Created only inside the class lock after a second null check, so racing
                    // first callers share one instance.
                    mInstance = new PlayerDeviceBatteryRepository();
                }
            }
        }
        return mInstance;
    }

    public static <T> void registerListener(Class<T> listenerClass, T listener) {
        // Null listeners are dropped here and never reach addListener or removeListener.
        if (listener != null) {
            getInstance().addListener(listenerClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> listenerClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(listenerClass, listener);
        }
    }
    public static DataRequest<List<DeviceBatteryInfo>, VideoGoNetSDKException> getDeviceBatteryInfo(final String deviceSerial,
                            final int channelNo,
                            final String key) {
        // The anonymous request keeps deviceSerial, channelNo and key, and re-queries its sources
        // each time one of its methods runs.
        return new BaseDataRequest<List<DeviceBatteryInfo>, VideoGoNetSDKException>() {
            @Override
            public final List<DeviceBatteryInfo> get() throws VideoGoNetSDKException {
                // get resolves local first, so stored values win over the network whenever the
                // local list is non-empty.
                return localRemote();
            }

            @Override
            public final List<DeviceBatteryInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<DeviceBatteryInfo> localRemote() throws VideoGoNetSDKException {
                List<DeviceBatteryInfo> localData = rawLocal(null);
                // Null and empty local lists both count as missing. Example: if local returns an
                // empty list and remote returns two entries, those two entries are returned. If
                // remote is empty too, its empty or null list is still returned.
                if (localData == null || localData.size() <= 0) {
                    List<DeviceBatteryInfo> remoteData = rawRemote(null);
                    if (remoteData == null || remoteData.size() <= 0) {
                        return wrap(remoteData);
                    }
                    return wrap(remoteData);
                }
                return wrap(localData);
            }

            @Override
            public final List<DeviceBatteryInfo> remoteLocal() throws VideoGoNetSDKException {
                List<DeviceBatteryInfo> remoteData = rawRemote(null);
                if (remoteData == null || remoteData.size() <= 0) {
                    // When the remote result is null or empty, the local list replaces it and is
                    // returned even if it is also null or empty.
                    remoteData = rawLocal(null);
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceBatteryInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Errors thrown by remote() reach onError. A success is tagged
                            // From.REMOTE.
                            List<DeviceBatteryInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final void asyncGet(final AsyncListener<List<DeviceBatteryInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DeviceBatteryInfo> finalLocalData = rawLocal(null);
                            // Follows the same order as localRemote. A non-empty local list is
                            // reported as From.LOCAL and the network is not touched; otherwise the
                            // remote list is reported as From.REMOTE, whether empty or not.
                            if (finalLocalData == null || finalLocalData.size() <= 0) {
                                List<DeviceBatteryInfo> finalRemoteData = rawRemote(null);
                                if (finalRemoteData == null || finalRemoteData.size() <= 0) {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        });
                                    }
                                    return;
                                }
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Returning here stops the local-result callback below from firing
                                // as well.
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final void asyncGet(final AsyncFlowListener<List<DeviceBatteryInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local list is posted through onLocal before the remote call
                            // starts, even when it is null or empty.
                            List<DeviceBatteryInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // If this remote call throws, onLocal has already been posted and
                            // onError follows, so a listener can receive both.
                            List<DeviceBatteryInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final List<DeviceBatteryInfo> rawLocal(List<DeviceBatteryInfo> data) {
                // The local source declares no VideoGoNetSDKException, so rawLocal does not throw
                // one. The data argument is ignored.
                return new PlayerDeviceBatteryLocalDataSource(PlayerDeviceBatteryRepository.getInstance())
                    .getDeviceBatteryInfo(deviceSerial, channelNo, key);
            }

            @Override
            public final List<DeviceBatteryInfo> rawRemote(List<DeviceBatteryInfo> data) throws VideoGoNetSDKException {
                // As in rawLocal, the data argument is ignored, and each call creates a new remote
                // source.
                return new PlayerDeviceBatteryRemoteDataSource(PlayerDeviceBatteryRepository.getInstance())
                    .getDeviceBatteryInfo(deviceSerial, channelNo, key);
            }
        };
    }
}
