/*
 * Exposes user-account operations as static factories, each returning a fresh DataRequest object
 * that the caller then runs synchronously or asynchronously. Every data-source object built here
 * is created per call and bound to one lazily created repository singleton, which also holds the
 * listener registry. Two reads, user info and auto-upgrade info, consult the local source and
 * reach the remote source only when local returns null. The three save requests touch only the
 * local source, and every other request touches only the remote source. Async variants run on the
 * inherited mExecutor and deliver each callback through runOnUiThread.
 */
package com.videogo.data.user;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.user.impl.UserRealmDataSource;
import com.videogo.data.user.impl.UserRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.model.v3.user.EncryptedUserInfo;
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;

import java.util.List;

/**
 * Requests of UserDataSource, as the data-source compiler writes them: each method builds a request whose
 * local and remote steps call a new UserRealmDataSource and UserRemoteDataSource bound to the shared
 * instance. Reads try local first and fall back to remote when local has no data; writes go
 * remote first and hand the result to the local step.
 */
public class UserRepository extends BaseRepository {

    /**
     * Holds the single repository that getInstance creates and that every UserRealmDataSource and
     * UserRemoteDataSource in this class is given. Being volatile, a thread that reads a non-null
     * value here also sees the constructor's writes, which the double-checked locking in
     * getInstance depends on.
     */
    public static volatile UserRepository mInstance;

