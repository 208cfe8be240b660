/*
 * Realm-backed door-lock data source. newSession opens a RealmSession on the realm named by
 * RealmManager.getRealmName(false), the same realm the Wi-Fi info source uses.
 */
package com.videogo.data.doorlock.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.doorlock.HomeDoorLockDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.doorlock.HomeOpenDoorRecord;

import java.util.List;

public class HomeDoorLockRealmDataSource extends DbDataSource implements HomeDoorLockDataSource{
    public HomeDoorLockRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Each call builds a new RealmSession object on that realm name.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @Unimplemented
    public List<HomeOpenDoorRecord> getHomeOpenDoorRecord(List<String> deviceSerials) throws VideoGoNetSDKException {
        return null;
    }
}
