/*
 * Builds request objects for personal-account operations: changing the phone number, verifying a
 * check code, fetching user tag info, changing the password and updating the nickname. Each static
 * factory returns an anonymous BaseDataRequest that captures the factory's parameters. In every
 * request, get, localRemote and remoteLocal end in rawRemote, which creates a fresh
 * PersonalRemoteDataSource bound to the lazily created singleton and makes one call on it. The
 * Boolean requests then report true, and any failure reaches the caller only as a thrown
 * VideoGoNetSDKException. The async variants do that work on mExecutor and hand the listener
 * callback to runOnUiThread; the singleton also receives registered listeners through
 * registerListener and unregisterListener.
 */
package com.videogo.personalinfo.http.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.http.bean.UserTagInfo;
import com.videogo.personalinfo.http.data.impl.PersonalRemoteDataSource;

/**
 * Holds no per-request state of its own: every request's parameters live in the anonymous request
 * object built by the factory methods, and the shared instance is passed to each
 * PersonalRemoteDataSource and receives listener registrations.
 */
public class PersonalRepository extends BaseRepository {
    /**
     * Lazily created by getInstance; volatile so that a thread which sees a non-null reference
     * also sees a fully constructed object under the double-checked locking below.
     */
    public static volatile PersonalRepository mInstance;

