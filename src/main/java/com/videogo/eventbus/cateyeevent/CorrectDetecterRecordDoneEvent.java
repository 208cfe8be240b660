package com.videogo.eventbus.cateyeevent;

/**
 * 纠正检测记录完成
 */
public class CorrectDetecterRecordDoneEvent {
}
