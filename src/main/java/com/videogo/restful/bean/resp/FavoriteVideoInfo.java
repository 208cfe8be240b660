/*
 * Data holder for a favorited video entry with ids, text fields, a status, coordinates kept as
 * strings, and counters held as long. Its fields carry @Serializable names, and the class itself
 * is annotated too. getCoverUrl is not a plain getter: it builds a URL from the server address in
 * the LocalInfo singleton, the stored cover path and mobileRand, while setCoverUrl stores only the
 * raw path. Parceling goes through writeToParcel, the Parcel constructor and CREATOR, which must
 * agree on one field order.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

@Serializable
public class FavoriteVideoInfo implements Parcelable
{
    public static final int STATUS_1 = 1;

    public static final int STATUS_2 = 2;

    public static final int STATUS_3 = 3;

    public static final int STATUS_4 =4;

    public static final int STATUS_5 =5;

    public static final int STATUS_6 =6;

    @Serializable(name="favoritesId")
    public String favoritesId;

    @Serializable(name="userId")
    public String userId;

    @Serializable(name="videoId")
    public int videoId;

    @Serializable(name="type")
    public int type;

    @Serializable(name="title")
    public String title;

    @Serializable(name="memo")
    public String memo;

    @Serializable(name="address")
    public String address;

    @Serializable(name="coverUrl")
    public String coverUrl;

    @Serializable(name="status")
    public int status;

    @Serializable(name="longitude")
    public String longitude;

    @Serializable(name="latitude")
    public String latitude;

    /**
     * The three counters are long and go through writeLong and readLong, so their parcel slots are
     * wider than the int fields around them.
     */
    @Serializable(name="viewedCount")
    public long viewedCount;

    @Serializable(name="likeCount")
    public long likeCount;

    @Serializable(name="remarkCount")
    public long remarkCount;

    @Serializable(name="channel")
    public int channel;

    @Serializable(name="mobileRand")
    public int mobileRand;

    public String getAddress()
    {
        return address;
    }

    public int getChannel()
    {
        return channel;
    }

    public String getCoverUrl()
    {
        // Builds the address by joining the server address, the raw coverUrl, the text
        // "_mobile.jpeg?" and mobileRand. For example, a server address "A", a coverUrl "b" and a
        // mobileRand of 42 give "Ab_mobile.jpeg?42". A null coverUrl is turned into the text
        // "null" by the string join and is not skipped. Passing this result to setCoverUrl would
        // add the prefix and suffix a second time on the next call.
        return LocalInfo.getInstance().getServAddr()+coverUrl+"_mobile.jpeg?"+getMobileRand();
    }

    public String getFavoritesId()
    {
        return favoritesId;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public long getLikeCount()
    {
        return likeCount;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public String getMemo()
    {
        return memo;
    }

    public int getMobileRand()
    {
        return mobileRand;
    }

    public long getRemarkCount()
    {
        return remarkCount;
    }

    public int getStatus()
    {
        return status;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }

    public String getUserId()
    {
        return userId;
    }

    public int getVideoId()
    {
        return videoId;
    }

    public long getViewedCount()
    {
        return viewedCount;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    /**
     * Stores the raw path; getCoverUrl adds the server prefix and the suffix each time it is
     * called.
     */
    public void setCoverUrl(String coverUrl)
    {
        this.coverUrl = coverUrl;
    }

    public void setFavoritesId(String favoritesId)
    {
        this.favoritesId = favoritesId;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public void setLikeCount(long likeCount)
    {
        this.likeCount = likeCount;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public void setMobileRand(int mobileRand)
    {
        this.mobileRand = mobileRand;
    }

    public void setRemarkCount(long remarkCount)
    {
        this.remarkCount = remarkCount;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setVideoId(int videoId)
    {
        this.videoId = videoId;
    }

    public void setViewedCount(long viewedCount)
    {
        this.viewedCount = viewedCount;
    }

    /**
     * Writes fifteen values in a fixed order: two strings, two ints, four strings, an int, two
     * strings, three longs and an int. The Parcel constructor must read them with the same types
     * in the same order.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.favoritesId);
        dest.writeString(this.userId);
        dest.writeInt(this.videoId);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.memo);
        dest.writeString(this.address);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.status);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeLong(this.viewedCount);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.remarkCount);
        dest.writeInt(this.channel);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor and create typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<FavoriteVideoInfo> CREATOR = new Parcelable.Creator<FavoriteVideoInfo>()
    {
        public FavoriteVideoInfo createFromParcel(Parcel in)
        {
            return new FavoriteVideoInfo(in);
        }

        public FavoriteVideoInfo[] newArray(int size)
        {
            return new FavoriteVideoInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads each value with the same type and in the same order that writeToParcel used; reading a
     * long where an int was written would shift every later field.
     */
    public FavoriteVideoInfo(Parcel in)
    {
        this.favoritesId = in.readString();
        this.userId = in.readString();
        this.videoId = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.memo = in.readString();
        this.address = in.readString();
        this.coverUrl = in.readString();
        this.status = in.readInt();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.viewedCount = in.readLong();
        this.likeCount = in.readLong();
        this.remarkCount = in.readLong();
        this.channel = in.readInt();
    }
    /**
     * Leaves every field at its default: null for strings and 0 for numbers.
     */
    public FavoriteVideoInfo()
    {
    }
}
