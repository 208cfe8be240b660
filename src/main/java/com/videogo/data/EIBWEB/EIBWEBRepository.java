/*
 * Exposes EIB configuration reads and saves as DataRequest objects built by two static factories,
 * each backed by an anonymous BaseDataRequest that calls EIBWEBRemoteDataSource. The request
 * parameters are captured as final values at factory time and used whenever a synchronous or
 * asynchronous variant runs. Asynchronous variants hand the work to mExecutor and post either the
 * result or a VideoGoNetSDKException back through runOnUiThread. A lazily created singleton
 * repository is shared by every remote data source these requests create and by listener
 * registration. No local store is read or written, so every path ends in a remote call.
 */
package com.videogo.data.EIBWEB;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.EIBWEB.impl.EIBWEBRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.EIBWEB.EIBWEBConfig;

import java.util.List;

public class EIBWEBRepository extends BaseRepository {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed repository rather than a partly published one.
     */
    private static volatile EIBWEBRepository mInstance;

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both saw null from each creating a
     * repository. It is private, and in this file it is called only by rawRemote and the listener
     * methods.
     */
    private static EIBWEBRepository getInstance() {
        if (mInstance == null) {
            synchronized (EIBWEBRepository.class) {
                if (mInstance == null) {
                    mInstance = new EIBWEBRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so that the only instance comes from getInstance.
     */
    private EIBWEBRepository() {

    }

    /**
     * Returns a request object rather than data; nothing is fetched until one of its synchronous
     * or asynchronous methods is invoked, and each invocation makes a new remote call with the
     * captured serial number, device version and url.
     */
    public static DataRequest<List<EIBWEBConfig>, VideoGoNetSDKException> getEIBConfig(final String serialNumber, final String deviceVersion, final String url) {

        return new BaseDataRequest<List<EIBWEBConfig>, VideoGoNetSDKException>() {

            @Override
            public List<EIBWEBConfig> remoteLocal() throws VideoGoNetSDKException {
                // remoteLocal and localRemote run the same steps: fetch remotely, then return the
                // list passed through wrap whether it is empty, null or filled.
                List<EIBWEBConfig> remote = rawRemote(null);
                List<EIBWEBConfig> local = null;
                if (remote != null && remote.size() > 0) {
                    local = wrap(remote);
                } else {
                    local = wrap(remote);
                }
                return local;
            }

            @Override
            public List<EIBWEBConfig> localRemote() throws VideoGoNetSDKException {
                List<EIBWEBConfig> remote = rawRemote(null);
                List<EIBWEBConfig> local = null;
                if (remote != null && remote.size() > 0) {
                    local = wrap(remote);
                } else {
                    local = wrap(remote);
                }
                return local;
            }

            @Override
            public List<EIBWEBConfig> remote() throws VideoGoNetSDKException {
                // Defers to the BaseDataRequest implementation; asyncRemote goes through this
                // method, while the asyncGet variants call rawRemote directly.
                return super.remote();
            }

            @Override
            public List<EIBWEBConfig> rawRemote(List<EIBWEBConfig> i) throws VideoGoNetSDKException {
                // A new EIBWEBRemoteDataSource is built on every call, tied to the singleton
                // repository; the url, serial number and device version come from the enclosing
                // factory's parameters.
                return new EIBWEBRemoteDataSource(getInstance()).getEIBConfig(serialNumber, deviceVersion, url);
            }

            @Override
            public List<EIBWEBConfig> get() throws VideoGoNetSDKException {
                // Synchronous get resolves to localRemote, so get runs the remote fetch on
                // whatever thread calls it.
                return localRemote();
            }

            @Override
            public void asyncRemote(final AsyncListener<List<EIBWEBConfig>, VideoGoNetSDKException> l) {
                // Runs remote() on mExecutor and posts the outcome back through runOnUiThread: the
                // list with From.REMOTE on success, or the VideoGoNetSDKException via onError. A
                // null listener still lets the fetch run but reports nothing.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<EIBWEBConfig> remoteLocal = remote();
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(remoteLocal, From.REMOTE);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException t) {

                            // The exception is final so the posted Runnable can capture it and
                            // deliver it through onError.
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<List<EIBWEBConfig>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls rawRemote directly; both branches below post wrap of the
                            // fetched list tagged From.REMOTE, so an empty or null result is
                            // reported as a normal result, not as an error.
                            List<EIBWEBConfig> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                final List<EIBWEBConfig> localRemote = finalRemoteData;
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is called inside the posted Runnable, so it
                                            // runs on the thread that runOnUiThread targets rather
                                            // than on the executor thread.
                                            l.onResult(wrap(localRemote), From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                final List<EIBWEBConfig> localRemote = finalRemoteData;
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(localRemote), From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });

            }

            @Override
            public void asyncGet(final AsyncFlowListener<List<EIBWEBConfig>, VideoGoNetSDKException> l) {
                // Flow variant: the wrapped list goes to onRemote with no From tag, and failures
                // go to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<EIBWEBConfig> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException t) {

                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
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
     * A null listener is ignored before getInstance is reached, so registering null neither
     * creates the singleton nor calls addListener.
     */
    public static <T> void registerListener(Class<T> t, T listener) {
        if (listener != null) {
            getInstance().addListener(t, listener);
        }
    }


    /**
     * Mirrors registerListener: null is ignored and removeListener is called on the same singleton
     * instance.
     */
    public static <T> void unregisterListener(Class<T> t, T listener) {
        if (listener != null) {
            getInstance().removeListener(t, listener);
        }
    }

    /**
     * Builds a write request whose result is a Boolean; success is signalled by true and failure
     * only by a thrown VideoGoNetSDKException.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> saveEIBConfig(final EIBWEBConfig config) {

        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // rawRemote either returns true or throws, so remote is always true here and
                // remoteLocal and localRemote both return true after a successful save.
                Boolean remote = rawRemote(null);
                Boolean local = null;
                if (remote != null && remote) {
                    local = remote;
                } else {
                    local = remote;
                }
                return local;
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                Boolean remote = rawRemote(null);
                Boolean local = null;
                if (remote != null && remote) {
                    local = remote;
                } else {
                    local = remote;
                }
                return local;
            }

            @Override
            public Boolean remote() throws VideoGoNetSDKException {
                // Like the read request, defers to BaseDataRequest; asyncRemote below calls it and
                // reports true whatever it returns.
                return super.remote();
            }

            @Override
            public Boolean rawRemote(Boolean i) throws VideoGoNetSDKException {
                // The save's response is discarded; reaching the next line means saveEIBConfig
                // returned without throwing, which is why true is returned unconditionally.
                new EIBWEBRemoteDataSource(getInstance()).saveEIBConfig(config);
                return true;
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // Unlike the read request, get here goes through remoteLocal; either way the save
                // runs on the calling thread.
                return remoteLocal();
            }

            @Override
            public void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() is not forwarded, and on success the
                            // listener receives true.
                            remote();
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException t) {

                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // finalRemoteData is always true from rawRemote, so the listener
                            // receives true tagged From.REMOTE; an exception from the save goes to
                            // onError instead.
                            Boolean finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData) {
                                final Boolean localRemote = finalRemoteData;
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(localRemote, From.REMOTE);
                                        }
                                    });
                                }
                            } else {
                                final Boolean localRemote = finalRemoteData;
                                if (l != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(localRemote, From.REMOTE);
                                        }
                                    });
                                }
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                });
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
                            // The returned Boolean is not kept; onRemote(true) is posted once the
                            // save returns without throwing.
                            rawRemote(null);
                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }

                        } catch (final VideoGoNetSDKException t) {

                            if (l != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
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
