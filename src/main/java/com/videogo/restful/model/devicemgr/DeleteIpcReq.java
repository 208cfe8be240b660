/*
 * Builds parameters for the delete-IPC call and reuses the AddIpc bean. buidParams sends the
 * device serial, IPC serial and channel number, and returns null for other BaseInfo types.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.AddIpc;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 删除ipc接口请求
 *
 */
public class DeleteIpcReq extends BaseRequest {
    /**
     * The last AddIpc that buidParams accepted; it is kept unchanged when the argument has another
     * type.
     */
    public AddIpc addIpc;
    public static final String URL = "/api/device/deleteIpc";
    public static final String DEVICE_SERIAL = "deviceSerial";
    public static final String IPC_SERIAL = "ipcSerial";
    public static final String CHANNEL_NO = "channelNo";
    public static final String IPC_PASSWORD= "ipcPassword";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        // This runs before the type check, so it still runs when null is returned.
        addPublicParams(info);
        if(info instanceof AddIpc){
            addIpc = (AddIpc) info;
        }else {
            return null ;
        }
        nvps.add(new NameValuePair(DEVICE_SERIAL, addIpc.getDeviceSerial()));
        nvps.add(new NameValuePair(IPC_SERIAL, addIpc.getIpcSerial()));
        nvps.add(new NameValuePair(CHANNEL_NO, ""+ addIpc.getChannelNo()));
        return nvps;
    }
}
