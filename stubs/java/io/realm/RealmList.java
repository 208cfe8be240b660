/*
 * Stand-in for Realm Java's io.realm.RealmList (Realm's core is an Android native library).
 * Always an unmanaged list here: a plain list of its elements.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }


}
