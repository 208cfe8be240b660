/*
 * ARouter provider that starts preview for a device channel; one overload also passes a View and a
 * device nickname.
 */
package com.videogo.xrouter.service;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PreviewBackService extends IProvider {

    void startPreviewBack(Activity activity, String deviceSerial, int channelNo, View view, String deviceNick);

    void startPreviewBack(Activity activity, String deviceSerial, int channelNo);
}
