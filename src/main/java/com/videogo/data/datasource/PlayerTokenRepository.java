/*
 * Exposes the player-token store and token fetching as request objects. They are built on the
 * dranevo BaseRepository and BaseDataRequest classes, and one lazily created repository instance
 * also holds the registered listeners. Each static factory returns a new anonymous
 * BaseDataRequest. Its rawLocal wraps one PlayerTokenLocalDataSource call in a begin, commit or
 * rollback, and release sequence, or its rawRemote calls PlayerTokenRemoteDataSource. The
 * synchronous get, localRemote and remoteLocal run that raw method on the caller's thread. The
 * async overloads run it as a task on mExecutor and hand the outcome or exception to runOnUiThread
 * for the listener. Every data source is constructed with the shared repository instance rather
 * than with the request object.
 */
package com.videogo.data.datasource;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.bean.PlayerTokenDataInfo;
import com.videogo.data.datasource.impl.PlayerTokenLocalDataSource;
import com.videogo.data.datasource.impl.PlayerTokenRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

import java.util.List;

/**
 * Has no instance fields of its own. Each static factory builds a fresh request that captures only
 * its arguments, so a DataRequest can be created, held and run later without touching shared state
 * here.
 */
public class PlayerTokenRepository extends BaseRepository {

    /**
     * Written only under the class lock but read without it. Because it is volatile, a thread that
     * reads a non-null value also sees a fully constructed repository, which the double-checked
     * getInstance relies on.
     */
    public static volatile PlayerTokenRepository mInstance;

    /**
     * Double-checked locking: after creation, the outer null test skips the lock on every call.
     * The inner test stops two threads that both saw null from each building an instance, so this
     * method creates at most one repository.
     */
    public static PlayerTokenRepository getInstance() {
        if (mInstance == null) {
            synchronized (PlayerTokenRepository.class) {
                if (mInstance == null) {
                    mInstance = new PlayerTokenRepository();
                }
            }
        }
        // Returns the volatile field as read after the checks, so a caller sees the instance even
        // when another thread created it.
        return mInstance;
    }

