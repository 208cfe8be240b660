/*
 * Builds a square report: the public pairs plus the square id, report content and reporter contact
 * from a ReportSquareInfo.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.ReportSquareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class ReportSquareReq extends BaseRequest {
    public static final String URL = "/api/square/report/save";
    public static final String SQUARE_ID = "squareId";
    public static final String CONTENT = "content";
    public static final String REPORTER_CONTACT = "reporterContact";

    public ReportSquareInfo reportSquareInfo;

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // Wrong info types return null after the public pairs are appended. A matching info is
        // kept in reportSquareInfo on the instance.
        if (info instanceof ReportSquareInfo) {
            reportSquareInfo = (ReportSquareInfo) info;
        } else {
            return null;
        }
        // Values are added in this fixed order, exactly as the getters return them.
        nvps.add(new NameValuePair(SQUARE_ID, reportSquareInfo.getSquareId()));
        nvps.add(new NameValuePair(CONTENT, reportSquareInfo.getContent()));
        nvps.add(new NameValuePair(REPORTER_CONTACT, reportSquareInfo.getReporterContact()));

        return nvps;
    }
}
