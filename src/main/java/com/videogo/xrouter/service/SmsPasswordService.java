package com.videogo.xrouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.widget.SmsPasswordServiceSms;
import com.videogo.widget.SmsPasswordServiceVerify;

/**
 * 获取手机验证码逻辑
 */
public interface SmsPasswordService extends IProvider {
    /**
     * @param context
     * @param mob     手机号
     * @param service
     */
    void sendSmsCode(Context context, String mob, SmsPasswordServiceSms service);

    /**
     * @param context
     * @param mob     手机号
     * @param areaId  12个字节的国际服务器代码
     * @param service
     */
    void getVerifyBySms(Context context, String mob, String areaId, SmsPasswordServiceVerify service);
}
