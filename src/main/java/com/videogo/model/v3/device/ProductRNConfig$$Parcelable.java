/*
 * Moves a ProductRNConfig through an Android Parcel using its public getters and setters for id,
 * value and md5. writeToParcel and the CREATOR start a new IdentityCollection.
 * ProductConfig$$Parcelable calls the static write and read directly with its own collection, so
 * an instance seen earlier in that pass is written as its id only.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductRNConfig$$Parcelable
    implements Parcelable, ParcelWrapper<ProductRNConfig>
{

    public ProductRNConfig productRNConfig$$0;
    public final static Parcelable.Creator<ProductRNConfig$$Parcelable> CREATOR = new Creator<ProductRNConfig$$Parcelable>() {


        @Override
        public ProductRNConfig$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ProductRNConfig$$Parcelable(ProductRNConfig$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ProductRNConfig$$Parcelable[] newArray(int size) {
            return new ProductRNConfig$$Parcelable[size] ;
        }

    }
    ;

    public ProductRNConfig$$Parcelable(ProductRNConfig productRNConfig$$2) {
        productRNConfig$$0 = productRNConfig$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ProductRNConfig$$Parcelable.write(productRNConfig$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ProductRNConfig productRNConfig$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 marks an instance not yet written with this collection; a repeat writes just its id.
        int identity$$0 = identityMap$$0 .getKey(productRNConfig$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(productRNConfig$$1));
            // id, value and md5 go out in this order, and read sets them in the same order;
            // reordering one side misreads every field.
            parcel$$2 .writeString(productRNConfig$$1 .getId());
            parcel$$2 .writeString(productRNConfig$$1 .getValue());
            parcel$$2 .writeString(productRNConfig$$1 .getMd5());
        }
    }

    @Override
    public ProductRNConfig getParcel() {
        return productRNConfig$$0;
    }

    public static ProductRNConfig read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int uuid$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(uuid$$0)) {
            // A reserved slot with no finished instance stops reading with
            // ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(uuid$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductRNConfig) identityMap$$1 .get(uuid$$0));
        } else {
            // The empty object is filed under a reserved slot before its setters run, and under
            // the parcel's id afterwards.
            int reserve$$0 = identityMap$$1 .reserve();
            ProductRNConfig productRNConfig$$3 = new ProductRNConfig();
            identityMap$$1 .put(reserve$$0, productRNConfig$$3);
            productRNConfig$$3 .setId(parcel$$3 .readString());
            productRNConfig$$3 .setValue(parcel$$3 .readString());
            productRNConfig$$3 .setMd5(parcel$$3 .readString());
            identityMap$$1 .put(uuid$$0, productRNConfig$$3);
            return productRNConfig$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
