/*
 * Builds wish-list requests that go to the remote wish-list source, each as an anonymous
 * BaseDataRequest subclass. Each static factory captures its argument and returns a request whose
 * rawRemote creates a WishListRemoteDataSource bound to the shared repository singleton and calls
 * it. The synchronous paths call rawRemote on the caller's thread. The async paths run it on
 * mExecutor and hand every listener callback to runOnUiThread. VideoGoNetSDKException failures go
 * to listener.onError, and no local data source is referenced: even localRemote and remoteLocal
 * only call rawRemote.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.WishListRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.RecentWishListInfo;
import com.videogo.model.v3.message.WishListInfo;

import java.util.List;

/**
 * Repository holding the listener registry; every request created below passes this singleton to
 * its remote data source.
 */
public class WishListRepository extends BaseRepository {

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check in getInstance also
     * sees the fully constructed repository.
     */
    public static volatile WishListRepository mInstance;

    /**
     * Lazily creates the singleton with double-checked locking: the first null check avoids taking
     * the class lock once the instance exists, and the second, inside the lock, stops two threads
     * that both saw null from each building one.
     */
    public static WishListRepository getInstance(){
        if (mInstance == null){
            synchronized (WishListRepository.class){
                if(mInstance == null){
                    mInstance = new WishListRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns a request for one page of the wish list; page is captured and sent unchanged on each
     * call, so a request built with 2 asks the data source for page 2 every time it runs.
     */
    public static DataRequest<List<WishListInfo>, VideoGoNetSDKException>  getWishList(final int page){
        // Anonymous BaseDataRequest whose overrides replace each fetch strategy; every strategy
        // ends in rawRemote or the base remote().
        return new BaseDataRequest<List<WishListInfo>, VideoGoNetSDKException>(){

            // The remote argument is ignored and callers here pass null; a new
            // WishListRemoteDataSource is built on every call, so one request can be executed
            // repeatedly.
            @Override
            public List<WishListInfo> rawRemote(final List<WishListInfo> remote) throws VideoGoNetSDKException {
                return new WishListRemoteDataSource(getInstance()).getWishList(page);
            }

            // Fetches on mExecutor and reports through onResult with From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<List<WishListInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The fetch runs even when listener is null, in which case the result
                            // is discarded.
                            final List<WishListInfo> finalRemoteData = rawRemote(null);
                            // Both branches deliver wrap(finalRemoteData) with From.REMOTE, so an
                            // empty or null list reaches the listener as a normal result, not as
                            // an error.
                            if (finalRemoteData != null && finalRemoteData.size() > 0){
                                if (listener != null){
                                    final Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    // The callback is posted with runOnUiThread rather than
                                    // invoked inline on the executor task.
                                    runOnUiThread(task);
                                }
                            }else{
                                if (listener != null){
                                    final Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException reaches this handler; any other
                            // exception from rawRemote escapes the executor task with no listener
                            // callback.
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Unlike asyncGet, this path calls remote(), which this class delegates to the base
            // implementation, and passes its value to onResult without wrap.
            @Override
            public void asyncRemote(final AsyncListener<List<WishListInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A VideoGoNetSDKException from remote() is caught below and delivered
                            // through onError via runOnUiThread.
                            final List<WishListInfo> remoteData = remote();
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remoteData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Flow-listener variant: a single onRemote call with the wrapped result on success, or
            // onError on VideoGoNetSDKException.
            @Override
            public void asyncGet(final AsyncFlowListener<List<WishListInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<WishListInfo> finalRemoteData = rawRemote(null);
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is applied even when the list is null or empty;
                                        // this path makes no size check.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Synchronous read on the caller's thread; it resolves through localRemote, which for
            // this request also goes straight to the remote source.
            @Override
            public List<WishListInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Only calls rawRemote; the size check picks between two identical wrap calls, so an
            // empty page returns wrap of that empty list and exceptions propagate to the caller.
            @Override
            public List<WishListInfo> localRemote() throws VideoGoNetSDKException {
                List<WishListInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0){
                    return wrap(remoteData);
                }else{
                    return wrap(remoteData);
                }
            }

            // Same body as localRemote: one remote fetch, wrapped whatever its size.
            @Override
            public List<WishListInfo> remoteLocal() throws VideoGoNetSDKException {
                List<WishListInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0){
                    return wrap(remoteData);
                }else{
                    return wrap(remoteData);
                }
            }

            // Delegates to BaseDataRequest.remote(); asyncRemote relies on this for its value.
            @Override
            public List<WishListInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

        };
    }

    /**
     * Returns a request that submits content to the wish list; success is reported as true and
     * failure only as a thrown VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException>  saveWishList(final String content){
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>(){

            // As in getWishList, the argument is ignored and a fresh data source bound to the
            // singleton is created per call.
            @Override
            public Boolean rawRemote(final Boolean remote) throws VideoGoNetSDKException {
                // Any value from saveWishList is not used; reaching the next line means the call
                // did not throw, which is what true stands for.
                new WishListRemoteDataSource(getInstance()).saveWishList(content);
                return true;
            }

            // Runs the save on mExecutor; the listener gets onResult(true, From.REMOTE) on success
            // or onError on VideoGoNetSDKException.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each execution of the request calls saveWishList again, so running
                            // the same request twice submits content twice.
                            rawRemote(null);
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The constant true is sent, not any value from rawRemote.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Goes through remote(), the base implementation, rather than rawRemote, and reports
            // the fixed value true instead of remote()'s return value.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Flow variant: onRemote(true) after the save call returns, onError on
            // VideoGoNetSDKException.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Unlike the other two requests, get() here resolves through remoteLocal; both
            // variants make the same single save call and return true.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // No local write occurs here; true is returned only after rawRemote completes without
            // throwing.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Base-class remote(); asyncRemote calls it instead of rawRemote.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

        };
    }

    /**
     * Returns a request that fetches a RecentWishListInfo for lastReplyTime, which is captured and
     * forwarded unchanged, null included, on each call.
     */
    public static DataRequest<RecentWishListInfo, VideoGoNetSDKException>  getRecentWishList(final String lastReplyTime){
        return new BaseDataRequest<RecentWishListInfo, VideoGoNetSDKException>(){

            // The argument is ignored and a fresh data source bound to the singleton is created
            // per call.
            @Override
            public RecentWishListInfo rawRemote(final RecentWishListInfo remote) throws VideoGoNetSDKException {
                return new WishListRemoteDataSource(getInstance()).getRecentWishList(lastReplyTime);
            }

            // Same flow as getWishList's asyncGet, with a null test in place of the size test.
            @Override
            public void asyncGet(final AsyncListener<RecentWishListInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final RecentWishListInfo finalRemoteData = rawRemote(null);
                            // Null is the only case checked, and both branches still deliver
                            // wrap(finalRemoteData), so a null response reaches onResult rather
                            // than onError.
                            if (finalRemoteData != null){
                                if (listener != null){
                                    final Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }else{
                                if (listener != null){
                                    final Runnable task = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(task);
                                }
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<RecentWishListInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value comes from remote() and is passed to onResult unwrapped,
                            // matching asyncRemote in getWishList.
                            final RecentWishListInfo remoteData = remote();
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(remoteData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<RecentWishListInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final RecentWishListInfo finalRemoteData = rawRemote(null);
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passes wrap of the fetched object to onRemote even when
                                        // it is null.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(task);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null){
                                final Runnable task = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(task);
                            }
                        }
                    }
                });
            }

            // Resolves through localRemote, which performs one remote fetch.
            @Override
            public RecentWishListInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Single remote fetch; the null check chooses between two identical wrap calls, so
            // null is wrapped and returned and exceptions reach the caller.
            @Override
            public RecentWishListInfo localRemote() throws VideoGoNetSDKException {
                RecentWishListInfo remoteData = rawRemote(null);
                if (remoteData != null){
                    return wrap(remoteData);
                }else{
                    return wrap(remoteData);
                }
            }

            // Identical to localRemote for this request.
            @Override
            public RecentWishListInfo remoteLocal() throws VideoGoNetSDKException {
                RecentWishListInfo remoteData = rawRemote(null);
                if (remoteData != null){
                    return wrap(remoteData);
                }else{
                    return wrap(remoteData);
                }
            }

            // Base-class remote(), used by asyncRemote.
            @Override
            public RecentWishListInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

        };
    }

    /**
     * Adds listener to the singleton's registry under clazz; a null listener is ignored, so
     * passing null does nothing and does not even create the singleton.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null){
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirror of registerListener: removes listener from the singleton's registry under clazz; a
     * null listener is skipped and getInstance is not called.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null){
            getInstance().removeListener(clazz, listener);
        }
    }
}
