/*
 * Stand-in for Realm Java's io.realm.RealmObjectSchema (Realm's core is an Android native
 * library): one table of the store, named as Realm names a model's table (its simple class name).
 */
package io.realm;

import java.lang.reflect.Field;

public class RealmObjectSchema {

    private final Class<?> mClass;

    RealmObjectSchema(Class<?> clazz) {
        mClass = clazz;
    }

    Class<?> modelClass() {
        return mClass;
    }

    public String getClassName() {
        return mClass.getSimpleName();
    }

    public String getPrimaryKey() {
        Field field = MemoryStore.primaryKeyField(mClass);
        if (field == null) {
            throw new IllegalStateException(getClassName() + " doesn't have a primary key.");
        }
        return field.getName();
    }
}
