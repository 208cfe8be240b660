/*
 * Reads and writes camera records in a local Realm database through a DAO layer, opening each
 * session on the Realm named by RealmManager. Reads run inside execute and writes inside
 * executeTransaction; each is given a DbProcess that receives the DbSession. deleteCamera instead
 * relies on its transaction annotation and getDbSession. Every read except the channel-0 lookup
 * passes its rows through loadExtraInfo, which attaches the matching cloud record by camera id and
 * the share record by serial and channel. Saves keep the stored group when the incoming camera
 * carries groupId -2, and deleting a device's last channel also clears that device's device-level
 * tables.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.DbHandle;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.common.R;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.CameraDataSource;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraInfoDao;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.device.CameraShareInfoDao;
import com.videogo.model.v3.device.DefenceScheduleInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceCloudInfoDao;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.model.v3.device.DeviceFaceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceInfoDao;
import com.videogo.model.v3.device.DeviceP2PInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.model.v3.device.OfflinePlanInfo;
import com.videogo.model.v3.device.TicketInfo;
import com.videogo.util.LocalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraRealmDataSource extends DbDataSource implements CameraDataSource {


    public CameraRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    /**
     * Sets the cloud and share info on the given camera and returns that same object; a null
     * camera is returned as null. The cloud record is matched by cameraId, and the share record by
     * deviceSerial together with channelNo.
     */
    private CameraInfo loadExtraInfo(final CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return null;
        }
        // Opens its own execute block even when called from inside another DbProcess, as
        // getCameraById and the other readers do.
        return execute(new DbDataSource.DbProcess<CameraInfo>() {
            @Override
            public CameraInfo process(DbSession session) {
                cameraInfo.setCloudInfo(new DeviceCloudInfoDao(session).selectOne(new Query().equalTo("cameraId", cameraInfo.getCameraId())));
                cameraInfo.setShareInfo(session.dao(CameraShareInfo.class).selectOne(new Query().equalTo("deviceSerial", cameraInfo.getDeviceSerial()).equalTo("channelNo", cameraInfo.getChannelNo())));
                return cameraInfo;
            }
        });
    }

    /**
     * Performs the same two lookups as the single-camera form, but creates both DAOs once and
     * reuses them for every element. The list is modified in place and returned; a null list
     * returns null.
     */
    private List<CameraInfo> loadExtraInfo(final List<CameraInfo> cameraInfos) {
        if (cameraInfos == null) {
            return null;
        }
        return execute(new DbDataSource.DbProcess<List<CameraInfo>>() {
            @Override
            public List<CameraInfo> process(DbSession session) {
                BaseDao<DeviceCloudInfo, String> cameraCloudInfoDao = new DeviceCloudInfoDao(session);
                BaseDao<CameraShareInfo, String> cameraShareInfoDao = new CameraShareInfoDao(session);
                for (CameraInfo cameraInfo : cameraInfos) {
                    cameraInfo.setCloudInfo(cameraCloudInfoDao.selectOne(new Query().equalTo("cameraId", cameraInfo.getCameraId())));
                    cameraInfo.setShareInfo(cameraShareInfoDao.selectOne(new Query().equalTo("deviceSerial", cameraInfo.getDeviceSerial()).equalTo("channelNo", cameraInfo.getChannelNo())));
                }
                return cameraInfos;
            }
        });
    }

    /**
     * Whatever selectOne yields for this id, including null, passes through loadExtraInfo, which
     * returns null unchanged.
     */
    @Override
    public CameraInfo getCameraById(String cameraId) {
        return execute(new DbDataSource.DbProcess<CameraInfo>() {
            @Override
            public CameraInfo process(DbSession session) {
                return loadExtraInfo(new CameraInfoDao(session)
                        .selectOne(new Query().equalTo("cameraId", cameraId)));
            }
        });
    }

    /**
     * Returns every stored channel of one device in ascending channelNo order, each with its cloud
     * and share info attached.
     */
    @Override
    public List<CameraInfo> getCamera(String deviceSerial) {
        return execute(new DbDataSource.DbProcess<List<CameraInfo>>() {
            @Override
            public List<CameraInfo> process(DbSession session) {
                return loadExtraInfo(new CameraInfoDao(session)
                        .select(new Query().equalTo("deviceSerial", deviceSerial).sort("channelNo", true)));
            }
        });
    }

    @Override
    public List<CameraInfo> getCamera(boolean includeShared, boolean includeExperience) {
        return execute(new DbDataSource.DbProcess<List<CameraInfo>>() {
            @Override
            public List<CameraInfo> process(DbSession session) {
                // Rows with groupId -2 are always excluded. Without includeShared, only rows with
                // isShared below 2 remain; without includeExperience, only rows with isExperience
                // false remain. For example, (false, false) selects groupId != -2 AND isShared < 2
                // AND isExperience == false, while (true, true) applies only the groupId filter.
                Query query = new Query().notEqualTo("groupId", -2);
                if (!includeShared) {
                    query = query.lessThan("isShared", 2);
                }
                if (!includeExperience) {
                    query = query.equalTo("isExperience", false);
                }
                return loadExtraInfo(new CameraInfoDao(session).select(query));
            }
        });
    }

    /**
     * Upserts one camera inside a single transaction.
     */
    @Override
    public void saveCamera(final CameraInfo cameraInfo) {
        executeTransaction(new DbDataSource.DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<CameraInfo, String> dao = new CameraInfoDao(session);
                // An incoming groupId of -2 is replaced by the group of the row already stored
                // under the same cameraId, so the stored group survives this save. If no such row
                // exists, -2 is written as it is.
                if (cameraInfo.getGroupId() == -2) {
                    CameraInfo db = dao.selectOne(new Query().equalTo("cameraId", cameraInfo.getCameraId()));
                    if (db != null) {
                        cameraInfo.setGroupId(db.getGroupId());
                    }
                }
                // Copies the camera id into the object returned by getVtmInfo before the upsert,
                // so the nested record carries the same cameraId as its parent when written.
                if (cameraInfo.getVtmInfo() != null) {
                    cameraInfo.getVtmInfo().setCameraId(cameraInfo.getCameraId());
                }
                dao.insertOrUpdate(cameraInfo);
                return null;
            }
        });
    }

    /**
     * Applies the same group-keeping and getVtmInfo id steps to every camera. It then upserts the
     * whole list with one call inside one transaction, so the cameras are written together.
     */
    @Override
    public void saveCamera(final List<CameraInfo> cameraList) {
        executeTransaction(new DbDataSource.DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<CameraInfo, String> dao = new CameraInfoDao(session);
                for (CameraInfo cameraInfo : cameraList) {
                    if (cameraInfo.getGroupId() == -2) {
                        CameraInfo db = dao.selectOne(new Query().equalTo("cameraId", cameraInfo.getCameraId()));
                        if (db != null) {
                            cameraInfo.setGroupId(db.getGroupId());
                        }
                    }
                    if (cameraInfo.getVtmInfo() != null) {
                        cameraInfo.getVtmInfo().setCameraId(cameraInfo.getCameraId());
                    }
                }
                dao.insertOrUpdate(cameraList);
                return null;
            }
        });
    }

    @Override
    public CameraInfo getCamera(final String deviceSerial, final int channelNo) {
        return execute(new DbDataSource.DbProcess<CameraInfo>() {
            @Override
            public CameraInfo process(DbSession session) {
                BaseDao<CameraInfo, String> cameraDao = new CameraInfoDao(session);
                // Channel 0 builds a whole-device entry from the device's first stored camera. Its
                // id becomes the serial, its channel and video level 0, and, when the device row
                // exists, its name the multi_screen text with the device name. No cloud or share info is attached to
                // it.
                if (channelNo == 0) {
                    CameraInfo cameraInfo = cameraDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                    if (cameraInfo != null) {
                        // The row is cloned before its id, channel, level and name are changed, so
                        // these edits apply to a copy rather than to the object the query
                        // returned.
                        cameraInfo = cameraInfo.clone();
                        cameraInfo.setCameraId(deviceSerial);
                        cameraInfo.setChannelNo(0);
                        cameraInfo.setVideoLevel(0);
                        BaseDao<DeviceInfo, String> dao = new DeviceInfoDao(session);
                        DeviceInfo deviceInfo = dao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                        if (deviceInfo != null) {
                            cameraInfo.setCameraName(LocalInfo.getInstance().getApplication().getString(R.string.multi_screen, deviceInfo.getName()));
                        }
                    }
                    return cameraInfo;
                }
                // Any channel other than 0 is an exact serial-and-channel match, with cloud and
                // share info attached.
                return loadExtraInfo(cameraDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo)));
            }
        });
    }

    @Override
    @Unimplemented
    public TicketInfo getTicketInfo(final String ticket, final int channelNo) {
        return null;
    }

    /**
     * Runs as one transaction through the DbHandle annotation, taking its session from
     * getDbSession rather than from a DbProcess. Camera, cloud and share rows for the serial and
     * channel are each selected and then deleted. Here cloud rows are matched by serial and
     * channel, whereas loadExtraInfo looks them up by cameraId.
     */
    @Override
    @DbHandle(transaction = true)
    public void deleteCamera(final String deviceSerial, final int channelNo) {
        DbSession session = getDbSession();
        session.dao(CameraInfo.class).delete(
                session.dao(CameraInfo.class).select(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo))
        );
        session.dao(DeviceCloudInfo.class).delete(
                session.dao(DeviceCloudInfo.class).select(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo))
        );
        session.dao(CameraShareInfo.class).delete(
                session.dao(CameraShareInfo.class).select(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo))
        );

        // Last channel of the device is gone: drop all device-level records too
        if (session.dao(CameraInfo.class).count(new Query().equalTo("deviceSerial", deviceSerial)) == 0) {
            // The count runs after this call has deleted the camera rows, so it counts only the
            // channels still stored. For example, removing channel 2 of a device whose only other
            // channel was deleted earlier gives a count of 0. Each table below is then cleared by
            // deviceSerial alone, regardless of channel.
            session.dao(DeviceInfo.class).delete(
                    session.dao(DeviceInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DefenceScheduleInfo.class).delete(
                    session.dao(DefenceScheduleInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );

            session.dao(DeviceDefenceScheduleV2.class).delete(
                    session.dao(DeviceDefenceScheduleV2.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );

            session.dao(DeviceWeixinInfo.class).delete(
                    session.dao(DeviceWeixinInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(OfflinePlanInfo.class).delete(
                    session.dao(OfflinePlanInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceConnectionInfo.class).delete(
                    session.dao(DeviceConnectionInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceSwitchStatusInfo.class).delete(
                    session.dao(DeviceSwitchStatusInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceStatusInfo.class).delete(
                    session.dao(DeviceStatusInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceWifiInfo.class).delete(
                    session.dao(DeviceWifiInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceStatusExtInfo.class).delete(
                    session.dao(DeviceStatusExtInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(AlarmNoDisturbInfo.class).delete(
                    session.dao(AlarmNoDisturbInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceFaceInfo.class).delete(
                    session.dao(DeviceFaceInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
            session.dao(DeviceP2PInfo.class).delete(
                    session.dao(DeviceP2PInfo.class).select(new Query()
                            .equalTo("deviceSerial", deviceSerial))
            );
        }
    }

    /**
     * Deletes only the given camera rows, all in one transaction. Unlike deleteCamera, it leaves
     * their cloud, share and device-level rows in place.
     */
    @Override
    public void deleteCameraList(final List<CameraInfo> cameraInfos) {
        executeTransaction(new DbDataSource.DbProcess<CameraInfo>() {
            @Override
            public CameraInfo process(DbSession session) {
                new CameraInfoDao(session).delete(cameraInfos);
                return null;
            }
        });
    }

    /**
     * Collects the shown cameras (isShow 1) of the given devices within one group, keyed by
     * deviceSerial, with each list in ascending channel order. A null or empty id list returns an
     * empty map without querying, and a device with no matching rows gets no key. For example, ids
     * [A, B] where only A has channels 3 and 1 in the group yields {A: [ch1, ch3]}.
     */
    @Override
    public Map<String, List<CameraInfo>> getCamera(final int groupId, final List<String> deviceIds) {
        return execute(new DbDataSource.DbProcess<Map<String, List<CameraInfo>>>() {
            @Override
            public Map<String, List<CameraInfo>> process(DbSession session) {
                Map<String, List<CameraInfo>> resultMap = new HashMap<>();
                if (deviceIds != null && deviceIds.size() > 0) {
                    BaseDao<CameraInfo, String> cameraDao = new CameraInfoDao(session);
                    List<CameraInfo> cameraInfos = cameraDao.select(new Query()
                            .in("deviceSerial", deviceIds.toArray(new String[deviceIds.size()]))
                            .equalTo("groupId", groupId)
                            .equalTo("isShow", 1)
                            .sort("channelNo", true));
                    for (CameraInfo cameraInfo : cameraInfos) {
                        List<CameraInfo> infoList = resultMap.get(cameraInfo.getDeviceSerial());
                        if (infoList == null) {
                            resultMap.put(cameraInfo.getDeviceSerial(), infoList = new ArrayList<>());
                        }
                        // Extra info is loaded one camera at a time here, so each camera's lookup
                        // runs in its own execute block.
                        infoList.add(loadExtraInfo(cameraInfo));
                    }
                }
                return resultMap;
            }
        });
    }

    /**
     * Applies the same group, isShow and channel-order filter as the map form, but for a single
     * device and returned as a flat list.
     */
    @Override
    public List<CameraInfo> getCamera(final int groupId, final String deviceSerial) {
        return execute(new DbDataSource.DbProcess<List<CameraInfo>>() {
            @Override
            public List<CameraInfo> process(DbSession session) {
                List<CameraInfo> resultList = new CameraInfoDao(session).select(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("groupId", groupId)
                        .equalTo("isShow", 1)
                        .sort("channelNo", true));
                return loadExtraInfo(resultList);
            }
        });
    }


    /**
     * Every new session opens the Realm whose name RealmManager.getRealmName returns for the
     * arguments false and true.
     */
    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false, true));
    }


}
