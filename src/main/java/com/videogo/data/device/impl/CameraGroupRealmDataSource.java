/*
 * Keeps camera groups and the links between devices, cameras and groups in a local Realm database.
 * Group rows live in CameraGroup and device membership in DeviceGroupRelation rows, while each
 * CameraInfo carries its own group id. Adding, moving or deleting groups therefore updates these
 * tables together inside one transaction. Methods that take a family id run on the session
 * RealmManager gives for that family, through the two-argument execute and executeTransaction; the
 * rest use the base class's one-argument forms. Reading groups or saving a batch also updates the
 * shared static CameraGroup.DEFAULT_GROUP.
 */
package com.videogo.data.device.impl;

import android.util.Log;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.CameraGroupDataSource;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraGroupDao;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraInfoDao;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.model.v3.device.DeviceGroupRelationDao;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class CameraGroupRealmDataSource extends DbDataSource implements CameraGroupDataSource {

    public CameraGroupRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public CameraGroup addCameraGroup(@PreResult final CameraGroup result, String name, final List<CameraInfo> cameraInfos, final List<DeviceInfo> deviceInfos, boolean isDefaultGroup) {
        // A null pre-result skips the database entirely and is returned as is.
        if (result != null) {
            return executeTransaction(new DbProcess<CameraGroup>() {
                @Override
                public CameraGroup process(DbSession session) {
                    CameraGroupDao dao = new CameraGroupDao(session);
                    dao.insertOrUpdate(result);

                    BaseDao<DeviceGroupRelation, String> relationDao = new DeviceGroupRelationDao(session);
                    BaseDao<CameraInfo, String> cameraDao = new CameraInfoDao(session);

                    if (cameraInfos != null) {
                        for (CameraInfo cameraInfo : cameraInfos) {
                            // For each camera, look up the device's link to the camera's current
                            // group and count that device's stored cameras in that group. The old
                            // link is deleted only when this is the last such camera, so a device
                            // whose other cameras stay behind keeps its old group. E.g. for a
                            // device with two cameras in group 3, adding one here gives a count of
                            // 2: the group-3 link stays and a link to this group is added.
                            DeviceGroupRelation relation = relationDao.selectOne(new Query().equalTo("groupId", cameraInfo.getGroupId()).equalTo("deviceSerial", cameraInfo.getDeviceSerial()));
                            if (cameraDao.count(new Query().equalTo("groupId", cameraInfo.getGroupId()).equalTo("deviceSerial", cameraInfo.getDeviceSerial())) == 1) {
                                relationDao.delete(relation);
                            }
                            relationDao.insertOrUpdate(new DeviceGroupRelation(result.getId(), cameraInfo.getDeviceSerial()));
                            cameraInfo.setGroupId(result.getId());
                            cameraDao.insertOrUpdate(cameraInfo);
                        }
                    }
                    if (deviceInfos != null) {
                        for (DeviceInfo deviceInfo : deviceInfos) {
                            // Whole devices drop whatever link selectOne finds for their serial,
                            // in any group, before they are linked to the new group.
                            relationDao.delete(relationDao.selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                            relationDao.insertOrUpdate(new DeviceGroupRelation(result.getId(), deviceInfo.getDeviceSerial()));

                        }
                    }

                    return result;
                }
            });
        } else {
            return result;
        }
    }


    @Override
    public void addCameraGroupByFamily(final CameraGroup result, Long familyId) {
        // The family session is handed to the two-argument executeTransaction, which releases it
        // when done, so a fresh one is fetched on every call. The lambda's session parameter is
        // this same object.
        DbSession session = RealmManager.getDbSession(familyId);
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraGroupDao dao = new CameraGroupDao(session);
                dao.insertOrUpdate(result);
                return null;
            }
        }, session);
    }

    @Override
    public void deleteCameraGroup(final int groupId) {
        // Passes a null family id. If RealmManager gives no session for it, executeTransaction
        // opens one with newSession().
        deleteCameraGroupByFamily(groupId, null);
    }

    @Override
    public void deleteCameraGroupByFamily(final int groupId, Long familyId) {
        DbSession session = RealmManager.getDbSession(familyId);
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraGroupDao dao = new CameraGroupDao(session);
                // The group row is deleted first, and its links and cameras are then reassigned in
                // the same transaction, so a failure part way rolls all of it back.
                dao.delete(dao.selectOne(new Query().equalTo("id", groupId)));
                BaseDao<DeviceGroupRelation, String> relationDao = new DeviceGroupRelationDao(session);

                // devices of the removed group fall back to group -1
                List<DeviceGroupRelation> relations = relationDao.select(new Query().equalTo("groupId", groupId));
                for (DeviceGroupRelation relation : relations) {
                    relationDao.delete(relation);
                    relationDao.insertOrUpdate(new DeviceGroupRelation(-1, relation.getDeviceSerial()));
                }
                BaseDao<CameraInfo, String> cameraInfoDao = new CameraInfoDao(session);
                // Cameras hold their own group id, so they are moved to -1 separately from the
                // device links.
                List<CameraInfo> cameraInfos = cameraInfoDao.select(new Query().equalTo("groupId", groupId));
                for (CameraInfo cameraInfo : cameraInfos) {
                    cameraInfo.setGroupId(-1);
                    cameraInfoDao.insertOrUpdate(cameraInfo);
                }
                return null;
            }
        }, session);
    }

    /**
     * Unlike executeTransaction, this runs without a transaction and lets exceptions from process
     * propagate. The session, whether passed in or created here, is always released afterwards, so
     * it cannot be reused.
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

    // Failures are rolled back, logged and give null, as in DbDataSource.executeTransaction
    public <T> T executeTransaction(DbProcess<T> process, DbSession session) {
        T result = null;
        if (session == null) {
            session = newSession();
        }
        session.beginTransaction();
        try {
            result = process.process(session);
            session.commit();
        } catch (Throwable e) {
            // Any failure, including one thrown by commit, is rolled back and logged here.
            Log.e(TAG, "transaction failed", e);
            // A failing process therefore hands null to the caller, the same value a process that
            // returned null would give.
            result = null;
            session.rollback();
        } finally {
            session.release();
        }
        return result;
    }

    @Override
    public List<CameraGroup> getCameraGroup() {
        DbManager.clearCache();
        return execute(new DbProcess<List<CameraGroup>>() {
            @Override
            public List<CameraGroup> process(DbSession session) {
                // Groups are ordered by index and then by createTime. Whichever group is flagged
                // defaultGroup becomes the process-wide CameraGroup.DEFAULT_GROUP; if none is
                // flagged, the earlier value stays.
                List<CameraGroup> cameraGroups = new CameraGroupDao(session).select(new Query().sort("index", false).sort("createTime", false));
                CameraGroup defaultGroup = new CameraGroupDao(session).selectOne(new Query().equalTo("defaultGroup", true));
                if (defaultGroup != null) {
                    CameraGroup.DEFAULT_GROUP = defaultGroup.getId();
                }
                return cameraGroups;
            }
        });
    }

    @Override
    public List<CameraGroup> getCameraGroupByFamily(Long familyId) {
        // Same query as getCameraGroup, but it runs on the family's session and does not clear the
        // DbManager cache. It updates the same static default group id.
        DbSession session = RealmManager.getDbSession(familyId);
        return execute(new DbProcess<List<CameraGroup>>() {
            @Override
            public List<CameraGroup> process(DbSession session) {
                List<CameraGroup> cameraGroups = new CameraGroupDao(session).select(new Query().sort("index", false).sort("createTime", false));
                CameraGroup defaultGroup = new CameraGroupDao(session).selectOne(new Query().equalTo("defaultGroup", true));
                if (defaultGroup != null) {
                    CameraGroup.DEFAULT_GROUP = defaultGroup.getId();
                }
                return cameraGroups;
            }
        }, session);
    }

    @Override
    public int getCameraGroupId(final String deviceSerial) {
        // Returns -2 when no link exists, which keeps it apart from -1, the group that
        // deleteCameraGroupByFamily moves orphaned devices into.
        return execute(new DbProcess<Integer>() {
            @Override
            public Integer process(DbSession session) {
                DeviceGroupRelation relation = new DeviceGroupRelationDao(session).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                if (relation != null) {
                    return relation.getGroupId();
                }
                // no relation stored for this device
                return -2;
            }
        });
    }

    @Override
    public void moveCameraGroup(final int groupId, final List<CameraInfo> cameraInfos, final List<DeviceInfo> deviceInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<DeviceGroupRelation, String> relationDao = new DeviceGroupRelationDao(session);
                BaseDao<CameraInfo, String> cameraDao = new CameraInfoDao(session);

                if (cameraInfos != null) {
                    for (CameraInfo cameraInfo : cameraInfos) {
                        // Cameras follow the same last-camera rule as in addCameraGroup: the old
                        // link is removed only when this is the device's only stored camera in its
                        // current group.
                        DeviceGroupRelation relation = relationDao.selectOne(new Query().equalTo("groupId", cameraInfo.getGroupId()).equalTo("deviceSerial", cameraInfo.getDeviceSerial()));
                        if (cameraDao.count(new Query().equalTo("groupId", cameraInfo.getGroupId()).equalTo("deviceSerial", cameraInfo.getDeviceSerial())) == 1) {
                            relationDao.delete(relation);
                        }
                        relationDao.insertOrUpdate(new DeviceGroupRelation(groupId, cameraInfo.getDeviceSerial()));
                        cameraInfo.setGroupId(groupId);
                        cameraDao.insertOrUpdate(cameraInfo);
                    }
                }
                if (deviceInfos != null) {
                    // child devices (serial prefixed by the parent's) move along with their parent
                    List<DeviceInfo> extraDevices = new ArrayList<>();
                    for (DeviceInfo deviceInfo : deviceInfos) {
                        // Only parents whose supports report 1 for adding smart child devices are
                        // scanned. Children are searched among the devices DeviceRepository
                        // returns locally for the parent's current group with ALL_FILTER. E.g. for
                        // parent ABC, ABC01 is picked, while ABC itself and XABC are not.
                        if (deviceInfo.getSupports().getSupportAddSmartChildDev() == 1) {
                            DeviceGroupRelation relation = relationDao.selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                            if (relation != null) {
                                List<DeviceInfo> subDevices = DeviceRepository.getDevice(relation.getGroupId(), DeviceDataSource.ALL_FILTER).local();
                                List<DeviceInfo> smartDevices = new ArrayList<>();
                                for (DeviceInfo subDevice : subDevices) {
                                    if (subDevice.getDeviceSerial().startsWith(deviceInfo.getDeviceSerial()) && !subDevice.getDeviceSerial().equals(deviceInfo.getDeviceSerial())) {
                                        smartDevices.add(subDevice);
                                    }
                                }
                                if (smartDevices.size() > 0) {
                                    extraDevices.addAll(smartDevices);
                                }
                            }
                        }
                    }
                    if (extraDevices.size() > 0) {
                        // The children are appended to the caller's own deviceInfos list, so the
                        // caller sees them after the call.
                        deviceInfos.addAll(extraDevices);
                    }

                    for (DeviceInfo deviceInfo : deviceInfos) {
                        // As in addCameraGroup, each device's existing link, in whatever group, is
                        // replaced by one to the target group.
                        relationDao.delete(relationDao.selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                        relationDao.insertOrUpdate(new DeviceGroupRelation(groupId, deviceInfo.getDeviceSerial()));
                    }
                }
                return null;
            }
        });
    }

    @Override
    public DbSession newSession() {
        // Camera groups use the realm that getRealmName(false, true) names, not the
        // getRealmName(false) realm used by the other device data sources here.
        return new RealmSession(RealmManager.getRealmName(false, true));
    }

    @Override
    public void saveCameraGroup(final CameraGroup cameraGroup) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraGroupDao dao = new CameraGroupDao(session);
                dao.insertOrUpdate(cameraGroup);
                return null;
            }
        });
    }

    @Override
    public CameraGroup updateCameraGroup(@PreResult CameraGroup cameraGroup, int groupId, String name, boolean isDefaultGroup) {
        // Stores the pre-result object as it came in and returns that same object.
        saveCameraGroup(cameraGroup);
        return cameraGroup;
    }

    @Override
    public void updateCameraGroupByFamily(final CameraGroup cameraGroup, Long familyId) {
        // Like addCameraGroupByFamily, this uses a single-use family session and writes only the
        // group row, leaving device links and cameras unchanged.
        DbSession session = RealmManager.getDbSession(familyId);
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraGroupDao dao = new CameraGroupDao(session);
                dao.insertOrUpdate(cameraGroup);
                return null;
            }
        }, session);
    }

    @Override
    public void saveCameraGroup(final List<CameraGroup> cameraGroups, final boolean cleanGroup) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CameraGroupDao dao = new CameraGroupDao(session);
                if (cleanGroup) {
                    // With cleanGroup set, all stored groups are removed first, so the list
                    // becomes the full set. Without it, groups missing from the list stay in
                    // place.
                    dao.truncate();
                }
                for (CameraGroup cameraGroup : cameraGroups) {
                    // Only the first group flagged as default sets DEFAULT_GROUP. With no flagged
                    // group, the static keeps its previous value.
                    if (cameraGroup.isDefaultGroup()) {
                        CameraGroup.DEFAULT_GROUP = cameraGroup.getId();
                        break;
                    }
                }
                dao.insertOrUpdate(cameraGroups);
                return null;
            }
        });
    }

    @Override
    public CameraGroup getCameraGroup(final int groupId) {
        return execute(new DbProcess<CameraGroup>() {
            @Override
            public CameraGroup process(DbSession session) {
                return new CameraGroupDao(session).selectOne(new Query().equalTo("id", groupId));
            }
        });
    }

    @Override
    public CameraGroup getCameraGroupByFamily(final int cameraGroupId, Long familyId) {
        // Looks up one group by id on the family session, which execute releases afterwards.
        DbSession session = RealmManager.getDbSession(familyId);
        return execute(new DbProcess<CameraGroup>() {
            @Override
            public CameraGroup process(DbSession session) {
                return new CameraGroupDao(session).selectOne(new Query().equalTo("id", cameraGroupId));
            }
        }, session);
    }
}
