/*
 * Runs a DbProcess callback against a DbSession and always releases that session afterwards.
 * execute handles plain work and opens a session when given null. executeTransaction wraps the
 * callback in begin and commit, and on failure rolls back and returns null.
 */
package com.dorrelix.device.db;

import android.util.Log;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDBDataSource extends DbDataSource {

    public BaseDBDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    /**
     * The session is released in every case, including one the caller passed in, so the caller
     * must not use it after this returns.
     */
    public <T> T execute(DbProcess<T> process, DbSession session) {
        if (session == null) {
            session = newSession();
        }
        try {
            return process.process(session);
        } finally {
            session.release();
        }
    }

    public <T> T executeTransaction(DbProcess<T> process, @NotNull DbSession session) {
        // The result is kept here so the failure path can reset it to null before the shared
        // release and return.
        Object[] holder = new Object[1];
        session.beginTransaction();
        try {
            holder[0] = process.process(session);
            session.commit();
        } catch (Throwable e) {
            // a failed process or commit is rolled back and logged; only a failed rollback propagates
            Log.e(TAG, "transaction failed", e);
            holder[0] = null;
            try {
                session.rollback();
            } catch (Throwable e1) {
                session.release();
                throw e1;
            }
        }
        session.release();
        return (T) holder[0];
    }
}
