/*
 * Adds the route group "rn" to the caller's map, pointing the short key at its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotplaycomponent implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Without this line, this root registers no group.
		routes.put("rn", ARouter$$Group$$rn.class);
	}
}
