/*
 * Holds a report on a square item: the report text, the reporter's contact and the item's id. None
 * of its fields has an HttpParam annotation. The accessors read and write the fields directly with
 * no checks.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class ReportSquareInfo extends BaseInfo {

    public String content;           // 举报内容
    public String reporterContact;   // 举报联系方式
    /**
     * The item id is a String here, while SquareShareInfo stores its squareId as an int.
     */
    public String squareId;         // 举报信息编号

    /**
     * 获取举报内容
     */
    public String getContent() {
        return content;
    }


    /**
     * 获取举报联系方式
     */
    public String getReporterContact() {
        return reporterContact;
    }


    /**
     * 获取信息编号
     */
    public String getSquareId() {
        return squareId;
    }


    /**
     * 设置举报内容
     */
    public void setContent(String content) {
        this.content = content;
    }


    /**
     * 设置举报联系方式
     */
    public void setReporterContact(String reporterContact) {
        this.reporterContact = reporterContact;
    }


    /**
     * 设置信息编号
     */
    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

}
