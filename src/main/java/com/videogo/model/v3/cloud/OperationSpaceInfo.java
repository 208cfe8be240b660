/*
 * Plain data holder for one layout entry, carrying layout and function identifiers, a priority, a
 * display time and a list of detail items. Every field is public and also has a getter and setter
 * that read or write it directly, so both routes see the same value.
 */
package com.videogo.model.v3.cloud;

import java.util.List;

public class OperationSpaceInfo {

    public int layoutCategory;
    public int layoutNum;
    public int functionId;
    public String functionName;
    public List<OperationSpaceDetailInfo> detailList;
    public int showTime;       //轮播图展示时间
    public int priority;


    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this object;
     * it is null until set.
     */
    public List<OperationSpaceDetailInfo> getDetailList() {
        return detailList;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getLayoutCategory() {
        return layoutCategory;
    }

    public int getLayoutNum() {
        return layoutNum;
    }

    public int getPriority() {
        return priority;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setDetailList(List<OperationSpaceDetailInfo> detailList) {
        this.detailList = detailList;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setLayoutCategory(int layoutCategory) {
        this.layoutCategory = layoutCategory;
    }

    public void setLayoutNum(int layoutNum) {
        this.layoutNum = layoutNum;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
