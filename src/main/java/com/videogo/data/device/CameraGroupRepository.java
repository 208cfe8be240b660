/*
 * Builds one-shot request objects that read or write camera groups through a remote source, a
 * local store (CameraGroupRealmDataSource), or both, in an order set per operation. Each static
 * factory captures its arguments in an anonymous BaseDataRequest. Its rawRemote and rawLocal build
 * a fresh data source around the shared singleton, while remoteLocal, localRemote and get decide
 * which source runs first and whether the second is a fallback or a follow-up write. The
 * asynchronous variants run the same steps inside a Runnable given to mExecutor and pass each
 * listener callback through runOnUiThread, tagging results with From.LOCAL or From.REMOTE. Many
 * requests, such as the family-scoped ones, the saves and the id lookup, define only rawLocal, so
 * their remoteLocal, localRemote and get never call a remote source. The singleton also serves as
 * the listener registry behind registerListener and unregisterListener.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.CameraGroupRealmDataSource;
import com.videogo.data.device.impl.CameraGroupRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;

/**
 * Declares no instance fields of its own. Each anonymous request below closes over its factory
 * arguments instead, so one request object describes one operation with fixed parameters. The
 * shared instance is only what gets handed to data sources and to the listener registry.
 */
public class CameraGroupRepository extends BaseRepository {

    /**
     * Lazily created shared instance. Because it is volatile, a thread that reads a non-null value
     * in getInstance's unlocked check also sees the fully constructed object written inside the
     * lock.
     */
    public static volatile CameraGroupRepository mInstance;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each building one. Every rawRemote and
     * rawLocal below passes this instance to the data source it constructs.
     */
    public static CameraGroupRepository getInstance() {

        if (mInstance == null) {
            synchronized (CameraGroupRepository.class) {
                // Re-checked under the class lock, so only the first thread to get here creates
                // the instance.
                if (mInstance == null) {
                    mInstance = new CameraGroupRepository();
                }
            }

        }
        return mInstance;

    }

