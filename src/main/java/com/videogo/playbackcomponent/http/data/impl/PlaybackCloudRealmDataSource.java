/*
 * Database-side source for the days that have cloud video; it plugs into DbDataSource and supplies
 * a Realm session opened on the database name that RealmManager.getRealmName(false) returns.
 */
package com.videogo.playbackcomponent.http.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.playbackcomponent.http.data.PlaybackCloudDataSource;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;

import java.util.List;

public class PlaybackCloudRealmDataSource extends DbDataSource implements PlaybackCloudDataSource {
    public PlaybackCloudRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // A new RealmSession is built on every call, so callers get a fresh session each time.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Unimplemented
    @Override
    public List<ItemVideoDay> hasVideoDays(String deviceSerial, int channelNo) {
        return null;
    }
}
