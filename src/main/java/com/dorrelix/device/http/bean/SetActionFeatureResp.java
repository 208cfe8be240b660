/*
 * Holds the reply to an IoT action call, keeping data and moreInfo values untyped.
 */
package com.dorrelix.device.http.bean;

import java.util.Map;

public class SetActionFeatureResp {
    public int httpCode = -1;
    public Meta meta;
    public Object data;
    public String body;

    public static class Meta {
        public int code;
        public String message;
        public Map<String, Object> moreInfo;
    }
}
