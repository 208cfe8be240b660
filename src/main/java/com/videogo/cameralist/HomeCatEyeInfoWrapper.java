/*
 * Pairs a cat-eye response object with the isGet flag; both are public fields, so the getter and
 * setter pairs are plain pass-throughs, and the flag defaults to false.
 */
package com.videogo.cameralist;

import com.videogo.http.bean.v3.cateye.HomeCatEyeInfoResp;

public class HomeCatEyeInfoWrapper {

    public boolean isGet;
    public HomeCatEyeInfoResp homeCatEyeInfoResp;

    public HomeCatEyeInfoResp getHomeCatEyeInfoResp() {
        return homeCatEyeInfoResp;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setHomeCatEyeInfoResp(HomeCatEyeInfoResp homeCatEyeInfoResp) {
        this.homeCatEyeInfoResp = homeCatEyeInfoResp;
    }
}
