/*
 * Base for data sources that run a DbProcess against a DbSession and always release the session
 * when done. executeTransaction adds begin and commit around the work, and on failure rolls back
 * and returns null instead of throwing.
 */
package com.dorrelix.common.data.db;

import android.util.Log;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.DbSession;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDBDataSource extends DbDataSource {

    public BaseDBDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    public <T> T execute(DbProcess<T> process, DbSession session) {
        // A null session is replaced by newSession(). Either way the finally block releases it, so
        // a session passed in cannot be reused after this call.
        if (session == null) {
            session = newSession();
        }
        try {
            return process.process(session);
        } finally {
            session.release();
        }
    }

    public <T> T executeTransaction(final DbProcess<T> process, @NotNull final DbSession session) {
        final Object[] returnObj = {null};
        session.beginTransaction();
        try {
            returnObj[0] = process.process(session);
            session.commit();
        } catch (Throwable e) {
            Log.e(TAG, "transaction failed", e);
            returnObj[0] = null;
            try {
                session.rollback();
            } catch (Throwable throwable) {
                // If rollback itself fails, the session is released here before rethrowing,
                // because the release after the catch would be skipped.
                session.release();
                throw throwable;
            }
        }
        session.release();
        return (T) returnObj[0];
    }
}
