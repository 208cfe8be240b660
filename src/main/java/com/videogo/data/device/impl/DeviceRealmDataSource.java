/*
 * Keeps the app's device data in a local database: device rows with their cameras, status,
 * connection, Wi-Fi and other per-device tables, plus resource, AI resource and AI gather rows
 * organised by group. Each read or write runs a DbProcess through execute or executeTransaction on
 * a session. That session is the default one from newSession or a family-specific one from
 * RealmManager. Device reads pass through processDeviceFilter, which attaches cameras, the stored
 * status and the tables named by the caller's DeviceFilter values, and saveDevice writes those
 * same tables back. Static state shared by every instance holds the first repository, a one-shot
 * load flag, known curtain serials and a handler, while a DbManager listener on DeviceInfo relays
 * changes to DeviceChangeListener objects on the main thread.
 */
package com.videogo.data.device.impl;

import android.os.Handler;
import android.os.Message;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbListener;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.google.gson.reflect.TypeToken;
import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.StatusInfoRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.device.DeviceModel;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.device.ProcessResp;
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.http.bean.v3.device.SubDeviceListRsp;
import com.videogo.http.bean.v3.device.ValueAddInfoResp;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiGatherInfoDao;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.AiResourceInfoDao;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfoDao;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.BabyMachineInfoDao;
import com.videogo.model.v3.device.BroadCastInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraInfoDao;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfoDao;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.device.CanLinkedCamera;
import com.videogo.model.v3.device.DeviceBatchStatus;
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.DeviceChannelStatusDao;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceCloudInfoDao;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceConnectionInfoDao;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2Dao;
import com.videogo.model.v3.device.DeviceDormancyInfo;
import com.videogo.model.v3.device.DeviceFaceInfo;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.model.v3.device.DeviceGroupRelationDao;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceInfoDao;
import com.videogo.model.v3.device.DeviceNoremindInfo;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfoDao;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceStatusInfoDao;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfoDao;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import com.videogo.model.v3.device.DeviceWeixinInfoDao;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.model.v3.device.DeviceWifiInfoDao;
import com.videogo.model.v3.device.LinkedCamera;
import com.videogo.model.v3.device.OfflinePlanInfo;
import com.videogo.model.v3.device.OfflinePlanInfoDao;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.model.v3.device.ProductInfoDao;
import com.videogo.model.v3.device.ProductRNConfig;
import com.videogo.model.v3.device.ResourceGatherInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.ResourceInfoDao;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.model.v3.device.SensitivityInfo;
import com.videogo.model.v3.device.SensitivityInfoDao;
import com.videogo.model.v3.device.UpgradePackageInfo;
import com.videogo.model.v3.device.UpgradePackageInfoDao;
import com.videogo.model.v3.device.ValueAddInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.HomePageConfig;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * One-argument execute and executeTransaction calls go to the DbDataSource versions. The
 * two-argument overloads declared here run on a session handed in by the caller, which the
 * family-scoped methods obtain from RealmManager.getDbSession(familyId). Several reads call
 * DeviceRepository, CameraRepository or another method of this class from inside a running
 * process, so a second session can be open while the first is still held.
 */
public class DeviceRealmDataSource extends DbDataSource implements DeviceDataSource {

    /**
     * Log tag used when executeTransaction logs a failed transaction.
     */
    public static final String TAG = "DeviceRealmDataSource";

    /**
     * Shared by all instances and by the static dispatch methods below; the constructor fills it
     * only while it is still null, so the first repository passed in is the one kept.
     */
    public static BaseRepository mRepository;
    /**
     * Once true, listenDeviceLoad stops notifying DeviceLoadListener objects; nothing in this
     * class sets it back to false.
     */
    public static boolean mDeviceLoadStatus;
    /**
     * Serials of curtain devices reported by the DeviceInfo change listener; the contains check
     * before each add keeps a serial from being listed twice.
     */
    public static List<String> mDeviceIds = new ArrayList<>();
    /**
     * Null until createHandler runs; the change listener signals it only when it has been created.
     */
    public static DeviceHandler mDeviceHandler;

    static {
        // Registered once, when the class is first loaded, so it is in place before any instance
        // exists. Until a constructor stores mRepository, the forwarding methods it calls return
        // without notifying anyone, while the curtain bookkeeping still runs.
        DbManager.addListener(DeviceInfo.class, new DbListener<DeviceInfo>() {

            @Override
            public void onChanged(List<DeviceInfo> list) {
                // Becomes true only when this batch contains at least one curtain serial not
                // already in mDeviceIds. Example: a batch with curtains A and B where A is already
                // listed adds only B and sets the flag; a batch of already known curtains leaves
                // it false and the handler is not signalled.
                boolean hasCurtain = false;
                for (DeviceInfo deviceInfo : list) {
                    // The curtain test here goes through the model's category, so any model whose
                    // category is CURTAIN counts.
                    DeviceCategory deviceCategory = deviceInfo.getEnumModel()
                            .getCategory();
                    if (deviceCategory == DeviceCategory.CURTAIN && !mDeviceIds.contains(deviceInfo.getDeviceSerial())) {
                        mDeviceIds.add(deviceInfo.getDeviceSerial());
                        hasCurtain = true;
                    }
                }

                if (hasCurtain && mDeviceHandler != null) {
                    // Removing any pending message 0 before sending a new one keeps at most one
                    // such message queued, so several change batches arriving close together
                    // collapse into a single handling.
                    mDeviceHandler.removeMessages(0);
                    mDeviceHandler.sendEmptyMessage(0);
                }

                // Runs for every batch, curtain or not, after the curtain bookkeeping, handing the
                // same list to the registered change listeners.
                listenDeviceChangeOnChanged(list);
            }

            @Override
            public void onDeleted(List<DeviceInfo> list) {
                for (DeviceInfo deviceInfo : list) {
                    // Removal compares the model enum itself with DeviceModel.CURTAIN; remove on a
                    // serial that is not listed leaves the list unchanged.
                    if (deviceInfo.getEnumModel() == DeviceModel.CURTAIN) {
                        mDeviceIds.remove(deviceInfo.getDeviceSerial());
                    }
                }
                // Deletions are forwarded after the curtain serials are dropped, with the same
                // list the database reported.
                listenDeviceChangeOnDeleted(list);
            }
        });
    }

    public static class DeviceHandler extends Handler {

        /**
         * The constructor is private, so createHandler is the only way to build one; Android's
         * no-argument Handler constructor binds to the calling thread's Looper and throws when
         * that thread has none.
         */
        private DeviceHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Every instance shares the static mRepository. Only the first repository passed in is kept;
     * later constructions with a different repository leave the stored one in place, and the
     * static notification methods keep using it.
     */
    public DeviceRealmDataSource(BaseRepository repository) {
        super(repository);
        if (mRepository == null) {
            mRepository = repository;
        }
    }

    /**
     * Removes a group's cameras and its device memberships inside the caller's session, so it
     * shares the caller's transaction. The group's ResourceInfo rows are only used to find the
     * cameras and are themselves kept, as are the DeviceInfo rows. Used by
     * clearDeviceAndCameraByGroupId and by saveDevice when clearGroupDevice is true.
     */
    private void clearGroupDevice(DbSession session, int groupId) {
        final List<ResourceInfo> resourceInfos = session.dao(ResourceInfo.class)
                .select(new Query().equalTo("groupId", groupId));

        List<CameraInfo> cameraInfos = new ArrayList<>();
        for (ResourceInfo resourceInfo : resourceInfos) {
            // Only resources flagged isCamera == 1 map to CameraInfo rows; other kinds of resource
            // in the group contribute nothing to the delete.
            if (resourceInfo.getIsCamera() == 1) {
                // The camera is matched by serial and channel alone, not by groupId, so the stored
                // CameraInfo for that channel is collected whatever group it currently records; a
                // channel with no stored camera is skipped.
                final CameraInfo cameraInfo = session.dao(CameraInfo.class)
                        .selectOne(new Query().equalTo("deviceSerial", resourceInfo.getDeviceSerial()).equalTo("channelNo", resourceInfo.getChannelNo()));
                if (cameraInfo != null) {
                    cameraInfos.add(cameraInfo);
                }
            }
        }

        if (!CollectionUtil.isEmpty(cameraInfos)) {
            session.dao(CameraInfo.class).delete(cameraInfos);
        }
        // All membership rows of this group are selected and deleted as one batch; an empty group
        // gives an empty selection.
        session.dao(DeviceGroupRelation.class)
                .delete(session.dao(DeviceGroupRelation.class)
                        .select(new Query().equalTo("groupId", groupId)));
    }

    /**
     * Fills in the camera resource of each gather that stands for a single camera. Such gathers
     * carry the camera resource's id as their gatherId (see getSingleAiGatherInfo), which is the
     * key this lookup uses. Null entries and gathers built from AI resources are left as they are,
     * and the list is changed in place rather than copied.
     */
    private void processAiGatherInfos(DbSession session, List<AiGatherInfo> aiGatherInfos) {
        for (AiGatherInfo aiGatherInfo : aiGatherInfos) {
            if (aiGatherInfo != null && aiGatherInfo.isCameraResource()) {
                CameraResourceInfo cameraResourceInfo = session.dao(CameraResourceInfo.class)
                        .selectOne(new Query().equalTo("resourceId", aiGatherInfo.getGatherId()));
                // processCameraResource accepts null, so a gather whose camera resource has been
                // deleted keeps no camera resource instead of failing.
                processCameraResource(cameraResourceInfo);
                if (cameraResourceInfo != null) {
                    aiGatherInfo.setCameraResourceInfo(cameraResourceInfo);
                }
            }
        }
    }

    /**
     * Decorates one DeviceInfo read from the database with its cameras, its stored status and the
     * optional tables named in deviceFilters, reading through the caller's session plus
     * CameraRepository. groupId selects which cameras are attached and addMultiScreen allows the
     * virtual channel-0 camera. Every device read in this class ends here, each with its own
     * groupId and flag.
     */
    private void processDeviceFilter(DbSession session, DeviceInfo deviceInfo, int groupId, boolean addMultiScreen,
                                     DeviceFilter... deviceFilters) {
        // -3: experience cameras only, -2: all cameras, otherwise the cameras of the given group
        if (groupId == -3) {
            List<CameraInfo> cameraInfos = CameraRepository.getCamera(deviceInfo.getDeviceSerial()).local();
            // Non-experience cameras are dropped through the iterator so the list can be trimmed
            // while it is being walked; removing inside a for-each loop would throw
            // ConcurrentModificationException.
            Iterator<CameraInfo> iterator = cameraInfos.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isExperience()) {
                    iterator.remove();
                }
            }
            deviceInfo.setCameraInfos(cameraInfos);
        } else if (groupId == -2) {
            deviceInfo.setCameraInfos(CameraRepository.getCamera(deviceInfo.getDeviceSerial()).local());
        } else {
            // For a real group the camera list comes from a CameraRepository lookup that takes
            // both the group and the serial.
            deviceInfo.setCameraInfos(CameraRepository.getCamera(groupId, deviceInfo.getDeviceSerial()).local());
        }

        // prepend a virtual multi-screen camera on channel 0
        if (addMultiScreen && !Config.IS_INTL
                && deviceInfo.getSupports().getSupportMultiScreen() == 1
                && !deviceInfo.isShare()
                && deviceInfo.getCameraInfos().size() > 0
                && deviceInfo.getCameraInfos().get(0).getChannelNo() != 0) {
            // Example: a non-shared device named "Hall" whose cameras are channels 1 and 2 ends up
            // with cameras [0, 1, 2]. The new first entry uses the device serial as its camera id,
            // video level 0, the localized multi_screen string built from "Hall", this groupId and
            // the VTM info of the first real camera. When the first camera is already channel 0,
            // or the list is empty, nothing is added.
            CameraInfo multiScreenCamera = new CameraInfo();
            multiScreenCamera.setCameraId(deviceInfo.getDeviceSerial());
            multiScreenCamera.setDeviceSerial(deviceInfo.getDeviceSerial());
            multiScreenCamera.setChannelNo(0);
            multiScreenCamera.setVideoLevel(0);
            multiScreenCamera.setCameraName(LocalInfo.getInstance().getApplication()
                    .getString(R.string.multi_screen, deviceInfo.getName()));
            multiScreenCamera.setGroupId(groupId);
            if (deviceInfo.getCameraInfos().size() > 0) {
                multiScreenCamera.setVtmInfo(deviceInfo.getCameraInfos().get(0).getVtmInfo());
            }
            // Inserting at index 0 puts the virtual camera ahead of the real ones in the same list
            // object the device holds.
            deviceInfo.getCameraInfos().add(0, multiScreenCamera);
        }

