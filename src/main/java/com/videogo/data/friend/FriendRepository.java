/*
 * Builds the requests through which callers read and save friend lists, each an anonymous
 * BaseDataRequest returned by a static factory and bound to the arguments it captured. The
 * friend-list read checks the local store first and turns to the remote source when local gives
 * nothing. Saves go to FriendLocalDataSource, and their remote entry points defer to
 * BaseDataRequest's own remote(). The async variants run their work on mExecutor, post every
 * listener callback back through runOnUiThread, and turn any exception into onError. All data
 * sources and listener registrations hang off one lazily created FriendRepository shared through
 * getInstance.
 */
package com.videogo.data.friend;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.friend.impl.FriendLocalDataSource;
import com.videogo.data.friend.impl.FriendRemoteDataSource;
import com.videogo.restful.bean.resp.friend.FriendInfo;

import java.util.List;

public class FriendRepository extends BaseRepository {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before the constructor's writes are visible to it.
     */
    public static volatile FriendRepository mInstance;

    /**
     * Each call returns a fresh request object; nothing is read until one of its get, async or raw
     * methods is invoked.
     */
    public static DataRequest<List<FriendInfo>, Exception> getFriendInfo() {
        return new BaseDataRequest<List<FriendInfo>, Exception>() {
            // Local data first; falls back to remote when local is empty
            @Override
            public final void asyncGet(final AsyncListener<List<FriendInfo>, Exception> listener) {
                // The blocking local read and remote call run on mExecutor so they stay off the
                // calling thread; results are posted back with runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<FriendInfo> localData = rawLocal(null);
                            // A null and an empty list are treated alike, so a stored list of 0
                            // friends still triggers the remote fetch, while a list of 1 or more
                            // is delivered as From.LOCAL.
                            if (localData != null && localData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here skips the remote call entirely once local data
                                // was found.
                                return;
                            }
                            // Reached only when local was null or empty; the remote result is
                            // delivered even if it is itself null or empty, passed through wrap
                            // like the local one.
                            final List<FriendInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // An exception from either the local read or the remote call ends the
                            // run here, so the listener gets onError and no onResult.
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
            public final void asyncRemote(final AsyncListener<List<FriendInfo>, Exception> listener) {
                // Unlike asyncGet, this goes through remote() and hands its value to onResult
                // without wrap.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<FriendInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // The exception variable is final so the posted Runnable can capture
                            // it.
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

            // Delivers local data, then remote data
            @Override
            public final void asyncGet(final AsyncFlowListener<List<FriendInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the AsyncListener overload, local data is delivered even when
                            // null or empty, and the remote fetch always follows.
                            final List<FriendInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // onLocal has already been posted before the remote call starts; if
                            // rawRemote throws, the listener sees onLocal and then onError but no
                            // onRemote, and if rawLocal throws it sees only onError.
                            final List<FriendInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final List<FriendInfo> get() throws Exception {
                // The synchronous get blocks its caller and applies the same local-first rule as
                // localRemote.
                return localRemote();
            }

            @Override
            public final List<FriendInfo> localRemote() throws Exception {
                List<FriendInfo> localData = rawLocal(null);
                // Same emptiness test as the async path: one or more local friends wins, otherwise
                // remote is consulted.
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public final List<FriendInfo> rawLocal(List<FriendInfo> data) {
                // The data parameter is ignored; a new FriendLocalDataSource bound to the shared
                // repository is built on every call.
                return new FriendLocalDataSource(FriendRepository.getInstance()).getFriendInfo();
            }

            @Override
            public final List<FriendInfo> rawRemote(List<FriendInfo> data) throws Exception {
                // The data parameter is ignored; any exception from the remote source propagates
                // to the caller.
                return new FriendRemoteDataSource(FriendRepository.getInstance()).getFriendInfo();
            }

            @Override
            public final List<FriendInfo> remote() throws Exception {
                // Defers to BaseDataRequest, so what this returns is decided there rather than by
                // rawRemote.
                return super.remote();
            }

            @Override
            public final List<FriendInfo> remoteLocal() throws Exception {
                // Mirror image of localRemote: remote first, local only when remote is null or
                // empty. An exception from rawRemote propagates without falling back to local.
                List<FriendInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                return wrap(rawLocal(null));
            }
        };
    }

    /**
     * The single friendInfo is captured by the request; every save path here stores it through
     * FriendLocalDataSource.
     */
    public static DataRequest<Boolean, Exception> saveFriendInfo(final FriendInfo friendInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is ignored; success is reported as true with
                            // From.LOCAL once the write returns without throwing.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path goes through BaseDataRequest's remote(), and the listener
                            // receives null rather than true as its result.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant reports only onLocal; onRemote is never called for
                            // a save.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final Boolean get() throws Exception {
                // get goes through remoteLocal, which here performs the same local write as
                // localRemote, so get, localRemote and remoteLocal all save locally and return
                // true.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                // Writes the captured friendInfo; the data parameter plays no part, and true is
                // returned whenever the write does not throw.
                new FriendLocalDataSource(FriendRepository.getInstance()).saveFriendInfo(friendInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                // Defers to BaseDataRequest rather than to rawLocal, so the local save is not
                // performed on this path.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Same behaviour as the single-item overload, except that the whole list is handed to
     * FriendLocalDataSource in one saveFriendInfo call.
     */
    public static DataRequest<Boolean, Exception> saveFriendInfo(final List<FriendInfo> friendInfoList) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the single-item request, the listener gets true with
                            // From.LOCAL after the list write returns without throwing.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through BaseDataRequest's remote() and reports a null result to
                            // the listener.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onLocal is posted; no remote step follows.
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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
            public final Boolean get() throws Exception {
                // Resolves to remoteLocal, which just performs the local list write and returns
                // true.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                // The data parameter is ignored; the captured friendInfoList is what gets written.
                new FriendLocalDataSource(FriendRepository.getInstance()).saveFriendInfo(friendInfoList);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                // Defers to BaseDataRequest, bypassing the local list write.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock stops two racing threads from each constructing one.
     */
    public static FriendRepository getInstance() {
        if (mInstance == null) {
            synchronized (FriendRepository.class) {
                if (mInstance == null) {
                    mInstance = new FriendRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored; otherwise it is added to the shared instance, which getInstance
     * creates on first use.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            FriendRepository.getInstance().addListener(clazz, t);
        }
    }

    public static <T> void unregisterListener(Class<T> clazz, T t) {
        // Null is ignored here too, so registering and unregistering a null listener are both
        // no-ops.
        if (t != null) {
            FriendRepository.getInstance().removeListener(clazz, t);
        }
    }
}
