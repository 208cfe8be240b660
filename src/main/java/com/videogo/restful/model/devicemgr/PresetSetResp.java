/*
 * Parses the reply to setting a preset. After paserCode accepts it, the Preset object is mapped
 * onto a new DevicePreset; otherwise null is returned.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.DevicePreset;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置预制点时接口返回
 * 
 */
public class PresetSetResp extends BaseResponse {

    /**
     * 预制点
     */
    public static final String PRESET = "Preset";

    @Override
    public Object paser(String response) throws VideoGoNetSDKException, JSONException {
        if (paserCode(response)) {
            JSONObject responseJO = new JSONObject(response);
            // The key is "Preset" with a capital P. getJSONObject throws JSONException when it is
            // missing, so the parse fails rather than returning an empty preset.
            JSONObject devPresetJO = responseJO.getJSONObject(PRESET);

            DevicePreset devicePreset = new DevicePreset();
            ReflectionUtils.convJSONToObject(devPresetJO, devicePreset);
            return devicePreset;
        }
        return null;
    }

}
