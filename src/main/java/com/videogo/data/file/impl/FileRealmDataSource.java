/*
 * Reads and writes file-related records in the local database: multi-language info keyed by its
 * version column and file info keyed by a file's name. Each operation wraps a DAO call in a
 * DbProcess handed to the inherited execute or executeTransaction, and newSession opens a
 * RealmSession on the realm name RealmManager gives for false.
 */
package com.videogo.data.file.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.file.FileDataSource;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.model.v3.file.FileInfoDao;
import com.videogo.model.v3.file.MulLanInfo;
import com.videogo.model.v3.file.MulLanInfoDao;

import java.io.File;

public class FileRealmDataSource extends DbDataSource implements FileDataSource {

    public FileRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public MulLanInfo getAppMulLan(final String packageVersion) {
        return execute(new DbProcess<MulLanInfo>() {
            @Override
            public MulLanInfo process(DbSession session) {
                // Matches the version column exactly against packageVersion.
                return new MulLanInfoDao(session).selectOne(new Query().equalTo("version", packageVersion));
            }
        });
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void saveAppMulLan(final MulLanInfo mulLanInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The write runs through executeTransaction, while the reads in this class use
                // execute.
                new MulLanInfoDao(session).insertOrUpdate(mulLanInfo);
                return null;
            }
        });
    }

    @Override
    public FileInfo uploadFile(final File file) {
        return execute(new DbProcess<FileInfo>() {
            @Override
            public FileInfo process(DbSession session) {
                // Matches only on file.getName(), the last path element, so files with the same
                // name in different directories resolve to the same record.
                return new FileInfoDao(session).selectOne(new Query().equalTo("fileName", file.getName()));
            }
        });
    }

    @Override
    @Unimplemented
    public FileInfo uploadFile(byte[] bytes) {
        return null;
    }
}
