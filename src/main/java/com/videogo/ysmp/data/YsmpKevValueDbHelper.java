/*
 * Stores string values per app and key in one SQLite table, fronted by two in-memory caches: one
 * from the joined app id and key to the value, one from the app id to its key set and running
 * size. getValue and getStorageInfo fill these caches from the table when an entry is missing. put
 * and remove write to the table and the value cache, and adjust an already loaded StorageInfo in
 * place, so it never needs a new scan. One shared instance is built from the configured
 * Application on the first getInstance call, and the constructor opens the writable database once.
 * Passing put a null or empty value removes the key.
 */
package com.videogo.ysmp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.videogo.ysmp.api.YsmpConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Kev-value 缓存
 */

public class YsmpKevValueDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "Ysmp.db";

    public HashMap<String, String> kvCacheMap;
    public HashMap<String, StorageInfo> storageInfoCacheMap;
    public SQLiteDatabase db;

    public static YsmpKevValueDbHelper instance;

    /**
     * Builds the shared helper on the first call from the Application held by YsmpConfig; the
     * second null check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static YsmpKevValueDbHelper getInstance() {
        if (instance == null) {
            synchronized (YsmpKevValueDbHelper.class) {
                if (instance == null) {
                    instance = new YsmpKevValueDbHelper(YsmpConfig.getInstance().getApplication());
                }
            }
        }
        return instance;
    }

    public YsmpKevValueDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.kvCacheMap = new HashMap<>();
        this.storageInfoCacheMap = new HashMap<>();
        // Opening here runs onCreate when the database file is first made, and every later query
        // and write reuses this handle.
        this.db = getWritableDatabase();
    }

    /**
     * Plain concatenation, e.g. "app1" and "color" give "app1color"; put stores the same string as
     * the row's _id.
     */
    private String getUnionKey(String appId, String key) {
        return appId + key;
    }

    /**
     * On a cache miss, scans every row of the app, collecting keys and summing key and value
     * lengths, e.g. rows ("a","xy") and ("bc","z") give 1+2+2+1 = 6. The result is cached, even
     * for an app with no rows (empty set, size 0), and put/remove keep it current afterwards.
     */
    public StorageInfo getStorageInfo(String appId) {
        StorageInfo storage = storageInfoCacheMap.get(appId);
        if (storage == null) {
            String[] projection = {
                    KeyValueItem.KEY,
                    KeyValueItem.VALUE
            };
            String selection = KeyValueItem.APP_ID + " = ?";
            String[] selectionArgs = {appId};
            Cursor cursor = db.query(
                    KeyValueItem.TABLE_NAME,  // The table to query
                    projection,               // The array of columns to return (pass null to get all)
                    selection,                // The columns for the WHERE clause
                    selectionArgs,            // The values for the WHERE clause
                    null,                     // don't group the rows
                    null,                     // don't filter by row groups
                    null                // The sort order
            );

            Set<String> keys = new HashSet<>(cursor.getCount());
            long size = 0;
            int keyIndex = cursor.getColumnIndex(KeyValueItem.KEY);
            int valueIndex = cursor.getColumnIndex(KeyValueItem.VALUE);

            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                String value = cursor.getString(valueIndex);
                keys.add(key);
                // Size counts Java chars, not stored bytes.
                size += value.length() + key.length();
            }
            cursor.close();
            storage = new StorageInfo(keys, size);
            storageInfoCacheMap.put(appId, storage);
        }
        return storage;
    }

    /**
     * A key with no row returns null and is not cached, so each later lookup of that key queries
     * the table again.
     */
    public String getValue(String appId, String key) {
        String unionKey = getUnionKey(appId, key);
        String value = kvCacheMap.get(unionKey);
        if (value == null) {
            String[] projection = {
                    KeyValueItem.VALUE
            };
            String selection = KeyValueItem.APP_ID + " = ? AND " + KeyValueItem.KEY + " = ?";
            String[] selectionArgs = {appId, key};
            Cursor cursor = db.query(
                    KeyValueItem.TABLE_NAME,  // The table to query
                    projection,               // The array of columns to return (pass null to get all)
                    selection,                // The columns for the WHERE clause
                    selectionArgs,            // The values for the WHERE clause
                    null,                     // don't group the rows
                    null,                     // don't filter by row groups
                    null                // The sort order
            );
            // moveToFirst is false when no row matches, leaving value null.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(KeyValueItem.VALUE);
                value = cursor.getString(index);
                kvCacheMap.put(unionKey, value);
            }
            cursor.close();
        }
        return value;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(KeyValueItem.SQL_CREATE_ITEM_TABLE);
    }

    /**
     * Runs only when DATABASE_VERSION rises above the stored version, and then reruns the create
     * statement instead of migrating rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * A null appId is ignored, and a null or "" value deletes the key. Replacing "abc" with
     * "abcde" adds 2 to the size; a new key "k" with value "v1" adds 3.
     */
    public synchronized void put(String appId, String key, String value) {
        if (appId == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            remove(appId, key);
            return;
        }
        // Must be read before the cache write below; otherwise getValue would return the new value
        // and the size delta would be zero.
        String oriValue = getValue(appId, key);
        kvCacheMap.put(getUnionKey(appId, key), value);
        ContentValues values = new ContentValues();
        values.put(KeyValueItem._ID, appId + key);
        values.put(KeyValueItem.APP_ID, appId);
        values.put(KeyValueItem.KEY, key);
        values.put(KeyValueItem.VALUE, value);
        // replace inserts the row or overwrites the one with the same _id, so each app and key
        // pair has one row.
        db.replace(KeyValueItem.TABLE_NAME, null, values);
        StorageInfo storage = storageInfoCacheMap.get(appId);
        // If the app's StorageInfo is not loaded yet, nothing is adjusted, because the first
        // getStorageInfo call will scan the table, which already holds this row.
        if (storage != null) {
            if (oriValue != null) {
                storage.dataSize += value.length() - oriValue.length();
            } else {
                storage.dataSize += key.length() + value.length();
            }
            storage.keys.add(key);
        }
    }

    /**
     * Acts only when a non-empty value exists, so removing a missing key changes nothing. For key
     * "k" with value "v1", the size drops by 3.
     */
    public synchronized void remove(String appId, String key) {
        String oriValue = getValue(appId, key);
        StorageInfo storage = storageInfoCacheMap.get(appId);
        if (storage != null) {
            if (!TextUtils.isEmpty(oriValue)) {
                storage.keys.remove(key);
                storage.dataSize -= oriValue.length() + key.length();
            }
        }
        if (!TextUtils.isEmpty(oriValue)) {
            kvCacheMap.remove(getUnionKey(appId, key));
            // Deletes by the same joined id that put wrote into _id.
            db.delete(KeyValueItem.TABLE_NAME, KeyValueItem._ID + " = ?",
                    new String[]{appId + key});
        }
    }

    /**
     * The _id column holds the app id joined with the key and is the primary key, which is what
     * makes replace overwrite.
     */
    public class KeyValueItem {
        public static final String TABLE_NAME = "YsmpCache";
        public static final String _ID = "_id";
        public static final String APP_ID = "_app_id";
        public static final String KEY = "_key";
        public static final String VALUE = "_value";

        public static final String SQL_CREATE_ITEM_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        KeyValueItem._ID + " TEXT PRIMARY KEY," +
                        KeyValueItem.APP_ID + " TEXT," +
                        KeyValueItem.KEY + " TEXT,"+
                        KeyValueItem.VALUE + " TEXT)";
    }

    /**
     * Mutable per-app summary: put and remove edit keys and dataSize on the cached object, so any
     * caller holding it sees the changes.
     */
    public class StorageInfo {
        public Set<String> keys;
        public long dataSize;

        public StorageInfo(Set<String> keys, long dataSize) {
            this.keys = keys;
            this.dataSize = dataSize;
        }
    }
 }
