/*
 * Describes one SSID, its name and index, together with a list of picture entries, all mapped from
 * server keys by the Serializable annotations. Only the nested PicData is Parcelable, writing
 * picId then picUrl and reading them back in that order; the outer class is not.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

import java.util.List;

@Serializable
public class RouterWifiService {

    @Serializable(name = "picData")
    public List<PicData> picData;
    @Serializable(name = "ssid")
    public String ssid;
    /**
     * ssidIndex is kept as a string, not a number.
     */
    @Serializable(name = "ssidIndex")
    public String ssidIndex;

    @Serializable
    public static class PicData implements Parcelable {

        @Serializable(name = "picId")
        public String picId;
        @Serializable(name = "picUrl")
        public String picUrl;

        public PicData() {
        }

        /**
         * Builds an entry in code, without going through the server mapping.
         */
        public PicData(String picId, String picUrl) {
            this.picId = picId;
            this.picUrl = picUrl;
        }

        public String getPicId() {
            return picId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public static final Creator<PicData> CREATOR = new Creator<PicData>() {
            @Override
            public PicData createFromParcel(Parcel source) {
                return new PicData(source);
            }

            @Override
            public PicData[] newArray(int size) {
                return new PicData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The reading constructor below takes the two strings in this same order; changing the
         * order on one side only would swap the id and the URL.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.picId);
            dest.writeString(this.picUrl);
        }

        public PicData(Parcel parcel){
            this.picId = parcel.readString();
            this.picUrl = parcel.readString();
        }
    }


    public RouterWifiService() {
    }

    public List<PicData> getPicData() {
        return picData;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSsidIndex() {
        return ssidIndex;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getPicData.
     */
    public void setPicData(List<PicData> picData) {
        this.picData = picData;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsidIndex(String ssidIndex) {
        this.ssidIndex = ssidIndex;
    }
}
