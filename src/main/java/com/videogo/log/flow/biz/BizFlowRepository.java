/*
 * Exposes the three BizFlowLocalDataSource operations as request objects that can be run directly
 * or asynchronously. Each factory method returns a BaseDataRequest whose local paths all go
 * through rawLocal, which builds a new data source around the singleton repository. Asynchronous
 * variants run on mExecutor and post results or errors to the UI thread. Only asyncRemote calls
 * remote, which defers to the base class, and no path stores a remote result locally.
 */
package com.videogo.log.flow.biz;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;

import java.util.List;

public class BizFlowRepository extends BaseRepository {


    /**
     * Created lazily; volatile so that a thread passing the first null check in getInstance sees a
     * fully built object.
     */
    public static volatile BizFlowRepository mInstance;

    public static BizFlowRepository getInstance() {
        if (mInstance == null) {
            synchronized (BizFlowRepository.class) {
                // The second check under the class lock stops two threads that both saw null from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new BizFlowRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Captures index and key; nothing is written until a method of the returned request runs.
     * Local paths report true whatever the write did, as the data source returns no status.
     */
    public static DataRequest<Boolean, Exception> logBizKey(final int index, final int key) {

        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // The write runs on the executor; a listener, if given, then gets true from LOCAL
                // on the UI thread, or the exception if the write threw. A null listener still
                // gets the write done.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This is the write itself; it returns true unconditionally, so only
                            // an exception marks failure.
                            rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                // Reports a null result from REMOTE once the base remote call returns, since this
                // request has no remote data of its own; anything that call throws goes to
                // onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                // Works like the AsyncListener variant, except that success is delivered through
                // onLocal.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                // Only the local write runs; remote is not consulted.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean result) {
                // A fresh data source is built on every call, with the singleton repository as its
                // callback; the result argument is ignored.
                new BizFlowLocalDataSource(BizFlowRepository.getInstance()).logBizKey(index, key);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                // Defers entirely to the base class behaviour.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // No remote step runs here; it is the same local write as localRemote.
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Returns a request for the records of one earlier lifecycle, as chosen by
     * BizFlowLocalDataSource.getLastBizFlow; nothing is read until a method of the request runs.
     */
    public static DataRequest<List<BizKeyInfo>, Exception> getLastBizFlow() {
        return new BaseDataRequest<List<BizKeyInfo>, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<List<BizKeyInfo>, Exception> l) {
                // The read runs on the executor so the caller is not blocked; callbacks are posted
                // back to the UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<BizKeyInfo> localData = rawLocal(null);
                            // Empty or not, the listener receives the wrapped local list from
                            // LOCAL; the return only prevents a second callback, so an empty
                            // result never leads to a remote fetch.
                            if (localData != null && localData.size() > 0) {
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(localData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            // A failing read reaches the listener as onError on the UI thread, not
                            // as an empty list.
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<BizKeyInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whatever the base remote call yields is passed on unwrapped, unlike
                            // the local results.
                            final List<BizKeyInfo> data = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<BizKeyInfo>, Exception> l) {
                // As in the AsyncListener variant, the local read runs on the executor and
                // callbacks are posted to the UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<BizKeyInfo> localData = rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener gets the wrapped list through onLocal,
                                        // even when it is empty.
                                        l.onLocal(wrap(localData));
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final List<BizKeyInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public final List<BizKeyInfo> localRemote() throws Exception {
                // Both branches return wrap(localData), so get always answers from the database
                // alone.
                List<BizKeyInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public final List<BizKeyInfo> rawLocal(List<BizKeyInfo> result) {
                // The result argument is ignored; each call reads afresh through a new data
                // source.
                return new BizFlowLocalDataSource(BizFlowRepository.getInstance()).getLastBizFlow();
            }

            @Override
            public final List<BizKeyInfo> remote() throws Exception {
                // Defers to the base class, since this request has no remote source of its own.
                return super.remote();
            }

            @Override
            public final List<BizKeyInfo> remoteLocal() throws Exception {
                // Reads locally only; no remote step is taken first.
                List<BizKeyInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Returns a request that deletes every record whose lid equals the captured lid; it mirrors
     * logBizKey and likewise reports true on each local path.
     */
    public static DataRequest<Boolean, Exception> removeBizFlow(final String lid) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                // Deletion runs on the executor; success as true from LOCAL, or the thrown
                // exception, reaches a non-null listener on the UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                // As in logBizKey, the remote variant reports null from REMOTE after the base call
                // returns.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                // Success goes to the flow listener's onLocal as true.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                // Runs the deletion locally and returns true; no remote step follows.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean result) {
                // The lid captured when the request was built selects the rows to delete.
                new BizFlowLocalDataSource(BizFlowRepository.getInstance()).removeBizFlow(lid);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Performs the same local deletion as localRemote.
                rawLocal(null);
                return true;
            }
        };
    }


    /**
     * Null callbacks are ignored; others are registered on the singleton repository under the
     * given type.
     */
    public static <T> void registerListener(Class<T> s, T repoCallBack) {
        if (repoCallBack != null) {
            getInstance().addListener(s, repoCallBack);
        }
    }

    /**
     * Null callbacks are ignored; others are removed from the singleton under the given type.
     */
    public static <T> void unregisterListener(Class<T> s, T repoCallBack) {
        if (repoCallBack != null) {
            getInstance().removeListener(s, repoCallBack);
        }
    }


}
