/*
 * Holds one banner entry parsed from JSON by Gson. Each @SerializedName annotation ties a field to
 * the JSON key with the same spelling, and the nested "video" object is parsed into a
 * SquareVideoInfo. The fields are public, and the getter/setter pairs read and write them directly
 * with no checks, so code may use either route and both see the same state. Keys absent from the
 * JSON leave the int fields at 0 and the reference fields at null.
 */
package com.videogo.model.square;

import com.google.gson.annotations.SerializedName;
import com.videogo.restful.bean.resp.square.SquareVideoInfo;

public class HotBannerInfo {

    /**
     * Kept as a primitive int, so an absent adIndex in the JSON leaves it at 0, and callers cannot
     * tell that apart from an explicit 0.
     */
    @SerializedName("adIndex")
    public int adIndex;
    @SerializedName("bannerImgUrlWeb1")
    public String bannerImgUrlWeb1;
    @SerializedName("bannerImgUrlWeb2")
    public String bannerImgUrlWeb2;
    @SerializedName("bannerImgUrl")
    public String bannerImgUrl;
    @SerializedName("id")
    public String id;
    @SerializedName("refId")
    public String refId;
    @SerializedName("imgUrlSub")
    public String imgUrlSub;
    @SerializedName("videoPlayUrl")
    public String videoPlayUrl;
    @SerializedName("bannerLinkUrl")
    public String bannerLinkUrl;
    @SerializedName("bannerLinkUrlWeb")
    public String bannerLinkUrlWeb;
    @SerializedName("videoName")
    public String videoName;
    @SerializedName("type")
    public int type;
    @SerializedName("utime")
    public String utime;
    @SerializedName("description")
    public String description;
    /**
     * The JSON key is "video" while the Java field is mSquareVideoInfo, and only the annotation
     * links them. Renaming the field keeps parsing intact, but changing the string stops the
     * nested object from being read.
     */
    @SerializedName("video")
    public SquareVideoInfo mSquareVideoInfo;

    public String Content; //广告标题

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getBannerImgUrlWeb1() {
        return bannerImgUrlWeb1;
    }

    public void setBannerImgUrlWeb1(String bannerImgUrlWeb1) {
        this.bannerImgUrlWeb1 = bannerImgUrlWeb1;
    }

    public String getBannerImgUrlWeb2() {
        return bannerImgUrlWeb2;
    }

    public void setBannerImgUrlWeb2(String bannerImgUrlWeb2) {
        this.bannerImgUrlWeb2 = bannerImgUrlWeb2;
    }

    public String getBannerLinkUrl() {
        return bannerLinkUrl;
    }

    public void setBannerLinkUrl(String bannerLinkUrl) {
        this.bannerLinkUrl = bannerLinkUrl;
    }

    public String getBannerLinkUrlWeb() {
        return bannerLinkUrlWeb;
    }

    public void setBannerLinkUrlWeb(String bannerLinkUrlWeb) {
        this.bannerLinkUrlWeb = bannerLinkUrlWeb;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrlSub() {
        return imgUrlSub;
    }

    public void setImgUrlSub(String imgUrlSub) {
        this.imgUrlSub = imgUrlSub;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public SquareVideoInfo getSquareVideoInfo() {
        return mSquareVideoInfo;
    }

    public void setSquareVideoInfo(SquareVideoInfo squareVideoInfo) {
        this.mSquareVideoInfo = squareVideoInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }


}
