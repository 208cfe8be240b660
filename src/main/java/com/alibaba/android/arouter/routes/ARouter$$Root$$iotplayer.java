/*
 * Registers two route groups, "download111" and "playerManager", into the supplied map, each
 * mapped to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotplayer implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Keys are used exactly as written, digits included.
		routes.put("download111", ARouter$$Group$$download111.class);
		routes.put("playerManager", ARouter$$Group$$playerManager.class);
	}
}
