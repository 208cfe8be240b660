/*
 * Builds the form parameters of a square search. The shared client parameters come first, then
 * keyWord, pageNo and pageSize, read from a SquareSearchInfo.
 */
package com.videogo.restful.model.square;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SquareSearchInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Searches the square by key word, one page at a time.
 */
public class GetSquareSearchReq extends BaseRequest {

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // Any info that is not a SquareSearchInfo, null included, yields null. By then
        // addPublicParams has already run.
        if (!(info instanceof SquareSearchInfo)) {
            return null;
        }
        SquareSearchInfo param = (SquareSearchInfo) info;
        // String.valueOf turns each getter's value into the text sent, so page numbers go out as
        // decimal strings.
        nvps.add(new NameValuePair("keyWord", String.valueOf(param.getKeyWord())));
        nvps.add(new NameValuePair("pageNo", String.valueOf(param.getPageNo())));
        nvps.add(new NameValuePair("pageSize", String.valueOf(param.getPageSize())));
        return nvps;
    }
}
