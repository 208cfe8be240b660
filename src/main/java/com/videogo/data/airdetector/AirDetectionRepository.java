/*
 * Exposes static factories that each return a DataRequest for reading or writing a device's
 * air-detection summary, switch states and thresholds, keyed by serial number. Every request
 * reaches the device only through a new AirDetectionRemoteDataSource built around the shared
 * repository singleton, and the synchronous variants (localRemote, remoteLocal and get) all end in
 * that same remote call with no local copy consulted. The async variants run the call on the base
 * class's mExecutor and pass either the result or the VideoGoNetSDKException to the listener
 * through runOnUiThread. Listener registration is forwarded to the singleton's addListener and
 * removeListener.
 */
package com.videogo.data.airdetector;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.airdetector.impl.AirDetectionRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.airdetector.AirDetectionSummaryResp;
import com.videogo.model.v3.airdetector.AirDetectionSwitchStatusInfo;
import com.videogo.model.v3.airdetector.AirDetectionThresholdInfo;

import java.util.List;

/**
 * Serves as the singleton that each request's remote data source is given, and as the owner of
 * listeners passed to registerListener. It declares no instance fields of its own, and every
 * factory below is static, so requests hold only their captured arguments.
 */
public class AirDetectionRepository extends BaseRepository {

    /**
     * Stays null until the first getInstance call, so reads should go through getInstance. It is
     * volatile so that a thread seeing it non-null outside the lock also sees the fully
     * constructed object.
     */
    public static volatile AirDetectionRepository mInstance;

