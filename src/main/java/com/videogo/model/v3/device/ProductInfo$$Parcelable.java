/*
 * Carries a ProductInfo through an Android Parcel, writing its fields through the realmGet$
 * accessors and restoring them with realmSet$. writeToParcel and the CREATOR each open a new
 * IdentityCollection for one pass, so an instance already written in that pass is sent as its id
 * alone and rebuilt as the same object. The configVersions list goes through
 * MiniProgramConfigDtoRealmListParcelConverter on both sides. write and read must list the
 * fourteen fields in identical order and with identical Parcel types, because a Parcel holds no
 * field names.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.http.bean.adapter.MiniProgramConfigDtoRealmListParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ProductInfo>
{

    public ProductInfo productInfo$$0;
    public final static Parcelable.Creator<ProductInfo$$Parcelable> CREATOR = new Creator<ProductInfo$$Parcelable>() {


        @Override
        public ProductInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ProductInfo$$Parcelable(ProductInfo$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ProductInfo$$Parcelable[] newArray(int size) {
            return new ProductInfo$$Parcelable[size] ;
        }

    }
    ;

    public ProductInfo$$Parcelable(ProductInfo productInfo$$2) {
        productInfo$$0 = productInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ProductInfo$$Parcelable.write(productInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ProductInfo productInfo$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means the instance is new in this pass; a known instance is written as its id only.
        int identity$$0 = identityMap$$0 .getKey(productInfo$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put assigns the id that read later looks up, and that id is written ahead of the
            // fields.
            parcel$$2 .writeInt(identityMap$$0 .put(productInfo$$1));
            parcel$$2 .writeString(productInfo$$1 .realmGet$productModel());
            parcel$$2 .writeString(productInfo$$1 .realmGet$productId());
            // channelNo is an int, while mainCatId and catId below are longs. read must use
            // readInt and readLong in the same places, or every later field shifts.
            parcel$$2 .writeInt(productInfo$$1 .realmGet$channelNo());
            parcel$$2 .writeString(productInfo$$1 .realmGet$profile());
            new MiniProgramConfigDtoRealmListParcelConverter().toParcel(productInfo$$1 .realmGet$configVersions(), parcel$$2);
            parcel$$2 .writeString(productInfo$$1 .realmGet$version());
            parcel$$2 .writeString(productInfo$$1 .realmGet$productName());
            parcel$$2 .writeLong(productInfo$$1 .realmGet$mainCatId());
            parcel$$2 .writeLong(productInfo$$1 .realmGet$catId());
            parcel$$2 .writeString(productInfo$$1 .realmGet$rnPackage());
            parcel$$2 .writeString(productInfo$$1 .realmGet$mainCategory());
            parcel$$2 .writeString(productInfo$$1 .realmGet$id());
            parcel$$2 .writeString(productInfo$$1 .realmGet$category());
            // The boolean travels as an int, 1 for true and 0 for false, and read treats only 1 as
            // true.
            parcel$$2 .writeInt(((productInfo$$1 .realmGet$isHik() == true)?1 :0));
        }
    }

    @Override
    public ProductInfo getParcel() {
        return productInfo$$0;
    }

    public static ProductInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int uuid$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(uuid$$0)) {
            // A reserved slot with no instance in it ends reading with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(uuid$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductInfo) identityMap$$1 .get(uuid$$0));
        } else {
            // The empty instance is registered under a reserved slot before its fields are read,
            // and filed under the parcel's id once all fields are set.
            int reserve$$0 = identityMap$$1 .reserve();
            ProductInfo productInfo$$3 = new ProductInfo();
            identityMap$$1 .put(reserve$$0, productInfo$$3);
            productInfo$$3 .realmSet$productModel(parcel$$3 .readString());
            productInfo$$3 .realmSet$productId(parcel$$3 .readString());
            productInfo$$3 .realmSet$channelNo(parcel$$3 .readInt());
            productInfo$$3 .realmSet$profile(parcel$$3 .readString());
            // The converter returns its list untyped, so it is cast to RealmList before
            // realmSet$configVersions.
            productInfo$$3 .realmSet$configVersions((RealmList) new MiniProgramConfigDtoRealmListParcelConverter().fromParcel(parcel$$3));
            productInfo$$3 .realmSet$version(parcel$$3 .readString());
            productInfo$$3 .realmSet$productName(parcel$$3 .readString());
            productInfo$$3 .realmSet$mainCatId(parcel$$3 .readLong());
            productInfo$$3 .realmSet$catId(parcel$$3 .readLong());
            productInfo$$3 .realmSet$rnPackage(parcel$$3 .readString());
            productInfo$$3 .realmSet$mainCategory(parcel$$3 .readString());
            productInfo$$3 .realmSet$id(parcel$$3 .readString());
            productInfo$$3 .realmSet$category(parcel$$3 .readString());
            productInfo$$3 .realmSet$isHik((parcel$$3 .readInt() == 1));
            identityMap$$1 .put(uuid$$0, productInfo$$3);
            return productInfo$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
