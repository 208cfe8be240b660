/*
 * Builds parameters for querying a device's state under each safe mode. buidParams takes a
 * BaseDevInfo and sends its serial under the key "serial"; any other BaseInfo type gives null.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.BaseDevInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 查询设备在不同安防模式下的状态。
 *
 */
public class QuerySafeModeReq extends BaseRequest {
    public static final String URL = "/api/deviceSafeMode/querySafeMode";
    public static final String DEVICESERIAL = "serial";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // This runs before the type check, so it also runs when null is returned.
        addPublicParams(info);
        BaseDevInfo baseDevInfo;
        if (info instanceof BaseDevInfo) {
            baseDevInfo = (BaseDevInfo) info;
        } else {
            return null;
        }

        nvps.add(new NameValuePair(DEVICESERIAL, baseDevInfo.getDeviceSerial()));

        return nvps;
    }

}
