/*
 * Registers two route groups, "login" and "user", in the supplied map, each name paired with its
 * group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotuser implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Each put is independent of the other.
		routes.put("login", ARouter$$Group$$login.class);
		routes.put("user", ARouter$$Group$$user.class);
	}
}
