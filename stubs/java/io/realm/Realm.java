/*
 * Stand-in for Realm Java's io.realm.Realm (Realm's core is an Android native library). Each
 * instance works on the in-memory store of its configuration's path; writes need a write
 * transaction, which holds the store's lock until it is committed or cancelled.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    static volatile Context sApplicationContext;
    private static final Object DEFAULT_MODULE = new Object();

    private final RealmConfiguration mConfiguration;
    private final MemoryStore mStore;
    private final String mStorePath;
    private boolean mClosed;
    /** This instance began the store's open write transaction (another instance on the thread may share it). */
    private boolean mOwnsTransaction;

    private Realm(RealmConfiguration configuration) {
        this(configuration, configuration.getPath());
    }

    private Realm(RealmConfiguration configuration, String storePath) {
        mConfiguration = configuration;
        mStore = MemoryStore.of(storePath);
        mStorePath = storePath;
        MemoryStore.createFile(configuration.getPath(), storePath);
    }

    /** A Realm on the store that the file at the configuration's path names (DynamicRealm's). */
    static Realm getInstanceOfFile(RealmConfiguration configuration) {
        return new Realm(configuration, MemoryStore.storePathOf(configuration.getPath()));
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (sApplicationContext == null) {
            sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }



    MemoryStore store() {
        return mStore;
    }

    void checkIfValid() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkIfValidAndInTransaction() {
        checkIfValid();
        mStore.checkInTransaction();
    }



    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        mStore.beginTransaction();
        mOwnsTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        mStore.commitTransaction();
        mOwnsTransaction = false;
    }

    public void cancelTransaction() {
        checkIfValid();
        mStore.cancelTransaction();
        mOwnsTransaction = false;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return mStore.isInTransaction();
    }

    /** Writes a file naming this Realm's store at destination, which, as in Realm, must not exist yet. */
    public void writeCopyTo(File destination) {
        checkIfValid();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        if (destination.exists()) {
            throw new RealmException("File at path '" + destination.getPath() + "' already exists");
        }
        MemoryStore.createFile(destination.getPath(), mStorePath);
    }

    /** The stand-in keeps no encryption, so this writes the same copy as writeCopyTo. */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        writeCopyTo(destination);
    }


    /**
     * A write transaction that this instance began and left open is cancelled, as closing a Realm
     * does; closing another instance of the thread (a nested read) leaves it open.
     */
    public void close() {
        if (!mClosed) {
            if (mOwnsTransaction && mStore.isInTransaction()) {
                mStore.cancelTransaction();
                mOwnsTransaction = false;
            }
            mClosed = true;
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValidAndInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        mStore.upsert(object, false);
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        checkIfValidAndInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            mStore.upsert(object, false);
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValidAndInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return mStore.upsert(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        if (object == null || !mStore.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return MemoryStore.copyOut(object, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        if (objects == null) {
            return new ArrayList<>(0);
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            if (object == null || !mStore.isManaged(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(MemoryStore.copyOut(object, done));
        }
        return copies;
    }
}
