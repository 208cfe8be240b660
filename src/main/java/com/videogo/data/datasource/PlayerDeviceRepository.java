/*
 * Hands out a singleton repository and four static factories, each returning an anonymous
 * BaseDataRequest for one remote device call: TTS info, VTM info, the shunt authentication status,
 * or enabling shunt authentication. Each request keeps the serial and channel it was built with.
 * Its rawRemote builds a new PlayerDeviceRemoteDataSource around the singleton to make the call.
 * get, localRemote and remoteLocal run that call on the caller's thread. The asynchronous variants
 * run it on mExecutor and post the result or VideoGoNetSDKException through runOnUiThread, with
 * each onResult tagged From.REMOTE. Listener registration is forwarded to the same singleton.
 */
package com.videogo.data.datasource;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.datasource.impl.PlayerDeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.VTMInfo;

/**
 * 获取播放相关的设备信息
 */
public class PlayerDeviceRepository extends BaseRepository {
    /**
     * Shared instance that every rawRemote passes to its PlayerDeviceRemoteDataSource and that
     * listener registration uses. It is volatile so a thread outside the lock sees a fully
     * constructed object once the reference is set. Being public, it can also be read or replaced
     * without going through getInstance.
     */
    public static volatile PlayerDeviceRepository mInstance;

