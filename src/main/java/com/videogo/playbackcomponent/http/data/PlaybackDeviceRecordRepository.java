/*
 * Exposes the device record search as a DataRequest built around one lazily created shared
 * repository. The overridden paths other than remote() call rawRemote, which creates a new remote
 * data source bound to the shared instance and searches between the captured start and stop times.
 * The get and localRemote methods return the wrapped record info synchronously. The asyncGet and
 * asyncRemote variants run on mExecutor and deliver the result or the exception through
 * runOnUiThread. No remoteLocal override appears here, so that path keeps the base class behavior.
 */
package com.videogo.playbackcomponent.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.playbackcomponent.http.data.impl.PlaybackDeviceRecordRemoteDataSource;
import com.videogo.playbackcomponent.http.model.DeviceRecordsInfo;

public class PlaybackDeviceRecordRepository extends BaseRepository {
    /**
     * The field is volatile so that the unlocked read in getInstance never sees a partly
     * constructed repository.
     */
    public static volatile PlaybackDeviceRecordRepository mInstance;

    /**
     * Uses double-checked locking: the outer check avoids the lock after the first creation, and
     * the inner check prevents a second instance when two threads race past the outer check.
     */
    public static PlaybackDeviceRecordRepository getInstance() {
        if (mInstance == null) {
            synchronized (PlaybackDeviceRecordRepository.class) {
                if (mInstance == null) {
                    mInstance = new PlaybackDeviceRecordRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Ignores a null listener; otherwise it adds the listener to the shared instance under
     * serviceClass.
     */
    public static <T> void registerListener(Class<T> serviceClass, T listener) {
        if (listener != null) {
            getInstance().addListener(serviceClass, listener);
        }
    }

    /**
     * Ignores a null listener; otherwise it removes the listener from the same shared instance it
     * was added to.
     */
    public static <T> void unregisterListener(Class<T> serviceClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(serviceClass, listener);
        }
    }


    /**
     * Returns a new request object per call that captures the four search arguments. The search
     * itself runs only when one of the request's methods below is invoked.
     */
    public static DataRequest<DeviceRecordsInfo, Exception> searchDeviceRecords(final String deviceSerial, final int channelNo, final String startTime, final String stopTime) {
        return new BaseDataRequest<DeviceRecordsInfo, Exception>() {

            @Override
            public final DeviceRecordsInfo rawRemote(DeviceRecordsInfo remoteData) throws Exception {
                PlaybackDeviceRecordDataSource dataSource = new PlaybackDeviceRecordRemoteDataSource(getInstance());
                return dataSource.searchDeviceRecords(deviceSerial, channelNo, startTime, stopTime);
            }

            @Override
            public final DeviceRecordsInfo localRemote() throws Exception {
                DeviceRecordsInfo finalRemoteData = rawRemote(null);
                // Both branches return the same result, so a null search result is still passed to
                // wrap.
                if (finalRemoteData != null) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            @Override
            public final void asyncGet(final AsyncListener<DeviceRecordsInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceRecordsInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // This return stops the non-null result from being delivered again
                                // by the block that follows.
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
                        } catch (final Exception t) {
                            // A failure in the search is routed to onError instead of escaping the
                            // executor thread. It is dropped when listener is null.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<DeviceRecordsInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceRecordsInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<DeviceRecordsInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceRecordsInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final DeviceRecordsInfo remote() throws Exception {
                DeviceRecordsInfo data = super.remote();
                return data;
            }

            @Override
            public final DeviceRecordsInfo get() throws Exception {
                DeviceRecordsInfo data = localRemote();
                return data;
            }
        };
    }
}
