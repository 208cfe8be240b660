/*
 * Event holding five independent flags, one per notice center section (notice, offline, leave,
 * live, news), each true when that section has updates.
 */
package com.videogo.eventbus.videogosdkevent;

/**
 * 通知中心各项是否有更新
 */
public class NoticeAdsUpdateEvent {
    public boolean notice;
    public boolean offline;
    public boolean leave;
    public boolean live;
    public boolean news;

    public NoticeAdsUpdateEvent(boolean notice, boolean offline, boolean leave, boolean live, boolean news) {
        this.notice = notice;
        this.offline = offline;
        this.leave = leave;
        this.live = live;
        this.news = news;
    }
}
