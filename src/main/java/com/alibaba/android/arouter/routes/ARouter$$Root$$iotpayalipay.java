/*
 * Adds one entry to the supplied route-group map, keying the group name "alipay" to its group
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotpayalipay implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Map.put overwrites any existing "alipay" entry.
		routes.put("alipay", ARouter$$Group$$alipay.class);
	}
}
