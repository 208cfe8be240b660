/*
 * Builds family data requests through static factories. Each factory returns a fresh
 * BaseDataRequest that runs nothing until it is called, and every data source it creates is bound
 * to one lazily created FamilyRepository. In the four write requests and the two single-family
 * reads, get, localRemote, remoteLocal and asyncGet run only the Realm step, so choosing
 * remoteLocal still yields local data; asyncRemote alone calls the inherited remote().
 * getFamilyList is the only request with a remote step, and it picks between the two by whether a
 * list is null or empty. Async work runs on mExecutor and reaches the listener through
 * runOnUiThread.
 */
package com.videogo.data.family;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.family.impl.FamilyRealmDataSource;
import com.videogo.data.family.impl.FamilyRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.family.FamilyVo;

import java.util.List;

/**
 * Requests of FamilyDataSource, as the data-source compiler writes them: each method builds a request whose
 * local and remote steps call a new FamilyRealmDataSource and FamilyRemoteDataSource bound to the shared
 * instance. Reads try local first and fall back to remote when local has no data; writes go
 * remote first and hand the result to the local step.
 */
public class FamilyRepository extends BaseRepository {

    /**
     * getInstance sets this once and reads it there without a lock; volatile makes that unlocked
     * read see the object only after its construction is published. The field is null until the
     * first getInstance call.
     */
    public static volatile FamilyRepository mInstance;

