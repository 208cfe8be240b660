package com.videogo.model.v3.configuration;

/**
 * @desc 公告配置信息
 */
public class NoticeConfigInfo {
    /**
     * 标题
     */
    public String title;
    /**
     * 公告消息
     */
    public String noticeMsg;
    /**
     * 跳转链接
     */
    public String noticeUrl;
    /**
     * 是否强制升级
     */
    public int forceUpgrade;

}
