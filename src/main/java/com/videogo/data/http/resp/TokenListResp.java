package com.videogo.data.http.resp;

import com.videogo.http.bean.BaseResp;

import java.util.List;

/**
 * 获取token
 */
public class TokenListResp extends BaseResp {

	/**
	 * token数组
	 */
	public List<String> tokenArray;

	/**
	 * 过期时间
	 */
	public long expiredTime;

}
