/*
 * Keeps timestamped log entries in one local SQLite table and reads them back. init must run
 * first, because saveLog and getLog both go through the static instance. saveLog queues each
 * insert on a single background thread, so writes happen in submission order and off the caller's
 * thread. getLog queries on the calling thread, filtering by type, minimum level, time window and
 * optional comma-separated keywords, and returns the newest entries first. getCurApplication looks
 * up the current Application by reflection, trying one framework class and then a second.
 */
package com.videogo.ysmp.data.http.debug;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogDataManager extends SQLiteOpenHelper {

    /**
     * A single worker thread, so queued inserts never run concurrently and keep their submission
     * order.
     */
    private static ExecutorService sPool = Executors.newSingleThreadExecutor();

    /**
     * Null until init runs, and saveLog and getLog dereference it without checking.
     */
    private static LogDataManager instance;

    public static final String HTTP_REQUEST_ITEM = "HTTP_REQUEST_ITEM";

    public static final String TABLE_CREATE_SQL = "CREATE TABLE " + HTTP_REQUEST_ITEM +
            " (" +
            "_extra TEXT," +
            "_time INT," +
            "_content TEXT," +
            "_level INT," +
            "_type TEXT" +
            ")";
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("/yyyy-MM-dd/HH:mm:ss-SSS");


    private SQLiteDatabase db;

    public LogDataManager(Context context) {
        super(context, "MpLogV1.db", null, 1);
        // Opening the writable database here triggers onCreate on first use, which creates the
        // table before any insert or query.
        db = getWritableDatabase();
    }


    /**
     * Both lookups swallow their exceptions, so the result is null when neither class yields an
     * Application.
     */
    public static Application getCurApplication() {
        Application application = null;
        try {
            Class at = Class.forName("android.app.ActivityThread");
            Method cc = at.getDeclaredMethod("currentApplication");
            cc.setAccessible(true);
            application = (Application) cc.invoke(null);
        } catch (Exception e) { }

        if (application != null) {
            return application;
        }

        try {
            Class at = Class.forName("android.app.AppGlobals");
            Method cc = at.getDeclaredMethod("getInitialApplication");
            cc.setAccessible(true);
            application = (Application) cc.invoke(null);
        } catch (Exception e) { }

        return application;
    }

    /**
     * 根据 extra 以逗号分割后的每一项去匹配 _extra 或 _content
     */
    public static List<LogItem> getLog(String type, String extra, long starTime, long endTime, int level, int count) {
        Cursor cursor;
        if (TextUtils.isEmpty(extra)) {
            final String sql = "SELECT * FROM " +
                    HTTP_REQUEST_ITEM +
                    " WHERE _type = ?" +
                    " AND _level >= ?" +
                    " AND _time <= ?" +
                    " AND _time >= ?" +
                    " ORDER BY _time DESC" +
                    " LIMIT ?";
            // The bind order matches the placeholders: type, minimum level, endTime as the upper
            // bound, starTime as the lower bound, then count as the LIMIT.
            cursor = instance.db.rawQuery(sql, new String[]{
                    type,
                    String.valueOf(level),
                    String.valueOf(endTime),
                    String.valueOf(starTime),
                    String.valueOf(count)
            });
        }else {
            final StringBuilder sqlBuilder = new StringBuilder("SELECT * FROM " +
                    HTTP_REQUEST_ITEM +
                    " WHERE (");
            final String[] extras = extra.split(",");
            // Example: extra "a,b" gives 2 terms and 5 + 2*2 = 9 slots. Slots 0-3 hold "%a%",
            // "%a%", "%b%", "%b%", and slots 4-8 hold the fixed arguments in the same order as the
            // first branch.
            final String[] selectionArgs = new String[5 + (extras.length * 2)];
            for (int i = 0; i < extras.length; i++) {
                sqlBuilder.append( " _extra LIKE ? OR _content LIKE ? OR");
                selectionArgs[ i * 2 ] = selectionArgs[ i * 2 + 1] = "%" + extras[i] + "%";
            }
            selectionArgs[ extras.length * 2 + 0 ] = type;
            selectionArgs[ extras.length * 2 + 1 ] = String.valueOf(level);
            selectionArgs[ extras.length * 2 + 2 ] = String.valueOf(endTime);
            selectionArgs[ extras.length * 2 + 3 ] = String.valueOf(starTime);
            selectionArgs[ extras.length * 2 + 4 ] = String.valueOf(count);

            // drop the trailing "OR"
            sqlBuilder.setLength(sqlBuilder.length() - 2);
            // After the trim, "a,b" yields "WHERE ( _extra LIKE ? OR _content LIKE ? OR _extra
            // LIKE ? OR _content LIKE ? ) AND _type = ? ...", so a row matches if any term appears
            // in either column.
            sqlBuilder.append(") AND _type = ? AND _level >= ? AND _time <= ? AND _time >= ? ORDER BY _time DESC LIMIT ? ");
            cursor = instance.db.rawQuery(sqlBuilder.toString(), selectionArgs);
        }
        List<LogItem> items = new ArrayList<>();
        // Columns are read by position, which depends on SELECT * returning them in the order of
        // TABLE_CREATE_SQL: extra, time, content, level, type.
        while (cursor.moveToNext()) {
            LogItem item = new LogItem();
            item.extra = cursor.getString(0);
            item.time = cursor.getLong(1);
            item.content = cursor.getString(2);
            item.level = cursor.getInt(3);
            item.type = cursor.getString(4);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * Only the first context is used; later calls leave the existing instance in place.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance  = new LogDataManager(context);
        }
    }

    private void save(LogItem log) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("_extra", log.extra);
        contentValues.put("_time", log.time);
        contentValues.put("_content", log.content);
        contentValues.put("_type", log.type);
        contentValues.put("_level", log.level);
        db.insert(HTTP_REQUEST_ITEM, null, contentValues);
    }

    public static void saveLog(String type, String extra, int level, long time, String content) {
        // The Future from submit is discarded, so an exception thrown during the insert is held in
        // it and never reaches the caller.
        sPool.submit(() -> {
            LogItem item = new LogItem();
            item.type = type;
            item.level = level;
            item.time = time;
            item.content = content;
            item.extra = extra;
            instance.save(item);
        });
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * One row of the table; the fields mirror its five columns.
     */
    public static class LogItem {
        public String extra;
        public long time;
        public String content;
        public String type;
        public int level;
    }

}
