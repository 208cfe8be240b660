/*
 * Stores one recommended video as a Realm object whose primary key is derived from two fields
 * rather than supplied. setChannelId and setVideoId each store their value and then call
 * generateKey, which joins the current channelId and videoId with "|" into key, so the key
 * reflects whichever was set last. As in the banner model, the realmGet$/realmSet$ methods are
 * plain field accessors that Realm's proxy overrides for managed objects. The public helpers go
 * through them.
 */
package com.videogo.model.square;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_square_RecommendVideoInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class RecommendVideoInfo implements RealmModel, com_videogo_model_square_RecommendVideoInfoRealmProxyInterface {

    /**
     * A video stored with this channel id gets a key beginning with "0|".
     */
    public static final String RECOMMEND_CHANNEL_ID = "0";
    /**
     * Filled only by generateKey in this class, so a caller that sets channelId or videoId through
     * realmSet$ directly leaves the key unchanged.
     */
    @PrimaryKey
    public String key;
    public String title;
    public boolean prevue;
    public long startDate;
    public long endDate;
    public String channelId;
    public String videoId;
    public String coverUrl;
    public String playUrl;
    public int videoType;
    public int viewCount; //播放次数
    public int deviceStatus;
    public int deviceIsOpenSound;
    public int index;

    public RecommendVideoInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * key = channelId|videoId
     */
    private void generateKey() {
        // For example, channelId "0" and videoId "v1" give "0|v1". If videoId is set before
        // channelId, the first call concatenates a null channelId into "null|v1", which the second
        // call then replaces.
        realmSet$key(realmGet$channelId() + "|" + realmGet$videoId());
    }

    public String getKey() {
        return realmGet$key();
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(String videoId) {
        realmSet$videoId(videoId);
        // The key is recomputed after the store so it reads the new value. Realm refuses changes
        // to the primary key of a managed object, so both IDs should be set before the object is
        // copied into Realm.
        generateKey();
    }

    public String getChannelId() {
        return realmGet$channelId();
    }

    public void setChannelId(String channelId) {
        realmSet$channelId(channelId);
        // Same recomputation as in setVideoId, so the two setters can be called in either order
        // and the key is correct once both have run.
        generateKey();
    }

    @Override
    public String realmGet$channelId() {
        return channelId;
    }

    @Override
    public String realmGet$coverUrl() {
        return coverUrl;
    }

    @Override
    public int realmGet$deviceIsOpenSound() {
        return deviceIsOpenSound;
    }

    @Override
    public int realmGet$deviceStatus() {
        return deviceStatus;
    }

    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$playUrl() {
        return playUrl;
    }

    @Override
    public boolean realmGet$prevue() {
        return prevue;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public int realmGet$videoType() {
        return videoType;
    }

    @Override
    public int realmGet$viewCount() {
        return viewCount;
    }

    @Override
    public void realmSet$channelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$deviceIsOpenSound(int deviceIsOpenSound) {
        this.deviceIsOpenSound = deviceIsOpenSound;
    }

    @Override
    public void realmSet$deviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void realmSet$endDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$playUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public void realmSet$prevue(boolean prevue) {
        this.prevue = prevue;
    }

    @Override
    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void realmSet$videoType(int videoType) {
        this.videoType = videoType;
    }

    @Override
    public void realmSet$viewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
