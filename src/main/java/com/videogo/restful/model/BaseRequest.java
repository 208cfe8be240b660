/*
 * Base for request builders: each subclass turns a BaseInfo into the name/value pairs sent to the
 * server, starting with the session and client pairs that addPublicParams appends. All pairs
 * accumulate in the nvps list of the instance.
 */
package com.videogo.restful.model;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequest {
    public static final String SESSIONID = "sessionId";
    public static final String CLIENTTYPE = "clientType";
    public static final String OSVERSION = "osVersion";
    public static final String CLIENTVERSION = "clientVersion";
    public static final String NETTYPE = "netType";
    public static final String CLIENTNO = "clientNo";
    public static final String CLIENTNAME = "clientName";

    /**
     * This class never clears the list, so each build on the same instance appends to whatever is
     * already there.
     */
    public List<NameValuePair> nvps = new ArrayList<NameValuePair>();

    /**
     * @info build the params for the request info
     */
    abstract public List<NameValuePair> buidParams(BaseInfo info);

    /**
     * Logs the session id, then appends seven pairs in a fixed order, each value taken straight
     * from info's getters.
     */
    public void addPublicParams(BaseInfo info) {
        LogUtil.debugLog("BaseRequest", "SESSIONID:" + info.getSessionId());
        nvps.add(new NameValuePair(SESSIONID, info.getSessionId()));
        nvps.add(new NameValuePair(CLIENTTYPE, info.getClientType()));
        nvps.add(new NameValuePair(OSVERSION, info.getOsVersion()));
        nvps.add(new NameValuePair(CLIENTVERSION, info.getClientVersion()));
        nvps.add(new NameValuePair(NETTYPE, info.getNetType()));
        nvps.add(new NameValuePair(CLIENTNO, info.getClientNo()));
        nvps.add(new NameValuePair(CLIENTNAME, info.getClientName()));

    }
}
