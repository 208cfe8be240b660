/*
 * Database source for resource filter data; the session factory below is the only method here with
 * a body that does work.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.ResourceFilterDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

public class ResourceFilterRealmDataSource extends DbDataSource implements ResourceFilterDataSource {

    public ResourceFilterRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Unlike the other local sources here, which call getRealmName(false), this one passes a
        // second argument, true, so its sessions may open a different Realm; keep this call when
        // changing session setup.
        return new RealmSession(RealmManager.getRealmName(false, true));
    }

    @Unimplemented
    @Override
    public List<BaseRespV3> getFilter(String getFilter, String serial, String cn) throws VideoGoNetSDKException {
        return null;
    }
}
