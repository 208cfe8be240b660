package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.DeviceDataSource.GroupDeviceException;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.device.ValueAddInfoResp;
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import java.util.List;

/**
 * DeviceRepository
 *
 * 设备数据访问层
 *
 */
public class DeviceRepository extends BaseRepository {

    // 获取分组下设备列表
    public static DataRequest<List<DeviceInfo>, GroupDeviceException> getDevice(
            final int groupId,
            final DeviceDataSource.DeviceFilter... filters) {

        // Returns a request that has not started yet. No data is read until one of its methods is
        // called. Every call reads again, because the request object keeps no fields and builds
        // new sources each time.
        return new BaseDataRequest<List<DeviceInfo>, GroupDeviceException>() {

            // 本地存储优先
            @Override
            public final List<DeviceInfo> localRemote() throws GroupDeviceException {
                // An empty local list counts as a miss, the same as null. A group with no cached
                // devices therefore always leads to a remote call.
                List<DeviceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                // Exceptions from the remote source propagate out of this method. The local read
                // above cannot throw GroupDeviceException, because rawLocal declares none.
                List<DeviceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                // This line is reached when the remote source gave null or an empty list. That
                // value is passed through wrap, so callers must handle both cases.
                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final List<DeviceInfo> remoteLocal() throws GroupDeviceException {
                // Only a null or empty remote result falls back to local. If rawRemote throws, the
                // exception escapes and the local store is never read.
                List<DeviceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                List<DeviceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                // When both sources are empty, the local value is returned, which is the reverse
                // of localRemote.
                return wrap(localData);
            }

            @Override
            public final List<DeviceInfo> remote() throws GroupDeviceException {
                return super.remote();
            }

            @Override
            public final List<DeviceInfo> rawLocal(List<DeviceInfo> data) {
                // A new Realm-backed source is built on every call. The data argument is ignored,
                // and groupId and filters come from the enclosing method's final parameters.
                DeviceRealmDataSource source = new DeviceRealmDataSource(DeviceRepository.getInstance());
                return source.getDevice(groupId, filters);
            }

            @Override
            public final List<DeviceInfo> rawRemote(List<DeviceInfo> data) throws GroupDeviceException {
                // A new remote source is built on each call. The data argument is ignored here as
                // well.
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getDevice(groupId, filters);
            }

            @Override
            public final List<DeviceInfo> get() throws GroupDeviceException {
                // The synchronous read takes the cache-first path, so a non-empty local list never
                // causes a remote call.
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceInfo>, GroupDeviceException> l) {
                // The lookup runs on mExecutor. The listener is only ever called from runnables
                // handed to runOnUiThread, never directly on the executor thread.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This is declared final so the anonymous Runnable below can capture
                            // it.
                            final List<DeviceInfo> finalLocalData = rawLocal(null);
                            // The selection matches localRemote: an empty local list is skipped.
                            // With a null listener the reads still run, and only delivery is
                            // skipped.
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // wrap is applied inside the posted runnable, not on
                                            // the executor thread.
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here keeps the remote source from being queried and
                                // ensures the listener gets exactly one onResult.
                                return;
                            }

                            final List<DeviceInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here stops the fallback delivery below from sending a
                                // second onResult.
                                return;
                            }

                            // When both sources are empty, the remote value is delivered, null or
                            // empty, and it is tagged From.REMOTE rather than LOCAL.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final GroupDeviceException t) {
                            // Only GroupDeviceException reaches onError. Any other exception
                            // thrown by the sources ends the executor task with no callback.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceInfo>, GroupDeviceException> l) {
                // This flow variant always delivers both results in order, onLocal then onRemote.
                // There is no emptiness check, so either call may receive null or an empty list.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local result is posted before the remote fetch begins, so cached
                            // data can be shown while the network call runs.
                            final List<DeviceInfo> finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                            // If this throws, onLocal has already been posted and onError follows;
                            // onRemote is not called in that case.
                            final List<DeviceInfo> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final GroupDeviceException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceInfo>, GroupDeviceException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This goes through remote(), which defers to the base class. Its
                            // result is passed on without wrap, unlike in the asyncGet variants.
                            final List<DeviceInfo> data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is always tagged From.REMOTE, even if it is
                                        // null or empty.
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final GroupDeviceException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }
        };
    }

    // 设备批量状态
    public static DataRequest<List<DeviceChannelStatus>, VideoGoNetSDKException> getDeviceBatchStatus(
            final String deviceSerial) {

        // The rules match getDevice: an empty list is a miss, get and asyncGet read local first,
        // and remoteLocal reads remote first. The lookup is keyed by deviceSerial alone.
        return new BaseDataRequest<List<DeviceChannelStatus>, VideoGoNetSDKException>() {

            // 本地存储优先
            @Override
            public final List<DeviceChannelStatus> localRemote() throws VideoGoNetSDKException {
                // An empty status list falls through to the remote source, just like null.
                List<DeviceChannelStatus> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                List<DeviceChannelStatus> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final List<DeviceChannelStatus> remoteLocal() throws VideoGoNetSDKException {
                // If rawRemote throws, the local statuses are not consulted.
                List<DeviceChannelStatus> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }

                List<DeviceChannelStatus> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }

                return wrap(localData);
            }

            @Override
            public final List<DeviceChannelStatus> remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final List<DeviceChannelStatus> rawLocal(List<DeviceChannelStatus> data) {
                // A new source is built per call, and the data argument is ignored.
                DeviceRealmDataSource source = new DeviceRealmDataSource(DeviceRepository.getInstance());
                return source.getDeviceBatchStatus(deviceSerial);
            }

            @Override
            public final List<DeviceChannelStatus> rawRemote(List<DeviceChannelStatus> data) throws VideoGoNetSDKException {
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getDeviceBatchStatus(deviceSerial);
            }

            @Override
            public final List<DeviceChannelStatus> get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<List<DeviceChannelStatus>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This value is final because the runnables posted below capture it.
                            final List<DeviceChannelStatus> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here prevents a remote fetch and a second callback
                                // once local statuses exist.
                                return;
                            }

                            final List<DeviceChannelStatus> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                return;
                            }

                            // When both sources are empty, the remote value is delivered and
                            // tagged From.REMOTE.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is forwarded. Other exceptions from the
                            // sources produce no callback.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<List<DeviceChannelStatus>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted before the remote fetch starts, even when the
                            // local list is null or empty.
                            final List<DeviceChannelStatus> finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                            // If this throws, the listener has already had onLocal and then
                            // receives onError without onRemote.
                            final List<DeviceChannelStatus> finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<List<DeviceChannelStatus>, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped.
                            final List<DeviceChannelStatus> data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }
        };
    }

    // 获取设备增值信息
    public static DataRequest<ValueAddInfoResp, VideoGoNetSDKException> getDeviceValueAddInfo(
            final String deviceSerial, final int channelNo, final String exposeInfo) {

        // Value-add info has no local source, and no rawLocal is defined. Every read path
        // therefore fetches remotely, and the result may be null.
        return new BaseDataRequest<ValueAddInfoResp, VideoGoNetSDKException>() {

            @Override
            public final ValueAddInfoResp localRemote() throws VideoGoNetSDKException {
                ValueAddInfoResp remoteData = rawRemote(null);
                // This null check does not change the outcome, because both branches return
                // wrap(remoteData).
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // A null remote result is passed through wrap to the caller.
                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final ValueAddInfoResp remoteLocal() throws VideoGoNetSDKException {
                // The remote-first path behaves the same as localRemote here, since there is
                // nothing local to fall back on.
                ValueAddInfoResp remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                return wrap(remoteData);
            }

            @Override
            public final ValueAddInfoResp remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final ValueAddInfoResp rawRemote(ValueAddInfoResp data) throws VideoGoNetSDKException {
                // A new remote source is built per call. The three enclosing parameters are
                // forwarded unchanged, and the data argument is ignored.
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getDeviceValueAddInfo(deviceSerial, channelNo, exposeInfo);
            }

            @Override
            public final ValueAddInfoResp get() throws VideoGoNetSDKException {
                // Even the cache-first entry point goes to the network for this request.
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<ValueAddInfoResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // There is only one remote read. Whether it is null or not, the
                            // listener gets a single onResult tagged From.REMOTE.
                            final ValueAddInfoResp finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here stops the second delivery below from running.
                                return;
                            }

                            // This is reached only when the remote result is null, and it delivers
                            // that null.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            // Only VideoGoNetSDKException is forwarded to onError.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<ValueAddInfoResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener receives onRemote only. onLocal is never called
                            // for this request.
                            final ValueAddInfoResp finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<ValueAddInfoResp, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and may be null.
                            final ValueAddInfoResp data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final VideoGoNetSDKException t) {
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }

                    }
                });
            }
        };
    }

    // 获取设备资源信息
    public static DataRequest<ResourceInfo, Exception> getResource(final String deviceSerial, final String localIndex) {

        // A resource is a single object, so only null counts as a miss and there is no size test.
        // The checked exception type is Exception, so any failure from either source can
        // propagate.
        return new BaseDataRequest<ResourceInfo, Exception>() {

            // 本地存储优先
            @Override
            public final ResourceInfo localRemote() throws Exception {
                // A non-null cached resource is returned without any remote call, whatever its
                // contents.
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                // This is reached only when nothing is stored locally for this serial and
                // localIndex.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                // When both sources give null, wrap(null) is returned.
                return wrap(remoteData);
            }

            // 远端存储优先
            @Override
            public final ResourceInfo remoteLocal() throws Exception {
                // If rawRemote throws, the exception escapes before the local store is read.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }

                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }

                // When both are null, the local null is returned.
                return wrap(localData);
            }

            @Override
            public final ResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public final ResourceInfo rawLocal(ResourceInfo data) {
                // A new Realm-backed source is built per call. It looks up by deviceSerial and
                // localIndex and ignores the data argument.
                DeviceRealmDataSource source = new DeviceRealmDataSource(DeviceRepository.getInstance());
                return source.getResource(deviceSerial, localIndex);
            }

            @Override
            public final ResourceInfo rawRemote(ResourceInfo data) throws Exception {
                // A new remote source is built per call with the same two keys.
                DeviceRemoteDataSource source = new DeviceRemoteDataSource(DeviceRepository.getInstance());
                return source.getResource(deviceSerial, localIndex);
            }

            @Override
            public final ResourceInfo get() throws Exception {
                // The synchronous read takes the cache-first path.
                return localRemote();
            }

            @Override
            public final void asyncGet(final AsyncListener<ResourceInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This value is final because the runnables posted below capture it.
                            final ResourceInfo finalLocalData = rawLocal(null);
                            // Any non-null local resource is delivered and tagged From.LOCAL.
                            if (finalLocalData != null) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here prevents a remote read and a second onResult.
                                return;
                            }

                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if (l != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    };

                                    runOnUiThread(runnable);
                                }

                                // Returning here prevents the fallback delivery below.
                                return;
                            }

                            // When both sources give null, null is delivered and tagged
                            // From.REMOTE.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final Exception t) {
                            // The catch type is Exception, so unlike the other requests, runtime
                            // failures from either source also reach onError.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<ResourceInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted even when nothing is stored locally, and in that
                            // case it carries wrap(null).
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(wrap(finalLocalData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                            // If this throws, onLocal has already been posted and onError follows
                            // instead of onRemote.
                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                };

                                runOnUiThread(runnable);
                            }

                        } catch (final Exception t) {
                            // Every exception from either source, checked or not, is forwarded
                            // here.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<ResourceInfo, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of remote() is passed on unwrapped and tagged
                            // From.REMOTE.
                            final ResourceInfo data = remote();
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(data, From.REMOTE);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        } catch (final Exception t) {
                            // Any exception from remote() reaches onError, because the catch type
                            // is Exception.
                            if (l != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(t);
                                    }
                                };

                                runOnUiThread(runnable);
                            }
                        }
                    }
                });
            }
        };
    }

}
