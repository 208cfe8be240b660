/*
 * Stand-in for Realm Java's io.realm.RealmDictionary (Realm's core is an Android native library):
 * always unmanaged here, a plain map from String keys.
 */
package io.realm;

import java.util.HashMap;

public class RealmDictionary<V> extends HashMap<String, V> {
}
