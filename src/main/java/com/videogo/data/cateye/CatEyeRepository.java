/*
 * Exposes cat-eye device operations as DataRequest objects. Each static factory captures its
 * arguments in an anonymous BaseDataRequest whose raw methods call CatEyeRemoteDataSource,
 * CatEyeRealmDataSource, or both, each constructed around the shared singleton. The synchronous
 * entry points get, localRemote and remoteLocal call the raw methods directly on the calling
 * thread. The async variants instead hand a Runnable to mExecutor and post every listener callback
 * through runOnUiThread. Only saveEnableFaceservice and callingNoDisturb touch the Realm source;
 * the other factories are remote-only, so their local-first and remote-first entry points reduce
 * to the same single remote call.
 */
package com.videogo.data.cateye;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.alarm.AnalysisData;
import com.videogo.data.cateye.impl.CatEyeRealmDataSource;
import com.videogo.data.cateye.impl.CatEyeRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cateye.HomeCatEyeInfoResp;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.cateye.FaceServiceInfo;

import java.util.List;

/**
 * Holds no state besides the singleton reference. The instance returned by getInstance is the
 * argument every data source constructor in this class receives, and it is the object the static
 * listener helpers add to and remove from.
 */
public class CatEyeRepository extends BaseRepository {

    /**
     * Volatile so that a thread which sees a non-null reference in the unlocked first check of
     * getInstance also sees a fully constructed object. It is public, so code outside this class
     * can read or reassign it directly without going through getInstance.
     */
    public static volatile CatEyeRepository mInstance;

