/*
 * Adds two route groups, "cloud_videolist" and "playbacklive", to the supplied map, each paired
 * with its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotplaybackcomponent implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Insertion order is irrelevant here since the keys differ.
		routes.put("cloud_videolist", ARouter$$Group$$cloud_videolist.class);
		routes.put("playbacklive", ARouter$$Group$$playbacklive.class);
	}
}
