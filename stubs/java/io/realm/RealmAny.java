/*
 * Stand-in for Realm Java's io.realm.RealmAny (Realm's core is an Android native library): the
 * mixed value type. The stand-in's models hold no mixed values; the class names the element type
 * of a MIXED_LIST field.
 */
package io.realm;

public class RealmAny {

    private RealmAny() {
    }
}
