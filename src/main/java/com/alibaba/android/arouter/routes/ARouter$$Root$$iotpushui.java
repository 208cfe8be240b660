/*
 * Adds one route group to the caller's map: the name "pushUi" mapped to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotpushui implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// A prior value under "pushUi" is replaced.
		routes.put("pushUi", ARouter$$Group$$pushUi.class);
	}
}
