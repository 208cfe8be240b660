package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广场地图跳转service
 */
public interface SquareMapService extends IProvider {
    /**
     * 跳转到广场地图activity
     *
     * @param activity
     * @param requestCode
     * @param addrName
     * @param obj
     * @return void
     */
    void gotoShareMapActivity(Activity activity, int requestCode, String addrName, Double... obj);
}
