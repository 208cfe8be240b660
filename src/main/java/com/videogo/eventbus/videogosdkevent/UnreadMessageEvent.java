/*
 * Event holding three separate unread counts (alarm, leave, notice), passed in that order to the
 * constructor.
 */
package com.videogo.eventbus.videogosdkevent;

/**
 * 未读消息数
 */
public class UnreadMessageEvent {
    public int alarmCount;
    public int leaveCount;
    public int noticeCount;

    public UnreadMessageEvent(int alarmCount, int leaveCount, int noticeCount) {
        this.alarmCount = alarmCount;
        this.leaveCount = leaveCount;
        this.noticeCount = noticeCount;
    }
}
