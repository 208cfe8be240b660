/*
 * Returns Boolean true when paserCode accepts the reply to the favorite removal and false
 * otherwise, so the result is never null.
 */
package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;

/**
 * 取消收藏直播响应类
 */

public class DelSquareFavoriteResp extends BaseResponse {

    @Override
    public Object paser(String pRespStr) throws VideoGoNetSDKException, JSONException {
        if (paserCode(pRespStr)) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

}
