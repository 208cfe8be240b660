/*
 * Stand-in for Realm Java's io.realm.RealmSchema (Realm's core is an Android native library): the
 * classes whose tables a DynamicRealm's store holds.
 */
package io.realm;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RealmSchema {

    private final Set<RealmObjectSchema> mSchemas = new LinkedHashSet<>();

    RealmSchema(List<Class<?>> classes) {
        for (Class<?> clazz : classes) {
            mSchemas.add(new RealmObjectSchema(clazz));
        }
    }

    public Set<RealmObjectSchema> getAll() {
        return new LinkedHashSet<>(mSchemas);
    }

    /** Null when no table has that class name. */
    public RealmObjectSchema get(String className) {
        for (RealmObjectSchema schema : mSchemas) {
            if (schema.getClassName().equals(className)) {
                return schema;
            }
        }
        return null;
    }
}
