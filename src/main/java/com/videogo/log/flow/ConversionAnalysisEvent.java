package com.videogo.log.flow;

import com.google.gson.annotations.SerializedName;
import com.oblatix.ezvizlog.CommonEvent;

/**
 * 转化分析埋点：一次页面或业务流程经过的路径
 */
public class ConversionAnalysisEvent extends CommonEvent {
    /** 1 页面流程，2 业务流程 */
    @SerializedName("t")
    public int type;

    /** 经过的节点，以 - 连接 */
    @SerializedName("p")
    public String path;

    public ConversionAnalysisEvent(int type) {
        super("app_conversion_analysis");
        this.type = type;
    }
}
