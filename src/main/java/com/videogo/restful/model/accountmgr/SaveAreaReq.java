/*
 * Builds the area save request. The shared client parameters come first, then areaId and areaName,
 * which are read from a SaveArea passed as the info.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SaveArea;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * Saves the user's area: areaId and areaName.
 */
public class SaveAreaReq extends BaseRequest {
    public static final String URL = "/api/user/area/save";
    public static final String AREAID = "areaId";
    public static final String AREANAME = "areaName";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // The shared parameters are added before this check, so any other info type still leaves
        // them in nvps while the method returns null.
        if (!(info instanceof SaveArea)) {
            return null;
        }
        SaveArea saveArea = (SaveArea) info;
        // String.valueOf turns the area id into text, for example 12 becomes "12"; areaName is
        // added as it is.
        nvps.add(new NameValuePair(AREAID, String.valueOf(saveArea.areaId)));
        nvps.add(new NameValuePair(AREANAME, saveArea.areaName));
        return nvps;
    }
}
