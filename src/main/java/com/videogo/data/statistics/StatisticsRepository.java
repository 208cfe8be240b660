/*
 * Builds DataRequest objects for statistics and location calls, all backed by
 * StatisticsRemoteDataSource. A lazily created singleton is both the repository that each remote
 * source is constructed with and the target of listener registration. Every factory returns an
 * anonymous BaseDataRequest whose synchronous paths (get, localRemote, remoteLocal) all end in
 * wrap(rawRemote(null)), so none of them reads a local store. The async variants run the same call
 * on the inherited mExecutor and post the result, or a VideoGoNetSDKException, through
 * runOnUiThread. Only asyncRemote goes through the inherited remote() instead.
 */
package com.videogo.data.statistics;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.statistics.Impl.StatisticsRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.statistics.DeviceStatisticsReq;
import com.videogo.http.bean.v3.statistics.HistoryStatisticsDataResp;
import com.videogo.model.v3.device.UserOperateLog;
import com.videogo.model.v3.statistics.StatisticsInfo;

import java.util.List;

/**
 * Requests of StatisticsDataSource, as the data-source compiler writes them: each method builds a request whose
 * local and remote steps call a new local source and StatisticsRemoteDataSource bound to the shared
 * instance. Reads try local first and fall back to remote when local has no data; writes go
 * remote first and hand the result to the local step.
 */
public class StatisticsRepository extends BaseRepository {

    /**
     * Shared instance, created on the first getInstance call; volatile so that a thread passing
     * the unlocked null check sees a fully constructed object.
     */
    public static volatile StatisticsRepository mInstance;

