/*
 * Parses the share category reply into a List of ShareCategoryItem, one for each element of the
 * category array, each filled by ReflectionUtils.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.ShareCategoryItem;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享分类
 */

public class GetShareCategoryResp extends BaseResponse{
    /**
     * Declared final but not static, so it is read through an instance.
     */
    public final String CATEGORY = "category";
    
    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            
            JSONObject obj = new JSONObject(pRespStr);
            
            JSONArray array = obj.optJSONArray(CATEGORY);
            // A missing or non-array category returns null, as a rejected reply does; an empty
            // array returns an empty list.
            if (array != null) {
                List<ShareCategoryItem> list = new ArrayList<ShareCategoryItem>();
                for (int i = 0; i < array.length(); i++) {
                    // Elements must be objects, because getJSONObject throws JSONException
                    // otherwise.
                    JSONObject itemObj = array.getJSONObject(i);
                    ShareCategoryItem item = new ShareCategoryItem();
                    ReflectionUtils.convJSONToObject(itemObj, item);
                    
                    list.add(item);
                }
                return list;
            }
        }
        return null;
    }
}
