/*
 * Exposes the cloud timer operations (plan list, device action list, save, switch, delete) as
 * static factories, each returning a DataRequest that does nothing until one of its get methods
 * runs. Each factory captures its arguments in an anonymous BaseDataRequest. Most paths end in
 * rawRemote, which builds a new CloudTimerRemoteDataSource around the shared singleton repository
 * and makes one remote call. Nothing is read from or written to a local copy, so get, localRemote
 * and remoteLocal all make that same call and pass it through wrap. The async paths run the call
 * inside mExecutor and report the result or a VideoGoNetSDKException through runOnUiThread, while
 * asyncRemote goes through the inherited remote() instead.
 */
package com.videogo.data.CloudTimer;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.CloudTimer.bean.AutoRuleResp;
import com.videogo.data.CloudTimer.bean.SaveTimerResp;
import com.videogo.data.CloudTimer.bean.ThenDeviceFeatureResp;
import com.videogo.data.CloudTimer.impl.CloudTimerRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;

import okhttp3.RequestBody;

/**
 * 云端定时 仓库层
 *
 */
public class CloudTimerRepository extends BaseRepository {

    /**
     * Lazily created singleton; volatile so a thread that sees a non-null reference in the
     * unsynchronized check also sees the fully constructed object.
     */
    private static volatile CloudTimerRepository mInstance;

    /**
     * Private: callers reach the instance only indirectly, through the static listener helpers and
     * as the constructor argument of every CloudTimerRemoteDataSource built below.
     */
    private static CloudTimerRepository getInstance() {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (mInstance == null) {
            synchronized (CloudTimerRepository.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // without this second check each could construct its own repository, and listeners
                // added to one would not be on the other.
                if (mInstance == null) {
                    mInstance = new CloudTimerRepository();
                }
            }
        }
        // Non-null here whichever branch ran, since the field is only ever set, never cleared.
        return mInstance;
    }

    /**
     * Private so getInstance is the only way a repository is created.
     */
    private CloudTimerRepository() {
    }

    /**
     * Passes clazz and listener to addListener on the singleton, creating the instance first if
     * needed; a null listener is ignored rather than passed on.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Counterpart of registerListener; a null listener is skipped the same way.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * Builds, but does not send, the timer plan list request for deviceSerial; the three arguments
     * are final so the anonymous request can read them later, and each run of a get method sends a
     * new request with the same values.
     */
    public static DataRequest<AutoRuleResp, VideoGoNetSDKException> getTimerPlanList(
            final String deviceSerial, final int sceneType, final int familyId) {
        // Only remote paths exist: every override below either calls rawRemote or defers to the
        // inherited remote(), so there is no stored result to fall back on when the remote call
        // fails.
        return new BaseDataRequest<AutoRuleResp, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncFlowListener<AutoRuleResp, VideoGoNetSDKException> listener) {
                // The blocking rawRemote call is handed to mExecutor instead of running on the
                // caller's thread; asyncGet itself only submits the task.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // localResult is null because no local read comes first; rawRemote
                            // ignores the argument anyway.
                            final AutoRuleResp remoteData = rawRemote(null);
                            // A null listener still makes the remote call; only the delivery is
                            // skipped.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener only ever gets onRemote on success,
                                        // never a local callback, because this request has no
                                        // local step; the value passes through wrap first.
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is caught here; any other exception from
                            // rawRemote leaves the runnable and neither callback is invoked.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // e is final so the posted Runnable can capture it; errors
                                        // take the same runOnUiThread route as results.
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            // Same flow as the AsyncFlowListener overload, but success is reported as a single
            // onResult call.
            @Override
            public final void asyncGet(final AsyncListener<AutoRuleResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AutoRuleResp data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // From.REMOTE is fixed because rawRemote is the only
                                        // source this request reads.
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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

            // Unlike both asyncGet overloads, this path calls the inherited remote() instead of
            // rawRemote, and hands its result on without calling wrap.
            @Override
            public final void asyncRemote(final AsyncListener<AutoRuleResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AutoRuleResp data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // data is passed on exactly as remote() returned it.
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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

            // Synchronous: the calling thread waits for the remote call. Same result as
            // remoteLocal, so it never returns data without a remote call.
            @Override
            public final AutoRuleResp get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Despite the name, no local lookup is made first; the result is the same as
            // remoteLocal.
            @Override
            public final AutoRuleResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // The one place this request talks to the data source: a new
            // CloudTimerRemoteDataSource is built around the singleton on every call, and
            // localResult is never read.
            @Override
            public final AutoRuleResp rawRemote(AutoRuleResp localResult) throws VideoGoNetSDKException {
                return new CloudTimerRemoteDataSource(CloudTimerRepository.getInstance()).getTimerPlanList(deviceSerial, sceneType, familyId);
            }

            // Behaviour is left to BaseDataRequest; within this request only asyncRemote calls it,
            // and the override just makes it final.
            @Override
            public final AutoRuleResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Raw remote result passed through wrap; get delegates here and localRemote repeats
            // the same body.
            @Override
            public final AutoRuleResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }
        };
    }

