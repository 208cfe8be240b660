/*
 * Describes one square channel: @Serializable names tie fields to response keys, @RealmClass with
 * channelCode as @PrimaryKey lets it be stored in Realm, and Parcelable lets it travel between
 * Android components. Outside the accessor bodies, the class reads and writes fields through the
 * realmGet$ and realmSet$ methods of the proxy interface, so the same code serves a plain object
 * and a RealmObjectProxy subclass that answers those methods from the database. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.videogo.restful.bean.resp.square;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_restful_bean_resp_square_SquareChannelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * With channelCode as the primary key, each stored channel in a Realm has a distinct code.
 */
@RealmClass
public class SquareChannel implements Parcelable ,  RealmModel, com_videogo_restful_bean_resp_square_SquareChannelRealmProxyInterface{
	/** 频道编号 */ @Serializable(name = "channelCode")							@PrimaryKey	public String channelCode;
	/** 频道名称 */ @Serializable(name = "channelName")								public String channelName;
	/** 频道层级 */ @Serializable(name = "channelLevel")								public int channelLevel;
	/** 父频道编号 */ @Serializable(name = "parentId")									public int parentId;
	/** 频道展示标记 */ @Serializable(name = "showFlag")								public int showFlag;
	/** 频道图片 */ @Serializable(name = "channelImage")								public String channelImage;
	/** 频道名称颜色 */ @Serializable(name = "channelNameColor")						public String channelNameColor;
	/** 频道展示样式 */ @Serializable(name = "channelShow")							public String channelShow;
	/** 热点展示标记 */ @Serializable(name = "hotShow")								public int hotShow;
	/** 热点排序号 */ @Serializable(name = "hotSort")									public int hotSort;
	/** 同城展示标记 */ @Serializable(name = "cityShow")								public int cityShow;
	/** 同城排序号 */ @Serializable(name = "citySort")									public int citySort;
	/** 同城图标 */ @Serializable(name = "cityIcon")										public String cityIcon;
	/** 同城字体颜色 */ @Serializable(name = "cityNameColor")							public String cityNameColor;
	/** 同城展示样式 */ @Serializable(name = "displayStyle")							public String displayStyle;
	/** 展示描述 */ @Serializable(name = "rightDescription")							public String rightDescription;
	/** 频道大图 */ @Serializable(name = "nativeBimg")									public String nativeBimg;
	/** 频道小图 */ @Serializable(name = "nativeSimg")									public String nativeSimg;
	/** 绑定商城 */ @Serializable(name = "bindStore")									public String bindStore;
	/** 分享链接地址 */ @Serializable(name = "shareUrl")								public String shareUrl;
	/** 视频数量 */ @Serializable(name = "videoCount")									public int videoCount;
	/** 流量图标 */ @Serializable(name = "flowImage")									public String flowImage;
	
	/** 频道位置*/ 								public int index;
	
	public int getIndex() {
		return realmGet$index();
	}
	public void setIndex(int index) {
		realmSet$index(index);
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 23 values in declaration order with index last; the Parcel constructor must read
		// them back in the same order and types, since one mismatch shifts every later value.
		dest.writeString(realmGet$channelCode());
		dest.writeString(realmGet$channelName());
		dest.writeInt(realmGet$channelLevel());
		dest.writeInt(realmGet$parentId());
		dest.writeInt(realmGet$showFlag());
		dest.writeString(realmGet$channelImage());
		dest.writeString(realmGet$channelNameColor());
		dest.writeString(realmGet$channelShow());
		dest.writeInt(realmGet$hotShow());
		dest.writeInt(realmGet$hotSort());
		dest.writeInt(realmGet$cityShow());
		dest.writeInt(realmGet$citySort());
		dest.writeString(realmGet$cityIcon());
		dest.writeString(realmGet$cityNameColor());
		dest.writeString(realmGet$displayStyle());
		dest.writeString(realmGet$rightDescription());
		dest.writeString(realmGet$nativeBimg());
		dest.writeString(realmGet$nativeSimg());
		dest.writeString(realmGet$bindStore());
		dest.writeString(realmGet$shareUrl());
		dest.writeInt(realmGet$videoCount());
		dest.writeString(realmGet$flowImage());
		dest.writeInt(realmGet$index());
		
	}
	
	/**
	 * createFromParcel runs the Parcel constructor; newArray only allocates.
	 */
	public static final Parcelable.Creator<SquareChannel> CREATOR = new Parcelable.Creator<SquareChannel>() {
		public SquareChannel createFromParcel(Parcel in) {
			return new SquareChannel(in);
		}
		
		public SquareChannel[] newArray(int size) {
			return new SquareChannel[size];
		}
	};
	
