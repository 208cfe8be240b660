/*
 * Fetches one page of Information items through a DataRequest, using the page number captured by
 * getInformationList. rawRemote asks a fresh MessageInformationRemoteDataSource for that page.
 * get, localRemote, remoteLocal and both asyncGet variants pass the list through wrap before
 * returning it, while asyncRemote hands on whatever remote() yields. Async modes run on mExecutor
 * and post results, or a VideoGoNetSDKException, to the UI thread via runOnUiThread.
 */
package com.videogo.message.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.data.impl.MessageInformationRemoteDataSource;
import com.videogo.model.v3.mall.Information;

import java.util.List;

public class MessageInformationRepository extends BaseRepository {

    /**
     * volatile is needed for the double-checked locking below to be correct under the Java memory
     * model.
     */
    public static volatile MessageInformationRepository mInstance;

    public static MessageInformationRepository getInstance() {
        if (mInstance == null) {
            synchronized(MessageInformationRepository.class) {
                if (mInstance == null) {
                    mInstance = new MessageInformationRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null listeners are skipped, so callers can pass an unset field without checking it first.
     */
    public static <T> void registerListener(Class<T> dataClass, T listener) {
        if (listener != null) {
            MessageInformationRepository.getInstance().addListener(dataClass, listener);
        }
    }

    public static <T> void unregisterListener(Class<T> dataClass, T listener) {
        if (listener != null) {
            MessageInformationRepository.getInstance().removeListener(dataClass, listener);
        }
    }


    /**
     * page is captured by the anonymous request and used on every access, so a single returned
     * request always reloads the same page.
     */
    public static DataRequest<List<Information>, VideoGoNetSDKException> getInformationList(final int page) {
        return new BaseDataRequest<List<Information>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(final AsyncListener<List<Information>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // remoteData is final so the UI-thread lambda can capture it. A failure
                        // skips onResult and goes to onError instead.
                        final List<Information> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<List<Information>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<Information> remoteData = remote();
                        if (listener != null) {
                            // No wrap is applied here, unlike the asyncGet paths above and below.
                            runOnUiThread(() -> listener.onResult(remoteData, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<Information>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        final List<Information> remoteData = rawRemote(null);
                        if (listener != null) {
                            // The flow listener only gets an onRemote callback, because this
                            // request has no local source to report first.
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public List<Information> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public List<Information> localRemote() throws VideoGoNetSDKException {
                List<Information> remoteData = rawRemote(null);
                return wrap(remoteData);
            }

            @Override
            public List<Information> rawRemote(List<Information> remoteData) throws VideoGoNetSDKException {
                final MessageInformationRemoteDataSource source = new MessageInformationRemoteDataSource(MessageInformationRepository.getInstance());
                // The incoming argument is overwritten, and every caller here passes null anyway.
                // The list comes straight from the data source for the captured page.
                remoteData = source.getInformationList(page);
                return remoteData;
            }

            @Override
            public List<Information> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public List<Information> remoteLocal() throws VideoGoNetSDKException {
                List<Information> remoteData = rawRemote(null);
                return wrap(remoteData);
            }
        };
    }

}