    /**
     * Nothing is sent when this factory runs; the remote call happens only when get, remote,
     * localRemote, remoteLocal or an async method is invoked on the returned object. deviceSerial
     * is captured by the anonymous class and reused on every call, so calling get twice on one
     * request issues the remote call twice.
     */
    public static DataRequest<AirDetectionSummaryResp, VideoGoNetSDKException> getAirDetectorSummary(final String deviceSerial) {
        return new BaseDataRequest<AirDetectionSummaryResp, VideoGoNetSDKException>() {

            @Override
            public AirDetectionSummaryResp localRemote() throws VideoGoNetSDKException {
                // Fetches remotely first and passes null, since rawRemote does not read its
                // argument.
                AirDetectionSummaryResp finalRemoteData = rawRemote(null);
                // A null response is not turned into an exception here; null and non-null results
                // alike are returned through wrap.
                return finalRemoteData != null ? wrap(finalRemoteData) : wrap(finalRemoteData);
            }

            @Override
            public AirDetectionSummaryResp remoteLocal() throws VideoGoNetSDKException {
                // Same single remote fetch as localRemote, with no local fallback, so both
                // orderings give the same result for this request.
                AirDetectionSummaryResp finalRemoteData = rawRemote(null);
                return finalRemoteData != null ? wrap(finalRemoteData) : wrap(finalRemoteData);
            }

            @Override
            public AirDetectionSummaryResp rawRemote(AirDetectionSummaryResp localData) throws VideoGoNetSDKException {
                // A new data source is built for each call around the singleton. Any
                // VideoGoNetSDKException it throws propagates to the caller, including through
                // localRemote, remoteLocal and get.
                return new AirDetectionRemoteDataSource(AirDetectionRepository.getInstance()).getAirDetectorSummary(deviceSerial);
            }

            @Override
            public void asyncRemote(final AsyncListener<AirDetectionSummaryResp, VideoGoNetSDKException> l) {
                // The fetch runs as an executor task, so asyncRemote returns at once; the listener
                // is not called directly from the worker, because both outcomes are handed to
                // runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reaches the fetch through remote(), which this class overrides only
                            // to defer to the base class; the asyncGet overloads call rawRemote
                            // directly instead.
                            final AirDetectionSummaryResp data = remote();
                            // With a null listener the fetch still runs, but its result is
                            // dropped.
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is caught; any other exception from the
                            // fetch escapes the task and neither onResult nor onError is called.
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<AirDetectionSummaryResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls rawRemote directly, so this path does not pass through
                            // remote().
                            final AirDetectionSummaryResp finalRemoteData = rawRemote(null);
                            // Both branches post the same callback, so a null summary reaches
                            // onResult through wrap tagged From.REMOTE rather than being reported
                            // through onError.
                            if (finalRemoteData != null) {
                                if (l != null) {
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(r);
                                }
                            } else {
                                if (l != null) {
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(r);
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // As in asyncRemote, a null listener means the error is dropped after
                            // the task ends.
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<AirDetectionSummaryResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // For the flow listener only the remote stage is reported: onRemote
                            // receives the wrapped result, or onError receives the exception.
                            final AirDetectionSummaryResp finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is evaluated inside the posted runnable, so it runs
                                        // when runOnUiThread executes r, not on the executor
                                        // thread.
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public AirDetectionSummaryResp remote() throws VideoGoNetSDKException {
                // Defers to the base class; asyncRemote depends on this path to perform the fetch.
                return super.remote();
            }

            @Override
            public AirDetectionSummaryResp get() throws VideoGoNetSDKException {
                // Read requests resolve get through localRemote, which for this request is the
                // remote fetch alone.
                return localRemote();
            }
        };
    }

    /**
     * Builds a request for the on/off states of a device's switches. switchType is boxed and
     * passed to the data source exactly as given, null included.
     */
    public static DataRequest<List<AirDetectionSwitchStatusInfo>, VideoGoNetSDKException> getAirDetectorSwitchStatus(final String deviceSerial, final Integer switchType) {
        return new BaseDataRequest<List<AirDetectionSwitchStatusInfo>, VideoGoNetSDKException>() {

            @Override
            public List<AirDetectionSwitchStatusInfo> localRemote() throws VideoGoNetSDKException {
                List<AirDetectionSwitchStatusInfo> finalRemoteData = rawRemote(null);
                // An empty or null list is returned through wrap just as a populated one is, so
                // callers of get must check for both.
                return (finalRemoteData != null && finalRemoteData.size() > 0) ? wrap(finalRemoteData) : wrap(finalRemoteData);
            }

            @Override
            public List<AirDetectionSwitchStatusInfo> remoteLocal() throws VideoGoNetSDKException {
                List<AirDetectionSwitchStatusInfo> finalRemoteData = rawRemote(null);
                return (finalRemoteData != null && finalRemoteData.size() > 0) ? wrap(finalRemoteData) : wrap(finalRemoteData);
            }

            @Override
            public List<AirDetectionSwitchStatusInfo> rawRemote(List<AirDetectionSwitchStatusInfo> localData) throws VideoGoNetSDKException {
                // deviceSerial and switchType come from the factory's captured arguments; the
                // localData parameter is not read.
                return new AirDetectionRemoteDataSource(AirDetectionRepository.getInstance()).getAirDetectorSwitchStatus(deviceSerial, switchType);
            }

            @Override
            public void asyncRemote(final AsyncListener<List<AirDetectionSwitchStatusInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Fetches through remote(); the list reaches onResult without going
                            // through wrap on this path.
                            final List<AirDetectionSwitchStatusInfo> data = remote();
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<List<AirDetectionSwitchStatusInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AirDetectionSwitchStatusInfo> finalRemoteData = rawRemote(null);
                            // A response with zero entries takes the else branch and still reaches
                            // onResult tagged From.REMOTE, exactly as a list of three entries
                            // would through the first branch.
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (l != null) {
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(r);
                                }
                            } else {
                                if (l != null) {
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(r);
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Errors are posted the same way as results, so the listener sees
                            // exactly one callback per successful or
                            // VideoGoNetSDKException-failing fetch.
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<AirDetectionSwitchStatusInfo>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener gets onRemote whether the list is null, empty or
                            // populated; no size check is made on this path.
                            final List<AirDetectionSwitchStatusInfo> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public List<AirDetectionSwitchStatusInfo> remote() throws VideoGoNetSDKException {
                // Defers to the base class; only asyncRemote calls this override within the
                // request.
                return super.remote();
            }

            @Override
            public List<AirDetectionSwitchStatusInfo> get() throws VideoGoNetSDKException {
                // get, like the other read requests, resolves through localRemote and so performs
                // one remote fetch.
                return localRemote();
            }
        };
    }

    /**
     * Builds a request for a device's threshold settings of the given type. The flow follows
     * getAirDetectorSummary, with type forwarded alongside the serial.
     */
    public static DataRequest<AirDetectionThresholdInfo, VideoGoNetSDKException> getAirDetectorThreshold(final String deviceSerial, final Integer type) {
        return new BaseDataRequest<AirDetectionThresholdInfo, VideoGoNetSDKException>() {

            @Override
            public AirDetectionThresholdInfo localRemote() throws VideoGoNetSDKException {
                AirDetectionThresholdInfo finalRemoteData = rawRemote(null);
                // A null threshold is returned through wrap rather than raised as an error.
                return finalRemoteData != null ? wrap(finalRemoteData) : wrap(finalRemoteData);
            }

            @Override
            public AirDetectionThresholdInfo remoteLocal() throws VideoGoNetSDKException {
                AirDetectionThresholdInfo finalRemoteData = rawRemote(null);
                return finalRemoteData != null ? wrap(finalRemoteData) : wrap(finalRemoteData);
            }

            @Override
            public AirDetectionThresholdInfo rawRemote(AirDetectionThresholdInfo localData) throws VideoGoNetSDKException {
                // type is passed through unchanged, so a null type reaches the data source as
                // null.
                return new AirDetectionRemoteDataSource(AirDetectionRepository.getInstance()).getAirDetectorThreshold(deviceSerial, type);
            }

            @Override
            public void asyncRemote(final AsyncListener<AirDetectionThresholdInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote(), while the asyncGet overloads below call
                            // rawRemote directly.
                            final AirDetectionThresholdInfo data = remote();
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<AirDetectionThresholdInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both branches post the same onResult call, so null and non-null
                            // thresholds are reported identically, tagged From.REMOTE.
                            final AirDetectionThresholdInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (l != null) {
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(r);
                                }
                            } else {
                                if (l != null) {
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(r);
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<AirDetectionThresholdInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives only onRemote or onError; no check on the
                            // fetched value is made before wrap.
                            final AirDetectionThresholdInfo finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public AirDetectionThresholdInfo remote() throws VideoGoNetSDKException {
                // Defers to the base class; asyncRemote reaches the fetch through here.
                return super.remote();
            }

            @Override
            public AirDetectionThresholdInfo get() throws VideoGoNetSDKException {
                // Resolves through localRemote, a single remote fetch for this request.
                return localRemote();
            }
        };
    }

    /**
     * Builds a write request that sets one switch; switchType and enable are forwarded as Integer
     * values unchanged. The Boolean result carries no response data: every success path yields
     * true, and failure appears only as a thrown or reported VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setAirDetectorSwitch(final String deviceSerial, final Integer switchType, final Integer enable) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // The write happens here; reaching the next line means it did not throw.
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean localData) throws VideoGoNetSDKException {
                // Whatever the data source returns is discarded, so true signals only that no
                // VideoGoNetSDKException was thrown.
                new AirDetectionRemoteDataSource(AirDetectionRepository.getInstance()).setAirDetectorSwitch(deviceSerial, switchType, enable);
                return true;
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value remote() returns is not forwarded to the listener.
                            remote();
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Like asyncGet, this path hands the listener true after
                                        // a successful write.
                                        l.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls rawRemote directly, bypassing remote(); on success the
                            // listener receives true without wrap.
                            rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener gets onRemote(true) once the write returns without
                            // throwing.
                            rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only VideoGoNetSDKException is caught here, so another
                                        // exception from the write ends the task with no listener
                                        // callback.
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Defers to the base class; asyncRemote reaches the write through this override.
                return super.remote();
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Write requests resolve get through remoteLocal, which performs the same single
                // write as localRemote.
                return remoteLocal();
            }
        };
    }

    /**
     * Builds a write request for threshold limits of the given type. topLimit, lowerLimit, type
     * and enable are forwarded in that order, and no check here relates topLimit to lowerLimit;
     * both reach the data source as given.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setAirDetectorThreshold(final String deviceSerial, final Integer topLimit,
                                                                                       final Integer lowerLimit, final Integer type, final Integer enable) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // The write is done here, and true follows only if it did not throw.
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean localData) throws VideoGoNetSDKException {
                // The data source's return value, if any, is not used; true stands for a write
                // that completed without a VideoGoNetSDKException.
                new AirDetectionRemoteDataSource(AirDetectionRepository.getInstance()).setAirDetectorThreshold(deviceSerial, topLimit, lowerLimit, type, enable);
                return true;
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs the write through remote(); its return value is discarded.
                            remote();
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        // As in setAirDetectorSwitch, this path passes true to
                                        // onResult, as both asyncGet overloads do for the same
                                        // successful write.
                                        l.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls rawRemote directly, so this path does not go through remote().
                            rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On success the flow listener receives onRemote(true) through
                            // runOnUiThread.
                            rawRemote(null);
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };
                                runOnUiThread(r);
                            }
                        }
                    }
                });
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Defers to the base class; asyncRemote is the caller within this request.
                return super.remote();
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Resolves through remoteLocal, which performs one write and returns true.
                return remoteLocal();
            }
        };
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AirDetectionRepository getInstance() {
        if (mInstance == null) {
            // Locks on the class object, so all callers contend on one monitor only during first
            // creation.
            synchronized (AirDetectionRepository.class) {
                if (mInstance == null) {
                    mInstance = new AirDetectionRepository();
                }
            }
        }
        // Never null once the first call has returned.
        return mInstance;
    }

    /**
     * Repository data listening; null listeners are ignored.
     *
     * @param cls Class type returned by the repository.
     * @param cb  Listeners.
     * @param <T> Class type returned by the repository.
     */
    public static <T> void registerListener(Class<T> cls, T cb) {
        // A null callback is skipped before getInstance is called, so registering null does not
        // create the singleton.
        if (cb != null) {
            getInstance().addListener(cls, cb);
        }
    }

    /**
     * Mirrors registerListener: the same cls and cb pair is passed to removeListener, so the
     * arguments should match those used at registration.
     */
    public static <T> void unregisterListener(Class<T> cls, T cb) {
        // A null callback is ignored here as well, leaving the singleton uncreated if it did not
        // exist yet.
        if (cb != null) {
            getInstance().removeListener(cls, cb);
        }

    }

}
