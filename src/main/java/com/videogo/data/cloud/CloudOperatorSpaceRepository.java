/*
 * Provides operation space info by space id through a lazily created singleton repository.
 * getOperatorSpaceBySpaceId returns a DataRequest in which get, localRemote and remoteLocal all
 * end in rawRemote. rawRemote builds a fresh CloudOperatorSpaceRemoteDataSource bound to the
 * singleton and queries it on the calling thread. The async variants run that work on mExecutor
 * and post either the result or the VideoGoNetSDKException back with runOnUiThread.
 * registerListener and unregisterListener forward non-null listeners to the same singleton.
 */
package com.videogo.data.cloud;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.cloud.impl.CloudOperatorSpaceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cloud.OperationSpaceInfoResp;

public class CloudOperatorSpaceRepository extends BaseRepository {

    /**
     * volatile is required by the double-checked locking below: it keeps another thread from
     * seeing a non-null reference before the constructor has finished.
     */
    public static volatile CloudOperatorSpaceRepository mInstance;

    public static CloudOperatorSpaceRepository getInstance() {
        // The unlocked first check skips synchronization once the instance exists.
        if (mInstance == null) {
            synchronized (CloudOperatorSpaceRepository.class) {
                // Second check under the lock: if two threads both passed the first check, only
                // one instance is still created.
                if (mInstance == null) {
                    mInstance = new CloudOperatorSpaceRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds the request lazily, so no network work happens until a method of the returned object
     * runs; spaceId and deviceSerial are captured for that later call.
     */
    public static DataRequest<OperationSpaceInfoResp, VideoGoNetSDKException>
    getOperatorSpaceBySpaceId(final int spaceId, final String deviceSerial) {
        return new BaseDataRequest<OperationSpaceInfoResp, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<OperationSpaceInfoResp, VideoGoNetSDKException>
                    listener) {
                // Runs the fetch off the caller's thread, and callbacks are posted to the UI
                // thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The argument to rawRemote is ignored, because rawRemote overwrites
                            // it with the fetched value.
                            final OperationSpaceInfoResp remoteData = rawRemote(null);
                            // A null listener is allowed: the request still runs, but its result
                            // is dropped.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result passes through wrap and is tagged
                                        // From.REMOTE, since no local read is made.
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException becomes onError. Any other exception
                            // escapes on the executor thread and the listener is not called.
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
            public final void asyncRemote(final AsyncListener<OperationSpaceInfoResp, VideoGoNetSDKException>
                    listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike asyncGet, this path goes through remote(), which defers to
                            // the base class, and hands the value to the listener without wrap.
                            final OperationSpaceInfoResp remoteData = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remoteData, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<OperationSpaceInfoResp, VideoGoNetSDKException>
                    listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OperationSpaceInfoResp remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener gets only onRemote, as there is no
                                        // local stage to report first.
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
            public final OperationSpaceInfoResp get() throws VideoGoNetSDKException {
                // get returns whatever localRemote returns.
                return localRemote();
            }

            // Only a remote source exists, so every order resolves to the remote result
            @Override
            public final OperationSpaceInfoResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public final OperationSpaceInfoResp rawRemote(OperationSpaceInfoResp remoteData) throws
                VideoGoNetSDKException {
                // A new remote source is created on each call and given the singleton repository.
                CloudOperatorSpaceDataSource mCloudOperatorSpaceRemoteDataSource = new
                    CloudOperatorSpaceRemoteDataSource
                    (getInstance());
                remoteData = mCloudOperatorSpaceRemoteDataSource.getOperatorSpaceBySpaceId
                    (spaceId,deviceSerial);
                return remoteData;
            }

            @Override
            public final OperationSpaceInfoResp remote() throws VideoGoNetSDKException {
                // Defers to BaseDataRequest.remote instead of calling rawRemote directly.
                return super.remote();
            }

            @Override
            public final OperationSpaceInfoResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }
        };
    }

    public static <T> void registerListener(Class<T> tClass, T listener) {
        // Null listeners are ignored, so passing null changes nothing.
        if (listener != null) {
            CloudOperatorSpaceRepository.getInstance().addListener(tClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> tClass, T listener) {
        if (listener != null) {
            CloudOperatorSpaceRepository.getInstance().removeListener(tClass, listener);
        }
    }
}
