package com.videogo.data.device;

import com.oblatix.dranevo.AsyncFlowListener;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.BaseDataRequest;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DataRequest;
import com.oblatix.dranevo.From;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import java.util.List;

/**
 * These static factories each return a DataRequest that saves device-related data. Some write both
 * the realm store and the remote store; saveBabyMachineInfo, saveCameraResource and saveDevice
 * write only the realm store.
 */
public class DeviceRepository extends BaseRepository {

    public static DataRequest<Boolean, Exception> saveAiGather(final AiGatherInfo aiGatherInfo, final boolean isClear){
        // The request is lazy: nothing is saved until one of its get or async methods runs. The
        // arguments are captured when the factory is called, so later changes to aiGatherInfo's
        // fields are seen at execution time.
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                // The saves run on mExecutor, off the calling thread. Every listener callback is
                // posted back with runOnUiThread. A null listener still performs the writes; only
                // the notifications are skipped.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            // The local store is written first. If the remote save then throws,
                            // the local change stays in place and the listener only gets onError,
                            // so the two stores can differ after a failure.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is always true and tagged REMOTE, because
                                        // both stores have been written by now. A failure in
                                        // either store reaches the listener only through onError.
                                        listener.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // The exception is final so the posted runnable can capture it. Any
                            // Exception from either store ends up here, including runtime ones
                            // from rawLocal, which declares none.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onError is posted rather than called directly, so the
                                        // listener runs on the UI thread. It may run after further
                                        // work has been queued on mExecutor.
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
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener always receives null here, not the value
                                        // remote() returned. Callers of asyncRemote must not read
                                        // the result.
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // onLocal is posted before the remote write starts. If rawRemote then
                            // throws, the listener sees onLocal followed by onError, and the local
                            // write is not undone.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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
            public Boolean get() throws Exception {
                // get() is the synchronous path and runs on the caller's thread, not on mExecutor.
                // It follows localRemote, so the local store is written before the remote one.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote store goes first here. If rawRemote throws, rawLocal is never reached
                // and the local store is left unchanged. This is the reverse of localRemote, where
                // a remote failure leaves the local write behind.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // A new realm data source is built on every call, so each get or async call writes
                // again. Calling get() twice saves twice.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveAiGather(aiGatherInfo, isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                // The remote save receives the same aiGatherInfo and isClear as the local one. Any
                // exception it throws passes straight out to the caller or the async catch block.
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveAiGather(aiGatherInfo, isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                // This defers to BaseDataRequest.remote() rather than calling rawRemote above.
                // Within this file, rawRemote is called directly only from get, localRemote,
                // remoteLocal and the two asyncGet methods.
                return super.remote();
            }
        };
    }