    /**
     * Lazily creates the singleton with double-checked locking. The outer null test skips the lock
     * once the instance exists, and the inner test under the class lock stops a second
     * construction. Example: threads A and B both read null; A takes the lock and assigns; B then
     * takes the lock, sees non-null and returns A's instance.
     */
    public static CatEyeRepository getInstance() {
        if (mInstance == null) {
            synchronized (CatEyeRepository.class) {
                if (mInstance == null) {
                    mInstance = new CatEyeRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than passed on. In that case getInstance is not even
     * called, so registering null never forces the singleton into existence. Otherwise tClass and
     * t go unchanged to the singleton's addListener.
     */
    public static <T> void registerListener(Class<T> tClass, T t) {
        if (t != null) {
            getInstance().addListener(tClass, t);
        }
    }

    /**
     * Mirror of registerListener. Null is skipped without touching the singleton; otherwise the
     * same class and instance pair is handed to removeListener on the singleton.
     */
    public static <T> void unregisterListener(Class<T> tClass, T t) {
        if (t != null) {
            getInstance().removeListener(tClass, t);
        }
    }

    /**
     * Builds a remote-only request for home cat-eye info. zuulUserId, deviceSerial and shareStatus
     * are captured as finals and forwarded unchanged on every execution, so a single returned
     * request can be run more than once and each run makes a fresh remote call.
     */
    public static DataRequest<HomeCatEyeInfoResp, VideoGoNetSDKException> getHomeCatEyeInfos(final String zuulUserId, final String deviceSerial, final int shareStatus) {
        return new BaseDataRequest<HomeCatEyeInfoResp, VideoGoNetSDKException>() {
            // The parameter plays no part in the call. A new CatEyeRemoteDataSource around the
            // singleton is built on each invocation, and its response is returned as is, null
            // included. A VideoGoNetSDKException from the data source propagates to whichever
            // caller invoked this.
            @Override
            public final HomeCatEyeInfoResp rawRemote(HomeCatEyeInfoResp resp) throws VideoGoNetSDKException {
                return new CatEyeRemoteDataSource(getInstance()).getHomeCatEyeInfos(zuulUserId, deviceSerial, shareStatus);
            }

            // Runs the fetch inside the Runnable given to mExecutor and reports back through
            // runOnUiThread, always tagged From.REMOTE. Both branches post the same
            // wrap(remoteData) call, so a null response reaches onResult exactly as a real one
            // does rather than going to onError.
            @Override
            public final void asyncGet(final AsyncListener<HomeCatEyeInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls rawRemote directly, not remote(), so this result does not pass
                            // through the inherited remote() that asyncRemote relies on.
                            final HomeCatEyeInfoResp remoteData = rawRemote(null);
                            if (remoteData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Without this return, execution would fall into the block below
                                // and post a second onResult for the same response.
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is turned into onError. An unchecked
                            // exception thrown by the data source is not caught here and ends the
                            // Runnable with no listener callback at all.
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

            // Unlike asyncGet, this goes through remote(), which here is the inherited
            // BaseDataRequest implementation. Its result is handed to onResult without a wrap
            // call.
            @Override
            public final void asyncRemote(final AsyncListener<HomeCatEyeInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final HomeCatEyeInfoResp data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // data is delivered exactly as remote() returned it, with
                                        // no wrap, in contrast to both asyncGet paths.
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

            // Flow-listener variant. There is no local source, so only onRemote or onError is ever
            // invoked and onLocal never fires. A null response is still delivered through onRemote
            // as wrap(null).
            @Override
            public final void asyncGet(final AsyncFlowListener<HomeCatEyeInfoResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final HomeCatEyeInfoResp remoteData = rawRemote(null);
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

            // Synchronous entry point for this remote-only request. It delegates to localRemote,
            // which means one direct rawRemote call on the calling thread.
            @Override
            public final HomeCatEyeInfoResp get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // No local cache is consulted here: the response is fetched remotely and wrapped. Both
            // branches return wrap(resp), so a null response comes back as wrap(null) instead of
            // being treated as a miss and retried elsewhere.
            @Override
            public final HomeCatEyeInfoResp localRemote() throws VideoGoNetSDKException {
                HomeCatEyeInfoResp resp = rawRemote(null);
                if (resp != null) {
                    return wrap(resp);
                }
                return wrap(resp);
            }

            // Defers entirely to BaseDataRequest.remote(). rawRemote is not invoked explicitly in
            // this override, so the value it returns depends on the base class.
            @Override
            public final HomeCatEyeInfoResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same effect as localRemote, since there is no local step to place before or after
            // the single remote call.
            @Override
            public final HomeCatEyeInfoResp remoteLocal() throws VideoGoNetSDKException {
                HomeCatEyeInfoResp resp = rawRemote(null);
                if (resp != null) {
                    return wrap(resp);
                }
                return wrap(resp);
            }
        };
    }

    /**
     * Builds a remote-only request for face detection records. limit, offset, deviceSerial,
     * channelNo, requestBussId and shareStatus are forwarded unchanged, so any range checks belong
     * to the data source. Example: limit 20 and offset 40 reach
     * CatEyeRemoteDataSource.faceDetectRecordsForAlarm as 20 and 40.
     */
    public static DataRequest<List<DetectionRecordInfo>, VideoGoNetSDKException> faceDetectRecordsForAlarm(final int limit, final int offset, final String deviceSerial, final int channelNo, final String requestBussId, final int shareStatus) {
        return new BaseDataRequest<List<DetectionRecordInfo>, VideoGoNetSDKException>() {
            // Returns the data source's list without copying, sorting or filtering it at this
            // layer, and a null list passes straight through.
            @Override
            public final List<DetectionRecordInfo> rawRemote(List<DetectionRecordInfo> list) throws VideoGoNetSDKException {
                return new CatEyeRemoteDataSource(getInstance()).faceDetectRecordsForAlarm(limit, offset, deviceSerial, channelNo, requestBussId, shareStatus);
            }

            // The emptiness check only chooses which block posts the callback; both post
            // wrap(remoteData) tagged From.REMOTE. Example: an empty list of size 0 fails size() >
            // 0, skips the first block and is delivered by the second. Listeners therefore receive
            // an empty result through onResult, not onError.
            @Override
            public final void asyncGet(final AsyncListener<List<DetectionRecordInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<DetectionRecordInfo> remoteData = rawRemote(null);
                            // Null is tested first so that size() is never called on a null list.
                            // A null result short-circuits the condition and falls through to the
                            // second post.
                            if (remoteData != null && remoteData.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(remoteData), From.REMOTE);
                                        }
                                    });
                                }
                                // Stops a non-empty list from also reaching the second post below,
                                // so the listener is called once.
                                return;
                            }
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

            // Goes through the inherited remote() and passes its list to onResult unwrapped. Error
            // handling matches asyncGet: only VideoGoNetSDKException reaches onError.
            @Override
            public final void asyncRemote(final AsyncListener<List<DetectionRecordInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<DetectionRecordInfo> data = remote();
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

            // The list arrives once through onRemote, wrapped, whether it has zero or many
            // entries. onLocal is never called because nothing is read from local storage on this
            // path.
            @Override
            public final void asyncGet(final AsyncFlowListener<List<DetectionRecordInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<DetectionRecordInfo> remoteData = rawRemote(null);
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

            // Synchronous form. It resolves to localRemote, so the records are fetched on the
            // calling thread.
            @Override
            public final List<DetectionRecordInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // The size check does not change the outcome: null, empty and non-empty lists all come
            // back as wrap(list).
            @Override
            public final List<DetectionRecordInfo> localRemote() throws VideoGoNetSDKException {
                List<DetectionRecordInfo> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }

            // Delegates to BaseDataRequest.remote(), which is the same path asyncRemote uses.
            @Override
            public final List<DetectionRecordInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same steps as localRemote. With no local source, the order of remote and local makes
            // no difference.
            @Override
            public final List<DetectionRecordInfo> remoteLocal() throws VideoGoNetSDKException {
                List<DetectionRecordInfo> list = rawRemote(null);
                if (list != null && list.size() > 0) {
                    return wrap(list);
                }
                return wrap(list);
            }
        };
    }

    /**
     * Remote-only request that sends the enable value for one device channel and returns the
     * FaceServiceInfo reply. The int enable is forwarded without range checks, so any value
     * reaches the data source as given.
     */
    public static DataRequest<FaceServiceInfo, VideoGoNetSDKException> enableFaceservice(final String deviceSerial, final int channelNo, final int enable) {
        return new BaseDataRequest<FaceServiceInfo, VideoGoNetSDKException>() {
            // Builds a fresh CatEyeRemoteDataSource per call and returns its FaceServiceInfo
            // unchanged. Nothing is persisted locally here; saveEnableFaceservice is the separate
            // request that writes the value to Realm.
            @Override
            public final FaceServiceInfo rawRemote(FaceServiceInfo info) throws VideoGoNetSDKException {
                return new CatEyeRemoteDataSource(getInstance()).enableFaceservice(deviceSerial, channelNo, enable);
            }

            // Both branches deliver wrap(remoteData) tagged From.REMOTE, so a null reply is
            // reported as a result, not an error. The return in the non-null branch only prevents
            // a duplicate onResult.
            @Override
            public final void asyncGet(final AsyncListener<FaceServiceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FaceServiceInfo remoteData = rawRemote(null);
                            if (remoteData != null) {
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

            // Uses the inherited remote() and delivers its FaceServiceInfo unwrapped. An unchecked
            // exception escapes the Runnable without a callback, as on the other async paths.
            @Override
            public final void asyncRemote(final AsyncListener<FaceServiceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FaceServiceInfo data = remote();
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

            // Only onRemote or onError can fire. The reply is passed through wrap before reaching
            // the flow listener.
            @Override
            public final void asyncGet(final AsyncFlowListener<FaceServiceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FaceServiceInfo remoteData = rawRemote(null);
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

            // Runs the remote call synchronously through localRemote. A VideoGoNetSDKException
            // reaches the caller directly.
            @Override
            public final FaceServiceInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // The null branch and the fall-through return the same wrap(info), so the caller must
            // handle a wrapped null itself.
            @Override
            public final FaceServiceInfo localRemote() throws VideoGoNetSDKException {
                FaceServiceInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }

            // Passes straight to the base implementation without adding anything.
            @Override
            public final FaceServiceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Equivalent to localRemote for this request, because nothing local is read or
            // written.
            @Override
            public final FaceServiceInfo remoteLocal() throws VideoGoNetSDKException {
                FaceServiceInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }
        };
    }

    /**
     * Local-only request that writes the enable value through CatEyeRealmDataSource and never
     * contacts a remote source itself. Its error type is the broad Exception, so the async catch
     * blocks below capture any exception from the save, checked or unchecked.
     */
    public static DataRequest<Boolean, Exception> saveEnableFaceservice(final String deviceSerial, final int enable) {
        return new BaseDataRequest<Boolean, Exception>() {
            // Returns true once the save call returns without throwing. Any result the data source
            // might produce is not used, so true means only that no exception occurred.
            @Override
            public final Boolean rawLocal(Boolean bool) {
                new CatEyeRealmDataSource(getInstance()).saveEnableFaceservice(deviceSerial, enable);
                return true;
            }

            // Posts onResult(true, From.LOCAL) after the save. Because the catch is for Exception,
            // failures of any exception type reach onError instead of escaping the Runnable.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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

            // Calls the inherited remote(), since this request overrides no rawRemote. On success
            // it reports null, not a Boolean, tagged From.REMOTE.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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

            // Posts onLocal(true) after the save, or onError. onRemote is never called on this
            // path.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

            // Resolves to remoteLocal, which for this request is simply the local save followed by
            // a literal true.
            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            // Both orders collapse to a single local save, so localRemote and remoteLocal behave
            // the same. The true from rawLocal is dropped and a literal true is returned instead.
            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            // Inherited remote() with Exception as the error type. This is the same call
            // asyncRemote makes before reporting null.
            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            // Identical to localRemote: one rawLocal call, then true.
            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Remote-only write of a device address split into country through subThoroughfare. All eight
     * strings are forwarded in that order, as given, with no checks or normalisation at this
     * layer.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> saveDeviceAddress(final String deviceSerial, final String country, final String province, final String city, final String district, final String subDistrict, final String thoroughfare, final String subThoroughfare) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // The data source's reply, if it has one, is not read. true only signals that
            // saveDeviceAddress returned without a VideoGoNetSDKException.
            @Override
            public final Boolean rawRemote(Boolean bool) throws VideoGoNetSDKException {
                new CatEyeRemoteDataSource(getInstance()).saveDeviceAddress(deviceSerial, country, province, city, district, subDistrict, thoroughfare, subThoroughfare);
                return true;
            }

            // On success this always reports true from REMOTE, because rawRemote has no other
            // outcome than true or an exception.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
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

            // On success the listener gets null rather than true, because this path uses the
            // inherited remote() and discards its value. asyncGet is the path that reports true.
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

            // Posts onRemote(true) after the address is sent. onLocal is never used, since no
            // address is stored locally.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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

            // Delegates to localRemote, so the address is sent on the calling thread.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Sends the address once and returns true. Exceptions other than success propagate to
            // the caller unchanged.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            // Base-class remote(), the same call asyncRemote makes before discarding the result.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same single remote send as localRemote; there is no local copy to update.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }

    /**
     * Remote-only query that returns the Boolean answer of CatEyeRemoteDataSource.checkFreeopen
     * for one device channel. Unlike the other requests, every caller unboxes the result, so a
     * null answer is never delivered as null.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> checkFreeopen(final String deviceSerial, final int channelNo) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Returns the data source's Boolean unchanged; the unboxing happens in the methods
            // below.
            @Override
            public final Boolean rawRemote(Boolean bool) throws VideoGoNetSDKException {
                return new CatEyeRemoteDataSource(getInstance()).checkFreeopen(deviceSerial, channelNo);
            }

            // Fetches the Boolean and reports it from REMOTE, wrapped. The callback is posted
            // through runOnUiThread like the other requests.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Assigning to a primitive boolean unboxes the reply here. A null
                            // reply throws NullPointerException inside the Runnable, which is not
                            // a VideoGoNetSDKException, so it reaches neither onResult nor
                            // onError.
                            final boolean remoteData = rawRemote(null);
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

            // remote()'s Boolean is unboxed into data, with the same null behaviour as asyncGet.
            // The value then goes to onResult without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final boolean data = remote();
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

            // Same unboxing as asyncGet before onRemote. A null answer therefore never reaches the
            // flow listener.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final boolean remoteData = rawRemote(null);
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

            // Synchronous query through localRemote, executed on the calling thread.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // booleanValue() is called directly on rawRemote's result. A null reply throws
            // NullPointerException to the caller instead of a VideoGoNetSDKException. Example: a
            // reply of Boolean.TRUE yields wrap(true).
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null).booleanValue());
            }

            // Inherited remote() with no unboxing here, unlike asyncRemote, which unboxes the
            // value it gets back.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same as localRemote: one remote call, unboxed and then wrapped.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                return wrap(rawRemote(null).booleanValue());
            }
        };
    }

    /**
     * The only request here that writes to both sources. The switch status is sent remotely and
     * saved through CatEyeRealmDataSource, and each entry point fixes the order of those two
     * steps, which decides what state is left behind when the remote call fails.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> callingNoDisturb(final String deviceSerial, final int switchStatus) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            // Saves the switch status locally and returns true. It declares no checked exception,
            // so a failure surfaces as an unchecked exception, which the VideoGoNetSDKException
            // catches below do not handle.
            @Override
            public final Boolean rawLocal(Boolean bool) {
                new CatEyeRealmDataSource(getInstance()).callingNoDisturb(deviceSerial, switchStatus);
                return true;
            }

            // Sends the same deviceSerial and switchStatus remotely. true means only that no
            // VideoGoNetSDKException was thrown.
            @Override
            public final Boolean rawRemote(Boolean bool) throws VideoGoNetSDKException {
                new CatEyeRemoteDataSource(getInstance()).callingNoDisturb(deviceSerial, switchStatus);
                return true;
            }

            // Runs the remote call first, then the local save. If rawRemote throws, rawLocal is
            // never reached, so the stored state stays as it was and only onError is posted. On
            // success the listener gets true tagged From.LOCAL, even though both sources were
            // written.
            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This order keeps a rejected remote change out of local storage.
                            // Swapping these two lines would save locally before the remote result
                            // is known.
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

            // Goes through the inherited remote() and reports null on success. This method never
            // calls rawLocal itself.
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

            // Posts up to two callbacks in order: onRemote(true) after the remote call, then
            // onLocal(true) after the local save. If the remote call throws, only onError is
            // posted. If the remote call succeeds but the save throws an unchecked exception,
            // onRemote has already been posted, onLocal is not, and the catch below does not
            // intercept it.
            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                });
                            }
                            // The save waits until the remote call has returned, so onLocal can
                            // only follow a successful onRemote.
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

            // Uses remoteLocal, so a synchronous caller never saves locally when the remote call
            // fails.
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return remoteLocal();
            }

            // Reverse order: the local save happens first and stays in place even if the following
            // rawRemote throws. Example: switchStatus 1 is saved locally, the remote call then
            // fails, and the caller receives the VideoGoNetSDKException with local storage already
            // holding 1.
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            // Base-class remote() only. rawLocal is not called in this override.
            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Remote then local, the same order as asyncGet. An exception from rawRemote leaves
            // the local state untouched.
            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Remote-only request that submits a face token and returns the AnalysisData reply. faceToken
     * is forwarded unchanged, with no checks at this layer.
     */
    public static DataRequest<AnalysisData, VideoGoNetSDKException> correctMemberErrorDetection(final String faceToken) {
        return new BaseDataRequest<AnalysisData, VideoGoNetSDKException>() {
            // Creates a fresh CatEyeRemoteDataSource around the singleton and returns its
            // AnalysisData as is, null included.
            @Override
            public final AnalysisData rawRemote(AnalysisData analysisData) throws VideoGoNetSDKException {
                return new CatEyeRemoteDataSource(getInstance()).correctMemberErrorDetection(faceToken);
            }

            // Both branches post wrap(remoteData) from REMOTE, so a null AnalysisData is delivered
            // as a result. The return after the first post is what keeps the listener from being
            // called twice.
            @Override
            public final void asyncGet(final AsyncListener<AnalysisData, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AnalysisData remoteData = rawRemote(null);
                            if (remoteData != null) {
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

            // Inherited remote() path. Its AnalysisData goes to onResult without wrap.
            @Override
            public final void asyncRemote(final AsyncListener<AnalysisData, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AnalysisData data = remote();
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

            // Delivers the wrapped reply through onRemote only; there is no local step.
            @Override
            public final void asyncGet(final AsyncFlowListener<AnalysisData, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AnalysisData remoteData = rawRemote(null);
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

            // Synchronous call through localRemote on the calling thread.
            @Override
            public final AnalysisData get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Null and non-null replies both return wrap(data), so the branch does not change the
            // outcome.
            @Override
            public final AnalysisData localRemote() throws VideoGoNetSDKException {
                AnalysisData data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            // Straight delegation to BaseDataRequest.remote().
            @Override
            public final AnalysisData remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            // Same single remote call and wrap as localRemote, since this request has no local
            // source.
            @Override
            public final AnalysisData remoteLocal() throws VideoGoNetSDKException {
                AnalysisData data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }
        };
    }
}