        deviceInfo.setDeviceFeatureMap();
        // the status the device list stored with the device (saveDevice), as its cameras above
        deviceInfo.setStatusInfo(new DeviceStatusInfoDao(session)
                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

        // deviceFilters may be null or empty; then only the cameras and status above are attached.
        if (deviceFilters != null) {
            for (DeviceFilter deviceFilter : deviceFilters) {
                // Filters without a case here, such as CLOUD_INFO, fall to default and load
                // nothing. Each case reads the row keyed by the device serial. With no row,
                // CONNECTION, WIFI, STATUS_EXT and PRODUCTS_INFO set null, while P2P_V2,
                // SECRET_KEY and TTS keep whatever the DeviceInfo already held.
                switch (deviceFilter) {
                    case CONNECTION:
                        deviceInfo.setConnectionInfo(new DeviceConnectionInfoDao(session)
                                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        break;
                    case WIFI:
                        deviceInfo.setWifiInfo(new DeviceWifiInfoDao(session)
                                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        break;
                    case STATUS_EXT:
                        deviceInfo.setStatusExtInfo(new DeviceStatusExtInfoDao(session)
                                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        break;
                    case P2P_V2: {
                        DeviceP2PInfo deviceP2PInfo = session.dao(DeviceP2PInfo.class)
                                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                        if (deviceP2PInfo != null) {
                            // Only the server list is taken from the stored P2P row; saveDevice
                            // rebuilds that row from this list and the device serial.
                            deviceInfo.setP2PServerInfo(deviceP2PInfo.getServerInfos());
                        }
                        break;
                    }
                    case SECRET_KEY: {
                        DeviceSecretKeyInfo secretKeyInfo = session.dao(DeviceSecretKeyInfo.class)
                                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                        if (secretKeyInfo != null) {
                            deviceInfo.setDeviceSecretKeyInfo(secretKeyInfo);
                        }
                        break;
                    }
                    case TTS: {
                        DeviceTtsInfo deviceTtsInfo = session.dao(DeviceTtsInfo.class)
                                .selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                        if (deviceTtsInfo != null) {
                            deviceInfo.setDeviceTtsInfo(deviceTtsInfo);
                        }
                        break;
                    }
                    case PRODUCTS_INFO: {
                        // ProductInfo rows are keyed by an id that ProductInfo.getPrimaryKey
                        // derives from the device, so devices that yield the same key read the
                        // same row.
                        String primaryKey = ProductInfo.getPrimaryKey(deviceInfo);
                        deviceInfo.setProductInfo(new ProductInfoDao(session)
                                .selectOne(new Query().equalTo("id", primaryKey)));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    private void sortAiGather(List<AiGatherInfo> aiGatherInfos) {
        try {
            Collections.sort(aiGatherInfos, new Comparator<AiGatherInfo>() {
                @Override
                public int compare(AiGatherInfo first, AiGatherInfo second) {
                    String firstSerial = "";
                    int firstChannelNo = 0;
                    if (first != null) {
                        if (first.isCameraResource()) {
                            CameraResourceInfo cameraResourceInfo = first.getCameraResourceInfo();
                            if (cameraResourceInfo != null) {
                                firstSerial = cameraResourceInfo.getDeviceSerial();
                                firstChannelNo = cameraResourceInfo.getChannelNo();
                            }
                        } else if (!CollectionUtil.isEmpty(first.getAiResourceInfoList())) {
                            AiResourceInfo aiResourceInfo = first.getAiResourceInfoList().get(0);
                            if (aiResourceInfo != null) {
                                firstSerial = aiResourceInfo.getDeviceSerial();
                                firstChannelNo = aiResourceInfo.getChannelNo();
                            }
                        }
                    }

                    String secondSerial = "";
                    int secondChannelNo = 0;
                    if (second != null) {
                        if (second.isCameraResource()) {
                            CameraResourceInfo cameraResourceInfo = second.getCameraResourceInfo();
                            if (cameraResourceInfo != null) {
                                secondSerial = cameraResourceInfo.getDeviceSerial();
                                secondChannelNo = cameraResourceInfo.getChannelNo();
                            }
                        } else if (!CollectionUtil.isEmpty(second.getAiResourceInfoList())) {
                            AiResourceInfo aiResourceInfo = second.getAiResourceInfoList().get(0);
                            if (aiResourceInfo != null) {
                                secondSerial = aiResourceInfo.getDeviceSerial();
                                secondChannelNo = aiResourceInfo.getChannelNo();
                            }
                        }
                    }

                    if (secondSerial.compareTo(firstSerial) != 0) {
                        return firstSerial.compareTo(secondSerial);
                    }
                    return firstChannelNo - secondChannelNo;
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Runs clearGroupDevice in a transaction of its own; the group's ResourceInfo rows and the
     * DeviceInfo rows stay in place.
     */
    @Override
    public void clearDeviceAndCameraByGroupId(final int groupId) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                clearGroupDevice(session, groupId);
                return null;
            }
        });
    }

    /**
     * Removes devices that are not experience devices and have isRelated == 1 yet belong to no
     * group, together with their rows in the per-device tables. A device is judged only by its
     * DeviceGroupRelation count, so a device whose memberships have not been saved yet is treated
     * as dirty and removed.
     */
    @Override
    public void clearDirtyDevice() {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                BaseDao<DeviceGroupRelation, String> groupRelationDao = new DeviceGroupRelationDao(session);
                final List<DeviceInfo> queryDeviceInfos = deviceInfoDao.select(new Query().equalTo("isExperience", false)
                        .equalTo("isRelated", 1));

                BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);
                BaseDao<DeviceDefenceScheduleV2, String> deviceScheduleDao = new DeviceDefenceScheduleV2Dao(session);
                BaseDao<DeviceWeixinInfo, String> deviceWeixinInfoDao = new DeviceWeixinInfoDao(session);
                BaseDao<DeviceCloudInfo, String> deviceCloudInfoDao = new DeviceCloudInfoDao(session);
                BaseDao<OfflinePlanInfo, String> offlinePlanInfoDao = new OfflinePlanInfoDao(session);
                BaseDao<DeviceConnectionInfo, String> deviceConnectionInfoDao = new DeviceConnectionInfoDao(session);
                BaseDao<DeviceSwitchStatusInfo, String> deviceSwitchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                BaseDao<DeviceWifiInfo, String> deviceWifiInfoDao = new DeviceWifiInfoDao(session);
                BaseDao<DeviceStatusExtInfo, String> deviceStatusExtInfoDao = new DeviceStatusExtInfoDao(session);
                BaseDao<AlarmNoDisturbInfo, String> noDisturbInfoDao = new AlarmNoDisturbInfoDao(session);

                for (DeviceInfo deviceInfo : queryDeviceInfos) {
                    // A count of zero means no group lists this serial; with one or more relations
                    // the device and all its tables stay.
                    if (groupRelationDao.count(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())) == 0) {
                        deviceInfoDao.delete(deviceInfo);
                        cameraInfoDao.delete(cameraInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceScheduleDao.delete(deviceScheduleDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceWeixinInfoDao.delete(deviceWeixinInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceCloudInfoDao.delete(deviceCloudInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        offlinePlanInfoDao.delete(offlinePlanInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceConnectionInfoDao.delete(deviceConnectionInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceSwitchStatusInfoDao.delete(deviceSwitchStatusInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceStatusInfoDao.delete(deviceStatusInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceWifiInfoDao.delete(deviceWifiInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        deviceStatusExtInfoDao.delete(deviceStatusExtInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        noDisturbInfoDao.delete(noDisturbInfoDao.select(new Query()
                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                        // Besides the tables handled through typed DAOs, share, face, P2P,
                        // no-remind and dormancy rows for the serial are removed too, the same
                        // table set deleteDevice uses; SensitivityInfo rows are not part of this
                        // sweep.
                        session.dao(CameraShareInfo.class)
                                .delete(session.dao(CameraShareInfo.class)
                                        .select(new Query()
                                                .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                        session.dao(DeviceFaceInfo.class)
                                .delete(session.dao(DeviceFaceInfo.class)
                                        .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                        session.dao(DeviceP2PInfo.class)
                                .delete(session.dao(DeviceP2PInfo.class)
                                        .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                        session.dao(DeviceNoremindInfo.class)
                                .delete(session.dao(DeviceNoremindInfo.class)
                                        .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                        session.dao(DeviceDormancyInfo.class)
                                .delete(session.dao(DeviceDormancyInfo.class)
                                        .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                    }
                }
                return null;
            }
        });
    }

    /**
     * Removes every experience device (isExperience true) and its rows in the per-device tables in
     * one transaction, then clears any experience cameras still stored. The table set differs from
     * clearDirtyDevice: SensitivityInfo rows are removed here, while share, face, P2P, no-remind
     * and dormancy rows are not.
     */
    @Override
    public void clearExperienceDevice() {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);
                BaseDao<DeviceDefenceScheduleV2, String> deviceScheduleDao = new DeviceDefenceScheduleV2Dao(session);
                BaseDao<DeviceWeixinInfo, String> deviceWeixinInfoDao = new DeviceWeixinInfoDao(session);
                BaseDao<DeviceCloudInfo, String> deviceCloudInfoDao = new DeviceCloudInfoDao(session);
                BaseDao<OfflinePlanInfo, String> offlinePlanInfoDao = new OfflinePlanInfoDao(session);
                BaseDao<DeviceConnectionInfo, String> deviceConnectionInfoDao = new DeviceConnectionInfoDao(session);
                BaseDao<DeviceSwitchStatusInfo, String> deviceSwitchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                BaseDao<DeviceWifiInfo, String> deviceWifiInfoDao = new DeviceWifiInfoDao(session);
                BaseDao<DeviceStatusExtInfo, String> deviceStatusExtInfoDao = new DeviceStatusExtInfoDao(session);
                BaseDao<SensitivityInfo, String> sensitivityInfoDao = new SensitivityInfoDao(session);
                BaseDao<AlarmNoDisturbInfo, String> noDisturbInfoDao = new AlarmNoDisturbInfoDao(session);

                final List<DeviceInfo> deviceInfos = deviceInfoDao.select(new Query().equalTo("isExperience", true));

                for (DeviceInfo deviceInfo : deviceInfos) {

                    deviceInfoDao.delete(deviceInfo);

                    cameraInfoDao.delete(cameraInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceScheduleDao.delete(deviceScheduleDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceWeixinInfoDao.delete(deviceWeixinInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceCloudInfoDao.delete(deviceCloudInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    offlinePlanInfoDao.delete(offlinePlanInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceConnectionInfoDao.delete(deviceConnectionInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceSwitchStatusInfoDao.delete(deviceSwitchStatusInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceStatusInfoDao.delete(deviceStatusInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceWifiInfoDao.delete(deviceWifiInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    deviceStatusExtInfoDao.delete(deviceStatusExtInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    sensitivityInfoDao.delete(sensitivityInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                    noDisturbInfoDao.delete(noDisturbInfoDao.select(new Query()
                            .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                }

                // Catches experience cameras whose device row was already gone, since the loop
                // above reaches cameras only through an existing experience device.
                cameraInfoDao.delete(cameraInfoDao.select(new Query().equalTo("isExperience", true)));

                return null;
            }
        });
    }

    /**
     * Detaches the sub-devices of deviceSerial rather than deleting them: each status row naming
     * it as superDeviceSerial gets a null parent and channel 0, and the batch is saved through
     * StatusInfoRepository. It runs through execute, not a transaction; with no children an empty
     * list is handed to saveStatusInfo.
     */
    @Override
    public void clearSubDevice(final String deviceSerial) {
        super.execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceStatusInfo, String> statusInfoDao = new DeviceStatusInfoDao(session);
                List<DeviceStatusInfo> statusInfos = statusInfoDao
                        .select(new Query().equalTo("superDeviceSerial", deviceSerial));
                for (DeviceStatusInfo statusInfo : statusInfos) {
                    statusInfo.setSuperDeviceSerial(null);
                    statusInfo.setSuperDeviceChannelNo(0);
                }
                StatusInfoRepository.saveStatusInfo(statusInfos).local();
                return null;
            }
        });
    }

    /**
     * Updates the voice id and alarm sound mode on the stored status of deviceSerial and saves it
     * through StatusInfoRepository; when the device has no status row nothing is changed.
     */
    @Override
    public void configAlarmSound(final String deviceSerial, final int voiceId, final int soundType) {
        super.execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                DeviceStatusInfo statusInfo = new DeviceStatusInfoDao(session)
                        .selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                if (statusInfo != null) {
                    statusInfo.setVoiceId(voiceId);
                    statusInfo.setAlarmSoundMode(soundType);
                    StatusInfoRepository.saveStatusInfo(statusInfo).local();
                }
                return null;
            }
        });
    }

    /**
     * Deletes the gather rows matching both the gatherId and the groupId of the given object, so a
     * gather with the same id under another group stays. The argument must not be null, since its
     * getters are called inside the transaction.
     */
    @Override
    public void deleteAiGather(final AiGatherInfo aiGatherInfo) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<AiGatherInfo, String> aiGatherInfoDao = new AiGatherInfoDao(session);
                List<AiGatherInfo> aiGatherInfos = session.dao(AiGatherInfo.class)
                        .select(new Query().equalTo("gatherId", aiGatherInfo.getGatherId())
                                .equalTo("groupId", aiGatherInfo.getGroupId()));
                aiGatherInfoDao.delete(aiGatherInfos);
                return null;
            }
        });
    }

    /**
     * Deletes the given AI resources and the ResourceGatherInfo rows with the same resource ids. A
     * later saveAiResources therefore finds no stored gather choice for them and starts them as
     * gathered again. A null or empty list does nothing.
     */
    @Override
    public void deleteAiResources(final List<AiResourceInfo> aiResourceInfos) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (!CollectionUtil.isEmpty(aiResourceInfos)) {
                    session.dao(AiResourceInfo.class).delete(aiResourceInfos);
                    // Query.in takes an array of values, so the ids are copied position by
                    // position: three resources give a three-element array in list order.
                    String[] resourceIds = new String[aiResourceInfos.size()];

                    for (int i = 0; i < aiResourceInfos.size(); i++) {
                        resourceIds[i] = aiResourceInfos.get(i).getResourceId();
                    }
                    session.dao(ResourceGatherInfo.class)
                            .delete(session.dao(ResourceGatherInfo.class)
                                    .select(new Query().in("resourceId", resourceIds)));
                }
                return null;
            }
        });
    }

    /**
     * Deletes only the given camera resources; ResourceInfo, CameraInfo and gather rows that refer
     * to them are not touched. A null or empty list does nothing.
     */
    @Override
    public void deleteCameraResources(final List<CameraResourceInfo> cameraResourceInfoList) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (!CollectionUtil.isEmpty(cameraResourceInfoList)) {
                    session.dao(CameraResourceInfo.class)
                            .delete(cameraResourceInfoList);
                }
                return null;
            }
        });
    }

    /**
     * Deletes one device and the rows keyed by its serial across the per-device tables in one
     * transaction. A null device returns before any session is opened. DeviceGroupRelation rows
     * are not among the tables cleared, and unlike deleteDevice(String) no child devices are
     * looked for.
     */
    @Override
    public void deleteDevice(final DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);
                BaseDao<DeviceDefenceScheduleV2, String> deviceScheduleDao = new DeviceDefenceScheduleV2Dao(session);
                BaseDao<DeviceWeixinInfo, String> deviceWeixinInfoDao = new DeviceWeixinInfoDao(session);
                BaseDao<DeviceCloudInfo, String> deviceCloudInfoDao = new DeviceCloudInfoDao(session);
                BaseDao<OfflinePlanInfo, String> offlinePlanInfoDao = new OfflinePlanInfoDao(session);
                BaseDao<DeviceConnectionInfo, String> deviceConnectionInfoDao = new DeviceConnectionInfoDao(session);
                BaseDao<DeviceSwitchStatusInfo, String> deviceSwitchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                BaseDao<DeviceWifiInfo, String> deviceWifiInfoDao = new DeviceWifiInfoDao(session);
                BaseDao<DeviceStatusExtInfo, String> deviceStatusExtInfoDao = new DeviceStatusExtInfoDao(session);
                BaseDao<AlarmNoDisturbInfo, String> noDisturbDao = new AlarmNoDisturbInfoDao(session);

                // The device row is deleted as the given object, while every other table is
                // cleared through a select on its serial, so several rows per table, such as one
                // per camera, all go.
                new DeviceInfoDao(session).delete(deviceInfo);
                cameraInfoDao.delete(cameraInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceScheduleDao.delete(deviceScheduleDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceWeixinInfoDao.delete(deviceWeixinInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceCloudInfoDao.delete(deviceCloudInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                offlinePlanInfoDao.delete(offlinePlanInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceConnectionInfoDao.delete(deviceConnectionInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceSwitchStatusInfoDao.delete(deviceSwitchStatusInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceStatusInfoDao.delete(deviceStatusInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceWifiInfoDao.delete(deviceWifiInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                deviceStatusExtInfoDao.delete(deviceStatusExtInfoDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                noDisturbDao.delete(noDisturbDao.select(new Query()
                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                session.dao(CameraShareInfo.class)
                        .delete(session.dao(CameraShareInfo.class)
                                .select(new Query()
                                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                session.dao(DeviceFaceInfo.class)
                        .delete(session.dao(DeviceFaceInfo.class)
                                .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                session.dao(DeviceP2PInfo.class)
                        .delete(session.dao(DeviceP2PInfo.class)
                                .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                session.dao(DeviceNoremindInfo.class)
                        .delete(session.dao(DeviceNoremindInfo.class)
                                .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                session.dao(DeviceDormancyInfo.class)
                        .delete(session.dao(DeviceDormancyInfo.class)
                                .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));

                return null;
            }
        });
    }

    /**
     * selectOne picks a single ResourceInfo for the serial; further rows with the same serial,
     * such as other channels that getResourceListBySerial would list, stay in place.
     */
    @Override
    public void deleteResourceBySerial(final String deviceSerial) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                ResourceInfo resourceInfo = session.dao(ResourceInfo.class)
                        .selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                session.dao(ResourceInfo.class).delete(resourceInfo);
                return null;
            }
        });
    }

    /**
     * Runs process on the given session, or on one from newSession when session is null, and
     * releases the session in every case. No transaction is opened and an exception from process
     * reaches the caller, unlike executeTransaction below. The caller must not use a session again
     * after handing it in.
     */
    public <T> T execute(DbProcess<T> process, DbSession session) {
        if (session == null) {
            session = newSession();
        }
        try {
            return process.process(session);
        } finally {
            session.release();
        }
    }

    /**
     * The session is always released before this method returns or throws, whether it was passed
     * in or created here. A caller must not use a session again after handing it in. A failure in
     * commit goes to the same catch as a failure in process and is rolled back. Only an error
     * thrown by rollback itself leaves this method. When process or commit throws, the caller gets null.
     */
    public <T> T executeTransaction(DbProcess<T> process, DbSession session) {
        if (session == null) {
            session = newSession();
        }
        session.beginTransaction();
        T result = null;
        try {
            result = process.process(session);
            session.commit();
        } catch (Throwable e) {
            // a failed transaction is rolled back and logged, and its error is not passed on
            LogUtil.errorLog(TAG, "transaction failed", e);
            result = null;
            try {
                session.rollback();
            } catch (Throwable rollbackError) {
                session.release();
                throw rollbackError;
            }
        }
        session.release();
        return result;
    }

    /**
     * Returns the gathers of one group sorted by gatherId, with each camera gather filled in by
     * processAiGatherInfos inside the transaction before the list is returned.
     */
    @Override
    public List<AiGatherInfo> getAiGather(final int groupId) {
        return super.executeTransaction(new DbProcess<List<AiGatherInfo>>() {
            @Override
            public List<AiGatherInfo> process(DbSession session) {
                List<AiGatherInfo> list = session.dao(AiGatherInfo.class).select(new Query()
                        .equalTo("groupId", groupId).sort("gatherId", true));

                processAiGatherInfos(session, list);

                return list;
            }
        });
    }

    /**
     * Looks up one gather by id without regard to group. Wrapping it in a one-element list lets
     * processAiGatherInfos fill it; when no row matches, the list holds null, which that method
     * skips, and null is returned.
     */
    @Override
    public AiGatherInfo getAiGather(final String gatherId) {
        return super.executeTransaction(new DbProcess<AiGatherInfo>() {
            @Override
            public AiGatherInfo process(DbSession session) {
                AiGatherInfo aiGatherInfo = session.dao(AiGatherInfo.class)
                        .selectOne(new Query().equalTo("gatherId", gatherId));
                List<AiGatherInfo> aiGatherInfos = new ArrayList<>();
                aiGatherInfos.add(aiGatherInfo);
                processAiGatherInfos(session, aiGatherInfos);
                return aiGatherInfo;
            }
        });
    }

    /**
     * Finds the AI resource on one device channel; null when no row matches the serial and channel
     * pair.
     */
    @Override
    public AiResourceInfo getAiResource(final String deviceSerial, final int channelNo) {
        return super.executeTransaction(new DbProcess<AiResourceInfo>() {
            @Override
            public AiResourceInfo process(DbSession session) {
                return session.dao(AiResourceInfo.class).selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo));
            }
        });
    }

    /**
     * Finds an AI resource by its resource id; null when none is stored.
     */
    @Override
    public AiResourceInfo getAiResourceById(final String resourceId) {
        return super.executeTransaction(new DbProcess<AiResourceInfo>() {
            @Override
            public AiResourceInfo process(DbSession session) {
                return session.dao(AiResourceInfo.class).selectOne(new Query()
                        .equalTo("resourceId", resourceId));
            }
        });
    }

    /**
     * Reads a group's AI resources from the session RealmManager gives for familyId, through this
     * class's two-argument executeTransaction, which opens the default session when that one is
     * null and releases whichever it used.
     */
    @Override
    public List<AiResourceInfo> getAiResourceInfos(final int groupId, Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return executeTransaction(new DbProcess<List<AiResourceInfo>>() {
            @Override
            public List<AiResourceInfo> process(DbSession session) {
                return new AiResourceInfoDao(session).select(new Query().equalTo("groupId", groupId));
            }
        }, dbSession);
    }

    /**
     * Same group read as above but on the session DbDataSource chooses, with no family scope.
     */
    @Override
    public List<AiResourceInfo> getAiResources(final int groupId) {
        return super.executeTransaction(new DbProcess<List<AiResourceInfo>>() {
            @Override
            public List<AiResourceInfo> process(DbSession session) {
                return session.dao(AiResourceInfo.class)
                        .select(new Query().equalTo("groupId", groupId));
            }
        });
    }

    /**
     * All AI resources of one device, across every group.
     */
    @Override
    public List<AiResourceInfo> getAiResources(final String deviceSerial) {
        return super.executeTransaction(new DbProcess<List<AiResourceInfo>>() {
            @Override
            public List<AiResourceInfo> process(DbSession session) {
                return session.dao(AiResourceInfo.class)
                        .select(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Returns every stored gather regardless of group, with camera gathers filled in; gathers of
     * groups that no longer exist are included, unlike getAllAiGatherByAllGroup.
     */
    @Override
    public List<AiGatherInfo> getAllAiGather() {
        return super.executeTransaction(new DbProcess<List<AiGatherInfo>>() {
            @Override
            public List<AiGatherInfo> process(DbSession session) {
                List<AiGatherInfo> list =  session.dao(AiGatherInfo.class).select();

                processAiGatherInfos(session, list);

                return list;
            }
        });
    }

    /**
     * Returns the gathers whose groupId belongs to a group still present in the CameraGroup table,
     * dropping null entries and gathers of removed groups. Camera resources are filled in before
     * the filtering, so gathers that are then dropped still cost a lookup.
     */
    @Override
    public List<AiGatherInfo> getAllAiGatherByAllGroup() {
        return super.executeTransaction(new DbProcess<List<AiGatherInfo>>() {
            @Override
            public List<AiGatherInfo> process(DbSession session) {
                List<CameraGroup> cameraGroupList = session.dao(CameraGroup.class).select();

                List<AiGatherInfo> aiGatherInfos = session.dao(AiGatherInfo.class).select();

                processAiGatherInfos(session, aiGatherInfos);
                // A set of ids makes each membership test a hash lookup; with no groups stored the
                // set stays empty and every gather is removed below.
                Set<Integer> groupIds = new HashSet<>();
                if (!CollectionUtil.isEmpty(cameraGroupList)) {
                    for (CameraGroup cameraGroup : cameraGroupList) {
                        groupIds.add(cameraGroup.getId());
                    }
                }


                // The loop walks backwards so removing by index never shifts an element not yet
                // visited. Example: gathers [A in group 1, B in group 9, C in group 1] with groups
                // {1}: i=2 keeps C, i=1 removes B, i=0 keeps A, giving [A, C].
                for (int i = aiGatherInfos.size() - 1; i >= 0; i--) {
                    AiGatherInfo aiGatherInfo = aiGatherInfos.get(i);
                    if (aiGatherInfo == null || !groupIds.contains(aiGatherInfo.getGroupId())) {
                        aiGatherInfos.remove(i);
                    }
                }

                return aiGatherInfos;
            }
        });
    }

    /**
     * Wraps one camera resource as a gather of its own: gatherId is the resource id and the camera
     * flag is set, which is what processAiGatherInfos relies on to find the resource again when
     * the gather is read back.
     */
    @NotNull
    private AiGatherInfo getSingleAiGatherInfo(int groupId, CameraResourceInfo cameraResourceInfo) {
        AiGatherInfo aiGatherInfo = new AiGatherInfo();
        aiGatherInfo.setSetTag(cameraResourceInfo.getSetTag());
        aiGatherInfo.setGroupId(groupId);
        aiGatherInfo.setGatherId(cameraResourceInfo.getResourceId());
        aiGatherInfo.setCameraResourceInfo(cameraResourceInfo);
        aiGatherInfo.setCameraResource(true);
        return aiGatherInfo;
    }

    /**
     * Wraps one AI resource as a single-member gather whose gatherId is the resource id; the
     * setTag comes from the caller, not from the resource, and the camera flag is left unset.
     */
    @NotNull
    private AiGatherInfo getSingleAiGatherInfo(int groupId, String setTag, AiResourceInfo aiResourceInfo) {
        AiGatherInfo aiGatherInfo = new AiGatherInfo();
        aiGatherInfo.setSetTag(setTag);
        aiGatherInfo.setGroupId(groupId);
        aiGatherInfo.setGatherId(aiResourceInfo.getResourceId());
        List<AiResourceInfo> aiResourceInfoList = new ArrayList<>();
        aiResourceInfoList.add(aiResourceInfo);
        aiGatherInfo.setAiResourceInfoList(aiResourceInfoList);
        return aiGatherInfo;
    }

    /**
     * Delegates with a null family id, so the session is whatever RealmManager.getDbSession
     * returns for null, or newSession when that is null.
     */
    @Override
    public List<AiResourceInfo> getAllAiResources() {
        return getAllAiResources(null);
    }

    @Override
    public List<CameraResourceInfo> getAllCameraResources() {
        return getAllCameraResources(null);
    }

    /**
     * Returns the non-experience devices with isRelated == 1, each decorated with all its cameras,
     * the virtual multi-screen camera where it applies, its status and the tables asked for by
     * deviceFilters. The calls below with no arguments get an empty filter array, so only cameras
     * and status are attached for them.
     */
    @Override
    public List<DeviceInfo> getAllDevice(final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                final List<DeviceInfo> queryDeviceInfos = deviceInfoDao.select(new Query()
                        .equalTo("isExperience", false)
                        .equalTo("isRelated", 1));
                for (DeviceInfo deviceInfo : queryDeviceInfos) {
                    // Group -2 attaches every camera of the device, whatever group each camera
                    // records.
                    processDeviceFilter(session, deviceInfo, -2, true, deviceFilters);
                }

                // Called inside the process, so listeners receive the very list that is returned;
                // their callbacks are posted and run later on the main thread.
                listenDeviceLoad(queryDeviceInfos);
                return queryDeviceInfos;
            }
        });
    }

    /**
     * Baby-machine record for one device, or null when none is stored.
     */
    @Override
    public BabyMachineInfo getBabyMachineInfo(final String deviceSerial) {
        return super.execute(new DbProcess<BabyMachineInfo>() {
            @Override
            public BabyMachineInfo process(DbSession session) {
                BaseDao<BabyMachineInfo, String> babyMachineInfoDao = new BabyMachineInfoDao(session);
                return babyMachineInfoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Looks up a camera resource by id and attaches its device and cloud info; the device comes
     * from DeviceRepository rather than from this transaction's session.
     */
    @Override
    public CameraResourceInfo getCameraResourceInfo(final String resourceId) {
        return super.executeTransaction(new DbProcess<CameraResourceInfo>() {
            @Override
            public CameraResourceInfo process(DbSession session) {
                CameraResourceInfo cameraResourceInfo = session.dao(CameraResourceInfo.class)
                        .selectOne(new Query().equalTo("resourceId", resourceId));
                processCameraResource(cameraResourceInfo);
                return cameraResourceInfo;
            }
        });
    }

    /**
     * Reads a group's camera resources from the family session without the device and cloud
     * decoration the other camera-resource reads add.
     */
    @Override
    public List<CameraResourceInfo> getCameraResourceInfos(final int groupId, Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return executeTransaction(new DbProcess<List<CameraResourceInfo>>() {
            @Override
            public List<CameraResourceInfo> process(DbSession session) {
                BaseDao<CameraResourceInfo, String> cameraResourceInfoDao = new CameraResourceInfoDao(session);
                return cameraResourceInfoDao.select(new Query().equalTo("groupId", groupId));
            }
        }, dbSession);
    }

    /**
     * Returns a group's camera resources ordered by status, then device serial, then channel
     * number, each with its device and cloud info attached. Every resource costs one
     * DeviceRepository read inside processCameraResource, so large groups mean many nested reads.
     */
    @Override
    public List<CameraResourceInfo> getCameraResources(final int groupId) {
        return super.executeTransaction(new DbProcess<List<CameraResourceInfo>>() {
            @Override
            public List<CameraResourceInfo> process(DbSession session) {
                final List<CameraResourceInfo> cameraResourceInfos = session.dao(CameraResourceInfo.class).select(new Query()
                        .equalTo("groupId", groupId)
                        .sort("status", true)
                        .sort("deviceSerial", false)
                        .sort("channelNo", true));
                for (CameraResourceInfo cameraResourceInfo : cameraResourceInfos) {
                    processCameraResource(cameraResourceInfo);
                }
                return cameraResourceInfos;
            }
        });
    }

    /**
     * All camera resources of one device in any group, decorated the same way.
     */
    @Override
    public List<CameraResourceInfo> getCameraResources(final String deviceSerial) {
        return super.executeTransaction(new DbProcess<List<CameraResourceInfo>>() {
            @Override
            public List<CameraResourceInfo> process(DbSession session) {
                List<CameraResourceInfo> cameraResourceInfos = session.dao(CameraResourceInfo.class)
                        .select(new Query().equalTo("deviceSerial", deviceSerial));
                for (CameraResourceInfo cameraResourceInfo : cameraResourceInfos) {
                    processCameraResource(cameraResourceInfo);
                }
                return cameraResourceInfos;
            }
        });
    }

    /**
     * Gathers camera resources group by group over the groups listed in CameraGroup, so resources
     * whose groupId names no current group are left out and the result follows the order of the
     * group query. Runs on the family session like getAiResourceInfos.
     */
    @Override
    public List<CameraResourceInfo> getAllCameraResources(Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return executeTransaction(new DbProcess<List<CameraResourceInfo>>() {
            @Override
            public List<CameraResourceInfo> process(DbSession session) {
                List<CameraGroup> cameraGroupList = session.dao(CameraGroup.class).select();

                List<CameraResourceInfo> cameraResourceInfos = new ArrayList<>();
                for (CameraGroup cameraGroup : cameraGroupList) {
                    cameraResourceInfos.addAll(session.dao(CameraResourceInfo.class)
                            .select(new Query().equalTo("groupId", cameraGroup.getId())));
                }

                for (CameraResourceInfo cameraResourceInfo : cameraResourceInfos) {
                    processCameraResource(cameraResourceInfo);
                }
                return cameraResourceInfos;
            }
        }, dbSession);
    }

    /**
     * Finds devices whose serial contains deviceSerial anywhere but is not equal to it, then
     * reloads them through getDevice(List, ...), which opens its own session while this one is
     * still held. Example: for "AB", both "AB01" and "XAB" qualify, while deleteDevice(String)
     * takes only serials that start with the parent's.
     */
    @Override
    public List<DeviceInfo> getCorrelationSubDevice(final String deviceSerial, final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                List<DeviceInfo> deviceInfos = deviceInfoDao.select(new Query()
                        .contains("deviceSerial", deviceSerial)
                        .notEqualTo("deviceSerial", deviceSerial));
                List<String> deviceSerials = new ArrayList<>();
                for (DeviceInfo deviceInfo : deviceInfos) {
                    deviceSerials.add(deviceInfo.getDeviceSerial());
                }

                // With no match an empty list comes back, not null, unlike getSubDevice(String,
                // ...).
                if (deviceSerials.size() == 0) {
                    return new ArrayList<>();
                }

                // The reload uses ALL_FILTER and group -2, so every match carries all its cameras
                // and every optional table processDeviceFilter knows.
                return getDevice(deviceSerials, DeviceDataSource.ALL_FILTER);
            }
        });
    }

    /**
     * Same group-by-group collection as getAllCameraResources(Long), for AI resources, with no
     * per-row decoration.
     */
    @Override
    public List<AiResourceInfo> getAllAiResources(Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return executeTransaction(new DbProcess<List<AiResourceInfo>>() {
            @Override
            public List<AiResourceInfo> process(DbSession session) {
                List<CameraGroup> cameraGroupList = session.dao(CameraGroup.class).select();

                List<AiResourceInfo> aiResourceInfos = new ArrayList<>();
                for (CameraGroup cameraGroup : cameraGroupList) {
                    aiResourceInfos.addAll(session.dao(AiResourceInfo.class)
                            .select(new Query().equalTo("groupId", cameraGroup.getId())));
                }
                return aiResourceInfos;
            }
        }, dbSession);
    }

    /**
     * These convenience overloads fill in offset 0, group -2 and a null family id and end in
     * getDevice(Long, int, int, ...) or getDevice(Long, String, int, ...).
     */
    @Override
    public List<DeviceInfo> getDevice(final int groupId, final DeviceFilter... deviceFilters) {
        return getDevice(groupId, 0, deviceFilters);
    }

    @Override
    public List<DeviceInfo> getDevice(final int groupId, final int offset, final DeviceFilter... deviceFilters) {
        return getDevice(null, groupId, offset, deviceFilters);
    }

    @Override
    public List<DeviceInfo> getDevice(Long familyId, final int groupId, final DeviceFilter... deviceFilters) {
        return getDevice(familyId, groupId, 0, deviceFilters);
    }

    @Override
    public DeviceInfo getDevice(String deviceSerial, DeviceFilter... deviceFilters) {
        return getDevice(deviceSerial, -2, deviceFilters);
    }

    @Override
    public DeviceInfo getDevice(String deviceSerial, int groupId, DeviceFilter... deviceFilters) {
        return getDevice(null, deviceSerial, groupId, deviceFilters);
    }

    /**
     * Returns one decorated device or null. With groupId -2 any stored device with that serial is
     * returned. For any other value, -3 included, a DeviceGroupRelation for that group and serial
     * must exist first, otherwise null comes back even though the device row exists.
     */
    @Override
    public DeviceInfo getDevice(Long familyId, final String deviceSerial, final int groupId, final DeviceFilter... deviceFilters) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return execute(new DbProcess<DeviceInfo>() {
            @Override
            public DeviceInfo process(DbSession session) {
                DeviceInfo deviceInfo = null;
                if (groupId == -2) {
                    deviceInfo = new DeviceInfoDao(session)
                            .selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                } else {
                    DeviceGroupRelation deviceGroupRelation = new DeviceGroupRelationDao(session)
                            .selectOne(new Query().equalTo("groupId", groupId).equalTo("deviceSerial", deviceSerial));
                    if (deviceGroupRelation != null) {
                        deviceInfo = new DeviceInfoDao(session)
                                .selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                    }
                }
                if (deviceInfo != null) {
                    // Decoration uses the same groupId, so with a real group the device carries
                    // only that group's cameras, plus the multi-screen camera where it applies.
                    processDeviceFilter(session, deviceInfo, groupId, true, deviceFilters);
                }
                return deviceInfo;
            }
        }, dbSession);
    }

    @Override
    public List<DeviceInfo> getDevice(List<String> deviceSerials, DeviceFilter... deviceFilters) {
        return getDevice(deviceSerials, -2, deviceFilters);
    }

    /**
     * Builds one DeviceBatchStatus per serial, in input order, each reading its channel statuses
     * through getDeviceBatchStatus(String) in a session of its own. A serial with no stored
     * channels gets an empty list; deviceSerials must not be null.
     */
    @Override
    public List<DeviceBatchStatus> getDeviceBatchStatus(List<String> deviceSerials) {
        List<DeviceBatchStatus> deviceBatchStatuses = new ArrayList<>();
        for (String deviceSerial : deviceSerials) {
            DeviceBatchStatus deviceBatchStatus = new DeviceBatchStatus();
            deviceBatchStatus.channelNos = getDeviceBatchStatus(deviceSerial);
            deviceBatchStatus.deviceSerial = deviceSerial;
            deviceBatchStatuses.add(deviceBatchStatus);
        }
        return deviceBatchStatuses;
    }

    /**
     * Every group membership of one device; a device in three groups gives three relations.
     */
    @Override
    public List<DeviceGroupRelation> getDeviceGroupRelations(final String deviceSerial) {
        return super.execute(new DbProcess<List<DeviceGroupRelation>>() {
            @Override
            public List<DeviceGroupRelation> process(DbSession session) {
                return new DeviceGroupRelationDao(session).select(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Picks devices from getAllDevice() that are not shared, support upgrades, are not V17 devices
     * and whose status-ext info reports getUpgradeAvailable() above zero; getUpgradeDevice below
     * covers V17 devices with stricter status tests.
     */
    @Override
    public List<DeviceInfo> getDownloadUpgradeDevice() {
        final List<DeviceInfo> deviceInfos = getAllDevice();
        List<DeviceInfo> resultDeviceInfos = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            if (!deviceInfo.isShare()
                    && deviceInfo.getSupports().getSupportUpgrade() != 0
                    && !deviceInfo.isSupportV17()
                    && deviceInfo.getStatusExtInfo() != null
                    && deviceInfo.getStatusExtInfo().getUpgradeAvailable() > 0) {
                resultDeviceInfos.add(deviceInfo);
            }
        }
        return resultDeviceInfos;
    }

    /**
     * Returns the stored devices among deviceSerials, sorted by status and then name, decorated
     * with the multi-screen camera allowed. With groupId -2 every listed serial that has a row is
     * returned; otherwise the list is first narrowed to serials related to that group. Serials
     * without a device row do not appear, so the result can be shorter than the input.
     */
    @Override
    public List<DeviceInfo> getDevice(final List<String> deviceSerials, final int groupId, final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                List<DeviceInfo> resultDeviceInfos;

                if (groupId == -2) {
                    BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                    // deviceSerials must not be null; toArray sizes the array to the list for the
                    // in-query.
                    resultDeviceInfos = deviceInfoDao.select(new Query().in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()]))
                            .sort("status", true).sort("name", true));
                } else {
                    BaseDao<DeviceGroupRelation, String> deviceGroupRelationDao = new DeviceGroupRelationDao(session);
                    List<DeviceGroupRelation> deviceGroupRelations = deviceGroupRelationDao.select(new Query()
                            .equalTo("groupId", groupId)
                            .in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    // No relation for any listed serial means no device query at all and an empty
                    // list.
                    if (deviceGroupRelations.size() == 0) {
                        resultDeviceInfos = new ArrayList<>();
                    } else {
                        String[] relationDeviceSerials = new String[deviceGroupRelations.size()];
                        for (int i = 0; i < deviceGroupRelations.size(); i++) {
                            relationDeviceSerials[i] = deviceGroupRelations.get(i).getDeviceSerial();
                        }
                        BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                        resultDeviceInfos = deviceInfoDao.select(new Query().in("deviceSerial", relationDeviceSerials)
                                .sort("status", true)
                                .sort("name", true));
                    }
                }

                for (DeviceInfo deviceInfo : resultDeviceInfos) {
                    processDeviceFilter(session, deviceInfo, groupId, true, deviceFilters);
                }
                return resultDeviceInfos;
            }
        });
    }

    /**
     * Runs a caller-built query on DeviceInfo and decorates the results with all cameras (group
     * -2) but without the virtual multi-screen camera.
     */
    @Override
    public List<DeviceInfo> getDevice(Query query, final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                List<DeviceInfo> deviceInfos = deviceInfoDao.select(query);
                for (DeviceInfo deviceInfo : deviceInfos) {
                    processDeviceFilter(session, deviceInfo, -2, false, deviceFilters);
                }
                return deviceInfos;
            }
        });
    }

    /**
     * Pages a group's devices: the group's relation rows are read, the first offset of them are
     * skipped, and the remaining serials are loaded sorted by status and name. The offset counts
     * relation rows in the order the relation query returns them, not positions in the sorted
     * result.
     */
    @Override
    public List<DeviceInfo> getDevice(Long familyId, final int groupId, final int offset, final DeviceFilter... deviceFilters) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceGroupRelation, String> deviceGroupRelationDao = new DeviceGroupRelationDao(session);
                List<DeviceGroupRelation> deviceGroupRelations = deviceGroupRelationDao.select(new Query().equalTo("groupId", groupId));
                // offset must lie between 0 and the number of relations, or List.subList throws
                // IndexOutOfBoundsException. Example: five relations with offset 2 keep the last
                // three; offset 5 keeps none and an empty list is returned.
                deviceGroupRelations = deviceGroupRelations.subList(offset, deviceGroupRelations.size());
                if (deviceGroupRelations.size() == 0) {
                    return new ArrayList<>();
                }
                String[] deviceSerials = new String[deviceGroupRelations.size()];
                for (int i = 0; i < deviceGroupRelations.size(); i++) {
                    deviceSerials[i] = deviceGroupRelations.get(i).getDeviceSerial();
                }
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                List<DeviceInfo> deviceInfos = deviceInfoDao.select(new Query().in("deviceSerial", deviceSerials)
                        .sort("status", true)
                        .sort("name", true));
                for (DeviceInfo deviceInfo : deviceInfos) {
                    processDeviceFilter(session, deviceInfo, groupId, true, deviceFilters);
                }
                return deviceInfos;
            }
        }, dbSession);
    }

    /**
     * Returns experience devices sorted by status then name, each with only its experience cameras
     * (group -3) and no multi-screen camera.
     */
    @Override
    public List<DeviceInfo> getExperienceDevice(final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                List<DeviceInfo> deviceInfos = deviceInfoDao.select(new Query().equalTo("isExperience", true)
                        .sort("status", true)
                        .sort("name", true));
                for (DeviceInfo deviceInfo : deviceInfos) {
                    processDeviceFilter(session, deviceInfo, -3, false, deviceFilters);
                }
                return deviceInfos;
            }
        });
    }

    /**
     * Wraps the devices whose superDeviceSerial equals deviceSerial in a DeviceListResp. The rows
     * do not pass through processDeviceFilter, so no cameras, status or filter tables are attached
     * to them.
     */
    @Override
    public DeviceListResp getFeatureInfo(final String deviceSerial) {
        List<DeviceInfo> deviceInfos = super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                return deviceInfoDao.select(new Query().equalTo("superDeviceSerial", deviceSerial));
            }
        });
        DeviceListResp deviceListResp = new DeviceListResp();
        deviceListResp.deviceInfos = deviceInfos;
        return deviceListResp;
    }

    /**
     * Returns a ProductConfig in every case: productId and version are copied in, and RN is the
     * stored ProductRNConfig, or null when none is stored.
     */
    @Override
    public ProductConfig getProductConfig(final String productId, final String version, String extra) {
        return super.executeTransaction(new DbProcess<ProductConfig>() {
            @Override
            public ProductConfig process(DbSession session) {
                ProductRNConfig productRNConfig = session.dao(ProductRNConfig.class)
                        .selectOne(new Query().equalTo("id", productId + version));
                ProductConfig productConfig = new ProductConfig();
                productConfig.RN = productRNConfig;
                productConfig.productId = productId;
                productConfig.version = version;
                return productConfig;
            }
        });
    }

    /**
     * Resource on a device by its local index; null when none.
     */
    @Override
    public ResourceInfo getResource(final String deviceSerial, final String localIndex) {
        return super.executeTransaction(new DbProcess<ResourceInfo>() {
            @Override
            public ResourceInfo process(DbSession session) {
                return session.dao(ResourceInfo.class).selectOne(new Query().equalTo("localIndex", localIndex).equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Resource on a device channel; null when none.
     */
    @Override
    public ResourceInfo getResource(final String deviceSerial, final int channelNo) {
        return super.executeTransaction(new DbProcess<ResourceInfo>() {
            @Override
            public ResourceInfo process(DbSession session) {
                return session.dao(ResourceInfo.class).selectOne(new Query().equalTo("channelNo", channelNo).equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Resource by id; null when none.
     */
    @Override
    public ResourceInfo getResourceById(final String resourceId) {
        return super.executeTransaction(new DbProcess<ResourceInfo>() {
            @Override
            public ResourceInfo process(DbSession session) {
                return session.dao(ResourceInfo.class).selectOne(new Query().equalTo("resourceId", resourceId));
            }
        });
    }

    /**
     * Every resource stored for one device, across groups.
     */
    @Override
    public List<ResourceInfo> getResourceListBySerial(final String deviceSerial) {
        return super.executeTransaction(new DbProcess<List<ResourceInfo>>() {
            @Override
            public List<ResourceInfo> process(DbSession session) {
                return session.dao(ResourceInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Every resource of one group.
     */
    @Override
    public List<ResourceInfo> getResources(final int groupId) {
        return super.executeTransaction(new DbProcess<List<ResourceInfo>>() {
            @Override
            public List<ResourceInfo> process(DbSession session) {
                return session.dao(ResourceInfo.class).select(new Query().equalTo("groupId", groupId));
            }
        });
    }

    /**
     * Same group read on the family session, released when the call ends.
     */
    @Override
    public List<ResourceInfo> getResources(final int groupId, Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        return executeTransaction(new DbProcess<List<ResourceInfo>>() {
            @Override
            public List<ResourceInfo> process(DbSession session) {
                return session.dao(ResourceInfo.class).select(new Query().equalTo("groupId", groupId));
            }
        }, dbSession);
    }

    @Override
    @Unimplemented
    public BroadCastInfo getDeviceBroadcast(String deviceSerial) throws VideoGoNetSDKException {
        return null;
    }

    @Override
    @Unimplemented
    public DeviceInfo addDevice(String deviceSerial, String validateCode, String familyId, String roomId) {
        return null;
    }

    @Override
    @Unimplemented
    public DeviceConfigInfo devicesConfiguration(String deviceSerial, String extra) throws VideoGoNetSDKException {
        return null;
    }

    @Override
    @Unimplemented
    public int getStoryUnReadCount(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        return 0;
    }

    @Override
    @Unimplemented
    public void hubLinkNormalDetector(String deviceSerial, String netType, String scanStat, String ssid, String currentwifiInfo) throws VideoGoNetSDKException {
    }

    @Override
    @Unimplemented
    public List<ValueAddInfo> getDeviceValueAddInfo(String deviceSerial, int status) throws VideoGoNetSDKException {
        return null;
    }

    /**
     * Finds the sub-device attached to one channel of deviceSerial through the status table
     * (superDeviceSerial and superDeviceChannelNo) and reloads it with getDevice(String, ...),
     * which opens a second session. Returns null when no status row names that parent channel or
     * when the child has no device row.
     */
    @Override
    public DeviceInfo getSubDevice(final String deviceSerial, final int channelNo, final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<DeviceInfo>() {
            @Override
            public DeviceInfo process(DbSession session) {
                DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfoDao(session)
                        .selectOne(new Query().equalTo("superDeviceSerial", deviceSerial)
                                .equalTo("superDeviceChannelNo", channelNo));
                if (deviceStatusInfo != null) {
                    // The child is reloaded by serial with group -2, so the result carries all its
                    // cameras regardless of group.
                    return getDevice(deviceStatusInfo.getDeviceSerial(), deviceFilters);
                }
                return null;
            }
        });
    }

    /**
     * Returns the devices whose status names deviceSerial as parent, reloaded through
     * getDevice(List, ...) in a session of their own.
     */
    @Override
    public List<DeviceInfo> getSubDevice(final String deviceSerial, final DeviceFilter... deviceFilters) {
        return super.execute(new DbProcess<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> process(DbSession session) {
                BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                List<DeviceStatusInfo> deviceStatusInfos = deviceStatusInfoDao
                        .select(new Query().equalTo("superDeviceSerial", deviceSerial));

                List<String> deviceSerials = new ArrayList<>();
                for (DeviceStatusInfo deviceStatusInfo : deviceStatusInfos) {
                    deviceSerials.add(deviceStatusInfo.getDeviceSerial());
                }

                // With no children this returns null rather than an empty list, so callers must
                // check for null.
                return deviceSerials.size() > 0 ? getDevice(deviceSerials, deviceFilters) : null;
            }
        });
    }

    @Override
    @Unimplemented
    public ValueAddInfoResp getDeviceValueAddInfo(String deviceSerial,  int packageId, String extra) throws VideoGoNetSDKException {
        return null;
    }

    /**
     * Stored upgrade package for a firmware code, or null.
     */
    @Override
    public UpgradePackageInfo getUpgradePackageInfo(final String firmwareCode, String extra) {
        return super.execute(new DbProcess<UpgradePackageInfo>() {
            @Override
            public UpgradePackageInfo process(DbSession session) {
                BaseDao<UpgradePackageInfo, String> upgradePackageInfoDao = new UpgradePackageInfoDao(session);
                return upgradePackageInfoDao.selectOne(new Query().equalTo("firmwareCode", firmwareCode));
            }
        });
    }

    /**
     * Channel statuses stored for one device; getDeviceBatchStatus(List) calls this once per
     * serial.
     */
    @Override
    public List<DeviceChannelStatus> getDeviceBatchStatus(final String deviceSerial) {
        return super.execute(new DbProcess<List<DeviceChannelStatus>>() {
            @Override
            public List<DeviceChannelStatus> process(DbSession session) {
                BaseDao<DeviceChannelStatus, String> deviceStateInfoDao = new DeviceChannelStatusDao(session);
                return deviceStateInfoDao.select(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    /**
     * Picks devices ready for an in-app upgrade: not shared, upgrade supported, a V17 device,
     * online, status-ext reporting an available upgrade, and a status row whose update status is
     * -1, 2 or 3. Devices failing any test, including those without status-ext or status rows, are
     * left out.
     */
    @Override
    public List<DeviceInfo> getUpgradeDevice() {
        final List<DeviceInfo> deviceInfos = getAllDevice();
        List<DeviceInfo> resultDeviceInfos = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            if (!deviceInfo.isShare()
                    && deviceInfo.getSupports().getSupportUpgrade() != 0
                    && deviceInfo.isSupportV17()
                    && deviceInfo.isOnline()
                    && deviceInfo.getStatusExtInfo() != null
                    && deviceInfo.getStatusExtInfo().getUpgradeAvailable() > 0
                    && deviceInfo.getStatusInfo() != null
                    && (deviceInfo.getStatusInfo().getUpdateStatus() == -1
                    || deviceInfo.getStatusInfo().getUpdateStatus() == 2
                    || deviceInfo.getStatusInfo().getUpdateStatus() == 3)
                    ) {
                resultDeviceInfos.add(deviceInfo);
            }
        }
        return resultDeviceInfos;
    }

    /**
     * Upserts channel statuses in one transaction; a null list is ignored.
     */
    @Override
    public void saveDeviceBatchStatus(final List<DeviceChannelStatus> deviceChannelStatusList) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceChannelStatus, String> deviceStateInfoDao = new DeviceChannelStatusDao(session);
                if (deviceChannelStatusList != null) {
                    deviceStateInfoDao.insertOrUpdate(deviceChannelStatusList);
                }
                return null;
            }
        });
    }

    /**
     * Upserts one upgrade package; null is ignored.
     */
    @Override
    public void saveUpgradePackageInfo(final UpgradePackageInfo upgradePackageInfo) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<UpgradePackageInfo, String> upgradePackageInfoDao = new UpgradePackageInfoDao(session);
                if (upgradePackageInfo != null) {
                    upgradePackageInfoDao.insertOrUpdate(upgradePackageInfo);
                }
                return null;
            }
        });
    }

    /**
     * Upserts one baby-machine record; null is ignored.
     */
    @Override
    public void saveBabyMachineInfo(final BabyMachineInfo babyMachineInfo) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (babyMachineInfo != null) {
                    new BabyMachineInfoDao(session).insertOrUpdate(babyMachineInfo);
                }
                return null;
            }
        });
    }

    @Override
    public ProcessResp updateProcess(String deviceSerial) {
        return null;
    }

    /**
     * Moves an AI resource to another group inside the family session, updating the AiResourceInfo
     * row and the ResourceInfo row that share the id. Both rows must exist: on a missing one,
     * setGroupId is called on null and throws, and executeTransaction logs it and rolls back, so
     * neither row changes.
     */
    @Override
    public void updateAiResourceGroupIdByFamily(final int groupId, final String aiResourceId, Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<AiResourceInfo, String> aiResourceInfoDao = new AiResourceInfoDao(session);
                AiResourceInfo aiResourceInfo = aiResourceInfoDao.selectOne(new Query().equalTo("resourceId", aiResourceId));
                aiResourceInfo.setGroupId(groupId);
                aiResourceInfoDao.insertOrUpdate(aiResourceInfo);

                BaseDao<ResourceInfo, String> resourceInfoDao = new ResourceInfoDao(session);
                ResourceInfo resourceInfo = resourceInfoDao.selectOne(new Query().equalTo("resourceId", aiResourceId));
                resourceInfo.setGroupId(groupId);
                resourceInfoDao.insertOrUpdate(resourceInfo);

                return null;
            }
        }, dbSession);
    }

    /**
     * Same move for a camera, touching three rows that share the id: the camera resource and the
     * resource found by resourceId, and the CameraInfo found by cameraId. A missing row makes the
     * whole transaction roll back through executeTransaction's catch.
     */
    @Override
    public void updateCameraResourceGroupIdByFamily(final int groupId, final String cameraId, Long familyId) {
        DbSession dbSession = RealmManager.getDbSession(familyId);
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<CameraResourceInfo, String> cameraResourceInfoDao = new CameraResourceInfoDao(session);
                CameraResourceInfo cameraResourceInfo = cameraResourceInfoDao.selectOne(new Query().equalTo("resourceId", cameraId));
                cameraResourceInfo.setGroupId(groupId);
                cameraResourceInfoDao.insertOrUpdate(cameraResourceInfo);

                BaseDao<ResourceInfo, String> resourceInfoDao = new ResourceInfoDao(session);
                ResourceInfo resourceInfo = resourceInfoDao.selectOne(new Query().equalTo("resourceId", cameraId));
                resourceInfo.setGroupId(groupId);
                resourceInfoDao.insertOrUpdate(resourceInfo);

                BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);
                CameraInfo cameraInfo = cameraInfoDao.selectOne(new Query().equalTo("cameraId", cameraId));
                cameraInfo.setGroupId(groupId);
                cameraInfoDao.insertOrUpdate(cameraInfo);

                return null;
            }
        }, dbSession);
    }

    /**
     * Both overloads save into group -2 without clearing a group, so no DeviceGroupRelation rows
     * are written and stored cameras keep their groups.
     */
    @Override
    public void saveDevice(final DeviceInfo deviceInfo, final DeviceFilter... deviceFilters) {
        saveDevice(Collections.singletonList(deviceInfo), -2, false, deviceFilters);
    }

    @Override
    public void saveDevice(List<DeviceInfo> deviceInfos, final DeviceFilter... deviceFilters) {
        saveDevice(deviceInfos, -2, false, deviceFilters);
    }

    @Override
    public void saveDevice(List<DeviceInfo> deviceInfos, List<ResourceInfo> resourceInfos, int groupId, boolean clearGroupDevice, DeviceFilter... deviceFilters) {
    }

    /**
     * Writes devices, their cameras and status, and the tables named by deviceFilters in one
     * transaction, with DeviceInfo rows written last. For a group other than -2 it first records
     * membership, after optionally clearing the group, and replaces the devices' cameras in that
     * group; for -2 it keeps each stored camera's group.
     */
    @Override
    public void saveDevice(final List<DeviceInfo> deviceInfos, final int groupId, final boolean clearGroupDevice, final DeviceFilter... deviceFilters) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Negative ids such as -2 and -3 pass without a lookup; zero or a positive id must
                // name a group RealmManager knows, otherwise nothing at all is written.
                if (groupId < 0 || RealmManager.isExistGroup(groupId)) {

                    BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);

                    // Any group but -2, including -3, gets membership rows.
                    if (groupId != -2) {
                        BaseDao<DeviceGroupRelation, String> deviceGroupRelationDao = new DeviceGroupRelationDao(session);
                        if (clearGroupDevice) {
                            clearGroupDevice(session, groupId);
                        }
                        // With clearGroupDevice true and no devices, the group is emptied and the
                        // call ends here.
                        if (deviceInfos == null || deviceInfos.size() == 0) {
                            return null;
                        }
                        List<DeviceGroupRelation> deviceGroupRelations = new ArrayList<>();
                        for (DeviceInfo deviceInfo : deviceInfos) {
                            // Each membership row is built from the group id and the device serial
                            // alone.
                            deviceGroupRelations.add(new DeviceGroupRelation(groupId, deviceInfo.getDeviceSerial()));
                        }
                        deviceGroupRelationDao.insertOrUpdate(deviceGroupRelations);
                    }

                    if (deviceInfos == null || deviceInfos.size() == 0) {
                        return null;
                    }

                    List<CameraInfo> cameraInfos = new ArrayList<>();
                    List<DeviceStatusInfo> deviceStatusInfos = new ArrayList<>();

                    // A null list means the matching table is not touched at all; a list created
                    // by its filter means that table's rows for every saved device are replaced,
                    // even when the device no longer carries that info.
                    List<DeviceConnectionInfo> deviceConnectionInfos = null;
                    List<DeviceWifiInfo> deviceWifiInfos = null;
                    List<DeviceStatusExtInfo> deviceStatusExtInfos = null;
                    List<DeviceTtsInfo> deviceTtsInfos = null;
                    List<DeviceSecretKeyInfo> deviceSecretKeyInfos = null;
                    List<DeviceP2PInfo> deviceP2PServerInfos = null;
                    List<ProductInfo> productInfos = null;

                    // Only the seven filters listed create a list; other filter values leave their
                    // tables untouched.
                    if (deviceFilters != null) {
                        for (DeviceFilter deviceFilter : deviceFilters) {
                            switch (deviceFilter) {
                                case CONNECTION:
                                    deviceConnectionInfos = new ArrayList<>();
                                    break;
                                case WIFI:
                                    deviceWifiInfos = new ArrayList<>();
                                    break;
                                case STATUS_EXT:
                                    deviceStatusExtInfos = new ArrayList<>();
                                    break;
                                case P2P_V2:
                                    deviceP2PServerInfos = new ArrayList<>();
                                    break;
                                case SECRET_KEY:
                                    deviceSecretKeyInfos = new ArrayList<>();
                                    break;
                                case TTS:
                                    deviceTtsInfos = new ArrayList<>();
                                    break;
                                case PRODUCTS_INFO:
                                    productInfos = new ArrayList<>();
                                    break;
                            }
                        }
                    }

                    BaseDao<DeviceDefenceScheduleV2, String> deviceDefenceScheduleInfoDao = new DeviceDefenceScheduleV2Dao(session);
                    BaseDao<DeviceWeixinInfo, String> deviceWeixinInfoDao = new DeviceWeixinInfoDao(session);
                    BaseDao<DeviceCloudInfo, String> deviceCloudInfoDao = new DeviceCloudInfoDao(session);
                    BaseDao<OfflinePlanInfo, String> offlinePlanInfoDao = new OfflinePlanInfoDao(session);
                    BaseDao<DeviceConnectionInfo, String> deviceConnectionInfoDao = new DeviceConnectionInfoDao(session);
                    BaseDao<DeviceSwitchStatusInfo, String> deviceSwitchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                    BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                    BaseDao<DeviceWifiInfo, String> deviceWifiInfoDao = new DeviceWifiInfoDao(session);
                    BaseDao<DeviceStatusExtInfo, String> deviceStatusExtInfoDao = new DeviceStatusExtInfoDao(session);
                    BaseDao<SensitivityInfo, String> sensitivityInfoDao = new SensitivityInfoDao(session);
                    BaseDao<AlarmNoDisturbInfo, String> noDisturbInfoDao = new AlarmNoDisturbInfoDao(session);

                    for (DeviceInfo deviceInfo : deviceInfos) {
                        // 清除该设备在群组下的通道
                        if (groupId != -2) {
                            List<CameraInfo> listCameras = cameraInfoDao.select(new Query()
                                    .equalTo("deviceSerial", deviceInfo.getDeviceSerial())
                                    .equalTo("groupId", groupId));
                            if (!CollectionUtil.isEmpty(listCameras)) {
                                cameraInfoDao.delete(listCameras);
                            }
                        }

                        if (deviceInfo.getCameraInfos() != null) {

                            // cameraInfos keeps growing across devices, and both loops below walk
                            // the whole accumulated list, so cameras of devices handled earlier
                            // are visited again for each later device and their group and VTM
                            // assignments are recomputed with the same lookups.
                            cameraInfos.addAll(deviceInfo.getCameraInfos());

                            if (groupId == -2) {
                                List<CameraInfo> listCameras = cameraInfoDao.select(new Query()
                                        .equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                                // With -2 a camera takes the groupId of the stored camera with the
                                // same cameraId, so a full refresh does not pull cameras out of
                                // the groups they were placed in. A camera with no stored match
                                // keeps the groupId it arrived with, and getCameraId() must not be
                                // null.
                                for (CameraInfo cameraInfo : cameraInfos) {
                                    for (CameraInfo cameraInfoTmp : listCameras) {
                                        if (cameraInfo.getCameraId().equals(cameraInfoTmp.getCameraId())) {
                                            cameraInfo.setGroupId(cameraInfoTmp.getGroupId());
                                            break;
                                        }
                                    }

                                    if (cameraInfo.getVtmInfo() != null) {
                                        // The VTM info is stamped with its camera's id before
                                        // saving, so the two stay tied by cameraId.
                                        cameraInfo.getVtmInfo().setCameraId(cameraInfo.getCameraId());
                                    }
                                }

                            } else {
                                for (CameraInfo cameraInfo : cameraInfos) {

                                    // For a real group, a camera's group comes from its camera
                                    // resource (isCamera == 1) on the same serial and channel;
                                    // only when no such resource exists is the camera placed in
                                    // the group being saved. Example: saving to group 7 a
                                    // channel-2 camera whose resource says group 4 stores it in
                                    // group 4.
                                    ResourceInfo resourceInfo = session.dao(ResourceInfo.class)
                                            .selectOne(new Query().equalTo("deviceSerial", cameraInfo.getDeviceSerial())
                                                    .equalTo("channelNo", cameraInfo.getChannelNo())
                                                    .equalTo("isCamera", 1));

                                    if (resourceInfo != null) {
                                        cameraInfo.setGroupId(resourceInfo.getGroupId());
                                    } else {
                                        cameraInfo.setGroupId(groupId);
                                    }

                                    if (cameraInfo.getVtmInfo() != null) {
                                        cameraInfo.getVtmInfo().setCameraId(cameraInfo.getCameraId());
                                    }
                                }
                            }
                        }

                        // The status is saved whenever the device carries one, with or without
                        // filters; processDeviceFilter reads it back on each device read.
                        if (deviceInfo.getStatusInfo() != null) {
                            deviceStatusInfos.add(deviceInfo.getStatusInfo());
                        }

                        if (deviceConnectionInfos != null) {
                            // Rows for the serial are deleted before the new one is queued, so a
                            // device passed without connection info under the CONNECTION filter
                            // loses its stored row. The WIFI, STATUS_EXT, P2P_V2, SECRET_KEY and
                            // TTS blocks below follow the same delete-then-add rule.
                            deviceConnectionInfoDao.delete(deviceConnectionInfoDao
                                    .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            if (deviceInfo.getConnectionInfo() != null) {
                                deviceConnectionInfos.add(deviceInfo.getConnectionInfo());
                            }
                        }

                        if (deviceWifiInfos != null) {
                            deviceWifiInfoDao.delete(deviceWifiInfoDao
                                    .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            if (deviceInfo.getWifiInfo() != null) {
                                deviceWifiInfos.add(deviceInfo.getWifiInfo());
                            }
                        }

                        if (deviceStatusExtInfos != null) {
                            deviceStatusExtInfoDao.delete(deviceStatusExtInfoDao
                                    .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            if (deviceInfo.getStatusExtInfo() != null) {
                                deviceStatusExtInfos.add(deviceInfo.getStatusExtInfo());
                            }
                        }

                        if (deviceP2PServerInfos != null) {
                            session.dao(DeviceP2PInfo.class).delete(session.dao(DeviceP2PInfo.class)
                                    .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            if (deviceInfo.getP2PServerInfo() != null) {
                                // The P2P row is rebuilt from the server list and the serial, the
                                // reverse of what processDeviceFilter copies out.
                                DeviceP2PInfo deviceP2PInfo = new DeviceP2PInfo();
                                deviceP2PInfo.setServerInfos(deviceInfo.getP2PServerInfo());
                                deviceP2PInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                                deviceP2PServerInfos.add(deviceP2PInfo);
                            }
                        }

                        if (deviceSecretKeyInfos != null) {
                            session.dao(DeviceSecretKeyInfo.class).delete(session.dao(DeviceSecretKeyInfo.class)
                                    .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            if (deviceInfo.getDeviceSecretKeyInfo() != null) {
                                // The secret-key and TTS objects are stored as given, after being
                                // stamped with the device serial that the reads key them on.
                                DeviceSecretKeyInfo secretKeyInfo = deviceInfo.getDeviceSecretKeyInfo();
                                secretKeyInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                                deviceSecretKeyInfos.add(secretKeyInfo);
                            }
                        }

                        if (deviceTtsInfos != null) {
                            session.dao(DeviceTtsInfo.class).delete(session.dao(DeviceTtsInfo.class)
                                    .select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            if (deviceInfo.getDeviceTtsInfo() != null) {
                                DeviceTtsInfo deviceTtsInfo = deviceInfo.getDeviceTtsInfo();
                                deviceTtsInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                                deviceTtsInfos.add(deviceTtsInfo);
                            }
                        }


                        // Product info has no delete step: rows are only upserted, so entries stay
                        // even when a device stops carrying product info.
                        if (productInfos != null) {
                            if (deviceInfo.getProductInfo() != null) {
                                productInfos.add(deviceInfo.getProductInfo());
                            }
                        }

                    }

                    // Writes start only after every device has been walked; the per-device deletes
                    // above already ran earlier in this same transaction.
                    if (cameraInfos.size() > 0) {
                        cameraInfoDao.insertOrUpdate(cameraInfos);
                    }
                    // the cameras' cloud info (not stored with them), which a camera read attaches again
                    for (CameraInfo cameraInfo : cameraInfos) {
                        if (cameraInfo.getCloudInfo() != null) {
                            deviceCloudInfoDao.insertOrUpdate(cameraInfo.getCloudInfo());
                        }
                    }

                    if (deviceStatusInfos.size() > 0) {
                        deviceStatusInfoDao.insertOrUpdate(deviceStatusInfos);
                    }

                    if (deviceConnectionInfos != null && deviceConnectionInfos.size() > 0) {
                        deviceConnectionInfoDao.insertOrUpdate(deviceConnectionInfos);
                    }

                    if (deviceWifiInfos != null && deviceWifiInfos.size() > 0) {
                        deviceWifiInfoDao.insertOrUpdate(deviceWifiInfos);
                    }

                    if (deviceStatusExtInfos != null && deviceStatusExtInfos.size() > 0) {
                        deviceStatusExtInfoDao.insertOrUpdate(deviceStatusExtInfos);
                    }

                    if (deviceP2PServerInfos != null && deviceP2PServerInfos.size() > 0) {
                        session.dao(DeviceP2PInfo.class).insertOrUpdate(deviceP2PServerInfos);
                    }

                    if (deviceSecretKeyInfos != null && deviceSecretKeyInfos.size() > 0) {
                        session.dao(DeviceSecretKeyInfo.class).insertOrUpdate(deviceSecretKeyInfos);
                    }

                    if (deviceTtsInfos != null && deviceTtsInfos.size() > 0) {
                        session.dao(DeviceTtsInfo.class).insertOrUpdate(deviceTtsInfos);
                    }

                    if (productInfos != null && productInfos.size() > 0) {
                        session.dao(ProductInfo.class).insertOrUpdate(productInfos);
                    }

                    // Device rows go last, after cameras, status and the filter tables.
                    BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                    deviceInfoDao.insertOrUpdate(deviceInfos);

                }
                return null;
            }
        });
    }

    /**
     * Stores a group's resources, first deleting all that group's ResourceInfo rows when isClear
     * is true. Unlike saveDevice, negative group ids get no pass: the group must be known to
     * RealmManager.isExistGroup, otherwise nothing changes.
     */
    @Override
    public void saveResources(final int groupId, final List<ResourceInfo> resourceInfoList, final boolean isClear) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (RealmManager.isExistGroup(groupId)) {
                    if (isClear) {
                        session.dao(ResourceInfo.class).delete(session.dao(ResourceInfo.class).select(new Query().equalTo("groupId", groupId)));
                    }
                    session.dao(ResourceInfo.class).insertOrUpdate(resourceInfoList);
                }
                return null;
            }
        });
    }

    /**
     * Rebuilds a group's AiGatherInfo rows from its AI and camera resources: the group's existing
     * gathers are deleted first, and the new set depends on HomePageConfig.isGather. For an
     * unknown group nothing is deleted or written.
     */
    @Override
    public void saveAiGahterInfos(final int groupId, final boolean isClear) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (!RealmManager.isExistGroup(groupId)) {
                    return null;
                }

                session.dao(AiGatherInfo.class)
                        .delete(session.dao(AiGatherInfo.class)
                                .select(new Query().equalTo("groupId", groupId)));

                List<AiResourceInfo> aiResourceInfoList = session.dao(AiResourceInfo.class).select(new Query()
                        .equalTo("groupId", groupId));

                List<AiGatherInfo> aiGatherInfos = new ArrayList<>();

                // Without gathering, each AI resource and each camera resource of the group
                // becomes its own single-member gather, concealed ones included.
                if (!HomePageConfig.isGather) {
                    if (!CollectionUtil.isEmpty(aiResourceInfoList)) {
                        for (AiResourceInfo aiResourceInfo : aiResourceInfoList) {
                            AiGatherInfo aiGatherInfo = getSingleAiGatherInfo(groupId, aiResourceInfo.getSetTag(), aiResourceInfo);
                            aiGatherInfos.add(aiGatherInfo);
                        }
                    }


                    List<CameraResourceInfo> cameraResourceInfoList = session.dao(CameraResourceInfo.class).select(new Query()
                            .equalTo("groupId", groupId));

                    if (!CollectionUtil.isEmpty(cameraResourceInfoList)) {
                        for (CameraResourceInfo cameraResourceInfo : cameraResourceInfoList) {
                            if (cameraResourceInfo != null) {
                                AiGatherInfo aiGatherInfo = getSingleAiGatherInfo(groupId, cameraResourceInfo);
                                aiGatherInfos.add(aiGatherInfo);
                            }
                        }
                    }

                    if (!aiGatherInfos.isEmpty()) {
                        session.dao(AiGatherInfo.class).insertOrUpdate(aiGatherInfos);
                    }
                } else {
                    // In gather mode the distinct setTags of the group's AI resources drive the
                    // grouping; camera resources are not turned into gathers in this branch.
                    Set<String> setTags = new HashSet<>();
                    for (AiResourceInfo info : aiResourceInfoList) {
                        setTags.add(info.getSetTag());
                        LogUtil.d(groupId + "", "aiResourceId : " + info.getResourceId() + "  isGather :  " + info.isGather());
                    }

                    for (String setTag : setTags) {
                        // Both queries take only resources with conceal == 0: list 1 holds those
                        // marked isGather, list 2 the rest.
                        List<AiResourceInfo> aiResourceInfoList1 = session.dao(AiResourceInfo.class).select(new Query()
                                .equalTo("setTag", setTag)
                                .equalTo("isGather", true)
                                .equalTo("groupId", groupId)
                                .equalTo("conceal", 0));

                        List<AiResourceInfo> aiResourceInfoList2 = session.dao(AiResourceInfo.class).select(new Query()
                                .equalTo("setTag", setTag)
                                .equalTo("isGather", false)
                                .equalTo("groupId", groupId)
                                .equalTo("conceal", 0));

                        if (!CollectionUtil.isEmpty(aiResourceInfoList1)) {
                            // Two or more gathered resources under one tag merge into one gather
                            // whose id is the setTag followed by the group id; for tag "door" in
                            // group 5 that id is "door5". A lone gathered resource becomes a
                            // single gather keyed by its resource id instead.
                            if (aiResourceInfoList1.size() > 1) {
                                AiGatherInfo aiGatherInfo = new AiGatherInfo();
                                aiGatherInfo.setSetTag(setTag);
                                aiGatherInfo.setGroupId(groupId);
                                aiGatherInfo.setGatherId(setTag + groupId);
                                aiGatherInfo.setAiResourceInfoList(aiResourceInfoList1);
                                aiGatherInfos.add(aiGatherInfo);
                            } else {
                                AiGatherInfo aiGatherInfo = getSingleAiGatherInfo(groupId, setTag, aiResourceInfoList1.get(0));
                                aiGatherInfos.add(aiGatherInfo);
                            }
                        }
                        // Resources not marked for gathering each get a gather of their own.
                        if (!CollectionUtil.isEmpty(aiResourceInfoList2)) {
                            for (AiResourceInfo aiResourceInfo : aiResourceInfoList2) {
                                AiGatherInfo aiGatherInfo = getSingleAiGatherInfo(groupId, setTag, aiResourceInfo);
                                aiGatherInfos.add(aiGatherInfo);
                            }
                        }
                    }

                    if (!aiGatherInfos.isEmpty()) {
                        session.dao(AiGatherInfo.class).insertOrUpdate(aiGatherInfos);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Saves a group's AI resources after resolving each one's gather flag. A resource starts as
     * gathered, then takes the stored ResourceGatherInfo choice when there is one; a resource seen
     * for the first time gets a ResourceGatherInfo row with gathered true. isClear deletes the
     * group's AiResourceInfo rows before the upsert, but ResourceGatherInfo rows survive, so
     * choices persist across refreshes.
     */
    @Override
    public void saveAiResources(final int groupId, final List<AiResourceInfo> resourceList, final List<AiResourceInfo> aiResourceInfoList, final boolean isClear) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (RealmManager.isExistGroup(groupId)) {

                    for (AiResourceInfo resourceInfo : aiResourceInfoList) {
                        resourceInfo.setGather(true);

                        ResourceGatherInfo resourceGatherInfo = session.dao(ResourceGatherInfo.class).selectOne(new Query()
                                .equalTo("resourceId", resourceInfo.getResourceId()));
                        if (resourceGatherInfo != null) {
                            resourceInfo.setGather(resourceGatherInfo.isGather());
                        } else {
                            ResourceGatherInfo info = new ResourceGatherInfo();
                            info.setResourceId(resourceInfo.getResourceId());
                            info.setGather(resourceInfo.isGather());
                            session.dao(ResourceGatherInfo.class)
                                    .insertOrUpdate(info);
                        }
                    }

                    if (isClear) {
                        List<AiResourceInfo> resourceInfos = session.dao(AiResourceInfo.class)
                                .select(new Query().equalTo("groupId", groupId));
                        session.dao(AiResourceInfo.class).delete(resourceInfos);
                    }

                    session.dao(AiResourceInfo.class)
                            .insertOrUpdate(aiResourceInfoList);
                }
                return null;
            }
        });
    }

    /**
     * Upserts one gather exactly as given.
     */
    @Override
    public void saveAiGather(final AiGatherInfo aiGatherInfo, final boolean isClear) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new AiGatherInfoDao(session)
                        .insertOrUpdate(aiGatherInfo);
                return null;
            }
        });
    }

    /**
     * Upserts an AI resource and copies it into the ResourceInfo row with the same resourceId
     * through setResourceInfo. That ResourceInfo row must already exist, since the setter is
     * called on the lookup result.
     */
    @Override
    public void saveAiResource(final AiResourceInfo aiResourceInfo, final boolean isClear) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                session.dao(AiResourceInfo.class)
                        .insertOrUpdate(aiResourceInfo);
                if (aiResourceInfo != null) {
                    ResourceInfo resourceInfo = session.dao(ResourceInfo.class).selectOne(new Query()
                            .equalTo("resourceId", aiResourceInfo.getResourceId()));
                    resourceInfo.setResourceInfo(aiResourceInfo);
                    session.dao(ResourceInfo.class).insertOrUpdate(resourceInfo);
                }
                return null;
            }
        });
    }

    /**
     * Same clear-then-upsert pattern as saveResources, for camera resources; the group must exist.
     */
    @Override
    public void saveCameraResources(final int groupId, final List<CameraResourceInfo> cameraResourceInfoList, final boolean isClear) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (RealmManager.isExistGroup(groupId)) {
                    if (isClear) {
                        session.dao(CameraResourceInfo.class)
                                .delete(session.dao(CameraResourceInfo.class)
                                        .select(new Query().equalTo("groupId", groupId)));
                    }
                    session.dao(CameraResourceInfo.class)
                            .insertOrUpdate(cameraResourceInfoList);
                }
                return null;
            }
        });
    }

    /**
     * Upserts a camera resource, then brings its ResourceInfo row (through toResourceInfo) and its
     * CameraInfo row in line. The ResourceInfo row must exist; a missing CameraInfo row is simply
     * skipped.
     */
    @Override
    public void saveCameraResource(final CameraResourceInfo cameraResourceInfo) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                session.dao(CameraResourceInfo.class)
                        .insertOrUpdate(cameraResourceInfo);
                if (cameraResourceInfo != null) {
                    ResourceInfo resourceInfo = session.dao(ResourceInfo.class).selectOne(new Query()
                            .equalTo("resourceId", cameraResourceInfo.getResourceId()));
                    resourceInfo.toResourceInfo(cameraResourceInfo);
                    session.dao(ResourceInfo.class).insertOrUpdate(resourceInfo);

                    CameraInfo cameraInfo = session.dao(CameraInfo.class).selectOne(new Query().equalTo("deviceSerial", cameraResourceInfo.getDeviceSerial())
                            .equalTo("channelNo", cameraResourceInfo.getChannelNo()));

                    // The camera is rewritten only when its group differs from the resource's, so
                    // the camera follows the resource into its group.
                    if (cameraInfo != null && cameraInfo.getGroupId() != cameraResourceInfo.getGroupId()) {
                        cameraInfo.setGroupId(cameraResourceInfo.getGroupId());
                        session.dao(CameraInfo.class).insertOrUpdate(cameraInfo);
                    }
                }
                return null;
            }
        });
    }

    /**
     * One camera resource by serial and channel, decorated; null when none.
     */
    @Override
    public CameraResourceInfo getCameraResources(final String deviceSerial, final int channelNo) {
        return super.executeTransaction(new DbProcess<CameraResourceInfo>() {
            @Override
            public CameraResourceInfo process(DbSession session) {
                CameraResourceInfo cameraResourceInfo
                        = session.dao(CameraResourceInfo.class).selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo));
                processCameraResource(cameraResourceInfo);
                return cameraResourceInfo;
            }
        });
    }

    /**
     * Decorates a camera resource in place with its device, read through DeviceRepository with all
     * filters, and with the cloud info stored under the key CLOUD_INFO in its extInfoJson. Null
     * input does nothing, and an unknown device leaves the device unset.
     */
    private void processCameraResource(CameraResourceInfo cameraResourceInfo) {
        if (cameraResourceInfo != null) {
            DeviceInfo deviceInfo = DeviceRepository
                    .getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER)
                    .local();
            if (deviceInfo != null) {
                cameraResourceInfo.setDevice(deviceInfo);
            }

            try {
                String extInfoJson = cameraResourceInfo.getExtInfoJson();
                JSONObject jsonObject = new JSONObject(extInfoJson);
                // DeviceFilter.CLOUD_INFO.name() is the enum constant's name, "CLOUD_INFO", so
                // extInfoJson shaped like {"CLOUD_INFO": {...}} yields a DeviceCloudInfo parsed by
                // JsonUtils; without that key the resource gets no cloud info.
                JSONObject cloudInfoObject = jsonObject.optJSONObject(DeviceFilter.CLOUD_INFO.name());
                if (cloudInfoObject != null) {
                    DeviceCloudInfo cloudInfo = JsonUtils.fromJson(cloudInfoObject.toString(), new TypeToken<DeviceCloudInfo>() {
                    }.getType());
                    cameraResourceInfo.setCloudInfo(cloudInfo);
                }
            } catch (Throwable throwable) {
                // Any failure, such as missing or malformed JSON, is printed and ignored; the
                // device attached above stays on the resource.
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Stores the RN part of a product config after giving it the config's id; a null config is
     * ignored, but a non-null config must carry a non-null RN.
     */
    @Override
    public void saveProductConfig(final ProductConfig productConfig) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                if (productConfig != null) {
                    productConfig.RN.setId(productConfig.getId());
                    session.dao(ProductRNConfig.class).insertOrUpdate(productConfig.RN);
                }
                return null;
            }
        });
    }

    /**
     * Upserts the gather choice for one resource, which saveAiResources reads back on its next
     * save.
     */
    @Override
    public void updateResourceGatherInfo(final ResourceGatherInfo resourceGatherInfo) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                session.dao(ResourceGatherInfo.class).insertOrUpdate(resourceGatherInfo);
                return null;
            }
        });
    }

    @Override
    public void updateHubChildDevName(final String deviceSerial, String name) {
    }

    /**
     * Changes the record mode in the optionals of the stored status for deviceSerial and saves it
     * through StatusInfoRepository; with no status row nothing happens. setStoryVideoMode and
     * setCustomVoiceVolume below follow the same read, modify and save steps, each on its own
     * optional field.
     */
    @Override
    public void setVideoRecordMode(final String deviceSerial, int channelId, final int record) {
        super.execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                DeviceStatusInfo statusInfo = new DeviceStatusInfoDao(session)
                        .selectOne(new Query().equalTo("deviceSerial", deviceSerial));

                if (statusInfo != null) {
                    statusInfo.getOptionals().setIntRecordMode(record);
                    StatusInfoRepository.saveStatusInfo(statusInfo).local();
                }
                return null;
            }
        });
    }

    @Override
    public void setStoryVideoMode(final String deviceSerial, int channelId, final int storyMode) {
        super.execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                DeviceStatusInfo statusInfo = new DeviceStatusInfoDao(session)
                        .selectOne(new Query().equalTo("deviceSerial", deviceSerial));

                if (statusInfo != null) {
                    statusInfo.getOptionals().setStoryVideoMode(storyMode);
                    StatusInfoRepository.saveStatusInfo(statusInfo).local();
                }
                return null;
            }
        });
    }

    @Override
    public void setCustomVoiceVolume(final String deviceSerial, int channelId, final int volume) {
        super.execute(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                DeviceStatusInfo statusInfo = new DeviceStatusInfoDao(session)
                        .selectOne(new Query().equalTo("deviceSerial", deviceSerial));

                if (statusInfo != null) {
                    statusInfo.getOptionals().setIntCustomVoiceName(volume);
                    StatusInfoRepository.saveStatusInfo(statusInfo).local();
                }
                return null;
            }
        });
    }

    @Override
    @Unimplemented
    public void setDeviceDefence(String deviceSerial, int scope) throws VideoGoNetSDKException {
    }

    @Override
    public void deleteDevice(final String deviceSerial) {
        super.executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // A parent that supports smart child devices takes its virtual children with it.
                // These are the devices in the parent's group whose serial starts with the parent
                // serial but is not equal to it. For parent "ABC", "ABC01" is deleted and "XABC"
                // is not. Only the group of the first relation found is searched. The parent is
                // read through DeviceRepository. Without a local row, only the serial itself is
                // cleared.
                BaseDao<DeviceGroupRelation, String> deviceGroupRelationDao = new DeviceGroupRelationDao(session);
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                List<String> vDeviceList = new ArrayList<>();
                if (deviceInfo != null && deviceInfo.getSupports().getSupportAddSmartChildDev() == 1) {
                    DeviceGroupRelation deviceGroupRelation = deviceGroupRelationDao.selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    if (deviceGroupRelation != null) {
                        // The group's device list comes from DeviceRepository, outside this
                        // transaction's session, and is searched by serial prefix.
                        List<DeviceInfo> devices = DeviceRepository.getDevice(deviceGroupRelation.getGroupId(), DeviceDataSource.ALL_FILTER).local();
                        for (DeviceInfo device : devices) {
                            if (device.getDeviceSerial().startsWith(deviceInfo.getDeviceSerial()) && !device.getDeviceSerial().equals(deviceInfo.getDeviceSerial())) {
                                vDeviceList.add(device.getDeviceSerial());
                            }
                        }
                    }
                }
                // The given serial is added last, so its virtual children are cleared before it.
                vDeviceList.add(deviceSerial);

                for (String serial : vDeviceList) {
                    // The same DAO set is built anew for each serial; for each one the device row
                    // itself is removed through a select, so a serial without rows leaves every
                    // table unchanged.
                    BaseDao<DeviceInfo, String> deviceInfoDao = new DeviceInfoDao(session);
                    BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);
                    BaseDao<DeviceDefenceScheduleV2, String> deviceScheduleDao = new DeviceDefenceScheduleV2Dao(session);
                    BaseDao<DeviceWeixinInfo, String> deviceWeixinInfoDao = new DeviceWeixinInfoDao(session);
                    BaseDao<DeviceCloudInfo, String> deviceCloudInfoDao = new DeviceCloudInfoDao(session);
                    BaseDao<OfflinePlanInfo, String> offlinePlanInfoDao = new OfflinePlanInfoDao(session);
                    BaseDao<DeviceConnectionInfo, String> deviceConnectionInfoDao = new DeviceConnectionInfoDao(session);
                    BaseDao<DeviceSwitchStatusInfo, String> deviceSwitchStatusInfoDao = new DeviceSwitchStatusInfoDao(session);
                    BaseDao<DeviceStatusInfo, String> deviceStatusInfoDao = new DeviceStatusInfoDao(session);
                    BaseDao<DeviceWifiInfo, String> deviceWifiInfoDao = new DeviceWifiInfoDao(session);
                    BaseDao<DeviceStatusExtInfo, String> deviceStatusExtInfoDao = new DeviceStatusExtInfoDao(session);
                    BaseDao<AlarmNoDisturbInfo, String> noDisturbInfoDao = new AlarmNoDisturbInfoDao(session);

                    // 删除设备
                    deviceInfoDao.delete(deviceInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    cameraInfoDao.delete(cameraInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceScheduleDao.delete(deviceScheduleDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceWeixinInfoDao.delete(deviceWeixinInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceCloudInfoDao.delete(deviceCloudInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    offlinePlanInfoDao.delete(offlinePlanInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceConnectionInfoDao.delete(deviceConnectionInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceSwitchStatusInfoDao.delete(deviceSwitchStatusInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceStatusInfoDao.delete(deviceStatusInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceWifiInfoDao.delete(deviceWifiInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    deviceStatusExtInfoDao.delete(deviceStatusExtInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    noDisturbInfoDao.delete(noDisturbInfoDao.select(new Query().equalTo("deviceSerial", serial)));
                    session.dao(CameraShareInfo.class)
                            .delete(session.dao(CameraShareInfo.class)
                                    .select(new Query().equalTo("deviceSerial", serial)));

                    session.dao(DeviceFaceInfo.class)
                            .delete(session.dao(DeviceFaceInfo.class)
                                    .select(new Query().equalTo("deviceSerial", serial)));

                    session.dao(DeviceP2PInfo.class)
                            .delete(session.dao(DeviceP2PInfo.class)
                                    .select(new Query().equalTo("deviceSerial", serial)));

                    session.dao(DeviceNoremindInfo.class)
                            .delete(session.dao(DeviceNoremindInfo.class)
                                    .select(new Query().equalTo("deviceSerial", serial)));

                    session.dao(DeviceDormancyInfo.class)
                            .delete(session.dao(DeviceDormancyInfo.class)
                                    .select(new Query().equalTo("deviceSerial", serial)));
                }

                return null;
            }
        });
    }

    /**
     * True when any device from getAllDevice() has a device type containing one of the given
     * strings; the match is by substring, so "X2" matches type "AB-X2". Null or empty input gives
     * false without reading any device.
     */
    @Override
    public boolean hasNewDevice(String[] deviceType) {
        if (deviceType == null || deviceType.length <= 0) {
            return false;
        }
        final List<DeviceInfo> deviceList = getAllDevice();
        for (DeviceInfo deviceInfo : deviceList) {
            for (int i = 0; i < deviceType.length; i++) {
                if (deviceInfo.getDeviceType().contains(deviceType[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same substring test on one device read through DeviceRepository; an unknown serial gives
     * false, and deviceType must not be null since it is used without a check.
     */
    @Override
    public boolean isNewDevice(String deviceSerial, String[] deviceType) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
        if (deviceInfo == null) {
            return false;
        }
        for (int i = 0; i < deviceType.length; i++) {
            if (deviceInfo.getDeviceType().contains(deviceType[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as one device reports non-zero defence support; no devices means false.
     */
    @Override
    public boolean hasAlarmDevice() {
        final List<DeviceInfo> deviceList = getAllDevice();
        boolean hasAlarm = false;
        for (DeviceInfo deviceInfo : deviceList) {
            if (deviceInfo.getSupports().getSupportDefence() != 0) {
                hasAlarm = true;
                break;
            }
        }
        return hasAlarm;
    }

    /**
     * Same scan as hasAlarmDevice, for message support.
     */
    @Override
    public boolean hasLeaveMessageDevice() {
        final List<DeviceInfo> deviceList = getAllDevice();
        boolean hasMessage = false;
        for (DeviceInfo deviceInfo : deviceList) {
            if (deviceInfo.getSupports().getSupportMessage() != 0) {
                hasMessage = true;
                break;
            }
        }
        return hasMessage;
    }


    @Override
    @Unimplemented
    public void setBabyMachineSongVol(String deviceSerial, int volume) {
    }

    @Override
    @Unimplemented
    public void updateBabyMachineInfo(String deviceSerial, String name, String antiBoringString, String summarize, String relation) throws VideoGoNetSDKException {
    }

    @Override
    @Unimplemented
    public void uploadBabyMachineAvatar(String deviceSerial, File avatar) throws VideoGoNetSDKException {
    }

    @Override
    @Unimplemented
    public void setStoryMachineLight(String deviceSerial, int light) throws VideoGoNetSDKException {
    }

    /**
     * Receives the device list from listenDeviceLoad on the main thread.
     */
    public interface DeviceLoadListener {
        void onLoad(List<DeviceInfo> deviceInfos);
    }

    /**
     * Receives batch statuses posted by listenDeviceBatchStatus on the main thread.
     */
    public interface DeviceBatchStatusListener {
        void onBatchStatus(List<DeviceBatchStatus> datas);
    }

    /**
     * Receives DeviceInfo changes and deletions forwarded from the DbManager listener in the
     * static block, on the main thread.
     */
    public interface DeviceChangeListener {
        void onChanged(List<DeviceInfo> datas);

        void onDeleted(List<DeviceInfo> datas);
    }

    /**
     * Posts onDeleted to each registered DeviceChangeListener as a separate main-thread task, so
     * listeners run after this returns and all receive the same list object.
     */
    public static void listenDeviceChangeOnDeleted(final List<DeviceInfo> datas) {

        // Without a stored repository there is no listener lookup and no dispatch.
        if (mRepository == null) {
            return;
        }

        List<DeviceChangeListener> listener = mRepository.getListener(DeviceChangeListener.class);
        if (listener != null) {
            for (int i = 0; i < listener.size(); i++) {
                final DeviceChangeListener changeListener = listener.get(i);
                mRepository.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        changeListener.onDeleted(datas);
                    }
                });
            }
        }
    }

    /**
     * Same dispatch as listenDeviceChangeOnDeleted, calling onChanged instead.
     */
    public static void listenDeviceChangeOnChanged(final List<DeviceInfo> datas) {

        if (mRepository == null) {
            return;
        }

        List<DeviceChangeListener> listener = mRepository.getListener(DeviceChangeListener.class);
        if (listener != null) {
            for (int i = 0; i < listener.size(); i++) {
                final DeviceChangeListener changeListener = listener.get(i);
                mRepository.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        changeListener.onChanged(datas);
                    }
                });
            }
        }
    }

    /**
     * Notifies DeviceLoadListener objects the first time getAllDevice completes while
     * mDeviceLoadStatus is false. The flag is set before the listener lookup, so a first load with
     * no listeners registered still uses up the notification.
     */
    private void listenDeviceLoad(final List<DeviceInfo> deviceInfos) {
        if (!mDeviceLoadStatus) {
            mDeviceLoadStatus = true;
            List<DeviceLoadListener> listeners = getRepository().getListener(DeviceLoadListener.class);
            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    final DeviceLoadListener listener = listeners.get(i);
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoad(deviceInfos);
                        }
                    });

                }
            }
        }
    }

    /**
     * Posts a batch status list to each DeviceBatchStatusListener on the main thread through the
     * static repository; with no repository stored nothing is sent.
     */
    public static void listenDeviceBatchStatus(final List<DeviceBatchStatus> datas) {

        if (mRepository == null) {
            return;
        }

        List<DeviceBatchStatusListener> listener = mRepository.getListener(DeviceBatchStatusListener.class);
        if (listener != null) {
            for (int i = 0; i < listener.size(); i++) {
                final DeviceBatchStatusListener batchStatusListener = listener.get(i);
                mRepository.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        batchStatusListener.onBatchStatus(datas);
                    }
                });
            }
        }
    }

    /**
     * Opens the default session used whenever no session is supplied, on the realm
     * RealmManager.getRealmName names for these two flags.
     */
    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false, true));
    }

    /**
     * Builds the handler the curtain listener signals, replacing any earlier one; it must run on a
     * thread that has a Looper.
     */
    public static void createHandler() {
        mDeviceHandler = new DeviceHandler();
    }

    @Override
    @Unimplemented
    public String bindVirtualDevice(String serial, String type, String channel) throws VideoGoNetSDKException {
        return null;
    }


    @Override
    @Unimplemented
    public List<CanLinkedCamera> canLinkedCameras(String deviceSerial) {
        return null;
    }


    @Override
    @Unimplemented
    public void ipcBind(String deviceSerial, String k2ks, String device, String passward, int channel) {

    }

    @Override
    @Unimplemented
    public void uploadLeXinData(String devicename, String deviceModel, String ipcSatNumber, String type) {

    }

    @Override
    @Unimplemented
    public DeviceNamesResp getRecommendDeviceNames(String preFix) throws VideoGoNetSDKException {
        return null;
    }

    @Override
    @Unimplemented
    public String encryptKey(String key, int offset) {
        return null;
    }

    @Override
    @Unimplemented
    public List<LinkedCamera> linkedCameras(String thirdToken, String type) {
        return null;
    }

    @Override
    @Unimplemented
    public void reversalCurtainDirection(String cameraId) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public void correctCurtainTrack(String cameraId) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public void configCurtainType(String cameraId, int type) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public void deviceWhitelist(String permit) throws VideoGoNetSDKException {

    }

    @Override
    @Unimplemented
    public SearchDeviceInfo searchDevice(String deviceSerial) {
        return null;
    }

    @Override
    @Unimplemented
    public SubDeviceListRsp getSubdeviceListInfos(List<String> deviceSerialParam, String featureCode) {
        return null;
    }
}
