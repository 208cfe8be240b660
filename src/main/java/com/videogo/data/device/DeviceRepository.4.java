package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.LinkedCamera;
import java.util.List;

/**
 * Repository for device data. The request factory methods wrap device operations in data requests
 * that run on the executor and report results on the UI thread.
 */
public class DeviceRepository extends BaseRepository {

    /**
     * Builds a request that sends the hub link call for a detector. It has no local side: every
     * path, sync or async, ends in one call on a remote data source. Success always reads as TRUE,
     * and a failure arrives only as a VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> hubLinkNormalDetector(String detectorSerial, String deviceSerial, String detectorType, String code, String detectorSubType) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // This is left to the base request. Only asyncRemote goes through it; the other
                // paths call rawRemote directly.
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws VideoGoNetSDKException {
                // A new remote data source is built on every call, so nothing is kept between
                // requests.
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                src.hubLinkNormalDetector(detectorSerial, deviceSerial, detectorType, code, detectorSubType);
                // The data source result is not used. Reaching this line is what counts as
                // success, and any failure has already been thrown.
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // The rawLocalData argument is ignored, so passing null is fine.
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // This does the same as remoteLocal because there is no local step to put before
                // or after the remote one.
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Runs on the calling thread. The async variants move the same work onto
                // mExecutor.
                return this.localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The work runs on the executor, and each listener callback is posted back through
                // runOnUiThread.
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is dropped. On success the listener gets
                            // null, unlike asyncGet, which reports true.
                            remote();

                            // With a null listener the call is still made and its outcome is
                            // discarded.
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This goes straight to rawRemote and skips remote(), so it can behave
                            // differently from asyncRemote.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reports true with From.REMOTE because the only source
                                        // touched is remote.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A flow listener receives onRemote or onError here and never onLocal.
                            rawRemote(null);

                            if (null != listener) {

                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that sends one ipcBind call with the arguments unchanged. There is no local
     * step. Success always reads as TRUE, and failures come out as VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> ipcBind(String deviceSerial, String channelNoList, String detectorSerial, String ipcSubSerial, int operation) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws VideoGoNetSDKException {
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                // The arguments, including operation, go to the data source as given; nothing here
                // checks them.
                src.ipcBind(deviceSerial, channelNoList, detectorSerial, ipcSubSerial, operation);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Unlike the sibling requests, get() uses remoteLocal. The result is the same here
                // because both methods only call rawRemote.
                return this.remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is dropped. The listener gets null on
                            // success, not TRUE.
                            remote();

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This skips remote() and calls rawRemote directly, so a success is
                            // reported as true.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only onRemote or onError is sent; onLocal is never called for this
                            // request.
                            rawRemote(null);

                            if (null != listener) {

                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request answered only by the Realm data source; no path makes a network call apart
     * from what the base remote() does. deviceTypes may be an empty array when none are given.
     */
    public static DataRequest<Boolean, Exception> isNewDevice(String deviceSerial, String... deviceTypes) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean remoteData) {
                DeviceRealmDataSource src = new DeviceRealmDataSource(DeviceRepository.getInstance());
                // The data source value is returned as-is. The callers below unbox it, so a null
                // here turns into a NullPointerException there.
                Boolean r = src.isNewDevice(deviceSerial, deviceTypes);
                return r;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // Resolves through localRemote, which for this request reads only the local store.
                return this.localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // booleanValue() throws NullPointerException if rawLocal returns null. The
                // exception reaches the caller of get() unchanged.
                return wrap(rawLocal(null).booleanValue());
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // This is the same as localRemote. With one source there is no order to choose.
                return wrap(rawLocal(null).booleanValue());
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result is unboxed into a primitive. A null from remote() throws
                            // NullPointerException, and the catch below reports it through onError
                            // because it is caught as Exception.
                            final boolean data = remote();
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The primitive is boxed again here, so the listener never
                                        // sees null on success.
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The same unboxing rule applies: a null from the Realm lookup ends in
                            // onError, not onResult.
                            final boolean finalLocalData = rawLocal(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // This is tagged From.LOCAL, unlike the other requests
                                        // here, because the answer came from the Realm store.
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null lookup result throws at this unboxing, and the listener gets
                            // onError without any onLocal.
                            final boolean finalLocalData = rawLocal(null);
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only onLocal is sent on success; onRemote is never
                                        // called for this request.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that fetches the cameras linked to a detector from the remote data source.
     * Nothing is read from or written to local storage on any path.
     */
    public static DataRequest<List<LinkedCamera>, VideoGoNetSDKException> linkedCameras(String deviceSerial, String detectorDeviceSerial) {
        return new BaseDataRequest<List<LinkedCamera>, VideoGoNetSDKException>() {
            @Override
            public List<LinkedCamera> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public List<LinkedCamera> rawRemote(List<LinkedCamera> rawLocalData) throws VideoGoNetSDKException {
                DeviceRemoteDataSource deviceRemoteDataSource = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                // The list is passed through untouched and may be null or empty.
                return deviceRemoteDataSource.linkedCameras(deviceSerial, detectorDeviceSerial);
            }

            @Override
            public List<LinkedCamera> get() throws VideoGoNetSDKException {
                return this.localRemote();
            }

            @Override
            public List<LinkedCamera> localRemote() throws VideoGoNetSDKException {
                List<LinkedCamera> finalRemoteData = rawRemote(null);
                // Both branches wrap the same value. A null or empty remote list is returned like
                // a full one, with no local fallback.
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                } else {
                    return wrap(finalRemoteData);
                }
            }

            @Override
            public List<LinkedCamera> remoteLocal() throws VideoGoNetSDKException {
                List<LinkedCamera> finalRemoteData = rawRemote(null);
                // This is the same as localRemote: an empty result is not treated as a failure.
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                } else {
                    return wrap(finalRemoteData);
                }
            }

            @Override
            public void asyncRemote(final AsyncListener<List<LinkedCamera>, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list goes to onResult exactly as remote() returned it, without
                            // wrap().
                            final List<LinkedCamera> data = remote();
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<List<LinkedCamera>, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<LinkedCamera> finalRemoteData = rawRemote(null);
                            // Both branches post the same callback, so a null or empty list still
                            // reaches onResult tagged From.REMOTE.
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != listener) {
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(o);
                                }
                            } else {
                                if (null != listener) {
                                    Runnable o = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(o);
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<LinkedCamera>, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Nothing is checked before onRemote; a null or empty list is passed
                            // through wrap() to the listener.
                            final List<LinkedCamera> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Adds a listener of the given type to the repository instance. A null listener is ignored
     * without error. Nothing here checks whether the same listener was already added.
     */
    public static <T> void registerListener(Class<T> cls, T listener) {
        if (listener != null) {
            DeviceRepository.getInstance().addListener(cls, listener);
        }
    }

    /**
     * Builds a request that sends a single curtain direction reversal call for the device. There
     * is no local step. Success always reads as TRUE, and a failure comes out as
     * VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> reversalCurtainDirection(String deviceSerial) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws VideoGoNetSDKException {
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                // Each run of the request sends the call again. Running get() twice sends it
                // twice.
                src.reversalCurtainDirection(deviceSerial);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return this.localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is dropped. On success the listener gets
                            // null, while asyncGet reports true.
                            remote();

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This skips remote() and calls rawRemote directly.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A flow listener gets only onRemote or onError here.
                            rawRemote(null);

                            if (null != listener) {

                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final VideoGoNetSDKException t) {

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a request that writes the same groupId and hasNext to the Realm data source and to
     * the remote data source. The order of the two writes depends on the path taken, so a partial
     * failure leaves different state on each path.
     */
    public static DataRequest<Boolean, Exception> saveAiGahterInfos(int groupId, boolean hasNext) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean remoteData) {
                DeviceRealmDataSource src = new DeviceRealmDataSource(DeviceRepository.getInstance());
                src.saveAiGahterInfos(groupId, hasNext);
                // Reaching this line means the local write did not throw. There is no other result
                // to report.
                return Boolean.TRUE;
            }

            @Override
            public Boolean rawRemote(Boolean rawLocalData) throws Exception {
                DeviceRemoteDataSource src = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                src.saveAiGahterInfos(groupId, hasNext);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public Boolean get() throws Exception {
                // get() writes locally first, then remotely.
                return this.localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Local write first. If it throws, the remote call is never made. If the remote
                // call then fails, the local write stays in place.
                this.rawLocal(null);
                this.rawRemote(null);
                return Boolean.TRUE;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Remote write first. If it throws, nothing is written locally. If the local write
                // fails afterwards, the remote side has already been updated.
                this.rawRemote(null);
                this.rawLocal(null);
                return Boolean.TRUE;
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This path runs only remote() and does not call rawLocal or rawRemote
                            // itself. On success the listener gets null.
                            remote();

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(null, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This uses the same local-then-remote order as localRemote. A single
                            // onResult tagged From.REMOTE is posted only after both writes
                            // succeed.
                            rawLocal(null);
                            // If this throws, the local write from the line above is not undone,
                            // and the listener gets only onError.
                            rawRemote(null);

                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow path reports each stage separately. onLocal is posted as
                            // soon as the local write returns, before the remote call starts.
                            rawLocal(null);

                            if(null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                };
                                runOnUiThread(o);
                            }
                            // A failure here comes after onLocal has already been posted, so the
                            // listener sees onLocal followed by onError and no onRemote.
                            rawRemote(null);
                            if(null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is posted only when both writes have succeeded.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(o);
                            }

                        } catch (final Exception t) {
                            if (null != listener) {
                                Runnable o = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(t);
                                    }
                                };
                                runOnUiThread(o);
                            }
                        }
                    }
                });
            }
        };
    }
}
