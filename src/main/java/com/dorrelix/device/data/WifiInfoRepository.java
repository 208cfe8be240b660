/*
 * Builds DataRequest objects that read device Wi-Fi records from the Realm store and the server,
 * or write them to Realm. Each static method returns an anonymous BaseDataRequest. Its synchronous
 * methods do the work, and its async methods run that same work on mExecutor and post the outcome
 * to the listener through runOnUiThread. Data sources are built fresh on each call and handed the
 * shared singleton, which also holds the listeners added through registerListener. Nothing runs
 * until a method of the returned request is called.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.WifiInfoRealmDataSource;
import com.dorrelix.device.data.impl.WifiInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;

import java.util.List;
import java.util.Map;

/**
 * Entry point for the Wi-Fi infos of the devices.
 */
public class WifiInfoRepository extends BaseRepository {

    /**
     * Lazily created singleton, marked volatile so that a thread which sees it non-null in
     * getInstance also sees the fully constructed object.
     */
    private static volatile WifiInfoRepository mInstance;

    private WifiInfoRepository() {
    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    private static WifiInfoRepository getInstance() {
        if (mInstance == null) {
            synchronized (WifiInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new WifiInfoRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Writes the Wi-Fi infos to the local store only.
     */
    public static DataRequest<Boolean, Exception> saveWifiInfo(final List<DorreLixDeviceWifiInfo> wifiInfos) {
        // No method of this request touches WifiInfoRemoteDataSource. The only server-side path is
        // remote(), which is left to the base class.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                // In the flow variant, the write runs on the executor and then onLocal(TRUE) is
                // posted to the UI thread. Any exception from the write is posted to onError
                // instead. A null listener still gets the write done.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Boolean.TRUE);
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
            public final void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // Performs the same write as above, but reports through onResult tagged
                // From.LOCAL.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Boolean.TRUE, From.LOCAL);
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
            public final void asyncRemote(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Whatever the base remote() returns is discarded. If it returns
                            // without throwing, the listener always gets null tagged From.REMOTE.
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
            public final Boolean get() throws Exception {
                // The blocking get goes through remoteLocal, which for this write is the same
                // local save.
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return Boolean.TRUE;
            }

            @Override
            public final Boolean rawLocal(Boolean localData) {
                // rawLocal ignores its argument. The list captured from saveWifiInfo is what gets
                // saved, and true is returned if the save does not throw.
                new WifiInfoRealmDataSource(WifiInfoRepository.getInstance()).saveWifiInfo(wifiInfos);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                // There is no server step here either: remoteLocal and localRemote both only save
                // locally and return TRUE.
                rawLocal(null);
                return Boolean.TRUE;
            }
        };
    }

    /**
     * Wi-Fi infos of the devices, keyed by serial; local first.
     */
    public static DataRequest<Map<String, DorreLixDeviceWifiInfo>, DorreLixException> getWifiInfo(final List<String> deviceSerials) {
        // Reads are local-first in get and localRemote, and server-first in remoteLocal. Each
        // fallback is taken only when the preferred source returns null, so any non-null map from
        // Realm, even an empty one, counts as a hit and stops the server call.
        return new BaseDataRequest<Map<String, DorreLixDeviceWifiInfo>, DorreLixException>() {

            @Override
            public final void asyncGet(final AsyncFlowListener<Map<String, DorreLixDeviceWifiInfo>, DorreLixException> listener) {
                // The flow variant reports both sources in turn: onLocal with the Realm result,
                // then a server fetch and onRemote, each passed through wrap. Neither result is
                // checked for null. If the server throws a DorreLixException, onLocal has already
                // been posted, so the listener sees onLocal followed by onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DorreLixDeviceWifiInfo> localData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localData));
                                    }
                                });
                            }
                            final Map<String, DorreLixDeviceWifiInfo> remoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteData));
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
            public final void asyncGet(final AsyncListener<Map<String, DorreLixDeviceWifiInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Map<String, DorreLixDeviceWifiInfo> localData = rawLocal(null);
                            // The single-result variant stops at the first non-null source. A
                            // Realm hit is posted as From.LOCAL and the server is never asked.
                            if (localData != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(localData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Realm gave null, so this falls back to the server for the same
                            // serials.
                            final Map<String, DorreLixDeviceWifiInfo> remoteData = rawRemote(null);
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
                            // Reached only when both sources gave null. The listener still gets
                            // one onResult, carrying the wrapped null remote value and tagged
                            // From.REMOTE.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteData), From.REMOTE);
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
            public final void asyncRemote(final AsyncListener<Map<String, DorreLixDeviceWifiInfo>, DorreLixException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Delegates to the base class's remote(). Unlike the other paths, its
                            // result is handed to the listener without wrap.
                            final Map<String, DorreLixDeviceWifiInfo> data = remote();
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
            public final Map<String, DorreLixDeviceWifiInfo> get() throws DorreLixException {
                return localRemote();
            }

            @Override
            public final Map<String, DorreLixDeviceWifiInfo> localRemote() throws DorreLixException {
                // Example: for serials [A, B], if Realm returns a map holding only A, that map is
                // returned and B is not fetched. Only a null from Realm leads to the server call.
                Map<String, DorreLixDeviceWifiInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                Map<String, DorreLixDeviceWifiInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources gave null, and the null is still passed through wrap rather than
                // returned as is.
                return wrap(remoteData);
            }

            @Override
            public final Map<String, DorreLixDeviceWifiInfo> rawLocal(Map<String, DorreLixDeviceWifiInfo> rawData) {
                // The argument is ignored. The serials captured from getWifiInfo drive the query,
                // and a new Realm data source is built on each call.
                return new WifiInfoRealmDataSource(WifiInfoRepository.getInstance()).getWifiInfo(deviceSerials);
            }

            @Override
            public final Map<String, DorreLixDeviceWifiInfo> rawRemote(Map<String, DorreLixDeviceWifiInfo> localData) throws DorreLixException {
                // The argument is ignored here too. The server call may throw DorreLixException,
                // which the callers pass on or post to onError.
                final WifiInfoRemoteDataSource dataSource = new WifiInfoRemoteDataSource(WifiInfoRepository.getInstance());
                return dataSource.getWifiInfo(deviceSerials);
            }

            @Override
            public final Map<String, DorreLixDeviceWifiInfo> remote() throws DorreLixException {
                return super.remote();
            }

            @Override
            public final Map<String, DorreLixDeviceWifiInfo> remoteLocal() throws DorreLixException {
                // Server-first mirror of localRemote: Realm is read only when the server returns
                // null. If both are null, the null local result goes through wrap.
                Map<String, DorreLixDeviceWifiInfo> remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                Map<String, DorreLixDeviceWifiInfo> localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Listeners are kept on the singleton, so registering creates it if needed. A null listener is
     * ignored rather than added.
     */
    public static <T> void registerListener(Class<T> clazz, T t) {
        if (t != null) {
            WifiInfoRepository.getInstance().addListener(clazz, t);
        }
    }

    /**
     * Null is ignored here as well, and removal goes to the same singleton that registerListener
     * used.
     */
    public static <T> void unregisterListener(Class<T> clazz, T t) {
        if (t != null) {
            WifiInfoRepository.getInstance().removeListener(clazz, t);
        }
    }
}
