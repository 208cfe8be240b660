package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$iotreactnative implements IRouteRoot {
	// 原始路由表：< String，IRouteGroup >
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		// Unrelated groups share this root; dropping a line removes only that group's entry.
		routes.put("reactnative", ARouter$$Group$$reactnative.class);
		routes.put("ysmp", ARouter$$Group$$ysmp.class);
		routes.put("previewback", ARouter$$Group$$previewback.class);
	}
}
