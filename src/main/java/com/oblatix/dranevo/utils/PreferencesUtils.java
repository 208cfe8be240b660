/*
 * Keeps one backup time per database in a private preferences file, keyed by the prefix plus the
 * database name; a database never backed up reads as 0.
 */
package com.oblatix.dranevo.utils;

import android.content.Context;

/**
 * The data layer's own preferences: when each database was last backed up.
 */
public class PreferencesUtils {

    private static final String PREFERENCES_NAME = "dranevo";
    private static final String KEY_BACKUP_TIME = "db_backup_time_";

    public static long getDbBackupTime(Context context, String dbName) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_BACKUP_TIME + dbName, 0);
    }

    /**
     * apply writes to disk in the background, so a read right after already sees the new time.
     */
    public static void putDbBackupTime(Context context, String dbName, long time) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(KEY_BACKUP_TIME + dbName, time)
                .apply();
    }
}
