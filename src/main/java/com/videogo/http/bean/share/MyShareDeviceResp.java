/*
 * Response listing per-device share summaries, one MyDeviceShareInfo per entry, on top of the
 * inherited result fields.
 */
package com.videogo.http.bean.share;

import com.videogo.http.bean.BaseResp;

import java.util.List;

public class MyShareDeviceResp extends BaseResp {
    public List<MyDeviceShareInfo> shareInfos;

    public List<MyDeviceShareInfo> getShareInfos() {
        return shareInfos;
    }

    public void setShareInfos(List<MyDeviceShareInfo> shareInfos) {
        this.shareInfos = shareInfos;
    }
}
