/*
 * Part of the stand-in for Realm Java (Realm's core is an Android native library): the objects of
 * one configuration, kept in memory. Each table holds the managed instances of one model class;
 * writes store copies, linked models go to their own tables, and a write transaction holds the
 * store's lock and can be rolled back.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class MemoryStore {

    private static final Map<String, MemoryStore> sStores = new HashMap<>();
    // not under the class lock: a store calls fields() while storeOf holds that lock and waits for the store
    private static final Map<Class<?>, List<Field>> sFields = new ConcurrentHashMap<>();

    private final ReentrantLock mWriteLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> mTables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> mSnapshot;
    private final Map<Object, Class<?>> mManaged = new IdentityHashMap<>();

    static synchronized MemoryStore of(String path) {
        MemoryStore store = sStores.get(path);
        if (store == null) {
            store = new MemoryStore();
            sStores.put(path, store);
        }
        return store;
    }


    private static final String FILE_HEADER = "io.realm stand-in store: ";

    /**
     * Like Realm, the stand-in makes its file at the configuration's path on opening; the file only
     * names the in-memory store, so a copy of it (the devops browser's) still reads that store.
     */
    static void createFile(String path, String storePath) {
        File file = new File(path);
        if (file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(FILE_HEADER + storePath + "\n");
        } catch (IOException e) {
            // a folder that can't be written leaves the store without its file
        }
    }

    /** The store that the file at path names, or the path's own store. */
    static String storePathOf(String path) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            if (line != null && line.startsWith(FILE_HEADER)) {
                return line.substring(FILE_HEADER.length());
            }
        } catch (IOException e) {
            // no file of the stand-in here
        }
        return path;
    }

    static synchronized MemoryStore storeOf(Object object) {
        if (object == null) {
            return null;
        }
        for (MemoryStore store : sStores.values()) {
            synchronized (store) {
                if (store.mManaged.containsKey(object)) {
                    return store;
                }
            }
        }
        return null;
    }


    // ---- transactions ----

    void beginTransaction() {
        if (mWriteLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        mWriteLock.lock();
        synchronized (this) {
            mSnapshot = copyTables(mTables);
        }
    }

    void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            mSnapshot = null;
        }
        mWriteLock.unlock();
    }

    void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            mTables = mSnapshot;
            mSnapshot = null;
            mManaged.clear();
            for (Map.Entry<Class<?>, List<Object>> table : mTables.entrySet()) {
                for (Object object : table.getValue()) {
                    mManaged.put(object, table.getKey());
                }
            }
        }
        mWriteLock.unlock();
    }

    boolean isInTransaction() {
        return mWriteLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!mWriteLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static Map<Class<?>, List<Object>> copyTables(Map<Class<?>, List<Object>> tables) {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            copy.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        return copy;
    }

    // ---- reads ----

    synchronized List<Object> all(Class<?> clazz) {
        List<Object> table = mTables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /** The model classes that have a table in this store (what DynamicRealm's schema lists). */
    synchronized List<Class<?>> classes() {
        return new ArrayList<Class<?>>(mTables.keySet());
    }

    synchronized boolean isManaged(Object object) {
        return mManaged.containsKey(object);
    }

    // ---- writes (the caller checks the transaction) ----

    /**
     * Stores a copy of the object, or replaces the stored row with the same primary key, and
     * returns the managed instance. A managed object of this store is returned as it is.
     */
    synchronized <E> E upsert(E object, boolean needPrimaryKey) {
        return upsert(object, needPrimaryKey, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    private <E> E upsert(E object, boolean needPrimaryKey, Map<Object, Object> done) {
        if (mManaged.containsKey(object)) {
            return object;
        }
        Object stored = done.get(object);
        if (stored != null) {
            return (E) stored;
        }
        Class<?> clazz = object.getClass();
        Field keyField = primaryKeyField(clazz);
        if (needPrimaryKey && keyField == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        E copy = (E) newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            set(field, copy, copyIn(get(field, object), done));
        }
        List<Object> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        int index = -1;
        if (keyField != null) {
            Object key = get(keyField, copy);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(get(keyField, table.get(i)), key)) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            forget(table.set(index, copy));
        } else {
            table.add(copy);
        }
        mManaged.put(copy, clazz);
        return copy;
    }

    private Object copyIn(Object value, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return upsert(value, false, done);
        } else if (value instanceof Collection) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (Collection<?>) value) {
                list.add(copyIn(item, done));
            }
            return list;
        }
        return copyValue(value);
    }

    synchronized void delete(Object object) {
        Class<?> clazz = mManaged.get(object);
        if (clazz != null) {
            List<Object> table = mTables.get(clazz);
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
            forget(object);
        }
    }

    private void forget(Object object) {
        mManaged.remove(object);
    }

    // ---- copies out of the store ----

    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            set(field, copy, copyOutValue(get(field, object), done));
        }
        return (E) copy;
    }

    private static Object copyOutValue(Object value, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyOut(value, done);
        } else if (value instanceof Collection) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (Collection<?>) value) {
                list.add(copyOutValue(item, done));
            }
            return list;
        }
        return copyValue(value);
    }

    private static Object copyValue(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    // ---- reflection ----

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = sFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            sFields.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            if (value != null || !field.getType().isPrimitive()) {
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + field, e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
