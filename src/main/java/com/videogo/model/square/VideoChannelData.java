/*
 * Holds one channel's recommended videos as a Realm model keyed by channelId, and can also be
 * serialized with Parceler in bean mode. The public getIndex/setIndex and getVideoes/setVideoes
 * pairs go through the realmGet$/realmSet$ accessors. These are the only properties with matching
 * bean pairs, and the only ones the Parcel wrapper carries.
 */
package com.videogo.model.square;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_square_VideoChannelDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value=Parcel.Serialization.BEAN)
@RealmClass
public class VideoChannelData implements RealmModel, com_videogo_model_square_VideoChannelDataRealmProxyInterface {
    public VideoChannelInfo channel;
    @PrimaryKey
    public String channelId;
    public int index;
    public RealmList<RecommendVideoInfo> videoes;

    public VideoChannelData() {
        // Realm proxies get their object context injected here; plain instances, such as those the
        // Parcel wrapper creates, skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating to realmGet$index instead of reading the field lets a Realm proxy subclass, which
     * overrides the accessor, serve the stored value.
     */
    public int getIndex() {
        return realmGet$index();
    }

    public RealmList<RecommendVideoInfo> getVideoes() {
        return realmGet$videoes();
    }

    public void setIndex(int value) {
        realmSet$index(value);
    }

    /**
     * This annotation makes the Parcel wrapper move videoes with
     * RecommendVideoInfoRealmListParcelConverter in both directions.
     */
    @ParcelPropertyConverter(RecommendVideoInfoRealmListParcelConverter.class)
    public void setVideoes(RealmList<RecommendVideoInfo> videoes) {
        realmSet$videoes(videoes);
    }

    public VideoChannelInfo realmGet$channel() {
        return this.channel;
    }

    public String realmGet$channelId() {
        return this.channelId;
    }

    public int realmGet$index() {
        return this.index;
    }

    public RealmList realmGet$videoes() {
        return this.videoes;
    }

    public void realmSet$channel(VideoChannelInfo channel) {
        this.channel = channel;
    }

    public void realmSet$channelId(String channelId) {
        this.channelId = channelId;
    }

    public void realmSet$index(int index) {
        this.index = index;
    }

    public void realmSet$videoes(RealmList videoes) {
        this.videoes = videoes;
    }
}
