/*
 * Process-wide holder of client description values (OS release, app version name, client type,
 * network type name and device model), created eagerly and filled only by init.
 */
package com.dorrelix.common.http.bean;

import android.content.Context;
import android.os.Build;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

/**
 * web request base params
 */
public class RestfulBaseInfo {
    private static RestfulBaseInfo restfulBaseInfo = new RestfulBaseInfo();

    private String mOsVersion;
    private String mClientVersion;
    private String mClientType;
    private String mNetType;
    private String mClientName;

    /**
     * Must run before the getters, which return null until then, and every value is a snapshot
     * taken at this call.
     */
    public void init(Context context) {
        mOsVersion = android.os.Build.VERSION.RELEASE;
        mClientVersion = CommonUtils.getVersionName(context);
        //3代表Android
        mClientType = String.valueOf(3);
        mNetType = ConnectionDetector.getNetTypeName(context);
        mClientName = Build.MODEL;
    }


    private RestfulBaseInfo() {

    }

    public static RestfulBaseInfo getInstance() {
        return restfulBaseInfo;
    }

    public String getClientName() {
        return mClientName;
    }

    public String getClientType() {
        return mClientType;
    }

    public String getClientVersion() {
        return mClientVersion;
    }


    public String getNetType() {
        return mNetType;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    /**
     * Replaces only the network type captured by init, while the other values keep their init-time
     * snapshot.
     */
    public void setNetType(String netType) {
        this.mNetType = netType;
    }
}
