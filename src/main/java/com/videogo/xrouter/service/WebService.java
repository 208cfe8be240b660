package com.videogo.xrouter.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 跳转网页的service
 */
public interface WebService extends IProvider {
	/**
	 * 打开web页面
	 * @param context
	 * @param url
	 * @return Intent
	 */
	Intent openUrlByWebActivity(Context context, String url);
	/**
	 * 打开web页面
	 * @param context
	 * @param url
	 * @param isFromMessage
	 * @return Intent
	 */
    Intent openUrlByWebActivity(Context context, String url, boolean isFromMessage);

	/**
	 * 打开通用的H5页面
	 * @param context
	 * @param url
	 */
	void openUrlByCommonWebActivity(Context context, String url);
}
