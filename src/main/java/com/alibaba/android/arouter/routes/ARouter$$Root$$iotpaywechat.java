/*
 * Registers a single route group, "wexinpay", into the map the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotpaywechat implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Adding another put here registers a further group under this root.
		routes.put("wexinpay", ARouter$$Group$$wexinpay.class);
	}
}
