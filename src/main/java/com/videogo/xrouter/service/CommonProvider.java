/*
 * ARouter provider mapping a serial and an app password to a String array.
 */
package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CommonProvider extends IProvider {
   String[] getSafePassword(String sn, String appPwd);
}
