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
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.model.v3.device.UpgradePackageInfo;
import java.util.List;

/**
 * Device data requests backed by the local Realm store and the remote service.
 * Asynchronous results are delivered to listeners on the UI thread.
 */
public class DeviceRepository extends BaseRepository {

    public static DataRequest<Boolean, VideoGoNetSDKException> setCustomVoiceVolume(final String deviceSerial,
                                                                                    final int channelNo,
                                                                                    final int volume) {

        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                            rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).setCustomVoiceVolume(deviceSerial,
                        channelNo,
                        volume);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean source) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setCustomVoiceVolume(deviceSerial, channelNo, volume);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                rawLocal(null);
                return true;
            }

        };
    }


    public static DataRequest<Boolean, Exception> saveDeviceBatchStatus(final List<DeviceChannelStatus> DeviceChannelStatusList) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveDeviceBatchStatus(DeviceChannelStatusList);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveProductConfig(final ProductConfig productConfig) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveProductConfig(productConfig);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveResources(final int groupId, final List<ResourceInfo> resourceInfoList, final boolean isClear) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            rawRemote(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                            rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveResources(groupId, resourceInfoList, isClear);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean source) throws Exception {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).saveResources(groupId, resourceInfoList, isClear);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawRemote(null);
                rawLocal(null);
                return true;
            }
        };
    }

    public static DataRequest<Boolean, Exception> saveUpgradePackageInfo(final UpgradePackageInfo upgradePackageInfo) {
        return new BaseDataRequest<Boolean, Exception>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, Exception> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawLocal(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onLocal(true);
                                    }
                                });
                            }
                        } catch (final Exception ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws Exception {
                return remoteLocal();
            }

            @Override
            public final Boolean localRemote() throws Exception {
                rawLocal(null);
                return true;
            }

            @Override
            public final Boolean rawLocal(Boolean source) {
                new DeviceRealmDataSource(DeviceRepository.getInstance()).saveUpgradePackageInfo(upgradePackageInfo);
                return true;
            }

            @Override
            public final Boolean remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws Exception {
                rawLocal(null);
                return true;
            }
        };
    }


    public static DataRequest<SearchDeviceInfo, VideoGoNetSDKException> searchDevice(final String deviceSerial) {
        return new BaseDataRequest<SearchDeviceInfo, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<SearchDeviceInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SearchDeviceInfo finalRemoteData = rawRemote(null);
                            if(finalRemoteData != null){
                                if(l != null){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            l.onResult(wrap(finalRemoteData), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(wrap(finalRemoteData), From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<SearchDeviceInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SearchDeviceInfo finalRemoteData = remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(finalRemoteData, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<SearchDeviceInfo, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SearchDeviceInfo finalRemoteData = rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(wrap(finalRemoteData));
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final SearchDeviceInfo get() throws VideoGoNetSDKException {
                SearchDeviceInfo finalData;
                finalData = localRemote();
                return finalData;
            }

            @Override
            public final SearchDeviceInfo localRemote() throws VideoGoNetSDKException {
                SearchDeviceInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }

            @Override
            public final SearchDeviceInfo rawRemote(SearchDeviceInfo source) throws VideoGoNetSDKException {
                return new DeviceRemoteDataSource(DeviceRepository.getInstance()).searchDevice(deviceSerial);
            }

            @Override
            public final SearchDeviceInfo remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final SearchDeviceInfo remoteLocal() throws VideoGoNetSDKException {
                SearchDeviceInfo info = rawRemote(null);
                if (info != null) {
                    return wrap(info);
                }
                return wrap(info);
            }
        };
    }

    public static DataRequest<Boolean, VideoGoNetSDKException> setBabyMachineSongVol(final String deviceSerial,
                                                                                     final int vol) {

        return new BaseDataRequest<Boolean, VideoGoNetSDKException>() {

            @Override
            public final void asyncGet(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);

                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(true, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncRemote(final AsyncListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remote();
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onResult(null, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener<Boolean, VideoGoNetSDKException> l) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rawRemote(null);
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onRemote(true);
                                    }
                                });
                            }
                        } catch (final VideoGoNetSDKException ex) {
                            if(l != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(ex);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Boolean get() throws VideoGoNetSDKException {
                return localRemote();
            }

            @Override
            public final Boolean localRemote() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }

            @Override
            public final Boolean rawRemote(Boolean source) throws VideoGoNetSDKException {
                new DeviceRemoteDataSource(DeviceRepository.getInstance()).setBabyMachineSongVol(deviceSerial,
                        vol);
                return true;
            }

            @Override
            public final Boolean remote() throws VideoGoNetSDKException {
                return super.remote();
            }

            @Override
            public final Boolean remoteLocal() throws VideoGoNetSDKException {
                rawRemote(null);
                return true;
            }
        };
    }
}
