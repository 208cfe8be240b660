/*
 * Opens a Realm for each DbComponent database name through getDbObject. It caches one
 * RealmConfiguration per name and keeps a .bk copy of each database file. Each successful open may
 * start a background backup, at most once per interval. If opening fails, the database is deleted
 * and restored from that backup. If that also fails, it is recreated empty, and the last attempt
 * lets its exception reach the caller.
 */
package com.dranevo.simple.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dranevo.simple.DraneVo;
import com.dranevo.simple.utils.IOUtils;
import com.dranevo.simple.utils.Logger;
import com.dranevo.simple.utils.PreferencesUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class RealmManager extends DbManager {

    private static String TAG = RealmManager.class.getSimpleName();

    /**
     * Configurations are keyed by database name, built on the first open and reused after that.
     * Modules are recorded only when the component supplies one, so that later opens can be
     * checked for a different module.
     */
    private Map<String, RealmConfiguration> mRealmConfigurations = new ConcurrentHashMap<>();
    private Map<String, Object> mRealmModules = new ConcurrentHashMap<>();

    /**
     * 1000 × 60 × 5 = 300000 ms, which is five minutes between backups of the same database.
     */
    private static long BACKUP_INTERVAL = 1000 * 60 * 5;

    public RealmManager() {
    }

    // 距上次备份超过BACKUP_INTERVAL时，在后台线程把数据库文件复制为 .bk 备份
    private synchronized void backup(final String realmName) {
        // The new timestamp is saved before the thread starts. This means that an open within the
        // next five minutes starts no second copy, even if this copy fails.
        final long lastDbBackupTime = PreferencesUtils.getDbBackupTime(getContext(), realmName);
        if (System.currentTimeMillis() - lastDbBackupTime > BACKUP_INTERVAL) {
            PreferencesUtils.putDbBackupTime(getContext(), realmName, System.currentTimeMillis());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = null;
                    try {
                        RealmConfiguration configuration = mRealmConfigurations.get(realmName);
                        // Realm instances are confined to their thread, so the worker opens its
                        // own instance and closes it in finally.
                        realm = Realm.getInstance(configuration);
                        File backupFile = getContext().getFileStreamPath(realmName + ".bk");
                        // The old backup is deleted first, because Realm's copy methods will not
                        // write over an existing file.
                        getContext().deleteFile(realmName + ".bk");
                        // An encrypted database is copied with the same key, so recover can put
                        // the copy back and open it with the cached configuration.
                        byte[] key = configuration.getEncryptionKey();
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

    private Realm getRealm(@NonNull RealmComponent dbConfig) {
        RealmConfiguration realmConfiguration = mRealmConfigurations.get(dbConfig.dbName());
        Object realmModule = mRealmModules.get(dbConfig.dbName());
        if (realmConfiguration == null) {
            // deleteRealmIfMigrationNeeded makes a schema change wipe the file instead of
            // requiring a migration. The supplied module limits the schema to its classes, and the
            // default module is used otherwise.
            RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder()
                    .name(dbConfig.dbName())
                    .modules(dbConfig.realmModule() != null ? dbConfig.realmModule() : Realm.getDefaultModule())
                    .deleteRealmIfMigrationNeeded();

            if (!TextUtils.isEmpty(dbConfig.encryptionKey())) {
                // The key string's bytes, in the platform charset, are padded with zeros or
                // truncated to Realm's 64-byte key length. For example, a 10-byte string gives 10
                // key bytes followed by 54 zero bytes.
                realmConfigurationBuilder.encryptionKey(Arrays.copyOf(dbConfig.encryptionKey().getBytes(), 64));
            }

            mRealmConfigurations.put(dbConfig.dbName(), realmConfiguration = realmConfigurationBuilder.build());
            if (dbConfig.realmModule() != null) {
                mRealmModules.put(dbConfig.dbName(), dbConfig.realmModule());
            }

            // When clearDbFile is set, the first open of each name in this manager deletes the
            // database and its backup, so the store starts empty.
            if (DraneVo.clearDbFile) {
                try {
                    rebuildRealm(realmConfiguration);
                    getContext().deleteFile(dbConfig.dbName());
                    getContext().deleteFile(dbConfig.dbName() + ".bk");
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        } else {
            // A module that differs from the one cached under this name is only logged. The cached
            // configuration keeps being used.
            if (realmModule == null && dbConfig.realmModule() != null
                    || realmModule != null && dbConfig.realmModule() == null
                    || (realmModule != null && dbConfig.realmModule() != null && realmModule.getClass() != dbConfig.realmModule().getClass())) {
                Logger.e("Realm module not equal, please check realmName:" + dbConfig.realmModule());
            }
        }

        // 打开失败时依次尝试：从备份恢复、删除后重建
        try {
            // A backup is attempted only after a successful open, so a file that cannot be opened
            // never overwrites the last good backup.
            Realm realm = Realm.getInstance(realmConfiguration);
            backup(dbConfig.dbName());
            return realm;
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        // Second attempt: delete the database and copy the backup into its place before reopening.
        rebuildRealm(realmConfiguration);
        getContext().deleteFile(dbConfig.dbName());
        recover(dbConfig.dbName());
        try {
            return Realm.getInstance(realmConfiguration);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        // Third attempt: delete again without restoring, so Realm creates an empty database.
        rebuildRealm(realmConfiguration);
        getContext().deleteFile(dbConfig.dbName());
        try {
            return Realm.getInstance(realmConfiguration);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        // The final attempt is not caught, so its exception propagates out of getDbObject.
        rebuildRealm(realmConfiguration);
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * Deletes the configuration's files and makes it Realm's default. Errors are ignored, for
     * example when deleteRealm refuses because instances are still open.
     */
    private void rebuildRealm(RealmConfiguration realmConfiguration) {
        try {
            Realm.deleteRealm(realmConfiguration);
            Realm.setDefaultConfiguration(realmConfiguration);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }


    /**
     * Copies the .bk file over the database file. Without a backup, openFileInput throws, the
     * error is printed, and no file is written, so the next open creates an empty database.
     */
    private synchronized void recover(String realmName) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = getContext().openFileInput(realmName + ".bk");
            fileOutputStream = getContext().openFileOutput(realmName, Context.MODE_PRIVATE);
            IOUtils.copy(fileInputStream, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(fileInputStream);
        }
    }

    @Override
    public Object getDbObject(@NonNull DbComponent dbConfig) {
        // Only a RealmComponent carries the name, module and key needed here. Any other component
        // throws.
        if (dbConfig instanceof RealmComponent) {
            return getRealm((RealmComponent) dbConfig);
        }
        throw new IllegalArgumentException("must use RealmComponent");
    }
}