    /**
     * Creates the repository lazily with double-checked locking. The unlocked check keeps the
     * common path free of synchronization, and the second check inside the lock stops two threads
     * that both saw null from each building their own instance.
     */
    public static PlayerDeviceRepository getInstance() {
        if (mInstance == null) {
            synchronized (PlayerDeviceRepository.class) {
                // Re-checked under the class lock because another thread may have assigned the
                // instance between the first check and entering the block.
                if (mInstance == null) {
                    mInstance = new PlayerDeviceRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取 TTS(文字转语音) 的信息
     *
     * @param deviceSerial 设备序列号
     */
    public static DataRequest<DeviceTtsInfo, VideoGoNetSDKException> getTtsInfo(final String deviceSerial) {
        // Each call builds a new request object holding deviceSerial. Nothing is cached between
        // calls, so every get, localRemote, remoteLocal or asyncGet call invokes rawRemote again.
        return new BaseDataRequest<DeviceTtsInfo, VideoGoNetSDKException>() {
            /**
             * 异步加载 信息，等待远程数据返回
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncListener<DeviceTtsInfo, VideoGoNetSDKException> listener) {
                // The work is queued on the base class executor so the remote call does not block
                // the caller; the method returns before any result exists.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote ignores its parameter, so null is passed.
                            final DeviceTtsInfo finalRemoteData = rawRemote(null);
                            // A null result is not treated as an error: both branches post
                            // onResult with the wrapped value, so the listener receives whatever
                            // wrap makes of null.
                            if (finalRemoteData != null) {
                                // With no listener the fetch still runs, but its outcome is
                                // dropped.
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    // The callback is posted through runOnUiThread instead of
                                    // being called on the executor thread, so listener code runs
                                    // wherever that helper dispatches it.
                                    runOnUiThread(runnable);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                            }
                        } catch (final VideoGoNetSDKException error) {
                            // Only VideoGoNetSDKException is caught; any other exception thrown by
                            // the data source escapes this task and no callback is posted.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步获取远程数据
             *
             * @param listener 获取远程数据后的回调
             */
            @Override
            public final void asyncRemote(final AsyncListener<DeviceTtsInfo, VideoGoNetSDKException> listener) {
                // Unlike asyncGet, this path obtains its value from remote(), which defers to
                // BaseDataRequest, and hands it to the listener without calling wrap here.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceTtsInfo data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步加载 信息
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncFlowListener<DeviceTtsInfo, VideoGoNetSDKException> listener) {
                // In the flow-listener variant, a single remote result is reported through
                // onRemote and failures go to onError.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceTtsInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap is applied even when finalRemoteData is null, since
                                        // this variant does not check it first.
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 同步获取，等同于 localRemote
             */
            @Override
            public final DeviceTtsInfo get() throws VideoGoNetSDKException {
                // Runs on the calling thread and blocks until rawRemote returns;
                // VideoGoNetSDKException propagates to the caller.
                return localRemote();
            }

            /**
             * 从远程获取数据并转换格式
             */
            @Override
            public final DeviceTtsInfo localRemote() throws VideoGoNetSDKException {
                // No local source is read despite the name: the value comes straight from
                // rawRemote and goes through wrap whether or not it is null.
                DeviceTtsInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                } else {
                    return wrap(remoteData);
                }
            }

            /**
             * 从远程数据源获取数据，参数未使用
             *
             * @param remoteData 未使用
             * @return 远程获取的数据
             */
            @Override
            public final DeviceTtsInfo rawRemote(DeviceTtsInfo remoteData) throws VideoGoNetSDKException {
                // A fresh PlayerDeviceRemoteDataSource is built per call around the singleton
                // repository and asked for the TTS info of the captured serial. Its exception
                // passes straight up to get, localRemote, remoteLocal or the async wrappers.
                DeviceTtsInfo info = new PlayerDeviceRemoteDataSource(PlayerDeviceRepository.getInstance())
                        .getTtsInfo(deviceSerial);
                return info;
            }

            @Override
            public final DeviceTtsInfo remote() throws VideoGoNetSDKException {
                // Delegates to BaseDataRequest's own remote. asyncRemote depends on this, so its
                // result follows the base implementation rather than this class's
                // rawRemote-and-wrap path.
                return super.remote();
            }

            @Override
            public final DeviceTtsInfo remoteLocal() throws VideoGoNetSDKException {
                // Takes the same route as localRemote: the remote value is fetched and wrapped,
                // with no local fallback tried before or after.
                DeviceTtsInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                } else {
                    return wrap(remoteData);
                }
            }

        };
    }

    /**
     * 获取 VTM 信息
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     */
    public static DataRequest<VTMInfo, VideoGoNetSDKException> getVTMInfo(final String deviceSerial, final int channelNo) {
        // Same shape as getTtsInfo, but the request captures both deviceSerial and channelNo. For
        // example, getVTMInfo with channel 1 sends that serial and 1 on every rawRemote call made
        // by this request object.
        return new BaseDataRequest<VTMInfo, VideoGoNetSDKException>() {
            /**
             * 异步加载 信息，等待远程数据返回
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncListener<VTMInfo, VideoGoNetSDKException> listener) {
                // Executes asynchronously on mExecutor. The listener is captured by the inner
                // Runnables, which Java permits because it is never reassigned.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final VTMInfo finalRemoteData = rawRemote(null);
                            // Both branches post the wrapped value to onResult, so an empty
                            // response reaches the listener as a result, not as an error.
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                            } else {
                                if (listener != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(runnable);
                                }
                            }
                        } catch (final VideoGoNetSDKException error) {
                            // Failures use the same dispatch as results, through runOnUiThread.
                            // When a listener is given, it sees one of onResult or onError per
                            // call, unless an exception other than VideoGoNetSDKException escapes.
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步获取远程数据
             *
             * @param listener 获取远程数据后的回调
             */
            @Override
            public final void asyncRemote(final AsyncListener<VTMInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value comes from the base class remote(), not from rawRemote
                            // directly, and is passed to onResult without wrap.
                            final VTMInfo data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步加载 信息
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncFlowListener<VTMInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The fetch happens on the executor thread; only the onRemote or
                            // onError callback is moved through runOnUiThread.
                            final VTMInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 同步获取，等同于 localRemote
             */
            @Override
            public final VTMInfo get() throws VideoGoNetSDKException {
                // Blocking synchronous read that forwards to localRemote.
                return localRemote();
            }

            /**
             * 从远程获取数据并转换格式
             */
            @Override
            public final VTMInfo localRemote() throws VideoGoNetSDKException {
                // The result comes from the remote call with the captured serial and channel; wrap
                // is applied on both branches.
                VTMInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                } else {
                    return wrap(remoteData);
                }
            }

            /**
             * 从远程数据源获取数据，参数未使用
             *
             * @param remoteData 未使用
             * @return 远程获取的数据
             */
            @Override
            public final VTMInfo rawRemote(VTMInfo remoteData) throws VideoGoNetSDKException {
                // A new data source is built per call; deviceSerial and channelNo are the values
                // captured when getVTMInfo built this request.
                VTMInfo info = new PlayerDeviceRemoteDataSource(PlayerDeviceRepository.getInstance())
                        .getVTMInfo(deviceSerial, channelNo);
                return info;
            }

            @Override
            public final VTMInfo remote() throws VideoGoNetSDKException {
                // The base implementation decides what asyncRemote receives for VTM info.
                return super.remote();
            }

            @Override
            public final VTMInfo remoteLocal() throws VideoGoNetSDKException {
                // Fetches and wraps exactly as localRemote does, so both method names yield the
                // same remote-only result.
                VTMInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                } else {
                    return wrap(remoteData);
                }
            }

        };
    }

    /**
     * 获取分流鉴权状态
     *
     * @param deviceSerial 设备序列号
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> getShuntAuthStatus(final String deviceSerial) {
        // Request for a status keyed only by deviceSerial. Unlike the object requests, its result
        // type is a boxed Boolean.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            /**
             * 异步加载 信息，等待远程数据返回
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote's Boolean is stored as a primitive boolean, then passed to
                            // wrap, which boxes it again.
                            final boolean finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Success is reported as From.REMOTE with the wrapped
                                        // status, so the listener gets whatever status the data
                                        // source returned, true or false.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步获取远程数据
             *
             * @param listener 获取远程数据后的回调
             */
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads through remote(), the base class path, and stores the outcome
                            // in a primitive before handing it to onResult.
                            final boolean data = remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步加载 信息
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant reports the status once via onRemote; there is no
                            // local value to report first.
                            final boolean finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 同步获取，等同于 localRemote
             */
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // Synchronous status read on the caller's thread via localRemote.
                return localRemote();
            }

            /**
             * 从远程获取数据并转换格式
             */
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // The status comes straight from the remote data source and is wrapped; nothing
                // local is consulted.
                boolean remote = rawRemote(null);
                return wrap(remote);
            }

