/*
 * Turns a preset-list reply into a List of DevicePreset. paser checks the response with paserCode,
 * then passes the data array to optDevicePresetList, which builds one DevicePreset per element by
 * reflection. A rejected code gives null.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.DevicePreset;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备的预制点列表接口返回
 * 
 */
public class DevicePresetListGetResp extends BaseResponse {

    /**
     * 设备的预制点列表。
     */
    public static final String DATA = "data";

    @Override
    public Object paser(String response) throws VideoGoNetSDKException, JSONException {
        if (paserCode(response)) {
            JSONObject responseJO = new JSONObject(response);
            // optJSONArray gives null when data is missing or is not an array; optDevicePresetList
            // then returns an empty list, not null.
            return optDevicePresetList(responseJO.optJSONArray(DATA));
        }
        return null;
    }

    /**
     * 解析预置点列表
     */
    public static List<DevicePreset> optDevicePresetList(JSONArray devPresetArray)
            throws JSONException {
        List<DevicePreset> devPresetList = new ArrayList<DevicePreset>();
        if (devPresetArray != null) {
            for (int i = 0; i < devPresetArray.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which aborts
                // the whole list.
                JSONObject devPresetJO = devPresetArray.getJSONObject(i);
                DevicePreset devPreset = new DevicePreset();
                ReflectionUtils.convJSONToObject(devPresetJO, devPreset);
                // Each element becomes one DevicePreset, and the list keeps the array's order.
                devPresetList.add(devPreset);
            }
        }
        return devPresetList;
    }
}
