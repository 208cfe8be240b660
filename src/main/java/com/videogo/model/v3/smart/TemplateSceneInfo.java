/*
 * Holds one template scene as a Realm model: ids and type codes, card media links and texts, and
 * the ids of the device groups it covers. Realm stores groupIdsJson, while the @Ignore groupIds
 * list is a cache held on the object. setGroupIds writes both the list and the JSON, and
 * getGroupIds parses the JSON into the cache the first time it is needed. isGifFile and
 * isVideoFile test cardVideo's text, and isTemplateSceneClose compares a globally kept close time
 * with today. TemplateSceneInfo$$Parcelable copies the object through these getters and setters.
 */
package com.videogo.model.v3.smart;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcel;

/**
 * 模板场景
 * 
 * @see SceneInfo
 * @see SceneDevice
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class TemplateSceneInfo implements RealmModel, com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface {

	/**
	 * 引导卡图片GIF格式
	 */
	public String cardGif; 

	/**
	 * 引导卡图片静态格式
	 */
	public String cardPic; 

	/**
	 * 卡片图类别,4-当天可关闭的卡片
	 */
	public int cardType; 

	/**
	 * 点击落地页URl
	 */
	public String cardUrl; 

	/**
	 * 引导卡用url，可为视频文件或gif格式
	 */
	public String cardVideo; 

	/**
	 * 模板场景包含的设备组id集合
	 */
	@Ignore
	public List<Integer> groupIds; 

	/**
	 * 包含的设备组id集合Json格式
	 */
	public String groupIdsJson;

	/**
	 * 场景类型
	 */
	public int sceneType;

	/**
	 * 场景编号
	 */
	public int templateSceneCode; 

	/**
	 * 模板场景描述
	 */
	public String templateSceneDes; 

	/**
	 * 模板场景id
	 */
	@PrimaryKey
	public int templateSceneId;  

	/**
	 * 模板场景名称
	 */
	public String templateSceneName; 

	/**
	 * 模板场景按钮描述
	 */
	public String buttonDes;

	/**
	 * Only a Realm proxy subclass takes this branch. Nothing else is initialised, so the groupIds
	 * cache starts null.
	 */
	public TemplateSceneInfo() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getButtonDes() {
		return realmGet$buttonDes();
	}

	public String getCardGif() {
		return realmGet$cardGif();
	}

	public String getCardPic() {
		return realmGet$cardPic();
	}

	public int getCardType() {
		return realmGet$cardType();
	}

	public String getCardUrl() {
		return realmGet$cardUrl();
	}

	public String getCardVideo() {
		return realmGet$cardVideo();
	}

	/**
	 * Parsing is lazy. A null cache with non-empty JSON such as "[3,5]" becomes the list [3, 5],
	 * which is kept for later calls. With null or empty JSON the cache stays null and null is
	 * returned. A non-null cache is returned as is, even if groupIdsJson has changed since it was
	 * filled.
	 */
	public List<Integer> getGroupIds() {
		if(groupIds == null && !TextUtils.isEmpty(realmGet$groupIdsJson())){
			// TypeToken captures the generic List<Integer> type, which a plain class literal
			// cannot express.
			Type type = new TypeToken<List<Integer>>() {}.getType();
			groupIds = (List<Integer>) JsonUtils.fromJson(realmGet$groupIdsJson(), type);
		}
		return groupIds;
	}

	public String getGroupIdsJson() {
		return realmGet$groupIdsJson();
	}


	public int getSceneType() {
		return realmGet$sceneType();
	}

	public int getTemplateSceneCode() {
		return realmGet$templateSceneCode();
	}

	public String getTemplateSceneDes() {
		return realmGet$templateSceneDes();
	}

	public int getTemplateSceneId() {
		return realmGet$templateSceneId();
	}

	public String getTemplateSceneName() {
		return realmGet$templateSceneName();
	}

	/**
	 * This is a substring test. Any cardVideo containing ".gif", such as "a.gif?v=2", counts, and
	 * the ending is not checked.
	 */
	public boolean isGifFile() {
		return !TextUtils.isEmpty(realmGet$cardVideo()) && realmGet$cardVideo().contains(".gif");
	}

	/**
	 * 当天智能模式停止使用
	 * 日期全局变量获取
	 * @return 是否关闭场景
	 */
	public boolean isTemplateSceneClose(){
		// Only cards of type 4 can be closed for the day; every other type is reported open.
		if(realmGet$cardType() != 4){
			return false;
		}
		// The stored value is used as epoch milliseconds. A value of 0 or less means no close time
		// and the card is open.
		long longClose = GlobalVariable.SMART_PAGE_CLOSE_DATE.get();
		if(longClose > 0){
			Calendar closeDate = Calendar.getInstance();
			closeDate.setTimeInMillis(longClose);
			Calendar now = Calendar.getInstance();
			// The result rests on DateTimeUtil.isSameDate comparing now with the close time. Both
			// Calendars come from getInstance, so they use the device's default time zone.
			return DateTimeUtil.isSameDate(now, closeDate);
		}else{
			return false;
		}
	}

	/**
	 * Same substring test as isGifFile, but for ".mp4". A cardVideo holding both makes both
	 * methods true.
	 */
	public boolean isVideoFile() {
		return !TextUtils.isEmpty(realmGet$cardVideo()) && realmGet$cardVideo().contains(".mp4");
	}

	public void setButtonDes(String buttonDes) {
		realmSet$buttonDes(buttonDes);
	}

	public void setCardGif(String cardGif) {
		realmSet$cardGif(cardGif);
	}

	public void setCardPic(String cardPic) {
		realmSet$cardPic(cardPic);
	}

	public void setCardType(int cardType) {
		realmSet$cardType(cardType);
	}

	public void setCardUrl(String cardUrl) {
		realmSet$cardUrl(cardUrl);
	}

	public void setCardVideo(String cardVideo) {
		realmSet$cardVideo(cardVideo);
	}

	/**
	 * Keeps the cache and the stored JSON in step. A null list is passed to JsonUtils.toJson as it
	 * is.
	 */
	public void setGroupIds(List<Integer> groupIds) {
		this.groupIds = groupIds;
		realmSet$groupIdsJson(JsonUtils.toJson(groupIds));
	}

	/**
	 * Only the string changes and an already cached groupIds is left in place. getGroupIds parses
	 * the new string only while the cache is null.
	 */
	public void setGroupIdsJson(String groupIdsJson) {
		realmSet$groupIdsJson(groupIdsJson);
	}

	public void setSceneType(int sceneType) {
		realmSet$sceneType(sceneType);
	}

	public void setTemplateSceneCode(int templateSceneCode) {
		realmSet$templateSceneCode(templateSceneCode);
	}

	public void setTemplateSceneDes(String templateSceneDes) {
		realmSet$templateSceneDes(templateSceneDes);
	}

	public void setTemplateSceneId(int templateSceneId) {
		realmSet$templateSceneId(templateSceneId);
	}

	public void setTemplateSceneName(String templateSceneName) {
		realmSet$templateSceneName(templateSceneName);
	}

	@Override
	public String realmGet$buttonDes() {
		return buttonDes;
	}

	@Override
	public String realmGet$cardGif() {
		return cardGif;
	}

	@Override
	public String realmGet$cardPic() {
		return cardPic;
	}

	@Override
	public int realmGet$cardType() {
		return cardType;
	}

	@Override
	public String realmGet$cardUrl() {
		return cardUrl;
	}

	@Override
	public String realmGet$cardVideo() {
		return cardVideo;
	}

	@Override
	public String realmGet$groupIdsJson() {
		return groupIdsJson;
	}

	@Override
	public int realmGet$sceneType() {
		return sceneType;
	}

	@Override
	public int realmGet$templateSceneCode() {
		return templateSceneCode;
	}

	@Override
	public String realmGet$templateSceneDes() {
		return templateSceneDes;
	}

	@Override
	public int realmGet$templateSceneId() {
		return templateSceneId;
	}

	@Override
	public String realmGet$templateSceneName() {
		return templateSceneName;
	}

	@Override
	public void realmSet$buttonDes(String buttonDes) {
		this.buttonDes = buttonDes;
	}

	@Override
	public void realmSet$cardGif(String cardGif) {
		this.cardGif = cardGif;
	}

	@Override
	public void realmSet$cardPic(String cardPic) {
		this.cardPic = cardPic;
	}

	@Override
	public void realmSet$cardType(int cardType) {
		this.cardType = cardType;
	}

	@Override
	public void realmSet$cardUrl(String cardUrl) {
		this.cardUrl = cardUrl;
	}

	@Override
	public void realmSet$cardVideo(String cardVideo) {
		this.cardVideo = cardVideo;
	}

	@Override
	public void realmSet$groupIdsJson(String groupIdsJson) {
		this.groupIdsJson = groupIdsJson;
	}

	@Override
	public void realmSet$sceneType(int sceneType) {
		this.sceneType = sceneType;
	}

	@Override
	public void realmSet$templateSceneCode(int templateSceneCode) {
		this.templateSceneCode = templateSceneCode;
	}

	@Override
	public void realmSet$templateSceneDes(String templateSceneDes) {
		this.templateSceneDes = templateSceneDes;
	}

	@Override
	public void realmSet$templateSceneId(int templateSceneId) {
		this.templateSceneId = templateSceneId;
	}

	@Override
	public void realmSet$templateSceneName(String templateSceneName) {
		this.templateSceneName = templateSceneName;
	}
}
