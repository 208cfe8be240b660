/*
 * Stand-in for Realm Java's io.realm.DynamicRealm (Realm's core is an Android native library):
 * reads the in-memory store that the file at a configuration's path names (a Realm's own file, or a
 * copy of it) without model classes in the caller. Its schema lists the tables the store holds;
 * where(className).findAll() gives every row of a table as a DynamicRealmObject.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {

    private final Realm mRealm;

    private DynamicRealm(Realm realm) {
        mRealm = realm;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Realm.getInstanceOfFile(configuration));
    }

    public RealmSchema getSchema() {
        mRealm.checkIfValid();
        return new RealmSchema(mRealm.store().classes());
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema schema = getSchema().get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class does not exist in this Realm: " + className);
        }
        return new DynamicQuery(mRealm, schema.modelClass());
    }

    /**
     * Runs the transaction inside a write transaction; an exception cancels it and is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        mRealm.beginTransaction();
        try {
            transaction.execute(this);
            mRealm.commitTransaction();
        } catch (RuntimeException e) {
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            throw e;
        }
    }

    public void close() {
        mRealm.close();
    }

    public interface Transaction {
        void execute(DynamicRealm realm);
    }

    /** The rows of one table, each seen through a DynamicRealmObject. */
    private static final class DynamicQuery extends RealmQuery<DynamicRealmObject> {
        private final Realm mSource;
        private final Class<?> mTable;

        DynamicQuery(Realm realm, Class<?> table) {
            super(realm, DynamicRealmObject.class);
            mSource = realm;
            mTable = table;
        }

        @Override
        public RealmResults<DynamicRealmObject> findAll() {
            mSource.checkIfValid();
            List<DynamicRealmObject> rows = new ArrayList<>();
            for (Object row : mSource.store().all(mTable)) {
                rows.add(new DynamicRealmObject(row));
            }
            return new RealmResults<>(rows);
        }
    }
}
