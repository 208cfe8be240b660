/*
 * Holds one advertisement record that Realm stores and Parceler copies field by field into an
 * Android Parcel. The getters and setters for plain fields go through the realmGet$/realmSet$
 * accessors. The adUrl, ec and es arrays and map are ignored by Realm and stored instead as JSON
 * strings in dbAdUrl, dbEc and dbEs. preDbSave writes those strings, and getAdUrl, getEc and getEs
 * decode them lazily when the in-memory value is null. Call preDbSave before each save, or array
 * changes made through the setters do not reach the JSON copies.
 */
package com.videogo.model.advertisement;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_advertisement_AdvertisementRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Realm stores this class, and Parceler copies its fields directly, without calling its getters.
 */
@RealmClass
@Parcel(value = Parcel.Serialization.FIELD)
public class Advertisement implements RealmModel, com_videogo_model_advertisement_AdvertisementRealmProxyInterface {

    //萤石
    public static final int OBLATIX_AD = 1;
    public static final int GDT_AD = 6;
    public static final int YDQ_AD = 4;

    public static final int BAIDU_SSP_AD = 3;
    public static final int QTT_AD = 5;

    public static final int ADVIEW_AD = 2;
    public static final int ACTIVITY_AD = 9;

    public static final int GROUP_ID_ANDROID = 2;

    /**
     * Primary key in Realm, so two records with the same adId cannot both be stored.
     */
    @PrimaryKey
    public String adId;
    public String title;
    public String content;
    public int adType;
    public String appId;
    public int forceShow;
    public int id;
    public int hasVideo;
    public String adl;
    public int index;
    public int hideButton;
    public int adHeight;
    public int groupId;
    public int positionId;
    public int adIndex;
    public String tipUrl;
    public String adTip;
    public int adWidth;
    public String redirectUrl;
    public String adTitle;
    public String loadingUrl;
    public String adBizUuid;

    public static final int AD_TYPE_HOME = 120;
    public static final int AD_TYPE_LIST = 304;
    public static final int AD_TYPE_LOADING = 303;
    public static final int AD_TYPE_LOGINED_HOME_VIDEOS = 326;
    public static final int AD_TYPE_MESSAGE = 324;
    public static final int AD_TYPE_NO_LOGIN_HOME_VIDEOS = 325;
    public static final int AD_MY_BANNER = 317;
    public static final int AD_TYPE_MAIN = 318;
    public static final int TYPE_AD_COMMENT = 312;
    public static final int TYPE_AD_PLAY_FLOAT = 396;
    public static final int TYPE_AD_PLAY = 321;
    public static final int AD_SQUARE_BANNER = 315;
    public static final int AD_TYPE_SQUARE_HOT = 316;
    public static final int AD_TYPE_FLOAT = 500;
    public static final int AD_PLAY_LOADING = 306;
    public static final int TYPE_AD_BOTTOM = 319;
    
    @Ignore
    public String[] adVideoUrl;
    @Ignore
    public String[] ec;
    @Ignore
    public Map<String,String[]> es;
    @Ignore
    public String[] adUrl;
    // JSON copies of the ignored array/map fields, persisted in Realm
    @Transient
    public String dbAdUrl;
    @Transient
    public String dbEc;
    @Transient
    public String dbEs;

    /**
     * A Realm proxy subclass gets its object context injected here. A plain instance skips this
     * step and uses only its own fields.
     */
    public Advertisement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getPositionId() {
        return realmGet$positionId();
    }

