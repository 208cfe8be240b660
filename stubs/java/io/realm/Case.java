/*
 * Stand-in for Realm Java's io.realm.Case (Realm's core is an Android native library).
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
