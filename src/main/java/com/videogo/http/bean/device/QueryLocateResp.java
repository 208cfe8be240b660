/*
 * V3 response that adds a list of user operation logs to the inherited meta. The nested Header,
 * Content and Ext classes hold log identity, a location with string coordinates and a nickname,
 * and device display data. No field of the outer class uses them.
 */
package com.videogo.http.bean.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.UserOperateLog;

import java.util.List;

public class QueryLocateResp extends BaseRespV3{
    public List<UserOperateLog> logs;
    public static class Header {
        public String id;
        public String index;
        public String logType;
    }

    public static class Content {
        public String address;
        public String latitude;
        public String longitude;
        public String nickName;
    }

    public static class Ext {
        public String deeviceType;
        public String deviceName;
        public String devicePicPrefix;
        public String headPic;
    }
}
