/*
 * Stores Geofence objects in a local realm through GeofenceDao. Reads run inside execute, while
 * every write (a single save, a list save, a single delete and the full clear) runs inside
 * executeTransaction. It has the same methods as PettingPositionRemoteDataResource, so either
 * source can answer a call; the geofencing, track and other server-side methods return null here.
 */
package com.videogo.http.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.map.GeofencingResp;
import com.videogo.http.bean.v3.map.PetTrackResp;
import com.videogo.model.map.Geofence;
import com.videogo.model.map.GeofenceDao;
import com.videogo.model.map.Geofencing;

import java.util.List;

/**
 * Local cache of the pet locator's geofences, one row per fence id, in the realm from
 * getRealmName(false). The server-only calls give null here.
 */
public class PettingPositionRealmDataSource extends DbDataSource {

    public PettingPositionRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // A fresh session is opened for each call, always on the realm named by
        // getRealmName(false), so every method here sees the same store.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    public Geofence getGeofening(final int fenceId) {
        return execute(new DbProcess<Geofence>() {
            @Override
            public Geofence process(DbSession session) {
                // Matches fences by the id field against fenceId. By contrast, select with no
                // query in getGeofeningList reads all fences.
                return new GeofenceDao(session).selectOne(new Query().equalTo("id", fenceId));
            }
        });
    }

    public List<Geofence> getGeofeningList() {
        return execute(new DbProcess<List<Geofence>>() {
            @Override
            public List<Geofence> process(DbSession session) {
                return new GeofenceDao(session).select();
            }
        });
    }

    public void saveGeofening(final Geofence geofence) {
        // Writes go through executeTransaction while reads use execute, so each save is applied as
        // one transaction.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new GeofenceDao(session).insertOrUpdate(geofence);
                return null;
            }
        });
    }

    public void saveGeofeningList(final List<Geofence> geofenceList) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The whole list is written inside one process passed to executeTransaction rather
                // than one call per fence.
                new GeofenceDao(session).insertOrUpdate(geofenceList);
                return null;
            }
        });
    }

    public void deleteGeofening(final Geofence geofence) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new GeofenceDao(session).delete(geofence);
                return null;
            }
        });
    }

    public void clearGeoFeningList() {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // truncate empties the geofence store, unlike deleteGeofening, which removes only
                // the fence passed in.
                new GeofenceDao(session).truncate();
                return null;
            }
        });
    }

    /**
     * These are server-only calls; returning null here leaves them to the remote source.
     */
    public GeofencingResp getGeofeningInfoList(String deviceSerial, String localIndex, String extType) {
        return null;
    }

    public BaseRespV3 setGeofeningInfo(Geofencing geofencing, String deviceSerial, String localIndex, String extType) {
        return null;
    }

    public BaseRespV3 deleteGeofeningInfo(int geofencingId) {
        return null;
    }

    public PetTrackResp getPetTrackList(String deviceSerial, String localIndex, String domainId, String identifiter,
                                        String startTime, String endTime) {
        return null;
    }
}