            /**
             * 从远程数据源获取数据，参数未使用
             *
             * @param remoteData 未使用
             * @return 远程获取的数据
             */
            @Override
            public final Boolean rawRemote(Boolean remoteData) throws VideoGoNetSDKException {
                // The captured serial is the only input; no channel is part of this query.
                Boolean result = new PlayerDeviceRemoteDataSource(PlayerDeviceRepository.getInstance())
                        .getShuntAuthStatus(deviceSerial);
                return result;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Defers to BaseDataRequest for the asyncRemote path.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Identical to localRemote: one remote read, then wrap.
                boolean remote = rawRemote(null);
                return wrap(remote);
            }
        };
    }

    /**
     * 开启分流鉴权
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> enableShuntAuth(final String deviceSerial, final int channelNo) {
        // Action request that enables shunt authentication for deviceSerial and channelNo. Its
        // Boolean result is not read from the data source: every path reports true once the remote
        // call returns without throwing, and failure shows up only as VideoGoNetSDKException.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            /**
             * 异步加载 信息，等待远程数据返回
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value of rawRemote is ignored; reaching the next line
                            // means the enable call did not throw.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // true is a fixed success marker, not a value read back
                                        // from the device.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步获取远程数据
             *
             * @param listener 获取远程数据后的回调
             */
            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // Runs remote() from the base class on the executor; its value is discarded.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Success on this path is reported as true, the same as asyncGet.
                            remote();
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(true, From.REMOTE);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 异步加载 信息
             *
             * @param listener 获取结果后的回调
             */
            @Override
            public final void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The same rule holds for the flow listener: onRemote(true) only after
                            // rawRemote completes, onError otherwise.
                            rawRemote(null);
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The reported value is the constant true, not the Boolean
                                        // returned by rawRemote.
                                        listener.onRemote(true);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            /**
             * 同步获取，等同于 localRemote
             */
            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                // Blocks the caller while the enable call runs, then returns true or throws.
                return localRemote();
            }

            /**
             * 远程开启分流鉴权，成功时返回 true
             */
            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                // The write is sent and true is returned; no local state is updated.
                rawRemote(null);
                return true;
            }

            /**
             * 远程开启分流鉴权，参数未使用
             *
             * @param remoteData 未使用
             * @return 成功时返回 true
             */
            @Override
            public final Boolean rawRemote(Boolean remoteData) throws VideoGoNetSDKException {
                // A new data source built around the singleton performs the enable call. Any
                // VideoGoNetSDKException passes through unchanged, and nothing the call returns is
                // used here.
                new PlayerDeviceRemoteDataSource(PlayerDeviceRepository.getInstance())
                        .enableShuntAuth(deviceSerial, channelNo);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                // Base-class path used by asyncRemote, which ignores its value and reports true.
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                // Same as localRemote: performs the enable call and returns true on success.
                rawRemote(null);
                return true;
            }
        };
    }


    /**
     * Adds a listener under its class key on the shared repository, creating the singleton if
     * needed. A null listener is ignored rather than forwarded.
     */
    public static <T> void registerListener(Class<T> clz, T listener) {
        if (listener != null) {
            PlayerDeviceRepository.getInstance().addListener(clz, listener);
        }
    }

    /**
     * Mirror of registerListener: removes the listener from the same singleton under the same
     * class key. Null is ignored, so unregistering null does nothing.
     */
    public static <T> void unregisterListener(Class<T> clz, T listener) {
        if (listener != null) {
            PlayerDeviceRepository.getInstance().removeListener(clz, listener);
        }
    }
}
