/*
 * Caches camera share information in the local Realm database, with records identified by device
 * serial and channel. Lookups by one serial, by a list of serials, or by serial and channel run
 * through execute. Every save runs inside executeTransaction on a session that newSession opens
 * for the realm from RealmManager.getRealmName(false). The bulk lookup returns a map keyed by each
 * record's stored key, which the remote source sets from the server's response keys before saving.
 * Saving a ShareCameraInfo merges its counts into an existing CameraShareInfo or creates a new
 * one.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.Dao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.ShareInfoDataSource;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.share.ShareCameraInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareInfoLocalDataSource extends DbDataSource implements ShareInfoDataSource {

    public ShareInfoLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public CameraShareInfo getShareInfo(final String deviceSerial, final int channelNo) {
        return execute(new DbProcess<CameraShareInfo>() {
            @Override
            public CameraShareInfo process(DbSession session) {
                // Filters on both serial and channel so that one camera's record comes back. The
                // map-returning lookups instead cover every stored record of the given serials.
                return session.dao(CameraShareInfo.class).selectOne(new Query()
                        .equalTo("deviceSerial", deviceSerial)
                        .equalTo("channelNo", channelNo));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveShareInfo(final CameraShareInfo cameraShareInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfo);
                return null;
            }
        });
    }

    @Override
    public Map<String, CameraShareInfo> getShareInfo(String deviceSerials) {
        // Wraps the serial in a one-element list so single and bulk lookups share the same query
        // and map building.
        return getShareInfo(Collections.singletonList(deviceSerials));
    }

    @Override
    public void saveShareInfo(final List<CameraShareInfo> cameraShareInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfos);
                return null;
            }
        });
    }

    @Override
    public Map<String, CameraShareInfo> getShareInfo(final List<String> deviceSerials) {
        return execute(new DbProcess<Map<String, CameraShareInfo>>() {
            @Override
            public Map<String, CameraShareInfo> process(DbSession session) {
                Map<String, CameraShareInfo> cameraShareInfoMap = new HashMap<>();
                // A null or empty list skips the query and returns an empty map rather than null,
                // so callers can iterate without a check.
                if (deviceSerials != null && deviceSerials.size() > 0) {
                    Dao cameraShareInfoDbDao = session.dao(CameraShareInfo.class);
                    List<CameraShareInfo> cameraShareInfos = (List<CameraShareInfo>) cameraShareInfoDbDao.select(new Query()
                            .in("deviceSerial", deviceSerials.toArray(new String[deviceSerials.size()])));
                    for (CameraShareInfo item : cameraShareInfos) {
                        // Entries are keyed by getKey(), not by serial. If two records share a
                        // key, the one later in query order replaces the earlier.
                        cameraShareInfoMap.put(item.getKey(), item);
                    }
                }
                return cameraShareInfoMap;
            }
        });
    }

    @Override
    public void saveShareInfo(final ShareCameraInfo shareCameraInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The existing record is looked up by the sub-serial and channel, the same two
                // fields the new record is built from below.
                Query cameraQuery = new Query().equalTo("deviceSerial", shareCameraInfo.getSubSerial())
                        .equalTo("channelNo", shareCameraInfo.getChannelNo());
                CameraShareInfo cameraShareInfo = session.dao(CameraShareInfo.class).selectOne(cameraQuery);
                if (cameraShareInfo != null) {
                    // An existing row keeps its other fields, including the owner flag. Only the
                    // friend count and the limit change.
                    cameraShareInfo.setShareFriendCount(shareCameraInfo.getCount());
                    cameraShareInfo.setLimitCount(shareCameraInfo.getLimit());
                } else {
                    cameraShareInfo = new CameraShareInfo(shareCameraInfo.getSubSerial(), shareCameraInfo.getChannelNo());
                    cameraShareInfo.setShareFriendCount(shareCameraInfo.getCount());
                    cameraShareInfo.setLimitCount(shareCameraInfo.getLimit());
                    // A row created here is marked as owned. The update branch instead leaves the
                    // stored flag as it was.
                    cameraShareInfo.setOwner(true);
                }
                // Both branches end in the same insertOrUpdate inside the transaction that did the
                // lookup, so the read and the write are part of one executeTransaction call.
                session.dao(CameraShareInfo.class).insertOrUpdate(cameraShareInfo);
                return null;
            }
        });
    }
}
