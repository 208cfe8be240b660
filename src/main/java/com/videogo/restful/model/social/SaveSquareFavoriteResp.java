package com.videogo.restful.model.social;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏: returns the favoriteId of the new favorite, which deleting it sends back.
 */
public class SaveSquareFavoriteResp extends BaseResponse {
    public static final String FAVORITEID = "favoriteId";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        if (paserCode(reponse)) {
            return new JSONObject(reponse).optString(FAVORITEID);
        }
        return null;
    }
}
