/*
 * Defines Realm's accessors for a banner record. Its scalar fields hold string ids and URLs plus
 * int type and index values, and the video getter and setter link the banner to a single
 * RecommendVideoInfo object.
 */
package io.realm;

import com.videogo.model.square.RecommendVideoInfo;

public interface com_videogo_model_square_RecommendBannerInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$bannerImgUrl();
    public void realmSet$bannerImgUrl(String value);
    public String realmGet$bannerLinkUrl();
    public void realmSet$bannerLinkUrl(String value);
    /**
     * video is the only field in this interface that refers to another Realm model type instead of
     * holding a scalar.
     */
    public RecommendVideoInfo realmGet$video();
    public void realmSet$video(RecommendVideoInfo value);
    public String realmGet$refId();
    public void realmSet$refId(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
}