    /**
     * This is the same two-store pattern as saveAiGather, for a single AiResourceInfo. The local
     * write comes first on every path except remoteLocal.
     */
    public static DataRequest<Boolean, Exception> saveAiResource(final AiResourceInfo aiResourceInfo, final boolean isClear){
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is true and tagged REMOTE only after both the
                                        // local and the remote save have returned.
                                        listener.onResult(true, From.REMOTE);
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // A remote failure here arrives after onLocal has already been posted,
                            // and the local save is not reverted.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote save runs first. If it throws, the local store is not written.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // A new data source is created for every write, and repeating the request repeats
                // the save.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveAiResource(aiResourceInfo,isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveAiResource(aiResourceInfo,isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * Both lists and isClear are passed unchanged to both stores. This method does not compare or
     * merge localAiResourceInfos with aiResourceInfoList itself.
     */
    public static DataRequest<Boolean,Exception> saveAiResources(final int aiGroupId, final List<AiResourceInfo> localAiResourceInfos, final List<AiResourceInfo> aiResourceInfoList, final boolean isClear){
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This is reached only after both stores accepted the
                                        // lists. Any failure goes to onError instead.
                                        listener.onResult(true, From.REMOTE);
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // The remote save starts only after onLocal has been posted. An
                            // exception here still leaves the local lists saved.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote side goes first on this path, so a remote failure leaves the local
                // store untouched.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // The local store receives the same four arguments as the remote one, including
                // localAiResourceInfos.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveAiResources(aiGroupId,localAiResourceInfos,aiResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveAiResources(aiGroupId,localAiResourceInfos,aiResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * This saves babyMachineInfo to the realm store only. No rawRemote is overridden, so the
     * remote store is never written by the paths shown here.
     */
    public static DataRequest<Boolean,Exception> saveBabyMachineInfo(final BabyMachineInfo babyMachineInfo){
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL because only the local store
                                        // was written. The two-store saves tag theirs REMOTE.
                                        listener.onResult(true, From.LOCAL);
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
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This request overrides no rawRemote, so remote() runs
                                        // only what the base class provides. The listener still
                                        // gets a null result tagged REMOTE.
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only onLocal is ever delivered on success. This request
                                        // has no remote step, so onRemote is never called.
                                        listener.onLocal(true);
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
            public Boolean get() throws Exception {
                // The name suggests otherwise, but remoteLocal here only writes to the local
                // store. get() therefore never touches the remote side for this request.
                return remoteLocal();
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // This only writes locally, so remoteLocal and localRemote behave the same here.
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // A new realm data source is created per call, so every invocation saves again.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveBabyMachineInfo(babyMachineInfo);

                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * This is the two-store save for a camera resource group. groupId, the list and isClear go
     * unchanged to both the realm and the remote source.
     */
    public static DataRequest<Boolean,Exception> saveCameraResources(final int groupId, final List<CameraResourceInfo> cameraResourceInfoList, final boolean isClear){
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged REMOTE, and is delivered only after
                                        // the local and remote saves have both completed.
                                        listener.onResult(true, From.REMOTE);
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(true);
                                    }
                                });
                            }
                            // If this remote save throws, the listener has already received
                            // onLocal, and the local save stands.
                            rawRemote(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(true);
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
            public Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                // The remote side is written first. A failure here skips the local save entirely.
                rawRemote(null);
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // The list reference captured at factory time is passed as is, so changes made to
                // the list before execution are included.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveCameraResources(groupId,cameraResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean defValue) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveCameraResources(groupId,cameraResourceInfoList,isClear);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }

    /**
     * This saves a single camera resource to the realm store only. Unlike saveCameraResources,
     * there is no remote write in the shown paths.
     */
    public static DataRequest<Boolean,Exception> saveCameraResource(final CameraResourceInfo cameraResourceInfo){
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL, since only the realm store
                                        // was written.
                                        listener.onResult(true, From.LOCAL);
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
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener receives null here, and no rawRemote exists
                                        // on this request.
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onRemote is never posted by this request, because the
                                        // flow stops after the local save.
                                        listener.onLocal(true);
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
            public Boolean get() throws Exception {
                // This goes through localRemote, which only writes locally, so get() never
                // contacts the remote store.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveCameraResource(cameraResourceInfo);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }


    /**
     * 同步数据库
     */
    public static DataRequest<Boolean, Exception> saveDevice(final DeviceInfo deviceInfo, final DeviceDataSource.DeviceFilter... filters) {
        // The request saves only to the local realm store, despite offering asyncRemote. filters
        // is an empty array when the caller passes none, and it is handed to the realm source
        // unchanged.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(final AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is tagged LOCAL, because only the realm store
                                        // is touched.
                                        listener.onResult(true, From.LOCAL);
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
                            remote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This path returns null to the listener and does not
                                        // reach rawLocal, so the device is not saved by it.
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
            public void asyncGet(final AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flow listener gets only onLocal, never onRemote.
                                        listener.onLocal(true);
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
            public Boolean get() throws Exception {
                // The name suggests otherwise, but remoteLocal only performs the local save here,
                // so get() does not contact the remote store.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public Boolean rawLocal(Boolean defValue) {
                // The filters array is passed through as given and is not inspected here. Each
                // call builds a new realm data source and saves deviceInfo again.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveDevice(deviceInfo, filters);
                return true;
            }

            @Override
            public Boolean remote() throws Exception {
                return super.remote();
            }
        };
    }


}
