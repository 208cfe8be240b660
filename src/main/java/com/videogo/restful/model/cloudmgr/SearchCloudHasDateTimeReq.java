/*
 * Builds the parameters for the cloud date and time search call. buidParams adds device serial,
 * channel number, file type and search date from a SearchCloudHasDateTime to the inherited nvps
 * list, and returns null for any other BaseInfo.
 */
package com.videogo.restful.model.cloudmgr;

import com.videogo.constant.Config;
import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SearchCloudHasDateTime;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * The URL below is a static final chosen once when the class loads, so changing Config.IS_INTL
 * afterwards does not switch the path.
 */
public class SearchCloudHasDateTimeReq extends BaseRequest {
    // 国际版与国内版使用不同的接口地址
    public static final String URL = Config.IS_INTL ? "/api/cloud/hasDateTime/search" : "/api/cloud/v2/hasDateTime/search";
    public static final String DEVICESERIAL = "deviceSerial";
    public static final String CHANNELNO = "channelNo";
    public static final String FILETYPE = "fileType";
    public static final String SEARCHDATE = "searchDate";

    public SearchCloudHasDateTime searchCloudHasDateTime;

    @Override
    public List<NameValuePair> buidParams(BaseInfo baseInfo) {
        addPublicParams(baseInfo);
        if (baseInfo instanceof SearchCloudHasDateTime) {
            searchCloudHasDateTime = (SearchCloudHasDateTime)baseInfo;
            nvps.add(new NameValuePair(DEVICESERIAL, searchCloudHasDateTime.getDeviceSerial()));
            // channelNo and fileType are sent as their String.valueOf text, so channel 1 becomes
            // 1, while searchDate is passed through as given.
            nvps.add(new NameValuePair(CHANNELNO, String.valueOf(searchCloudHasDateTime.getChannelNo())));
            nvps.add(new NameValuePair(FILETYPE, String.valueOf(searchCloudHasDateTime.getFileType())));
            nvps.add(new NameValuePair(SEARCHDATE, searchCloudHasDateTime.getSearchDate()));
        }
        else {
            return null;
        }
        return nvps;
    }

}