    /**
     * Decodes dbAdUrl only when adUrl is null and dbAdUrl is not empty, then caches the result in
     * adUrl. Example: after setAdUrl(null) with dbAdUrl holding ["a"], this returns {"a"} again.
     */
    public String[] getAdUrl() {
        if (adUrl == null && !TextUtils.isEmpty(realmGet$dbAdUrl())) {
            adUrl = (String[]) JsonUtils.fromJson(realmGet$dbAdUrl(), new TypeToken<String[]>() {
            }.getType());
        }
        return adUrl;
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getContent() {
        return realmGet$content();
    }

    public int getAdType() {
        return realmGet$adType();
    }

    public String getAppId() {
        return realmGet$appId();
    }

    public int getForceShow() {
        return realmGet$forceShow();
    }

    /**
     * Only the value 1 counts as forced. For example, 0 and 2 both return false.
     */
    public boolean isForceShow() {
        return realmGet$forceShow() == 1;
    }

    public int getId() {
        return realmGet$id();
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    /**
     * Lazy decode of dbEc into ec, using the same rule as getAdUrl: only when ec is null and dbEc
     * is not empty.
     */
    public String[] getEc() {
        if(ec == null && !TextUtils.isEmpty(realmGet$dbEc())){
            ec = (String[]) JsonUtils.fromJson(realmGet$dbEc(),new TypeToken<String[]>(){}.getType());
        }
        return ec;
    }

    public String getAdl() {
        return realmGet$adl();
    }

    public int getIndex() {
        return realmGet$index();
    }

    public int getHideButton() {
        return realmGet$hideButton();
    }

    /**
     * True only when hideButton is exactly 1.
     */
    public boolean isCanHide(){
        return realmGet$hideButton() == 1;
    }

    /**
     * Decodes dbEs as a map from String to String[] when es is null and dbEs is not empty. The
     * cast matches the TypeToken that is passed to JsonUtils.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String[]> getEs() {
        if(es == null && !TextUtils.isEmpty(realmGet$dbEs())){
            es = (Map<String, String[]>) JsonUtils.fromJson(realmGet$dbEs(),new TypeToken<Map<String,String[]>>(){}.getType());
        }
        return es;
    }

    public String getAdId() {
        return realmGet$adId();
    }

    public int getAdHeight() {
        return realmGet$adHeight();
    }

    public String getTipUrl() {
        return realmGet$tipUrl();
    }

    public int getAdWidth() {
        return realmGet$adWidth();
    }

    public String getAdTip() {
        return realmGet$adTip();
    }

    public String getRedirectUrl() {
        return realmGet$redirectUrl();
    }

    /**
     * Goes through getAdUrl, so stored JSON is decoded if needed. It returns the first URL, or an
     * empty string when there is none, never null.
     */
    public String getDefaultAdUrl() {
        String[] adUrls = getAdUrl();
        if(adUrls != null && adUrls.length > 0){
            return adUrls[0];
        }
        return "";
    }

    /**
     * Needs hasVideo to be 1 and a non-empty adVideoUrl. In every other case it returns null,
     * unlike getDefaultAdUrl, which returns an empty string.
     */
    public String getDefaultVideoUrl(){
        if(realmGet$hasVideo() == 1 && adVideoUrl != null && adVideoUrl.length > 0){
            return adVideoUrl[0];
        }
        return null;
    }

    public String getAdTitle() {
        return realmGet$adTitle();
    }

    public int getAdIndex() {
        return realmGet$adIndex();
    }

    public String getLoadingUrl() {
        return realmGet$loadingUrl();
    }

    public String getAdBizUuid() {
        return realmGet$adBizUuid();
    }

    /**
     * Sets only the in-memory array. dbAdUrl is not changed until preDbSave runs.
     */
    public void setAdUrl(String[] adUrl) {
        this.adUrl = adUrl;
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setAdType(int adType) {
        realmSet$adType(adType);
    }

    public void setAppId(String appId) {
        realmSet$appId(appId);
    }

    public void setForceShow(int forceShow) {
        realmSet$forceShow(forceShow);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Like setAdUrl, this leaves dbEc as it was until preDbSave runs.
     */
    public void setEc(String[] ec) {
        this.ec = ec;
    }

    public void setAdl(String adl) {
        realmSet$adl(adl);
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public void setHideButton(int hideButton) {
        realmSet$hideButton(hideButton);
    }

    /**
     * Replaces only the in-memory map. dbEs keeps its old JSON until preDbSave runs.
     */
    public void setEs(Map<String, String[]> es) {
        this.es = es;
    }

    public void setAdId(String adId) {
        realmSet$adId(adId);
    }

    public void setAdHeight(int adHeight) {
        realmSet$adHeight(adHeight);
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);
    }

    public void setPositionId(int positionId) {
        realmSet$positionId(positionId);
    }

    public void setTipUrl(String tipUrl) {
        realmSet$tipUrl(tipUrl);
    }

    public void setAdWidth(int adWidth) {
        realmSet$adWidth(adWidth);
    }

    public void setAdTip(String adTip) {
        realmSet$adTip(adTip);
    }

    public void setRedirectUrl(String redirectUrl) {
        realmSet$redirectUrl(redirectUrl);
    }

    public void setAdTitle(String adTitle) {
        realmSet$adTitle(adTitle);
    }

    public void setAdIndex(int adIndex) {
        realmSet$adIndex(adIndex);
    }

    public void setLoadingUrl(String loadingUrl) {
        realmSet$loadingUrl(loadingUrl);
    }

    public void setAdBizUuid(String adBizUuid) {
        realmSet$adBizUuid(adBizUuid);
    }

    /**
     * Each getter first decodes any JSON it finds when its field is null, so a record loaded from
     * Realm whose arrays were never touched gets its existing JSON written back rather than
     * replaced by a null encoding.
     */
    public void preDbSave(){
        realmSet$dbAdUrl(JsonUtils.toJson(getAdUrl()));
        realmSet$dbEc(JsonUtils.toJson(getEc()));
        realmSet$dbEs(JsonUtils.toJson(getEs()));
    }

    /**
     * Each getter below reads its field directly. The public getters call these instead of the
     * fields, so a Realm proxy that overrides them can supply the stored values.
     */
    @Override
    public String realmGet$adBizUuid() {
        return adBizUuid;
    }

    @Override
    public int realmGet$adHeight() {
        return adHeight;
    }

    @Override
    public String realmGet$adId() {
        return adId;
    }

    @Override
    public int realmGet$adIndex() {
        return adIndex;
    }

    @Override
    public String realmGet$adTip() {
        return adTip;
    }

    @Override
    public String realmGet$adTitle() {
        return adTitle;
    }

    @Override
    public int realmGet$adType() {
        return adType;
    }

    @Override
    public int realmGet$adWidth() {
        return adWidth;
    }

    @Override
    public String realmGet$adl() {
        return adl;
    }

    @Override
    public String realmGet$appId() {
        return appId;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    /**
     * Backs the lazy decode in getAdUrl and the encoding written by preDbSave.
     */
    @Override
    public String realmGet$dbAdUrl() {
        return dbAdUrl;
    }

    @Override
    public String realmGet$dbEc() {
        return dbEc;
    }

    @Override
    public String realmGet$dbEs() {
        return dbEs;
    }

    @Override
    public int realmGet$forceShow() {
        return forceShow;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public int realmGet$hasVideo() {
        return hasVideo;
    }

    @Override
    public int realmGet$hideButton() {
        return hideButton;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$loadingUrl() {
        return loadingUrl;
    }

    @Override
    public int realmGet$positionId() {
        return positionId;
    }

    @Override
    public String realmGet$redirectUrl() {
        return redirectUrl;
    }

    @Override
    public String realmGet$tipUrl() {
        return tipUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Each setter below writes its field directly. The public setters call these so that a Realm
     * proxy that overrides them can write to the database instead.
     */
    @Override
    public void realmSet$adBizUuid(String adBizUuid) {
        this.adBizUuid = adBizUuid;
    }

    @Override
    public void realmSet$adHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    @Override
    public void realmSet$adId(String adId) {
        this.adId = adId;
    }

    @Override
    public void realmSet$adIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    @Override
    public void realmSet$adTip(String adTip) {
        this.adTip = adTip;
    }

    @Override
    public void realmSet$adTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    @Override
    public void realmSet$adType(int adType) {
        this.adType = adType;
    }

    @Override
    public void realmSet$adWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    @Override
    public void realmSet$adl(String adl) {
        this.adl = adl;
    }

    @Override
    public void realmSet$appId(String appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    /**
     * Called only from preDbSave in this class, which encodes getAdUrl there.
     */
    @Override
    public void realmSet$dbAdUrl(String dbAdUrl) {
        this.dbAdUrl = dbAdUrl;
    }

    @Override
    public void realmSet$dbEc(String dbEc) {
        this.dbEc = dbEc;
    }

    @Override
    public void realmSet$dbEs(String dbEs) {
        this.dbEs = dbEs;
    }

    @Override
    public void realmSet$forceShow(int forceShow) {
        this.forceShow = forceShow;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$hasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    @Override
    public void realmSet$hideButton(int hideButton) {
        this.hideButton = hideButton;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$loadingUrl(String loadingUrl) {
        this.loadingUrl = loadingUrl;
    }

    @Override
    public void realmSet$positionId(int positionId) {
        this.positionId = positionId;
    }

    @Override
    public void realmSet$redirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void realmSet$tipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
