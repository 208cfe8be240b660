/*
 * Provides the Realm-backed variant of the cloud-space data source. The constructor hands the
 * repository to DbDataSource, and newSession supplies the database session that the superclass
 * works with.
 */
package com.videogo.message.http.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.http.data.MessageCloudSpaceDataSource;

public class MessageCloudSpaceRealmDataSource extends DbDataSource implements MessageCloudSpaceDataSource {

    public MessageCloudSpaceRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Each call opens a new RealmSession on the realm named by
        // RealmManager.getRealmName(false), so this method does not reuse sessions.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public void addCloudSpaceFile(String cloudSerial, int number, String deviceSerial, String downloadURL, int fileSize) throws VideoGoNetSDKException {

    }
}
