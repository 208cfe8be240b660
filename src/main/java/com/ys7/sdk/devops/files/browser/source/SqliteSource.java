/*
 * Browses an SQLite file through one shared, read-only connection that opens on first use.
 * getInstance hands out the single instance, setupFile points it at a file and closes any
 * connection to the previous one, and getDatabase opens the current file when it is first needed.
 * Each query builds SQL around the quoted table name, walks a Cursor and turns each row into a
 * JSONObject through toJson. querySingle and export2File log failures through YLog and then return
 * null or stop writing; the other queries let exceptions reach the caller.
 */
package com.ys7.sdk.devops.files.browser.source;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.ys7.sdk.devops.log.YLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads any SQLite file read-only: its tables, and their rows as JSON objects (column name to
 * value). setupFile must run before the queries.
 */
public class SqliteSource extends BaseSource implements QueryInterface {
    public static final String TAG = "SqliteSource";

    public static SqliteSource instance;
    public SQLiteDatabase database;

    public static SqliteSource getInstance() {
        if (null == instance) {
            instance = new SqliteSource();
        }
        return instance;
    }

    @Override
    public void setupFile(File file, boolean needCopyToTemp) {
        // The old connection is closed first, so the next getDatabase opens the new file instead
        // of reusing the handle to the old one.
        if (database != null) {
            database.close();
            database = null;
        }
        super.setupFile(file, needCopyToTemp);
    }

    public final SQLiteDatabase getDatabase() {
        if (database == null) {
            // Opened on first use and read-only, so the queries cannot write to the file.
            database = SQLiteDatabase.openDatabase(this.file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    /**
     * A table name in SQL: quoted as an identifier (names can't be bound as parameters).
     */
    public static String quote(String tableName) {
        // Doubling any inner quote keeps the name a single identifier: my"tab becomes "my""tab".
        return "\"" + tableName.replace("\"", "\"\"") + "\"";
    }

    @Override
    public List<String> getTableNames() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = getDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = ? ORDER BY name", new String[]{"table"})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Override
    public List<JSONObject> queryAll(String tableName) {
        List<JSONObject> rows = new ArrayList<>();
        try (Cursor cursor = getDatabase().rawQuery("SELECT * FROM " + quote(tableName), null)) {
            while (cursor.moveToNext()) {
                rows.add(toJson(cursor));
            }
        }
        return rows;
    }

    /**
     * The row at position (0-based, in the table's order), or null when there is none.
     */
    public JSONObject querySingle(String tableName, int position) {
        // position is bound as the OFFSET, so 0 is the first row and a position past the end
        // leaves the cursor empty, which returns null. With no ORDER BY, rows come in whatever
        // order SQLite scans them.
        try (Cursor cursor = getDatabase().rawQuery("SELECT * FROM " + quote(tableName) + " LIMIT 1 OFFSET ?",
                new String[]{String.valueOf(position)})) {
            if (cursor.moveToFirst()) {
                return toJson(cursor);
            }
        } catch (Exception e) {
            YLog.w("YLOG", TAG, e);
        }
        return null;
    }

    public long querySize(String tableName) {
        try (Cursor cursor = getDatabase().rawQuery("SELECT COUNT(*) FROM " + quote(tableName), null)) {
            // COUNT(*) always yields one row; the 0 branch only covers a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /**
     * Writes every row of the table to the file, one JSON object a line.
     */
    public void export2File(String tableName, File file) {
        // The target file is created or truncated first. On success or on a logged error, both
        // resources close, so a failure can leave a file with only part of the rows.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
             Cursor cursor = getDatabase().rawQuery("SELECT * FROM " + quote(tableName), null)) {
            while (cursor.moveToNext()) {
                writer.write(toJson(cursor).toString());
                writer.write("\n");
            }
        } catch (Exception e) {
            YLog.w("YLOG", TAG, e);
        }
    }

    /**
     * Numbers keep their type; a blob is shown as Base64 text.
     */
    public final JSONObject toJson(Cursor cursor) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Object value;
            // Switches on the stored type of each cell, so one column can give different Java
            // types from row to row: INTEGER becomes a Long, REAL a Double, and text falls to the
            // default as a String.
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    value = cursor.getLong(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    value = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    // NO_WRAP gives one unbroken Base64 string with no line breaks inside it.
                    value = Base64.encodeToString(cursor.getBlob(i), Base64.NO_WRAP);
                    break;
                case Cursor.FIELD_TYPE_NULL:
                    // org.json removes the key when put is given a Java null, so JSONObject.NULL
                    // is used to keep the column in the object.
                    value = JSONObject.NULL;
                    break;
                default:
                    value = cursor.getString(i);
            }
            try {
                // put throws for a NaN or infinite double; that one column is logged and skipped
                // while the rest of the row is still filled. A repeated column name overwrites the
                // earlier value.
                object.put(cursor.getColumnName(i), value);
            } catch (JSONException e) {
                YLog.w("YLOG", TAG, e);
            }
        }
        return object;
    }
}
