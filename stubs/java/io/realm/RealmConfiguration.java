/*
 * Stand-in for Realm Java's io.realm.RealmConfiguration (Realm's core is an Android native
 * library). The path (directory and name) picks the in-memory store that Realms of this
 * configuration share; modules, key and schema version are kept but not needed by that store.
 */
package io.realm;

import java.io.File;

/**
 * The Builder needs Realm.init first, checks each setting as it is set, and build() freezes them;
 * getPath joins directory and name.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File mDirectory;
    private final String mName;
    private final byte[] mKey;
    private final long mSchemaVersion;
    private final boolean mDeleteRealmIfMigrationNeeded;
    private final Object[] mModules;

    private RealmConfiguration(Builder builder) {
        mDirectory = builder.directory;
        mName = builder.name;
        mKey = builder.key;
        mSchemaVersion = builder.schemaVersion;
        mDeleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        mModules = builder.modules;
    }


    public String getPath() {
        return new File(mDirectory, mName).getAbsolutePath();
    }

    public byte[] getEncryptionKey() {
        return mKey == null ? null : mKey.clone();
    }




    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private byte[] key;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private Object[] modules = new Object[]{Realm.getDefaultModule()};

        public Builder() {
            if (Realm.sApplicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.sApplicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher.");
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            if (baseModule == null) {
                throw new IllegalArgumentException("Non-null 'baseModule' required.");
            }
            Object[] all = new Object[1 + (additionalModules == null ? 0 : additionalModules.length)];
            all[0] = baseModule;
            for (int i = 1; i < all.length; i++) {
                all[i] = additionalModules[i - 1];
            }
            modules = all;
            return this;
        }

        /**
         * Both UI-thread flags are ignored here; Realm keeps them and throws on UI-thread writes
         * or queries that they forbid.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