    /**
     * Returns the shared repository, creating it on first use. Any factory, listener call or raw
     * step in this class reaches the instance only through this method, so the first of those
     * calls on any thread decides when construction happens.
     */
    public static UserRepository getInstance() {
        // The unsynchronized check keeps the usual path lock-free once the instance exists; only
        // callers that see null contend for the class lock.
        if (mInstance == null) {
            // Locking on the class object makes construction mutually exclusive, so two threads
            // that both saw null cannot each build a repository.
            synchronized (UserRepository.class) {
                // Re-checked under the lock because another thread may have created the instance
                // between the outer check and acquiring the lock; without this a second instance
                // would replace the first and listeners added to the first would be lost.
                if (mInstance == null) {
                    mInstance = new UserRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Adds a listener of the given type to the singleton; a null listener is ignored rather than
     * passed on. Because getInstance is called, registering can be what first creates the
     * repository.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            // Registration is keyed by clazz so the repository can keep listeners of different
            // interface types apart; the generic signature ties t to that same type at compile
            // time.
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirror of registerListener: null is ignored, otherwise the listener is removed from the
     * singleton under the same clazz key it was added with. Passing a different class than at
     * registration targets a different key.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Builds a request for the auto-upgrade settings that prefers stored data: get and localRemote
     * read locally first and go to the network only when nothing is stored, while remoteLocal asks
     * the network first. The request object holds no result of its own; each run re-reads the
     * sources.
     */
    public static DataRequest<AutoUpgradeInfo, VideoGoNetSDKException> getAutoUpgradeInfo() {
        return new BaseDataRequest<AutoUpgradeInfo, VideoGoNetSDKException>() {
            // The local step ignores its argument and builds a new local source on every call. A
            // null return is the signal used everywhere below to mean nothing is stored, which
            // triggers the remote fallback.
            @Override
            public AutoUpgradeInfo rawLocal(AutoUpgradeInfo data) {
                return new UserRealmDataSource(getInstance()).getAutoUpgradeInfo();
            }

            // The remote step also ignores its argument and may throw the request's declared
            // exception, which the synchronous methods propagate and the async methods turn into
            // onError.
            @Override
            public AutoUpgradeInfo rawRemote(AutoUpgradeInfo data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getAutoUpgradeInfo();
            }

            // Hands remote() to the base request unchanged; this anonymous class adds no behaviour
            // to it. asyncRemote below relies on this inherited path rather than calling rawRemote
            // itself.
            @Override
            public AutoUpgradeInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // A plain get is defined as local-then-remote for this request, so callers of get see
            // stored data whenever any exists.
            @Override
            public AutoUpgradeInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public AutoUpgradeInfo localRemote() throws VideoGoNetSDKException {
                // Example: if a record is stored, rawLocal returns it, it is passed through wrap
                // and returned, and no network call is made at all. If rawLocal returns null the
                // method falls through.
                AutoUpgradeInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                // Reached only when local returned null. Whatever rawRemote yields, including
                // null, is wrapped and returned; an exception from the remote source leaves this
                // method unhandled.
                return wrap(rawRemote(null));
            }

            @Override
            public AutoUpgradeInfo remoteLocal() throws VideoGoNetSDKException {
                // Network first: a non-null remote result wins and the local source is never read.
                // A null remote result falls back to local, but an exception from rawRemote
                // propagates before the fallback is tried, so local data is not used on network
                // failure.
                AutoUpgradeInfo rawRemoteData = rawRemote(null);
                if (null != rawRemoteData) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawLocal(null));
            }

            // Asynchronous form of localRemote for a single-result listener. The whole lookup runs
            // on mExecutor, and the listener hears exactly one of onResult or onError on the UI
            // thread.
            @Override
            public void asyncGet(final AsyncListener<AutoUpgradeInfo, VideoGoNetSDKException> l) {
                // All source access happens on the executor thread, so neither the local read nor
                // the network call blocks the calling thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local value is captured in a final variable so the UI-thread
                            // runnable below can read it after this runnable has moved on.
                            final AutoUpgradeInfo rawLocalData = rawLocal(null);
                            if (null != rawLocalData) {
                                // A null listener does not cancel the work; the lookup still runs,
                                // only the delivery is skipped.
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The result is tagged From.LOCAL so the listener can
                                            // tell stored data from a fresh network reply.
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here is what keeps a local hit from also triggering a
                                // network call; removing it would deliver a second onResult tagged
                                // REMOTE.
                                return;
                            }
                            // Only reached on a local miss. A null from the network is still
                            // delivered through onResult, not treated as an error.
                            final AutoUpgradeInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only the declared checked exception is caught here; an unchecked
                            // exception thrown by either source escapes the runnable, and the
                            // listener then receives neither callback.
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

            // Runs only the inherited remote() path on the executor. Unlike asyncGet, the value is
            // handed to onResult as returned by remote(), without a further wrap call here, and is
            // always tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<AutoUpgradeInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception of the declared type from the base remote() ends in
                            // onError below; no local fallback is attempted on this path.
                            final AutoUpgradeInfo remoteData = remote();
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

            // Flow-listener variant: both sources are always consulted, local first then remote,
            // so the listener can show stored data and then refresh it. Unlike the single-result
            // asyncGet, a local hit does not stop the network call.
            @Override
            public void asyncGet(final AsyncFlowListener<AutoUpgradeInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AutoUpgradeInfo rawLocalData = rawLocal(null);
                            // onLocal is posted even when rawLocalData is null, so a flow listener
                            // must accept a wrapped null on the local callback.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // The network is queried regardless of what local returned. If this
                            // throws, onLocal has already been posted, so a listener can receive
                            // onLocal followed by onError for the same run.
                            final AutoUpgradeInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a request for the current user's profile with the same source order as
     * getAutoUpgradeInfo: get reads the local copy first and asks the network only when the local
     * source returns null.
     */
    public static DataRequest<UserInfo, VideoGoNetSDKException> getUserInfo() {
        return new BaseDataRequest<UserInfo, VideoGoNetSDKException>() {
            // Reads the stored profile through a new local source bound to the singleton; the
            // argument is unused. A null return means no profile is stored.
            @Override
            public UserInfo rawLocal(UserInfo data) {
                return new UserRealmDataSource(getInstance()).getUserInfo();
            }

            // Fetches the profile through a new remote source; network errors surface as the
            // request's declared exception type.
            @Override
            public UserInfo rawRemote(UserInfo data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getUserInfo();
            }

            // Delegates to the base class without change; asyncRemote uses this inherited
            // behaviour.
            @Override
            public UserInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get equals localRemote here, so a cached profile is returned without any network
            // round trip.
            @Override
            public UserInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public UserInfo localRemote() throws VideoGoNetSDKException {
                // Example: with a stored profile, rawLocal returns it and the method ends at the
                // wrapped local value; with nothing stored it returns null and the remote fetch
                // below runs.
                UserInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public UserInfo remoteLocal() throws VideoGoNetSDKException {
                // Example: a successful fetch returns the wrapped network profile and skips the
                // local read; a null fetch result falls back to the stored copy; a thrown
                // exception skips that fallback entirely.
                UserInfo rawRemoteData = rawRemote(null);
                if (null != rawRemoteData) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawLocal(null));
            }

            // One-shot async lookup for the profile, local first. Exactly one of onResult or
            // onError reaches a non-null listener, posted through runOnUiThread.
            @Override
            public void asyncGet(final AsyncListener<UserInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local read happens on the executor thread; it is the first step
                            // and decides whether the network is contacted at all.
                            final UserInfo rawLocalData = rawLocal(null);
                            if (null != rawLocalData) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Ending the runnable after delivering a local hit is what
                                // prevents a second, REMOTE-tagged callback.
                                return;
                            }
                            // Local miss path: the network result is delivered even if it is null.
                            final UserInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A failure of the network step after a local miss is reported through
                            // onError; a local hit can never reach this branch because the
                            // runnable has already returned.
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

            // Network-only async path built on the inherited remote(); the listener sees the value
            // tagged REMOTE with no additional wrapping applied in this method.
            @Override
            public void asyncRemote(final AsyncListener<UserInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserInfo remoteData = remote();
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

            // Two-stage async delivery for the profile: onLocal with whatever is stored, then
            // onRemote with the network result. Both stages run on every call.
            @Override
            public void asyncGet(final AsyncFlowListener<UserInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserInfo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A missing stored profile still produces an onLocal
                                        // callback with a wrapped null.
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // Runs after onLocal has been posted; an exception here leads to
                            // onError after onLocal, never to onRemote.
                            final UserInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a request that stores the given profile through the local source only. Every
     * execution path (get, localRemote, remoteLocal, both asyncGet forms) performs the same local
     * save; userInfo is captured when the factory is called and reused each time the request runs.
     */
    public static DataRequest<Boolean, Exception> saveUserInfo(final UserInfo userInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Saves userInfo through a new local source and reports true unconditionally; a
            // failing save can only show up as an unchecked exception, since this method declares
            // none.
            @Override
            public Boolean rawLocal(Boolean data) {
                new UserRealmDataSource(getInstance()).saveUserInfo(userInfo);
                // The true result carries no information beyond the save call having returned;
                // callers should not expect false from this request.
                return true;
            }

            // No rawRemote is overridden in this request, so what remote() does comes entirely
            // from the base class; nothing here routes it to the local save.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // get resolves to the local save like the other synchronous entry points.
            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Local-only request: localRemote and remoteLocal both perform the local save and
                // wrap its true result; neither consults the network.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Async save with a single-result listener. The save runs on mExecutor and the outcome
            // is tagged From.LOCAL.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The save happens here on the executor thread; rawLocalData is always
                            // true when this line completes.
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
                            // Because the catch is for Exception, unchecked exceptions from the
                            // save are reported through onError on this request, unlike the
                            // network requests which catch only their declared type.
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

            // Runs the inherited remote() on the executor; since this request has no remote step
            // of its own, the outcome depends solely on the base class.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any Exception from remote(), checked or unchecked, is caught below
                            // and delivered to onError.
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

            // Flow-listener form of the save: only onLocal is ever called with a result, because
            // this request has no network stage; a failure goes to onError instead.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The save is attempted once per call of this method; calling asyncGet
                            // twice saves userInfo twice.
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
     * Same local-only save request as the single-argument overload, except both the profile and
     * the auto-upgrade info are passed together to one call on the local source.
     */
    public static DataRequest<Boolean, Exception> saveUserInfo(final UserInfo userInfo, final AutoUpgradeInfo autoUpgradeInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Hands both captured objects to the local source in a single call and returns true
            // once it returns; how the two records are stored together is decided by the local
            // source.
            @Override
            public Boolean rawLocal(Boolean data) {
                new UserRealmDataSource(getInstance()).saveUserInfo(userInfo, autoUpgradeInfo);
                return true;
            }

            // Inherited remote() with no local override of the remote step; this request defines
            // only a local step.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // get follows the same local-only path as localRemote and remoteLocal.
            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Wraps the constant true after the combined save; no fallback exists because
                // there is only one source.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Identical to localRemote: the name's remote-first order has no effect when only
                // a local step is defined.
                return wrap(rawLocal(null));
            }

            // Async combined save; the listener receives true tagged From.LOCAL, or onError if the
            // save throws.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both captured arguments are written on the executor thread; if they
                            // are mutated elsewhere meanwhile, what is saved is their state at
                            // this moment.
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
                            // Exception is caught broadly here, so even unchecked failures of the
                            // local save reach the listener.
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

            // Uses only the inherited remote(); the two captured objects are not passed to it.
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
                            // Failures from the inherited remote() are reported as onError on the
                            // UI thread when a listener is given.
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

            // Flow form of the combined save: one onLocal callback with true, or onError; onRemote
            // is never called by this method.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The save runs once per invocation, immediately on the executor
                            // thread.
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
     * Builds a local-only request that stores the given auto-upgrade info; all synchronous and
     * async get paths run the same save and report true.
     */
    public static DataRequest<Boolean, Exception> saveAutoUpgradeInfo(final AutoUpgradeInfo info) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Writes info through a new local source bound to the singleton; returns true whenever
            // the call comes back without throwing.
            @Override
            public Boolean rawLocal(Boolean data) {
                new UserRealmDataSource(getInstance()).saveAutoUpgradeInfo(info);
                return true;
            }

            // Base-class remote() is used as is; this request supplies no remote step.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // get, like the other synchronous entry points, performs the local save.
            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Both orderings collapse to the single local step because the request has nothing
                // remote to combine with.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            // Async save of the auto-upgrade info with a single-result listener tagged From.LOCAL.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local write is the only work done; once it returns, rawLocalData
                            // is true.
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
                            // Reached for any Exception raised by the save, checked or unchecked.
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

            // Inherited remote() run on the executor; the captured info is not part of this path.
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

            // Flow-listener save: onLocal(true) on success, onError otherwise; there is no
            // onRemote stage.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each call of this method performs one save of info.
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
     * Builds a network-only request that binds a terminal for the given temporary user, hardware
     * code and name. The Boolean result is always true when the call returns; failure is signalled
     * only by the declared exception.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> bindTerminal(final String tempUserId, final String hardwareCode, final String hardwareName) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Calls the remote bind with the three captured strings and discards whatever it
            // returns, reporting true instead; nulls are passed through unchecked.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).bindTerminal(tempUserId, hardwareCode, hardwareName);
                return true;
            }

            // Inherited remote() is used unchanged by asyncRemote.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, which for this request means the network call only.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step is defined, so localRemote and remoteLocal both perform only the
                // network bind and wrap its true result.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async bind with a single-result listener; the result is always tagged From.REMOTE
            // because no local stage exists.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The network call runs on the executor thread; reaching the next line
                            // means it did not throw.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Bind failures of the declared exception type are delivered through
                            // onError on the UI thread.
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

            // Runs the inherited remote() on the executor and forwards its value to onResult
            // without wrapping.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow-listener form: onRemote is the only result callback, since there is no local
            // stage to report through onLocal.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The bind is sent once per call to this method; calling it again
                            // issues a second bind request.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that runs the email authentication check with the captured
     * isReal string; success is reported as true and failure only as the declared exception.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkEmailAuthentication(final String isReal) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Performs the remote check and ignores any value it returns; true means the call
            // completed without throwing.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).checkEmailAuthentication(isReal);
                return true;
            }

            // Base-class remote() is reused without change.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, which here is just the network call.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Both orderings run the same single remote step because this request has no local
                // step.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async email check with one callback: onResult(true, REMOTE) or onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread; isReal is read from the captured final
                            // parameter.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only the declared network exception is caught; unchecked exceptions
                            // from the remote source are not reported to the listener.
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

            // Inherited remote() on the executor, value forwarded to onResult tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form of the email check; only onRemote or onError is called.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that deletes the terminals named in the given list. The list
     * reference is captured, so changes made to it before the request runs are seen by the call.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteTerminal(final List<String> deletedTerminals) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Sends the deletion for the captured list and returns true after it completes; an
            // empty or null list is passed through as is.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).deleteTerminal(deletedTerminals);
                return true;
            }

            // Inherited remote() is kept unchanged.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get follows remoteLocal, i.e. the single network deletion.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step exists, so both orderings perform only the remote deletion.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async deletion with a single-result listener, tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list is read when this line runs on the executor thread, not
                            // when the factory was called.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A failed deletion of the declared exception type reaches the
                            // listener as onError.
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

            // Runs the inherited remote() and forwards its result without wrapping.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow-listener deletion: onRemote on success, onError on failure, never onLocal.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that asks the server to send an SMS verification code for the
     * given operation type and token; it returns true whenever the call succeeds.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> sendSmsVerifyCode(final int operateType, final String smsToken) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Passes the int operation type and the token to the remote source unchanged and
            // reports true; what each operateType value means is decided by the remote source.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).sendSmsVerifyCode(operateType, smsToken);
                return true;
            }

            // Inherited remote() reused without change.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, the single network call.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Identical to remoteLocal since there is no local step to try first.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async SMS request; each call of this method triggers one send on the executor.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocks the executor thread until the remote call returns or throws.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Send failures are delivered through onError when a listener is
                            // present.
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

            // Inherited remote() on the executor, result forwarded tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form of the SMS request; only onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Second deletion overload: sends the token list together with a verification-code id, for
     * deletions that need a prior verification step. Like the first overload it reports true on
     * success and throws on failure.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteTerminal(final List<String> token, final String verifyCodeId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Calls the two-argument remote deletion with the captured list and id and returns
            // true once it returns.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).deleteTerminal(token, verifyCodeId);
                return true;
            }

            // Base-class remote() without change.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, the verified remote deletion.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Both orderings run only the remote step.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async verified deletion with a single-result listener tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread; the token list is read at this moment.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Verification or network failures of the declared type go to onError.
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

            // Inherited remote() on the executor, forwarded without wrapping.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form of the verified deletion; no onLocal stage.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that returns the terminal status object from the remote
     * source; unlike the Boolean requests, the remote value itself is the result and may be null.
     */
    public static DataRequest<TerminalStatus, VideoGoNetSDKException> obtainTerminalStatus() {
        return new BaseDataRequest<TerminalStatus, VideoGoNetSDKException>() {
            // Returns the remote source's TerminalStatus directly; the argument is unused.
            @Override
            public TerminalStatus rawRemote(TerminalStatus data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).obtainTerminalStatus();
            }

            // Inherited remote() kept as is.
            @Override
            public TerminalStatus remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, so every get contacts the network.
            @Override
            public TerminalStatus get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public TerminalStatus localRemote() throws VideoGoNetSDKException {
                // With no local step, a null status from the network is wrapped and returned
                // rather than triggering any fallback.
                return wrap(rawRemote(null));
            }

            @Override
            public TerminalStatus remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async status fetch; onResult receives the wrapped status tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<TerminalStatus, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The fetched status is held in a final local so the UI-thread
                            // runnable can deliver it.
                            final TerminalStatus rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Fetch failures of the declared type are reported through onError.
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

            // Inherited remote() on the executor; its value reaches onResult without a wrap call
            // here.
            @Override
            public void asyncRemote(final AsyncListener<TerminalStatus, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final TerminalStatus remoteData = remote();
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

            // Flow form of the status fetch: onRemote with the wrapped status, or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<TerminalStatus, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final TerminalStatus rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that fetches the encrypted user info for the captured userId;
     * the remote value is the result.
     */
    public static DataRequest<EncryptedUserInfo, VideoGoNetSDKException> getEncryptedUserInfo(final String userId) {
        return new BaseDataRequest<EncryptedUserInfo, VideoGoNetSDKException>() {
            // Passes userId to the remote source and returns its EncryptedUserInfo unchanged, null
            // included.
            @Override
            public EncryptedUserInfo rawRemote(EncryptedUserInfo data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getEncryptedUserInfo(userId);
            }

            // Base-class remote() reused.
            @Override
            public EncryptedUserInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, a single network fetch.
            @Override
            public EncryptedUserInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public EncryptedUserInfo localRemote() throws VideoGoNetSDKException {
                // No local step, so both orderings fetch remotely and wrap the result.
                return wrap(rawRemote(null));
            }

            @Override
            public EncryptedUserInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async fetch of the encrypted info with a single-result listener tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<EncryptedUserInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread; userId is the value captured when the
                            // factory was called.
                            final EncryptedUserInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Errors of the declared exception type from the fetch go to onError.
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

            // Inherited remote() path, forwarded to onResult unwrapped.
            @Override
            public void asyncRemote(final AsyncListener<EncryptedUserInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final EncryptedUserInfo remoteData = remote();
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

            // Flow form: onRemote with the wrapped info, or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<EncryptedUserInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final EncryptedUserInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request for a check code, sending area code, verify-code type, token
     * and area id; the String returned by the remote source is the result.
     */
    public static DataRequest<String, VideoGoNetSDKException> getCheckCode(final String areaCode, final int verifyCodeType, final String token, final String areaId) {
        return new BaseDataRequest<String, VideoGoNetSDKException>() {
            // Returns the remote String directly; all four captured parameters are passed through
            // without checks.
            @Override
            public String rawRemote(String data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getCheckCode(areaCode, verifyCodeType, token, areaId);
            }

            // Inherited remote() unchanged.
            @Override
            public String remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, i.e. this single network request.
            @Override
            public String get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public String localRemote() throws VideoGoNetSDKException {
                // Both orderings perform only the remote request and wrap its String.
                return wrap(rawRemote(null));
            }

            @Override
            public String remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async check-code request; the wrapped String is delivered tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<String, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null String from the remote source is delivered as a result, not
                            // as an error.
                            final String rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Failures of the declared exception type are reported through
                            // onError.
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

            // Inherited remote() on the executor, forwarded without wrapping.
            @Override
            public void asyncRemote(final AsyncListener<String, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String remoteData = remote();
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

            // Flow form of the check-code request: onRemote or onError only.
            @Override
            public void asyncGet(final AsyncFlowListener<String, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that calls the echo variant of the check-code request with
     * token, style id and area id; the remote return value is discarded and true reported on
     * success.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> getCheckCodeByEcho(final String smsToken, final int styleId, final String areaId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Unlike getCheckCode, this step does not return the remote value; the Boolean is
            // always true once the call returns.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).getCheckCodeByEcho(smsToken, styleId, areaId);
                return true;
            }

            // Base-class remote() reused.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, the single remote call.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step, so both orderings issue the same remote call.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async echo request with one callback tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread using the captured styleId and ids.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Failures reach onError only when they are of the declared exception
                            // type.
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

            // Inherited remote() run on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form: onRemote(true) or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that exchanges the captured access token for mobile
     * registration info; the remote object is the result and may be null.
     */
    public static DataRequest<OneKeyRegisterMobileInfo, VideoGoNetSDKException> getMobile(final String accessToken) {
        return new BaseDataRequest<OneKeyRegisterMobileInfo, VideoGoNetSDKException>() {
            // Returns the remote source's result for accessToken without modification.
            @Override
            public OneKeyRegisterMobileInfo rawRemote(OneKeyRegisterMobileInfo data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getMobile(accessToken);
            }

            // Inherited remote() unchanged.
            @Override
            public OneKeyRegisterMobileInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, one network call.
            @Override
            public OneKeyRegisterMobileInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public OneKeyRegisterMobileInfo localRemote() throws VideoGoNetSDKException {
                // Both orderings call the network only and wrap its result.
                return wrap(rawRemote(null));
            }

            @Override
            public OneKeyRegisterMobileInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async mobile lookup; result tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<OneKeyRegisterMobileInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Executed on the executor thread each time asyncGet is called.
                            final OneKeyRegisterMobileInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Lookup failures of the declared type go to onError.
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

            // Inherited remote() on the executor, forwarded unwrapped.
            @Override
            public void asyncRemote(final AsyncListener<OneKeyRegisterMobileInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OneKeyRegisterMobileInfo remoteData = remote();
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

            // Flow form: onRemote with the wrapped info, or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<OneKeyRegisterMobileInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OneKeyRegisterMobileInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that returns an Integer from the remote source for the
     * captured spCode; the request does not interpret the number.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getSpServices(final String spCode) {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            // Returns the remote Integer as is; because it is boxed, a null from the remote source
            // reaches callers as null.
            @Override
            public Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getSpServices(spCode);
            }

            // Inherited remote() unchanged.
            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, the single remote call.
            @Override
            public Integer get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                // No local step; both orderings wrap the remote Integer.
                return wrap(rawRemote(null));
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async request delivering the wrapped Integer tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Kept boxed; callers unboxing the delivered value would fail on null.
                            final Integer rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Declared-type failures reported through onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer remoteData = remote();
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request for the terminal status through getTerminalStatus on the
     * remote source, a separate remote call from the one obtainTerminalStatus uses, with the same
     * result type and request shape.
     */
    public static DataRequest<TerminalStatus, VideoGoNetSDKException> getTerminalStatus() {
        return new BaseDataRequest<TerminalStatus, VideoGoNetSDKException>() {
            // Returns the remote TerminalStatus directly, null included.
            @Override
            public TerminalStatus rawRemote(TerminalStatus data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getTerminalStatus();
            }

            // Base-class remote() reused.
            @Override
            public TerminalStatus remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, so each get hits the network.
            @Override
            public TerminalStatus get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public TerminalStatus localRemote() throws VideoGoNetSDKException {
                // Both orderings perform only the remote call.
                return wrap(rawRemote(null));
            }

            @Override
            public TerminalStatus remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async status request with one callback tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<TerminalStatus, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread; the result is captured for the
                            // UI-thread runnable.
                            final TerminalStatus rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Failures of the declared type go to onError.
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

            // Inherited remote() path forwarded unwrapped.
            @Override
            public void asyncRemote(final AsyncListener<TerminalStatus, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final TerminalStatus remoteData = remote();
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

            // Flow form: onRemote or onError only.
            @Override
            public void asyncGet(final AsyncFlowListener<TerminalStatus, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final TerminalStatus rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request for one page of terminals, using the captured boxed pageStart
     * and pageSize; the remote list is the result.
     */
    public static DataRequest<List<Terminal>, VideoGoNetSDKException> getTerminals(final Integer pageStart, final Integer pageSize) {
        return new BaseDataRequest<List<Terminal>, VideoGoNetSDKException>() {
            // Passes the page parameters unchanged, including null if the caller gave null, and
            // returns the remote list as is.
            @Override
            public List<Terminal> rawRemote(List<Terminal> data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getTerminals(pageStart, pageSize);
            }

            // Inherited remote() unchanged.
            @Override
            public List<Terminal> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, a single page fetch.
            @Override
            public List<Terminal> get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public List<Terminal> localRemote() throws VideoGoNetSDKException {
                // No local cache exists for terminals, so both orderings fetch the page remotely.
                return wrap(rawRemote(null));
            }

            @Override
            public List<Terminal> remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async page fetch; the wrapped list is delivered tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<List<Terminal>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each call fetches the same captured page; paging forward needs a new
                            // request from the factory with a different pageStart.
                            final List<Terminal> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Declared-type failures are reported through onError.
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

            // Inherited remote() on the executor, list forwarded without wrapping.
            @Override
            public void asyncRemote(final AsyncListener<List<Terminal>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<Terminal> remoteData = remote();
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

            // Flow form: onRemote with the wrapped list, or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<List<Terminal>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<Terminal> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that returns an Integer for the pair of captured deviceSerial
     * and spCode; the value is passed on without interpretation.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getUserDeviceSpStatus(final String deviceSerial, final String spCode) {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            // Both captured strings go to the remote source unchanged and its Integer is returned
            // as is.
            @Override
            public Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).getUserDeviceSpStatus(deviceSerial, spCode);
            }

            // Base-class remote() reused.
            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, the single remote call.
            @Override
            public Integer get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                // Both orderings wrap the remote Integer; there is no local step.
                return wrap(rawRemote(null));
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async request delivering the wrapped Integer tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread with the captured serial and code.
                            final Integer rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Failures of the declared type go to onError.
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

            // Inherited remote() run on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer remoteData = remote();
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that returns the Integer the remote source reports for
     * privacy-policy agreement; the request takes no arguments and does not interpret the value.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> isAgreePrivacyPolicy() {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            // Returns the remote Integer directly; nothing is cached, so every run queries again.
            @Override
            public Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                return new UserRemoteDataSource(getInstance()).isAgreePrivacyPolicy();
            }

            // Inherited remote() unchanged.
            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, the single remote query.
            @Override
            public Integer get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                // Both orderings perform only the remote query.
                return wrap(rawRemote(null));
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async query; wrapped Integer delivered tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Executed on the executor thread on each asyncGet call.
                            final Integer rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Declared-type failures are reported through onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer remoteData = remote();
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Integer rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that changes the password from the captured original to the
     * captured new value; it reports true on success and throws on failure.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> modPassword(final String originalPassword, final String newPassword) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Both password strings are passed to the remote source unchanged; the returned true
            // only means the call did not throw.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).modPassword(originalPassword, newPassword);
                return true;
            }

            // Base-class remote() reused.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, a single remote change.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step, so both orderings perform the same remote change.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async password change with a single-result listener tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each call of this method sends one change request from the executor
                            // thread.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Failures of the declared type, such as a rejected change reported by
                            // the remote source, reach onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form: onRemote(true) or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that changes the phone number for the given account, using the
     * new mobile number, a verification code and an int source type; success is reported as true.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> changePhoneNumber(final String account, final String mobile, final String verifyCode, final int sourceType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // All four captured values are passed straight through; the meaning of sourceType is
            // left to the remote source.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).changePhoneNumber(account, mobile, verifyCode, sourceType);
                return true;
            }

            // Inherited remote() unchanged.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, a single remote change.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Both orderings run the remote change only.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async phone-number change, one callback tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread; the verification code used is the one
                            // captured at factory time.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Rejections or network failures of the declared type go to onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that updates a terminal status flag identified by signType to
     * the boxed value sign; it reports true on success.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateTerminalStatus(final String signType, final Integer sign) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Passes signType and sign unchanged, a null sign included, and returns true after the
            // call.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).updateTerminalStatus(signType, sign);
                return true;
            }

            // Base-class remote() reused.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, the single remote update.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step; both orderings perform only the remote update.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async update with one callback tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Executed on the executor thread each time asyncGet is called.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Declared-type failures reach onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that submits a check code with its token, boxed type code,
     * type string and code; success is reported as true and failure only as the declared
     * exception.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> sendCheckCode(final String token, final Integer verifyCodeType, final String type, final String verifyCode) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // The four captured values go to the remote source unchanged; its return value, if
            // any, is not used.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).sendCheckCode(token, verifyCodeType, type, verifyCode);
                return true;
            }

            // Inherited remote() unchanged.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, one remote submission.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Both orderings perform the single remote submission.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async submission with one callback tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread; a repeated asyncGet call submits the
                            // same code again.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A rejected code or network failure of the declared type goes to
                            // onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that asks for an email verification message tied to the
     * captured smsToken; it reports true once the call succeeds.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> sendEmailVerifySms(final String smsToken) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Passes smsToken to the remote source and returns true when the call completes.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).sendEmailVerifySms(smsToken);
                return true;
            }

            // Base-class remote() reused.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get resolves to remoteLocal, the single remote call.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Both orderings run only the remote call.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async request with one callback tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Executed on the executor thread; each call sends one request.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Failures of the declared type go to onError.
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

            // Inherited remote() on the executor.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form: onRemote or onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }

    /**
     * Builds a network-only request that sends the captured JSON string describing the user to the
     * remote update; the local profile copy is not written here, so callers that want it refreshed
     * must save it separately.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateUserInfo(final String userJson) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // The JSON string is forwarded unparsed; its format is checked, if at all, by the
            // remote source, and the step returns true once the call completes.
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                new UserRemoteDataSource(getInstance()).updateUserInfo(userJson);
                return true;
            }

            // Inherited remote() unchanged.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // get maps to remoteLocal, one remote update.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // No local step; both orderings perform the remote update only.
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Async profile update with one callback tagged REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the executor thread with the JSON captured when the factory
                            // was called.
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Update failures of the declared exception type are reported through
                            // onError.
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

            // Inherited remote() run on the executor, value forwarded without wrapping.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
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

            // Flow form of the update: onRemote(true) or onError, never onLocal.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Boolean rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(rawRemoteData));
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
        };
    }
}
