/*
 * Builds avatar upload parameters: the public pairs plus file name and data from an UpdateAvatar.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.UpdateAvatar;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class UpdateAvatarReq extends BaseRequest {
    public static final String URL = "/api/user/avatar/upload";
    public static final String FILENAME = "fileName";
    public static final String DATA = "data";

    public UpdateAvatar updateAvatar;

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        // Other info types return null after the public pairs are added.
        if(info instanceof UpdateAvatar){
            updateAvatar = (UpdateAvatar) info;
        } else {
            return null;
        }
        nvps.add(new NameValuePair(FILENAME, updateAvatar.getFileName()));
        // data is passed as the getter returns it; this class does no encoding of its own.
        nvps.add(new NameValuePair(DATA, updateAvatar.getData()));
        return nvps;
    }
}
