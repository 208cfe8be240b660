/*
 * Serves panoramic data from the local Realm database, handling only reading and saving
 * PanoramicInfo records. Each call passes a DbProcess callback to the base class, which runs it
 * with a session from newSession; inside, a PanoramicInfoDao bound to that session does the query
 * or write.
 */
package com.videogo.data.panoramic.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.panoramic.PanoramicDataSource;
import com.videogo.model.v3.panoramic.PanoramicInfo;
import com.videogo.model.v3.panoramic.PanoramicInfoDao;
import com.videogo.model.v3.panoramic.PicInfo;

import java.io.File;

public class PanoramicRealmDataSource extends DbDataSource implements PanoramicDataSource {

    public PanoramicRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Each session opens the Realm named by RealmManager.getRealmName(false), so every read
        // and write here goes to that one database.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public PanoramicInfo getPanoramicInfo(final String deviceSerial) {
        // Reads go through execute without a transaction; savePanoramicInfo below uses
        // executeTransaction because it writes.
        return execute(new DbProcess<PanoramicInfo>() {
            @Override
            public PanoramicInfo process(DbSession session) {
                // Filters on the deviceSerial field and returns one record, so lookups are per
                // device.
                return new PanoramicInfoDao(session).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }


    @Override
    @Unimplemented
    public void operatePanoramic(String deviceSerial, String head, String direction) {
    }

    @Override
    @Unimplemented
    public PicInfo uploadPanoramicPic(String deviceSerial, File panoramicPicFile) {
        return null;
    }

    @Override
    @Unimplemented
    public void markCoordinate(String deviceSerial, String picCode, String pointX, String pointY, int iGroupId) {
    }

    @Override
    @Unimplemented
    public void collectPanoramicPic(String deviceSerial) {
    }

    @Override
    public void savePanoramicInfo(final PanoramicInfo panoramicInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Runs inside the transaction opened above; the remote source's fetch and upload
                // save through the repository's local path, which reaches this write.
                new PanoramicInfoDao(session).insertOrUpdate(panoramicInfo);
                return null;
            }
        });
    }
}
