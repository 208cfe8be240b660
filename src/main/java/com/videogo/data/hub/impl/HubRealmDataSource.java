/*
 * Database-side HubDataSource bound to a repository. Each session it opens is a RealmSession on
 * the Realm named by RealmManager.getRealmName(false).
 */
package com.videogo.data.hub.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.hub.HubDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.hub.HubLinkStatus;

public class HubRealmDataSource extends DbDataSource
    implements HubDataSource {
  public HubRealmDataSource(final BaseRepository repository) {
    super(repository);
  }

  /**
   * Builds a new RealmSession on every call instead of sharing one, so each caller gets its own
   * session object.
   */
  @Override
  public DbSession newSession() {
    return new RealmSession(RealmManager.getRealmName(false));
  }

  @Unimplemented
  @Override
  public HubLinkStatus linkstatus(final String slaveDeviceSerial)
      throws VideoGoNetSDKException {
    return null;
  }

}
