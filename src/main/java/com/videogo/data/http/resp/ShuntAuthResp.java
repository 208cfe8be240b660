package com.videogo.data.http.resp;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * 获取视频分流策略状态
 */
public class ShuntAuthResp extends BaseRespV3 {
	/**
	 * 是否授权，true，是，false，否
	 */
	public boolean auth;
}
