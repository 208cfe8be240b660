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
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.model.v3.device.ResourceInfo;

/**
 * 设备相关仓库
 * <pre>
 *     get ：包含本地和远程，满足本地就不请求远程，即使返回参数错误
 *     localRemote ：先取本地，如果本地为空再取远程结果
 *     remoteLocal ：先取远程，如果远程为空再取本地结果
 *     rawLocal    ：只取本地的结果
 *     rawRemote   ：只取远程的结果
 *     asyncGet    ：包含本地和远程，满足本地就不请求远程，即使返回参数错误
 *     asyncRemote ：只开启异步请求远程
 * </pre>
 */
public class DeviceRepository extends BaseRepository {
    public static DeviceRepository mInstance;

    /**
     * Lazily creates the single repository that every data source below is bound to. The second
     * null check inside the class lock stops two threads that both passed the first check from
     * building two instances.
     */
    public static DeviceRepository getInstance() {
        if (mInstance == null) {
            synchronized (DeviceRepository.class) {
                if (mInstance == null) {
                    mInstance = new DeviceRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取设备属性
     */
    public static DataRequest<DeviceListResp, VideoGoNetSDKException> getFeatureInfo(String deviceSerial) {
        return new BaseDataRequest<DeviceListResp, VideoGoNetSDKException>() {
            @Override
            public DeviceListResp rawLocal(final DeviceListResp localData) {
                // The localData argument is ignored and every caller passes null. Each call builds
                // a new DeviceRealmDataSource bound to the shared repository.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getFeatureInfo(deviceSerial);
            }

            @Override
            public DeviceListResp rawRemote(DeviceListResp localData) throws VideoGoNetSDKException {
                // Builds a new DeviceRemoteDataSource on each call. Any VideoGoNetSDKException it
                // throws is left to the caller.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getFeatureInfo(deviceSerial);
            }

            @Override
            public void asyncGet(final AsyncListener<DeviceListResp, VideoGoNetSDKException> listener) {
                // mExecutor runs the lookups off the calling thread, and each callback is posted
                // back through runOnUiThread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Cache first. A non-null local entry ends the request with no network
                            // call, and no freshness check is made here.
                            final DeviceListResp finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                // A null listener does not cancel the work. The lookups still run
                                // and only delivery is skipped.
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            // A synchronous remote call made on the executor thread. It is reached
                            // only when the cache had nothing.
                            final DeviceListResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }

                                return;
                            }

                            // Reached only when both sources returned null. The listener still
                            // gets onResult, tagged REMOTE and built from the null remote value,
                            // rather than onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<DeviceListResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the cache entirely. The value from remote() is handed over as
                            // it is, without the wrap() applied on the asyncGet paths.
                            final DeviceListResp data = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<DeviceListResp, VideoGoNetSDKException> listener) {
                // Streams both sources: onLocal is posted even when the cache returned null, and
                // the remote is then fetched whatever the local result was. If the remote call
                // throws, the listener has already been given onLocal and then gets onError, so a
                // flow listener must expect both in one run.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceListResp finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }

                            // Fetched even when the local result was non-null, so a flow listener
                            // hears from both sources.
                            final DeviceListResp finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public DeviceListResp get() throws VideoGoNetSDKException {
                // The blocking get() prefers the cache, matching asyncGet: the network is used
                // only when the local lookup returns null.
                return localRemote();
            }

            @Override
            public DeviceListResp localRemote() throws VideoGoNetSDKException {
                // rawLocal declares no checked exception, so only the remote step can throw out of
                // this method.
                DeviceListResp localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DeviceListResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null. The wrapped null remote value is returned instead of
                // an exception, so callers must handle that result.
                return wrap(remoteData);
            }

            @Override
            public DeviceListResp remote() throws VideoGoNetSDKException {
                // Defers to the base class. asyncRemote goes through this method rather than
                // calling rawRemote directly.
                return super.remote();
            }

            @Override
            public DeviceListResp remoteLocal() throws VideoGoNetSDKException {
                // Network first. The cache is read only when the remote returns null; a
                // VideoGoNetSDKException from the remote propagates at once and the cache is not
                // tried.
                DeviceListResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DeviceListResp localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null. The wrapped null local value is returned, so callers
                // must handle that result.
                return wrap(localData);
            }
        };
    }

    /**
     * 获取推荐设备名称
     */
    public static DataRequest<DeviceNamesResp, VideoGoNetSDKException> getRecommendDeviceNames(String deviceType) {
        // There is no rawLocal override, so every path goes to the remote source. get(),
        // localRemote() and remoteLocal() all make the same single network call.
        return new BaseDataRequest<DeviceNamesResp, VideoGoNetSDKException>() {
            @Override
            public DeviceNamesResp rawRemote(DeviceNamesResp localData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getRecommendDeviceNames(deviceType);
            }

            @Override
            public void asyncGet(final AsyncListener<DeviceNamesResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceNamesResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            // Reached only when the remote returned null; the listener still
                            // receives a REMOTE result instead of onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<DeviceNamesResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from remote() goes to the listener as it is, without
                            // wrap().
                            final DeviceNamesResp data = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<DeviceNamesResp, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Flow listeners of this request get onRemote only, never onLocal.
                            final DeviceNamesResp finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public DeviceNamesResp get() throws VideoGoNetSDKException {
                return localRemote();
            }

            // Only a remote source exists for this request
            @Override
            public DeviceNamesResp localRemote() throws VideoGoNetSDKException {
                DeviceNamesResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // The remote returned null, and its wrapped value is still returned rather than an
                // exception.
                return wrap(remoteData);
            }

            @Override
            public DeviceNamesResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public DeviceNamesResp remoteLocal() throws VideoGoNetSDKException {
                DeviceNamesResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Same single remote call as localRemote(), because no local source is defined.
                return wrap(remoteData);
            }
        };
    }

    /**
     * 获取通道资源信息
     */
    public static DataRequest<ResourceInfo, Exception> getResource(String deviceSerial, int channelNo) {
        // Unlike the other requests, the error type here is Exception, so onError can receive any
        // exception from either data source, unchecked ones included.
        return new BaseDataRequest<ResourceInfo, Exception>() {
            @Override
            public ResourceInfo rawLocal(final ResourceInfo localData) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResource(deviceSerial, channelNo);
            }

            @Override
            public ResourceInfo rawRemote(ResourceInfo localData) throws Exception {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getResource(deviceSerial, channelNo);
            }

            @Override
            public void asyncGet(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }

                                return;
                            }

                            // Reached only when both sources returned null. The listener still
                            // gets a REMOTE result instead of onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final Exception error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the cache, and the remote value is passed on without wrap().
                            final ResourceInfo finalRemoteData = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(finalRemoteData, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final Exception error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncGet(final AsyncFlowListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }

                            // Fetched even when the local result was non-null, so a flow listener
                            // hears from both sources.
                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final Exception error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public ResourceInfo get() throws Exception {
                return localRemote();
            }

            @Override
            public ResourceInfo localRemote() throws Exception {
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null, so the wrapped null remote value is returned.
                return wrap(remoteData);
            }

            @Override
            public ResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public ResourceInfo remoteLocal() throws Exception {
                // Network first. The cache is read only when the remote returns null, and any
                // Exception from the remote propagates without trying the cache.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null, so the wrapped null local value is returned.
                return wrap(localData);
            }
        };
    }

    /**
     * 获取产品配置信息
     *
     * @param productId 产品ID
     * @param version   版本
     */
    public static DataRequest<ProductConfig, VideoGoNetSDKException> getProductConfig(final String productId, final String version, final String type) {
        return new BaseDataRequest<ProductConfig, VideoGoNetSDKException>() {
            @Override
            public ProductConfig rawLocal(final ProductConfig localData) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getProductConfig(productId, version, type);
            }

            @Override
            public ProductConfig rawRemote(ProductConfig localData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getProductConfig(productId, version, type);
            }

            @Override
            public void asyncGet(final AsyncListener<ProductConfig, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ProductConfig finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }
                                return;
                            }

                            final ProductConfig finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (listener != null) {
                                    Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };
                                    runOnUiThread(uiTask);
                                }

                                return;
                            }

                            // Reached only when both sources returned null. The listener still
                            // gets a REMOTE result instead of onError.
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public void asyncRemote(final AsyncListener<ProductConfig, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips the cache, and the value from remote() goes to the listener
                            // without wrap().
                            final ProductConfig data = remote();
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            // Streams both sources: onLocal fires even for a null cache entry, and the remote is
            // always fetched after it. A remote failure then arrives as onError after onLocal.
            @Override
            public void asyncGet(AsyncFlowListener<ProductConfig, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ProductConfig finalLocalData = rawLocal(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }

                            final ProductConfig finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        } catch (final VideoGoNetSDKException error) {
                            if (listener != null) {
                                Runnable uiTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(error);
                                    }
                                };
                                runOnUiThread(uiTask);
                            }
                        }
                    }
                });
            }

            @Override
            public ProductConfig get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public ProductConfig localRemote() throws VideoGoNetSDKException {
                ProductConfig localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                ProductConfig remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                // Both sources returned null, so the wrapped null remote value is returned.
                return wrap(remoteData);
            }

            @Override
            public ProductConfig remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public ProductConfig remoteLocal() throws VideoGoNetSDKException {
                // Network first. The cache is read only when the remote returns null, and a remote
                // exception propagates without trying the cache.
                ProductConfig remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                ProductConfig localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                // Both sources returned null, so the wrapped null local value is returned.
                return wrap(localData);
            }
        };
    }
}
