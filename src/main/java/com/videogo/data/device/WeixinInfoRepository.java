/*
 * Exposes DeviceWeixinInfo reads and saves as DataRequest objects built by static factories on one
 * lazily created shared repository. Each request is an anonymous BaseDataRequest whose rawLocal
 * and rawRemote open a fresh WeixinInfoRealmDataSource or WeixinInfoRemoteDataSource around
 * getInstance(). Its sync and async entry points decide the order of those two steps. The two read
 * factories return local data when present and otherwise ask the remote source; the two save
 * factories touch only the local source and report true. Async variants run on mExecutor and post
 * every listener callback through runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.WeixinInfoRealmDataSource;
import com.videogo.data.device.impl.WeixinInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceWeixinInfo;

import java.util.List;
import java.util.Map;

/**
 * Requests of WeixinInfoDataSource, as the data-source compiler writes them: each method builds a request whose
 * local and remote steps call a new WeixinInfoRealmDataSource and WeixinInfoRemoteDataSource bound to the shared
 * instance. Reads try local first and fall back to remote when local has no data; writes go
 * remote first and hand the result to the local step.
 */
public class WeixinInfoRepository extends BaseRepository {

    /**
     * Created on the first getInstance() call. It is volatile so that a thread seeing it non-null
     * also sees a fully constructed repository under the double-checked lock below.
     */
    public static volatile WeixinInfoRepository mInstance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test under the class lock stops two threads that both saw null from creating two
     * repositories.
     */
    public static WeixinInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (WeixinInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new WeixinInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Adds the listener to the shared instance; a null listener is ignored rather than passed to
     * addListener. Calling this creates the shared repository if none exists yet.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Mirror of registerListener; null is ignored, so unregistering null never reaches
     * removeListener.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Builds, but does not run, a request for one device; nothing is fetched until get,
     * localRemote, remoteLocal, remote or an async method is called. deviceSerial is captured as
     * given, with no null or empty check here.
     */
    public static DataRequest<DeviceWeixinInfo, VideoGoNetSDKException> getWeixinInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceWeixinInfo, VideoGoNetSDKException>() {
            @Override
            public DeviceWeixinInfo rawLocal(DeviceWeixinInfo data) {
                // A new local data source is made on every call, bound to the shared repository;
                // the data argument is not used.
                return new WeixinInfoRealmDataSource(getInstance()).getWeixinInfo(deviceSerial);
            }

            @Override
            public DeviceWeixinInfo rawRemote(DeviceWeixinInfo data) throws VideoGoNetSDKException {
                // Network step; a VideoGoNetSDKException from the remote source propagates to the
                // caller or to the async catch blocks below.
                return new WeixinInfoRemoteDataSource(getInstance()).getWeixinInfo(deviceSerial);
            }

            @Override
            public DeviceWeixinInfo remote() throws VideoGoNetSDKException {
                // Defers to BaseDataRequest's own remote(). asyncRemote calls this, not rawRemote,
                // so what it delivers is decided by the base class.
                return super.remote();
            }

            @Override
            public DeviceWeixinInfo get() throws VideoGoNetSDKException {
                // The synchronous default order is local first, falling back to remote.
                return localRemote();
            }

            @Override
            public DeviceWeixinInfo localRemote() throws VideoGoNetSDKException {
                // Any non-null local object counts as a hit, whatever its contents, so a cached
                // entry with empty fields still prevents the remote call. Only a null local result
                // leads to rawRemote, and that remote result is passed to wrap even when it is
                // null.
                DeviceWeixinInfo rawLocalData = rawLocal(null);
                if (null != rawLocalData) {
                    return wrap(rawLocalData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public DeviceWeixinInfo remoteLocal() throws VideoGoNetSDKException {
                // Reverse order: remote is asked first, and local is read only when remote returns
                // null. If rawRemote throws, the exception propagates and local is never
                // consulted.
                DeviceWeixinInfo rawRemoteData = rawRemote(null);
                if (null != rawRemoteData) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<DeviceWeixinInfo, VideoGoNetSDKException> l) {
                // The fetch runs on mExecutor, so the method returns at once and the listener is
                // called later through runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local read, and the remote one if needed, happen even when l is
                            // null. The null checks skip only the callbacks, so the work itself is
                            // still done.
                            final DeviceWeixinInfo rawLocalData = rawLocal(null);
                            if (null != rawLocalData) {
                                if (null != l) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(rawLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning after a local hit keeps the remote source from being
                                // called, so the listener gets exactly one onResult, tagged
                                // From.LOCAL.
                                return;
                            }
                            // Reached only when local returned null. The remote value is delivered
                            // even if it is null, tagged From.REMOTE.
                            final DeviceWeixinInfo rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught and routed to onError; any
                            // other exception thrown by the steps is not delivered to the
                            // listener.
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

            @Override
            public void asyncRemote(final AsyncListener<DeviceWeixinInfo, VideoGoNetSDKException> l) {
                // Runs remote() on mExecutor and hands its value to onResult as it is, without
                // wrap, tagged From.REMOTE.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceWeixinInfo remoteData = remote();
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

            @Override
            public void asyncGet(final AsyncFlowListener<DeviceWeixinInfo, VideoGoNetSDKException> l) {
                // The flow listener gets up to two callbacks in order: onLocal with the local
                // value, null or not, then onRemote with the remote value. Unlike the
                // AsyncListener variant, a local hit does not stop the remote call.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceWeixinInfo rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is applied to the local value before onLocal, also
                                        // when that value is null.
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            // If rawRemote throws here, onLocal has already been posted, so the
                            // listener sees onLocal followed by onError and no onRemote.
                            final DeviceWeixinInfo rawRemoteData = rawRemote(null);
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
     * Batch form of getWeixinInfo that returns a map for several serials; the data sources decide
     * the keys. Here a local hit needs a non-empty map, not just a non-null one.
     */
    public static DataRequest<Map<String , DeviceWeixinInfo>, VideoGoNetSDKException> getWeixinInfo(final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String , DeviceWeixinInfo>, VideoGoNetSDKException>() {
            @Override
            public Map<String , DeviceWeixinInfo> rawLocal(Map<String , DeviceWeixinInfo> data) {
                return new WeixinInfoRealmDataSource(getInstance()).getWeixinInfo(deviceSerials);
            }

            @Override
            public Map<String , DeviceWeixinInfo> rawRemote(Map<String , DeviceWeixinInfo> data) throws VideoGoNetSDKException {
                return new WeixinInfoRemoteDataSource(getInstance()).getWeixinInfo(deviceSerials);
            }

            @Override
            public Map<String , DeviceWeixinInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Map<String , DeviceWeixinInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Map<String , DeviceWeixinInfo> localRemote() throws VideoGoNetSDKException {
                Map<String , DeviceWeixinInfo> rawLocalData = rawLocal(null);
                // An empty map counts as a miss. For serials ["A","B"], a local map of size 0
                // leads to rawRemote, while a map holding only "A" is returned as it is and "B" is
                // never fetched remotely.
                if (null != rawLocalData && rawLocalData.size() > 0) {
                    return wrap(rawLocalData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public Map<String , DeviceWeixinInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String , DeviceWeixinInfo> rawRemoteData = rawRemote(null);
                // The same size test applies to the remote result. An empty or null remote map
                // falls back to rawLocal, whose result is passed to wrap even if it is empty.
                if (null != rawRemoteData && rawRemoteData.size() > 0) {
                    return wrap(rawRemoteData);
                }
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Map<String , DeviceWeixinInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String , DeviceWeixinInfo> rawLocalData = rawLocal(null);
                            // Same non-empty rule as localRemote, so an empty local map leads to
                            // one remote call and one From.REMOTE result.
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
                            // The remote map is delivered even when it is null or empty; no
                            // further fallback happens.
                            final Map<String , DeviceWeixinInfo> rawRemoteData = rawRemote(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // As in the single-device request, only VideoGoNetSDKException reaches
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

            @Override
            public void asyncRemote(final AsyncListener<Map<String , DeviceWeixinInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() comes from BaseDataRequest, and its map is passed to
                            // onResult unwrapped.
                            final Map<String , DeviceWeixinInfo> remoteData = remote();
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

            @Override
            public void asyncGet(final AsyncFlowListener<Map<String , DeviceWeixinInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant has no size check: onLocal receives the local map
                            // even when it is empty, and the remote call always follows.
                            final Map<String , DeviceWeixinInfo> rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(rawLocalData));
                                    }
                                });
                            }
                            final Map<String , DeviceWeixinInfo> rawRemoteData = rawRemote(null);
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
     * Save request for one record. Of the raw steps only rawLocal is overridden, so every
     * synchronous path writes to the local source and yields true. Errors are typed as the general
     * Exception.
     */
    public static DataRequest<Boolean, Exception> saveWeixinInfo(final DeviceWeixinInfo weixinInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // The save's outcome is not inspected: true is returned whenever saveWeixinInfo
                // returns without throwing.
                new WeixinInfoRealmDataSource(getInstance()).saveWeixinInfo(weixinInfo);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // Defers to BaseDataRequest's remote(). This request overrides no remote step of
                // its own, so what asyncRemote reports is decided by the base class.
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Both orders run the same single local write, so localRemote and remoteLocal
                // behave alike here.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // catch Exception covers any exception from the local write, runtime ones
                        // included, and posts it to onError.
                        try {
                            final Boolean rawLocalData = rawLocal(null);
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener gets one onResult tagged From.LOCAL,
                                        // carrying the wrapped true.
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

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from the base class's remote() goes to onResult unwrapped,
                            // tagged From.REMOTE.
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

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant calls only onLocal, never onRemote, because this
                            // request has no remote step of its own.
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
     * Same as the single-record save, but the whole list is passed to the local source in one
     * call; a null or empty list is handed on unchecked.
     */
    public static DataRequest<Boolean, Exception> saveWeixinInfo(final List<DeviceWeixinInfo> weixinInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                // true means only that the call returned; it says nothing about how many records
                // were written.
                new WeixinInfoRealmDataSource(getInstance()).saveWeixinInfo(weixinInfos);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // As in the single-record save, both orders are the same local write.
                return wrap(rawLocal(null));
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One local write on mExecutor, reported either as onResult tagged
                            // From.LOCAL or as onError for any exception.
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

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from the base class's remote() goes to onResult unwrapped.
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

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onLocal or onError is ever posted for this request.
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
}
