/*
 * Holds a recommended-video channel's id and name as a database record that can also be parceled.
 * channelId is the primary key, and the realmGet/realmSet methods read and write the public fields
 * directly.
 */
package com.videogo.model.square;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_square_VideoChannelInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 推荐视频返回对象：频道信息
 * 即VideoChannelData关联的对象
 */

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class VideoChannelInfo implements RealmModel, com_videogo_model_square_VideoChannelInfoRealmProxyInterface {

    // 推荐视频频道ID
    @PrimaryKey
    public String channelId;
    // 推荐视频频道名称
    public String channelName;

    public VideoChannelInfo() {
        // Only a proxy subclass injects its object context; a plain instance built with new skips
        // this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$channelId() {
        return channelId;
    }

    @Override
    public String realmGet$channelName() {
        return channelName;
    }

    @Override
    public void realmSet$channelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void realmSet$channelName(String channelName) {
        this.channelName = channelName;
    }
}
