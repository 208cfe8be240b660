/*
 * A mutable bean holding a report threshold, a running count and a remark, exposed both as public
 * fields and through getters and setters.
 */
package com.videogo.logtool.bean;

public class DebugUploadBean {

    /**
     * 需要上传的数量
     */
    public int reportNum;

    /**
     * 当前累计的数量
     */
    public int currentNum;

    /**
     * 备注
     */
    public String remark;

    public int getCurrentNum() {
        return currentNum;
    }

    public String getRemark() {
        return remark;
    }

    public int getReportNum() {
        return reportNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportNum(int reportNum) {
        this.reportNum = reportNum;
    }
}
