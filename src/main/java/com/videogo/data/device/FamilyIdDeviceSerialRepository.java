/*
 * Stores and looks up the family id tied to a device serial, through a lazily created singleton
 * repository. Each static factory returns an anonymous BaseDataRequest that captures its arguments
 * and does nothing until one of its methods is called. The async variants run on mExecutor and
 * post either the result or the exception to the UI thread with runOnUiThread. The synchronous
 * paths (get, remoteLocal, localRemote) run on the calling thread and reach storage only through
 * rawLocal. rawLocal creates a new FamilyIdDeviceSerialRealmDataSource on every call and hands it
 * the shared singleton.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.FamilyIdDeviceSerialRealmDataSource;
import com.videogo.model.v3.device.FamilyIdDeviceSerial;

public class FamilyIdDeviceSerialRepository extends BaseRepository {

    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance cannot see a
     * reference to a partly constructed object.
     */
    public static volatile FamilyIdDeviceSerialRepository mInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static FamilyIdDeviceSerialRepository getInstance() {
        if (mInstance == null) {
            synchronized (FamilyIdDeviceSerialRepository.class) {
                if (mInstance == null) {
                    mInstance = new FamilyIdDeviceSerialRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null instance is silently ignored, so callers may pass a listener without checking it
     * first; the call creates the singleton if it does not exist yet.
     */
    public static <T> void registerListener(Class<T> type, T instance) {
        if (instance != null) {
            getInstance().addListener(type, instance);
        }
    }

    /**
     * Mirrors registerListener: null is ignored, and the singleton is created on demand.
     */
    public static <T> void unregisterListener(Class<T> type, T instance) {
        if (instance != null) {
            getInstance().removeListener(type, instance);
        }
    }

    /**
     * deviceSerial and familyId are captured and reused by every rawLocal call, so running the
     * same request twice writes the same pair twice.
     */
    public static DataRequest<Boolean, Exception> saveFamilyIdDeviceSerialInfo(
            final String deviceSerial, final Long familyId) {
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // Both the success and the failure callbacks are posted to the UI thread; with a
                // null listener the write still runs but reports nothing.
                mExecutor.execute(() -> {
                    try {
                        // The argument to rawLocal is not used, so null is passed.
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
            public void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The value returned by remote() is dropped, and the listener always
                        // receives null tagged From.REMOTE.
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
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
            public Boolean remote() throws Exception {
                // Delegates to the base class; this request adds no remote step of its own.
                return super.remote();
            }

            // Both orderings perform only the local write and return true; any exception thrown by
            // the data source reaches the caller.
            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean get() throws Exception {
                // get therefore performs the write synchronously on the calling thread.
                return remoteLocal();
            }

            @Override
            public Boolean rawLocal(Boolean one) {
                // A fresh data source is built for each call and given the singleton repository.
                FamilyIdDeviceSerialRealmDataSource instance =
                        new FamilyIdDeviceSerialRealmDataSource(
                                FamilyIdDeviceSerialRepository.getInstance());
                instance.saveFamilyIdDeviceSerialInfo(deviceSerial, familyId);
                // Returns true whatever the save did; a failure shows up only as an exception.
                return true;
            }
        };
    }

    /**
     * The serial is captured and used as the lookup key on every read.
     */
    public static DataRequest<FamilyIdDeviceSerial, Exception> getFamilyIdDeviceSerialInfo(
            final String deviceSerial) {
        return new BaseDataRequest<FamilyIdDeviceSerial, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<FamilyIdDeviceSerial, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        final FamilyIdDeviceSerial data = rawLocal(null);
                        if (listener != null) {
                            // Local results pass through wrap before they are delivered, while
                            // asyncRemote below delivers the remote() value unwrapped.
                            runOnUiThread(() -> listener.onResult(wrap(data), From.LOCAL));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<FamilyIdDeviceSerial, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        final FamilyIdDeviceSerial data = remote();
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
            public void asyncGet(final AsyncFlowListener<FamilyIdDeviceSerial, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        final FamilyIdDeviceSerial data = rawLocal(null);
                        if (listener != null) {
                            runOnUiThread(() -> listener.onLocal(wrap(data)));
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            runOnUiThread(() -> listener.onError(e));
                        }
                    }
                });
            }

            @Override
            public FamilyIdDeviceSerial remote() throws Exception {
                return super.remote();
            }

            @Override
            public FamilyIdDeviceSerial remoteLocal() throws Exception {
                // Both branches return wrap(data), so a null lookup result is also passed to wrap
                // rather than handled separately.
                FamilyIdDeviceSerial data = rawLocal(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public FamilyIdDeviceSerial localRemote() throws Exception {
                FamilyIdDeviceSerial data = rawLocal(null);
                if (data != null) {
                    return wrap(data);
                }
                return wrap(data);
            }

            @Override
            public FamilyIdDeviceSerial get() throws Exception {
                // get reads synchronously through localRemote, which consults only local storage.
                return localRemote();
            }

            @Override
            public FamilyIdDeviceSerial rawLocal(FamilyIdDeviceSerial one) {
                FamilyIdDeviceSerialRealmDataSource instance =
                        new FamilyIdDeviceSerialRealmDataSource(
                                FamilyIdDeviceSerialRepository.getInstance());
                // Returns whatever the data source yields for the serial; callers above allow for
                // this being null.
                return instance.getFamilyIdDeviceSerialInfo(deviceSerial);
            }
        };
    }
}
