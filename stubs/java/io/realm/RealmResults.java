/*
 * Stand-in for Realm Java's io.realm.RealmResults (Realm's core is an Android native library).
 * Holds the managed objects that matched when the query ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> mItems;

    RealmResults(List<E> items) {
        mItems = items;
    }

    @Override
    public E get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public boolean deleteAllFromRealm() {
        for (E item : mItems) {
            RealmObject.deleteFromRealm((RealmModel) item);
        }
        return !mItems.isEmpty();
    }


}
