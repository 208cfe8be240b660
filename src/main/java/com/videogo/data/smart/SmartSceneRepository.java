/*
 * Exposes smart-scene data (user scenes, template scenes, automation scenes, scene pages and
 * scene-group relations) as static factory methods, each returning a fresh BaseDataRequest whose
 * overrides choose between the local SmartSceneRealmDataSource, the SmartSceneRemoteDataSource, or
 * both. Most requests read or write the local source only. Scene lists by group, the scene page
 * and scene deletion combine local and remote, and scene execution uses the remote source alone.
 * The synchronous get, localRemote and remoteLocal methods run on the caller's thread. The
 * asyncGet and asyncRemote variants submit the same steps to mExecutor and report results or
 * exceptions to the listener through runOnUiThread, and every data source is built on demand
 * around the getInstance() singleton.
 */
package com.videogo.data.smart;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.smart.impl.SmartSceneRealmDataSource;
import com.videogo.data.smart.impl.SmartSceneRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.smart.ScenePageResp;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.SceneGroupRelation;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfo;

import java.util.List;

/**
 * Holds no per-request state: its one field is the singleton reference, and every operation is a
 * static factory or a static listener helper that works through that singleton.
 */
public class SmartSceneRepository extends BaseRepository {

    /**
     * Set lazily by getInstance. Being volatile matters for the unlocked first check there: a
     * thread that reads a non-null value also sees the fully constructed repository. It is public,
     * so code outside this class can read it directly.
     */
    public static volatile SmartSceneRepository mInstance;