    /**
     * Builds the request for a device's timer actions; the five strings go to getDeviceActionList
     * unchanged, in the order type, deviceSerial, deviceSource, localIndex, language.
     */
    public static DataRequest<ThenDeviceFeatureResp, VideoGoNetSDKException> getDeviceActionList(
            final String type, final String deviceSerial, final String deviceSource, final String localIndex, final String language) {
        // Same structure as the plan list request: async paths run inside mExecutor, synchronous
        // paths call rawRemote and wrap, and no local data is involved.
        return new BaseDataRequest<ThenDeviceFeatureResp, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncFlowListener<ThenDeviceFeatureResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ThenDeviceFeatureResp remoteData = rawRemote(null);
                            // Skipping a null listener does not skip the call; the remote request
                            // has already been made by this point.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is the only success callback reached, with the
                                        // value wrapped as in get.
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Errors other than VideoGoNetSDKException are not caught and reach no
                            // callback.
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
            public final void asyncGet(final AsyncListener<ThenDeviceFeatureResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ThenDeviceFeatureResp data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tagged From.REMOTE because no other source is consulted.
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final void asyncRemote(final AsyncListener<ThenDeviceFeatureResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through the inherited remote(), not rawRemote, so what this
                            // returns depends on BaseDataRequest.
                            final ThenDeviceFeatureResp data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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

            // Waits for the remote call; returns the wrapped result or throws
            // VideoGoNetSDKException.
            @Override
            public final ThenDeviceFeatureResp get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final ThenDeviceFeatureResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            // The five arguments are positional and all String, so swapping two still compiles but
            // sends the values in the wrong places.
            @Override
            public final ThenDeviceFeatureResp rawRemote(ThenDeviceFeatureResp localResult) throws VideoGoNetSDKException {
                return new CloudTimerRemoteDataSource(CloudTimerRepository.getInstance()).getDeviceActionList(
                        type, deviceSerial, deviceSource, localIndex, language);
            }

            @Override
            public final ThenDeviceFeatureResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final ThenDeviceFeatureResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }
        };
    }