    /**
     * Double-checked lazy creation: the outer test skips the lock on every call after the first,
     * and the inner test under the class lock stops a second instance from being made.
     */
    public static FamilyRepository getInstance() {
        if (mInstance == null) {
            synchronized (FamilyRepository.class) {
                // Example: threads A and B both see null at the outer test. A takes the lock and
                // creates the instance, then B takes the lock, finds the field set here and
                // returns the same object.
                if (mInstance == null) {
                    mInstance = new FamilyRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is dropped without error; otherwise it goes to the singleton's addListener
     * under clazz, and the singleton is created if needed.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirrors registerListener, including silently ignoring a null t.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Write request: each call to get, localRemote, remoteLocal or asyncGet runs the Realm save
     * again, so building the request alone writes nothing and invoking it twice saves twice.
     * Trace: get() goes to localRemote(), which calls rawLocal(null), saves familyList and returns
     * wrap(true).
     */
    public static DataRequest<Boolean, Exception> saveFamilyList(final List<FamilyVo> familyList) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // A new Realm data source is made on every call, bound to the singleton; the data
                // argument is unused.
                new FamilyRealmDataSource(getInstance()).saveFamilyList(familyList);
                // This is true once the save returns; a failure can surface only as an unchecked
                // exception, because rawLocal declares none.
                return true;
            }

            // Defers to BaseDataRequest; this request overrides no rawRemote, and among its own
            // methods only asyncRemote calls remote().
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Synchronous callers get localRemote, which is the local save.
            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            // There is no emptiness test as in getFamilyList: the local step always yields true,
            // so there is nothing to fall back from.
            @Override
            public Boolean localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            // Runs the same local save as localRemote; remote() is not called from here.
            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Runs the save on mExecutor, off the calling thread, then posts either onResult
            // tagged From.LOCAL or onError to the UI thread through runOnUiThread.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Held in a final local because the anonymous Runnable posted below
                            // can only capture final locals.
                            final Boolean rawLocalData = rawLocal(null);
                            // With a null listener the save still happens; only the callback is
                            // skipped.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Catching Exception also covers unchecked exceptions from the Realm
                            // save, so those reach onError as well.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Calls the inherited remote() on mExecutor and passes its result to onResult as
            // returned, without wrap, tagged From.REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow variant: it delivers onLocal and never onRemote, since this request has only a
            // local step.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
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
     * Same request shape as saveFamilyList, but the Realm step updates one FamilyVo; every sync
     * path and asyncGet run that update, and each run updates again.
     */
    public static DataRequest<Boolean, Exception> updateFamilyVo(final FamilyVo familyVo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // familyVo is the value captured when the factory was called; the data argument is
                // ignored.
                new FamilyRealmDataSource(getInstance()).updateFamilyVo(familyVo);
                // True is returned whenever updateFamilyVo returns without throwing.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Among this request's methods, only asyncRemote calls this inherited step.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            // localRemote and remoteLocal are identical here: both wrap the result of the local
            // update.
            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Posts wrap(true) as From.LOCAL after the update completes on mExecutor, or posts
            // onError if the update throws.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // e is declared final in the catch so the Runnable below may capture
                            // it; with a null listener the error is dropped.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // The result of remote() goes out unwrapped with From.REMOTE, and failures from it go
            // to onError.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the update through onLocal only; onRemote is not called.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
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
     * Delete request built like the save and update requests; the Realm delete runs each time a
     * sync path or asyncGet is invoked.
     */
    public static DataRequest<Boolean, Exception> deleteFamilyVo(final FamilyVo familyVo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // Deletes familyVo through a fresh Realm data source bound to the singleton.
                new FamilyRealmDataSource(getInstance()).deleteFamilyVo(familyVo);
                // True means only that deleteFamilyVo returned without throwing.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Inherited; within this request it is reached only from asyncRemote.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            // No remote step runs here; this is the same local delete as localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Deletes in the background on mExecutor and posts the outcome to the UI thread as
            // From.LOCAL or as onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is applied on the UI thread inside the posted
                                        // Runnable, not on the executor thread.
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Uses remote(), not the Realm delete; the listener sees whatever remote() returns,
            // tagged From.REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Only onLocal or onError can follow; this flow never calls onRemote.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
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
     * Single-family read served only from Realm: every path calls getFamilyVoById on a new Realm
     * data source, and no remote lookup happens when the id is not found locally.
     */
    public static DataRequest<FamilyVo, Exception> getFamilyVoById(final long familyId) {
        return new BaseDataRequest<FamilyVo, Exception>() {
            @Override
            public FamilyVo rawLocal(FamilyVo data) {
                // Whatever the Realm lookup returns, null included, goes on to wrap with no null
                // or emptiness check.
                return new FamilyRealmDataSource(getInstance()).getFamilyVoById(familyId);
            }

            @Override
            public FamilyVo remote() throws Exception {
                // No rawRemote is defined here; among this request's methods, only asyncRemote
                // uses the inherited remote().
                return super.remote();
            }

            @Override
            public FamilyVo get() throws Exception {
                return localRemote();
            }

            // Unlike getFamilyList, there is no fallback. For example, an id absent from Realm
            // still returns wrap of the lookup's result and never reaches remote.
            @Override
            public FamilyVo localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            // Also returns the local lookup; the remote side is not consulted.
            @Override
            public FamilyVo remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Looks up familyId on mExecutor and posts the wrapped result as From.LOCAL, even when
            // the lookup found nothing.
            @Override
            public void asyncGet(final AsyncListener<FamilyVo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FamilyVo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Passes the result of the inherited remote() through unwrapped, tagged From.REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<FamilyVo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FamilyVo remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Delivers the local lookup through onLocal; this request makes no onRemote call.
            @Override
            public void asyncGet(final AsyncFlowListener<FamilyVo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FamilyVo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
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
     * The only request here with both steps. rawLocal reads the family list from Realm and
     * rawRemote reads it through FamilyRemoteDataSource, and a null or empty list counts as
     * missing when choosing between them. Errors are typed VideoGoNetSDKException.
     */
    public static DataRequest<List<FamilyVo>, VideoGoNetSDKException> getFamilyList() {
        return new BaseDataRequest<List<FamilyVo>, VideoGoNetSDKException>() {
            @Override
            public List<FamilyVo> rawLocal(List<FamilyVo> data) {
                return new FamilyRealmDataSource(getInstance()).getFamilyList();
            }

            @Override
            public List<FamilyVo> rawRemote(List<FamilyVo> data) throws VideoGoNetSDKException {
                // Network-backed read through a new FamilyRemoteDataSource bound to the singleton;
                // its VideoGoNetSDKException propagates to the caller.
                return new FamilyRemoteDataSource(getInstance()).getFamilyList();
            }

            // Defers to BaseDataRequest; asyncRemote below calls it.
            @Override
            public List<FamilyVo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Synchronous reads go to the local step first, through localRemote.
            @Override
            public List<FamilyVo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public List<FamilyVo> localRemote() throws VideoGoNetSDKException {
                List<FamilyVo> rawLocalData = rawLocal(null);
                // The local list wins when it has at least one entry; null and size 0 both fall
                // through to the remote read.
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                // Example: Realm holds no families, so rawLocal returns an empty list; rawRemote
                // then returns two, and this returns wrap of those two. With three families in
                // Realm the network is never called. Whatever rawRemote returns here, empty or
                // null included, is wrapped and returned.
                return wrap(rawRemote(null));
            }

            @Override
            public List<FamilyVo> remoteLocal() throws VideoGoNetSDKException {
                List<FamilyVo> rawRemoteData = rawRemote(null);
                // The remote list wins when it is non-null and non-empty; otherwise the local list
                // is the fallback.
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                // Example: rawRemote returns null, so the Realm list is returned instead. A
                // VideoGoNetSDKException from rawRemote propagates, and the local fallback is then
                // not tried.
                return wrap(rawLocal(null));
            }

            // Async form of localRemote on mExecutor: a non-empty local list is posted as
            // From.LOCAL and the remote read is skipped; otherwise the remote list is posted as
            // From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<List<FamilyVo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<FamilyVo> rawLocalData = rawLocal(null);
                            // Same null-or-empty test as localRemote.
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here skips the network call once local data has been
                                // delivered.
                                return;
                            }
                            // Reached only when the local list was null or empty; an empty remote
                            // list is still delivered, not replaced.
                            final List<FamilyVo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught here, matching the request's
                            // error type; other exceptions from either step leave this block, and
                            // no listener callback follows.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Runs the inherited remote() on mExecutor and posts its result unwrapped as
            // From.REMOTE, with no local fallback.
            @Override
            public void asyncRemote(final AsyncListener<List<FamilyVo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<FamilyVo> remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Flow form: both steps always run, in order. onLocal is posted with the Realm list,
            // even when it is null or empty, before rawRemote starts; onRemote then gets the
            // remote list.
            @Override
            public void asyncGet(final AsyncFlowListener<List<FamilyVo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<FamilyVo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // Runs whatever the local list held, so non-empty local data does not
                            // skip the network here, unlike the AsyncListener form.
                            final List<FamilyVo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // If rawRemote throws, the listener has already been given onLocal and
                            // then gets onError in place of onRemote.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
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
     * Current-family read that consults only Realm; every path returns the local
     * getCurrentFamilyVo result, with no fallback.
     */
    public static DataRequest<FamilyVo, Exception> getCurrentFamilyVo() {
        return new BaseDataRequest<FamilyVo, Exception>() {
            @Override
            public FamilyVo rawLocal(FamilyVo data) {
                // Reads on a new Realm data source bound to the singleton; a null result is
                // wrapped like any other.
                return new FamilyRealmDataSource(getInstance()).getCurrentFamilyVo();
            }

            @Override
            public FamilyVo remote() throws Exception {
                // Inherited; among this request's methods, only asyncRemote uses it.
                return super.remote();
            }

            @Override
            public FamilyVo get() throws Exception {
                return localRemote();
            }

            @Override
            public FamilyVo localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            // Same as localRemote: the local current family, wrapped.
            @Override
            public FamilyVo remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Fetches the current family on mExecutor and posts it as From.LOCAL; errors from the
            // Realm read go to onError.
            @Override
            public void asyncGet(final AsyncListener<FamilyVo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FamilyVo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Posts the result of the inherited remote() unwrapped as From.REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<FamilyVo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FamilyVo remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Calls onLocal with the local current family; onRemote is never called.
            @Override
            public void asyncGet(final AsyncFlowListener<FamilyVo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FamilyVo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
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
     * Sets the current family in Realm each time a sync path or asyncGet runs; like the other
     * write requests, it overrides no rawRemote.
     */
    public static DataRequest<Boolean, Exception> setCurrentFamilyVo(final FamilyVo familyVo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // The familyVo captured by the factory is passed to setCurrentFamilyVo; the data
                // argument is unused.
                new FamilyRealmDataSource(getInstance()).setCurrentFamilyVo(familyVo);
                // True once the Realm call returns; any failure arrives as an unchecked exception.
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Inherited remote step, reached only from asyncRemote among this request's
                // methods.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return wrap(rawLocal(null));
            }

            // Runs only the local set, just as localRemote does.
            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Runs the set on mExecutor, then posts wrap(true) as From.LOCAL, or posts the
            // exception to onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so that the posted Runnable may read it.
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Reports the result of remote() unwrapped as From.REMOTE, or reports its failure to
            // onError.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Delivers the local outcome through onLocal only.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // A null listener drops the error, just as it would drop a result.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
    }
}
