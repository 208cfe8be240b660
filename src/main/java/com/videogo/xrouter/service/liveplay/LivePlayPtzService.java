package com.videogo.xrouter.service.liveplay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 预览service
 */
public interface LivePlayPtzService extends IProvider {
    /**
     * 生成全景图
     *
     * @param activity
     * @param deviceSerial
     * @param panaromaListener
     * @param id
     * @return void
     */
    void generatePanoramaPicture(Activity activity, String deviceSerial, PtzPanaromaListener panaromaListener, String
            id);
}
