/*
 * ARouter provider that starts a location request from an Activity, with flags for address, string
 * address and permission UI, and exposes results through getters.
 */
package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface LocationService extends IProvider {

    void startRequestLocation(Activity parentActivity, boolean needAddress, boolean needStringAddress, boolean needPermissionUI);

    Double[] getLocation();

    String getAddress();

    Map getAddressDetail();
}
