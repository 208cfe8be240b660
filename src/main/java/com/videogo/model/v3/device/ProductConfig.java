/*
 * Field-serialized Parcel model that joins a product id, its RN config and a version.
 */
package com.videogo.model.v3.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class ProductConfig {

    public ProductRNConfig RN;

    public String getId() {
        return productId + version;
    }

    public String productId;

    public String version;
}
