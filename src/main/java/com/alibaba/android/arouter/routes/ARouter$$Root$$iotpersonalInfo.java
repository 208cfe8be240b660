/*
 * Puts one entry into the given route-group map, linking group name "personalInfo" to its group
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotpersonalInfo implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// String keys compare case-sensitively, so "personalinfo" would be another group.
		routes.put("personalInfo", ARouter$$Group$$personalInfo.class);
	}
}
