/*
 * Stand-in for Realm Java's io.realm.RealmSet (Realm's core is an Android native library): always
 * unmanaged here, a plain set.
 */
package io.realm;

import java.util.HashSet;

public class RealmSet<E> extends HashSet<E> {
}
