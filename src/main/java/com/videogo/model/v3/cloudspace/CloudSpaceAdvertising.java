/*
 * Plain data holder for one advertising slot: display settings, image sizes, limits and its
 * advertisement entries, plus fixed ids for three slots.
 */
package com.videogo.model.v3.cloudspace;

import java.util.List;

public class CloudSpaceAdvertising {

    public static final int SPACE_ADVERTISEMENT_ID = 100000003;//空间用量广告id
    public static final int CALENDAR_ADVERTISEMENT_ID = 100000004;//日历界面广告
    public static final int CLOUD_WEEKLY_ADVERTISEMENT_ID = 100000005;//云周报界面广告
    /**
     * 广告id
     */
    public int id;
    /**
     * 广告名称
     */
    public String name;
    /**
     * 广告显示类型
     */
    public int showType;
    /**
     * 客户端类型
     */
    public int clientType;
    /**
     * 限制次数
     */
    public int numLimit;
    /**
     * 空间页广告图片宽
     */
    public int spaceWidth;
    /**
     * 空间页广告图片高
     */
    public int spaceHigh;
    /**
     * 接口关联图片宽
     */
    public int interfaceWidth;
    /**
     * 接口关联图片高
     */
    public int interfaceHigh;
    /**
     * 是否允许隐藏广告
     */
    public int allowHide;
    /**
     * CloudSpaceAssembleData treats a non-empty list as content and uses only its first entry, and
     * it handles both null and empty lists.
     */
    public List<CloudSpaceAdvertisement> advertisingDetailList;
}
