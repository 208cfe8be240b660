/*
 * Adds one route group, "update", to the caller's map, keyed to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotupdate implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Only the class is stored; no group object is created.
		routes.put("update", ARouter$$Group$$update.class);
	}
}