    /**
     * Returns a request that has not run yet; nothing goes to the data source until one of its get
     * or async methods is called. The four arguments are captured unchanged and passed straight
     * through in rawRemote, with no checks on null or empty strings here.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> changePhoneNumber(final String newPhone, final String oldPhoneCheckcode, final String newPhoneCheckcode, final int msgType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Runs the request on the executor and posts the outcome back to the UI thread.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The argument to rawRemote is ignored and its return value is
                            // dropped. Success is signalled only by reaching the next line without
                            // a VideoGoNetSDKException.
                            rawRemote(null);
                            // With a null listener the remote call still happens; only the
                            // callback is skipped, so fire-and-forget use is possible.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is always true with From.REMOTE, because
                                        // rawRemote either returns true or throws.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught, so the listener hears nothing
                            // of any other exception thrown on the executor thread. The exception
                            // is final so that the inner runnable can capture it.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike asyncGet, this path goes through remote(), which defers to
                            // the base class rather than calling rawRemote directly, and the value
                            // it returns is not used.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives null rather than true here, so
                                        // callers of asyncRemote cannot read success from the
                                        // result value; they can rely only on onResult being
                                        // called instead of onError.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                // Flow-listener variant of asyncGet: it does the same single rawRemote call, but
                // it reports through onRemote(true) with no From source, and errors still go to
                // onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get takes the remoteLocal path. Because localRemote and remoteLocal are
                // identical here, either path makes exactly one remote call and yields true.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // The result is always true; no local copy of the change is read or stored.
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean b) throws VideoGoNetSDKException {
                // A new PersonalRemoteDataSource is built on every call, bound to the shared
                // singleton, so calling any sync method twice sends the change twice.
                new PersonalRemoteDataSource(PersonalRepository.getInstance()).changePhoneNumber(newPhone, oldPhoneCheckcode, newPhoneCheckcode, msgType);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Delegates to the base class, whose behaviour is not defined in this class. It is
                // the only method here that does not call rawRemote itself.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Same shape as changePhoneNumber: the account, check code and business type are captured and
     * sent through one data-source call. A rejected code shows up as a VideoGoNetSDKException, not
     * as a false result, since every value this request returns is true.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkCode(final String account, final String checkcode, final String bizType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The outcome depends solely on whether checkCode throws; the Boolean
                            // that rawRemote returns is never inspected.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the other requests, asyncRemote uses the base remote() and
                            // reports null on success.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // A flow listener gets only onRemote(true) or onError(e),
                                        // never both, because the success callback is built only
                                        // after rawRemote returns.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get goes through localRemote here, whereas changePhoneNumber uses remoteLocal.
                // Both bodies are the same, so the choice does not change the result.
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean b) throws VideoGoNetSDKException {
                // The check runs on the server through the data source; nothing here caches
                // whether a code passed.
                new PersonalRemoteDataSource(PersonalRepository.getInstance()).checkCode(account, checkcode, bizType);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Repeating the request repeats the server check, because no state is kept between
                // calls.
                rawRemote(null);
                return true;
            }
        };
    }


    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists. The second test inside the lock stops two threads that both saw null from creating
     * two instances.
     */
    public static PersonalRepository getInstance() {
        if (mInstance == null) {
            synchronized (PersonalRepository.class) {
                // Re-checked under the class lock, because another thread may have created the
                // instance while this one was waiting.
                if (mInstance == null) {
                    mInstance=new PersonalRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Unlike the other requests, this one yields data: the UserTagInfo from the data source,
     * passed through wrap before it reaches the caller on the get and asyncGet paths.
     */
    public static DataRequest<UserTagInfo, VideoGoNetSDKException> getUserTagInfo() {
        return new BaseDataRequest<UserTagInfo, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<UserTagInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote ignores its argument, so null is passed only to satisfy
                            // the signature.
                            final UserTagInfo finalRemoteData = rawRemote(null);
                            // A non-null result is delivered and the method returns early. A null
                            // result falls through to the block below, which also calls onResult
                            // with wrap(null), so the listener is called once in either case.
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // finalRemoteData is final so that the UI-thread
                                            // runnable can capture it. wrap is applied on the UI
                                            // thread at delivery time, not on the executor.
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                                return;
                            }
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reached only when the data source returned null, so here
                                        // wrap receives null.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<UserTagInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path takes its value from the base remote() and delivers it
                            // without wrap, unlike asyncGet.
                            final UserTagInfo data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener may receive null if remote() returns null;
                                        // no null check is made before delivery.
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<UserTagInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant has no null branch: whatever rawRemote returns,
                            // including null, goes through wrap to onRemote.
                            final UserTagInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Errors from the tag-info fetch reach the flow listener
                                        // the same way as in the other requests, on the runnable
                                        // given to runOnUiThread.
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final UserTagInfo get() throws VideoGoNetSDKException {
                // get fetches through localRemote, so each call makes a fresh remote request and
                // no earlier result is reused.
                return localRemote();
            }

            @Override
            public final UserTagInfo localRemote() throws VideoGoNetSDKException {
                UserTagInfo userTagInfo = rawRemote(null);
                // Both branches return wrap of the same value, so null and non-null results are
                // handled alike. For example, a null from the data source yields wrap(null).
                if (userTagInfo != null) {
                    return wrap(userTagInfo);
                }
                return wrap(userTagInfo);
            }

            @Override
            public final UserTagInfo rawRemote(UserTagInfo userTagInfo) throws VideoGoNetSDKException {
                // Returns exactly what the data source gives, which may be null; the unused
                // parameter is not consulted.
                return new PersonalRemoteDataSource(PersonalRepository.getInstance()).getUserTagInfo();
            }

            @Override
            public final UserTagInfo remote() throws VideoGoNetSDKException {
                // The base class decides how remote() obtains its value. The shown code gives no
                // wrap step on this path.
                return super.remote();
            }

            @Override
            public final UserTagInfo remoteLocal() throws VideoGoNetSDKException {
                // Same steps as localRemote, so get's choice between them makes no difference to
                // the result.
                UserTagInfo userTagInfo = rawRemote(null);
                if (userTagInfo != null) {
                    return wrap(userTagInfo);
                }
                return wrap(userTagInfo);
            }
        };
    }

    /**
     * The old and new passwords are captured in the anonymous request and passed only to
     * modPassword in rawRemote. They are not checked or transformed here.
     */
    public static  DataRequest<Boolean, VideoGoNetSDKException> modPassword(final String oldPass, final String newPass) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A wrong old password or a rejected new one can reach the caller only
                            // as the caught VideoGoNetSDKException, because the success path
                            // always reports true.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote here also relies on the base remote() and reports a null
                            // result on success.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener receives true only after modPassword
                                        // returned without throwing.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get uses remoteLocal, which makes one modPassword call and returns true.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean b) throws VideoGoNetSDKException {
                // A new data source is created per call, so each sync invocation sends its own
                // password change.
                new PersonalRemoteDataSource(PersonalRepository.getInstance()).modPassword(oldPass, newPass);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * A null listener is ignored silently. Otherwise the call goes to addListener on the
     * singleton, creating the singleton first if it does not exist yet.
     */
    public static  <T> void registerListener(Class<T> cls, T listener) {
        if(listener!=null){
            getInstance().addListener(cls,listener);
        }
    }

    /**
     * This mirrors registerListener: a null listener is ignored, and removal is passed to the
     * singleton under the same class key that was used to register.
     */
    public static <T> void unregisterListener(Class<T> cls, T listener) {
        if(listener!=null){
            getInstance().removeListener(cls,listener);
        }
    }

    /**
     * Builds a request that sends only the nickname to the data source. The value is passed
     * through unchecked, so an empty or null nickname goes to updateUserInfo as given.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateUserInfo(final String nickname) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of rawRemote is not used; reaching the next line means
                            // the update call did not throw.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // As in the other Boolean requests, asyncRemote passes
                                        // null, not true, on success.
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Flow listeners get onRemote(true) once the update
                                        // returns without an exception.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get and both of its delegate paths make one updateUserInfo call and return true.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean b) throws VideoGoNetSDKException {
                // The nickname goes straight to the data source. No local copy of the user info is
                // changed here, so any cached profile stays as it was unless updated elsewhere.
                new PersonalRemoteDataSource(PersonalRepository.getInstance()).updateUserInfo(nickname);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Same single call as localRemote; there is no local step before or after the
                // remote one.
                rawRemote(null);
                return true;
            }
        };
    }

}
