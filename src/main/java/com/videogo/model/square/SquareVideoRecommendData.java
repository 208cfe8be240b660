package com.videogo.model.square;

import java.util.List;

/**
 * The recommendation page of the video square: its banners and the videos of the feed. Both parts
 * are cached on their own (channel "0" for the feed videos).
 */
public class SquareVideoRecommendData {

    public List<RecommendBannerInfo> banners;
    public List<RecommendVideoInfo> videoes;
}
