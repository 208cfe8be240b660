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
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import java.util.List;

/**
 * Static factories that each build a one-off DataRequest for a single device query. The async
 * methods run their reads on mExecutor and post every callback through runOnUiThread. With a null
 * listener the work still runs and the result is dropped. get, localRemote and remoteLocal block
 * on the calling thread.
 */
public class DeviceRepository extends BaseRepository {


    /**
     * Cached resources for one device serial. There is no remote source here, so every path reads
     * only DeviceRealmDataSource.
     */
    public static DataRequest<List<ResourceInfo>, Exception> getResourceListBySerial(String deviceSerial){
        return new BaseDataRequest<List<ResourceInfo>, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                // The local read runs on mExecutor. Only the listener sees the result, never the
                // caller of asyncGet.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // A null or empty local list is still delivered with From.LOCAL. This
                            // request has no remote source to fall back to.
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalLocalData), From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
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
            public void asyncRemote(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through remote() rather than rawRemote. The result is handed to
                            // the listener without wrap(), unlike the local and raw remote paths.
                            final List<ResourceInfo> data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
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
            public void asyncGet(final AsyncFlowListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty or null local list is still passed to onLocal. No onRemote
                            // follows, because this request has no remote source.
                            final List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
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
            public List<ResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<ResourceInfo> localRemote() throws Exception {
                // Local only. A null or empty result is wrapped and returned as is and is never
                // retried remotely.
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

            @Override
            public List<ResourceInfo> rawLocal(List<ResourceInfo> localData) {
                // Builds a new DeviceRealmDataSource on each call; the localData argument is
                // ignored.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResourceListBySerial(deviceSerial);
            }

            // rawRemote is not overridden for this request. This defers to BaseDataRequest's
            // remote(), and asyncRemote passes its result straight through.
            @Override
            public List<ResourceInfo> remote() throws Exception {
                return super.remote();
            }

            // Only a local source exists for this request
            @Override
            public List<ResourceInfo> remoteLocal() throws Exception {
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }

        };
    }

    /**
     * Resources of a group, cache first. The Realm copy wins whenever it holds at least one entry;
     * otherwise the remote source is asked.
     */
    public static DataRequest<List<ResourceInfo>, Exception> getResources(final int groupId){
        return new BaseDataRequest<List<ResourceInfo>, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (finalLocalData != null && finalLocalData.size() > 0) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Remote is fetched only when the local list is null or empty. A cache
                            // with at least one entry is returned as is, with no network call to
                            // refresh it.
                            List<ResourceInfo> finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null && finalRemoteData.size() > 0) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both sources were null or empty. The remote value is still
                            // delivered, tagged From.REMOTE, so the listener must accept null or
                            // an empty list.
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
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
            public void asyncRemote(final AsyncListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ResourceInfo> data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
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
            public void asyncGet(final AsyncFlowListener<List<ResourceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<ResourceInfo> finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                            // onLocal has already been posted before this remote fetch starts. If
                            // rawRemote throws, the listener gets onLocal and then onError, and
                            // never onRemote. If rawLocal threw earlier, this fetch never happens,
                            // so a local read error also suppresses the remote result.
                            final List<ResourceInfo> finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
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

            // Synchronous get is cache-first. Use remoteLocal to prefer the server copy.
            @Override
            public List<ResourceInfo> get() throws Exception {
                return localRemote();
            }

            @Override
            public List<ResourceInfo> localRemote() throws Exception {
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                // Reached only when the cached list is null or empty. An exception here reaches
                // the caller even though the local read succeeded.
                List<ResourceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                // Both sources gave nothing. The remote result, which may be null or an empty
                // list, is what gets wrapped and returned.
                return wrap(remoteData);
            }

            @Override
            public List<ResourceInfo> rawLocal(List<ResourceInfo> localData) {
                // Both raw methods ignore their list argument and build a new data source per
                // call, keyed only by groupId.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResources(groupId);
            }

            @Override
            public List<ResourceInfo> rawRemote(List<ResourceInfo> remoteData) throws Exception {
                // Runs on whatever thread calls it. The async paths reach it only from mExecutor,
                // never from the UI thread.
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getResources(groupId);
            }

            @Override
            public List<ResourceInfo> remote() throws Exception {
                return super.remote();
            }

            @Override
            public List<ResourceInfo> remoteLocal() throws Exception {
                // Remote is tried first. The local cache is a fallback only for a null or empty
                // remote list. An exception from rawRemote propagates before the cache is read.
                List<ResourceInfo> remoteData = rawRemote(null);
                if (remoteData != null && remoteData.size() > 0) {
                    return wrap(remoteData);
                }
                List<ResourceInfo> localData = rawLocal(null);
                if (localData != null && localData.size() > 0) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }


    /**
     * A single resource by id. A miss is null here rather than an empty list, so any non-null
     * cached object ends the lookup.
     */
    public static DataRequest<ResourceInfo, Exception> getResourceById(final String resourceId){
        return new BaseDataRequest<ResourceInfo, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ResourceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Reached only when the cache returned null.
                            ResourceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            // Both lookups returned null. onResult still fires with the wrapped
                            // null and From.REMOTE, so null is the normal "not found" outcome for
                            // the listener.
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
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
            public void asyncRemote(final AsyncListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            if(listener != null) {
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
            public void asyncGet(final AsyncFlowListener<ResourceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResourceInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                            final ResourceInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is sent even when the remote object is null.
                                        // The listener has to recognise "not found" by the value
                                        // itself.
                                        listener.onRemote(wrap(finalRemoteData));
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

            // Cache first, as in localRemote. A non-null Realm object is returned without
            // contacting the server.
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
                return wrap(remoteData);
            }

            @Override
            public ResourceInfo rawLocal(ResourceInfo localData) {
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getResourceById(resourceId);
            }

            @Override
            public ResourceInfo rawRemote(ResourceInfo remoteData) throws Exception {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getResourceById(resourceId);
            }

            @Override
            public ResourceInfo remote() throws Exception {
                return super.remote();
            }

            @Override
            public ResourceInfo remoteLocal() throws Exception {
                // Remote first. Only a null remote object falls through to the cache; a thrown
                // exception skips the cache.
                ResourceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                ResourceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * One device by serial and channel number. filters is a varargs array, possibly empty. It is
     * passed unchanged to both sources, so the cache and the server apply the same filters.
     */
    public static DataRequest<DeviceInfo, VideoGoNetSDKException> getSubDevice(final String deviceSerial, final int channelNo, final DeviceDataSource.DeviceFilter... filters){
        return new BaseDataRequest<DeviceInfo, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DeviceInfo finalLocalData = rawLocal(null);
                            if (finalLocalData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalLocalData), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // Remote lookup happens only when Realm has no matching device.
                            DeviceInfo finalRemoteData = rawRemote(null);
                            if (finalRemoteData != null) {
                                if(listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Neither source found the device. The listener still gets
                                        // onResult, with the wrapped null value tagged
                                        // From.REMOTE.
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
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
            public void asyncRemote(final AsyncListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceInfo data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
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
            public void asyncGet(final AsyncFlowListener<DeviceInfo, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final DeviceInfo finalLocalData = rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(finalLocalData));
                                    }
                                });

                            }
                            // Same order as the other flow paths. If rawLocal throws, the remote
                            // fetch is skipped. If rawRemote throws, onError follows an onLocal
                            // that was already posted.
                            final DeviceInfo finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public DeviceInfo get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public DeviceInfo localRemote() throws VideoGoNetSDKException {
                DeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                DeviceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                return wrap(remoteData);
            }

            @Override
            public DeviceInfo rawLocal(DeviceInfo localData) {
                // Same arguments as rawRemote, so a local hit and a remote hit answer the same
                // query.
                return new DeviceRealmDataSource(DeviceRepository.getInstance()).getSubDevice(deviceSerial, channelNo, filters);
            }

            @Override
            public DeviceInfo rawRemote(DeviceInfo remoteData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getSubDevice(deviceSerial, channelNo, filters);
            }

            @Override
            public DeviceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public DeviceInfo remoteLocal() throws VideoGoNetSDKException {
                // Remote first. Only a null answer falls back to Realm; a VideoGoNetSDKException
                // from rawRemote propagates without reading the cache.
                DeviceInfo remoteData = rawRemote(null);
                if (remoteData != null) {
                    return wrap(remoteData);
                }
                DeviceInfo localData = rawLocal(null);
                if (localData != null) {
                    return wrap(localData);
                }
                return wrap(localData);
            }
        };
    }

    /**
     * Unread count, remote only. There is no local source, so get, localRemote and remoteLocal all
     * make the same remote call and nothing is cached here.
     */
    public static DataRequest<Integer, VideoGoNetSDKException> getStoryUnReadCount(final String deviceSerial, final int interactiveMode){
        return new BaseDataRequest<Integer, VideoGoNetSDKException>() {

            @Override
            public void asyncGet(final AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // rawRemote returns an Integer, which is unboxed into an int here. A
                            // null count throws NullPointerException, and the catch below only
                            // covers VideoGoNetSDKException. The exception then escapes the
                            // runnable on the executor thread, and the listener gets neither
                            // onResult nor onError.
                            int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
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
            public void asyncRemote(final AsyncListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // remote() is unboxed into an int. A null from it would throw
                            // NullPointerException, which this catch does not handle, so no
                            // callback would be posted.
                            final int data = remote();
                            if(listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(data, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
                            if(listener != null) {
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
            public void asyncGet(final AsyncFlowListener<Integer, VideoGoNetSDKException> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow listener only ever receives onRemote from this request,
                            // never onLocal.
                            final int finalRemoteData = rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException e) {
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
            public Integer get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Integer localRemote() throws VideoGoNetSDKException {
                // Unboxes the Integer from rawRemote. A null count throws NullPointerException
                // here, not VideoGoNetSDKException, so callers catching only the declared type
                // will not see it.
                int remoteData = rawRemote(null);
                return wrap(remoteData);
            }


            @Override
            public Integer rawRemote(Integer remoteData) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).getStoryUnReadCount(deviceSerial, interactiveMode);
            }

            @Override
            public Integer remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public Integer remoteLocal() throws VideoGoNetSDKException {
                // Identical to localRemote, since the remote source is the only one.
                int remoteData = rawRemote(null);
                return wrap(remoteData);
            }
        };
    }

}
