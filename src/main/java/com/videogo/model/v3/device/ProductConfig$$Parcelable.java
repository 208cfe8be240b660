/*
 * Wraps a ProductConfig so it can cross an Android Parcel. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and pass it to the static write or read. Those methods hand the
 * same collection to ProductRNConfig$$Parcelable for the RN field, so an instance seen twice in
 * one pass is sent once and rebuilt once. Fields go out in the order productId, RN, version, and
 * read must take them back in that same order.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductConfig$$Parcelable
    implements Parcelable, ParcelWrapper<ProductConfig>
{

    public ProductConfig productConfig$$0;
    public final static Parcelable.Creator<ProductConfig$$Parcelable> CREATOR = new Creator<ProductConfig$$Parcelable>() {


        @Override
        public ProductConfig$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ProductConfig$$Parcelable(ProductConfig$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ProductConfig$$Parcelable[] newArray(int size) {
            return new ProductConfig$$Parcelable[size] ;
        }

    }
    ;

    public ProductConfig$$Parcelable(ProductConfig productConfig$$2) {
        productConfig$$0 = productConfig$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ProductConfig$$Parcelable.write(productConfig$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ProductConfig productConfig$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey answers -1 for an instance not yet written in this pass. A known instance is
        // written as its earlier id alone and its fields are skipped, so a second reference costs
        // one int.
        int identity$$0 = identityMap$$0 .getKey(productConfig$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(productConfig$$1));
            parcel$$2 .writeString(productConfig$$1 .productId);
            ProductRNConfig$$Parcelable.write(productConfig$$1 .RN, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(productConfig$$1 .version);
        }
    }

    @Override
    public ProductConfig getParcel() {
        return productConfig$$0;
    }

    public static ProductConfig read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int uuid$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(uuid$$0)) {
            // An id whose slot is only reserved, with no instance in it yet, stops reading with
            // ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(uuid$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductConfig) identityMap$$1 .get(uuid$$0));
        } else {
            // The slot is filled with the empty instance before its fields are read, so a nested
            // reference met while reading RN resolves to this same object. The final put files it
            // under the id taken from the parcel.
            int reserve$$0 = identityMap$$1 .reserve();
            ProductConfig productConfig$$3 = new ProductConfig();
            identityMap$$1 .put(reserve$$0, productConfig$$3);
            productConfig$$3 .productId = parcel$$3 .readString();
            productConfig$$3 .RN = ProductRNConfig$$Parcelable.read(parcel$$3, identityMap$$1);
            productConfig$$3 .version = parcel$$3 .readString();
            identityMap$$1 .put(uuid$$0, productConfig$$3);
            return productConfig$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
