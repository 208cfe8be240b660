/*
 * Defines Realm's accessors for a channel data record that joins one VideoChannelInfo link and a
 * RealmList of RecommendVideoInfo objects, plus an int index and a String channelId.
 */
package io.realm;

import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.VideoChannelInfo;

public interface com_videogo_model_square_VideoChannelDataRealmProxyInterface {
    public VideoChannelInfo realmGet$channel();
    public void realmSet$channel(VideoChannelInfo value);
    /**
     * The getter and setter both use Realm's RealmList type rather than a plain Java list, which
     * lets this field hold many linked videos.
     */
    public RealmList<RecommendVideoInfo> realmGet$videoes();
    public void realmSet$videoes(RealmList<RecommendVideoInfo> value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$channelId();
    public void realmSet$channelId(String value);
}
