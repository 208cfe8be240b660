/*
 * Data source that gets database sessions from newSession. execute runs a callback with a fresh
 * session and releases it in every case. executeTransaction also wraps the callback in a
 * transaction: it commits on success, and rolls back and returns null on any Throwable.
 * initDbSession creates a stored session, and getDbSession reads it back.
 */
package com.oblatix.dranevo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.oblatix.dranevo.db.DbSession;

public abstract class DbDataSource extends BaseDataSource {

    public static final String TAG = "DbDataSource";

    public DbSession mDbSession;

    public DbDataSource(BaseRepository repository) {
        super(repository);
    }

    public abstract DbSession newSession();

    /**
     * No transaction is used; an exception from process reaches the caller after the session is
     * released.
     */
    public <T> T  execute(@NonNull DbProcess<T> process) {
        T ret = null;
        DbSession dbSession = newSession();
        try {
            ret = process.process(dbSession);
        } finally {
            dbSession.release();
        }
        return ret;
    }

    /**
     * A null return can mean failure or a callback that returned null. A failing commit also lands
     * in the catch and rolls back.
     */
    public <T> T executeTransaction(@NonNull DbProcess<T> process) {
        T ret = null;
        DbSession dbSession = newSession();
        dbSession.beginTransaction();
        try {
            ret = process.process(dbSession);
            dbSession.commit();
        } catch (Throwable e) {
            // a failed transaction is rolled back and null is returned
            Log.e(TAG, "transaction failed", e);
            ret = null;
            dbSession.rollback();
        } finally {
            dbSession.release();
        }
        return ret;
    }

    /**
     * Must run before getDbSession, which throws while no session is stored.
     */
    public void initDbSession() {
        mDbSession = newSession();
    }

    public DbSession getDbSession() {
        if (mDbSession == null) { // 有数据库操作的方法，必须先标注@DbProcess注解
            throw new RuntimeException("是不是方法未标注 @DbProcess");
        }
        return mDbSession;
    }

    public interface DbProcess<T> {
        T process(DbSession dbSession);
    }
}
