/*
 * Event with no constructor; the sender must set analysisData, which otherwise stays null.
 */
package com.videogo.eventbus.cateyeevent;

import com.videogo.alarm.AnalysisData;

/**
 * 纠正检测记录完成，analysisData 为纠正后的分析结果
 */
public class CorrectDetecterRecordDoneEvent {
    public AnalysisData analysisData;
}
