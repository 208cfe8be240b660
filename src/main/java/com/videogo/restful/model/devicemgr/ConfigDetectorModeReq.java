/*
 * Builds parameters that set a linked detector's safe mode. buidParams takes a DetectorModeConfig
 * and sends the device serial, detector serial, safe mode and oper, and returns null for any other
 * BaseInfo type.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.DetectorModeConfig;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 配置联动设备的安防状态接口请求
 *
 */
public class ConfigDetectorModeReq extends BaseRequest {
    public static final String URL = "/api/deviceSafeMode/configDetectorMode";
    public static final String SAFE_MODE = "safeMode";
    public static final String DETECTOR_SERIAL = "detectorSerial";
    /**
     * The device serial goes out under the key "serial", not "deviceSerial".
     */
    public static final String DEVICE_SERIAL = "serial";
    public static final String OPER = "oper";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // This runs before the type check, so it also runs for arguments that end in a null
        // result.
        addPublicParams(info);
        DetectorModeConfig safeModeReq;
        if (info instanceof DetectorModeConfig) {
            safeModeReq = (DetectorModeConfig) info;
        } else {
            return null;
        }

        nvps.add(new NameValuePair(DEVICE_SERIAL, safeModeReq.getDeviceSerial()));
        nvps.add(new NameValuePair(DETECTOR_SERIAL, safeModeReq.getDetectorSerial()));
        // safeMode and oper are turned into text by concatenation, e.g. a value of 2 is sent as
        // "2".
        nvps.add(new NameValuePair(SAFE_MODE, "" + safeModeReq.getSafeMode()));
        nvps.add(new NameValuePair(OPER, "" + safeModeReq.getOper()));

        return nvps;
    }
}
