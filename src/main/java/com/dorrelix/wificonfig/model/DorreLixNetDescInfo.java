/*
 * Plain bean holding a description, a file URL, an int hidden value that defaults to 0, and a
 * serial string, with one getter and one setter per field and no validation or other logic.
 */
package com.dorrelix.wificonfig.model;

public class DorreLixNetDescInfo {

    private String desc;
    private String fileUrl;
    private int hidden;
    private String sn;

    public String getDesc() {
        return desc;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getHidden() {
        return hidden;
    }

    public String getSn() {
        return sn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
