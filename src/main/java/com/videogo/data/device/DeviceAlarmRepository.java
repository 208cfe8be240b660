/*
 * Builds DataRequest objects for device alarm settings: switch toggles, alarm sending,
 * motion-detect areas, value-added services and trustee status. Each static factory returns a
 * fresh anonymous BaseDataRequest that captures the factory arguments. Its strategy methods (get,
 * localRemote, remoteLocal and the async variants) are mapped onto rawRemote, which calls
 * DeviceAlarmRemoteDataSource, and rawLocal, which calls DeviceAlarmRealmDataSource. Both data
 * sources are built anew on every raw call and are handed the shared singleton from getInstance.
 * Async variants run as a task on mExecutor and pass each result or caught exception back through
 * runOnUiThread.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceAlarmRealmDataSource;
import com.videogo.data.device.impl.DeviceAlarmRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;
import com.videogo.model.v3.alarm.AlarmTrusteeShip;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.alarm.TrusteeDeviceStatus;

import java.util.List;

/**
 * Declares only the singleton field itself. Everything a request needs travels in the final
 * arguments its factory captures, and the singleton serves as the owner passed to every data
 * source and as the target of registerListener.
 */
public class DeviceAlarmRepository extends BaseRepository {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads. The field is public and non-final, so code outside this class can
     * also read or reassign it.
     */
    public static volatile DeviceAlarmRepository mInstance;

