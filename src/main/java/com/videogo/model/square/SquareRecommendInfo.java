/*
 * Adds three extension strings to SquareVideoInfo and carries them across Android Parcels.
 * writeToParcel lets the superclass write its part first and then appends the strings. The Parcel
 * constructor reads them back after super(parcel) in the same id, url, link order.
 */
package com.videogo.model.square;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.bean.resp.square.SquareVideoInfo;

public class SquareRecommendInfo extends SquareVideoInfo {
    public static final Parcelable.Creator<SquareRecommendInfo> CREATOR = new Parcelable.Creator<SquareRecommendInfo>() {
        public SquareRecommendInfo createFromParcel(Parcel parcel) {
            return new SquareRecommendInfo(parcel);
        }

        public SquareRecommendInfo[] newArray(int size) {
            return new SquareRecommendInfo[size];
        }
    };
    public String extentionId;
    public String extentionLink;
    public String extentionUrl;

    public SquareRecommendInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Url is written before link, unlike their declaration order; the Parcel constructor must
        // keep this exact sequence or the two values swap.
        parcel.writeString(this.extentionId);
        parcel.writeString(this.extentionUrl);
        parcel.writeString(this.extentionLink);
    }

    public SquareRecommendInfo(Parcel parcel) {
        super(parcel);
        this.extentionId = parcel.readString();
        this.extentionUrl = parcel.readString();
        this.extentionLink = parcel.readString();
    }
}
