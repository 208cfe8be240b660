package com.videogo.model.v3;

import android.os.Parcel;

import io.realm.RealmList;
import io.realm.RealmModel;

import org.parceler.Parcels;
import org.parceler.converter.CollectionParcelConverter;

/**
 * RealmList 配合 {@link org.parceler.Parcel} 使用
 * 需要该类泛型 T 也支持 parcel 才行，否则仍解析失败。e.g.
 *
 * <pre>
 *   {@literal @}RealmClass
 *   {@literal @}Parcel
 *   public class Token implements RealmModel {
 *   private String token;
 *   }
 *
 *  {@literal @}Parcel
 *  public class Permission {
 *
 *      @ParcelPropertyConverter(RealmListParcelConverter.class)
 *      private RealmList<Token> token;
 *
 *  }
 * </pre>
 *
 * @see RealmModel
 * @see RealmList
 * @see org.parceler.Parcel
 * @see org.parceler.ParcelPropertyConverter
 * @see org.parceler.converter.CollectionParcelConverter
 */

public class RealmListParcelConverter<T extends RealmModel> extends CollectionParcelConverter<T, RealmList<T>> {

    /**
     * Returns a new RealmList not tied to any Realm, which is where unparcelled items go.
     */
    @Override
    public RealmList<T> createCollection() {
        return new RealmList<>();
    }

    /**
     * Items are read in the order itemToParcel wrote them; the class loader of this converter is
     * used to find each wrapper class.
     */
    @Override
    public T itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
    }

    @Override
    public void itemToParcel(T input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }
}
