/*
 * Provider contract, registered through the router's provider interface, that builds a video view
 * instance for a given context.
 */
package com.videogo.xrouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.ysmp.api.VideoViewInterface;

public interface PlayComponentService extends IProvider {

    VideoViewInterface createVideoViewInstance(Context context);

}
