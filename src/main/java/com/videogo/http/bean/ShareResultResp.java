/*
 * Response bean that adds a share id string to the inherited result code and description, with
 * plain accessors.
 */
package com.videogo.http.bean;

public class ShareResultResp extends BaseResp {
    public String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
