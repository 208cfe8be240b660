/*
 * Holds one tab advertisement entry as read from a response: badge icon, type and update time,
 * icon, sort order, title and url, each bound to its response key by the Serializable annotation.
 * The fields are public and can also be reached through getters and setters. copy overwrites every
 * field of this instance from another one.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class TabAdsItem {
	
	//未读,长期显示
	public static final int BADGETYPE_HIDE = 0;
	public static final int BADGETYPE_SHOW_AWAYS = 1;
	public static final int BADGETYPE_SHOW_ONCE = 2;
	
	//排序order数值，按照大小排序，较大的为靠后位
	public static final int ORDER_OBLATIX = 1;
	/**
	 * With these two values, an entry of order 5 sorts after an entry of order 1.
	 */
	public static final int ORDER_MORE = 5;
	
	@Serializable(name = "badgeIcon")
	public String badgeIcon;
	
	/**
	 * Meant to hold one of the BADGETYPE_ constants, but nothing here checks the value.
	 */
	@Serializable(name = "badgeType")
	public int badgeType;
	
	@Serializable(name = "badgeUpdateTime")
	public String badgeUpdateTime;
	
	@Serializable(name = "icon")
	public String icon;
	
	@Serializable(name = "order")
	public int order;
	
	@Serializable(name = "title")
	public String title;
	
	@Serializable(name = "url")
	public String url;

	/**
	 * Copies all seven fields through the setters, so this object ends up matching the argument
	 * field by field. String fields share the same references. A null argument throws
	 * NullPointerException at the first getter call.
	 */
	public void copy(TabAdsItem tabAdsItem){
		setBadgeIcon(tabAdsItem.getBadgeIcon());
		setBadgeType(tabAdsItem.getBadgeType());
		setBadgeUpdateTime(tabAdsItem.getBadgeUpdateTime());
		setIcon(tabAdsItem.getIcon());
		setOrder(tabAdsItem.getOrder());
		setTitle(tabAdsItem.getTitle());
		setUrl(tabAdsItem.getUrl());
	}
	
	public String getBadgeIcon() {
		return badgeIcon;
	}

	public int getBadgeType() {
		return badgeType;
	}

	public String getBadgeUpdateTime() {
		return badgeUpdateTime;
	}

	public String getIcon() {
		return icon;
	}

	public int getOrder() {
		return order;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setBadgeIcon(String badgeIcon) {
		this.badgeIcon = badgeIcon;
	}

	public void setBadgeType(int badgeType) {
		this.badgeType = badgeType;
	}

	public void setBadgeUpdateTime(String badgeUpdateTime) {
		this.badgeUpdateTime = badgeUpdateTime;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
