/*
 * Local side of the W3Info data source. It opens the same named Realm as the other local sources
 * but stores nothing. Both operations are marked @Unimplemented.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.W3InfoDataSource;

public class W3InfoLocalDataSource extends DbDataSource implements W3InfoDataSource {

    public W3InfoLocalDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public int getNetStatus(String deviceSerial, String pwd) {
        // Returns 0 without reading anything; deviceSerial and pwd are ignored.
        return 0;
    }

    @Unimplemented
    @Override
    public void speedRouter(String deviceSerial, String pwd) {

    }
}
