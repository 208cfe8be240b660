/*
 * Provides face-library lookups and saves for devices as request objects; nothing is read or
 * written until a method of the returned request is called. One FaceInfoRepository instance is
 * created on demand and passed into every FaceInfoLocalDataSource and FaceInfoRemoteDataSource
 * that the requests build, and registerListener and unregisterListener act on that same instance.
 * The lookup requests, for one serial or a list of serials, try the local database first and fall
 * back to the remote source. They can run on the calling thread, or on mExecutor with results
 * handed to runOnUiThread. The save requests write only to the local database inside a transaction
 * and report true once it commits.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.FaceInfoLocalDataSource;
import com.videogo.data.device.impl.FaceInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceFaceInfo;

import java.util.List;
import java.util.Map;

/**
 * 人脸库信息获取类
 */

public class FaceInfoRepository extends BaseRepository {
    /**
     * Lazily created shared instance. It is volatile so that the double-checked locking in
     * getInstance publishes a fully constructed object to other threads.
     */
    public static volatile FaceInfoRepository mInstance;

    /**
     * Double-checked locking: the unsynchronized null test keeps the common path lock-free, and
     * the second test inside the class lock stops two threads that both saw null from each
     * building an instance. Every caller after the first gets the same object.
     */
    public static FaceInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (FaceInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new FaceInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than passed on, so callers may call this with an unset
     * field. A non-null listener is added to the shared instance for the given type.
     */
    public static <T> void registerListener(final Class<T> cls, T listener) {
        if (listener != null) {
            getInstance().addListener(cls, listener);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and anything else is removed from the shared
     * instance under the same type key it was registered with.
     */
    public static <T> void unregisterListener(final Class<T> cls, T listener) {
        if (listener != null) {
            getInstance().removeListener(cls, listener);
        }
    }

    /**
     * 获取人脸库编号
     *
     * @param deviceSerial 设备序列号
     * @return DataRequest<DeviceFaceInfo, VideoGoNetSDKException> 返回人脸库请求
     */
    public static DataRequest<DeviceFaceInfo, VideoGoNetSDKException> getFaceInfo(final String deviceSerial) {
        // Builds the single-device lookup. Every path below funnels into rawLocal and rawRemote,
        // which both close over deviceSerial, so the request can be run repeatedly with no
        // per-call arguments.
        return new BaseDataRequest<DeviceFaceInfo, VideoGoNetSDKException>() {
            @Override
            public final DeviceFaceInfo get() throws VideoGoNetSDKException {
                // The default synchronous read uses the local-first order.
                return localRemote();
            }

            @Override
            public final DeviceFaceInfo localRemote() throws VideoGoNetSDKException {
                // The local database answers first. A non-null row returns immediately, and the
                // remote source is never contacted.
                DeviceFaceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Reached only when the local lookup found nothing. An exception from the remote
                // source propagates to the caller.
                DeviceFaceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // When both sources return null, the result is wrap(null), so callers of get and
                // localRemote must handle an absent value.
                return wrap(remoteData);
            }

            @Override
            public final DeviceFaceInfo remoteLocal() throws VideoGoNetSDKException {
                // Reverse order: the remote source is asked first and the local database is
                // consulted only if the remote result is null. An exception from rawRemote
                // propagates before the local lookup is reached.
                DeviceFaceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DeviceFaceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // If both are null, wrap(null) is returned, exactly as in localRemote.
                return wrap(localData);
            }

            @Override
            public final DeviceFaceInfo remote() throws VideoGoNetSDKException {
                // Delegates to the base class implementation; the overridden method exists only so
                // it can be declared final here.
                return super.remote();
            }

            @Override
            public final void asyncGet(AsyncListener<DeviceFaceInfo, VideoGoNetSDKException> listener) {
                final AsyncListener<DeviceFaceInfo, VideoGoNetSDKException> finalListener = listener;
                // All work, database and network, runs on mExecutor. The caller returns at once,
                // and each listener call is handed to runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same order as localRemote, but the listener receives exactly one
                            // onResult or one onError. A local hit ends the run with From.LOCAL,
                            // and the remote source is not queried.
                            DeviceFaceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (finalListener != null) {
                                    // The listener is checked for null before each post. Passing
                                    // null therefore still performs the lookups, but nobody hears
                                    // the result.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalListener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Local miss, so the network is queried. This is the only call in the
                            // try block declared to throw VideoGoNetSDKException.
                            final DeviceFaceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (finalListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both sources returned null. The listener is still called once, with
                            // wrap(null), tagged as a remote result.
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
                            // Only VideoGoNetSDKException is turned into onError. Any other
                            // exception is not caught here and leaves the runnable on the executor
                            // thread.
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<DeviceFaceInfo, VideoGoNetSDKException> listener) {
                final AsyncFlowListener<DeviceFaceInfo, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow variant: unlike the single-result asyncGet, onLocal is always
                            // posted, even when the local value is null. The remote lookup then
                            // runs regardless of what the local lookup found.
                            final DeviceFaceInfo finalLocalData = rawLocal(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            // Runs after onLocal has been posted. If this throws, the listener
                            // sees onLocal followed by onError and no onRemote.
                            final DeviceFaceInfo finalRemoteData = rawRemote(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<DeviceFaceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses remote() only, with no local fallback. The value is passed to
                            // onResult as returned, without the wrap step that the asyncGet paths
                            // apply.
                            final DeviceFaceInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final DeviceFaceInfo rawLocal(DeviceFaceInfo min) {
                // A fresh data source and database session is opened for each call and bound to
                // the shared repository instance. The min argument is not consulted.
                FaceInfoLocalDataSource localDataSource = new FaceInfoLocalDataSource(FaceInfoRepository.getInstance());
                localDataSource.initDbSession();
                try {
                    return localDataSource.getFaceInfo(deviceSerial);
                } finally {
                    // The finally block releases the session whether getFaceInfo returns or
                    // throws, so a failed read still frees it.
                    localDataSource.getDbSession().release();
                }
            }

            @Override
            public final DeviceFaceInfo rawRemote(DeviceFaceInfo min) throws VideoGoNetSDKException {
                FaceInfoRemoteDataSource remoteDataSource = new FaceInfoRemoteDataSource(FaceInfoRepository.getInstance());
                // A new remote source is built per call; exceptions from the network lookup are
                // passed straight up to the caller.
                return remoteDataSource.getFaceInfo(deviceSerial);

            }
        };
    }

    /**
     * 获取人脸库编号---批量
     *
     * @param deviceSerials 设备列表
     */
    public static DataRequest<Map<String, DeviceFaceInfo>, VideoGoNetSDKException> getFaceInfo(final List<String> deviceSerials) {
        // Batch counterpart of the single-serial lookup, built the same way. Every path runs
        // through rawLocal and rawRemote, which pass the whole deviceSerials list in one call.
        // Local and remote are therefore all-or-nothing: a non-null local map is returned as it
        // is, even if it covers only some of the serials.
        return new BaseDataRequest<Map<String, DeviceFaceInfo>, VideoGoNetSDKException>() {
            @Override
            public final Map<String, DeviceFaceInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final Map<String, DeviceFaceInfo> localRemote() throws VideoGoNetSDKException {
                // A non-null map from the local database wins, whether or not it is empty; only a
                // null map triggers the remote batch request.
                Map<String, DeviceFaceInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, DeviceFaceInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public final Map<String, DeviceFaceInfo> remoteLocal() throws VideoGoNetSDKException {
                Map<String, DeviceFaceInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, DeviceFaceInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public final Map<String, DeviceFaceInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final void asyncGet(AsyncListener<Map<String, DeviceFaceInfo>, VideoGoNetSDKException> listener) {
                final AsyncListener<Map<String, DeviceFaceInfo>, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One result only: the local map when non-null (From.LOCAL), otherwise
                            // the remote map tagged From.REMOTE, which may be wrap(null). Only
                            // VideoGoNetSDKException becomes onError.
                            Map<String, DeviceFaceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (finalListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalListener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            final Map<String, DeviceFaceInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (finalListener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Map<String, DeviceFaceInfo>, VideoGoNetSDKException> listener) {
                final AsyncFlowListener<Map<String, DeviceFaceInfo>, VideoGoNetSDKException> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted even for a null local map, then the remote batch
                            // lookup always runs. A remote failure arrives as onError after
                            // onLocal.
                            final Map<String, DeviceFaceInfo> finalLocalData = rawLocal(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }
                            final Map<String, DeviceFaceInfo> finalRemoteData = rawRemote(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Map<String, DeviceFaceInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Remote only. The map from remote() is handed to onResult without
                            // wrap.
                            final Map<String, DeviceFaceInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (VideoGoNetSDKException e) {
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
            public final Map<String, DeviceFaceInfo> rawLocal(Map<String, DeviceFaceInfo> min) {
                // Opens a session per call, reads the batch from the local database and releases
                // the session in finally on both success and failure.
                FaceInfoLocalDataSource localDataSource = new FaceInfoLocalDataSource(FaceInfoRepository.getInstance());
                localDataSource.initDbSession();
                try {
                    return localDataSource.getFaceInfo(deviceSerials);
                } finally {
                    localDataSource.getDbSession().release();
                }
            }

            @Override
            public final Map<String, DeviceFaceInfo> rawRemote(Map<String, DeviceFaceInfo> min) throws VideoGoNetSDKException {
                // A single remote call carries the entire serial list. Its result or exception is
                // returned to whichever path called rawRemote.
                FaceInfoRemoteDataSource remoteDataSource = new FaceInfoRemoteDataSource(FaceInfoRepository.getInstance());
                return remoteDataSource.getFaceInfo(deviceSerials);
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveFaceInfo(final DeviceFaceInfo deviceFaceInfo) {
        // Builds a local-only save of one record. Every synchronous entry point and both asyncGet
        // variants end in rawLocal, which writes deviceFaceInfo in a transaction and yields true.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean get() throws Exception {
                // get goes through remoteLocal, which here performs only the local write.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                // Both orderings do the same thing: rawLocal writes the record, and true is
                // returned once it has committed. A failure surfaces as the exception rawLocal
                // throws, never as false.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The write runs on mExecutor. Success posts onResult(true,
                            // From.LOCAL). Because the catch takes Exception, the RuntimeException
                            // from a failed transaction reaches the listener through onError.
                            rawLocal(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives only onLocal(true) or onError; onRemote
                            // is never called for a save.
                            rawLocal(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls remote() and, if it returns without throwing, reports a null
                            // value tagged From.REMOTE. The value from remote() is discarded.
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

            @Override
            public final Boolean rawLocal(Boolean min) {
                // The session lifecycle is fixed: init, begin a transaction, save, commit, then
                // release. The session is released exactly once on every path.
                FaceInfoLocalDataSource localDataSource = new FaceInfoLocalDataSource(FaceInfoRepository.getInstance());
                localDataSource.initDbSession();
                // The transaction is opened before the try block, so a failure inside
                // beginTransaction skips the rollback and release steps below.
                localDataSource.getDbSession().beginTransaction();
                try {
                    localDataSource.saveFaceInfo(deviceFaceInfo);
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // Any failure in save or commit, including Errors, is rolled back before the
                    // session is released, so a partial write is not left in place.
                    try {
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable e1) {
                        // If rollback itself fails, the session is still released, and the
                        // rollback's exception replaces the original one.
                        localDataSource.getDbSession().release();
                        throw e1;
                    }
                    localDataSource.getDbSession().release();
                    // Errors are rethrown unchanged and RuntimeExceptions keep their type. A
                    // checked exception is wrapped in RuntimeException, which lets this method,
                    // declared without throws, still surface it; asyncGet's catch of Exception
                    // then reports it through onError.
                    if (e instanceof Error) throw (Error) e;
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
                // Reached only after a commit.
                localDataSource.getDbSession().release();
                // Only success returns, so callers never see false; a failure is always an
                // exception.
                return true;
            }
        };
    }

    /**
     * List form of the local save. All the records go through one saveFaceInfo call inside one
     * transaction, so either the whole list commits or the whole list is rolled back.
     */
    public static DataRequest<Boolean, Exception> saveFaceInfo(final List<DeviceFaceInfo> faceInfoList) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public final Boolean get() throws Exception {
                // As with the single-record save, remoteLocal does only the local write, so get
                // returns true once the batch commits.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                final AsyncListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The batch write runs on mExecutor. Success posts onResult(true,
                            // From.LOCAL), and any Exception, including a wrapped checked one, is
                            // posted to onError.
                            rawLocal(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                final AsyncFlowListener<Boolean, Exception> finalListener = listener;
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if (finalListener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalListener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reports a null result tagged From.REMOTE once remote() returns
                            // without throwing, as in the single-record save.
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

            @Override
            public final Boolean rawLocal(Boolean min) {
                // Same sequence as the single-record rawLocal: a fresh session is initialised and
                // a transaction is begun, both before the try block.
                FaceInfoLocalDataSource localDataSource = new FaceInfoLocalDataSource(FaceInfoRepository.getInstance());
                localDataSource.initDbSession();
                // A failure in beginTransaction happens before the try block, so neither the
                // rollback nor any release below runs for it.
                localDataSource.getDbSession().beginTransaction();
                try {
                    localDataSource.saveFaceInfo(faceInfoList);
                    localDataSource.getDbSession().commit();
                } catch (Throwable e) {
                    // A failed batch is rolled back as a whole. If the rollback throws, the
                    // session is released and that newer exception is thrown instead.
                    try {
                        localDataSource.getDbSession().rollback();
                    } catch (Throwable e1) {
                        localDataSource.getDbSession().release();
                        throw e1;
                    }
                    localDataSource.getDbSession().release();
                    if (e instanceof Error) throw (Error) e;
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
                // Reached only after commit succeeds; the error path has already released the
                // session and thrown.
                localDataSource.getDbSession().release();
                return true;
            }
        };
    }
}
