/*
 * Holds the JSON reply of the reverse-geocoding request, which Gson fills by matching each
 * @SerializedName key to its field. LocationUtil also builds a ResultBean by hand, with only its
 * location set, when no address is wanted. Fields missing from the JSON keep Java defaults: null
 * for objects and 0 for numbers.
 */
package com.videogo.ysmp.util.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResult {

    @SerializedName("status")
    public int status;
    @SerializedName("result")
    public ResultBean result;

    /**
     * Payload passed to Callback.onSuccess. When it is built locally rather than parsed, every
     * field except location stays null or 0.
     */
    public static class ResultBean {
        @SerializedName("location")
        public LocationBean location;
        @SerializedName("formatted_address")
        public String formattedAddress;
        @SerializedName("business")
        public String business;
        @SerializedName("addressComponent")
        public AddressComponentBean addressComponent;
        @SerializedName("cityCode")
        public int cityCode;
        @SerializedName("sematic_description")
        public String sematicDescription;
        /**
         * The element type is a wildcard, so Gson fills these lists with its own untyped objects.
         */
        @SerializedName("pois")
        public List<?> pois;
        @SerializedName("roads")
        public List<?> roads;
        @SerializedName("poiRegions")
        public List<?> poiRegions;

        /**
         * When parsed from the reply, these follow the return coordinate type named in
         * LocationUtil's request. When built locally, they are the device fix's latitude and
         * longitude.
         */
        public static class LocationBean {
            @SerializedName("lng")
            public double lng;
            @SerializedName("lat")
            public double lat;
        }

        public static class AddressComponentBean {
            @SerializedName("country")
            public String country;
            @SerializedName("country_code")
            public int countryCode;
            @SerializedName("direction")
            public String direction;
            @SerializedName("distance")
            public String distance;
            @SerializedName("province")
            public String province;
            @SerializedName("city_level")
            public int cityLevel;
            @SerializedName("adcode")
            public String adcode;
            @SerializedName("city")
            public String city;
            @SerializedName("country_code_iso2")
            public String countryCodeIso2;
            @SerializedName("street")
            public String street;
            @SerializedName("country_code_iso")
            public String countryCodeIso;
            @SerializedName("town_code")
            public String townCode;
            @SerializedName("district")
            public String district;
            @SerializedName("street_number")
            public String streetNumber;
            @SerializedName("town")
            public String town;
        }
    }
}
