/*
 * Keeps each device's voice entries in a Realm database, with every read and write on a session
 * from newSession. setVoiceInfo and addVoiceInfo both just upsert the entry. Reads return one
 * device's entries ordered by their time field. The save that takes a serial and a list replaces
 * that device's whole stored set within one transaction, so entries missing from the new list are
 * removed.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.device.VoiceInfoDataSource;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.model.v3.device.VoiceInfoDao;

import java.util.List;

public class VoiceInfoRealmDataSource extends DbDataSource implements VoiceInfoDataSource {

    public VoiceInfoRealmDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void setVoiceInfo(VoiceInfo voiceInfo) {
        // Setting a voice locally is the same upsert as saving it.
        saveVoiceInfo(voiceInfo);
    }

    @Override
    public VoiceInfo addVoiceInfo(VoiceInfo voiceInfo) {
        saveVoiceInfo(voiceInfo);
        // Returns the argument itself; no id or time is assigned locally.
        return voiceInfo;
    }

    @Override
    public void deleteVoiceInfo(final VoiceInfo voiceInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Deletes the given entry inside a transaction. How the row is matched is left to
                // VoiceInfoDao.
                new VoiceInfoDao(session).delete(voiceInfo);
                return null;
            }
        });
    }

    @Override
    public List<VoiceInfo> getVoiceInfo(final String deviceSerial) {
        return execute(new DbProcess<List<VoiceInfo>>() {
            @Override
            public List<VoiceInfo> process(DbSession session) {
                VoiceInfoDao voiceInfoDao = new VoiceInfoDao(session);
                // Filters to one device and orders by the time field, which the remote source
                // assigns when it fetches the list.
                return voiceInfoDao.select(new Query().equalTo("deviceSerial", deviceSerial).sort("time" , false));
            }
        });
    }

    @Override
    public void saveVoiceInfo(final VoiceInfo voiceInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // Single-entry upsert inside its own transaction.
                new VoiceInfoDao(session).insertOrUpdate(voiceInfo);
                return null;
            }
        });
    }

    @Override
    public void saveVoiceInfo(final List<VoiceInfo> voiceInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // All entries are upserted together in one transaction.
                new VoiceInfoDao(session).insertOrUpdate(voiceInfos);
                return null;
            }
        });
    }

    @Override
    public void saveVoiceInfo(final String deviceSerial, final List<VoiceInfo> voiceInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<VoiceInfo , String> voiceInfoDao = new VoiceInfoDao(session);
                // Reading the device's current rows first lets the delete below clear them. Stored
                // [v1,v2,v3] plus new [v2,v4] ends as [v2,v4].
                List<VoiceInfo> localVoiceInfos = voiceInfoDao.select(new Query().equalTo("deviceSerial", deviceSerial));
                voiceInfoDao.delete(localVoiceInfos);
                // The insert runs after the delete in the same transaction, so the new list is
                // never mixed with old rows.
                voiceInfoDao.insertOrUpdate(voiceInfos);
                return null;
            }
        });
    }
}
