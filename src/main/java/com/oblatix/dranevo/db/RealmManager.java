/*
 * Opens Realm instances for the database components and keeps one RealmConfiguration per database
 * name, built on the first request and reused after. Every successful open may start a background
 * backup, which writes a copy of the database to "<name>.bk" in app storage at most once per
 * BACKUP_INTERVAL. If opening fails, the database file is deleted and replaced with the backup
 * before trying again, and the last try opens a fresh empty database. The configurations map is
 * shared by the opening code and the backup threads.
 */
package com.oblatix.dranevo.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.oblatix.dranevo.utils.IOUtils;
import com.oblatix.dranevo.utils.Logger;
import com.oblatix.dranevo.utils.PreferencesUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Realm管理器
 */
public class RealmManager extends DbManager {

    public static String TAG = "RealmManager";

    /**
     * The modules map records which Realm module each database was first configured with, so later
     * requests can be checked against it.
     */
    public Map<String, RealmConfiguration> mRealmConfigurations = new HashMap<>();
    public Map<String, Object> mRealmModules = new HashMap<>();
    /**
     * 300000 ms is five minutes between backups of the same database.
     */
    public static long BACKUP_INTERVAL = 300000;

    /**
     * The last backup time is kept in preferences, so the interval also holds across app restarts.
     * The time is stamped before the thread starts, and because the method is synchronized, a
     * second call within the interval does not start another copy.
     */
    private synchronized void backup(final String realmName) {
        long lastBackupTime = PreferencesUtils.getDbBackupTime(getContext(), realmName);
        if (System.currentTimeMillis() - lastBackupTime > BACKUP_INTERVAL) {
            PreferencesUtils.putDbBackupTime(getContext(), realmName, System.currentTimeMillis());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = null;
                    try {
                        RealmConfiguration configuration = mRealmConfigurations.get(realmName);
                        // The backup thread opens its own Realm instance, since a Realm instance
                        // cannot be used across threads. It closes that instance in the finally
                        // block.
                        realm = Realm.getInstance(configuration);
                        File backupFile = getContext().getFileStreamPath(realmName + ".bk");
                        // The old backup is removed first so the copy is written to a new file.
                        getContext().deleteFile(realmName + ".bk");
                        byte[] key = configuration.getEncryptionKey();
                        // An encrypted database is copied with the same key, so recover can copy
                        // the file bytes straight back and the stored configuration will still
                        // open it.
                        if (key != null) {
                            realm.writeEncryptedCopyTo(backupFile, key);
                        } else {
                            realm.writeCopyTo(backupFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Builds or reuses the configuration for the component's database name, then opens it. If
     * opening fails, it falls back to restoring from the backup, and then to a new empty file.
     */
    private Realm getRealm(RealmComponent component) {
        RealmConfiguration configuration = mRealmConfigurations.get(component.dbName());
        Object moduleObj = mRealmModules.get(component.dbName());
        if (configuration == null) {
            configuration = new RealmConfiguration
                    .Builder()
                    .name(component.dbName())
                    .modules(component.realmModule() != null ? component.realmModule() : Realm.getDefaultModule())
                    .deleteRealmIfMigrationNeeded() // 当版本号变化时删除Realm数据库
                    .build();
            // Arrays.copyOf pads with zero bytes or truncates, so the key passed to Realm is
            // always exactly 64 bytes long.
            if (!TextUtils.isEmpty(component.encryptionKey())) {
                configuration = new RealmConfiguration
                        .Builder()
                        .name(component.dbName())
                        .encryptionKey(Arrays.copyOf(component.encryptionKey().getBytes(), 64))
                        .modules(component.realmModule() != null ? component.realmModule() : Realm.getDefaultModule())
                        .deleteRealmIfMigrationNeeded() // 当版本号变化时删除Realm数据库
                        .build();
            }
            mRealmConfigurations.put(component.dbName(), configuration);
            if (component.realmModule() != null) {
                mRealmModules.put(component.dbName(), component.realmModule());
            }
        } else if ((moduleObj == null && component.realmModule() != null) ||
                (moduleObj != null && component.realmModule() == null) ||
                (moduleObj != null && component.realmModule() != null && moduleObj.getClass() != component.realmModule().getClass())) {
            Logger.e("Realm module not equal, please check realmName:" + component.realmModule());
        }
        try {
            Realm realm = Realm.getInstance(configuration);
            // A backup is only tried after the database has opened, so a file that fails to open
            // is never copied over the backup.
            backup(component.dbName());
            return realm;
        } catch (Throwable e) {
            e.printStackTrace();
            // The file that failed to open is deleted, and the backup is copied into its place
            // before the retry.
            getContext().deleteFile(component.dbName());
            recover(component.dbName());
            try {
                Realm realm = Realm.getInstance(configuration);
                return realm;
            } catch (Throwable ignore) {
                ignore.printStackTrace();
                getContext().deleteFile(component.dbName());
                // If the restored file also fails, it is deleted and Realm creates an empty
                // database. Any exception from this last try reaches the caller.
                return Realm.getInstance(configuration);
            }
        }
    }

    /**
     * Copies "<name>.bk" over "<name>" in app private storage. If there is no backup, the error is
     * printed and nothing is restored, so the next open starts from an empty file.
     */
    private synchronized void recover(String realmName) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = getContext().openFileInput(realmName + ".bk");
            fos = getContext().openFileOutput(realmName, Context.MODE_PRIVATE);
            IOUtils.copy(fis, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(fis);
        }
    }

    @Override
    public Object getDbObject(@NonNull DbComponent component) {
        // Only RealmComponent carries the name, module and key this manager needs, so other
        // component types are rejected.
        if (!(component instanceof RealmComponent)) {
            throw new IllegalArgumentException("must use RealmComponent");
        }
        return getRealm((RealmComponent) component);
    }

}
