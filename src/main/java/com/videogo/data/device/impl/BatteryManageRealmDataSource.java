/*
 * Local side of battery management: it only supplies a Realm session through newSession(), and its
 * sendDelaySleep does nothing.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.BatteryManageDataSource;

public class BatteryManageRealmDataSource extends DbDataSource implements BatteryManageDataSource {

    public BatteryManageRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    @Unimplemented
    public void sendDelaySleep(String deviceSerial, int cameraType, int queryHour) {
        //do nothing
    }
}
