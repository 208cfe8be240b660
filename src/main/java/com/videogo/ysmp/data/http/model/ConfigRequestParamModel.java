/*
 * Carries the product id, version, cache md5 and config type that identify one config request, and
 * can travel through an Android Parcel.
 */
package com.videogo.ysmp.data.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.ysmp.core.Constants;

/**
 * Description 配置请求参数后台类型
 */
public class ConfigRequestParamModel implements Parcelable {

    public String productId;
    public String version;
    /**
     * When non-empty, SingleConfigTask tries the cache file for this md5 before asking the server.
     */
    public String md5;
    public String type;

    /**
     * type is annotated with Constants.ConfigTypeDef. SingleConfigTask switches on it and extracts
     * content only for EIB and LANG.
     */
    public ConfigRequestParamModel(String productId, String version, String md5, @Constants.ConfigTypeDef String type) {
        this.type = type;
        this.productId = productId;
        this.version = version;
        this.md5 = md5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order type, productId, version, md5. The Parcel constructor
        // must read them in that same order, or the values land in the wrong fields.
        dest.writeString(this.type);
        dest.writeString(this.productId);
        dest.writeString(this.version);
        dest.writeString(this.md5);
    }

    public ConfigRequestParamModel(Parcel in) {
        this.type = in.readString();
        this.productId = in.readString();
        this.version = in.readString();
        this.md5 = in.readString();
    }

    public static final Parcelable.Creator<ConfigRequestParamModel> CREATOR = new Parcelable.Creator<ConfigRequestParamModel>() {
        @Override
        public ConfigRequestParamModel createFromParcel(Parcel source) {
            return new ConfigRequestParamModel(source);
        }

        @Override
        public ConfigRequestParamModel[] newArray(int size) {
            return new ConfigRequestParamModel[size];
        }
    };
}
