/*
 * Builds the parameters for removing a favorite: the public parameters plus the id of a
 * SquareFavoriteInfo, sent under the key favoritesId.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SquareFavoriteInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 取消收藏直播请求类
 */

public class DelSquareFavoriteReq extends BaseRequest {
    
    public static final String URL = "/api/square/favorite/del";
    public static final String FAVORITEID = "favoritesId";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        
        // This cast has no type check, so any other BaseInfo subtype throws ClassCastException.
        SquareFavoriteInfo squareFavoriteInfo = (SquareFavoriteInfo)param;
        nvps.add(new NameValuePair(FAVORITEID, squareFavoriteInfo.getFavoriteId()));

        return nvps;
    }

}
