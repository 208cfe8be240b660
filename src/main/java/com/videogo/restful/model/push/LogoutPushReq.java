/*
 * Builds the form parameters for the push logout call at the path in URL. The shared public
 * parameters are added first, then device type, token, user name and app type read from a
 * PushLogout. A parameter of any other type yields null instead of a list.
 */
package com.videogo.restful.model.push;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.push.PushLogout;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * @see 推送注销接口
 *
 */
public class LogoutPushReq extends BaseRequest {

    public static final String URL = "/api/push/logout";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "userName";
    public static final String APP_TYPE = "appType";
    
    /**
     * Holds the last PushLogout passed to buidParams. It stays null until buidParams is called
     * with a PushLogout argument.
     */
    public PushLogout pushLogout;
    
    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        
        if(param instanceof PushLogout){
            pushLogout = (PushLogout)param;
            
            // Device type goes through String.valueOf, so a value such as 2 is sent as "2"; the
            // other fields are sent as their getters return them.
            nvps.add(new NameValuePair(DEVICE_TYPE, String.valueOf(pushLogout.getDeviceType())));
            nvps.add(new NameValuePair(TOKEN,pushLogout.getToken()));
            nvps.add(new NameValuePair(USER_NAME, pushLogout.getUserName()));
            nvps.add(new NameValuePair(APP_TYPE, pushLogout.getAppType()));
            
            return nvps;
        }
        
        return null;
        
    }

}