    /**
     * Double-checked locking. The outer null test lets calls after creation skip the lock
     * entirely. The inner test, under the class lock, stops a second thread that also saw null
     * from building another instance. For example, threads A and B both pass the outer check; A
     * enters first and creates the repository, then B enters, sees it set, and returns A's
     * instance.
     */
    public static SmartSceneRepository getInstance() {
        if (null == mInstance) {
            synchronized (SmartSceneRepository.class) {
                if (null == mInstance) {
                    mInstance = new SmartSceneRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is silently ignored. Otherwise the pair is forwarded to the singleton's
     * addListener, keyed by listenerClass. Calling this creates the singleton if it does not exist
     * yet.
     */
    public static <T> void registerListener(Class<T> listenerClass, T listener) {
        if (null != listener) {
            getInstance().addListener(listenerClass, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and any other listener is passed with its class
     * to the singleton's removeListener.
     */
    public static <T> void unregisterListener(Class<T> listenerClass, T listener) {
        if (null != listener) {
            getInstance().removeListener(listenerClass, listener);
        }
    }

    /**
     * 获取分组下的场景列表
     */
    public static DataRequest<List<SceneInfo>, VideoGoNetSDKException> getSmartSceneList(final int sceneGroupId) {
        // The request captures sceneGroupId and does nothing until one of its methods is called.
        // It holds no result of its own, so every get or async call queries the sources again.
        return new BaseDataRequest<List<SceneInfo>, VideoGoNetSDKException>() {
            // The incoming argument is ignored, and callers in this class pass null. A new local
            // data source is built on each call and asked for the scenes of sceneGroupId.
            @Override
            public List<SceneInfo> rawLocal(List<SceneInfo> sceneInfos) {
                return new SmartSceneRealmDataSource(getInstance()).getSmartSceneList(sceneGroupId);
            }

            // Queries the remote source for the same group. A VideoGoNetSDKException propagates
            // out of get, localRemote and remoteLocal, and is caught in the async variants, which
            // hand it to onError.
            @Override
            public List<SceneInfo> rawRemote(List<SceneInfo> sceneInfos) throws VideoGoNetSDKException {
                return new SmartSceneRemoteDataSource(getInstance()).getSmartSceneList(sceneGroupId);
            }

            // The default read order prefers the local copy and goes to the network only when the
            // local list is missing or empty.
            @Override
            public List<SceneInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Adds no behaviour beyond calling the base remote(). asyncRemote below reaches the
            // base implementation through this override.
            @Override
            public List<SceneInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Local first, remote as fallback. For example, if local holds 2 scenes, they are
            // returned and no network call is made. If local returns null or an empty list, the
            // remote result is returned whatever it holds. If rawRemote throws, the exception
            // escapes and the empty local result is never returned.
            @Override
            public List<SceneInfo> localRemote() throws VideoGoNetSDKException {
                List<SceneInfo> rawLocalData = rawLocal(null);
                // Both a null and a zero-length list count as a cache miss.
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                // Reached only when the local read gave nothing usable, so a network round trip
                // happens only here.
                final List<SceneInfo> rawRemoteData = rawRemote(null);
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                // Remote came back null or empty. That value is still returned rather than the
                // local one, so an empty server answer reaches the caller as the remote state.
                return wrap(rawRemoteData);
            }

            // Remote first, local as fallback. If rawRemote throws, the exception leaves this
            // method before the local source is consulted, so a network failure does not fall back
            // to the cached list. Only a remote result that is null or empty leads to the local
            // read.
            @Override
            public List<SceneInfo> remoteLocal() throws VideoGoNetSDKException {
                List<SceneInfo> rawRemoteData = rawRemote(null);
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                // Fallback read, reached only when the server answered successfully but with no
                // scenes.
                List<SceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                // Local is also null or empty here, and that value is returned as is.
                return wrap(rawLocalData);
            }

            // Runs the same local-then-remote order as localRemote on mExecutor, and adds a source
            // tag to the result. It reports LOCAL when the local list is non-empty, and REMOTE
            // otherwise, even if the remote list is itself empty or null. Each run posts at most
            // one onResult or one onError. With a null listener the reads still happen, but
            // nothing is reported.
            @Override
            public void asyncGet(final AsyncListener<List<SceneInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The final locals are captured by the posted Runnable, which is why
                            // each read result is held in its own final variable.
                            final List<SceneInfo> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Early exit after posting the local result, so the remote source
                                // is not touched when the cache has scenes.
                                return;
                            }
                            // Reached only on a local miss. An exception thrown here skips every
                            // onResult and goes to the catch block.
                            final List<SceneInfo> rawRemoteData = rawRemote(null);
                            if (null != rawRemoteData && rawRemoteData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Remote also gave null or an empty list. The listener still gets
                            // exactly one onResult, tagged REMOTE, carrying that value.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught. An unchecked exception from
                            // either source leaves the Runnable, and the listener hears nothing.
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

            // Runs this request's remote() on mExecutor. The value goes to onResult tagged REMOTE
            // without passing through wrap, unlike the asyncGet paths.
            @Override
            public void asyncRemote(final AsyncListener<List<SceneInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneInfo> remoteData = remote();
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

            // Two-phase delivery for a flow listener. onLocal is posted with the local result even
            // when it is null or empty, and only after that is the remote read started, whose
            // result goes to onRemote. If the remote read throws, onLocal has already been posted,
            // so the listener can see onLocal followed by onError.
            @Override
            public void asyncGet(final AsyncFlowListener<List<SceneInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }

                            // Unlike the AsyncListener variant, the remote read is unconditional
                            // here: a non-empty local list does not skip it.
                            final List<SceneInfo> rawRemoteData = rawRemote(null);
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
     * 获取用户自定义场景信息
     * @param sceneCode 场景编号
     */
    public static DataRequest<SceneInfo, Exception> getSceneInfo(final int sceneCode) {
        // A single user scene looked up by sceneCode. No rawRemote override exists in this
        // request, and none of its read paths reaches a remote source through a raw method.
        return new BaseDataRequest<SceneInfo, Exception>() {
            // Builds a new local data source and fetches the scene for sceneCode. A missing scene
            // comes back as whatever the data source returns, and is passed along unchanged.
            @Override
            public SceneInfo rawLocal(SceneInfo sceneInfo) {
                return new SmartSceneRealmDataSource(getInstance()).getSceneInfo(sceneCode);
            }

            // Routes to localRemote, which in this request reads only the local source.
            @Override
            public SceneInfo get() throws Exception {
                return localRemote();
            }

            // Only a pass-through to the base remote(). asyncRemote is the sole caller in this
            // request.
            @Override
            public SceneInfo remote() throws Exception {
                return super.remote();
            }

            // Both branches return the wrapped local value, so a null lookup is returned, not
            // replaced by a remote fetch. Example: an unknown sceneCode yields wrap(null).
            @Override
            public SceneInfo localRemote() throws Exception {
                final SceneInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Identical to localRemote here: it reads only the local source, whatever the name
            // suggests about ordering.
            @Override
            public SceneInfo remoteLocal() throws Exception {
                SceneInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Reports the local lookup tagged LOCAL whether or not a scene was found. Exactly one
            // onResult, or one onError, is posted per run.
            @Override
            public void asyncGet(final AsyncListener<SceneInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SceneInfo rawLocalData = rawLocal(null);
                            if (null != rawLocalData) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Leaves after posting the found scene. The next block handles
                                // only the null case, with the same LOCAL tag.
                                return;
                            }
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Exception is caught here, so failures from the local source, checked
                            // or unchecked, reach onError.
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

            // Executes this request's remote() off the caller's thread and passes its value
            // unwrapped, tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<SceneInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SceneInfo remoteData = remote();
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

            // Only onLocal is ever posted on success. This override has no remote phase, so a flow
            // listener's onRemote is not called.
            @Override
            public void asyncGet(final AsyncFlowListener<SceneInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SceneInfo rawLocalData = rawLocal(null);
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
     * 获取所有用户自定义场景信息
     */
    public static DataRequest<List<SceneInfo>, Exception> getSceneInfos() {
        // Reads every user scene stored locally. This request has no remote reader, so its results
        // always come from the local source.
        return new BaseDataRequest<List<SceneInfo>, Exception>() {
            // No filter argument: the data source returns its whole set of user scenes, and the
            // ignored parameter is passed null by the callers below.
            @Override
            public List<SceneInfo> rawLocal(List<SceneInfo> sceneInfos) {
                return new SmartSceneRealmDataSource(getInstance()).getSceneInfos();
            }

            // Delegates to localRemote, which reads the local source only.
            @Override
            public List<SceneInfo> get() throws Exception {
                return localRemote();
            }

            // Thin pass-through to the base implementation, used by asyncRemote.
            @Override
            public List<SceneInfo> remote() throws Exception {
                return super.remote();
            }

            // The size check does not change the outcome: both an empty and a filled local list
            // are returned wrapped, and a null list is returned as wrap(null).
            @Override
            public List<SceneInfo> localRemote() throws Exception {
                List<SceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Same body as localRemote. No remote attempt is made in either order.
            @Override
            public List<SceneInfo> remoteLocal() throws Exception {
                List<SceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Posts the local list tagged LOCAL, whether it has items, is empty or is null.
            @Override
            public void asyncGet(final AsyncListener<List<SceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneInfo> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Return after the non-empty case. The fallthrough below covers
                                // null and empty with the same LOCAL result.
                                return;
                            }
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

            // Off-thread call to remote(), whose value is forwarded unwrapped as a REMOTE result.
            @Override
            public void asyncRemote(final AsyncListener<List<SceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneInfo> remoteData = remote();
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

            // Flow variant with a single phase: onLocal carries the local list, and onRemote is
            // never posted.
            @Override
            public void asyncGet(final AsyncFlowListener<List<SceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneInfo> rawLocalData = rawLocal(null);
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
     * 保存该用户下所有自定义场景列表
     */
    public static DataRequest<Boolean, Exception> saveSceneInfos(final List<SceneInfo> sceneInfos, final boolean needReset) {
        // Persists the full user-scene list locally. needReset is handed unchanged to the data
        // source, which decides what it affects. No remote write happens on any path of this
        // request.
        return new BaseDataRequest<Boolean, Exception>() {
            // Performs the write and reports success as true. Any exception from the data source
            // propagates instead of producing false, so a Boolean false is never returned by this
            // request.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveSceneInfos(sceneInfos, needReset);
                return true;
            }

            // Routes to remoteLocal, which here only performs the local write.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Pass-through to the base remote(). Nothing in this request overrides rawRemote, so
            // the local save does not run through this path.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Writes locally and returns true. It has no remote step despite its name.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Identical to localRemote: one local write, then true.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Runs the local save on mExecutor, then posts true tagged LOCAL. A failure posts
            // onError instead.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Does not perform the local save. It runs the base remote(), discards its value, and
            // the listener receives null tagged REMOTE, never the Boolean the local paths produce.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Flow listener variant: after the save, only onLocal(true) is posted.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 保存自定义场景信息
     */
    public static DataRequest<Boolean, Exception> saveSceneInfo(final SceneInfo sceneInfo) {
        // Saves one user scene locally. Like saveSceneInfos, no path here writes to the remote
        // source.
        return new BaseDataRequest<Boolean, Exception>() {
            // Writes sceneInfo through a fresh local data source and answers true. A thrown
            // exception replaces the true result.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveSceneInfo(sceneInfo);
                return true;
            }

            // Default path is remoteLocal, which in this request is a single local write.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Forwards to the base remote(). It is used only by asyncRemote.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // One local write, then true. The ordering in the name has no effect here.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Same as localRemote: the local write is the only step.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Local save on mExecutor, followed by onResult(true, LOCAL), or onError when the
            // write throws.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Skips the local write and calls the base remote(). The listener gets null, not true,
            // tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Posts onLocal(true) after the local save. No onRemote callback exists in this
            // variant.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 删除自定义场景信息
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteSceneInfo(final SceneInfo sceneInfo) {
        // Deletes a user scene on both sides. The order of the two deletes differs between methods
        // and decides what remains when the remote call fails.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Removes the scene from the local source and returns true. Exceptions from the local
            // source are unchecked here, since this method declares none.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).deleteSceneInfo(sceneInfo);
                return true;
            }

            // Asks the remote source to delete the scene. A VideoGoNetSDKException from it stops
            // whatever sequence called this method.
            @Override
            public Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                new SmartSceneRemoteDataSource(getInstance()).deleteSceneInfo(sceneInfo);
                return true;
            }

            // Uses remoteLocal, so the local copy is removed only after the server delete
            // succeeded.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Pass-through to the base remote(). asyncRemote uses it, and rawRemote is not called
            // along that path.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Local delete first, then remote. If rawRemote throws, the scene is already gone
            // locally while the server still has it.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Server first. A remote failure leaves the local copy intact, because rawLocal is not
            // reached.
            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            // Runs the remote-then-local order on mExecutor and reports true tagged LOCAL. Only
            // VideoGoNetSDKException is caught, so an unchecked failure from the local delete
            // produces no callback.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            // Reached only after the server delete returned without throwing.
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The source tag is LOCAL even though this path also
                                        // deleted remotely.
                                        l.onResult(true, From.LOCAL);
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

            // Calls the base remote() rather than rawRemote, and reports null tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Reports each side as it finishes: onRemote(true) after the server delete, then
            // onLocal(true) after the local one. A remote failure goes straight to onError, with
            // no local delete and no onLocal.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                            // Runs after onRemote has already been posted, so a listener may see
                            // onRemote before the local delete is done.
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 保存模板场景信息
     */
    public static DataRequest<Boolean, Exception> saveTemplateSceneInfo(final TemplateSceneInfo templateSceneInfo) {
        // Saves one template scene locally. This request has no remote writer.
        return new BaseDataRequest<Boolean, Exception>() {

            // Default path is remoteLocal, which here is only the local write.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Base remote() pass-through, reachable through asyncRemote.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Writes templateSceneInfo through a new local data source and answers true. A failure
            // throws rather than returning false.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveTemplateSceneInfo(templateSceneInfo);
                return true;
            }

            // The local write is the only step, so the order in the name has no effect.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Same single local write as localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Runs the local save on mExecutor, then posts true tagged LOCAL, or onError on an
            // exception.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Leaves the local store untouched. It calls the base remote(), discards its value,
            // and reports null tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // After the local save, the flow listener receives only onLocal(true).
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 保存所有模板场景信息
     */
    public static DataRequest<Boolean, Exception> saveTemplateSceneInfos(final List<TemplateSceneInfo> templateSceneInfos) {
        // Saves a list of template scenes locally. The whole list goes to the data source in one
        // call.
        return new BaseDataRequest<Boolean, Exception>() {

            // Resolves to remoteLocal, a single local write in this request.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Forwards to the base remote(). asyncRemote is the only caller here.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Hands templateSceneInfos to a new local data source. How null or empty lists are
            // treated is left to that source, and true is returned whenever it does not throw.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveTemplateSceneInfos(templateSceneInfos);
                return true;
            }

            // One local write, then true.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Same body as localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Local save on mExecutor, then onResult(true, LOCAL). Any Exception is routed to
            // onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Calls the base remote() instead of the local save, and reports null with the REMOTE
            // tag.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Single-phase flow: onLocal(true) after the save, with no onRemote.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 获取模板场景信息
     */
    public static DataRequest<List<TemplateSceneInfo>, Exception> getTemplateSceneInfos() {
        // Reads the stored template scenes. No rawRemote override exists, so every path here reads
        // locally.
        return new BaseDataRequest<List<TemplateSceneInfo>, Exception>() {

            // Delegates to localRemote, a local-only read in this request.
            @Override
            public List<TemplateSceneInfo> get() throws Exception {
                return localRemote();
            }

            // Base remote() pass-through, used by asyncRemote.
            @Override
            public List<TemplateSceneInfo> remote() throws Exception {
                return super.remote();
            }

            // Whether the local list is null, empty or filled, it is returned through wrap. The
            // size check does not lead to any other source.
            @Override
            public List<TemplateSceneInfo> localRemote() throws Exception {
                List<TemplateSceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Same local-only body as localRemote.
            @Override
            public List<TemplateSceneInfo> remoteLocal() throws Exception {
                List<TemplateSceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Ignores its parameter and returns all template scenes from a fresh local data
            // source.
            @Override
            public List<TemplateSceneInfo> rawLocal(List<TemplateSceneInfo> templateSceneInfos) {
                return new SmartSceneRealmDataSource(getInstance()).getTemplateSceneInfos();
            }

            // Posts the local list tagged LOCAL in both the non-empty case and the null-or-empty
            // case, so the caller always gets exactly one onResult or one onError.
            @Override
            public void asyncGet(final AsyncListener<List<TemplateSceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<TemplateSceneInfo> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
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

            // Runs remote() on mExecutor and forwards the unwrapped value tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<List<TemplateSceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<TemplateSceneInfo> remoteData = remote();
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

            // Flow variant that posts only onLocal with the wrapped local list, even when it is
            // empty.
            @Override
            public void asyncGet(final AsyncFlowListener<List<TemplateSceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<TemplateSceneInfo> rawLocalData = rawLocal(null);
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
     * 保存自动化场景
     */
    public static DataRequest<Boolean, Exception> saveAutoSceneInfo(final AutoSceneInfo autoSceneInfo) {
        // Saves one automation scene to the local store. Nothing on the remote side is written by
        // this request.
        return new BaseDataRequest<Boolean, Exception>() {
            // Default path is remoteLocal, which performs only the local save here.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Pass-through to the base remote(), reached via asyncRemote.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Local write followed by true. No remote step exists despite the name.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Identical to localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Stores autoSceneInfo through a new local data source and reports true. Failures
            // surface as exceptions, not as false.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveAutoSceneInfo(autoSceneInfo);
                return true;
            }

            // On mExecutor: local save, then onResult(true, LOCAL). Exceptions go to onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Bypasses the local save and calls the base remote(). The listener is given null
            // tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Posts onLocal(true) after the save. onRemote is never posted by this override.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 获取自动化场景
     */
    public static DataRequest<AutoSceneInfo, Exception> getAutoSceneInfo(final int autoSceneCode) {
        // Looks up one automation scene by autoSceneCode. Only the local source is read.
        return new BaseDataRequest<AutoSceneInfo, Exception>() {
            // Resolves to localRemote, which reads only locally here.
            @Override
            public AutoSceneInfo get() throws Exception {
                return localRemote();
            }

            // Base remote() pass-through, used by asyncRemote.
            @Override
            public AutoSceneInfo remote() throws Exception {
                return super.remote();
            }

            // A null lookup is returned through wrap just like a found scene. No remote fallback
            // exists here.
            @Override
            public AutoSceneInfo localRemote() throws Exception {
                final AutoSceneInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Same local-only lookup as localRemote.
            @Override
            public AutoSceneInfo remoteLocal() throws Exception {
                AutoSceneInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Ignores its parameter and asks a fresh local data source for the automation scene
            // with autoSceneCode.
            @Override
            public AutoSceneInfo rawLocal(AutoSceneInfo autoSceneInfo) {
                return new SmartSceneRealmDataSource(getInstance()).getAutoSceneInfo(autoSceneCode);
            }

            // Posts the lookup result tagged LOCAL, found or not. For example, an unknown code
            // produces onResult(wrap(null), LOCAL).
            @Override
            public void asyncGet(final AsyncListener<AutoSceneInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AutoSceneInfo rawLocalData = rawLocal(null);
                            if (null != rawLocalData) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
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

            // Calls remote() on mExecutor and posts its raw value tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<AutoSceneInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AutoSceneInfo remoteData = remote();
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

            // Only onLocal is posted on success, carrying the wrapped lookup even when it is null.
            @Override
            public void asyncGet(final AsyncFlowListener<AutoSceneInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AutoSceneInfo rawLocalData = rawLocal(null);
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
     * 获取所有自动化场景
     */
    public static DataRequest<List<AutoSceneInfo>, Exception> getAutoSceneInfos() {
        // Reads all automation scenes from the local store. No remote reader is defined in this
        // request.
        return new BaseDataRequest<List<AutoSceneInfo>, Exception>() {
            // Delegates to localRemote, a local-only read.
            @Override
            public List<AutoSceneInfo> get() throws Exception {
                return localRemote();
            }

            // Pass-through to the base remote(), used by asyncRemote.
            @Override
            public List<AutoSceneInfo> remote() throws Exception {
                return super.remote();
            }

            // Null, empty and filled local lists all take the same return through wrap. The size
            // check selects no different source.
            @Override
            public List<AutoSceneInfo> localRemote() throws Exception {
                List<AutoSceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Same body as localRemote.
            @Override
            public List<AutoSceneInfo> remoteLocal() throws Exception {
                List<AutoSceneInfo> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Ignores its argument and returns every automation scene from a fresh local data
            // source.
            @Override
            public List<AutoSceneInfo> rawLocal(List<AutoSceneInfo> autoSceneInfos) {
                return new SmartSceneRealmDataSource(getInstance()).getAutoSceneInfos();
            }

            // Exactly one LOCAL-tagged onResult per run, whether or not the list has items. An
            // exception yields onError instead.
            @Override
            public void asyncGet(final AsyncListener<List<AutoSceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AutoSceneInfo> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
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

            // Off-thread remote() call, with the unwrapped value posted as a REMOTE result.
            @Override
            public void asyncRemote(final AsyncListener<List<AutoSceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AutoSceneInfo> remoteData = remote();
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

            // Single-phase flow: onLocal with the wrapped local list, and no onRemote.
            @Override
            public void asyncGet(final AsyncFlowListener<List<AutoSceneInfo>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AutoSceneInfo> rawLocalData = rawLocal(null);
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
     * 保存所有自动化场景
     */
    public static DataRequest<Boolean, Exception> saveAutoSceneInfos(final List<AutoSceneInfo> autoSceneInfos) {
        // Saves a list of automation scenes locally in one data-source call. No remote write
        // occurs.
        return new BaseDataRequest<Boolean, Exception>() {
            // Default path is remoteLocal, which is only the local save here.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Forwards to the base remote(). Only asyncRemote calls it.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Local save, then true.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Identical to localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Passes autoSceneInfos to a fresh local data source and answers true. The handling of
            // null or empty lists lies in that source.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveAutoSceneInfos(autoSceneInfos);
                return true;
            }

            // Local save on mExecutor, then onResult(true, LOCAL), or onError on an exception.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Does not save anything locally. It calls the base remote() and reports null tagged
            // REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // After the save, only onLocal(true) is posted to the flow listener.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 删除自动化场景
     */
    public static DataRequest<Boolean, Exception> deleteAutoSceneInfo(final AutoSceneInfo autoSceneInfo) {
        // Deletes an automation scene from the local store only. Unlike deleteSceneInfo, this
        // request has no remote delete.
        return new BaseDataRequest<Boolean, Exception>() {
            // Resolves to remoteLocal, which here is just the local delete.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Base remote() pass-through, used by asyncRemote.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Local delete, then true. Nothing is sent to a server on this path.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Same single local delete as localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Removes autoSceneInfo through a new local data source and reports true. A failure
            // propagates as an exception.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).deleteAutoSceneInfo(autoSceneInfo);
                return true;
            }

            // Local delete on mExecutor, then onResult(true, LOCAL). Any Exception goes to
            // onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Skips the local delete and calls the base remote(). The listener receives null
            // tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Posts onLocal(true) once the local delete returns. No onRemote phase exists here.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 获取分页场景列表结果
     */
    public static DataRequest<ScenePageResp,VideoGoNetSDKException> getSmartScenePage() {
        // Fetches the paged scene result. It combines local and remote sources with a plain null
        // test, since the result is a single ScenePageResp rather than a list.
        return new BaseDataRequest<ScenePageResp, VideoGoNetSDKException>() {

            // Reads the stored page from a fresh local data source. The parameter is ignored.
            @Override
            public ScenePageResp rawLocal(ScenePageResp scenePageResp) {
                return new SmartSceneRealmDataSource(getInstance()).getSmartScenePage();
            }

            // Fetches the page from the remote source. A VideoGoNetSDKException propagates to the
            // synchronous callers and is caught by the async ones.
            @Override
            public ScenePageResp rawRemote(ScenePageResp scenePageResp) throws VideoGoNetSDKException {
                return new SmartSceneRemoteDataSource(getInstance()).getSmartScenePage();
            }

            // Local first, and the network only when nothing is stored.
            @Override
            public ScenePageResp get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Pass-through to the base remote(). asyncRemote reaches the base implementation
            // through it.
            @Override
            public ScenePageResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Any non-null local page wins, even one that holds no scenes, because only null
            // triggers the remote fetch. If the remote result is also null, wrap(null) is
            // returned.
            @Override
            public ScenePageResp localRemote() throws VideoGoNetSDKException {
                final ScenePageResp rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                final ScenePageResp rawRemoteData = rawRemote(null);
                if (null != rawRemoteData) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawRemoteData);
            }

            // Remote first. A thrown exception ends the call before the local read, so only a null
            // remote page leads to the cached one.
            @Override
            public ScenePageResp remoteLocal() throws VideoGoNetSDKException {
                final ScenePageResp rawRemoteData = rawRemote(null);
                if (null != rawRemoteData) {
                    return wrap(rawRemoteData);
                }
                final ScenePageResp rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Same order as localRemote on mExecutor. A local hit is tagged LOCAL, and otherwise
            // the remote page is reported tagged REMOTE, including when it is null.
            @Override
            public void asyncGet(final AsyncListener<ScenePageResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ScenePageResp rawLocalData = rawLocal(null);
                            if (null != rawLocalData) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            final ScenePageResp rawRemoteData = rawRemote(null);
                            if (null != rawRemoteData) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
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

            // Calls remote() off the caller's thread and posts the unwrapped page tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<ScenePageResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ScenePageResp remoteData = remote();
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

            // Posts the local page to onLocal, null included, and then fetches remotely and posts
            // onRemote. A remote exception arrives as onError after onLocal has been posted.
            @Override
            public void asyncGet(final AsyncFlowListener<ScenePageResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ScenePageResp rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            final ScenePageResp rawRemoteData = rawRemote(null);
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
     * 执行智能场景
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> executeSmartScene(final int sceneId) {
        // Asks the server to run the scene with sceneId. There is no rawLocal override, and no
        // path here touches the local store.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {


            // Triggers execution through a fresh remote data source and returns true. A failure
            // surfaces as VideoGoNetSDKException rather than false.
            @Override
            public Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                new SmartSceneRemoteDataSource(getInstance()).executeSmartScene(sceneId);
                return true;
            }

            // Routes to remoteLocal, which is one remote call in this request.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Base remote() pass-through. asyncRemote calls this instead of rawRemote.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // One remote execute, then true. There is no local step, so the order in the name does
            // not matter.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Same single remote call as localRemote.
            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }



            // Runs the execute on mExecutor and reports true tagged REMOTE. Only
            // VideoGoNetSDKException is caught, so an unchecked failure leaves the Runnable
            // without a callback.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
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

            // Calls the base remote() rather than rawRemote, and reports null tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Flow variant that posts only onRemote(true) after the execute. onLocal is never
            // posted.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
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
     * 保存场景分组关系列表
     */
    public static DataRequest<Boolean, Exception> saveSceneGroupRelations(final List<SceneGroupRelation> sceneGroupRelations) {
        // Stores scene-group relations locally in one data-source call. There is no remote write.
        return new BaseDataRequest<Boolean, Exception>() {

            // Hands the relations to a fresh local data source and answers true. Exceptions
            // propagate instead of producing false.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).saveSceneGroupRelations(sceneGroupRelations);
                return true;
            }

            // Default path is remoteLocal, which here is the single local save.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Forwards to the base remote(). It is used only by asyncRemote.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Local save, then true.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Identical to localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Local save on mExecutor, then onResult(true, LOCAL). An exception is posted to
            // onError.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Leaves the local store untouched. It calls the base remote() and reports null tagged
            // REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Posts onLocal(true) after the save. No onRemote phase follows.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
     * 获取场景分组关系列表
     */
    public static DataRequest<List<SceneGroupRelation>, Exception> getSceneGroupRelations(final int sceneGroupId) {
        // Reads the relations of one scene group from the local store. No remote reader is defined
        // here.
        return new BaseDataRequest<List<SceneGroupRelation>, Exception>() {

            // Ignores its argument and queries a fresh local data source by sceneGroupId.
            @Override
            public List<SceneGroupRelation> rawLocal(List<SceneGroupRelation> sceneGroupRelations) {
                return new SmartSceneRealmDataSource(getInstance()).getSceneGroupRelations(sceneGroupId);
            }

            // Delegates to localRemote, a local-only read in this request.
            @Override
            public List<SceneGroupRelation> get() throws Exception {
                return localRemote();
            }

            // Base remote() pass-through, reached via asyncRemote.
            @Override
            public List<SceneGroupRelation> remote() throws Exception {
                return super.remote();
            }

            // Null, empty and filled results all take the same return through wrap. No fallback
            // source exists.
            @Override
            public List<SceneGroupRelation> localRemote() throws Exception {
                List<SceneGroupRelation> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Same local-only body as localRemote.
            @Override
            public List<SceneGroupRelation> remoteLocal() throws Exception {
                List<SceneGroupRelation> rawLocalData = rawLocal(null);
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawLocalData);
            }

            // Posts the local relations tagged LOCAL whatever their size. Exactly one onResult or
            // one onError is posted per run.
            @Override
            public void asyncGet(final AsyncListener<List<SceneGroupRelation>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneGroupRelation> rawLocalData = rawLocal(null);
                            if (null != rawLocalData && rawLocalData.size() > 0) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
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

            // Runs remote() on mExecutor and posts the unwrapped value tagged REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<List<SceneGroupRelation>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneGroupRelation> remoteData = remote();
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

            // Single-phase flow: onLocal with the wrapped relations, and no onRemote.
            @Override
            public void asyncGet(final AsyncFlowListener<List<SceneGroupRelation>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<SceneGroupRelation> rawLocalData = rawLocal(null);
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
     * 删除场景分组关系列表
     */
    public static DataRequest<Boolean, Exception> deleteSceneGroupRelations(final List<SceneGroupRelation> sceneGroupRelations) {
        // Removes the given scene-group relations from the local store. No remote delete exists in
        // this request.
        return new BaseDataRequest<Boolean, Exception>() {

            // Passes the relations to a fresh local data source for deletion and answers true. A
            // failure throws instead.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new SmartSceneRealmDataSource(getInstance()).deleteSceneGroupRelations(sceneGroupRelations);
                return true;
            }

            // Resolves to remoteLocal, just the local delete here.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            // Pass-through to the base remote(), used by asyncRemote.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Local delete, then true.
            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Identical to localRemote.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            // Local delete on mExecutor, then onResult(true, LOCAL), or onError on an exception.
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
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

            // Calls the base remote() without deleting locally. The listener gets null tagged
            // REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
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

            // Posts onLocal(true) once the local delete returns. This override has no remote
            // phase.
            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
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
}
