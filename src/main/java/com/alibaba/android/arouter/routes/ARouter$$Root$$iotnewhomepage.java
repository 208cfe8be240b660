/*
 * Adds one entry to the caller's route-group map: group name "homepage" to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotnewhomepage implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Only the class reference is stored; nothing is instantiated here.
		routes.put("homepage", ARouter$$Group$$homepage.class);
	}
}