    /**
     * Loads the full list of camera groups. get() reads the local store first and asks the remote
     * source only when local gives null or no elements. remoteLocal uses the opposite order, and
     * asyncGet with a plain listener follows the local-first order.
     */
    public static DataRequest<List<CameraGroup>, VideoGoNetSDKException> getCameraGroup() {
        return new BaseDataRequest<List<CameraGroup>, VideoGoNetSDKException>() {

            @Override
            public List<CameraGroup> remote() throws VideoGoNetSDKException {
                // Defers entirely to BaseDataRequest. asyncRemote below calls this method, so what
                // it delivers is whatever the base implementation returns.
                return super.remote();
            }

            @Override
            public List<CameraGroup> remoteLocal() throws VideoGoNetSDKException {
                // Remote first: a remote list with at least one group is returned at once, and the
                // local store is not read on that path.
                List<CameraGroup> groups = rawRemote(null);
                if (groups != null && groups.size() > 0) {
                    return wrap(groups);
                } else {
                    // Reached when the remote list is null or empty. The local list is then
                    // returned whether or not it has entries. Nothing from the remote call is
                    // written to the local store here, so the two sources are not reconciled by
                    // this method.
                    List<CameraGroup> localGroups = rawLocal(null);
                    if (localGroups != null && localGroups.size() > 0) {
                        return wrap(localGroups);
                    } else {
                        return wrap(localGroups); //返回本地存的空
                    }
                }
            }

            @Override
            public List<CameraGroup> localRemote() throws VideoGoNetSDKException {
                // Cache first: a local list with at least one group is returned without any remote
                // call. For example, two groups stored locally give that two-element list, and
                // rawRemote is not called.
                List<CameraGroup> groups = rawLocal(null);
                if (groups != null && groups.size() > 0) {
                    return wrap(groups);
                } else {
                    // Only a null or empty local list triggers the remote fetch. The remote
                    // result, even when empty, is what get() returns, and it is not written back
                    // to the local store here.
                    List<CameraGroup> remoteGroups = rawRemote(null);
                    if (remoteGroups != null && remoteGroups.size() > 0) {
                        return wrap(remoteGroups);
                    } else {
                        return wrap(remoteGroups); //返回远程存的空
                    }
                }
            }

            // Callback form of the local-then-remote fallback used by localRemote. On each run at
            // most one callback is posted: onResult tagged LOCAL when the cache had groups,
            // onResult tagged REMOTE otherwise, or onError when a VideoGoNetSDKException is
            // thrown.
            @Override
            public void asyncGet(AsyncListener<List<CameraGroup>, VideoGoNetSDKException> l) {
                // Both reads happen inside this Runnable handed to mExecutor rather than inline on
                // the caller's thread. Only the listener calls go through runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraGroup> localData = rawLocal(null);
                            // Same non-empty test as localRemote, so an empty cached list falls
                            // through to the remote fetch instead of being reported.
                            if (localData != null && localData.size() > 0) {
                                // With a null listener the read still runs and only the delivery
                                // is skipped. The same holds for every async method in this file.
                                if (l != null) {
                                    final List<CameraGroup> finalLocalData = localData;
                                    Runnable o =new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is called inside the posted Runnable, so it
                                            // runs wherever runOnUiThread executes the Runnable,
                                            // not in the mExecutor task.
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            } else {
                                // Reached only when the local list was null or empty.
                                List<CameraGroup> remoteData = rawRemote(null);
                                if (remoteData != null && remoteData.size() > 0) {
                                    if (l != null) {
                                        final List<CameraGroup> finalRemoteData = remoteData;
                                        Runnable o =new Runnable() {
                                            @Override
                                            public void run() {
                                                l.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        };
                                        runOnUiThread(o);

                                    }
                                } else {
                                    // The remote source also gave null or no groups. The listener
                                    // still receives that value, tagged REMOTE, so an empty answer
                                    // from both sources arrives as onResult rather than onError.
                                    if (l != null) {
                                        final List<CameraGroup> finalRemoteData = remoteData;
                                        Runnable o =new Runnable() {
                                            @Override
                                            public void run() {
                                                l.onResult(wrap(finalRemoteData), From.REMOTE);
                                            }
                                        };
                                        runOnUiThread(o);

                                    }
                                }
                            }
                        } catch (VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is caught here, the type rawRemote
                            // declares. The catch parameter is effectively final, which lets the
                            // posted Runnable capture it.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Delivers the value of remote() without calling wrap, tagged REMOTE. Unlike asyncGet,
            // it does not read the local store.
            @Override
            public void asyncRemote(AsyncListener<List<CameraGroup>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraGroup> result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Streaming form. It posts onLocal with the cached list, then fetches from the remote
            // source whatever local returned, and posts onRemote. A successful run therefore gives
            // the listener two results in that order.
            @Override
            public void asyncGet(AsyncFlowListener<List<CameraGroup>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // The local read runs, and its callback is handed to runOnUiThread,
                            // before rawRemote is called. This lets the cached list reach the
                            // listener while the remote call is still pending.
                            List<CameraGroup> finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);

                            }

                            // If this throws, onLocal was already handed off, so the listener sees
                            // onLocal followed by onError. The remote list is not stored locally
                            // by this request.
                            List<CameraGroup> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The argument is ignored. A new remote source wrapping the singleton is built on
            // every call, so no source object is reused between calls.
            @Override
            public List<CameraGroup> rawRemote(List<CameraGroup> cameraGroups) throws VideoGoNetSDKException {


                return new CameraGroupRemoteDataSource(getInstance()).getCameraGroup();
            }

            // The argument is ignored here too. It reads through a new local source each time and
            // declares no checked exception.
            @Override
            public List<CameraGroup> rawLocal(List<CameraGroup> cameraGroups) {

                return new CameraGroupRealmDataSource(getInstance()).getCameraGroup();
            }

            // The default entry point prefers the cache: localRemote contacts the remote source
            // only when local has no groups.
            @Override
            public List<CameraGroup> get() throws VideoGoNetSDKException {
                return localRemote();
            }
        };

    }

    //************* SAVE ************//

    public static DataRequest<Boolean, Exception> saveCameraGroup(List<CameraGroup> groups, boolean clearGroups) {


        // Writes the given groups into the local store. clearGroups is passed to the store
        // unchanged, and every success path reports true because rawLocal returns true whenever
        // the store call returns.
        return new BaseDataRequest<Boolean, Exception>() {

            // Despite the name, this performs only the local save. localRemote below does the
            // same, so both orderings behave identically.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Flow variant: one local save, then onLocal(true). onRemote is not called by this
            // request.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // Any Exception from the save, checked or runtime, lands in the catch
                            // below because the catch type is Exception itself.
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);

                            }


                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Runs remote(), which only defers to BaseDataRequest, and reports a null value tagged
            // REMOTE on success. The local save is not performed on this path.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is discarded; the listener receives null regardless
                            // of what remote() produced.
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Plain-listener variant of the local save, reported as true from LOCAL once the store
            // call returns.
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(o);

                            }

                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Only delegates to the base class, so the base remote() decides what asyncRemote
            // observes.
            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }


            // Ignores its Boolean argument. groups and clearGroups are captured from the factory
            // call, so running the same request object again saves the same list with the same
            // flag.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                // The store's own return value, if any, is not used. Success is inferred from the
                // call not throwing.
                new CameraGroupRealmDataSource(getInstance()).saveCameraGroup(groups, clearGroups);
                return true;
            }

