/*
 * Reads and stores the current user's cloud-space info in a Realm store built from the name
 * "cloud_data" and CloudRealmModule, as the local implementation named in the CloudSpaceDataSource
 * annotation. The info read and the save each build a CloudSpaceInfoDao on the session they are
 * handed and work through it. The advertising, file list and weekly report lookups return null
 * here.
 */
package com.videogo.data.cloudspace.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.CloudRealmModule;
import com.videogo.data.cloudspace.CloudSpaceDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;
import com.videogo.model.v3.cloudspace.CloudSpaceInfoDao;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;
import com.videogo.util.GlobalVariable;

import java.util.List;

public class CloudSpaceRealmDataSource extends DbDataSource implements CloudSpaceDataSource {

    public CloudSpaceRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    /**
     * The session built here carries the Realm name and the CloudRealmModule schema module that
     * the DAO calls below work against.
     */
    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false, "cloud_data"),
                new CloudRealmModule());
    }

    @Unimplemented
    @Override
    public CloudSpaceAdvertising getCloudSpaceAdvertisement(int bizCode) {
        return null;
    }

    @Override
    public CloudSpaceAdvertising getCloudSpaceAdvertisement(int bizCode, String deviceSerial, int channelNo) {
        return null;
    }

    @Unimplemented
    @Override
    public List<CloudSpaceFile> getCloudSpaceFile(int pageIndex, int pageSize) {
        return null;
    }

    /**
     * Matches on the current GlobalVariable.USER_ID, so after a user switch only that user's
     * record can come back, while other users' rows stay stored and simply go unmatched.
     */
    @Override
    public CloudSpaceInfo getCloudSpaceInfo() {
        return execute(new DbProcess<CloudSpaceInfo>() {
            @Override
            public CloudSpaceInfo process(DbSession session) {
                CloudSpaceInfoDao infoDao = new CloudSpaceInfoDao(session);
                String userId = GlobalVariable.USER_ID.get();
                return infoDao.selectOne(new Query().equalTo("userId", userId));
            }
        });
    }

    /**
     * insertOrUpdate, unlike a plain insert, accepts a record that is already stored, which
     * matters because the remote info fetch saves here after every non-null answer; it goes
     * through executeTransaction rather than execute because it writes.
     */
    @Override
    public void saveCloudSpaceInfo(CloudSpaceInfo cloudSpaceInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                CloudSpaceInfoDao infoDao = new CloudSpaceInfoDao(session);
                infoDao.insertOrUpdate(cloudSpaceInfo);
                return null;
            }
        });
    }

    @Override
    public CloudWeeklyReports getCloudWeeklyReports(String date,int type) {
        return null;
    }

}
