/*
 * Stand-in for Realm Java's io.realm.RealmModel (Realm's core is an Android native library).
 */
package io.realm;

public interface RealmModel {
}
