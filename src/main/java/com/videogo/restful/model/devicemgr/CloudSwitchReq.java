/*
 * Builds parameters for the cloud-storage enable call. buidParams takes a StatusSwitch, keeps it
 * in cloudSwitch, and sends the device serial and enable flag; the channel is added only in
 * international builds.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.constant.Config;
import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.StatusSwitch;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * .云存储状态切换接口请求
 *
 */
public class CloudSwitchReq extends BaseRequest {

    /**
     * The last StatusSwitch that buidParams accepted; it is left unchanged when the argument has
     * another type.
     */
    public StatusSwitch cloudSwitch;
    public static final String URL = "/api/cloud/device/enable";
    public static final String DEVICESERIAL = "deviceSerial";
    public static final String CHANNELNO = "channelNo";
    public static final String ENABLE = "enable";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        if (info instanceof StatusSwitch) {
            cloudSwitch = (StatusSwitch) info;
        } else {
            return null;
        }

        nvps.add(new NameValuePair(DEVICESERIAL, cloudSwitch.getDeviceSerial()));
        nvps.add(new NameValuePair(ENABLE, "" + cloudSwitch.getEnable()));

        // The channel number is sent only when Config.IS_INTL is true; otherwise the request
        // carries just the serial and the enable value.
        if (Config.IS_INTL) {
            nvps.add(new NameValuePair(CHANNELNO, "" + cloudSwitch.getChannel()));
        }

        return nvps;
    }
}
