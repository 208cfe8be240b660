package com.videogo.restful.model.stat;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Asks the statistics upload settings; sends only the shared client parameters.
 */
public class GetReprotConfigReq extends BaseRequest {
    public static final String URL = "/api/gather/config";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        return nvps;
    }
}