    /**
     * Double-checked lazy creation: the outer null test skips locking once the instance exists,
     * and the inner test under the class lock stops two threads that both saw null from each
     * building a repository.
     */
    public static StatisticsRepository getInstance() {
        if (mInstance == null) {
            synchronized (StatisticsRepository.class) {
                // Re-checked under the lock so that a thread that waited here while another
                // created the instance reuses it instead of overwriting the field with a second
                // repository.
                if (mInstance == null) {
                    mInstance = new StatisticsRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Adds the listener under its type on the shared instance, creating that instance if needed; a
     * null listener is ignored, so callers can pass an optional reference without checking it.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Counterpart of registerListener: null is likewise a no-op, and the shared instance is
     * created first if it did not exist yet.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

    /**
     * Builds a request that reports longitude, latitude and address, all as strings, to the remote
     * source. They are captured as final values and forwarded unchanged on every run, with no
     * format or null check made here.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateLocateData(final String longitude, final String latitude, final String address) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // The data argument is never read and the remote call returns nothing, so success
                // shows only as getting past this line. If updateLocateData throws, the exception
                // propagates and true is not returned.
                new StatisticsRemoteDataSource(getInstance()).updateLocateData(longitude, latitude, address);
                return true;
            }

            // Left to the inherited remote(); among these overrides only asyncRemote calls it, and
            // it hands the value to the listener without wrap.
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Blocking path, routed through remoteLocal: the caller waits for the remote update
            // and receives either wrap(true) or the VideoGoNetSDKException that was thrown.
            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Same body as remoteLocal; with no local source in this request, both orderings
            // reduce to one remote call passed through wrap.
            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Runs the update on the inherited mExecutor instead of the calling thread. Both the
            // success callback and the failure callback are posted through runOnUiThread rather
            // than called from the executor thread.
            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Final so the posted Runnable can capture it; wrap is applied only
                            // when that Runnable runs, and the result is tagged From.REMOTE
                            // because no local lookup takes place.
                            final Boolean rawRemoteData = rawRemote(null);
                            // A null listener is allowed: the location update is still sent, and
                            // only the notification is skipped.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(rawRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught and forwarded to onError, and
                            // by this point the success post above has not been reached; with a
                            // null listener the failure goes unreported.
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

            // Reads through remote() rather than rawRemote, so onResult receives whatever the
            // inherited remote() returns, without the wrap call that asyncGet makes.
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

            // Flow-listener form: with no local step, onRemote is its only success callback, fired
            // once with the wrapped true, and onError reports a VideoGoNetSDKException.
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
     * Builds a request for UserOperateLog entries between startTime and endTime, paged by limit
     * and offset. The four values reach the remote source exactly as given, with no range, order
     * or sign check here.
     */
    public static DataRequest<List<UserOperateLog>, VideoGoNetSDKException> getLocateData(final long startTime, final long endTime, final int limit, final int offset) {
        return new BaseDataRequest<List<UserOperateLog>, VideoGoNetSDKException>() {
            @Override
            public List<UserOperateLog> rawRemote(List<UserOperateLog> data) throws VideoGoNetSDKException {
                // A new StatisticsRemoteDataSource bound to the singleton is built on every call,
                // so repeated runs share no source object; the data argument is ignored.
                return new StatisticsRemoteDataSource(getInstance()).getLocateData(startTime, endTime, limit, offset);
            }

            // Inherited remote(); here it serves asyncRemote, which delivers the list unwrapped.
            @Override
            public List<UserOperateLog> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Blocks the caller for the whole remote query; asyncGet runs the same query on
            // mExecutor instead.
            @Override
            public List<UserOperateLog> get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // No local source is consulted before the remote one, so this matches remoteLocal line
            // for line.
            @Override
            public List<UserOperateLog> localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // The fetched list is passed through wrap and returned; nothing in these overrides
            // keeps it, so the next run queries the remote source again.
            @Override
            public List<UserOperateLog> remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // If rawRemote throws an unchecked exception rather than VideoGoNetSDKException, the
            // catch below does not take it, and the listener hears neither onResult nor onError.
            @Override
            public void asyncGet(final AsyncListener<List<UserOperateLog>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<UserOperateLog> rawRemoteData = rawRemote(null);
                            // With a null listener the query still runs and its list is discarded;
                            // otherwise the posted Runnable captures the final reference.
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap runs inside the posted Runnable, so it executes
                                        // wherever runOnUiThread delivers it, not on the executor
                                        // thread that fetched the list.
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

            // Same executor-and-post pattern as asyncGet, but the list comes from the inherited
            // remote() and reaches onResult unwrapped.
            @Override
            public void asyncRemote(final AsyncListener<List<UserOperateLog>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<UserOperateLog> remoteData = remote();
                            if (null != l) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // When remote() throws, the success post is skipped, so a non-null
                            // listener gets onError and no onResult for that run.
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

            // Delivers the list through onRemote only; a flow listener waiting for a local
            // callback gets none from this request.
            @Override
            public void asyncGet(final AsyncFlowListener<List<UserOperateLog>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<UserOperateLog> rawRemoteData = rawRemote(null);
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
     * Builds a request for history statistics described by a single DeviceStatisticsReq. The
     * reference is captured, not copied, so later runs see any change the caller makes to that
     * object.
     */
    public static DataRequest<HistoryStatisticsDataResp, VideoGoNetSDKException> getHistoryStatisticsData(final DeviceStatisticsReq deviceStatisticsReq) {
        return new BaseDataRequest<HistoryStatisticsDataResp, VideoGoNetSDKException>() {
            @Override
            public HistoryStatisticsDataResp rawRemote(HistoryStatisticsDataResp data) throws VideoGoNetSDKException {
                // deviceStatisticsReq is not checked for null here; it goes as captured to a
                // source newly built for this call.
                return new StatisticsRemoteDataSource(getInstance()).getHistoryStatisticsData(deviceStatisticsReq);
            }

            // Inherited; among these overrides asyncRemote is its only caller, and it passes this
            // response on without wrap.
            @Override
            public HistoryStatisticsDataResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Blocking fetch that ends either in wrap of the remote response or in the
            // VideoGoNetSDKException thrown by the remote call.
            @Override
            public HistoryStatisticsDataResp get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Both orderings run the single remote fetch, because this request has no local step
            // to try first or to write to afterwards.
            @Override
            public HistoryStatisticsDataResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public HistoryStatisticsDataResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Fetches the response on mExecutor and delivers it through runOnUiThread, wrapped and
            // tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<HistoryStatisticsDataResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final HistoryStatisticsDataResp rawRemoteData = rawRemote(null);
                            // Success and failure share the same kind of null check on the
                            // listener, so passing null turns this into a fetch whose response and
                            // errors are both dropped.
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
                                        // The exception object from the remote call reaches the
                                        // listener unchanged; declaring it final in the catch lets
                                        // the inner Runnable capture it.
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Uses the inherited remote() for the response; the only difference from asyncGet is
            // that no wrap call is made before onResult.
            @Override
            public void asyncRemote(final AsyncListener<HistoryStatisticsDataResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final HistoryStatisticsDataResp remoteData = remote();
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

            // Flow form of asyncGet: the wrapped response goes to onRemote and a
            // VideoGoNetSDKException goes to onError, both posted through runOnUiThread.
            @Override
            public void asyncGet(final AsyncFlowListener<HistoryStatisticsDataResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final HistoryStatisticsDataResp rawRemoteData = rawRemote(null);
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
     * Builds a request for statistics over a list of DeviceStatisticsReq. The whole list goes to
     * the remote source in one call and yields one StatisticsInfo, so three device requests give
     * one result, not three.
     */
    public static DataRequest<StatisticsInfo, VideoGoNetSDKException> getStatisticsData(final List<DeviceStatisticsReq> deviceStatisticsReqList) {
        return new BaseDataRequest<StatisticsInfo, VideoGoNetSDKException>() {
            @Override
            public StatisticsInfo rawRemote(StatisticsInfo data) throws VideoGoNetSDKException {
                // The captured list is passed on as is: an empty or null list is not rejected
                // here, and later runs see changes the caller makes to it.
                return new StatisticsRemoteDataSource(getInstance()).getStatisticsData(deviceStatisticsReqList);
            }

            // Inherited remote(); only asyncRemote below relies on it.
            @Override
            public StatisticsInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Waits on the calling thread for the remote StatisticsInfo, which it returns through
            // wrap.
            @Override
            public StatisticsInfo get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Kept identical to remoteLocal: one remote fetch followed by wrap, with no local read
            // in either order.
            @Override
            public StatisticsInfo localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public StatisticsInfo remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Off-thread version of get: it fetches on mExecutor, then delivers the wrapped
            // StatisticsInfo with From.REMOTE, or the VideoGoNetSDKException, through
            // runOnUiThread.
            @Override
            public void asyncGet(final AsyncListener<StatisticsInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final StatisticsInfo rawRemoteData = rawRemote(null);
                            // Nothing is posted for a null listener, although the remote call has
                            // already been made by this point.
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

            // Delivers the StatisticsInfo from remote() to onResult as returned, without the wrap
            // that asyncGet applies.
            @Override
            public void asyncRemote(final AsyncListener<StatisticsInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final StatisticsInfo remoteData = remote();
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

            // Flow form: onRemote receives the wrapped StatisticsInfo, and no local callback is
            // fired.
            @Override
            public void asyncGet(final AsyncFlowListener<StatisticsInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final StatisticsInfo rawRemoteData = rawRemote(null);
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
     * Builds a request counting events for one device, narrowed by localIndex, domainId,
     * identifiter, type and a startTime-to-endTime window given as strings. Type is the only
     * argument it has beyond the list that getStatisticsEventTotal takes.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getStatisticsEventTimes(final String deviceSerial, final Integer localIndex, final String domainId, final String identifiter, final Integer type, final String startTime, final String endTime) {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            @Override
            public Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                // All seven arguments go through in declaration order. domainId with identifiter,
                // and startTime with endTime, are adjacent String pairs, so swapping either pair
                // would still compile and send the wrong values. localIndex and type are boxed
                // Integers, so null is forwarded as is.
                return new StatisticsRemoteDataSource(getInstance()).getStatisticsEventTimes(deviceSerial, localIndex, domainId, identifiter, type, startTime, endTime);
            }

            // Inherited remote(), used by asyncRemote.
            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Blocking count: the Integer from the remote source is returned through wrap, or the
            // VideoGoNetSDKException is thrown to the caller.
            @Override
            public Integer get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Same remote-only body as remoteLocal.
            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Runs the count on mExecutor and posts either the wrapped Integer, tagged
            // From.REMOTE, or the VideoGoNetSDKException through runOnUiThread.
            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The count is held in a final boxed Integer so the posted Runnable
                            // can capture it; any unboxing is left to the listener.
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

            // Delivers the count from remote() unwrapped, whereas asyncGet wraps its count first.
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

            // Flow form: only onRemote and onError can fire for this request.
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
     * Builds a request for an event total over the same device, localIndex, domainId, identifiter
     * and time-window arguments as getStatisticsEventTimes, without type.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getStatisticsEventTotal(final String deviceSerial, final Integer localIndex, final String domainId, final String identifiter, final String startTime, final String endTime) {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            @Override
            public Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                // The six arguments are forwarded in order to getStatisticsEventTotal on a new
                // remote source; localIndex is a boxed Integer and may be passed as null.
                return new StatisticsRemoteDataSource(getInstance()).getStatisticsEventTotal(deviceSerial, localIndex, domainId, identifiter, startTime, endTime);
            }

            // Inherited remote(), relied on by asyncRemote.
            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Blocks for the remote total and returns it through wrap.
            @Override
            public Integer get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // No local step exists, so this method and remoteLocal both just fetch remotely and
            // wrap.
            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Asynchronous total: fetched on mExecutor, then delivered through runOnUiThread,
            // wrapped and tagged From.REMOTE.
            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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
                            // On a VideoGoNetSDKException only onError is posted; the listener
                            // gets no result for that run.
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

            // Delivers the value from the inherited remote() without wrapping it.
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

            // Flow form: onRemote gets the wrapped total.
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
     * Takes the same six arguments in the same order as getStatisticsEventTotal. The two requests
     * differ only in the remote method that rawRemote calls, so choosing between them changes the
     * remote query, not the threading or callbacks.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getStatisticsEventTotalByModulus(final String deviceSerial, final Integer localIndex, final String domainId, final String identifiter, final String startTime, final String endTime) {
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {
            @Override
            public Integer rawRemote(Integer data) throws VideoGoNetSDKException {
                // Forwards to getStatisticsEventTotalByModulus on a source built fresh for this
                // call; the data argument is not used.
                return new StatisticsRemoteDataSource(getInstance()).getStatisticsEventTotalByModulus(deviceSerial, localIndex, domainId, identifiter, startTime, endTime);
            }

            // Inherited remote(); asyncRemote is its caller here.
            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Synchronous total, fetched remotely and passed through wrap.
            @Override
            public Integer get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Identical to remoteLocal, since there is no local data to try first.
            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // Fetches on mExecutor and posts either the wrapped total or the
            // VideoGoNetSDKException through runOnUiThread; a null listener gets nothing.
            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

            // Posts the total from remote() to onResult as returned, tagged From.REMOTE like the
            // other async paths.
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

            // Flow form: onRemote with the wrapped total, or onError. As in every request in this
            // class, no local callback is made.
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
                                        // Last callback of the request's run; nothing in this code
                                        // retries the call after the error is posted.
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
