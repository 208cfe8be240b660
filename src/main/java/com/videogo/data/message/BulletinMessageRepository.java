/*
 * Builds a process-wide singleton repository and two static factories that return request objects,
 * one to fetch bulletin messages and one to mark a bulletin read. Each request is an anonymous
 * BaseDataRequest whose synchronous paths (get, localRemote, remoteLocal) end in rawRemote.
 * rawRemote builds a new BulletinMessageRemoteDataSource bound to the singleton and calls it with
 * the argument captured by the factory. The asynchronous paths run the same call on mExecutor and
 * pass each result or VideoGoNetSDKException through runOnUiThread before the listener sees it. No
 * local data is read or written here, so callbacks report From.REMOTE or use onRemote.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.BulletinMessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.BulletinMessage;

import java.util.List;

public class BulletinMessageRepository extends BaseRepository {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed repository, not a partly initialised one.
     */
    public static volatile BulletinMessageRepository mInstance;

    /**
     * Lazily creates the singleton with double-checked locking, and every later call returns the
     * same object. The first check avoids taking the class lock once the instance exists.
     */
    public static BulletinMessageRepository getInstance() {
        if (mInstance == null) {
            synchronized (BulletinMessageRepository.class) {
                // Checked again under the lock because two threads can both see null at the outer
                // check, and only the first to enter may construct.
                if (mInstance == null) {
                    mInstance = new BulletinMessageRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * The returned request does no work until one of its methods is called. lastTime is captured
     * by the anonymous class and sent on every call, so reusing the request repeats the same
     * query.
     */
    public static DataRequest<List<BulletinMessage>, VideoGoNetSDKException> getBulletinMessage(final String lastTime) {

        return new BaseDataRequest<List<BulletinMessage>, VideoGoNetSDKException>() {
            @Override
            public List<BulletinMessage> remote() throws VideoGoNetSDKException {
                // Defers to the BaseDataRequest implementation rather than rawRemote, so this path
                // and asyncRemote below do not go through wrap.
                return super.remote();
            }

            @Override
            public List<BulletinMessage> localRemote() throws VideoGoNetSDKException {
                // The argument is ignored by rawRemote, so passing null is enough. Both branches
                // return wrap(remoteData), so a null or empty list is handled exactly like a full
                // one.
                List<BulletinMessage> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                } else {
                    return wrap(remoteData);
                }
            }

            @Override
            public List<BulletinMessage> remoteLocal() throws VideoGoNetSDKException {
                List<BulletinMessage> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                } else {
                    return wrap(remoteData);
                }
            }

            @Override
            public List<BulletinMessage> rawRemote(List<BulletinMessage> local) throws VideoGoNetSDKException {
                // A new remote data source is created per call and given the singleton repository.
                // Any VideoGoNetSDKException it throws reaches the caller unchanged.
                return new BulletinMessageRemoteDataSource(BulletinMessageRepository.getInstance()).getBulletinMessage(lastTime);
            }

            @Override
            public List<BulletinMessage> get() throws VideoGoNetSDKException {
                // Synchronous get reaches the network through localRemote and may throw
                // VideoGoNetSDKException, so it must not be called where blocking is not allowed.
                return localRemote();
            }

            @Override
            public void asyncGet(final AsyncListener<List<BulletinMessage>, VideoGoNetSDKException> listener) {
                // The fetch runs on mExecutor, and every listener callback is posted through
                // runOnUiThread. The listener is therefore never called from inside asyncGet
                // itself.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so the posted Runnables can capture it. Both branches below
                            // send wrap(finalRemoteData) with From.REMOTE, so an empty result
                            // still arrives through onResult, not onError.
                            final List<BulletinMessage> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught and sent to onError. With a
                            // null listener the fetch still runs, but its result and any error are
                            // dropped.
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
            public void asyncGet(final AsyncFlowListener<List<BulletinMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener gets a single onRemote call, because no local
                            // stage exists to report first.
                            final List<BulletinMessage> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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
            public void asyncRemote(final AsyncListener<List<BulletinMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike asyncGet, the list from remote() is passed on as returned,
                            // without wrap.
                            final List<BulletinMessage> data = remote();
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
        };
    }

    /**
     * The returned request sends a mark-as-read call for sourceId each time one of its methods
     * runs, so calling twice sends two requests.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setBulletinMessageRead(final String sourceId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                // true only means the remote call returned without throwing. Failure is reported
                // solely by the exception.
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean local) throws VideoGoNetSDKException {
                // The data source result is not read: once this line returns, the method reports
                // true.
                new BulletinMessageRemoteDataSource(BulletinMessageRepository.getInstance()).setBulletinMessageRead(sourceId);
                return true;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // get goes through remoteLocal to rawRemote, blocking on the network call like the
                // list request above.
                return remoteLocal();
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success is delivered as a fixed true value after rawRemote returns.
                            // An exception skips the onResult post and goes to onError instead.
                            rawRemote(null);
                            if (listener != null ){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true,From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener !=  null){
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
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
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
                            // Uses the base remote() path rather than rawRemote. Its return value
                            // is discarded and the listener always gets true on success.
                            remote();
                            if (listener != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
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
        };
    }

    /**
     * A null listener is ignored. Otherwise this call creates the singleton if needed and
     * registers the listener under tClass.
     */
    public static <T> void registerListener(Class<T> tClass, T listener) {
        if (listener != null) {
            getInstance().addListener(tClass, listener);
        }
    }

    /**
     * Must be given the same tClass used at registration for removeListener to match. A null
     * listener is ignored.
     */
    public static <T> void unregisterListener(Class<T> tClass, T listener) {
        if (listener != null) {
            getInstance().removeListener(tClass, listener);
        }
    }

}
