/*
 * Builds data requests that read connection information for one or several devices of a family
 * from a local Realm store and a remote source, and that save it to the local store. Each static
 * factory returns a new BaseDataRequest subclass that captures its arguments; nothing runs until a
 * caller invokes get, localRemote, remoteLocal or an async method. Reads pass through rawLocal and
 * rawRemote, which each build a fresh data source around the lazily created singleton. Async
 * methods run on the inherited mExecutor and report through runOnUiThread. The singleton also
 * holds the listeners added through the two static listener methods.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.ConnectionInfoRealmDataSource;
import com.dorrelix.device.data.impl.ConnectionInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;

import java.util.List;
import java.util.Map;

/**
 * Holds no connection data itself; its single instance is only the owner handed to each data
 * source and the target of listener registration.
 */
public class ConnectionInfoRepository extends BaseRepository {

    /**
     * volatile makes a thread that sees a non-null reference also see the finished constructor,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile ConnectionInfoRepository mInstance;

    /**
     * Private so that the only instance comes from getInstance.
     */
    private ConnectionInfoRepository() {

    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    private static ConnectionInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (ConnectionInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new ConnectionInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Single-device read. familyId and deviceSerial are captured by the returned request, so the
     * same request can be run again, and each run builds new data sources and queries them again.
     */
    public static DataRequest<DorreLixDeviceConnectionInfo, DorreLixException> getConnectionInfo(final long familyId,
                                                                                           final String deviceSerial) {
        return new BaseDataRequest<DorreLixDeviceConnectionInfo, DorreLixException>() {

            @Override
            public DorreLixDeviceConnectionInfo rawLocal(DorreLixDeviceConnectionInfo data) {
                // A new Realm data source is built on every call. The data argument is ignored,
                // and the callers in this request always pass null.
                ConnectionInfoRealmDataSource realmDataSource = new ConnectionInfoRealmDataSource(
                        ConnectionInfoRepository.getInstance()
                );
                return realmDataSource.getConnectionInfo(familyId, deviceSerial);
            }

            @Override
            public DorreLixDeviceConnectionInfo rawRemote(DorreLixDeviceConnectionInfo data)
                    throws DorreLixException {
                // Same pattern as rawLocal but against the remote source; a DorreLixException
                // thrown here ends whichever read path called it.
                ConnectionInfoRemoteDataSource infoDataSource = new ConnectionInfoRemoteDataSource(
                        ConnectionInfoRepository.getInstance());
                return infoDataSource.getConnectionInfo(familyId, deviceSerial);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<DorreLixDeviceConnectionInfo, DorreLixException> listener) {
                // Flow variant: reports local data first and then always fetches remote, even when
                // local data was found. Callbacks are posted to the UI thread. Only DorreLixException
                // is caught, so any other exception ends the executor task without a callback.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The results posted to the UI thread are held in final locals because
                            // the anonymous Runnables can only capture final or effectively final
                            // variables.
                            final DorreLixDeviceConnectionInfo finalLocalData = rawLocal(null);
                            
                            // A null listener does not cancel the work: both sources are still
                            // read and the results are dropped.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The local result goes through the inherited wrap even
                                        // when it is null, so a missing local record is not
                                        // reported as an error.
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // If rawRemote throws here, onLocal has already been posted, so the
                            // listener gets onLocal followed by onError instead of onRemote.
                            final DorreLixDeviceConnectionInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                // onRemote is posted only after rawRemote returns, so a slow
                                // remote call leaves the listener with the local data alone until
                                // then.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
                            // The exception is declared final so the posted Runnable can still
                            // read it after this catch block ends.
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
            public void asyncGet(final AsyncListener<DorreLixDeviceConnectionInfo, DorreLixException> listener) {
                // Local-first variant: the remote source is read only when the local result is
                // null, and at most one callback is posted per run.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DorreLixDeviceConnectionInfo finalLocalData = rawLocal(null);
                            // A non-null local record ends the read here, so the remote source is
                            // not contacted and the local record is reported without a remote
                            // refresh.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                final DorreLixDeviceConnectionInfo finalRemoteData = rawRemote(null);
                                // Both branches post the same call, so when remote also returns
                                // null the listener gets onResult with wrap(null) marked REMOTE,
                                // not an error.
                                if (finalRemoteData != null) {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData),
                                                        From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData),
                                                        From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (final DorreLixException e) {
                            // The caught exception is posted as onError, and no onResult is posted
                            // for that run.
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
            public DorreLixDeviceConnectionInfo remote() throws DorreLixException {
                // Delegates to BaseDataRequest's own remote(); this override adds no behaviour,
                // and rawRemote is not called directly here.
                return super.remote();
            }

            @Override
            public void asyncRemote(final AsyncListener<DorreLixDeviceConnectionInfo, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Unlike the asyncGet paths, the result of remote() is handed to
                            // onResult without going through wrap, and a null result is reported
                            // as it is with From.REMOTE.
                            final DorreLixDeviceConnectionInfo data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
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
            public DorreLixDeviceConnectionInfo get() throws DorreLixException {
                // get is local-first: it behaves exactly as localRemote.
                return localRemote();
            }

            @Override
            public DorreLixDeviceConnectionInfo localRemote() throws DorreLixException {
                // Returns local data when present, otherwise the remote result, wrapped even when
                // it is null. An DorreLixException from the remote source propagates.
                DorreLixDeviceConnectionInfo localInfo  = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                } else {
                    DorreLixDeviceConnectionInfo deviceInfo = rawRemote(null);
                    if (deviceInfo != null) {
                        return wrap(deviceInfo);
                    } else {
                        return wrap(deviceInfo);
                    }
                }

            }

            @Override
            public DorreLixDeviceConnectionInfo remoteLocal() throws DorreLixException {
                // Remote-first. Local data is used only when remote returns null. A thrown
                // DorreLixException skips the local fallback.
                DorreLixDeviceConnectionInfo deviceInfo = rawRemote(null);
                if (deviceInfo != null) {
                    return wrap(deviceInfo);
                } else {
                    DorreLixDeviceConnectionInfo localInfo  = rawLocal(null);
                    if (localInfo != null) {
                        return wrap(localInfo);
                    } else {
                        return wrap(localInfo);
                    }
                }

            }
        };
    }

    /**
     * Batch read for several serials of one family. Every method mirrors the single-device request
     * above, with a map in place of one record.
     */
    public static DataRequest<Map<String,DorreLixDeviceConnectionInfo>, DorreLixException> getConnectionInfo(final long familyId,
                                                                                                      final List<String> deviceSerials) {
        return new BaseDataRequest<Map<String,DorreLixDeviceConnectionInfo>, DorreLixException>() {

            @Override
            public Map<String, DorreLixDeviceConnectionInfo> rawLocal(Map<String, DorreLixDeviceConnectionInfo> data) {
                ConnectionInfoRealmDataSource realmDataSource = new ConnectionInfoRealmDataSource(
                        ConnectionInfoRepository.getInstance()
                );
                // The whole list goes to the data source in one call, and the returned map is used
                // as one result; the request only checks whether that map is null.
                return realmDataSource.getConnectionInfo(familyId, deviceSerials);
            }

            @Override
            public Map<String, DorreLixDeviceConnectionInfo> rawRemote(Map<String, DorreLixDeviceConnectionInfo> data)
                    throws DorreLixException {
                ConnectionInfoRemoteDataSource infoDataSource = new ConnectionInfoRemoteDataSource(
                        ConnectionInfoRepository.getInstance());
                // No step in this request merges the remote map with the local one; each path
                // reports or returns one of them whole.
                return infoDataSource.getConnectionInfo(familyId, deviceSerials);
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Map<String,DorreLixDeviceConnectionInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DorreLixDeviceConnectionInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Remote is read even when the local map already has entries, so every
                            // run of this variant makes a remote call.
                            final Map<String, DorreLixDeviceConnectionInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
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
            public void asyncGet(final AsyncListener<Map<String,DorreLixDeviceConnectionInfo>, DorreLixException> listener) {
                // Same local-first order as the single-device asyncGet: at most one callback per
                // run, and none when the listener is null.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DorreLixDeviceConnectionInfo> finalLocalData = rawLocal(null);
                            // Only null counts as missing. An empty map from the local store is
                            // non-null, so it is reported as LOCAL and the remote source is
                            // skipped.
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData),
                                                    From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                final Map<String, DorreLixDeviceConnectionInfo> finalRemoteData = rawRemote(null);
                                // Same null handling as the single-device read: a null remote map
                                // still reaches onResult, wrapped, as REMOTE.
                                if (finalRemoteData != null) {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData),
                                                        From.REMOTE);
                                            }
                                        });
                                    }
                                } else {
                                    if (listener != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(wrap(finalRemoteData),
                                                        From.REMOTE);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (final DorreLixException e) {
                            // onError is then the only callback of that run.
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
            public Map<String, DorreLixDeviceConnectionInfo> remote() throws DorreLixException {
                // Delegates to the base class's remote(), as in the single-device request.
                return super.remote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Map<String,DorreLixDeviceConnectionInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Passed to onResult unwrapped, the same as in the single-device
                            // asyncRemote.
                            final Map<String, DorreLixDeviceConnectionInfo> data = remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final DorreLixException e) {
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
            public Map<String, DorreLixDeviceConnectionInfo> get() throws DorreLixException {
                // Local-first, as for a single device.
                return localRemote();
            }

            @Override
            public Map<String, DorreLixDeviceConnectionInfo> localRemote() throws DorreLixException {

                // Local map first. A null local map falls through to the remote source, whose
                // result is wrapped and returned even when null, while a DorreLixException from it
                // propagates to the caller.
                Map<String, DorreLixDeviceConnectionInfo> localInfo  = rawLocal(null);
                if (localInfo != null) {
                    return wrap(localInfo);
                } else {
                    Map<String, DorreLixDeviceConnectionInfo> deviceInfo = rawRemote(null);
                    if (deviceInfo != null) {
                        return wrap(deviceInfo);
                    } else {
                        return wrap(deviceInfo);
                    }
                }

            }

            @Override
            public Map<String, DorreLixDeviceConnectionInfo> remoteLocal() throws DorreLixException {

                // Remote map first. The local map is read only when remote returns null, and a
                // DorreLixException from remote propagates without trying local.
                Map<String, DorreLixDeviceConnectionInfo> deviceInfo = rawRemote(null);
                if (deviceInfo != null) {
                    return wrap(deviceInfo);
                } else {
                    Map<String, DorreLixDeviceConnectionInfo> localInfo  = rawLocal(null);
                    if (localInfo != null) {
                        return wrap(localInfo);
                    } else {
                        return wrap(localInfo);
                    }
                }

            }
        };
    }

    /**
     * Saves one record for a family in the local store. No rawRemote is defined; get, localRemote,
     * remoteLocal and both asyncGet methods write through rawLocal, while asyncRemote calls the
     * base class's remote() instead.
     */
    public static DataRequest<Boolean, Exception> saveConnectionInfo(final long familyId,
                                                                     final DorreLixDeviceConnectionInfo connectionInfo) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                ConnectionInfoRealmDataSource realmDataSource = new ConnectionInfoRealmDataSource(
                        ConnectionInfoRepository.getInstance()
                );
                // Returns true whenever saveConnectionInfo returns, so a failed write shows up
                // only as an exception, never as false.
                realmDataSource.saveConnectionInfo(familyId, connectionInfo);
                return true;
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // Flow variant for a save: it posts onLocal with the saved flag and never posts
                // onRemote.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawLocal either returns true or throws, so onLocal receives true
                            // whenever it is called.
                            final Boolean finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalLocalData);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // Catches Exception, not just DorreLixException, so runtime failures
                            // from the save are also posted to onError.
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
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onResult is posted with true and From.LOCAL once the save returns; a
                            // failed save is reported once and not retried.
                            final Boolean finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flag is passed without wrap, unlike in the read
                                        // requests.
                                        listener.onResult(finalLocalData,
                                                From.LOCAL);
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
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls the inherited remote(), since this request defines no remote
                            // source. Its return value is discarded, and onResult always receives
                            // null with From.REMOTE.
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
                            // Any exception from remote(), checked or not, is posted as onError.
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
            public Boolean get() throws Exception {
                // get goes through remoteLocal, which here saves locally just like localRemote;
                // the two method names do the same thing for a save.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // The result of rawLocal is ignored and true is returned; any exception from the
                // save propagates to the caller.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // No remote source is read here; this is the same single local save as
                // localRemote.
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * List variant of the save: the whole list is passed to the Realm source in one call, and
     * every method behaves as in the single-record save.
     */
    public static DataRequest<Boolean, Exception> saveConnectionInfo(final long familyId,
                                                                     final List<DorreLixDeviceConnectionInfo> connectionInfos) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public Boolean rawLocal(Boolean data) {
                ConnectionInfoRealmDataSource realmDataSource = new ConnectionInfoRealmDataSource(
                        ConnectionInfoRepository.getInstance()
                );
                realmDataSource.saveConnectionInfo(familyId, connectionInfos);
                // true says only that the save call returned; it does not report how many of the
                // records were written.
                return true;
            }

            @Override
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the single-record save, onLocal receives true and no onRemote
                            // follows.
                            final Boolean finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(finalLocalData);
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
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Posts true with From.LOCAL after the list save returns, or onError
                            // if it throws.
                            final Boolean finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalLocalData,
                                                From.LOCAL);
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
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in the single-record save, the inherited remote() runs, its
                            // result is dropped, and null is reported.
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
                            // Catches Exception, so a failure of any type from the inherited
                            // remote() reaches onError.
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
            public Boolean get() throws Exception {
                // Runs the local save via remoteLocal; both order methods are identical here.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                // Returns true after the list save; the rawLocal result is not checked.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // Same as localRemote: one local save, then true.
                rawLocal(null);
                return true;
            }
        };
    }

    /**
     * Registers a listener on the shared instance under its class. A null listener is ignored
     * without error, and a non-null one causes the singleton to be built if it does not yet exist.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().addListener(clazz, t);
        }
    }

    /**
     * Passes the class and listener to removeListener on the shared instance; a null listener is
     * skipped before the singleton is touched.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            getInstance().removeListener(clazz, t);
        }
    }

}
