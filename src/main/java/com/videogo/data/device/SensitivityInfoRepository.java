/*
 * Builds deferred read and write requests for device sensitivity info, each backed by a remote
 * data source and a local data source. Both sources are constructed fresh on every raw call and
 * receive the lazily created singleton. Reads look up a list by device serial and channel number
 * and prefer local data, falling back to remote. Writes ("save" and "set") go to the remote source
 * first and then to the local source. The async variants do their work on the inherited mExecutor
 * and post every listener callback through runOnUiThread. The class also offers listener
 * registration through the singleton.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.SensitivityInfoRealmDataSource;
import com.videogo.data.device.impl.SensitivityInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.SensitivityInfo;

import java.util.List;

/**
 * Every request factory here is static, and none of them keeps state between calls. The one
 * instance exists only to be handed to data source constructors and to hold registered listeners
 * through addListener and removeListener.
 */
public class SensitivityInfoRepository extends BaseRepository{
    /**
     * volatile is what makes the double-checked locking below work: a thread that reads a non-null
     * value without taking the lock is guaranteed to see a fully constructed object.
     */
    public static volatile SensitivityInfoRepository mInstance;

    public static SensitivityInfoRepository getInstance() {
        // The first null check lets calls after initialization skip the lock entirely.
        if (mInstance == null) {
            synchronized (SensitivityInfoRepository.class) {
                // The second null check, inside the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new SensitivityInfoRepository();
                }
            }
        }
        return mInstance;
    }
    /**
     * Nothing is fetched when this method is called. The returned request captures deviceSerial
     * and channelNo and only reaches a data source when one of its methods runs. Any of those
     * methods can be called repeatedly, and each call reads again.
     */
    public static DataRequest<List<SensitivityInfo>, VideoGoNetSDKException> getSensitivityInfo(final String deviceSerial, final int channelNo) {
        return new BaseDataRequest<List<SensitivityInfo>, VideoGoNetSDKException>() {
            @Override
            public final List<SensitivityInfo> rawRemote(List<SensitivityInfo> defaultData) throws VideoGoNetSDKException {
                // defaultData is ignored. A VideoGoNetSDKException thrown by the remote source
                // propagates straight to whichever caller invoked this, either synchronously or
                // inside the async runnables below.
                return new SensitivityInfoRemoteDataSource(SensitivityInfoRepository.getInstance()).getSensitivityInfo(deviceSerial, channelNo);
            }

            @Override
            public final List<SensitivityInfo> rawLocal(List<SensitivityInfo> defaultData) {
                // This is a local read that declares no checked exception. It may return null or
                // an empty list when nothing is stored for this serial and channel.
                return new SensitivityInfoRealmDataSource(SensitivityInfoRepository.getInstance()).getSensitivityInfo(deviceSerial, channelNo);
            }

            @Override
            public final List<SensitivityInfo> remote() throws VideoGoNetSDKException {
                // This simply defers to BaseDataRequest's own remote logic. asyncRemote below goes
                // through this method rather than calling rawRemote directly.
                return super.remote();
            }

            @Override
            public final List<SensitivityInfo> get() throws VideoGoNetSDKException {
                // get is local-first, so a stored non-empty list is returned without any network
                // call.
                return localRemote();
            }

            @Override
            public final List<SensitivityInfo> remoteLocal() throws VideoGoNetSDKException {
                // The remote source is tried first. An exception here propagates immediately, so
                // the local source is never consulted when the remote call fails.
                List<SensitivityInfo> data = rawRemote(null);
                // A list only counts as usable when it is non-null and has at least one element.
                // An empty remote list therefore also triggers the local fallback.
                if (data != null && data.size() > 0) {
                    return wrap(data);
                }
                data = rawLocal(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                }
                // Once both sources come up empty, the local result is what gets wrapped. For
                // example, if remote returns an empty list and local returns null, the caller
                // receives wrap(null).
                return wrap(data);
            }

            @Override
            public final List<SensitivityInfo> localRemote() throws VideoGoNetSDKException {
                // A local hit with one or more elements returns without touching the network.
                List<SensitivityInfo> data = rawLocal(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                }
                // The remote source is only reached when local returned null or an empty list. Its
                // exception propagates to the caller.
                data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                }
                // When both sources are empty, the remote result (null or empty) is the one that
                // gets wrapped.
                return wrap(data);
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<SensitivityInfo>, VideoGoNetSDKException> listener) {
                // The fetch runs on the executor, not on the caller's thread. Only the listener
                // callbacks are marshalled back to the UI thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The data is captured in a final local so the UI-thread runnable can
                            // deliver it. The listener is told the data came from REMOTE.
                            final List<SensitivityInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // A null listener turns this into a fire-and-forget call, including
                            // for errors. Only VideoGoNetSDKException is routed to onError; any
                            // other exception leaves the runnable without a callback.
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
            public final void asyncGet(final AsyncFlowListener<List<SensitivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This flow variant delivers both stages in order, local then remote,
                            // without checking for emptiness. A null or empty local result is
                            // still passed to onLocal.
                            final List<SensitivityInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            // The remote read happens after the onLocal callback has been posted.
                            // If it throws, the listener sees onLocal followed by onError, and
                            // onRemote is never called.
                            final List<SensitivityInfo> remoteData = rawRemote(null);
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
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener<List<SensitivityInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Local data wins when present, otherwise the remote result is delivered
                            final List<SensitivityInfo> localData = rawLocal(null);
                            // Same non-empty rule as localRemote: null and zero-size lists both
                            // fall through to the remote read.
                            if (localData != null && localData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here stops the remote read from running, so at most
                                // one onResult is posted.
                                return;
                            }
                            final List<SensitivityInfo> remoteData = rawRemote(null);
                            // A non-empty remote list is delivered tagged REMOTE.
                            if (remoteData != null && remoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // When both sources are empty, the remote value, which is null or an
                            // empty list, is still delivered through onResult tagged REMOTE rather
                            // than as an error. For example, local null plus remote empty gives
                            // onResult(wrap(empty), REMOTE).
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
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
        };
    }

    /**
     * This write request's Boolean result does not come from the data sources. Each raw method
     * returns true whenever its save call returns without throwing.
     */
    public static DataRequest<Boolean, Exception> saveSensitivityInfo(final SensitivityInfo sensitivityInfo){
        return new BaseDataRequest<Boolean, Exception>(){
            @Override
            public final Boolean rawRemote(Boolean defaultData) throws Exception {
                // Any exception from the remote save propagates and cancels whatever step would
                // have come next.
                new SensitivityInfoRemoteDataSource(SensitivityInfoRepository.getInstance()).saveSensitivityInfo(sensitivityInfo);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean defaultData){
                // The local save declares no checked exception, but a runtime exception here is
                // still caught by the catch (Exception) blocks in the async methods below.
                new SensitivityInfoRealmDataSource(SensitivityInfoRepository.getInstance()).saveSensitivityInfo(sensitivityInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean get() throws Exception {
                // get writes remote first, so the local copy is only updated after the remote save
                // succeeds. A remote failure leaves local untouched.
                return remoteLocal();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                // localRemote reverses the order: the local store is already changed by the time a
                // failing remote save throws.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The Boolean from remote() is discarded.
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is reported with a null value rather than true,
                                        // so listeners must not unbox this result.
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
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote write comes first, and onRemote(true) is posted before
                            // the local write starts. A failure in rawLocal therefore yields
                            // onRemote followed by onError.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onLocal(true) is only reached after both writes have
                                        // completed without throwing.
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
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both writes finish before a single callback is posted. An exception
                            // from either one skips onResult and goes to onError.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The single success result is tagged LOCAL, because the
                                        // local write is the last step to complete.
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
        };
    }

    /**
     * This list overload follows the same remote-then-local write order as the single-item
     * version. The whole list is passed to each data source in one call, so how partial failures
     * are handled is up to those sources.
     */
    public static DataRequest<Boolean, Exception> saveSensitivityInfo(final List<SensitivityInfo>sensitivityInfos){
        return new BaseDataRequest<Boolean, Exception>(){
            @Override
            public final Boolean rawRemote(Boolean defaultData) throws Exception {
                new SensitivityInfoRemoteDataSource(SensitivityInfoRepository.getInstance()).saveSensitivityInfo(sensitivityInfos);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean defaultData){
                new SensitivityInfoRealmDataSource(SensitivityInfoRepository.getInstance()).saveSensitivityInfo(sensitivityInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean get() throws Exception {
                // As with the single-item save, a remote exception prevents the local write.
                return remoteLocal();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                // The local write happens before the remote write can fail.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is again delivered as null, not true.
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
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onRemote is posted after the remote save, and onLocal after the
                            // local save. An error partway through still leaves the earlier
                            // callback delivered.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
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
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Either write failing suppresses onResult and routes the exception to
                            // onError.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL because the local write runs
                                        // last.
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
        };
    }

    /**
     * This set request uses the same write shape as saveSensitivityInfo but is typed to
     * VideoGoNetSDKException. Its async catch blocks therefore only forward that exception type;
     * other exceptions from either source escape the executor runnable without any callback.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setSensitivityInfo(final SensitivityInfo sensitivityInfo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public final Boolean rawRemote(Boolean defaultData) throws VideoGoNetSDKException {
                // Returns true only when the remote set call returns normally. The value never
                // reflects any result from the data source.
                new SensitivityInfoRemoteDataSource(SensitivityInfoRepository.getInstance()).setSensitivityInfo(sensitivityInfo);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean defaultData) {
                new SensitivityInfoRealmDataSource(SensitivityInfoRepository.getInstance()).setSensitivityInfo(sensitivityInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // Remote is set before local, so a remote VideoGoNetSDKException leaves the local
                // copy unchanged.
                return remoteLocal();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // The local set happens first and stays in place even if the following remote set
                // throws.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is reported as null, matching the save requests.
                                        listener.onResult(null, From.REMOTE);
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
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onRemote(true) is posted before the local set starts.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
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
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both sets run before one onResult(true, LOCAL) callback is posted.
                            rawRemote(null);
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.LOCAL);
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
        };
    }

    /**
     * Null listeners are silently ignored. Calling this creates the singleton if it does not exist
     * yet, so registration works before any request has run.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            // The listener is keyed by clazz, so it is stored under that type in the singleton's
            // registry inherited from BaseRepository.
            getInstance().addListener(clazz,listener);
        }
    }

    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            // Removal uses the same clazz key as registration. A listener registered under a
            // different class is not affected by this call.
            getInstance().removeListener(clazz,listener);
        }
    }

}
