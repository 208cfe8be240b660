/*
 * Builds per-call data requests for detectors, keyed either by device serial or by a detector's
 * own sub-serial, over a Realm-backed local source and a remote source. Each static factory
 * returns an anonymous BaseDataRequest. Its synchronous methods set the order of local and remote
 * reads, and its async methods run that work on mExecutor and post results or errors to the UI
 * thread. Every raw read or write builds a fresh data source bound to the shared singleton, which
 * also holds the listeners added through registerListener. In the paths they override, the save
 * requests write only through the local source.
 */
package com.videogo.data.detector;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.detector.impl.DetectorRealmDataSource;
import com.videogo.data.detector.impl.DetectorRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.detector.DetectorInfo;

import java.util.List;

public class DetectorRepository extends BaseRepository {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built repository.
     */
    public static volatile DetectorRepository mInstance;

    public static DetectorRepository getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two repositories.
        if (mInstance == null) {
            synchronized (DetectorRepository.class) {
                if (mInstance == null) {
                    mInstance = new DetectorRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Cache-first read of the detectors of one device: a non-empty local list wins, and the
     * network is used only when the local list is null or empty.
     */
    public static DataRequest<List<DetectorInfo>, VideoGoNetSDKException> getDetector(String deviceSerial) {
        return new BaseDataRequest<List<DetectorInfo>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<List<DetectorInfo>, VideoGoNetSDKException> listener) {
                // Runs off the caller's thread; only a VideoGoNetSDKException is turned into
                // onError, and every listener call is posted to the UI thread.
                mExecutor.execute(() -> {
                    try {
                        List<DetectorInfo> localData = rawLocal(null);
                        // A non-empty local list ends the request here, so with, say, 3 stored
                        // detectors the listener gets one LOCAL result and no remote call is made.
                        if (localData != null && localData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                            }
                            return;
                        }
                        // Reached for a null or empty local list; the remote result is passed on
                        // even if it is itself empty or null.
                        List<DetectorInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<List<DetectorInfo>, VideoGoNetSDKException> listener) {
                // Delegates to the base class remote() and passes its value on unwrapped, unlike
                // the other paths, which go through wrap.
                mExecutor.execute(() -> {
                    try {
                        List<DetectorInfo> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<DetectorInfo>, VideoGoNetSDKException> listener) {
                // Unlike the single-result listener, the flow listener always gets the local list
                // first, empty or not, and then the remote list; a remote failure arrives as
                // onError after onLocal has already been posted.
                mExecutor.execute(() -> {
                    try {
                        List<DetectorInfo> localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                        List<DetectorInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public List<DetectorInfo> get() throws VideoGoNetSDKException {
                // Synchronous reads use the same cache-first order as the single-result async
                // path.
                return localRemote();
            }

            @Override
            public List<DetectorInfo> localRemote() throws VideoGoNetSDKException {
                List<DetectorInfo> localData = rawLocal(null);
                // Null and empty both count as a miss, so an empty local list falls through to the
                // remote source.
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(rawRemote(null));
            }

            @Override
            public List<DetectorInfo> remoteLocal() throws VideoGoNetSDKException {
                List<DetectorInfo> remoteData = rawRemote(null);
                // Reverse priority: remote wins when non-empty, and local is the fallback when the
                // remote list is null or empty; a thrown remote exception skips the fallback.
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                return wrap(rawLocal(null));
            }

            @Override
            public List<DetectorInfo> rawLocal(List<DetectorInfo> origin) {
                // The origin argument is ignored; each call reads through a new local source for
                // the captured deviceSerial.
                return new DetectorRealmDataSource(getInstance()).getDetector(deviceSerial);
            }

            @Override
            public List<DetectorInfo> rawRemote(List<DetectorInfo> origin) throws VideoGoNetSDKException {
                // The origin argument is ignored here too; the remote source is queried afresh on
                // every call.
                return new DetectorRemoteDataSource(getInstance()).getDetector(deviceSerial);
            }
        };
    }

    /**
     * Write request that stores the given detectors for one device; the Boolean result only
     * signals that the local write returned without throwing.
     */
    public static DataRequest<Boolean, Exception> saveDetector(String deviceSerial, List<DetectorInfo> detectorInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The write's return value is discarded and true is reported as a LOCAL
                        // result; any exception from the write, checked or unchecked, reaches
                        // onError.
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Goes through the base class remote() and reports a null result tagged
                        // REMOTE, whatever remote() returned.
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The flow listener receives only onLocal; no remote step follows.
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // get, localRemote and remoteLocal all perform the same single local write and
                // return true.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean origin) {
                // Writes the deviceSerial and list captured when the request was built.
                new DetectorRealmDataSource(getInstance()).saveDetector(deviceSerial, detectorInfos);
                return true;
            }
        };
    }

    /**
     * Detector list read straight from the device through the remote source; every path, including
     * those named local, ends in rawRemote.
     */
    public static DataRequest<List<DetectorInfo>, VideoGoNetSDKException> getDetectorByIpc(String deviceSerial) {
        return new BaseDataRequest<List<DetectorInfo>, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<List<DetectorInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The single-result listener still receives a REMOTE result here, because
                        // this request has no local read.
                        List<DetectorInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(remoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<List<DetectorInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<DetectorInfo> data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<List<DetectorInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<DetectorInfo> remoteData = rawRemote(null);
                        if (listener != null) {
                            // Only onRemote is called on the flow listener; onLocal never fires
                            // for this request.
                            runOnUiThread(() -> listener.onRemote(wrap(remoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public List<DetectorInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public List<DetectorInfo> localRemote() throws VideoGoNetSDKException {
                return wrap(rawRemote(null)); // 直接通过ipc获取传感器列表，只从远端取数据
            }

            @Override
            public List<DetectorInfo> remoteLocal() throws VideoGoNetSDKException {
                // Same as localRemote: with no local fallback, a remote exception propagates to
                // the caller.
                return wrap(rawRemote(null));
            }

            @Override
            public List<DetectorInfo> rawRemote(List<DetectorInfo> origin) throws VideoGoNetSDKException {
                // Uses the remote source's by-IPC query, not the getDetector query used by the
                // serial-keyed read.
                return new DetectorRemoteDataSource(getInstance()).getDetectorByIpc(deviceSerial);
            }
        };
    }

    /**
     * Lookup of one detector by its sub-serial, read from the local source only in the paths
     * overridden here.
     */
    public static DataRequest<DetectorInfo, Exception> getDetectorBySubSerial(String detectorSubSerial) {
        return new BaseDataRequest<DetectorInfo, Exception>() {
            @Override
            public void asyncGet(AsyncListener<DetectorInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        DetectorInfo localData = rawLocal(null);
                        if (listener != null) {
                            // Tagged LOCAL, and any exception from the lookup, checked or
                            // unchecked, reaches onError instead.
                            runOnUiThread(() -> listener.onResult(wrap(localData), From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<DetectorInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Passes the value of the base class remote() on unwrapped, as the other
                        // asyncRemote paths do.
                        DetectorInfo data = remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(data, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<DetectorInfo, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Only onLocal fires on the flow listener; no remote step follows.
                        DetectorInfo localData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(localData)));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public DetectorInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public DetectorInfo localRemote() throws Exception {
                // localRemote and remoteLocal are identical here, each wrapping the single local
                // lookup.
                return wrap(rawLocal(null));
            }

            @Override
            public DetectorInfo remoteLocal() throws Exception {
                return wrap(rawLocal(null));
            }

            @Override
            public DetectorInfo rawLocal(DetectorInfo origin) {
                // A new local source is created per call, and the origin argument is ignored.
                return new DetectorRealmDataSource(getInstance()).getDetectorBySubSerial(detectorSubSerial);
            }
        };
    }

    /**
     * Write request like the serial-keyed save, but it hands the list to the local source's
     * overload that takes no device serial.
     */
    public static DataRequest<Boolean, Exception> saveDetector(List<DetectorInfo> detectorInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // get resolves to remoteLocal, which, like localRemote, performs just the local
                // write.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean origin) {
                // Unlike the other save, no device serial is passed, so the local source receives
                // only the list.
                new DetectorRealmDataSource(getInstance()).saveDetector(detectorInfos);
                return true;
            }
        };
    }

    /**
     * Adds a listener of the given type to the singleton; a null listener is skipped, not
     * registered.
     */
    public static <T> void registerListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirror of registerListener: pass the same class and instance to remove a registration; null
     * is ignored.
     */
    public static <T> void unregisterListener(Class<T> clazz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }
}