    /**
     * Builds the save request; the same createRuleQo body is captured once and passed to
     * saveTimerPlan again each time a get method runs on this request.
     */
    public static DataRequest<SaveTimerResp, VideoGoNetSDKException> saveTimerPlan(
            final RequestBody createRuleQo) {
        // Though a write, the request is shaped like a read: the save response returns through the
        // same get, asyncGet and asyncRemote paths as the lists.
        return new BaseDataRequest<SaveTimerResp, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncFlowListener<SaveTimerResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SaveTimerResp remoteData = rawRemote(null);
                            // The save is already sent when the listener is null; only the
                            // response is dropped.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The SaveTimerResp reaches onRemote only after wrap.
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException from saveTimerPlan is forwarded to the
                            // listener.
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
            public final void asyncGet(final AsyncListener<SaveTimerResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SaveTimerResp data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reported as From.REMOTE with the wrapped response, as in
                                        // the other requests.
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final void asyncRemote(final AsyncListener<SaveTimerResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the other requests, this one path uses remote() while the
                            // others use rawRemote.
                            final SaveTimerResp data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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

            // Each call sends the save again; nothing here stops a second call on the same
            // request.
            @Override
            public final SaveTimerResp get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            @Override
            public final SaveTimerResp localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public final SaveTimerResp rawRemote(SaveTimerResp localResult) throws VideoGoNetSDKException {
                // createRuleQo is passed on as is; the repository neither builds nor inspects the
                // body.
                return new CloudTimerRemoteDataSource(CloudTimerRepository.getInstance()).saveTimerPlan(createRuleQo);
            }

            @Override
            public final SaveTimerResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final SaveTimerResp remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }
        };
    }

    /**
     * Builds the request that switches a plan; ruleId and enable are sent exactly as given, with
     * no range check in this class.
     */
    public static DataRequest<BaseRespV3, VideoGoNetSDKException> switchTimerPlan(
            final int ruleId, final int enable) {
        return new BaseDataRequest<BaseRespV3, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncFlowListener<BaseRespV3, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote gets null because the switch call has no earlier result to
                            // combine.
                            final BaseRespV3 remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The switch response is wrapped before onRemote, like
                                        // every other success value.
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final void asyncGet(final AsyncListener<BaseRespV3, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final BaseRespV3 data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is reported as From.REMOTE with the wrapped
                                        // BaseRespV3.
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final void asyncRemote(final AsyncListener<BaseRespV3, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final BaseRespV3 data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unwrapped result of the inherited remote().
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final BaseRespV3 get() throws VideoGoNetSDKException {
                // Every call repeats the switch against the remote source.
                return remoteLocal();
            }

            @Override
            public final BaseRespV3 localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public final BaseRespV3 rawRemote(BaseRespV3 localResult) throws VideoGoNetSDKException {
                // ruleId comes before enable; both are int, so swapping them still compiles.
                return new CloudTimerRemoteDataSource(CloudTimerRepository.getInstance()).switchTimerPlan(ruleId, enable);
            }

            @Override
            public final BaseRespV3 remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final BaseRespV3 remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }
        };
    }

    /**
     * Builds the delete request for ruleId; nothing is sent until a get method runs, and each such
     * call sends the delete again.
     */
    public static DataRequest<BaseRespV3, VideoGoNetSDKException> deleteTimerPlan(
            final int ruleId) {
        return new BaseDataRequest<BaseRespV3, VideoGoNetSDKException>() {
            @Override
            public final void asyncGet(final AsyncFlowListener<BaseRespV3, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A second run after a successful delete still calls deleteTimerPlan
                            // with the same ruleId.
                            final BaseRespV3 remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Failures arrive on onError, after the same runOnUiThread
                                        // step used for results.
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener<BaseRespV3, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final BaseRespV3 data = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(data), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final void asyncRemote(final AsyncListener<BaseRespV3, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The only delete path that goes through remote() instead of
                            // rawRemote.
                            final BaseRespV3 data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public final BaseRespV3 get() throws VideoGoNetSDKException {
                // Delegates to remoteLocal, which wraps the result of rawRemote.
                return remoteLocal();
            }

            @Override
            public final BaseRespV3 localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null));
            }

            @Override
            public final BaseRespV3 rawRemote(BaseRespV3 localResult) throws VideoGoNetSDKException {
                // A new CloudTimerRemoteDataSource per call, with the singleton repository as its
                // constructor argument.
                return new CloudTimerRemoteDataSource(CloudTimerRepository.getInstance()).deleteTimerPlan(ruleId);
            }

            @Override
            public final BaseRespV3 remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final BaseRespV3 remoteLocal() throws VideoGoNetSDKException {
                // Same body as localRemote: wrap applied to the raw delete response.
                return wrap(rawRemote(null));
            }
        };
    }

}
