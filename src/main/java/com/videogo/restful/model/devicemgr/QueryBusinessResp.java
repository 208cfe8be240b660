/*
 * Parses a device-business query reply. After paserCode accepts it, the deviceBusinessInfo object
 * is mapped onto a new DeviceBusinessInfo by reflection.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.DeviceBusinessInfo;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryBusinessResp extends BaseResponse {

    public static final String DEVICE_BUSINESS_INFO = "deviceBusinessInfo";

    @Override
    public DeviceBusinessInfo paser(String respJos) throws VideoGoNetSDKException, JSONException {
        if (paserCode(respJos)) {
            JSONObject jsonObject = new JSONObject(respJos);
            // The root object is replaced by the inner one. optJSONObject gives null when the key
            // is absent, so the method returns null in that case as well as on a rejected code.
            jsonObject = jsonObject.optJSONObject(DEVICE_BUSINESS_INFO);
            DeviceBusinessInfo deviceBusinessInfo = null;
            if (null != jsonObject) {
                deviceBusinessInfo = new DeviceBusinessInfo();
                ReflectionUtils.convJSONToObject(jsonObject, deviceBusinessInfo);
            }
            return deviceBusinessInfo;
        }
        return null;
    }

}
