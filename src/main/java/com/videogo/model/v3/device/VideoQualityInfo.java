/*
 * Describes one video quality option, made of a stream type, a level and a display name. It is a
 * Realm model that Parceler can bundle through its getters and setters. Each public accessor
 * forwards to a realmGet$ or realmSet$ method, so a Realm proxy subclass can serve stored values,
 * and only those methods touch the fields. It declares no primary key, which matches the Void key
 * type of VideoQualityInfoDao.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_VideoQualityInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

// 视频质量信息
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class VideoQualityInfo implements RealmModel, com_videogo_model_v3_device_VideoQualityInfoRealmProxyInterface {
    public int streamType;//码流类型

    public int videoLevel;//视频质量

    public String videoQualityName;//视频质量名

    /**
     * Public no-argument constructor for Realm and Parceler; the proxy check attaches a
     * Realm-created instance to its context and does nothing on a plain one.
     */
    public VideoQualityInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getStreamType() {
        return realmGet$streamType();
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public String getVideoQualityName() {
        return realmGet$videoQualityName();
    }

    public void setStreamType(int streamType) {
        realmSet$streamType(streamType);
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    public void setVideoQualityName(String videoQualityName) {
        realmSet$videoQualityName(videoQualityName);
    }

    @Override
    public int realmGet$streamType() {
        return streamType;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    @Override
    public String realmGet$videoQualityName() {
        return videoQualityName;
    }

    @Override
    public void realmSet$streamType(int streamType) {
        this.streamType = streamType;
    }

    @Override
    public void realmSet$videoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    @Override
    public void realmSet$videoQualityName(String videoQualityName) {
        this.videoQualityName = videoQualityName;
    }
}
