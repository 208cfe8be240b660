/*
 * Local counterpart of the cloud-file source. It opens Realm sessions on the database named by
 * RealmManager.getRealmName(false), but its single query returns nothing.
 */
package com.videogo.data.datasource.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.datasource.PlayerCloudDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class PlayerCloudLocalDataSource extends DbDataSource implements PlayerCloudDataSource {
    public PlayerCloudLocalDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public List<CloudFile> getCloudFile(int cloudType, String deviceSerial, int channelNo, String startTime, String stopTime) {
        // Always null, whatever the type, serial, channel or time range, so callers must handle a
        // null list.
        return null;
    }
}
