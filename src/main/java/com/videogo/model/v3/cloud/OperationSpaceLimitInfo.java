/*
 * Plain holder for one maximum row count, public and behind a getter and setter.
 */
package com.videogo.model.v3.cloud;

public class OperationSpaceLimitInfo {

    public int maxRowNum;

    public int getMaxRowNum() {
        return maxRowNum;
    }

    public void setMaxRowNum(int maxRowNum) {
        this.maxRowNum = maxRowNum;
    }
}
