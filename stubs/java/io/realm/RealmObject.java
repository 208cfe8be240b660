/*
 * Stand-in for Realm Java's io.realm.RealmObject (Realm's core is an Android native library).
 * An object is managed when it is the stored instance of a Realm of the stand-in.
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

    public static <E extends RealmModel> boolean isManaged(E object) {
        return MemoryStore.storeOf(object) != null;
    }

    /**
     * Unmanaged objects are always valid; managed ones until they are deleted.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (MemoryStore.storeOf(object) != null || !MemoryStore.wasDeleted(object));
    }
}
