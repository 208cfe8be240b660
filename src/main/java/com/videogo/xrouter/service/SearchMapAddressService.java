/*
 * Contract, reached through ARouter's IProvider lookup, with one method taking an Activity and an
 * int search type.
 */
package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 搜索地址service
 */
public interface SearchMapAddressService extends IProvider {
    void gotoSearchAddressActivity(Activity activity, int searchType);
}