	public SquareChannel() {
		// A plain instance skips this branch; a RealmObjectProxy subclass has its object context
		// injected here before any accessor runs.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public SquareChannel(Parcel in) {
		// The injection comes before the realmSet$ calls below, which a proxy subclass can route
		// to its Realm.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Reads in writeToParcel's order, starting with the primary key and ending with index.
		realmSet$channelCode(in.readString());
		realmSet$channelName(in.readString());
		realmSet$channelLevel(in.readInt());
		realmSet$parentId(in.readInt());
		realmSet$showFlag(in.readInt());
		realmSet$channelImage(in.readString());
		realmSet$channelNameColor(in.readString());
		realmSet$channelShow(in.readString());
		realmSet$hotShow(in.readInt());
		realmSet$hotSort(in.readInt());
		realmSet$cityShow(in.readInt());
		realmSet$citySort(in.readInt());
		realmSet$cityIcon(in.readString());
		realmSet$cityNameColor(in.readString());
		realmSet$displayStyle(in.readString());
		realmSet$rightDescription(in.readString());
		realmSet$nativeBimg(in.readString());
		realmSet$nativeSimg(in.readString());
		realmSet$bindStore(in.readString());
		realmSet$shareUrl(in.readString());
		realmSet$videoCount(in.readInt());
		realmSet$flowImage(in.readString());
		realmSet$index(in.readInt());
	}
	@Override
	public String realmGet$bindStore() {
		return bindStore;
	}
	/**
	 * Returns the primary key, which is null on a plain instance until set.
	 */
	@Override
	public String realmGet$channelCode() {
		return channelCode;
	}
	@Override
	public String realmGet$channelImage() {
		return channelImage;
	}
	@Override
	public int realmGet$channelLevel() {
		return channelLevel;
	}
	@Override
	public String realmGet$channelName() {
		return channelName;
	}
	@Override
	public String realmGet$channelNameColor() {
		return channelNameColor;
	}
	@Override
	public String realmGet$channelShow() {
		return channelShow;
	}
	@Override
	public String realmGet$cityIcon() {
		return cityIcon;
	}
	@Override
	public String realmGet$cityNameColor() {
		return cityNameColor;
	}
	@Override
	public int realmGet$cityShow() {
		return cityShow;
	}
	@Override
	public int realmGet$citySort() {
		return citySort;
	}
	@Override
	public String realmGet$displayStyle() {
		return displayStyle;
	}
	@Override
	public String realmGet$flowImage() {
		return flowImage;
	}
	@Override
	public int realmGet$hotShow() {
		return hotShow;
	}
	@Override
	public int realmGet$hotSort() {
		return hotSort;
	}
	@Override
	public int realmGet$index() {
		return index;
	}
	@Override
	public String realmGet$nativeBimg() {
		return nativeBimg;
	}
	@Override
	public String realmGet$nativeSimg() {
		return nativeSimg;
	}
	@Override
	public int realmGet$parentId() {
		return parentId;
	}
	@Override
	public String realmGet$rightDescription() {
		return rightDescription;
	}
	@Override
	public String realmGet$shareUrl() {
		return shareUrl;
	}
	@Override
	public int realmGet$showFlag() {
		return showFlag;
	}
	@Override
	public int realmGet$videoCount() {
		return videoCount;
	}
	@Override
	public void realmSet$bindStore(String bindStore) {
		this.bindStore = bindStore;
	}
	@Override
	public void realmSet$channelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	@Override
	public void realmSet$channelImage(String channelImage) {
		this.channelImage = channelImage;
	}
	@Override
	public void realmSet$channelLevel(int channelLevel) {
		this.channelLevel = channelLevel;
	}
	@Override
	public void realmSet$channelName(String channelName) {
		this.channelName = channelName;
	}
	@Override
	public void realmSet$channelNameColor(String channelNameColor) {
		this.channelNameColor = channelNameColor;
	}
	@Override
	public void realmSet$channelShow(String channelShow) {
		this.channelShow = channelShow;
	}
	@Override
	public void realmSet$cityIcon(String cityIcon) {
		this.cityIcon = cityIcon;
	}
	@Override
	public void realmSet$cityNameColor(String cityNameColor) {
		this.cityNameColor = cityNameColor;
	}
	@Override
	public void realmSet$cityShow(int cityShow) {
		this.cityShow = cityShow;
	}
	@Override
	public void realmSet$citySort(int citySort) {
		this.citySort = citySort;
	}
	@Override
	public void realmSet$displayStyle(String displayStyle) {
		this.displayStyle = displayStyle;
	}
	@Override
	public void realmSet$flowImage(String flowImage) {
		this.flowImage = flowImage;
	}
	@Override
	public void realmSet$hotShow(int hotShow) {
		this.hotShow = hotShow;
	}
	@Override
	public void realmSet$hotSort(int hotSort) {
		this.hotSort = hotSort;
	}
	@Override
	public void realmSet$index(int index) {
		this.index = index;
	}
	@Override
	public void realmSet$nativeBimg(String nativeBimg) {
		this.nativeBimg = nativeBimg;
	}
	@Override
	public void realmSet$nativeSimg(String nativeSimg) {
		this.nativeSimg = nativeSimg;
	}
	@Override
	public void realmSet$parentId(int parentId) {
		this.parentId = parentId;
	}
	@Override
	public void realmSet$rightDescription(String rightDescription) {
		this.rightDescription = rightDescription;
	}
	@Override
	public void realmSet$shareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	@Override
	public void realmSet$showFlag(int showFlag) {
		this.showFlag = showFlag;
	}
	@Override
	public void realmSet$videoCount(int videoCount) {
		this.videoCount = videoCount;
	}
	
}
