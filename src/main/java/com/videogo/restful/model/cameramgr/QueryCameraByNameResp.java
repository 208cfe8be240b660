/*
 * Parses the camera search reply into a HuaweiSearchCamera. paser reads the cameras array through
 * optCameraItemList, copies each demoCameras entry into a SquareCameraInfo, and then requires the
 * number field. ReflectionUtils.convJSONToObject fills each array entry. A missing array leaves
 * the matching setter uncalled rather than setting an empty list. Unlike the other replies here,
 * no paserCode check is made before parsing.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.CameraItem;
import com.videogo.restful.bean.resp.HuaweiSearchCamera;
import com.videogo.restful.bean.resp.SquareCameraInfo;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCameraByNameResp extends BaseResponse {
    public static final String CAMERAS = "cameras";
    public static final String NUMBER = "number";
    public static final String DEMOCAMERAS = "demoCameras";

    /**
     * Returns an empty list, never null, when the array is null. An element that is not a JSON
     * object makes getJSONObject throw JSONException.
     */
    private List<CameraItem> optCameraItemList(JSONArray jsonArray) throws JSONException {
        List<CameraItem> cameraItemList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobject = jsonArray.getJSONObject(i);
                CameraItem cameraInfor = new CameraItem();
                ReflectionUtils.convJSONToObject(jsonobject, cameraInfor);
                cameraItemList.add(cameraInfor);
            }
        }
        return cameraItemList;
    }

    @Override
    public Object paser(String data) throws VideoGoNetSDKException, JSONException {
        JSONObject obj = new JSONObject(data);
        HuaweiSearchCamera searchCamera = new HuaweiSearchCamera();
        JSONArray cameras = obj.optJSONArray(CAMERAS);
        // 普通摄像机
        if (cameras != null) {
            List<CameraItem> cameraInfoList = optCameraItemList(cameras);
            searchCamera.setCameras(cameraInfoList);
        }

        // 示例设备
        JSONArray cameraInfos = obj.optJSONArray(DEMOCAMERAS);
        if(cameraInfos != null){
            List<SquareCameraInfo> dataList = new ArrayList<SquareCameraInfo>();

            for (int i = 0; i < cameraInfos.length(); i++) {
                JSONObject jsonobject = cameraInfos.getJSONObject(i);
                SquareCameraInfo squareCameraInfo = new SquareCameraInfo();
                ReflectionUtils.convJSONToObject(jsonobject, squareCameraInfo);
                dataList.add(squareCameraInfo);
            }
            // 示例设备
            searchCamera.setDemoCameras(dataList);
        }
        // getInt throws JSONException when number is absent or not numeric, so a reply without it
        // fails even after both lists were already parsed.
        int number = obj.getInt(NUMBER);
        searchCamera.setNumber(number);

        return searchCamera;
    }
}
