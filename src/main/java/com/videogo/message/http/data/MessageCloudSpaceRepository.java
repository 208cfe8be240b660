/*
 * Exposes one remote operation, adding a file to cloud space, as a DataRequest from the repository
 * base class. Every access mode except asyncRemote goes through rawRemote. rawRemote builds a
 * MessageCloudSpaceRemoteDataSource bound to the shared singleton and forwards the five captured
 * arguments. Success is reported as true and failure as VideoGoNetSDKException. The async variants
 * run the work on mExecutor and deliver the outcome through runOnUiThread, and since no local copy
 * exists, the local-first and remote-first modes do the same work.
 */
package com.videogo.message.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.data.impl.MessageCloudSpaceRemoteDataSource;

public class MessageCloudSpaceRepository extends BaseRepository {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile MessageCloudSpaceRepository mInstance;

    public static MessageCloudSpaceRepository getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized(MessageCloudSpaceRepository.class) {
                if (mInstance == null) {
                    mInstance = new MessageCloudSpaceRepository();
                }
            }
        }
        return mInstance;
    }

    public static <T> void registerListener(Class<T> dataClass, T listener) {
        // A null listener is ignored rather than registered.
        if (listener != null) {
            MessageCloudSpaceRepository.getInstance().addListener(dataClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> dataClass, T listener) {
        if (listener != null) {
            MessageCloudSpaceRepository.getInstance().removeListener(dataClass, listener);
        }
    }


    public static DataRequest<Boolean, VideoGoNetSDKException> addCloudSpaceFile(final String deviceSerial, final int channelNo, final String fileId, final String fileName, final int fileType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // rawRemote ignores its argument. A failure arrives as the caught
                        // exception, so reaching the next line means the call succeeded, and the
                        // result is the constant true.
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            // The remote result is passed on to the listener on success
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Unlike the other async modes, this one goes through remote(), which is delegated
                // to the base class below instead of calling rawRemote here.
                mExecutor.execute(() -> {
                    try {
                        Boolean result = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(result, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // This runs rawRemote on the calling thread, unlike the async variants, which hand
                // the work to mExecutor.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean remoteData) throws VideoGoNetSDKException {
                // A new data source is built on every call, so nothing is kept between requests.
                // The return value is always true because errors propagate as exceptions.
                MessageCloudSpaceRemoteDataSource source = new MessageCloudSpaceRemoteDataSource(MessageCloudSpaceRepository.getInstance());
                source.addCloudSpaceFile(deviceSerial, channelNo, fileId, fileName, fileType);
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
        };
    }
}
