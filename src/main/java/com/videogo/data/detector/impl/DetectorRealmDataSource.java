/*
 * Keeps detector records in a local Realm database and answers lookups from it. Reads run through
 * execute and writes through executeTransaction, each on a session opened by newSession. Detectors
 * are tied to a host serial by separate relation records keyed by deviceSerial. getDetector
 * resolves those relations to sub serials and then loads the matching DetectorInfo rows. The
 * two-argument saveDetector rewrites that relation set.
 */
package com.videogo.data.detector.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.detector.DetectorDataSource;
import com.videogo.model.v3.detector.DetectorDeviceRelation;
import com.videogo.model.v3.detector.DetectorDeviceRelationDao;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.detector.DetectorInfoDao;

import java.util.ArrayList;
import java.util.List;

public class DetectorRealmDataSource extends DbDataSource implements DetectorDataSource {

    public DetectorRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public List<DetectorInfo> getDetector(final String a1Serial) {
        return execute((DbDataSource.DbProcess<List<DetectorInfo>>) session -> {
            List<DetectorDeviceRelation> detectorBindAlarmHosts = new DetectorDeviceRelationDao(session).select(new Query().equalTo("deviceSerial", a1Serial));
            // With no relation rows an empty list is returned at once, so the in() query on
            // DetectorInfo never runs with an empty array.
            if (detectorBindAlarmHosts.size() == 0) {
                return new ArrayList<>();
            }
            // Collects each relation's sub serial for the in() query; relations with sub serials X
            // and Y yield detectorSubSerial in {X, Y}.
            String[] serials = new String[detectorBindAlarmHosts.size()];
            for (int i = 0; i < detectorBindAlarmHosts.size(); i++) {
                serials[i] = detectorBindAlarmHosts.get(i).getDetectorSubSerial();
            }
            return new DetectorInfoDao(session).select(
                    new Query().in("detectorSubSerial", serials));
        });
    }

    @Override
    public DetectorInfo getDetectorBySubSerial(final String detectorSubSerial) {
        return execute((DbDataSource.DbProcess<DetectorInfo>) session -> new DetectorInfoDao(session).selectOne(
                new Query().equalTo("detectorSubSerial", detectorSubSerial)));
    }

    @Override
    @Unimplemented
    public List<DetectorInfo> getDetectorByIpc(String ipcSerial) {
        return null;
    }

    @Override
    public DbSession newSession() {
        // Each call opens a new RealmSession on the database name that RealmManager returns for
        // these flags.
        return new RealmSession(RealmManager.getRealmName(false, true));
    }

    @Override
    public void saveDetector(final List<DetectorInfo> detectorInfos) {
        // Upserts detector rows only; relation records are left as they are, so no host link is
        // added or removed.
        executeTransaction((DbProcess<Void>) session -> {
            DetectorInfoDao detectorInfoDao = new DetectorInfoDao(session);
            detectorInfoDao.insertOrUpdate(detectorInfos);
            return null;
        });
    }

    @Override
    public void saveDetector(final String a1Serial, final List<DetectorInfo> detectorInfos) {
        executeTransaction((DbDataSource.DbProcess<Void>) session -> {
            BaseDao<DetectorDeviceRelation, String> detectorDeviceRelationDao = new DetectorDeviceRelationDao(session);
            // All existing relations for this serial are deleted first, so detectors missing from
            // the new list lose their link; a null list just clears the links.
            detectorDeviceRelationDao.delete(detectorDeviceRelationDao.select(new Query().equalTo("deviceSerial", a1Serial)));
            if (detectorInfos != null) {
                for (DetectorInfo detectorInfo : detectorInfos) {
                    // One relation per detector pairs its sub serial with a1Serial, the key that
                    // getDetector later queries by.
                    detectorDeviceRelationDao.insertOrUpdate(new DetectorDeviceRelation(detectorInfo.getDetectorSubSerial(), a1Serial));
                }
                new DetectorInfoDao(session).insertOrUpdate(detectorInfos);
            }
            return null;
        });
    }
}
