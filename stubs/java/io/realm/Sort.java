/*
 * Stand-in for Realm Java's io.realm.Sort (Realm's core is an Android native library).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
