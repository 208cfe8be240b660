/*
 * Serves operator space lookups from the local database side of the repository, opening each
 * session on the realm named by RealmManager.getRealmName(false) with no module passed.
 */
package com.videogo.data.cloud.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.cloud.CloudOperatorSpaceDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cloud.OperationSpaceInfoResp;

public class CloudOperatorSpaceRealmDataSource extends DbDataSource implements CloudOperatorSpaceDataSource {

    public CloudOperatorSpaceRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // The cloud data source passes "cloud_data" to getRealmName and adds a CloudRealmModule,
        // so the two sources open their sessions with different arguments.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public OperationSpaceInfoResp getOperatorSpaceBySpaceId(int serviceType, String spaceId) throws VideoGoNetSDKException {
        return null;
    }
}
