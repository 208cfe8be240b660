/*
 * Builds the upload parameters for a device cover picture. After addPublicParams, buidParams
 * copies camera id, puid, channel, upload type and data from a CameraCover into the inherited nvps
 * list, and returns null for any other BaseInfo.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.CameraCover;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 上传设备封面
 *
 */
public class UpdateCameraCoverReq extends BaseRequest {

    public static final String PUID = "puid";
    public static final String CHAN = "chan";
    public static final String CAMERAID = "cameraId";
    public static final String UPLOADTYPE = "uploadType";
    public static final String DATA = "data";
    public static final String URL = "/uploadpic";

    public CameraCover cameraCover;

    @Override
    public List<NameValuePair> buidParams(BaseInfo baseInfo) {
        addPublicParams(baseInfo);
        if (baseInfo instanceof CameraCover) {
            cameraCover = (CameraCover) baseInfo;
            nvps.add(new NameValuePair(CAMERAID, cameraCover.getCameraId()));
            nvps.add(new NameValuePair(PUID, cameraCover.getPuid()));
            // Concatenating with an empty string turns the channel and upload type into text, so
            // channel 1 is sent as 1, the same result String.valueOf gives in the other requests.
            nvps.add(new NameValuePair(CHAN, cameraCover.getChan() + ""));
            nvps.add(new NameValuePair(UPLOADTYPE, cameraCover.getUploadType() + ""));
            nvps.add(new NameValuePair(DATA, cameraCover.getData()));
        } else {
            return null;
        }
        return nvps;
    }
}
