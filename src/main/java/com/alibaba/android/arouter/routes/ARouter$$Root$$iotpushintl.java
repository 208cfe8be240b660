/*
 * Puts one route group, "newpush", into the map passed to loadInto, mapped to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotpushintl implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Repeated calls just rewrite the same pair.
		routes.put("newpush", ARouter$$Group$$newpush.class);
	}
}