    /**
     * A null listener is dropped silently, so callers may pass an optional listener without
     * checking it. Otherwise the pair goes to the shared repository's addListener under clazz,
     * creating the repository first if needed.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null)
            getInstance().addListener(clazz, listener);
    }

    /**
     * Mirrors registerListener: null is ignored and the pair is handed to the shared repository's
     * removeListener.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null)
            getInstance().removeListener(clazz, listener);
    }

    /**
     * Builds a request around the local data source's takeToken(count). Nothing touches the
     * database until one of the get or async methods runs, and each such run opens and closes its
     * own session. Results from the local paths are tagged LOCAL.
     */
    public static DataRequest<List<PlayerTokenDataInfo>, Exception> takeToken(final int count) {
        return new BaseDataRequest<List<PlayerTokenDataInfo>, Exception>() {

            // The data argument is ignored, and every caller in this request passes null. The
            // result is whatever takeToken returned, handed back only after the commit and the
            // release.
            @Override
            public final List<PlayerTokenDataInfo> rawLocal(List<PlayerTokenDataInfo> data) {
                // A new data source is built on every call and given the shared repository, not
                // this request object.
                PlayerTokenLocalDataSource localDataSource = new PlayerTokenLocalDataSource(PlayerTokenRepository.getInstance());
                // 包装事务
                localDataSource.initDbSession();
                // The session was prepared just above. beginTransaction, commit, rollback and
                // release below all reach it through getDbSession on this same data source.
                localDataSource.getDbSession().beginTransaction();
                // Declared outside the try so the value taken inside can still be returned after
                // the session is released.
                List<PlayerTokenDataInfo> playerTokenDataInfoList = null;
                try {
                    playerTokenDataInfoList = localDataSource.takeToken(count);
                    // The commit runs only after takeToken returns, so any failure in takeToken
                    // skips it and goes to the rollback below.
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // Catching Throwable means even an Error leads to rollback and release.
                    // Rethrowing it needs no throws clause because Java's precise rethrow narrows
                    // e to the unchecked types the try body can throw.
                    try {
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        // If rollback itself fails, the session is still released. The rollback
                        // error is thrown in place of the original, which the caller then never
                        // sees.
                        localDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    // Normal failure path: once the rollback has succeeded, the session is
                    // released and the original error is rethrown, so callers learn why takeToken
                    // or commit failed.
                    localDataSource.getDbSession().release();
                    throw e;
                }
                // Reached only after a commit, so every path that returns releases the session
                // exactly once.
                localDataSource.getDbSession().release();
                // May be null or empty, depending on the data source. Every caller in this request
                // passes it on through wrap either way.
                return playerTokenDataInfoList;
            }

            // Reports only LOCAL results. The work still runs when listener is null, and its
            // outcome is then discarded.
            @Override
            public final void asyncGet(AsyncListener<List<PlayerTokenDataInfo>, Exception> listener) {
                // rawLocal runs inside a task on mExecutor. Each listener call is handed to
                // runOnUiThread instead of being made from the task itself.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<PlayerTokenDataInfo> playerTokenDataInfoList = rawLocal(null);
                            // Both branches post the same wrapped list tagged LOCAL. Example: with
                            // count 3 and a store yielding 2 entries, the first branch posts those
                            // 2. With 0 entries or a null list, the else branch posts it the same
                            // way, so listeners must accept empty and null lists.
                            if (playerTokenDataInfoList != null && playerTokenDataInfoList.size() > 0) {
                                if (listener != null) {
                                    List<PlayerTokenDataInfo> finalPlayerTokenDataInfoList = playerTokenDataInfoList;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalPlayerTokenDataInfoList), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    List<PlayerTokenDataInfo> finalPlayerTokenDataInfoList = playerTokenDataInfoList;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalPlayerTokenDataInfoList), From.LOCAL);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Only Exception is caught here, so an Error rethrown from rawLocal
                            // leaves the task without posting any callback.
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

            // Calls this request's remote, which defers to the base class. Whatever it returns is
            // posted without wrap and tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<List<PlayerTokenDataInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote runs inside the try so that any Exception it throws is posted
                            // to onError and not lost in the executor task.
                            List<PlayerTokenDataInfo> playerTokenDataInfoList = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(playerTokenDataInfoList, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Unlike the AsyncListener overload, this one does not branch on an empty list. It
            // posts exactly one callback, either onLocal or onError.
            @Override
            public final void asyncGet(AsyncFlowListener<List<PlayerTokenDataInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant reports results through onLocal. A failure in
                            // rawLocal reaches onError.
                            List<PlayerTokenDataInfo> playerTokenDataInfoList = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(playerTokenDataInfoList));
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Runs on the caller's thread. It goes straight to localRemote, so the whole database
            // transaction completes before get returns.
            @Override
            public final List<PlayerTokenDataInfo> get() throws Exception {
                return localRemote();
            }

            // Reads only the local store. The size check chooses between two branches that both
            // return wrap of the same list, so an empty or null result comes back the same way as
            // a filled one.
            @Override
            public final List<PlayerTokenDataInfo> localRemote() throws Exception {
                // rawLocal opens and releases its own session, so each call here commits a
                // separate transaction.
                List<PlayerTokenDataInfo> playerTokenDataInfoList = rawLocal(null);
                if (playerTokenDataInfoList != null && playerTokenDataInfoList.size() > 0) {
                    return wrap(playerTokenDataInfoList);
                }
                return wrap(playerTokenDataInfoList);
            }

            // Overridden only to mark it final; the behaviour is the base class's remote.
            @Override
            public final List<PlayerTokenDataInfo> remote() throws Exception {
                return super.remote();
            }

            // Same steps as localRemote: a local read returned through wrap, with no remote call
            // made here.
            @Override
            public final List<PlayerTokenDataInfo> remoteLocal() throws Exception {
                List<PlayerTokenDataInfo> playerTokenDataInfoList = rawLocal(null);
                if (playerTokenDataInfoList != null && playerTokenDataInfoList.size() > 0) {
                    return wrap(playerTokenDataInfoList);
                }
                return wrap(playerTokenDataInfoList);
            }
        };
    }

    /**
     * Builds a request that writes tokenInfoList to the local store in one transaction. Only the
     * list reference is captured, so changes made to that list before the request runs are what
     * saveToken sees.
     */
    public static DataRequest<Boolean, Exception> saveToken(List<PlayerTokenDataInfo> tokenInfoList) {
        return new BaseDataRequest<Boolean, Exception>() {
            // The data argument is ignored. The method returns true once saveToken and commit have
            // both succeeded, and throws otherwise, so it never returns false.
            @Override
            public final Boolean rawLocal(Boolean data) {
                // Like the other local requests, each run builds its own data source around the
                // shared repository.
                PlayerTokenLocalDataSource localDataSource = new PlayerTokenLocalDataSource(PlayerTokenRepository.getInstance());
                localDataSource.initDbSession();
                localDataSource.getDbSession().beginTransaction();
                try {
                    // A failure in saveToken skips the commit and enters the rollback path, so a
                    // partial write is undone by the rollback.
                    localDataSource.saveToken(tokenInfoList);
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // Same rollback handling as in takeToken. The session is released on every
                    // exit, and a rollback failure replaces the write error.
                    try {
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        localDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    localDataSource.getDbSession().release();
                    throw e;
                }
                localDataSource.getDbSession().release();
                return true;
            }

            // Posts true tagged LOCAL once rawLocal returns normally. Its return value is not
            // read, since rawLocal either returns true or throws.
            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any Exception from the write or the commit skips the success
                            // callback and goes to onError.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // On success the listener receives null rather than the value remote returned, tagged
            // REMOTE. Unboxing that result would throw NullPointerException.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Posts onLocal(true) once the write commits. A failure from rawLocal goes to onError
            // instead.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Runs synchronously through remoteLocal, which for this request only writes to the
            // local store.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                // rawLocal throws on failure rather than returning false, so reaching the next
                // line means the tokens were committed.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Identical to localRemote for this request: a local write, then true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Builds a request that asks the remote data source for count token strings. Every method here
     * declares only VideoGoNetSDKException, and none of them touches the local store.
     */
    public static DataRequest<List<String>, VideoGoNetSDKException> getToken(int count) {
        return new BaseDataRequest<List<String>, VideoGoNetSDKException>() {
            // The data argument is ignored, and every caller in this request passes null.
            @Override
            public final List<String> rawRemote(List<String> data) throws VideoGoNetSDKException {
                PlayerTokenRemoteDataSource playerTokenRemoteDataSource = new PlayerTokenRemoteDataSource(PlayerTokenRepository.getInstance());
                // The list from getToken is returned as is. Callers below apply wrap before
                // handing it on.
                return playerTokenRemoteDataSource.getToken(count);
            }

            // Goes through remote, which defers to the base class. The resulting list is posted
            // without wrap and tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<List<String>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> tokenList = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(tokenList, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught, so a runtime exception from
                            // the call escapes the task and no callback is posted.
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

            // Calls rawRemote directly, so this path always uses the PlayerTokenRemoteDataSource
            // above. The list is wrapped before it reaches the listener.
            @Override
            public final void asyncGet(AsyncListener<List<String>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> tokenList = rawRemote(null);
                            // Example: with count 4 and the source returning 4 strings, the first
                            // branch posts them. An empty or null list goes through the else
                            // branch and is posted the same way, both tagged REMOTE.
                            if (tokenList != null && tokenList.size() > 0) {
                                if (listener != null) {
                                    List<String> finalTokenList = tokenList;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalTokenList), From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    List<String> finalTokenList = tokenList;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalTokenList), From.REMOTE);
                                        }
                                    });
                                }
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

            // Flow variant for the remote source: a success is posted through onRemote, not
            // onLocal.
            @Override
            public final void asyncGet(AsyncFlowListener<List<String>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> tokenList = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(tokenList));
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

            // Blocks the calling thread for the whole remote call, since localRemote here runs
            // rawRemote directly.
            @Override
            public final List<String> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Only the remote data source is consulted. Both branches of the size check return
            // wrap of the same list.
            @Override
            public final List<String> localRemote() throws VideoGoNetSDKException {
                List<String> tokenList = rawRemote(null);
                if (tokenList != null && tokenList.size() > 0) {
                    return wrap(tokenList);
                }
                return wrap(tokenList);
            }

            @Override
            public final List<String> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same steps as localRemote for this request.
            @Override
            public final List<String> remoteLocal() throws VideoGoNetSDKException {
                List<String> tokenList = rawRemote(null);
                if (tokenList != null && tokenList.size() > 0) {
                    return wrap(tokenList);
                }
                return wrap(tokenList);
            }
        };
    }

    /**
     * Builds a request that asks the remote data source to refresh count tokens. Its only result
     * is whether that call returned without throwing.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> refreshToken(int count) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                PlayerTokenRemoteDataSource playerTokenRemoteDataSource = new PlayerTokenRemoteDataSource(PlayerTokenRepository.getInstance());
                // A VideoGoNetSDKException from refreshToken propagates, so reaching the next line
                // means the refresh returned normally.
                playerTokenRemoteDataSource.refreshToken(count);
                return true;
            }

            // Success is posted as null, not true, tagged REMOTE, so unboxing the result in the
            // listener would throw NullPointerException.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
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

            // Runs rawRemote directly and posts true tagged REMOTE. A runtime exception other than
            // VideoGoNetSDKException escapes the task without any callback.
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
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

            // Posts onRemote(true) after the refresh returns. A VideoGoNetSDKException goes to
            // onError.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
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

            // Performs the refresh synchronously on the caller's thread through localRemote.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Returns true or throws; this request never produces false.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same as localRemote for this request.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Removes invalid tokens from the local store in one transaction. The result is what
     * clearInvalidToken returned; a failure is rethrown after rollback.
     */
    public static DataRequest<Boolean, Exception> clearInvalidToken() {
        // Each call returns a new request object. The data source, session and transaction are
        // created only when rawLocal runs.
        return new BaseDataRequest<Boolean, Exception>() {

            // The data argument is ignored, and every caller in this request passes null.
            @Override
            public final Boolean rawLocal(Boolean data) {
                PlayerTokenLocalDataSource playerTokenLocalDataSource = new PlayerTokenLocalDataSource(PlayerTokenRepository.getInstance());
                // 包装事务
                playerTokenLocalDataSource.initDbSession();
                playerTokenLocalDataSource.getDbSession().beginTransaction();
                // Returned as null only if clearInvalidToken itself returns null. On any failure
                // the method throws instead of returning this value.
                Boolean isSuccess = null;
                try {
                    // The data source's own result is kept and returned, while clearToken below
                    // returns a fixed true.
                    isSuccess = playerTokenLocalDataSource.clearInvalidToken();
                    playerTokenLocalDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        playerTokenLocalDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        playerTokenLocalDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    playerTokenLocalDataSource.getDbSession().release();
                    throw e;
                }
                playerTokenLocalDataSource.getDbSession().release();
                return isSuccess;
            }

            // rawLocal's Boolean is unboxed into a primitive. A null result therefore throws
            // NullPointerException inside the try and is reported through onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A database failure thrown by rawLocal reaches onError rather than
                            // onResult.
                            boolean isSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(isSuccess), From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Unboxes the result of remote, which defers to the base class, and posts it without
            // wrap, tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean isSuccess = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(isSuccess, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Same unboxing as the AsyncListener overload, with the outcome posted through
            // onLocal.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean isSuccess = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(isSuccess));
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Runs the local transaction synchronously through remoteLocal.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                // A database failure thrown by rawLocal reaches the caller here.
                return wrap(rawLocal(null).booleanValue());
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Identical to localRemote: booleanValue unboxes explicitly, so a null result throws
            // NullPointerException to the caller.
            @Override
            public final Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null).booleanValue());
            }
        };
    }

    /**
     * Removes the stored tokens in one transaction. It returns true unless the delete, commit or
     * rollback fails.
     */
    public static DataRequest<Boolean, Exception> clearToken() {
        // Like clearInvalidToken, each call builds a new request, and all database work waits
        // until rawLocal runs.
        return new BaseDataRequest<Boolean, Exception>() {

            // The data argument is ignored, and every caller in this request passes null.
            @Override
            public final Boolean rawLocal(Boolean data) {
                PlayerTokenLocalDataSource playerTokenLocalDataSource = new PlayerTokenLocalDataSource(PlayerTokenRepository.getInstance());
                // 包装事务
                playerTokenLocalDataSource.initDbSession();
                playerTokenLocalDataSource.getDbSession().beginTransaction();
                try {
                    // Any value this call may return is not read; only whether it throws decides
                    // between commit and rollback.
                    playerTokenLocalDataSource.clearToken();
                    playerTokenLocalDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        playerTokenLocalDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        playerTokenLocalDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    playerTokenLocalDataSource.getDbSession().release();
                    throw e;
                }
                playerTokenLocalDataSource.getDbSession().release();
                // true is returned only when clearToken and commit succeeded.
                return true;
            }

            // Posts true tagged LOCAL once rawLocal returns, and the exception rethrown by the
            // rollback path goes to onError.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Posts null tagged REMOTE on success, whatever remote returned.
            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Posts onLocal(true) after the clear commits, or onError if rawLocal throws an
            // Exception.
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // A synchronous clear through remoteLocal, which only works on the local store.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Returns true or throws, since rawLocal never reports failure as false.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Same as localRemote for this request.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Builds a request that reads the stored token count. The read goes through the same begin,
     * commit and release steps as the writes above.
     */
    public static DataRequest<Long, Exception> getTokenCount() {
        return new BaseDataRequest<Long, Exception>() {

            // The data argument is ignored, and every caller in this request passes null.
            @Override
            public final Long rawLocal(Long data) {
                PlayerTokenLocalDataSource localDataSource = new PlayerTokenLocalDataSource(PlayerTokenRepository.getInstance());
                // 包装事务
                localDataSource.initDbSession();
                localDataSource.getDbSession().beginTransaction();
                // Stays null only if getTokenCount returns null.
                Long tokenCount = null;
                try {
                    // The count is read before the commit. If the commit fails, the count is
                    // discarded and the failure is rethrown after rollback.
                    tokenCount = localDataSource.getTokenCount();
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    try {
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable rollbackError) {
                        localDataSource.getDbSession().release();
                        throw rollbackError;
                    }
                    localDataSource.getDbSession().release();
                    throw e;
                }
                localDataSource.getDbSession().release();
                // Every caller below unboxes this value.
                return tokenCount;
            }

            // Example: with 7 tokens stored, the listener gets onResult with 7 tagged LOCAL.
            // Because the value is unboxed into a primitive long, a null count becomes a
            // NullPointerException that is posted to onError.
            @Override
            public final void asyncGet(AsyncListener<Long, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A failure thrown by rawLocal ends up in onError and not in
                            // onResult.
                            long tokenCount = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(tokenCount), From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Unboxes the Long returned by remote and posts it without wrap, tagged REMOTE.
            @Override
            public final void asyncRemote(AsyncListener<Long, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long tokenCount = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(tokenCount, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Posts the count through onLocal after the same unboxing as the AsyncListener
            // overload.
            @Override
            public final void asyncGet(AsyncFlowListener<Long, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long tokenCount = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(tokenCount));
                                    }
                                });
                            }
                        } catch (Exception e) {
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

            // Reads the count synchronously on the caller's thread through localRemote.
            @Override
            public final Long get() throws Exception {
                return localRemote();
            }

            // longValue unboxes explicitly, so a null count throws NullPointerException to the
            // caller. Otherwise the number is returned through wrap.
            @Override
            public final Long localRemote() throws Exception {
                return wrap(rawLocal(null).longValue());
            }

            @Override
            public final Long remote() throws Exception {
                return super.remote();
            }

            // Identical to localRemote for this request.
            @Override
            public final Long remoteLocal() throws Exception {
                return wrap(rawLocal(null).longValue());
            }
        };
    }
}
