/*
 * Holds two integers of statistics-upload configuration, a switch and a reporting period, with
 * plain accessors and a toString that prints both; no unit or range is checked.
 */
package com.videogo.restful.bean.resp;

/**
 * 统计上传配置信息
 */
public class StatReportConfigInfo {
    
    /**
     * 统计开关
     */
    public int gather;
    /**
     * 统计上报周期
     */
    public int gatherInterval;
    
    public int getGather() {
        return gather;
    }
    public int getGatherInterval() {
        return gatherInterval;
    }
    public void setGather(int gather) {
        this.gather = gather;
    }
    public void setGatherInterval(int gatherInterval) {
        this.gatherInterval = gatherInterval;
    }
    @Override
    public String toString() {
        return "StatReportConfigInfo [gather=" + gather + ", gatherInterval=" + gatherInterval + "]";
    }
    
}
