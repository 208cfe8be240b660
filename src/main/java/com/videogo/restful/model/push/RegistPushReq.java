/*
 * Builds the form parameters for the push registration call. The shared public parameters are
 * added first, then nine fields copied from a PushRegist in a fixed order, from device type
 * through tag. A parameter of any other type gives null instead of a list.
 */
package com.videogo.restful.model.push;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.push.PushRegist;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * @see 推送注册接口
 *
 */
public class RegistPushReq extends BaseRequest {

    public static final String URL = "/api/push/regist";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "userName";
    public static final String APP_TYPE = "appType";
    public static final String SIM = "sim";
    public static final String HARD_CODE = "hardCode";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String TAG = "tag";

    /**
     * Set to the argument each time buidParams receives a PushRegist, so it holds the most recent
     * registration request; it is null before that.
     */
    public PushRegist pushRegist;
    
    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        
        if(param instanceof PushRegist){
            pushRegist = (PushRegist)param;
            
            // Device type is converted with String.valueOf, so 3 is sent as "3"; the remaining
            // eight values are passed exactly as their getters return them.
            nvps.add(new NameValuePair(DEVICE_TYPE, String.valueOf(pushRegist.getDeviceType())));
            nvps.add(new NameValuePair(TOKEN,pushRegist.getToken()));
            nvps.add(new NameValuePair(USER_NAME, pushRegist.getUserName()));
            nvps.add(new NameValuePair(APP_TYPE, pushRegist.getAppType()));
            nvps.add(new NameValuePair(SIM, pushRegist.getSim()));
            nvps.add(new NameValuePair(HARD_CODE, pushRegist.getHardCode()));
            nvps.add(new NameValuePair(LONGITUDE, pushRegist.getLongitude()));
            nvps.add(new NameValuePair(LATITUDE, pushRegist.getLatitude()));
            nvps.add(new NameValuePair(TAG, pushRegist.getTag()));
            
            return nvps;
        }
        
        return null;
        
    }

}
