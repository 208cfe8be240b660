/*
 * Holds one square topic row as a Realm model that can also be passed through a Parcel. Every read
 * and write of a property goes through the realmGet$/realmSet$ accessors, which here simply touch
 * the plain fields. A RealmObjectProxy subclass can override those accessors, which is why
 * writeToParcel, the Parcel constructor and getIndex/setIndex use them instead of the fields. Both
 * constructors inject the proxy's object context first whenever this is a proxy.
 */
package com.videogo.restful.bean.resp.square;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 钻米广场话题
 */
@RealmClass
public class SquareTopic implements Parcelable, RealmModel,
        com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface {


    /**
     * topicId is the Realm primary key, so two topics with the same id refer to a single stored
     * row.
     */
    @Serializable(name = "topicId")
    @PrimaryKey
    public int topicId;

    @Serializable(name = "topicImg")
    public String topicImg;

    @Serializable(name = "topicName")
    public String topicName;

    @Serializable(name = "topicDes")
    public String topicDes;

    @Serializable(name = "topicUrl")
    public String topicUrl;

    @Serializable(name = "topicState")
    public int topicState;

    /**
     * createTime is a long. writeToParcel writes it with writeLong, and SquareTopicDao handles it
     * as a boxed Long.
     */
    @Serializable(name = "createTime")
    public long createTime;

    public int index;

    /**
     * getIndex and setIndex delegate to the accessors, so a proxy's overrides apply to them as
     * well.
     */
    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    /**
     * For a plain new SquareTopic the instanceof check is false, so this block runs only for proxy
     * subclasses.
     */
    public SquareTopic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eight values are written in a fixed sequence: an int, four Strings, an int, a long and an
     * int. The Parcel constructor must read the same sequence in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.realmGet$topicId());
        dest.writeString(this.realmGet$topicImg());
        dest.writeString(this.realmGet$topicName());
        dest.writeString(this.realmGet$topicDes());
        dest.writeString(this.realmGet$topicUrl());
        dest.writeInt(this.realmGet$topicState());
        dest.writeLong(this.realmGet$createTime());
        dest.writeInt(this.realmGet$index());
    }

    /**
     * Context injection comes before the first realmSet$ call, so a proxy's setters already have
     * their context when the Parcel values are applied.
     */
    public SquareTopic(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$topicId(in.readInt());
        this.realmSet$topicImg(in.readString());
        this.realmSet$topicName(in.readString());
        this.realmSet$topicDes(in.readString());
        this.realmSet$topicUrl(in.readString());
        this.realmSet$topicState(in.readInt());
        this.realmSet$createTime(in.readLong());
        this.realmSet$index(in.readInt());
    }

    /**
     * createFromParcel goes through the Parcel constructor. newArray only sizes an empty array.
     */
    public static final Creator<SquareTopic> CREATOR = new Creator<SquareTopic>() {
        @Override
        public SquareTopic createFromParcel(Parcel source) {
            return new SquareTopic(source);
        }

        @Override
        public SquareTopic[] newArray(int size) {
            return new SquareTopic[size];
        }
    };

    /**
     * The accessors below return or assign the fields directly. They are the override points for a
     * proxy.
     */
    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$topicDes() {
        return topicDes;
    }

    @Override
    public int realmGet$topicId() {
        return topicId;
    }

    @Override
    public String realmGet$topicImg() {
        return topicImg;
    }

    @Override
    public String realmGet$topicName() {
        return topicName;
    }

    @Override
    public int realmGet$topicState() {
        return topicState;
    }

    @Override
    public String realmGet$topicUrl() {
        return topicUrl;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$topicDes(String topicDes) {
        this.topicDes = topicDes;
    }

    @Override
    public void realmSet$topicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public void realmSet$topicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    @Override
    public void realmSet$topicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public void realmSet$topicState(int topicState) {
        this.topicState = topicState;
    }

    @Override
    public void realmSet$topicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }
}
