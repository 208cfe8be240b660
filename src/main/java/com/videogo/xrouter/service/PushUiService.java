/*
 * ARouter provider that plays a sound by ring id or by event name, and stops it.
 */
package com.videogo.xrouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushUiService extends IProvider {

    void play(Context context, int ringId);

    void play(Context context, String event);

    void stop();


}
