/*
 * Builds the form parameters for the add-IPC call at URL. buidParams accepts only an AddIpc, keeps
 * it in addIpc, and appends the device serial, IPC serial, channel number and IPC password to
 * nvps.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.AddIpc;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 添加ipc接口请求
 *
 */
public class AddIpcReq extends BaseRequest {
    /**
     * Holds the last AddIpc that buidParams accepted; it keeps its old value when a call returns
     * null.
     */
    public AddIpc addIpc;
    public static final String URL = "/api/device/addIpc";
    public static final String DEVICE_SERIAL = "deviceSerial";
    public static final String IPC_SERIAL = "ipcSerial";
    public static final String CHANNEL_NO = "channelNo";
    public static final String IPC_PASSWORD= "ipcPassword";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        if(info instanceof AddIpc){
            addIpc = (AddIpc) info;
        }else {
            return null ;
        }
        nvps.add(new NameValuePair(DEVICE_SERIAL, addIpc.getDeviceSerial()));
        nvps.add(new NameValuePair(IPC_SERIAL, addIpc.getIpcSerial()));
        // Concatenating with an empty string turns the channel number into text, e.g. 1 becomes
        // "1".
        nvps.add(new NameValuePair(CHANNEL_NO, ""+ addIpc.getChannelNo()));
        nvps.add(new NameValuePair(IPC_PASSWORD, addIpc.getIpcPassword()));
        return nvps;
    }
}
