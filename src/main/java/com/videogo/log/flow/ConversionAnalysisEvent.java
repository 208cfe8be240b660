/*
 * Logs one conversion path as event "app_conversion_analysis"; the constructor sets only type, so
 * path stays null until a caller assigns it.
 */
package com.videogo.log.flow;

import com.google.gson.annotations.SerializedName;
import com.oblatix.ezvizlog.CommonEvent;

/**
 * 转化分析埋点: 页面流(1)或业务流(2)走过的路径
 */
public class ConversionAnalysisEvent extends CommonEvent {

    //路径类型 1:页面流 2:业务流
    @SerializedName("type")
    public int type;
    //路径, 以"-"连接
    @SerializedName("path")
    public String path;

    public ConversionAnalysisEvent(int type) {
        super("app_conversion_analysis");
        this.type = type;
    }
}
