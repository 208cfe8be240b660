/*
 * Builds deferred requests that load paged lists of AlarmMessage for a device from a local data
 * source, a remote data source, or both in a set order. A single lazily created repository
 * instance is shared. Each static factory captures its query arguments in an anonymous
 * BaseDataRequest. Its rawLocal and rawRemote build a fresh data source bound to that instance and
 * pass the arguments on unchanged. The blocking get and the AsyncListener asyncGet take a
 * non-empty local result first and fall back to remote; remoteLocal reverses that order; the
 * AsyncFlowListener asyncGet reports both stages one after the other. Async variants submit their
 * work to mExecutor and hand every outcome to runOnUiThread.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.message.impl.AlarmMessageRealmDataSource;
import com.videogo.data.message.impl.AlarmMessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.AlarmMessage;

import java.util.List;

/**
 * Inherits addListener and removeListener from BaseRepository, plus whatever the data sources need
 * from the repository they are given in their constructors.
 */
public class AlarmMessageRepository extends BaseRepository {

    /**
     * Volatile so that, under the double-checked locking in getInstance, a thread reading the
     * field without the lock sees a fully constructed object rather than a partly initialised one.
     */
    public static volatile AlarmMessageRepository mInstance;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance. After the first
     * call, every call returns the same object.
     */
    public static AlarmMessageRepository getInstance() {
        if (mInstance == null) {
            synchronized (AlarmMessageRepository.class) {
                if (mInstance == null) {
                    mInstance = new AlarmMessageRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null listener is ignored rather than passed on. Calling getInstance here creates the
     * singleton if needed, so a listener can be registered before any request is built.
     */
    public static <T> void registerListener(final Class<T> clazz, final T listener) {
        if (listener != null) {
            getInstance().addListener(clazz, listener);
        }
    }

    /**
     * Mirrors registerListener: a null listener is a no-op, and removal goes to the same singleton
     * that registration used.
     */
    public static <T> void unregisterListener(final Class<T> clazz, final T listener) {
        if (listener != null) {
            getInstance().removeListener(clazz, listener);
        }
    }

    /**
     * Does no I/O itself; it only captures deviceSerial, channelNo, offset and pageSize for the
     * returned request. Each later call on that request runs its queries again, because nothing is
     * cached in this class. Offset and pageSize are forwarded without range checks.
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> queryDeviceAlarmInfo(final String deviceSerial, final int channelNo, final int offset, final int pageSize) {
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final List<AlarmMessage> rawLocal(final List<AlarmMessage> cachedData) {
                final AlarmMessageRealmDataSource alarmMessageLocal = new AlarmMessageRealmDataSource(AlarmMessageRepository.getInstance());
                return alarmMessageLocal.queryDeviceAlarmInfo(deviceSerial, channelNo, offset, pageSize);
            }


            @Override
            public final List<AlarmMessage> rawRemote(final List<AlarmMessage> cachedData) throws VideoGoNetSDKException {
                final AlarmMessageRemoteDataSource alarmMessageRemote = new AlarmMessageRemoteDataSource(AlarmMessageRepository.getInstance());
                return alarmMessageRemote.queryDeviceAlarmInfo(deviceSerial, channelNo, offset, pageSize);
            }

            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                List<AlarmMessage> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                // Reached only when local returned null or an empty list.
                List<AlarmMessage> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                // Gives the same value as the branch above. Whatever remote produced, empty or
                // null included, is what wrap receives. For example, local [] and remote null
                // yields wrap(null); local's empty list is not used.
                return wrap(finalRemoteData);
            }


            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmMessage> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                // Reached only when remote returned null or an empty list without throwing.
                List<AlarmMessage> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                // Falls back to the local result even when it is also null or empty, so a double
                // miss reports local's outcome, the reverse of localRemote.
                return wrap(finalLocalData);
            }

            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Held in final locals so the anonymous Runnables passed to
                            // runOnUiThread can capture them.
                            final List<AlarmMessage> finalLocalData = rawLocal(null);
                            if (null != finalLocalData && finalLocalData.size() > 0) {
                                // With a null listener the queries still run, but nothing is
                                // reported.
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Returning here is what keeps the remote query from running once
                                // local data was found.
                                return;
                            }

                            final List<AlarmMessage> finalRemoteData = rawRemote(null);
                            // Remote non-empty: reported with From.REMOTE, then the method returns
                            // without reaching the fallback below.
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }

                                return;
                            }

                            // Both stages missed: the remote outcome, possibly empty or null, is
                            // still reported as From.REMOTE, matching the fallback in localRemote.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalLocalData = rawLocal(null);

                            // onLocal is queued before the remote fetch begins, so the listener
                            // can show local data while the network call is still running.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // If this throws, onLocal has already been queued, so the listener
                            // sees onLocal followed by onError and never onRemote.
                            final List<AlarmMessage> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any VideoGoNetSDKException raised inside super.remote() lands in the
                            // catch below and becomes a single onError.
                            final List<AlarmMessage> finalRemoteData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
     * Same request shape as queryDeviceAlarmInfo, but both sources are queried with
     * deviceSerialInfo, alarmDayTime, alarmType, offset and tagCode, forwarded unchanged. The
     * strings are passed through without null or format checks here.
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> advancedAlarmExtLogs(final String deviceSerialInfo, final String alarmDayTime, final int alarmType,
                                                                                               final int offset, final String tagCode) {
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                // Local-first, like the other factories.
                return localRemote();
            }

            @Override
            public final List<AlarmMessage> rawLocal(final List<AlarmMessage> cachedData) {
                // Fresh local source per call; cachedData is unused, and this stage declares no
                // checked exception.
                final AlarmMessageRealmDataSource alarmMessageLocal = new AlarmMessageRealmDataSource(AlarmMessageRepository.getInstance());
                return alarmMessageLocal.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode);
            }


            @Override
            public final List<AlarmMessage> rawRemote(final List<AlarmMessage> cachedData) throws VideoGoNetSDKException {
                // The five captured arguments go to the remote source in the same order as to the
                // local one, so both stages answer the same query.
                final AlarmMessageRemoteDataSource alarmMessageRemote = new AlarmMessageRemoteDataSource(AlarmMessageRepository.getInstance());
                return alarmMessageRemote.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode);
            }

            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                // For example, local 0 items and remote 12 items returns wrap of the 12; local 3
                // items returns wrap of the 3 without touching the network.
                List<AlarmMessage> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                List<AlarmMessage> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                // Remote's result, even when empty or null, is the final answer once local missed.
                return wrap(finalRemoteData);
            }


            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                // Remote-first. A thrown VideoGoNetSDKException leaves this method before local is
                // tried.
                List<AlarmMessage> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                List<AlarmMessage> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                // Local's result, possibly empty or null, is returned when both stages miss.
                return wrap(finalLocalData);
            }

            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                // Base-class remote behaviour; used by asyncRemote.
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalLocalData = rawLocal(null);
                            if (null != finalLocalData && finalLocalData.size() > 0) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Ends the task so no remote request is made after a local hit.
                                return;
                            }

                            final List<AlarmMessage> finalRemoteData = rawRemote(null);
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }

                                return;
                            }

                            // Double miss: reported as From.REMOTE with remote's (empty or null)
                            // list.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalLocalData = rawLocal(null);

                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Runs only after onLocal has been handed to runOnUiThread; a failure
                            // here follows an already-queued onLocal with onError.
                            final List<AlarmMessage> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalRemoteData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
     * Overload of advancedAlarmExtLogs that also carries extension. It is forwarded as the sixth
     * argument to both data sources, while every other behaviour matches the five-argument form.
     */
    public static DataRequest<List<AlarmMessage>, VideoGoNetSDKException> advancedAlarmExtLogs(final String deviceSerialInfo, final String alarmDayTime, final int alarmType,
                                                                                               final int offset, final String tagCode, final String extension) {
        return new BaseDataRequest<List<AlarmMessage>, VideoGoNetSDKException>() {
            @Override
            public final List<AlarmMessage> get() throws VideoGoNetSDKException {
                // Blocking get resolves local-first through localRemote.
                return localRemote();
            }

            @Override
            public final List<AlarmMessage> rawLocal(final List<AlarmMessage> cachedData) {
                final AlarmMessageRealmDataSource alarmMessageLocal = new AlarmMessageRealmDataSource(AlarmMessageRepository.getInstance());
                // Local query with all six captured values. cachedData is ignored, and no checked
                // exception can arise from this stage.
                return alarmMessageLocal.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode, extension);
            }


            @Override
            public final List<AlarmMessage> rawRemote(final List<AlarmMessage> cachedData) throws VideoGoNetSDKException {
                final AlarmMessageRemoteDataSource alarmMessageRemote = new AlarmMessageRemoteDataSource(AlarmMessageRepository.getInstance());
                // Remote query with the same six values, in the same order as the local one.
                return alarmMessageRemote.advancedAlarmExtLogs(deviceSerialInfo, alarmDayTime, alarmType, offset, tagCode, extension);
            }

            @Override
            public final List<AlarmMessage> localRemote() throws VideoGoNetSDKException {
                // Local hit, meaning a non-null list with size above zero, short-circuits, so the
                // remote source is queried only on a local miss.
                List<AlarmMessage> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                List<AlarmMessage> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                // After a local miss, remote's outcome is returned as is through wrap, empty or
                // null included.
                return wrap(finalRemoteData);
            }


            @Override
            public final List<AlarmMessage> remoteLocal() throws VideoGoNetSDKException {
                // Remote is tried first. If it throws, the exception escapes before the local
                // fallback.
                List<AlarmMessage> finalRemoteData = rawRemote(null);
                if (null != finalRemoteData && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }

                List<AlarmMessage> finalLocalData = rawLocal(null);
                if (null != finalLocalData && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }

                // On a double miss, local's (empty or null) list is what wrap receives.
                return wrap(finalLocalData);
            }

            @Override
            public final List<AlarmMessage> remote() throws VideoGoNetSDKException {
                // Inherited remote behaviour, which asyncRemote calls.
                return super.remote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalLocalData = rawLocal(null);
                            if (null != finalLocalData && finalLocalData.size() > 0) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                // Stops here after a local hit, so the remote stage never runs.
                                return;
                            }

                            final List<AlarmMessage> finalRemoteData = rawRemote(null);
                            if (null != finalRemoteData && finalRemoteData.size() > 0) {
                                if (null != listener) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }

                                return;
                            }

                            // Remote empty or null after a local miss: still delivered with
                            // From.REMOTE.
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public final void asyncGet(final AsyncFlowListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalLocalData = rawLocal(null);

                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });
                            }

                            // Started only after onLocal was queued. If it throws, the listener
                            // receives onLocal and then onError.
                            final List<AlarmMessage> finalRemoteData = rawRemote(null);
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
            public final void asyncRemote(final AsyncListener<List<AlarmMessage>, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<AlarmMessage> finalRemoteData = remote();
                            if (null != listener) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException e) {
                            if (null != listener) {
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
}
