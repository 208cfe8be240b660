/*
 * Sends a user feedback report to the server through a lazily created singleton repository. The
 * static submitFeedback captures its five arguments in an anonymous BaseDataRequest, and nothing
 * is sent until a method on that request is called. The synchronous get, localRemote and
 * remoteLocal paths and both asyncGet overloads all end in rawRemote, which wraps the singleton in
 * a new FeedbackRemoteDataSource and calls it. Async variants do the work on mExecutor and post
 * the outcome back with runOnUiThread. Listeners are attached to the singleton through
 * registerListener and unregisterListener, which both ignore null.
 */
package com.videogo.data.feedback;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.feedback.impl.FeedbackRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

public class FeedbackRepository extends BaseRepository{
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile FeedbackRepository mInstance;

    public FeedbackRepository() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static FeedbackRepository getInstance() {
        if (null == mInstance) {
            synchronized (FeedbackRepository.class) {
                if (null == mInstance) {
                    mInstance = new FeedbackRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is silently ignored, so addListener is never handed null.
     */
    public static <T> void registerListener(final Class<T> clazz, final T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * As with registration, a null listener is a no-op rather than a removal.
     */
    public static <T> void unregisterListener(final Class<T> clazz, final T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * description:提交反馈
     * param [account, feedbackType, feedbackContent, picUrl, status]
     * return com.oblatix.dranevo.DataRequest<java.lang.Boolean,com.videogo.exception.VideoGoNetSDKException>
     **/
    public static DataRequest<Boolean, VideoGoNetSDKException> submitFeedback(final String account, final int feedbackType, final String feedbackContent, final String picUrl, final int status){
        // Each call on the returned request sends the feedback again; the request holds no record
        // of an earlier send.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>(){
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The network call runs on the executor thread, so the caller returns at once and
                // learns the outcome only through the listener.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value of rawRemote is ignored; on success the listener
                            // always receives the constant true, tagged as REMOTE.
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
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path goes through the inherited remote() rather than rawRemote,
                            // and on success the listener receives null instead of true.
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

            // The flow variant reports success only through onRemote; it never calls onLocal
            // because feedback has no local store.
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
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A new data source is built for every send and given the singleton repository
                // rather than this request.
                new FeedbackRemoteDataSource(getInstance()).submitFeedback(account,feedbackType,feedbackContent,picUrl,status);
                return true;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException{
                // The blocking get delegates to remoteLocal, which for this request is just the
                // remote send.
                return remoteLocal();
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException{
                return super.remote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException{
                // localRemote and remoteLocal do the same thing because only the remote side
                // exists; both return true unless rawRemote throws.
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException{
                rawRemote(null);
                return true;
            }
        };
    }
}
