/*
 * Stand-in for Realm Java's io.realm.RealmFieldType (Realm's core is an Android native library):
 * the type of a model field as DynamicRealmObject reports it.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    DECIMAL128,
    OBJECT_ID,
    UUID,
    MIXED,
    OBJECT,
    LIST,
    INTEGER_LIST,
    BOOLEAN_LIST,
    STRING_LIST,
    BINARY_LIST,
    DATE_LIST,
    FLOAT_LIST,
    DOUBLE_LIST,
    DECIMAL128_LIST,
    OBJECT_ID_LIST,
    UUID_LIST,
    MIXED_LIST,
    STRING_TO_MIXED_MAP,
    MIXED_SET
}
