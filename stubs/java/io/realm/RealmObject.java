/*
 * Stand-in for Realm Java's io.realm.RealmObject (Realm's core is an Android native library).
 * An object is managed when it is the stored instance of a Realm of the stand-in; only managed
 * objects can be deleted.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        MemoryStore store = MemoryStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.delete(object);
    }
}
