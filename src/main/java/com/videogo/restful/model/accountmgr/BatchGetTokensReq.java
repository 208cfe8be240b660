/*
 * Builds parameters for the token request at URL: the public pairs plus count and featureCode from
 * a BatchGetTokens info.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.BatchGetTokens;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class BatchGetTokensReq extends BaseRequest {
    public static final String URL = "/api/user/token/get";
    public static final String COUNT = "count";
    public static final String FEATURE_CODE = "featureCode";

    public BatchGetTokens batchGetTokens;

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // The public pairs are added before this check, so a wrong info type returns null while
        // nvps already holds them.
        if(info instanceof BatchGetTokens){
            batchGetTokens = (BatchGetTokens) info;
        } else {
            return null;
        }
        // count is sent as its decimal text, so 5 becomes "5".
        nvps.add(new NameValuePair(COUNT, Integer.toString(batchGetTokens.getCount())));
        nvps.add(new NameValuePair(FEATURE_CODE, batchGetTokens.getFeatureCode()));

        return nvps;
    }
}
