/*
 * Process-wide repository that hands out DataRequest objects for cloud file lists. Every
 * synchronous and asynchronous path in the returned request ends in rawRemote, which queries a new
 * PlayerCloudRemoteDataSource bound to this singleton; no local source is consulted. The
 * asynchronous variants run the query on mExecutor. They post either the result, tagged
 * From.REMOTE, or the VideoGoNetSDKException to the listener through runOnUiThread. The static
 * listener helpers forward to the singleton's addListener and removeListener.
 */
package com.videogo.data.datasource;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.datasource.impl.PlayerCloudRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class PlayerCloudRepository extends BaseRepository{

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile PlayerCloudRepository mInstance;

    public static PlayerCloudRepository getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check,
        // inside the lock, stops two racing threads from both constructing one.
        if (mInstance == null) {
            synchronized (PlayerCloudRepository.class) {
                if (mInstance == null) {
                    mInstance = new PlayerCloudRepository();
                }
            }
        }
        return mInstance;
    }

    public static <T> void registerListener(Class<T> listenerClass, T listener) {
        // A null listener is ignored rather than passed on.
        if (listener != null) {
            getInstance().addListener(listenerClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> listenerClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(listenerClass, listener);
        }
    }
    public static DataRequest<List<CloudFile>, VideoGoNetSDKException> getCloudFile(final int fileType,
                            final String deviceSerial,
                            final int channelNo,
                            final String startTime,
                            final String endTime) {
        // The request captures the query arguments. Nothing runs until one of its methods is
        // called, and each call repeats the remote query.
        return new BaseDataRequest<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public final List<CloudFile> get() throws VideoGoNetSDKException {
                // get goes through localRemote, which here is the remote query alone.
                return localRemote();
            }

            @Override
            public final List<CloudFile> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<CloudFile> localRemote() throws VideoGoNetSDKException {
                List<CloudFile> remoteData = rawRemote(null);
                // Empty and non-empty results take the same path: both branches return wrap of the
                // remote list, so a null list is also handed to wrap.
                if (remoteData == null || remoteData.size() <= 0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final List<CloudFile> remoteLocal() throws VideoGoNetSDKException {
                List<CloudFile> remoteData = rawRemote(null);
                if (remoteData == null || remoteData.size() <= 0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                // The fetch runs on the executor thread; only the listener callbacks run on the UI
                // thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> data = remote();
                            // A null listener still triggers the remote call; only the callbacks
                            // are skipped.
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
            public final void asyncGet(final AsyncListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> finalRemoteData = rawRemote(null);
                            // Both outcomes report From.REMOTE with the wrapped list, so an empty
                            // result arrives through onResult, not onError.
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
            public final void asyncGet(final AsyncFlowListener<List<CloudFile>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CloudFile> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On success only onRemote is called; this request never
                                        // calls onLocal on the flow listener.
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
            public final List<CloudFile> rawRemote(List<CloudFile> data) throws VideoGoNetSDKException {
                // The data argument is ignored, and a fresh remote source is built for each call.
                return new PlayerCloudRemoteDataSource(PlayerCloudRepository.getInstance())
                    .getCloudFile(fileType, deviceSerial, channelNo, startTime, endTime);
            }
        };
    }
}