    /**
     * Lazily creates the singleton. The outer null check avoids taking the lock once the instance
     * exists. The inner check, made while holding the class lock, stops two threads that both saw
     * null from each creating an instance. Every raw data-source call below goes through here, so
     * whichever caller reaches it first creates the repository.
     */
    public static DeviceAlarmRepository getInstance() {
        if (mInstance == null) {
            synchronized (DeviceAlarmRepository.class) {
                if (mInstance == null) {
                    mInstance = new DeviceAlarmRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Write-only remote request that toggles a switch on one channel of a device, forwarding
     * enable and type unchanged to DeviceAlarmRemoteDataSource.setSwitchEnableReq. There is no
     * local store, so every strategy ends in the same single remote call. The Boolean result
     * carries no server data: it is the constant true whenever the call does not throw.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setSwitchEnableReq(final String deviceSerial, final int channelNo, final int enable, final int type) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest.remote(), whose behaviour is defined in the base
                // class rather than here. asyncRemote goes through this path, not through
                // rawRemote directly.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // remoteLocal and localRemote are identical here because there is nothing local to
                // consult. Both return true once rawRemote completes without an exception.
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get follows the local-first strategy, which for this request reduces to one
                // remote call.
                return localRemote();
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // A new remote data source is created for every call, owned by the shared
                // repository instance. The data parameter is ignored, any return value of
                // setSwitchEnableReq is discarded, and success is signalled only by the absence of
                // VideoGoNetSDKException.
                new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).setSwitchEnableReq(deviceSerial, channelNo, enable, type);
                return true;
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // The work is submitted to mExecutor and its outcome is never returned here. It
                // reaches the listener only through runOnUiThread.
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // Success is reported with a null value tagged From.REMOTE, while both
                            // asyncGet variants report true. A caller of asyncRemote should rely
                            // on the callback arriving, not on the value.
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Calls rawRemote directly instead of going through get or remote(), so
                        // the single remote call happens without the base-class remote path.
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Same shape as setSwitchEnableReq, but forwards serial, channel and enable to
     * sendDeviceAlarm. It is remote-only and yields true for any call that completes without an
     * exception.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> sendDeviceAlarm(final String deviceSerial, final int channelNo, final int enable) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get resolves to localRemote, which performs the one remote send.
                return localRemote();
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // Nothing is cached or deduplicated, so executing the request twice calls
                // sendDeviceAlarm twice.
                new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).sendDeviceAlarm(deviceSerial, channelNo, enable);
                return true;
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // As in the switch request, asyncRemote reports null while the two
                            // asyncGet variants report true.
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Read-only remote request for one channel's motion-detect area settings. Although both
     * remoteLocal and localRemote exist, there is no rawLocal override here, so every path fetches
     * from DeviceAlarmRemoteDataSource and wraps the result.
     */
    public static DataRequest<AlarmMotionDetectAreaInfo, VideoGoNetSDKException> getAlarmMotionDetectInfo(final String deviceSerial, final int channelNo) {
        return new BaseDataRequest<AlarmMotionDetectAreaInfo, VideoGoNetSDKException>() {

            @Override
            public final AlarmMotionDetectAreaInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final AlarmMotionDetectAreaInfo remoteLocal() throws VideoGoNetSDKException {
                // The null check does not change the outcome, because both branches return
                // wrap(data). A null response is therefore passed to wrap rather than treated as a
                // miss or an error.
                AlarmMotionDetectAreaInfo data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public final AlarmMotionDetectAreaInfo localRemote() throws VideoGoNetSDKException {
                // Identical to remoteLocal. The local-first name has no local step because nothing
                // is stored locally for this data.
                AlarmMotionDetectAreaInfo data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public final AlarmMotionDetectAreaInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final AlarmMotionDetectAreaInfo rawRemote(AlarmMotionDetectAreaInfo data) throws VideoGoNetSDKException {
                // The data parameter is ignored. Each call fetches afresh with the captured serial
                // and channel.
                return new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).getAlarmMotionDetectInfo(deviceSerial, channelNo);
            }

            @Override
            public final void asyncRemote(AsyncListener<AlarmMotionDetectAreaInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Takes the value from remote(), the base-class path, and hands it to the
                        // listener unwrapped. asyncGet, by contrast, wraps the value it gets from
                        // rawRemote.
                        AlarmMotionDetectAreaInfo data = remote();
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
            public final void asyncGet(AsyncListener<AlarmMotionDetectAreaInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both branches below deliver the same callback, wrap(finalRemoteData)
                        // tagged From.REMOTE, and the early return only skips the duplicate. A
                        // null response therefore still produces onResult, not onError.
                        AlarmMotionDetectAreaInfo finalRemoteData = rawRemote(null);
                        if (finalRemoteData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<AlarmMotionDetectAreaInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        AlarmMotionDetectAreaInfo finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            // Flow variant sends a single onRemote, even for null data. onLocal is
                            // never invoked for this request.
                            runOnUiThread(() -> listener.onRemote(wrap(finalRemoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Reads the full list of value-added alarm services. This is one of two reads here with a real
     * local source: rawLocal reads DeviceAlarmRealmDataSource, rawRemote reads
     * DeviceAlarmRemoteDataSource, and the strategy methods decide the order. A list counts as a
     * hit only when it is non-null and has at least one element, so an empty list triggers the
     * fallback just as null does.
     */
    public static DataRequest<List<AlarmValueAddedInfo>, VideoGoNetSDKException> getAlarmValueAddedService() {
        return new BaseDataRequest<List<AlarmValueAddedInfo>, VideoGoNetSDKException>() {

            @Override
            public final List<AlarmValueAddedInfo> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<AlarmValueAddedInfo> remoteLocal() throws VideoGoNetSDKException {
                // Remote first: a non-empty server list wins. Otherwise the local list is tried,
                // and if it is also null or empty, wrap(finalLocalData) is returned. For example,
                // if the server returns an empty list and the local source also holds none, the
                // caller gets the local value wrapped, not the remote one.
                List<AlarmValueAddedInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                List<AlarmValueAddedInfo> finalLocalData = rawLocal(null);
                if (finalLocalData != null && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }
                return wrap(finalLocalData);
            }

            @Override
            public final List<AlarmValueAddedInfo> localRemote() throws VideoGoNetSDKException {
                // Local first, so get() answers from DeviceAlarmRealmDataSource whenever it holds
                // at least one entry, and makes no remote call in that case. Example: local holds
                // 3 entries, so they are returned without calling rawRemote. Local holds 0, so the
                // remote list is fetched and returned even if it is also empty.
                List<AlarmValueAddedInfo> finalLocalData = rawLocal(null);
                if (finalLocalData != null && finalLocalData.size() > 0) {
                    return wrap(finalLocalData);
                }
                // A remote exception here propagates to the caller after the local read has
                // already happened. Nothing in this method writes the fetched list back to the
                // local source.
                List<AlarmValueAddedInfo> finalRemoteData = rawRemote(null);
                if (finalRemoteData != null && finalRemoteData.size() > 0) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            @Override
            public final List<AlarmValueAddedInfo> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final List<AlarmValueAddedInfo> rawLocal(List<AlarmValueAddedInfo> data) {
                // rawLocal declares no checked exception, so the local read cannot fail with
                // VideoGoNetSDKException. Only the remote step can trigger onError.
                return new DeviceAlarmRealmDataSource(DeviceAlarmRepository.getInstance()).getAlarmValueAddedService();
            }

            @Override
            public final List<AlarmValueAddedInfo> rawRemote(List<AlarmValueAddedInfo> data) throws VideoGoNetSDKException {
                return new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).getAlarmValueAddedService();
            }

            @Override
            public final void asyncRemote(AsyncListener<List<AlarmValueAddedInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<AlarmValueAddedInfo> data = remote();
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
            public final void asyncGet(AsyncListener<List<AlarmValueAddedInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Mirrors localRemote but reports which source answered. A non-empty
                        // stored list is tagged From.LOCAL, and anything else is tagged
                        // From.REMOTE, including a null or empty server list.
                        List<AlarmValueAddedInfo> finalLocalData = rawLocal(null);
                        if (finalLocalData != null && finalLocalData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalLocalData), From.LOCAL));
                            }
                            return;
                        }
                        List<AlarmValueAddedInfo> finalRemoteData = rawRemote(null);
                        if (finalRemoteData != null && finalRemoteData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                            }
                            return;
                        }
                        // Fallback callback: the remote result was null or empty and is still
                        // delivered as a normal result tagged REMOTE.
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<AlarmValueAddedInfo>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Flow variant always emits both stages in order: first onLocal with
                        // whatever the local source holds, even null or empty, then onRemote after
                        // the remote call. If rawRemote throws, the listener has already received
                        // onLocal and then gets onError.
                        List<AlarmValueAddedInfo> finalLocalData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(finalLocalData)));
                        }

                        // Unlike the AsyncListener variant, the remote call is made even when
                        // local data was found.
                        List<AlarmValueAddedInfo> finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(finalRemoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Per-device overload that reads one value-added service identified by serial, channel and
     * valueAddedType. Its strategies match the list version, except that any non-null object
     * counts as a hit, with no size test.
     */
    public static DataRequest<AlarmValueAddedInfo, VideoGoNetSDKException> getAlarmValueAddedService(final String deviceSerial, final int channelNo, final String valueAddedType) {
        return new BaseDataRequest<AlarmValueAddedInfo, VideoGoNetSDKException>() {

            @Override
            public final AlarmValueAddedInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final AlarmValueAddedInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote first. A non-null server object is returned before the local source is
                // read at all.
                AlarmValueAddedInfo finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    return wrap(finalRemoteData);
                }
                AlarmValueAddedInfo finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    return wrap(finalLocalData);
                }
                // Reached only when both sources returned null, so the result is wrap(null).
                return wrap(finalLocalData);
            }

            @Override
            public final AlarmValueAddedInfo localRemote() throws VideoGoNetSDKException {
                // Local first, so get() makes no remote call when a stored object exists for these
                // three keys.
                AlarmValueAddedInfo finalLocalData = rawLocal(null);
                if (finalLocalData != null) {
                    return wrap(finalLocalData);
                }
                AlarmValueAddedInfo finalRemoteData = rawRemote(null);
                if (finalRemoteData != null) {
                    return wrap(finalRemoteData);
                }
                return wrap(finalRemoteData);
            }

            @Override
            public final AlarmValueAddedInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final AlarmValueAddedInfo rawLocal(AlarmValueAddedInfo data) {
                // Local and remote sources receive identical serial, channel and valueAddedType
                // arguments, taken from the factory call.
                return new DeviceAlarmRealmDataSource(DeviceAlarmRepository.getInstance()).getAlarmValueAddedService(deviceSerial, channelNo, valueAddedType);
            }

            @Override
            public final AlarmValueAddedInfo rawRemote(AlarmValueAddedInfo data) throws VideoGoNetSDKException {
                return new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).getAlarmValueAddedService(deviceSerial, channelNo, valueAddedType);
            }

            @Override
            public final void asyncRemote(AsyncListener<AlarmValueAddedInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        AlarmValueAddedInfo data = remote();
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
            public final void asyncGet(AsyncListener<AlarmValueAddedInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // From.LOCAL is reported only when the stored object is non-null.
                        // Otherwise rawRemote is called, and its result, null included, is
                        // reported as From.REMOTE.
                        AlarmValueAddedInfo finalLocalData = rawLocal(null);
                        if (finalLocalData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalLocalData), From.LOCAL));
                            }
                            return;
                        }
                        AlarmValueAddedInfo finalRemoteData = rawRemote(null);
                        if (finalRemoteData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<AlarmValueAddedInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Emits onLocal first, then performs the remote fetch regardless of the
                        // local result and emits onRemote. A remote failure after onLocal makes
                        // onError the second callback.
                        AlarmValueAddedInfo finalLocalData = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(finalLocalData)));
                        }

                        AlarmValueAddedInfo finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(finalRemoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Remote-only read of a TrusteeDeviceStatus that takes no arguments. Like the motion-detect
     * read, it has no rawLocal, so every strategy makes the same single remote call, and a null
     * response is wrapped and returned rather than raised.
     */
    public static DataRequest<TrusteeDeviceStatus, VideoGoNetSDKException> getUserWatchOverStatus() {
        return new BaseDataRequest<TrusteeDeviceStatus, VideoGoNetSDKException>() {

            @Override
            public final TrusteeDeviceStatus remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final TrusteeDeviceStatus remoteLocal() throws VideoGoNetSDKException {
                TrusteeDeviceStatus data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public final TrusteeDeviceStatus localRemote() throws VideoGoNetSDKException {
                // Same single remote call as remoteLocal. Both branches return the same wrapped
                // value.
                TrusteeDeviceStatus data = rawRemote(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public final TrusteeDeviceStatus get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final TrusteeDeviceStatus rawRemote(TrusteeDeviceStatus data) throws VideoGoNetSDKException {
                // No device arguments are passed, so the result depends only on what
                // getUserWatchOverStatus returns from the remote source.
                return new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).getUserWatchOverStatus();
            }

            @Override
            public final void asyncRemote(AsyncListener<TrusteeDeviceStatus, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        TrusteeDeviceStatus data = remote();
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
            public final void asyncGet(AsyncListener<TrusteeDeviceStatus, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The non-null check leads to the same callback as the code after it, so
                        // listeners receive wrap(null) when the server returns nothing.
                        TrusteeDeviceStatus finalRemoteData = rawRemote(null);
                        if (finalRemoteData != null) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<TrusteeDeviceStatus, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Only onRemote is emitted, with the wrapped value even when it is null.
                        TrusteeDeviceStatus finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(finalRemoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Remote-only read of the AlarmTrusteeShip list. The non-empty test in each strategy chooses
     * between two identical returns, so a null or empty list reaches the caller through wrap just
     * like a populated one.
     */
    public static DataRequest<List<AlarmTrusteeShip>, VideoGoNetSDKException> getAlarmTrusteeShip() {
        return new BaseDataRequest<List<AlarmTrusteeShip>, VideoGoNetSDKException>() {

            @Override
            public final List<AlarmTrusteeShip> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<AlarmTrusteeShip> remoteLocal() throws VideoGoNetSDKException {
                List<AlarmTrusteeShip> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public final List<AlarmTrusteeShip> localRemote() throws VideoGoNetSDKException {
                List<AlarmTrusteeShip> data = rawRemote(null);
                if (data != null && data.size() > 0) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public final List<AlarmTrusteeShip> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final List<AlarmTrusteeShip> rawRemote(List<AlarmTrusteeShip> data) throws VideoGoNetSDKException {
                // The list comes straight from the remote source, with no local fallback in any
                // strategy.
                return new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).getAlarmTrusteeShip();
            }

            @Override
            public final void asyncRemote(AsyncListener<List<AlarmTrusteeShip>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<AlarmTrusteeShip> data = remote();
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
            public final void asyncGet(AsyncListener<List<AlarmTrusteeShip>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        List<AlarmTrusteeShip> finalRemoteData = rawRemote(null);
                        // A null or empty list skips this branch but is delivered by the identical
                        // callback below it.
                        if (finalRemoteData != null && finalRemoteData.size() > 0) {
                            if (listener != null) {
                                runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                            }
                            return;
                        }
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(wrap(finalRemoteData), From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<AlarmTrusteeShip>, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Single onRemote callback. A null list is still delivered through wrap.
                        List<AlarmTrusteeShip> finalRemoteData = rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(wrap(finalRemoteData)));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Local-only write of one AlarmValueAddedInfo through DeviceAlarmRealmDataSource. Its error
     * type is Exception, so the async variants catch every Exception thrown during the save, not
     * only VideoGoNetSDKException. No rawRemote is overridden here, so remote() falls to the base
     * class.
     */
    public static DataRequest<Boolean, Exception> saveAlarmValueAddedService(final AlarmValueAddedInfo alarmValueAddedInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Both orderings perform only the local save, so remoteLocal, localRemote and get
                // all behave the same and return true.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                // The captured alarmValueAddedInfo is handed over on every execution, so running
                // the request twice calls saveAlarmValueAddedService twice with the same object.
                new DeviceAlarmRealmDataSource(DeviceAlarmRepository.getInstance()).saveAlarmValueAddedService(alarmValueAddedInfo);
                return true;
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) {
                            // Reports null tagged From.REMOTE after remote(), even though this
                            // request only writes locally. The asyncGet variants report true
                            // tagged From.LOCAL.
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
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            // Success is tagged From.LOCAL because the only step taken is the
                            // local save.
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
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) {
                            // Flow variant emits onLocal(true) only. onRemote is never called
                            // because there is no remote step.
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * List overload of the save. The whole list is passed in one call to the data source, with the
     * same local-only strategies and callbacks as the single-object version. The request itself
     * does not check the list for null or emptiness before forwarding it.
     */
    public static DataRequest<Boolean, Exception> saveAlarmValueAddedService(final List<AlarmValueAddedInfo> alarmValueAddedInfos) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // Like the single-object save, every strategy reduces to one local write returning
                // true.
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                // The captured list reference is passed on every execution, so any change made to
                // that list after the factory call is seen by the save.
                new DeviceAlarmRealmDataSource(DeviceAlarmRepository.getInstance()).saveAlarmValueAddedService(alarmValueAddedInfos);
                return true;
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Goes through the base-class remote() even though this request has only a
                        // local step; the listener then receives null tagged From.REMOTE.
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
            public final void asyncGet(AsyncListener<Boolean, Exception> listener) {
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
            public final void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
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
        };
    }

    /**
     * Writes a motion-detect area to both the local source and the server, passing the same six
     * arguments to each. Order matters. remoteLocal writes to the server first and stops before
     * the local write if the server call throws. localRemote, get and both asyncGet variants write
     * locally first, so a remote failure leaves the local copy already changed.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> saveAlarmMotionDetectArea(final String deviceSerial, final int channelNo, final int width, final int height, final String area, final String type) {

        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Remote first: a VideoGoNetSDKException from rawRemote aborts before rawLocal,
                // leaving the local source unchanged.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // Local first: if rawRemote then throws, the exception reaches the caller, but the
                // local write has already happened and is not undone here.
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // get uses the local-then-remote order, so a plain get can leave the two sources
                // out of step when the server call fails.
                return localRemote();
            }

            @Override
            public final Boolean rawLocal(Boolean data) {
                // Width, height, area and type are forwarded exactly as received. This request
                // does not validate or convert them.
                new DeviceAlarmRealmDataSource(DeviceAlarmRepository.getInstance()).saveAlarmMotionDetectArea(deviceSerial, channelNo, width, height, area, type);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean data) throws VideoGoNetSDKException {
                // The same arguments go to the remote source. The Boolean result is true whenever
                // the call does not throw.
                new DeviceAlarmRemoteDataSource(DeviceAlarmRepository.getInstance()).saveAlarmMotionDetectArea(deviceSerial, channelNo, width, height, area, type);
                return true;
            }

            @Override
            public final void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Uses the base-class remote() rather than the local-then-remote sequence,
                        // and reports null tagged From.REMOTE on success.
                        remote();
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Both writes must succeed before the single callback fires. It is tagged
                        // From.REMOTE even though a local write also took place.
                        rawLocal(null);
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // Emits onLocal(true) as soon as the local write finishes, before the
                        // remote call starts. A later remote failure produces onError after that
                        // onLocal, so a listener can see success for the local stage and failure
                        // for the remote one.
                        rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(true));
                        }
                        rawRemote(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onRemote(true));
                        }
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }
        };
    }

    /**
     * Registers an observer on the singleton under the given class key. A null listener is
     * ignored, and calling this creates the repository instance if none exists yet.
     */
    public static <T> void registerListener(Class<T> clz, T listener) {
        if (listener != null) {
            getInstance().addListener(clz, listener);
        }
    }

    /**
     * Counterpart of registerListener: passes the same class key and listener to removeListener on
     * the singleton. A null listener is ignored.
     */
    public static <T> void unregisterListener(Class<T> clz, T listener) {
        if (listener != null) {
            getInstance().removeListener(clz, listener);
        }
    }
}
