/*
 * Builds parameters that save a device's safe-mode time plan. buidParams takes a ConfigSafeMode
 * and sends its device serial, under the key "serial", and its safeModePlan; other BaseInfo types
 * give null.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.ConfigSafeMode;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 配置安防模式时间计划请求。
 *
 */
public class ConfigSafeModeReq extends BaseRequest {
    public static final String URL = "/api/deviceSafeMode/configSafeMode";
    public static final String DEVICESERIAL = "serial";
    public static final String SAFEMODE_PLAN = "safeModePlan";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        ConfigSafeMode configSafeMode;
        if (info instanceof ConfigSafeMode) {
            configSafeMode = (ConfigSafeMode) info;
        } else {
            return null;
        }

        nvps.add(new NameValuePair(DEVICESERIAL, configSafeMode.getDeviceSerial()));
        // The plan goes out exactly as getSafeModePlan returns it; nothing here formats it.
        nvps.add(new NameValuePair(SAFEMODE_PLAN, configSafeMode.getSafeModePlan()));

        return nvps;
    }
}
