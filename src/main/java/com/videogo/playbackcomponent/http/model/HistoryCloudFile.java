/*
 * Groups cloud recording files under a heading made of a start date-time string and its hour
 * alone, exposed through plain getters and setters.
 */
package com.videogo.playbackcomponent.http.model;

import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class HistoryCloudFile {
    public String headDate;//文件片段的开始事件(包含Date及time)
    public String headHour;//文件片段的开始事件(仅Hour)
    /**
     * Stays null until setCloudFileList is called; the setter keeps the list reference it is
     * given.
     */
    public List<CloudFile> cloudFileList;//云录像文件列表

    public List<CloudFile> getCloudFileList() {
        return cloudFileList;
    }

    public String getHeadDate() {
        return headDate;
    }

    public String getHeadHour() {
        return headHour;
    }

    public void setCloudFileList(List<CloudFile> cloudFileList) {
        this.cloudFileList = cloudFileList;
    }

    public void setHeadDate(String headDate) {
        this.headDate = headDate;
    }

    public void setHeadHour(String headHour) {
        this.headHour = headHour;
    }
}
