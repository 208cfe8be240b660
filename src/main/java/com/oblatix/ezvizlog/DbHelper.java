/*
 * SQLite store for queued log events. The event table holds JSON content, insert time and
 * systemName, and last_report_time keeps one time per systemName. DbSession instances share one
 * static helper and database through a reference count: the first session opens the database and
 * the last release closes it, so each session must be released exactly once. Rows older than
 * EXPIRE_TIME are skipped by selectAll and deleted by clearDirty.
 */
package com.oblatix.ezvizlog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "ezvizlog.db";
    /**
     * 15 × 24 × 60 × 60 × 1000 = 1,296,000,000 ms, which is 15 days.
     */
    public static final long EXPIRE_TIME = 15 * 24 * 60 * 60 * 1000L;

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS event(_id INTEGER PRIMARY KEY AUTOINCREMENT, content VARCHAR, time INTEGER, systemName VARCHAR)";
        db.execSQL(sql);
        db.execSQL("CREATE TABLE IF NOT EXISTS last_report_time(systemName VARCHAR PRIMARY KEY, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级不删除数据
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1: // 从1升级到2，需要添加systemName字段
                    db.execSQL("ALTER TABLE event ADD systemName VARCHAR");
                case 2: // 从2升级到3，需要添加last_report_time
                    db.execSQL("CREATE TABLE IF NOT EXISTS last_report_time(systemName VARCHAR PRIMARY KEY, time INTEGER)");
                    break;
            }
        }
    }

    private DbHelper(Context context, String dbNamePrefix) {
        // The prefix "abc" gives "abc_ezvizlog.db"; a null or empty prefix gives "ezvizlog.db".
        super(context, !TextUtils.isEmpty(dbNamePrefix) ? dbNamePrefix + "_" + DATABASE_NAME : DATABASE_NAME, null, DATABASE_VERSION);
        LogHelper.d("db dbNamePrefix=" + dbNamePrefix + " | version=" + DATABASE_VERSION);
    }

    public static class DbSession {
        public static DbHelper helper;
        public static int dbCount; // 引用计数

        public static SQLiteDatabase db;

        public DbSession(Context context, String dbNamePrefix) {
            synchronized (DbSession.class) {
                // The helper is built only once, so the dbNamePrefix passed to any later session
                // is ignored.
                if (helper == null) {
                    helper = new DbHelper(context, dbNamePrefix);
                    dbCount = 0;
                }
                dbCount++;
                // The database is opened only when the count goes from 0 to 1. After the count
                // returns to 0 and closes it, the next session reopens it through the same helper.
                if (dbCount == 1) {
                    db = helper.getWritableDatabase();
                }
            }
        }

        public void beginTransaction() {
            db.beginTransaction();
        }

        public void commit() {
            // This only marks the transaction as successful; endTransaction performs the commit,
            // or rolls back if this was not called. The calls must run in the order begin, commit,
            // end.
            db.setTransactionSuccessful();
        }

        public void endTransaction() {
            db.endTransaction();
        }

        public long insert(String systemName, String json) {
            ContentValues values = new ContentValues();
            values.put("content", json);
            long now = System.currentTimeMillis();
            values.put("time", now);
            values.put("systemName", systemName);
            // SQLiteDatabase.insert returns the new row id, or -1 on error; the last report time
            // below is updated in either case.
            long ret = db.insert("event", null, values);
            LogHelper.d("db insert > id=" + ret + " | json=" + json);
            updateLastReportTime(systemName, now);
            return ret;
        }

        public void delete(long id) {
            db.delete("event", "_id = ?", new String[]{String.valueOf(id)});
            LogHelper.d("db delete > id=" + id);
        }

        public int clearDirty() {
            // Deletes rows whose insert time is before now minus 15 days and returns how many were
            // removed.
            int ret = db.delete("event", "time < ?", new String[]{Long.toString(System.currentTimeMillis() - EXPIRE_TIME)});
            LogHelper.d("db clearDirty > count=" + ret);
            return ret;
        }

        public List<EventModel> selectAll() {
            // Returns at most 500 rows per call.
            return selectAll(500);
        }

        public void updateLastReportTime(String systemName, long time) {
            ContentValues values = new ContentValues();
            values.put("systemName", systemName);
            values.put("time", time);
            // replace is insert-or-replace on the primary key systemName, so each name keeps a
            // single row with its latest time.
            db.replace("last_report_time", null, values);
        }

        public long selectLastReportTime(String systemName) {
            // Returns 0 when no row exists for systemName.
            long time = 0;
            Cursor cursor = db.rawQuery("SELECT time FROM last_report_time WHERE systemName = ?", new String[]{systemName});
            while (cursor.moveToNext()) {
                time = cursor.getLong(cursor.getColumnIndex("time"));
            }
            cursor.close();
            return time;
        }

        private List<EventModel> selectAll(int top) {
            List<EventModel> eventModels = new ArrayList<>();
            // Without ORDER BY, which unexpired rows fill the limit is left to SQLite.
            Cursor cursor = db.rawQuery("SELECT * FROM event WHERE time >= ? LIMIT ?", new String[]{Long.toString(System.currentTimeMillis() - EXPIRE_TIME), Integer.toString(top)});
            while (cursor.moveToNext()) {
                EventModel eventModel = new EventModel();
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                eventModel.id = id;
                String content = cursor.getString(cursor.getColumnIndex("content"));
                eventModel.content = content;
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                eventModel.time = time;
                String systemName = cursor.getString(cursor.getColumnIndex("systemName"));
                eventModel.systemName = systemName;
                eventModels.add(eventModel);
            }

            LogHelper.d("db selectAll > count=" + cursor.getCount());

            cursor.close();

            return eventModels;
        }



        /**
         * Deletes by id in one statement. Ids 3 and 7 give "3,7" once deleteCharAt drops the
         * trailing comma. The early return above keeps an empty list from producing "IN ()".
         */
        public void detele(List<EventModel> eventModels) {
            if (eventModels == null || eventModels.size() <= 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (EventModel eventModel : eventModels) {
                sb.append(eventModel.id);
                sb.append(',');
            }
            sb.deleteCharAt(sb.length() - 1);

            db.execSQL("DELETE FROM event WHERE _id IN (" + sb.toString() + ")");

            LogHelper.d("db deteleAll > count=" + eventModels.size());
        }

        public void release() {
            synchronized (DbSession.class) {
                // Closing happens only when the count reaches exactly zero; the helper itself is
                // kept for later sessions.
                dbCount--;
                if (dbCount == 0) {
                    db.close();
                }
            }
        }
    }

    public static class EventModel {
        public long id;
        public String content;
        public long time;
        public String systemName;
    }
}
