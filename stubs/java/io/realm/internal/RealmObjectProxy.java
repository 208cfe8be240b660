/*
 * Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm's core is an Android native
 * library). The stand-in never makes proxy subclasses: models only test for this type and call
 * realm$injectObjectContext on it.
 */
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();
}