            // get() routes to remoteLocal, which here is just the local save returning true.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }
        };


    }


    /**
     * Single-group counterpart of the list save. Each path except asyncRemote ends in one local
     * saveCameraGroup call for the captured group and yields true.
     */
    public static DataRequest<Boolean, Exception> saveCameraGroup(CameraGroup cameraGroup) {


        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // The group comes from the factory parameter; the Boolean argument plays no part.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new CameraGroupRealmDataSource(getInstance()).saveCameraGroup(cameraGroup);
                return true;
            }

            // Both orderings reduce to the local write because this request defines no rawRemote
            // of its own.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Posts onLocal(true) after the write. An exception from the store is reported through
            // onError instead, and onLocal is then not posted.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);

                            }


                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports success with a null value tagged REMOTE after remote() returns. The group is
            // not saved locally on this path.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Same single local write as the flow variant, reported through onResult with
            // From.LOCAL.
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                };
                                runOnUiThread(o);

                            }

                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Synchronous entry point: a local write through remoteLocal.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

        };


    }

    /**
     * Creates a camera group from a name, the cameras and devices to place in it, and the isTop
     * flag. get() calls the remote source first and passes the group it returns to the local
     * store, so the local copy is built from the remote result.
     */
    public static DataRequest<CameraGroup, VideoGoNetSDKException> addCameraGroup(String groupName, List<CameraInfo> cameraInfos, List<DeviceInfo> deviceInfos, boolean isTop) {
        return new BaseDataRequest<CameraGroup, VideoGoNetSDKException>() {

            @Override
            public CameraGroup remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public CameraGroup remoteLocal() throws VideoGoNetSDKException {
                // The remote call receives null as its group argument. Its return value then
                // becomes rawLocal's input, and rawLocal's return, wrapped, is what the caller
                // gets.
                CameraGroup group = rawRemote(null);
                return wrap(rawLocal(group));

            }

            // Reverse order: the local store is called first with a null group, and the group it
            // returns is passed to the remote call, whose result is returned.
            @Override
            public CameraGroup localRemote() throws VideoGoNetSDKException {
                CameraGroup group = rawLocal(null);
                return wrap(rawRemote(group));
            }

            // Remote create, then local store of the remote result, with a callback after each. If
            // rawRemote throws, rawLocal never runs and only onError is posted.
            @Override
            public void asyncGet(AsyncFlowListener<CameraGroup, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Called with null, matching remoteLocal, so the remote source works
                            // only from the captured factory arguments.
                            CameraGroup remoteData = rawRemote(null);
                            if (l != null) {
                                final CameraGroup finalRemoteData = remoteData;
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));

                                    }
                                };
                                runOnUiThread(o);

                            }
                            // Receives the object the remote source returned. It runs only after
                            // the remote create succeeded, so a failed create leaves the local
                            // store untouched.
                            CameraGroup localData = rawLocal(remoteData);
                            if (l != null) {
                                final CameraGroup finalLocalData = localData;
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Calls remote() rather than rawRemote and does not write to the local store. The
            // listener gets the unwrapped value tagged REMOTE.
            @Override
            public void asyncRemote(AsyncListener<CameraGroup, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Single-callback variant. The remote create is followed by the local store, then one
            // onResult tagged LOCAL carrying the group rawLocal returned.
            @Override
            public void asyncGet(AsyncListener<CameraGroup, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup remoteData = rawRemote(null);
                            // Seeded with the remote result, as in remoteLocal. The remote value
                            // itself is not delivered on this path.
                            CameraGroup localData = rawLocal(remoteData);
                            if (l != null) {
                                final CameraGroup finalLocalData = localData;
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalLocalData), From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Forwards the incoming group, null when this runs first, together with all captured
            // factory arguments to the remote source.
            @Override
            public CameraGroup rawRemote(CameraGroup cameraGroup) throws VideoGoNetSDKException {


                return new CameraGroupRemoteDataSource(getInstance()).addCameraGroup(cameraGroup, groupName,
                        cameraInfos, deviceInfos, isTop);
            }

            // Local counterpart with the same arguments. In remoteLocal and both asyncGet
            // variants, the group passed in is the one rawRemote returned.
            @Override
            public CameraGroup rawLocal(CameraGroup cameraGroup) {
                return new CameraGroupRealmDataSource(getInstance()).addCameraGroup(
                        cameraGroup,
                        groupName,
                        cameraInfos,
                        deviceInfos, isTop);
            }

            // The default path calls the remote source first, matching both asyncGet variants.
            @Override
            public CameraGroup get() throws VideoGoNetSDKException {
                return remoteLocal();
            }
        };


    }


    /**
     * Looks up one group by id in the local store. No rawRemote is defined, so remoteLocal,
     * localRemote and get all read local only, and a missing id comes back as wrap(null).
     */
    public static DataRequest<CameraGroup, Exception> getCameraGroup(int groupId) {
        return new BaseDataRequest<CameraGroup, Exception>() {

            @Override
            public CameraGroup remote() throws Exception {
                return super.remote();
            }

            @Override
            public CameraGroup remoteLocal() throws Exception {
                // Local store only. The null branch returns the same wrapped value as the non-null
                // branch, so the null test does not change the outcome.
                CameraGroup group = rawLocal(null);
                if (group != null) {
                    return wrap(group);
                } else {
                    return wrap(group); //返回本地的空
                }

            }

            @Override
            public CameraGroup localRemote() throws Exception {
                // Same as remoteLocal: one local read, wrapped unchanged.
                CameraGroup group = rawLocal(null);
                if (group != null) {
                    return wrap(group);
                } else {
                    return wrap(group); //返回本地的空

                }
            }

            // With a listener set and no exception, one onResult tagged LOCAL is posted whether or
            // not the group was found. Callers must therefore test the value for null instead of
            // waiting for onError.
            @Override
            public void asyncGet(AsyncListener<CameraGroup, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup localData = rawLocal(null);
                            // Both branches post the same call, so a missing group is reported as
                            // a LOCAL result, not as an error.
                            if (localData != null) {
                                if (l != null) {
                                    final CameraGroup finalLocalData = localData;
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            } else {
                                if (l != null) {
                                    final CameraGroup finalLocalData = localData;
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports the base remote() result tagged REMOTE and does not look up groupId locally.
            @Override
            public void asyncRemote(AsyncListener<CameraGroup, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // The flow variant posts only onLocal. onRemote is not called because the request has
            // no remote fetch.
            @Override
            public void asyncGet(AsyncFlowListener<CameraGroup, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // Captured directly by the Runnable below. A null lookup result is
                            // passed to wrap as is.
                            final CameraGroup finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Ignores its argument and queries by the captured groupId.
            @Override
            public CameraGroup rawLocal(CameraGroup cameraGroups) {

                return new CameraGroupRealmDataSource(getInstance()).getCameraGroup(groupId);
            }

            // get() and localRemote give the same result here: one local lookup.
            @Override
            public CameraGroup get() throws Exception {
                return localRemote();
            }
        };

    }

    /**
     * Lists the groups that belong to one family, from the local store. An empty or null result is
     * returned as is, and remoteLocal, localRemote and get have no remote fallback.
     */
    public static DataRequest<List<CameraGroup>, Exception> getCameraGroupByFamily(Long familyId) {
        return new BaseDataRequest<List<CameraGroup>, Exception>() {

            @Override
            public List<CameraGroup> remote() throws Exception {
                return super.remote();
            }

            @Override
            public List<CameraGroup> remoteLocal() throws Exception {
                // Local read despite the remote-first name. The emptiness test does not change the
                // outcome because both branches return wrap(groups).
                List<CameraGroup> groups = rawLocal(null);
                if (groups != null && groups.size() > 0) {
                    return wrap(groups);
                } else {
                    return wrap(groups); //返回本地存的空

                }
            }

            @Override
            public List<CameraGroup> localRemote() throws Exception {
                // familyId is a boxed Long and may be null. It reaches the store through rawLocal
                // without any check here.
                List<CameraGroup> groups = rawLocal(null);
                if (groups != null && groups.size() > 0) {
                    return wrap(groups);
                } else {
                    return wrap(groups); //返回本地存的空

                }
            }

            // Posts one LOCAL-tagged onResult for the family list, empty or not. Store errors
            // reach onError because the catch takes any Exception.
            @Override
            public void asyncGet(AsyncListener<List<CameraGroup>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraGroup> localData = rawLocal(null);
                            // Both branches post the same LOCAL result; an empty list is not
                            // treated as a miss that would try another source.
                            if (localData != null && localData.size() > 0) {
                                if (l != null) {
                                    final List<CameraGroup> finalLocalData = localData;
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            } else {
                                if (l != null) {
                                    final List<CameraGroup> finalLocalData = localData;
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Delivers whatever the base remote() produces, tagged REMOTE, without touching the
            // local store.
            @Override
            public void asyncRemote(AsyncListener<List<CameraGroup>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CameraGroup> result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // The flow variant sends only onLocal with the family list.
            @Override
            public void asyncGet(AsyncFlowListener<List<CameraGroup>, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            final List<CameraGroup> finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Passes familyId to the store unchanged and ignores the List argument.
            @Override
            public List<CameraGroup> rawLocal(List<CameraGroup> cameraGroups) {

                return new CameraGroupRealmDataSource(getInstance()).getCameraGroupByFamily(familyId);
            }

            // The entry point reads local only, through localRemote.
            @Override
            public List<CameraGroup> get() throws Exception {
                return localRemote();
            }
        };

    }

    /**
     * Finds one group by id within a family, from the local store only. A missing match yields
     * wrap(null) from every synchronous path.
     */
    public static DataRequest<CameraGroup, Exception> getCameraGroupByFamily(int groupId, Long familyId) {
        return new BaseDataRequest<CameraGroup, Exception>() {

            @Override
            public CameraGroup remote() throws Exception {
                return super.remote();
            }

            @Override
            public CameraGroup remoteLocal() throws Exception {
                // One local lookup on either branch; the null test does not reach any other
                // source.
                CameraGroup group = rawLocal(null);
                if (group != null) {
                    return wrap(group);
                } else {
                    return wrap(group); //返回本地的空

                }
            }

            @Override
            public CameraGroup localRemote() throws Exception {
                // Same single lookup as remoteLocal.
                CameraGroup group = rawLocal(null);
                if (group != null) {
                    return wrap(group);
                } else {
                    return wrap(group); //返回本地的空

                }
            }

            // With a listener set, one LOCAL-tagged onResult is posted per run, carrying null when
            // no group matched.
            @Override
            public void asyncGet(AsyncListener<CameraGroup, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup localData = rawLocal(null);
                            if (localData != null) {
                                if (l != null) {
                                    final CameraGroup finalLocalData = localData;
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            } else {
                                if (l != null) {
                                    final CameraGroup finalLocalData = localData;
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(o);

                                }
                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Delivers the base remote() result tagged REMOTE. groupId and familyId are not used
            // on this path.
            @Override
            public void asyncRemote(AsyncListener<CameraGroup, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Flow variant with only an onLocal callback.
            @Override
            public void asyncGet(AsyncFlowListener<CameraGroup, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            final CameraGroup finalLocalData = rawLocal(null);

                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);

                            }


                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Queries by both the captured groupId and familyId; the argument is ignored.
            @Override
            public CameraGroup rawLocal(CameraGroup cameraGroups) {

                return new CameraGroupRealmDataSource(getInstance()).getCameraGroupByFamily(groupId, familyId);
            }

            // Local-only entry point through localRemote.
            @Override
            public CameraGroup get() throws Exception {
                return localRemote();
            }
        };

    }

    /**
     * Stores a group under a family in the local store. Each synchronous path performs that single
     * write and returns true, and the async success callbacks report true from LOCAL.
     */
    public static DataRequest<Boolean, Exception> addCameraGroupByFamily(CameraGroup cameraGroup, Long familyId) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Only a local write, even though the name suggests a remote step first.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // One local add, then onResult(true, From.LOCAL). A thrown Exception goes to onError
            // instead, and no success is posted.
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Calls remote() and reports a null value from REMOTE. The family add is not performed
            // on this path.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Flow variant: local add, then onLocal(true), with no onRemote.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Argument ignored. cameraGroup and familyId come from the factory call and are
            // forwarded unchanged.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {


                // Any return value from the store is discarded. true is returned whenever the call
                // completes without throwing.
                new CameraGroupRealmDataSource(getInstance()).addCameraGroupByFamily(cameraGroup, familyId);
                return true;


            }

            // get() performs the local add through remoteLocal.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }

    /**
     * Updates the local copy of a group held under a family. The structure matches
     * addCameraGroupByFamily, with updateCameraGroupByFamily as the store call.
     */
    public static DataRequest<Boolean, Exception> updateCameraGroupByFamily(CameraGroup cameraGroup, Long familyId) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // Local write only; localRemote below does exactly the same.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;

            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Reports true tagged LOCAL once the store update returns. A thrown Exception reaches
            // onError instead.
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Base remote() only. No local update happens here, and success is signalled with a
            // null value.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant signals completion through onLocal(true) alone.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Forwards the captured group and family id. The Boolean argument is unused and the
            // result is fixed at true.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new CameraGroupRealmDataSource(getInstance()).updateCameraGroupByFamily(cameraGroup, familyId);
                return true;
            }

            // A synchronous update runs through remoteLocal to the local store.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }

    /**
     * Removes a group from a family in the local store. Synchronous paths return true after the
     * store call, so callers learn of failure only through a thrown Exception.
     */
    public static DataRequest<Boolean, Exception> deleteCameraGroupByFamily(int groupId, Long familyId) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            // A single local delete, whatever the ordering name says.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;

            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Local delete, then onResult(true, From.LOCAL). Any Exception goes to onError.
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Does not delete locally. It reports null from REMOTE once the base remote() returns.
            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Flow variant: local delete followed by onLocal(true).
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Uses the captured groupId and familyId. true shows only that the store call
            // returned, not that a matching group existed.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new CameraGroupRealmDataSource(getInstance()).deleteCameraGroupByFamily(groupId, familyId);
                return true;
            }

            // Entry point: local delete through remoteLocal.
            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }
        };
    }


    /**
     * Looks up, in the local store, the id of the group tied to the given device serial, returned
     * as an Integer.
     */
    public static DataRequest<Integer, Exception> getCameraGroupId(String deviceSerial) {
        return new BaseDataRequest<Integer, Exception>() {


            @Override
            public Integer remote() throws Exception {
                return super.remote();
            }

            @Override
            public Integer remoteLocal() throws Exception {
                // intValue unboxes the store's Integer before wrap receives it, so a null Integer
                // from the store throws NullPointerException here instead of returning null.
                return wrap(rawLocal(null).intValue());
            }

            @Override
            public Integer localRemote() throws Exception {
                // The same local lookup and unboxing as remoteLocal.
                return wrap(rawLocal(null).intValue());
            }

            // Posts one LOCAL-tagged onResult with the id. A null id becomes a
            // NullPointerException on the next line, which the Exception catch turns into onError.
            @Override
            public void asyncGet(AsyncListener<Integer, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Assigning to int auto-unboxes the Integer from rawLocal, so a null
                            // value throws inside the try.
                            int finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalLocalData), From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Reports the base remote() value tagged REMOTE.
            @Override
            public void asyncRemote(AsyncListener<Integer, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The int variable forces remote() to be unboxed. A null return throws
                            // NullPointerException, which the catch turns into onError.
                            int result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // The flow variant posts the id through onLocal only.
            @Override
            public void asyncGet(AsyncFlowListener<Integer, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (Exception t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }


            // Queries the store by the captured deviceSerial; the Integer argument is ignored.
            @Override
            public Integer rawLocal(Integer integer) {
                return new CameraGroupRealmDataSource(getInstance()).getCameraGroupId(deviceSerial);
            }

            // get() is a local lookup through localRemote.
            @Override
            public Integer get() throws Exception {
                return localRemote();
            }
        };
    }


    /**
     * Deletes a group on the remote source and in the local store. get() runs the remote delete
     * first, so a VideoGoNetSDKException from it leaves the local copy in place. The result is
     * true once both calls return.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> deleteCameraGroup(int groupId) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // Remote before local: if rawRemote throws, rawLocal is skipped and the exception
                // propagates to the caller.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Reverse order: the local copy is removed first, so if the remote delete then
                // fails, the group is already gone locally when the exception propagates.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Two callbacks: onRemote(true) after the remote delete, then onLocal(true) after the
            // local one. A remote failure yields only onError and leaves the local copy.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);

                                    }
                                };
                                runOnUiThread(o);

                            }
                            // Reached only when the remote delete returned normally.
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Calls remote() and reports null from REMOTE. rawLocal is not called on this path.
            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Both deletes, remote first, then a single onResult(true) tagged LOCAL.
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged LOCAL although the remote delete also ran. The
                                        // tag marks the last step reached, not the only one.
                                        l.onResult(true, From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Remote delete by the captured id. The source's return value, if any, is discarded
            // and true is reported.
            @Override
            public Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                new CameraGroupRemoteDataSource(getInstance()).deleteCameraGroup(groupId);
                return true;
            }

            // Local delete by the same id; true means only that the call returned.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new CameraGroupRealmDataSource(getInstance()).deleteCameraGroup(groupId);
                return true;
            }

            // The default order is remote first, then local.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }
        };
    }


    /**
     * Moves the given cameras and devices into the group with groupId, on the remote source and in
     * the local store. Ordering and failure handling mirror deleteCameraGroup: with get(), a
     * remote failure stops the local move.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> moveCameraGroup(int groupId, List<CameraInfo> cameraInfos, List<DeviceInfo> deviceInfos) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // A thrown VideoGoNetSDKException here means the local store is not changed.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // Local move first. If the remote call then fails, the local move has already been
                // applied when the exception propagates.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // onRemote(true) after the remote move and onLocal(true) after the local one. A remote
            // failure skips the local move and posts onError.
            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);

                                    }
                                };
                                runOnUiThread(o);

                            }
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Base remote() only. No local move happens here, and success carries a null value
            // tagged REMOTE.
            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Remote move, then local move, then one onResult(true) tagged LOCAL.
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            rawLocal(null);
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Passes the captured id and both lists to the remote source; the Boolean argument is
            // ignored.
            @Override
            public Boolean rawRemote(Boolean aBoolean) throws VideoGoNetSDKException {
                new CameraGroupRemoteDataSource(getInstance()).moveCameraGroup(groupId, cameraInfos, deviceInfos);
                return true;
            }

            // Same arguments to the local store. Both lists are passed exactly as received from
            // the factory call, with no null or empty checks here.
            @Override
            public Boolean rawLocal(Boolean aBoolean) {
                new CameraGroupRealmDataSource(getInstance()).moveCameraGroup(groupId, cameraInfos, deviceInfos);
                return true;
            }

            // The default order is remote first.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }
        };


    }


    /**
     * Changes a group's name and top flag. get() updates the remote source first, passes the group
     * it returns to the local store, and returns what the store gives back.
     */
    public static DataRequest<CameraGroup, VideoGoNetSDKException> updateCameraGroup(int groupId, String groupName, boolean top) {
        return new BaseDataRequest<CameraGroup, VideoGoNetSDKException>() {

            // Remote update, then a local update seeded with the remote result, then one onResult
            // tagged LOCAL with the local value.
            @Override
            public void asyncGet(AsyncListener<CameraGroup, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A failure here skips the local update, so only onError reaches the
                            // listener.
                            CameraGroup remoteData = rawRemote(null);
                            CameraGroup localData = rawLocal(remoteData);
                            if (l != null) {
                                final CameraGroup finalLocalData = localData;
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalLocalData), From.LOCAL);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Calls remote(), which this request does not override, so the result comes from the
            // BaseDataRequest implementation. No local update occurs.
            @Override
            public void asyncRemote(AsyncListener<CameraGroup, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup result = remote();
                            if (l != null) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(result, From.REMOTE);

                                    }
                                };
                                runOnUiThread(o);

                            }
                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });

            }

            // Flow variant: onRemote with the remote result, then onLocal with what the local
            // update returned.
            @Override
            public void asyncGet(AsyncFlowListener<CameraGroup, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CameraGroup remoteData = rawRemote(null);
                            if (l != null) {
                                // A separate final copy is needed because remoteData is reassigned
                                // below, so it is not effectively final and cannot be captured by
                                // the Runnable directly.
                                final CameraGroup finalRemotData = remoteData;
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemotData));

                                    }
                                };
                                runOnUiThread(o);

                            }
                            // remoteData is reused to hold the local store's result. The earlier
                            // Runnable captured its own copy, so onRemote still gets the remote
                            // value.
                            remoteData = rawLocal(remoteData);
                            if (l != null) {
                                final CameraGroup finalLocalData = remoteData;
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));

                                    }
                                };
                                runOnUiThread(o);

                            }

                        } catch (VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            // Forwards the incoming group, null when this runs first, with the captured id, name
            // and top flag.
            @Override
            public CameraGroup rawRemote(CameraGroup cameraGroup) throws VideoGoNetSDKException {
                return new CameraGroupRemoteDataSource(getInstance()).updateCameraGroup(cameraGroup, groupId, groupName, top);
            }

            // Local update with the same arguments. In the async and remoteLocal paths, the
            // incoming group is the remote source's result.
            @Override
            public CameraGroup rawLocal(CameraGroup cameraGroup) {
                return new CameraGroupRealmDataSource(getInstance()).updateCameraGroup(cameraGroup, groupId, groupName, top);
            }

            // The entry point updates the remote source first, through remoteLocal.
            @Override
            public CameraGroup get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public CameraGroup localRemote() throws VideoGoNetSDKException {

                // Local first with a null group, then the local result goes to the remote source
                // and the remote result is returned.
                return wrap(rawRemote(rawLocal(null)));
            }

            @Override
            public CameraGroup remoteLocal() throws VideoGoNetSDKException {

                // The nested call sets the order: rawRemote(null) runs first, and its group feeds
                // rawLocal.
                return wrap(rawLocal(rawRemote(null)));
            }
        };


    }


    /**
     * Null listeners are ignored. Otherwise the listener and its clazz are passed to the shared
     * instance's addListener, which creates the singleton if needed.
     */
    public static <T> void registerListener(final Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }

    }

    /**
     * Mirror of registerListener: a null listener is skipped instead of being passed to
     * removeListener.
     */
    public static <T> void unregisterListener(final Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }

    }

}
