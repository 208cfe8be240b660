/*
 * Serves home door-lock open records through a lazily built process-wide singleton, with static
 * methods to register and unregister listeners on it. getHomeOpenDoorRecord returns a DataRequest
 * whose fetch paths all end in rawRemote. rawRemote builds a HomeDoorLockRemoteDataSource on the
 * singleton and asks it for the captured serials; no local source is read. The async variants run
 * on mExecutor and post either the result or a VideoGoNetSDKException to the listener through
 * runOnUiThread. get, localRemote and remoteLocal fetch on the calling thread instead.
 */
package com.videogo.data.doorlock;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.doorlock.impl.HomeDoorLockRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.doorlock.HomeOpenDoorRecord;

import java.util.List;

public class HomeDoorLockRepository extends BaseRepository {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile HomeDoorLockRepository mInstance;

    public static HomeDoorLockRepository getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (HomeDoorLockRepository.class) {
                if (mInstance == null) {
                    mInstance = new HomeDoorLockRepository();
                }
            }
        }
        return mInstance;
    }

    public static <T> void registerListener(Class<T> clazz, T t) {
        // A null listener is ignored, so the repository is never called with null.
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * deviceSerials is captured by the anonymous request and reused on every fetch it performs.
     * Nothing is fetched until one of the request's methods is called.
     */
    public static DataRequest<List<HomeOpenDoorRecord>, VideoGoNetSDKException> getHomeOpenDoorRecord(final List<String> deviceSerials){
        return new BaseDataRequest<List<HomeOpenDoorRecord>, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<List<HomeOpenDoorRecord>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // null is passed as localData because no local copy is ever loaded.
                            final List<HomeOpenDoorRecord> remoteData = rawRemote(null);
                            // Whether the list is non-empty, empty or null, the listener receives
                            // wrap(remoteData) tagged From.REMOTE.
                            if (remoteData != null && remoteData.size() > 0) {
                                // With a null listener the fetch still runs and its result is
                                // dropped.
                                if (listener != null) {
                                    // This runnable runs on mExecutor's thread, so the callback is
                                    // posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught and forwarded to onError.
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
            public final void asyncRemote(final AsyncListener<List<HomeOpenDoorRecord>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() below defers to the inherited implementation. Its result is
                            // delivered as is, without wrap.
                            final List<HomeOpenDoorRecord> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<List<HomeOpenDoorRecord>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener gets a single onRemote call and no local phase.
                            final List<HomeOpenDoorRecord> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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
            public final List<HomeOpenDoorRecord> get() throws VideoGoNetSDKException {
                // get behaves exactly like localRemote.
                return localRemote();
            }

            @Override
            public final List<HomeOpenDoorRecord> localRemote() throws VideoGoNetSDKException {
                List<HomeOpenDoorRecord> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final List<HomeOpenDoorRecord> rawRemote(List<HomeOpenDoorRecord> localData) throws VideoGoNetSDKException {
                // A new remote data source, and with it a new API client from RetrofitFactory, is
                // created on every fetch.
                return new HomeDoorLockRemoteDataSource(getInstance()).getHomeOpenDoorRecord(deviceSerials);
            }

            @Override
            public final List<HomeOpenDoorRecord> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<HomeOpenDoorRecord> remoteLocal() throws VideoGoNetSDKException {
                // This follows the same steps as localRemote: one remote fetch, then wrap.
                List<HomeOpenDoorRecord> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }
        };
    }
}
