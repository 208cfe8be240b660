/*
 * Adds the groups "personal" and "terminalMag" to the supplied map, each keyed to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotterminalmanage implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// "personal" and "personalInfo" are distinct keys and do not overwrite each other.
		routes.put("personal", ARouter$$Group$$personal.class);
		routes.put("terminalMag", ARouter$$Group$$terminalMag.class);
	}
}
