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

/**
 * Each factory returns a DataRequest that captures its arguments, so every call on the returned
 * request repeats the same write with the same values. Async work runs on mExecutor, and listener
 * callbacks are posted through runOnUiThread.
 */
public class DeviceRepository extends BaseRepository {

    /**
     * Sets the defence state on the server only; nothing is stored locally.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setDeviceDefence(String subSerial, int channelNo) {
        // Every read path ends in rawRemote, so get, localRemote and remoteLocal all make the same
        // single server call.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                // A null listener does not stop the work. The server call still runs, and only the
                // callback is skipped.
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        // Success is known only because rawRemote returned without throwing. The
                        // true reported here is not a value read back from the server.
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        // Only VideoGoNetSDKException is caught. Any other exception from the data
                        // source ends the executor task without reaching the listener.
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        // This path goes through the inherited remote() and always hands the
                        // listener a null result, not true.
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        // The flow listener gets only onRemote. onLocal is never called because
                        // nothing is written locally.
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // get() goes through remoteLocal here but through localRemote in the other
                // remote-only factories. Both end in the same rawRemote call, so the result is the
                // same.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                // A new remote data source is built for each call, bound to the shared repository
                // instance. The returned true does not depend on the server's reply.
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setDeviceDefence(subSerial, channelNo);
                return true;
            }
        };
    }

    /**
     * Sets the story machine light on the server only; nothing is stored locally.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setStoryMachineLight(String deviceSerial, int value) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setStoryMachineLight(deviceSerial, value);
                return true;
            }
        };
    }

    /**
     * Sets the story video mode both in the local cache and on the server.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setStoryVideoMode(String deviceSerial, int channelNo, int value) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // The local cache is written before the server call. If rawRemote throws,
                        // the cached value stays changed and the listener receives onError.
                        rawLocal(null);
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // onLocal(true) is posted before the server call starts. A flow listener
                        // can therefore see onLocal followed by onError, with no onRemote.
                        rawLocal(null);
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                // get() takes the local-first order, so the cache is updated even when the server
                // call then fails.
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                // If this rawLocal throws, the server is never contacted.
                rawLocal(null);
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // This is the server-first order. The local cache is written only if the server
                // call returns without an exception.
                rawRemote(null);
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).setStoryVideoMode(deviceSerial, channelNo, value);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setStoryVideoMode(deviceSerial, channelNo, value);
                return true;
            }
        };
    }

    /**
     * Sets the video record mode both in the local cache and on the server.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> setVideoRecordMode(String deviceSerial, int channelNo, int value) {
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // This follows the same order as setStoryVideoMode. The cache is changed
                        // first and kept even if the server call then throws.
                        rawLocal(null);
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        // onLocal is posted before rawRemote runs, so onLocal can be followed by
                        // onError.
                        rawLocal(null);
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                // The record mode is cached only after the server call succeeds.
                rawRemote(null);
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).setVideoRecordMode(deviceSerial, channelNo, value);
                return true;
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setVideoRecordMode(deviceSerial, channelNo, value);
                return true;
            }
        };
    }

    public static <T> void unregisterListener(Class<T> c, T o) {
        // A null listener is ignored, so callers can unregister without checking whether they ever
        // registered one.
        if (o != null) getInstance().removeListener(c, o);
    }

    /**
     * Updates the baby machine info on the server only; nothing is stored locally.
     */
    public static DataRequest<Boolean, VideoGoNetSDKException> updateBabyMachineInfo(String deviceSerial, String babyName, String avatarPath, String birthday, String gender) {
        // Only the server is updated. get, localRemote and remoteLocal all make the same single
        // rawRemote call.
        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, VideoGoNetSDKException> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawRemote(null);
                        if (listener != null) runOnUiThread(() -> listener.onRemote(true));
                    } catch (VideoGoNetSDKException e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public Boolean localRemote() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean remoteLocal() throws VideoGoNetSDKException {
                return rawRemote(null);
            }

            @Override
            public Boolean rawRemote(Boolean params) throws VideoGoNetSDKException {
                // All five values go to the remote data source unchanged. No check on empty or
                // null strings happens here.
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).updateBabyMachineInfo(deviceSerial, babyName, avatarPath, birthday, gender);
                return true;
            }
        };
    }

    /**
     * Updates the camera resource group id in the local cache only.
     */
    public static DataRequest<Boolean, Exception> updateCameraResourceGroupIdByFamily(int groupId, String resourceId, Long familyId) {
        // This request touches only the local cache. The Exception type lets any failure from the
        // Realm source reach the listener.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        // The result is tagged LOCAL, unlike the other requests, because no server
                        // call happens on this path.
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                    } catch (Exception e) {
                        // Exception is caught here, so runtime failures also reach onError, unlike
                        // in the VideoGoNetSDKException requests.
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        // The flow listener gets only onLocal. onRemote is never called.
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                // All three read paths end in rawLocal, so the call order does not matter here.
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                // familyId is a boxed Long and is passed through without a null check.
                new DeviceRealmDataSource(DeviceRepository.getInstance()).updateCameraResourceGroupIdByFamily(groupId, resourceId, familyId);
                return true;
            }
        };
    }

    /**
     * Updates the AI resource group id in the local cache only.
     */
    public static DataRequest<Boolean, Exception> updateAiResourceGroupIdByFamily(int groupId, String resourceId, Long familyId) {
        // This has the same local-only shape as updateCameraResourceGroupIdByFamily, but writes
        // the AI resource group instead.
        return new BaseDataRequest<Boolean, Exception>() {
            @Override
            public void asyncGet(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        // The result is tagged LOCAL because this request never contacts the
                        // server.
                        if (listener != null) runOnUiThread(() -> listener.onResult(true, From.LOCAL));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncRemote(AsyncListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        remote();
                        if (listener != null) runOnUiThread(() -> listener.onResult(null, From.REMOTE));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public void asyncGet(AsyncFlowListener<Boolean, Exception> listener) {
                mExecutor.execute(() -> {
                    try {
                        rawLocal(null);
                        if (listener != null) runOnUiThread(() -> listener.onLocal(true));
                    } catch (Exception e) {
                        if (listener != null) runOnUiThread(() -> listener.onError(e));
                    }
                });
            }

            @Override
            public Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public Boolean localRemote() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean remoteLocal() throws Exception {
                return rawLocal(null);
            }

            @Override
            public Boolean rawLocal(Boolean params) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).updateAiResourceGroupIdByFamily(groupId, resourceId, familyId);
                return true;
            }
        };
    }


}
