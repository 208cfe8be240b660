/*
 * Gson target for the product config response. It holds the product id and version, plus one
 * md5/value Item for each of EIB, LANG and RN. SingleConfigTask reads only the EIB or LANG value.
 */
package com.videogo.ysmp.data.http.model;

import com.google.gson.annotations.SerializedName;

public class ConfigDto {

    @SerializedName("productId")
    public String productId;
    @SerializedName("version")
    public String version;

    @SerializedName("EIB")
    public Item EIB;
    @SerializedName("LANG")
    public Item LANG;

    @SerializedName("RN")
    public Item RN;

    public static class Item {
        @SerializedName("md5")
        public String md5;
        @SerializedName("value")
        public String value;
    }
}
