/*
 * Plain holder for one login record, whose public fields are filled by the Serializable mapping
 * using the name in each annotation; it has no methods.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class LoginInfoItem {
    @Serializable(name = "clientType")
    public int clientType;
    @Serializable(name = "cuName")
    public String cuName;
    @Serializable(name = "id")
    public String id;
    @Serializable(name = "indexCode")
    public String indexCode;
    @Serializable(name = "ip")
    public String ip;
    /**
     * The coordinates stay strings, so nothing here parses or range-checks them.
     */
    @Serializable(name = "latitude")
    public String latitude;
    @Serializable(name = "location")
    public String location;
    @Serializable(name = "longitude")
    public String longitude;
    @Serializable(name = "sessionId")
    public String sessionId;
    @Serializable(name = "sign")
    public String sign;
    @Serializable(name = "useTime")
    public String useTime;
    @Serializable(name = "useType")
    public int useType;
    @Serializable(name = "userId")
    public String userId;
}
