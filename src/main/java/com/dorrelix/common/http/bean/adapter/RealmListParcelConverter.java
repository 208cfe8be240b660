/*
 * Parceler converter for RealmList fields, where the base class writes and reads the collection
 * and this class supplies an empty RealmList and wraps or unwraps each item through Parcels.
 */
package com.dorrelix.common.http.bean.adapter;

import android.os.Parcel;

import io.realm.RealmList;
import io.realm.RealmModel;

import org.parceler.Parcels;
import org.parceler.converter.CollectionParcelConverter;

public class RealmListParcelConverter<T extends RealmModel> extends CollectionParcelConverter<T, RealmList<T>> {

    @Override
    public RealmList<T> createCollection() {
        return new RealmList<T>();
    }

    @Override
    public T itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(this.getClass().getClassLoader()));
    }

    @Override
    public void itemToParcel(T input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }
}
