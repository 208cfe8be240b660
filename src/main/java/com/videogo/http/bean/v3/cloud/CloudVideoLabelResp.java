/*
 * Version-3 response with one nested Label object. Label groups a device serial and channel number
 * with their list of CloudLabel details.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudLabel;

import java.util.List;

public class CloudVideoLabelResp extends BaseRespV3 {
    public Label label;

    public static class Label{
        public String deviceSerial;
        public int channelNo;
        public List<CloudLabel> labelDetail;
    }
}
